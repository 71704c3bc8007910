/*
 * Sends HTML form data over HTTP. Name/value pairs are kept in two parallel vectors with one-based
 * indexes. execute encodes them according to encType, as a URL-encoded body, a multipart body from
 * a RequestBody, or a query string, and the inherited doAction then sends them. A state field
 * checked under the inherited lock allows one action at a time, and events are forwarded to an
 * owner that implements HttpListener.
 */
package DrasaTix;

import java.net.URLEncoder;
import java.util.Vector;

public class HttpFormClient extends HttpClient
{
  private HttpListener listener;
  /**
   * Zero when idle, otherwise the number of the running action; changed only under lock in
   * execute.
   */
  private int state = 0;
  /**
   * 0 is a URL-encoded body, 1 is multipart, 2 is a query string; other values match no case in
   * execute.
   */
  public int encType = 0;
  private RequestBody body;
  private Vector names = new Vector();
  private Vector values = new Vector();
  
  public HttpFormClient(Object owner, Object lic)
  {
    super(owner, lic);
    if (owner instanceof HttpListener)
      this.listener = (HttpListener) owner;
    this.body = new RequestBody(null, lic);
  }
  
  public void addParameter(String name, String value)
    throws ProtocolException
  {
    this.names.addElement(name);
    this.values.addElement(value);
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
    this.setUrl(url);
    this.doAction(1);
  }
  
  /**
   * Joins pairs as name=value with & between them, both sides URL-encoded in the default charset:
   * (a, "x y") and (b, "1") give a=x+y&b=1, and no pairs give an empty string.
   */
  private String encodeParams() {
    StringBuffer buf = new StringBuffer();
    for (int i = 0; i < this.names.size(); i++)
    {
      buf.append(URLEncoder.encode(this.getName(i + 1)));
      buf.append('=');
      buf.append(URLEncoder.encode(this.getValue(i + 1)));
      if (i < this.names.size() - 1)
        buf.append('&');
    }
    return buf.toString();
  }
  
  /**
   * Overrides the inherited doAction, which execute reaches only through super.
   */
  public void doAction(int txnType)
    throws ProtocolException
  {
    execute(txnType);
  }
  
  private void execute(int txnType)
    throws ProtocolException
  {
    if (txnType == 0)
      doInterrupt();
    else {
      // Checking and claiming state in one locked block stops two threads from both starting; a
      // busy client throws code 143.
      synchronized (this.lock) {
        if (this.state != 0)
          throw new ProtocolException(143);
        beginAction();
        this.state = txnType;
      }
      try {
        // Action 2 clears the pairs instead of sending them.
        if (txnType != 2) {
            switch (this.encType) {
              case 0:
                setPostData(ContentEncoder.toBytes(this.encodeParams()));
                super.doAction(2);
                break;
              case 1:
                this.body.runAction(5);
                // Part i holds parameter i + 1, with encoding 0 and a Content-Disposition header
                // naming the field.
                this.body.setPartCount(
                    this.getParamCount());
   
                for (int i = 0; i < this.names.size(); i++) {
                  this.body.setPartData(
                      i, ContentEncoder.toBytes(this.getValue(i + 1)));
                  this.body.setPartEncoding(
                      i, 0);
                  this.body.setPartHeaders(i,
                      "Content-Disposition: form-data; name=\"" + this.getName(i
                          + 1) + "\"" + "\r\n");
                }
                // Fewer than two parameters still yield two parts; parts past the last parameter
                // get no data from the loop above.
                if (this.body.partCount < 2)
                  this.body.setPartCount(2);
                this.body.runAction(4);
                // The boundary read after body action 4 goes into the Content-Type so the receiver
                // can split the parts.
                this.setContentType("multipart/form-data; boundary=\"" + this.body.boundary
                    + "\"");
                this.setPostData(this.body.getMessageBytes());
                super.doAction(2);
                break;
              case 2:
                // parameters go into the query string
                String baseUrl = this.url;
                // Uses & if the URL already has a query and ? otherwise, so /p?x=1 with a=b
                // becomes /p?x=1&a=b.
                this.setUrl(baseUrl + (baseUrl.indexOf('?') >= 0 ? "&" : "?")
                    + encodeParams());
                // Restoring the base URL in finally stops repeated or failed sends from stacking
                // parameters.
                try {
                  super.doAction(1);
                } finally {
                  this.setUrl(baseUrl);
                }
                break;
            }
        } else {
            // clear all parameters and reset the encoding
            this.resizeParams(0);
            this.setEncType(0);
            super.doAction(4);
        }
      } catch (ProtocolException ex) {
        // The finally below rethrows whatever lastError holds after handleError.
        this.handleError(ex);
      } finally {
          // Frees the client under the lock, even after an error.
          synchronized (this.lock) {
              this.state = 0;
              this.endAction();
              // rethrow any error recorded during the transfer
              if (this.lastError != null)
                throw (this.lastError);
            }
      }
    }
  }
  
  public int getState()
  {
    return this.state;
  }
  
  /**
   * Other values are stored but leave the content type unchanged; execute replaces this plain
   * multipart type with one that carries the boundary.
   */
  public void setEncType(int encType1)
    throws ProtocolException
  {
    this.encType = encType1;
    switch (this.encType) {
      case 0:
        this.setContentType("application/x-www-form-urlencoded");
        break;
      case 1:
        this.setContentType("multipart/form-data");
        break;
      case 2:
        this.setContentType("");
        break;
    }
  }
  
  /**
   * Growing pads with null names and values until they are set; shrinking drops the trailing
   * pairs.
   */
  public void resizeParams(int count)
    throws ProtocolException
  {
    this.names.setSize(count);
    this.values.setSize(count);
  }
  
  public int getParamCount()
  {
    return this.names.size();
  }
  
  /**
   * Index 1 is the first entry; 0 or an index past the size raises Vector's
   * ArrayIndexOutOfBoundsException.
   */
  public void setName(int i, String value)
    throws ProtocolException
  {
    this.names.setElementAt(value, i - 1);
  }
  
  public String getName(int i)
  {
    return (String) this.names.elementAt(i - 1);
  }
  
  public void setValue(int i, String value)
    throws ProtocolException
  {
    this.values.setElementAt(value, i - 1);
  }
  
  public String getValue(int i)
  {
    return (String) this.values.elementAt(i - 1);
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
    // Only type 1 events reach the listener, and none do once lastError is set.
    if (type == 1 && this.listener != null && this.lastError == null)
      this.listener.fireStartTransfer();
  }
  
  public void onTransfer(int type, long progress, byte[] text)
  {
    if (type == 1 && this.listener != null && this.lastError == null)
      this.listener.fireTransfer(progress, text);
  }
  
  public void onEndTransfer(int type)
  {
    if (type == 1 && this.listener != null && this.lastError == null)
      this.listener.fireEndTransfer();
  }
}
