/*
 * Converts a parsed SNMP v1 or v2 trap into a syslog packet for forwarding. One set of syslog
 * parts (priority, timestamp, hostname, header, tag, content, message) is built once by init() and
 * refilled on every translateToSyslog() call, so setSourceAddress() and setReceiveTime() must be
 * set for the current trap before conversion. The content text is the community name followed by
 * the PDU fields and each variable binding, space-separated, built by createContent() and
 * appendVarBindList().
 */
package jp.co.cydelix.nms.sac.trapreceiver;

import java.net.InetAddress;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import jp.co.cydelix.nms.atkksnmp.SnmpApplicationCounter;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationCounter64;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationGauge;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationIpAddress;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationNsapAddress;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationOpaque;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationTimeTicks;
import jp.co.cydelix.nms.atkksnmp.SnmpApplicationUInteger32;
import jp.co.cydelix.nms.atkksnmp.SnmpBase;
import jp.co.cydelix.nms.atkksnmp.SnmpBasePDU;
import jp.co.cydelix.nms.atkksnmp.SnmpPDU;
import jp.co.cydelix.nms.atkksnmp.SnmpPacket;
import jp.co.cydelix.nms.atkksnmp.SnmpTrapPDU;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalBitString;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalInteger;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalNull;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalOID;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalSequence;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalSequenceOf;
import jp.co.cydelix.nms.atkksnmp.SnmpUniversalString;
import jp.co.cydelix.nms.atkksyslog.SyslogContent;
import jp.co.cydelix.nms.atkksyslog.SyslogException;
import jp.co.cydelix.nms.atkksyslog.SyslogHeader;
import jp.co.cydelix.nms.atkksyslog.SyslogHostname;
import jp.co.cydelix.nms.atkksyslog.SyslogMessage;
import jp.co.cydelix.nms.atkksyslog.SyslogPacket;
import jp.co.cydelix.nms.atkksyslog.SyslogPriority;
import jp.co.cydelix.nms.atkksyslog.SyslogTag;
import jp.co.cydelix.nms.atkksyslog.SyslogTimestamp;
import jp.co.cydelix.nms.sac.common.TrapReceiverConfig;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * Trapを Syslog メッセージへ変換します。
 *
 */
public class TransmitSyslog extends TransmitSyslogBase implements TrapReceiverConstants {

	/** DEFAULT_FACILITY */
	private static final int FACILITY = 16;
	/** DEFAULT_SEVERITY */
	private static final int SEVERITY = 5;


	/**
	 * Loaded once per class; the JVM default locale decides whether the Res_ja or the English Res
	 * texts are used.
	 */
	private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.trapreceiver.Res");

	/**
	 * These parts are shared by every conversion and overwritten each time; init() links the
	 * header and message to them once.
	 */
	private SyslogPriority priority = null;
	private SyslogHeader header = null;
	private SyslogTimestamp timestamp = null;
	private SyslogHostname hostname = null;
	private SyslogMessage message = null;
	private SyslogTag tag = null;
	private SyslogContent content = null;

	/**
	 * Datagram sender, used as the hostname for v2 traps and as the fallback when a v1 agent
	 * address cannot be resolved.
	 */
	private String address = null;
	/**
	 * Kept from the last setReceiveTime(); when null, the current system time is used instead.
	 */
	private Date receiveTime = null;

	private static final String SPACE = " ";


	/**
	 * コンストラクタ
	 * @throws Exception
	 */
	public TransmitSyslog() throws Exception {
		super();

		// init() runs in both constructors because translateToSyslog() uses every part without
		// null checks.
		init();
	}

	/**
	 * コンストラクタ
	 * @param config
	 */
	public TransmitSyslog(TrapReceiverConfig config) {
		super(config);

		init();
	}

	/**
	 * 送信元アドレスを設定します。
	 * @param address (IPアドレス)
	 */
	public void setSourceAddress(String address) {
		this.address = address;
	}

	/**
	 * Trap受信時刻を設定します。
	 * @param receiveTime
	 */
	public void setReceiveTime(Date receiveTime) {
		this.receiveTime = receiveTime;
	}

