/*
 * Runs the SR installer's wizard beans in this JVM. The serial and license panels get a serial
 * number and authentication key pair they must refuse. CreateSRIni writes and then removes sr.ini
 * while SRPreInstallCheckCondition reports whether the file is present. Errors are seen by
 * capturing System.out and comparing with messages from the ErrorRes bundle. Values pass between
 * the beans through system properties, which the tests set or check.
 */
package jp.co.cydelix.nms.sradius.installer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.installshield.product.ProductActionSupport;
import com.installshield.wizard.RunBean;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBeanEvent;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The SR installer beans on the stand-in host, in this JVM. */
class SrInstallerBeansTest {

    /**
     * Loaded once; the tests look up the invalidFormat and invalidNumber messages from it.
     */
    static final ResourceBundle ERR = ResourceBundle.getBundle("jp.co.cydelix.nms.sradius.installer.ErrorRes");

    @TempDir
    Path tmp;

    /** What the host's UI showed while the task ran. */
    static String shown(Runnable task) {
        // System.out is swapped for an in-memory stream while the task runs and restored in
        // finally, so a task that throws cannot leave output redirected.
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        try {
            task.run();
        } finally {
            System.setOut(old);
        }
        return buf.toString();
    }

    @Test
    void serialPanelRefusesBadFormatAndWrongPair() {
        // The first serial has five digits in its last group and must fail as a format error. The
        // second is well formed but does not match the key, so it must fail as a wrong number.
        for (String[] c : new String[][] {{"4993-1234-56789", "invalidFormat"}, {"4993-1234-5678", "invalidNumber"}}) {
            SRSerialPanel panel = new SRSerialPanel();
            panel.setWizard(new Wizard("Setup"));
            panel.setSerial(0, c[0]);
            panel.setAuth(0, "1111-2222-3333");
            // Cleared before each case so that assertNull proves queryExit stored nothing on
            // refusal.
            System.clearProperty("SRKey1");
            boolean[] ok = new boolean[1];
            // The one-element array lets the lambda pass queryExit's result out.
            String out = shown(() -> ok[0] = panel.queryExit(new WizardBeanEvent()));
            assertFalse(ok[0]);
            assertTrue(out.contains(ERR.getString(c[1])), out);
            assertNull(System.getProperty("SRKey1"));
        }
    }

    @Test
    void licensePanelAddRefusesWrongPair() {
        SRLicensePanel panel = new SRLicensePanel();
        panel.setWizard(new Wizard("Setup"));
        SRLicensePanelSwingImpl impl = new SRLicensePanelSwingImpl();
        impl.setPanel(panel);
        impl.initialize(new WizardBeanEvent());
        // A well-formed serial that does not match the key; adding it must show invalidNumber and
        // leave the license table with no rows.
        impl.serialTxtFld.setText("4998-1234-5678");
        impl.authTxtFld.setText("1111-2222-3333");
        String out = shown(() -> impl.addButton_actionPerformed(null));
        assertTrue(out.contains(ERR.getString("invalidNumber")), out);
        assertEquals(0, impl.licenseTM.getRowCount());
    }

    @Test
    void licenceFileIsWrittenAndDeletedAndDetected() throws Exception {
        // sr.ini goes under the temporary folder. The expected file contents are built from
        // SRDate, SRAppId, SRKey1 and SRAuth1.
        System.setProperty("srProduct.installLocation", tmp.toString());
        System.setProperty("LCount", "0");
        System.setProperty("SRKey1", "4993-1234-5678");
        System.setProperty("SRAuth1", "1111-2222-3333");
        System.setProperty("SRDate", "today");
        System.setProperty("SRAppId", "7");
        Wizard wizard = new Wizard("Setup");
        CreateSRIni ini = new CreateSRIni();
        ini.setWizard(wizard);
        ini.install(new ProductActionSupport());
        assertEquals(List.of("#", "#today", "AppID=7", "SerialNumber=4993-1234-5678",
                "AuthenticationKey=1111-2222-3333"), Files.readAllLines(tmp.resolve("sr.ini")));
        // The condition must be true while sr.ini exists and false once uninstall has deleted it.
        assertEquals("condition true", RunBean.run(new SRPreInstallCheckCondition(), wizard, false));

        ini.uninstall(new ProductActionSupport());
        assertFalse(Files.exists(tmp.resolve("sr.ini")));
        assertEquals("condition false", RunBean.run(new SRPreInstallCheckCondition(), wizard, false));
    }
}
