/*
 * A Swing tab panel edits one task's CSV-generation settings and its config-save settings, all
 * held as small integer codes in a CreateCSVInformationData. setData reads the record for a task
 * name through DBAccessManager (or builds a default record when none comes back) and maps each
 * code onto a checkbox or radio group. getData maps the controls back to codes, isSameData
 * compares them with a fresh database read, and saveCreateCSVInformationData writes getData's
 * result back. The taskName field links these calls, and an empty name makes getData return null
 * and isSameData return true.
 */
package jp.co.cydelix.nms.sac.viewer.taskinfo;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.viewer.FileFilterEx;

/**
 * CSV生成 - ダイアログのCSV生成タブ処理クラス
 *
 */
public class TabCSV extends JPanel implements TabConstants {

	// フレーム
	private JFrame parentFrame = null;

	// タスク名
	private String taskName = "";

	/**
	 * コンストラクタ
	 */
	public TabCSV() {
		// jbInit runs before any data is loaded, so every control exists with its built-in
		// defaults before setData can be called.
		try {
			jbInit();
		} catch (Exception e) {
			// A failure while building the layout is only printed, so the panel can still be
			// constructed with part of its controls unplaced.
			e.printStackTrace();
		}
	}

	// コントロール
	TabCSV_ActionAdapter actAdapter = null;
	/**
	 * Every field below is created when the object is created, before the constructor body runs
	 * jbInit, so jbInit can assume all of them are non-null.
	 */
	BorderLayout borderLayout = new BorderLayout();
	/**
	 * This one GridBagLayout instance is set on every inner panel; the constraints given with each
	 * add are what place the component.
	 */
	GridBagLayout gridBagLayout = new GridBagLayout();
	JCheckBox chbCreateCSV = new JCheckBox();
	JLabel lblFormatFile = new JLabel();
	JLabel lblCSVFile = new JLabel();
	JPanel jPanel1 = new JPanel();
	JPanel pnlBase = new JPanel();
	JPanel pnlCSV = new JPanel();
	JPanel pnlCSVCreate = new JPanel();
	JPanel pnlCSVSame = new JPanel();
	JPanel pnlConfig = new JPanel();
	JPanel pnlConfigTarget = new JPanel();
	JPanel pnlConfigDirPath = new JPanel();
	JPanel pnlConfigDirNaming = new JPanel();
	JPanel pnlConfigFileNaming = new JPanel();
	JPanel pnlConfigFileSame = new JPanel();
	JScrollPane spnBase = new JScrollPane();
	JButton btnFormatRef = new JButton();
	JButton btnCSVRef = new JButton();
	JButton btnDirPathRef = new JButton();
	JCheckBox chbDirAddDate = new JCheckBox();
	JLabel lblDirPath = new JLabel();
	JTextField txtFormatFile = new JTextField();
	JTextField txtCSVFile = new JTextField();
	JTextField txtDirPath = new JTextField();
	JRadioButton rbtnCSVOverwrite = new JRadioButton();
	JRadioButton rbtnCSVAdd = new JRadioButton();
	JRadioButton rbtnCSVNotSave = new JRadioButton();
	JRadioButton rbtnTargetFileAndDB = new JRadioButton();
	JRadioButton rbtnTargetFile = new JRadioButton();
	JRadioButton rbtnTargetDB = new JRadioButton();
	JRadioButton rbtnDirSysname = new JRadioButton();
	JRadioButton rbtnDirIP = new JRadioButton();
	JRadioButton rbtnFileDevice = new JRadioButton();
	JRadioButton rbtnFileIP = new JRadioButton();
	JRadioButton rbtnFileSave = new JRadioButton();
	JRadioButton rbtnFileSaveAs = new JRadioButton();
	JRadioButton rbtnFileNotSave = new JRadioButton();
	/**
	 * Each ButtonGroup keeps at most one of its radios selected, which the get methods below rely
	 * on when they test the radios one by one.
	 */
	ButtonGroup btngCSVSave = new ButtonGroup();
	ButtonGroup btngTarget = new ButtonGroup();
	ButtonGroup btngDirNaming = new ButtonGroup();
	ButtonGroup btngFileNaming = new ButtonGroup();
	ButtonGroup btngFileSave = new ButtonGroup();
	/**
	 * The titled borders stay null until jbInit builds them from resource strings.
	 */
	TitledBorder ttlCreateCSV = null;
	TitledBorder ttlCSV = null;
	TitledBorder ttlConfig = null;
	TitledBorder ttlCSVFileSame = null;
	TitledBorder ttlConfigTarget = null;
	TitledBorder ttlConfigDirPath = null;
	TitledBorder ttlConfigDirNaming = null;
	TitledBorder ttlConfigFileNaming = null;
	TitledBorder ttlConfigFileSame = null;

