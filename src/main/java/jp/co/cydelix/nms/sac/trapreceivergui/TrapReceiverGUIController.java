/*
 * Builds and runs the modal TRAP receiver settings dialog. The constructor loads the config from
 * XML and the community-name map from the database, wraps the config in a table model with text
 * and port editors, and shows the local IP address. User actions arrive as DialogEvents in one
 * listener, which validates, edits the config and opens a community-name sub-dialog. OK saves the
 * table and map back to the config, the XML file and the database. OK, Cancel and the close button
 * all notify the parent and then release every reference.
 */
package jp.co.cydelix.nms.sac.trapreceivergui;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.JTableHeader;

import jp.co.cydelix.nms.sac.common.ExplorerLikeTableHeader;
import jp.co.cydelix.nms.sac.common.TransmitIpConfig;
import jp.co.cydelix.nms.sac.common.TrapReceiverConfig;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.xmlaccess.TRXMLAccess;

/**
 * Implementing TrapReceiverGuiConstants lets the column indexes and port limits be used here
 * unqualified; one instance serves one showing of the dialog, since close() drops every reference
 * it holds.
 */
public class TrapReceiverGUIController implements TrapReceiverGuiConstants{
	/**
	 * Loaded by readConfigXML before anything else in the constructor and changed by the option
	 * events and tableToConfig; it is then either committed with update() and written to XML, or
	 * rolled back with cancel().
	 */
	private TrapReceiverConfig config = null;
	//dialog
	private TrapReceiverDialog dialog = null;
	//table
	private JTable table = null;
	//model
	private TrapReceiverTableModel model = null;
	//editor
	private TextFieldEditor editor = null;
	//integer editor
	private IntegerEditor intEditor = null;
	//row
	private int row = 0;
	//column
	private int column =0;
	//コミュニティー名MAP
	private Map<String,String> ipComMap = null;
	//コミュニティー名ダイアログ
	private IpCommunityNameDialog ipComDialog = null;
	//リスナ
	private DialogActionListener listener = null;
	//親フレームに対するイベントリスナ
	private ParentFrameEventListener parentListener = null;
	//リスナ
	private DialogListener dlgListener = null;
	//リスナ
	private EditFinishListener editFinishListener = null; 
	//リスナ2
	private CellClickListener cellClickListener = null; 
	//リスナ3
	private IpComDialogListener ipComDlgListener = null;
	//XMLアクセス
	private TRXMLAccess xmlAccess =null;
	//メッセージリソースバンドル
	private static ResourceBundle bundle = Res.
		getBundle("jp.co.cydelix.nms.sac.trapreceivergui.Res");
//	セルが編集状態にあるか
	private boolean bKeepOnEdit = false;
	//不正なIPアドレスの長さ
	private final int INVALID_STRING_LENGTH = 0;	
	//コミュニティ名ダイアログの幅
	private final double WIDTH_COMP = 1.3 ;
	//コミュニティ名ダイアログの高さ
	private final double HEIGHT_COMP = 1.0;
	
