/*
 * Turns one decoded SNMP trap into log-database rows. Callers first set the packet, source address
 * and receive time through the setters, then call writeTrapLog and/or writeSyslogLog. These build
 * their record from that shared state through getSourceIpAddress, getTrapKind and
 * setTrapLogMessage, then insert it. Each kind reuses a single record object across calls. Fields
 * are overwritten before every insert, so values left over from an earlier trap persist unless
 * they are set again.
 */
package jp.co.cydelix.nms.sac.trapreceiver;

import java.net.InetAddress;
import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
import jp.co.cydelix.nms.atkksyslog.SyslogException;
import jp.co.cydelix.nms.atkksyslog.SyslogPacket;
import jp.co.cydelix.nms.sac.common.TransmitIpConfig;
import jp.co.cydelix.nms.sac.common.TrapReceiverConfig;
import jp.co.cydelix.nms.sac.db.dblogaccess.SyslogAccessManager;
import jp.co.cydelix.nms.sac.db.dblogaccess.TrapAccessManager;
import jp.co.cydelix.nms.sac.logdata.SACSyslogLogObject;
import jp.co.cydelix.nms.sac.logdata.SACTrapLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Trapのデータを解析してログDBに書き込むクラスです。<br>
 *
 */
public class LogToDB implements TrapReceiverConstants
{
    /** コンフィグ情報 */
    private TrapReceiverConfig config = null;

    /** Snmpパケット */
    private SnmpPacket snmpPacket = null;

    /** Trap Pdu */
    private SnmpBasePDU trapPdu = null;

    /** Trapログ登録データ*/
    private SACTrapLogObject trapLog = null;

    /** Syslogログ登録データ*/
    private SACSyslogLogObject syslogLog = null;

    /** 受信時間 */
    private long receiveTime = 0;

    /** 受信したアドレス */
    private String address = null;

    /** version2TrapのVarBindListの最低要素数 */
    private final int V2TRAP_MIN_NUMBER = 2;
    /** VarBindListのうちTrapの種類を格納しているインデックス */
    private final int V2TRAP_TYPE_INDEX = 1;

    /** coldStart */
    private final String COLDSTART = "1.3.6.1.6.3.1.1.5.1";
    /** warmStart */
    private final String WARMSTART = "1.3.6.1.6.3.1.1.5.2";
    /** linkDown */
    private final String LINKDOWN = "1.3.6.1.6.3.1.1.5.3";
    /** linkUp */
    private final String LINKUP = "1.3.6.1.6.3.1.1.5.4";
    /** authenticationFailure */
    private final String AUTHENTICATIONFAILURE = "1.3.6.1.6.3.1.1.5.5";
    /** egpNeighborLoss */
    private final String EGPNEIGHBORLOSS = "1.3.6.1.6.3.1.1.5.6";

    /**
     * コンストラクタ
     */
    public LogToDB()
    {
        // Creates a default config and the two reusable record objects; every write method fills
        // these same instances.
        this.config = new TrapReceiverConfig();
        this.trapLog = new SACTrapLogObject();
        this.syslogLog = new SACSyslogLogObject();
    }

    /**
     * コンストラクタ
     *
     * @param config TrapReceiverConfig
     */
    public LogToDB(TrapReceiverConfig config)
    {
        // Runs the no-argument constructor first so both record objects exist, then replaces only
        // its default config.
        this();
        this.config = config;
    }

    /**
     * @param config The config to set.
     */
    public void setTrapReceiverConfig(TrapReceiverConfig config)
    {
        this.config = config;
    }

    /**
     * オブジェクトをセットします。<br>
     *
     * @param snmpPacket デコードした結果のSnmpパケット
     * @throws SyslogException
     */
    public void setSnmpObject(SnmpPacket snmpPacket) throws SyslogException
    {
        // trapPdu is updated only for a non-null packet; with null, the PDU from the previously
        // set packet stays in place.
        this.snmpPacket = snmpPacket;
        if (snmpPacket != null)
        {
            this.trapPdu = snmpPacket.getSnmpPDU();
        }
    }

