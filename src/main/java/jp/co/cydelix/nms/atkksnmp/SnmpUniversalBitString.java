package jp.co.cydelix.nms.atkksnmp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**************************************************************************/
/* <概要> */
/* INTEGER型の各Bit毎アクセスを行う場合に使うクラス。                        */
/* 文字列で Bitセット用 データ取り扱いをする。                               */
/* </概要> */
/**************************************************************************/
public class SnmpUniversalBitString extends SnmpBase implements SnmpLimit {

   /**
    * byteValue is the full encoding (tag, length, contents) built by setValue, and bytes holds the
    * contents alone. readData builds both through setValue.
    */
   private byte[] byteValue   = null;
   private byte[] bytes       = null;
   
   // データ長上限(0は無制限)
   private int limit         = 0;
   
   // 引数なしコンストラクタ
   public SnmpUniversalBitString() {
   }
   
   /**************************************************************************/
   /* <概要> */
   /* 引数付きコンストラクタ。 */
   /* <引数> */
   /* limit         @読み込むデータ長の上限 */
   /* </引数> */
   /**************************************************************************/
   public SnmpUniversalBitString(int limit){
      // Zero or a negative limit keeps the default 0, which means no limit.
      if( limit > 0 ) {
         this.limit = limit;
      }
   }
   
   /**************************************************************************/
   /* <概要> */
   /* 引数付きコンストラクタ。 */
   /* <引数> */
   /* value         @セットするValue値 */
   /* </引数> */
   /**************************************************************************/
   public SnmpUniversalBitString(String value){
      // セット
      setValue(value);
      //  データサイズをセット
      setDataSize();
   }
   
   /**************************************************************************/
   /* <概要> */
   /* 引数付きコンストラクタ。 */
   /* <引数> */
   /* value         @セットするValue値(バイト列) */
   /* </引数> */
   /**************************************************************************/
   public SnmpUniversalBitString(byte[] value){
      // セット
      setValue(value);
      //  データサイズをセット
      setDataSize();
   }
   
   /**************************************************************************/
   /* <概要> */
   /* SNMPパケットの領域を指すByteArrayInputStreamをデータエンコードの規約に従って */
   /* 読み込み、本インスタンスの変数に格納する。 */
   /* <引数> */
   /* bais          @SNMPパケットのなかの範囲を指すByteArrayInputStream */
   /* </引数> */
   /**************************************************************************/
   public void readData(ByteArrayInputStream bais)
                     throws SnmpException {
      // TypeField
      int tag = bais.read();
      // readData accepts only tag 3 (BIT_STRING), while setValue encodes with tag 4.
      if (tag == -1) {
         SnmpException.fire(SnmpException.NO_DATA);
      } else if (tag != BIT_STRING) {
         SnmpException.fire(SnmpException.INVALID_TYPEFIELD, tag);
      }
      this.typeField = BIT_STRING;
      
      // Lengthを読み込み
      readLength(bais);
      
      // The declared length is checked against the bytes left before the buffer is allocated, so
      // an oversized length fires 2000.
      if (length > bais.available()) {
         // ERROR, no more data on stream.
         SnmpException.fire(SnmpException.INVALID_DATA);
      }
      
      // Limitチェック例外
      if (limit != 0 && limit < length) {
         // A limit of 0 disables this check; otherwise a longer value fires 1002 with the length.
         SnmpException.fire(SnmpException.INVALID_DATASIZE, length);
      }
      
      // Valueを設定
      bytes = new byte[length];
      if (bais.read(bytes, 0, length) != length) {
         if (length != 0){
            // ERROR, no more data on stream.
            SnmpException.fire(SnmpException.INVALID_DATA);
         }
      }
      setValue(bytes);
      // An empty value is stored as null, so getValue returns "".
      if( length == 0 ) {
         bytes = null;
      }
   }
   
   /**************************************************************************/
   /* <概要> */
   /* SNMPパケット生成のために各オブジェクト内部に保持する値を符号化する。 */
   /* 符号化したデータをByteArrayOutputStreamデータにして返す。 */
   /* <引数> */
   /* なし */
   /* </引数> */
   /**************************************************************************/
   public ByteArrayOutputStream writeData()
                              throws SnmpException {
      // 返却ByteArrayOutputStream
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // 書き込み
      baos.write(byteValue, 0, byteValue.length);
      
      return baos;
   }
 
