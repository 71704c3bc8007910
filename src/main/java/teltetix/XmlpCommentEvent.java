package teltetix;

/**
 * Comment event of the Xmlp bean; the bean fills the fields before it fires.
 */
public class XmlpCommentEvent extends java.util.EventObject {
  public XmlpCommentEvent(Object source) {
    super(source);
  }
  public String text = null;
}
