/*
 * Stores table rows as a list of row lists: column 0 holds a file name String and column 1 a Long
 * timestamp, and the column titles come from a resource bundle. setData replaces all rows but
 * keeps at most maxRowCount of them, and deleteRowData removes rows by model index. Each change
 * fires the matching AbstractTableModel event, so the attached table and its sorter refresh.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

class EditConfigTableModel extends AbstractTableModel implements ConfigFileConstants {
    /**
     * Instance fields are set in declaration order, so res must stay above clm, which reads from
     * it; the constructor then copies clm into header through makeHeader.
     */
    private ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.viewer.configfile.Res");
    /**
     * Defaults to 100. A new value affects only later setData calls and does not trim rows already
     * held.
     */
    private int maxRowCount = 100;
    private List<String> header = null;
    private List<List<Object>> tblData = new ArrayList<List<Object>>();

    /* テーブルヘッダ(使用している言語の表記になるようにすること) */
    private final String[] clm =
    {
        res.getString("Dlg.Edit.FileName"),
        res.getString("Dlg.Edit.Timestamp")
    };

    // コンストラクタ
    EditConfigTableModel() {
        super();
        makeHeader();
    }

    // テーブルのカラムクラスを取得
    @Override
    public Class<? extends Object> getColumnClass(int columnIndex) {
        // Declaring Long for column 1 lets a TableRowSorter compare timestamps as numbers rather
        // than as text.
        Class<? extends Object> ret = String.class;

        if (columnIndex == 0)       ret = String.class;
        else if (columnIndex == 1)  ret = Long.class;

        return ret;
    }

    // テーブルのカラム名を取得
    @Override
    public String getColumnName(int column) {
        String ret = null;

        if (this.header != null && column < this.header.size()) {
            ret = this.header.get(column);
        }

        return ret;
    }

    /*
     * カラム数
     */
    public int getColumnCount() {
        return this.header.size();
    }

    /*
     * 行数(データの行数を返す)
     */
    public int getRowCount() {
        int ret = 0;

        if (tblData != null) ret = tblData.size();
        return ret;
    }

    public Object getValueAt(int row, int column) {
        Object ret = null;
        // A bad row or column index is swallowed and yields null instead of an exception.
        try {
            List<Object> tmp = this.tblData.get(row);
            if (tmp != null) ret = tmp.get(column);
        }
        catch (Exception e) {
        }
        return ret;
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        if (row < this.tblData.size())
        {
            List<Object> tmp = this.tblData.get(row);
            if (tmp != null && column < tmp.size())
            {
                tmp.set(column, value);
                this.fireTableCellUpdated(row, column);
            }
        }
    }

    /*
     * ヘッダ名作成
     */
    protected void makeHeader() {
        this.header = new ArrayList<String>();

        for (int i = 0; i < this.clm.length; i++) this.header.add(this.clm[i]);
    }

    /*
     * 最大読み込み行数をセットする
     */
    void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
    }

    /*
     * テーブルデータをセットする
     */
    void setData(List<List<Object>> tblData) {
        if (this.tblData != null) this.tblData.clear();
        if (tblData != null) {
            for (Iterator<List<Object>> it = tblData.iterator(); it.hasNext();) {
                this.addNewRowData(it.next());
            }
        }
        this.fireTableDataChanged();
    }

    /*
     * 新しい行データを追加
     */
    private void addNewRowData(List<Object> newRow) {
        // Rows past the limit are dropped without notice: with the default of 100, setData given
        // 150 rows keeps the first 100. Each row list is stored as passed, not copied.
        if (this.tblData != null && this.tblData.size() < this.maxRowCount) {
            try {
                this.tblData.add(newRow);
            }catch (IndexOutOfBoundsException e) {
            }
        }
    }

    /*
     * テーブルデータをクリアする
     */
    void clearData() {
        if (this.tblData != null) this.tblData.clear();
        this.fireTableDataChanged();
    }

    /*
     * 行データを削除する
     */
    void deleteRowData(int[] rows) {
        boolean update = false;
        if (this.tblData != null && rows != null) {
            // Sorts the caller's array itself, and the descending loop below depends on that
            // order.
            Arrays.sort(rows); // 昇順にソート

            // Removing from the highest index down keeps the lower indexes valid. For rows {1, 3},
            // removing 3 first leaves row 1 in place, whereas removing 1 first would shift the old
            // row 3 to index 2.
            for (int i = rows.length - 1; i > -1; i--) { // 後ろ(降順)から始める
                if (rows[i] != -1) { // -1 の行はスキップする
                    // rows[i] is an int, so List.remove(int) deletes by index rather than
                    // searching for an equal element.
                    this.tblData.remove(rows[i]);

                    update = true;
                }
            }
        }
        if (update) this.fireTableDataChanged();
    }

    /*
     * ファイル名の先頭文字一致で行数を取得する
     */
    int getRowStartsWithFilename(String filename) {
        int ret = -1;

        // Scans in model order and returns the first match, or -1 when none matches. A null
        // filename makes startsWith throw NullPointerException at the first non-null value.
        for (int i = 0; i < this.getRowCount(); i++) {
            Object obj = this.getValueAt(i, 0);
            if (obj != null && obj.toString().startsWith(filename)) {
                ret = i;
                break;
            }
        }
        return ret;
    }

}
