package jp.co.cydelix.nms.sac.engine.httpoperation;

/**
 * HttpOperationで使用するユーティリティクラス
 */
public class HttpUtility {


    /**
     * MimeDataにおけるFormデータ種別
     */
    public static final String FORM = "form";

    /**
     * MimeDataにおけるFileデータ種別
     */
    public static final String FILE = "file";

    /**
     * ヘッダ項目：Accept
     */
    public static final String ACCEPT = "Accept: ";

    /**
     * ヘッダ項目：Accept-Language
     */
    public static final String ACCEPT_LANGUAGE = "Accept-Language: ";

    /**
     * ヘッダ項目：Accept-Encoding
     */
    public static final String ACCEPT_ENCODING = "Accept-Encoding: ";

    /**
     * ヘッダ項目：Connection
     */
    public static final String CONNECTION = "Connection: ";

    /**
     * ヘッダ項目：Cache-Control
     */
    public static final String CACHE_CONTROL = "Cache-Control: ";

    /**
     * 改行区切り文字
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    /**
     * HTMLの改行区切り文字
     */
    public static final String HTML_LINE_SEPARATOR = "<BR>";

    /**
     * レスポンスエンコード
     */
    public static final String RESPONSE_ENCODE ="SHIFT-JIS";

    /**
     * エラー用リソース
     */
    public static final String ERROR_RESOURCE = "jp.co.cydelix.nms.sac.engine.http.Res";

    /**
     * エラー：デフォルトエラー
     */
    public static final String ERROR_DEFAULT = "エラーが発生しました。[エラーコード:$code]";

    /**
     * エラー：401
     */
    public static final String ERROR_UNAUTHORIZED = "401 Unauthorized.";

    /**
     * エラー：Timeout
     */
    public static final String ERROR_HTTP_TIMEOUT = "Timeout.";

    /**
     * エラー：Connection timeout
     */
    public static final String ERROR_CONNECTION_TIMEOUT = "Connection timed out: connect";

    /**
     * インスタンス化制限
     */
    private HttpUtility() {
        
    }
}
