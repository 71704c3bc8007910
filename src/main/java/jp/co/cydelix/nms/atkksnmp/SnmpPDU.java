/*
 * Represents every SNMP PDU type except the v1 trap, holding the PDU type byte, request ID, error
 * status, error index and the inherited variable-binding list. readData reads a stream in wire
 * order (tag, length, request ID, error status, error index, binding list) and turns each child's
 * end-of-data failure into an error code that names the missing field. writeData works the other
 * way: it encodes the children first so that their total can become the length written after the
 * type byte. The typed constructors take request IDs from the clock, using a lock and a static
 * last-issued time that every instance shares.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;

/**************************************************************************/
/* <概要> */
/* 他のSNMP PDU(Common PDU)の情報フィールドをまとめたquartetオブジェクト。 */
/*  ※TrapPDU以外が該当するオブジェクト。 */
/* </概要> */
/**************************************************************************/
public class SnmpPDU extends SnmpBasePDU {

   // 初期値保持用
   protected int requestID_    = 0;      //   リクエストID
   protected int errorStatus_  = 0;      //   エラーステータス
   protected int errorIndex_   = 0;      //   エラーインデックス

   // PDU Typeフィールド値(テンプレートフィールド)。定数定義タグ値セット
   protected byte[]                 pduType        = null;
   // サブインスタンス
   protected SnmpUniversalInteger   requestID      = new SnmpUniversalInteger();
   /**
    * The three integers are created up front so the setters and readData can fill them at once.
    * The copy constructor copies their int values, so it does not share these objects with the
    * source.
    */
   protected SnmpUniversalInteger   errorStatus    = new SnmpUniversalInteger();
   protected SnmpUniversalInteger   errorIndex     = new SnmpUniversalInteger();
   
   // 引数なしコンストラクタ
   public SnmpPDU() {
   }

   /**************************************************************************/
   /* <概要> */
   /* 引数付きコンストラクタ。 */
   /* <引数> */
   /* type          @PDU Typeフィールドの値。tag定数を数値化 */
   /* </引数> */
   /**************************************************************************/
   public SnmpPDU(byte type) throws SnmpException{
      this.setPDUType(type);
      
      // requestIdに現在時刻から求めた値を設定
      requestID_ = randomNumber();
      // randomNumber returns the low 32 bits of the millisecond clock, advanced past the value last
      // issued so that PDUs built in the same millisecond get distinct request IDs. The ID is
      // negative whenever bit 31 of that value is set.
      setRequestID(requestID_);
      // setDataSize runs after each setValue so that each child's stored size matches the value
      // just set. setDataSize(int) below adds up these stored sizes.
      requestID.setDataSize();
      
      setErrorStatus(errorStatus_);
      errorStatus.setDataSize();
      
      setErrorIndex(errorIndex_);
      errorIndex.setDataSize();
   }
   /**************************************************************************/
   /* <概要> */
   /* 引数付きコンストラクタ(エラーステータス、エラーインデックスを初期値指定あり)。 */
   /* <引数> */
   /* type          @PDU Typeフィールドの値。tag定数を数値化 */
   /* nonRpt        @non repeaters */
   /* maxRpt        @max repetitions */
   /* </引数> */
   /**************************************************************************/
   public SnmpPDU(byte type, int nonRpt, int maxRpt) throws SnmpException{
      // In a GetBulk request the protocol puts non-repeaters and max-repetitions where error
      // status and error index would be, so they are stored in those fields and encoded the same
      // way.
      errorStatus_ = nonRpt;
      errorIndex_ = maxRpt;
      this.setPDUType(type);
      
      // requestIdに現在時刻から求めた値を設定
      requestID_ = randomNumber();
      setRequestID(requestID_);
      requestID.setDataSize();
      
      setErrorStatus(errorStatus_);
      errorStatus.setDataSize();
      
      setErrorIndex(errorIndex_);
      errorIndex.setDataSize();
   }
   
