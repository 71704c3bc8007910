/*
 * Runs each installer bean as a separate java process through RunBean and checks what it prints,
 * the files it writes or deletes under a temporary folder, and its exit code. Settings go in as
 * system properties, and bean arguments follow a "--" marker. Each run starts with no state left
 * from the last one, so only the temporary folder carries results between runs, as when a file one
 * bean writes is read by a check bean. Two tests instead build a Swing panel or a builder in this
 * JVM and inspect its fields directly.
 */
package jp.co.cydelix.nms.sac.installer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The SAC installer beans, each run by the stand-in host's runner in its own JVM, as a user would. */
class SacInstallerBeansTest {

    /**
     * Expected error texts come from the same bundle the beans use, so the checks follow its
     * wording rather than fixed strings.
     */
    static final ResourceBundle ERR = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.ErrorRes");

    /**
     * A fresh folder for each test serves as working directory, install location and output
     * folder.
     */
    @TempDir
    Path tmp;

    /**
     * Exit code of the most recent run, read by the registry tests after run returns.
     */
    int exit;

    /** Runs RunBean in dir with -D settings (name=value before "--") and its arguments; returns its output. */
    String run(File dir, String... args) throws Exception {
        // The child uses this JVM's java binary and class path, so it sees the same beans and test
        // classes.
        List<String> cmd = new ArrayList<>(List.of(
                Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path")));
        // args must contain "--", or this loop runs past the end and throws
        // ArrayIndexOutOfBoundsException; each entry before it becomes a -D property, e.g.
        // "LCount=1" gives -DLCount=1.
        int i = 0;
        for (; !args[i].equals("--"); i++) {
            cmd.add("-D" + args[i]);
        }
        cmd.add("com.installshield.wizard.RunBean");
        // i++ skips the "--" itself; what follows goes to RunBean unchanged, whether options such
        // as -answer or the bean class name.
        for (i++; i < args.length; i++) {
            cmd.add(args[i]);
        }
        // Error output is merged into standard output, so messages the beans print to either
        // stream reach the checks.
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
        // The output is read to its end before waitFor, so the child never blocks on a full pipe
        // while the test waits for it.
        String out = new String(p.getInputStream().readAllBytes());
        exit = p.waitFor();
        return out;
    }

    /**
     * The bean classes share this test's package, and RunBean is given the fully qualified name.
     */
    String bean(String name) {
        return "jp.co.cydelix.nms.sac.installer." + name;
    }

    @Test
    void serialPanelRefusesBadFormatAndWrongPairAndStoresNothing() throws Exception {
        // The serial has a letter in its second group, so the format check refuses it.
        String out = run(tmp.toFile(), "--", bean("SACSerialPanel"),
                "serial[0]=4993-12x4-5678", "auth[0]=1234-5678-9012");
        assertTrue(out.contains(ERR.getString("invalidFormat")), out);
        // queryExit false means the panel refused to move on, and no SACKey1 in the output means
        // nothing was stored.
        assertTrue(out.contains("queryExit false") && !out.contains("SACKey1"), out);

        // Well-formed this time, but the pair does not match, so the message changes to
        // invalidNumber.
        out = run(tmp.toFile(), "--", bean("SACSerialPanel"),
                "serial[0]=4993-1234-5678", "auth[0]=1234-5678-9012");
        assertTrue(out.contains(ERR.getString("invalidNumber")), out);
        assertTrue(out.contains("queryExit false") && !out.contains("SACKey1"), out);
    }

    @Test
    void licensePanelAddRefusesWrongPairWithItsMessage() {
        // Built in this JVM so the Swing implementation's text fields and table model can be
        // reached directly.
        com.installshield.wizard.Wizard wizard = new com.installshield.wizard.Wizard("Setup");
        SACLicensePanel panel = new SACLicensePanel();
        panel.setWizard(wizard);
        SACLicensePanelSwingImpl impl = new SACLicensePanelSwingImpl();
        impl.setPanel(panel);
        impl.initialize(new com.installshield.wizard.WizardBeanEvent());
        impl.serialTxtFld.setText("4998-1234-5678");
        impl.authTxtFld.setText("1111-2222-3333");
        // The refusal is printed to System.out, so that stream is captured into buf and put back
        // in finally even if the action throws.
        java.io.PrintStream old = System.out;
        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
        System.setOut(new java.io.PrintStream(buf, true));
        try {
            impl.addButton_actionPerformed(null);
        } finally {
            System.setOut(old);
        }
        assertTrue(buf.toString().contains(ERR.getString("invalidNumber")), buf.toString());
        // An empty table shows that the refused pair was not added.
        assertEquals(0, impl.licenseTM.getRowCount());
    }

    @Test
    void licenceFileIsWrittenFromStoredValuesAndDeleted() throws Exception {
        String loc = "sacProduct.installLocation=" + tmp;
        // LCount=1 asks for one further pair, from SACLKey1 and SACLAuth1, after the main
        // SACKey1/SACAuth1 pair.
        run(tmp.toFile(), loc, "LCount=1", "SACKey1=4993-1234-5678", "SACAuth1=1111-2222-3333",
                "SACLKey1=4998-1234-5678", "SACLAuth1=1111-2222-4444", "SACDate=today", "SACAppId=42",
                "--", bean("CreateSACIni"));
        // The main pair is numbered 0 and the extra pair 1; SACDate lands on a comment line after
        // a bare "#", and SACAppId is written as AppID.
        assertEquals(List.of("#", "#today", "AppID=42", "SerialNumber0=4993-1234-5678",
                "AuthenticationKey0=1111-2222-3333", "SerialNumber1=4998-1234-5678",
                "AuthenticationKey1=1111-2222-4444"), Files.readAllLines(tmp.resolve("sac.ini")));
        // The check bean reports true while sac.ini exists under the install location.
        assertTrue(run(tmp.toFile(), loc, "--", bean("SACPreInstallCheckCondition")).contains("condition true"));

        // With -uninstall the same bean deletes the file, after which the check reports false.
        run(tmp.toFile(), loc, "--", "-uninstall", bean("CreateSACIni"));
        assertFalse(Files.exists(tmp.resolve("sac.ini")));
        assertTrue(run(tmp.toFile(), loc, "--", bean("SACPreInstallCheckCondition")).contains("condition false"));
    }

    @Test
    void mysqlSettingsAreWrittenAndReadBack() throws Exception {
        Files.createDirectories(tmp.resolve("etc"));
        String loc = "sacProduct.installLocation=" + tmp;
        // The /etc alias points the writer at the temporary etc folder; the reader below gets the
        // same path under the key etc, with the leading slash cut off.
        String etc = "ismp.path./etc=" + tmp.resolve("etc");
        String etcRel = "ismp.path.etc=" + tmp.resolve("etc").toString().substring(1);
        run(tmp.toFile(), loc, etc, "user.language=en", "--", bean("CreateMyCnf"));
        List<String> cnf = Files.readAllLines(tmp.resolve("etc/my.cnf"));
        // basedir is the install location plus /MySQL, and no setting may come out as the literal
        // text null.
        assertTrue(cnf.contains("basedir=" + tmp + "/MySQL"), cnf.toString());
        assertFalse(cnf.toString().contains("=null"), cnf.toString());
        assertTrue(run(tmp.toFile(), etcRel, "--", bean("CheckMyCnfBasePath"))
                .contains("MySQLBaseDir=" + tmp + "/MySQL"));

        // os_main says where my.ini goes; with Japanese as the language it gets the sjis character
        // set.
        run(tmp.toFile(), loc, "os_main=" + tmp, "user.language=ja", "--", bean("CreateMyIni"));
        assertTrue(Files.readAllLines(tmp.resolve("my.ini")).contains("default-character-set=sjis"));
        // The data path is read back with backslash separators: the folder followed by
        // \MySQL\data.
        assertTrue(run(tmp.toFile(), "os_main=" + tmp, "--", bean("CheckMyIniDataPath"))
                .contains("MySQLDataDir=" + tmp + "\\MySQL\\data"));
    }

    @Test
    void oldLogDbIsMovedAside() throws Exception {
        Path data = Files.createDirectories(tmp.resolve("data/saclog"));
        // my.ini names the data folder as datadir, so the bean finds saclog inside it.
        Files.write(tmp.resolve("my.ini"), List.of("[mysqld]", "datadir=" + data.getParent()));
        run(tmp.toFile(), "os_main=" + tmp, "--", bean("SwitchLogDbWinWizard"));
        assertFalse(Files.exists(data));
        // Exactly one entry named saclog_ plus fourteen digits must now stand beside the removed
        // folder.
        assertEquals(1, data.getParent().toFile().list((d, n) -> n.matches("saclog_\\d{14}")).length);

        // No my.cnf: the log DB under the install location is moved.
        Path logDb = Files.createDirectories(tmp.resolve("inst/MySQL/data/saclog"));
        // The etc path points at a folder that does not exist, so the Solaris bean finds no
        // my.cnf.
        run(tmp.toFile(), "ismp.path.etc=" + tmp.toString().substring(1) + "/none",
                "sacProduct.installLocation=" + tmp.resolve("inst"), "--", bean("SwitchLogDbSolarisWizard"));
        assertFalse(Files.exists(logDb));
    }

    @Test
    void serverOptionsAreStoredAndReadByTheCondition() throws Exception {
        // The three paths and pathCheckFlag=false come back as the stored HTTPPath, TFTPPath,
        // FTPPath and PathFlag values.
        String out = run(tmp.toFile(), "--", bean("SACServerOptionPanel"), "pathCheckFlag=false",
                "httpPath=/h", "tftpPath=/t", "ftpPath=/f");
        assertTrue(out.contains("HTTPPath=/h") && out.contains("TFTPPath=/t") && out.contains("FTPPath=/f")
                && out.contains("PathFlag=false"), out);
        // The condition is given PathFlag=true directly and reports true.
        assertTrue(run(tmp.toFile(), "PathFlag=true", "--", bean("SACServerUseCheckCondition"))
                .contains("condition true"));
    }

    @Test
    void installedOlderOrNewerVersionInRegistryStopsTheInstaller() throws Exception {
        // The registry is read from the text file named by ismp.registry, one key|name=value line
        // per value.
        String key = "Software/AlliedTelesis/TcpPackages/";
        Path reg = tmp.resolve("reg.txt");
        // A 1.2 pl 0 key holding only a ProductName value ends the run with exit code 1.
        Files.write(reg, List.of(key + "SwimAdminCentral Version 1.2 pl 0|ProductName=SAC"));
        run(tmp.toFile(), "ismp.registry=" + reg, "--", "-answer", "0", bean("SACPreInstalledCheckForWinAction"));
        assertEquals(1, exit);

        // A 1.5 pl 0 key with its Version and PatchLevel values also ends with 1.
        Files.write(reg, List.of(key + "SwimAdminCentral Version 1.5 pl 0|Version=1.5",
                key + "SwimAdminCentral Version 1.5 pl 0|PatchLevel=0"));
        run(tmp.toFile(), "ismp.registry=" + reg, "--", "-answer", "0", bean("SACPreInstalledCheckForWinAction"));
        assertEquals(1, exit);

        // A 1.3 pl 1 key lets the action finish with exit code 0.
        Files.write(reg, List.of(key + "SwimAdminCentral Version 1.3 pl 1|Version=1.3",
                key + "SwimAdminCentral Version 1.3 pl 1|PatchLevel=1"));
        run(tmp.toFile(), "ismp.registry=" + reg, "--", "-answer", "0", bean("SACPreInstalledCheckForWinAction"));
        assertEquals(0, exit);
    }

    @Test
    void olderVersionWithAHigherPatchLevelDoesNotStopTheInstaller() throws Exception {
        String key = "Software/AlliedTelesis/TcpPackages/";
        Path reg = tmp.resolve("reg.txt");
        // Version 1.2 at patch level 2 exits 0, unlike the 1.2 pl 0 key in the test above.
        Files.write(reg, List.of(key + "SwimAdminCentral Version 1.2 pl 2|Version=1.2",
                key + "SwimAdminCentral Version 1.2 pl 2|PatchLevel=2"));
        run(tmp.toFile(), "ismp.registry=" + reg, "--", "-answer", "0", bean("SACPreInstalledCheckForWinAction"));
        assertEquals(0, exit);
    }

    @Test
    void dialogsCancelEndsTheWizardAndContinueGoesOn() throws Exception {
        // -answer gives the dialog's choice: 1 ends the wizard with exit 0, while 0 lets it go on,
        // so no wizard exit is printed.
        assertTrue(run(tmp.toFile(), "--", "-answer", "1", bean("CheckMySQLService")).contains("wizard exit 0"));
        assertFalse(run(tmp.toFile(), "--", "-answer", "0", bean("CheckMySQLService")).contains("wizard exit"));
        // Under -uninstall an answer of -1 also ends the wizard.
        assertTrue(run(tmp.toFile(), "--", "-uninstall", "-answer", "-1", bean("SACInstalledSLRCheckAction"))
                .contains("wizard exit 0"));
    }

    @Test
    void documentInstallerIsFoundInTheWorkingFolderAndRun() throws Exception {
        // The empty working folder has no sac14p0d.exe, so the flag is false.
        assertTrue(run(tmp.toFile(), "--", bean("IsExistDocumentInstaller")).contains("isExistDocsInst=false"));
        Path exe = tmp.resolve("sac14p0d.exe");
        // A shell script under the expected name creates "ran" when started, which shows whether
        // the bean ran it.
        Files.write(exe, List.of("#!/bin/sh", "touch " + tmp.resolve("ran")));
        exe.toFile().setExecutable(true);
        String out = run(tmp.toFile(), "--", bean("IsExistDocumentInstaller"));
        assertTrue(out.contains("isExistDocsInst=true"), out);

        // Answer 1 leaves the program unstarted; answer 0 runs it.
        run(tmp.toFile(), "docsInstPath=" + exe, "--", "-answer", "1", bean("ExecDocumentInstaller"));
        assertFalse(Files.exists(tmp.resolve("ran")));
        run(tmp.toFile(), "docsInstPath=" + exe, "--", "-answer", "0", bean("ExecDocumentInstaller"));
        assertTrue(Files.exists(tmp.resolve("ran")));
    }

    @Test
    void documentInstallerInAFolderWithASpaceIsRun() throws Exception {
        // The space in the folder name must not split the path when the program is started.
        Path exe = Files.createDirectories(tmp.resolve("setup disk")).resolve("sac14p0d.exe");
        Files.write(exe, List.of("#!/bin/sh", "touch " + tmp.resolve("ran")));
        exe.toFile().setExecutable(true);
        run(tmp.toFile(), "docsInstPath=" + exe, "--", "-answer", "0", bean("ExecDocumentInstaller"));
        assertTrue(Files.exists(tmp.resolve("ran")));
    }

    @Test
    void subDirectoryAndOwnerPropertiesAreSet() throws Exception {
        assertTrue(run(tmp.toFile(), "--", bean("SetInstallSubDirectoryAction")).contains("INSTALL_SUB_DIR=/SwimAdminCentral"));
        // owner and group are bean arguments and come back as SACOwnerName and SACGroupName.
        String out = run(tmp.toFile(), "--", bean("SetOwnerGroupPropertyAction"), "owner=sac", "group=staff");
        assertTrue(out.contains("SACOwnerName=sac") && out.contains("SACGroupName=staff"), out);
    }

    @Test
    void userInputPanelBuilderPutsTheSevenPanelBeanInfosIntoTheBuild() throws Exception {
        // The bean run in its own process prints that it ran; the build is then repeated in this
        // JVM to read what it registered.
        assertTrue(run(tmp.toFile(), "--", bean("UserInputPanelBuilder")).contains("UserInputPanelBuilder: executed"));
        com.installshield.wizard.WizardBuilderSupport support = new com.installshield.wizard.WizardBuilderSupport();
        new UserInputPanelBuilder().build(support);
        List<String> entries = new ArrayList<>();
        for (String name : new String[] {"GenericUserInputPanel", "ChoiceInputField", "TextInputField",
                "FileBrowserInputField", "DirectoryBrowserInputField", "PasswordInputField", "GenericInputField"}) {
            entries.add("class com.installshield.wizardx.panels." + name + "BeanInfo");
        }
        // The seven BeanInfo names must be registered in exactly this order, with no others.
        assertEquals(entries, support.entries);
    }

    @Test
    void unixOwnerIsSetOnTheInstallFolder() throws Exception {
        // The nine folders the bean works on are made first.
        for (String d : new String[] {"_uninst", "bin", "classes", "config", "docs", "jre", "MySQL", "log", "server"}) {
            Files.createDirectories(tmp.resolve(d));
        }
        run(tmp.toFile(), "sacProduct.installLocation=" + tmp, "--", bean("SetAttributeAction"));
        // When the test runs as root the owner becomes nobody; otherwise the owner stays the
        // current user.
        if ("root".equals(System.getProperty("user.name"))) {
            assertEquals("nobody", Files.getOwner(tmp).getName());
        } else {
            assertEquals(System.getProperty("user.name"), Files.getOwner(tmp).getName());
        }
    }
}
