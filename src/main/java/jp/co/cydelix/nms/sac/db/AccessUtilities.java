package jp.co.cydelix.nms.sac.db;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import jp.co.cydelix.nms.sac.db.dbconfigaccess.AbstractConfigFileTableAccess;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessFactory;
import jp.co.cydelix.nms.sac.db.dbtaskaccess.TaskAccessFactory;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

/**
 * DBから情報を取得したり，情報を登録したりするユーティリティ抽象クラス<br>
 * DBへの接続，切断も行う．<br>
 * 各DBMSに依存部分については，このクラスの派生クラスで実装する．
 *
 */
public abstract class AccessUtilities implements DataConstraint{

	/**
	 * DBMSの種別を表す列挙型<br>
	 * DBMSが追加される場合は，ここで定義を行う．
	 *
	 */
	public enum DbmsType {
		POSTGRESQL,
		MYSQL
	}

	/**
	 * 動的に生成されたAccessUtilitiesのシングルトンインスタンス.<br>
	 *
	 */
	private static volatile AccessUtilities utilities = null;

	/**
	 * 接続情報を持ったファイルの接続文字列プレフィックス
	 */
	protected static final String CONNECT_STR_PREFIX = "JDBC|";

	/**
	 * ユーザ名
	 */
	protected static final String USER_NAME = "dbuser";

	/**
	 * パスワード
	 */
	protected static final String PASSWORD = "PASSWORD_PLACEHOLDER";

	/**
	 * コンストラクタ
	 */
	protected AccessUtilities(){};

	/**
	 * AccessUtilitiesクラスのインスタンスを取得するメソッド<br>
	 * 
	 * @return 実行時に生成されたAccessUtilitiesを継承した一意なシングルトンインスタンスを返す．
	 * @throws SACException 生成1回目のみ SACExceptionが発生した場合
	 */
	public static AccessUtilities getInstance() throws SACException {
		// The outer check skips the lock once the instance exists. The inner check makes sure that
		// threads racing on the first call run the creator only once.
		if(utilities == null) {
			synchronized(AccessUtilities.class) {
				if(utilities == null) {
					// MySQL is the default. Only a DBMS system property equal to "PostgreSQL", in
					// any letter case, switches to the PostgreSQL class. A missing or other value
					// keeps MySQL.
					String id = "jp.co.cydelix.nms.sac.db.mysql.MysqlAccessUtilities";

					// postgreSQLの場合は動的クラスの指定を変更する
					if ("PostgreSQL".equalsIgnoreCase(System.getProperty("DBMS"))) {
						id = "jp.co.cydelix.nms.sac.db.postgresql.PostgresqlAccessUtilities";
					}

					// If creation throws, utilities stays null, so the next call tries again
					// instead of caching a failure.
					utilities = AccessUtilities.creator(id,AccessUtilities.class);
				}
			}
		}
		return utilities;
	}

	/**
	 * instance動的生成<br>
	 * @param <T> 戻り値の型
	 * @param factoryID ファクトリのID(クラスパスで指定する．)
	 * @param parentClass 動的生成インスタンスの親クラス
	 * @return T型のファクトリクラス
	 * @throws SACException インスタンスの生成に失敗した場合
	 */
	public static<T> T creator(String factoryID, Class<T> parentClass) throws SACException {
		try {
			@SuppressWarnings("rawtypes")
			Class clazz = Class.forName(factoryID);
			@SuppressWarnings("unchecked")
			Class<? extends T> factory = clazz.asSubclass(parentClass);
			return factory.newInstance();
		} catch (ClassNotFoundException e) {
			throwError(e);
		} catch (InstantiationException e) {
			throwError(e);
		} catch (IllegalAccessException e) {
			throwError(e);
		}

		// This is reached only in form. Every catch branch calls throwError, which always throws.
		return null;
	}

