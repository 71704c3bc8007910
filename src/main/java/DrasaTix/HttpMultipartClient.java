/*
 * Uploads form fields and files as a multipart/form-data POST. execute builds the message with a
 * RequestBody, writes it to a temporary file and has the inherited HTTP client send that file.
 * Fields and files sit in two pairs of parallel arrays with one-based indexes, which the resize
 * methods replace under the inherited lock. A state field allows one action at a time; the finally
 * block deletes the temp file, rethrows any recorded error and frees the client. Callbacks forward
 * events to an owner that implements UploadHttpListener, turning type 0 transfer events into
 * percentages.
 */
package DrasaTix;

import java.io.File;

public class HttpMultipartClient extends HttpClient
{
  /**
   * Thrown by execute when an action starts while another holds state.
   */
  public static final int BUSY_ERROR = 532;
  private UploadHttpListener listener;
  
  private int state;
  
  private String[] fieldNames;
  
  private String[] fieldValues;
  
  private String[] fileFieldNames;
  
  private String[] filePaths;
  
  public RequestBody body;
  
  /**
   * Temp file size plus one, or 1 without a file; it is the divisor for upload percentages and is
   * never zero.
   */
  private long totalLength;
  
  public HttpMultipartClient(Object owner, Object lic)
  {
    super(owner, lic);
    this.state = 0;
    this.fieldNames = new String[0];
    this.fieldValues = new String[0];
    this.fileFieldNames = new String[0];
    this.filePaths = new String[0];
    if (owner instanceof UploadHttpListener)
      this.listener = (UploadHttpListener) owner;
    this.body = new RequestBody(null, lic);
    this.body.inMemory = false;
  }
  
  /**
   * Grows the arrays by one and fills the new last slot, whose one-based index equals the new
   * count.
   */
  public void addFile(String fieldName, String filePath)
    throws ProtocolException
  {
    int i = this.getFileCount() + 1;
    this.resizeFiles(i);
    this.setFileFieldName(i, fieldName);
    this.setFilePath(i, filePath);
  }
  
  public void addField(String fieldName, String fieldValue)
    throws ProtocolException
  {
    int i = this.getFieldCount() + 1;
    this.resizeFields(i);
    this.setFieldName(i, fieldName);
    this.setFieldValue(i, fieldValue);
  }
  
  public void interrupt()
    throws ProtocolException
  {
    doAction(0);
  }
  
  public void get()
    throws ProtocolException
  {
    doAction(2);
  }
  
  public void post()
    throws ProtocolException
  {
    doAction(1);
  }

  public void postTo(String url)
    throws ProtocolException
  {
    setUrl(url);
    doAction(1);
  }
  
  /**
   * Takes a zero-based index, because every caller subtracts one first; anything outside 0 to
   * length-1 throws code 158.
   */
  private void checkFileIndex(int index)
    throws ProtocolException
  {
    if (index < 0 || index >= this.fileFieldNames.length)
      throw new ProtocolException(158);
  }
  
  /**
   * Negative sizes become zero. Fresh arrays are allocated and the first min(new, old) entries
   * copied: growing from 2 to 3 keeps both entries and leaves slot 3 null, while shrinking from 3
   * to 1 keeps only the first.
   */
  public void resizeFiles(int index)
  {
    int i = index < 0 ? 0 : index;
    String[] oldFileFieldNames = this.fileFieldNames;
    String[] oldFilePaths = filePaths;
    synchronized (lock) {
      this.fileFieldNames = new String[i];
      this.filePaths = new String[i];
      // keep the existing entries that still fit
      if (index > oldFileFieldNames.length)
        index = oldFileFieldNames.length;
      for (i = 0; i < index; i++) {
        this.fileFieldNames[i] = oldFileFieldNames[i];
        this.filePaths[i] = oldFilePaths[i];
      }
    }
  }
  
  public int getFileCount()
  {
    return this.fileFieldNames.length;
  }
  
  public void setFileFieldName(int index, String value)
    throws ProtocolException
  {
    // Converts the one-based index to zero-based before the bounds check, so index 1 is slot 0.
    index--;
    synchronized (this.lock) {
      this.checkFileIndex(index);
      this.fileFieldNames[index] = value;
    }
  }
  
  public String getFileFieldName(int index)
    throws ProtocolException
  {
    index--;
    this.checkFileIndex(index);
    return this.fileFieldNames[index];
  }
  
