package jp.co.cydelix.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HelperDialogsTest {

	@TempDir
	Path dir;

	/**
	 * Depth first in component order, so out[0] is the first button in layout order; the JButton
	 * check comes first because a JButton is itself a Container and must not be descended into.
	 */
	private static void buttons(Container c, List<JButton> out) {
		for (Component k : c.getComponents()) {
			if (k instanceof JButton) {
				out.add((JButton) k);
			} else if (k instanceof Container) {
				buttons((Container) k, out);
			}
		}
	}

	@Test
	void yesNoMessageAnswersAndIniStoreKeepsTheValue() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb-run)");
		// A one-element array, because the lambda can only capture effectively final locals but
		// must pass the answer out.
		int[] result = new int[1];
		SwingUtilities.invokeAndWait(() -> {
			YesNoMessage ask = new YesNoMessage("Save", "Save the settings?");
			// Made non-modal before show, so the lambda carries on and clicks a button itself.
			ask.setModal(false);
			ask.show();
			List<JButton> found = new ArrayList<JButton>();
			buttons(ask.getThisDialog().getContentPane(), found);
			assertEquals(2, found.size());
			found.get(0).doClick();
			assertFalse(ask.getThisDialog().isVisible());
			result[0] = ask.getResult();
			ask.dispose();
		});
		assertEquals(YesNoMessage.YES, result[0]);

		String file = dir.resolve("helpers.ini").toString();
		LocalProperties ini = new LocalProperties(file);
		ini.setProperty("saved", "yes");
		ini.save();
		LocalProperties again = new LocalProperties(file);
		again.load();
		assertEquals("yes", again.getProperty("saved"));
	}

	/** Typing a year or a file name, or picking the range radio, in the about box's editors tells the property sheet. */
	@Test
	void propertyEditorsTellListenersOfTheUsersEdits() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display (xvfb-run)");
		CopyrightYearEditor years = new CopyrightYearEditor();
		ImageNameEditor image = new ImageNameEditor();
		// Copy-on-write, because the listeners add on the event thread while the final assertion
		// reads on the test thread.
		List<Object> heard = new java.util.concurrent.CopyOnWriteArrayList<Object>();
		java.awt.Frame f = new java.awt.Frame();
		SwingUtilities.invokeAndWait(() -> {
			f.setLayout(new java.awt.FlowLayout());
			f.add(years);
			f.add(image);
			f.pack();
			f.setVisible(true);
			years.setValue("1998");
			years.addPropertyChangeListener(e -> heard.add(years.getValue()));
			image.addPropertyChangeListener(e -> heard.add(image.getValue()));
			((java.awt.TextField) years.getComponent(3)).setText("1999");
			((java.awt.TextField) years.getComponent(5)).setText("2001");
			((java.awt.TextField) image.getComponent(0)).setText("logo.gif");
		});
		// Checkbox.setState does not fire an ItemEvent, so one is dispatched by hand to make the
		// editor react as if the user had clicked range.
		SwingUtilities.invokeAndWait(() -> {
			java.awt.Checkbox range = (java.awt.Checkbox) ((Container) years.getComponent(1)).getComponent(1);
			range.setState(true);
			range.dispatchEvent(new java.awt.event.ItemEvent(range, java.awt.event.ItemEvent.ITEM_STATE_CHANGED, range, java.awt.event.ItemEvent.SELECTED));
		});
		f.dispose();
		assertTrue(heard.contains("1999") && heard.contains("logo.gif") && heard.contains("1999-2001"), heard.toString());
	}

	@Test
	void iniStoreReadsBackJapaneseALeadingSpaceAndAListThatLeavesTheDefaultLate() {
		String file = dir.resolve("values.ini").toString();
		LocalProperties ini = new LocalProperties(file);
		ini.setProperty("title", " 設定");
		ini.setStringList("hosts", Arrays.asList("a", "b", "c").iterator(), Arrays.asList("a", "x").iterator());
		ini.save();
		LocalProperties again = new LocalProperties(file);
		// There is no load() here, unlike the first test, so these reads depend on the constructor
		// already reading the file; the leading space and the non-ASCII text must both survive.
		assertEquals(" 設定", again.getProperty("title"));
		assertArrayEquals(new String[] {"a", "b", "c"}, again.getStringList("hosts", new String[0]));
	}
}
