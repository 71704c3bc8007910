package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.viewer.configfile.ConfigFileController;
import jp.co.cydelix.nms.sac.viewer.configfile.ConfigFileParentEventListener;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/**
 * ファイル情報タブクラスです。
 *
 */
public class TabDefineFileInfo extends TabDefineBase {
    private FileDefineFileChooser chooser = null;

    private ConfigFileController config = null;

    private ConfigFileParentEventListener parentListener = null;

    private int maxTableRowCount = 100;

    private int setModeFirm = 0;

    private int firmParameter = 0;

    private String firmVersion = "";

    private String firmSize = "";

    private String firmFileName = "";

    private int setModePatch = 0;

    private String patchVersion = "";

    private String patchSize = "";

    private String patchFileName = "";

    private boolean transferHelp = false;

    private String helpSize = "";

    private String helpFileName = "";

    private int setModeConfig = 0;

    private int configParameter = 0;

    private boolean configSynchro = false;

    private boolean configSynchroActiveSecondary = false;

    private boolean configSynchroActiveSlot0 = false;

    private boolean configSynchroActiveSlot1 = false;

    private boolean configSynchroStandbyPrimary = false;

    private boolean configSynchroStandbySecondary = false;

    private boolean configSynchroStandbySlot0 = false;

    private boolean configSynchroStandbySlot1 = false;

    private String configSize = "";

    private String configFileName = "";

    private boolean transferOtherFile = false;

    private String otherFileList = "";
    
    JCheckBox chbFirm = new JCheckBox();
    
    JCheckBox chbPatch = new JCheckBox();
    
    JCheckBox chbHelp = new JCheckBox();
    
    JCheckBox chbConfig = new JCheckBox();
    
    JCheckBox chbOther = new JCheckBox();
    
    JCheckBox chbSetFirm = new JCheckBox();
    
    JCheckBox chbSetPatch = new JCheckBox();
    
    JCheckBox chbSetConfig = new JCheckBox();
    
    JCheckBox chbDeleteFirm = new JCheckBox();
    
    JCheckBox chbDeletePatch = new JCheckBox();
    
    JCheckBox chbDeleteConfig = new JCheckBox();
    
    /** <code>JButton</code> ：その他ファイルの削除ボタンです。 */
    JButton btnOtherDel = new JButton();
    
    JTextField txtFirmFile = new JTextField();
    
    JTextField txtFirmSize = new JTextField();
    
    JTextField txtFirmVer = new JTextField();
    
    JTextField txtPatchSize = new JTextField();
    
    JTextField txtPatchFile = new JTextField();
    
    JTextField txtPatchVer = new JTextField();
    
    JTextField txtHelpFile = new JTextField();
    
    JTextField txtHelpSize = new JTextField();
    
    JTextField txtConfigFile = new JTextField();
    
    JTextField txtConfigSize = new JTextField();
    
    /** <code>TableOtherFileList</code> ：その他ファイルのテーブルです。 */
    TableOtherFileList tblOtherFile = new TableOtherFileList();
    
    /** <code>DefaultTableModel</code> ：その他ファイルのテーブルモデルです。 */
    DefaultTableModel tModelOtherFile = null;
    
    /** <code>JButton</code> ：全選択ボタンです。 */
    JButton btnAllCheck = new JButton();
    
    /** <code>JButton</code> ：全解除ボタンです。 */
    JButton btnAllClear = new JButton();
    
    JRadioButton rbtnFirmPref = new JRadioButton();
    
    JRadioButton rbtnFirmTemp = new JRadioButton();
    
    JRadioButton rbtnPatchPref = new JRadioButton();
    
    JRadioButton rbtnPatchTemp = new JRadioButton();
    
    JRadioButton rbtnConfigDelSet = new JRadioButton();
    
