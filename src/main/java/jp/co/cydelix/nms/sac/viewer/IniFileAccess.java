package jp.co.cydelix.nms.sac.viewer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

/**
 * IniFileAccess
 *
 */
public class IniFileAccess {
	/** Seperater [=] ( ex. Key=Value ) */
	private static final String SEPARATOR_EQUAL = "=";
	/** Label [Version] */
	private static final String LABEL_VERSION = "[Version]";
	/** Label [Release File] */
	private static final String LABEL_RELEASE = "[Release File]";
	/** Label [Patch Level] */
	private static final String LABEL_PATCH_LEVEL = "[Patch Level]";
	/** Label [Patch File] */
	private static final String LABEL_PATCH = "[Patch File]";
	/** Label [Help File] */
	private static final String LABEL_HELP = "[Help File]";
	/** Label [Config File] */	
	private static final String LABEL_CONFIG = "[Config File]";
	/** Keyword version */
	private static final String KEY_VERSION = "Version";
	/** Keyword RelFile */
	private static final String KEY_RELEASE_FILE = "RelFile";
	/** Keyword RelFileSize */
	private static final String KEY_RELEASE_SIZE = "RelFileSize";
	/** Keyword Patch */
	private static final String KEY_PATCH = "Patch";
	/** Keyword PatFile */
	private static final String KEY_PATCH_FILE = "PatFile";
	/** Keyword PatFileSize */
	private static final String KEY_PATCH_SIZE = "PatFileSize";
	/** Keyword Help. ( In Label [Help File] ) */
	private static final String KEY_HELP = "Help";
	/** Keyword HelpFile. ( In Label [Help File] ) */
	private static final String KEY_HELP_FILE = "HelpFile";
	/** Keyword HelpFileSize */
	private static final String KEY_HELP_SIZE = "HelpFileSize";
	/** Keyword Config. ( In Label [Config File] ) */
	private static final String KEY_CONFIG = "Config";
	/** Keyword ConfigFile. ( In Label [Config File] )*/
	private static final String KEY_CONFIG_FILE = "ConfigFile";
	/** Keyword ConfigFileSize */
	private static final String KEY_CONFIG_SIZE = "ConfigFileSize";
	/** Keyword File */
	private static final String KEY_FILE = "File";
	/** Keyword FileSize */
	private static final String KEY_FILE_SIZE = "FileSize";
	/** Parent Frame */
	private JFrame parentFrame = null;
	/** Firmwire transfer file Selecter for read systeminfo.ini */
	private IniFileChooser fchIni = null;
	/** Firmwire do not transfer(false) / transfer(true) */
	private boolean transferFirm = false;
	/** Firmwire Version */
	private String firmVersion = "";
	/** Firmwire File Size */
	private String firmSize = "";
	/** Firmwire File Name */
	private String firmFileName = "";
	/** Patchwire do not transfer(false) / transfer(true) */
	private boolean transferPatch = false;
	/** Patchwire Version */
	private String patchVersion = "";
	/** Patchwire File Size */
	private String patchSize = "";
	/** Patchwire File Name */
	private String patchFileName = "";
	/** Helpfile do not transfer(false) / transfer(true) */
	private boolean transferHelp = false;
	/** Helpfile File Size */
	private String helpSize = "";
	/** HelpfileName */
	private String helpFileName = "";
	/** Configfile do not transfer(false) / transfer(true) */
	private boolean transferConfig = false;
	/** Configfile File Size */
	private String configSize = "";
	/** ConfigfileName */
	private String configFileName = "";
	/** Otherfile do not transfer(false) / transfer(true) */
	private boolean transferOtherFile = false;
	/** Other NameList */
	private Vector<String> otherFileList = new Vector<String>();
	/** IniFilePath */
	private String iniFilePath = "";
	/**
	 * Contructor
 	 * @param frame --- Parent Frame
	 */
	public IniFileAccess(JFrame frame) {
		parentFrame = frame;
	}

