/*
 * Stores configuration files as rows of the cfgfile table and reads them back, with every SQL text
 * coming from an AbstractConfigFileTableAccess supplied by AccessUtilities. The first instance
 * built loads the driver, initialises the saccfgfile database, connects, and creates the table and
 * its index if they are absent, guarded by a static flag. Every operation prepares its statement
 * into the single pstmt field, so calls on one instance must not overlap. The query methods close
 * that statement when they finish, while insert, clear and the readyTo methods leave it open.
 * insert runs the delete query for the file name and then inserts the new row.
 */
package jp.co.cydelix.nms.sac.db.dbconfigaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import jp.co.cydelix.nms.sac.db.AccessUtilities;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * コンフィグTableアクセスマネージャ。
 *
 */
public class ConfigFileAccessManager {

	/**
	 * Supplies the SQL text for every operation; it is set in the constructor before init, which
	 * needs it to create the table.
	 */
	private AbstractConfigFileTableAccess accessor = null;

	/**
	 * コネクション
	 */
	private Connection connect = null;

	/**
	 * preparedStatement
	 */
	private PreparedStatement pstmt = null;

	/**
	 * Positions 1 to 7 must match the placeholder order in the text from getInsertQuery.
	 */
	private final int PARAM_INDEX_FILENAME			= 1;
	private final int PARAM_INDEX_CREATE_TIME 		= 2;
	private final int PARAM_INDEX_SIZE 				= 3;
	private final int PARAM_INDEX_CONTENTS 			= 4;
	private final int PARAM_INDEX_RESERVE1 			= 5;
	private final int PARAM_INDEX_RESERVE2 			= 6;
	private final int PARAM_INDEX_RESERVE3 			= 7;

	public final static String SORTED_CREATE_TIME_COLUMN_NAME = AbstractConfigFileTableAccess.DATA_NAME_CREATE_TIME;
	public final static String SORTED_FILENAME_COLUMN_NAME = AbstractConfigFileTableAccess.DATA_NAME_FILENAME;

	/**
	 * SAC内において一回限りしか実行されないデータベース初期化等を行うための
	 * 初期化フラグ。
	 */
	private static boolean initFlag = false;

	/**
	 * インスタンス生成
	 */
	public ConfigFileAccessManager() throws SACException
	{
		// The accessor must exist before init, because createTable asks it for the create and
		// index statements.
		accessor = AccessUtilities.createConfigAccessFactory();
		init();
	}

	/** 初期化メソッド。<br>
	 * ここでは下記処理を行う。
	 * <br>・JDBCドライバをロードし、DBの初期化。
	 * <br>・DB接続
	 * <br>・テーブルの存在チェック。なければ作成。
	 */
	private void init() throws SACException
	{
		// Double-checked under the class lock; once the flag is set, later instances skip this
		// whole block, connect() included, and have no connection until connect() is called on
		// them.
		if (!initFlag)
		{
			synchronized (ConfigFileAccessManager.class)
			{
				if (!initFlag)
				{
					AccessUtilities.loadDriver();
					AccessUtilities.initDatabase("saccfgfile");
					connect();
					// The table is checked here and again inside createTable, so creating an
					// existing table is never attempted.
					if (!AccessUtilities.existTable(connect,
													AbstractConfigFileTableAccess.TABLE_NAME))
					{
						createTable();
					}
					initFlag = true;
				}
			}
		}
	}

	/**
	 * コネクションを接続する
	 */
	public void connect() throws SACException {

		// Overwrites the connect field used by every statement method.
		connect = AccessUtilities.connect("saccfgfile");
	}

	public void closeStatement() throws SACException
	{
		AccessUtilities.closeStatement(pstmt);
	}

	/**
	 * コネクションをディスコネクションする。
	 */
	public void disconnect() throws SACException {

		// The statement is closed before the connection that owns it.
		AccessUtilities.closeStatement(pstmt);
		AccessUtilities.disconnect(connect);
	}

