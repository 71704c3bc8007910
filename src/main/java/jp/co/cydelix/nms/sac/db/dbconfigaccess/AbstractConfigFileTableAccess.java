package jp.co.cydelix.nms.sac.db.dbconfigaccess;

import java.sql.Connection;

import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * ConfigFileTable操作抽象クラス
 *
 */
abstract public class AbstractConfigFileTableAccess {

	/**  テーブル名  */
	public static final String TABLE_NAME = "cfgfile";

	/**
	 * Column names of cfgfile. ConfigFileAccessManager also reads result columns by these names
	 * and passes them as sort keys.
	 */
	public static final String DATA_NAME_ID = "id";
	public static final String DATA_NAME_FILENAME = "filename";
	public static final String DATA_NAME_CREATE_TIME = "create_time";
	public static final String DATA_NAME_SIZE = "size";
	public static final String DATA_NAME_CONTENTS = "contents";
	public static final String DATA_NAME_RESERVE1 = "reserve1";
	public static final String DATA_NAME_RESERVE2 = "reserve2";
	public static final String DATA_NAME_RESERVE3 = "reserve3";


	/** Insertクエリを取得する。
	 * @return Insert clause.
	 */
	abstract protected String getInsertQuery();

	/** Deleteクエリを取得する。
	 * @return Delete clause.
	 */
	abstract protected String getDeleteQuery();

	/** テーブル生成時クエリを取得する。
	 * @return クエリ
	 */
	abstract protected String getCreateTableQuery();

	/**
	 * コンフィグファイルがconfigFileTableに存在するかないかを判定するクエリを取得する。
	 * @return Query.
	 */
	abstract protected String getHasConfigFileQuery();

	/**
	 * コンフィグファイル名だけ取得するクエリを取得する。
	 * @return Query.
	 */
	abstract protected String getConfigFileNameQuery();

	/**
	 * コンフィグファイルのサイズだけ取得するクエリを取得する。
	 * @return Query.
	 */
	abstract protected String getConfigFileSizeQuery();

	/**
	 * Query with one parameter compared with LIKE. The caller wraps the input in % on both sides,
	 * and the first column of the first row is returned.
	 */
	abstract protected String getLikeConfigFileNameQuery();

	/**
	 * Select文を取得する。
	 *
	 * @param sortedColumnName the sorted column name.
	 * @param ascendingOrder If this attribute is true, the result set is sorted in ascending order.
	 * @param limitCount the limit count.
	 * @param offset the offset.
	 * @param columnNames Obtainment target column names.
	 * @return Select text.
	 */
	abstract protected String getSelectDataQuery(
			String sortedColumnName,
			boolean ascendingOrder,
			long limitCount,
			long offset,
			String... columnNames);

	/**
	 * レコード数を取得するクエリを取得する
	 * 
	 * @return Query.
	 */
	abstract protected String getFoundRowsQuery();
	
	/**
	 * テーブルcfgfileのすべてのレコードをクリアするクエリを取得する。
	 * @return Query.
	 */
	abstract protected String getClearTableQuery();

	/**
	 * Called once, right after the table is created, on the same connection.
	 */
	abstract protected void createIndex(Connection conn) throws SACException;
}
