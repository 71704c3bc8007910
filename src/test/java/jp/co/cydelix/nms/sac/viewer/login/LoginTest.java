/*
 * Runs the login and user management dialogs the way the program opens them, with SAC_HOME set to
 * an empty temporary folder so that no login.cry exists at the start. Each Login gets a listener
 * that puts its events on one queue, which the test polls with a 10 s limit to learn how a dialog
 * ended. Buttons are pressed and message boxes answered through the Dialogs helpers, matched by
 * texts read from the login Res bundle.
 */
package jp.co.cydelix.nms.sac.viewer.login;

import static jp.co.cydelix.nms.sac.viewer.Dialogs.all;
import static jp.co.cydelix.nms.sac.viewer.Dialogs.answer;
import static jp.co.cydelix.nms.sac.viewer.Dialogs.click;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.Component;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ResourceBundle;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.viewer.Dialogs;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Users in <SAC_HOME>/bin/login.cry, driven through the login and user management dialogs. */
class LoginTest {
    /**
     * Button, title and message texts come from here, so the test follows whatever language the
     * bundle gives.
     */
    private static final ResourceBundle RES = Res.getBundle("jp.co.cydelix.nms.sac.viewer.login.Res");

    @TempDir
    Path home;

    /**
     * Shared by every Login opened in a test, so events come in the order the dialogs end.
     */
    private final BlockingQueue<LoginEvent> events = new LinkedBlockingQueue<>();

    @AfterEach
    void cleanUp() {
        System.clearProperty("SAC_HOME");
        Dialogs.disposeAll();
    }

    @Test
    void addedUserLogsInAndWrongPasswordIsRefused() throws Exception {
        System.setProperty("SAC_HOME", home.toString());

        // no login.cry yet: the default administrator, without password
        JDialog dlg = open(Login.LOG_IN, "Menu.LoginTitle");
        fill(dlg, "Administrator", "");
        click(dlg, RES.getString("Menu.Login"));
        assertEquals(LoginEvent.LOGIN_OK, events.poll(10, TimeUnit.SECONDS).getEventType());

        // Close ends this dialog with USER_MANAGE_CANCEL even after a saved update, so that event
        // is what marks it closed.
        dlg = open(Login.USER_MANGEMENT, "Menu.UserManageTitle");
        fill(dlg, "op1", "pw1");
        click(dlg, RES.getString("Menu.Update"));
        answer(JOptionPane.YES_OPTION);
        click(dlg, RES.getString("Menu.Close"));
        assertEquals(LoginEvent.USER_MANAGE_CANCEL, events.poll(10, TimeUnit.SECONDS).getEventType());
        // By now the user is stored in bin/login.cry. Read as ISO-8859-1, every byte maps to a
        // char, and the plain name op1 must not appear.
        byte[] file = Files.readAllBytes(home.resolve("bin").resolve("login.cry"));
        assertFalse(new String(file, StandardCharsets.ISO_8859_1).contains("op1"), "login.cry is encrypted");

        dlg = open(Login.LOG_IN, "Menu.LoginTitle");
        fill(dlg, "op1", "wrong");
        click(dlg, RES.getString("Menu.Login"));
        // A wrong password shows a message whose text answer returns, while the login dialog stays
        // open, so the same dlg is filled in again.
        assertEquals(RES.getString("Message.NotCorrectPassword"), answer(JOptionPane.OK_OPTION));
        fill(dlg, "op1", "pw1");
        click(dlg, RES.getString("Menu.Login"));
        LoginEvent ok = events.poll(10, TimeUnit.SECONDS);
        assertEquals(LoginEvent.LOGIN_OK, ok.getEventType());
        assertEquals("op1", ok.getUsername());
    }

    /** Closing the remove prompt with its window button answers no: the user stays and logs in. */
    @Test
    void closingTheRemovePromptKeepsTheUser() throws Exception {
        // A fresh temporary folder for each test, so op1 does not carry over from the other test.
        System.setProperty("SAC_HOME", home.toString());
        JDialog dlg = open(Login.USER_MANGEMENT, "Menu.UserManageTitle");
        fill(dlg, "op1", "pw1");
        click(dlg, RES.getString("Menu.Update"));
        answer(JOptionPane.YES_OPTION);
        click(dlg, RES.getString("Menu.Remove"));
        answer(JOptionPane.CLOSED_OPTION);
        click(dlg, RES.getString("Menu.Close"));
        assertEquals(LoginEvent.USER_MANAGE_CANCEL, events.poll(10, TimeUnit.SECONDS).getEventType());

        // Logging in as op1 shows that the closed prompt removed nothing.
        dlg = open(Login.LOG_IN, "Menu.LoginTitle");
        fill(dlg, "op1", "pw1");
        click(dlg, RES.getString("Menu.Login"));
        assertEquals(LoginEvent.LOGIN_OK, events.poll(10, TimeUnit.SECONDS).getEventType());
    }

    /** Opens the modal dialog as the program does, and returns it once shown. */
    private JDialog open(int flag, String titleKey) throws Exception {
        // No owner window; each call makes a new Login bound to the shared events queue.
        Login login = new Login(null);
        login.addLoginEventListener(events::add);
        // invokeLater because opening a modal dialog returns only when it closes, which would
        // block the test thread.
        SwingUtilities.invokeLater(() -> login.open(flag));
        return Dialogs.waitForTitle(RES.getString(titleKey));
    }

    /**
     * JPasswordField is a JTextField, so it is tested first; otherwise the password field would
     * get the user name. Every other text field in the dialog gets the user name.
     */
    private void fill(JDialog dlg, String user, String password) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Component c : all(dlg)) {
                if (c instanceof JPasswordField) {
                    ((JPasswordField) c).setText(password);
                } else if (c instanceof JTextField) {
                    ((JTextField) c).setText(user);
                }
            }
        });
    }
}
