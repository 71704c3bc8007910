/*
 * Derives a directory named "common" that sits beside the user's chosen install folder, and
 * publishes its absolute path as $SRE_INSTALL_DIR$. install reads $USER_INSTALL_DIR$ through
 * substitution, builds the path, then writes the field. The field stays empty when the install
 * path has no parent.
 */
package jp.co.cydelix.nms.swimdb.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

/**
 * IA用カスタムアクションクラス<br>
 * SwimREのインストール先を取得する<br>
 * 
 */
public class GetInstallDirSwimReAction extends CustomCodeAction {

    // IA変数
    private static final String IA_USER_INSTALL_DIR = "$USER_INSTALL_DIR$";
    private static final String IA_SRE_INSTALL_DIR = "$SRE_INSTALL_DIR$";

    // IA変数値
    private String userInstallDir = "";
    private String sreInstallDir = "";

    // ディレクトリ固定名
    private final String SRE_DIR = "common";
    // ファイル区切り文字
    private final String FILE_SEP = System.getProperty("file.separator");

    /** {@inheritDoc} */
    public void install(InstallerProxy ip) throws InstallException {

        // IA変数取得
        getIAParam(ip);

        // SRE取得処理
        getInstallDirSwimRe();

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
        // substitute returns the variable's current value as a string.
        userInstallDir = ip.substitute(IA_USER_INSTALL_DIR);
    }

    /**
     * IA変数設定
     * @param ip IAProxy
     */
    private void setIAParam(IAProxy ip) {
        // Always written, so an empty string is published when no parent could be found.
        ip.setVariable(IA_SRE_INSTALL_DIR, sreInstallDir);
    }

    /**
     * SwimREのインストール先を取得する
     * 
     */
    private void getInstallDirSwimRe() {

        File dirInstall = null;
        File dirParent = null;

        dirInstall = new File(userInstallDir);
        if (dirInstall == null) {
            return;
        }

        // A path with no parent, such as a root or a bare single name, returns here and leaves the
        // result empty.
        dirParent = dirInstall.getParentFile();
        if (dirParent == null) {
            return;
        }
        // For "/opt/swim/db" the parent is "/opt/swim", giving "/opt/swim/common". A relative
        // parent is made absolute against the current working directory.
        sreInstallDir = dirParent.getAbsolutePath() + FILE_SEP + SRE_DIR;

        return;
    }
}
