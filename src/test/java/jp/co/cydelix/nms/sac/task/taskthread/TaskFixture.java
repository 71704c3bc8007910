/*
 * Builds a throwaway SAC home and a task over DevicePeer devices for the task tests, then lets a
 * test start the exec manager, wait for task ends and read the live log windows. The constructor
 * copies sac_home/config into the given directory, edits sac_rtl.xml and sac_settings.xml, points
 * the SAC_HOME system property at the copy and selects the MySQL backend, so it comes before
 * defineTask and execManager. defineTask writes the operation, reboot, file, connection, task and
 * CSV rows through the DBAccessManager singleton. finishListener feeds task names into the
 * finished queue, which awaitFinish drains; the static helpers search AWT component trees.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTaskObjectList;
import jp.co.cydelix.nms.sac.db.DbmsTestSupport;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;
import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;
import jp.co.cydelix.nms.sac.execthread.SACExecManagerThread;
import jp.co.cydelix.nms.sac.taskscheduler.TaskInfo;
import jp.co.cydelix.nms.sac.xmlaccess.CGXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.DeviceGroupXMLAccess;

/**
 * Test helper: a SAC_HOME copied from sac_home with the given settings (live windows close when
 * their task ends), and tasks of device peers defined in the task DB as the main window stores
 * them (one connection define per device for its ports, the device's model; operations log, version
 * check and config backup to files with a CSV, with {@link #reboot} a reboot: reboot-only mode, no
 * ping check).
 */
public class TaskFixture {
  public final Path home;
  /**
   * Unique per fixture through nanoTime, so task names, and the task tables made from them, differ
   * between runs that share one database.
   */
  public final String prefix = "p19t" + System.nanoTime();
  /**
   * Read by defineTask for setRebootAfterDownload, so it must be set before defineTask is called.
   */
  public boolean reboot;
  /**
   * Unbounded; filled by finishListener on whatever thread reports the end, and drained by
   * awaitFinish in arrival order.
   */
  public final BlockingQueue<String> finished = new LinkedBlockingQueue<>();
  public final SACFinishTaskListener finishListener = new SACFinishTaskListener() {
    public void notifyFinishTask(String taskName, TaskInfo taskInfo) {
      finished.add(taskName);
    }

    public void notifyUpdateLoginDefine(String loginDefineName) {
    }
  };

  /** @param settings sac_settings.xml elements to set, e.g. "<max_thread_number>2</max_thread_number>" */
  public TaskFixture(Path home, String settings) throws Exception {
    this.home = home;
    Path config = Files.createDirectories(home.resolve("config"));
    // Files.copy without options throws if a target exists; the config directory here is new, so
    // each file is copied once.
    try (Stream<Path> files = Files.list(Paths.get("sac_home", "config"))) {
      for (Path f : (Iterable<Path>) files::iterator) Files.copy(f, config.resolve(f.getFileName()));
    }
    replace(config.resolve("sac_rtl.xml"), "<autoClose>false</autoClose>", "<autoClose>true</autoClose>");
    Path xml = config.resolve("sac_settings.xml");
    // The lookaround split cuts between a '>' and a following '<' plus lowercase letter, that is
    // between elements, keeping each whole: "<a>1</a><b>2</b>" gives "<a>1</a>" and "<b>2</b>",
    // while "</a>" is not cut because '/' is not a-z. An empty settings string yields one empty
    // piece, which is skipped below.
    for (String element : settings.split("(?<=>)(?=<[a-z])")) {
      if (element.isEmpty()) continue;
      // The tag is the text between the first '<' and the first '>', e.g. "max_thread_number"; an
      // element with attributes would give a wrong tag.
      String tag = element.substring(1, element.indexOf('>'));
      // Re-read on each pass so an earlier element's edit is kept when the next one is applied.
      String text = new String(Files.readAllBytes(xml), "Shift_JIS");
      String edited = text.replaceAll("<" + tag + ">[^<]*</" + tag + ">", element);
      // When no existing element matched, the text is unchanged and the element is inserted before
      // the closing root tag instead.
      Files.write(xml, (edited.equals(text) ? text.replace("</sac_settings>", element + "</sac_settings>") : edited).getBytes("Shift_JIS"));
    }
    Files.createDirectories(home.resolve("log"));
    // A JVM-wide property, so it stays set for later tests until something resets it.
    System.setProperty("SAC_HOME", home.toString());
    DbmsTestSupport.use("Mysql");
  }

  /**
   * Replaces every occurrence; if the text is absent the file is rewritten unchanged. Shift_JIS is
   * used both ways so the file keeps its encoding.
   */
  static void replace(Path file, String from, String to) throws Exception {
    String text = new String(Files.readAllBytes(file), "Shift_JIS");
    Files.write(file, text.replace(from, to).getBytes("Shift_JIS"));
  }

  /** The exec manager as the main window sets it up. */
  public SACExecManagerThread execManager() throws Exception {
    SACExecManagerThread m = new SACExecManagerThread();
    m.setCommandGroupManager(new CGXMLAccess().getCommandGroupManager());
    m.setMachineGroupBase(new DeviceGroupXMLAccess().getMachineGroupBase());
    // The manager thread is started here; the caller has to end it (TaskThreadTest sets its stop
    // flag).
    m.start();
    return m;
  }

