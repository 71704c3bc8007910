package DrasaTix;

/**
 * Stand-in for the kit's obfuscated engine base "i" (not in this tree): the error an action
 * recorded, which dw rethrows when the action ends.
 */
public class i extends ByteConstants {
  public d a;
}
