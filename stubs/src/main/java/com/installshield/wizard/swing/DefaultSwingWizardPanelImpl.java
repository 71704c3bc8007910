/* Stand-in for the installer wizard host's Swing panel view (not served by any registry). */
package com.installshield.wizard.swing;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;

import java.awt.Container;
import javax.swing.JPanel;

public class DefaultSwingWizardPanelImpl {

    private final JPanel contentPane = new JPanel();
    private WizardPanel panel;

    /** Host wiring: the panel bean this view shows. */
    public void setPanel(WizardPanel panel) {
        this.panel = panel;
        panel.setImpl(this);
    }

    public WizardPanel getPanel() {
        return panel;
    }

    public Container getContentPane() {
        return contentPane;
    }

    public void initialize(WizardBeanEvent event) {
    }

    public void entering(WizardBeanEvent event) {
    }

    public void exiting(WizardBeanEvent event) {
    }

    public void propertyChanged(String name) {
    }
}
