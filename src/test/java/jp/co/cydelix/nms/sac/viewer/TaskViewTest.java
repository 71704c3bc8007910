/*
 * Drives the main frame's task and job lists through their menus and buttons, then starts a new
 * frame to check what the database kept. Each test sets SAC_HOME to the project's sac_home
 * directory. start builds a frame, forces the licence state to normal with a limit of 1000 IPs,
 * loads the task database and answers the message the check shows. Actions that raise a modal
 * question or a file chooser are queued with invokeLater and answered from the test thread through
 * Dialogs; the others run with invokeAndWait. cleanUp removes the job, the tasks and the CSV rows
 * named by the constants, and sets the IP limit back to 0.
 */
package jp.co.cydelix.nms.sac.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.Res;
import jp.co.cydelix.nms.sac.viewer.data.TaskViewMenuState;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The main frame's task and job lists, behind the licence check. */
class TaskViewTest {
    private static final String TASK = "p11list";
    private static final String COPY = "p11paste";
    private static final String JOB = "p11job";
    /**
     * Three empty tasks for the job test; the array order is the order in which they are first
     * added.
     */
    private static final String[] JOB_TASKS = {"p11ja", "p11jb", "p11jc"};

    /**
     * A fresh directory for each test, holding the IP list and export files.
     */
    @TempDir
    Path dir;

    @AfterEach
    void cleanUp() throws Exception {
        DBAccessManager db = DBAccessManager.getInstance();
        if (db.getJobNameList().contains(JOB)) {
            db.dropJobTable(JOB);
        }
        for (String name : new String[] {TASK, COPY, JOB_TASKS[0], JOB_TASKS[1], JOB_TASKS[2]}) {
            if (db.getTaskNameList().contains(name)) {
                db.dropTaskTable(name);
            }
            // CSV rows are stored apart from the task tables, so each one is checked and removed
            // separately.
            if (db.existTaskNameInCSVTable(name)) {
                db.deleteCSVData(name);
            }
        }
        // Sets back the limit of 1000 that start put in, so that it does not carry over into other
        // tests.
        LicenseManager.getInstance().setMaxIP(0);
        System.clearProperty("SAC_HOME");
        Dialogs.disposeAll();
    }

