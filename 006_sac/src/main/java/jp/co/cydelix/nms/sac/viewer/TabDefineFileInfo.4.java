package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGFileInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.TransferFilesInfo;

/**
 * ファイル情報設定管理画面<br>
 * ファイル情報設定管理画面のUIを担当する
 */
public class TabDefineFileInfo extends TabDefineBase {
    //チョーザ
    private FileDefineFileChooser chooser = null;

    /* ソフトファイル関連情報 */
    //ソフトファイル有効/無効
    private boolean transferFirm = false;
    //ソフトファイル設定モード
    /* 0:無効,1:転送,2:転送後設定,3:転送後設定(temporaroly),4:転送後設定(preference)後、ファイル削除 */
    private int setModeFirm = 0;	//基本無しでモード切替時に設定
    //ソフトファイルバージョン
    private String firmVersion = "";
    //ソフトファイルサイズ
    private String firmSize = "";
    //ソフトファイル名称
    private String firmFileName = "";

    /* パッチファイル関連情報 */
    //パッチファイル有効/無効
    private boolean transferPatch = false;
    //パッチファイル設定モード
    /* 0:無効,1:転送,2:転送後設定,3:転送後設定(temporaroly),4:転送後設定(preference)後、ファイル削除 */
    private int setModePatch = 0;	//基本無しでモード切替時に設定
    //パッチファイルバージョン
    private String patchVersion = "";
    //パッチファイルサイズ
    private String patchSize = "";
    //パッチファイル名称
    private String patchFileName = "";

    /* ヘルプファイル関連情報 */
    //ヘルプファイル有効/無効
    private boolean transferHelp = false;
    //ヘルプファイルサイズ
    private String helpSize = "";
    //ヘルプファイル名称
    private String helpFileName = "";

    /* コンフィグファイル関連情報 */
    //コンフィグファイル有効/無効
    private boolean transferConfig = false;
    //コンフィグファイル設定モード
    /* 0:無効,1:転送,2:転送後設定,4:再起動後設定,5:特定時刻設定 */
    private int setModeConfig = 0;	//基本無しでモード切替時に設定
    //コンフィグファイルサイズ
    private String configSize = "";
    //コンフィグファイル名称
    private String configFileName = "";

    /* その他ファイル関連情報 */
    //その他ファイル有効/無効/ファイル名
    private boolean transferOtherFile = false;
    /**
     * Holds the "true,name" pairs built on import.
     */
    private String otherFileList = "";

    JPanel pnlFirm = new JPanel();			// ソフトファイル_基本ﾊﾟﾈﾙ
    JPanel pnlPatch = new JPanel();			// パッチファイル_基本ﾊﾟﾈﾙ
    JPanel pnlHelp = new JPanel();			// ヘルプファイル_基本ﾊﾟﾈﾙ
    JPanel pnlConfig = new JPanel();		// コンフィグファイル_基本ﾊﾟﾈﾙ
    JPanel pnlOther = new JPanel();			// その他ファイル_基本ﾊﾟﾈﾙ
    JPanel pnlSetFirm = new JPanel();		// ソフトファイル_転送後設定ﾊﾟﾈﾙ基本
    JPanel pnlSetPatch = new JPanel();		// パッチファイル_転送後設定ﾊﾟﾈﾙ
    JPanel pnlSetConfig = new JPanel();		// コンフィグファイル_転送後設定ﾊﾟﾈﾙ
    JPanel pnlSetFirmBase = new JPanel();	// ソフトファイル_転送後設定ﾊﾟﾈﾙ
    JPanel pnlSetPatchBase = new JPanel();	// パッチファイル_転送後設定ﾊﾟﾈﾙ
    JPanel pnlSetConfigBase = new JPanel();	// コンフィグファイル_転送後設定ﾊﾟﾈﾙ
    JPanel pnlDeleteFirm = new JPanel();	// ソフトファイル_適用後処理設定ﾊﾟﾈﾙ
    JPanel pnlDeletePatch = new JPanel();	// パッチファイル_適用後処理設定ﾊﾟﾈﾙ
    JPanel pnlDeleteConfig = new JPanel();	// コンフィグファイル_機器処理設定ﾊﾟﾈﾙ
    JPanel pnlDeleteConfigTiming = new JPanel();	// コンフィグファイル_処理タイミング指定ﾊﾟﾈﾙ

