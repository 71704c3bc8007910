/*
 * Keeps an ordered list of parts, sized by setPartCount and filled by index through the setters;
 * encode writes each part as a boundary line, its headers, a blank line and the body, then one
 * closing boundary. A part's own headers, when set, replace the Content-Disposition, Content-Type
 * and encoding headers otherwise built from its fields. A part with a file name is streamed from
 * that file, else its byte array is written; both go through a JavaMail encoding stream when an
 * encoding is named.
 */
package DrasaTix;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import jakarta.mail.MessagingException;
import jakarta.mail.internet.MimeUtility;

/**
 * Builds a multipart MIME message from parts (headers plus bytes or a file). runAction(5) clears
 * the parts; runAction(3) and runAction(4) encode them, into the message file when inMemory is
 * false, else into memory (getMessageBytes). Encodings 1 (quoted-printable) and 2 (base64) encode
 * the data and name it in a Content-Transfer-Encoding header; the others pass data as is.
 */
public class RequestBody extends MimeEngine {
  public boolean inMemory = true;
  public int partCount;
  /**
   * Stays empty until runAction(5) or setBoundary gives it a value.
   */
  public String boundary = "";
  private final List<Part> parts = new ArrayList<Part>();
  private String messageFile = "";
  private byte[] message = ByteConstants.EMPTY;

  private static class Part {
    String headers = "", file = "", disposition = "", contentType = "";
    byte[] data = ByteConstants.EMPTY;
    int encoding;
  }

  public RequestBody(Object owner, Object lic) {
  }

  public void runAction(int action) throws ProtocolException {
    if (action == 5) {
      setPartCount(0);
      message = ByteConstants.EMPTY;
      // The nanosecond clock in hex makes the boundary differ between runs; it is not checked
      // against the part data.
      boundary = "boundary" + Long.toHexString(System.nanoTime());
    } else if (action == 3 || action == 4) {
      try {
        if (inMemory) {
          ByteArrayOutputStream out = new ByteArrayOutputStream();
          encode(out);
          message = out.toByteArray();
        } else {
          // This branch overwrites messageFile and leaves message as it was, so getMessageBytes
          // still returns the last in-memory result.
          try (OutputStream out = new FileOutputStream(messageFile)) {
            encode(out);
          }
        }
      } catch (IOException ex) {
        throw new ProtocolException(ProtocolException.SYSTEM_ERROR, ex.toString());
      }
    }
  }

  private void encode(OutputStream out) throws IOException {
    for (Part p : parts) {
      out.write(StringCodec.stringToBytes("--" + boundary + "\r\n"));
      String h = p.headers;
      String cte = p.encoding == 1 ? "quoted-printable" : p.encoding == 2 ? "base64" : "";
      // Headers are built only when the part has none: for example, disposition "form-data;
      // name=x" with encoding 2 and no content type gives a Content-Disposition line, then a
      // Content-Transfer-Encoding: base64 line.
      if (h.length() == 0 && p.disposition.length() > 0)
        h = "Content-Disposition: " + p.disposition + "\r\n";
      // The test is on p.headers, not h, so a part's own headers stop every generated line.
      if (p.headers.length() == 0 && p.contentType.length() > 0)
        h += "Content-Type: " + p.contentType + "\r\n";
      if (p.headers.length() == 0 && cte.length() > 0)
        h += "Content-Transfer-Encoding: " + cte + "\r\n";
      // formatHeaders rewrites line ends as CRLF and drops empty lines, so the added CRLF is the
      // single blank line that ends the headers; a part with no headers gets just that blank line.
      out.write(StringCodec.stringToBytes(BaseConnection.formatHeaders(h) + "\r\n"));
      OutputStream body;
      try {
        // The encoding stream wraps out, so data is encoded as it passes through; with no encoding
        // the body goes straight to out.
        body = cte.length() > 0 ? MimeUtility.encode(out, cte) : out;
      } catch (MessagingException ex) {
        throw new IOException(ex);
      }
      if (p.file.length() > 0) {
        try (InputStream in = new FileInputStream(p.file)) {
          in.transferTo(body);
        }
      } else {
        body.write(p.data);
      }
      // Flush passes what the encoder holds on to out before the CRLF that ends the part's body.
      body.flush();
      out.write(ByteConstants.CRLF);
    }
    // With no parts, the message is this closing boundary alone.
    out.write(StringCodec.stringToBytes("--" + boundary + "--\r\n"));
  }

  public byte[] getMessageBytes() {
    return message;
  }

  public void setMessageFile(byte[] fileName) {
    // Each byte becomes one character of the name (ISO-8859-1).
    messageFile = StringCodec.bytesToString(fileName);
  }

  public void setBoundary(String value) throws ProtocolException {
    boundary = StringCodec.orEmpty(value);
  }

  /**
   * These getters index the list directly, so an index outside 0 to partCount - 1 throws
   * IndexOutOfBoundsException.
   */
  public String getPartContentType(int i) throws ProtocolException {
    return parts.get(i).contentType;
  }

  public String getPartContentDisposition(int i) throws ProtocolException {
    return parts.get(i).disposition;
  }

  public String getPartDecodedFile(int i) throws ProtocolException {
    return parts.get(i).file;
  }

  public byte[] getPartDecodedString(int i) throws ProtocolException {
    return parts.get(i).data;
  }

  public int getPartSize(int i) throws ProtocolException {
    // Counts the data bytes only, so a part that takes its body from a file has size 0 unless data
    // was also set.
    return parts.get(i).data.length;
  }

  public int getPartEncoding(int i) throws ProtocolException {
    return parts.get(i).encoding;
  }

  public String getPartHeaders(int i) throws ProtocolException {
    return parts.get(i).headers;
  }

  /**
   * Removes from the end or appends blank parts, so parts below count keep their content: going
   * from 3 parts to 1 keeps part 0.
   */
  public void setPartCount(int count) throws ProtocolException {
    while (parts.size() > count)
      parts.remove(parts.size() - 1);
    while (parts.size() < count)
      parts.add(new Part());
    partCount = count;
  }

  public void setPartData(int i, byte[] data) throws ProtocolException {
    // A null argument becomes an empty array, and the part holds its own copy, unaffected by later
    // changes to the caller's array.
    parts.get(i).data = StringCodec.copy(data);
  }

  public void setPartEncoding(int i, int encoding) throws ProtocolException {
    parts.get(i).encoding = encoding;
  }

  public void setPartHeaders(int i, String headers) throws ProtocolException {
    parts.get(i).headers = StringCodec.orEmpty(headers);
  }

  public void setPartFile(int i, String file) throws ProtocolException {
    parts.get(i).file = StringCodec.orEmpty(file);
  }

  public void setPartDisposition(int i, String disposition) throws ProtocolException {
    parts.get(i).disposition = StringCodec.orEmpty(disposition);
  }

  public void setPartContentType(int i, String contentType) throws ProtocolException {
    parts.get(i).contentType = StringCodec.orEmpty(contentType);
  }
}
