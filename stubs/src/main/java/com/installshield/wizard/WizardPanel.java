/*
 * Stand-in for the installer wizard host's panel bean (not served by any registry). Property
 * changes go on to the panel's Swing view when the host has attached one.
 */
package com.installshield.wizard;

import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;

public class WizardPanel extends WizardBean {

    private DefaultSwingWizardPanelImpl impl;

    /** Host wiring: the Swing view of this panel. */
    public void setImpl(DefaultSwingWizardPanelImpl impl) {
        this.impl = impl;
    }

    public boolean queryExit(WizardBeanEvent event) {
        return true;
    }

    public void propertyChanged(String name) {
        if (impl != null) {
            impl.propertyChanged(name);
        }
    }

    /** Asks the view to focus the named field; the stand-in view has no named fields to focus. */
    public void selectImplField(String name) {
    }
}