    /**
     * A new task takes its device IPs from a list file, is saved and exports them; it is copied and pasted under
     * a new name (its own name is refused); an unsaved delete goes back on reload; the copy loses
     * an IP and then itself; a restart shows what was saved, and Clear leaves no task.
     */
    @Test
    void tasksAreCreatedCopiedPastedAndDeletedAsARestartShows() throws Exception {
        System.setProperty("SAC_HOME", "sac_home");
        DBAccessManager db = DBAccessManager.getInstance();
        Path ipList = dir.resolve("ip.txt");
        // Two addresses, one per line; the chooser below picks this file for the new task.
        Files.writeString(ipList, "127.0.0.1\n127.0.0.2\n");

        SACMainFrame frame = start();
        // invokeLater, because the new-task dialog is modal and enter fills it in from this
        // thread.
        SwingUtilities.invokeLater(() -> frame.menuTaskNew_actionPerformed(null));
        enter(SACViewerCommonInfo.RES.getString("WindowTitle.DialogNewTask"), TASK);
        Dialogs.choose(ipList.toFile());
        // The rows appear once the file has been read; waitUntil polls for up to ten seconds.
        Dialogs.waitUntil(() -> rows(frame) == 2);
        SwingUtilities.invokeAndWait(() -> frame.menuTaskSave_actionPerformed(null));
        assertEquals(List.of("127.0.0.1", "127.0.0.2"), ips(db.getTaskDataList(TASK)));
        Path exported = dir.resolve("out.txt");
        SwingUtilities.invokeLater(() -> frame.menuFileExportIPList_actionPerformed(null));
        Dialogs.choose(exported.toFile());
        // Waits until the last address is in the file, not just until the file exists, so that a
        // partly written export is not read.
        Dialogs.waitUntil(() -> Files.exists(exported) && Files.readString(exported).contains("127.0.0.2"));
        // Each exported line holds the address, an empty field and the machine name Unknown.
        assertEquals(List.of("127.0.0.1,,Unknown", "127.0.0.2,,Unknown"), Files.readAllLines(exported));

        SwingUtilities.invokeAndWait(() -> frame.menuEditCopy_actionPerformed(null));
        SwingUtilities.invokeLater(() -> frame.menuEditPaste_actionPerformed(null));
        String pasteTitle = SACViewerCommonInfo.RES.getString("WindowTitle.DialogPasteTask");
        // The task's own name is refused with the SameTask message filled in with that name;
        // answering it lets the paste dialog ask again.
        JDialog paste = enter(pasteTitle, TASK);
        assertEquals(MessageFormat.format(Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res")
                .getString("Viewer.NewTask.SameTask"), TASK), Dialogs.answer(JOptionPane.OK_OPTION));
        enter(pasteTitle, COPY);
        Dialogs.waitUntil(() -> !paste.isDisplayable());
        // the paste goes on once its dialog is closed: the copy is selected and holds the rows
        Dialogs.waitUntil(() -> rows(frame) == 2
                && COPY.equals(frame.pnlTaskView.tabTaskList.getTaskObjectList().getTaskObject(1).getTaskName()));
        SwingUtilities.invokeAndWait(() -> frame.menuTaskSave_actionPerformed(null));
        assertEquals(List.of("127.0.0.1", "127.0.0.2"), ips(db.getTaskDataList(COPY)));

        // the selected IP is deleted; unsaved, a reload brings it back
        deleteSelected(frame, 0, "Viewer.Delete.IPAddress");
        Dialogs.waitUntil(() -> rows(frame) == 1);
        SwingUtilities.invokeLater(() -> frame.menuTaskReload_actionPerformed(null));
        // The reload asks before it discards unsaved changes; Yes brings back the deleted row.
        Dialogs.answer(JOptionPane.YES_OPTION);
        Dialogs.waitUntil(() -> rows(frame) == 2);
        SwingUtilities.invokeAndWait(() -> { });  // the reload shows the first task, then the one selected before
        assertEquals(COPY, frame.pnlTaskView.getCurrentTaskName());

        deleteSelected(frame, 1, "Viewer.Delete.IPAddress");
        Dialogs.waitUntil(() -> rows(frame) == 1);
        SwingUtilities.invokeAndWait(() -> frame.menuTaskSave_actionPerformed(null));
        assertEquals(List.of("127.0.0.1"), ips(db.getTaskDataList(COPY)));
        // with no IP selected the task itself goes
        deleteSelected(frame, -1, "Viewer.Delete.Task");
        Dialogs.waitUntil(() -> !names(frame).contains(COPY));
        // The task's table is gone with no save, so deleting a task is stored at once.
        assertFalse(db.getTaskNameList().contains(COPY));

        // Disposing every window and calling start again acts as a restart; only what reached the
        // database can show up.
        Dialogs.disposeAll();
        SACMainFrame again = start();
        assertTrue(names(again).contains(TASK));
        assertFalse(names(again).contains(COPY));
        // Selecting the task loads its stored rows; the two saved at the start are expected.
        SwingUtilities.invokeAndWait(() -> again.pnlTaskView.tabTaskList.lstTask.setSelectedValue(TASK, true));
        assertEquals(2, rows(again));

        SwingUtilities.invokeLater(() -> again.menuTaskClear_actionPerformed(null));
        // Clear asks first; Yes removes the tasks from the list and from the database.
        Dialogs.answer(JOptionPane.YES_OPTION);
        Dialogs.waitUntil(() -> names(again).isEmpty());
        SwingUtilities.invokeAndWait(() -> { });  // the rest of the clear
        assertEquals(0, db.getTaskNameList().size());
        // Clearing the tasks must keep the Default login define.
        assertTrue(db.getLoginDefineNameList().contains("Default"));
        Dialogs.disposeAll();
        // A third start shows that the clear holds in the database.
        assertTrue(names(start()).isEmpty());
    }

