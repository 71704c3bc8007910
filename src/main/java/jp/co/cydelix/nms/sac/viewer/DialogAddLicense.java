/*
 * Swing dialog for managing license serials: the user types a serial number and key, Add checks
 * them through SACAuth and adds them, Delete removes the selected serial, and the table is rebuilt
 * from the SACAuth serial map in sorted order after each change. refresh loads the stored serials,
 * shows the recorded IP count from the database and the maximum supported count, and saves that
 * maximum so Cancel or closing the window can hand it back to LicenseManager. OK writes the serial
 * information only when a base license is registered, then disposes the dialog. jbInit must run
 * before refresh, because it sets tModelLicense, which the table methods use.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import jp.co.cydelix.nms.sac.common.sacauth.ILicenseType;
import jp.co.cydelix.nms.sac.common.sacauth.SACAuth;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class DialogAddLicense extends JDialog
    implements ILicenseType
{
    /** 認証担当クラス */
    SACAuth auth = null;

    /** ベースレイアウト */
    GridBagLayout gridBagLayout = new GridBagLayout();

    /** ベースパネル */
    JPanel pnlBase = new JPanel();

    /** ライセンスパネル */
    JPanel pnlLicense = new JPanel();

    /** ボタンパネル */
    JPanel pnlButton = new JPanel();

    /** テーブル操作用パネル */
    JPanel pnlTable = new JPanel();

    /** 削除ボタンパネル */
    JPanel pnlDeleteBtn = new JPanel();

    /** IP操作用パネル */
    JPanel pnlIP = new JPanel();

    /** 認証済みライセンスパネル用スクロールパネル */
    JScrollPane spnLicenseTable = new JScrollPane();

    /** 入力用シリアルラベル */
    JLabel lblSerial = new JLabel();

    /** 入力用暗号キーラベル */
    JLabel lblAuth = new JLabel();

    /** 記録IPラベル */
    JLabel lblRecordIP = new JLabel();

    /** 認証IPラベル */
    JLabel lblMaxIP = new JLabel();

    /** 入力用シリアルテキストフィールド */
    JTextField txtSerial = new JTextField();

    /** 入力用暗号キーテキストフィールド */
    JTextField txtAuth = new JTextField();

    /** 記録IPテキストフィールド */
    JTextField txtRecordIP = new JTextField();

    /** 認証IPテキストフィールド */
    JTextField txtMaxIP = new JTextField();

    /** 認証済みライセンステーブルモデル */
    DefaultTableModel tModelLicense;

    /** 認証済みライセンステーブル */
    TableLicense tblLicense = new TableLicense();

    /** 認証済みライセンス選択モデル */
    ListSelectionModel lsModelLicense = tblLicense.getSelectionModel();

    /** OKボタン */
    JButton btnOK = new JButton();

    /** CANCELボタン */
    JButton btnCancel = new JButton();

    /** 追加ボタン */
    JButton btnAdd = new JButton();

    /** 削除ボタン */
    JButton btnDelete = new JButton();

    /** 一時管理台数 */
    int tempMaxSupportCount = 0;

    /**
     * コンストラクタ<br>
     * @param frame Frame
     * @param title 画面タイトル
     * @param modal Modal
     */
    public DialogAddLicense(JFrame frame, String title, boolean modal) {
        super(frame, title, modal);

        // If jbInit or refresh throws, the exception is caught and dropped, and the remaining
        // steps, including pack, are skipped.
        try {
            jbInit();
            refresh();
            pack();
        }
        catch(Exception e) {
        }
    }

    /**
     * コンストラクタ<br>
     */
    public DialogAddLicense() {
        // Builds a dialog with no owner, an empty title and no modality.
        this(null, "", false);
    }

    /**
     * コンポーネント初期化<br>
     * @throws Exception
     */
    private void jbInit() throws Exception
    {
        // レイアウト設定
        pnlBase.setLayout(gridBagLayout);
        // pnlButton and pnlDeleteBtn keep the JPanel default FlowLayout, so their buttons simply
        // sit side by side.
        pnlLicense.setLayout(gridBagLayout);
        pnlTable.setLayout(gridBagLayout);
        pnlIP.setLayout(gridBagLayout);

        // ラベルの文字列設定
        lblSerial.setText(SACViewerCommonInfo.RES.
                          getString("DialogAddLicenseLbl.Serial"));
        lblAuth.setText(SACViewerCommonInfo.RES.
                        getString("DialogAddLicenseLbl.Auth"));

        lblRecordIP.setText(SACViewerCommonInfo.RES.
                            getString("DialogAddLicenseLbl.RecordIP"));
        lblMaxIP.setText(SACViewerCommonInfo.RES.
                         getString("DialogAddLicenseLbl.MaxIP"));

        // Disabled because these fields only display counts, set by refreshRecordIPCount and
        // refreshMaxSupportCount.
        txtRecordIP.setEnabled(false);
        txtRecordIP.setHorizontalAlignment(SwingConstants.RIGHT);

        txtMaxIP.setEnabled(false);
        txtMaxIP.setHorizontalAlignment(SwingConstants.RIGHT);

        // ボタンのテキスト設定
        btnAdd.setText(SACViewerCommonInfo.RES.
                       getString("DialogAddLicense.Add"));
        // Each adapter forwards its event to the matching package-private handler of this dialog.
        btnAdd.addActionListener(new DialogAddLicense_btnAdd_actionAdapter(this));
        btnDelete.setText(SACViewerCommonInfo.RES.
                          getString("DialogAddLicense.Delete"));
        btnDelete.addActionListener(new DialogAddLicense_btnDelete_actionAdapter(this));
        btnOK.setText(SACViewerCommonInfo.RES.
                      getString("DialogAddLicense.OK"));
        btnOK.addActionListener(new DialogAddLicense_btnOK_actionAdapter(this));
        btnCancel.setText(SACViewerCommonInfo.RES.
                          getString("DialogAddLicense.Cancel"));
        btnCancel.addActionListener(new DialogAddLicense_btnCancel_actionAdapter(this));

        // 画面にウィンドウリスナを追加
        this.addWindowListener(new DialogAddLicense_this_windowAdapter(this));

        // パネルにパネルを追加

        this.getContentPane().add(pnlBase);

        // Weighty 1.0 here and 0.0 on the button row gives all extra height to the license area,
        // while the buttons keep their preferred height.
        pnlBase.add(pnlLicense,
                    new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                           , GridBagConstraints.NORTHWEST
                                           , GridBagConstraints.BOTH
                                           , new Insets(10, 10, 10, 10)
                                           , 0, 0)
        );
        pnlBase.add(pnlButton,
                    new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
                                           , GridBagConstraints.CENTER
                                           , GridBagConstraints.BOTH
                                           , new Insets(0, 0, 0, 10)
                                           , 0, 0)
        );

        // ライセンスパネルに部品を追加
        pnlLicense.add(lblSerial,
                        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST
                                               , GridBagConstraints.NONE
                                               , new Insets(0, 0, 0, 10)
                                               , 0, 0)
        );
        pnlLicense.add(txtSerial,
                        new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                               , GridBagConstraints.CENTER
                                               , GridBagConstraints.HORIZONTAL
                                               , new Insets(0, 10, 5, 10)
                                               , 0, 0)
        );
        // Add sits in column 2 of row 1, next to the key field; row 0 has no component in column
        // 2.
        pnlLicense.add(btnAdd,
                        new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST
                                               , GridBagConstraints.NONE
                                               , new Insets(0, 63, 0, 5)
                                               , 0, 0)
        );
        pnlLicense.add(lblAuth,
                        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST
                                               , GridBagConstraints.NONE
                                               , new Insets(0, 0, 0, 10)
                                               , 0, 0)
        );
        pnlLicense.add(txtAuth,
                        new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                                               , GridBagConstraints.CENTER
                                               , GridBagConstraints.HORIZONTAL
                                               , new Insets(5, 10, 0, 10)
                                               , 0, 0)
        );
        // The table area spans all three columns of row 2 and takes the remaining height.
        pnlLicense.add(pnlTable,
                        new GridBagConstraints(0, 2, 3, 1, 1.0, 1.0
                                               , GridBagConstraints.CENTER
                                               , GridBagConstraints.BOTH
                                               , new Insets(10, 0, 0, 0)
                                               , 0, 0)
        );
        // The scroll pane fills column 0 across two rows; column 1 holds the delete button at the
        // top and the IP counts anchored to the bottom.
        pnlTable.add(spnLicenseTable,
                        new GridBagConstraints(0, 0, 1, 2, 1.0, 1.0
                                               , GridBagConstraints.NORTHWEST
                                               , GridBagConstraints.BOTH
                                               , new Insets(0, 0, 0, 0)
                                               , 0, 0)
        );
        pnlTable.add(pnlDeleteBtn,
                        new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.EAST
                                               , GridBagConstraints.NONE
                                               , new Insets(0, 0, 0, 0)
                                               , 0, 0)
        );
        pnlTable.add(pnlIP,
                        new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.SOUTH
                                               , GridBagConstraints.NONE
                                               , new Insets(0, 10, 10, 0)
                                               , 0, 0)
        );
        pnlIP.add(lblRecordIP,
                        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST
                                               , GridBagConstraints.NONE
                                               , new Insets(0, 10, 0, 10)
                                               , 0, 0)
        );
        pnlIP.add(txtRecordIP,
                        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.CENTER
                                               , GridBagConstraints.HORIZONTAL
                                               , new Insets(5, 0, 10, 0)
                                               , 0, 0)
        );
        pnlIP.add(lblMaxIP,
                        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.WEST
                                               , GridBagConstraints.NONE
                                               , new Insets(0, 10, 0, 10)
                                               , 0, 0)
        );
        pnlIP.add(txtMaxIP,
                        new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                                               , GridBagConstraints.CENTER
                                               , GridBagConstraints.HORIZONTAL
                                               , new Insets(5, 0, 10, 0)
                                               , 0, 0)
        );

        pnlDeleteBtn.add(btnDelete, null);
        pnlButton.add(btnOK, null);
        pnlButton.add(btnCancel, null);

        spnLicenseTable.getViewport().add(tblLicense, null);

        tblLicense.setSelectionModel(lsModelLicense);
        // Cast so that rows can be added and removed directly; a model of another type would throw
        // here and abort jbInit.
        tModelLicense = (DefaultTableModel) tblLicense.getModel();

    }

    /**
     * ライセンス情報を読み込み、表示を更新します<br>
     * @throws SACException 記録IP数の取得エラー
     */
    public void refresh() throws SACException {
        // Created only once, so later refresh calls keep the same SACAuth and the serial map it
        // holds.
        if (auth == null) {
            auth = new SACAuth();
        }

        // ライセンス情報の読込み
        if (!auth.readSerialInfo()) {
            // On a read failure the error is shown, but refresh carries on and displays whatever
            // auth holds.
            SACViewerDialog.showErrorDlg(this
                                         , LicenseManager.getInstance().
                                         getErrorMessage(auth.getErrorCode())
                                         , 0);
        }

        // キャンセル時に戻すため管理台数を保存
        tempMaxSupportCount = auth.getMaxSupportCount();

        // テーブルにライセンス情報表示
        refreshSerialData();

        // 記録IP数の表示
        refreshRecordIPCount();

        // 管理可能IP数の表示
        refreshMaxSupportCount();

    }

    /**
     * windowClosingイベント<br>
     * @param e WindowEvent
     */
    void this_windowClosing(WindowEvent e)
    {
        // シリアル情報設定を終了します
        cancelSerial();
    }

    /**
     * 追加ボタンイベント<br>
     * @param e ActionEvent
     */
    void btnAdd_actionPerformed(ActionEvent e)
    {
        // 入力項目をチェック
        String serialNum = txtSerial.getText(); //シリアル番号取得
        String authKey = txtAuth.getText(); //暗号化キー取得

        String message = ""; // メッセージ出力用文字列
        // Both validation and adding report failure through auth.getErrorCode, which
        // LicenseManager turns into text; message stays empty only when both steps succeed.
        if(auth.isOK(serialNum, authKey)) {
            // 認証成功
            if(!auth.addSerialInfo(serialNum, authKey)) {
                // 追加時エラー
                message = LicenseManager.getInstance().getErrorMessage(auth.
                        getErrorCode());
            }
            else {
                // 追加成功
                refreshSerialData();
                // The fields are cleared only after a successful add, so after an error the user
                // can correct the input.
                txtSerial.setText("");
                txtAuth.setText("");
            }
        }
        else {
            // 認証エラー
            message = LicenseManager.getInstance().getErrorMessage(auth.
                    getErrorCode());
        }

        // 表示
        if(!message.equals("")) {
            // One error dialog covers both the validation and the add failure.
            SACViewerDialog.showErrorDlg(this, message, 0);
        }
        // 対応台数表示
        refreshMaxSupportCount();

    }

    /**
     * 削除ボタンイベント<br>
     * @param e ActionEvent
     */
    void btnDelete_actionPerformed(ActionEvent e)
    {
        // テーブル表示がなければ終了
        if(tblLicense.getRowCount() == 0) {
            return;
        }

        // 選択行を削除
        String delSerial = "";
        // A value of -1 means no row is selected, so nothing is deleted.
        int selectedIndex = tblLicense.getSelectedRow();
        if(selectedIndex == -1) {
            return;
        }
        // Column 0 holds the serial number, as placed there by addTable.
        delSerial = tModelLicense.getValueAt(selectedIndex, 0).toString();
        // The row is removed before the deletion is attempted; refreshSerialData below rebuilds
        // the table from the map anyway, so if deleteSerialInfo fails the row reappears.
        tModelLicense.removeRow(selectedIndex);

        // ライセンス情報削除
        if(!auth.deleteSerialInfo(delSerial)) {
            // 削除時エラー
            SACViewerDialog.showErrorDlg(this, LicenseManager.getInstance().
                    getErrorMessage(auth.getErrorCode())
                                         , 0);
        }

        // テーブル表示更新
        refreshSerialData();

        // 対応台数表示
        refreshMaxSupportCount();

    }

    /**
     * OKボタンイベント<br>
     * @param e ActionEvent
     */
    void btnOK_actionPerformed(ActionEvent e)
    {
        // 本体ライセンスが登録されていないなら処理を終了します
        if(!auth.isRegistBaseLicense()) {
            // The dialog stays open and nothing is written; the message comes from the error code
            // left by isRegistBaseLicense.
            SACViewerDialog.showErrorDlg(this, LicenseManager.getInstance().
                                 getErrorMessage(auth.getErrorCode())
                                 , 0);
            return;
        }
        // シリアル情報設定画面を終了します
        closeSerial();

    }

    /**
     * キャンセルボタンイベント<br>
     * @param e ActionEvent
     */
    void btnCancel_actionPerformed(ActionEvent e)
    {
        // シリアル情報設定画面を終了します
        cancelSerial();

    }

    /**
     * テーブルデータ追加処理<br>
     * @param serialNum String シリアル
     * @param authKey String 暗号キー
     * @param licenseType String ライセンス種別
     */
    private void addTable(String serialNum, String authKey,
                          String licenseType) {
        // Column order is serial, key, type; btnDelete_actionPerformed reads the serial from
        // column 0.
        Object[] addData = {serialNum, authKey, licenseType};
        tModelLicense.addRow(addData);
        // Delete is enabled once a row exists; refreshSerialData disables it first, so it stays
        // disabled when the map is empty.
        btnDelete.setEnabled(true);

    }

    /**
     * ライセンス情報書込み処理<br>
     */
    private void writeSerial() {
        // In this class writeSerialInfo is called only from here, through closeSerial when OK is
        // pressed.
        if(!auth.writeSerialInfo()) {
            SACViewerDialog.showErrorDlg(this
                                                 , LicenseManager.getInstance().
                                                 getErrorMessage(auth.
                    getErrorCode())
                                         , 0);
        }
        // 対応台数表示
        refreshMaxSupportCount();

    }

    /**
     * ライセンス情報表示処理<br>
     */
    private void refreshSerialData(){

        HashMap<String, String> map = auth.getSerialMap();

        // テーブル表示を削除して構築しなおす
        int rowCount = tModelLicense.getRowCount();
        if(rowCount != 0) {
            for(int i = 0; i < rowCount; i++) {
                // Removing index 0 rowCount times empties the model, because each removal shifts
                // the remaining rows up; removing index i would skip every second row.
                tModelLicense.removeRow(0);
            }
        }
        btnDelete.setEnabled(false);

        Set<String> set = map.keySet();
        Iterator<String> it = set.iterator();
        String serialNum;
        String authKey = "";
        // Keys are copied into an array sized by map.size so they can be sorted; mapSize ends
        // equal to that size.
        Object[] serialsList = new Object[map.size()];
        // キーを列挙してソートする
        int mapSize = 0;
        while(it.hasNext()) {
            serialsList[mapSize] = it.next();
            mapSize++;
        }
        // Natural String order compares character by character, so for example "A-10" sorts before
        // "A-9".
        Arrays.sort(serialsList);
        for(int i = 0; i < mapSize; i++) {
            serialNum = serialsList[i].toString();
            // AT-VNMSシリアルの時は暗号キー非公開とする
            if(SACAuth.checkAVNMS(serialNum)) {
                // Serials matched by SACAuth.checkAVNMS show a masked key; the real key stays in
                // the map.
                authKey = "****-****-****";
            }
            else {
                authKey = map.get(serialNum);
            }
            addTable(serialNum, authKey, getLicenseType(serialNum));
        }

    }

    /**
     * ライセンス種別を取得する<br>
     * @param serialNum String
     * @return ライセンス種別文字列
     */
    String getLicenseType(String serialNum) {
        // Starts with the Unknown text, so a type without its own case, through default, still
        // shows Unknown.
        String returnString = SACViewerCommonInfo.RES
                .getString("DialogAddLicenseTbl.Type.Unknown");
        // The enum returned for this serial picks the resource key and, for count-based types, the
        // number shown.
        SAC_LICENSE_TYPE type = auth.getSupportDeviceCount(serialNum);
        switch(type){
            case UNKNOWN:
                returnString = SACViewerCommonInfo.RES.getString("DialogAddLicenseTbl.Type.Unknown");
                break;
            case BASIC_DEVICE_20:
                // Count-based types pass the number as argument 0 of the resource pattern, for
                // example BASIC_DEVICE_50 passes "50".
                returnString = getLicenseTypeString("DialogAddLicenseTbl.Type.BASIC_DEVICE"
                        , 20);
                break;
            case BASIC_DEVICE_50:
                returnString = getLicenseTypeString("DialogAddLicenseTbl.Type.BASIC_DEVICE"
                        , 50);
                break;
            case BASIC_DEVICE_100:
                returnString = getLicenseTypeString("DialogAddLicenseTbl.Type.BASIC_DEVICE"
                        , 100);
                break;
            case BASIC_DEVICE_UNLIMIT:
                returnString = SACViewerCommonInfo.RES.getString("DialogAddLicenseTbl.Type.BASIC_DEVICE_UNLIMIT");
                break;
            case ADDITIONAL_DEVICE_100:
                returnString = getLicenseTypeString("DialogAddLicenseTbl.Type.ADDITIONAL_DEVICE"
                        , 100);
                break;
            case ADDITIONAL_DEVICE_500:
                returnString = getLicenseTypeString("DialogAddLicenseTbl.Type.ADDITIONAL_DEVICE"
                        , 500);
                break;
            case ADDITIONAL_DEVICE_1000:
                returnString = getLicenseTypeString("DialogAddLicenseTbl.Type.ADDITIONAL_DEVICE"
                        , 1000);
                break;
            case TRIAL_DEVICE_20:
                // The 20, 50 and 100 trial types share one text with no count, so they look the
                // same in the table.
                returnString = SACViewerCommonInfo.RES.getString("DialogAddLicenseTbl.Type.TRIAL_DEVICE");
                break;
            case TRIAL_DEVICE_50:
                returnString = SACViewerCommonInfo.RES.getString("DialogAddLicenseTbl.Type.TRIAL_DEVICE");
                break;
            case TRIAL_DEVICE_100:
                returnString = SACViewerCommonInfo.RES.getString("DialogAddLicenseTbl.Type.TRIAL_DEVICE");
                break;
            case AWPLUS_LICENSE:
                returnString = SACViewerCommonInfo.RES.getString("DialogAddLicenseTbl.Type.AWPLUS_LICENSE");
                break;
            case SITE_LICENSE:
                returnString = SACViewerCommonInfo.RES.getString("DialogAddLicenseTbl.Type.SITE_LICENSE");
                break;
            default:
                break;
        }
        return returnString;
    }

    /**
     * ライセンス種別を整形して取得する<br>
     * @param resourceString String
     * @param supportDeviceCount int
     * @return 整形したライセンス種別文字列
     */
    String getLicenseTypeString(String resourceString, int supportDeviceCount){
        MessageFormat fmt = new MessageFormat(SACViewerCommonInfo.RES
                .getString(resourceString));

        // The count is passed as a String, so MessageFormat inserts it without number grouping:
        // 1000 shows as "1000", whereas an Integer argument would be formatted with the locale's
        // grouping, such as "1,000".
        return fmt.format(new Object[]{String.valueOf(supportDeviceCount)});
    }

    /**
     * 管理可能IP数更新表示処理<br>
     */
    void refreshMaxSupportCount(){
        // ライセンス上限が無限であった場合は専用の文字列を表示
        int maxSupportCount = auth.getMaxSupportCount();
        // Integer.MAX_VALUE marks an unlimited license and is shown as resource text instead of
        // the number.
        if(maxSupportCount == Integer.MAX_VALUE){
            txtMaxIP.setText(SACViewerCommonInfo.RES.getString("DialogAddLicenseTbl.Unlimited"));
        }
        else{
            txtMaxIP.setText(String.valueOf(maxSupportCount));
        }
        // Pushed to LicenseManager on every change, so the new limit is visible there before OK is
        // pressed; cancelSerial later sets back tempMaxSupportCount.
        LicenseManager.getInstance().setMaxIP(maxSupportCount);
    }

    /**
     * 記録IP数更新表示処理<br>
     * @throws SACException 記録IP数の取得エラー
     */
    private void refreshRecordIPCount() throws SACException {
        // Shows the count of all rows reported by DBAccessManager; a SACException from it
        // propagates out through refresh.
        txtRecordIP.setText(String.valueOf(DBAccessManager.getInstance().getAllRowCount()));

    }

    /**
     * ライセンス情報設定をキャンセルする<br>
     */
    private void cancelSerial() {
        // 一時変数に保存した内容で管理台数表示を戻す
        LicenseManager.getInstance().
            setMaxIP(tempMaxSupportCount);
        // Nothing is written here, so the serial changes made in this dialog are not passed to
        // writeSerialInfo.
        this.dispose();
    }

    /**
     * ライセンス情報設定を終了する<br>
     */
    private void closeSerial() {
        // Writes first, then disposes; a write error is shown, but the dialog closes anyway.
        writeSerial();
        this.dispose();
    }

}
