/*
 * Drives the schedule dialog through SwingDriver helpers on the event thread, with SAC_HOME
 * pointed at a per-test temp directory holding copies of sac_ts.xml and sac_settings.xml. One test
 * adds, edits and removes schedules of each mode in the dialog, then checks the file through
 * TSXMLAccess and a second scheduler built from it; the others write schedules straight to the
 * file, build a scheduler without showing it and feed it start and finish events as the exec
 * manager would. The task table p22task is shared: only the first test creates it, setting the
 * static made flag, and @AfterAll drops it only when made is set. cleanUp closes every scheduler
 * opened, clears SAC_HOME and disposes all windows.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import static jp.co.cydelix.nms.sac.taskscheduler.SwingDriver.button;
import static jp.co.cydelix.nms.sac.taskscheduler.SwingDriver.click;
import static jp.co.cydelix.nms.sac.taskscheduler.SwingDriver.find;
import static jp.co.cydelix.nms.sac.taskscheduler.SwingDriver.onEdt;
import static jp.co.cydelix.nms.sac.taskscheduler.SwingDriver.waitFor;
import static jp.co.cydelix.nms.sac.taskscheduler.SwingDriver.waitGone;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.klg.jclass.util.calendar.DayTable;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTaskObjectList;
import jp.co.cydelix.nms.sac.common.ScheduleData;
import jp.co.cydelix.nms.sac.db.DbmsTestSupport;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.xmlaccess.TSXMLAccess;

/** The scheduler dialog as the main window opens it, with its schedules in <SAC_HOME>/config/sac_ts.xml. */
class SACTaskSchedulerTest {

	/**
	 * Used through r(), so buttons and dialogs are found by the labels and titles the dialog
	 * itself shows.
	 */
	private static final ResourceBundle RES = Res.getBundle("jp.co.cydelix.nms.sac.taskscheduler.Res");

	@TempDir
	Path home;

	/**
	 * Every scheduler open() creates, closed by cleanUp; the restart step removes the first one
	 * itself.
	 */
	private final List<SACTaskScheduler> schedulers = new ArrayList<>();

	private static boolean made;

	/** The task that the scheduler's name lists offer, made just before the test that picks them. */
	private static void database() throws Exception {
		// Set before any DB work, so the table is dropped afterwards even if a later step throws.
		made = true;
		DbmsTestSupport.use("Mysql");
		DBAccessManager db = DBAccessManager.getInstance();
		// Drops a table left by an earlier run so createTaskTable starts from nothing.
		dropTables(db);
		db.createTaskTable("p22task");
		SACTaskObject t = new SACTaskObject();
		t.setTaskName("p22task");
		t.setIPAddress("127.0.0.1");
		for (String d : new String[] {"Operation", "File", "Log", "Server", "Connect", "Login", "Reboot"}) {
			// Calls the seven setters by reflection, e.g. "set" + "Operation" + "DefineName" is
			// setOperationDefineName, each with "Default"; a missing setter throws
			// NoSuchMethodException.
			SACTaskObject.class.getMethod("set" + d + "DefineName", String.class).invoke(t, "Default");
		}
		SACTaskObjectList list = new SACTaskObjectList("p22task");
		list.addTaskObjectToList(t);
		db.addAllTaskData(list);
	}

	@AfterAll
	static void dropTables() throws Exception {
		if (made) {
			dropTables(DBAccessManager.getInstance());
		}
	}

	private static void dropTables(DBAccessManager db) {
		// Errors are ignored: the table may not exist.
		try {
			db.dropTaskTable("p22task");
		} catch (Exception e) {
			// not there
		}
	}

	@BeforeEach
	void settings() throws Exception {
		Files.createDirectories(home.resolve("config"));
		for (String f : new String[] {"sac_ts.xml", "sac_settings.xml"}) {
			// Files.copy throws if the target exists; the temp directory is new for each test.
			Files.copy(Paths.get("sac_home", "config", f), home.resolve("config").resolve(f));
		}
		System.setProperty("SAC_HOME", home.toString());
	}

	@AfterEach
	void cleanUp() throws Exception {
		for (SACTaskScheduler s : schedulers) {
			onEdt(s::closeAction);
		}
		System.clearProperty("SAC_HOME");
		// Disposes every window still open, including message boxes a failed test left behind.
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
	}

	/** Creates the scheduler as the main window does, and opens it (as its menu does) when asked. */
	private Dialog open(boolean show) throws Exception {
		JFrame frame = onEdt(() -> new JFrame());
		SACTaskScheduler s = onEdt(() -> new SACTaskScheduler(frame, true));
		schedulers.add(s);
		// A scheduler that is never shown still reads the file and arms its timers at
		// construction, as the tests' getTimerCount checks expect.
		if (!show) {
			return s;
		}
		// build runs later on the event thread, so this thread is not held by it; waitFor then
		// returns once the dialog is among the windows.
		SwingUtilities.invokeLater(() -> s.build(frame));
		return (Dialog) waitFor(w -> w == s);
	}

