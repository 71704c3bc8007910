/*
 * Builds a Swing tab that edits a reboot define: a reboot mode picked from six radio buttons, a
 * trigger file name, firm and config parameter targets with config synchro targets, and
 * ping-after-reboot settings. jbInit lays out the controls, using lazy getters for the parameter
 * sub-panels, then groups the radios and attaches listeners. setDefine reads a record through
 * DBAccessManager into private fields and then into the controls, and getCurrentDefine reads the
 * controls back into those fields and a new SACRebootDefine. addDefine and updateDefine validate
 * with checkError before writing to the DB, and isSameDefine compares the screen against the
 * stored record. User edits mark the save state changed, and loads and saves reset it.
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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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
import jp.co.cydelix.nms.sac.common.cgdefine.CGRebootInfo;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;

/**
 * 再起動情報設定画面クラス
 */
public class TabDefineReboot extends TabDefineBase {
	/**
	 * Both icons are static, so every instance of this tab shares the same two images. They are
	 * attached to btnAllCheck and btnAllNoCheck when those buttons are first built in their
	 * getters. The image paths come from the shared resource bundle, so they are resolved when the
	 * class is first initialised.
	 */
	private static final ImageIcon imgAllCheck = new ImageIcon(TabDefineReboot.class.
			getResource(SACViewerCommonInfo.RES.getString("Image.AllCheck")));		// 全選択ボタン画像
	private static final ImageIcon imgAllNoCheck = new ImageIcon(TabDefineReboot.class.
			getResource(SACViewerCommonInfo.RES.getString("Image.AllNoCheck")));	// 全解除ボタン画像

	// Ping定義Spinner設定値定数
	private static final int	MIN_INTERVAL = 1000;		// 最小間隔
	private static final int	MIN_TIMEOUT = 1000;			// 最小タイムアウト
	private static final int	MIN_RETRY = 1;				// 最小リトライ回数

	/**
	 * The models use these as inclusive upper bounds, so the arrow buttons stop at 9999 for the
	 * interval, 30000 for the timeout and 50 for the retry count.
	 */
	private static final int	MAX_INTERVAL = 9999;		// 最大間隔
	private static final int	MAX_TIMEOUT = 30000;		// 最大タイムアウト
	private static final int	MAX_RETRY = 50;				// 最大リトライ回数

	/**
	 * A step of 1 means each arrow press moves the value by one unit. Starting from 1000, one
	 * press up on the timeout spinner gives 1001, and one press down gives nothing, because 1000
	 * is already the minimum.
	 */
	private static final int	STEP_INTERVAL = 1;			// 間隔ステップ値
	private static final int	STEP_TIMEOUT = 1;			// タイムアウトステップ値
	private static final int	STEP_RETRY = 1;				// リトライ回数ステップ値

	// アダプタ
	TabDefineReboot_ActionAdapter actAdapter = null;
	/**
	 * All three adapters are created in jbInit by setActAdapter, setKeyAdapter and
	 * setChangeAdapter. Each one checks which control an event came from and forwards it to that
	 * control's handler method on this tab.
	 */
	TabDefineReboot_keyAdapter keyAdapter = null;
	TabDefineReboot_changeAdapter changeAdapter = null;

	// 画面データ項目
	// 設定項目
	private int rebootMode = SACRebootDefine.REBOOT_PREF;				// 再起動モード
	/**
	 * The fields from here to the ping values hold the define shown on screen. setDefine fills
	 * them from the DB record before updating the controls, and getCurrentDefine overwrites them
	 * from the controls before copying them into the define it returns.
	 */
	private String triggerFileName = "";	// トリガファイル名
	/**
	 * Saved as the ping-after-reboot flag. isSameDefine compares the timeout and retry values only
	 * when this flag is true in both the screen define and the DB record.
	 */
	private boolean checkRebootUsePing = false;	// 再起動後Ping実行有無
	/**
	 * These ping defaults are never pushed into the spinners. The spinners show their minimums
	 * until setDefine sets them from the record, and getCurrentDefine then overwrites these fields
	 * from the spinners.
	 */
	private int pingInterval = 7000;			// 再起動後Ping実行間隔(ms)
	private int pingTimeout = 20;				// 再起動後Pingタイムアウト(s)
	private int pingRetryCount = 20;			// 再起動後Ping最大リトライ回数

	/**
	 * setParamFirm and setParamConfig say whether mode 7 sets the firm and config targets. The
	 * chosen codes in firmParameter and configParameter are kept and saved even while the matching
	 * flag is false.
	 */
	private boolean setParamFirm = false;			// firmparameter設置有無
	private boolean setParamConfig = false;			// configparameter設置有無
	private int firmParameter = 0;					// firmparameter
	private int configParameter = 0;				// ConfigParameter
	/**
	 * The eight synchro flags are saved whatever the enabled state of their checkboxes.
	 * isSameDefine compares the seven target flags only when configSynchro is true both on the
	 * screen and in the DB record.
	 */
	private boolean configSynchro = false;			// Config同期
	private boolean configSynchroActiveSecondary = false;	// ConfigActiveSecondary同期
	private boolean configSynchroActiveSlot0 = false;	// ConfigActiveSlot0同期
	private boolean configSynchroActiveSlot1 = false;	// ConfigActiveSlot1同期
	private boolean configSynchroStandbyPrimary = false;	// ConfigStandbyPrimary同期
	private boolean configSynchroStandbySecondary = false;	// ConfigStandbySecondary同期
	private boolean configSynchroStandbySlot0 = false;		// ConfigStandbySlot0同期
	private boolean configSynchroStandbySlot1 = false;		// ConfigStandbySlot1同期

	/**
	 * Only the outer tab and the panels set up directly in jbInit use this layout object. The
	 * lazily built parameter and synchro panels each create their own GridBagLayout.
	 */
	GridBagLayout gridBagLayout = new GridBagLayout();	// 最大外枠

	// パネル類
	JPanel pnlBase = new JPanel();
	/**
	 * jPanel2 carries the reboot-mode border and holds, top to bottom, the mode radios, with the
	 * trigger panel under UseTrigger and the parameter panel under SetParameter.
	 */
	JPanel jPanel2 = new JPanel();
	/**
	 * pnlPing holds the ping checkbox and, below it, pnlConfirmPing with the timeout and retry
	 * rows. pnlConfirmPing is shown or hidden from the checkbox both in setDefine and in the
	 * checkbox's click handler.
	 */
	JPanel pnlPing = new JPanel();
	JPanel pnlConfirmPing = new JPanel();
	/**
	 * pnlTrigger holds the trigger label, field and ignore-error checkbox. Its visibility follows
	 * rbtnUseTrigger, while setCGInfo decides whether its three children are enabled.
	 */
	JPanel pnlTrigger = new JPanel();
	/**
	 * jPanel1 is added to this tab in jbInit and holds the common define panel above the scroll
	 * pane. isSameDefine reports no difference while jPanel1 is not visible.
	 */
	JPanel jPanel1 = new JPanel();

	// スクロールパネル
	JScrollPane spnBase = new JScrollPane();

	// 設定チェックボックス類
	JCheckBox chbConfirmPing = new JCheckBox();	// 再起動後Ping実行

	// 再起動モード設定チェックボックス
	JCheckBox chbTriggerIgnoreError = new JCheckBox();		// 無視実行

	// 再起動モード設定ラジオボタン
	JRadioButton rbtnStartPref = new JRadioButton();	// 指定イメージファイル起動
	/**
	 * rbtnStartPref through rbtnRebootOnly, together with rbtnSetParameter built later, form
	 * btngForm, so selecting one clears the others. setCGInfo enables or disables each one from
	 * the device capability data without changing which one is selected.
	 */
	JRadioButton rbtnStartTemp = new JRadioButton();	// 一時ファイル起動
	/**
	 * rbtnUseTrigger stands for two stored modes, 3 and 6, which are told apart only by
	 * chbTriggerIgnoreError in both setDefine and getCurrentDefine.
	 */
	JRadioButton rbtnUseTrigger = new JRadioButton();	// トリガファイル利用
	JRadioButton rbtnReloadConfig = new JRadioButton();	// コンフィグファイル再読み込み
	JRadioButton rbtnRebootOnly = new JRadioButton();	// イメージファイル起動なし

	// 設定ラベル類
	JLabel lblTrigger = new JLabel();	// トリガファイル名
	JLabel lblInterval = new JLabel();	// 再起動後Ping実行間隔
	/**
	 * lblTimeout and lblRetry label the two spinner rows in pnlConfirmPing, and lblSec and
	 * lblTimes are the unit labels to the right of those spinners.
	 */
	JLabel lblTimeout = new JLabel();	// 再起動後Pingタイムアウト(秒)
	JLabel lblRetry = new JLabel();		// 再起動後Pingリトライ回数
	JLabel lblMsec = new JLabel();		// 単位（ミリ秒）
	JLabel lblSec = new JLabel();		// タイムアウト単位
	JLabel lblTimes = new JLabel();		// 単位（回）
	JLabel lblBlank = new JLabel();		// スペース

	// 設定フィールド類
	JTextField txtTrigger = new JTextField();	// トリガファイル名

	// 設定境界類
	TitledBorder ttlForm = null;		// 再起動方法フレーム
	/**
	 * Built in jbInit from resource strings: ttlForm titles jPanel2, ttlConfirmPing titles
	 * pnlConfirmPing and ttlTrigger titles pnlTrigger.
	 */
	TitledBorder ttlConfirmPing = null;	// 再起動時Ping確認フレーム
	TitledBorder ttlTrigger = null;		// トリガファイル名フレーム

	// ラジオボタングループ類
	ButtonGroup btngForm = new ButtonGroup();	// 再起動方法ボタングループ
	/**
	 * Both groups start with no member selected, so no firm or config radio is selected until
	 * setDefine maps a stored code onto one or the user picks one. Until then getCurrentDefine
	 * keeps the previous code in the field.
	 */
	ButtonGroup btngSetFirm = new ButtonGroup();	// firmparameterボタングループ
	ButtonGroup btngSetConfig = new ButtonGroup();	// configparameterボタングループ

	// Spinner類
	SpinnerNumberModel smInterval = new SpinnerNumberModel(MIN_INTERVAL, MIN_INTERVAL, MAX_INTERVAL, STEP_INTERVAL);	// 再起動後Ping実行間隔
	/**
	 * getCurrentDefine reads each value through its JSpinner, which returns the model's current
	 * Integer, and parses its string form back to an int.
	 */
	JSpinner spiInterval = new JSpinner(smInterval);
	SpinnerNumberModel smTimeout = new SpinnerNumberModel(MIN_TIMEOUT, MIN_TIMEOUT, MAX_TIMEOUT, STEP_TIMEOUT);	// 再起動後Pingタイムアウト
	JSpinner spiTimeout = new JSpinner(smTimeout);
	SpinnerNumberModel smRetry = new SpinnerNumberModel(MIN_RETRY, MIN_RETRY, MAX_RETRY, STEP_RETRY);	// 再起動後Pingリトライ回数
	JSpinner spiRetry = new JSpinner(smRetry);

	/**
	 * Fields from here down are null until their lazy getter runs. jbInit triggers every one of
	 * them through getRbtnSetParameter and getPnlSetParameter, so setDefine, getCurrentDefine and
	 * the listeners rely on jbInit having completed.
	 */
	private JRadioButton rbtnSetParameter = null;	// 指定パラメータセットラジオボタン
	/**
	 * pnlSetParameter contains the firm checkbox and panel and the config checkbox and panel. Its
	 * visibility is set from the SetParameter selection in setDefine and on mode clicks, and from
	 * the device panel type in setCGInfo.
	 */
	private JPanel pnlSetParameter = null;		// パラメータセットパネル
	private JPanel pnlSetFirmParameter = null;	// ファームパラメータ設定パネル
	private JPanel pnlSetConfig = null;			// コンフィグパラメータ設定パネル
	private JPanel pnlConfigParameter = null;	// コンフィグパラメータ選択パネル
	/**
	 * pnlConfigSynchro stays visible inside pnlSetConfig; only its inner target panel,
	 * pnlConfigSynchroParameter, is shown or hidden by the synchro checkbox.
	 */
	private JPanel pnlConfigSynchro = null;		// コンフィグ同期設定パネル
	private JPanel pnlConfigSynchroParameter = null;	// コンフィグ同期パラメータ設定パネル

	/**
	 * chbSetFirm and chbSetConfig each show or hide their own target panel. In mode 7 checkError
	 * requires at least one of them to be ticked.
	 */
	private JCheckBox chbSetFirm = null;	// ファームパラメータ設定チェックボックス
	private JCheckBox chbSetConfig = null;	// コンフィグパラメータ設定チェックボックス

	/**
	 * Five firm targets: Active Primary, Secondary, Slot0 and Slot1, plus Standby Secondary.
	 * Choosing one only marks the define as changed.
	 */
	private JRadioButton rbtnFirmActivePrimary = null;		// ファームパラメータ設定ActivePrimary指定RadioButton
	private JRadioButton rbtnFirmActiveSecondary = null;	// ファームパラメータ設定ActiveSecondary指定RadioButton
	private JRadioButton rbtnFirmActiveSlot0 = null;		// ファームパラメータ設定ActiveSlot0指定RadioButton
	private JRadioButton rbtnFirmActiveSlot1 = null;		// ファームパラメータ設定ActiveSlot1指定RadioButton
	private JRadioButton rbtnFirmStandbySecondary = null;	// ファームパラメータ設定StandbySecondary指定RadioButton

	/**
	 * Eight config targets, Active and Standby each with Primary, Secondary, Slot0 and Slot1. Each
	 * one's listener re-runs setConfigSynchroEnable, so only Active Primary leaves synchro
	 * available.
	 */
	private JRadioButton rbtnConfigActivePrimary = null;		// コンフィグパラメータ設定ActivePrimary指定RadioButton
	private JRadioButton rbtnConfigActiveSecondary = null;		// コンフィグパラメータ設定ActiveSecondary指定RadioButton
	private JRadioButton rbtnConfigActiveSlot0 = null;			// コンフィグパラメータ設定ActiveSlot0指定RadioButton
	private JRadioButton rbtnConfigActiveSlot1 = null;			// コンフィグパラメータ設定ActiveSlot1指定RadioButton
	private JRadioButton rbtnConfigStandbySecondary = null;		// コンフィグパラメータ設定StandbySecondary指定RadioButton
	private JRadioButton rbtnConfigStandbySlot0 = null;			// コンフィグパラメータ設定StandbySlot0指定RadioButton
	private JRadioButton rbtnConfigStandbySlot1 = null;			// コンフィグパラメータ設定StandbySlot1指定RadioButton
	private JRadioButton rbtnConfigStandbyPrimary = null;		// コンフィグパラメータ設定StandbyPrimary指定RadioButton