	/**
	 * DBMSの種別を返す抽象メソッド<br>
	 * 各DBMS毎に，処理を振り分けるために使用可能.<br>
	 * @return DBMSの種別を表す列挙型
	 */
	public abstract DbmsType getDbmsType();

	/**
	 * DBMS毎のクラスパスのパッケージフルパスを返す抽象メソッド<br>
	 * @return DBMSの種別に対応した動的クラス生成用のパッケージフルパス
	 */
	public abstract String getPackagePath();

	/**
	 * 常に存在するデータベース名を返す抽象メソッド<br>
	 * DBMS毎に異なる常に存在するデータベース名を返す．<br>
	 * @return DBMS毎に異なる常に存在するデータベース名
	 */
	public abstract String getAlwaysExistDatabaseName();

	/**
	 * [factory meathod]TaskAccessFactoryを生成するメソッド.<br>
	 * @return TaskAccessFactoryのインスタンス
	 * @throws SACException AccessUtilitiesの派生クラスでの動的なインスタンス生成時の例外<br>
	 */
	public static TaskAccessFactory createTaskAccessFactory() throws SACException {
		return getInstance().createTaskAccessFactoryLocal();
	}

	/**
	 * @return DBMS毎に異なるTaskAccessFactoryのインスタンスを返す抽象メソッド
	 * @throws SACException AccessUtilitiesの派生クラスでの動的なインスタンス生成時の例外<br>
	 */
	protected abstract TaskAccessFactory createTaskAccessFactoryLocal() throws SACException;

	/**
	 * [factory meathod]LogAccessFactoryを生成するメソッド.<br>
	 * <br>
	 * 
	 * @return LogAccessFactoryのインスタンス
	 * @throws SACException AccessUtilitiesの派生クラスでの動的なインスタンス生成時の例外<br>
	 * <br>
	 */
	public static LogAccessFactory createLogAccessFactory() throws SACException {
		return getInstance().createLogAccessFactoryLocal();
	}

	/**
	 * @return DBMS毎に異なるLogAccessFactoryのインスタンスを返す抽象メソッド
	 * @throws SACException AccessUtilitiesの派生クラスでの動的なインスタンス生成時の例外<br>
	 */
	protected abstract LogAccessFactory createLogAccessFactoryLocal() throws SACException;

	/**
	 * [factory meathod]ConfigAccessFactoryを生成するメソッド.<br>
	 * <br>
	 * 
	 * @return ConfigAccessFactoryのインスタンス
	 * @throws SACException AccessUtilitiesの派生クラスでの動的なインスタンス生成時の例外<br>
	 * <br>
	 */
	public static AbstractConfigFileTableAccess createConfigAccessFactory() throws SACException {
		return getInstance().createConfigAccessFactoryLocal();
	}

	/**
	 * @return DBMS毎に異なるConfigAccessFactoryのインスタンスを返す抽象メソッド
	 * @throws SACException AccessUtilitiesの派生クラスでの動的なインスタンス生成時の例外
	 */
	protected abstract AbstractConfigFileTableAccess createConfigAccessFactoryLocal() throws SACException;

	/**
	 * DBドライバをロードするメソッド.<br>
	 * @throws SACException AccessUtilitiesの派生クラスでの動的なインスタンス生成時の例外<br>
	 */
	public static void loadDriver() throws SACException {
		getInstance().loadDriverLocal();
	}

	/**
	 * 各DBMS特有のドライバロードを行う抽象メソッド.<br>
	 * 
	 * @throws SACException AccessUtilitiesの派生クラスでの動的なインスタンス生成時の例外<br>
	 */
	protected abstract void loadDriverLocal() throws SACException;

