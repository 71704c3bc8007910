/*
 * Coordinates a log viewer window. The constructor loads ping and telnet settings and display and
 * export settings from XML, and falls back to newly constructed objects when reading fails. run
 * then builds the Table window and registers one shared PackageListener on it. PackageListener
 * handles events from the table and its dialogs: it saves settings, opens the Display, Export and
 * Protocol dialogs, and starts background queries that run an AccessLog on a new Thread.
 * ThreadListener fills the table or opens the Display dialog from the results, and
 * ExceptionListener resets the table and reports failures. The nextOrBack field carries the paging
 * direction from the event handler through setCondition to the table update.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.common.SACPingSettingData;
import jp.co.cydelix.nms.sac.common.SACTelnetSettingData;
import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.logdata.DBConfig;
import jp.co.cydelix.nms.sac.logdata.DisplayConfig;
import jp.co.cydelix.nms.sac.logdata.ExportConfig;
import jp.co.cydelix.nms.sac.logdata.LogFilterConfig;
import jp.co.cydelix.nms.sac.logdata.SACLogViewerDataObject;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.viewer.logviewer.display.Display;
import jp.co.cydelix.nms.sac.viewer.logviewer.export.Export;
import jp.co.cydelix.nms.sac.viewer.logviewer.protocol.Protocol;
import jp.co.cydelix.nms.sac.viewer.logviewer.table.Table;
import jp.co.cydelix.nms.sac.xmlaccess.SACLogViewerXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/**
 * 
 * 
 * <p>ログビューアのクラス</p>
 */
public class SACLogViewer implements Runnable, SACLogViewerConstants{

    
	/**
	 * Current display settings. They are replaced by freshly read ones on DISPLAY_DIALOG and
	 * EXPORT_DIALOG and saved back on DISPLAY_OK, DISPLAY_APPLY and EXPORT_OK. setCondition
	 * changes their filter config in place before each log query, so the changed ID and DB name
	 * are also written out by the next save.
	 */
	private DisplayConfig displayConf = null;
    private ExportConfig exportConf = null;
    /**
     * Built from the ping and telnet settings in the constructor and again on PROTOCOL_DIALOG; in
     * this class it is only constructed, and ok() is called on it once in the constructor.
     */
    private ProtocolConfig protocolConf = null;
    private SACPingSettingData pingSetting = null;
    private SACTelnetSettingData telnetSetting = null;
    
    private SACXMLAccess xmlAccess = null;
    private SACLogViewerXMLAccess viewXMLAccess = null;
    private Table table = null;
    private Display display = null;
    private Export export = null;
    private Protocol protocol = null;
    /**
     * Paging mode (START, NEXT, BACK or UPDATE) recorded before each getLogData call. setCondition
     * reads it to move the filter, and ThreadListener passes it to the table when enabling the
     * Next and Back buttons.
     */
    private int nextOrBack = 0;
    /**
     * One listener instance is registered on the table and on every dialog. The null checks before
     * each registration create a new one only if this field is null at that point.
     */
    private PackageListener packListener = null;
    private ThreadListener threadListener = null;
    private ExceptionListener exceptionListener = null;
    private LogViewerParentEventListener parentListener = null;
    /**
     * The most recently created AccessLog. Each query, detail read or clear replaces it, so the
     * listener removal in ThreadListener and ExceptionListener acts on whichever AccessLog was
     * created last.
     */
    private AccessLog access = null;
    /**
     * Assigned when a background query starts, and set to null by the listeners once a result or
     * an exception has been handled.
     */
    private Thread thread = null;
    /**
     * Message texts for the warnings written to SACTextLogWriter and for the configuration failure
     * logs.
     */
    private static ResourceBundle  bundle = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.Res");

     
    
    
    
