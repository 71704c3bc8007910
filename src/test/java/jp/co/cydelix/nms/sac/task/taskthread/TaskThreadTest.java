package jp.co.cydelix.nms.sac.task.taskthread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static jp.co.cydelix.nms.sac.engine.DevicePeer.ok;

import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.db.DbmsTestSupport;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.execthread.SACExecManagerThread;
import jp.co.cydelix.nms.sac.logdata.SACLogObjectInterface;
import jp.co.cydelix.nms.sac.logdata.SACTelnetEngineLogObject;
import jp.co.cydelix.nms.sac.taskscheduler.TaskInfo;

/** The task engine, run as the main window runs it (exec manager, live window, DB). */
class TaskThreadTest {
  static final int OK = SACLogObjectInterface.EXECUTE_SUCCESS;

  /**
   * A fresh temp directory per test serves as SAC_HOME.
   */
  @TempDir Path home;
  DevicePeer a, b;
  SACExecManagerThread manager;

  @AfterEach
  void stop() throws Exception {
    if (a != null) a.close();
    if (b != null) b.close();
    // The manager was started by execManager; its stop flag is set here so the thread is asked to
    // end with the test.
    if (manager != null) manager.setStopFlag(true);
    // Selects the MySQL backend again in case a test switched it.
    DbmsTestSupport.use("Mysql");
  }

  @Test
  void twoDevicesLogVersionCheckAndBackupToDbFilesCsvAndLiveWindow() throws Exception {
    TaskFixture f = new TaskFixture(home, "");
    a = new DevicePeer("127.0.0.1");
    b = new DevicePeer("127.0.0.2");
    Vector<SACTaskObject> devices = f.defineTask("two", false, a, b);
    String task = f.prefix + "two";
    manager = f.execManager();
    TaskInfo info = new TaskInfo("k", task, 0);

    assertTrue(manager.addNewTask(task, DBAccessManager.getInstance(), devices, info, "p19", f.finishListener));
    // The live window is looked up right after addNewTask returns, taking the last displayable
    // one.
    List<Container> windows = TaskFixture.liveWindows();
    Container window = windows.get(windows.size() - 1);
    JTable table = TaskFixture.find(window, JTable.class);
    // Blocks until the finish listener reports the task, up to 60 s; a timeout gives null and
    // fails here.
    assertEquals(task, f.awaitFinish(60));

    // Status 0 is expected; the task's ending message is shown if not.
    assertEquals(0, info.getStatus(), info.getEndingMessage());
    for (DevicePeer d : new DevicePeer[] {a, b}) {
      SACTelnetEngineLogObject row = latestLog(task, d.address());
      assertEquals(OK, row.getGetBeforeLogResult());
      assertEquals(OK, row.getCheckVersionResult());
      assertEquals(OK, row.getBackupConfigResult());
      // Column 7 of the window's table is the result column this test expects to show the success
      // image.
      assertEquals("status_success.png", TaskFixture.cell(table, d.address(), 7));
      Path saved = home.resolve("configs").resolve(d.address()).resolve(d.address().replace('.', '_') + ".cfg");
      assertTrue(Files.readString(saved).contains("set system name=sw-" + d.port()), saved.toString());
    }
    String csv = Files.readString(home.resolve(task + ".csv"));
    // Each CSV row pairs the config file name with the name taken through %Name%, that is "sw-"
    // plus that peer's port.
    assertTrue(csv.contains("\"127_0_0_1.cfg\",\"sw-" + a.port()) && csv.contains("\"127_0_0_2.cfg\",\"sw-" + b.port()), csv);
  }