    // チェックボックス
    JCheckBox chbFirm = new JCheckBox();		// ソフトファイル_転送有無ﾁｪｯｸﾎﾞｯｸｽ
    JCheckBox chbPatch = new JCheckBox();		// パッチファイル_転送有無ﾁｪｯｸﾎﾞｯｸｽ
    JCheckBox chbHelp = new JCheckBox();		// ヘルプファイル_転送有無ﾁｪｯｸﾎﾞｯｸｽ
    JCheckBox chbConfig = new JCheckBox();		// コンフィグファイル_転送有無ﾁｪｯｸﾎﾞｯｸｽ
    JCheckBox chbOther = new JCheckBox();		// その他ファイル_転送有無ﾁｪｯｸﾎﾞｯｸｽ
    JCheckBox chbSetFirm = new JCheckBox();		// ソフトファイル_適用有無ﾁｪｯｸﾎﾞｯｸｽ
    JCheckBox chbSetPatch = new JCheckBox();	// パッチファイル_適用有無ﾁｪｯｸﾎﾞｯｸｽ
    JCheckBox chbSetConfig = new JCheckBox();	// コンフィグファイル_適用有無ﾁｪｯｸﾎﾞｯｸｽ
    JCheckBox chbDeleteFirm = new JCheckBox();	// ソフトファイル_適用後ﾌｧｲﾙ削除ﾁｪｯｸﾎﾞｯｸｽ
    JCheckBox chbDeletePatch = new JCheckBox();	// パッチファイル_適用後ﾌｧｲﾙ削除ﾁｪｯｸﾎﾞｯｸｽ
    JCheckBox chbDeleteConfig = new JCheckBox();	// コンフィグファイル_適用タイミング指定ﾁｪｯｸﾎﾞｯｸｽ

    // ラジオボタン
    JRadioButton rbtnConfigDB = new JRadioButton();			// コンフィグファイル_コンフィグDB選択
    JRadioButton rbtnConfigFile = new JRadioButton();		// コンフィグファイル_コンフィグファイル選択
    JRadioButton rbtnFirmPref = new JRadioButton();			// ソフトファイル_転送後preference選択
    JRadioButton rbtnFirmTemp = new JRadioButton();			// ソフトファイル_転送後temporaroly選択
    JRadioButton rbtnPatchPref = new JRadioButton();		// パッチファイル_転送後preference選択
    JRadioButton rbtnPatchTemp = new JRadioButton();		// パッチファイル_転送後temporaroly選択
    JRadioButton rbtnConfigDelSet = new JRadioButton();		// コンフィグ_再スタート後設定
    /**
     * These panels and buttons start as null and are assigned when the UI is built.
     */
    private JPanel pnlSetFirmParameter = null;
    private JPanel pnlSetConfigParameter = null;
    private JPanel pnlSetFirmPref = null;				// 適用パラメータpreference用パネル
    private JPanel pnlSetConfigSynchro = null;
    private JCheckBox chbSetConfigSynchro = null;
    private JCheckBox chbConfigSynchroActiveSecondary = null;
    private JCheckBox chbConfigSynchroActiveSlot0 = null;
    private JCheckBox chbConfigSynchroActiveSlot1 = null;
    private JCheckBox chbConfigSynchroStandbyPrimary = null;
    private JCheckBox chbConfigSynchroStandbySecondary = null;
    private JCheckBox chbConfigSynchroStandbySlot0 = null;
    private JCheckBox chbConfigSynchroStandbySlot1 = null;
    private JRadioButton rbtnConfigActivePrimary = null;
    private JRadioButton rbtnConfigActiveSecondary = null;
    private JRadioButton rbtnConfigActiveSlot0 = null;
    private JRadioButton rbtnConfigActiveSlot1 = null;
    private JRadioButton rbtnConfigStandbyPrimary = null;
    private JRadioButton rbtnConfigStandbySecondary = null;
    private JRadioButton rbtnConfigStandbySlot0 = null;
    private JRadioButton rbtnConfigStandbySlot1 = null;
    private JRadioButton rbtnFirmActivePrimary = null;
    private JRadioButton rbtnFirmActiveSecondary = null;
    private JRadioButton rbtnFirmActiveSlot0 = null;
    private JRadioButton rbtnFirmActiveSlot1 = null;
    private JRadioButton rbtnFirmStandbyPrimary = null;
    private JRadioButton rbtnFirmStandbySecondary = null;
    private JRadioButton rbtnFirmStandbySlot0 = null;
    private JRadioButton rbtnFirmStandbySlot1 = null;