    JRadioButton rbtnConfigDelReboot = new JRadioButton();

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

    
    /* *******************************************************************
     * コンポーネントに発生したイベントを処理するリスナーを記述しています。
     * *******************************************************************/
    /** 
     * 「追加」ボタン（その他ファイル）が選択されたときに呼び出されます。
     * 
     * @param e
     *      AWTイベントオブジェクト
     */
    void btnOtherAdd_actionPerformed(ActionEvent e) {
        if (chooser == null) {
            chooser = new FileDefineFileChooser();
        }
        chooser.setDialogTitle(SACViewerCommonInfo.RES.getString("WindowTitle.AddOtherFile")); //$NON-NLS-1$
        chooser.setFileFilter(chooser.getAcceptAllFileFilter());

        File otherFile = referenceFile();

        if (otherFile == null) {
            return;
        }

        // The list is replaced with just the new file rather than extended. setOther appends rows,
        // so the earlier entries stay in the table and are not added twice.
        otherFileList = new StringBuilder("true,").append(otherFile.getName()).toString(); //$NON-NLS-1$

        setOther();
        // The save state is marked changed only after a file has been accepted. Cancel, a missing
        // file and an unreadable file all return before this point.
        changeSaveBtnState(true);
    }

    /** 
     * 「削除」ボタン（その他ファイル）が選択されたときに呼び出されます。
     * 
     * @param e
     *      AWTイベントオブジェクト
     */
    void btnOtherDel_actionPerformed(ActionEvent e) {
        deleteOtherTable();
        // The save state is marked changed even when the delete-all confirmation is declined.
        changeSaveBtnState(true);
    }

    /** 
     * 「全選択」ボタンが選択されたときに呼び出されます。
     * 
     * @param e
     *      AWTイベントオブジェクト
     */
    void btnAllCheck_actionPerformed(ActionEvent e) {
        setAllCheck(true);
    }

    /** 
     * 「全解除」ボタンが選択されたときに呼び出されます。
     * 
     * @param e
     *      AWTイベントオブジェクト
     */
    void btnAllClear_actionPerformed(ActionEvent e) {
        setAllCheck(false);
    }



    /* *******************************************************************
     * 装置ファイル定義情報ダイアログを初期化します。
     * *******************************************************************/
    /** 
     * ファイル情報タブを初期化します。
     * 
     */
    private void initialize() {
    
        // ダイアログ毎の初期化
        //ファームウェア
        chbFirm.setSelected(false);
        chbSetFirm.setSelected(false);
        rbtnFirmPref.setSelected(true);
        chbDeleteFirm.setSelected(false);
        //パッチ
        chbPatch.setSelected(false);
        chbSetPatch.setSelected(false);
        rbtnPatchPref.setSelected(true);
        chbDeletePatch.setSelected(false);
        //ヘルプ
        chbHelp.setSelected(false);
        //コンフィグ
        chbConfig.setSelected(false);
        chbSetConfig.setSelected(false);
        chbDeleteConfig.setSelected(false);
        //その他
        chbOther.setSelected(false);

        // Only the file name, size and version fields are reset here. The setMode values, location
        // parameters, synchro flags, transferHelp and transferOtherFile keep their values.
        firmFileName = "";       //$NON-NLS-1$
        firmSize = "";           //$NON-NLS-1$
        firmVersion = "";        //$NON-NLS-1$
        patchFileName = "";      //$NON-NLS-1$
        patchSize = "";          //$NON-NLS-1$
        patchVersion = "";       //$NON-NLS-1$
        helpFileName = "";       //$NON-NLS-1$
        helpSize = "";           //$NON-NLS-1$
        configFileName = "";     //$NON-NLS-1$
        configSize = "";         //$NON-NLS-1$
        otherFileList = "";      //$NON-NLS-1$

        clearOtherTable();
    }

    /* *******************************************************************
     * ファイルを選択します。
     *******************************************************************/
    
