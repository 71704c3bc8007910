/*
 * Shows configuration file rows in a multi-select table whose header is an
 * ExplorerLikeTableHeader. init replaces the automatic sorter with one limited to a single sort
 * key, starting on column 1 descending. Each header click goes through toggleSortOrder, which
 * forwards a SORT_ORDER_CHANGED event to the one registered listener. ModelListener calls init
 * again on every model change, and the row helpers map view indexes to model indexes before
 * reading or changing the model.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.Arrays;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import jp.co.cydelix.nms.sac.common.ExplorerLikeTableHeader;

public class EditConfigTable extends JTable implements ConfigFileConstants {

    private RowSorterListener listener = null;

    public EditConfigTable() {
        super();
        setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        setAutoCreateRowSorter(true);
    }

    public void init() {
        getTableHeader();

        TableRowSorter sorter = new TableRowSorter<TableModel>(this.getModel()) {
            public void toggleSortOrder (int column) {
                super.toggleSortOrder(column);
                if (column >= 0 && column < this.getModelWrapper().getColumnCount()) {
                    repaintHeader();
                }
            }
        };
        sorter.setMaxSortKeys(1); // ソートキーは1つのみ
        // Column 1 holds the Long timestamp in EditConfigTableModel, so the newest rows are listed
        // first.
        sorter.setSortKeys(Arrays.asList(new RowSorter.SortKey(1, SortOrder.DESCENDING))); // 初期のソートキーは(Timestamp)降順
        this.setRowSorter(sorter);
    }

    /*
     *  ヘッダはExplorerLikeTableHeaderを使う
     */
    @Override
    protected JTableHeader createDefaultTableHeader() {
        return new ExplorerLikeTableHeader(this.columnModel);
    }

    /*
     *  ヘッダを更新する
     */
    void repaintHeader() {
        if (this.listener != null) {
            // The null third argument means this built event carries no previous view-to-model
            // mapping.
            RowSorterEvent event = new RowSorterEvent(this.getRowSorter(), RowSorterEvent.Type.SORT_ORDER_CHANGED, null);
            this.listener.sorterChanged(event);
        }
    }

    public void addSortEventListener(RowSorterListener listener) {
        // Only one listener is held; registering another replaces the previous one.
        this.listener = listener;
    }

    public void removeSortEventListener(RowSorterListener listener) {
        // Clears the single listener whatever argument is given.
        this.listener = null;
    }

    /**
     *
     * テーブルモデル監視
     *
     */
    class ModelListener implements TableModelListener {

        public void tableChanged(TableModelEvent e) {
            EditConfigTable.this.init();
        }
    }

    /*
     * 選択行データを削除する(テーブルデータのみ)
     */
    void deleteSelectedData(int[] rows) {
        if (rows != null) {
            // rowsの値はビューのインデックスになっているので、モデルのインデックスに変換する
            for (int i = 0; i < rows.length; i++) {
                // Overwrites the caller's array in place. The model index is needed because the
                // sorter may show rows in a different order than the model stores them.
                rows[i] = this.convertRowIndexToModel(rows[i]);
            }

            EditConfigTableModel model = (EditConfigTableModel) this.getModel();
            model.deleteRowData(rows);
        }
    }

    /*
     * 選択行のファイル名を返す
     */
    String getFilename(int row) {
        // Stays null when the model value in column 0 is absent or is not a String.
        String ret = null;

        TableModel model = this.getModel();
        int n = this.convertRowIndexToModel(row);

        if (n >= 0) {
            Object obj = model.getValueAt(n, 0);
            if (obj != null && obj instanceof String) {
                ret = obj.toString();
            }
        }
        return ret;
    }

    /*
     * 選択行のタイムスタンプを返す
     */
    long getTimestamp(int row) {
        // Stays -1 when the row's column 1 value is absent or is not a Long.
        long ret = -1;

        TableModel model = this.getModel();
        int n = this.convertRowIndexToModel(row);

        if (n >= 0) {
            Object obj = model.getValueAt(n, 1);
            if (obj != null && obj instanceof Long) {
                try {
                    ret = ((Long)obj).longValue();
                }
                catch (Exception e) {
                }
            }
        }
        return ret;
    }
}
