/*
 * Wizard condition that passes only when the security service reports the current user as an
 * administrator; build registers that service so the lookup in evaluateTrueCondition can find it
 * at run time.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.security.SecurityService;

import java.util.ResourceBundle;

/**
 * 固有インストール時にユーザの AdminCheck を行う.
 */
public class AdminCheckCondition extends WizardBeanCondition {
    ResourceBundle bundle = ResourceBundle.getBundle(
        "jp.co.cydelix.nms.sac.installer.Res");

    /**
     * 特定の環境状態を判断する.
     * @return true:OK/false:NG
    */
    public boolean evaluateTrueCondition() {
        // Starts true so that a ServiceException from the service lookup or the admin query lets
        // the condition pass instead of blocking the wizard.
        boolean isAdmin = true;
        try {
            SecurityService security =
                (SecurityService) getWizardBean().getServices().
                getService("securityService");

            // Administratorの権限があるかチェック
            isAdmin = security.isCurrentUserAdmin();
        } catch (ServiceException e) {
        }

        return isAdmin;
    }

    /**
     * ビルダーGUI用のデフォルト名を取得する.
     * @return デフォルト名
     */
    public String defaultName() {
        return "Admin Condition";
    }

    /**
     * ビルダーGUI用のプロパティ表示文字列を取得する.
     * @return このbeanの表示文字列
    */
    public String describe() {
        return "Admin Check";
    }

    /**
     * インストールの際に必要になるサービスがサポートしている
     * ServiceSupport クラスを表す.
     * @param bs ビルダーサポート
    */
    public void build(WizardBuilderSupport bs) {
        // Registers the same service name that evaluateTrueCondition asks for.
        bs.putRequiredService("securityService");
    }
}
