/*
 * Supplies the MySQL SQL text for the reboot_define table. Its key column defineName is a
 * VARCHAR(255) BINARY primary key, and six settings columns carry defaults. Each getter fills a
 * MessageFormat pattern with the fixed table and column names. The query is rebuilt on every call,
 * and its ? placeholders must be bound in the order the columns are listed. The defineName index
 * is declared inside CREATE TABLE, and createIndex runs nothing. debug prints every query to
 * standard output.
 */
package jp.co.cydelix.nms.sac.db.mysql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbtaskaccess.AbstractRebootDefineTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * MySqlを使用するためのRebootDefine情報テーブルアクセスクラス.
 */
public class MysqlRebootDefineTableAccess extends AbstractRebootDefineTableAccess
{
	/** 
	 * CREATE TABLE文のクエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getCreateTableQuery()
	{
		// CREATE TABLE {0} (
		// {1} VARCHAR(255) BINARY NOT NULL PRIMARY KEY,
		// {2} INTEGER DEFAULT 1,
		// {3} VARCHAR(255) BINARY DEFAULT "",
		// {4} INTEGER DEFAULT 1,
		// {5} INTEGER DEFAULT 500,
		// {6} INTEGER DEFAULT 2,
		// {7} INTEGER DEFAULT 2,
		// INDEX {1}_idx ({1}));
		String format = "CREATE TABLE {0} "
				+ "({1} VARCHAR(255) BINARY NOT NULL PRIMARY KEY,"
				+ "{2} INTEGER DEFAULT 1"
				+ ",{3} VARCHAR(255) BINARY DEFAULT \"\""
				+ ",{4} INTEGER DEFAULT 1"
				+ ",{5} INTEGER DEFAULT 500"
				+ ",{6} INTEGER DEFAULT 2"
				+ ",{7} INTEGER DEFAULT 2,"
				+ "INDEX {1}_idx ({1}));";
		
		// The names fill {0} to {7} in order. {1} appears twice, so defineName becomes both the
		// primary key and the index target, giving "INDEX defineName_idx (defineName)". The
		// double-quoted empty default passes through MessageFormat unchanged, since only single
		// quotes are special there.
		return MessageFormat.format(format,
				"reboot_define",
				"defineName", "rebootMode", "triggerFileName",
				"checkRebootUsePing", "pingInterval",
				"pingTimeout", "pingRetryCount");
	}
	
	/** 
	 * DROP TABLE文のクエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getDropTableQuery()
	{
		// DROP TABLE IF EXISTS {0};
		String format = "DROP TABLE IF EXISTS {0};";
		
		// Yields "DROP TABLE IF EXISTS reboot_define;", which runs even when the table is absent.
		return MessageFormat.format(format,
				"reboot_define");
	}
	
	/** 
	 * DELETE文のクエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getDeleteQuery()
	{
		// DELETE FROM {0} WHERE {1}=?;
		String format = "DELETE FROM {0} WHERE {1}=?;";
		
		// The single ? binds the defineName of the row to remove. Because defineName is the
		// primary key, at most one row matches.
		return MessageFormat.format(format,
				"reboot_define",
				"defineName");
	}
	
	/** 
	 * SELECT KEYのクエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getSearchNameListQuery()
	{
		// SELECT {0} FROM {1};
		String format = "SELECT {0} FROM {1};";
		
		// The argument order is column first, then table, matching {0} and {1} in the pattern.
		return MessageFormat.format(format,
				"defineName",
				"reboot_define");
	}
	
	/** 
	 * SELECT List件数のクエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getRowCountQuery()
	{
		// SELECT COUNT(*) FROM {0};
		String format = "SELECT COUNT(*) FROM {0};";
		
		return MessageFormat.format(format,
				"reboot_define");
	}
	
	/** 
	 * INSERT文のクエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getInsertQuery()
	{
		// INSERT INTO {0} ({1},{2},{3},{4},{5},{6},{7}) VALUES (?,?,?,?,?,?,?);
		String format = "INSERT INTO {0} " +
				"({1},{2},{3},{4},{5},{6},{7}) VALUES (?,?,?,?,?,?,?);";
		
		// Seven ? marks bind in the listed column order, with defineName as parameter 1. When a
		// column is added, keep the names and ? marks equal in count.
		return MessageFormat.format(format,
				"reboot_define",
				"defineName", "rebootMode", "triggerFileName",
				"checkRebootUsePing", "pingInterval",
				"pingTimeout", "pingRetryCount");
	}
	
	/** 
	 * UPDATE文のクエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getUpdateQuery()
	{
		// UPDATE {0} SET {1}=?,{2}=?,{3}=?,{4}=?,{5}=?,{6}=? WHERE {7}=?;
		String format = "UPDATE {0} SET "
				+ "{1}=?,{2}=?,{3}=?,{4}=?,{5}=?,{6}=? WHERE {7}=?;";
		
		// defineName is passed last so that it lands in the WHERE clause. Callers bind the six
		// settings as parameters 1 to 6 and the key as parameter 7.
		return MessageFormat.format(format,
				"reboot_define",
				"rebootMode", "triggerFileName",
				"checkRebootUsePing", "pingInterval",
				"pingTimeout", "pingRetryCount",
				"defineName");
	}
	
	/** 
	 * SELECT文のクエリを取得する.
	 * 
	 * @return クエリ.
	 */
	@Override
	protected String getSearchQuery()
	{
		// SELECT * FROM {0} WHERE {1} = ?;
		String format = "SELECT * FROM {0} WHERE {1} = ?;";
		
		// SELECT * returns every column, so readers of the result depend on the column layout
		// built by getCreateTableQuery.
		return MessageFormat.format(format,
				"reboot_define",
				"defineName");
	}
	
	/** 
	 * INDEX作成.
	 * 
	 * @param conn 構成情報DBへの接続.
	 * @throws SACException 考えられるすべての例外.
	 */
	@Override
	public void createIndex(Connection conn) throws SACException
	{
		// 動作なし.
	}

	
	// デバッグ実行用
	void debug()
	{
		// Prints each generated query with a label to standard output. The separator uses print
		// rather than println, so toString follows on the same line.
		System.out.print("-----------------------------------");
		System.out.println(this.toString());
		
		System.out.print("CREATE TABLE = ");
		System.out.println(this.getCreateTableQuery());
		System.out.print("DROP TABLE IF EXISTS = ");
		System.out.println(this.getDropTableQuery());
		System.out.print("DELETE = ");
		System.out.println(this.getDeleteQuery());
		System.out.print("SEARCH NAME LIST = ");
		System.out.println(this.getSearchNameListQuery());
		System.out.print("ROW COUNT = ");
		System.out.println(this.getRowCountQuery());
		
		System.out.print("INSERT = ");
		System.out.println(this.getInsertQuery());
		System.out.print("UPDATE = ");
		System.out.println(this.getUpdateQuery());
		System.out.print("SEARCH = ");
		System.out.println(this.getSearchQuery());
		
		System.out.print("-----------------------------------");
	}

}
