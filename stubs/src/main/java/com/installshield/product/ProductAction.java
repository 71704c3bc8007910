/* Stand-in for the installer wizard host's product action (not served by any registry). */
package com.installshield.product;

import com.installshield.wizard.WizardBean;

public class ProductAction extends WizardBean {

    public void install(ProductActionSupport support) throws ProductException {
    }

    public void uninstall(ProductActionSupport support) throws ProductException {
    }

    public void build(ProductBuilderSupport support) {
    }
}
