/*
 * Chooses where a config's text comes from according to SaveConfigData and returns that text, or
 * null when it cannot be read. getConfigData dispatches on the save target: target 1 reads a local
 * file through CreateCSVFileReader, and target 2 reads a named entry through
 * CreateCSVConfigDBReader. Read errors from either source become null instead of being thrown, so
 * callers only need a null check.
 */
package jp.co.cydelix.nms.sac.createcsv;

import jp.co.cydelix.nms.sac.common.SaveConfigData;
import jp.co.cydelix.nms.sac.common.SaveConfigInterface;

/**
 * 収集対象のデータをファイル/DBどちらから取得するかを判定し、読み込みを行うクラス。<br>
 *
 */
public class CreateCSVConfigReader implements SaveConfigInterface{
	/** createCSVConfigReaderのインスタンス */
	private static CreateCSVConfigReader createCSVConfigReader = null;

	/**
	 * createCSVConfigReaderのコンストラクタ
	 */
	private CreateCSVConfigReader(){
	}

	/**
	 * createCSVConfigReaderのインスタンスを取得する。<br>
	 *
	 * @return createCSVConfigReaderのインスタンス
	 */
	public static CreateCSVConfigReader getInstance(){
		if(createCSVConfigReader == null){
			synchronized(CreateCSVConfigReader.class){
				if(createCSVConfigReader == null){
					createCSVConfigReader = new CreateCSVConfigReader();
				}
			}
		}
		return createCSVConfigReader;
	}

	/**
	 * Configファイルの読み込みを行う。<br>
	 *
	 * @param configData Configファイルの設定情報
	 *
	 * @return Configファイルの内容
	 */
	public static String getConfigData(SaveConfigData configData){
		// Any target other than 1 or 2 yields null, the same result as a failed read.
		switch(configData.getSaveTarget()){
		// ローカルファイル
		case 1:
			return getConfigConstantsFromLocalFile(configData.getSaveConfigFilePath());
		// ConfigDB
		case 2:
			return getConfigConstantsFromConfigDB(configData.getSaveConfigDBFileName());
		default:
			return null;
		}
	}

	/**
	 * Configファイルの読み込みをファイル側から行う。<br>
	 *
	 * @param configFilePath Configファイルのパス
	 *
	 * @return Configファイルの内容
	 */
	private static String getConfigConstantsFromLocalFile(String configFilePath){
		CreateCSVFileReader fileReader = new CreateCSVFileReader(configFilePath);
		try{
			return fileReader.getContents();
		}
		catch(CreateCSVException ccsve){
			// A missing, unreadable or failed file is reported as null, and the error type carried
			// by the exception is dropped.
			return null;
		}
	}

	/**
	 * Configファイルの読み込みをDB側から行う。<br>
	 *
	 * @param configFileName Configファイルの名称
	 *
	 * @return Configファイルの内容
	 */
	private static String getConfigConstantsFromConfigDB(String configFileName){
		CreateCSVConfigDBReader.getInstance();
		return CreateCSVConfigDBReader.getConfigConstants(configFileName);
	}
}
