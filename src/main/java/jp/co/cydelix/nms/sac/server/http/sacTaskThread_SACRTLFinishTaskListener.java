package jp.co.cydelix.nms.sac.server.http;

/**
 * Forwards each thread-finished notice, with its id and startup flag, to
 * SACHTTPServerManager.receiveFinishThread.
 */
class sacTaskThread_SACRTLFinishTaskListener implements FinishThreadListener {
    /** HTTPサーバ管理クラス */
    SACHTTPServerManager adaptee;
    /**
     * コンストラクタ
     * @param adaptee HTTPサーバ管理クラス
     */
    sacTaskThread_SACRTLFinishTaskListener(SACHTTPServerManager adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * スレッド終了時に通知
     */
    @Override
    public void notifyFinishThread(int threadId, boolean serverStart) {
        adaptee.receiveFinishThread(threadId, serverStart);
    }
}
