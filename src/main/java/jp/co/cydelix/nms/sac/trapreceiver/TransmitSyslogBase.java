package jp.co.cydelix.nms.sac.trapreceiver;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.cydelix.nms.atkksnmp.SnmpPacket;
import jp.co.cydelix.nms.atkksyslog.SyslogException;
import jp.co.cydelix.nms.atkksyslog.SyslogPacket;
import jp.co.cydelix.nms.sac.common.TransmitIpConfig;
import jp.co.cydelix.nms.sac.common.TrapReceiverConfig;

/**
 * 本クラスは、Syslog転送を行うクラスの親クラスです。
 */
public abstract class TransmitSyslogBase {

	/**
	 * 転送に使用するソケット
	 */
	private DatagramSocket socket = null;

	/**
	 * 設定情報
	 */
	private TrapReceiverConfig config = null;

	/**
	 * エラーとなった送信先IPアドレスを保持
	 */
	private List<String> errorIpList = null;

	/**
	 * SyslogPacketクラス
	 */
	protected SyslogPacket syslog = null;

	/**
	 * コンストラクタ。<br>
	 * DatagramSocketの生成等を行う
	 * 
	 * @throws Exception
	 *             DatagramSocketに例外発生時
	 */
	protected TransmitSyslogBase() throws Exception {
		// DatagramSocketの生成
		socket = new DatagramSocket();

		// List生成
		errorIpList = new ArrayList<String>();

		// SyslogPacketクラス生成
		syslog = new SyslogPacket();
	}

	/**
	 * コンストラクタ。<br>
	 * 設定情報を設定する
	 * 
	 * @param config
	 *            設定情報
	 */
	protected TransmitSyslogBase(TrapReceiverConfig config) {
		// 設定情報を保持
		this.config = config;

		// List生成
		errorIpList = new ArrayList<String>();

		// SyslogPacketクラス生成
		syslog = new SyslogPacket();
	}

	/**
	 * 設定情報を保持する。
	 * 
	 * @param config
	 *            設定情報
	 */
	public void setTrapReceiverConfig(TrapReceiverConfig config) {
		// 設定情報を保持
		this.config = config;
	}

	/**
	 * snmpPacketを解析、Syslogへ値を保持する。<br>
	 * 変換処理は子クラスの{@link #translateToSyslog(SnmpPacket)}にて行う。
	 * 
	 * @param snmpPacket
	 *            <br>
	 *            これがnullの場合、NullPointerException発生の可能性あり。
	 * @throws SyslogException
	 *             Syslog関連のエラーの場合
	 */
	public void setSnmpObject(SnmpPacket snmpPacket)
			throws SyslogException {
		// Fills the shared syslog field that send() serializes, so it must run before transmit()
		// for the new trap to be sent.
		translateToSyslog(snmpPacket);
	}

	/**
	 * SyslogPacketを取得する。
	 * 
	 * @return SyslogPacket
	 */
	public SyslogPacket getSyslogPacket() {
		return syslog;
	}

	/**
	 * 転送を実行し、エラーが存在した場合は、そのIPAddressを返す。<br>
	 * 転送に行う前にエラーリストのクリアを行う。<br>
	 * 
	 * @return エラーとなった送信先IPアドレスのリスト<br>
	 *         エラーが存在しない場合は、空のリスト
	 */
	public List<String> transmit() {
		// 転送に行う前にエラーリストのクリアを行う
		errorIpList.clear();

		// IPアドレスTBLの情報を取得
		List<TransmitIpConfig> list = getIpInfo();

		// Each destination is sent to on its own. A failure only records that address, and the
		// loop goes on with the rest. The returned list is this object's own field and is cleared
		// on the next call.
		for (TransmitIpConfig tic : list) {
			try {
				// 転送
				send(tic);
			} catch (Exception e) {
				// 転送エラーの場合
				// IPアドレスを保持
				errorIpList.add(tic.getIpAddress());
			}
		}

		// エラーリストを返す
		return errorIpList;
	}

	/**
	 * 設定情報より送信先IPアドレス情報を取得する。
	 * 
	 * @return 設定情報
	 */
	private List<TransmitIpConfig> getIpInfo() {
		// 戻り値
		List<TransmitIpConfig> ret = new LinkedList<TransmitIpConfig>();

		// With no config set, the list stays empty, so transmit() sends nothing and returns an
		// empty error list.
		if (config != null) {
			// 設定情報が取得できていた場合
			Map<String, TransmitIpConfig> ipMap = config.getIpList();

			// Only entries flagged for syslog forwarding are kept. They are sent in the order the
			// map's values iterate.
			Iterator<TransmitIpConfig> it = ipMap.values().iterator();

			while (it.hasNext()) {
				TransmitIpConfig tic = it.next();

				if (tic.isTransmitSyslog()) {
					ret.add(tic);
				}
			}

			// 戻り値を返す
			return ret;
		}

		return ret;
	}

	/**
	 * 転送を実行する。
	 * 
	 * @param ip
	 *            転送設定情報
	 * @throws Exception
	 *             転送時にエラーが発生した場合
	 */
	private void send(TransmitIpConfig ip) throws Exception {
		// DatagramPacket生成
		// ByteArrayOutputStream
		ByteArrayOutputStream baos = syslog.writeData();
		// byte[]
		byte[] bytes = (byte[]) null;
		// If writeData() returns null, bytes stays null and building the packet throws. transmit()
		// then records this destination as failed.
		if (baos != null) {
			bytes = baos.toByteArray();
		}

		DatagramPacket dp = new DatagramPacket(bytes, bytes.length, ip
				.getINetAddress(), ip.getSyslogSendPort());

		// 設定情報指定のコンストラクタではソケットが未生成のため、ここで生成
		if (socket == null) {
			socket = new DatagramSocket();
		}

		// 転送実行
		socket.send(dp);
	}

	/**
	 * SNMPTRAPからSyslogへの変換処理を行い、フィールドに保持する。
	 * 
	 * @param snmp
	 *            TRAP
	 * @throws SyslogException
	 *             Syslog関連のエラーの場合
	 */
	protected abstract void translateToSyslog(SnmpPacket snmp)
			throws SyslogException;
}
