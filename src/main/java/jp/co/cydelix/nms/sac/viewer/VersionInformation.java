package jp.co.cydelix.nms.sac.viewer;

/**
 * Declares only constants and no methods, so an implementing class gains the names without writing
 * any code.
 */
public interface VersionInformation {
    /** ウィンドウタイトル */
    public static final String WINDOW_TITLE = "SwimAdminCentral";

    /** アプリケーションの名称 */
    public static final String APPLICATION_NAME = "SwimAdminCentral";

    /** アプリケーションの説明 */
    public static final String DESCRIPTION = "Remote maintenance for EXNW-SW,...";

    /** バージョン数値 */
    public static final int VERSION_NUMBER = 210;

    /** 会社名（正式） */
    public static final String COMPANY_NAME_1 = "Example Networks K.K.";

    /** 会社名（略） */
    public static final String COMPANY_NAME_2 = "EXNW";

    /** デフォルトの会社URL */
    public static final String DEFAULT_URL = "http://www.vendor.example/";

    /** このアプリケーションの著作権の年度 */
    public static final String COPYRIGHT_YEAR = "2004-2012";

    /** ログイン画面のアイコンイメージ */
    public static final String LARGEICON_NAME = "/jp/co/cydelix/nms/sac/viewer/login/image/icon24.png";

    /** ダイアログのアイコンイメージ */
    public static final String SMALLICON_NAME = "/jp/co/cydelix/nms/sac/viewer/image/icon20.png";

    /** スプラッシュイメージ */
    public static final String SPLASH_NAME = "/jp/co/cydelix/nms/sac/viewer/image/sacBanner.png";

    /** ライセンスのダミーキー、シリアル */
    public static final String TRIAL_SERIALNUM = "0000-0000-0000";

    /** ライセンスのダミーキー、認証 */
    public static final String TRIAL_AUTHKEY = "0000-0000-0000";
}
