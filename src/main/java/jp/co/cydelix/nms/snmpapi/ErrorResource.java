/*
 * Supplies English messages for SNMP API error codes through the standard ListResourceBundle
 * lookup, under keys formed from error. followed by the code. Codes 0 to 18 are the SNMP PDU
 * error-status values, and codes 100 to 116 cover library conditions such as 106 (time out) and
 * 111 (retry over). Codes 128 to 130 are the SNMPv2 exception values.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.ListResourceBundle;

public class ErrorResource extends ListResourceBundle {
    /**
     * Each row pairs a key with its message. Looking up a code that has no row fails with
     * MissingResourceException unless a parent bundle supplies it.
     */
    static final Object[][] contents = {

            // SNMP API common error
            {"error.0",   "no Error."},
            {"error.1",   "too big."},
            {"error.2",   "noSuchName."},
            {"error.3",   "bad value."},
            {"error.4",   "readOnly"},
            {"error.5",   "gen Error"},
            {"error.6",   "noAccess"},
            {"error.7",   "wrong Type."},
            {"error.8",   "wrong Length."},
            {"error.9",   "wrong Encoding."},
            {"error.10",   "wrong Value."},
            {"error.11",   "noCreation"},
            {"error.12",   "inconsistentValue"},
            {"error.13",   "resource Unavailable."},
            {"error.14",   "commit Failed."},
            {"error.15",   "undo Failed."},
            {"error.16",   "authorizationError"},
            {"error.17",   "not Writeable."},
            {"error.18",   "inconsistentName"},

            //others error
            {"error.100",   "can not find remote host"},
            {"error.101",   "valid value is  10 to 32767"},
            {"error.102",   "invalid parameter"},
            {"error.103",   "can not load MIB file. "},
            {"error.104",   "can not open the session"},
            {"error.105",   "can not find object ID"},
            {"error.106",   "time out occured."},
            {"error.107",   "set the vaule failed"},
            {"error.108",   "Sorry, this function is not supported yet."},
            {"error.109", "specified port is invalid."},
            {"error.110",  "can not understand object."},
            {"error.111",   "retry over occured."},
            {"error.112",   "valid value is 0 to 10."},
            {"error.113",   "compile MIB fail."},
            {"error.114",   "InformRequest 1st Variable Binding is "
                    + "sysUpTime.0 and 2nd Variable Binding is snmpTrapOID.i"},
            {"error.115",   "SNMP Version Error."},
            {"error.116",   "Community Name Error"},

            //SNMP V2 Error
            {"error.128",   "No such object"},
            {"error.129",   "No such instance"},
            {"error.130",   "End of MIB view"},
    };

    /**
     * ListResourceBundle calls this once to build its lookup table, and the shared static array is
     * returned as is.
     */
    @Override
    public Object[][]getContents() {
        return contents;
    }
}
