/*
 * Searches the folder the installer was launched from for the newest file whose name fits the
 * sre<version>p<patch>w.exe form. If that file is not older than the name in $SRE_INSTALLER_NAME$,
 * its full path is published as $USER_MAGIC_FOLDER_1$; otherwise an empty string is published.
 * install reads the launch folder and the bundled name, runs the search, then writes the result.
 * getCompareVersionString serves both as the running maximum over the folder's matches and as the
 * final test against the bundled name.
 */
package jp.co.cydelix.nms.swimdb.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * IA用カスタムアクションクラス<br>
 * SwimREのインストーラを探す
 * 
 */
public class SearchSwimReInstallerAction extends CustomCodeAction {

    // IA変数
    private static final String IA_USER_MAGIC_FOLDER_1 = "$USER_MAGIC_FOLDER_1$";
    private static final String IA_INSTALLER_LAUNCH_DIR = "$INSTALLER_LAUNCH_DIR$";
    private static final String IA_SRE_INSTALLER_NAME = "$SRE_INSTALLER_NAME$";

    // IA変数値
    private String userMagicFolder1 = "";
    private String installerLaunchDir = "";
    private String sreInstallerName = "";

    // ファイル区切り文字
    private final String FILE_SEP = System.getProperty("file.separator");

    /** {@inheritDoc} */
    public void install(InstallerProxy ip) throws InstallException {

        // IA変数取得
        getIAParam(ip);

        // SwimREインストーラ取得処理
        searchSwimReInstaller();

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
        installerLaunchDir = ip.substitute(IA_INSTALLER_LAUNCH_DIR);
        // Read without substitution. The name is later matched against the same installer-name
        // pattern.
        sreInstallerName = (String) ip.getVariable(IA_SRE_INSTALLER_NAME);
    }

    /**
     * IA変数設定
     * @param ip IAProxy
     */
    private void setIAParam(IAProxy ip) {
        // Only this variable is written; userMagicFolder1 is never read from the installer.
        ip.setVariable(IA_USER_MAGIC_FOLDER_1, userMagicFolder1);
    }

    /**
     * SwimREのインストーラを探す
     * 
     */
    private void searchSwimReInstaller() {
        File dir = null;
        String files[] = null;
        Pattern sreModulePattern = null;
        Matcher matches = null;

        String compareString = "";

        dir = new File(installerLaunchDir);
        if (dir == null) {
            return;
        }
        else if (!dir.exists()) {
            // A missing launch folder returns before any assignment, leaving the published value
            // empty on a fresh action.
            return;
        }

        files = dir.list();
        // Matching ignores case, so SRE10P2W.EXE qualifies, and matches() requires the whole name
        // to fit.
        sreModulePattern = Pattern.compile("sre[0-9]{2,}p[0-9]{1,}w.exe", Pattern.CASE_INSENSITIVE);        

        int i;
        // Starting from "", the first match always replaces it, because "" fails the pattern and
        // loses on length. Later matches replace the running value only when newer, e.g.
        // sre10p10w.exe over sre10p2w.exe.
        for(i = 0; i < files.length; i++){
            matches = sreModulePattern.matcher(files[i]);
            if(matches.matches()){
                // マッチ
                compareString = getCompareVersionString(files[i], compareString);
            }
        }

        //インストーラー同梱の名前以上のバージョンか確認
        String tmp = getCompareVersionString(compareString,sreInstallerName);

        // == compares references. It is true only when the found name was returned, meaning it is
        // not older than the bundled name. With no
        // match, "" wins only against an empty installer name.
        if(tmp == compareString){
            //見つかった
            userMagicFolder1 = installerLaunchDir + FILE_SEP + compareString;
        }else{
            //見つからなかった
            userMagicFolder1 = "";
        }
    }
    
    /**
     * バージョン番号、次に長さ、次に大文字小文字を無視した辞書順で比較し、新しい方を返す
     */
    private String getCompareVersionString(String s1, String s2){
        // Installer names compare major, then patch number, so "sre100p1w.exe" beats "sre99p9w.exe".
        // Otherwise the longer name counts as newer, equal lengths compare ignoring case, and a tie
        // returns s1.
        String retString = "";

        // Has the same form as the search pattern, with groups capturing the version digits and
        // the patch digits.
        Pattern versionPattern = Pattern.compile("sre([0-9]{2,})p([0-9]{1,})w.exe", Pattern.CASE_INSENSITIVE);
        Matcher m1 = versionPattern.matcher(s1);
        Matcher m2 = versionPattern.matcher(s2);
        int c = 0;
        if (m1.matches() && m2.matches()) {
            // BigInteger compares digit runs numerically with no length limit. sre010p1w.exe and
            // sre10p1w.exe tie here and go on to the length test, where the 13-character name
            // beats the 12-character one.
            c = new BigInteger(m1.group(1)).compareTo(new BigInteger(m2.group(1)));
            if (c == 0) {
                c = new BigInteger(m1.group(2)).compareTo(new BigInteger(m2.group(2)));
            }
        }

        // c stays 0 when either name fails the pattern. For example, a bundled name "setup.exe" (9
        // characters) then loses to any found match, which has at least 12 characters.
        if (c > 0) {
            retString = s1;
        }else if (c < 0) {
            retString = s2;
        }else if (s1.length() > s2.length()) {
            retString = s1;
        }else if(s1.length() < s2.length()){
            retString = s2;
        }else{
            // Reached only with equal lengths and no version difference. Comparing sre10p2w.exe
            // with SRE10P2W.EXE ends in a tie here.
            if(s1.compareToIgnoreCase(s2) > 0){
                retString = s1;
            }else if(s1.compareToIgnoreCase(s2) < 0){
                retString = s2;
            }else{
                retString = s1;
            }
        }
        
        return retString;
    }
}
