package teltetix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Http, Webform and Webupload beans against an HTTP peer on 127.0.0.1. */
class HttpBeansTest {

  /** Answers each request with the next canned response (or stays silent when it is null). */
  static class Peer extends Thread {
    final ServerSocket server;
    final List<String> requests = new CopyOnWriteArrayList<>();
    final List<String> responses = new ArrayList<>();

    Peer(String... responses) throws Exception {
      server = new ServerSocket(0);
      for (String r : responses) this.responses.add(r);
      setDaemon(true);
      start();
    }

    String url(String path) {
      return "http://127.0.0.1:" + server.getLocalPort() + path;
    }

    public void run() {
      try {
        for (String response : responses) {
          Socket s = server.accept();
          InputStream in = s.getInputStream();
          ByteArrayOutputStream req = new ByteArrayOutputStream();
          while (!req.toString(StandardCharsets.ISO_8859_1).contains("\r\n\r\n")) req.write(in.read());
          String head = req.toString(StandardCharsets.ISO_8859_1);
          int len = 0;
          for (String line : head.split("\r\n"))
            if (line.toLowerCase().startsWith("content-length:")) len = Integer.parseInt(line.substring(15).trim());
          for (int i = 0; i < len; i++) req.write(in.read());
          requests.add(req.toString(StandardCharsets.ISO_8859_1));
          if (response == null) continue; // never answers
          s.getOutputStream().write(response.getBytes(StandardCharsets.ISO_8859_1));
          s.close();
        }
      } catch (Exception e) {
      }
    }
  }

  static String ok(String body, String... headers) {
    return "HTTP/1.1 200 OK\r\n" + String.join("", headers) + "Content-Length: " + body.length() + "\r\n\r\n" + body;
  }

  Peer peer;

  @AfterEach
  void stop() throws Exception {
    if (peer != null) peer.server.close();
  }

  static class Recorder implements HttpEventListener {
    final StringBuilder body = new StringBuilder();
    final List<String> events = new ArrayList<>();
    public void connected(HttpConnectedEvent e) { events.add("connected"); }
    public void connectionStatus(HttpConnectionStatusEvent e) { }
    public void disconnected(HttpDisconnectedEvent e) { }
    public void endTransfer(HttpEndTransferEvent e) { }
    public void error(HttpErrorEvent e) { }
    public void header(HttpHeaderEvent e) { }
    public void redirect(HttpRedirectEvent e) { }
    public void setCookie(HttpSetCookieEvent e) { events.add("cookie " + e.name + "=" + e.value + " path " + e.path); }
    public void startTransfer(HttpStartTransferEvent e) { }
    public void status(HttpStatusEvent e) { events.add("status " + e.statusCode); }
    public void transfer(HttpTransferEvent e) { body.append(new String(e.text)); }
  }

  @Test
  void getWithBasicAuthAndCookiesThenPost() throws Exception {
    peer = new Peer(ok("<html>hello</html>", "Set-Cookie: sessionHTTP=abc; path=/\r\n"), ok("posted"));
    Http http = new Http();
    Recorder rec = new Recorder();
    http.addHttpEventListener(rec);
    http.setUser("manager");
    http.setPassword("friend");
    http.setTimeout(5);
    http.setOtherHeaders("Accept-Language: ja\nConnection: close\n");
    http.addCookie("sessionHTTP", "xyz");
    http.addCookie("locale", "ja");
    http.get(peer.url("/index.html"));
    assertEquals("<html>hello</html>", rec.body.toString());
    assertEquals(List.of("connected", "status 200", "cookie sessionHTTP=abc path /"), rec.events);
    String req = peer.requests.get(0);
    assertTrue(req.startsWith("GET /index.html HTTP/1.1\r\n"), req);
    assertTrue(req.contains("Authorization: Basic bWFuYWdlcjpmcmllbmQ=\r\n"), req);
    assertTrue(req.contains("Cookie: sessionHTTP=xyz; locale=ja\r\n"), req);
    assertTrue(req.contains("Accept-Language: ja\r\nConnection: close\r\n"), req);

    rec.body.setLength(0);
    http.setPostData("a=1&b=2".getBytes());
    http.post(peer.url("/set.cgi"));
    assertEquals("posted", rec.body.toString());
    assertTrue(peer.requests.get(1).startsWith("POST /set.cgi HTTP/1.1\r\n"));
    assertTrue(peer.requests.get(1).contains("Content-Length: 7\r\n"), peer.requests.get(1));
    assertTrue(peer.requests.get(1).endsWith("\r\n\r\na=1&b=2"), peer.requests.get(1));
  }

