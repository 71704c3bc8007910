/*
 * Checks the license entries typed into an InstallAnywhere panel and reports the outcome back
 * through installer variables. install first copies two serial and authentication-code pairs into
 * the arrays. checkTrial then decides whether a trial serial was entered, and checkLicense
 * validates each filled pair through SACInstall with SEED plus a license-type rule. On success
 * outputValue captures an install timestamp and the application ID. setIAParam finally writes both
 * results as "true"/"false" strings, the input pairs (possibly cleared), the date and the ID;
 * getIAParam must run before the checks because they read the arrays.
 */
package jp.co.cydelix.nms.sac.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.Calendar;

import jp.co.cydelix.nms.sac.install.SACInstall;

/**
 * ライセンス情報の妥当性を確認するクラス.
 * 
 */
public class LicenseCheckAction extends CustomCodeAction {

    /**
     * SEED<br/>
     * 
     * ライセンスチェックに使用する値.
     */
    private static final int SEED = 5795;

    /**
     * IA用変数名<br/>
     * 
     * チェック結果を設定する変数名
     */
    private static final String IA_CHECK_LICENSE_RESULT = "$CHECK_LICENSE_RESULT$";
    private static final String IA_CHECK_TRIAL_RESULT = "$CHECK_TRIAL_RESULT$";
    private static final String IA_USER_INPUT_SERIAL = "$USER_INPUT_SERIAL_%d$";
    private static final String IA_USER_INPUT_AUTH = "$USER_INPUT_AUTH_%d$";
    private static final String IA_SAC_INST_DATE = "$SAC_INST_DATE$";
    private static final String IA_SAC_APP_ID = "$SAC_APP_ID$";

    /**
     * チェック結果(ライセンスチェック)<br/>
     */
    private String checkLicenseResult = "false";

    /**
     * チェック結果(トライアル情報チェック)<br/>
     */
    private String checkTrialResult = "false";

    /**
     * ライセンスシリアルNo<br/>
     */
    private String[] userInputSerial = new String[NUMBER_OF_LICENSE];

    /**
     * ライセンス認証コード<br/>
     */
    private String[] userInputAuth = new String[NUMBER_OF_LICENSE];

    /**
     * 成功時のインストール日時<br/>
     */
    private String sacInstDate = "";

    /**
     * 成功時のアプリケーションID<br/>
     */
    private String sacAppId = "";

    /**
     * ライセンス入力欄の数<br/>
     */
    private static final int NUMBER_OF_LICENSE = 2;

    /**
     * ライセンス長<br/>
     */
    private static final int LICENSE_LENGTH = 14;

    /**
     * ライセンス種別(基本)
     */
    private static final int LICENSE_TYPE_BASIC = 3;

    /**
     * ライセンス種別(アップグレード)
     */
    private static final int LICENSE_TYPE_UPGRADE = 6;

    /**
     * ライセンス種別(追加)
     */
    private static final int LICENSE_TYPE_ADD = 8;

    /**
     * ライセンス種別(サイト)
     */
    private static final int LICENSE_TYPE_SITE = 9;

    /**
     * 未ライセンス時のインストールの可否<br/>
     */
    private static final boolean NO_LICENSE_INSTALL = false;

    /**
     * トライアルライセンスSerial<br/>
     */
    private static final String TRIAL_SERIAL = "4993-0315-0331";

    /**
     * トライアルライセンス認証コード<br/>
     */
    private static final String TRIAL_AUTH = "6901-3926-3339";

    /**
     * ライセンスチェックするクラス
     */
    SACInstall sacInst = new SACInstall();

