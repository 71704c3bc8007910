/*
 * Represents a whole SNMP message: an outer SEQUENCE holding the version, the community string and
 * one PDU. readData checks the SEQUENCE tag and reads version and community. It then peeks at the
 * next tag to choose SnmpTrapPDU or SnmpPDU, and that object reads itself from the same stream.
 * writeData encodes version, community and PDU first, then puts the sequence tag and the length of
 * their combined bytes in front of them. setVersion accepts only versions 0 and 1.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**************************************************************************/
/* <概要> */
/* SNMP全体パケットを構成する各オブジェクトを保持するSNMPPacketオブジェクト。*/
/* </概要> */
/**************************************************************************/
public class SnmpPacket extends SnmpBase implements SnmpConstant, SnmpLimit {

  // Sequenceタグの固定値
  private byte[] sequenceTag    = {0x30};

  //SNMPパケットの各領域
  private SnmpUniversalInteger   version    = new SnmpUniversalInteger();
  /**
   * The community field is created with MAX_COMMUNITY_SIZE, the largest string area defined in
   * SnmpLimit.
   */
  private SnmpUniversalString    community  = new SnmpUniversalString(MAX_COMMUNITY_SIZE);
  /**
   * Stays null until readData or setSnmpPDU assigns it. writeData and debugPrint call it directly,
   * so one of those two must run first.
   */
  private SnmpBasePDU            pdu        = null;

   // 引数なしコンストラクタ
   public SnmpPacket() {
   }
   
   /**************************************************************************/
   /* <概要> */
   /* 引数付きコンストラクタ。 */
   /* <引数> */
   /* ver           @SNMPパケットのversion値。(0:v1, 1:v2c) */
   /* comm          @SNMPパケットのcommunity値。 */
   /* </引数> */
   /**************************************************************************/
   public SnmpPacket(int ver, String comm) throws SnmpException{
      // Each setter is followed by setDataSize on the same field, so the stored sizes describe the
      // values just set.
      this.setVersion(ver);
      version.setDataSize();
      this.setCommunity(comm);
      community.setDataSize();
   }
   
   /**************************************************************************/
   /* <概要> */
   /* コピーコンストラクタ。 */
   /* <引数> */
   /* pack          @コピー元のSnmpPacketオブジェクト */
   /* </引数> */
   /**************************************************************************/
   public SnmpPacket(SnmpPacket pack) throws SnmpException{
      // The PDU is shared, not copied, so both packets refer to one PDU object. Unlike the
      // two-argument constructor, this one makes no setDataSize calls.
      this.setVersion( pack.getVersion() );
      this.setCommunity( pack.getCommunity() );
      this.setSnmpPDU( pack.getSnmpPDU() );
   }
   
