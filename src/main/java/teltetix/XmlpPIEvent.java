package teltetix;

/**
 * PI event of the Xmlp bean; the bean fills the fields before it fires.
 */
public class XmlpPIEvent extends java.util.EventObject {
  public XmlpPIEvent(Object source) {
    super(source);
  }
  public String text = null;
}
