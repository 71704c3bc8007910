/*
 * Locates the newest Swim-RE installer in the directory the installer was launched from and
 * publishes its full path in $USER_MAGIC_FOLDER_1$. install reads the launch directory and a
 * reference installer name from installer variables. It then keeps the highest-ranking directory
 * entry matching a fixed pattern. Last, it writes that path, or an empty string when the found
 * name ranks below the reference name.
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
 * Swim-REインストーラ検索クラス.
 * 
 */
public class SearchSwimReInstallerAction extends CustomCodeAction {

  /**
   * IA用変数名<br/>
   * 
   * Swim-REインストーラのパス
   */
  private static final String IA_USER_MAGIC_FOLDER_1 = "$USER_MAGIC_FOLDER_1$";

  /**
   * IA用変数名<br/>
   * 
   * Swim-REインストーラの場所
   */
  private static final String IA_INSTALLER_LAUNCH_DIR = "$INSTALLER_LAUNCH_DIR$";

  /**
   * IA用変数名<br/>
   * 
   * Swim-REインストーラのファイル名
   */
  private static final String IA_SRE_INSTALLER_NAME = "$SRE_INSTALLER_NAME$";

  /**
   * Swim-REインストーラのパス
   */
  private String userMagicFolder1 = "";
  
  /**
   * Swim-REインストーラの場所
   */
  private String installerLaunchDir = "";

  /**
   * Swim-REインストーラのファイル名
   */
  private String sreInstallerName = "";

  /**
   * ファイル区切り文字<br/>
   */
  private final String FILE_SEP = System.getProperty("file.separator");

  @Override
  public void install(final InstallerProxy proxy) throws InstallException {
    // IA変数からパラメータ取得
    this.getIAParam(proxy);

    this.searchSwimReInstaller();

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
    installerLaunchDir = proxy.substitute(IA_INSTALLER_LAUNCH_DIR);
    // The reference name is used only for the final ranking and must be non-null because its
    // length is read.
    sreInstallerName = (String) proxy.getVariable(IA_SRE_INSTALLER_NAME);
  }

  /**
   * IA用変数へのインストーラのパス設定
   * 
   * @param proxy
   */
  private void setIAParam(final IAProxy proxy) {
    // A missing directory leaves the field at its initial empty string, which is then published.
    proxy.setVariable(IA_USER_MAGIC_FOLDER_1, userMagicFolder1);
  }

  /**
   * Swim-REインストーラのパスを検索する。<br/>
   */
  private void searchSwimReInstaller() {
    
    final File oDir = new File(installerLaunchDir);
    if (oDir == null) {
      return;
    }
    if (!oDir.exists()) {
      return;
    }
    
    final String[] ary = oDir.list();
    String sApIntName = "";
    // Accepts whole names such as "sre11p2w.exe": "sre", two or more digits, "p", one or more
    // digits, "w", one character and "exe", in any letter case.
    final Pattern p = Pattern.compile("sre[0-9]{2,}p[0-9]{1,}w.exe", Pattern.CASE_INSENSITIVE);
    Matcher m = null;
    for (int i = 0; i < ary.length; i++) {
      m = p.matcher(ary[i]);
      if (m.matches()) {
        // From the initial "", each matching entry replaces the current best only when it ranks
        // higher.
        sApIntName = getCompareVersionString(ary[i], sApIntName);
      }
    }
    final String tmpStr = getCompareVersionString(sApIntName , sreInstallerName);
    // getCompareVersionString returns one of its own arguments and the first on a tie, so this
    // holds when the found name ranks at least as high as the reference name.
    if (tmpStr == sApIntName ) {
        userMagicFolder1 = installerLaunchDir + FILE_SEP + sApIntName;
    } else {
        userMagicFolder1 = "";
    }
  }

  /**
   * String 型のバージョンを比較する<br/>
   * sTmp1 を返却した場合 : sTmp1 の方がバージョンが新しい<br/>
   * sTmp2 を返却した場合 : sTmp2 の方がバージョンが新しい<br/>
   * sTmp1 = sTmp2 の場合 : sTmp1 を返却<br/>
   * 
   * @param sTmp1
   *          バージョン文字列
   * @param sTmp2
   *          バージョン文字列
   * @return バージョンの大小を比較したString
   */
  private String getCompareVersionString(final String sTmp1,
      final String sTmp2) {
    String sRet = "";
    // Installer names compare major, then patch number, so "sre11p1w.exe" outranks
    // "sre10p10w.exe". Otherwise the longer name ranks higher, then the text is compared.
    final int c = InstallerVersion.compareNumbers(
        Pattern.compile("sre([0-9]{2,})p([0-9]{1,})w.exe", Pattern.CASE_INSENSITIVE), sTmp1, sTmp2);
    // Only a zero from the number comparison falls through to the length and case-insensitive text
    // tests.
    if (c > 0) {
      sRet = sTmp1;
    } else if (c < 0) {
      sRet = sTmp2;
    } else if (sTmp1.length() > sTmp2.length()) {
      sRet = sTmp1;
    } else if (sTmp1.length() < sTmp2.length()) {
      sRet = sTmp2;
    } else if (sTmp1.compareToIgnoreCase(sTmp2) > 0) {
      sRet = sTmp1; // sTmp1 の方が新しい
    } else if (sTmp1.compareToIgnoreCase(sTmp2) < 0) {
      sRet = sTmp2; // sTmp2 の方が新しい
    } else {
      sRet = sTmp1;
    }
    return sRet;
  }
}
