/*
 * Wraps a single XmlDocument as a JavaBean parser. The property accessors and the parse calls
 * (input, parseFile, flush, reset, config, attr) forward to that document. The fire methods turn
 * their arguments into event objects and pass each one to the one registered listener. The
 * document is built in the constructor with this wrapper handed to it, and nearly every member
 * dereferences it.
 */
package teltetix;

import DrasaTix.Licensing;
import DrasaTix.ByteConstants;
import DrasaTix.ProtocolException;
import DrasaTix.XmlDocument;
import DrasaTix.XmlParser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Bean wrapper around XmlDocument. Each call is forwarded to the parser, and any ProtocolException
 * is rethrown as TelteTixException, so callers only ever see the latter.
 */
public class Xmlp implements XmlParser, Serializable {

  /*
   * PRIVATE
   */
  private transient String pendingText = null;

  /**
   * Assigned only in the constructor, so every forwarding method below acts on the same document
   * and shares its parse state.
   */
  private XmlDocument parser = null;

  /**
   * There is a single listener slot. Because the field is transient, a deserialized instance has
   * no listener and fires nothing until one is added again.
   */
  private transient XmlpEventListener listener = null;

  public String getAbout() {
    return "IP*Works! V6 Java " + ProductConfig.getEditionName() + " Edition - www.component-vendor.example";
  }

  /**
   * Ignores the value. It exists so the About descriptor in XmlpBeanInfo can name a write method,
   * while getAbout keeps returning its fixed text.
   */
  public void setAbout(String value) {
  }

  public Xmlp() {
    this(null);
  }

  /**
   * Runs the licensing check with the given key before building the document; the no-argument
   * constructor passes null here. The initializing flag is cleared outside the try, so it is reset
   * even when a ProtocolException cuts the setup short. Such an exception is dropped, and the
   * settings applied before it stay in place.
   */
  public Xmlp(String key) {
    Licensing.check(54, key);

    try {
      // The wrapper is passed to the document as both constructor arguments.
      parser = new XmlDocument(this, this);
      // defaults are applied while the initializing flag is set
      ((ByteConstants) parser).initializing = true;
      // Whether the document starts enabled depends only on the variant code reported by
      // ProductConfig.
      parser.setEnabled(ProductConfig.getVariantCode() == 74);
      parser.setBuildDOM(true);
      parser.flushOnEOL = true;
      parser.validate = true;
      parser.setXPath("");
    } catch (ProtocolException e) {}
    ((ByteConstants) parser).initializing = false;
  }

  /**
   * Gives the number of positions that getAttrName, getAttrNamespace, getAttrPrefix and
   * getAttrValue address for the current element.
   */
  public int getAttrCount() {
    return parser.getAttrCount();
  }

