/*
 * Receives SNMP trap datagrams on a UDP socket and fans each one out: TransmitTrap re-sends the
 * received packet, TransmitSyslog sends a syslog rendering of it, and, when the configuration asks
 * for it, LogToDB records the outcome and DBAccessManager.updateIPFromTRAP is given the community
 * and address. The three helpers share one TrapReceiverConfig, pushed to them by the constructor
 * and by setTrapReceiverConfig. open() must bind the socket before receiveTrapData() is called,
 * and each call handles one datagram, keeping it in fields that the private transmit and log
 * methods read. Failures along the way are reported as ExceptionEvent codes to a single registered
 * ExceptionEventListener rather than thrown.
 */
package jp.co.cydelix.nms.sac.trapreceiver;

import java.io.ByteArrayInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.co.cydelix.nms.atkksnmp.SnmpBasePDU;
import jp.co.cydelix.nms.atkksnmp.SnmpException;
import jp.co.cydelix.nms.atkksnmp.SnmpPacket;
import jp.co.cydelix.nms.atkksnmp.SnmpTrapPDU;
import jp.co.cydelix.nms.atkksyslog.SyslogException;
import jp.co.cydelix.nms.sac.common.TrapReceiverConfig;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Trap受信部を制御するクラス。
 */
public class ReceiveControl implements TrapReceiverConstants {

	/**
	 * Bound by open() to the configured port; stays null if binding fails.
	 */
	private DatagramSocket socket = null;
	/**
	 * Datagram of the current receiveTrapData() call, handed as is to TransmitTrap.
	 */
	private DatagramPacket packet = null;
	/**
	 * Sender of the current datagram, used as the syslog source and as the fallback address for
	 * the IP update.
	 */
	private InetAddress sourceAddress = null;
	/**
	 * Parsed form of the current datagram, read by the syslog conversion, the DB log and the IP
	 * update.
	 */
	private SnmpPacket snmpPacket = null;
	private TrapReceiverConfig config = null;

	/**
	 * Only one exception listener is held; registering another replaces it.
	 */
	private ExceptionEventListener exceptionListener = null;
	
	private TransmitTrap trap = null;
	private TransmitSyslog syslog = null;
	private LogToDB log = null;
	/**
	 * Single-slot listener notified when the IP update reports a change.
	 */
	private TrapReceiverEventListener listener = null;


	/**
	 * コンストラクタ
	 * @param config 設定情報
	 * @throws Exception 生成エラー
	 */
	public ReceiveControl(TrapReceiverConfig config) throws Exception {
		// Each helper gets the same config, so trap forwarding, syslog forwarding and DB logging
		// follow one set of settings.
		this.config = config;
		trap = new TransmitTrap();
		trap.setTrapReceiverConfig(this.config);
		syslog = new TransmitSyslog();
		syslog.setTrapReceiverConfig(this.config);
		log = new LogToDB();
		log.setTrapReceiverConfig(this.config);
	}

	/**
	 * 設定情報を設定します。
	 * @param config config 設定情報
	 */
	public void setTrapReceiverConfig(TrapReceiverConfig config) {
		this.config = config;
		if (trap != null) {
			trap.setTrapReceiverConfig(this.config);
		}
		if (syslog != null) {
			syslog.setTrapReceiverConfig(this.config);
		}
		if (log != null) {
			log.setTrapReceiverConfig(this.config);
		}
	}


	/**
	 * Trap の待ち受け設定を行います。
	 */
	public void open() {
		// Without a config the socket falls back to TRAP_DEFAULT_PORT.
		int receivePort = TRAP_DEFAULT_PORT;
		if (config != null) {
			receivePort = config.getReceivePort();
		}
		try {
			socket = new DatagramSocket(receivePort);
		} catch (Exception e) {
			// A bind failure is only reported, so socket stays null and a later receiveTrapData()
			// ends with TRAP_RECEIVE_ERROR from its catch block.
			if (exceptionListener != null) {
				exceptionListener.exceptionThrows(
						new ExceptionEvent(this, ExceptionEvent.SOCKET_OPEN_ERROR));
			}
		}
	}


