/*
 * Drives SACTelnetThread end to end against a Device thread that plays a telnet switch on a free
 * local port. Each test builds a Device in one mode, points a thread at its port through
 * connectTo, and then checks what the thread returns or the command lines the Device recorded. A
 * listener appends the thread's output to a shared StringBuffer; run() clears that buffer, sends
 * one command and polls until the prompt appears. stop() cleans up the thread and closes the
 * server socket after every test, so a test that sets thread to null must already have cleaned it
 * up itself.
 */
package jp.co.cydelix.nms.sac.engine.telnet;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.msgres.SACMsgResListener;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * SACTelnetThread as 019 drives it, against a telnet device peer on 127.0.0.1: login:/Password:
 * prompts, a "switch#" prompt, a paged --More-- answer, VT100 escapes and "show system serial".
 */
class SACTelnetThreadTest {

  /** Device peer; mode "ok", "silent" (never answers) or "close" (closes after accepting). */
  static class Device extends Thread {
    /**
     * Port 0 lets the system pick a free port, which connectTo reads back with getLocalPort, so
     * tests never collide on a fixed port.
     */
    final ServerSocket server = new ServerSocket(0);
    final String mode;
    /**
     * Copy-on-write because the device thread appends lines while the test thread reads and
     * compares the list.
     */
    final List<String> lines = new CopyOnWriteArrayList<>();

    Device(String mode) throws Exception {
      this.mode = mode;
      // A daemon thread, so a "silent" peer sleeping for 30 seconds cannot keep the JVM alive once
      // the tests end.
      setDaemon(true);
      // The socket is bound in the field initialiser before start(), so the port is valid and
      // connections queue even before accept() runs.
      start();
    }

    public void run() {
      try (Socket s = server.accept()) {
        // Returning here lets try-with-resources close the accepted socket, so the client sees end
        // of stream at once.
        if (mode.equals("close")) return;
        if (mode.equals("silent")) { Thread.sleep(30000); return; }
        OutputStream out = s.getOutputStream();
        InputStream in = s.getInputStream();
        send(out, "\u00ff\u00fd\u0018\r\nlogin: ");   // IAC DO TERMINAL-TYPE, then the prompt
        String user = readLine(in);
        send(out, "\r\nPassword: ");
        String pass = readLine(in);
        // Any other user or password gets a failure line and a closed socket, which is what makes
        // login() return false in the wrong-password case.
        if (!user.equals("manager") || !pass.equals("friend")) {
          send(out, "\r\nLogin incorrect\r\n");
          return;
        }
        send(out, "\r\nWelcome\r\nswitch# ");
        String cmd;
        while ((cmd = readLine(in)) != null) {
          // Every line after login is recorded, including the paging-off commands and the
          // keep-alive "c" lines that the tests count.
          lines.add(cmd);
          if (cmd.equals("show system serial")) send(out, "show system serial\r\n12345678\r\nswitch# ");
          else if (cmd.equals("show config")) send(out, "show config\r\nline1\r\n\u001b[2Kline2\u001b[1;1H\r\n--More--");
          else if (cmd.equals("c")) send(out, "\rline3\r\nswitch# ");
          else if (cmd.equals("show log")) { Thread.sleep(2600); send(out, "show log\r\nlog done\r\nswitch# "); }
          else if (cmd.equals("logout")) return;
          else send(out, "\r\nswitch# ");
        }
      } catch (Exception e) {
      }
    }

    static void send(OutputStream out, String text) throws Exception {
      // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so the 0xFF telnet byte goes
      // out unchanged.
      out.write(text.getBytes(StandardCharsets.ISO_8859_1));
      out.flush();
    }

    /** One line of input, telnet commands (IAC x y) left out. */
    static String readLine(InputStream in) throws Exception {
      ByteArrayOutputStream b = new ByteArrayOutputStream();
      int c;
      while ((c = in.read()) != -1) {
        // Byte 255 is telnet IAC; this treats every command as three bytes and drops the two that
        // follow it.
        if (c == 255) { in.read(); in.read(); continue; }
        // Carriage returns are removed, so a client ending lines with "\r\n" or with "\n" yields
        // the same command string.
        if (c == '\n') return b.toString(StandardCharsets.ISO_8859_1).replace("\r", "");
        b.write(c);
      }
      // Reached only at end of stream; any partial line is dropped, which ends the device's
      // command loop.
      return null;
    }
  }

  Device device;
  SACTelnetThread thread;

  @AfterEach
  void stop() throws Exception {
    // Runs even after a failed assertion, so an open connection or listening socket does not carry
    // over into the next test.
    if (thread != null) thread.cleanup();
    if (device != null) device.server.close();
  }

