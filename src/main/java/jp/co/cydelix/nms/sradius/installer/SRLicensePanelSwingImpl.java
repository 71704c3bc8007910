/*
 * Builds the Swing form for entering license pairs: a serial field and an authentication field
 * feed an add button that checks the pair through the SRLicensePanel bean and appends it as a row
 * of a two-column table, and a delete button removes the selected row. The table is the working
 * copy of the licenses. exiting writes every row back to the bean by index and then sets the
 * license count, while propertyChanged copies bean values into rows that already exist. The add
 * and delete handlers toggle each other's button to keep the table between zero and four rows.
 * initialize must run first, since it creates the table model every other method reads.
 */
package jp.co.cydelix.nms.sradius.installer;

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

public class SRLicensePanelSwingImpl extends DefaultSwingWizardPanelImpl {

    JPanel panel1 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel infoMes = new JLabel();
    JLabel serialkey = new JLabel();
    JTextField serialTxtFld = new JTextField();
    JLabel authkey = new JLabel();
    JTextField authTxtFld = new JTextField();
    JButton addButton = new JButton();
    JScrollPane licenseScrollPane = new JScrollPane();
    /**
     * Column titles for the table model, appended once in initialize from the resource bundle.
     */
    Vector tableHeaderSrc = new Vector();
    /**
     * Created in initialize with zero rows and null before that, so propertyChanged, exiting and
     * both button handlers depend on initialize having run.
     */
    LicenseTableModel licenseTM = null;
    JTable licenseTable = null;
    JButton deleteButton = new JButton();

    /**
     * Shared by all instances and loaded when the class is initialized, so a missing bundle fails
     * class loading rather than a single call.
     */
    static ResourceBundle bundle =
        ResourceBundle.getBundle("jp.co.cydelix.nms.sradius.installer.Res");

