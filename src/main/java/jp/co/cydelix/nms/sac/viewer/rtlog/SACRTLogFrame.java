/*
 * Shows the live progress of a running task in a window: a table of targets, a telnet log pane, a
 * progress bar with a count label, and start, elapsed and stop time fields. The task side reaches
 * the frame through addRTEventListener, which hands the table, log pane, progress bar and the
 * frame's own finish handler to a SACTaskThread or SACTaskRunnable. While the task runs, the close
 * box keeps the window shown and the interrupt button asks the registered stop listener to end the
 * task. Once finish_notifyFinish has run, the stop button and the close box dispose the frame and
 * tell the finish listener. Telnet log display settings, including auto-close, are read from XML
 * through RTLXMLAccess and written back after the settings dialog closes.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.table.DefaultTableModel;

import jp.co.cydelix.nms.sac.common.SACRTLData;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.sacping.SACPing;
import jp.co.cydelix.nms.sac.sactelnet.SACTelnet;
import jp.co.cydelix.nms.sac.task.taskthread.SACRTLFinishTaskListener;
import jp.co.cydelix.nms.sac.task.taskthread.SACStopTaskListener;
import jp.co.cydelix.nms.sac.task.taskthread.SACTaskRunnable;
import jp.co.cydelix.nms.sac.task.taskthread.SACTaskThread;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultData;
import jp.co.cydelix.nms.sac.xmlaccess.RTLXMLAccess;

/**
 * The frame class for the real-time log
 */
public class SACRTLogFrame extends JFrame {
	
	/*** リソースバンドル */
	private static ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.viewer.rtlog.Res");

	/**
	 * The listener of Finishing RTLogFrame
	 */
	SACRTLFinishTaskListener rtlFinishListener = null;
	
	/*** テーブルモデル */
	DefaultTableModel tm;

	GridBagLayout buttonGridBagLayout = new GridBagLayout();
	GridBagLayout gridBagLayout = new GridBagLayout();
	GridBagLayout timeGridBagLayout = new GridBagLayout();
	GridBagLayout progressGridBagLayout = new GridBagLayout();
	/*** フレーム用イメージアイコン */
	ImageIcon sacIcon = new ImageIcon(SACRTLogFrame.class.getResource("icon20.png"));
	/*** Telnet設定用イメージアイコン */
	ImageIcon telnetLogSetupImage = new ImageIcon(SACRTLogFrame.class.getResource("dosform.png"));
	/*** Ping実行用イメージアイコン */
	ImageIcon pingImage = new ImageIcon(SACRTLogFrame.class.getResource("ping.png"));
	/*** telnet実行用イメージアイコン */
	ImageIcon telnetImage = new ImageIcon(SACRTLogFrame.class.getResource("telnet.png"));
	
	/**
	 * Enabled while the task runs; a click asks the stop listener to end the task and then
	 * disables this button.
	 */
	JButton interruptButton = new JButton();
	/**
	 * Starts disabled and is enabled only by finish_notifyFinish, so its enabled state doubles as
	 * the task-finished flag that processWindowEvent and this_windowClosing test.
	 */
	JButton stopButton = new JButton();
	JButton telnetLogSetupButton = new JButton();
	
	/**
	 * The two check boxes choose which halves of resultSplitPane are shown; their handlers never
	 * leave both cleared.
	 */
	JCheckBox showResultCheckBox = new JCheckBox();
	JCheckBox showTelnetLogCheckBox = new JCheckBox();
	
	JLabel elapsedLabel = new JLabel();
	JLabel progressLabel = new JLabel();
	JLabel startTimeLabel = new JLabel();
	JLabel stopTimeLabel = new JLabel();
	
	JPanel buttonPanel = new JPanel();
	JPanel contentPane;
	JPanel progressPanel = new JPanel();
	JPanel timePanel = new JPanel();
	
	JScrollPane resultScrollPane = new JScrollPane();
	JScrollPane telnetLogScrollPane = new JScrollPane();
	
	/**
	 * In a vertical split the left component is the top half, so the result table sits above the
	 * telnet log.
	 */
	JSplitPane resultSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
	
	JTextField elapsedTextField = new JTextField();
	JTextField startTimeTextField = new JTextField();
	JTextField stopTimeTextField = new JTextField();
	
	JToolBar toolBar = new JToolBar();
	
