/*
 * Install action that validates the substituted USER_INSTALL_DIR and writes a status code to
 * INSTALL_DIRECTORY_ERROR: "1" when the path has no parent component, "0" otherwise. install must
 * call the check between reading and writing, because the code lives only in the
 * installDirectoryError field.
 */
package jp.co.cydelix.nms.sac.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

/**
 * インストール先エラーの判定
 * 
 */
public class InstallDirectoryErrorCheckAction extends CustomCodeAction
{
  private static final String IA_USER_INSTALL_DIR = "$USER_INSTALL_DIR$";
  private static final String IA_INSTALL_DIRECTORY_ERROR = "$INSTALL_DIRECTORY_ERROR$";

  private String userInstallDir = "";
  private String installDirectoryError = "0";

  public InstallDirectoryErrorCheckAction()
  {
  }

  public void install(InstallerProxy proxy)
      throws InstallException
  {
    getIAParam(proxy);
    installDirectoryErrorCheck();
    setIAParam(proxy);
    return;
  }

  private void getIAParam(IAProxy proxy)
  {
    userInstallDir = proxy.substitute(IA_USER_INSTALL_DIR);
  }
  
  private void setIAParam(IAProxy proxy)
  {
    proxy.setVariable(IA_INSTALL_DIRECTORY_ERROR, installDirectoryError);
  }
  
  private void installDirectoryErrorCheck()
  {
    File inst = new File(userInstallDir);
    if (inst == null)
    {
    	// 不明なエラー
    	installDirectoryError = "9999";
    	return;
    }
    
    // getParent works on the path text only and does not touch the disk. "/opt/sac" passes with
    // parent "/opt", while a bare name such as "sac" or a root such as "/" yields null and code 1.
    if (inst.getParent() == null)
    {
    	// 親ディレクトリが存在しないエラー
      installDirectoryError = "1";
      return;
    }
    
    // The field is reset here so that a "1" left by an earlier run on the same instance is cleared
    // when the path is acceptable.
    installDirectoryError = "0";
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
