/*
 * Shows log records from SACLogViewerTableModel in a single-selection Swing table with a shared
 * renderer. init installs a row sorter and renderer, then hides columns whose flag is false, while
 * updateColumn rebuilds the columns from scratch using the same flags. The width methods read and
 * write per-column widths in display order. getHeader, getData and getIDList walk the displayed
 * rows and columns and convert each index back to the model, so their output follows the current
 * sort and column layout.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import jp.co.cydelix.nms.sac.common.ExplorerLikeTableHeader;
import jp.co.cydelix.nms.sac.logdata.SACLogViewerDataObject;
import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewerConstants;

class SACLogViewerTable extends JTable implements SACLogViewerConstants {

	/**
	 * Created once in the constructor and set on every column by both init and updateColumn, so
	 * all columns share one renderer instance.
	 */
	private LogViewerRenderer renderer = null;

	SACLogViewerTable(SACLogViewerTableModel model) {
		super(model);

		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		getTableHeader().setReorderingAllowed(false);

		setAutoResizeMode(AUTO_RESIZE_OFF);

		// ログビュアの独自レンダラー
		renderer = new LogViewerRenderer();

	}

	public void init(boolean[] itemFlag) {

		SACLogViewerTableModel model = (SACLogViewerTableModel)getModel();

		// ソート可能にする。
		TableRowSorter<SACLogViewerTableModel> sorter = new TableRowSorter<SACLogViewerTableModel>(model);

		// Model column 2 is sorted with the IP address comparator rather than the sorter's default
		// comparison.
		sorter.setComparator(2,new SACLogViewerComparator.IpAddressComparator());

		// The table first appears sorted by model column 0, ascending.
		sorter.setSortKeys(Arrays.asList(new RowSorter.SortKey(0, SortOrder.ASCENDING)));

		

		setRowSorter(sorter);

		DefaultTableColumnModel columnModel = (DefaultTableColumnModel)getColumnModel();

		for(int i = 0; i < getColumnCount(); i++) {
			TableColumn column = columnModel.getColumn(i);
			column.setCellRenderer(renderer);
		}

		initColumn(model, itemFlag);

	}

	@Override
	protected JTableHeader createDefaultTableHeader() {
		return new ExplorerLikeTableHeader(columnModel);
	}

	private void initColumn(SACLogViewerTableModel model, boolean[] itemFlag) {

		TableColumnModel columnModel = getColumnModel();

		if(itemFlag != null) {
			for(int i = 0; i < itemFlag.length; i++) {
				// Flag index i is a model column index. It is converted to a view index on each
				// pass because every removal shifts later view indices down. For example, with
				// flags {true,false,false}, i=1 removes view column 1, and then model column 2 has
				// become view column 1 and is removed there.
				if(itemFlag[i] == false) {
					int column = this.convertColumnIndexToView(i);
					// A result of -1 means the model column is not in the view, so there is
					// nothing to remove.
					if(column != -1) {
						TableColumn tc = columnModel.getColumn(column);
						columnModel.removeColumn(tc);
					}
				}
			}
		}

	}


	public void updateColumn(boolean[] itemFlag) {

		setVisible(false);
		
		SACLogViewerTableModel model = (SACLogViewerTableModel)getModel();

		TableColumnModel columnModel = getColumnModel();


		// Removing from the last index down keeps the remaining indices valid while the loop runs.
		for(int i = columnModel.getColumnCount() -1; i >=0; i--) {
			TableColumn tc = columnModel.getColumn(i);
			columnModel.removeColumn(tc);
		}

		// With no flags, every model column is shown in model order.
		if(itemFlag == null) {
			
			for(int i = 0; i < model.getColumnCount(); i++) {
				// The new column is bound to model index i, and its header text is copied from the
				// model.
				TableColumn tc = new TableColumn(i);
				tc.setCellRenderer(renderer);

				tc.setHeaderValue(model.getColumnName(i));

				columnModel.addColumn(tc);

			}

		}else {
			for(int i = 0; i < itemFlag.length; i++) {
				if(itemFlag[i] == true) {
					TableColumn tc = new TableColumn(i);
					tc.setCellRenderer(renderer);

					tc.setHeaderValue(model.getColumnName(i));

					columnModel.addColumn(tc);
				}
			}
		}
		
		this.setVisible(true);

	}

	public void initColumnWidth(int frameWidth) {

		int totalWidth = 0;

		DefaultTableColumnModel columnModel = (DefaultTableColumnModel)getColumnModel();

		for(int i = 0; i < getColumnCount(); i++) {
			TableColumn column = columnModel.getColumn(i);
			totalWidth += column.getWidth();
		}

		// Columns are widened only when their total is narrower than the frame.
		if(totalWidth < frameWidth) {

			try{

				// The division is done on ints before widening to double. For example, 1000/3
				// gives 333. With zero columns the division throws, and the catch below leaves the
				// widths unchanged.
				double preferredWidth = frameWidth / getColumnCount();

				for(int i = 0; i < getColumnCount(); i++) {
					TableColumn column = columnModel.getColumn(i);
					column.setPreferredWidth((int)preferredWidth);
				}
			}catch(Exception e) {

			}
		}


	}

	public void setColumnWidth(int[] columnWidth) {

		// Widths are applied by display position, matching the array returned by getColumnWidth.
		// An array of the wrong length is ignored.
		if(columnWidth == null || columnWidth.length != getColumnCount()) return;

		DefaultTableColumnModel columnModel = (DefaultTableColumnModel)getColumnModel();

		for(int i = 0; i < getColumnCount(); i++) {
			TableColumn column = columnModel.getColumn(i);
			column.setPreferredWidth(columnWidth[i]);
		}

	}

	public int[] getColumnWidth() {

		int[] ret = new int[getColumnCount()];

		DefaultTableColumnModel columnModel = (DefaultTableColumnModel)getColumnModel();

		for(int i = 0; i < getColumnCount(); i++) {
			TableColumn column = columnModel.getColumn(i);
			ret[i] = column.getWidth();
		}

		return ret;

	}

	public void setTableHeaderAlignment(int alignment) {
	}

	public SACLogViewerDataObject getLogData(int rowIndex) {

		SACLogViewerTableModel model = (SACLogViewerTableModel)getModel();

		// rowIndex is a view row and is mapped through the sorter to the model row.
		return model.getLogData(convertRowIndexToModel(rowIndex));
	}

	public SACLogViewerDataObject getCurrentLogData() {
		int rowIndex = -1;
		SACLogViewerDataObject ret = null;

		rowIndex = this.getSelectedRow();

		// getSelectedRow returns -1 when nothing is selected, and then null is returned.
		if(rowIndex >= 0) {
			ret = getLogData(rowIndex);
		}

		return ret;
	}

	public List<String> getHeader() {

		List<String> header = new ArrayList<String>();

		SACLogViewerTableModel model = (SACLogViewerTableModel)getModel();

		for(int i = 0; i < getColumnCount(); i++) {

			int column = this.convertColumnIndexToModel(i);

			header.add(model.getColumnName(column));
		}

		return header;
	}

	public List<List<Object>> getData() {

		List<List<Object>> tblData = new ArrayList<List<Object>>();

		SACLogViewerTableModel model = (SACLogViewerTableModel)getModel();

		// After the visible columns, each row also gets the model values at the two indices just
		// past the model's reported column count.
		int offset = model.getColumnCount();

		for(int j = 0; j < getRowCount(); j++) {

			int row = this.convertRowIndexToModel(j);

			List<Object> tmp = new ArrayList<Object>();

			for(int i = 0; i < getColumnCount(); i++) {

				int column = this.convertColumnIndexToModel(i);

				tmp.add(model.getValueAt(row, column));
			}

			tmp.add(model.getValueAt(row, (offset + 0)));
			tmp.add(model.getValueAt(row, (offset + 1)));

			tblData.add(tmp);

		}

		return tblData;
	}

	public List<Integer> getIDList() {

		List<Integer> ret = new ArrayList<Integer>();
		SACLogViewerTableModel model = (SACLogViewerTableModel)getModel();
		for(int i = 0; i < getRowCount(); i++) {
			int row = this.convertRowIndexToModel(i);
			// IDs come out in the displayed sort order, not in model order.
			ret.add(new Integer(model.getRowID(row)));
		}

		return ret;
	}

	class ModelListener implements TableModelListener {

		@Override
		public void tableChanged(TableModelEvent e) {

			// Re-runs init with no flags: a new sorter is installed, the renderer is reset on all
			// current columns, and no column is removed.
			init(null);
		}

	}

}
