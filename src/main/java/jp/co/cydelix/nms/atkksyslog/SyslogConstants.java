package jp.co.cydelix.nms.atkksyslog;

/**
 * SyslogPackage all constant
 */
public interface SyslogConstants {
	
	/**
	 * Syslogの標準ポート
	 */
	public final static int SYSLOG_PORT								= 514;
	
	/*******************************************************************************
	** Syslogパケットの最大バッファサイズ。　<DD>
	** SYSLOG_MAX_LENGTHに8byteの余裕を含めたサイズ。
	*******************************************************************************/
	public final static int BUFF_SIZE								= 1032;
	
	/*******************************************************************************
	** SyslogPacketの最大サイズ。　<DD>
	*******************************************************************************/
	public final static int SYSLOG_MAX_LENGTH						= 1024;
	
	/*******************************************************************************
	** デフォルトのPriority値
	*******************************************************************************/
	public final static int DEFAULT_PRIORITY						= 189;
	
	/*******************************************************************************
	** デフォルトのFacility値
	*******************************************************************************/
	public final static int DEFAULT_FACILITY						= 23;
	
	/*******************************************************************************
	** デフォルトのSeverity値
	*******************************************************************************/
	public final static int DEFAULT_SEVERITY						= 5;
	
	/**
	 * 有効なPriority Value最大値
	 */
	public final static int PRIORITY_MAX_VALUE						= 191;
	
	/**
	 * 有効なFacility Value最大値
	 */
	public final static int FACILITY_MAX_VALUE						= 23;
	
	/**
	 * 有効なSeverity Value最大値
	 */
	public final static int SEVERITY_MAX_VALUE						= 7;
	
	/**
	 * 有効なPriority Value最小値
	 */
	public final static int PRIORITY_MIN_VALUE						= 0;
	
	/**
	 * 有効なFacility Value最小値
	 */
	public final static int FACILITY_MIN_VALUE						= 0;
	
	/**
	 * 有効なSeverity Value最小値
	 */
	public final static int SEVERITY_MIN_VALUE						= 0;
	
	/**
	 * 通信で使用可能な最小のポート番号
	 */
	public final static int MINIMUM_PORT_NUMBER 					= 0;
	
	/**
	 * 通信で使用可能な最大のポート番号
	 */
	public final static int MAXIMUM_PORT_NUBMER 					= 65535;
	
	/**
	 * 最小のバッファサイズ値
	 */
	public final static int MINIMUM_BUFFER_SIZE 					= 0;
	
	/**
	 * 最大のバッファサイズ値
	 */
	public final static int MAXIMUM_BUFFER_SIZE 					= 65535;
	
	/*******************************************************************************
	**	IPアドレスの各フィールドにセットできる最大値　<DD>
	*******************************************************************************/
	public final static int IP_MAX_VALUE							= 255;
	
	/*******************************************************************************
	**	IPアドレスの各フィールドにセットできる最小値　<DD>
	*******************************************************************************/
	public final static int IP_MIN_VALUE							= 0;
}
