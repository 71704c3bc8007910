/*
 * Swing panel that shows the task's TaskObjectList as a table, with IP address in column 0,
 * machine name in column 1 and seven define names in columns 2 to 8, beside a column of buttons
 * that edit, copy, reorder, add, query or run rows. Edits flow from the table cells into taskList
 * through getTaskObject and updateTaskObjectDefine. They flow back to the table through
 * rewriteRowTable or addRowTable, so table row i and taskList entry i must stay aligned. Most
 * handlers first call clearPullDownMenu so a half-finished combo choice is committed before cells
 * are read. New rows come from the modal DialogAddIPAddress, are received in notifyCloseAddIPDlg
 * and are limited by LicenseManager in addRows. Execute requests and SAC errors go to the single
 * listeners the parent registers.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.DefaultTableModel;

import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.telnet.command.SACDeviceInfo;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;
import jp.co.cydelix.nms.sac.viewer.data.TaskObject;
import jp.co.cydelix.nms.sac.viewer.data.TaskObjectList;

/**
 * TabMainDefineList
 * 各Defineの設定を行うタブ
 */
public class TabMainDefineList extends JPanel {

	/* クラス変数 */
	// 端末アクセス
	private MachineAccess ma;
	
	// メインテーブルのTaskObjectオブジェクト
	private TaskObjectList taskList = null;
	// メインテーブルのデフォルトの設定名リスト
	private DefineNameList defineList = null;
	// コピーしている設定
	private TaskObject copyTO;
	// コピーが行われているかどうか
	private boolean copyFlag;
	// 親フレーム
	private JFrame parentFrame;
	
	// 選択実行/NG実行を要求した場合に親クラスへ通知するリスナ
	private DefineListEventListener executeListener;
	// 親への通知リスナー
	private IParentEvent parentListener;
	
	/* コントロール実体 */
   	GridBagLayout gridBagLayout = new GridBagLayout();
   	/**
   	 * Layout of the panel itself: the table scroll pane in the centre and the button panel on the
   	 * east side.
   	 */
   	BorderLayout borderLayout = new BorderLayout();
   	/**
   	 * Scroll pane whose viewport receives tblDefine in jbInit.
   	 */
   	JScrollPane spnDefineTable = new JScrollPane();
   	// DefineListテーブルモデル
   	DefaultTableModel tModelDefine = null;
   	/**
   	 * Built in the constructor from ma's machine list; it stays null when the constructor returns
   	 * early because a list argument is null.
   	 */
   	TableDefine tblDefine = null;
   	// DefineListテーブル行選択モデル
	ListSelectionModel lsModelDefine = null;   
    /**
     * Holds pnlButton under JPanel's default FlowLayout, so the button grid keeps its preferred
     * height instead of stretching down the east side.
     */
    JPanel jPanel2 = new JPanel();
    JPanel pnlButton = new JPanel();
    /**
     * Each button's adapter calls back into the matching actionPerformed method of this panel.
     */
    JButton btnDefault = new JButton();
    JButton btnAllSame = new JButton();
    JButton btnApply = new JButton();
    JButton btnCopy = new JButton();
    JButton btnPaste = new JButton();
    JButton btnUp = new JButton();
    JButton btnDown = new JButton();
    JButton btnSelectExec = new JButton();
    JButton btnNGExec = new JButton();
    JButton btnIPAdd = new JButton();
    JButton btnGetMachine = new JButton();

   	/**
   	 * コンストラクタ
   	 */
    public TabMainDefineList(TaskObjectList refTaskList, DefineNameList defList, MachineAccess ma) {
        // The fields are reset first, so an early return below still leaves copyTO non-null and
        // both listeners null.
        super();

        /* クラス変数初期化 */
		this.taskList = null;
		// Both lists must be non-null for the panel to get a table, layout and buttons; otherwise
		// the constructor returns here with tblDefine, ma and the layout left unset.
		this.defineList = null;
		// コピーしているタスク
		this.copyTO = new TaskObject();
		// コピーが行われているかどうか
		this.copyFlag = false;
		// 親フレーム
		this.parentFrame = null;
		// 選択実行/NG実行を要求した場合に親クラスへ通知するリスナ
		this.executeListener = null;
		// 親ウィンドウから親クラスへ通知するリスナ
		this.parentListener = null;
		
		// 設定のあるオブジェクトのみ処理
        if(refTaskList == null || defList == null) { return; }

        // taskList is the shared row store that every handler reads and writes by row index.
        taskList = refTaskList;
    	defineList = defList;
        this.ma = ma;
		// ma.getMachineList supplies the machine-name choices for column 1; initialize reloads
		// them later from the same source.
		tblDefine = new TableDefine(ma.getMachineList());

		// 行選択モデルの作成
		lsModelDefine = tblDefine.getSelectionModel();

        // jbInit needs tblDefine and lsModelDefine from the lines above; an exception from it is
        // caught here and not passed on.
        try {
            jbInit();
        } catch(Exception e) {
            
        }
    }
    
