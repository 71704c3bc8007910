/*
 * Turns a list of log objects into a Swing table model with 18 fixed, localized columns. The
 * constructor fills the header from columnNames and then builds one row of values per non-null log
 * object. Each row is stored in tblData, and the object it came from is stored at the same index
 * in realData. The cell methods read from tblData, while getLogData, getRowID and getRowDBName
 * read from realData using that shared model row index.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

import jp.co.cydelix.nms.sac.logdata.SACLogViewerDataObject;
import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewerConstants;

/**
 * Holds one row per non-null log object. Each row lists 18 values in the same order as
 * columnNames.
 */
class SACLogViewerTableModel extends AbstractTableModel implements SACLogViewerConstants {

	/**
	 * The column titles in columnNames are read from this bundle each time a model is created.
	 */
	private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.table.Res");

	private List<String> header = null;

	/**
	 * Holds one List per row, each with 18 values in columnNames order; it stays null when the
	 * constructor gets a null list.
	 */
	private List<List<Object>> tblData = null;

	/**
	 * Holds the source object for each row, so model row i maps to realData.get(i) and
	 * tblData.get(i) alike.
	 */
	private List<SACLogViewerDataObject> realData = null;

	private final String[] columnNames = {
			bundle.getString("Menu.Date"),
			bundle.getString("Menu.Taskname"),
			bundle.getString("Menu.IPAddress"),
			bundle.getString("Menu.Machinename"),
			bundle.getString("Menu.Message"),
			bundle.getString("Menu.Username"),
			bundle.getString("Menu.Ping"),
			bundle.getString("Menu.BeforeLog"),
			bundle.getString("Menu.VersionCheck"),
			bundle.getString("Menu.FileRemove"),
			bundle.getString("Menu.Compaction"),
			bundle.getString("Menu.Backup"),
			bundle.getString("Menu.Transmit"),
			bundle.getString("Menu.Size"),
			bundle.getString("Menu.License"),
			bundle.getString("Menu.Reboot"),
			bundle.getString("Menu.AfterLog"),
			bundle.getString("Menu.CompareLog")
	};


	protected SACLogViewerTableModel(List<SACLogViewerDataObject>realData) {

		// The header is built first because getColumnCount and getColumnName read it.
		makeHeader();

		makeDefaultData(realData);

	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {

		// Column 0 is Long, columns 1 to 5 are String, and all later columns are Integer. This
		// matches the values built in makeDefaultData and decides how the sorter compares them.
		Class<?> ret = Integer.class;

		switch(columnIndex) {
		case 0:

			ret = Long.class;
			break;

		case 1:
		case 2:
		case 3:
		case 4:
		case 5:

			ret = String.class;
			break;
		// Indexes 6 and up, and any index not listed above, keep the Integer default.
		default:
		}

		return ret;

	}

	@Override
	public String getColumnName(int column) {

		return header.get(column);

	}

	@Override
	public int getRowCount() {

		int ret = 0;

		if(tblData == null) return ret;

		ret = tblData.size();

		return ret;

	}

	@Override
	public int getColumnCount() {

		return header.size();

	}

	@Override
	public Object getValueAt(int i, int j) {

		Object ret = null;

		if(tblData == null) return ret;

		// Any row or column outside the stored values returns null instead of throwing; for
		// example, column 18 or 19 on an 18-value row gives null.
		if(tblData.size() <= i) return ret;

		List<Object> tmp = tblData.get(i);

		if(tmp == null) return ret;

		if(tmp.size() <= j) return ret;

		ret = tmp.get(j);

		return ret;
	}

	@Override
	public void setValueAt(Object value, int row, int col) {

		if(tblData == null) return;

		if(tblData.size() <= row) return;

		List<Object> tmp = tblData.get(row);

		// The column is not range-checked here.
		tmp.set(col, value);

		fireTableCellUpdated(row, col);

		return;

	}

	/**
	 * Copies columnNames in order, so getColumnCount returns 18 and getColumnName(i) equals
	 * columnNames[i].
	 */
	protected void makeHeader() {

		header = new ArrayList<String>();

		for(int i = 0; i < columnNames.length; i++)
			header.add(columnNames[i]);

		return;

	}

	/**
	 * Keeps the non-null entries of the given list as realData. Null leaves both lists null, so the row count is 0.
	 */
	protected void makeDefaultData(List<SACLogViewerDataObject> realData) {

		if(realData == null) {
			this.realData = null;
			this.tblData = null;
			return;
		}

		tblData = new ArrayList<List<Object> >();

		this.realData = new ArrayList<SACLogViewerDataObject>();

		Iterator<SACLogViewerDataObject> it = realData.iterator();

		while(it.hasNext()) {

			SACLogViewerDataObject obj = it.next();

			// Null entries produce no table row.
			if(obj == null) continue;

			List<Object> tmp = new ArrayList<Object>();

			tmp.add(new Long(obj.getTimeStamp()));
			tmp.add(obj.getTaskName());
			tmp.add(obj.getIPAddress());
			tmp.add(obj.getMachineName());
			tmp.add(obj.getMessage());

			tmp.add(obj.getUserName());

			tmp.add(new Integer(obj.getCheckPingReply()));
			tmp.add(new Integer(obj.getGetBeforeLogResult()));
			tmp.add(new Integer(obj.getCheckVersionResult()));
			tmp.add(new Integer(obj.getDeleteFileOnFlash()));
			tmp.add(new Integer(obj.getExecCompactionResult()));
			tmp.add(new Integer(obj.getBackupConfigResult()));
			tmp.add(new Integer(obj.getExecTransferResult()));
			tmp.add(new Integer(obj.getCheckFileSizeResult()));
			tmp.add(new Integer(obj.getSetLicenseResult()));
			tmp.add(new Integer(obj.getExecRebootResult()));
			tmp.add(new Integer(obj.getGetAfterLogResult()));
			tmp.add(new Integer(obj.getCompareLogResult()));

			tblData.add(tmp);
			// The object is added together with its row so both lists keep the same indices. For
			// example, the input [a, null, b] gives row 0 for a and row 1 for b.
			this.realData.add(obj);

		}

		return;

	}

	public void clearData() {

		return;
	}

	/**
	 * A negative index returns null. Indices are model row indices.
	 */
	public String getRowDBName(int rowIndex) {

		String ret = null;

		if(rowIndex < 0) return ret;

		// Expects a model row; an index at or past the row count makes List.get throw
		// IndexOutOfBoundsException.
		SACLogViewerDataObject obj = realData.get(rowIndex);

		ret = obj.getDBName();

		return ret;
	}

	/**
	 * A negative index returns 0.
	 */
	public int getRowID(int rowIndex) {

		int ret = 0;

		if(rowIndex < 0) return ret;

		SACLogViewerDataObject obj = realData.get(rowIndex);

		ret = obj.getLogID();

		return ret;
	}

	public SACLogViewerDataObject getLogData(int rowIndex) {

		SACLogViewerDataObject ret = null;

		if(rowIndex < 0) return ret;

		ret = realData.get(rowIndex);

		return ret;

	}

	/**
	 * True when there is no list or it is empty.
	 */
	public boolean isDataNull() {

		return (realData == null || realData.size() == 0);

	}
}
