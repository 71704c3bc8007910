/*
 * Implements Runnable so that an instance can be passed to a Thread to run.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

/**
 * ファイル削除時のスレッドクラスです
 */
class DeleteThread implements Runnable {

    public void run() {
        // 削除処理(未実装)
    }
}
