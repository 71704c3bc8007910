/*
 * Builds the modal export form: four exclusive format radio buttons, a detailed-log check box, a
 * path field with a Browse button, and OK and Cancel. It turns Swing action and window-closing
 * events into ComponentEvents for one registered listener. Its getters and setters let Export fill
 * and read the form without touching the components, and moveCenter places the packed dialog over
 * its owner. The constructor must create actListener before createGUI, because each panel builder
 * registers it on its controls.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.export;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;

import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewerConstants;

/**
 * Implements SACLogViewerConstants so the CSV, TSV, XML and HTML file-type codes can be used
 * unqualified in the switch and the getter.
 */
class ExportDialog extends JDialog implements SACLogViewerConstants {
	// +---------+
	// | Members |
	// +---------+
	private JRadioButton jRadioButtonCSV = null;
	private JRadioButton jRadioButtonTSV = null;
	private JRadioButton jRadioButtonXML = null;
	private JRadioButton jRadioButtonHTML = null;
	private JCheckBox jCheckBoxDetail = null;
	private JTextField jTextFieldPath = null;
	private JButton jButtonBrowse = null;
	private JButton jButtonOK = null;
	private JButton jButtonCancel = null;

	/**
	 * Single listener slot: adding replaces any earlier listener, and removing clears it whatever
	 * argument is passed. While it is null, ActListener and CloseListener drop every event.
	 */
	private ComponentEventListener listener = null;
	private ActListener actListener = null;
	/**
	 * Looked up once per class load with the default locale, like Export's copy.
	 */
	private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.export.Res");

	// +--------------+
	// | Constructors |
	// +--------------+
	/**
	 * @param parent
	 * @param title
	 * @param modal
	 */
	ExportDialog(Frame parent, String title, boolean modal) {
		super(parent, title, modal);

		actListener = new ActListener();

		createGUI();
		// Routes the title-bar close to a CANCEL event; JDialog's default close operation also
		// hides the window.
		addWindowListener(new CloseListener());

		// Sizes the dialog to its preferred layout, so moveCenter later sees a real width and
		// height instead of falling back to the preferred size.
		pack();
	}

	// +---------+
	// | Methods |
	// +---------+
	void addComponentEventListener(ComponentEventListener listener) {
		this.listener = listener;
	}

	void removeComponentEventListener(ComponentEventListener listener) {
		this.listener = null;
	}

	// File types: 0 = CSV, 1 = TSV, 2 = XML, 3 = HTML
	void setFileType(int fileType) {
		// Unknown codes fall to the default branch and select CSV; the ButtonGroup deselects
		// whichever button was on before.
		switch (fileType) {
		case TSV:
			jRadioButtonTSV.setSelected(true);

			break;
		case XML:
			jRadioButtonXML.setSelected(true);

			break;
		case HTML:
			jRadioButtonHTML.setSelected(true);

			break;
		case CSV:
		default:
			jRadioButtonCSV.setSelected(true);

			break;
		}
	}

	int getFileType() {
		// CSV is the result when CSV itself is selected or when no button is. The ButtonGroup
		// allows at most one selected button, so the order of the checks below does not change the
		// answer.
		int ret = CSV;

		if (jRadioButtonTSV.isSelected()) {
			ret = TSV;
		} else if (jRadioButtonHTML.isSelected()) {
			ret = HTML;
		} else if (jRadioButtonXML.isSelected()) {
			ret = XML;
		}

		return ret;
	}

	void setFilename(String filename) {
		jTextFieldPath.setText(filename);
	}

	String getFilename() {
		// Returns the raw text, possibly empty, which Export checks on OK; no extension is added
		// here.
		return jTextFieldPath.getText();
	}

	void setDetailLog(boolean flag) {
		jCheckBoxDetail.setSelected(flag);
	}

	boolean isDetailLog() {
		return jCheckBoxDetail.isSelected();
	}

	void close() {
		// dispose releases the native window resources; the listener slot is not touched here
		// because Export clears it first.
		this.dispose();
	}