	/**
	 * コンストラクタ
	 * @param parent
	 */
	public TrapReceiverGUIController(JFrame parent){
		//XMLアクセス
		readConfigXML();
		//コミュニティー名MAPを取得する
		getIpCommunityNameTable();
		//テーブルデータモデル
		model = new TrapReceiverTableModel(
				config);		
		//テーブル
		table = new JTable(model){
			// ヘッダのデザインをエクスプローラライクにする
			@Override
			protected JTableHeader createDefaultTableHeader() {
				// columnModel is already set when JTable's constructor asks for its default
				// header, so the Explorer-style header is built on the table's own column model.
				return new ExplorerLikeTableHeader(columnModel);
			}
		};
		// テーブルの列の順番固定
		table.getTableHeader().setReorderingAllowed(false);
		//編集終了時のリスナー
		editFinishListener = new EditFinishListener();
		//セルをクリックした時のリスナー
		cellClickListener = new CellClickListener();
		//テキストフィールドエディター
		editor = new TextFieldEditor(new JTextField());
		// Both editors report to the same two listeners, so row, column and bKeepOnEdit always
		// describe whichever editable cell was clicked last, whatever its column.
		editor.addCellEditorListener(editFinishListener);
		editor.addCellClickEventListener(cellClickListener);
		table.getColumnModel().getColumn(0).setCellEditor(editor);
		//整数エディター
		intEditor = new IntegerEditor( MIN_PORT_NUM, MAX_PORT_NUM );
		intEditor.addCellEditorListener(editFinishListener);
		intEditor.addCellClickEventListener(cellClickListener);
		// One IntegerEditor bounded to MIN_PORT_NUM..MAX_PORT_NUM (0 to 65535) is shared by the
		// TRAP port column 2 and the syslog port column 4.
		table.getColumnModel().getColumn(2).setCellEditor(intEditor);
		table.getColumnModel().getColumn(4).setCellEditor(intEditor);
		//ダイアログ
		dialog = new TrapReceiverDialog(parent, true, table, config);
		//ローカルIPアドレスを取得する
		String localHost = bundle.getString("Msg.Unknown");//"不明";
		// If the lookup fails, the dialog shows the localized unknown text already held in
		// localHost, and the failure is only logged.
		try{
			localHost = InetAddress.getLocalHost().getHostAddress();
		}catch(java.net.UnknownHostException uhe) {
			// ログに書き込む
	        // Local Host呼び出し
			SACTextLogWriter.getInstance().writeLog(
					SACTextLogWriter.LEVEL_ERROR,
					"TRAP Function",
					bundle.getString("Msg.LocalHostFailed"));
		}catch(Exception e){
			// ログに書き込む
			// TRシステムエラー
			SACTextLogWriter.getInstance().writeLog(
					SACTextLogWriter.LEVEL_ERROR,
					"TRAP Function",
					bundle.getString("Msg.TRSystemError"));
		}
		dialog.setLocalIpAddress(localHost);
		dialog.setDialogTitle(null);
		//リスナー
		listener = new DialogActionListener();
		// The same DialogActionListener is later registered on the community-name sub-dialog, so
		// one switch handles the events of both dialogs.
		dialog.addDialogActionEventListener(listener);
		dialog.moveCenter(parent);		
		dlgListener = new DialogListener(); 
    	dialog.addWindowListener(dlgListener);
	}

	/**
	 * 親フレームにイベントを発生させるリスナーを追加する。
	 * @param parentListener
	 */
	public void addParentFrameEventListener(ParentFrameEventListener parentListener){
		// Only one listener is kept; a second call replaces the first.
		this.parentListener = parentListener;
	}

	/**
	 * 親フレームにイベントを発生させるリスナーを削除する。
	 * @param parentListener
	 */
	public void removeParentFrameEventListener(ParentFrameEventListener parentListener){
		parentListener = null;
		this.parentListener = null;
	}	

	/**
	 * ダイアログを表示する。
	 */
	public void visible(){
		if(dialog != null){
			dialog.setVisible(true);
		}
	}
	
	/**
	 * ダイアログを閉じる。
	 */
	public void close(){

    	// Listeners are detached and all references dropped so this instance stops reacting to
    	// events; after this call visible() does nothing because dialog is null.
    	dialog.removeDialogActionEventListener(listener);
    	dialog.removeWindowListener(dlgListener);
    	removeParentFrameEventListener(parentListener);
    	config = null;
    	dialog = null;
    	table = null;
    	model = null;
    	editor.removeCellEditorListener(editFinishListener);
    	editor.removeCellClickEventListener(cellClickListener);
    	intEditor.removeCellEditorListener(editFinishListener);
    	intEditor.removeCellClickEventListener(cellClickListener);
    	editFinishListener = null;
    	cellClickListener = null;
    	editor = null;
    	intEditor = null;
    	ipComMap = null;
    	ipComDialog = null;
    	listener = null;
    	dlgListener = null;
    	parentListener = null;
	}
	
