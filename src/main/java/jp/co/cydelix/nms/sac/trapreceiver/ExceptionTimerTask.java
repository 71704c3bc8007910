/*
 * Wraps a timer-expiry listener in a TimerTask. When a java.util.Timer runs the task, run builds
 * an ExceptionTimerEvent with this task as source and the stored error type, then hands it to the
 * listener. Once the listener is removed, later runs still build the event but deliver it to no
 * one.
 */
package jp.co.cydelix.nms.sac.trapreceiver;

import java.util.TimerTask;

/**
 * Timerで指定した時間を過ぎた場合に呼び出されるTimerTaskを定義します。<br>
 *
 */
class ExceptionTimerTask extends TimerTask
{
    /**
     * イベントリスナ
     */
    private ExceptionTimerEventListener listener = null;

    /**
     * タイマタイプ
     */
    private int errorType = -1;

    /**
     * コンストラクタ
     *
     * @param listener  イベントリスナ
     * @param errorType タイマタイプ
     */
    ExceptionTimerTask(ExceptionTimerEventListener listener, int errorType)
    {
        this.listener = listener;
        this.errorType = errorType;
    }

    /**
     * イベントリスナを削除します。
     *
     * @param listener イベントリスナ
     */
    void removeExceptionTimerEventListener(ExceptionTimerEventListener listener)
    {
        // Clears the stored listener whichever listener is passed in.
        this.listener = null;
        listener = null;
    }

    /**
     * タイマタスクの実処理を行います。
     *
     * @see java.util.TimerTask#run()
     */
    @Override
    public void run()
    {
        ExceptionTimerEvent event = new ExceptionTimerEvent(this, this.errorType);
        // Reads the field once, so the null check and the call use the same reference even if
        // removal clears the field in between.
        ExceptionTimerEventListener current = this.listener;
        if (current != null)
        {
            current.passedTime(event);
        }
    }
}
