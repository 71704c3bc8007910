package DrasaTix;

/**
 * Turns text into the bytes a request body carries (platform default charset).
 */
public class ContentEncoder {
  public static byte[] toBytes(String text) {
    return text == null ? ByteConstants.EMPTY : text.getBytes();
  }
}
