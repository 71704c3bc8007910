/*
 * Default resource bundle for the base name Res, giving English display labels for the SNMP
 * generic trap types and for an unknown host.
 */
package jp.co.cydelix.nms.sac.logdata;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {
    static final Object[][] contents = {
        {"Trap.coldStart", "Cold Start"},
        {"Trap.warmStart", "Warm Start"},
        {"Trap.linkDown", "Link Down"},
        {"Trap.linkUp", "Link Up"},
        {"Trap.authenticationFailure", "Authentication Failure"},
        {"Trap.egpNeighborLoss", "EGP Neighbor Loss"},
        {"Trap.enterpriseSpecific", "Enterprise Specific"},
        {"Trap.other", "Not Generic Trap"},
        {"unknownHost", "Unknown"}
    };

    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
