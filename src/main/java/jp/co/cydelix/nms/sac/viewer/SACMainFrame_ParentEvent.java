/*
 * Adapts IParentEvent callbacks to SACMainFrame by forwarding each call, with its argument
 * unchanged, to the matching method of the frame passed at construction.
 */
package jp.co.cydelix.nms.sac.viewer;

import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

class SACMainFrame_ParentEvent implements IParentEvent {

    /**
     * Frame that receives every callback; if it is null, the first forwarded call fails with
     * NullPointerException.
     */
    SACMainFrame adaptee;
    
    /**
     * コンストラクタ
     * @param _adaptee SACMainFrame
     */
    SACMainFrame_ParentEvent(SACMainFrame _adaptee){
        adaptee = _adaptee;
    }
    
    /* (非 Javadoc)
     * @see jp.co.cydelix.nms.sac.viewer.IParentEvent#notifyStopSAC(jp.co.cydelix.nms.sac.msgres.SACMsgResEvent)
     */
    public void notifyStopSAC(SACMsgResEvent msgResEvent) {
        // The stop notification is routed to stopSAC, the only target method whose name differs
        // from the callback's.
        adaptee.stopSAC(msgResEvent);
    }

	/* (non-Javadoc)
	 * @see jp.co.cydelix.nms.sac.viewer.IParentEvent#notifyUpdateLoginDefine(java.lang.String)
	 */
	public void notifyUpdateLoginDefine(String loginDefName) {
		adaptee.notifyUpdateLoginDefine(loginDefName);
	}

	/* (non-Javadoc)
	 * @see jp.co.cydelix.nms.sac.viewer.IParentEvent#notifyStartTask()
	 */
	public void notifyStartTask() {
		adaptee.notifyStartTask();
	}
	/* (non-Javadoc)
	 * @see jp.co.cydelix.nms.sac.viewer.IParentEvent#notifyFinishAllTask()
	 */
	public void notifyFinishAllTask() {
		adaptee.notifyFinishAllTask();
	}
}
