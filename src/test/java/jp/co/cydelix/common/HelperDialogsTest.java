package jp.co.cydelix.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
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
		int[] result = new int[1];
		SwingUtilities.invokeAndWait(() -> {
			YesNoMessage ask = new YesNoMessage("Save", "Save the settings?");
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

	@Test
	void iniStoreReadsBackJapaneseALeadingSpaceAndAListThatLeavesTheDefaultLate() {
		String file = dir.resolve("values.ini").toString();
		LocalProperties ini = new LocalProperties(file);
		ini.setProperty("title", " 設定");
		ini.setStringList("hosts", Arrays.asList("a", "b", "c").iterator(), Arrays.asList("a", "x").iterator());
		ini.save();
		LocalProperties again = new LocalProperties(file);
		assertEquals(" 設定", again.getProperty("title"));
		assertArrayEquals(new String[] {"a", "b", "c"}, again.getStringList("hosts", new String[0]));
	}
}
