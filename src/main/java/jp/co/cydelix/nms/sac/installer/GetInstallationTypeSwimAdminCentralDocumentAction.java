/*
 * Install action that classifies the registered document version. install reads
 * SAC_DOC_REGKEY_NAME and writes "0" to SAC_DOC_INSTALLATION_TYPE for a name in NEW_VERSIONS, "1"
 * for a name in OLD_VERSIONS, and "2" otherwise. The lookup overwrites the type field on every
 * run, and setIAParam must follow it to publish the result.
 */
package jp.co.cydelix.nms.sac.installer;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.IAProxy;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.Arrays;

/**
 * インストール種別の判定：ＳＡＣドキュメント
 * 	<ul>
 * 	<li>０：新しいバージョンが登録済み</li>
 * 	<li>１：古いバージョンが登録済み</li>
 * 	<li>２：上記以外</li>
 * 	</ul>
 * 
 * 
 */
public class GetInstallationTypeSwimAdminCentralDocumentAction extends CustomCodeAction
{
  private static final String IA_SAC_DOC_REGKEY_NAME = "$SAC_DOC_REGKEY_NAME$";
  private static final String IA_SAC_DOC_INSTALLATION_TYPE = "$SAC_DOC_INSTALLATION_TYPE$";
  
  private String sacDocRegkeyName = "";
  private String sacDocInstallationType = "0";
  
  /**
   * This list is searched with Arrays.binarySearch, so it must stay in ascending String order. New
   * entries have to be inserted at their sorted position, not appended.
   */
  public static final String []NEW_VERSIONS = {
    "AlliedAdminCentral Document Version 2.1 pl 1",
    "SwimAdminCentral Document Version 2.1 pl 1",
    };
  /**
   * Only the empty string is listed, so the only way to get type "1" is for the registry name to
   * be empty. A one-element array is trivially sorted for the binary search below.
   */
  public static final String []OLD_VERSIONS = {""};
  
  /**
   * コンストラクタ
   */
  public GetInstallationTypeSwimAdminCentralDocumentAction()
  {
    super();
  }

  /* (非 Javadoc)
   * @see com.zerog.ia.api.pub.CustomCodeAction#install(com.zerog.ia.api.pub.InstallerProxy)
   */
  public void install(InstallerProxy proxy) throws InstallException
  {
    getIAParam(proxy);
    getInstallationTypeSwimAdminCentralDocument();
    setIAParam(proxy);
    return;
  }

  private void getIAParam(IAProxy proxy)
  {
    sacDocRegkeyName = (String) proxy.getVariable(IA_SAC_DOC_REGKEY_NAME);
  }
  
  private void setIAParam(IAProxy proxy)
  {
    proxy.setVariable(IA_SAC_DOC_INSTALLATION_TYPE, sacDocInstallationType);
  }

  private void getInstallationTypeSwimAdminCentralDocument()
  {
    int result = Arrays.binarySearch(NEW_VERSIONS, sacDocRegkeyName);
    // "SwimAdminCentral Document Version 2.1 pl 1" gives 0. An empty name misses NEW_VERSIONS,
    // matches the single OLD_VERSIONS entry, and gives 1. Any other document version string, such
    // as one ending "pl 0", gives 2.
    if (result >= 0)
    	// ＳＡＣドキュメントのバージョンが新しい場合
    	sacDocInstallationType = "0";
    else
    {
      // This lookup uses binarySearch, unlike the indexOf used for the other components, so any
      // entry added here must keep the array sorted.
      result = Arrays.binarySearch(OLD_VERSIONS, sacDocRegkeyName);
      if (result >= 0)
      	// ＳＡＣドキュメントのバージョンが古い場合
      	sacDocInstallationType = "1";
      else
      	// ＳＡＣドキュメントのバージョンが存在しない場合か、再インストールの場合
      	sacDocInstallationType = "2";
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
