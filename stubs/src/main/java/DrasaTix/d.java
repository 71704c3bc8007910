package DrasaTix;

/**
 * Stand-in for the kit's obfuscated exception base "d" (not in this tree): an error code in g and
 * its text in h, as dx and e0 use them.
 */
public class d extends Exception {
  public int g;
  public String h;

  public d(int code) {
    this(code, null);
  }

  public d(int code, String message) {
    g = code;
    h = message;
  }

  public String getMessage() {
    return h;
  }
}