	/**
	 * 受信した　Snmp の内容を　Syslog 形式に変換します。
	 * @param snmpPacket Snmp オブジェクト
	 * @throws SyslogException Syslog 変換エラー
	 */
	@Override
	protected void translateToSyslog(SnmpPacket snmpPacket) throws SyslogException {
		// syslog is not declared in this class; it is created here on first use.
		if (syslog == null) {
			syslog = new SyslogPacket();
		}

		// Priority の設定
		//  Facility、Severity は固定値を使用
		priority.setFacility(FACILITY);
		// Facility and severity are fixed for every trap; nothing in the trap changes them.
		priority.setSeverity(SEVERITY);
		syslog.setPriority(priority);


		//SNMP の要素を取得
		SnmpBasePDU trapPdu = snmpPacket.getSnmpPDU();

		// 時刻の設定
		if (receiveTime != null) {    // 時刻が 設定されている場合
			// The receive time from ReceiveControl is preferred so the syslog timestamp matches
			// the DB log; setTimestamp() is only the fallback.
			timestamp.setTimestamp(receiveTime);
		} else {                       // 時刻が設定されていない場合
			setTimestamp();
		}

		// トラップホストの設定
		//private 変数 address で設定

		int version = snmpPacket.getVersion();

		// Read Communityを取得
		String communityName = snmpPacket.getCommunity();

		// Syslog 用 IP アドレスの設定、 Trap タイトルの設定
		if (version == SNMPV1TRAP) {							// SNMP v1 Trap の場合
			// A v1 packet whose PDU is not an SnmpTrapPDU, or any other version whose PDU is not
			// an SnmpPDU, is rejected with INVALID_DATA before the header is set.
			if (!(trapPdu instanceof SnmpTrapPDU)) {
				throw new SyslogException(SyslogException.INVALID_DATA);
			}
			String agent = null;
				agent = ((SnmpTrapPDU)trapPdu).getAgentAddress();

			// ホスト名が IPアドレスとして適切か確認
			try {
				// getByName accepts a literal address without a lookup but may try to resolve a
				// name; any failure makes the datagram sender the hostname instead.
				InetAddress.getByName(agent);
			} catch(Exception e) {
				// 解決できない場合は送信元アドレスを使用
				agent = address;
			}
			hostname.setHostname(agent);							// SNMPから取得した IPアドレス
			// Header timestamp and hostname are attached again on each call, pointing at the same
			// shared objects init() created.
			header.setTimestamp(timestamp);
			header.setHostname(hostname);
			syslog.setHeader(header);

			tag.setTag(bundle.getString("SNMPv1Trap"));		// SNMPv1Trap

		} else {
			if (!(trapPdu instanceof SnmpPDU)) {
				throw new SyslogException(SyslogException.INVALID_DATA);
			}
			hostname.setHostname(address);							// Trapを送信した IPアドレス
			header.setTimestamp(timestamp);
			header.setHostname(hostname);
			syslog.setHeader(header);

			tag.setTag(bundle.getString("SNMPv2Trap"));		// SNMPv2Trap
		}

		message.setTag(tag);

		// コンテントの設定
		try {
			// Any exception while building the content, such as a null PDU field, becomes
			// INVALID_DATA, so callers see a single error type.
			content.setContent(createContent(trapPdu, version, communityName));
		} catch(Exception e) {
			
			throw new SyslogException(SyslogException.INVALID_DATA);
		}
		message.setContent(content);

		syslog.setMessage(message);

	}


	/**
	 * Syslog の初期値設定
	 */
	private void init() {
		priority = new SyslogPriority();
		timestamp = new SyslogTimestamp();
		hostname = new SyslogHostname();
		header = new SyslogHeader();

		// Header
		header.setTimestamp(timestamp);
		header.setHostname(hostname);

		tag = new SyslogTag();
		content = new SyslogContent();

		message = new SyslogMessage();
		message.setTag(tag);
		message.setContent(content);
	}

	/**
	 * Timestamp にシステム日時を設定します。
	 */
	private void setTimestamp(){
		Calendar cal = Calendar.getInstance();

		try {
			timestamp.setTimestamp(cal.getTime());
		} catch (SyslogException se) {
			SACTextLogWriter.getInstance().writeLog(
					SACTextLogWriter.LEVEL_WARNING, "TRAP Function",
					bundle.getString("Message.TimeNowFailed"));
		}
	}


	/**
	 * SNMP Object から Syslog Content を作成します。
	 * @param trapPdu Trap データ
	 * @param version SNMPバージョン
	 * @param communityName Read Community 名
	 * @return コンテントテキスト
	 * @throws Exception 変換エラー
	 */
	@SuppressWarnings("unchecked")
	private String createContent(SnmpBasePDU trapPdu, int version, String communityName) throws Exception {
		// Output is space-separated: community, the PDU type constant, then for v1 the enterprise
		// OID, agent address, generic type, specific type and time stamp, or for v2 the request
		// ID, error status and error index, then each OID and value pair; trim() removes the space
		// left after the last item.
		StringBuffer ret = new StringBuffer();

		SnmpUniversalSequenceOf seqOf = null;


		ret.append(communityName);				// REad community Name を出力
		ret.append(SPACE);

		if (version == SNMPV1TRAP) {						// SNMP v1 Trap の場合
			ret.append(String.valueOf(V1TRAP_PDU));
			ret.append(SPACE);

			ret.append(((SnmpTrapPDU)trapPdu).getEnterprise().getValue());
			ret.append(SPACE);
			ret.append(((SnmpTrapPDU)trapPdu).getAgentAddress());
			ret.append(SPACE);
			ret.append(String.valueOf(((SnmpTrapPDU)trapPdu).getGenericTrapType()));
			ret.append(SPACE);
			ret.append(String.valueOf(((SnmpTrapPDU)trapPdu).getSpecificTrapType()));
			ret.append(SPACE);
			ret.append(String.valueOf(((SnmpTrapPDU)trapPdu).getTimeStamp()));
			ret.append(SPACE);
			seqOf = ((SnmpTrapPDU)trapPdu).getVarBindList();
			List<SnmpUniversalSequence> list = (List<SnmpUniversalSequence>)seqOf.getValue();

			appendVarBindList(list, ret);

		} else {								// SNMP v2 Trap の場合
			ret.append(String.valueOf(V2TRAP_PDU));		// SNMP v2 Trap 識別
			ret.append(SPACE);
			ret.append(((SnmpPDU)trapPdu).getRequestID().toString());
			ret.append(SPACE);
			ret.append(((SnmpPDU)trapPdu).getErrorStatus().toString());
			ret.append(SPACE);
			ret.append(((SnmpPDU)trapPdu).getErrorIndex().toString());
			ret.append(SPACE);
			seqOf = ((SnmpPDU)trapPdu).getVarBindList();
			List<SnmpUniversalSequence> list = (List<SnmpUniversalSequence>)seqOf.getValue();

			appendVarBindList(list, ret);
		}

		return ret.toString().trim();
	}