	/** 
	 * ダイアログのリスナー 
	 */
	class DialogActionListener implements DialogEventListener{	
	    /** 
	     * イベントを受け取った（OK、Cancel、boot on) 
	     */
		public void actionPerformed(DialogEvent e){
			int event = e.getEventType();
			switch(event){
			// OK validates in a fixed order: IP, receive port, any pending cell edit, then
			// duplicate IPs. It returns on the first failure and leaves the dialog open for
			// correction; only when all of them pass is anything saved.
			case DialogEvent.OK: // OK
				
				/********** IPアドレスチェック **********/
				if(!checkIpAddress(row, column)){
					// エラーメッセージを表示
					showMessageDialog(bundle.getString("Msg.InvalidIpAddress"),dialog); 
					// The rejected cell at the last clicked position is blanked, so a later OK
					// cannot save the bad address.
					model.setValueAt("", row, column);
					return;
				}
				
				/********** TRAP受信ポートチェック **********/
				int port = dialog.getTrapReceivePort();
				if(!checkTrapReceivePort(port)){
					// エラーメッセージを表示
					showMessageDialog(bundle.getString("Msg.InvalidPort"), dialog); 
					return;
				}
				
				/* テキストフィールドで編集が残っている場合はIPアドレスをセットし直す */
				if(bKeepOnEdit){
					Object val = null;
					if(column == IP_COLUMN){
						// For the IP column, the editor's raw text is written straight into the
						// model at the remembered row and column.
						val = new String(((JTextField) editor.getComponent()).getText());
						model.setValueAt(val, row, column);
					}else if(table.isEditing() && !table.getCellEditor().stopCellEditing()){
						// 範囲外のポート番号では編集を終えないので、ダイアログを閉じない
						return;
					}
				}
				
				/**** 対象IP重複チェック ***/
				if(isSameIpAddress(IP_COLUMN)){
					// エラーメッセージを表示 
					showMessageDialog(bundle.getString("Msg.SameIpAddress"),dialog); 
					return;
				}
				//受信ポートを設定する
				config.setReceivePort(port);
				//コミュニティー名情報を設定する
				setIpCommunityNameTable();
				// tableToConfig rebuilds the IP list from the model, then update() commits the
				// config before writeConfigXML saves it; if the write fails, a message is shown
				// but the dialog still closes.
				tableToConfig();
				config.update();
				writeConfigXML();
				// The window listener is removed first, so DialogListener, which would cancel the
				// config, is kept out of this close sequence.
				dialog.removeWindowListener(dlgListener);
				dialog.close();
				// The parent is notified before close(), because close() clears parentListener and
				// the event would then be skipped.
				fireParentFrameEventListener();	
				close();
				break;
			// Cancel rolls back the config and closes in the same order as OK, without writing
			// anything.
			case DialogEvent.CANCEL: // キャンセル
				config.cancel();
				dialog.removeWindowListener(dlgListener);
				dialog.close();
				fireParentFrameEventListener();
				close();
				break;
			// These four events set the whole TRAP or syslog checkbox column to the same value in
			// every row of the model.
			case DialogEvent.TRAP_TRANSMIT_ALL:
				allCheckBox(TRAP_TRANSMIT_COLUMN, true);
				break;
			case DialogEvent.NOT_TRAP_TRANSMIT_ALL:
				allCheckBox(TRAP_TRANSMIT_COLUMN, false);
				break;	
			case DialogEvent.SYSLOG_TRANSMIT_ALL:
				allCheckBox(SYSLOG_TRANSMIT_COLUMN, true);
				break;
			case DialogEvent.NOT_SYSLOG_TRANSMIT_ALL:
				allCheckBox(SYSLOG_TRANSMIT_COLUMN, false);
				break;
			case DialogEvent.BOOT_ON:
				// Option checkboxes are copied into config at once, but they reach the file only
				// through the OK path's writeConfigXML.
				config.setBootOn(dialog.isBootOn());
				break;
			case DialogEvent.IP_ADDRESS_LIST_UPDATE:
				config.setUpdateIpList(dialog.isUpdateIpList());
				break;
			case DialogEvent.WRITE_DB:
				config.setLogRecord(dialog.isDBRecord());
				break;
			case DialogEvent.SUMMARY:
				//コミュニティーダイアログを呼び出す
				openIpComDialog();
				break;
			// Apply updates the mapping and keeps the sub-dialog open; SUB_DLG_OK closes it only
			// when updateCommunityName accepted the input.
			case DialogEvent.SUB_DLG_APPLY:
				updateCommunityName();
				break;
			case DialogEvent.SUB_DLG_OK:
				boolean ret = updateCommunityName();
				if(ret){
					closeIpComDialog();
				}
				break;
			case DialogEvent.SUB_DLG_CANCEL:
				closeIpComDialog();
				break;
			// Read fills the community-name field by looking up the IP the user typed.
			case DialogEvent.SUB_DLG_READ:
				readCommunityName();
				break;
			// Any other event type is handled exactly like Cancel.
			default:
				config.cancel();
				dialog.removeWindowListener(dlgListener);
				dialog.close();
				fireParentFrameEventListener();
				close();
				break;
			}
		}
	}

