/*
 * Shows a dialog where the user picks CSV or XML and a folder, then imports definition files from
 * that folder into the database or exports database definitions to it, through DBAccessFromFile.
 * The caller picks the direction with setResorceImport or setResorceExport, which set dialogID,
 * the title and the panel borders; without either call the dialog acts as an import. On OK,
 * checkError validates the folder. For import it checks that the folder exists and holds a file of
 * the chosen format. For export it can create the folder after confirmation, or ask before
 * overwriting and check that existing files are writable. After the dialog is disposed, the caller
 * reads getReturnCode, and when that is 2 it reads getSACMsgResEvent.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

/**
 * 定義ファイルのインポート・エクスポートを行うダイアログ。
 */
@SuppressWarnings("serial")
public class DialogImport extends JDialog implements SACViewerInterface{

	/**
	 * Created on the first browse and then reused, so a later browse opens in the folder the
	 * chooser last showed.
	 */
	private JFileChooser chooser = null;
	
	// 戻り値 (0:キャンセル, 1:OK, 2:エラー)
	private int returnCode = 0;
	// メッセージ
	private SACMsgResEvent msgResEvent = null;
	
	// ファイル拡張子
	private static final int FILE_EXT_CSV = 0;
	/**
	 * Returned by getExtension only when the XML radio button is selected. Both format switches
	 * send every other value down their CSV default branch.
	 */
	private static final int FILE_EXT_XML = 1;
	
	// ダイアログ識別 import = 0, export = 1
	private static final int DIALOG_ID_IMPORT = 0;
	/**
	 * Set by setResorceExport and used by checkError, getDirName and btnOK_actionPerformed to
	 * choose the export branch.
	 */
	private static final int DIALOG_ID_EXPORT = 1;
	/**
	 * Defaults to import, so a dialog shown without calling either setResorce method validates and
	 * runs as an import, keeps the constructor's title and has no titled borders.
	 */
	private int dialogID = DIALOG_ID_IMPORT;
	
	// 親フレーム
	private JFrame parentFrame = null;
	
    // ボタン用アクションリスナ
    DialogImport_ActionAdapter actAdapter = null;			// アクションアダプタ
	
	// オブジェクト
	JPanel panel1 = new JPanel();
	/**
	 * Stacks the format panel above the folder panel, with a grid row for each.
	 */
	JPanel jPanel1 = new JPanel();
	JPanel pnlButton = new JPanel();
	JPanel pnlFolder = new JPanel();
	JPanel pnlForm = new JPanel();
	BorderLayout borderLayout = new BorderLayout();
	/**
	 * This one layout instance is set on jPanel1, pnlForm and pnlFolder; each component gets its
	 * constraints from its own add call in jbInit.
	 */
	GridBagLayout gridBagLayout = new GridBagLayout();
	JRadioButton rbtnFormCSV = new JRadioButton();
	JRadioButton rbtnFormXML = new JRadioButton();
	JTextField txtFolder = new JTextField();
	JButton btnFolderRef = new JButton();
	JButton btnCancel = new JButton();
	JButton btnOK = new JButton();
	/**
	 * Groups the two radio buttons so only one is selected at a time, which lets getExtension test
	 * the XML button alone.
	 */
	ButtonGroup btngForm = new ButtonGroup();

	/**
	 * コンストラクタ。
	 * @param owner 親フレーム
	 * @param title タイトル
	 * @param modal モーダル指定
	 */
    public DialogImport(JFrame owner, String title, boolean modal) {
    	// 基底クラスのコンストラクタ呼び出し
		super(owner, title, modal);
		
        // If jbInit or pack throws, the catch below swallows it and the constructor returns
        // normally.
        try {
            // 閉じるボタンの動作を指定
            this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            // 画面を構築
            jbInit();
            // Sizes the window from panel1's preferred 360x200 content area plus the dialog
            // decorations.
            this.pack();
            
            // This owner is the parent of the folder chooser and is passed to DBAccessFromFile
            // when OK runs.
            parentFrame = owner;
        }
        catch(Exception exception) {
            ;
        }
    }
    