   /**************************************************************************/
   /* <概要> */
   /* SNMPの受信データを各々の領域ごとにByteArrayInputStreamから読み込む。 */
   /* <引数> */
   /* bais          @各領域に対応するByteArrayInputStream */
   /* </引数> */
   /**************************************************************************/
   public void readData(ByteArrayInputStream bais) throws SnmpException{
      // TypeFieldを取り出して保持
      int tag = bais.read();
      // Only the SEQUENCE tag is accepted, and typeField is then set to the SEQUENCE constant
      // rather than copied from the stream.
      if (tag == -1) {
         SnmpException.fire(SnmpException.NO_DATA);
      } else if (tag != SEQUENCE){
         SnmpException.fire(SnmpException.INVALID_TYPEFIELD, tag);
      }
      typeField = SEQUENCE;

      // Lengthを読み込み
      readLength(bais);
      
      //version取り出し
      try {
         // The version is read under the MIN_INTEGER_SIZE limit of 1. A missing version becomes
         // NO_VERSION_DATA in the catch below.
         version.setLimit(MIN_INTEGER_SIZE);
         version.readData(bais);
      }catch (SnmpException se) {
         if (se.getErrorCode() == SnmpException.NO_DATA) {
            SnmpException.fire(SnmpException.NO_VERSION_DATA);
         } else {
            throw se;
         }
      }
      
      //community取り出し
      try {
         community.readData(bais);
      }catch (SnmpException se) {
         if (se.getErrorCode() == SnmpException.NO_DATA) {
            SnmpException.fire(SnmpException.NO_COMMUNITY_DATA);
         } else {
            throw se;
         }
      }

      // 次の要素のTagを読み出して(見るだけ)PDUのタイプ判断などを行い、
      // PDUに内容を展開。
      bais.mark(1);
      // mark(1) and reset around this read leave the stream at the PDU tag, so the chosen PDU's
      // readData reads and checks the tag itself. Example: 0xa4 selects SnmpTrapPDU, while 0xa0 to
      // 0xa3 and 0xa5 to 0xa7 select SnmpPDU.
      tag = bais.read();
      bais.reset();
      if (tag == TRAP){
         pdu = new SnmpTrapPDU();
         try {
            pdu.readData(bais);
         }catch (SnmpException se) {
            if (se.getErrorCode() == SnmpException.NO_DATA) {
               SnmpException.fire(SnmpException.NO_PDU_DATA);
            } else {
               throw se;
            }
         }
      } else if (tag == GETREQUEST
            || tag == GETNEXTREQUEST
            || tag == RESPONSE
            || tag == SETREQUEST
            || tag == V2TRAP
            || tag == GETBULKREQUEST
            || tag == INFORMREQUEST ){
         pdu = new SnmpPDU();
         try {
            pdu.readData(bais);
         }catch (SnmpException se) {
            if (se.getErrorCode() == SnmpException.NO_DATA) {
               SnmpException.fire(SnmpException.NO_PDU_DATA);
            } else {
               throw se;
            }
         }
      } else {
         // A -1 here means the stream ended right after the community, and it is reported as plain
         // NO_DATA rather than NO_PDU_DATA.
         if (tag == -1){
            SnmpException.fire(SnmpException.NO_DATA);
         } else {
            SnmpException.fire(SnmpException.INVALID_TYPEFIELD, tag);
         }
      }
   }
   
   /**************************************************************************/
   /* <概要> */
   /* SNMPパケット生成のために各オブジェクト内部に保持する値を符号化する。 */
   /* 符号化したデータを1つのByteArrayOutputStreamデータにして返す。 */
   /* <引数> */
   /* 内部変数値 */
   /* </引数> */
   /**************************************************************************/
   public ByteArrayOutputStream writeData() throws SnmpException{

      //------------------- version coding
      ByteArrayOutputStream verBaos = version.writeData();

      //------------------- community coding
      ByteArrayOutputStream commBaos = community.writeData();

      //------------------- PDU coding
      ByteArrayOutputStream pduBaos = pdu.writeData();
      // SnmpTrapPDU.writeData returns null, so a packet carrying a trap PDU is reported here as
      // INVALID_DATA for the PDU data.
      if (pduBaos == null) {
         SnmpException.fire(SnmpException.INVALID_DATA, "PDU Data");
      }

      //------------------ 各要素の長さの合計を算出-----------------//
      long length = verBaos.size() + commBaos.size() + pduBaos.size();
      // The outer length covers the version, community and PDU bytes, but not the sequence tag or
      // the length bytes themselves. Example: 3 + 8 + 34 gives 45.
      byte lengthValue[] = lenIntToByteArray(length);
      if(lengthValue == null){
         SnmpException.fire(SnmpException.INVALID_DATA);
      }

      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      //書き込み
      baos.write(sequenceTag, 0, sequenceTag.length);
      baos.write(lengthValue, 0, lengthValue.length);
      
      try{
         if (verBaos != null) {
            verBaos.writeTo(baos);
         } else {
            SnmpException.fire(SnmpException.INVALID_DATA, version.toString());
         }
         if (commBaos != null) {
            commBaos.writeTo(baos);
         } else {
            SnmpException.fire(SnmpException.INVALID_DATA, community.toString());
         }
         if (pduBaos != null) {
            pduBaos.writeTo(baos);
         } else {
            SnmpException.fire(SnmpException.INVALID_DATA, "PDU Data");
         }
      } catch (IOException ie) {
         SnmpException.fire(ie.toString());
      }
      return baos;
   }

