/*
 * Holds what the device list tables share: column index constants, one combo box and model per
 * selectable column, methods that refill those lists, and accessors and a renderer that read
 * TaskObject cell values. Subclasses set their own table model and install the combo boxes as
 * column editors, so the set...Define methods can refresh the choices afterwards. The renderer
 * shows the task field that matches each column, writes the shown text back into the task, and
 * colours the machine column by the task's device error state. Cells that do not hold a TaskObject
 * are shown and read through toString.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.viewer.data.TaskObject;

/**
 * Column indices 0 to 8 below are the positions used by subclass models; getValueAtString and the
 * renderer map each one to a TaskObject field.
 */
public class TableDefineBase extends JTable {
    // カラム番号定義
    public static final int COL_IPADDRESS = 0;

    public static final int COL_MACHINE = 1;

    public static final int COL_OPERATION = 2;

    public static final int COL_FILE = 3;

    public static final int COL_LOG = 4;

    public static final int COL_SERVER = 5;

    public static final int COL_CONNECTION = 6;

    public static final int COL_LOGIN = 7;

    public static final int COL_REBOOT = 8;

    // コンボボックスモデル
    public DefaultComboBoxModel cModelOperate = new DefaultComboBoxModel();

    /**
     * Each model backs the combo box of the same suffix below; JComboBox.addItem on that box adds
     * to this model, which is why the fill methods clear the model but add through the box.
     */
    public DefaultComboBoxModel cModelFileInfo = new DefaultComboBoxModel();

    public DefaultComboBoxModel cModelLog = new DefaultComboBoxModel();

    public DefaultComboBoxModel cModelServer = new DefaultComboBoxModel();

    public DefaultComboBoxModel cModelConnect = new DefaultComboBoxModel();

    public DefaultComboBoxModel cModelLogin = new DefaultComboBoxModel();

    public DefaultComboBoxModel cModelReboot = new DefaultComboBoxModel();

    public DefaultComboBoxModel cModelMachineName = new DefaultComboBoxModel();

    // コンボボックス
    public JComboBox cmbOperate = new JComboBox(cModelOperate);

    /**
     * These boxes serve as cell editors in subclasses and share one list renderer, set in the
     * constructor.
     */
    public JComboBox cmbFileInfo = new JComboBox(cModelFileInfo);

    public JComboBox cmbLog = new JComboBox(cModelLog);

    public JComboBox cmbServer = new JComboBox(cModelServer);

    public JComboBox cmbConnect = new JComboBox(cModelConnect);

    public JComboBox cmbLogin = new JComboBox(cModelLogin);

    public JComboBox cmbReboot = new JComboBox(cModelReboot);

    public JComboBox cmbMachineName = new JComboBox(cModelMachineName);

    /**
     * A single renderer instance is shared by all eight combo boxes.
     */
    private ListCellRenderer comboBoxCellRenderer = new ComboBoxCellRenderer();

    public TableDefineBase() {
        super();

        // Covers cells whose column class is String, such as the IP column; columns typed
        // otherwise need their own renderer.
        setDefaultRenderer(String.class, new DefineCellRenderer());

        // Runs after the field initializers, so every combo box already exists when its renderer
        // is set.
        setComboBoxCellRenderer();
    }

    /**
     * コンボボックスセルレンダラを設定
     */
    private void setComboBoxCellRenderer() {
        cmbOperate.setRenderer(comboBoxCellRenderer);
        cmbFileInfo.setRenderer(comboBoxCellRenderer);
        cmbLog.setRenderer(comboBoxCellRenderer);
        cmbServer.setRenderer(comboBoxCellRenderer);
        cmbConnect.setRenderer(comboBoxCellRenderer);
        cmbLogin.setRenderer(comboBoxCellRenderer);
        cmbReboot.setRenderer(comboBoxCellRenderer);
        cmbMachineName.setRenderer(comboBoxCellRenderer);
    }

    /**
     * [利用可能操作]リストに定義データを設定する。
     * 
     * @param sacRes_Operation 利用可能操作リスト
     */
    public void setOperateDefine(Vector<String> sacRes_Operation) {
        // A null list leaves the current items as they are, while an empty list clears them.
        if (sacRes_Operation == null) {
            return;
        }
        // モデルに反映
        cModelOperate.removeAllElements();
        // Items are added in list order, so element 0 of the vector becomes the first choice; the
        // same clear-then-add pattern is used by each set...Define method below.
        for (int i = 0; i < sacRes_Operation.size(); i++) {
            cmbOperate.addItem(sacRes_Operation.get(i));
        }
    }

    /**
     * [転送アップロードファイル]リストに定義データを設定する。
     * 
     * @param sacRes_FileInfo 転送アップロードファイルリスト
     */
    public void setFileInfoDefine(Vector<String> sacRes_FileInfo) {
        if (sacRes_FileInfo == null) {
            return;
        }
        // モデルに反映
        cModelFileInfo.removeAllElements();
        for (int i = 0; i < sacRes_FileInfo.size(); i++) {
            cmbFileInfo.addItem(sacRes_FileInfo.get(i));
        }
    }

