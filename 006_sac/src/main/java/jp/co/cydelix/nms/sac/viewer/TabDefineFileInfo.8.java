package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.deviceinfo.TransferFileCheck;

/**
 * Both icons load once, when the class is initialized, and all instances share them.
 */
@SuppressWarnings("serial")
public class TabDefineFileInfo extends TabDefineBase {
	/**
	 * The all-select icon, shown on the button that turns every sync checkbox on.
	 */
	private static final ImageIcon imgAllCheck = new ImageIcon(
			TabDefineFileInfo.class.getResource(SACViewerCommonInfo.RES.getString("Image.AllCheck")));
	private static final ImageIcon imgAllNoCheck = new ImageIcon(
			TabDefineFileInfo.class.getResource(SACViewerCommonInfo.RES.getString("Image.AllNoCheck")));

	/** ファームウェアファイル反映位置 */
	private int firmParameter = 0;
	/** コンフィグファイル反映位置 */
	private int configParameter = 0;

	/** 同期設定ステータス */
	private boolean configSynchroActiveSecondary = false;
	private boolean configSynchroActiveSlot0 = false;
	private boolean configSynchroActiveSlot1 = false;
	private boolean configSynchroStandbyPrimary = false;
	private boolean configSynchroStandbySecondary = false;
	private boolean configSynchroStandbySlot0 = false;
	private boolean configSynchroStandbySlot1 = false;

	/** 伝送有効チェックボタン */
	JCheckBox chbSetConfig = new JCheckBox();

	/** Configファイル同期 */
	private JCheckBox chbConfigSynchroActiveSecondary;
	private JCheckBox chbConfigSynchroActiveSlot0;
	private JCheckBox chbConfigSynchroActiveSlot1;
	private JCheckBox chbConfigSynchroStandbyPrimary;
	private JCheckBox chbConfigSynchroStandbySecondary;
	private JCheckBox chbConfigSynchroStandbySlot0;
	private JCheckBox chbConfigSynchroStandbySlot1;

	/** ラジオボタン */
	/** Configファイル反映位置 */
	private JRadioButton rbtnConfigActivePrimary;
	private JRadioButton rbtnConfigActiveSecondary;
	private JRadioButton rbtnConfigActiveSlot0;
	private JRadioButton rbtnConfigActiveSlot1;
	private JRadioButton rbtnConfigStandbyPrimary;
	private JRadioButton rbtnConfigStandbySecondary;
	private JRadioButton rbtnConfigStandbySlot0;
	private JRadioButton rbtnConfigStandbySlot1;
	/** ファームウェアファイル反映位置 */
	private JRadioButton rbtnFirmActivePrimary;
	private JRadioButton rbtnFirmActiveSecondary;
	private JRadioButton rbtnFirmActiveSlot0;
	private JRadioButton rbtnFirmActiveSlot1;
	private JRadioButton rbtnFirmStandbyPrimary;
	private JRadioButton rbtnFirmStandbySecondary;
	private JRadioButton rbtnFirmStandbySlot0;
	private JRadioButton rbtnFirmStandbySlot1;

	/** 全選択ボタン */

	private JButton btnAllCheckSynchro;

	/** 全クリアボタン */

	private JButton btnAllNoCheckSynchro;

