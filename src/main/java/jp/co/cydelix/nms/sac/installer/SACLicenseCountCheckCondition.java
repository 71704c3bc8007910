/*
 * Condition that reads the SuiteSerial system property, set elsewhere in the same JVM, and is true
 * only when its text is true in any letter case.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;

/**
 * Class Name : SACLicenseCountCheckCondition.java
 *
 * この WizardBeanCondition は SuiteSerial プロパティからスイートライセンスであるかを判断するものです。
 */
public class SACLicenseCountCheckCondition extends WizardBeanCondition {

    /**
     * この WizardBeanCondition が有効時に呼ばれるメソッドです。
     * @return    boolean
     */
    public boolean evaluateTrueCondition() {

        //========= 処理開始 =========//

        boolean  result = false;

        try {

            String propVal = System.getProperty("SuiteSerial");
            // Boolean(String) gives true only for the text true, ignoring case, so a missing
            // property (null) or any other text gives false; the value is then unboxed into
            // result.
            result = new Boolean(propVal);

        } 
        catch (Exception ex) {

            ex.printStackTrace();
        }

        return result;
    }

    /**
     * この WizardBeanCondition の表示名を返すメソッドです。
     */
    public String defaultName() {
        return "Suite License Check Condition";
    }

    /**
     * この WizardBeanCondition の説明を返すメソッドです。
     */
    public String describe() {
        return "Suite License Check";
    }

    /**
     * ビルド時に呼ばれるメソッドです。
     */
    public void build(WizardBuilderSupport aWizardBuilderSupport) {

        try {

            // Asks the builder to package the named class with the installer; a failure is printed
            // and otherwise ignored.
            aWizardBuilderSupport.putClass("jp.co.cydelix.nms.sac.installer.GetResolveString");

        } 
        catch (Exception ex) {

            ex.printStackTrace();
        }
    }
}