    /**
     * A job takes tasks in the order they are added and moved (a name that begins with a space is refused),
     * keeps it after a restart, loses a task on update and is deleted.
     */
    @Test
    void jobsKeepTheirTasksInTheOrderGiven() throws Exception {
        System.setProperty("SAC_HOME", "sac_home");
        DBAccessManager db = DBAccessManager.getInstance();
        for (String task : JOB_TASKS) {
            db.createTaskTable(task);
        }
        SACMainFrame frame = start();
        // The job tab, used by every step below.
        TabJobList jobs = frame.pnlTaskView.tabJobList;
        SwingUtilities.invokeAndWait(() -> {
            // Index 1 of the tabbed pane is the job tab, which the job buttons below need.
            frame.pnlTaskView.tpnlTaskView.setSelectedIndex(1);
            // The leading space makes the first add fail with the NameIncludeSpace message.
            jobs.txtJobName.setText(" p11job");
            jobs.lstTaskName.setSelectedValue(JOB_TASKS[0], false);
            jobs.btnTaskAdd.doClick();
            jobs.lstTaskName.setSelectedValue(JOB_TASKS[1], false);
            jobs.btnTaskAdd.doClick();
            jobs.lstTaskName.setSelectedValue(JOB_TASKS[2], false);
            jobs.btnTaskAdd.doClick();
        });
        // invokeLater, since the refusal is a modal message that is answered on the next line.
        SwingUtilities.invokeLater(jobs.btnJobAdd::doClick);
        assertEquals(Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res").getString("TaskDB.Job.NameIncludeSpace"),
                Dialogs.answer(JOptionPane.OK_OPTION));
        // With a valid name no question comes up, so the add can run inside invokeAndWait.
        SwingUtilities.invokeAndWait(() -> {
            jobs.txtJobName.setText(JOB);
            jobs.btnJobAdd.doClick();
        });
        assertEquals(List.of(JOB_TASKS[0], JOB_TASKS[1], JOB_TASKS[2]), tasksOf(db, JOB));

        // the last task moves up two places, the first down one
        SwingUtilities.invokeAndWait(() -> {
            // Trace: from p11ja, p11jb, p11jc with p11jc selected, up gives ja, jc, jb; up again
            // gives jc, ja, jb; down gives ja, jc, jb, the order asserted after the update.
            jobs.lstJobTask.setSelectedIndex(2);
            jobs.btnTaskUp.doClick();
            jobs.btnTaskUp.doClick();
            jobs.btnTaskDown.doClick();
            jobs.btnJobUpdate.doClick();
        });
        assertEquals(List.of(JOB_TASKS[0], JOB_TASKS[2], JOB_TASKS[1]), tasksOf(db, JOB));

        Dialogs.disposeAll();
        TabJobList again = start().pnlTaskView.tabJobList;
        SwingUtilities.invokeAndWait(() -> {
            again.lstJobName.setSelectedValue(JOB, true);
            // Asserted on the event thread; a failure there reaches the test through
            // invokeAndWait.
            assertEquals(List.of(JOB_TASKS[0], JOB_TASKS[2], JOB_TASKS[1]), List.of(again.lModelJobTask.toArray()));
            // In the order ja, jc, jb, index 1 is p11jc, so p11ja and p11jb remain.
            again.lstJobTask.setSelectedIndex(1);
            again.btnTaskDelete.doClick();
            again.btnJobUpdate.doClick();
        });
        assertEquals(List.of(JOB_TASKS[0], JOB_TASKS[1]), tasksOf(db, JOB));
        // Deleting a job asks first; Yes removes it.
        SwingUtilities.invokeLater(again.btnJobDelete::doClick);
        Dialogs.answer(JOptionPane.YES_OPTION);
        Dialogs.waitUntil(() -> !again.lModelJobName.contains(JOB));
        assertFalse(db.getJobNameList().contains(JOB));
    }

    /**
     * Leaving a task with an unsaved delete, Yes to saving, but its CSV info refuses the AR260S it
     * holds: nothing is saved, and the list stays on that task with the delete still shown.
     */
    @Test
    void editsStayWhenTheSaveOnLeavingATaskIsRefused() throws Exception {
        System.setProperty("SAC_HOME", "sac_home");
        DBAccessManager db = DBAccessManager.getInstance();
        // Three rows in two tasks; the machine name in the first row is the one the stored CSV
        // setting is expected to refuse.
        String[][] devices = {{TASK, "127.0.0.1", "AR260S"}, {TASK, "127.0.0.2", "AR300"}, {COPY, "127.0.0.3", "AR300"}};
        for (String[] d : devices) {
            if (!db.getTaskNameList().contains(d[0])) {
                db.createTaskTable(d[0]);
            }
            SACTaskObject ip = new SACTaskObject();
            ip.setTaskName(d[0]);
            ip.setIPAddress(d[1]);
            for (String define : new String[] {"Operation", "File", "Log", "Server", "Connect", "Login", "Reboot"}) {
                SACTaskObject.class.getMethod("set" + define + "DefineName", String.class).invoke(ip, "Default");
            }
            ip.setMachineName(d[2]);
            db.addTaskData(ip);
        }
        jp.co.cydelix.nms.sac.common.CreateCSVInformationData csv =
                new jp.co.cydelix.nms.sac.common.CreateCSVInformationData(TASK);
        // Stored only for the first task; the test expects target 2 to refuse the machine name in
        // that task's first row, as the message asserted below shows.
        csv.setSaveConfigTarget(2);
        db.addCSVData(csv);

        SACMainFrame frame = start();
        SwingUtilities.invokeAndWait(() -> frame.pnlTaskView.tabTaskList.lstTask.setSelectedValue(TASK, true));
        // Row 1 is the first task's second address, deleted without a save.
        deleteSelected(frame, 1, "Viewer.Delete.IPAddress");
        Dialogs.waitUntil(() -> rows(frame) == 1);
        // Selecting the other task while a delete is unsaved asks whether to save; Yes is given,
        // and then the refusal message is answered with OK.
        SwingUtilities.invokeLater(() -> frame.pnlTaskView.tabTaskList.lstTask.setSelectedValue(COPY, true));
        Dialogs.answer(JOptionPane.YES_OPTION);
        assertEquals(MessageFormat.format(Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res")
                .getString("Viewer.CreateCSV.ConfigTargetInvalidDevice"), "AR260S"), Dialogs.answer(JOptionPane.OK_OPTION));
        // Lets the handling of the refusal that is still queued finish before the checks.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(TASK, frame.pnlTaskView.getCurrentTaskName());
        assertEquals(1, rows(frame));
        // The database still holds both rows, so nothing was saved, while the list still shows the
        // delete.
        assertEquals(2, db.getTaskDataList(TASK).size());
    }