  @Test
  void unauthorizedClosedAndTimeoutReachTheCallerAsTheirTexts() throws Exception {
    peer = new Peer("HTTP/1.1 401 Unauthorized\r\nContent-Length: 0\r\n\r\n", "", null);
    Http http = new Http();
    http.setTimeout(1);
    TelteTixException e = assertThrows(TelteTixException.class, () -> http.get(peer.url("/")));
    assertTrue(e.getMessage().contains("401 Unauthorized."), e.getMessage());
    e = assertThrows(TelteTixException.class, () -> http.get(peer.url("/closes")));
    assertEquals("Peer closed connection.", e.getMessage());
    e = assertThrows(TelteTixException.class, () -> http.get(peer.url("/slow")));
    assertEquals("Timeout.", e.getMessage());
  }

  @Test
  void redirectIsFollowedAndChunkedResponseIsJoined() throws Exception {
    peer = new Peer("HTTP/1.1 302 Found\r\nLocation: /next\r\nContent-Length: 0\r\n\r\n",
        "HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nhello\r\n6\r\n world\r\n0\r\n\r\n");
    Http http = new Http();
    Recorder rec = new Recorder();
    http.addHttpEventListener(rec);
    http.setTimeout(5);
    http.setFollowRedirects(1);
    http.get(peer.url("/"));
    assertTrue(peer.requests.get(1).startsWith("GET /next HTTP/1.1\r\n"), peer.requests.get(1));
    assertEquals("hello world", rec.body.toString());
  }

  @Test
  void formSubmitPostsUrlencodedVariables() throws Exception {
    peer = new Peer(ok("welcome"));
    Webform form = new Webform();
    StringBuilder body = new StringBuilder();
    form.addWebformEventListener(new WebformEventListener() {
      public void connected(WebformConnectedEvent e) { }
      public void connectionStatus(WebformConnectionStatusEvent e) { }
      public void disconnected(WebformDisconnectedEvent e) { }
      public void endTransfer(WebformEndTransferEvent e) { }
      public void error(WebformErrorEvent e) { }
      public void header(WebformHeaderEvent e) { }
      public void redirect(WebformRedirectEvent e) { }
      public void setCookie(WebformSetCookieEvent e) { }
      public void startTransfer(WebformStartTransferEvent e) { }
      public void status(WebformStatusEvent e) { }
      public void transfer(WebformTransferEvent e) { body.append(new String(e.text)); }
    });
    form.setTimeout(5);
    form.addFormVar("i_username", "manager");
    form.addFormVar("i_password", "a b&c");
    form.setContentType("application/x-www-form-urlencoded");
    form.setURL(peer.url("/admin.cgi"));
    form.submit();
    assertEquals("welcome", body.toString());
    String req = peer.requests.get(0);
    assertTrue(req.startsWith("POST /admin.cgi HTTP/1.1\r\n"), req);
    assertTrue(req.contains("Content-Type: application/x-www-form-urlencoded\r\n"), req);
    assertTrue(req.endsWith("\r\n\r\ni_username=manager&i_password=a+b%26c"), req);
  }

  @Test
  void formInQueryModeSentTwiceKeepsOneQuery() throws Exception {
    peer = new Peer(ok("one"), ok("two"));
    Webform form = new Webform();
    form.setTimeout(5);
    form.setEncType(2);
    form.addFormVar("i_username", "manager");
    form.setURL(peer.url("/admin.cgi"));
    form.submit();
    form.submit();
    assertTrue(peer.requests.get(1).startsWith("GET /admin.cgi?i_username=manager HTTP/1.1\r\n"), peer.requests.get(1));
  }