	/** 
	 * テーブルセルをマウスで選択した時の処理 
	 */
	class CellClickListener implements CellClickEventListener {
		/** 
		 * テーブルセルをマウスで選択したリスナー 
		 */
		public void clickedCell(CellClickEvent e){
			// 選択したセルの位置を取得
			row = e.getRow();
			// Records the last clicked cell. The IP check on OK and the checks on editingStopped
			// look only at this cell, and the duplicate check on editingStopped only runs when it
			// lies in IP_COLUMN.
			column = e.getColumn();
			// テキストフィールドで編集中 
			bKeepOnEdit = true;
		}
	}
	
	/** 
	 * テーブルセルで編集終了が発行された時の処理 
	 */
	class EditFinishListener implements CellEditorListener{
		/** 
		 * テーブルセルの編集完了リスナー 
		 */
		public void editingStopped( ChangeEvent e ){
			// テキストフィールド編集中ではない
			bKeepOnEdit = false;
			//IPアドレスチェック
			if(!checkIpAddress(row, column)){
		        // エラーメッセージを表示
				showMessageDialog(bundle.getString("Msg.InvalidIpAddress"),dialog); 
		        model.setValueAt("", row, column);
			}	
			//重複チェック
			if(isSameIpAddress(column)){
				// This is only a warning: the duplicate stays in the table, and OK refuses to save
				// until it is resolved.
				showMessageDialog(bundle.getString("Msg.SameIpAddress"),dialog); 
			}
		}	
		/**
		 * Cancelling an edit only clears the flag, so the OK handler will not try to flush that
		 * cell.
		 */
		public void editingCanceled(ChangeEvent e){
			// テキストフィールド編集中ではない
			bKeepOnEdit = false;
		}
	}
	/** 
	 * ダイアログリスナ( ダイアログのx ボタンが押された場合の処理) 
	 */
    class DialogListener extends WindowAdapter {	       
	    /**
	     * The title-bar close button takes the same path as Cancel: roll back, detach, close,
	     * notify the parent, release.
	     */
	    public void windowClosing(WindowEvent e){
	    	config.cancel();
	    	dialog.removeWindowListener(dlgListener);
			dialog.close();
			fireParentFrameEventListener();
			close();
	    }
	}
    
	/** 
	 * コミュニティ名ダイアログリスナ( ダイアログのx ボタンが押された場合の処理) 
	 */
    class IpComDialogListener extends WindowAdapter {	       
	    /**
	     * Closing the community sub-dialog from its title bar discards the current input, as its
	     * Cancel button does; changes already applied stay in ipComMap.
	     */
	    public void windowClosing(WindowEvent e){
	    	closeIpComDialog();
	    }
	}