    /**
     * A save that is refused after the task's table was dropped (an imported community over 255
     * characters) says why, and the rows stored before it stay.
     */
    @Test
    void aRefusedTaskSaveKeepsTheStoredRows() throws Exception {
        System.setProperty("SAC_HOME", "sac_home");
        DBAccessManager db = DBAccessManager.getInstance();
        db.createTaskTable(TASK);
        SACTaskObject ip = new SACTaskObject();
        ip.setTaskName(TASK);
        ip.setIPAddress("127.0.0.1");
        for (String define : new String[] {"Operation", "File", "Log", "Server", "Connect", "Login", "Reboot"}) {
            SACTaskObject.class.getMethod("set" + define + "DefineName", String.class).invoke(ip, "Default");
        }
        db.addTaskData(ip);
        Path ipList = dir.resolve("ip.txt");
        // One address followed by a community of 256 characters, one more than the 255 the message
        // names.
        Files.writeString(ipList, "127.0.0.2," + "c".repeat(256) + "\n");

        SACMainFrame frame = start();
        SwingUtilities.invokeAndWait(() -> frame.pnlTaskView.tabTaskList.lstTask.setSelectedValue(TASK, true));
        SwingUtilities.invokeLater(() -> frame.menuFileImportIPList_actionPerformed(null));
        Dialogs.choose(ipList.toFile());
        // The imported row joins the stored one in the list before any save.
        Dialogs.waitUntil(() -> rows(frame) == 2);
        SwingUtilities.invokeLater(() -> frame.menuTaskSave_actionPerformed(null));
        assertEquals(Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res").getString("TaskDB.Task.Community.LessThan255"),
                Dialogs.answer(JOptionPane.OK_OPTION));
        SwingUtilities.invokeAndWait(() -> { });
        // Only the stored row remains, both in the database and in the list.
        assertEquals(List.of("127.0.0.1"), ips(db.getTaskDataList(TASK)));
        assertEquals(1, rows(frame));
    }

    /** A task with no CSV info stored yet: a change to it is asked about on leaving, and Yes stores it. */
    @Test
    void csvInfoEditedOnATaskWithoutAStoredRowIsSaved() throws Exception {
        System.setProperty("SAC_HOME", "sac_home");
        DBAccessManager db = DBAccessManager.getInstance();
        db.createTaskTable(TASK);
        db.createTaskTable(COPY);

        SACMainFrame frame = start();
        SwingUtilities.invokeAndWait(() -> frame.pnlTaskView.tabTaskList.lstTask.setSelectedValue(TASK, true));
        // Clicks the create-CSV check box in the task info panel by its label, which makes the
        // task info differ from what is stored.
        Dialogs.click(frame.pnlTaskView.tabTaskList.pnlTaskInfo,
                jp.co.cydelix.nms.sac.viewer.taskinfo.TabConstants.RES.getString("TabCSVChb.CreateCSV"));
        // Moving to the other task raises the save question for the task info; Yes stores it.
        SwingUtilities.invokeLater(() -> frame.pnlTaskView.tabTaskList.lstTask.setSelectedValue(COPY, true));
        assertEquals(SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.TaskInfo"),
                Dialogs.answer(JOptionPane.YES_OPTION));
        Dialogs.waitUntil(() -> db.existTaskNameInCSVTable(TASK));
        // The stored row has create-CSV set to 1, the state the click left.
        assertEquals(1, db.getCSVData(TASK).getExecuteCreateCSV());
    }

