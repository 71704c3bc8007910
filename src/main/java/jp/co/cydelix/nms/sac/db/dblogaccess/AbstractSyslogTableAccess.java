package jp.co.cydelix.nms.sac.db.dblogaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.ConnectionData;
import jp.co.cydelix.nms.sac.db.DataConstraint;
import jp.co.cydelix.nms.sac.logdata.SACSyslogLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * DBログに出力する内容を実際にDBにインサートする抽象クラスです。
 */
public abstract class AbstractSyslogTableAccess implements DataConstraint {

	/**
	 * syslog テーブル名
	 */
	public static final String TABLE_NAME = "syslog";
	
	/**
	 * ID カラム名
	 */
	public static final String ID = "id";
	
	/**
	 * 受信日時 カラム名
	 */
	public static final String RECEIVED_TIME = "receivedTime";
	
	/**
	 * 送信元IP カラム名
	 */
	public static final String SOURCE_IP = "sourceIpAddress";
	
	/**
	 * 転送先IP カラム名
	 */
	public static final String DESTINATION_IP = "transmitIpAddress";
	
	/**
	 * 転送結果 カラム名
	 */
	public static final String RESULT = "transmitResult";
	
	/**
	 * 転送先ポート番号 カラム名
	 */
	public static final String DEST_PORT_NUMBER = "destPort";
	
	/**
	 * プライオリティ カラム名
	 */
	public static final String PRIORITY = "priority";
	
	/**
	 * 発信時刻 カラム名
	 */
	public static final String TRANSMITTED_TIME = "transmitted_time";
	
	/**
	 * ホスト名 カラム名
	 */
	public static final String HOST_NAME = "hostname";
	
	/**
	 * タグ カラム名
	 */
	public static final String TAG = "tag";
	
	/**
	 * 内容 カラム名
	 */
	public static final String CONTENT = "content";
	
	
	/**
	 * Connections are cached per DB name so that repeated connect calls reuse one ConnectionData.
	 * The map is a plain HashMap with no synchronization.
	 */
	private Map<String, ConnectionData> connectionMap = new HashMap<String, ConnectionData>();
	
	/**
	 * syslogテーブル生成時のクエリを取得します。
	 * @return syslogテーブル作成時に使うクエリ
	 */
	protected abstract String getCreateTableQuery();
	
	/**
	 * syslogテーブル削除時のクエリを取得します。
	 * @return syslogテーブル削除時に使うクエリ
	 */
	protected abstract String getDropTableQuery();

	/**
	 * syslogテーブルへのインサートクエリを取得します。
	 * @return syslogテーブルへインサートを行う際に使用するクエリ
	 */
	protected abstract String getInsertQuery();

	/**
	 * テーブルの存在確認を行い、存在しない場合、テーブルを作成します。
	 * @param conn Connection
	 * @throws SACException クエリ実行に失敗した場合に送出します。
	 */
	void init(Connection conn) throws SACException {
		if (!existTable(conn)) {
			createTable(conn);
		}
	}
	
	/**
	 * 指定されたDB名でコネクションを確立します。
	 * @param dbName DB名
	 * @return コネクション
	 * @throws SACException 接続に失敗した場合に送出します。
	 */
	public Connection connect(String dbName) throws SACException {
		// A DB name seen for the first time creates and registers a ConnectionData. Later calls
		// return the connection of that same entry.
		ConnectionData connData = connectionMap.get(dbName);
		if (connData == null) {
			connData = new ConnectionData(dbName);
			connectionMap.put(dbName, connData);
		}
		
		return connData.getConnection();
	}
	
	/**
	 * すべてのコネクションに対して切断要求を出します。
	 * @throws SACException 切断に失敗した場合に送出します。
	 */
	public void disconnect() throws SACException {
		// Every cached connection is closed before the map is cleared. If a close throws, the loop
		// stops and clear is never reached.
		for (ConnectionData connData : connectionMap.values()) {
			connData.close();
		}
		
		connectionMap.clear();
	}
	