    /**
     * 画面を構築します。
     * @exception Exception 例外
     */
    private void jbInit()throws Exception {
    	panel1.setLayout(borderLayout);
    	jPanel1.setLayout(gridBagLayout);
    	pnlForm.setLayout(gridBagLayout);
    	pnlFolder.setLayout(gridBagLayout);
    	
    	// CSV starts selected, so getExtension returns FILE_EXT_CSV until the user picks XML.
    	rbtnFormCSV.setSelected(true);
    	rbtnFormCSV.setText(SACViewerCommonInfo.RES.getString("DialogImportRbtn.CSV"));
    	rbtnFormXML.setText(SACViewerCommonInfo.RES.getString("DialogImportRbtn.XML"));
    	btnOK.setText(SACViewerCommonInfo.RES.getString("DialogImportBtn.OK"));
    	btnCancel.setText(SACViewerCommonInfo.RES.getString("DialogImportBtn.Cancel"));
    	btnFolderRef.setText(SACViewerCommonInfo.RES.getString("DialogImportBtn.FolderRef"));
    	
    	// panel1 puts the form and folder panels in CENTER and the OK/Cancel row in SOUTH.
    	getContentPane().add(panel1);
    	panel1.setMinimumSize(new Dimension(360, 200));
    	panel1.setPreferredSize(new Dimension(360, 200));
    	panel1.add(jPanel1, BorderLayout.CENTER);
    	pnlButton.add(btnOK);
    	pnlButton.add(btnCancel);
    	panel1.add(pnlButton, BorderLayout.SOUTH);
    	
    	// Both rows have a weighty of 1.0, so the format and folder panels share the spare height
    	// equally.
    	jPanel1.add(pnlForm,new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0));
    	jPanel1.add(pnlFolder,new GridBagConstraints(0,1,1,1,1.0,1.0,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH, new Insets(0,0,0,0),0,0));
    	
