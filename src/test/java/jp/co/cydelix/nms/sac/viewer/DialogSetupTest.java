/*
 * Drives the Setup and Option dialogs as a user would and checks what each button leaves stored,
 * by reading the settings file back through SACXMLAccess. Each test points SAC_HOME at a fresh
 * temporary directory that holds a copy of the project's settings file, so the writes never touch
 * the shared copy. cleanUp clears the property and disposes every window, so the next test starts
 * with no open windows. The edit helper builds and fills DialogSetup on the event thread, clicks a
 * button by its localized text, then polls until the dialog has closed.
 */
package jp.co.cydelix.nms.sac.viewer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.SwingUtilities;

import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Setup > Basic and Option: values entered are saved to sac_settings.xml on OK, not on Cancel. */
class DialogSetupTest {
    /**
     * JUnit makes a new empty directory for each test and deletes it afterwards; it serves as
     * SAC_HOME.
     */
    @TempDir
    Path home;

    @AfterEach
    void cleanUp() {
        System.clearProperty("SAC_HOME");
        Dialogs.disposeAll();
    }

    /** Setup > Basic: values entered in the tabs are saved on OK, not on Cancel. */
    @Test
    void okSavesCancelDoesNot() throws Exception {
        System.setProperty("SAC_HOME", home.toString());
        Files.createDirectories(home.resolve("config"));
        // The source path is relative, so it resolves against the working directory and the test
        // must run from the project root.
        Files.copy(Paths.get("sac_home/config/sac_settings.xml"), home.resolve("config/sac_settings.xml"));

        // Cancel comes first: the stored ping count must still read 4 from the copied file,
        // although 9 was typed.
        edit(9, "/usr/bin/firefox", "DialogSetupBtn.Cancel");
        SACXMLAccess xml = new SACXMLAccess();
        xml.readXML();
        assertEquals(4, xml.getSACPingSettingData().getPingSendTime());

        edit(7, "/usr/bin/firefox", "DialogSetupBtn.OK");
        // A new SACXMLAccess is read each time, so the check sees the file on disk rather than an
        // earlier instance's state.
        xml = new SACXMLAccess();
        xml.readXML();
        assertEquals(7, xml.getSACPingSettingData().getPingSendTime());
        assertEquals("/usr/bin/firefox", xml.getExternalCommandData().getBworserPath());
    }

    /** Setup > Option: the look and feel chosen is saved to sac_settings.xml on OK. */
    @Test
    void optionsAreSavedOnOk() throws Exception {
        System.setProperty("SAC_HOME", home.toString());
        Files.createDirectories(home.resolve("config"));
        Files.copy(Paths.get("sac_home/config/sac_settings.xml"), home.resolve("config/sac_settings.xml"));
        SACMainFrame[] frame = new SACMainFrame[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new SACMainFrame());
        // invokeLater, because the handler opens a modal dialog; invokeAndWait would hold the test
        // thread until that dialog closed, and nothing would answer it.
        SwingUtilities.invokeLater(() -> frame[0].menuSetupOption_actionPerformed(null));
        OptionDialog dlg = (OptionDialog) Dialogs.waitFor(w -> w instanceof OptionDialog);
        SwingUtilities.invokeAndWait(() -> {
            dlg.jComboBox1.setSelectedItem("Nimbus");
            dlg.jButton1.doClick();
        });
        // An empty task runs only after every event queued before it, so the write that follows
        // the dialog's close is done before the file is read.
        SwingUtilities.invokeAndWait(() -> { });  // the menu writes once the dialog is closed
        SACXMLAccess xml = new SACXMLAccess();
        xml.readXML();
        assertEquals("Nimbus", xml.getSACEnvironmentData().getLookAndFeel());
        // The language was not touched in the dialog, so it must still read en.
        assertEquals("en", xml.getSACEnvironmentData().getLanguage());
    }

    /**
     * Waits at most 100 × 50 ms = 5 s for the dialog to stop being displayable; if it never
     * closes, the loop simply ends and the later file read decides the test.
     */
    private void edit(int pings, String browser, String buttonKey) throws Exception {
        DialogSetup[] dlg = new DialogSetup[1];
        SwingUtilities.invokeAndWait(() -> {
            dlg[0] = new DialogSetup();
            dlg[0].setVisible(true);
            dlg[0].tabPing.spiNumber.setValue(pings);
            dlg[0].tabExternalCmd.txtBrowser.setText(browser);
        });
        Dialogs.click(dlg[0], SACViewerCommonInfo.RES.getString(buttonKey));
        for (int i = 0; i < 100 && dlg[0].isDisplayable(); i++) {
            Thread.sleep(50);
        }
    }
}