    private File referenceFile() {
        File file = null;

        // ファイルを選択してください。
        int returnVal = chooser.showOpenDialog(parentFrame);

        // The chooser must be configured by the caller. Cancel returns null, and the missing and
        // unreadable cases show an error and also return null.
        if (returnVal == FileDefineFileChooser.APPROVE_OPTION){
            file = chooser.getSelectedFile();
            if (!file.exists()) {
                // ファイルが存在しません。
                Object[] msgValue = {file.getName()};
                SACMsgResEvent mre = new SACMsgResEvent(
                                                        -1,
                                                        "Viewer.File.NotFound",
                                                        msgValue);
                SACViewerDialog.showErrorDlg(mre);
                return null;
            } else if (!file.canRead()) {
                // ファイルが参照可能ではありません。
                Object[] msgValue = {file.getName()};
                SACMsgResEvent mre = new SACMsgResEvent(
                                                        -1,
                                                        "Viewer.File.CanNotRead",
                                                        msgValue);
                SACViewerDialog.showErrorDlg(mre);
                return null;
            } else {
                // ファイルのコピーを行います。
                copyFileToServer(file, file, file);
            }

        } else {
            return null;
        }

        return file;
    }
    
    /* *******************************************************************
     * ファイル情報（ファームウェア）を設定します。
     *******************************************************************/
    private void setFirm() {
        // 設定モード判定
        switch (setModeFirm) {
            case 1:
                chbFirm.setSelected(true);
                chbSetFirm.setSelected(false);
                rbtnFirmPref.setSelected(true);
                rbtnFirmTemp.setSelected(false);
                chbDeleteFirm.setSelected(false);
                break;

            case 2:
                chbFirm.setSelected(true);
                chbSetFirm.setSelected(true);
                rbtnFirmPref.setSelected(true);
                rbtnFirmTemp.setSelected(false);
                chbDeleteFirm.setSelected(false);
                break;

            case 3:
                chbFirm.setSelected(true);
                chbSetFirm.setSelected(true);
                rbtnFirmPref.setSelected(false);
                rbtnFirmTemp.setSelected(true);
                chbDeleteFirm.setSelected(false);
                break;

            case 4:
                chbFirm.setSelected(true);
                chbSetFirm.setSelected(true);
                rbtnFirmPref.setSelected(true);
                rbtnFirmTemp.setSelected(false);
                chbDeleteFirm.setSelected(true);
                break;

            default:
                chbFirm.setSelected(false);
                chbSetFirm.setSelected(false);
                rbtnFirmPref.setSelected(true);
                rbtnFirmTemp.setSelected(false);
                chbDeleteFirm.setSelected(false);
                break;
        }
        
        // The values 0 to 7 select one of the eight location radios. Any other value leaves the
        // current radio selection unchanged. These radios start as null, so they must be created
        // before this method runs.
        switch (firmParameter){
            case 0:
                rbtnFirmActivePrimary.setSelected(true);
                break;
            case 1:
                rbtnFirmActiveSecondary.setSelected(true);
                break;
            case 2:
                rbtnFirmActiveSlot0.setSelected(true);
                break;
            case 3:
                rbtnFirmActiveSlot1.setSelected(true);
                break;
            case 4:
                rbtnFirmStandbyPrimary.setSelected(true);
                break;
            case 5:
                rbtnFirmStandbySecondary.setSelected(true);
                break;
            case 6:
                rbtnFirmStandbySlot0.setSelected(true);
                break;
            case 7:
                rbtnFirmStandbySlot1.setSelected(true);
                break;
            default:
                break;
        }        

        txtFirmFile.setText(firmFileName);
        txtFirmSize.setText(firmSize);
        txtFirmVer.setText(firmVersion);
    }

    /* *******************************************************************
     * ファイル情報（ファームウェア）を読み込みます。
     *******************************************************************/
    private void loadFirmInfo(File firmFile) {
        // The fields are cleared first so values from a previously loaded firmware file cannot
        // survive a short or failed read. The boolean result of getFirmInfo is not used here.
        firmFileName = ""; //$NON-NLS-1$
        firmVersion = ""; //$NON-NLS-1$
        firmSize = ""; //$NON-NLS-1$

        getFirmInfo(firmFile);
    }

