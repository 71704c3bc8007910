/*
 * Emulates the device's FTP server on a loopback port and serves one control session at a time. It
 * answers USER, PASS, TYPE, PORT, PASV, RETR, STOR and QUIT, and accepts only manager with
 * password friend. RETR reads from the shared files map and STOR writes to it; the tests fill or
 * inspect the map from their own thread. Each transfer uses the data socket set up by the latest
 * PORT or PASV.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The device's FTP server on 127.0.0.1: one user, files in memory, active (PORT) and passive data. */
class FtpPeer extends Thread {
  /**
   * The server listens on loopback only, with a backlog of 5, on a free port that the tests read
   * through getLocalPort.
   */
  final ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
  final Map<String, byte[]> files = new ConcurrentHashMap<>();

  FtpPeer() throws Exception {
    setDaemon(true);
    start();
  }

  public void run() {
    while (!server.isClosed()) {
      try (Socket s = server.accept()) {
        session(s);
      } catch (Exception e) {
      }
    }
  }

  void session(Socket s) throws Exception {
    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
    OutputStream out = s.getOutputStream();
    reply(out, "220 device FTP");
    String user = "", line;
    Socket data = null;
    ServerSocket pasv = null;
    while ((line = in.readLine()) != null) {
      // The argument is everything after the first space. On a line with no space, the min keeps
      // substring inside the line and gives an empty argument.
      String cmd = line.split(" ")[0].toUpperCase(), arg = line.substring(Math.min(line.length(), cmd.length() + 1));
      if (cmd.equals("USER")) { user = arg; reply(out, "331 password"); }
      else if (cmd.equals("PASS")) reply(out, user.equals("manager") && arg.equals("friend") ? "230 ok" : "530 denied");
      else if (cmd.equals("TYPE")) reply(out, "200 type");
      else if (cmd.equals("PORT")) {
        String[] p = arg.split(",");
        // PORT h1,h2,h3,h4,p1,p2 gives port p1*256+p2; for example, 4,1 is 1025. The peer connects
        // out to the client straight away.
        data = new Socket(String.join(".", p[0], p[1], p[2], p[3]), Integer.parseInt(p[4]) * 256 + Integer.parseInt(p[5]));
        reply(out, "200 port");
      } else if (cmd.equals("PASV")) {
        pasv = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        int port = pasv.getLocalPort();
        // The port is encoded the same way in reverse, so 1025 is sent as 4,1.
        reply(out, "227 Entering Passive Mode (127,0,0,1," + port / 256 + "," + port % 256 + ")");
      } else if (cmd.equals("RETR") || cmd.equals("STOR")) {
        byte[] content = files.get(arg);
        // A missing file gets 550 before 150, and the data socket is neither read nor closed.
        if (cmd.equals("RETR") && content == null) { reply(out, "550 no such file"); continue; }
        reply(out, "150 data");
        // In passive mode the client's data connection is accepted only after 150. The listener is
        // then closed and cleared, so the next PASV opens a new one.
        if (pasv != null) { data = pasv.accept(); pasv.close(); pasv = null; }
        // Closing the data socket marks end of file for a RETR and ends readAllBytes for a STOR,
        // which is why 226 follows it.
        try (Socket d = data) {
          if (cmd.equals("RETR")) d.getOutputStream().write(content);
          else files.put(arg, d.getInputStream().readAllBytes());
        }
        reply(out, "226 done");
      } else if (cmd.equals("QUIT")) { reply(out, "221 bye"); return; }
      else reply(out, "502 not implemented");
    }
  }

  static void reply(OutputStream out, String text) throws Exception {
    out.write((text + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
    out.flush();
  }
}
