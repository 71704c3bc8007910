/* Stand-in for the installer wizard host's bean event (not served by any registry). */
package com.installshield.wizard;

public class WizardBeanEvent {
}
