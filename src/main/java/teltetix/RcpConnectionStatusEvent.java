package teltetix;

/**
 * ConnectionStatus event of the Rcp bean; the bean fills the fields before it fires.
 */
public class RcpConnectionStatusEvent extends java.util.EventObject {
  public RcpConnectionStatusEvent(Object source) {
    super(source);
  }
  public String connectionEvent = null;
  public int statusCode = 0;
  public String description = null;
}
