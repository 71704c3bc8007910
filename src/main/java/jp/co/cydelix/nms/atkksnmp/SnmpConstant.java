/*
 * Shared constants: default agent and trap ports, protocol version numbers, and short string codes
 * for access modes and value types.
 */
package jp.co.cydelix.nms.atkksnmp;

public interface SnmpConstant {

    // SNMPのデフォルトポート番号
    public static final int DEF_SNMP_PORT = 161;

    // TRAPのデフォルトポート番号
    public static final int DEF_TRAP_PORT = 162;

    // バージョン
    public static final int SNMP_VERSION_1 = 0;
    /**
     * Version numbers run 0, 1, 2 for the three protocol versions.
     */
    public static final int SNMP_VERSION_2 = 1;
    public static final int SNMP_VERSION_3 = 2;

    // access
    public static final String RONLY = "r";
    public static final String RWRITE = "rw";
    /**
     * WONLY shares "r" with RONLY, and ACCESSIBLE_FOR_NOTIFY shares "rc" with READ_CREATE, so a
     * comparison by value cannot tell these pairs apart.
     */
    public static final String WONLY = "r";
    public static final String NOT_ACCESSIBLE = "n";
    public static final String READ_CREATE = "rc";
    public static final String ACCESSIBLE_FOR_NOTIFY = "rc";
    public static final String ACCESS_ELSE = " ";

    // タイプ
    public static final String INTEGER = "I";
    /**
     * These type codes are strings, separate from the numeric tag constants the value classes
     * compare against.
     */
    public static final String STRING = "S";
    public static final String GAUGE = "G";
    public static final String TIMETICKS = "T";
    public static final String OPAQUE = "0P";
    public static final String IPADDRESS = "IP";
    public static final String COUNTER = "C";
    public static final String OBJID = "O";
    public static final String INTEGER32 = "I32";
    public static final String COUNTER32 = "C32";
    public static final String COUNTER64 = "C64";
    public static final String GAUGE32 = "G32";
    public static final String UNSIGNED32 = "U32";
    public static final String BITS = "B";
}
