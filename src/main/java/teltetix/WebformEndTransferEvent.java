package teltetix;

/**
 * EndTransfer event of the Webform bean; the bean fills the fields before it fires.
 */
public class WebformEndTransferEvent extends java.util.EventObject {
  public WebformEndTransferEvent(Object source) {
    super(source);
  }
}