	/**
	 * Centers window over parent, or over the screen when parent is null, and clamps the top-left
	 * corner to zero. For example, a parent at (100, 50) sized 800x600 and a 300x200 window give x
	 * = (800 - 300) / 2 + 100 = 350 and y = (600 - 200) / 2 + 50 = 250.
	 */
	void moveCenter(java.awt.Window window, java.awt.Window parent) {
		// Get window size
		Dimension windowSize = window.getSize();
		// A window not yet packed or shown can report zero size, so its preferred size is used
		// instead.
		if ((windowSize == null) || (windowSize.width <= 0)
				|| (windowSize.height <= 0)) {
			windowSize = window.getPreferredSize();
		}

		// Set the coordinate origin of base window
		Point location = new Point(0, 0);

		// Get base window size
		Dimension parentSize = null;
		// With no parent the origin stays at (0, 0) and the screen size is used, so the window
		// lands in the middle of the screen.
		if (parent == null) {
			parentSize = Toolkit.getDefaultToolkit().getScreenSize();
		} else {
			parentSize = parent.getSize();
			location = parent.getLocation();
		}

		if ((windowSize != null) && (parentSize != null)) {
			int width = ((parentSize.width - windowSize.width) / 2)
					+ location.x;
			int height = ((parentSize.height - windowSize.height) / 2)
					+ location.y;

			// A window wider than its parent gets a negative offset: a 400-wide window over a
			// 200-wide parent at x = 0 gives (200 - 400) / 2 = -100, which is pinned to 0.
			if (width < 0) {
				width = 0;
			}
			if (height < 0) {
				height = 0;
			}

			window.setLocation(width, height);
		}
	}

	void moveCenter(Window parent) {
		// Convenience for Export that centers this dialog itself over parent.
		moveCenter(this, parent);
	}

	// +----------+
	// | Listener |
	// +----------+
	class ActListener implements ActionListener {
		/*
		 * <Method> actionPerformed
		 * 
		 * @see java.awt.event.ActionListener#
		 * actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent event) {
			// Without a registered listener, clicks are ignored rather than queued.
			if (listener == null) {
				return;
			}

			Object obj = event.getSource();
			// All four format buttons raise the same SAVE_FORMAT code, and the receiver reads
			// getFileType rather than the event source. The path field has no action listener, so
			// typing raises no event and the text is read only when OK is handled.
			if ((obj == jRadioButtonCSV) || (obj == jRadioButtonTSV)
					|| (obj == jRadioButtonXML) || (obj == jRadioButtonHTML)) {
				listener
						.actionPerformed(new ComponentEvent(obj,
								ComponentEvent.SAVE_FORMAT));
			} else if (obj == jCheckBoxDetail) {
				listener.actionPerformed(new ComponentEvent(obj,
						ComponentEvent.DETAIL_LOG));
			} else if (obj == jButtonBrowse) {
				listener.actionPerformed(new ComponentEvent(obj,
						ComponentEvent.BROWSE));
			} else if (obj == jButtonOK) {
				listener
						.actionPerformed(new ComponentEvent(obj,
								ComponentEvent.OK));
			} else if (obj == jButtonCancel) {
				listener.actionPerformed(new ComponentEvent(obj,
						ComponentEvent.CANCEL));
			}
		}
	}

	class CloseListener extends WindowAdapter {
		/*
		 * @see
		 * java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent
		 * )
		 */
		public void windowClosing(WindowEvent e) {
			if (listener != null) {
				// The event source is this CloseListener rather than the dialog, so the source is
				// not a Swing component.
				listener.actionPerformed(new ComponentEvent(this,
						ComponentEvent.CANCEL));
			}
		}
	}

