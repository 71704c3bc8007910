/*
 * Holds a packet body, meaning the bytes after a 16-byte header, in a growable byte array with
 * separate write and read cursors. Writers append big-endian integers, length-prefixed byte
 * arrays, zero-terminated strings and tag-length-value fields. Readers consume integers and
 * strings from the read cursor. Growth reallocates to exactly the size needed and copies the
 * written bytes.
 */
package DrasaTix;

public class PacketBuffer {
  public byte[] data;
  private int writePosition = 0;
  private int readPosition = 0;
  final public static byte[] EMPTY = new byte[0];
  final public static int MAX_SIZE = 1060;

  public PacketBuffer() {
    data = EMPTY;
  }
  
  // skips the 16-byte header of the given packet
  public PacketBuffer(byte[] packet) {
    // A packet shorter than 16 bytes gives a negative size, which makes the array allocation throw
    // NegativeArraySizeException.
    data = new byte[packet.length - 16];
    System.arraycopy(packet, 16, data, 0, data.length);
    writePosition = data.length;
  }
  
  // length including the 16-byte header
  public int getTotalLength() {
  	// Adds the header back, e.g. 20 body bytes report 36.
  	return writePosition + 16;
  }
  
  private void ensureCapacity(int length) {
    if (writePosition + length > data.length) {
      byte[] copy = data;
      // The new array is exactly as large as needed, so each append past the end copies the whole
      // written content.
      data = new byte[writePosition + length];
      System.arraycopy(copy, 0, data, 0, writePosition);
    }
  }
  
  public void writeTerminator() {
    ensureCapacity(1);
    data[writePosition++] = 0;
  }
  
  public void write(byte[] src, int srcPos, int length) {
    ensureCapacity(length);
    System.arraycopy(src, srcPos, data, writePosition, length);
    writePosition += length;
  }
  
  public void writeInt(int value, int length) {
    write(toBytes(value, length), 0, length);
  }
  
  public int readInt(int length) {
  	// The cursor moves before decoding, so the caller must make sure length bytes remain in data.
  	readPosition += length;
  	return fromBytes(data, readPosition - length, length);
  }
  
  public void writeBytes(byte[] bytes) {
    // The prefix is a single byte, and lengths above 255 keep only their low byte, e.g. 300 is
    // written as 44.
    writeInt(bytes.length, 1);
    write(bytes, 0, bytes.length);
  }
  
  public String readString(int length) {
    // Clamps to what has been written, e.g. asking for 10 with 4 bytes left returns those 4.
    if (readPosition + length > writePosition) {
      length = writePosition - readPosition;
    }
    readPosition += length;
    return new String(data, readPosition - length, length);
  
  }
  
  public void writeString(String text) {
    // Encoded with the platform default charset and followed by a zero byte.
    byte[] bytes = text.getBytes();
    write(bytes, 0, bytes.length);
    writeTerminator();
  }
  
  // reads a zero-terminated string
  public String readCString() {
  	int start = readPosition;
  	while (readPosition < data.length && data[readPosition++] != 0);
  	// Drops the terminator when one was found; if data ran out first, every byte up to the end is
  	// kept. For example, bytes 'a','b',0 give "ab" with the cursor at 3.
  	int end = (readPosition > start && data[readPosition - 1] == 0) ? readPosition - 1 : readPosition;
  	return new String(data, start, end - start);
  }
  
  public void writeTlv(int tag, byte[] value) {
    // Layout is a two-byte tag, a two-byte value length, then the value bytes.
    writeInt(tag, 2);
    writeInt(value.length, 2);
    write(value, 0, value.length);
  }

  // big-endian encoding of the lowest length bytes of value
  public static byte[] toBytes(int value, int length) {
    byte[] bytes = new byte[length];
    
    for (int i = 0; i < length;) {
      // Fills the array from the end, e.g. toBytes(0x1234, 3) gives 00 12 34.
      bytes[length - i++ - 1] = (byte) (value & 0xff);
      // The arithmetic shift fills negative values with 0xff bytes.
      value >>= 8;
    
    }
    
    return bytes;
  
  }
  
  public static int fromBytes(byte[] bytes, int offset, int length) {
    int result = 0;
    
    for (int i = offset; i < offset + length; i++) {
      // Masking stops sign extension of each byte, so bytes 12 34 decode to 0x1234.
      result = (result << 8) + (bytes[i] & 0xff);
    
    }
  
    return result;
  
  }

}