  public void setFilePath(int index, String value)
    throws ProtocolException
  {
    index--;
    synchronized (this.lock) {
      this.checkFileIndex(index);
      this.filePaths[index] = value;
    }
  }
  
  public String getFilePath(int index)
    throws ProtocolException
  {
    index--;
    this.checkFileIndex(index);
    return this.filePaths[index];
  }
  
  /**
   * Throws code 159 for a zero-based field index outside the array.
   */
  private void checkFieldIndex(int index)
    throws ProtocolException
  {
    if (index < 0 || index >= this.fieldNames.length)
      throw new ProtocolException(159);
  }
  
  /**
   * Resizes the field arrays the same way resizeFiles resizes the file arrays.
   */
  public void resizeFields(int index)
  {
    int i = index < 0 ? 0 : index;
    String[] oldFieldNames = this.fieldNames;
    String[] oldValues = this.fieldValues;
    synchronized (this.lock) {
      this.fieldNames = new String[i];
      this.fieldValues = new String[i];
      // keep the existing entries that still fit
      if (index > oldFieldNames.length)
        index = oldFieldNames.length;
      for (i = 0; i < index; i++) {
        this.fieldNames[i] = oldFieldNames[i];
        this.fieldValues[i] = oldValues[i];
      }
    }
  }
  
  public int getFieldCount()
  {
    return this.fieldNames.length;
  }
  
  public void setFieldName(int index, String value)
    throws ProtocolException
  {
    index--;
    synchronized (this.lock) {
      this.checkFieldIndex(index);
      this.fieldNames[index] = value;
    }
  }
  
  public String getFieldName(int index)
    throws ProtocolException
  {
    index--;
    this.checkFieldIndex(index);
    return this.fieldNames[index];
  }
  
  public void setFieldValue(int index, String value)
    throws ProtocolException
  {
    index--;
    synchronized (this.lock) {
      this.checkFieldIndex(index);
      this.fieldValues[index] = value;
    }
  }
  
  public String getFieldValue(int index)
    throws ProtocolException
  {
    index--;
    this.checkFieldIndex(index);
    return this.fieldValues[index];
  }
  
  public int getState()
  {
    return this.state;
  }
  
  public void doAction(int actionId)
    throws ProtocolException
  {
    execute(actionId);
  }
  
  private void execute(int actionId)
    throws ProtocolException
  {
    // Interrupt skips the busy check, so it can stop a running action.
    if (actionId == 0)
      doInterrupt();
    else {
      File file = null;
      synchronized (this.lock) {
        // Checking and claiming state in one locked block lets only one thread start an action.
        if (this.state != 0)
          throw new ProtocolException(532,
              "Busy performing current action.");
        beginAction();
        this.state = actionId;
      }
      try {
        switch (actionId) {
          case 1:
            this.body.runAction(5);
            int i = this.getFieldCount();
            int j = this.getFileCount();
            // Fields take parts 0 to i-1 and files take the following j slots: two fields and one
            // file give parts 0 and 1 for the fields and part 2 for the file.
            this.body.setPartCount(i + j);
            for (int cnt = 0; cnt < i; cnt++) {
              this.body.setPartData(
                  cnt, ContentEncoder.toBytes(this.fieldValues[cnt]));
              this.body.setPartEncoding(
                cnt, 0);
              this.body.setPartHeaders(cnt,
            "Content-Disposition: form-data; name=\"" + this.fieldNames[cnt] + "\"" + "\r\n");
            }
            for (int cnt = 0; cnt < j; cnt++) {
                // File parts take their data from the path, use encoding 4, and name the full path
                // as the filename in their header.
                this.body.setPartFile(i + cnt, this.filePaths[cnt]);
                this.body.setPartDisposition(i + cnt, "form-data");
                this.body.setPartContentType(i + cnt, "application/octet-stream");
                this.body.setPartEncoding(i + cnt, 4);
                this.body.setPartHeaders(i + cnt,
                  "Content-Disposition: form-data; name=\""
                      + this.fileFieldNames[cnt]
                      + "\"; filename=\"" + this.filePaths[cnt] + "\""
                      + "\r\n" + "Content-Type: application/octet-stream"
                      + "\r\n");
            }
            // With no fields and no files, no temp file is made and no Content-Type or attached
            // file is set here before sending.
            if (i + j > 0) {
                // the encoded body is written to a temporary file and sent from there
                file = ClientState.platform.createTempFile();
                // The temp path is handed to the body as bytes before body action 3, and the
                // boundary read afterwards goes into the Content-Type.
                this.body.setMessageFile(ContentEncoder.toBytes(file.toString()));
                this.body.runAction(3);
                this.setContentType("multipart/form-data; boundary=\"" + this.body.boundary + "\"");
                this.setAttachedFile(file.toString());
            }
            // A 999-byte temp file gives 1000; without a file the value is 1, so onTransfer never
            // divides by zero.
            this.totalLength = (file == null) ? 1L : file.length() + 1L;
            super.doAction(2);
            break;
          // Action 2 clears all fields and files and runs inherited action 4.
          case 2:
            this.resizeFields(0);
            this.resizeFiles(0);
            super.doAction(4);
            break;
        }
      } catch (ProtocolException ex) {
        this.handleError(ex);
      } finally {
        // The temp file is deleted whether the send succeeded or failed; an exception while
        // deleting is reported through onError as code 304 and is not thrown.
        if (file != null)
          try {
            file.delete();
          } catch (Exception ex) {
            this.onError(new ProtocolException(304,
              "Could not delete temporary file \"" + file.getName()
                  + "\"."));
          }
        synchronized (this.lock) {
          try {
            // Error code 201 triggers a disconnect first, ignoring any failure of it, so the
            // original error is the one thrown.
            if (this.lastError != null) {
              // close the connection before rethrowing this error
              if (this.lastError.code == 201)
                 try {
            setConnected(false, false); } catch (ProtocolException ignored) { }
              throw (this.lastError);
            }
          } finally {
            // This inner finally frees the client even while lastError is being rethrown.
            this.state = 0;
            this.endAction();
          }
        }
      }
    }
  }
  
