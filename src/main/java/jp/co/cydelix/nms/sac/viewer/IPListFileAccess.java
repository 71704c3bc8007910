package jp.co.cydelix.nms.sac.viewer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.viewer.data.TaskObject;

/**
 * IPListFileAccess
 * Read/Write IP List File
 *
 */
public class IPListFileAccess {

	/** Instance of JFileChooser for Reading/Writing */
	private JFileChooser chooser = null;
	/** IP Address List by IP List File */
	private Vector<String> ipList = new Vector<String>();
	/** Community List by IP List File */
	private Vector<String> comList = new Vector<String>();
	/** Parent Frame */
	private JFrame parentFrame = null;
	/** Number of lines to read from IP List File */
	private int addSize = 0;

	/**
	 * Constructor
	 * @param frame --- Parent Frame
	 * @param ipAddressList --- IP Address List in Window
	 * @param addSize --- Number of lines to read
	 */
	public IPListFileAccess(JFrame frame, Vector<String> ipAddressList, int addSize) {
		// The caller's vector is kept, not copied, so addresses accepted by an import are appended
		// straight to the window's list.
		ipList = ipAddressList;
		parentFrame = frame;
		this.addSize = addSize;
	}

	/**
	 * writeIPListToFile() --- write IP List to File
	 * @param toList --- TaskObjectList
	 */
	public void writeIPListToFile(Vector<TaskObject> toList) {
		if(toList == null) {
			return;
		}
		if(toList.size() == 0) {
			return;
		}
		Vector<String> data = new Vector<String>();
		TaskObject to = null;
		String ipData = "";
		String ipAddress = "";
		// Each output line is "ipAddress,community,machineName"; entries whose IP address is empty
		// are left out of the file.
		for(int i = 0; i < toList.size(); i++) {
			to = toList.get(i);
			ipData = "";
			ipAddress = to.getIPAddress();
			if(!ipAddress.equals("")) {
				ipData = ipAddress;
				ipData = ipData + "," + to.getTrapCommunityName();
				ipData = ipData + "," + to.getMachineName();
			}
			if(!ipData.equals("")) {
				data.addElement(ipData);
			}
		}
		// getExportFile returns null on cancel, on an unwritable file or when overwrite is
		// declined, and saveFile then writes nothing.
		saveFile(getExportFile(), data);
	}

	/**
	 * readIPListFromFile() --- read IP List from File
	 * @return Vector(TaskObject)  --- TaskObject List
	 * 							   --- null                 : Import Error by file
	 * 							   --- TaskObject.size == 0 : Not Import IP Address
	 * 							   --- TaskObject.size > 0  : Import IP Address Object
	 */
	public Vector<TaskObject> readIPListFromFile() {
		return loadFile(getImportFile());
	}

