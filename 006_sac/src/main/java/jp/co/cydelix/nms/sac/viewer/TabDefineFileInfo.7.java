package jp.co.cydelix.nms.sac.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class TabDefineFileInfo extends TabDefineBase{
	private boolean configSynchro = false;
	private boolean configSynchroActiveSecondary = false;
	private boolean configSynchroActiveSlot0 = false;
	private boolean configSynchroActiveSlot1 = false;
	private boolean configSynchroStandbyPrimary = false;
	private boolean configSynchroStandbySecondary = false;
	private boolean configSynchroStandbySlot0 = false;
	private boolean configSynchroStandbySlot1 = false;

	// button
	JCheckBox chbSetConfig = new JCheckBox();
	JRadioButton rbtnFirmPref = new JRadioButton();
	JRadioButton rbtnFirmTemp = new JRadioButton();
	private JPanel pnlSetConfigParameter = null;
	private JPanel pnlSetFirmPref = null;
	private JPanel pnlSetConfigSynchro = null;
	private JPanel pnlSetConfigSynchroParameter = null;
	private JCheckBox chbSetConfigSynchro = null;
	private JCheckBox chbConfigSynchroActiveSecondary = null;
	private JCheckBox chbConfigSynchroActiveSlot0 = null;
	private JCheckBox chbConfigSynchroActiveSlot1 = null;
	private JCheckBox chbConfigSynchroStandbyPrimary = null;
	private JCheckBox chbConfigSynchroStandbySecondary = null;
	private JCheckBox chbConfigSynchroStandbySlot0 = null;
	private JCheckBox chbConfigSynchroStandbySlot1 = null;
	private JRadioButton rbtnConfigActivePrimary = null;
	private JButton btnAllCheckSynchro = null;
	private JButton btnAllNoCheckSynchro = null;

	private JLabel lblSetConfigActive = null;
	private JLabel lblSetConfigStandby = null;
	private JLabel lblSetConfigSynchroActive = null;
	private JLabel lblSetConfigSynchroStancby = null;

	private TitledBorder ttlSetConfigParameter = null;
	private TitledBorder ttlSetConfigSynchroParameter = null;

	private JPanel getPnlSetConfigParameter() {
		if (pnlSetConfigParameter == null) {
			GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
			gridBagConstraints32.anchor = GridBagConstraints.WEST;
			gridBagConstraints32.gridx = 0;
			gridBagConstraints32.gridy = 0;
			gridBagConstraints32.insets = new Insets(0, 5, 0, 5);
			GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
			gridBagConstraints33.anchor = GridBagConstraints.WEST;
			gridBagConstraints33.gridx = 0;
			gridBagConstraints33.gridy = 1;
			gridBagConstraints33.insets = new Insets(0, 5, 0, 5);
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.anchor = GridBagConstraints.WEST;
			gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints5.gridx = 1;
			gridBagConstraints5.gridy = 0;
			gridBagConstraints5.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints5.weightx = 1.0;
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.anchor = GridBagConstraints.WEST;
			gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints7.gridx = 2;
			gridBagConstraints7.gridy = 0;
			gridBagConstraints7.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints7.weightx = 1.0;
			GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.anchor = GridBagConstraints.WEST;
			gridBagConstraints8.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints8.gridx = 3;
			gridBagConstraints8.gridy = 0;
			gridBagConstraints8.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints8.weightx = 1.0;
			GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.anchor = GridBagConstraints.WEST;
			gridBagConstraints9.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints9.gridx = 4;
			gridBagConstraints9.gridy = 0;
			gridBagConstraints9.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints9.weightx = 1.0;
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.anchor = GridBagConstraints.WEST;
			gridBagConstraints6.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints6.gridx = 1;
			gridBagConstraints6.gridy = 1;
			gridBagConstraints6.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints6.weightx = 1.0;
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.anchor = GridBagConstraints.WEST;
			gridBagConstraints10.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints10.gridx = 2;
			gridBagConstraints10.gridy = 1;
			gridBagConstraints10.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints10.weightx = 1.0;
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.anchor = GridBagConstraints.WEST;
			gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints11.gridx = 3;
			gridBagConstraints11.gridy = 1;
			gridBagConstraints11.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints11.weightx = 1.0;
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.anchor = GridBagConstraints.WEST;
			gridBagConstraints12.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints12.gridx = 4;
			gridBagConstraints12.gridy = 1;
			gridBagConstraints12.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints12.weightx = 1.0;
			lblSetConfigActive = new JLabel();
			lblSetConfigActive.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.SetConfigActive"));
			lblSetConfigStandby = new JLabel();
			lblSetConfigStandby.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.SetConfigStandby"));
			ttlSetConfigParameter = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.SetConfigParameter"));
			pnlSetConfigParameter = new JPanel();
			pnlSetConfigParameter.setBorder(ttlSetConfigParameter);
			pnlSetConfigParameter.setLayout(new GridBagLayout());
			pnlSetConfigParameter.add(lblSetConfigActive, gridBagConstraints32);
			pnlSetConfigParameter.add(lblSetConfigStandby, gridBagConstraints33);
			pnlSetConfigParameter.add(getRbtnConfigActivePrimary(),
					gridBagConstraints5);
			pnlSetConfigParameter.add(getRbtnConfigActiveSecondary(),
					gridBagConstraints7);
			pnlSetConfigParameter.add(getRbtnConfigActiveSlot0(),
					gridBagConstraints8);
			pnlSetConfigParameter.add(getRbtnConfigActiveSlot1(),
					gridBagConstraints9);
			pnlSetConfigParameter.add(getRbtnConfigStandbyPrimary(),
					gridBagConstraints6);
			pnlSetConfigParameter.add(getRbtnConfigStandbySecondary(),
					gridBagConstraints10);
			pnlSetConfigParameter.add(getRbtnConfigStandbySlot0(),
					gridBagConstraints11);
			pnlSetConfigParameter.add(getRbtnConfigStandbySlot1(),
					gridBagConstraints12);
		}
		return pnlSetConfigParameter;
	}

	private JPanel getPnlSetFirmPref() {
		if (pnlSetFirmPref == null) {
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 10), 0, 0);
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 10), 0, 0);
			pnlSetFirmPref = new JPanel();
			pnlSetFirmPref.setLayout(new GridBagLayout());
			pnlSetFirmPref.add(rbtnFirmPref, gridBagConstraints1);
			pnlSetFirmPref.add(rbtnFirmTemp, gridBagConstraints4);
		}
		return pnlSetFirmPref;
	}

	/**
	 * This method initializes pnlSetConfigSynchro	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getPnlSetConfigSynchro() {
		if (pnlSetConfigSynchro == null) {
			GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
			gridBagConstraints37.anchor = GridBagConstraints.WEST;
			gridBagConstraints37.gridx = 0;
			gridBagConstraints37.gridy = 0;
			gridBagConstraints37.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints37.weightx = 1.0;
			GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
			gridBagConstraints35.gridx = 1;
			gridBagConstraints35.gridy = 0;
			GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
			gridBagConstraints34.gridx = 2;
			gridBagConstraints34.gridy = 0;
			GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
			gridBagConstraints36.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints36.fill = GridBagConstraints.BOTH;
			gridBagConstraints36.gridwidth = 3;
			gridBagConstraints36.gridx = 0;
			gridBagConstraints36.gridy = 1;
			gridBagConstraints36.insets = new Insets(0, 12, 5, 0);
			gridBagConstraints36.weightx = 1.0;
			gridBagConstraints36.weighty = 1.0;
			pnlSetConfigSynchro = new JPanel();
			pnlSetConfigSynchro.setLayout(new GridBagLayout());
			pnlSetConfigSynchro.add(getChbSetConfigShyncro(),
					gridBagConstraints37);
			pnlSetConfigSynchro.add(getPnlSetConfigSynchroParameter(),
					gridBagConstraints36);
			pnlSetConfigSynchro.add(getBtnAllNoCheckSynchro(),
					gridBagConstraints35);
			pnlSetConfigSynchro.add(getBtnAllCheckSynchro(),
					gridBagConstraints34);
		}
		return pnlSetConfigSynchro;
	}

	/**
	 * This method initializes pnlSetConfigSynchroParameter	
	 * 	
	 * @return javax.swing.JPanel 	
	 */
	private JPanel getPnlSetConfigSynchroParameter() {
		if (pnlSetConfigSynchroParameter == null) {
			GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
			gridBagConstraints23.anchor = GridBagConstraints.WEST;
			gridBagConstraints23.gridx = 0;
			gridBagConstraints23.gridy = 0;
			gridBagConstraints23.insets = new Insets(0, 5, 0, 5);
			GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
			gridBagConstraints24.anchor = GridBagConstraints.WEST;
			gridBagConstraints24.gridx = 0;
			gridBagConstraints24.gridy = 1;
			gridBagConstraints24.insets = new Insets(0, 5, 0, 5);
			GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
			gridBagConstraints25.anchor = GridBagConstraints.WEST;
			gridBagConstraints25.gridx = 2;
			gridBagConstraints25.gridy = 0;
			gridBagConstraints25.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints25.weightx = 1.0;
			GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
			gridBagConstraints26.anchor = GridBagConstraints.WEST;
			gridBagConstraints26.gridx = 3;
			gridBagConstraints26.gridy = 0;
			gridBagConstraints26.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints26.weightx = 1.0;
			GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
			gridBagConstraints27.anchor = GridBagConstraints.WEST;
			gridBagConstraints27.gridx = 4;
			gridBagConstraints27.gridy = 0;
			gridBagConstraints27.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints27.weightx = 1.0;
			GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
			gridBagConstraints28.anchor = GridBagConstraints.WEST;
			gridBagConstraints28.gridx = 1;
			gridBagConstraints28.gridy = 1;
			gridBagConstraints28.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints28.weightx = 1.0;
			GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
			gridBagConstraints29.anchor = GridBagConstraints.WEST;
			gridBagConstraints29.gridx = 2;
			gridBagConstraints29.gridy = 1;
			gridBagConstraints29.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints29.weightx = 1.0;
			GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
			gridBagConstraints30.anchor = GridBagConstraints.WEST;
			gridBagConstraints30.gridx = 3;
			gridBagConstraints30.gridy = 1;
			gridBagConstraints30.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints30.weightx = 1.0;
			GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
			gridBagConstraints31.anchor = GridBagConstraints.WEST;
			gridBagConstraints31.gridx = 4;
			gridBagConstraints31.gridy = 1;
			gridBagConstraints31.insets = new Insets(0, 5, 0, 5);
			gridBagConstraints31.weightx = 1.0;
			lblSetConfigSynchroActive = new JLabel();
			lblSetConfigSynchroActive.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.SetConfigSynchroActive"));
			lblSetConfigSynchroStancby = new JLabel();
			lblSetConfigSynchroStancby.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoLbl.SetConfigSynchroStandby"));
			ttlSetConfigSynchroParameter = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineFileInfoTtl.SetConfigSynchroParameter"));
			pnlSetConfigSynchroParameter = new JPanel();
			pnlSetConfigSynchroParameter.setBorder(ttlSetConfigSynchroParameter);
			pnlSetConfigSynchroParameter.setLayout(new GridBagLayout());
			pnlSetConfigSynchroParameter.add(lblSetConfigSynchroActive,
					gridBagConstraints23);
			pnlSetConfigSynchroParameter.add(lblSetConfigSynchroStancby,
					gridBagConstraints24);
			pnlSetConfigSynchroParameter.add(getChbConfigSynchroActiveSecondary(),
					gridBagConstraints25);
			pnlSetConfigSynchroParameter.add(getChbConfigSynchroActiveSlot0(),
					gridBagConstraints26);
			pnlSetConfigSynchroParameter.add(getChbConfigSynchroActiveSlot1(),
					gridBagConstraints27);
			pnlSetConfigSynchroParameter.add(getChbConfigSynchroStandbyPrimary(),
					gridBagConstraints28);
			pnlSetConfigSynchroParameter.add(getChbConfigSynchroStandbySecondary(),
					gridBagConstraints29);
			pnlSetConfigSynchroParameter.add(getChbConfigSynchroStandbySlot0(),
					gridBagConstraints30);
			pnlSetConfigSynchroParameter.add(getChbConfigSynchroStandbySlot1(),
					gridBagConstraints31);
		}
		return pnlSetConfigSynchroParameter;
	}

	/**
	 * This method initializes chbSetConfigSynchro	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbSetConfigShyncro() {
		if (chbSetConfigSynchro == null) {
			chbSetConfigSynchro = new JCheckBox();
			chbSetConfigSynchro.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.SetConfigSynchro"));
			chbSetConfigSynchro.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchro = TabDefineFileInfo.this.chbSetConfigSynchro.isSelected();

					TabDefineFileInfo.this.setPanel(TabDefineFileInfo.this.pnlSetConfigSynchroParameter, TabDefineFileInfo.this.chbSetConfigSynchro.isSelected());

					TabDefineFileInfo.this.setAllCheckButtonEnable(TabDefineFileInfo.this.chbSetConfigSynchro.isSelected());

					setConfigSynchroEnable(TabDefineFileInfo.this.chbSetConfig.isSelected(), rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return chbSetConfigSynchro;
	}

	private void setAllCheckButtonEnable(boolean b)
	{
		btnAllCheckSynchro.setEnabled(b);
		btnAllNoCheckSynchro.setEnabled(b);
	}

	/**
	 * This method initializes chbConfigSynchroActiveSecondary	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbConfigSynchroActiveSecondary() {
		if (chbConfigSynchroActiveSecondary == null) {
			chbConfigSynchroActiveSecondary = new JCheckBox();
			chbConfigSynchroActiveSecondary.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.ConfigSynchroActiveSecondary"));
			chbConfigSynchroActiveSecondary.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchroActiveSecondary = TabDefineFileInfo.this.chbConfigSynchroActiveSecondary.isSelected();
					changeSaveBtnState(true);
				}
			});
		}
		return chbConfigSynchroActiveSecondary;
	}

	/**
	 * This method initializes chbConfigSynchroActiveSlot0	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbConfigSynchroActiveSlot0() {
		if (chbConfigSynchroActiveSlot0 == null) {
			chbConfigSynchroActiveSlot0 = new JCheckBox();
			chbConfigSynchroActiveSlot0.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.ConfigSynchroActiveSlot0"));
			chbConfigSynchroActiveSlot0.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchroActiveSlot0 = TabDefineFileInfo.this.chbConfigSynchroActiveSlot0.isSelected();
					changeSaveBtnState(true);
				}
			});
		}
		return chbConfigSynchroActiveSlot0;
	}

	/**
	 * This method initializes chbConfigSynchroActiveSlot1	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbConfigSynchroActiveSlot1() {
		if (chbConfigSynchroActiveSlot1 == null) {
			chbConfigSynchroActiveSlot1 = new JCheckBox();
			chbConfigSynchroActiveSlot1.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.ConfigSynchroActiveSlot1"));
			chbConfigSynchroActiveSlot1.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchroActiveSlot1 = TabDefineFileInfo.this.chbConfigSynchroActiveSlot1.isSelected();
					changeSaveBtnState(true);
				}
			});
		}
		return chbConfigSynchroActiveSlot1;
	}

	/**
	 * This method initializes chbConfigSynchroStandbyPrimary	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbConfigSynchroStandbyPrimary() {
		if (chbConfigSynchroStandbyPrimary == null) {
			chbConfigSynchroStandbyPrimary = new JCheckBox();
			chbConfigSynchroStandbyPrimary.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.ConfigSynchroStandbyPrimary"));
			chbConfigSynchroStandbyPrimary.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchroStandbyPrimary = TabDefineFileInfo.this.chbConfigSynchroStandbyPrimary.isSelected();
					changeSaveBtnState(true);
				}
			});
		}
		return chbConfigSynchroStandbyPrimary;
	}

	/**
	 * This method initializes chbConfigSynchroStandbySecondary	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbConfigSynchroStandbySecondary() {
		if (chbConfigSynchroStandbySecondary == null) {
			chbConfigSynchroStandbySecondary = new JCheckBox();
			chbConfigSynchroStandbySecondary.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.ConfigSynchroStandbySecondary"));
			chbConfigSynchroStandbySecondary.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchroStandbySecondary = TabDefineFileInfo.this.chbConfigSynchroStandbySecondary.isSelected();
					changeSaveBtnState(true);
				}
			});
		}
		return chbConfigSynchroStandbySecondary;
	}

	/**
	 * This method initializes chbConfigSynchroStandbySlot0	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbConfigSynchroStandbySlot0() {
		if (chbConfigSynchroStandbySlot0 == null) {
			chbConfigSynchroStandbySlot0 = new JCheckBox();
			chbConfigSynchroStandbySlot0.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.ConfigSynchroStandbySlot0"));
			chbConfigSynchroStandbySlot0.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchroStandbySlot0 = TabDefineFileInfo.this.chbConfigSynchroStandbySlot0.isSelected();
					changeSaveBtnState(true);
				}
			});
		}
		return chbConfigSynchroStandbySlot0;
	}

	/**
	 * This method initializes chbConfigSynchroStandbySlot1	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getChbConfigSynchroStandbySlot1() {
		if (chbConfigSynchroStandbySlot1 == null) {
			chbConfigSynchroStandbySlot1 = new JCheckBox();
			chbConfigSynchroStandbySlot1.setText(SACViewerCommonInfo.RES.getString("TabDefineFileInfoChb.ConfigSynchroStandbySlot1"));
			chbConfigSynchroStandbySlot1.addActionListener(new java.awt.event.ActionListener() {

				@Override
                public void actionPerformed(java.awt.event.ActionEvent e) {
					TabDefineFileInfo.this.configSynchroStandbySlot1 = TabDefineFileInfo.this.chbConfigSynchroStandbySlot1.isSelected();
					changeSaveBtnState(true);
				}
			});
		}
		return chbConfigSynchroStandbySlot1;
	}

}