	/**
	 * XML形式のTrapReceiver構成ファイルを読み込む。
	 */
	private void readConfigXML(){		
		//XMLアクセス
		xmlAccess = new TRXMLAccess();
		// Any read failure, not only a missing file, is logged and replaced by a fresh
		// TrapReceiverConfig, so the constructor always has a config to build the model from.
		try{
			config = xmlAccess.readTrapReceiverConfig();
		}catch(Exception e){
			// ログに書き込む <<TRAP Function>>
			// TrapReceiver構成ファイルの読み込み失敗
			SACTextLogWriter.getInstance().writeLog(
					SACTextLogWriter.LEVEL_ERROR,
					"TRAP Function",
					bundle.getString("Msg.ReadConfigFailed"));
            //新規作成
			config = new TrapReceiverConfig();
		}
	}	
	
	/**
	 * TrapReceiver構成ファイルをXML形式で保存する。
	 */
	private void writeConfigXML(){
		// xmlAccess is normally set by readConfigXML; this guard creates one if it is missing.
		if(xmlAccess == null){
			xmlAccess = new TRXMLAccess();
		}
		try{
			xmlAccess.writeTrapReceiverConfig(config);                
		}catch(Exception e){
			SACTextLogWriter.getInstance().writeLog(
					SACTextLogWriter.LEVEL_ERROR,
					"TRAP Function",
					bundle.getString("Msg.WriteConfigFailed"));
			showMessageDialog(bundle.getString("Msg.WriteConfigFailed"), dialog);
		}
	}
	
	/**
	 * IPコミュニティダイアログを開く。
	 */
	private void openIpComDialog(){		
		// A new sub-dialog is built on every open, and its events come back through the shared
		// listener as SUB_DLG_* types.
		ipComDialog
			= new IpCommunityNameDialog(
					dialog, bundle.getString("Menu.IpComDialog2"), true);
		ipComDialog.addActionListener();
		ipComDialog.addDialogActionEventListener(listener);
		ipComDialog.moveCenter(dialog);
		//ダイアログのxボタンが押された場合のリスナー
		ipComDlgListener = new IpComDialogListener(); 
		ipComDialog.addWindowListener(ipComDlgListener);	        
		//デフォルトサイズ幅(1.3倍),高さ
		Dimension d = ipComDialog.getSize();
		// The width is scaled by 1.3 and truncated: a default 400x300 becomes 520x300, and a width
		// of 401 gives 521 (521.3 cut).
		d = new Dimension((int)(d.getWidth() * WIDTH_COMP)  
		                     ,(int)(d.getHeight()* HEIGHT_COMP));
		ipComDialog.setSize(d);		
		ipComDialog.setVisible(true);
	}

	/**
	 * IPコミュニティダイアログを閉じる。
	 */
	private void closeIpComDialog(){
		// ipComDialog is cleared here, so the SUB_DLG_* handlers that use it work only while a
		// sub-dialog is open.
		ipComDialog.removeDialogActionEventListener();
		ipComDialog.removeWindowListener(ipComDlgListener);
		ipComDialog.close();	 
		ipComDlgListener = null;	 
		ipComDialog = null;
	}
	
	/**
	 * IPコミュニティ名MAPを取得する。
	 */
	private void getIpCommunityNameTable(){
		// ipComMap maps community name (key) to IP address (value); ipCheck, updateCommunityName
		// and setIpCommunityNameTable all rely on that direction.
		ipComMap=DBAccessManager.getMap();
	}	
	
	/**
	 * IPコミュニティ名MAPをDBに保存する。
	 */
	private void setIpCommunityNameTable(){
		// Sends every entry to the database with the IP first and the community name second. A
		// failing entry shows its exception text, and the loop moves on to the next one, so OK
		// still saves the rest.
		Set<String> set = ipComMap.keySet();
		Iterator<String> it = set.iterator();
        while (it.hasNext()) {
        	String key = it.next();
        	Object obj  = ipComMap.get(key);
			try {
				DBAccessManager.getInstance().updateCommunityBasedIpInAllTasks(
						obj.toString()
						, key
				);
			} catch (SACException sace) {
				showMessageDialog(sace.toString(), dialog);
			}
        }
	}		
	