	/**
	 * VarBindList から各要素を取得し、 StringBuffer に設定します。
	 * @param list VarBindList
	 * @param ret 変換後情報
	 */
	private void appendVarBindList(List<SnmpUniversalSequence> list, StringBuffer ret) {

		// Each binding adds its OID, a space, its rendered value and a trailing space.
		for (SnmpUniversalSequence seq: list) {

			// OID 取得
			ret.append(seq.getOID().getValue());
			ret.append(SPACE);

			// 値
			SnmpBase value = seq.getValue();
			if (value instanceof SnmpUniversalString){

				// String values are checked for whether toString() is a list of space-separated
				// decimal bytes that are all printable; only then is the getValue() text used,
				// otherwise toString() is kept. Examples: "72 105" gives bytes 72 and 105, both
				// printable, so getValue() is appended; "10 65" stops at 10, a control character;
				// "300" or "abc" fail Byte.parseByte.
				String tmp = value.toString();

				//半角スペース区切りで分割し、byte型に変換
				String[] s = tmp.split( " " );
				if(s != null){
					byte[] bytes = new byte[s.length];
					boolean appended = false;

					for(int i =0; i < bytes .length ; i++){
						try{
							// An empty string splits into one empty token, which fails parsing and
							// keeps toString().
							bytes[i] = Byte.parseByte(s[i]);
						}catch(NumberFormatException ne){
							ret.append(value.toString());
							appended = true;
							break;
						}
						// バイト⇒CHAR
						char tmpC = (char)(bytes[i] & 0xFF);

						// 制御文字判定 trueだったらそのまま表示
						if(Character.isISOControl(tmpC)){
							ret.append(value.toString());
							appended = true;
							break;
						}
					}
					//制御文字ではない場合はvalueを表示
					if (!appended) {
						ret.append(((SnmpUniversalString)value).getValue());
					}
				}else{
					ret.append(value.toString());
				}
			}else if (value instanceof SnmpUniversalOID) {
				// Other types use getValue() for OIDs, bit strings and address types and
				// toString() for the rest; an unmatched type also falls to toString().
				ret.append(((SnmpUniversalOID)value).getValue());
			} else if (value instanceof SnmpUniversalNull) {
				ret.append(((SnmpUniversalNull)value).toString());
			} else if (value instanceof SnmpUniversalInteger) {
				ret.append(((SnmpUniversalInteger)value).toString());
			} else if (value instanceof SnmpUniversalBitString) {
				ret.append(((SnmpUniversalBitString)value).getValue());

			} else if (value instanceof SnmpApplicationCounter) {
				ret.append(((SnmpApplicationCounter)value).toString());
			} else if (value instanceof SnmpApplicationCounter64) {
				ret.append(((SnmpApplicationCounter64)value).toString());
			} else if (value instanceof SnmpApplicationGauge) {
				ret.append(((SnmpApplicationGauge)value).toString());
			} else if (value instanceof SnmpApplicationIpAddress) {
				ret.append(((SnmpApplicationIpAddress)value).getValue());
			} else if (value instanceof SnmpApplicationNsapAddress) {
				ret.append(((SnmpApplicationNsapAddress)value).getValue());
			} else if (value instanceof SnmpApplicationOpaque) {
				ret.append(((SnmpApplicationOpaque)value).toString());
			} else if (value instanceof SnmpApplicationTimeTicks) {
				ret.append(((SnmpApplicationTimeTicks)value).toString());
			} else if (value instanceof SnmpApplicationUInteger32) {
				ret.append(((SnmpApplicationUInteger32)value).toString());
			} else {
				ret.append(value.toString());
			}

			// This trailing space separates the pair from the next one; createContent's trim()
			// removes the final one.
			ret.append(SPACE);   // 終端にスペース

		}


	}

}