	/**
	 * 指定されたデータベース名を元にコネクションを取得するメソッド.<br>
	 * @param taskDBName データベース名
	 * @return コネクション
	 * @throws SACException コネクションの取得に失敗した場合<br>
	 */
	public static Connection connect(String taskDBName) throws SACException{
		try {
			return getInstance().connectLocal(taskDBName);
		} catch(SQLException e) {
			// The DBMS-specific SQLException is mapped to an ErrorType. A connection count failure
			// becomes an error (event type -1), while denied access and an unknown database become
			// warnings (type 0). Anything else becomes DB.AccessError carrying the vendor code and
			// SQLState.
			switch(getErrorType(e)) {
			case CONNECT_COUNT_ERROR:
				throwError("TaskDB.ConnectCountError");
				break;
			case DB_ACCESS_DENIED:
				throwWarning("TaskDB.AccessDenied");
				break;
			case ACCESS_DENIED:
				throwWarning("TaskDB.AccessDenied");
				break;
			case UNKNOWN_DATABASE:
				throwWarning("TaskDB.Database.Unknown",taskDBName);
				break;
			default:
				throwDatabaseError(e);
			}
		}
		// This is reached only in form, because every branch above throws.
		return null;
	}

	/**
	 * DBMS毎のコネクションを取得するメソッド.<br>
	 * @param taskDBName データベース名
	 * @return コネクション
	 * @throws SQLException  コネクションの取得に失敗した場合
	 */
	protected abstract Connection connectLocal(String taskDBName) throws SQLException;
	