	/** IPアドレスのチェック（現在は常にtrueを返す）
	 * @param r
	 * @param c
	 * @return
	 */
	private boolean checkIpAddress(int r, int c){
		return true;
	}

	/** IPアドレスの重複があるかをチェック
	 * @param c
	 * @return 
	 */	
	private boolean isSameIpAddress(int c){
		// Only IP_COLUMN is checked; any other column yields false without consulting the model.
		boolean ret = false;
		if(c == IP_COLUMN){
			ret = model.isSameValueExist(IP_COLUMN);
		}
		return ret;
	}	

	/** 
	 * チェックボックス列をすべてアクティブに／インアクティブにする
	 * @param columnNum
	 * @param bool
	 */	
	private void allCheckBox(int columnNum,boolean bool){
		// Every row, including one with an empty IP, gets the same value.
		int count = model.getRowCount();
		Boolean b = new Boolean(bool);
		for(int i = 0; i < count; i++){
			model.setValueAt(b, i, columnNum);
		}
	}
	
	/**
	 * TRAP受信ポートが範囲内かどうかをチェック
	 * @param port
	 * @return
	 */
	private boolean checkTrapReceivePort(int port){
		boolean ret = true;
		// Both bounds are inclusive: 0 and 65535 pass, while -1 and 65536 fail.
		if( port < MIN_PORT_NUM || port > MAX_PORT_NUM ){
			ret = false;
		}
		return ret;
	}
	
	/**
	 *table->TrapReceiverConfig
	 */
	private void tableToConfig(){
		// LinkedHashMap keeps the table's row order. Because the IP string is the key, two rows
		// with one IP would leave only the later row, which the duplicate check on OK prevents.
		Map<String, TransmitIpConfig> list = new LinkedHashMap<String,TransmitIpConfig>();		
		//すべての行を変換
		for (int i = 0; i < model.getRowCount(); i++){
			TransmitIpConfig tic = new TransmitIpConfig();
			String key = null; 
			for (int j = 0; j < model.getColumnCount(); j++){
				switch(j){
					case IP_COLUMN:			//IPアドレス
						key = model.getValueAt(i, j).toString();
                    	tic.setIpAddress(key);
						break;
					case TRAP_TRANSMIT_COLUMN:		//TRAP送信有効
                    	// Checkbox cells are cast directly from the model value to Boolean.
                    	tic.setTransmitTrap((Boolean)(model.getValueAt(i, j)));
						break;
					case TRAP_TRANSMIT_PORT_COLUMN: //TRAP送信ポート
						Integer trapPort = (Integer)model.getValueAt(i, j);
						// A null port cell leaves the TransmitIpConfig's own port value
						// untouched.
						if(null != trapPort){
	                    	tic.setTrapSendPort(trapPort.intValue());
						}	
						break;
					case SYSLOG_TRANSMIT_COLUMN:			//syslog送信有効
                    	tic.setTransmitSyslog((Boolean)(model.getValueAt(i, j)));
						break;
					case SYSLOG_TRANSMIT_PORT_COLUMN: //syslog送信ポート
						Integer syslogPort = (Integer)model.getValueAt(i, j);
						if(null != syslogPort){
	                    	tic.setSyslogSendPort(syslogPort.intValue());
						}	
						break;
				}
			}
			//キーが空でない場合のみ追加
			if(null != key && key.length() > 0){
	      		list.put(key , tic);
			}
		}
      	//リスト設定
		config.setIpList(list);
	}
	
	/** 
	 * 親フレームに対してイベントを発生させる。
	 */
	private void fireParentFrameEventListener(){
		// Without a registered listener, the notification is skipped.
		if(parentListener == null){
			return;
		}
		parentListener.eventHappened(
				new ParentFrameEvent(
						this,0));
	}	

