package DrasaTix;

/**
 * Byte sequences the engines use as read delimiters; the root of every engine, whose bean sets
 * initializing while it applies its defaults.
 */
public class ByteConstants {
  public boolean initializing;
  /** Set from ProductConfig's variant code when the bean is built. */
  public boolean variant;
  public static final byte[] EMPTY = new byte[0];
  public static final byte[] CRLF = {13, 10};
  /** Ends the lines of a file copy's replies. */
  public static final byte[] FILE_TRANSFER = {10};

  public void setVariantFlag(boolean flag) throws ProtocolException {
    variant = flag;
  }
}
