package teltetix;

/**
 * EndTransfer event of the Webupload bean; the bean fills the fields before it fires.
 */
public class WebuploadEndTransferEvent extends java.util.EventObject {
  public WebuploadEndTransferEvent(Object source) {
    super(source);
  }
}
