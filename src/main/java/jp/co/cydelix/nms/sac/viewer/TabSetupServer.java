/*
 * Builds a Swing panel with two titled groups. The first chooses between system name and IP
 * address, with a checkbox for adding a date; the second chooses overwrite, save under a new name,
 * or no save. The constructor turns the numeric codes in a SACServerSettingData into button
 * selections, and getData turns the current selections back into codes in a new
 * SACServerSettingData. Clicks on any button reach this class through adapter classes, and each
 * handler calls notifyChange on the one registered DialogSetupApplyListener, which has to be set
 * before the user can click.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import jp.co.cydelix.nms.sac.common.SACServerSettingData;

/**
 * <p>Description: サーバ設定用Panel</p>
 */
public class TabSetupServer extends JPanel {

    /** 保存方法 */
    TitledBorder ttlSave = null;
    /** 既存の保存方法の処理 */
    TitledBorder ttlProcess = null;

    /** 既存の保存方法の処理 の ButtonGroup */
    ButtonGroup btngProcess = new ButtonGroup();
    /** 保存方法 の ButtonGroup */
    ButtonGroup btngSave = new ButtonGroup();

    /** レイアウトマネージャ */
    GridBagLayout gridBagLayout = new GridBagLayout();
    /** 日付付加チェックボックス */
    JCheckBox chbAddDate = new JCheckBox();

    /** 保存方法 を構成する Panel */
    JPanel pnlSave = new JPanel();
    /** 既存の保存方法の処理 を構成する Panel */
    JPanel pnlProcess = new JPanel();

    /** IPアドレス ラジオボタン */
    JRadioButton rbtnIP = new JRadioButton();
    /** システム名称ラジオボタン */
    JRadioButton rbtnSysName = new JRadioButton();

    /** 名前をつけて保存 ラジオボタン */
    JRadioButton rbtnSaveAs = new JRadioButton();
    /** 上書き ラジオボタン */
    JRadioButton rbtnSave = new JRadioButton();
    /** データ保存しない ラジオボタン */
    JRadioButton rbtnNoSave = new JRadioButton();

    /** 変更通知用リスナー */
    protected DialogSetupApplyListener listener = null;

    /**
     * コンストラクタ
     * @param serverData サーバ設定値
     */
    public TabSetupServer(SACServerSettingData serverData) {
        // Any exception while building the GUI is caught and discarded, so the constructor does
        // not pass it on. Components added before the failure stay on the panel.
        try {
            jbInit(serverData);
        }
        catch (Exception ex) {
        }
    }

