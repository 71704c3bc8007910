/*
 * Japanese labels for the ja locale, using the same keys as Res so the getString lookups resolve
 * here.
 */
package jp.co.cydelix.nms.sac.taskscheduler.calendar;

import java.util.ListResourceBundle;

public class Res_ja extends ListResourceBundle
{
    static final Object [][] contents =
    {
    		{"Menu.Apply",			"適用"},
    		{"Menu.Hour",			"時"},
    		{"Menu.Minute",			"分"},
    		{"Menu.Second",			"秒"},
    };

    @Override
    public Object[][] getContents() {
    	return contents;
    }
}
