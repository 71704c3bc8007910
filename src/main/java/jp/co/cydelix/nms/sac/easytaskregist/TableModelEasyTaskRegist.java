/*
 * Backs a Swing table whose rows hold a select check, an IP address and a machine name. The
 * constructor's flag array picks which of the three fixed labels in clm become visible header
 * columns, while every row keeps all three values in clm order. getValueAt and setValueAt map a
 * visible column to its row position by looking up the header label in clm. Rows are added blank
 * or with given texts, up to 65535, and the select flags drive bulk selection, deletion and the
 * lists handed back to callers. Each change fires a table event so attached views repaint.
 */
package jp.co.cydelix.nms.sac.easytaskregist;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

class TableModelEasyTaskRegist extends AbstractTableModel {

    /**
     * Loaded once with the default locale; the same bundle supplies the clm labels and the Select
     * comparison in getColumnClass, so the two agree.
     */
    private static final ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.easytaskregist.Res");
    private List<Object> header = null;
    /**
     * Fixed order of the three row elements: index 0 is the select flag, 1 the IP address, 2 the
     * machine name; itemFlag indices and row positions both follow it.
     */
    private final String[] clm = {res.getString("Header.Select"), res.getString("Header.IpAddress"), res.getString("Header.MachineName")};

    private boolean[] itemFlag = null;

    /**
     * Live row storage, also exposed through getData and package access; each row is a
     * three-element list in clm order, hidden columns included.
     */
    List<List<Object>> tableDisplayData = null;

    /**
     * Row cap checked by both addRow overloads; adds past it are dropped without notice.
     */
    private final int MAX_COUNT = 65535;

    /**
     * itemFlag[i] true shows clm[i]; for example {true, false, true} gives the headers Select and
     * Machine Name. More than three flags throws ArrayIndexOutOfBoundsException in makeHeader.
     */
    protected TableModelEasyTaskRegist(boolean[] itemFlag) {
        this.itemFlag = itemFlag;

        // ヘッダ作成
        makeHeader();

        tableDisplayData = new ArrayList<List<Object>>();
    }

    public List<Object> getHeader() {
        return header;
    }

    /**
     * A replacement header is used as is and fires no structure event; its entries must be clm
     * labels, or getValueAt and setValueAt fail on index -1.
     */
    public void setHeader(List<Object> header) {
        this.header = header;
    }

    public List<List<Object>> getData() {
        return tableDisplayData;
    }

    /**
     * カラムクラスを取得
     * @param columnIndex カラムインデックス
     * @return クラス
     */
    @Override
    @SuppressWarnings("unchecked")
    public Class<? extends Object> getColumnClass(int columnIndex) {
        // Object is the fallback when the header entry is null. Select maps to Boolean, which
        // makes JTable render and edit that column as a check box; other columns report the class
        // of their header label, which is String for clm entries.
        Class<? extends Object> ret = (Class<? extends Object>) new Object().getClass();
        Object obj = header.get(columnIndex);
        String colName = (String) obj;

        if (obj != null) {
            if (colName.equals(res.getString("Header.Select"))) {
                ret = (Class<? extends Object>) (new Boolean(true)).getClass();
            } else {
                ret = (Class<? extends Object>) obj.getClass();
            }
        }
        return ret;
    }

    /**
     * 列名取得
     * @param column インデックス
     * @return 列名
     */
    @Override
    public String getColumnName(int column) {
        return (String) header.get(column);
    }

    /**
     * 行数取得
     * @return 行数
     */
    public int getRowCount() {
        int ret = 0;
        if (tableDisplayData != null) {
            ret = tableDisplayData.size();
        }
        return ret;
    }

    /**
     * 指定された行単位および列単位のセルが編集可能であるかどうかを取得。
     * @param row 行
     * @param col 列
     * @return 編集可能
     */
    public boolean isCellEditable(int row, int col) {
        return true;
    }

