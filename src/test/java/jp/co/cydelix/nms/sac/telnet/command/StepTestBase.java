/*
 * Gives step tests a device session and runs a step on it. Before each test it copies the config
 * files from DATABASE_HOME into a fresh temp home, creates tmp, points SAC_HOME there and starts a
 * DevicePeer. run opens a telnet thread to that peer if none is open yet and attaches listeners
 * that collect the telnet log and result codes. It then calls createCommandList and, only if that
 * succeeds, execute. After each test the thread and peer are closed and both system properties are
 * restored.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Runs a step as 019 does: a telnet thread to the device peer, listeners, createCommandList, execute. */
abstract class StepTestBase {
  /**
   * JUnit creates a new temp directory for each test, so tests never see each other's config
   * edits.
   */
  @TempDir Path home;
  DevicePeer device;
  SACTelnetThread thread;
  /**
   * run may be called on another thread under assertTimeoutPreemptively, so the log and result
   * collections are thread-safe types.
   */
  final StringBuffer telnetLog = new StringBuffer();
  final List<Integer> results = new CopyOnWriteArrayList<>();

  /**
   * Both values are read when the test instance is created, before start changes SAC_HOME, so stop
   * can put them back.
   */
  final String sacHome = System.getProperty("SAC_HOME"), databaseHome = System.getProperty("DATABASE_HOME");

  @BeforeEach
  void start() throws Exception {
    Path config = Files.createDirectories(home.resolve("config"));
    // Only the top-level entries of DATABASE_HOME/config are copied. The target directory is new,
    // so Files.copy without REPLACE_EXISTING does not hit existing files.
    try (Stream<Path> files = Files.list(Paths.get(System.getProperty("DATABASE_HOME"), "config"))) {
      for (Path f : (Iterable<Path>) files::iterator) Files.copy(f, config.resolve(f.getFileName()));
    }
    Files.createDirectories(home.resolve("tmp"));
    // SAC_HOME is set only after the copy is complete, so code under test reads its config from
    // the temp home.
    System.setProperty("SAC_HOME", home.toString());
    device = new DevicePeer();
  }

  @AfterEach
  void stop() throws Exception {
    // thread is null when a test never opened a session.
    if (thread != null) thread.cleanup();
    device.server.close();
    restore("SAC_HOME", sacHome);
    restore("DATABASE_HOME", databaseHome);
  }

  static void restore(String key, String value) {
    // System.setProperty throws on a null value, so a property that was unset before the test is
    // cleared instead.
    if (value == null) System.clearProperty(key);
    else System.setProperty(key, value);
  }

  /** The task's login define: telnet manager/friend, TFTP client passwords ATS (firmware) and config. */
  static SACLoginDefine loginDefine() {
    // A new define is built on every call, so a test that changes one does not affect later calls.
    SACLoginDefine d = new SACLoginDefine();
    d.setTelnetLoginName("manager");
    d.setTelnetLoginPassword("friend");
    d.setTftpClientFirmPassword("ATS");
    d.setTftpClientConfigPassword("config");
    return d;
  }

  SACLoginInfoManager loginInfoManager;

  /**
   * Opens a session whose device define is AR300.
   */
  SACTelnetThread thread() {
    return thread("AR300");
  }

  /** A session for a task whose device define is the given model. */
  SACTelnetThread thread(String model) {
    // Each session gets a new login info manager. run hands this manager to the step, so a later
    // thread(model) call replaces the one steps receive.
    loginInfoManager = new SACLoginInfoManager();
    loginInfoManager.setLoginUserName(loginDefine().getLoginUserName());
    loginInfoManager.setLoginUserPassword(loginDefine().getLoginUserPassword());
    loginInfoManager.setDefineMachineName(model);
    thread = new SACTelnetThread("127.0.0.1", loginInfoManager.getTelnetLoginName(),
        loginInfoManager.getTelnetLoginPassword(), ":", ":", ">", 5, device.port(), model,
        loginInfoManager);
    return thread;
  }

  /** createCommandList and execute on a new (or the given) session, with the RT listeners. */
  boolean run(SACTelnetCommandBase step) throws Exception {
    // A session opened earlier by the test, with a different model or by prepare, is reused rather
    // than replaced.
    if (thread == null) thread();
    step.setLoginInfoManager(loginInfoManager);
    step.addRTTelnetListener(new SACRTTelnetEventListener() {
      public void notifyTelnetLog(SACRTTelnetLogObject o) { telnetLog.append(o.getTelnetLog()); }
      public void notifyChangeLoginDefine(String name) { }
    });
    step.addRTResultListener(new SACRTResultEventListener() {
      public void notifyResultLog(SACRTResultLogObject o) { results.add(o.getResultCode()); }
    });
    // && short-circuits, so execute runs only when the command list was built; otherwise run
    // returns false without talking to the device.
    return step.createCommandList("127.0.0.1") && step.execute(thread);
  }
}
