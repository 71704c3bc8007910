/*
 * Main window of the application: it builds a menu bar and a toolbar, hosts the task view panel,
 * and sends every menu and button click through one adapter to a handler method.
 * authenticateLicense drives startup: it creates the machine access, the task panel and the
 * monitors, then, depending on the license start state, runs the one-time service startup and
 * loads the task DB or initializes the panel. The enabled state of the controls is copied from the
 * TaskViewMenuState singleton by reloadStateAll after each state change. Fatal paths end in
 * stopSAC and closeSAC, which save where allowed, stop the services and exit the JVM.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import jp.co.cydelix.nms.sac.changedbchecker.ChangeDBChecker;
import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.AtkkMisc;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SACConfigFileSettingData;
import jp.co.cydelix.nms.sac.common.SACEnvironmentData;
import jp.co.cydelix.nms.sac.common.SACExternalCommandData;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTaskSettingData;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.diskspace.DiskSpace;
import jp.co.cydelix.nms.sac.diskspace.DiskSpaceEvent;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.sacping.SACPing;
import jp.co.cydelix.nms.sac.sactelnet.SACTelnet;
import jp.co.cydelix.nms.sac.server.SACTransferServerManager;
import jp.co.cydelix.nms.sac.task.taskthread.TaskNGStopChecker;
import jp.co.cydelix.nms.sac.taskscheduler.SACTaskScheduler;
import jp.co.cydelix.nms.sac.telnet.command.SACDeviceInfo;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.trapreceiver.TrapReceiver;
import jp.co.cydelix.nms.sac.trapreceiver.TrapReceiverEvent;
import jp.co.cydelix.nms.sac.trapreceivergui.TrapReceiverGUIController;
import jp.co.cydelix.nms.sac.viewer.configfile.ConfigFileController;
import jp.co.cydelix.nms.sac.viewer.configfile.ConfigFileParentEvent;
import jp.co.cydelix.nms.sac.viewer.configfile.ConfigFileParentEventListener;
import jp.co.cydelix.nms.sac.viewer.data.TaskObject;
import jp.co.cydelix.nms.sac.viewer.data.TaskObjectList;
import jp.co.cydelix.nms.sac.viewer.data.TaskViewMenuState;
import jp.co.cydelix.nms.sac.viewer.logcollection.LogCollection;
import jp.co.cydelix.nms.sac.viewer.logcollection.LogCollectionParentEvent;
import jp.co.cydelix.nms.sac.viewer.logcollection.LogCollectionParentEventListener;
import jp.co.cydelix.nms.sac.viewer.login.Login;
import jp.co.cydelix.nms.sac.viewer.login.LoginEvent;
import jp.co.cydelix.nms.sac.viewer.login.LoginEventListener;
import jp.co.cydelix.nms.sac.viewer.logviewer.LogViewerParentEvent;
import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewer;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.TRXMLAccess;

/**
 * SACのメインウィンドウ
 *
 */
public class SACMainFrame extends JFrame implements SACViewerInterface
{
    /** ヘルプに表示するhtmlファイル名 */
    private static final String MANUAL_INDEX = "index.html";
    /** 親となるJFrame */
    private JFrame parentFrame = this;
    /** machineName取得クラス */
    private MachineAccess ma = null;
    /** TR実行状態フラグ */
    private boolean execTRFlag = false;
    /** machineName取得ダイアログ */
    private DialogGetMachineNames dlgGetMachine = null;
    /** タスク実行管理クラス */
    ExecTaskManager execTask = null;
    /** ユーザ名称 */
    private String userName = "";
    /** SACパラメータ */
    // Set up parameter
    // ディスク容量監視
    DiskSpace disk = null;
    // DBチェック
    ChangeDBChecker checker = null;
    // タスク設定データ
    SACTaskSettingData	taskSettings	=	null;

    // TrapReceiver
    TrapReceiver tr = null;
    /**
     * Thread running the current TrapReceiver; startTR assigns it and stopTR sets it back to null,
     * while execTRFlag records whether reception is on.
     */
    Thread tTR = null;

    // Trap受信GUI

    TrapReceiverGUIController trc = null;
    //
    // タスクスケジューラ
    SACTaskScheduler	scheduler = null;

    // sacPing
    SACPing		sacPing		= null;
    // sactelnet
    SACTelnet	sacTelnet	= null;
    // LogViewer
    SACLogViewer	logViewer	= null;
    /**
     * Thread running the log viewer; it is non-null while a viewer is open, so menuLogView starts
     * at most one at a time, and logViewerAction resets it to null when the viewer reports
     * LOGVIEWER_CLOSE.
     */
    Thread			tLV			= null;

    /**
     * Taken from the singleton when the frame is constructed; used by authenticateLicense, the
     * license dialog and the look-and-feel refresh.
     */
    LicenseManager	licenseManager = LicenseManager.getInstance();

    //
    // コンフィグログ
    private LogCollection						log = null;
	/**
	 * Registered once, at the moment menuSetupLog first creates the LogCollection; later openings
	 * reuse both the collection and this listener.
	 */
	private LogCollectionParentEventListener	logCollectinParentListener = null;

	// コンフィグ
	private ConfigFileController				config = null;
	/**
	 * Created together with the ConfigFileController by whichever of the three config handlers
	 * runs first, and reused afterwards.
	 */
	private ConfigFileParentEventListener		configFileParentListener = null;

	// テーブルが保持する最大行数
	private int									maxTableRowCount = 100;

	// コンフィグ関連設定データ
	private SACConfigFileSettingData			configSettingData = null;

	// 一度しか起動しないSAC起動処理フラグ
	private boolean								isAlreadyStartedNormal = false;




	// GUI STUFF
	//
	static JToolBar toolBar = new JToolBar();
	/**
	 * The toolbar buttons and menus are static so that the static reloadStateAll can set their
	 * enabled state without a frame instance.
	 */
	static JButton btnImportTaskDefine = new JButton();
	static JButton btnCopy = new JButton();
	static JButton btnPaste = new JButton();
	static JButton btnDel = new JButton();
	static JButton btnBasicSetup = new JButton();
	static JButton btnNewTask = new JButton();
	static JButton btnExecTask = new JButton();
	static JButton btnSaveTask = new JButton();
    static JButton btnTaskScheduler = new JButton();
    static JButton btnPing = new JButton();
    static JButton btnTelnet = new JButton();
	static JButton btnLogView = new JButton();
    static JButton btnReloadTrap = new JButton();
    static JButton btnGetMachineNames = new JButton();

