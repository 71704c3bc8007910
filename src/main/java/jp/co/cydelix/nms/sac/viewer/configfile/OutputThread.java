/*
 * Runs one config-file creation job on a worker thread and stores the resulting files in the
 * database through ConfigFileAccessManager. run connects, creates the table and prepares inserts.
 * It then either turns each data row of a CSV file into a config file through ConfigFileFormat, or
 * stores one chosen file as it is. Progress and status go to a ThreadEventListener, and text
 * messages go to a LoggingEventListener through one reused LoggingEvent. Names of stored files are
 * collected so that deleteData can remove them from the database and the text directory after an
 * error. Both listeners and the writing flag must be set before run starts, and run itself never
 * calls disconnect.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * 出力処理スレッドクラス<br>
 * 
 */
class OutputThread implements Runnable {

//--- メンバ変数 -----------------------------------------------------------------------------//

    private volatile boolean bWritting = false;             // 作成フラグ
    /**
     * Parses the CSV, reads and checks specific files, writes text copies and deletes them again.
     */
    private CreateModel model = new CreateModel();  // モデル

    private CreateSettingData createData = null;   // 設定出力作成ＰＧＤ
    private ConfigFileAccessManager dbManager = null; // データアクセスクラス

    /**
     * Insertion order is kept and duplicate names are dropped, so deleteData removes each name
     * once, in the order the files were written.
     */
    private LinkedHashSet<String> writtenFileList = null;  // 出力済みファイルリスト

    private LoggingEventListener logListener = null;    // ロギングリスナー
    private ThreadEventListener threadListener = null;  // スレッドイベントリスナー
    /**
     * One instance is reused for every message and is created only inside run, so messages fired
     * before run are dropped.
     */
    private LoggingEvent logEvent = null;               // ロギングイベント
    
// 文字列定数
    private ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.viewer.configfile.Res");
    
    /**
     * The patterns are compiled once per thread object, and each takes the file name as {0}.
     */
    private MessageFormat fmtDB = new MessageFormat( res.getString( "Msg.Create.WrittenToDB" ) );
    private MessageFormat fmtTxt = new MessageFormat( res.getString( "Msg.Create.WrittenToTxt" ) );
    private MessageFormat fmtDelDB = new MessageFormat( res.getString( "Msg.Create.DeleteFromDB" ) );
    private MessageFormat fmtDelTxt = new MessageFormat( res.getString( "Msg.Create.DeleteTxt" ) );
    private MessageFormat fmtDelFailDB = new MessageFormat( res.getString( "Msg.Create.DeleteFailedFromDB" ) );
    private MessageFormat fmtDelFailTxt = new MessageFormat( res.getString( "Msg.Create.DeleteFailedTxt" ) );
    
    /**
     * Puts the rollback notice on its own line after a blank-data error text.
     */
    private String LS = System.getProperty("line.separator");
    private MachineGroupBase machineGroupBase = null;

//--- コンストラクタ ----------------------------------------------------------------------//    
    /**
     *  コンストラクタ
     */
    OutputThread( CreateSettingData createData, MachineGroupBase machineGroupBase ) {
        this.createData = createData;
        this.machineGroupBase = machineGroupBase;
    }
    
//--- 作成フラグ設定処理 ----------------------------------------------------------------------//
    
    synchronized void setWrittingFlag( boolean bWritting ) {
        // The field is volatile, so the loop in run sees a cleared flag between rows even though
        // it reads the field without the lock.
        this.bWritting = bWritting;
    }

    synchronized boolean isWritting() {
        return this.bWritting;
    }
   
    
//--- リスナー取り込み処理 -------------------------------------------------------------------//
    
    void addLoggingEventListener( LoggingEventListener logListener ) {
        // Only one listener is held, so adding another replaces the previous one.
        this.logListener = logListener;
    }
    
    void removeLoggingEventListener() {
        this.logListener = null;
    }
    
    void addThreadEventListener( ThreadEventListener threadListener ) {
        this.threadListener = threadListener;
    }

    void removeThreadEventListener() {
        this.threadListener = null;
    }
    
//--- データベース接続・切断処理 --------------------------------------------------------------//

    /**
     *  データベース接続
     *  @throws SACException 各種SQLException 
     *  @return なし 
     */
    void connect() throws SACException{
        // The manager is created on first use and reused by later connect and disconnect calls.
        if( dbManager == null ) {
            dbManager = new ConfigFileAccessManager();
        }
        dbManager.connect();
    }

    /**
     *  データベース切断
     *  @throws SACException 各種SQLException 
     *  @return なし 
     */
    void disconnect() throws SACException{
       // Does nothing if connect was never called.
       if( dbManager != null ) {
            dbManager.disconnect();
        }
    }    


//--- スレッド処理 ---------------------------------------------------------------------------//
    
