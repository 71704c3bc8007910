/*
 * Stand-in for the installer wizard host (not served by any registry). Its name is "Setup" or
 * "Uninstall"; exit records the code the wizard was ended with, which the host then acts on.
 */
package com.installshield.wizard;

import com.installshield.wizard.service.WizardServices;

public class Wizard {

    private final String name;
    private final WizardServices services = new WizardServices();
    private final WizardUI ui = new WizardUI();
    private Integer exitCode;

    public Wizard(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public WizardServices getServices() {
        return services;
    }

    public WizardUI getUI() {
        return ui;
    }

    public void exit(int code) {
        exitCode = code;
        System.out.println("wizard exit " + code);
    }

    /** The code passed to exit, or null while the wizard goes on. */
    public Integer getExitCode() {
        return exitCode;
    }
}