    /**
     * 画面デザイン
     * @throws Exception
     */
    void jbInit() throws Exception  {
        // The button panel uses a GridBagLayout so the buttons stack in a single column.
        this.setLayout(borderLayout);
        pnlButton.setLayout(gridBagLayout);
        // Button labels are looked up in the shared resource bundle RES by key.
        btnDefault.setText(SACViewerCommonInfo.RES.getString("TabMainDefineListBtn.Default"));
        btnDefault.addActionListener(new TabMainDefineList_btnDefault_actionAdapter(this));
        btnAllSame.setText(SACViewerCommonInfo.RES.getString("TabMainDefineListBtn.AllSame"));
        btnAllSame.addActionListener(new TabMainDefineList_btnAllSame_actionAdapter(this));
        btnApply.setText(SACViewerCommonInfo.RES.getString("TabMainDefineListBtn.Apply"));
        btnApply.addActionListener(new TabMainDefineList_btnApply_actionAdapter(this));
        btnCopy.setText(SACViewerCommonInfo.RES.getString("TabMainDefineListBtn.Copy"));
        btnCopy.addActionListener(new TabMainDefineList_btnCopy_actionAdapter(this));
        btnPaste.setText(SACViewerCommonInfo.RES.getString("TabMainDefineListBtn.Paste"));
        btnPaste.addActionListener(new TabMainDefineList_btnPaste_actionAdapter(this));
        btnUp.setText(SACViewerCommonInfo.RES.getString("TabMainDefineListBtn.Up"));
        btnUp.addActionListener(new TabMainDefineList_btnUp_actionAdapter(this));
        btnDown.setText(SACViewerCommonInfo.RES.getString("TabMainDefineListBtn.Down"));
        btnDown.addActionListener(new TabMainDefineList_btnDown_actionAdapter(this));
        btnSelectExec.setText(SACViewerCommonInfo.RES.getString("TabMainDefineListBtn.SelectExec"));
        btnSelectExec.addActionListener(new TabMainDefineList_btnSelectExec_actionAdapter(this));
        btnNGExec.setText(SACViewerCommonInfo.RES.getString("TabMainDefineListBtn.NGExec"));
        btnNGExec.addActionListener(new TabMainDefineList_btnNGExec_actionAdapter(this));
        btnIPAdd.setText(SACViewerCommonInfo.RES.getString("TabMainDefineListBtn.IPAdd"));
        btnIPAdd.addActionListener(new TabMainDefineList_btnIPAdd_actionAdapter(this));
        btnGetMachine.setText(SACViewerCommonInfo.RES.getString("TabMainDefineListBtn.GetMachine"));
        btnGetMachine.addActionListener(new TabMainDefineList_btnGetMachine_actionAdapter(this));
        
        // 行選択モデル追加
        lsModelDefine.addListSelectionListener(new TabMainDefineList_lsModelDefine_listSelectionAdapter(this));
        
        // Table in the centre, buttons on the east side of the BorderLayout.
        this.add(spnDefineTable, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.EAST);
        jPanel2.add(pnlButton, null);
        // All buttons sit in grid column 0, rows 1 to 11 in on-screen order. HORIZONTAL fill gives
        // them a common width, and the insets leave 10 pixels at the sides and 5 below each
        // button.
        pnlButton.add(btnDefault, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlButton.add(btnAllSame, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlButton.add(btnApply, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlButton.add(btnCopy, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlButton.add(btnPaste, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlButton.add(btnUp, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlButton.add(btnDown, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlButton.add(btnSelectExec, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlButton.add(btnNGExec, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlButton.add(btnIPAdd, new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));
        pnlButton.add(btnGetMachine, new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 5, 10), 0, 0));

        // The table is placed in the scroll pane's viewport, so its header and scrolling come from
        // JScrollPane.
        spnDefineTable.getViewport().add(tblDefine, null);
        // The table is given back the same selection model the listener was attached to, so row
        // changes still reach lsModelDefine_valueChanged.
        tblDefine.setSelectionModel(lsModelDefine);
        // The cast requires TableDefine to use a DefaultTableModel, since addRow, removeRow and
        // moveRow come from that class.
        tModelDefine = (DefaultTableModel)tblDefine.getModel();
        // メインTableのデフォルトの設定名リスト取得
        loadDBDefineList();

        // ボタンの状態(無効)に設定
        this.changeButtonState(false);
        // Paste and IPAdd are not covered by changeButtonState, so they are disabled separately;
        // Paste is enabled again only by a successful Copy.
        btnPaste.setEnabled(false);
        btnIPAdd.setEnabled(false);
    }
    
    /**
     * Defaultボタン押下時処理
     * @param e ActionEvent
     */
    void btnDefault_actionPerformed(ActionEvent e) {
    	// カーソルが引き続き選択行にある状態になり、選択行を含む他の行が更新できない状態になるためここでカーソルのクリア
		clearPullDownMenu();

    	// 現在選択している行を取得
		int selectedRow = tblDefine.getSelectedRow();
		// getSelectedRow returns -1 with no selection. Otherwise the row's stored object from
		// taskList is reset to machine "Unknown", device error code 1 and "Default" for all seven
		// defines, then stored back, and all nine cells are redrawn from the returned object.
		if(selectedRow < 0) {
			return;
		}
		// 対象の行データ取得
    	TaskObject selectedTO = taskList.getTaskObject(selectedRow);
		// 取得した行データにデフォルト値を設定
    	selectedTO = getDefaultDefine(selectedTO);
		// 内部の管理クラスの各行を更新
    	selectedTO = taskList.updateTaskObjectDefine(selectedRow, selectedTO);
		// 対象の行をデフォルトに変更
    	rewriteRowTable(selectedTO, selectedRow);
    }
    
    /**
     * AllSameボタン押下時処理
     * @param e ActionEvent
     */
    void btnAllSame_actionPerformed(ActionEvent e) {
    	// 現在選択している行を取得
		int selectedRow = tblDefine.getSelectedRow();
		// Nothing happens without a selected row; the selection check comes before
		// clearPullDownMenu here, unlike in Default.
		if(selectedRow < 0) {
			return;
		}
    	
    	// カーソルが引き続き選択行にある状態になり、選択行を含む他の行が更新できない状態になるためここでカーソルのクリア
		clearPullDownMenu();
	
    	// toList collects every updated row and then replaces taskList's list, so the list ends up
    	// holding the objects returned by updateTaskObjectDefine in table order.
    	Vector<TaskObject> toList = new Vector<TaskObject>();
    	 TaskObject newTO;
    	// 選択中の行のデータを取得
		TaskObject selectedTO = getTaskObject(selectedRow);
		// selectedTO comes from getTaskObject, which first copies the row's current cells into the
		// object, so the selected row's visible choices are what is spread. Every row, the
		// selected one included, gets its seven define names, machine name and device error code;
		// each row keeps its IP address, task name and unmatch flag.
		if(selectedTO != null) {
	    	for(int i=0; i < taskList.getTaskObjectListSize(); i++) {
	    		// 現在設定が行われているオブジェクトから再取得
	    		newTO = taskList.getTaskObject(i);
	    		// 選択中の設定名を反映する(端末名も選択時の物に)
	    		newTO.setOperationDefineName(selectedTO.getOperationDefineName());
	    		newTO.setFileDefineName(selectedTO.getFileDefineName());
	    		newTO.setLogDefineName(selectedTO.getLogDefineName());
	    		newTO.setServerDefineName(selectedTO.getServerDefineName());
	    		newTO.setConnectDefineName(selectedTO.getConnectDefineName());
	    		newTO.setLoginDefineName(selectedTO.getLoginDefineName());
	    		newTO.setRebootDefineName(selectedTO.getRebootDefineName());
	    		newTO.setMachineName(selectedTO.getMachineName());
	    		newTO.setDeviceErrorCode(selectedTO.getDeviceErrorCode());
	    		// 内部の管理クラスの各行を更新
	    		newTO = taskList.updateTaskObjectDefine(i, newTO);
	    		// 保存用のリストに追加する
	    		toList.addElement(newTO);
	    		// 画面の表示を更新
	    		rewriteRowTable(newTO, i);
	    	}
		}
    	
    	// リストを更新
    	taskList.setTaskObjectList(toList);
    }
    
    /**
     * Applyボタン押下時処理
     * @param e ActionEvent
     */
    void btnApply_actionPerformed(ActionEvent e) {
    	// 引数を用意
    	TaskObject newTO;
    	// Apply needs both a selected row and a selected column; the column tells which setting to
    	// spread.
    	int selectedRow = tblDefine.getSelectedRow();
		if(selectedRow < 0) {
			return;
		}
		// getSelectedColumn returns -1 when no cell is selected.
		int selectedCol = tblDefine.getSelectedColumn();
		if(selectedCol < 0) {
			return;
		}
    	// Column 0 is the IP address, which differs per row and is never spread; choosing it shows
    	// the SelectIPAddress error.
    	if(selectedCol == 0) {
			SACMsgResEvent mre 
				= new SACMsgResEvent(-1, "Viewer.DefineList.SelectIPAddress", null);
			SACViewerDialog.showErrorDlg(mre);
	    	return;
    	}
    	
    	// カーソルが引き続き選択行にある状態になり、選択行を含む他の行が更新できない状態になるためここでカーソルのクリア
		clearPullDownMenu();

		// 直前に選択された値を取得
		String defineName = tblDefine.getValueAtString(selectedRow, selectedCol);
		// 直前に選択された端末名に対応するエラーコードを取得
		int errorCode = tblDefine.getDeviceErrorCode(selectedRow);
		// This value is always false, so applying a machine name clears the unmatch mark on every
		// affected row.
		boolean flagDeviceUnmatch = false;
		// 選択中の行から一番下の行までをループ
		for(int i=selectedRow; i < tblDefine.getRowCount(); i++) {
			// タスクリスト情報から各行の設定オブジェクトを取得
			newTO = getTaskObject(i);
			// Rows for which taskList has no object are skipped and left unchanged in the table.
			if(newTO == null) { continue; }
	    	// 選択された列を判別し、設定値を読み換え
	    	switch (selectedCol) {
	    	// Only the chosen setting is written to the selected row and every row below it. For
	    	// example, the value X picked at row 2, column 4 of a five-row table becomes the log
	    	// define of rows 2, 3 and 4. Column 1 also copies the selected row's device error
	    	// code.
	    	case 1:
	    		newTO.setMachineName(defineName);
	    		newTO.setDeviceErrorCode(errorCode);
	    		newTO.setDeviceUnmatch(flagDeviceUnmatch);
	    		break;
	    	case 2:
	    		newTO.setOperationDefineName(defineName);
	    		break;
	    	case 3:
	    		newTO.setFileDefineName(defineName);
	    		break;
	    	case 4:
	    		newTO.setLogDefineName(defineName);
	    		break;
	    	case 5:
	    		newTO.setServerDefineName(defineName);
	    		break;
	    	case 6:
	    		newTO.setConnectDefineName(defineName);
	    		break;
	    	case 7:
	    		newTO.setLoginDefineName(defineName);
	    		break;
	    	case 8:
	    		newTO.setRebootDefineName(defineName);
	    	}
			
	    	// 設定値に変更を加えたオブジェクトをタスクに反映
    		newTO = taskList.updateTaskObjectDefine(i, newTO);
	    	// 上記の設定値を、表に描画
    		rewriteRowTable(newTO, i);
		}
    }
    
    /**
     * Copyボタン押下時処理
     * @param e ActionEvent
     */
    void btnCopy_actionPerformed(ActionEvent e) {
    	// ボタン選択時に選択されている行を取得
		int selectedRow = tblDefine.getSelectedRow();
		// Copy keeps the selected row's settings in copyTO for a later Paste.
		if(selectedRow < 0) {
			return;
		}

		// カーソルが引き続き選択行にある状態になり、選択行を含む他の行が更新できない状態になるためここでカーソルのクリア
		clearPullDownMenu();

		// A new copyTO is made on each Copy. The IP address and trap community are blanked, while
		// the task name, machine name and seven define names are taken over; the device error code
		// and unmatch flag are not copied.
		copyTO = new TaskObject();
		// 選択中の行に設定されている設定情報を取得
		TaskObject to = getTaskObject(selectedRow);
		// If the row has no object, copyTO stays empty and copyFlag keeps whatever value it had
		// before.
		if(to != null) {
			// 取得した情報をコピー済みの設定として保存
			// IPアドレス設定無し
			copyTO.setIPAddress("");
			// タスク名
			copyTO.setTaskName(to.getTaskName());
			// トラップコミュニティ名設定無し
			copyTO.setTrapCommunityName("");
			// 各事項の保存
    		copyTO.setMachineName(to.getMachineName());
			copyTO.setOperationDefineName(to.getOperationDefineName());
			copyTO.setFileDefineName(to.getFileDefineName());
			copyTO.setLogDefineName(to.getLogDefineName());
			copyTO.setServerDefineName(to.getServerDefineName());
			copyTO.setConnectDefineName(to.getConnectDefineName());
			copyTO.setLoginDefineName(to.getLoginDefineName());
			copyTO.setRebootDefineName(to.getRebootDefineName());
			// コピーフラグ立てる
			copyFlag = true;
			// ペーストボタンを有効化
			btnPaste.setEnabled(true);	
		}
    }
    
    /**
     * Pasteボタン押下時処理
     * @param e ActionEvent
     */
    void btnPaste_actionPerformed(ActionEvent e) {
    	// Paste builds a new object from copyTO with the machine and define names but not the task
    	// name, and opens the add-IP dialog with it. A row is added only if the dialog closes with
    	// OK, through notifyCloseAddIPDlg and addRows.
    	TaskObject pasteTO;
    	
    	// カーソルが引き続き選択行にある状態になり、選択行を含む他の行が更新できない状態になるためここでカーソルのクリア
		clearPullDownMenu();

    	// 編集中のオブジェクトを編集中の内容に更新します
    	updateTaskObjectList();
    	
		// コピーフラグがfalseであれば処理しない
		if(copyFlag) {
			// コピーTOを元に、ダイアログに渡すTOを作成
			pasteTO = new TaskObject();
			// 設定済みの各項目を反映
			pasteTO.setOperationDefineName(copyTO.getOperationDefineName());
			pasteTO.setFileDefineName(copyTO.getFileDefineName());
			pasteTO.setLogDefineName(copyTO.getLogDefineName());
			pasteTO.setServerDefineName(copyTO.getServerDefineName());
			pasteTO.setConnectDefineName(copyTO.getConnectDefineName());
			pasteTO.setLoginDefineName(copyTO.getLoginDefineName());
			pasteTO.setRebootDefineName(copyTO.getRebootDefineName());
			pasteTO.setMachineName(copyTO.getMachineName());
			// The table is flushed to taskList before the dialog opens, so the dialog's registered
			// IP list and any later addRows work from current data.
			try {
				// ダイアログにてペースト先の情報を入力してもらう
				pasteTO = showDlgIPAddress(pasteTO);
			} catch (SACException exSAC) {
				// A SACException is passed to the parent as a stop request; parentListener must
				// already be registered by this point.
				parentListener.notifyStopSAC(exSAC.getEvent());
				return;
			}
		}
    }
    
    /**
     * Upボタン押下時処理
     * @param e ActionEvent
     */
    void btnUp_actionPerformed(ActionEvent e) {
    	// 選択中の行を取得、1つ上の行を算出
		int selectedRow = tblDefine.getSelectedRow();
		// targetRow is worked out before the guard; with no selection it is -2, but the guard
		// below returns first.
		int targetRow = selectedRow - 1;
		
		// カーソルが引き続き選択行にある状態になり、選択行を含む他の行が更新できない状態になるためここでカーソルのクリア
		clearPullDownMenu();

		// 未選択または先頭行の場合は処理しない
		if(selectedRow < 0 || selectedRow == 0) {
			// Row 0 cannot move up. For example, with row 3 selected, row 3 and its taskList entry
			// move to index 2.
			return;
		}
		// 行移動
		moveTable(selectedRow, targetRow);
    }
    
    /**
     * Downボタン押下時処理
     * @param e ActionEvent
     */
    void btnDown_actionPerformed(ActionEvent e) {
    	// 選択中の行を取得、1つ下の行を算出
		int selectedRow = tblDefine.getSelectedRow();
		// For a three-row table, row 2 is the last and returns below, while row 1 moves to index
		// 2.
		int targetRow = selectedRow + 1;
		
		// カーソルが引き続き選択行にある状態になり、選択行を含む他の行が更新できない状態になるためここでカーソルのクリア
		clearPullDownMenu();

		// 未選択または最終行の場合は処理しない
		if(selectedRow < 0 || selectedRow == tblDefine.getRowCount() -1) {
			return;
		}
		// 行移動
		moveTable(selectedRow, targetRow);
    }
    
	/**
	 * 選択実行ボタン押下時処理
	 * @param e ActionEvent
	 */
    void btnSelectExec_actionPerformed(ActionEvent e) {
		// カーソルが引き続き選択行にある状態になり、選択行を含む他の行が更新できない状態になるためここでカーソルのクリア
		clearPullDownMenu();

		// Without a registered execute listener the run request cannot be delivered, so an error
		// dialog is shown instead.
		if(executeListener != null) {
			// 選択中の行を取得
			int selectedRow = tblDefine.getSelectedRow();
			// The code 1 passed below marks a selected-row run and the NG handler passes 2. The
			// row index is the table index, which matches taskList because moves update both.
			if(selectedRow < 0) {
				return;
			}
			// 選択実行を要求したことを通知
			executeListener.notifyRequestExecute(1, selectedRow);
		} else {
			// EventListenerを現在所持していない場合、選択実行を行わずエラーダイアログを生成
			SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.Execute.SelectExecFailed", null);
			// The message key is resolved by SACViewerDialog when the error dialog is shown.
			SACViewerDialog.showErrorDlg(mre);
		}
    }
    
	/**
	 * NG実行ボタン押下時処理
	 * @param e ActionEvent
	 */
    void btnNGExec_actionPerformed(ActionEvent e) {
		// カーソルが引き続き選択行にある状態になり、選択行を含む他の行が更新できない状態になるためここでカーソルのクリア
		clearPullDownMenu();

		// Same flow as the selected-row run, with request code 2 and the NG failure message.
		if(executeListener != null) {
			// 選択中の行を取得
			int selectedRow = tblDefine.getSelectedRow();
			if(selectedRow < 0) {
				return;
			}
			// NG実行を要求したことを通知
			executeListener.notifyRequestExecute(2, selectedRow);
		} else {
			// NG実行を行わずエラーダイアログを生成
			SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.Execute.NGExecFailed", null);
			// Shown only when no execute listener is registered.
			SACViewerDialog.showErrorDlg(mre);
		}
    }
    
    /**
     * IPAddressAddボタン押下時処理
     * @param e ActionEvent
     */
    void btnIPAdd_actionPerformed(ActionEvent e) {
		// カーソルが引き続き選択行にある状態になり、選択行を含む他の行が更新できない状態になるためここでカーソルのクリア
		clearPullDownMenu();

    	// 編集中のオブジェクトを編集中の内容に更新します
    	updateTaskObjectList();
    	
		// タスクオブジェクトを作成
    	TaskObject to = new TaskObject();
    	// デフォルト値を設定
    	to = getDefaultDefine(to);
		// The new object starts from the getDefaultDefine values, and the dialog fills in the IP
		// address and any changes. The row itself is added in notifyCloseAddIPDlg, not here.
		try {
			// ダイアログにてIPアドレスを入力してもらう
			to = showDlgIPAddress(to);	
		} catch (SACException exSAC) {
			// The dialog's SACException is passed to the parent as a stop request; parentListener
			// must already be set.
			parentListener.notifyStopSAC(exSAC.getEvent());
		}
    }
    
    /**
     * GetMachineボタン押下時処理
     * @param e ActionEvent
     */
    void btnGetMachine_actionPerformed(ActionEvent e) {
    	// カーソルが引き続き選択行にある状態になり、選択行を含む他の行が更新できない状態になるためここでカーソルのクリア
		clearPullDownMenu();

    	// 編集中のオブジェクトを編集中の内容に更新します
    	updateTaskObjectList();
    	
		// 現在選択している行を取得
		int selectedRow = tblDefine.getSelectedRow();
		// The selected row is read after updateTaskObjectList, so its stored login and connect
		// defines match the table's current combos.
		if(selectedRow < 0) {
			return;
		}
		// The object used for the device query is the one taskList holds for this row.
		TaskObject task = taskList.getTaskObject(selectedRow);
		boolean flagDeviceUnmatch = false;
		String machineOld = task.getMachineName();
		// ma.getMachineName contacts the device at the row's IP using its login and connect
		// defines and returns the result directly, so this handler waits for it.
		SACDeviceInfo deviceInfo = ma.getMachineName(task.getIPAddress(),
				task.getLoginDefineName(), task.getConnectDefineName());
		String machineNew = deviceInfo.getMachineName();
		// An error code of 0 is what the check below treats as a successful lookup.
		int status = deviceInfo.getErrorCode();
		// 既知の端末名が正常取得した端末名と異なる場合は不一致とする
		if(!machineOld.equals("Unknown") && status == 0 && 
				!task.getMachineName().equals(machineNew)) {
			// For example, a stored name "A" with status 0 and a returned "B" marks the row
			// unmatched. A stored "Unknown", a nonzero status or the same name leaves the flag
			// false.
			flagDeviceUnmatch = true;
		}
		// The returned name and status are stored even when the lookup reported an error.
		task.setMachineName(machineNew);
		task.setDeviceErrorCode(status);
		task.setDeviceUnmatch(flagDeviceUnmatch);
		// Column 1 is refreshed from the updated object, and the machine combo is then set to the
		// same name so an open editor shows it.
		tblDefine.setValueAt(task, selectedRow, 1);
		tblDefine.cmbMachineName.setSelectedItem(machineNew);
    }

	/**
	 * DefineList行選択モデル
	 * @param e ListSelectionEvent
	 */
    void lsModelDefine_valueChanged(ListSelectionEvent e) {
    	// Every selection change recomputes which buttons are enabled.
    	setButtonState();
    }

   	/**
   	 * DefineList初期化処理
   	 */
    public void initialize() {
        // テーブルクリア
        while(tModelDefine.getRowCount() != 0) {
			// Removing row 0 until none are left clears only the table model; taskList is left as
			// it is.
			tModelDefine.removeRow(0);
		}
		// ボタンの状態(無効)に設定
		this.changeButtonState(false);
		// The copy buffer is reset, so Paste stays disabled until the next Copy.
		copyFlag = false;
		copyTO = new TaskObject();
	    btnPaste.setEnabled(false);
	    btnIPAdd.setEnabled(false);
	    // Machine-name choices are reloaded from ma, picking up machines added since construction.
	    tblDefine.setMachineNameList(ma.getMachineList());
    }
    
    /**
     * TaskObjectの内容取得処理
     * @param row 取得した行の番号
     * @return 指定した行の情報
     */
    private TaskObject getTaskObject(int row) {
		// taskList.getTaskObject may return null for the row, and the method then returns null
		// unchanged.
		TaskObject to = taskList.getTaskObject(row);
		String setName = "";
		if(to != null) {
			// 端末名の取得
			setName = tblDefine.getValueAtString(row, 1) ;
			// The machine name, device error code and unmatch flag come from column 1, and the
			// seven define names from columns 2 to 8. All are written into the object taskList
			// returned for the row, which is then returned.
			to.setMachineName(setName);
			// 端末エラーコード取得
			int errorCode = tblDefine.getDeviceErrorCode(row);
			to.setDeviceErrorCode(errorCode);
			boolean flagDeviceUnmatch = tblDefine.getDeviceUnmatch(row);
			to.setDeviceUnmatch(flagDeviceUnmatch);
			//各種設定名の取得
			setName = tblDefine.getValueAtString(row, 2) ;
			to.setOperationDefineName(setName);
			setName = tblDefine.getValueAtString(row, 3) ;
			to.setFileDefineName(setName);
			setName = tblDefine.getValueAtString(row, 4) ;
			to.setLogDefineName(setName);
			setName = tblDefine.getValueAtString(row, 5) ;
			to.setServerDefineName(setName);
			setName = tblDefine.getValueAtString(row, 6) ;
			to.setConnectDefineName(setName);
			setName = tblDefine.getValueAtString(row, 7) ;
			to.setLoginDefineName(setName);
			setName = tblDefine.getValueAtString(row, 8) ;
			to.setRebootDefineName(setName);
		}
		// 値の設定済みTaskObjectを返却
		return to;
	}
    
    /**
     * TaskObjectリスト更新処理
     * 編集中のデータをリストに反映する
     */
    public void updateTaskObjectList() {
        // 編集中の一覧の行数を取得
        int tblSize = tModelDefine.getRowCount();
        // 設定された一覧が無いときクリア
        if(tblSize == 0){
            // An empty table empties taskList as well, so removing the last row through
            // deleteRowTable takes effect on the next call.
            taskList.setTaskObjectList(new Vector<TaskObject>());
        	return;
        }
        // 現在のテーブルの値でリストを更新する
		TaskObject newTO;
        // 行数分ループ
    	for(int i = 0; i < tblSize; i++) {
    		// 各行の設定を取得
    		newTO = getTaskObject(i);
    		// 内部の管理クラスの各行を更新
    		taskList.updateTaskObjectDefine(i, newTO);
    	}
    }

   	/**
   	 * デフォルト設定を行ってオブジェクトを渡す処理
   	 * @param to デフォルト設定を適用するオブジェクト
   	 * @return デフォルト設定を適用した後のオブジェクト
   	 */
   	private TaskObject getDefaultDefine(TaskObject to) {
   		// Changes and returns the same object it is given, setting machine "Unknown", device error
   		// code 1 and "Default" for each define.
   		to.setMachineName("Unknown");
    	to.setDeviceErrorCode(1);
   		to.setOperationDefineName("Default");
   		to.setFileDefineName("Default");
   		to.setLogDefineName("Default");
   		to.setServerDefineName("Default");
   		to.setConnectDefineName("Default");
   		to.setLoginDefineName("Default");
   		to.setRebootDefineName("Default");
   		return to;
   	}
   	
    /**
     * AddIPAddress読み込み処理（AddIPAddressダイアログ表示）
     * @param to 編集対象のタスク
     * @return 渡されたTaskObject
     **/
    private TaskObject  showDlgIPAddress(TaskObject to) throws SACException  {
    	// 登録済みのIPアドレスリストを取得
    	Vector<String> ipAddressList = taskList.getIPAddressList();
        // IP追加ダイアログを表示
    	DialogAddIPAddress dlgAddIP =  new DialogAddIPAddress(parentFrame, SACViewerCommonInfo.RES.getString("WindowTitle.DialogAddIPAddress"), true, ipAddressList, to, ma);
        // removeEventListener runs before addEventListener so the dialog ends up with this panel's
        // adapter only; a TooManyListenersException from the add is caught and ignored.
        try {
			dlgAddIP.removeEventListener();
			dlgAddIP.addEventListener(new TabMainDefineList_DlgAddIPAdapter(this));
		} catch (TooManyListenersException e) {
		}
    	
    	// ダイアログにDefine情報を渡す
    	dlgAddIP.setOperateDefine(DBAccessManager.getInstance().getOperationDefineNameList());
    	dlgAddIP.setFileInfoDefine(DBAccessManager.getInstance().getFileDefineNameList());
    	dlgAddIP.setLogDefine(DBAccessManager.getInstance().getLogDefineNameList());
    	dlgAddIP.setServerDefine(DBAccessManager.getInstance().getServerDefineNameList());
    	dlgAddIP.setConnectDefine(DBAccessManager.getInstance().getConnectionDefineNameList());
    	dlgAddIP.setLoginDefine(DBAccessManager.getInstance().getLoginDefineNameList());
    	dlgAddIP.setRebootDefine(DBAccessManager.getInstance().getRebootDefineNameList());
    	dlgAddIP.setTaskObject(to);
    	
    	// setDlg makes the dialog modal and visible, so this call returns only after the dialog
    	// has closed.
    	setDlg(dlgAddIP);
    	
    	// Returns the same object it was given; the confirmed entry is read from the dialog in
    	// notifyCloseAddIPDlg.
    	return to;
    }
   	
    /**
     * AddIPAddressダイアログ完了通知して受け取る処理
     * @param dlgAddIP 通知元のダイアログ
     */
    public void notifyCloseAddIPDlg(DialogAddIPAddress dlgAddIP) {
    	// ダイアログの入力内容を保持する変数宣言
		TaskObject to;
    	// ダイアログが確定された場合のみ表に追加する
    	if(dlgAddIP.getReturnCode() == DialogAddIPAddress.RETURN_OK) {
    		// Only RETURN_OK adds a row. The entry gets taskList's task name and goes through
    		// addRows, so the license limits apply to Paste and IPAdd alike.
    		to = new TaskObject();
			// ダイアログからTaskObjectを取得
			to = dlgAddIP.getTaskObject();
			// タスク名設定
	    	to.setTaskName(taskList.getTaskName());
	    	Vector<TaskObject> addTOList = new Vector<TaskObject>();
	    	addTOList.addElement(to);
    		// 表に追加
	    	addRows(addTOList);
    	}
    }

   	/**
   	 * 設定名リストをテーブルに設定
   	 */
   	public void loadDBDefineList() {
   		// Each of the seven define-name lists from defineList feeds the matching combo editor of
   		// the table.
   		tblDefine.setOperateDefine(defineList.getOperationDefineNameList());
		tblDefine.setFileInfoDefine(defineList.getFileDefineNameList());
		tblDefine.setLogDefine(defineList.getLogDefineNameList());
		tblDefine.setServerDefine(defineList.getServerDefineNameList());
		tblDefine.setConnectDefine(defineList.getConnectionDefineNameList());
		tblDefine.setLoginDefine(defineList.getLoginDefineNameList());
		tblDefine.setRebootDefine(defineList.getRebootDefineNameList());
   	}
	
	/**
	 * TaskObjectリストの内容を表に設定
	 * @param taskObjectList　内容を設定するTaskObjectのリスト
	 */
	private void setTaskTable(Vector<TaskObject> taskObjectList) {
		
		// TaskObjectリストを用意し、listを追加
		Vector<TaskObject> toList = new Vector<TaskObject>();
		// The objects are copied out first because taskList is reset below and may be the very
		// list passed in, as when renew passes taskList.getTaskObjectList().
		for(int i = 0; i < taskObjectList.size(); i++) {
			toList.addElement(taskObjectList.get(i));
		}
		
		// テーブルクリア
		while(tModelDefine.getRowCount() != 0) {
			// The table is cleared before the rows are rebuilt, so rows and taskList entries are
			// recreated together by addRowTable.
			tModelDefine.removeRow(0);
		}
		
		// 既存のリストを削除
		taskList.setTaskObjectList(new Vector<TaskObject>());
		// 追加内容がない場合処理しない
		if((toList == null) || (toList.size() == 0)) {
			// toList is never null here; an empty input leaves both the table and taskList empty.
			return;
		}
		
		// オブジェクトを表に設定、リストに追加
		for(int i = 0; i < toList.size(); i++) {
			// 行を描画する処理を呼び出し
			addRowTable(toList.get(i));
		}
	}
	
	/**
	 * オブジェクト群を表とリストに追加する処理
	 * @param toList 追加オブジェクトリスト 
	 */
	public void addRows(Vector<TaskObject> toList) {
		// Objects are added in order until a limit is hit, and those already added stay. For
		// example, with maxIPOnTask 10, 9 rows and three objects to add, the first is added, the
		// second finds 10 >= 10, and the rest are dropped after one error dialog.
		int addSize = toList.size();
		// 最大数(ライセンス)取得
		int maxIP = LicenseManager.getInstance().getMaxIP();
		int maxIPOnTask = LicenseManager.getInstance().getMaxIPOnTask();
		// サイズ分まわす
		for(int i=0; i<addSize; i++) {
			// 登録台数がライセンス台数を超えていないかチェック
			if(LicenseManager.getInstance().getRemaindIP() <= 0) {
		    	Object[] msgValue = {Integer.toString(maxIP)};
	            SACMsgResEvent mre 
	            	= new SACMsgResEvent(-1, "Viewer.AddIPAddress.IPOverflow", msgValue);
	            SACViewerDialog.showErrorDlg(mre);
	            return;
			}
			// 一つのタスクで登録されている台数が制限以下であるかチェック
			if(taskList.getTaskObjectListSize() >= maxIPOnTask) {
		    	Object[] msgValue = {Integer.toString(maxIPOnTask)};
	            SACMsgResEvent mre 
	            	= new SACMsgResEvent(-1, "Viewer.AddIPAddress.IPOverflowOnTask", msgValue);
	            SACViewerDialog.showErrorDlg(mre);
	            return;
			}
			
			// オブジェクトを新しく描画
			addRowTable(toList.get(i));
			// 現在台数をインクリメント
			LicenseManager.getInstance().setRecordIP(LicenseManager.getInstance().getRecordIP() + 1);
		}
	}
	
	/**
	 * オブジェクトを一行表に設定し、管理しているTaskObjectのリストに追加する処理
	 * @param to 描画に用いるオブジェクト
	 */
	private void addRowTable(TaskObject to) {
		// カラム数だけ用意（カラム数は0から始まる）
		Object[] rowData = {to, to, to, to, to, to, to, to, to};
		// 行を追加
		tModelDefine.addRow(rowData);
		// Every cell first holds the TaskObject itself. Columns 1 to 8 are then overwritten with
		// their name strings, while column 0 keeps the object.
		int row = tModelDefine.getRowCount() -1;
		// 表に、選択されている項目を追加していく
		if((to != null) && (row >= 0)) {
			// The row index is the last row, since addRow appends.
			tModelDefine.setValueAt(to.getMachineName(), row, 1);
			tModelDefine.setValueAt(to.getOperationDefineName(), row, 2);
			tModelDefine.setValueAt(to.getFileDefineName(), row, 3);
			tModelDefine.setValueAt(to.getLogDefineName(), row, 4);
			tModelDefine.setValueAt(to.getServerDefineName(), row, 5);
			tModelDefine.setValueAt(to.getConnectDefineName(), row, 6);
			tModelDefine.setValueAt(to.getLoginDefineName(), row, 7);
			tModelDefine.setValueAt(to.getRebootDefineName(), row, 8);
		}
		// 内部の管理クラスに追加
		taskList.addTaskObject(to);
		// ボタンの状態設定
		this.setButtonState();
	}
	
   	/**
   	 * 指定した行を、テーブルから削除
   	 * @param deleteIndex 削除する行のインデックス
   	 */
   	public void deleteRowTable(int deleteIndex) {
		// 指定行を削除
		tModelDefine.removeRow(deleteIndex);
    }
   	
    /**
     * 指定した行をTaskObjectの内容から書き換え
     * @param to 反映させるオブジェクト
     * @param row 書き換える対象の行のインデックス
     */
    private void rewriteRowTable(TaskObject to, int row) {
    	// プルダウンの選択状態を解除
    	clearPullDownMenu();
    	// 各項目を再設定
		tblDefine.setValueAt(to, row, 0);
		// Every column, 0 through 8, receives the whole TaskObject, and TableDefine's setValueAt
		// decides what each cell shows.
		tblDefine.setValueAt(to, row, 1);
		tblDefine.setValueAt(to, row, 2);
		tblDefine.setValueAt(to, row, 3);
		tblDefine.setValueAt(to, row, 4);
		tblDefine.setValueAt(to, row, 5);
		tblDefine.setValueAt(to, row, 6);
		tblDefine.setValueAt(to, row, 7);
		tblDefine.setValueAt(to, row, 8);
    }

    /**
     * 行入れ替え処理
     * @param fromIndex　移動元の行インデックス
     * @param toIndex 移動先の行インデックス
     */
    private void moveTable(int fromIndex, int toIndex) {
		// 行選択クリア
		tblDefine.clearSelection();
		// テーブルの行移動
		tModelDefine.moveRow(fromIndex, fromIndex, toIndex);
		// TaskList群を入れ替え
		taskList.moveTaskObject(fromIndex, toIndex);
		// moveRow with the same start and end moves a single row, and moveTaskObject keeps
		// taskList in the same order. Reselecting the moved row fires the selection listener,
		// which resets the buttons for its new position.
		tblDefine.setRowSelectionInterval(toIndex, toIndex);
	}
	
    /**
     * 表の再設定
     */
    public void renew() {
		// タスクリストがある場合はテーブルに設定
		if(taskList != null) {
			// Rebuilds the table from taskList's current objects; nothing happens when the panel
			// was built without a task list.
			setTaskTable(taskList.getTaskObjectList());
		}
	}

    /**
     * 選択されている行のインデックスを指定
	 * @param index 選択する行のインデックス
	 */
    public void setSelectedIPAddressIndex(int index) {
		// 範囲外のインデックスは処理しない
		if((index < 0) || (index >= tModelDefine.getRowCount())) {
			// Indexes outside the current row count are ignored, so a caller can pass -1 without
			// clearing the selection.
			return;
		}
		tblDefine.setRowSelectionInterval(index, index);
	}

    /**
     * 選択している行のインデックスを取得
     * @return 選択している行のインデックス
     */
    public int getSelectedIPAddressIndex() {
		// Returns -1 when no row is selected.
		return tblDefine.getSelectedRow();
	}
	
    /**
     * 選択されている行のIPアドレスを取得
     * @return 選択されている行のIPアドレス
     */
    public String getSelectedIPAddress() {
		int selectedIndex = tblDefine.getSelectedRow();
		if(selectedIndex < 0) {
			// An empty string stands for no selection.
			return "";
		}
		// Column 0 holds the IP address, read as a string through TableDefine.
		return tblDefine.getValueAtString(selectedIndex, 0);
	}

    /**
     * 親フレームの設定
     * @param parent　親フレーム
     */
    public void setParentFrame(JFrame parent) {
    	// Dialogs are centred on this frame; while it is null, setLocationRelativeTo centres them
    	// on the screen.
    	this.parentFrame = parent;
    }
  
    /**
     * ボタンの有効/無効の設定
     */
    private void setButtonState() {
		// 選択されている行取得
		int selectedRow = tblDefine.getSelectedRow();
		// テーブルの行数取得
		int rowCount = tblDefine.getRowCount();
		// どの行も選択されていない場合は全ボタン無効化
		if(selectedRow < 0) {
			// With no row selected, all nine buttons under changeButtonState are disabled.
			this.changeButtonState(false);
		} else if(selectedRow == 0) {
			// 先頭が選択されている場合、アップボタンを無効化(1行のみの場合は適用とダウンボタンも無効化)
			this.changeButtonState(true);
			// For example, in a three-row table with row 0 selected, Up is off; with only one row,
			// Apply and Down are off too.
			btnUp.setEnabled(false);
			if(rowCount == 1){
				// In a single-row table, Apply has no rows below the selection to spread to.
				btnApply.setEnabled(false);
				btnDown.setEnabled(false);
			}
		} else if(selectedRow == rowCount - 1) {
			// 最終行が選択されている場合、適用とダウンボタンを無効化
			this.changeButtonState(true);
			// On the last row, Apply is disabled because it affects only the selected row and
			// those below it, and Down has nowhere to go.
			btnApply.setEnabled(false);
			btnDown.setEnabled(false);
		} else {
			// 選択及び移動範囲内の場合ボタン有効化
			this.changeButtonState(true);
		}
	}
	
    /**
     * ボタン有効/無効
     * @param flag 変更後の状態
     */
    private void changeButtonState(boolean flag) {
		// Nine buttons are switched together here; Paste and IPAdd are set elsewhere.
		btnDefault.setEnabled(flag);
		btnAllSame.setEnabled(flag);
		btnApply.setEnabled(flag);
		btnCopy.setEnabled(flag);
		btnUp.setEnabled(flag);
		btnDown.setEnabled(flag);
		btnSelectExec.setEnabled(flag);
		btnNGExec.setEnabled(flag);
		btnGetMachine.setEnabled(flag);
	}
	
	/**
	 * Define情報全てのプルダウンの選択を確定し、編集中の状態を解除します。
	 */
	public void clearPullDownMenu() {
		// 選択行が無い場合は処理しない
		int selectedRow = tblDefine.getSelectedRow();
		// Without a selected row there is no open editor to commit.
		if(selectedRow == -1) {
			return;
		}
		// Setting each combo to its own current item makes JComboBox fire an action event; where
		// the combo serves as a cell editor, this ends editing so the pending choice reaches the
		// table before cells are read.
		tblDefine.cmbMachineName.setSelectedItem(tblDefine.cmbMachineName.getSelectedItem());
		tblDefine.cmbOperate.setSelectedItem(tblDefine.cmbOperate.getSelectedItem());
		tblDefine.cmbFileInfo.setSelectedItem(tblDefine.cmbFileInfo.getSelectedItem());
		tblDefine.cmbLog.setSelectedItem(tblDefine.cmbLog.getSelectedItem());
		tblDefine.cmbServer.setSelectedItem(tblDefine.cmbServer.getSelectedItem());
		tblDefine.cmbConnect.setSelectedItem(tblDefine.cmbConnect.getSelectedItem());
		tblDefine.cmbLogin.setSelectedItem(tblDefine.cmbLogin.getSelectedItem());
		tblDefine.cmbReboot.setSelectedItem(tblDefine.cmbReboot.getSelectedItem());
	}
    
	/**
	 * リスナーの追加
	 * @param listener
	 */
	public synchronized void addDefineListEventListener(DefineListEventListener listener) throws TooManyListenersException {
		// Only one execute listener is held; a second add throws TooManyListenersException until
		// removeDefineListEventListener has cleared it.
		if(executeListener != null) {
			throw new TooManyListenersException();
		}
		executeListener = listener;
	}
	
	/**
	 * リスナーの削除
	 */
	public synchronized void removeDefineListEventListener() {
		// With the listener removed, the run buttons show their failure dialogs instead of sending
		// requests.
		executeListener = null;
	}
    
    /** 
     * ダイアログ表示処理
     * @param dlg 表示するダイアログ
     **/
    private void setDlg(JDialog dlg)  {
    	// ダイアログがnullの場合処理しない
    	if(dlg == null) { return; }
    	// setVisible(true) on the modal dialog blocks the caller until the dialog is hidden.
    	dlg.setLocationRelativeTo(parentFrame);
		dlg.setModal(true);
        dlg.pack();
        dlg.setVisible(true);
    }
    
	/**
	 * 親クラスからのリスナの追加
	 * @param listener
	 */
	public synchronized void addParentEventListener(IParentEvent listener) throws TooManyListenersException {
		// Only one parent listener is held; a second add throws until it is removed.
		if(parentListener != null) {
			throw new TooManyListenersException();
		}
		parentListener = listener;
	}
	
	/**
	 * リスナの削除
	 */
	public synchronized void removeParentEventListener() {
		parentListener = null;
	}
	
	/**
	 * リスナの追加
	 * @param listener
	 */
	public void setParentEventListener(IParentEvent listener) throws TooManyListenersException {
		// Removing first lets this replace an existing parent listener, so in single-threaded use
		// it does not throw the way addParentEventListener would.
		removeParentEventListener();
		addParentEventListener(listener);
	}
	
	/**
	 * 例外が発生した際に親クラスまで引っ張り上げる処理
	 * @param ex 発生した例外
	 */
	public void notifyException(Exception ex) {
		// Only a SACException is passed on, as its message event; any other exception type is
		// dropped here.
		if(ex instanceof SACException) {
			notifySACExceptionToParent(((SACException)ex).getEvent());
		}
	}
	
	/**
	 * 親クラス終了
	 * @param msgResEvent
	 */
	private void notifySACExceptionToParent(SACMsgResEvent msgResEvent) {
		// parentListener must be registered before any error reaches this point.
		parentListener.notifyStopSAC(msgResEvent);
	}
}
