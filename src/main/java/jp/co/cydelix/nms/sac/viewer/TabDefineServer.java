/*
 * A Swing tab for editing one server definition: address, port and one of three protocols (HTTP,
 * TFTP, FTP), stored through DBAccessManager. The constructor builds the layout in jbInit, which
 * also attaches three inner adapters; each adapter routes events by source to a handler that
 * enables the save button, and the protocol handlers also reset the port. setDefine loads a
 * definition from the database into the fields serverAddress, serverPort and serverProtocol and
 * into the widgets. getCurrentDefine reads the widgets back into a new SACServerDefine, and
 * isSameDefine compares that with the stored copy. addDefine, updateDefine and the two
 * pnlCommon_notify methods write to the database and keep the shared list of definition names in
 * step with the common panel.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.cgdefine.CGServerInfo;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.definedata.SACServerDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;

/**
 * サーバー定義パネルクラスです。<br>
 * 
 */
public class TabDefineServer extends TabDefineBase {
    /**
     * 最小ポート番号
     */
    private static final int MIN_PORT = 0;
    
    /**
     * 最大ポート番号
     */
    private static final int MAX_PORT = 65535;
    
    /** 
     * ステップ数
     */
    private static final int STEP_PORT = 1;
    
    /**
     * TFTP初期ポート番号
     */
    private static final int PORT_NUMBER_TFTP = 69;
    
    /**
     * HTTP初期ポート番号
     */
    private static final int PORT_NUMBER_HTTP = 8080;
    
    /**
     * FTP初期ポート番号
     */
    private static final int PORT_NUMBER_FTP = 21;
    
	/**
	 * アクションアダプタです。<br>
	 */
	TabDefineServer_ActionAdapter actAdapter = null;
	
	/**
	 * キーアダプタです。<br>
	 */
	TabDefineServer_keyAdapter keyAdapter = null;
    
    /** 
     * ChangeListenerです。<br>
     */
    TabDefineServer_changeAdapter changeAdapter = null;
	
	/**
	 * サーバーアドレスです。<br>
	 */
	private String serverAddress = "";
	
	/** 
	 * サーバーポートです。<br>
	 */
	private int serverPort = PORT_NUMBER_TFTP;
	
	/** 
	 * サーバープロトコルです。<br>
	 * （0:HTTP 1:TFTP 2:FTP）<br>
	 */
	private int serverProtocol = SACServerDefine.PROTOCOL_TFTP;
    
	/**
	 * GridBagLayoutです。<br>
	 */
	GridBagLayout gridBagLayout = new GridBagLayout();
	
	/**
	 * サーバーアドレスラベルです。<br>
	 */
	JLabel lblAddress = new JLabel();
	
	/** 
	 * サーバーポートラベルです。<br>
	 */
	JLabel lblPort = new JLabel();
	
	/**
	 * 基本設定用pnaelです。<br>
	 */
	JPanel pnlBase = new JPanel();
	
	/** 
	 * サーバープロトコルパネルです。<br>
	 */
	JPanel pnlProtocol = new JPanel();
	
	/**
	 * サーバーパネルです。<br>
	 */
	JPanel jPanel1 = new JPanel();
	
    /**
     * スクロール用JScrollPaneです。<br>
     */
    JScrollPane spnBase = new JScrollPane();
    
    /** 
     * TFTPプロトコルラジオボタンです。<br>
     */
    JRadioButton rbtnTFTP = new JRadioButton();
    
    /** 
     * HTTPプロトコルラジオボタンです。<br>
     */
    JRadioButton rbtnHTTP = new JRadioButton();
    
    /** 
     * FTPプロトコルラジオボタンです。<br>
     */
    JRadioButton rbtnFTP = new JRadioButton();
    
	/** 
	 * サーバーアドレステキストボックスです。<br>
	 */
	JTextField txtAddress = new JTextField();
    
    /** 
     * ボーダータイトルです。<br>
     */
    TitledBorder ttlProtocol;
    
    /** 
     * サーバープロトコルボタングループです。<br>
     */
    ButtonGroup btngProtocol = new ButtonGroup();
    
    /**
     * Port モデルです。<br>
     */
    SpinnerNumberModel smPort = new SpinnerNumberModel(MIN_PORT, MIN_PORT, 
            MAX_PORT, STEP_PORT);
    
