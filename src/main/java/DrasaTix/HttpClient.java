/*
 * Implements an HTTP/1.x client on top of BaseConnection: the public setters fill request fields,
 * and get, head, post, put, cancel and clearRequest all go through doAction into execute. For a
 * request, execute connects, buildRequest writes the request head, the body and any upload file
 * are sent, and waitForResponse blocks on lock. Meanwhile processData, called with each piece of
 * received data, moves a state machine from status line to headers to body. When the request ends,
 * execute may follow a Location redirect or resend once with credentials from a WWW-Authenticate
 * challenge, and finally throws any recorded error. The URL fields, the Basic or Digest
 * Authorization header, the cookie lists and the per-request read state are shared instance
 * fields, so only one request may run at a time.
 */
package DrasaTix;

import java.io.File;
import java.net.URL;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

public class HttpClient extends BaseConnection {

  /**
   * When false, buildRequest adds "Connection: close" for HTTP 1.1, and execute disconnects after
   * each request.
   */
  private boolean keepAlive = false;

  /**
   * Turning keep-alive off also drops an open connection at once, under lock, and ignores any
   * error from disconnect.
   */
  public void setKeepAlive(boolean v) {
    keepAlive = v;
    synchronized (lock) {
      if (!v && isConnected())
        try {
          disconnect();
        } catch (ProtocolException ignored) {
        }
    }
  }

  public boolean getKeepAlive() {
    return keepAlive;
  }

  /**
   * Byte range for the Range header; when non-empty, checkStatus accepts only a 206 reply.
   */
  public String range;

  public void setRange(String val) {
    if (val == null)
      val = "";
    this.range = val;
  }

  public void get(String url) throws ProtocolException {
    setUrl(url);
    doAction(DOWNLOAD);
  }

  public void head(String url) throws ProtocolException {
    setUrl(url);
    doAction(HEAD);
  }

  /**
   * Action 0 is handled in execute by a plain disconnect, without the busy check.
   */
  public void cancel() throws ProtocolException {
    doAction(0);
  }

  public void post(String url) throws ProtocolException {
    setUrl(url);
    doAction(UPLOAD);
  }

  public void put(String url) throws ProtocolException {
    setUrl(url);
    // Action 5 is mapped to PUT, or to the method set through setMethod, in execute.
    doAction(5);
  }

  /**
   * Action 4 runs reset, which clears every request field through initialize.
   */
  public void clearRequest() throws ProtocolException {
    doAction(4);
  }

  /**
   * Names and values are kept in two parallel vectors at the same index, which buildRequest joins
   * into one Cookie header.
   */
  public void addCookie(String name, String val) throws ProtocolException {
    cookieNames.addElement(name);
    cookieValues.addElement(val);
  }

  // opens the connection to the server, or to the proxy if one is set
  public void connect() throws ProtocolException {
    // An existing connection is reused, so this block runs only for a fresh socket; a proxy, when
    // set, is used whatever the scheme is.
    if (!isConnected()) {
      if (host.length() == 0)
        throw new ProtocolException(152);

      if (proxyServer.length() > 0) {
        if (proxyMode == 1) {
        }

        setRemoteHost(proxyServer);
        setRemotePort(proxyPort);
      }
      else if (scheme.equalsIgnoreCase("http")) {
        setRemoteHost(host);
        setRemotePort(port);
      }
      else if (scheme.equalsIgnoreCase("https") && sslSupported) {
        setRemoteHost(host);
        setRemotePort(port);
      }
      else
        throw new ProtocolException(153);
      super.connect();
    }
    // Clearing lastLine makes waitForResponse wait for this request's status line rather than the
    // previous reply's.
    synchronized (lock) {
      super.lastLine = null;
      setAcceptData(true);
    }
  }

  /**
   * Builds the request line and headers as one string ending in a blank line. It records the
   * method in digestMethod for the Digest hash, and encodes the result with the platform default
   * charset through String.getBytes.
   */
  public byte[] buildRequest(String method) throws ProtocolException {
    digestMethod = method;
    String customtest;
    boolean hashostheader = false;
    StringBuffer req = new StringBuffer(method + " ");
    // The default port depends on sslStartMode: with mode 3 it is 80, otherwise 443. The port is
    // left out of the Host header and the proxy target only when it equals that default.
    boolean standardPort = (sslStartMode == 3) ? (port == 80) : (port == 443);

    if (proxyServer.length() > 0) {
      req.append(scheme + "://" + host);
      if (!standardPort)
        req.append(":" + port);
    }

    // Only the first five characters of customHeaders are checked, so a caller's Host header
    // suppresses the default one only when it comes first.
    customtest = (customHeaders.length() > 4) ? customHeaders.substring(0, 5) : "";
    hashostheader = customtest.equalsIgnoreCase("host:");

    req.append(path + " HTTP/" + httpVersion + "\r\n");
    if (!hashostheader)
      req.append("Host: " + host + (standardPort ? "" : ":" + port) + "\r\n");

    if (authorization.length() > 0)
      req.append("Authorization: " + authorization + "\r\n");

    if (proxyAuthorization.length() > 0)
      req.append("Proxy-Authorization: " + proxyAuthorization + "\r\n");

    if (accept.length() > 0)
      req.append("Accept: " + accept + "\r\n");

    if (from.length() > 0)
      req.append("From: " + from + "\r\n");

    if (userAgent.length() > 0)
      req.append("User-Agent: " + userAgent + "\r\n");

    if (ifModifiedSince.length() > 0)
      req.append("If-Modified-Since: " + ifModifiedSince + "\r\n");

    if (referer.length() > 0)
      req.append("Referer: " + referer + "\r\n");

    if (pragma.length() > 0)
      req.append("Pragma: " + pragma + "\r\n");

    // Range and Connection: close are sent only when httpVersion is exactly "1.1".
    if (httpVersion.equals("1.1")) {
      if (range.length() > 0)
        req.append("Range: bytes=" + range + "\r\n");

      if (!keepAlive)
        req.append("Connection: close\r\n");

    }

    // Cookies go out on one line as "a=1; b=2"; a null entry left by setCookieCount prints as
    // "null".
    if (getCookieCount() > 0) {
      req.append("Cookie: ");
      req.append(cookieNames.elementAt(0) + "=" + cookieValues.elementAt(0));
      int count = getCookieCount();
      for (int i = 1; i < count; i++) {
        req.append("; " + cookieNames.elementAt(i) + "=" +
                   cookieValues.elementAt(i));
      }
      req.append("\r\n");
    }

    // The length is the in-memory body plus the upload file size; File.length gives 0 for an empty
    // or missing file name.
    long fSize = requestBody.length + getFileLength();
    if (fSize > 0 && contentType.length() > 0)
      req.append("Content-Type: " + contentType + "\r\n");

    // An UPLOAD request with no body still sends "Content-Length: 0", while other methods omit the
    // header when there is nothing to send.
    if (fSize > 0 || requestType == UPLOAD)
      req.append("Content-Length: " + fSize + "\r\n");

    if (customHeaders.length() > 0)
      req.append(customHeaders);

    req.append("\r\n");
    return req.toString().getBytes();
  }