    public void run() {
        
        // Without both listeners, run returns at once: the database is not touched and no status
        // event is sent.
        if( (logListener != null) && (threadListener != null) ) {
            logEvent = new LoggingEvent( this );
                       
            // A SACException from connect, table creation or insert preparation lands in the outer
            // catch, and the final status event is still sent.
            try{    
                // データベース接続
                connect();
   
                // テーブル作成
                dbManager.createTable();
                
                // つぎの取得処理に向けてステートメントクローズ
                dbManager.closeStatement();

                // インサート設定
                dbManager.readyToInsert();
                
                // A new set for each run, so deleteData only touches files written by this run.
                writtenFileList = new LinkedHashSet<String>();
        
                // まず動作を判定
                if( createData.getCreateType() == ConfigFileConstants.CREATE_TYPE_CSV ) {
                    
                    // CSVからの変換
                        try {                       
                            // CSVファイル取得
                            String filename = createData.getCsvFilename();
                            // Row 0 holds the item names, and every later row is one config file.
                            List<List<String>> list = model.parseCsv( filename );      
            
                            // チェック項目の確認
                            model.checkCsvFormat( list, filename );

                            // チェック項目と暗号化項目の確認
                            if ( createData.isCrypt() ) {
                                // The encryption check compares the header row against the
                                // configured item to encrypt.
                                EncryptFormat encrypt
                                    = new EncryptFormat(list.get(0), createData.getCryptItem());
                                encrypt.checkEncryptFormat();
                            }

                            // 出力ファイルがあるか否かを判断
                            int totalNumber = list.size() - 1;
                            // The header is excluded from the total: for example, 11 rows give 10.
                            // A file with only a header sends no total.
                            if ( totalNumber > 0){
                                // ロガーで出力件数を表示
                                threadListener.eventHappend(
                                    new ThreadEvent( 
                                            this, ThreadEvent.NOTIFY_TOTAL_NUMBER,
                                            totalNumber ) );
                            }
                                                    
                            // フォーマットチェック
                            ConfigFileFormat format
                                    = new ConfigFileFormat( createData, machineGroupBase, list.get(0) );
                            // Log events raised by the format checker go to the same listener as
                            // this thread's messages.
                            format.addLoggingEventListener( logListener );
                            format.checkFormatFile();
                            
                            // 変換処理
                            int row = 0;
                            
                            // The iterator starts at the header, which the else branch below
                            // consumes without processing.
                            Iterator<List<String>> it = list.iterator();
                            
                            // The flag is checked before each row, so clearing it stops the job
                            // between rows and never partway through one.
                            while( bWritting && it.hasNext() ) {
                                // row counts data rows from 1, so the counter sent to the listener
                                // matches the data row number (the third data row sends 3).
                                if( row != 0 ) {                                    
                                    // ロガーに件数を出す
                                    threadListener.eventHappend( new ThreadEvent(
                                            this, ThreadEvent.NOTIFY_COUNT_NUMBER, row ) );
                                    
                                    List<String> rowList = it.next();
    
                                    try{
                                        // getConfigFilename and getConfigFileSize read what this
                                        // call produced, so they must follow it.
                                        String configFileContents
                                            = format.createConfigFile (rowList, row );
                                        String configFilename = format.getConfigFilename();
                                        int configFileSize = format.getConfigFileSize();

                                        // DBデータ作成
                                        dbManager.insert( configFilename, configFileSize,
                                                configFileContents );
                                        
                                        // The database insert is logged before the optional text
                                        // copy.
                                        fireLoggingEvent( LoggingEvent.TYPE_LOG,
                                                fmtDB.format( new Object[] {configFilename} ) );

                                        // The text copy is written only after the database insert
                                        // succeeded.
                                        if( createData.isTextOutput() ) {    // テキスト出力あり
                                            model.outputToText( createData.getTextOutputDir(),
                                                    configFilename, configFileContents );
                                            fireLoggingEvent( LoggingEvent.TYPE_LOG,
                                                    fmtTxt.format( new Object[] {configFilename} ) );
                                        }

                                        // A name is recorded only when every step for the row
                                        // finished without an exception.
                                        writtenFileList.add( configFilename );
                                    } catch( CsvFormatException cfe ) {
                                        // Blank data aborts the whole job: the error is logged,
                                        // OUTPUT_ERROR is sent and stored files are deleted. Error
                                        // type 107 logs the row as not output and continues, and
                                        // any other error type skips the row silently.
                                        if(cfe.getErrorType() == LoggingEventInterface.DATA_IS_BLANK) {
                                            fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE,
                                                cfe.toString() + LS
                                                + res.getString( "Msg.Create.StartDelete" ) );

                                            // 更新キャンセルを通知
                                            threadListener.eventHappend(
                                                new ThreadEvent(
                                                    this,
                                                    ThreadEvent.OUTPUT_ERROR ) );
                                            
                                            // DBからデータを削除
                                            deleteData();                                
                                            // Leaves the row loop, but the flag is still set, so
                                            // the final status sent is FINISHED.
                                            break;
                                            
                                        } else if( cfe.getErrorType() == 107 ){
                                            
                                            // The two texts are joined with no separator, and the
                                            // loop goes on to the next row.
                                            fireLoggingEvent( LoggingEvent.TYPE_LOG,
                                                cfe.toString() + res.getString( "Msg.Create.NotOutput" ) );
                                            
                                        }                                        
                                    } catch( SACException sace ) {
                                        // A database failure takes the same abort path as blank
                                        // data: log, OUTPUT_ERROR, delete and leave the loop.
                                        fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE,
                                                res.getString( "Msg.Create.StartDelete" ) );

                                        // 更新キャンセルを通知
                                        threadListener.eventHappend(
                                            new ThreadEvent(
                                                this,
                                                ThreadEvent.OUTPUT_ERROR ) );

                                        // DBからデータを削除
                                        deleteData();                                     
                                        break;
                                    } catch(NullPointerException ne) {
                                        // A NullPointerException while building or storing a row
                                        // also rolls back every file written so far.
                                        fireLoggingEvent(LoggingEvent.TYPE_ERROR_MESSAGE,
                                        res.getString("Msg.Create.StartDelete"));

                                        // 更新キャンセルを通知
                                        threadListener.eventHappend(
                                            new ThreadEvent(
                                                this,
                                                ThreadEvent.OUTPUT_ERROR ) );
                                        
                                        //DBからデータを削除
                                        deleteData();
                                        break;
                                    } catch(IOException ioe) {
                                        // An I/O failure, such as when writing the text copy, also
                                        // rolls back every file written so far.
                                        fireLoggingEvent(LoggingEvent.TYPE_ERROR_MESSAGE,
                                        res.getString("Msg.Create.StartDelete"));

                                        // 更新キャンセルを通知
                                        threadListener.eventHappend(
                                            new ThreadEvent(
                                                this,
                                                ThreadEvent.OUTPUT_ERROR ) );

                                        //DBからデータを削除
                                        deleteData();
                                        break;
                                    }
                                } else {
                                    // 1行目は処理を行わずNEXT
                                    it.next();
                                }
                                row++;
                            }
                            // Reached only when no exception escaped the loop; on the paths below,
                            // the checker keeps the listener.
                            format.removeLoggingEventListener();                    
                        } catch( FileNotFoundException e ) {
                            // This catch must come before IOException, because
                            // FileNotFoundException is a subclass. Any missing file in this block
                            // is reported with the format-file message.
                            fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE,
                                    res.getString( "Msg.Create.NotFoundFormatFile" ) );
                            
                        } catch( IOException ioe ) {
                            fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE,
                                  res.getString( "Msg.Create.NotReadCsvFile" ) );
                            
                        // CSVの項目が正しくない場合
                        } catch( CsvFormatException cfe ) {
                            // These handlers only log the error; none of them calls deleteData.
                            fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE, cfe.toString());
                    
