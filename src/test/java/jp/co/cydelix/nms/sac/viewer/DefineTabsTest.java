/*
 * Saves the Default define of each define tab under a new name through the new-name dialog, then
 * checks the DB and the tab. Each tab is built on the event thread with a name list read from
 * DBAccessManager and a task whose defines are Default. Saving is queued with invokeLater because
 * it opens the dialog, which is found by title and filled in by enter(). The file info test also
 * picks a firmware file and checks the copies made under sac_home. cleanUp deletes whatever was
 * stored under NAME, and the copied files, so each run starts from the same state.
 */
package jp.co.cydelix.nms.sac.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.Res;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Defines: saving the Default define of each tab asks for a new name, refuses a name that starts
 * with a space, and stores the define under the new name as the tab shows it; the file info tab
 * also takes files for the transfer servers.
 */
class DefineTabsTest {
    /**
     * Every save uses this name, and cleanUp removes it from each kind's list.
     */
    private static final String NAME = "p11-define";
    private static final String FIRM = "p11fw.rez";
    /**
     * Each kind here has a tab class, a DB name list in listOf and a delete call in cleanUp. The
     * file define is not in this list and is handled separately.
     */
    private static final String[] KINDS = {"Operation", "Log", "Server", "Connection", "Login", "Reboot"};

    @TempDir
    Path dir;

    @AfterEach
    void cleanUp() throws Exception {
        DBAccessManager db = DBAccessManager.getInstance();
        for (String kind : KINDS) {
            // Deletes only where the name was stored, so cleanup also works after a test that
            // stopped partway through the kinds.
            if (listOf(db, kind).contains(NAME)) {
                switch (kind) {
                case "Operation": db.deleteOperationDefine(NAME, "Default"); break;
                case "Log": db.deleteLogDefine(NAME, "Default"); break;
                case "Server": db.deleteServerDefine(NAME, "Default"); break;
                case "Connection": db.deleteConnectionDefine(NAME, "Default"); break;
                case "Login": db.deleteLoginDefine(NAME, "Default"); break;
                default: db.deleteRebootDefine(NAME, "Default"); break;
                }
            }
        }
        if (db.getFileDefineNameList().contains(NAME)) {
            db.deleteFileDefine(NAME, "Default");
        }
        // These are the firmware copies made by the file info test. deleteIfExists also accepts
        // copies that were never made.
        for (Path copy : copies()) {
            Files.deleteIfExists(copy);
        }
        System.clearProperty("SAC_HOME");
        Dialogs.disposeAll();
    }

