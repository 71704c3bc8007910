/*
 * Locates the Central Document installer in the directory the installer was launched from and
 * publishes its full path in $USER_MAGIC_FOLDER_3$. install reads the launch directory and a
 * file-name pattern from installer variables. It then scans the directory for case-insensitive
 * matches and keeps the highest-ranking one. Last, it writes the joined path, or an empty string
 * when the best match ranks below the configured name.
 */
package jp.co.cydelix.nms.sac.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Swim Administrator Central Documentインストーラ検索クラス.
 * 
 */
public class SearchSwimAdminCentralDocumentInstallerAction extends
        CustomCodeAction {

    /**
     * IA用変数名<br/>
     * 
     * Swim Administrator Central Documentインストーラのパス
     */
    private static final String IA_USER_MAGIC_FOLDER_3 = "$USER_MAGIC_FOLDER_3$";

    /**
     * IA用変数名<br/>
     * 
     * Swim Administrator Central Documentインストーラの場所
     */
    private static final String IA_INSTALLER_LAUNCH_DIR = "$INSTALLER_LAUNCH_DIR$";

    /**
     * IA用変数名<br/>
     * 
     * Swim Administrator Central Documentインストーラのファイル名
     */
    private static final String IA_SAC_DOC_INSTALLER_NAME = "$SAC_DOC_INSTALLER_NAME$";

    /**
     * Swim Administrator Central Documentインストーラのパス
     */
    private String userMagicFolder3 = "";

    /**
     * Swim Administrator Central Documentインストーラの場所
     */
    private String installerLaunchDir = "";

    /**
     * Swim Administrator Central Documentインストーラのファイル名
     */
    private String sacDocInstallerName = "";

    /**
     * ファイル区切り文字<br/>
     */
    private final String FILE_SEP = System.getProperty("file.separator");

    @Override
    public void install(final InstallerProxy proxy) throws InstallException {
        // IA変数からパラメータ取得
        this.getIAParam(proxy);

        this.searchSwimAdminCentralDocumentInstaller();

        // IA用変数へのインストーラのパス設定
        this.setIAParam(proxy);
    }

    @Override
    public void uninstall(final UninstallerProxy proxy)
            throws InstallException {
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
        // The launch directory goes through substitute and the name through getVariable. The name
        // is compiled as a regular expression later, so it must be non-null.
        this.installerLaunchDir = proxy.substitute(IA_INSTALLER_LAUNCH_DIR);
        this.sacDocInstallerName = (String) proxy
                .getVariable(IA_SAC_DOC_INSTALLER_NAME);
    }

    /**
     * IA用変数へのインストーラのパス設定
     * 
     * @param proxy
     */
    private void setIAParam(final IAProxy proxy) {
        // If the directory does not exist the search returns early, and the field's initial empty
        // string is what gets written.
        proxy.setVariable(IA_USER_MAGIC_FOLDER_3, this.userMagicFolder3);
    }

    /**
     * Swim Administrator Central Documentインストーラのパスを検索する。<br/>
     */
    private void searchSwimAdminCentralDocumentInstaller() {
        final File oDir = new File(this.installerLaunchDir);
        if (oDir == null) {
            return;
        }
        if (!oDir.exists()) {
            return;
        }
        final String[] ary = oDir.list();
        String sApIntName = "";
        // The configured name is itself the pattern and must match a whole file name, ignoring
        // case; regex metacharacters in it, such as a dot, act as regex syntax.
        final Pattern p = Pattern
                .compile(this.sacDocInstallerName, Pattern.CASE_INSENSITIVE);
        Matcher m = null;
        for (int i = 0; i < ary.length; i++) {

            m = p.matcher(ary[i]);
            if (m.matches()) {
                // Starting from "", the first match always wins because it is longer; each later
                // match replaces it only if it ranks higher.
                sApIntName = this.getCompareVersionString(ary[i], sApIntName);
            }

        }
        String tmpStr = this.getCompareVersionString(sApIntName,
                this.sacDocInstallerName);
        // getCompareVersionString returns one of its own arguments, and the first on a tie, so
        // this branch is taken when the found name ranks at least as high as the configured name.
        // E.g. found "doc10.exe" beats configured "doc9.exe" by length.
        if (tmpStr == sApIntName) {

            this.userMagicFolder3 = this.installerLaunchDir + this.FILE_SEP
                    + sApIntName;
        } else {
            this.userMagicFolder3 = "";
        }
    }

    /**
     * String型のバージョンを比較する<br/>
     * sTmp1 > sTmp2の場合は、sTmp1を返す。<br/>
     * sTmp2 > sTmp1の場合は、sTmp2を返す。<br/>
     * sTmp1 = sTmp2の場合は、sTmp1を返す。<br/>
     * 
     * @param sTmp1
     *            バージョン文字列
     * @param sTmp2
     *            バージョン文字列
     * @return バージョンの大小を比較したString
     */
    private String getCompareVersionString(String sTmp1, String sTmp2) {
        String sRet = "";
        // Ranks by length first, so "v10" beats "v9". Names of equal length are ordered
        // case-insensitively, and exact ties return sTmp1.
        if (sTmp1.length() > sTmp2.length()) {
            sRet = sTmp1;
        } else if (sTmp1.length() < sTmp2.length()) {
            sRet = sTmp2;
        } else if (sTmp1.compareToIgnoreCase(sTmp2) > 0) {
            sRet = sTmp1;
        } else if (sTmp1.compareToIgnoreCase(sTmp2) < 0) {
            sRet = sTmp2;
        } else {
            sRet = sTmp1;
        }
        return sRet;
    }
}
