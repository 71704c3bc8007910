/*
 * Wizard condition that is true when, on a system whose name does not begin with window, the
 * resolved install location is the root directory or the product folder directly under it; on
 * Windows it is always false.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;

import java.util.ResourceBundle;

/**
 * Class Name : RootSpecifyCheckCondition.java
 *
 * この WizardBeanCondition は UNIX OS で、インストールディレクトリとしてルートを
 * 指定した場合を検知するものです。
 */
public class RootSpecifyCheckCondition extends WizardBeanCondition {

    /** リソースファイル */
    ResourceBundle  bundle = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.Res");

    /**
     * ネイティブコードで使う区切り文字です。
     */
    String  fileSep = System.getProperty("file.separator");

    /**
     * この WizardBeanCondition が有効時に呼ばれるメソッドです。
     */
    public boolean evaluateTrueCondition()  {

        final String OS_NAME        = System.getProperty("os.name");
        final String TARGET_OS      = "window";
        // The first six characters of os.name are compared with window, ignoring case: Windows 10
        // matches and skips the check, while Linux, only five characters long, fails the region
        // match and is checked.
        final int MATCHES_LENGTH = 6;

        boolean state = false;

        //========= 処理開始 =========//

        // OS 判定
        if (!TARGET_OS.regionMatches(true, 0, OS_NAME, 0, MATCHES_LENGTH)) {

            // インストール先を取得
            String installLocation = getWizardBean().getServices().resolveString("$P(sacProduct.installLocation)");

            // Plain string equality: a trailing slash or any other spelling of these two paths
            // does not match.
            if (installLocation.equals("/") || installLocation.equals("/SwimAdminCentral")) {
                // ルートが指定されている場合
                state = true;
            }
        }

        return state;
    }

    /**
     * この WizardBeanCondition の表示名を返すメソッドです。
     */
    public String defaultName() {
        return "Root Specify Check Condition";
    }

    /**
     * この WizardBeanCondition の説明を返すメソッドです。
     */
    public String describe() {
        return "Root Specify Check Condition";
    }

    /**
     * ビルド時に呼ばれるメソッドです。
     */
    public void build(WizardBuilderSupport aWizardBuilderSupport) {
        aWizardBuilderSupport.putRequiredService("securityService");


    }
}
