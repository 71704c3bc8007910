/*
 * Drives the IP add dialog and the IP list import on the Swing event thread, then checks the
 * task's IP list. Each test builds the task's IP table with table(), which sets SAC_HOME and the
 * device limit on the shared LicenseManager; cleanUp resets both. Dialog work is queued with
 * invokeLater so that the test thread stays free to answer message boxes through Dialogs. add()
 * opens the dialog and enter() types an address and presses OK. waitForDialogGone polls until the
 * add dialog closes, and only then is the task checked.
 */
package jp.co.cydelix.nms.sac.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.Res;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;
import jp.co.cydelix.nms.sac.viewer.data.TaskObject;
import jp.co.cydelix.nms.sac.viewer.data.TaskObjectList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Task > IP add: the dialog adds a device IP to the task; one more than the limit, a malformed and a
 * repeated address are refused. An IP list import skips malformed and repeated lines.
 */
class AddIPAddressTest {

    @AfterEach
    void cleanUp() {
        // LicenseManager is one shared instance, so the limits that table() sets are reset here;
        // otherwise they would carry into the next test.
        LicenseManager.getInstance().setMaxIP(0);
        LicenseManager.getInstance().setRecordIP(0);
        System.clearProperty("SAC_HOME");
        Dialogs.disposeAll();
    }

    @Test
    void oneMoreThanTheLimitIsRefused() throws Exception {
        // behind the licence check: a limit of one device
        TaskObjectList task = new TaskObjectList();
        TabMainDefineList list = table(task, 1);

        add(list, "127.0.0.1");
        // The first add succeeds and closes the dialog, so the test waits for it to close before
        // checking that the task holds the address.
        waitForDialogGone();
        assertEquals(1, task.getTaskObjectListSize());
        assertEquals("127.0.0.1", task.getTaskObject(0).getIPAddress());

        add(list, "127.0.0.2");
        // The overflow message carries the limit. With a limit of one, the expected text is the
        // message formatted with "1".
        String refused = MessageFormat.format(message("Viewer.AddIPAddress.IPOverflow"), "1");
        assertEquals(refused, Dialogs.answer(JOptionPane.OK_OPTION));
        assertEquals(1, task.getTaskObjectListSize());
    }

    @Test
    void aMalformedAddressIsRefusedAndTheDialogStaysOpen() throws Exception {
        TaskObjectList task = new TaskObjectList();
        TabMainDefineList list = table(task, 10);

        // The last part, 999, makes the address malformed. The refusal leaves the task empty and
        // the dialog still showing.
        DialogAddIPAddress dlg = add(list, "127.0.1.999");
        assertEquals(message("Viewer.AddIPAddress.FormatWrongIp"), Dialogs.answer(JOptionPane.OK_OPTION));
        assertEquals(0, task.getTaskObjectListSize());
        assertTrue(dlg.isShowing());
        // still open: the address corrected in place is taken
        enter(dlg, "127.0.1.99");
        waitForDialogGone();
        assertEquals(List.of("127.0.1.99"), task.getIPAddressList());
    }

    @Test
    void anAddressAlreadyInTheTaskIsRefused() throws Exception {
        TaskObjectList task = new TaskObjectList();
        TabMainDefineList list = table(task, 10);
        add(list, "127.0.0.1");
        waitForDialogGone();

        // The same address is added again. It is refused with a message that names it, and the
        // task still holds the address only once.
        add(list, "127.0.0.1");
        assertEquals(MessageFormat.format(message("Viewer.AddIPAddress.SameIP"), "127.0.0.1"),
                Dialogs.answer(JOptionPane.OK_OPTION));
        assertEquals(List.of("127.0.0.1"), task.getIPAddressList());
    }

