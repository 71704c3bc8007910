/*
 * Checks the live window's telnet log pane and its settings dialog against a temporary SAC_HOME
 * that holds only the shipped sac_rtl.xml. One test drives the dialog through its colour choosers,
 * font bar, line spinner and auto-close box. It then opens a second window to see the saved values
 * loaded, and checks that Cancel leaves the file alone. The other test builds a pane straight from
 * settings with a five-line limit and feeds it eight lines through the event adapter the engine
 * would call.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import static jp.co.cydelix.nms.sac.taskscheduler.SwingDriver.find;
import static jp.co.cydelix.nms.sac.taskscheduler.SwingDriver.onEdt;
import static jp.co.cydelix.nms.sac.taskscheduler.SwingDriver.waitFor;
import static jp.co.cydelix.nms.sac.taskscheduler.SwingDriver.waitGone;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import jp.co.cydelix.nms.sac.common.SACRTLData;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultData;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;
import jp.co.cydelix.nms.sac.xmlaccess.RTLXMLAccess;

/** The live window's telnet log and its settings dialog, with the settings in <SAC_HOME>/config/sac_rtl.xml. */
class TelnetLogSettingsTest {

	/**
	 * Chooser titles are looked up here by key, so the test finds each colour chooser by the same
	 * text the dialog uses.
	 */
	private static final ResourceBundle RES = Res.getBundle("jp.co.cydelix.nms.sac.viewer.rtlog.Res");

	@TempDir
	Path home;

	/**
	 * Set by open(), so after a second open() it is the newest window.
	 */
	private SACRTLogFrame frame;

	@BeforeEach
	void settings() throws Exception {
		Files.createDirectories(home.resolve("config"));
		Files.copy(Paths.get("sac_home", "config", "sac_rtl.xml"), home.resolve("config").resolve("sac_rtl.xml"));
		System.setProperty("SAC_HOME", home.toString());
	}

	@AfterEach
	void cleanUp() {
		System.clearProperty("SAC_HOME");
		// Closes windows and choosers left open when an assertion fails midway.
		for (Window w : Window.getWindows()) {
			w.dispose();
		}
	}

	/** Opens a live window and its telnet log settings dialog through the window's setup button. */
	private SACTelnetIndicateSettingDialog open() throws Exception {
		// No devices are needed to reach the settings dialog.
		SACRTLogViewer viewer = onEdt(() -> new SACRTLogViewer(new Vector<SACRTResultData>(), "p22task"));
		frame = viewer.frame;
		// The dialog is modal, so the click is queued rather than run through onEdt, which would
		// wait on it.
		SwingUtilities.invokeLater(frame.telnetLogSetupButton::doClick);
		return (SACTelnetIndicateSettingDialog) waitFor(w -> w instanceof SACTelnetIndicateSettingDialog);
	}

	/** Presses a colour button and picks the colour in the chooser that comes up. */
	private void pickColour(AbstractButton button, String titleKey, Color colour) throws Exception {
		SwingUtilities.invokeLater(button::doClick);
		// Foreground and background choosers are told apart by title only.
		Window chooser = waitFor(w -> w instanceof Dialog && RES.getString(titleKey).equals(((Dialog) w).getTitle()));
		onEdt(() -> {
			find(chooser, JColorChooser.class).get(0).setColor(colour);
			for (JButton b : find(chooser, JButton.class)) {
				// The chooser dialog labels its OK button with this look-and-feel string.
				if (UIManager.getString("ColorChooser.okText").equals(b.getText())) {
					b.doClick();
				}
			}
		});
		// Waiting for the chooser to close keeps the next chooser search from finding this one.
		waitGone(chooser);
	}

	@Test
	void coloursAndFontChosenInTheDialogAreKeptAndUsedOnTheNextOpen() throws Exception {
		SACTelnetIndicateSettingDialog dlg = open();
		// Pure green text and a dark blue error background; the second window checks R 0, G 255
		// and B 128.
		pickColour(dlg.foregroundButton, "ColorChooser.foreground", new Color(0, 255, 0));
		pickColour(dlg.errorBackgroundButton, "ColorChooser.background", new Color(0, 0, 128));
		onEdt(() -> {
			// The second combo sets size 16 and the first toggle makes the font bold, as the
			// second window's font shows.
			find(dlg.fontChooserBar, JComboBox.class).get(1).setSelectedItem(16);
			find(dlg.fontChooserBar, JToggleButton.class).get(0).doClick();
			dlg.logLineSpinner.setValue(200);
			dlg.autoCloseCheckBox.setSelected(true);
			dlg.okButton.doClick();
		});
		waitGone(dlg);
		// OK applies the font to the open window's pane at once, before any reopen.
		assertEquals(16, onEdt(() -> frame.telnetLogTextPane.getFont().getSize()));
		assertTrue(frame.autoClose);

		// the next window's telnet log
		SACTelnetIndicateSettingDialog again = open();
		SACRTTelnetLogTextPane pane = frame.telnetLogTextPane;
		Font font = pane.getFont();
		assertEquals(16, font.getSize());
		assertTrue(font.isBold());
		SACRTLData shown = pane.getTextPaneInfo();
		assertEquals(0, shown.getDefaultForegroundR());
		assertEquals(255, shown.getDefaultForegroundG());
		assertEquals(128, shown.getErrorBackgroundB());
		// Error foreground was not picked, so its red 255 comes from the shipped file.
		assertEquals(255, shown.getErrorForegroundR());
		assertEquals(200, shown.getLogLine());
		assertTrue(shown.getAutoClose());

		// cancel keeps what was saved
		pickColour(again.errorForegroundButton, "ColorChooser.foreground", Color.WHITE);
		onEdt(() -> again.cancelButton.doClick());
		waitGone(again);
		assertEquals(0, new RTLXMLAccess().readRTLData().getErrorForegroundG());
		assertEquals(16, new RTLXMLAccess().readRTLData().getFontSize());
	}

	@Test
	void theTelnetLogColoursEachLevelAndKeepsOnlyTheLastLines() throws Exception {
		String nl = System.getProperty("line.separator");
		// Defaults apart from a five-line limit.
		SACRTLData settings = new SACRTLData();
		settings.setLogLine(5);
		String text = onEdt(() -> {
			SACRTTelnetLogTextPane pane = new SACRTTelnetLogTextPane(settings);
			// Lines go through the adapter, as the engine sends them.
			SACRTTelnetEventListener log = new SACRTTelnetLogTextPane_receiveLog_eventAdapter(pane);
			// as the engine sends them: one line each, the 7th an error
			for (int i = 1; i <= 8; i++) {
				log.notifyTelnetLog(new SACRTTelnetLogObject("127.0.0.1", "line" + i + nl,
						i == 7 ? SACRTTelnetLogObject.TELNET_ERROR : SACRTTelnetLogObject.TELNET_SUCCESS));
			}
			StyledDocument doc = pane.getStyledDocument();
			String all = doc.getText(0, doc.getLength());
			// Error lines come out red; success lines come out light grey under the default
			// settings.
			assertEquals(Color.RED, StyleConstants.getForeground(doc.getCharacterElement(all.indexOf("line7")).getAttributes()));
			assertEquals(new Color(192, 192, 192), StyleConstants.getForeground(doc.getCharacterElement(all.indexOf("line8")).getAttributes()));
			// The caret follows the last line, so the pane shows the newest text.
			assertEquals(doc.getLength(), pane.getCaretPosition());
			return all;
		});
		// With the limit 5, only line5 to line8 remain after eight lines.
		assertEquals("line5" + nl + "line6" + nl + "line7" + nl + "line8" + nl, text);
	}
}