    /**
     * The task names of the job's rows, in the order getJobDataList returns them, so the stored
     * order can be compared.
     */
    private static List<String> tasksOf(DBAccessManager db, String job) throws Exception {
        List<String> out = new ArrayList<>();
        for (jp.co.cydelix.nms.sac.common.SACJobObject row : db.getJobDataList(job)) {
            out.add(row.getTaskName());
        }
        return out;
    }

    /**
     * The main frame after a start that passed the licence check (a licence for a thousand
     * devices, as other tests may have left tasks); the check itself, without sac.ini, says so
     * and starts limited.
     */
    private static SACMainFrame start() throws Exception {
        SACMainViewer.atkkInit();
        SACMainFrame[] frame = new SACMainFrame[1];
        SwingUtilities.invokeLater(() -> {
            SACMainFrame made = new SACMainFrame();
            made.authenticateLicense(true);
            try {
                // startState is private, so reflection sets it to START_NORMAL; the menu state is
                // given the same value, which lets the task actions run.
                java.lang.reflect.Field state = LicenseManager.class.getDeclaredField("startState");
                state.setAccessible(true);
                state.setInt(LicenseManager.getInstance(), LicenseManager.START_NORMAL);
                TaskViewMenuState.getInstance().setBtnStateStart(LicenseManager.START_NORMAL);
                LicenseManager.getInstance().setMaxIP(1000);
                // The task database is loaded only after the limit is raised, so rows left by
                // other tests fit under it.
                made.pnlTaskView.loadTaskDB();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            made.setVisible(true);
            frame[0] = made;
        });
        // Answers the message the licence check raises; until it is answered, the queued task
        // cannot finish.
        Dialogs.answer(JOptionPane.OK_OPTION);
        // frame[0] is set at the end of the queued task, so this waits for the whole of it.
        Dialogs.waitUntil(() -> frame[0] != null);
        return frame[0];
    }

    /** Selects the IP row (none for -1), deletes through the Edit menu and confirms the question asked. */
    private static void deleteSelected(SACMainFrame frame, int row, String questionKey) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            javax.swing.JTable table = frame.pnlTaskView.tabTaskList.pnlDefineList.tblDefine;
            // The selection is cleared first, so row -1 leaves nothing selected and the delete
            // acts on the task instead of an IP.
            table.clearSelection();
            if (row >= 0) {
                table.setRowSelectionInterval(row, row);
            }
        });
        // invokeLater, because the delete asks a modal question that is answered on the next line.
        SwingUtilities.invokeLater(() -> frame.menuEditDel_actionPerformed(null));
        assertEquals(SACViewerCommonInfo.RES_MESSAGE.getString(questionKey), Dialogs.answer(JOptionPane.YES_OPTION));
    }

    /**
     * Finds the new-task or paste dialog by its title, fills in the name and clicks OK later,
     * since OK may raise another modal message. The dialog is returned so the caller can wait for
     * it to close.
     */
    private static JDialog enter(String title, String name) throws Exception {
        DialogNewTask dlg = (DialogNewTask) Dialogs.waitForTitle(title);
        SwingUtilities.invokeAndWait(() -> dlg.txtNewTask.setText(name));
        SwingUtilities.invokeLater(() -> dlg.btnOK.doClick());
        return dlg;
    }

    /** The IP rows the task list shows for the selected task. */
    private static int rows(SACMainFrame frame) {
        // Counts the task object list behind the table, not the table's own rows.
        return frame.pnlTaskView.tabTaskList.getTaskObjectList().getTaskObjectListSize();
    }

    private static List<String> names(SACMainFrame frame) {
        List<String> out = new ArrayList<>();
        // Reads each entry of the task list model as a string, so the test can check which tasks
        // the frame shows.
        for (int i = 0; i < frame.pnlTaskView.tabTaskList.lModelTask.size(); i++) {
            out.add(frame.pnlTaskView.tabTaskList.lModelTask.get(i).toString());
        }
        return out;
    }

    /**
     * The addresses of the stored rows, in the order the database returns them.
     */
    private static List<String> ips(Vector<SACTaskObject> rows) {
        List<String> out = new ArrayList<>();
        for (SACTaskObject row : rows) {
            out.add(row.getIPAddress());
        }
        return out;
    }

}
