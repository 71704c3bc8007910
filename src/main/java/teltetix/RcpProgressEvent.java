package teltetix;

/**
 * Progress event of the Rcp bean; the bean fills the fields before it fires.
 */
public class RcpProgressEvent extends java.util.EventObject {
  public RcpProgressEvent(Object source) {
    super(source);
  }
  public int percentDone = 0;
}
