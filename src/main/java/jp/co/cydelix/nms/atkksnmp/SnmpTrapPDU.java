/*
 * Represents an SNMPv1 trap PDU, holding the enterprise OID, agent address, generic and specific
 * trap types, a time stamp and the inherited binding list. readData reads them in that order after
 * the tag and length, and maps each child's NO_DATA failure to a code naming the missing field.
 * The class only decodes: writeData returns null, so a trap cannot be encoded through SnmpPacket.
 * Getters for the address, trap types and time stamp return plain values, while getEnterprise and
 * getVarBindList return the live objects.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;

/**************************************************************************/
/* <概要> */
/* TrapPDUの情報フィールドをまとめたquartetオブジェクト。 */
/* </概要> */
/**************************************************************************/
public class SnmpTrapPDU extends SnmpBasePDU {

   // サブインスタンス
   protected SnmpUniversalOID          enterprise           = new SnmpUniversalOID();
   /**
    * Each child is created up front and filled in place by readData, so a new instance can decode
    * a trap with no further setup.
    */
   protected SnmpApplicationIpAddress  agentAddress         = new SnmpApplicationIpAddress();
   protected SnmpUniversalInteger      genericTrapType      = new SnmpUniversalInteger();
   protected SnmpUniversalInteger      specificTrapType     = new SnmpUniversalInteger();
   protected SnmpApplicationTimeTicks  timeStamp            = new SnmpApplicationTimeTicks();

   // 引数なしコンストラクタ
   public SnmpTrapPDU() {
   }

   /**************************************************************************/
   /* <概要> */
   /* コピーコンストラクタ。 */
   /* <引数> */
   /* pdu          @コピー元のSnmpTrapPDUオブジェクト */
   /* </引数> */
   /**************************************************************************/
   public SnmpTrapPDU(SnmpTrapPDU pdu) throws SnmpException{
      // The enterprise OID and agent address are copied through their text forms, and the trap
      // types and time stamp by value. The binding list is shared by reference, so both traps see
      // the same entries.
      this.setEnterprise( pdu.getEnterprise().toString() );
      this.setAgentAddress( pdu.getAgentAddress().toString() );
      this.setGenericTrapType( pdu.getGenericTrapType() );
      this.setSpecificTrapType( pdu.getSpecificTrapType() );
      this.setTimeStamp( pdu.getTimeStamp() );
      this.setVarBindList( pdu.getVarBindList() );
   }
   
