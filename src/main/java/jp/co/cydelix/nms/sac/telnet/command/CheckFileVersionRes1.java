/*
 * Default English message table for CheckFileVersionEvent1, which loads this bundle by base name
 * and looks each message up with the key "Message." plus the event type number.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.util.ListResourceBundle;

/**
 * <i>CheckFileVersion</i> messages
 */
public class CheckFileVersionRes1 extends ListResourceBundle {

    /**
     * Keys 1 and 4 take no arguments and are returned as they are, 2 and 5 format {0}, and 3 and 6
     * format {0} and {1}, matching the detail arrays passed when the events are fired.
     */
    static final Object[][] contents = new String[][]{
	{"Message.1","The version of a firmware was unacquirable."},
	{"Message.2","The farm version of apparatus and the version of the farm which it is going to transmit were in agreement.({0})"},
	{"Message.3","The farm version ({0}) of apparatus and the version ({1}) of the farm which it is going to transmit were not in agreement."},
	{"Message.4","The version of a patch file was unacquirable."},
	{"Message.5","The patch version of apparatus and the version of the patch which it is going to transmit were in agreement.({0})"},
	{"Message.6","The patch version ({0}) of apparatus and the version ({1}) of the patch which it is going to transmit were not in agreement."}
    };

    /**
     * <i>CheckFileVersion</i> message table
     * @return Object[][]
     */
    public Object[][] getContents() {
	return contents;
    }
}