    /* *******************************************************************
     * ファイル情報（ファームウェア）を設定します。
     *******************************************************************/
    private boolean getFirmInfo(File firmFile) {
        // Names of four characters or fewer are refused before the extension check, so ".rez" by
        // itself never reaches the parser. In that case the fields stay as loadFirmInfo cleared
        // them.
        String fileName = firmFile.getName();
        int nameSize = fileName.length();
        if (nameSize < 5) {
            return false;
        }

        String ext = fileName.substring((nameSize - 4), nameSize);

        // The extension test ignores case, so "A.REZ" is parsed as a descriptor. Any other name of
        // five or more characters is taken as a raw image.
        if (ext.equalsIgnoreCase(".rez")) { //$NON-NLS-1$
            getFirmInfoRez(firmFile);
        } else {
            getFirmInfoOther(firmFile);
        }
        return true;
    }

    /* *******************************************************************
     * ファイル情報（ファームウェア）を設定します。
     *******************************************************************/
    private void getFirmInfoRez(File firmFile) {
        try {
            FileReader in = new FileReader(firmFile);
            BufferedReader br = new BufferedReader(in);
            String line = ""; //$NON-NLS-1$

            firmFileName = firmFile.getName();

            String mentenanceVer = "00"; //$NON-NLS-1$
            
            // Only lines with exactly two space-separated tokens count, and the keywords are
            // case-sensitive. Tabs are not delimiters, so "RELEASE\t5.1" is a single token and is
            // skipped.
            while ((line = br.readLine()) != null) {
                StringTokenizer stLine = new StringTokenizer(line, " "); //$NON-NLS-1$

                int size = stLine.countTokens();
                if (size == 2) {
                    String token = stLine.nextToken();

                    if (token.equals("RELEASE")) { //$NON-NLS-1$
                        firmVersion = stLine.nextToken();
                    }else if (token.equals("VERSION")) { //$NON-NLS-1$
                        // The two-digit maintenance number is zero-padded by prefixing "00" and
                        // keeping the last two characters. For example, "00"+"3" gives "003",
                        // which becomes "03", and "00"+"12" gives "0012", which becomes "12". The
                        // length is always at least 2, so the substring cannot fail.
                        mentenanceVer = mentenanceVer + stLine.nextToken();

                        int mSize = mentenanceVer.length();
                        if (mSize >= 2) {
                            mentenanceVer = mentenanceVer.substring((mSize - 2),
                                                                    mSize);
                        }                        
                    }else if (token.equals("SIZE")) { //$NON-NLS-1$
                        firmSize = stLine.nextToken();
                    }

                    // The file name is set before the loop, so this waits only on RELEASE and
                    // SIZE. A VERSION line that comes after both is never read. For example,
                    // "RELEASE 5.1", "SIZE 1024", "VERSION 3" gives "5.1-00", not "5.1-03".
                    if (!firmFileName.equals("") //$NON-NLS-1$
                            && !firmVersion.equals("") //$NON-NLS-1$
                            && !firmSize.equals("")) { //$NON-NLS-1$
                        
                        // The suffix is appended exactly once, on the early return. If the file
                        // ends before both values are found, the version keeps no "-NN" suffix.
                        String firmVersion = this.firmVersion;
                        this.firmVersion = firmVersion + "-" + mentenanceVer; //$NON-NLS-1$

                        // Closing the BufferedReader also closes the FileReader it wraps.
                        br.close();
                        return;
                    }
                }
            }

            // サイズは、ファイルから取得
            if (firmSize.equals("")) { //$NON-NLS-1$
                firmSize = Long.toString(firmFile.length());
            }

            in.close();
            br.close();
        } catch (FileNotFoundException fnfe) {
            // ファイルが存在しません。
            Object[] msgValue = {firmFile.getName()};
            SACMsgResEvent mre = new SACMsgResEvent(
                                                    -1,
                                                    "Viewer.File.NotFound",
                                                    msgValue);
            SACViewerDialog.showErrorDlg(mre);
            return;
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            return;
        } catch (IOException ioe) {
            return;
        } catch (Exception ee) {
            return;
        }
    }

