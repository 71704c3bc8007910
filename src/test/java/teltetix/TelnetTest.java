package teltetix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** The Telnet bean against a peer on 127.0.0.1 that negotiates options and echoes a command. */
class TelnetTest {

  @Test
  void connectNegotiateReceiveSendDisconnect() throws Exception {
    try (ServerSocket server = new ServerSocket(0)) {
      ByteArrayOutputStream fromClient = new ByteArrayOutputStream();
      Thread peer = new Thread(() -> {
        try (Socket s = server.accept()) {
          OutputStream out = s.getOutputStream();
          // text, then IAC SB 24 1 IAC SE, IAC SB 24 IAC IAC 1 IAC SE, IAC DO 24, IAC WILL 38, more text
          out.write(new byte[] {'h', 'i', -1, -6, 24, 1, -1, -16, -1, -6, 24, -1, -1, 1, -1, -16,
              -1, -3, 24, -1, -5, 38, 'l', 'o', 'g', 'i', 'n', ':', ' '});
          out.flush();
          InputStream in = s.getInputStream();
          int b;
          while ((b = in.read()) != -1) {
            fromClient.write(b);
            if (b == '\n') {
              out.write("bye\r\n".getBytes());
              out.flush();
              break;
            }
          }
        } catch (Exception e) {
        }
      });
      peer.start();

      List<String> seen = new CopyOnWriteArrayList<>();
      StringBuffer text = new StringBuffer();
      CountDownLatch login = new CountDownLatch(1), bye = new CountDownLatch(1), closed = new CountDownLatch(1);
      Telnet telnet = new Telnet();
      telnet.addTelnetEventListener(new TelnetEventListener() {
        public void command(TelnetCommandEvent e) { }
        public void connected(TelnetConnectedEvent e) { seen.add("connected " + e.statusCode); }
        public void connectionStatus(TelnetConnectionStatusEvent e) { }
        public void dataIn(TelnetDataInEvent e) {
          text.append(new String(e.text));
          if (text.indexOf("login: ") != -1) login.countDown();
          if (text.indexOf("bye") != -1) bye.countDown();
        }
        public void disconnected(TelnetDisconnectedEvent e) { closed.countDown(); }
        public void doDo(TelnetDoDoEvent e) {
          seen.add("do " + e.optionCode);
          try { telnet.setWontOption(e.optionCode); } catch (TelteTixException x) { }
        }
        public void dont(TelnetDontEvent e) { }
        public void error(TelnetErrorEvent e) { seen.add("error"); }
        public void readyToSend(TelnetReadyToSendEvent e) { }
        public void subOption(TelnetSubOptionEvent e) { seen.add("sb " + java.util.Arrays.toString(e.subOption)); }
        public void will(TelnetWillEvent e) {
          seen.add("will " + e.optionCode);
          try { telnet.setDontOption(e.optionCode); } catch (TelteTixException x) { }
        }
        public void wont(TelnetWontEvent e) { }
      });
      telnet.setTimeout(5);
      telnet.setRemoteHost("127.0.0.1");
      telnet.setRemotePort(server.getLocalPort());
      telnet.setConnected(true);
      assertTrue(telnet.isConnected());
      assertTrue(login.await(5, TimeUnit.SECONDS));
      assertEquals("hilogin: ", text.toString());
      telnet.setDataToSend("show\r\n".getBytes());
      assertTrue(bye.await(5, TimeUnit.SECONDS));
      assertTrue(closed.await(5, TimeUnit.SECONDS), "peer closing fires Disconnected");
      assertFalse(telnet.isConnected());
      peer.join(5000);
      assertEquals(List.of("connected 0", "sb [24, 1]", "sb [24, -1, 1]", "do 24", "will 38"), seen);
      byte[] answer = fromClient.toByteArray();
      assertArrayEquals(new byte[] {-1, -4, 24, -1, -2, 38, 's', 'h', 'o', 'w', '\r', '\n'}, answer);
    }
  }

