package teltetix;

/**
 * Error event of the Http bean; the bean fills the fields before it fires.
 */
public class HttpErrorEvent extends java.util.EventObject {
  public HttpErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