	private static String r(String key) {
		return RES.getString(key);
	}

	@Test
	void schedulesOfEachKindAreAddedEditedRemovedAndKeptAcrossARestart() throws Exception {
		database();
		Dialog dlg = open(true);
		// the task is picked from the DB's list
		click(dlg, r("Btn.Reference"));
		// The name list opened by Btn.Reference is found by its title.
		Window names = waitFor(w -> w instanceof Dialog && r("Title.TaskNameList").equals(((Dialog) w).getTitle()));
		// The first JList gets p22task, the row database() stored.
		onEdt(() -> find(names, JList.class).get(0).setSelectedValue("p22task", false));
		click(names, r("Btn.Apply"));
		waitGone(names);

		// Spinner indexes as this test uses them: 0 the hour interval, 1 the daily hour, 2 the
		// daily minute, 3 the weekly hour, 4 the monthly day.
		List<JSpinner> spinners = onEdt(() -> find(dlg, JSpinner.class));
		// hour interval 3, daily 06:30, weekly Monday 7:00, monthly the 15th, first and last day
		addSchedule(dlg, "Btn.Hour", spinners.get(0), 3);
		// The minute is set before the daily schedule is added, so it becomes 06:30.
		onEdt(() -> spinners.get(2).setValue(30));
		addSchedule(dlg, "Btn.Day", spinners.get(1), 6);
		// Monday is picked before the weekly schedule is added so it is part of it.
		onEdt(() -> button(dlg, r("Btn.Monday")).doClick());
		addSchedule(dlg, "Btn.Week", spinners.get(3), 7);
		addSchedule(dlg, "Btn.Month", spinners.get(4), 15);
		// First and last day of month take no value, so no spinner is passed.
		addSchedule(dlg, "Btn.BeginningOfMonth", null, 0);
		addSchedule(dlg, "Btn.EndOfMonth", null, 0);

		// once: next month's 15th at 10:20, picked in the calendar
		onEdt(() -> button(dlg, r("Btn.Specification")).doClick());
		pickDate(dlg, ">", 1);
		Calendar next = Calendar.getInstance();
		next.add(Calendar.MONTH, 1);
		// Expected label text: year and month of next month, day 15, time 10:20, in the format the
		// dialog's label shows.
		String once = String.format("%1$tY/%1$tm/15 10:20", next);
		assertEquals(once, onEdt(() -> find(dlg, JLabel.class).stream()
				.filter(l -> once.equals(l.getText())).findFirst().get().getText()));
		click(dlg, r("Btn.Add"));
		// Six repeating schedules plus the once one: seven rows and seven timers.
		waitRows(dlg, 7);
		assertEquals(7, ((SACTaskScheduler) dlg).getTimerCount());

		// once, last month: refused
		pickDate(dlg, "<", 2);
		click(dlg, r("Btn.Add"));
		Calendar last = Calendar.getInstance();
		last.add(Calendar.MONTH, -1);
		// The refusal names the task with TableRowData.ADD_NAME_TASK appended and the refused
		// time; it is compared with what SwingDriver.answer returns when the box is answered with
		// OK.
		assertEquals(MessageFormat.format(r("Msg.FailToSchedule.OverExecTime"), "p22task" + TableRowData.ADD_NAME_TASK,
				String.format("%1$tY/%1$tm/15 10:20", last)), SwingDriver.answer(JOptionPane.OK_OPTION));
		// The refused schedule added no row.
		waitRows(dlg, 7);

		// edit the daily one to 08:30, remove the hourly one
		JTable table = onEdt(() -> find(dlg, JTable.class).get(0));
		// Row 1 is the daily schedule because rows follow the order added; only its hour changes,
		// so minute 30 stays.
		onEdt(() -> table.setRowSelectionInterval(1, 1));
		onEdt(() -> spinners.get(1).setValue(8));
		click(dlg, r("Btn.Apply"));
		// An empty task on the event thread waits until events queued by Apply have run before the
		// next selection.
		onEdt(() -> null);
		onEdt(() -> table.setRowSelectionInterval(0, 0));
		// Row 0 is the hourly schedule, the first added.
		click(dlg, r("Btn.Remove"));
		waitRows(dlg, 6);

		// the once one moved to last month: refused, and it stays armed at its old time
		onEdt(() -> table.setRowSelectionInterval(5, 5));
		pickDate(dlg, "<", 2);
		click(dlg, r("Btn.Apply"));
		assertEquals(MessageFormat.format(r("Msg.FailToSchedule.OverExecTime"), "p22task" + TableRowData.ADD_NAME_TASK,
				String.format("%1$tY/%1$tm/15 10:20", last)), SwingDriver.answer(JOptionPane.OK_OPTION));
		assertEquals(6, ((SACTaskScheduler) dlg).getTimerCount());

		// restart: all six read back and armed again
		onEdt(schedulers.remove(0)::closeAction);
		Vector<ScheduleData> saved = new TSXMLAccess().readScheduleData();
		assertEquals(6, saved.size());
		assertTrue(saved.stream().noneMatch(d -> d.getSetScheduleMode() == 1));
		ScheduleData daily = saved.stream().filter(d -> d.getSetScheduleMode() == 2).findFirst().get();
		assertEquals(8, daily.getEveryDayHour());
		assertEquals(30, daily.getEveryDayMinutes());
		assertEquals(once, saved.stream().filter(d -> d.getSetScheduleMode() == 7).findFirst().get().getSpecificationTime());
		SACTaskScheduler again = (SACTaskScheduler) open(false);
		assertEquals(6, again.getTimerCount());
	}

