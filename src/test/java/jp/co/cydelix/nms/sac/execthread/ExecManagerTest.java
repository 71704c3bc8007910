/*
 * Runs SACExecManagerThread through TaskFixture against local DevicePeer instances, which record
 * their sessions and commands with timestamps. One test fills the task limit of two and checks
 * that the third task is refused at once while the first two overlap in time. The other queues a
 * job of two tasks and checks that the second device is not contacted before the first has
 * finished. After each test, stop() closes the peers, stops the manager and calls
 * DbmsTestSupport.use("Mysql") so the next test starts with that setting.
 */
package jp.co.cydelix.nms.sac.execthread;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.cydelix.nms.sac.common.SACJobObject;
import jp.co.cydelix.nms.sac.db.DbmsTestSupport;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.task.taskthread.DevicePeer;
import jp.co.cydelix.nms.sac.task.taskthread.TaskFixture;
import jp.co.cydelix.nms.sac.taskscheduler.TaskInfo;

/** Tasks under the max_thread_number limit, each with its live window, and a job's tasks in order. */
class ExecManagerTest {
  @TempDir Path home;
  /**
   * Sized for the three tasks of the first test; the job test uses only the first two slots.
   */
  DevicePeer[] devices = new DevicePeer[3];
  SACExecManagerThread manager;

  @AfterEach
  void stop() throws Exception {
    for (DevicePeer d : devices) if (d != null) d.close();
    if (manager != null) manager.setStopFlag(true);
    DbmsTestSupport.use("Mysql");
  }

  @Test
  void twoTasksRunAtOnceAndTheThirdIsRefusedOverTheLimit() throws Exception {
    TaskFixture f = new TaskFixture(home, "<max_thread_number>2</max_thread_number>");
    manager = f.execManager();
    // Counted before any task starts, since windows from earlier tests may still be open.
    int windowsBefore = TaskFixture.liveWindows().size();
    TaskInfo[] infos = new TaskInfo[3];
    for (int i = 0; i < 3; i++) {
      devices[i] = new DevicePeer("127.0.0.1");
      String task = f.prefix + i;
      infos[i] = new TaskInfo("k" + i, task, 0);
      boolean started = manager.addNewTask(task, DBAccessManager.getInstance(),
          f.defineTask(String.valueOf(i), false, devices[i]), infos[i], "p19", f.finishListener);
      // Only indices 0 and 1 are accepted; index 2 would exceed max_thread_number 2.
      assertEquals(i < 2, started);
    }
    assertEquals(windowsBefore + 2, TaskFixture.liveWindows().size());
    // The refused task reports its finish within 5 seconds, before either running task ends.
    assertEquals(f.prefix + 2, f.awaitFinish(5));
    assertEquals(2, infos[2].getStatus());
    assertEquals("Over Executing Task Number", infos[2].getEndingMessage());

    Set<String> ended = new HashSet<>(List.of(f.awaitFinish(90), f.awaitFinish(90)));
    assertEquals(Set.of(f.prefix + 0, f.prefix + 1), ended);
    // Each device's first session began before the other's last command, so the two tasks ran at
    // the same time.
    assertTrue(devices[0].firstSessionAt < devices[1].lastCommandAt && devices[1].firstSessionAt < devices[0].lastCommandAt);
    // The refused task never opened a session on its device.
    assertEquals(0, devices[2].sessions);
  }

  @Test
  void aJobRunsItsTasksOneAfterAnother() throws Exception {
    TaskFixture f = new TaskFixture(home, "");
    manager = f.execManager();
    DBAccessManager db = DBAccessManager.getInstance();
    String job = f.prefix + "job";
    // The job table must exist before addJobData adds the two task entries.
    db.createJobTable(job);
    for (int i = 0; i < 2; i++) {
      devices[i] = new DevicePeer("127.0.0.1");
      f.defineTask(String.valueOf(i), false, devices[i]);
      SACJobObject entry = new SACJobObject();
      entry.setJobName(job);
      entry.setTaskName(f.prefix + i);
      entry.setReserve1Name("");
      entry.setReserve2Name("");
      db.addJobData(entry);
    }
    BlockingQueue<String> jobsEnded = new LinkedBlockingQueue<>();
    TaskInfo info = new TaskInfo("j", job, 1);

    manager.addNewJob(job, db, info, "p19", f.finishListener, (name, taskInfo) -> jobsEnded.add(name));
    assertEquals(job, jobsEnded.poll(120, TimeUnit.SECONDS));
    assertEquals(0, info.getStatus(), info.getEndingMessage());
    // The second device's first session comes no earlier than the first device's last command, so
    // the tasks ran one after the other.
    assertTrue(devices[0].lastCommandAt <= devices[1].firstSessionAt);
    assertFalse(devices[1].commands.isEmpty());
  }
}