    /**
     * 送信元アドレスをセットします。<br>
     *
     * @param address 送信元アドレス
     */
    public void setSourceAddress(String address)
    {
        this.address = address;
    }

    /**
     * 受信時刻をミリ秒でセットします。<br>
     *
     * @param receiveTime 受信時刻
     */
    public void setReceiveTime(long receiveTime)
    {
        this.receiveTime = receiveTime;
    }

    /**
     * TrapログDBに書き込みを行います。
     *
     * @param errorTrapList 転送でエラーが発生した出力先IPアドレスのリスト
     * @throws SACException
     */
    @SuppressWarnings("unchecked")
    public void writeTrapLog(List<String> errorTrapList) throws SACException
    {
        // address
        this.trapLog.setTimestamp(new Timestamp(this.receiveTime));
        // For SNMPv1 this is the agent address from the PDU when it resolves; otherwise it is the
        // address given to setSourceAddress.
        String temp = getSourceIpAddress();
        this.trapLog.setSourceIpAddress(temp);
        // trap kind
        this.trapLog.setTrapKind(getTrapKind());
        // trap log message
        setTrapLogMessage();

        // TRAP出力有無がfalseでも出力先を書き込むために、IP情報リストを取得する
        Map<String, TransmitIpConfig> ipList = this.config.getIpList();
        // DB書き込み処理(TRAP出力無しの場合IPアドレスは書き込まない)
        this.trapLog.setTransmitIpAddresses(null);
        // A base row with no destination and the nothing-transmitted status and port is inserted
        // first. This logs the trap even when no destination has trap forwarding enabled.
        this.trapLog.setTrapTransmitSucceeded(SACTrapLogObject.TRANSMIT_NOTHING);
        this.trapLog.setDestPort(SACTrapLogObject.TRANSMIT_PORT_NOTHING);
        TrapAccessManager.insert(this.trapLog);

        // ip情報を１項目ずつ書き込む
        if (ipList.size() != 0)
        {
            // One extra row per enabled destination, in the map's iteration order. With an empty
            // map only the base row is written.
            Iterator<TransmitIpConfig> it = ipList.values().iterator();
            while(it.hasNext())
            {
                TransmitIpConfig tic = it.next();

                // TRAP出力がfalseのときは次へ
                if(!tic.isTransmitTrap())
                {
                    // Destinations with trap forwarding off get no row, even though they are in
                    // the list.
                    continue;
                }

                String translateIpAddress = tic.getIpAddress();

                // Matching uses String equality, so an error entry must equal the configured
                // address exactly. A null errorTrapList throws NullPointerException as soon as one
                // destination is enabled.
                if(errorTrapList.contains(translateIpAddress))
                {
                    // 転送失敗
                    this.trapLog.setTrapTransmitSucceeded(SACTrapLogObject.TRANSMIT_FAILED);
                }
                else
                {
                    // 転送成功
                    this.trapLog.setTrapTransmitSucceeded(SACTrapLogObject.TRANSMIT_SUCCEEDED);
                }
                // DB書き込み処理
                this.trapLog.setTransmitIpAddresses(translateIpAddress);
                // Status, address and port are all reset on the shared record before each insert,
                // so no value carries over from the previous destination.
                this.trapLog.setDestPort(tic.getTrapSendPort());
                TrapAccessManager.insert(this.trapLog);
            }
        }
    }