   /**************************************************************************/
   /* <概要> */
   /* コピーコンストラクタ。 */
   /* <引数> */
   /* pdu           @コピー元のSnmpPDUオブジェクト */
   /* </引数> */
   /**************************************************************************/
   public SnmpPDU(SnmpPDU pdu) throws SnmpException{
      // Fields are copied only when the source has a non-empty PDU type; otherwise this object
      // keeps its defaults. A NullPointerException raised during the copy is rethrown as an
      // SnmpException carrying the exception text.
      try {
         if( pdu.getPDUType() != null && pdu.getPDUType().length > 0 ) {
            // The type bytes get an array of their own, while the binding list object is shared by
            // reference, so changes to its entries show up in both PDUs.
            pduType = new byte[pdu.getPDUType().length];
            System.arraycopy( pdu.getPDUType(), 0, pduType, 0, pdu.getPDUType().length );
            this.setRequestID( pdu.getRequestID().getValue() );
            this.setErrorStatus( pdu.getErrorStatus().getValue() );
            this.setErrorIndex( pdu.getErrorIndex().getValue() );
            
            this.setVarBindList( pdu.getVarBindList() );
         }
      }catch (NullPointerException npe) {
         SnmpException.fire(npe.toString());
      }
   }

   // 最後に払い出したリクエストIDの元となる時刻値
   private static long lastRequestTime = 0L;

