/*
 * Collects bytes in a growing ByteArrayOutputStream and decodes them as text with a chosen
 * charset, or the platform's when none is set; compare tests whether data begins with a prefix.
 */
package DrasaTix;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Growing byte buffer for response headers and bodies.
 */
public class ExpandableBuffer extends ByteArrayOutputStream {
  private String charset = "";

  /** 0 when data starts with prefix. */
  public static int compare(byte[] data, byte[] prefix) {
    int n = Math.min(data.length, prefix.length);
    for (int i = 0; i < n; i++)
      if (data[i] != prefix[i])
        return data[i] - prefix[i];
    // Data that ends before the prefix does is not a match: data {1} against prefix {1, 2} gives
    // -1, while {1, 2, 3} against {1, 2} gives 0.
    return data.length < prefix.length ? -1 : 0;
  }

  /** The charset getText decodes with; empty for the platform's. */
  public void setCharset(String charset) {
    this.charset = charset;
  }

  public String getText() throws ProtocolException {
    try {
      return charset.length() == 0 ? toString() : toString(charset);
    } catch (UnsupportedEncodingException ex) {
      // An unknown charset name surfaces as INVALID_ARGUMENT.
      throw new ProtocolException(ProtocolException.INVALID_ARGUMENT, ex.toString());
    }
  }

  public void clear() {
    reset();
  }

  public ExpandableBuffer append(byte[] data) {
    write(data, 0, data.length);
    return this;
  }

  public ExpandableBuffer appendDelimiter(byte[] delimiter) {
    return append(delimiter);
  }

  public void appendRange(byte[] data, int offset, int length) {
    write(data, offset, length);
  }
}