    /** 
     * ポートスピンナーです。<br>
     */
    JSpinner spiPort = new JSpinner(smPort);
	
	
	/**
	 * 処理内容：<br>
	 * 　コンストラクタです。<br>
	 * 
	 * 引数：<br>
	 * 　@param parentFrame - SACViewerMainFrameのフレーム<br>
	 * 　@param defineList - 定義名リスト<br>
	 * 　@param ma - マシンへのアクセスクラス<br>
	 */
	public TabDefineServer(JFrame parentFrame, 
						   DefineNameList defineList, 
						   MachineAccess ma) {
		// The frame and machine access are stored again on the inherited fields; ma is used later
		// by setCGInfo.
		super(parentFrame, defineList, ma);
		this.parentFrame  = parentFrame;
		this.ma = ma;
		// 画面部品を配置する
		try {
			// Any exception from jbInit is caught and dropped, so the constructor always returns
			// even if the layout or listeners were only partly set up.
			jbInit();
		} catch (Exception ex) {
			// 初期化時の例外は無視する
		}
	}

	/**
	 * 処理内容：<br>
	 * 　コンポーネントの初期化を行います。<br>
	 * 
	 * 引数：<br>
	 * 　なし
	 *  
	 */
	void jbInit() throws Exception {
        // プロトコル枠のタイトルを設定する
        ttlProtocol 
            = new TitledBorder(
                    SACViewerCommonInfo.RES
                    .getString("TabDefineServerTtl.Protocol"));
		// One GridBagLayout instance serves this panel, jPanel1, pnlBase and pnlProtocol.
		// GridBagLayout keeps constraints per component, so sharing it works because each
		// component is added to only one container.
		this.setLayout(gridBagLayout);
		jPanel1.setLayout(gridBagLayout);
        spnBase.setBorder(null);
        pnlBase.setLayout(gridBagLayout);
		lblAddress.setText(SACViewerCommonInfo.RES
                .getString("TabDefineServerLbl.Address"));
        lblPort.setText(SACViewerCommonInfo.RES
                .getString("TabDefineServerLbl.Port"));
        // HTTP is preselected only until setDefine selects the stored protocol. setProtocolState
        // is not called here, so the port spinner starts enabled.
        rbtnHTTP.setSelected(true);
        rbtnHTTP.setText(SACViewerCommonInfo.RES
                .getString("TabDefineServerRbtn.HTTP"));
        rbtnTFTP.setText(SACViewerCommonInfo.RES
                .getString("TabDefineServerRbtn.TFTP"));
        rbtnFTP.setText(SACViewerCommonInfo.RES
                .getString("TabDefineServerRbtn.FTP"));
        pnlProtocol.setBorder(ttlProtocol);
        pnlProtocol.setLayout(gridBagLayout);
        // The spinner is added with fill NONE and weight 0, so this fixed preferred size of 163 by
        // 24 is what sets its on-screen width.
        spiPort.setPreferredSize(new Dimension(163, 24));
		// 各パネルをレイアウトする
		this.add(jPanel1, 
                new GridBagConstraints(0, 0, 
						1, 1, 
						1.0, 1.0, 
						GridBagConstraints.CENTER, 
						GridBagConstraints.BOTH, 
						new Insets(5, 5, 5, 5), 
						0, 0));
        
		// pnlBase sits inside the scroll pane's viewport, so the address, port and protocol rows
		// scroll when the tab is shorter than they are.
		spnBase.getViewport().add(pnlBase, null);
        
        // The inherited common panel takes row 0 and only stretches sideways. The scroll pane in
        // row 1 has weighty 1.0, so it takes all the spare height.
        jPanel1.add(pnlCommonDefine, 
                new GridBagConstraints(0, 0, 
						1, 1, 
						1.0, 0.0, 
						GridBagConstraints.WEST, 
						GridBagConstraints.HORIZONTAL, 
						new Insets(0, 0, 0, 0), 
						0, 0));
        
        jPanel1.add(spnBase, 
                new GridBagConstraints(0, 1, 
						1, 1, 
						1.0, 1.0, 
						GridBagConstraints.NORTHWEST, 
						GridBagConstraints.BOTH, 
						new Insets(0, 0, 0, 0), 
						0, 0));
		// The rows of pnlBase start at gridy 1. The labels in column 0 have no weight, so the text
		// field's weightx of 1.0 takes all the extra width.
		pnlBase.add(lblAddress, 
				new GridBagConstraints(0, 1, 
						1, 1, 
						0.0, 0.0, 
						GridBagConstraints.WEST, 
						GridBagConstraints.NONE, 
						new Insets(0, 10, 0, 10), 
						0, 0));
		pnlBase.add(txtAddress, 
				new GridBagConstraints(1, 1, 
						1, 1, 
						1.0, 0.0, 
                        GridBagConstraints.WEST, 
						GridBagConstraints.HORIZONTAL, 
						new Insets(5, 10, 5, 10), 
						0, 0));
        pnlBase.add(lblPort, 
                   new GridBagConstraints(0, 2, 
                           1, 1, 
                           0.0, 0.0, 
                           GridBagConstraints.WEST, 
                           GridBagConstraints.NONE, 
                           new Insets(0, 10, 0, 10), 
                           0, 0));
        // The spinner keeps its preferred size, while the text field above it stretches.
        pnlBase.add(spiPort, 
                   new GridBagConstraints(1, 2, 
                           1, 1, 
                           0.0, 0.0, 
                           GridBagConstraints.WEST, 
                           GridBagConstraints.NONE, 
                           new Insets(5, 10, 5, 10), 
                           0, 0));
        // The protocol panel spans both columns. With weighty 1.0 and a NORTHWEST anchor, the
        // spare height goes below it, which keeps all rows pinned to the top.
        pnlBase.add(pnlProtocol, 
                new GridBagConstraints(0, 3, 
						2, 1, 
						0.0, 1.0, 
						GridBagConstraints.NORTHWEST, 
						GridBagConstraints.HORIZONTAL, 
						new Insets(5, 10, 5, 10), 
						0, 0));
        // The ButtonGroup allows at most one protocol button to be selected, and getServerProtocol
        // depends on that.
        btngProtocol.add(rbtnHTTP);
        btngProtocol.add(rbtnTFTP);
        btngProtocol.add(rbtnFTP);
        // The weights 0.3, 0.3 and 0.4 share the panel's width across the three buttons.
        pnlProtocol.add(rbtnHTTP, 
                new GridBagConstraints(0, 0, 
                        1, 1, 
                        0.3, 0.0, 
                        GridBagConstraints.WEST, 
                        GridBagConstraints.NONE, 
                        new Insets(5, 10, 5, 0), 
                        0, 0));
        pnlProtocol.add(rbtnTFTP, 
                new GridBagConstraints(1, 0, 
                        1, 1, 
                        0.3, 0.0, 
                        GridBagConstraints.WEST, 
                        GridBagConstraints.NONE, 
                        new Insets(5, 0, 5, 0), 
                        0, 0));
        pnlProtocol.add(rbtnFTP, 
                new GridBagConstraints(2, 0, 
                        1, 1, 
                        0.4, 0.0, 
                        GridBagConstraints.WEST, 
                        GridBagConstraints.NONE, 
                        new Insets(5, 0, 5, 0), 
                        0, 0));
        // Listeners are attached only after every widget is configured, so the setText and
        // setSelected calls above never reach the handlers.
        setActAdapter();
        setKeyAdapter();
        setChangeAdapter();
        // The existing define-event listener is dropped before an adapter built around this tab is
        // registered. This way the common panel reports its define events to that adapter only
        // once.
        pnlCommonDefine.removeDefineEventListener();
        pnlCommonDefine.addDefineEventListener(
                new TabDefineBase_pnlCommon_PanelCommonEventAdapter(this));
	}
    
