package jp.co.cydelix.nms.atkksnmp;

/**************************************************************************/
/* <概要> */
/* SNMPで使用する各種パケットフィールドタイプ定数を定義。 */
/* </概要> */
/**************************************************************************/
public interface SnmpTypeField {
   // universal class types
   public final static int UNKNOWN           = 0x00; // 未知のタイプ
   public final static int INTEGER           = 0x02; // integer data.
   /**
    * Aliases share a value, so a switch can list only one name per value. INTEGER and INTEGER32 in
    * the same switch do not compile.
    */
   public final static int INTEGER32         = 0x02; // same with INTEGER
   public final static int BIT_STRING        = 0x03; // bit string data.
   public final static int OCTET_STRING      = 0x04; // codes byte array data.
   public final static int NULL              = 0x05; // null data.
   public final static int OBJECT_IDENTIFIER = 0x06; // codes OBJECT IDENTIFIER.
   public final static int SEQUENCE          = 0x30; // contains sequenced data.
   public final static int SEQUENCE_OF       = 0x30; // contains sequenced data same with SEQUENCE

   /**
    * BITS shares 0x04 with OCTET_STRING because SMIv2 BITS values travel as an OCTET STRING.
    * SnmpUniversalBitString.setValue writes this tag.
    */
   public final static int BITS              = 0x04; // primitive bit
   
   // application types
   public final static int IPADDRESS         = 0x40; // codes IP address data.
   public final static int COUNTER           = 0x41; // counter data.

   public final static int COUNTER32         = 0x41; // same with COUNTER
   public final static int GAUGE            = 0x42;  // gauge data.
   public final static int GAUGE32           = 0x42;  // same with GAUGE
   /**
    * UNSIGNED32 shares 0x42 with GAUGE, while UINTEGER32 has its own tag, 0x47.
    */
   public final static int UNSIGNED32        = 0x42;  // same with GAUGE
   public final static int TIMETICKS         = 0x43;  // time data(1/100 second).
   public final static int OPAQUE            = 0x44;
   public final static int NSAPADDRESS       = 0x45;
   public final static int COUNTER64         = 0x46;  // unsigned64 data
   public final static int UINTEGER32        = 0x47;  // uinteger32 data


   /**
    * PDU tags are context-specific constructed 0xa0 plus the PDU number.
    */
   public final static int GETREQUEST        = 0xa0;
   public final static int GETNEXTREQUEST    = 0xa1;
   public final static int RESPONSE          = 0xa2;
   public final static int SETREQUEST        = 0xa3;
   public final static int TRAP              = 0xa4;
   public final static int GETBULKREQUEST    = 0xa5;
   public final static int INFORMREQUEST     = 0xa6;
   public final static int V2TRAP            = 0xa7;

}

// EOF