	/**
	 * Replaced in jbInit by the data read from XML; this default instance is held only until then.
	 */
	SACRTLData lData = new SACRTLData();
	/***
	 * 実行中ジョブの情報を表すテーブル
	 */
	SACRTLogTable resultTable;
	
	/**
	 * Created in jbInit with resultCount as its total, so it is null until jbInit has run.
	 */
	SACRTProgressBar ProgressBar;
	
	SACRTTelnetLogTextPane telnetLogTextPane;
	
	/**
	 * Built with the frame during field setup but started only in jbInit; setFlag(false) stops it
	 * on finish, on cleanup and when the constructor fails.
	 */
	SACRTTimeThread tThread = new SACRTTimeThread(this);
	
	/***
	 * タスクを終了するためのイベントリスナ
	 */
	protected SACStopTaskListener sListener = null;
	
	
	/***  分割ペインの区切り位置 */
	int dividerLocate = 0;
	
	
	/**
	 * Number of table cells in columns 2 to 13 that are not Boolean false; it is the progress
	 * bar's total and the right side of the count label.
	 */
	int resultCount = 0;
	
	long startTime = 0;
	
	long elapsedTime = 0;

	String telnetLog = "";
	
	/**
	 * When true, finish_notifyFinish closes the frame by itself; loaded from the XML settings and
	 * updated whenever the settings dialog closes.
	 */
	boolean autoClose = false;
	
	/*** ジョブ実行時のトラブルシューティングビューワ制御用フラグ */
	private boolean bRTLogViewerForJob = false;
	
	/***
	 * 実行対象情報
	 */
	Vector<SACRTResultData> resultData;
	
	/*** Ping処理用ボタン */
	JButton pingButton = new JButton();
	
	/*** TELNET処理用ボタン */
	JButton telnetButton = new JButton();
	
	/*** Ping処理用のオブジェクト */
	SACPing ping = new SACPing();

	/*** TELNET処理用のオブジェクト */
	SACTelnet telnet = new SACTelnet();

	/*** 
	 * Execute for one object
	 * @param resultData The parameter to add the resultTable
	 */
	public SACRTLogFrame(Vector<SACRTResultData> resultData){
		// Delegates with no task name, so the title falls back to the window title resource.
		this(resultData, null);
	}

	/*** 
	 * Execute for one object
	 * @param resultData The parameter to add the SACRTLogFrame
	 * @param taskName taskName The parameter show the task name
	 */
	public SACRTLogFrame(Vector<SACRTResultData> resultData, String taskName){
		// No job name selects the task-only title format.
		this(resultData, taskName, null);
	}