  /**
   * Keeps the last request head that was sent.
   */
  public byte[] requestBytes = null;

  /**
   * Sends a request that has no body, then always waits for the reply, even when send throws, so
   * the read state is settled before execute continues.
   */
  private void sendRequest(String method) throws ProtocolException {
    connect();
    byte[] header = buildRequest(method);
    requestBytes = header;
    try {
      send(header);
    }
    finally {
      waitForResponse();
    }
  }

  /**
   * Sends the head, then the in-memory body, then the upload file, wrapped in start and end
   * transfer events; the reply is awaited in finally whatever happens while sending.
   */
  private void sendWithBody(String method) throws ProtocolException {
    connect();
    byte[] header = buildRequest(method);

    requestBytes = header;

    try {
      send(header);
      // bytesSent is reset only when there is something to upload.
      if ( (requestBody.length + getFileLength()) > 0) {
        bytesSent = 0;

        if (redirectUrl.length() == 0)
          onStartTransfer(0);

        if (requestBody.length > 0)
          sendData(requestBody, 2);

        if (super.uploadFile.length() > 0)
          sendFile(true, 2);

        if (redirectUrl.length() == 0)
          onEndTransfer(0);
      }

    }
    finally {
      waitForResponse();
    }

  }

  /**
   * Returns the second whitespace-separated token, so "HTTP/1.1 404 Not Found" gives "404"; a line
   * with fewer than two tokens becomes a BadResponse error.
   */
  public String parseStatusCode(String status) throws ProtocolException {
    StringTokenizer st = new StringTokenizer(status);
    try {
      st.nextToken();
      return st.nextToken();
    }
    catch (NoSuchElementException nsee) {
      String msg = (status != null ? ("Http protocol error. Cannot parse status line \"" + status + "\".") :
                    "Http protocol error. Cannot parse status line.") ;
      throw new ProtocolException(BadResponse, msg);
    }
  }

  /**
   * Returns everything after the code and one following character, so "HTTP/1.1 404 Not Found"
   * gives "Not Found"; any failure yields "".
   */
  public String parseStatusText(String status) throws ProtocolException {
    StringTokenizer st = new StringTokenizer(status);
    try {
      st.nextToken();
      String code = st.nextToken();
      // indexOf finds the first occurrence of the code text in the whole line, and substring
      // throws when nothing follows the code, which the catch turns into "".
      return status.substring(status.indexOf(code) + code.length() + 1);
    }
    catch (Exception ex) {
      return "";
    }
  }

  /**
   * A reply counts as successful when its code starts with '2'; an unparsable or empty status line
   * counts as failure.
   */
  public boolean isSuccess() {
    try {
      String scode = parseStatusCode(statusLine);
      return (scode.startsWith("2"));
    }
    catch (ProtocolException ex) {
    }

    return false;
  }

  // true when no body bytes remain to be read
  public boolean isDone() {
    return (remainingBytes == 0);
  }

  /**
   * Blocks under lock until a final status line has arrived, then until processData reports DONE.
   * For HEAD it stops as soon as the body state is reached, since no body follows.
   */
  private void waitForResponse() throws ProtocolException {
    try {
      synchronized (lock) {
        // Interim 1xx replies are skipped: processData returns to STATUSLINE after their headers,
        // and this loop keeps waiting for the next line.
        while (super.lastLine == null || parseStatusCode(super.lastLine).startsWith("1"))
          waitForLine();

        // wait until the response is read, or until the body begins for HEAD
        while (readState != DONE &&
               (readState != BODY || requestType != HEAD)) {
          doEvents();
        }
      }

      // headers read successfully
      checkStatus();
    }
    finally {
      endWait();
    }
    // headers & data read successfully
    if (bytesReceived != 0 && redirectUrl.length() == 0)
      onEndTransfer(READING);
  }

  /**
   * Turns a non-2xx reply into a BadResponse error; execute then decides on the redirect or
   * authentication retry from redirectUrl and authRetried.
   */
  private void checkStatus() throws ProtocolException {
    // errors that may lead to a redirect are raised here
    String scode = parseStatusCode(statusLine);
    // A requested range that the server did not honour as 206 is an error even when the code is
    // 200.
    if (range.length() > 0 && !scode.equals("206"))
      throw new ProtocolException(155);

    if (!scode.startsWith("2")) {
      // Clears the pending redirect when it must not be followed: 304 or 305 on GET or HEAD,
      // redirects turned off (mode 0), or mode 2 with an absolute Location whose scheme differs
      // from the current one.
      if ( ( (requestType == DOWNLOAD || requestType == HEAD) &&
            (scode.equals("304") || scode.equals("305"))) ||
          (redirectMode == 0 ||
           (redirectMode == 2 && redirectUrl.indexOf("://") != -1
            &&
            !redirectUrl.startsWith(scheme + ":")))
          )
        redirectUrl = "";

      // The toggle makes the first 401 true, so execute retries once with credentials, while a
      // second 401 in a row sets it back to false and stops the retries.
      if (scode.equals("401"))
        authRetried = !authRetried;

      throw new ProtocolException(BadResponse,
                              "HTTP protocol error. " +
                              statusLine.substring(statusLine.indexOf(' ') + 1) + ".");
    }
  }

  private long getFileLength() {
    File f = new File(super.uploadFile);
    return f.length();
  }

  /**
   * Accepts only non-negative integers in the given radix: "1a" in radix 16 gives 26, while "",
   * "-5" or "x" raise BadResponse.
   */
  private int parseNumber(String val, int radix) throws ProtocolException {
    int sz = -1;
    try {
      sz = Integer.parseInt(val, radix);
      if (sz >= 0)
        return sz;
    }
    catch (Exception ex) {
    }

    throw new ProtocolException(BadResponse, "HTTP protocol error. Value " + val + " not valid.");
  }

