/* Stand-in for the installer wizard host's bean condition (not served by any registry). */
package com.installshield.wizard;

public abstract class WizardBeanCondition {

    private WizardBean bean;

    /** Host wiring: the bean this condition guards. */
    public void setWizardBean(WizardBean bean) {
        this.bean = bean;
    }

    public WizardBean getWizardBean() {
        return bean;
    }

    public abstract boolean evaluateTrueCondition();

    public String defaultName() {
        return getClass().getName();
    }

    public String describe() {
        return defaultName();
    }

    public void build(WizardBuilderSupport support) {
    }
}
