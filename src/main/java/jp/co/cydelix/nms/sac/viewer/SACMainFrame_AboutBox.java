package jp.co.cydelix.nms.sac.viewer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.AtkkMisc;

/**
 * バージョン情報ダイアログ([ヘルプ]-[バージョン情報])
 */
public class SACMainFrame_AboutBox extends JDialog implements ActionListener {
	JPanel pnlInfo = new JPanel(new GridBagLayout());
	JPanel pnlButton = new JPanel();
	JButton btnOK = new JButton();

	public SACMainFrame_AboutBox(JFrame parent) {
		super(parent);
		jbInit();
	}

	private void jbInit() {
		setTitle(MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACFrame_AboutBox"),
				AtkkApplication.getApplicationName()));
		// The array order sets the display order, because entry i is placed in grid row i.
		String[] lines = {
				AtkkApplication.getApplicationName(),
				AtkkApplication.getDescription(),
				AtkkMisc.getVersionString(AtkkApplication.getVersionNumber()),
				AtkkMisc.getCopyrightString(AtkkApplication.getCopyrightYear(), AtkkApplication.getCompanyName(0), true),
				AtkkMisc.getReservedString() };
		for (int i = 0; i < lines.length; i++) {
			// Column 0 with weightx 1 and no fill keeps each label at its natural width, anchored
			// left, with 20-pixel side margins and a 5-pixel gap above.
			pnlInfo.add(new JLabel(lines[i]), new GridBagConstraints(0, i, 1, 1, 1.0, 0.0,
					GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 20, 0, 20), 0, 0));
		}
		btnOK.setText(SACViewerCommonInfo.RES.getString("VersionInfoBtn.OK"));
		btnOK.addActionListener(this);
		pnlButton.add(btnOK);
		getContentPane().add(pnlInfo, BorderLayout.CENTER);
		getContentPane().add(pnlButton, BorderLayout.SOUTH);
		setResizable(false);
	}

	/**
	 * This listener is registered only on btnOK, so pressing OK disposes the dialog.
	 */
	public void actionPerformed(ActionEvent e) {
		dispose();
	}
}
