/*
 * Swing form for the license panel: two text fields for a serial and authentication key, an add
 * button, a table of accepted pairs and a delete button. Add first rejects an exact duplicate row,
 * then defers to SACLicensePanel.checkSerial and appends the pair only when that returns true. On
 * exiting, every table row is copied by index into the SACLicensePanel bean together with the row
 * count. propertyChanged carries bean changes back into the matching table cell. On entering, all
 * rows are removed while the UnlimitedUsersSerial system property is true.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.swing.DefaultSwingWizardPanelImpl;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * シリアルキー画面のGUI
 * 
 */
public class SACLicensePanelSwingImpl extends DefaultSwingWizardPanelImpl {
	JPanel panel1 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel infoMes = new JLabel();
	JLabel serialkey = new JLabel();
	JTextField serialTxtFld = new JTextField();
	JLabel authkey = new JLabel();
	JTextField authTxtFld = new JTextField();
	JButton addButton = new JButton();
	JScrollPane licenseScrollPane = new JScrollPane();
	Vector tableHeaderSrc = new Vector();
	/**
	 * The model and table are built in initialize, so methods using them expect initialize to have
	 * run; only entering checks for null.
	 */
	LicenseTableModel licenseTM = null;
	JTable licenseTable = null;
	JButton deleteButton = new JButton();

	static ResourceBundle bundle =
		ResourceBundle.getBundle("jp.co.cydelix.nms.sac.installer.Res");

	public SACLicensePanelSwingImpl() {
	}

