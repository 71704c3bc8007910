package jp.co.cydelix.nms.sac.trapreceiver;

import java.util.EventObject;

/**
 * Timerで指定した時間を過ぎた場合に発生する例外イベントの情報を表します。<br>
 *
 */
public class ExceptionTimerEvent extends EventObject
{
    /** タイマタイプ */
    private int errorType;

    /**
     * コンストラクタ
     *
     * @param source    イベントソース
     * @param errorType タイマタイプ
     */
    public ExceptionTimerEvent(Object source, int errorType)
    {
        // The source is the ExceptionTimerTask that fired, and errorType is passed through from it
        // unchanged.
        super(source);
        this.errorType = errorType;
    }

    /**
     * タイマタイプを取得します。
     *
     * @return タイマタイプ
     */
    public int getErrorType()
    {
        return this.errorType;
    }
}