    /**
     * syslogDBに書き込みを行います。
     *
     * @param errorSyslogList 転送でエラーが発生した出力先IPアドレスのリスト
     * @param syslog          Syslogパケット
     * @throws SACException
     */
    @SuppressWarnings("unchecked")
    public void writeSyslogLog(List<String> errorSyslogList, SyslogPacket syslog) throws SACException
    {
        // Unlike writeTrapLog, no base row is inserted. With no syslog-enabled destination,
        // nothing is written at all.
        String temp = getSourceIpAddress();
        this.syslogLog.setSyslogPacket(syslog);
        this.syslogLog.setTimestamp(new Timestamp(this.receiveTime));
        this.syslogLog.setSourceIpAddress(temp);

        // IP情報リストを取得する
        Map<String, TransmitIpConfig> ipList = this.config.getIpList();

        // ip情報を１項目ずつ書き込む
        if (ipList.size() != 0)
        {
            Iterator<TransmitIpConfig> it = ipList.values().iterator();
            while(it.hasNext())
            {
                TransmitIpConfig tic = it.next();

                // Syslog出力がfalseのときは次へ
                if(!tic.isTransmitSyslog())
                {
                    continue;
                }

                String translateIpAddress = tic.getIpAddress();

                // A destination counts as failed only if its exact address string is in
                // errorSyslogList; every other enabled destination is recorded as succeeded.
                if(errorSyslogList.contains(translateIpAddress))
                {
                    // 転送失敗
                    this.syslogLog.setSyslogTransmitSucceeded(SACSyslogLogObject.TRANSMIT_FAILED);
                }
                else
                {
                    // 転送成功
                    this.syslogLog.setSyslogTransmitSucceeded(SACSyslogLogObject.TRANSMIT_SUCCEEDED);
                }
                // DB書き込み処理
                this.syslogLog.setTransmitIpAddresses(translateIpAddress);
                // Each inserted row carries that destination's syslog port, not its trap port.
                this.syslogLog.setDestPort(tic.getSyslogSendPort());
                SyslogAccessManager.insert(this.syslogLog);
            }
        }
    }

    /**
     * Agent Address、もしくは送信元アドレスを返します。<br>
     *
     * @return Agent Address、もしくは送信元アドレス
     */
    private String getSourceIpAddress()
    {
        // Defaults to the address from setSourceAddress. This is also the result for non-v1
        // packets and when no PDU is set.
        String ret = this.address;
        // SNMPv1
        if (this.trapPdu != null && this.snmpPacket.getVersion() == SNMPV1TRAP)
        {
            ret = ((SnmpTrapPDU)this.trapPdu).getAgentAddress();
            try
            {
                InetAddress.getByName(ret);
            }
            catch(Exception e)
            {
                ret = this.address;
            }
        }
        return ret;
    }