    /**
     * Brings every file section in line with the machine's CGFileInfo and TransferFilesInfo. Inner
     * panels are set before the panel that contains them.
     */
    @Override
    public void setCGInfo() {
        // CGCommon
        ma.setMachineName(getMachineName());

        // CGFileInfo
        CGFileInfo cgFileInfo = ma.getFileData();
        TransferFilesInfo transFilesInfo = ma.getTransferFilesData();
        // Both data objects are needed. If either is null, no control is touched and the tab keeps
        // its previous state.
        if (cgFileInfo == null || transFilesInfo == null) return;

        boolean flag = true;

        flag = cgFileInfo.getUseFirm();
        // The checkbox is shown only for file kinds the machine uses. The section panel is enabled
        // only when the kind is used and the checkbox is checked.
        chbFirm.setVisible(flag);
        // The preference and temporaroly buttons can each be disabled separately, following
        // TransferFilesInfo.
        rbtnFirmPref.setEnabled(transFilesInfo.isUseFirmSetPref());	//preference
        rbtnFirmTemp.setEnabled(transFilesInfo.isUseFirmSetTemp());	//temporaroly
        setPanelTransferAndSetFirm(transFilesInfo.getNumTransferAndSetFirm(), chbSetFirm.isSelected());
        setPanel(pnlFirm, flag && chbFirm.isSelected());

        flag = cgFileInfo.getUsePatch();
        chbPatch.setVisible(flag);
        rbtnPatchPref.setEnabled(transFilesInfo.isUsePatchSetPref());	//preference
        rbtnPatchTemp.setEnabled(transFilesInfo.isUsePatchSetTemp());	//temporaroly
        // The patch delete panel applies only to the preference choice.
        setPanel(pnlDeletePatch, rbtnPatchPref.isSelected());
        setPanel(pnlSetPatch, chbSetPatch.isSelected());
        setPanel(pnlSetPatchBase, transFilesInfo.isTransferAndSetPatch());
        setPanel(pnlPatch, flag && chbPatch.isSelected());

        flag = cgFileInfo.getUseHelp();
        chbHelp.setVisible(flag);
        setPanel(pnlHelp, flag && chbHelp.isSelected());

        flag = cgFileInfo.getUseConfig();
        chbConfig.setVisible(flag);
        setPanelTransferAndSetConfig(transFilesInfo.getNumTransferAndSetConfig(), chbSetConfig.isSelected());
        setPanel(pnlConfig, flag && chbConfig.isSelected());
        // Server synchro controls are enabled only while config apply is checked and ActivePrimary
        // is selected.
        setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());