	/**
	 * コントロールを初期化します
	 * @throws Exception
	 */
	private void jbInit() throws Exception {
		// Each border title and control label comes from a RES lookup, so the displayed text is
		// set by the resource keys, not by this class.
		ttlCreateCSV = new TitledBorder(RES.getString("TabCSVTtl.CreateCSV"));
		ttlCSV = new TitledBorder(RES.getString("TabCSVTtl.CSV"));
		ttlCSVFileSame = new TitledBorder(RES.getString("TabCSVTtl.CSVFileSame"));
		ttlConfig = new TitledBorder(RES.getString("TabCSVTtl.Config"));
		ttlConfigTarget = new TitledBorder(RES.getString("TabCSVTtl.ConfigTarget"));
		ttlConfigDirPath = new TitledBorder(RES.getString("TabCSVTtl.ConfigDirPath"));
		ttlConfigDirNaming = new TitledBorder(RES.getString("TabCSVTtl.ConfigDirNaming"));
		ttlConfigFileNaming = new TitledBorder(RES.getString("TabCSVTtl.ConfigFileNaming"));
		ttlConfigFileSame = new TitledBorder(RES.getString("TabCSVTtl.ConfigFileSame"));

		setLayout(borderLayout);
		jPanel1.setLayout(gridBagLayout);
		pnlBase.setLayout(gridBagLayout);
		pnlCSV.setLayout(gridBagLayout);
		pnlConfig.setLayout(gridBagLayout);
		pnlCSVCreate.setLayout(gridBagLayout);
		pnlConfigTarget.setLayout(gridBagLayout);
		pnlConfigDirPath.setLayout(gridBagLayout);
		pnlConfigDirNaming.setLayout(gridBagLayout);
		pnlConfigFileNaming.setLayout(gridBagLayout);
		pnlConfigFileSame.setLayout(gridBagLayout);
		pnlCSVSame.setLayout(gridBagLayout);

		// Grouping must happen before any setSelected call so that selecting one radio clears the
		// others in its group.
		btngCSVSave.add(rbtnCSVOverwrite);
		btngCSVSave.add(rbtnCSVAdd);
		btngCSVSave.add(rbtnCSVNotSave);

		btngTarget.add(rbtnTargetFileAndDB);
		btngTarget.add(rbtnTargetFile);
		btngTarget.add(rbtnTargetDB);

		btngDirNaming.add(rbtnDirSysname);
		btngDirNaming.add(rbtnDirIP);

		btngFileNaming.add(rbtnFileDevice);
		btngFileNaming.add(rbtnFileIP);

		btngFileSave.add(rbtnFileSave);
		btngFileSave.add(rbtnFileSaveAs);
		btngFileSave.add(rbtnFileNotSave);

		chbCreateCSV.setText(RES.getString("TabCSVChb.CreateCSV"));
		lblFormatFile.setText(RES.getString("TabCSVLbl.FormatFile"));
		lblCSVFile.setText(RES.getString("TabCSVLbl.CSVFile"));
		btnFormatRef.setText(RES.getString("TabCSVBtn.FormatRef"));
		btnCSVRef.setText(RES.getString("TabCSVBtn.CSVRef"));
		// These initial selections match the default branches of the setXxx methods, so a control
		// shows the same value whether or not setData has run.
		rbtnCSVOverwrite.setSelected(true);
		rbtnCSVOverwrite.setText(RES.getString("TabCSVRbtn.CSVOverwrite"));
		rbtnCSVAdd.setText(RES.getString("TabCSVRbtn.CSVAdd"));
		rbtnCSVNotSave.setText(RES.getString("TabCSVRbtn.CSVNotsave"));
		rbtnTargetFileAndDB.setSelected(true);
		rbtnTargetFileAndDB.setText(RES.getString("TabCSVRbtn.TargetFileAndDB"));
		rbtnTargetFile.setText(RES.getString("TabCSVRbtn.TargetFile"));
		rbtnTargetDB.setText(RES.getString("TabCSVRbtn.TargetDB"));
		lblDirPath.setText(RES.getString("TabCSVLbl.DirPath"));
		btnDirPathRef.setText(RES.getString("TabCSVBtn.DirPathRef"));
		rbtnDirSysname.setSelected(true);
		rbtnDirSysname.setText(RES.getString("TabCSVRbtn.DirSysname"));
		rbtnDirIP.setText(RES.getString("TabCSVRbtn.DirIP"));
		chbDirAddDate.setText(RES.getString("TabCSVChb.DirAddDate"));
		rbtnFileDevice.setSelected(true);
		rbtnFileDevice.setText(RES.getString("TabCSVRbtn.FileDevice"));
		rbtnFileIP.setText(RES.getString("TabCSVRbtn.FileIP"));
		rbtnFileSave.setSelected(true);
		rbtnFileSave.setText(RES.getString("TabCSVRbtn.FileSave"));
		rbtnFileSaveAs.setText(RES.getString("TabCSVRbtn.FileSaveAs"));
		rbtnFileNotSave.setText(RES.getString("TabCSVRbtn.FileNotSave"));

		// Removing the scroll pane's border lets the titled borders of the inner panels be the
		// only frames shown.
		spnBase.setBorder(null);

		pnlCSV.setBorder(ttlCreateCSV);
		pnlConfig.setBorder(ttlConfig);
		pnlCSVCreate.setBorder(ttlCSV);
		pnlCSVSame.setBorder(ttlCSVFileSame);
		pnlConfigTarget.setBorder(ttlConfigTarget);
		pnlConfigDirPath.setBorder(ttlConfigDirPath);
		pnlConfigDirNaming.setBorder(ttlConfigDirNaming);
		pnlConfigFileNaming.setBorder(ttlConfigFileNaming);
		pnlConfigFileSame.setBorder(ttlConfigFileSame);

		// A small preferred size keeps the scroll pane from forcing the dialog wide or tall; the
		// BOTH fill and 1.0 weights below let it grow, and scrollbars take over when the space is
		// smaller than pnlBase.
		spnBase.setPreferredSize(new Dimension(50, 50));
		// pnlBase, which holds both main sections, is the scrolled view.
		spnBase.getViewport().add(pnlBase, null);

		this.add(jPanel1, BorderLayout.CENTER);

		jPanel1.add(spnBase,     new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		// The CSV section has zero vertical weight, so extra height goes to the config section in
		// row 1.
		pnlBase.add(pnlCSV,         new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		pnlBase.add(pnlConfig,      new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

		// The generate-CSV checkbox sits above the CSV fields; the 12-pixel left inset on
		// pnlCSVCreate indents the fields under it.
		pnlCSV.add(chbCreateCSV,       new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 10, 2, 10), 0, 0));
		pnlCSV.add(pnlCSVCreate,       new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 12, 0, 0), 0, 0));
		pnlCSVCreate.add(lblFormatFile,    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		pnlCSVCreate.add(txtFormatFile,    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		pnlCSVCreate.add(btnFormatRef,     new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		pnlCSVCreate.add(lblCSVFile,       new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		pnlCSVCreate.add(txtCSVFile,       new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		pnlCSVCreate.add(btnCSVRef,        new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		// The overwrite-rule radios span all three columns under the two file rows.
		pnlCSVCreate.add(pnlCSVSame,      new GridBagConstraints(0, 2, 3, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		pnlCSVSame.add(rbtnCSVOverwrite,      new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		pnlCSVSame.add(rbtnCSVAdd,      new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		pnlCSVSame.add(rbtnCSVNotSave,      new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));

		pnlConfig.add(pnlConfigTarget,      new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		pnlConfig.add(pnlConfigDirPath,       new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		pnlConfig.add(pnlConfigDirNaming,       new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		pnlConfig.add(pnlConfigFileNaming,       new GridBagConstraints(0, 3, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		pnlConfig.add(pnlConfigFileSame,       new GridBagConstraints(0, 4, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		// Grid x positions set the display order, so the target radios appear as file-and-DB, file
		// only, DB only even though they are added in a different order.
		pnlConfigTarget.add(rbtnTargetFileAndDB,       new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		pnlConfigTarget.add(rbtnTargetDB,       new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		pnlConfigTarget.add(rbtnTargetFile,       new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		pnlConfigDirPath.add(lblDirPath,       new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 5, 2, 5), 0, 0));
		pnlConfigDirPath.add(txtDirPath,       new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(2, 5, 2, 5), 0, 0));
		pnlConfigDirPath.add(btnDirPathRef,       new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
				,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		pnlConfigDirNaming.add(rbtnDirSysname,       new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		pnlConfigDirNaming.add(rbtnDirIP,       new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		// The add-date checkbox spans both naming columns on a second row under the two
		// directory-naming radios.
		pnlConfigDirNaming.add(chbDirAddDate,       new GridBagConstraints(0, 1, 2, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 10, 2, 10), 0, 0));
		pnlConfigFileNaming.add(rbtnFileDevice,       new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		pnlConfigFileNaming.add(rbtnFileIP,       new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		pnlConfigFileSame.add(rbtnFileSave,       new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		pnlConfigFileSame.add(rbtnFileSaveAs,       new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
		pnlConfigFileSame.add(rbtnFileNotSave,       new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));

		// アダプタを設定します
		setActAdapter();

	}

	/**
	 * 「CSVを生成する」チェックを操作すると発生
	 * @param e
	 */
	public void chbCreateCSV_actionPerformed(ActionEvent e) {
		// Clicking the checkbox turns the format file, CSV file and overwrite-rule controls on or
		// off to match its new state.
		setCSVCreateEnable(chbCreateCSV.isSelected());
	}

	/**
	 * フォーマットファイル参照ボタンを押すと発生
	 * @param e
	 */
	public void btnFormatRef_actionPerformed(ActionEvent e) {

		// An empty return means the chooser was not approved, so the text field keeps its current
		// value.
		String name = getPath(REF_FILE_FORMAT);
		if (name.equals("")) {
			// キャンセル
			return;
		}
		this.txtFormatFile.setText(name);
	}

	/**
	 * CSVファイル参照ボタンを押すと発生
	 * @param e
	 */
	public void btnCSVRef_actionPerformed(ActionEvent e) {

		// Same flow as the format button, but the chooser filters for CSV files and the result
		// goes to the CSV path field.
		String name = getPath(REF_FILE_CSV);
		if (name.equals("")) {
			// キャンセル
			return;
		}
		this.txtCSVFile.setText(name);
	}

	/**
	 * 設定対象「ファイル＆データベース」ラジオを操作すると発生
	 * @param e
	 */
	public void rbtnTargetFileAndDB_actionPerformed(ActionEvent e) {
		// All three target radios share one handler, because the enable state depends only on
		// whether DB-only is now selected.
		setTargetEnable();
	}

	/**
	 * 設定対象「ファイルのみ」ラジオを操作すると発生
	 * @param e
	 */
	public void rbtnTargetFile_actionPerformed(ActionEvent e) {
		setTargetEnable();
	}

	/**
	 * 設定対象「データベースのみ」ラジオを操作すると発生
	 * @param e
	 */
	public void rbtnTargetDB_actionPerformed(ActionEvent e) {
		setTargetEnable();
	}

	/**
	 * 保存ディレクトリパス参照ボタンを押すと発生
	 * @param e
	 */
	public void btnDirPathRef_actionPerformed(ActionEvent e) {

		// The directory chooser shows folders only; a cancelled dialog leaves txtDirPath
		// untouched.
		String name = getPath(REF_DIRECTORY_PATH);
		if (name.equals("")) {
			// キャンセル
			return;
		}
		this.txtDirPath.setText(name);
	}

	// フォーマットファイル
	private static final int REF_FILE_FORMAT = 0;
	// CSVファイル
	private static final int REF_FILE_CSV = 1;
	// ディレクトリフォルダ
	private static final int REF_DIRECTORY_PATH = 2;

	/**
	 * 選択したファイル・ディレクトリ名を取得します
	 * @param param 種別
	 * @return ディレクトリ・ファイル名
	 */
	private String getPath(int param) {

		// This chooser is replaced in each known case; only an unknown param would show it, with
		// JFileChooser's default mode and no filter or title.
		JFileChooser chooser = new JFileChooser();

		int returnVal = JFileChooser.CANCEL_OPTION;
		switch(param){
		case REF_FILE_FORMAT:
			// フォーマットファイル
			String[] txt = {RES.getString("TabCSVChooserFlt.Txt")};
			// The filter's extension list and its description both come from resource strings.
			FileFilterEx filterTxt = new FileFilterEx(txt, RES.getString("TabCSVChooserFType.TxtFile"));
			// getFilePathChooser restricts selection to files before the filter and title are
			// applied.
			chooser = getFilePathChooser();
			chooser.setFileFilter(filterTxt);
			chooser.setDialogTitle(RES.getString("WindowTitle.FormatRef"));
			break;
		case REF_FILE_CSV:
			// CSVファイル
			String[] csv = {RES.getString("TabCSVChooserFlt.Csv")};
			FileFilterEx filterCsv = new FileFilterEx(csv, RES.getString("TabCSVChooserFType.CsvFile"));
			chooser = getFilePathChooser();
			chooser.setFileFilter(filterCsv);
			chooser.setDialogTitle(RES.getString("WindowTitle.CSVRef"));
			break;
		case REF_DIRECTORY_PATH:
			// ディレクトリ
			chooser = getDirPathChooser();
			chooser.setDialogTitle(RES.getString("WindowTitle.DirPathRef"));
			break;
		}

		// The dialog is modal over parentFrame; if setParentFrame was never called the parent is
		// null and Swing places it without an owner frame.
		returnVal = chooser.showOpenDialog(parentFrame);
		if (returnVal != JFileChooser.APPROVE_OPTION) {
			return "";
		}
		// Only an approved dialog reaches here, and the full path of the chosen file or folder is
		// returned.
		return chooser.getSelectedFile().getPath();
	}

	/**
	 * フォルダ参照ダイアログ生成
	 * @return ダイアログ
	 */
	private JFileChooser getDirPathChooser(){
		// Each call builds a new chooser, so it does not remember the folder visited last time.
		JFileChooser chooser = new JFileChooser();
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		return chooser;
	}

	/**
	 * ファイル参照ダイアログ生成
	 * @return ダイアログ
	 */
	private JFileChooser getFilePathChooser(){
		// FILES_ONLY keeps folders from being accepted as the chosen format or CSV file.
		JFileChooser chooser = new JFileChooser();
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		return chooser;
	}

	/**
	 * 初期化
	 * @throws SACException
	 */
	public void initialize() throws SACException {
		// Clearing the name first means that after setData("") getData returns null and isSameData
		// returns true until another task is set.
		taskName = "";
		// setData still queries the database with the empty name and falls back to the default
		// record if nothing comes back.
		this.setData(taskName);
	}

	/**
	 * フレーム設定
	 * @param frame フレーム
	 */
	public void setParentFrame(JFrame frame) {
		// The frame stored here is only used as the owner of the file choosers opened by getPath.
		this.parentFrame = frame;
	}

	/**
	 * CSV生成情報取得・設定
	 * @param taskName タスク名
	 * @throws SACException
	 */
	public void setData(String taskName) throws SACException {

		// The field is set before anything else so that later getData, isSameData and save calls
		// all use this task.
		this.taskName = taskName;

		// 直接データベースからCSV生成情報を取得します
		CreateCSVInformationData data = getDataFromDB(taskName);

		// データがない場合
		if (data == null) {
			// デフォルトのデータを作成します
			data = new CreateCSVInformationData(taskName);
		}

		// タスク名
		taskName = data.getTaskName();
		// CSV生成を実行するどうか
		this.setExecuteCreateCSV(data.getExecuteCreateCSV());
		// フォーマットファイルパス
		this.txtFormatFile.setText(data.getFilePathPattern());
		// CSVファイルパス
		this.txtCSVFile.setText(data.getFilePathCSV());
		// CSVファイルがある場合の動作
		this.setCreateCSVOverwriteRule(data.getCreateCSVOverwriteRule());
		// 設定対象
		this.setSaveConfigTarget(data.getSaveConfigTarget());
		// 保存ディレクトリパス
		this.txtDirPath.setText(data.getSaveConfigDirPath());
		// ファイルの命名規則
		this.setSaveConfFileNameRule(data.getSaveConfFileNameRule());
		// ディレクトリの命名規則 日付
		this.setSaveConfDirNameAddTime(data.getSaveConfDirNameAddTime());
		// ディレクトリの命名規則
		this.setSaveConfDirNameRule(data.getSaveConfDirNameRule());
		// 同名ファイルがある場合の動作
		this.setSaveConfOverWriteRule(data.getSaveConfOverWriteRule());

		// コントロール制御
		this.setCSVCreateEnable(this.chbCreateCSV.isSelected());
		// Enable states are set last because they read the checkbox and target radios just filled
		// from the record; running them earlier would use the previous task's selections.
		this.setTargetEnable();

	}

	/**
	 * CSV生成を実行するどうかを設定します
	 * @param executeCreateCSV
	 */
	private void setExecuteCreateCSV(int executeCreateCSV) {
		// Only code 1 checks the box; 0 or any other value leaves CSV generation off.
		switch (executeCreateCSV) {
		case 1:
			this.chbCreateCSV.setSelected(true);
			break;
		default:
			this.chbCreateCSV.setSelected(false);
			break;
		}
	}

	/**
	 * CSVファイルがある場合の動作を設定します
	 * @param createCSVOverwriteRule
	 */
	private void setCreateCSVOverwriteRule(int createCSVOverwriteRule) {
		// Code 2 selects append and code 3 not-save; 1 and any unknown value fall back to
		// overwrite, which getCreateCSVOverwriteRule reports as 1.
		switch (createCSVOverwriteRule) {
		case 2:
			this.rbtnCSVOverwrite.setSelected(false);
			this.rbtnCSVAdd.setSelected(true);
			this.rbtnCSVNotSave.setSelected(false);
			break;
		case 3:
			this.rbtnCSVOverwrite.setSelected(false);
			this.rbtnCSVAdd.setSelected(false);
			this.rbtnCSVNotSave.setSelected(true);
			break;
		default:
			this.rbtnCSVOverwrite.setSelected(true);
			this.rbtnCSVAdd.setSelected(false);
			this.rbtnCSVNotSave.setSelected(false);
			break;
		}
	}

	/**
	 * 設定対象を設定します
	 * @param saveConfigTarget
	 */
	private void setSaveConfigTarget(int saveConfigTarget) {
		// Code 1 selects file only and 2 selects DB only; any other value selects file-and-DB,
		// which getSaveConfigTarget reports as 3.
		switch (saveConfigTarget) {
		case 1:
			this.rbtnTargetFileAndDB.setSelected(false);
			this.rbtnTargetDB.setSelected(false);
			this.rbtnTargetFile.setSelected(true);
			break;
		case 2:
			this.rbtnTargetFileAndDB.setSelected(false);
			this.rbtnTargetDB.setSelected(true);
			this.rbtnTargetFile.setSelected(false);
			break;
		default:
			this.rbtnTargetFileAndDB.setSelected(true);
			this.rbtnTargetDB.setSelected(false);
			this.rbtnTargetFile.setSelected(false);
			break;
		}
	}

	/**
	 * ファイルの命名規則を設定します
	 * @param saveConfFileNameRule
	 */
	private void setSaveConfFileNameRule(int saveConfFileNameRule) {
		// Code 2 selects IP-based file names; every other value selects the device option,
		// reported back as 1.
		switch (saveConfFileNameRule) {
		case 2:
			this.rbtnFileDevice.setSelected(false);
			this.rbtnFileIP.setSelected(true);
			break;
		default:
			this.rbtnFileDevice.setSelected(true);
			this.rbtnFileIP.setSelected(false);
			break;
		}
	}

	/**
	 * ディレクトリの命名規則（日付）を設定します
	 * @param saveConfDirNameAddTime
	 */
	private void setSaveConfDirNameAddTime(int saveConfDirNameAddTime) {
		// Only code 1 checks the add-date box; every other value clears it.
		switch (saveConfDirNameAddTime) {
		case 1:
			this.chbDirAddDate.setSelected(true);
			break;
		default:
			this.chbDirAddDate.setSelected(false);
			break;
		}
	}

	/**
	 * ディレクトリの命名規則を設定します
	 * @param saveConfDirNameRule
	 */
	private void setSaveConfDirNameRule(int saveConfDirNameRule) {
		// Code 2 selects IP-based directory names; every other value selects the sysname option,
		// reported back as 1.
		switch (saveConfDirNameRule) {
		case 2:
			this.rbtnDirSysname.setSelected(false);
			this.rbtnDirIP.setSelected(true);
			break;
		default:
			this.rbtnDirSysname.setSelected(true);
			this.rbtnDirIP.setSelected(false);
			break;
		}
	}

	/**
	 * 同名ファイルがある場合の動作を設定します
	 * @param saveConfOverWriteRule
	 */
	private void setSaveConfOverWriteRule(int saveConfOverWriteRule) {
		// Code 2 selects save-as and 3 not-save; 1 and any unknown value fall back to save,
		// reported back as 1.
		switch (saveConfOverWriteRule) {
		case 2:
			this.rbtnFileSave.setSelected(false);
			this.rbtnFileSaveAs.setSelected(true);
			this.rbtnFileNotSave.setSelected(false);
			break;
		case 3:
			this.rbtnFileSave.setSelected(false);
			this.rbtnFileSaveAs.setSelected(false);
			this.rbtnFileNotSave.setSelected(true);
			break;
		default:
			this.rbtnFileSave.setSelected(true);
			this.rbtnFileSaveAs.setSelected(false);
			this.rbtnFileNotSave.setSelected(false);
			break;
		}
	}

	/**
	 * CSV生成情報取得
	 * @return CSV生成情報
	 */
	public CreateCSVInformationData getData() {

		// With an empty task name the record is discarded and null is returned instead of a record
		// built from the controls.
		CreateCSVInformationData data = new CreateCSVInformationData(taskName);

		if (taskName.equals("")) {
			data = null;
		} else {
			// A new record is filled from the current state of every control, whether or not the
			// control is enabled.
			data = new CreateCSVInformationData(taskName);
			// CSV生成を実行するかどうか
			data.setExecuteCreateCSV(getExecuteCreateCSV());
			// フォーマットファイル名
			data.setFilePathPattern(this.txtFormatFile.getText());
			// CSVファイル名
			data.setFilePathCSV(this.txtCSVFile.getText());
			// CSVファイルがある場合の動作
			data.setCreateCSVOverwriteRule(getCreateCSVOverwriteRule());
			// 設定対象
			data.setSaveConfigTarget(getSaveConfigTarget());
			// 保存ディレクトリパス
			data.setSaveConfigDirPath(this.txtDirPath.getText());
			// ファイルの命名規則
			data.setSaveConfFileNameRule(getSaveConfFileNameRule());
			// ディレクトリの命名規則 日付
			data.setSaveConfDirNameAddTime(getSaveConfDirNameAddTime());
			// ディレクトリの命名規則
			data.setSaveConfDirNameRule(getSaveConfDirNameRule());
			// 同名ファイルがある場合の動作
			data.setSaveConfOverWriteRule(getSaveConfOverWriteRule());
		}

		// Returns null only when taskName is empty.
		return data;
	}

	/**
	 * 「CSV生成を実行する」の状態を取得します
	 * @return 「CSV生成を実行する」の状態
	 */
	private int getExecuteCreateCSV() {

		// Maps the checkbox to the same codes setExecuteCreateCSV reads: checked is 1, unchecked
		// is 0.
		int ret = 0;

		if (this.chbCreateCSV.isSelected()) {
			ret = 1;
		} else {
			ret = 0;
		}

		return ret;
	}

	/**
	 * CSVファイルがある場合の動作を取得します
	 * @return CSVファイルがある場合の動作
	 */
	private int getCreateCSVOverwriteRule() {

		// Each later test overrides the earlier one, and since the ButtonGroup allows one
		// selection the result is that radio's code; 1 is the result when none is selected.
		int ret = 1;

		if (this.rbtnCSVOverwrite.isSelected()) {
			ret = 1;
		}
		if (this.rbtnCSVAdd.isSelected()) {
			ret = 2;
		}
		if (this.rbtnCSVNotSave.isSelected()) {
			ret = 3;
		}

		return ret;
	}

	/**
	 * 設定対象を取得します
	 * @return 設定対象
	 */
	private int getSaveConfigTarget() {

		// The codes here are not in display order: file-and-DB is 3, DB only is 2, file only is 1,
		// and 3 is the result when none is selected.
		int ret = 3;

		if (this.rbtnTargetFileAndDB.isSelected()) {
			ret = 3;
		}
		if (this.rbtnTargetDB.isSelected()) {
			ret = 2;
		}
		if (this.rbtnTargetFile.isSelected()) {
			ret = 1;
		}

		return ret;
	}

	/**
	 * ディレクトリの命名規則を取得します
	 * @return ディレクトリの命名規則
	 */
	private int getSaveConfDirNameRule() {

		// Sysname maps to 1 and IP to 2, matching setSaveConfDirNameRule's case 2.
		int ret = 1;

		if (this.rbtnDirSysname.isSelected()) {
			ret = 1;
		}
		if (this.rbtnDirIP.isSelected()) {
			ret = 2;
		}

		return ret;
	}

	/**
	 * ディレクトリの命名規則（日付）を取得します
	 * @return ディレクトリの命名規則（日付）
	 */
	private int getSaveConfDirNameAddTime() {

		// Checked is 1 and unchecked is 0, the same codes setSaveConfDirNameAddTime accepts.
		int ret = 0;

		if (this.chbDirAddDate.isSelected()) {
			ret = 1;
		} else {
			ret = 0;
		}

		return ret;
	}

	/**
	 * ファイルの命名規則を取得します
	 * @return ファイルの命名規則
	 */
	private int getSaveConfFileNameRule() {

		// Device naming is 1 and IP naming is 2, the inverse of setSaveConfFileNameRule.
		int ret = 1;

		if (this.rbtnFileDevice.isSelected()) {
			ret = 1;
		}
		if (this.rbtnFileIP.isSelected()) {
			ret = 2;
		}

		return ret;
	}

	/**
	 * 同名ファイルがある場合の動作を取得します
	 * @return 同名ファイルがある場合の動作
	 */
	private int getSaveConfOverWriteRule() {

		// Save is 1, save-as 2 and not-save 3; 1 is the result when none is selected.
		int ret = 1;

		if (this.rbtnFileSave.isSelected()) {
			ret = 1;
		}
		if (this.rbtnFileSaveAs.isSelected()) {
			ret = 2;
		}
		if (this.rbtnFileNotSave.isSelected()) {
			ret = 3;
		}
		return ret;
	}

	/**
	 * 現状のデータとデータベースのデータを比較します
	 * @param currentData 現状のデータ
	 * @return true = 同じ false = 同じでない
	 * @throws SACException
	 */
	public boolean isSameData(CreateCSVInformationData currentData) throws SACException {

		// With no task loaded there is nothing to compare against, so the data counts as
		// unchanged.
		if (taskName.equals("")) {
			return true;
		}
		// The database is read again here rather than relying on what setData loaded, so a change
		// stored since then also counts as a difference.
		CreateCSVInformationData dbData = getDataFromDB(taskName);

		// A null current value is also reported as unchanged. A missing row in the database is
		// compared against the defaults that setData shows for it.
		if (currentData == null) {
			return true;
		}
		if (dbData == null) {
			dbData = new CreateCSVInformationData(taskName);
		}

		// A record for a different task is not compared and counts as unchanged.
		if (!currentData.getTaskName().equals(taskName)) {
			return true;
		}

		// CSV生成を実行するかどうか
		if (currentData.getExecuteCreateCSV() != dbData.getExecuteCreateCSV()) {
			// A different execute flag is a change by itself; the CSV paths and overwrite rule are
			// compared only when both sides have generation on (code 1).
			return false;
		} else {
			// For example, with both flags 0, a different CSV path still counts as unchanged
			// because those fields are skipped.
			if (currentData.getExecuteCreateCSV() == 1) {
				// フォーマットファイルパス
				if (!currentData.getFilePathPattern().equals(dbData.getFilePathPattern())) {
					return false;
				}
				// CSVファイルパス
				if (!currentData.getFilePathCSV().equals(dbData.getFilePathCSV())) {
					return false;
				}
				// CSVファイルがある場合の動作
				if (currentData.getCreateCSVOverwriteRule() != dbData.getCreateCSVOverwriteRule()) {
					return false;
				}
			}
		}

		// 設定対象
		if ( currentData.getSaveConfigTarget() != dbData.getSaveConfigTarget() ) {
			// The target code is compared before the directory path, because the path check below
			// depends on the target.
			return false;
		}
		// 保存ディレクトリパス
		if (getSaveConfigTarget() != 2) {
			if (!currentData.getSaveConfigDirPath().equals(
					dbData.getSaveConfigDirPath())) {
				return false;
			}
		}
		// ファイルの命名規則
		if ( currentData.getSaveConfFileNameRule() != dbData.getSaveConfFileNameRule() ) {
			return false;
		}
		// ディレクトリの命名規則 日付
		if ( currentData.getSaveConfDirNameAddTime() != dbData.getSaveConfDirNameAddTime() ) {
			return false;
		}
		// ディレクトリの命名規則
		if ( currentData.getSaveConfDirNameRule() != dbData.getSaveConfDirNameRule() ) {
			return false;
		}
		// 同名ファイルがある場合の動作
		if ( currentData.getSaveConfOverWriteRule() != dbData.getSaveConfOverWriteRule() ) {
			return false;
		}

		// Reached only when every compared field matches.
		return true;
	}

	/**
	 * データベースからCSV生成情報を取得します
	 * @param taskName タスク名
	 * @return CSV生成情報
	 * @throws SACException
	 */
	private CreateCSVInformationData getDataFromDB(String taskName) throws SACException {

		CreateCSVInformationData dbData = null;

		// A null return is read by setData and isSameData as no stored record for the task.
		dbData = DBAccessManager.getInstance().getCSVData(taskName);

		return dbData;
	}

	/**
	 * CSV生成情報を保存します
	 * @throws SACException
	 */
	public void saveCreateCSVInformationData() throws SACException {

		// Saves the current control state via getData, which is null when no task name is set.
		DBAccessManager.getInstance().updateCSVData(getData());

	}

	/**
	 * CSV生成に関する項目の制御
	 * @param flag
	 */
	private void setCSVCreateEnable(boolean flag) {
		// All nine controls of the CSV section follow one flag; the checkbox itself stays enabled
		// so it can turn them back on.
		this.lblFormatFile.setEnabled(flag);
		this.txtFormatFile.setEnabled(flag);
		this.btnFormatRef.setEnabled(flag);
		this.lblCSVFile.setEnabled(flag);
		this.txtCSVFile.setEnabled(flag);
		this.btnCSVRef.setEnabled(flag);
		this.rbtnCSVOverwrite.setEnabled(flag);
		this.rbtnCSVAdd.setEnabled(flag);
		this.rbtnCSVNotSave.setEnabled(flag);
	}

	/**
	 * 設定対象に関する項目の制御
	 */
	private void setTargetEnable() {
		// DBへの設定のみの場合別の制御
		if (this.rbtnTargetDB.isSelected()) {
			// DB-only disables the directory path and directory naming controls, while file naming
			// and the same-file rule stay enabled.
			this.setConfigDirPathEnable(false);
			this.setConfigDirNamingEnable(false);
		} else {
			this.setConfigDirPathEnable(true);
			this.setConfigDirNamingEnable(true);
		}
	}

	/**
	 * 保存ディレクトリパスに関する項目の制御
	 * @param flag
	 */
	private void setConfigDirPathEnable(boolean flag) {
		// The label is disabled along with the field and browse button so the whole row looks
		// inactive.
		this.lblDirPath.setEnabled(flag);
		this.txtDirPath.setEnabled(flag);
		this.btnDirPathRef.setEnabled(flag);
	}

	/**
	 * ディレクトリの命名規則に関する項目の制御
	 * @param flag
	 */
	private void setConfigDirNamingEnable(boolean flag) {
		// The add-date checkbox is switched with the naming radios because it is part of the same
		// directory-naming group.
		this.rbtnDirSysname.setEnabled(flag);
		this.rbtnDirIP.setEnabled(flag);
		this.chbDirAddDate.setEnabled(flag);
	}

	/***********************************************
	 * コントロールのアダプター
	 ***********************************************/
	/**
	 * アダプタを設定します
	 */
	private void setActAdapter() {
		// One adapter serves every control; it is attached only after jbInit has created and
		// placed them all.
		actAdapter = new TabCSV_ActionAdapter(this);

		// Only these seven controls get a listener; the other radios and the add-date checkbox
		// change no other control, and their state is read only when getData runs.
		this.chbCreateCSV.addActionListener(actAdapter);
		this.btnFormatRef.addActionListener(actAdapter);
		this.btnCSVRef.addActionListener(actAdapter);
		this.rbtnTargetFileAndDB.addActionListener(actAdapter);
		this.rbtnTargetFile.addActionListener(actAdapter);
		this.rbtnTargetDB.addActionListener(actAdapter);
		this.btnDirPathRef.addActionListener(actAdapter);

	}

	/**
	 * コントロールのアクションアダプタ
	 *
	 */
	class TabCSV_ActionAdapter implements ActionListener {
		/**
		 * The panel that receives the events; setActAdapter passes the same TabCSV whose controls
		 * are compared in actionPerformed.
		 */
		TabCSV adaptee;

		TabCSV_ActionAdapter(TabCSV adaptee) {
			this.adaptee = adaptee;
		}
		/**
		 * The event source is matched by identity against the outer panel's control fields, and an
		 * event from any other source is ignored.
		 */
		public void actionPerformed(ActionEvent e) {
			Object source = e.getSource();
			if (source == chbCreateCSV) {
				adaptee.chbCreateCSV_actionPerformed(e);
			} else if (source == btnFormatRef) {
				adaptee.btnFormatRef_actionPerformed(e);
			} else if (source == btnCSVRef) {
				adaptee.btnCSVRef_actionPerformed(e);
			} else if (source == rbtnTargetFileAndDB) {
				adaptee.rbtnTargetFileAndDB_actionPerformed(e);
			} else if (source == rbtnTargetFile) {
				adaptee.rbtnTargetFile_actionPerformed(e);
			} else if (source == rbtnTargetDB) {
				adaptee.rbtnTargetDB_actionPerformed(e);
			} else if (source == btnDirPathRef) {
				adaptee.btnDirPathRef_actionPerformed(e);
			}
		}
	}
}
