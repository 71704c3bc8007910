package teltetix;

/**
 * IgnorableWhitespace event of the Xmlp bean; the bean fills the fields before it fires.
 */
public class XmlpIgnorableWhitespaceEvent extends java.util.EventObject {
  public XmlpIgnorableWhitespaceEvent(Object source) {
    super(source);
  }
  public String text = null;
}
