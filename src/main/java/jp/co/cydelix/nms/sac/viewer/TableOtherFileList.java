/*
 * Lists files in two columns, a transfer check box and a file name; only the check box column can
 * be edited, and column reordering is turned off.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class TableOtherFileList extends JTable {
    // コンストラクタ
    public TableOtherFileList() {
        try {
            setModel(new DefineTableModel());
            getTableHeader().setReorderingAllowed(false);
        } catch (IllegalArgumentException iae) {
            return;
        }
    }
    class DefineTableModel extends DefaultTableModel {
        final String[] columnNames = {
            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTbl.Transfer"),
            SACViewerCommonInfo.RES.getString("TabDefineFileInfoTbl.Filename")};

        /**
         * Boolean makes JTable draw and edit column 0 with its default check box renderer and
         * editor.
         */
        final Class[] columnTypes = {Boolean.class, String.class};

        public int getColumnCount() {
            return columnNames.length;
        }

        public String getColumnName(int column) {
            // Copies the localized name through a StringBuilder, giving the same text.
            return new StringBuilder().append(columnNames[column]).toString();
        }

        public Class<? extends Object> getColumnClass(int column) {
            return columnTypes[column];
        }

        public boolean isCellEditable(int row, int col) {
            if (col == 0) {
                return true;
            }
            return false;
        }
    }
}