	// +-----------------+
	// | Private methods |
	// +-----------------+
	private void createGUI() {
		// Stacks five panels in one GridBag column. Row 0 holds the format group and takes all
		// extra height (weighty 1, fill BOTH), and rows 1 and 2 keep their preferred size at the
		// left edge. Row 3, with the path, stretches horizontally, and row 4, with the buttons,
		// spans the width with no insets.
		GridBagLayout gbl = null;
		GridBagConstraints constraints1 = null;

		gbl = new GridBagLayout();
		getContentPane().setLayout(gbl);
		// One constraints object is reused for every panel; setConstraints stores a copy, so
		// changing fields for the next panel does not alter earlier ones.
		constraints1 = new GridBagConstraints();

		JPanel panelSaveFormat = getPanel1();
		constraints1.gridx = 0;
		constraints1.gridy = 0;
		constraints1.gridwidth = 1;
		constraints1.gridheight = 1;
		constraints1.weightx = 1.0d;
		constraints1.weighty = 1.0d;
		constraints1.anchor = GridBagConstraints.WEST;
		constraints1.fill = GridBagConstraints.BOTH;
		constraints1.insets = new Insets(8, 12, 0, 12);
		gbl.setConstraints(panelSaveFormat, constraints1);
		getContentPane().add(panelSaveFormat);

		JPanel panelDetailSave = getPanel2();
		constraints1.gridx = 0;
		constraints1.gridy = 1;
		constraints1.gridwidth = 1;
		constraints1.gridheight = 1;
		constraints1.weightx = 1.0d;
		constraints1.weighty = 0.0d;
		constraints1.anchor = GridBagConstraints.WEST;
		// fill NONE with anchor WEST keeps the check-box panel at its preferred width on the left,
		// so its centered FlowLayout content shows left-aligned.
		constraints1.fill = GridBagConstraints.NONE;
		constraints1.insets = new Insets(4, 12, 0, 12);
		gbl.setConstraints(panelDetailSave, constraints1);
		getContentPane().add(panelDetailSave);

		JPanel panelFilename = getPanel3();
		constraints1.gridx = 0;
		constraints1.gridy = 2;
		constraints1.gridwidth = 1;
		constraints1.gridheight = 1;
		constraints1.weightx = 1.0d;
		constraints1.weighty = 0.0d;
		constraints1.anchor = GridBagConstraints.WEST;
		constraints1.fill = GridBagConstraints.NONE;
		constraints1.insets = new Insets(4, 12, 0, 12);
		gbl.setConstraints(panelFilename, constraints1);
		getContentPane().add(panelFilename);

		JPanel panelPath = getPanel4();
		constraints1.gridx = 0;
		constraints1.gridy = 3;
		constraints1.gridwidth = 1;
		constraints1.gridheight = 1;
		constraints1.weightx = 1.0d;
		constraints1.weighty = 0.0d;
		constraints1.anchor = GridBagConstraints.CENTER;
		constraints1.fill = GridBagConstraints.HORIZONTAL;
		constraints1.insets = new Insets(0, 12, 12, 12);
		gbl.setConstraints(panelPath, constraints1);
		getContentPane().add(panelPath);

		JPanel panelButton = getPanel5();
		constraints1.gridx = 0;
		constraints1.gridy = 4;
		constraints1.gridwidth = 1;
		constraints1.gridheight = 1;
		constraints1.weightx = 1.0d;
		constraints1.weighty = 0.0d;
		constraints1.anchor = GridBagConstraints.CENTER;
		constraints1.fill = GridBagConstraints.HORIZONTAL;
		constraints1.insets = new Insets(0, 0, 0, 0);
		gbl.setConstraints(panelButton, constraints1);
		getContentPane().add(panelButton);
	}

	/**
	 * Creates and groups the four format radio buttons and lays them out in one row, columns 0 to
	 * 3, with equal weights so any extra width is shared; only the last button gets a right inset
	 * of 12.
	 */
	private JPanel getPanel1() {
		JPanel ret = new JPanel();
		ret.setBorder(new TitledBorder(bundle.getString("Menu.Format")));

		jRadioButtonCSV = new JRadioButton(bundle.getString("Menu.CSV"));
		jRadioButtonTSV = new JRadioButton(bundle.getString("Menu.TSV"));
		jRadioButtonXML = new JRadioButton(bundle.getString("Menu.XML"));
		jRadioButtonHTML = new JRadioButton(bundle.getString("Menu.HTML"));

		// The ButtonGroup makes the four choices exclusive, which getFileType relies on.
		ButtonGroup group = new ButtonGroup();
		group.add(jRadioButtonCSV);
		group.add(jRadioButtonTSV);
		group.add(jRadioButtonXML);
		group.add(jRadioButtonHTML);

		jRadioButtonCSV.addActionListener(actListener);
		jRadioButtonTSV.addActionListener(actListener);
		jRadioButtonXML.addActionListener(actListener);
		jRadioButtonHTML.addActionListener(actListener);

		GridBagLayout gbl = null;
		GridBagConstraints constraints1 = null;

		gbl = new GridBagLayout();
		ret.setLayout(gbl);
		constraints1 = new GridBagConstraints();

		constraints1.gridx = 0;
		constraints1.gridy = 0;
		constraints1.gridwidth = 1;
		constraints1.gridheight = 1;
		constraints1.weightx = 1.0d;
		constraints1.weighty = 1.0d;
		constraints1.anchor = GridBagConstraints.WEST;
		constraints1.fill = GridBagConstraints.BOTH;
		constraints1.insets = new Insets(0, 12, 10, 0);
		gbl.setConstraints(jRadioButtonCSV, constraints1);
		ret.add(jRadioButtonCSV);

		constraints1.gridx = 1;
		constraints1.gridy = 0;
		constraints1.gridwidth = 1;
		constraints1.gridheight = 1;
		constraints1.weightx = 1.0d;
		constraints1.weighty = 1.0d;
		constraints1.anchor = GridBagConstraints.WEST;
		constraints1.fill = GridBagConstraints.BOTH;
		constraints1.insets = new Insets(0, 12, 10, 0);
		gbl.setConstraints(jRadioButtonTSV, constraints1);
		ret.add(jRadioButtonTSV);

		constraints1.gridx = 2;
		constraints1.gridy = 0;
		constraints1.gridwidth = 1;
		constraints1.gridheight = 1;
		constraints1.weightx = 1.0d;
		constraints1.weighty = 1.0d;
		constraints1.anchor = GridBagConstraints.WEST;
		constraints1.fill = GridBagConstraints.BOTH;
		constraints1.insets = new Insets(0, 12, 10, 0);
		gbl.setConstraints(jRadioButtonXML, constraints1);
		ret.add(jRadioButtonXML);

		constraints1.gridx = 3;
		constraints1.gridy = 0;
		constraints1.gridwidth = 1;
		constraints1.gridheight = 1;
		constraints1.weightx = 1.0d;
		constraints1.weighty = 1.0d;
		constraints1.anchor = GridBagConstraints.WEST;
		constraints1.fill = GridBagConstraints.BOTH;
		constraints1.insets = new Insets(0, 12, 10, 12);
		gbl.setConstraints(jRadioButtonHTML, constraints1);
		ret.add(jRadioButtonHTML);

		return ret;
	}

