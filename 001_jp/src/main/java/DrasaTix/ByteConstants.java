package DrasaTix;

/**
 * Byte sequences the engines use as read delimiters.
 */
public class ByteConstants {
  public static final byte[] EMPTY = new byte[0];
  public static final byte[] CRLF = {13, 10};
}
