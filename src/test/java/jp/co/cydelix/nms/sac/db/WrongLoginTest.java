package jp.co.cydelix.nms.sac.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

/**
 * A .dat file with a login the server refuses gives the caller the access-denied warning; the
 * password it leaves as %PASSWORD% is the DATABASE_PASSWORD setting's.
 */
class WrongLoginTest {

	@TempDir
	Path home;

	@AfterAll
	static void release() throws Exception {
		DbmsTestSupport.use("Mysql");
	}

	// PostgreSQL here trusts 127.0.0.1 and checks no password, so there the refused login is an unknown user.
	@ParameterizedTest
	@CsvSource({
		"Mysql, mysql.dat, jdbc:mysql://127.0.0.1:3306/%DATABASE%?user=dbuser&password=wrong",
		"PostgreSQL, postgresql.dat, jdbc:postgresql://127.0.0.1:5432/%DATABASE%?user=p13nosuchuser&password=wrong"})
	void refusedLoginIsTheCallersWarning(String dbms, String datFile, String url) throws Exception {
		Files.createDirectories(home.resolve("config"));
		Files.writeString(home.resolve("config").resolve(datFile), "JDBC|" + url + "\n");
		DbmsTestSupport.use(dbms, home.toString());

		SACException e = assertThrows(SACException.class, AccessManager::new);
		assertEquals("TaskDB.AccessDenied", e.getEvent().getMsgKey());
		assertEquals(SACMsgResEvent.SACMRE_WARNING, e.getEvent().getMsgType());
	}

	@Test
	void passwordPlaceholderTakesTheSetting() throws Exception {
		Files.createDirectories(home.resolve("config"));
		Files.writeString(home.resolve("config").resolve("mysql.dat"),
				"JDBC|jdbc:mysql://127.0.0.1:3306/%DATABASE%?user=dbuser&password=%PASSWORD%\n");
		DbmsTestSupport.use("Mysql", home.toString());
		System.setProperty("DATABASE_PASSWORD", "sacdbpass");
		try {
			new AccessManager();
		} finally {
			System.clearProperty("DATABASE_PASSWORD");
		}
	}
}
