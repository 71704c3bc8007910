/*
 * Carries one log or warning message from config-data creation to a LoggingEventListener. An event
 * holds either free text with a message type, or a warning code with the CSV file name and line
 * number. toString builds localized text from the warning code alone: it looks up the key
 * "Warning.<code>" in the CsvFormatErrorRes bundle and fills in the file name and, for blank data,
 * the line number. It never uses the message field. Every field has a setter, so one instance can
 * be reused by changing its fields before each notification.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.text.MessageFormat;
import java.util.EventObject;
import java.util.ResourceBundle;

/**
 *   設定データ作成時に発生したイベントクラスです。<br>
 */
public class LoggingEvent extends EventObject
                                implements LoggingEventInterface {

//--- メンバ変数-----------------------------------------------------------------------------------//
    private int messageType = 0;        // メッセージ種別
    /**
     * Stays null until it is set by a constructor or setter. Listeners that want free text read it
     * through getMessage, because toString ignores it.
     */
    private String message = null;      // メッセージ内容
    /**
     * While this is left at WARNING_UNKNOWN (-1), toString takes the default branch and looks up
     * the key "Warning.-1".
     */
    private int warningType = WARNING_UNKNOWN;       // 警告メッセージ種別
    private String filename =  "";      // 警告発生CSVファイル名
    /**
     * -1 means no line is known; toString then shows "--" in place of a number.
     */
    private int lineCount = -1;         // 行番号

    /**
     * The bundle is loaded once for each instance when the object is built, so a missing bundle
     * makes construction fail with MissingResourceException.
     */
    private ResourceBundle ERROR_RES = ResourceBundle.getBundle(
                                            "jp.co.cydelix.nms.sac.viewer.configfile.CsvFormatErrorRes");


//--- コンストラクタ ------------------------------------------------------------------------------//

    /**
     *  LoggingEventのコンストラクタです。<br>
     *  @param source [Object] イベントの生成オブジェクト
     *  @return [  なし] 
     */
    public LoggingEvent( Object source ) {
        // Leaves message null, the type at 0 and the warning at WARNING_UNKNOWN, so the setters
        // must fill in whatever a listener needs.
        super( source );
    }
        
    /**
     *  LoggingEventのコンストラクタです。<br>
     *  @param source       [Object]    イベントの生成オブジェクト
     *  @param messageType  [int]       メッセージ種別番号
     *  @param message      [String]    メッセージ内容
     *  @return [  なし] 
     */
    public LoggingEvent( Object source, int messageType, String message ) {
        super( source );
        this.messageType = messageType;
        this.message = message;
    }
    
    /**
     *  LoggingEventのコンストラクタです。<br>
     *  @param source           [Object]    イベントの生成オブジェクト
     *  @param messageType      [int]       メッセージ種別番号
     *  @param warningType      [int]       警告種別
     *  @param filename         [String]    CSVファイル名
     *  @param lineCount        [int]       CSVファイルの行数
     *  @return [  なし] 
     */
    public LoggingEvent( Object source, int messageType, int warningType,
                                String filename, int lineCount ) {
        super( source );
        this.messageType = messageType;
        this.warningType = warningType;
        this.filename = filename;
        this.lineCount = lineCount;
    }

    
         
//--- メッセージ種別情報設定処理 ------------------------------------------------------------------//
    /**
     *  メッセージ種別のセットと取得をします。<br>
     *  デフォルトはLoggingEvent.TYPE_LOGです。
     */
    public void setMessageType( int messageType ) {
        this.messageType = messageType;
    }
    
    public int getMessageType() {
        return this.messageType;
    }
    
    public void setMessage( String message ) {
        this.message = message;
    }
    
    public String getMessage() {
        return this.message;
    }
    
    public void setWarningType( int warningType ) {
        this.warningType = warningType;
    }
    
    public int getWarningType() {
        return this.warningType;
    }
    
    public void setFilename( String filename ) {
        this.filename = filename;
    }
    
    public void setLineCount( int lineCount ) {
        this.lineCount = lineCount;
    }
    
    /**
     *  項目名を受け取りますが、保持はしません。
     *  @param  itemName    [String]                        項目名
     *  @return [  なし] 
     */
    public void setItemName( String itemName ) {
    }
              
//--- toString()の実装 ----------------------------------------------------------------------------//
    public String toString() {
        String ret = null;
                
        // The key is derived from the warning code, for example DATA_IS_BLANK (102) gives
        // "Warning.102", so each code needs a matching bundle entry.
        String msg = new StringBuilder( "Warning." ).append( String.valueOf( warningType ) ).toString();
        
        MessageFormat fmt = null;
        String lc = "--";               // 行番号
        
        // The case decides how many arguments the pattern receives: the file name alone, the file
        // name and a line number, or none.
        switch( warningType ) {
        
            // DELIMITER_NOT_EXIST, ITEM_NOT_EXIST_IN_FORMATの場合
            case LoggingEventInterface.DELIMITER_NOT_EXIST:
            case LoggingEventInterface.ITEM_NOT_EXIST_IN_FORMAT:
                // These patterns get the file name as argument {0}.
                fmt = new MessageFormat( ERROR_RES.getString( msg ) );
                ret = fmt.format( new Object[] { filename } );
                break;   
                
            // DATA_IS_BLANKの場合
            case LoggingEventInterface.DATA_IS_BLANK:
                fmt = new MessageFormat( ERROR_RES.getString( msg ) );
                // Worked example: lineCount 5 fills {1} with "5", while the default -1 keeps "--".
                if( lineCount != -1 ) {
                    lc = String.valueOf( lineCount );
                }
                ret = fmt.format( new Object[] { filename, lc } );
                break;
                
            default :
                // The text is returned unformatted, so any placeholders in these entries stay
                // literal. An unknown code with no entry makes getString throw
                // MissingResourceException.
                ret = ERROR_RES.getString( msg );
                break;
        }        
        return ret;
    }
}
