package teltetix;

/**
 * StartElement event of the Xmlp bean; the bean fills the fields before it fires.
 */
public class XmlpStartElementEvent extends java.util.EventObject {
  public XmlpStartElementEvent(Object source) {
    super(source);
  }
  public String namespace = null;
  public String element = null;
  public String QName = null;
  public boolean isEmpty = false;
}
