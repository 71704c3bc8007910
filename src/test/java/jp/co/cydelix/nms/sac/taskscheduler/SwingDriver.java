package jp.co.cydelix.nms.sac.taskscheduler;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/** Test helper: finds the windows and components a user would see, and acts on them on the event thread. */
public final class SwingDriver {

	private SwingDriver() {
	}

	/** The showing window that matches, waited for up to 10 s. */
	public static Window waitFor(Predicate<Window> p) throws Exception {
		for (int i = 0; i < 200; i++) {
			Window found = onEdt(() -> {
				for (Window w : Window.getWindows()) {
					if (w.isShowing() && p.test(w)) {
						return w;
					}
				}
				return null;
			});
			if (found != null) {
				return found;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("window did not come up");
	}

	public static void waitGone(Window w) throws Exception {
		for (int i = 0; i < 200 && onEdt(w::isShowing); i++) {
			Thread.sleep(50);
		}
	}

	public static List<Component> all(Container root) {
		List<Component> list = new ArrayList<>();
		for (Component c : root.getComponents()) {
			list.add(c);
			if (c instanceof Container) {
				list.addAll(all((Container) c));
			}
		}
		return list;
	}

	/** The components of one type under root, in the order they were added. */
	public static <T> List<T> find(Container root, Class<T> type) {
		List<T> list = new ArrayList<>();
		for (Component c : all(root)) {
			if (type.isInstance(c)) {
				list.add(type.cast(c));
			}
		}
		return list;
	}

	public static AbstractButton button(Container root, String text) {
		for (AbstractButton b : find(root, AbstractButton.class)) {
			if (text.equals(b.getText())) {
				return b;
			}
		}
		throw new AssertionError("no button " + text);
	}

	/** Clicks later on the event thread, so a modal dialog it opens does not block the test. */
	public static void click(Container root, String text) {
		AbstractButton b = button(root, text);
		SwingUtilities.invokeLater(b::doClick);
	}

	public static <T> T onEdt(Callable<T> c) throws Exception {
		AtomicReference<T> ret = new AtomicReference<>();
		AtomicReference<Exception> err = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				ret.set(c.call());
			} catch (Exception e) {
				err.set(e);
			}
		});
		if (err.get() != null) {
			throw err.get();
		}
		return ret.get();
	}

	public static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** Answers the option pane that comes up and returns its message. */
	public static String answer(int value) throws Exception {
		Window w = waitFor(x -> !find(x, JOptionPane.class).isEmpty());
		String msg = onEdt(() -> {
			JOptionPane pane = find(w, JOptionPane.class).get(0);
			pane.setValue(value);
			return String.valueOf(pane.getMessage());
		});
		waitGone(w);
		return msg;
	}
}