	/**
	 * Icons are loaded when the class is initialized, from resource paths held in the bundle; if a
	 * path resolves to no resource, getResource returns null and the ImageIcon constructor throws,
	 * which makes class initialization fail.
	 */
	public static final ImageIcon imgSAC = new ImageIcon(
			SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.SAC")));
	public static final ImageIcon imgImportTaskDefine = new ImageIcon(
			SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.import")));
	public static final ImageIcon imgCopy = new ImageIcon(
			SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.Copy")));
	public static final ImageIcon imgPaste = new ImageIcon(
			SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.Paste")));
	public static final ImageIcon imgDel = new ImageIcon(
			SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.Delete")));
	public static final ImageIcon imgBasicSetup = new ImageIcon(
			SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.BasicSetup")));
	public static final ImageIcon imgNewTask = new ImageIcon(
			SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.NewTask")));
	public static final ImageIcon imgExecTask = new ImageIcon(
			SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.ExecTask")));
	public static final ImageIcon imgSaveTask = new ImageIcon(
			SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.SaveTask")));

    public static final ImageIcon imgTaskScheduler = new ImageIcon(
            SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.TaskScheduler")));
    public static final ImageIcon imgPing = new ImageIcon(
            SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.Ping")));
    public static final ImageIcon imgTelnet = new ImageIcon(
            SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.Telnet")));
    public static final ImageIcon imgLogView = new ImageIcon(
            SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.LogView")));
	public static final ImageIcon imgReloadTrap = new ImageIcon(
	        SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.ReloadTrap")));
	public static final ImageIcon imgGetMachine = new ImageIcon(
			SACMainFrame.class.getResource(SACViewerCommonInfo.RES.getString("Image.GetMachine")));


	/**
	 * Menus are filled and attached in jbInit; the order of the add calls there sets the display
	 * order.
	 */
	static JMenuBar menuBar = new JMenuBar();
	static JMenu menuFile = new JMenu();
	static JMenu menuFileImport = new JMenu();
	static JMenu menuFileExport = new JMenu();
	static JMenu menuEdit = new JMenu();
	static JMenu menuSetup = new JMenu();
	static JMenu menuTask = new JMenu();
	static JMenu menuJob = new JMenu();
	static JMenu menuTool = new JMenu();
    static JMenu menuToolTR = new JMenu();
	static JMenu menuToolCfg = new JMenu();
	static JMenu menuLog = new JMenu();
	static JMenu menuLogDB = new JMenu();
	static JMenu menuHelp = new JMenu();

	static JMenuItem menuFileImportIPList = new JMenuItem();
	static JMenuItem menuFileImportTaskDefine = new JMenuItem();
	static JMenuItem menuFileExportIPList = new JMenuItem();
	static JMenuItem menuFileExportTaskDefine = new JMenuItem();
	static JMenuItem menuFileExit = new JMenuItem();
	static JMenuItem menuEditCopy = new JMenuItem();
	static JMenuItem menuEditPaste = new JMenuItem();
	static JMenuItem menuEditDel = new JMenuItem();
	static JMenuItem menuSetupUser = new JMenuItem();
	static JMenuItem menuSetupBasic = new JMenuItem();
	static JMenuItem menuSetupLog = new JMenuItem();
	static JMenuItem menuSetupOption = new JMenuItem();
	static JMenuItem menuTaskNew = new JMenuItem();
	static JMenuItem menuTaskExecute = new JMenuItem();
	static JMenuItem menuTaskGetMachineNames = new JMenuItem();
	static JMenuItem menuTaskSave = new JMenuItem();
	static JMenuItem menuTaskReload = new JMenuItem();
	static JMenuItem menuTaskClear = new JMenuItem();
	static JMenuItem menuTaskScheduler = new JMenuItem();
	static JMenuItem menuJobExecute = new JMenuItem();
	static JMenuItem menuJobClear = new JMenuItem();
	static JMenuItem menuJobScheduler = new JMenuItem();
	static JMenuItem menuToolPing = new JMenuItem();
	static JMenuItem menuToolTelnet = new JMenuItem();
	static JMenuItem menuToolTeraTerm = new JMenuItem();
    static JMenuItem menuToolTRSetup = new JMenuItem();
    /**
     * Check box item whose checked state startTR and stopTR set from execTRFlag after each start
     * or stop.
     */
    static JCheckBoxMenuItem menuToolTRExecute = new JCheckBoxMenuItem();
	static JMenuItem menuToolCfgCreate = new JMenuItem();
	static JMenuItem menuToolCfgEdit = new JMenuItem();
	static JMenuItem menuToolCfgDBClear = new JMenuItem();
	static JMenuItem menuLogView = new JMenuItem();
	static JMenuItem menuLogDBChange = new JMenuItem();
	static JMenuItem menuLogDBClear = new JMenuItem();
	static JMenuItem menuHelpHelp = new JMenuItem();
	static JMenuItem menuHelpAddLicense = new JMenuItem();
	static JMenuItem menuHelpVersion = new JMenuItem();

	// listener
	SACMainFrame_ActionAdapter actAdapter = null;
	//

	JPanel contentPane = null;
	/**
	 * Stays null until createTaskView runs inside authenticateLicense; handlers that use it
	 * without a null check assume that startup has already happened.
	 */
	PanelTaskView pnlTaskView = null;
	/**
	 * The toolbar goes to NORTH in jbInit, and the task panel goes to CENTER in createTaskView.
	 */
	BorderLayout borderLayout = new BorderLayout();

	/**
	 * SACMainFrameコンストラクタ
	 */
	public SACMainFrame()
    {
		// Registers this frame as the application frame before any component is built.
		AtkkApplication.setFrame(this);
        // Turns on window events for this component so processWindowEvent receives WINDOW_CLOSING
        // even though no WindowListener is added.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try
        {
            // If initialization throws, the constructor returns quietly and leaves a partly built
            // frame, with no message shown.
            jbInit();
        }
        catch (Exception e)
        {
            return;
        }
	}

	// Component の初期化
	private void jbInit() throws Exception
	{
		// The default content pane of a JFrame is a JPanel, so the cast holds unless another pane
		// has been installed.
		contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(borderLayout);
        // Initial window size is 860 by 600 pixels.
        this.setSize(new Dimension(860, 600));
        // The title pattern from the bundle takes the application name as its argument, for
        // example a pattern "{0} Main" gives the name followed by " Main".
        this.setTitle(MessageFormat.format(
        		SACViewerCommonInfo.RES.getString("WindowTitle.SACMainFrame"),
        		AtkkApplication.getApplicationName()));


        // Every label comes from the resource bundle, so a missing key surfaces here as an
        // exception and ends jbInit.
        menuFile.setText(SACViewerCommonInfo.RES.getString("MenuLabel.File"));
        menuFileImport.setText(SACViewerCommonInfo.RES.getString("MenuLabel.FileImport"));
        menuFileImportIPList.setText(SACViewerCommonInfo.RES.getString("MenuItemFile.ImportIPList"));
        menuFileImportTaskDefine.setText(SACViewerCommonInfo.RES.getString("MenuItemFile.ImportTaskDefine"));

        menuFileExport.setText(SACViewerCommonInfo.RES.getString("MenuLabel.FileExport"));
        menuFileExportIPList.setText(SACViewerCommonInfo.RES.getString("MenuItemFile.ExportIPList"));
        menuFileExportTaskDefine.setText(SACViewerCommonInfo.RES.getString("MenuItemFile.ExportTaskDefine"));

        menuFileExit.setText(SACViewerCommonInfo.RES.getString("MenuItemFile.Exit"));
        menuEdit.setText(SACViewerCommonInfo.RES.getString("MenuLabel.Edit"));
        menuEditCopy.setText(SACViewerCommonInfo.RES.getString("MenuItemEdit.Copy"));
        menuEditPaste.setText(SACViewerCommonInfo.RES.getString("MenuItemEdit.Paste"));
        menuEditDel.setText(SACViewerCommonInfo.RES.getString("MenuItemEdit.Del"));
        menuSetup.setText(SACViewerCommonInfo.RES.getString("MenuLabel.Setup"));
        menuSetupUser.setText(SACViewerCommonInfo.RES.getString("MenuItemSetup.User"));
        menuSetupBasic.setText(SACViewerCommonInfo.RES.getString("MenuItemSetup.Basic"));
        menuSetupLog.setText(SACViewerCommonInfo.RES.getString("MenuItemSetup.Log"));
        menuSetupOption.setText(SACViewerCommonInfo.RES.getString("MenuItemSetup.Option"));

        menuTask.setText(SACViewerCommonInfo.RES.getString("MenuLabel.Task"));
        menuTaskNew.setText(SACViewerCommonInfo.RES.getString("MenuItemTask.NewTask"));
        menuTaskExecute.setText(SACViewerCommonInfo.RES.getString("MenuItemTask.Execute"));
        menuTaskGetMachineNames.setText(SACViewerCommonInfo.RES.getString("MenuItemTask.GetMachineNames"));
        menuTaskSave.setText(SACViewerCommonInfo.RES.getString("MenuItemTask.SaveTask"));
        menuTaskReload.setText(SACViewerCommonInfo.RES.getString("MenuItemTask.Reload"));
        menuTaskClear.setText(SACViewerCommonInfo.RES.getString("MenuItemTask.TaskClear"));
        menuTaskScheduler.setText(SACViewerCommonInfo.RES.getString("MenuItemTask.Scheduler"));

        menuJob.setText(SACViewerCommonInfo.RES.getString("MenuLabel.Job"));
        menuJobExecute.setText(SACViewerCommonInfo.RES.getString("MenuItemJob.Execute"));
        menuJobClear.setText(SACViewerCommonInfo.RES.getString("MenuItemJob.TaskClear"));
        menuJobScheduler.setText(SACViewerCommonInfo.RES.getString("MenuItemJob.Scheduler"));

        menuTool.setText(SACViewerCommonInfo.RES.getString("MenuLabel.Tool"));
        menuToolPing.setText(SACViewerCommonInfo.RES.getString("MenuItemTool.Ping"));
        menuToolTelnet.setText(SACViewerCommonInfo.RES.getString("MenuItemTool.Telnet"));
        menuToolTeraTerm.setText(SACViewerCommonInfo.RES.getString("MenuItemTool.TeraTerm"));

        menuToolTR.setText(SACViewerCommonInfo.RES.getString("MenuLabel.ToolTR"));
        menuToolTRSetup.setText(SACViewerCommonInfo.RES.getString("MenuItemTool.TRSetup"));
        menuToolTRExecute.setText(SACViewerCommonInfo.RES.getString("MenuItemTool.TRExecute"));

        menuToolCfg.setText(SACViewerCommonInfo.RES.getString("MenuLabel.ToolCfg"));
        menuToolCfgCreate.setText(SACViewerCommonInfo.RES.getString("MenuItemTool.CfgCreate"));
        menuToolCfgEdit.setText(SACViewerCommonInfo.RES.getString("MenuItemTool.CfgEdit"));
        menuToolCfgDBClear.setText(SACViewerCommonInfo.RES.getString("MenuItemTool.CfgDBClear"));

        menuLog.setText(SACViewerCommonInfo.RES.getString("MenuLabel.Log"));
        menuLogView.setText(SACViewerCommonInfo.RES.getString("MenuItemLog.LogView"));
        menuLogDB.setText(SACViewerCommonInfo.RES.getString("MenuLabel.LogDB"));
        menuLogDBClear.setText(SACViewerCommonInfo.RES.getString("MenuItemLog.LogDBClear"));
        menuLogDBChange.setText(SACViewerCommonInfo.RES.getString("MenuItemLog.LogDBChange"));

        menuHelp.setText(SACViewerCommonInfo.RES.getString("MenuLabel.Help"));
        menuHelpHelp.setText(SACViewerCommonInfo.RES.getString("MenuItemHelp.Help"));
        menuHelpAddLicense.setText(SACViewerCommonInfo.RES.getString("MenuItemHelp.AddLicense"));
        // Like the window title, the version item label is a pattern filled with the application
        // name.
        menuHelpVersion.setText(MessageFormat.format(
        		SACViewerCommonInfo.RES.getString("MenuItemHelp.VersionInfo"),
        		AtkkApplication.getApplicationName()));

        // Builds the menu tree; Import and Export are submenus of File, and their items are
        // attached after the submenus have been added.
        menuFile.add(menuFileImport);
        menuFileImport.add(menuFileImportIPList);
        menuFileImport.add(menuFileImportTaskDefine);
        menuFile.add(menuFileExport);
        // The separator sits between the Export submenu and Exit, because Exit is added after it.
        menuFile.addSeparator();
        menuFileExport.add(menuFileExportIPList);
        menuFileExport.add(menuFileExportTaskDefine);
        menuFile.add(menuFileExit);
        menuEdit.add(menuEditCopy);
        menuEdit.add(menuEditPaste);
        menuEdit.add(menuEditDel);
        menuSetup.add(menuSetupUser);
        menuSetup.add(menuSetupBasic);
        menuSetup.add(menuSetupLog);
        menuSetup.addSeparator();
        menuSetup.add(menuSetupOption);
        menuTask.add(menuTaskNew);
        menuTask.add(menuTaskExecute);
        menuTask.add(menuTaskGetMachineNames);
        menuTask.add(menuTaskSave);
        menuTask.add(menuTaskReload);
        menuTask.add(menuTaskClear);
        menuTask.add(menuTaskScheduler);
        menuJob.add(menuJobExecute);
        menuJob.add(menuJobClear);
        menuJob.add(menuJobScheduler);
        menuTool.add(menuToolPing);
        menuTool.add(menuToolTelnet);
        // The Trap submenu lists Execute before Setup; the Config submenu follows it inside Tools.
        menuTool.add(menuToolTR);
        menuToolTR.add(menuToolTRExecute);
        menuToolTR.add(menuToolTRSetup);
        menuTool.add(menuToolCfg);
        menuToolCfg.add(menuToolCfgCreate);
        menuToolCfg.add(menuToolCfgEdit);
        menuToolCfg.add(menuToolCfgDBClear);
        menuLog.add(menuLogView);
        menuLog.add(menuLogDB);
        menuLogDB.add(menuLogDBClear);
        menuLogDB.add(menuLogDBChange);
        menuHelp.add(menuHelpHelp);
        menuHelp.addSeparator();
        menuHelp.add(menuHelpAddLicense);
        menuHelp.addSeparator();
        menuHelp.add(menuHelpVersion);
        menuBar.add(menuFile);
        menuBar.add(menuEdit);
        menuBar.add(menuSetup);
        menuBar.add(menuTask);
        menuBar.add(menuJob);
        menuBar.add(menuTool);
        menuBar.add(menuLog);
        menuBar.add(menuHelp);

        // Installs the menu bar; menus are enabled or disabled later by reloadStateAll.
        this.setJMenuBar(menuBar);

        // Each toolbar button gets only an icon and a tooltip, so the tooltip is its only text.
        btnImportTaskDefine.setIcon(imgImportTaskDefine);
        btnImportTaskDefine.setToolTipText(SACViewerCommonInfo.RES.getString("SACMainFrameBtnToolTip.ImportTaskDefine"));
        btnCopy.setIcon(imgCopy);
        btnCopy.setToolTipText(SACViewerCommonInfo.RES.getString("SACMainFrameBtnToolTip.Copy"));
        btnPaste.setIcon(imgPaste);
        btnPaste.setToolTipText(SACViewerCommonInfo.RES.getString("SACMainFrameBtnToolTip.Paste"));
        btnDel.setIcon(imgDel);
        btnDel.setToolTipText(SACViewerCommonInfo.RES.getString("SACMainFrameBtnToolTip.Del"));
        btnBasicSetup.setIcon(imgBasicSetup);
        btnBasicSetup.setToolTipText(SACViewerCommonInfo.RES.getString("SACMainFrameBtnToolTip.BasicSetup"));
        btnNewTask.setIcon(imgNewTask);
        btnNewTask.setToolTipText(SACViewerCommonInfo.RES.getString("SACMainFrameBtnToolTip.NewTask"));
        btnExecTask.setIcon(imgExecTask);
        btnExecTask.setToolTipText(SACViewerCommonInfo.RES.getString("SACMainFrameBtnToolTip.ExecTask"));
        btnGetMachineNames.setIcon(imgGetMachine);
        btnGetMachineNames.setToolTipText(SACViewerCommonInfo.RES.getString("SACMainFrameBtnToolTip.GetMachineNames"));
        btnSaveTask.setIcon(imgSaveTask);
        btnSaveTask.setToolTipText(SACViewerCommonInfo.RES.getString("SACMainFrameBtnToolTip.SaveTask"));
        btnTaskScheduler.setIcon(imgTaskScheduler);
        btnTaskScheduler.setToolTipText(SACViewerCommonInfo.RES.getString("SACMainFrameBtnToolTip.TaskScheduler"));
        btnPing.setIcon(imgPing);
        btnPing.setToolTipText(SACViewerCommonInfo.RES.getString("SACMainFrameBtnToolTip.Ping"));
        btnTelnet.setIcon(imgTelnet);
        btnTelnet.setToolTipText(SACViewerCommonInfo.RES.getString("SACMainFrameBtnToolTip.Telnet"));
        btnLogView.setIcon(imgLogView);
        btnLogView.setToolTipText(SACViewerCommonInfo.RES.getString("SACMainFrameBtnToolTip.LogView"));
        btnReloadTrap.setIcon(imgReloadTrap);
        btnReloadTrap.setToolTipText(SACViewerCommonInfo.RES.getString("SACMainFrameBtnToolTip.ReloadTrap"));

        // The toolbar order differs from the field order: GetMachineNames follows ExecTask, and a
        // separator sets ReloadTrap apart at the end.
        toolBar.add(btnImportTaskDefine, null);
        toolBar.add(btnCopy, null);
        toolBar.add(btnPaste, null);
        toolBar.add(btnDel, null);
        toolBar.add(btnBasicSetup, null);
        toolBar.add(btnNewTask, null);
        toolBar.add(btnExecTask, null);
        toolBar.add(btnGetMachineNames, null);
        toolBar.add(btnSaveTask, null);
        toolBar.add(btnTaskScheduler, null);
        toolBar.add(btnPing, null);
        toolBar.add(btnTelnet, null);
        toolBar.add(btnLogView, null);
        toolBar.addSeparator();
        toolBar.add(btnReloadTrap, null);

        // A fixed toolbar cannot be dragged out of the NORTH position.
        toolBar.setFloatable(false);

        try
        {
            // Resets the menu state singleton to tab 0 and its defaults before the first
            // reloadStateAll, so the controls start from the default flags; failures are ignored
            // and the previous state stays.
            TaskViewMenuState.getInstance().setTabID(0);
            TaskViewMenuState.getInstance().setDefaultState();
        }
        catch (Exception e)
        {
            // 何もしない
        }

        // The enabled states are applied before the listeners are attached, and no action can
        // arrive until the frame is shown.
        reloadStateAll();
        setActAdapter();

		// Only the toolbar is added here; the task panel is added to CENTER later, when
		// authenticateLicense creates it.
		contentPane.add(toolBar, BorderLayout.NORTH);
	}

	/**
	 * ウィンドウイベント処理
	 */
	protected void processWindowEvent(WindowEvent		e)
    {
        // The superclass call runs first and applies the default close operation, which for a
        // JFrame hides the window; closing is then handled by the code below.
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING)
        {
			setVisible(true);
			// While a trap reload is pending, the close request is refused, the window stays
			// visible and the user sees the reload message from checkReloadTrap.
			if (this.checkReloadTrap() == false)
			{
				return;
			}
			closeSAC();
        }
    }

	void menuFileImportIPList_actionPerformed(ActionEvent e)
	{
		// An empty current task name means no task is selected, so there is nothing to import the
		// IP list into.
		if (pnlTaskView.getCurrentTaskName().equals(""))
		{
			return;
		}

		try
		{
			// Import failures are fatal: stopSAC shows the error and then exits the application.
			pnlTaskView.tabTaskList.importIP();
        }
        catch (SACException exSAC)
        {
        	this.stopSAC(exSAC.getEvent());
		}
	}

    void menuFileImportTaskDefine_actionPerformed(ActionEvent e)
    {
		// Guarded by the pending trap reload check, then the current view is saved so the import
		// dialog works against stored data.
		int			retCode;

		if	(this.checkReloadTrap() == false)
		{
			return;
		}

		// Check & Save
		try
		{
			// Only an exception stops the import here; a false result from checkAndSave still goes
			// on to the dialog.
			pnlTaskView.checkAndSave();
        }
        catch (SACException exSAC)
        {
        	this.stopSAC(exSAC.getEvent());
        	return;
		}

		// New Dialog
		DialogImport dlgImport = new DialogImport(this, "", true);

		// The same dialog class serves import and export; this call puts it in import mode and its
		// export counterpart is setResorceExport.
		dlgImport.setResorceImport();

		// setDlg shows the dialog modally, so this call blocks until the dialog closes and the
		// return code is final when read.
		setDlg(dlgImport);

		// Get Return Code
		retCode = dlgImport.getReturnCode();

		// Return code 1 reloads the task DB so the panel shows the imported definitions, 2 ends
		// the application with the dialog's message event, and any other code leaves everything
		// unchanged.
		switch (retCode)
		{
			//success
			case	1:
				// Reload
				try
				{
					pnlTaskView.loadTaskDB();
                }
                catch (SACException exSAC)
                {
                	this.stopSAC(exSAC.getEvent());
                	return;
                }
				break;
			//error
			case	2:
				this.stopSAC(dlgImport.getSACMsgResEvent());
				break;
			default:
				break;
		}
	}

	void menuFileExportIPList_actionPerformed(ActionEvent e)
	{
		// A null list returns silently, while an existing but empty list shows an error, so the
		// user is told only when a task exists without addresses.
		TaskObjectList taskList = pnlTaskView.getTaskObjectList();

		// taskListが無い
		if (taskList == null)
		{
			return;
		}

		// IP Listが無い
		if (taskList.getTaskObjectListSize() <= 0)
		{
			SACMsgResEvent mre =
				new SACMsgResEvent(
						-1, "Viewer.ExportIPList.NoIPAddress", null);
			SACViewerDialog.showErrorDlg(mre);
			return;
		}

		// IPListをエクスポート
		IPListFileAccess ipListFA = new IPListFileAccess(this, null, 0);

		// Writes every task object of the current list, not only the selected rows.
		ipListFA.writeIPListToFile(taskList.getTaskObjectList());

	}

	void menuFileExportTaskDefine_actionPerformed(ActionEvent e)
	{
		// Same guard, save and dialog sequence as the import, but only return code 2 (error) is
		// acted on; a success needs no reload because the DB is not changed.
		int retCode;

		if	(this.checkReloadTrap() == false)
		{
			return;
		}

		// Check & Save
		try
		{
			pnlTaskView.checkAndSave();
        }
        catch (SACException exSAC)
        {
        	this.stopSAC(exSAC.getEvent());
        	return;
		}

		// New Dialog
		DialogImport dlgExport = new DialogImport(this, "", true);

		dlgExport.setResorceExport();

		setDlg(dlgExport);

		// Get Return Code
		retCode = dlgExport.getReturnCode();

		switch (retCode)
		{
			//error
			case	2:
				this.stopSAC(dlgExport.getSACMsgResEvent());
				break;
			default:
				break;
		}
	}

	void menuFileExit_actionPerformed(ActionEvent e)
    {
		// Exit from the menu follows the same rule as closing the window: refused while a trap
		// reload is pending.
		if (this.checkReloadTrap() == false)
		{
			return;
		}
		closeSAC();
    }

	void menuEditCopy_actionPerformed(ActionEvent e)
	{
    	// Copying cannot fail here; after it, the paste state is switched on and every control is
    	// refreshed so that Paste becomes usable.
    	pnlTaskView.copyTask();
    	try
    	{
    		TaskViewMenuState.getInstance().changePasteMenuState(true);
        	reloadStateAll();
        }
        catch (Exception e1)
        {

        }
	}

	void menuEditPaste_actionPerformed(ActionEvent e)
    {
		try
        {
			// Paste and delete failures are treated as fatal and end the application through
			// stopSAC.
			pnlTaskView.pasteTask();
        }
        catch (SACException exSAC)
        {
        	this.stopSAC(exSAC.getEvent());
        	return;
		}

		return;
    }

	void menuEditDel_actionPerformed(ActionEvent e)
    {
		try
        {
			pnlTaskView.deleteTask();
        }
        catch (SACException exSAC)
        {
        	this.stopSAC(exSAC.getEvent());
        	return;
		}
    }

    void menuSetupUser_actionPerformed(ActionEvent e)
    {
		// The login dialog is opened in mode 1, with a LoginListener whose switch has no case for
		// any event type.
		Login login = new Login(this);
		login.addLoginEventListener(new LoginListener());
		login.open(1);
	}

	void menuSetupBasic_actionPerformed(ActionEvent e)
    {
        // Basic setup dialog; after it closes, getSetupInfo restarts the disk monitor and reloads
        // the DB checker and config settings so new values take effect.
        JDialog dlgSetup = new DialogSetup(this, SACViewerCommonInfo.RES.getString("WindowTitle.DialogSetup"), true);
        setDlg(dlgSetup);

		getSetupInfo();
    }

	void menuSetupLog_actionPerformed(ActionEvent e)
    {
		// タスクの実行を抑止する
		execTask.setFlagExecute(false);

		// The LogCollection and its listener are created on first use only and then reused, so the
		// listener is never registered twice.
		if (log == null)
		{

			try
			{
				log = new LogCollection(this);

				this.logCollectinParentListener = new LogCollectionParentListener();
				this.log.addLogCollectionParentEventListener(this.logCollectinParentListener);
			}
			catch (IOException ioe)
			{
				// 画面表示
				String message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DeviceXML.ReadError") +
				SACCommonInfo.LINE_SEPARATOR +
				MessageFormat.format(SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.finish.SAC"),
						AtkkApplication.getApplicationName());
				// A device XML read error here is fatal: the message tells the user the
				// application will finish, the error is logged, and closeSAC exits the JVM.
				SACViewerDialog.showErrorDlg(this.parentFrame, message, 0);

				// ログに出力
				SACTextLogWriter.getInstance().writeLog(
						1,
						"Task View",
						SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DeviceXML.ReadError"));

				closeSAC();
				return;

			}
		}

		// Reached for both the first and later openings, because a failed creation has already
		// exited the process.
		this.log.openDialog();
	}

	void menuSetupOption_actionPerformed(ActionEvent e)
	{
		// 現在の環境データを取得
		SACXMLAccess xmlAccess = new SACXMLAccess();
		// Reads the current settings fresh from XML, so the dialog always shows the stored values
		// rather than a cached copy.
		xmlAccess.readXML();
		SACEnvironmentData environmentData = xmlAccess.getSACEnvironmentData();

		// ルック&フィールドの変更を検知するため、初期状態を保持する
		String prevLookAndFeel = environmentData.getLookAndFeel();

		// ダイアログに環境データをセット
		OptionDialog dlgOption = new OptionDialog(this);
		dlgOption.setDataOptionsToDialog(environmentData);

		// ダイアログ表示
		setDlg(dlgOption);

		// ダイアログでOKが押されているかの判定
		if(dlgOption.getReturnCode() == OptionDialog.RETURN_OK)
		{
	        // ダイアログから環境データを設定
			dlgOption.setDataDialogToOptions(environmentData);

			// XMLへ書き込み
		    xmlAccess.writeXML();

			// ルック&フィールドの変更を処理
	        String lookAndFeel = environmentData.getLookAndFeel();
	        // A new look-and-feel is applied to this frame's component tree and then to each
	        // separately created window that exists; null fields are skipped because those windows
	        // may not have been built yet.
	        if (!lookAndFeel.equals(prevLookAndFeel))
	        {
				// インスタンス化されているGUI部品に対し、ルック&フィールドを切り替える
	        	AtkkMisc.updateEnvironmentLookAndFeel(lookAndFeel, this);

	        	// 個々にインスタンス化されている外側ダイアログに対し、ルック&フィールドを切り替える
	        	// ExecTaskManager
	        	if(this.execTask != null)
	        		this.execTask.updateEnvironmentLookAndFeel();
	        	// SACTaskScheduler
	        	if(this.scheduler != null)
	        		AtkkMisc.updateEnvironmentLookAndFeel(this.scheduler);
	        	// LogViewer
	        	if(this.logViewer != null)
	        		this.logViewer.updateEnvironmentLookAndFeel();
	        	// LicenseManager
	        	if(this.licenseManager != null)
	        		this.licenseManager.updateEnvironmentLookAndFeel();
	        }
		}
	}


	void menuTaskNew_actionPerformed(ActionEvent e)
    {
		try
        {
			// Creating a new task delegates fully to the panel; failures end the application.
			pnlTaskView.createNewTask();
        }
        catch (SACException exSAC)
        {
        	this.stopSAC(exSAC.getEvent());
        	return;
		}
    }

	void menuTaskExecute_actionPerformed(ActionEvent e)
    {
		if	(this.checkReloadTrap() == false)
		{
			return;
		}

		// Check & Save
		try
        {
			// Unlike import and export, execution also stops when checkAndSave returns false, so
			// unsaved or invalid input is never executed.
			if (pnlTaskView.checkAndSave() == false)
			{
				return;
			}

			// Execution is handed to the panel together with the shared ExecTaskManager created
			// during startup.
			pnlTaskView.execute(execTask);
        }
        catch (SACException exSAC)
        {
        	this.stopSAC(exSAC.getEvent());
        	return;
		}
    }

	void menuTaskGetMachineNames_actionPerformed(ActionEvent e)
    {
		// The table's edits are pushed into the task object list first, so the lookup uses the
		// addresses currently on screen.
		pnlTaskView.updateTaskObjectList();

		TaskObjectList taskList = pnlTaskView.getTaskObjectList();

		// taskListが無い
		if (taskList == null)
		{
			return;
		}

		// IP Listが無い
		if (taskList.getIPAddressListSize() == 0)
		{
			SACMsgResEvent mre =
				new SACMsgResEvent(
						-1, "Viewer.GetMachine.NoIP", null);
			SACViewerDialog.showErrorDlg(mre);
			return;
		}

		// A new dialog is built for every request and kept in a field so notifyFinishMachine can
		// stop its thread and dispose of it.
		dlgGetMachine = new DialogGetMachineNames(this, SACViewerCommonInfo.RES.getString("WindowTitle.DialogGetMachineNames"), true);
		dlgGetMachine.addGetMachineListener(new GetMachineEventListener_Listener(this));
		dlgGetMachine.setTaskList(taskList, ma);
		// The worker thread must start before setDlg, because the modal dialog blocks this call
		// until it closes; results come back through notifyGetMachineName per task and
		// notifyFinishMachine at the end.
		dlgGetMachine.startThread();
		setDlg(dlgGetMachine);
    }

	void menuTaskSave_actionPerformed(ActionEvent e)
	{
		if	(this.checkReloadTrap() == false)
		{
			return;
		}

		try
        {
			// Saving is blocked during a pending trap reload, so a save cannot overwrite data that
			// the reload is meant to refresh.
			pnlTaskView.saveTaskDB();
        }
        catch (SACException exSAC)
        {
        	this.stopSAC(exSAC.getEvent());
        	return;
		}
	}

	void menuTaskReload_actionPerformed(ActionEvent e)
	{
		// The reload happens only when the user answers Yes; No or closing the dialog returns at
		// once.
		int ans = JOptionPane.showConfirmDialog(
				this,
				SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DBReload.ConfirmReload"),
				MessageFormat.format(
						SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),
						AtkkApplication.getApplicationName()),
				JOptionPane.YES_NO_OPTION);
		if (ans != JOptionPane.YES_OPTION)
		{
			return;
		}

	    // Trapリロードボタンを無効にする
	    try
	    {
	    	// Clears the pending-trap-reload flag set by notifyTRChange before reloading, so
	    	// checkReloadTrap stops blocking other actions.
	    	TaskViewMenuState.getInstance().changeReloadTrapMenuState(false);
            reloadStateAll();
        }
        catch (Exception e1)
        {
            // 何もしない
        }

	    try
        {
			pnlTaskView.reloadTaskDB();
        }
        catch (SACException exSAC)
        {
        	this.stopSAC(exSAC.getEvent());
		}
	}

	void menuTaskClear_actionPerformed(ActionEvent e)
	{
		// Clearing all task data requires a Yes answer, and a failed clear is fatal.
		int ans = JOptionPane.showConfirmDialog(
				this,
				SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DBClear.ClearAll"),
				MessageFormat.format(
						SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),
						AtkkApplication.getApplicationName()),
				JOptionPane.YES_NO_OPTION);
		if (ans != JOptionPane.YES_OPTION)
		{
			return;
		}

		try
        {
			pnlTaskView.clearTaskDB();
        }
        catch (SACException exSAC)
        {
        	this.stopSAC(exSAC.getEvent());
        	return;
		}
	}

	void menuTaskScheduler_actionPerformed(ActionEvent e) {
		// スケジューラが生成されていない場合は何もしない
		if (scheduler == null) {
			return;
		}
		// build is given this frame and is called on each click.
		scheduler.build(this);
	}

    void menuJobExecute_actionPerformed(ActionEvent e)
    {
		// The Job menu items reuse the Task menu handlers, so both menus keep the same guards and
		// confirmations.
		menuTaskExecute_actionPerformed(e);
	}

	void menuJobClear_actionPerformed(ActionEvent e)
	{
		menuTaskClear_actionPerformed(e);
	}

	void menuJobScheduler_actionPerformed(ActionEvent e) {
		menuTaskScheduler_actionPerformed(e);
	}
//	ツール系

	void menuToolPing_actionPerformed(ActionEvent e)
	{
        // No-op until openSAC has created the ping tool; an empty selected address shows an
        // information message instead of running.
        if (sacPing == null)
            return;
        String ipAddress = pnlTaskView.getSelectedIPAddress();
        if (ipAddress.equals(""))
        {
            SACMsgResEvent mre =
                new SACMsgResEvent(
                        -1, "SACPing.NotSelect", null);
            SACViewerDialog.showInformationDlg(mre);
        }
        else
        {
            // Runs the ping against the single address currently selected in the task view.
            sacPing.execute(ipAddress);
        }
	}

	void menuToolTelnet_actionPerformed(ActionEvent e)
	{
        if (sacTelnet == null)
            return;
        String ipAddress = pnlTaskView.getSelectedIPAddress();
        if (ipAddress.equals(""))
        {
            SACMsgResEvent mre =
                new SACMsgResEvent(
                        -1, "SACTELNET.NotSelect", null);
            SACViewerDialog.showInformationDlg(mre);
        }
        else
        {
        	// Unlike most handlers, a telnet failure is only shown and the application keeps
        	// running.
        	try
        	{
				sacTelnet.execute(ipAddress);
            }
            catch (SACException exSAC)
            {
            	SACViewerDialog.showErrorDlg(exSAC.getEvent());
			}
        }
	}

	void menuToolTeraTerm_actionPerformed(ActionEvent e)
	{

	}

    void menuToolTRExecute_actionPerformed(ActionEvent e)
    {
        // Toggles reception from execTRFlag: a running receiver is stopped and a stopped one is
        // started, each with an information dialog.
        if (execTRFlag)
        {
            // 実行中の場合は停止
            stopTR(true);
        }
        else
        {
            // 停止中の場合は実行
            startTR(true);
        }
    }

    /**
     *  Trap受信メニューイベント
     *  @param e  イベント
     */
    void menuToolTRSetup_actionPerformed(ActionEvent e)
    {
        // Trapのオープン
        trc = new TrapReceiverGUIController(this);
        // The parent listener is registered on each new controller, because every click builds a
        // fresh TrapReceiverGUIController.
        trc.addParentFrameEventListener(new SACMainFrame_TR_ParentAdapter());
        trc.visible();
        // もし、イベント受信中だったら、再度設定が反映されるように処理をまわす
        if (execTRFlag)
        {
            // When reception is on, it is stopped and started again without dialogs; startTR
            // constructs a new TrapReceiver, so the new receiver replaces the old one.
            stopTR(false);
            startTR(false);
        }
    }

    void menuToolCfgCreate_actionPerformed(ActionEvent e)
	{
    	// タスクの実行を抑止する
    	this.execTask.setFlagExecute(false);

    	try
    	{
    		// The controller and its listener are created once and shared by the create, edit and
    		// clear handlers.
    		if (this.config == null)
    		{
    			this.config = new ConfigFileController();
        		this.configFileParentListener = new ConfigFileListener();
        		this.config.addConfigFileParentEventListener(this.configFileParentListener);

    		}
			// The settings are passed again on every opening, because getSetupInfo may have
			// replaced configSettingData since the last call.
			this.config.setConfigFileSettingData(this.configSettingData);

			// The create dialog receives the machine group base from the machine access, so the
			// device definitions must already be loaded.
			this.config.openCreateDialog(this, ma.getMachineGroupBase());

		}
		catch (Exception exc)
		{
			// Exceptions are only printed; no dialog is shown and the application continues.
			exc.printStackTrace();
		}
	}

	void menuToolCfgEdit_actionPerformed(ActionEvent e)
	{
		// タスクの実行を抑止する
		this.execTask.setFlagExecute(false);

		try
		{
			if (this.config == null)
			{
				this.config = new ConfigFileController();
	    		this.configFileParentListener = new ConfigFileListener();
	    		this.config.addConfigFileParentEventListener(this.configFileParentListener);

			}
			this.config.setConfigFileSettingData(this.configSettingData);

			// The edit dialog is limited to maxTableRowCount rows, which comes from the config
			// settings or falls back to 100.
			this.config.openEditDialog(this, this.maxTableRowCount);

		}
		catch (Exception exc)
		{
		}

	}

	void menuToolCfgDBClear_actionPerformed(ActionEvent e)
	{
		// タスクの実行を抑止する
		this.execTask.setFlagExecute(false);

		// 未生成なら生成する
		if (this.config == null)
		{
			// The controller is made ready before the confirmation, so it exists whether or not
			// the user goes on with the clear.
			this.config = new ConfigFileController();
    		this.configFileParentListener = new ConfigFileListener();
    		this.config.addConfigFileParentEventListener(this.configFileParentListener);

		}
		this.config.setConfigFileSettingData(this.configSettingData);

		// 確認ダイアログを表示
		int ans = JOptionPane.showConfirmDialog(
				this,
				SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.CfgDBClear.CfgClear"),
				MessageFormat.format(
						SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),
						AtkkApplication.getApplicationName()),
				JOptionPane.YES_NO_OPTION);
		if (ans != JOptionPane.YES_OPTION)
		{
			return;
		}

		// 実行
		try
		{
			// Clear failures are shown without ending the application.
			this.config.clearData();
		}
		catch (SACException exSAC)
		{
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
		}
		return;

	}

    public void menuLogView_actionPerformed(ActionEvent e)
	{
        // A new viewer thread starts only when none is running; the listener is added per start
        // and removed again when the viewer closes.
        if (tLV == null)
        {
        	logViewer.addLogViewerParentEventListener(new LogViewerEventListener(this));
            tLV = new Thread(logViewer);
            tLV.start();
            // Log表示状態を変更
            try
            {
            	// Updates the log view state to false and refreshes the controls as soon as the
            	// viewer starts.
            	TaskViewMenuState.getInstance().changeStateLogView(false);
                reloadStateAll();
            }
            catch (Exception e1)
            {

            }
        }
	}

	void menuLogDBClear_actionPerformed(ActionEvent e)
	{
		int ans = JOptionPane.showConfirmDialog(
				this,
				SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DBClear.LogClear"),
				MessageFormat.format(
						SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),
						AtkkApplication.getApplicationName()),
				JOptionPane.YES_NO_OPTION);
		// Both log DB actions require a Yes answer before touching the database.
		if (ans != JOptionPane.YES_OPTION)
		{
			return;
		}

		// Clear
		if (LogDBAccess.clearDB())
		{
			// The success text goes through showErrorDlg with the third argument 1, the same
			// argument used for the other completion messages.
			SACViewerDialog.showErrorDlg(
					this,
					SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DBClear.ClearSuccess"),
					1);

			return;
		}
	}

	void menuLogDBChange_actionPerformed(ActionEvent e)
	{
		int ans = JOptionPane.showConfirmDialog(
				this,
				SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DBChange.LogChange"),
				MessageFormat.format(
						SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),
						AtkkApplication.getApplicationName()),
				JOptionPane.YES_NO_OPTION);
		if (ans != JOptionPane.YES_OPTION)
		{
			return;
		}

		// Change
		if (LogDBAccess.changeDB())
		{
			SACViewerDialog.showErrorDlg(
					this,
					SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DBChange.ChangeSuccess"),
					1);

			return;
		}
	}

   void menuHelpHelp_actionPerformed(ActionEvent e)
   {
		// 外部コマンドを取得する
		SACXMLAccess xmlAccess = new SACXMLAccess();
		// The browser command path is read from the XML settings on each use, so a changed setting
		// takes effect without restarting.
		xmlAccess.readXML();
		SACExternalCommandData externalData = xmlAccess.getExternalCommandData();

		// コマンドを表示
		String command = externalData.getBworserPath();
		// The manual path is the docs directory, the platform file separator and index.html.
		String target = SACCommonInfo.getDocsDirPath() +
						SACCommonInfo.FILE_SEPARATOR +
						MANUAL_INDEX;

		// With an array, Runtime.exec passes the browser path and the target as separate arguments
		// with no tokenizing, so spaces in either path do not split them.
		String[] cmdarray = {command, target};

		try
		{
			// The process is started and not waited for; only a failure to start it, for example a
			// missing browser executable, shows the error.
			Runtime.getRuntime().exec(cmdarray);
		}
		catch(Exception ee)
		{
			SACMsgResEvent mre =
				new SACMsgResEvent(
						-1, "Viewer.Help.NotDisplay", null);
			SACViewerDialog.showErrorDlg(mre);
		}
   }

    void menuHelpAddLicense_actionPerformed(ActionEvent e)
    {
        // Check & Save
        try
        {
            // The current view is saved before the license dialog so that the re-initialization
            // below starts from stored data.
            pnlTaskView.checkAndSave();
        }
        catch (SACException exSAC)
        {
            this.stopSAC(exSAC.getEvent());
            return;
        }

        // ライセンス認証ダイアログを表示
        try
        {
        	// A failure in the license dialog shows the error plus the finish notice and exits
        	// through closeSAC, so the steps after it are not reached.
        	this.licenseManager.openLicenseDialog(this);

        }
        catch (SACException exSAC)
        {
            // 画面表示
        	String addMsg = SACCommonInfo.LINE_SEPARATOR +
            	MessageFormat.format(SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.finish.SAC"), AtkkApplication.getApplicationName());
            SACViewerDialog.showErrorDlg(exSAC.getEvent(), addMsg);

            closeSAC();
        }

        // マシングループマネージャの再設定
        if(this.ma != null)
        	this.ma.setAllSupportDeviceFromXML();

        // The panel is re-initialized and the license is checked again without error dialogs; a
        // now valid license can move the start state to 0 and trigger the one-time startup.
        initialize();
        authenticateLicense(false);
    }

	void menuHelpVersion_actionPerformed(ActionEvent e)
	{
		// The about box is shown modally, like setDlg but with its own steps.
		SACMainFrame_AboutBox dlg = new SACMainFrame_AboutBox(this);
		dlg.setLocationRelativeTo(this);
		dlg.setModal(true);
		dlg.pack();
		dlg.setVisible(true);
	}



	// ToolBar



	void btnImportTaskDefine_actionPerformed(ActionEvent e)
	{
		// Each toolbar handler forwards to the matching menu handler, so a button and its menu
		// item share the same guards and error handling.
		menuFileImportTaskDefine_actionPerformed(e);
	}

	void btnCopy_actionPerformed(ActionEvent e)
	{
		menuEditCopy_actionPerformed(e);
	}

	void btnPaste_actionPerformed(ActionEvent e)
	{
		menuEditPaste_actionPerformed(e);
	}

	void btnDel_actionPerformed(ActionEvent e)
	{
		menuEditDel_actionPerformed(e);
	}

	void btnBasicSetup_actionPerformed(ActionEvent e)
	{
		menuSetupBasic_actionPerformed(e);
	}

	void btnNewTask_actionPerformed(ActionEvent e)
	{
		menuTaskNew_actionPerformed(e);
	}

	void btnExecTask_actionPerformed(ActionEvent e)
	{
		menuTaskExecute_actionPerformed(e);
	}

	void btnGetMachineNames_actionPerformed(ActionEvent e)
	{
		menuTaskGetMachineNames_actionPerformed(e);
	}

	void btnSaveTask_actionPerformed(ActionEvent e)
	{
		menuTaskSave_actionPerformed(e);
	}

	void btnTaskScheduler_actionPerformed(ActionEvent e)
    {
		menuTaskScheduler_actionPerformed(e);
	}

    void btnPing_actionPerformed(ActionEvent e)
    {
        menuToolPing_actionPerformed(e);
    }

    void btnTelnet_actionPerformed(ActionEvent e)
    {
        menuToolTelnet_actionPerformed(e);
    }

    void btnLogView_actionPerformed(ActionEvent e)
    {
        menuLogView_actionPerformed(e);
    }

    void btnReloadTrap_actionPerformed(ActionEvent e)
    {
        // Trapリロードボタンを無効にする
        try
        {
        	// Same reload as the Task menu, but without a confirmation: the pending flag is
        	// cleared first and the task DB is then reloaded.
        	TaskViewMenuState.getInstance().changeReloadTrapMenuState(false);
            reloadStateAll();
        }
        catch (Exception e1)
        {
            // 何もしない
        }

        try
        {
            pnlTaskView.reloadTaskDB();
        }
        catch (SACException exSAC)
        {
            stopSAC(exSAC.getEvent());
        }
    }

    // メニュー・ツールバーにアクションリスナを登録
    private void setActAdapter()
    {
        // One adapter instance serves every menu item and button; it tells them apart by the event
        // source.
        actAdapter = new SACMainFrame_ActionAdapter(this);
        menuFileImportIPList.addActionListener(actAdapter);
        menuFileImportTaskDefine.addActionListener(actAdapter);
        menuFileExportIPList.addActionListener(actAdapter);
        menuFileExportTaskDefine.addActionListener(actAdapter);
        menuFileExit.addActionListener(actAdapter);
        menuEditCopy.addActionListener(actAdapter);
        menuEditPaste.addActionListener(actAdapter);
        menuEditDel.addActionListener(actAdapter);
        menuSetupUser.addActionListener(actAdapter);
        menuSetupBasic.addActionListener(actAdapter);
        menuSetupLog.addActionListener(actAdapter);
        menuSetupOption.addActionListener(actAdapter);
        menuTaskNew.addActionListener(actAdapter);
        menuTaskExecute.addActionListener(actAdapter);
        menuTaskGetMachineNames.addActionListener(actAdapter);
        menuTaskSave.addActionListener(actAdapter);
        menuTaskReload.addActionListener(actAdapter);
        menuTaskClear.addActionListener(actAdapter);
        menuTaskScheduler.addActionListener(actAdapter);
        menuJobExecute.addActionListener(actAdapter);
        menuJobClear.addActionListener(actAdapter);
        menuJobScheduler.addActionListener(actAdapter);
        menuToolPing.addActionListener(actAdapter);
        menuToolTelnet.addActionListener(actAdapter);
        menuToolTeraTerm.addActionListener(actAdapter);
        menuToolTRSetup.addActionListener(actAdapter);
        // A JCheckBoxMenuItem toggles its own check on click before this listener runs; startTR
        // and stopTR then set the check explicitly from execTRFlag.
        menuToolTRExecute.addActionListener(actAdapter);
        menuToolCfgCreate.addActionListener(actAdapter);
        menuToolCfgEdit.addActionListener(actAdapter);
        menuToolCfgDBClear.addActionListener(actAdapter);
        menuLogView.addActionListener(actAdapter);
        menuLogDBClear.addActionListener(actAdapter);
        menuLogDBChange.addActionListener(actAdapter);
        menuHelpHelp.addActionListener(actAdapter);
        menuHelpAddLicense.addActionListener(actAdapter);
        menuHelpVersion.addActionListener(actAdapter);
        btnImportTaskDefine.addActionListener(actAdapter);
        btnCopy.addActionListener(actAdapter);
        btnPaste.addActionListener(actAdapter);
        btnDel.addActionListener(actAdapter);
        btnBasicSetup.addActionListener(actAdapter);
        btnNewTask.addActionListener(actAdapter);
        btnExecTask.addActionListener(actAdapter);
        btnGetMachineNames.addActionListener(actAdapter);
        btnSaveTask.addActionListener(actAdapter);
        btnTaskScheduler.addActionListener(actAdapter);
        btnPing.addActionListener(actAdapter);
        btnTelnet.addActionListener(actAdapter);
        btnLogView.addActionListener(actAdapter);
        btnReloadTrap.addActionListener(actAdapter);
    }



	// メニューアクションアダプタ

	/**
	 * メニューアクションアダプタ内部クラス
	 */
	class SACMainFrame_ActionAdapter implements ActionListener
	{
		SACMainFrame adaptee;

		SACMainFrame_ActionAdapter(SACMainFrame adaptee)
		{
			this.adaptee = adaptee;
        }

		public void actionPerformed(ActionEvent e)
		{
			// Sources are compared by reference against the static component fields, so only these
			// exact components are dispatched.
			Object source = e.getSource();

			// Menu sources are matched in one else-if chain; the toolbar chain below is a separate
			// if, but since no component is in both, at most one handler runs per event.
			if (source == menuFileImportIPList)
			{
				adaptee.menuFileImportIPList_actionPerformed(e);
			}
			else if (source == menuFileImportTaskDefine)
			{
				adaptee.menuFileImportTaskDefine_actionPerformed(e);
			}
			else if (source == menuFileExportIPList)
			{
				adaptee.menuFileExportIPList_actionPerformed(e);
			}
			else if (source == menuFileExportTaskDefine)
			{
				adaptee.menuFileExportTaskDefine_actionPerformed(e);
			}
			else if (source == menuFileExit)
			{
				adaptee.menuFileExit_actionPerformed(e);
			}
			else if (source == menuEditCopy)
			{
				adaptee.menuEditCopy_actionPerformed(e);
			}
			else if (source == menuEditPaste)
			{
				adaptee.menuEditPaste_actionPerformed(e);
			}
			else if (source == menuEditDel)
			{
				adaptee.menuEditDel_actionPerformed(e);
			}
			else if (source == menuSetupBasic)
			{
				adaptee.menuSetupBasic_actionPerformed(e);
			}
			else if (source == menuSetupLog)
			{
				adaptee.menuSetupLog_actionPerformed(e);
			}
			else if (source == menuSetupUser)
			{
				adaptee.menuSetupUser_actionPerformed(e);
			}
			else if (source == menuSetupOption)
			{
				adaptee.menuSetupOption_actionPerformed(e);
			}
			else if (source == menuTaskNew)
			{
				adaptee.menuTaskNew_actionPerformed(e);
			}
			else if (source == menuTaskExecute)
			{
				adaptee.menuTaskExecute_actionPerformed(e);
			}
			else if (source == menuTaskGetMachineNames)
			{
				adaptee.menuTaskGetMachineNames_actionPerformed(e);
			}
			else if (source == menuTaskSave)
			{
				adaptee.menuTaskSave_actionPerformed(e);
			}
			else if (source == menuTaskReload)
			{
				adaptee.menuTaskReload_actionPerformed(e);
			}
			else if (source == menuTaskClear)
			{
				adaptee.menuTaskClear_actionPerformed(e);
			}
            else if (source == menuTaskScheduler) {
                adaptee.menuTaskScheduler_actionPerformed(e);
            }
            else if (source == menuJobExecute)
            {
                adaptee.menuJobExecute_actionPerformed(e);
            }
            else if (source == menuJobClear) {
                adaptee.menuJobClear_actionPerformed(e);
			}
            else if (source == menuJobScheduler) {
                adaptee.menuJobScheduler_actionPerformed(e);
			}
            else if (source == menuToolPing)
            {
                adaptee.menuToolPing_actionPerformed(e);
            }
            else if (source == menuToolTelnet)
            {
                adaptee.menuToolTelnet_actionPerformed(e);
            }
			else if (source == menuToolTeraTerm)
			{
                adaptee.menuToolTeraTerm_actionPerformed(e);
            }
			else if (source == menuToolTRExecute)
			{
			    adaptee.menuToolTRExecute_actionPerformed(e);
			}
			else if (source == menuToolTRSetup)
			{
			    adaptee.menuToolTRSetup_actionPerformed(e);
			}
			else if (source == menuToolCfgCreate)
			{
                adaptee.menuToolCfgCreate_actionPerformed(e);
			}
			else if (source == menuToolCfgEdit)
			{
                adaptee.menuToolCfgEdit_actionPerformed(e);
			}
			else if (source == menuToolCfgDBClear)
			{
                adaptee.menuToolCfgDBClear_actionPerformed(e);
			}
			else if (source == menuLogView)
			{
                adaptee.menuLogView_actionPerformed(e);
            }
			else if (source == menuLogDBClear)
			{
				adaptee.menuLogDBClear_actionPerformed(e);
            }
			else if (source == menuLogDBChange)
			{
				adaptee.menuLogDBChange_actionPerformed(e);
            }
			else if (source == menuHelpHelp)
			{
				adaptee.menuHelpHelp_actionPerformed(e);
            }
            else if (source == menuHelpAddLicense)
            {
                adaptee.menuHelpAddLicense_actionPerformed(e);
            }
			else if (source == menuHelpVersion)
			{
				adaptee.menuHelpVersion_actionPerformed(e);
			}

			// ToolBar

			if (source == btnImportTaskDefine)
			{
				adaptee.btnImportTaskDefine_actionPerformed(e);
			}
			else if (source == btnCopy)
			{
				adaptee.btnCopy_actionPerformed(e);
			}
			else if (source == btnPaste)
			{
				adaptee.btnPaste_actionPerformed(e);
			}
			else if (source == btnDel)
			{
				adaptee.btnDel_actionPerformed(e);
			}
			else if (source == btnBasicSetup)
			{
				adaptee.btnBasicSetup_actionPerformed(e);
			}
			else if (source == btnNewTask)
			{
				adaptee.btnNewTask_actionPerformed(e);
			}
			else if (source == btnExecTask)
			{
				adaptee.btnExecTask_actionPerformed(e);
			}
			else if (source == btnGetMachineNames)
			{
				adaptee.btnGetMachineNames_actionPerformed(e);
			}
			else if (source == btnSaveTask)
			{
				adaptee.btnSaveTask_actionPerformed(e);
			}
            else if (source == btnTaskScheduler) {
                adaptee.btnTaskScheduler_actionPerformed(e);
            }
            else if (source == btnPing)
            {
                adaptee.btnPing_actionPerformed(e);
            }
            else if (source == btnTelnet)
            {
                adaptee.btnTelnet_actionPerformed(e);
            }
            else if (source == btnLogView)
            {
                adaptee.btnLogView_actionPerformed(e);
            }
            else if (source == btnReloadTrap)
            {
                adaptee.btnReloadTrap_actionPerformed(e);
            }
		}
	}

    // TrapReceiver開始ルーチン
    private void startTR(boolean flagShowDialog)
    {
        // A new receiver is built on every start, with message and trap listeners attached before
        // it is opened.
        tr = new TrapReceiver();
        if (tr == null)
        {
			tTR = null;
			return;
		}
        tr.addSACMsgResListener(new SACMainFrame_ResAdapter(this));
        tr.addTrapReceiverEventListener(new SACMainFrame_TR_TRAdapter(this));

        // The thread is created before open() and started only after the optional dialog, so
        // reception begins after the user has dismissed the start message.
        tTR = new Thread(tr);
        tr.open();
        if (tTR != null)
		{
            if (flagShowDialog)
			{
			    JOptionPane.showMessageDialog(
			        this.getContentPane(),
			        SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.TrapReceiver.TRStart"),
			        MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACInfoDialog"),
	                        AtkkApplication.getApplicationName()),
	                    JOptionPane.INFORMATION_MESSAGE);
			}
            tTR.start();
            // The flag and the check box are updated only once the thread has started.
            execTRFlag = true;
            menuToolTRExecute.setState(execTRFlag);
        }
    }

    // TrapReceiver Message受信時の処理
    public void notifyMsgRes(SACMsgResEvent e)
    {
        // Every message from the receiver or the task manager is shown; only socket-open and
        // receive errors also stop reception, with the stop dialog.
        SACViewerDialog.showErrorDlg(e);
        String	key	=	e.getMsgKey();
        if (key.equals("TR.SocketOpenError") ||
            key.equals("TR.ReceiveError"))
        {
            stopTR(true);
        }
    }

    // DB Access Error時の処理
    public void notifyDBAccessError(boolean flag)
    {
        // Forwards the DB access error flag to the task manager; execTask is assumed to have been
        // created by openSAC.
        execTask.setDBAccessError(flag);
    }
    // TrapReceiverEventListener
    public void notifyTRChange(TrapReceiverEvent e)
    {
        // TASK定義Tabのメニュー状態を変更
        try
        {
        	// A trap change marks a reload as pending; from then on checkReloadTrap blocks save,
        	// execute, import, export and exit until a reload clears the flag.
        	TaskViewMenuState.getInstance().changeReloadTrapMenuState(true);
            reloadStateAll();
        }
        catch (Exception e1)
        {
            // 何もしない
        }

    }

    // TrapReceiverStop
    private void stopTR(boolean flagShowDialog)
    {
        // With no receiver yet there is nothing to close; the thread reference is still cleared.
        if (tr == null)
		{
			tTR = null;
			return;
		}

		try
        {
			if (flagShowDialog)
			{
				JOptionPane.showMessageDialog(
					this.getContentPane(),
					SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.TrapReceiver.TRStop"),
					MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACInfoDialog"),
							AtkkApplication.getApplicationName()),
						JOptionPane.INFORMATION_MESSAGE);
			}

			// execTRFlag and the check box change only if close returns normally; the thread
			// reference is cleared in every case.
			tr.close();

        	execTRFlag = false;
        	menuToolTRExecute.setState(execTRFlag);
        }
        catch (Exception e)
        {
        }
        tTR = null;
    }

    // GetMachineNameListener
    public void notifyGetMachineName(int taskIndex, SACDeviceInfo deviceInfo)
    {
        // Called once per task while the get-machine-names dialog runs; the index points into the
        // panel's current task object list.
        String machineNew = deviceInfo.getMachineName();
        int status = deviceInfo.getErrorCode();

        // TASK
        TaskObjectList taskList = pnlTaskView.getTaskObjectList();

        // taskListが無い
        if (taskList == null)
        {
            return;
        }

        TaskObject task = taskList.getTaskObject(taskIndex);
        if (task != null)
        {
            boolean flagDeviceUnmatch = false;
            String machineOld = task.getMachineName();

            // Mismatch rule: a previous name of "Unknown" never flags, and a failed lookup
            // (non-zero code) never flags; for example an old "R1" with code 0 and a new "R2" sets
            // the mismatch flag, while "R1" to "R1" does not.
            if (!machineOld.equals("Unknown"))
            {
                if (status == 0)
                {
                    // 取得に成功した場合は変化チェック
                    if (!task.getMachineName().equals(machineNew))
                    {
                        flagDeviceUnmatch = true;
                    }
                }
            }
            // The name and error code are stored even when the lookup failed, so the task shows
            // whatever name the device info returned.
            task.setMachineName(machineNew);
            task.setDeviceErrorCode(status);
            task.setDeviceUnmatch(flagDeviceUnmatch);
            // Pushes the updated task back into its row of the task view.
            pnlTaskView.setMachineName(task, taskIndex);
        }
    }

    // GetMachineNameFinishListener
    public void notifyFinishMachine()
    {
        // Thread処理
        dlgGetMachine.removeThread();
        // ダイアログ破棄
        dlgGetMachine.dispose();
        // Update
        pnlTaskView.updateTaskObjectList();
    }

    // TrapReceiverReload
    /***********************************************************************
    * Trapリロード処理をチェックする
    ***********************************************************************/
    private boolean checkReloadTrap()
    {
		try
        {
            // Returns true when no trap reload is pending; otherwise it shows the reload message
            // and returns false, so callers stop.
            if(TaskViewMenuState.getInstance().isEnabledBtnReloadTrap() == false)
                {
            return true;
            }

            SACViewerDialog.showErrorDlg(
                this,
                SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.TrapReceiver.ReloadTrap"),
                1);
            return false;
		}
        catch (Exception ee)
        {
        // Any failure while reading the menu state counts as blocked, and the caller does nothing.
        return false;
		}
    }

    public void notifyUpdateLoginDefine(String loginDefineName)
    {
        try
        {
            // Forwards a login definition change to the panel; failures end the application.
            pnlTaskView.notifyUpdateLoginDefine(loginDefineName);
        }
        catch (SACException exSAC)
        {
        	this.stopSAC(exSAC.getEvent());
		}
    }

    // PanelTaskViewListeners
    public void notifyStartTask()
    {
    	try
    	{
        	// When a task starts, the execute flag is set to false in both the menu state and the
        	// panel; notifyFinishAllTask sets it back to true.
        	TaskViewMenuState.getInstance().setIsExecute(false);
            reloadStateAll();
        }
        catch (Exception e)
        {

        }
        pnlTaskView.setIsExecuteTask(false);
    }

    public void notifyFinishAllTask()
    {
        try
        {
            TaskViewMenuState.getInstance().setIsExecute(true);
            reloadStateAll();
        }
        catch (Exception e)
        {

        }
        pnlTaskView.setIsExecuteTask(true);
    }

    // DefineListListeners
    public void tabDefineList_notifyRequestExecute(int btnID, int selectedIPIndex)
    {
		SACTaskObject				execTO;
		Vector<SACTaskObject>				execTaskObjects = new Vector<SACTaskObject>();
		// Runs a single target: the row chosen in the define list, under the button id that was
		// pressed.
		String				taskName = "";

        if	(this.checkReloadTrap() == false)
		{
			return;
		}

		// Check & Save
		try
        {
			// The same guard and save sequence as the Execute menu, where a false save result also
			// cancels.
			if (pnlTaskView.checkAndSave() == false)
			{
				return;
			}
        }
        catch (SACException exSAC)
        {
        	this.stopSAC(exSAC.getEvent());
        	return;
		}

		// タスク名を取得
		execTO = null;
        try
        {
            // SACTaskObjectをDBからロード
            taskName = pnlTaskView.getCurrentTaskName();
            // The task's target list is loaded from the DB and the selected index picks one entry,
            // so the index must match the DB order of the current task.
            execTO = DBAccessManager.getInstance().getTaskDataList(taskName).get(selectedIPIndex);

        }
        catch (SACException exSAC)
        {
        	this.stopSAC(exSAC.getEvent());
        	return;
        }

		// An empty task name means no current task; this check comes after the DB lookup.
		if (taskName.equals(""))
		{
			return;
		}
		if (execTO == null)
		{
			SACMsgResEvent mre =
				new SACMsgResEvent(-1, "Viewer.Execute.NoIP", null);
			SACViewerDialog.showErrorDlg(mre);
			return;
		}
		// The single target is wrapped in a one-element vector because executeTaskObjects takes a
		// list.
		execTaskObjects.addElement(execTO);

		// 実行
		execTask.executeTaskObjects(btnID, taskName, execTaskObjects);
    }

    public void DiskSpaceEventListener_Listener_emergencyDiskSpace(DiskSpaceEvent e)
    {
        // A disk space emergency first runs the monitor's stop action and then shuts the
        // application down.
        disk.doStopAction();
        closeSAC();
    }

    public void ChangeDBEventListener_Listener_notifyChangeDB()
    {
        // The automatic DB checker switches the log database through the same call as the Log DB
        // menu, with no confirmation or message.
        LogDBAccess.changeDB();
    }

    /**
     * LogViewerの動作に対し、状態検知をする
     * @param e LogViewerから送出されたイベント
     */
    public void logViewerAction(LogViewerParentEvent e)
	{
		// イベントを取得
		int eventType = e.getEventType();

		switch(eventType)
		{
			// LogViewerが終了した場合
			case LogViewerParentEvent.LOGVIEWER_CLOSE:
				// 不要になったイベントリスナを削除
				logViewer.removeLogViewerParentEventListener();
	            // Clearing the thread reference lets the next Log View request start a new viewer,
	            // and the listener was removed so it is not registered twice.
	            tLV = null;
	            // Log表示状態を変更
              	try
              	{
              		TaskViewMenuState.getInstance().changeStateLogView(true);
              	}
                catch (Exception e1)
                {

                }
                reloadStateAll();
		        break;
		    // エラーが通知された場合
			case LogViewerParentEvent.DB_ACCESS_ERROR:
				// A DB access error reported by the viewer is fatal and ends the application with
				// the viewer's message.
				SACMsgResEvent msgResEvent = e.getSACException().getEvent();
				this.stopSAC(msgResEvent);
				break;
			default:
				break;
		}
	}

    public void ChangeMenuEventListener_Listener_notifyReloadMenu()
    {
        // Lets the task panel request a refresh after it changes TaskViewMenuState.
        reloadStateAll();
    }

    // メニュー・ツールバーの有効状態をTaskViewMenuStateに合わせる
    public static void reloadStateAll()
    {
        try
        {
            // Copies each flag from the singleton onto its component; an exception midway leaves
            // the earlier components updated and the rest unchanged.
            TaskViewMenuState taskViewMenuState = TaskViewMenuState.getInstance();
            btnImportTaskDefine.setEnabled(taskViewMenuState.isEnabledBtnImportTaskDefine());
            btnCopy.setEnabled(taskViewMenuState.isEnabledBtnCopy());
            btnPaste.setEnabled(taskViewMenuState.isEnabledBtnPaste());
            btnDel.setEnabled(taskViewMenuState.isEnabledBtnDel());
            btnBasicSetup.setEnabled(taskViewMenuState.isEnabledBtnBasicSetup());
            btnNewTask.setEnabled(taskViewMenuState.isEnabledBtnNewTask());
            btnExecTask.setEnabled(taskViewMenuState.isEnabledBtnExecTask());
            btnSaveTask.setEnabled(taskViewMenuState.isEnabledBtnSaveTask());
            btnTaskScheduler.setEnabled(taskViewMenuState.isEnabledBtnTaskScheduler());
            btnPing.setEnabled(taskViewMenuState.isEnabledBtnPing());
            btnTelnet.setEnabled(taskViewMenuState.isEnabledBtnTelnet());
            btnLogView.setEnabled(taskViewMenuState.isEnabledBtnLogView());
            btnReloadTrap.setEnabled(taskViewMenuState.isEnabledBtnReloadTrap());
            btnGetMachineNames.setEnabled(taskViewMenuState.isEnabledBtnGetMachineNames());
            menuFile.setEnabled(taskViewMenuState.isEnabledMenuFile());
            menuFileImport.setEnabled(taskViewMenuState.isEnabledMenuFileImport());
            menuFileImportIPList.setEnabled(taskViewMenuState.isEnabledMenuFileImportIPList());
            menuFileImportTaskDefine.setEnabled(taskViewMenuState.isEnabledMenuFileImportTaskDefine());
            menuFileExport.setEnabled(taskViewMenuState.isEnabledMenuFileExport());
            menuFileExportIPList.setEnabled(taskViewMenuState.isEnabledMenuFileExportIPList());
            menuFileExportTaskDefine.setEnabled(taskViewMenuState.isEnabledMenuFileExportTaskDefine());
            menuFileExit.setEnabled(taskViewMenuState.isEnabledMenuFileExit());
            menuEdit.setEnabled(taskViewMenuState.isEnabledMenuEdit());
            menuEditCopy.setEnabled(taskViewMenuState.isEnabledMenuEditCopy());
            menuEditPaste.setEnabled(taskViewMenuState.isEnabledMenuEditPaste());
            menuEditDel.setEnabled(taskViewMenuState.isEnabledMenuEditDel());
            menuSetup.setEnabled(taskViewMenuState.isEnabledMenuSetup());
            menuSetupUser.setEnabled(taskViewMenuState.isEnabledMenuSetupUser());
            menuSetupBasic.setEnabled(taskViewMenuState.isEnabledMenuSetupBasic());
            menuSetupLog.setEnabled(taskViewMenuState.isEnabledMenuSetupLog());
            // Options is always enabled, whatever the menu state says.
            menuSetupOption.setEnabled(true);
            menuTask.setEnabled(taskViewMenuState.isEnabledMenuTask());
            menuTaskNew.setEnabled(taskViewMenuState.isEnabledMenuTaskNew());
            menuTaskExecute.setEnabled(taskViewMenuState.isEnabledMenuTaskExecute());
            menuTaskGetMachineNames.setEnabled(taskViewMenuState.isEnabledMenuTaskGetMachineNames());
            menuTaskSave.setEnabled(taskViewMenuState.isEnabledMenuTaskSave());
            menuTaskReload.setEnabled(taskViewMenuState.isEnabledMenuTaskReload());
            menuTaskClear.setEnabled(taskViewMenuState.isEnabledMenuTaskClear());
            menuTaskScheduler.setEnabled(taskViewMenuState.isEnabledMenuTaskScheduler());
            menuJob.setEnabled(taskViewMenuState.isEnabledMenuJob());
            menuJobExecute.setEnabled(taskViewMenuState.isEnabledMenuJobExecute());
            menuJobClear.setEnabled(taskViewMenuState.isEnabledMenuJobClear());
            menuJobScheduler.setEnabled(taskViewMenuState.isEnabledMenuJobScheduler());
            menuTool.setEnabled(taskViewMenuState.isEnabledMenuTool());
            menuToolPing.setEnabled(taskViewMenuState.isEnabledMenuToolPing());
            menuToolTelnet.setEnabled(taskViewMenuState.isEnabledMenuToolTelnet());
            menuToolTR.setEnabled(taskViewMenuState.isEnabledMenuToolTR());
            menuToolTRSetup.setEnabled(taskViewMenuState.isEnabledMenuToolTRSetup());
            menuToolTRExecute.setEnabled(taskViewMenuState.isEnabledMenuToolTRExecute());
            menuToolCfg.setEnabled(taskViewMenuState.isEnabledMenuToolCfg());
            menuToolCfgCreate.setEnabled(taskViewMenuState.isEnabledMenuToolCfgCreate());
            menuToolCfgEdit.setEnabled(taskViewMenuState.isEnabledMenuToolCfgEdit());
            menuToolCfgDBClear.setEnabled(taskViewMenuState.isEnabledMenuToolCfgDBClear());
            menuLog.setEnabled(taskViewMenuState.isEnabledMenuLog());
            menuLogView.setEnabled(taskViewMenuState.isEnabledMenuLogView());
            menuLogDB.setEnabled(taskViewMenuState.isEnabledMenuLogDB());
            menuLogDBChange.setEnabled(taskViewMenuState.isEnabledMenuLogDBChange());
            menuLogDBClear.setEnabled(taskViewMenuState.isEnabledMenuLogDBClear());
            menuHelp.setEnabled(taskViewMenuState.isEnabledMenuHelp());
            menuHelpHelp.setEnabled(taskViewMenuState.isEnabledMenuHelpHelp());
            menuHelpAddLicense.setEnabled(taskViewMenuState.isEnabledMenuHelpAddLicense());
            menuHelpVersion.setEnabled(taskViewMenuState.isEnabledMenuHelpVersion());
        }
        catch (Exception ee)
        {
            return;
        }
    }

    // ダイアログをモーダルで表示
    private void setDlg(JDialog dlg)
    {
        // A null dialog is ignored; otherwise it is centred on this frame and shown modally, so
        // setVisible blocks until it closes and callers can read its results right after.
        if (dlg == null)
        {
            return;
        }
        dlg.setLocationRelativeTo(this);
        dlg.setModal(true);
        dlg.pack();
        dlg.setVisible(true);
    }

    public void setLoginUserName(String loginUserName)
    {
        // Read only when ExecTaskManager is first created, so a name set later does not reach an
        // existing manager.
        userName = loginUserName;
    }

    /**
     * ライセンス認証を行い、結果に応じてSACの起動状態を設定する
     * @param displayErrorDialog 認証失敗時にエラーダイアログを表示するか
     */
    public void authenticateLicense(boolean displayErrorDialog)
    {
        // The common parts are created before the license check so the panel exists for
        // setRecordIPFromDB and for the start state handling.
        openSacCommon();
        try
        {
            // On a valid license the recorded IPs are loaded from the DB and the licence limit is
            // checked; on failure an error is shown only when asked, and an empty message is
            // skipped.
            if (licenseManager.isOK(this))
            {
                setRecordIPFromDB();
                licenseManager.isLicenseOver(this);
            }
            else if (displayErrorDialog)
            {
                String message = licenseManager.getErrorMessage(licenseManager.getErrorCode());
                if (!message.equals(""))
                {
                    SACViewerDialog.showErrorDlg(this, message, 0);
                }
            }
        }
        catch (SACException exSAC)
        {
            SACViewerDialog.showErrorDlg(exSAC.getEvent());
        }
        // The start state is applied in every case, including after an exception, so the controls
        // always match the license result.
        setSacStartState(licenseManager.getStartState());
    }

    private void setRecordIPFromDB()
    {
        if (pnlTaskView != null)
        {
            try
            {
                pnlTaskView.tabTaskList.setRecordIPFromDB();
            }
            catch (SACException exSAC)
            {
                this.stopSAC(exSAC.getEvent());
                return;
            }
        }
    }

    private void setSacStartState(int state)
    {
        // The menu state is set from the start state before acting on it; state 0 runs the full
        // startup, state 1 only initializes the panel, and any other value just refreshes the
        // controls.
        TaskViewMenuState.getInstance().setBtnStateStart(state);
        switch (state)
        {
            case 0:
                // 起動処理は一度だけ行う
                if (!isAlreadyStartedNormal)
                {
                    openSAC();
                    isAlreadyStartedNormal = true;
                }
                loadTaskDB();
                break;
            case 1:
                initialize();
                break;
            default:
                break;
        }
        reloadStateAll();
    }

    private void openSacCommon()
    {
        // Machine access comes first because createPanel needs it; getSetupInfo restarts the
        // monitors on every call.
        createMachineAccess();
        createTaskView();
        getSetupInfo();
    }

    private void openSAC()
    {
        // The scheduler must exist before createExecTaskManager, which does nothing without one; a
        // failed server start exits before the rest runs.
        startSacServer();
        createTaskScheduler();
        createExecTaskManager();
        startTrapReceiver();
        createSacPing();
        createSacTelnet();
        createSacLogViewer();
    }

    private void createMachineAccess()
    {
        // Created once; a missing device file and a read error give different messages, and either
        // one ends the application.
        if (ma == null)
        {
            try
            {
                ma = new MachineAccess();
            }
            catch (FileNotFoundException fnfe)
            {
                // 画面表示
                String message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DeviceXML.FileNotFoundError") +
                                SACCommonInfo.LINE_SEPARATOR +
                                MessageFormat.format(SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.finish.SAC"),
                                        AtkkApplication.getApplicationName());
                SACViewerDialog.showErrorDlg(this.parentFrame, message, 0);

                // ログに出力
                SACTextLogWriter.getInstance().writeLog(
                        1,
                        "Task View",
                        SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DeviceXML.FileNotFoundError"));

                closeSAC();
                return;
            }
            catch (IOException ioe)
            {
                // 画面表示
                String message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DeviceXML.ReadError") +
                                SACCommonInfo.LINE_SEPARATOR +
                                MessageFormat.format(SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.finish.SAC"),
                                        AtkkApplication.getApplicationName());
                SACViewerDialog.showErrorDlg(this.parentFrame, message, 0);

                // ログに出力
                SACTextLogWriter.getInstance().writeLog(
                        1,
                        "Task View",
                        SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DeviceXML.ReadError"));

                closeSAC();
                return;
            }
        }
    }

    private void createTaskView()
    {
        // Built once and placed in CENTER; too many listeners is reported but does not stop
        // startup.
        if (pnlTaskView == null)
        {
            pnlTaskView = new PanelTaskView();
            contentPane.add(pnlTaskView, BorderLayout.CENTER);
            pnlTaskView.createPanel(ma);
            pnlTaskView.setDialogParent(this);
            try
            {
                pnlTaskView.setChangeMenuListener(new ChangeMenuEventListener_Listener(this));
                pnlTaskView.setDefineListListener(new SACMainFrame_TabMainDefineList_DefineListEventAdapter(this));
                pnlTaskView.setParentEventListener(new SACMainFrame_ParentEvent(this));
            }
            catch (TooManyListenersException tmle)
            {
                SACMsgResEvent mre =
                    new SACMsgResEvent(-1, "Viewer.Listener.TooMany", null);
                SACViewerDialog.showErrorDlg(mre);
            }
        }
    }

    private void getSetupInfo()
    {
        getSetupInfoDiskWarning();
        getSetupInfoChangeDBChecker();
    }

    // ディスク容量監視を再起動
    private void getSetupInfoDiskWarning()
    {
        // The old monitor is closed before a new one starts, so repeated setup never leaves two
        // monitors running.
        if (disk != null)
        {
            disk.close();
            disk = null;
        }
        disk = new DiskSpace(new DiskSpaceEventListener_Listener(this));
        disk.setParentComponent(this);
        disk.start();
    }

    // 設定を読み込み、DB自動切替が有効ならDBチェックを起動
    private void getSetupInfoChangeDBChecker()
    {
        // Any previous checker is closed first; a new one starts only if automatic DB change is
        // enabled in the settings.
        if (checker != null)
        {
            checker.close();
            checker = null;
        }
        boolean flagDBChecker = false;
        try
        {
            SACXMLAccess sacXML = new SACXMLAccess();
            sacXML.readXML();
            flagDBChecker = sacXML.getSACDBOperateSettingData().getDBAutoChange();
            taskSettings = sacXML.getTaskSettingData();
            // getInstance is called before the static setter and its result is not used; the
            // setter then passes the task settings to the NG stop checker.
            TaskNGStopChecker.getInstance();
            TaskNGStopChecker.setSACTaskSettingData(taskSettings);
            configSettingData = sacXML.getSACConfigFileSettingData();
            // The table row limit for the config edit dialog comes from the same settings read.
            maxTableRowCount = configSettingData.getTableRowCount();
        }
        catch (Exception e)
        {
            // On any read error the checker stays off, config settings fall back to a new default
            // object and the row limit to 100; values assigned before the error stay.
            flagDBChecker = false;
            configSettingData = new SACConfigFileSettingData();
            maxTableRowCount = 100;
        }
        if (flagDBChecker)
        {
            checker = new ChangeDBChecker(new ChangeDBEventListener_Listener(this));
            checker.start();
        }
    }

    // HTTP/TFTPサーバを起動
    private void startSacServer()
    {
        // The servers start only when configured; both must succeed, and because of the
        // short-circuit the TFTP server is not attempted when HTTP fails.
        if (SACTransferServerManager.getUseSACServer())
        {
            if (SACTransferServerManager.startHTTPServer() && SACTransferServerManager.startTFTPServer())
            {
                // The alive flag tells closeSAC to shut the servers down on exit.
                SACTransferServerManager.setAliveFlag(true);
            }
            else
            {
                // On failure both servers are shut down, even the one that may have started, and
                // the application exits.
                SACMsgResEvent mre =
                    new SACMsgResEvent(-1, "TServer.StartFailed", null);
                SACViewerDialog.showErrorDlg(mre);
                SACTransferServerManager.shutdownHTTPServer();
                SACTransferServerManager.shutdownTFTPServer();
                SACTransferServerManager.setAliveFlag(false);
                closeSAC();
            }
        }
    }

    private void createTaskScheduler()
    {
        if (scheduler == null)
        {
            scheduler = new SACTaskScheduler(this, true);
        }
    }

    private void createExecTaskManager()
    {
        // Created once, and only when the scheduler exists; it gets the login user name and this
        // frame as message and parent listener.
        if (execTask == null && scheduler != null)
        {
            execTask = new ExecTaskManager(scheduler, userName);
            execTask.addSACMsgResListener(new SACMainFrame_ResAdapter(this));
            try
            {
                execTask.addParentEventListener(new SACMainFrame_ParentEvent(this));
            }
            catch (TooManyListenersException tmle)
            {
                SACMsgResEvent mre =
                    new SACMsgResEvent(-1, "Viewer.Listener.TooMany", null);
                SACViewerDialog.showErrorDlg(mre);
            }
            setETMinfo();
        }
    }

    private void setETMinfo()
    {
        // Copies the machine group data from the machine access; it is called again after a device
        // XML reload so the manager sees the new data.
        execTask.setCGManager(ma.getCGManager());
        execTask.setMachineGroupBase(ma.getMachineGroupBase());
    }

    // 設定で起動時ONならTrapReceiverを開始
    private void startTrapReceiver()
    {
        // Any error reading the receiver config leaves it off; when the config says start at boot,
        // reception starts silently without the info dialog.
        boolean bootOn = false;
        try
        {
            TRXMLAccess trXML = new TRXMLAccess();
            bootOn = trXML.readTrapReceiverConfig().isBootOn();
        }
        catch (Exception e)
        {
            bootOn = false;
        }
        if (bootOn)
        {
            startTR(false);
        }
    }

    private void createSacPing()
    {
        // Ping, telnet and the log viewer are each created once and reused.
        if (sacPing == null)
        {
            sacPing = new SACPing();
        }
    }

    private void createSacTelnet()
    {
        if (sacTelnet == null)
        {
            sacTelnet = new SACTelnet();
        }
    }

    private void createSacLogViewer()
    {
        if (logViewer == null)
        {
            logViewer = new SACLogViewer();
        }
    }

    private void loadTaskDB()
    {
        // Both wrappers skip work when the panel does not exist and treat panel errors as fatal.
        if (pnlTaskView != null)
        {
            try
            {
                pnlTaskView.loadTaskDB();
            }
            catch (SACException exSAC)
            {
                this.stopSAC(exSAC.getEvent());
                return;
            }
        }
    }

    private void initialize()
    {
        if (pnlTaskView != null)
        {
            try
            {
                pnlTaskView.initialize();
            }
            catch (SACException exSAC)
            {
                this.stopSAC(exSAC.getEvent());
                return;
            }
        }
    }

    // SACの終了処理（保存・各機能の停止後、プロセスを終了する）
    private void closeSAC()
    {
        // A close request may already have hidden the window through the frame's default close
        // handling, so it is shown again here. The trap reload check is made by the user exit
        // paths before they call this method; while a trap reload is pending, the task data on
        // screen is not saved.
        setVisible(true);
        // The on-screen task data is saved only when no trap reload is pending; a save error is
        // shown but shutdown continues.
        if (pnlTaskView != null && TaskViewMenuState.getInstance().isEnabledBtnReloadTrap() == false)
        {
            try
            {
                pnlTaskView.checkAndSave();
            }
            catch (SACException exSAC)
            {
                SACViewerDialog.showErrorDlg(exSAC.getEvent());
            }
        }
        if (scheduler != null)
        {
            scheduler.closeAction();
        }
        // Shutdown order: scheduler, trap receiver without dialog, disk monitor, DB checker, then
        // the transfer servers if they are running.
        stopTR(false);
        if (disk != null)
        {
            disk.close();
        }
        if (checker != null)
        {
            checker.close();
        }
        if (SACTransferServerManager.getAliveFlag())
        {
            SACTransferServerManager.shutdownHTTPServer();
            SACTransferServerManager.shutdownTFTPServer();
            SACTransferServerManager.setAliveFlag(false);
        }
        // System.exit ends the JVM, so no caller code after closeSAC runs, including their return
        // statements.
        System.exit(0);
    }

    class LoginListener implements LoginEventListener
    {
    	public void actionPerformed(LoginEvent e)
    	{
    		int type = e.getEventType();

    		switch(type)
    		{
				default:
					break;
			}
    	}
    }

    /**
     * LogCollectionParentEventListenerの内部クラス
     * @see jp.co.cydelix.nms.sac.viewer.logcollection.LogCollectionParentEventListener
     */
    private class LogCollectionParentListener implements LogCollectionParentEventListener
	{
		/**
		 * イベント発生時に呼び出されるメソッド
		 * @param e イベントオブジェクト
		 */
		public void actionPerformed(LogCollectionParentEvent e)
		{
			// Only event type 1 is handled: the device XML is reloaded, the task manager gets the
			// new data, and execution is turned back on; other types are ignored.
			int eventType = e.getEventType();

			switch(eventType)
			{
				case 1:
					// デバイスXMLを再読み込み
					try
					{
						// A reload failure is fatal in the same way as at startup.
						ma.reloadXML();
                    }
                    catch (FileNotFoundException fnfe)
					{
						// 画面表示
						String message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DeviceXML.FileNotFoundError") +
										SACCommonInfo.LINE_SEPARATOR +
										MessageFormat.format(SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.finish.SAC"),
												AtkkApplication.getApplicationName());
						SACViewerDialog.showErrorDlg(parentFrame, message, 0);

						// ログに出力
						SACTextLogWriter.getInstance().writeLog(
								1,
								"Task View",
								SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DeviceXML.FileNotFoundError"));

						closeSAC();
						return;
					}
                    catch (IOException ioe)
                    {
						// 画面表示
						String message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DeviceXML.ReadError") +
										SACCommonInfo.LINE_SEPARATOR +
										MessageFormat.format(SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.finish.SAC"),
												AtkkApplication.getApplicationName());
						SACViewerDialog.showErrorDlg(parentFrame, message, 0);

						// ログに出力
						SACTextLogWriter.getInstance().writeLog(
								1,
								"Task View",
								SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DeviceXML.ReadError"));

						closeSAC();
						return;
					}

					setETMinfo();

					execTask.setFlagExecute(true);
					break;

			}
		}
    }

	/**
	 * コンフィグ関連のイベントリスナーの内部クラス
	 */
	private class ConfigFileListener implements ConfigFileParentEventListener
	{
	    /**
	     * イベント発生時に呼び出されるメソッド
	     * @param e イベントオブジェクト
	     */
	    public void actionPerformed(ConfigFileParentEvent e)
	    {
			// CLOSE and CLEARED turn task execution back on; CLEARED also reports and logs
			// success, while CRITICAL_ERROR logs a failure and exits the application.
			int eventType = e.getEventType();
            switch(eventType)
			{

				case ConfigFileParentEvent.CLOSE:
					execTask.setFlagExecute(true);
					break;

				case ConfigFileParentEvent.CLEARED:
					SACViewerDialog.showErrorDlg(
							parentFrame,
							SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.CfgDBClear.ClearSuccess"),
							1);

					// ログ書き込み（成功）
					SACTextLogWriter.getInstance().writeLog(
							1,
							"Create Config",
							SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.CfgDBClear.ClearSuccess")
							);

					execTask.setFlagExecute(true);
					break;

				case ConfigFileParentEvent.CRITICAL_ERROR:
					// ログ書き込み（失敗）
					SACTextLogWriter.getInstance().writeLog(
							-1,
							"Create Config",
							SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.CfgCreate.CriticalError")
							);

					closeSAC();
					break;

				default:
					break;
			}
	    }
	}


    //SAC終了
    void stopSAC(SACMsgResEvent msgResEvent)
    {
    	// エラーダイアログを生成する
        if	(msgResEvent != null)
        {
			// 画面表示
			String addMsg = SACCommonInfo.LINE_SEPARATOR +
							MessageFormat.format(SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.finish.SAC"),
								AtkkApplication.getApplicationName());
			// The error is shown with the finish notice appended, so the user knows the
			// application is about to close.
			SACViewerDialog.showErrorDlg(msgResEvent, addMsg);
    	}
		// Shutdown happens even when the event is null, in which case the application exits
		// without any dialog.
		closeSAC();
	}
}
