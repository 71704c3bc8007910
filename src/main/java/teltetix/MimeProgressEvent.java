package teltetix;

/**
 * Progress event of the Mime bean; the bean fills the fields before it fires.
 */
public class MimeProgressEvent extends java.util.EventObject {
  public MimeProgressEvent(Object source) {
    super(source);
  }
  public int percentDone = 0;
}
