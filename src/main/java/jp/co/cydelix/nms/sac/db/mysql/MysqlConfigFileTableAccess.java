/*
 * Supplies the MySQL SQL text for the cfgfile table, which stores whole configuration files as
 * rows keyed by a unique file name, along with creation time, size, contents and three reserve
 * columns. Each getter only builds a string and leaves its ? placeholders for the caller to bind.
 * The table is created with its filename index inline, and clearing drops the table rather than
 * emptying it.
 */
package jp.co.cydelix.nms.sac.db.mysql;

import java.sql.Connection;
import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbconfigaccess.AbstractConfigFileTableAccess;
import jp.co.cydelix.nms.sac.msgres.SACException;

public class MysqlConfigFileTableAccess extends AbstractConfigFileTableAccess {


	// ===========================================================
	// 基本クラス抽象メソッドの実装
	// ===========================================================
	@Override
	protected String getInsertQuery() {
		StringBuffer ret = new StringBuffer();

		// REPLACE INTO lets a save of an existing file name overwrite it: because filename is
		// UNIQUE, MySQL deletes the old row and inserts the new one, which also gives it a new id.
		// The seven placeholders follow the column order listed.
		ret.append("REPLACE INTO"); ret.append(" ");
		ret.append("cfgfile"); ret.append(" ");
		ret.append("(");
		ret.append("filename"); ret.append(",");
		ret.append("create_time"); ret.append(",");
		ret.append("size"); ret.append(",");
		ret.append("contents"); ret.append(",");
		ret.append("reserve1"); ret.append(",");
		ret.append("reserve2"); ret.append(",");
		ret.append("reserve3");
		ret.append(") VALUES (?,?,?,?,?,?,?);");

		return ret.toString();
	}

	@Override
	protected String getDeleteQuery() {
		StringBuffer ret = new StringBuffer();

		ret.append("DELETE FROM");  ret.append(" ");
		ret.append("cfgfile"); ret.append(" ");
		ret.append("WHERE");  ret.append(" ");
		ret.append("filename");  ret.append(" ");
		// The argument is compared exactly, so '%' and '_' in it are ordinary characters.
		ret.append("= ?;");

		return ret.toString();
	}

	@Override
	protected String getCreateTableQuery() {
		StringBuffer ret = new StringBuffer();

		ret.append("CREATE TABLE IF NOT EXISTS ");
		ret.append("cfgfile");
		ret.append(" (");
		// 通し番号
		ret.append("id");
		ret.append(" integer auto_increment PRIMARY KEY,");
		// ファイル名
		ret.append("filename");
		// The column is UNIQUE but nullable, and MySQL allows several NULLs in a unique column.
		ret.append(" varchar(255) NULL UNIQUE,");
		// 生成日時
		ret.append("create_time");
		ret.append(" bigint UNSIGNED NOT NULL,");
		// サイズ
		ret.append("size");
		ret.append(" integer UNSIGNED NOT NULL,");
		// 内容
		ret.append("contents");
		ret.append(" longtext NULL,");
		// 予備１
		ret.append("reserve1");
		ret.append(" bigint UNSIGNED NULL,");
		// 予備２
		ret.append("reserve2");
		ret.append(" varchar(255) NULL,");
		// 予備３
		ret.append("reserve3");
		ret.append(" varchar(255) NULL,");
		ret.append("INDEX (").append("filename").append("));");

		return ret.toString();
	}

	@Override
	protected String getHasConfigFileQuery() {

		// A bound value without % or _ makes LIKE behave as an equality test. LIMIT 1 returns at
		// most one row even when a pattern matches several files. The SQL is identical to
		// getLikeConfigFileNameQuery.
		String format =
			"SELECT {0} FROM {1} WHERE {0} LIKE ? LIMIT 1;";

		return MessageFormat.format(format,
			"filename",
			"cfgfile");
	}