	/**
	 * テーブルをアクセス先DBに作成する
	 * テーブルが既にある場合は生成を行わない。
	 */
	public void createTable() throws SACException {
		try {
			if (!AccessUtilities.existTable(connect, AbstractConfigFileTableAccess.TABLE_NAME)) {
				pstmt = connect.prepareStatement(accessor.getCreateTableQuery());
				pstmt.execute();
				AccessUtilities.closeStatement(pstmt);
				// The index is built only when this call has just created the table.
				createIndex(connect);
			}
		} catch (SQLException sqle) {
			AccessUtilities.throwDatabaseError(sqle);
		}
	}
	/**
	 * Create index for table.
	 * @param conn the connection
	 */
	protected void createIndex(Connection conn) throws SACException {
		accessor.createIndex(conn);
	}

	/** データ挿入の準備を行う。
	 * @throws SACException
	 */
	public void readyToInsert() throws SACException {
		try {
			// The prepared statement stays in pstmt so that the caller, such as insert, can bind
			// parameters to it.
			pstmt = connect.prepareStatement(accessor.getInsertQuery());
		} catch (SQLException sqle) {
			AccessUtilities.throwDatabaseError(sqle);
		}
	}

	/** データ削除の準備を行う。
	 * @throws SACException
	 */
	public void readyToDelete() throws SACException
	{
		try
		{
			pstmt = connect.prepareStatement(accessor.getDeleteQuery());
		}
		catch (SQLException sqle)
		{
			AccessUtilities.throwDatabaseError(sqle);
		}
	}

	/**
	 * 指定されたコンフィグファイルをデータベースに追加する。
	 * 同名のファイルは先に削除する。
	 * @param configFilename ファイル名
	 * @param configFileSize ファイルサイズ
	 * @param configFileContents ファイル内容
	 * @exception SACException
	 */
	public void insert( String configFilename, int configFileSize, String configFileContents ) throws SACException
	{
		// The steps run in this order because pstmt holds one statement at a time: the delete is
		// prepared, run for the name and closed, and only then is the insert prepared.
		readyToDelete();
		deleteData(configFilename);
		AccessUtilities.closeStatement(pstmt);
		readyToInsert();

		try
		{
			pstmt.setString(PARAM_INDEX_FILENAME, configFilename);
			// Stores the creation time as milliseconds since the epoch, taken at insertion.
			pstmt.setLong(PARAM_INDEX_CREATE_TIME, System.currentTimeMillis());
			pstmt.setInt( PARAM_INDEX_SIZE, configFileSize );
			pstmt.setString( PARAM_INDEX_CONTENTS, configFileContents );
			// reserve1 is stored as 0, and reserve2 and reserve3 as SQL NULL typed VARCHAR.
			pstmt.setLong( PARAM_INDEX_RESERVE1, 0L );
			pstmt.setNull(PARAM_INDEX_RESERVE2, Types.VARCHAR);
			pstmt.setNull(PARAM_INDEX_RESERVE3, Types.VARCHAR);
			// The insert statement stays open in pstmt until the next prepare, closeStatement or
			// disconnect.
			pstmt.executeUpdate();
		}
		catch( SQLException sqle )
		{
			AccessUtilities.throwDatabaseError( sqle );
		}
	}

	public void deleteData(String configFilename) throws SACException
	{
		try
		{
			// Precondition: pstmt must already hold the delete statement, as readyToDelete
			// prepares it.
			pstmt.setString(1, configFilename);
			pstmt.executeUpdate();
		}
		catch( SQLException sqle )
		{
			AccessUtilities.throwDatabaseError( sqle );
		}

	}
	
	/**
	 * コンフィグテーブルのレコードをクリアする<br>
     *
	 * @throws SACException データベースに関する例外
	 */
	public void clear() throws SACException
	{
		try
		{
			// The clear statement is left open in pstmt.
			pstmt = connect.prepareStatement( accessor.getClearTableQuery() );
			pstmt.execute();
		}
		catch( SQLException sqle )
		{
			AccessUtilities.throwDatabaseError( sqle );
		}
	}

