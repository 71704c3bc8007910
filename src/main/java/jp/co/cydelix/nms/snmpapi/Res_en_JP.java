/*
 * English bundle for the en_JP locale. It defines only a subset of the default keys; keys absent
 * here, such as unknown, V2 TRAP or SNMPv1, are resolved further up the parent chain.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.ListResourceBundle;

public class Res_en_JP extends ListResourceBundle {

    /**
     * The enterpriseSpecific pattern here puts the OID first and uses {0} to {2}, whereas the
     * default uses {0} to {3} with the enterprise as {1}. So one argument array fills different
     * slots depending on locale.
     */
    static final Object[][] contents = {

        { "trapErrorStartMsg", "Receiving Trap data. But error was happened. : " },
        { "coldStart TRAP", "coldStart" },
        { "warmStart TRAP", "warmStart" },
        { "linkDown TRAP", "linkDown - {0}" },
        { "linkUp TRAP", "linkUp - {0}" },
        { "authenticationFailure TRAP", "authenticationFailure - {0}" },
        { "egpNeighborLoss TRAP", "egpNeighborLoss - {0}" },
        { "enterpriseSpecific TRAP", "enterpriseSpecific(OID: {0}, type: {1}) - {2}" },
        { "variable.bind.format", "{0}: {1}" },
        { "variable.bind.separator", ", " },
        { "error", "{0}" },
        { "version_err", "SNMP Version Error." },
        { "community_err", "Community Name Error." }

    };

    public Object[][] getContents() {
        return contents;
    }

}