  public void onConnected(int statusCode, String description)
  {
    if (this.listener != null)
      this.listener.fireConnected(statusCode, description);
  }
  
  public void onConnectionStatus(String connectionEvent, int statusCode, String description, String host)
  {
    if (this.listener != null)
      this.listener.fireConnectionStatus(connectionEvent,
          statusCode, description);
  }
  
  public void onRedirect(String location, boolean[] requestAbort)
  {
    if (this.listener != null)
      this.listener.fireRedirect(location, requestAbort);
  }
  
  public void onDisconnected(int statusCode, String description)
  {
    super.onDisconnected(statusCode, description);
    if (this.listener != null)
      this.listener.fireDisconnected(statusCode, description);
  }
  
  public void onError(ProtocolException exception)
  {
    if (this.listener != null)
      this.listener.fireError(exception.code, exception.getMessage());
  }
  
  public void onHeader(String field, String value)
  {
    if (this.listener != null)
      this.listener.fireHeader(field, value);
  }
  
  public void onSetCookie(String name, String value, String expiry, String domain, String path, boolean secure)
  {
    // Expiry is passed after domain and path, matching the listener's parameter order.
    if (this.listener != null)
      this.listener.fireSetCookie(name, value, domain, path, expiry, secure);
  }
  
  public void onStartTransfer(int type)
  {
    // Type 0 events become upload percentages and type 1 events are forwarded; none reach the
    // listener once lastError is set.
    if (type == 0 && this.listener != null && this.lastError == null)
      this.listener.fireUploadProgress(0);
    if (type == 1 && this.listener != null && this.lastError == null)
      this.listener.fireStartTransfer();
  }
  
  public void onTransfer(int type, long progress, byte[] text)
  {
    if (type == 0 && this.listener != null && this.lastError == null) {
      // Multiplies before dividing to keep integer precision: 500 bytes of a totalLength of 1000
      // gives 50.
      int intProgress = (int) (progress * 100L / this.totalLength);
      this.listener.fireUploadProgress(intProgress);
    }
    if (type == 1 && this.listener != null && this.lastError == null)
      this.listener.fireTransfer(progress, text);
  }
  
  public void onEndTransfer(int type)
  {
    // The end of a type 0 transfer reports 100.
    if (type == 0 && this.listener != null && this.lastError == null)
      this.listener.fireUploadProgress(100);
    if (type == 1 && this.listener != null && this.lastError == null)
      this.listener.fireEndTransfer();
  }
}
