/*
 * Builds a read-only two-column table of IP address and machine name on top of TableDefineBase,
 * with light grey grid lines. The constructor sets the model first, fills the machine name list,
 * then jbInit attaches the machine combo box as that column's editor by finding it through its
 * localized header text.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.Color;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class TableIPList extends TableDefineBase {
    // コンストラクタ
    public TableIPList(Vector<String> remoteConfigRes_MachineName) {
        // An IllegalArgumentException from these calls ends construction early, skipping the
        // machine list and the editor.
        try {
            setModel(new DefineTableModel());
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            getTableHeader().setReorderingAllowed(false);
            setGridColor(Color.lightGray);
            setShowVerticalLines(true);
            setShowHorizontalLines(true);
        } catch (IllegalArgumentException iae) {
            return;
        }

        // マシン名配列を設定
        setMachineNameList(remoteConfigRes_MachineName);

        try {
            jbInit();
        } catch (Exception ex) {
            return;
        }
    }

    /**
     * 初期化メソッド
     *
     * @throws Exception 初期化に失敗した場合
     */
    void jbInit() throws Exception {
        // [機種選択]カラムにコンボボックスを設定
        TableColumn tcolMachineName = getColumn(SACViewerCommonInfo.RES
            .getString("TabMainDefineListTbl.MachineName"));
        tcolMachineName.setCellEditor(new DefaultCellEditor(cmbMachineName));
    }

    /**
     * 端末リストテーブルモデルクラス
     */
    class DefineTableModel extends DefineTableModelBase {
        final String[] columnNames = {
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.IP"),
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.MachineName")};

        /**
         * Both columns are String, so the base class default renderer draws both and no per-column
         * renderer is set.
         */
        final Class[] columnTypes = {
            String.class, String.class};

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
            // Every cell is read-only, whatever the row or column.
            return false;
        }
    }
}