	@Override
	protected String getConfigFileNameQuery() {

		// Returns the stored contents of the first row whose filename matches the bound value.
		String format =
			"SELECT {0} FROM {1} WHERE {2} LIKE ? LIMIT 1;";

		return MessageFormat.format(
			format,
			"contents",
			"cfgfile",
			"filename");
	}

	@Override
	protected String getConfigFileSizeQuery() {

		String format =
			"SELECT {0} FROM {1} WHERE {2} LIKE ? LIMIT 1;";

		return MessageFormat.format(
			format,
			"size",
			"cfgfile",
			"filename");
	}

	@Override
	protected String getLikeConfigFileNameQuery() {

		// resultSet.getString(1)  … configFileName

		String format =
			"SELECT {0} FROM {1} WHERE {0} LIKE ? LIMIT 1;";

		return MessageFormat.format(
			format,
			"filename",
			"cfgfile");
	}

	@Override
	protected String getSelectDataQuery(
			String sortedColumnName, boolean ascendingOrder, long limitCount, long offset,
			String ... selectedColumnName) {

		// カラム（引数で指定されたもの）
		StringBuilder selectedPart = new StringBuilder(selectedColumnName[0]);
		// selectedColumnName must hold at least one name; an empty array throws
		// ArrayIndexOutOfBoundsException on the line above. Names are joined with commas and no
		// spaces.
		for (int i=1; i<selectedColumnName.length; i++) {
			selectedPart.append(',').append(selectedColumnName[i]);
		}

		String sortType = "ASC";
		if (!ascendingOrder) {
			sortType = "DESC";
		}

		// フルクエリ
		// SELECT カラム名 FROM テーブル名     … 指定されたカラムを選択する
		// ORDER BY ソート対象カラム SORTTYPE  … 指定されたカラムをソート対象とする（未指定時は通し番号）
		// LIMIT 件数 OFFSET 開始位置          … 取得件数と開始位置を指定
		String format;

		// id is added as a second sort key in the same direction so that rows with equal sort
		// values keep a fixed order across pages. Example: size, descending, limit 10, offset 20
		// and columns filename and size give SELECT filename,size FROM cfgfile ORDER BY size DESC,
		// id DESC LIMIT 10 OFFSET 20;
		if (sortedColumnName != null && sortedColumnName.length() > 0) {
			format =
				"SELECT {0} FROM {1} ORDER BY {2} {3}, {4} {3} LIMIT {5} OFFSET {6};";

			// The numbers are passed as strings so that MessageFormat adds no locale grouping,
			// which would turn 1000 into 1,000.
			return MessageFormat.format(
				format,
				selectedPart.toString(),
				"cfgfile",
				sortedColumnName,
				sortType,
				"id",
				Long.toString(limitCount),
				Long.toString(offset));

		} else {
			// A null or empty sort column falls back to ordering by id alone.
			format =
				"SELECT {0} FROM {1} ORDER BY {2} {3} LIMIT {4} OFFSET {5};";

			return MessageFormat.format(
				format,
				selectedPart.toString(),
				"cfgfile",
				"id",
				sortType,
				Long.toString(limitCount),
				Long.toString(offset));
		}
	}

	@Override
	protected String getFoundRowsQuery() {

		// ＜MySQL参照＞テーブルの全データ数をCOUNTで取得する
		return new StringBuilder("SELECT count(").append("id")
		.append(") FROM ").append("cfgfile").append(";").toString();
	}

	@Override
	protected String getClearTableQuery() {
		StringBuffer ret = new StringBuffer();

		// The table is dropped, not emptied, so it must be created again before the next insert.
		ret.append("DROP TABLE IF EXISTS ").append("cfgfile").append(";");

		return ret.toString();
	}


	// ===========================================================
	// オーバーライドメソッド
	// ===========================================================
	@Override
	protected void createIndex(Connection conn) throws SACException {
		// テーブルの構成時にインデックスを一緒に構成するため外す
	}

}