	/**
	 * 指定されたファイルよりCONNECT情報を抜き出すメソッド
	 * @param datFileName コネクション情報が書いているファイル.
	 * @return 接続文字列
	 */
	protected static String getConnectionString(String datFileName){
		String connectStr = null;
		// Without the DATABASE_HOME system property the current directory is used. The file read
		// is <home>/config/<datFileName>.
		String dbHome = System.getProperty("DATABASE_HOME");
		String dirPath = (dbHome == null ) ? "." : dbHome;
		// Going through File drops a trailing separator, so the concatenation below does not
		// produce a doubled separator.
		dirPath = new File(dirPath).getPath();
		File connectFile = new File(dirPath + File.separator + "config" + File.separator + datFileName);
		// A missing file, a file with no matching line, or a read error all yield null. The
		// IOException is swallowed.
		if (connectFile.exists()) {
			FileReader reader = null;
			BufferedReader bufReader = null;
			try {
				String line = null;
				reader = new FileReader(connectFile);
				bufReader =  new BufferedReader(reader);
				while((line = bufReader.readLine()) != null) {
					// Lines shorter than the prefix are skipped so that substring cannot throw.
					// The prefix matches case-insensitively and the first matching line wins. For
					// example "jdbc|abc" returns "abc", untrimmed.
					if (line.length() >= CONNECT_STR_PREFIX.length()) {
						String header = line.substring(0,CONNECT_STR_PREFIX.length());
						if (header.equalsIgnoreCase(CONNECT_STR_PREFIX)) {
							connectStr = line.substring(CONNECT_STR_PREFIX.length());
							break;
						}
					}
				}
			} catch (IOException e) {
			} finally {
				if (bufReader != null) {
					try {
						bufReader.close();
					} catch (IOException e) {
					}
				}
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return connectStr;
	}

	/**
	 * DBからの接続を切断するメソッド.<br>
	 * @param conn DBへの接続を表すコネクション.
	 * @throws SACException DBからの切断に失敗した場合<br>
	 */
	public static void disconnect(Connection conn)	throws SACException {
		// Null is ignored so callers can disconnect in finally even when connect never returned a
		// connection.
		if(conn != null) {
			try {
				conn.close();
			} catch (SQLException e) {
				throwDatabaseError(e);
			}
		}
	}

	/**
	 * クエリ実行結果のResultSetをクローズするメソッド.<br>
	 * @param result クエリの実行結果のResultSetインスタンス.
	 * @throws SACException ResultSetのクローズに失敗した場合<br>
	 */
	public static void closeResultSet(ResultSet result)	throws SACException {
		if(result != null) {
			try {
				result.close();
			} catch (SQLException e) {
				throwDatabaseError(e);
			}
		}
	}

	/**
	 * クエリを実行可能なクエリの入れ物のStatementクローズするメソッド.<br>
	 * @param stmt クエリの入れ物のStatementインスタンス.
	 * @throws SACException Statementのクローズに失敗した場合<br>
	 */
	public static void closeStatement(Statement stmt) throws SACException {
		if(stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
				throwDatabaseError(e);
			}
		}
	}

	/**
	 * タスクデータベースを初期化するメソッド.<br>
	 * @throws SACException タスクデータベースの初期化に失敗した場合<br>
	 */
	public static void initDatabase(String taskDBName) throws SACException {
		getInstance().initDatabaseLocal(taskDBName);
	}

	/**
	 * @param taskDBName 作成するデータベース
	 * @throws SACException  DB生成時にエラーが発生した場合
	 */
	private void initDatabaseLocal(String taskDBName) throws SACException {
		Connection conn = null;
		try {
			// The link goes to the database that always exists, because taskDBName may not exist
			// yet. The name must match a listed name exactly, or another database is created.
			conn = connect(getAlwaysExistDatabaseName());
			List<String> dbNameList = getDatabaseNameList(conn);
			if(!dbNameList.contains(taskDBName)) {
				createDatabase(conn,taskDBName);
			}
		} finally {
			disconnect(conn);
		}
	}

	/**
	 * [DB Creator]データベースを作成するためのDBライブラリメソッド.<br>
	 * @param conn データベースの接続コネクション
	 * @param taskDBName 作成するデータベース.
	 * @throws SACException データベースの作成に失敗した場合<br>
	 */
	public static void createDatabase(Connection conn, String taskDBName) throws SACException {
		getInstance().createDatabaseLocal(conn,taskDBName);
	}

	/**
	 * @param conn 接続するコネクション
	 * @param taskDBName 作成するタスクDB名
	 * @throws SACException データベース作成に失敗した場合
	 */
	protected abstract void createDatabaseLocal(Connection conn, String taskDBName) throws SACException;

	/**
	 * ライブラリ使用者がデータベースを変更するためのメソッド.<br>
	 * @param origianalDBName 元のFroneデータベース
	 * @param taskDBName これから生成するBackデータベース
	 * @throws SACException データベース名を変更に失敗した場合<br>
	 */
	public static void changeDatabase(String origianalDBName,String taskDBName) throws SACException{
		getInstance().changeDatabaseLocal(origianalDBName,taskDBName);
	}

	/**
	 * DBMS毎に実装されるデータベース変更用メソッド<br>
	 * 
	 * @param orignalDBName 元のFrontデータベース
	 * @param taskDBName これから生成するBackデータベース
	 * @throws SACException データベース名を変更に失敗した場合<br>
	 */
	protected abstract void changeDatabaseLocal(String orignalDBName,String taskDBName) throws SACException;

	/**
	 * [DB Info] データベース群の名称を全取得するメソッド.<br>
	 * @param conn データベースへの接続コネクション
	 * @return データベースの名称リスト
	 * @throws SACException データベースの名称リストの生成に失敗した場合<br>
	 */
	public static List<String> getDatabaseNameList(Connection conn) throws SACException {
		return getInstance().getDatabaseNameListLocal(conn);
	}

	/**
	 * DBMS毎に実装されるデータベース名称リスト取得メソッド<br>
	 * 
	 * @param conn データベースへの接続コネクション
	 * @return データベースの名称リスト
	 * @throws SACException データベースの名称リストの生成に失敗した場合<br>
	 */
	protected abstract List<String> getDatabaseNameListLocal(Connection conn) throws SACException;

	/**
	 * 指定した接頭語のデータベースの名称リストを取得するメソッド.<br>
	 * @param conn データベースへの接続コネクション
	 * @param startStr 接頭語 (NULLでも可能)
	 * @return 接頭語に一致するデータベースの名称リスト(接頭語が未指定の場合は全データベース)
	 * @throws SACException データベースの名称リストの生成に失敗した場合<br>
	 */
	public static List<String> getDatabaseNameList(Connection conn,String startStr) throws SACException {
		// A null or empty prefix returns the full list unchanged. Otherwise entries are removed in
		// place, so the implementation must return a modifiable list. Null names are dropped. With
		// prefix "task", "task_1" stays and "other" goes.
		List<String> dbList = getDatabaseNameList(conn);
		if(dbList == null || dbList.isEmpty() || startStr == null || startStr.length() == 0)
			return dbList;
		Iterator<String> iterator = dbList.iterator();
		while(iterator.hasNext()) {
			String dbName = iterator.next();
			if(dbName != null && dbName.startsWith(startStr))
				continue;
			iterator.remove();
		}
		return dbList;
	}

	/**
	 * [DB Info]テーブルの名称取得.
	 * @param conn データベースへの接続コネクション
	 * @return テーブルの名称リスト
	 * @throws SACException テーブル名称リストの作成に失敗した場合<br>
	 */
	public static List<String> getTableNameList(Connection conn) throws SACException {
		return getInstance().getTableNameListLocal(conn);
	}

	/**
	 * DBMS毎に実装されるテーブル名称リスト取得メソッド
	 * 
	 * @param conn データベースへの接続コネクション
	 * @return テーブルの名称リスト
	 * @throws SACException テーブル名称リストの作成に失敗した場合<br>
	 */
	protected abstract List<String> getTableNameListLocal(Connection conn) throws SACException;

	/**
	 * [DB Meta Manipulate]テーブル生成メソッド.
	 * @param conn データベースへの接続コネクション
	 * @param targetTable 生成するテーブルの名称
	 * @param query テーブル生成のためのSQL文句 
	 * @throws SACException テーブル生成に失敗した場合<br>
	 */
	public static void createTable(Connection conn,String targetTable, String query, String exceptionMsgRes,String... exceptionValues) throws SACException {
		try {
			createTable(conn,targetTable,query);
		} catch (SQLException e){
			if (exceptionMsgRes != null && exceptionMsgRes.length() > 0 ) {
				// A warning is raised only when a message key is given and the table already
				// exists. throwWarning throws, so the database error below is reached only in
				// other cases.
				if(sameErrorType(e, ErrorType.TABLE_IS_ALREADY_CREATED)) {
					throwWarning(e, exceptionMsgRes,exceptionValues);
				}
			}
			throwDatabaseError(e);
		}
	}

	/**
	 * [DB Meta Manipulate]テーブル生成メソッド.
	 * @param conn データベースへの接続コネクション
	 * @param targetTable 生成するテーブルの名称
	 * @param query テーブル生成のためのSQL文句 
	 * @throws SACException テーブル生成に失敗した場合<br>
	 */
	public static void createTable(Connection conn,String targetTable, String query) throws SACException, SQLException {
		// An existing table makes this a no-op. A table created by someone else between the check
		// and the query surfaces as SQLException, which the overload above can turn into a
		// warning.
		if(!existTable(conn,targetTable)) {
			outgoing(conn,query);
		};
	}

	/**
	 * [DB Meta Manipulate]テーブル破棄メソッド.
	 * @param conn データベースへの接続コネクション
	 * @param targetTable 破棄するテーブルの名称
	 * @param query テーブル破棄のためのSQL文句 
	 * @throws SACException テーブル破棄に失敗した場合<br>
	 */
	public static void dropTable(Connection conn,String targetTable, String query, String exceptionMsgRes,String... exceptionValues) throws SACException {
			// An absent table makes this a silent no-op, and the query is never run.
			if(existTable(conn,targetTable)) {
				try {
					outgoing(conn,query);
				} catch (SQLException e){
					if (exceptionMsgRes != null && exceptionMsgRes.length() > 0 ) {
						if(sameErrorType(e, ErrorType.TABLE_IS_ALREADY_DROPED)) {
							throwWarning(e, exceptionMsgRes,exceptionValues);
						}
					}
					throwDatabaseError(e);
				}
			};
	}

	public static boolean existTable(Connection conn,String targetTable) throws SACException {
		List<String> tableNameList = getTableNameList(conn);
		boolean result = false;
		// A null or empty table list means the table does not exist. Names are compared exactly.
		if (tableNameList != null && !tableNameList.isEmpty()) {
			result = tableNameList.contains(targetTable);
		}
		return result;
	}

	/**
	 * [DB Info] データベースのサイズ(byte)を取得するメソッド.<br>
	 * @param conn データベースへの接続コネクション
	 * @return データベースの容量
	 * @throws SACException データベースのサイズ取得に失敗した場合<br>
	 */
	public static long getDatabaseSize(Connection conn) throws SACException {
		return getInstance().getDatabaseSizeLocal(conn);
	}

	/**
	 * DBMS毎のデータベース容量取得メソッド.
	 * @param conn データベースへの接続コネクション
	 * @return データベースの容量
	 * @throws SACException データベースの容量取得に失敗した場合<br>
	 */
	protected abstract long getDatabaseSizeLocal(Connection conn) throws SACException;

	/**
	 * [DB Manipulate]データを削除するためのDBライブラリメソッド.<br>
	 * <br>
	 * データ削除に使う情報はキーのみであるため，キー情報のみを引数で渡す．<br>
	 * SQL文句を構築する必要は無い．<br>
	 * <br>
	 * @param conn データベースの接続コネクション
	 * @param query データベースの削除命令のSQL文句
	 * @param keyName キーワード
	 * @param keyNotFoundMsgRes 指定キーが無い場合に送出するメッセージリソースキー
	 * @param exceptionMsgRes テーブルが無い場合に送出するメッセージリソースキー
	 * @exception SACException データベースの削除に失敗した場合<br>
	 */
	public static void delete(Connection conn,String query,String keyName,String keyNotFoundMsgRes,String exceptionMsgRes,String... exceptionValues) throws SACException {
		PreparedStatement pstmt = null;
		try {
			pstmt = conn.prepareStatement(query);
			// The query must have exactly one placeholder, which is bound to keyName.
			pstmt.setString(1, keyName);
			int rmCount = pstmt.executeUpdate();
			// No deleted row raises a warning. Being a SACException, it passes the SQLException
			// catch and still closes the statement.
			if(rmCount == 0 ) {
				throwWarning(keyNotFoundMsgRes,keyName);
			}
		} catch (SQLException e) {
			if (exceptionMsgRes != null && exceptionMsgRes.length() > 0 ) {
				if(sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
					throwWarning(exceptionMsgRes,exceptionValues);
				}
			}
			throwDatabaseError(e);
		} finally {
			closeStatement(pstmt);
		}
	}

	/**
	 * デーブルレコードからカラム情報に対応した値の集合を取得するメソッド.<br>
	 * @param conn データベースの接続コネクション
	 * @param query データベースの検索命令のSQL文句，及びカラム表記
	 * @return 取得した1カラム目の値のリスト
	 * @exception SACException データベースの検索を失敗した場合<br>
	 */
	public static List<String> getAnyDataList(Connection conn,String query,String exceptionMsgRes,String... exceptionValues) throws SACException {
		PreparedStatement pstmt = null;
		ResultSet result = null;
		List<String> dataList = new ArrayList<String>();
		try {
			pstmt = conn.prepareStatement(query);
			result = pstmt.executeQuery();
			while(result.next() ) {
				// Only the first column is read. SQL NULL values are added as null entries.
				dataList.add(result.getString(1));
			}
		} catch (SQLException e) {
			if (exceptionMsgRes != null && exceptionMsgRes.length() > 0) {
				if(sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
					throwWarning(exceptionMsgRes,exceptionValues);
				}
			}
			throwDatabaseError(e);
		} finally {
			// The result set is closed before its statement. A failure while closing throws and
			// replaces any exception already in flight.
			closeResultSet(result);
			closeStatement(pstmt);
		}
		return dataList;
	}

	/**
	 * レコード数を取得するメソッド.<br>
	 * @param conn データベースの接続コネクション
	 * @param query データベースの検索命令のSQL文句，及びカラム表記
	 * @return レコード数(取得できない場合は-1)
	 * @exception SACException データベースの検索を失敗した場合<br>
	 */
	public static long getRowCount(Connection conn,String query,String exceptionMsgRes,String... exceptionValues) throws SACException {
		// The result stays -1 when the query returns no row.
		int rowCount = -1;
		PreparedStatement pstmt = null;
		ResultSet result = null;
		try {
			pstmt = conn.prepareStatement(query);
			result = pstmt.executeQuery();
			if(result.next() ) {
				rowCount = result.getInt(1);
			}
		} catch (SQLException e) {
			if (exceptionMsgRes != null && exceptionMsgRes.length() > 0) {
				if(sameErrorType(e, ErrorType.TABLE_NOT_EXIST)) {
					throwWarning(exceptionMsgRes,exceptionValues);
				}
			}
			throwDatabaseError(e);
		} finally {
			closeResultSet(result);
			closeStatement(pstmt);
		}
		return rowCount;
	}

	/**
	 * [ DB manipulate ] 更新系SQLの実行.<br>
	 * @param conn データベースの接続コネクション
	 * @param query データベースの命令のSQL文句
	 * @exception SQLException データベースの実行命令に失敗した場合<br>
	 * @return 命令に成功したレコード数
	 */
	public static int outgoing(Connection conn,String query) throws SQLException,SACException {
		int result = 0;
		PreparedStatement pstmt = null;
		try {
			// No parameters are bound, so the query must carry no placeholders. The raw
			// SQLException propagates so callers can classify it by ErrorType.
			pstmt = conn.prepareStatement(query);
			result = pstmt.executeUpdate();
		} finally {
			closeStatement(pstmt);
		}
		return result;
	}

	/**
	 * DB名を作成する.<br>
	 * @param originalname オリジナル名
	 * @return DB名
	 */
	public static String createDatabaseName(String originalname) {
		// A new formatter is built per call because SimpleDateFormat instances are not
		// thread-safe. The result is originalname, "_", and 14 digits. Two calls within the same
		// second give the same name.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		return originalname + "_" + simpleDateFormat.format(Calendar.getInstance().getTime());
	}

	/**
	 * タスク名のチェックを行う.<br>
	 * @param taskNameTextField タスク名
	 * @throws SACException タスク名が不正な場合
	 */
	public static void checkTaskName(String taskNameTextField) throws SACException {
		if (taskNameTextField != null && taskNameTextField.length() > 0) {
			// The limit counts bytes in the platform default charset, not characters, so a
			// multibyte character uses up more than one. The rules run in order, and only the
			// first one broken is reported.
			if(taskNameTextField.getBytes().length > 59) {
				throwWarning("TaskDB.Task.LessThan59",taskNameTextField);
			} else if(taskNameTextField.indexOf(' ') != -1) {
				throwWarning("TaskDB.Task.NameIncludeSpace");
			} else if(taskNameTextField.indexOf('.') != -1 || taskNameTextField.indexOf('/') != -1) {
				throwWarning("TaskDB.Task.OkeyName");
			}
		} else {
			throwWarning("TaskDB.Task.NotInput");
		}
	}

	public static ErrorType getErrorType(SQLException e) throws SACException{
		return getInstance().getErrorTypeLocal(e);
	}

	protected abstract ErrorType getErrorTypeLocal(SQLException e);

	public static boolean sameErrorType(SQLException e,ErrorType targetType) throws SACException {
		// Enum constants are singletons, so identity comparison is enough.
		if(getErrorType(e) == targetType)
			return true;

		return false;
	}
	// Error -----------------------------------------------------------------------------------------

	/**
	 * SACのエラー
	 * <br>
	 * 
	 * @param msgRes
	 *            メッセージリソース
	 * @param values
	 *            メッセージの可変長引数群ー自由数であるので，配列での取得をする．
	 * @throws SACException
	 *             可変長引数の意味のない，メッセージリソースのみの例外を投げる
	 */
	public static void throwError(String msgRes, String... values)
			throws SACException {
		throwError(null, msgRes, values);
	}

	/**
	 * Throwableが引数の場合，そのThrowableを起因としたエラーをスローする.<br>
	 * メッセージリソースはAPの最も大きい括りのエラーリソース名を使用することにする．<br>
	 * @param e 例外
	 * @throws SACException Throwableの情報を付加した SACExceptionインスタンス
	 */
	public static void throwError(Throwable e)
			throws SACException {
		throwError(e,"TaskDB.Application.Error");
	}

	/**
	 * Throwableが引数の場合，それを起因とした可変長引数でメッセージリソースを渡す
	 * @param e 例外
	 * @param msgRes メッセージリソース
	 * @param values 可変長引数
	 * @throws SACException Throwableの情報を付加した SACExceptionインスタンス
	 */
	public static void throwError(Throwable e,String msgRes,String... values)
			throws SACException {
		// Event type -1 marks an error and 0 marks a warning.
		throwException(e,-1,msgRes,values);
	}

	/**
	 * DBアクセス系のエラーに対して用いるらしい
	 * @param e 起因例外
	 * @throws SACException DB関係のエラーであるため，発生値を表示のレベルで付け加えた例外インスタンス
	 */
	public static void throwDatabaseError(SQLException e) throws SACException {
		// Message values are the vendor error code and the SQLState. The SQLState may be null.
		throwError(e,"DB.AccessError",Integer.toString(e.getErrorCode()), e.getSQLState());
	}

	// Warning -------------------------------------------------------------------------------------

	/**
	 * 起因例外を付加して，警告として，可変引数を送出する．
	 * @param e 起因例外(nullでも可能)
	 * @param msgRes  警告メッセージリソース
	 * @param values 引数リスト
	 * @throws SACException 警告メッセージと引数リストをもつ例外 
	 */
	public static void throwWarning(Throwable e,String msgRes,String... values)
			throws SACException {
		throwException(e,0,msgRes,values);
	}

	/**
	 * 起因例外なしで，SACExceptionで警告を上げる．
	 * @param msgRes 警告メッセージリソース
	 * @param values 引数リスト
	 * @throws SACException 警告メッセージと引数リストをもつ例外
	 */
	public static void throwWarning(String msgRes,String... values)
			throws SACException {
		throwWarning(null,msgRes,values);
	}

	/**
	 * 引数不明のSACワーニング
	 * メッセージリソースのみを渡すことにする．
	 * @param msgRes  警告メッセージリソース
	 * @throws SACException 警告メッセージのみをもつ例外
	 */
	public static void throwWarning(String msgRes) throws SACException {
		// A one-element array holding null is passed rather than no values, so the event always
		// gets one value slot.
		throwWarning(msgRes,new String[]{null});
	}

	// Termination ---------------------------------------------------------------------------------
	private static void throwException(Throwable e,int eventType,String msgRes,String... values) throws SACException {
		SACMsgResEvent event = new SACMsgResEvent(eventType,msgRes,values);
		SACException ex = new SACException(event);
		// initCause may be called only once per exception, and only when a cause exists.
		if(e != null)
			ex.initCause(e);
		// Every exception, warnings included, is printed to standard error before it is thrown.
		ex.printStackTrace();
		throw ex;
	}
}
