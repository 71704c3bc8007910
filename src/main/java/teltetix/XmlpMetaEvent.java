package teltetix;

/**
 * Meta event of the Xmlp bean; the bean fills the fields before it fires.
 */
public class XmlpMetaEvent extends java.util.EventObject {
  public XmlpMetaEvent(Object source) {
    super(source);
  }
  public String text = null;
}
