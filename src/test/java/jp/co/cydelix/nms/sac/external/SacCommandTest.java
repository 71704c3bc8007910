package jp.co.cydelix.nms.sac.external;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.cydelix.nms.sac.task.taskthread.DevicePeer;
import jp.co.cydelix.nms.sac.task.taskthread.SACTaskThread;
import jp.co.cydelix.nms.sac.task.taskthread.TaskFixture;

/** Issue 19, job 2: the command-line runner. */
class SacCommandTest {
  @TempDir Path home;

  /** Runs SacCommand in its own JVM as its start command does; returns exit status and output. */
  static Object[] runSacCommand(String... args) throws Exception {
    List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
        "-DSAC_HOME=sac_home", "-cp", System.getProperty("java.class.path"), SacCommand.class.getName()));
    cmd.addAll(List.of(args));
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    return new Object[] {p.waitFor(), out};
  }

  @Test
  void missingOrMalformedOptionsPrintTheUsageAndFail() throws Exception {
    for (String[] args : new String[][] {{}, {"-v", "-m", "AR300"}, {"-t", "-i"}, {"-i", "127.0.0.1", "-m", "AR300"}}) {
      Object[] r = runSacCommand(args);
      assertEquals(1, r[0], (String) r[1]);
      assertTrue(((String) r[1]).contains("saccommand -v -i <target IP Address> -m <Machine Name>"), (String) r[1]);
    }
  }

  @Test
  void usageOptionsReachTheTask() {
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

  @Test
  void versionCheckReportsTheDeviceFirmware() throws Exception {
    new TaskFixture(home, "");
    DevicePeer device = new DevicePeer("127.0.0.1");
    PrintStream console = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      System.setOut(new PrintStream(out, true, "UTF-8"));
      // SacCommand.main's steps; the device's telnet port is the one thing no option sets
      AnalyzeParameters analyzer = new AnalyzeParameters(new String[] {"-v", "-i", "127.0.0.1", "-m", "AR300"});
      CreateCommandLineTask create = new CreateCommandLineTask();
      create.createTask(analyzer.getCommandParameters());
      ExecuteTaskData data = create.getTaskData();
      data.getSACConnectionDefine().setTelnetPort(device.port());
      SACTaskThread thread = new SACTaskThread(data.getTaskName(), data.getAccessManager(), data.getTaskInfo(),
          data.getUserName(), data.getMachineGroupBase(), data.getCommandGroupManager(), data.getJobName(),
          analyzer.getCommandParameters().getTargetIpAddress());
      thread.setSacTaskDataFromCommandLine(data.getSACConnectionDefine(), data.getSACFileDefine(), data.getSACLogDefine(),
          data.getSACLoginDefine(), data.getSACOperationDefine(), data.getSACRebootDefine(), data.getSACServerDefine(),
          analyzer.getCommandParameters().getTragetMachineName());
      thread.run();
    } finally {
      System.setOut(console);
      device.close();
    }
    assertTrue(out.toString("UTF-8").contains("F/W バージョン : 2.9.1"), out.toString("UTF-8"));
  }
}
