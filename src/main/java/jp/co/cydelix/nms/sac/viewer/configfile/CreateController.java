/*
 * Drives the configuration-file creation dialog: it opens the dialog, clears old config log files,
 * and turns the dialog's button events into file-chooser sessions or a background OutputThread run
 * that writes the chosen settings to the database. Events from that thread and its logging events
 * are relayed back into the dialog's log and progress display. Across a run, flagSuccess and
 * countWarning are reset by outputToDB and changed only through showLogMessage; they decide
 * whether the end message is shown. browseType must be set before a chooser opens, because
 * setFilename reads it when the user presses OK.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jp.co.cydelix.nms.sac.common.SACConfigFileSettingData;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.viewer.configfile.configlog.ConfigLogWriterException;
import jp.co.cydelix.nms.sac.viewer.configfile.configlog.ConfigLogWriterInterface;
import jp.co.cydelix.nms.sac.viewer.configfile.configlog.ConfigLogWriterSettingData;
import jp.co.cydelix.nms.sac.viewer.configfile.configlog.DeleteConfigLogFile;

class CreateController {
	private CreateDialog dialog = null;
	private CreateModel model = null;
	
	private FileChooserModel fileChooser = null;
	/**
	 * Records which browse button opened the current chooser, so the OK handler knows which dialog
	 * field gets the chosen path.
	 */
	private int browseType = CreateEvent.SPECIFIC_TYPE_BROWSE;
	
	private Thread thread = null;
	private OutputThread outputThread = null;
	
	private CreateEventListener listener = null;
	private FileChooserEventListener fcListener = null;
	private LoggingEventListener logListener = null;
	private ThreadEventListener threadListener = null;
	private ConfigFileParentEventListener parentListener = null;
	
	private ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.viewer.configfile.Res");
	
	private MachineGroupBase machineGroupBase = null;
	
	/**
	 * Turns false as soon as any error message is logged after outputToDB resets it; the end
	 * message is only shown while it is still true.
	 */
	private boolean flagSuccess = true;
	/**
	 * Counts warning messages logged since outputToDB reset it; the count is inserted into the end
	 * message.
	 */
	private int countWarning = 0;
	
	CreateController() {
		model = new CreateModel();
	}
	
	void openDialog(JFrame parent, MachineGroupBase machineGroupBase) {
		this.machineGroupBase = machineGroupBase;
		
		dialog = new CreateDialog(parent);
		listener = new CreateListener();
		dialog.addCreateEventListener(listener);
		dialog.setCreateType(ConfigFileConstants.CREATE_TYPE_SPECIFIC);
		dialog.setAllSupportCryptDevice(machineGroupBase.getAllCryptSupportDevice());
		dialog.changeComponentsEnable();
		
		// Old log files are removed before the dialog is shown. On failure the user sees an error
		// dialog and the parent gets CRITICAL_ERROR, but the dialog is still shown afterwards.
		deleteLogFiles(dialog.getTitle());
		
		dialog.setVisible(true);
	}
	
	private void deleteLogFiles(String title) {

		DeleteConfigLogFile deleteLog = new DeleteConfigLogFile();
		try {
			deleteLog.deleteAllLogFiles();
		}
		catch(ConfigLogWriterException ee) {
			showErrorDialog(ee.toString(), title);
			fireConfigFileParentEvent(ConfigFileParentEvent.CRITICAL_ERROR);
		}
		catch(IOException ioe) {
			// An IOException or NullPointerException is wrapped in a ConfigLogWriterException only
			// to get its message text; the wrapper is never thrown.
			ConfigLogWriterException exception = new ConfigLogWriterException(100, "");
			showErrorDialog(exception.toString(), title);
			fireConfigFileParentEvent(ConfigFileParentEvent.CRITICAL_ERROR);
		}
		catch(NullPointerException npe) {
			ConfigLogWriterException exception = new ConfigLogWriterException(102, "");
			showErrorDialog(exception.toString(), title);
			fireConfigFileParentEvent(ConfigFileParentEvent.CRITICAL_ERROR);
		}
	}
	
	void closeDialog() {
		if (parentListener != null) {
			// The parent is told about CLOSE before the listener is removed and the dialog
			// disposed.
			ConfigFileParentEvent parentEvent = new ConfigFileParentEvent(this, ConfigFileParentEvent.CLOSE);
			parentListener.actionPerformed(parentEvent);
		}
		dialog.removeCreateEventListener();
		dialog.dispose();
	}
	
	void addConfigFileParentEventListener(ConfigFileParentEventListener parentListener) {
		this.parentListener = parentListener;
	}
	
	void removeConfigFileParentEventListener() {
		this.parentListener = null;
	}
	
	/**
	 * Wraps a single suffix set and a single description into one-element lists. A null argument
	 * stays null, so no file filter is added, as the format-file and output-directory browses rely
	 * on.
	 */
	private void openFileChooser1(String title, String filename, Set<String> suffixs, String description, boolean bOnlyDirectory) {
		List<Set<String>> suffixses = null;
		if (suffixs != null) {
			suffixses = new ArrayList<Set<String>>();
			suffixses.add(suffixs);
		}
		List<String> descriptions = null;
		if (description != null) {
			descriptions = new ArrayList<String>();
			descriptions.add(description);
		}
		openFileChooser2(title, filename, suffixses, descriptions, bOnlyDirectory);
	}
	
	private void openFileChooser2(String title, String filename, List<Set<String>> suffixses, List<String> descriptions, boolean bOnlyDirectory) {
		// Each browse creates a new chooser and listener. The chooser keeps only the last browse's
		// state for setFilename to read.
		fileChooser = new FileChooserModel(dialog, title);
		fcListener = new FCListener();
		fileChooser.addFileChooserEventListener(fcListener);
		
		if (bOnlyDirectory == false) {
			if(suffixses != null) {
				// Suffix sets and descriptions are paired by index, so descriptions must have at
				// least as many entries as suffixses.
				for(int i = 0; i < suffixses.size(); i++) {
					Set<String> suffixs = suffixses.get(i);
					
					ConfigFileFileFilter filter = new ConfigFileFileFilter(suffixs);
					String description = descriptions.get(i);
					filter.setDescription(description);
					fileChooser.setFileFilter(filter);
				}
			}
		} else {
			fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		}
		
		fileChooser.open(filename);
	}
	
	private void setFilename() {
		// Copies the chosen path into the dialog field that matches the browse that opened the
		// chooser; any other browseType is ignored.
		switch(browseType) {
		case CreateEvent.SPECIFIC_TYPE_BROWSE:
			dialog.setSpecificFilename(fileChooser.getFilename());
			break;
		case CreateEvent.CSV_TYPE_BROWSE:
			dialog.setCsvFilename(fileChooser.getFilename());
			break;
		case CreateEvent.FORMAT_FILE_BROWSE:
			dialog.setFormatFilename(fileChooser.getFilename());
			break;
			case CreateEvent.OUTPUT_DIR_BROWSE:
			dialog.setTextOutputDir(fileChooser.getFilename());
			break;
		default:
			break;
		}
	}
	
	private void outputToDB() {
		// ダイアログ上に設定されたDBへのデータ設定
		dialog.clearLog();
		// Both the flag and the counter are reset before the start message and the validation
		// below, so validation errors count toward this run.
		flagSuccess = true;
		countWarning = 0;
		showLogMessage(res.getString("Msg.Create.Start"), ConfigLogWriterInterface.TYPE_START_MESSAGE);
		
		CreateSettingData createSettingData = dialog.getCreateSettingData();
		// Because of &&, the file checks are skipped if the crypt-item check fails, so only the
		// first failing group is logged.
		if (checkCryptItemExist(createSettingData)
				&& checkFileExist(createSettingData)) {
			// The DB button stays disabled until the FINISHED handler enables it again, which
			// stops a second run from starting over the first.
			dialog.setEnabledDBButton(false);
			outputThread = new OutputThread(createSettingData, machineGroupBase);
			logListener = new LoggingListener();
			threadListener = new ThreadListener();
			// Both listeners are attached before the thread starts, so no early log or progress
			// event is lost.
			outputThread.addLoggingEventListener(logListener);
			outputThread.addThreadEventListener(threadListener);
			// The flag is set before start so that the CLOSE handler's isWritting check sees the
			// run as active from the start.
			outputThread.setWrittingFlag(true);
			thread = new Thread(outputThread);
			thread.start();
		}
	}
	
	private boolean checkCryptItemExist(CreateSettingData createData) {
		boolean ret = false;
		if (createData.isCrypt() == true) {
			List<String> cryptItem = createData.getCryptItem();
			if (cryptItem != null && cryptItem.size() > 0) {
				// 未入力の項目が一つでもあればエラーとする
				ret = true;
				// The loop does not stop at the first empty item, so one error line is logged per
				// empty item. For example, items "a", "", "" log two errors and return false.
				for (int i = 0; i < cryptItem.size(); i++) {
					if (cryptItem.get(i).equals("")) {
						showLogMessage(res.getString("Msg.Create.NotImputItem"), LoggingEvent.TYPE_ERROR_MESSAGE);
						ret = false;
					}
				}
			} else {
				// A crypt request with a null or empty item list logs one error; when crypt is off
				// the check passes without looking at the items.
				showLogMessage(res.getString("Msg.Create.NotImputItem"), LoggingEvent.TYPE_ERROR_MESSAGE);
				ret = false;
			}
		} else {
			ret = true;
		}
		return ret;
	}
	
	private boolean checkFileExist(CreateSettingData createData) {
		boolean ret = true;
		
		boolean bFileType = true;
		// For CSV, the checks run in order: CSV file, then format file, then the output directory
		// only when text output is on. Each check runs only if the one before it passed.
		if (createData.getCreateType() == ConfigFileConstants.CREATE_TYPE_CSV) {
			// CSV形式のファイルに関するチェック
			bFileType = model.isExistFile(createData.getCsvFilename());
			if (bFileType == false) {
				showLogMessage(res.getString("Msg.Create.NotFoundCsvFile"), LoggingEvent.TYPE_ERROR_MESSAGE);
				ret = false;
			} else {
				boolean bFormatFile = model.isExistFile(createData.getFormatFilename());
				if (bFormatFile == false) {
					showLogMessage(res.getString("Msg.Create.NotFoundFormatFile"), LoggingEvent.TYPE_ERROR_MESSAGE);
					ret = false;
				} else {
					if (createData.isTextOutput()) {
						boolean bOuputDirectory = model.isExistFile(createData.getTextOutputDir());
						if (bOuputDirectory == false) {
							showLogMessage(res.getString("Msg.Create.NotFoundTextDir"), LoggingEvent.TYPE_ERROR_MESSAGE);
							ret = false;
						}
					}
				}
			}
		} else {
			// 個別形式のファイルに関するチェック
			bFileType = model.isExistFile(createData.getSpecificFilename());
			if (bFileType == false) {
				showLogMessage(res.getString("Msg.Create.NotFoundSpecificFile"), LoggingEvent.TYPE_ERROR_MESSAGE);
				ret = false;
			}
		}
		
		return ret;
	}
	
	private void showLogMessage(String message, int messageType) {
		// The side effects on flagSuccess and countWarning depend on the type. Start, end and
		// other types only go to the log.
		switch(messageType) {
		case LoggingEvent.TYPE_ERROR_MESSAGE:
			flagSuccess = false;
			break;
		case LoggingEvent.TYPE_WARNING_MESSAGE:
			countWarning++;
			break;
		default:
			break;
		}
		
		// Each message is added to the dialog log and then written to the config log file right
		// away.
		dialog.addLog(message, messageType);
		
		try {
			dialog.writeConfigLog();
		}
		catch(ConfigLogWriterException ee) {
			showErrorDialog(ee.toString(), dialog.getTitle());
			fireConfigFileParentEvent(ConfigFileParentEvent.CRITICAL_ERROR);
		}
		catch(IOException ioe) {
			ConfigLogWriterException exception = new ConfigLogWriterException(100, "");
			showErrorDialog(exception.toString(), dialog.getTitle());
			fireConfigFileParentEvent(ConfigFileParentEvent.CRITICAL_ERROR);
		}
		catch(NullPointerException npe) {
			ConfigLogWriterException exception = new ConfigLogWriterException(102, "");
			showErrorDialog(exception.toString(), dialog.getTitle());
			fireConfigFileParentEvent(ConfigFileParentEvent.CRITICAL_ERROR);
		}
	}
	
	private void showInformationMessage(String message, String title) {
		JOptionPane.showMessageDialog(dialog, message, title,
				JOptionPane.INFORMATION_MESSAGE);
	}
	
	private void showErrorDialog(String message, String title) {
		JOptionPane.showMessageDialog(dialog, message, title,
				JOptionPane.ERROR_MESSAGE);
	}
	
	private class CreateListener implements CreateEventListener {
		@Override
		public void actionPerformed(CreateEvent e) {
			int eventType = e.getEventType();
			switch(eventType) {
			case CreateEvent.SPECIFIC_TYPE_BROWSE:
				// 個別形式のBrowseボタンイベント
				browseType = CreateEvent.SPECIFIC_TYPE_BROWSE;
				openFileChooser2(
						res.getString("Dlg.Create.SelectSpecificFile"),
						dialog.getSpecificFilename(),
						model.getConfigFileSuffixList(),
						model.getConfigFileSuffixDescriptions(),
						false
						);
				break;
			case CreateEvent.CSV_TYPE_BROWSE:
				// CSV形式のCSVファイルBrowseボタンイベント
				browseType = CreateEvent.CSV_TYPE_BROWSE;
				openFileChooser1(
						res.getString("Dlg.Create.SelectCsvFile"),
						dialog.getCsvFilename(),
						model.getCSVFileSuffixs(),
						model.getCSVSuffixDescription(),
						false
						);
				break;
			case CreateEvent.FORMAT_FILE_BROWSE:
				// CSV形式のCSVフォーマットファイルBrowseボタンイベント
				browseType = CreateEvent.FORMAT_FILE_BROWSE;
				openFileChooser1(
						res.getString("Dlg.Create.SelectFormatFile"),
						dialog.getFormatFilename(),
						null,
						null,
						false
						);
				break;
			case CreateEvent.OUTPUT_DIR_BROWSE:
				// CSV形式のオプション設定の出力先ディレクトリBrowseボタンイベント
				browseType = CreateEvent.OUTPUT_DIR_BROWSE;
				openFileChooser1(
						res.getString("Dlg.Create.SelectOutputDir"),
						dialog.getTextOutputDir(),
						null,
						null,
						true
						);
				break;
			case CreateEvent.CLOSE:
				// ダイアログCloseイベント
				dialog.removeCreateEventListener();
				
				if (outputThread != null) {
					if (outputThread.isWritting()) {
						// スレッド動作中の場合
						outputThread.setWrittingFlag(false);
					} else {
						// スレッド停止中の場合
						try {
							outputThread.disconnect();
						}
						catch(SACException sace) {
							// A failed disconnect is logged, but the dialog is still closed.
							showLogMessage(sace.toString(), LoggingEvent.TYPE_ERROR_MESSAGE);
						}
						closeDialog();
					}
				} else {
					closeDialog();
				}
				break;
			case CreateEvent.OUTPUT_DB:
				// DB出力イベント
				outputToDB();
				break;
			default:
				break;
			}
		}
	}
	
	private class FCListener implements FileChooserEventListener {
		@Override
		public void actionPerformed(FileChooserEvent e) {
			int eventType = e.getEventType();
			switch(eventType) {
			// Only OK is handled: after OK the chosen name is copied and the listener is removed.
			// Other events leave the dialog fields unchanged.
			case FileChooserEvent.FILE_CHOOSER_OK:
				// FileChooserOKボタン選択イベント
				setFilename();
				fileChooser.removeFileChooserEventListener();
				break;
			default:
				break;
			}
		}
	}
	
	private class LoggingListener implements LoggingEventListener {
		@Override
		public void logged(LoggingEvent e) {
			String message = e.getMessage();
			// Events without a message are dropped. All others go through showLogMessage, so
			// thread errors and warnings also change flagSuccess and countWarning.
			if (message != null) {
				int messageType = e.getMessageType();
				showLogMessage(message, messageType);
			}
		}
	}
	
	private class ThreadListener implements ThreadEventListener {
		@Override
		public void eventHappend(ThreadEvent e) {
			int eventType = e.getEventType();
			switch(eventType) {
			case ThreadEvent.FINISHED:
				// 正常終了
				
				try {
					// データ出力件数を0とする
					dialog.setConfigTotal(-1);
					dialog.setConfigCount(-1);
					
					// 切断処理
					outputThread.disconnect();
				}
				catch(SACException sace) {
					// A disconnect failure logs an error, which clears flagSuccess, so the end
					// message below is not shown for that run.
					showLogMessage(sace.toString(), LoggingEvent.TYPE_ERROR_MESSAGE);
				}
				
				outputThread.removeLoggingEventListener();
				outputThread.removeThreadEventListener();
				outputThread.setWrittingFlag(false);
				thread = null;
				
				if (flagSuccess) {
					MessageFormat fmtEnd = new MessageFormat(res.getString("Msg.Create.End"));
					// The end message pattern gets countWarning as argument 0; for example, two
					// warnings during the run give it the number 2.
					showLogMessage(fmtEnd.format(new Object[]{countWarning}), ConfigLogWriterInterface.TYPE_END_MESSAGE);
				}
				dialog.setEnabledDBButton(true);
				
				dialog.setEnabledCloseButton(true);
				dialog.setCloseFlag(true);
				break;
			case ThreadEvent.STOPPED:
				// スレッドStopイベント発生による強制終了
				showInformationMessage(
						res.getString("Msg.Create.Stopped"),
						dialog.getTitle());
				
				// Closing is blocked while already-registered data is deleted, and allowed again
				// once deleteData returns.
				dialog.setEnabledCloseButton(false);
				dialog.setCloseFlag(false);
				
				// 登録済データの削除要求
				outputThread.deleteData();
				
				dialog.setEnabledCloseButton(true);
				dialog.setCloseFlag(true);
				
				// Listeners are removed before disconnecting, so nothing more from the thread
				// reaches the log. A disconnect error is still logged directly.
				outputThread.removeLoggingEventListener();
				outputThread.removeThreadEventListener();
				
				// 切断処理
				try {
					outputThread.disconnect();
				}
				catch(SACException sace) {
					showLogMessage(sace.toString(), LoggingEvent.TYPE_ERROR_MESSAGE);
				}
				
				thread = null;
				
				// ダイアログを閉じる
				closeDialog();
				break;
			case ThreadEvent.NOTIFY_TOTAL_NUMBER:
				// データ出力件数の設定
				dialog.setConfigTotal(e.getNumber());
				break;
			case ThreadEvent.NOTIFY_COUNT_NUMBER:
				// Count件数の増加
				dialog.setConfigCount(e.getNumber());
				break;
			case ThreadEvent.OUTPUT_ERROR:
				// After an output error the dialog cannot be closed until a FINISHED or STOPPED
				// event enables closing again.
				dialog.setEnabledCloseButton(false);
				dialog.setCloseFlag(false);
				break;
			default:
				break;
			}
		}
	}
	
	// 設定データの内容をログ出力設定に反映する
	public void setConfigFileSettingData(SACConfigFileSettingData settingData)
	{
		// The directory and file name are joined directly, so the directory must already end with
		// a separator, e.g. "/var/log/" + "cfg.log".
		String filepath = settingData.getLogFileDir() + settingData.getLogFileName();
		// The values go into the shared ConfigLogWriterSettingData instance, so every log writer
		// that reads it picks up these settings.
		ConfigLogWriterSettingData.getInstance().setLogFilePath(filepath);
		
		ConfigLogWriterSettingData.getInstance().setChangeLogSize(settingData.getChangeLogSize());
		ConfigLogWriterSettingData.getInstance().setChangeLogCount(settingData.getChangeLogCount());
		ConfigLogWriterSettingData.getInstance().setFlagIsAppend(settingData.isFlagIsAppend());
	}
	
	private void fireConfigFileParentEvent(int eventType) {
		// Nothing is sent when no parent listener is registered.
		if (parentListener != null) {
			ConfigFileParentEvent parentEvent = null;
			parentEvent = new ConfigFileParentEvent(this, eventType);
			parentListener.actionPerformed(parentEvent);
		}
	}
	
}