    /* *******************************************************************
     * ファイル情報（ファームウェア）を設定します。
     *******************************************************************/
    private void getFirmInfoOther(File firmFile) {
        firmFileName = firmFile.getName();
        // Images that are not ".rez" carry no readable version, so the version stays blank and the
        // size is the file length.
        firmVersion = "";
        firmSize = Long.toString(firmFile.length());
    }

    /* *******************************************************************
     * ファイル情報（パッチ）を設定します。
     *******************************************************************/
    private void setPatch() {
        // 設定モード判定
        switch (setModePatch) {
            case 1:
                chbPatch.setSelected(true);
                chbSetPatch.setSelected(false);
                rbtnPatchPref.setSelected(true);
                rbtnPatchTemp.setSelected(false);
                chbDeletePatch.setSelected(false);
                break;

            case 2:
                chbPatch.setSelected(true);
                chbSetPatch.setSelected(true);
                rbtnPatchPref.setSelected(true);
                rbtnPatchTemp.setSelected(false);
                chbDeletePatch.setSelected(false);
                break;

            case 3:
                chbPatch.setSelected(true);
                chbSetPatch.setSelected(true);
                rbtnPatchPref.setSelected(false);
                rbtnPatchTemp.setSelected(true);
                chbDeletePatch.setSelected(false);
                break;

            case 4:
                chbPatch.setSelected(true);
                chbSetPatch.setSelected(true);
                rbtnPatchPref.setSelected(true);
                rbtnPatchTemp.setSelected(false);
                chbDeletePatch.setSelected(true);
                break;

            default:
                chbPatch.setSelected(false);
                chbSetPatch.setSelected(false);
                rbtnPatchPref.setSelected(true);
                rbtnPatchTemp.setSelected(false);
                chbDeletePatch.setSelected(false);
                break;
        }

        txtPatchVer.setText(patchVersion);
        txtPatchSize.setText(patchSize);
        txtPatchFile.setText(patchFileName);
    }

    /* *******************************************************************
     * ファイル情報（パッチ）を読み込みます。
     *******************************************************************/
    private void loadPatchInfo(File patchFile) {
        patchFileName = ""; //$NON-NLS-1$
        patchVersion = ""; //$NON-NLS-1$
        patchSize = ""; //$NON-NLS-1$        

        try {
            FileReader in = new FileReader(patchFile);
            BufferedReader br = new BufferedReader(in);
            String line = ""; //$NON-NLS-1$

            patchFileName = patchFile.getName();

            // This parses the same two-token format as the firmware reader, but without a RELEASE
            // key and without a size fallback. If there is no SIZE line, patchSize stays empty.
            while ((line = br.readLine()) != null) {
                StringTokenizer stLine = new StringTokenizer(line, " "); //$NON-NLS-1$

                int size = stLine.countTokens();
                if (size == 2) {
                    String token = stLine.nextToken();

                    if (token.equals("VERSION")) { //$NON-NLS-1$
                        patchVersion = stLine.nextToken();
                    } else if (token.equals("SIZE")) { //$NON-NLS-1$
                        patchSize = stLine.nextToken();
                    }

                    // Reading stops at the first point where both VERSION and SIZE are known.
                    // Later lines, including repeated keys, are ignored.
                    if (!patchFileName.equals("") //$NON-NLS-1$
                            && !patchVersion.equals("") //$NON-NLS-1$
                            && !patchSize.equals("")) { //$NON-NLS-1$
                        br.close();
                        return;
                    }
                }
            }

            in.close();
            br.close();
        } catch (FileNotFoundException fnfe) {
            // ファイルが存在しません。
            Object[] msgValue = {patchFile.getName()};
            SACMsgResEvent mre = new SACMsgResEvent(
                                                    -1,
                                                    "Viewer.File.NotFound",
                                                    msgValue);
            SACViewerDialog.showErrorDlg(mre);
            return;
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            return;
        } catch (IOException ioe) {
            return;
        } catch (Exception ee) {
            return;
        }
    }

