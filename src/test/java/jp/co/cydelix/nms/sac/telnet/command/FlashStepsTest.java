/*
 * Runs the flash file delete, flash compaction and old-config delete steps against the telnet
 * device peer. Each test sets the peer's reply to the delete or compaction command, then checks
 * the step's outcome, the last entry in results and the lines the peer received.
 * firmAndPatchDelete builds a firmware-and-patch delete for model x3112, because the thread's
 * model decides how each entry's reply is judged. The old-config test first logs in with a
 * device-info step, then calls createCommandList and execDeleteOldConfig directly and compares
 * their results.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import static org.junit.jupiter.api.Assertions.*;

import java.time.Duration;

import jp.co.cydelix.nms.sac.common.cgdefine.CompactionInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.DeleteFileCommandInfo;

import org.junit.jupiter.api.Test;

/** Flash file delete, compaction and old-config delete against the device peer. */
class FlashStepsTest extends StepTestBase {

  @Test
  void flashDeleteSendsTheDeleteAndWaitsForTheCompaction() throws Exception {
    DeleteFileCommandInfo info = new DeleteFileCommandInfo();
    // Each delete reply is matched against the success, error and warning strings. 'File deleted'
    // contains 'deleted', so this entry succeeds.
    info.addFirmDeleteCommand("delete file=*.rez");
    info.addFirmDeleteReplySuccessString("deleted");
    info.addFirmDeleteReplyErrorString("Error");
    info.addFirmDeleteReplyWarningString("not found");
    device.answers.put("delete file=*.rez", "File deleted");
    // The peer answers 'sh flash' with no global operation running, which lets the step's wait for
    // compaction end.
    device.answers.put("sh flash", "Flash: 4 files\r\nglobal operation ....... none");
    SACDeleteFileOnFlash step = new SACDeleteFileOnFlash("AR300", loginDefine());
    step.setDeleteFirm(true);
    step.setDeleteFileCommandInfo(info);
    assertTrue(run(step), telnetLog.toString());
    assertTrue(device.lines.contains("delete file=*.rez"), device.lines.toString());
  }

  SACDeleteFileOnFlash firmAndPatchDelete() {
    DeleteFileCommandInfo info = new DeleteFileCommandInfo();
    info.addFirmDeleteCommand("delete file=*.rez");
    info.addFirmDeleteReplySuccessString("deleted");
    info.addFirmDeleteReplyErrorString("Error");
    info.addFirmDeleteReplyWarningString("not found");
    info.setPatchDeleteCommand("delete file=*.paz");
    info.setPatchDeleteReplySuccessString("deleted");
    info.setPatchDeleteReplyErrorString("Error");
    info.setPatchDeleteReplyWarningString("not found");
    // x3112 must match the model that the test sets in the peer's 'show system' answer.
    SACDeleteFileOnFlash step = new SACDeleteFileOnFlash("x3112", loginDefine());
    step.setDeleteFirm(true);
    step.setDeletePatch(true);
    step.setDeleteFileCommandInfo(info);
    return step;
  }

  @Test
  void aFailedEntryFailsTheDeleteAndADropDuringTheFlashCheckEndsIt() throws Exception {
    device.answers.put("show system", "Model ........ x3112");
    // The firmware delete gets 'Error: file in use', which contains the error string. The whole
    // delete therefore returns false with -1, even though the patch entry answers 'File deleted'.
    device.answers.put("delete file=*.rez", "Error: file in use");
    device.answers.put("delete file=*.paz", "File deleted");
    device.answers.put("show flash", "global operation ....... none");
    thread("x3112");   // an AR300 task takes the prompt as every entry's success
    assertFalse(run(firmAndPatchDelete()), telnetLog.toString());
    assertEquals(-1, results.get(results.size() - 1));

    // On the second run both entries succeed, but the peer drops the session on 'show flash'. The
    // step must still return true, and the 30 s limit turns an endless flash check into a test
    // failure.
    device.answers.put("delete file=*.rez", "File deleted");
    device.hangUpOn = "show flash";
    assertTrue(assertTimeoutPreemptively(Duration.ofSeconds(30), () -> run(firmAndPatchDelete())), telnetLog.toString());
  }

  @Test
  void compactionSucceedsOnTheSuccessReplyAndFailsOnTheError() throws Exception {
    CompactionInfo info = new CompactionInfo();
    info.setCompactionCommand("activate flash compaction");
    info.setReplySuccessString("Compaction successfully");
    info.setReplyErrorString("Compaction failed");
    // 'Info: Compaction successfully completed' contains the success string, so the step returns
    // true and records 1.
    device.answers.put("activate flash compaction", "Info: Compaction successfully completed");
    SACExecCompaction step = new SACExecCompaction("AR300", loginDefine());
    step.setCompactionInfo(info);
    assertTrue(run(step), telnetLog.toString());
    assertEquals(1, results.get(results.size() - 1));

    // A fresh step is made for the error run; 'Error: Compaction failed' gives false and -1.
    device.answers.put("activate flash compaction", "Error: Compaction failed");
    step = new SACExecCompaction("AR300", loginDefine());
    step.setCompactionInfo(info);
    assertFalse(run(step));
    assertEquals(-1, results.get(results.size() - 1));
  }

  @Test
  void oldConfigDeleteNamesTheOldFileAndKeepsTheNewOne() throws Exception {
    DeleteFileCommandInfo info = new DeleteFileCommandInfo();
    // $CONFIG_FILE_NAME is filled with the old file name, so the peer is expected to see 'delete
    // file=old.cfg'.
    info.setConfigDeleteCommand("delete file=$CONFIG_FILE_NAME");
    info.setConfigDeleteReplySuccessString("deleted");
    info.setConfigDeleteReplyWarningString("not exist");
    info.setConfigDeleteReplyErrorString("Error");
    device.answers.put("delete file=old.cfg", "File deleted");
    // The device-info step logs the thread in and reads the model before the old-config step is
    // driven directly on it.
    new SACDeviceInfo("AR300", loginDefine()).execute(thread());
    DeleteOldConfig step = new DeleteOldConfig("AR300", loginDefine());
    step.setDeleteFileCommandInfo(info);
    step.setDeleteOldConfigFileName("old.cfg");
    step.setTransferConfigFileName("new.cfg");
    step.setTimeoutCount(5);
    step.addTelnetListener(thread);
    // createCommandList builds the delete line for the given address and must return true before
    // execDeleteOldConfig is called.
    assertTrue(step.createCommandList("127.0.0.1"));
    assertEquals(CommandResultInterface.SAC_COMMAND_RESULT_TYPE.RESULT_SUCCESS, step.execDeleteOldConfig(thread));
    assertTrue(device.lines.contains("delete file=old.cfg"), device.lines.toString());

    // When the old name equals the transferred one, no delete is sent and the result is a warning
    // instead of success.
    step.setDeleteOldConfigFileName("new.cfg");     // the file just transferred is not deleted
    assertTrue(step.createCommandList("127.0.0.1"));
    assertEquals(CommandResultInterface.SAC_COMMAND_RESULT_TYPE.RESULT_WARNING, step.execDeleteOldConfig(thread));
    assertFalse(device.lines.contains("delete file=new.cfg"));
  }
}
