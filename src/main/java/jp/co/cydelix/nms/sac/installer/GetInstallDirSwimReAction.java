/*
 * Install action that derives the shared-files directory beside the user's install directory.
 * install reads the substituted USER_INSTALL_DIR, appends "common" to its parent path, and writes
 * the result to SRE_INSTALL_DIR. Reading, deriving and writing share state only through the two
 * string fields, so they must run in that order.
 */
package jp.co.cydelix.nms.sac.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

/**
 * SRE/共通ファイルのインストール先取得
 * 
 * インストール先の親ディレクトリ配下の common
 * 
 */
public class GetInstallDirSwimReAction extends CustomCodeAction
{
  private static final String IA_USER_INSTALL_DIR = "$USER_INSTALL_DIR$";
  private static final String IA_SRE_INSTALL_DIR = "$SRE_INSTALL_DIR$";

  private String userInstallDir = "";
  private String sreInstallDir = "";

  private final String SRE_DIR = "common";
  private final String FILE_SEP = System.getProperty("file.separator");

  public GetInstallDirSwimReAction()
  {
  }

  public void install(InstallerProxy proxy)
      throws InstallException
  {
    getIAParam(proxy);
    getInstallDirSwimRe();
    setIAParam(proxy);
    return;
  }

  private void getIAParam(IAProxy proxy)
  {
    userInstallDir = proxy.substitute(IA_USER_INSTALL_DIR);
  }
  
  private void setIAParam(IAProxy proxy)
  {
    proxy.setVariable(IA_SRE_INSTALL_DIR, sreInstallDir);
  }
  
  private void getInstallDirSwimRe()
  {
    File parent = null;
    File installDir = new File(userInstallDir);
    if (installDir == null) return;
    parent = installDir.getParentFile();
    if (parent == null) return;
    // For example, C:\Apps\sac on Windows gives C:\Apps\common. A relative parent is resolved
    // against the process working directory by getAbsolutePath. A path with no parent leaves the
    // field unchanged, empty on a first run.
    sreInstallDir = parent.getAbsolutePath() + FILE_SEP + SRE_DIR;
  }
  
  public void uninstall(UninstallerProxy proxy)
      throws InstallException
  {
  }

  public String getInstallStatusMessage()
  {
    return "";
  }

  public String getUninstallStatusMessage()
  {
    return "";
  }
}