    /* *******************************************************************
     * ファイル情報（機器情報ファイル）を設定します。
     *******************************************************************/
    private void setHelp() {
        chbHelp.setSelected(transferHelp);
        txtHelpSize.setText(helpSize);
        txtHelpFile.setText(helpFileName);
    }

    /* *******************************************************************
     * ファイル情報（コンフィグ）を設定します。
     *******************************************************************/
    private void setConfig() {
        // 設定モード判定
        switch (setModeConfig) {
            case 1:
                chbConfig.setSelected(true);
                chbSetConfig.setSelected(false);
                chbDeleteConfig.setSelected(false);
                rbtnConfigDelSet.setSelected(true);
                rbtnConfigDelReboot.setSelected(false);
                break;

            case 2:
                chbConfig.setSelected(true);
                chbSetConfig.setSelected(true);
                chbDeleteConfig.setSelected(false);
                rbtnConfigDelSet.setSelected(true);
                rbtnConfigDelReboot.setSelected(false);
                break;

            case 4:
                chbConfig.setSelected(true);
                chbSetConfig.setSelected(true);
                chbDeleteConfig.setSelected(true);
                rbtnConfigDelSet.setSelected(true);
                rbtnConfigDelReboot.setSelected(false);
                break;

            case 5:
                chbConfig.setSelected(true);
                chbSetConfig.setSelected(true);
                chbDeleteConfig.setSelected(true);
                rbtnConfigDelSet.setSelected(false);
                rbtnConfigDelReboot.setSelected(true);
                break;

            default:
                chbConfig.setSelected(false);
                chbSetConfig.setSelected(false);
                chbDeleteConfig.setSelected(false);
                rbtnConfigDelSet.setSelected(true);
                rbtnConfigDelReboot.setSelected(false);
                break;
        }
        
        switch (configParameter){
            case 0:
                rbtnConfigActivePrimary.setSelected(true);
                break;
            case 1:
                rbtnConfigActiveSecondary.setSelected(true);
                break;
            case 2:
                rbtnConfigActiveSlot0.setSelected(true);
                break;
            case 3:
                rbtnConfigActiveSlot1.setSelected(true);
                break;
            case 4:
                rbtnConfigStandbyPrimary.setSelected(true);
                break;
            case 5:
                rbtnConfigStandbySecondary.setSelected(true);
                break;
            case 6:
                rbtnConfigStandbySlot0.setSelected(true);
                break;
            case 7:
                rbtnConfigStandbySlot1.setSelected(true);
                break;
            default:
                break;
        }
        
        // The synchro checkboxes start as null and are set unconditionally, so they must exist
        // before setConfig is called.
        chbSetConfigSynchro.setSelected(configSynchro);
        chbConfigSynchroActiveSecondary.setSelected(configSynchroActiveSecondary);
        chbConfigSynchroActiveSlot0.setSelected(configSynchroActiveSlot0);
        chbConfigSynchroActiveSlot1.setSelected(configSynchroActiveSlot1);
        chbConfigSynchroStandbyPrimary.setSelected(configSynchroStandbyPrimary);
        chbConfigSynchroStandbySecondary.setSelected(configSynchroStandbySecondary);
        chbConfigSynchroStandbySlot0.setSelected(configSynchroStandbySlot0);
        chbConfigSynchroStandbySlot1.setSelected(configSynchroStandbySlot1);

        txtConfigSize.setText(configSize);
        txtConfigFile.setText(configFileName);
    }

