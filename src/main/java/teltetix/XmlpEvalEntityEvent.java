package teltetix;

/**
 * EvalEntity event of the Xmlp bean; the bean fills the fields before it fires.
 */
public class XmlpEvalEntityEvent extends java.util.EventObject {
  public XmlpEvalEntityEvent(Object source) {
    super(source);
  }
  public String entity = null;
  public String value = null;
}