    @Override
    public void install(final InstallerProxy proxy) throws InstallException {

        // IA変数からパラメータ取得
        this.getIAParam(proxy);

        // 結果メッセージ (IA変数へは出力していない)
        String resultMessageLabel = "";
        String resultMessageError = "";

        // トライアル情報チェック
        final boolean checkTrialResultBoolean = this.checkTrial();
        // Kept as text because the result is published to an installer variable as "true" or
        // "false".
        this.checkTrialResult = String.valueOf(checkTrialResultBoolean);

        if (checkTrialResultBoolean) {
            resultMessageLabel = "TrialLabel";
            resultMessageError = "TrialNumberError";
        }

        // ライセンスチェック
        final boolean checkLicenseResultBoolean = this.checkLicense();
        // checkLicense may blank the second pair when only one half was filled, and those blanked
        // values are what setIAParam writes back; checkTrial already ran on the unblanked values.
        this.checkLicenseResult = String.valueOf(checkLicenseResultBoolean);

        // InstallAnywhere用 : ライセンスチェック結果
        if (checkLicenseResultBoolean) {
            // Date and application ID are filled only on a passing check; otherwise they keep
            // their initial empty strings and are published empty.
            this.outputValue();
        } else {
            resultMessageLabel = "ErrorLabel";

            // エラーコードに対応するメッセージが無い場合は書式エラーとする
            if (this.getErrorMessage(this.sacInst.getErrorCode()) == "") {
                resultMessageError = this.getErrorMessage(3);
            }
        }

        // IA用変数へのチェック結果の設定
        this.setIAParam(proxy);
    }

    @Override
    public void uninstall(final UninstallerProxy proxy) throws InstallException {
        // nop
    }

    @Override
    public String getInstallStatusMessage() {
        return "";
    }

    @Override
    public String getUninstallStatusMessage() {
        return "";
    }

    /**
     * IA変数からパラメータ取得
     * 
     * @param proxy
     */
    private void getIAParam(final IAProxy proxy) {
        // Variable names carry the slot index, e.g. i = 1 reads $USER_INPUT_SERIAL_1$ and
        // $USER_INPUT_AUTH_1$. Later checks call equals and length on every slot, so each variable
        // must hold a non-null String.
        for (int i = 0; i < NUMBER_OF_LICENSE; i++) {
            this.userInputSerial[i] = (String) proxy
                    .getVariable(String.format(IA_USER_INPUT_SERIAL, i));
            this.userInputAuth[i] = (String) proxy
                    .getVariable(String.format(IA_USER_INPUT_AUTH, i));
        }
    }

    /**
     * IA用変数へのチェック結果の設定
     * 
     * @param proxy
     */
    private void setIAParam(final IAProxy proxy) {
        proxy.setVariable(IA_CHECK_LICENSE_RESULT, this.checkLicenseResult);
        proxy.setVariable(IA_CHECK_TRIAL_RESULT, this.checkTrialResult);

        // Writes back to the same indexed variables it read, so a pair cleared by checkLicense
        // reaches the installer as empty strings.
        for (int i = 0; i < NUMBER_OF_LICENSE; i++) {
            proxy.setVariable(String.format(IA_USER_INPUT_SERIAL, i),
                    this.userInputSerial[i]);
            proxy.setVariable(String.format(IA_USER_INPUT_AUTH, i),
                    this.userInputAuth[i]);
        }

        proxy.setVariable(IA_SAC_INST_DATE, this.sacInstDate);
        proxy.setVariable(IA_SAC_APP_ID, this.sacAppId);
    }

    /**
     * トライアル情報チェック
     * 
     * @return トライアルライセンスが入力されている場合true
     */
    private boolean checkTrial() {
        boolean result = false;

        // A trial is reported only when at least one field was filled and isTrial also finds a
        // trial serial.
        if (!this.isLicenseEmpty() && this.isTrial()) {
            result = true;
        }
        return result;
    }

