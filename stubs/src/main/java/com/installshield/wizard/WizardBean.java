/*
 * Stand-in for the installer wizard host's bean base class (not served by any registry): only what
 * the project's installer beans call, plus the host's own wiring (setWizard).
 */
package com.installshield.wizard;

import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;

public class WizardBean {

    private Wizard wizard;

    /** Host wiring: the wizard this bean runs in. */
    public void setWizard(Wizard wizard) {
        this.wizard = wizard;
    }

    public Wizard getWizard() {
        return wizard;
    }

    public WizardServices getServices() {
        return wizard.getServices();
    }

    public Object getService(String name) throws ServiceException {
        return getServices().getService(name);
    }

    public String resolveString(String text) {
        return getServices().resolveString(text);
    }

    public void logEvent(Object source, String type, Object event) {
        System.err.println(type + ": " + source.getClass().getName() + ": " + event);
    }

    public void build(WizardBuilderSupport support) {
    }
}
