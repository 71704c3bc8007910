package jp.co.cydelix.nms.sac.viewer.login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Users in <SAC_HOME>/bin/login.cry, driven through the login and user management dialogs. */
class LoginTest {
    private static final ResourceBundle RES = Res.getBundle("jp.co.cydelix.nms.sac.viewer.login.Res");

    @TempDir
    Path home;

    private final BlockingQueue<LoginEvent> events = new LinkedBlockingQueue<>();

    @AfterEach
    void cleanUp() {
        System.clearProperty("SAC_HOME");
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
    }

    @Test
    void addedUserLogsInAndWrongPasswordIsRefused() throws Exception {
        System.setProperty("SAC_HOME", home.toString());

        // no login.cry yet: the default administrator, without password
        JDialog dlg = open(Login.LOG_IN, "Menu.LoginTitle");
        fill(dlg, "Administrator", "");
        click(dlg, "Menu.Login");
        assertEquals(LoginEvent.LOGIN_OK, events.poll(10, TimeUnit.SECONDS).getEventType());

        dlg = open(Login.USER_MANGEMENT, "Menu.UserManageTitle");
        fill(dlg, "op1", "pw1");
        click(dlg, "Menu.Update");
        answer(JOptionPane.YES_OPTION);
        click(dlg, "Menu.Close");
        assertEquals(LoginEvent.USER_MANAGE_CANCEL, events.poll(10, TimeUnit.SECONDS).getEventType());
        byte[] file = Files.readAllBytes(home.resolve("bin").resolve("login.cry"));
        assertFalse(new String(file, StandardCharsets.ISO_8859_1).contains("op1"), "login.cry is encrypted");

        dlg = open(Login.LOG_IN, "Menu.LoginTitle");
        fill(dlg, "op1", "wrong");
        click(dlg, "Menu.Login");
        assertEquals(RES.getString("Message.NotCorrectPassword"), answer(JOptionPane.OK_OPTION));
        fill(dlg, "op1", "pw1");
        click(dlg, "Menu.Login");
        LoginEvent ok = events.poll(10, TimeUnit.SECONDS);
        assertEquals(LoginEvent.LOGIN_OK, ok.getEventType());
        assertEquals("op1", ok.getUsername());
    }

    /** Opens the modal dialog as the program does, and returns it once shown. */
    private JDialog open(int flag, String titleKey) throws Exception {
        Login login = new Login(null);
        login.addLoginEventListener(events::add);
        SwingUtilities.invokeLater(() -> login.open(flag));
        return (JDialog) waitFor(w -> w instanceof JDialog && RES.getString(titleKey).equals(((JDialog) w).getTitle()));
    }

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

    private void click(JDialog dlg, String textKey) {
        SwingUtilities.invokeLater(() -> {
            for (Component c : all(dlg)) {
                if (c instanceof AbstractButton && RES.getString(textKey).equals(((AbstractButton) c).getText())) {
                    ((AbstractButton) c).doClick();
                }
            }
        });
    }

    /** Answers the option pane that comes up and returns its message. */
    private String answer(int value) throws Exception {
        Window w = waitFor(x -> x instanceof JDialog && all(x).stream().anyMatch(c -> c instanceof JOptionPane));
        JOptionPane[] pane = new JOptionPane[1];
        SwingUtilities.invokeAndWait(() -> {
            pane[0] = (JOptionPane) all(w).stream().filter(c -> c instanceof JOptionPane).findFirst().get();
            pane[0].setValue(value);
        });
        waitGone(w);
        return String.valueOf(pane[0].getMessage());
    }

    private static List<Component> all(Container root) {
        List<Component> out = new ArrayList<>();
        for (Component c : root.getComponents()) {
            out.add(c);
            if (c instanceof Container) {
                out.addAll(all((Container) c));
            }
        }
        return out;
    }

    private static Window waitFor(java.util.function.Predicate<Window> p) throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && p.test(w)) {
                    return w;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("window did not open");
    }

    private static void waitGone(Window w) throws Exception {
        for (int i = 0; i < 200 && w.isShowing(); i++) {
            Thread.sleep(50);
        }
        assertTrue(!w.isShowing(), "window closed");
    }
}
