/*
 * Holds the data of one received SNMP trap: when it arrived, where it came from, where it was
 * forwarded, the forwarding result and port, a trap kind and free text. setTrapKind turns a
 * generic trap number into a label read from a resource bundle. addText builds up the text as
 * space-separated pieces under a size limit. getText returns that text trimmed. debugString prints
 * every field on its own line, showing "null" for fields never set.
 */
package jp.co.cydelix.nms.sac.logdata;

import java.sql.Timestamp;
import java.util.ResourceBundle;

/**
 * ログ格納クラス
 * SNMPTrap受信スレッドで解析されたログデータのうち、以下のログを格納・転送するためのクラス.
 * 1.SNMPTrap受信したIPアドレス
 * 2.SNMPTrap送信に使用したIPアドレス
 * 3.(SNMPTrap送信が成功したか)
 * 4.SNMPTrap送信に使用したポート
 * 5.SNMPTrapの種別
 * 6.SNMPTrapのOIDを含むエントリ情報
 */
public class SACTrapLogObject
{
    private Timestamp      	timestamp       = null;    // 受信時刻
    private String  		sourceIpAddress = null;    // 受信元IPアドレス
    private String  		transmitIpAddresses     = null;    // 送信先IPアドレス
    private int             transmitResult  = SACTrapLogObject.TRANSMIT_NOTHING;    // 送信結果
    private int             destPort        = 162;     // トラップ先ポート
    private String          trapKind        = null;    // トラップの種別
    private StringBuffer            text            = new StringBuffer();    // テキスト

    /**
     * Loaded once when the class initializes and shared by all instances. A key missing from the
     * bundle makes getString throw MissingResourceException.
     */
    static private ResourceBundle bundle            = Res.getBundle("jp.co.cydelix.nms.sac.logdata.Res");

    /**
     * Caps the text buffer's length, counting the space that addText adds after each piece.
     */
    private static final int        MAX_MESSAGE_LENGTH      = 65535;    // テキストの最大長
    private static final int TRAP_DEFAULT_PORT  = 162; // トラップの既定ポート

    public static int TRANSMIT_FAILED = 0;
    public static int TRANSMIT_SUCCEEDED = 1;
    public static int TRANSMIT_NOTHING = 2; // 送信無し
    public static int TRANSMIT_PORT_NOTHING = -1; // 送信ポートなし
    