	/*** 
	 * Execute for one object
	 * @param resultData The parameter to add the SACRTLogFrame
	 * @param taskName taskName The parameter show the task name
	 * @param jobName jobName The parameter show the running job name
	 */
	public SACRTLogFrame(Vector<SACRTResultData> resultData, String taskName, String jobName){
		this.resultData = resultData;		
		// Turns on window event delivery so processWindowEvent sees WINDOW_CLOSING.
		enableEvents(AWTEvent.WINDOW_EVENT_MASK);
		try{
			jbInit();
			// These calls and the title must follow jbInit, which creates ProgressBar and
			// resultTable.
			ProgressBar.setFrame(this);
			resultTable.setFrame(this);
			setFrameTitle(taskName, jobName);
		}catch(Exception e){
			// jbInit may already have started the time thread, so it is told to stop before the
			// failure is rethrown as an unchecked exception.
			tThread.setFlag(false);
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * Create the components
	 * @throws Exception the except of This class initialization
	 */
	private void jbInit() throws Exception{
		contentPane = (JPanel)this.getContentPane();
		contentPane.setLayout(gridBagLayout);
		// Hiding is the default reaction to the close box; processWindowEvent then shows the frame
		// again or disposes it, depending on whether the task has finished.
		setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		this.setLocale(Locale.getDefault());
		this.setIconImage(sacIcon.getImage());
		this.setSize(new Dimension(800, 600));
		
		this.addWindowListener(new SACRTLogFrame_this_windowAdapter(this));
		
		telnetLogSetupButton.addActionListener(new SACRTLogFrame_telnetLogSetupButton_actionAdapter(this));
		telnetLogSetupButton.setIcon(telnetLogSetupImage);
		telnetLogSetupButton.setToolTipText(res.getString("WindowTitle.settingDialog"));
	
		pingButton.setIcon(pingImage);
		telnetButton.setIcon(telnetImage);
		telnetButton.addActionListener(new SACRTLogFrame_telnetButton_actionAdapter(this));
		
		showResultCheckBox.addActionListener(new SACRTLogFrame_showResultCheckBox_actionAdapter(this));
		showResultCheckBox.setSelected(true);
		showResultCheckBox.setText(res.getString("Frame.result"));
	
		showTelnetLogCheckBox.addActionListener(new SACRTLogFrame_showTelnetLogCheckBox_actionAdapter(this));
		showTelnetLogCheckBox.setSelected(true);
		showTelnetLogCheckBox.setText(res.getString("Frame.telnet"));
		// The model is taken before initTable fills it from resultData, and the same model is read
		// below to count cells.
		resultTable = new SACRTLogTable();
		tm = (DefaultTableModel) resultTable.getModel();
		resultTable.initTable(resultData);
		resultScrollPane.setPreferredSize(new Dimension(70, 70));
		
		// SAC固有のXMLデータを読み込む。
		RTLXMLAccess xmlAccess = new RTLXMLAccess();
		// Must run before the log pane is built, since the pane and autoClose both take their
		// settings from lData.
		lData = xmlAccess.readRTLData();

		telnetLogTextPane = new SACRTTelnetLogTextPane(lData);
		autoClose = lData.getAutoClose();

		// Counts every cell in columns 2 to 13 that is not Boolean false; each such cell must be
		// non-null because equals is called on it. For example, two rows with three and five such
		// cells give resultCount 8 and the label 0/8.
		for(int i = 0; i < tm.getRowCount(); i++){
			for(int j = 2; j < 14; j++){
				if(!tm.getValueAt(i, j).equals(new Boolean(false))){
					resultCount++;
				}
			}
		}
		ProgressBar = new SACRTProgressBar(resultCount);
		progressLabel.setText("0/" + String.valueOf(resultCount));
		startTimeLabel.setText(res.getString("Frame.startTime"));
		elapsedLabel.setText(res.getString("Frame.elapsed"));
		stopTimeLabel.setText(res.getString("Frame.stopTime"));
		startTimeTextField.setEnabled(true);
		startTimeTextField.setMinimumSize(new Dimension(60, 21));
		startTimeTextField.setPreferredSize(new Dimension(60, 21));
		startTimeTextField.setEditable(false);
		elapsedTextField.setMinimumSize(new Dimension(60, 21));
		elapsedTextField.setPreferredSize(new Dimension(60, 21));
		elapsedTextField.setEditable(false);
		stopTimeTextField.setMinimumSize(new Dimension(60, 21));
		stopTimeTextField.setPreferredSize(new Dimension(60, 21));
		stopTimeTextField.setEditable(false);
		
		timePanel.setLayout(timeGridBagLayout);
		resultSplitPane.setLeftComponent(resultScrollPane);
		resultSplitPane.setRightComponent(telnetLogScrollPane);
		buttonPanel.setLayout(buttonGridBagLayout);
		interruptButton.addActionListener(new SACRTLogFrame_interruptButton_actionAdapter(this));
		interruptButton.setText(res.getString("Button.interrupt"));
		stopButton.addActionListener(new SACRTLogFrame_stopButton_actionAdapter(this));
		stopButton.setEnabled(false);
		stopButton.setText(res.getString("Button.stop"));
		timePanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 21));
		buttonPanel.setMaximumSize(new Dimension(Integer.MAX_VALUE, 25));
		contentPane.setMinimumSize(new Dimension(400, 200));
		contentPane.setPreferredSize(new Dimension(800, 600));
		progressPanel.setLayout(progressGridBagLayout);
		
		// Once the thread is started here, the constructor stops it again if anything later in
		// construction throws.
		tThread.start();
		pingButton.setText("");
		pingButton.addActionListener(new SACRTLogFrame_pingButton_actionAdapter(this));

		//toolbar
		toolBar.setFloatable(false);
		toolBar.add(telnetLogSetupButton);
		toolBar.add(pingButton, null);
		toolBar.add(telnetButton, null);
		// Content pane rows run top to bottom: toolbar 0, check boxes 1, split pane 2 to 3,
		// progress 4, time fields 5, buttons 6; only the split pane has a vertical weight, so it
		// takes all extra height.
		contentPane.add(buttonPanel, new GridBagConstraints(0, 6, 2, 1, 1.0, 0.0
		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
		buttonPanel.add(interruptButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 5), 0, 0));
		buttonPanel.add(stopButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0
		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
		contentPane.add(timePanel, new GridBagConstraints(0, 5, 2, 1, 1.0, 0.0
		,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
		timePanel.add(startTimeLabel,        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 6));
		timePanel.add(startTimeTextField,       new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), -3, 0));
		timePanel.add(elapsedLabel,        new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 6));
		timePanel.add(elapsedTextField,       new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), -3, 0));
		timePanel.add(stopTimeLabel,        new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 2, 0, 2), 0, 6));
		timePanel.add(stopTimeTextField,        new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), -3, 0));
		contentPane.add(showTelnetLogCheckBox,     new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		contentPane.add(showResultCheckBox,    new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		contentPane.add(resultSplitPane,     new GridBagConstraints(0, 2, 2, 2, 1.0, 1.0
		,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 0, 0, 0), 0, 0));
		telnetLogScrollPane.getViewport().add(telnetLogTextPane,null);
		resultScrollPane.getViewport().add(resultTable, null);
		contentPane.add(toolBar, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		contentPane.add(progressPanel, new GridBagConstraints(0, 4, 2, 1, 1.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		progressPanel.add(progressLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
		,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 50), 0, 0));
		// The bar is in column 0 with horizontal weight 1.0 so it stretches, while the count label
		// in column 1 keeps its size.
		progressPanel.add(ProgressBar, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
		,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 50, 0, 0), 0, 0));
		
		// Gives the result table the top 225 pixels of the split.
		resultSplitPane.setDividerLocation(225);
	}
	
	/**
	 * Chooses one of three titles: with a job name, FrameTitleJob gets the task as {0} and the job
	 * as {1}; otherwise FrameTitleTask gets the task name, or the WindowTitle.title text when the
	 * task name is also null.
	 */
	private void setFrameTitle(String taskName, String jobName) {
		if (jobName != null) {
			MessageFormat fmt = new MessageFormat(res.getString("FrameTitleJob"));
			setTitle(fmt.format(new Object[]{taskName, jobName}));
		} else {
			MessageFormat fmt = new MessageFormat(res.getString("FrameTitleTask"));
			if (taskName != null) {
				setTitle(fmt.format(new Object[]{taskName}));
			} else {
				setTitle(fmt.format(new Object[]{res.getString("WindowTitle.title")}));
			}
		}
	}

	
	/*** 
	 * A processing of click close box
	 * @param e the event of WINDOW
	 */
	protected void processWindowEvent(WindowEvent e) {
		// The superclass runs first and, under HIDE_ON_CLOSE, hides the frame; the branch below
		// then decides the outcome.
		super.processWindowEvent(e);
		if(e.getID() == WindowEvent.WINDOW_CLOSING){
			// While the stop button is disabled the task has not finished, so the frame is shown
			// again and stays open.
			if(!stopButton.isEnabled()){
				this.setVisible(true);
			}else{
				// After the finish, the close box acts like the stop button: the frame is disposed
				// and the finish listener, if any, is told.
				dispose();
				if(rtlFinishListener != null){
					rtlFinishListener.notifyRTLFinishTask();
				}
			}
		}
	}
	
	/*** 
	 * A processing of result check box clicked
	 * @param e the event of action
	 */
	void showResultCheckBox_actionPerformed(ActionEvent e) {
		// Re-selecting this box when the other one is cleared keeps at least one pane visible; for
		// example, with the telnet box cleared, clearing this box is undone and the result pane
		// stays shown.
		if(!showTelnetLogCheckBox.isSelected()){
			showResultCheckBox.setSelected(true);
		}
		if(showResultCheckBox.isSelected()){
			resultScrollPane.setVisible(true);
			// Restores the divider position saved when a pane was last hidden.
			resultSplitPane.setDividerLocation(dividerLocate);
			this.setVisible(true);
		}else{
			// Saves the divider position before hiding, so showing the pane again puts the divider
			// back where it was.
			dividerLocate = resultSplitPane.getDividerLocation();
			resultScrollPane.setVisible(false);
			this.setVisible(true);
		}
	}

	/*** 
	 * A processing of telnetLog check box clicked
	 * @param e the event of action
	 */
	void showTelnetLogCheckBox_actionPerformed(ActionEvent e){
		// Same rule as the result box, mirrored: this box is forced back on when the result box is
		// cleared.
		if(!showResultCheckBox.isSelected()){
			showTelnetLogCheckBox.setSelected(true);
		}
		if(showTelnetLogCheckBox.isSelected()){
			telnetLogScrollPane.setVisible(true);
			resultSplitPane.setDividerLocation(dividerLocate);
			this.setVisible(true);
		}else{
			dividerLocate = resultSplitPane.getDividerLocation();
			telnetLogScrollPane.setVisible(false);
			this.setVisible(true);
		}
	}

	/*** 
	 * A processing of telnetLogSetup button clicked
	 * @param e the event of action
	 */
	void telnetLogSetupButton_actionPerformed(ActionEvent e) {
		// Loads the pane's current settings into the dialog, centres it, and shows it modally, so
		// the lines after setVisible run only after it closes.
		SACTelnetIndicateSettingDialog dlg = 
			new SACTelnetIndicateSettingDialog(this, res.getString("WindowTitle.settingDialog"), false);
		dlg.setTextPaneInfo(telnetLogTextPane.getTextPaneInfo());
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = this.getSize();
		Point loc = this.getLocation();
		// Centres on the frame: a 300-wide dialog over an 800-wide frame at x 100 goes to (800 -
		// 300) / 2 + 100 = 350; the size used is the preferred size, read before pack.
		dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
		dlg.setModal(true);
		dlg.pack();
		dlg.setVisible(true);
		// Whatever the dialog holds when it closes is applied to the log pane, copied into
		// autoClose, and saved to XML.
		telnetLogTextPane.setTextPaneInfo(dlg.getTextPaneInfo());
		autoClose = dlg.getTextPaneInfo().getAutoClose();
		
		// SAC固有のXMLデータを書き込む。
		RTLXMLAccess xmlAccess = new RTLXMLAccess();
		xmlAccess.writeRTLData(dlg.getTextPaneInfo());
	}
	
	/*** 
	 * A processing of interrupt button clicked
	 * @param e the event of action
	 */
	void interruptButton_actionPerformed(ActionEvent e) {
		// Requires a stop listener set through addSACStopTaskListener; the button is then disabled
		// so this button sends the stop request once.
		sListener.notifyStopTask();
		interruptButton.setEnabled(false);
	}

	/*** 
	 * A processing of stop button clicked
	 * @param e the event of action
	 */
	void stopButton_actionPerformed(ActionEvent e) {
		// The listener is told before dispose; the stop button is enabled only by
		// finish_notifyFinish, so this runs only after the task ends.
		if(rtlFinishListener != null){
			rtlFinishListener.notifyRTLFinishTask();
		}
		stopButton.setEnabled(false);
		dispose();
	}

	/***
	 * when Finish event are received do following
	 */
	void finish_notifyFinish(){
		// Called when the task reports completion: the timer stops, interrupting is no longer
		// offered, and closing is allowed.
		tThread.setFlag(false);
		interruptButton.setEnabled(false);
		stopButton.setEnabled(true);
		// With auto-close set or in job mode, the frame notifies the finish listener and closes
		// itself; otherwise it waits for the stop button or the close box.
		if(autoClose || bRTLogViewerForJob){
			if(rtlFinishListener != null){
				rtlFinishListener.notifyRTLFinishTask();
			}
			if(autoClose || bRTLogViewerForJob){
				dispose();
			}
		}
	}
	
	/**
	 * Dispose all objects of class
	 */
	public void cleanup() {
		// Detaches both listeners, stops the time thread and clears references; handlers such as
		// the ping and telnet buttons read fields cleared here, so call this only when the frame
		// is no longer used.
		removeSACStopTaskListener();
		removeSACRTLFinishTaskListener();
		// The elapsed-time thread ends its loop before it is dropped.
		tThread.setFlag(false);
		tThread = null;
		resultTable = null;
		// The progress bar is cleaned up before its reference is dropped.
		ProgressBar.cleanup();
		ProgressBar = null;
		lData = null;
		showResultCheckBox = null;
		telnetButton = null;
		resultData = null;
		ping = null;
		telnet = null;
	}
	
	/*** 
	 * Event Listener setting for result table, telnetLog, ProgressBar and close when finish
	 */
	public void addRTEventListener(SACTaskThread thread) {
		// Routes the task's result, telnet, progress and finish events to the table, log pane,
		// progress bar and this frame; call after construction, when all four exist.
		thread.addSACRTResultEventListener(new SACRTResultLogTable_receiveLog_eventAdapter(resultTable));
		thread.addSACRTTelnetEventListener(new SACRTTelnetLogTextPane_receiveLog_eventAdapter(telnetLogTextPane));
		thread.addSACRTProgressEventListener(new SACRTProgressBar_receiveLog_eventAdapter(ProgressBar));
		thread.addSACRTFinishEventListener(new SACRTFrame_finish_eventAdapter(this));
	}
	
	/**
	 * Same wiring as the thread overload, for a task given as a SACTaskRunnable.
	 */
	public void addRTEventListener(SACTaskRunnable runnable) {
		runnable.addSACRTResultEventListener(new SACRTResultLogTable_receiveLog_eventAdapter(resultTable));
		runnable.addSACRTTelnetEventListener(new SACRTTelnetLogTextPane_receiveLog_eventAdapter(telnetLogTextPane));
		runnable.addSACRTProgressEventListener(new SACRTProgressBar_receiveLog_eventAdapter(ProgressBar));
		runnable.addSACRTFinishEventListener(new SACRTFrame_finish_eventAdapter(this));
	}
	
	/** 
	 * add the SACStopTaskEvent
	 * @param l process the event
	 */
	public void addSACStopTaskListener(SACStopTaskListener l) {
		// Holds a single stop listener; a second call replaces the first.
		sListener = l;
	}

	/** 
	 * remove the SACStopTaskListener
	 */
	public void removeSACStopTaskListener() {
		sListener = null;
	}

	/** 
	 * add the SACRTLFinishTaskEvent
	 * @param l process the event
	 */
	public void addSACRTLFinishTaskListener(SACRTLFinishTaskListener l) {
		// Only one finish listener is kept; setting another replaces it, and the null checks
		// before each notify make it optional.
		rtlFinishListener = l;
	}

	/** 
	 * remove the SACRTLFinishTaskEvent
	 */
	public void removeSACRTLFinishTaskListener() {
		rtlFinishListener = null;
	}
	
	/*** 
	 * A processing of window closing 
	 * @param e the event of window
	 */
	void this_windowClosing(WindowEvent e) {
		// Shows the closing warning only while the task is still running, that is, while the stop
		// button is disabled; after the finish nothing is shown.
		if(stopButton.isEnabled() == true){
		} else {
			JOptionPane.showMessageDialog(this
					, res.getString("ClosingWarning.message")
					, res.getString("ClosingWarning.title")
					, JOptionPane.WARNING_MESSAGE);
		}
	}
	
	/*** 
	 * A processing of pingButton clicked 
	 * @param e the event of action
	 */
	void pingButton_actionPerformed(ActionEvent e) {
		// The target is the text of column 0 in the selected row; with no selection, a notice from
		// the message resource bundle is shown instead.
		if(this.resultTable.getSelectedRow() != -1){
			ping.execute(this.resultTable.getValueAt(
				this.resultTable.getSelectedRow(), 0).toString());		
		} else {
			ResourceBundle msgres = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");
			JOptionPane.showMessageDialog(this, msgres.getString("SACPing.NotSelect"),
                    res.getString("WindowTitle.title"), JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	/*** 
	 * A processing of telnetButton clicked 
	 * @param e the event of action
	 */
	void telnetButton_actionPerformed(ActionEvent e) {
		if(this.resultTable.getSelectedRow() != -1){
			try {
				telnet.execute(this.resultTable.getValueAt(
					this.resultTable.getSelectedRow(), 0).toString());
			} catch (SACException ex) {
				// A failing telnet start is reported in an error dialog rather than propagated.
				JOptionPane.showMessageDialog(this, ex.toString(),
	                    res.getString("WindowTitle.title"), JOptionPane.ERROR_MESSAGE);
			}
								
		} else {
			ResourceBundle msgres = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");
			JOptionPane.showMessageDialog(this, msgres.getString("SACTELNET.NotSelect"),
                    res.getString("WindowTitle.title"), JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	/*** 
	 * set mode of RTLogViewer for job.
	 * @param bRTLogViewerForJob: mode of RTLogViewer
	 */
	void setViewerForJobFlag(boolean bRTLogViewerForJob){
		// Job mode makes finish_notifyFinish close the frame like auto-close, whatever the saved
		// setting.
		this.bRTLogViewerForJob = bRTLogViewerForJob;
	}

}
