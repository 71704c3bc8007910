/* Stand-in for the installer wizard host's product builder (not served by any registry). */
package com.installshield.product;

import com.installshield.wizard.WizardBuilderSupport;

public class ProductBuilderSupport extends WizardBuilderSupport {
}
