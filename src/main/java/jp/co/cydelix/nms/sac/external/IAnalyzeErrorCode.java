/*
 * Result codes of argument parsing; SacCommand treats anything but SUCCESS as failure.
 */
package jp.co.cydelix.nms.sac.external;

/**
 * コマンドライン引数解析 エラーコードの定義を行う。<BR>
 */
public interface IAnalyzeErrorCode {

    /**
     * エラーコードの種類 <BR>
     */
    enum ANALYZE_ERROR_TYPE
    {
        SUCCESS,
        UNKNOWN,
        SHORTAGE_PARAMETER,
    }
}
