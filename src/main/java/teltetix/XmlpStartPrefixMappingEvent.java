package teltetix;

/**
 * StartPrefixMapping event of the Xmlp bean; the bean fills the fields before it fires.
 */
public class XmlpStartPrefixMappingEvent extends java.util.EventObject {
  public XmlpStartPrefixMappingEvent(Object source) {
    super(source);
  }
  public String prefix = null;
  public String URI = null;
}
