/*
 * Backs up a device config through three steps: the telnet step, the FTP client step against an
 * in-memory FtpPeer, and the TFTP client step against a TftpPeer. After each backup it checks both
 * the saved file and the row in the MySQL config DB. prepare puts the same save options on any
 * backup step before it runs. assertSaved reads the file from the folder named by the device
 * address, then checks and deletes the DB row. The nanosecond stamp in the file name keeps
 * separate runs from meeting the same file or row.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import jp.co.cydelix.nms.sac.common.cgdefine.BackupConfigCommandInfo;
import jp.co.cydelix.nms.sac.db.DbmsTestSupport;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

/** Config backup by telnet, by our FTP client and by our TFTP client: save folder and config DB. */
class ConfigBackupStepsTest extends StepTestBase {

  /**
   * The config uses CR LF line ends as the device peer sends them; assertSaved strips CR from both
   * sides, so either ending in the saved file passes.
   */
  static final String CONFIG = "set system name=sw01\r\nadd ip int=vlan1 ip=192.0.2.1\r\n";
  /**
   * A new stamp for each test instance keeps the file name and the DB key unique.
   */
  final String name = "p21backup" + System.nanoTime();

  SACExecConfigBackup prepare(SACExecConfigBackup step, String protocol) throws Exception {
    DbmsTestSupport.use("Mysql");
    BackupConfigCommandInfo info = new BackupConfigCommandInfo();
    info.setGetConfigProtocol(protocol);
    info.setConfigFileName(name + ".cfg");
    info.setGetBackupConfigCommandString("show config");
    // boot.cfg is the remote name that the FTP and TFTP client steps fetch, and the tests store
    // the config in the peers under that name.
    info.setbackupFtpCommands(new ArrayList<>(List.of("boot.cfg")));
    step.setBackupConfigInfo(info);
    step.setBackupConfigRule(2);                       // folder named by the device address
    step.setSaveDirPath(Files.createDirectories(home.resolve("save")).toString());
    step.setSaveConfigTarget(3);                       // file and DB
    step.setExistConfigFileRule(2);
    return step;
  }

  void assertSaved(String expected) throws Exception {
    // Rule 2 puts the file in a folder named by the device address, which here is 127.0.0.1.
    Path file = home.resolve("save").resolve("127.0.0.1").resolve(name + ".cfg");
    assertTrue(Files.exists(file), telnetLog.toString());
    assertTrue(Files.readString(file).replace("\r", "").contains(expected.replace("\r", "")), Files.readString(file));
    ConfigFileAccessManager db = new ConfigFileAccessManager();
    db.connect();
    try {
      assertTrue(db.getFileContents(name + ".cfg").contains("add ip int=vlan1"));
      // The row is deleted only after the check passes, and disconnect runs in every case.
      db.readyToDelete();
      db.deleteData(name + ".cfg");
    } finally {
      db.disconnect();
    }
  }

  @Test
  void telnetBackupSavesTheShownConfig() throws Exception {
    // trim drops the trailing CR LF because the peer adds its own line end after each answer.
    device.answers.put("show config", CONFIG.trim());
    assertTrue(run(prepare(new TelnetConfigBackup("AR300", loginDefine()), "TELNET")), telnetLog.toString());
    assertSaved(CONFIG);
  }

  @Test
  void ftpClientBackupPullsTheConfigFromTheDevice() throws Exception {
    FtpPeer ftp = new FtpPeer();
    // ISO-8859-1 is also the charset the peers use for bytes on the wire.
    ftp.files.put("boot.cfg", CONFIG.getBytes(StandardCharsets.ISO_8859_1));
    FtpClientConfigBackup step = new FtpClientConfigBackup("AR300", loginDefine());
    prepare(step, "FTP_CLIENT");
    jp.co.cydelix.nms.sac.definedata.SACConnectionDefine con = new jp.co.cydelix.nms.sac.definedata.SACConnectionDefine();
    // The client is pointed at the peer's free control port instead of a fixed one.
    con.setFtpControlPort(ftp.server.getLocalPort());
    con.setFtpTimeout(5);
    step.setFtpProtocolInformation("127.0.0.1", con);
    try {
      assertTrue(run(step), telnetLog.toString());
      assertSaved(CONFIG);
    } finally {
      // Closing the server socket ends the peer's accept loop.
      ftp.server.close();
    }
  }

  @Test
  void ftpClientBackupReportsAMissingRemoteFile() throws Exception {
    // No file is put in this peer, so RETR boot.cfg gets 550. The step must then return false, log
    // 'Not found remote file.' and record -1.
    FtpPeer ftp = new FtpPeer();
    FtpClientConfigBackup step = new FtpClientConfigBackup("AR300", loginDefine());
    prepare(step, "FTP_CLIENT");
    jp.co.cydelix.nms.sac.definedata.SACConnectionDefine con = new jp.co.cydelix.nms.sac.definedata.SACConnectionDefine();
    con.setFtpControlPort(ftp.server.getLocalPort());
    con.setFtpTimeout(5);
    step.setFtpProtocolInformation("127.0.0.1", con);
    try {
      assertFalse(run(step));
      assertTrue(telnetLog.toString().contains("Not found remote file."), telnetLog.toString());
      assertEquals(-1, results.get(results.size() - 1));
    } finally {
      ftp.server.close();
    }
  }

  @Test
  void tftpClientBackupPullsTheConfigFromTheDevice() throws Exception {
    TftpPeer tftp;
    try {
      // The bind can fail without root rights, as the abort message says, and in that case the
      // test is skipped rather than failed.
      tftp = new TftpPeer();
    } catch (java.net.BindException e) {
      Assumptions.abort("port 69 needs root");
      return;
    }
    tftp.files.put("boot.cfg", CONFIG.getBytes(StandardCharsets.ISO_8859_1));
    try {
      assertTrue(run(prepare(new TFTPClientConfigBackup("AR300", loginDefine()), "TFTP_CLIENT")), telnetLog.toString());
      assertSaved(CONFIG);
    } finally {
      tftp.socket.close();
    }
  }
}