    /**
     * Trapの種類を取得します。
     *
     *  @return int Trapの種類
     */
    private int getTrapKind()
    {
        // Returns -1 when no PDU is set, when the v2 varbinds are too few, or when the trap OID is
        // not one of the six known values. v1 reports the generic trap type as is.
        int version = this.snmpPacket.getVersion();
        int ret = -1;
        if (this.trapPdu != null)
        {
            // SNMPv1
            if (version == SNMPV1TRAP)
            {
                ret = ((SnmpTrapPDU)this.trapPdu).getGenericTrapType();
            }
            else
            {
                SnmpUniversalSequenceOf seqOf = this.trapPdu.getVarBindList();
                if (seqOf != null)
                {
                    // Unchecked cast of the raw element list; an element of another type fails
                    // only when it is read.
                    List<SnmpUniversalSequence> varBindList = castList(seqOf.getValue());
                    // varBindListの要素数が足りない場合、処理を行わない
                    if (varBindList != null && varBindList.size() < V2TRAP_MIN_NUMBER)
                    {
                        return ret;
                    }

                    // Example: varbinds whose second value is OID 1.3.6.1.6.3.1.1.5.3 yield
                    // LINK_DOWN from getV2TrapType.
                    SnmpUniversalSequence seq =
                        varBindList.get(V2TRAP_TYPE_INDEX);
                    if (seq != null)
                    {
                        SnmpBase base = seq.getValue();
                        // If the second varbind's value is not an OID, the kind stays -1.
                        if (base instanceof SnmpUniversalOID)
                        {
                            String tmp = ((SnmpUniversalOID)base).getValue();
                            ret = getV2TrapType(tmp);
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * v2Trapの種類を返します。<br>
     *
     * @param oid v2Trapの種類
     * @return int v2Trapの種類
     */
    private int getV2TrapType(String oid)
    {
        // Matches by exact string equality against the six constants; any other OID gives -1.
        int ret = -1;
        if (oid.equals(COLDSTART))
        {
            ret = COLD_START;
        }
        else if (oid.equals(WARMSTART))
        {
            ret = WARM_START;
        }
        else if (oid.equals(LINKDOWN))
        {
            ret = LINK_DOWN;
        }
        else if (oid.equals(LINKUP))
        {
            ret = LINK_UP;
        }
        else if (oid.equals(AUTHENTICATIONFAILURE))
        {
            ret = AUTHENTICATION_FAILURE;
        }
        else if (oid.equals(EGPNEIGHBORLOSS))
        {
            ret = EGP_NEIGHBOR_LOSS;
        }
        return ret;
    }

    /**
     * Trapログ用メッセージデータを作成します。<br>
     */
    @SuppressWarnings("unchecked")
    private void setTrapLogMessage()
    {
        // Cleared first so text from the previous trap is not appended to. With no PDU the message
        // stays empty.
        this.trapLog.clearText();
        if (this.trapPdu != null)
        {
            int version = this.snmpPacket.getVersion();
            String communityName = this.snmpPacket.getCommunity();

            // Text order is version, then community, then the PDU type code, then the
            // version-specific header fields, then one OID and value pair per varbind.
            this.trapLog.addText(String.valueOf(version));
            this.trapLog.addText(communityName);

            // SNMPv1
            if (version == SNMPV1TRAP)
            {
                // The v1 header is enterprise OID, agent address, generic type, specific type and
                // timestamp.
                this.trapLog.addText(String.valueOf(V1TRAP_PDU));
                this.trapLog.addText(
                ((SnmpTrapPDU)this.trapPdu).getEnterprise().getValue());
                this.trapLog.addText(
                ((SnmpTrapPDU)this.trapPdu).getAgentAddress());
                this.trapLog.addText(
                String.valueOf(((SnmpTrapPDU)this.trapPdu).getGenericTrapType()));
                this.trapLog.addText(
                String.valueOf(((SnmpTrapPDU)this.trapPdu).getSpecificTrapType()));
                this.trapLog.addText(
                String.valueOf(((SnmpTrapPDU)this.trapPdu).getTimeStamp()));
            }
            else
            {
                // The v2 header is request ID, error status and error index.
                this.trapLog.addText(String.valueOf(V2TRAP_PDU));
                this.trapLog.addText(
                ((SnmpPDU)this.trapPdu).getRequestID().toString());
                this.trapLog.addText(
                ((SnmpPDU)this.trapPdu).getErrorStatus().toString());
                this.trapLog.addText(
                ((SnmpPDU)this.trapPdu).getErrorIndex().toString());
            }

            SnmpUniversalSequenceOf seqOf =
                this.trapPdu.getVarBindList();
            if (seqOf != null)
            {
                List<SnmpUniversalSequence> varBindList =
                    castList(seqOf.getValue());
                Iterator<SnmpUniversalSequence> it = varBindList.iterator();
                while(it.hasNext())
                {
                    SnmpUniversalSequence seq = it.next();
                    // The OID is always written before its value, so the text alternates OID and
                    // value for every varbind.
                    this.trapLog.addText(seq.getOID().getValue());
                    SnmpBase value = seq.getValue();
                    if (value instanceof SnmpUniversalString)
                    {
                        // 数値以外、または制御文字を含む場合は文字列化せずに書き込む
                        boolean isAddText = true;
                        // The string's toString is treated as space-separated decimal byte values.
                        // If every token parses and none is a control character, the decoded
                        // getValue text is written. Otherwise the toString form is written.
                        String tmp = value.toString();
                        String[] s = tmp.split(" ");
                        if (s != null)
                        {
                            byte [] bytes = new byte[s.length];
                            for(int i = 0; i < bytes.length; i++)
                            {
                                try
                                {
                                    // parseByte accepts only -128 to 127. A token such as 200
                                    // throws, and the raw toString form is written.
                                    bytes[i] = Byte.parseByte(s[i]);
                                }
                                catch(NumberFormatException ne)
                                {
                                    isAddText = false;
                                    // Writes the fallback once and stops scanning. Setting
                                    // isAddText false prevents a second write below.
                                    this.trapLog.addText(value.toString());
                                    break;
                                }
                                // Masking maps negative bytes to 0 to 255 before the check. For
                                // example, 72 and 105 pass; 10 (newline) fails; -61 becomes 195
                                // and passes; -100 becomes 156, a C1 control, and fails.
                                if (Character.isISOControl((char)(bytes[i] & 0xff)))
                                {
                                    isAddText = false;
                                    this.trapLog.addText(value.toString());
                                    break;
                                }
                            }
                            if(isAddText)
                            {
                                this.trapLog.addText(
                                    ((SnmpUniversalString)value).getValue());
                            }
                        }
                        else
                        {
                            this.trapLog.addText(value.toString());
                        }
                    }
                    else if (value instanceof SnmpUniversalOID)
                    {
                        // OIDs, bit strings, and IP and NSAP addresses are written through
                        // getValue. Null, integer, counter, gauge, opaque, timeticks and unsigned
                        // types are written through toString.
                        this.trapLog.addText(
                                    ((SnmpUniversalOID)value).getValue());
                    }
                    else if (value instanceof SnmpUniversalNull)
                    {
                        this.trapLog.addText(
                                    ((SnmpUniversalNull)value).toString());
                    }
                    else if (value instanceof SnmpUniversalInteger)
                    {
                        this.trapLog.addText(
                                    ((SnmpUniversalInteger)value).toString());
                    }
                    else if (value instanceof SnmpUniversalBitString)
                    {
                        this.trapLog.addText(
                                    ((SnmpUniversalBitString)value).getValue());
                    }
                    else if (value instanceof SnmpApplicationCounter)
                    {
                        this.trapLog.addText(
                                        ((SnmpApplicationCounter)value).toString());
                    }
                    else if (value instanceof SnmpApplicationCounter64)
                    {
                        this.trapLog.addText(
                                        ((SnmpApplicationCounter64)value).toString());
                    }
                    else if (value instanceof SnmpApplicationGauge)
                    {
                        this.trapLog.addText(
                                        ((SnmpApplicationGauge)value).toString());
                    }
                    else if (value instanceof SnmpApplicationIpAddress)
                    {
                        this.trapLog.addText(
                                        ((SnmpApplicationIpAddress)value).getValue());
                    }
                    else if (value instanceof SnmpApplicationNsapAddress)
                    {
                        this.trapLog.addText(
                                        ((SnmpApplicationNsapAddress)value).getValue());
                    }
                    else if (value instanceof SnmpApplicationOpaque)
                    {
                        this.trapLog.addText(
                                        ((SnmpApplicationOpaque)value).toString());
                    }
                    else if (value instanceof SnmpApplicationTimeTicks)
                    {
                        this.trapLog.addText(
                                    ((SnmpApplicationTimeTicks)value).toString());
                    }
                    else if (value instanceof SnmpApplicationUInteger32)
                    {
                        this.trapLog.addText(
                                        ((SnmpApplicationUInteger32)value).toString());
                    }
                    else
                    {
                        // Any value type not listed above still produces an entry through
                        // toString, so every varbind adds exactly one value after its OID.
                        this.trapLog.addText(value.toString());
                    }
                }
            }
        }
    }

    /**
     * リストを指定された型にキャストします。
     *
     * @param  list    キャストするリスト
     * @param  <E>     キャスト後のリストの型
     * @return List<E> キャスト後のリスト
     */
    @SuppressWarnings("unchecked")
    @Deprecated
    private static <E> List<E> castList(List<?> list)
    {
        // The cast checks no elements; a wrong element type surfaces as ClassCastException only
        // where an element is used.
        return (List<E>)list;
    }
}