   /**************************************************************************/
   /* <概要> */
   /* SNMPの受信データを各々の領域ごとにByteArrayInputStreamから読み込む。 */
   /* <引数> */
   /* bais          @各領域に対応するByteArrayInputStream */
   /* </引数> */
   /**************************************************************************/
   public void readData(ByteArrayInputStream bais) throws SnmpException{
      // TypeField(0xa4)取り出して保持
      int tag = bais.read();
      // Only the TRAP tag is accepted; any other tag is reported as INVALID_TYPEFIELD together
      // with the tag.
      if (tag == -1) {
         SnmpException.fire(SnmpException.NO_DATA);
      } else if (tag != TRAP) {
         SnmpException.fire(SnmpException.INVALID_TYPEFIELD, tag);
      }
      // 164 is the decimal form of the TRAP tag, so typeField matches the tag just checked.
      typeField = 164;
      
      // Lengthを読み込み
      try {
         // As in SnmpPDU, each step turns a child's NO_DATA into a field-specific code and
         // rethrows other SnmpExceptions unchanged, so callers can tell which field ran out.
         readLength(bais);
      }catch (SnmpException se) {
         if (se.getErrorCode() == SnmpException.NO_DATA) {
            SnmpException.fire(SnmpException.NO_LENGTH_DATA);
         } else {
            throw se;
         }
      }
      
      //エンタープライズOIDを読み込み
      try {
         enterprise.readData(bais);
      }catch (SnmpException se) {
         if (se.getErrorCode() == SnmpException.NO_DATA) {
            SnmpException.fire(SnmpException.NO_ENTERPRISE_DATA);
         } else {
            throw se;
         }
      }

      // エージェント・アドレスを読み込み
      try {
         // The agent address is read with the application IpAddress reader, right after the
         // enterprise OID.
         agentAddress.readData(bais);
      }catch (SnmpException se) {
         if (se.getErrorCode() == SnmpException.NO_DATA) {
            SnmpException.fire(SnmpException.NO_AGENTADDRESS_DATA);
         } else {
            throw se;
         }
      }

      //ジェネリック・トラップ・タイプを読み込み
      try {
         // The generic trap type is read under a limit of 1, and negative values are reported as
         // INVALID_DATA. That code is not NO_DATA, so the catch rethrows it unchanged.
         genericTrapType.setLimit(1);
         genericTrapType.readData(bais);
         if( genericTrapType.getValue() < 0 ) {
            SnmpException.fire(SnmpException.INVALID_DATA, genericTrapType.toString());
         }
      } catch (SnmpException se) {
         if (se.getErrorCode() == SnmpException.NO_DATA) {
            SnmpException.fire(SnmpException.NO_GENERICTRAPTYPE_DATA);
         } else {
            throw se;
         }
      }

      //スペシフィック・トラップ・タイプを読み込み
      try {
         // The specific trap type gets no limit or sign check, so any value the integer reader
         // accepts is kept.
         specificTrapType.readData(bais);
      } catch (SnmpException se) {
         if (se.getErrorCode() == SnmpException.NO_DATA) {
            SnmpException.fire(SnmpException.NO_SPECIFICTRAP_DATA);
         } else {
            throw se;
         }
      }
      
      //エージェントからの送信時間を読み込み
      try {
         // The time stamp uses the TimeTicks reader, and getTimeStamp returns it as a long.
         timeStamp.readData(bais);
      } catch (SnmpException se) {
         if (se.getErrorCode() == SnmpException.NO_DATA) {
            SnmpException.fire(SnmpException.NO_TIMESTAMP_DATA);
         } else {
            throw se;
         }
      }
      
      // 可変長データ領域のバインド・リストを読み込み
      try {
         // The inherited binding list is filled last and in place, so a list shared through
         // setVarBindList or the copy constructor changes for every holder.
         varBindList.readData(bais);
      } catch (SnmpException se) {
         if (se.getErrorCode() == SnmpException.NO_DATA) {
            SnmpException.fire(SnmpException.NO_VARBINDLIST_DATA);
         } else {
            throw se;
         }
      }
   }

   /**************************************************************************/
   /* <概要> */
   /* エンコードは行わず、nullを返す。 */
   /* </概要> */
   /**************************************************************************/
   public ByteArrayOutputStream writeData(){
      // Callers must expect null here; SnmpPacket.writeData checks for null before using the
      // result.
      return null;
   }

   
   /**************************************************************************/
   /* <概要> */
   /* enterpriseに書き込む。 */
   /* <引数> */
   /* oid           @OID値(String) */
   /* </引数> */
   /**************************************************************************/
   public void setEnterprise(String oid) throws SnmpException {
      // The copy constructor passes the OID's toString form to this setter, so it depends on
      // SnmpUniversalOID accepting that text back.
      enterprise.setValue(oid);
   }
   
   /**************************************************************************/
   /* <概要> */
   /* 保持しているエンタープライズOIDを返す。 */
   /* </概要> */
   /**************************************************************************/
   public SnmpUniversalOID getEnterprise() {
      return enterprise;
   }

   /**************************************************************************/
   /* <概要> */
   /* agentAddressに書き込む。 */
   /* <引数> */
   /* address       @アドレス */
   /* </引数> */
   /**************************************************************************/
   public void setAgentAddress(String address) throws SnmpException {
      // All three overloads take text, an InetAddress or raw bytes and pass them straight to the
      // IpAddress field; getAgentAddress returns the text form.
      agentAddress.setValue(address);
   }

   /**************************************************************************/
   /* <概要> */
   /* agentAddressに書き込む。 */
   /* <引数> */
   /* address       @アドレス */
   /* </引数> */
   /**************************************************************************/
   public void setAgentAddress(InetAddress address) throws SnmpException {
      agentAddress.setValue(address);
   }