    @Test
    void defaultIsSavedUnderANewValidName() throws Exception {
        System.setProperty("SAC_HOME", "sac_home");
        DBAccessManager db = DBAccessManager.getInstance();
        DefineNameList names = new DefineNameList();
        names.setOperationDefineNameList(db.getOperationDefineNameList());
        names.setLogDefineNameList(db.getLogDefineNameList());
        names.setServerDefineNameList(db.getServerDefineNameList());
        names.setConnectionDefineNameList(db.getConnectionDefineNameList());
        names.setLoginDefineNameList(db.getLoginDefineNameList());
        names.setRebootDefineNameList(db.getRebootDefineNameList());
        MachineAccess ma = new MachineAccess();
        SACTaskObject task = new SACTaskObject();
        task.setMachineName("AR300");  // a model of sac_home's device_info_define.xml: its panels are shown
        task.setOperationDefineName("Default");
        task.setLogDefineName("Default");
        task.setServerDefineName("Default");
        task.setConnectDefineName("Default");
        task.setLoginDefineName("Default");
        task.setRebootDefineName("Default");
        // Each kind goes through the same steps: build its tab, save Default under NAME, wait for
        // the DB, and check the tab.
        for (String kind : KINDS) {
            TabDefineBase[] tab = new TabDefineBase[1];
            SwingUtilities.invokeAndWait(() -> {
                switch (kind) {
                case "Operation": tab[0] = new TabDefineOperate(null, names, ma); break;
                case "Log": tab[0] = new TabDefineLog(null, names, ma); break;
                case "Server": tab[0] = new TabDefineServer(null, names, ma); break;
                case "Connection": tab[0] = new TabDefineConnect(null, names, ma); break;
                case "Login": tab[0] = new TabDefineLogin(null, names, ma); break;
                default: tab[0] = new TabDefineReboot(null, names, ma); break;
                }
                try {
                    // The panel first gets the names stored for this kind, and then the task,
                    // whose define of each kind is Default.
                    tab[0].pnlCommonDefine.setDefineNames(listOf(db, kind));
                    tab[0].setTaskObject(task);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // the entries these defines require
                if (tab[0] instanceof TabDefineServer) {
                    ((TabDefineServer) tab[0]).txtAddress.setText("127.0.0.1");
                } else if (tab[0] instanceof TabDefineLogin) {
                    ((TabDefineLogin) tab[0]).txtTelnetUser.setText("manager");
                    ((TabDefineLogin) tab[0]).txtTelnetPassword.setText("friend");
                }
            });
            // Saving opens the new-name dialog, so it is queued and the test thread goes on to
            // find that dialog by its title.
            SwingUtilities.invokeLater(() -> {
                try {
                    tab[0].pnlCommon_notifySaveDefine();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            DialogNewDefine dlg = (DialogNewDefine) Dialogs.waitForTitle(
                    SACViewerCommonInfo.RES.getString("WindowTitle.DialogNewDefine"));
            // Only the Operation tab is also tried with a leading space. The refusal is checked
            // against the bundle text, and the same dialog then takes the valid name.
            if (kind.equals("Operation")) {
                enter(dlg, " spaced");
                assertEquals(Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res").getString("TaskDB.Define.NameIncludeSpace"),
                        Dialogs.answer(JOptionPane.OK_OPTION));
            }
            enter(dlg, NAME);
            // Polls the DB up to 100 times at 50 ms, about five seconds, for the new name before
            // asserting it.
            for (int i = 0; i < 100 && !listOf(db, kind).contains(NAME); i++) {
                Thread.sleep(50);
            }
            assertTrue(listOf(db, kind).contains(NAME), kind);
            boolean[] same = new boolean[1];
            // The tab must now show the stored define by name and report isSameCurrentDefine; both
            // are read on the event thread.
            SwingUtilities.invokeAndWait(() -> {
                try {
                    same[0] = NAME.equals(tab[0].getCurrentDefine().getDefineName()) && tab[0].isSameCurrentDefine();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            assertTrue(same[0], kind + " shows the stored define");
        }
        // The server address and telnet user filled in above must have reached the DB under the
        // new name.
        assertEquals("127.0.0.1", db.getServerDefine(NAME).getServerAddress());
        assertEquals("manager", db.getLoginDefine(NAME).getTelnetLoginName());
    }

    /**
     * File info: a firmware file picked through its reference button shows its name, release and
     * size, is copied to the HTTP, TFTP and FTP server roots, and is stored under a new name.
     */
    @Test
    void firmwareFileIsCopiedToTheServersAndSaved() throws Exception {
        System.setProperty("SAC_HOME", "sac_home");
        DBAccessManager db = DBAccessManager.getInstance();
        // These RELEASE, VERSION and SIZE lines are what the tab is expected to read from the
        // picked file.
        Path firm = dir.resolve(FIRM);
        Files.writeString(firm, "RELEASE 5.1\nVERSION 3\nSIZE 1024\n");
        DefineNameList names = new DefineNameList();
        names.setFileDefineNameList(db.getFileDefineNameList());
        SACTaskObject task = new SACTaskObject();
        task.setMachineName("AR300");
        task.setFileDefineName("Default");
        MachineAccess ma = new MachineAccess();
        TabDefineFileInfo[] tab = new TabDefineFileInfo[1];
        SwingUtilities.invokeAndWait(() -> {
            tab[0] = new TabDefineFileInfo(null, names, ma);
            try {
                tab[0].pnlCommonDefine.setDefineNames(db.getFileDefineNameList());
                tab[0].setTaskObject(task);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // doClick is used instead of setSelected so that the check box's action listeners run
            // as they would for a user's click.
            if (!tab[0].chbFirm.isSelected()) {
                tab[0].chbFirm.doClick();
            }
        });
        // The reference button opens a file chooser, so it is queued and Dialogs.choose picks the
        // file.
        SwingUtilities.invokeLater(tab[0].btnFirmRef::doClick);
        Dialogs.choose(firm.toFile());
        // setFirm fills the file field before the version field
        Dialogs.waitUntil(() -> FIRM.equals(tab[0].txtFirmFile.getText()) && !tab[0].txtFirmVer.getText().isEmpty());
        // Release 5.1 with version 3 is expected to show as 5.1-03, with the version in two
        // digits, and SIZE 1024 as 1024.
        assertEquals("5.1-03", tab[0].txtFirmVer.getText());
        assertEquals("1024", tab[0].txtFirmSize.getText());
        // Picking the file must already have copied it to all three server roots, before any save.
        for (Path copy : copies()) {
            assertTrue(Files.exists(copy), copy.toString());
        }

        SwingUtilities.invokeLater(() -> {
            try {
                tab[0].pnlCommon_notifySaveDefine();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        enter((DialogNewDefine) Dialogs.waitForTitle(SACViewerCommonInfo.RES.getString("WindowTitle.DialogNewDefine")), NAME);
        // waitUntil holds the test until the new name is in the DB's file define list.
        Dialogs.waitUntil(() -> db.getFileDefineNameList().contains(NAME));
        assertEquals(FIRM, db.getFileDefine(NAME).getFirmFileName());
        assertEquals("5.1-03", db.getFileDefine(NAME).getFirmVersion());
    }

    /** Where the file info tab copies a file: the HTTP and TFTP roots' ROOT folders and the FTP root of sacserver.xml. */
    private static List<Path> copies() {
        // These relative paths resolve against the working directory, as SAC_HOME does.
        return List.of(Path.of("sac_home/server/tomcat/webapps/ROOT", FIRM), Path.of("sac_home/server/swimtftp/ROOT", FIRM),
                Path.of("sac_home/server/swimftp", FIRM));
    }

    private static void enter(DialogNewDefine dlg, String name) throws Exception {
        SwingUtilities.invokeAndWait(() -> dlg.txtNewDefine.setText(name));
        // The OK button is found by its label from the resource bundle and clicked through
        // Dialogs.
        Dialogs.click(dlg, SACViewerCommonInfo.RES.getString("DialogNewDefineBtn.OK"));
    }

    private static Vector<String> listOf(DBAccessManager db, String kind) throws Exception {
        // Any kind other than the first five falls to the reboot list, as in cleanUp and in the
        // tab choice.
        switch (kind) {
        case "Operation": return db.getOperationDefineNameList();
        case "Log": return db.getLogDefineNameList();
        case "Server": return db.getServerDefineNameList();
        case "Connection": return db.getConnectionDefineNameList();
        case "Login": return db.getLoginDefineNameList();
        default: return db.getRebootDefineNameList();
        }
    }
}
