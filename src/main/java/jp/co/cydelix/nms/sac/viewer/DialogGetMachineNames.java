/*
 * Shows a progress dialog while a GetMachineThread works through a task list, and passes each
 * per-machine result and the finish signal on to one GetMachineEventListener. The caller sets
 * tasks with setTaskList and a listener with addGetMachineListener, then calls startThread. The
 * thread reports through an adapter back into notifyGetMachineName and notifyFinishMachine. The
 * user cannot close the dialog, and it keeps bringing itself back to the front until the finish
 * signal sets flagClose.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.TooManyListenersException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import jp.co.cydelix.nms.sac.telnet.command.SACDeviceInfo;
import jp.co.cydelix.nms.sac.viewer.data.TaskObjectList;

public class DialogGetMachineNames extends JDialog {
	JPanel panel1 = new JPanel();
	GridBagLayout gridBagLayout = new GridBagLayout();
	JLabel lblGetMachineNames = new JLabel();
	JProgressBar prgGetMachineNames = new JProgressBar();
	JPanel jPanel1 = new JPanel();
	JButton btnInterrupt = new JButton();
	/**
	 * Created in jbInit with the progress bar so the worker can update it. Every other method
	 * calls into it, so removeThread has to be the last call.
	 */
	GetMachineThread thrGetMachine = null;
	/**
	 * Only notifyFinishMachine sets this to true. While it is false, each activation shows the
	 * dialog again.
	 */
	boolean flagClose = false;
	
	/**
	 * The only outside listener. The notify methods call it directly, so it must be set before the
	 * worker reports anything.
	 */
	protected GetMachineEventListener getMachineListener = null;
	
	public DialogGetMachineNames(JFrame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {
			jbInit();
			pack();
		}
		catch(Exception ex) {
			// initialization errors are ignored
		}
	}

	public DialogGetMachineNames() {
		this(null, "", false);
	}
	private void jbInit() throws Exception {
		// A close request does not dispose the dialog. The window adapter sends it to
		// this_windowClosing, which only shows a warning.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new DialogGetMachineNames_this_windowAdapter(this));
		panel1.setLayout(gridBagLayout);
		lblGetMachineNames.setText(SACViewerCommonInfo.RES.getString("DialogGetMachineNamesLbl.GetMachineNames"));
		btnInterrupt.setText(SACViewerCommonInfo.RES.getString("DialogGetMachineNamesBtn.Interrupt"));
		btnInterrupt.addActionListener(new DialogGetMachineNames_btnInterrupt_actionAdapter(this));
		panel1.setMinimumSize(new Dimension(200, 100));
		panel1.setPreferredSize(new Dimension(200, 100));
		getContentPane().add(panel1);
		panel1.add(lblGetMachineNames,        			 				 new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
        panel1.add(prgGetMachineNames,        			 				 new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 10), 0, 0));
        panel1.add(jPanel1,                                          new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 10, 10), 0, 0));
		jPanel1.add(btnInterrupt,null);	
		
		// The worker is given the progress bar to update, but it does not run until startThread.
		thrGetMachine = new GetMachineThread(prgGetMachineNames);	
		
	}

	/**
	 * Asks the worker to stop and disables the button so the request is made once. flagClose does
	 * not change here, only when the finish notification arrives.
	 */
	void btnInterrupt_actionPerformed(ActionEvent e) {
		thrGetMachine.stopThread();
		btnInterrupt.setEnabled(false);
	}
	
	protected void processWindowEvent(WindowEvent e) {
		super.processWindowEvent(e);
		
		//以下は、ダイアログ表示済みの状態から呼び出し元フレームが最前面に来た時
		//ダイアログをバックグランドに移行させないようにする処理
		
		if(e.getID() == WindowEvent.WINDOW_ACTIVATED){
			if(!flagClose){
				setVisible(true);
			}
		}
				
	}
	
	/**
	 * A close attempt only shows a warning; the dialog stays open and the running thread goes on.
	 */
	void this_windowClosing(WindowEvent e) {
		SACViewerDialog.showErrorDlg(this,SACViewerCommonInfo.RES_MESSAGE.getString("DialogGetMachineNames.ClosingWarning"),
									 2);			   
	}

	public void setTaskList(TaskObjectList toList, MachineAccess ma){
		int toListSize = toList.getTaskObjectListSize();
		// A size of zero or less returns early, so this call passes no tasks to the worker.
		if(toListSize <= 0){
			return;
		}
		thrGetMachine.setTaskList(toList, ma);
	}
	
	public void startThread(){
		thrGetMachine.start();
	}
	
	public void removeThread(){
		thrGetMachine = null;
	}
	
	public void notifyGetMachineName(int index, SACDeviceInfo deviceInfo){
		this.getMachineListener.notifyGetMachineName(index, deviceInfo);
	}
	
	public void notifyFinishMachine(){
		flagClose = true;
		this.getMachineListener.notifyFinish();
	}
	
	/**
	 * Removes any earlier adapter from the worker and adds a new one that wraps this dialog.
	 * Returns false if the worker throws TooManyListenersException, and in that case
	 * getMachineListener has already been replaced.
	 */
	public boolean addGetMachineListener(GetMachineEventListener listener){
		this.getMachineListener = listener;
		try {
			thrGetMachine.removeMachineEventListener();
			thrGetMachine.addMachineEventListener(new DialogGetMachineNames_GetMachineEventListener(this));
		} catch (TooManyListenersException tmle){
			return false;
		}
		return true;
	}
	
	public void removeGetMachineListener(){
		getMachineListener = null;
		thrGetMachine.removeMachineEventListener();
	}
}
