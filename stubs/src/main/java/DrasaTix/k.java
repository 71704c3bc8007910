package DrasaTix;

/**
 * Stand-in for the kit's obfuscated byte constants "k" (not in this tree): b is the empty body.
 */
public class k {
  public static final byte[] b = ByteConstants.EMPTY;
}