    	pnlForm.add(rbtnFormCSV, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
    	pnlForm.add(rbtnFormXML, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 10), 0, 0));
    	
        // The text field has a weightx of 1.0 and a HORIZONTAL fill, so it takes all spare width;
        // the browse button next to it has zero weight and keeps its natural size.
        pnlFolder.add(txtFolder,new GridBagConstraints(0,0,1,1,1.0,1.0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(5,10,5,10),0,0));
        pnlFolder.add(btnFolderRef,new GridBagConstraints(1,0,1,1,0.0,0.0,GridBagConstraints.CENTER,GridBagConstraints.NONE,new Insets(5,5,5,5),0,0));
    	
        btngForm.add(rbtnFormCSV);
    	btngForm.add(rbtnFormXML);
            
        // Listeners are attached only after every button has been created and added.
        setActAdapter(); 
    }

    /**
     * OKボタン押下時処理
     * @param e
     */
    public void btnOK_actionPerformed(ActionEvent e) {
    	
    	// The path is used as typed, and only the empty string is rejected outright.
    	String dirpath = txtFolder.getText();
    	// checkError shows its own error or confirmation dialogs. A false result returns without
    	// disposing, so the user can fix the folder and press OK again.
    	if (!checkError(dirpath)) {
    		return;
    	}
    	
    	// The format is read from the radio buttons at click time, so it matches the format
    	// checkError just validated against.
    	DBAccessFromFile dbAccessFile = new DBAccessFromFile(parentFrame, getExtension()); 
    	
    	try {
	    	switch(dialogID) {
	    		case DIALOG_ID_IMPORT:
	    			// A false result from the import call sets return code 0, the same as Cancel,
	    			// and closes the dialog without storing a message.
	    			if (!dbAccessFile.writeDBreadFile(dirpath)) {
	    				returnCode = 0;
	    				this.dispose();
	    				return;
	    			}
	    			break;
	    		case DIALOG_ID_EXPORT:
	    			if (!dbAccessFile.readDBwriteFile(dirpath)) {
	    				returnCode = 0;
	    				this.dispose();
	    				return;
	    			}
	    			break;
	    		default:
	    			break;
	    	}
    	} catch (SACException exSAC) {
    		// Return code 2 tells the caller that getSACMsgResEvent now holds the exception's
    		// event to report.
    		returnCode = 2;
			msgResEvent = exSAC.getEvent();
			this.dispose();
    		return;
    	}
    	
    	// Reached only when the chosen operation returned true without throwing.
    	returnCode = 1;
    	this.dispose();
    }
    
    /**
     * Cancelボタン押下時処理
     * @param e
     */
    public void btnCancel_actionPerformed(ActionEvent e) {
    	// Closing the window with its close button also disposes the dialog, and returnCode stays
    	// 0 then as well.
    	returnCode = 0;
        this.dispose();
    }
    
    /**
     * 参照ボタン押下時処理
     * @param e
     */
    public void btnFolderRef_actionPerformed(ActionEvent e) {
    	
    	// getDirName returns null when the chooser is cancelled, so the text already in the field
    	// is kept.
    	File dir = getDirName();
    	if (dir != null) {
    		txtFolder.setText(dir.getPath());
    	}
    }
    
    /**
     * 戻り値を返す。
     * @return 戻り値
     */
    public int getReturnCode() {
        // Holds 0 until OK succeeds (1) or throws SACException (2), and holds 0 for Cancel, a
        // window close or a false result from DBAccessFromFile.
        return this.returnCode;
    }
    
    /**
     * メッセージ情報を返す。
     * @return メッセージ情報
     */
    public SACMsgResEvent getSACMsgResEvent() {
        // Holds a value only after an OK that ended with return code 2; otherwise it stays null.
        return this.msgResEvent;
    }
    
    /**
     * ディレクトリ名を取得するダイアログ生成。
     * 
     * @return File フォルダ
     */
    private File getDirName() {
    	if (chooser == null) {
    		chooser = new JFileChooser();
    	}
    	File dir = null;
		
    	// The mode and title are set again on every call because the same chooser can serve
    	// imports and exports.
    	chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    	int returnVal = JFileChooser.CANCEL_OPTION;
    	// Import uses an Open dialog and export a Save dialog. Any other dialogID leaves
    	// CANCEL_OPTION, so the method returns null without showing anything.
    	switch(dialogID) {
			case DIALOG_ID_IMPORT:
		    	chooser.setDialogTitle(SACViewerCommonInfo.RES.getString("WindowTitle.DialogImportTaskDefine"));
		    	returnVal = chooser.showOpenDialog(parentFrame);
	    		break;
			case DIALOG_ID_EXPORT:
				chooser.setDialogTitle(SACViewerCommonInfo.RES.getString("WindowTitle.DialogExportTaskDefine"));
				returnVal = chooser.showSaveDialog(parentFrame);
	    		break;
	    	default:
	    		break;
    	}
    	if (returnVal != JFileChooser.APPROVE_OPTION){
    		// キャンセル
            return null;
    	}
    	dir = chooser.getSelectedFile();
    	return dir;
    }
    
    /**
     * ディレクトリに対する各種エラー処理
     * @param dirpath
     * @return
     */
    private boolean checkError(String dirpath) {
    	// Only an exactly empty string is caught here; a path of spaces goes on to the File-based
    	// checks.
    	if (dirpath.equals("")) {
    		SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.Import.InputFolderName", null);
	    	SACViewerDialog.showErrorDlg(mre);
    		return false;
    	}
    	File dir = new File(dirpath);
    	switch(dialogID) {
    		case DIALOG_ID_IMPORT:
    			return checkErrorImport(dir);
    		case DIALOG_ID_EXPORT:
    			return checkErrorExport(dir);
    		// Unreachable for the two defined IDs, but it returns false so OK does nothing.
    		default:
    			return false;
    	}
    }
    
    /**
     * 読み込み時のフォルダエラー処理
     * @param dir
     * @return
     */
    private boolean checkErrorImport(File dir) {
    	String dirpath = dir.getPath();
    	
    	// exists is also true for an ordinary file. For example, for "a.txt" the check passes
    	// here, but every definition path becomes "a.txt" plus separator plus a file name, none of
    	// which exists, so the DataNotFound message appears instead.
    	if (!dir.exists()) {
    		Object[] msgValue = {dirpath};
    		SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.Directory.NotFound", msgValue);
	    	SACViewerDialog.showErrorDlg(mre);
    		return false;
    	}
    	
    	// Import needs at least one definition file of the chosen format; any single one is
    	// enough.
    	if (!checkFilesExist(dirpath)) {
    		Object[] msgValue = {dirpath};
    		SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.ImportTask.DataNotFound", msgValue);
	    	SACViewerDialog.showErrorDlg(mre);
	    	return false;
    	}
    	return true;
    }
    
    /**
     * 書き込み時のフォルダエラー処理
     * @param dir
     * @return
     */
    private boolean checkErrorExport(File dir) {
    	String dirpath = dir.getPath();
    	
    	// A directory created here holds no definition files, so the overwrite prompt and the
    	// write-permission checks below are skipped. Only a failed mkdir leads to an error
    	// dialog.
    	if (!dir.exists()) {
    		// 新規作成可能か
    		return createDir(dir);
    	}
    	
    	// With no matching file in an existing folder, nothing can be overwritten, so the method
    	// skips both the prompt and the permission checks and returns true.
    	if (checkFilesExist(dirpath)) {
    		String message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.Export.FilePiled");
    		MessageFormat fmt = new MessageFormat(message);
    		Object[] msgValue = {dirpath};
			message = fmt.format(msgValue);
    		// The dialog title is a resource pattern filled with the application name; the message
    		// pattern is filled with the folder path.
    		int ans = JOptionPane.showConfirmDialog(this, message,
    				  MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"), AtkkApplication.getApplicationName()),
    				  JOptionPane.YES_NO_OPTION);
    		// Answering Yes still requires every existing definition file to be writable. No, or
    		// closing the prompt, returns false and keeps the dialog open.
    		if (ans == JOptionPane.YES_OPTION) {
    			// ファイルに書き込む権限が存在するか
    			if (checkCanWriteFiles(dirpath)) {
    				return true;
    			} else {
    				return false;
    			}
    		} else {
    			return false;
    		}
    	}
    	
    	return true;
    }
    
    /**
     * 確認後にディレクトリを作成します。
     * @param dir
     * @return
     */
    private boolean createDir(File dir) {
    	
    	String dirpath = dir.getPath();
    	
    	// The prompt gives no path. The folder is created only after the user answers Yes.
    	int ans = JOptionPane.showConfirmDialog(this,
    			SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.Export.CreateDir"),
    			MessageFormat.format(
    				SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"), AtkkApplication.getApplicationName()),
    			JOptionPane.YES_NO_OPTION);
    	if (ans != JOptionPane.YES_OPTION) {
    		return false;
    	}
    	try {
			// mkdir creates just the last path element, so a folder whose parent is missing fails
			// here. The false result is turned into a SecurityException so it shares one error
			// dialog with a permission denial thrown by mkdir itself.
			if (!dir.mkdir()) {
				throw new SecurityException(dirpath);
			}
    	} catch (SecurityException se) {
    		Object[] msgValue = {dirpath};
    		SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.Directory.CanNotCreate", msgValue);
	    	SACViewerDialog.showErrorDlg(mre);
    		return false;
    	}
    	return true;
    }
    
    /**
     * ディレクトリ内に定義ファイルが存在するかのチェック
     * @param dirpath
     * @return
     */
    private boolean checkFilesExist(String dirpath) {
    	// The selected radio button decides which set of file names is checked.
    	switch(getExtension()) {
    	case FILE_EXT_XML:
    		return checkXMLFilesExist(dirpath);
    	default:
    		return checkCSVFilesExist(dirpath);
    	}
    }
    
    /**
     * XMLファイルの存在チェック
     * @param dirpath
     * @return
     */
    private boolean checkXMLFilesExist(String dirpath) {
    	// Returns at the first file that exists. The XML set has eleven names, including both
    	// sac_server_def.xml and sac_server.xml, while the CSV set below has ten.
    	if (checkFileExist(getTaskXMLFilepath(dirpath))) return true;
    	if (checkFileExist(getOperationXMLFilepath(dirpath))) return true;
    	if (checkFileExist(getFileXMLFilepath(dirpath))) return true;
    	if (checkFileExist(getLogXMLFilepath(dirpath))) return true;
    	if (checkFileExist(getServerXMLFilepath(dirpath))) return true;
    	if (checkFileExist(getServerV11XMLFilepath(dirpath))) return true;
    	if (checkFileExist(getConnectionXMLFilepath(dirpath))) return true;
    	if (checkFileExist(getLoginXMLFilepath(dirpath))) return true;
    	if (checkFileExist(getRebootXMLFilepath(dirpath))) return true;
    	if (checkFileExist(getJobXMLFilepath(dirpath))) return true;
    	if (checkFileExist(getCreateCSVXMLFilepath(dirpath))) return true;
    	return false;
    }
    
    /**
     * CSVファイルの存在チェック
     * @param dirpath
     * @return
     */
    private boolean checkCSVFilesExist(String dirpath) {
    	if (checkFileExist(getTaskCSVFilepath(dirpath))) return true;
    	if (checkFileExist(getOperationCSVFilepath(dirpath))) return true;
    	if (checkFileExist(getFileCSVFilepath(dirpath))) return true;
    	if (checkFileExist(getLogCSVFilepath(dirpath))) return true;
    	if (checkFileExist(getServerCSVFilepath(dirpath))) return true;
    	if (checkFileExist(getConnectionCSVFilepath(dirpath))) return true;
    	if (checkFileExist(getLoginCSVFilepath(dirpath))) return true;
    	if (checkFileExist(getRebootCSVFilepath(dirpath))) return true;
    	if (checkFileExist(getJobCSVFilepath(dirpath))) return true;
    	if (checkFileExist(getCreateCSVCSVFilepath(dirpath))) return true;
    	return false;
    }
    
    /**
     * フォルダにファイルが存在するか判定します。
     * @param filepath
     * @return
     */
    private boolean checkFileExist(String filepath) {
    	// exists is also true for a directory, so a subfolder that carries a definition file's
    	// name counts as that file.
    	File checkFile = new File(filepath);
    	return checkFile.exists();
    }
    
    /**
     * ファイルに書き込む権限が存在している場合true,存在していない場合false
     * @return true　or false
     */
	private boolean checkCanWriteFiles(String dirpath){
    	
    	// Follows the same format choice as checkFilesExist, so the files checked for writing
    	// belong to the set that triggered the overwrite prompt.
    	switch(getExtension()) {
    	case FILE_EXT_XML:
    		return checkCanWriteXML(dirpath);
    	default:
    		return checkCanWriteCSV(dirpath);
    	}
    }
    
	/**
	 * XMLファイルに書き込む権限が存在している場合true,存在していない場合false
	 * @param dirpath
	 * @return
	 */
    private boolean checkCanWriteXML(String dirpath){
    	// Only files that already exist are checked. The first unwritable one shows an error
    	// naming that path and stops the scan, so the user sees one message at a time.
    	if (checkFileExist(getTaskXMLFilepath(dirpath))) {
    		if (!checkCanWrite(getTaskXMLFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getOperationXMLFilepath(dirpath))) {
    		if (!checkCanWrite(getOperationXMLFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getFileXMLFilepath(dirpath))) {
    		if (!checkCanWrite(getFileXMLFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getLogXMLFilepath(dirpath))) {
    		if (!checkCanWrite(getLogXMLFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getServerXMLFilepath(dirpath))) {
    		if (!checkCanWrite(getServerXMLFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getConnectionXMLFilepath(dirpath))) {
    		if (!checkCanWrite(getConnectionXMLFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getLoginXMLFilepath(dirpath))) {
    		if (!checkCanWrite(getLoginXMLFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getRebootXMLFilepath(dirpath))) {
    		if (!checkCanWrite(getRebootXMLFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getJobXMLFilepath(dirpath))) {
    		if (!checkCanWrite(getJobXMLFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getCreateCSVXMLFilepath(dirpath))) {
    		if (!checkCanWrite(getCreateCSVXMLFilepath(dirpath))) return false;
    	}
    	
    	return true;
    }
    
    /**
     * CSVファイルに書き込む権限が存在している場合true,存在していない場合false
     * @param dirpath
     * @return
     */
    private boolean checkCanWriteCSV(String dirpath){
    	// Same pattern as the XML check: skip files that are absent and stop at the first existing
    	// file that cannot be written.
    	if (checkFileExist(getTaskCSVFilepath(dirpath))) {
    		if (!checkCanWrite(getTaskCSVFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getOperationCSVFilepath(dirpath))) {
    		if (!checkCanWrite(getOperationCSVFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getFileCSVFilepath(dirpath))) {
    		if (!checkCanWrite(getFileCSVFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getLogCSVFilepath(dirpath))) {
    		if (!checkCanWrite(getLogCSVFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getServerCSVFilepath(dirpath))) {
    		if (!checkCanWrite(getServerCSVFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getConnectionCSVFilepath(dirpath))) {
    		if (!checkCanWrite(getConnectionCSVFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getLoginCSVFilepath(dirpath))) {
    		if (!checkCanWrite(getLoginCSVFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getRebootCSVFilepath(dirpath))) {
    		if (!checkCanWrite(getRebootCSVFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getJobCSVFilepath(dirpath))) {
    		if (!checkCanWrite(getJobCSVFilepath(dirpath))) return false;
    	}
    	if (checkFileExist(getCreateCSVCSVFilepath(dirpath))) {
    		if (!checkCanWrite(getCreateCSVCSVFilepath(dirpath))) return false;
    	}
    	
    	return true;
    }
    
    /**
     * ファイルの書き込み権限の確認。
     * @param filepath
     * @return
     */
    private boolean checkCanWrite(String filepath){
    	File checkFile = new File(filepath);
    	// canWrite reports whether this process may write the existing file; a false result brings
    	// up the error dialog below.
    	if(checkFile.canWrite()) return true;
		
		// The event is filled in through setters; its message argument is the file's path.
		SACMsgResEvent mre = new SACMsgResEvent();
        mre.setMsgKey("Viewer.File.CanNotWrite");
        Object[] msgValue = {checkFile.getPath()};
        mre.setMsgValue(msgValue);
		SACViewerDialog.showErrorDlg(mre);
    	return false;
	}
	
    /**
     * ディレクトリパスからXMLのタスクファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getTaskXMLFilepath(String dirpath) {
    	// Each path is the folder text, SACCommonInfo.FILE_SEPARATOR and a fixed name. For
    	// example, "/data/defs" with a "/" separator gives "/data/defs/sac_task.xml".
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_task.xml";
    }
    
    /**
     * ディレクトリパスからXMLのオペレーションファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getOperationXMLFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_operation_def.xml";
    }
    
    /**
     * ディレクトリパスからXMLのファイル使用中処理ファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getFileXMLFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_file_def.xml";
    }
    
    /**
     * ディレクトリパスからXMLのログ定義ファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getLogXMLFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_log_def.xml";
    }
    
    /**
     * ディレクトリパスからXMLのサーバ定義ファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getServerXMLFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_server_def.xml" ;
    }
    
    /**
     * ディレクトリパスからXML (V11形式) のサーバ定義ファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getServerV11XMLFilepath(String dirpath) {
    	// This name is used only in the XML existence check that decides whether import can go
    	// ahead or the overwrite prompt appears.
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_server.xml" ;
    }
    
    /**
     * ディレクトリパスからXMLの接続定義ファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getConnectionXMLFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_connect_def.xml";
    }
    
    /**
     * ディレクトリパスからXMLのログイン定義ファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getLoginXMLFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_login_def.xml";
    }
    
    /**
     * ディレクトリパスからXMLの再起動待ち合わせファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getRebootXMLFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_reboot_def.xml";
    }
    
    /**
     * ディレクトリパスからXMLのジョブバインドファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getJobXMLFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_job.xml";
    }
    
    /**
     * ディレクトリパスからXMLのCSVファイル作成ファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getCreateCSVXMLFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_create_csv.xml";
    }
    
    /**
     * ディレクトリパスからCSVのタスクファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getTaskCSVFilepath(String dirpath) {
    	// The CSV names match the XML ones apart from the extension, and there is no CSV
    	// counterpart to sac_server.xml.
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_task.csv";
    }
    
    /**
     * ディレクトリパスからCSVのオペレーションファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getOperationCSVFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_operation_def.csv";
    }
    
    /**
     * ディレクトリパスからCSVのファイル使用中処理ファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getFileCSVFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_file_def.csv";
    }
    
    /**
     * ディレクトリパスからCSVのログ定義ファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getLogCSVFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_log_def.csv";
    }
    
    /**
     * ディレクトリパスからCSVのサーバ定義ファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getServerCSVFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_server_def.csv" ;
    }
    
    /**
     * ディレクトリパスからCSVの接続定義ファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getConnectionCSVFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_connect_def.csv";
    }
    
    /**
     * ディレクトリパスからCSVのログイン定義ファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getLoginCSVFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_login_def.csv";
    }
    
    /**
     * ディレクトリパスからCSVの再起動待ち合わせファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getRebootCSVFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_reboot_def.csv";
    }
    
    /**
     * ディレクトリパスからCSVのジョブバインドファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getJobCSVFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_job.csv";
    }
    
    /**
     * ディレクトリパスからCSVのCSVファイル作成ファイル名を取得します。
     * @param dirpath
     * @return
     */
    private String getCreateCSVCSVFilepath(String dirpath) {
    	return dirpath + SACCommonInfo.FILE_SEPARATOR + "sac_create_csv.csv";
    }
    
    /**
     * 設定されている出力形式を取得します。
     * @return 拡張子
     */
    private int getExtension() {
    	// The XML button decides on its own; when it is not selected the result is CSV.
    	if (rbtnFormXML.isSelected()) {
    		return FILE_EXT_XML;
    	} else {
    		return FILE_EXT_CSV;
    	}
    }
    
    /**
     * インポート用のリソースを設定します。
     */
	public void setResorceImport() {
		// setVisible blocks on a modal dialog, so this call must come before the dialog is shown,
		// or the import direction is only the default.
		dialogID = DIALOG_ID_IMPORT;
		setTitle(SACViewerCommonInfo.RES.getString("WindowTitle.DialogImport"));
    	pnlForm.setBorder(BorderFactory.createTitledBorder(SACViewerCommonInfo.RES.getString("DialogImportTtl.Form")));
    	pnlFolder.setBorder(BorderFactory.createTitledBorder(SACViewerCommonInfo.RES.getString("DialogImportTtl.Folder")));
	}
	
	/**
     * エクスポート用のリソースを設定します。
	 */
	public void setResorceExport() {
		// Like the import setter, this must run before the dialog is shown. It also changes which
		// chooser title and which validation and database branches run.
		dialogID = DIALOG_ID_EXPORT;
		setTitle(SACViewerCommonInfo.RES.getString("WindowTitle.DialogExport"));
		pnlForm.setBorder(BorderFactory.createTitledBorder(SACViewerCommonInfo.RES.getString("DialogExportTtl.Form")));
		pnlFolder.setBorder(BorderFactory.createTitledBorder(SACViewerCommonInfo.RES.getString("DialogExportTtl.Folder")));
	}
	
    /**
     * ボタン用アクションリスナを設定します。
     */
    private void setActAdapter() {
        
        // One adapter handles all three buttons and sends each event to its handler by its source.
        this.actAdapter = new DialogImport_ActionAdapter(this);
        this.btnOK.addActionListener(this.actAdapter);
        this.btnCancel.addActionListener(this.actAdapter);
        this.btnFolderRef.addActionListener(this.actAdapter);
    }
    
    /**
     * ボタン用アクションリスナクラス
     */
    class DialogImport_ActionAdapter implements ActionListener {
        /**
         * The constructor stores the dialog here, and its handlers are called through this
         * reference.
         */
        DialogImport adaptee;
        
        /**
         * コンストラクタ
         * @param object
         */
        DialogImport_ActionAdapter(DialogImport object) {
            this.adaptee = object;
        }
        
        /**
         * アクション処理
         * @param e
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            // Buttons are matched by identity with the enclosing dialog's fields. An event from
            // any other source is ignored.
            if (source == DialogImport.this.btnOK) {
                adaptee.btnOK_actionPerformed(e);
            } else if (source == DialogImport.this.btnCancel) {
                adaptee.btnCancel_actionPerformed(e);
            } else if (source == DialogImport.this.btnFolderRef) {
                adaptee.btnFolderRef_actionPerformed(e);
            }
        }
    }
}
