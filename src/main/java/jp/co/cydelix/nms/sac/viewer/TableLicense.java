/*
 * Shows a read-only three-column table of serial, authentication and licence text, with single row
 * selection and a header built by ExplorerLikeTableHeader in place of the standard JTable header.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import jp.co.cydelix.nms.sac.common.ExplorerLikeTableHeader;

public class TableLicense extends JTable {
    // コンストラクタ
    public TableLicense() {
        super();
        // An IllegalArgumentException from setting the model or selection mode is caught and ends
        // construction with the table as built so far.
        try {
            setModel(new DefineTableModel());
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        } catch (IllegalArgumentException iae) {
            return;
        }
    }

    /**
     * ヘッダー設定（エクスプローラ風ヘッダー）
     */
    protected JTableHeader createDefaultTableHeader() {
        // JTable calls this when it creates its header; the override binds ExplorerLikeTableHeader
        // to this table's column model.
        return new ExplorerLikeTableHeader(columnModel);
    }

    /**
     * テーブルモデルクラス
     */
    class DefineTableModel extends DefaultTableModel {
        final String[] columnNames = {
            SACViewerCommonInfo.RES.getString("DialogAddLicenseTbl.Serial"),
            SACViewerCommonInfo.RES.getString("DialogAddLicenseTbl.Auth"),
            SACViewerCommonInfo.RES.getString("DialogAddLicenseTbl.License")};

        final Class[] columnTypes = {
            String.class, String.class, String.class};

        public int getColumnCount() {
            return columnNames.length;
        }

        public String getColumnName(int column) {
            return columnNames[column];
        }

        public Class<? extends Object> getColumnClass(int column) {
            return columnTypes[column];
        }

        public boolean isCellEditable(int row, int col) {
            return false;
        }
    }
}