	/**
	 * Trap の待ち受け 設定をクローズします。
	 */
	public void socketClose() {
		socket.close();
	}


	/**
	 * Trap の待ち受け 設定をクローズします。
	 */
	public void close() {
		if (socket != null) {
			socket.close();
		}
		packet = null;
		config = null;
		trap = null;
		syslog = null;
		log = null;
		listener = null;
		exceptionListener = null;
	}


	/**
	 *  リスナーを登録するメソッド
	 * @param listener イベントリスナー
	 */
	public void addTrapReceiverEventListener(TrapReceiverEventListener listener) {
		this.listener = listener;
	}


	/**
	 *  リスナーを削除するメソッド
	 * @param listener イベントリスナー
	 */
	public void removeTrapReceiverEventListener(TrapReceiverEventListener listener) {
		// Clears whichever listener is registered, whatever argument is passed.
		this.listener = null;
		listener = null;
	}


	/**
	 * Exception用のリスナーを登録します。
	 * @param listener 　リスナー
	 */
	public void addExceptionEventListener(ExceptionEventListener listener) {
		this.exceptionListener = listener;
	}


	/**
	 * Exception用のリスナーを削除します。
	 * @param listener　 リスナー
	 * @return 削除結果
	 */
	public ExceptionEventListener removeExceptionEventListener(ExceptionEventListener listener) {
		this.exceptionListener = null;
		listener = null;

		return listener;
	}

