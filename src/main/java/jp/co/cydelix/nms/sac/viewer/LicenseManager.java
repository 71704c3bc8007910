/*
 * Keeps one shared set of license counters for the viewer: the usable IP maximum, a per-task
 * maximum read from the settings XML when the single instance is built, and the count in use, with
 * remaining values found by subtraction. Authentication goes through one SACAuth instance, whose
 * result sets startState and whose error code selects the message text. isOK and openLicenseDialog
 * lazily create one modal license dialog, which later calls refresh and reuse.
 * updateEnvironmentLookAndFeel therefore has nothing to update until one of them has run.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.JDialog;
import javax.swing.JFrame;

import jp.co.cydelix.nms.sac.common.AtkkMisc;
import jp.co.cydelix.nms.sac.common.SACLimitInfo;
import jp.co.cydelix.nms.sac.common.sacauth.SACAuth;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/**
 * <p>使用IPAddressを管理し、その数を取得することが出来る。
 * 
 */
public class LicenseManager {
    /** 起動状態：制限なし */
    public static final int START_NORMAL = 0;
    /** 起動状態：制限あり */
    public static final int START_LIMIT = 1;

    /** 本クラスのインスタンス */
    private static LicenseManager licenseManager = null;
    /** 認証クラス */
    private SACAuth auth = null;
    /** 利用可能最大IP数 */
    private int maxIP = 0;
    /** 設定可能最大IP数 */
    private int maxIPOnTask = 0;
    /** 使用中IP数 */
    private int recordIP = 0;

    /** ライセンス入力ダイアログ */
    private DialogAddLicense dlgLicense = null;
    /** 起動状態 */
    private int startState = START_NORMAL;

    /**
     * <p>コンストラクタ。
     */
    private LicenseManager() {
        // Created before anything else because isOK and getErrorCode call through auth. The
        // per-task limit is read from XML only here, so a later change to the file reaches this
        // instance only through setMaxIPOnTask.
        auth = new SACAuth();
        // 管理IP上限値設定
        setMaxIPOnTask(getMaxManageIPCountOnTask());
    }

    /**
     * <p>本クラスのインスタンス生成。(Singleton)
     * @return 本クラスのインスタンス
     */
    public static LicenseManager getInstance() {
        // リソースの二重獲得を防止するためにインスタンス変数を2回チェックする。
        if (licenseManager == null) {
            // ロックオブジェクトはLicenseManager.classとする。
            synchronized (LicenseManager.class) {
                // Checked again under the class lock because another thread may have created the
                // instance between the unlocked check and taking the lock. This keeps the
                // constructor, and its XML read, to a single run.
                if (licenseManager == null) {
                    // 1個だけしかないインスタンスを生成する。
                    licenseManager = new LicenseManager();
                }
            }
        }
        return licenseManager;
    }

    /**
     *<p>ライセンスダイアログのL&Fを更新
     */
    public void updateEnvironmentLookAndFeel() {
        //ライセンスダイアログ
        if (dlgLicense != null) {
            // Swing components take the look and feel that is current when they are created, so a
            // dialog built after a change needs no update here.
            AtkkMisc.updateEnvironmentLookAndFeel(dlgLicense);
        }
    }

    /**
     * <p>利用可能最大IP数を設定。
     * @param num 利用可能最大IP数
     */
    public void setMaxIP(int num) {
        maxIP = num;
    }

    /**
     * <p>利用可能最大IP数を取得。
     * @return 利用可能最大IP数
     */
    public int getMaxIP() {
        return maxIP;
    }

    /**
     * <p>利用可能残IP数取得。
     * @return 利用可能残IP数
     */
    public int getRemaindIP() {
        // Not clamped at zero: with maxIP 10 and recordIP 12 the result is -2, which means the
        // in-use count already exceeds the limit.
        return (maxIP - recordIP);
    }

    /**
     * <p>設定可能最大IP数を設定する。
     * @param num 設定可能最大IP数
     */
    public void setMaxIPOnTask(int num) {
        maxIPOnTask = num;
    }

    /**
     * <p>設定可能最大IP数を取得する。
     * @return 設定可能最大IP数
     */
    public int getMaxIPOnTask() {
        return maxIPOnTask;
    }

    /**
     * <p>設定可能残設定IP数取得。
     * @return 設定可能残IP数
     */
    public int getRemaindIPOnTask() {
        // Same subtraction against the per-task limit. With the XML default of 256 and 40
        // addresses in use it returns 216, and it can also go negative.
        return (maxIPOnTask - recordIP);
    }

    /**
     * <p>使用中IP数を設定。
     * @param num 使用中IP数
     */
    public void setRecordIP(int num) {
        // Only stores the counter; it does not re-run isLicenseOver or touch startState.
        recordIP = num;
    }

    /**
     * <p>使用中IP数を取得。
     * @return 使用中IP数
     */
    public int getRecordIP() {
        return recordIP;
    }

    /**
     * <p>LicenseDialogの表示。
     * @param frame 呼び出し元のフレーム
     * @throws SACException SAC定義例外
     */
    public void openLicenseDialog(JFrame frame) throws SACException {
        // LicenseDialogの生成
        createLicenseDialog(frame);
        // ライセンスダイアログの設定
        setDlg(frame, dlgLicense);
    }

