/*
 * English message table for this package's ResourceBundle. It maps each error key to display text,
 * but the last two entries map to further key names rather than texts, and callers use those
 * values as error keys. Res_ja must keep the same keys.
 */
package jp.co.cydelix.nms.sac.engine.telnet;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {

    static final Object[][] contents = new String[][] {
        {"Engine.Error.AddListener", "Notice registration failure."},
        {"Engine.Error.DoOption", "Reception analysis failure(DO Option)"},
        {"Engine.Error.WillOption", "Reception analysis failure(WILL Option)"},
        {"Engine.Error.Connect", "Connection error"},
        {"Engine.Error.Disconnect", "Disconnection error"},
        {"Engine.Error.SendString", "Character sequence transmitting error"},
        {"Engine.Error.SendCommand", "Command transmitting error"},
        {"Engine.Error.StartFailed", "Starting failure"},
        {"Engine.Error.WaitFailed", "Execution standby failure"},
        {"Engine.Error.WaitResFailed", "Answer standby failure"},
        {"Engine.Error.WaitLoginResFailed", "Login answer standby failure"},
        {"Engine.Errorkey", "Engine.Error.TelnetEngine"},
        {"Thread.ErrorKey", "Engine.Error.TelnetThread"},
    };

    /**
     * Returns the shared static table itself, not a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