    @Test
    void anIPListImportSkipsMalformedAndRepeatedLines(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("ip.txt");
        Files.writeString(file, "999.1.2.3,x,AR300\nnot an ip\n127.0.8;13\n127.0.0.1\n127.0.0.2,public,AR300\n");
        // These are the task's current addresses. The last assertion shows that readIPListFromFile
        // appends each accepted address to this vector.
        Vector<String> taskIPs = new Vector<String>(List.of("127.0.0.1"));
        CompletableFuture<Vector<TaskObject>> read = new CompletableFuture<>();
        // readIPListFromFile waits for a file choice, so it runs on the event thread while this
        // thread picks the file. The future carries its result back, and get waits at most ten
        // seconds.
        SwingUtilities.invokeLater(() -> read.complete(new IPListFileAccess(null, taskIPs, 10).readIPListFromFile()));
        Dialogs.choose(file.toFile());
        Vector<TaskObject> imported = read.get(10, TimeUnit.SECONDS);
        assertEquals(1, imported.size());
        assertEquals("127.0.0.2", imported.get(0).getIPAddress());
        assertEquals(List.of("127.0.0.1", "127.0.0.2"), taskIPs);
    }

    /** The task's IP table behind the licence check, with a limit of maxIP devices. */
    private static TabMainDefineList table(TaskObjectList task, int maxIP) throws Exception {
        // This is a relative path, so these tests need a working directory that holds sac_home.
        System.setProperty("SAC_HOME", "sac_home");
        LicenseManager.getInstance().setMaxIP(maxIP);
        LicenseManager.getInstance().setRecordIP(0);
        DBAccessManager db = DBAccessManager.getInstance();
        DefineNameList names = new DefineNameList();
        // The table is given each define name list read from the DB before it is built.
        names.setOperationDefineNameList(db.getOperationDefineNameList());
        names.setFileDefineNameList(db.getFileDefineNameList());
        names.setLogDefineNameList(db.getLogDefineNameList());
        names.setServerDefineNameList(db.getServerDefineNameList());
        names.setConnectionDefineNameList(db.getConnectionDefineNameList());
        names.setLoginDefineNameList(db.getLoginDefineNameList());
        names.setRebootDefineNameList(db.getRebootDefineNameList());
        task.setTaskName("p11add");
        MachineAccess ma = new MachineAccess();
        TabMainDefineList[] list = new TabMainDefineList[1];
        // The table is built and loaded on the event thread. invokeAndWait returns only once that
        // is done, and the one-element array carries the table out of the lambda.
        SwingUtilities.invokeAndWait(() -> {
            list[0] = new TabMainDefineList(task, names, ma);
            list[0].loadDBDefineList();
        });
        return list[0];
    }

    private static String message(String key) {
        return Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res").getString(key);
    }

    private static DialogAddIPAddress add(TabMainDefineList list, String ip) throws Exception {
        // The add button's handler opens the dialog, so it is queued with invokeLater. The dialog
        // is then found by its window title from the resource bundle.
        SwingUtilities.invokeLater(() -> list.btnIPAdd_actionPerformed(null));
        DialogAddIPAddress dlg = (DialogAddIPAddress) Dialogs.waitForTitle(
                SACViewerCommonInfo.RES.getString("WindowTitle.DialogAddIPAddress"));
        enter(dlg, ip);
        return dlg;
    }

    private static void enter(DialogAddIPAddress dlg, String ip) throws Exception {
        // typed: the last key enables the add button
        SwingUtilities.invokeAndWait(() -> {
            dlg.txtIPAddress.setText(ip);
            // setText fires no key events, so a KEY_TYPED event carrying the last character is
            // passed straight to each key listener of the field.
            KeyEvent typed = new KeyEvent(dlg.txtIPAddress, KeyEvent.KEY_TYPED,
                    System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ip.charAt(ip.length() - 1));
            for (KeyListener l : dlg.txtIPAddress.getKeyListeners()) {
                l.keyTyped(typed);
            }
        });
        // OK may open a message box, so the click is queued rather than waited for; this leaves
        // the caller free to answer the box.
        SwingUtilities.invokeLater(() -> dlg.btnOK.doClick());
    }

    private static void waitForDialogGone() throws Exception {
        String title = SACViewerCommonInfo.RES.getString("WindowTitle.DialogAddIPAddress");
        // Polls up to 100 times at 50 ms, about five seconds, for no showing JDialog with the add
        // dialog's title. After that it returns anyway and the caller's assertions decide.
        for (int i = 0; i < 100; i++) {
            boolean open = false;
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                open |= w.isShowing() && w instanceof javax.swing.JDialog && title.equals(((javax.swing.JDialog) w).getTitle());
            }
            if (!open) {
                return;
            }
            Thread.sleep(50);
        }
    }
}
