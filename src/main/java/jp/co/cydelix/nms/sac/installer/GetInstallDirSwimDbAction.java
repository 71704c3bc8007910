/*
 * Install action that derives a database directory beside the user's install directory. install
 * reads the substituted USER_INSTALL_DIR, builds the parent path plus "database", and stores it in
 * SDB_INSTALL_DIR. The three steps pass data only through the two string fields, so they must run
 * in this order.
 */
package jp.co.cydelix.nms.sac.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

/**
 * ＤＢのインストール先取得
 * 
 * インストール先の親ディレクトリ配下の database
 * 
 */
public class GetInstallDirSwimDbAction extends CustomCodeAction
{
  private static final String IA_USER_INSTALL_DIR = "$USER_INSTALL_DIR$";
  private static final String IA_SDB_INSTALL_DIR = "$SDB_INSTALL_DIR$";

  private String userInstallDir = "";
  private String sdbInstallDir = "";

  private final String SDB_DIR = "database";
  private final String FILE_SEP = System.getProperty("file.separator");

  public GetInstallDirSwimDbAction()
  {
  }

  public void install(InstallerProxy proxy)
      throws InstallException
  {
    getIAParam(proxy);
    getInstallDirSwimDb();
    setIAParam(proxy);
    return;
  }

  private void getIAParam(IAProxy proxy)
  {
    userInstallDir = proxy.substitute(IA_USER_INSTALL_DIR);
  }
  
  private void setIAParam(IAProxy proxy)
  {
    proxy.setVariable(IA_SDB_INSTALL_DIR, sdbInstallDir);
  }
  
  private void getInstallDirSwimDb()
  {
    File parent = null;
    File installDir = new File(userInstallDir);
    if (installDir == null) return;
    parent = installDir.getParentFile();
    if (parent == null) return;
    // For example, an install dir of /opt/app/sac gives /opt/app/database. If the path has no
    // parent (a bare name such as "sac", or a root), the method returns early. The field then
    // keeps its earlier value, which is empty on a first run, and that value is what setIAParam
    // stores.
    sdbInstallDir = parent.getAbsolutePath() + FILE_SEP + SDB_DIR;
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
