/*
 * Stores a one-row task in the database and runs it through ExecTaskManager, recording in order
 * the notifications the manager sends to its parent listener. The run is tried twice. First, with
 * execution held, the test answers the refusal message and checks that no event arrived. Then,
 * with execution released, start must be reported at once, and finish only after the close button
 * of the live log window is pressed. cleanUp drops the task table if it exists, so a failed run
 * does not leave it behind for the next test.
 */
package jp.co.cydelix.nms.sac.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.taskscheduler.SACTaskScheduler;
import jp.co.cydelix.nms.sac.viewer.rtlog.SACRTLogFrame;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Behind the licence check: a task on one device IP runs through ExecTaskManager in its live
 * window; the main frame is told when the run starts and when the last one is closed, and a
 * second run is refused while the log collection setup holds execution.
 */
class ExecTaskManagerTest {
    /**
     * One name serves to create, run and drop the task table.
     */
    private static final String NAME = "p11exec";

    @AfterEach
    void cleanUp() throws Exception {
        DBAccessManager db = DBAccessManager.getInstance();
        if (db.getTaskNameList().contains(NAME)) {
            db.dropTaskTable(NAME);
        }
        System.clearProperty("SAC_HOME");
        Dialogs.disposeAll();
    }

    @Test
    void aTaskRunsInItsLiveWindowBetweenStartAndFinish() throws Exception {
        // The relative path makes the test use the project's own sac_home directory.
        System.setProperty("SAC_HOME", "sac_home");
        DBAccessManager db = DBAccessManager.getInstance();
        SACTaskObject ip = new SACTaskObject();
        ip.setTaskName(NAME);
        ip.setIPAddress("127.0.0.1");
        // Each of the seven setters, from setOperationDefineName to setRebootDefineName, is called
        // by reflection with Default, so the row names a define of every kind.
        for (String d : new String[] {"Operation", "File", "Log", "Server", "Connect", "Login", "Reboot"}) {
            SACTaskObject.class.getMethod("set" + d + "DefineName", String.class).invoke(ip, "Default");
        }
        ip.setMachineName("AR300");
        db.createTaskTable(NAME);
        db.addTaskData(ip);
        // The rows are read back from the database, so the run gets them exactly as they were
        // stored.
        Vector<SACTaskObject> run = db.getTaskDataList(NAME);

        // Listener calls may come from threads other than the test thread; a copy-on-write list
        // lets the test read it without locking.
        List<String> events = new CopyOnWriteArrayList<>();
        MachineAccess ma = new MachineAccess();
        // The one-element array lets the lambda hand the built manager back to the test thread.
        ExecTaskManager[] etm = new ExecTaskManager[1];
        SwingUtilities.invokeAndWait(() -> {
            etm[0] = new ExecTaskManager(new SACTaskScheduler((Frame) null, true), "tester");
            etm[0].setCGManager(ma.getCGManager());
            etm[0].setMachineGroupBase(ma.getMachineGroupBase());
            try {
                etm[0].addParentEventListener(new IParentEvent() {
                    public void notifyStopSAC(SACMsgResEvent e) {
                        events.add("stop");
                    }

                    // Not part of this check, so nothing is recorded.
                    public void notifyUpdateLoginDefine(String name) {
                    }

                    public void notifyStartTask() {
                        events.add("start");
                    }

                    public void notifyFinishAllTask() {
                        events.add("finish");
                    }
                });
            } catch (Exception e) {
                // The lambda cannot throw a checked exception, so it is wrapped; invokeAndWait
                // passes it on to the test wrapped in an InvocationTargetException.
                throw new RuntimeException(e);
            }
        });

        // held by the log collection setup: refused with its message, nothing starts
        etm[0].setFlagExecute(false);
        // invokeLater, because the refusal shows a modal message that Dialogs.answer then confirms
        // from the test thread.
        SwingUtilities.invokeLater(() -> etm[0].executeTaskObjects(0, NAME, run));
        Dialogs.answer(javax.swing.JOptionPane.OK_OPTION);
        assertEquals(List.of(), events);
        // Released again; otherwise the second run would be refused in the same way.
        etm[0].setFlagExecute(true);

        // invokeAndWait is used here because no modal message comes up, so start must already be
        // recorded when it returns.
        SwingUtilities.invokeAndWait(() -> etm[0].executeTaskObjects(0, NAME, run));
        assertEquals(List.of("start"), events);
        JFrame live = (JFrame) Dialogs.waitFor(w -> w instanceof SACRTLogFrame);
        // the close button comes on when the run is over
        String closeText = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.viewer.rtlog.Res").getString("Button.stop");
        JButton close = null;
        // Polls up to 600 × 100 ms, one minute in all; a button with the stop text is taken only
        // once it is enabled.
        for (int i = 0; i < 600 && close == null; i++) {
            for (Component c : Dialogs.all(live.getContentPane())) {
                if (c instanceof JButton && closeText.equals(((JButton) c).getText()) && c.isEnabled()) {
                    close = (JButton) c;
                }
            }
            Thread.sleep(100);
        }
        assertTrue(close != null, "the run ends");
        // Copied into a local that is never reassigned, so the method reference below can use it.
        JButton button = close;
        SwingUtilities.invokeAndWait(button::doClick);
        // Waits up to five seconds for the second event, since finish may arrive after doClick
        // returns.
        for (int i = 0; i < 50 && events.size() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(List.of("start", "finish"), events);
    }
}
