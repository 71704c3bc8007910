/*
 * Collects, as interface constants, the byte-size bounds used when SNMP fields are read and built.
 * SnmpPacket implements this interface: it gives its community field MAX_COMMUNITY_SIZE and uses
 * MIN_INTEGER_SIZE as the read limit for the version field.
 */
package jp.co.cydelix.nms.atkksnmp;

/**************************************************************************/
/* <概要> */
/* SNMP共通取得データの最大サイズを定義。 */
/* </概要> */
/**************************************************************************/
public interface SnmpLimit {
   // タグ格納エリアサイズ上限
   public final static int MAX_TAGLENGTH          = 2;

   // 整数型データ格納エリアサイズ上限
   public final static int MAX_INTEGER_SIZE       = 4;
   public final static int MIN_INTEGER_SIZE       = 1;

   // 文字列型データエリアの最大サイズ
   public final static int MAX_COMMUNITY_SIZE     = 2048;

   // カウンタデータエリアの最大サイズ
   public final static int MAX_COUNTER_SIZE       = 5; // 符号データ分1byte追加
   /**
    * Nine bytes let an unsigned 64-bit value with its top bit set still be encoded, as eight value
    * bytes behind one extra leading byte.
    */
   public final static int MAX_COUNTER64_SIZE     = 9; // 符号データ分1byte追加
   
   // ゲージデータエリアの最大サイズ
   public final static int MAX_GAUGE_SIZE         = 5;   

   // TimeTicksデータエリアの最大サイズ
   public final static int MAX_TIMETICKS_SIZE     = 5;

   // Unsigned32データエリアの最大サイズ
   public final static int MAX_UNSIGNED32_SIZE    = 5; // 符号データ分1byte追加

   // UIntegerエリアの最大サイズ
   public final static int MAX_UINTEGER32_SIZE    = 5;   

   // Opaqueサイズ上限
   public final static int MAX_OPAQUE_SIZE        = 128;

   // 最大パケットサイズ
   public final static int MAX_PACKET_SIZE        = 508;
}
