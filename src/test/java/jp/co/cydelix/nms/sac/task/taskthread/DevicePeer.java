package jp.co.cydelix.nms.sac.task.taskthread;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A telnet device ({@link #model}, AR300 unless set) on a loopback address for the task tests:
 * login:/Password: (manager and {@link #password}), the prompt "sw> ", answers to "show system"
 * (model and firmware version), "show config", "load server=S file=F" (a TFTP read) and the
 * commands put in {@link #answers}; {@link #delayMillis} slows every answer down. Accepts sessions
 * until closed. {@link #httpPort} is the port its task reaches the device's web pages on.
 */
public class DevicePeer extends Thread {
  public final ServerSocket server;
  public final List<String> commands = new CopyOnWriteArrayList<>();
  public volatile String password = "friend";
  public volatile String model = "AR300";
  public volatile int httpPort = 80;
  public final Map<String, String> answers = new ConcurrentHashMap<>();
  public volatile long delayMillis = 0;
  /** Port of the TFTP server that "load server=S file=F" fetches F from; the bytes land in {@link #loaded}. */
  public volatile int tftpPort = 69;
  public volatile byte[] loaded;
  public volatile int sessions = 0;
  /** Times (ms) of the first login prompt and of the last command received. */
  public volatile long firstSessionAt, lastCommandAt;

  public DevicePeer(String address) throws Exception {
    server = new ServerSocket(0, 5, InetAddress.getByName(address));
    setDaemon(true);
    start();
  }

  public int port() {
    return server.getLocalPort();
  }

  public String address() {
    return server.getInetAddress().getHostAddress();
  }

  public void close() throws Exception {
    server.close();
  }

  public void run() {
    while (!server.isClosed()) {
      try (Socket s = server.accept()) {
        if (sessions++ == 0) firstSessionAt = System.currentTimeMillis();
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
    send(out, "\r\nsw> ");
    String cmd;
    while ((cmd = readLine(in)) != null) {
      commands.add(cmd);
      lastCommandAt = System.currentTimeMillis();
      if (cmd.equals("logout") || cmd.equals("quit")) return;
      Thread.sleep(delayMillis);
      String answer = answers.getOrDefault(cmd, "");
      if (cmd.equals("show system")) {
        answer = "Model ........ " + model + "\r\nName ......... sw-" + port() + "\r\nSoftware Version 2.9.1\r\n";
      } else if (cmd.equals("show config")) {
        answer = "set system name=sw-" + port() + "\r\nset ip address=" + address() + "\r\n";
      } else if (cmd.startsWith("load server=")) {
        String[] words = cmd.split("[ =]");
        loaded = tftpGet(words[2], words[4]);
        answer = loaded == null ? "File transfer failed\r\n" : "File transfer successfully completed\r\n";
      }
      send(out, cmd + "\r\n" + answer + "sw> ");
    }
  }

  /** A TFTP read (octet) of {@code file} from {@code server}; null on an error packet or timeout. */
  byte[] tftpGet(String server, String file) {
    try (DatagramSocket socket = new DatagramSocket()) {
      socket.setSoTimeout(5000);
      byte[] rrq = ("\0\1" + file + "\0octet\0").getBytes(StandardCharsets.ISO_8859_1);
      socket.send(new DatagramPacket(rrq, rrq.length, InetAddress.getByName(server), tftpPort));
      ByteArrayOutputStream data = new ByteArrayOutputStream();
      while (true) {
        DatagramPacket packet = new DatagramPacket(new byte[516], 516);
        socket.receive(packet);
        byte[] b = packet.getData();
        if (b[1] != 3) return null;
        data.write(b, 4, packet.getLength() - 4);
        socket.send(new DatagramPacket(new byte[] {0, 4, b[2], b[3]}, 4, packet.getSocketAddress()));
        if (packet.getLength() < 516) return data.toByteArray();
      }
    } catch (Exception e) {
      return null;
    }
  }

  static void send(OutputStream out, String text) throws Exception {
    out.write(text.getBytes(StandardCharsets.ISO_8859_1));
    out.flush();
  }

  /** One line of input, telnet commands (IAC x y) left out. */
  static String readLine(InputStream in) throws Exception {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    int c;
    while ((c = in.read()) != -1) {
      if (c == 255) { in.read(); in.read(); continue; }
      if (c == '\n' || c == '\r') {
        if (b.size() == 0) continue;
        return b.toString(StandardCharsets.ISO_8859_1);
      }
      b.write(c);
    }
    return null;
  }
}
