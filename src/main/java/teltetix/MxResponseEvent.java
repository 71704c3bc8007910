package teltetix;

/**
 * Response event of the Mx bean; the bean fills the fields before it fires.
 */
public class MxResponseEvent extends java.util.EventObject {
  public MxResponseEvent(Object source) {
    super(source);
  }
  public int requestId = 0;
  public String domain = null;
  public String mailServer = null;
  public int precedence = 0;
  public int timeToLive = 0;
  public int statusCode = 0;
  public String description = null;
  public boolean authoritative = false;
}
