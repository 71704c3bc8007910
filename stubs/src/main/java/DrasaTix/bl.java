package DrasaTix;

/**
 * Stand-in for the kit's obfuscated XML parser "bl" (not in this tree), which dw uses to read SOAP
 * replies. It keeps the values set on it; parsing reports that the engine is not available, so it
 * holds no document and no node.
 */
public class bl {
  public boolean k;
  public int z;
  private String xpath = "";

  public bl(Object owner, Object listener) {
  }

  public void c(boolean validate) throws d {
  }

  public String a(w setting) throws d {
    throw new d(ProtocolException.INVALID_ARGUMENT, "Unknown configuration setting.");
  }

  /** Clears the document. */
  public void h() throws d {
  }

  public void o(String xml) throws d {
    throw new d(ProtocolException.NOT_AVAILABLE, "Not available.");
  }

  public void i() throws d {
    throw new d(ProtocolException.NOT_AVAILABLE, "Not available.");
  }

  public void q(String path) throws d {
    xpath = path;
  }

  public String q() {
    return xpath;
  }

  public int e() {
    return 0;
  }

  public int j() {
    return 0;
  }

  public String a(int node) {
    return "";
  }

  public String b(int node) {
    return "";
  }

  public String c(int node) {
    return "";
  }

  public String d(int node) {
    return "";
  }

  public String l() {
    return "";
  }

  public String m() {
    return "";
  }

  public String n() {
    return "";
  }

  public String o() {
    return "";
  }

  public String p() {
    return "";
  }
}
