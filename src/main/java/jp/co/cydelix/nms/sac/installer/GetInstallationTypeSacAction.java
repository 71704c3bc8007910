/*
 * Install action that classifies the already registered product version for a later installer
 * step. install reads SAC_REGKEY_NAME, matches it against two version lists, and writes 0, 1 or 2
 * to SAC_INSTALLATION_TYPE. A name in NEW_VERSIONS gives 0, a name in OLD_VERSIONS gives 1, and
 * any other name gives 2. The classification step always overwrites the field, so its initial "0"
 * never reaches the variable.
 */
package jp.co.cydelix.nms.sac.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.Arrays;

/**
 * インストール種別の判定：標準ＧＵＩ
 * 	<ul>
 * 	<li>０：新しいバージョンが登録済み</li>
 * 	<li>１：古いバージョンが登録済み</li>
 * 	<li>２：上記以外</li>
 * 	</ul>
 * 
 * 
 */
public class GetInstallationTypeSacAction extends CustomCodeAction
{
  private static final String IA_SAC_REGKEY_NAME = "$SAC_REGKEY_NAME$";
  private static final String IA_SAC_INSTALLATION_TYPE = "$SAC_INSTALLATION_TYPE$";
  
  private String sacRegkeyName = "";
  private String sacInstallationType = "0";
  
  /**
   * This list is searched with Arrays.binarySearch, so entries must stay in ascending String
   * order. The AlliedAdminCentral entry sorts first because 'A' precedes 'S'.
   */
  public static final String []NEW_VERSIONS = {
    "AlliedAdminCentral Version 2.1 pl 1",
    "SwimAdminCentral Version 2.1 pl 1",
    };
  /**
   * This list is searched with indexOf, so order does not matter. Matching is exact and
   * case-sensitive. The empty entry makes an empty registry name count as an old version.
   */
  public static final String []OLD_VERSIONS = {
    "AlliedAdminCentral Version 2.1 pl 0",
    "SwimAdminCentral Version 1.0 pl 0",
    "SwimAdminCentral Version 1.1 pl 0",
    "SwimAdminCentral Version 1.1 pl 1",
    "SwimAdminCentral Version 1.2 pl 0",
    "SwimAdminCentral Version 1.3 pl 0",
    "SwimAdminCentral Version 1.3 pl 1",
    "SwimAdminCentral Version 1.4 pl 0",
    "SwimAdminCentral Version 2.0 pl 0",
    "SwimAdminCentral Version 2.1 pl 0",
    "",
    };
  
  /**
   * コンストラクタ
   */
  public GetInstallationTypeSacAction()
  {
    super();
  }

  /* (非 Javadoc)
   * @see com.zerog.ia.api.pub.CustomCodeAction#install(com.zerog.ia.api.pub.InstallerProxy)
   */
  public void install(InstallerProxy proxy) throws InstallException
  {
  	// インストール種別の判定
    getIAParam(proxy);
    getInstallationTypeSac();
    setIAParam(proxy);
    return;
  }

  private void getIAParam(IAProxy proxy)
  {
    sacRegkeyName = (String) proxy.getVariable(IA_SAC_REGKEY_NAME);
  }
  
  private void setIAParam(IAProxy proxy)
  {
    proxy.setVariable(IA_SAC_INSTALLATION_TYPE, sacInstallationType);
  }

  private void getInstallationTypeSac()
  {
  	// 二分探索
    int result = Arrays.binarySearch(NEW_VERSIONS, sacRegkeyName);
    // "SwimAdminCentral Version 2.1 pl 1" is found in NEW_VERSIONS and gives 0. "SwimAdminCentral
    // Version 2.0 pl 0" misses there, is found in OLD_VERSIONS and gives 1. "SwimAdminCentral
    // Version 3.0 pl 0" matches neither list and gives 2.
    if (result >= 0)
    	// 標準ＧＵＩのバージョンが新しい場合
    	sacInstallationType = "0";
    else
    {
      result = Arrays.asList(OLD_VERSIONS).indexOf(sacRegkeyName);
      if (result >= 0)
      	// 標準ＧＵＩのバージョンが古い場合
      	sacInstallationType = "1";
      else
      	// 標準ＧＵＩのバージョンが存在しない場合か、再インストールの場合
      	sacInstallationType = "2";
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
