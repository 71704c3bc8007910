/*
 * Install rule that returns true only when the current user is not an administrator, asking the
 * platform security service obtained through the inherited rule proxy.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.security.SecurityService;
import com.zerog.ia.api.pub.CustomCodeRule;

public class AdminCheckAction extends CustomCodeRule {

  public AdminCheckAction() {
  }

  public boolean evaluateRule() {
  	// セキュリティサービスの取得
    SecurityService securityService =
    	(SecurityService)ruleProxy.getService(SecurityService.class);
    boolean admin = false;
    // If the service call throws, admin stays false, so the rule returns true just as it does for
    // a non-admin user.
    try {
    	// 管理者ステータスチェック
      admin = securityService.isCurrentUserAdmin();
    } catch (ServiceException e) {}
    // 管理者の場合、falseを返す
    return !admin;
  }

}
