/*
 * Shared integer constants for the log viewer: export format codes, table column indexes, ping and
 * telnet setting defaults with their minimum and maximum values, thread event kinds and paging
 * modes. Classes implement this interface to use them without qualification.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer;

/**
 * 
 * 
 * <p>定数集クラス</p>
 */
public interface SACLogViewerConstants {
    
    
    //出力形式
    final public static int CSV = 0;
    /**
     * The export formats are consecutive: CSV 0, TSV 1, XML 2, HTML 3.
     */
    final public static int TSV = CSV + 1;
    final public static int XML = TSV + 1;
    final public static int HTML = XML + 1;
    
    
    
    //各項目のテーブル上の番号
    public static final int INDEX_DATE            = 0;
    /**
     * Column indexes run consecutively from 0 (date) to 17 (compare log), each one more than the
     * previous. Inserting a column in the middle shifts every later index by one.
     */
    public static final int INDEX_TASKNAME        = INDEX_DATE + 1;
    public static final int INDEX_IPADDRESS       = INDEX_TASKNAME + 1;
    public static final int INDEX_MACHINENAME     = INDEX_IPADDRESS + 1;
    public static final int INDEX_MESSAGE         = INDEX_MACHINENAME + 1;
    public static final int INDEX_USERNAME        = INDEX_MESSAGE + 1;
    public static final int INDEX_PING            = INDEX_USERNAME + 1;
    public static final int INDEX_BEFORE_LOG      = INDEX_PING + 1;
    public static final int INDEX_VERSION         = INDEX_BEFORE_LOG + 1;
    public static final int INDEX_FILE_REMOVE     = INDEX_VERSION + 1;
    public static final int INDEX_COMPACTION      = INDEX_FILE_REMOVE + 1;
    public static final int INDEX_BACKUP          = INDEX_COMPACTION + 1;
    public static final int INDEX_TRANSMIT        = INDEX_BACKUP + 1;
    public static final int INDEX_SIZE            = INDEX_TRANSMIT + 1;
    public static final int INDEX_LICENSE         = INDEX_SIZE + 1;
    public static final int INDEX_REBOOT          = INDEX_LICENSE + 1;
    public static final int INDEX_AFTER_LOG       = INDEX_REBOOT + 1;
    public static final int INDEX_COMPARE_LOG     = INDEX_AFTER_LOG + 1;
    
    
    //Ping設定の定数
    final public static int PING_DEFAULT_SEND_NUM = 4;
    
    /**
     * Each ping setting has a default, a maximum and a minimum, and every default lies within its
     * range. For example, the send count defaults to 4 within 0 to 999.
     */
    final public static int PING_MAX_SEND_NUM = 999;
    
    final public static int PING_MIN_SEND_NUM = 0;
    
    final public static int PING_DEFAULT_SEND_INTERVAL = 1000;
    
    final public static int PING_MAX_SEND_INTERVAL = 9999;
    
    /**
     * For the send interval, the minimum and the default are both 1000.
     */
    final public static int PING_MIN_SEND_INTERVAL = 1000;
    
    final public static int PING_DEFAULT_TIMEOUT = 2000;
    
    final public static int PING_MAX_TIMEOUT = 9999;
    
    final public static int PING_MIN_TIMEOUT = 1000;
    
    final public static int PING_DEFAULT_RETRY = 2;
    
    final public static int PING_MAX_RETRY = 10;
    
    final public static int PING_MIN_RETRY = 0;
    
    final public static int PING_DEFAULT_TTL = 128;
    
    final public static int PING_MAX_TTL = 255;
    
    final public static int PING_MIN_TTL = 1;
    
    
    //Telnet設定の定数
    final public static int TELNET_DEFAULT_PORT = 23;
    
    /**
     * The port range is 0 to 65535, the full range of a 16-bit port number, and the default is 23,
     * the standard telnet port.
     */
    final public static int TELNET_MAX_PORT = 65535;
    
    final public static int TELNET_MIN_PORT = 0;
    
    final public static int TELNET_DEFAULT_TIMEOUT = 2000;
    
    final public static int TELNET_MAX_TIMEOUT = 9999;
    
    final public static int TELNET_MIN_TIMEOUT = 1000;
    
    final public static int TELNET_DEFAULT_RETRY = 2;
     
    final public static int TELNET_MAX_RETRY = 10;
    
    final public static int TELNET_MIN_RETRY = 0;
   
        
    //スレッドから例外を通知する際に使用する定数
    public final static int UNKNOWN = -1;
    
    /**
     * The event kinds are UNKNOWN -1, LOG_DATA 0, TELNET_LOG_DATA 1 and NAME_LIST_DATA 2.
     * ThreadEvent stores them as its type, and LOG_DATA equals ThreadExceptionEvent.LOG_DATA.
     */
    public final static int LOG_DATA = UNKNOWN + 1;
    
    public final static int TELNET_LOG_DATA = LOG_DATA + 1;
    
    //DB名を取得する際に使用する定数
    public final static int NAME_LIST_DATA = TELNET_LOG_DATA + 1;
    
    
    //ログデータの種類
    public final static int START = 0;

    /**
     * The paging modes are START 0, NEXT 1, BACK -1 and UPDATE 2; setCondition treats any other
     * value as START.
     */
    public final static int NEXT = START + 1;

    public final static int BACK = -1;

    public final static int UPDATE = 2;
    
}
