/*
 * Builds a small task database through DBAccessManager: one log define, one server define, a task
 * with two devices, a job and a CSV entry. It exports the database with DBAccessFromFile to a
 * temporary folder, drops the database, imports the folder back into the empty database and checks
 * that every record reads back the same. The test runs once for each DBMS name given to
 * DbmsTestSupport.use. SAC_HOME is set at the start of each run and cleared after it. The database
 * is dropped before seeding, so nothing left over can change the lists compared at the end, and
 * dropped again before the import, so the import alone fills it.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.common.SACJobObject;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTaskObjectList;
import jp.co.cydelix.nms.sac.db.DbmsTestSupport;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACLogDefine;
import jp.co.cydelix.nms.sac.definedata.SACServerDefine;
import jp.co.cydelix.nms.sac.viewer.DBAccessFromFile;
import jp.co.cydelix.nms.sac.viewer.LicenseManager;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** The task DB exported to the sac_*.xml files and imported into an empty DB gives the same data. */
class TaskDbXmlExportImportTest {

    /**
     * Passed as the second argument of both DBAccessFromFile constructions; with it the export is
     * expected to produce the sac_*.xml files checked below.
     */
    static final int XML = 1;

    @TempDir
    Path dir;

    /**
     * After every parameter has run, this selects "Mysql" in DbmsTestSupport again, so later tests
     * in the same JVM start from that choice rather than from the last parameter.
     */
    @AfterAll
    static void release() throws Exception {
        DbmsTestSupport.use("Mysql");
    }

    /**
     * System properties live for the whole JVM, so SAC_HOME is removed after each run rather than
     * left for other tests.
     */
    @AfterEach
    void forgetHome() {
        System.clearProperty("SAC_HOME");
    }

    @ParameterizedTest
    @ValueSource(strings = {"Mysql", "PostgreSQL"})
    void exportThenImportIntoAnEmptyDb(String dbms) throws Exception {
        // A relative path, resolved against the working directory. It is set before any database
        // call so that everything below that reads SAC_HOME sees it.
        System.setProperty("SAC_HOME", "sac_home");
        DbmsTestSupport.use(dbms);
        DbmsTestSupport.dropDatabase("sactask");
        DBAccessManager db = DBAccessManager.getInstance();
        SACLogDefine log = new SACLogDefine("p24log");
        // Only this log define has telnet logging off. The device at .32 uses it and the device at
        // .31 uses "Default", and the final assertions tell the two rows apart by this flag.
        log.setSaveTelnetLog(false);
        db.addLogDefine(log);
        SACServerDefine server = new SACServerDefine("p24srv");
        server.setServerAddress("127.0.0.1");
        server.setServerPort(1069);
        server.setServerProtocol(1);
        db.addServerDefine(server);
        // The task table has to exist before addAllTaskData inserts the two rows. In the same way,
        // createJobTable comes before addJobData.
        db.createTaskTable("p24task");
        SACTaskObjectList tasks = new SACTaskObjectList("p24task");
        tasks.addTaskObjectToList(task("127.0.0.31", "Default"));
        tasks.addTaskObjectToList(task("127.0.0.32", "p24log"));
        db.addAllTaskData(tasks);
        db.createJobTable("p24job");
        SACJobObject job = new SACJobObject();
        job.setJobName("p24job");
        job.setTaskName("p24task");
        job.setReserve1Name("");
        job.setReserve2Name("");
        db.addJobData(job);
        CreateCSVInformationData csv = new CreateCSVInformationData("p24task");
        csv.setFilePathCSV("/tmp/p24.csv");
        csv.setCreateCSVOverwriteRule(2);
        db.addCSVData(csv);

        // The export must report success, and then each of the five files must exist in the
        // folder. The file name is the assertion message, so a failure names the missing file.
        assertTrue(new DBAccessFromFile(null, XML).readDBwriteFile(dir.toString()));
        for (String f : List.of("sac_task.xml", "sac_log_def.xml", "sac_server_def.xml", "sac_job.xml",
                "sac_create_csv.xml")) {
            assertTrue(Files.exists(dir.resolve(f)), f);
        }

        // The second drop empties the database so that the import below rebuilds everything from
        // the XML files alone. use(dbms) then selects the same DBMS again before the import.
        DbmsTestSupport.dropDatabase("sactask");
        DbmsTestSupport.use(dbms);
        // the import counts new devices against the licensed allowance: the test starts behind that check
        LicenseManager.getInstance().setMaxIP(10);
        assertTrue(new DBAccessFromFile(null, XML).writeDBreadFile(dir.toString()));

        // The manager is fetched again after the drop and the import instead of reusing the
        // reference from before the export.
        db = DBAccessManager.getInstance();
        assertEquals(Arrays.asList("p24task"), db.getTaskNameList());
        assertEquals(Arrays.asList("127.0.0.31", "127.0.0.32"), db.getIPAddressList("p24task"));
        // A false flag on .32 together with a true flag on .31 shows that each device kept its own
        // log define through the round trip.
        assertFalse(db.getLogDefine("p24task", "127.0.0.32").getSaveTelnetLog());
        assertTrue(db.getLogDefine("p24task", "127.0.0.31").getSaveTelnetLog());
        SACServerDefine serverBack = db.getServerDefine("p24srv");
        assertEquals("127.0.0.1", serverBack.getServerAddress());
        assertEquals(1069, serverBack.getServerPort());
        assertEquals(1, serverBack.getServerProtocol());
        assertEquals(Arrays.asList("p24job"), db.getJobNameList());
        assertEquals(Arrays.asList("p24task"), db.getJobTaskNameList("p24job"));
        // The CSV entry is looked up by the task name it was created with.
        assertEquals("/tmp/p24.csv", db.getCSVData("p24task").getFilePathCSV());
        assertEquals(2, db.getCSVData("p24task").getCreateCSVOverwriteRule());
        // The final drop leaves an empty database for the next parameter.
        DbmsTestSupport.dropDatabase("sactask");
    }

    /**
     * Builds one device row of task p24task. Every define name except the log define is "Default",
     * so the log define is the only difference between the two devices.
     */
    private static SACTaskObject task(String ip, String logDefine) {
        SACTaskObject t = new SACTaskObject();
        t.setTaskName("p24task");
        t.setIPAddress(ip);
        t.setOperationDefineName("Default");
        t.setFileDefineName("Default");
        t.setLogDefineName(logDefine);
        t.setServerDefineName("Default");
        t.setConnectDefineName("Default");
        t.setLoginDefineName("Default");
        t.setRebootDefineName("Default");
        t.setTrapCommunityName("");
        t.setMachineName("AR300");
        return t;
    }
}
