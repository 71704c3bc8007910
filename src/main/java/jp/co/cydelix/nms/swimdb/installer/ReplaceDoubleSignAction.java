/*
 * Publishes $USER_INSTALL_DIR_DOUBLE_SIGN$, the install directory with each backslash, or else
 * each platform separator, doubled. install reads $USER_INSTALL_DIR$, rewrites it, and writes the
 * result.
 */
package jp.co.cydelix.nms.swimdb.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

/**
 * IA用カスタムアクションクラス<br>
 * "\"を"\\"に、"/"⇒"//"にINSTALL_DIRの文字列を変換する
 * 
 */
public class ReplaceDoubleSignAction extends CustomCodeAction {

    // IA変数
    private static final String IA_USER_INSTALL_DIR = "$USER_INSTALL_DIR$";
    private static final String IA_USER_INSTALL_DIR_DOUBLE_SIGN = "$USER_INSTALL_DIR_DOUBLE_SIGN$";

    // IA変数値
    private String userInstallDir = "";
    private String userInstallDirDoubleSign = "";

    // ファイル区切り文字
    private final String FILE_SEP = System.getProperty("file.separator");

    /** {@inheritDoc} */
    public void install(InstallerProxy ip) throws InstallException {

        // IA変数取得
        getIAParam(ip);

        // "\" "/"を"\\" "//"に変換
        replaceDoubleSign();

        // IA変数設定
        setIAParam(ip);
    }

    /** {@inheritDoc} */
    public String getInstallStatusMessage() {
        return "";
    }

    /** {@inheritDoc} */
    public void uninstall(UninstallerProxy up) throws InstallException {
    }

    /** {@inheritDoc} */
    public String getUninstallStatusMessage() {
        return "";
    }

    /**
     * IA変数取得
     * @param ip IAProxy
     */
    private void getIAParam(IAProxy ip) {
        userInstallDir = ip.substitute(IA_USER_INSTALL_DIR);
    }

    /**
     * IA変数設定
     * @param ip IAProxy
     */
    private void setIAParam(IAProxy ip) {
        // Written even when neither branch ran, in which case a fresh action publishes the empty
        // string.
        ip.setVariable(IA_USER_INSTALL_DIR_DOUBLE_SIGN, userInstallDirDoubleSign);
    }

    /**
     * "\"を"\\"に、"/"⇒"//"に変換する
     * 
     */
    private void replaceDoubleSign() {
        // Backslashes are tested first, whatever the platform, so C:\a\b becomes C:\\a\\b.
        if (userInstallDir.indexOf("\\") != -1) {
            userInstallDirDoubleSign = userInstallDir.replace("\\", "\\\\");
        }
        else if (userInstallDir.indexOf(FILE_SEP) != -1) {
            // Reached only when no backslash is present. On a platform whose separator is "/",
            // "/opt/app" becomes "//opt//app".
            userInstallDirDoubleSign = userInstallDir.replace(FILE_SEP, FILE_SEP + FILE_SEP);
        }

        return;
    }
}
