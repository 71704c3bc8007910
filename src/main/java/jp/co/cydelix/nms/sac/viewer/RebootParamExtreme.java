/*
 * Builds a Swing panel with two checkboxes, each followed by a titled sub-panel holding a
 * primary/secondary radio pair, and ticking or unticking a checkbox shows or hides its sub-panel.
 * The constructor calls initialize, which places the four components in rows 0 to 3 of a
 * single-column GridBagLayout. Each component comes from a lazy getter that creates it on the
 * first call and returns the same instance afterwards. The checkbox listeners reach the sub-panels
 * through those same getters, so they act on the instances already added to the layout.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class RebootParamExtreme extends JPanel {
	static final long serialVersionUID = 411378109774142036L;
	private JCheckBox chbSetFirm = null;
	private JCheckBox chgSetConfig = null;

	private JPanel pnlSetConfig = null;
	private JRadioButton rbtnSetConfigPrimary = null;
	private JRadioButton rbtnSetConfigSecondary = null;

	private JPanel pnlSetFirm = null;
	private JRadioButton rbtnSetFirmPrimary = null;
	private JRadioButton rbtnSetFirmSecondary = null;

	private TitledBorder ttlFirmParameter = null;
	private TitledBorder ttlConfigParameter = null;

	/**
	 * The constructor only delegates to initialize, so every component exists and is laid out once
	 * construction returns.
	 */
	RebootParamExtreme() {
		initialize();
	}

	private void initialize() {
		// Row 0 holds the firmware checkbox; weightx 1.0 gives column 0 the spare width, and WEST
		// keeps the checkbox at the left edge inside it.
		GridBagConstraints cgbSetFirm = new GridBagConstraints();
		cgbSetFirm.insets = new Insets(0, 5, 0, 5);
		cgbSetFirm.gridy = 0;
		cgbSetFirm.anchor = GridBagConstraints.WEST;
		cgbSetFirm.gridx = 0;
		cgbSetFirm.weightx = 1.0;

		GridBagConstraints cgbSetFirmParam = new GridBagConstraints();
		// The left inset of 12 indents the sub-panel under its checkbox, and the bottom inset of 5
		// spaces it from the next row.
		cgbSetFirmParam.insets = new Insets(0, 12, 5, 0);
		cgbSetFirmParam.gridy = 1;
		cgbSetFirmParam.gridx = 0;
		cgbSetFirmParam.anchor = GridBagConstraints.NORTHWEST;

		GridBagConstraints cgbSetConfig = new GridBagConstraints();
		cgbSetConfig.insets = new Insets(0, 5, 0, 5);
		cgbSetConfig.gridy = 2;
		cgbSetConfig.anchor = GridBagConstraints.WEST;
		cgbSetConfig.gridx = 0;
		cgbSetConfig.weightx = 1.0;

		GridBagConstraints cgbSetConfigParam = new GridBagConstraints();
		cgbSetConfigParam.insets = new Insets(0, 12, 5, 0);
		cgbSetConfigParam.gridy = 3;
		cgbSetConfigParam.anchor = GridBagConstraints.NORTHWEST;
		cgbSetConfigParam.gridx = 0;

		// Each gridy is set explicitly, so the order of these add calls does not change the
		// layout; calling the getters here is what first creates the components.
		setLayout(new GridBagLayout());
		add(getChbSetFirm(), cgbSetFirm);
		add(getPnlSetFirm(), cgbSetFirmParam);
		add(getChbSetConfig(), cgbSetConfig);
		add(getPnlSetConfig(), cgbSetConfigParam);
	}

	private JCheckBox getChbSetFirm() {
		if (chbSetFirm == null) {
			chbSetFirm = new JCheckBox();
			chbSetFirm.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootChb.SetFirm"));
			chbSetFirm.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// isSelected already holds the state after the click, so a tick shows the
					// firmware sub-panel and an untick hides it; an invisible component gets no
					// space in GridBagLayout, so its row collapses.
					setPanel(getPnlSetFirm(), chbSetFirm.isSelected());
				}
			});
		}
		return chbSetFirm;
	}

	private JCheckBox getChbSetConfig() {
		if (chgSetConfig == null) {
			chgSetConfig = new JCheckBox();
			chgSetConfig.setText(SACViewerCommonInfo.RES.getString("TabDefineRebootChb.SetConfig"));
			chgSetConfig.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setPanel(getPnlSetConfig(), chgSetConfig.isSelected());
				}
			});
		}
		return chgSetConfig;
	}

	/**
	 * On the first call this builds the sub-panel with the two radios side by side in columns 0
	 * and 1. The ButtonGroup makes them mutually exclusive, but neither starts selected, so both
	 * read as unselected until the user picks one.
	 */
	private JPanel getPnlSetConfig() {
		if (null == pnlSetConfig) {
			GridBagConstraints cgbPrimary = new GridBagConstraints();
			cgbPrimary.gridx = 0;
			cgbPrimary.anchor = GridBagConstraints.WEST;
			cgbPrimary.gridy = 0;
			GridBagConstraints cgbSecondary = new GridBagConstraints();
			cgbSecondary.gridx = 1;
			cgbSecondary.anchor = GridBagConstraints.WEST;
			cgbSecondary.gridy = 0;
			ttlConfigParameter = new TitledBorder(SACViewerCommonInfo.RES
					.getString("TabDefineRebootTtl.ConfigParameter"));
			pnlSetConfig = new JPanel();
			pnlSetConfig.setBorder(ttlConfigParameter);
			pnlSetConfig.setLayout(new GridBagLayout());
			pnlSetConfig.add(getRbtnSetConfigPrimary(), cgbPrimary);
			pnlSetConfig.add(getRbtnSetConfigSecondary(), cgbSecondary);
			ButtonGroup grpConfig = new ButtonGroup();
			grpConfig.add(getRbtnSetConfigPrimary());
			grpConfig.add(getRbtnSetConfigSecondary());
		}
		return pnlSetConfig;
	}

	private JRadioButton getRbtnSetConfigPrimary() {
		if (rbtnSetConfigPrimary == null) {
			rbtnSetConfigPrimary = new JRadioButton();
			// Unlike the checkbox labels and border titles, the radio texts are fixed and not read
			// from SACViewerCommonInfo.RES.
			rbtnSetConfigPrimary.setText("primary");
		}
		return rbtnSetConfigPrimary;
	}

	private JRadioButton getRbtnSetConfigSecondary() {
		if (rbtnSetConfigSecondary == null) {
			rbtnSetConfigSecondary = new JRadioButton();
			rbtnSetConfigSecondary.setText("secondary");
		}
		return rbtnSetConfigSecondary;
	}

	/**
	 * Mirrors getPnlSetConfig for the firmware pair, with its own border title and its own
	 * ButtonGroup, so a choice here never clears the config choice.
	 */
	private JPanel getPnlSetFirm() {
		if (null == pnlSetFirm) {
			GridBagConstraints cgbPrimary = new GridBagConstraints();
			cgbPrimary.gridx = 0;
			cgbPrimary.anchor = GridBagConstraints.WEST;
			cgbPrimary.gridy = 0;
			GridBagConstraints cgbSecondary = new GridBagConstraints();
			cgbSecondary.gridx = 1;
			cgbSecondary.anchor = GridBagConstraints.WEST;
			cgbSecondary.gridy = 0;
			ttlFirmParameter = new TitledBorder(SACViewerCommonInfo.RES
					.getString("TabDefineRebootTtl.FirmParameter"));
			pnlSetFirm = new JPanel();
			pnlSetFirm.setBorder(ttlFirmParameter);
			pnlSetFirm.setLayout(new GridBagLayout());
			pnlSetFirm.add(getRbtnSetFirmPrimary(), cgbPrimary);
			pnlSetFirm.add(getRbtnSetFirmSecondary(), cgbSecondary);
			ButtonGroup grpFirm = new ButtonGroup();
			grpFirm.add(getRbtnSetFirmPrimary());
			grpFirm.add(getRbtnSetFirmSecondary());
		}
		return pnlSetFirm;
	}

	private JRadioButton getRbtnSetFirmPrimary() {
		if (rbtnSetFirmPrimary == null) {
			rbtnSetFirmPrimary = new JRadioButton();
			rbtnSetFirmPrimary.setText("primary");
		}
		return rbtnSetFirmPrimary;
	}

	private JRadioButton getRbtnSetFirmSecondary() {
		if (rbtnSetFirmSecondary == null) {
			rbtnSetFirmSecondary = new JRadioButton();
			rbtnSetFirmSecondary.setText("secondary");
		}
		return rbtnSetFirmSecondary;
	}

	/**
	 * Returns this instance, so a caller embeds the same panel and components that the listeners
	 * act on.
	 */
	public JPanel getPanel() {
		return this;
	}

	/**
	 * Only visibility changes; the radio selections inside a hidden sub-panel keep their state and
	 * show again when it reappears.
	 */
	private void setPanel(JPanel panel, boolean enable) {
		panel.setVisible(enable);
	}
}
