package teltetix;

/**
 * EndTransfer event of the Tftp bean; the bean fills the fields before it fires.
 */
public class TftpEndTransferEvent extends java.util.EventObject {
  public TftpEndTransferEvent(Object source) {
    super(source);
  }
}
