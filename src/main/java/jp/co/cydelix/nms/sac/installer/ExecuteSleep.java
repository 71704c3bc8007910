/*
 * Install action that pauses the installer thread for the number of milliseconds held in the
 * SLEEP_MSEC installer variable. install reads the variable first and then sleeps; uninstall and
 * both status messages do nothing.
 */
package jp.co.cydelix.nms.sac.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

public class ExecuteSleep extends CustomCodeAction
{
  private static final String IA_SLEEP_MSEC = "$SLEEP_MSEC$";
  private String sleepMsec = "";
  
  public ExecuteSleep()
  {
  }

  public void install(InstallerProxy proxy)
      throws InstallException
  {
    getIAParam(proxy);
    try
    {
      // The variable must hold a decimal int string, or parseInt throws NumberFormatException out
      // of install. An interrupt ends the pause early and is ignored.
      Thread.sleep(Integer.parseInt(sleepMsec));
    }
    catch (InterruptedException ex)
    {
    }
    return;
  }

  private void getIAParam(IAProxy proxy)
  {
    sleepMsec = (String) proxy.getVariable(IA_SLEEP_MSEC);
  }
  
  private void setIAParam(IAProxy proxy)
  {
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