  public String getAttrName(int attrIndex) throws TelteTixException {
    try {
      return parser.getAttrName(attrIndex);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String getAttrNamespace(int attrIndex) throws TelteTixException {
    try {
      return parser.getAttrNamespace(attrIndex);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String getAttrPrefix(int attrIndex) throws TelteTixException {
    try {
      return parser.getAttrPrefix(attrIndex);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String getAttrValue(int attrIndex) throws TelteTixException {
    try {
      return parser.getAttrValue(attrIndex);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  /**
   * Reads the document's public field directly, while setBuildDOM goes through the document's
   * setter, which can raise a ProtocolException.
   */
  public boolean isBuildDOM() {
    return parser.buildDOM;
  }

  public void setBuildDOM(boolean buildDOM) throws TelteTixException {
    try {
      parser.setBuildDOM(buildDOM);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public int getElementCount() {
    return parser.getElementCount();
  }

  /**
   * Indexes the same element stack whose size getElementCount reports.
   */
  public String getElements(int elemIndex) throws TelteTixException {
    try {
      return parser.getElements(elemIndex);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String getExtraNameChars() {
    return parser.extraNameChars;
  }

  public void setExtraNameChars(String extraNameCharset) throws TelteTixException {
    try {
      parser.setExtraNameChars(extraNameCharset);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String getExtraSpaceChars() {
    return parser.extraSpaceChars;
  }

  public void setExtraSpaceChars(String extraSpaceCharset) throws TelteTixException {
    try {
      parser.setExtraSpaceChars(extraSpaceCharset);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public boolean isFlushOnEOL() {
    return parser.flushOnEOL;
  }

  /**
   * Assigns the field directly rather than calling a setter as setBuildDOM does, so the declared
   * TelteTixException never comes from here.
   */
  public void setFlushOnEOL(boolean flushOnEOL) throws TelteTixException {
    parser.flushOnEOL = flushOnEOL;
  }

  /**
   * getNamespaces and getPrefixes index the namespace stack whose size this reports.
   */
  public int getNamespaceCount() {
    return parser.getNamespaceCount();
  }

  public String getNamespaces(int namespaceIndex) throws TelteTixException {
    try {
      return parser.getNamespaces(namespaceIndex);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public int getOffset() {
    return parser.offset;
  }

  public String getPrefixes(int prefixIndex) throws TelteTixException {
    try {
      return parser.getPrefixes(prefixIndex);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public boolean isValidate() {
    return parser.validate;
  }

  public void setValidate(boolean validate) throws TelteTixException {
    // Also a plain field assignment, so no TelteTixException can come from here.
    parser.validate = validate;
  }

  /**
   * The X getters describe the current element through document methods that have no checked
   * exception, unlike setXPath.
   */
  public int getXChildren() {
    return parser.getXChildren();
  }

  public String getXElement() {
    return parser.getXElement();
  }

  public String getXNamespace() {
    return parser.getXNamespace();
  }

  public String getXParent() {
    return parser.getXParent();
  }

  public String getXPath() {
    return parser.getXPath();
  }

  /**
   * A path the document rejects reaches the caller as TelteTixException. The constructor set an
   * empty path as the starting value.
   */
  public void setXPath(String xPath) throws TelteTixException {
    try {
      parser.setXPath(xPath);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String getXPrefix() {
    return parser.getXPrefix();
  }

  public String getXText() {
    return parser.getXText();
  }

  public String config(String configurationString) throws TelteTixException {
    try {
      return parser.config(configurationString);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public String attr(String attrid) throws TelteTixException {
    try {
      return parser.attr(attrid);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void flush() throws TelteTixException {
    try {
      parser.flush();
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void input(String inputData) throws TelteTixException {
    try {
      parser.input(inputData);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void parseFile(String file) throws TelteTixException {
    try {
      parser.parseFile(file);
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void reset() throws TelteTixException {
    try {
      parser.reset();
    } catch (ProtocolException e) {
      throw new TelteTixException(e);
    }
  }

  public void writeObject(ObjectOutputStream out) throws IOException {
  }

  public void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
  }

  /**
   * Each fire method does nothing without a listener. Otherwise it builds a fresh event with this
   * wrapper as source and calls the listener inside a catch of Throwable, so anything the handler
   * throws, Errors included, stops there and never reaches whoever called the fire method.
   */
  public void fireCharacters(byte text[]) {
    if (listener != null) {
      XmlpCharactersEvent ws_e = new XmlpCharactersEvent(this);
      // The array reference itself is stored, so the listener sees the caller's buffer, not a
      // copy.
      ws_e.text = text;
      try {listener.characters(ws_e);} catch (Throwable t) {};
    }
  }

  public void fireComment(String text) {
    if (listener != null) {
      XmlpCommentEvent ws_e = new XmlpCommentEvent(this);
      ws_e.text = text;
      try {listener.comment(ws_e);} catch (Throwable t) {};
    }
  }

  public void fireEndElement(String namespace, String element, String qname, boolean isEmpty) {
    if (listener != null) {
      XmlpEndElementEvent ws_e = new XmlpEndElementEvent(this);
      ws_e.namespace = namespace;
      ws_e.element = element;
      ws_e.QName = qname;
      ws_e.isEmpty = isEmpty;
      try {listener.endElement(ws_e);} catch (Throwable t) {};
    }
  }

  public void fireEndPrefixMapping(String prefix) {
    if (listener != null) {
      XmlpEndPrefixMappingEvent ws_e = new XmlpEndPrefixMappingEvent(this);
      ws_e.prefix = prefix;
      try {listener.endPrefixMapping(ws_e);} catch (Throwable t) {};
    }
  }

  public void fireError(int errorCode, String description) {
    if (listener != null) {
      XmlpErrorEvent ws_e = new XmlpErrorEvent(this);
      ws_e.errorCode = errorCode;
      ws_e.description = description;
      try {listener.error(ws_e);} catch (Throwable t) {};
    }
  }

  /**
   * value is an in-out slot and needs at least one element. value[0] is offered to the listener,
   * and whatever the event holds afterwards is written back, even when the listener threw. With no
   * listener, value[0] is left unchanged.
   */
  public void fireEvalEntity(String entity, String value[]) {
    if (listener != null) {
      XmlpEvalEntityEvent ws_e = new XmlpEvalEntityEvent(this);
      ws_e.entity = entity;
      ws_e.value = value[0];
      try {listener.evalEntity(ws_e);} catch (Throwable t) {};
      value[0] = ws_e.value;
    }
  }

  public void fireIgnorableWhitespace(String text) {
    if (listener != null) {
      XmlpIgnorableWhitespaceEvent ws_e = new XmlpIgnorableWhitespaceEvent(this);
      ws_e.text = text;
      try {listener.ignorableWhitespace(ws_e);} catch (Throwable t) {};
    }
  }

  public void fireMeta(String text) {
    if (listener != null) {
      XmlpMetaEvent ws_e = new XmlpMetaEvent(this);
      ws_e.text = text;
      try {listener.meta(ws_e);} catch (Throwable t) {};
    }
  }

  public void firePI(String text) {
    if (listener != null) {
      XmlpPIEvent ws_e = new XmlpPIEvent(this);
      ws_e.text = text;
      try {listener.PI(ws_e);} catch (Throwable t) {};
    }
  }

  public void fireSpecialSection(String sectionId, String text) {
    if (listener != null) {
      XmlpSpecialSectionEvent ws_e = new XmlpSpecialSectionEvent(this);
      ws_e.sectionId = sectionId;
      ws_e.text = text;
      try {listener.specialSection(ws_e);} catch (Throwable t) {};
    }
  }

  public void fireStartElement(String namespace, String element, String qname, boolean isEmpty) {
    if (listener != null) {
      XmlpStartElementEvent ws_e = new XmlpStartElementEvent(this);
      ws_e.namespace = namespace;
      ws_e.element = element;
      ws_e.QName = qname;
      ws_e.isEmpty = isEmpty;
      try {listener.startElement(ws_e);} catch (Throwable t) {};
    }
  }

  public void fireStartPrefixMapping(String prefix, String uri) {
    if (listener != null) {
      XmlpStartPrefixMappingEvent ws_e = new XmlpStartPrefixMappingEvent(this);
      ws_e.prefix = prefix;
      ws_e.URI = uri;
      try {listener.startPrefixMapping(ws_e);} catch (Throwable t) {};
    }
  }

  /*
   * EventSource
   */
  public synchronized void addXmlpEventListener(XmlpEventListener value) throws TooManyListenersException {
    // Overwrites any listener already present rather than throwing TooManyListenersException, so
    // the most recent registration wins.
    listener = value;
  }

  public synchronized void removeXmlpEventListener(XmlpEventListener value) {
    // Clears the slot only when the exact same reference is registered; passing any other listener
    // leaves the current one in place.
    if (listener == value) listener = null;
  }
}
