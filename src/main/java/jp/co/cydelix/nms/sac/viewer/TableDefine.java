/*
 * Builds the editable nine-column device definition table: a model supplies localized column names
 * and types, and jbInit then puts a combo box editor from the base class and one shared renderer
 * on every column except the IP address. The constructor must set the model first, because jbInit
 * finds columns by the header text that model provides, and it fills the machine name combo box
 * before the editors are installed. Rows hold TaskObject values that the base class renderer and
 * accessors read.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumn;

public class TableDefine extends TableDefineBase {
    // コンストラクタ
    public TableDefine(Vector<String> remoteConfigRes_MachineName) {
        // If setModel or the two calls after it throw IllegalArgumentException, the constructor
        // returns early, leaving the table without machine names and without combo editors.
        try {
            setModel(new DefineTableModel());
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            getTableHeader().setReorderingAllowed(false);
        } catch (IllegalArgumentException iae) {
            return;
        }

        // マシン名配列を設定
        setMachineNameList(remoteConfigRes_MachineName);

        try {
            // getColumn throws IllegalArgumentException when no column has the given header text;
            // any exception here stops setup and is dropped, so later columns may be left without
            // editors.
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
        // 通常表示用CellRender
        DefineCellRenderer cellRenderer = new DefineCellRenderer();

        // [利用可能操作]カラムにコンボボックスを設定
        TableColumn tcolOperate = getColumn(
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.Operate"));
        // The column class is JComboBox and the base class registers its default renderer only for
        // String, so each column gets the renderer explicitly; the combo boxes come from
        // TableDefineBase and show the lists its set...Define methods fill.
        tcolOperate.setCellEditor(new DefaultCellEditor(cmbOperate));
        tcolOperate.setCellRenderer(cellRenderer);

        // [転送アップロードファイル]カラムにコンボボックスを設定
        TableColumn tcolFileInfo = getColumn(
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.FileInfo"));
        tcolFileInfo.setCellEditor(new DefaultCellEditor(cmbFileInfo));
        tcolFileInfo.setCellRenderer(cellRenderer);

        // [ログ保存先]カラムにコンボボックスを設定
        TableColumn tcolLog = getColumn(
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.Log"));
        tcolLog.setCellEditor(new DefaultCellEditor(cmbLog));
        tcolLog.setCellRenderer(cellRenderer);

        // [アップロード先サーバ]カラムにコンボボックスを設定
        TableColumn tcolServer = getColumn(
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.Server"));
        tcolServer.setCellEditor(new DefaultCellEditor(cmbServer));
        tcolServer.setCellRenderer(cellRenderer);

        // [接続先情報]カラムにコンボボックスを設定
        TableColumn tcolConnect = getColumn(
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.Connect"));
        tcolConnect.setCellEditor(new DefaultCellEditor(cmbConnect));
        tcolConnect.setCellRenderer(cellRenderer);

        // [ログイン情報]カラムにコンボボックスを設定
        TableColumn tcolLogin = getColumn(
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.Login"));
        tcolLogin.setCellEditor(new DefaultCellEditor(cmbLogin));
        tcolLogin.setCellRenderer(cellRenderer);

        // [再起動後操作]カラムにコンボボックスを設定
        TableColumn tcolReboot = getColumn(
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.Reboot"));
        tcolReboot.setCellEditor(new DefaultCellEditor(cmbReboot));
        tcolReboot.setCellRenderer(cellRenderer);

        // [機種選択]カラムにコンボボックスを設定
        TableColumn tcolMachineName = getColumn(SACViewerCommonInfo.RES
            .getString("TabMainDefineListTbl.MachineName"));
        tcolMachineName.setCellEditor(new DefaultCellEditor(cmbMachineName));
        tcolMachineName.setCellRenderer(cellRenderer);
    }

    /**
     * 端末リストテーブルモデルクラス
     */
    class DefineTableModel extends DefineTableModelBase {
        /**
         * Order must match the COL_ constants in TableDefineBase, for example Log at index 4,
         * because the renderer and getValueAtString switch on those indices.
         */
        final String[] columnNames = {
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.IP"),
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.MachineName"),
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.Operate"),
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.FileInfo"),
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.Log"),
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.Server"),
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.Connect"),
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.Login"),
            SACViewerCommonInfo.RES.getString("TabMainDefineListTbl.Reboot")};

        final Class[] columnTypes = {
            String.class, JComboBox.class, JComboBox.class, JComboBox.class, JComboBox.class,
            JComboBox.class, JComboBox.class, JComboBox.class, JComboBox.class};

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
            // Only the IP address column, index 0, is read-only; columns 1 to 8 open their combo
            // box editors.
            if (col > 0) {
                return true;
            }
            return false;
        }
    }
}