                        // 暗号化対象項目が正しくない場合
                        } catch( EncryptFormatException efe ) {
                            fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE, efe.toString() );
                    // パスワードの暗号化が失敗した場合
                        }catch( EncryptedProcessException e ){
                        	fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE, e.toString() );
                        }catch( NullPointerException ne ){
                            fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE, ne.toString() );
                            ne.printStackTrace();
                            
                        }                         
                    } else {
                        
                    // In the specific-file branch, the flag is checked only once, before the
                    // single insert.
                    if( bWritting ) {
 
                            // 変換処理
                            String configFilename = createData.getSpecificFilename();
                
                            // The model's suffix test decides whether the chosen file is accepted;
                            // otherwise only an error is logged.
                            if( model.isCFGSuffix( configFilename ) ) {                 
                                try {
                                    String configFileContents = model.getSpecificConfigFileContents( configFilename );
                                    int configFileSize = model.getSpecificConfigFileSize( configFilename );

                                    // DBデータ作成
                                    dbManager.insert( model.getOnlyFilename( configFilename ), configFileSize,
                                        configFileContents );

                                    // The log shows the name as selected, while the database row
                                    // uses the name that getOnlyFilename returns.
                                    fireLoggingEvent( LoggingEvent.TYPE_LOG,
                                            fmtDB.format( new Object[] {configFilename} ) );

                                    writtenFileList.add( configFilename );
                                } catch( IOException ioe ) {
                                    // A read failure happens before the insert, so nothing is
                                    // stored and no rollback runs.
                                    fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE,
                                           res.getString( "Msg.Create.NotReadSpecificFile" ) );
                                
                                } catch(SACException sace) {
                                    // A failed insert reports OUTPUT_ERROR and deletes whatever
                                    // the set holds.
                                    fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE,
                                        res.getString( "Msg.Create.StartDelete" ) );
      
                                    // 更新キャンセルを通知
                                    threadListener.eventHappend(
                                        new ThreadEvent(
                                             this,
                                             ThreadEvent.OUTPUT_ERROR ) );
                                
                                    //DBからデータを削除
                                    deleteData();
                                } catch(NullPointerException ne) {
                                    fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE,
                                    res.getString( "Msg.Create.StartDelete" ) );
                                
                                    // 更新キャンセルを通知
                                    threadListener.eventHappend(
                                    new ThreadEvent(
                                    this,
                                    ThreadEvent.OUTPUT_ERROR ) );
                                
                                    //DBからデータを削除
                                    deleteData();                               
                                }
                            } else {
                                    
                                // A file that fails the suffix test is refused, and nothing is
                                // written.
                                fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE,
                                       res.getString( "Msg.Create.SelectCfgFile" ) );
                            }
                        }                    
                    }     
            } catch (SACException sace) {
                                    // Catches setup failures and any SACException not handled
                                    // inside the branches, and logs its text.
                                    fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE,
                                        sace.toString());
                                
            }
            
            // スレッドのステータスの出力
            if( bWritting ) {
                // The status depends only on the flag: FINISHED while it is still set, even after
                // an error and rollback, and STOPPED once it has been cleared.
                threadListener.eventHappend( new ThreadEvent(
                                this, ThreadEvent.FINISHED ) );
            } else {
                threadListener.eventHappend( new ThreadEvent(
                        this, ThreadEvent.STOPPED ) );
            }
            return;
        }
    }
    
    /**
     *  DB及びテキストファイルに出力したデータを削除します。<br>
     */
    void deleteData() {
        
        // The set is null if run never got past database setup; in that case, and when it is
        // empty, nothing happens.
        if( writtenFileList != null && writtenFileList.size() > 0 ) {
            
            Iterator<String> it = writtenFileList.iterator();
            
            while( it.hasNext() ) {
                // Each name is handled on its own, so one failed deletion does not stop the
                // others.
                String filename = it.next().toString();
                // データを削除
                
                if( dbManager != null ) {
                    
                    try {
                        // Before each deletion, the statement in use is closed and a delete
                        // statement is prepared, replacing the insert setup.
                        dbManager.closeStatement();
                        dbManager.readyToDelete();

                        dbManager.deleteData( filename );
                        
                        // The database removal is logged before any text file is removed.
                        fireLoggingEvent( LoggingEvent.TYPE_LOG, 
                                fmtDelDB.format( new Object[] {filename} ) );

                        // Text files are removed only for CSV jobs with text output on, which are
                        // the only jobs that call outputToText.
                        if( (createData.getCreateType() == ConfigFileConstants.CREATE_TYPE_CSV) &&
                                createData.isTextOutput() ) {     // テキスト出力ありの場合
                            try {
                                // A false result counts as a failure and is logged with the same
                                // message as an exception.
                                boolean b = model.deleteText( createData.getTextOutputDir(), filename );
                                if( b ) {
                                    fireLoggingEvent( LoggingEvent.TYPE_LOG,
                                            fmtDelTxt.format( new Object[] {filename} ) );
                                } else {
                                    fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE,
                                            fmtDelFailTxt.format( new Object[] {filename} ) );
                                }
                                
                            } catch( IOException ioe ) {
                                fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE,
                                        fmtDelFailTxt.format( new Object[] {filename} ) );
                                
                            } catch( SecurityException se ) {
                                fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE,
                                        fmtDelFailTxt.format( new Object[] {filename} ) );
                            }
                        }
                        
                    } catch( SACException sace ) {
                        // A database failure for one name is logged, and the loop goes on to the
                        // next name.
                        fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE,
                                fmtDelFailDB.format( new Object[] {filename} ) );
                    } catch( NullPointerException ne ) {
                        fireLoggingEvent( LoggingEvent.TYPE_ERROR_MESSAGE, 
                                fmtDelFailDB.format( new Object[] {filename} ) );
                    }
                }
            }
        }
    }
    
    /**
     * Sets the type and text on the shared event and hands it over at once. Listeners that keep it
     * must copy the values, because the next call overwrites them.
     */
    private void fireLoggingEvent( int messageType, String message ) {

        // Messages are dropped silently before run creates the event, or after the listener is
        // removed.
        if( (logEvent != null) && (logListener != null) ) {
            logEvent.setMessageType( messageType );
            logEvent.setMessage( message );
            logListener.logged( logEvent );
        }
    }
}