    /**
     * コンストラクタ
     */
    public SACLogViewer(){
    	
    	
    	
        // If any step of reading the general XML throws, a warning is logged and
        // default-constructed ping and telnet settings are used instead, so the viewer can still
        // open.
        try{
            xmlAccess = new SACXMLAccess();
            xmlAccess.readXML();
            pingSetting = xmlAccess.getSACPingSettingData();
            telnetSetting = xmlAccess.getSACTelnetSettingData();
        }catch(Exception e){
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_WARNING, "LogView", bundle.getString("Message.ProtocolConfigFailed"));
            pingSetting = new SACPingSettingData();
            telnetSetting = new SACTelnetSettingData();
        }
         
         
        
        // Display and export settings are read in a separate try block, so a failure here does not
        // discard the protocol settings loaded above.
        try{
           
        	viewXMLAccess = new SACLogViewerXMLAccess();
            
            viewXMLAccess.readXML();
            displayConf = viewXMLAccess.getDisplayConfig();
            exportConf = viewXMLAccess.getExportConfig();
             
            
        }catch(Exception e){
            SACTextLogWriter.getInstance().writeLog(UNKNOWN, "LogView", bundle.getString("Message.DataFailed"));
            displayConf = new DisplayConfig();
            exportConf = new ExportConfig();
            
        }
        // Built after both try blocks, so it receives whichever settings objects remain, either
        // read from XML or newly constructed.
        protocolConf = new ProtocolConfig(pingSetting ,telnetSetting);
        protocolConf.ok();
        
