package teltetix;

/**
 * StartTransfer event of the Webupload bean; the bean fills the fields before it fires.
 */
public class WebuploadStartTransferEvent extends java.util.EventObject {
  public WebuploadStartTransferEvent(Object source) {
    super(source);
  }
}
