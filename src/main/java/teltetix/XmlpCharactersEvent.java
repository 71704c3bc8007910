package teltetix;

/**
 * Characters event of the Xmlp bean; the bean fills the fields before it fires.
 */
public class XmlpCharactersEvent extends java.util.EventObject {
  public XmlpCharactersEvent(Object source) {
    super(source);
  }
  public byte[] text = null;
}
