/*
 * Runs each installer custom-code action through RunAction against an InstallerProxy, setting
 * input variables first and reading result variables afterwards. The cases cover the licence
 * check, the install type chosen from registry key names, the search for sibling installers in the
 * launch folder, derived install directories, the install-directory check, shortcut folder checks,
 * the admin rule and a timed sleep. Variable names are wrapped in dollar signs both when set and
 * when read.
 */
package jp.co.cydelix.nms.sac.installer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.RunAction;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The 2.x installer's custom-code actions (part 005) on the stand-in host. */
class SacCustomCodeActionsTest {

    @TempDir
    Path tmp;

    /** Runs the action with the variables given as name, value, ...; returns the proxy after. */
    static InstallerProxy run(Object action, String... vars) throws Exception {
        // A fresh proxy for each call, so no variable carries over between cases.
        InstallerProxy proxy = new InstallerProxy();
        for (int i = 0; i < vars.length; i += 2) {
            // Names get the $...$ form here so the tests can pass bare names, while getVariable
            // uses the wrapped form.
            proxy.setVariable("$" + vars[i] + "$", vars[i + 1]);
        }
        RunAction.run(action, proxy);
        return proxy;
    }

    static InstallerProxy licence(String serial0, String auth0) throws Exception {
        // The second serial and key pair is left empty, so only the first pair decides the result.
        return run(new LicenseCheckAction(), "USER_INPUT_SERIAL_0", serial0, "USER_INPUT_AUTH_0", auth0,
                "USER_INPUT_SERIAL_1", "", "USER_INPUT_AUTH_1", "");
    }

    @Test
    void licenceCheckRefusesWrongPairBadFormatAndEmptyInput() throws Exception {
        // Cases: a well-formed pair that does not match, a serial containing a letter, and both
        // fields empty; each must leave both results "false" and no app id.
        for (String[] c : new String[][] {{"4993-1234-5678", "1111-2222-3333"}, {"4993-12x4-5678", "1111-2222-3333"}, {"", ""}}) {
            InstallerProxy p = licence(c[0], c[1]);
            assertEquals("false", p.getVariable("$CHECK_LICENSE_RESULT$"), c[0]);
            assertEquals("false", p.getVariable("$CHECK_TRIAL_RESULT$"), c[0]);
            assertEquals("", p.getVariable("$SAC_APP_ID$"));
        }
        // A trial serial is reported as such, and still refused without its key.
        InstallerProxy p = licence("4993-0315-0331", "1111-2222-3333");
        assertEquals("true", p.getVariable("$CHECK_TRIAL_RESULT$"));
        assertEquals("false", p.getVariable("$CHECK_LICENSE_RESULT$"));
    }

    @Test
    void installTypeFromRegistryKeyName() throws Exception {
        String[][] cases = {
            {"SwimAdminCentral Version 2.1 pl 1", "0"}, {"SwimAdminCentral Version 1.3 pl 1", "1"},
            {"", "1"}, {"Something else", "2"}};
        for (String[] c : cases) {
            // The empty key name is classed with the 1.3 key as "1", not as "other" ("2").
            assertEquals(c[1], run(new GetInstallationTypeSacAction(), "SAC_REGKEY_NAME", c[0])
                    .getVariable("$SAC_INSTALLATION_TYPE$"), c[0]);
        }
        assertEquals("1", run(new GetInstallationTypeSwimDbAction(), "SDB_REGKEY_NAME", "")
                .getVariable("$SDB_INSTALLATION_TYPE$"));
        assertEquals("2", run(new GetInstallationTypeSwimReAction(), "SRE_REGKEY_NAME", "x")
                .getVariable("$SRE_INSTALLATION_TYPE$"));
        assertEquals("1", run(new GetInstallationTypeSwimAdminCentralDocumentAction(), "SAC_DOC_REGKEY_NAME", "")
                .getVariable("$SAC_DOC_INSTALLATION_TYPE$"));
    }