  @Test
  void refusedLoginFailsOnlyThatDeviceAndReRunTakesOnlyIt() throws Exception {
    TaskFixture f = new TaskFixture(home, "");
    a = new DevicePeer("127.0.0.1");
    b = new DevicePeer("127.0.0.2");
    // Device a rejects the fixture's login, so only its steps fail.
    a.password = "other";
    Vector<SACTaskObject> devices = f.defineTask("ng", true, a, b);
    String task = f.prefix + "ng";
    manager = f.execManager();
    TaskInfo info = new TaskInfo("k", task, 0);

    manager.addNewTask(task, DBAccessManager.getInstance(), devices, info, "p19", f.finishListener);
    assertEquals(task, f.awaitFinish(60));
    // Status 2 with a's log step failed while b still finished its backup: one device's failure
    // did not stop the other even with exitOnError set.
    assertEquals(2, info.getStatus());
    assertEquals(SACLogObjectInterface.EXECUTE_FAILED, latestLog(task, a.address()).getGetBeforeLogResult());
    assertEquals(OK, latestLog(task, b.address()).getBackupConfigResult());
    assertTrue(b.commands.contains("show config"));

    a.password = "friend";
    // b's session count before the re-run; the same count afterwards shows the re-run never
    // connected to b.
    int sessionsOfB = b.sessions;
    // Device a is taken as the first row because defineTask adds the peers in order and the test
    // relies on the DB returning them so.
    Vector<SACTaskObject> failed = new Vector<>(List.of(devices.get(0)));
    TaskInfo again = new TaskInfo("k2", task, 0);
    manager.reExecuteTask(task, DBAccessManager.getInstance(), failed, again, "p19", f.finishListener);
    assertEquals(task, f.awaitFinish(60));
    assertEquals(0, again.getStatus(), again.getEndingMessage());
    assertEquals(OK, latestLog(task, a.address()).getGetBeforeLogResult());
    assertEquals(sessionsOfB, b.sessions);
  }

  @Test
  void stopAfterOneFailureSkipsTheRestOfTheDevices() throws Exception {
    // Two sac_settings elements, written by the fixture: stop the task once the NG count reaches
    // 1.
    TaskFixture f = new TaskFixture(home, "<task_stop_use_ng_count>true</task_stop_use_ng_count><task_stop_ng_count>1</task_stop_ng_count>");
    a = new DevicePeer("127.0.0.1");
    b = new DevicePeer("127.0.0.2");
    a.password = "other";
    String task = f.prefix + "stop1";
    Vector<SACTaskObject> devices = f.defineTask("stop1", true, a, b);
    manager = f.execManager();
    TaskInfo info = new TaskInfo("k", task, 0);

    manager.addNewTask(task, DBAccessManager.getInstance(), devices, info, "p19", f.finishListener);
    List<Container> windows = TaskFixture.liveWindows();
    javax.swing.JTextPane log = TaskFixture.find(windows.get(windows.size() - 1), javax.swing.JTextPane.class);
    assertEquals(task, f.awaitFinish(60));
    assertEquals(2, info.getStatus());
    // The log text may lag the finish report, so it is polled up to 50 times at 100 ms (5 s)
    // before the check.
    for (int i = 0; i < 50 && !log.getText().contains("(Max=1, NG count=1)"); i++) Thread.sleep(100);
    assertTrue(log.getText().contains("(Max=1, NG count=1)"), log.getText());
    // a fails first and reaches the limit, so b is never connected.
    assertEquals(0, b.sessions);
  }

  @Test
  void interruptEndsTheRunningTaskAfterItsCurrentStep() throws Exception {
    TaskFixture f = new TaskFixture(home, "");
    a = new DevicePeer("127.0.0.1");
    b = new DevicePeer("127.0.0.2");
    String task = f.prefix + "intr";
    Vector<SACTaskObject> devices = f.defineTask("intr", false, a, b);
    manager = f.execManager();
    TaskInfo info = new TaskInfo("k", task, 0);

    manager.addNewTask(task, DBAccessManager.getInstance(), devices, info, "p19", f.finishListener);
    List<Container> windows = TaskFixture.liveWindows();
    Container window = windows.get(windows.size() - 1);
    javax.swing.JTextPane log = TaskFixture.find(window, javax.swing.JTextPane.class);
    while (!a.commands.contains("show system")) Thread.sleep(100);
    // Reached once device a has received "show system", i.e. while the version check runs; the
    // click is made on the event thread and invokeAndWait returns after it.
    javax.swing.SwingUtilities.invokeAndWait(() -> TaskFixture.button(window, "Button.interrupt").doClick());

    assertEquals(task, f.awaitFinish(60));
    assertTrue(log.getText().trim().endsWith("End Task."), log.getText());
    // The interrupt took effect after the current step: a never got to "show config" and b never
    // got a session.
    assertTrue(!a.commands.contains("show config") && b.sessions == 0, a.commands.toString());
  }