        packListener = new PackageListener();
        
    }

   
    
    
    
    /**
     * テーブルウィンドウを作成して表示する
     */
    @Override
    public void run(){
        
    	
        // The table is built from the settings loaded in the constructor. Every dialog opened
        // later uses table.getFrame() as its owner, so run must have executed before any event
        // that reaches the table.
        table = new Table(displayConf ,exportConf);
        
        if(packListener == null){
            packListener = new PackageListener();
        }

        table.addPackageEventListener(packListener);
        table.tableVisible();
    }
    
    
    
    /**
     * 親アプリケーションの環境設定であるlook and feelをテーブルウィンドウに反映させるメソッド
     */
    public void updateEnvironmentLookAndFeel(){
        
    	// Does nothing until run has created the table.
    	if(table != null){
    		
            table.updateEnvironmentLookAndFeel();
            
        }
        
    }
    
    
    
    /**
     * LogViewerが親クラスのサービスを利用するためのインターフェース(addする)
     *
     * @param parentListener LogViewerParentEventListener親クラスのインターフェース
     */
    public void addLogViewerParentEventListener(LogViewerParentEventListener parentListener){

        // Only one parent listener is held; a second add replaces the first.
        this.parentListener = parentListener;
        
    }
    
    
    
    
    
    
    /**
     * LogViewerParentEventListener親クラスのインターフェース（removeする）
     * 親クラスのサービスを利用するためにaddしたが，必要がなくなったことを明示的に伝えるために使用する
     */
    public void removeLogViewerParentEventListener(){
        
    	// After removal, closing the window (FRAME_CLOSE) no longer notifies the parent.
    	parentListener = null;
        
    }
    
    
    
    
    
    /**
     * 
     * 
     * <p>部品からの通知イベントを受け取るクラス</p>
     */
    class PackageListener implements PackageEventListener{
    	
    	
        /**
         * 各部品からのイベントを処理するメソッド
         *
         * @param e 通知内容
         */
        @Override
        public void actionPerformed(PackageEvent e){

            //イベントの種類を取得
            int eventType = e.getEventType();
            
            
            
            // The event codes are the PackageEvent constants sent by the parts that raise them. The
            // comment above each case names its trigger.
            switch(eventType){
                
            	
            	//テーブルの初期化
                case PackageEvent.DISPLAY_DIALOG:
                
                	// Re-reads the settings from XML and drops database entries that no longer
                	// exist. It then starts a background name-list query; the Display dialog opens
                	// only when ThreadListener receives the NAME_LIST_DATA result.
                	if(viewXMLAccess == null){
                        viewXMLAccess = new SACLogViewerXMLAccess();
                    }
                //解析
                    try{
                        viewXMLAccess.readXML();
                        displayConf = viewXMLAccess.getDisplayConfig();
                        // The pruning is applied to the freshly read displayConf before the dialog
                        // sees it. It reaches the XML file only when DISPLAY_OK or DISPLAY_APPLY
                        // writes the settings back.
                        adjustSacLogTable(displayConf);
                        exportConf = viewXMLAccess.getExportConfig();
                        
                    }catch(Exception exception){
                        // On a read failure both configs are reset to defaults, and the name-list
                        // query below still runs, so the dialog opens with default settings.
                        SACTextLogWriter.getInstance().writeLog(UNKNOWN, "LogView", bundle.getString("Message.ReadConfigFailed"));
                        displayConf = new DisplayConfig();
                        exportConf = new ExportConfig();
                    }
                    
                    
                    getNameList();

                    break;
            	
            	
            	//テーブル上部のボタンを選択された場合，内部で設定を変更した場合
                case PackageEvent.DISPLAY_OK:
                
                // Saves the settings that the Display dialog edited in displayConf, closes the
                // dialog and reloads from the start. START makes setCondition reset the filter ID
                // to 0 with no DB name.
                if(viewXMLAccess == null){
                    viewXMLAccess = new SACLogViewerXMLAccess();
                }
                //設定を保存
                viewXMLAccess.setDisplayConfig(displayConf);
                viewXMLAccess.setExportConfig(exportConf);
                viewXMLAccess.writeXML();
                

                display.removePackageEventListener();

                display.close();
                
                nextOrBack = START;

                getLogData();
                
                table.setPushViewButton(true);
                 
                 

                  break;
                
                
                  
                //Cancelボタンが押された場合
                case PackageEvent.DISPLAY_CANCEL:
                  
                display.removePackageEventListener();
                
                display.close();
                
                table.setPushViewButton(true);

                  break;
                
                
                
                //Applyボタンが押された場合
                case PackageEvent.DISPLAY_APPLY:
                	
                // Apply saves and reloads like DISPLAY_OK, but leaves the Display dialog open.
                if(viewXMLAccess == null){
                    viewXMLAccess = new SACLogViewerXMLAccess();
                }
                //設定を保存
                viewXMLAccess.setDisplayConfig(displayConf);
                viewXMLAccess.setExportConfig(exportConf);
                viewXMLAccess.writeXML();
                
                nextOrBack = START;

                getLogData();
                
                break;
            	
            	
            	
            	//Export設定ダイアログを開く場合
                case PackageEvent.EXPORT_DIALOG:
                
                // The Export dialog gets a freshly read exportConf. Unlike DISPLAY_DIALOG, no
                // database adjustment is made.
                if(viewXMLAccess == null){
                    viewXMLAccess = new SACLogViewerXMLAccess();
                }
                //解析
                try{
                    viewXMLAccess.readXML();
                    displayConf = viewXMLAccess.getDisplayConfig();
                    exportConf = viewXMLAccess.getExportConfig();
                     
                    
                }catch(Exception exception){
                    SACTextLogWriter.getInstance().writeLog(UNKNOWN, "LogView", bundle.getString("Message.ReadConfigFailed"));
                    displayConf = new DisplayConfig();
                    exportConf = new ExportConfig();
                }

                // The Export dialog is given exportConf, which EXPORT_OK then writes to XML and
                // uses for the export.
                export = new Export(table.getFrame(), exportConf);
                
                if(packListener == null){
                    packListener = new PackageListener();
                }
                
                export.addPackageEventListener(packListener);
                export.viewDialog();

                break;
            	
            	
            	//出力ボタンが押された場合(テーブルからの操作)
                case PackageEvent.EXPORT_OK:

                // Expects the dialog opened by EXPORT_DIALOG. export is set to null afterwards, so a
                // new EXPORT_DIALOG must come before the next EXPORT_OK or EXPORT_CANCEL.
                export.removePackageEventListener();
                
                export.close();

                export = null;

                if(viewXMLAccess == null){
                    viewXMLAccess = new SACLogViewerXMLAccess();
                }
                //設定を保存
                viewXMLAccess.setDisplayConfig(displayConf);
                viewXMLAccess.setExportConfig(exportConf);
                viewXMLAccess.writeXML();
                
                // Before writing, getDetailLogList fetches the detail text for every table row on
                // this thread. The list is fetched whether or not isDetailLog is set; that flag
                // goes to the table as the last argument.
                table.export(exportConf.getFilename(), exportConf.getFileType(), getDetailLogList(), exportConf.isDetailLog());
              
                break;
            	
                
                
                //Export設定ダイアログのキャンセルボタンが押された場合
                case PackageEvent.EXPORT_CANCEL:
                
                export.removePackageEventListener();
                
                export.close();
                
                export = null;
                
                break;
            	
            	
            	
            	//Pingの設定を開くボタンを押された場合
                case PackageEvent.PROTOCOL_DIALOG:
                

                // The settings are read again from XML each time the dialog opens, replacing the
                // held pingSetting and telnetSetting objects. These are the objects handed to the
                // Protocol dialog.
                if(xmlAccess == null){
                    xmlAccess = new SACXMLAccess();
                }
                xmlAccess.readXML();
                pingSetting = xmlAccess.getSACPingSettingData();
                telnetSetting = xmlAccess.getSACTelnetSettingData();
                // PROTOCOL_OK later saves the pingSetting and telnetSetting fields held here.
                protocolConf = new ProtocolConfig(pingSetting ,telnetSetting);
                 
                protocol = new Protocol(table.getFrame(), pingSetting, telnetSetting);
                if(packListener == null){
                    packListener = new PackageListener();
                }
                protocol.addPackageEventListener(packListener);
                protocol.viewProtocol();
 

                 break;
                 
                 
                 
                //詳細ログを表示する場合
                case PackageEvent.DETAIL_DIALOG:
                
                    // Reads the detail of the selected row synchronously, not on a background
                    // thread.
                    getDetailLog();
                    break;
                    
                   
                    
                //ログ削除ボタンが押された場合
                case PackageEvent.DB_CLEAR:

                    // Clears the log database synchronously.
                    dbClear();
                    break;
                    
                   
                    
                   
                //Protocolタブの設定OKボタンが押された場合（保存後ダイアログを閉じる）
                case PackageEvent.PROTOCOL_OK:
                
                // There is no break: after saving, control falls through to PROTOCOL_CANCEL so the
                // dialog also closes.
                if(xmlAccess == null){
                    xmlAccess = new SACXMLAccess();
                }
                // Saves the ping and telnet objects that were handed to the Protocol dialog in
                // PROTOCOL_DIALOG.
                xmlAccess.setSACPingSettingData(pingSetting);
                xmlAccess.setSACTelnetSettingData(telnetSetting);
                xmlAccess.writeXML();
                    
                    
                //Protocolタブの設定キャンセルボタンが押された場合
                case PackageEvent.PROTOCOL_CANCEL:
                
                // Reached by PROTOCOL_CANCEL and by the fall-through from PROTOCOL_OK, so the same
                // Protocol instance is detached and closed in both cases.
                protocol.removePackageEventListener();
                protocol.close();
                
                break;
                   


                  
                  
                //メインビューウィンドウが閉じられる場合
                case PackageEvent.FRAME_CLOSE:
                
                // The table is detached and closed before the parent is told, and only if a parent
                // listener is still registered.
                table.removePackageEventListener();
                table.close();
                
                if(parentListener != null){
                    parentListener.logViewerAction(new LogViewerParentEvent(this , LogViewerParentEvent.LOGVIEWER_CLOSE));
                  }
                  
                break;
                

                    
                  
                //NextButtonを選択された場合
                case PackageEvent.NEXT:
                    
                    // Each paging event only records its direction here; setCondition, called from
                    // getLogData, turns it into a starting ID and NextFlag on the filter.
                    nextOrBack = NEXT;
                    
                    getLogData();
                    
                    break;

                    
                  
                //BackButtonを選択された場合
                case PackageEvent.BACK:
                    
                    nextOrBack = BACK;
                    
                    getLogData();
                    
                      break;
                      
                      
                      
                  //最新ログ取得ボタンが押された場合
                  case PackageEvent.UPDATE:
                      
                      nextOrBack = UPDATE;
                      
                      getLogData();
                      
                      break;
                

                  //その他のコマンドの場合
                  default:
                  
                  // Event types not listed above are ignored.
                  break;
            }
            
        }
        
    }
    
    
    
    /**
     * 
     * 
     * <p>ログ取得時のイベントリスナー</p>
     */
    class ThreadListener implements ThreadEventListener{


        /**
         * ログ取得が完了した場合に呼び出されるメソッド
         *
         * @param e ThreadEvent ログ取得の結果と種類
         */
        @Override
        public void getData(ThreadEvent e){
            
        	//イベントの種類を取得
            int eventType = e.getEventType();
            
            // LOG_DATA results fill the table; NAME_LIST_DATA results open the Display dialog with
            // the collected name sets.
            switch(eventType){
                
            	//ログを取得してきた場合
                case LOG_DATA:
                
                table.restoreProgressBar();
                // The payload is cast without a check and may be null; a null list and an empty
                // list are treated alike below.
                List<SACLogViewerDataObject> data = (List<SACLogViewerDataObject>)e.getData();
                
                // Any rows enable the menu and the paging buttons, and nextOrBack tells the table
                // which direction was just taken. A null or empty result disables both.
                if(data != null && data.size() != 0){
                    table.setMenuEnabled(true);
                    table.setNextBackButtonEnabled(true, nextOrBack);
                }else{
                    table.setMenuEnabled(false);
                    table.setNextBackButtonEnabled(false, nextOrBack);
                }


                boolean[] itemFlag = displayConf.getItemFlag();
                
                // The item flags from the current display config are passed to the table together
                // with the rows.
                table.setTableData(data, itemFlag, nextOrBack);
                
                
                // Listeners are detached from the AccessLog only for LOG_DATA; the name-list
                // branch leaves them attached.
                access.removeThreadEventListener();
                
                access.removeThreadExceptionEventListener();
                
                table.setPushNextBackButton(true);
                
                table.setPushUpdateButton(true);
        
                break;
                

            	//名前リストの取得が完了しDisplayウィンドウを表示する場合
                case NAME_LIST_DATA:
                
                // The task, user and machine name sets from the query are passed to the Display
                // dialog along with displayConf.
                display = new Display(table.getFrame(), displayConf ,e.getTaskname(), e.getUsername(), e.getMachinename());
                
                
                if(packListener == null){
                    packListener = new PackageListener();
                }
                display.addPackageEventListener(packListener);
                display.viewDialog();

                break;
                 
                 
                  default:
                  break;
            }
            
            // Cleared after every event type, including ones the switch ignores.
            thread = null;
        }
    }
    
    
    
    /**
     * 
     * 
     * <p>ログ取得時の例外を処理するクラス</p>
     */
    class ExceptionListener implements ThreadExceptionEventListener{


        /**
         * 例外が発生した場合に呼び出されるメソッド
         *
         * @param e 例外の内容が格納されたイベント
         */
        @Override
        public void exceptionHappened(ThreadExceptionEvent e){
            
        	//プログレスバーを元に戻す
            table.restoreProgressBar();
            
            
            // LOG_DATA here is the constant from SACLogViewerConstants (0), which has the same
            // value as ThreadExceptionEvent.LOG_DATA. A failed log query empties the table and
            // goes to the parent listener if there is one; any other failure, such as a name-list
            // query, only shows a message dialog.
            if(e.getEventType() == LOG_DATA){
                
            	table.setMenuEnabled(false);
                table.setNextBackButtonEnabled(false, 0);
                
                
                boolean[] itemFlag = displayConf.getItemFlag();
                
                // The table is given null rows and mode 0 (START), the same values the
                // empty-result branch of ThreadListener passes for an initial load.
                table.setTableData(null , itemFlag, 0);
                
                
                access.removeThreadEventListener();
                
                access.removeThreadExceptionEventListener();
                
                thread = null;
                
                if(parentListener != null){
                    // The parent receives the event's own source, not this viewer, as the origin
                    // of the error.
                    parentListener.logViewerAction(new LogViewerParentEvent(e.getSource(), e.getSACException(), LogViewerParentEvent.DB_ACCESS_ERROR));
                }else{
                    table.showMessageDialog(e.getSACException().toString());
                }
                
            }else{
                access.removeThreadEventListener();
                
                access.removeThreadExceptionEventListener();
                
                thread = null;
                
                table.showMessageDialog(e.getSACException().toString());
            }
            
        }
        
    }
    
    
    
    
    
    /**
     * ログを取得するメソッド
     */
    private void getLogData(){
    
        // The order matters: setCondition must update the filter before the AccessLog is built
        // from it. The progress bar started here is restored by whichever listener answers.
        table.wakeupProgressBar();

        setCondition();
        
        // Fresh listeners and a fresh AccessLog are created for every query. The thread field is
        // overwritten without waiting for any earlier query.
        access = new AccessLog(LOG_DATA, displayConf.getFilterLogConfig());
        threadListener = new ThreadListener();
        exceptionListener = new ExceptionListener();
        access.addThreadEventListener(threadListener);
        access.addThreadExceptionEventListener(exceptionListener);
        thread = new Thread(access);
        thread.start();
    }
    
    
    
    /**
     * NextButton,BackButtonが押された場合のByIdとNextFlagを設定
     */
    private void setCondition(){
    
        // Changes the LogFilterConfig held inside displayConf in place, so the AccessLog built
        // next uses the new ID, DB name and NextFlag.
        LogFilterConfig lfc = displayConf.getFilterLogConfig();
         
        switch(nextOrBack){
            
        	//Backボタンが押された場合，FirstRowIDを探す
            case BACK:
                
                // Example: if the first row shown has ID 100, the query starts at ID 99 in that
                // row's database with NextFlag false. With an empty table, the stored ID is
                // decremented instead and the DB name is left unchanged.
                if(table.isDataNull()){
                    lfc.setID(lfc.getID() - 1);
                }else{
                    lfc.setID(table.getFirstRowID() - 1);
                    lfc.setDBName(table.getFirstDBName());
                }
                 
                lfc.setNextFlag(false);
                
                break;
          
                
            //Nextボタンが押された場合，LastRowIDを探す
            case NEXT:
                
                // Example: if the last row shown has ID 150, the query starts at ID 151 in that
                // row's database with NextFlag true. With an empty table, the stored ID is
                // incremented instead.
                if(table.isDataNull()){
                    lfc.setID(lfc.getID() + 1);
                }else{
                    lfc.setID(table.getLastRowID() + 1);
                    lfc.setDBName(table.getLastDBName());
                }
                 
                lfc.setNextFlag(true);
                
                break;
                
                
            //最新ログ更新ボタンが押された場合
            case UPDATE:
                
                // Starts at the first row's own ID, not one beyond it, and leaves NextFlag as the
                // previous query set it. With an empty table the filter is not changed.
                if(!table.isDataNull()){
                    lfc.setID(table.getFirstRowID());
                     
                    lfc.setDBName(table.getFirstDBName());
                     
                }
                break;
              
                
            default:
            
            // START, and any value other than BACK, NEXT or UPDATE, resets the filter to ID 0 with
            // no DB name and NextFlag true.
            lfc.setID(0);
            lfc.setDBName(null);
            lfc.setNextFlag(true);

            break;
        }
         
        
    }
    
    
   
    /**
     * Detailログを取得するメソッド
     */
    private void getDetailLog(){
    
        access = new AccessLog();

        try{
            
        	// The selected row's log ID and DB name identify the detail record. A SACException
        	// goes to the parent listener if there is one, and otherwise to a message dialog.
        	SACLogViewerDataObject log = table.getCurrentLogData();
    
            table.openDetailLog(log ,access.getDetailLog(log.getLogID() , log.getDBName()));

            
        }catch(SACException sace){
            if(parentListener != null){
                parentListener.logViewerAction(new LogViewerParentEvent(this , sace , LogViewerParentEvent.DB_ACCESS_ERROR));
            }else{
                table.showMessageDialog(sace.toString());
            }
        }
    }
    
    
    /**
     * テーブル上の全ログのDetailの情報を取得する
     * 
     * @return 取得した詳細ログリスト
     */
    private List<String> getDetailLogList(){
        
    	// Returns one string per table row, in row order, with a null detail replaced by an empty
    	// string. On the first SACException the loop stops, an empty string is appended and the
    	// partial list is returned. For example, with 5 rows and a failure at index 2, the list
    	// holds 2 details plus "", so its size is 3.
    	List<String> ret = new ArrayList<String>();
        
        access = new AccessLog();
        
        try{
            
        	for(int i = 0 ; i < table.getRowCount() ; i++){
                
        		SACLogViewerDataObject log = table.getLogData(i);
                
        		String tmp = access.getDetailLog(log.getLogID() ,log.getDBName());

                if(tmp == null){
                    tmp = new String("");
                }
                
                ret.add(tmp);
            }
            
            return ret;
            
        }catch(SACException sace){
            ret.add("");
            SACTextLogWriter.getInstance().writeLog(UNKNOWN, "LogView", bundle.getString("Message.DetailLogError"));
            if(parentListener != null){
                parentListener.logViewerAction(new LogViewerParentEvent(this , sace , LogViewerParentEvent.DB_ACCESS_ERROR));
            }else{
                table.showMessageDialog(sace.toString());
            }
        }
        return ret;
    }
    
    
    
    /**
     * 選択DBリストを作成するメソッド
     */
    private void getNameList(){
    
        // Follows the same threading steps as getLogData, but with no progress bar and no
        // setCondition. The result arrives in ThreadListener as NAME_LIST_DATA, or in
        // ExceptionListener on failure.
        access = new AccessLog(NAME_LIST_DATA, displayConf.getFilterLogConfig());
        threadListener = new ThreadListener();
        exceptionListener = new ExceptionListener();
        access.addThreadEventListener(threadListener);
        access.addThreadExceptionEventListener(exceptionListener);
        thread = new Thread(access);
        thread.start();
    }
    
    
    
    
    
    
    /**
     * DBクリアするメソッド
     */
    private void dbClear(){
 
        // Runs on the caller's thread. Any exception becomes a message dialog, and access is set
        // to null afterwards in both cases.
        access = new AccessLog();
        try{
            access.clearLogDB();
        }catch(Exception e){
            table.showMessageDialog(e.toString());
        }
        access = null;
    }
    
    
    
    
    
    
    /**
     * 存在しないデータベースの設定を表示設定から取り除く
     * 
     * @param config LogViewerの設定
     */
    private void adjustSacLogTable(DisplayConfig config) {
 
    	List<String> dbNameList = null;
    	
        try {
        	// Connects through the database named by getAlwaysExistDatabaseName and lists the
        	// database names for "saclog". A SACException leaves the list null.
        	String dbName = AccessUtilities.getInstance().getAlwaysExistDatabaseName();
            dbNameList = AccessUtilities.getDatabaseNameList(AccessUtilities.getInstance().connect(dbName), "saclog");
            
        } catch (SACException sace) {
            dbNameList = null;
        }
        
        List<DBConfig> testDbList = displayConf.getFilterLogConfig().getDBConfigList();
    
        for(int i=0; i<testDbList.size(); i++){
      	
        	DBConfig dbConfig = testDbList.get(i);
        	String registDbName = dbConfig.getDBName();
        	
            // With no name list, every entry is removed; otherwise only entries whose DB name is
            // absent from the list are removed.
            if(dbNameList == null){
           	 
            	displayConf.getFilterLogConfig().removeDBConfig(registDbName);
            	
            }else if(!dbNameList.contains(registDbName)){
           	 
            	displayConf.getFilterLogConfig().removeDBConfig(registDbName);
            	
            }
        }
    }
}
