/*
 * Holds the default English texts and the icon path for the login dialogs, looked up by key
 * through ResourceBundle. A key that Login or LoginDialog asks for and that is missing here makes
 * getString throw MissingResourceException. Keys beginning with Menu label windows, fields and
 * buttons, and keys beginning with Message are dialog texts. Values with {0} are filled by
 * MessageFormat with the user name or application name.
 */
package jp.co.cydelix.nms.sac.viewer.login;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {
    /**
     * The platform line separator, which puts the list of forbidden characters on a second line in
     * the two invalid-character messages.
     */
    private static String LS = System.getProperty("line.separator");
    /**
     * Each row is a key followed by its value; ListResourceBundle builds its lookup table from
     * these rows.
     */
    static final Object[][] contents = {
        { "Menu.LoginTitle", "Log in"},
        { "Menu.LoginMessage", "Please input User name and Password to login {0}."},
        { "Menu.Username", "User name : "},
        { "Menu.Password", "Password : "},
        { "Menu.Login", "Login"},
        { "Menu.OK", "OK"},
        { "Menu.Update", "Update"},
        { "Menu.Remove", "Remove"},
        { "Menu.Close", "Close"},
        { "Menu.Cancel", "Cancel"},
        { "Menu.UserManageTitle", "Users"},
        { "Menu.UserSummary", "Users"},
        { "Menu.PasswordSetting", "Password setting"},
        { "Menu.ReEnterPass", "Re-Enter Password : "},
        { "Menu.AddUser", "Add user"},
        { "Menu.UpdateUser", "Upadte user"},
        { "Menu.RemoveUser", "Remove user"},
		{ "Menu.ConfirmPassword", "Confirm Password"},
        { "Message.UserNotFound", "User name is not found."},
        { "Message.NotCorrectPassword", "Password is not correct."},
        { "Message.NotIncludeUsername", "User name is not included."},
        { "Message.NotRemoveAdmin", "User name : Administrator can not be removed."},
        { "Message.InvaildLengthUser", "User name is not inputed."},
        { "Message.InvaildMaxLengthUser", "Invalid user name."},
        { "Message.InvalidCharUser", "The following charactor can not be used for user name."
                                     + LS + "/ \\ [ ] \" : ; \u007C < > + = , ? *"},
        { "Message.InvaildLengthPassword", "Password is not inputed."},
        { "Message.InvalidCharPassword", "The following charactor can not be used for password."
                                     + LS + "/ \\ [ ] \" : ; \u007C < > + = , ? *"},
        { "Message.NotMatchPassword", "Re-entered password does not match the original password."},
        { "Message.AddUser", "User : {0} will be added. O.K. ?"},
        { "Message.UpdateUser", "User : {0} will be added. O.K. ?"},
        { "Message.RemoveUser", "User : {0} will be removed. O.K. ?"},
		{ "Message.FileReadError", "Read login properties failed."},
        { "Message.FileWriteError", "Write login properties failed."},
		{ "Message.ConfirmBlankPassword", "You are setting blank password."
									 + LS
									 + "When you press button \"Yes\", continue this account settings. " },
        { "Image.SACIcon" , "/jp/co/cydelix/nms/sac/viewer/login/image/icon24.png"}
    };

    /**
     * Returns the shared static array itself, not a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
