package jp.co.cydelix.nms.sac.logdata;

import java.sql.Timestamp;

import jp.co.cydelix.nms.atkksyslog.SyslogContent;
import jp.co.cydelix.nms.atkksyslog.SyslogHeader;
import jp.co.cydelix.nms.atkksyslog.SyslogHostname;
import jp.co.cydelix.nms.atkksyslog.SyslogMessage;
import jp.co.cydelix.nms.atkksyslog.SyslogPacket;
import jp.co.cydelix.nms.atkksyslog.SyslogPriority;
import jp.co.cydelix.nms.atkksyslog.SyslogTag;
import jp.co.cydelix.nms.atkksyslog.SyslogTimestamp;

/**
 * ログ格納クラス(Syslog専用)<br>
 * Syslog受信で解析されたログデータのうち、以下のログを格納するためのクラス.<br>
 * 1.Syslog受信したIPアドレス<br>
 * 2.Syslog送信に使用したIPアドレス<br>
 * 3.(Syslog送信が成功したか)<br>
 * 4.Syslog送信に使用したポート<br>
 * 5.Syslogのパケット情報<br>
 *      パケットのヘッダ情報(PRI,HEADER,MESSAGE)<br>
 *      HEADER => hostnameや時刻など<br>
 *      MESSAGE => タグと内容<br>
 *      <br>
 * 5の情報は以下のクラスから取得する<br>
 * 1.SyslogPacket<br>
 * 2.SyslogPriority<br>
 * 3.SyslogHeader<br>
 * 4.SyslogHostname<br>
 * 5.SyslogMessage<br>
 * 6.SyslogTag<br>
 * 7.SyslogContent<br>
 * 8.SyslogTimestamp<br>
 * <br>
 * <br>
 * Syslogのパケット種別情報は以下<br>
 * ----------------------------------------------------------<br>
 * Syslogパケット(SyslogPacket)<br>
 * |-- パケットのヘッダ情報<br>
 * |    |-- 優先順位(PRIORITY) [FACILITY+SEVERITY]<br>
 * |    |    => PRI<br>
 * |    |-- 時刻(TIMESTAMP)<br>
 * |    |    => HEADER<br>
 * |    |-- ホスト名(HOSTNAME)<br>
 * |    |    => HEADER<br>
 * |-- パケットのMESSAGE<br>
 *      |-- プロセス識別タグ<br>
 *      |    => MESSAGE<br>
 *      |-- 送信詳細情報(内容)<br>  
 *           => MESSAGE
 */
public class SACSyslogLogObject 
{
    private Timestamp           timestamp               = null;    // 受信時刻
    private String              sourceIpAddress         = null;   // 送信元IPアドレス
    private String              transmitIpAddresses     = null;    // 送信先IPアドレス
    /**
     * Starts as TRANSMIT_NOTHING (2), so a record never passed to setSyslogTransmitSucceeded
     * reports that nothing was sent.
     */
    private int                 transmitResult          = SACSyslogLogObject.TRANSMIT_NOTHING; // 送信結果(0:失敗、1:成功、2:送信無し)
    /**
     * Starts at 514, the same value as SYSLOG_DEFAULT_PORT; setDestPort overwrites it.
     */
    private int                 destPort                = 514; // 送信先ポート
    private SyslogPacket        syslog                  = null; // 受信したSyslogパケット
    /**
     * This field and the ones below are caches that only the matching getters fill from the
     * packet. Until a getter runs they hold 0 or null.
     */
    private int                 priority                = 0; // 優先順位
    private int                 facility                = 0; // 機能
    private int                 severity                = 0; // 重要度
    private String              time                    = null; // Syslogの発生時刻
    private String              hostname                = null; // ホスト名
    private String              tag                     = null; // SyslogMessage以下のタグ(項目)
    private String              content                 = null; // SyslogMessage以下の情報(内容)

    private final static int SYSLOG_DEFAULT_PORT = 514;