    /**
     * [ログ保存先]リストに定義データを設定する。
     * 
     * @param sacRes_Log ログ保存先リスト
     */
    public void setLogDefine(Vector<String> sacRes_Log) {
        if (sacRes_Log == null) {
            return;
        }
        // モデルに反映
        cModelLog.removeAllElements();
        for (int i = 0; i < sacRes_Log.size(); i++) {
            cmbLog.addItem(sacRes_Log.get(i));
        }
    }

    /**
     * [アップロード先サーバ]リストに定義データを設定する。
     * 
     * @param sacRes_Server アップロード先サーバ
     */
    public void setServerDefine(Vector<String> sacRes_Server) {
        if (sacRes_Server == null) {
            return;
        }
        // モデルに反映
        cModelServer.removeAllElements();
        for (int i = 0; i < sacRes_Server.size(); i++) {
            cmbServer.addItem(sacRes_Server.get(i));
        }
    }

    /**
     * [接続情報]リストに定義データを設定する。
     * 
     * @param sacRes_Connect 接続情報リスト
     */
    public void setConnectDefine(Vector<String> sacRes_Connect) {
        if (sacRes_Connect == null) {
            return;
        }
        // モデルに反映
        cModelConnect.removeAllElements();
        for (int i = 0; i < sacRes_Connect.size(); i++) {
            cmbConnect.addItem(sacRes_Connect.get(i));
        }
    }

    /**
     * [ログイン情報]リストに定義データを設定する。
     * 
     * @param sacRes_Login ログイン情報リスト
     */
    public void setLoginDefine(Vector<String> sacRes_Login) {
        if (sacRes_Login == null) {
            return;
        }
        // モデルに反映
        cModelLogin.removeAllElements();
        for (int i = 0; i < sacRes_Login.size(); i++) {
            cmbLogin.addItem(sacRes_Login.get(i));
        }
    }

    /**
     * [再起動後操作]リストに定義データを設定する。
     * 
     * @param sacRes_Reboot 再起動後操作リスト
     */
    public void setRebootDefine(Vector<String> sacRes_Reboot) {
        if (sacRes_Reboot == null) {
            return;
        }
        // モデルに反映
        cModelReboot.removeAllElements();
        for (int i = 0; i < sacRes_Reboot.size(); i++) {
            cmbReboot.addItem(sacRes_Reboot.get(i));
        }
    }

    /**
     * [機種選択]リストに定義データを設定する。
     *
     * @param remoteConfigRes_MachineName 機種選択リスト（nullの場合は"Unknown"のみ）
     */
    public void setMachineNameList(Vector<String> remoteConfigRes_MachineName) {
        // Unlike the other fill methods this one clears first, so a null argument replaces the old
        // list with the single item Unknown instead of keeping it; an empty vector leaves no
        // choices.
        cModelMachineName.removeAllElements();

        if (remoteConfigRes_MachineName == null) {
            cmbMachineName.addItem("Unknown");
            return;
        }
        // モデルに反映
        for (int i = 0; i < remoteConfigRes_MachineName.size(); i++) {
            cmbMachineName.addItem(remoteConfigRes_MachineName.get(i));
        }
    }

    /**
     * 表示値を文字列としてテーブルから取得する。
     * @param row   行
     * @param col   列
     * @return      文字列
     */
    public String getValueAtString(int row, int col) {
        // Returns a plain text form of a cell so callers need not know whether it holds a
        // TaskObject or an ordinary value.
        TaskObject task = null;
        Object obj = getValueAt(row, col);
        if (obj instanceof TaskObject) {
            task = (TaskObject)obj;
        }
        else {
            // Non-task values, such as a String, come back through toString whatever the column.
            return obj.toString();
        }

        // For a TaskObject the column picks the field, for example column 4 gives
        // getLogDefineName; a column outside 0 to 8 falls through and returns null.
        switch (col) {
        case COL_IPADDRESS:     return task.getIPAddress();
        case COL_MACHINE:       return task.getMachineName();
        case COL_OPERATION:     return task.getOperationDefineName();
        case COL_FILE:          return task.getFileDefineName();
        case COL_LOG:           return task.getLogDefineName();
        case COL_SERVER:        return task.getServerDefineName();
        case COL_CONNECTION:    return task.getConnectDefineName();
        case COL_LOGIN:         return task.getLoginDefineName();
        case COL_REBOOT:        return task.getRebootDefineName();
        }
        return null;
    }

    /**
     * タスクオブジェクトをテーブルから取得する。
     * @param row   行
     * @param col   列
     * @return      タスクオブジェクト
     */
    public TaskObject getValueAtTO(int row, int col) {
        Object obj = getValueAt(row, col);
        // Any non-task value, including null, yields null.
        if (obj instanceof TaskObject) {
            return (TaskObject)obj;
        }
        return null;
    }

