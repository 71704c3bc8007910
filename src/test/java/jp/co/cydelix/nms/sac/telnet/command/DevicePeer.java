package jp.co.cydelix.nms.sac.telnet.command;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A telnet device on 127.0.0.1 for the step tests: login:/Password: (manager/friend), the prompt
 * "sw01> ", and per command the answer the test puts in {@link #answers} (echo, answer, prompt).
 * A line in {@link #dialog} is answered by its next queued text without a prompt (password
 * questions; a queued {@link #HANG_UP} drops the session), and "prompt:" in an answer switches the
 * prompt (enable). A {@link #PAUSE} in a text sends the rest 1.5 s later (a reply in chunks).
 * Accepts new sessions until closed (a reboot drops the session and the next step logs in again).
 */
class DevicePeer extends Thread {
  final ServerSocket server = new ServerSocket(0);
  final Map<String, String> answers = new ConcurrentHashMap<>();
  final Map<String, java.util.Queue<String>> dialog = new ConcurrentHashMap<>();
  final List<String> lines = new CopyOnWriteArrayList<>();
  volatile String password = "friend";
  volatile String prompt = "sw01> ";
  /** Answer to a command that has none in {@link #answers} (null: just the prompt). */
  volatile String otherwise;
  /** A command on which the device drops the session, as on logout. */
  volatile String hangUpOn;
  static final String HANG_UP = "<hang up>";
  static final String PAUSE = "<pause>";

  DevicePeer() throws Exception {
    answers.put("show system", "Model ........ AR300\r\nName ......... sw01");
    answers.put("show system serial", "12345678");
    setDaemon(true);
    start();
  }

  int port() {
    return server.getLocalPort();
  }

  public void run() {
    while (!server.isClosed()) {
      try (Socket s = server.accept()) {
        session(s.getInputStream(), s.getOutputStream());
      } catch (Exception e) {
      }
    }
  }

  void session(InputStream in, OutputStream out) throws Exception {
    send(out, "\r\nlogin: ");
    String user = readLine(in);
    send(out, "\r\nPassword: ");
    String pass = readLine(in);
    if (!"manager".equals(user) || !password.equals(pass)) {
      send(out, "\r\nLogin incorrect\r\n");
      return;
    }
    send(out, "\r\n" + prompt);
    String cmd;
    while ((cmd = readLine(in)) != null) {
      lines.add(cmd);
      if (cmd.equals("logout") || cmd.equals("reboot") || cmd.equals("restart reboot") || cmd.equals(hangUpOn)) return;
      java.util.Queue<String> q = dialog.get(cmd);
      String said = q == null ? null : q.poll();
      if (HANG_UP.equals(said)) return;
      if (said != null) {
        send(out, cmd + "\r\n" + said);
        continue;
      }
      String answer = answers.getOrDefault(cmd, otherwise);
      if (answer != null && answer.startsWith("prompt:")) {
        prompt = answer.substring(7);
        answer = null;
      }
      send(out, cmd + "\r\n" + (answer == null ? "" : answer + "\r\n") + prompt);
    }
  }

  static void send(OutputStream out, String text) throws Exception {
    String[] parts = text.split(PAUSE, -1);
    for (int i = 0; i < parts.length; i++) {
      if (i > 0) Thread.sleep(1500);
      out.write(parts[i].getBytes(StandardCharsets.ISO_8859_1));
      out.flush();
    }
  }

  boolean lastCr;

  /** One line of input (ended by CR, LF or CR LF), telnet commands (IAC x y) left out. */
  String readLine(InputStream in) throws Exception {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    int c;
    while ((c = in.read()) != -1) {
      if (c == 255) { in.read(); in.read(); continue; }
      if (c == '\n' && lastCr && b.size() == 0) { lastCr = false; continue; }
      if (c == '\n' || c == '\r') {
        lastCr = c == '\r';
        return b.toString(StandardCharsets.ISO_8859_1);
      }
      if (c != 0) b.write(c);
    }
    return null;
  }
}