   /**************************************************************************/
   /* <概要> */
   /* 持っているオブジェクトのデータサイズの合計をdataSizeに格納する。      */
   /* <引数> */
   /* size @PDU部分のデータサイズ    */
   /* </引数> */
   /**************************************************************************/
   public void setDataSize(int size) {
      // As in SnmpPDU, the caller supplies the PDU size, and the 1 added below is the single
      // sequence-tag byte. Example: 3 + 8 + 34 content bytes with one length byte give a dataSize
      // of 47.
      byte lengthValue[] = lenIntToByteArray(version.getDataSize()
            + community.getDataSize() + size);
      dataSize = 1 + lengthValue.length + version.getDataSize()
         + community.getDataSize() + size;
   }

   /**************************************************************************/
   /* <概要> */
   /*  自分を含めたデータサイズを取得する。                                 */
   /* <引数> */
   /*  なし                                                                  */
   /* </引数> */
   /**************************************************************************/
   public int getDataSize() {
      return dataSize;
   }
   
   /**************************************************************************/
   /* <概要> */
   /* バージョンを整数値としてversionへセットする。 */
   /* <引数> */
   /* ver           @セットするバージョン(0:v1, 1:v2c) */
   /* </引数> */
   /**************************************************************************/
   public void setVersion(int ver) throws SnmpException {
      // Only 0 and 1 pass. Any other value is reported as INVALID_VERSION with that number, and
      // version is not changed.
      if(ver!= 0 && ver != 1){
         SnmpException.fire( SnmpException.INVALID_VERSION, ver);
      }
      else{
         version.setValue(ver);
      }
   }

   /**************************************************************************/
   /* <概要> */
   /* 保持しているバージョン値を取得する。 */
   /* </概要> */
   /**************************************************************************/
   public int getVersion(){
      // Returns the decoded int rather than the field object, unlike SnmpPDU's getters.
      return version.getValue();
   }

   /**************************************************************************/
   /* <概要> */
   /* communityフィールド値をcommunityへセットする。 */
   /* <引数> */
   /* name          @SNMPパケットのcommunityフィールドにセットする値。 */
   /* </引数> */
   /**************************************************************************/
   public void setCommunity(String name) throws SnmpException {
      community.setValue(name);
   }

   /**************************************************************************/
   /* <概要> */
   /* 保持しているコミュニティストリングを取り出す。 */
   /* </概要> */
   /**************************************************************************/
   public String getCommunity(){
      return community.getValue();
   }

   
   /**************************************************************************/
   /* <概要> */
   /* SNMPパケットが参照するSNMPPDUまたはSNMPTrapPDUオブジェクトのセットをする。*/
   /* <引数> */
   /* pdu           @セットするSNMPPDUまたはSNMPTrapPDUオブジェクト */
   /* </引数> */
   /**************************************************************************/
   public void setSnmpPDU(SnmpBasePDU pdu) throws SnmpException {
      // Stored by reference and accepts either PDU subtype. readData replaces it with a newly
      // created object.
      this.pdu = pdu;
   }

   /**************************************************************************/
   /* <概要> */
   /* 保持しているSNMPPDU(またはTrap)オブジェクトを返す。 */
   /* </概要> */
   /**************************************************************************/
   public SnmpBasePDU getSnmpPDU(){
      return pdu;
   }

   /**************************************************************************/
   /* <概要> */
   /* デバッグ用インスペクタ。 */
   /* </概要> */
   /**************************************************************************/
   public void debugPrint() {
      // Prints the version in hex, then hands the PDU part to the PDU's own debugPrint.
      System.out.println("Version = 0x"+Integer.toHexString(version.getValue()));
      System.out.println("Community = "+community.toString());
      pdu.debugPrint();
   }
}
// EOF