  /**
   * Digest challenge values from the last WWW-Authenticate header, plus the client nonce and the
   * request counter used for nc.
   */
  private String cnonce, opaque, nonce, realm, algorithm, qop;
  private int nonceCount = 0;
  private static final char[] HEX_DIGITS = {
      '0', '1', '2', '3', '4', '5', '6', '7',
      '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

  /**
   * Returns the value of param=value from a comma-separated challenge, without quotes. In
   * realm="x", nonce="abc" the realm scan starts after the quote, reaches the comma with the count
   * back at 0, steps back over the closing quote and yields x. Nonce runs to the end and drops the
   * final quote to give abc. Returns "" when the name is absent.
   */
  public static String extractParam(String val, String param) {
    int c = 0;
    int start = -1, end = -1;
    int i = val.indexOf(param + "=");
    if (i == -1)
      return "";
    start = i + (param.length() + 1);

    int nestbrackets = 0;
    // An opening quote moves start past it and raises the count to 1, so commas inside the quoted
    // value do not end it until the closing quote brings the count back to 0.
    if (val.charAt(start) == '"')
      start += ++nestbrackets;

    i = start;
    while (end == -1 && i < val.length()) {
      c = val.charAt(i++);
      switch (c) {
        case '"':
          nestbrackets--;
          break;
        case ',':
          if (nestbrackets == 0)
            end = i - 1;
          // remove the quotes
          if (end > 0 && val.charAt(end - 1) == '"')
            end--;
          break;
      }
    }

    // No terminating comma was found, so the value runs to the end of the string.
    if (end == -1) {
      end = val.length();
      // remove the closing quote of the last value
      if (end > start && val.charAt(end - 1) == '"')
        end--;
    }

    return val.substring(start, end);
  }

  /**
   * Case-insensitive membership test on a list split by commas, spaces and tabs, so
   * "auth,auth-int" contains "auth".
   */
  private static boolean hasToken(String list, String token) {
    StringTokenizer st = new StringTokenizer(list, ", \t");
    while (st.hasMoreTokens())
      if (st.nextToken().equalsIgnoreCase(token))
        return true;
    return false;
  }

  /**
   * Stores the challenge parameters, defaults the algorithm to MD5, and reduces qop to one choice,
   * preferring auth over auth-int. A new client nonce is derived by hashing the challenge fields
   * and the current time. Returns false only for an empty header value.
   */
  private boolean parseAuthChallenge(String str) {
    if (str.length() == 0)
      return false;

    qop = extractParam(str, "qop");
    algorithm = extractParam(str, "algorithm");
    if (algorithm.length() == 0)
      algorithm = "MD5";
    realm = extractParam(str, "realm");
    nonce = extractParam(str, "nonce");
    opaque = extractParam(str, "opaque");

    if (qop.length() > 0) {
      if (hasToken(qop, "auth"))
        qop = "auth";
      else if (qop.indexOf("auth-int") >= 0)
        qop = "auth-int";
      else
        qop = "";

      if (qop.length() > 0) {
        // a cnonce starting with '*' was set by the caller and is kept
        if (!cnonce.startsWith("*")) {
          cnonce = qop + algorithm + realm + nonce + opaque +
              System.currentTimeMillis();
          cnonce = hashHex(6, cnonce);
        }
      }
      // The nonce count restarts for every challenge that carries qop, so the next buildDigest
      // sends nc for count 1.
      nonceCount = 0;
    }
    return true;
  }

  public String user, password;
  private String authorization;

  /**
   * Receives each piece of the response from the base connection: whole lines while in line mode,
   * and fixed-size blocks once setReadMode asks for raw body bytes. readState records the current
   * stage, and every change to DONE is followed by notifyAll so waitForResponse wakes.
   */
  public void processData(byte B[], boolean timedout) {
    switch (readState) {
      case STATUSLINE:
        super.processData(B, timedout);
        // The base class stores the line in lastLine, so the status line is taken from there after
        // the call.
        readState = HEADERS;
        statusLine = super.lastLine;
        headers.clear();

        try {
          fireStatus(httpVersion,
                     Integer.parseInt(parseStatusCode(statusLine)),
                     parseStatusText(statusLine));
        }
        catch (Exception ex) {

          String ms = (statusLine != null ?
                       "Http protocol error. Cannot parse status line \"" + statusLine + "\"." :
                       "Http protocol error. Cannot parse status line.") ;
          ProtocolException e2 = new ProtocolException(BadResponse, ms);

          recordError(e2);
          onError(lastError);
        }

        // Keeps the connection accepting data after the status event, which may have run listener
        // code.
        setAcceptData(true);
        break;

      // A non-empty line is one header field; the empty line ends the header block.
      case HEADERS:
        if (B.length > 0) {
          headers.append(B).appendDelimiter(ByteConstants.CRLF);
          String line = StringCodec.decodeLine(B);
          String key = HeaderParser.fieldName(line);
          String value = HeaderParser.fieldValue(line);

          if (redirectUrl.length() == 0)
            onHeader(key, value);

          String header = key.toLowerCase();

          // Location is stored only when redirects are enabled, and checkStatus or execute decide
          // later whether it is followed.
          if (header.startsWith("location") && redirectMode != 0) {
            redirectUrl = value;
          }
          else if (header.startsWith("www-authenticate")) {
            authChallenged = true;
            if (parseAuthChallenge(value))
              updateAuthorization();

          }
          else if (header.startsWith("content-length") && bodyMode == NODATA) {
            // Only the first Content-Length counts, since this branch runs only while bodyMode is
            // still NODATA. A bad value reports an error and closes the connection.
            try {
              remainingBytes = parseNumber(value, 10);
              bodyMode = CLENGTH;
            }
            catch (ProtocolException ex) {
              onError(ex);
              try {
                closeConnection(false);
              }
              catch (ProtocolException ex1) {
              }
            }
          }
          else if (header.startsWith("transfer-encoding")) { // not case sensitive
            bodyMode = TENCODING;
          }
          else if (header.startsWith("set-cookie")) {

            // The first ;-separated part is name=value and the rest are attributes. The loop ends
            // only when nextToken throws at the end of the list, and the catch then reports the
            // cookie.
            StringTokenizer tok = new StringTokenizer(value, ";");
            String vexpires = "";
            String vdomain = "";
            String vpath = "";
            boolean vsecure = false;
            String vname = "";
            String vvalue = "";

            try {
              String s = tok.nextToken().trim();
              int eq;
              eq = s.indexOf("=");
              vname = s.substring(0, eq);
              vvalue = s.substring(eq + 1);
              // runs until the attributes are used up
              while (true) {
                s = tok.nextToken().trim();
                eq = s.indexOf("=");
                String mname = eq == -1 ? s : s.substring(0, eq);
                String mvalue = eq == -1 ? "" : s.substring(eq + 1);
                if (mname.equalsIgnoreCase("expires"))
                  vexpires = mvalue;
                else if (mname.equalsIgnoreCase("domain"))
                  vdomain = mvalue;
                else if (mname.equalsIgnoreCase("path"))
                  vpath = mvalue;
                else if (mname.equalsIgnoreCase("secure"))
                  vsecure = true;
              }
            }
            catch (Exception ex) {
              onSetCookie(vname, vvalue, vexpires, vdomain, vpath, vsecure);
            }
          }
        }
        else { // finished headers
          try {
            // A blank line after a 1xx reply's headers sends the parser back to read the next
            // status line with the body mode reset.
            if (super.lastLine == null || parseStatusCode(super.lastLine).startsWith("1")) {
              readState = STATUSLINE; // start again
              bodyMode = NODATA;
              break;
            }
          }
          catch (ProtocolException ex) {
            onError(ex);
          }

          // Content-Length: 0 finishes the reply right after the headers.
          if ( (bodyMode == CLENGTH && remainingBytes == 0)) {
            readState = DONE;
            lock.notifyAll();
            return;
          }

          // The body goes to the local file when one is set, otherwise to bodyBuffer. While a
          // redirect is pending, nothing is stored and no transfer event is fired.
          readState = BODY;
          if (redirectUrl.length() == 0) {
            if (super.localFile.length() > 0) {
              try {
                openLocalFile(0L);
                storeMode = WRITING;
              }
              catch (ProtocolException ex) {
                fileFailed = true;
                recordError(ex);
                onError(ex);
              }
            }
            else
              storeMode = READING;

            onStartTransfer(READING);
          }

          // Get the first piece now if not chunked encoding...
          // Chunked will be taken care of in beginning of handler.
          if (bodyMode != TENCODING) {
            // So they don't read more than the content-length.
            int readLength = (bodyMode == CLENGTH && remainingBytes < readSize) ? remainingBytes : readSize;
            // Switches from line mode to fixed-size reads; for example, Content-Length 100 with
            // readSize 65536 reads 100 bytes. Chunked bodies stay in line mode so the next line
            // read is the first chunk size.
            setReadMode(ByteConstants.EMPTY, readLength, false);
          }
        }
        break;

      // In chunked mode the body alternates between a hex size line and that many data bytes, then
      // trailer lines after the zero-size chunk.
      case BODY:
        // chunk size line
        if (bodyMode == TENCODING && timedout) {
          // An empty line here is the CRLF that follows each chunk's data, and it is skipped.
          if (B.length > 0) {
            try {
              String slsize = StringCodec.decodeLine(B).trim();
              remainingBytes = parseNumber(slsize, 16);
              // A zero size marks the last chunk; trailers follow until a blank line. Otherwise up
              // to 65536 bytes of chunk data are read at a time.
              if (remainingBytes == 0) {
                bodyMode = CDONE;
              }
              else {
                setReadMode(ByteConstants.EMPTY,
                            Math.min(remainingBytes, 65536),
                            false);
              }

            }
            catch (ProtocolException ex) {
              onError(ex);
              try {
                closeConnection(false);
              }
              catch (ProtocolException ex1) {
              }
            }
          }
          break;
        }

        // TRAILERS
        if (bodyMode == CDONE) {
          // Trailer fields are appended to the same header buffer and reported like headers.
          if (B.length > 0) { // add to headers
            headers.append(B).appendDelimiter(ByteConstants.CRLF);
            String line = StringCodec.decodeLine(B);
            String key = HeaderParser.fieldName(line);
            String value = HeaderParser.fieldValue(line);

            if (redirectUrl.length() == 0)
              onHeader(key, value);
            break;
          }
          else {
            readState = DONE;
            lock.notifyAll();
            return;
          }
        }

        // Only data blocks reach this point, and remainingBytes counts down what is left of the
        // Content-Length or of the current chunk.
        remainingBytes -= B.length;

        if (redirectUrl.length() == 0) {
          bytesReceived += B.length;
          onTransfer(READING, bytesReceived, B);

          if (storeMode == READING) {
            // With a limit of 100 and 90 bytes already kept, a 20-byte block takes bytesReceived
            // to 110 and only 10 bytes are appended. Later blocks give a negative remainder and
            // are dropped, while the transfer events still see every byte. A limit of 0 keeps all
            // bytes.
            if (maxTransferredData != 0 && bytesReceived > maxTransferredData) {
              int remainder = ( (int) (maxTransferredData - (bytesReceived - B.length)));
              if (remainder > 0)
                bodyBuffer.appendRange(B, 0, remainder);
            }
            else {
              bodyBuffer.append(B);
            }
          }
          else if (storeMode == WRITING) {
            try {
              writeLocalFile(B, ByteConstants.EMPTY);
            }
            catch (ProtocolException ex) {
              storeMode = NODATA;
              fileFailed = true;
              recordError(ex);
              onError(ex);
            }
          }
        }

        // Each read is trimmed so it never goes past the end of the body or chunk, for example 300
        // left with readSize 65536 reads 300.
        switch (bodyMode) {
          case CLENGTH:
            if (remainingBytes == 0) {
              readState = DONE;
              lock.notifyAll();
            }
            // make sure we don't read more than exists
            else if (remainingBytes < readSize)
              setReadSize(remainingBytes);
            break;

          case TENCODING:
            if (remainingBytes == 0) {
              // At the end of a chunk's data the reader returns to line mode to read the CRLF and
              // the next size line.
              setReadMode(ByteConstants.CRLF, readSize, singleLineMode);
            }
            else if (remainingBytes < readSize)
              setReadSize(remainingBytes);
            break;
          default:
            break;
        }
    }
  }

  public void reset() {
    initialize();
  }

  /**
   * Clears every request field to empty strings and drops all cookies; the port goes back to 80.
   */
  private void initialize() {

    port = 80;
    requestBody = ByteConstants.EMPTY;

    cnonce = "";
    opaque = "";
    nonce = "";
    realm = "";
    algorithm = "";
    qop = "";
    range = "";
    redirectUrl = "";
    proxyAuthorization = "";
    proxyPassword = "";
    proxyUser = "";
    method = "";

    super.localFile = "";
    super.uploadFile = "";

    statusLine = "";
    customHeaders = "";
    pragma = "";
    referer = "";
    ifModifiedSince = "";
    from = "";
    accept = "";
    contentType = "";
    path = "";
    host = "";
    scheme = "";
    url = "";
    authorization = "";
    password = "";
    user = "";

    try {
      setCookieCount(0);
    }
    catch (ProtocolException ex) {
    }
  }

  /**
   * Action running now, 0 when idle; execute refuses a new action while it is non-zero.
   */
  private int requestType = 0;
  public int readState;
  private int bodyMode;
  public int storeMode;
  private int remainingBytes;
  private long bytesReceived;
  private boolean fileFailed = false;

  public int getState() {
    return requestType;
  }

  /**
   * Puts reading back into line mode with a 65536-byte limit and clears the body counters and
   * modes before each request.
   */
  public void resetState() {
    super.resetState();
    setReadMode(ByteConstants.CRLF, 0x10000, singleLineMode);

    remainingBytes = 0;
    bytesReceived = 0;
    bodyMode = NODATA;
    storeMode = NODATA;
    fileFailed = false;
  }

  public boolean isInactive() {
    return requestType == 0;
  }

  public void doAction(int action) throws ProtocolException {
    execute(action);
  }

  /**
   * Runs one action under a busy check. Errors during the request are recorded rather than thrown,
   * so the cleanup always runs. A failed reply may then be followed by a redirect or an
   * authenticated retry, which call execute again while holding lock. Monitors in Java are
   * reentrant, so the nested call does not block.
   */
  private void execute(int action) throws ProtocolException {
    if (action == 0) {
      disconnect();
      return;
    }

    synchronized (lock) {
      // A second action while one is running, such as from a listener callback, fails with
      // ActionNotAllowed.
      if (requestType != 0)
        throw new ProtocolException(ActionNotAllowed);

      resetState();
      requestType = action;
    }

    // Per-request response state is cleared here, outside the lock, before anything is sent.
    statusLine = ""; // storage for status line read from the server
    redirectUrl = ""; // storage for location header
    readState = 0; // indicates what is being read
    headers.clear();
    bodyBuffer.clear();
    authChallenged = false;

    try {
      switch (action) {
        case UPLOAD:
          sendWithBody(method.length() > 0 ? method : "POST");
          break;
        case DOWNLOAD:
          sendRequest(method.length() > 0 ? method : "GET");
          break;
        case HEAD:
          sendRequest(method.length() > 0 ? method : "HEAD");
          break;
        case 4:
          reset();
          break;
        case 5:
          sendWithBody(method.length() > 0 ? method : "PUT");
          break;
      }
    }
    catch (ProtocolException pex) {
      recordError(pex);
    }
    finally {
      // requestType is cleared under lock only after the wait has ended, so isInactive reports
      // true once the request is over.
      endWait();
      // without keep-alive the request asked the server to close: the client closes too
      if (!keepAlive)
        disconnect();
      synchronized (lock) {
        requestType = 0;

        // A successful, complete reply with no local-file failure discards any error recorded
        // along the way.
        if (isSuccess() && isDone() && !fileFailed)
          lastError = null;

        try {
          if (lastError != null) {
            switch (lastError.code) {
              case BadResponse:
              case ConnectionClosed:

                // follow the redirect, if any
                if (redirectUrl.length() > 0) {

                  // Credentials built for the old target are dropped unless this reply came with a
                  // challenge.
                  if (!authChallenged)
                    authorization = "";

                  // One-element array so the listener can veto the redirect by setting it to
                  // false.
                  boolean doRetry[] = { true };

                  onRedirect(redirectUrl, doRetry);

                  if (doRetry[0]) {
                    recordError(null);
                    String oldHost = host;
                    String oldTarget = scheme + "://" + host + ":" + port + path;
                    // set the url and the path
                    if (redirectUrl.indexOf("://") != -1) // absolute, change everything
                      setUrl(redirectUrl);
                    else {
                      // A relative Location replaces the last path segment: path /a/b/c with
                      // Location d gives /a/b/d.
                      if (redirectUrl.startsWith("/"))
                        setPath(redirectUrl);
                      else
                        setPath(path.substring(0, path.lastIndexOf("/") + 1) +
                                redirectUrl);
                    }

                    // A redirect that leads back to the same scheme, host, port and path is
                    // treated as an error and not followed, which stops an endless loop.
                    if (oldTarget.equals(scheme + "://" + host + ":" + port +
                                         path)) {
                      // redirect to the same target
                      recordError(new ProtocolException(BadResponse));
                      closeConnection(false);
                    }
                    else {

                      // Only a change of host closes the connection here; setUrl already closes it
                      // for a changed scheme or port through applyUrl.
                      if (!oldHost.equals(host)) // host changed, drop the connection
                        closeConnection(false);
                      try {
                        authRetried = false;
                        retryAllowed = true;
                        execute(action);
                      }
                      catch (ProtocolException ex) {
                        // If the retried request throws anything but a proxy-authentication error,
                        // it is sent once more over a fresh socket.
                        if (ex.code != PROXY_AUTH_REQUIRED) {
                          recordError(null);
                          closeSocket(false, true);
                          authRetried = false;
                          retryAllowed = true;
                          execute(action);
                        }
                      }
                    }

                  }

                }
                // retry with the credentials from the server's challenge
                if (retryAllowed && authRetried && authorization.length() > 0) {
                  // authRetried is true only after a single 401, so this resends the request once
                  // with the Authorization header built from the challenge.
                  recordError(null);
                  try {
                    execute(action);
                  }
                  catch (ProtocolException ex) {
                    if (retryAllowed) {
                      if (ex.code != PROXY_AUTH_REQUIRED) {
                        recordError(null);
                        closeSocket(false, true);
                        authRetried = false;
                        // retryAllowed is false during this last attempt so that its own cleanup
                        // does not start another authentication retry; finally turns it back on.
                        retryAllowed = false;
                        try {
                          execute(action);
                        }
                        finally {
                          retryAllowed = true;
                        }
                      }
                    }
                  }
                }
                break;
              case FORBIDDEN:
                closeConnection(false);
                break;
            }

          }
        }
        finally {
          // Clears per-action redirect and retry flags even when a retry throws, then ends the
          // action in the base class.
          redirectUrl = "";
          authRetried = false;
          endAction();
        }

        // The error, or the one left by a redirect or retry, is thrown only after all cleanup is
        // done.
        if (lastError != null)
          throw lastError;
      }
    }
  }

  public String url;
  public String scheme;
  public String host;
  public String path;
  public String proxyServer = "";
  public int proxyPort = 80;
  public int port;
  private boolean portSpecified;
  private boolean schemeSpecified;
  private boolean pathSpecified;
  public String method = "";
  private String digestMethod = "";

  /**
   * 0 turns redirects off; with 2, checkStatus refuses an absolute Location whose scheme differs
   * from the current one.
   */
  public int redirectMode = 0;
  /**
   * Cap on bytes kept in bodyBuffer, 0 for no cap; the default is 65536.
   */
  public int maxTransferredData = 0x10000;
  public boolean singleLineMode;
  public byte[] requestBody;

  private Vector cookieNames = new Vector();
  private Vector cookieValues = new Vector();

  public String contentType;

  public String proxyUser, proxyPassword, proxyAuthorization;
  public int proxyMode;

  /**
   * Stages of processData for one response, ending in DONE, which waitForResponse waits for.
   */
  private static final int // read states
      STATUSLINE = 0,
      HEADERS = 1,
      BODY = 2,
      DONE = 3;

  public static final int // body read modes
      NODATA = 0,
      CLENGTH = 1,
      TENCODING = 2,
      CDONE = 3;

  public static final int
      DOWNLOAD = 1,
      UPLOAD = 2,
      HEAD = 3;

  // error codes
  public static final int
      BadResponse = 151,
      ActionNotAllowed = 143,
      BadCookieIndex = 156,
      ConnectionClosed = 32000,
      FORBIDDEN = 201,
      PROXY_AUTH_REQUIRED = 301;

  public static final int
      READING = 1,
      WRITING = 2;

  // response headers and body
  private ExpandableBuffer headers = new ExpandableBuffer(),
      bodyBuffer = new ExpandableBuffer();

  public String statusLine; // status line

  private String customHeaders;

  public String pragma,
      referer,
      ifModifiedSince,
      from,
      accept;

  public String getHeaders() {
    return headers.toString();
  }

  public byte[] getResponseBody() {
    return bodyBuffer.toByteArray();
  }

  private String redirectUrl = "";

  public String httpVersion = "1.1";

  public int authScheme = 0;

  public void setAuthScheme(int authS) {
    authScheme = authS;
    // clears the cached Authorization header
    authorization = "";
  }

  private boolean authRetried = false;
  private boolean retryAllowed = true;
  private boolean authChallenged = false;

  public String userAgent = "TelteTix HTTP/S Component - www.vendor.example";

  private HttpEvents listener = null;

  public boolean sslSupported;

  /**
   * A caller that implements HttpEvents receives the events, and one that implements SslCapable
   * enables https. Buffers and read size are set to 65536 before the fields are cleared.
   */
  public HttpClient(Object caller, Object impl) {
    super(caller, impl);
    singleLineMode = true;
    if (caller instanceof HttpEvents)
      listener = (HttpEvents) caller;
    sslSupported = caller instanceof SslCapable;
    try {
      setInBufferSize(0x10000);
      setOutBufferSize(0x10000);
      setReadSize(0x10000);
    }
    catch (ProtocolException ex) {
    }

    defaultPort = 80;
    initialize();
  }

  public int getCookieCount() {
    return cookieNames.size();
  }

  /**
   * Negative counts become 0. Growing the list pads both vectors with null entries, and shrinking
   * drops the highest indexes.
   */
  public void setCookieCount(int cookiecount) throws ProtocolException {
    int rcount = cookiecount > 0 ? cookiecount : 0;
    cookieNames.setSize(rcount);
    cookieValues.setSize(rcount);
  }

  public void checkCookieIndex(int val) throws ProtocolException {
    if (val < 0 || val >= cookieNames.size())
      throw new ProtocolException(BadCookieIndex);

  }

  /**
   * Cookie indexes in this API start at 1: index 1 reads element 0, and index 0 fails with
   * BadCookieIndex.
   */
  public String getCookieName(int index) throws ProtocolException {
    index--;
    checkCookieIndex(index);
    return cookieNames.elementAt(index).toString();
  }

  public void setCookieName(int index, String val) throws ProtocolException {
    index--;
    checkCookieIndex(index);
    cookieNames.setElementAt(val, index);
  }

  public String getCookieValue(int index) throws ProtocolException {
    index--;
    checkCookieIndex(index);
    return cookieValues.elementAt(index).toString();
  }

  public void setCookieValue(int index, String val) throws ProtocolException {
    index--;
    checkCookieIndex(index);
    cookieValues.setElementAt(val, index);
  }

  public void setMethod(String val) {
    method = StringCodec.orEmpty(val);
  }

// parse url
  public void setUrl(String val) {
    // Besides parsing, records which parts the caller wrote so applyUrl can rebuild url with only
    // those parts.
    url = StringCodec.orEmpty(val);
    String lval = url.toLowerCase().trim();
    int urlstart, hoststart, portstart, pathstart;

    urlstart = lval.indexOf("://");
    schemeSpecified = (urlstart != -1);
    hoststart = (urlstart == -1) ? 0 : (urlstart + 3);
    portstart = lval.indexOf(":", hoststart);
    pathstart = lval.indexOf("/", hoststart);

    portSpecified = (portstart != -1 && (pathstart == -1 || portstart < pathstart));
    pathSpecified = (pathstart != -1);
    parseUrl();
  }

  /**
   * Parses with java.net.URL first; when that throws, for example for a URL without a scheme,
   * UrlParts splits the string itself.
   */
  private void parseUrl() {

    UrlParts uri = null;
    try {
      uri = new UrlParts(new URL(url));
    }
    catch (Exception ex) {
    }

    if (uri == null) {
      uri = new UrlParts(url);
    }
    applyUrl(uri);
  }

  /**
   * Rebuilds the URL after one part changed, first making sure the path starts with '/'.
   */
  private void updateUrl() {
    UrlParts uri = null;
    if (!path.startsWith("/"))
      path = "/" + path;
    try {
      uri = new UrlParts(new URL(scheme, host, port, path));
    }
    catch (Exception ex) {
    }

    if (uri == null) {
      uri = new UrlParts(scheme, host, port, path);
    }
    applyUrl(uri);
  }

  /**
   * Copies scheme, host, port and path from the parsed URL into the fields, and rebuilds url from
   * the parts that were given. It also refreshes the Authorization header, except after a redirect
   * to another host, where the challenge and credentials are cleared instead.
   */
  private void applyUrl(UrlParts uri) {
    boolean redirectedToOtherHost = redirectUrl.length() > 0 &&
        (host == null || !host.equals(uri.host));
    if (redirectedToOtherHost) {
      clearAuth();
    }

    // An open socket to a different host, scheme or port is closed so the next request reconnects.
    if (isConnected())
      if (!host.equals(uri.host) || !scheme.equals(uri.scheme) || port != uri.port)
        try {
          synchronized (lock) {
            closeSocket(false, true);
          }
        }
        catch (ProtocolException ex) {
        }

    scheme = uri.scheme;
    host = uri.host;
    try {
      if (sslSupported)
        setSslStartMode(scheme.equals("https") ? 1 : 3);

      // With no port in the URL, the default follows sslStartMode: 80 for mode 3, otherwise 443.
      // Without SSL support that mode is left as it was.
      setRemotePort(uri.port != -1 ? uri.port : ( (sslStartMode == 3) ? 80 : 443));
    }
    catch (ProtocolException ex) {
    }

    port = super.remotePort;
    path = uri.path;

    if (path.length() == 0)
      path = "/";

    // For example, setting only the host "h" gives url "h" even though the fields hold scheme,
    // port 80 and path "/".
    StringBuffer ubuffer = new StringBuffer();
    if (schemeSpecified)
      ubuffer.append(scheme).append("://");

    ubuffer.append(host);

    if (portSpecified)
      ubuffer.append(':').append(port);

    if (pathSpecified)
      ubuffer.append(path);

    url = ubuffer.toString();
    if (!redirectedToOtherHost)
      updateAuthorization();
  }

  public void setScheme(String val) {
    scheme = StringCodec.orEmpty(val);
    schemeSpecified = (scheme.length() > 0);
    updateUrl();
  }

  public void setHost(String val) {
    if (val == null)
      val = "";
    host = val;
    updateUrl();
  }

  public void setPort(int val) {
    port = val;
    portSpecified = true;
    updateUrl();
  }

  public void setPath(String val) {
    path = StringCodec.orEmpty(val);
    pathSpecified = (path.length() > 0);
    updateUrl();
  }

  public void setProxyUser(String val) throws ProtocolException {
    proxyUser = StringCodec.orEmpty(val);
    updateProxyAuth();
    applyProxyUser(proxyUser);
  }

  public void setProxyPassword(String val) throws ProtocolException {
    proxyPassword = StringCodec.orEmpty(val);
    updateProxyAuth();
    applyProxyPassword(proxyPassword);
  }

  public void setProxyAuthorization(String val) {
    proxyAuthorization = (val == null ? "" : val);
  }

  public void setProxyServer(String val) {
    if (val == null)
      val = "";

    proxyServer = val;
  }

  public void setPostData(byte[] val) {
    requestBody = StringCodec.copy(val);
  }

  public void setRequestBodyRange(byte[] val, int offset, int count) {
    requestBody = StringCodec.copyRange(val, offset, count);
  }

  public void setContentType(String val) {
    if (val == null)
      val = "";
    contentType = val;
  }

  public String getAuthorization() {
    updateAuthorization();
    return authorization;
  }

  /**
   * A client nonce starting with '*' was set by the caller and survives the reset.
   */
  private void clearAuth() {
    algorithm = "";
    opaque = "";
    nonce = "";
    qop = "";
    realm = "";
    if (!cnonce.startsWith("*"))
      cnonce = "";
    authorization = "";
  }

  /**
   * Scheme 0 always builds a Basic header from user and password. Scheme 1 builds a Digest header
   * only once a challenge supplied a nonce and otherwise leaves the header unchanged. Empty user
   * and password clear it.
   */
  private void updateAuthorization() {
    if (user.length() == 0 && password.length() == 0) {
      authorization = "";
      return;
    }

    switch (authScheme) {
      case 0:
        authorization = "Basic " + StringCodec.encodeString(1, user + ":" + password);
        break;
      case 1:
        if (nonce.length() > 0)
          authorization = buildDigest();
        break;
    }
  }

  private void updateProxyAuth() {
    proxyAuthorization = ( (proxyUser.length() == 0 && proxyPassword.length() == 0) ?
                          "" :
                          "Basic " +
                          StringCodec.encodeString(1, proxyUser + ":" + proxyPassword)) ;
  }

  /**
   * Builds the Digest header from the stored challenge, incrementing nonceCount first.
   * computeDigest then hashes the same count that is sent as nc.
   */
  private String buildDigest() {
    StringBuffer sb = new StringBuffer("Digest ");

    sb.append("username=\"" + user + "\"");
    sb.append(", realm=\"" + realm + "\"");
    if (qop.length() > 0)
      sb.append(", qop=\"" + qop + "\"");
    sb.append(", algorithm=\"" + algorithm + "\"");
    sb.append(", uri=\"" + path + "\"");
    sb.append(", nonce=\"" + nonce + "\"");
    // The four bytes of the count are written as eight hex digits by toHex.
    byte[] temp = toHex(StringCodec.intToBytes( ++nonceCount, 4));
    sb.append(", nc=" + StringCodec.bytesToString(temp));
    String cn = cnonce.startsWith("*") ? cnonce.substring(1) : cnonce;
    sb.append(", cnonce=\"" + cn + "\"");

    sb.append(", response=\"" + computeDigest(cn) + "\"");
    if (opaque.length() > 0)
      // echo it back
      sb.append(", opaque=\"" + opaque + "\"");

    return sb.toString();
  }

  /**
   * HA1 is user:realm:password, or for MD5-sess hash(HA1):nonce:cnonce. HA2 is method:path, plus
   * the body hash for auth-int. The result is hash(hash(HA1):nonce:nc:cnonce:qop:hash(HA2)), where
   * the nc to qop part appears only when qop is set.
   */
  private String computeDigest(String cn) {
   int ctype = -1;
    String HA1, HA2;

    HA1 = "";
    if (algorithm.startsWith("MD5")) {
      ctype = 6;
      HA1 = user + ':' + realm + ':' + password;
      // When the algorithm does not start with MD5, ctype stays -1 and HA1 stays empty.
      if (algorithm.equals("MD5-sess"))
        HA1 = hashHex(ctype, HA1) + ":" + nonce + ":" + cn;
    }

    HA2 = digestMethod + ":" + path;
    if (qop.equalsIgnoreCase("auth-int")) {
      String mid = ":" + hashHex(ctype, StringCodec.bytesToString(requestBody));
      HA2 += mid;
    }

    String response = nonce + ":";
    if (qop.length() > 0) {
      //need to convert nonceCount to hex
      byte[] temp = toHex(StringCodec.intToBytes(nonceCount, 4));
      String second = StringCodec.bytesToString(temp) + ":" + cn + ":" + qop + ":";
      response += second;
    }

    response += hashHex(ctype, HA2);
    return hashResponse(ctype, hashHex(ctype, HA1), response);
  }

  private static String hashHex(int ctype, String val) {
    return StringCodec.bytesToString(toHex(StringCodec.encodeBytes(ctype, StringCodec.stringToBytes(val))));
  }

  private static String hashResponse(int ctype, String val, String nval) {
    return hashHex(ctype, val + ':' + nval);
  }

  /**
   * Writes each byte as two lower-case hex digits: 0x3A gives "3a", and -1 gives "ff" because of
   * the & 0xf masks.
   */
  private static byte[] toHex(byte[] hash) {
    byte b[] = new byte[hash.length * 2];
    for (int i = 0; i < hash.length; i++) {
      b[i * 2] = (byte) HEX_DIGITS[ (hash[i] >> 4) & 0xf];
      b[i * 2 + 1] = (byte) HEX_DIGITS[hash[i] & 0xf];
    }
    return b;
  }

  public void setUserName(String val) {
    if (val == null)
      val = "";
    user = val;
    updateAuthorization();
  }

  public void setPassword(String val) {
    password = StringCodec.orEmpty(val);
    updateAuthorization();
  }

  public void setAuthorizationHeader(String val) {
    authorization = StringCodec.orEmpty(val);
  }

  public void setAccept(String val) {
    if (val == null)
      val = "";
    accept = val;
  }

  public void setFrom(String val) {
    if (val == null)
      val = "";
    from = val;
  }

  public void setUserAgent(String val) {
    if (val == null)
      val = "";
    userAgent = val;
  }

  public void setIfModifiedSince(String val) {
    if (val == null)
      val = "";
    ifModifiedSince = val;
  }

  public void setReferer(String val) {
    if (val == null)
      val = "";
    referer = val;
  }

  public void setPragma(String val) {
    if (val == null)
      val = "";
    pragma = val;
  }

  public String getCustomHeaders() {
    return customHeaders;
  }

  public void setCustomHeaders(String val) {
    customHeaders = BaseConnection.formatHeaders(val);
  }

  public void setHttpVersion(String val) {
    if (val == null)
      val = "";
    httpVersion = val;
  }

  public void setMaxTransferredData(int val) {
    maxTransferredData = (val > 0 ? val : 0);
  }

  /**
   * Gets or sets a named option: a get returns the value as text, and a set applies it and returns
   * "". SingleLineMode and ProxyPort are assigned directly without a setter. Names not handled
   * here are passed to the base class.
   */
  public String getOption(Options options) throws ProtocolException {

    if (options.matches("HttpVersion")) {
      if (options.isGet) {
        return httpVersion;
      }
      else {
        setHttpVersion(options.value);
        return "";
      }
    }
    else if (options.matches("UserAgent")) {
      if (options.isGet) {
        return userAgent;
      }
      else {
        setUserAgent(options.value);
        return "";
      }
    }
    else if (options.matches("MaxTransferredData")) {
      if (options.isGet) {
        return "" + maxTransferredData;
      }
      else {
        setMaxTransferredData(options.intValue());
        return "";
      }
    }
    else if (options.matches("KeepAlive")) {
      if (options.isGet) {
        return "" + getKeepAlive();
      }
      else {
        setKeepAlive(options.boolValue());
        return "";
      }
    }
    else if (options.matches("SingleLineMode")) {
      if (options.isGet) {
        return "" + isSingleLineMode();
      }
      else {
        singleLineMode = options.boolValue();
        return "";
      }
    }
    else if (options.matches("ProxyAuthorization")) {
      if (options.isGet) {
        return proxyAuthorization;
      }
      else {
        setProxyAuthorization(options.value);
        return "";
      }
    }
    else if (options.matches("ProxyPassword")) {
      if (options.isGet) {
        return proxyPassword;
      }
      else {
        setProxyPassword(options.value);
        return "";
      }
    }
    else if (options.matches("ProxyUser")) {
      if (options.isGet) {
        return proxyUser;
      }
      else {
        setProxyUser(options.value);
        return "";
      }
    }
    else if (options.matches("ProxyServer")) {
      if (options.isGet) {
        return proxyServer;
      }
      else {
        setProxyServer(options.value);
        return "";
      }
    }
    else if (options.matches("ProxyPort")) {
      if (options.isGet) {
        return "" + proxyPort;
      }
      else {
        proxyPort = options.intValue();
        return "";
      }
    }
    else if (options.matches("IfModifiedSince")) {
      if (options.isGet) {
        return ifModifiedSince;
      }
      else {
        setIfModifiedSince(options.value);
        return "";
      }
    }
    else if (options.matches("LocalFile")) {
      if (options.isGet) {
        return getLocalFile();
      }
      else {
        setLocalFile(options.value);
        return "";
      }
    }
    else {
      return super.getOption(options);
    }
  }

////////////////////////////////////////////////////////////////////

  public void onConnected(int statusCode, String description) {
    if (listener != null)
      listener.fireConnected(statusCode, description);
  }

  public void onConnectionStatus(String connectionEvent, int statusCode,
                                   String description, String ip) {
    if (listener != null)
      listener.fireConnectionStatus(connectionEvent, statusCode, description);
  }

  /**
   * Marks the reply finished and wakes waitForResponse, so a closed connection ends the wait loop
   * instead of leaving it blocked.
   */
  public void onDisconnected(int statusCode, String description) {
    readState = DONE;
    if (listener != null)
      listener.fireDisconnected(statusCode, description);
    lock.notifyAll();
  }

  public void onRedirect(String location, boolean[] doredirect) {
    if (listener != null)
      listener.fireRedirect(location, doredirect);
  }

  /**
   * Header, transfer and cookie events are suppressed once an error has been recorded, while
   * error, status and connection events are always passed on.
   */
  public void onHeader(String field, String value) {
    if (listener != null && lastError == null)
      listener.fireHeader(field, value);
  }

  public void onStartTransfer(int direction) {
    if (listener != null && lastError == null)
      listener.fireStartTransfer(direction);
  }

  public void fireStatus(String statusLine, int version, String description) {
    if (listener != null)
      listener.fireStatus(statusLine, version, description);
  }

  /**
   * Reports progress with direction 0.
   */
  public void fireTransferAt(long i, byte[] text) {
    onTransfer(0, i, text);
  }

  public void onTransfer(int direction, long progress, byte[] text) {
    if (listener != null && lastError == null)
      listener.fireTransfer(direction, progress, text);
  }

  public void onEndTransfer(int direction) {
    if (listener != null && lastError == null)
      listener.fireEndTransfer(direction);
  }

  public void onError(ProtocolException ex) {
    if (listener != null)
      listener.fireError(ex.code, ex.getMessage());
  }

  public void onSetCookie(String name, String value, String expires,
                            String domain, String path, boolean secure) {
    if (listener != null && lastError == null)
      listener.fireSetCookie(name, value, expires, domain, path, secure);
  }

////////////////////////////////////////////////////////////////////

}
