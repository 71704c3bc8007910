package jp.co.cydelix.nms.snmpapi.v3;

/**
 * V3Dispatcher で使われる。
 */
class WaitNotify {

    /**
     * イベント発生フラグ
     */
    private boolean m_bSet = false;

    /**
     * Wait for event.
     */
    public synchronized void waitForEvent() {

        // If event happened, then return this
        if (m_bSet) {

            return;
        }

        // Event did not happen. Wait...
        try {

            wait();

        } catch (InterruptedException e) {
        }
    }

    /**
     * イベント終了待ち
     *
     * @param nTimeout		終了待ちタイムアウト
     */
    public synchronized void waitForEvent(long nTimeout) throws InterruptedException {

        // If event happened, then return this
        if (m_bSet) {

            return;
        }

        // Event did not happen. Wait...
        wait(nTimeout);
    }

    /**
     * Notify.
     */
    public synchronized void notifyEvent() {

        // If event did not happen yet, then wake
        if (!m_bSet) {

            // Notify
            m_bSet = true;
            notify();
        }
    }

    /**
     * Return flag.
     *
     * @return Return true if the event is happened.
     */
    public boolean isSet() {

        return m_bSet;
    }

    /**
     * 送信時にfalseとし、モデルより戻ってきた際にtrueを設定
     * ここでtimeoutを発生させる場合は、falseとする。
     * 
     * @param bSet		falseを入れる
     */
    public void set(boolean bSet) {
    	m_bSet = bSet;
    }
}
