package teltetix;

/**
 * ConnectionStatus event of the Rshell bean; the bean fills the fields before it fires.
 */
public class RshellConnectionStatusEvent extends java.util.EventObject {
  public RshellConnectionStatusEvent(Object source) {
    super(source);
  }
  public String connectionEvent = null;
  public int statusCode = 0;
  public String description = null;
}