   /**************************************************************************/
   /* <概要> */
   /*  自分を含めたデータサイズを設定する。                                 */
   /* <引数> */
   /*  なし                                                                  */
   /* </引数> */
   /**************************************************************************/
   public void setDataSize() {
      // This counts the whole encoding, e.g. 2 content bytes with a one-byte length field give 1 +
      // 1 + 2 = 4. setValue must run first.
      dataSize = byteValue.length;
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
   /* 文字列valueのByteArrayへの変換をして、                              */
   /* 符号化済みバイト列を作成する。                                       */
   /* <引数> */
   /* value @変更された値                                                 */   
   /* </引数> */
   /**************************************************************************/
   public void setValue(String value){
      /* バイト列へ変換 */
      bytes = value.getBytes();  
      /* bytesの長さを取得して、そこから lengthByteを計算する */
      byte[] lengthValue = lenIntToByteArray(bytes.length);
      /* TypeFiledとLengthから、すべてのバイト列を作ってしまう */
      byteValue = new byte[1 + lengthValue.length + bytes.length];
      // Tag 4 is OCTET_STRING, the same value as BITS in SnmpTypeField. value.getBytes() above
      // uses the platform default charset.
      byteValue[0] = BITS;
      System.arraycopy(lengthValue, 0, byteValue, 1, lengthValue.length);
      System.arraycopy(bytes, 0, byteValue, 1+lengthValue.length, bytes.length);
   }

   /**************************************************************************/
   /* <概要> */
   /* バイト列valueをコピーして、                                          */
   /* 符号化済みバイト列を作成する。                                       */
   /* <引数> */
   /* value @変更された値                                                 */   
   /* </引数> */
   /**************************************************************************/
   public void setValue(byte[] value){
      // A null value leaves both arrays as they were.
      if(value != null){
         /* バイト列をコピー */
         bytes = new byte[value.length];
         System.arraycopy(value, 0, bytes, 0, value.length);
         /* bytesの長さを取得して、そこから lengthByteを計算する */
         byte[] lengthValue = lenIntToByteArray(value.length);
         /* TypeFiledとLengthから、すべてのバイト列を作ってしまう */
         byteValue = new byte[1 + lengthValue.length + value.length];
         byteValue[0] = BITS;
         System.arraycopy(lengthValue, 0, byteValue, 1, lengthValue.length);
         System.arraycopy(value, 0, byteValue, 1+lengthValue.length, value.length);
      }
   }

   /**************************************************************************/
   /* <概要> */
   /*  Value値をbytes変数から変換して文字列化してリターンする。               */
   /*  先頭バイトは未使用Bit数として扱う。                                  */
   /* <引数> */
   /*  なし                                                                  */
   /* </引数> */
   /**************************************************************************/
   public String getValue() {
      String sRet = "";
      
      if( bytes != null && bytes.length > 0 ) {
      
         // The first content byte is the count of unused trailing bits and must be 0 to 7.
         // Otherwise the text of message 2000 is returned instead of an exception being thrown.
         int unUseBit = bytes[0];
         
         // The last byte is shifted on a copy as an unsigned byte, so each call gives the same
         // text: with 3 unused bits, 0x80 gives 16.
         if( (unUseBit >= 0) && (unUseBit <= 7) ) {
            // シフトで有効なBit分のデータを出力する。
            byte[] shown = (byte[]) bytes.clone();
            shown[shown.length - 1] = (byte) ((shown[shown.length - 1] & 0xFF) >>> unUseBit);
            
            // 文字列へ変換して返却
            for( int i=0; i<shown.length; i++ ) {
               // Each byte is appended as a signed decimal with no separator, the unused-bit count
               // included, e.g. {3, 8} gives "38".
               sRet += String.valueOf( shown[i] );
            }
         } else {
            new SnmpException();
            return SnmpException.mkErrMsg(2000);
         }
      }
      return sRet;
   }

   /**************************************************************************/
   /* オブジェクトの文字列表現。 */
   /**************************************************************************/
   public String toString(){
      // toString goes through getValue and gives the same text.
      return getValue();
   }

}
// EOF
