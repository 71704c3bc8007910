/*
 * Dialog that asks for a new task name and accepts it only if it is not blank, has no space and is
 * not already in taskList. OK and Enter validate through isValidName; success sets returnCode to
 * RETURN_OK and disposes the dialog, while Cancel disposes it with RETURN_CANCEL. The adapter
 * classes route button and key events back to the package-private handlers here.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

public class DialogNewTask extends JDialog {
    private static final int RETURN_OK = 1;
    private static final int RETURN_CANCEL = 0;
    /**
     * Stays RETURN_CANCEL until a name is accepted, so any other way of closing reports cancel.
     */
    private int returnCode = RETURN_CANCEL;
    /**
     * Names the duplicate check compares against; only the two-argument constructor sets this.
     */
    private Vector<String> taskList = null;

    JPanel panel1 = new JPanel();
    BorderLayout borderLayout = new BorderLayout();
    JPanel pnlNewTask = new JPanel();
    JPanel pnlButton = new JPanel();
    JButton btnOK = new JButton();
    JButton btnCancel = new JButton();
    GridBagLayout gridBagLayout = new GridBagLayout();
    JLabel lblNewTask = new JLabel();
    JTextField txtNewTask = new JTextField();

    public DialogNewTask(JFrame parent, String title, boolean modal) {
        super(parent, title, modal);
        try
        {
            jbInit();
            pack();
        }
        catch(Exception ex)
        {
        }
    }

    public DialogNewTask(JFrame parent, Vector<String> taskList) {
        // Unlike the new-definition dialog, this one opens non-modal, so setVisible returns at
        // once and the result is known only after the OK or Cancel handler has run.
        this(parent, "", false);
        this.taskList = taskList;
    }

    private void jbInit() throws Exception {
        panel1.setLayout(borderLayout);
        pnlNewTask.setLayout(gridBagLayout);
        lblNewTask.setText(SACViewerCommonInfo.RES.getString("DialogNewTaskLbl.NewTask"));
        btnOK.setText(SACViewerCommonInfo.RES.getString("DialogNewTaskBtn.OK"));
        btnOK.addActionListener(new DialogNewTask_btnOK_actionAdapter(this));
        btnCancel.setText(SACViewerCommonInfo.RES.getString("DialogNewTaskBtn.Cancel"));
        btnCancel.addActionListener(new DialogNewTask_btnCancel_actionAdapter(this));
        panel1.setMinimumSize(new Dimension(200, 100));
        panel1.setPreferredSize(new Dimension(200, 100));
        txtNewTask.addKeyListener(new DialogNewTask_txtNewTask_keyAdapter(this));
        getContentPane().add(panel1);
        pnlButton.add(btnOK, null);
        pnlButton.add(btnCancel, null);
        pnlNewTask.add(lblNewTask,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 10), 0, 0));
        // The field gets weightx 1.0 and horizontal fill, so it absorbs extra width while the
        // label in column 0 keeps its natural size.
        pnlNewTask.add(txtNewTask,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 20), 0, 0));
        panel1.add(pnlNewTask, BorderLayout.CENTER);
        panel1.add(pnlButton, BorderLayout.SOUTH);
    }

    void btnOK_actionPerformed(ActionEvent e) {
        String newTaskName = txtNewTask.getText();

        // A failed check has already shown its error dialog; the dialog stays open for correction.
        if (!isValidName(newTaskName)) {
            return;
        }

        returnCode = RETURN_OK;
        this.dispose();
    }

    void btnCancel_actionPerformed(ActionEvent e) {
        returnCode = RETURN_CANCEL;
        this.dispose();
    }

    public String getNewTask() {
        // Returns the live field text regardless of which button closed the dialog.
        return txtNewTask.getText();
    }

    public int getReturnCode() {
        return returnCode;
    }

    /**
     * The first failing check wins: blank, then space, then duplicate. For example "a b" is
     * rejected for the space before the list is consulted. Only the duplicate error carries the
     * name as an argument.
     */
    private boolean isValidName(String taskName) {
        CheckValidName checkName = new CheckValidName();
        if (checkName.isBlankName(taskName)) {
            Object[] msgValue = null;
            SACMsgResEvent mre = new SACMsgResEvent(-1
                                                    ,"Viewer.NewTask.InputTask"
                                                    ,msgValue);
            SACViewerDialog.showErrorDlg(mre);
            return false;
        }
        if (checkName.isNameIncludeSpace(taskName)) {
            Object[] msgValue = null;
            SACMsgResEvent mre = new SACMsgResEvent(-1
                                                    ,"TaskDB.Task.NameIncludeSpace"
                                                    , msgValue);
            SACViewerDialog.showErrorDlg(mre);
            return false;
        }
        if (checkName.existNameInList(taskName, taskList)) {
            Object[] msgValue = {taskName};
            SACMsgResEvent mre = new SACMsgResEvent(-1
                                                    , "Viewer.NewTask.SameTask"
                                                    , msgValue);
            SACViewerDialog.showErrorDlg(mre);
            return false;
        }
        return true;
    }

    void txtNewTask_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter reuses the OK path; the handler ignores its event, so null is passed.
            btnOK_actionPerformed(null);
        }
    }
}
