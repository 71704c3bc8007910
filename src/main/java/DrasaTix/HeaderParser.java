/*
 * Cuts at the first colon and trims both sides; a line with no colon is all name, with an empty
 * value.
 */
package DrasaTix;

/**
 * Splits a "Name: value" header line.
 */
public class HeaderParser {

  public static String fieldName(String line) {
    int i = line.indexOf(':');
    return (i == -1 ? line : line.substring(0, i)).trim();
  }

  public static String fieldValue(String line) {
    int i = line.indexOf(':');
    return i == -1 ? "" : line.substring(i + 1).trim();
  }
}