    /**
     * Codes stored in transmitResult: 0 failed, 1 succeeded, 2 not sent. They are plain ints, so
     * any other int is also accepted.
     */
    public static int TRANSMIT_FAILED = 0;
    public static int TRANSMIT_SUCCEEDED = 1;
    public static int TRANSMIT_NOTHING = 2; // 送信無し

    /**
     * timestampを設定する.
     * <br>
     * @param timestamp 受信日付(Timestamp)
     */
    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * timestampの値を取得する.
     * <br>
     * @return timestamp 受信日付(Timestampを返す)
     */
    public Timestamp getTimestamp() {
        return this.timestamp;
    }

    /**
     * 送信元IPアドレス(ログの発生源IPアドレス)を設定する.
     * <br>
     * @param sourceIpAddress 送信元IPアドレス(String)
     */
    public void setSourceIpAddress(String sourceIpAddress) {
        this.sourceIpAddress = sourceIpAddress;
    }

    /**
     * 送信元IPアドレス(ログの発生源IPアドレス)の値を取得する.
     * <br>
     * @return 送信元IPアドレス(String)
     */
    public String getSourceIpAddress() {
        return this.sourceIpAddress;
    }
 
    /**
     * 転送先IPアドレスを設定する.
     * <br>
     * @param transmitIpAddresses 転送先IPアドレス(String)
     */
    public void setTransmitIpAddresses(String transmitIpAddresses) {
        this.transmitIpAddresses = transmitIpAddresses;
    }

    /**
     * 転送先IPアドレスの値を取得する.
     * <br>
     * @return 転送先IPアドレスを返す(String)
     */
    public String getTransmitIpAddresses() {
        return this.transmitIpAddresses;
    }

    /**
     * 送信結果を設定する.
     * <br>
     * @param transmitResult 送信結果(TRANSMIT_SUCCEEDED,TRANSMIT_FAILED,TRANSMIT_NOTHINGいずれかの値)
     */
    public void setSyslogTransmitSucceeded(int transmitResult) {
        // The value is stored as given, with no check that it is one of the TRANSMIT_ constants.
        this.transmitResult = transmitResult;
    }

    /**
     * 送信結果の値を取得する.
     * <br>
     * @return 送信結果を返す(TRANSMIT_SUCCEEDED,TRANSMIT_FAILED,TRANSMIT_NOTHINGいずれかの値)
     */
    public int getSyslogTransmitSucceeded() {
        return this.transmitResult;
    }

    /**
     * 転送先ポートを設定する.
     * <br>
     * @param destPort 転送先ポート(int)
     */
    public void setDestPort(int destPort) {
        this.destPort = destPort;
    }

    /**
     * 転送先ポートの値を取得する.
     * <br>
     * @return 転送先ポートの値を返す(int)
     */
    public int getDestPort() {
        return this.destPort;
    }

    /**
     * 受信したSyslogパケットを設定する.
     * <br>
     * @param syslog 受信したSyslogパケット(SyslogPacket)
     */
    public void setSyslogPacket(SyslogPacket syslog) {
        this.syslog = syslog;
    }

    /**
     * 受信したSyslogパケットデータの値を取得する.
     * <br>
     * @return 受信したSyslogパケットデータを返す(SyslogPacket)
     */
    public SyslogPacket getSyslogPacket() {
        return syslog;
    }

    /**
     * Syslogパケットの中のPriorityデータを取得(int)
     * <br>
     * @return Syslogパケットの中のPriorityデータを返す(int)
     */
    public int getPriority(){
        // If there is no packet or it has no priority, the previously cached value is returned: 0
        // at first, or the priority of an earlier packet.
        if(syslog!=null){
            SyslogPriority tmp = syslog.getPriority();
            if (tmp!=null) priority = tmp.getPriority();
        }
        return this.priority;
    }

    /**
     * Syslogパケットの中のFacilityデータを取得(int)
     * <br>
     * @return Syslogパケットの中のFacilityデータを返す(int)
     */
    public int getFacility(){
        // Refreshes the priority from the packet through getPriority() before dividing.
        // Example: priority 165 gives facility 165 / 8 = 20.
        if(getPriority()==0) facility = 0;
        else facility = priority / 8;
        return this.facility;
    }

