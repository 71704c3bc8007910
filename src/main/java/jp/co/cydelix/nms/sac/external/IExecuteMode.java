/*
 * Declares the selectable processing modes: transfer, version check, or UNKNOWN.
 */
package jp.co.cydelix.nms.sac.external;

/**
 * コマンドライン引数解析 処理モードの定義を行う。<BR>
 */
public interface IExecuteMode {

    /**
     * 処理モードの種類 <BR>
     */
    enum EXECUTE_MODE_TYPE
    {
        UNKNOWN,
        MODE_TRANSFER,
        MODE_GET_VERSION,
    }
}
