package teltetix;

/**
 * Connected event of the Rshell bean; the bean fills the fields before it fires.
 */
public class RshellConnectedEvent extends java.util.EventObject {
  public RshellConnectedEvent(Object source) {
    super(source);
  }
  public int statusCode = 0;
  public String description = null;
}
