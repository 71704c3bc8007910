/*
 * Opens the licence dialog with a sac.ini in a temporary SAC_HOME and enters a serial and key that
 * are refused. Neither Add nor OK may change the licence table or the file.
 */
package jp.co.cydelix.nms.sac.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Help > licence: a wrong serial/key pair is refused with its message and nothing is stored. */
class DialogAddLicenseTest {
    @TempDir
    Path home;

    @AfterEach
    void cleanUp() {
        System.clearProperty("SAC_HOME");
        Dialogs.disposeAll();
    }

    @Test
    void wrongPairIsRefused() throws Exception {
        System.setProperty("SAC_HOME", home.toString());
        // The file's only line sets AppID to a millisecond time one minute before now. The text is
        // kept so it can be compared after OK.
        String ini = "AppID=" + (System.currentTimeMillis() - 60000) + "\n";
        Files.writeString(home.resolve("sac.ini"), ini);

        DialogAddLicense[] dlg = new DialogAddLicense[1];
        // The dialog is built, shown and filled on the event thread. Its buttons are then pressed
        // by label through Dialogs, and the message box texts are compared with what
        // Dialogs.answer returns.
        SwingUtilities.invokeAndWait(() -> {
            dlg[0] = new DialogAddLicense(null, "licence", false);
            dlg[0].setVisible(true);
            dlg[0].txtSerial.setText("4993-1234-5678");
            dlg[0].txtAuth.setText("1234-5678-9012-3456");
        });
        Dialogs.click(dlg[0], SACViewerCommonInfo.RES.getString("DialogAddLicense.Add"));
        assertEquals(SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_INVALID_NUMBER"),
                Dialogs.answer(JOptionPane.OK_OPTION));
        // The refused pair adds no row to the table.
        assertEquals(0, dlg[0].tblLicense.getRowCount());

        // OK without a base licence is refused too, and sac.ini stays as it was
        Dialogs.click(dlg[0], SACViewerCommonInfo.RES.getString("DialogAddLicense.OK"));
        assertEquals(SACViewerCommonInfo.RES_MESSAGE.getString("SACAuth.ERROR_NOT_FOUND_BASE_LICENSE"),
                Dialogs.answer(JOptionPane.OK_OPTION));
        assertEquals(ini, Files.readString(home.resolve("sac.ini")));
    }
}
