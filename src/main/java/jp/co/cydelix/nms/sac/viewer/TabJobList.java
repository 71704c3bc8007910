/*
 * Swing panel for building jobs as ordered lists of task names and storing them through
 * DBAccessManager. The left pane lists stored job names. The right pane holds a name field, the
 * list of available tasks and the list being edited. Selecting a job loads its stored tasks into
 * the edit list, and toolbar buttons add, save or delete whole jobs, while the arrow buttons add,
 * remove and reorder rows in the edit list. Saving replaces a job by dropping its table and
 * recreating it from the edit list, then reloadTaskDB rebuilds every list and reselects the job.
 * currentJobName records which job the edit pane holds, so that changing the selection can offer
 * to save unsaved edits. Handlers pass a SACException to the parent listener as an SAC stop, so
 * setParentEventListener must be called before the user can act.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.List;
import java.util.TooManyListenersException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACJobObject;
import jp.co.cydelix.nms.sac.common.SACJobObjectList;
import jp.co.cydelix.nms.sac.common.sort.ListSort;
import jp.co.cydelix.nms.sac.common.sort.SortInterface;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

public class TabJobList extends JPanel implements SortInterface{

	/**
	 * Static, so every instance shares one icon per button; each image path is read from the
	 * viewer resource bundle when the class loads.
	 */
	public static final ImageIcon imgJobAdd = new ImageIcon(TabJobList.class.getResource(
		SACViewerCommonInfo.RES.getString("Image.JobAdd")));
	public static final ImageIcon imgJobDelete = new ImageIcon(TabJobList.class.getResource(
		SACViewerCommonInfo.RES.getString("Image.JobDelete")));
	public static final ImageIcon imgJobUpdate = new ImageIcon(TabJobList.class.getResource(
		SACViewerCommonInfo.RES.getString("Image.JobUpdate")));
	public static final ImageIcon imgTaskAdd = new ImageIcon(TabJobList.class.getResource(
		SACViewerCommonInfo.RES.getString("Image.TaskAdd")));
	public static final ImageIcon imgTaskDelete = new ImageIcon(TabJobList.class.getResource(
		SACViewerCommonInfo.RES.getString("Image.TaskDelete")));
	public static final ImageIcon imgTaskUp = new ImageIcon(TabJobList.class.getResource(
		SACViewerCommonInfo.RES.getString("Image.TaskUp")));
	public static final ImageIcon imgTaskDown = new ImageIcon(TabJobList.class.getResource(
		SACViewerCommonInfo.RES.getString("Image.TaskDown")));

	// 移動方向 0:上へ 1:下へ
	private static final int DIRECTION_UP = 0;
	/**
	 * moveTasksToJobTask acts only on these two values; any other direction falls into its default
	 * branch and changes nothing.
	 */
	private static final int DIRECTION_DOWN = 1;

	/**
	 * Owner of every confirm dialog; until setDialogParent is called it is null, and JOptionPane
	 * then uses its default frame.
	 */
	JFrame parentFrame = null;
	/**
	 * Name of the job whose stored tasks were last loaded into the edit pane by a selection; ""
	 * means none, and isSameJob then skips the comparison, so no save prompt appears.
	 */
	String currentJobName = "";

	/**
	 * Each listener slot holds at most one listener; adding a second one without removing the
	 * first throws TooManyListenersException.
	 */
	ChangeMenuEventListener menuListener = null;	//changedMenu通知用
	IParentEvent parentListener = null;	//SAC停止通知用

	TabJobList_ActionAdapter actAdapter = null;
	BorderLayout borderLayout = new BorderLayout();
	GridBagLayout gridBagLayout = new GridBagLayout();
	JPanel pnlJobList = new JPanel();
	JPanel pnlJob = new JPanel();
	JPanel pnlJobName = new JPanel();
	JPanel pnlJobEdit = new JPanel();
	JScrollPane spnlJobName = new JScrollPane();
	JScrollPane spnlTaskName = new JScrollPane();
	JScrollPane spnlJobTask = new JScrollPane();
	/**
	 * The job list goes in the left pane and the editor in the right; true turns on continuous
	 * layout while the divider is dragged.
	 */
	JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, true, pnlJobList, pnlJob);
	DefaultListModel<String> lModelJobName = new DefaultListModel<String>();
	DefaultListModel<String> lModelTaskName = new DefaultListModel<String>();
	/**
	 * Holds Object rather than String because rows are copied from the task list's selected
	 * values; getJob turns each row back into a name with toString.
	 */
	DefaultListModel<Object> lModelJobTask = new DefaultListModel<Object>();
	JList<String> lstJobName = new JList<String>(lModelJobName);
	JList<String> lstTaskName = new JList<String>(lModelTaskName);
	JList<Object> lstJobTask = new JList<Object>(lModelJobTask);
	/**
	 * These selection models are taken from the lists here, and jbInit sets them back after
	 * attaching the listeners.
	 */
	ListSelectionModel lsModelJobName = lstJobName.getSelectionModel();
	ListSelectionModel lsModelTaskName = lstTaskName.getSelectionModel();
	ListSelectionModel lsModelJobTask = lstJobTask.getSelectionModel();
	JLabel lblJobList = new JLabel();
	JLabel lblTaskNameList = new JLabel();
	JLabel lblJobTaskList = new JLabel();
	JLabel lblJobName = new JLabel();
	JTextField txtJobName = new JTextField();
	JButton btnJobAdd = new JButton();
	JButton btnJobDelete = new JButton();
	JButton btnJobUpdate = new JButton();
	JButton btnTaskAdd = new JButton();
	JButton btnTaskDelete = new JButton();
	JButton btnTaskUp = new JButton();
	JButton btnTaskDown = new JButton();
	JToolBar tlbJob = new JToolBar();
	JLabel lblSpace = new JLabel();

	/**
	 * Builds the component tree only; the dialog parent and both listeners are set afterwards by
	 * the caller.
	 */
	public TabJobList() {
		try {
			jbInit();
		} catch(Exception e) {
		}
	}

	/**
	 * One GridBagLayout instance serves four panels, which works because GridBagLayout keeps
	 * constraints per component.
	 */
	private void jbInit() throws Exception {

		this.setLayout(borderLayout);
		pnlJobList.setLayout(gridBagLayout);
		pnlJob.setLayout(gridBagLayout);
		pnlJobName.setLayout(gridBagLayout);
		pnlJobEdit.setLayout(gridBagLayout);
		btnJobAdd.setIcon(imgJobAdd);
		btnJobAdd.setMargin(new Insets(0, 0, 0, 0));
		btnJobAdd.setDoubleBuffered(true);
		btnJobAdd.setMinimumSize(new Dimension(25, 25));
		btnJobAdd.setPreferredSize(new Dimension(25, 25));
		btnJobAdd.setToolTipText(SACViewerCommonInfo.RES.getString("TabJobListToolTip.JobAdd"));
		btnJobAdd.setBorderPainted(false);
		btnJobAdd.setContentAreaFilled(false);
		btnJobAdd.setFocusPainted(false);
		btnJobDelete.setIcon(imgJobDelete);
		btnJobDelete.setMargin(new Insets(0, 0, 0, 0));
		btnJobDelete.setDoubleBuffered(true);
		btnJobDelete.setMinimumSize(new Dimension(25, 25));
		btnJobDelete.setPreferredSize(new Dimension(25, 25));
		btnJobDelete.setToolTipText(SACViewerCommonInfo.RES.getString("TabJobListToolTip.JobDelete"));
		btnJobDelete.setBorderPainted(false);
		btnJobDelete.setContentAreaFilled(false);
		btnJobDelete.setFocusPainted(false);
		btnJobUpdate.setIcon(imgJobUpdate);
		btnJobUpdate.setMargin(new Insets(0, 0, 0, 0));
		btnJobUpdate.setDoubleBuffered(true);
		btnJobUpdate.setMinimumSize(new Dimension(25, 25));
		btnJobUpdate.setPreferredSize(new Dimension(25, 25));
		btnJobUpdate.setToolTipText(SACViewerCommonInfo.RES.getString("TabJobListToolTip.JobUpdate"));
		btnJobUpdate.setBorderPainted(false);
		btnJobUpdate.setContentAreaFilled(false);
		btnJobUpdate.setFocusPainted(false);
		btnTaskAdd.setIcon(imgTaskAdd);
		btnTaskAdd.setDoubleBuffered(true);
		btnTaskAdd.setToolTipText(SACViewerCommonInfo.RES.getString("TabJobListToolTip.TaskAdd"));
		btnTaskAdd.setBorderPainted(false);
		btnTaskAdd.setContentAreaFilled(false);
		btnTaskAdd.setFocusPainted(false);
		btnTaskDelete.setIcon(imgTaskDelete);
		btnTaskDelete.setMargin(new Insets(0, 0, 0, 0));
		btnTaskDelete.setDoubleBuffered(true);
		btnTaskDelete.setToolTipText(SACViewerCommonInfo.RES.getString("TabJobListToolTip.TaskDelete"));
		btnTaskDelete.setBorderPainted(false);
		btnTaskDelete.setContentAreaFilled(false);
		btnTaskDelete.setFocusPainted(false);
		btnTaskUp.setIcon(imgTaskUp);
		btnTaskUp.setMargin(new Insets(0, 0, 0, 0));
		btnTaskUp.setDoubleBuffered(true);
		btnTaskUp.setToolTipText(SACViewerCommonInfo.RES.getString("TabJobListToolTip.TaskUp"));
		btnTaskUp.setBorderPainted(false);
		btnTaskUp.setContentAreaFilled(false);
		btnTaskUp.setFocusPainted(false);
		btnTaskDown.setIcon(imgTaskDown);
		btnTaskDown.setMargin(new Insets(0, 0, 0, 0));
		btnTaskDown.setDoubleBuffered(true);
		btnTaskDown.setToolTipText(SACViewerCommonInfo.RES.getString("TabJobListToolTip.TaskDown"));
		btnTaskDown.setBorderPainted(false);
		btnTaskDown.setContentAreaFilled(false);
		btnTaskDown.setFocusPainted(false);
		lblJobList.setText(SACViewerCommonInfo.RES.getString("TabJobListLbl.JobList"));
		lblTaskNameList.setText(SACViewerCommonInfo.RES.getString("TabJobListLbl.TaskNameList"));
		lblJobTaskList.setText(SACViewerCommonInfo.RES.getString("TabJobListLbl.JobTaskList"));
		lblJobName.setText(SACViewerCommonInfo.RES.getString("TabJobListLbl.JobName"));
		tlbJob.setEnabled(true);
		tlbJob.setFloatable(false);
		tlbJob.setBorderPainted(true);
		pnlJobEdit.setBorder(BorderFactory.createLoweredBevelBorder());
		tlbJob.add(btnJobAdd, null);
		tlbJob.add(btnJobUpdate, null);
		tlbJob.add(btnJobDelete, null);
		// Job list column: the label sits in row 0, and the scrolling list in row 1 takes all
		// extra space through its weights of 1.0.
		pnlJobList.add(lblJobList,
			new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 10, 5, 20), 0, 0));
		pnlJobList.add(spnlJobName,
			new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0), 0, 0));
		pnlJobName.add(lblJobName,
			new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
			GridBagConstraints.CENTER, GridBagConstraints.NONE,
			new Insets(5, 10, 5, 10), 0, 0));
		pnlJobName.add(lblSpace,
			new GridBagConstraints(2, 0, 1, 1, 0.5, 0.0,
			GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
			new Insets(0, 0, 0, 0), 0, 0));
		// Edit grid: available tasks in column 0 span rows 1 to 4, the add arrow sits in column 1,
		// and the edit list spans columns 2 to 5 under its label and the up, down and delete
		// buttons.
		pnlJobEdit.add(lblTaskNameList,
			new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 10, 5, 10), 0, 0));
		pnlJobEdit.add(spnlTaskName,
			new GridBagConstraints(0, 1, 1, 4, 0.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 5, 5, 5), 0, 0));
		pnlJobEdit.add(btnTaskAdd,
			new GridBagConstraints(1, 1, 1, 1, 0.0, 0.5,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(20, 0, 20, 0), 0, 0));
		pnlJobEdit.add(lblJobTaskList,
			new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
				new Insets(5, 10, 5, 20), 0, 0));
		pnlJobEdit.add(btnTaskUp,
			new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 5, 5, 5), 0, 0));
		pnlJobEdit.add(btnTaskDown,
			new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(5, 5, 5, 5), 0, 0));
		pnlJobEdit.add(btnTaskDelete,
			new GridBagConstraints(5, 0, 1, 1, 0.5, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(5, 5, 5, 5), 0, 0));
		pnlJobEdit.add(spnlJobTask,
			new GridBagConstraints(2, 1, 4, 1, 0.0, 1.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
				new Insets(0, 5, 5, 5), 0, 0));
		// pnlJob stacks the toolbar, the name row and the edit panel by gridy 0, 1 and 2; the
		// order of the add calls does not matter.
		pnlJob.add(tlbJob,
			new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0));
		pnlJob.add(pnlJobEdit,
			new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 0), 0, 0));
		pnlJob.add(pnlJobName,
			new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
			GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
			new Insets(0, 0, 0, 0), 0, 0));
		this.add(split, BorderLayout.CENTER);

		// Small preferred sizes let the split pane and the grid weights decide the real size of
		// each list.
		spnlJobName.setPreferredSize(new Dimension(50, 50));
		spnlJobName.getViewport().add(lstJobName, null);
		spnlTaskName.setPreferredSize(new Dimension(50, 50));
		spnlTaskName.getViewport().add(lstTaskName, null);
		spnlJobTask.setPreferredSize(new Dimension(50, 50));
		spnlJobTask.getViewport().add(lstJobTask, null);
		pnlJobName.add(txtJobName,
		new GridBagConstraints(1, 0, 1, 1, 0.5, 0.0,
			GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
			new Insets(5, 5, 5, 5), 0, 0));

		// Listeners are attached only after every component exists, because the handlers touch the
		// buttons, lists and name field.
		setActAdapter();
		// The job list allows one selection, so getSelectedJobName reads index 0; the two task
		// lists keep multiple selection, which the add, move and delete handlers rely on.
		lsModelJobName.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		lsModelJobName.addListSelectionListener(
			new TabJobList_lsModelJobName_listSelectionAdapter(this));
		lstJobName.setSelectionModel(lsModelJobName);
		lsModelTaskName.addListSelectionListener(
			new TabJobList_lsModelTaskName_listSelectionAdapter(this));
		lstTaskName.setSelectionModel(lsModelTaskName);
		lsModelJobTask.addListSelectionListener(
			new TabJobList_lsModelJobTask_listSelectionAdapter(this));
		lstJobTask.setSelectionModel(lsModelJobTask);

		// A proportional divider location needs a laid-out split pane, so it is set later on the
		// event thread, giving 30 percent of the width to the job list.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if(split != null)
					split.setDividerLocation(0.3);
			}
		});
	}

	// -----------------------------------------------------------------------
	//  action.
	// -----------------------------------------------------------------------
	private void btnJobAdd_actionPerformed(ActionEvent e) {

		//ジョブの取得(テキストボックスに入力された値)
		SACJobObjectList jobObjList = getJob(true);
		// getJob(true) shows an error and returns null when the name field is blank or contains a
		// space.
		if(jobObjList == null)
			return;

		//同一名が存在した場合
		String jobName = jobObjList.getJobName();
		SACJobObjectList storedJob = null;
		// An existing job with the same name is overwritten only after confirmation, by dropping
		// its table first. If the new one cannot be saved, the stored one is written back.
		if(existJobNameInList(jobName)) {
			// The message pattern receives the job name as argument {0}.
			String message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.TabJobList.JobPiled");
			MessageFormat fmt = new MessageFormat(message);
			Object[] msgValue = {jobName};
			message = fmt.format(msgValue);
			int ans = JOptionPane.showConfirmDialog(
				parentFrame, message,
				MessageFormat.format(
				SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),
				AtkkApplication.getApplicationName()), JOptionPane.YES_NO_OPTION);
			if(ans != JOptionPane.YES_OPTION)
				return;

			try {
				// The stored rows are read before the table is dropped so they can be written
				// back; getStoredJob gives null if that read fails.
				storedJob = getStoredJob(jobName);
				deleteJobDB(jobName);
			} catch(SACException exSAC) {
				// SAC停止
				parentListener.notifyStopSAC(exSAC.getEvent());
				return;
			}
		}

		//テーブルの作成、データの追加
		try {
			// A restore is tried only for a name already listed; a new name has no earlier rows,
			// so a failed add leaves nothing to put back.
			if(addJobDB(jobObjList) == false && existJobNameInList(jobName))
				restoreJobDB(jobName, storedJob);
			// Rebuilds all lists from the database, which also reselects the job that was selected
			// before the add.
			reloadTaskDB();
		} catch(SACException exSAC) {
			// SAC停止
			parentListener.notifyStopSAC(exSAC.getEvent());
			return;
		}
		// Selecting the new name fires lsModelJobName_valueChanged, which loads the job's stored
		// tasks and sets currentJobName.
		lstJobName.setSelectedValue(jobName, true);
	}

	private void btnJobDelete_actionPerformed(ActionEvent e) {

		//選択ジョブの取得
		Object[] jobNames = getSelectedJobNames();
		if(jobNames == null)
			return;

		String jobName = "";
		boolean delFlag = false;//削除が行われたかどうかのフラグ
		// Loops over every selected name, though the single-selection job list yields at most one;
		// a No answer skips only that name.
		for(int i=0; i<jobNames.length; i++) {
			jobName = jobNames[i].toString();

			if(existJobNameInList(jobName)) {
				String message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.Delete.Job");
				MessageFormat fmt = new MessageFormat(message);
				Object[] msgValue = {jobName};
				message = fmt.format(msgValue);

				int ans = JOptionPane.showConfirmDialog(
					parentFrame, message,
					MessageFormat.format(
					SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),
					AtkkApplication.getApplicationName()), JOptionPane.YES_NO_OPTION);
				if(ans != JOptionPane.YES_OPTION)
					continue;

				try{
					deleteJobDB(jobName);
					delFlag = true;
				} catch(SACException exSAC) {
					// SAC停止
					parentListener.notifyStopSAC(exSAC.getEvent());
					// A failed drop ends the handler at once, so names after it are not asked
					// about and the lists are not reloaded.
					return;
				}
			}
		}
		// Reloads only if at least one table was dropped; the dropped names then disappear from
		// the job list.
		if(delFlag == true) {
			try {
				reloadTaskDB();
			} catch(SACException exSAC) {
				// SAC停止
				parentListener.notifyStopSAC(exSAC.getEvent());
				return;
			}
			// Clearing the selection fires the job selection handler, which blanks the name field
			// and currentJobName.
			if(lstJobName != null && lModelJobName.size() != 0)
				lstJobName.clearSelection();
			changeBtnJobState(false);
		}
	}

	private void btnJobUpdate_actionPerformed(ActionEvent e) {

		try {
			// saveJob() writes the name field and edit list over the job selected in the list.
			saveJob();
		} catch(SACException exSAC) {
			// SAC停止
			parentListener.notifyStopSAC(exSAC.getEvent());
		}
	}

	private void btnTaskAdd_actionPerformed(ActionEvent e) {

		// Copies the selected available tasks to the end of the edit list; nothing checks for
		// duplicates, so a task can occur in a job more than once.
		if(lstTaskName == null || lModelTaskName == null
			|| lstJobTask == null || lModelJobTask == null)
			return;

		if(lModelTaskName.size() == 0)
			return;

		Object[] selectedTaskNames = lstTaskName.getSelectedValues();
		if(selectedTaskNames.length == 0)
			return;

		addTasksToJobTask(selectedTaskNames);
	}

	private void btnTaskDelete_actionPerformed(ActionEvent e) {

		if(lstJobTask == null || lModelJobTask == null)
			return;

		// Removes every selected row of the edit list; the rows need not be contiguous.
		int[] selectedIndices = lstJobTask.getSelectedIndices();
		if(selectedIndices.length < 0)
			return;

		delTasksFromJobTask(selectedIndices);
	}

	private void btnTaskUp_actionPerformed(ActionEvent e) {

		if(lstJobTask == null || lModelJobTask == null)
			return;

		// JList returns selected indices in ascending order, so index 0 of the array is the top of
		// the selection.
		int[] selectedIndices = lstJobTask.getSelectedIndices();
		if(selectedIndices.length == 0)
			return;

		//最上位の要素かどうか
		if(selectedIndices[0] == 0)
			return;

		// Moves the block up by one row, for example rows 2 and 3 become rows 1 and 2; the button
		// is enabled only for a contiguous selection.
		moveTasksToJobTask(DIRECTION_UP, selectedIndices, 1);
	}

	private void btnTaskDown_actionPerformed(ActionEvent e) {

		if(lstJobTask == null || lModelJobTask == null)
			return;

		int[] selectedIndices = lstJobTask.getSelectedIndices();
		int length = selectedIndices.length;
		if(length == 0)
			return;

		//最下位の要素かどうか
		if((selectedIndices[length-1]) == lModelJobTask.getSize())
			return;

		// Moves the block down by one, for example with 5 rows and rows 1 and 2 selected, row 3
		// moves above the block and the selection becomes rows 2 and 3.
		moveTasksToJobTask(DIRECTION_DOWN, selectedIndices, 1);
	}

	/**
	 * Runs on every selection change, including those caused by clearing or refilling the model
	 * during reloadTaskDB.
	 */
	void lsModelJobName_valueChanged(ListSelectionEvent e) {

		if(lstJobName == null || lModelJobName == null) {
			try {
				setSelectedJob("");
			} catch(SACException exSAC) {
				//SAC停止
				parentListener.notifyStopSAC(exSAC.getEvent());
				return;
			}
			currentJobName = "";
			changeBtnJobState(false);
			return;
		}

		// 前回選択されていたJobNameと、現在テーブルに表示されているJobNameが異なる場合は
		// 新しく選択されたJobNameに更新する前に、更新されたものを
		// 以前選択されていたJobNameに対して保存できるように、確認ダイアログを出す。
		// 注意：JobNameだけが更新されているときと、他も更新されたときとがある。

		SACJobObjectList currentJOList = getJob(false);
		try {
			// Compares the pane with the stored copy of the job it was loaded from; a changed name
			// also counts as a difference and brings up the prompt.
			if(isSameJob(currentJOList, currentJobName) == false) {
				// 保存しますか？
				int ans = JOptionPane.showConfirmDialog(
					parentFrame,
					SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.Job"),
					MessageFormat.format(
					SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),
					AtkkApplication.getApplicationName()), JOptionPane.YES_NO_OPTION);
				if(ans == JOptionPane.YES_OPTION) {
					// はい
					saveJob(currentJOList, currentJobName);
				}
				else {
					// いいえ
					setSelectedJob(currentJobName);
				}
			}
		} catch(SACException exSAC) {
			// SAC停止
			parentListener.notifyStopSAC(exSAC.getEvent());
			return;
		}

		//ジョブテーブルの表示
		int[] selectedIndices = lstJobName.getSelectedIndices();
		if(selectedIndices.length == 0) {
			txtJobName.setText("");
			currentJobName = "";
			changeBtnJobState(false);
		} else {
			// With single selection the first index is the only one.
			String jobName = lModelJobName.getElementAt(
				(selectedIndices[0])).toString();
			txtJobName.setText(jobName);
			try {
				setSelectedJob(jobName);
			} catch(SACException exSAC) {
				//SAC停止
				parentListener.notifyStopSAC(exSAC.getEvent());
				return;
			}
			currentJobName = jobName;
			changeBtnJobState(true);
		}
		// The edit-list buttons stay off until a row is selected there, even if setSelectedJob
		// just turned them on.
		changeBtnJobTaskState(false);
	}

	void lsModelTaskName_valueChanged(ListSelectionEvent e) {

		// The add arrow is enabled exactly while at least one available task is selected.
		if(lstTaskName == null || lModelTaskName == null)
			return;

		//選択状態によるボタンの状態変更
		int[] selectedIndices = lstTaskName.getSelectedIndices();
		if(selectedIndices.length == 0)
			changeBtnTaskState(false);
		else
			changeBtnTaskState(true);
	}

	void lsModelJobTask_valueChanged(ListSelectionEvent e) {

		setBtnJobTaskState();
	}

	// -----------------------------------------------------------------------
	//  リスナー関連.
	// -----------------------------------------------------------------------
	/**
	 * ListModel内の全要素・ボタン状態の初期化
	 */
	public void initialize() {

		// Clearing the models fires the selection handlers with empty selections; callers such as
		// reloadTaskDB blank currentJobName first.
		lModelJobName.removeAllElements();
		lModelTaskName.removeAllElements();
		lModelJobTask.removeAllElements();
		txtJobName.setText("");

		// 起動状態により[追加]ボタンの有効/無効を切り替える
		switch(LicenseManager.getInstance().getStartState()) {
		// Only start state 0 from LicenseManager enables adding jobs; any other value disables it.
		case 0:
			btnJobAdd.setEnabled(true);
			break;
		default:
			btnJobAdd.setEnabled(false);
			break;
		}

		changeBtnJobState(false);
		changeBtnJobTaskState(false);
		changeBtnTaskState(false);
	}

	/**
	 * ChangeMenuEventリスナーの追加
	 * @param listener
	 * @throws java.util.TooManyListenersException
	 */
	public synchronized void addChangeMenuEventListener(
		ChangeMenuEventListener listener)
		throws TooManyListenersException {

		// Rejects a second listener instead of replacing the first; setChangeMenuListener removes
		// it before adding.
		if(this.menuListener != null)
			throw new TooManyListenersException();
		this.menuListener = listener;
	}

	/**
	 * ChangeMenuEventリスナーの削除
	 */
	public synchronized void removeChangeMenuEventListener() {

		this.menuListener = null;
	}

	/**
	 * ChangeMenuEventリスナーのセット
	 * @param listener
	 * @throws TooManyListenersException
	 */
	public void setChangeMenuListener(ChangeMenuEventListener listener)
		throws TooManyListenersException {

		// Removing first empties the slot, so the add that follows never throws.
		removeChangeMenuEventListener();
		addChangeMenuEventListener(listener);
	}

	/**
	 * ParentEvent(SAC停止)リスナーの追加
	 * @param listener
	 * @throws java.util.TooManyListenersException
	 */
	public synchronized void addParentEventListener(
		IParentEvent listener)
		throws TooManyListenersException {

		// Same single-slot rule as the menu listener; every handler here calls parentListener on a
		// SACException.
		if(this.parentListener != null)
			throw new TooManyListenersException();
		this.parentListener = listener;
	}

	/**
	 * ParentEvent(SAC停止)リスナーの削除
	 */
	public synchronized void removeParentEventListener() {

		this.parentListener = null;
	}

	/**
	 * ParentEvent(SAC停止)リスナーのセット
	 * @param listener
	 * @throws TooManyListenersException
	 */
	public void setParentEventListener(IParentEvent listener)
		throws TooManyListenersException {

		// Removing first empties the slot, so the add that follows never throws.
		removeParentEventListener();
		addParentEventListener(listener);
	}

	/*
	 *［保存］ボタン押下時
	 */
	public void saveJob() throws SACException {

		// Nothing happens while no job is selected; the selected name is the job being replaced.
		String selectedJobName = getSelectedJobName();
		if(selectedJobName.equals(""))
			return;

		SACJobObjectList jobObjList = getJob(true);
		if(jobObjList == null)
			return;

		// The same field text that getJob just validated.
		String jobName = txtJobName.getText();
		// Renaming onto another existing job is refused, and the pane is reloaded from the stored
		// copy of the selected job.
		if(existJobNameInList(jobName)) {
			if(jobName.equals(selectedJobName) == false) {
				// リスト内の既存JobNameと一致
				SACMsgResEvent mre = new SACMsgResEvent(
					-1, "Viewer.Job.NotUpdate", null);
				SACViewerDialog.showErrorDlg(mre);
				setSelectedJob(selectedJobName);
				return;
			}

			// テーブル削除
			SACJobObjectList storedJob = getStoredJob(selectedJobName);
			// Same name: the table is dropped and rebuilt, with the old rows put back if the add
			// fails.
			deleteJobDB(selectedJobName);

			// テーブルの作成、データの追加 (on failure the stored job is written back)
			if(addJobDB(jobObjList) == false)
				restoreJobDB(selectedJobName, storedJob);
		} else {
			// New name: the new job is created first and the old one dropped only on success, so a
			// failed rename leaves it intact; for example selected "A" and field "B" gives a table
			// "B" and no table "A".
			if(addJobDB(jobObjList) == true)
				deleteJobDB(selectedJobName);
		}

		// 更新結果を画面に反映する
		reloadTaskDB();
		// Moves the selection to the saved name, which loads its tasks and sets currentJobName.
		lstJobName.setSelectedValue(jobName, true);
	}

	/**
	 * initialize also resets the button states before both lists are read again.
	 */
	public void loadTaskDB() throws SACException {

		// 全てのリストを空にし、TaskNameList -> JobNameList の順で読み込む。
		initialize();
		loadTaskNameList();
		loadJobNameList();
	}

	/**
	 * taskDBへのデータの追加・更新
	 * @param jobObjList
	 * @throws jp.co.cydelix.nms.sac.msgres.SACException
	 */
	public void saveJob(SACJobObjectList jobObjList, String currentJobName)
		throws SACException {

		// Used when the selection changes, so it works from a list built beforehand and from the
		// previously loaded name, not from the current selection.
		if(jobObjList == null)
			return;

		if(currentJobName.equals(""))
			return;

		String jobName = jobObjList.getJobName();
		if(existJobNameInList(jobName)) {
			if(jobName.equals(currentJobName) == false) {
				SACMsgResEvent mre = new SACMsgResEvent(
					-1, "Viewer.Job.NotUpdate", null);
				SACViewerDialog.showErrorDlg(mre);
				return;
			} else {
				// テーブル削除
				SACJobObjectList storedJob = getStoredJob(currentJobName);
				deleteJobDB(currentJobName);

				// テーブルの作成、データの追加 (on failure the stored job is written back)
				if(addJobDB(jobObjList) == false)
					restoreJobDB(currentJobName, storedJob);
			}
		} else {
			// With a new name, unlike saveJob(), the job under the old name is not dropped, so
			// both names remain stored.
			addJobDB(jobObjList);
		}

		reloadTaskDB();
	}

	/**
	 * 画面更新
	 * @throws jp.co.cydelix.nms.sac.msgres.SACException
	 */
	public void reloadTaskDB() throws SACException {

		// Read before loadTaskDB empties the job list, which loses the selection.
		String selectedJobName = getSelectedJobName();

		// JobNameにセットされるイベントを未然に防ぐ為。
		currentJobName = "";

		// Because currentJobName was blanked, the selection events fired while the lists are
		// emptied and refilled find isSameJob true and never prompt.
		loadTaskDB();
		if((lstJobName == null && lModelJobName.size() == 0)
			|| selectedJobName.equals(""))
			return;
		// Reselecting fires the job selection handler, which loads the job's tasks and sets
		// currentJobName again.
		lstJobName.setSelectedValue(selectedJobName, true);
	}

	/**
	 * Executeボタン押下時
	 * @param execTask
	 * @throws jp.co.cydelix.nms.sac.msgres.SACException
	 */
	public void executeJob(ExecTaskManager execTask) throws SACException {

		// With an empty job list an error dialog is shown and nothing runs.
		if(lstJobName == null || lModelJobName == null
			|| lModelJobName.size() == 0) {
			SACMsgResEvent mre = new SACMsgResEvent(
				-1, "Viewer.Execute.NoJob", null);
			SACViewerDialog.showErrorDlg(mre);
			return;
		}

		// 選択されているJobNameを取得
		String jobName = getSelectedJobName();
		// Runs only when a job is selected and its stored task rows are not empty; the check reads
		// the database, not the edit pane.
		if(checkExecuteJob(jobName)) {
			execTask.executeTaskObjects(3,jobName,null);
		}
	}

	/*
	 *指定ジョブを実行するかどうかの判定
	 */
	private boolean checkExecuteJob(String jobName) throws SACException {

		// 選択中のJobNameテーブルがなければエラーとして返す
		if(isNameBlank(jobName)) {
			SACMsgResEvent mre = new SACMsgResEvent(
				-1, "Viewer.Execute.NoSelectedJob", null);
			SACViewerDialog.showErrorDlg(mre);
			return false;
		}

		// 選択中のジョブに含まれるタスクがなければエラーとして返す
		if(isJobTaskSizeZero(jobName)) {
			SACMsgResEvent mre = new SACMsgResEvent(
				-1, "Viewer.Execute.NoTask", null);
			SACViewerDialog.showErrorDlg(mre);
			return false;
		}

		return true;
	}

	/*
	 *名前が空文字の場合の判定
	 */
	private boolean isNameBlank(String name) {

		if((name.equals("")))
			return true;
		else
			return false;
	}

	/*
	 *指定ジョブに含まれるタスクが無い場合、および
	 *ジョブ自体が存在しない場合の判定
	 */
	private boolean isJobTaskSizeZero(String jobName) throws SACException {

		// getJobDataList is read for the name; an empty result means the job has no rows or does
		// not exist.
		if(DBAccessManager.getInstance().getJobDataList(jobName).size() == 0)
			return true;
		else
			return false;
	}

	//タスクリストの読み込み
	public void loadTaskNameList() throws SACException {

		// Recreates the model or list only if it is null, so the method can still be called.
		if(lModelTaskName == null)
			lModelTaskName = new DefaultListModel<String>();
		if(lstTaskName == null)
			lstTaskName = new JList<String>(lModelTaskName);
		// Old rows are removed, and with them the selection, so the add arrow is turned off.
		lModelTaskName.removeAllElements();
		changeBtnTaskState(false);

		Vector<String> taskNameList
			= DBAccessManager.getInstance().getTaskNameList();
		// Names are sorted by ListSort before they are shown.
		taskNameList = ListSort.sort(taskNameList, 1);
		if(taskNameList == null || taskNameList.size() == 0)
			return;

		for(int i=0; i<taskNameList.size(); i++)
			lModelTaskName.addElement(taskNameList.get(i));
	}

	//ジョブリストの読み込み
	public void loadJobNameList() throws SACException {

		if(lModelJobName == null)
			lModelJobName = new DefaultListModel<String>();
		if(lstJobName == null)
			lstJobName = new JList<String>(lModelJobName);
		// Clearing the list drops the selection, so the save and delete buttons are turned off.
		lModelJobName.removeAllElements();
		changeBtnJobState(false);

		Vector<String> jobNameList = DBAccessManager.getInstance().getJobNameList();
		// Job names are sorted the same way as task names.
		jobNameList = ListSort.sort(jobNameList, 1);
		if(jobNameList == null || jobNameList.size() == 0)
			return;

		for(int i=0; i<jobNameList.size(); i++)
			lModelJobName.addElement(jobNameList.get(i));
	}

	public void checkAndSaveJob() throws SACException {

		// Asks to save only when the pane differs from the stored copy of the selected job; No
		// reloads that stored copy and drops the edits in the pane.
		if(checkSaveJob() == false) {
			// 保存しますか？
			int ans = JOptionPane.showConfirmDialog(
				parentFrame,
				SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.Job"),
				MessageFormat.format(
				SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),
				AtkkApplication.getApplicationName()), JOptionPane.YES_NO_OPTION);
			if(ans == JOptionPane.YES_OPTION) {
				// はい
				saveJob();
			}
			else {
				// いいえ
				setSelectedJob(getSelectedJobName());
			}
		}
	}

	/**
	 * 編集中のジョブがDB内のデータから変更されていないかを判定する
	 * @return Joblist内のデータが変更されていない場合、true;
	 *         そうでない場合、false。
	 * @throws jp.co.cydelix.nms.sac.msgres.SACException
	 *          DBアクセスに失敗した場合
	 */
	public boolean checkSaveJob() throws SACException {

		//リストが無い場合は選択状態を初期化する。
		if(lstJobName == null || lModelJobName == null) {
			setSelectedJob("");
			currentJobName = "";
			changeBtnJobState(false);

			// エラーではないので、trueを返す。
			return true;
		}

		// Compares against the selected job rather than currentJobName.
		String selectedJobName = getSelectedJobName();
		SACJobObjectList currentJOList = getJob(false);
		return isSameJob(currentJOList, selectedJobName);
	}

	/*
	 * 引数のSACJobObjectListとjobNameをもとにDBから取得したデータと比較して
	 * DB内のデータと引数のデータが等しいかを判定するメソッド
	 */
	private boolean isSameJob(SACJobObjectList currentJOList, String dbJobName)
		throws SACException {

		// Returns true, meaning nothing to save, for a null list or when either name is blank.
		String currentJobName = "";
		if(currentJOList == null)
			return true;
		currentJobName = currentJOList.getJobName();

		//どちらか一方でもジョブ名が空("")の場合は比較しない
		if(currentJobName.equals("") || dbJobName.equals(""))
			return true;

		// DBに登録された選択中のジョブのjobTaskList取得
		List<String> dbJobTask = DBAccessManager.getInstance().getJobTaskNameList(dbJobName);

		// Different names count as a change even when the task lists match.
		if(currentJobName.equals(dbJobName) == false)
			return false;

		//jobTaskList取得
		List<String> currentJobTask = currentJOList.getTaskNameList();

		//タスクサイズ差の比較
		int jobTaskSize = -1;
		// Two null lists are equal; one null and one not are different.
		if(currentJobTask == null) {
			if(dbJobTask == null)
				return true;
			else
				return false;
		} else if(dbJobTask == null)
			return false;
		else {
			jobTaskSize = currentJobTask.size();
			if(jobTaskSize != dbJobTask.size())
				return false;
		}

		//タスクの名前の食い違いの比較
		for(int i=0; i<jobTaskSize; i++) {
			if((currentJobTask.get(i).equals(dbJobTask.get(i))) == false)
				return false;
		}

		return true;
	}

	public void setDialogParent(JFrame frame) {
		// Used as the owner of every confirm dialog shown by this panel.
		parentFrame = frame;
	}

	private void setActAdapter() {

		// One adapter serves all seven buttons and picks the handler by event source.
		actAdapter = new TabJobList_ActionAdapter(this);
		btnJobAdd.addActionListener(actAdapter);
		btnJobDelete.addActionListener(actAdapter);
		btnJobUpdate.addActionListener(actAdapter);
		btnTaskAdd.addActionListener(actAdapter);
		btnTaskDelete.addActionListener(actAdapter);
		btnTaskUp.addActionListener(actAdapter);
		btnTaskDown.addActionListener(actAdapter);
	}

	// -----------------------------------------------------------------------
	//  inner class.
	// -----------------------------------------------------------------------
	class TabJobList_ActionAdapter implements ActionListener {
		TabJobList adaptee;

		TabJobList_ActionAdapter(TabJobList adaptee) {
			this.adaptee = adaptee;
		}

		public void actionPerformed(ActionEvent e) {
			// Sources are compared by identity with the button fields; an event from any other
			// source is ignored.
			Object source = e.getSource();
			if(source == btnJobAdd)
				adaptee.btnJobAdd_actionPerformed(e);
			else if(source == btnJobDelete)
				adaptee.btnJobDelete_actionPerformed(e);
			else if(source == btnJobUpdate)
				adaptee.btnJobUpdate_actionPerformed(e);
			else if(source == btnTaskAdd)
				adaptee.btnTaskAdd_actionPerformed(e);
			else if(source == btnTaskDelete)
				adaptee.btnTaskDelete_actionPerformed(e);
			else if(source == btnTaskUp)
				adaptee.btnTaskUp_actionPerformed(e);
			else if(source == btnTaskDown)
				adaptee.btnTaskDown_actionPerformed(e);
		}
	}

	// -----------------------------------------------------------------------
	//  JobListEdit関連
	// -----------------------------------------------------------------------
	//jobの追加
	private boolean addJobDB(SACJobObjectList jobObjList) {

		// Returns false and shows the error dialog instead of throwing, so callers can restore the
		// old rows; a failure in either step gives false.
		boolean result = true;
		String jobName = jobObjList.getJobName();
		try {
			DBAccessManager.getInstance().createJobTable(jobName);
			DBAccessManager.getInstance().addAllJobData(jobObjList);
		} catch(SACException exSAC) {
			SACViewerDialog.showErrorDlg(exSAC.getEvent());
			result = false;
		}
		return result;
	}

	private void deleteJobDB(String jobName) throws SACException {

		// Drops the whole table; callers that may need to restore read getStoredJob before calling
		// this.
		DBAccessManager.getInstance().dropJobTable(jobName);
	}

	// 保存前のジョブを読む (null for a job without tasks, or for one removed meanwhile, which the
	// save recreates as before)
	private SACJobObjectList getStoredJob(String jobName) {

		// A failed read is turned into null as well, so the overwrite can go on.
		try {
			return getJobObjectListFromDB(jobName);
		} catch(SACException exSAC) {
			return null;
		}
	}

	// 保存前のジョブを戻す (storedJob is null for a job without tasks)
	private void restoreJobDB(String jobName, SACJobObjectList storedJob) throws SACException {

		// Empties the table left by the failed add, then writes the stored rows back; an exception
		// here reaches the caller, which reports an SAC stop.
		DBAccessManager.getInstance().clearJobTable(jobName);
		DBAccessManager.getInstance().addAllJobData(storedJob);
	}

	//選択中のジョブがJobName一覧の中に存在しているか否かのリストの検索
	private boolean existJobNameInList(String jobName) {

		// Searches the displayed list, not the database, so it is only accurate once reloadTaskDB
		// has run after a change.
		if(lstJobName == null || lModelJobName == null)
			return false;
		if(lModelJobName.size() == 0)
			return false;

		// Linear scan with case-sensitive equals; the first match ends the search.
		for(int i=0; i<lModelJobName.size(); i++) {
			if(jobName.equals(lModelJobName.get(i)))
				return true;
		}
		return false;
	}

	public void setSelectedJob(String jobName) throws SACException {

		// Resets the pane to the given name and its stored tasks; "" leaves the edit list empty
		// with its buttons off.
		txtJobName.setText(jobName);
		lModelJobTask.removeAllElements();
		changeBtnJobTaskState(false);

		if(jobName.equals(""))
			return;

		SACJobObjectList jobObjList = getJobObjectListFromDB(jobName);
		if(jobObjList == null || jobObjList.getJobObjectListSize() == 0)
			return;

		List<String> jobTask = jobObjList.getTaskNameList();
		if(jobTask == null || jobTask.size() == 0)
			return;

		for(int i=0; i<jobTask.size(); i++)
			lModelJobTask.addElement(jobTask.get(i));

		// The edit buttons turn on only when at least one stored task was loaded.
		changeBtnJobTaskState(true);
	}

	// JobNameTableの選択されている要素を取得
	public String getSelectedJobName() {

		// Returns "" when nothing is selected, which callers test with equals("").
		Object[] selectedJobNames = getSelectedJobNames();
		if(selectedJobNames == null || selectedJobNames.length == 0)
			return "";
		return selectedJobNames[0].toString();
	}

	private Object[] getSelectedJobNames() {

		if(lstJobName == null || lstJobName.getSelectedIndex() == -1)
			return null;
		// Gives every selected value; with single selection this is at most one name.
		return lstJobName.getSelectedValues();
	}

	/**
	 * 編集画面で選択されているジョブを取得する<br>
	 * テキストボックス(txtJobName)の文字列から
	 * リストボックス(lstJobTask)の内容をSACJobObjectListに設定
	 * @param showDialog
	 * @return
	 */
	private SACJobObjectList getJob(boolean showDialog) {
		String jobName = txtJobName.getText();

		// With showDialog false no check is made, so a blank name can reach isSameJob, which then
		// skips the comparison.
		if(showDialog) {
			CheckValidName checkName = new CheckValidName();
			if(checkName.isBlankName(jobName)) {
				// ジョブ名未入力
				SACMsgResEvent mre = new SACMsgResEvent(
					-1, "Viewer.Job.InputJob", null);
				SACViewerDialog.showErrorDlg(mre);
				return null;
			}

			// 空白文字を含んでいるかチェック
			if(checkName.isNameIncludeSpace(jobName)) {
				SACMsgResEvent mre = new SACMsgResEvent(
					-1, "TaskDB.Job.NameIncludeSpace", null);
				SACViewerDialog.showErrorDlg(mre);
				return null;
			}
		}

		// One SACJobObject per edit row, in row order, each carrying the field name; this order
		// becomes the stored task order.
		SACJobObjectList jobObjList = new SACJobObjectList(jobName);
		SACJobObject jobObj = null;
		if(lModelJobTask == null && lModelJobTask.size() == 0)
			return jobObjList;
		for(int i=0; i<lModelJobTask.size(); i++) {
			jobObj = new SACJobObject();
			jobObj.setJobName(jobName);
			jobObj.setTaskName(lModelJobTask.get(i).toString());

			jobObjList.addJobObjectToList(jobObj);
		}
		return jobObjList;
	}

	/**
	 * 指定されたjobNameのSACJobObjectListをDBから取得します。
	 * @param jobName
	 * @return
	 * @throws SACException
	 */
	private SACJobObjectList getJobObjectListFromDB(String jobName) throws SACException {

		Vector<SACJobObject> jobDataList = null;

		// Reads the job's stored rows for the given name.
		jobDataList = DBAccessManager.getInstance().getJobDataList(jobName);

		SACJobObjectList jobObjList = new SACJobObjectList(jobName);
		// No rows gives null, so callers such as setSelectedJob and getStoredJob can tell an empty
		// job apart.
		if(jobDataList == null || jobDataList.size() == 0)
			jobObjList = null;
		else
			jobObjList.setJobObjectList(jobDataList);
		return jobObjList;
	}

	// [Task→TaskName]のモデルの要素を[Job→TaskName]にセット
	private void addTasksToJobTask(Object[] selectedTaskNames) {

		// Rows are appended in selection order after the existing ones.
		for(int i=0; i<selectedTaskNames.length; i++)
			lModelJobTask.addElement(selectedTaskNames[i]);
		lstTaskName.clearSelection();
		int length = selectedTaskNames.length;
		// The new rows are at the end; for example 3 rows plus 2 added gives size 5, so rows 3 to
		// 4 are selected, which also updates the edit buttons.
		int start = lModelJobTask.getSize() - length;
		lstJobTask.setSelectionInterval(start, start + length - 1);
	}

	// [Job→TaskName]のモデルから選択されている要素を削除
	private void delTasksFromJobTask(int[] selectedIndices) {

		// The indices come in ascending order and each removal shifts later rows up by one, so i
		// is subtracted; for {1, 3}, row 1 is removed and then old row 3 is removed at index 2.
		int length = selectedIndices.length;
		for(int i=0; i<length; i++) {
			int delIndex = selectedIndices[i];
			lModelJobTask.removeElementAt(delIndex - i);
		}
		lstJobTask.clearSelection();
	}

	//[上へ]/[下へ]ボタンにより[Job→TaskName]のモデルの要素の表示順序を入れかえ
	private void moveTasksToJobTask(int direction, int[] selectedIndices, int distance) {

		// Treats the selection as one contiguous block from the first index with the given length;
		// setBtnJobTaskState keeps the arrows off for other selections.
		if(selectedIndices == null || selectedIndices.length == 0)
			return;
		int length = selectedIndices.length;
		int startIndex = selectedIndices[0];

		switch(direction) {
		case DIRECTION_UP: {
			// Up moves the block itself and then reselects it at its new rows, distance higher.
			if(moveUpJobTask(startIndex, length, distance)
				&& lstJobTask != null) {
				lstJobTask.clearSelection();
				lstJobTask.setSelectionInterval(
					(startIndex - distance),
					(startIndex - distance + length - 1));
			}
			break;
		}
		case DIRECTION_DOWN: {
			int listSize = 0;
			if(lModelJobTask != null)
				listSize = lModelJobTask.size();
			// The distance is clamped to the rows below the block; with none, dist is 0 and
			// moveUpJobTask refuses, so nothing changes.
			int dist = distance;
			if((startIndex + length + dist) > listSize) {
				dist = listSize - (startIndex + length);
			}
			// 選択範囲の直後の要素を選択範囲の前へ移動する
			if(moveUpJobTask(
				(startIndex + length), dist, length)
				&& lstJobTask != null) {
				lstJobTask.clearSelection();
				lstJobTask.setSelectionInterval(
					(startIndex + dist),
					(startIndex + dist + length - 1));
			}
			break;
		}
		default: {
			break;
		}
		}
	}

	/**
	 * Moves len rows starting at startIndex up by distance rows, refusing when the block would
	 * pass the top or a count is below 1; the caller resets the selection.
	 */
	private boolean moveUpJobTask(int startIndex, int len, int distance) {

		// 上へ
		if(startIndex < 0
			|| len < 1
			|| distance < 1
			|| startIndex < distance)
			return false;

		Object objects[] = new Object[len];
		// Removing at the same index again and again takes consecutive rows, since each removal
		// shifts the next row into that index.
		for(int i=0; i<len; i++) {
			objects[i] = lModelJobTask.getElementAt(startIndex);
			lModelJobTask.removeElementAt(startIndex);
		}
		for(int i=0; i<len; i++) {
			// For start 3, len 2 and distance 1, the saved rows 3 and 4 are inserted at 2 and 3,
			// and the row that was at 2 ends up at 4.
			lModelJobTask.insertElementAt(objects[i], (startIndex - distance + i));
		}

		return true;
	}

	//[保存]、[削除]ボタンの状態の変更
	private void changeBtnJobState(boolean flag) {

		// Save and delete follow the job selection: on with a selected job, off after clearing or
		// deletion.
		btnJobDelete.setEnabled(flag);
		btnJobUpdate.setEnabled(flag);
	}

	//[追加]ボタンの状態の変更
	private void changeBtnTaskState(boolean flag) {

		// The add arrow that copies available tasks into the edit list.
		btnTaskAdd.setEnabled(flag);
	}

	//[削除],[上へ],[下へ]ボタンの状態の変更
	private void changeBtnJobTaskState(boolean flag) {

		// Delete, up and down of the edit list are switched together here; setBtnJobTaskState sets
		// them one by one.
		btnTaskDelete.setEnabled(flag);
		btnTaskUp.setEnabled(flag);
		btnTaskDown.setEnabled(flag);
	}

	//選択状態による[削除],[上へ],[下へ]ボタンの状態の変更
	private void setBtnJobTaskState() {

		// Called on every selection change in the edit list.
		if(lstJobTask == null || lModelJobTask == null)
			return;

		//対象要素の数
		int number = lstJobTask.getSelectedIndices().length;
		//リストの要素の数
		int size = lModelJobTask.size();
		//選択されている内で最大のIndex
		int max = lstJobTask.getMaxSelectionIndex();
		//選択されている内で最小のIndex
		int min = lstJobTask.getMinSelectionIndex();

		// With no selection all three buttons are off.
		if(lstJobTask.isSelectionEmpty()) {
			btnTaskDelete.setEnabled(false);
			btnTaskUp.setEnabled(false);
			btnTaskDown.setEnabled(false);
		} else {
			// Delete works for any selection, contiguous or not.
			btnTaskDelete.setEnabled(true);
			//不連続な要素が選択された場合
			if(number != (max - min + 1)) {
				btnTaskUp.setEnabled(false);
				btnTaskDown.setEnabled(false);
			}
			else {
				//選択された要素に一番上の要素が含まれていないか判定
				if((min != 0) && (size > 1)) {
					// Up needs a contiguous block not starting at row 0; a gap such as {1, 3}
					// gives count 2 against span 3, so both arrows are off.
					btnTaskUp.setEnabled(true);
				} else {
					btnTaskUp.setEnabled(false);
				}
				//選択された要素に一番下の要素が含まれていないか判定
				if((max != (size -1)) && (size > 1)) {
					// Down needs a block whose last row is not the last row of the list.
					btnTaskDown.setEnabled(true);
				} else {
					btnTaskDown.setEnabled(false);
				}
			}
		}
	}
}
