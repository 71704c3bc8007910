package jp.co.cydelix.nms.sac.db.dbtaskaccess;

import java.sql.Connection;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.db.DataConstraint;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Common contract for each definition table. It extends DataConstraint, whose ErrorType lets the
 * implementations tell a duplicate key apart from a missing table. Each Type value is the key for
 * one accessor in the factory map. getDefineNameColumn names the key column that getDefine, update
 * and delete match on. In the reboot and server implementations, insertAll and updateAll do
 * nothing for a null or empty list, and they validate every entry before writing any row.
 */
public interface DefineTableAccess extends DataConstraint {

	/**
	 * 定義テーブルアクセスの種類を定義します。 
	 */
	public enum Type {

		/** 接続定義テーブルアクセス */
		CONNECTION_DEFINE,

		/** ファイル定義テーブルアクセス */
		FILE_DEFINE,

		/** ログ定義テーブルアクセス */
		LOG_DEFINE,

		/** ログイン定義テーブルアクセス */
		LOGIN_DEFINE,

		/** サーバファイル操作定義テーブルアクセス */
		OPERATION_DEFINE,

		/** 再起動定義テーブルアクセス */
		REBOOT_DEFINE,

		/** サーバ定義テーブルアクセス */
		SERVER_DEFINE,
	}

	/**
	 * アクセス対象のテーブルの種類を取得します。 
	 * @return テーブルアクセスの種類 
	 */
	Type getType();

	/**
	 * テーブル名を取得します。 
	 * @return テーブル名 
	 */
	String getTableName();

	/**
	 * プライマリーキーカラムを取得します。
	 * @return プライマリーキーカラム 
	 */
	String getDefineNameColumn();

	/**
	 * すべての項目がデフォルト値の定義データクラスを取得します。 
	 * @return デフォルトが設定された定義データクラス 
	 */
	SACDefineDataBase getDefaultData();

	/**
	 * 定義テーブルを初期化します。 
	 * @param conn コネクション 
	 */
	void init(Connection conn) throws SACException;

	/**
	 * 定義テーブルを作成します。
	 * @param conn コネクション 
	 * @throws SACException エラーが発生した場合
	 */
	void createTable(Connection conn) throws SACException;

	/**
	 * 定義テーブルにインデックスを設定します。
	 * @param conn コネクション 
	 * @throws SACException SQLエラーが発生した場合
	 */
	void createIndex(Connection conn) throws SACException;

	/**
	 * 定義テーブルを削除します。
	 * @param conn コネクション 
	 * @throws SACException エラーが発生した場合
	 */
	void dropTable(Connection conn) throws SACException;

	/**
	 * 定義テーブルの内容を削除します。
	 * @param conn コネクション 
	 * @throws SACException エラーが発生した場合
	 */
	void clearTable(Connection conn) throws SACException;

	/**
	 * 定義テーブルが存在するかどうかを確認します。
	 * @param conn コネクション 
	 * @return 存在する場合true
	 * @throws SACException エラーが発生した場合
	 */
	boolean existTable(Connection conn) throws SACException;

	/**
	 * 定義テーブルにリストを格納します。
	 * @param conn コネクション 
	 * @param defineDataBaseList 定義テーブルレコードリスト 
	 * @throws SACException SQLエラーが発生した場合
	 */
	<T extends SACDefineDataBase>
	void insertAll(Connection conn, List<T> defineDataBaseList)
					throws SACException;

	/**
	 * 定義テーブルに定義を格納します。
	 * @param conn コネクション 
	 * @param data 定義 
	 */
	void insert(Connection conn, SACDefineDataBase data)
					throws SACException;

	/**
	 * 定義テーブルに格納したリストの定義を更新します。
	 * @param conn コネクション 
	 * @param defineDataBaseList 定義テーブルレコードリスト 
	 */
	<T extends SACDefineDataBase>
	void updateAll(Connection conn, List<T> defineDataBaseList)
					throws SACException;

	/**
	 * 定義テーブルに格納した定義を更新します。
	 * @param conn コネクション 
	 * @param data 定義 
	 */
	void update(Connection conn, SACDefineDataBase data)
				throws SACException;

	/**
	 * 定義テーブルから定義を削除します。
	 * @param conn コネクション 
	 * @param key 定義名 
	 */
	void delete(Connection conn, String key)
					throws SACException;

	/**
	 * 定義テーブルに格納されている定義名をリスト化します。
	 * @param conn コネクション 
	 * @return 格納されている定義名のリスト
	 */
	Vector<String> getDefineNameList(Connection conn)
					throws SACException;

	/**
	 * 定義テーブルに格納されている定義を取得します。
	 * @param conn コネクション 
	 * @param key 定義名 
	 * @return 格納されている定義
	 */
	SACDefineDataBase getDefine(Connection conn, String key)
					throws SACException;

	/**
	 * 定義テーブルの件数を返します。
	 * @param conn	データベースへ接続するコネクション
	 * @return 件数
	 */
	int getRowCount(Connection conn) throws SACException;
}
