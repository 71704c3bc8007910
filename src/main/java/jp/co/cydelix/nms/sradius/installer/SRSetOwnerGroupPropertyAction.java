/*
 * When the action runs, copies the owner and group bean properties, both empty by default, into
 * the system properties SROwnerName and SRGroupName so later steps can read them.
 */
package jp.co.cydelix.nms.sradius.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

/**
 * オーナー名とグループ名をシステムプロパティに設定
 */
public class SRSetOwnerGroupPropertyAction extends WizardAction {

    // オーナー
    private String owner = "";
    public void setOwner(String value) { owner = value; }
    public String getOwner() { return owner; }

    // グループ
    private String group = "";
    public void setGroup(String value) { group = value; }
    public String getGroup() { return group; }

    public void execute(WizardBeanEvent evt) {

        // プロパティ変数のセット
        System.setProperty("SROwnerName",getOwner());
        // System.setProperty throws NullPointerException for a null value, so setting owner or
        // group to null makes execute fail.
        System.setProperty("SRGroupName",getGroup());
    }

}
