/*
 * Static helpers that map text and bytes one char per byte, copy arrays, pack an int into
 * big-endian bytes, and apply the Base64 and MD5 encodings, each chosen by number.
 */
package DrasaTix;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

/**
 * Byte and text helpers of the engines. Protocol text maps bytes 1:1 (ISO-8859-1).
 */
public class StringCodec {

  public static String orEmpty(String s) {
    return s == null ? "" : s;
  }

  public static String decodeLine(byte[] b) {
    return new String(b, StandardCharsets.ISO_8859_1);
  }

  public static String bytesToString(byte[] b) {
    return new String(b, StandardCharsets.ISO_8859_1);
  }

  public static byte[] stringToBytes(String s) {
    // Characters above U+00FF have no byte in this charset and are written as '?'.
    return s.getBytes(StandardCharsets.ISO_8859_1);
  }

  public static byte[] copy(byte[] b) {
    return b == null ? ByteConstants.EMPTY : b.clone();
  }

  public static byte[] copyRange(byte[] b, int offset, int count) {
    // If offset + count passes the end of b, Arrays.copyOfRange pads the result with zeros.
    return Arrays.copyOfRange(b, offset, offset + count);
  }

  /** Big-endian bytes of value, length bytes long. */
  public static byte[] intToBytes(int value, int length) {
    byte[] b = new byte[length];
    // Fills from the last byte backwards, taking the low 8 bits each step: 258 with length 2 gives
    // {1, 2}; bytes beyond length are dropped, and a negative value fills with 0xFF.
    for (int i = length - 1; i >= 0; i--, value >>= 8)
      b[i] = (byte) value;
    return b;
  }

  /** Format 1: Base64. */
  public static String encodeString(int format, String s) {
    if (format != 1)
      throw new IllegalArgumentException("format " + format);
    return Base64.getEncoder().encodeToString(stringToBytes(s));
  }

  /** Type 6: MD5 digest. */
  public static byte[] encodeBytes(int type, byte[] data) {
    try {
      // Any other type is raised as a missing algorithm, so the one catch turns it, like a missing
      // MD5, into IllegalArgumentException.
      if (type != 6)
        throw new NoSuchAlgorithmException("type " + type);
      return MessageDigest.getInstance("MD5").digest(data);
    } catch (NoSuchAlgorithmException ex) {
      throw new IllegalArgumentException(ex);
    }
  }
}