    /**
     * 処理内容：<br>
     * 　パネル共通操作部から新規ボタンのイベントを受け取ります。<br>
     * 
     * 引数：<br>
     * なし
     *  
     */
    public void pnlCommon_notifyNewDefine() throws SACException {
        // Unsaved edits are saved, if the user agrees, before anything else happens. A successful
        // add then calls setDefine, which overwrites the widgets.
        if (isSameCurrentDefine() == false) {
            if (confirmSave() == true) {
                save(this.getCurrentDefine());
            }
        }
        // 新規定義名を取得する
        String newDefineName = getNewDefineName();
        // If the returned name is empty, the method ends without adding anything.
        if (!newDefineName.equals("")) {
            // 新規定義を追加する
            SACServerDefine addDefine 
                = new SACServerDefine(newDefineName);
            // flagCheckError is false here, so the new definition is stored even though its
            // address is still blank. The editor switches to the new definition only if the add
            // succeeded.
            if (addDefine(addDefine, false) == true) {
                // 新規定義の編集に変更する
                this.setDefine(newDefineName);
            }

        }
        return;
    }
	
    /**
     * 処理内容：<br>
     * 　パネル共通操作部から削除ボタンのイベントを受け取ります。<br>
     * 　受け取った定義名を削除します。<br>
     * 
     * 引数：<br>
     * 　@param delDefineName - 削除する定義名<br>
     * 　@param updateDefineName - 削除後に編集対象とする定義名<br>
     *  
     */
    public void pnlCommon_notifyDeleteDefine(String delDefineName, String updateDefineName) 
            throws SACException {
        // The common panel's current names are copied into the same defineNameList object, which
        // is cleared first, so the removal works on what the panel shows. Vector.remove drops only
        // the first entry equal to delDefineName.
        Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();
        defineNameList.removeAllElements();
        for (int i=0; i<tempDefineNameList.size(); i++) {
            defineNameList.addElement(tempDefineNameList.get(i));
        }
        // 定義名リストから定義を削除する
        defineNameList.remove(delDefineName);
        // The name lists and the editor are updated before the database row is deleted. If
        // deleteServerDefine throws, the name has already left both lists.
        defineList.setServerDefineNameList(defineNameList);
        pnlCommonDefine.setDefineNames(defineNameList);
        this.setDefine(updateDefineName);
        // DBから定義を削除する
        DBAccessManager.getInstance().deleteServerDefine(
                delDefineName,
                delDefineName);
        // 保存ボタンを無効化する
        changeSaveBtnState(false);
    }
    
