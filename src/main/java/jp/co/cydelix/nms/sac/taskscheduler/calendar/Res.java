/*
 * Base resource bundle holding English labels, used when no locale-specific class such as Res_ja
 * matches the default locale.
 */
package jp.co.cydelix.nms.sac.taskscheduler.calendar;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle
{
    static final Object [][] contents =
    {
    		{"Menu.Apply",			"Apply"},
    		{"Menu.Hour",			"Hour"},
    		{"Menu.Minute",			"Minute"},
    		{"Menu.Second",			"Second"},
    };

    @Override
    public Object[][] getContents() {
    	return contents;
    }
}
