package teltetix;

/**
 * Status event of the Http bean; the bean fills the fields before it fires.
 */
public class HttpStatusEvent extends java.util.EventObject {
  public HttpStatusEvent(Object source) {
    super(source);
  }
  public String HTTPVersion = null;
  public int statusCode = 0;
  public String description = null;
}
