/*
 * Parsing, flushing and resetting throw ProtocolException with NOT_AVAILABLE, so no document is
 * ever loaded. The count getters therefore always return 0 and the node getters other than
 * getXPath always return "".
 */
package DrasaTix;

/**
 * Stand-in for the kit's engine XmlDocument, which this tree does not hold. The Xmlp bean builds
 * it only after the kit's licence check, which always refuses. It keeps the values set on it; its
 * actions report that the engine is not available.
 */
public class XmlDocument extends ByteConstants {
  public XmlDocument(Object owner, Object listener) {
  }
  public boolean flushOnEOL;
  public boolean validate;
  public boolean buildDOM;
  public String extraNameChars;
  public String extraSpaceChars;
  public int offset;
  private boolean enabled = false;
  private String xPath = "";
  private int attrCount = 0;
  private int elementCount = 0;
  private int namespaceCount = 0;
  private int xChildren = 0;
  private String xElement = "";
  private String xNamespace = "";
  private String xParent = "";
  private String xPrefix = "";
  private String xText = "";
  public String attr(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String config(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void flush() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public int getAttrCount() { return attrCount; }
  public String getAttrName(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String getAttrNamespace(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String getAttrPrefix(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String getAttrValue(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public int getElementCount() { return elementCount; }
  public String getElements(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public int getNamespaceCount() { return namespaceCount; }
  public String getNamespaces(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public String getPrefixes(int p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public int getXChildren() { return xChildren; }
  public String getXElement() { return xElement; }
  public String getXNamespace() { return xNamespace; }
  public String getXParent() { return xParent; }
  public String getXPath() { return xPath; }
  public String getXPrefix() { return xPrefix; }
  public String getXText() { return xText; }
  public void input(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void parseFile(String p0) throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void reset() throws ProtocolException { throw new ProtocolException(ProtocolException.NOT_AVAILABLE); }
  public void setBuildDOM(boolean p0) throws ProtocolException { buildDOM = p0; }
  public void setEnabled(boolean p0) throws ProtocolException { enabled = p0; }
  public void setExtraNameChars(String p0) throws ProtocolException { extraNameChars = p0; }
  public void setExtraSpaceChars(String p0) throws ProtocolException { extraSpaceChars = p0; }
  /**
   * Stores the path without moving to any node, so the other getX values stay unchanged.
   */
  public void setXPath(String p0) throws ProtocolException { xPath = p0; }
}
