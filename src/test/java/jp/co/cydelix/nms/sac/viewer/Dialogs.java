package jp.co.cydelix.nms.sac.viewer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Test helper: finds the windows the program opens and answers them as a user would. */
public final class Dialogs {
    private Dialogs() {
    }

    public static List<Component> all(Container root) {
        List<Component> out = new ArrayList<>();
        for (Component c : root.getComponents()) {
            out.add(c);
            if (c instanceof Container) {
                out.addAll(all((Container) c));
            }
        }
        return out;
    }

    public static Window waitFor(Predicate<Window> p) throws Exception {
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

    public static JDialog waitForTitle(String title) throws Exception {
        return (JDialog) waitFor(w -> w instanceof JDialog && title.equals(((JDialog) w).getTitle()));
    }

    /** A check a wait repeats; it may read the database or files. */
    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Waits up to ten seconds for the condition; failing, it names the messages on screen. */
    public static void waitUntil(Condition done) throws Exception {
        for (int i = 0; i < 200 && !done.holds(); i++) {
            Thread.sleep(50);
        }
        org.junit.jupiter.api.Assertions.assertTrue(done.holds(), Dialogs::showing);
    }

    /** Clicks the button with this text later on the event thread (a modal window may follow). */
    public static void click(Container root, String text) {
        SwingUtilities.invokeLater(() -> {
            for (Component c : all(root)) {
                if (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())) {
                    ((AbstractButton) c).doClick();
                    return;
                }
            }
            throw new AssertionError("no button " + text);
        });
    }

    /** Answers the option pane that comes up and returns its message. */
    public static String answer(int value) throws Exception {
        Window w = waitFor(x -> x instanceof JDialog && all(x).stream().anyMatch(c -> c instanceof JOptionPane));
        JOptionPane[] pane = new JOptionPane[1];
        SwingUtilities.invokeAndWait(() -> {
            pane[0] = (JOptionPane) all(w).stream().filter(c -> c instanceof JOptionPane).findFirst().get();
            pane[0].setValue(value);
        });
        for (int i = 0; i < 200 && w.isShowing(); i++) {
            Thread.sleep(50);
        }
        return String.valueOf(pane[0].getMessage());
    }

    /** Picks the file in the file chooser that comes up. */
    public static void choose(java.io.File file) throws Exception {
        Window dlg = waitFor(w -> w instanceof JDialog && all(w).stream().anyMatch(c -> c instanceof JFileChooser));
        SwingUtilities.invokeLater(() -> {
            JFileChooser chooser = (JFileChooser) all(dlg).stream().filter(c -> c instanceof JFileChooser).findFirst().get();
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /** The messages of the option panes on screen, for a failure's report. */
    public static String showing() {
        List<String> out = new ArrayList<>();
        for (Window w : Window.getWindows()) {
            if (w.isShowing()) {
                all(w).stream().filter(c -> c instanceof JOptionPane).forEach(c -> out.add(String.valueOf(((JOptionPane) c).getMessage())));
            }
        }
        return "open messages: " + out;
    }

    /** Disposes every window on the event thread, waiting at most ten seconds for it. */
    public static void disposeAll() {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        SwingUtilities.invokeLater(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            done.countDown();
        });
        try {
            done.await(10, java.util.concurrent.TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