	private JPanel getPanel2() {
		JPanel ret = new JPanel();

		jCheckBoxDetail = new JCheckBox(bundle.getString("Menu.Detail"));
		// Each toggle maps to DETAIL_LOG, and Export then reads isDetailLog into the config.
		jCheckBoxDetail.addActionListener(actListener);

		ret.add(jCheckBoxDetail);

		return ret;
	}

	private JPanel getPanel3() {
		JPanel ret = new JPanel();

		// Only the label goes here; the field it names is built in getPanel4.
		JLabel label = new JLabel(bundle.getString("Menu.Filename"));
		ret.add(label);

		return ret;
	}

	/**
	 * Places the path field and the Browse button side by side. The field has weightx 1 and fills
	 * horizontally, so it takes all extra width, while the button has weightx 0 and keeps its
	 * preferred size.
	 */
	private JPanel getPanel4() {
		JPanel ret = new JPanel();

		// Created without a column count, so its width comes from the horizontal fill in its row
		// rather than from its own preferred size.
		jTextFieldPath = new JTextField();

		jButtonBrowse = new JButton(bundle.getString("Menu.Browse"));
		jButtonBrowse.addActionListener(actListener);

		GridBagLayout gbl = null;
		GridBagConstraints constraints1 = null;

		gbl = new GridBagLayout();
		ret.setLayout(gbl);
		constraints1 = new GridBagConstraints();

		constraints1.gridx = 0;
		constraints1.gridy = 0;
		constraints1.gridwidth = 1;
		constraints1.gridheight = 1;
		constraints1.weightx = 1.0d;
		constraints1.weighty = 1.0d;
		constraints1.anchor = GridBagConstraints.WEST;
		constraints1.fill = GridBagConstraints.HORIZONTAL;
		constraints1.insets = new Insets(0, 20, 0, 0);
		gbl.setConstraints(jTextFieldPath, constraints1);
		ret.add(jTextFieldPath);

		constraints1.gridx = 1;
		constraints1.gridy = 0;
		constraints1.gridwidth = 1;
		constraints1.gridheight = 1;
		constraints1.weightx = 0.0d;
		constraints1.weighty = 1.0d;
		constraints1.anchor = GridBagConstraints.WEST;
		constraints1.fill = GridBagConstraints.NONE;
		constraints1.insets = new Insets(0, 12, 0, 0);
		gbl.setConstraints(jButtonBrowse, constraints1);
		ret.add(jButtonBrowse);

		return ret;
	}

	private JPanel getPanel5() {
		JPanel ret = new JPanel();
		// Lowered bevel border; OK and Cancel sit, in that order, in JPanel's default centered
		// flow layout.
		ret.setBorder(new BevelBorder(BevelBorder.LOWERED));

		jButtonOK = new JButton(bundle.getString("Menu.OK"));
		jButtonCancel = new JButton(bundle.getString("Menu.Cancel"));

		jButtonOK.addActionListener(actListener);
		jButtonCancel.addActionListener(actListener);

		ret.add(jButtonOK);
		ret.add(jButtonCancel);

		return ret;
	}

}