	/**
	 * The seven target checkboxes cover every config position except Active Primary, which is the
	 * only config choice that leaves synchro enabled.
	 */
	private JCheckBox chbConfigSynchro = null;			// コンフィグ同期イネーブルチェックボックス
	private JCheckBox chbConfigSynchroActiveSecondary = null;	// コンフィグActiveSecondary同期チェックボックス
	private JCheckBox chbConfigSynchroActiveSlot0 = null;		// コンフィグActiveSlot0同期チェックボックス
	private JCheckBox chbConfigSynchroActiveSlot1 = null;		// コンフィグActiveSlot1同期チェックボックス
	private JCheckBox chbConfigSynchroStandbyPrimary = null;	// コンフィグStandbyPrimary同期チェックボックス
	private JCheckBox chbConfigSynchroStandbySecondary = null;	// コンフィグStandbySecondary同期チェックボックス
	private JCheckBox chbConfigSynchroStandbySlot0 = null;		// コンフィグStandbySlot0同期チェックボックス
	private JCheckBox chbConfigSynchroStandbySlot1 = null;		// コンフィグStandbySlot1同期チェックボックス

	/**
	 * The six labels head the Active and Standby rows of the firm, config and synchro grids, and
	 * each sits in column 0 of its grid.
	 */
	private JLabel lblFirmActive = null;	// ファームパラメータ設定Active指定ラベル
	private JLabel lblFirmStandby = null;	// ファームパラメータ設定Standby指定ラベル
	private JLabel lblConfigActive = null;	// コンフィグパラメータ設定Active指定ラベル
	private JLabel lblConfigStandby = null;	// コンフィグパラメータ設定Standby指定ラベル
	private JLabel lblConfigSynchroActive = null;	// コンフィグ同期Active指定ラベル
	private JLabel lblConfigSynchroStandby = null;	// コンフィグ同期Standby指定ラベル

	/**
	 * Both buttons act on all seven target checkboxes at once through setAllSynchroCheck and then
	 * mark the define as changed.
	 */
	private JButton btnAllCheck = null;		// 全選択ボタン
	private JButton btnAllNoCheck = null;	// 全解除ボタン

	/**
	 * Built in the lazy panel getters from resource strings. Each titles the firm, config or
	 * synchro target panel.
	 */
	private TitledBorder ttlFirmParameter = null;		// ファームパラメータコンポーネントフレーム
	private TitledBorder ttlConfigParameter = null;		// コンフィグパラメータコンポーネントフレーム
	private TitledBorder ttlConfigSynchroParameter = null;	// コンフィグ同期コンポーネントフレーム

	/**
	 * コンストラクタ
	 * @param parentFrame 親フレーム
	 */
	public TabDefineReboot(JFrame parentFrame, DefineNameList defineList, MachineAccess ma) {
		// The base constructor receives the same frame and machine access. The fields are assigned
		// again here.
		super(parentFrame, defineList, ma);

		this.parentFrame = parentFrame;
		this.ma = ma;
		try {
			// A failure in jbInit is only printed. The tab is still constructed with whatever
			// controls were built.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * コンポーネント生成ロジック
	 * @throws Exception
	 */
	void jbInit() throws Exception {
		// フレーム名設定
		ttlForm = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineRebootTtl.Form"));
		ttlTrigger = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineRebootTtl.Trigger"));
		ttlConfirmPing = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineRebootTtl.ConfirmPing"));

		// レイアウト設定
		this.setLayout(gridBagLayout);
		// The one GridBagLayout instance is shared by this panel and several sub-panels. Each
		// container's constraints are stored per component.
		jPanel1.setLayout(gridBagLayout);
		// The scroll pane has no border of its own, so the visible frame around the mode settings
		// comes from jPanel2's titled border.
		spnBase.setBorder(null);
		pnlBase.setLayout(gridBagLayout);
		jPanel2.setBorder(ttlForm);
		jPanel2.setLayout(gridBagLayout);
		pnlPing.setLayout(gridBagLayout);
		pnlConfirmPing.setBorder(ttlConfirmPing);
		pnlConfirmPing.setLayout(gridBagLayout);
		pnlTrigger.setLayout(gridBagLayout);

		// テキスト設定
		chbConfirmPing.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootChb.ConfirmPing"));
		chbTriggerIgnoreError.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootChb.TriggerIgnoreError"));
		// StartPref is preselected, matching the default rebootMode of 1.
		rbtnStartPref.setSelected(true);
		// Every text below comes from SACViewerCommonInfo.RES. If getString throws for a missing
		// key, jbInit stops at that point, and because the constructor only prints the exception,
		// the later controls, groups and listeners are left unset.
		rbtnStartPref.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.StartPref"));
		rbtnStartTemp.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.StartTemp"));
		rbtnUseTrigger.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.UseTrigger"));
		rbtnReloadConfig.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.ReloadConfig"));
		rbtnRebootOnly.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.RebootOnly"));
		lblTrigger.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootLbl.Trigger"));
		lblInterval.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootLbl.Interval"));
		lblTimeout.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootLbl.Timeout"));
		lblRetry.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootLbl.Retry"));
		lblMsec.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootLbl.Msec"));
		// lblSec uses the same resource key as lblMsec.
		lblSec.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootLbl.Msec"));
		lblTimes.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootLbl.Times"));
		lblBlank.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootLbl.Blank"));

		// 設定境界設定
		pnlTrigger.setBorder(ttlTrigger);

		// スピナのサイズを設定する
		spiInterval.setPreferredSize(new Dimension(163, 24));
		// All three spinners get the same preferred size of 163 by 24 pixels, so their widths do
		// not depend on the number shown and the rows line up.
		spiTimeout.setPreferredSize(new Dimension(163, 24));
		spiRetry.setPreferredSize(new Dimension(163, 24));

		// 各コンポーネントの追加
		this.add(jPanel1,
				new GridBagConstraints(
						0, 0, 1, 1, 1.0, 1.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(5, 5, 5, 5), 0, 0));

		// 設定ファイル、ファームパラメータ設定領域
		spnBase.getViewport().add(pnlBase, null);

		// pnlCommonDefine comes from the base class and sits above the scroll pane with weighty 0,
		// so all spare height goes to the scroll pane at row 1.
		jPanel1.add(pnlCommonDefine,
				new GridBagConstraints(
						0, 0, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 0), 0, 0));
		// spnBase shows pnlBase through its viewport, so the mode and ping settings scroll when
		// the tab is shorter than their preferred height.
		jPanel1.add(spnBase,
				new GridBagConstraints(
						0, 1, 1, 1, 1.0, 1.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));


		// jPanel2 and pnlPing fill rows 2 and 3 of pnlBase and span two columns. Rows 0 and 1 hold
		// no component, so GridBagLayout gives them no height.
		pnlBase.add(jPanel2,
				new GridBagConstraints(
						0, 2, 2, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 10, 5, 10), 0, 0));
		pnlBase.add(pnlPing,
				new GridBagConstraints(
						0, 3, 2, 1, 0.0, 1.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 0), 0, 0));
		// The blank label takes the extra vertical space through weighty 1.0, keeping the panels
		// above it at the top.
		pnlBase.add(lblBlank,
				new GridBagConstraints(
						0, 4, 2, 1, 1.0, 1.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
						new Insets(0, 0, 0, 0), 0, 0));