	/**
	 * Trap受信処理を行います。
	 *
	 */
	public synchronized void receiveTrapData(){

		// 65536 bytes holds any UDP payload, so receive() never truncates a datagram.
		byte[] buffer = new byte[65536];
		packet = new DatagramPacket(buffer,buffer.length);

		// Trap受信(Socket)
		try{
			// Blocks until a datagram arrives; because the method is synchronized, a second caller
			// waits until this receive and its processing finish.
			socket.receive(packet);
		}catch(Exception ioe){
			if (exceptionListener != null) {
				exceptionListener.exceptionThrows(
						new ExceptionEvent(this, ExceptionEvent.TRAP_RECEIVE_ERROR));
				return;
			}
			return;
		}

		// One instant goes to both syslog (as a Date) and the DB log (as milliseconds), so
		// forwarded and stored records carry the same receive time.
		Calendar cal = Calendar.getInstance();
		Date receiveTime = cal.getTime();
		if (syslog != null) {
			syslog.setReceiveTime(receiveTime);
		}
		if (log != null) {
			log.setReceiveTime(cal.getTimeInMillis());
		}
		

		// 受信データの読込
		if (packet == null) {
			return;
		}


		int packetLength = packet.getLength();
		byte[] dataArray = new byte[packetLength];
        // getData() returns the whole 64 KiB buffer; copying only getLength() bytes keeps the
        // parser from reading past the datagram.
        System.arraycopy(packet.getData(), 0, dataArray, 0, packetLength);

        ByteArrayInputStream bais = new ByteArrayInputStream(
        		dataArray,0,packetLength);
        
		snmpPacket = new SnmpPacket();
		try {
			// Bytes that do not parse as SNMP end the call with INVALID_TRAP_ERROR; nothing is
			// forwarded or logged.
			snmpPacket.readData(bais);
		} catch (SnmpException atse) {
			if (exceptionListener != null) {
				exceptionListener.exceptionThrows(
						new ExceptionEvent(this, ExceptionEvent.INVALID_TRAP_ERROR));
			}
			return;
		}

		int version = snmpPacket.getVersion();
		// Only versions below SNMPV3TRAP continue; the rest are rejected like unparseable data.
		if (version >= SNMPV3TRAP) {
			if (exceptionListener != null) {
				exceptionListener.exceptionThrows(
						new ExceptionEvent(this, ExceptionEvent.INVALID_TRAP_ERROR));
			}
			return;
		}

		// 変換処理
		if (packet == null) {
			return;
		}
		sourceAddress = packet.getAddress();

		List<String> errorTrapList = null;
		List<String> errorSyslogList = null;



		// Trap forwarding runs before syslog forwarding; each returns the destinations it could
		// not reach, which are reported here and later passed on to writeLog.
		errorTrapList = transmitTrap();    // Trap 転送

		if ((errorTrapList != null) && (errorTrapList.size() != 0)) {	// Traps送信エラー

			String errorDetail = makeErrorIpList(errorTrapList);
			exceptionListener.exceptionThrows(
					new ExceptionEvent(this, ExceptionEvent.TRANSMIT_TRAP_ERROR, errorDetail));
		}

		errorSyslogList = transmitSyslog();				// SNMPからSyslog形式へ変換して転送

		if ((errorSyslogList != null) && (errorSyslogList.size() != 0)) {
			String errorDetail = makeErrorIpList(errorSyslogList);
			exceptionListener.exceptionThrows(
					new ExceptionEvent(this, ExceptionEvent.TRANSMIT_SYSLOG_ERROR, errorDetail));
		}


		if (config != null) {

			// Logging happens after both transmissions so their failure lists can be stored with
			// the trap.
			if (config.isLogRecord()) {									// ログ保存の設定

				writeLog(errorTrapList, errorSyslogList); // LogToDB処理：Trap変換時のエラーリスト、Syslog変換時のエラーリスト

			}

			if ((config != null) && config.isUpdateIpList() && (snmpPacket != null)) {
				boolean flag = false;
				try {
					//Read Community Nameを取得
					String cn = snmpPacket.getCommunity();
					// The address stored for the community is the v1 PDU's agent address when a
					// PDU is present, otherwise the datagram's sender; non-v1 traps always use the
					// sender.
					String ip = null;
					// TrapのIPアドレス取得
					if (version == SNMPV1TRAP) {
						SnmpBasePDU trapPdu = snmpPacket.getSnmpPDU();
						if (trapPdu != null) {
							ip = ((SnmpTrapPDU) trapPdu).getAgentAddress();
						} else {
							ip = sourceAddress.getHostAddress();
						}
					} else {
						ip = sourceAddress.getHostAddress();
					}
					// flag stays false if this call throws; a SACException is reported as
					// IP_COMMUNITY_DB_ERROR with the exception text.
					flag = DBAccessManager.getInstance().updateIPFromTRAP(cn, ip);
				} catch(NullPointerException npe) {
					// 何もしない
				} catch (SACException sace) {
					exceptionListener.exceptionThrows(
							new ExceptionEvent(this, ExceptionEvent.IP_COMMUNITY_DB_ERROR, sace.toString()));
				}
				// The listener gets a TrapReceiverEvent with id 0 only when the update returned
				// true.
				if ((listener != null) && (flag)) {
					listener.actionPerformed(
							new TrapReceiverEvent(this, 0));
				}
			}
		}
	}

	/**
	 * Trap をUDP通信で送信します。
	 * @return 送信できなかった　IPアドレスリスト
	 */
	private List<String> transmitTrap(){

		// A null helper is rebuilt from the current config; if construction fails,
		// TRANSMIT_TRAP_SYSTEM_ERROR is reported and null is returned, which the caller treats as
		// no failed destinations.
		if (trap == null) {		// 送信用データがない場合
			try {
				trap = new TransmitTrap();		// 新規生成
				trap.setTrapReceiverConfig(config);
			} catch (Exception e) {
				exceptionListener.exceptionThrows(
						new ExceptionEvent(this, ExceptionEvent.TRANSMIT_TRAP_SYSTEM_ERROR));
				return null;
			}
		}

		// The received DatagramPacket object itself is passed on, not a re-encoded trap.
		trap.setPacket(packet);				// パケットセット

		return trap.transmit();				// 送信

	}