	/**
	 * getImportFile() --- get IP List File for Import
	 * @return File --- File
	 * 				--- null : can not import
	 */
	private File getImportFile() {
		// One chooser is created lazily and shared by import and export, so the directory last
		// browsed is offered again next time.
		if(chooser == null) {
			chooser = new JFileChooser();
		}
		File file = null;
		chooser.setDialogTitle(SACViewerCommonInfo.RES.getString(
								"WindowTitle.DialogImportIPList"));
		int returnVal = chooser.showOpenDialog(parentFrame);
		// On cancel the file stays null and null is returned, which loadFile treats as "no
		// import".
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			file = chooser.getSelectedFile();
			if(!file.exists()) {
				SACMsgResEvent mre = new SACMsgResEvent();
				mre.setMsgKey("Viewer.File.NotFound");
				Object msgValue[] = { file.getPath() };
				mre.setMsgValue(msgValue);
				SACViewerDialog.showErrorDlg(mre);
				return null;
			} else if(!file.canRead()) {
				SACMsgResEvent mre = new SACMsgResEvent();
				mre.setMsgKey("Viewer.File.CanNotRead");
				Object msgValue[] = { file.getPath() };
				mre.setMsgValue(msgValue);
				SACViewerDialog.showErrorDlg(mre);
				return null;
			}
		}
		return file;
	}

	/**
	 * getExportFile() --- get IP List File for Export
	 * @return File --- File
	 * 				--- null : can not export
	 */
	private File getExportFile() {
		if(chooser == null) {
			chooser = new JFileChooser();
		}
		File file = null;
		chooser.setDialogTitle(SACViewerCommonInfo.RES.getString(
								"WindowTitle.DialogExportIPList"));
		int returnVal = chooser.showSaveDialog(parentFrame);
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			file = chooser.getSelectedFile();
			// Only an existing file needs the write check and the overwrite confirmation; a new
			// file name is returned as chosen.
			if(file.exists()) {
				if(!file.canWrite()) {
					SACMsgResEvent mre = new SACMsgResEvent();
					mre.setMsgKey("Viewer.File.CanNotWrite");
					Object msgValue[] = { file.getPath() };
					mre.setMsgValue(msgValue);
					SACViewerDialog.showErrorDlg(mre);
					return null;
				} else {
					String message = SACViewerCommonInfo.RES_MESSAGE.getString(
			  													"Viewer.Export.FilePiled");
					MessageFormat fmt = new MessageFormat(message);
			 		Object msgValue[] = { file.getName() };
			 		message = fmt.format(msgValue);
				    int ans = JOptionPane.showConfirmDialog(
				    						parentFrame,
											message,
											MessageFormat.format(SACViewerCommonInfo.RES.getString(
												  									"WindowTitle.SACYESNODialog"),
				 											   					AtkkApplication.getApplicationName()),
											JOptionPane.YES_NO_OPTION);
				    if(ans != JOptionPane.YES_OPTION) {
						return null;
					}
		    	}
			}
		}
		return file;
	}

	/**
	 * loadFile() --- load Import File
	 * @param in_file --- import file
	 * @return Vector [TaskObject] --- TaskObjectList
	 * 				  null : Import Error
	 */
	private Vector<TaskObject> loadFile(File in_file) {
		Vector<TaskObject> taskObjectList = new Vector<TaskObject>();
		// A missing file returns null, the same result as a read error.
		if(in_file == null) {
			return null;
		}
		FileReader in = null;
		BufferedReader br = null;
		try {
			in = new FileReader(in_file);
			br = new BufferedReader(in);
			String line = "";
			TaskObject to = null;
			String ipAddress = "";
			String community = "";
			String machine = "";
			boolean addIP = false;
			DefaultComboBoxModel lstToken = new DefaultComboBoxModel();
			// Reset for every import, so checkCommunity only detects repeats inside the file being
			// read.
			comList = new Vector<String>();
			// addSize is the number of entries that may be accepted; every skipped line raises it
			// by one at line 300, so comment, blank or rejected lines do not use up the quota.
			// Example: addSize 3 and a file of one comment line and four addresses reads four
			// lines and accepts three.
			for(int i = 0; i < addSize; i++) {
				if((line = br.readLine()) == null) {
					break;
				}
				addIP = false;
				to = new TaskObject();
				to = setDefaultDefine();
				if(!checkComment(line)) {
					lstToken = new DefaultComboBoxModel(line.split(","));
					switch(lstToken.getSize()) {
					case 1:
						ipAddress = lstToken.getElementAt(0).toString();
						community = "";
						machine = "";
						break;
					case 2:
						ipAddress = lstToken.getElementAt(0).toString();
						community = lstToken.getElementAt(1).toString();
						// Only the first line carrying a given community keeps it; later lines
						// with the same community get an empty one.
						if(checkCommunity(community)) {
							community = "";
						}
						machine = "";
						break;
					case 3:
						ipAddress = lstToken.getElementAt(0).toString();
						community = lstToken.getElementAt(1).toString();
						if(checkCommunity(community)) {
							community = "";
						}
						machine = lstToken.getElementAt(2).toString();
						break;
					default:
						ipAddress = "";
						community = "";
						machine = "";
						break;
					}
					// A line is accepted only if its IP is non-empty, passes the form check and is
					// not already in ipList.
					if(IPAddressCheck.checkIPInput(ipAddress)) {
						if(IPAddressCheck.checkIPForm(ipAddress)) {
							if(!IPAddressCheck.existIPAddress(ipList, ipAddress)) {
								addIP = true;
							}
						}
					}
					if(machine.equals("")) {
						machine = "Unknown";
					}
				}
				if(addIP) {
					ipList.addElement(ipAddress);
					to.setIPAddress(ipAddress);
					to.setTrapCommunityName(community);
					to.setMachineName(machine);
					taskObjectList.addElement(to);
				} else {
					addSize++;
				}
			}
			// Any line left after the quota, even a comment or a blank line, triggers the overflow
			// prompt. YES keeps the entries read so far; NO returns null, though ipList still
			// holds the addresses already appended.
			if((line = br.readLine()) != null) {
				int ans = JOptionPane.showConfirmDialog(
									parentFrame,
									SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.ImportIP.IPOverflow"),
									MessageFormat.format(SACViewerCommonInfo.RES.getString(
										   									"WindowTitle.SACYESNODialog"),
														AtkkApplication.getApplicationName()),
									JOptionPane.YES_NO_OPTION);
				if(ans != JOptionPane.YES_OPTION) {
					taskObjectList = null;
				}
			}
			br.close();
			in.close();
			in = null;
			br = null;
			in_file = null;
		} catch(Exception e) {
			try {
				if(br != null) {
					br.close();
				} else if(in != null) {
					in.close();
				}
			} catch(Exception ex) {
			}
			in = null;
			br = null;
			// Any exception returns null; addresses appended to ipList before the failure stay
			// there.
			return null;
		} finally {
			in = null;
			br = null;
		}
		return taskObjectList;
	}

	/**
	 * saveFile() --- save IP List by Export File
	 * @param to_file --- file for export
	 * <P>line format : ipAddress,community,machineName
	 */
	private void saveFile(File to_file, Vector<String> data) {
		// A null file means the export was cancelled or refused.
		if(to_file == null) {
			return;
		}

		FileWriter fw = null;
	    BufferedWriter bw = null;
	    try {
	    	fw = new FileWriter(to_file);
	    	bw = new BufferedWriter(new FileWriter(to_file,true));
			String saveData = "";
			for(int i = 0; i < data.size(); i++) {
				saveData = data.get(i).toString();
				// Lines end with the platform's line separator.
				saveData = saveData + System.getProperty("line.separator");
				bw.write(saveData);
			}
			bw.flush();
			bw.close();
			fw.flush();
			fw.close();
			fw = null;
			bw = null;
		} catch(Exception e) {
			try {
				if(bw != null) {
					bw.close();
				}
			} catch(Exception ex) {
			}
			try {
				if(fw != null) {
					fw.close();
				}
			} catch(Exception ex) {
			}
			SACMsgResEvent mre = new SACMsgResEvent();
			mre.setMsgKey("Viewer.File.CanNotWrite");
			Object msgValue[] = { to_file.getPath() };
			mre.setMsgValue(msgValue);
			SACViewerDialog.showErrorDlg(mre);
			fw = null;
			bw = null;
		} finally {
			fw = null;
			bw = null;
		}
		to_file = null;
	}

	/**
	 * checkComment() --- check Read Line has Comment
	 * @param line --- [char]:Read Line to import file
	 * @return boolean true / false --- true   : Read Line has Comment(import failed)
	 * 						  		    false  : Read Line not has Comment(import success)
	 * <P> '//' : Comment
	 */
	private boolean checkComment(String line) {
		// The length guard keeps substring from throwing on lines shorter than two characters.
		// Only "//" at the very start marks a comment; leading spaces make the line data.
		if(line.length() >= 2) {
			if(line.substring(0, 2).equals("//")) {
					return true;
			}
		}
		return false;
	}

	/**
	 * checkCommunity() --- check community has Import File
	 * @param com --- community
	 * @return boolean true / false --- true   : community exists in Import File
	 * 						  		    false  : community not exists in Import File
	 */
	private boolean checkCommunity(String com) {
		// The first call for a value records it and returns false; later calls with the same value
		// return true. The empty string is recorded like any other value.
		for(int i = 0; i < comList.size(); i++) {
			if(com.equals(comList.get(i))) {
				return true;
			}
		}
		comList.addElement(com);
		return false;
	}

	/**
	 * setDefaultDefine() --- Default Define Setter
	 * @return TaskObject instance of TaskObject
	 */
	private TaskObject setDefaultDefine() {
		// Every imported entry starts with all definitions set to "Default" and machine "Unknown";
		// loadFile overwrites only the IP, community and machine.
		TaskObject to = new TaskObject();
		to.setOperationDefineName("Default");
		to.setFileDefineName("Default");
		to.setLogDefineName("Default");
		to.setServerDefineName("Default");
		to.setConnectDefineName("Default");
		to.setLoginDefineName("Default");
		to.setRebootDefineName("Default");
		to.setMachineName("Unknown");
		return to;
	}
}
