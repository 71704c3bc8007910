/*
 * Tests the command-line runner in two ways: in a separate JVM for option errors, and inside this
 * JVM for full runs against a DevicePeer. runInProcess repeats main's steps. It parses the
 * arguments, builds the task data with CreateCommandLineTask, sets the device's telnet port, and
 * runs SACTaskThread on the calling thread while capturing stdout. Tests that run a task build a
 * TaskFixture on the temp home first. The transfer test also starts a TFTP server process, waits
 * for its ready line before the run, and shuts it down afterwards.
 */
package jp.co.cydelix.nms.sac.external;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.cydelix.nms.sac.task.taskthread.DevicePeer;
import jp.co.cydelix.nms.sac.task.taskthread.SACTaskThread;
import jp.co.cydelix.nms.sac.task.taskthread.TaskFixture;

/** The command-line runner. */
class SacCommandTest {
  @TempDir Path home;

  /** Runs SacCommand in its own JVM as its start command does; returns exit status and output. */
  static Object[] runSacCommand(String... args) throws Exception {
    // Uses the same java binary and classpath as this test JVM; SAC_HOME is the relative path
    // "sac_home", resolved against the child's working directory.
    List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
        "-DSAC_HOME=sac_home", "-cp", System.getProperty("java.class.path"), SacCommand.class.getName()));
    cmd.addAll(List.of(args));
    // Merging stderr into stdout means the usage text is found wherever it is printed, and the
    // single stream is drained fully before waitFor.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    return new Object[] {p.waitFor(), out};
  }

  @Test
  void missingOrMalformedOptionsPrintTheUsageAndFail() throws Exception {
    // Cases: no options at all, -v without -i, -t and -i with no values, and -i and -m with
    // neither -v nor -t.
    for (String[] args : new String[][] {{}, {"-v", "-m", "AR300"}, {"-t", "-i"}, {"-i", "127.0.0.1", "-m", "AR300"}}) {
      Object[] r = runSacCommand(args);
      assertEquals(1, r[0], (String) r[1]);
      // Every case must exit with status 1 and print the usage line.
      assertTrue(((String) r[1]).contains("saccommand -v -i <target IP Address> -m <Machine Name>"), (String) r[1]);
    }
  }

  @Test
  void usageOptionsReachTheTask() throws Exception {
    new TaskFixture(home, "");
    CommandParameters p = new AnalyzeParameters(new String[] {"-t", "-i", "127.0.0.9", "-m", "AR300", "-f", "fw.img",
        "-si", "127.0.0.1", "-sm", "TFTP", "-n"}).getCommandParameters();
    assertEquals("127.0.0.9", p.getTargetIpAddress());
    CreateCommandLineTask task = new CreateCommandLineTask();
    task.createTask(p);
    assertEquals(1, task.getTaskData().getSACServerDefine().getServerProtocol());
    assertEquals(false, task.getTaskData().getSACOperationDefine().getExitOperationOccureError());
    task.createTask(new AnalyzeParameters(new String[] {"-t", "-ip", "127.0.0.9", "-m", "AR300", "-sm", "http"}).getCommandParameters());
    assertEquals(0, task.getTaskData().getSACServerDefine().getServerProtocol());
    assertEquals(true, task.getTaskData().getSACOperationDefine().getExitOperationOccureError());
  }

  /** SacCommand.main's steps in this JVM (the device's telnet port is the one thing no option sets); returns stdout. */
  static String runInProcess(DevicePeer device, String... args) throws Exception {
    return runInProcess(device, false, args);
  }

  /** As above, with the operation define's config backup set as given (no option sets it). */
  static String runInProcess(DevicePeer device, boolean backupConfig, String... args) throws Exception {
    PrintStream console = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      // Autoflush and UTF-8, so the Japanese output text decodes correctly in the toString below.
      System.setOut(new PrintStream(out, true, "UTF-8"));
      AnalyzeParameters analyzer = new AnalyzeParameters(args);
      CreateCommandLineTask create = new CreateCommandLineTask();
      create.createTask(analyzer.getCommandParameters());
      ExecuteTaskData data = create.getTaskData();
      // Set after createTask, because no option carries the telnet port.
      data.getSACConnectionDefine().setTelnetPort(device.port());
      data.getSACOperationDefine().setExecBackupConfig(backupConfig);
      SACTaskThread thread = new SACTaskThread(data.getTaskName(), data.getAccessManager(), data.getTaskInfo(),
          data.getUserName(), data.getMachineGroupBase(), data.getCommandGroupManager(), data.getJobName(),
          analyzer.getCommandParameters().getTargetIpAddress());
      thread.setSacTaskDataFromCommandLine(data.getSACConnectionDefine(), data.getSACFileDefine(), data.getSACLogDefine(),
          data.getSACLoginDefine(), data.getSACOperationDefine(), data.getSACRebootDefine(), data.getSACServerDefine(),
          analyzer.getCommandParameters().getTargetMachineName());
      // run() rather than start(), so the task has finished on this thread before stdout is
      // restored.
      thread.run();
    } finally {
      // Restores the console even if the run throws.
      System.setOut(console);
    }
    return out.toString("UTF-8");
  }

  @Test
  void versionCheckReportsTheDeviceFirmware() throws Exception {
    new TaskFixture(home, "");
    DevicePeer device = new DevicePeer("127.0.0.1");
    try {
      String out = runInProcess(device, "-v", "-i", "127.0.0.1", "-m", "AR300");
      assertTrue(out.contains("F/W バージョン : 2.9.1"), out);
    } finally {
      device.close();
    }
  }

  @Test
  void backupWithoutCsvSettingsFailsForWantOfASaveFolderAndTheRunGoesOn() throws Exception {
    new TaskFixture(home, "");
    DevicePeer device = new DevicePeer("127.0.0.1");
    try {
      String out = runInProcess(device, true, "-v", "-i", "127.0.0.1", "-m", "AR300");
      assertTrue(out.contains("F/W バージョン : 2.9.1"), out);
      // The run still reported the firmware, but "show config" was never sent, so the backup
      // stopped before asking the device.
      assertTrue(!device.commands.contains("show config"), device.commands.toString());
    } finally {
      device.close();
    }
  }

  @Test
  void transferHasTheDeviceLoadTheFileFromTheTftpServer() throws Exception {
    new TaskFixture(home, "");
    Path root = Files.createDirectories(home.resolve("tftp/ROOT"));
    Files.createDirectories(home.resolve("tftp/config"));
    // 1300 bytes is more than the 512-byte TFTP block: 512 + 512 + 276, so the transfer spans
    // three blocks.
    byte[] firm = new byte[1300];
    // The fixed seed 1 makes the file contents the same on every run.
    new Random(1).nextBytes(firm);
    Files.write(root.resolve("fw.img"), firm);
    int port;
    // Closing the probe socket leaves a UDP port that is most likely free for the server.
    try (DatagramSocket free = new DatagramSocket()) {
      port = free.getLocalPort();
    }
    // The server reads its root folder and port from this file, so the server and the device agree
    // on the port.
    Files.writeString(home.resolve("tftp/config/stftpconf.xml"), "<?xml version=\"1.0\"?><server><rootdir>"
        + home.resolve("tftp") + "</rootdir><port>" + port + "</port><connection_timeout>5</connection_timeout></server>");
    Process server = tftpServer("-start");
    DevicePeer device = new DevicePeer("127.0.0.1");
    // Tells the device which port to fetch the file from when it receives the load command.
    device.tftpPort = port;
    try {
      BufferedReader serverOut = new BufferedReader(new InputStreamReader(server.getInputStream()));
      // Blocks until the server prints its ready line or its output ends, so the load command is
      // not sent before the server listens; the loop starts with "" to force the first read.
      for (String line = ""; line != null && !line.contains("Waiting for requests."); line = serverOut.readLine()) {
      }
      runInProcess(device, "-t", "-i", "127.0.0.1", "-m", "AR300", "-f", "fw.img", "-si", "127.0.0.1", "-sm", "TFTP");
      assertTrue(device.commands.contains("load server=127.0.0.1 file=fw.img"), device.commands.toString());
      // The device must have received exactly the bytes written to fw.img.
      assertArrayEquals(firm, device.loaded);
    } finally {
      device.close();
      // Shutdown is a second process run with "-shutdown"; the test waits up to 30 seconds for it
      // and then for the server itself.
      tftpServer("-shutdown").waitFor(30, TimeUnit.SECONDS);
      server.waitFor(30, TimeUnit.SECONDS);
    }
  }

  /** 004's TFTP server program on the test's folder. */
  Process tftpServer(String arg) throws Exception {
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    // The working directory is the tftp folder, and the STFTP and SAC_HOME properties both point
    // into the temp home.
    return new ProcessBuilder(java, "-DSTFTP=" + home.resolve("tftp"), "-DSAC_HOME=" + home, "-cp",
        System.getProperty("java.class.path"), "jp.co.cydelix.nms.server.swimtftpserver.SwimTFTPServer", arg)
        .directory(home.resolve("tftp").toFile()).redirectErrorStream(true).start();
  }
}
