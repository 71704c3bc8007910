package DrasaTix;

import jakarta.mail.internet.ContentType;
import jakarta.mail.internet.MimeUtility;
import java.io.UnsupportedEncodingException;

/**
 * Stand-in for the kit's mail text codec, which this tree does not hold: encoded words in header
 * values and the charset of a message body, handed on to Jakarta Mail's MimeUtility.
 */
public class TextEncoder {
  private String charset = "";

  public static String encode(String text) throws ProtocolException {
    try {
      return MimeUtility.encodeText(text);
    } catch (UnsupportedEncodingException ex) {
      throw new ProtocolException(ProtocolException.INVALID_ARGUMENT, ex.toString());
    }
  }

  public void reset() {
    charset = "";
  }

  public String decodeHeader(String value) {
    try {
      return MimeUtility.decodeText(value);
    } catch (UnsupportedEncodingException ex) {
      return value;
    }
  }

  /** Takes the charset parameter of a Content-Type value. */
  public void setContentType(String value) {
    try {
      charset = StringCodec.orEmpty(new ContentType(value).getParameter("charset"));
    } catch (Exception ex) {
      charset = "";
    }
  }

  public String getCharset() {
    return charset;
  }

  public String decodeText(byte[] data) {
    try {
      return new String(data, MimeUtility.javaCharset(charset));
    } catch (UnsupportedEncodingException ex) {
      return StringCodec.bytesToString(data);
    }
  }
}