    /* *******************************************************************
     * ファイル情報（その他ファイル）を設定します。
     *******************************************************************/
    private void setOther() {
        chbOther.setSelected(transferOtherFile);

        // otherFileList holds alternating "transfer,filename" pairs. For example,
        // "true,a.txt,false,b.bin" adds two rows. Dividing by two drops a trailing unpaired token,
        // so "true,a,false" adds one row.
        StringTokenizer stOtherFileList =
            new StringTokenizer(otherFileList, ","); //$NON-NLS-1$
        int tokenCount = stOtherFileList.countTokens() / 2;

        for (int i = 0; i < tokenCount; i++) {
            String transfer = stOtherFileList.nextToken();
            String filename = stOtherFileList.nextToken();
            if (filename.equals("")) { //$NON-NLS-1$
                continue;
            }
            // Rows are appended, not replaced, so otherFileList must hold only entries that are
            // not already in the table.
            addOtherTable(toBoolean(transfer), filename);
        }

        // The button state is updated only when the table model exists. Without a model, the
        // buttons keep their previous state.
        if (tModelOtherFile != null) {
            if (tModelOtherFile.getRowCount() > 0) {
                changeButtonState(true);
            } else {
                changeButtonState(false);
            }
        }
    }

    /* *******************************************************************
     * その他ファイルの操作ボタンの有効状態を変更します。
     *******************************************************************/
    private void changeButtonState(boolean flag) {
        btnAllClear.setEnabled(flag);
        btnAllCheck.setEnabled(flag);
        btnOtherDel.setEnabled(flag);
    }

    /* *******************************************************************
     * その他ファイルのテーブルを初期化します。
     *******************************************************************/
    private void clearOtherTable() {
        // The buttons are disabled even when no model is attached yet.
        changeButtonState(false);
        
        if (tModelOtherFile != null){
            int rowCount = tModelOtherFile.getRowCount();
            if (rowCount == 0) {
                return;
            }
            
            // Row 0 is removed rowCount times, so the loop never depends on indices that shift as
            // rows are deleted.
            for (int i = rowCount; i > 0; i--) {
                tModelOtherFile.removeRow(0);
            }                
        }        
    }

    /* *******************************************************************
     * ファイル情報（その他ファイル）に設定値を追加します。
     *******************************************************************/
    private void addOtherTable(boolean transfer, String filename) {
        if (tModelOtherFile != null){
            // The row layout is {transfer flag, file name}. Nothing is added if the model is not
            // yet attached.
            Object[] row = {new Boolean(transfer), filename};
            tModelOtherFile.addRow(row);
        }
    }