    /**
     * Syslogパケットの中のSeverityデータを取得(int)
     * <br>
     * @return Syslogパケットの中のSeverityデータを返す(int)
     */
    public int getSeverity(){
        // Also refreshes the priority through getPriority(). Example: priority 165 gives severity 165
        // % 8 = 5; facility 20 and severity 5 rebuild it as 20 * 8 + 5 = 165.
        if(getPriority()==0) severity = 0;
        else severity = priority % 8;
        return this.severity;
    }

    /**
     * 送信時刻を取得する
     * <br>
     * @return 送信時刻(String)
     */
    public String getTime(){
        // Each null level of the chain (packet, header, timestamp) leaves the earlier cached time
        // in place. A packet missing its header still returns the previous packet's time.
        if(syslog!=null){
            SyslogHeader tmp = syslog.getHeader();
            if(tmp!=null){
                SyslogTimestamp temp = tmp.getTimestamp();
                if(temp!=null) time = temp.getStringTimestamp();
            }
        }
        return this.time;
    }

    /**
     * ホスト名を取得する
     * <br>
     * @return ホスト名(String)
     */
    public String getHostname(){
        // Same rule as getTime(): a missing packet, header or hostname keeps the last cached
        // hostname.
        if(syslog!=null){
            SyslogHeader tmp = syslog.getHeader();
            if(tmp!=null){
                SyslogHostname temp = tmp.getHostname();
                if(temp!=null) hostname = temp.getHostname();
            }
        }
        return this.hostname;
    }    

    /**
     * プロセス識別タグを取得する
     * <br>
     * @return プロセス識別タグ(String)
     */
    public String getTag(){
        // A missing packet, message or tag keeps the last cached tag.
        if(syslog!=null){
            SyslogMessage tmp = syslog.getMessage();
            if(tmp!=null){
                SyslogTag temp = tmp.getTag();
                if(temp!=null) tag = temp.getTag();
            }
        }
        return this.tag;
    }    

    /**
     * 内容を取得する
     * <br>
     * @return Syslog内容(String)
     */
    public String getContent(){
        // A missing packet, message or content keeps the last cached content.
        if(syslog!=null){
            SyslogMessage tmp = syslog.getMessage();
            if(tmp!=null){
                SyslogContent temp = tmp.getContent();
                if(temp!=null) content = temp.getContent();
            }
        }
        return this.content;
    }

    /**
     * デバッグ用のSyslogLog情報出力のためのString返却関数
     * <br>
     * @return デバッグ用の文字列を返す(String)
     */
    public String debugString() {
        StringBuffer ret = new StringBuffer();
        final String LS = System.getProperty("line.separator");
       
        ret.append("timestamp = ");
        // Checked explicitly because calling toString() on a null timestamp would throw. The
        // String fields below are appended directly, and StringBuffer writes a null String as
        // "null".
        if (timestamp == null)  ret.append("null");
        else    ret.append(timestamp.toString());
       
        ret.append(LS);
        ret.append("sourceIpAddress = ");
        ret.append(sourceIpAddress);
       
        ret.append(LS);
        ret.append("transmitIpAddresses = ");
        ret.append(transmitIpAddresses);
       
        ret.append(LS);
        ret.append("transmitResult = ");
        ret.append(String.valueOf(transmitResult));
       
        ret.append(LS);
        ret.append("transmitDestPort = ");
        ret.append(String.valueOf(destPort));

        ret.append(LS);
        ret.append("priority = ");
        // This line and the lines below call the getters, which refresh their caches
        // as a side effect.
        ret.append(String.valueOf(getPriority()));
       
        ret.append(LS);
        ret.append("time = ");
        ret.append(getTime());

        ret.append(LS);
        ret.append("hostname = ");
        ret.append(getHostname());

        ret.append(LS);
        ret.append("tag = ");
        ret.append(getTag());

        ret.append(LS);
        ret.append("content = ");
        ret.append(getContent());

        return ret.toString();
    }
}