  SACTelnetThread connectTo(Device d, String password) {
    // Only the password and the port vary between tests; the user name is the one Device accepts.
    // The thread is also kept in the field so that stop() can clean it up.
    thread = new SACTelnetThread("127.0.0.1", "manager", password, ":", ":", "#", 5,
        d.server.getLocalPort(), "", new SACLoginInfoManager());
    return thread;
  }

  /** Output of one command, as a SACTelnetMessageListener of 021 collects it up to the prompt. */
  static String run(SACTelnetThread t, StringBuffer out, String command) throws Exception {
    // Clearing first means the prompt check below only sees this command's answer.
    out.setLength(0);
    t.sendCommand(command);
    // Polls at most 100 times every 100 ms, about 10 seconds, and returns whatever arrived even
    // without a prompt, so a timeout shows up as a failed match on the partial text.
    for (int i = 0; i < 100 && out.indexOf("switch#") == -1; i++) Thread.sleep(100);
    return out.toString();
  }

  @Test
  void loginPagingOffTwoCommandsSerialAndSysName() throws Exception {
    device = new Device("ok");
    SACTelnetThread t = connectTo(device, "friend");
    StringBuffer out = new StringBuffer();
    t.addThreadEventListener(new SACTelnetMessageListener() {
      public void notifyTelnetMessage(String message) { out.append(message); }
      public void notifyDisconnectTelnet() { }
    });
    assertTrue(t.login());
    assertEquals("switch#", t.getTelnetSysName());
    assertTrue(t.sendAftrerLoginCommands());
    assertEquals("12345678", t.getSerialNumber());
    // The exact list shows the thread sent the four paging-off commands, then the serial query,
    // and nothing else after login.
    assertEquals(List.of("set tty page=0", "set asyn page=off", "set port page=off", "disable clipaging",
        "show system serial"), device.lines);

    String config = run(t, out, "show config");
    // The pattern shows the escape sequences were removed from line2 and that the --More-- page
    // was continued, since the device sends line3 only after "c"; \s* takes up whatever the
    // leading "\r" of that reply becomes.
    assertTrue(config.matches("(?s)show config\r\nline1\r\nline2\r\n\\s*line3\r\nswitch# "), config);
    // The device answers "show log" after 2.6 seconds, inside run's 10-second wait.
    String log = run(t, out, "show log");
    assertTrue(log.contains("log done\r\nswitch#"), log);
    t.stopTelnetThread();
    assertFalse(t.isConnected());
  }

  @Test
  void keepAliveIsSentWhileALongCommandRuns() throws Exception {
    device = new Device("ok");
    SACTelnetThread t = connectTo(device, "friend");
    assertTrue(t.login());
    // The device handles one line at a time, so the "c" lines written during the slow "show log"
    // are read only after it answers.
    SACSecuredelayThread keepAlive = new SACSecuredelayThread(1, "c", t);
    keepAlive.start();
    t.sendCommand("show log");
    Thread.sleep(2500);
    keepAlive.setStopThread();
    Thread.sleep(700);  // the device reads the input once the command is done
    long sent = device.lines.stream().filter(l -> l.equals("c")).count();
    // Across the 2.5-second window the test accepts two or three keep-alive lines, allowing for
    // timing jitter at either end.
    assertTrue(sent >= 2 && sent <= 3, device.lines.toString());
  }

  @Test
  void wrongPasswordClosedPeerAndSilentPeerFailLogin() throws Exception {
    // Each mode fails differently: "ok" rejects the password, "close" ends the stream at once, and
    // "silent" never prompts, so login must give up on its own.
    for (String mode : new String[] {"ok", "close", "silent"}) {
      device = new Device(mode);
      SACTelnetThread t = connectTo(device, "wrong");
      assertFalse(t.login(), mode);
      assertFalse(t.isConnected(), mode);
      t.cleanup();
      // Already cleaned up above; clearing the field keeps stop() from cleaning up the same thread
      // a second time.
      thread = null;
      device.server.close();
    }
  }

  @Test
  void refusedConnectionIsReportedToTheMessageListener() throws Exception {
    int port;
    // Binding and then closing a socket yields a port with nothing listening, so the connection is
    // refused.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    thread = new SACTelnetThread("127.0.0.1", "manager", "friend", ":", ":", "#", 5, port, "",
        new SACLoginInfoManager());
    List<String> errors = new CopyOnWriteArrayList<>();
    thread.addSACMsgResListener(new SACMsgResListener() {
      public void notifyMsgRes(SACMsgResEvent e) { errors.add(e.getMsgKey()); }
      public void notifyDBAccessError() { }
    });
    assertFalse(thread.login());
    // The list pins the order of the two keys as well as their contents.
    assertEquals(List.of("Engine.Error.TelnetEngine", "Engine.Error.TelnetThread"), errors);
  }
}
