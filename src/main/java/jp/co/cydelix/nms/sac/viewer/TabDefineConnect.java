/*
 * Holds the editor for one connection definition: Telnet timeout and port, FTP timeout and control
 * port, HTTP timeout and port, and a secure-delay flag with its interval and command. setDefine
 * reads a definition from DBAccessManager into the cached fields and then into the widgets.
 * getCurrentDefine reads the widgets back into a new SACConnectionDefine, and isSameDefine
 * compares that with the stored copy field by field. addDefine, updateDefine and
 * pnlCommon_notifyDeleteDefine write to the database and keep the shared name Vector, defineList
 * and pnlCommonDefine in step. User edits reach changeSaveBtnState(true) through listeners, while
 * loading and storing end with changeSaveBtnState(false); setCGInfo decides per protocol panel
 * from the connection data of the current machine.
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

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.cgdefine.CgConnectionInfo;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;

public class TabDefineConnect extends TabDefineBase {
	// 最小／最大／ステップ幅の定義
	private static final int MIN_TIMEOUT = 1;				// 最小タイムアウト（秒）
	private static final int MIN_PORT = 0;					// 最小ポート番号
	private static final int MIN_INTERVAL = 10;				// 最小送信間隔（秒）
	private static final int MAX_TIMEOUT = 9999;			// 最大タイムアウト（秒）
	private static final int MAX_PORT = 65535;				// 最大ポート番号
	private static final int MAX_INTERVAL = 600;			// 最大送信間隔（秒）
	private static final int STEP_TIMEOUT = 1;				// タイムアウトステップ幅
	private static final int STEP_PORT = 1;					// ポートステップ幅
	private static final int STEP_INTERVAL = 1;				// 送信間隔ステップ幅

	// リスナー定義
	TabDefineConnect_ActionAdapter actAdapter = null;
	/**
	 * The three adapters are each built once in jbInit. actAdapter serves only chbContinue, while
	 * keyAdapter and changeAdapter serve txtCommand and the Telnet and interval spinners. The FTP
	 * and HTTP spinners get their own anonymous listeners in getPnlFtp and getPnlHttp instead.
	 */
	TabDefineConnect_keyAdapter keyAdapter = null;
	TabDefineConnect_changeAdapter changeAdapter = null;

	/** コネクション情報：Telnetタイムアウト */
	private int telnetTimeout = 500;
	/** コネクション情報：Telnetポート番号 */
	private int telnetPort = 23;
	/** コネクション情報：FTPタイムアウト */
	private int ftpTimeout = 500;
	/** コネクション情報：FTP制御ポート番号 */
	private int ftpControlPort = 21;
	/** コネクション情報：HTTPタイムアウト */
	private int httpTimeout = 500;
	/** コネクション情報：HTTPポート番号 */
	private int httpPort = 80;
	/** コネクション情報：セキュリティ回避遅延利用有無 */
	private boolean securedelay = false;
	/** コネクション情報：セキュリティ回避遅延送信間隔（秒） */
	private int securedelayInterval = 400;
	/** コネクション情報：セキュリティ回避遅延送信コマンド */
	private String securedelayValue = "";

	GridBagLayout gridBagLayout = new GridBagLayout();
	JPanel pnlBase = new JPanel();
	JPanel pnlTelnet = new JPanel();
	JPanel pnlCont = new JPanel();
	JPanel pnlContinue = new JPanel();
	/**
	 * jPanel1 wraps everything on the tab; isSameDefine tests its visibility, and setDefine passes
	 * it to setInvisible.
	 */
	JPanel jPanel1 = new JPanel();
	JScrollPane spnBase = new JScrollPane();

	JCheckBox chbContinue = new JCheckBox();

	JLabel lblTimeout = new JLabel();
	JLabel lblMsec = new JLabel();
	JLabel lblPort = new JLabel();
	JLabel lblInterval = new JLabel();
	JLabel lblSec = new JLabel();
	JLabel lblCommand = new JLabel();

	JLabel lblBlank = new JLabel();

	JTextField txtCommand = new JTextField();

	TitledBorder ttlTELNET = null;
	TitledBorder ttlContinue = null;

	/**
	 * Each spinner model starts at its minimum and is bounded by the constants above: timeouts 1
	 * to 9999, ports 0 to 65535 and the secure-delay interval 10 to 600, all stepping by 1.
	 */
	SpinnerNumberModel smTimeout = new SpinnerNumberModel(MIN_TIMEOUT, MIN_TIMEOUT, MAX_TIMEOUT, STEP_TIMEOUT);
	JSpinner spiTimeout = new JSpinner(smTimeout);
	SpinnerNumberModel smPort = new SpinnerNumberModel(MIN_PORT, MIN_PORT, MAX_PORT, STEP_PORT);
	JSpinner spiPort = new JSpinner(smPort);
	SpinnerNumberModel smInterval = new SpinnerNumberModel(MIN_INTERVAL, MIN_INTERVAL, MAX_INTERVAL, STEP_INTERVAL);
	JSpinner spiInterval = new JSpinner(smInterval);
	
	/**
	 * The FTP and HTTP panels, labels and spinners stay null until jbInit calls getPnlFtp and
	 * getPnlHttp. setDefine, getCurrentDefine and isSameDefine dereference them, so they all need
	 * jbInit to have run first.
	 */
	private JPanel pnlFtp = null;
	private JPanel pnlHttp = null;
	private JLabel lblFtpTimeout = null;
	private JLabel lblFtpControlPort = null;
	private JLabel lblHttpTimeout = null;
	private JLabel lblHttpPort = null;
	private JLabel lblFtpTimeoutUnit = null;
	private JLabel lblHttpTimeoutUnit = null;
	private SpinnerNumberModel smFtpTimeout = new SpinnerNumberModel(MIN_TIMEOUT, MIN_TIMEOUT, MAX_TIMEOUT, STEP_TIMEOUT);
	private JSpinner spiFtpTimeout = null;
	private SpinnerNumberModel smFtpControlPort = new SpinnerNumberModel(MIN_PORT, MIN_PORT, MAX_PORT, STEP_PORT);
	private JSpinner spiFtpControlPort = null;
	private SpinnerNumberModel smHttpTimeout = new SpinnerNumberModel(MIN_TIMEOUT, MIN_TIMEOUT, MAX_TIMEOUT, STEP_TIMEOUT);
	private JSpinner spiHttpTimeout = null;
	private SpinnerNumberModel smHttpPort = new SpinnerNumberModel(MIN_PORT, MIN_PORT, MAX_PORT, STEP_PORT);
	private JSpinner spiHttpPort = null;
	private TitledBorder ttlFTP = null;
	private TitledBorder ttlHTTP = null;
	/**
	 * コンストラクタ
	 *
	 * @param parentFrame 親となるフレーム
	 * @param defineList	接続定義名称データリスト
	 * @param ma		マシンアクセス
	 */
	public TabDefineConnect(JFrame parentFrame, DefineNameList defineList, MachineAccess ma)
	{
		super(parentFrame, defineList, ma);
		this.parentFrame = parentFrame;
		this.ma = ma;

		try {
			// jbInit builds the whole component tree and registers every listener, so nothing on
			// this tab responds until it has returned.
			jbInit();
		}
		catch (Exception ex) { }
	}

	/**
	 * TabDefineConnection画面の初期化メソッドです。<BR>
	 */
	void jbInit() throws Exception
	{
		ttlTELNET = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineConnectionTtl.TELNET"));
		ttlContinue = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineConnectionTtl.Continue"));

		this.setLayout(gridBagLayout);
		jPanel1.setLayout(gridBagLayout);
		spnBase.setBorder(null);
		pnlBase.setLayout(gridBagLayout);
        pnlTelnet.setLayout(gridBagLayout);
        pnlTelnet.setBorder(ttlTELNET);
        pnlCont.setLayout(gridBagLayout);
        pnlContinue.setLayout(gridBagLayout);
        pnlContinue.setBorder(ttlContinue);

        chbContinue.setText(SACViewerCommonInfo.RES.getString("TabDefineConnectionChb.Continue"));

        lblTimeout.setText(SACViewerCommonInfo.RES.getString("TabDefineConnectionLbl.Timeout"));
        lblMsec.setText(SACViewerCommonInfo.RES.getString("TabDefineConnectionLbl.Sec"));
        lblPort.setText(SACViewerCommonInfo.RES.getString("TabDefineConnectionLbl.Port"));
        lblInterval.setText(SACViewerCommonInfo.RES.getString("TabDefineConnectionLbl.Interval"));
        lblSec.setText(SACViewerCommonInfo.RES.getString("TabDefineConnectionLbl.Sec"));
        lblCommand.setText(SACViewerCommonInfo.RES.getString("TabDefineConnectionLbl.Command"));

        lblBlank.setText(SACViewerCommonInfo.RES.getString("TabDefineConnectionLbl.Blank"));

        spiTimeout.setPreferredSize(new Dimension(163, 24));
        spiPort.setPreferredSize(new Dimension(163, 24));
        spiInterval.setPreferredSize(new Dimension(163, 24));

        // jPanel1 fills the whole tab. Inside it, the inherited common define panel sits on row 0
        // with no vertical weight, and the scroll pane holding pnlBase takes row 1 and all the
        // extra height.
        this.add(jPanel1,
				new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        spnBase.getViewport().add(pnlBase, null);
        jPanel1.add(pnlCommonDefine, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
        		,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(spnBase, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
        		,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		// pnlBase内レイアウト定義
        pnlBase.add(pnlTelnet, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        		,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
        // pnlBase stacks the Telnet, FTP and HTTP groups, the secure-delay group and a blank
        // filler label in rows 0 to 4. This first call to getPnlFtp and getPnlHttp is what creates
        // those two panels.
        pnlBase.add(getPnlFtp(), new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
        pnlBase.add(getPnlHttp(), new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
        pnlBase.add(pnlCont, new GridBagConstraints(0, 3, 1, 1, 0.0, 1.0
        		,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // lblBlank fills its cell both ways and shares the leftover height with pnlCont, so the
        // groups stay packed toward the top.
        pnlBase.add(lblBlank, new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0
        		,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // pnlTELNET内レイアウト定義
        pnlTelnet.add(lblTimeout, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlTelnet.add(spiTimeout, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
        		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        // The unit label has the only horizontal weight in the Telnet panel, so extra width goes
        // to the right of the unit text while labels and spinners keep their preferred sizes.
        pnlTelnet.add(lblMsec, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
        		,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 0, 0));
        pnlTelnet.add(lblPort, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlTelnet.add(spiPort, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
        		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));

        // pnlCont内レイアウト定義
        pnlCont.add(chbContinue, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
        		,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(5, 10, 0, 10), 0, 0));
        // pnlCont places the checkbox above the bordered pnlContinue group. setPanel is given the
        // checkbox state for that group both in setDefine and in chbContinue_actionPerformed.
        pnlCont.add(pnlContinue, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
        		,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 12, 5, 12), 0, 0));

        // pnlContinue内レイアウト定義
        pnlContinue.add(lblInterval, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlContinue.add(spiInterval, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
        		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 10, 5, 10), 0, 0));
        pnlContinue.add(lblSec, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
        		,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 10), 0, 0));
        pnlContinue.add(lblCommand, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        // The command field spans both the spinner and unit columns (gridwidth 2) and takes the
        // row's spare width.
        pnlContinue.add(txtCommand, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));

        // Each adapter is shared among the widgets it serves and picks the handler by comparing
        // the event source with this tab's fields.
        setActAdapter();
        setKeyAdapter();
        setChangeAdapter();

		// Clears the common panel's define event listener before registering an adapter built
		// around this tab.
		pnlCommonDefine.removeDefineEventListener();
        pnlCommonDefine.addDefineEventListener(new TabDefineBase_pnlCommon_PanelCommonEventAdapter(this));
	}

	/**
	 * TabDefineConnect画面の新規ボタン押下時のイベントリスナーです。<BR>
	 *
	 */
	@Override
    public void pnlCommon_notifyNewDefine() throws SACException
	{
		// 保存確認
        if (!isSameCurrentDefine()) {
    		// Edits on screen that differ from the stored copy are saved only if the user
    		// confirms. If the user declines, those edits are left unsaved and are replaced by the
    		// new definition once it loads.
    		if (confirmSave()) {
                SACDefineDataBase define = getCurrentDefine();
    			save(define);
    		}
    	}

		// 新規定義追加
		String newDefineName = getNewDefineName();
		// An empty name from getNewDefineName means no name was given, and nothing is added.
		if (!newDefineName.equals("")) { // 名称未定義でない場合は追加処理
			// The new definition carries only its name. addDefine is called with flagCheckError
			// false, so checkError is skipped for it.
			SACConnectionDefine define = new SACConnectionDefine(newDefineName);
			// 追加に成功した場合のみ再表示
			if(addDefine(define, false)) {
    	        // setDefine reloads the row just written, so the widgets show the values
    	        // SACConnectionDefine was created with rather than the previous definition's
    	        // values.
    	        setDefine(newDefineName);
    		}
        }
	}

	/**
	 * TabDefineConnect画面の削除ボタン押下時のイベントリスナーです。<BR>
	 *
	 * @param delDefineName 削除される定義の名前
	 * @param updateDefineName 定義リスト内容更新後に選択される定義の名前
	 */
	@Override
    public void pnlCommon_notifyDeleteDefine(String delDefineName, String updateDefineName) throws SACException
	{
    	// The working list is rebuilt from the names the common panel shows, and then the first
    	// occurrence of the deleted name is removed. If that name is absent, Vector.remove leaves
    	// the list unchanged.
    	Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();
		defineNameList.removeAllElements();
		for (int i=0; i < tempDefineNameList.size(); i++) {
				defineNameList.addElement(tempDefineNameList.get(i));
		}
		defineNameList.remove(delDefineName);

		// The same Vector instance goes to both defineList and the common panel, and
		// updateDefineName is shown before the database row is deleted. If setDefine throws, the
		// delete below is not reached.
		defineList.setConnectionDefineNameList(defineNameList);
		pnlCommonDefine.setDefineNames(defineNameList);
		this.setDefine(updateDefineName);

		// 定義削除
		DBAccessManager.getInstance().deleteConnectionDefine(delDefineName, delDefineName);
		// 保存ボタンを無効にする
        changeSaveBtnState(false);
	}

	/**
	 * 定義を設定します。
	 *
	 * @param defineName 定義名
	 * @throws SACException 該当する定義がない場合
	 */
	@Override
	public void setDefine(String defineName) throws SACException
	{
		// An empty name means no definition is assigned. The task's machine name becomes "Unknown"
		// and setInvisible is applied to jPanel1, while the cached fields and widgets keep their
		// previous values. This branch relies on taskObject already being set.
		if (defineName.equals("")) { // 名称未定義の場合
			this.taskObject.setMachineName("Unknown");
			setInvisible(jPanel1);
			return;
		}

		// If this lookup throws, it does so before any field or widget has changed.
		SACConnectionDefine define = DBAccessManager.getInstance().getConnectionDefine(defineName);
		this.setDefineName(defineName);

		// The cached fields are filled from the database first and then pushed into the widgets,
		// so both hold the stored values when the method ends.
		telnetTimeout = define.getTelnetTimeout();
		telnetPort = define.getTelnetPort();
		securedelay = define.getSecuredelay();
		securedelayInterval = define.getSecuredelayInterval();
		securedelayValue = define.getSecuredelayValue();
		ftpTimeout = define.getFtpTimeout();
		ftpControlPort = define.getFtpControlPort();
		httpTimeout = define.getHttpTimeout();
		httpPort = define.getHttpPort();
		pnlCommonDefine.setDefineName(defineName);

		chbContinue.setSelected(securedelay);
		txtCommand.setText(securedelayValue);
		// Each setValue that changes a spinner's value fires that spinner's change listeners,
		// which enable the save button. The changeSaveBtnState(false) call below must stay after
		// these writes so that a freshly loaded definition shows as unchanged.
		spiTimeout.setValue(new Integer(telnetTimeout));
		spiPort.setValue(new Integer(telnetPort));
		spiInterval.setValue(new Integer(securedelayInterval));
		spiFtpTimeout.setValue(new Integer(ftpTimeout));
		spiFtpControlPort.setValue(new Integer(ftpControlPort));
		spiHttpTimeout.setValue(new Integer(httpTimeout));
		spiHttpPort.setValue(new Integer(httpPort));

		// chbContinue.setSelected does not fire an ActionEvent, so chbContinue_actionPerformed
		// never runs during a load and setPanel has to be called here explicitly.
		setPanel(pnlContinue, chbContinue.isSelected());
		changeSaveBtnState(false);
		setInvisible(jPanel1);
	}

	/**
	 * 現在画面に表示されている定義データを取得します。
	 *
	 *@return 画面に表示されている定義データ
	 */
	@Override
    public SACDefineDataBase getCurrentDefine()
	{
		// When panelInvisible is false, the method returns this object as constructed, named
		// "Default" and holding whatever values SACConnectionDefine's constructor gives. In that
		// case the cached fields are not refreshed either.
		SACConnectionDefine define = new SACConnectionDefine("Default");

		if (panelInvisible) {
			String defineName = pnlCommonDefine.getDefineName();
			// The int-based models hold Integer values, and toString followed by parseInt turns
			// them back into ints. These reads also overwrite the cached fields, so after a call
			// the fields match the screen rather than the database.
			telnetTimeout = Integer.parseInt(spiTimeout.getValue().toString());
			telnetPort = Integer.parseInt(spiPort.getValue().toString());
			securedelay = chbContinue.isSelected();
			// The interval and command are read even when the checkbox is off, so the returned
			// definition carries them either way.
			securedelayInterval = Integer.parseInt(spiInterval.getValue().toString());
			securedelayValue = txtCommand.getText();
			ftpTimeout = Integer.parseInt(spiFtpTimeout.getValue().toString());
			ftpControlPort = Integer.parseInt(spiFtpControlPort.getValue().toString());
			httpTimeout = Integer.parseInt(spiHttpTimeout.getValue().toString());
			httpPort = Integer.parseInt(spiHttpPort.getValue().toString());
			
			define.setDefineName(defineName);
			define.setTelnetTimeout(telnetTimeout);
			define.setTelnetPort(telnetPort);
			define.setSecuredelay(securedelay);
			define.setSecuredelayInterval(securedelayInterval);
			define.setSecuredelayValue(securedelayValue);
			define.setFtpTimeout(ftpTimeout);
			define.setFtpControlPort(ftpControlPort);
			define.setHttpTimeout(httpTimeout);
			define.setHttpPort(httpPort);
		}

        return define;
	}

	private boolean checkError(SACConnectionDefine define) {
		// TODO:入力チェック
		return true;
	}

	/**
	 * 指定された定義名からDBに登録されている定義を取得します。
	 *
	 * @param defineName 定義名
	 *@return DBに登録されている定義
	 * @throws SACException
	 */
	public SACDefineDataBase getDefineFromDB(String defineName) throws SACException
	{
		// Performs a fresh database read on every call; isSameDefine uses it to get the stored
		// copy it compares against.
		return DBAccessManager.getInstance().getConnectionDefine(defineName);
	}

	/**
	 * 指定されたタスクオブジェクトに従って画面をセットします。
	 *
	 * @param taskObject 画面にセットするタスクオブジェクト
	 * @throws SACException
	 */
    @Override
    public void setTaskObject(SACTaskObject taskObject) throws SACException
    {
        // taskObject is stored before setDefine runs because the empty-name branch there writes
        // the machine name into it.
        this.taskObject = taskObject;
        setDefine(taskObject.getConnectDefineName());
    }

	/**
	 * 新規定義追加時の処理です。<BR>
	 *
	 * @param define 追加する定義インスタンス
	 * @param flagCheckError 入力チェックを行うかどうか
	 * @return 追加に成功したかどうか
	 */
	@Override
    public boolean addDefine(SACDefineDataBase define, boolean flagCheckError)
	{
		SACConnectionDefine addDefine = null;
		// Anything other than a SACConnectionDefine, including null, leaves addDefine null, and
		// the method returns false without touching the database.
		if (define instanceof SACConnectionDefine) {
			addDefine = (SACConnectionDefine)define;
		}

		// 入力チェック
		if (addDefine == null) {
			return false;
		}
		// 入力チェック
		if(flagCheckError && !checkError(addDefine)) {
			return false;
		}

		// A database failure shows the exception's event in an error dialog and returns false,
		// leaving the name list, the selection and the save button as they were.
		try {
			DBAccessManager dbAccMan = DBAccessManager.getInstance();
			dbAccMan.addConnectionDefine(addDefine);
		} catch (SACException exSAC) {
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
			return false;
		}

		// 定義名リストを更新し、追加した定義名を選択状態にする
		Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();
		// The list is rebuilt from the common panel's current names, with the new name appended at
		// the end; for example, names [A, B] plus new C give [A, B, C]. This code does no
		// duplicate check of its own.
		defineNameList.removeAllElements();
		for (int i=0; i < tempDefineNameList.size(); i++) {
			defineNameList.addElement(tempDefineNameList.get(i));
		}
		String addDefineName = addDefine.getDefineName();
		defineNameList.addElement(addDefineName);
		defineList.setConnectionDefineNameList(defineNameList);
		pnlCommonDefine.setDefineNames(defineNameList);

		// The new name is selected and the save button disabled, but the widgets are not reloaded
		// here. pnlCommon_notifyNewDefine follows a true result with setDefine.
		pnlCommonDefine.setDefineName(addDefineName);
		changeSaveBtnState(false);

		return true;
	}

	/**
	 * 既存定義更新時の処理です。<BR>
	 *
	 * @param define 更新する定義情報
	 * @return 更新に成功したかどうか
	 */
	@Override
    public boolean updateDefine(SACDefineDataBase define)
	{
		SACConnectionDefine updateDefine = null;
		// A null or non-connection definition is rejected with false before any database call.
		if (define instanceof SACConnectionDefine) {
			updateDefine = (SACConnectionDefine)define;
		}

		// 入力チェック
		if (updateDefine == null) {
			return false;
		}
		// 入力チェック
		if (!checkError(updateDefine)) {
			return false;
		}

		// Unlike addDefine, checkError runs unconditionally, and the name list is not touched. On
		// a database failure the error dialog is shown and the save button keeps its current
		// state.
		try {
			DBAccessManager dbAccMan = DBAccessManager.getInstance();
			dbAccMan.updateConnectionDefine(updateDefine);
		} catch (SACException exSAC) {
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
			return false;
		}

		// 保存ボタンを無効にする
		changeSaveBtnState(false);

		return true;
	}
	/**
	 * データベースのものと画面に表示されたものが同じかどうかのを検査します。
	 * @return	同じなら true, 違うなら false
	 */
    @Override
	public boolean isSameDefine(SACDefineDataBase define, String dbDefineName) throws SACException
    {
		// The checks run in a fixed order, and every exit taken before the field comparisons
		// returns true. These exits are an empty screen name, a hidden jPanel1, a non-connection
		// define, an empty stored name, a stored record of another type, and a screen name other
		// than dbDefineName.
		if (define.getDefineName().equals("")) { // 新規もしくは定義なしの状態であれば、trueを返す
			return true;
		}

		if (!jPanel1.isVisible()) {
			return true; // 非表示を表す
		}

		SACConnectionDefine currentDefine = null;
		if (define instanceof SACConnectionDefine) {
			currentDefine = (SACConnectionDefine)define;
		} else {
			return true;
		}

		if (dbDefineName.equals("")) { // 新規もしくは定義なしの状態であれば、trueを返す
			return true;
		}

		SACConnectionDefine dbDefine = null;
		// getDefineFromDB can throw SACException, which propagates to the caller unchanged.
		SACDefineDataBase data = getDefineFromDB(dbDefineName);
		if (data instanceof SACConnectionDefine) {
			dbDefine = (SACConnectionDefine)data;
		} else {
			return true;
		}

		if (currentDefine != null && dbDefine != null) {
			if (!currentDefine.getDefineName().equals(dbDefineName)) {
				return true;
			}

			// The Telnet values and the secure-delay flag are compared whenever both definitions
			// are present; the first difference returns false.
			if (currentDefine.getTelnetTimeout() != dbDefine.getTelnetTimeout()) {
				return false;
			}
			if (currentDefine.getTelnetPort() != dbDefine.getTelnetPort()) {
				return false;
			}
			if (currentDefine.getSecuredelay() != dbDefine.getSecuredelay()) {
				return false;
			}

			// The interval and command count only while the screen's secure delay is on. For
			// example, if both sides have it off with intervals 400 and 500, no check fails and
			// the method returns true.
			if (currentDefine.getSecuredelay()) {
				if (currentDefine.getSecuredelayInterval() != dbDefine.getSecuredelayInterval()) {
					return false;
				}
				if (!currentDefine.getSecuredelayValue().equals(dbDefine.getSecuredelayValue())) {
					return false;
				}
			}
			// FTP and HTTP values count only while their panels are visible, so the fields of a
			// hidden panel never make the definition look changed.
			if (pnlFtp.isVisible()) {
				if (currentDefine.getFtpTimeout() != dbDefine.getFtpTimeout()) {
					return false;
				}
				if (currentDefine.getFtpControlPort() != dbDefine.getFtpControlPort()) {
					return false;
				}
			}
			if (pnlHttp.isVisible()) {
                if (currentDefine.getHttpTimeout() != dbDefine.getHttpTimeout()) {
                    return false;
                }
                if (currentDefine.getHttpPort() != dbDefine.getHttpPort()) {
                    return false;
                }
			}
		} else {
			return true;
		}

		return true;
    }

	/**
	 * CGから接続情報を取得した後、表示/非表示などの設定を行います。
	 */
	@Override
    public void setCGInfo() {
		// The machine name is set on ma before getConnectionData is asked for data. A null result
		// returns early and leaves all three panels as they were.
		ma.setMachineName(getMachineName());
		CgConnectionInfo cgConnectionInfo = ma.getConnectionData();
		if (cgConnectionInfo == null) {
			return;
		}

		// Each protocol panel is passed to setPanel with the matching use flag from the connection
		// data.
		setPanel(pnlTelnet, cgConnectionInfo.useTelnetSettings());
		setPanel(pnlFtp, cgConnectionInfo.useFtpSettings());
		setPanel(pnlHttp, cgConnectionInfo.useHttpSettings());
	}


	/**
	 * The checkbox's action event passes its new state to setPanel and marks the definition as
	 * edited.
	 */
	void chbContinue_actionPerformed(ActionEvent e) {
		setPanel(pnlContinue, chbContinue.isSelected());
		changeSaveBtnState(true);
	}

	/**
	 * This handler and each one below only enable the save button; which widget was edited makes
	 * no difference to the result.
	 */
	void txtCommand_keyTyped(KeyEvent e) {
		changeSaveBtnState(true);
	}

	void spiTimeout_stateChanged(ChangeEvent e) {
		changeSaveBtnState(true);
	}

	void spiPort_stateChanged(ChangeEvent e) {
		changeSaveBtnState(true);
	}

	void spiInterval_stateChanged(ChangeEvent e) {
		changeSaveBtnState(true);
	}

	void spiTimeout_keyTyped(KeyEvent e) {
		changeSaveBtnState(true);
	}

	void spiPort_keyTyped(KeyEvent e) {
		changeSaveBtnState(true);
	}

	void spiInterval_keyTyped(KeyEvent e) {
		changeSaveBtnState(true);
	}

	/*** リスナー登録メソッド ***/
	private void setActAdapter() {
		actAdapter = new TabDefineConnect_ActionAdapter(this);

		// chbContinue is the only component this adapter is attached to, and the only source it
		// acts on.
		chbContinue.addActionListener(actAdapter);
	}

	private void setKeyAdapter() {
		keyAdapter = new TabDefineConnect_keyAdapter(this);

		txtCommand.addKeyListener(keyAdapter);

		// Typing on any of the three spinners counts as an edit, in addition to their value
		// changes.
		spiTimeout.addKeyListener(keyAdapter);
		spiPort.addKeyListener(keyAdapter);
		spiInterval.addKeyListener(keyAdapter);
	}

	private void setChangeAdapter() {
		changeAdapter = new TabDefineConnect_changeAdapter(this);

		// Only the Telnet timeout, Telnet port and interval spinners use this adapter.
		spiTimeout.addChangeListener(changeAdapter);
		spiPort.addChangeListener(changeAdapter);
		spiInterval.addChangeListener(changeAdapter);
	}

	/*** リスナーアダプタクラス ***/
	// アクションリスナーアダプタクラス
	class TabDefineConnect_ActionAdapter implements ActionListener {
		TabDefineConnect adaptee;

		TabDefineConnect_ActionAdapter(TabDefineConnect adaptee) {
			this.adaptee = adaptee;
		}
		@Override
		public void actionPerformed(ActionEvent e) {
			// The event source is matched by identity against the outer tab's checkbox; events
			// from any other source are ignored.
			Object source = e.getSource();
			if (source == chbContinue) {
				adaptee.chbContinue_actionPerformed(e);
			}
		}
	}

	// キーリスナーアダプタクラス
	class TabDefineConnect_keyAdapter extends KeyAdapter {
		TabDefineConnect adaptee;

		TabDefineConnect_keyAdapter(TabDefineConnect adaptee) {
			this.adaptee = adaptee;
		}
		@Override
		public void keyTyped(KeyEvent e) {
			// The source is tested against the command field and the three spinners in turn; an
			// unmatched source does nothing.
			Object source = e.getSource();
			if (source == txtCommand) {
				adaptee.txtCommand_keyTyped(e);
			}
			else if (source == spiTimeout) {
				adaptee.spiTimeout_keyTyped(e);
			}
			else if (source == spiPort) {
				adaptee.spiPort_keyTyped(e);
			}
			else if (source == spiInterval) {
				adaptee.spiInterval_keyTyped(e);
			}
		}
	}

	// 変更リスナーアダプタクラス
	class TabDefineConnect_changeAdapter implements ChangeListener {
		TabDefineConnect adaptee;

		TabDefineConnect_changeAdapter(TabDefineConnect adaptee) {
			this.adaptee = adaptee;
		}
		@Override
		public void stateChanged(ChangeEvent e) {
			// The source is tested against the three spinners in turn; change events from any
			// other source are ignored.
			Object source = e.getSource();
			if (source == spiTimeout) {
				adaptee.spiTimeout_stateChanged(e);
			}
			else if (source == spiPort) {
				adaptee.spiPort_stateChanged(e);
			}
			else if (source == spiInterval) {
				adaptee.spiInterval_stateChanged(e);
			}
		}
	}

	private JPanel getPnlFtp() {
		// The panel is built on the first call only, and later calls return the same panel. Row 0
		// holds the timeout label, spinner and unit; row 1 holds the control-port label and
		// spinner; only the unit label has horizontal weight.
		if (pnlFtp == null) {
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.anchor = GridBagConstraints.WEST;
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.gridy = 0;
			gridBagConstraints2.insets = new Insets(0, 10, 0, 10);
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.gridx = 1;
			gridBagConstraints3.gridy = 0;
			gridBagConstraints3.insets = new Insets(5, 10, 5, 10);
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.anchor = GridBagConstraints.WEST;
			gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints4.gridx = 2;
			gridBagConstraints4.gridy = 0;
			gridBagConstraints4.insets = new Insets(0, 0, 0, 10);
			gridBagConstraints4.weightx = 1.0D;
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.anchor = GridBagConstraints.WEST;
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.gridy = 1;
			gridBagConstraints5.insets = new Insets(0, 10, 0, 10);
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.anchor = GridBagConstraints.WEST;
			gridBagConstraints6.gridx = 1;
			gridBagConstraints6.gridy = 1;
			gridBagConstraints6.insets = new Insets(5, 10, 5, 10);
			lblFtpTimeout = new JLabel();
			lblFtpTimeout.setText(SACViewerCommonInfo.RES.getString("TabDefineConnectionLbl.FtpTimeout"));
			lblFtpTimeoutUnit = new JLabel();
			lblFtpTimeoutUnit.setText(SACViewerCommonInfo.RES.getString("TabDefineConnectionLbl.Sec"));
			lblFtpControlPort = new JLabel();
			lblFtpControlPort.setText(SACViewerCommonInfo.RES.getString("TabDefineConnectionLbl.FtpControlPort"));
			spiFtpTimeout = new JSpinner(smFtpTimeout);
			spiFtpTimeout.setPreferredSize(new Dimension(163, 24));
			// These listeners call changeSaveBtnState(true) directly instead of going through the
			// shared adapters, for both typed keys and value changes.
			spiFtpTimeout.addKeyListener(new KeyAdapter(){
				@Override
                public void keyTyped(KeyEvent e){
					changeSaveBtnState(true);
				}
			});
			spiFtpTimeout.addChangeListener(new ChangeListener(){
				@Override
                public void stateChanged(ChangeEvent e){
					changeSaveBtnState(true);
				}
			});
            spiFtpControlPort = new JSpinner(smFtpControlPort);
            spiFtpControlPort.setPreferredSize(new Dimension(163, 24));
            spiFtpControlPort.addKeyListener(new KeyAdapter(){
                @Override
                public void keyTyped(KeyEvent e){
                    changeSaveBtnState(true);
                }
            });
            spiFtpControlPort.addChangeListener(new ChangeListener(){
                @Override
                public void stateChanged(ChangeEvent e){
                    changeSaveBtnState(true);
                }
            });
			// The panel gets its own GridBagLayout instead of the shared one, with the constraint
			// objects built above.
			pnlFtp = new JPanel();
			pnlFtp.setLayout(new GridBagLayout());
			pnlFtp.add(lblFtpTimeout, gridBagConstraints2);
			pnlFtp.add(spiFtpTimeout, gridBagConstraints3);
			pnlFtp.add(lblFtpTimeoutUnit, gridBagConstraints4);
            pnlFtp.add(lblFtpControlPort, gridBagConstraints5);
            pnlFtp.add(spiFtpControlPort, gridBagConstraints6);

			// The titled border is created together with the panel, so ttlFTP stays null until
			// this method first runs.
			ttlFTP = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineConnectionTtl.FTP"));
			pnlFtp.setBorder(ttlFTP);
		}
		return pnlFtp;
	}

	private JPanel getPnlHttp() {
		// The panel is built on the first call with the same shape as the FTP panel: timeout
		// label, spinner and unit on row 0, and port label and spinner on row 1.
		if (pnlHttp == null) {
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.anchor = GridBagConstraints.WEST;
			gridBagConstraints8.gridx = 0;
			gridBagConstraints8.gridy = 0;
			gridBagConstraints8.insets = new Insets(0, 10, 0, 10);
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.anchor = GridBagConstraints.WEST;
			gridBagConstraints9.gridx = 1;
			gridBagConstraints9.gridy = 0;
			gridBagConstraints9.insets = new Insets(5, 10, 5, 10);
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.anchor = GridBagConstraints.WEST;
			gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints10.gridx = 2;
			gridBagConstraints10.gridy = 0;
			gridBagConstraints10.insets = new Insets(0, 0, 0, 10);
			gridBagConstraints10.weightx = 1.0D;
            GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            gridBagConstraints11.anchor = GridBagConstraints.WEST;
            gridBagConstraints11.gridx = 0;
            gridBagConstraints11.gridy = 1;
            gridBagConstraints11.insets = new Insets(0, 10, 0, 10);
            GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
            gridBagConstraints12.anchor = GridBagConstraints.WEST;
            gridBagConstraints12.gridx = 1;
            gridBagConstraints12.gridy = 1;
            gridBagConstraints12.insets = new Insets(5, 10, 5, 10);
			lblHttpTimeout = new JLabel();
			lblHttpTimeout.setText(SACViewerCommonInfo.RES.getString("TabDefineConnectionLbl.HttpTimeout"));
			lblHttpTimeoutUnit = new JLabel();
			lblHttpTimeoutUnit.setText(SACViewerCommonInfo.RES.getString("TabDefineConnectionLbl.Sec"));
            lblHttpPort = new JLabel();
            lblHttpPort.setText(SACViewerCommonInfo.RES.getString("TabDefineConnectionLbl.HttpPort"));
			spiHttpTimeout = new JSpinner(smHttpTimeout);
			spiHttpTimeout.setPreferredSize(new Dimension(163, 24));
			// Like the FTP spinners, these call changeSaveBtnState(true) directly for typed keys
			// and value changes.
			spiHttpTimeout.addKeyListener(new KeyAdapter(){
				@Override
                public void keyTyped(KeyEvent e){
					changeSaveBtnState(true);
				}
			});
			spiHttpTimeout.addChangeListener(new ChangeListener(){
				@Override
                public void stateChanged(ChangeEvent e){
					changeSaveBtnState(true);
				}
			});
            spiHttpPort = new JSpinner(smHttpPort);
            spiHttpPort.setPreferredSize(new Dimension(163, 24));
            spiHttpPort.addKeyListener(new KeyAdapter(){
                @Override
                public void keyTyped(KeyEvent e){
                    changeSaveBtnState(true);
                }
            });
            spiHttpPort.addChangeListener(new ChangeListener(){
                @Override
                public void stateChanged(ChangeEvent e){
                    changeSaveBtnState(true);
                }
            });
			pnlHttp = new JPanel();
			pnlHttp.setLayout(new GridBagLayout());
			pnlHttp.add(lblHttpTimeout, gridBagConstraints8);
			pnlHttp.add(spiHttpTimeout, gridBagConstraints9);
			pnlHttp.add(lblHttpTimeoutUnit, gridBagConstraints10);
            pnlHttp.add(lblHttpPort, gridBagConstraints11);
            pnlHttp.add(spiHttpPort, gridBagConstraints12);

			// ttlHTTP is created here with the panel and stays null until this method first runs.
			ttlHTTP = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineConnectionTtl.HTTP"));
			pnlHttp.setBorder(ttlHTTP);
		}
		return pnlHttp;
	}
}
