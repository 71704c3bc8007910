package teltetix;

/**
 * StartTransfer event of the Webform bean; the bean fills the fields before it fires.
 */
public class WebformStartTransferEvent extends java.util.EventObject {
  public WebformStartTransferEvent(Object source) {
    super(source);
  }
}
