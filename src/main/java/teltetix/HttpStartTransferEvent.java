package teltetix;

/**
 * StartTransfer event of the Http bean; the bean fills the fields before it fires.
 */
public class HttpStartTransferEvent extends java.util.EventObject {
  public HttpStartTransferEvent(Object source) {
    super(source);
  }
  public int direction = 0;
}
