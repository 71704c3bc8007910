/*
 * Wizard condition that is true when the current user is an administrator, asking the installer's
 * security service each time it is evaluated. The build step declares that service as required
 * under the same name that evaluateTrueCondition later uses to look it up.
 */
package jp.co.cydelix.nms.sradius.installer;

import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.security.SecurityService;

import java.util.ResourceBundle;

/**
 * Administratorユーザかどうかをチェックするクラス<br>
 * サービスの取得に失敗した場合はAdministratorとみなす
 *
 */
public class AdminCheckCondition extends WizardBeanCondition {
  ResourceBundle bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sradius.installer.Res");

  /**
   * @see com.installshield.wizard.WizardBeanCondition#evaluateTrueCondition()
   */
  public boolean evaluateTrueCondition() {
    // Starts as true, so a ServiceException while fetching or querying the service leaves the user
    // treated as an administrator.
    boolean isAdmin = true;

    try
    {
      SecurityService svc = (SecurityService)getWizardBean().getServices().getService("securityService");
      isAdmin = svc.isCurrentUserAdmin();
    }
    catch (ServiceException e)
    {
      //do nothing
    }

    return isAdmin;
  }

  /**
   * @see com.installshield.wizard.WizardBean#defaultName()
   */
  public String defaultName() {
    return "Admin Condition";
  }

  /**
   * @see com.installshield.wizard.WizardBeanCondition#describe()
   */
  public String describe() {
    return "Admin Check";
  }

  /**
   * @see com.installshield.wizard.WizardBean#build(com.installshield.wizard.WizardBuilderSupport)
   */
  public void build(WizardBuilderSupport support) {
    support.putRequiredService("securityService");


  }
}
