package teltetix;

/**
 * Disconnected event of the Rshell bean; the bean fills the fields before it fires.
 */
public class RshellDisconnectedEvent extends java.util.EventObject {
  public RshellDisconnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
