package teltetix;

/**
 * UploadProgress event of the Webupload bean; the bean fills the fields before it fires.
 */
public class WebuploadUploadProgressEvent extends java.util.EventObject {
  public WebuploadUploadProgressEvent(Object source) {
    super(source);
  }
  public int percentDone = 0;
}