	public void initialize(WizardBeanEvent beanEvent) {
		super.initialize(beanEvent);

		// パネルを設定
		panel1.setLayout(gridBagLayout1);

		// メッセージを設定
		infoMes.setText(bundle.getString("sacInstLicense.license"));
		serialkey.setText(bundle.getString("sacInstLicense.seriallabel"));
		serialTxtFld.setPreferredSize(new Dimension(170, 21));
		serialTxtFld.setText("");
		authkey.setText(bundle.getString("sacInstLicense.authenticationlabel"));
		authTxtFld.setPreferredSize(new Dimension(170, 21));
		authTxtFld.setText("");
		addButton.setText(bundle.getString("sacInstLicense.add"));
		addButton.addActionListener(
			new SACLicensePanelSwingImpl_addButton_actionAdapter(this));
		deleteButton.setText(bundle.getString("sacInstLicense.delete"));
		deleteButton.addActionListener(
			new SACLicensePanelSwingImpl_deleteButton_actionAdapter(this));

		// ライセンスの入力項目を設定
		tableHeaderSrc.addElement(bundle.getString("sacInstLicense.serialheader"));
		tableHeaderSrc.addElement(bundle.getString("sacInstLicense.authenticationheader"));
		// Column 0 holds the serial key and column 1 the authentication key, and propertyChanged,
		// exiting and the duplicate check all index them by number.
		licenseTM = new LicenseTableModel(tableHeaderSrc, 0);
		licenseTable = new JTable(licenseTM);
		// The table starts empty, so delete starts disabled; a successful add enables it, and
		// deleteLicense disables it again when the last row goes.
		deleteButton.setEnabled(false);

		// 文字入力画面全体を設定
		panel1.setPreferredSize(new Dimension(450, 380));
		getContentPane().add(panel1);
		panel1.add(
			infoMes,
			new GridBagConstraints(
				0,
				0,
				3,
				1,
				0.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(5, 5, 5, 5),
				0,
				0));
		panel1.add(
			serialkey,
			new GridBagConstraints(
				0,
				1,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(5, 5, 5, 5),
				0,
				0));
		panel1.add(
			serialTxtFld,
			new GridBagConstraints(
				1,
				1,
				1,
				1,
				1.0,
				0.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5),
				0,
				0));
		panel1.add(
			authkey,
			new GridBagConstraints(
				0,
				2,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(5, 5, 5, 5),
				0,
				0));
		panel1.add(
			authTxtFld,
			new GridBagConstraints(
				1,
				2,
				1,
				1,
				1.0,
				0.0,
				GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL,
				new Insets(5, 5, 5, 5),
				0,
				0));
		// Row 3 spans the two left columns with weighty 1.0, so the table takes any extra height,
		// and the larger bottom inset leaves space below it.
		panel1.add(licenseScrollPane,
					new GridBagConstraints(
					0,
					3,
					2,
					1,
					0.0,
					1.0,
					GridBagConstraints.CENTER,
					GridBagConstraints.BOTH,
					new Insets(5, 5, 30, 5),
					0,
					0));
		panel1.add(
			addButton,
			new GridBagConstraints(
				2,
				1,
				1,
				2,
				0.0,
				0.0,
				GridBagConstraints.SOUTH,
				GridBagConstraints.NONE,
				new Insets(5, 5, 5, 5),
				0,
				0));
		licenseScrollPane.getViewport().add(licenseTable, null);
		panel1.add(
			deleteButton,
			new GridBagConstraints(
				2,
				3,
				1,
				1,
				0.0,
				0.0,
				GridBagConstraints.NORTH,
				GridBagConstraints.NONE,
				new Insets(5, 5, 5, 5),
				0,
				0));
	}

	private SACLicensePanel getSACLicensePanel() {
		// Casts the wizard bean, so this implementation works only when paired with a
		// SACLicensePanel.
		return (SACLicensePanel) this.getPanel();
	}


	public void propertyChanged(String s) {
		super.propertyChanged(s);

		// Property names are one-based, so lAuth2 updates row 1, column 1 from getAuth(1); a name
		// with no matching row changes nothing.
		for (int i = 0; i < licenseTM.getRowCount(); i++) {
			String rowNum = String.valueOf(i + 1);
			if (s.equals("lSerial" + rowNum)) {
				licenseTM.setValueAt(getSACLicensePanel().getSerial(i), i, 0);
			} else if (s.equals("lAuth" + rowNum)) {
				licenseTM.setValueAt(getSACLicensePanel().getAuth(i), i, 1);
			}
		}
	}

	public void entering(WizardBeanEvent beanEvent) {
		if ("true".equals(System.getProperty("UnlimitedUsersSerial"))) {
			if (licenseTM != null) {
				// Removes from the last row down, so each removal leaves the indices still to be
				// visited unchanged.
				for (int i = licenseTM.getRowCount() - 1; i >= 0; i--) {
					deleteLicense(i);
				}
			}
		}
	}

	public void exiting(WizardBeanEvent beanEvent) {
		SACLicensePanel licPanel = getSACLicensePanel();
		
		for (int i = 0; i < licenseTM.getRowCount(); i++) {
			// Row i is written to bean index i, so the bean's lists follow table order.
			licPanel.setSerial(i, licenseTM.getValueAt(i, 0).toString());
			licPanel.setAuth(i, licenseTM.getValueAt(i, 1).toString());
		}
		licPanel.setLicenseCount(licenseTM.getRowCount());
	}

	void addButton_actionPerformed(ActionEvent e) {
		SACLicensePanel licPanel = getSACLicensePanel();
		
		// 同じ情報を入力した場合エラー
		for (int i = 0; i < licenseTM.getRowCount(); i++) {
			// Only a row matching both the serial and the auth key exactly counts as a duplicate;
			// the same serial with a different auth key goes on to checkSerial.
			if ((licenseTM.getValueAt(i, 0).equals(serialTxtFld.getText()))
				&& (licenseTM.getValueAt(i, 1).equals(authTxtFld.getText()))) {
				licPanel.showErrorDialog("duplicatedError");
				return;
			}
		}
		if (licPanel.checkSerial(serialTxtFld.getText(), authTxtFld.getText())) {
			String[] licenseList =
				{ serialTxtFld.getText(), authTxtFld.getText() };
			licenseTM.addRow(licenseList);
			// Fields are cleared only after a successful add, so rejected input stays in place for
			// the user to correct.
			serialTxtFld.setText("");
			authTxtFld.setText("");
			deleteButton.setEnabled(true);
		}
	}

	void deleteButton_actionPerformed(ActionEvent e) {
		deleteLicense(licenseTable.getSelectedRow());
	}

	private void deleteLicense(int selectedRow) {
		// getSelectedRow gives -1 when nothing is selected; then no row is removed, but the
		// empty-table check still runs.
		if (selectedRow != -1) {
			licenseTM.removeRow(selectedRow);
		}
		if (licenseTable.getRowCount() == 0) {
			deleteButton.setEnabled(false);
		}
	}
}
