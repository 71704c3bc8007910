/*
 * Swing tab that edits a file-transfer definition: which firmware, patch, help, config and other
 * files go to a device, and how firmware, patch and config are applied after transfer. setDefine
 * reads a stored SACFileDefine through DBAccessManager into mirror fields, and setFirm, setPatch,
 * setHelp, setConfig and setOther push those fields into the widgets. getCurrentDefine reads the
 * widgets back into the fields and builds a new SACFileDefine for checkError, addDefine,
 * updateDefine and isSameDefine. Action, key and table listeners route user edits to handlers that
 * recompute mode codes, pass panel flags to setPanel and mark the save button. Picked or imported
 * files are copied straight away into HTTP, TFTP and FTP root directories read from the
 * transfer-server XML.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import jp.co.cydelix.nms.sac.viewer.configfile.ConfigFileController;
import jp.co.cydelix.nms.sac.viewer.configfile.ConfigFileParentEventListener;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import java.util.Vector;
import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGFileInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.TransferFilesInfo;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import javax.swing.JOptionPane;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.io.FileOutputStream;
import jp.co.cydelix.nms.sac.viewer.configfile.ConfigFileParentEvent;
import jp.co.cydelix.nms.sac.xmlaccess.SACTransferServerXMLAccess;
import jp.co.cydelix.nms.sac.deviceinfo.TransferFileCheck;

/**
 * 使用ファイル情報の定義タブ
 */
public class TabDefineFileInfo extends TabDefineBase {
    /** アクションリスナー */
    TabDefineFileInfo_ActionAdapter actAdapter = null;

    /** キーリスナー */
    TabDefineFileInfo_keyAdapter  keyAdapter  = null;

    /** その他テーブルの変更で保存ボタンを有効にする */
    private class TabDefineFileInfo_otherTableModelEvent implements TableModelListener
    {
        /**
         * Fires on any insert, delete or cell edit in the other-file model, including rows that
         * code adds or removes. Reloading the table therefore also marks the tab as changed, which
         * is why setDefine and addDefine reset the save button after they finish loading.
         */
        @Override
        public void tableChanged (TableModelEvent e)
        {
            TabDefineFileInfo.this.changeSaveBtnState (true);
        }
    }
    /**
     * Created and attached to tModelOtherFile by setTableModelEvent at the end of jbInit; it is
     * null until then.
     */
    TabDefineFileInfo_otherTableModelEvent otherTableListener = null;

    /** ユーザの設定を格納するインスタンス */
    private ConfigFileController config = null;

    /** configEventListenerのインスタンス */
    private ConfigFileParentEventListener parentListener = null;

    /** テーブルの最大行数 */
    private int maxTableRowCount = 100;

    /** file chooser */
    private FileDefineFileChooser chooser = null;
    
    // -------------------------------------  画像
    /** イメージ:ALL_CHECK */
    private final static ImageIcon imgAllCheck    = new ImageIcon(
            TabDefineFileInfo.class.getResource(SACViewerCommonInfo.RES.getString("Image.AllCheck")));
    /** イメージ:ALL_NO_CHECK */
    private final static ImageIcon imgAllNoCheck  = new ImageIcon(
            TabDefineFileInfo.class.getResource(SACViewerCommonInfo.RES.getString("Image.AllNoCheck")));
    // ------------------------------------- 画像　ここまで


    // ------------------------------------- その他の定数
    private static final String FILE_EXT_REZ               = ".rez";

    /** リリース */
    private static final String RELEASE = "RELEASE";
    /** サイズ */
    private static final String SIZE = "SIZE";
    /** バージョン  */
    private static final String VERSION = "VERSION";
    /** カンマ */
    private static final String COMMA = ",";

    /**
     * getCopyPath writes the same directory name as a literal instead of reading this constant.
     */
    private static final String ROOT = "ROOT";

    /** その他のテーブル列番(移送可否) */
    private static final int TABLE_TRANSFER = 0;

    /** その他のテーブル列番(ファイル名) */
    private static final int TABLE_FILENAME = 1;

    /**
     * copyFile(InputStream, File) declares its own local buffer of the same size instead of
     * reading this constant.
     */
    private static final int COPY_BUFFER_SIZE = 256;
    // ------------------------------------- その他の定数 ここまで


    // -------------------------------------メンバ変数
    // --- 使用ファイル関連

    // ファームのパラメータ
    /** ファーム移送フラグ */
    private boolean transferFirm = false;
    /** ファームへの設定モード */
    /* 0:無効,1:転送,2:転送後設定,3:転送後設定(temporaroly),4:転送後設定(preference)後、ファイル削除 */
    private int setModeFirm = 0;
    /** ファームのパラメータ */
    private int firmParameter = 0;
    /** ファームのバージョン */
    private String firmVersion = "";
    /** ファームのサイズ */
    private String firmSize = "";
    /** ファーム名 */
    private String firmFileName = "";

    // パッチのパラメータ
    /** パッチ移送フラグ */
    private boolean transferPatch = false;
    /** パッチへの設定モード */
    /* 0:無効,1:転送,2:転送後設定,3:転送後設定(temporaroly),4:転送後設定(preference)後、ファイル削除 */
    private int setModePatch = 0;
    /** パッチのバージョン */
    private String patchVersion = "";
    /** パッチのサイズ */
    private String patchSize = "";
    /** パッチ名 */
    private String patchFileName = "";

    // ヘルプのパラメータ
    /** ヘルプ移送フラグ */
    private boolean transferHelp = false;
    /** ヘルプのサイズ */
    private String helpSize = "";
    /** ヘルプ名 */
    private String helpFileName = "";

    // コンフィグのパラメータ
    /** コンフィグ移送フラグ */
    private boolean transferConfig = false;
    /** コンフィグへの設定モード **/
    /* 0:無効,1:転送,2:転送後設定,4:再起動後設定,5:特定時刻設定 */
    private int setModeConfig = 0;

    /** コンフィグのパラメータ **/
    private int configParameter = 0;
    /** コンフィグへの同期 **/
    private boolean configSynchro = false;

    /** コンフィグへの同期（アクティブ：ACT_SECONDARY_CFの場合) */
    private boolean configSynchroActiveSecondary=false;
    /** コンフィグへの同期（アクティブ：ACT_SLOT0_CFの場合) */
    private boolean configSynchroActiveSlot0=false;
    /** コンフィグへの同期（アクティブ：ACT_SLOT1_CFの場合) */
    private boolean configSynchroActiveSlot1=false;
    /** コンフィグへの同期（スタンバイ：ACT_PRIMARY_CFの場合) */
    private boolean configSynchroStandbyPrimary=false;
    /** コンフィグへの同期（スタンバイ：ACT_SECONDARY_CFの場合) */
    private boolean configSynchroStandbySecondary=false;
    /** コンフィグへの同期（スタンバイ：ACT_SLOT0_CFの場合) */
    private boolean configSynchroStandbySlot0=false;
    /** コンフィグへの同期（スタンバイ：ACT_SLOT1_CFの場合) */
    private boolean configSynchroStandbySlot1=false;

    /** コンフィグのサイズ */
    private String configSize = "";
    /** コンフィグ名 */
    private String configFileName = "";

    /** その他ファイル移送フラグ */
    private boolean transferOtherFile = false;
    /** その他ファイルリスト */
    private String otherFileList = "";
    // --- 使用ファイル関連　ここまで


    GridBagLayout gridBagLayout   = new GridBagLayout();
    /**
     * Outer container with the common define panel on row 0 and the scrolling body spnBase on row
     * 1. setDefine passes it to setInvisible, and isSameDefine treats the definition as unchanged
     * while it isn't visible.
     */
    JPanel jPanel1                = new JPanel();
    /**
     * Scrolled body. Each file type's checkbox sits on its own row above its detail panel, rows 1
     * to 8, and the other-file block sits on row 10 with all spare vertical weight.
     */
    JPanel pnlBase                = new JPanel();
    /**
     * Firmware detail panel: the apply block on row 0, then file, size and version rows with the
     * browse button beside the file field.
     */
    JPanel pnlFirm                = new JPanel();
    JPanel pnlPatch               = new JPanel();
    JPanel pnlHelp                = new JPanel();
    JPanel pnlConfig              = new JPanel();
    /**
     * pnlOther holds the other-file table and its four buttons. pnlOth wraps the other-file
     * checkbox together with pnlOther so the whole block can be placed on a single row of pnlBase.
     */
    JPanel pnlOther               = new JPanel();
    JPanel pnlOth                 = new JPanel();
    /**
     * Titled firmware apply panel holding three rows: the preference/temporary radios, the
     * active/standby target grid and the delete-after-apply panel.
     */
    JPanel pnlSetFirm             = new JPanel();
    JPanel pnlSetPatch            = new JPanel();
    JPanel pnlSetConfig           = new JPanel();
    /**
     * Wraps the apply checkbox and pnlSetFirm. setPanelTransferAndSetFirm passes it a flag taken
     * from the device's transfer-and-set capability code, so devices without that capability get
     * false for the whole block.
     */
    JPanel pnlSetFirmBase         = new JPanel();
    JPanel pnlSetPatchBase        = new JPanel();
    JPanel pnlSetConfigBase       = new JPanel();
    /**
     * Delete-after-apply area for firmware. It receives the state of the preference radio, because
     * getSetModeFirm reads the delete box only when preference is selected.
     */
    JPanel pnlDeleteFirm          = new JPanel();
    JPanel pnlDeletePatch        = new JPanel();
    JPanel pnlDeleteConfig        = new JPanel();
    /**
     * Titled panel holding the two config delete-timing radios; it gets true only while config
     * delete is both allowed by the device and ticked.
     */
    JPanel pnlDeleteConfigTiming  = new JPanel();
    JScrollPane jScrollPane1      = new JScrollPane();
    JScrollPane spnBase           = new JScrollPane();
    /**
     * Master firmware transfer switch. Whenever it is off, getSetModeFirm returns TRANS_NO_SET_NO
     * whatever the nested apply, radio and delete controls still show.
     */
    JCheckBox chbFirm             = new JCheckBox();
    JCheckBox chbPatch           = new JCheckBox();
    JCheckBox chbHelp             = new JCheckBox();
    JCheckBox chbConfig           = new JCheckBox();
    JCheckBox chbOther            = new JCheckBox();
    /**
     * Apply-after-transfer switch for firmware. With transfer on and this off the mode is
     * TRANS_YES_SET_NO.
     */
    JCheckBox chbSetFirm          = new JCheckBox();
    JCheckBox chbSetPatch         = new JCheckBox();
    JCheckBox chbSetConfig        = new JCheckBox();
    /**
     * Only consulted by getSetModeFirm under preference mode, where it turns TRANS_YES_SET_PREF
     * into TRANS_YES_SET_PREF_DEL.
     */
    JCheckBox chbDeleteFirm       = new JCheckBox();
    JCheckBox chbDeletePatch      = new JCheckBox();
    JCheckBox chbDeleteConfig     = new JCheckBox();
    /**
     * Opens an ini-based import that replaces every file setting on the tab and copies the
     * referenced files to the server roots.
     */
    JButton   btnImport           = new JButton();
    JButton   btnFirmRef         = new JButton();
    JButton   btnPatchRef        = new JButton();
    JButton   btnHelpRef          = new JButton();
    JButton   btnConfigRef        = new JButton();
    JButton   btnOtherAdd         = new JButton();
    JButton   btnOtherDel         = new JButton();
    JLabel    lblFirmFile        = new JLabel();
    JLabel    lblFirmSize         = new JLabel();
    JLabel    lblFirmVer          = new JLabel();
    JLabel    lblPatchFile         = new JLabel();
    JLabel    lblPatchSize          = new JLabel();
    JLabel    lblPatchVer           = new JLabel();
    JLabel    lblHelpFile         = new JLabel();
    JLabel    lblHelpSize          = new JLabel();
    JLabel    lblConfigFile       = new JLabel();
    JLabel    lblConfigSize        = new JLabel();
    JTextField txtFirmFile       = new JTextField();
    JTextField txtFirmSize        = new JTextField();
    JTextField txtFirmVer         = new JTextField();
    JTextField txtPatchSize        = new JTextField();
    JTextField txtPatchFile         = new JTextField();
    JTextField txtPatchVer          = new JTextField();
    JTextField txtHelpFile        = new JTextField();
    JTextField txtHelpSize         = new JTextField();
    JTextField txtConfigFile      = new JTextField();
    JTextField txtConfigSize       = new JTextField();
    /**
     * Column 0 holds the Boolean transfer flag of a file and column 1 its name; jbInit casts the
     * table's model to DefaultTableModel so rows can be added and removed.
     */
    TableOtherFileList tblOtherFile      = new TableOtherFileList();
    /**
     * Stays null until jbInit captures the table model. The helpers that touch it check for null
     * first, so they do nothing if called earlier.
     */
    DefaultTableModel tModelOtherFile = null;
    TitledBorder ttlFirm          = null;
    TitledBorder ttlPatch         = null;
    TitledBorder ttlHelp          = null;
    TitledBorder ttlConfig        = null;
    TitledBorder ttlOther         = null;
    TitledBorder ttlSetFirm        = null;
    TitledBorder ttlSetPatch       = null;
    TitledBorder ttlSetConfig      = null;
    TitledBorder ttlDelConfigTiming  = null;
    /**
     * Check-all and clear-all for the other-file table; enabled together with the delete button
     * only while the table has rows.
     */
    JButton    btnAllCheck       = new JButton();
    JButton    btnAllClear       = new JButton();

    /**
     * Source choice for the config file: DB opens the config-file controller dialog, and file
     * opens a local chooser. The two radios are joined in btngConfig.
     */
    JRadioButton rbtnConfigDB     = new JRadioButton();
    JRadioButton rbtnConfigFile   = new JRadioButton();

    /**
     * Firmware apply style, preference or temporary. Preference is the default and is the only
     * style where delete-after-apply is possible.
     */
    JRadioButton rbtnFirmPref    = new JRadioButton();
    JRadioButton rbtnFirmTemp    = new JRadioButton();
    JRadioButton rbtnPatchPref   = new JRadioButton();
    JRadioButton rbtnPatchTemp   = new JRadioButton();
    /**
     * Config delete timing. The first radio yields CFG_TRANS_SET_DEL_SET and the second
     * CFG_TRANS_SET_DEL_REBOOT in getSetModeConfig.
     */
    JRadioButton rbtnConfigDelSet    = new JRadioButton();
    JRadioButton rbtnConfigDelReboot = new JRadioButton();
    /**
     * Each group makes its two radios mutually exclusive, so selecting one deselects the other
     * without any code in the handlers.
     */
    ButtonGroup btngConfig        = new ButtonGroup();
    ButtonGroup btngFirmSet      = new ButtonGroup();
    ButtonGroup btngPatchSet     = new ButtonGroup();
    ButtonGroup btngConfigDel     = new ButtonGroup();

    /**
     * Groups the eight firmware or config target radios. They are filled at the end of jbInit
     * because the radios are only created by the lazy getters.
     */
    ButtonGroup btngSetFirm = new ButtonGroup();
    ButtonGroup btngSetConfig = new ButtonGroup();
    /**
     * Built on the first getPnlSetFirmParameter call, which jbInit makes.
     * setPanelTransferAndSetFirm relies on the panel already existing by then.
     */
    private JPanel pnlSetFirmParameter = null;
    private JPanel pnlSetConfigParameter = null;
    private JPanel pnlSetFirmPref = null;

    /**
     * Synchronization block of the config apply panel: the synchro checkbox, the bulk on/off
     * buttons and the grid of target checkboxes.
     */
    private JPanel pnlSetConfigSynchro = null;
    private JPanel pnlSetConfigSynchroParameter = null;
    /**
     * Master synchronization switch. checkError only demands a target while this box is ticked and
     * enabled.
     */
    private JCheckBox chbSetConfigSynchro = null;
    /**
     * Seven synchronization target boxes. There is no Active Primary box, and the synchro controls
     * are enabled only while rbtnConfigActivePrimary is the selected config target.
     */
    private JCheckBox chbConfigSynchroActiveSecondary = null;
    private JCheckBox chbConfigSynchroActiveSlot0 = null;
    private JCheckBox chbConfigSynchroActiveSlot1 = null;
    private JCheckBox chbConfigSynchroStandbyPrimary = null;
    private JCheckBox chbConfigSynchroStandbySecondary = null;
    private JCheckBox chbConfigSynchroStandbySlot0 = null;
    private JCheckBox chbConfigSynchroStandbySlot1 = null;
    /**
     * Config apply target radios, created lazily in getPnlSetConfigParameter.
     * getSetParameterConfig maps the first selected one to a CONFIG_PARAM_ code.
     */
    private JRadioButton rbtnConfigActivePrimary = null;
    private JRadioButton rbtnConfigActiveSecondary = null;
    private JRadioButton rbtnConfigActiveSlot0 = null;
    private JRadioButton rbtnConfigActiveSlot1 = null;
    private JRadioButton rbtnConfigStandbyPrimary = null;
    private JRadioButton rbtnConfigStandbySecondary = null;
    private JRadioButton rbtnConfigStandbySlot0 = null;
    private JRadioButton rbtnConfigStandbySlot1 = null;
    /**
     * Firmware apply target radios, created lazily in getPnlSetFirmParameter. getSetParameterFirm
     * maps the first selected one to a FIRM_PARAM_ code.
     */
    private JRadioButton rbtnFirmActivePrimary = null;
    private JRadioButton rbtnFirmActiveSecondary = null;
    private JRadioButton rbtnFirmActiveSlot0 = null;
    private JRadioButton rbtnFirmActiveSlot1 = null;
    private JRadioButton rbtnFirmStandbyPrimary = null;
    private JRadioButton rbtnFirmStandbySecondary = null;
    private JRadioButton rbtnFirmStandbySlot0 = null;
    private JRadioButton rbtnFirmStandbySlot1 = null;
    /**
     * Bulk on/off buttons for the synchronization targets, created disabled in their getters.
     */
    private JButton btnAllCheckSynchro = null;
    private JButton btnAllNoCheckSynchro = null;
    private JLabel lblSetFirmActive = null;
    private JLabel lblSetFirmStandby = null;
    private JLabel lblSetConfigActive = null;
    private JLabel lblSetConfigStandby = null;
    private JLabel lblSetConfigSynchroActive = null;
    private JLabel lblSetConfigSynchroStancby = null;
    private TitledBorder ttlSetConfigParameter = null;
    private TitledBorder ttlSetConfigSynchroParameter = null;

    /**
     * コンストラクタ
     * @param parentFrame フレーム情報
     * @param defineList 機器定義情報
     * @param ma 機器アクセス
     */
    public TabDefineFileInfo(JFrame parentFrame, DefineNameList defineList, MachineAccess ma) {
        // The base constructor receives the same frame, definition list and machine access; frame
        // and machine access are then stored again here before jbInit builds the UI.
        super(parentFrame, defineList,ma);
        this.parentFrame = parentFrame;
        this.ma = ma;
        // Any exception from jbInit is printed between two marker lines and the constructor still
        // returns, keeping whatever part of the UI had been built by then.
        try {
            jbInit();
        } catch(Exception e) {
        	System.out.println("--- TabDefineFileInfo constructor ---");
            e.printStackTrace();
        	System.out.println("------");
        }
    }
	