	/**
	 * Syslog をUDP通信で送信します。
	 * @return 送信できなかったIPアドレスリスト
	 */
	private List<String> transmitSyslog() {

		// Rebuilt the same way as in transmitTrap when the helper is null.
		if (syslog == null) {
			try {
				syslog = new TransmitSyslog();
				syslog.setTrapReceiverConfig(config);
			} catch (Exception e) {
				exceptionListener.exceptionThrows(
						new ExceptionEvent(this, ExceptionEvent.TRANSMIT_TRAP_SYSTEM_ERROR));
				return null;
			}
		}


		try {
			syslog.setSourceAddress(sourceAddress.getHostAddress());
			syslog.setSnmpObject(snmpPacket);
		} catch(NullPointerException npe) {
			// 何もしない
		} catch (SyslogException se) {
			// A SyslogException while attaching the SNMP object reports
			// TRANSMIT_SYSLOG_SYSTEM_ERROR and sends nothing.
			exceptionListener.exceptionThrows(
					new ExceptionEvent(this, ExceptionEvent.TRANSMIT_SYSLOG_SYSTEM_ERROR));
			return null;
		}

		return syslog.transmit();
	}

	/**
	 * Trap 再転送を記録します。
	 * @param errorTrapList 再転送できなかったIPリスト
	 * @param errorSyslogList　Syslogとして再転送できなかったIPリスト
	 */
	private void writeLog(List<String> errorTrapList, List<String> errorSyslogList) {

		// Rebuilt from the current config when the helper is null, like the transmit helpers.
		if (log == null) {
			log = new LogToDB();
			log.setTrapReceiverConfig(config);
		}

		try {
			// If the SNMP object cannot be attached, neither the trap record nor the syslog record
			// is written.
			log.setSnmpObject(snmpPacket);
		} catch (SyslogException se) {
			exceptionListener.exceptionThrows(
					new ExceptionEvent(this, ExceptionEvent.WRITE_LOG_ERROR));
			return;
		}

		try {
			log.setSourceAddress(sourceAddress.getHostAddress());
			// The trap record and the syslog record are written in separate try blocks, so a
			// database error on one still lets the other be attempted; each SACException is
			// reported as WRITE_LOG_ERROR with its text.
			log.writeTrapLog(errorTrapList);
		} catch(NullPointerException npe) {
			//何もしない
		} catch (SACException sace) {
			exceptionListener.exceptionThrows(
					new ExceptionEvent(this, ExceptionEvent.WRITE_LOG_ERROR, sace.toString()));
		}

		try {
			// The syslog record also receives the converted SyslogPacket held by the syslog
			// helper.
			log.writeSyslogLog(errorSyslogList, syslog.getSyslogPacket());
		} catch(NullPointerException npe) {
			// 何もしない
		} catch (SACException sace) {
			exceptionListener.exceptionThrows(
					new ExceptionEvent(this, ExceptionEvent.WRITE_LOG_ERROR, sace.toString()));
		}


	}

	/**
	 * エラーになったIPアドレスリストからエラーメッセージを作成します。
	 * @param errorList エラーになったIPアドレスリスト
	 * @return エラーメッセージ
	 */
	private String makeErrorIpList(List<String> errorList){

		// Each address is followed by the platform line separator, e.g. [A, B] gives A, separator,
		// B, separator; null or empty input yields an empty string.
		StringBuffer ret = new StringBuffer();
		String LS = System.getProperty("line.separator");


		if (errorList != null) {
			Iterator<String> it = errorList.iterator();

			while(it.hasNext()) {
				ret.append(it.next());
				ret.append(LS);
			}
		}

		return ret.toString();
	}


}