	/**
	 * filenameがなければfalse、あればtrue
	 *
	 * @throws SACException データベースに関する例外
	 */
	public boolean hasConfigFile(String filename) throws SACException {

		boolean result = false;
		ResultSet ret = null;
		try{

			pstmt = connect.prepareStatement(accessor.getHasConfigFileQuery());
			pstmt.setString(1, filename);
			ret = pstmt.executeQuery();
			// The result is true when the query returns at least one row.
			result = ret.next();
		}
		catch( SQLException sqle ) {

				AccessUtilities.throwDatabaseError( sqle );
		}
		finally {
			AccessUtilities.closeResultSet(ret);
			AccessUtilities.closeStatement(pstmt);
		}
		return result;
	}
	
	/**
	 * 先頭か否か。
	 * 先頭レコードのファイル名が指定ファイル名と等しければtrue
	 *
	 * @param totalNumber the number of record.
	 * @param topFileName the file name of first record.
	 * @param sortedColumnName the sorted column name.
	 * @param ascendingOrder the sort order.
	 * @throws SACException データベースに関する例外
	 */
	public boolean isTop(long totalNumber, String topFileName, String sortedColumnName, boolean ascendingOrder)
			throws SACException
	{
		boolean ret = true;
		// An empty count of 0 or less gives true without running any query.
		if (totalNumber > 0)
		{
			ret = isExists(totalNumber, topFileName, sortedColumnName, ascendingOrder, 0);
		}
		return ret;
	}
	
	/**
	 * 最後か否か。
	 * 最終レコードのファイル名が指定ファイル名と等しければtrue
	 * @param totalNumber the number of record.
	 * @param lastFileName the file name of last record.
	 * @param sortedColumnName the sorted column name.
	 * @param ascendingOrder the sort order.
	 * @throws SACException データベースに関する例外
	 */
	public boolean isBottom(long totalNumber, String lastFileName, String sortedColumnName, boolean ascendingOrder)
			throws SACException
	{
		boolean ret = true;
		if (totalNumber > 0)
		{
			// The last row sits at offset totalNumber - 1; for 5 records that is offset 4, the
			// fifth row in the same sort.
			ret = isExists(totalNumber, lastFileName, sortedColumnName, ascendingOrder, totalNumber - 1);
		}
		return ret;
	}
	
	private boolean isExists(
			long totalNumber,
			String fileName,
			String sortedColumnName,
			boolean ascendingOrder,
			long offset)
					throws SACException {
		// A null name or an empty count gives false without a query.
		if ((fileName != null) && (totalNumber > 0)) {
			// Fetches only the filename column of one row at the given offset, under the chosen
			// sort.
			String query = accessor.getSelectDataQuery(sortedColumnName,
														ascendingOrder,
														1,
														offset,
														AbstractConfigFileTableAccess.DATA_NAME_FILENAME);

			ResultSet result = null;
			try {
				pstmt = connect.prepareStatement(query);
				result = pstmt.executeQuery();
				if (result.next()) {
					// When no row exists at that offset, control falls through and false is
					// returned.
					return fileName.equals(result.getString(1));
				}
			}
			catch( SQLException e ) {
				AccessUtilities.throwDatabaseError( e );
			}
			finally {
				AccessUtilities.closeResultSet(result);
				AccessUtilities.closeStatement(pstmt);
			}
		}
		return false;
	}

	/**
	 * ファイル名からコンテンツを取得する
	 *
	 * @params filename ファイル名
	 * @throws SACException データベースに関する例外
	 */	
	public String getFileContents(

			String fileName) throws SACException {
			
		ResultSet result = null;
		try {
			
			// Returns column 1 of the first row from getConfigFileNameQuery bound to the name, or
			// null when there is no row.
			pstmt = connect.prepareStatement(accessor.getConfigFileNameQuery());
			pstmt.setString(1, fileName);
			result = pstmt.executeQuery();
			if (result.next()) {
				return result.getString(1);
			}
		}
		catch( SQLException e ) {
				AccessUtilities.throwDatabaseError( e );
		}
		finally {
			AccessUtilities.closeResultSet(result);
			AccessUtilities.closeStatement(pstmt);
		}
		return null;
	}
	