	/**
	 * A once (mode 7) schedule at the given time, formatted year/month/day hour:minute with zero
	 * padding.
	 */
	private static ScheduleData once(String name, int type, Calendar at) {
		ScheduleData d = new ScheduleData(name);
		d.setType(type);
		d.setSetScheduleMode(7);
		d.setSpecificationTime(String.format("%1$tY/%1$tm/%1$td %1$tH:%1$tM", at));
		return d;
	}

	/**
	 * Reads the private tableModel field by reflection to see the statuses the dialog shows.
	 */
	private static TaskSchedulerTableModel model(SACTaskScheduler s) throws Exception {
		Field f = SACTaskScheduler.class.getDeclaredField("tableModel");
		f.setAccessible(true);
		return (TaskSchedulerTableModel) f.get(s);
	}

	@Test
	void dueSchedulesStartTheirTaskAndJob() throws Exception {
		Calendar due = Calendar.getInstance();
		// due is the next whole minute; if that is less than 10 s away it moves one minute on, so
		// the scheduler is armed before the time passes. E.g. at 12:00:55, 12:01:00 is 5 s off and
		// 12:02:00 is used.
		due.set(Calendar.SECOND, 0);
		due.set(Calendar.MILLISECOND, 0);
		due.add(Calendar.MINUTE, 1);
		if (due.getTimeInMillis() - System.currentTimeMillis() < 10000) {
			due.add(Calendar.MINUTE, 1);
		}
		Vector<ScheduleData> list = new Vector<>();
		// One schedule of type 0 for p22task and one of type 1 for p22job, both due at the same
		// minute.
		list.add(once("p22task", 0, due));
		list.add(once("p22job", 1, due));
		new TSXMLAccess().writeScheduleData(list, 100);
		SACTaskScheduler s = (SACTaskScheduler) open(false);
		// Both once schedules were armed when the scheduler read the file.
		assertEquals(2, s.getTimerCount());
		TaskSchedulerTableModel model = model(s);
		JFrame frame = (JFrame) s.getOwner();

		// the exec manager listens as the main window registers it, and reports each run's end
		BlockingQueue<TaskInfo> started = new LinkedBlockingQueue<>();
		// Registered before the dialog is built, so both starts reach the queue.
		s.addTaskSchedulerInterface(new TaskSchedulerInterface() {
			public void startTask(TaskInfo taskInfo) {
				started.add(taskInfo);
			}

			public void finishTask(TaskInfo taskInfo) {
			}
		});
		SwingUtilities.invokeLater(() -> s.build(frame));
		waitFor(w -> w == s);
		List<TaskInfo> runs = new ArrayList<>();
		for (int i = 0; i < 2; i++) {
			// Each start is awaited until the due time plus 15 s.
			TaskInfo t = started.poll(due.getTimeInMillis() - System.currentTimeMillis() + 15000, TimeUnit.MILLISECONDS);
			assertTrue(t != null, "the schedule did not start");
			runs.add(t);
		}
		// Compared as sets because the two starts may come in either order.
		assertEquals(Set.of("p22task/0", "p22job/1"),
				Set.of(runs.get(0).getTaskName() + "/" + runs.get(0).getType(), runs.get(1).getTaskName() + "/" + runs.get(1).getType()));
		// Flushes the event queue so the table model reflects both starts.
		onEdt(() -> null);
		for (TaskInfo t : runs) {
			assertEquals(1, model.getStatus(t.getUniqueKey()), "shown as executing");
			// Each run is ended with status 0; once schedules then leave no timer armed.
			t.setStatus(0);
			s.finishTask(t);
		}
		onEdt(() -> null);
		for (TaskInfo t : runs) {
			assertEquals(0, model.getStatus(t.getUniqueKey()), "shown as completed");
		}
		assertEquals(0, s.getTimerCount());
	}

