/*
 * Holds an owner and a group set through bean properties and, when executed, copies them into the
 * SACOwnerName and SACGroupName system properties; unset values stay empty strings.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

/**
 * SetOwnerGroupPropertyAction.java
 *
 * オーナーの情報、グループの情報をプロパティへ保存する
 */
public class SetOwnerGroupPropertyAction extends WizardAction {

	private String owner = "";
	public void setOwner(String value) { this.owner = value; }
	public String getOwner() { return this.owner; }

	private String group = "";
	public void setGroup(String value) { this.group = value; }
	public String getGroup() { return this.group; }

	public void execute(WizardBeanEvent event) {

		// System.setProperty throws NullPointerException on a null value, so passing null to
		// setOwner or setGroup makes execute fail.
		System.setProperty("SACOwnerName", getOwner());
		System.setProperty("SACGroupName", getGroup());
	}
}
