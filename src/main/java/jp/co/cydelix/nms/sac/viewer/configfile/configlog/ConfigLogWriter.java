/*
 * Provides a single, lazily created writer that sends config-file log records through a
 * java.util.logging Logger to a rotating FileHandler. getInstance builds the writer once, under a
 * class-level lock. initLogger, which overrides a base-class hook, reads the logger name, file
 * path, size limit, file count and append flag from ConfigLogWriterSettingData. It then records
 * the numbered file path actually opened, and getWriteFilePath returns that path.
 */
package jp.co.cydelix.nms.sac.viewer.configfile.configlog;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import jp.co.cydelix.nms.tool.textlog.TextLogFormatterBase;
import jp.co.cydelix.nms.tool.textlog.TextLogWriterBase;

/**
 * コンフィグファイルログ書き込みクラス
 *
 *
 */
public class ConfigLogWriter extends TextLogWriterBase {


	/**
	 * Declared volatile so that a thread passing the unlocked null check in getInstance sees a
	 * fully constructed writer, not a half-built one.
	 */
	static volatile ConfigLogWriter textLogWriter = null;
	String writeFilePath = "";

	/**
	 * コンストラクタ
	 * @throws IOException ログファイルへの書き込み失敗
	 * @throws NullPointerException ログファイルが存在しない/読み込み失敗
	 */
	private ConfigLogWriter() throws IOException, NullPointerException{
		super();
	}

	public static ConfigLogWriter getInstance() throws IOException, NullPointerException{
		if(textLogWriter == null){
			synchronized(
					ConfigLogWriter.class){
				// The second null check inside the lock stops two threads that both passed the
				// first check from each creating a writer.
				if(textLogWriter == null){
					textLogWriter = new ConfigLogWriter();
				}
			}
		}
		return textLogWriter;
	}

	/**
	 * ロガーの初期化
	 * @throws IOException ログファイルへの書き込み失敗
	 * @throws NullPointerException ログファイルが存在しない/読み込み失敗
	 */
	protected void initLogger() throws IOException, NullPointerException{
		textLogData = ConfigLogWriterSettingData.getInstance();
		textLogData.createLoggerName();

		logger = Logger.getLogger(textLogData.getLoggerName());

		// Configuration and handler attachment happen under the logger's own lock, because
		// Logger.getLogger hands every caller with the same name the same object.
		synchronized(logger){
			// 全レベルのログを出力する
			logger.setLevel(Level.ALL);
			/* 親ロガーに重複して記録しない */
			logger.setUseParentHandlers(false);

			String logFilePath = textLogData.getLogFilePath();
			// An empty path is rejected before any FileHandler is created, so no handler gets
			// attached; in that case writeFilePath keeps its previous value.
			if(logFilePath.equals("")){
				throw new NullPointerException("log file path is null.");
			}
			writeFilePath =  addFileNumber(logFilePath);
			// FileHandler moves on to the next file once the current one reaches the size limit,
			// cycling through the configured count of files, and appends to existing files only
			// when the append flag is set.
			handler = new FileHandler(writeFilePath ,
					textLogData.getChangeLogSize() ,
					textLogData.getChangeLogCount(),
					textLogData.isFlagIsAppend());
			handler.setFormatter(new TextLogFormatterBase());
			logger.addHandler(handler);
		}
	}

	/**
	 * 書き込み用ログファイル名を返し
	 * @return 書き込み用ログファイル名
	 */
	public String getWriteFilePath(){
		return writeFilePath;
	}
}
