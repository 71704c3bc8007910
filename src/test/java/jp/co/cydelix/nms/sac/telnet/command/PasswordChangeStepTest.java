/*
 * Tests telnet password changes during login on an SB-7804S-AC, plus the AwPlus password and
 * mode-change commands on an AR300 session. Before each test, an entry mapping that model to the
 * AR300 command group is written into the device-info XML under the test home. The device peer is
 * scripted through its one-shot dialog queues, and a login define with a unique name is stored in
 * the MySQL DB and deleted after the test. login() runs the device-info step with a listener that
 * copies telnet output and define-change notices into telnetLog. Tests can then check the peer's
 * lines, the log and the stored define.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedList;
import java.util.List;

import jp.co.cydelix.nms.sac.db.DbmsTestSupport;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Telnet password change at login (an SB-7804S-AC, which changes it when its login define asks):
 * the device dialogue, the login define in the DB, and a refused change.
 */
class PasswordChangeStepTest extends StepTestBase {

  static final String MODEL = "SB-7804S-AC";
  /**
   * The modulo keeps at most eight digits after the prefix, while the nanosecond clock still makes
   * the name differ between runs.
   */
  final String defineName = "p21pw" + System.nanoTime() % 100000000;
  SACLoginDefine define;

  @BeforeEach
  void deviceAndDefine() throws Exception {
    Path xml = home.resolve("config/device_info_define.xml");
    // The new device entry goes just before the closing </group> tag, so it lands inside the
    // existing group, with password encryption off.
    Files.writeString(xml, Files.readString(xml).replace("</group>",
        "<device_define id=\"2\"><name>" + MODEL + "</name><command_group_name>AR300</command_group_name>"
        + "<crypt_password><crypt_support>false</crypt_support><crypt_type_manager>NONE</crypt_type_manager>"
        + "<crypt_type_user>NONE</crypt_type_user></crypt_password></device_define></group>"));
    device.answers.put("show system", "Model ........ " + MODEL);
    // 'enable' answers 'Password:' once, with no prompt. The operator password 'admin' then
    // switches the peer's prompt to 'sw01# ' through the prompt: prefix.
    device.dialog.put("enable", new LinkedList<>(List.of("Password:")));
    device.answers.put("admin", "prompt:sw01# ");
    DbmsTestSupport.use("Mysql");
    define = loginDefine();
    define.setDefineName(defineName);
    define.setTelnetOperatorPassword("admin");
    define.setChangesPassword(true);
    define.setNewLoginPassword("newpass");
    DBAccessManager.getInstance().addLoginDefine(define);
  }

  @AfterEach
  void dropDefine() throws Exception {
    // Deleting in AfterEach removes the stored define even when the test has failed.
    DBAccessManager.getInstance().deleteLoginDefine(defineName, defineName);
  }

  boolean login() {
    thread();
    loginInfoManager.setDefineMachineName(MODEL);
    SACDeviceInfo info = new SACDeviceInfo(MODEL, define);
    try {
      info.addRTTelnetListener(new jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener() {
        public void notifyTelnetLog(jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject o) { telnetLog.append(o.getTelnetLog()); }
        public void notifyChangeLoginDefine(String name) { telnetLog.append("[define changed: " + name + "]"); }
      });
    } catch (Exception e) {
      // Registering the listener declares a checked exception, so it is rethrown unchecked to keep
      // login() usable inside a boolean assertion.
      throw new IllegalStateException(e);
    }
    return info.execute(thread);
  }

  @Test
  void passwordIsChangedOnTheDeviceAndInTheLoginDefine() throws Exception {
    // Each queued text is answered once: 'password' asks for the old password, 'friend' for the
    // new one and 'newpass' for the retype. The second 'newpass' finds its queue empty and gets
    // the plain prompt.
    device.dialog.put("password", new LinkedList<>(List.of("Old password:")));
    device.dialog.put("friend", new LinkedList<>(List.of("New password:")));
    device.dialog.put("newpass", new LinkedList<>(List.of("Retype new password:")));
    assertTrue(login(), telnetLog.toString());
    assertTrue(telnetLog.toString().contains("[define changed: " + defineName + "]"), telnetLog.toString());
    SACLoginDefine stored = DBAccessManager.getInstance().getLoginDefine(defineName);
    assertEquals("newpass", stored.getTelnetLoginPassword());
    // After the change the stored define no longer asks for one, so a later login does not repeat
    // it.
    assertFalse(stored.isChangesPassword());
    assertTrue(device.lines.containsAll(List.of("password", "friend", "newpass", "enable", "admin")), device.lines.toString());
  }

