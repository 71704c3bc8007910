package DrasaTix;

/**
 * Turns text into the bytes a request body carries (platform default charset), and reads numbers
 * and text out of received packets.
 */
public class ContentEncoder {
  public static byte[] toBytes(String text) {
    return text == null ? ByteConstants.EMPTY : text.getBytes();
  }

  /** The big-endian unsigned number in length bytes at offset. */
  public static int readUnsignedShort(byte[] b, int offset, int length) {
    int value = 0;
    for (int i = offset; i < offset + length; i++)
      value = (value << 8) | (b[i] & 0xff);
    return value;
  }

  public static String readString(byte[] b, int offset, int length) {
    return new String(b, offset, Math.max(length, 0));
  }

  /** Type 6: the MD5 digest of the text, one char a byte; else the text's bytes in lower-case hex. */
  public static String digest(int type, String text) {
    byte[] b = StringCodec.stringToBytes(text);
    if (type == 6)
      return StringCodec.bytesToString(StringCodec.encodeBytes(6, b));
    StringBuffer hex = new StringBuffer();
    for (byte x : b)
      hex.append(String.format("%02x", x & 0xff));
    return hex.toString();
  }
}
