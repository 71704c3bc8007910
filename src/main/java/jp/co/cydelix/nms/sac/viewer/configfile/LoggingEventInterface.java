package jp.co.cydelix.nms.sac.viewer.configfile;

/**
 * 設定データ作成時に発生したLoggingEventのインターフェースです。<br>
 */
public interface LoggingEventInterface {
//--- 定数定義(メッセージ種別)---------------------------------------------------------------------//  
    /** メッセージ種別：　通常ログ */
    public static final int TYPE_LOG = 0;
    /** メッセージ種別：　エラーメッセージ */
    public static final int TYPE_ERROR_MESSAGE = 1;
    /** メッセージ種別：　警告メッセージ */
    public static final int TYPE_WARNING_MESSAGE = 2;

//--- 定数定義(警告種別)---------------------------------------------------------------------------//
    /** 警告種別：　定義外の警告 */
    public static final int WARNING_UNKNOWN = -1;
    /** 警告種別：　デリミタが存在しない */
    public static final int DELIMITER_NOT_EXIST = 100;
    /** 警告種別：　項目がフォーマットファイル上に存在しない */    
    public static final int ITEM_NOT_EXIST_IN_FORMAT = 101;
    /** 警告種別：　ブランクデータが存在する */  
    public static final int DATA_IS_BLANK = 102;
  
}