   /**************************************************************************/
   /* <概要> */
   /* agentAddressに書き込む。 */
   /* <引数> */
   /* address       @アドレス */
   /* </引数> */
   /**************************************************************************/
   public void setAgentAddress(byte[] address) throws SnmpException {
      agentAddress.setValue(address);
   }

   /**************************************************************************/
   /* <概要> */
   /* 保持しているエージェント・アドレスを返す。 */
   /* </概要> */
   /**************************************************************************/
   public String getAgentAddress() {
      return agentAddress.getValue();
   }

   /**************************************************************************/
   /* <概要> */
   /* generic-trap typeに書き込む。 */
   /* <引数> */
   /* getricType     @ジェネリックトラップタイプ */
   /* </引数> */
   /**************************************************************************/
   public void setGenericTrapType(int getricType) {
      // Setting the value here makes no range check, whereas readData reports negative generic
      // types.
      genericTrapType.setValue(getricType);
   }

   /**************************************************************************/
   /* <概要> */
   /* 保持しているgeneric-trap typeを返す。 */
   /* </概要> */
   /**************************************************************************/
   public int getGenericTrapType() {
      return genericTrapType.getValue();
   }

   /**************************************************************************/
   /* <概要> */
   /* specific-trap typeに書き込む。 */
   /* <引数> */
   /* specificType   @スペシフィックトラップタイプ */
   /* </引数> */
   /**************************************************************************/
   public void setSpecificTrapType(int specificType) {
      specificTrapType.setValue(specificType);
   }

   /**************************************************************************/
   /* <概要> */
   /* 保持しているspecific-trap typeを返す。 */
   /* </概要> */
   /**************************************************************************/
   public int getSpecificTrapType() {
      return specificTrapType.getValue();
   }

   /**************************************************************************/
   /* <概要> */
   /* timeStampに書き込む。 */
   /* <引数> */
   /* timestamp     @タイム・スタンプ */
   /* </引数> */
   /**************************************************************************/
   public void setTimeStamp(long timestamp) throws SnmpException {
      // Takes a long, the same type getTimeStamp returns, so the copy constructor can pass the
      // value straight through.
      timeStamp.setValue(timestamp);
   }
   
   /**************************************************************************/
   /* <概要> */
   /* 保持しているタイム・スタンプを返す。 */
   /* </概要> */
   /**************************************************************************/
   public long getTimeStamp() {
      return timeStamp.getValue();
   }
   
   /**************************************************************************/
   /* <概要> */
   /* varBindListにSnmpUniversalSequenceOfオブジェクトのセットをする。 */
   /* <引数> */
   /* セットするSnmpUniversalSequenceOfオブジェクト */
   /* </引数> */
   /**************************************************************************/
   public void setVarBindList(SnmpUniversalSequenceOf sequenceof){
      // Stored by reference; neither the list nor its entries are copied.
      varBindList = sequenceof;
   }

   /**************************************************************************/
   /* <概要> */
   /* 保持しているバインドリストを返す。 */
   /* </概要> */
   /**************************************************************************/
   public SnmpUniversalSequenceOf getVarBindList(){
      return varBindList;
   }

   
   /**************************************************************************/
   /* <概要> */
   /* デバッグ用インスペクタ。 */
   /* </概要> */
   /**************************************************************************/
   public void debugPrint() {
      // typeField is set only by readData, so these lines show decoded values. varBindList must
      // not be null, because toString is called on it directly.
      System.out.println("TypeField = 0x"+Integer.toHexString(typeField));
      System.out.println("length = "+length);
      System.out.println("enterprise = "+enterprise.toString());
      System.out.println("agentAddress = "+agentAddress.toString());
      System.out.println("genericTrapType = "+genericTrapType.toString());
      System.out.println("specificTrapType = "+specificTrapType.toString());
      System.out.println("timeStamp = "+timeStamp.toString());
      System.out.println("varBindList = "+varBindList.toString());
   }

}
// EOF
