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
}
