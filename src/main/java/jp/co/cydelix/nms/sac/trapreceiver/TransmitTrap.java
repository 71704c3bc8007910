package jp.co.cydelix.nms.sac.trapreceiver;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.cydelix.nms.sac.common.TransmitIpConfig;
import jp.co.cydelix.nms.sac.common.TrapReceiverConfig;

/**
 * トラップ転送を行うクラス
 * 
 */
public class TransmitTrap {

	/**
	 * 転送先情報
	 */
	private TrapReceiverConfig config = null;

	/**
	 * 転送に使用するソケット
	 */
	private DatagramSocket socket = null;

	/**
	 * 転送するデータ
	 */
	private DatagramPacket packet = null;

	/**
	 * エラーとなった送信先IPアドレスを保持
	 */
	private List<String> errorIpList = null;

	/**
	 * コンストラクタ。<br>
	 * DatagramSocketの生成等を行う。<br>
	 * 
	 * @throws Exception
	 *             DatagramSocketに例外発生時
	 */
	public TransmitTrap() throws Exception {
		// DatagramSocketの生成
		socket = new DatagramSocket();

		// List生成
		errorIpList = new ArrayList<String>();
	}

	/**
	 * コンストラクタ。<br>
	 * 設定情報、Packetを設定する。<br>
	 * 
	 * @param config
	 *            設定情報
	 * @param packet
	 *            転送するパケット
	 * @throws Exception
	 *             DatagramSocketに例外発生時
	 */
	public TransmitTrap(TrapReceiverConfig config, DatagramPacket packet)
			throws Exception {
		// DatagramSocketの生成
		socket = new DatagramSocket();

		// 設定情報保持
		this.config = config;

		// Packet保持
		this.packet = packet;

		// List生成
		errorIpList = new ArrayList<String>();
	}

	/**
	 * 設定情報を保持する。
	 * 
	 * @param config
	 *            設定情報
	 */
	public void setTrapReceiverConfig(TrapReceiverConfig config) {

		// 設定情報保持
		this.config = config;

	}

	/**
	 * 転送パケットを保持する。
	 * 
	 * @param packet
	 *            <br>
	 *            転送パケット。<br>
	 *            これがnullの場合、NullPointerExceptionの発生の可能性あり。
	 */
	public void setPacket(DatagramPacket packet) {

		// パケットを保持
		this.packet = packet;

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

		// Each destination is tried on its own. The stored packet's data and length are resent
		// unchanged to that address's trap port, and a failure only records that address. If no
		// packet was set, every send throws and every selected address is returned. The list is
		// cleared on the next call.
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

		// With no config set, the list stays empty, so nothing is sent and no errors are returned.
		if (config != null) {
			// 設定情報が取得できていた場合
			Map<String, TransmitIpConfig> ipMap = config.getIpList();

			Iterator<TransmitIpConfig> it = ipMap.values().iterator();

			while (it.hasNext()) {
				TransmitIpConfig tic = it.next();

				// Only entries flagged for trap forwarding are kept. Entries flagged only for
				// syslog are skipped here.
				if (tic.isTransmitTrap()) {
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
		DatagramPacket dp = new DatagramPacket(packet.getData(), packet
				.getLength(), ip.getINetAddress(), ip.getTrapSendPort());

		// 転送実行
		socket.send(dp);
	}

}
