/*
 * Stores, updates and reads telnet connection definitions in the connection_define table, keyed by
 * definition name, and supplies a built-in default definition. Subclasses give the SQL text for
 * insert, update and search; this class binds the parameters in a fixed order and maps rows back
 * to SACConnectionDefine objects. Each write runs the static checks over the whole list before any
 * statement is prepared. SQL errors become message-key warnings for a duplicate name or a missing
 * table, and database errors otherwise.
 */
package jp.co.cydelix.nms.sac.db.dbtaskaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.db.DataConstraint;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.msgres.SACException;

public abstract class AbstractConnectionDefineTableAccess extends AbstractDefineTableAccess {
	
	/** テーブル名 */
	public static final String TABLE_NAME = "connection_define";
	/** カラム名：定義パターン名 */
	public static final String DEFINE_NAME = "defineName";
	/** カラム名：Telnetタイムアウト */
	public static final String TELNET_TIMEOUT = "telnetTimeout";
	/** カラム名：Telnetポート番号 */
	public static final String TELNET_PORT_NUM = "telnetPortNum";
	/** カラム名：パケット送信間隔を広げるか */
	public static final String SECURE_DELAY = "securedelay";
	/** カラム名：パケット送信間隔（ミリ秒） */
	public static final String SECURE_DELAY_INTERVAL = "securedelayInterval";
	/** カラム名：パケット送信間隔区切り文字 */
	public static final String SECURE_DELAY_VALUE = "securedelayValue";
	

	/**
	 * Must return SQL with six parameters in the order insertAll binds them: name, telnet timeout,
	 * port, secure-delay flag as 1 or 0, interval, separator string.
	 */
	protected abstract String getInsertQuery();
	
	/**
	 * Must return SQL with six parameters: the five settings in the insert's order, then the
	 * definition name as the sixth, since updateAll binds the name last.
	 */
	protected abstract String getUpdateQuery();
	
	/**
	 * Must return SQL taking the definition name as its only parameter and yielding columns named
	 * by the constants above, which getDefine reads by name.
	 */
	protected abstract String getSearchQuery();
	
	@Override
	public DefineTableAccess.Type getType() {
		return DefineTableAccess.Type.CONNECTION_DEFINE;
	}
	
	@Override
	public String getTableName() {
		return TABLE_NAME;
	}
	
	@Override
	public String getDefineNameColumn() {
		return DEFINE_NAME;
	}
	
	@Override
	public SACDefineDataBase getDefaultData() {
		// A new object is built on each call; its empty separator string passes
		// checkSecuredelayValue, which rejects only null or more than 255 characters.
		SACConnectionDefine data = new SACConnectionDefine();
		data.setDefineName("Default");						//定義パターン名
		data.setTelnetTimeout(SACConnectionDefine.TELNET_TIMEOUT_DEFAULT);							//Telnetタイムアウト
		data.setTelnetPort(SACConnectionDefine.TELNET_PORT_DEFAULT);								//Telnetポート番号
		data.setSecuredelay(false); 						//パケット送信間隔を広げるか
		data.setSecuredelayInterval(SACConnectionDefine.SECUREDELAY_INTERVAL_DEFAULT); 					//パケット送信間隔
		data.setSecuredelayValueSave("");	   				//パケット送信リトライ間隔区切り文字
		
		return data;
	}
	
	@Override
	public <T extends SACDefineDataBase> void insertAll(Connection conn, List<T> defineDataBaseList) throws SACException {
		
		// A null or empty list returns at once, so the null check in checkDefineData is not
		// reached from this path.
		if(defineDataBaseList == null || defineDataBaseList.size() == 0) {
			return;
		}
		
		// Every entry is checked before the statement is prepared, so a bad entry anywhere in the
		// list is reported before any row is written.
		checkDefineData(defineDataBaseList);
		
		PreparedStatement pstmt = null;
		// Holds the name of the row being written so a duplicate-key error can name the definition
		// that clashed.
		String defineName  = "";
		
		try {
			// One statement is prepared and reused for every row; each executeUpdate runs on its
			// own, and this method does not roll back rows already written if a later one fails.
			pstmt = conn.prepareStatement(getInsertQuery());
			int len = defineDataBaseList.size();
			for(int i = 0; i < len; i++) {
				SACConnectionDefine defineData = (SACConnectionDefine)defineDataBaseList.get(i);
				defineName = defineData.getDefineName();
				int count = 0;
				pstmt.setString(++count, defineName);
				pstmt.setInt(++count, defineData.getTelnetTimeout());
				pstmt.setInt(++count, defineData.getTelnetPort());
				// The flag is stored as 1 or 0; getDefine reads it back with getBoolean, which
				// maps 1 to true and 0 to false.
				pstmt.setInt(++count, defineData.getSecuredelay() ? 1 : 0);
				pstmt.setInt(++count, defineData.getSecuredelayInterval());
				pstmt.setString(++count, defineData.getSecuredelayValueSave());
				pstmt.executeUpdate();
			}
		} catch (SQLException e) {
			// A duplicate key means a definition with this name already exists; a missing table
			// gets its own warning; any other SQL error is passed on as a database error.
			if(AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.DUPLEX_KEY)) {
				AccessUtilities.throwWarning("TaskDB.ConnectDef.ExistData", defineName);
			} else if(AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
				AccessUtilities.throwWarning("TaskDB.ConnectDef.TableNotFound");
			} else {
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeStatement(pstmt);
		}
	}
	
