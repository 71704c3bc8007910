/*
 * Gives implementing panels one task-information resource bundle, loaded with the default locale
 * when the interface initializes, and two fixed sizes.
 */
package jp.co.cydelix.nms.sac.viewer.taskinfo;

import java.util.ResourceBundle;

/**-----------------------------*/
/**定数インターフェース        */
/**-----------------------------*/
public interface TabConstants {
    /** リソースバンドル取得 */
    public static final ResourceBundle RES =
        ResTaskInfo.getBundle("jp.co.cydelix.nms.sac.viewer.taskinfo.ResTaskInfo");

    public static final int SUPINNER_XSIZE = 163;
    public static final int SUPINNER_YSIZE = 24;
    
}