	/**
	 * 処理内容：<br>
	 * 　定義名を編集対象にセットします。<br>
	 * 　引数がブランクの場合はセットするデータを持たないことを表す
	 * （すべてInVisibleにする）<br>
	 * 
	 * 引数：<br>
	 * 　@param defineName - 定義編集対象の定義名<br>
	 * 
	 * 戻り値：<br>
	 * 　なし
	 *  
	 */
	public void setDefine(String defineName) throws SACException {
        // An empty name loads nothing. It sets the task's machine name to "Unknown", passes
        // jPanel1 to setInvisible and returns, leaving the three server fields as they were.
        if (defineName.equals("")) {
            // 定義を持たない(画面全体InVisible)場合
            taskObject.setMachineName("Unknown");
            setInvisible(jPanel1);
            return;
        }
		SACServerDefine define 
            = DBAccessManager.getInstance().getServerDefine(defineName);
		// 定義名をセットする
		setDefineName(defineName);
		// 各データをセットする
        serverAddress = define.getServerAddress();
        // The three fields now mirror the stored definition; getCurrentDefine and the radio
        // handlers update them later.
        serverPort = define.getServerPort();
        serverProtocol = define.getServerProtocol();
        // 共通操作部に表示を戻す
        pnlCommonDefine.setDefineName(defineName);
        // コンポーネントに表示し直す
        txtAddress.setText(serverAddress);
        // setValue fires the spinner's ChangeListener when the value changes, and that enables the
        // save button. This is why changeSaveBtnState(false) has to come after this block, not
        // before.
        spiPort.setValue(new Integer(serverPort));
        // A protocol value other than the three constants falls to default. In that case the
        // selected button and the port spinner state stay as they were.
        switch (serverProtocol) {
            case SACServerDefine.PROTOCOL_HTTP:
                rbtnHTTP.setSelected(true);
                setProtocolState(SACServerDefine.PROTOCOL_HTTP);
                break;
            case SACServerDefine.PROTOCOL_TFTP:
                rbtnTFTP.setSelected(true);
                setProtocolState(SACServerDefine.PROTOCOL_TFTP);
                break;
            case SACServerDefine.PROTOCOL_FTP:
                rbtnFTP.setSelected(true);
                setProtocolState(SACServerDefine.PROTOCOL_FTP);
                break;
            default:
                break;
        }
		// セーブボタンを無効化する
		changeSaveBtnState(false);
        setInvisible(jPanel1);
		return;
	}

	/**
	 * 処理内容：<br>
	 * 　編集対象の定義を返します。<br>
	 * 
	 * 引数：<br>
	 * 　なし<br>
	 * 
	 * 戻り値：<br>
	 * 　編集対象の定義を返す<br>
	 *  
	 */
	public SACDefineDataBase getCurrentDefine() {
		// When panelInvisible is false, the result is a fresh definition named "Default" that
		// holds none of the widget values. When it is true, the shared fields are also overwritten
		// from the widgets as a side effect.
		SACServerDefine define = new SACServerDefine("Default");
		if (panelInvisible == true) {
			// 定義名を取得する
			String defineName = pnlCommonDefine.getDefineName();
			// 各データを取得する
			serverAddress = txtAddress.getText();
			// The spinner model limits the value to 0 through 65535 with a step of 1, so parsing
			// its string form always gives a valid port.
			serverPort = Integer.parseInt(spiPort.getValue().toString());
            serverProtocol = getServerProtocol();
			define.setDefineName(defineName);
			define.setServerAddress(serverAddress);
			define.setServerPort(serverPort);
            define.setServerProtocol(serverProtocol);
		}
		return define;
	}
    