   /**************************************************************************/
   /* <概要> */
   /* 現在時刻から値を計算して、リクエストIDとして戻す。 */
   /* <引数> */
   /* 無し。 */
   /* </引数> */
   /**************************************************************************/
   private int randomNumber() {
      Date date = new Date();
      // 現在時刻をミリ秒で取得
      long longTime = date.getTime();
      // The class-level lock makes reading and updating lastRequestTime one atomic step across
      // threads, so two PDUs built in the same millisecond cannot both read the same last value.
      synchronized (SnmpPDU.class) {
         // Example: if lastRequestTime is 1000 and the clock still reads 1000, the time used
         // becomes 1001 and is recorded. A clock that steps backwards is handled the same way.
         if (longTime <= lastRequestTime) {
            longTime = lastRequestTime + 1;
         }
         lastRequestTime = longTime;
      }
      // 下位32ビットを取り出す
      int time = (int)(longTime & 0xFFFFFFFFL);
      
      return time;
   }

   
   /**************************************************************************/
   /* <概要> */
   /* SNMPの受信データを各々の領域ごとにByteArrayInputStreamから読み込む。 */
   /* <引数> */
   /* bais          @各領域に対応するByteArrayInputStream */
   /* </引数> */
   /**************************************************************************/
   public void readData(ByteArrayInputStream bais)
                              throws SnmpException {
      // TypeFieldを取り出して保持
      int tag = bais.read();
      // Only the seven non-trap PDU tags are accepted. The v1 TRAP tag is refused here because
      // SnmpPacket hands those PDUs to SnmpTrapPDU instead.
      if (tag == -1) {
         SnmpException.fire(SnmpException.NO_DATA);
      } else if (tag != GETREQUEST
            && tag != GETNEXTREQUEST
            && tag != RESPONSE
            && tag != SETREQUEST
            && tag != V2TRAP
            && tag != GETBULKREQUEST
            && tag != INFORMREQUEST){
         SnmpException.fire(SnmpException.INVALID_TYPEFIELD, tag);
      }
      // typeField keeps the raw tag for debugPrint, and setPDUType rebuilds the one-byte pduType
      // so that a decoded PDU can be encoded again by writeData.
      typeField = tag;
      setPDUType( (byte)tag );
      
      // Lengthを読み込み
      try {
         // Each field read is wrapped so that a bare NO_DATA from the child is raised again with a
         // code naming the missing field. Any other SnmpException passes through unchanged.
         readLength(bais);
      }catch (SnmpException se) {
         if (se.getErrorCode() == SnmpException.NO_DATA) {
            SnmpException.fire(SnmpException.NO_LENGTH_DATA);
         } else {
            throw se;
         }
      }

      // リクエストIDを読み込み
      try {
         requestID.readData(bais);
      }catch (SnmpException se) {
         if (se.getErrorCode() == SnmpException.NO_DATA) {
            SnmpException.fire(SnmpException.NO_REQID_DATA);
         } else {
            throw se;
         }
      }
      
      //エラーステータスを読み込み
      try {
         // The error status is read under a limit of 1, set just before the read, and a negative
         // value is reported as INVALID_DATA with the field's text. That INVALID_DATA is not
         // NO_DATA, so the catch below rethrows it as it is.
         errorStatus.setLimit(1);
         errorStatus.readData(bais);
         if( errorStatus.getValue() < 0 ) {
            SnmpException.fire(SnmpException.INVALID_DATA, errorStatus.toString());
         }
      } catch (SnmpException se) {
         if (se.getErrorCode() == SnmpException.NO_DATA) {
            SnmpException.fire(SnmpException.NO_ERRORSTATUS_DATA);
         } else {
            throw se;
         }
      }

      //エラーインデックスを読み込み
      try {
         // The error index gets no limit or sign check here, so any value the integer reader
         // accepts is kept.
         errorIndex.readData(bais);
      } catch (SnmpException se) {
         if (se.getErrorCode() == SnmpException.NO_DATA) {
            SnmpException.fire(SnmpException.NO_ERRORINDEX_DATA);
         } else {
            throw se;
         }
      }
      
      // 可変長データ領域のバインド・リストを読み込み
      try {
         // The inherited binding list object is filled in place. If it was shared through
         // setVarBindList or the copy constructor, every holder sees the new contents.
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
   /* SNMPパケット生成のために各オブジェクト内部に保持する値を符号化する。 */
   /* 符号化したデータを1つのByteArrayOutputStreamデータにして返す。 */
   /* <引数> */
   /* 内部変数値 */
   /* </引数> */
   /**************************************************************************/
   public ByteArrayOutputStream writeData()
                              throws SnmpException {
      
      // 長さの計測
      ByteArrayOutputStream reqidBaos = requestID.writeData();
      // All four children are encoded before anything is written, because the length field that
      // comes before them depends on their combined size.
      ByteArrayOutputStream esBaos = errorStatus.writeData();
      ByteArrayOutputStream eiBaos = errorIndex.writeData();
      ByteArrayOutputStream sequenceofBaos = varBindList.writeData();
      
      // The length counts only the bytes after the length field. Example: a 6-byte request ID,
      // 3-byte error status, 3-byte error index and 20 bytes of bindings give 32.
      long lengthBehindPduType = reqidBaos.size()
            + esBaos.size()
            + eiBaos.size()
            + sequenceofBaos.size();

      // A null result from lenIntToByteArray is reported as INVALID_DATA before any output buffer
      // is made.
      byte lengthValue[] = lenIntToByteArray(lengthBehindPduType);
      if(lengthValue == null){
         SnmpException.fire(SnmpException.INVALID_DATA);
      }

      ByteArrayOutputStream pduBaos = new ByteArrayOutputStream();
      //書き込み
      if(pduType != null){
         // The output order is type byte, length bytes, then request ID, error status, error index
         // and binding list. A null pduType is reported as INVALID_DATA naming the PDU type.
         pduBaos.write(pduType,  0, pduType.length);
      } else {
         SnmpException.fire(SnmpException.INVALID_DATA, "PDU Type");
      }
      pduBaos.write(lengthValue, 0, lengthValue.length);

      try {
         // writeTo appends each child's buffer to pduBaos. An IOException from it is passed to
         // SnmpException.fire with the exception text.
         if(reqidBaos != null){
            reqidBaos.writeTo(pduBaos);
         } else {
            SnmpException.fire(SnmpException.INVALID_DATA, "Request ID");
         }
         if(esBaos != null){
            esBaos.writeTo(pduBaos);
         } else {
            SnmpException.fire(SnmpException.INVALID_DATA, "ErrorStatus Data");
         }
         if(eiBaos != null){
            eiBaos.writeTo(pduBaos);
         } else {
            SnmpException.fire(SnmpException.INVALID_DATA, "ErrorIndex Data");
         }
         if(sequenceofBaos != null){
            sequenceofBaos.writeTo(pduBaos);
         } else {
            SnmpException.fire(SnmpException.INVALID_DATA, "SequenceOf - varBind");
         }
      } catch(IOException ie){
         SnmpException.fire(ie.toString());
      }
      return pduBaos;
   }

   /**************************************************************************/
   /* <概要> */
   /* 持っているオブジェクトのデータサイズの合計をdataSizeに格納する。      */
   /* <引数> */
   /* size @SequenceOfが持つ部分を含む、QuartetObject自身のデータサイズ    */
   /* </引数> */
   /**************************************************************************/
   public void setDataSize(int size) {
      // The caller passes in the binding-list size, since this method does not ask varBindList for
      // it. The child sizes are the values their own setDataSize stored. Example: with one type
      // byte, one length byte and 6 + 3 + 3 + 20 content bytes, dataSize becomes 34.
      byte lengthValue[] = lenIntToByteArray(requestID.getDataSize() + errorStatus.getDataSize()
            + errorIndex.getDataSize() + size);
      // When the length cannot be encoded, dataSize keeps its previous value.
      if(lengthValue != null){
         dataSize = pduType.length + lengthValue.length
            + requestID.getDataSize() + errorStatus.getDataSize()
            + errorIndex.getDataSize() + size;
      }
   }

   /**************************************************************************/
   /* <概要> */
   /*  自分を含めたデータサイズを取得する。                                 */
   /* <引数> */
   /*  なし                                                                  */
   /* </引数> */
   /**************************************************************************/
   public int getDataSize() {
      // Returns the value last stored by setDataSize(int). Nothing here recomputes it.
      return dataSize;
   }
   
   /**************************************************************************/
   /* <概要> */
   /* PDU Typeフィールド値(テンプレートフィールド)に各定数定義タグ値をセットする。*/
   /* <引数> */
   /* type          @PDU Typeフィールドにセットする値。tag定数を数値化 */
   /* </引数> */
   /**************************************************************************/
   public void setPDUType(byte type){
      // Each call allocates a new one-element array, so an array returned earlier by getPDUType is
      // not changed by later calls.
      pduType = new byte[1];
      pduType[0] = type;
   }

   /**************************************************************************/
   /* <概要> */
   /* PDU Typeをバイトデータ型式で返す。 */
   /* </概要> */
   /**************************************************************************/
   public byte[] getPDUType(){
      // The internal array itself is returned, so writing into it changes what writeData emits.
      return pduType;
   }
   
   /**************************************************************************/
   /* <概要> */
   /* リクエストIDに書き込む。 */
   /* <引数> */
   /* id @リクエストID */
   /* </引数> */
   /**************************************************************************/
   public void setRequestID(int id) throws SnmpException {
      requestID.setValue(id);
   }
   
   /**************************************************************************/
   /* <概要> */
   /* 保持しているリクエストIDを返す。 */
   /* </概要> */
   /**************************************************************************/
   public SnmpUniversalInteger getRequestID() {
      // This getter and the other field getters return the live child objects, so changing a
      // returned object's value changes this PDU's encoding.
      return requestID;
   }
   
   /**************************************************************************/
   /* <概要> */
   /* エラーステータス部に書き込む。 */
   /* <引数> */
   /* errStatus @リクエストの失敗であることを示すステータス */
   /* </引数> */
   /**************************************************************************/
   public void setErrorStatus(int errStatus) throws SnmpException {
      errorStatus.setValue(errStatus);
   }
   
   /**************************************************************************/
   /* <概要> */
   /* 保持しているエラーステータスを返す。 */
   /* </概要> */
   /**************************************************************************/
   public SnmpUniversalInteger getErrorStatus() {
      return errorStatus;
   }
   
   /**************************************************************************/
   /* <概要> */
   /* エラーインデックス部に書き込む。 */
   /* <引数> */
   /* errIndex @エラー位置 */
   /* </引数> */
   /**************************************************************************/
   public void setErrorIndex(int errIndex) throws SnmpException {
      errorIndex.setValue(errIndex);
   }
   
   /**************************************************************************/
   /* <概要> */
   /* 保持しているエラーインデックスを返す。 */
   /* </概要> */
   /**************************************************************************/
   public SnmpUniversalInteger getErrorIndex() {
      return errorIndex;
   }
   
   /**************************************************************************/
   /* <概要> */
   /* varBindListにSnmpUniversalSequenceOfオブジェクトのセットをする。 */
   /* <引数> */
   /* セットするSnmpUniversalSequenceOfオブジェクト */
   /* </引数> */
   /**************************************************************************/
   public void setVarBindList(SnmpUniversalSequenceOf sequenceof){
      // Stored by reference, with no copy, so readData later fills the caller's list object.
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
      // Only readData sets typeField in this class, so for a PDU built by a constructor the
      // printed type does not come from pduType. varBindList must not be null, because toString is
      // called on it directly.
      System.out.println("TypeField = 0x"+Integer.toHexString(typeField));
      System.out.println("length = "+length);
      System.out.println("Request ID = "+requestID.toString());
      System.out.println("errorStatus = "+errorStatus.toString());
      System.out.println("errorIndex = "+errorIndex.toString());
      System.out.println("varBindList = "+varBindList.toString());
   }

}
// EOF
