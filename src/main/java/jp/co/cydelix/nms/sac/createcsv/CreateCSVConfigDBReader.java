/*
 * Returns the text of a named config file held in a database, through one ConfigFileAccessManager
 * that all callers share and that is created on first use. getConfigConstants holds the class lock
 * across connect, createTable, closeStatement, the content read and disconnect, so calls never
 * interleave on the shared manager. Any failure returns null and clears the manager so the next
 * call builds a new one.
 */
package jp.co.cydelix.nms.sac.createcsv;

import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;

/**
 * Configファイルの読み込みをDB側から行うクラス。<br>
 *
 */
public class CreateCSVConfigDBReader {
	/** CreateCSVConfigDBReaderのインスタンス */
	private static CreateCSVConfigDBReader configDBReader = null;
	/** ConfigFileAccessManagerのインスタンス */
	private static ConfigFileAccessManager dbManager = null;

	/**
	 * ConfigDBReaderのコンストラクタ
	 */
	private CreateCSVConfigDBReader(){
	}

	/**
	 * ConfigDBReaderのインスタンスを取得する。<br>
	 *
	 * @return ConfigDBReaderのインスタンス
	 */
	public static CreateCSVConfigDBReader getInstance(){
		if(configDBReader == null){
			// Checked again under the lock so that concurrent first callers end up with one
			// instance.
			synchronized(CreateCSVConfigDBReader.class){
				if(configDBReader == null){
					configDBReader = new CreateCSVConfigDBReader();
				}
			}
		}
		return configDBReader;
	}

	/**
	 * Configファイルの読み込みを行う。<br>
	 *
	 * @param configFileName Configファイルの名称
	 *
	 * @return Configファイルの内容
	 */
	public static String getConfigConstants(String configFileName){
		synchronized(CreateCSVConfigDBReader.class){
			/** ConfigFileAccessManagerのインスタンス生成 */
			if(dbManager == null){
				try {
					dbManager = new ConfigFileAccessManager();
				}
				catch(Exception e){
					// nop
				}
			}

			// Kept in a local so the finally block disconnects the manager used here even after
			// the catch clears the field.
			ConfigFileAccessManager manager = dbManager;
			try {
				dbManager.connect();
				dbManager.createTable();
				dbManager.closeStatement();
				return dbManager.getFileContents(configFileName);
			}
			catch(Exception e){
				dbManager = null;
				return null;
			}
			finally{
				try {
					manager.disconnect();
				}
				catch(Exception e){
					// nop
				}
			}
		}
	}
}
