/*
 * Keeps the export target name for Export. open shows a single-selection file chooser and, on
 * approval, stores the absolute path and fires FILE_CHOOSER_OK to the registered listener, while
 * setFilename takes a typed name. isExist derives the real filename by appending the chosen
 * format's extension and reports whether that file is already on disk. Export reads
 * getRealFilename only after isExist has run.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.export;

import java.awt.Component;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;

import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewerConstants;

class FileChooserModel implements SACLogViewerConstants {
	// +---------+
	// | Members |
	// +---------+
	private JFileChooser fileChooser = null;
	private Component parent = null;
	private ComponentEventListener listener = null;
	/**
	 * filename is the name as chosen or typed; realFilename is the extended name from the last
	 * isExist call made with a non-null filename.
	 */
	private String filename = null;
	private String realFilename = null;
	private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.export.Res");

	private final String CSV_EXT = ".csv";
	private final String TSV_EXT = ".tsv";
	private final String XML_EXT = ".xml";
	private final String HTML_EXT = ".html";
	private final String HTM_EXT = ".htm";

	// +--------------+
	// | Constructors |
	// +--------------+
	/**
	 * @param parent
	 */
	FileChooserModel(Component parent) {
		super();

		this.parent = parent;
	}

	// +---------+
	// | Methods |
	// +---------+
	void open(String filepath) {
		// Each call builds a fresh chooser starting in the directory named by filepath, and the
		// modal dialog means this method returns only after it closes. Cancelling leaves filename
		// unchanged and fires nothing. A listener must be registered before approval, because the
		// approve path calls it without a null check.
		fileChooser = new JFileChooser(filepath);
		fileChooser.setMultiSelectionEnabled(false);
		fileChooser.setDialogTitle(bundle.getString("Menu.FileSet"));

		int selected = fileChooser.showDialog(parent, bundle.getString("Menu.OK"));
		if (selected == JFileChooser.APPROVE_OPTION) {
			filename = fileChooser.getSelectedFile().getAbsolutePath();
			listener
					.actionPerformed(new ComponentEvent(this,
							ComponentEvent.FILE_CHOOSER_OK));
		}
	}

	String getFilename() {
		return filename;
	}

	void setFilename(String filename) {
		this.filename = filename;
	}

	// File types: 0 = CSV, 1 = TSV, 2 = XML, 3 = HTML
	boolean isExist(int fileType) {
		boolean ret = false;
		// Returns false without updating realFilename, which keeps its earlier value.
		if (filename == null) {
			return ret;
		}

		// The suffix test is case-sensitive and uses the original name: "log" with CSV gives
		// "log.csv", while "LOG.CSV" becomes "LOG.CSV.csv".
		String tmp = new String(filename);

		switch (fileType) {
		case TSV:
			if (!filename.endsWith(TSV_EXT)) {
				tmp = tmp + TSV_EXT;
			}

			ret = isFileExist(tmp);

			break;
		case XML:
			if (!filename.endsWith(XML_EXT)) {
				tmp = tmp + XML_EXT;
			}

			ret = isFileExist(tmp);

			break;
		case HTML:
			// Either .html or .htm is accepted as it is; otherwise .html is added, so "report"
			// becomes "report.html".
			if (!filename.endsWith(HTML_EXT) && !filename.endsWith(HTM_EXT)) {
				tmp = tmp + HTML_EXT;
			}

			ret = isFileExist(tmp);

			break;
		case CSV:
		default:
			if (!filename.endsWith(CSV_EXT)) {
				tmp = tmp + CSV_EXT;
			}

			ret = isFileExist(tmp);

			break;
		}

		realFilename = new String(tmp);

		return ret;
	}

	String getRealFilename() {
		return realFilename;
	}

	void addComponentEventListener(ComponentEventListener listener) {
		this.listener = listener;
	}

	void removeComponentEventListener(ComponentEventListener listener) {
		this.listener = null;
	}

	// +-----------------+
	// | Private Methods |
	// +-----------------+
	private boolean isFileExist(String filePath) {
		boolean ret = false;

		// new File throws NullPointerException only for a null path; that case reports false, as a
		// missing file does.
		try {
			File file = new File(filePath);

			ret = file.exists();
		} catch (NullPointerException ex) {

		}

		return ret;
	}

}
