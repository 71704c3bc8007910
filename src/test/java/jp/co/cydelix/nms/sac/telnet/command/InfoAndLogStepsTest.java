/*
 * Checks the device-info step against the peer's 'show system' and serial replies. It also checks
 * the before-log, after-log and comparison steps, changing the peer's answer to 'show interface'
 * between runs so the logs differ or match.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import static org.junit.jupiter.api.Assertions.*;

import jp.co.cydelix.nms.sac.common.cgdefine.AfterLogInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.BeforeLogInfo;

import org.junit.jupiter.api.Test;

/** Device info, before/after logs and their comparison against the device peer. */
class InfoAndLogStepsTest extends StepTestBase {

  @Test
  void deviceInfoReadsModelAndSerial() throws Exception {
    SACDeviceInfo info = new SACDeviceInfo("AR300", loginDefine());
    assertTrue(info.execute(thread()));
    assertEquals("AR300", info.getMachineName());
    assertEquals("12345678", thread.getSerialNumber());
    assertTrue(device.lines.contains("show system"), device.lines.toString());
  }

  @Test
  void unknownModelFailsDeviceInfo() throws Exception {
    // An unknown model reported by 'show system' makes the device-info step return false, even
    // though login succeeds.
    device.answers.put("show system", "Model ........ XYZ9");
    assertFalse(new SACDeviceInfo("AR300", loginDefine()).execute(thread()));
  }

  @Test
  void beforeAndAfterLogsAreComparedForAChange() throws Exception {
    BeforeLogInfo b = new BeforeLogInfo();
    b.addBeforeLogCommands("show interface");
    device.answers.put("show interface", "port1 up");
    SACGetBeforeLog before = new SACGetBeforeLog("AR300", loginDefine());
    before.setBeforeLogInfo(b);
    assertTrue(run(before));
    assertTrue(before.getAllTelnetLog().contains("port1 up"), before.getAllTelnetLog());

    AfterLogInfo a = new AfterLogInfo();
    a.addAfterLogCommand("show interface");
    SACGetAfterLog after = new SACGetAfterLog("AR300", loginDefine());
    after.setAfterLogInfo(a);
    device.answers.put("show interface", "port1 down");
    assertTrue(run(after));

    // 'port1 up' before and 'port1 down' after differ, so compareLog reports a change with true;
    // the equal logs below give false.
    assertTrue(new SACCompareTelnetLog(before, after).compareLog());

    SACGetAfterLog same = new SACGetAfterLog("AR300", loginDefine());
    same.setAfterLogInfo(a);
    device.answers.put("show interface", "port1 up");
    assertTrue(run(same));
    assertFalse(new SACCompareTelnetLog(before, same).compareLog());
  }
}
