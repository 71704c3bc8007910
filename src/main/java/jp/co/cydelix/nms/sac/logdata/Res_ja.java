/*
 * Japanese resource bundle with the same keys as Res; only the labels for a non-generic trap and
 * an unknown host are in Japanese, and the rest stay English.
 */
package jp.co.cydelix.nms.sac.logdata;

import java.util.ListResourceBundle;

//Japanese Resource Bundle
public class Res_ja extends ListResourceBundle {
    static final Object[][] contents = {
        {"Trap.coldStart", "Cold Start"},
        {"Trap.warmStart", "Warm Start"},
        {"Trap.linkDown", "Link Down"},
        {"Trap.linkUp", "Link Up"},
        {"Trap.authenticationFailure", "Authentication Failure"},
        {"Trap.egpNeighborLoss", "EGP Neighbor Loss"},
        {"Trap.enterpriseSpecific", "Enterprise Specific"},
        {"Trap.other", "その他 Trap"},
        {"unknownHost", "不明"}
    };
    public Object[][] getContents() {
        return contents;
    }
}
