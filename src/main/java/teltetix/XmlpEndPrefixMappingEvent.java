package teltetix;

/**
 * EndPrefixMapping event of the Xmlp bean; the bean fills the fields before it fires.
 */
public class XmlpEndPrefixMappingEvent extends java.util.EventObject {
  public XmlpEndPrefixMappingEvent(Object source) {
    super(source);
  }
  public String prefix = null;
}