  @Test
  void shippedModelRulesRunAnHttpAndATelnetModelToTheirSteps() throws Exception {
    TaskFixture f = new TaskFixture(home, "");
    // Set before defineTask so the operation define asks for a reboot after download.
    f.reboot = true;
    // A second peer from the engine package serving HTTP pages; try-with-resources closes it when
    // the test ends.
    try (jp.co.cydelix.nms.sac.engine.DevicePeer web = new jp.co.cydelix.nms.sac.engine.DevicePeer(0)) {
      web.pages.put("/admin.cgi", ok("<script>\nvar cookieName = \"sessionHTTP\";\nvar cookieValue = \"s1\";\n</script>\n"));
      web.pages.put("/admin.cgi?action=logout", ok(""));
      web.pages.put("/admin.cgi?action=interfaces", ok("<!--- interfaces.html... -->\n<table><tr><td>Port 1</td><td>Up</td></tr></table>\n"));
      web.pages.put("/admin.cgi?action=config_backup", ok("hostname tq2450\n"));
      web.pages.put("/admin.cgi?action=reboot", ok("<html>Rebooting</html>"));
      a = new DevicePeer("127.0.0.1");
      a.model = "AT-TQ2450";
      // a is an HTTP model: its connection define points its HTTP port at the web peer.
      a.httpPort = web.port();
      b = new DevicePeer("127.0.0.2");
      b.model = "x3112";
      // b is answered over telnet; these canned replies back the card and file commands sent to
      // the x3112 model.
      b.answers.put("show card", "Slot  Card     State   Activity\r\n1     CFC200   Online  Active   -");
      b.answers.put("show files=*.tar", "CFC200_3.0.0.tar  flash  5000000");
      for (String c : new String[] {"SET CARD=ACTCFC TEMPLOAD=CFC200_3.0.0.tar", "RESTART CARD=ACTCFC COLD", "SET CARD=ACTCFC PREFLOAD=CFC200_3.0.0.tar"}) {
        b.answers.put(c, "Info: operation success");
      }
      Vector<SACTaskObject> devices = f.defineTask("models", false, a, b);
      String task = f.prefix + "models";
      manager = f.execManager();
      TaskInfo info = new TaskInfo("k", task, 0);

      manager.addNewTask(task, DBAccessManager.getInstance(), devices, info, "p19", f.finishListener);
      assertEquals(task, f.awaitFinish(60));
      SACTelnetEngineLogObject tq = latestLog(task, a.address());
      assertEquals(OK, tq.getGetBeforeLogResult());
      assertEquals(OK, tq.getBackupConfigResult());
      assertEquals(OK, tq.getExecRebootResult());
      // The last request the web peer logged must be the reboot POST.
      assertTrue(web.requests.get(web.requests.size() - 1).startsWith("POST /admin.cgi?action=reboot "));
      assertEquals(OK, latestLog(task, b.address()).getExecRebootResult());
      assertTrue(b.commands.contains("SET CARD=ACTCFC PREFLOAD=CFC200_3.0.0.tar"), b.commands.toString());
    }
  }

  /** A device's newest result row: the task may report its end just before the row is written. */
  private static SACTelnetEngineLogObject latestLog(String task, String ip) throws Exception {
    // Polls up to 100 times at 100 ms, about 10 s, until a row appears; the final call's null or
    // exception goes to the caller as is.
    for (int i = 0; i < 100; i++) {
      try {
        SACTelnetEngineLogObject row = LogAccessManager.getLatestLogData(task, ip);
        if (row != null) return row;
      } catch (NullPointerException e) {
        // no log database holds a row for it yet
      }
      Thread.sleep(100);
    }
    return LogAccessManager.getLatestLogData(task, ip);
  }
}
