/*
 * Drives the ping reply, firmware and patch version check and reboot steps against the telnet
 * device peer on 127.0.0.1. Each test first sets the peer's answers, then checks the step's
 * boolean outcome, the last entry in results and the command lines the peer recorded. versionCheck
 * builds a step that reads a version from the 'show system' reply. The two reboot tests cover the
 * reboot-only mode with a ping check and the parameter-set firmware mode without one.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.time.Duration;

import jp.co.cydelix.nms.sac.common.cgdefine.CGRebootInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CheckFileVersionCommandInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.RebootInfo;
import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;

import org.junit.jupiter.api.Test;

/** Ping reply, firmware version check and reboot with its ping check. */
class CheckAndRebootStepsTest extends StepTestBase {

  @Test
  void pingReplyOfThisMachineAndTelnetEchoOfAClosedPort() throws Exception {
    assertTrue(new SACPingReply("127.0.0.1", 1, 0).execute());
    int closed;
    // Binding port 0 and closing the socket at once gives a port that nothing is listening on when
    // the echo check later connects to it.
    try (ServerSocket s = new ServerSocket(0)) {
      closed = s.getLocalPort();
    }
    // With a port and a count added, the reply check also has to reach a telnet listener: the
    // device peer's port accepts and must give true, while the closed port refuses and must give
    // false.
    assertTrue(new SACPingReply("127.0.0.1", 1, 0, device.port(), 2).execute());
    assertFalse(new SACPingReply("127.0.0.1", 1, 0, closed, 2).execute());
  }

  /**
   * With key 'Software Version' and token 1, the test expects the value read from 'Software
   * Version 2.9.1 2008/01/01' to be 2.9.1, since a 2.9.1 target is what stops the step below.
   */
  SACCheckFileVersion versionCheck(String target) {
    CheckFileVersionCommandInfo info = new CheckFileVersionCommandInfo();
    info.setCheckFileVersionCommand("show system");
    info.setCheckFirmVersionKeyString("Software Version");
    info.setCheckFirmVersionTokenNumber(1);
    SACCheckFileVersion step = new SACCheckFileVersion("AR300", loginDefine());
    step.setCheckFileVersionInfo(info);
    step.setCheckFirmVersionFlag(true);
    step.setFirmVersionString(target);
    return step;
  }

  @Test
  void versionCheckPassesForAnotherVersionAndStopsAtTheSameOne() throws Exception {
    device.answers.put("show system", "Model ........ AR300\r\nSoftware Version 2.9.1 2008/01/01");
    // Target 3.0.0 differs from the 2.9.1 the device reports, so the step returns true; target
    // 2.9.1 equals it, so the step returns false and records -1.
    assertTrue(run(versionCheck("3.0.0")), telnetLog.toString());
    assertFalse(run(versionCheck("2.9.1")));
    assertEquals(-1, results.get(results.size() - 1));
  }

  @Test
  void patchOnlyCheckReadsTheWholePatchAndFailsOnALineWithoutOne() throws Exception {
    CheckFileVersionCommandInfo info = new CheckFileVersionCommandInfo();
    info.setCheckFileVersionCommand("show system");
    info.setCheckPatchVersionLineKeyString("Patch Installed :");
    // There are two replies: one with patch 12, which equals the wanted level, and one with the
    // key but nothing after it. Both must end in false with -1.
    for (String patch : new String[] {" 12", ""}) {
      device.answers.put("show system", "Model ........ AR300\r\nPatch Installed :" + patch);
      SACCheckFileVersion step = new SACCheckFileVersion("AR300", loginDefine());
      step.setCheckFileVersionInfo(info);
      step.setCheckPatchVersionFlag(true);
      step.setPatchLevelString("12");
      // The 30 s preemptive limit makes a step that never returns on the empty patch fail the test
      // instead of blocking it.
      assertFalse(assertTimeoutPreemptively(Duration.ofSeconds(30), () -> run(step)), telnetLog.toString());
      assertEquals(-1, results.get(results.size() - 1));
    }
  }

  @Test
  void rebootSendsTheRestartAndWaitsForTheDeviceToAnswerAgain() throws Exception {
    CGRebootInfo cg = new CGRebootInfo();
    cg.setUseRebootOnly(true);
    cg.setRebootOnlyRestartCommand("restart reboot");
    // Reboot-only mode sends the configured restart command. The peer drops the session on
    // 'restart reboot' but keeps accepting, so the ping check (retry 3, timeout 2) finds the
    // device answering again.
    SACExecReboot step = new SACExecReboot("AR300", 2, device.port(), loginDefine());
    step.setCGRebootInfo(cg);
    step.setRebootInfo(new RebootInfo());
    step.setRebootMode(SACExecReboot.REBOOT_MODE_REBOOT_ONLY);
    step.setCheckRebootUsePing(true);
    step.setPingRetry(3);
    step.setPintTimeout(2);
    assertTrue(run(step), telnetLog.toString());
    // The peer records each command before it drops the session, so this line proves that the
    // restart was sent.
    assertTrue(device.lines.contains("restart reboot"), device.lines.toString());
  }

  @Test
  void panelFirmwareUpdateWithoutPingCheckEndsAfterTheRestart() throws Exception {
    // The update command built from UPDATE.tgz gets 'Update done.' instead of only the prompt.
    device.answers.put("ppupdate /primaryMC/usr/var/update/UPDATE.tgz primary active", "Update done.");
    CGRebootInfo cg = new CGRebootInfo();
    cg.setUseAppointParam(true);
    cg.setUseAppointParamPanelType(1);
    cg.setRebootOnlyRestartCommand("restart reboot");
    SACRebootDefine define = new SACRebootDefine();
    define.setSetParamFirm(true);
    define.setFirmParameter(0);
    SACExecReboot step = new SACExecReboot("AR300", 2, device.port(), loginDefine());
    step.setCGRebootInfo(cg);
    step.setRebootInfo(new RebootInfo());
    step.setRebootDefine(define);
    step.setFirmFileName("UPDATE.tgz");
    step.setRebootMode(SACExecReboot.REBOOT_MODE_SET_PARAMETER);
    step.setCheckRebootUsePing(false);
    // With the ping check off, the step has to end after the restart on its own; the 80 s limit
    // turns a wait that never ends into a test failure.
    assertTrue(assertTimeoutPreemptively(Duration.ofSeconds(80), () -> run(step)), telnetLog.toString());
    assertTrue(device.lines.contains("restart reboot"), device.lines.toString());
  }
}