	@Override
	public <T extends SACDefineDataBase> void updateAll(Connection conn, List<T> defineDataBaseList) throws SACException {
		
		if(defineDataBaseList == null || defineDataBaseList.size() == 0) {
			return;
		}
		
		checkDefineData(defineDataBaseList);
		
		PreparedStatement pstmt = null;
		
		try {
			pstmt = conn.prepareStatement(getUpdateQuery());
			int len = defineDataBaseList.size();
			for(int i = 0; i < len; i++) {
				SACConnectionDefine defineData = (SACConnectionDefine)defineDataBaseList.get(i);
				int count = 0;
				String defineName = defineData.getDefineName();

				pstmt.setInt(++count, defineData.getTelnetTimeout());
				pstmt.setInt(++count, defineData.getTelnetPort());
				pstmt.setInt(++count, defineData.getSecuredelay() ? 1 : 0);
				pstmt.setInt(++count, defineData.getSecuredelayInterval());
				pstmt.setString(++count, defineData.getSecuredelayValueSave());
				// The name is bound after the five settings, matching the update query's parameter
				// order.
				pstmt.setString(++count, defineName);

				int result = pstmt.executeUpdate();
				// Zero affected rows means no definition has this name, which is reported as a
				// warning naming it.
				if(result == 0) {
					AccessUtilities.throwWarning("TaskDB.ConnectDef.NotExistData", defineName);
				}
			}
		} catch (SQLException e) {
			if(AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
				AccessUtilities.throwWarning("TaskDB.ConnectDef.TableNotFound");
			} else {
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			AccessUtilities.closeStatement(pstmt);
		}
	}
	
	/**
	 * 定義パターンを取得します。
	 * 定義パターンが存在しない場合は警告を投げます。
	 * 
	 * @param conn       データベースのコネクション情報
	 * @param defName    定義パターン名
	 * @return           取得した定義パターン
	 * @throws SACException 
	 */
	@Override
	public SACDefineDataBase getDefine(Connection conn, String defName) throws SACException {
		
		SACConnectionDefine defineData = null;
		PreparedStatement pstmt = null;
		ResultSet result = null;
		
		try {
			pstmt = conn.prepareStatement(getSearchQuery());
			pstmt.setString(1, defName);
			result = pstmt.executeQuery();
			if(result.next()) {
				// The object takes its name from the argument, not from a column, and only the
				// first matching row is read.
				defineData = new SACConnectionDefine(defName);
				int telnetTimeout = result.getInt(TELNET_TIMEOUT);
				int telnetPortNum = result.getInt(TELNET_PORT_NUM);
				boolean securedelay = result.getBoolean(SECURE_DELAY);
				int securedelayInterval = result.getInt(SECURE_DELAY_INTERVAL);
				String securedelayValue = result.getString(SECURE_DELAY_VALUE);

				defineData.setTelnetTimeout(telnetTimeout);
				defineData.setTelnetPort(telnetPortNum);
				defineData.setSecuredelay(securedelay);
				defineData.setSecuredelayInterval(securedelayInterval);
				defineData.setSecuredelayValueSave(securedelayValue);
			} else {
				// データなしエラー
				AccessUtilities.throwWarning("TaskDB.ConnectDef.NotFound", defName);
			}
		} catch(SQLException e) {
			if(AccessUtilities.sameErrorType(e, DataConstraint.ErrorType.TABLE_NOT_EXIST)) {
				AccessUtilities.throwWarning("TaskDB.ConnectDef.TableNotFound");
			} else {
				AccessUtilities.throwDatabaseError(e);
			}
		} finally {
			// The result set is closed before the statement that produced it.
			AccessUtilities.closeResultSet(result);
			AccessUtilities.closeStatement(pstmt);
		}
		
		return defineData;
	}
	
	/**
	 * 通信定義情報定義情報オブジェクトをチェックします。
	 * 
	 * @param defineDataBaseList   通信定義情報定義情報
	 * @throws SACException 
	 */
	public static <T extends SACDefineDataBase> void checkDefineData(List<T> defineDataBaseList) throws SACException {
		
		// A null list is reported as a general error, while field problems below become
		// message-key warnings.
		if(defineDataBaseList == null) {
			AccessUtilities.throwError(new Exception());
		}
		
		for(T obj : defineDataBaseList) {
			checkDefineData(obj);
		}
	}
	
	/**
	 * 通信定義情報定義情報オブジェクトをチェックします。
	 * 
	 * @param defineDataBase   通信定義情報定義情報
	 * @throws SACException 
	 */
	public static void checkDefineData(SACDefineDataBase defineDataBase) throws SACException {
		// The type check guards the cast below; after it, fields are checked in a fixed order and
		// the first failing one is reported.
		checkDefineObject(defineDataBase);
		
		SACConnectionDefine defineData = (SACConnectionDefine)defineDataBase;
		checkDefineName(defineData.getDefineName());
		checkTelnetTimeout(defineData.getTelnetTimeout());
		checkTelnetPortNumber(defineData.getTelnetPort());
		checkSecuredelayInterval(defineData.getSecuredelayInterval());
		checkSecuredelayValue(defineData.getSecuredelayValueSave());
	}
	
	/**
	 * 通信定義情報定義情報が異常かどうかチェックします。
	 * 
	 * @param defineDataBase   通信定義情報定義情報
	 * @throws SACException 
	 */
	public static void checkDefineObject(SACDefineDataBase defineDataBase) throws SACException {
		// Both null and any object that is not a SACConnectionDefine are rejected.
		if(defineDataBase == null || !(defineDataBase instanceof SACConnectionDefine)) {
			AccessUtilities.throwError(new Exception());
		}
	}
	
	/**
	 * 定義パターン名をチェックします。
	 * 
	 * @param defineName  定義パターン名
	 * @throws SACException 
	 */
	public static void checkDefineName(String defineName) throws SACException {
		// nullや""はエラー
		if (defineName == null || defineName.length() <= 0) {
			AccessUtilities.throwWarning("TaskDB.ConnectDef.NotInput");
		}
		
		// The length and space checks are exclusive: a 300-character name with a space is reported
		// only as too long. Only the ASCII space is rejected; tabs pass.
		if(defineName.length() > 255) {
			AccessUtilities.throwWarning("TaskDB.ConnectDef.LessThan255");
		} else if(defineName.indexOf(' ') != -1) {
			AccessUtilities.throwWarning("TaskDB.ConnectDef.NameIncludeSpace");
		}
	}
	
	/**
	 * Telnetタイムアウトをチェックします。
	 * 
	 * @param timeout   Telnetタイムアウト
	 * @throws SACException 
	 */
	public static void checkTelnetTimeout(int timeout) throws SACException {
		// Zero passes; only negative timeouts are rejected.
		if(timeout < 0) {
			AccessUtilities.throwWarning("TaskDB.ConnectDef.Timeout");
		}
	}
	
	/**
	 * Telnetポート番号をチェックします。
	 * 
	 * @param port   Telnetポート番号
	 * @throws SACException 
	 */
	public static void checkTelnetPortNumber(int port) throws SACException {
		// The range is 0 through 65535 inclusive, so 0 passes and 65536 is rejected.
		if(port < 0 || port > 65535) {
			AccessUtilities.throwWarning("TaskDB.ConnectDef.PortNum");
		}
	}
	
	/**
	 * パケット送信間隔(ミリ秒)をチェックします。
	 * 
	 * @param interval   パケット送信間隔（ミリ秒）
	 * @throws SACException 
	 */
	public static void checkSecuredelayInterval(int interval) throws SACException {
		// Zero passes; only negative intervals are rejected.
		if(interval < 0) {
			AccessUtilities.throwWarning("TaskDB.ConnectDef.SecuredelayInterval");
		}
	}
	
	/**
	 * パケット送信間隔(ミリ秒)の区切り文字をチェックします。
	 * 
	 * @param value   パケット送信間隔(ミリ秒)の区切り文字
	 * @throws SACException 
	 */
	public static void checkSecuredelayValue(String value) throws SACException {
		// An empty string passes; null or a 256-character value is rejected.
		if(value == null || value.length() > 255) {
			AccessUtilities.throwWarning("TaskDB.ConnectDef.SecuredelayValue");
		}
	}

}
