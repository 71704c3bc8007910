/*
 * Shared constants for config-log writing, added on top of TextLogWriterInterface: two
 * message-type codes, four level labels, and the platform line separator, read once when the
 * interface is initialized.
 */
package jp.co.cydelix.nms.sac.viewer.configfile.configlog;

import jp.co.cydelix.nms.tool.textlog.TextLogWriterInterface;

/**
 * コンフィグファイルのログ書き込み関係のインターフェイスクラス
 *
 *
 */
public interface ConfigLogWriterInterface
extends TextLogWriterInterface{

	public static final int TYPE_START_MESSAGE = 3;
	public static final int TYPE_END_MESSAGE = 4;

	public static final String UNKNOWN = "UNKNOWN";
	public static final String ERROR = "ERROR";
	public static final String WARNING = "WARNING";
	public static final String LOG = "LOG";

	public static final String LS = System.getProperty("line.separator");
}