  @Test
  void aPrivilegedPasswordChangeAloneKeepsTheLoginPassword() throws Exception {
    define.setNewLoginPassword("");
    define.setNewOperatorPassword("newadmin");
    // 'admin' is polled twice. The first time, as the enable password, it returns the '#' prompt
    // text; the second time, as the old password in the change, it returns 'New password:'. The
    // retyped 'newadmin' finds its queue empty and falls through to the prompt: answer.
    device.dialog.put("admin", new LinkedList<>(List.of("sw01# ", "New password:")));
    device.dialog.put("password", new LinkedList<>(List.of("Old password:")));
    device.dialog.put("newadmin", new LinkedList<>(List.of("Retype new password:")));
    device.answers.put("newadmin", "prompt:sw01# ");
    assertTrue(login(), telnetLog.toString());
    assertEquals("newadmin", DBAccessManager.getInstance().getLoginDefine(defineName).getTelnetOperatorPassword());
    assertEquals("friend", thread.getLoginPassword());   // the next login (after a reboot) uses it
  }

  @Test
  void aRefusedChangeIsReportedAndTheDefineIsKept() throws Exception {
    device.dialog.put("password", new LinkedList<>(List.of("Old password:")));
    // 'Sorry.' comes in place of the next question, so the change fails and the stored login
    // password stays 'friend'.
    device.dialog.put("friend", new LinkedList<>(List.of("Sorry.")));
    assertFalse(login());
    assertTrue(telnetLog.toString().contains("Failed to change password."), telnetLog.toString());
    assertEquals("friend", DBAccessManager.getInstance().getLoginDefine(defineName).getTelnetLoginPassword());
  }

  @Test
  void aSessionDroppedAtTheLastStepIsNoChange() throws Exception {
    device.dialog.put("password", new LinkedList<>(List.of("Old password:")));
    device.dialog.put("friend", new LinkedList<>(List.of("New password:")));
    // The retyped 'newpass' meets HANG_UP and the session drops before the change is confirmed, so
    // the define keeps 'friend'.
    device.dialog.put("newpass", new LinkedList<>(List.of("Retype new password:", DevicePeer.HANG_UP)));
    assertFalse(login());
    assertEquals("friend", DBAccessManager.getInstance().getLoginDefine(defineName).getTelnetLoginPassword());
  }

  /** The AwPlus password change of the define, on a logged-in AR300 session. */
  boolean awPlusChange() {
    // The AwPlus tests log in as AR300, so 'show system' must report that model instead of the one
    // set before each test.
    device.answers.put("show system", "Model ........ AR300");
    assertTrue(new SACDeviceInfo("AR300", loginDefine()).execute(thread()));
    ChangeTelnetPasswordAwPlus change = new ChangeTelnetPasswordAwPlus("AR300", define);
    change.addTelnetListener(thread);
    return change.execute(thread);
  }

  @Test
  void anAwPlusSessionDroppedAtThePrivilegedChangeFailsIt() throws Exception {
    define.setNewOperatorPassword("newadmin");
    // hangUpOn makes the peer record this exact line and then close the session.
    device.hangUpOn = "enable password newadmin";
    assertFalse(awPlusChange());
  }

  @Test
  void anAwPlusErrorAfterTheEchoFailsThePrivilegedChange() throws Exception {
    define.setNewLoginPassword("");
    define.setNewOperatorPassword("newadmin");
    // PAUSE makes the peer send the echo first and the error 1.5 s later, so the step must still
    // catch an error that arrives after the echoed command.
    device.answers.put("enable password newadmin", DevicePeer.PAUSE + "% Invalid input detected");
    assertFalse(awPlusChange());
  }

  @Test
  void anAwPlusModeChangeRefusedAfterTheEchoFails() throws Exception {
    device.answers.put("show system", "Model ........ AR300");
    // The same split happens here: the echo of 'configure terminal' comes first and the refusal
    // follows 1.5 s later.
    device.answers.put("configure terminal", DevicePeer.PAUSE + "Error: not allowed");
    assertTrue(new SACDeviceInfo("AR300", loginDefine()).execute(thread()));
    ChangeMode change = new ChangeMode("AR300", define);
    change.addTelnetListener(thread);
    assertFalse(change.changeConfigureMode(thread));
  }
}