		// jPanel2 rows 0 to 7 run StartPref, StartTemp, UseTrigger, trigger panel, ReloadConfig,
		// RebootOnly, SetParameter and parameter panel, so each dependent panel sits directly
		// under its radio.
		jPanel2.add(rbtnStartPref,
				new GridBagConstraints(
						0, 0, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 10, 0, 10), 0, 0));
		jPanel2.add(rbtnStartTemp,
				new GridBagConstraints(
						0, 1, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 10, 0, 10), 0, 0));

		GridBagConstraints rbtnUseTriggerConstraints = new GridBagConstraints(
				0, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(0, 10, 0, 10), 0, 0);
		// The anchor set by the constructor is overridden here to keep the radio at the top-left
		// of its cell.
		rbtnUseTriggerConstraints.anchor = GridBagConstraints.NORTHWEST;
		jPanel2.add(rbtnUseTrigger, rbtnUseTriggerConstraints);
		// The trigger panel's left inset of 12, against the radios' 10, indents it under
		// rbtnUseTrigger. The parameter panel at row 7 uses the same 12.
		jPanel2.add(pnlTrigger,
				new GridBagConstraints(
						0, 3, 1, 1, 0.0, 0.0,
						GridBagConstraints.CENTER, GridBagConstraints.BOTH,
						new Insets(0, 12, 5, 0), 0, 0));
		jPanel2.add(rbtnReloadConfig,
				new GridBagConstraints(
						0, 4, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 10, 0, 10), 0, 0));
		jPanel2.add(rbtnRebootOnly,
				new GridBagConstraints(
						0, 5, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 10, 0, 10), 0, 0));

		// 再起動パラメータのラジオボタン
		GridBagConstraints rbtnSetParameterConstraints = new GridBagConstraints();
		// Only values that differ from GridBagConstraints defaults are set. gridheight stays 1 and
		// weighty 0, so the SetParameter radio keeps its natural height.
		rbtnSetParameterConstraints.fill = GridBagConstraints.HORIZONTAL;
		rbtnSetParameterConstraints.gridwidth = 1;
		rbtnSetParameterConstraints.gridx = 0;
		rbtnSetParameterConstraints.gridy = 6;
		rbtnSetParameterConstraints.insets = new Insets(0, 10, 0, 10);
		rbtnSetParameterConstraints.weightx = 1.0D;
		rbtnSetParameterConstraints.anchor = GridBagConstraints.WEST;
		jPanel2.add(getRbtnSetParameter(), rbtnSetParameterConstraints);

		// 再起動パラメータのパネル
		GridBagConstraints pnlSetParameterConstraints = new GridBagConstraints();
		// weighty 1.0 hands jPanel2's spare height to the parameter panel, since every other row
		// in jPanel2 has weighty 0.
		pnlSetParameterConstraints.gridx = 0;
		pnlSetParameterConstraints.fill = GridBagConstraints.BOTH;
		pnlSetParameterConstraints.weightx = 1.0D;
		pnlSetParameterConstraints.weighty = 1.0D;
		pnlSetParameterConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlSetParameterConstraints.insets = new Insets(0, 12, 5, 0);
		pnlSetParameterConstraints.gridy = 7;
		// This one call builds the whole parameter subtree, including every firm and config
		// control and both all-check buttons.
		jPanel2.add(getPnlSetParameter(), pnlSetParameterConstraints);


		// The trigger label sits in column 0 and the field stretches across column 1 with weightx
		// 1.0. The ignore-error checkbox added later spans both columns on row 1.
		pnlTrigger.add(lblTrigger,
				new GridBagConstraints(
						0, 0, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 10, 0, 10), 0, 0));
		pnlTrigger.add(txtTrigger,
				new GridBagConstraints(
						1, 0, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(5, 10, 5, 10), 0, 0));

		// The ping checkbox stays visible at row 0 while pnlConfirmPing under it is shown or
		// hidden, so the user can always turn ping on again.
		pnlPing.add(chbConfirmPing,
				new GridBagConstraints(
						0, 0, 1, 1, 1.0, 0.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(0, 10, 0, 10), 0, 0));
		// pnlConfirmPing is indented by 12 on both sides and fills the width under the ping
		// checkbox.
		pnlPing.add(pnlConfirmPing,
				new GridBagConstraints(
						0, 1, 1, 1, 1.0, 0.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
						new Insets(0, 12, 5, 12), 0, 0));

		// pnlConfirmPing uses rows 1 and 2, each laid out as label, spinner, unit label. The unit
		// labels carry weightx 1.0, so spare width falls to their right and the spinners keep
		// their fixed size.
		pnlConfirmPing.add(lblTimeout,
				new GridBagConstraints(
						0, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(0, 10, 0, 10), 0, 0));
		pnlConfirmPing.add(spiTimeout,
				new GridBagConstraints(
						1, 1, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 10, 5, 10), 0, 0));
		pnlConfirmPing.add(lblSec,
				new GridBagConstraints(
						2, 1, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 10), 0, 0));
		pnlConfirmPing.add(lblRetry,
				new GridBagConstraints(
						0, 2, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(0, 10, 0, 10), 0, 0));
		pnlConfirmPing.add(spiRetry,
				new GridBagConstraints(
						1, 2, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(5, 10, 5, 10), 0, 0));
		pnlConfirmPing.add(lblTimes,
				new GridBagConstraints(
						2, 2, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 10), 0, 0));

		// GridBagLayout places components by their constraints, so adding this checkbox after the
		// ping panels still puts it on row 1 of pnlTrigger.
		pnlTrigger.add(chbTriggerIgnoreError,
				new GridBagConstraints(
						0, 1, 2, 1, 1.0, 0.0,
						GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(0, 10, 0, 10), 0, 0));

		// These groupings must come after getRbtnSetParameter() and getPnlSetParameter() have run.
		// Those getters create rbtnSetParameter and the firm and config radio buttons; before them
		// the fields are still null and would not join any group.
		btngForm.add(rbtnStartPref);
		btngForm.add(rbtnStartTemp);
		btngForm.add(rbtnUseTrigger);
		btngForm.add(rbtnReloadConfig);
		btngForm.add(rbtnRebootOnly);
		btngForm.add(rbtnSetParameter);

		btngSetFirm.add(rbtnFirmActivePrimary);
		btngSetFirm.add(rbtnFirmActiveSecondary);
		btngSetFirm.add(rbtnFirmActiveSlot0);
		btngSetFirm.add(rbtnFirmActiveSlot1);
		btngSetFirm.add(rbtnFirmStandbySecondary);

		btngSetConfig.add(rbtnConfigActivePrimary);
		btngSetConfig.add(rbtnConfigActiveSecondary);
		btngSetConfig.add(rbtnConfigActiveSlot0);
		btngSetConfig.add(rbtnConfigActiveSlot1);
		btngSetConfig.add(rbtnConfigStandbyPrimary);
		btngSetConfig.add(rbtnConfigStandbySecondary);
		btngSetConfig.add(rbtnConfigStandbySlot0);
		btngSetConfig.add(rbtnConfigStandbySlot1);


		// アダプタ登録
		setActAdapter();
		// The action adapter covers the ping and ignore-error checkboxes and five mode radios. The
		// key and change adapters cover the trigger field and the three spinners.
		setKeyAdapter();
		setChangeAdapter();

		// 共通定義設定コンポーネントのアダプタを再登録
		pnlCommonDefine.removeDefineEventListener();
		// The listener already registered on the common panel is removed before the adapter built
		// around this tab is added.
		pnlCommonDefine.addDefineEventListener(new TabDefineBase_pnlCommon_PanelCommonEventAdapter(this));
	}


	/**
	 * 定義新規作成通知メソッド
	 */
	public void pnlCommon_notifyNewDefine() throws SACException {

		// 変更を保存しない場合はここでチェックし、保存
		if(!isSameCurrentDefine()) {
			// 保存するか否かをチェック
			if (confirmSave()) {

				// 保存ボタンがクリックされた場合は登録処理
				save(getCurrentDefine());

			}
		}

		// 新規定義作成処理
		String newDefineName = getNewDefineName();
		// An empty name ends the process without creating anything.
		if (!newDefineName.equals("")) {
			// Validation is skipped for the new blank define. setDefine then loads it back from
			// the DB, so the screen shows the stored values.
			if (this.addDefine(new SACRebootDefine(newDefineName), false)) {
				// 定義情報表示
				setDefine(newDefineName);
			} else {
				// addDefine has already shown a dialog if the DB insert failed, and the screen
				// keeps the define it was showing.
				return;
			}
		}
	}

	/**
	 * 定義削除後のUI制御を行う
	 *
	 * @param delDefineName		削除した定義名
	 * @param updateDefineName	描画更新用定義名
	 */
	public void pnlCommon_notifyDeleteDefine(String delDefineName, String updateDefineName) throws SACException {
		// 定義名リストを削除したもので更新
		Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();
		// The list is rebuilt from the names the common panel currently lists rather than from its
		// own earlier contents. Vector.remove then drops the first entry equal to the deleted
		// name, or nothing if none matches.
		defineNameList.removeAllElements();
		for (int i = 0; i < tempDefineNameList.size(); i++) {
			defineNameList.addElement(tempDefineNameList.get(i));
		}

		defineNameList.remove(delDefineName);
		// The reduced list is stored in the shared defineList and given back to the common panel,
		// so both show the same names.
		defineList.setRebootDefineNameList(defineNameList);
		pnlCommonDefine.setDefineNames(defineNameList);

		// 定義情報表示
		setDefine(updateDefineName);

		// 削除処理
		DBAccessManager.getInstance().deleteRebootDefine(delDefineName, delDefineName);

		// The screen and both name lists change before the DB delete, so if deleteRebootDefine
		// throws, they already exclude the deleted name and this reset is skipped.
		changeSaveBtnState(false);
	}

	/**
	 * 定義データからの画面設定
	 * @throws SACException
	 */
	public void setDefine(String defineName) throws SACException {

		// 定義未選択時は処理終了
		if(defineName.equals("")) {
			// With no define selected, the controls keep whatever they showed before. Only the
			// machine name and jPanel1 visibility are touched.
			taskObject.setMachineName("Unknown");
			setInvisible(this.jPanel1);
			return;
		}

		// The DB record is read before any field is changed, so a SACException here leaves the
		// screen and fields as they were.
		SACRebootDefine define = DBAccessManager.getInstance().getRebootDefine(defineName);

		// DB情報取得
		this.setDefineName(defineName);
		// From here to the ping values every field is overwritten from the record, so nothing from
		// the previously shown define survives in the fields.
		this.rebootMode = define.getRebootMode();
		this.triggerFileName = define.getTriggerFileName();
		this.setParamFirm = define.isSetParamFirm();
		this.setParamConfig = define.isSetParamConfig();
		this.firmParameter = define.getFirmParameter();
		this.configParameter = define.getConfigParameter();

		this.configSynchro = define.isConfigSynchro();
		this.configSynchroActiveSecondary = define.isConfigSynchroActiveSecondary();
		this.configSynchroActiveSlot0 = define.isConfigSynchroActiveSlot0();
		this.configSynchroActiveSlot1 = define.isConfigSynchroActiveSlot1();
		this.configSynchroStandbyPrimary = define.isConfigSynchroStandbyPrimary();
		this.configSynchroStandbySecondary = define.isConfigSynchroStandbySecondary();
		this.configSynchroStandbySlot0 = define.isConfigSynchroStandbySlot0();
		this.configSynchroStandbySlot1 = define.isConfigSynchroStandbySlot1();

		// checkRebootUsePing decides pnlConfirmPing's visibility further down, once the checkbox
		// has been set from it.
		this.checkRebootUsePing = define.getCheckRebootUsePing();
		this.pingInterval = define.getPingInterval();
		this.pingTimeout = define.getPingTimeout();
		this.pingRetryCount = define.getPingRetryCount();

		// 画面描画
		pnlCommonDefine.setDefineName(defineName);
		// Mode codes: 1 StartPref, 2 StartTemp, 3 UseTrigger, 4 ReloadConfig, 5 RebootOnly, 6
		// UseTrigger with the ignore-error box ticked, 7 SetParameter. Any other value leaves the
		// previous radio selection in place.
		switch (rebootMode) {
		case SACRebootDefine.REBOOT_PREF: rbtnStartPref.setSelected(true); break;
		case SACRebootDefine.REBOOT_TEMP: rbtnStartTemp.setSelected(true); break;
		// Modes 3 and 6 share one radio button and differ only by chbTriggerIgnoreError, so the
		// checkbox must be set here as well. getCurrentDefine decodes them the same way.
		case SACRebootDefine.REBOOT_TRIGGER: rbtnUseTrigger.setSelected(true); chbTriggerIgnoreError.setSelected(false); break;
		case SACRebootDefine.REBOOT_CONFIG: rbtnReloadConfig.setSelected(true); break;
		case SACRebootDefine.REBOOT_ONLY: rbtnRebootOnly.setSelected(true); break;
		case SACRebootDefine.REBOOT_TRIGGER_IGNORE_ERROR: rbtnUseTrigger.setSelected(true); chbTriggerIgnoreError.setSelected(true); break;
		case SACRebootDefine.REBOOT_SET_PARAMETER: rbtnSetParameter.setSelected(true); break;
		default: break;
		}
		// The trigger name and parameter settings are restored for every mode, so a later switch
		// to UseTrigger or SetParameter shows the stored values.
		txtTrigger.setText(triggerFileName);

		chbSetFirm.setSelected(setParamFirm);
		chbSetConfig.setSelected(setParamConfig);
		// Firm parameter codes are 0, 1, 2, 3 and 5. No button exists for 4, so a stored 4 or any
		// other value keeps the earlier selection.
		switch (firmParameter) {
		case SACRebootDefine.FIRM_PARAM_ACTIVE_PRIMARY: rbtnFirmActivePrimary.setSelected(true); break;
		case SACRebootDefine.FIRM_PARAM_ACTIVE_SECONDARY: rbtnFirmActiveSecondary.setSelected(true); break;
		case SACRebootDefine.FIRM_PARAM_ACTIVE_SLOT0: rbtnFirmActiveSlot0.setSelected(true); break;
		case SACRebootDefine.FIRM_PARAM_ACTIVE_SLOT1: rbtnFirmActiveSlot1.setSelected(true); break;
		case SACRebootDefine.FIRM_PARAM_STANDBY_SECONDARY: rbtnFirmStandbySecondary.setSelected(true); break;
		default: break;
		}
		// Config parameter codes 0 to 7 map one to one onto the eight config radio buttons, in the
		// same order that getCurrentDefine writes them back.
		switch (configParameter) {
		case SACRebootDefine.CONFIG_PARAM_ACTIVE_PRIMARY: rbtnConfigActivePrimary.setSelected(true); break;
		case SACRebootDefine.CONFIG_PARAM_ACTIVE_SECONDARY: rbtnConfigActiveSecondary.setSelected(true); break;
		case SACRebootDefine.CONFIG_PARAM_ACTIVE_SLOT0: rbtnConfigActiveSlot0.setSelected(true); break;
		case SACRebootDefine.CONFIG_PARAM_ACTIVE_SLOT1: rbtnConfigActiveSlot1.setSelected(true); break;
		case SACRebootDefine.CONFIG_PARAM_STANDBY_PRIMARY: rbtnConfigStandbyPrimary.setSelected(true); break;
		case SACRebootDefine.CONFIG_PARAM_STANDBY_SECONDARY: rbtnConfigStandbySecondary.setSelected(true); break;
		case SACRebootDefine.CONFIG_PARAM_STANDBY_SLOT0: rbtnConfigStandbySlot0.setSelected(true); break;
		case SACRebootDefine.CONFIG_PARAM_STANDBY_SLOT1: rbtnConfigStandbySlot1.setSelected(true); break;
		default: break;
		}
		// The synchro checkboxes are restored before the visibility and enable logic below, which
		// reads chbConfigSynchro's selection.
		chbConfigSynchro.setSelected(configSynchro);
		chbConfigSynchroActiveSecondary.setSelected(configSynchroActiveSecondary);
		chbConfigSynchroActiveSlot0.setSelected(configSynchroActiveSlot0);
		chbConfigSynchroActiveSlot1.setSelected(configSynchroActiveSlot1);
		chbConfigSynchroStandbyPrimary.setSelected(configSynchroStandbyPrimary);
		chbConfigSynchroStandbySecondary.setSelected(configSynchroStandbySecondary);
		chbConfigSynchroStandbySlot0.setSelected(configSynchroStandbySlot0);
		chbConfigSynchroStandbySlot1.setSelected(configSynchroStandbySlot1);

		chbConfirmPing.setSelected(checkRebootUsePing);
		spiInterval.setValue(new Integer(pingInterval));
		spiTimeout.setValue(new Integer(pingTimeout));
		spiRetry.setValue(new Integer(pingRetryCount));
		// The panels are shown or hidden from the radio and check states set just above, so these
		// calls must stay after the selections.
		setPanel(pnlTrigger, rbtnUseTrigger.isSelected());
		setPanel(pnlSetParameter, rbtnSetParameter.isSelected());
		// Each sub-panel's visibility follows its own checkbox, independently of whether
		// pnlSetParameter, which contains them, is shown.
		setPanel(pnlSetFirmParameter, chbSetFirm.isSelected());
		setPanel(pnlSetConfig, chbSetConfig.isSelected());
		setPanel(pnlConfigSynchroParameter, chbConfigSynchro.isSelected());
		setAllCheckButtonEnable(chbConfigSynchro.isSelected());
		// This call has the final word on the all-check buttons, because changeConfigSynchroState
		// calls setAllCheckButtonEnable again. They are enabled only while synchro is available
		// and ticked.
		setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());
		setPanel(pnlConfirmPing, chbConfirmPing.isSelected());

		// setValue on the spinners above fires their ChangeListeners, which mark the save button
		// as changed. Resetting it last makes a freshly loaded define count as unchanged.
		changeSaveBtnState(false);

		// setInvisible(jPanel1) runs after every control holds the loaded values; the empty-name
		// branch above makes the same call.
		setInvisible(this.jPanel1);
	}

	/**
	 * 画面表示項目の定義データの取得
	 */
	public SACDefineDataBase getCurrentDefine() {

		// A define is created on every call. While panelInvisible is false the caller receives
		// this one, named Default, with no screen values copied into it, and the fields keep their
		// last values.
		SACRebootDefine define = new SACRebootDefine("Default");

		// 画面表示時のみ処理を行う
		if (panelInvisible) {
			// 画面情報取得
			String defineName = pnlCommonDefine.getDefineName();
			// Reverse of the mapping in setDefine. A UseTrigger selection becomes 6 when the
			// ignore-error box is ticked, else 3. If no reboot radio is selected, the last
			// rebootMode value is kept.
			if (rbtnStartPref.isSelected()) {
				this.rebootMode = SACRebootDefine.REBOOT_PREF;
			} else if (rbtnStartTemp.isSelected()) {
				this.rebootMode = SACRebootDefine.REBOOT_TEMP;
			} else if (rbtnUseTrigger.isSelected()) {
				if (chbTriggerIgnoreError.isSelected()) {
					this.rebootMode = SACRebootDefine.REBOOT_TRIGGER_IGNORE_ERROR;
				} else {
					this.rebootMode = SACRebootDefine.REBOOT_TRIGGER;
				}
			} else if (rbtnReloadConfig.isSelected()) {
				this.rebootMode = SACRebootDefine.REBOOT_CONFIG;
			} else if (rbtnRebootOnly.isSelected()) {
				this.rebootMode = SACRebootDefine.REBOOT_ONLY;
			} else if(rbtnSetParameter.isSelected()) {
				this.rebootMode = SACRebootDefine.REBOOT_SET_PARAMETER;
			}
			// The trigger name is read in every mode. It is compared and validated only for modes
			// 3 and 6.
			this.triggerFileName = txtTrigger.getText();

			// The parameter flags are read in every mode, matching setDefine, so switching away
			// from mode 7 and back keeps them.
			this.setParamFirm = this.chbSetFirm.isSelected();
			this.setParamConfig = this.chbSetConfig.isSelected();

			// If no firm or config radio is selected, the previous field value stays. This can
			// happen before a define has been loaded.
			if (rbtnFirmActivePrimary.isSelected()) {
				this.firmParameter = SACRebootDefine.FIRM_PARAM_ACTIVE_PRIMARY;
			} else if (rbtnFirmActiveSecondary.isSelected()) {
				this.firmParameter = SACRebootDefine.FIRM_PARAM_ACTIVE_SECONDARY;
			} else if (rbtnFirmActiveSlot0.isSelected()) {
				this.firmParameter = SACRebootDefine.FIRM_PARAM_ACTIVE_SLOT0;
			} else if (rbtnFirmActiveSlot1.isSelected()) {
				this.firmParameter = SACRebootDefine.FIRM_PARAM_ACTIVE_SLOT1;
			} else if (rbtnFirmStandbySecondary.isSelected()) {
				this.firmParameter = SACRebootDefine.FIRM_PARAM_STANDBY_SECONDARY;
			}
			if (rbtnConfigActivePrimary.isSelected()) {
				this.configParameter = SACRebootDefine.CONFIG_PARAM_ACTIVE_PRIMARY;
			} else if (rbtnConfigActiveSecondary.isSelected()) {
				this.configParameter = SACRebootDefine.CONFIG_PARAM_ACTIVE_SECONDARY;
			} else if (rbtnConfigActiveSlot0.isSelected()) {
				this.configParameter = SACRebootDefine.CONFIG_PARAM_ACTIVE_SLOT0;
			} else if (rbtnConfigActiveSlot1.isSelected()) {
				this.configParameter = SACRebootDefine.CONFIG_PARAM_ACTIVE_SLOT1;
			} else if (rbtnConfigStandbyPrimary.isSelected()) {
				this.configParameter = SACRebootDefine.CONFIG_PARAM_STANDBY_PRIMARY;
			} else if (rbtnConfigStandbySecondary.isSelected()) {
				this.configParameter = SACRebootDefine.CONFIG_PARAM_STANDBY_SECONDARY;
			} else if (rbtnConfigStandbySlot0.isSelected()) {
				this.configParameter = SACRebootDefine.CONFIG_PARAM_STANDBY_SLOT0;
			} else if (rbtnConfigStandbySlot1.isSelected()) {
				this.configParameter = SACRebootDefine.CONFIG_PARAM_STANDBY_SLOT1;
			}

			// All eight synchro flags are read even when their checkboxes are disabled, so values
			// from earlier edits are saved.
			this.configSynchro = this.chbConfigSynchro.isSelected();
			this.configSynchroActiveSecondary = this.chbConfigSynchroActiveSecondary.isSelected();
			this.configSynchroActiveSlot0 = this.chbConfigSynchroActiveSlot0.isSelected();
			this.configSynchroActiveSlot1 = this.chbConfigSynchroActiveSlot1.isSelected();
			this.configSynchroStandbyPrimary = this.chbConfigSynchroStandbyPrimary.isSelected();
			this.configSynchroStandbySecondary = this.chbConfigSynchroStandbySecondary.isSelected();
			this.configSynchroStandbySlot0 = this.chbConfigSynchroStandbySlot0.isSelected();
			this.configSynchroStandbySlot1 = this.chbConfigSynchroStandbySlot1.isSelected();

			this.checkRebootUsePing = chbConfirmPing.isSelected();
			// getValue returns the spinner model's committed Integer. Text still being edited in
			// the spinner field is not included.
			this.pingInterval = Integer.parseInt(this.spiInterval.getValue().toString());
			this.pingTimeout = Integer.parseInt(this.spiTimeout.getValue().toString());
			this.pingRetryCount = Integer.parseInt(this.spiRetry.getValue().toString());

			// データ設定
			define.setDefineName(defineName);
			define.setRebootMode(this.rebootMode);
			define.setTriggerFileName(this.triggerFileName);
			define.setSetParamFirm(setParamFirm);
			define.setSetParamConfig(setParamConfig);
			define.setFirmParameter(firmParameter);
			define.setConfigParameter(configParameter);
			define.setConfigSynchro(configSynchro);
			define.setConfigSynchroActiveSecondary(configSynchroActiveSecondary);
			define.setConfigSynchroActiveSlot0(configSynchroActiveSlot0);
			define.setConfigSynchroActiveSlot1(configSynchroActiveSlot1);
			define.setConfigSynchroStandbyPrimary(configSynchroStandbyPrimary);
			define.setConfigSynchroStandbySecondary(configSynchroStandbySecondary);
			define.setConfigSynchroStandbySlot0(configSynchroStandbySlot0);
			define.setConfigSynchroStandbySlot1(configSynchroStandbySlot1);
			define.setCheckRebootUsePing(checkRebootUsePing);
			define.setPingInterval(pingInterval);
			define.setPingTimeout(pingTimeout);
			define.setPingRetryCount(pingRetryCount);
		}
		// Each call returns a new object, so changing it does not affect the screen or later
		// calls.
		return define;
	}

	/**
	 * 定義エラーチェック
	 *
	 * @param define
	 * @return true：エラー無し　false：エラー有り
	 */
	private boolean checkError(SACRebootDefine define) {
		// モード：「トリガファイル利用」で、トリガファイル名が入力されていない場合エラー
		if (define.getRebootMode() == SACRebootDefine.REBOOT_TRIGGER || define.getRebootMode() == SACRebootDefine.REBOOT_TRIGGER_IGNORE_ERROR) {
			// Modes 3 and 6 both use the trigger file, so an empty name is rejected for either
			// one.
			if (define.getTriggerFileName().equals("")) {
				// Each failure builds an event from a message key, shows it in an error dialog and
				// returns false at once, so only the first problem found is reported.
				SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.DefineReboot.NotInputTrigger", null);
				SACViewerDialog.showErrorDlg(mre);
				return false;
			}
		}

		// The mode checks do not overlap, since a define has one mode; a trigger mode with a name
		// goes straight to the final return.
		if (define.getRebootMode() == SACRebootDefine.REBOOT_SET_PARAMETER) {
			// Mode 7 needs at least one of the firm or config parameter targets.
			if (!define.isSetParamFirm() && !define.isSetParamConfig()) {
				SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.DefineReboot.NotSelectSet", null);
				SACViewerDialog.showErrorDlg(mre);
				return false;
			}
			if(define.isSetParamConfig()) {
				// The live checkbox is checked as well as the stored flag. chbConfigSynchro is
				// enabled only while config is set and Active Primary is chosen. In any other case
				// a synchro flag left over from earlier does not require targets.
				if (define.isConfigSynchro() && chbConfigSynchro.isEnabled()) {
					// With synchro on, at least one of the seven target checkboxes must be ticked.
					if(!define.isConfigSynchroActiveSecondary() &&
							!define.isConfigSynchroActiveSlot0() &&
							!define.isConfigSynchroActiveSlot1() &&
							!define.isConfigSynchroStandbyPrimary() &&
							!define.isConfigSynchroStandbySecondary() &&
							!define.isConfigSynchroStandbySlot0() &&
							!define.isConfigSynchroStandbySlot1()) {

						SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.DefineReboot.NotSelectSynchronize", null);
						SACViewerDialog.showErrorDlg(mre);
						return false;
					}
				}
			}
		}
		// true means no error was found. Each failure shows its own dialog before returning false.
		return true;
	}

	/**
	 * DBから定義を取得する
	 *
	 * @param defineName 定義名
	 * @return DBの定義
	 */
	public SACDefineDataBase getDefineFromDB(String defineName) throws SACException {
		// Whatever the DB layer returns is passed through, including a null for an unknown name.
		return DBAccessManager.getInstance().getRebootDefine(defineName);
	}

	/**
	 * 入力タスクオブジェクトの設定
	 */
	public void setTaskObject(SACTaskObject taskObject) throws SACException {
		// taskObject is stored before setDefine runs, because setDefine writes its machine name
		// when the define name is empty.
		this.taskObject = taskObject;

		// An empty reboot define name in the task hides the form through setDefine.
		setDefine(taskObject.getRebootDefineName());
	}

	/**
	 * 定義の登録
	 */
	public boolean addDefine(SACDefineDataBase define, boolean flagCheckError) {
		// キャスト
		SACRebootDefine addDefine = null;

		// A null or non-reboot define fails the instanceof test and is refused without a dialog.
		if (define instanceof SACRebootDefine) {
			addDefine = (SACRebootDefine) define;
		}

		// nullチェック
		if (addDefine == null) {
			return false;
		}

		// エラーチェック
		if (flagCheckError) {
			// pnlCommon_notifyNewDefine passes false, so a new blank define is stored without
			// going through checkError.
			if (!checkError(addDefine)) {
				return false;
			}
		}

		try {
			// 登録
			DBAccessManager.getInstance().addRebootDefine(addDefine);
		} catch (SACException exSAC) {
			// On a DB failure the name lists and the save state are left as they were.
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
			return false;
		}

		// 定義名リスト追加処理
		Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();
		// The new name is appended after the names the common panel already lists, and the result
		// replaces both the shared defineList and the panel's list.
		defineNameList.removeAllElements();
		for (int i = 0; i < tempDefineNameList.size(); i++) {
			defineNameList.addElement(tempDefineNameList.get(i));
		}

		// The name is taken from the define itself, so the added entry matches the record that was
		// stored.
		String addDefineName = addDefine.getDefineName();
		defineNameList.addElement(addDefineName);
		defineList.setRebootDefineNameList(defineNameList);
		pnlCommonDefine.setDefineNames(defineNameList);
		// The new name becomes the current selection in the common panel.
		pnlCommonDefine.setDefineName(addDefineName);

		// The save state is reset because the stored define now matches what was added.
		changeSaveBtnState(false);
		return true;
	}


	/**
	 * 定義の更新
	 */
	public boolean updateDefine(SACDefineDataBase define) {
		// キャスト
		SACRebootDefine updateDefine = null;

		if (define instanceof SACRebootDefine) {
			updateDefine = (SACRebootDefine) define;
		}

		// nullチェック
		if (updateDefine == null) {
			return false;
		}

		// エラーチェック
		if (!checkError(updateDefine)) {
			// Unlike addDefine, updates always pass through checkError, which has already shown
			// its dialog.
			return false;
		}

		try {
			// 更新
			DBAccessManager.getInstance().updateRebootDefine(updateDefine);
		} catch (SACException exSAC) {
			// On a DB failure the save state stays as it was, so the edits remain marked unsaved.
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
			return false;
		}

		changeSaveBtnState(false);
		return true;
	}

	/**
	 * 定義情報が同じかを判断する
	 *
	 * @return True:同じ False:異なる
	 */
	public boolean isSameDefine(SACDefineDataBase define, String dbDefineName) throws SACException {
		// 未設定の場合TRUE
		if (define.getDefineName().equals("")) {
			// Every early true means no difference is reported: an empty name, a hidden jPanel1, a
			// non-reboot define, an empty DB name, a lookup that returns no reboot define, or a
			// different name.
			return true;
		} else if (!jPanel1.isVisible()) {
			return true;
		}

		SACRebootDefine currentDefine = null;

		if (define instanceof SACRebootDefine) {
			currentDefine = (SACRebootDefine) define;
		} else {
			return true;
		}

		if (dbDefineName.equals("")) {
			return true;
		}

		SACRebootDefine dbDefine = null;
		SACDefineDataBase data = null;

		// A SACException from the DB lookup propagates to the caller instead of being shown here.
		data = getDefineFromDB(dbDefineName);
		if (data instanceof SACRebootDefine) {
			dbDefine = (SACRebootDefine) data;
		}

		if ((currentDefine == null) || (dbDefine == null)) {
			return true;
		}

		// 取得した定義名が同一か否かチェック（同一の場合のみ同じか否かの判断を行う）
		if (!currentDefine.getDefineName().equals(dbDefineName)) {
			// Fields are compared only when the screen define carries the same name as the DB
			// record asked for.
			return true;
		}

		// Worked case: screen mode 3 with trigger a.txt against a DB record in mode 3 with b.txt
		// returns false at the trigger check; the same screen against a DB record in mode 1
		// returns false at the mode check just below.
		int mode = currentDefine.getRebootMode();

		//再起動モード変更チェック
		if (mode != dbDefine.getRebootMode()) {
			return false;
		}

		// モード：「トリガファイル利用」の場合のみトリガファイル名チェック
		if (mode == SACRebootDefine.REBOOT_TRIGGER || mode == SACRebootDefine.REBOOT_TRIGGER_IGNORE_ERROR) {
			// String.equals makes this comparison exact and case-sensitive, so a change in letter
			// case alone counts as a difference.
			if (!currentDefine.getTriggerFileName().equals(dbDefine.getTriggerFileName())) {
				return false;
			}
		}

		// Parameter settings count only in mode 7. The firm code is compared only when the firm
		// target is set, and the synchro targets only when synchro is on.
		if (mode == SACRebootDefine.REBOOT_SET_PARAMETER) {
			// Worked case in mode 7: firm set on both sides with codes 1 and 2 returns false,
			// while firm clear on both sides lets codes 1 and 2 pass, because the codes are then
			// skipped.
			boolean isSet = currentDefine.isSetParamFirm();

			if (isSet != dbDefine.isSetParamFirm()) {
				return false;
			}

			if (isSet) {
				if (currentDefine.getFirmParameter() != dbDefine.getFirmParameter()) {
					return false;
				}
			}

			isSet = currentDefine.isSetParamConfig();

			if (isSet != dbDefine.isSetParamConfig()) {
				return false;
			}

			if (isSet) {
				// Worked case: config set on both sides, with screen code Active Primary against
				// DB code Standby Primary, returns false here before the synchro flags are looked
				// at.
				if (currentDefine.getConfigParameter() != dbDefine.getConfigParameter()) {
					return false;
				}

				boolean isSynchro = currentDefine.isConfigSynchro();

				if (isSynchro != dbDefine.isConfigSynchro()) {
					return false;
				}

				// The seven target flags are compared one at a time, returning false at the first
				// mismatch.
				if (isSynchro) {
					if (currentDefine.isConfigSynchroActiveSecondary() !=
						dbDefine.isConfigSynchroActiveSecondary()) {
						return false;
					}

					if (currentDefine.isConfigSynchroActiveSlot0() !=
						dbDefine.isConfigSynchroActiveSlot0()) {
						return false;
					}

					if (currentDefine.isConfigSynchroActiveSlot1() !=
						dbDefine.isConfigSynchroActiveSlot1()) {
						return false;
					}

					if (currentDefine.isConfigSynchroStandbyPrimary() !=
						dbDefine.isConfigSynchroStandbyPrimary()) {
						return false;
					}

					if (currentDefine.isConfigSynchroStandbySecondary() !=
						dbDefine.isConfigSynchroStandbySecondary()) {
						return false;
					}

					if (currentDefine.isConfigSynchroStandbySlot0() !=
						dbDefine.isConfigSynchroStandbySlot0()) {
						return false;
					}

					if (currentDefine.isConfigSynchroStandbySlot1() !=
						dbDefine.isConfigSynchroStandbySlot1()) {
						return false;
					}
				}
			}
		}

		// Ping settings are compared only when ping after reboot is on in both defines.
		boolean usePing = currentDefine.getCheckRebootUsePing();

		if (usePing != dbDefine.getCheckRebootUsePing()) {
			return false;
		}

		// Only the timeout and retry count are compared here.
		if (usePing) {
			// Worked case: ping on in both with timeouts 20 and 30 returns false, and ping off in
			// both lets the same timeouts pass; ping on against ping off has already returned
			// false above.
			if (currentDefine.getPingTimeout() != dbDefine.getPingTimeout()) {
				return false;
			}
			if (currentDefine.getPingRetryCount() != dbDefine.getPingRetryCount()) {
				return false;
			}
		}
		// Reaching here means every compared field matched; settings that belong to another mode
		// are not compared.
		return true;
	}

	/**
	 * CG設定情報に基づく画面状態変化
	 */
	public void setCGInfo() {
		// 機器接続情報確認を実施
		ma.setMachineName(getMachineName());
		// ma is given this tab's machine name first, and the reboot capability data is then
		// requested from ma.
		CGRebootInfo cgRebootInfo = ma.getRebootData();
		// With no capability data, every control keeps its current enabled state.
		if (cgRebootInfo == null) {
			return;
		}

		// PREF起動ボタン
		rbtnStartPref.setEnabled(cgRebootInfo.getUsePref());

		// 一時イメージ起動ボタン
		rbtnStartTemp.setEnabled(cgRebootInfo.getUseTemp());

		// スクリプトファイル使用ボタン
		rbtnUseTrigger.setEnabled(cgRebootInfo.getUseScript());

		// The trigger label, field and ignore-error box follow the same script capability as the
		// UseTrigger button.
		setEnabledTriggerPanel(cgRebootInfo.getUseScript());
		// コンフィグファイル再読み込みボタン
		rbtnReloadConfig.setEnabled(cgRebootInfo.getUseConfigOnly());

		// イメージファイル起動なしボタン
		rbtnRebootOnly.setEnabled(cgRebootInfo.getUseRebootOnly());

		// Enabling does not change selection, so a mode radio already selected stays selected even
		// when the device data disables it.
		rbtnSetParameter.setEnabled(cgRebootInfo.getUseAppointParam());

		// The parameter panel is shown only for panel type 1 and only while SetParameter is
		// selected. Any other type hides it.
		setPanelRebootParameter(cgRebootInfo.getUseAppointParamPanelType(), rbtnSetParameter.isSelected());
	}

	/**
	 * トリガパネルの有効無効切り替え
	 */
	private void setEnabledTriggerPanel(boolean flag) {
    	// Only the enabled state changes here; pnlTrigger's visibility still follows the
    	// UseTrigger selection.
    	lblTrigger.setEnabled(flag);
    	txtTrigger.setEnabled(flag);
    	chbTriggerIgnoreError.setEnabled(flag);
	}

	/**
	 * 機器情報によるファームパラメータ設定の設定
	 */
	private void setPanelRebootParameter(int firmParameterPanelType, boolean isSelected) {
		// param starts false, and only the type 1 branch can set it true.
		boolean param = false;

		// Only panel type 1 is handled. Every other type, including 0 and negative values, hides
		// the panel.
		switch (firmParameterPanelType) {
		case 1:
			// The panel follows the current SetParameter selection only for this type.
			param = isSelected;
			break;
		default:
			param = false;
			break;
		}

		// Worked case: type 1 with SetParameter selected shows the panel, while type 1 with
		// StartPref selected, or type 2 with either selection, hides it.
		setPanel(pnlSetParameter, param);
	}

	/**
	 * Config同期のEnableを切り替え
	 */
	private void setConfigSynchroEnable(boolean setConfig, boolean setConfigActivePrimary) {
		// Config synchro is available only when a config parameter is being set and its target is
		// Active Primary. Disabling does not clear the synchro checkboxes, so their values are
		// still read and saved.
		if (setConfig && setConfigActivePrimary) {
			changeConfigSynchroState(true);
		} else {
			changeConfigSynchroState(false);
		}
	}

	/**
	 * Config同期のEnableを切り替え
	 */
	private void changeConfigSynchroState(boolean flag) {
		// The all-check buttons are enabled only when the flag is set and synchro is ticked,
		// overriding any earlier setAllCheckButtonEnable call.
		chbConfigSynchro.setEnabled(flag);
		setAllCheckButtonEnable(flag && chbConfigSynchro.isSelected());
		// The seven target checkboxes follow the flag alone, not the synchro tick. Their
		// visibility is governed separately by chbConfigSynchro through pnlConfigSynchroParameter.
		chbConfigSynchroActiveSecondary.setEnabled(flag);
		chbConfigSynchroActiveSlot0.setEnabled(flag);
		chbConfigSynchroActiveSlot1.setEnabled(flag);
		chbConfigSynchroStandbyPrimary.setEnabled(flag);
		chbConfigSynchroStandbySecondary.setEnabled(flag);
		chbConfigSynchroStandbySlot0.setEnabled(flag);
		chbConfigSynchroStandbySlot1.setEnabled(flag);
	}


	/**
	 * チェックボックス（Pingチェック）クリック時のイベント
	 * @param e ActionEvent
	 */
	void chbConfirmPing_actionPerformed(ActionEvent e) {
		// The ping detail panel follows the checkbox immediately. The stored ping values are read
		// from the spinners regardless.
		setPanel(this.pnlConfirmPing, this.chbConfirmPing.isSelected());

		changeSaveBtnState(true);
	}

	/**
	 * チェックボックス（無視実行）クリック時のイベント
	 * @param e ActionEvent
	 */
	void chbTriggerIgnoreError_actionPerformed(ActionEvent e) {
		// Toggling ignore-error switches the mode that getCurrentDefine produces between 3 and 6,
		// so it is a change to save.
		changeSaveBtnState(true);
	}

	/**
	 * ラジオボタン（PREF起動）クリック時のイベント
	 * @param e ActionEvent
	 */
	void rbtnStartPref_actionPerformed(ActionEvent e) {
		// トリガファイル設定の有効無効パネルの切り替え
		setPanelChangeRebootMode();

		// Every mode radio handler runs these same two steps: refresh the trigger and parameter
		// panels, then mark the define as changed.
		changeSaveBtnState(true);
	}

	/**
	 * ラジオボタン（一時イメージ起動）クリック時のイベント
	 * @param e ActionEvent
	 */
	void rbtnStartTemp_actionPerformed(ActionEvent e) {
		// トリガファイル設定の有効無効パネルの切り替え
		setPanelChangeRebootMode();

		changeSaveBtnState(true);
	}

	/**
	 * ラジオボタン（スクリプト実行）クリック時のイベント
	 * @param e ActionEvent
	 */
	void rbtnUseTrigger_actionPerformed(ActionEvent e) {
		// トリガファイル設定の有効無効パネルの切り替え
		setPanelChangeRebootMode();

		changeSaveBtnState(true);
	}

	/**
	 * ラジオボタン（コンフィグファイル再読み込み）クリック時のイベント
	 * @param e ActionEvent
	 */
	void rbtnReloadConfig_actionPerformed(ActionEvent e) {
		// トリガファイル設定の有効無効パネルの切り替え
		setPanelChangeRebootMode();

		changeSaveBtnState(true);
	}

	/**
	 * ラジオボタン（イメージファイル起動なし）クリック時のイベント
	 * @param e ActionEvent
	 */
	void rbtnRebootOnly_actionPerformed(ActionEvent e) {
		// トリガファイル設定の有効無効パネルの切り替え
		setPanelChangeRebootMode();

		changeSaveBtnState(true);
	}

	/**
	 * 再起動モード変更時の各パネル表示切替
	 */
	private void setPanelChangeRebootMode() {
		// Both dependent panels are re-evaluated on every mode change, so leaving Trigger or
		// SetParameter hides that panel.
		setPanel(this.pnlTrigger, this.rbtnUseTrigger.isSelected());
		setPanel(this.pnlSetParameter, this.rbtnSetParameter.isSelected());
	}

	/**
	 * テキストフィールド（トリガファイル名）入力時のイベント
	 * @param e KeyEvent
	 */
	void txtTrigger_keyTyped(KeyEvent e) {
		// A key listener sees only typing by the user. setText in setDefine fires no key event, so
		// loading a define does not mark it changed through this path.
		changeSaveBtnState(true);
	}

	/**
	 * Spinnerの値変更時におけるイベント(再起動後Ping実行間隔)
	 * @param e ChangeEvent
	 */
	void spiInterval_stateChanged(ChangeEvent e) {
		// Fires on every change of the model value, whether from the arrows, a committed edit or
		// setValue in setDefine; setDefine resets the save state afterwards.
		changeSaveBtnState(true);
	}

	/**
	 * Spinnerの値変更時におけるイベント(再起動後Pingタイムアウト)
	 * @param e ChangeEvent
	 */
	void spiTimeout_stateChanged(ChangeEvent e) {
		changeSaveBtnState(true);
	}

	/**
	 * Spinnerの値変更時におけるイベント(再起動後Ping実行回数)
	 * @param e ChangeEvent
	 */
	void spiRetry_stateChanged(ChangeEvent e) {
		changeSaveBtnState(true);
	}

	/**
	 * Spinnerのテキスト変更時におけるイベント(再起動後Ping実行間隔)
	 * @param e KeyEvent
	 */
	void spiInterval_keyTyped(KeyEvent e) {
		changeSaveBtnState(true);
	}

	/**
	 * Spinnerのテキスト変更時におけるイベント(再起動後Pingタイムアウト)
	 * @param e KeyEvent
	 */
	void spiTimeout_keyTyped(KeyEvent e) {
		changeSaveBtnState(true);
	}

	/**
	 * Spinnerのテキスト変更時におけるイベント(再起動後Ping実行回数)
	 * @param e KeyEvent
	 */
	void spiRetry_keyTyped(KeyEvent e) {
		changeSaveBtnState(true);
	}

	/**
	 * アクションアダプタの登録
	 */
	private void setActAdapter() {
		// チェックボックス、ラジオボタン
		actAdapter = new TabDefineReboot_ActionAdapter(this);
		// rbtnSetParameter is not registered here. It gets its own listener in
		// getRbtnSetParameter, which runs the same panel switch.
		chbConfirmPing.addActionListener(actAdapter);
		chbTriggerIgnoreError.addActionListener(actAdapter);
		rbtnStartPref.addActionListener(actAdapter);
		rbtnStartTemp.addActionListener(actAdapter);
		rbtnUseTrigger.addActionListener(actAdapter);
		rbtnReloadConfig.addActionListener(actAdapter);
		rbtnRebootOnly.addActionListener(actAdapter);
	}

	/**
	 * キーアダプタの登録
	 */
	private void setKeyAdapter() {
		// フィールド
		keyAdapter = new TabDefineReboot_keyAdapter(this);
		// The same key adapter is registered on four controls and tells them apart by event
		// source.
		txtTrigger.addKeyListener(keyAdapter);
		// Key and change listeners are both attached so that typing and spinning each mark the
		// define as changed.
		spiInterval.addKeyListener(keyAdapter);
		spiTimeout.addKeyListener(keyAdapter);
		spiRetry.addKeyListener(keyAdapter);
	}

	/**
	 * チェンジアダプタの登録
	 */
	private void setChangeAdapter() {
		// フィールド
		changeAdapter = new TabDefineReboot_changeAdapter(this);
		// Added after the spinner models received their starting values, so building the tab does
		// not reach these handlers.
		spiInterval.addChangeListener(changeAdapter);
		spiTimeout.addChangeListener(changeAdapter);
		spiRetry.addChangeListener(changeAdapter);
	}

	/**
	 * アクションアダプタクラス
	 */
	class TabDefineReboot_ActionAdapter implements ActionListener {
		/**
		 * The adapter keeps the tab it forwards to, while the source comparisons below reach the
		 * tab's fields directly because this is an inner class.
		 */
		TabDefineReboot adaptee;

		TabDefineReboot_ActionAdapter(TabDefineReboot adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			// Dispatch is by object identity. Events from any control not listed are ignored.
			Object source = e.getSource();
			if (source == chbConfirmPing) {
				adaptee.chbConfirmPing_actionPerformed(e);
			} else if (source == chbTriggerIgnoreError) {
				adaptee.chbTriggerIgnoreError_actionPerformed(e);
			} else if (source == rbtnStartPref) {
				adaptee.rbtnStartPref_actionPerformed(e);
			} else if (source == rbtnStartTemp) {
				adaptee.rbtnStartTemp_actionPerformed(e);
			} else if (source == rbtnUseTrigger) {
				adaptee.rbtnUseTrigger_actionPerformed(e);
			} else if (source == rbtnReloadConfig) {
				adaptee.rbtnReloadConfig_actionPerformed(e);
			} else if (source == rbtnRebootOnly) {
				adaptee.rbtnRebootOnly_actionPerformed(e);
			}
		}
	}

	/**
	 * キーアダプタクラス
	 */
	class TabDefineReboot_keyAdapter extends KeyAdapter {
		TabDefineReboot adaptee;

		TabDefineReboot_keyAdapter(TabDefineReboot adaptee) {
			this.adaptee = adaptee;
		}

		public void keyTyped(KeyEvent e) {
			// Only the four listed sources are handled. Others registered with this adapter would
			// do nothing.
			Object source = e.getSource();
			if (source == txtTrigger) {
				adaptee.txtTrigger_keyTyped(e);
			} else if (source == spiInterval) {
				adaptee.spiInterval_keyTyped(e);
			} else if (source == spiTimeout) {
				adaptee.spiTimeout_keyTyped(e);
			} else if (source == spiRetry) {
				adaptee.spiRetry_keyTyped(e);
			}
		}
	}

	/**
	 * チェンジアダプタクラス
	 */
	class TabDefineReboot_changeAdapter implements ChangeListener {
		TabDefineReboot adaptee;

		TabDefineReboot_changeAdapter(TabDefineReboot adaptee) {
			this.adaptee = adaptee;
		}

		public void stateChanged(ChangeEvent e) {
			// Each spinner has its own handler method even though all three only mark the define
			// as changed.
			Object source = e.getSource();
			if (source == spiInterval) {
				adaptee.spiInterval_stateChanged(e);
			} else if (source == spiTimeout) {
				adaptee.spiTimeout_stateChanged(e);
			} else if (source == spiRetry) {
				adaptee.spiRetry_stateChanged(e);
			}
		}
	}

	/**
	 * [getRbtnSetParameter()  指定パラメータセットボタンを設定]
	 */
	private JRadioButton getRbtnSetParameter() {
		// Created only on first call. jbInit calls this before the button is added to btngForm.
		if(rbtnSetParameter == null) {
			rbtnSetParameter = new JRadioButton();
			rbtnSetParameter.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.SetParameter"));
			// This mirrors the reboot-mode handlers of the action adapter, because this button is
			// not registered with it.
			rbtnSetParameter.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// トリガファイル設定の有効無効パネルの切り替え
						setPanelChangeRebootMode();

						changeSaveBtnState(true);
					}
				}
			);
		}
		// Later calls return the same button without adding another listener.
		return rbtnSetParameter;
	}

	/**
	 * [getPnlSetParameter()  指定パラメータ設定パネルを設定]
	 */
	private JPanel getPnlSetParameter() {
		// Builds the firm and config sub-panels on first call: firm checkbox at row 0, firm panel
		// at row 1, config checkbox at row 2, config panel at row 3.
		if (pnlSetParameter == null) {
			// The two sub-panels get fill BOTH and weights of 1.0, while the two checkboxes keep
			// fill NONE and weighty 0, so spare space goes to the panels.
			GridBagConstraints pnlSetConfigConstraints = new GridBagConstraints();
			pnlSetConfigConstraints.fill = GridBagConstraints.BOTH;
			pnlSetConfigConstraints.weighty = 1.0D;
			pnlSetConfigConstraints.gridy = 3;
			pnlSetConfigConstraints.gridx = 0;
			pnlSetConfigConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlSetConfigConstraints.insets = new Insets(0, 12, 5, 0);
			pnlSetConfigConstraints.weightx = 1.0D;

			GridBagConstraints chbSetConfigConstraints = new GridBagConstraints();
			chbSetConfigConstraints.weightx = 1.0D;
			chbSetConfigConstraints.gridy = 2;
			chbSetConfigConstraints.anchor = GridBagConstraints.WEST;
			chbSetConfigConstraints.insets = new Insets(0, 5, 0, 5);
			chbSetConfigConstraints.gridx = 0;

			GridBagConstraints pnlSetFirmParameterConstraints = new GridBagConstraints();
			pnlSetFirmParameterConstraints.fill = GridBagConstraints.BOTH;
			pnlSetFirmParameterConstraints.weighty = 1.0D;
			pnlSetFirmParameterConstraints.gridy = 1;
			pnlSetFirmParameterConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlSetFirmParameterConstraints.insets = new Insets(0, 12, 5, 0);
			pnlSetFirmParameterConstraints.weightx = 1.0D;

			GridBagConstraints chbSetFirmConstraints = new GridBagConstraints();
			chbSetFirmConstraints.weightx = 1.0D;
			chbSetFirmConstraints.gridy = 0;
			chbSetFirmConstraints.anchor = GridBagConstraints.WEST;
			chbSetFirmConstraints.insets = new Insets(0, 5, 0, 5);
			chbSetFirmConstraints.gridx = 0;

			pnlSetParameter = new JPanel();
			pnlSetParameter.setLayout(new GridBagLayout());
			// Calling the getters here creates the firm and config radio buttons that jbInit later
			// adds to their button groups.
			pnlSetParameter.add(getChbSetFirm(), chbSetFirmConstraints);
			pnlSetParameter.add(getPnlSetFirmParameter(), pnlSetFirmParameterConstraints);
			pnlSetParameter.add(getChbSetConfig(), chbSetConfigConstraints);
			pnlSetParameter.add(getPnlSetConfig(), pnlSetConfigConstraints);
		}
		return pnlSetParameter;
	}

	/**
	 * [getChbSetFirm()  ファームパラメーターチェックボックスを設定]
	 */
	private JCheckBox getChbSetFirm() {
		if (chbSetFirm == null) {
			// The listener is attached only inside the null check, so the checkbox carries one
			// listener however often the getter is called.
			chbSetFirm = new JCheckBox();
			chbSetFirm.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootChb.SetFirm"));
			chbSetFirm.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The firm panel is shown only while its checkbox is ticked. The selected
						// firm radio is kept while hidden.
						setPanel(pnlSetFirmParameter, chbSetFirm.isSelected());

						changeSaveBtnState(true);
					}
				}
			);
		}
		return chbSetFirm;
	}

	/**
	 * [getChbSetConfig()  コンフィグパラメーターチェックボックスを設定]
	 */
	private JCheckBox getChbSetConfig() {
		if (chbSetConfig == null) {
			chbSetConfig = new JCheckBox();
			chbSetConfig.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootChb.SetConfig"));
			chbSetConfig.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Ticking or clearing config also re-evaluates synchro availability, which
						// depends on the Active Primary choice. rbtnConfigActivePrimary exists by
						// the time this runs, because the config panel is built in the same
						// getPnlSetParameter call.
						setPanel(pnlSetConfig, chbSetConfig.isSelected());
						setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());

						changeSaveBtnState(true);
					}
				}
			);
		}
		return chbSetConfig;
	}

	/**
	 * [getPnlSetFirmParameter()  ファームウェアパラメータ設定パネルを設定]
	 */
	private JPanel getPnlSetFirmParameter() {
		if (pnlSetFirmParameter == null) {
			// Labels sit in column 0 with weightx 0, and the radios take columns 1 to 4 with
			// weightx 1.0, so spare width is shared among the radio columns.
			GridBagConstraints lblFirmStandbyConstraints = new GridBagConstraints();
			lblFirmStandbyConstraints.gridx = 0;
			lblFirmStandbyConstraints.anchor = GridBagConstraints.WEST;
			lblFirmStandbyConstraints.fill = GridBagConstraints.NONE;
			lblFirmStandbyConstraints.weightx = 0.0D;
			lblFirmStandbyConstraints.insets = new Insets(0, 5, 0, 5);
			lblFirmStandbyConstraints.gridy = 1;

			lblFirmStandby = new JLabel();
			lblFirmStandby.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootLbl.FirmStandby"));

			GridBagConstraints lblFirmActiveConstraints = new GridBagConstraints();
			lblFirmActiveConstraints.gridx = 0;
			lblFirmActiveConstraints.fill = GridBagConstraints.NONE;
			lblFirmActiveConstraints.weightx = 0.0D;
			lblFirmActiveConstraints.insets = new Insets(0, 5, 0, 5);
			lblFirmActiveConstraints.anchor = GridBagConstraints.WEST;
			lblFirmActiveConstraints.gridy = 0;

			lblFirmActive = new JLabel();
			lblFirmActive.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootLbl.FirmActive"));

			GridBagConstraints firmRow1Col4Constraints = new GridBagConstraints();
			firmRow1Col4Constraints.fill = GridBagConstraints.HORIZONTAL;
			firmRow1Col4Constraints.gridy = 1;
			firmRow1Col4Constraints.anchor = GridBagConstraints.WEST;
			firmRow1Col4Constraints.insets = new Insets(0, 5, 0, 5);
			firmRow1Col4Constraints.weightx = 1.0D;
			firmRow1Col4Constraints.gridx = 4;

			GridBagConstraints firmRow1Col3Constraints = new GridBagConstraints();
			firmRow1Col3Constraints.fill = GridBagConstraints.HORIZONTAL;
			firmRow1Col3Constraints.gridy = 1;
			firmRow1Col3Constraints.anchor = GridBagConstraints.WEST;
			firmRow1Col3Constraints.insets = new Insets(0, 5, 0, 5);
			firmRow1Col3Constraints.weightx = 1.0D;
			firmRow1Col3Constraints.gridx = 3;

			GridBagConstraints firmRow1Col2Constraints = new GridBagConstraints();
			firmRow1Col2Constraints.fill = GridBagConstraints.HORIZONTAL;
			firmRow1Col2Constraints.gridy = 1;
			firmRow1Col2Constraints.anchor = GridBagConstraints.WEST;
			firmRow1Col2Constraints.insets = new Insets(0, 5, 0, 5);
			firmRow1Col2Constraints.weightx = 1.0D;
			firmRow1Col2Constraints.gridx = 2;

			GridBagConstraints firmRow1Col1Constraints = new GridBagConstraints();
			firmRow1Col1Constraints.fill = GridBagConstraints.HORIZONTAL;
			firmRow1Col1Constraints.gridy = 1;
			firmRow1Col1Constraints.anchor = GridBagConstraints.WEST;
			firmRow1Col1Constraints.insets = new Insets(0, 5, 0, 5);
			firmRow1Col1Constraints.weightx = 1.0D;
			firmRow1Col1Constraints.gridx = 1;

			GridBagConstraints firmCol4Constraints = new GridBagConstraints();
			firmCol4Constraints.fill = GridBagConstraints.HORIZONTAL;
			firmCol4Constraints.anchor = GridBagConstraints.WEST;
			firmCol4Constraints.insets = new Insets(0, 5, 0, 5);
			firmCol4Constraints.weightx = 1.0D;
			firmCol4Constraints.gridx = 4;

			GridBagConstraints firmRow0Col3Constraints = new GridBagConstraints();
			firmRow0Col3Constraints.fill = GridBagConstraints.HORIZONTAL;
			firmRow0Col3Constraints.gridy = 0;
			firmRow0Col3Constraints.insets = new Insets(0, 5, 0, 5);
			firmRow0Col3Constraints.anchor = GridBagConstraints.WEST;
			firmRow0Col3Constraints.weightx = 1.0D;
			firmRow0Col3Constraints.gridx = 3;

			GridBagConstraints firmRow0Col2Constraints = new GridBagConstraints();
			firmRow0Col2Constraints.fill = GridBagConstraints.HORIZONTAL;
			firmRow0Col2Constraints.gridy = 0;
			firmRow0Col2Constraints.anchor = GridBagConstraints.WEST;
			firmRow0Col2Constraints.insets = new Insets(0, 5, 0, 5);
			firmRow0Col2Constraints.weightx = 1.0D;
			firmRow0Col2Constraints.gridx = 2;

			GridBagConstraints firmRow0Col1Constraints = new GridBagConstraints();
			firmRow0Col1Constraints.fill = GridBagConstraints.HORIZONTAL;
			firmRow0Col1Constraints.insets = new Insets(0, 5, 0, 5);
			firmRow0Col1Constraints.gridx = 1;
			firmRow0Col1Constraints.weightx = 1.0D;
			firmRow0Col1Constraints.anchor = GridBagConstraints.WEST;

			ttlFirmParameter = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineRebootTtl.FirmParameter"));
			// The border is set on this panel, so its title frames the five radios and both
			// labels.
			pnlSetFirmParameter = new JPanel();
			pnlSetFirmParameter.setBorder(ttlFirmParameter);
			pnlSetFirmParameter.setLayout(new GridBagLayout());
			// Row 0 holds the Active choices in columns 1 to 4. Row 1 holds only Standby Secondary
			// in column 2, so the firm codes stop at 5 with no 4.
			pnlSetFirmParameter.add(getRbtnFirmActivePrimary(), firmRow0Col1Constraints);
			pnlSetFirmParameter.add(getRbtnFirmActiveSecondary(), firmRow0Col2Constraints);
			pnlSetFirmParameter.add(getRbtnFirmActiveSlot0(), firmRow0Col3Constraints);
			pnlSetFirmParameter.add(getRbtnFirmActiveSlot1(), firmCol4Constraints);
			pnlSetFirmParameter.add(getRbtnFirmStandbySecondary(), firmRow1Col2Constraints);
			pnlSetFirmParameter.add(lblFirmActive, lblFirmActiveConstraints);
			pnlSetFirmParameter.add(lblFirmStandby, lblFirmStandbyConstraints);
		}
		return pnlSetFirmParameter;
	}

	/**
	 * [getPnlSetConfig()  コンフィグパラメータ設定パネルを設定]
	 */
	private JPanel getPnlSetConfig() {
		if (pnlSetConfig == null) {
			GridBagConstraints pnlConfigParameterConstraints = new GridBagConstraints();
			pnlConfigParameterConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlConfigParameterConstraints.weightx = 1.0D;
			pnlConfigParameterConstraints.weighty = 1.0D;
			pnlConfigParameterConstraints.fill = GridBagConstraints.BOTH;

			GridBagConstraints pnlConfigSynchroConstraints = new GridBagConstraints();
			pnlConfigSynchroConstraints.gridx = 0;
			pnlConfigSynchroConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlConfigSynchroConstraints.fill = GridBagConstraints.BOTH;
			pnlConfigSynchroConstraints.weightx = 1.0D;
			pnlConfigSynchroConstraints.weighty = 1.0D;
			pnlConfigSynchroConstraints.gridy = 1;

			pnlSetConfig = new JPanel();
			pnlSetConfig.setLayout(new GridBagLayout());
			// The parameter panel sits at row 0, since unset gridx and gridy place it first, and
			// the synchro panel at row 1 beneath it.
			pnlSetConfig.add(getPnlConfigParameter(), pnlConfigParameterConstraints);
			pnlSetConfig.add(getPnlConfigSynchro(), pnlConfigSynchroConstraints);
		}
		return pnlSetConfig;
	}

	/**
	 * [rbtnFirmActivePrimary  Active指定PrimaryRadioButtonを設定]
	 */
	private JRadioButton getRbtnFirmActivePrimary() {
		// Firm radios only mark the define as changed; unlike the config radios, they do not touch
		// any other control.
		if (rbtnFirmActivePrimary == null) {
			rbtnFirmActivePrimary = new JRadioButton();
			rbtnFirmActivePrimary.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.FirmActivePrimary"));
			rbtnFirmActivePrimary.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						changeSaveBtnState(true);
					}
				}
			);
		}
		return rbtnFirmActivePrimary;
	}

	/**
	 * [rbtnFirmActiveSlot0  Active指定Slot0RadioButtonを設定]
	 */
	private JRadioButton getRbtnFirmActiveSlot0() {
		if (rbtnFirmActiveSlot0 == null) {
			rbtnFirmActiveSlot0 = new JRadioButton();
			rbtnFirmActiveSlot0.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.FirmActiveSlot0"));
			rbtnFirmActiveSlot0.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						changeSaveBtnState(true);
					}
				}
			);
		}
		return rbtnFirmActiveSlot0;
	}

	/**
	 * [rbtnFirmActiveSecondary  Active指定SecondaryRadioButtonを設定]
	 */
	private JRadioButton getRbtnFirmActiveSecondary() {
		if (rbtnFirmActiveSecondary == null) {
			rbtnFirmActiveSecondary = new JRadioButton();
			rbtnFirmActiveSecondary.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.FirmActiveSecondary"));
			rbtnFirmActiveSecondary.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						changeSaveBtnState(true);
					}
				}
			);
		}
		return rbtnFirmActiveSecondary;
	}

	/**
	 * [rbtnFirmActiveSlot1  Active指定Slot1RadioButtonを設定]
	 */
	private JRadioButton getRbtnFirmActiveSlot1() {
		if (rbtnFirmActiveSlot1 == null) {
			rbtnFirmActiveSlot1 = new JRadioButton();
			rbtnFirmActiveSlot1.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.FirmActiveSlot1"));
			rbtnFirmActiveSlot1.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						changeSaveBtnState(true);
					}
				}
			);
		}
		return rbtnFirmActiveSlot1;
	}

	/**
	 * [rbtnFirmStandbySecondary  Standby指定SecondaryRadioButtonを設定]
	 */
	private JRadioButton getRbtnFirmStandbySecondary() {
		if (rbtnFirmStandbySecondary == null) {
			rbtnFirmStandbySecondary = new JRadioButton();
			rbtnFirmStandbySecondary.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.FirmStandbySecondary"));
			rbtnFirmStandbySecondary.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						changeSaveBtnState(true);
					}
				}
			);
		}
		return rbtnFirmStandbySecondary;
	}


	/**
	 * [getPnlConfigParameter()  コンフィグパラメータ設定パネルを設定]
	 */
	private JPanel getPnlConfigParameter() {
		if (pnlConfigParameter == null) {
			// As in the firm grid, the Active and Standby labels use column 0 with weightx 0, and
			// the radios use columns 1 to 4 with weightx 1.0.
			GridBagConstraints lblConfigStandbyConstraints = new GridBagConstraints();
			lblConfigStandbyConstraints.anchor = GridBagConstraints.WEST;
			lblConfigStandbyConstraints.fill = GridBagConstraints.NONE;
			lblConfigStandbyConstraints.gridx = 0;
			lblConfigStandbyConstraints.gridy = 1;
			lblConfigStandbyConstraints.insets = new Insets(0, 5, 0, 5);
			lblConfigStandbyConstraints.weightx = 0.0D;

			lblConfigStandby = new JLabel();
			lblConfigStandby.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootLbl.ConfigStandby"));

			GridBagConstraints lblConfigActiveConstraints = new GridBagConstraints();
			lblConfigActiveConstraints.anchor = GridBagConstraints.WEST;
			lblConfigActiveConstraints.fill = GridBagConstraints.NONE;
			lblConfigActiveConstraints.gridx = 0;
			lblConfigActiveConstraints.gridy = 0;
			lblConfigActiveConstraints.insets = new Insets(0, 5, 0, 5);
			lblConfigActiveConstraints.weightx = 0.0D;

			lblConfigActive = new JLabel();
			lblConfigActive.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootLbl.ConfigActive"));

			GridBagConstraints rbtnConfigStandbySlot1Constraints = new GridBagConstraints();
			rbtnConfigStandbySlot1Constraints.anchor = GridBagConstraints.WEST;
			rbtnConfigStandbySlot1Constraints.fill = GridBagConstraints.HORIZONTAL;
			rbtnConfigStandbySlot1Constraints.gridx = 4;
			rbtnConfigStandbySlot1Constraints.gridy = 1;
			rbtnConfigStandbySlot1Constraints.insets = new Insets(0, 5, 0, 5);
			rbtnConfigStandbySlot1Constraints.weightx = 1.0D;

			GridBagConstraints rbtnConfigStandbySlot0Constraints = new GridBagConstraints();
			rbtnConfigStandbySlot0Constraints.anchor = GridBagConstraints.WEST;
			rbtnConfigStandbySlot0Constraints.fill = GridBagConstraints.HORIZONTAL;
			rbtnConfigStandbySlot0Constraints.gridx = 3;
			rbtnConfigStandbySlot0Constraints.gridy = 1;
			rbtnConfigStandbySlot0Constraints.insets = new Insets(0, 5, 0, 5);
			rbtnConfigStandbySlot0Constraints.weightx = 1.0D;

			GridBagConstraints rbtnConfigStandbySecondaryConstraints = new GridBagConstraints();
			rbtnConfigStandbySecondaryConstraints.anchor = GridBagConstraints.WEST;
			rbtnConfigStandbySecondaryConstraints.fill = GridBagConstraints.HORIZONTAL;
			rbtnConfigStandbySecondaryConstraints.gridx = 2;
			rbtnConfigStandbySecondaryConstraints.gridy = 1;
			rbtnConfigStandbySecondaryConstraints.insets = new Insets(0, 5, 0, 5);
			rbtnConfigStandbySecondaryConstraints.weightx = 1.0D;

			GridBagConstraints rbtnConfigStandbyPrimaryConstraints = new GridBagConstraints();
			rbtnConfigStandbyPrimaryConstraints.anchor = GridBagConstraints.WEST;
			rbtnConfigStandbyPrimaryConstraints.fill = GridBagConstraints.HORIZONTAL;
			rbtnConfigStandbyPrimaryConstraints.gridx = 1;
			rbtnConfigStandbyPrimaryConstraints.gridy = 1;
			rbtnConfigStandbyPrimaryConstraints.insets = new Insets(0, 5, 0, 5);
			rbtnConfigStandbyPrimaryConstraints.weightx = 1.0D;

			GridBagConstraints rbtnConfigActiveSlot1Constraints = new GridBagConstraints();
			rbtnConfigActiveSlot1Constraints.anchor = GridBagConstraints.WEST;
			rbtnConfigActiveSlot1Constraints.fill = GridBagConstraints.HORIZONTAL;
			rbtnConfigActiveSlot1Constraints.gridx = 4;
			rbtnConfigActiveSlot1Constraints.gridy = 0;
			rbtnConfigActiveSlot1Constraints.insets = new Insets(0, 5, 0, 5);
			rbtnConfigActiveSlot1Constraints.weightx = 1.0D;

			GridBagConstraints rbtnConfigActiveSlot0Constraints = new GridBagConstraints();
			rbtnConfigActiveSlot0Constraints.anchor = GridBagConstraints.WEST;
			rbtnConfigActiveSlot0Constraints.fill = GridBagConstraints.HORIZONTAL;
			rbtnConfigActiveSlot0Constraints.gridx = 3;
			rbtnConfigActiveSlot0Constraints.gridy = 0;
			rbtnConfigActiveSlot0Constraints.insets = new Insets(0, 5, 0, 5);
			rbtnConfigActiveSlot0Constraints.weightx = 1.0D;

			GridBagConstraints rbtnConfigActiveSecondaryConstraints = new GridBagConstraints();
			rbtnConfigActiveSecondaryConstraints.anchor = GridBagConstraints.WEST;
			rbtnConfigActiveSecondaryConstraints.fill = GridBagConstraints.HORIZONTAL;
			rbtnConfigActiveSecondaryConstraints.gridx = 2;
			rbtnConfigActiveSecondaryConstraints.gridy = 0;
			rbtnConfigActiveSecondaryConstraints.insets = new Insets(0, 5, 0, 5);
			rbtnConfigActiveSecondaryConstraints.weightx = 1.0D;

			GridBagConstraints rbtnConfigActivePrimaryConstraints = new GridBagConstraints();
			rbtnConfigActivePrimaryConstraints.anchor = GridBagConstraints.WEST;
			rbtnConfigActivePrimaryConstraints.fill = GridBagConstraints.HORIZONTAL;
			rbtnConfigActivePrimaryConstraints.gridx = 1;
			rbtnConfigActivePrimaryConstraints.gridy = 0;
			rbtnConfigActivePrimaryConstraints.insets = new Insets(0, 5, 0, 5);
			rbtnConfigActivePrimaryConstraints.weightx = 1.0D;

			// Row 0 holds the Active choices and row 1 the Standby choices, columns 1 to 4 in code
			// order: Primary, Secondary, Slot0, Slot1.
			ttlConfigParameter = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineRebootTtl.ConfigParameter"));
			pnlConfigParameter = new JPanel();
			pnlConfigParameter.setBorder(ttlConfigParameter);
			pnlConfigParameter.setLayout(new GridBagLayout());
			pnlConfigParameter.add(getRbtnConfigActivePrimary(), rbtnConfigActivePrimaryConstraints);
			pnlConfigParameter.add(getRbtnConfigActiveSecondary(), rbtnConfigActiveSecondaryConstraints);
			pnlConfigParameter.add(getRbtnConfigActiveSlo0(), rbtnConfigActiveSlot0Constraints);
			pnlConfigParameter.add(getRbtnConfigActiveSlot1(), rbtnConfigActiveSlot1Constraints);
			pnlConfigParameter.add(getRbtnConfigStandbyPrimary(), rbtnConfigStandbyPrimaryConstraints);
			pnlConfigParameter.add(getRbtnConfigStandbySecondary(), rbtnConfigStandbySecondaryConstraints);
			pnlConfigParameter.add(getRbtnConfigStandbySlot0(), rbtnConfigStandbySlot0Constraints);
			pnlConfigParameter.add(getRbtnConfigStandbySlot1(), rbtnConfigStandbySlot1Constraints);
			pnlConfigParameter.add(lblConfigActive, lblConfigActiveConstraints);
			pnlConfigParameter.add(lblConfigStandby, lblConfigStandbyConstraints);
		}
		return pnlConfigParameter;
	}

	/**
	 * Built once from getPnlSetConfig, which places it under the config parameter panel. It holds
	 * the synchro checkbox, the target panel and both all-check buttons.
	 */
	private JPanel getPnlConfigSynchro() {
		if (pnlConfigSynchro == null) {
			// The clear-all button is in column 2 and the select-all button in column 3 of row 0.
			// The target panel below spans columns 1 to 3.
			GridBagConstraints btnAllNoCheckConstraints = new GridBagConstraints();
			btnAllNoCheckConstraints.gridx = 2;
			btnAllNoCheckConstraints.gridy = 0;

			GridBagConstraints btnAllCheckConstraints = new GridBagConstraints();
			btnAllCheckConstraints.gridx = 3;
			btnAllCheckConstraints.gridy = 0;

			GridBagConstraints pnlConfigSynchroParameterConstraints = new GridBagConstraints();
			pnlConfigSynchroParameterConstraints.insets = new Insets(0, 12, 5, 0);
			pnlConfigSynchroParameterConstraints.gridy = 1;
			pnlConfigSynchroParameterConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlConfigSynchroParameterConstraints.fill = GridBagConstraints.BOTH;
			pnlConfigSynchroParameterConstraints.weightx = 1.0D;
			pnlConfigSynchroParameterConstraints.weighty = 1.0D;
			pnlConfigSynchroParameterConstraints.gridwidth = 3;
			pnlConfigSynchroParameterConstraints.gridx = 1;

			// The synchro checkbox takes weightx 1.0 while both buttons keep 0, so the buttons
			// stay at their icon size to its right.
			GridBagConstraints chbConfigSynchroConstraints = new GridBagConstraints();
			chbConfigSynchroConstraints.insets = new Insets(0, 5, 0, 5);
			chbConfigSynchroConstraints.gridy = 0;
			chbConfigSynchroConstraints.weightx = 1.0D;
			chbConfigSynchroConstraints.anchor = GridBagConstraints.WEST;
			chbConfigSynchroConstraints.gridx = 1;

			pnlConfigSynchro = new JPanel();
			pnlConfigSynchro.setLayout(new GridBagLayout());
			// Adding the all-check buttons here creates them. setAllCheckButtonEnable relies on
			// them existing once jbInit has run.
			pnlConfigSynchro.add(getChbConfigSynchro(), chbConfigSynchroConstraints);
			pnlConfigSynchro.add(getPnlConfigSynchroParameter(), pnlConfigSynchroParameterConstraints);
			pnlConfigSynchro.add(getBtnAllCheck(), btnAllCheckConstraints);
			pnlConfigSynchro.add(getBtnAllNoCheck(), btnAllNoCheckConstraints);
		}
		return pnlConfigSynchro;
	}

	/**
	 * [rbtnConfigActivePrimary  Active指定PrimaryRadioButtonを設定]
	 */
	private JRadioButton getRbtnConfigActivePrimary() {
		// The config radio listeners all share this body. By the time it runs after a click, the
		// group has moved the selection, so reading rbtnConfigActivePrimary reflects the new
		// choice.
		if (rbtnConfigActivePrimary == null) {
			rbtnConfigActivePrimary = new JRadioButton();
			rbtnConfigActivePrimary.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.ConfigActivePrimary"));
			rbtnConfigActivePrimary.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Every config radio re-evaluates synchro availability, since choosing any
						// target other than Active Primary disables it.
						setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());
						changeSaveBtnState(true);
					}
				}
			);
		}
		return rbtnConfigActivePrimary;
	}

	/**
	 * [rbtnConfigStandbySlot1  Standby指定Slot1RadioButtonを設定]
	 */
	private JRadioButton getRbtnConfigStandbySlot1() {
		if (rbtnConfigStandbySlot1 == null) {
			rbtnConfigStandbySlot1 = new JRadioButton();
			rbtnConfigStandbySlot1.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.ConfigStandbySlot1"));
			rbtnConfigStandbySlot1.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());
						changeSaveBtnState(true);
					}
				}
			);
		}
		return rbtnConfigStandbySlot1;
	}

	/**
	 * [rbtnConfigStandbySlot0  Standby指定Slot0RadioButtonを設定]
	 */
	private JRadioButton getRbtnConfigStandbySlot0() {
		if (rbtnConfigStandbySlot0 == null) {
			rbtnConfigStandbySlot0 = new JRadioButton();
			rbtnConfigStandbySlot0.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.ConfigStandbySlot0"));
			rbtnConfigStandbySlot0.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());
						changeSaveBtnState(true);
					}
				}
			);
		}
		return rbtnConfigStandbySlot0;
	}

	/**
	 * [rbtnConfigStandbySecondary  Standby指定SecondaryRadioButtonを設定]
	 */
	private JRadioButton getRbtnConfigStandbySecondary() {
		if (rbtnConfigStandbySecondary == null) {
			rbtnConfigStandbySecondary = new JRadioButton();
			rbtnConfigStandbySecondary.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.ConfigStandbySecondary"));
			rbtnConfigStandbySecondary.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());
						changeSaveBtnState(true);
					}

				}
			);
		}
		return rbtnConfigStandbySecondary;
	}

	/**
	 * [rbtnConfigStandbyPrimary  Standby指定PrimaryRadioButtonを設定]
	 */
	private JRadioButton getRbtnConfigStandbyPrimary() {
		if (rbtnConfigStandbyPrimary == null) {
			rbtnConfigStandbyPrimary = new JRadioButton();
			rbtnConfigStandbyPrimary.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.ConfigStandbyPrimary"));
			rbtnConfigStandbyPrimary.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());
						changeSaveBtnState(true);
					}
				}
			);
		}
		return rbtnConfigStandbyPrimary;
	}

	/**
	 * [rbtnConfigActiveSlot1  Active指定Slot1RadioButtonを設定]
	 */
	private JRadioButton getRbtnConfigActiveSlot1() {
		if (rbtnConfigActiveSlot1 == null) {
			rbtnConfigActiveSlot1 = new JRadioButton();
			rbtnConfigActiveSlot1.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.ConfigActiveSlot1"));
			rbtnConfigActiveSlot1.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());
						changeSaveBtnState(true);
					}
				}
			);
		}
		return rbtnConfigActiveSlot1;
	}

	/**
	 * [rbtnConfigActiveSlot0  Active指定Slot0RadioButtonを設定]
	 */
	private JRadioButton getRbtnConfigActiveSlo0() {
		if (rbtnConfigActiveSlot0 == null) {
			rbtnConfigActiveSlot0 = new JRadioButton();
			rbtnConfigActiveSlot0.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.ConfigActiveSlot0"));
			rbtnConfigActiveSlot0.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());
						changeSaveBtnState(true);
					}
				}
			);
		}
		return rbtnConfigActiveSlot0;
	}

	/**
	 * [rbtnConfigActiveSecondary  Active指定SecondaryRadioButtonを設定]
	 */
	private JRadioButton getRbtnConfigActiveSecondary() {
		if (rbtnConfigActiveSecondary == null) {
			rbtnConfigActiveSecondary = new JRadioButton();
			rbtnConfigActiveSecondary.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootRbtn.ConfigActiveSecondary"));
			rbtnConfigActiveSecondary.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());
						changeSaveBtnState(true);
					}
				}
			);
		}
		return rbtnConfigActiveSecondary;
	}

	/**
	 * Ticking synchro shows the target panel and enables the two buttons. The target checkboxes'
	 * enabled state is set by changeConfigSynchroState, not here.
	 */
	private JCheckBox getChbConfigSynchro() {
		if (chbConfigSynchro == null) {
			chbConfigSynchro = new JCheckBox();
			chbConfigSynchro.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootChb.ConfigSynchro"));
			chbConfigSynchro.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The target panel and the all-check buttons follow this checkbox.
						// changeConfigSynchroState can still override the buttons.
						setPanel(pnlConfigSynchroParameter, chbConfigSynchro.isSelected());
						setAllCheckButtonEnable(chbConfigSynchro.isSelected());

						changeSaveBtnState(true);
					}
				}
			);
		}
		return chbConfigSynchro;
	}

	/**
	 * Called from setDefine, the synchro checkbox listener and changeConfigSynchroState; whichever
	 * runs last decides the buttons' state.
	 */
	private void setAllCheckButtonEnable(boolean flag) {
		// Both buttons must already exist, so this must not run before getPnlConfigSynchro.
		btnAllCheck.setEnabled(flag);
		btnAllNoCheck.setEnabled(flag);
	}


	/**
	 * Lays out the seven target checkboxes in a two-row grid under Active and Standby labels.
	 * Column 1 of row 0 is left empty, since Active Primary has no checkbox.
	 */
	private JPanel getPnlConfigSynchroParameter() {
		if (pnlConfigSynchroParameter == null) {
			GridBagConstraints lblConfigSynchroStandbyConstraints = new GridBagConstraints();
			lblConfigSynchroStandbyConstraints.gridx = 0;
			lblConfigSynchroStandbyConstraints.anchor = GridBagConstraints.WEST;
			lblConfigSynchroStandbyConstraints.insets = new Insets(0, 5, 0, 5);
			lblConfigSynchroStandbyConstraints.fill = GridBagConstraints.NONE;
			lblConfigSynchroStandbyConstraints.weightx = 0.0D;
			lblConfigSynchroStandbyConstraints.gridy = 1;

			lblConfigSynchroStandby = new JLabel();
			lblConfigSynchroStandby.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootLbl.ConfigSynchroStandby"));

			GridBagConstraints lblConfigSynchroActiveConstraints = new GridBagConstraints();
			lblConfigSynchroActiveConstraints.gridx = 0;
			lblConfigSynchroActiveConstraints.anchor = GridBagConstraints.WEST;
			lblConfigSynchroActiveConstraints.fill = GridBagConstraints.NONE;
			lblConfigSynchroActiveConstraints.insets = new Insets(0, 5, 0, 5);
			lblConfigSynchroActiveConstraints.weightx = 0.0D;
			lblConfigSynchroActiveConstraints.gridy = 0;

			lblConfigSynchroActive = new JLabel();
			lblConfigSynchroActive.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootLbl.ConfigSynchroActive"));

			GridBagConstraints chbConfigSynchroActiveSlot0Constraints = new GridBagConstraints();
			chbConfigSynchroActiveSlot0Constraints.gridx = 3;
			chbConfigSynchroActiveSlot0Constraints.weightx = 1.0D;
			chbConfigSynchroActiveSlot0Constraints.anchor = GridBagConstraints.WEST;
			chbConfigSynchroActiveSlot0Constraints.insets = new Insets(0, 5, 0, 5);
			chbConfigSynchroActiveSlot0Constraints.gridy = 0;

			GridBagConstraints chbConfigSynchroActiveSlot1Constraints = new GridBagConstraints();
			chbConfigSynchroActiveSlot1Constraints.gridx = 4;
			chbConfigSynchroActiveSlot1Constraints.weightx = 1.0D;
			chbConfigSynchroActiveSlot1Constraints.anchor = GridBagConstraints.WEST;
			chbConfigSynchroActiveSlot1Constraints.insets = new Insets(0, 5, 0, 5);
			chbConfigSynchroActiveSlot1Constraints.gridy = 0;

			GridBagConstraints chbConfigSynchroStandbySlot1Constraints = new GridBagConstraints();
			chbConfigSynchroStandbySlot1Constraints.gridx = 4;
			chbConfigSynchroStandbySlot1Constraints.anchor = GridBagConstraints.WEST;
			chbConfigSynchroStandbySlot1Constraints.weightx = 1.0D;
			chbConfigSynchroStandbySlot1Constraints.insets = new Insets(0, 5, 0, 5);
			chbConfigSynchroStandbySlot1Constraints.gridy = 1;

			GridBagConstraints chbConfigSynchroStandbySlot0Constraints = new GridBagConstraints();
			chbConfigSynchroStandbySlot0Constraints.gridx = 3;
			chbConfigSynchroStandbySlot0Constraints.anchor = GridBagConstraints.WEST;
			chbConfigSynchroStandbySlot0Constraints.weightx = 1.0D;
			chbConfigSynchroStandbySlot0Constraints.insets = new Insets(0, 5, 0, 5);
			chbConfigSynchroStandbySlot0Constraints.gridy = 1;

			GridBagConstraints chbConfigSynchroStandbySecondaryConstraints = new GridBagConstraints();
			chbConfigSynchroStandbySecondaryConstraints.gridx = 2;
			chbConfigSynchroStandbySecondaryConstraints.anchor = GridBagConstraints.WEST;
			chbConfigSynchroStandbySecondaryConstraints.weightx = 1.0D;
			chbConfigSynchroStandbySecondaryConstraints.insets = new Insets(0, 5, 0, 5);
			chbConfigSynchroStandbySecondaryConstraints.gridy = 1;

			GridBagConstraints chbConfigSynchroStandbyPrimaryConstraints = new GridBagConstraints();
			chbConfigSynchroStandbyPrimaryConstraints.gridx = 1;
			chbConfigSynchroStandbyPrimaryConstraints.weightx = 1.0D;
			chbConfigSynchroStandbyPrimaryConstraints.anchor = GridBagConstraints.WEST;
			chbConfigSynchroStandbyPrimaryConstraints.insets = new Insets(0, 5, 0, 5);
			chbConfigSynchroStandbyPrimaryConstraints.gridy = 1;

			GridBagConstraints chbConfigSynchroActiveSecondaryConstraints = new GridBagConstraints();
			chbConfigSynchroActiveSecondaryConstraints.gridx = 2;
			chbConfigSynchroActiveSecondaryConstraints.weightx = 1.0D;
			chbConfigSynchroActiveSecondaryConstraints.anchor = GridBagConstraints.WEST;
			chbConfigSynchroActiveSecondaryConstraints.insets = new Insets(0, 5, 0, 5);
			chbConfigSynchroActiveSecondaryConstraints.gridy = 0;

			ttlConfigSynchroParameter = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineRebootTtl.ConfigSynchroParameter"));
			// The border title frames the target grid, which is hidden as a whole while synchro is
			// clear.
			pnlConfigSynchroParameter = new JPanel();
			pnlConfigSynchroParameter.setBorder(ttlConfigSynchroParameter);
			pnlConfigSynchroParameter.setLayout(new GridBagLayout());
			pnlConfigSynchroParameter.add(getChbConfigSynchroActiveSecondary(), chbConfigSynchroActiveSecondaryConstraints);
			pnlConfigSynchroParameter.add(getChbConfigSynchroActiveSlot0(), chbConfigSynchroActiveSlot0Constraints);
			pnlConfigSynchroParameter.add(getChbConfigSynchroActiveSlot1(), chbConfigSynchroActiveSlot1Constraints);
			pnlConfigSynchroParameter.add(getChbConfigSynchroStandbyPrimary(), chbConfigSynchroStandbyPrimaryConstraints);
			pnlConfigSynchroParameter.add(getChbConfigSynchroStandbySecondary(), chbConfigSynchroStandbySecondaryConstraints);
			pnlConfigSynchroParameter.add(getChbConfigSynchroStandbySlot0(), chbConfigSynchroStandbySlot0Constraints);
			pnlConfigSynchroParameter.add(getChbConfigSynchroStandbySlot1(), chbConfigSynchroStandbySlot1Constraints);
			pnlConfigSynchroParameter.add(lblConfigSynchroActive, lblConfigSynchroActiveConstraints);
			pnlConfigSynchroParameter.add(lblConfigSynchroStandby, lblConfigSynchroStandbyConstraints);
		}
		return pnlConfigSynchroParameter;
	}

	/**
	 * [chbConfigSynchroActiveSecondary  ConfigSynchroActiveSecondaryCheckBoxを設定]
	 */
	private JCheckBox getChbConfigSynchroActiveSecondary() {
		// The target checkboxes only mark a change; their values are read in getCurrentDefine and
		// checked in checkError.
		if (chbConfigSynchroActiveSecondary == null) {
			chbConfigSynchroActiveSecondary = new JCheckBox();
			chbConfigSynchroActiveSecondary.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootChb.ConfigSynchroActiveSecondary"));
			chbConfigSynchroActiveSecondary.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						changeSaveBtnState(true);
					}
				}
			);
		}
		return chbConfigSynchroActiveSecondary;
	}

	/**
	 * [chbConfigSynchroStandbySlot1  ConfigSynchroStandbySlot1CheckBoxを設定]
	 */
	private JCheckBox getChbConfigSynchroStandbySlot1() {
		if (chbConfigSynchroStandbySlot1 == null) {
			chbConfigSynchroStandbySlot1 = new JCheckBox();
			chbConfigSynchroStandbySlot1.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootChb.ConfigSynchroStandbySlot1"));
			chbConfigSynchroStandbySlot1.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						changeSaveBtnState(true);
					}

				}
			);
		}
		return chbConfigSynchroStandbySlot1;
	}

	/**
	 * [chbConfigSynchroStandbySlot0  ConfigSynchroStandbySlot0CheckBoxを設定]
	 */
	private JCheckBox getChbConfigSynchroStandbySlot0() {
		if (chbConfigSynchroStandbySlot0 == null) {
			chbConfigSynchroStandbySlot0 = new JCheckBox();
			chbConfigSynchroStandbySlot0.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootChb.ConfigSynchroStandbySlot0"));
			chbConfigSynchroStandbySlot0.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						changeSaveBtnState(true);
					}
				}
			);
		}
		return chbConfigSynchroStandbySlot0;
	}

	/**
	 * [chbConfigSynchroStandbySecondary  ConfigSynchroStandbySecondaryCheckBoxを設定]
	 */
	private JCheckBox getChbConfigSynchroStandbySecondary() {
		if (chbConfigSynchroStandbySecondary == null) {
			chbConfigSynchroStandbySecondary = new JCheckBox();
			chbConfigSynchroStandbySecondary.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootChb.ConfigSynchroStandbySecondary"));
			chbConfigSynchroStandbySecondary.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						changeSaveBtnState(true);
					}

				}
			);
		}
		return chbConfigSynchroStandbySecondary;
	}

	/**
	 * [chbConfigSynchroStandbyPrimary  ConfigSynchroStandbyPrimaryCheckBoxを設定]
	 */
	private JCheckBox getChbConfigSynchroStandbyPrimary() {
		if (chbConfigSynchroStandbyPrimary == null) {
			chbConfigSynchroStandbyPrimary = new JCheckBox();
			chbConfigSynchroStandbyPrimary.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootChb.ConfigSynchroStandbyPrimary"));
			chbConfigSynchroStandbyPrimary.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						changeSaveBtnState(true);
					}
				}
			);
		}
		return chbConfigSynchroStandbyPrimary;
	}

	/**
	 * [chbConfigSynchroActiveSlot1  ConfigSynchroActiveSlot1CheckBoxを設定]
	 */
	private JCheckBox getChbConfigSynchroActiveSlot1() {
		if (chbConfigSynchroActiveSlot1 == null) {
			chbConfigSynchroActiveSlot1 = new JCheckBox();
			chbConfigSynchroActiveSlot1.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootChb.ConfigSynchroActiveSlot1"));
			chbConfigSynchroActiveSlot1.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						changeSaveBtnState(true);
					}
				}
			);
		}
		return chbConfigSynchroActiveSlot1;
	}

	/**
	 * [chbConfigSynchroActiveSlot0  ConfigSynchroActiveSlot0CheckBoxを設定]
	 */
	private JCheckBox getChbConfigSynchroActiveSlot0() {
		if (chbConfigSynchroActiveSlot0 == null) {
			chbConfigSynchroActiveSlot0 = new JCheckBox();
			chbConfigSynchroActiveSlot0.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootChb.ConfigSynchroActiveSlot0"));
			chbConfigSynchroActiveSlot0.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						changeSaveBtnState(true);
					}
				}
			);
		}
		return chbConfigSynchroActiveSlot0;
	}

	/**
	 * [getBtnAllCheck()  全選択ボタンの設定]
	 */
	private JButton getBtnAllCheck() {
		// The button shows only an icon and a tooltip, and setBorder(null) removes the button
		// border around the icon.
		if (btnAllCheck == null) {
			btnAllCheck = new JButton();
			btnAllCheck.setBorder(null);
			btnAllCheck.setIcon(imgAllCheck);
			btnAllCheck.setToolTipText(SACViewerCommonInfo.RES.getString("TabDefineRebootBtnToolTip.AllCheck"));
			// Disabled at creation. It is enabled only through setAllCheckButtonEnable or
			// changeConfigSynchroState.
			btnAllCheck.setEnabled(false);

			btnAllCheck.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// setSelected does not fire ActionEvents, so the per-checkbox listeners do
						// not run. The save state is marked here instead.
						setAllSynchroCheck(true);
						changeSaveBtnState(true);
					}
				}
			);
		}
		return btnAllCheck;
	}

	/**
	 * [getBtnAllNoCheck()  全解除ボタンの設定]
	 */
	private JButton getBtnAllNoCheck() {
		if (btnAllNoCheck == null) {
			btnAllNoCheck = new JButton();
			btnAllNoCheck.setBorder(null);
			btnAllNoCheck.setIcon(imgAllNoCheck);
			btnAllNoCheck.setToolTipText(SACViewerCommonInfo.RES.getString("TabDefineRebootBtnToolTip.AllNoCheck"));
			// Starts disabled, like btnAllCheck, until synchro is available and ticked.
			btnAllNoCheck.setEnabled(false);

			btnAllNoCheck.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// Clearing all targets while synchro stays ticked makes checkError reject
						// the define in mode 7.
						setAllSynchroCheck(false);
						changeSaveBtnState(true);
					}
				}
			);
		}
		return btnAllNoCheck;
	}

	/**
	 * 全チェックボックスの選択状態を切り替え処理
	 * @param flag true:全選択、false:全解除
	 */
	private void setAllSynchroCheck(boolean flag) {
		// All seven synchro target checkboxes are set, the same seven that checkError requires at
		// least one of.
		chbConfigSynchroActiveSecondary.setSelected(flag);
		chbConfigSynchroStandbySlot0.setSelected(flag);
		chbConfigSynchroStandbySlot1.setSelected(flag);
		chbConfigSynchroStandbySecondary.setSelected(flag);
		chbConfigSynchroStandbyPrimary.setSelected(flag);
		chbConfigSynchroActiveSlot0.setSelected(flag);
		chbConfigSynchroActiveSlot1.setSelected(flag);
	}
}
