/*
 * Tests the reboot step for an x3112 device in reboot-only mode. prepare adds an x3112 device
 * define to the copied device_info_define.xml and scripts the device peer's replies to "show
 * system", "show card" and "show files=*.tar". It then builds an Sbx3100ExecReboot and opens the
 * session. One test lists the GE24 firmware only under a .old name and expects failure before any
 * restart. One answers every command with success and expects the CFC200 card to be set to its
 * firmware file. The last cuts the "show card" reply short and expects the step to fail.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.LinkedList;
import java.util.List;

import jp.co.cydelix.nms.sac.common.cgdefine.CGRebootInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.RebootInfo;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;

import org.junit.jupiter.api.Test;

/** The x3112 reboot: line cards from "show card", their firmware files looked up in "show files". */
class Sbx3100RebootStepTest extends StepTestBase {

  /**
   * files is the device's reply to "show files=*.tar". prepare must run after the base's start has
   * copied the config directory into home, because it rewrites that copy.
   */
  Sbx3100ExecReboot prepare(String files) throws Exception {
    Path xml = home.resolve("config/device_info_define.xml");
    // String.replace rewrites every "</group>", so each group in the file gains the x3112 define
    // just before its closing tag.
    Files.writeString(xml, Files.readString(xml).replace("</group>",
        "<device_define id=\"2\"><name>x3112</name><command_group_name>AR300</command_group_name>"
        + "<crypt_password><crypt_support>false</crypt_support><crypt_type_manager>NONE</crypt_type_manager>"
        + "<crypt_type_user>NONE</crypt_type_user></crypt_password></device_define></group>"));
    device.answers.put("show system", "Model ........ x3112");
    // The card table has CFC200 in slot 1 and GE24POE in slot 2, with lines separated by \r\n.
    device.answers.put("show card", "Slot  Card     State   Activity\r\n1     CFC200   Online  Active   -\r\n"
        + "2     GE24POE  Online  -");
    device.answers.put("show files=*.tar", files);
    SACFileDefine file = new SACFileDefine();
    file.setFirmVersion("9.5.0");
    CGRebootInfo cg = new CGRebootInfo();
    cg.setUseRebootOnly(true);
    cg.setRebootOnlyRestartCommand("restart reboot");
    Sbx3100ExecReboot step = new Sbx3100ExecReboot("x3112", 2, device.port(), loginDefine());
    step.setFileDefine(file);
    step.setCGRebootInfo(cg);
    step.setRebootInfo(new RebootInfo());
    // In reboot-only mode the restart is sent as "restart reboot", the command the failing tests
    // check was never sent.
    step.setRebootMode(SACExecReboot.REBOOT_MODE_REBOOT_ONLY);
    thread();
    // thread() set the define machine name to "AR300", so it is set back to "x3112" afterwards.
    loginInfoManager.setDefineMachineName("x3112");
    return step;
  }

  @Test
  void aMissingLineCardFirmwareIsReportedBeforeAnyReboot() throws Exception {
    // GE24 firmware is listed only as "GE24_9.5.0.tar.old", so the lookup for "GE24_9.5.0.tar"
    // finds nothing and the step must stop with a single -1 result.
    Sbx3100ExecReboot step = prepare("CFC200_9.5.0.tar  flash  5000000\r\nGE24_9.5.0.tar.old  flash  1");
    // assertTimeoutPreemptively runs the step on another thread and aborts it after 60 s, so a
    // hung dialog fails the test instead of blocking it.
    assertFalse(assertTimeoutPreemptively(Duration.ofSeconds(60), () -> run(step)), telnetLog.toString());
    assertTrue(telnetLog.toString().contains("GE24_9.5.0.tar"), telnetLog.toString());
    assertEquals(List.of(-1), results);
    assertFalse(device.lines.contains("restart reboot"));
  }

  @Test
  void theCardsAreSetToTheNewFirmwareAndRestarted() throws Exception {
    Sbx3100ExecReboot step = prepare("CFC200_9.5.0.tar  flash  5000000\r\nGE24_9.5.0.tar  flash  1");
    device.otherwise = "Info: operation success";
    assertTrue(assertTimeoutPreemptively(Duration.ofSeconds(60), () -> run(step)), telnetLog.toString());
    // The expected file name is the card name, an underscore, the firmware version and .tar:
    // "CFC200" + "_" + "9.5.0" + ".tar" gives CFC200_9.5.0.tar.
    assertTrue(device.lines.contains("SET CARD=ACTCFC TEMPLOAD=CFC200_9.5.0.tar"), device.lines.toString());
  }

  @Test
  void aShowCardReplyWithoutItsPromptFailsAtTheTelnetTimeout() throws Exception {
    Sbx3100ExecReboot step = prepare("CFC200_9.5.0.tar  flash  5000000\r\nGE24_9.5.0.tar  flash  1");
    // The scripted dialog answers "show card" with only the header line, so the step must fail
    // with -1 rather than restart.
    device.dialog.put("show card", new LinkedList<>(List.of("Slot  Card     State   Activity")));
    assertFalse(assertTimeoutPreemptively(Duration.ofSeconds(60), () -> run(step)), telnetLog.toString());
    assertEquals(List.of(-1), results);
    assertFalse(device.lines.contains("restart reboot"));
  }
}
