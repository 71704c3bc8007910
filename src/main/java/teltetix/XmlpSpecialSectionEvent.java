package teltetix;

/**
 * SpecialSection event of the Xmlp bean; the bean fills the fields before it fires.
 */
public class XmlpSpecialSectionEvent extends java.util.EventObject {
  public XmlpSpecialSectionEvent(Object source) {
    super(source);
  }
  public String sectionId = null;
  public String text = null;
}
