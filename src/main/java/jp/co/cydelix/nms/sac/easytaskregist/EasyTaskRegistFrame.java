/*
 * Builds and runs a standalone window that collects device rows in a sortable table and turns the
 * checked rows into a new task; column 1 holds the address and column 2 the machine name. Rows
 * come from the Add button, from SwimManagerAccess, or from an address list file, and they can be
 * exported back to such a file or deleted after a confirmation. Each button is wired through its
 * own adapter class to one handler here, and the shared table model holds all row state between
 * presses. Registering checks device limits, then creates the task table, its rows and its CSV
 * settings through DBAccessManager. Closing asks for confirmation and ends the JVM.
 */
package jp.co.cydelix.nms.sac.easytaskregist;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableRowSorter;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.AtkkMisc;
import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.common.SACEnvironmentData;
import jp.co.cydelix.nms.sac.common.SACLimitInfo;
import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.SACTaskObjectList;
import jp.co.cydelix.nms.sac.common.SwimManagerAccess;
import jp.co.cydelix.nms.sac.common.SwimManagerData;
import jp.co.cydelix.nms.sac.common.sacauth.SACAuth;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.viewer.DialogNewTask;
import jp.co.cydelix.nms.sac.viewer.IPListFileAccess;
import jp.co.cydelix.nms.sac.viewer.data.TaskObject;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/**
 * かんたんタスク登録/かんたん機器情報インポートを実行するダイアログ
 */
public class EasyTaskRegistFrame extends JFrame
{
	/**
	 * リソースファイルの取り扱いクラス
	 */
	private ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.easytaskregist.Res");

	/**
	 * Set in initGui from getContentPane, and every panel is laid out on it with GridBagLayout.
	 */
	JPanel contentPane;

	JPanel tablePanel = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	BorderLayout borderLayout1 = new BorderLayout();

	/**
	 * The seven buttons fill the 7-by-1 grid of buttonPanel in the order initGui adds them.
	 */
	JPanel buttonPanel = new JPanel();
	JButton addButton = new JButton();
	JButton deleteButton = new JButton();
	JButton getDeviceButton = new JButton();
	JButton importButton = new JButton();
	JButton exportButton = new JButton();
	JButton registButton = new JButton();
	JButton closeButton = new JButton();

	/**
	 * Handed unchanged to the TableModelEasyTaskRegist constructor in createTable.
	 */
	boolean[] itemFlag = {true, true, true};
	/**
	 * Both stay null until createTable builds them, and every handler reads the model; the
	 * constructor runs createTable through initGui, so they are set before any handler runs.
	 */
	JTable tableEasyTaskRegist = null;
	TableModelEasyTaskRegist tableModelEasyTaskRegist = null;

	/**
	 * Kept so that the one listener instance is attached only once, when the table is first built.
	 */
	private MouseListener mouseListener = null;

	/**
	 * コンストラクタ
	 */
	public EasyTaskRegistFrame()
	{
		// Builds every component, including the table, before the caller packs and shows the
		// frame.
		initGui();
	}

