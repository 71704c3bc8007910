/*
 * Walks the task DB from a first start to a full clear on each DBMS, through the DBAccessManager
 * singleton. Dropping sactask first means the first getInstance call creates the database with one
 * Default row per define table. Define, task, job and CSV rows are then written and read back. The
 * test ends by dropping sactask again, because clearAllTable also removes the Default rows that
 * later users rely on.
 */
package jp.co.cydelix.nms.sac.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.common.SACJobObject;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTaskObjectList;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.AccessManager;
import jp.co.cydelix.nms.sac.definedata.SACLogDefine;

/** The task DB "sactask", on MariaDB and on PostgreSQL. */
class TaskDatabaseTest {

	/**
	 * After both runs, points the data layer back at the Mysql setting.
	 */
	@AfterAll
	static void release() throws Exception {
		DbmsTestSupport.use("Mysql");
	}

	/**
	 * Every define is named "Default", the row a first start creates, so tasks can be stored
	 * without defining anything first.
	 */
	private static SACTaskObject task(String taskName, String ip, String community) {
		SACTaskObject t = new SACTaskObject();
		t.setTaskName(taskName);
		t.setIPAddress(ip);
		t.setOperationDefineName("Default");
		t.setFileDefineName("Default");
		t.setLogDefineName("Default");
		t.setServerDefineName("Default");
		t.setConnectDefineName("Default");
		t.setLoginDefineName("Default");
		t.setRebootDefineName("Default");
		t.setTrapCommunityName(community);
		t.setMachineName("AR-p13");
		return t;
	}

	@ParameterizedTest
	@ValueSource(strings = {"Mysql", "PostgreSQL"})
	void firstStartDefinesTasksJobsCsvAndClearAll(String dbms) throws Exception {
		DbmsTestSupport.use(dbms);
		// Dropping here forces the first-start path whatever an earlier run or class left behind.
		DbmsTestSupport.dropDatabase("sactask");

		// first start: the database, its tables and one Default row in each define table
		DBAccessManager db = DBAccessManager.getInstance();
		// Each of the seven define lists must hold exactly one name, Default.
		for (Vector<String> names : Arrays.asList(db.getOperationDefineNameList(), db.getFileDefineNameList(),
				db.getLogDefineNameList(), db.getServerDefineNameList(), db.getConnectionDefineNameList(),
				db.getLoginDefineNameList(), db.getRebootDefineNameList())) {
			assertEquals(Arrays.asList("Default"), names);
		}

		// define CRUD
		SACLogDefine logDefine = new SACLogDefine("p13log");
		logDefine.setSaveTelnetLog(false);
		db.addLogDefine(logDefine);
		// Reading by name fetches the stored row, so the flag reflects what the DB holds, not the
		// local object.
		assertFalse(db.getLogDefine("p13log").getSaveTelnetLog());
		logDefine.setSaveTelnetLog(true);
		db.updateLogDefine(logDefine);
		assertTrue(db.getLogDefine("p13log").getSaveTelnetLog());

		// a task table, update by IP, the define a row uses, the trap community mapping
		db.createTaskTable("p13task");
		SACTaskObjectList list = new SACTaskObjectList("p13task");
		list.addTaskObjectToList(task("p13task", "127.0.0.11", "commA"));
		list.addTaskObjectToList(task("p13task", "127.0.0.12", "commB"));
		db.addAllTaskData(list);
		// IPs come back in the order the rows were added.
		assertEquals(Arrays.asList("127.0.0.11", "127.0.0.12"), db.getIPAddressList("p13task"));
		SACTaskObject changed = task("p13task", "127.0.0.12", "commB");
		changed.setLogDefineName("p13log");
		db.updateTaskData(changed);
		assertTrue(db.getLogDefine("p13task", "127.0.0.12").getSaveTelnetLog());
		// Deleting p13log with Default as replacement moves the task row that used it onto
		// Default.
		db.deleteLogDefine("p13log", "Default");
		assertEquals("Default", db.getLogDefine("p13task", "127.0.0.12").getDefineName());
		assertEquals("127.0.0.11", db.getIPFromCommunityName("commA"));
		assertTrue(db.updateIPFromTRAP("commA", "127.0.0.21"));
		assertTrue(db.getIPAddressList("p13task").containsAll(Arrays.asList("127.0.0.12", "127.0.0.21")));
		assertEquals("commA", db.getCommunityNameFromIP("127.0.0.21"));

		// a job table
		db.createJobTable("p13job");
		SACJobObject job = new SACJobObject();
		job.setJobName("p13job");
		job.setTaskName("p13task");
		job.setReserve1Name("");
		job.setReserve2Name("");
		db.addJobData(job);
		assertEquals(Arrays.asList("p13task"), db.getJobTaskNameList("p13job"));

		// CSV settings
		CreateCSVInformationData csv = new CreateCSVInformationData("p13task");
		csv.setFilePathCSV("/tmp/p13.csv");
		db.addCSVData(csv);
		// The update changes the overwrite rule to 2 while the stored file path stays as added.
		csv.setCreateCSVOverwriteRule(2);
		db.updateCSVData(csv);
		assertEquals(2, db.getCSVData("p13task").getCreateCSVOverwriteRule());
		assertEquals("/tmp/p13.csv", db.getCSVData("p13task").getFilePathCSV());

		// clear all
		db.clearAllTable();
		assertTrue(db.getTaskNameList().isEmpty());
		assertTrue(db.getJobNameList().isEmpty());
		assertFalse(db.existTaskNameInCSVTable("p13task"));
		assertTrue(db.getLogDefineNameList().isEmpty());
		// clear all leaves no Default rows: the next user of sactask gets a first start again
		DbmsTestSupport.dropDatabase("sactask");
	}
}