    /**
     * 処理内容：<br>
     * 　各コンポーネントに表示されているサーバープロトコルを
     * 数値に変換して返します。<br>
     * 
     * 引数：<br>
     * 　なし<br>
     * 
     * 戻り値：<br>
     * 　サーバープロトコルを返す<br>
     *  
     */
    private int getServerProtocol() {
        // If no button is selected, the result is TFTP. HTTP is tested first, then TFTP, then FTP.
        int protocol = SACServerDefine.PROTOCOL_TFTP;
        if (rbtnHTTP.isSelected() == true) {
            protocol = SACServerDefine.PROTOCOL_HTTP;
        } else if (rbtnTFTP.isSelected() == true) {
            protocol = SACServerDefine.PROTOCOL_TFTP;
        } else if (rbtnFTP.isSelected() == true) {
            protocol = SACServerDefine.PROTOCOL_FTP;
        }
        return protocol;
    }
	
	/**
	 * 処理内容：<br>
	 * 　定義をチェックします。<br>
	 * 
	 * 引数：<br>
	 * 　@param define - チェック対象の定義<br>
	 * 
	 * 戻り値：<br>
	 * 　チェック結果<br>
	 * 　　true - エラーなし false - エラーあり<br>
	 *  
	 */
	private boolean checkError(SACServerDefine define) {
		// サーバーアドレスが入力されていない
		if (define.getServerAddress().equals("")) {
			// Serverアドレスを入力してください。
			SACMsgResEvent mre 
                = new SACMsgResEvent(-1, 
                        "Viewer.DefineServer.NotInputServer", null);
			// Only an empty address fails, and it shows an error dialog before returning false.
			// The port and protocol are not checked.
			SACViewerDialog.showErrorDlg(mre);
			return false;
		}
		return true;
	}
    
    /**
     * 処理内容：<br>
     * 　定義のデータをＤＢから読み出します（定義名指定）。<br>
     * 
     * 引数：<br>
     * 　@param defineName - 読み出す定義名<br>
     * 
     * 戻り値：<br>
     * 　定義<br>
     *  
     */
    public SACDefineDataBase getDefineFromDB(String defineName) 
            throws SACException {
        // DBから定義をインスタンス化する
        return DBAccessManager.getInstance().getServerDefine(defineName);
    }
	
	/**
	 * 処理内容：<br>
	 * 　新しくタスクオブジェクトをセットします。<br>
	 * 
	 * 引数：<br>
	 * 　@param taskObject - 編集対象のタスク<br>
	 * 
	 * 戻り値：<br>
	 * 　なし
	 *  
	 */
	public void setTaskObject(SACTaskObject taskObject) throws SACException {
		// The task is stored before setDefine runs, because setDefine writes the machine name into
		// taskObject when the server definition name is empty.
		this.taskObject = taskObject;
		setDefine(taskObject.getServerDefineName());
		return;
	}
	
	/**
	 * 処理内容：<br>
	 * 　定義を追加します。<br>
	 * 
	 * 引数：<br>
	 * 　@param define - 追加する定義<br>
	 * 　@param flagCheckError - チェックフラグ<br>
	 * 
	 * 戻り値：<br>
	 * 　追加処理結果<br>
	 * 　　true - 正常終了 false - 異常終了<br>
	 *  
	 */
	public boolean addDefine(SACDefineDataBase define, 
			boolean flagCheckError) {
		SACServerDefine addDefine = null;
		// 代入する
		if (define instanceof SACServerDefine) {
			addDefine = (SACServerDefine)define;
		}
		// A definition of another type is rejected silently, with no dialog.
		if (addDefine == null) {
			return false;
		}
		// Validation runs only when asked for; pnlCommon_notifyNewDefine passes false.
		if (flagCheckError == true) {
			if (checkError(addDefine) == false) {
				return false;
			}
		}
		// If the database insert fails, an error dialog is shown and the method returns false
		// before the name lists are touched.
		try {
			DBAccessManager.getInstance().addServerDefine(addDefine);
		} catch (SACException exSAC) {
			// 定義をDBに登録できませんでした。
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
			return false;
		}
        // The list is rebuilt from the common panel, and the new name is added at the end without
        // a check for duplicates. The common panel then selects the new name.
        Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();
        defineNameList.removeAllElements();
        for (int i=0; i<tempDefineNameList.size(); i++) {
            defineNameList.addElement(tempDefineNameList.get(i));
        }
		// 定義リストに追加
		String addDefineName = addDefine.getDefineName();
		defineNameList.addElement(addDefineName);
		defineList.setServerDefineNameList(defineNameList);
		pnlCommonDefine.setDefineNames(defineNameList);
		pnlCommonDefine.setDefineName(addDefineName);
		// 保存ボタンを無効化する
		changeSaveBtnState(false);
		return true;
	}