	/**
	 * このメソッドは ActivePrimary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigActivePrimary() {
		// Built only once; later calls return the same button, so its listener is never added
		// twice.
		if (rbtnConfigActivePrimary == null) {
			rbtnConfigActivePrimary = new JRadioButton();
			rbtnConfigActivePrimary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigActivePrimary"));
			rbtnConfigActivePrimary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					// Reads the whole config group, so the stored value does not depend on which
					// button fired.
					configParameter = getSetParameterConfig();
					// The second argument is always whether ActivePrimary is selected, whichever
					// config button was clicked, so the sync controls follow that one button.
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					// Any change of position marks the definition as changed so it can be saved.
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigActivePrimary;
	}

	/**
	 * このメソッドは ActiveSecondary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigActiveSecondary() {
		if (rbtnConfigActiveSecondary == null) {
			rbtnConfigActiveSecondary = new JRadioButton();
			rbtnConfigActiveSecondary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigActiveSecondary"));
			rbtnConfigActiveSecondary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					// As in every config button, the ActivePrimary state, not this button's own,
					// is passed on.
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigActiveSecondary;
	}

	/**
	 * このメソッドは ActiveSlot0 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigActiveSlot0() {
		if (rbtnConfigActiveSlot0 == null) {
			rbtnConfigActiveSlot0 = new JRadioButton();
			rbtnConfigActiveSlot0.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigActiveSlot0"));
			rbtnConfigActiveSlot0.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigActiveSlot0;
	}

	/**
	 * このメソッドは ActiveSlot1 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigActiveSlot1() {
		if (rbtnConfigActiveSlot1 == null) {
			rbtnConfigActiveSlot1 = new JRadioButton();
			rbtnConfigActiveSlot1.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigActiveSlot1"));
			rbtnConfigActiveSlot1.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigActiveSlot1;
	}

	/**
	 * このメソッドは StandbyPrimary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigStandbyPrimary() {
		if (rbtnConfigStandbyPrimary == null) {
			rbtnConfigStandbyPrimary = new JRadioButton();
			rbtnConfigStandbyPrimary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigStandbyPrimary"));
			rbtnConfigStandbyPrimary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigStandbyPrimary;
	}

	/**
	 * このメソッドは StandbySecondary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigStandbySecondary() {
		if (rbtnConfigStandbySecondary == null) {
			rbtnConfigStandbySecondary = new JRadioButton();
			rbtnConfigStandbySecondary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigStandbySecondary"));
			rbtnConfigStandbySecondary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigStandbySecondary;
	}

	/**
	 * このメソッドは StandbySlot0 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigStandbySlot0() {
		if (rbtnConfigStandbySlot0 == null) {
			rbtnConfigStandbySlot0 = new JRadioButton();
			rbtnConfigStandbySlot0.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigStandbySlot0"));
			rbtnConfigStandbySlot0.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigStandbySlot0;
	}

	/**
	 * このメソッドは StandbySlot1 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnConfigStandbySlot1() {
		if (rbtnConfigStandbySlot1 == null) {
			rbtnConfigStandbySlot1 = new JRadioButton();
			rbtnConfigStandbySlot1.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.ConfigStandbySlot1"));
			rbtnConfigStandbySlot1.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					configParameter = getSetParameterConfig();
					setConfigSynchroEnable(chbSetConfig.isSelected(),
											rbtnConfigActivePrimary.isSelected());
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnConfigStandbySlot1;
	}

	/**
	 * このメソッドは ActivePrimary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmActivePrimary() {
		if (rbtnFirmActivePrimary == null) {
			rbtnFirmActivePrimary = new JRadioButton();
			rbtnFirmActivePrimary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmActivePrimary"));
			rbtnFirmActivePrimary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					// Firmware buttons only update the stored position and the save state; they
					// never touch the config sync controls.
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmActivePrimary;
	}

	/**
	 * このメソッドは ActiveSecondary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmActiveSecondary() {
		if (rbtnFirmActiveSecondary == null) {
			rbtnFirmActiveSecondary = new JRadioButton();
			rbtnFirmActiveSecondary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmActiveSecondary"));
			rbtnFirmActiveSecondary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmActiveSecondary;
	}

	/**
	 * このメソッドは ActiveSlot0 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmActiveSlot0() {
		if (rbtnFirmActiveSlot0 == null) {
			rbtnFirmActiveSlot0 = new JRadioButton();
			rbtnFirmActiveSlot0.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmActiveSlot0"));
			rbtnFirmActiveSlot0.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmActiveSlot0;
	}

	/**
	 * このメソッドは ActiveSlot1 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmActiveSlot1() {
		if (rbtnFirmActiveSlot1 == null) {
			rbtnFirmActiveSlot1 = new JRadioButton();
			rbtnFirmActiveSlot1.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmActiveSlot1"));
			rbtnFirmActiveSlot1.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmActiveSlot1;
	}

	/**
	 * このメソッドは StandbyPrimary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmStandbyPrimary() {
		if (rbtnFirmStandbyPrimary == null) {
			rbtnFirmStandbyPrimary = new JRadioButton();
			rbtnFirmStandbyPrimary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmStandbyPrimary"));
			rbtnFirmStandbyPrimary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmStandbyPrimary;
	}

	/**
	 * このメソッドは StandbySecondary ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmStandbySecondary() {
		if (rbtnFirmStandbySecondary == null) {
			rbtnFirmStandbySecondary = new JRadioButton();
			rbtnFirmStandbySecondary.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmStandbySecondary"));
			rbtnFirmStandbySecondary.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmStandbySecondary;
	}

	/**
	 * このメソッドは StandbySlot0 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmStandbySlot0() {
		if (rbtnFirmStandbySlot0 == null) {
			rbtnFirmStandbySlot0 = new JRadioButton();
			rbtnFirmStandbySlot0.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmStandbySlot0"));
			rbtnFirmStandbySlot0.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmStandbySlot0;
	}

	/**
	 * このメソッドは StandbySlot1 ラジオボタンの生成を行います。
	 *
	 * @return javax.swing.JRadioButton
	 */
	private JRadioButton getRbtnFirmStandbySlot1() {
		if (rbtnFirmStandbySlot1 == null) {
			rbtnFirmStandbySlot1 = new JRadioButton();
			rbtnFirmStandbySlot1.setText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoRbtn.FirmStandbySlot1"));
			rbtnFirmStandbySlot1.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					firmParameter = getSetParameterFirm();
					changeSaveBtnState(true);
				}
			});
		}
		return rbtnFirmStandbySlot1;
	}

	/**
	 * このメソッドは「全ON」ボタンの生成を行います。
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getBtnAllCheckSynchro() {
		if (btnAllCheckSynchro == null) {
			btnAllCheckSynchro = new JButton();
			// The border is removed so only the icon is drawn.
			btnAllCheckSynchro.setBorder(null);
			btnAllCheckSynchro.setIcon(imgAllCheck);
			btnAllCheckSynchro.setToolTipText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtnToolTip.AllCheckSynchro"));
			// Starts disabled; clicking it has no effect until it is enabled.
			btnAllCheckSynchro.setEnabled(false);
			btnAllCheckSynchro.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					// Sets every sync checkbox and its mirror flag in one step.
					setAllSynchroCheck(true);
					changeSaveBtnState(true);
				}
			});
		}
		return btnAllCheckSynchro;
	}

	/**
	 * このメソッドは「全OFF」ボタンの生成を行います。
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getBtnAllNoCheckSynchro() {
		if (btnAllNoCheckSynchro == null) {
			btnAllNoCheckSynchro = new JButton();
			btnAllNoCheckSynchro.setBorder(null);
			btnAllNoCheckSynchro.setIcon(imgAllNoCheck);
			btnAllNoCheckSynchro.setToolTipText(
					SACViewerCommonInfo.RES.getString("TabDefineFileInfoBtnToolTip.AllNoCheckSynchro"));
			// Starts disabled like the all-select button.
			btnAllNoCheckSynchro.setEnabled(false);
			btnAllNoCheckSynchro.addActionListener(new ActionListener() {
				@SuppressWarnings("synthetic-access")
				@Override
				public void actionPerformed(ActionEvent e) {
					// Clears every sync checkbox and its mirror flag.
					setAllSynchroCheck(false);
					changeSaveBtnState(true);
				}
			});
		}
		return btnAllNoCheckSynchro;
	}

	/**
	 * このメソッドは 全選択・全クリア
	 *
	 * @param flag - 全選択のとき true
	 */
	private void setAllSynchroCheck(boolean flag) {
		// All seven sync checkboxes must already be created, or this throws a
		// NullPointerException. setSelected fires no ActionEvent, so any listeners on these
		// checkboxes do not run here, and the flags below are set by hand to stay consistent.
		chbConfigSynchroActiveSecondary.setSelected(flag);
		chbConfigSynchroStandbySlot1.setSelected(flag);
		chbConfigSynchroStandbySlot0.setSelected(flag);
		chbConfigSynchroStandbySecondary.setSelected(flag);
		chbConfigSynchroStandbyPrimary.setSelected(flag);
		chbConfigSynchroActiveSlot1.setSelected(flag);
		chbConfigSynchroActiveSlot0.setSelected(flag);

		// Keep this list matched with the checkboxes above; a flag missing here would disagree
		// with what is shown.
		configSynchroActiveSecondary = flag;
		configSynchroActiveSlot0 = flag;
		configSynchroActiveSlot1 = flag;
		configSynchroStandbyPrimary = flag;
		configSynchroStandbySecondary = flag;
		configSynchroStandbySlot0 = flag;
		configSynchroStandbySlot1 = flag;
	}

	/**
	 * 伝送対象のファイル名がすべて伝送可能かを判定します。
	 *
	 * @param define - ファイル定義
	 * @return すべて伝送可能なとき true
	 */
	boolean canTransferFileName(SACFileDefine define) {
		// With nothing marked for transfer, no name is checked and the result stays true.
		boolean canTransferFile = true;

		TransferFileCheck fileCheck = new TransferFileCheck();

		// The numeric transfer settings count as enabled when non-zero, and the help and
		// other-file settings when true.
		if (define.getTransferFirm() != 0) {
			canTransferFile = fileCheck.canTransferFileName(define.getFirmFileName());
		}
		// Each check after the first runs only while every earlier name has passed, so the first
		// failing name decides the result. The order is firmware, patch, help, config, then the
		// other files.
		if ((define.getTransferPatch() != 0) && canTransferFile) {
			canTransferFile = fileCheck.canTransferFileName(define.getPatchFileName());
		}
		if (define.getTransferHelp() && canTransferFile) {
			canTransferFile = fileCheck.canTransferFileName(define.getHelpFileName());
		}
		if ((define.getTransferConfig() != 0) && canTransferFile) {
			canTransferFile = fileCheck.canTransferFileName(define.getConfigFileName());
		}
		if (define.getTransferOtherFile() && canTransferFile) {
			// The other-file list is comma separated. StringTokenizer skips empty entries, so
			// "a.bin,,b.cfg" checks only "a.bin" and "b.cfg", and an empty list checks nothing.
			StringTokenizer st = new StringTokenizer(define.getOtherFileList(), ",");
			while (st.hasMoreTokens()) {
				String aOneFile = st.nextToken();
				canTransferFile = fileCheck.canTransferFileName(aOneFile);
				// Stop at the first name that cannot be transferred; the remaining names are not
				// checked.
				if (!canTransferFile) {
					break;
				}
			}
		}

		return canTransferFile;
	}
}