    public void initialize(WizardBeanEvent event) {
        super.initialize(event);

        // Grid plan: row 0 holds the message across three columns; rows 1 and 2 hold a label and a
        // field in columns 0 and 1; row 3 holds the table across columns 0 and 1; column 2 holds
        // the add button spanning rows 1 and 2 and the delete button in row 3.
        panel1.setLayout(gridBagLayout1);
        infoMes.setText(bundle.getString("srInstLicense.license"));
        serialkey.setText(bundle.getString("srInstLicense.seriallabel"));

        serialTxtFld.setPreferredSize(new Dimension(170, 21));
        serialTxtFld.setText("");

        authkey.setText(
            bundle.getString("srInstLicense.authenticationlabel"));

        authTxtFld.setPreferredSize(new Dimension(170, 21));
        authTxtFld.setText("");
        addButton.setText(bundle.getString("srInstLicense.add"));
        addButton.addActionListener(
            new SRLicensePanelSwingImpl_addButton_actionAdapter(this));

        deleteButton.setText(bundle.getString("srInstLicense.delete"));
        deleteButton.addActionListener(
            new SRLicensePanelSwingImpl_deleteButton_actionAdapter(this));

        tableHeaderSrc.addElement(
            bundle.getString("srInstLicense.serialheader"));
        tableHeaderSrc.addElement(
            bundle.getString("srInstLicense.authenticationheader"));

        licenseTM = new LicenseTableModel(tableHeaderSrc, 0);
        licenseTable = new JTable(licenseTM);

        // No rows exist yet, so there is nothing to delete; addButton_actionPerformed enables the
        // button after the first successful add.
        deleteButton.setEnabled(false);

        panel1.setPreferredSize(new Dimension(450, 300));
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

        // weightx 1.0 gives the text fields all extra horizontal space, since the labels and
        // buttons have weight 0.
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

        // weighty 1.0 lets the table take all extra vertical space, and the 30-pixel bottom inset
        // leaves a gap below it.
        panel1.add(
            licenseScrollPane,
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

        // Spanning rows 1 and 2 with a SOUTH anchor puts the add button at the bottom of that
        // area, level with the authentication field.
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

        // The NORTH anchor aligns the delete button with the top of the table in row 3.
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

    /* 
     * SRLicensePanelを取得
     */

    private SRLicensePanel getSRLicensePanel() {
        // The cast assumes this implementation is attached to an SRLicensePanel bean; any other
        // panel type throws ClassCastException.
        return (SRLicensePanel) getPanel();
    }

    /* (非 Javadoc)
     * @see com.installshield.wizard.swing.DefaultSwingWizardPanelImpl#propertyChanged(java.lang.String)
     */

    public void propertyChanged(String propertyName) {
        super.propertyChanged(propertyName);

        // Property names are one-based, so lSerial1 and lAuth1 address row 0. Only rows already in
        // the table are updated: with 3 rows, lSerial5 is ignored, and a name matching neither
        // prefix changes nothing.
        for (int i = 0; i < licenseTM.getRowCount(); i++) {
            String nStr = String.valueOf(i + 1);
            if (propertyName.equals(new StringBuffer().append("lSerial").append(nStr).toString()))
                licenseTM.setValueAt(getSRLicensePanel().getSerial(i), i, 0);
            else if (propertyName.equals(new StringBuffer().append("lAuth").append(nStr).toString()))
                licenseTM.setValueAt(getSRLicensePanel().getAuth(i), i, 1);
        }

    }

    /* (非 Javadoc)
     * @see com.installshield.wizard.swing.SwingWizardPanelImpl#exiting(com.installshield.wizard.WizardBeanEvent)
     */

    public void exiting(WizardBeanEvent event) {
        SRLicensePanel bean = getSRLicensePanel();
        // Row i is written to bean index i, so the bean keeps the table's order; the count is set
        // last, after all pairs are stored.
        for (int i = 0; i < licenseTM.getRowCount(); i++) {
            bean.setSerial(i, licenseTM.getValueAt(i, 0).toString());
            bean.setAuth(i, licenseTM.getValueAt(i, 1).toString());
        }
        bean.setLicenseCount(licenseTM.getRowCount());
    }

    void addButton_actionPerformed(ActionEvent e) {
        SRLicensePanel bean = getSRLicensePanel();
        // Only an exact match on both columns counts as a duplicate, so the same serial with a
        // different authentication key goes on to checkSerial.
        for (int i = 0; i < licenseTM.getRowCount(); i++) {
            if (licenseTM.getValueAt(i, 0).equals(serialTxtFld.getText())
                && licenseTM.getValueAt(i, 1).equals(authTxtFld.getText()))
                {
                bean.showErrorDialog("duplicatedError");
                return;
            }
        }
        // The bean decides validity. The fields are cleared only on success, so rejected text
        // stays in place for correction.
        if (bean.checkSerial(serialTxtFld.getText(), authTxtFld.getText())) {
            String[] sSource = { serialTxtFld.getText(), authTxtFld.getText()};
            licenseTM.addRow(sSource);
            serialTxtFld.setText("");
            authTxtFld.setText("");
            deleteButton.setEnabled(true);
        }
        // This cap check runs whether or not a row was added. Example: with three rows, a fourth
        // successful add makes the count 4 and disables the button until
        // deleteButton_actionPerformed re-enables it.
        if (licenseTM.getRowCount() >= 4) {
            addButton.setEnabled(false);
        }
    }

    void deleteButton_actionPerformed(ActionEvent e) {
        // getSelectedRow returns -1 when nothing is selected. The button-state updates below still
        // run, so both buttons match the current count.
        if (licenseTable.getSelectedRow() != -1) {
            licenseTM.removeRow(licenseTable.getSelectedRow());
        }
        if (licenseTM.getRowCount() == 0) {
            deleteButton.setEnabled(false);
        }
        if (licenseTM.getRowCount() < 4) {
            addButton.setEnabled(true);
        }

    }
}
