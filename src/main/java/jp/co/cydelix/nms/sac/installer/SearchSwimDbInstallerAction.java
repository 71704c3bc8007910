/*
 * Locates the newest Swim-DB installer in the directory the installer was launched from and
 * publishes its full path in $USER_MAGIC_FOLDER_2$. install reads the launch directory and a
 * reference installer name from installer variables. It then scans the directory for names fitting
 * a fixed pattern and keeps the highest-ranking one. Last, it writes the joined path, or an empty
 * string when that name ranks below the reference name.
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
 * Swim-DBインストーラ検索クラス.
 * 
 */
public class SearchSwimDbInstallerAction extends CustomCodeAction {

    /**
     * IA用変数名<br/>
     * 
     * Swim-DBインストーラのパス
     */
    private static final String IA_USER_MAGIC_FOLDER_2 = "$USER_MAGIC_FOLDER_2$";

    /**
     * IA用変数名<br/>
     * 
     * Swim-DBインストーラの場所
     */
    private static final String IA_INSTALLER_LAUNCH_DIR = "$INSTALLER_LAUNCH_DIR$";

    /**
     * IA用変数名<br/>
     * 
     * Swim-DBインストーラのファイル名
     */
    private static final String IA_SDB_INSTALLER_NAME = "$SDB_INSTALLER_NAME$";

    /**
     * Swim-DBインストーラのパス
     */
    private String userMagicFolder2 = "";

    /**
     * Swim-DBインストーラの場所
     */
    private String installerLaunchDir = "";

    /**
     * Swim-DBインストーラのファイル名
     */
    private String sdbInstallerName = "";

    /**
     * ファイル区切り文字<br/>
     */
    private final String FILE_SEP = System.getProperty("file.separator");

    @Override
    public void install(final InstallerProxy proxy) throws InstallException {
        // IA変数からパラメータ取得
        this.getIAParam(proxy);

        this.searchSwimDbInstaller();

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
        // The reference name is only a baseline for the final ranking, not a search pattern, and
        // must be non-null because its length is read.
        this.installerLaunchDir = proxy.substitute(IA_INSTALLER_LAUNCH_DIR);
        this.sdbInstallerName = (String) proxy
                .getVariable(IA_SDB_INSTALLER_NAME);
    }

    /**
     * IA用変数へのインストーラのパス設定
     * 
     * @param proxy
     */
    private void setIAParam(final IAProxy proxy) {
        // A missing directory leaves the field at its initial empty string, which is then
        // published.
        proxy.setVariable(IA_USER_MAGIC_FOLDER_2, this.userMagicFolder2);
    }

    /**
     * Swim-DBインストーラのパスを検索する。<br/>
     */
    private void searchSwimDbInstaller() {
        final File oDir = new File(this.installerLaunchDir);
        if (oDir == null) {
            return;
        }
        if (!oDir.exists()) {
            return;
        }
        final String[] ary = oDir.list();
        String sApIntName = "";
        final Pattern p = Pattern
                .compile("sdb[0-9]{2,}p[0-9]{1,}pw.exe", Pattern.CASE_INSENSITIVE);
        Matcher m = null;
        for (int i = 0; i < ary.length; i++) {
            m = p.matcher(ary[i]);
            if (m.matches()) {
                // Starting from "", each match replaces the current best only when
                // getCompareVersionString ranks it higher.
                sApIntName = this.getCompareVersionString(ary[i], sApIntName);
            }
        }
        final String tmpStr = this.getCompareVersionString(sApIntName,
                this.sdbInstallerName);
        // getCompareVersionString returns one of its own arguments, the first on a tie, so the
        // path is set when the found name ranks at least as high as the reference name.
        if (tmpStr == sApIntName) {
            this.userMagicFolder2 = this.installerLaunchDir + this.FILE_SEP
                    + sApIntName;
        } else {
            this.userMagicFolder2 = "";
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
    private String getCompareVersionString(final String sTmp1,
            final String sTmp2) {
        String sRet = "";
        // Installer names compare major, then patch number, so "sdb13p1pw.exe" outranks
        // "sdb12p10pw.exe". Otherwise the longer name ranks higher, then case-insensitive order.
        final int c = InstallerVersion.compareNumbers(Pattern.compile(
                "sdb([0-9]{2,})p([0-9]{1,})pw.exe", Pattern.CASE_INSENSITIVE), sTmp1, sTmp2);
        // Only a zero from the number comparison falls through to the length test and then the
        // case-insensitive text test. Exact ties return sTmp1, which keeps the current best when a
        // duplicate name appears.
        if (c > 0) {
            sRet = sTmp1;
        } else if (c < 0) {
            sRet = sTmp2;
        } else if (sTmp1.length() > sTmp2.length()) {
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
