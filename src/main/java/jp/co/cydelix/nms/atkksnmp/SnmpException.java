/*
 * Carries SNMP library errors as a numeric code plus a message text loaded from a resource bundle.
 * The static fire methods are the normal way in. Each records the code in the shared static
 * errorCode_, builds the message through mkErrMsg (key "error." plus the code) and always throws.
 * Each instance keeps its own code_, which getErrorCode returns; toString returns only the message
 * text.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class SnmpException extends Exception {

    /*
     * Exception Messages
     */
    private static ResourceBundle message_ = null;
    /**
     * Base name of the bundle; messageSetting reloads it on every fire and mkErrMsg call.
     */
    private static String messageFile =
            "jp.co.cydelix.nms.atkksnmp.ErrorResource";

    /**
     * Returned by toString; stays empty after the no-argument constructor.
     */
    private String errorMessage = "";

    /*
     * Error Message ID
     */
    /* ライブラリ異常系 */
    public static final int UNKNOWN_ERROR = 1000; /* 例外発生要因不明 */
    public static final int INVALID_TYPEFIELD = 1001; /* 無効なTYPEフィールド */
    public static final int INVALID_DATASIZE = 1002; /* 無効なデータサイズ */
    public static final int INVALID_LENGTH_VALUE = 1003; /* 無効なテーブル長 */
    public static final int INVALID_VERSION = 1004; /* 無効なバージョン */
    public static final int INVALID_TAGLENGTH = 1005; /* 無効なLength(length=0) */
    public static final int OVER_MAX_TAGLENGTH = 1006; /* Lengthの最大値を超えた */
    public static final int NOT_BIND_SOCKET = 1007; /* ソケット未作成による送信不可 */
    public static final int COMMUNICATION_ERROR = 1008; /* 送受信エラー */
    public static final int NO_DATA = 1009; /* データが存在しない */
    public static final int NO_VERSION_DATA = 1010; /* バージョンデータが存在しない */

    /* パケット解析時 */
    public static final int NO_COMMUNITY_DATA = 1011; /* コミュニティ */
    public static final int NO_PDU_DATA = 1012; /* PDUが存在しない */
    public static final int NO_LENGTH_DATA = 1013; /* 無効なLengthが存在しない */
    public static final int NO_ENTERPRISE_DATA = 1014; /* エンタープライズフィールドが存在しない */
    public static final int NO_AGENTADDRESS_DATA = 1015; /* エージェントアドレスフィールドが存在しない */
    public static final int NO_GENERICTRAPTYPE_DATA = 1016; /* 一般トラップタイプフィールドが存在しない */
    public static final int NO_SPECIFICTRAP_DATA = 1017; /* エンタープライズ固有トラップフィールドが存在しない */
    public static final int NO_TIMESTAMP_DATA = 1018; /* タイムスタンプフィールドが存在しない */
    public static final int NO_REQID_DATA = 1019; /* 無効なReqIDが存在しない */
    public static final int NO_ERRORSTATUS_DATA = 1020; /* 無効なErrorStatusが存在しない */
    public static final int NO_ERRORINDEX_DATA = 1021; /* 無効なErrorIndexが存在しない */
    public static final int NO_VARBINDLIST_DATA = 1022; /* 無効なVarBindListが存在しない */
    public static final int NO_VALUE_DATA = 1023; /* 無効なValueが存在しない */
    public static final int UNKNOWN_HOST = 1024; /* 存在しないホストとの接続 */
    public static final int NOT_MATCH_NUM = 1025; /* 発行したセッションエントリーが一致しない */
    public static final int RETRY_OVER = 1026; /*タイムアウトリトライオーバー*/
    public static final int SECURITY_ERROR = 1027; /* セキュリティエラー */

    /* カスタム処理時 */
    public static final int NOT_RETURN_ENOUGH_DATA = 1994; /* 要求された個数(配列)のデータが返却されていない */
    public static final int NOT_SUPPORTED = 1995; /* 動作保障していない状況で使用されている */
    public static final int DATA_OVER_FLOW = 1996; /* データがオーバーフロー */
    public static final int SEND_DATA_OVER_FLOW = 1997; /* 送信しようとするデータ量がオーバーフローする */
    public static final int IO_ERROR = 1998; /* 入出力エラー */
    public static final int THREAD_ERROR = 1999; /* スレッドエラー */

    /* ユーザーインターフェース異常系 */
    public static final int INVALID_DATA = 2000; /* 無効なデータ */

    /**
     * Through the field initializer, code_ takes the current static errorCode_, which is the code
     * of the last fire or setErrorCode call.
     */
    public SnmpException(String em) {
        super(em);
        errorMessage = em;
    }

    public SnmpException() {

    }

    /**
     * Runs the public constructor, then overwrites code_ with the code being fired.
     */
    private SnmpException(String em, int errorCode) {
        this(em);
        code_ = errorCode;
    }

    /*
     * Fire時に指定したErrorCode
     */
    protected static int errorCode_ = UNKNOWN_ERROR;

    /*
     * この例外のエラーコード
     */
    private int code_ = errorCode_;

    // ・setErrorCode
    //   引数で指定された内容をセットする
    public void setErrorCode(int errorCode) {
        // errorCode_ is static and shared; this instance also keeps its own code.
        SnmpException.errorCode_ = errorCode;
        code_ = errorCode;
    }

    // ・getErrorCode
    //  例外発生原因を表すエラーコードを返す
    public int getErrorCode() {
        // Returns the code given when this exception was fired or set by setErrorCode.
        return code_;
    }

    /*
     * Exceptionの理由の取得 引数のエラーIDからメッセージ文を作成します。
     */
    public static final String mkErrMsg(int errorCode) {
        // Shared by all instances and threads; only code_ belongs to a single exception.
        errorCode_ = errorCode;
        messageSetting();

        try {
            // The key is "error." followed by the decimal code, e.g. "error.1002"; a missing key
            // yields the fixed fallback text.
            return message_.getString(new String("error." + errorCode));
        } catch (MissingResourceException e) {
            return "can't not find message.";
        }
    }

    /*
     * 例外発生
     */
    public static final void fire(String string) throws SnmpException {
        // No code is passed, so the exception takes the last static errorCode_ through the field
        // initializer.
        throw new SnmpException(string);
    }

    public static final void fire(int errorCode) throws SnmpException {
        errorCode_ = errorCode;
        messageSetting();
        throw new SnmpException(mkErrMsg(errorCode), errorCode);
    }

    public static final void fire(int errorCode, int value) throws
            SnmpException {
        errorCode_ = errorCode;
        messageSetting();
        String str = mkErrMsg(errorCode);
        str = str + " - ";
        // Message format: text, " - ", the decimal value, then hex in parentheses; value 300 gives
        // "... - 300(0x12c)" and -1 gives "-1(0xffffffff)".
        str = str + value;
        str = str + "(0x";
        str = str + Integer.toHexString(value);
        str = str + ")";
        throw new SnmpException(str, errorCode);
    }

    public static final void fire(int errorCode, String value) throws
            SnmpException {
        errorCode_ = errorCode;
        messageSetting();
        String str = mkErrMsg(errorCode);
        str = str + " - ";
        // The value is appended as given; a null value appears as "null".
        str = str + value;
        throw new SnmpException(str, errorCode);
    }

    /*
     * メッセージファイル設定
     */
    private static void messageSetting() {
        try {
            // A missing bundle leaves message_ null.
            message_ = ResourceBundle.getBundle(messageFile);
        } catch (Exception e) {
            message_ = null;
        }
    }

    public String toString() {
        // Returns the message without the class name that the default Throwable text would add.
        return errorMessage;
    }
}