  @Test
  void suboptionSplitAcrossBlocksComesOutWhole() throws Exception {
    try (ServerSocket server = new ServerSocket(0)) {
      Thread peer = new Thread(() -> {
        try (Socket s = server.accept()) {
          // IAC SB 24 1 a b IAC IAC c IAC SE, IAC SB 24 2 IAC SE, "ok", cut into blocks inside both suboptions
          for (byte[] block : new byte[][] {{-1, -6, 24, 1, 'a'}, {'b', -1}, {-1, 'c'}, {-1, -16, -1},
              {-6, 24, 2, -1, -16, 'o', 'k'}}) {
            s.getOutputStream().write(block);
            s.getOutputStream().flush();
            Thread.sleep(300);
          }
          s.getInputStream().read();
        } catch (Exception e) {
        }
      });
      peer.start();
      List<String> seen = new CopyOnWriteArrayList<>();
      CountDownLatch ok = new CountDownLatch(1);
      Telnet telnet = new Telnet();
      telnet.addTelnetEventListener(new TelnetEventListener() {
        public void command(TelnetCommandEvent e) { }
        public void connected(TelnetConnectedEvent e) { }
        public void connectionStatus(TelnetConnectionStatusEvent e) { }
        public void dataIn(TelnetDataInEvent e) {
          seen.add("data " + java.util.Arrays.toString(e.text));
          if (new String(e.text).contains("ok")) ok.countDown();
        }
        public void disconnected(TelnetDisconnectedEvent e) { }
        public void doDo(TelnetDoDoEvent e) { }
        public void dont(TelnetDontEvent e) { }
        public void error(TelnetErrorEvent e) { seen.add("error"); }
        public void readyToSend(TelnetReadyToSendEvent e) { }
        public void subOption(TelnetSubOptionEvent e) { seen.add("sb " + java.util.Arrays.toString(e.subOption)); }
        public void will(TelnetWillEvent e) { }
        public void wont(TelnetWontEvent e) { }
      });
      telnet.setTimeout(5);
      telnet.setRemoteHost("127.0.0.1");
      telnet.setRemotePort(server.getLocalPort());
      telnet.setConnected(true);
      assertTrue(ok.await(5, TimeUnit.SECONDS), seen.toString());
      telnet.setConnected(false);
      peer.join(5000);
      assertEquals(List.of("sb [24, 1, 97, 98, -1, 99]", "sb [24, 2]", "data [111, 107]"), seen);
    }
  }

  @Test
  void refusedPortThrowsAndFiresConnectedWithError() throws Exception {
    int port;
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    Telnet telnet = new Telnet();
    int[] code = {-1};
    telnet.addTelnetEventListener(new TelnetEventListener() {
      public void command(TelnetCommandEvent e) { }
      public void connected(TelnetConnectedEvent e) { code[0] = e.statusCode; }
      public void connectionStatus(TelnetConnectionStatusEvent e) { }
      public void dataIn(TelnetDataInEvent e) { }
      public void disconnected(TelnetDisconnectedEvent e) { }
      public void doDo(TelnetDoDoEvent e) { }
      public void dont(TelnetDontEvent e) { }
      public void error(TelnetErrorEvent e) { }
      public void readyToSend(TelnetReadyToSendEvent e) { }
      public void subOption(TelnetSubOptionEvent e) { }
      public void will(TelnetWillEvent e) { }
      public void wont(TelnetWontEvent e) { }
    });
    telnet.setRemoteHost("127.0.0.1");
    telnet.setRemotePort(port);
    TelteTixException e = assertThrows(TelteTixException.class, () -> telnet.setConnected(true));
    assertTrue(e.getMessage().contains("Connection refused"), e.getMessage());
    assertNotEquals(0, code[0]);
    assertFalse(telnet.isConnected());
  }
}