    /************************************
     * 以下はトラップ種別のsetTrapKind()に必要データ
     ***********************************/
    public static final int COLD_START          = 0;    // コールドスタート
    public static final int WARM_START          = 1;    // ウォームスタート
    public static final int LINK_DOWN           = 2;    // リンクダウン
    public static final int LINK_UP             = 3;    // リンクアップ
    public static final int AUTHENTICATION_FAILURE      = 4;    // 認証失敗
    public static final int EGP_NEIGHBOR_LOSS   = 5;    // 隣接ホストダウン
    public static final int ENTERPRISE_SPECIFIC = 6;    // エンタープライズ特有

    
    public void setTimestamp(Timestamp timestamp){
        this.timestamp = timestamp;
    }
    public Timestamp getTimestamp(){
        return this.timestamp;
    }

    
    public void setSourceIpAddress(String sourceIpAddress){
        // A null source is replaced by the bundle's "unknownHost" text. After any call,
        // getSourceIpAddress therefore returns null only if the bundle text itself is null.
        if(sourceIpAddress == null) sourceIpAddress = bundle.getString("unknownHost");
        this.sourceIpAddress = sourceIpAddress;
    }
    public String getSourceIpAddress(){
        return this.sourceIpAddress;
    }

    
    public void setTransmitIpAddresses(String transmitIpAddresses){
        this.transmitIpAddresses = transmitIpAddresses;
    }
    public String getTransmitIpAddresses(){
        return this.transmitIpAddresses;
    }

    
    public void setTrapTransmitSucceeded(int transmitResult){
        this.transmitResult = transmitResult;
    }
    public int getTrapTransmitSucceeded(){
        return this.transmitResult;
    }

    
    public void setDestPort(int destPort){
        this.destPort = destPort;
    }
    public int getDestPort() {
        return this.destPort;
    }
    
    
    /**
     * トラップ種別をセットする.
     * @param genericTrap トラップ種別
     */
    public void setTrapKind(int genericTrap){
        // Codes 0 to 6 each pick their own bundle key. Any other value, such as 7 or -1, falls to
        // "Trap.other". The label is resolved here, so getTrapKind returns the stored string and
        // gives null before the first call.
        switch(genericTrap) {
            case COLD_START:
            trapKind = bundle.getString("Trap.coldStart");
            break;

            case WARM_START:
            trapKind = bundle.getString("Trap.warmStart");
            break;

            case LINK_DOWN:
            trapKind = bundle.getString("Trap.linkDown");
            break;

            case LINK_UP:
            trapKind = bundle.getString("Trap.linkUp");
            break;

            case AUTHENTICATION_FAILURE:
            trapKind = bundle.getString("Trap.authenticationFailure"); 
            break;

            case EGP_NEIGHBOR_LOSS:
            trapKind = bundle.getString("Trap.egpNeighborLoss"); 
            break;

            case ENTERPRISE_SPECIFIC:
            trapKind = bundle.getString("Trap.enterpriseSpecific"); 
            break;

            default:
            trapKind = bundle.getString("Trap.other"); 
            break;
        }
    }

    
    public String getTrapKind() {
        return this.trapKind;
    }
    
    
    /**
     * テキストをセット.
     * 引数の文字列をテキストに付加する.
     * @param text 入れるテキスト
     */
    public void addText(String text) {
        // The check adds one for the trailing space. With 65530 characters buffered, a 4-character
        // piece gives 65535, which is allowed. A 5-character piece gives 65536 and is silently
        // dropped whole, not truncated. A null argument throws NullPointerException.
        if ((this.text.length() + text.length() + 1) >  MAX_MESSAGE_LENGTH) return;
        this.text.append(text);
        this.text.append(" ");
    }

    /**
     * テキストをゲットする.
     * @return テキストを返す
     */
    public String getText() {
        String ret = null;
        if (text != null) {
            ret = text.toString();
            // trim removes the space that addText appends after the last piece, along with any
            // outer whitespace. For example, adding "a" and then "b" buffers "a b " and returns "a
            // b".
            ret = ret.trim();
        }
        return ret;
    }
    
    /**
     * テキストを消去
     */
    public void clearText() {
        // Empties the buffer in place, so later addText calls reuse the same buffer from length
        // zero.
        if (text.length() != 0) text.delete(0, text.length());
    }
    
    /**
     * デバッグ用のログ出力のためのString返却関数
     * @return デバッグ用の文字列を返す
     */
    public String debugString() {
        StringBuffer ret = new StringBuffer();
        final String LS = System.getProperty("line.separator");

        ret.append("timestamp = ");
        if (timestamp == null)  ret.append("null");
        else    ret.append(timestamp.toString());
        
        ret.append(LS);
        ret.append("sourceIpAddress = ");
        if (sourceIpAddress == null)    ret.append("null");
        else    ret.append(sourceIpAddress);
        
        ret.append(LS);
        ret.append("transmitIpAddresses = ");
        if (transmitIpAddresses == null)    ret.append("null");
        else    ret.append(transmitIpAddresses);
        
        ret.append(LS);
        ret.append("transmitResult = " + String.valueOf(transmitResult));
        
        ret.append(LS);
        ret.append("transmitDestPort = " + String.valueOf(destPort));
        
        ret.append(LS);
        ret.append("trapKind = ");
        if (trapKind == null)    ret.append("null");
        else    ret.append(trapKind);

        ret.append(LS);
        // The text goes through getText, so it appears trimmed.
        ret.append("text = " + getText());
        
        return ret.toString();
    }
}
