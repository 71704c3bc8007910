/*
 * Japanese bundle selected for ja locales. It carries the same key set as the default bundle, with
 * trap names and the trap error prefix translated, while the version, access and community error
 * texts stay in English.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.ListResourceBundle;

public class Res_ja extends ListResourceBundle {

    /**
     * Placeholder positions match the default bundle's, so the same argument arrays format
     * correctly under either locale.
     */
    static final Object[][] contents = {

        { "trapErrorStartMsg", "トラップを受信しましたが、エラーが発生しました。 : " },
        { "unknown",           "不明" },
        { "unknown TRAP1",     "不明" },
        { "unknown TRAP2",     "不明 - {0}" },
        { "coldStart TRAP",    "コールドスタート" },
        { "warmStart TRAP",    "ワームスタート" },
        { "linkDown TRAP",     "リンクダウン - {0}" },
        { "linkUp TRAP",       "リンクアップ - {0}" },
        { "authenticationFailure TRAP",       "認証不可 - {0}" },
        { "egpNeighborLoss TRAP",  "EGP ピアノードダウン - {0}" },
        { "enterpriseSpecific TRAP", "{0} (ENTERPRISE: {1}, タイプ: {2}) - {3}" },
        { "V2 TRAP", "{0} (OID: {1}) - {2}" },
        { "V3 TRAP", "{0} (OID: {1}) - {2}" },
        { "variable.bind.format", "{0}: {1}" },
        { "variable.bind.separator", ", " },
        { "error", "{0}" },
        { "version_err", "SNMP Version Error." },
        { "access_err",  "No access error" },
        { "community_err", "Community Name Error." },
        { "SNMPv1", "SNMPv1" },
        { "SNMPv2c", "SNMPv2c" },
        { "SNMPv3", "SNMPv3" },

    };

    public Object[][] getContents() {
        return contents;
    }

}
