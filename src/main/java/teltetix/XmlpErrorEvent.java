package teltetix;

/**
 * Error event of the Xmlp bean; the bean fills the fields before it fires.
 */
public class XmlpErrorEvent extends java.util.EventObject {
  public XmlpErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