	/**
	 * getFileInformation() --- get systeminfo.ini value display.
	 * @return boolean --- true  : get file information
	 * 					   false : not get file information ( Cancel / File not exists / Read error )
	 */
	public boolean getFileInformation() {
		// A null file means the dialog was cancelled or the file is missing or unreadable; no
		// field is changed in that case.
		File file = getFile();
		if(file == null) {
			return false;
		}
		// Kept as the directory of the ini file, so the transfer files it names can be found
		// beside it.
		iniFilePath = file.getParent();
		return loadIniFile(file);
	}

	/**
	 * getFile() --- get systeminfo.ini file.
	 * @return File --- systeminfo.ini File Name
	 * 				 null : not select file ( Cancel / File not RW )
	 */
	private File getFile() {
		// Created lazily and reused, so the chooser reopens in the directory used last time.
		if(fchIni == null) {
			fchIni = new IniFileChooser();
		}
		File file = null;
		int returnVal = fchIni.showOpenDialog(parentFrame);
		// On cancel the file stays null and null is returned.
		if(returnVal == JFileChooser.APPROVE_OPTION) {
			file = fchIni.getSelectedFile();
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
	 * loadIniFile() --- load SystemInfo.ini
	 * 				value set to Member Variables.
	 * @param file --- File
	 * @return boolean
	 *				true --- success
	 *				false --- read error
	 */
	private boolean loadIniFile(File file) {
		// The file is a list of section labels, each followed by a fixed number of key=value
		// lines. Version and Patch Level take one line. Release, Patch, Help and Config take two
		// lines, the file name and then the size. Any other line outside a section is checked as a
		// File=name entry.
		int otherFileNum = 0;
		transferFirm = false;
		firmVersion = "";
		firmSize = "";
		firmFileName = "";
		transferPatch = false;
		patchVersion = "";
		patchSize = "";
		patchFileName = "";
		transferHelp = false;
		helpSize = "";
		helpFileName = "";
		transferConfig = false;
		configSize = "";
		configFileName = "";
		otherFileList.clear();
		
		try {
			FileReader in = new FileReader(file);
			BufferedReader br = new BufferedReader(in);
			String line = "";
			while((line = br.readLine()) != null) {
				// Labels are compared to the whole line, ignoring case but not spaces, so
				// "[Version] " with a trailing blank is not a label.
				if(line.equalsIgnoreCase(LABEL_VERSION)) {
					line = br.readLine();
					if(line != null) {
						if(!line.equals("")) {
							getRelVersion(line);
						}
					} else {
						// End of file right after a label stops parsing, but the values read so
						// far are kept and true is returned.
						break;
					}
				} else if(line.equalsIgnoreCase(LABEL_RELEASE)) {
					// The transfer flag is set as soon as the label is seen, even if the lines
					// that follow are missing or do not match the expected keys.
					transferFirm = true;
					line = br.readLine();
					if(line != null) {
						// A blank line is still consumed, so the name is always the line right
						// after the label and the size the line after that.
						if(!line.equals("")) {
							getRelFile(line);
						}
						// The second line is read even when the first was blank, which keeps the
						// size on its fixed position.
						line = br.readLine();
						if(line != null) {
							if(!line.equals("")) {
								getRelSize(line);
							}
						} else {
							break;
						}
					} else {
						break;
					}
				} else if(line.equalsIgnoreCase(LABEL_PATCH_LEVEL)) {
					line = br.readLine();
					if(line != null) {
						if(!line.equals("")) {
							getPatchVersion(line);
						}
					} else {
						break;
					}
				} else if(line.equalsIgnoreCase(LABEL_PATCH)) {
					transferPatch = true;
					line = br.readLine();
					if(line != null) {
						if(!line.equals("")) {
							getPatchFile(line);
						}
						line = br.readLine();
						if(line != null) {
							if(!line.equals("")) {
								getPatchSize(line);
							}
						} else {
							break;
						}
					} else {
						break;
					}
				} else if(line.equalsIgnoreCase(LABEL_HELP)) {
					transferHelp = true;
					line = br.readLine();
					if(line != null) {
						if(!line.equals("")) {
							getHelpFile(line);
						}
						line = br.readLine();
						if(line != null) {
							if(!line.equals("")) {
								getHelpSize(line);
							}
						} else {
							break;
						}
					} else {
						break;
					}
				}else if(line.equalsIgnoreCase(LABEL_CONFIG)) {
					transferConfig = true;
					line = br.readLine();
					if(line != null) {
						if(!line.equals("")) {
							getConfigFile(line);
						}
						line = br.readLine();
						if(line != null) {
							if(!line.equals("")) {
								getConfigSize(line);
							}
						} else {
							break;
						}
					} else {
						break;
					}
				} else {
					// ラベル非対応は, その他ファイルとして扱う
					if(!line.equals("")) {
						getOtherFile(line);
					}
				}
			}
			br.close();
			in.close();
		} catch(ArrayIndexOutOfBoundsException aioobe) {
			return false;
		} catch(Exception e) {
			return false;
		}
		
		// The flag follows the list, so it is true whenever at least one File= entry has been
		// collected.
		otherFileNum = otherFileList.size();
		if(otherFileNum == 0) {
			transferOtherFile = false;
		} else {
			transferOtherFile = true;
		}
		return true;
	}

	/**
	 * getTransferFirm() --- get Firmwire File Download Flag
	 * @return transferFirm
	 * 				boolean --- true  : do transfer
	 * 							false : do not transfer
	 */
	public boolean getTransferFirm() {
		return transferFirm;
	}

	/**
	 * getFirmVersion() --- get Firmwire Version
	 * @return firmVersion
	 * 				String --- Version Number
	 */
	public String getFirmVersion() {
		return firmVersion;
	}

	/**
	 * getFirmSize() --- get Firmwire File Size
	 * @return firmSize
	 * 				String --- File Size
	 */
	public String getFirmSize() {
		return firmSize;
	}

	/**
	 * getFirmFileName() --- get Firmwire File Name
	 * @return firmFileName
	 * 				String --- File Name
	 */
	public String getFirmFileName() {
		return firmFileName;
	}

	/**
	 * getTransferPatch() --- get Patchwire File Download Flag
	 * @return transferPatch
	 * 				boolean --- true  : do transfer
	 * 							false : do not transfer
	 */
	public boolean getTransferPatch() {
		return transferPatch;
	}

	/**
	 * getPatchVersion() --- get Patchwire Version
	 * @return patchVersion
	 * 				String --- Version Number
	 */
	public String getPatchVersion() {
		return patchVersion;
	}

	/**
	 * getPatchSize() --- get Patchwire File Size
	 * @return patchSize
	 * 				String --- File Size
	 */
	public String getPatchSize() {
		return patchSize;
	}

	/**
	 * getPatchFileName() --- get Patchwire File Name
	 * @return patchFileName
	 * 				String --- File Name
	 */
	public String getPatchFileName() {
		return patchFileName;
	}

	/**
	 * getTransferHelp() --- Helpfile  Transfer Flag
	 * @return transferHelp
	 * 				boolean --- true  : do transfer ,
	 * 				            false : do not transfer.
	 */
	public boolean getTransferHelp() {
		return transferHelp;
	}
	
	/**
	 * getHelpSize() --- Helpfile file Size
	 * @return helpSize
	 * 				String --- File Size
	 */
	public String getHelpSize() {
		return helpSize;
	}

	/**
	 * getHelpFileName() --- Helpfile file Name
	 * @return helpFileName
	 * 				String --- File Name
	 */
	public String getHelpFileName() {
		return helpFileName;
	}

	/**
	 * getTransferConfig() --- Configfile  Transfer Flag
	 * @return transferConfig
	 * 				boolean --- true  : do transfer ,
	 * 				            false : do not transfer.
	 */
	public boolean getTransferConfig() {
		return transferConfig;
	}
	
	/**
	 * getConfigSize() --- Configfile file Size
	 * @return configSize
	 * 				String --- File Size
	 */
	public String getConfigSize() {
		return configSize;
	}

	/**
	 * getConfigFileName() --- Configfile file Name
	 * @return configFileName
	 * 				String --- File Name
	 */
	public String getConfigFileName() {
		return configFileName;
	}

	/**
	 * getTransferOtherFile() --- Other File Transfer Flag
	 * @return transferOtherFile
	 * 				boolean --- true  : do transfer,
	 * 				            false : do not transfer.
	 */
	public boolean getTransferOtherFile() {
		return transferOtherFile;
	}

	/**
	 * getOtherFileList() --- get Other File Name
	 * @return otherFileList
	 * 				Vector [String] --- All Other File Name
	 */
	public Vector<String> getOtherFileList() {
		// The internal vector itself is returned, so changes made by the caller change this
		// object's list.
		return otherFileList;
	}
	
	/**
	 * getIniFilePath() --- get ini File Path
	 * @return iniFilePath
	 */
	public String getIniFilePath() {
		return iniFilePath;
	}

	/**
	 * getRelVersion() --- set Firmwire Version to firmVersion
	 * @param line --- systeminfo.ini Read Line
	 */
	private void getRelVersion(String line) {
		// StringTokenizer merges consecutive '=' and drops empty tokens, so a line is used only
		// when it splits into exactly two parts. "Version=1.2" sets "1.2"; "Version=" and
		// "Version=1=2" are ignored. The key matches ignoring case but not spaces, so "Version =
		// 1.2" is ignored. The value is kept exactly as written.
		StringTokenizer stLine = new StringTokenizer(line, SEPARATOR_EQUAL);
		if(stLine.countTokens() == 2) {
			if(stLine.nextToken().equalsIgnoreCase(KEY_VERSION)) {
				firmVersion = stLine.nextToken();
			}
		}
	}

	/**
	 * getRelFile() --- set Firmwire File Name to firmFileName
	 * @param line --- systeminfo.ini Read Line
	 */
	private void getRelFile(String line) {
		// Uses the same two-token key=value rule as getRelVersion.
		StringTokenizer stLine = new StringTokenizer(line, SEPARATOR_EQUAL);
		if(stLine.countTokens() == 2) {
			if(stLine.nextToken().equalsIgnoreCase(KEY_RELEASE_FILE )) {
				firmFileName = stLine.nextToken();
			}
		}
	}

	/**
	 * getRelSize() --- set Firmwire File Size to firmSize
	 * @param line --- systeminfo.ini Read Line
	 */
	private void getRelSize(String line) {
		// The size is stored as the written string; nothing checks that it is numeric.
		StringTokenizer stLine = new StringTokenizer(line, SEPARATOR_EQUAL);
		if(stLine.countTokens() == 2) {
			if(stLine.nextToken().equalsIgnoreCase(KEY_RELEASE_SIZE)) {
				firmSize = stLine.nextToken();
			}
		}
	}

	/**
	 * getPatchVersion() --- set Patchwire Version to patchVersion
	 * @param line --- systeminfo.ini Read Line
	 */
	private void getPatchVersion(String line) {
		// Uses the same two-token key=value rule as getRelVersion.
		StringTokenizer stLine = new StringTokenizer(line,SEPARATOR_EQUAL);
		if(stLine.countTokens() == 2) {
			if(stLine.nextToken().equalsIgnoreCase(KEY_PATCH)) {
				patchVersion = stLine.nextToken();
			}
		}
	}

	/**
	 * getPatchFile() --- set Patchwire File Name to patchFileName
	 * @param line --- systeminfo.ini Read Line
	 */
	private void getPatchFile(String line) {
		StringTokenizer stLine = new StringTokenizer(line, SEPARATOR_EQUAL);
		if(stLine.countTokens() == 2) {
			if(stLine.nextToken().equalsIgnoreCase(KEY_PATCH_FILE)) {
				patchFileName = stLine.nextToken();
			}
		}
	}

	/**
	 * getPatchSize() --- set Patchwire File Size to patchSize
	 * @param line --- systeminfo.ini Read Line
	 */
	private void getPatchSize(String line) {
		// The size is stored as the written string; nothing checks that it is numeric.
		StringTokenizer stLine = new StringTokenizer(line, SEPARATOR_EQUAL);
		if(stLine.countTokens() == 2) {
			if(stLine.nextToken().equalsIgnoreCase(KEY_PATCH_SIZE)) {
				patchSize = stLine.nextToken();
			}
		}
	}

	/**
	 * getHelpFile() --- set Helpfile File Name to helpFileName
	 * @param line --- systeminfo.ini Read Line
	 */
	private void getHelpFile(String line) {
		StringTokenizer stLine = new StringTokenizer(line, SEPARATOR_EQUAL);
		if(stLine.countTokens() == 2) {
			String key = stLine.nextToken();
			// Both "Help" and "HelpFile" are accepted as the key for the help file name.
			if(key.equalsIgnoreCase(KEY_HELP) ) {
				helpFileName = stLine.nextToken();
			} else if (key.equalsIgnoreCase(KEY_HELP_FILE) ) {
				helpFileName = stLine.nextToken();
			}
		}
	}

	/**
	 * getHelpSize() --- set Helpfile File Size to helpSize
	 * @param line --- systeminfo.ini Read Line
	 */
	private void getHelpSize(String line) {
		// The size is stored as the written string; nothing checks that it is numeric.
		StringTokenizer stLine = new StringTokenizer(line, SEPARATOR_EQUAL);
		if(stLine.countTokens() == 2) {
			if(stLine.nextToken().equalsIgnoreCase(KEY_HELP_SIZE)) {
				helpSize = stLine.nextToken();
			}
		}
	}
	
	/**
	 * getConfigFile() --- set Configfile File Name to configFileName
	 * @param line --- systeminfo.ini Read Line
	 */
	private void getConfigFile(String line) {
		StringTokenizer stLine = new StringTokenizer(line, SEPARATOR_EQUAL);
		if(stLine.countTokens() == 2) {
			String key = stLine.nextToken();
			// Both "Config" and "ConfigFile" are accepted as the key for the config file name.
			if(key.equalsIgnoreCase(KEY_CONFIG) ) {
				configFileName = stLine.nextToken();
			} else if (key.equalsIgnoreCase(KEY_CONFIG_FILE) ) {
				configFileName = stLine.nextToken();
			}
		}
	}

	/**
	 * getConfigSize() --- set Configfile File Size to configSize
	 * @param line --- systeminfo.ini Read Line
	 */
	private void getConfigSize(String line) {
		// The size is stored as the written string; nothing checks that it is numeric.
		StringTokenizer stLine = new StringTokenizer(line, SEPARATOR_EQUAL);
		if(stLine.countTokens() == 2) {
			if(stLine.nextToken().equalsIgnoreCase(KEY_CONFIG_SIZE)) {
				configSize = stLine.nextToken();
			}
		}
	}

	/**
	 * getOtherFile() --- put Other File Name to otherFileList
	 * @param line --- systeminfo.ini Read Line
	 */
	private void getOtherFile(String line) {
		// Each matching File=name line appends one entry; repeated names are added again.
		StringTokenizer stLine = new StringTokenizer(line, SEPARATOR_EQUAL);
		if(stLine.countTokens() == 2) {
			String key = stLine.nextToken();
			if(key.equalsIgnoreCase(KEY_FILE)) {
				String filename = stLine.nextToken();
				if(!filename.equals("")) {
					otherFileList.addElement(filename);
				}
			} else if(key.equalsIgnoreCase(KEY_FILE_SIZE)) {
			}
		}
	}
}