	/**
	 * syslogテーブル作成を行います。
	 * @param conn コネクション
	 * @throws SACException クエリ実行に失敗した場合に送出します。
	 */
	public void createTable(Connection conn) throws SACException {
		AccessUtilities.createTable(conn, 
				TABLE_NAME, 
				getCreateTableQuery(), 
				"LogDB.Syslog.Exist");
		// Indexes are built only after the table is created, and only when the table is created
		// through this method.
		createIndex(conn);
	}
	
	/**
	 * インデックス作成を行います。
	 * @param conn コネクション
	 * @throws SACException クエリ実行に失敗した場合に送出します。
	 */
	protected abstract void createIndex(Connection conn) throws SACException;
	
	/**
	 * syslogテーブルの削除を行います。
	 * @param conn コネクション
	 * @throws SACException クエリ実行に失敗した場合に送出します。
	 */
	public void dropTable(Connection conn) throws SACException {
		AccessUtilities.dropTable(conn, 
				TABLE_NAME, 
				getDropTableQuery(), 
				"LogDB.Syslog.NotExist");
	}
	
	/**
	 * syslogテーブルの存在確認を行います。<br>
	 * @param conn コネクション
	 * @return syslogテーブルが存在する場合はtrue、存在しない場合はfalse
	 * @throws SACException クエリ実行に失敗した場合に送出します。
	 */
	public boolean existTable(Connection conn) throws SACException {
		return AccessUtilities.existTable(conn, TABLE_NAME);
	}
	
	/**
	 * 引数で渡されたlogObjをDB(syslog)に入れます。
	 * @param conn コネクション
	 * @param syslogObj DBに入れるための情報
	 * @throws SACException クエリ実行に失敗した場合、またはsyslogObjがnullの場合に送出します。
	 */
	public void insert(Connection conn, SACSyslogLogObject syslogObj) throws SACException {
		// The null check runs before any statement is prepared, so an invalid object never opens a
		// statement.
		if (syslogObj == null) {
			AccessUtilities.throwError(
					new Exception("SACSyslogLogObject is null."));
		}
		
		PreparedStatement pstmt = null;
		
		try {
			// Parameter indexes come from incrementing insertNum, so the setter order must match
			// the placeholder order in getInsertQuery(): 1 is receivedTime, 2 sourceIpAddress, and
			// so on up to 10 for content.
			int insertNum = 0;
			pstmt = conn.prepareStatement(getInsertQuery());
			// The received time is taken from the local clock when the row is inserted, not from
			// the log object.
			pstmt.setTimestamp(++insertNum, new Timestamp(System.currentTimeMillis())); // 受信日時
			pstmt.setString(++insertNum, syslogObj.getSourceIpAddress()); // 送信元IP
			pstmt.setString(++insertNum, syslogObj.getTransmitIpAddresses()); // 転送先IP
			pstmt.setInt(++insertNum, syslogObj.getSyslogTransmitSucceeded()); // 転送結果
			pstmt.setInt(++insertNum, syslogObj.getDestPort()); // ポート番号
			pstmt.setInt(++insertNum, syslogObj.getPriority()); // プライオリティ
			pstmt.setString(++insertNum, syslogObj.getTime()); // 発信時刻
			pstmt.setString(++insertNum, syslogObj.getHostname()); // ホスト名
			pstmt.setString(++insertNum, syslogObj.getTag()); // タグ
			pstmt.setString(++insertNum, syslogObj.getContent()); // 内容
			
			pstmt.executeUpdate();
		} catch (SQLException se) {
			// A missing table becomes a warning instead of a database error, so callers can tell
			// it apart from other SQL failures.
			if (AccessUtilities.sameErrorType(se, 
					ErrorType.TABLE_NOT_EXIST)) {
				AccessUtilities.throwWarning("LogDB.Syslog.NotFound");
			} else {
				AccessUtilities.throwDatabaseError(se);
			}
		} finally {
			// This runs on success and on failure, so the statement is closed even when prepare or
			// executeUpdate throws.
			AccessUtilities.closeStatement(pstmt);
		}
	}
}
