package teltetix;

/**
 * Transfer event of the Webform bean; the bean fills the fields before it fires.
 */
public class WebformTransferEvent extends java.util.EventObject {
  public WebformTransferEvent(Object source) {
    super(source);
  }
  public long bytesTransferred = 0;
  public byte[] text = null;
}
