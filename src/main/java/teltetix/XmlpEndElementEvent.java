package teltetix;

/**
 * EndElement event of the Xmlp bean; the bean fills the fields before it fires.
 */
public class XmlpEndElementEvent extends java.util.EventObject {
  public XmlpEndElementEvent(Object source) {
    super(source);
  }
  public String namespace = null;
  public String element = null;
  public String QName = null;
  public boolean isEmpty = false;
}
