/*
 * Converts between sac_create_csv.csv and CreateCSVInformationData objects. Each object describes
 * a task's CSV creation and config saving settings. A valid row has exactly eleven columns, in the
 * order of the INDEX constants. The task name is passed to the constructor, and the other ten
 * columns go to setters, most of them parsed as integers. The base class performs the file I/O
 * through readData/getList when reading and setList/writeData when writing.
 */
package jp.co.cydelix.nms.sac.csvaccess;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;

public class SACCreateCSVCSVAccess extends SACCSVAccessBase {
	/** 配列インデックス[タスク名] */
	private static final int INDEX_TASK_NAME		= 0;

	/** 配列インデックス[CSVファイル作成実行可否] */
	private static final int INDEX_WHETHER_CREATE_CSV_FILE	= 1;
	/** 配列インデックス[パターンファイル格納パス名] */
	private static final int INDEX_PATTERN_FILE_PATH		= 2;
	/** 配列インデックス[作成CSVファイル格納パス名] */
	private static final int INDEX_CSV_FILE_PATH			= 3;
	/** 配列インデックス[作成CSVファイルの上書ルール指定] */
	private static final int INDEX_CSV_FILE_OVERWRITE_RULE	= 4;

	/** 配列インデックス[コンフィグ保存する対象の指定] */
	private static final int INDEX_TARGET_SAVED_CONF		= 5;
	/** 配列インデックス[作成コンフィグ格納ディレクトリのパス名] */
	private static final int INDEX_CONF_DIR_PATH			= 6;
	/** 配列インデックス[作成コンフィグ格納ディレクトリの名称ルール指定] */
	private static final int INDEX_CONF_DIR_NAME_RULE		= 7;
	/** 配列インデックス[作成コンフィグ格納ディレクトリの名称に実行日時を付加するか指定] */
	private static final int INDEX_CONF_DIR_NAME_ADDED_TIME	= 8;
	/** 配列インデックス[作成コンフィグファイルの名称ルール指定] */
	private static final int INDEX_CONF_FILE_NAME_RULE		= 9;
	/** 配列インデックス[作成コンフィグ格納ファイルの上書ルール指定] */
	private static final int INDEX_CONF_FILE_OVERWRITE_RULE	= 10;

	/** 要素数 */
	private static final int ELEMENT_SIZE			= 11;

