/*
 * Holds English text for login and logoff failures, a reboot label and a locale tag.
 */
package jp.co.cydelix.nms.sac.engine.httpoperation;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {

    /**
     * Keys missing from Res_ja fall back to these entries.
     */
    static final Object[][] contents = new String[][]{
        {"Message.Fail.Login", "Failed to login"},
        {"Message.Fail.Logoff", "Failed to logoff"},
        {"Http.String.Reboot", "Reboot"},
        {"Locale", "en us"}

    };

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
