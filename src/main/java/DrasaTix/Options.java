/*
 * Splits a setting at its first equals sign into a trimmed name and value; with no equals sign it
 * is a read and the value is empty. Names match in any case.
 */
package DrasaTix;

/**
 * One configuration setting, "Name" to read it or "Name=Value" to set it.
 */
public class Options {
  public String name;
  public String value;
  public boolean isGet;

  public Options(String setting) {
    int eq = setting.indexOf('=');
    isGet = eq == -1;
    name = (isGet ? setting : setting.substring(0, eq)).trim();
    value = isGet ? "" : setting.substring(eq + 1).trim();
  }

  public boolean matches(String option) {
    return name.equalsIgnoreCase(option);
  }

  public int intValue() throws ProtocolException {
    try {
      return Integer.parseInt(value);
    } catch (NumberFormatException ex) {
      throw new ProtocolException(ProtocolException.INVALID_ARGUMENT);
    }
  }

  public boolean boolValue() {
    // Only "true" in any case, or "1", counts as true; anything else, empty included, is false.
    return value.equalsIgnoreCase("true") || value.equals("1");
  }
}