	/**
	 * ファイル名からサイズを取得する
	 *
	 * @params filename ファイル名
	 * @throws SACException データベースに関する例外
	 */	
	public long getFileSize(

		String fileName) throws SACException {
		
		ResultSet result = null;
		try {
			
			pstmt = connect.prepareStatement(accessor.getConfigFileSizeQuery());
			pstmt.setString(1, fileName);
			result = pstmt.executeQuery();
			if (result.next()) {
				// A missing file gives 0.
				return result.getLong(1);
			}
		}
		catch( SQLException e ) {
				AccessUtilities.throwDatabaseError( e );
		}
		finally {
			AccessUtilities.closeResultSet(result);
			AccessUtilities.closeStatement(pstmt);
		}
		return 0L;
	}
	
	/**
	 * 文字列を含むコンフィグファイルを返却する
	 *
	 * @params inputStr 入力文字列
	 * @throws SACException データベースに関する例外
	 */	
	public String getLikeConfigFileName(

			String inputStr) throws SACException {
			
		if (inputStr != null) {
			ResultSet ret = null;
			try{
				
				pstmt = connect.prepareStatement(accessor.getLikeConfigFileNameQuery());
				// The input is wrapped in % so that it matches anywhere in the text; any % or _
				// inside inputStr keeps its LIKE meaning, and only the first match is returned.
				pstmt.setString(1, "%" + inputStr + "%");
				ret = pstmt.executeQuery();
				if (ret.next()) {
					return ret.getString(1);
				}
			}
			catch( SQLException e ) {
				AccessUtilities.throwDatabaseError( e );
			}
			finally {
				AccessUtilities.closeResultSet(ret);
				AccessUtilities.closeStatement(pstmt);
			}
		}
		return null;
	}

	/**
	 * コンフィグ情報を取得する。<br>
	 * 複数の条件を指定することができる。 limitCount に1を指定した場合、単一の情報を取得する。<br>
	 * 優先順（ソート順限定）を指定したい場合は、columnName にカラム名、ascendingOrder に昇順の場合はtrue を指定する。<
	 * br>
	 * offset を指定することにより、offset+1 のレコードから検索することができる。<br>
	 * 順序の指定は、優先順（ソート順）でソートされた結果が使用される。
	 *
	 * @param sortedColumnName the sorted column name.
	 * @param ascendingOrder If this attribute is true, the result set is sorted in ascending order.
	 * @param limitCount the limit count.
	 * @param offset the offset.
	 */
	@SuppressWarnings("unchecked")
	public List<List<Object>> getFileNameAndCreateTimeList(

			String sortedColumnName,
			boolean ascendingOrder,
			long limitCount,
			long offset)
			throws SACException
	{
		String query = accessor.getSelectDataQuery(
											sortedColumnName,
											ascendingOrder,
											limitCount,
											offset,
											AbstractConfigFileTableAccess.DATA_NAME_FILENAME,
											AbstractConfigFileTableAccess.DATA_NAME_CREATE_TIME);
		List<List<Object>> ret = new ArrayList<List<Object>>();
		ResultSet result = null;
		try {
			pstmt = connect.prepareStatement(query);
			result = pstmt.executeQuery();
			while (result.next()) {
				List<Object> row = new ArrayList<Object>();
				// Each row is a two-element list: the file name as a String, then create_time as a
				// Long; no rows gives an empty list.
				row.add(result.getString(AbstractConfigFileTableAccess.DATA_NAME_FILENAME));
				row.add(new Long(result.getLong(AbstractConfigFileTableAccess.DATA_NAME_CREATE_TIME)));
				ret.add(row);
			}
		}
		catch( SQLException e ) {
			AccessUtilities.throwDatabaseError( e );
		}
		finally {
			AccessUtilities.closeResultSet(result);
			AccessUtilities.closeStatement(pstmt);
		}
		return ret;
	}

	/**
	 * コンフィグテーブルに含まれるレコード数を取得する。
	 * @return The record count.
	 * @exception SACException
	 */
	public long getRowCount( ) throws SACException
	{
		// Passes null as the third argument to AccessUtilities.getRowCount.
		return AccessUtilities.getRowCount( connect, accessor.getFoundRowsQuery(), null  );
	}
}
