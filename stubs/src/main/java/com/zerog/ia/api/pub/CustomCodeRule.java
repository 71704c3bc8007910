/* Stand-in for the second installer host's custom-code rule (not served by any registry); the host sets ruleProxy. */
package com.zerog.ia.api.pub;

public abstract class CustomCodeRule {

    protected IAProxy ruleProxy;

    public abstract boolean evaluateRule();
}