    @Test
    void siblingInstallersAreFoundInTheLaunchFolder() throws Exception {
        for (String f : new String[] {"sdb12p1pw.exe", "sdb13p2pw.exe", "sre10p5w.exe", "sac21p1d.exe", "readme.txt"}) {
            Files.createFile(tmp.resolve(f));
        }
        String dir = tmp.toString();
        // The action asks for sdb12p1pw but returns the newer sdb13p2pw; files of other kinds in
        // the folder are not picked.
        assertEquals(tmp.resolve("sdb13p2pw.exe").toString(), run(new SearchSwimDbInstallerAction(),
                "INSTALLER_LAUNCH_DIR", dir, "SDB_INSTALLER_NAME", "sdb12p1pw.exe").getVariable("$USER_MAGIC_FOLDER_2$"));
        // Asking for sre10p4w finds sre10p5w, the only newer one present.
        assertEquals(tmp.resolve("sre10p5w.exe").toString(), run(new SearchSwimReInstallerAction(),
                "INSTALLER_LAUNCH_DIR", dir, "SRE_INSTALLER_NAME", "sre10p4w.exe").getVariable("$USER_MAGIC_FOLDER_1$"));
        // Nothing as new as the installer asks for.
        assertEquals("", run(new SearchSwimReInstallerAction(),
                "INSTALLER_LAUNCH_DIR", dir, "SRE_INSTALLER_NAME", "sre10p6w.exe").getVariable("$USER_MAGIC_FOLDER_1$"));
        // An exact name match is returned as well.
        assertEquals(tmp.resolve("sac21p1d.exe").toString(), run(new SearchSwimAdminCentralDocumentInstallerAction(),
                "INSTALLER_LAUNCH_DIR", dir, "SAC_DOC_INSTALLER_NAME", "sac21p1d.exe").getVariable("$USER_MAGIC_FOLDER_3$"));
    }

    @Test
    void siblingDirectoriesInstallerNameAndInstallDirCheck() throws Exception {
        String inst = tmp.resolve("app").toString();
        // Both directories are siblings of the install directory: its parent joined with
        // "database" or "common".
        assertEquals(tmp.resolve("database").toString(), run(new GetInstallDirSwimDbAction(),
                "USER_INSTALL_DIR", inst).getVariable("$SDB_INSTALL_DIR$"));
        assertEquals(tmp.resolve("common").toString(), run(new GetInstallDirSwimReAction(),
                "USER_INSTALL_DIR", inst).getVariable("$SRE_INSTALL_DIR$"));
        // Only the file name is kept from the extractor's full path.
        assertEquals("sdb13p2pw.exe", run(new GetInstallerNameAction(),
                "EXTRACTOR_EXECUTABLE", tmp.resolve("sdb13p2pw.exe").toString()).getVariable("$INSTALLER_NAME$"));
        assertEquals("0", run(new InstallDirectoryErrorCheckAction(), "USER_INSTALL_DIR", inst)
                .getVariable("$INSTALL_DIRECTORY_ERROR$"));
        // A root directory is refused with "1", while a normal subdirectory gives "0".
        assertEquals("1", run(new InstallDirectoryErrorCheckAction(), "USER_INSTALL_DIR", "/")
                .getVariable("$INSTALL_DIRECTORY_ERROR$"));
    }

    @Test
    void startMenuFolderIsValidated() throws Exception {
        // Cases: a padded name is accepted, blank input gives 1, 129 characters gives 2, and a
        // colon gives 3.
        String[][] cases = {{" SAC ", "0"}, {"  ", "1"}, {"x".repeat(129), "2"}, {"a:b", "3"}};
        for (String[] c : cases) {
            InstallerProxy p = run(new ShortcutFolderAction(), "USER_INPUT_SHORTCUTS", c[0],
                    "USER_INPUT_ALL_USER_SHORTCUTS", "1", "WIN_PROGRAMS_MENU", "/me", "WIN_COMMON_PROGRAMS_MENU", "/all");
            assertEquals(c[1], p.getVariable("$SHORTCUTS_ACTION_ERROR$"), c[0]);
            // Only an accepted name sets the shortcut path: the all-users menu "/all" (chosen by
            // flag "1") joined with the trimmed name.
            assertEquals(c[1].equals("0") ? "/all/SAC" : "", p.getVariable("$USER_SHORTCUTS$"));
        }
    }

    @Test
    void adminRuleHoldsForUsersWithoutAdminRights() throws Exception {
        boolean admin = new com.installshield.wizard.service.security.SecurityService().isCurrentUserAdmin();
        // The action returns "rule " followed by the negation of the admin check, so a user
        // without admin rights gets "rule true".
        assertEquals("rule " + !admin, RunAction.run(new AdminCheckAction(), new InstallerProxy()));
    }

    @Test
    void sleepWaitsTheGivenTime() throws Exception {
        long t = System.nanoTime();
        run(new ExecuteSleep(), "SLEEP_MSEC", "300");
        // Only a lower bound is checked: 300 ms is 300,000,000 ns.
        assertTrue(System.nanoTime() - t >= 300_000_000L);
    }
}