	/**
	 * 処理内容：<br>
	 * 　定義を更新します。<br>
	 * 
	 * 引数：<br>
	 * 　@param define - 更新する定義<br>
	 * 
	 * 戻り値：<br>
	 * 　更新処理結果<br>
	 * 　　true - 正常終了 false - 異常終了<br>
	 *  
	 */
	public boolean updateDefine(SACDefineDataBase define) {
		// Unlike addDefine, this method always validates. It leaves the name lists alone because
		// the name itself does not change.
		SACServerDefine updateDefine = null;
		// 代入してみる
		if (define instanceof SACServerDefine) {
			updateDefine = (SACServerDefine)define;
		}
		if (updateDefine == null) {
			return false;
		}
		if (checkError(updateDefine) == false) {
			return false;
		}
		try {
			DBAccessManager.getInstance().updateServerDefine(updateDefine);
			
		} catch (SACException exSAC) {
			// 定義をDBに登録できませんでした。
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
			return false;
		}
		// 保存ボタンを無効化する
		changeSaveBtnState(false);
		return true;
	}
	
	/**
	 * 処理内容：<br>
	 * 　編集中の定義とDBに保存してある定義を比較して同じであれば真を返し、
	 * そうでなければ偽を返します。<br>
	 * 　比較する定義名は表示されている定義名で比較するので、ここでは
	 * 比較しません。<br>
	 *  
	 * 引数：<br>
	 * 　@param define - 編集して保存されていない定義<br>
	 * 　@param dbDefineName - データベースの定義名<br>
	 * 
	 * 戻り値：<br>
	 * 　定義が変わっていないかを返す<br>
	 * 　　true - 同じ false - 異なる<br>
	 *  
	 */
	public boolean isSameDefine(SACDefineDataBase define, 
      		String dbDefineName) throws SACException {
		// currentDefineNameの設定値チェック
		if (define.getDefineName().equals("")) {
			// Each early "true" below stands for a case that cannot be compared: no name, a hidden
			// panel, another definition type, no database name, no stored row, or a different
			// name. In all of these the caller is told there are no unsaved changes.
			return true;
		}
        // 非表示の場合は同じとみなす
        if (jPanel1.isVisible() == false) {
            return true;
        }
		SACServerDefine currentDefine = null;
		// 代入する
		if (define instanceof SACServerDefine) {
			currentDefine = (SACServerDefine)define;
		} else {
			return true;
		}
        if (dbDefineName.equals("")) {
            return true;
        }
		// DBのデータを取り出す
		SACServerDefine dbDefine = null;
        // 代入してみる
		SACDefineDataBase data = this.getDefineFromDB(dbDefineName);
		if (data instanceof SACServerDefine) {
			dbDefine = (SACServerDefine)data;
		}
		if (currentDefine == null || 
				dbDefine == null) {
			// DBに該当のデータがないのでtrueを返す
			return true;
		}
		// 定義名を比較する
		if (currentDefine.getDefineName().equals(dbDefineName) == false) {
			return true;
		}
		// Address is compared by string equality, while port and protocol are compared as ints.
		// The first difference returns false.
		if (currentDefine.getServerAddress().equals(dbDefine.getServerAddress()) == false) {
			return false;
		}
		if (currentDefine.getServerPort() != dbDefine.getServerPort()) {
			return false;
		}
        if (currentDefine.getServerProtocol() != dbDefine.getServerProtocol()) {
            return false;
        }
		return true;
	}
    
