package jp.co.cydelix.nms.sac.telnet.command;

import static org.junit.jupiter.api.Assertions.*;

import jp.co.cydelix.nms.sac.common.cgdefine.SetLicenseInfo;

import org.junit.jupiter.api.Test;

/**
 * Release licence enable: the command reaches the device with the release and the serial's
 * password slot; no password is made (SACMd5), so the device refuses and the step reports it.
 */
class LicenseStepTest extends StepTestBase {

  @Test
  void enableReleaseReachesTheDeviceAndItsRefusalIsReported() throws Exception {
    SetLicenseInfo info = new SetLicenseInfo();
    info.setLsetCommand("enable release=$RELEASE_FILE_NAME number=$RELEASE_NUMBER password=$RELEASE_PASSWORD");
    info.setReplySuccessString("Release enabled");
    info.setReplyWarningString("already enabled");
    info.setReplyErrorString("Invalid password");
    SACEnableLicense step = new SACEnableLicense("AR300", loginDefine());
    step.setSetLicenseInfo(info);
    step.setFirmFileName("54-291.rez");
    step.setVersionString("2.9.1");
    step.setUseFirmwareInfileInfoMode(1);
    device.answers.put("enable release=54-291.rez number=2.65545 password=", "Error (3045287): Invalid password.");
    assertFalse(run(step), telnetLog.toString());
    assertTrue(device.lines.stream().anyMatch(l -> l.startsWith("enable release=54-291.rez")), device.lines.toString());
    assertTrue(telnetLog.toString().contains("Invalid password"), telnetLog.toString());
    assertEquals(-1, results.get(results.size() - 1));
  }
}