        flag = cgFileInfo.getUseOthers();
        chbOther.setVisible(flag);
        setPanel(pnlOther, flag && chbOther.isSelected());
    }


    /**
     * trans 1 shows the base and preference panels. trans 2 shows the base and parameter panels.
     * Any other value hides all three. The apply panel follows only isSet, independent of trans.
     */
    private void setPanelTransferAndSetFirm(int trans, boolean isSet) {
        boolean base = false;
        boolean pref = false;
        boolean param = false;

        switch(trans) {
            case 1:
                base = true;
                pref = true;
                param = false;
                break;
            case 2:
                base = true;
                pref = false;
                param = true;
                break;
            default:
                base = false;
                pref = false;
                param = false;
                break;
        }

        setPanel(pnlSetFirmPref, pref);
        setPanel(pnlSetFirmParameter, param);
        setPanel(pnlSetFirm, isSet);
        setPanel(pnlSetFirmBase, base);
    }

    /**
     * trans 1 shows the base and delete panels. trans 2 also shows the parameter and synchro
     * panels. Any other value hides all of them. The timing panel needs both the delete panel and
     * a checked chbDeleteConfig.
     */
    private void setPanelTransferAndSetConfig(int trans, boolean isSet) {
        boolean base = false;
        boolean param = false;
        boolean sync = false;
        boolean del = false;

        switch(trans) {
            case 1:
                base = true;
                param = false;
                sync = false;
                del = true;
                break;
            case 2:
                base = true;
                param = true;
                sync = true;
                del = true;
                break;
            default:
                base = false;
                param = false;
                sync = false;
                del = false;
                break;
        }

        setPanel(pnlSetConfigParameter, param);
        setPanel(pnlSetConfigSynchro, sync);
        setPanel(pnlDeleteConfigTiming, del && chbDeleteConfig.isSelected());
        setPanel(pnlDeleteConfig, del);
        setPanel(pnlSetConfig, isSet);
        setPanel(pnlSetConfigBase, base);
    }

    /**
     * Enables synchro only when both conditions hold and disables it otherwise, so the state is
     * always fully recomputed.
     */
    private void setConfigSynchroEnable(boolean setConfig, boolean setConfigActivePrimary) {
        if (setConfig && setConfigActivePrimary) {
            changeConfigSynchroState(true);
        } else {
            changeConfigSynchroState(false);
        }
    }

    /**
     * These controls start as null in their field declarations. They must be built before
     * setCGInfo or any config apply handler runs.
     */
    private void changeConfigSynchroState(boolean flag) {
        chbSetConfigSynchro.setEnabled(flag);
        setAllCheckButtonEnable(flag);
        chbConfigSynchroActiveSecondary.setEnabled(flag);
        chbConfigSynchroActiveSlot0.setEnabled(flag);
        chbConfigSynchroActiveSlot1.setEnabled(flag);
        chbConfigSynchroStandbyPrimary.setEnabled(flag);
        chbConfigSynchroStandbySecondary.setEnabled(flag);
        chbConfigSynchroStandbySlot0.setEnabled(flag);
        chbConfigSynchroStandbySlot1.setEnabled(flag);
    }

    //チェックボックス押下時処理(ソフトファイル転送)
    void chbFirm_actionPerformed(ActionEvent e) {
        // The transfer flag is taken from the checkbox. The mode is recomputed because
        // getSetModeFirm reads the same checkbox first.
        transferFirm = chbFirm.isSelected();
        //転送のモードを設定
        setModeFirm = this.getSetModeFirm();
        //ソフトファイルパネルの有効/無効を切替
        setPanel(pnlFirm, transferFirm);
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //チェックボックス押下時処理(パッチファイル転送)
    void chbPatch_actionPerformed(ActionEvent e) {
        // Same pattern as firmware: flag from the checkbox, then the mode, then the panel.
        transferPatch = chbPatch.isSelected();
        //転送のモードを設定
        setModePatch = this.getSetModePatch();
        //パッチファイルパネルの有効/無効を切替
        setPanel(pnlPatch, transferPatch);
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //チェックボックス押下時処理(ヘルプファイル転送)
    void chbHelp_actionPerformed(ActionEvent e) {
        transferHelp = chbHelp.isSelected();
        //ヘルプファイルパネルの有効/無効を切替
        setPanel(pnlHelp, transferHelp);
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //チェックボックス押下時処理(コンフィグファイル転送)
    void chbConfig_actionPerformed(ActionEvent e) {
        // The config mode depends on this checkbox at its top level, so it is recomputed here.
        transferConfig = chbConfig.isSelected();
        //転送のモードを設定
        setModeConfig = this.getSetModeConfig();
        //コンフィグファイルパネルの有効/無効を切替
        setPanel(pnlConfig, transferConfig);
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //チェックボックス押下時処理(その他ファイル転送)
    void chbOther_actionPerformed(ActionEvent e) {
        transferOtherFile = chbOther.isSelected();
        //その他ファイルパネルの有効/無効を切替
        setPanel(pnlOther, transferOtherFile);
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //チェックボックス押下時処理(ソフトファイル適用)
    void chbSetFirm_actionPerformed(ActionEvent e) {
        //適用のモードを設定
        setModeFirm = this.getSetModeFirm();
        //ソフトファイルパネルの有効/無効を切替
        setPanel(pnlSetFirm, chbSetFirm.isSelected());
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //チェックボックス押下時処理(パッチファイル適用)
    void chbSetPatch_actionPerformed(ActionEvent e) {
        //適用のモードを設定
        setModePatch = this.getSetModePatch();
        //パッチファイルパネルの有効/無効を切替
        setPanel(pnlSetPatch, chbSetPatch.isSelected());
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //チェックボックス押下時処理(コンフィグファイル適用)
    void chbSetConfig_actionPerformed(ActionEvent e) {
        //適用のモードを設定
        setModeConfig = this.getSetModeConfig();
        //コンフィグファイルパネルの有効/無効を切替
        setPanel(pnlDeleteConfig, chbSetConfig.isSelected());
        // Both the delete panel and the apply panel follow the apply checkbox.
        setPanel(pnlSetConfig, chbSetConfig.isSelected());
        //コンフィグファイルサーバ同期の有効無効設定
        setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //チェックボックス押下時処理(ソフトファイル削除有無)
    void chbDeleteFirm_actionPerformed(ActionEvent e) {
    }
    //チェックボックス押下時処理(パッチファイル削除有無)
    void chbDeletePatch_actionPerformed(ActionEvent e) {
    }
    //チェックボックス押下時処理(コンフィグファイル適用タイミング指定)
    void chbDeleteConfig_actionPerformed(ActionEvent e) {
        //適用タイミングのモードを設定
        setModeConfig = this.getSetModeConfig();
        //パネルの有効/無効を切替
        setPanel(pnlDeleteConfigTiming, chbDeleteConfig.isSelected());
        //パネルの変更を通知
        changeSaveBtnState(true);
    }

    //ソフトファイル名称入力領域にキー入力時のアクションを実装
    void txtFirmFile_keyTyped(KeyEvent e) {
        // Any keystroke in a file field marks the tab as changed, even one that leaves the text
        // the same.
        changeSaveBtnState(true);
    }
    //ソフトファイルサイズ入力領域にキー入力時のアクションを実装
    void txtFirmSize_keyTyped(KeyEvent e) {
        changeSaveBtnState(true);
    }
    //ソフトファイルバージョン入力領域にキー入力時のアクションを実装
    void txtFirmVer_keyTyped(KeyEvent e) {
        changeSaveBtnState(true);
    }
    //パッチファイル名称入力領域にキー入力時のアクションを実装
    void txtPatchFile_keyTyped(KeyEvent e) {
        changeSaveBtnState(true);
    }
    //パッチファイルサイズ入力領域にキー入力時のアクションを実装
    void txtPatchSize_keyTyped(KeyEvent e) {
        changeSaveBtnState(true);
    }
    //パッチファイルバージョン入力領域にキー入力時のアクションを実装
    void txtPatchVer_keyTyped(KeyEvent e) {
        changeSaveBtnState(true);
    }
    //ヘルプファイル名称入力領域にキー入力時のアクションを実装
    void txtHelpFile_keyTyped(KeyEvent e) {
        changeSaveBtnState(true);
    }
    //ヘルプファイルサイズ入力領域にキー入力時のアクションを実装
    void txtHelpSize_keyTyped(KeyEvent e) {
        changeSaveBtnState(true);
    }
    //コンフィグファイル名称入力領域にキー入力時のアクションを実装
    void txtConfigFile_keyTyped(KeyEvent e) {
        changeSaveBtnState(true);
    }
    //コンフィグファイルサイズ入力領域にキー入力時のアクションを実装
    void txtConfigSize_keyTyped(KeyEvent e) {
        changeSaveBtnState(true);
    }

    //(ラジオボタン)押下時アクション ソフトファイル(preference)
    void rbtnFirmPref_actionPerformed(ActionEvent e) {
        // Preference is the only choice that shows the delete-after-apply panel.
        setModeFirm = this.getSetModeFirm();
        //preferenceを選択した場合、後続削除チェックボックスの有効無効を変更する
        setPanel(pnlDeleteFirm, rbtnFirmPref.isSelected());
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //(ラジオボタン)押下時アクション ソフトファイル(temporaroly)
    void rbtnFirmTemp_actionPerformed(ActionEvent e) {
        setModeFirm = this.getSetModeFirm();
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //(ラジオボタン)押下時アクション パッチファイル(preference)
    void rbtnPatchPref_actionPerformed(ActionEvent e) {
        setModePatch = this.getSetModePatch();
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //(ラジオボタン)押下時アクション パッチファイル(temporaroly)
    void rbtnPatchTemp_actionPerformed(ActionEvent e) {
        // The delete panel follows rbtnPatchPref, not this button.
        setModePatch = this.getSetModePatch();
        //preferenceを選択した場合、後続削除チェックボックスの有効無効を変更する
        setPanel(pnlDeletePatch, rbtnPatchPref.isSelected());
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //(ラジオボタン)押下時アクション コンフィグ(再スタート後設定)
    void rbtnConfigDelSet_actionPerformed(ActionEvent e) {
        setModeConfig = this.getSetModeConfig();
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //(ラジオボタン)押下時アクション コンフィグ(再起動)
    void rbtnConfigDelReboot_actionPerformed(ActionEvent e) {
        setModeConfig = this.getSetModeConfig();
        //パネルの変更を通知
        changeSaveBtnState(true);
    }

    //ソフトファイルの適用モード取得
    private int getSetModeFirm(){
        // The mode is fixed by the first unchecked level. 0 means not transferred and 1 means
        // transfer only. 2 means apply with preference, 3 with temporaroly, and 4 with preference
        // followed by file deletion. The delete checkbox counts only under preference. For
        // example, transfer, apply and temporaroly with delete checked still gives 3.
        int mode = 0;

        if (chbFirm.isSelected()){		//1
            if (chbSetFirm.isSelected()){	//2
                if (rbtnFirmPref.isSelected()){		//3
                    if (chbDeleteFirm.isSelected()){
                        //適用(preference)後ファイル削除設定
                        // case 4
                        mode = 4;
                    } else{		//4
                        //preference
                        // case 2
                        mode = 2;
                    }
                } else{		//3
                    //temporaroly
                    // case 3
                    mode = 3;
                }
            } else{		//2
                // case 1
                mode = 1;
            }
        } else{			//1
            // case 0
            mode = 0;
        }
        return mode;
    }

    //ソフトファイルの適用パラメータ取得
    private int getSetParameterFirm(){
        // The buttons are tested in a fixed order and the first selected one wins. Active
        // positions map to 0-3 and standby positions to 4-7. If none is selected the result is 0,
        // the same as ActivePrimary.
        int parameter = 0;

        // ACTIVE
        if (rbtnFirmActivePrimary.isSelected()){
            parameter = 0;
        } else if (rbtnFirmActiveSecondary.isSelected()) {
            parameter = 1;
        } else if (rbtnFirmActiveSlot0.isSelected()) {
            parameter = 2;
        } else if (rbtnFirmActiveSlot1.isSelected()) {
            parameter = 3;
        // STANDBY
        } else if (rbtnFirmStandbyPrimary.isSelected()) {
            parameter = 4;
        } else if (rbtnFirmStandbySecondary.isSelected()) {
            parameter = 5;
        } else if (rbtnFirmStandbySlot0.isSelected()) {
            parameter = 6;
        } else if (rbtnFirmStandbySlot1.isSelected()) {
            parameter = 7;
        }
        return parameter;
    }

    //パッチファイルの適用モード取得
    private int getSetModePatch(){
        int mode = 0;

        if (chbPatch.isSelected()){		//1
            if (chbSetPatch.isSelected()){	//2
                if (rbtnPatchPref.isSelected()){		//3
                    if (chbDeletePatch.isSelected()){
                        //適用(preference)後ファイル削除設定
                        // case 4
                        mode = 4;
                    } else{		//4
                        //preference
                        // case 2
                        mode = 2;
                    }
                } else{		//3
                    //temporaroly
                    // case 3
                    mode = 3;
                }
            } else{		//2
                // case 1
                mode = 1;
            }
        } else{			//1
            // case 0
            mode = 0;
        }
        return mode;
    }

    //コンフィグファイルの適用モード取得
    private int getSetModeConfig(){
        // The config modes are 0 (none), 1 (transfer only), 2 (apply at once), 4 (after restart)
        // and 5 (at a set time). Mode 3 is never produced here. The restart/time choice counts
        // only when the timing checkbox is checked. If rbtnConfigDelSet is not selected, the mode
        // is 5.
        int mode = 0;

        if (chbConfig.isSelected()){		//1
            if (chbSetConfig.isSelected()){	//2
                if (chbDeleteConfig.isSelected()){
                    if (rbtnConfigDelSet.isSelected()){		//3
                        //再起動後
                        // case 4
                        mode = 4;
                    } else{		//3
                        //特定時刻
                        // case 5
                        mode = 5;
                    }
                } else{		//3
                    //即時
                    // case 2
                    mode = 2;
                }
            } else{			//2
                // case 1
                mode = 1;
            }
        } else{				//1
            // case 0
            mode = 0;
        }
        return mode;
    }

    //コンフィグファイルの適用パラメータ取得
    private int getSetParameterConfig(){
        // Same mapping as the firmware parameter: active 0-3, standby 4-7, and 0 when nothing is
        // selected, the same as ActivePrimary.
        int parameter = 0;

        // ACTIVE
        if (rbtnConfigActivePrimary.isSelected()){
            parameter = 0;
        } else if (rbtnConfigActiveSecondary.isSelected()) {
            parameter = 1;
        } else if (rbtnConfigActiveSlot0.isSelected()) {
            parameter = 2;
        } else if (rbtnConfigActiveSlot1.isSelected()) {
            parameter = 3;
        // STANDBY
        } else if (rbtnConfigStandbyPrimary.isSelected()) {
            parameter = 4;
        } else if (rbtnConfigStandbySecondary.isSelected()) {
            parameter = 5;
        } else if (rbtnConfigStandbySlot0.isSelected()) {
            parameter = 6;
        } else if (rbtnConfigStandbySlot1.isSelected()) {
            parameter = 7;
        }
        return parameter;
    }


    //設定情報読込ボタン押下時処理
    void btnImport_actionPerformed(ActionEvent e) {
        IniFileAccess ifa = new IniFileAccess(parentFrame);
        // A cancelled read returns before initialize(), so the current settings and panels stay as
        // they were.
        if(!ifa.getFileInformation()) return;	//キャンセルされなかった場合に実行
        //ファイル情報格納変数の初期化
        this.initialize();
        //取得された情報を各変数に読込(転送有無/転送後設定/適用モード/ファイル情報/ファイルの存在)
        // ソフトファイル
        transferFirm = ifa.getTransferFirm();	//転送有無
        // An imported file only says whether each file is transferred. The modes therefore become
        // only 1 or 0 here, whatever the apply checkboxes show. The apply modes are only
        // recomputed when one of their controls fires.
        if (transferFirm == true){
            setModeFirm = 1;		//転送のみ
        } else{
            setModeFirm = 0;	//転送無し
        }
        firmVersion = ifa.getFirmVersion();		//ソフトファイルバージョン
        firmSize = ifa.getFirmSize();			//ソフトファイルサイズ
        firmFileName = ifa.getFirmFileName();	//ソフトファイル名称
        // パッチファイル
        transferPatch = ifa.getTransferPatch();	//転送有無
        if (transferPatch == true){
            setModePatch = 1;	//転送のみ
        } else{
            setModePatch = 0;	//転送無し
        }
        patchVersion = ifa.getPatchVersion();	//パッチファイルバージョン
        patchSize = ifa.getPatchSize();			//パッチファイルサイズ
        patchFileName = ifa.getPatchFileName();	//パッチファイル名称
        // ヘルプファイル
        transferHelp = ifa.getTransferHelp();	//転送有無
        helpSize = ifa.getHelpSize();			//ヘルプファイルサイズ
        helpFileName = ifa.getHelpFileName();	//ヘルプファイル名称
        // コンフィグファイル
        transferConfig = ifa.getTransferConfig();	//転送有無
        if (transferConfig == true){
            setModeConfig = 1;		//転送のみ
        } else{
            setModeConfig = 0;	//転送無し
        }
        configSize = ifa.getConfigSize();		//コンフィグファイルサイズ
        configFileName = ifa.getConfigFileName();//コンフィグファイル名称
        // その他ファイル
        transferOtherFile = ifa.getTransferOtherFile();	//転送有無
        Vector<String> otherFiles = ifa.getOtherFileList();	//その他ファイル
        if (transferOtherFile == true){
            // Each entry is written as the pair "true,name" and joined with commas, with no
            // trailing comma after the last one. For example, files a.txt and b.txt give
            // "true,a.txt,true,b.txt". The loop stops one short so the last entry can be added
            // without a comma. When transfer is on, the list must hold at least one name, because
            // the last entry is read at index size()-1. Entries are appended to whatever
            // otherFileList already holds.
            for (int i = 0 ; i < otherFiles.size()-1 ; i++){
                //この時点ではファイル有効(true)
                otherFileList+="true,"+otherFiles.get(i)+",";
            }
            otherFileList+="true,"+otherFiles.get(otherFiles.size()-1);
        }

        // 格納処理開始
        //IniFileAccessクラスからパス取得
        String parent = ifa.getIniFilePath();
        String filename = "";

        // An empty name means no file of that kind was read, so the copy is skipped. filename
        // keeps the last path built.
        if (!firmFileName.equals("")){
            //ソフトファイル格納
            filename = parent + SACCommonInfo.FILE_SEPARATOR + firmFileName;
            copyFileToServer(new File(filename),new File(filename),new File(filename));
        }
        this.getFirmInfoRez(new File(filename));

        if (!patchFileName.equals("")){
            //パッチファイル格納
            filename = parent + SACCommonInfo.FILE_SEPARATOR + patchFileName;
            copyFileToServer(new File(filename),new File(filename),new File(filename));
        }
        if (!helpFileName.equals("")){
            //ヘルプファイル格納
            filename = parent + SACCommonInfo.FILE_SEPARATOR + helpFileName;
            copyFileToServer(new File(filename),new File(filename),new File(filename));
        }

        if (!configFileName.equals("")){
            //コンフィグファイル格納
            filename = parent + SACCommonInfo.FILE_SEPARATOR + configFileName;
            copyFileToServer(new File(filename),new File(filename),new File(filename));
        }

        // Every listed name is copied, using the same list that built otherFileList.
        if (transferOtherFile){
            for (int i = 0 ; i < otherFiles.size() ; i++){
                //その他ファイル格納
                filename = parent + SACCommonInfo.FILE_SEPARATOR + otherFiles.get(i).toString();
                copyFileToServer(new File(filename),new File(filename),new File(filename));
            }
        }

        ifa = null;
        // パネルの表示更新
        // ソフトファイル
        this.setFirm();
        // パッチファイル
        this.setPatch();
        // ヘルプファイル
        this.setHelp();
        // コンフィグファイル
        this.setConfig();
        // その他ファイル
        this.setOther();

        // パネルの有効/無効を再度切り替え
        setPanel(pnlDeleteFirm, rbtnFirmPref.isSelected());
        setPanel(pnlSetFirm, chbSetFirm.isSelected());
        setPanel(pnlFirm, chbFirm.isSelected());

        setPanel(pnlDeletePatch, rbtnPatchPref.isSelected());
        setPanel(pnlSetPatch, chbSetPatch.isSelected());
        setPanel(pnlPatch, chbPatch.isSelected());

        setPanel(pnlHelp, chbHelp.isSelected());

        setPanel(pnlDeleteConfigTiming, chbDeleteConfig.isSelected());
        setPanel(pnlDeleteConfig, chbSetConfig.isSelected());
        setPanel(pnlSetConfig, chbSetConfig.isSelected());
        setPanel(pnlConfig, chbConfig.isSelected());
        setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());

        setPanel(pnlOther, chbOther.isSelected());
        //パネルの変更を通知
        changeSaveBtnState(true);
    }

    //ソフトファイル(Rez)参照ボタン押下時処理
    void btnFirmRef_actionPerformed(ActionEvent e) {
        // One chooser is created on first use and shared by every reference button. Each handler
        // therefore resets its title and filter before showing it.
        if(chooser == null) chooser = new FileDefineFileChooser();
        chooser.setDialogTitle(SACViewerCommonInfo.RES.getString("WindowTitle.RefFirmwareFile"));//ソフトファイル選択チューザのタイトルセット
        chooser.setFileFilter(chooser.filterRez);//Rezファイルのみ
        File firmFile = referenceFile();	//ファイル参照アクション
        // referenceFile returns null on cancel. The stored values and the save button are then
        // left unchanged.
        if(firmFile == null) return;		//null(キャンセルが押された時)の場合は以降の処理をしない
        loadFirmInfo(firmFile);				//ソフトファイル情報を読込
        setFirm();			//ソフトファイルパネルに転送しているファイルを表示

        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //パッチファイル(Paz)参照ボタン押下時処理
    void btnPatchRef_actionPerformed(ActionEvent e) {
        if(chooser == null) chooser = new FileDefineFileChooser();
        chooser.setDialogTitle(SACViewerCommonInfo.RES.getString("WindowTitle.RefPatchFile"));	//パッチファイル選択チューザのタイトルセット
        chooser.setFileFilter(chooser.filterPaz);//Pazファイルのみ
        File patchFile = referenceFile();	//ファイル参照アクション
        if(patchFile == null) return;		//null(キャンセルが押された時)の場合は以降の処理をしない
        loadPatchInfo(patchFile);				//パッチファイル情報を読込
        setPatch();			//パッチファイルパネルに転送しているファイルを表示
        //パネルの変更を通知
        changeSaveBtnState(true);
    }

    //ヘルプファイル(Hlp)参照ボタン押下時処理
    void btnHelpRef_actionPerformed(ActionEvent e) {
        if(chooser == null) chooser = new FileDefineFileChooser();
        chooser.setDialogTitle(SACViewerCommonInfo.RES.getString("WindowTitle.RefHelpFile"));	//ヘルプファイル選択チューザのタイトルセット
        chooser.setFileFilter(chooser.filterHlp);//Hlpファイルのみ
        File helpFile = referenceFile();	//ファイル参照アクション
        if(helpFile == null) return;		//null(キャンセルが押された時)の場合は以降の処理をしない
        this.helpFileName = helpFile.getName();	//ファイル名セット
        // The size is stored as the byte count in decimal text; for example, a 2048-byte file
        // gives "2048".
        this.helpSize = Long.toString(helpFile.length()); //ファイルサイズセット
        setHelp();			//ヘルプファイルパネルに転送しているファイルを表示
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //コンフィグファイル参照ボタン押下時処理
    void btnConfigRef_actionPerformed(ActionEvent e) {
        // If neither source button is selected, nothing happens.
        if (rbtnConfigDB.isSelected()){			// コンフィグの参照元 コンフィグDB
            chooseConfigDB();
        } else if(rbtnConfigFile.isSelected()) {// 参照元 コンフィグファイル
            chooseConfigFile();
        }
    }
}