    /**
     * デバイスエラーコードを取得する。
     * @param row   行
     * @return      エラーコード
     */
    public int getDeviceErrorCode(int row) {
        // Reads the task from the machine column; if that cell does not hold a TaskObject the
        // result is 0, the same code a normal device reports.
        TaskObject task = getValueAtTO(row, TableDefineBase.COL_MACHINE);
        if (task == null) {
            return 0;
        }
        return task.getDeviceErrorCode();
    }

    /**
     * デバイスが登録済みのファイルと一致していないかを取得する。
     * @param row   行
     * @return      一致していないか（一致していない場合、true）
     */
    public boolean getDeviceUnmatch(int row) {
        // As with the error code, a cell without a TaskObject is treated as matching and gives
        // false.
        TaskObject task = getValueAtTO(row, TableDefineBase.COL_MACHINE);
        if (task == null) {
            return false;
        }
        
        return task.getDeviceUnmatch();
    }
    
    /**
     * 端末一覧用テーブルモデル共通部分クラス
     */
    public class DefineTableModelBase extends DefaultTableModel {
        /**
         * Adds nothing to DefaultTableModel; it is the common parent of the subclasses' models.
         */
        public DefineTableModelBase() {
            super();
        }
    }

    /**
     * 端末一覧用レンダラクラス
     */
    class DefineCellRenderer extends JLabel implements TableCellRenderer {
    	Color colorMachineError;

    	// コンストラクタ
        public DefineCellRenderer() {
            // A JLabel is transparent by default, so without this the background colours set below
            // would not be painted.
            setOpaque(true);
            colorMachineError = SACCommonInfo.DEVICE_UNMATCH;
        }

    	@Override
        public Component getTableCellRendererComponent(
        	    JTable table,
        	    Object data,
        	    boolean isSelected,
        	    boolean hasFocus,
        	    int row,
        	    int column) {
            // The same label instance renders every cell, so colours are reset to the table's on
            // each call; otherwise an error colour from a machine cell would carry over to the
            // next cell painted.
            setForeground(table.getForeground());
            setBackground(table.getBackground());

            // 表示
            if (data instanceof TaskObject) {
                TaskObject task = (TaskObject) data;
                // Each branch shows the task field for its column; every branch except the IP
                // address then stores the label's text back into that same field through its
                // setter, so painting a cell also writes to the task.
                switch (column) {
                case COL_IPADDRESS:
                    setText(task.getIPAddress());
                    break;
                case COL_MACHINE:
                    setText(task.getMachineName());
                    // Only the machine column is coloured by device state, and this must come
                    // after the colour reset above.
                    setBackgroundColor(task);
                    // Modelに反映
                    String newMachine = getText();
                    task.setMachineName(newMachine);
                    break;
                case COL_OPERATION:
                    setText(task.getOperationDefineName());
                    // Modelに反映
                    task.setOperationDefineName(getText());
                    break;
                case COL_FILE:
                    setText(task.getFileDefineName());
                    // Modelに反映
                    task.setFileDefineName(getText());
                    break;
                case COL_LOG:
                    setText(task.getLogDefineName());
                    // Modelに反映
                    task.setLogDefineName(getText());
                    break;
                case COL_SERVER:
                    setText(task.getServerDefineName());
                    // Modelに反映
                    task.setServerDefineName(getText());
                    break;
                case COL_CONNECTION:
                    setText(task.getConnectDefineName());
                    // Modelに反映
                    task.setConnectDefineName(getText());
                    break;
                case COL_LOGIN:
                    setText(task.getLoginDefineName());
                    // Modelに反映
                    task.setLoginDefineName(getText());
                    break;
                case COL_REBOOT:
                    setText(task.getRebootDefineName());
                    // Modelに反映
                    task.setRebootDefineName(getText());
                    break;
                default:
                    break;
                }
                
            }
            else {      // TaskObject以外のデータ
                // Plain values such as Strings are shown through toString.
                setText( data.toString());
            }

            // 選択判定
            if (isSelected) {
                // Applied last, so a selected row shows selection colours even on a machine cell
                // that was given an error colour.
                setBackground(table.getSelectionBackground());
                setForeground(table.getSelectionForeground());
            }

            return this;
        }

        /**
         * セルの背景色を設定する。
         * @param task 対象のタスクオブジェクト
         */
        private void setBackgroundColor(TaskObject task) {
            // Codes 1, 2 and 3 pick DEVICE_UNSUPPORT; code 0 picks DEVICE_UNMATCH only when the
            // task reports an unmatch; code 0 without an unmatch, or any other code such as 5,
            // keeps the table background set earlier.
            int errorCode = task.getDeviceErrorCode();
            // エラーコード1～3は未サポート、0は正常
            if (errorCode == 2
                || errorCode == 3
                || errorCode == 1) {
                setBackground(SACCommonInfo.DEVICE_UNSUPPORT);
            }
            else if (errorCode == 0) {
                if (task.getDeviceUnmatch()) {
                    setBackground(SACCommonInfo.DEVICE_UNMATCH);
                }
            }
        }
    }

}
