/*
 * Tests three ways of moving firmware to the device. TelnetTransferFiles sends a load command over
 * telnet and succeeds or fails on the device's reply text. FtpClientTransferFiles pushes fw.img to
 * an FtpPeer. TFTPClientTransferFiles writes it to a TftpPeer under the firmware TFTP password.
 * Before each test, fw.img is written under ROOT of three server directories in the temp home, and
 * the copied sacserver.xml is pointed at them.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import jp.co.cydelix.nms.sac.common.cgdefine.CGServerInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.TransferFilesInfo;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** File transfer: device-side (telnet load command) and pushed by our FTP and TFTP clients. */
class TransferStepsTest extends StepTestBase {

  /**
   * Static, so the byte pattern filled in by serverRoots stays across tests. The transfer tests
   * compare received bytes against this array.
   */
  static final byte[] FIRMWARE = new byte[1300];
  Path root;

  @BeforeEach
  void serverRoots() throws Exception {
    root = home.resolve("server");
    // Each server directory gets ROOT/fw.img.
    for (String s : new String[] {"tomcat/webapps", "swimtftp", "swimftp"}) {
      Files.write(Files.createDirectories(root.resolve(s).resolve("ROOT")).resolve("fw.img"), FIRMWARE);
    }
    // Replacing "sac_home/server" in the copied sacserver.xml points every server root at the temp
    // directory.
    Files.writeString(home.resolve("config/sacserver.xml"), Files.readString(home.resolve("config/sacserver.xml"))
        .replace("sac_home/server", root.toString()));
    for (int i = 0; i < FIRMWARE.length; i++) FIRMWARE[i] = (byte) i;
  }

  static TransferFilesInfo transferInfo() {
    TransferFilesInfo info = new TransferFilesInfo();
    info.addTransferFirmCommand("load file=$TRANSFER_FILE_NAME server=$SERVER_ADDRESS");
    info.addTransferFirmReplySuccessString("successfully completed");
    info.addTransferFirmReplyWarningString("warning");
    info.addTransferFirmReplyErrorString("failed");
    return info;
  }

  static SACFileDefine firmware() {
    SACFileDefine f = new SACFileDefine();
    f.setTransferFirm(1);
    f.setFirmFileName("fw.img");
    return f;
  }

  @Test
  void deviceSideTransferSendsTheLoadCommand() throws Exception {
    device.answers.put("load file=fw.img server=127.0.0.2", "File transfer successfully completed");
    TelnetTransferFiles step = new TelnetTransferFiles("AR300", loginDefine());
    CGServerInfo server = new CGServerInfo();
    server.setUseTFTPTransfer(true);
    step.setCgServerInfo(server);
    step.setMethodCode(1);
    step.setServerIPAddress("127.0.0.2");
    step.setServerPort(69);
    step.setTransferFilesInfo(transferInfo());
    step.setFileDefine(firmware());
    step.setFirmFileName("fw.img");
    step.setFirmTransferAndSet(1);
    assertTrue(run(step), telnetLog.toString());
    assertTrue(device.lines.contains("load file=fw.img server=127.0.0.2"), device.lines.toString());

    // The same command now gets a reply containing "failed", one of the error strings in
    // transferInfo, so the second run must return false.
    device.answers.put("load file=fw.img server=127.0.0.2", "File transfer failed");
    // The session is closed and set to null so run opens a new one. results is cleared, but
    // telnetLog keeps both runs' text.
    thread.cleanup();
    thread = null;
    results.clear();
    step = new TelnetTransferFiles("AR300", loginDefine());
    step.setCgServerInfo(server);
    step.setMethodCode(1);
    step.setServerIPAddress("127.0.0.2");
    step.setServerPort(69);
    step.setTransferFilesInfo(transferInfo());
    step.setFileDefine(firmware());
    step.setFirmFileName("fw.img");
    step.setFirmTransferAndSet(1);
    assertFalse(run(step), telnetLog.toString());
  }

  @Test
  void ftpClientPushesTheFirmwareToTheDevice() throws Exception {
    FtpPeer ftp = new FtpPeer();
    FtpClientTransferFiles step = new FtpClientTransferFiles("AR300", 0, device.port(), loginDefine());
    SACConnectionDefine con = new SACConnectionDefine();
    // The control port is the FtpPeer's own server socket port, so the client connects to the
    // in-test peer.
    con.setFtpControlPort(ftp.server.getLocalPort());
    con.setFtpTimeout(5);
    con.setTelnetTimeout(5);
    step.setFtpProtocolInformation("127.0.0.1", con);
    TransferFilesInfo info = new TransferFilesInfo();
    // The transfer command is the remote path; with the name filled in it becomes "flash/fw.img",
    // the key the peer's files map is checked under.
    info.addTransferFirmCommand("flash/$TRANSFER_FILE_NAME");
    step.setTransferFilesInfo(info);
    step.setFileDefine(firmware());
    try {
      assertTrue(run(step), telnetLog.toString());
      assertArrayEquals(FIRMWARE, ftp.files.get("flash/fw.img"));
    } finally {
      ftp.server.close();
    }
  }

  @Test
  void tftpClientPushesTheFirmwareUnderItsPassword() throws Exception {
    TftpPeer tftp;
    try {
      // Binding port 69 usually needs extra privilege. In that case the test is aborted, which
      // JUnit reports as skipped rather than failed.
      tftp = new TftpPeer();
    } catch (java.net.BindException e) {
      Assumptions.abort("port 69 needs root");
      return;
    }
    // The peer accepts a write only for "ATS", the firmware TFTP password from loginDefine. The
    // later check that files holds the firmware under "ATS" shows the client uses that password as
    // the remote name.
    tftp.writable.add("ATS");
    TFTPClientTransferFiles step = new TFTPClientTransferFiles("AR300", 0, device.port(), loginDefine());
    step.setTransferFilesInfo(new TransferFilesInfo());
    step.setFileDefine(firmware());
    step.setFirmFileName("fw.img");
    try {
      assertTrue(run(step), telnetLog.toString());
      assertArrayEquals(FIRMWARE, tftp.files.get("ATS"));
      // 1300 bytes is FIRMWARE.length.
      assertTrue(telnetLog.toString().contains("fw.img (1300 bytes): TFTP transfer was successful."), telnetLog.toString());

      tftp.writable.clear();   // the device refuses the password
      results.clear();
      step = new TFTPClientTransferFiles("AR300", 0, device.port(), loginDefine());
      step.setTransferFilesInfo(new TransferFilesInfo());
      step.setFileDefine(firmware());
      step.setFirmFileName("fw.img");
      assertFalse(run(step));
      // With writable empty, the WRQ gets the peer's "File not found" error packet, which the step
      // must log and then fail.
      assertTrue(telnetLog.toString().contains("File not found"), telnetLog.toString());
    } finally {
      tftp.socket.close();
    }
  }
}
