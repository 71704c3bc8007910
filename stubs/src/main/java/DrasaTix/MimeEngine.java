package DrasaTix;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the part of the kit's MIME engine that this tree does not hold: decoding a message
 * into parts, the message's own headers and the part attributes, names and ids. The tree's
 * RequestBody, which holds the parts and encodes them, extends it. The Mime bean builds it only after
 * the kit's licence check, which always refuses. It keeps the values set on it; decoding, encoding
 * and resetting report that the engine is not available.
 */
public class MimeEngine extends ByteConstants {
  private boolean enabled;
  private String contentType = "", contentTypeAttr = "", messageHeaders = "";
  private byte[] message = EMPTY;
  private final Map<String, String> partValues = new HashMap<String, String>();

  private String part(String name, int i) { return StringCodec.orEmpty(partValues.get(name + i)); }
  private void setPart(String name, int i, String value) { partValues.put(name + i, StringCodec.orEmpty(value)); }

  public void setEnabled(boolean enabled) throws ProtocolException { this.enabled = enabled; }
  public String getContentType() { return contentType; }
  public void setContentType(String value) throws ProtocolException { contentType = StringCodec.orEmpty(value); }
  public String getContentTypeAttr() { return contentTypeAttr; }
  public void setContentTypeAttr(String value) throws ProtocolException { contentTypeAttr = StringCodec.orEmpty(value); }
  public byte[] getMessage() { return message; }
  public void setMessage(byte[] value) throws ProtocolException { message = StringCodec.copy(value); }
  public void setMessage(byte[] value, int offset, int length) throws ProtocolException { message = StringCodec.copyRange(value, offset, length); }
  public String getMessageHeaders() { return messageHeaders; }
  public void setMessageHeaders(String value) throws ProtocolException { messageHeaders = StringCodec.orEmpty(value); }
  public String getPartContentDispositionAttr(int i) throws ProtocolException { return part("dispositionAttr", i); }
  public void setPartContentDispositionAttr(int i, String value) throws ProtocolException { setPart("dispositionAttr", i, value); }
  public String getPartContentId(int i) throws ProtocolException { return part("id", i); }
  public void setPartContentId(int i, String value) throws ProtocolException { setPart("id", i, value); }
  public String getPartContentTypeAttr(int i) throws ProtocolException { return part("typeAttr", i); }
  public void setPartContentTypeAttr(int i, String value) throws ProtocolException { setPart("typeAttr", i, value); }
  public String getPartFilename(int i) throws ProtocolException { return part("filename", i); }
  public void setPartFilename(int i, String value) throws ProtocolException { setPart("filename", i, value); }
  public String getPartName(int i) throws ProtocolException { return part("name", i); }
  public void setPartName(int i, String value) throws ProtocolException { setPart("name", i, value); }
  public String config(String setting) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void decodeFromFile() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void decodeFromString() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void encodeToFile() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void encodeToString() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void resetData() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
}
