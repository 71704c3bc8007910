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
import jp.co.cydelix.nms.sac.logdata.SACTrapLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * DBログに出力する内容を実際にDBにインサートする抽象クラスです。
 */
public abstract class AbstractTrapTableAccess implements DataConstraint {

	/**
	 * trap テーブル名
	 */
	public static final String TABLE_NAME = "trap";
	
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
	 * SNMPトラップ種類 カラム名
	 */
	public static final String TRAP_KIND = "trapKind";
	
	/**
	 * trapメッセージ カラム名
	 */
	public static final String TRAP_MESSAGE = "trapMessage";
	
	
	/**
	 * Connections are cached per DB name so that repeated connect calls reuse one ConnectionData.
	 * The map is a plain HashMap with no synchronization.
	 */
	private Map<String, ConnectionData> connectionMap = new HashMap<String, ConnectionData>();
	
	/**
	 * trapテーブル生成時のクエリを取得します。
	 * @return trapテーブル作成時に使うクエリ
	 */
	protected abstract String getCreateTableQuery();
	
	/**
	 * trapテーブル削除時のクエリを取得します。
	 * @return trapテーブル削除時に使うクエリ
	 */
	protected abstract String getDropTableQuery();

	/**
	 * trapテーブルへのインサートクエリを取得します。
	 * @return trapテーブルへインサートを行う際に使用するクエリ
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
	 * trapテーブル作成を行います。
	 * @param conn コネクション
	 * @throws SACException クエリ実行に失敗した場合に送出します。
	 */
	public void createTable(Connection conn) throws SACException {
		AccessUtilities.createTable(conn, 
				TABLE_NAME, 
				getCreateTableQuery(),
				"LogDB.Trap.Exist");				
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
	 * trapテーブルの削除を行います。
	 * @param conn コネクション
	 * @throws SACException クエリ実行に失敗した場合に送出します。
	 */
	public void dropTable(Connection conn) throws SACException {
		AccessUtilities.dropTable(conn, 
				TABLE_NAME, 
				getDropTableQuery(), 
				"LogDB.Trap.NotExist");
	}
	
	/**
	 * trapテーブルの存在確認を行います。<br>
	 * @param conn コネクション
	 * @return trapテーブルが存在する場合はtrue、存在しない場合はfalse
	 * @throws SACException クエリ実行に失敗した場合に送出します。
	 */
	public boolean existTable(Connection conn) throws SACException {
		return AccessUtilities.existTable(conn, TABLE_NAME);
	}
	
	/**
	 * 引数で渡されたlogObjをDB(trap)に入れます。
	 * @param conn コネクション
	 * @param trapLogObj DBに入れるための情報
	 * @throws SACException クエリ実行に失敗した場合、またはtrapLogObjがnullの場合に送出します。
	 */
	public void insert(Connection conn, SACTrapLogObject trapLogObj) throws SACException {
		// The null check runs before any statement is prepared, so an invalid object never opens a
		// statement.
		if (trapLogObj == null) {
			AccessUtilities.throwError(new Exception("SACTrapLogObject is null."));
		}
		
		PreparedStatement pstmt = null;
		
		// The setters below must follow the placeholder order in getInsertQuery(): 1 is
		// receivedTime, 2 sourceIpAddress, and so on up to 7 for the trap message.
		int insertNum = 0;
		try {
			pstmt = conn.prepareStatement(getInsertQuery());
			// The received time is taken from the local clock when the row is inserted, not from
			// the log object.
			pstmt.setTimestamp(++insertNum, new Timestamp(System.currentTimeMillis())); // 受信日時
			pstmt.setString(++insertNum, trapLogObj.getSourceIpAddress()); // 送信元IP
			pstmt.setString(++insertNum, trapLogObj.getTransmitIpAddresses()); // 転送先IP
			pstmt.setInt(++insertNum, trapLogObj.getTrapTransmitSucceeded()); // 転送結果
			pstmt.setInt(++insertNum, trapLogObj.getDestPort()); // ポート番号
			pstmt.setString(++insertNum, trapLogObj.getTrapKind()); // トラップ種.
			pstmt.setString(++insertNum, trapLogObj.getText()); // トラップ内容
			
			pstmt.executeUpdate();
		} catch (SQLException se) {
			// A missing table becomes a warning instead of a database error, so callers can tell
			// it apart from other SQL failures.
			if (AccessUtilities.sameErrorType(se, 
					ErrorType.TABLE_NOT_EXIST)) {
				AccessUtilities.throwWarning("LogDB.Trap.NotFound");
			} else {
				AccessUtilities.throwDatabaseError(se);
			}
		} finally {
			// This runs on success and on failure, so the statement is closed even when
			// executeUpdate throws.
			AccessUtilities.closeStatement(pstmt);
		}
	}
}
