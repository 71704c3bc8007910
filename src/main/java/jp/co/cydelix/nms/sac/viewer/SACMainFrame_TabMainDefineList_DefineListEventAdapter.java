/*
 * Forwards execute requests from the definition list pane to the SACMainFrame given at
 * construction, which handles them.
 */
package jp.co.cydelix.nms.sac.viewer;

/**
 * 定義リストのペインからのイベントを受け取るListener
 */
class SACMainFrame_TabMainDefineList_DefineListEventAdapter implements DefineListEventListener {
    SACMainFrame adaptee;
    SACMainFrame_TabMainDefineList_DefineListEventAdapter(SACMainFrame _adaptee){
        adaptee = _adaptee;
    }

    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.viewer.DefineListEventListener#notifyRequestExecute(int, int)
     */
    public void notifyRequestExecute(int btnID, int selectedIPIndex) {
        // The button ID and the selected IP index are passed through unchanged, without any range
        // check.
        adaptee.tabDefineList_notifyRequestExecute(btnID, selectedIPIndex);
    }    
}