    /**
     * 処理内容：<br>
     * 　マシンからCG情報を取得してパネルに設定します。<br>
     * 　各コントロールの有効/無効の設定します。<br>
     * 
     * 引数：<br>
     * 　なし<br>
     * 
     * 戻り値：<br>
     * 　なし<br>
     *  
     */
    public void setCGInfo() {
        // The machine name has to be set on ma before getServerData, which reads that machine's
        // data. If the data is null, every control keeps its current state.
        ma.setMachineName(getMachineName());
        CGServerInfo cgServerInfo = ma.getServerData();
        if (cgServerInfo == null) {
            return;
        }
        // pnlBase is passed to setPanel together with the machine's use-server-define flag. Each
        // protocol button is then enabled only if the machine supports that transfer. Disabling a
        // button does not deselect it.
        setPanel(this.pnlBase, cgServerInfo.getUseServerDefine());
        this.rbtnHTTP.setEnabled(cgServerInfo.getUseHTTPTransfer());
        this.rbtnTFTP.setEnabled(cgServerInfo.getUseTFTPTransfer());
        this.rbtnFTP.setEnabled(cgServerInfo.getUseFTPTransfer());
    }
    
    /**
     * 処理内容：<br>
     * 　サーバーアドレステキストボックスがキー入力された時のイベント処理です。<br>
     * 
     * 引数：<br>
     * 　@param e - KeyEvent<br>
     * 
     * 戻り値：<br>
     * 　なし
     *  
     */	
    void txtAddress_keyTyped(KeyEvent e) {
        // Any typed key marks the definition as changed, even one that leaves the text the same.
        this.changeSaveBtnState(true);
    }
    
    
    /**
     * 処理内容：<br>
     * 　HTTPが選択された場合のイベント処理です。<br>
     * 
     * 引数：<br>
     * 　@param e - ActionEvent<br>
     * 
     * 戻り値：<br>
     * 　なし<br>
     *  
     */
    void rbtnHTTP_actionPerformed(ActionEvent e) {
        // Selecting HTTP always resets the port to 8080, even if the user typed another port
        // before. HTTP is the only protocol that leaves the spinner editable.
        serverPort = PORT_NUMBER_HTTP;
        spiPort.setValue(new Integer(serverPort));
        setProtocolState(SACServerDefine.PROTOCOL_HTTP);
        this.changeSaveBtnState(true);
    }
    
    /**
     * 処理内容：<br>
     * 　TFTPが選択された場合のイベント処理です。<br>
     * 
     * 引数：<br>
     * 　@param e - ActionEvent<br>
     * 
     * 戻り値：<br>
     * 　なし<br>
     *  
     */
    void rbtnTFTP_actionPerformed(ActionEvent e) {
        // TFTP resets the port to 69 and locks the spinner.
        serverPort = PORT_NUMBER_TFTP;
        spiPort.setValue(new Integer(serverPort));
        setProtocolState(SACServerDefine.PROTOCOL_TFTP);
        this.changeSaveBtnState(true);
    }
    
    /**
     * 処理内容：<br>
     * 　FTPが選択された場合のイベント処理です。<br>
     * 
     * 引数：<br>
     * 　@param e - ActionEvent<br>
     * 
     * 戻り値：<br>
     * 　なし<br>
     *  
     */
    void rbtnFTP_actionPerformed(ActionEvent e) {
        // FTP resets the port to 21 and locks the spinner.
        serverPort = PORT_NUMBER_FTP;
        spiPort.setValue(new Integer(serverPort));
        setProtocolState(SACServerDefine.PROTOCOL_FTP);
        this.changeSaveBtnState(true);
    }
    
    /**
     * 処理内容：<br>
     * 　選択されたプロトコルに対してコンポーネントの状態を設定します。<br>
     * 
     * 引数：<br>
     * 　@param protocol - サーバープロトコル<br>
     *                    （0:HTTP 1:TFTP 2:FTP）<br>
     * 
     * 戻り値：<br>
     * 　なし<br>
     *  
     */
    private void setProtocolState(int protocol) {
        // Only HTTP enables the port label and spinner. TFTP and FTP keep the fixed defaults set
        // by their handlers, and an unknown value changes nothing.
        switch (protocol) {
            case SACServerDefine.PROTOCOL_HTTP:
                this.lblPort.setEnabled(true);
                this.spiPort.setEnabled(true);
                break;
            case SACServerDefine.PROTOCOL_TFTP:
                this.lblPort.setEnabled(false);
                this.spiPort.setEnabled(false);
                break;
            case SACServerDefine.PROTOCOL_FTP:
                this.lblPort.setEnabled(false);
                this.spiPort.setEnabled(false);
                break;
            default:
                break;
        }
    }
    
