package DrasaTix;

/**
 * Stand-in for the kit's obfuscated text codec "l" (not in this tree): text to the bytes a request
 * body carries and back, one byte a character as StringCodec does.
 */
public class l {
  public static byte[] l(String text) {
    return StringCodec.stringToBytes(text);
  }

  public static String l(byte[] data) {
    return StringCodec.bytesToString(data);
  }
}