    /* *******************************************************************
     * ファイル情報（その他ファイル）の設定値を削除します。
     *******************************************************************/
    private void deleteOtherTable() {
        // The selection is captured before clearSelection, which would otherwise empty it.
        int[] selectedRows = tblOtherFile.getSelectedRows();

        // 選択の解除
        tblOtherFile.clearSelection();
        // With no selection and a non-empty table, the delete button means "delete all" and asks
        // for confirmation. With an empty table, the else branch removes nothing and just disables
        // the buttons.
        if (selectedRows.length == 0 && tblOtherFile.getRowCount() != 0) {
            // テーブルの内容を全開放する場合
            // 全開放の確認
            int ans = JOptionPane.showConfirmDialog
                (this,
                 SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.DefineFile.DeleteAll"),
                 MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"), //$NON-NLS-1$
                                AtkkApplication.getApplicationName()),
                 JOptionPane.YES_NO_OPTION);

            if (ans == JOptionPane.YES_OPTION) {
                clearOtherTable();
            }
        } else {
            // Removing from the end of the array backward keeps the remaining indices valid,
            // provided they are in ascending order.
            for (int i = selectedRows.length; i > 0; i--) {
                tModelOtherFile.removeRow(selectedRows[i - 1]);
            }

            if (tModelOtherFile.getRowCount() == 0) {
                changeButtonState(false);
            }
        }
    }

    /* *******************************************************************
     * ファイル情報（その他ファイル）の選択情報を変更します。
     * @param check
     *        <!-- <LI>選択true/false</LI> -->.
     *******************************************************************/
    private void setAllCheck(boolean check) {
        for (int i = 0; i < tblOtherFile.getRowCount(); i++) {
            // Column 0 holds the Boolean transfer flag, matching the row layout built in
            // addOtherTable.
            tblOtherFile.setValueAt(new Boolean(check), i, 0);
        }
    }

    /* *******************************************************************
     * コンフィグファイルを読み込みます。
     *******************************************************************/
    private void chooseConfigFile() {
        if (chooser == null) {
            chooser = new FileDefineFileChooser();
        }
        chooser.setDialogTitle(SACViewerCommonInfo.RES.getString("WindowTitle.RefConfigFile")); //$NON-NLS-1$
        // Only the chooser's filter differs from the other-file picker. The size comes from the
        // local file length.
        chooser.setFileFilter(chooser.filterCfg);

        File configFile = referenceFile();

        if (configFile == null) {
            return;
        }

        configFileName = configFile.getName();
        configSize = Long.toString(configFile.length());

        setConfig();
        changeSaveBtnState(true);
    }

    /* *******************************************************************
     * コンフィグファイルダイアログを表示します。
     *******************************************************************/
    private void chooseConfigDB() {
        try {
            // The row limit is read only when the controller is first created. If reading the XML
            // settings fails for any reason, it falls back to 100.
            if (config == null) {
                try {
                    SACXMLAccess sacXML = new SACXMLAccess();
                    sacXML.readXML();
                    maxTableRowCount = sacXML.getSACConfigFileSettingData().getTableRowCount();
                } catch (Exception e) {
                    // デフォルト値を設定
                    maxTableRowCount = 100;
                }
                config = new ConfigFileController();
            }

            // A new listener is created and registered on every call, including calls that reuse
            // an existing controller.
            parentListener = new ConfigFileListener();

            config.addConfigFileParentEventListener(parentListener);
            // Any failure while opening the dialog is swallowed, so the user sees nothing.
            config.openDisplayDialog(parentFrame, maxTableRowCount);
        } catch (Exception e) {
            // 無視
        }
    }

    /* *******************************************************************
     * ファイルをコピーします。
     * @param orgFile
     *        <!-- <LI>コピー元ファイルパス</LI> -->.
     * @param newFile
     *        <!-- <LI>コピー先ファイル</LI> -->.
     * @return false:ファイルコピーエラー.
     *******************************************************************/
    private boolean copyFile(String orgFile, File newFile) {
        boolean ret = true;
        // A null string or target gives false without touching the file system.
        if (orgFile == null || newFile == null) {
            ret = false;
        } else {
            // The string is written out as the file's content, not resolved as a path. getBytes()
            // with no argument encodes it in the platform default charset.
            byte[] byteData = orgFile.getBytes();
            InputStream input = new ByteArrayInputStream(byteData);
            ret = copyFile(input, newFile);
        }
        return ret;
    }

    /* *******************************************************************
     * ファイルをコピーします。
     * @param orgFile
     *        <!-- <LI>コピー元ファイル</LI> -->.
     * @param newFile
     *        <!-- <LI>コピー先ファイル</LI> -->.
     * @return true:ファイルコピー成功<BR>
     *         false:ファイルコピー失敗.
     *******************************************************************/
    private boolean copyFile(File orgFile, File newFile) {
        // A missing source gives false. A source that checkSameFile reports as the same as the
        // target gives true with no copy.
        if (orgFile == null || !orgFile.exists()) {
            return false;
        }
        if (checkSameFile(orgFile, newFile)) {
            return true;
        }

        try {
            // The stream opened here is handed to the stream overload. Only a failure to open it
            // is turned into false at this level.
            InputStream input = new FileInputStream(orgFile);
            return copyFile(input, newFile);

        } catch (FileNotFoundException fne) {
            return false;
        }
    }
	
}
