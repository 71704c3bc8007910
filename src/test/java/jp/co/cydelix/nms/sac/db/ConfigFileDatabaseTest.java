/*
 * Exercises the config-file store against each of the two DBMS kinds. Each run points the data
 * layer at one DBMS and rebuilds the table. It then stores four files, one name twice, and checks
 * the count, the lookups, paging and both sort orders before clearing. The store's
 * connect/disconnect pair brackets every call.
 */
package jp.co.cydelix.nms.sac.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;

/** The config-file store "saccfgfile", on MariaDB and PostgreSQL. */
class ConfigFileDatabaseTest {

	/**
	 * Runs once after both parameter runs, so the data layer's cached state is set back to the
	 * Mysql setting before other classes run.
	 */
	@AfterAll
	static void release() throws Exception {
		DbmsTestSupport.use("Mysql");
	}

	/**
	 * Keeps only column 0 of each row, the file name, so a page compares as a plain name list.
	 */
	private static List<Object> names(List<List<Object>> rows) {
		List<Object> names = new ArrayList<Object>();
		for (List<Object> row : rows) {
			names.add(row.get(0));
		}
		return names;
	}

	@ParameterizedTest
	@ValueSource(strings = {"Mysql", "PostgreSQL"})
	void storeReplaceLookUpPageAndClear(String dbms) throws Exception {
		DbmsTestSupport.use(dbms);
		ConfigFileAccessManager store = new ConfigFileAccessManager();
		store.connect();
		try {
			// Clearing and then creating the table makes every run start empty, whatever an
			// earlier run left.
			store.clear();
			store.createTable();
			store.closeStatement();
			store.insert("p13-a.cfg", 5, "aaaaa");
			store.insert("p13-c.cfg", 3, "ccc");
			store.insert("p13-b.cfg", 2, "bb");
			// Storing an existing name again replaces that row rather than adding one, so the
			// count below is 3 and p13-a.cfg reads back as size 7 with "hostname a".
			store.insert("p13-a.cfg", 7, "hostname a");

			assertEquals(3, store.getRowCount());
			assertEquals("hostname a", store.getFileContents("p13-a.cfg"));
			assertEquals(7, store.getFileSize("p13-a.cfg"));
			assertTrue(store.hasConfigFile("p13-b.cfg"));
			assertFalse(store.hasConfigFile("p13-d.cfg"));
			// A fragment of a name finds the whole stored name.
			assertEquals("p13-c.cfg", store.getLikeConfigFileName("-c."));

			String byName = ConfigFileAccessManager.SORTED_FILENAME_COLUMN_NAME;
			// With limit 2, offset 0 ascending by name gives a and b; offset 2 gives the one
			// remaining row, c, which isBottom then confirms as last of 3.
			assertEquals(List.of("p13-a.cfg", "p13-b.cfg"), names(store.getFileNameAndCreateTimeList(byName, true, 2, 0)));
			assertEquals(List.of("p13-c.cfg"), names(store.getFileNameAndCreateTimeList(byName, true, 2, 2)));
			assertTrue(store.isBottom(3, "p13-c.cfg", byName, true));
			// newest first: the replaced file, then the others from the last stored
			assertEquals(List.of("p13-a.cfg", "p13-b.cfg", "p13-c.cfg"), names(store.getFileNameAndCreateTimeList(
					ConfigFileAccessManager.SORTED_CREATE_TIME_COLUMN_NAME, false, 3, 0)));
			// '_' in a stored name is no wildcard: storing p13_c.cfg keeps p13-c.cfg
			store.insert("p13_c.cfg", 1, "c");
			assertEquals("ccc", store.getFileContents("p13-c.cfg"));

			// After clear and createTable the table exists again with zero rows.
			store.clear();
			store.createTable();
			assertEquals(0, store.getRowCount());
		} finally {
			store.disconnect();
		}
	}
}
