/*
 * Adapter that forwards each check event from the timer task to the owning ChangeDBChecker's
 * notifyCheckDB, so the checker itself need not implement the listener interface.
 */
package jp.co.cydelix.nms.sac.changedbchecker;

/**
 * DBチェックイベントリスナークラス
 */
class checkDBTimerListener implements ChangeDBCheckEventListener{
    
    ChangeDBChecker adaptee = null;
    
    public checkDBTimerListener(ChangeDBChecker adaptee) {
        this.adaptee = adaptee;
    }
 
    @Override
    public void notifyCheckDB(ChangeDBCheckEvent checkEvent){
        adaptee.notifyCheckDB(checkEvent);
    }
}
