/*
 * Holds the one shared settings object that ConfigLogWriter and DeleteConfigLogFile both read for
 * the log path and file count.
 */
package jp.co.cydelix.nms.sac.viewer.configfile.configlog;

import jp.co.cydelix.nms.tool.textlog.TextLogWriterBaseData;

/**
 * コンフィグファイルログ書き込み時の設定を格納したクラス
 *
 *
 */
public class ConfigLogWriterSettingData
extends TextLogWriterBaseData {


	static volatile ConfigLogWriterSettingData settingData = null;

	private ConfigLogWriterSettingData(){
		super();
	}

	/**
	 * 設定データを返す
	 * @return 設定データ
	 */
	public static ConfigLogWriterSettingData getInstance(){
		if(settingData == null){
			synchronized(
					ConfigLogWriterSettingData.class){
				// Rechecked under the lock so two threads that both saw null build only one
				// instance.
				if(settingData == null){
					settingData = new ConfigLogWriterSettingData();
				}
			}
		}
		return settingData;
	}


}