    /**
     * 列名から列インデックスを取得する
     * @param colName 列名
     * @return 列インデックス (該当なしの場合、-1)
     */
    public int getColumnIndex(String colName) {
        // Linear search over the three labels, returning the first match, or -1 when none matches.
        for (int i = 0; i < clm.length; i++) {
            if (clm[i].equals(colName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * カラム数取得
     * @return カラム数
     */
    public int getColumnCount() {
        return header.size();
    }

    /**
     * セル表示データ取得
     *
     * @param i
     *            行番号
     * @param j
     *            列番号
     * @return 表示データ
     */
    public Object getValueAt(int i, int j) {

        Object ret = null;
        List<Object> oneLineList = tableDisplayData.get(i);
        if(oneLineList != null) {
            // Translates visible column j to the row's storage index through the header label:
            // with headers [Select, Machine Name], j=1 reads element 2.
            ret = oneLineList.get(getColumnIndex((String) header.get(j)));
        }

        return ret;

    }

    /**
     * データ1行追加
     */
    public void addRow() {

        // With 65535 rows already present, the call returns without adding a row or firing an
        // event.
        if (MAX_COUNT <= tableDisplayData.size()) {
            return;
        }

        List<Object> addData = new ArrayList<Object>();
        boolean check = false;
        addData.add(check);
        addData.add("");
        addData.add("");

        // The add holds the list's monitor, the same lock removeListOfMacAddress takes while
        // scanning.
        synchronized (tableDisplayData) {
            tableDisplayData.add(addData);
        }

        // Reports a whole-table change rather than a single inserted row.
        fireTableDataChanged();
    }

    /**
     * データ1行追加(引数あり)
     * @param ipAddress IPアドレス
     * @param machineName マシン名
     */
    public void addRow(String ipAddress, String machineName) {

        if (MAX_COUNT <= tableDisplayData.size()) {
            return;
        }

        List<Object> addData = new ArrayList<Object>();
        boolean check = false;
        addData.add(check);
        addData.add(ipAddress);
        addData.add(machineName);

        synchronized (tableDisplayData) {
            tableDisplayData.add(addData);
        }

        fireTableDataChanged();
    }

    /**
     * 指定した行のデータ削除
     * @param row 行番号
     */
    public void removeRow(int row) {
        // Only an empty table is guarded; a row outside 0..size-1 still throws
        // IndexOutOfBoundsException.
        if (tableDisplayData.size() > 0) {
            tableDisplayData.remove(row);

            fireTableDataChanged();
        }
    }

    /**
     * セル設定
     * 
     * @param value 設定データ
     * @param row 設定行
     * @param col 設定列
     */
    public void setValueAt(Object value, int row, int col) {
        List<Object> oneLineList = tableDisplayData.get(row);
        if(oneLineList != null) {
            // Same header-to-storage mapping as getValueAt; the event then carries the visible row
            // and column.
            oneLineList.set(getColumnIndex((String) header.get(col)), value);
        }

        fireTableCellUpdated(row, col);
    }

    /**
     * ヘッダ作成
     */
    protected void makeHeader() {
        // Rebuilds the visible columns from scratch in clm order, skipping flags that are false.
        header = new ArrayList<Object>();

        for (int i = 0; i < itemFlag.length; i++) {
            if(itemFlag[i] == true) {
                    header.add(clm[i]);
            }
        }
    }

    public void setSecurityLevel(int secLevel) {
        // 未使用
    }

    /**
     * チェックされたアドレス一覧を取得します
     * @return チェックされたアドレス一覧
     */
    public ArrayList<String> getSelectedMacAddressList() {
        ArrayList<String> macAddressList = new ArrayList<String>();
        
        for (int i = 0; i < tableDisplayData.size(); i++) {
            List<Object> oneLineData = tableDisplayData.get(i);
            // Element 0 is unboxed, so a null select value throws NullPointerException. Element 1,
            // the value addRow stores as the IP address, is collected only when it is non-null and
            // non-empty.
            Boolean selectFlag = (Boolean)oneLineData.get(0);
            if (selectFlag) {
                String macAddress = (String) oneLineData.get(1);
                if (null != macAddress && 0 < macAddress.length()) {
                    macAddressList.add(macAddress);
                }
            }
        }
        return macAddressList;
    }

    /**
     * List&lt;MacAddress&gt;で指定されたMACアドレスをテーブルから削除します。
     * @param removeMacAddressList 削除対象のMACアドレス
     */
    public void removeListOfMacAddress(ArrayList<String> removeMacAddressList) {
        // Each target string removes every row whose element 1 equals it. A duplicate target only
        // repeats a scan that finds nothing more, and a null target throws NullPointerException.
        for (int i = 0; i < removeMacAddressList.size(); i++) {
            String removeMacAddress = removeMacAddressList.get(i);
            synchronized (tableDisplayData) {
                for (int j = 0; j < tableDisplayData.size(); j++) {
                    List<Object> oneLineData = tableDisplayData.get(j);
                    String listMacAddress = (String) oneLineData.get(1);
                    if (removeMacAddress.equals(listMacAddress)) {
                        // Example: rows [A, A, B] with target A. Removal at j=0 shifts the second
                        // A to index 0, and the decrement makes the loop test it, leaving [B].
                        tableDisplayData.remove(j);
                        // 削除で詰まった次の行を再確認する
                        j--;
                    }
                }
            }
        }
        fireTableDataChanged();
    }
    
    /**
     * テーブルの全ての行の「選択」チェックを設定します。<br>
     * @param isSelect true：全行の「選択」チェックON、false：全行の「選択」チェックOFF
     */
    public void setAllSelect(boolean isSelect) {

        for (int i = 0; i < tableDisplayData.size(); i++) {

            List<Object> oneLineData = tableDisplayData.get(i);
            // Overwrites element 0 with a Boolean in every row, visible or not, then fires one
            // full refresh.
            oneLineData.set(0, isSelect);
        }

        fireTableDataChanged();
    }

    /**
     * テーブルに存在する全ての行の中で「選択」がONとなっているものが存在するかをチェックします。<br>
     * @return true：ON(true)の行が存在する、false：ON(true)の行は存在しない
     */
    public boolean isExistSelectChecked() {

        for (int i = 0; i < tableDisplayData.size(); i++) {

            List<Object> oneLineData = tableDisplayData.get(i);
            // Reads the flag through its string form, so Boolean true or the String "true" in any
            // case counts; a null flag throws NullPointerException.
            if (Boolean.valueOf(oneLineData.get(0).toString())) {
                return true;
            }
        }

        return false;
    }

    /**
     * テーブルにセットされている情報から、「選択」にチェックされている行を削除します。<br>
     */
    public void deleteCheckedRow() {

        // チェックが入っている行をリストから削除
        for (int i = tableDisplayData.size() - 1; i >= 0; i--) {

            List<Object> oneLineData = tableDisplayData.get(i);
            if (Boolean.valueOf(oneLineData.get(0).toString())) {
                // Walking from the last index down means a removal only shifts rows already
                // visited. With flags [true, true, false], i=1 and then i=0 are removed and no row
                // is skipped.
                tableDisplayData.remove(i);
            }
        }

        fireTableDataChanged();
    }

    /**
     * テーブルに保持されている情報を出力します。<br>
     * (デバッグ用メソッド)
     */
    public void debugGetTableDisplayData() {

        for (int i = 0; i < tableDisplayData.size(); i++) {

            List<Object> oneLineData = tableDisplayData.get(i);
            // Each element's toString is called directly, so a row holding null throws
            // NullPointerException.
            System.out.println("--- (1) " + oneLineData.get(0).toString());
            System.out.println("--- (2) " + oneLineData.get(1).toString());
            System.out.println("--- (3) " + oneLineData.get(2).toString());

        }
    }

    /**
     * 選択された行のマシン情報を返します
     * @return 選択された行のマシン情報
     */
    public ArrayList<List<Object>> getCheckedRowData() {
        ArrayList<List<Object>> checkedList = new ArrayList<List<Object>>();

        for (int i = 0; i < tableDisplayData.size(); i++) {
            List<Object> oneLineData = tableDisplayData.get(i);
            if (Boolean.valueOf(oneLineData.get(0).toString())) {
                // The returned list holds the table's own row lists, not copies, so editing them
                // changes the table without firing any event.
                checkedList.add(oneLineData);
            }
        }

        return checkedList;

    }
}
