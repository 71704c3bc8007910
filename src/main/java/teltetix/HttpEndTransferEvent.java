package teltetix;

/**
 * EndTransfer event of the Http bean; the bean fills the fields before it fires.
 */
public class HttpEndTransferEvent extends java.util.EventObject {
  public HttpEndTransferEvent(Object source) {
    super(source);
  }
  public int direction = 0;
}
