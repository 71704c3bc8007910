/*
 * Lets the user edit how the telnet log is shown and previews each change at once. The constructor
 * builds the layout and then loads a default SACRTLData through setTextPaneInfo, which copies its
 * RGB values and font into the colour and font fields. The colour buttons and the font bar change
 * only those fields, and each change redraws the preview through updatePreview. Cancel reloads the
 * data last passed to setTextPaneInfo, while OK only hides the dialog. The caller then reads
 * getTextPaneInfo, which builds a new SACRTLData from the fields and controls.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextPane;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import com.klg.jclass.util.swing.JCFontEvent;

import jp.co.cydelix.nms.sac.common.SACRTLData;

/**
 * The settings dialog of the telnet log: message colours, font, line count and auto-close, with a
 * preview. getTextPaneInfo gives the settings after the dialog closes (those passed in when it was
 * cancelled).
 */
public class SACTelnetIndicateSettingDialog extends JDialog {

	/**
	 * Every label below is looked up in this bundle while the fields are initialised, so a missing
	 * key makes construction fail with MissingResourceException.
	 */
	private static ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.viewer.rtlog.Res");

	/*** 開いた時の設定 (キャンセル時に戻す) */
	SACRTLData lData = new SACRTLData();

	/**
	 * No button edits the default background, so it changes only through setTextPaneInfo and is
	 * written back unchanged by getTextPaneInfo.
	 */
	Color dbg;
	Color dfg;
	Color ebg;
	Color efg;
	/**
	 * Replaced by each font chooser event and read back by getTextPaneInfo as name, style and
	 * size.
	 */
	Font font;

	JButton foregroundButton = new JButton(res.getString("SettingDlog.foreground"));
	JButton errorForegroundButton = new JButton(res.getString("SettingDlog.foreground"));
	JButton errorBackgroundButton = new JButton(res.getString("SettingDlog.background"));
	SACFontChooserBar fontChooserBar = new SACFontChooserBar();
	/**
	 * Starts at 500 with a minimum of 1 and a step of 1; setTextPaneInfo overwrites it with the
	 * stored line count.
	 */
	JSpinner logLineSpinner = new JSpinner(new SpinnerNumberModel(500, 1, Integer.MAX_VALUE, 1));
	JCheckBox autoCloseCheckBox = new JCheckBox(res.getString("SettingDlog.autoClose"));
	JTextPane previewTextPane = new JTextPane();
	JButton okButton = new JButton(res.getString("SettingDlogButton.ok"));
	JButton cancelButton = new JButton(res.getString("SettingDlogButton.cancel"));

	public SACTelnetIndicateSettingDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		jbInit();
		setTextPaneInfo(lData);
	}

	private void jbInit() {
		foregroundButton.addActionListener(new SACTelnetIndicateSettingDialog_foregroundButton_actionAdapter(this));
		errorForegroundButton.addActionListener(new SACTelnetIndicateSettingDialog_errorForegroundButton_actionAdapter(this));
		errorBackgroundButton.addActionListener(new SACTelnetIndicateSettingDialog_errorBackgroundButton_actionAdapter(this));
		fontChooserBar.addFontListener(new SACTelnetIndicateSettingDialog_fontChooserBar_jCFontAdapter(this));
		okButton.addActionListener(new SACTelnetIndicateSettingDialog_okButton_actionAdapter(this));
		// Cancel reapplies lData, the object last passed to setTextPaneInfo, so every colour and
		// font change since then is discarded before the dialog hides.
		cancelButton.addActionListener(e -> {
			setTextPaneInfo(lData);
			setVisible(false);
		});

		JPanel colorPanel = titled("SettingDlog.color", new GridLayout(2, 1));
		JPanel defaultPanel = titled("SettingDlog.defaultColor", new FlowLayout(FlowLayout.LEFT));
		defaultPanel.add(foregroundButton);
		JPanel errorPanel = titled("SettingDlog.errorColor", new FlowLayout(FlowLayout.LEFT));
		errorPanel.add(errorForegroundButton);
		errorPanel.add(errorBackgroundButton);
		colorPanel.add(defaultPanel);
		colorPanel.add(errorPanel);

		JPanel fontPanel = titled("SettingDlog.fontSize", new FlowLayout(FlowLayout.LEFT));
		fontPanel.add(new JLabel(res.getString("SettingDlog.font")));
		fontPanel.add(fontChooserBar);

		previewTextPane.setEditable(false);
		JPanel previewPanel = titled("SettingDlog.preview", new BorderLayout());
		previewPanel.add(previewTextPane, BorderLayout.CENTER);

		JPanel linePanel = titled("SettingDlog.linesNumber", new FlowLayout(FlowLayout.LEFT));
		linePanel.add(new JLabel(res.getString("SettingDlog.maxLinesNumber")));
		linePanel.add(logLineSpinner);

		JPanel optionPanel = titled("SettingDlog.option", new FlowLayout(FlowLayout.LEFT));
		optionPanel.add(autoCloseCheckBox);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);

		JPanel contentPane = (JPanel) getContentPane();
		// A vertical BoxLayout stacks the panels top to bottom in the order they are added below.
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		contentPane.add(colorPanel);
		contentPane.add(fontPanel);
		contentPane.add(previewPanel);
		contentPane.add(linePanel);
		contentPane.add(optionPanel);
		contentPane.add(buttonPanel);
	}

	private JPanel titled(String key, java.awt.LayoutManager layout) {
		JPanel panel = new JPanel(layout);
		panel.setBorder(new TitledBorder(res.getString(key)));
		return panel;
	}

	/**
	 * Shows the settings in the dialog; cancel returns to them.
	 */
	public void setTextPaneInfo(SACRTLData lData) {
		// The object is kept as given, not copied, and cancel reapplies it later.
		this.lData = lData;
		dbg = new Color(lData.getDefaultBackgroundR(), lData.getDefaultBackgroundG(), lData.getDefaultBackgroundB());
		dfg = new Color(lData.getDefaultForegroundR(), lData.getDefaultForegroundG(), lData.getDefaultForegroundB());
		ebg = new Color(lData.getErrorBackgroundR(), lData.getErrorBackgroundG(), lData.getErrorBackgroundB());
		efg = new Color(lData.getErrorForegroundR(), lData.getErrorForegroundG(), lData.getErrorForegroundB());
		// The style is the int passed straight to the Font constructor, and getTextPaneInfo reads
		// it back with getStyle.
		font = new Font(lData.getFontName(), lData.getFontStyle(), lData.getFontSize());
		fontChooserBar.setSelectedFont(font);
		logLineSpinner.setValue(Integer.valueOf(lData.getLogLine()));
		autoCloseCheckBox.setSelected(lData.getAutoClose());
		// Runs last so that the preview uses every field set above.
		updatePreview();
	}

	/**
	 * The settings the dialog shows now.
	 */
	public SACRTLData getTextPaneInfo() {
		// Each call returns a new object, so editing the result does not change the dialog.
		SACRTLData ret = new SACRTLData();
		ret.setDefaultBackground(dbg.getRed(), dbg.getGreen(), dbg.getBlue());
		ret.setDefaultForeground(dfg.getRed(), dfg.getGreen(), dfg.getBlue());
		ret.setErrorBackground(ebg.getRed(), ebg.getGreen(), ebg.getBlue());
		ret.setErrorForeground(efg.getRed(), efg.getGreen(), efg.getBlue());
		ret.setFontName(font.getName());
		ret.setFontStyle(font.getStyle());
		ret.setFontSize(font.getSize());
		// The cast holds because the spinner's SpinnerNumberModel was built with Integer values.
		ret.setLogLine(((Integer) logLineSpinner.getValue()).intValue());
		ret.setAutoClose(autoCloseCheckBox.isSelected());
		return ret;
	}

	/**
	 * The preview: the sample lines in the default colours, then in the error colours.
	 */
	void updatePreview() {
		// The pane background matches the default background, so the area below the text looks the
		// same as the default lines.
		previewTextPane.setBackground(dbg);
		previewTextPane.setFont(font);
		StyledDocument doc = previewTextPane.getStyledDocument();
		SimpleAttributeSet defaultStyle = new SimpleAttributeSet();
		StyleConstants.setForeground(defaultStyle, dfg);
		StyleConstants.setBackground(defaultStyle, dbg);
		SimpleAttributeSet errorStyle = new SimpleAttributeSet();
		StyleConstants.setForeground(errorStyle, efg);
		StyleConstants.setBackground(errorStyle, ebg);
		String sample = res.getString("SettingDlog.previewNumber") + "\n"
				+ res.getString("SettingDlog.previewEnglish") + "\n"
				+ res.getString("SettingDlog.previewJapanese") + "\n";
		try {
			// The old text is removed first; without this, each redraw would append another copy
			// of both blocks.
			doc.remove(0, doc.getLength());
			// Each block is a heading line followed by the same three sample lines, shown first in
			// the default colours and then in the error colours.
			doc.insertString(doc.getLength(), res.getString("SettingDlog.selectedDefaultColor") + "\n" + sample, defaultStyle);
			doc.insertString(doc.getLength(), res.getString("SettingDlog.selectedErrorColor") + "\n" + sample, errorStyle);
		} catch (BadLocationException e) {
		}
	}

	private Color chooseColor(String titleKey, Color initial) {
		Color c = JColorChooser.showDialog(this, res.getString(titleKey), initial);
		// showDialog returns null when the user cancels the chooser, and the old colour is kept in
		// that case.
		return c != null ? c : initial;
	}

	void foregroundButton_actionPerformed(ActionEvent e) {
		dfg = chooseColor("ColorChooser.foreground", dfg);
		updatePreview();
	}

	void errorForegroundButton_actionPerformed(ActionEvent e) {
		efg = chooseColor("ColorChooser.foreground", efg);
		updatePreview();
	}

	void errorBackgroundButton_actionPerformed(ActionEvent e) {
		ebg = chooseColor("ColorChooser.background", ebg);
		updatePreview();
	}

	void fontChooserBar_fontChanged(JCFontEvent e) {
		font = e.getNewFont();
		updatePreview();
	}

	/**
	 * OK only hides the dialog, because the chosen values are already held in the fields and
	 * controls.
	 */
	void okButton_actionPerformed(ActionEvent e) {
		setVisible(false);
	}
}