    /**
     * GUI作成<br>
     * 生成されたコンポーネントは 各パネルに追加される
     * @param serverData サーバ設定値
     * @throws Exception
     */
    void jbInit(SACServerSettingData serverData) throws Exception {
        // Both group titles come from SACViewerCommonInfo.RES and are set as borders on the two
        // inner panels.
        this.ttlSave = new TitledBorder(SACViewerCommonInfo.RES.getString(
            "TabSetupServerTtl.Save"));
        this.ttlProcess = new TitledBorder(SACViewerCommonInfo.RES.getString(
            "TabSetupServerTtl.Process"));

        // One GridBagLayout instance lays out this panel and both inner panels. It keeps its
        // constraints per component, so their children do not clash.
        this.setLayout(this.gridBagLayout);

        this.pnlSave.setLayout(this.gridBagLayout);
        this.pnlSave.setBorder(this.ttlSave);
        this.rbtnSysName.setText(SACViewerCommonInfo.RES.getString(
            "TabSetupServerRbtn.SysName"));
        // Action listeners are attached before the selections below are made. setSelected fires no
        // ActionEvent, so loading the stored values does not call notifyChange.
        this.rbtnSysName.addActionListener(new
                                           TabSetupServer_rbtnSysName_actionAdapter(this));
        this.rbtnIP.setText(SACViewerCommonInfo.RES.getString(
            "TabSetupServerRbtn.IP"));
        this.rbtnIP.addActionListener(new TabSetupServer_rbtnIP_actionAdapter(this));
        // 1: システム名称, それ以外: IPアドレス
        if (serverData.getBackupConfigRule() == 1) {
            // Code 1 selects system name, and any other value selects IP address. getData reports
            // IP as 2, so a stored 0 comes back as 2.
            this.rbtnSysName.setSelected(true);
        }
        else {
            this.rbtnIP.setSelected(true);
        }
        this.chbAddDate.setText(SACViewerCommonInfo.RES.getString(
            "TabSetupServerRbtn.AddDate"));
        this.chbAddDate.addActionListener(new
                                          TabSetupServer_chbAddDate_actionAdapter(this));
        // The checkbox starts in the stored boolean state; clicking it later fires an action
        // event.
        this.chbAddDate.setSelected(serverData.getAddTimeConfigDir());

        this.pnlProcess.setLayout(this.gridBagLayout);
        this.pnlProcess.setBorder(this.ttlProcess);
        this.rbtnSave.setText(SACViewerCommonInfo.RES.getString(
            "TabSetupServerRbtn.Save"));
        this.rbtnSave.addActionListener(new TabSetupServer_rbtnSave_actionAdapter(this));
        this.rbtnSaveAs.setText(SACViewerCommonInfo.RES.getString(
            "TabSetupServerRbtn.SaveAs"));
        this.rbtnSaveAs.addActionListener(new
                                          TabSetupServer_rbtnSaveAs_actionAdapter(this));
        this.rbtnNoSave.setText(SACViewerCommonInfo.RES.getString(
            "TabSetupServerRbtn.NoSave"));
        this.rbtnNoSave.addActionListener(new
                                          TabSetupServer_rbtnNoSave_actionAdapter(this));
        // 1: 上書き, 2: 名前をつけて保存, それ以外: 保存しない
        if (serverData.getExistConfigFileRule() == 1) {
            // A code other than 1 or 2, for example 0, selects no save here and comes back from
            // getData as 3.
            this.rbtnSave.setSelected(true);
        }
        else if (serverData.getExistConfigFileRule() == 2) {
            this.rbtnSaveAs.setSelected(true);
        }
        else {
            this.rbtnNoSave.setSelected(true);
        }

        // Each inner panel is a single column: weight 1.0 across, fill NONE and anchor WEST, so
        // the buttons stay at their preferred size on the left.
        this.pnlSave.add(rbtnSysName,
                         new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 10, 0, 10), 0, 0));
        this.pnlSave.add(rbtnIP,
                         new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 10, 0, 10), 0, 0));
        // The larger left inset of 25 indents the date checkbox under the two radio buttons above
        // it.
        this.pnlSave.add(chbAddDate,
                         new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                                                GridBagConstraints.WEST,
                                                GridBagConstraints.NONE,
                                                new Insets(0, 25, 0, 10), 0,
                                                0));
        this.pnlProcess.add(rbtnSave,
                            new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 10, 0, 10), 0,
                                                   0));
        this.pnlProcess.add(rbtnSaveAs,
                            new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 10, 0, 10), 0,
                                                   0));
        this.pnlProcess.add(rbtnNoSave,
                            new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,
                                                   GridBagConstraints.WEST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(0, 10, 0, 10), 0,
                                                   0));

        // The save group fills its cell both ways but has weight 0 vertically, so it keeps its
        // preferred height at the top.
        this.add(pnlSave,
                 new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
                                        GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.BOTH,
                                        new Insets(10, 10, 0, 10), 0, 0));
        // The existing-file group takes all extra vertical space through weight 1.0. With fill
        // HORIZONTAL and anchor NORTHWEST, it stretches only across and stays directly below the
        // first group.
        this.add(pnlProcess,
                 new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                                        GridBagConstraints.NORTHWEST,
                                        GridBagConstraints.HORIZONTAL,
                                        new Insets(0, 10, 10, 10), 0, 0));

        // The groups are formed after the selections. The if/else branches above select exactly
        // one button per group, so adding them keeps that one selected, and from then on selecting
        // a button clears the other buttons in its group.
        this.btngSave.add(this.rbtnSysName);
        this.btngSave.add(this.rbtnIP);
        this.btngProcess.add(this.rbtnSave);
        this.btngProcess.add(this.rbtnSaveAs);
        this.btngProcess.add(this.rbtnNoSave);
    }

    /**
     * Panelに入力された項目を取得する
     * @return Panelを通して設定された項目
     */
    public SACServerSettingData getData() {
        // Because of the button groups, at most one branch per group matches below. If none is
        // selected, that setter is not called and the new object keeps its starting value. For
        // example, system name plus no save gives backup rule 1 and existing-file rule 3.
        SACServerSettingData serverData = new SACServerSettingData();

        // 保存方法
        if (this.rbtnSysName.isSelected()) {
            serverData.
                setBackupConfigRule(1);
        }
        if (this.rbtnIP.isSelected()) {
            serverData.
                setBackupConfigRule(2);
        }

        // 日付の付加
        serverData.setAddTimeconfigDir(this.chbAddDate.isSelected());

        // 既存の方法
        if (this.rbtnSave.isSelected()) {
            serverData.
                setExistConfigfileRule(1);
        }
        if (this.rbtnSaveAs.isSelected()) {
            serverData.
                setExistConfigfileRule(2);
        }
        if (this.rbtnNoSave.isSelected()) {
            serverData.
                setExistConfigfileRule(3);
        }

        return serverData;
    }

    /**
     * 変更通知用リスナーの登録
     * @param listener 登録する変更通知用リスナー
     */
    public void addDialogSetupApplyListener(DialogSetupApplyListener
                                            listener) {
        // Only one listener is held; registering another replaces the previous one.
        this.listener = listener;
    }

    /**
     * 変更通知用リスナーの登録解除
     */
    public void removeDialogSetupApplyListener() {
        // This clears the single listener slot. The handlers below call notifyChange on this field
        // directly, so it needs to hold a listener while the buttons can be clicked.
        this.listener = null;
    }

    /**
     * システム名称への変更時処理
     * @param e ActionEvent
     */
    void rbtnSysName_actionPerformed(ActionEvent e) {
        // Runs when the system name button is clicked, even if it was already selected, and only
        // notifies the listener.
        this.listener.notifyChange();
    }

    /**
     * IPアドレスへの変更時処理
     * @param e ActionEvent
     */
    void rbtnIP_actionPerformed(ActionEvent e) {
        // Runs when the IP address button is clicked and only notifies the listener.
        this.listener.notifyChange();
    }

    /**
     * 日付の付加設定の状態変更時処理
     * @param e ActionEvent
     */
    void chbAddDate_actionPerformed(ActionEvent e) {
        // Runs on each click of the date checkbox, for both checking and unchecking.
        this.listener.notifyChange();
    }

    /**
     * 上書きへの変更時処理
     * @param e ActionEvent
     */
    void rbtnSave_actionPerformed(ActionEvent e) {
        // Runs when the overwrite button is clicked and only notifies the listener.
        this.listener.notifyChange();
    }

    /**
     * 名前をつけて保存への変更時処理
     * @param e ActionEvent
     */
    void rbtnSaveAs_actionPerformed(ActionEvent e) {
        // Runs when the save-under-a-new-name button is clicked and only notifies the listener.
        this.listener.notifyChange();
    }

    /**
     * データ保存しないへの変更時処理
     * @param e ActionEvent
     */
    void rbtnNoSave_actionPerformed(ActionEvent e) {
        // Runs when the no-save button is clicked and only notifies the listener.
        this.listener.notifyChange();
    }
}