	/**
     * GUIを初期化するメソッド
     */
    private void initGui()
    {
    	// Icon and title texts come from keys in the easytaskregist bundle, and a missing key
    	// makes getString throw MissingResourceException.
    	ImageIcon sacImage = AtkkApplication.getImageIcon(res.getString("Image.Sac"));
		setIconImage(sacImage.getImage());

    	setTitle(res.getString("Frame.Title"));

    	contentPane = (JPanel) this.getContentPane();
		contentPane.setLayout(new GridBagLayout());

		tablePanel.setLayout(gridBagLayout1);
		// The scroll pane fills its panel (weights 1.0, fill BOTH, 10-pixel margins), and the
		// table panel takes all spare space in column 0 of the content pane, so resizing grows
		// only the table.
		tablePanel.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 2, 1.0, 1.0
				,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(10, 10, 10, 10), 0, 0));
		contentPane.add(tablePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 5), 0, 0));

		// The seven rows match the seven buttons added below, and GridLayout gives them all the
		// same size.
		GridLayout gl = new GridLayout(7, 1);
		buttonPanel.setLayout(gl);

		// Each button gets its own adapter, which forwards the event to the matching handler
		// method of this frame.
		closeButton.addActionListener(new EasyTaskRegistFrame_closeButton_actionAdapter(this));
		closeButton.setText(res.getString("Button.Close"));

		addButton.addActionListener(new EasyTaskRegistFrame_addButton_actionAdapter(this));
		addButton.setText(res.getString("Button.Add"));

		deleteButton.addActionListener(new EasyTaskRegistFrame_deleteButton_actionAdapter(this));
		deleteButton.setText(res.getString("Button.Delete"));

		registButton.addActionListener(new EasyTaskRegistFrame_registButton_actionAdapter(this));
		registButton.setText(res.getString("Button.RegistTask"));

		getDeviceButton.addActionListener(new EasyTaskRegistFrame_getDeviceButton_actionAdapter(this));
		getDeviceButton.setText(res.getString("Button.Acquire"));

		importButton.addActionListener(new EasyTaskRegistFrame_importButton_actionAdapter(this));
		importButton.setText(res.getString("Button.Import"));

		exportButton.addActionListener(new EasyTaskRegistFrame_exportButton_actionAdapter(this));
		exportButton.setText(res.getString("Button.Export"));

		// The add order sets the top-to-bottom order, with Close first and Export last.
		buttonPanel.add(closeButton);
		buttonPanel.add(addButton);
		buttonPanel.add(deleteButton);
		buttonPanel.add(registButton);
		buttonPanel.add(getDeviceButton);
		buttonPanel.add(importButton);
		buttonPanel.add(exportButton);
		// The button panel sits in column 1 with no weight and no fill, anchored north, so it
		// keeps its preferred size at the top right.
		contentPane.add(buttonPanel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(5, 2, 5, 2), 0, 0));

		createTable();
    }

    /**
     * テーブルを生成します。
     *
     */
    void createTable()
    {
        // The table, model, sorter and mouse listener are built only on the first call; later
        // calls only reshow the table and put it back into the scroll pane's viewport.
        if (tableEasyTaskRegist == null || tableModelEasyTaskRegist == null)
        {
            tableEasyTaskRegist = new JTable();
            tableModelEasyTaskRegist = new TableModelEasyTaskRegist(itemFlag);
            tableEasyTaskRegist.setModel(tableModelEasyTaskRegist);
            TableRowSorter<TableModelEasyTaskRegist> sorter =
            	new TableRowSorter<TableModelEasyTaskRegist>(tableModelEasyTaskRegist);
            // Column 1 holds the address text, so sorting it orders by the numeric address through
            // IpAddressComparator rather than by characters.
            sorter.setComparator(1, new IpAddressComparator());
            tableEasyTaskRegist.setRowSorter(sorter);

            // A left double click on any row reaches btnEdit_actionPerformed through this
            // listener.
            mouseListener = new AddAuthenticateMacFrame_MouseAdapter(this);
            tableEasyTaskRegist.addMouseListener(mouseListener);
        }

        tableEasyTaskRegist.setVisible(true);
        // Adding the table to the viewport makes it the view of the scroll pane.
        jScrollPane1.getViewport().add(tableEasyTaskRegist, null);
        jScrollPane1.setVisible(true);
	}

    /**
     * メッセージを表示します。
     *
     * @param msg メッセージ
     * @param messageType メッセージタイプ
     */
    private void showMessageDialog(String msg, int messageType)
    {
    	// Every message box uses the frame title from the resource bundle as its caption.
    	JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this),
    			msg,
    			res.getString("Frame.Title"),
    			messageType);
    }

	/**
     * 編集ボタン押下イベント
     *
     * @param e アクションイベント
     */
    void btnEdit_actionPerformed(ActionEvent e)
    {

    }

    /**
     * 閉じるボタンを押した際に呼び出されます
     *
     * @param e イベント
     */
    void closeButton_actionPerformed(ActionEvent e)
    {
    	// Only YES_OPTION ends the program, and any other answer leaves the window open.
    	int ret = getJOptionPaneYesNoResult(res.getString("Message.Confirm.ExitApplication"));

    	if(ret == JOptionPane.YES_OPTION)
    	{
    		exitApplication();
    	}
    }

    /**
     * 「追加」ボタンを押した際に呼び出されます
     *
     * @param e イベント
     */
    void addButton_actionPerformed(ActionEvent e)
    {
    	tableModelEasyTaskRegist.addRow();
    }

    /**
     * 「削除」ボタンを押した際に呼び出されます
     *
     * @param e イベント
     */
    void deleteButton_actionPerformed(ActionEvent e)
    {
    	// The rows that are checked, not the table's selection, decide what is deleted; with none
    	// checked, only an information message appears.
    	if(tableModelEasyTaskRegist.isExistSelectChecked())
		{
    		int ret = getJOptionPaneYesNoResult(res.getString("Message.Confirm.DeleteSelectedRow"));

    		if(ret == JOptionPane.YES_OPTION)
        	{
    			tableModelEasyTaskRegist.deleteCheckedRow();
        	}
		}
		else
		{
			showMessageDialog(res.getString("Information.Table.NoExistSelectInformation"), JOptionPane.INFORMATION_MESSAGE);
		}
    }

    /**
     * 「タスク登録」ボタンを押した際に呼び出されます
     *
     * @param e イベント
     */
    void registButton_actionPerformed(ActionEvent e)
    {
    	// As with delete, the checked rows are used, and with none checked only an information
    	// message appears.
    	if(tableModelEasyTaskRegist.isExistSelectChecked())
		{
    		String addTaskName = "";
        	// The modal dialog blocks here until it is closed, so its return code and the entered
        	// name can be read right after setVisible.
        	DialogNewTask dlgNewTask = new DialogNewTask(
        			this,
        			res.getString("Dialog.Title.SettingTaskName"),
        			true);
        	dlgNewTask.setLocationRelativeTo(this);
        	dlgNewTask.setModal(true);
        	dlgNewTask.pack();
        	dlgNewTask.setVisible(true);

        	// A return code of 1 is the only path that goes on, and any other code ends the method
        	// without a message.
        	if(dlgNewTask.getReturnCode() == 1)
        	{
        		// タスク作成ボタン押下
        		addTaskName = dlgNewTask.getNewTask();

        		// A null or empty name stops with an error message before anything is built or
        		// written.
        		if (addTaskName != null && addTaskName.length() > 0)
    			{
    				// IPアドレスリスト
    	      		SACTaskObjectList taskObjectList = new SACTaskObjectList();
    	      		taskObjectList.setTaskName(addTaskName);

    	      		// ◆かんたんタスク一覧の情報を設定
    	      		ArrayList<List<Object>> selectRowDataList = tableModelEasyTaskRegist.getCheckedRowData();
    	      		// Each checked row becomes one task object, taking its address from column 1
    	      		// and its machine name from column 2, with every define name set to Default.
    	      		for(int i = 0; i < selectRowDataList.size(); i++)
    	      		{
    	      			List<Object> oneLineData = selectRowDataList.get(i);

    	      			SACTaskObject object = new SACTaskObject();
    	      			object.setTaskName(addTaskName);
    	      			object.setIPAddress(oneLineData.get(1).toString());
    	      			object.setOperationDefineName("Default");
    	      			object.setFileDefineName("Default");
    	      			object.setLogDefineName("Default");
    	      			object.setServerDefineName("Default");
    	      			object.setConnectDefineName("Default");
    	      			object.setLoginDefineName("Default");
    	      			object.setRebootDefineName("Default");
    	      			object.setMachineName(oneLineData.get(2).toString());

    	      			taskObjectList.addTaskObjectToList(object);
    	      		}

    	      		try
    	    		{
    	    			// ●機器登録上限チェック
    	    			SACAuth auth = new SACAuth();
    	    			// The device limit is checked only when readSerialInfo returns true;
    	    			// otherwise this check is skipped.
    	    			if(auth.readSerialInfo())
    	    			{
    	    	    		// The limit applies to the total after adding: 95 rows in the database
    	    	    		// plus 10 new ones is 105, which exceeds a maximum of 100, so the user
    	    	    		// is asked whether to go on.
    	    	    		if(DBAccessManager.getInstance().getAllRowCount()
    	    	    				+ taskObjectList.getTaskObjectList().size() > auth.getMaxSupportCount())
    	    	    		{
    	    	    			int ret = getJOptionPaneYesNoResult(MessageFormat.format(res.getString("Message.Confirm.OverMaxDeviceCount"),
    	    	    					AtkkApplication.getApplicationName()));
    	    	    			if(ret == JOptionPane.NO_OPTION)
    	    	    			{
    	    	    				return;
    	    	    			}
    	    	    		}
    	    			}

    	    			// ●かんたんタスク上限チェック
    	    			SACXMLAccess xmlAccess = new SACXMLAccess();
    	    			xmlAccess.readXML();
    	    			SACLimitInfo limit = xmlAccess.getSACLimitInfo();
    	    			// The per-task limit comes from the XML settings read just above.
    	    			if(taskObjectList.getTaskObjectList().size() > limit.getMaxManageIPCountOnTask())
    	    			{
    	    				int ret = getJOptionPaneYesNoResult(res.getString("Message.Confirm.OverMaxDeviceInOneTask"));
    	    				if(ret == JOptionPane.NO_OPTION)
    	    				{
    	    					return;
    	    				}

    	    				// After Yes, entries are dropped from the end until the list fits:
    	    				// with 12 entries and a limit of 10, the last 2 are removed and only
    	    				// the first 10 are registered.
    	    				while(taskObjectList.getTaskObjectList().size() > limit.getMaxManageIPCountOnTask())
    	    				{
    	    					taskObjectList.getTaskObjectList().removeElementAt(taskObjectList.getTaskObjectList().size() - 1);
    	    				}
    	    			}
    	    		}
    	    		catch(Exception exception)
    	    		{
    	    			// Any exception from the limit checks shows a general add-task error and
    	    			// returns before the database is written.
    	    			showMessageDialog(res.getString("Error.AddTask"), JOptionPane.ERROR_MESSAGE);
    	    			return;
    	    		}

    	      		// The three writes run in sequence, and an SACException from any of them skips
    	      		// the remaining writes and the success message and shows the text built from
    	      		// the exception's event.
    	      		try
    	    		{
    	      			// かんたんタスク用のテーブルを作成
    	      			DBAccessManager.getInstance().createTaskTable(addTaskName);

    	      			// IPアドレスのリストをDBへ登録
    		        	DBAccessManager.getInstance().addAllTaskData(taskObjectList);

    		        	// CSV設定情報登録
    		        	DBAccessManager.getInstance().addCSVData(new CreateCSVInformationData(addTaskName));

    		        	// 作成完了
    		        	showMessageDialog(res.getString("Message.AddTask"), JOptionPane.INFORMATION_MESSAGE);
    		        }
    	      		catch(SACException exSAC)
    				{
    					String message = getMessageResource(exSAC.getEvent());
    					showMessageDialog(message, JOptionPane.ERROR_MESSAGE);
    				}
    			}
    			else
    			{
    				// タスク名未入力のためタスク作成中止
    				showMessageDialog(res.getString("Error.Regist.NoTaskName"), JOptionPane.ERROR_MESSAGE);
    			}
        	}
		}
		else
		{
			showMessageDialog(res.getString("Information.Table.NoExistSelectInformation"), JOptionPane.INFORMATION_MESSAGE);
		}
    }

    /**
     * 「機器情報取得」ボタンを押した際に呼び出されます
     *
     * @param e イベント
     */
    void getDeviceButton_actionPerformed(ActionEvent e)
    {
    	// Nothing happens when isAccessSwimManager returns false.
    	SwimManagerAccess smAccess = new SwimManagerAccess();
    	if(smAccess.isAccessSwimManager())
    	{
    		ArrayList<SwimManagerData> smData = smAccess.getSwimManagerDataList();
			for(int i = 0; i < smData.size(); i++)
			{
				SwimManagerData data = smData.get(i);

				String machineName = data.getMachineName();

				String ipv4 = data.getIpAddressV4();
				String ipv6 = data.getIpAddressV6();
				String displayIpAddress = "";
				// A device with neither address is skipped, and when both are present the IPv4 one
				// is shown; a device with only an IPv6 address shows that address.
				if(ipv4.length() > 0 || ipv6.length() > 0)
				{
					if(ipv4.length() > 0)
					{
						displayIpAddress = ipv4;
					}
					else
					{
						displayIpAddress = ipv6;
					}

					tableModelEasyTaskRegist.addRow(displayIpAddress, machineName);
				}
			}
    	}
    }

    /**
     * 「インポート」ボタンを押した際に呼び出されます
     *
     * @param e イベント
     */
    void importButton_actionPerformed(ActionEvent e)
    {
    	Vector<String> ipList = new Vector<String>();
    	// No limit, but IPListFileAccess raises the count by one for every skipped line (comment,
    	// blank, bad or repeated address), so it must leave room for that instead of overflowing.
    	IPListFileAccess ipListFileAccess = new IPListFileAccess(this, ipList, Integer.MAX_VALUE / 2);
		Vector<TaskObject> taskObjectList = ipListFileAccess.readIPListFromFile();

		// A null result ends the handler without touching the table.
		if (taskObjectList == null)
		{
			return;
		}

		// Each returned object is passed to addRow in list order.
		for(int i = 0; i < taskObjectList.size(); i++)
		{
			TaskObject taskObject = taskObjectList.get(i);
			tableModelEasyTaskRegist.addRow(taskObject.getIPAddress(), taskObject.getMachineName());
		}
    }

    /**
     * 「エクスポート」ボタンを押した際に呼び出されます
     *
     * @param e イベント
     */
    void exportButton_actionPerformed(ActionEvent e)
    {
    	Vector<String> ipList = new Vector<String>();
    	// The current row count is passed in the same slot where import passes Integer.MAX_VALUE /
    	// 2.
    	IPListFileAccess ipListFileAccess = new IPListFileAccess(this, ipList, tableModelEasyTaskRegist.getRowCount());
    	Vector<TaskObject> taskObjectList = new Vector<TaskObject>();

		// Rows are read by model index, so the file follows the model order rather than the order
		// the sorter shows.
		for(int i = 0; i < tableModelEasyTaskRegist.getRowCount(); i++)
		{
			String ipAddress = tableModelEasyTaskRegist.getValueAt(i, 1).toString();
			String machineName = tableModelEasyTaskRegist.getValueAt(i, 2).toString();
			// Rows with an empty address are left out of the file.
			if (ipAddress != null && ipAddress.length() > 0)
			{
				TaskObject taskObject	= new TaskObject();
				taskObject.setIPAddress(ipAddress);
				taskObject.setMachineName(machineName);
				taskObjectList.add(taskObject);
			}
		}

		ipListFileAccess.writeIPListToFile(taskObjectList);
    }

    /**
     * Yes/No のメッセージを表示します。
     *
     * @param message　メッセージ
     */
    private int getJOptionPaneYesNoResult(String message)
    {
    	// Returns YES_OPTION or NO_OPTION, or CLOSED_OPTION when the box is closed without a
    	// choice.
    	return JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this), message, res.getString("Frame.Title"), JOptionPane.YES_NO_OPTION);
    }

    /**
	 * メッセージリソースを取得します。
	 *
	 * @param mre SACMsgResEvent
	 * @return メッセージ
	 */
	private String getMessageResource(SACMsgResEvent mre)
	{
		// Messages for SACException events come from the msgres bundle, not from this package's
		// bundle.
		ResourceBundle messageRes = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");
		String message = messageRes.getString(mre.getMsgKey());

		// When values are given, MessageFormat fills the placeholders, so a text "{0} failed" with
		// values {"X"} gives "X failed"; with null, the stored text is returned as it is, braces
		// included.
		Object[] value = mre.getMsgValue(); //format
		if (value != null)
		{
			MessageFormat fmt = new MessageFormat(message);
			message = fmt.format(value);
		}
		return message;
	}

    private void exitApplication()
	{
    	// Ends the whole JVM with status 0, and no further cleanup runs in this class.
    	System.exit(0);
	}

    /**
    *
    * ウィンドウイベントを取得するメソッド<br>
    */
	protected void processWindowEvent(WindowEvent e)
	{
		// The superclass method is not called, so the window is never hidden or disposed here: it
		// either stays open or the JVM exits, and other window events are not passed on.
		if(e.getID() == WindowEvent.WINDOW_CLOSING)
		{
			int ret = getJOptionPaneYesNoResult(res.getString("Message.Confirm.ExitApplication"));

	    	if(ret == JOptionPane.YES_OPTION)
	    	{
	    		exitApplication();
	    	}
		}
	}

    /**
	 * 起動処理
	 *
	 * @param args 引数
	 *
	 */
	public static void main(String[] args)
	{
		// Settings are read first so that language and look and feel are set before the frame is
		// built, because its field initializer loads the bundle and its constructor creates the
		// components.
		SACXMLAccess xmlAccess = new SACXMLAccess();
		xmlAccess.readXML();

		SACEnvironmentData environmentData = xmlAccess.getSACEnvironmentData();
		AtkkMisc.setEnvironmentLanguage(environmentData.getLanguage());
		AtkkMisc.setEnvironmentLookAndFeel(environmentData.getLookAndFeel());

		EasyTaskRegistFrame frame =  new EasyTaskRegistFrame();
		// pack sizes the frame to its components' preferred sizes before it is shown.
		frame.pack();
		frame.setVisible(true);
	}

}
