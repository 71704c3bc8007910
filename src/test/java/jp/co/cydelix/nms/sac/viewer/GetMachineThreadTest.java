/*
 * Runs DialogGetMachineNames against a local port where nothing listens and checks the events its
 * worker sends to the listener. A second test checks that closing the dialog by its frame keeps it
 * open after a warning. The first test gives a connection define a free port and a telnet timeout
 * of 1, so every login fails. For each event it records the index, the error code and whether the
 * event came on the event thread. The listener's finish handler closes the dialog, and a latch
 * lets the test thread wait for that.
 */
package jp.co.cydelix.nms.sac.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.WindowEvent;
import java.net.ServerSocket;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.telnet.command.SACDeviceInfo;
import jp.co.cydelix.nms.sac.viewer.data.TaskObject;
import jp.co.cydelix.nms.sac.viewer.data.TaskObjectList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Task > Get machine names: every IP of the task is asked in turn, each answer reaches the
 * listener on the event thread, and the finish comes last, even when no device answers.
 */
class GetMachineThreadTest {
    /**
     * The connection define name, added by the first test and removed in cleanUp.
     */
    private static final String CONNECT = "p11-no-device";

    @AfterEach
    void cleanUp() throws Exception {
        // A delete that fails is swallowed, so that cleanUp still clears SAC_HOME and disposes the
        // windows.
        try {
            DBAccessManager.getInstance().deleteConnectionDefine(CONNECT, "Default");
        } catch (SACException e) {
            // the closing case adds none
        }
        System.clearProperty("SAC_HOME");
        Dialogs.disposeAll();
    }

    @Test
    void everyIpIsAskedThenTheDialogIsToldToClose() throws Exception {
        System.setProperty("SAC_HOME", "sac_home");
        int port;
        // Port 0 lets the system pick a free port; the socket is closed right away, so nothing is
        // expected to listen there when the dialog connects.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        SACConnectionDefine connect = new SACConnectionDefine(CONNECT);
        connect.setTelnetPort(port);
        connect.setTelnetTimeout(1);
        DBAccessManager.getInstance().addConnectionDefine(connect);

        Vector<TaskObject> ips = new Vector<>();
        // The same address twice gives two calls, so the events expected carry indexes 0 and 1.
        for (String ip : new String[] {"127.0.0.1", "127.0.0.1"}) {
            TaskObject t = new TaskObject();
            t.setIPAddress(ip);
            t.setLoginDefineName("Default");
            t.setConnectDefineName(CONNECT);
            t.setMachineName("Unknown");
            ips.add(t);
        }
        TaskObjectList task = new TaskObjectList();
        task.setTaskObjectList(ips);
        MachineAccess ma = new MachineAccess();

        List<String> got = new CopyOnWriteArrayList<>();
        CountDownLatch finished = new CountDownLatch(1);
        DialogGetMachineNames[] dlg = new DialogGetMachineNames[1];
        SwingUtilities.invokeAndWait(() -> {
            dlg[0] = new DialogGetMachineNames(null, "machines", true);
            dlg[0].addGetMachineListener(new GetMachineEventListener() {
                public void notifyGetMachineName(int index, SACDeviceInfo info) {
                    got.add(index + ":" + info.getErrorCode() + ":" + SwingUtilities.isEventDispatchThread());
                }

                public void notifyFinish() {
                    // as the main frame does
                    dlg[0].removeThread();
                    dlg[0].dispose();
                    finished.countDown();
                }
            });
            dlg[0].setTaskList(task, ma);
        });
        // Queued rather than awaited, because setVisible may not return until the dialog closes,
        // and the test thread has to stay free to wait on the latch.
        SwingUtilities.invokeLater(() -> {
            dlg[0].startThread();
            dlg[0].setVisible(true);
        });
        assertTrue(finished.await(30, TimeUnit.SECONDS));
        // Each expected entry is the index, the LOGIN_FAILED code and true, for example "0:" +
        // code + ":true", which also shows that every call came on the event thread.
        String failed = ":" + SACDeviceInfo.LOGIN_FAILED + ":true";
        assertEquals(List.of("0" + failed, "1" + failed), got);
        // A short pause so that the dispose done in notifyFinish has taken effect before isShowing
        // is read.
        Thread.sleep(200);
        assertFalse(dlg[0].isShowing());
    }

    /** Closing the progress dialog by its frame only warns: the dialog with its interrupt button stays. */
    @Test
    void closingByTheFrameWarnsAndKeepsTheDialog() throws Exception {
        DialogGetMachineNames[] dlg = new DialogGetMachineNames[1];
        SwingUtilities.invokeAndWait(() -> {
            dlg[0] = new DialogGetMachineNames(null, "machines", false);
            dlg[0].setVisible(true);
        });
        // Sent later on the event thread, because the warning it raises is modal and is answered
        // from the test thread on the next line.
        SwingUtilities.invokeLater(() -> dlg[0].dispatchEvent(new WindowEvent(dlg[0], WindowEvent.WINDOW_CLOSING)));
        Dialogs.answer(JOptionPane.OK_OPTION);
        // An empty task runs after the events queued before it, so the answer to the warning has
        // been fully handled before the dialog is checked.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(dlg[0].isShowing());
    }
}
