/*
 * Builds a settings tab whose check box, two exclusive radio buttons and two number spinners edit
 * a SACDBOperateSettingData: an on/off flag, a mode of 1 or 2, a record-count threshold and a size
 * threshold. jbInit copies a stored object into the widgets, and getData later builds a new one
 * from their current state. setChangePaneState and setChangeMethodPaneState decide which radios,
 * spinners and labels are enabled from the check box and the selected radio. Each user edit of
 * these controls calls notifyChange on the single registered DialogSetupApplyListener, while two
 * further buttons call LogDBAccess.changeDB and clearDB directly.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;

import jp.co.cydelix.nms.sac.common.SACDBOperateSettingData;

public class TabSetupDBOperate extends JPanel {

    /**
     * Limits for the two spinner models: the record count runs from 1000 to 1000000, the size from
     * 10 up to Integer.MAX_VALUE, each in steps of 1.
     */
    private static final int MIN_RECORD = 1000;
    private static final int MIN_SIZE = 10;
    private static final int MAX_RECORD = 1000000;
    private static final int MAX_SIZE = Integer.MAX_VALUE;
    private static final int STEP_RECORD = 1;
    private static final int STEP_SIZE = 1;

    /**
     * Both models start at their minimum; jbInit then overwrites the value with the stored
     * setting, and getData reads the result back from these models rather than from the JSpinner
     * components.
     */
    SpinnerNumberModel smRecord = new SpinnerNumberModel(MIN_RECORD,
                                                        MIN_RECORD,
                                                        MAX_RECORD,
                                                        STEP_RECORD);
    SpinnerNumberModel smSize = new SpinnerNumberModel(MIN_SIZE,
                                                    MIN_SIZE,
                                                    MAX_SIZE,
                                                    STEP_SIZE);
    JPanel pnlBase = new JPanel();
    JPanel pnlChange = new JPanel();
    JPanel pnlOperate = new JPanel();
    JPanel pnlRecord = new JPanel();
    JPanel pnlSize = new JPanel();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel5 = new JPanel();
    FlowLayout flowLayout = new FlowLayout();
    GridBagLayout gridBagLayout = new GridBagLayout();
    /**
     * The four titled borders are created in jbInit, because their titles are read through
     * SACViewerCommonInfo.RES at that point.
     */
    TitledBorder ttlOperate = null;
    TitledBorder ttlChange = null;
    TitledBorder ttlRecord = null;
    TitledBorder ttlSize = null;
    JCheckBox chbChange = new JCheckBox();
    JLabel lblRecord = new JLabel();
    JLabel lblDBSize = new JLabel();
    JLabel lblDBWhen = new JLabel();
    JSpinner spiDBSize = new JSpinner(smSize);
    JSpinner spiRecord = new JSpinner(smRecord);
    JButton btnClear = new JButton();
    JButton btnChange = new JButton();
    JRadioButton rbtnRecord = new JRadioButton();
    JRadioButton rbtnSize = new JRadioButton();
    /**
     * Only after both radio buttons are added to this group at the end of jbInit do they become
     * mutually exclusive.
     */
    ButtonGroup btngChange = new ButtonGroup();

    /**
     * Single receiver for change notifications; chbChange, both radios and both spinners, through
     * their change and key handlers, call its notifyChange() on every user edit.
     */
    protected DialogSetupApplyListener listener = null;

    /**
     * コンストラクタ
     */
    public TabSetupDBOperate(SACDBOperateSettingData dbOperateData) {
        // Builds the whole pane from the given settings; any exception thrown by jbInit is caught
        // here and dropped, so the caller still gets a panel even if setup stopped partway
        // through.
        try {
            jbInit(dbOperateData);
        }
        catch(Exception e) {
        }
    }

    /**
     * 初期化
     */
    void jbInit(SACDBOperateSettingData dbOperateData) throws Exception {
        // TitledBoerderのタイトル(表記)設定
        ttlChange  = new TitledBorder(SACViewerCommonInfo.RES.getString("TabSetupDBOperateTtl.Change"));
        ttlRecord  = new TitledBorder(SACViewerCommonInfo.RES.getString("TabSetupDBOperateTtl.Record"));
        ttlSize    = new TitledBorder(SACViewerCommonInfo.RES.getString("TabSetupDBOperateTtl.Size"));
        ttlOperate = new TitledBorder(SACViewerCommonInfo.RES.getString("TabSetupDBOperateTtl.Operate"));

        // 最下位Grid
        pnlBase.setLayout(gridBagLayout);
        pnlChange.setLayout(gridBagLayout);
        pnlChange.setBorder(ttlChange);
        jPanel5.setLayout(gridBagLayout);
        pnlOperate.setBorder(ttlOperate);

        flowLayout.setAlignment(FlowLayout.LEFT);
        // FlowLayout ignores the GridBagConstraints passed when components are added to pnlRecord
        // later, so lblRecord and spiRecord simply sit left to right in the order they are added.
        pnlRecord.setLayout(flowLayout);
        pnlRecord.setBorder(ttlRecord);
        pnlSize.setLayout(gridBagLayout);
        pnlSize.setBorder(ttlSize);

        // DB自動更新ON/OFF
        chbChange.setText(SACViewerCommonInfo.RES.getString("TabSetupDBOperateChb.Change"));
        // Attaching the listener before setSelected does no harm, because setSelected changes the
        // state without firing an ActionEvent, so loading the stored flag does not run
        // chbChange_actionPerformed.
        chbChange.addActionListener(new TabSetupDBOperate_chbChange_actionAdapter(this));
        chbChange.setSelected(dbOperateData.getDBAutoChange());

        // 「レコード数」選択(ラジオ)
        rbtnRecord.setText(SACViewerCommonInfo.RES.getString("TabSetupDBOperateRbtn.Record"));
        rbtnRecord.addActionListener(new TabSetupDBOperate_rbtnRecord_actionAdapter(this));
        // 「サイズ」選択(ラジオ)
        rbtnSize.setText(SACViewerCommonInfo.RES.getString("TabSetupDBOperateRbtn.Size"));
        rbtnSize.addActionListener(new TabSetupDBOperate_rbtnSize_actionAdapter(this));
        // 変更方法(ラジオ)の選択状態設定 (1: レコード数)
        if (dbOperateData.getDBChangeMode() == 1) {
            // Reached only for stored mode 1, the record-count method; any other value, for
            // example 2 or 0, takes the else branch and selects the size method instead.
            rbtnRecord.setSelected(true);
            rbtnSize.setSelected(false);
        }else {
            rbtnRecord.setSelected(false);
            // Both radios are set explicitly because the ButtonGroup is not formed yet, and the
            // choice must be settled before setChangePaneState, which enables controls from
            // isSelected() when the box is checked.
            rbtnSize.setSelected(true);
        }
        // 設定ペインの活性状態設定
        setChangePaneState(chbChange.isSelected());

        // 「レコード数」のラベル
        lblRecord.setText(SACViewerCommonInfo.RES.getString("TabSetupDBOperateLbl.Record"));
        // 「ＤＢはｎｎｎｎキロバイトとなったとき」
        lblDBSize.setText(SACViewerCommonInfo.RES.getString("TabSetupDBOperateLbl.Size"));
        lblDBWhen.setText(SACViewerCommonInfo.RES.getString("TabSetupDBOperateLbl.When"));

        // 「ＤＢはｎｎｎｎキロバイトとなったとき」のスピナー(DB Size)
        spiDBSize.setPreferredSize(new Dimension(163, 24));
        // The stored size is loaded before the change listener is attached on the next line, so
        // the initial value does not fire spiDBSize_stateChanged and reach
        // listener.notifyChange(); the record spinner follows the same order.
        smSize.setValue(new Integer(dbOperateData.getDBChangeDataSize()));
        spiDBSize.addChangeListener(new TabSetupDBOperate_spiDBSize_changeAdapter(this));
        spiDBSize.addKeyListener(new TabSetupDBOperate_spiDBSize_keyAdapter(this));

        // 「レコード数」のスピナー
        spiRecord.setPreferredSize(new Dimension(163, 24));
        smRecord.setValue(new Integer(dbOperateData.getDBChangeRecordNumber()));
        spiRecord.addChangeListener(new TabSetupDBOperate_spiRecord_changeAdapter(this));
        spiRecord.addKeyListener(new TabSetupDBOperate_spiRecord_keyAdapter(this));

        // 「ＤＢを変更」ボタン(ＤＢ変更）
        btnChange.setText(SACViewerCommonInfo.RES.getString("TabSetupDBOperateBtn.Change"));
        // The change and clear buttons act at once through static LogDBAccess calls; they do not
        // read this pane's settings and do not notify the listener.
        btnChange.addActionListener(new TabSetupDBOperate_btnChange_actionAdapter(this));
        // 「ＤＢを消去」ボタン(ＤＢ消去)
        btnClear.setText(SACViewerCommonInfo.RES.getString("TabSetupDBOperateBtn.Clear"));
        btnClear.addActionListener(new TabSetupDBOperate_btnClear_actionAdapter(this));

        // 最上位Grid
        this.setLayout(gridBagLayout);
        jPanel1.setLayout(gridBagLayout);
        // Nesting runs this, then jPanel1, then pnlBase, which holds chbChange in row 0 and
        // pnlChange in row 1; the 10-pixel inset, NORTHWEST anchor and HORIZONTAL fill keep the
        // block at the top left and full width.
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL
            , new Insets(10, 10, 10, 10), 0, 0));

        // 最下位ブロック設定
        jPanel1.add(pnlBase, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL
            , new Insets(0, 0, 0, 0), 0, 0));

        // pnlBase(下位)
        pnlBase.add(pnlChange, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH
            , new Insets(0, 2, 0, 0), 0, 0));
        pnlBase.add(chbChange, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            , new Insets(0, 0, 0, 10), 0, 0));

        // pnlChange(下位)
        pnlChange.add(rbtnRecord, new GridBagConstraints(0, 0, 1 ,1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            , new Insets(0, 10, 0, 10), 0, 0));
        // pnlChange stacks rbtnRecord, pnlRecord, rbtnSize and pnlSize in rows 0 to 3, so each
        // threshold panel sits directly under its own radio button.
        pnlChange.add(pnlRecord, new GridBagConstraints(0, 1, 1 ,1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL
            , new Insets(0, 12, 5, 0), 0, 0));
        pnlChange.add(rbtnSize, new GridBagConstraints(0, 2, 1 ,1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            , new Insets(0, 10, 0, 10), 0, 0));
        pnlChange.add(pnlSize, new GridBagConstraints(0, 3, 1 ,1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL
            , new Insets(0, 12, 5, 0), 0, 0));
        // pnlRecord(下位)
        pnlRecord.add(lblRecord, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            , new Insets(0, 10, 0, 10), 0, 0));
        pnlRecord.add(spiRecord, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            , new Insets(3, 10, 3, 10), 0, 0));

        // pnlSize(下位)
        pnlSize.add(lblDBSize, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            , new Insets(0, 10, 0, 10), 0, 0));
        pnlSize.add(spiDBSize, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            , new Insets(3, 10, 3, 10), 0, 0));
        // lblDBWhen has weightx 1.0, so any spare width in pnlSize goes to this last column and
        // the first label and spinner stay packed at the left.
        pnlSize.add(lblDBWhen, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE
            , new Insets(0, 0, 0, 10), 0, 0));

        // ボタンリスト追加
        btngChange.add(rbtnRecord);
        // Adding the buttons last keeps the selection chosen above: ButtonGroup.add clears a newly
        // added button only if it is selected while another member already is, and exactly one of
        // the two is selected here.
        btngChange.add(rbtnSize);
    }

    /**
     * データ反映
     */
    public SACDBOperateSettingData getData() {
        // Returns a new object built from the widgets rather than changing the one passed to the
        // constructor; both thresholds are filled in whichever mode is chosen.
        SACDBOperateSettingData dbOperateData = new SACDBOperateSettingData();

        // 自動変更フラグの設定
        dbOperateData.setDBAutoChange(chbChange.isSelected());
        // 変更方法設定 (1: レコード数, 2: サイズ)
        if (rbtnRecord.isSelected()) {
            // Mode is written as 1 for the record radio and 2 otherwise, so a stored mode such as
            // 0 loads as the size method and comes back out as 2.
            dbOperateData.setDBChangeMode(1);
        }else {
            dbOperateData.setDBChangeMode(2);
        }
        // 変更パラメータ取得
        dbOperateData.setDBChangeRecordNumber(Integer.parseInt(smRecord.getValue().toString()));
        // The Integer values held by the models are turned back into int through toString and
        // Integer.parseInt; a model value of 5000 gives the string "5000" and then the int 5000.
        dbOperateData.setDBChangeDataSize(Integer.parseInt(smSize.getValue().toString()));

        return dbOperateData;
    }

    /**
     * 自動変更封印時、設定ペインの活性状態設定
     * @param autoChange 自動変更ON/OFF
     */
    private void setChangePaneState(boolean autoChange) {

        // まず、ラジオボタンの活性非活性設定
        rbtnRecord.setEnabled(autoChange);
        // The radios follow the check box in both branches; the branches differ only in how the
        // spinners and labels are set.
        rbtnSize.setEnabled(autoChange);

        // 自動変更非選択時
        if (!autoChange) {
            // ＤＢ変更方法選択ペイン
            spiRecord.setEnabled(autoChange);
            // With automatic change off, both spinners and all three labels are disabled,
            // whichever radio is selected.
            spiDBSize.setEnabled(autoChange);

            lblRecord.setEnabled(autoChange);
            lblDBSize.setEnabled(autoChange);
            lblDBWhen.setEnabled(autoChange);
        // 自動変更選択
        }else {
            // With it on, only the selected method's controls are enabled; for example, with
            // rbtnSize selected, spiDBSize, lblDBSize and lblDBWhen are enabled while spiRecord
            // and lblRecord are disabled.
            setChangeMethodPaneState();
        }
    }

    /**
     * 変更方法ペインの活性状態設定
     */
    private void setChangeMethodPaneState() {
        // 「変更方法１：レコード数選択」
        boolean recordSelected = rbtnRecord.isSelected();
        // Does not check chbChange itself; it runs from setChangePaneState when the box is checked
        // and from the radio handlers, which can fire only while the radios are enabled, that is,
        // with the box checked.
        spiRecord.setEnabled(recordSelected);
        lblRecord.setEnabled(recordSelected);
        // 「変更方法２：容量選択」
        boolean sizeSelected = rbtnSize.isSelected();

        spiDBSize.setEnabled(sizeSelected);
        lblDBSize.setEnabled(sizeSelected);
        lblDBWhen.setEnabled(sizeSelected);
    }

    /**
     * DialogSetupApplyListenerの登録
     * @param listener DialogSetupApplyListener
     */
    public void addDialogSetupApplyListener(DialogSetupApplyListener listener) {
        // Replaces any earlier listener, since only one is kept.
        this.listener = listener;
    }

    /**
     * DialogSetupApplyListenerの削除
     */
    public void removeDialogSetupApplyListener() {
        this.listener = null;
    }

    /**
     * チェックボタンを押した
     * @param e
     */
    void chbChange_actionPerformed(ActionEvent e) {
        // 設定ペインの活性状態設定
        setChangePaneState(chbChange.isSelected());
        // 変更通知
        listener.notifyChange();
    }

    /**
     * ＤＢ変更レコード数指定ラジオを押した
     * @param e
     */
    void rbtnRecord_actionPerformed(ActionEvent e) {
        // 変更方法ペインの活性状態設定
        setChangeMethodPaneState();
        // 変更通知
        listener.notifyChange();
    }

    /**
     * ＤＢスピナーを変化させた
     * @param e
     */
    void spiRecord_stateChanged(ChangeEvent e) {
        // 変更通知
        listener.notifyChange();
    }

    /**
     * ＤＢスピナーを変化させた
     * @param e
     */
    void spiRecord_keyTyped(KeyEvent e) {
        // 変更通知
        listener.notifyChange();
    }

    /**
     * ＤＢ変更容量指定ラジオを押した
     * @param e
     */
    void rbtnSize_actionPerformed(ActionEvent e) {
        // 変更方法ペインの活性状態設定
        setChangeMethodPaneState();
        // 変更通知
        listener.notifyChange();
    }

    /**
     * ＤＢスピナーを変化させた
     * @param e
     */
    void spiDBSize_stateChanged(ChangeEvent e) {
        // 変更通知
        listener.notifyChange();
    }

    /**
     * ＤＢスピナーを変化させた
     * @param e
     */
    void spiDBSize_keyTyped(KeyEvent e) {
        // 変更通知
        listener.notifyChange();
    }

    /**
     * 「ＤＢを変更」ボタンを押した
     * @param e
     */
    void btnChange_actionPerformed(ActionEvent e){
        // Runs directly on the event thread when the button is clicked; the current spinner and
        // radio values are not passed along.
        LogDBAccess.changeDB();
    }

    /**
     * 「ＤＢを消去」
     * @param e
     */
    void btnClear_actionPerformed(ActionEvent e){
        // Like btnChange_actionPerformed, it calls LogDBAccess directly and sends no change
        // notification to the listener.
        LogDBAccess.clearDB();
    }
}