	/**
	 * コミュニティー名をIPダイアログから入力されたIPアドレスを元に読み込む
	 */	
	private void readCommunityName(){
		// If no mapping holds this IP, ipCheck has already shown a message and the field is
		// cleared.
		String tmp = ipComDialog.getIpAddress();//IP
		String ret = ipCheck(tmp);
		if(ret != null){
			ipComDialog.setCommunityName(ret);
		}else{
			ipComDialog.setCommunityName("");
		}
	}

	/**
	 * コミュニティー名をIPダイアログから入力されたIPアドレスを元に更新する
	 */		
	private boolean updateCommunityName(){
		// Returns false, leaving the sub-dialog open, when the IP is empty or unmapped, or when
		// the name is empty or already bound to another IP.
		String c = ipComDialog.getCommunityName();//コミュニティー名
		String ip = ipComDialog.getIpAddress();//IP
		String ret = ipCheck(ip);
		// 入力されたIPアドレスがダイアログ内にない場合
		if(ret == null){
			return false;
		}
		//コミュニティー名のチェック
		if(!communityNameCheck(c,ip)){
			return false;
		}
		//IPを上書きする
		Iterator<String> it = ipComMap.keySet().iterator();
		List<String> list = new ArrayList<String>();
		while(it.hasNext()){
			String key = it.next().toString();
			String value = ipComMap.get(key).toString();
			if(value.equals(ip)){
				list.add(key);
				// ipCheck already found a name for this IP, so at least one key matches, and every
				// accepted update disables the sub-dialog's cancel button.
				ipComDialog.setCancelButtonEnabled(false);
			}
		}
		//参照で即削除できない
		it = list.iterator();
		while(it.hasNext()){
			String key = it.next().toString();
			ipComMap.remove(key);
		}
		ipComMap.put(c,ip);
		return true;
	}	
	
	/**
	 * 入力されたIPアドレスに対応するコミュニティー名を取得する
	 */		
	private String ipCheck(String ip){
		// Returns the first name whose value equals the IP, in the map's iteration order. It
		// returns null with a message when the input is empty or no match exists, and null without
		// a message when ipComMap is null.
		String ret = null;
		if(ip == null || ip.length() == 0){//空チェック			
			showMessageDialog(
					bundle.getString("Msg.InputIpAddress"),ipComDialog);
		}else{
			if(ipComMap != null){
				Set<String> s = ipComMap.keySet();
				Iterator<String> it  = s.iterator();
				while(it.hasNext()){
					String key = it.next().toString();
					String value = ipComMap.get(key);
					if(value != null && value.equals(ip)){
						ret = key;
						break;
					}
				}//ループ終了
				if(ret == null){
					showMessageDialog(
							bundle.getString("Msg.NotFoundIpAddress"),ipComDialog);
				}
			}
		}
		return ret;
	}		

	/**
	 * 収集先別コミュニティ名のチェック（重複チェックのみ）
	 */		
	private boolean communityNameCheck(String com,String ip){
		// A name passes if it is unused or already bound to this same IP; an empty name, or one
		// bound to a different IP, fails with a message.
		boolean ret = true;
		if(com == null || com.length() == 0){//空チェック
			showMessageDialog(
					bundle.getString("Msg.InputCommunityName"),ipComDialog);
			ret = false;
		}else{
			if(ipComMap != null){
				Set<String> s = ipComMap.keySet();
				Iterator<String> it  = s.iterator();
				while(it.hasNext()){
					if(com.equals(it.next().toString())){//重複あり
						String value = ipComMap.get(com).toString();
						if(!value.equals(ip)){//同じコミュニティー名が違うIPにあり
							showMessageDialog(
									bundle.getString("Msg.AlreadyUseCommunityName"), ipComDialog);
							ret = false;						
						}
					}
				}
			}
		}	
		return ret;	
	}			
	
	/**
	 * エラーメッセージを表示
	 * @param msg
	 * @param parent
	 */
	private void showMessageDialog(String msg,JDialog parent){
		// The message box is owned by the window that contains the given dialog.
		JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(parent), msg);
	}
}
