package jp.co.cydelix.nms.sac.trapreceiver;

/**
 * 本インターフェースは、TRAPファンクションで使用する定数を定義します。
 */
public interface TrapReceiverConstants {

	/**
	 * デフォルトポート（TRAP）
	 */
	public static final int TRAP_DEFAULT_PORT = 162;

	/**
	 * デフォルトポート（Syslog）
	 */
	public static final int SYSLOG_DEFAULT_PORT = 514;

	/**
	 * バッファサイズ
	 */
	public static final int BUFFER_SIZE = 65536;

	/**
	 * IPリスト数
	 */
	public static final int IP_LIST_NUM = 10;

	/**
	 * ポートの最小値
	 */
	public static final int MIN_PORT_NUMBER = 0;

	/**
	 * ポートの最大値
	 */
	public static final int MAX_PORT_NUMBER = 65535;

	/**
	 * バージョン情報：version 1 TRAP
	 */
	public static final int SNMPV1TRAP = 0;

	/**
	 * バージョン情報：version 2 TRAP
	 */
	public static final int SNMPV2TRAP = 1;

	/**
	 * バージョン情報：version 3 TRAP
	 */
	public static final int SNMPV3TRAP = 2;

	/**
	 * V1TRAP（PDU）判別タイプ
	 */
	public static final int V1TRAP_PDU = 4;

	/**
	 * V2TRAP（PDU）判別タイプ
	 */
	public static final int V2TRAP_PDU = 7;

	/**
	 * TRAPID COLDSTART用
	 */
	public static final int COLD_START = 0;

	/**
	 * TRAPID WARMSTART用
	 */
	public static final int WARM_START = 1;

	/**
	 * TRAPID LINKDOWN用
	 */
	public static final int LINK_DOWN = 2;

	/**
	 * TRAPID LINKUP用
	 */
	public static final int LINK_UP = 3;

	/**
	 * TRAPID AUTHENTICATIONFAILURE用
	 */
	public static final int AUTHENTICATION_FAILURE = 4;

	/**
	 * TRAPID EGPNEIGHBORLOSS用
	 */
	public static final int EGP_NEIGHBOR_LOSS = 5;

	/**
	 * TRAPID ENTERPRISESPECIFIC用
	 */
	public static final int ENTERPRISE_SPECIFIC = 6;
}
