package jp.co.cydelix.nms.sac.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.Res;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Defines: saving the Default define of each tab asks for a new name, refuses a name that starts
 * with a space, and stores the define under the new name as the tab shows it.
 */
class DefineTabsTest {
    private static final String NAME = "p11-define";
    private static final String[] KINDS = {"Operation", "Log", "Server", "Connection", "Login", "Reboot"};

    @AfterEach
    void cleanUp() throws Exception {
        DBAccessManager db = DBAccessManager.getInstance();
        for (String kind : KINDS) {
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
            SwingUtilities.invokeLater(() -> {
                try {
                    tab[0].pnlCommon_notifySaveDefine();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            DialogNewDefine dlg = (DialogNewDefine) Dialogs.waitForTitle(
                    SACViewerCommonInfo.RES.getString("WindowTitle.DialogNewDefine"));
            if (kind.equals("Operation")) {
                enter(dlg, " spaced");
                assertEquals(Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res").getString("TaskDB.Define.NameIncludeSpace"),
                        Dialogs.answer(JOptionPane.OK_OPTION));
            }
            enter(dlg, NAME);
            for (int i = 0; i < 100 && !listOf(db, kind).contains(NAME); i++) {
                Thread.sleep(50);
            }
            assertTrue(listOf(db, kind).contains(NAME), kind);
            boolean[] same = new boolean[1];
            SwingUtilities.invokeAndWait(() -> {
                try {
                    same[0] = NAME.equals(tab[0].getCurrentDefine().getDefineName()) && tab[0].isSameCurrentDefine();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            assertTrue(same[0], kind + " shows the stored define");
        }
        assertEquals("127.0.0.1", db.getServerDefine(NAME).getServerAddress());
        assertEquals("manager", db.getLoginDefine(NAME).getTelnetLoginName());
    }

    private static void enter(DialogNewDefine dlg, String name) throws Exception {
        SwingUtilities.invokeAndWait(() -> dlg.txtNewDefine.setText(name));
        Dialogs.click(dlg, SACViewerCommonInfo.RES.getString("DialogNewDefineBtn.OK"));
    }

    private static Vector<String> listOf(DBAccessManager db, String kind) throws Exception {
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