  /** Defines task {@code prefix+name} over the devices, in order; returns its task objects. */
  public Vector<SACTaskObject> defineTask(String name, boolean exitOnError, DevicePeer... devices) throws Exception {
    DBAccessManager db = DBAccessManager.getInstance();
    String task = prefix + name;
    // Every define carries the task's own name, so each task gets its own operation, reboot and
    // file settings.
    SACOperationDefine ope = new SACOperationDefine(task);
    ope.setPingReply(0);
    ope.setBeforeLog(true);
    ope.setCheckVersion(true);
    ope.setExecBackupConfig(true);
    ope.setExitOperationOccureError(exitOnError);
    ope.setRebootAfterDownload(reboot);
    db.addOperationDefine(ope);
    SACRebootDefine rebootDefine = new SACRebootDefine(task);
    rebootDefine.setRebootMode(SACRebootDefine.REBOOT_ONLY);
    rebootDefine.setCheckRebootUsePing(false);
    db.addRebootDefine(rebootDefine);
    SACFileDefine file = new SACFileDefine(task);
    file.setTransferFirm(1);
    file.setFirmVersion("3.0.0");
    db.addFileDefine(file);
    // The task's table is created before addAllTaskData stores the device rows.
    db.createTaskTable(task);
    SACTaskObjectList list = new SACTaskObjectList(task);
    for (DevicePeer d : devices) {
      // One connection define per device, named by task plus telnet port, carrying that peer's
      // telnet and HTTP ports.
      SACConnectionDefine con = new SACConnectionDefine(task + d.port());
      con.setTelnetPort(d.port());
      con.setHttpPort(d.httpPort);
      db.addConnectionDefine(con);
      SACTaskObject t = new SACTaskObject();
      t.setTaskName(task);
      t.setIPAddress(d.address());
      t.setOperationDefineName(task);
      t.setFileDefineName(task);
      t.setLogDefineName("Default");
      t.setServerDefineName("Default");
      t.setConnectDefineName(task + d.port());
      t.setLoginDefineName("Default");
      t.setRebootDefineName(task);
      t.setTrapCommunityName("");
      // The machine name is the peer's model, the same string the peer reports for "show system".
      t.setMachineName(d.model);
      list.addTaskObjectToList(t);
    }
    db.addAllTaskData(list);
    // The CSV pattern: %Name% in it lines up with the backed-up config's "set system
    // name=sw-<port>" line that DevicePeer sends.
    Files.writeString(home.resolve("pattern.txt"), "set system name=%Name%\n");
    CreateCSVInformationData csv = new CreateCSVInformationData(task);
    csv.setExecuteCreateCSV(1);
    csv.setFilePathPattern(home.resolve("pattern.txt").toString());
    csv.setFilePathCSV(home.resolve(task + ".csv").toString());
    csv.setCreateCSVOverwriteRule(1);
    csv.setSaveConfigTarget(1);
    csv.setSaveConfigDirPath(Files.createDirectories(home.resolve("configs")).toString());
    csv.setSaveConfDirNameRule(2);
    csv.setSaveConfFileNameRule(2);
    csv.setSaveConfOverWriteRule(1);
    db.addCSVData(csv);
    // Returns the rows read back from the DB rather than the local list, so they carry what the DB
    // stored.
    return db.getTaskDataList(task);
  }

  /** Waits for the end of a task (its live window closing) and returns its name. */
  public String awaitFinish(int seconds) throws Exception {
    // Null when no task ends within the time given.
    return finished.poll(seconds, TimeUnit.SECONDS);
  }

  /** The live windows open now, newest last, as their table and telnet log text. */
  public static List<Container> liveWindows() {
    List<Container> frames = new ArrayList<>();
    for (Frame f : Frame.getFrames()) {
      // Matched by simple class name; isDisplayable drops disposed windows. The order is the one
      // Frame.getFrames gives.
      if (f.getClass().getSimpleName().equals("SACRTLogFrame") && f.isDisplayable()) frames.add(f);
    }
    return frames;
  }

  /**
   * Depth-first search in component order; returns the first component of the type, or null when
   * there is none.
   */
  public static <T extends Component> T find(Container c, Class<T> type) {
    for (Component child : c.getComponents()) {
      if (type.isInstance(child)) return type.cast(child);
      if (child instanceof Container) {
        T found = find((Container) child, type);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Result cell of the live window's table: the image name ("status_success.png" ...) or the value. */
  public static String cell(JTable table, String ip, int command) {
    for (int row = 0; row < table.getRowCount(); row++) {
      if (ip.equals(table.getModel().getValueAt(row, 0))) {
        // Column 0 holds the IP address; an image's description is cut after its last '/', e.g.
        // ".../status_success.png" gives "status_success.png", and a value with no '/' is returned
        // whole. Null when no row has the address.
        Object v = table.getModel().getValueAt(row, command);
        String s = v instanceof javax.swing.ImageIcon ? ((javax.swing.ImageIcon) v).getDescription() : String.valueOf(v);
        return s.substring(s.lastIndexOf('/') + 1);
      }
    }
    return null;
  }

  /** The live window's button labelled with the 022 resource {@code key} ("Button.interrupt" ...). */
  public static AbstractButton button(Container frame, String key) {
    // getString throws MissingResourceException for an unknown key.
    String label = ResourceBundle.getBundle("jp.co.cydelix.nms.sac.viewer.rtlog.Res").getString(key);
    // Breadth-first: children are appended to the list being walked, so the matching button
    // nearest the top wins; null if none matches.
    List<Component> all = new ArrayList<>(List.of(frame.getComponents()));
    for (int i = 0; i < all.size(); i++) {
      Component c = all.get(i);
      if (c instanceof AbstractButton && label.equals(((AbstractButton) c).getText())) return (AbstractButton) c;
      if (c instanceof Container) all.addAll(List.of(((Container) c).getComponents()));
    }
    return null;
  }
}
