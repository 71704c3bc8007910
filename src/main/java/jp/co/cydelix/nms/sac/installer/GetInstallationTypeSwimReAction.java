/*
 * Install action that classifies the registered runtime version. install reads SRE_REGKEY_NAME,
 * looks it up first in NEW_VERSIONS and then in OLD_VERSIONS, and writes "0", "1" or "2" to
 * SRE_INSTALLATION_TYPE. Only exact string matches count, so a version absent from both lists
 * falls into "2".
 */
package jp.co.cydelix.nms.sac.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.Arrays;

/**
 * インストール種別の判定：ＳＷＩＭＲＥ
 * 	<ul>
 * 	<li>０：新しいバージョンが登録済み</li>
 * 	<li>１：古いバージョンが登録済み</li>
 * 	<li>２：上記以外</li>
 * 	</ul>
 * 
 * 
 */
public class GetInstallationTypeSwimReAction extends CustomCodeAction
{
  private static final String IA_SRE_REGKEY_NAME = "$SRE_REGKEY_NAME$";
  private static final String IA_SRE_INSTALLATION_TYPE = "$SRE_INSTALLATION_TYPE$";
  
  private String sreRegkeyName = "";
  private String sreInstallationType = "0";
  
  /**
   * This list is searched with Arrays.binarySearch and must stay in ascending String order when
   * entries are added.
   */
  public static final String []NEW_VERSIONS = {
    "SwimRE Version 1.0 pl 5",
    };
  /**
   * This list is searched with indexOf, so order is free. The five earlier patch levels and the
   * empty name all yield type "1".
   */
  public static final String []OLD_VERSIONS = {
    "SwimRE Version 1.0 pl 0",
    "SwimRE Version 1.0 pl 1",
    "SwimRE Version 1.0 pl 2",
    "SwimRE Version 1.0 pl 3",
    "SwimRE Version 1.0 pl 4",
    "",
    };
  
  /**
   * コンストラクタ
   */
  public GetInstallationTypeSwimReAction()
  {
    super();
  }

  /* (非 Javadoc)
   * @see com.zerog.ia.api.pub.CustomCodeAction#install(com.zerog.ia.api.pub.InstallerProxy)
   */
  public void install(InstallerProxy proxy) throws InstallException
  {
    getIAParam(proxy);
    getInstallationTypeSwimRe();
    setIAParam(proxy);
    return;
  }

  private void getIAParam(IAProxy proxy)
  {
    sreRegkeyName = (String) proxy.getVariable(IA_SRE_REGKEY_NAME);
  }
  
  private void setIAParam(IAProxy proxy)
  {
    proxy.setVariable(IA_SRE_INSTALLATION_TYPE, sreInstallationType);
  }

  private void getInstallationTypeSwimRe()
  {
  	// 二分探索
    int result = Arrays.binarySearch(NEW_VERSIONS, sreRegkeyName);
    // "SwimRE Version 1.0 pl 5" gives 0. "SwimRE Version 1.0 pl 3" misses the first list, is found
    // at index 3 of OLD_VERSIONS, and gives 1. "SwimRE Version 1.0 pl 6" appears in neither list
    // and gives 2.
    if (result >= 0)
    	// ＳＷＩＭＲＥのバージョンが新しい場合
    	sreInstallationType = "0";
    else
    {
      result = Arrays.asList(OLD_VERSIONS).indexOf(sreRegkeyName);
      if (result >= 0)
      	// ＳＷＩＭＲＥのバージョンが古い場合
      	sreInstallationType = "1";
      else
      	// ＳＷＩＭＲＥのバージョンが存在しない場合か、再インストールの場合
      	sreInstallationType = "2";
    }
  }

  /* (非 Javadoc)
   * @see com.zerog.ia.api.pub.CustomCodeAction#uninstall(com.zerog.ia.api.pub.UninstallerProxy)
   */
  public void uninstall(UninstallerProxy proxy)
      throws InstallException
  {
  }

  /* (非 Javadoc)
   * @see com.zerog.ia.api.pub.CustomCodeAction#getInstallStatusMessage()
   */
  public String getInstallStatusMessage()
  {
    return "";
  }

  /* (非 Javadoc)
   * @see com.zerog.ia.api.pub.CustomCodeAction#getUninstallStatusMessage()
   */
  public String getUninstallStatusMessage()
  {
    return "";
  }
}
