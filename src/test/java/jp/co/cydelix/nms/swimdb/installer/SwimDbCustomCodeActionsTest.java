/*
 * Drives the SwimDB installer's custom-code actions through InstallerProxy and RunAction: the test
 * sets variables, runs the action and reads its result back from variables or files. The cases
 * cover backup and install types derived from registry-name strings and the rewriting of backup
 * CSV files and a PostgreSQL dump. They also cover doubling of path separators, the IPv6 check and
 * the search for the newest sibling installer.
 */
package jp.co.cydelix.nms.swimdb.installer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.RunAction;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The SwimDB installer's custom-code actions (part 025) on the stand-in host. */
class SwimDbCustomCodeActionsTest {

    @TempDir
    Path tmp;

    /**
     * vars are name and value pairs, and each name is wrapped in "$" before it is set. An odd
     * count would throw on vars[i + 1].
     */
    static InstallerProxy run(Object action, String... vars) throws Exception {
        InstallerProxy proxy = new InstallerProxy();
        for (int i = 0; i < vars.length; i += 2) {
            proxy.setVariable("$" + vars[i] + "$", vars[i + 1]);
        }
        RunAction.run(action, proxy);
        return proxy;
    }

    @Test
    void backupAndInstallTypes() throws Exception {
        // Each case gives the SAC name, the SLR name and the expected type; for example SAC 2.1
        // gives "0", SLR 2.0 gives "1", SAC 1.1 gives "2", and neither gives "9999". The two names
        // joined form the failure message.
        String[][] cases = {
            {"SwimAdminCentral Version 2.1 pl 0", "", "0"}, {"", "SwimLogReporter Version 2.0 pl 0", "1"},
            {"SwimAdminCentral Version 1.1 pl 0", "", "2"}, {"", "", "9999"}};
        for (String[] c : cases) {
            assertEquals(c[2], run(new GetBackupTypeSwimDbAction(), "SAC_REGKEY_NAME", c[0], "SLR_REGKEY_NAME", c[1])
                    .getVariable("$SDB_BACKUP_TYPE$"), c[0] + c[1]);
        }
        assertEquals("1", run(new GetInstallationTypeSwimDbAction(), "SDB_PGSQL_REGKEY_NAME", "SwimDB Version 2.0 pl 0")
                .getVariable("$SDB_PGSQL_INSTALLATION_TYPE$"));
        assertEquals("1", run(new GetInstallationTypeSwimReAction(), "SRE_REGKEY_NAME", "")
                .getVariable("$SRE_INSTALLATION_TYPE$"));
    }

    @Test
    void migrationFilesAreFixed() throws Exception {
        Path backup = Files.createDirectories(tmp.resolve("backup"));
        // The first and third lines use @@@@ markers, and the middle line is a single backslash.
        // The output dev.csv must turn each marker pair into quotes and drop the backslash line.
        Files.write(backup.resolve("dev"), List.of("a,@@@@x@@@@", "\\", "b,@@@@y@@@@"));
        run(new ReplaceAtmarkAction(), "USER_INSTALL_DIR", tmp.toString());
        assertEquals(List.of("a,\"x\"", "b,\"y\""), Files.readAllLines(backup.resolve("dev.csv")));

        // Both files are removed so the next action sees only its own input.
        Files.delete(backup.resolve("dev"));
        Files.delete(backup.resolve("dev.csv"));
        // The "Default" row must be dropped. The output name adds ".csv" to the full input name,
        // giving task_define.csv.csv.
        Files.write(backup.resolve("task_define.csv"), List.of("\"Default\",1", "\"row\",2"));
        run(new ReplaceDefaultAction(), "USER_INSTALL_DIR", tmp.toString());
        assertEquals(List.of("\"row\",2"), Files.readAllLines(backup.resolve("task_define.csv.csv")));

        Path pgsql = Files.createDirectories(tmp.resolve("pgsql"));
        // The COPY header line is kept and the "Default" data row is dropped; the result goes to
        // dump2.sql.
        Files.write(pgsql.resolve("dump.sql"), List.of("COPY t FROM stdin;", "Default\t1", "row\t2"));
        run(new ReplaceDefaultPgsqlAction(), "USER_INSTALL_DIR", tmp.toString());
        assertEquals(List.of("COPY t FROM stdin;", "row\t2"), Files.readAllLines(pgsql.resolve("dump2.sql")));
    }

    @Test
    void pathSeparatorsAreDoubledAndIpv6IsChecked() throws Exception {
        // Each single backslash is doubled, so C:\SwimDB\db becomes C:\\SwimDB\\db.
        assertEquals("C:\\\\SwimDB\\\\db", run(new ReplaceDoubleSignAction(), "USER_INSTALL_DIR", "C:\\SwimDB\\db")
                .getVariable("$USER_INSTALL_DIR_DOUBLE_SIGN$"));
        // Only the form of the value is checked, since IPv6 support depends on the host.
        assertTrue(List.of("true", "false").contains(run(new CheckIpInterfaceAction()).getVariable("$IPV6_ENABLE$")));
    }

    @Test
    void siblingInstallerAndDirectory() throws Exception {
        // Only sre10p5w.exe exists while the name given is sre10p4w.exe, and the action must
        // report the full path of the file it finds.
        Files.createFile(tmp.resolve("sre10p5w.exe"));
        assertEquals(tmp.resolve("sre10p5w.exe").toString(), run(new SearchSwimReInstallerAction(),
                "INSTALLER_LAUNCH_DIR", tmp.toString(), "SRE_INSTALLER_NAME", "sre10p4w.exe").getVariable("$USER_MAGIC_FOLDER_1$"));
        // The SRE folder is "common" next to the application folder given as USER_INSTALL_DIR.
        assertEquals(tmp.resolve("common").toString(), run(new GetInstallDirSwimReAction(),
                "USER_INSTALL_DIR", tmp.resolve("app").toString()).getVariable("$SRE_INSTALL_DIR$"));
    }

    @Test
    void newerInstallerIsTheHigherVersionNotTheLongerName() throws Exception {
        // Versions are compared as numbers: 11p1 must win over 10p10 even though 10p10 has the
        // longer name.
        Files.createFile(tmp.resolve("sre10p10w.exe"));
        Files.createFile(tmp.resolve("sre11p1w.exe"));
        assertEquals(tmp.resolve("sre11p1w.exe").toString(), run(new SearchSwimReInstallerAction(),
                "INSTALLER_LAUNCH_DIR", tmp.toString(), "SRE_INSTALLER_NAME", "sre11p0w.exe").getVariable("$USER_MAGIC_FOLDER_1$"));
    }
}