    /**
     * 処理内容：<br>
     * 　「保存」ボタンの表示を有効にします。<br>
     * 
     * 引数：<br>
     * 　@param e - StateChangeEvent<br>
     * 
     * 戻り値：<br>
     * 　なし<br>
     *  
     */
    void spiPort_stateChanged(ChangeEvent e) {
        // This handler also runs for changes made by code, such as setValue in setDefine and in
        // the radio handlers, not only for user edits.
        this.changeSaveBtnState(true);
    }
    
    /**
     * 処理内容：<br>
     * 　「保存」ボタンの表示を有効にします。<br>
     * 
     * 引数：<br>
     * 　@param e - KeyEvent<br>
     * 
     * 戻り値：<br>
     * 　なし<br>
     *  
     */
    void spiPort_keyTyped(KeyEvent e) {
        this.changeSaveBtnState(true);
    }
    
	/**
	 * 処理内容：<br>
	 * 　アクションアダプタをセットします。<br>
	 * 
	 * 引数：<br>
	 * 　なし<br>
	 * 
	 * 戻り値：<br>
	 * 　なし<br>
	 *  
	 */
	private void setActAdapter() {
		// One adapter instance serves all three buttons and picks the handler by event source.
		actAdapter 
            = new TabDefineServer_ActionAdapter(this);
        // ActionListener
        rbtnHTTP.addActionListener(actAdapter);
        rbtnTFTP.addActionListener(actAdapter);
        rbtnFTP.addActionListener(actAdapter);
	}
	
    /** 
     * キーアダプタをセットします。<br>
     */
	private void setKeyAdapter() {
		keyAdapter 
            = new TabDefineServer_keyAdapter(this);
        // KeyListener
	    txtAddress.addKeyListener(keyAdapter);
        spiPort.addKeyListener(keyAdapter);
	}

    /** 
     * ChangeListenerをセットします。<br>
     */
    private void setChangeAdapter() {
        // Only the spinner gets a ChangeListener; text-field edits are caught by the key adapter
        // instead.
        changeAdapter
            = new TabDefineServer_changeAdapter(this);
        // ChangeListener
        spiPort.addChangeListener(changeAdapter);
    }
	
	/**
	 * アクションリスナーのアダプタ用クラスです。<br>
	 * 
	 */
	class TabDefineServer_ActionAdapter 
					implements ActionListener {
		/**
		 * adaptee is the tab passed in by setActAdapter, which is the enclosing instance. So the
		 * button comparisons below and the handler calls refer to the same panel.
		 */
		TabDefineServer adaptee;
		
		TabDefineServer_ActionAdapter(
				TabDefineServer adaptee) {
			this.adaptee = adaptee;
		}
		
		public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            // The checks stop at the first matching button; events from any other source are
            // ignored.
            if (source == rbtnHTTP) {
                adaptee.rbtnHTTP_actionPerformed(e);
                return;
            }
            if (source == rbtnTFTP) {
                adaptee.rbtnTFTP_actionPerformed(e);
                return;
            }
            if (source == rbtnFTP) {
                adaptee.rbtnFTP_actionPerformed(e);
                return;
            }
		}
	}
	
	/**
	 * キーアダプタです。<br>
	 * 
	 */
	class TabDefineServer_keyAdapter 
				extends KeyAdapter{
		TabDefineServer adaptee;
		
		TabDefineServer_keyAdapter(
				TabDefineServer adaptee) {
			this.adaptee = adaptee;
		}
		
		public void keyTyped(KeyEvent e) {
			Object source = e.getSource();
			// Only the address field and the spinner are dispatched; other sources are ignored.
			if (source == txtAddress) {
				adaptee.txtAddress_keyTyped(e);
				return;
			}
            if (source == spiPort) {
                adaptee.spiPort_keyTyped(e);
            }
		}
	}
    
    /**
     * ChangeListenerのアダプタ用クラスです。<br>
     * 
     */
    class TabDefineServer_changeAdapter 
                    implements ChangeListener {
        TabDefineServer adaptee;
        
        TabDefineServer_changeAdapter(
                TabDefineServer adaptee) {
            this.adaptee = adaptee;
        }
        
        /**
         * Only events from spiPort reach the handler; any other source is ignored.
         */
        public void stateChanged(ChangeEvent e) {
            Object source = e.getSource();
            // スピナーの処理
            if (source == spiPort) {
                adaptee.spiPort_stateChanged(e);
            }
        }
    }
	
}
