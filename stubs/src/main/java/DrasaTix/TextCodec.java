package DrasaTix;

/**
 * Stand-in for the kit's transform of the passwords an SNMP engine keeps, which this tree does not
 * hold. It hands the text on unchanged.
 */
public class TextCodec {
  public static String transform(String text) {
    return text;
  }
}