	@Test
	void aMonthlyScheduleIsArmedAgainAfterItsRunThoughTheDialogWasNeverOpened() throws Exception {
		// Monthly (mode 4) on the 15th, written straight to the file.
		ScheduleData monthly = new ScheduleData("p22task");
		monthly.setSetScheduleMode(4);
		monthly.setEveryMonthDay(15);
		Vector<ScheduleData> list = new Vector<>();
		list.add(monthly);
		new TSXMLAccess().writeScheduleData(list, 100);
		SACTaskScheduler s = (SACTaskScheduler) open(false);
		TaskSchedulerTableModel model = model(s);
		// The key the scheduler gave row 0 when it read the file.
		String key = model.getUniqueKey(0);

		// the run ends as the exec manager reports it, off the event thread
		TaskInfo run = new TaskInfo(key, "p22task", 0);
		run.setStatus(0);
		s.finishTask(run);
		// Flushed twice so event-thread work queued by finishTask has run before the model is
		// read.
		onEdt(() -> null);
		onEdt(() -> null);
		String again = model.getUniqueKey(0);
		// Re-armed under a new key, with status 3 and one timer.
		assertTrue(!key.equals(again), "armed again under a new key");
		assertEquals(3, model.getStatus(again));
		assertEquals(1, s.getTimerCount());
	}

	/** Picks the 15th at 10:20 in the calendar, some months on (">") or back ("<") from the one shown. */
	private void pickDate(Dialog dlg, String step, int months) throws Exception {
		// Btn.Config opens the calendar dialog, found by its title.
		click(dlg, r("Btn.Config"));
		Window cal = waitFor(w -> w instanceof Dialog && r("Title.Calendar").equals(((Dialog) w).getTitle()));
		onEdt(() -> {
			for (int m = 0; m < months; m++) {
				// The month step buttons are labelled ">" and "<".
				button(cal, step).doClick();
			}
			// The DayTable's viewport view is the JTable of day cells.
			JTable days = (JTable) find(cal, DayTable.class).get(0).getViewport().getView();
			// 42 cells, six rows of seven: index i is row i / 7, column i % 7, e.g. i = 16 is row
			// 2, column 2. A press is dispatched 2 px inside each cell holding Integer 15.
			for (int i = 0; i < 42; i++) {
				if (Integer.valueOf(15).equals(days.getValueAt(i / 7, i % 7))) {
					Rectangle cell = days.getCellRect(i / 7, i % 7, false);
					days.dispatchEvent(new MouseEvent(days, MouseEvent.MOUSE_PRESSED, 0, 0,
							cell.x + 2, cell.y + 2, 1, false, MouseEvent.BUTTON1));
				}
			}
			// The calendar's first two spinners are hour and minute.
			List<JSpinner> time = find(cal, JSpinner.class);
			time.get(0).setValue(10);
			time.get(1).setValue(20);
		});
		// This button's label is the literal "Apply", not a resource key.
		click(cal, "Apply");
		waitGone(cal);
	}

	private void addSchedule(Dialog dlg, String modeKey, JSpinner spinner, int value) throws Exception {
		// The row count before adding, so waitRows can wait for exactly one more.
		int rows = onEdt(() -> ((TaskSchedulerTableModel) find(dlg, JTable.class).get(0).getModel()).getDataCount());
		onEdt(() -> {
			// Mode button and spinner value are set in one event-thread task before Add is
			// clicked.
			button(dlg, r(modeKey)).doClick();
			if (spinner != null) {
				spinner.setValue(value);
			}
		});
		click(dlg, r("Btn.Add"));
		waitRows(dlg, rows + 1);
	}

	private void waitRows(Dialog dlg, int rows) throws Exception {
		// Up to 100 tries 50 ms apart, about 5 s; on failure the messages of every showing message
		// box go into the error, telling why a row was refused.
		for (int i = 0; i < 100; i++) {
			if (onEdt(() -> ((TaskSchedulerTableModel) find(dlg, JTable.class).get(0).getModel()).getDataCount()) == rows) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("not " + rows + " rows; showing: " + onEdt(() -> {
			StringBuilder b = new StringBuilder();
			for (Window w : Window.getWindows()) {
				for (JOptionPane p : w.isShowing() ? find(w, JOptionPane.class) : new ArrayList<JOptionPane>()) {
					b.append(p.getMessage()).append("; ");
				}
			}
			return b.toString();
		}));
	}
}
