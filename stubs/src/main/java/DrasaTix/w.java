package DrasaTix;

/**
 * Stand-in for the kit's obfuscated configuration setting "w" (not in this tree), as dw reads it:
 * a(name) tests the setting's name, b is its value, c is set for a query. It wraps Options.
 */
public class w {
  private final Options options;
  public final String b;
  public final boolean c;

  public w(String setting) {
    options = new Options(setting);
    b = options.value;
    c = options.isGet;
  }

  public boolean a(String name) {
    return options.matches(name);
  }
}
