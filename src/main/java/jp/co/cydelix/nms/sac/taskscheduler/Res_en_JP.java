/*
 * Locale variant for en_JP that supplies exactly the default Res entries.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

public class Res_en_JP extends Res {

    public Res_en_JP() {
        super();
    }
}
