/* Stand-in for the installer wizard host's user interface (not served by any registry): messages go to the console. */
package com.installshield.wizard;

public class WizardUI {

    public void displayUserMessage(String title, String message, int type) {
        System.out.println("[" + title + "] " + message);
    }
}
