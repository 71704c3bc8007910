package jp.co.cydelix.nms.sac.trapreceivergui;

/**
 * TrapReceiverGUI内で使う定数を定義するインターフェース。
 */
public interface TrapReceiverGuiConstants {
	/** TrapReceiveListテーブルのカラム定義(IPアドレス) */
	public static final int IP_COLUMN = 0 ;
	/** TrapReceiveListテーブルのカラム定義(TRAP送信) */
	public static final int TRAP_TRANSMIT_COLUMN = 1 ;
	/** TrapReceiveListテーブルのカラム定義(TRAP送信ポート) */
	public static final int TRAP_TRANSMIT_PORT_COLUMN = 2 ;
	/** TrapReceiveListテーブルのカラム定義(syslog送信) */
	public static final int SYSLOG_TRANSMIT_COLUMN = 3 ;
	/** TrapReceiveListテーブルのカラム定義(syslog送信ポート) */
	public static final int SYSLOG_TRANSMIT_PORT_COLUMN = 4 ;
	/** コミュニティ名マッピングテーブルのカラム定義(IPアドレス)*/
	public static final int IP_COM_ADDRESS_COLUMN = 0 ;
	/** コミュニティ名マッピングテーブルのカラム定義(コミュニティ名)*/
	public static final int IP_COM_COMMUNITY_NAME_COLUMN = 1 ;
	/** 許可されていないコミュニティ名 */
	public static final String NOT_PERMIT_COMMUNITY_NAME = "public";
	/** ポート番号の最小値*/
	public static final int MIN_PORT_NUM	= 0 ;
	/** ポート番号の最大値*/
	public static final int MAX_PORT_NUM	= 65535 ;
	/** TRAP受信ポートデフォルト値*/
	public static final int DEFAULT_TRAP_RECEIVE_PORT	= 162 ;
}
