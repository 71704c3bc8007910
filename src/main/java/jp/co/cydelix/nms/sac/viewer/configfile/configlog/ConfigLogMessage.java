/*
 * Holds one config-file log message, using the LogMessageBase behaviour but switching the field
 * separator to " : " as soon as the object is constructed.
 */
package jp.co.cydelix.nms.sac.viewer.configfile.configlog;

import jp.co.cydelix.nms.sac.viewer.configfile.LoggingEventInterface;
import jp.co.cydelix.nms.tool.textlog.LogMessageBase;

/**
 * コンフィグファイルログメッセージを格納するクラス
 *
 *
 */
public class ConfigLogMessage extends LogMessageBase
implements LoggingEventInterface,ConfigLogWriterInterface{

	String DEFAULT_SEPARATOR = " : ";

	public ConfigLogMessage(){
		super();
		setlogSeparator(DEFAULT_SEPARATOR);
	}
}
