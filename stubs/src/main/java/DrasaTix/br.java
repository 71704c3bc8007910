package DrasaTix;

/**
 * Stand-in for the kit's obfuscated HTTP engine base "br" (not in this tree), which the SOAP engine
 * dw extends. It keeps the request body, headers and content type set on it; sending a request
 * reports that the engine is not available. No bean builds dw.
 */
public class br extends i {
  public final Object ah_2 = new Object();
  public byte[] ai = ByteConstants.EMPTY;
  private byte[] body = ByteConstants.EMPTY;
  private String contentType = "", headers = "";
  private int redirects;

  public br(Object owner, Object listener) {
  }

  /** The redirect policy. */
  public void e(int policy) {
    redirects = policy;
  }

  /** The request's content type. */
  public void s(String type) {
    contentType = type;
  }

  /** Adds a header line to the next request. */
  public void ay(String header) throws d {
    headers += header + "\r\n";
  }

  /** The request body; null clears it. */
  public void j(byte[] data) throws d {
    body = data == null ? ByteConstants.EMPTY : data;
  }

  public byte[] k() {
    return body;
  }

  public String a(w setting) throws d {
    throw new d(ProtocolException.INVALID_ARGUMENT, "Unknown configuration setting.");
  }

  /** Runs an action: 4 resets the request, others send it. */
  public void a(int action) throws d {
    if (action == 4) {
      body = ByteConstants.EMPTY;
      headers = "";
      return;
    }
    throw new d(ProtocolException.NOT_AVAILABLE, "Not available.");
  }

  /** Records the error the running action ends with. */
  public void a(d error) {
    a = error;
  }

  public void a(boolean graceful, boolean fireEvent) throws d {
  }

  /** Starts an action: no error is recorded yet. */
  public void r() {
    a = null;
  }

  /** Resets the engine. */
  public void o() throws d {
    a(4);
  }

  /** Ends an action. */
  public void p() {
  }

  public void d(int statusCode, String description) {
  }
}
