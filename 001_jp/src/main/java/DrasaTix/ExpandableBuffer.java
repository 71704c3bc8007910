package DrasaTix;

import java.io.ByteArrayOutputStream;

/**
 * Growing byte buffer for response headers and bodies.
 */
public class ExpandableBuffer extends ByteArrayOutputStream {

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
