/*
 * Looks up domain registration text over the WHOIS protocol on port 43 with CRLF line endings.
 * With no server set, lookup first asks the default server and reads lines until one contains
 * "whois server:", taking the next word as the registrar server. It then queries that server and
 * appends every response line to result until the end-of-response code. A state field under the
 * inherited lock allows one lookup at a time and blocks server changes while busy. Events go to an
 * owner that implements ConnectionListener.
 */
package DrasaTix;

public class WhoisClient extends BaseConnection
{
  public static final int REGISTRAR_NOT_FOUND = 125;
  
  public static final int BUSY_ERROR = 531;
  
  private int state;
  
  /**
   * Empty means the server is discovered through defaultServer; a discovered server stays set, so
   * later lookups reuse it.
   */
  public String server;
  
  public String domain;
  
  public String defaultServer;
  
  private StringBuffer result;
  
  public ConnectionListener listener;
  
  public WhoisClient(Object owner, Object lic)
  {
    super(owner, lic);
    this.state = 0;
    this.server = "";
    this.domain = "";
    this.defaultServer = "whois.internic.net";
    this.result = new StringBuffer();
    if (owner instanceof ConnectionListener)
      this.listener = (ConnectionListener) owner;
    // Setup failures are ignored, leaving whatever port and line ending the base class had.
    try
    {
      this.setRemotePort(43);
      this.setEol(ByteConstants.CRLF);
    } catch (ProtocolException ignored) {
    }
  }
  
  public void interrupt()
    throws ProtocolException
  {
    doInterrupt();
  }
  
  /**
   * Setting the domain runs a full lookup at once.
   */
  public void setDomain(String whoisDomain)
    throws ProtocolException
  {
    lookup(whoisDomain);
  }
  
  public void lookup(String whoisDomain)
    throws ProtocolException
  {
    // Null does nothing, and an empty string interrupts instead of looking up.
    if (whoisDomain == null)
      return;
    if (whoisDomain.length() == 0) {
      doInterrupt();
    } else {
      synchronized (this.lock) {
        if (this.state != 0)
          throw new ProtocolException(531,
              "Busy performing current action.");
        this.beginAction();
        this.state = 1;
        this.domain = whoisDomain;
      }
      try {
        if (this.server.length() == 0) {
          // ask the default server which registrar server holds the domain
          this.setRemoteHost(this.defaultServer);
          synchronized (this.lock) {
            this.setConnected(true, true);
          }
          this.send(ContentEncoder.toBytes("domain " + whoisDomain + "\r\n"));
          // If the response ends before a server line appears, receiveLine's exception leaves the
          // loop and the finally throws code 125.
          while (this.server.length() == 0) {
            this.receiveLine();
            int pos = super.lastLine.toLowerCase().indexOf("whois server:");
            if (pos != -1) {
              int end;
              try {
                // Skips spaces and tabs after the label and stops at the next one, so "Whois
                // Server:  host1 x" gives "host1".
                pos += "whois server:".length();
                while (super.lastLine.charAt(pos) == 32
                    || super.lastLine.charAt(pos) == 9)
                  pos++;
                end = super.lastLine.length();
                for (int i = pos; i < super.lastLine.length(); i++)
                  if (super.lastLine.charAt(i) == 32
                      || super.lastLine.charAt(i) == 9) {
                    end = i;
                    break;
                  }
              } catch (IndexOutOfBoundsException ex) {
                end = super.lastLine.length();
              }
              this.server = super.lastLine.substring(pos, end);
            }
          }
          synchronized (this.lock) {
            this.setConnected(false, false);
          }
        }
        // Cleared just before the registrar query, so result holds only this lookup's lines, each
        // ending in CRLF.
        this.result.setLength(0);
        this.setRemoteHost(server);
        this.connect();
        this.send(ContentEncoder.toBytes(whoisDomain + "\r\n"));
        try {
          while (true) {
            this.receiveLine();
            this.result.append(super.lastLine).append("\r\n");
          }
        } catch (ProtocolException iaex) {
          // 32000 marks the end of the response
          if (iaex.code != 32000)
            throw iaex;
        }
      } finally {
        synchronized (lock) {
          try {
            // A failed disconnect is ignored so that state is still reset.
            this.setConnected(false, true);
          } catch (ProtocolException iaex) {
          }
          this.state = 0;
          this.endAction();
        }
        // Thrown from finally, this replaces any exception already in flight when no server was
        // found.
        if (this.server.length() == 0)
          throw new ProtocolException(125,
              "Can't find registrar server for domain. Please supply in the Server property.");
      }
    }
  }
  
  public String getResult()
  {
    return this.result.toString();
  }
  
  public void setServer(String value)
    throws ProtocolException
  {
    synchronized (this.lock) {
      if (this.state != 0)
        throw new ProtocolException(531,
            "Busy performing current action.");
      // Null becomes empty, which makes the next lookup discover the server again.
      this.server = value != null ? value : "";
    }
  }
  
  public void setDefaultServer(String value)
    throws ProtocolException
  {
    synchronized (this.lock) {
      if (this.state != 0)
        throw new ProtocolException(531,
            "Busy performing current action.");
      this.defaultServer = value != null ? value : "";
    }
  }
  
  public void onConnected(int connEventId, String connEventMessage)
  {
    if (this.listener != null)
      this.listener.fireConnected(connEventId, connEventMessage);
  }
  
  public void onConnectionStatus(String connEventStatus, int connEventId, String connEventMessage, String host)
  {
    if (this.listener != null)
      this.listener.fireConnectionStatus(connEventStatus, connEventId,
          connEventMessage);
  }
  
  public void onDisconnected(int connEventId, String connEventMessage)
  {
    if (this.listener != null)
      this.listener.fireDisconnected(connEventId, connEventMessage);
  }
  
  public void onError(ProtocolException ex)
  {
    if (this.listener != null)
      this.listener.fireError(ex.code, ex.getMessage());
  }
}