    /**
     * ライセンス情報が入力されているかどうか
     * 
     * @return すべて未入力の場合true
     */
    private boolean isLicenseEmpty() {
        boolean result = true;
        // Stops at the first slot with any non-empty half; e.g. serial 0 empty but code 0 filled
        // already makes the result false.
        for (int i = 0; i < NUMBER_OF_LICENSE; i++) {
            if (!(this.userInputSerial[i].equals(""))
                    || !(this.userInputAuth[i].equals(""))) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * トライアル情報チェック
     * 
     * @return トライアルのシリアルNoが含まれる場合true
     */
    private boolean isTrial() {
        boolean result = false;

        for (int i = 0; i < NUMBER_OF_LICENSE; i++) {
            // A slot whose serial or code is not exactly LICENSE_LENGTH (14) characters ends the
            // scan with false. So an empty second pair after a non-trial first pair yields false.
            if (this.userInputSerial[i].length() != LICENSE_LENGTH
                    || this.userInputAuth[i].length() != LICENSE_LENGTH) {
                result = false;
                break;
            }
            // The first full-length slot whose serial SACInstall recognises as a trial returns
            // true; a trial serial in slot 0 returns without looking at slot 1.
            if (!(this.userInputSerial[i].equals("")) && this.sacInst
                    .isTrial(this.userInputSerial[i])) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * ライセンスチェック
     * 
     * @return ライセンスが正しい場合true
     */
    private boolean checkLicense() {
        // Starts true so that a pass through both filled slots without a failure reports success.
        boolean result = true;
        int count = 0;
        for (int i = 0; i < NUMBER_OF_LICENSE; i++) {

            // 入力が行われていない場合
            if (this.userInputSerial[i].equals("")
                    || this.userInputAuth[i].equals("")) {

                // 2回目以降の入力欄が空の場合は未入力として扱う
                if (i > 0) {
                    // An incomplete second pair is treated as no second license: both halves are
                    // cleared and the result from slot 0 stands. E.g. serial 1 typed but code 1
                    // empty still passes if slot 0 passed.
                    this.userInputSerial[i] = "";
                    this.userInputAuth[i] = "";
                    result = true;
                } else if (i == 0) {
                    // The first pair is mandatory; either half empty fails the check.
                    result = false;
                }
                // In both cases the scan stops, so nothing after the first incomplete pair is
                // examined.
                break;
            }

            // SACInstall validates the serial against its code using SEED; a rejection ends the
            // scan with false.
            if (!this.sacInst.check(this.userInputSerial[i],
                    this.userInputAuth[i], SEED)) {
                result = false;
                break;
            }

            // The license type is the single digit at index 3 of the serial, e.g. a serial
            // starting "0008" gives type 8 (LICENSE_TYPE_ADD). parseInt throws
            // NumberFormatException if that character is not a digit, reached only after check
            // accepted the pair.
            final int iType = Integer
                    .parseInt(this.userInputSerial[i].substring(3, 4));

            // 2回目以上のライセンス：追加
            if (i > 0 && iType != LICENSE_TYPE_ADD) {
                // Every license after the first must be of the additional type (8); e.g. a second
                // basic license (3) fails.
                result = false;
                break;
            }

            // 1回目のライセンス：基本/アップグレード/サイト
            if (i == 0) {
                // The first license must be basic (3), upgrade (6) or site (9); an additional
                // license (8) on its own is rejected.
                if (iType != LICENSE_TYPE_BASIC
                        && iType != LICENSE_TYPE_UPGRADE
                        && iType != LICENSE_TYPE_SITE) {
                    return false;
                }
            } else {
                if (i == 0 && iType != LICENSE_TYPE_BASIC) {
                    return false;
                }
                if (i == 0 && iType != LICENSE_TYPE_UPGRADE) {
                    return false;
                }
                if (i == 0 && iType != LICENSE_TYPE_SITE) {
                    return false;
                }
            }
        }

        return result;
    }

    /**
     * 成功時の値の取得
     */
    private void outputValue() {
        // Formatted by Date.toString in the JVM's default time zone.
        this.sacInstDate = Calendar.getInstance().getTime().toString();
        // Read from the same SACInstall instance that just accepted the licenses, rendered as
        // decimal text.
        this.sacAppId = Long.toString(this.sacInst.getAppID());
    }

    /**
     * エラーメッセージ取得
     * 
     * @param code
     *            ライセンスチェックのエラーコード
     * @return エラーメッセージのキー (エラーなしの場合は空文字)
     */
    private String getErrorMessage(final int code) {
        // Maps SACInstall error codes to message keys: 0 gives "", 1 to 7 each have their own key,
        // and any other code, negative ones included, falls to "UnknownError" like code 4.
        String msg = "";

        if (code == 0) {
            msg = "";
        } else if (code == 1) {
            msg = "InvalidNumberError";
        } else if (code == 2) {
            msg = "TrialOverError";
        } else if (code == 3) {
            msg = "InvalidFormatError";
        } else if (code == 4) {
            msg = "UnknownError";
        } else if (code == 5) {
            msg = "ProductError";
        } else if (code == 6) {
            msg = "LicenseError";
        } else if (code == 7) {
            msg = "TrialNumberError";
        } else {
            msg = "UnknownError";
        }

        return msg;
    }
}