  @Test
  void downloadIntoAFileThatCannotBeOpenedFails(@TempDir Path dir) throws Exception {
    peer = new Peer(ok("config"));
    DrasaTix.HttpClient client = new DrasaTix.HttpClient(null, null);
    client.setTimeout(5);
    client.setLocalFile(dir.resolve("missing/config.txt").toString());
    assertThrows(DrasaTix.ProtocolException.class, () -> client.get(peer.url("/config.txt")));
  }

  @Test
  void multipartPartsInBase64AndQuotedPrintableAreEncodedAndSaySo() throws Exception {
    DrasaTix.RequestBody body = new DrasaTix.RequestBody(null, null);
    body.runAction(5);
    body.setPartCount(2);
    for (int i = 0; i < 2; i++) {
      body.setPartDisposition(i, "form-data; name=\"p" + i + "\"");
      body.setPartData(i, "a=b".getBytes());
      body.setPartEncoding(i, 2 - i);
    }
    body.runAction(4);
    String message = new String(body.getMessageBytes(), StandardCharsets.ISO_8859_1);
    assertTrue(message.contains("name=\"p0\"\r\nContent-Transfer-Encoding: base64\r\n\r\nYT1i\r\n--"), message);
    assertTrue(message.contains("name=\"p1\"\r\nContent-Transfer-Encoding: quoted-printable\r\n\r\na=3Db\r\n--"), message);
  }

  @Test
  void uploadSendsMultipartFileWithProgress(@TempDir Path dir) throws Exception {
    peer = new Peer(ok("done"));
    Path file = dir.resolve("fw.img");
    Files.write(file, "FIRMWARE-BYTES".getBytes());
    Webupload up = new Webupload();
    List<Integer> progress = new ArrayList<>();
    StringBuilder body = new StringBuilder();
    up.addWebuploadEventListener(new WebuploadEventListener() {
      public void connected(WebuploadConnectedEvent e) { }
      public void connectionStatus(WebuploadConnectionStatusEvent e) { }
      public void disconnected(WebuploadDisconnectedEvent e) { }
      public void endTransfer(WebuploadEndTransferEvent e) { }
      public void error(WebuploadErrorEvent e) { }
      public void header(WebuploadHeaderEvent e) { }
      public void redirect(WebuploadRedirectEvent e) { }
      public void setCookie(WebuploadSetCookieEvent e) { }
      public void startTransfer(WebuploadStartTransferEvent e) { }
      public void status(WebuploadStatusEvent e) { }
      public void transfer(WebuploadTransferEvent e) { body.append(new String(e.text)); }
      public void uploadProgress(WebuploadUploadProgressEvent e) { progress.add(e.percentDone); }
    });
    up.interrupt();
    up.reset();
    up.setTimeout(5);
    up.setURL(peer.url("/upload.cgi"));
    up.addCookie("sessionHTTP", "abc");
    up.addFormVar("action", "upgrade");
    up.addFileVar("firmware", file.toString());
    up.upload();
    assertEquals("done", body.toString());
    assertEquals(0, progress.get(0));
    assertEquals(100, progress.get(progress.size() - 1));
    assertTrue(progress.size() > 2, progress.toString());
    String req = peer.requests.get(0);
    assertTrue(req.contains("Cookie: sessionHTTP=abc\r\n"), req);
    String boundary = req.replaceAll("(?s).*boundary=\"([^\"]+)\".*", "$1");
    assertTrue(req.contains("--" + boundary + "\r\nContent-Disposition: form-data; name=\"action\"\r\n\r\nupgrade\r\n"), req);
    assertTrue(req.contains("name=\"firmware\"; filename=\"" + file + "\"\r\nContent-Type: application/octet-stream\r\n\r\nFIRMWARE-BYTES\r\n--" + boundary + "--\r\n"), req);
  }
}
