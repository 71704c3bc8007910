/*
 * Install action that takes the substituted EXTRACTOR_EXECUTABLE path and stores its final name
 * component in INSTALLER_NAME. The three install steps read, derive and write in that order,
 * passing values through the two string fields.
 */
package jp.co.cydelix.nms.sac.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

/**
 * インストールバイナリの名前取得
 * 
 * 展開実行ファイルのパスからファイル名を取り出す。
 * 
 */
public class GetInstallerNameAction extends CustomCodeAction
{
  private static final String IA_EXTRACTOR_EXECUTABLE = "$EXTRACTOR_EXECUTABLE$";
  private static final String IA_INSTALLER_NAME = "$INSTALLER_NAME$";
  
  private String extractorExecutable = "";
  private String installerName = "";
  
  public GetInstallerNameAction()
  {
  }

  public void install(InstallerProxy proxy)
      throws InstallException
  {
    getIAParam(proxy);
    getInstallerName();
    setIAParam(proxy);
    return;
  }

  private void getIAParam(IAProxy proxy)
  {
    extractorExecutable = proxy.substitute(IA_EXTRACTOR_EXECUTABLE);
  }
  
  private void setIAParam(IAProxy proxy)
  {
    proxy.setVariable(IA_INSTALLER_NAME, installerName);
  }
  
  private void getInstallerName()
  {
    File executable = new File(extractorExecutable);
    if (executable == null) return;
    // getName keeps only the text after the last separator, so /tmp/setup.bin gives setup.bin. An
    // empty path gives an empty name. No check is made that the file exists.
    installerName = executable.getName();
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
