/*
 * Builds and drives the tab that edits one operation definition: a scrollable column of option
 * checkboxes, a ping/telnet reply choice and a license file field, placed below the shared
 * definition panel. setDefine loads a stored SACOperationDefine into the private fields and the
 * widgets, while getCurrentDefine reads the widgets back into the fields and a new object.
 * addDefine and updateDefine validate that object and write it through DBAccessManager, then
 * refresh the name list and the save button. setCGInfo asks the machine-type data which options
 * apply and adjusts checkboxes and sub-panels to match. The two inner adapters route each widget
 * event to a handler that re-derives dependent sub-panels and enables the save button.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.cgdefine.CGOperationInfo;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;

/**
 * Relies on inherited members that are not declared here (parentFrame, ma, taskObject,
 * pnlCommonDefine, defineList, defineNameList, panelInvisible) and on inherited helpers such as
 * setPanel, setInvisible, changeSaveBtnState, confirmSave and save, which every handler below
 * calls.
 */
public class TabDefineOperate extends TabDefineBase {
    /** ファイルチューザー*/
    private JFileChooser chooser = null;
    /** アクションリスナー*/
    TabDefineOperate_ActionAdapter actAdapter = null;
    /** キーリスナー*/
    TabDefineOperate_keyAdapter keyAdapter = null;
    /** 次の操作に遷移するか指定するオプション一覧を取得マネージャ*/
    private CGOperationInfo cgOperationInfo = null;

    /** 以下、DBにセットするデータ*/
    private int replyType = 1;
    /**
     * These fields mirror the SACOperationDefine fields. setDefine fills them from the database
     * and getCurrentDefine fills them from the widgets. replyType holds the raw reply code read in
     * setDefine. transferFiles and delFlashFile are also refreshed by their own checkbox handlers,
     * because setRebootState reads these two fields rather than the checkboxes.
     */
    private boolean pingReply = false;
    private boolean beforeLog = false;
    private boolean checkVersion = false;
    private boolean delFlashFile = false;
    private boolean execCompaction = false;
    private boolean execBackupConfig = false;
    private boolean transferFiles = false;
    private boolean checkFileSizeAfterDownload = false;
    private boolean enableRel = false;
    private boolean enableFeatureLicense = false;
    private String featureLicenseFile = "";
    private boolean rebootAfterDownload = false;
    private boolean afterLog = false;
    private boolean compareLog = false;
    private boolean exitOperationOccureError = false;

    /**
     * One GridBagLayout instance is set on this tab, jPanel1, pnlBase, pnlReplyType, pnlLicense
     * and pnlFeature. GridBagLayout keeps its constraints per component, which is what lets the
     * containers share it.
     */
    GridBagLayout gridBagLayout = new GridBagLayout();
    FlowLayout flowLayout1 = new FlowLayout();
    FlowLayout flowLayout2 = new FlowLayout();
    JPanel pnlLicense = new JPanel();
    JPanel pnlBase = new JPanel();
    JPanel pnlReplyType = new JPanel();
    JPanel pnlLogCompare = new JPanel();
    JPanel pnlFeature = new JPanel();
    JPanel pnlTransferedSize = new JPanel();
    JPanel jPanel1 = new JPanel();
    JScrollPane spnBase = new JScrollPane();
    JCheckBox chbPingReply = new JCheckBox();
    JCheckBox chbBeforeLog = new JCheckBox();
    JCheckBox chbVersion = new JCheckBox();
    JCheckBox chbDelFile = new JCheckBox();
    JCheckBox chbCompaction = new JCheckBox();
    JCheckBox chbConfigBackup = new JCheckBox();
    JCheckBox chbTransfer = new JCheckBox();
    JCheckBox chbFeatureLicense = new JCheckBox();
    JCheckBox chbReboot = new JCheckBox();
    JCheckBox chbAfterLog = new JCheckBox();
    JCheckBox chbInterrupt = new JCheckBox();
    JCheckBox chbLogCompare = new JCheckBox();
    JCheckBox chbLicense = new JCheckBox();
    JLabel lblFilename = new JLabel();
    JTextField txtFilename = new JTextField();
    JButton btnRef = new JButton();
    JCheckBox chbTransferedSize = new JCheckBox();
    TitledBorder ttlLisence = null;
    TitledBorder ttlReplyType = null;
    JRadioButton rbtnReplyPing = new JRadioButton();
    JRadioButton rbtnReplyTelnet = new JRadioButton();
    /**
     * The group makes the ping and telnet radio buttons mutually exclusive, so getPingReply only
     * has to test rbtnReplyPing to know which one is chosen.
     */
    ButtonGroup btngReplyType = new ButtonGroup();

    /**
     * コンストラクタ
     * @param parentFrame 親フレーム
     * @param defineList DB定義一覧
     * @param ma 機種情報アクセス
     */
    public TabDefineOperate(JFrame parentFrame, DefineNameList defineList,MachineAccess ma) {
        // pnlCommonDefine is rebuilt here, after the base constructor and before jbInit, because
        // jbInit adds it to jPanel1 and re-registers its listener. Calling jbInit first would lay
        // out the panel the base constructor created instead.
        super(parentFrame, defineList,ma);
        this.parentFrame = parentFrame;
        pnlCommonDefine = null;
        pnlCommonDefine = new PanelCommonDefine(parentFrame, true);
        this.ma = ma;
        try {
            jbInit();
        }
        catch (Exception ex) {
        }
    }

    /**
     * 画面を構築します。
     * @throws Exception 画面構築中にエラーが発生した場合
     */
    void jbInit() throws Exception {
        // タイトルボーダーの初期化
        ttlLisence = new TitledBorder("");
        ttlReplyType = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineOperateTtl.ReplyType"));

        this.setLayout(gridBagLayout);

        jPanel1.setLayout(gridBagLayout);
        spnBase.setBorder(null);

        pnlBase.setLayout(gridBagLayout);
        pnlReplyType.setLayout(gridBagLayout);
        pnlReplyType.setBorder(ttlReplyType);
        pnlLicense.setLayout(gridBagLayout);
        pnlLicense.setBorder(ttlLisence);
        // Every caption is looked up in SACViewerCommonInfo.RES under a TabDefineOperate key, so a
        // new option needs a matching resource entry as well as a widget.
        chbPingReply.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateChb.PingReply"));
        chbBeforeLog.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateChb.BeforeLog"));
        chbVersion.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateChb.Version"));
        chbDelFile.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateChb.DelFile"));
        chbCompaction.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateChb.Compaction"));
        chbConfigBackup.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateChb.ConfigBackup"));
        chbTransfer.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateChb.Transfer"));
        chbLicense.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateChb.License"));
        chbFeatureLicense.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateChb.FeatureLicense"));
        chbReboot.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateChb.Reboot"));
        chbAfterLog.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateChb.AfterLog"));
        chbInterrupt.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateChb.Interrupt"));
        lblFilename.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateLbl.Filename"));
        btnRef.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateBtn.Ref"));
        chbLogCompare.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateChb.LogCompare"));
        pnlLogCompare.setLayout(flowLayout2);
        flowLayout2.setAlignment(FlowLayout.LEFT);
        pnlFeature.setLayout(gridBagLayout);
        // Ping is the initial reply type only until setDefine runs, since setDefine sets both
        // radio buttons from the stored code.
        rbtnReplyPing.setSelected(true);
        rbtnReplyPing.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateRbtn.Ping"));
        rbtnReplyTelnet.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateRbtn.Telnet"));
        chbTransferedSize.setText(SACViewerCommonInfo.RES.getString("TabDefineOperateChb.TransferedSize"));
        pnlTransferedSize.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.LEFT);


