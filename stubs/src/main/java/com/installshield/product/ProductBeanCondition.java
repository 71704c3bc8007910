/* Stand-in for the installer wizard host's product bean condition (not served by any registry). */
package com.installshield.product;

public abstract class ProductBeanCondition {

    public abstract boolean evaluateTrueCondition();

    public String defaultName() {
        return getClass().getName();
    }

    public String describe() {
        return defaultName();
    }

    public void build(ProductBuilderSupport support) {
    }
}
