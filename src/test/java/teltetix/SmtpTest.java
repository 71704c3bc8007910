package teltetix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** Smtp.send against a minimal SMTP peer on 127.0.0.1. */
class SmtpTest {

  @Test
  void sendDeliversSubjectRecipientsAndBody() throws Exception {
    StringBuilder dialog = new StringBuilder();
    try (ServerSocket server = new ServerSocket(0)) {
      Thread peer = new Thread(() -> {
        try (Socket s = server.accept()) {
          BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
          PrintWriter out = new PrintWriter(s.getOutputStream(), true);
          out.print("220 peer ready\r\n");
          out.flush();
          String line;
          boolean data = false;
          while ((line = in.readLine()) != null) {
            dialog.append(line).append('\n');
            if (data) {
              if (line.equals(".")) { data = false; out.print("250 queued\r\n"); out.flush(); }
              continue;
            }
            String cmd = line.toUpperCase();
            out.print(cmd.startsWith("DATA") ? "354 go on\r\n" : cmd.startsWith("QUIT") ? "221 bye\r\n" : "250 ok\r\n");
            out.flush();
            if (cmd.startsWith("DATA")) data = true;
            if (cmd.startsWith("QUIT")) break;
          }
        } catch (Exception e) {
        }
      });
      peer.start();
      Smtp smtp = new Smtp();
      smtp.setMailServer("127.0.0.1");
      smtp.setMailPort(server.getLocalPort());
      smtp.setUser("SAC");
      smtp.setFrom("sac@example.com");
      smtp.setSendTo("admin@example.com, ops@example.com");
      smtp.setSubject("Disk space warning");
      smtp.setMessageText("C: 95% used\n");
      smtp.setOtherHeaders("X-Mailer: SwimAdminCentralMail [Version 1.0 pl 0 (1.0.0.0)]\r\n");
      smtp.send();
      peer.join(5000);
    }
    String d = dialog.toString();
    assertTrue(d.contains("MAIL FROM:<sac@example.com>"), d);
    assertTrue(d.contains("RCPT TO:<admin@example.com>") && d.contains("RCPT TO:<ops@example.com>"), d);
    assertTrue(d.contains("Subject: Disk space warning\n"), d);
    assertTrue(d.contains("X-Mailer: SwimAdminCentralMail [Version 1.0 pl 0 (1.0.0.0)]\n"), d);
    assertTrue(d.contains("\nC: 95% used\n"), d);
  }

  @Test
  void unreachableServerThrows() throws Exception {
    int port;
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    Smtp smtp = new Smtp();
    smtp.setMailServer("127.0.0.1");
    smtp.setMailPort(port);
    smtp.setFrom("sac@example.com");
    smtp.setSendTo("admin@example.com");
    assertThrows(TelteTixException.class, smtp::send);
  }
}