    /**
     * <p>LICENSE入力ダイアログの生成。
     * @param frame 呼び出し元のフレーム
     * @throws SACException SAC定義例外
     */
    private void createLicenseDialog(JFrame frame) throws SACException {
        // The first call fixes the owner frame and title. Every later call keeps that dialog and
        // only refreshes it, even if a different frame is passed.
        if (dlgLicense == null) {
            dlgLicense = new DialogAddLicense(
                frame,
                SACViewerCommonInfo.RES.getString("WindowTitle.DialogAddLicense"),
                true);
        } else {
            // 更新
            dlgLicense.refresh();
        }
    }

    /**
     * 引数ダイアログの表示設定を行う。
     * @param frame 呼び出し元のフレーム
     * @param dlg ダイアログのオブジェクト
     */
    private void setDlg(JFrame frame, JDialog dlg) {
        if (dlg == null) {
            return;
        }
        dlg.setLocationRelativeTo(frame);
        dlg.setModal(true);
        dlg.pack();
        // The dialog is modal, so setVisible(true) blocks until the user closes it and
        // openLicenseDialog returns only after that. It comes last so that modality and the packed
        // size are set before display.
        dlg.setVisible(true);
    }

    /**
     * <p>起動状態を取得。
     * @return 起動状態
     */
    public int getStartState() {
        // START_NORMAL until isOK or isLicenseOver runs. Each call to either overwrites it with
        // the latest result.
        return startState;
    }

    /**
     * <p>エラーコードを取得。
     * @return エラーコード
     */
    public int getErrorCode() {
        // Pass this to getErrorMessage to get display text.
        return auth.getErrorCode();
    }

    /**
     * <p>エラーコードよりエラーメッセージを取得。
     * @param errCode エラーコード
     * @return エラーメッセージ
     */
    public String getErrorMessage(int errCode) {
        // 0 yields an empty string rather than a message, and codes 1 to 12 each map to one
        // SACAuth key in RES_MESSAGE. Any other value, such as -1 or 13, falls through to
        // ERROR_OTHER.
        switch (errCode) {
            case 0:
                return "";
                // 認証番号が不正 （エラー番号：１）
            case 1:
                return SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_INVALID_NUMBER");
                // トライアル期間が終了 （エラー番号：２）
            case 2:
                return SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_TRIAL_OVER");
                // フォーマットエラー （エラー番号：３）
            case 3:
                return SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_FORMAT");
                // 不明なエラー （エラー番号：４）
            case 4:
                return SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_UNKNOWN");
                // 登録情報が不正 （エラー番号：５）
            case 5:
                return SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_INVALID_REGIST_DATA");
                // ファイルアクセスエラー （エラー番号：６）
            case 6:
                return SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_FILE_ACCESS");
                // ベースライセンスの追加エラー （エラー番号：７）
            case 7:
                return SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_ADD_BASE_LICENSE");
                // ベースライセンスの削除エラー （エラー番号：８）
            case 8:
                return SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_DELETE_BASE_LICENSE");
                // ベースライセンスが存在しない （エラー番号：９）
            case 9:
                return SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_NOT_FOUND_BASE_LICENSE");
                // 追加しようとしたライセンスがすでに存在 （エラー番号：１０）
            case 10:
                return SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_ALREADY_ADD_LICENSE");
                // トライアルライセンスをインストール中 （エラー番号：１１）
            case 11:
                return SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_ADD_LICENSE_TRIAL");
                // 無制限ライセンスをインストール中 （エラー番号：１２）
            case 12:
                return SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_ADD_LICENSE_UNLIMITED_LICENSE");
            default:
                return SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_OTHER");
        }
    }

    /**
     * <p>認証が有効であるか否か。
     * <p>エラー時、起動状態を制限ありに設定。
     * @param frame 親フレーム
     * @return 認証有無
     * @throws SACException SAC定義例外
     */
    public boolean isOK(JFrame frame) throws SACException {
        // Each call re-runs the check in SACAuth, so startState follows the latest result.
        boolean res = auth.isOK();
        if (res) {
            startState = START_NORMAL;
        } else {
            startState = START_LIMIT;
        }

        // Runs on success and failure alike, so the dialog is ready for license entry. If it
        // throws SACException, startState has already been updated but no result is returned.
        createLicenseDialog(frame);
        return res;
    }

    /**
     * <p>記録上限数が設定記録数より大きいか否か。
     * @param parentFrame メッセージダイアログ生成用
     * @return 制限有無
     */
    public boolean isLicenseOver(JFrame parentFrame) {
        // Strict comparison, so equal counts pass. With maxIP 5, a recordIP of 5 returns true,
        // while 6 shows the error and returns false; true means within the limit.
        if (maxIP < recordIP) {
            SACViewerDialog.showErrorDlg(
                parentFrame,
                SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.LICENSE_OVER"),
                0);
            // 起動状態を「制限あり」に設定
            startState = START_LIMIT;
            return false;
        } else {
            // 起動状態を「制限なし」に設定
            startState = START_NORMAL;
            return true;
        }
    }

    /**
     * <p>設定XMLからデバイス設定操作のIP上限値を取得。
     * @return デバイス設定操作のIP上限値
     */
    private int getMaxManageIPCountOnTask() {
        // A new SACXMLAccess is built and read on every call. readXML has to run before
        // getSACLimitInfo so that the limit comes from the file.
        SACXMLAccess xmlAccess = new SACXMLAccess();
        xmlAccess.readXML();
        SACLimitInfo limit = xmlAccess.getSACLimitInfo();

        // A value of -1 selects the fixed default of 256. Any other value, including 0, is
        // returned unchanged.
        if (limit.getMaxManageIPCountOnTask() != -1) {
            return limit.getMaxManageIPCountOnTask();
        } else {
            return 256;
        }
    }

}
