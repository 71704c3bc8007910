package teltetix;

/**
 * Connected event of the Rcp bean; the bean fills the fields before it fires.
 */
public class RcpConnectedEvent extends java.util.EventObject {
  public RcpConnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
