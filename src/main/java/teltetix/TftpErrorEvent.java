package teltetix;

/**
 * Error event of the Tftp bean; the bean fills the fields before it fires.
 */
public class TftpErrorEvent extends java.util.EventObject {
  public TftpErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
