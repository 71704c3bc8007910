/*
 * Tests SACCheckFileSize, which reads "show file" from the device, compares the size listed for
 * fw.rez with an expected size, and on a match sets fw.rez as the preferred install. sizeCheck
 * builds the step with only the firmware check enabled. One test gets a matching 1300 and expects
 * the set command. The other gets 1299 and expects the unmatch message with no set command sent.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import static org.junit.jupiter.api.Assertions.*;

import jp.co.cydelix.nms.sac.common.cgdefine.CheckTransferFileSizeInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.TransferFilesInfo;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;

import org.junit.jupiter.api.Test;

/** File size check after a transfer, then the firmware set as the boot file. */
class SizeAndBootFilesStepsTest extends StepTestBase {

  /**
   * expectedSize is the byte count compared with the Size column of the fw.rez row in the device's
   * "show file" reply.
   */
  SACCheckFileSize sizeCheck(int expectedSize) {
    CheckTransferFileSizeInfo size = new CheckTransferFileSizeInfo();
    size.setCheckTransferFileSizeCommand("show file");
    TransferFilesInfo transfer = new TransferFilesInfo();
    transfer.setNumTransferAndSetFirm(1);
    // $RELEASE_FILE_NAME is filled in with the firmware name, giving "set install=pref
    // rel=fw.rez", the command the device peer has a scripted answer for.
    transfer.setFirmPrefSettingCommand("set install=pref rel=$RELEASE_FILE_NAME");
    transfer.setFirmPrefSettingReplySuccess("Install set");
    transfer.setFirmPrefSettingReplyError("Error");
    SACFileDefine file = new SACFileDefine();
    file.setTransferFirm(2);
    file.setFirmFileName("fw.rez");
    SACCheckFileSize step = new SACCheckFileSize("AR300", loginDefine());
    step.setCheckTransferFileSizeInfo(size);
    step.setTransferFilesInfo(transfer);
    step.setFileDefine(file);
    step.setEnableSetEnableFiles(true);
    step.setFirmFileName("fw.rez");
    step.setFirmFileSize(expectedSize);
    step.setFirmTransferAndSet(2);
    step.setCheckFirm(true);
    step.setCheckPatch(false);
    step.setCheckHelp(false);
    step.setCheckConfig(false);
    return step;
  }

  @Test
  void sizeCheckPassesAndSetsTheFirmwareAsBootFile() throws Exception {
    // boot.cfg is a second row, so the check must pick the fw.rez row by name rather than take the
    // first file.
    device.answers.put("show file", "Filename   Device  Size\r\nfw.rez     flash   1300\r\nboot.cfg   flash   120");
    device.answers.put("set install=pref rel=fw.rez", "Info: Install set");
    // 1300 equals the listed size, so the step goes on to the boot-file command, which the device
    // answers with the success text "Install set".
    assertTrue(run(sizeCheck(1300)), telnetLog.toString());
    assertTrue(device.lines.contains("set install=pref rel=fw.rez"), device.lines.toString());
  }

  @Test
  void aWrongSizeIsReportedAndNothingIsSet() throws Exception {
    // A size one byte short of the expected 1300 is enough to fail the check.
    device.answers.put("show file", "Filename   Device  Size\r\nfw.rez     flash   1299");
    assertFalse(run(sizeCheck(1300)));
    // The expected message is read from the Res bundle rather than written out, so the test
    // follows the bundle's wording.
    assertTrue(telnetLog.toString().contains(Res.getBundle("jp.co.cydelix.nms.sac.telnet.command.Res")
        .getString("Message.CheckFileSize.UnmatchFirm")), telnetLog.toString());
    assertFalse(device.lines.contains("set install=pref rel=fw.rez"));
  }
}