        // pnlBase is a single column with one option per row; rows 0 and 2 to 15 are used. The
        // three sub-panels (size check in row 9, license in row 11, log compare in row 14) get a
        // larger left inset so they sit indented under the checkbox they depend on.
        pnlBase.add(pnlReplyType, new GridBagConstraints(0, 0, 1, 1, 1.0,
                0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 10, 0, 0), 0, 0));
        pnlBase.add(chbPingReply, new GridBagConstraints(0, 2, 1, 1, 1.0,
                0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 10, 0, 0), 0, 0));
        pnlBase.add(chbBeforeLog, new GridBagConstraints(0, 3, 1, 1, 1.0,
                0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 10, 0, 0), 0, 0));
        pnlBase.add(chbVersion, new GridBagConstraints(0, 4, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 10, 0, 10), 0, 0));
        pnlBase.add(chbDelFile, new GridBagConstraints(0, 5, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 10, 0, 10), 0, 0));
        pnlBase.add(chbCompaction,
                    new GridBagConstraints(0, 6, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 10, 0, 10), 0, 0));
        pnlBase.add(chbConfigBackup,
                    new GridBagConstraints(0, 7, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 10, 0, 10), 0, 0));
        pnlBase.add(chbTransfer, new GridBagConstraints(0, 8, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 10, 0, 10), 0, 0));
        pnlBase.add(pnlTransferedSize,
                    new GridBagConstraints(0, 9, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.BOTH,
                                           new Insets(0, 25, 0, 10), 0, 0));
        pnlBase.add(chbLicense, new GridBagConstraints(0, 10, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 10, 0, 10), 0, 0));
        pnlBase.add(pnlLicense, new GridBagConstraints(0, 11, 1, 1, 1.0, 0.0
                , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(0, 15, 5, 10), 0, 0));
        pnlBase.add(chbReboot, new GridBagConstraints(0, 12, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 10, 0, 10), 0, 0));
        pnlBase.add(chbAfterLog, new GridBagConstraints(0, 13, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 10, 0, 10), 0, 0));
        pnlBase.add(pnlLogCompare,
                    new GridBagConstraints(0, 14, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.WEST,
                                           GridBagConstraints.BOTH,
                                           new Insets(0, 25, 0, 10), 0, 0));
        // This last row is the only one with weighty 1.0, so it absorbs any spare height and keeps
        // the rows above packed against the top of the scroll view.
        pnlBase.add(chbInterrupt, new GridBagConstraints(0, 15, 1, 1, 1.0, 1.0
                , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                new Insets(0, 10, 0, 10), 0, 0));
        pnlReplyType.add(rbtnReplyPing,
                         new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 5, 0, 10), 0, 0));
        pnlReplyType.add(rbtnReplyTelnet,
                         new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                , GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 5, 0, 10), 0, 0));
        pnlLicense.add(chbFeatureLicense,
                       new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                              , GridBagConstraints.WEST,
                                              GridBagConstraints.NONE,
                                              new Insets(0, 5, 0, 10), 0, 0));
        pnlLicense.add(pnlFeature,
                       new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                              , GridBagConstraints.NORTHWEST,
                                              GridBagConstraints.BOTH,
                                              new Insets(0, 25, 0, 10), 0, 0));
        // In the license file row the label and browse button keep their preferred width, while
        // the text field has weightx 1.0 and HORIZONTAL fill, so it takes the remaining width.
        pnlFeature.add(lblFilename, new GridBagConstraints(0, 0, 1, 1, 0.0,
                0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        pnlFeature.add(txtFilename,
                       new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                              , GridBagConstraints.CENTER,
                                              GridBagConstraints.HORIZONTAL,
                                              new Insets(0, 10, 0, 10), 0, 0));
        pnlFeature.add(btnRef,
                       new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
                                              , GridBagConstraints.WEST,
                                              GridBagConstraints.NONE,
                                              new Insets(0, 0, 0, 0), 0, 0));
        pnlTransferedSize.add(chbTransferedSize, null);
        pnlLogCompare.add(chbLogCompare, null);
        // The option column lives in a scroll viewport so that a long list stays reachable.
        // jPanel1 then stacks the common panel in row 0 (no vertical weight) above the scroll pane
        // in row 1 (weighty 1.0, so it takes the remaining height).
        spnBase.getViewport().add(pnlBase, null);
        jPanel1.add(pnlCommonDefine, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(spnBase, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
        // jPanel1 holds everything on this tab. It is the panel handed to setInvisible and whose
        // isVisible state isSameDefine checks before comparing anything.
        add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                            , GridBagConstraints.NORTHWEST,
                                            GridBagConstraints.BOTH,
                                            new Insets(5, 5, 5, 5), 0, 0));

        // Listeners are attached only after all widgets are laid out. The common panel's default
        // define listener is then replaced by one bound to this tab, so its events are handled
        // here rather than by the panel's own database access.
        btngReplyType.add(rbtnReplyPing);
        btngReplyType.add(rbtnReplyTelnet);
        // アクションリスナーを登録
        setActAdapter();
        // キーリスナーを登録
        setKeyAdapter();

        // 共通パネルからDBアクセスを行うのでイベントリスナーの削除を行う。
        pnlCommonDefine.removeDefineEventListener();
        // 個別設定からの処理結果を受け取るためのイベントリスナーを登録
        pnlCommonDefine.addDefineEventListener(new TabDefineBase_pnlCommon_PanelCommonEventAdapter(this));
    }

    /**
     * 新規追加ボタンを押したときの処理を行います。
     *
     */
    @Override
    public void pnlCommon_notifyNewDefine() throws SACException {
        // Unsaved edits are offered for saving before the new name is asked for, because a
        // successful add ends in setDefine, which overwrites every widget. An empty name adds
        // nothing. The new definition is built from the name alone and added with input checks
        // off. Only when addDefine reports success is it loaded back from the database for
        // display.
        String newDefineName = "";

        // 前に表示していた設定が変更されている場合
        if (!isSameCurrentDefine()) {
            // 設定内容の保存を確認する(ユーザに対して)
            if (confirmSave() == true) {
                 // 現在の設定内容を保存する
                  save(getCurrentDefine());
            }
        }
        // 入力した新設定名を取得する
        newDefineName = getNewDefineName();
        // 設定名が空でない
        if (newDefineName.equals("") == false) {
            // DBに新設定で追加を行う
            if (addDefine(new SACOperationDefine(newDefineName), false) == true) {
                // 設定内容をインスタンスに設定する
                setDefine(newDefineName);
            }
        }
    }

    /**
     * 削除ボタンを押したときの処理を行います。
     *
     */
    @Override
    public void pnlCommon_notifyDeleteDefine(String delDefineName, String updateDefineName) throws SACException {

        // 移動系設定にアクセスし、全ての設定一覧を受け取る
        Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();
        // ローカル変数にセットしている設定一覧を初期化する
        defineNameList.removeAllElements();
        // ローカル変数に最新の設定一覧をセットする
        for (int i = 0; i < tempDefineNameList.size(); i++) {
            // The working list is rebuilt from the common panel's names and the deleted name is
            // then removed. Vector.remove drops only the first match and does nothing if the name
            // is absent. The lists and the displayed definition are switched to updateDefineName
            // before the database delete runs, so a SACException from the delete propagates to the
            // caller with the lists already changed and the save button not yet reset.
            defineNameList.addElement(tempDefineNameList.get(i));
        }
        // 設定一覧から選択した設定を削除する
        defineNameList.remove(delDefineName);
        // ローカル変数に取得した設定一覧をセットする
        defineList.setOperationDefineNameList(defineNameList);
        // 移動系共通設定パネルにローカル変数にセットした設定一覧をセットする
        pnlCommonDefine.setDefineNames(defineNameList);
        // 設定内容をインスタンスに設定する
        setDefine(updateDefineName);
        // DBから選択した設定を削除する
        DBAccessManager.getInstance().deleteOperationDefine(delDefineName, delDefineName);
        // 保存ボタンを無効にする
        changeSaveBtnState(false);
    }

    /**
     * 全項目にチェックするボタンを押したときの処理を行います。
     *
     */
    @Override
    public void pnlCommon_notifyAllCheck(boolean isCheck) {
        // Checking everything calls setAllCheck(true) and then setInvisible on jPanel1. Unchecking
        // only calls setAllCheck(false). Both paths enable the reboot checkbox and the save button
        // through setAllCheck.
        if (isCheck) {
            setAllCheck(true);
            setInvisible(jPanel1);
        } else {
            setAllCheck(false);
        }
    }

    /**
     * DBから受け取った設定名で設定値を取得し、取得した設定でインタンスを初期化します。
     * <br>(設定組込系コンポーネントから受け取った設定名でそれを持つインスタンスを初期化します。)
     * @param  defineName 対象となる設定名
     * @throws SACException 情報源が構築されていない場合
     */
    @Override
    public void setDefine(String defineName) throws SACException{

        // 設定名が空の場合、無効パネルにする
        if (defineName.equals("")) {
            // 機種名を初期化
            taskObject.setMachineName("Unknown");
            // 無効パネルにする
            setInvisible(jPanel1);
            // An empty name sets the task's machine name to Unknown and returns before any
            // database read, leaving the widgets as they were. taskObject must therefore already
            // be set, which setTaskObject does before calling here.
            return;
        }

        // DBアクセスマネージャから操作設定情報を持つオブジェクトを取得する
        SACOperationDefine define = DBAccessManager.getInstance().getOperationDefine(defineName);

        // DBから受け取った設定名をインタンスの定義内容名上にセットする
        setDefineName(defineName);

        // 取得したオブジェクトからDBにセットするデータを取得する
        replyType = define.getPingReply();

        // 応答種別 0,2 は ping 応答確認なし、1,3 は ping 応答確認あり
        switch(replyType) {
          // Codes 1 and 3 turn the ping check on and codes 0 and 2 turn it off. Any other code
          // also counts as on, and the radio test below picks telnet for anything except 0 or 1.
          // For example, a stored 5 displays as ping check plus telnet, and getPingReply would
          // save it back as 3.
          case 0:
            pingReply = false;
            break;
          case 1:
            pingReply = true;
            break;
          case 2:
            pingReply = false;
            break;
          case 3:
            pingReply = true;
            break;
          default:
            pingReply = true;
            break;
        }

        // All fields are copied before any widget is touched, so setRebootState at the end already
        // sees the newly loaded transferFiles and delFlashFile.
        beforeLog = define.getBeforeLog();
        checkVersion = define.getCheckVersion();
        delFlashFile = define.getDelFlashFile();
        execCompaction = define.getExecCompaction();
        execBackupConfig = define.getExecBackupConfig();
        transferFiles = define.getTransferFiles();
        checkFileSizeAfterDownload = define.getCheckFileSizeAfterDownload();
        enableRel = define.getEnableRel();
        enableFeatureLicense = define.getEnableFeatureLicense();
        featureLicenseFile = define.getFeatureLicenseFile();
        rebootAfterDownload = define.getRebootAfterDownload();
        afterLog = define.getAfterLog();
        compareLog = define.getCompareLog();
        exitOperationOccureError = define.getExitOperationOccureError();

        // 共通パネルの設定名をセットする
        pnlCommonDefine.setDefineName(defineName);
        // 各コンポーネントに値をセットする
        chbPingReply.setSelected(pingReply);
        // 応答種別 0,1 は ping、それ以外は telnet
        if ((replyType == 0) ||
            (replyType == 1)) {
            // Both radio buttons are set explicitly, even though the button group would clear the
            // other one, so the pair always matches the code just read.
            rbtnReplyPing.setSelected(true);
            rbtnReplyTelnet.setSelected(false);
        } else {
            rbtnReplyPing.setSelected(false);
            rbtnReplyTelnet.setSelected(true);
        }

        chbBeforeLog.setSelected(beforeLog);
        chbVersion.setSelected(checkVersion);
        chbDelFile.setSelected(delFlashFile);
        chbCompaction.setSelected(execCompaction);
        chbConfigBackup.setSelected(execBackupConfig);
        chbTransfer.setSelected(transferFiles);
        chbTransferedSize.setSelected(checkFileSizeAfterDownload);
        chbLicense.setSelected(enableRel);
        chbFeatureLicense.setSelected(enableFeatureLicense);
        txtFilename.setText(featureLicenseFile);
        chbReboot.setSelected(rebootAfterDownload);
        chbAfterLog.setSelected(afterLog);
        chbLogCompare.setSelected(compareLog);
        chbInterrupt.setSelected(exitOperationOccureError);

        // Here the sub-panels follow the loaded flags only, not the machine capabilities that
        // setCGInfo applies. The license panel follows enableRel, the feature panel follows
        // enableFeatureLicense and the size panel follows transferFiles. The compare panel gets
        // true only when both log options are on; for example before=true and after=false gives
        // false.
        setPanel(pnlLicense, enableRel);
        setPanel(pnlFeature, enableFeatureLicense);

        setPanel(pnlTransferedSize, transferFiles);
        // 処理前ログ取得、処理後ログ取得のどちらもチェックされている場合は有効
        // 一つ以上外されている場合、無効にする
        boolean flag = (beforeLog && afterLog);
        setPanel(pnlLogCompare, flag);

        // Combines the fields loaded above with checkbox visibility left by the last setCGInfo
        // call.
        setRebootState();

        // 保存ボタンを無効にする
        changeSaveBtnState(false);

        // The save button is disabled because the widgets now hold exactly the stored values.
        // isSameDefine relies on the same state when it compares against the database.
        setInvisible(jPanel1);
    }

    /**
     * 定義内容をDBにセットするため返します。
     * @return DB保存用設定データ・オブジェクト
     */
    @Override
    public SACDefineDataBase getCurrentDefine() {

        String defineName = "";
        // When panelInvisible is false, the object is returned with only the name Default and
        // whatever the SACOperationDefine constructor sets, and no widget data. Otherwise each
        // widget value goes first into the fields, so later setRebootState and handler calls see
        // it, and then into the object. The reply code comes from getPingReply, which reads the
        // checkbox and radio buttons again; the replyType field is not used.
        SACOperationDefine define = new SACOperationDefine("Default");

        // panelInvisible が立っている場合のみ、画面から操作設定情報を取得する
        if (panelInvisible) {
            // 共通パネルから定義内容名を取得
            defineName = pnlCommonDefine.getDefineName();
            // コンポーネント上の値をローカル変数に取得
            pingReply = chbPingReply.isSelected();
            // Values are read from every checkbox whether or not setCGInfo hid it, so a hidden
            // option still carries its last selection into the saved definition.
            beforeLog = chbBeforeLog.isSelected();
            checkVersion = chbVersion.isSelected();
            delFlashFile = chbDelFile.isSelected();
            execCompaction = chbCompaction.isSelected();
            execBackupConfig = chbConfigBackup.isSelected();
            transferFiles = chbTransfer.isSelected();
            checkFileSizeAfterDownload = chbTransferedSize.isSelected();
            enableRel = chbLicense.isSelected();
            enableFeatureLicense = chbFeatureLicense.isSelected();
            featureLicenseFile = txtFilename.getText();
            rebootAfterDownload = chbReboot.isSelected();
            afterLog = chbAfterLog.isSelected();
            compareLog = chbLogCompare.isSelected();
            exitOperationOccureError = chbInterrupt.isSelected();

            // ローカル変数に取得した定義内容をDBアクセスマネージャにセットするオブジェクトにセットする
            define.setDefineName(defineName);
            define.setPingReply(getPingReply());
            define.setBeforeLog(beforeLog);
            define.setCheckVersion(checkVersion);
            define.setDelFlashFile(delFlashFile);
            define.setExecCompaction(execCompaction);
            define.setExecBackupConfig(execBackupConfig);
            define.setTransferFiles(transferFiles);
            define.setCheckFileSizeAfterDownload(checkFileSizeAfterDownload);
            define.setEnableRel(enableRel);
            define.setEnableFeatureLicense(enableFeatureLicense);
            define.setFeatureLicenseFile(featureLicenseFile);
            define.setRebootAfterDownload(rebootAfterDownload);
            define.setAfterLog(afterLog);
            define.setCompareLog(compareLog);
            define.setExitOperationOccureError(exitOperationOccureError);
        }

        return define;
    }

    /**
     * 画面の選択状態から応答種別を求めます。
     * @return 応答種別 (ping確認あり: ping=1, telnet=3 / ping確認なし: ping=0, telnet=2)
     */
    private int getPingReply(){

        // The code is built from two independent choices: the ping checkbox makes it odd and the
        // telnet radio adds 2. So unchecked+ping gives 0, checked+ping gives 1, unchecked+telnet
        // gives 2 and checked+telnet gives 3. Every branch overwrites the initial 1. setDefine
        // decodes the same table.
        int ret = 1;

        if (chbPingReply.isSelected()) {
            if (rbtnReplyPing.isSelected()) {
                ret = 1;
            } else {
                ret = 3;
            }
        } else {
            if (rbtnReplyPing.isSelected()) {
                ret = 0;
            } else {
                ret = 2;
            }
        }

        return ret;
    }

    /**
     * Applies a single rule. When the definition has both license editing and feature license on,
     * and pnlFeature is currently visible, the file name must not be empty; otherwise an error
     * dialog with key Viewer.DefineOperate.NotInputFLicense is shown and false is returned.
     * Because the test reads the live panel, the same definition passes while the panel is hidden.
     * Whether the file exists is not checked here.
     */
    private boolean checkError(SACOperationDefine define) {

        // 表示されているfeatureLicenseに対しての入力チェック(空ではないことを確認)
        if ((define.getEnableRel()) &&
            (define.getEnableFeatureLicense()) &&
            (pnlFeature.isVisible())) {
            if (define.getFeatureLicenseFile().equals("")) {
                SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.DefineOperate.NotInputFLicense", null);
                SACViewerDialog.showErrorDlg(mre);
                return false;
            }
        }

        return true;
    }

    /**
     * 設定組込系コンポーネントから受け取った設定名にて設定値を取得(初期化)し、返します。
     * @param defineName 対象となる設定名
     * @return 対象となった設定名の設定値に初期化されたオブジェクト
     * @throws SACException 情報源が構築されていない場合
     */
    public SACDefineDataBase getDefineFromDB(String defineName) throws SACException {

        // DBアクセスマネージャから操作設定情報を持つオブジェクトを取得する
        return DBAccessManager.getInstance().getOperationDefine(defineName);
    }

    /**
     * 設定組込系コンポーネントから受け取った設定名にて設定値を取得しインスタンスを初期化し、画面に表示します。
     * @param taskObject 対象となるタスクオブジェクト
     * @throws SACException 設定値の取得に失敗した場合
     */
    @Override
    public void setTaskObject(SACTaskObject taskObject) throws SACException{
      // The task object is stored before setDefine runs because setDefine's empty-name path writes
      // the machine name onto it.
      this.taskObject = taskObject;

            // 初期化を兼ね, 設定値を取得します。
            setDefine(taskObject.getOperationDefineName());

    }

    /**
     * 与えられたオブジェクトからDBにデータを追加します。<br>
     * (データ追加後、リストの更新処理を行います。)
     * @param define 追加する設定オブジェクト・データ
     * @param flagCheckError 入力チェックを行う場合 true
     * @return データ追加の成否
     */
    @Override
    public boolean addDefine(SACDefineDataBase define, boolean flagCheckError) {

        SACOperationDefine addDefine = null;
        // instanceof is false for null, so both a null argument and a definition of another type
        // end in the false return below without touching the database.
        if (define instanceof SACOperationDefine) {
            addDefine =  (SACOperationDefine) define;
        }

        // パラメータがnullの場合、処理しない
        if (addDefine == null) {
            return false;
        }

        // 入力チェックを行う
        if ((flagCheckError) && !checkError(addDefine)) {
            return false;
        }

        // On a database failure the exception's event is shown and false is returned before any
        // list is touched. The name list therefore changes only after a successful insert.
        try {
            // DBアクセスマネージャからDBに入力された設定名で追加する
            DBAccessManager.getInstance().addOperationDefine(addDefine);
        } catch (SACException exSAC) {
            SACViewerDialog.showErrorDlg(exSAC.getEvent());
            return false;
        }

        // 移動系共通パネルにアクセスし、全ての設定一覧を受け取る
        Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();

        // ローカル変数にセットしている設定一覧を初期化する
        defineNameList.removeAllElements();

        // ローカル変数に最新の設定一覧をセットする
        for (int i = 0; i < tempDefineNameList.size(); i++) {
            defineNameList.addElement(tempDefineNameList.get(i));
        }

        // The new name is appended after the names copied from the common panel, so it appears
        // last. It is then published to defineList and to the combo box, and selected there.
        String addDefineName = addDefine.getDefineName();

        // 設定内容名をリストに追加する
        defineNameList.addElement(addDefineName);
        // 設定内容一覧オブジェクトに定義内容名一覧をセットする
        defineList.setOperationDefineNameList(defineNameList);
        // 取得した定義名一覧をコンボボックスにセットする
        pnlCommonDefine.setDefineNames(defineNameList);
        // コンボボックスで選択されている値をセットする
        pnlCommonDefine.setDefineName(addDefineName);

        // 保存ボタンを操作不可能な状態にする
        changeSaveBtnState(false);

        return true;

    }

    /**
     * 与えられたオブジェクトでDBのデータを更新します。<br>
     * (データ更新後、保存ボタンを操作不可能な状態にします。)
     * @param define 更新する設定オブジェクト・データ
     * @return データ更新の成否
     */
    @Override
    public boolean updateDefine(SACDefineDataBase define) {
        // Follows the same type and null handling as addDefine, but always runs checkError and
        // leaves the name list alone. The save button is disabled only after a successful update,
        // so a failed check or database error leaves it enabled.
        SACOperationDefine updateDefine = null;
        if (define instanceof SACOperationDefine) {
            updateDefine =  (SACOperationDefine) define;
        }

        // パラメータがnullの場合、処理しない
        if (updateDefine == null) {
            return false;
        }

        // 入力チェックを行う
        if (!checkError(updateDefine)) {
            return false;
        }

        try {
            // DBアクセスマネージャから更新処理を行う
            DBAccessManager.getInstance().updateOperationDefine(updateDefine);
        } catch (SACException exSAC) {
            SACViewerDialog.showErrorDlg(exSAC.getEvent());
            return false;
        }

        // 保存ボタンを操作不可能な状態にする
        changeSaveBtnState(false);

        return true;
    }

    /**
     * 画面の設定とDB上の設定を比較し, その内容が同じか判断して戻り値として返します。
     * @param define 比較対象インスタンス
     * @param dbDefineName 比較対象となるDB上の設定名
     * @return 内容が同じ場合 = true / 異なる場合 = false
     * @throws SACException インスタンス取得時に情報源の展開に失敗した場合
     */
    @Override
    public boolean isSameDefine(SACDefineDataBase define, String dbDefineName)
            throws SACException {
        // 未選択の場合、処理しない
        if (define.getDefineName().equals("")) {
            // Returns true, meaning nothing differs, whenever no comparison is possible. That
            // covers an empty current name, a hidden jPanel1, a definition of another type, an
            // empty database name, a database result of another type, or names that differ. A
            // SACException from the database read propagates to the caller.
            return true;
        }

        // 個別処理系パネルが選択状態でない場合、処理をしない
        if (jPanel1.isVisible() == false) {
            return true;
        }

        // キャストする
        SACOperationDefine currentDefine = null;
        if (define instanceof SACOperationDefine) {
            currentDefine =  (SACOperationDefine) define;

            // 比較対象の設定名が空の場合、処理しない
            if (dbDefineName.equals("")) {
                return true;
            }

            SACOperationDefine dbDefine = null;
            SACDefineDataBase data = getDefineFromDB(dbDefineName);
            if (data instanceof SACOperationDefine) {
                dbDefine = (SACOperationDefine) data;
            }

            // 両方ともnullでないこと
            if ((currentDefine == null) ||
                (dbDefine == null)) {
                return true;
            }

            // 設定名が同じであること
            if (!currentDefine.getDefineName().equals(dbDefineName)) {
                return true;
            }

            // pingReply
            if (currentDefine.getPingReply() != dbDefine.getPingReply() ) {
                return false;
            }

            // beforeLog
            if (currentDefine.getBeforeLog() != dbDefine.getBeforeLog() ) {
                return false;
            }

            // checkVersion
            if (currentDefine.getCheckVersion() != dbDefine.getCheckVersion() ) {
                return false;
            }

            // delFlashFile
            if (chbDelFile.isVisible() &&
                (currentDefine.getDelFlashFile() != dbDefine.getDelFlashFile())) {
                return false;
            }

            // execCompaction
            if (chbCompaction.isVisible() &&
                (currentDefine.getExecCompaction() != dbDefine.getExecCompaction())) {
                return false;
            }

            // execBackupConfig
            if (currentDefine.getExecBackupConfig() != dbDefine.getExecBackupConfig() ) {
                return false;
            }

            // transferFiles
            if (chbTransfer.isVisible()) {
                // The size-check flag is compared only when transfer is on in the current
                // definition and its panel is visible, since it has no effect without a transfer.
                boolean transfer = currentDefine.getTransferFiles();
                if (transfer != dbDefine.getTransferFiles() ) {
                    return false;
                }

                // checkFileSizeAfterDownload
                if ((transfer) &&
                    pnlTransferedSize.isVisible() &&
                    (currentDefine.getCheckFileSizeAfterDownload() != dbDefine.getCheckFileSizeAfterDownload())) {
                    return false;
                }
            }

            // enableRel
            if (chbLicense.isVisible()) {
                // The feature flag is compared only when license editing is on and pnlFeature is
                // visible, and the file name only when the feature flag is on. The file name
                // comparison is a case-sensitive String.equals.
                boolean license = currentDefine.getEnableRel();
                if (license != dbDefine.getEnableRel() ) {
                    return false;
                }
                // enableFeatureLicense
                if (license &&
                    pnlFeature.isVisible()) {
                    boolean feture = currentDefine.getEnableFeatureLicense();
                    if ((feture != dbDefine.getEnableFeatureLicense()) ) {
                        return false;
                    }

                    // featureLicenseFile
                    if (feture &&
                        !currentDefine.getFeatureLicenseFile().equals(dbDefine.getFeatureLicenseFile())) {
                        return false;
                    }
                }
            }

            // rebootAfterDownload
            if (chbReboot.isEnabled() &&
                (currentDefine.getRebootAfterDownload() != dbDefine.getRebootAfterDownload()) ) {
                return false;
            }

            // afterLog
            if (currentDefine.getAfterLog() != dbDefine.getAfterLog()) {
                return false;
            }

            // compareLog
            if (pnlLogCompare.isVisible() &&
                (currentDefine.getCompareLog() != dbDefine.getCompareLog()) ) {
                return false;
            }

            // exitOperationOccureError
            if (currentDefine.getExitOperationOccureError() != dbDefine.getExitOperationOccureError() ) {
                return false;
            }

            return true;
        }

        return true;
    }

    /**
     * 機種情報一覧からオブジェクト内のデータをセットし、画面に表示します。
     */
    @Override
    public void setCGInfo() {

        // The machine name is pushed into ma before reading, so the operation data matches the
        // current machine. When that data is null the method returns and every visibility and
        // panel state stays as it was.
        ma.setMachineName(this.getMachineName());
        cgOperationInfo = ma.getOperationData();

        if (cgOperationInfo == null) {
            return;
        }
        boolean flag = true;

        // 処理前ログ取得
        flag = cgOperationInfo.getUseBeforeLog();
        // Simple options are just shown or hidden by their capability flag. Their selection is
        // kept, and getCurrentDefine still reads it.
        chbBeforeLog.setVisible(flag);

        // バージョンチェック
        flag = cgOperationInfo.getUseCheckFileVersion();
        chbVersion.setVisible(flag);

        // FD/FLASHﾌｧｲﾙ削除
        flag = cgOperationInfo.getUseDeleteFile();
        chbDelFile.setVisible(flag);

        // メモリ上で圧縮
        flag = cgOperationInfo.getUseCompaction();
        chbCompaction.setVisible(flag);

        // CONFIGﾌｧｲﾙのバックアップ作成
        flag = cgOperationInfo.getUseBackupConfig();
        chbConfigBackup.setVisible(flag);

        //ファイル転送
        flag = cgOperationInfo.getUseTransferFiles();
        chbTransfer.setVisible(flag);

        //転送後のﾌｧｲﾙｻｲｽﾞチェック
        flag = cgOperationInfo.getUseCheckTransferFileSize();
        // A sub-panel needs both the capability and its parent checkbox currently selected. For
        // example, if the capability is true but transfer is unchecked, setPanel receives false.
        if (flag) {
           setPanel(pnlTransferedSize, chbTransfer.isSelected());
        } else {
           setPanel(pnlTransferedSize, false);
        }

        //ライセンス編集
        flag = cgOperationInfo.getUseSetLicense();
        chbLicense.setVisible(flag);

        //機能ライセンス同時インストール
        flag = cgOperationInfo.getUseSetFeatureLicense();
        // The feature-license capability also gates the whole license panel. When it is false,
        // pnlLicense receives false even if license editing is checked, and the feature checkbox
        // is hidden.
        if (flag) {
           setPanel(pnlLicense, chbLicense.isSelected());
           chbFeatureLicense.setVisible(chbLicense.isSelected());
           setPanel(pnlFeature, chbFeatureLicense.isSelected());
        } else {
           setPanel(pnlLicense, false);
           chbFeatureLicense.setVisible(false);
           setPanel(pnlFeature, false);
        }

        //再起動
        flag = cgOperationInfo.getUseReboot();
        // A missing reboot capability disables the checkbox instead of hiding it. isSameDefine
        // uses isEnabled, so reboot differences are then ignored.
        if (flag) {
           setRebootState();
        } else {
           chbReboot.setEnabled(false);
        }

        //処理後ログ取得
        flag = cgOperationInfo.getUseAfterLog();
        chbAfterLog.setVisible(flag);

        //ログ比較
        flag = cgOperationInfo.getUseCompareLog();
        if (flag) {
           setPanel(pnlLogCompare, chbBeforeLog.isSelected() && chbAfterLog.isSelected());
        } else {
           setPanel(pnlLogCompare, false);
        }
    }

    /**
     * 「pingによる応答を確認する」チェックボックスにてアクションが行われたとき、処理を行います。
     * @param e
     */
    void chbPingReply_actionPerformed(ActionEvent e) {
        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }

    /**
     * 「処理前ログを取得する」チェックボックスにてアクションが行われたとき、処理を行います。
     * @param e
     */
    void chbBeforeLog_actionPerformed(ActionEvent e) {
        // When either log option is off, the compare checkbox is cleared so it cannot stay set
        // without its prerequisite. When both are on, the panel is first given true and then
        // narrowed to the machine's compare capability. If the machine data is null the method
        // returns before the save button is enabled.
        boolean flag = false;

        // （処理前ログ取得）と（処理後ログ取得）の双方にチェックが入っている場合
        flag = (chbBeforeLog.isSelected() && chbAfterLog.isSelected());

        if (flag == false) {
           chbLogCompare.setSelected(flag);
        }

        setPanel(pnlLogCompare, flag);

        if (flag) {
           cgOperationInfo = ma.getOperationData();
           if (cgOperationInfo == null) {
               return;
           }
           setPanel(pnlLogCompare, cgOperationInfo.getUseCompareLog());
        }

        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }

    /**
     * 「バージョンチェックを行う」チェックボックスにてアクションが行われたとき、処理を行います。
     * @param e
     */
    void chbVersion_actionPerformed(ActionEvent e) {
        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }

    /**
     * 「FD/FLASHﾌｧｲﾙを削除する」チェックボックスにてアクションが行われたとき、処理を行います。
     * @param e
     */
    void chbDelFile_actionPerformed(ActionEvent e) {

        // フラッシュファイルの削除を行うか
        delFlashFile = chbDelFile.isSelected();
        // 機種毎の処理設定情報を取得する
        cgOperationInfo = ma.getOperationData();

        // delFlashFile was updated above because setRebootState reads that field. With no machine
        // data, the reboot state and save button are left unchanged.
        if (cgOperationInfo == null) {
            return;
        }

        boolean flag = false;

        //再起動
        flag = cgOperationInfo.getUseReboot();
        // As in setCGInfo, a machine without reboot support keeps the checkbox disabled; otherwise
        // the delete/transfer rule in setRebootState decides.
        if (flag) {
            setRebootState();
        } else {
            chbReboot.setEnabled(false);
        }
        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする

    }

    /**
     * 「メモリ上で圧縮する」チェックボックスにてアクションが行われたとき、処理を行います。
     * @param e
     */
    void chbCompaction_actionPerformed(ActionEvent e) {
        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }
    /**
     * 「Configﾌｧｲﾙのﾊﾞｯｸｱｯﾌﾟを作成する」チェックボックスにてアクションが行われたとき、処理を行います。
     * @param e
     */
    void chbConfigBackup_actionPerformed(ActionEvent e) {
        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }

    /**
     * 「ﾌｧｲﾙを転送する」チェックボックスにてアクションが行われたとき、処理を行います。
     * @param e
     */
    void chbTransfer_actionPerformed(ActionEvent e) {

        // Turning transfer off clears the size check as well, so a size check is never stored
        // without a transfer. If transfer is on but the machine data is null, the method returns
        // before setRebootState and before enabling save.
        transferFiles = chbTransfer.isSelected();
        if (transferFiles == false) {
           chbTransferedSize.setSelected(false);
        }

        setPanel(pnlTransferedSize, transferFiles);

        if (transferFiles) {
           // 機種毎の処理設定情報を取得する
           cgOperationInfo = ma.getOperationData();
           if (cgOperationInfo == null) {
               return;
           }
           setPanel(pnlTransferedSize, cgOperationInfo.getUseCheckTransferFileSize());
        }

        // Reboot availability is recomputed because it depends on transferFiles. For example, with
        // delete visible and checked, turning transfer off disables reboot.
        setRebootState();
        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }

    /**
     * 「転送後のﾌｧｲﾙｻｲｽﾞチェックを行う」チェックボックスにてアクションが行われたとき、処理を行います。
     * @param e
     */
    void chbTransferedSize_actionPerformed(ActionEvent e) {
        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }

    /**
     * 「ライセンス編集」チェックボックスにてアクションが行われたとき、処理を行います。
     * @param e
     */
    void chbLicense_actionPerformed(ActionEvent e) {

        boolean flag = false;

        // Turning license editing off sends false to both the feature and license panels. The
        // feature checkbox keeps its selection, so it returns as before when license editing is
        // turned back on.
        flag = chbLicense.isSelected();

        if (flag == false)  {
           setPanel(pnlFeature, flag);
        }

        setPanel(pnlLicense, flag);

        // When license editing is turned on, the feature checkbox is shown only if the machine
        // supports it. The feature panel then follows that checkbox, or receives false without
        // support. With null machine data the method returns before enabling save.
        if (flag) {
           // 機種毎の処理設定情報を取得する
           cgOperationInfo = ma.getOperationData();
           if (cgOperationInfo == null) {
              return;
           }
           boolean flagFeature = false;

           flagFeature = cgOperationInfo.getUseSetFeatureLicense();
           chbFeatureLicense.setVisible(flagFeature);
           if (flagFeature) {
              setPanel(pnlFeature, chbFeatureLicense.isSelected());
           } else {
              setPanel(pnlFeature, flagFeature);
           }
        }

        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする

    }

    /**
     * 「機能ライセンスも同時にインストールする」チェックボックスにてアクションが行われたとき、処理を行います。
     * @param e
     */
    void chbFeatureLicense_actionPerformed(ActionEvent e) {
        boolean flag = false;

        // The file name row follows this checkbox directly, without consulting the machine data;
        // setCGInfo and chbLicense_actionPerformed apply the capability.
        flag = chbFeatureLicense.isSelected();

        setPanel(pnlFeature, flag);

        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }

    /**
     * 「再起動を行う」チェックボックスにてアクションが行われたとき、処理を行います。
     * @param e
     */
    void chbReboot_actionPerformed(ActionEvent e) {
        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }

    /**
     * 「処理後ログを取得する」チェックボックスにてアクションが行われたとき、処理を行います。
     * @param e
     */
    void chbAfterLog_actionPerformed(ActionEvent e) {
        // Mirrors chbBeforeLog_actionPerformed, because log compare needs both before and after
        // logs. Either handler recomputes the same condition from both checkboxes.
        boolean flag = false;

        // （処理前ログ取得）と（処理後ログ取得）の双方にチェックが入っている場合
        flag = (chbBeforeLog.isSelected() && chbAfterLog.isSelected());

        if (flag == false) {
           chbLogCompare.setSelected(flag);
        }

        setPanel(pnlLogCompare, flag);

        if (flag) {
           cgOperationInfo = ma.getOperationData();
           if (cgOperationInfo == null) {
               return;
           }
           setPanel(pnlLogCompare, cgOperationInfo.getUseCompareLog());
        }

        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }

    /**
     * ログ比較チェックボックスにてアクションが行われたとき、保存ボタンを有効にします。
     * @param e
     */
    void chbLogCompare_actionPerformed(ActionEvent e) {
        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }

    /**
     * 中断チェックボックスにてアクションが行われたとき、保存ボタンを有効にします。
     * @param e
     */
    void chbInterrupt_actionPerformed(ActionEvent e) {
        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }

    /**
     * ライセンスファイル名入力テキストボックスがキータイプされた時、保存ボタンを有効にします。
     * @param e
     */
    void txtFilename_keyTyped(KeyEvent e) {
        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }

    /**
     * Only enables saving; the new reply type is turned into a code by getPingReply when the
     * definition is read.
     */
    void rbtnReplyPing_actionPerformed(ActionEvent e) {
        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }

    void rbtnReplyTelnet_actionPerformed(ActionEvent e) {
        changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
    }

    /**
     * ライセンスファイルの「参照」ボタンが押された時、処理を行います。
     * @param e
     */
    void btnRef_actionPerformed(ActionEvent e) {
        // ファイル参照インスタンスを取得する
        File file = referenceFile();

        // ファイルが選択されなかった場合、処理しない
        if (file == null) {
            // A null file covers cancel, a missing file and an unreadable one, and all three
            // return silently.
            return;
        }

        // ファイル参照オブジェクトから選択したファイルのパスを取得する
        featureLicenseFile = file.getPath();
        // パスが取得できていない場合、エラーメッセージを表示する
        if (featureLicenseFile.equals("")) {
            // featureLicenseFile already holds the empty path when this error dialog shows, and
            // the text field keeps its old text. Text typed by hand reaches the field only through
            // getCurrentDefine.
            SACMsgResEvent mre = new SACMsgResEvent();
            mre.setMsgKey("Viewer.DefineOperate.InputFLicense");
            SACViewerDialog.showErrorDlg(mre);
        } else {
            // 取得したファイル・パスをテキストフィールドにセットする
            txtFilename.setText(featureLicenseFile);
            changeSaveBtnState(true); // 保存ボタンを操作可能な状態にする
        }
    }

     /**
      * ファイルチューザーを呼び出し、ユーザが選択した
      * ファイルのオブジェクトを返します。
      * (ファイルが選択されない場合, nullが返却される)
      *
      * @return ユーザが選択したファイル
      */
    private File referenceFile() {
        // The chooser is created on first use and kept, so later dialogs reuse the same instance
        // and open in the directory it last showed. Only APPROVE_OPTION returns a file, and only
        // when that file exists and is readable.
        if (chooser == null) {
          chooser = new JFileChooser();
        }
        File file = null;
        // ファイル選択ダイアログを表示する
        int returnVal = chooser.showOpenDialog(parentFrame);
        // 「開く」が押下された時, 選択したファイルを取得する
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            file = chooser.getSelectedFile();
            if (file.exists() == false) {
                return null;
            } else if (file.canRead() == false) {
                return null;
            }
        }
        return file;
    }

    /**
     * パラメータを利用し, 個別設定パネル一覧の各シングルフラグにセットします。
     * @param enabled シングルフラグにセットするフラグ
     */
    private void setAllCheck(boolean enabled) {
        // Every checkbox is set, including ones setCGInfo hid, and all four sub-panels receive the
        // same flag regardless of machine capabilities. The transferFiles and delFlashFile fields
        // are not updated here, so setRebootState keeps using their earlier values until the next
        // load or handler call.
        chbPingReply.setSelected(enabled);
        chbBeforeLog.setSelected(enabled);
        chbVersion.setSelected(enabled);
        chbDelFile.setSelected(enabled);
        chbCompaction.setSelected(enabled);
        chbConfigBackup.setSelected(enabled);
        chbTransfer.setSelected(enabled);
        chbTransferedSize.setSelected(enabled);
        chbLicense.setSelected(enabled);
        chbFeatureLicense.setSelected(enabled);
        chbReboot.setSelected(enabled);
        chbAfterLog.setSelected(enabled);
        chbLogCompare.setSelected(enabled);
        chbInterrupt.setSelected(enabled);

        // ライセンス編集/インストール パネル 設定
        setPanel(pnlLicense, enabled);
        // 機能ライセンスインストール パネル 設定
        setPanel(pnlFeature, enabled);
        // ログ比較 パネル 設定
        setPanel(pnlLogCompare, enabled);
        // 転送後サイズチェック パネル 設定
        setPanel(pnlTransferedSize, enabled);

        // 再起動する ボタン 設定
        chbReboot.setEnabled(true);
        // 保存ボタンを操作可能な状態にする
        changeSaveBtnState(true);
    }

    /**
     * 再起動チェックボックスの活性設定を更新します。
     * (ファイル転送なしでファイル削除を行う場合は再起動不可)
     */
    private void setRebootState() {
       // Reboot is disabled only when a visible delete option is on and no visible transfer is on.
       // For example, delete on and transfer off gives disabled, while delete on with transfer on,
       // or delete hidden, gives enabled. Both inputs are fields, so they must be current before
       // this is called.
       boolean trans = (chbTransfer.isVisible() && transferFiles);
       boolean del = (chbDelFile.isVisible() && delFlashFile);
       if ((trans == false) && del) {
          chbReboot.setEnabled(false);
       } else {
          chbReboot.setEnabled(true);
       }

    }

    /**
     * アクションリスナーの準備を行います。
     */
    private void setActAdapter() {
            // アクションリスナー
        actAdapter = new TabDefineOperate_ActionAdapter(this);
        // One adapter instance serves all 17 action sources: the 14 checkboxes, the browse button
        // and the two radio buttons. A new widget needs both a registration here and a branch in
        // the adapter's dispatch chain.
        chbPingReply.addActionListener(actAdapter);
	chbBeforeLog.addActionListener(actAdapter);
        chbVersion.addActionListener(actAdapter);
        chbDelFile.addActionListener(actAdapter);
        chbCompaction.addActionListener(actAdapter);
        chbConfigBackup.addActionListener(actAdapter);
        chbTransfer.addActionListener(actAdapter);
        chbTransferedSize.addActionListener(actAdapter);
        chbLicense.addActionListener(actAdapter);
        chbFeatureLicense.addActionListener(actAdapter);
        chbReboot.addActionListener(actAdapter);
        chbAfterLog.addActionListener(actAdapter);
        chbLogCompare.addActionListener(actAdapter);
        chbInterrupt.addActionListener(actAdapter);
        btnRef.addActionListener(actAdapter);

        rbtnReplyPing.addActionListener(actAdapter);
        rbtnReplyTelnet.addActionListener(actAdapter);


    }

    /**
     * キーリスナーの準備を行います。
     */
    private void setKeyAdapter() {
        // キーリスナー
        keyAdapter = new TabDefineOperate_keyAdapter(this);
        // Only keyTyped events are handled, and they just enable saving. The text itself is read
        // from the field in getCurrentDefine.
        txtFilename.addKeyListener(keyAdapter);
    }

   /**
     * 個別設定の各コンポーネントのアクションイベントを振り分けます。
     */
    class TabDefineOperate_ActionAdapter implements ActionListener {
        TabDefineOperate adaptee;
        TabDefineOperate_ActionAdapter(TabDefineOperate adaptee) {
            this.adaptee = adaptee;
        }
        @Override
        public void actionPerformed(ActionEvent e) {
            // Dispatch compares the event source by reference against the outer tab's widgets. A
            // source matching none of them is ignored.
            Object source = e.getSource();
            if (source == chbPingReply ) {
                adaptee.chbPingReply_actionPerformed(e);
            } else if (source == chbBeforeLog) {
                adaptee.chbBeforeLog_actionPerformed(e);
            } else if (source == chbVersion) {
                adaptee.chbVersion_actionPerformed(e);
            } else if (source == chbDelFile) {
                adaptee.chbDelFile_actionPerformed(e);
            } else if (source == chbCompaction) {
                adaptee.chbCompaction_actionPerformed(e);
            } else if (source == chbConfigBackup) {
                adaptee.chbConfigBackup_actionPerformed(e);
            } else if (source == chbTransfer) {
                adaptee.chbTransfer_actionPerformed(e);
            } else if (source == chbTransferedSize) {
                adaptee.chbTransferedSize_actionPerformed(e);
            } else if (source == chbLicense) {
                adaptee.chbLicense_actionPerformed(e);
            } else if (source == chbFeatureLicense) {
                adaptee.chbFeatureLicense_actionPerformed(e);
            } else if (source == chbReboot) {
                adaptee.chbReboot_actionPerformed(e);
            } else if (source == chbAfterLog) {
                adaptee.chbAfterLog_actionPerformed(e);
            } else if (source == chbLogCompare) {
                adaptee.chbLogCompare_actionPerformed(e);
            } else if (source == chbInterrupt) {
                adaptee.chbInterrupt_actionPerformed(e);
            } else if (source == btnRef) {
                adaptee.btnRef_actionPerformed(e);
            } else if (source == rbtnReplyPing) {
                adaptee.rbtnReplyPing_actionPerformed(e);
            } else if (source == rbtnReplyTelnet) {
                adaptee.rbtnReplyTelnet_actionPerformed(e);
            }
        }
    }

    /**
     * 個別設定の各コンポーネントのキーイベントを振り分けます。
     */
    class TabDefineOperate_keyAdapter extends KeyAdapter {
        TabDefineOperate adaptee;
        TabDefineOperate_keyAdapter(TabDefineOperate adaptee) {
            this.adaptee = adaptee;
        }
        @Override
        public void keyTyped(KeyEvent e) {
            // Only the license file field is routed; key events from any other source are ignored.
            Object source = e.getSource();
            if (source == txtFilename) {
                adaptee.txtFilename_keyTyped(e);
            }
        }
    }
}
