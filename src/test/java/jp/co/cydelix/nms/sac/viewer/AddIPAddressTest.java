package jp.co.cydelix.nms.sac.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.MessageFormat;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.Res;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;
import jp.co.cydelix.nms.sac.viewer.data.TaskObjectList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Task > IP add: the dialog adds a device IP to the task, and one more than the limit is refused. */
class AddIPAddressTest {

    @AfterEach
    void cleanUp() {
        LicenseManager.getInstance().setMaxIP(0);
        LicenseManager.getInstance().setRecordIP(0);
        System.clearProperty("SAC_HOME");
        Dialogs.disposeAll();
    }

    @Test
    void oneMoreThanTheLimitIsRefused() throws Exception {
        System.setProperty("SAC_HOME", "sac_home");
        // behind the licence check: a limit of one device
        LicenseManager.getInstance().setMaxIP(1);
        LicenseManager.getInstance().setRecordIP(0);
        DBAccessManager db = DBAccessManager.getInstance();
        DefineNameList names = new DefineNameList();
        names.setOperationDefineNameList(db.getOperationDefineNameList());
        names.setFileDefineNameList(db.getFileDefineNameList());
        names.setLogDefineNameList(db.getLogDefineNameList());
        names.setServerDefineNameList(db.getServerDefineNameList());
        names.setConnectionDefineNameList(db.getConnectionDefineNameList());
        names.setLoginDefineNameList(db.getLoginDefineNameList());
        names.setRebootDefineNameList(db.getRebootDefineNameList());
        TaskObjectList task = new TaskObjectList();
        task.setTaskName("p11add");
        MachineAccess ma = new MachineAccess();
        TabMainDefineList[] list = new TabMainDefineList[1];
        SwingUtilities.invokeAndWait(() -> {
            list[0] = new TabMainDefineList(task, names, ma);
            list[0].loadDBDefineList();
        });

        add(list[0], "127.0.0.1");
        waitForDialogGone();
        assertEquals(1, task.getTaskObjectListSize());
        assertEquals("127.0.0.1", task.getTaskObject(0).getIPAddress());

        add(list[0], "127.0.0.2");
        String refused = MessageFormat.format(
                Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res").getString("Viewer.AddIPAddress.IPOverflow"), "1");
        assertEquals(refused, Dialogs.answer(JOptionPane.OK_OPTION));
        assertEquals(1, task.getTaskObjectListSize());
    }

    private static void add(TabMainDefineList list, String ip) throws Exception {
        SwingUtilities.invokeLater(() -> list.btnIPAdd_actionPerformed(null));
        DialogAddIPAddress dlg = (DialogAddIPAddress) Dialogs.waitForTitle(
                SACViewerCommonInfo.RES.getString("WindowTitle.DialogAddIPAddress"));
        // typed: the last key enables the add button
        SwingUtilities.invokeAndWait(() -> {
            dlg.txtIPAddress.setText(ip);
            KeyEvent typed = new KeyEvent(dlg.txtIPAddress, KeyEvent.KEY_TYPED,
                    System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, ip.charAt(ip.length() - 1));
            for (KeyListener l : dlg.txtIPAddress.getKeyListeners()) {
                l.keyTyped(typed);
            }
        });
        SwingUtilities.invokeLater(() -> dlg.btnOK.doClick());
    }

    private static void waitForDialogGone() throws Exception {
        String title = SACViewerCommonInfo.RES.getString("WindowTitle.DialogAddIPAddress");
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
