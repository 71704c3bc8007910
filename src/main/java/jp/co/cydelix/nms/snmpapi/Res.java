/*
 * Default message bundle for trap, error and SNMP-version text, looked up by key through
 * ResourceBundle when no more specific locale bundle supplies the key. Several patterns carry
 * numbered placeholders in MessageFormat syntax.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {

    /**
     * Each row is a key and value pair. The unknown TRAP2, V2 TRAP, V3 TRAP and enterpriseSpecific
     * patterns expect one, three, three and four arguments, in the positions their placeholders
     * give.
     */
    static final Object[][] contents = {

        { "trapErrorStartMsg", "Receiving Trap data. But error was happened. : " },
        { "unknown",           "unknown" },
        { "unknown TRAP1",     "unknown" },
        { "unknown TRAP2",     "unknown - {0}" },
        { "coldStart TRAP",    "coldStart" },
        { "warmStart TRAP",    "warmStart" },
        { "linkDown TRAP",     "linkDown - {0}" },
        { "linkUp TRAP",       "linkUp - {0}" },
        { "authenticationFailure TRAP",       "authenticationFailure - {0}" },
        { "egpNeighborLoss TRAP",  "egpNeighborLoss - {0}" },
        { "enterpriseSpecific TRAP", "{0} (ENTERPRISE: {1}, type: {2}) - {3}" },
        { "V2 TRAP", "{0} (OID: {1}) - {2}" },
        { "V3 TRAP", "{0} (OID: {1}) - {2}" },
        { "variable.bind.format", "{0}: {1}" },
        { "variable.bind.separator", ", " },
        { "error",           "{0}" },
        { "version_err",     "SNMP Version Error." },
        { "access_err",      "No access error" },
        { "community_err",   "Community Name Error." },
        { "SNMPv1", "SNMPv1" },
        { "SNMPv2c", "SNMPv2c" },
        { "SNMPv3", "SNMPv3" },

    };

    public Object[][] getContents() {
        return contents;
    }

}
