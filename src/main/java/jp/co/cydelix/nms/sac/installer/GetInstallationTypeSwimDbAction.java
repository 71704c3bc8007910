/*
 * Install action that classifies the registered database version. install reads SDB_REGKEY_NAME,
 * tests it against NEW_VERSIONS and then OLD_VERSIONS, and publishes "0", "1" or "2" through
 * SDB_INSTALLATION_TYPE. The result passes between the steps only in the sdbInstallationType
 * field, which every run overwrites.
 */
package jp.co.cydelix.nms.sac.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.Arrays;

/**
 * インストール種別の判定：ＤＢ
 * 	<ul>
 * 	<li>０：新しいバージョンが登録済み</li>
 * 	<li>１：古いバージョンが登録済み</li>
 * 	<li>２：上記以外</li>
 * 	</ul>
 * 
 * 
 */
public class GetInstallationTypeSwimDbAction extends CustomCodeAction
{
  private static final String IA_SDB_REGKEY_NAME = "$SDB_REGKEY_NAME$";
  private static final String IA_SDB_INSTALLATION_TYPE = "$SDB_INSTALLATION_TYPE$";
  
  private String sdbRegkeyName = "";
  private String sdbInstallationType = "0";
  
  /**
   * This list is searched with Arrays.binarySearch, so any added entry must keep the array in
   * ascending String order.
   */
  public static final String []NEW_VERSIONS = {
    "SwimDB Version 2.0 pl 1",
    };
  /**
   * This list is searched with indexOf, so order does not matter. The empty entry makes an empty
   * registry name classify as old.
   */
  public static final String []OLD_VERSIONS = {
    "SwimDB Version 2.0 pl 0",
    "",
    };
  
  /**
   * コンストラクタ
   */
  public GetInstallationTypeSwimDbAction()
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
    getInstallationTypeSwimDb();
    setIAParam(proxy);
    return;
  }

  private void getIAParam(IAProxy proxy)
  {
    sdbRegkeyName = (String) proxy.getVariable(IA_SDB_REGKEY_NAME);
  }
  
  private void setIAParam(IAProxy proxy)
  {
    proxy.setVariable(IA_SDB_INSTALLATION_TYPE, sdbInstallationType);
  }

  private void getInstallationTypeSwimDb()
  {
  	// 二分探索
    int result = Arrays.binarySearch(NEW_VERSIONS, sdbRegkeyName);
    // "SwimDB Version 2.0 pl 1" gives 0. "SwimDB Version 2.0 pl 0" and "" give 1. "SwimDB Version
    // 2.1 pl 0" gives 2, because matching is exact string equality with no version comparison.
    if (result >= 0)
    	// ＤＢのバージョンが新しい場合
    	sdbInstallationType = "0";
    else
    {
      result = Arrays.asList(OLD_VERSIONS).indexOf(sdbRegkeyName);
      if (result >= 0)
      	// ＤＢのバージョンが古い場合
      	sdbInstallationType = "1";
      else
      	// ＤＢのバージョンが存在しない場合か、再インストールの場合
      	sdbInstallationType = "2";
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