	/**
	 * コンストラクタ
	 */
	public SACCreateCSVCSVAccess() {

		// Sets only the bare file name as the path; setCSVDirPath must be called to put the file
		// in a directory.
		super.setCSVFileName("sac_create_csv.csv");
	}

//////////////////////////////////////////////////////////////////////////////
//形式　 : Vector<CreateCSVInformationData> readSACCreCSVObjects()
//機能　 : ＣＳＶファイルからログ作成情報を読み込みます。
//引数　 : なし
//戻り値 : ログ作成情報リスト
//////////////////////////////////////////////////////////////////////////////
	/**
	 * ＣＳＶファイルからログ作成情報を読み込みます。
	 * 	 
	 * @return ログ作成情報リスト
	 */
	public Vector<CreateCSVInformationData> readSACCreCSVObjects() {
		// Stays null when readData fails, so null means "file could not be read" and an empty
		// vector means "read, but no eleven-column rows".
		Vector<CreateCSVInformationData> csvList = null;
		if(readData())
		{
			csvList = new Vector<CreateCSVInformationData>();
			List<List<String>> list = super.getList();
			if(list != null)
			{
				// リスト内のデータを取得
				Iterator<List<String>>	it			= list.iterator();
				while(it.hasNext())
				{
					List<String> row = it.next();
					// Only rows with exactly eleven columns are converted; shorter or longer rows
					// are ignored without notice.
					if( row != null && row.size() == ELEMENT_SIZE )
					{
						// The task name is taken from column 0 and given to the constructor rather
						// than to a setter.
						CreateCSVInformationData csvData = new CreateCSVInformationData(String.valueOf(row.get(INDEX_TASK_NAME)));

						// Integer.parseInt throws NumberFormatException on a non-numeric cell, for
						// example an empty string; it is not caught, so one malformed row ends the
						// whole read.
						csvData.setExecuteCreateCSV(		Integer.parseInt(String.valueOf(row.get(INDEX_WHETHER_CREATE_CSV_FILE))));
						csvData.setFilePathPattern(			String.valueOf(row.get(INDEX_PATTERN_FILE_PATH)));
						csvData.setFilePathCSV(				String.valueOf(row.get(INDEX_CSV_FILE_PATH)));
						csvData.setCreateCSVOverwriteRule(	Integer.parseInt(String.valueOf(row.get(INDEX_CSV_FILE_OVERWRITE_RULE))));

						csvData.setSaveConfigTarget(	Integer.parseInt(String.valueOf(row.get(INDEX_TARGET_SAVED_CONF))));
						csvData.setSaveConfigDirPath(	String.valueOf(row.get(INDEX_CONF_DIR_PATH)));

						csvData.setSaveConfDirNameRule(			Integer.parseInt(String.valueOf(row.get(INDEX_CONF_DIR_NAME_RULE))));
						csvData.setSaveConfDirNameAddTime(		Integer.parseInt(String.valueOf(row.get(INDEX_CONF_DIR_NAME_ADDED_TIME))));
						csvData.setSaveConfFileNameRule(		Integer.parseInt(String.valueOf(row.get(INDEX_CONF_FILE_NAME_RULE))));
						csvData.setSaveConfOverWriteRule(		Integer.parseInt(String.valueOf(row.get(INDEX_CONF_FILE_OVERWRITE_RULE))));

						// Only converted rows are cleared; rows rejected by the size check keep
						// their contents in the base class's list.
						row.clear();
						csvList.addElement(csvData);
					}
				}
			}
			else
			{
				// データ無しの場合
				return csvList;
			}
		}
		// Reached both after a successful read and, with null, after a failed one.
		return csvList;
	}
//////////////////////////////////////////////////////////////////////////////
//形式　 : void writeSACCreCSVObjects(Vector<CreateCSVInformationData>)
//機能　 : ＣＳＶファイルにログ作成情報を書き込みます。
//引数　 : ログ作成情報リスト
//戻り値 : なし
//////////////////////////////////////////////////////////////////////////////
	/**
	 * ＣＳＶファイルにログ作成情報を書き込みます。
	 * 
	 * @param csvList：ログ作成情報リスト
	 */
	public void writeSACCreCSVObjects( Vector<CreateCSVInformationData> csvList ) {
		List<List<String>> list = new ArrayList<List<String>>();
		List<String> row = null;
		CreateCSVInformationData csvData = null;
		int len = csvList.size();
		for(int i=0; i<len; i++) {
			// The initial capacity matches the eleven columns added below.
			row = new ArrayList<String>(ELEMENT_SIZE);
			csvData = csvList.elementAt(i);
			// The columns are written in INDEX order, matching the positions that
			// readSACCreCSVObjects parses; reordering here breaks reading.
			row.add( csvData.getTaskName() );

			row.add( String.valueOf( csvData.getExecuteCreateCSV() ));
			row.add( csvData.getFilePathPattern() );
			row.add( csvData.getFilePathCSV() );
			row.add( String.valueOf( csvData.getCreateCSVOverwriteRule() ));
			row.add( String.valueOf( csvData.getSaveConfigTarget() ));
			row.add( csvData.getSaveConfigDirPath() );

			row.add( String.valueOf( csvData.getSaveConfDirNameRule() ));
			row.add( String.valueOf( csvData.getSaveConfDirNameAddTime()) );
			row.add( String.valueOf( csvData.getSaveConfFileNameRule() ));
			row.add( String.valueOf( csvData.getSaveConfOverWriteRule() ));
			list.add(row);
		}

		// Replaces whatever list the base class held, including one left over from an earlier
		// read.
		super.setList(list);
		// The success flag from writeData is ignored, so write failures are not visible to the
		// caller.
		writeData();
	}
}
