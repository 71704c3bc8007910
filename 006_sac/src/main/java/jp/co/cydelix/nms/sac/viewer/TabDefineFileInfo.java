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
        @Override
        public void tableChanged (TableModelEvent e)
        {
            // tableChanged fires for inserted and deleted rows as well as for edited cells, so
            // adding or removing a file in the other-files table also enables the save button.
            TabDefineFileInfo.this.changeSaveBtnState (true);
        }
    }
    /**
     * This stays null until a listener instance is assigned. The other-files table model only
     * reports changes to the save button once this listener is registered on it.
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

    private static final String ROOT = "ROOT";

    /** その他のテーブル列番(移送可否) */
    private static final int TABLE_TRANSFER = 0;

    /** その他のテーブル列番(ファイル名) */
    private static final int TABLE_FILENAME = 1;

    private static final int COPY_BUFFER_SIZE = 256;
    // ------------------------------------- その他の定数 ここまで


    // -------------------------------------メンバ変数
    // --- 使用ファイル関連

    // ファームのパラメータ
    /** ファーム移送フラグ */
    private boolean transferFirm = false;
    /** ファームへの設定モード */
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
     * These initializers run after super(...) returns and before the constructor body, so every
     * component below that is created with new already exists when jbInit runs.
     */
    JPanel jPanel1                = new JPanel();
    JPanel pnlBase                = new JPanel();
    JPanel pnlFirm                = new JPanel();
    JPanel pnlPatch               = new JPanel();
    JPanel pnlHelp                = new JPanel();
    JPanel pnlConfig              = new JPanel();
    JPanel pnlOther               = new JPanel();
    JPanel pnlOth                 = new JPanel();
    JPanel pnlSetFirm             = new JPanel();
    JPanel pnlSetPatch            = new JPanel();
    JPanel pnlSetConfig           = new JPanel();
    JPanel pnlSetFirmBase         = new JPanel();
    JPanel pnlSetPatchBase        = new JPanel();
    JPanel pnlSetConfigBase       = new JPanel();
    JPanel pnlDeleteFirm          = new JPanel();
    JPanel pnlDeletePatch        = new JPanel();
    JPanel pnlDeleteConfig        = new JPanel();
    JPanel pnlDeleteConfigTiming  = new JPanel();
    JScrollPane jScrollPane1      = new JScrollPane();
    JScrollPane spnBase           = new JScrollPane();
    JCheckBox chbFirm             = new JCheckBox();
    JCheckBox chbPatch           = new JCheckBox();
    JCheckBox chbHelp             = new JCheckBox();
    JCheckBox chbConfig           = new JCheckBox();
    JCheckBox chbOther            = new JCheckBox();
    JCheckBox chbSetFirm          = new JCheckBox();
    JCheckBox chbSetPatch         = new JCheckBox();
    JCheckBox chbSetConfig        = new JCheckBox();
    JCheckBox chbDeleteFirm       = new JCheckBox();
    JCheckBox chbDeletePatch      = new JCheckBox();
    JCheckBox chbDeleteConfig     = new JCheckBox();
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
    TableOtherFileList tblOtherFile      = new TableOtherFileList();
    /**
     * The table model starts null. Any code that uses it must run after a model has been assigned.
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
    JButton    btnAllCheck       = new JButton();
    JButton    btnAllClear       = new JButton();

    /**
     * Radio buttons become mutually exclusive only after they are added to a ButtonGroup. A button
     * left out of every group toggles on its own.
     */
    JRadioButton rbtnConfigDB     = new JRadioButton();
    JRadioButton rbtnConfigFile   = new JRadioButton();

    JRadioButton rbtnFirmPref    = new JRadioButton();
    JRadioButton rbtnFirmTemp    = new JRadioButton();
    JRadioButton rbtnPatchPref   = new JRadioButton();
    JRadioButton rbtnPatchTemp   = new JRadioButton();
    JRadioButton rbtnConfigDelSet    = new JRadioButton();
    JRadioButton rbtnConfigDelReboot = new JRadioButton();
    /**
     * Each group holds one independent choice. Putting buttons from two different settings into
     * the same group would let selecting one setting clear the other.
     */
    ButtonGroup btngConfig        = new ButtonGroup();
    ButtonGroup btngFirmSet      = new ButtonGroup();
    ButtonGroup btngPatchSet     = new ButtonGroup();
    ButtonGroup btngConfigDel     = new ButtonGroup();

    /**
     * These two groups are separate from btngFirmSet and btngConfig. A selection in one group
     * never changes a selection in another.
     */
    ButtonGroup btngSetFirm = new ButtonGroup();
    ButtonGroup btngSetConfig = new ButtonGroup();
    /**
     * Unlike the components above, these fields start null. They must be created before any
     * listener, getter or save step reads them, or a NullPointerException follows.
     */
    private JPanel pnlSetFirmParameter = null;
    private JPanel pnlSetConfigParameter = null;
    private JPanel pnlSetFirmPref = null;

    private JPanel pnlSetConfigSynchro = null;
    private JPanel pnlSetConfigSynchroParameter = null;
    private JCheckBox chbSetConfigSynchro = null;
    private JCheckBox chbConfigSynchroActiveSecondary = null;
    private JCheckBox chbConfigSynchroActiveSlot0 = null;
    private JCheckBox chbConfigSynchroActiveSlot1 = null;
    private JCheckBox chbConfigSynchroStandbyPrimary = null;
    private JCheckBox chbConfigSynchroStandbySecondary = null;
    private JCheckBox chbConfigSynchroStandbySlot0 = null;
    private JCheckBox chbConfigSynchroStandbySlot1 = null;
    /**
     * The active and standby radio buttons come in sets of primary, secondary, slot0 and slot1. A
     * set is exclusive only when it shares a ButtonGroup.
     */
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
     * These buttons are separate from btnAllCheck and btnAllClear, which belong to the other-files
     * table.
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
        // super(...) must come first. It also runs before any field initializer of this class, so
        // the base constructor cannot see the components declared here.
        super(parentFrame, defineList,ma);
        // parentFrame and ma are not declared in this class, so these lines set the TabDefineBase
        // fields again after super has already received the same values.
        this.parentFrame = parentFrame;
        this.ma = ma;
        // jbInit builds the layout and wires the listeners. It runs last so that every field and
        // inherited value it uses is already set.
        try {
            jbInit();
        } catch(Exception e) {
        	// An exception from jbInit is only printed to standard output. The constructor still
        	// returns a usable object, and the tab may show a partly built layout with components
        	// that are still null.
        	System.out.println("--- TabDefineFileInfo constructor ---");
            e.printStackTrace();
        	System.out.println("------");
        }
    }
    
}
