package teltetix;

/**
 * StartTransfer event of the Tftp bean; the bean fills the fields before it fires.
 */
public class TftpStartTransferEvent extends java.util.EventObject {
  public TftpStartTransferEvent(Object source) {
    super(source);
  }
}
