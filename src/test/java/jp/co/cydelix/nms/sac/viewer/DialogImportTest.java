/*
 * Runs the import/export dialog through run(), which sets the direction, format and folder,
 * presses OK and answers Yes. The round-trip test stores a connection define and a one-IP task in
 * the DB. It exports to CSV and then to XML, deletes the define, imports again and checks that
 * both come back. cleanUp drops the task table and the define so that neither is left in the DB
 * between runs.
 */
package jp.co.cydelix.nms.sac.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.msgres.Res;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** File > export / import of all definitions, as CSV and as XML, to a new folder and back. */
class DialogImportTest {
    private static final String TASK = "p11task";
    private static final String DEFINE = "p11-io";

    @TempDir
    Path dir;

    @AfterEach
    void cleanUp() throws Exception {
        DBAccessManager db = DBAccessManager.getInstance();
        if (db.getTaskNameList().contains(TASK)) {
            db.dropTaskTable(TASK);
        }
        if (db.getConnectionDefineNameList().contains(DEFINE)) {
            db.deleteConnectionDefine(DEFINE, "Default");
        }
        System.clearProperty("SAC_HOME");
        Dialogs.disposeAll();
    }

    @Test
    void exportedDefinitionsComeBackOnImport() throws Exception {
        System.setProperty("SAC_HOME", "sac_home");
        DBAccessManager db = DBAccessManager.getInstance();
        // A telnet port of 2323 marks this define, so the imported copy can be told from a fresh
        // one.
        SACConnectionDefine connect = new SACConnectionDefine(DEFINE);
        connect.setTelnetPort(2323);
        db.addConnectionDefine(connect);
        db.createTaskTable(TASK);
        SACTaskObject ip = new SACTaskObject();
        ip.setTaskName(TASK);
        ip.setIPAddress("127.0.0.1");
        // Sets each define name to Default by reflection on set<Kind>DefineName. The connection
        // setter is named setConnectDefineName, so it is set separately below.
        for (String d : new String[] {"Operation", "File", "Log", "Server", "Login", "Reboot"}) {
            SACTaskObject.class.getMethod("set" + d + "DefineName", String.class).invoke(ip, "Default");
        }
        ip.setConnectDefineName(DEFINE);
        ip.setMachineName("AR300");
        db.addTaskData(ip);

        for (boolean xml : new boolean[] {false, true}) {
            Path folder = dir.resolve(xml ? "xml" : "csv");
            // In this test the dialog's return code is 1 after an export or an import.
            assertEquals(1, run(false, xml, folder), "export");
            assertTrue(Files.exists(folder.resolve(xml ? "sac_task.xml" : "sac_task.csv")));

            db.deleteConnectionDefine(DEFINE, "Default");
            assertFalse(db.getConnectionDefineNameList().contains(DEFINE));
            // With the define deleted, the task row reads Default as its connection define.
            assertEquals("Default", db.getTaskDataList(TASK).get(0).getConnectDefineName());

            assertEquals(1, run(true, xml, folder), "import");
            // Import restores the define with its port and sets the task row back to it.
            assertEquals(2323, db.getConnectionDefine(DEFINE).getTelnetPort());
            Vector<SACTaskObject> back = db.getTaskDataList(TASK);
            assertEquals(1, back.size());
            assertEquals("127.0.0.1", back.get(0).getIPAddress());
            assertEquals(DEFINE, back.get(0).getConnectDefineName());
        }

        // without a licence no IP is left: a task that is not in the DB is not imported
        db.dropTaskTable(TASK);
        // Import still returns 1 here, but the dropped task is not recreated.
        assertEquals(1, run(true, false, dir.resolve("csv")), "import");
        assertFalse(db.getTaskNameList().contains(TASK));
    }

    /** Export to a new folder that cannot be made (its parent is missing) says so, and the dialog stays open. */
    @Test
    void exportToAFolderThatCannotBeMadeIsRefused() throws Exception {
        System.setProperty("SAC_HOME", "sac_home");
        Path folder = dir.resolve("missing").resolve("out");
        DialogImport[] dlg = new DialogImport[1];
        SwingUtilities.invokeAndWait(() -> {
            dlg[0] = new DialogImport(null, "", true);
            dlg[0].setResorceExport();
            dlg[0].txtFolder.setText(folder.toString());
        });
        SwingUtilities.invokeLater(() -> dlg[0].btnOK.doClick());
        // The first Yes answers the question asked before the folder is made. The next box reports
        // the failure and includes the folder path.
        Dialogs.answer(JOptionPane.YES_OPTION);
        assertEquals(MessageFormat.format(Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res")
                .getString("Viewer.Directory.CanNotCreate"), folder.toString()), Dialogs.answer(JOptionPane.OK_OPTION));
        // The dialog is still displayable, so it was not disposed after the failure.
        assertTrue(dlg[0].isDisplayable());
    }

    /** Runs the dialog as the File menu does and answers its questions with Yes. */
    private int run(boolean doImport, boolean xml, Path folder) throws Exception {
        DialogImport[] dlg = new DialogImport[1];
        SwingUtilities.invokeAndWait(() -> {
            dlg[0] = new DialogImport(null, "", true);
            if (doImport) {
                dlg[0].setResorceImport();
            } else {
                dlg[0].setResorceExport();
            }
            (xml ? dlg[0].rbtnFormXML : dlg[0].rbtnFormCSV).setSelected(true);
            dlg[0].txtFolder.setText(folder.toString());
        });
        SwingUtilities.invokeLater(() -> dlg[0].btnOK.doClick());
        // export asks before it creates the folder; import asks when the file holds more IPs than
        // the licence leaves (none without a licence)
        Dialogs.answer(JOptionPane.YES_OPTION);
        // Waits up to 200 times at 50 ms, about ten seconds, for the dialog to be disposed, then
        // 300 ms more before reading its return code.
        for (int i = 0; i < 200 && dlg[0].isDisplayable(); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(300);
        return dlg[0].getReturnCode();
    }
}