	// ==========================================================
	/**
	 * Initializes the UI components of this tab.<BR>
	 * @throws Exception 						<BR>
	 */
	// ==========================================================
	void jbInit()
	throws Exception{
	    // Border titles and widget texts come from SACViewerCommonInfo.RES keys. A missing key
	    // makes ResourceBundle.getString throw, which stops jbInit and lands in the constructor's
	    // catch.
	    ttlFirm       
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.Firm"));
	    ttlPatch      
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.Patch"));
	    ttlHelp       
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.Help"));
	    ttlConfig     
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.Config"));
	    ttlOther      
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.Other"));
	    ttlSetFirm    
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.SetFirm"));
	    ttlSetPatch   
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.SetPatch"));
	    ttlSetConfig  
	        =new TitledBorder(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.SetConfig"));
	    ttlDelConfigTiming  
            =new TitledBorder(
                SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.DelConfigTiming"));
	    chbFirm
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.Firm"));
	    chbPatch
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.Patch"));
	    chbHelp
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.Help"));
	    chbConfig
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.Config"));
	    chbOther
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.Other"));
	    chbSetFirm
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.SetFirm"));
	    chbSetPatch
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.SetPatch"));
	    chbSetConfig
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.SetConfig"));
	    chbDeleteFirm
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.DeleteFirm"));
		chbDeletePatch
			.setText(
				SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.DeletePatch"));
		chbDeleteConfig
			.setText(
				SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.DeleteConfig"));
	    btnImport
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.Import"));
	    btnFirmRef
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.FirmRef"));
	    btnPatchRef
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.PatchRef"));
	    btnHelpRef
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.HelpRef"));
	    btnConfigRef
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.ConfigRef"));
	    btnOtherAdd
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.OtherAdd"));
	    // Delete, check-all and clear-all start disabled. setOther and changeButtonState turn them
	    // on only once the other-file table has rows.
	    btnOtherDel
	        .setEnabled(false);
	    btnOtherDel
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.OtherDel"));
	    btnAllCheck
	        .setEnabled(false);
	    btnAllCheck
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.OtherAllCheck"));
	    btnAllClear
	        .setEnabled(false);
	    btnAllClear
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtn.OtherAllClear"));
	    lblFirmFile
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.FirmFile"));
	    lblFirmSize
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.FirmSize"));
	    lblFirmVer
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.FirmVer"));
	    lblPatchSize
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.PatchSize"));
        lblPatchFile
        	.setText(
        		SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.PatchFile"));
        lblPatchVer
        	.setText(
        		SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.PatchVer"));
        lblHelpFile
        	.setText(
        		SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.HelpFile"));
        lblHelpSize
        	.setText(
        		SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.HelpSize"));
        lblConfigFile
        	.setText(
        		SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.ConfigFile"));
        lblConfigSize
        	.setText(
        		SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.ConfigSize"));
        // The local file is the default config source; btnConfigRef_actionPerformed opens the DB
        // dialog only when rbtnConfigDB is selected instead.
        rbtnConfigFile
        	.setSelected(true);
	    rbtnConfigFile
	    	.setText(
	    		SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigFile"));
	    rbtnConfigDB
	    	.setText(
	    		SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigDB"));
    	// Preference is preselected for firmware, as initialize does again, so getSetModeFirm
    	// produces a preference code as soon as apply is ticked.
    	rbtnFirmPref
    		.setSelected(true);
	    rbtnFirmPref
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmPref"));
		rbtnFirmTemp
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmTemp"));
		rbtnPatchPref
			.setSelected(true);
	    rbtnPatchPref
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.PatchPref"));
		rbtnPatchTemp
	        .setText(
	            SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.PatchTemp"));
		// The first delete-timing radio is the default, matching the default branch of setConfig.
		rbtnConfigDelSet
			.setSelected(true);
		rbtnConfigDelSet
			.setText(
				SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigDelSet"));
		rbtnConfigDelReboot
			.setText(
				SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigDelReboot"));
		// Pairs joined into groups here; the two eight-target groups are filled near the end of
		// jbInit, after the lazy getters have created those radios.
		btngFirmSet.add(rbtnFirmPref);
		btngFirmSet.add(rbtnFirmTemp);
		btngPatchSet.add(rbtnPatchPref);
		btngPatchSet.add(rbtnPatchTemp);
	    btngConfig.add(rbtnConfigDB);
	    btngConfig.add(rbtnConfigFile);
	    btngConfigDel.add(rbtnConfigDelSet);
	    btngConfigDel.add(rbtnConfigDelReboot);
	    
		// One GridBagLayout object serves this tab and many static panels. GridBagLayout stores
		// its constraints per component, so a single instance can lay out several containers.
		this    .setLayout      ( gridBagLayout );
		
		jPanel1 .setLayout      ( gridBagLayout );
		pnlBase .setLayout      ( gridBagLayout );
		pnlFirm .setLayout      ( gridBagLayout );      
		pnlFirm .setBorder      ( ttlFirm );  
		pnlSetFirm.setLayout    ( gridBagLayout );
		pnlSetFirm.setBorder    ( ttlSetFirm );  
		pnlSetFirmBase.setLayout( gridBagLayout );
		pnlDeleteFirm.setLayout ( gridBagLayout );      
		
		pnlPatch.setBorder      ( ttlPatch );
		pnlPatch.setLayout      ( gridBagLayout );      
		pnlSetPatch.setLayout   ( gridBagLayout );      
		pnlSetPatch.setBorder   ( ttlSetPatch );        
		pnlSetPatchBase.setLayout(gridBagLayout );
		pnlDeletePatch.setLayout( gridBagLayout );      
		
		pnlHelp .setBorder      ( ttlHelp );            
		pnlHelp .setLayout      ( gridBagLayout );      
        
        pnlConfig.setBorder     ( ttlConfig );  
        pnlConfig.setLayout     ( gridBagLayout );
        pnlSetConfig.setLayout  ( gridBagLayout );
        pnlSetConfig.setBorder  ( ttlSetConfig );
        pnlSetConfigBase.setLayout( gridBagLayout );
        pnlDeleteConfig.setLayout( gridBagLayout );
        // Titled border marking the delete-timing choice inside the config delete panel.
        pnlDeleteConfigTiming.setBorder(ttlDelConfigTiming);    
        pnlDeleteConfigTiming.setLayout( gridBagLayout );      
                
        pnlOth  .setLayout      ( gridBagLayout );
        pnlOther.setBorder      ( ttlOther );  
        pnlOther.setLayout      ( gridBagLayout );
        // No border, so the scroll pane blends into the tab and only the titled panels inside it
        // draw frames.
        spnBase .setBorder      ( null );
        
        // pnlCommonDefine is added here and again to jPanel1 further down. A Swing component has
        // only one parent, so the later add moves it to row 0 of jPanel1.
        pnlBase .add( pnlCommonDefine, 
                        new GridBagConstraints(0,  0, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,0,0,0),        0, 0));
        // Import button at the top right of the body, anchored south-east.
        pnlBase .add( btnImport, 
                        new GridBagConstraints(1,  0, 1, 1,  0.0, 0, 
                        GridBagConstraints.SOUTHEAST,GridBagConstraints.NONE,      
                        new Insets(0,10,5,20),       0, 0));  
        // Each checkbox spans both columns with a 10-pixel left inset, and its detail panel below
        // is indented by 15, so the panel reads as belonging to the box above it.
        pnlBase .add( chbFirm, 
                        new GridBagConstraints(0,  1, 2, 1,  1.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        // BOTH fill lets the firmware panel stretch to the width of the body.
        pnlBase .add( pnlFirm, 
                        new GridBagConstraints(0,  2, 2, 1,  0.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.BOTH,      
                        new Insets(0,15,5,10),        0, 0));
        pnlBase .add( chbPatch, 
                        new GridBagConstraints(0,  3, 2, 1,  1.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlBase .add( pnlPatch, 
                        new GridBagConstraints(0,  4, 2, 1,  0.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.BOTH,      
                        new Insets(0,15,5,10),        0, 0));  
        pnlBase .add( chbHelp, 
                        new GridBagConstraints(0,  5, 2, 1,  1.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlBase .add( pnlHelp, 
                        new GridBagConstraints(0,  6, 2, 1,  0.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.BOTH,      
                        new Insets(0,15,5,10),        0, 0));  
        pnlBase .add( chbConfig, 
                        new GridBagConstraints(0,  7, 2, 1,  1.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));
        pnlBase .add( pnlConfig,
                        new GridBagConstraints(0,  8, 2, 1,  1.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.BOTH,      
                        new Insets(0,15,5,10),        0, 0));  
        // Row 10 carries weighty 1 and takes all spare height, which keeps the file sections
        // packed at the top of the scroll view.
        pnlBase .add( pnlOth, 
                        new GridBagConstraints(0, 10, 2, 1,  1.0, 1, 
                        GridBagConstraints.NORTHWEST,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,0,0,0),        0, 0));         
                       
        // Apply block spans three columns on row 0 of the firmware panel; labels go in column 0,
        // fields in column 1 and the browse button in column 2.
        pnlFirm.add(pnlSetFirmBase, 
                        new GridBagConstraints(0,  0, 3, 1,  1.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.BOTH,      
                        new Insets(0,0,0,0),        0, 0));
        pnlFirm.add( lblFirmFile, 
                        new GridBagConstraints(0,  1, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));    
        pnlFirm.add( lblFirmSize, 
                        new GridBagConstraints(0,  2, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlFirm.add( lblFirmVer, 
                        new GridBagConstraints(0,  3, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlFirm.add( txtFirmFile, 
                        new GridBagConstraints(1,  1, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlFirm.add( txtFirmSize, 
                        new GridBagConstraints(1,  2, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,2,10),        0, 0));  
        pnlFirm.add( txtFirmVer, 
                        new GridBagConstraints(1,  3, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));

        // Only the file row gets a browse button. Size and version can be filled by browsing or by
        // typing.
        pnlFirm.add( btnFirmRef, 
                        new GridBagConstraints(2,  1, 1, 1,  0.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.NONE,      
                        new Insets(0,2,0,2),          0, 0));  
        // Apply checkbox on row 0 of the base panel, with its options panel indented below it.
        pnlSetFirmBase.add( chbSetFirm, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10),         0, 0));  
		// Built with the full constructor; the field assignments that follow restate the same
		// anchor, grid cell and insets.
		GridBagConstraints constraintsSetFirm = 
                        new GridBagConstraints(0,  1, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                        new Insets(0,15,5,0),         0, 0);
		constraintsSetFirm.anchor  = GridBagConstraints.WEST;
		constraintsSetFirm.gridx   = 0;
		constraintsSetFirm.gridy   = 1;
		constraintsSetFirm.insets  = new Insets(0,15,5,0);
        pnlSetFirmBase.add( pnlSetFirm, constraintsSetFirm);  
        // Preference/temporary row at the top of pnlSetFirm and target grid below it, both
        // stretching in both directions.
        GridBagConstraints constraintsFirmPref = 
		    						new GridBagConstraints();
		constraintsFirmPref.anchor  = GridBagConstraints.NORTHWEST ;
		constraintsFirmPref.fill    = GridBagConstraints.BOTH;
		constraintsFirmPref.gridx   = 0;
		constraintsFirmPref.gridy   = 0;
		constraintsFirmPref.weightx = 1.0;
		constraintsFirmPref.weighty = 1.0;          
        GridBagConstraints constraintsFirmParameter = 
            				new GridBagConstraints();
        constraintsFirmParameter.fill    = GridBagConstraints.BOTH;
        constraintsFirmParameter.gridx   = 0;
        constraintsFirmParameter.gridy   = 1;
        constraintsFirmParameter.weightx = 1.0;
        constraintsFirmParameter.weighty = 1.0;    
		pnlSetFirm.add(getPnlSetFirmPref(), constraintsFirmPref);
        // The getter builds the target panel on its first call and creates the eight firmware
        // target radios in doing so.
        pnlSetFirm.add(getPnlSetFirmParameter(), constraintsFirmParameter);  
		// Delete-after-apply row spans two columns under the target grid.
		pnlSetFirm.add(pnlDeleteFirm, 
                        new GridBagConstraints(0, 2, 2, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                        new Insets(0,0,0,0),          0, 0));  
        
        // Patch panel mirrors the firmware panel except that it has no target grid.
        pnlPatch.add(pnlSetPatchBase, 
                        new GridBagConstraints(0,  0, 3, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                        new Insets(0,0,0,0),          0, 0));
        pnlPatch.add( lblPatchFile, 
                        new GridBagConstraints(0,  1, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));    
        pnlPatch.add( lblPatchSize, 
                        new GridBagConstraints(0,  2, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlPatch.add( lblPatchVer, 
                        new GridBagConstraints(0,  3, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlPatch.add( txtPatchFile, 
                        new GridBagConstraints(1,  1, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlPatch.add( txtPatchSize, 
                        new GridBagConstraints(1,  2, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,2,10),        0, 0));  
        pnlPatch.add( txtPatchVer, 
                        new GridBagConstraints(1,  3, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlPatch.add( btnPatchRef, 
                        new GridBagConstraints(2,  1, 1, 1,  0.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.NONE,      
                        new Insets(0,2,0,2),          0, 0));  
                
        pnlSetPatchBase.add( chbSetPatch, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10),         0, 0));  
        pnlSetPatchBase.add( pnlSetPatch, 
                        new GridBagConstraints(0,  1, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                        new Insets(0,15,5,0),         0, 0));  
        // Patch puts its preference/temporary radios straight into pnlSetPatch, while firmware
        // wraps them in a separate panel that setPanelTransferAndSetFirm can switch.
        pnlSetPatch.add( rbtnPatchPref, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10), 	      0, 0));  
        pnlSetPatch.add( rbtnPatchTemp, 
                        new GridBagConstraints(1,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10),         0, 0));  
        // Delete-after-apply row for patch, below the radios.
        pnlSetPatch.add( pnlDeletePatch, 
                        new GridBagConstraints(0,  1, 2, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                        new Insets(0,0,0,0),          0, 0));  
                         
        // Help panel has only file and size rows; no version is kept for help files.
        pnlHelp.add( lblHelpFile, 
                        new GridBagConstraints(0,  0, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));
        pnlHelp.add( lblHelpSize, 
                        new GridBagConstraints(0,  1, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlHelp.add( txtHelpFile, 
                        new GridBagConstraints(1,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlHelp.add( txtHelpSize, 
                        new GridBagConstraints(1,  1, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));  

        pnlHelp.add( btnHelpRef, 
                        new GridBagConstraints(2,  0, 1, 1,  0.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.NONE,      
                        new Insets(0,2,0,2),          0, 0));  
        
        // Config panel rows: apply block, DB source radio, file source radio, file name, size. The
        // browse button sits beside the file name.
        pnlConfig.add(pnlSetConfigBase,
                         new GridBagConstraints(0,  0, 3, 1,  1.0, 0, 
                         GridBagConstraints.WEST,     GridBagConstraints.BOTH,      
                         new Insets(0,0,0,0),         0, 0));
        pnlConfig.add(rbtnConfigDB, 
                        new GridBagConstraints(0,  1, 3, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,0),          0, 0));
        pnlConfig.add(rbtnConfigFile, 
                        new GridBagConstraints(0,  2, 3, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,5,0),          0, 0));
        pnlConfig.add(lblConfigFile, 
                         new GridBagConstraints(0,  3, 1, 1,  0.0, 0, 
                         GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                         new Insets(0,10,0,10),        0, 0));    
        pnlConfig.add( lblConfigSize, 
                        new GridBagConstraints(0,  4, 1, 1,  0.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));            
        pnlConfig.add(txtConfigFile, 
                        new GridBagConstraints(1,  3, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));            
        pnlConfig.add(txtConfigSize, 
                        new GridBagConstraints(1,  4, 1, 1,  1.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,10,0,10),        0, 0));  
        pnlConfig.add( btnConfigRef, 
                        new GridBagConstraints(2,  3, 1, 1,  0.0, 0, 
                        GridBagConstraints.CENTER,    GridBagConstraints.NONE,      
                        new Insets(0,2,0,2),          0, 0));  
        
                
        
        // Config apply checkbox with its options panel indented below it.
        pnlSetConfigBase.add(chbSetConfig, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10), 	      0, 0));  
		GridBagConstraints constraintsSetConfig = 
                            new GridBagConstraints(0,  1, 1, 1,  1.0, 0, 
                            GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                            new Insets(0,15,5,0), 	      0, 0);      
        pnlSetConfigBase.add(pnlSetConfig, constraintsSetConfig);
        GridBagConstraints constraintsConfigParameter = 
            						new GridBagConstraints();
        constraintsConfigParameter.anchor  = GridBagConstraints.NORTHWEST ;
        constraintsConfigParameter.fill    = GridBagConstraints.BOTH;
        constraintsConfigParameter.gridx   = 0;
        constraintsConfigParameter.gridy   = 0;
        constraintsConfigParameter.weightx = 1.0;
        constraintsConfigParameter.weighty = 1.0;
        // Config options stack: target parameter panel on row 0, synchronization on row 1, delete
        // options on row 2.
        pnlSetConfig.add( getPnlSetConfigParameter(), 
                constraintsConfigParameter);
        GridBagConstraints constraintsConfigSynchro = 
                new GridBagConstraints();
        constraintsConfigSynchro.anchor  = GridBagConstraints.NORTHWEST ;
        constraintsConfigSynchro.fill    = GridBagConstraints.BOTH;
        constraintsConfigSynchro.gridx   = 0;
        constraintsConfigSynchro.gridy   = 1;
        constraintsConfigSynchro.weightx = 1.0;
        constraintsConfigSynchro.weighty = 1.0;
        pnlSetConfig.add( getPnlSetConfigSynchro(), 
                constraintsConfigSynchro);
		pnlSetConfig.add( pnlDeleteConfig, 
                        new GridBagConstraints(0,  2, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                        new Insets(0,0,0,0),          0, 0));  
        
		// Delete checkbox with its timing radios in a titled panel underneath.
		pnlDeleteConfig.add( chbDeleteConfig, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10), 	      0, 0));
        pnlDeleteConfig.add( pnlDeleteConfigTiming, 
                        new GridBagConstraints(0,  1, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.BOTH,      
                        new Insets(0,15,5,0), 	      0, 0));
		// Timing radios side by side on a single row.
		pnlDeleteConfigTiming.add( rbtnConfigDelSet, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10),         0, 0));
		pnlDeleteConfigTiming.add( rbtnConfigDelReboot, 
                        new GridBagConstraints(1,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,      GridBagConstraints.NONE,      
                        new Insets(0,5,0,10),         0, 0));
                        
        pnlOth.add( chbOther, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,      
                        new Insets(0,10,0,10),        0, 0));
        pnlOth.add( pnlOther, 
                        new GridBagConstraints(0,  1, 1, 1,  1.0, 0, 
                        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,      
                        new Insets(0,15,5,10),        0, 0));                        
		// The table's scroll pane spans the five rows used by the four buttons in column 1.
		pnlOther.add( jScrollPane1,   
                            new GridBagConstraints(0, 0, 1, 5, 1.0, 0.0
                            ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH
                            ,new Insets(    0,10,0,10), 0, 0  ) );
		pnlOther.add( btnOtherAdd, 
                            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                            ,new Insets(    5, 2, 0, 2), 0, 0  ) );  
		pnlOther.add( btnOtherDel, 
                            new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                            ,new Insets(    5, 2, 0, 2), 0, 0  ) ); 
		pnlOther.add( btnAllCheck, 
                            new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
                            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                            ,new Insets(    5, 2, 0, 2), 0, 0  ) ); 
		pnlOther.add( btnAllClear, 
                            new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
                            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                            ,new Insets(    5, 2, 0, 2), 0, 0  ) );
                                               
          // The table goes into the scroll pane's viewport, and its model is kept as a
          // DefaultTableModel because addRow and removeRow are needed later.
          jScrollPane1.getViewport().add( tblOtherFile, null );
          tModelOtherFile     = 
            (DefaultTableModel)tblOtherFile.getModel();

        // The body scrolls inside spnBase, which fills row 1 of jPanel1.
        spnBase .getViewport().add(pnlBase, null);
        jPanel1 .add(spnBase, 
                        new GridBagConstraints(0,  1, 1, 1,  1.0, 1, 
                        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,      
                        new Insets(0,0,0,0),          0, 0));
        
        jPanel1 .add( pnlCommonDefine, 
                        new GridBagConstraints(0,  0, 1, 1,  1.0, 0, 
                        GridBagConstraints.WEST,    GridBagConstraints.HORIZONTAL,      
                        new Insets(0,0,0,0),        0, 0));  

        // jPanel1 fills the whole tab with a 5-pixel margin on every side.
        this    .add( jPanel1, new GridBagConstraints(
                                    0, 0
                                ,1, 1
                                ,1.0, 1.0
                                ,GridBagConstraints.NORTHWEST
                                ,GridBagConstraints.BOTH
                                ,new Insets(    5, 5, 5, 5 )
                                ,0, 0));
        
		// Column widths of the other-file table
		DefaultTableColumnModel 
			cModelOtherFile = (DefaultTableColumnModel)tblOtherFile.getColumnModel();
		// Preferred widths: 40 for the narrow flag column, 200 for the file name column.
		TableColumn tCol_0 = 
			cModelOtherFile.getColumn(0);
		tCol_0.setPreferredWidth(40);
		TableColumn tCol_1 = 
			cModelOtherFile.getColumn(1);
		tCol_1.setPreferredWidth(200);

		// These adds must follow the getPnl calls above, since the radios are created there and
		// would still be null before.
		btngSetFirm.add(rbtnFirmActivePrimary);
		btngSetFirm.add(rbtnFirmActiveSecondary);
		btngSetFirm.add(rbtnFirmActiveSlot0);
		btngSetFirm.add(rbtnFirmActiveSlot1);
		btngSetFirm.add(rbtnFirmStandbyPrimary);
		btngSetFirm.add(rbtnFirmStandbySecondary);
		btngSetFirm.add(rbtnFirmStandbySlot0);
		btngSetFirm.add(rbtnFirmStandbySlot1);
		btngSetConfig.add(rbtnConfigActivePrimary);
		btngSetConfig.add(rbtnConfigActiveSecondary);
		btngSetConfig.add(rbtnConfigActiveSlot0);
		btngSetConfig.add(rbtnConfigActiveSlot1);
		btngSetConfig.add(rbtnConfigStandbyPrimary);
		btngSetConfig.add(rbtnConfigStandbySecondary);
		btngSetConfig.add(rbtnConfigStandbySlot0);
		btngSetConfig.add(rbtnConfigStandbySlot1);

		// Listeners are attached once all widgets exist; setTableModelEvent also needs
		// tModelOtherFile, captured above.
		setActAdapter();
		setKeyAdapter();
		setTableModelEvent();
		// Replace the common panel's listener with this tab's adapter
		pnlCommonDefine.removeDefineEventListener();
		pnlCommonDefine.addDefineEventListener( new TabDefineBase_pnlCommon_PanelCommonEventAdapter(this));
	}

	/**
	 * Offers to save the current definition, then creates a new one.
	 */
	@Override
	public void pnlCommon_notifyNewDefine() throws SACException{
		// isSameCurrentDefine and confirmSave come from the base class. Unsaved edits to the
		// current definition are offered for saving before a new definition is created.
		if(!isSameCurrentDefine()){
			if(confirmSave()){
				save(getCurrentDefine());
			}
		}
		
		// If getNewDefineName returns an empty string, nothing is created and the current
		// definition stays on screen.
		String newDefineName = getNewDefineName();
		
		if(!newDefineName.equals("")){
			// addDefine runs with flagCheckError false, so the blank definition is stored without
			// validation; only on success is it loaded through setDefine.
			if(addDefine(new SACFileDefine(newDefineName), false)) {
				setDefine(newDefineName);
			}
		}
	}

	/**
	 * Removes a definition from the name list and the database and shows another one.
	 */
	@Override
	public void pnlCommon_notifyDeleteDefine(String delDefineName, String updateDefineName) throws SACException{
        // The name list is rebuilt from the common panel's current names and the deleted name is
        // then removed; Vector.remove drops only the first matching entry.
        Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();
        defineNameList.removeAllElements();
        for(int i=0; i < tempDefineNameList.size(); i++){
            defineNameList.addElement(tempDefineNameList.get(i));
        }
        defineNameList.remove(delDefineName);
        // defineList and the common panel both receive the same Vector instance.
        defineList.setFileDefineNameList(defineNameList);
		pnlCommonDefine.setDefineNames(defineNameList);
		
		// The surviving definition is shown before the database row is deleted. The delete call
		// passes the deleted name in both of its arguments.
		setDefine(updateDefineName);
		DBAccessManager dbaMgr = DBAccessManager.getInstance();
		dbaMgr.deleteFileDefine(delDefineName, delDefineName);
		
		// Reset last, because setDefine reloads the other-file table and its listener marks the
		// tab as changed.
		changeSaveBtnState(false);
	}

	/**
	 * Loads the named definition from the database into the panels.
	 */
	@Override
	public void setDefine(String defineName) throws SACException {
		// An empty name leaves nothing to show. The task's machine name becomes "Unknown" and
		// jPanel1 goes to setInvisible before returning, skipping the database read.
		if (defineName.equals("")) {
			taskObject.setMachineName("Unknown");
			setInvisible(jPanel1);
			return;
		}

		// initialize clears the checkboxes, file strings and other-file table. Without it,
		// setOther would append the new rows after those of the previous definition.
		initialize();

		// The read may throw SACException, which setDefine declares and passes on to its caller.
		SACFileDefine define = DBAccessManager.getInstance().getFileDefine(defineName);

		setDefineName(defineName);

		// The stored code is kept in setModeFirm. The switch only derives transferFirm: true for
		// any of the four transfer codes, false for TRANS_NO_SET_NO or an unknown value.
		setModeFirm = define.getTransferFirm();
		switch (setModeFirm) {
		case SACFileDefine.TRANS_NO_SET_NO:
			transferFirm = false;
			break;
		case SACFileDefine.TRANS_YES_SET_NO:
			transferFirm = true;
			break;
		case SACFileDefine.TRANS_YES_SET_PREF:
			transferFirm = true;
			break;
		case SACFileDefine.TRANS_YES_SET_TEMP:
			transferFirm = true;
			break;
		case SACFileDefine.TRANS_YES_SET_PREF_DEL:
			transferFirm = true;
			break;
		default:
			transferFirm = false;
			break;
		}
		// Target, version, size and name are copied as stored. setFirm later uses the target code
		// to pick a radio and ignores codes it doesn't know.
		firmParameter = define.getFirmParameter();
		firmVersion = define.getFirmVersion();
		firmSize = define.getFirmSize();
		firmFileName = define.getFirmFileName();
		// Patch follows the same scheme as firmware, with the same TRANS_ codes and no target
		// parameter.
		setModePatch = define.getTransferPatch();
		switch (setModePatch) {
		case SACFileDefine.TRANS_NO_SET_NO:
			transferPatch = false;
			break;
		case SACFileDefine.TRANS_YES_SET_NO:
			transferPatch = true;
			break;
		case SACFileDefine.TRANS_YES_SET_PREF:
			transferPatch = true;
			break;
		case SACFileDefine.TRANS_YES_SET_TEMP:
			transferPatch = true;
			break;
		case SACFileDefine.TRANS_YES_SET_PREF_DEL:
			transferPatch = true;
			break;
		default:
			transferPatch = false;
			break;
		}
		patchVersion = define.getPatchVersion();
		patchSize = define.getPatchSize();
		patchFileName = define.getPatchFileName();
		// Help is stored as a plain boolean rather than a mode code.
		transferHelp = define.getTransferHelp();
		helpSize = define.getHelpSize();
		helpFileName = define.getHelpFileName();

		// Config uses its own CFG_ codes. Any of the four transfer codes sets transferConfig;
		// CFG_NOTTRANS or an unknown code clears it.
		setModeConfig = define.getTransferConfig();
		switch (setModeConfig) {
		case SACFileDefine.CFG_NOTTRANS:
			transferConfig = false;
			break;
		case SACFileDefine.CFG_TRANS_NOTSET:
			transferConfig = true;
			break;
		case SACFileDefine.CFG_TRANS_SET_NOTDEL:
			transferConfig = true;
			break;
		case SACFileDefine.CFG_TRANS_SET_DEL_SET:
			transferConfig = true;
			break;
		case SACFileDefine.CFG_TRANS_SET_DEL_REBOOT:
			transferConfig = true;
			break;
		default:
			transferConfig = false;
			break;
		}
		configParameter = define.getConfigParameter();
		// Synchro flags are copied as stored; setConfigSynchroEnable decides further down whether
		// the boxes can be edited.
		configSynchro = define.isConfigSynchro();
        configSynchroActiveSecondary = define.isConfigSynchroActiveSecondary();
        configSynchroActiveSlot0 = define.isConfigSynchroActiveSlot0();
        configSynchroActiveSlot1 = define.isConfigSynchroActiveSlot1();
        configSynchroStandbyPrimary = define.isConfigSynchroStandbyPrimary();
        configSynchroStandbySecondary = define.isConfigSynchroStandbySecondary();
        configSynchroStandbySlot0 = define.isConfigSynchroStandbySlot0();
        configSynchroStandbySlot1 = define.isConfigSynchroStandbySlot1();

		configSize = define.getConfigSize();
		configFileName = define.getConfigFileName();
		transferOtherFile = define.getTransferOtherFile();
		// The list arrives in the comma form flag,name,flag,name that setOther splits into table
		// rows.
		otherFileList = define.getOtherFileList();
		pnlCommonDefine.setDefineName(defineName);

		// The setters read only the mirror fields, not the define object, which is why every field
		// is assigned above first.
		setFirm();
		setPatch();
		setHelp();
		setConfig();
		setOther();

		// Panel states are recomputed from the checkboxes just set, inner panels before their
		// containers, in the same order the user-driven handlers use.
		setPanel(pnlDeleteFirm, rbtnFirmPref.isSelected());
		setPanel(pnlSetFirm, chbSetFirm.isSelected());
		setPanel(pnlFirm, chbFirm.isSelected());
		setPanel(pnlDeletePatch, rbtnPatchPref.isSelected());
		setPanel(pnlSetPatch, chbSetPatch.isSelected());
		setPanel(pnlPatch, chbPatch.isSelected());
		setPanel(pnlHelp, chbHelp.isSelected());
		// The synchro target grid and the bulk buttons follow the synchro checkbox loaded by
		// setConfig.
		setPanel(pnlSetConfigSynchroParameter, chbSetConfigSynchro.isSelected());
		setAllCheckButtonEnable(chbSetConfigSynchro.isSelected());

		setPanel(pnlDeleteConfigTiming, chbDeleteConfig.isSelected());
		setPanel(pnlDeleteConfig, chbSetConfig.isSelected());
		setPanel(pnlSetConfig, chbSetConfig.isSelected());
		setPanel(pnlConfig, chbConfig.isSelected());

		// Synchro enable depends on both the apply checkbox and the Active Primary target, so it
		// can only be decided once setConfig has run.
		setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());

		setPanel(pnlOther, chbOther.isSelected());

		// Save state is reset after loading because the widget updates and the table reload above
		// fire listeners that mark the tab changed.
		changeSaveBtnState(false);
		setInvisible(jPanel1);
	}

	/**
	 * Builds a definition from the current panel contents.
	 */
	@Override
	public SACDefineDataBase getCurrentDefine() {
		// Starts from a fresh define named "Default". When panelInvisible is false, this object is
		// returned exactly as its constructor built it.
		SACFileDefine define = new SACFileDefine("Default");
		// panelInvisible is a base-class flag; the widgets are read only while it is true.
		if (panelInvisible) {
			String defineName = pnlCommonDefine.getDefineName();

			// Each widget is copied into its mirror field first and the fields are then written to
			// the define, so after this call the fields match the screen.
			transferFirm = chbFirm.isSelected();
			// Target code comes from the first selected firmware target radio, or
			// FIRM_PARAM_ACTIVE_PRIMARY when none is selected.
			firmParameter = getSetParameterFirm();
			firmVersion = txtFirmVer.getText();
			firmSize = txtFirmSize.getText();
			firmFileName = txtFirmFile.getText();
			// getSetModeFirm folds the transfer, apply, preference and delete controls into one
			// TRANS_ code.
			setModeFirm = getSetModeFirm();
			transferPatch = chbPatch.isSelected();
			patchVersion = txtPatchVer.getText();
			patchSize = txtPatchSize.getText();
			patchFileName = txtPatchFile.getText();
			setModePatch = getSetModePatch();
			transferHelp = chbHelp.isSelected();
			helpSize = txtHelpSize.getText();
			helpFileName = txtHelpFile.getText();
			transferConfig = chbConfig.isSelected();
			configParameter = getSetParameterConfig();
			configSynchro = chbSetConfigSynchro.isSelected();
			configSynchroActiveSecondary = chbConfigSynchroActiveSecondary.isSelected();
			configSynchroActiveSlot0 = chbConfigSynchroActiveSlot0.isSelected();
			configSynchroActiveSlot1 = chbConfigSynchroActiveSlot1.isSelected();
			configSynchroStandbyPrimary = chbConfigSynchroStandbyPrimary.isSelected();
			configSynchroStandbySecondary = chbConfigSynchroStandbySecondary.isSelected();
			configSynchroStandbySlot0 = chbConfigSynchroStandbySlot0.isSelected();
			configSynchroStandbySlot1 = chbConfigSynchroStandbySlot1.isSelected();
			configSize = txtConfigSize.getText();
			configFileName = txtConfigFile.getText();
			setModeConfig = getSetModeConfig();

			transferOtherFile = chbOther.isSelected();
			// No table or no rows gives an empty list; checkError rejects that while the
			// other-file checkbox is ticked.
			if(tModelOtherFile == null || tModelOtherFile.getRowCount() == 0){
				otherFileList = "";
			}
			else{
				// rowCount holds the last row index. Example: rows (true, a.bin) and (false,
				// b.txt) give index 1, the loop writes "true,a.bin," and the tail appends
				// "false,b.txt", giving "true,a.bin,false,b.txt".
				int rowCount = tModelOtherFile.getRowCount() - 1;
				// Rows are joined as "name,size" pairs separated by commas
				otherFileList = "";
				for(int i = 0; i < rowCount; i++){
					otherFileList += tModelOtherFile.getValueAt(i, 0) + ","
					+ tModelOtherFile.getValueAt(i, 1) + ",";
				}
				// The last row gets no trailing comma
				otherFileList += tModelOtherFile.getValueAt(rowCount, 0) + ","
				+ tModelOtherFile.getValueAt(rowCount, 1);
			}

			// The common panel's name replaces "Default".
			define.setDefineName(defineName);
			// Firmware, patch and config are stored as mode codes rather than the boolean transfer
			// fields; help and other files are stored as booleans.
			define.setTransferFirm(setModeFirm);
			define.setFirmParameter(firmParameter);
			define.setFirmFileName(firmFileName);
			define.setFirmSize(firmSize);
			define.setFirmVersion(firmVersion);
			define.setTransferPatch(setModePatch);
			define.setPatchFileName(patchFileName);
			define.setPatchSize(patchSize);
			define.setPatchVersion(patchVersion);
			define.setTransferHelp(transferHelp);
			define.setHelpFileName(helpFileName);
			define.setHelpSize(helpSize);
			define.setTransferConfig(setModeConfig);
			define.setConfigParameter(configParameter);
			define.setConfigSynchro(configSynchro);
	        define.setConfigSynchroActiveSecondary(configSynchroActiveSecondary);
	        define.setConfigSynchroActiveSlot0(configSynchroActiveSlot0);
	        define.setConfigSynchroActiveSlot1(configSynchroActiveSlot1);
	        define.setConfigSynchroStandbyPrimary(configSynchroStandbyPrimary);
	        define.setConfigSynchroStandbySecondary(configSynchroStandbySecondary);
	        define.setConfigSynchroStandbySlot0(configSynchroStandbySlot0);
	        define.setConfigSynchroStandbySlot1(configSynchroStandbySlot1);
			define.setConfigFileName(configFileName);
			define.setConfigSize(configSize);
			define.setTransferOtherFile(transferOtherFile);
			define.setOtherFileList(otherFileList);
		}
		return define;
	}

	/**
	 * Validates a definition and shows an error dialog on the first problem found.
	 */
	private boolean checkError(SACFileDefine define) {

		// Transferability of the file names is checked before completeness, so an untransferable
		// name is reported first; the message takes the application name as its only argument.
		if (!canTransferFileName(define)) {
			Object[] msgValue = new Object[1];
			msgValue[0] = AtkkApplication.getApplicationName();
			SACViewerDialog.showErrorDlg(new SACMsgResEvent(-1,
					"Viewer.DefineFile.CannotSelectFirmFile", msgValue));
			return false;
		}

		// Firmware in any transfer mode needs file name, size and version all non-empty. The first
		// incomplete group stops validation with its own message.
		if ((define.getTransferFirm() != SACFileDefine.TRANS_NO_SET_NO)
				&& ((define.getFirmFileName().equals(""))
						|| (define.getFirmSize().equals("")) || (define
						.getFirmVersion().equals("")))) {
			SACMsgResEvent mre = new SACMsgResEvent(-1,
					"Viewer.DefineFile.NotInputFirm", null);
			SACViewerDialog.showErrorDlg(mre);
			return false;
		}

		// Patch has the same three required values as firmware.
		if ((define.getTransferPatch() != SACFileDefine.TRANS_NO_SET_NO)
				&& ((define.getPatchFileName().equals(""))
						|| (define.getPatchSize().equals("")) || (define
						.getPatchVersion().equals("")))) {
			SACMsgResEvent mre = new SACMsgResEvent(-1,
					"Viewer.DefineFile.NotInputPatch", null);
			SACViewerDialog.showErrorDlg(mre);
			return false;
		}

		// Help needs only file name and size.
		if ((define.getTransferHelp())
				&& ((define.getHelpFileName().equals("")) || (define
						.getHelpSize().equals("")))) {
			SACMsgResEvent mre = new SACMsgResEvent(-1,
					"Viewer.DefineFile.NotInputHelp", null);
			SACViewerDialog.showErrorDlg(mre);
			return false;
		}

		// Config needs file name and size in every transfer mode.
		int transConf = define.getTransferConfig();
		if (transConf != SACFileDefine.CFG_NOTTRANS) {
			if (define.getConfigFileName().equals("")
					|| define.getConfigSize().equals("")) {
				SACMsgResEvent mre = new SACMsgResEvent(-1,
						"Viewer.DefineFile.NotInputConfig", null);
				SACViewerDialog.showErrorDlg(mre);
				return false;
			}

			// Synchronization enabled requires at least one target to be selected
			if(transConf != SACFileDefine.CFG_TRANS_NOTSET){
				// Checked only for apply modes, and only while chbSetConfigSynchro is enabled,
				// which ties it to apply-config plus Active Primary. The widget's enabled state is
				// read here, not a value of the define.
				if(define.isConfigSynchro()
						&& chbSetConfigSynchro.isEnabled()
						&& !define.isConfigSynchroActiveSecondary()
						&& !define.isConfigSynchroActiveSlot0()
						&& !define.isConfigSynchroActiveSlot1()
						&& !define.isConfigSynchroStandbyPrimary()
						&& !define.isConfigSynchroStandbySecondary()
						&& !define.isConfigSynchroStandbySlot0()
						&& !define.isConfigSynchroStandbySlot1()) {
					SACMsgResEvent mre = new SACMsgResEvent(-1,
							"Viewer.DefineFile.NotSelectSynchronize", null);
					SACViewerDialog.showErrorDlg(mre);
					return false;
				}
			}
		}

		// Transferring other files with an empty list is refused; getCurrentDefine produces
		// exactly that empty string when the table is empty.
		if((define.getTransferOtherFile()) && (define.getOtherFileList().equals(""))){
			SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.DefineFile.NotInputOther", null);
			SACViewerDialog.showErrorDlg(mre);
			return false;
		}

		return true;
	}

	/**
	 * Reads the named definition from the database.
	 */
	public SACDefineDataBase getDefineFromDB(String defineName) throws SACException{
		// Thin wrapper used by isSameDefine to fetch the stored version for comparison.
		return DBAccessManager.getInstance().getFileDefine(defineName);
	}
	/**
	 * Sets the task object and shows its file definition.
	 */
	@Override
	public void setTaskObject(SACTaskObject taskObject) throws SACException{
		// taskObject is stored first because setDefine writes the machine name to it when the file
		// define name is empty.
		this.taskObject = taskObject;

		setDefine(taskObject.getFileDefineName());
	}
	
	/**
	 * Adds a definition to the database and the name list.
	 */
	@Override
	public boolean addDefine(SACDefineDataBase define, boolean flagCheckError) {

		SACFileDefine addDefine = null;
		
		// A define of another type leaves addDefine null, and the method returns false without
		// touching the database.
		if(define instanceof SACFileDefine){
			addDefine = (SACFileDefine) define;
		}
		if(addDefine == null){
			return false;
		}
		// Validation is optional: notifyNewDefine passes false for its blank definition, and
		// checkError shows its own dialog when it fails.
		if(flagCheckError && !checkError(addDefine)){
			return false;
		}
		
		try{
			// Database errors are shown through the exception's event and reported as false,
			// before the name list is touched.
			DBAccessManager.getInstance().addFileDefine(addDefine);
		}
		catch(SACException exSAC){
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
			return false;
		}

        // The name list is rebuilt from the common panel and the new name is appended at the end;
        // it also becomes the common panel's selected name.
        Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();
        defineNameList.removeAllElements();
        for(int i=0; i < tempDefineNameList.size(); i++){
            defineNameList.addElement(tempDefineNameList.get(i));
        }
        String addDefineName = addDefine.getDefineName();
        defineNameList.addElement(addDefineName);
        defineList.setFileDefineNameList(defineNameList);
		pnlCommonDefine.setDefineNames(defineNameList);
		pnlCommonDefine.setDefineName(addDefineName);

		// Reset because the definition now matches the database.
		changeSaveBtnState(false);
		return true;
	} 

	/**
	 * Updates a definition in the database.
	 */
	@Override
	public boolean updateDefine(SACDefineDataBase define){

		SACFileDefine updateDefine = null;
		
		if(define instanceof SACFileDefine){
			updateDefine = (SACFileDefine) define;
		}
		if(updateDefine == null){
			return false;
		}
		// Unlike addDefine, updateDefine runs checkError every time before writing.
		if(!checkError(updateDefine)){
			return false;
		}
		
		try{
			// A database error shows the exception's event and returns false, leaving the save
			// button as it was.
			DBAccessManager.getInstance().updateFileDefine(updateDefine);
		}
		catch(SACException exSAC){
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
			return false;
		}

		changeSaveBtnState(false);
		
		return true;
	}
	
	/**
	 * Compares a definition with the stored one; only settings that are in use are compared.
	 */
	@Override
	public boolean isSameDefine(SACDefineDataBase define, String dbDefineName) throws SACException{

		// The early returns all report the definition as unchanged: empty name, hidden panel,
		// non-file define, empty or missing stored name, or a name mismatch.
		if(define.getDefineName().equals("")){
			return true;
		}

		// While jPanel1 is hidden, nothing is on screen to compare.
		if(!jPanel1.isVisible()){
			return true;
		}
		
		SACFileDefine currentDefine = null;
		SACFileDefine dbDefine = null;
		
		if(define instanceof SACFileDefine){
			currentDefine = (SACFileDefine) define;
		}
		else{
			return true;
		}
				
		if (dbDefineName.equals("")) {
			return true;
		}

		SACDefineDataBase data = getDefineFromDB(dbDefineName);
		if(data instanceof SACFileDefine){
			dbDefine = (SACFileDefine)data;
		}

		if(currentDefine == null || dbDefine == null){
			return true;
		}
		
		// A name other than the stored one means a different definition, and no comparison is
		// made.
		if(!currentDefine.getDefineName().equals(dbDefineName)){
			return true;
		}
		
		// Mode codes and the help and other flags are compared first; any difference returns false
		// before details are looked at.
		int transFirm = currentDefine.getTransferFirm();
		if(transFirm != dbDefine.getTransferFirm()){
			return false;
		}
		if(currentDefine.getTransferPatch() != dbDefine.getTransferPatch()){
			return false;
		}
		if(currentDefine.getTransferHelp() != dbDefine.getTransferHelp()){
			return false;
		}
		int transConf = currentDefine.getTransferConfig();
		if(transConf != dbDefine.getTransferConfig()){
			return false;
		}
		if(currentDefine.getTransferOtherFile() != dbDefine.getTransferOtherFile()){
			return false;
		}

		// Firmware details count only when firmware is transferred, and the target only in apply
		// modes. Example: two defines at TRANS_YES_SET_NO with different firmParameter compare as
		// the same.
		if(transFirm != SACFileDefine.TRANS_NO_SET_NO){
			if(!currentDefine.getFirmFileName().equals(dbDefine.getFirmFileName())){
				return false;
			}
			if(!currentDefine.getFirmSize().equals(dbDefine.getFirmSize())){
				return false;
			}
			if(!currentDefine.getFirmVersion().equals(dbDefine.getFirmVersion())){
				return false;
			}
			if(transFirm != SACFileDefine.TRANS_YES_SET_NO){
				if(currentDefine.getFirmParameter() != dbDefine.getFirmParameter()){
					return false;
				}
			}
		}
		// Patch details count only while patch is transferred; patch has no target parameter.
		if(currentDefine.getTransferPatch()!= SACFileDefine.TRANS_NO_SET_NO){
			if(!currentDefine.getPatchFileName().equals(dbDefine.getPatchFileName())){
				return false;
			}
			if(!currentDefine.getPatchSize().equals(dbDefine.getPatchSize())){
				return false;
			}
			if(!currentDefine.getPatchVersion().equals(dbDefine.getPatchVersion())){
				return false;
			}
		}

		// Help name and size count only while help is transferred.
		if(currentDefine.getTransferHelp()){
			if(!currentDefine.getHelpFileName().equals(dbDefine.getHelpFileName())){
				return false;
			}
			if(!currentDefine.getHelpSize().equals(dbDefine.getHelpSize())){
				return false;
			}
		}
		
		// Config name and size count in every transfer mode.
		if(transConf != SACFileDefine.CFG_NOTTRANS){
			if(!currentDefine.getConfigFileName().equals(dbDefine.getConfigFileName())){
				return false;
			}
			if(!currentDefine.getConfigSize().equals(dbDefine.getConfigSize())){
				return false;
			}
			
			// Target and synchronization matter only in apply modes; CFG_TRANS_NOTSET ignores
			// them.
			if(transConf != SACFileDefine.CFG_TRANS_NOTSET){
				if(currentDefine.getConfigParameter() != dbDefine.getConfigParameter()){
					return false;
				}

				boolean isSynchro = currentDefine.isConfigSynchro(); 
				if(isSynchro != dbDefine.isConfigSynchro()){
					return false;
				}
		        // Targets are compared only while synchronization is on; stale target flags under
		        // synchro off count as the same.
		        if (isSynchro) {
			        if(currentDefine.isConfigSynchroActiveSecondary() 
			                != dbDefine.isConfigSynchroActiveSecondary()){
			            return false;
			        }
			        if(currentDefine.isConfigSynchroActiveSlot0()
			                != dbDefine.isConfigSynchroActiveSlot0()){
			            return false;
			        }
			        if(currentDefine.isConfigSynchroActiveSlot1()
			                != dbDefine.isConfigSynchroActiveSlot1()){
			            return false;
			        }
			        if(currentDefine.isConfigSynchroStandbyPrimary() 
			                != dbDefine.isConfigSynchroStandbyPrimary()){
			            return false;
			        }
			        if(currentDefine.isConfigSynchroStandbySecondary()
			                != dbDefine.isConfigSynchroStandbySecondary()){
			            return false;
			        }
			        if(currentDefine.isConfigSynchroStandbySlot0() 
			                != dbDefine.isConfigSynchroStandbySlot0()){
			            return false;
			        }
			        if(currentDefine.isConfigSynchroStandbySlot1()
			                != dbDefine.isConfigSynchroStandbySlot1()){
			            return false;
			        }
		        }
			}
		}
		
		if(currentDefine.getTransferOtherFile()){
			// The list is compared as a whole string, so reordering rows or toggling a single flag
			// counts as a change.
			if(!currentDefine.getOtherFileList().equals(dbDefine.getOtherFileList())){
				return false;
			}
		}
		
		return true;
	}

    /**
     * Adapts the tab to the device described by ma: which file types are offered, which apply
     * styles are enabled and how much of each apply block is shown.
     */
    @Override
    public void setCGInfo() {
        // CGCommon
        ma.setMachineName(getMachineName());

        // CGFileInfo
        CGFileInfo cgFileInfo = ma.getFileData();
        TransferFilesInfo transFilesInfo = ma.getTransferFilesData();
        // With either capability object missing, only the machine name has been updated.
        if (cgFileInfo == null || transFilesInfo == null) return;

        boolean flag = true;

        // flag is reused for each file type in turn, holding whether the device supports it.
        flag = cgFileInfo.getUseFirm();
        // The checkbox is hidden for unsupported types, and the detail panel gets true only when
        // the type is supported and already ticked.
        chbFirm.setVisible(flag);
        // Preference and temporary are enabled separately, so a device may offer just one of them.
        rbtnFirmPref.setEnabled(transFilesInfo.isUseFirmSetPref());	//preference
        rbtnFirmTemp.setEnabled(transFilesInfo.isUseFirmSetTemp());	//temporaroly
        // The device's transfer-and-set code decides which firmware apply rows exist at all.
        setPanelTransferAndSetFirm(transFilesInfo.getNumTransferAndSetFirm(), chbSetFirm.isSelected());
        setPanel(pnlFirm, flag && chbFirm.isSelected());

        flag = cgFileInfo.getUsePatch();
        chbPatch.setVisible(flag);
        rbtnPatchPref.setEnabled(transFilesInfo.isUsePatchSetPref());	//preference
        rbtnPatchTemp.setEnabled(transFilesInfo.isUsePatchSetTemp());	//temporaroly
        // Patch has no parameter row; isTransferAndSetPatch alone decides the whole patch apply
        // block.
        setPanel(pnlDeletePatch, rbtnPatchPref.isSelected());
        setPanel(pnlSetPatch, chbSetPatch.isSelected());
        setPanel(pnlSetPatchBase, transFilesInfo.isTransferAndSetPatch());
        setPanel(pnlPatch, flag && chbPatch.isSelected());

        flag = cgFileInfo.getUseHelp();
        chbHelp.setVisible(flag);
        setPanel(pnlHelp, flag && chbHelp.isSelected());

        flag = cgFileInfo.getUseConfig();
        chbConfig.setVisible(flag);
        // Config apply rows come from the device's code, with the apply checkbox state passed as
        // isSet.
        setPanelTransferAndSetConfig(transFilesInfo.getNumTransferAndSetConfig(), chbSetConfig.isSelected());
        setPanel(pnlConfig, flag && chbConfig.isSelected());
        // Recomputed after the panels, since the apply checkbox and target may have been loaded
        // before this call.
        setConfigSynchroEnable(chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());

        flag = cgFileInfo.getUseOthers();
        chbOther.setVisible(flag);
        setPanel(pnlOther, flag && chbOther.isSelected());
    }


    /**
     * Maps the device's code to panel flags: 1 shows the base block and the preference/temporary
     * row without the target grid, 2 shows the base block and the target grid without that row,
     * any other value gives false to all.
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

        // Inner panels first and pnlSetFirmBase last; pnlSetFirm follows the apply checkbox passed
        // in as isSet.
        setPanel(pnlSetFirmPref, pref);
        setPanel(pnlSetFirmParameter, param);
        setPanel(pnlSetFirm, isSet);
        setPanel(pnlSetFirmBase, base);
    }

    /**
     * Config mapping: 1 gives the base block and delete options, 2 adds the target parameter and
     * synchronization, any other value gives false to all four.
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
        // The timing panel needs both delete allowed by the device and chbDeleteConfig ticked.
        setPanel(pnlDeleteConfigTiming, del && chbDeleteConfig.isSelected());
        setPanel(pnlDeleteConfig, del);
        setPanel(pnlSetConfig, isSet);
        setPanel(pnlSetConfigBase, base);
    }

    /**
     * Synchronization controls are usable only when config apply is on and Active Primary is the
     * selected target; every other combination turns them all off.
     */
    private void setConfigSynchroEnable(boolean setConfig, boolean setConfigActivePrimary) {
        if (setConfig && setConfigActivePrimary) {
            changeConfigSynchroState(true);
        } else {
            changeConfigSynchroState(false);
        }
    }

    /**
     * Changes enabled state only. Checked states and the configSynchro fields stay as they are, so
     * disabled targets keep their values. The bulk buttons follow the flag passed in, not the
     * synchro checkbox.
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
        // transferFirm mirrors the box, and setModeFirm is recomputed so that clearing the box
        // yields TRANS_NO_SET_NO even with apply options still ticked.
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
        // Same pattern for patch: mirror field, recomputed mode, panel flag, save button.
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
        // Help has no mode code, so only the boolean and its panel change.
        transferHelp = chbHelp.isSelected();
        //ヘルプファイルパネルの有効/無効を切替
        setPanel(pnlHelp, transferHelp);
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //チェックボックス押下時処理(コンフィグファイル転送)
    void chbConfig_actionPerformed(ActionEvent e) {
        // Config mode is recomputed from transfer, apply and delete controls.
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
        // Other files have no mode code; the table contents stay as they are when the box is
        // cleared.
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
        // pnlDeleteConfig receives the apply flag just before pnlSetConfig. Synchronization enable
        // is then recomputed, because it also depends on the apply checkbox.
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
        // Every text-field handler only marks the tab changed; the typed text is read back later
        // by getCurrentDefine, not here.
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
        // The mode is recomputed from all firmware controls. The delete panel follows the
        // preference radio, because getSetModeFirm reads the delete box only under preference.
        setModeFirm = this.getSetModeFirm();
        //preferenceを選択した場合、後続削除チェックボックスの有効無効を変更する
        setPanel(pnlDeleteFirm, rbtnFirmPref.isSelected());
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //(ラジオボタン)押下時アクション ソフトファイル(temporaroly)
    void rbtnFirmTemp_actionPerformed(ActionEvent e) {
        // Choosing temporary gives the delete panel false; a still-ticked delete box then has no
        // effect on the mode.
        setModeFirm = this.getSetModeFirm();
        //preferenceを選択した場合、後続削除チェックボックスの有効無効を変更する
        setPanel(pnlDeleteFirm, rbtnFirmPref.isSelected());
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //(ラジオボタン)押下時アクション パッチファイル(preference)
    void rbtnPatchPref_actionPerformed(ActionEvent e) {
        // Patch preference: mode recomputed and the delete panel given true.
        setModePatch = this.getSetModePatch();
        //preferenceを選択した場合、後続削除チェックボックスの有効無効を変更する
        setPanel(pnlDeletePatch, rbtnPatchPref.isSelected());
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //(ラジオボタン)押下時アクション パッチファイル(temporaroly)
    void rbtnPatchTemp_actionPerformed(ActionEvent e) {
        // Patch temporary: the delete box stops affecting getSetModePatch's result.
        setModePatch = this.getSetModePatch();
        //preferenceを選択した場合、後続削除チェックボックスの有効無効を変更する
        setPanel(pnlDeletePatch, rbtnPatchPref.isSelected());
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //(ラジオボタン)押下時アクション コンフィグ(再スタート後設定)
    void rbtnConfigDelSet_actionPerformed(ActionEvent e) {
        // Only the mode changes; the timing radios have no sub-panel of their own.
        setModeConfig = this.getSetModeConfig();
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //(ラジオボタン)押下時アクション コンフィグ(再起動)
    void rbtnConfigDelReboot_actionPerformed(ActionEvent e) {
        // Reboot timing: recomputed mode becomes CFG_TRANS_SET_DEL_REBOOT when transfer, apply and
        // delete are all on.
        setModeConfig = this.getSetModeConfig();
        //パネルの変更を通知
        changeSaveBtnState(true);
    }

    //ソフトファイルの適用モード取得
    private int getSetModeFirm(){
        // Decision tree over four controls. Example: transfer on, apply on, temporary selected
        // gives TRANS_YES_SET_TEMP whatever the delete box shows; transfer on with apply off gives
        // TRANS_YES_SET_NO.
        int mode = SACFileDefine.TRANS_NO_SET_NO;

        if (chbFirm.isSelected()){		//1
            if (chbSetFirm.isSelected()){	//2
                if (rbtnFirmPref.isSelected()){		//3
                    if (chbDeleteFirm.isSelected()){
                        //適用(preference)後ファイル削除設定
                        // case 4
                        mode = SACFileDefine.TRANS_YES_SET_PREF_DEL;
                    } else{		//4
                        //preference
                        // case 2
                        mode = SACFileDefine.TRANS_YES_SET_PREF;
                    }
                } else{		//3
                    //temporaroly
                    // case 3
                    mode = SACFileDefine.TRANS_YES_SET_TEMP;
                }
            } else{		//2
                // case 1
                mode = SACFileDefine.TRANS_YES_SET_NO;
            }
        } else{			//1
            // case 0
            mode = SACFileDefine.TRANS_NO_SET_NO;
        }
        return mode;
    }

    //ソフトファイルの適用パラメータ取得
    private int getSetParameterFirm(){
        // Takes the first selected radio, checking active primary, secondary, slot 0, slot 1, then
        // the same for standby; with none selected the result stays FIRM_PARAM_ACTIVE_PRIMARY.
        int parameter = SACFileDefine.FIRM_PARAM_ACTIVE_PRIMARY;

        // ACTIVE
        if (rbtnFirmActivePrimary.isSelected()){
            parameter = SACFileDefine.FIRM_PARAM_ACTIVE_PRIMARY;
        } else if (rbtnFirmActiveSecondary.isSelected()) {
            parameter = SACFileDefine.FIRM_PARAM_ACTIVE_SECONDARY;
        } else if (rbtnFirmActiveSlot0.isSelected()) {
            parameter = SACFileDefine.FIRM_PARAM_ACTIVE_SLOT0;
        } else if (rbtnFirmActiveSlot1.isSelected()) {
            parameter = SACFileDefine.FIRM_PARAM_ACTIVE_SLOT1;
        // STANDBY
        } else if (rbtnFirmStandbyPrimary.isSelected()) {
            parameter = SACFileDefine.FIRM_PARAM_STANDBY_PRIMARY;
        } else if (rbtnFirmStandbySecondary.isSelected()) {
            parameter = SACFileDefine.FIRM_PARAM_STANDBY_SECONDARY;
        } else if (rbtnFirmStandbySlot0.isSelected()) {
            parameter = SACFileDefine.FIRM_PARAM_STANDBY_SLOT0;
        } else if (rbtnFirmStandbySlot1.isSelected()) {
            parameter = SACFileDefine.FIRM_PARAM_STANDBY_SLOT1;
        }
        return parameter;
    }

    //パッチファイルの適用モード取得
    private int getSetModePatch(){
        // Same tree as getSetModeFirm, built from the patch controls.
        int mode = SACFileDefine.TRANS_NO_SET_NO;

        if (chbPatch.isSelected()){		//1
            if (chbSetPatch.isSelected()){	//2
                if (rbtnPatchPref.isSelected()){		//3
                    if (chbDeletePatch.isSelected()){
                        //適用(preference)後ファイル削除設定
                        // case 4
                        mode = SACFileDefine.TRANS_YES_SET_PREF_DEL;
                    } else{		//4
                        //preference
                        // case 2
                        mode = SACFileDefine.TRANS_YES_SET_PREF;
                    }
                } else{		//3
                    //temporaroly
                    // case 3
                    mode = SACFileDefine.TRANS_YES_SET_TEMP;
                }
            } else{		//2
                // case 1
                mode = SACFileDefine.TRANS_YES_SET_NO;
            }
        } else{			//1
            // case 0
            mode = SACFileDefine.TRANS_NO_SET_NO;
        }
        return mode;
    }

    //コンフィグファイルの適用モード取得
    private int getSetModeConfig(){
        // The delete timing counts only with apply on. Delete off gives CFG_TRANS_SET_NOTDEL;
        // delete on gives CFG_TRANS_SET_DEL_SET for the first timing radio and
        // CFG_TRANS_SET_DEL_REBOOT otherwise.
        int mode = SACFileDefine.CFG_NOTTRANS;

        if (chbConfig.isSelected()){		//1
            if (chbSetConfig.isSelected()){	//2
                if (chbDeleteConfig.isSelected()){
                    if (rbtnConfigDelSet.isSelected()){		//3
                        //再起動後
                        // case 4
                        mode = SACFileDefine.CFG_TRANS_SET_DEL_SET;
                    } else{		//3
                        //特定時刻
                        // case 5
                        mode = SACFileDefine.CFG_TRANS_SET_DEL_REBOOT;
                    }
                } else{		//3
                    //即時
                    // case 2
                    mode = SACFileDefine.CFG_TRANS_SET_NOTDEL;
                }
            } else{			//2
                // case 1
                mode = SACFileDefine.CFG_TRANS_NOTSET;
            }
        } else{				//1
            // case 0
            mode = SACFileDefine.CFG_NOTTRANS;
        }
        return mode;
    }

    //コンフィグファイルの適用パラメータ取得
    private int getSetParameterConfig(){
        // Same first-selected scan as getSetParameterFirm over the config radios, defaulting to
        // CONFIG_PARAM_ACTIVE_PRIMARY.
        int parameter = SACFileDefine.CONFIG_PARAM_ACTIVE_PRIMARY;

        // ACTIVE
        if (rbtnConfigActivePrimary.isSelected()){
            parameter = SACFileDefine.CONFIG_PARAM_ACTIVE_PRIMARY;
        } else if (rbtnConfigActiveSecondary.isSelected()) {
            parameter = SACFileDefine.CONFIG_PARAM_ACTIVE_SECONDARY;
        } else if (rbtnConfigActiveSlot0.isSelected()) {
            parameter = SACFileDefine.CONFIG_PARAM_ACTIVE_SLOT0;
        } else if (rbtnConfigActiveSlot1.isSelected()) {
            parameter = SACFileDefine.CONFIG_PARAM_ACTIVE_SLOT1;
        // STANDBY
        } else if (rbtnConfigStandbyPrimary.isSelected()) {
            parameter = SACFileDefine.CONFIG_PARAM_STANDBY_PRIMARY;
        } else if (rbtnConfigStandbySecondary.isSelected()) {
            parameter = SACFileDefine.CONFIG_PARAM_STANDBY_SECONDARY;
        } else if (rbtnConfigStandbySlot0.isSelected()) {
            parameter = SACFileDefine.CONFIG_PARAM_STANDBY_SLOT0;
        } else if (rbtnConfigStandbySlot1.isSelected()) {
            parameter = SACFileDefine.CONFIG_PARAM_STANDBY_SLOT1;
        }
        return parameter;
    }


    //設定情報読込ボタン押下時処理
    void btnImport_actionPerformed(ActionEvent e) {
        // IniFileAccess runs its own selection; false means nothing was read, and the tab stays as
        // it is.
        IniFileAccess ifa = new IniFileAccess(parentFrame);
        if(!ifa.getFileInformation()) return;	//キャンセルされなかった場合に実行
        //ファイル情報格納変数の初期化
        this.initialize();
        //取得された情報を各変数に読込(転送有無/転送後設定/適用モード/ファイル情報/ファイルの存在)
        // ソフトファイル
        transferFirm = ifa.getTransferFirm();	//転送有無
        // Imported firmware is set to transfer only; the apply options of the earlier state were
        // cleared by initialize.
        if (transferFirm == true){
            setModeFirm = SACFileDefine.TRANS_YES_SET_NO;		//転送のみ
        } else{
            setModeFirm = SACFileDefine.TRANS_NO_SET_NO;	//転送無し
        }
        firmVersion = ifa.getFirmVersion();		//ソフトファイルバージョン
        firmSize = ifa.getFirmSize();			//ソフトファイルサイズ
        firmFileName = ifa.getFirmFileName();	//ソフトファイル名称
        // パッチファイル
        transferPatch = ifa.getTransferPatch();	//転送有無
        // Patch import also gives transfer-only or no transfer.
        if (transferPatch == true){
            setModePatch = SACFileDefine.TRANS_YES_SET_NO;	//転送のみ
        } else{
            setModePatch = SACFileDefine.TRANS_NO_SET_NO;	//転送無し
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
        // Config import gives CFG_TRANS_NOTSET or CFG_NOTTRANS, never an apply mode.
        if (transferConfig == true){
            setModeConfig = SACFileDefine.CFG_TRANS_NOTSET;		//転送のみ
        } else{
            setModeConfig = SACFileDefine.CFG_NOTTRANS;	//転送無し
        }
        configSize = ifa.getConfigSize();		//コンフィグファイルサイズ
        configFileName = ifa.getConfigFileName();//コンフィグファイル名称
        // その他ファイル
        transferOtherFile = ifa.getTransferOtherFile();	//転送有無
        // Plain names become "true,name" pairs joined by commas with no trailing comma. Example:
        // [a.bin, b.txt] gives "true,a.bin,true,b.txt". The loop stops one short and the last
        // entry is appended separately.
        Vector<String> otherFiles = ifa.getOtherFileList();	//その他ファイル
        if (transferOtherFile == true){
            for (int i = 0 ; i < otherFiles.size()-1 ; i++){
                //この時点ではファイル有効(true)
                otherFileList+="true,"+otherFiles.get(i)+",";
            }
            otherFileList+="true,"+otherFiles.get(otherFiles.size()-1);
        }

        // 格納処理開始
        //IniFileAccessクラスからパス取得
        String parent = ifa.getIniFilePath();
        // Files are looked up next to the ini file, using the path that IniFileAccess reports.
        String filename = "";

        // Each named file is copied from the ini directory to the three server roots, with the
        // same File passed for all three targets.
        if (!firmFileName.equals("")){
            //ソフトファイル格納
            filename = parent + SACCommonInfo.FILE_SEPARATOR + firmFileName;
            copyFileToServer(new File(filename),new File(filename),new File(filename));
            // For a .rez firmware file (case ignored), the contents replace the ini's version and
            // size.
            if (firmFileName.toLowerCase().endsWith(FILE_EXT_REZ)){
                this.getFirmInfoRez(new File(filename));
            }
        }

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

        // Other files are copied one by one under their own names.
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
        // Panel states are redone as in setDefine, inner panels before their containers.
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

        // Marked changed because the imported values are not yet stored in the database.
        setPanel(pnlOther, chbOther.isSelected());
        //パネルの変更を通知
        changeSaveBtnState(true);
    }

    //ソフトファイル(Rez)参照ボタン押下時処理
    void btnFirmRef_actionPerformed(ActionEvent e) {
        // A single chooser is created on first use and shared by all file pickers; each caller
        // sets its own title and filter before opening it.
        if(chooser == null) chooser = new FileDefineFileChooser();
        chooser.setDialogTitle(SACViewerCommonInfo.RES.getString("WindowTitle.RefFirmwareFile"));//ソフトファイル選択チューザのタイトルセット
        chooser.setFileFilter(chooser.filterRez);//Rezファイルのみ
        // referenceFile has already copied the chosen file to the servers before it returns; null
        // means cancelled, missing or unreadable.
        File firmFile = referenceFile();	//ファイル参照アクション
        if(firmFile == null) return;		//null(キャンセルが押された時)の場合は以降の処理をしない
        // Name, size and version are parsed from the file and then shown by setFirm.
        loadFirmInfo(firmFile);				//ソフトファイル情報を読込
        setFirm();			//ソフトファイルパネルに転送しているファイルを表示

        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //パッチファイル(Paz)参照ボタン押下時処理
    void btnPatchRef_actionPerformed(ActionEvent e) {
        // Patch picker limited to the chooser's patch filter.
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
        // Help files aren't parsed; name and byte length come straight from the file.
        if(chooser == null) chooser = new FileDefineFileChooser();
        chooser.setDialogTitle(SACViewerCommonInfo.RES.getString("WindowTitle.RefHelpFile"));	//ヘルプファイル選択チューザのタイトルセット
        chooser.setFileFilter(chooser.filterHlp);//Hlpファイルのみ
        File helpFile = referenceFile();	//ファイル参照アクション
        if(helpFile == null) return;		//null(キャンセルが押された時)の場合は以降の処理をしない
        this.helpFileName = helpFile.getName();	//ファイル名セット
        // The length goes in as a decimal string, e.g. a 2048-byte file gives "2048".
        this.helpSize = Long.toString(helpFile.length()); //ファイルサイズセット
        setHelp();			//ヘルプファイルパネルに転送しているファイルを表示
        //パネルの変更を通知
        changeSaveBtnState(true);
    }
    //コンフィグファイル参照ボタン押下時処理
    void btnConfigRef_actionPerformed(ActionEvent e) {
        // The config source radios decide between the DB dialog and a local file chooser.
        if (rbtnConfigDB.isSelected()){			// コンフィグの参照元 コンフィグDB
            chooseConfigDB();
        } else if(rbtnConfigFile.isSelected()) {// 参照元 コンフィグファイル
            chooseConfigFile();
        }
    }

    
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
        // The chooser is created here only if no earlier picker has done so.
        if (chooser == null) {
            chooser = new FileDefineFileChooser();
        }
        chooser.setDialogTitle(SACViewerCommonInfo.RES.getString("WindowTitle.AddOtherFile")); //$NON-NLS-1$
        chooser.setFileFilter(chooser.getAcceptAllFileFilter());

        File otherFile = referenceFile();

        if (otherFile == null) {
            return;
        }

        // otherFileList is replaced by the new pair alone. setOther adds rows without clearing the
        // table, so the new file is appended after the rows already shown.
        otherFileList = new StringBuilder("true,").append(otherFile.getName()).toString(); //$NON-NLS-1$

        // Button states are refreshed from the table's row count inside setOther.
        setOther();
        changeSaveBtnState(true);
    }

    /** 
     * 「削除」ボタン（その他ファイル）が選択されたときに呼び出されます。
     * 
     * @param e
     *      AWTイベントオブジェクト
     */
    void btnOtherDel_actionPerformed(ActionEvent e) {
        // The table listener also marks the tab changed, so this call is a second, explicit mark.
        deleteOtherTable();
        changeSaveBtnState(true);
    }

    /** 
     * 「全選択」ボタンが選択されたときに呼び出されます。
     * 
     * @param e
     *      AWTイベントオブジェクト
     */
    void btnAllCheck_actionPerformed(ActionEvent e) {
        // Writes true into column 0 of every row through setAllCheck.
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
        // Widgets return to defaults: transfer, apply and delete boxes off, preference selected.
        // Mode codes, parameters and synchro fields are left for the caller to overwrite.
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

        // All file strings are emptied so that a section the caller doesn't fill shows blank
        // fields.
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

        // Clearing the table also disables its three buttons.
        clearOtherTable();
    }

    /* *******************************************************************
     * ファイルを選択します。
     *******************************************************************/
    
    private File referenceFile() {
        // Shows the shared chooser over parentFrame and returns the approved file.
        File file = null;

        // ファイルを選択してください。
        int returnVal = chooser.showOpenDialog(parentFrame);

        // Only an approved choice goes on; a missing or unreadable file shows an error naming the
        // file and returns null.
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

        // The file is returned after the copy attempt, and the copy's success doesn't affect the
        // result.
        return file;
    }
    
    /* *******************************************************************
     * ファイル情報（ファームウェア）を設定します。
     *******************************************************************/
    private void setFirm() {
        // 設定モード判定
        switch (setModeFirm) {
            // Turns setModeFirm back into the four firmware controls; unknown codes fall to the
            // cleared default.
            case SACFileDefine.TRANS_YES_SET_NO:
                chbFirm.setSelected(true);
                chbSetFirm.setSelected(false);
                rbtnFirmPref.setSelected(true);
                rbtnFirmTemp.setSelected(false);
                chbDeleteFirm.setSelected(false);
                break;

            case SACFileDefine.TRANS_YES_SET_PREF:
                chbFirm.setSelected(true);
                chbSetFirm.setSelected(true);
                rbtnFirmPref.setSelected(true);
                rbtnFirmTemp.setSelected(false);
                chbDeleteFirm.setSelected(false);
                break;

            case SACFileDefine.TRANS_YES_SET_TEMP:
                chbFirm.setSelected(true);
                chbSetFirm.setSelected(true);
                rbtnFirmPref.setSelected(false);
                rbtnFirmTemp.setSelected(true);
                chbDeleteFirm.setSelected(false);
                break;

            // Only the preference-with-delete code ticks the delete box.
            case SACFileDefine.TRANS_YES_SET_PREF_DEL:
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
        
        // An unknown firmParameter leaves the target radios as they were.
        switch (firmParameter){
            case SACFileDefine.FIRM_PARAM_ACTIVE_PRIMARY:
                rbtnFirmActivePrimary.setSelected(true);
                break;
            case SACFileDefine.FIRM_PARAM_ACTIVE_SECONDARY:
                rbtnFirmActiveSecondary.setSelected(true);
                break;
            case SACFileDefine.FIRM_PARAM_ACTIVE_SLOT0:
                rbtnFirmActiveSlot0.setSelected(true);
                break;
            case SACFileDefine.FIRM_PARAM_ACTIVE_SLOT1:
                rbtnFirmActiveSlot1.setSelected(true);
                break;
            case SACFileDefine.FIRM_PARAM_STANDBY_PRIMARY:
                rbtnFirmStandbyPrimary.setSelected(true);
                break;
            case SACFileDefine.FIRM_PARAM_STANDBY_SECONDARY:
                rbtnFirmStandbySecondary.setSelected(true);
                break;
            case SACFileDefine.FIRM_PARAM_STANDBY_SLOT0:
                rbtnFirmStandbySlot0.setSelected(true);
                break;
            case SACFileDefine.FIRM_PARAM_STANDBY_SLOT1:
                rbtnFirmStandbySlot1.setSelected(true);
                break;
            default:
                break;
        }        

        // Text fields show the mirror fields directly, so a version from a .rez file appears with
        // its maintenance suffix.
        txtFirmFile.setText(firmFileName);
        txtFirmSize.setText(firmSize);
        txtFirmVer.setText(firmVersion);
    }

    /* *******************************************************************
     * ファイル情報（ファームウェア）を読み込みます。
     *******************************************************************/
    private void loadFirmInfo(File firmFile) {
        // Fields are cleared first, so a file that can't be parsed leaves empty values rather than
        // those of the previous firmware.
        firmFileName = ""; //$NON-NLS-1$
        firmVersion = ""; //$NON-NLS-1$
        firmSize = ""; //$NON-NLS-1$

        getFirmInfo(firmFile);
    }

    /* *******************************************************************
     * ファイル情報（ファームウェア）を設定します。
     *******************************************************************/
    private boolean getFirmInfo(File firmFile) {
        // Names shorter than five characters return false before anything is read. The last four
        // characters pick the parser, e.g. "fw.REZ" has length 6 and extension ".REZ", which goes
        // to getFirmInfoRez.
        String fileName = firmFile.getName();
        int nameSize = fileName.length();
        if (nameSize < 5) {
            return false;
        }

        String ext = fileName.substring((nameSize - 4), nameSize);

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
        // Reads the file as text line by line; only lines that split into exactly two
        // space-separated tokens are looked at.
        try {
            FileReader in = new FileReader(firmFile);
            BufferedReader br = new BufferedReader(in);
            String line = ""; //$NON-NLS-1$

            // The name is set first, so it counts as known in the completion check below.
            firmFileName = firmFile.getName();

            // The maintenance number is kept as two digits: each VERSION value is appended and the
            // last two characters kept. Example: "00" plus "3" is "003", kept as "03"; "00" plus
            // "12" is "0012", kept as "12".
            String mentenanceVer = "00"; //$NON-NLS-1$
            
            while ((line = br.readLine()) != null) {
                StringTokenizer stLine = new StringTokenizer(line, " "); //$NON-NLS-1$

                int size = stLine.countTokens();
                if (size == 2) {
                    String token = stLine.nextToken();

                    if (token.equals("RELEASE")) { //$NON-NLS-1$
                        // RELEASE supplies the base of the firmware version.
                        firmVersion = stLine.nextToken();
                    }else if (token.equals("VERSION")) { //$NON-NLS-1$
                        mentenanceVer = mentenanceVer + stLine.nextToken();

                        int mSize = mentenanceVer.length();
                        if (mSize >= 2) {
                            mentenanceVer = mentenanceVer.substring((mSize - 2),
                                                                    mSize);
                        }                        
                    }else if (token.equals("SIZE")) { //$NON-NLS-1$
                        // SIZE from the file's own metadata, taken as text.
                        firmSize = stLine.nextToken();
                    }

                    // Once name, release and size are all known, the version becomes
                    // release-maintenance and reading stops. Example: RELEASE 5.1 with VERSION 3
                    // read earlier gives "5.1-03".
                    if (!firmFileName.equals("") //$NON-NLS-1$
                            && !firmVersion.equals("") //$NON-NLS-1$
                            && !firmSize.equals("")) { //$NON-NLS-1$
                        
                        // The local copy of the field shadows it so the concatenation reads the
                        // value just parsed.
                        String firmVersion = this.firmVersion;
                        this.firmVersion = firmVersion + "-" + mentenanceVer; //$NON-NLS-1$

                        br.close();
                        return;
                    }
                }
            }

            // サイズは、ファイルから取得
            if (firmSize.equals("")) { //$NON-NLS-1$
                // Reached only without an early return; the size falls back to the file's byte
                // length, and the version stays the bare release without a maintenance suffix.
                firmSize = Long.toString(firmFile.length());
            }

            in.close();
            br.close();
        } catch (FileNotFoundException fnfe) {
            // ファイルが存在しません。
            Object[] msgValue = {firmFile.getName()};
            // A missing file shows a not-found error with its name; the fields keep what had been
            // parsed.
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
        // Non-rez firmware gives no metadata. The version is emptied, so checkError rejects the
        // definition until a version is typed in.
        firmFileName = firmFile.getName();
        firmVersion = "";
        firmSize = Long.toString(firmFile.length());
    }

    /* *******************************************************************
     * ファイル情報（パッチ）を設定します。
     *******************************************************************/
    private void setPatch() {
        // 設定モード判定
        switch (setModePatch) {
            // Same mapping as setFirm for patch codes; patch has no target radios to restore.
            case SACFileDefine.TRANS_YES_SET_NO:
                chbPatch.setSelected(true);
                chbSetPatch.setSelected(false);
                rbtnPatchPref.setSelected(true);
                rbtnPatchTemp.setSelected(false);
                chbDeletePatch.setSelected(false);
                break;

            case SACFileDefine.TRANS_YES_SET_PREF:
                chbPatch.setSelected(true);
                chbSetPatch.setSelected(true);
                rbtnPatchPref.setSelected(true);
                rbtnPatchTemp.setSelected(false);
                chbDeletePatch.setSelected(false);
                break;

            case SACFileDefine.TRANS_YES_SET_TEMP:
                chbPatch.setSelected(true);
                chbSetPatch.setSelected(true);
                rbtnPatchPref.setSelected(false);
                rbtnPatchTemp.setSelected(true);
                chbDeletePatch.setSelected(false);
                break;

            case SACFileDefine.TRANS_YES_SET_PREF_DEL:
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
        // Patch fields show the mirror values as they are.
        txtPatchFile.setText(patchFileName);
    }

    /* *******************************************************************
     * ファイル情報（パッチ）を読み込みます。
     *******************************************************************/
    private void loadPatchInfo(File patchFile) {
        // Patch metadata is taken from two-token VERSION and SIZE lines. The version is used
        // verbatim, and reading stops as soon as both are known. Unlike firmware, the size never
        // falls back to the file length.
        patchFileName = ""; //$NON-NLS-1$
        patchVersion = ""; //$NON-NLS-1$
        patchSize = ""; //$NON-NLS-1$        

        try {
            FileReader in = new FileReader(patchFile);
            BufferedReader br = new BufferedReader(in);
            String line = ""; //$NON-NLS-1$

            patchFileName = patchFile.getName();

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
            // A missing patch file shows a not-found error; other failures end quietly with the
            // fields parsed so far.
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
        // Help restores checkbox, size and name from the mirror fields.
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
            // CFG_TRANS_NOTSET ticks only the transfer box. The timing radios show the first
            // choice unless the reboot code is stored.
            case SACFileDefine.CFG_TRANS_NOTSET:
                chbConfig.setSelected(true);
                chbSetConfig.setSelected(false);
                chbDeleteConfig.setSelected(false);
                rbtnConfigDelSet.setSelected(true);
                rbtnConfigDelReboot.setSelected(false);
                break;

            case SACFileDefine.CFG_TRANS_SET_NOTDEL:
                chbConfig.setSelected(true);
                chbSetConfig.setSelected(true);
                chbDeleteConfig.setSelected(false);
                rbtnConfigDelSet.setSelected(true);
                rbtnConfigDelReboot.setSelected(false);
                break;

            case SACFileDefine.CFG_TRANS_SET_DEL_SET:
                chbConfig.setSelected(true);
                chbSetConfig.setSelected(true);
                chbDeleteConfig.setSelected(true);
                rbtnConfigDelSet.setSelected(true);
                rbtnConfigDelReboot.setSelected(false);
                break;

            case SACFileDefine.CFG_TRANS_SET_DEL_REBOOT:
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
        
        // An unknown config target code leaves the radios as they were.
        switch (configParameter){
            case SACFileDefine.CONFIG_PARAM_ACTIVE_PRIMARY:
                rbtnConfigActivePrimary.setSelected(true);
                break;
            case SACFileDefine.CONFIG_PARAM_ACTIVE_SECONDARY:
                rbtnConfigActiveSecondary.setSelected(true);
                break;
            case SACFileDefine.CONFIG_PARAM_ACTIVE_SLOT0:
                rbtnConfigActiveSlot0.setSelected(true);
                break;
            case SACFileDefine.CONFIG_PARAM_ACTIVE_SLOT1:
                rbtnConfigActiveSlot1.setSelected(true);
                break;
            case SACFileDefine.CONFIG_PARAM_STANDBY_PRIMARY:
                rbtnConfigStandbyPrimary.setSelected(true);
                break;
            case SACFileDefine.CONFIG_PARAM_STANDBY_SECONDARY:
                rbtnConfigStandbySecondary.setSelected(true);
                break;
            case SACFileDefine.CONFIG_PARAM_STANDBY_SLOT0:
                rbtnConfigStandbySlot0.setSelected(true);
                break;
            case SACFileDefine.CONFIG_PARAM_STANDBY_SLOT1:
                rbtnConfigStandbySlot1.setSelected(true);
                break;
            default:
                break;
        }
        
        // Synchro boxes show the stored flags; whether they can be edited is decided elsewhere by
        // setConfigSynchroEnable.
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
        // The checkbox is restored, and the list is then turned into table rows.
        chbOther.setSelected(transferOtherFile);

        StringTokenizer stOtherFileList =
            new StringTokenizer(otherFileList, ","); //$NON-NLS-1$
        // Tokens are consumed in pairs, and an odd trailing token is ignored. Example:
        // "true,a.bin,false,b.txt" has four tokens and gives two rows, (true, a.bin) and (false,
        // b.txt).
        int tokenCount = stOtherFileList.countTokens() / 2;

        for (int i = 0; i < tokenCount; i++) {
            String transfer = stOtherFileList.nextToken();
            String filename = stOtherFileList.nextToken();
            if (filename.equals("")) { //$NON-NLS-1$
                continue;
            }
            // The flag text goes through toBoolean, which treats unknown text as true.
            addOtherTable(toBoolean(transfer), filename);
        }

        // Button state follows the whole table, including rows that were there before this call.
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
        // Delete, check-all and clear-all are enabled or disabled together.
        btnAllClear.setEnabled(flag);
        btnAllCheck.setEnabled(flag);
        btnOtherDel.setEnabled(flag);
    }

    /* *******************************************************************
     * その他ファイルのテーブルを初期化します。
     *******************************************************************/
    private void clearOtherTable() {
        // Buttons are disabled first; row 0 is then removed rowCount times, which empties the
        // model, and each removal fires the table listener.
        changeButtonState(false);
        
        if (tModelOtherFile != null){
            int rowCount = tModelOtherFile.getRowCount();
            if (rowCount == 0) {
                return;
            }
            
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
            // Row layout matches the table columns: the Boolean flag, then the file name.
            Object[] row = {new Boolean(transfer), filename};
            tModelOtherFile.addRow(row);
        }
    }

    /* *******************************************************************
     * ファイル情報（その他ファイル）の設定値を削除します。
     *******************************************************************/
    private void deleteOtherTable() {
        // Selection is captured before it is cleared, so the indices stay usable below.
        int[] selectedRows = tblOtherFile.getSelectedRows();

        // 選択の解除
        tblOtherFile.clearSelection();
        // With nothing selected and rows present, the button means delete all, after a yes/no
        // confirmation whose title names the application.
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
            // Selected rows are removed from the highest index down. JTable reports them in
            // ascending order, so removing the lower ones first would shift the later indices.
            for (int i = selectedRows.length; i > 0; i--) {
                tModelOtherFile.removeRow(selectedRows[i - 1]);
            }

            // The buttons are disabled once the last row is gone.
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
        // Writes through the table, which changes the model and fires the table listener; that
        // listener is what marks the tab changed for the check-all and clear-all buttons.
        for (int i = 0; i < tblOtherFile.getRowCount(); i++) {
            tblOtherFile.setValueAt(new Boolean(check), i, 0);
        }
    }

    /* *******************************************************************
     * コンフィグファイルを読み込みます。
     *******************************************************************/
    private void chooseConfigFile() {
        // Local config file picker using the shared chooser with the config filter.
        if (chooser == null) {
            chooser = new FileDefineFileChooser();
        }
        chooser.setDialogTitle(SACViewerCommonInfo.RES.getString("WindowTitle.RefConfigFile")); //$NON-NLS-1$
        chooser.setFileFilter(chooser.filterCfg);

        File configFile = referenceFile();

        if (configFile == null) {
            return;
        }

        // The size is the byte length as a decimal string; nothing in the file is parsed.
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
            // The controller is created once and kept. The row limit is read from the SAC XML only
            // at that point, falling back to 100 if reading fails.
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

            // A new listener is registered on every open; the listener removes itself after a file
            // is selected.
            parentListener = new ConfigFileListener();

            config.addConfigFileParentEventListener(parentListener);
            // Any failure while opening the dialog is reported to the user.
            config.openDisplayDialog(parentFrame, maxTableRowCount);
        } catch (Exception e) {
            // Any failure opening the dialog is shown as an error message with the exception's
            // text.
            SACViewerDialog.showErrorDlg(parentFrame, e.toString(), JOptionPane.ERROR_MESSAGE);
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
        // Treats the string as file contents, not a path: its bytes in the platform default
        // charset are written to newFile. A null on either side returns false without a dialog.
        boolean ret = true;
        if (orgFile == null || newFile == null) {
            ret = false;
        } else {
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
        // A missing source returns false quietly, without the copy-failed dialog.
        if (orgFile == null || !orgFile.exists()) {
            return false;
        }
        // Copying a file onto itself is skipped and reported as success.
        if (checkSameFile(orgFile, newFile)) {
            return true;
        }

        try {
            InputStream input = new FileInputStream(orgFile);
            // The stream overload owns and closes the input from here on.
            return copyFile(input, newFile);

        } catch (FileNotFoundException fne) {
            return false;
        }
    }

    /**
     * Paths are compared as given, ignoring case, and only when the target exists; "a/B.bin" and
     * "a/b.bin" count as the same, while two differently written paths to one file don't.
     */
    private boolean checkSameFile(File orgFile, File newFile)
    {
        boolean ret = false;

        if (newFile.exists())
        {
            String orgPath = orgFile.getPath();
            String newPath = newFile.getPath();

            if (orgPath.equalsIgnoreCase(newPath))
            {
                ret = true;
            }
            else
            {
                ret = false;
            }
        }
        else
        {
            ret = false;
        }

        return ret;
    }

    private boolean copyFile(InputStream input, File newFile)
    {
        FileOutputStream output = null;
        try
        {
            // Opening the output stream truncates an existing target file before any bytes are
            // written.
            output = new FileOutputStream(newFile);

            // Data is moved in 256-byte chunks until read returns -1.
            final int bufSize = 256;
            byte[] buf = new byte[bufSize];
            int len = -1;

            while ((len = input.read(buf)) != -1)
            {
                output.write(buf, 0, len);
            }
            output.flush();
            output.close();
            input.close();

            return true;
        }
        catch (Exception e)
        {
            // Any failure, on either the read or the write side, shows a copy-failed message
            // naming the target file and returns false.
            SACMsgResEvent mre = new SACMsgResEvent();
            mre.setMsgKey("Viewer.DefineFile.CopyFailed");

            Object[] msgValue ={ newFile.getName() };

            mre.setMsgValue(msgValue);
            SACViewerDialog.showErrorDlg(mre);

            return false;
        }
        finally
        {
            // The finally block closes both streams again; exceptions from these closes are
            // ignored.
            try
            {
                if (output != null)
                {
                    output.close();
                }
            }
            catch (IOException ioe)
            {
            }
            try
            {
                input.close();
            }
            catch (IOException ioe)
            {
            }
        }
    }

    /**
     * All three targets are attempted whatever the earlier results; true if at least one copy
     * succeeded. An empty configured path counts as a failed target.
     */
    private boolean copyFileToServer(File fileHTTP, File fileTFTP, File fileFTP)
    {
        boolean resHTTP = copyFileHTTP(fileHTTP);
        boolean resTFTP = copyFileTFTP(fileTFTP);
        boolean resFTP = copyFileFTP(fileFTP);

        if (!resHTTP && !resTFTP && !resFTP)
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * Target is the HTTP root (with ROOT appended when the SAC server is used) joined with the
     * source file's name; an empty path skips the copy.
     */
    private boolean copyFileHTTP(File orgFile)
    {
        String dirPath = getPathHTTP();
        if (dirPath.equals(""))
        {
            return false;
        }

        String newFileName = dirPath
            + SACCommonInfo.FILE_SEPARATOR + orgFile.getName();
        File newFile = new File(newFileName);

        return copyFile(orgFile, newFile);
    }

    /**
     * TFTP target is built the same way as the HTTP one, from the TFTP root.
     */
    private boolean copyFileTFTP(File orgFile)
    {
        String dirPath = getPathTFTP();
        if (dirPath.equals(""))
        {
            return false;
        }

        String newFileName = dirPath
            + SACCommonInfo.FILE_SEPARATOR + orgFile.getName();
        File newFile = new File(newFileName);

        return copyFile(orgFile, newFile);
    }

    /**
     * FTP target uses the FTP root exactly as configured.
     */
    private boolean copyFileFTP(File orgFile)
    {
        String dirPath = getPathFTP();
        if (dirPath.equals(""))
        {
            return false;
        }

        String newFileName = dirPath
            + SACCommonInfo.FILE_SEPARATOR + orgFile.getName();
        File newFile = new File(newFileName);

        return copyFile(orgFile, newFile);
    }

    /**
     * Re-reads the transfer-server XML on every call; a missing server entry yields an empty
     * string, which callers treat as no target.
     */
    public String getPathHTTP()
    {
        SACTransferServerXMLAccess xml = new SACTransferServerXMLAccess();
        xml.readXML();
        if (xml.readServerData() == null)
        {
            return "";
        }

        return getCopyPath(xml, xml.readServerData().getHttpRootDirPath());
    }

    public String getPathTFTP()
    {
        SACTransferServerXMLAccess xml = new SACTransferServerXMLAccess();
        xml.readXML();
        if (xml.readServerData() == null)
        {
            return "";
        }

        return getCopyPath(xml, xml.readServerData().getTftpRootDirPath());
    }

    /**
     * The FTP root is returned without the ROOT subdirectory that getCopyPath adds for HTTP and
     * TFTP.
     */
    public String getPathFTP()
    {
        SACTransferServerXMLAccess xml = new SACTransferServerXMLAccess();
        xml.readXML();
        if (xml.readServerData() == null)
        {
            return "";
        }

        return xml.readServerData().getFtpRootDirPath();
    }

    /**
     * With the SAC server in use, a root such as "data" becomes "data" + FILE_SEPARATOR + "ROOT";
     * otherwise the root is used unchanged.
     */
    private String getCopyPath(SACTransferServerXMLAccess xml, String path)
    {
        String copyPath = "";
        if (xml.readServerData().getUseSACServer())
        {
            copyPath = path + SACCommonInfo.FILE_SEPARATOR + "ROOT";
        }
        else
        {
            copyPath = path;
        }

        return copyPath;
    }

    /**
     * Anything other than "true" or "false" in any case counts as true, e.g. "yes" or "1".
     */
    private boolean toBoolean(String str)
    {
        if (str.equalsIgnoreCase("true"))
        {
            return true;
        }
        else if (str.equalsIgnoreCase("false"))
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    /**
     * One adapter serves all these controls and dispatches on the event source. The lazily created
     * target radios and synchro controls register their own anonymous listeners instead.
     */
    private void setActAdapter()
    {
        actAdapter = new TabDefineFileInfo_ActionAdapter(this);
        chbFirm.addActionListener(actAdapter);
        chbPatch.addActionListener(actAdapter);
        chbHelp.addActionListener(actAdapter);
        chbConfig.addActionListener(actAdapter);
        chbOther.addActionListener(actAdapter);
        chbSetFirm.addActionListener(actAdapter);
        chbSetPatch.addActionListener(actAdapter);
        chbSetConfig.addActionListener(actAdapter);
        chbDeleteFirm.addActionListener(actAdapter);
        chbDeletePatch.addActionListener(actAdapter);
        chbDeleteConfig.addActionListener(actAdapter);
        btnImport.addActionListener(actAdapter);
        btnFirmRef.addActionListener(actAdapter);
        btnPatchRef.addActionListener(actAdapter);
        btnHelpRef.addActionListener(actAdapter);
        btnConfigRef.addActionListener(actAdapter);
        btnOtherAdd.addActionListener(actAdapter);
        btnOtherDel.addActionListener(actAdapter);
        btnAllCheck.addActionListener(actAdapter);
        btnAllClear.addActionListener(actAdapter);
        rbtnFirmPref.addActionListener(actAdapter);
        rbtnFirmTemp.addActionListener(actAdapter);
        rbtnPatchPref.addActionListener(actAdapter);
        rbtnPatchTemp.addActionListener(actAdapter);
        rbtnConfigDelSet.addActionListener(actAdapter);
        rbtnConfigDelReboot.addActionListener(actAdapter);
    }

    private void setKeyAdapter()
    {
        // One key adapter serves the ten text fields; only typed keys reach the handlers.
        keyAdapter = new TabDefineFileInfo_keyAdapter(this);
        txtFirmFile.addKeyListener(keyAdapter);
        txtFirmSize.addKeyListener(keyAdapter);
        txtFirmVer.addKeyListener(keyAdapter);
        txtPatchFile.addKeyListener(keyAdapter);
        txtPatchSize.addKeyListener(keyAdapter);
        txtPatchVer.addKeyListener(keyAdapter);
        txtHelpFile.addKeyListener(keyAdapter);
        txtHelpSize.addKeyListener(keyAdapter);
        txtConfigFile.addKeyListener(keyAdapter);
        txtConfigSize.addKeyListener(keyAdapter);
    }

    private void setTableModelEvent()
    {
        // Must run after jbInit has captured tModelOtherFile, or the add would meet a null model.
        otherTableListener = new TabDefineFileInfo_otherTableModelEvent();
        tModelOtherFile.addTableModelListener(otherTableListener);
    }

    /**
     * Routes action events to the handler of the source component by identity comparison; a source
     * not listed is ignored.
     */
    class TabDefineFileInfo_ActionAdapter implements ActionListener
    {

        /**
         * The tab whose handlers receive the events; the same instance passed to the constructor.
         */
        TabDefineFileInfo adaptee;

        TabDefineFileInfo_ActionAdapter(TabDefineFileInfo adaptee)
        {
            this.adaptee = adaptee;
        }

        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            if (source == chbFirm)
            {
                adaptee.chbFirm_actionPerformed(e);
            }
            else if (source == chbPatch)
            {
                adaptee.chbPatch_actionPerformed(e);
            }
            else if (source == chbHelp)
            {
                adaptee.chbHelp_actionPerformed(e);
            }
            else if (source == chbConfig)
            {
                adaptee.chbConfig_actionPerformed(e);
            }
            else if (source == chbOther)
            {
                adaptee.chbOther_actionPerformed(e);
            }
            else if (source == chbSetFirm)
            {
                adaptee.chbSetFirm_actionPerformed(e);
            }
            else if (source == chbSetPatch)
            {
                adaptee.chbSetPatch_actionPerformed(e);
            }
            else if (source == chbSetConfig)
            {
                adaptee.chbSetConfig_actionPerformed(e);
            }
            else if (source == chbDeleteFirm)
            {
                adaptee.chbDeleteFirm_actionPerformed(e);
            }
            else if (source == chbDeletePatch)
            {
                adaptee.chbDeletePatch_actionPerformed(e);
            }
            else if (source == chbDeleteConfig)
            {
                adaptee.chbDeleteConfig_actionPerformed(e);
            }
            else if (source == btnImport)
            {
                adaptee.btnImport_actionPerformed(e);
            }
            else if (source == btnFirmRef)
            {
                adaptee.btnFirmRef_actionPerformed(e);
            }
            else if (source == btnPatchRef)
            {
                adaptee.btnPatchRef_actionPerformed(e);
            }
            else if (source == btnHelpRef)
            {
                adaptee.btnHelpRef_actionPerformed(e);
            }
            else if (source == btnConfigRef)
            {
                adaptee.btnConfigRef_actionPerformed(e);
            }
            else if (source == btnOtherAdd)
            {
                adaptee.btnOtherAdd_actionPerformed(e);
            }
            else if (source == btnOtherDel)
            {
                adaptee.btnOtherDel_actionPerformed(e);
            }
            else if (source == btnAllCheck)
            {
                adaptee.btnAllCheck_actionPerformed(e);
            }
            else if (source == btnAllClear)
            {
                adaptee.btnAllClear_actionPerformed(e);
            }
            else if (source == rbtnFirmPref)
            {
                adaptee.rbtnFirmPref_actionPerformed(e);
            }
            else if (source == rbtnFirmTemp)
            {
                adaptee.rbtnFirmTemp_actionPerformed(e);
            }
            else if (source == rbtnPatchPref)
            {
                adaptee.rbtnPatchPref_actionPerformed(e);
            }
            else if (source == rbtnPatchTemp)
            {
                adaptee.rbtnPatchTemp_actionPerformed(e);
            }
            else if (source == rbtnConfigDelSet)
            {
                adaptee.rbtnConfigDelSet_actionPerformed(e);
            }
            else if (source == rbtnConfigDelReboot)
            {
                adaptee.rbtnConfigDelReboot_actionPerformed(e);
            }
        }
    }

    class TabDefineFileInfo_keyAdapter extends KeyAdapter
    {

        TabDefineFileInfo adaptee;

        TabDefineFileInfo_keyAdapter(TabDefineFileInfo adaptee)
        {
            this.adaptee = adaptee;
        }

        /**
         * Same identity dispatch for typed keys in the ten text fields.
         */
        public void keyTyped(KeyEvent e)
        {
            Object source = e.getSource();
            if (source == txtFirmFile)
            {
                adaptee.txtFirmFile_keyTyped(e);
            }
            else if (source == txtFirmSize)
            {
                adaptee.txtFirmSize_keyTyped(e);
            }
            else if (source == txtFirmVer)
            {
                adaptee.txtFirmVer_keyTyped(e);
            }
            else if (source == txtPatchFile)
            {
                adaptee.txtPatchFile_keyTyped(e);
            }
            else if (source == txtPatchSize)
            {
                adaptee.txtPatchSize_keyTyped(e);
            }
            else if (source == txtPatchVer)
            {
                adaptee.txtPatchVer_keyTyped(e);
            }
            else if (source == txtHelpFile)
            {
                adaptee.txtHelpFile_keyTyped(e);
            }
            else if (source == txtHelpSize)
            {
                adaptee.txtHelpSize_keyTyped(e);
            }
            else if (source == txtConfigFile)
            {
                adaptee.txtConfigFile_keyTyped(e);
            }
            else if (source == txtConfigSize)
            {
                adaptee.txtConfigSize_keyTyped(e);
            }
        }
    }

    /*
     * コンフィグファイル読み込み用のイベントリスナー
     */
    private class ConfigFileListener implements ConfigFileParentEventListener
    {
        /**
         * Callback from the config DB dialog; only FILE_SELECT is acted on, other event types are
         * ignored.
         */
        public void actionPerformed(ConfigFileParentEvent e)
        {
            int eventType = e.getEventType();

            if (eventType == ConfigFileParentEvent.FILE_SELECT)
            {
                // Name and size come from the event, and the size is turned into a decimal string.
                configFileName = e.getFilename();
                configSize = Long.toString(e.getFileSize());
                setConfig();

                // The selected content arrives as a string and is written under the chosen name to
                // each non-empty server root through copyFile(String, File).
                String dirPath = "";
                dirPath = getPathHTTP();
                if (!dirPath.equals(""))
                {
                    String newFileName = dirPath
                        + SACCommonInfo.FILE_SEPARATOR + configFileName;
                    File newFile = new File(newFileName);
                    copyFile(e.getFileContents(), newFile);
                }

                dirPath = getPathTFTP();
                if (!dirPath.equals(""))
                {
                    String newFileName = dirPath
                        + SACCommonInfo.FILE_SEPARATOR + configFileName;
                    File newFile = new File(newFileName);
                    copyFile(e.getFileContents(), newFile);
                }

                // FTP root is used as configured, without the ROOT suffix.
                dirPath = getPathFTP();
                if (!dirPath.equals(""))
                {
                    String newFileName = dirPath
                        + SACCommonInfo.FILE_SEPARATOR + configFileName;
                    File newFile = new File(newFileName);
                    copyFile(e.getFileContents(), newFile);
                }

                changeSaveBtnState(true);
                // The listener unregisters itself after one selection; chooseConfigDB registers a
                // new one for the next open.
                config.removeConfigFileParentEventListener();
            }
        }
    }

    private JPanel getPnlSetFirmParameter()
    {
        // Built once, with labels in column 0, active targets on row 0 and standby on row 1, and
        // columns 1 to 4 in the order primary, secondary, slot 0, slot 1.
        if (pnlSetFirmParameter == null)
        {
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.anchor = GridBagConstraints.WEST;
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.gridy = 0;
            gridBagConstraints1.insets = new Insets(0, 5, 0, 5);

            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.anchor = GridBagConstraints.WEST;
            gridBagConstraints2.gridx = 0;
            gridBagConstraints2.gridy = 1;
            gridBagConstraints2.insets = new Insets(0, 5, 0, 5);

            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.anchor = GridBagConstraints.WEST;
            gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints3.gridx = 1;
            gridBagConstraints3.gridy = 0;
            gridBagConstraints3.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints3.weightx = 1.0D;

            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.anchor = GridBagConstraints.WEST;
            gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints4.gridx = 2;
            gridBagConstraints4.gridy = 0;
            gridBagConstraints4.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints4.weightx = 1.0D;

            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.anchor = GridBagConstraints.WEST;
            gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints5.gridx = 3;
            gridBagConstraints5.gridy = 0;
            gridBagConstraints5.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints5.weightx = 1.0D;

            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints6.anchor = GridBagConstraints.WEST;
            gridBagConstraints6.gridx = 4;
            gridBagConstraints6.gridy = 0;
            gridBagConstraints6.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints6.weightx = 1.0D;

            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.anchor = GridBagConstraints.WEST;
            gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints7.gridx = 1;
            gridBagConstraints7.gridy = 1;
            gridBagConstraints7.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints7.weightx = 1.0D;

            GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.anchor = GridBagConstraints.WEST;
            gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints8.gridx = 2;
            gridBagConstraints8.gridy = 1;
            gridBagConstraints8.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints8.weightx = 1.0D;

            GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            gridBagConstraints9.anchor = GridBagConstraints.WEST;
            gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints9.gridx = 3;
            gridBagConstraints9.gridy = 1;
            gridBagConstraints9.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints9.weightx = 1.0D;

            GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
            gridBagConstraints10.anchor = GridBagConstraints.WEST;
            gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints10.gridx = 4;
            gridBagConstraints10.gridy = 1;
            gridBagConstraints10.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints10.weightx = 1.0D;

            lblSetFirmActive = new JLabel();
            lblSetFirmActive.setText(SACViewerCommonInfo.RES
                .getString("TabDefineFileInfoLbl.SetFirmActive"));

            lblSetFirmStandby = new JLabel();
            lblSetFirmStandby.setText(SACViewerCommonInfo.RES
                .getString("TabDefineFileInfoLbl.SetFirmStandby"));

            pnlSetFirmParameter = new JPanel();
            pnlSetFirmParameter.setLayout(new GridBagLayout());
            pnlSetFirmParameter.add(lblSetFirmActive, gridBagConstraints1);
            pnlSetFirmParameter.add(lblSetFirmStandby, gridBagConstraints2);
            // The getters create the firmware target radios here, so btngSetFirm in jbInit can
            // only be filled after this panel exists.
            pnlSetFirmParameter.add(getRbtnFirmActivePrimary(),
                gridBagConstraints3);
            pnlSetFirmParameter.add(getRbtnFirmActiveSecondary(),
                gridBagConstraints4);
            pnlSetFirmParameter.add(getRbtnFirmActiveSlot0(),
                gridBagConstraints5);
            pnlSetFirmParameter.add(getRbtnFirmActiveSlot1(),
                gridBagConstraints6);
            pnlSetFirmParameter.add(getRbtnFirmStandbyPrimary(),
                gridBagConstraints7);
            pnlSetFirmParameter.add(getRbtnFirmStandbySecondary(),
                gridBagConstraints8);
            pnlSetFirmParameter.add(getRbtnFirmStandbySlot0(),
                gridBagConstraints9);
            pnlSetFirmParameter.add(getRbtnFirmStandbySlot1(),
                gridBagConstraints10);
        }
        return pnlSetFirmParameter;
    }

	private JPanel getPnlSetConfigParameter() {
		// Built once with the same grid as the firmware target panel, plus a titled border.
		if (pnlSetConfigParameter == null) {
			GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
			gridBagConstraints32.anchor = GridBagConstraints.WEST;
			gridBagConstraints32.gridx = 0;
			gridBagConstraints32.gridy = 0;
			gridBagConstraints32.insets = new Insets(0, 5, 0, 5);
			GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
			gridBagConstraints33.anchor = GridBagConstraints.WEST;
			gridBagConstraints33.gridx = 0;
			gridBagConstraints33.gridy = 1;
			gridBagConstraints33.insets = new Insets(0, 5, 0, 5);
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.anchor = GridBagConstraints.WEST;
			gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints5.gridx = 1;
			gridBagConstraints5.gridy = 0;
			gridBagConstraints5.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints5.weightx = 1.0;
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.anchor = GridBagConstraints.WEST;
			gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints7.gridx = 2;
			gridBagConstraints7.gridy = 0;
			gridBagConstraints7.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints7.weightx = 1.0;
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.anchor = GridBagConstraints.WEST;
			gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints8.gridx = 3;
			gridBagConstraints8.gridy = 0;
			gridBagConstraints8.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints8.weightx = 1.0;
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.anchor = GridBagConstraints.WEST;
			gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints9.gridx = 4;
			gridBagConstraints9.gridy = 0;
			gridBagConstraints9.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints9.weightx = 1.0;
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.anchor = GridBagConstraints.WEST;
			gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints6.gridx = 1;
			gridBagConstraints6.gridy = 1;
			gridBagConstraints6.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints6.weightx = 1.0;
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.anchor = GridBagConstraints.WEST;
			gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints10.gridx = 2;
			gridBagConstraints10.gridy = 1;
			gridBagConstraints10.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints10.weightx = 1.0;
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.anchor = GridBagConstraints.WEST;
			gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints11.gridx = 3;
			gridBagConstraints11.gridy = 1;
			gridBagConstraints11.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints11.weightx = 1.0;
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.anchor = GridBagConstraints.WEST;
			gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints12.gridx = 4;
			gridBagConstraints12.gridy = 1;
			gridBagConstraints12.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints12.weightx = 1.0;
			lblSetConfigActive = new JLabel();
			lblSetConfigActive.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.SetConfigActive"));
			lblSetConfigStandby = new JLabel();
			lblSetConfigStandby.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.SetConfigStandby"));
			ttlSetConfigParameter = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.SetConfigParameter"));
			pnlSetConfigParameter = new JPanel();
			pnlSetConfigParameter.setBorder(ttlSetConfigParameter);
			pnlSetConfigParameter.setLayout(new GridBagLayout());
			pnlSetConfigParameter.add(lblSetConfigActive, gridBagConstraints32);
			pnlSetConfigParameter.add(lblSetConfigStandby, gridBagConstraints33);
			pnlSetConfigParameter.add(getRbtnConfigActivePrimary(),
					gridBagConstraints5);
			pnlSetConfigParameter.add(getRbtnConfigActiveSecondary(),
					gridBagConstraints7);
			pnlSetConfigParameter.add(getRbtnConfigActiveSlot0(),
					gridBagConstraints8);
			pnlSetConfigParameter.add(getRbtnConfigActiveSlot1(),
					gridBagConstraints9);
			pnlSetConfigParameter.add(getRbtnConfigStandbyPrimary(),
					gridBagConstraints6);
			pnlSetConfigParameter.add(getRbtnConfigStandbySecondary(),
					gridBagConstraints10);
			pnlSetConfigParameter.add(getRbtnConfigStandbySlot0(),
					gridBagConstraints11);
			pnlSetConfigParameter.add(getRbtnConfigStandbySlot1(),
					gridBagConstraints12);
		}
		return pnlSetConfigParameter;
	}

	private JPanel getPnlSetFirmPref() {
		// Reuses the eagerly created preference and temporary radios; setPanelTransferAndSetFirm
		// switches this row separately from the target grid.
		if (pnlSetFirmPref == null) {
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 10), 0, 0);
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 10), 0, 0);
			pnlSetFirmPref = new JPanel();
			pnlSetFirmPref.setLayout(new GridBagLayout());
			pnlSetFirmPref.add(rbtnFirmPref, gridBagConstraints1);
			pnlSetFirmPref.add(rbtnFirmTemp, gridBagConstraints4);
		}
		return pnlSetFirmPref;
	}

	/**
	 * This method initializes pnlSetConfigSynchro	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlSetConfigSynchro() {
		// Layout: synchro checkbox at column 0, all-off button at column 1, all-on at column 2,
		// target grid on row 1 spanning all three columns.
		if (pnlSetConfigSynchro == null) {
			GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
			gridBagConstraints37.anchor = GridBagConstraints.WEST;
			gridBagConstraints37.gridx = 0;
			gridBagConstraints37.gridy = 0;
			gridBagConstraints37.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints37.weightx = 1.0;
			GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
			gridBagConstraints35.gridx = 1;
			gridBagConstraints35.gridy = 0;
			GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
			gridBagConstraints34.gridx = 2;
			gridBagConstraints34.gridy = 0;
			GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
			gridBagConstraints36.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints36.fill = GridBagConstraints.BOTH;
			gridBagConstraints36.gridwidth = 3;
			gridBagConstraints36.gridx = 0;
			gridBagConstraints36.gridy = 1;
			gridBagConstraints36.insets = new Insets(0, 12, 5, 0);
			gridBagConstraints36.weightx = 1.0;
			gridBagConstraints36.weighty = 1.0;
			pnlSetConfigSynchro = new JPanel();
			pnlSetConfigSynchro.setLayout(new GridBagLayout());
			pnlSetConfigSynchro.add(getChbSetConfigShyncro(),
					gridBagConstraints37);
			// Building the target panel and the two buttons here makes the synchro boxes and bulk
			// buttons non-null for later enable calls.
			pnlSetConfigSynchro.add(getPnlSetConfigSynchroParameter(),
					gridBagConstraints36);
			pnlSetConfigSynchro.add(getBtnAllNoCheckSynchro(),
					gridBagConstraints35);
			pnlSetConfigSynchro.add(getBtnAllCheckSynchro(),
					gridBagConstraints34);
		}
		return pnlSetConfigSynchro;
	}

	/**
	 * This method initializes pnlSetConfigSynchroParameter	
	 * 	
	 * @return javax.swing.JPanel 	
	 */
	private JPanel getPnlSetConfigSynchroParameter() {
		// The active row has three boxes in columns 2 to 4 (secondary, slot 0, slot 1) with column
		// 1 empty; the standby row fills columns 1 to 4.
		if (pnlSetConfigSynchroParameter == null) {
			GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
			gridBagConstraints23.anchor = GridBagConstraints.WEST;
			gridBagConstraints23.gridx = 0;
			gridBagConstraints23.gridy = 0;
			gridBagConstraints23.insets = new Insets(0, 5, 0, 5);
			GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
			gridBagConstraints24.anchor = GridBagConstraints.WEST;
			gridBagConstraints24.gridx = 0;
			gridBagConstraints24.gridy = 1;
			gridBagConstraints24.insets = new Insets(0, 5, 0, 5);
			GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
			gridBagConstraints25.anchor = GridBagConstraints.WEST;
			gridBagConstraints25.gridx = 2;
			gridBagConstraints25.gridy = 0;
			gridBagConstraints25.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints25.weightx = 1.0;
			GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
			gridBagConstraints26.anchor = GridBagConstraints.WEST;
			gridBagConstraints26.gridx = 3;
			gridBagConstraints26.gridy = 0;
			gridBagConstraints26.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints26.weightx = 1.0;
			GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
			gridBagConstraints27.anchor = GridBagConstraints.WEST;
			gridBagConstraints27.gridx = 4;
			gridBagConstraints27.gridy = 0;
			gridBagConstraints27.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints27.weightx = 1.0;
			GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
			gridBagConstraints28.anchor = GridBagConstraints.WEST;
			gridBagConstraints28.gridx = 1;
			gridBagConstraints28.gridy = 1;
			gridBagConstraints28.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints28.weightx = 1.0;
			GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
			gridBagConstraints29.anchor = GridBagConstraints.WEST;
			gridBagConstraints29.gridx = 2;
			gridBagConstraints29.gridy = 1;
			gridBagConstraints29.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints29.weightx = 1.0;
			GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
			gridBagConstraints30.anchor = GridBagConstraints.WEST;
			gridBagConstraints30.gridx = 3;
			gridBagConstraints30.gridy = 1;
			gridBagConstraints30.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints30.weightx = 1.0;
			GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
			gridBagConstraints31.anchor = GridBagConstraints.WEST;
			gridBagConstraints31.gridx = 4;
			gridBagConstraints31.gridy = 1;
			gridBagConstraints31.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints31.weightx = 1.0;
			lblSetConfigSynchroActive = new JLabel();
			lblSetConfigSynchroActive.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.SetConfigSynchroActive"));
			lblSetConfigSynchroStancby = new JLabel();
			lblSetConfigSynchroStancby.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.SetConfigSynchroStandby"));
			ttlSetConfigSynchroParameter = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.SetConfigSynchroParameter"));
			pnlSetConfigSynchroParameter = new JPanel();
			pnlSetConfigSynchroParameter.setBorder(ttlSetConfigSynchroParameter);
			pnlSetConfigSynchroParameter.setLayout(new GridBagLayout());
			pnlSetConfigSynchroParameter.add(lblSetConfigSynchroActive,
					gridBagConstraints23);
			pnlSetConfigSynchroParameter.add(lblSetConfigSynchroStancby,
					gridBagConstraints24);
			pnlSetConfigSynchroParameter.add(getChbConfigSynchroActiveSecondary(),
					gridBagConstraints25);
			pnlSetConfigSynchroParameter.add(getChbConfigSynchroActiveSlot0(),
					gridBagConstraints26);
			pnlSetConfigSynchroParameter.add(getChbConfigSynchroActiveSlot1(),
					gridBagConstraints27);
			pnlSetConfigSynchroParameter.add(getChbConfigSynchroStandbyPrimary(),
					gridBagConstraints28);
			pnlSetConfigSynchroParameter.add(getChbConfigSynchroStandbySecondary(),
					gridBagConstraints29);
			pnlSetConfigSynchroParameter.add(getChbConfigSynchroStandbySlot0(),
					gridBagConstraints30);
			pnlSetConfigSynchroParameter.add(getChbConfigSynchroStandbySlot1(),
					gridBagConstraints31);
		}
		return pnlSetConfigSynchroParameter;
	}

	/**
	 * This method initializes chbSetConfigSynchro	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbSetConfigShyncro() {
		if (chbSetConfigSynchro == null) {
			chbSetConfigSynchro = new JCheckBox();
			chbSetConfigSynchro.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.SetConfigSynchro"));
			chbSetConfigSynchro.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					// Order of steps: field first, then the target grid and bulk buttons follow
					// the box, then synchro enable is recomputed from apply-config and the Active
					// Primary target.
					TabDefineFileInfo.this.configSynchro = TabDefineFileInfo.this.chbSetConfigSynchro.isSelected();

					TabDefineFileInfo.this.setPanel(TabDefineFileInfo.this.pnlSetConfigSynchroParameter, TabDefineFileInfo.this.chbSetConfigSynchro.isSelected());

					TabDefineFileInfo.this.setAllCheckButtonEnable(TabDefineFileInfo.this.chbSetConfigSynchro.isSelected());

					// setConfigSynchroEnable sets the bulk buttons again with its own flag, so
					// their final state is the one it decides.
					setConfigSynchroEnable(TabDefineFileInfo.this.chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return chbSetConfigSynchro;
	}

	private void setAllCheckButtonEnable(boolean enabled)
	{
		// Both bulk buttons must exist already; they are created inside getPnlSetConfigSynchro
		// during jbInit.
		btnAllCheckSynchro.setEnabled(enabled);
		btnAllNoCheckSynchro.setEnabled(enabled);
	}

	/**
	 * This method initializes chbConfigSynchroActiveSecondary	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbConfigSynchroActiveSecondary() {
		// Each target checkbox writes its mirror field on click, so the fields track the boxes
		// before getCurrentDefine reads them.
		if (chbConfigSynchroActiveSecondary == null) {
			chbConfigSynchroActiveSecondary = new JCheckBox();
			chbConfigSynchroActiveSecondary.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.ConfigSynchroActiveSecondary"));
			chbConfigSynchroActiveSecondary.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchroActiveSecondary = TabDefineFileInfo.this.chbConfigSynchroActiveSecondary.isSelected();
					changeSaveBtnState(true);
				}
			});
		}
		return chbConfigSynchroActiveSecondary;
	}

	/**
	 * This method initializes chbConfigSynchroActiveSlot0	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbConfigSynchroActiveSlot0() {
		// Same click handling as the other synchro targets: mirror field, then save button.
		if (chbConfigSynchroActiveSlot0 == null) {
			chbConfigSynchroActiveSlot0 = new JCheckBox();
			chbConfigSynchroActiveSlot0.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.ConfigSynchroActiveSlot0"));
			chbConfigSynchroActiveSlot0.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchroActiveSlot0 = TabDefineFileInfo.this.chbConfigSynchroActiveSlot0.isSelected();
					changeSaveBtnState(true);
				}
			});
		}
		return chbConfigSynchroActiveSlot0;
	}

	/**
	 * This method initializes chbConfigSynchroActiveSlot1	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbConfigSynchroActiveSlot1() {
		if (chbConfigSynchroActiveSlot1 == null) {
			chbConfigSynchroActiveSlot1 = new JCheckBox();
			chbConfigSynchroActiveSlot1.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.ConfigSynchroActiveSlot1"));
			chbConfigSynchroActiveSlot1.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchroActiveSlot1 = TabDefineFileInfo.this.chbConfigSynchroActiveSlot1.isSelected();
					changeSaveBtnState(true);
				}
			});
		}
		return chbConfigSynchroActiveSlot1;
	}

	/**
	 * This method initializes chbConfigSynchroStandbyPrimary	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbConfigSynchroStandbyPrimary() {
		if (chbConfigSynchroStandbyPrimary == null) {
			chbConfigSynchroStandbyPrimary = new JCheckBox();
			chbConfigSynchroStandbyPrimary.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.ConfigSynchroStandbyPrimary"));
			chbConfigSynchroStandbyPrimary.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchroStandbyPrimary = TabDefineFileInfo.this.chbConfigSynchroStandbyPrimary.isSelected();
					changeSaveBtnState(true);
				}
			});
		}
		return chbConfigSynchroStandbyPrimary;
	}

	/**
	 * This method initializes chbConfigSynchroStandbySecondary	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbConfigSynchroStandbySecondary() {
		if (chbConfigSynchroStandbySecondary == null) {
			chbConfigSynchroStandbySecondary = new JCheckBox();
			chbConfigSynchroStandbySecondary.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.ConfigSynchroStandbySecondary"));
			chbConfigSynchroStandbySecondary.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchroStandbySecondary = TabDefineFileInfo.this.chbConfigSynchroStandbySecondary.isSelected();
					changeSaveBtnState(true);
				}
			});
		}
		return chbConfigSynchroStandbySecondary;
	}

	/**
	 * This method initializes chbConfigSynchroStandbySlot0	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbConfigSynchroStandbySlot0() {
		if (chbConfigSynchroStandbySlot0 == null) {
			chbConfigSynchroStandbySlot0 = new JCheckBox();
			chbConfigSynchroStandbySlot0.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.ConfigSynchroStandbySlot0"));
			chbConfigSynchroStandbySlot0.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchroStandbySlot0 = TabDefineFileInfo.this.chbConfigSynchroStandbySlot0.isSelected();
					changeSaveBtnState(true);
				}
			});
		}
		return chbConfigSynchroStandbySlot0;
	}

	/**
	 * This method initializes chbConfigSynchroStandbySlot1	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbConfigSynchroStandbySlot1() {
		if (chbConfigSynchroStandbySlot1 == null) {
			chbConfigSynchroStandbySlot1 = new JCheckBox();
			chbConfigSynchroStandbySlot1.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.ConfigSynchroStandbySlot1"));
			chbConfigSynchroStandbySlot1.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchroStandbySlot1 = TabDefineFileInfo.this.chbConfigSynchroStandbySlot1.isSelected();
					changeSaveBtnState(true);
				}
			});
		}
		return chbConfigSynchroStandbySlot1;
	}

	/**
	 * このメソッドは ActivePrimary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigActivePrimary() {
		// Created on first call with a listener that re-derives the config target and the
		// synchronization state.
		if (rbtnConfigActivePrimary == null) {
			rbtnConfigActivePrimary = new JRadioButton();
			rbtnConfigActivePrimary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigActivePrimary"));
			rbtnConfigActivePrimary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					// Re-derives configParameter and rechecks synchronization. Example: switching
					// from Active Primary to Standby Slot 0 disables every synchro control.
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigActivePrimary;
	}

	/**
	 * このメソッドは ActiveSecondary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigActiveSecondary() {
		if (rbtnConfigActiveSecondary == null) {
			rbtnConfigActiveSecondary = new JRadioButton();
			rbtnConfigActiveSecondary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigActiveSecondary"));
			rbtnConfigActiveSecondary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					// Same handler as Active Primary; selecting this radio deselects Active
					// Primary through btngSetConfig, which turns synchronization off.
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigActiveSecondary;
	}

	/**
	 * このメソッドは ActiveSlot0 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigActiveSlot0() {
		if (rbtnConfigActiveSlot0 == null) {
			rbtnConfigActiveSlot0 = new JRadioButton();
			rbtnConfigActiveSlot0.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigActiveSlot0"));
			rbtnConfigActiveSlot0.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigActiveSlot0;
	}

	/**
	 * このメソッドは ActiveSlot1 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigActiveSlot1() {
		if (rbtnConfigActiveSlot1 == null) {
			rbtnConfigActiveSlot1 = new JRadioButton();
			rbtnConfigActiveSlot1.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigActiveSlot1"));
			rbtnConfigActiveSlot1.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigActiveSlot1;
	}

	/**
	 * このメソッドは StandbyPrimary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigStandbyPrimary() {
		if (rbtnConfigStandbyPrimary == null) {
			rbtnConfigStandbyPrimary = new JRadioButton();
			rbtnConfigStandbyPrimary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigStandbyPrimary"));
			rbtnConfigStandbyPrimary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigStandbyPrimary;
	}

	/**
	 * このメソッドは StandbySecondary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigStandbySecondary() {
		if (rbtnConfigStandbySecondary == null) {
			rbtnConfigStandbySecondary = new JRadioButton();
			rbtnConfigStandbySecondary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigStandbySecondary"));
			rbtnConfigStandbySecondary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigStandbySecondary;
	}

	/**
	 * このメソッドは StandbySlot0 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigStandbySlot0() {
		if (rbtnConfigStandbySlot0 == null) {
			rbtnConfigStandbySlot0 = new JRadioButton();
			rbtnConfigStandbySlot0.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigStandbySlot0"));
			rbtnConfigStandbySlot0.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigStandbySlot0;
	}

	/**
	 * このメソッドは StandbySlot1 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigStandbySlot1() {
		if (rbtnConfigStandbySlot1 == null) {
			rbtnConfigStandbySlot1 = new JRadioButton();
			rbtnConfigStandbySlot1.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigStandbySlot1"));
			rbtnConfigStandbySlot1.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigStandbySlot1;
	}

	/**
	 * このメソッドは ActivePrimary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmActivePrimary() {
		// Firmware target radios are created on first call, each with a listener that re-derives
		// firmParameter.
		if (rbtnFirmActivePrimary == null) {
			rbtnFirmActivePrimary = new JRadioButton();
			rbtnFirmActivePrimary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmActivePrimary"));
			rbtnFirmActivePrimary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					// Firmware targets update firmParameter only; no synchronization is tied to
					// them.
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmActivePrimary;
	}

	/**
	 * このメソッドは ActiveSecondary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmActiveSecondary() {
		if (rbtnFirmActiveSecondary == null) {
			rbtnFirmActiveSecondary = new JRadioButton();
			rbtnFirmActiveSecondary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmActiveSecondary"));
			rbtnFirmActiveSecondary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmActiveSecondary;
	}

	/**
	 * このメソッドは ActiveSlot0 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmActiveSlot0() {
		if (rbtnFirmActiveSlot0 == null) {
			rbtnFirmActiveSlot0 = new JRadioButton();
			rbtnFirmActiveSlot0.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmActiveSlot0"));
			rbtnFirmActiveSlot0.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmActiveSlot0;
	}

	/**
	 * このメソッドは ActiveSlot1 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmActiveSlot1() {
		if (rbtnFirmActiveSlot1 == null) {
			rbtnFirmActiveSlot1 = new JRadioButton();
			rbtnFirmActiveSlot1.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmActiveSlot1"));
			rbtnFirmActiveSlot1.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmActiveSlot1;
	}

	/**
	 * このメソッドは StandbyPrimary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmStandbyPrimary() {
		if (rbtnFirmStandbyPrimary == null) {
			rbtnFirmStandbyPrimary = new JRadioButton();
			rbtnFirmStandbyPrimary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmStandbyPrimary"));
			rbtnFirmStandbyPrimary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmStandbyPrimary;
	}

	/**
	 * このメソッドは StandbySecondary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmStandbySecondary() {
		if (rbtnFirmStandbySecondary == null) {
			rbtnFirmStandbySecondary = new JRadioButton();
			rbtnFirmStandbySecondary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmStandbySecondary"));
			rbtnFirmStandbySecondary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmStandbySecondary;
	}

	/**
	 * このメソッドは StandbySlot0 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmStandbySlot0() {
		if (rbtnFirmStandbySlot0 == null) {
			rbtnFirmStandbySlot0 = new JRadioButton();
			rbtnFirmStandbySlot0.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmStandbySlot0"));
			rbtnFirmStandbySlot0.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmStandbySlot0;
	}

	/**
	 * このメソッドは StandbySlot1 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmStandbySlot1() {
		if (rbtnFirmStandbySlot1 == null) {
			rbtnFirmStandbySlot1 = new JRadioButton();
			rbtnFirmStandbySlot1.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmStandbySlot1"));
			rbtnFirmStandbySlot1.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmStandbySlot1;
	}

	/**
	 * このメソッドは「全ON」ボタンの生成を行います。
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getBtnAllCheckSynchro() {
		// Icon-only, borderless button created disabled; it is enabled only together with the
		// synchronization controls.
		if (btnAllCheckSynchro == null) {
			btnAllCheckSynchro = new JButton();
			btnAllCheckSynchro.setBorder(null);
			btnAllCheckSynchro.setIcon(imgAllCheck);
			btnAllCheckSynchro.setToolTipText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtnToolTip.AllCheckSynchro"));
			btnAllCheckSynchro.setEnabled(false);
			btnAllCheckSynchro.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					// Ticks all seven target boxes and their fields, then marks the tab changed.
					setAllSynchroCheck(true);
					changeSaveBtnState(true);
				}
			});
		}
		return btnAllCheckSynchro;
	}

	/**
	 * このメソッドは「全OFF」ボタンの生成を行います。
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getBtnAllNoCheckSynchro() {
		if (btnAllNoCheckSynchro == null) {
			btnAllNoCheckSynchro = new JButton();
			btnAllNoCheckSynchro.setBorder(null);
			btnAllNoCheckSynchro.setIcon(imgAllNoCheck);
			btnAllNoCheckSynchro.setToolTipText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtnToolTip.AllNoCheckSynchro"));
			btnAllNoCheckSynchro.setEnabled(false);
			btnAllNoCheckSynchro.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					// Clears all seven target boxes and their fields, then marks the tab changed.
					setAllSynchroCheck(false);
					changeSaveBtnState(true);
				}
			});
		}
		return btnAllNoCheckSynchro;
	}

	/**
	 * このメソッドは 全選択・全クリア
	 *
	 * @param flag - 全選択のとき true
	 */
	private void setAllSynchroCheck(boolean flag) {
		// Boxes and mirror fields are set together; setSelected fires no action event, so the
		// fields must be written here explicitly.
		chbConfigSynchroActiveSecondary.setSelected(flag);
		chbConfigSynchroStandbySlot1.setSelected(flag);
		chbConfigSynchroStandbySlot0.setSelected(flag);
		chbConfigSynchroStandbySecondary.setSelected(flag);
		chbConfigSynchroStandbyPrimary.setSelected(flag);
		chbConfigSynchroActiveSlot1.setSelected(flag);
		chbConfigSynchroActiveSlot0.setSelected(flag);

		configSynchroActiveSecondary = flag;
		configSynchroActiveSlot0 = flag;
		configSynchroActiveSlot1 = flag;
		configSynchroStandbyPrimary = flag;
		configSynchroStandbySecondary = flag;
		configSynchroStandbySlot0 = flag;
		configSynchroStandbySlot1 = flag;
	}

	/**
	 * 伝送対象のファイル名がすべて伝送可能かを判定します。
	 *
	 * @param define - ファイル定義
	 * @return すべて伝送可能なとき true
	 */
	boolean canTransferFileName(SACFileDefine define) {
		boolean canTransferFile = true;

		// The check of each single name is done by TransferFileCheck.canTransferFileName.
		TransferFileCheck fileCheck = new TransferFileCheck();

		// Each enabled type is checked only while all earlier checks passed; the first failing
		// name fixes the result at false.
		if (define.getTransferFirm() != SACFileDefine.TRANS_NO_SET_NO) {
			canTransferFile = fileCheck.canTransferFileName(define.getFirmFileName());
		}
		if ((define.getTransferPatch() != SACFileDefine.TRANS_NO_SET_NO) && canTransferFile) {
			canTransferFile = fileCheck.canTransferFileName(define.getPatchFileName());
		}
		if (define.getTransferHelp() && canTransferFile) {
			canTransferFile = fileCheck.canTransferFileName(define.getHelpFileName());
		}
		if ((define.getTransferConfig() != SACFileDefine.CFG_NOTTRANS) && canTransferFile) {
			canTransferFile = fileCheck.canTransferFileName(define.getConfigFileName());
		}
		if (define.getTransferOtherFile() && canTransferFile) {
			// The other-file list is split on commas and each token is checked, true/false flags
			// included, stopping at the first one rejected.
			StringTokenizer st = new StringTokenizer(define.getOtherFileList(), ",");
			while (st.hasMoreTokens()) {
				String aOneFile = st.nextToken();
				canTransferFile = fileCheck.canTransferFileName(aOneFile);
				if (!canTransferFile) {
					break;
				}
			}
		}

		// True when no enabled file type had a rejected name, including when nothing is
		// transferred at all.
		return canTransferFile;
	}
}
