package jp.co.cydelix.nms.sac.db;

import java.lang.reflect.Field;
import java.sql.Connection;

import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.db.dblogaccess.SyslogAccessManager;
import jp.co.cydelix.nms.sac.db.dblogaccess.TrapAccessManager;

/**
 * Test helper: points the data layer at one DBMS as a start with -DDBMS and -DDATABASE_HOME would,
 * closing and forgetting what the singletons cached for the DBMS used before.
 */
public final class DbmsTestSupport {

	private DbmsTestSupport() {
	}

	public static void use(String dbms) throws Exception {
		use(dbms, "sac_home");
	}

	public static void use(String dbms, String databaseHome) throws Exception {
		close(LogAccessManager.class, "logTableAccess", "disconnectAll");
		close(SyslogAccessManager.class, "syslogTableAccess", "disconnect");
		close(TrapAccessManager.class, "trapTableAccess", "disconnect");
		close(DBAccessManager.class, "dbAccessManager", "close");
		for (Class<?> c : new Class<?>[] {LogAccessManager.class, SyslogAccessManager.class,
				TrapAccessManager.class, ConfigFileAccessManager.class}) {
			field(c, "initFlag").set(null, false);
		}
		field(AccessUtilities.class, "utilities").set(null, null);
		System.setProperty("DBMS", dbms);
		System.setProperty("DATABASE_HOME", databaseHome);
	}

	/** Drops a database of the 009 part (as the data layer's own user) so that its next use is a first start. */
	public static void dropDatabase(String dbName) throws Exception {
		AccessUtilities utilities = AccessUtilities.getInstance();
		Connection conn = AccessUtilities.connect(utilities.getAlwaysExistDatabaseName());
		try {
			boolean pg = utilities.getDbmsType() == AccessUtilities.DbmsType.POSTGRESQL;
			AccessUtilities.outgoing(conn, "DROP DATABASE IF EXISTS " + dbName + (pg ? " WITH (FORCE)" : ""));
		} finally {
			AccessUtilities.disconnect(conn);
		}
	}

	private static void close(Class<?> c, String name, String closer) throws Exception {
		Field f = field(c, name);
		Object held = f.get(null);
		if (held != null) {
			try {
				held.getClass().getMethod(closer).invoke(held);
			} catch (Exception e) {
				// a connection already gone
			}
			f.set(null, null);
		}
	}

	private static Field field(Class<?> c, String name) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}
}
