/* Stand-in for the installer wizard host's action bean (not served by any registry). */
package com.installshield.wizard;

public class WizardAction extends WizardBean {

    public void execute(WizardBeanEvent event) {
    }
}
