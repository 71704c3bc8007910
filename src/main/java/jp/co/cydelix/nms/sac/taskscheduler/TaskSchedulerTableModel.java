/*
 * Backs the schedule table with task rows kept in two structures: keyList holds unique keys in
 * display order, and rowMap maps each key to its TableRowData. add, apply and remove change both
 * together, set rowCount from the map size and fire a full data-changed event. The setters change
 * one field of an existing row. Every method that touches this state, apart from the constructor,
 * locks on the model itself, so keyList and rowMap are read and changed in step. getRowCount never
 * reports fewer than MIN_ROW_COUNT rows, so a short schedule shows blank rows for which getValueAt
 * and getUniqueKey return null.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

/**
 * <p>
 * Task備アプリ/メイン画面/予定表テーブルモデルクラス
 * </p>
 * 
 */
class TaskSchedulerTableModel extends AbstractTableModel {

    /** リソースバンドル */
    private static final ResourceBundle res =
            Res.getBundle("jp.co.cydelix.nms.sac.taskscheduler.Res");

    /** カラム種別 */
    private static final int STATUS_COLUMN = 0, TASK_NAME_COLUMN = 1,
            STARTING_TIME_COLUMN = 2, INTERVAL_COLUMN = 3,
            INFORMATION_COLUMN = 4;

    /** 表の最少行数 */
    static final int MIN_ROW_COUNT = 10;

    /** テーブル行キー格納リスト */
    private List<String> keyList = new ArrayList<String>();

    /** テーブル行オブジェクト格納Map */
    private Map<String, TableRowData> rowMap =
            new HashMap<String, TableRowData>();

    /** 列ヘッダ名 */
    private List<String> columnHeaders = null;

    /** 行数・列数 */
    private int rowCount = 0, columnCount = 0;

    /**
     * コンストラクタ
     */
    TaskSchedulerTableModel() {

        // Header order must match the column constants (status 0, task name 1, started time 2,
        // interval 3, ending message 4), because getValueAt switches on the column index and
        // getColumnName reads this list by that same index.
        this.columnHeaders = new ArrayList<String>();
        this.columnHeaders.add(TaskSchedulerTableModel.res
                .getString("Header.Status"));
        this.columnHeaders.add(TaskSchedulerTableModel.res
                .getString("Header.TaskName"));
        this.columnHeaders.add(TaskSchedulerTableModel.res
                .getString("Header.StartedTime"));
        this.columnHeaders.add(TaskSchedulerTableModel.res
                .getString("Header.Interval"));
        this.columnHeaders.add(TaskSchedulerTableModel.res
                .getString("Header.EndingMessage"));
        // columnCount is cached from the list size, 5 here, and set back to 0 by close.
        this.columnCount = this.columnHeaders.size();
    }

    /**
     *　リソース開放
     */
    void close() {
        // リソース開放
        synchronized (this) {
            // close empties the collections but keeps them non-null. Afterwards getColumnCount and
            // getDataCount return 0, while getRowCount still reports MIN_ROW_COUNT.
            if (this.keyList != null) {
                this.keyList.clear();
            }
            if (this.rowMap != null) {
                this.rowMap.clear();
            }
            if (this.columnHeaders != null) {
                this.columnHeaders.clear();
            }

            this.rowCount = 0;
            this.columnCount = 0;
        }
    }

    /**
     * 行からユニークキーを取得する。
     * 
     * @param row 行
     * @return ユニークキー
     */
    public String getUniqueKey(int row) {

        String uniqueKey = null;

        synchronized (this) {

            // Only the upper bound is checked. Padding rows past the data return null, which the
            // panel uses to recognise blank rows, and the panel checks for -1 before calling.
            if ((this.keyList != null) && (!this.keyList.isEmpty())
                    && (row < this.keyList.size())) {

                uniqueKey = this.keyList.get(row);
            }
        }

        return uniqueKey;
    }

    /**
     * Taskステータス値を取得する。
     * 
     * @param uniqueKey 取得対象Taskのキー
     * @return Taskステータス値
     */
    int getStatus(final String uniqueKey) {

        // -1 stands for "no status". It is returned for a null or empty key, an empty map, an
        // unknown key, or a row whose status is null, so it stays apart from the
        // TaskStatusInterface codes 0 to 3.
        if ((uniqueKey == null) || (uniqueKey.length() == 0)) {
            return -1;
        }

        synchronized (this) {

            if ((this.rowMap != null) && (!this.rowMap.isEmpty())) {
                TableRowData rowData = this.rowMap.get(uniqueKey);

                if (rowData == null) {
                    return -1;

                } else {

                    // 終了ステータス取得処理
                    Integer status = rowData.getStatus();
                    if (status != null) {
                        return status;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 行データ追加メソッド
     * 予定表の情報を予定表上に追加する。
     * 
     * @param uniqueKey ユニークキー
     * @param rowData 予定表情報(一行：TableRowData)
     */
    void add(final String uniqueKey, final TableRowData rowData) {

        // Invalid input is ignored without firing any event.
        if ((uniqueKey == null) || (uniqueKey.length() == 0) || (rowData == null)) {
            return;
        }

        synchronized (this) {

            if (this.rowMap != null) {

                // A duplicate key keeps its row position and only its data is replaced. Adding a,
                // b and then a again leaves keyList as [a, b] and rowCount as 2.
                if (!this.keyList.contains(uniqueKey)) {
                    this.keyList.add(uniqueKey);
                }
                this.rowMap.put(uniqueKey, rowData);

                // 行数設定
                this.rowCount = this.rowMap.size();

                // The full-table change is fired while the lock is held, so table listeners run
                // inside it; the other mutators do the same.
                this.fireTableDataChanged();
            }
        }
    }

    /**
     * 行データ適用メソッド
     * 
     * @param newUniqueKey ユニークキー(新)
     * @param oldUniqueKey ユニークキー(旧)
     * @param rowData 予定表情報(一行：TableRowData)
     */
    void apply(final String newUniqueKey, final String oldUniqueKey,
            final TableRowData rowData) {

        if ((newUniqueKey == null) || (newUniqueKey.length() == 0)
                || (oldUniqueKey == null) || (oldUniqueKey.length() == 0)
                || (rowData == null)) {
            return;
        }

        synchronized (this) {

            if ((this.rowMap != null) && (this.keyList != null)) {

                // キーリストの置き換え
                int index = this.keyList.indexOf(oldUniqueKey);
                // The new key takes the old key's slot, so the row does not move: keyList [a, b,
                // c] with apply("x", "b", d) becomes [a, x, c]. An unknown old key appends x at
                // the end instead.
                if (index != -1) {
                    this.keyList.remove(index);
                    this.keyList.add(index, newUniqueKey);

                } else {
                    this.keyList.add(newUniqueKey);
                }

                // テーブルデータの置き換え
                this.rowMap.remove(oldUniqueKey);
                // The old key is removed before the new one is stored, so applying a key onto
                // itself still leaves exactly one map entry.
                this.rowMap.put(newUniqueKey, rowData);

                // 行数設定
                this.rowCount = this.rowMap.size();

                this.fireTableDataChanged();
            }
        }
    }

    /**
     * 行データ削除メソッド
     * 
     * @param uniqueKey ユニークキー
     * @return 削除した予定表情報
     */
    TableRowData remove(final String uniqueKey) {

        if ((uniqueKey == null) || (uniqueKey.length() == 0)) {
            return null;
        }

        // Comparing lengths first is a cheap filter before equals. Only the first match is
        // removed, and every later row moves up one index.
        final int uniqueKeyLen = uniqueKey.length();

        TableRowData rowData = null;

        synchronized (this) {

            if ((this.keyList != null) && (this.rowMap != null)) {

                final int len = this.keyList.size();
                for (int i = 0; i < len; i++) {
                    String key = this.keyList.get(i);

                    if ((key != null) && (uniqueKeyLen == key.length())
                            && (uniqueKey.equals(key))) {
                        this.keyList.remove(i);
                        break;
                    }
                }

                // 予定表情報取得
                rowData = this.rowMap.remove(uniqueKey);

                // 行数設定
                this.rowCount = this.rowMap.size();

                // The removed data is returned, or null if the key was absent; the change event
                // fires either way.
                this.fireTableDataChanged();

            } else {
                return null;
            }
        }

        return rowData;
    }

    /**
     * 行アクションステータス設定メソッド
     * 
     * @param uniqueKey ユニークキー
     * @param status アクションステータス
     */
    void setStatus(final String uniqueKey, final int status) {

        if ((uniqueKey == null) || (uniqueKey.length() == 0)) {
            return;
        }

        synchronized (this) {

            if (this.rowMap != null) {

                TableRowData rowData = this.rowMap.get(uniqueKey);
                // An unknown key is ignored without an event, and the other field setters behave
                // the same way.
                if (rowData != null) {

                    rowData.setStatus(status);

                    this.fireTableDataChanged();
                }
            }
        }
    }

    /**
     * 行Task名設定メソッド
     * 
     * @param uniqueKey ユニークキー
     * @param taskName Task名
     */
    void setTaskName(final String uniqueKey, final String taskName) {

        // There is no key check here, but add never stores a null key, so a null key finds no row
        // and nothing changes.
        synchronized (this) {

            if (this.rowMap != null) {

                TableRowData rowData = this.rowMap.get(uniqueKey);

                if (rowData != null) {

                    rowData.setTaskName(taskName);

                    this.fireTableDataChanged();
                }
            }
        }
    }

    /**
     * 行開始時間設定メソッド
     * 
     * @param uniqueKey ユニークキー
     * @param startedTime 開始時間
     */
    void setStartedTime(final String uniqueKey, final long startedTime) {

        synchronized (this) {

            if (this.rowMap != null) {

                TableRowData rowData = this.rowMap.get(uniqueKey);
                if (rowData != null) {

                    rowData.setStartedTime(startedTime);

                    this.fireTableDataChanged();
                }
            }
        }
    }

    /**
     * 行間隔種別設定メソッド
     * 
     * @param uniqueKey ユニークキー
     * @param intervalType 間隔種別
     * @param intervalTypeStr 間隔種別文字列
     */
    void setIntervalType(final String uniqueKey, final int intervalType,
            final String intervalTypeStr) {

        synchronized (this) {
            if (this.rowMap != null) {
                TableRowData rowData = this.rowMap.get(uniqueKey);
                if (rowData != null) {
                    // The numeric type and its display string are stored separately. Column 3
                    // shows only the string, while getIntervalType returns the number.
                    rowData.setIntervalType(intervalType);
                    rowData.setIntervalTypeStr(intervalTypeStr);

                    this.fireTableDataChanged();
                }
            }
        }
    }

    /**
     * 行間隔種別取得メソッド
     */
    int getIntervalType(final String uniqueKey) {
        synchronized (this) {
            if (this.rowMap != null) {
                TableRowData rowData = this.rowMap.get(uniqueKey);
                if (rowData != null) {
                    return rowData.getIntervalType();
                }
            }
            // -1 means no row exists for the key.
            return -1;
        }
    }

    /**
     * 行終了表示内容設定メソッド
     * 
     * @param uniqueKey ユニークキー
     * @param information 表示内容
     */
    void setEndingMessage(final String uniqueKey, final String information) {

        synchronized (this) {
            if (this.rowMap != null) {
                TableRowData rowData = this.rowMap.get(uniqueKey);
                if (rowData != null) {
                    // 異常終了かつ、終了メッセージが未設定の場合
                    // デフォルトの終了メッセージを設定する。
                    String msgStr = information;

                    // Only an ERROR row with a null or empty message gets the default bundle text;
                    // any other status stores the message unchanged, null included. Because the
                    // check reads the current status, set the status before the message.
                    if ((rowData.getStatus() == TaskStatusInterface.ERROR)
                            && ((information == null) || (information
                                    .equals("")))) {
                        msgStr =
                                TaskSchedulerTableModel.res
                                        .getString("Msg.Error.NoFinishMessageDefault");
                    }

                    rowData.setEndingMessage(msgStr);

                    this.fireTableDataChanged();
                }
            }
        }
    }

    /**
     * 行データ数取得処理
     * 
     * @return 行データ数
     */
    int getDataCount() {

        synchronized (this) {
            if (this.keyList != null) {
                // This counts real rows only, whereas getRowCount pads. For example, 3 tasks give
                // 3 here but 10 there, while 12 tasks give 12 in both.
                return this.keyList.size();

            } else {
                return 0;
            }
        }
    }

    /*
     * (非 Javadoc)
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    @Override
    public Object getValueAt(final int row, final int column) {

        Object value = null;

        synchronized (this) {

            if ((this.keyList == null) || (this.keyList.isEmpty())) {
                return value;
            }

            // Rows in the padded range, for example rows 3 to 9 with 3 tasks, render as empty
            // cells.
            if (row > this.keyList.size() - 1) {
                return null;
            }

            String uniqueKey = this.keyList.get(row);
            TableRowData rowData = this.rowMap.get(uniqueKey);

            if (rowData != null) {

                switch (column) {
                    // タスク名 + 種別
                    case TASK_NAME_COLUMN:
                        // The name column shows the task name with a job or task suffix added.
                        value = this.getTaskNameAddType(rowData);
                        break;

                    // ステータス
                    case STATUS_COLUMN:
                        value = rowData.getStatus();
                        break;

                    // 開始時間
                    case STARTING_TIME_COLUMN:
                        value = rowData.getStartedTime();
                        break;

                    // 実行間隔
                    case INTERVAL_COLUMN:
                        value = rowData.getIntervalTypeStr();
                        break;

                    // 備考
                    case INFORMATION_COLUMN:
                        value = rowData.getEndingMessage();
                        break;

                    default:
                        break;
                }
            }
        }
        return value;
    }

    /*
     * (非 Javadoc)
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    @Override
    public int getColumnCount() {
        synchronized (this) {
            return this.columnCount;
        }
    }

    /*
     * (非 Javadoc)
     * @see javax.swing.table.TableModel#getRowCount()
     */
    @Override
    public int getRowCount() {
        synchronized (this) {
            // Counts below MIN_ROW_COUNT are raised to it, so an empty schedule still shows ten
            // blank rows.
            if (this.rowCount > MIN_ROW_COUNT) {
                return this.rowCount;

            } else {
                return MIN_ROW_COUNT;
            }
        }
    }

    /*
     * (非 Javadoc)
     * @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    @Override
    public boolean isCellEditable(int row, int column) {
        // The table is read-only; every change goes through the model's own methods.
        return false;
    }

    /*
     * (非 Javadoc)
     * @see javax.swing.table.TableModel#getColumnName(int)
     */
    @Override
    public String getColumnName(int column) {

        synchronized (this) {
            if ((this.columnHeaders != null) && (!this.columnHeaders.isEmpty())) {
                // column indexes the header list directly; after close the list is empty and null
                // is returned.
                return this.columnHeaders.get(column);

            } else {
                return null;
            }
        }
    }

    /**
     * Type 1 appends the job suffix; any other type, for example 0, appends the task suffix.
     */
    private String getTaskNameAddType(TableRowData rowData) {
        String name = "";
        switch (rowData.getType()) {
            // ジョブ
            case 1:
                name =
                        rowData.getTaskName() + TableRowData.ADD_NAME_JOB;
                break;
            // 通常時
            default:
                name =
                        rowData.getTaskName() + TableRowData.ADD_NAME_TASK;
                break;
        }
        return name;
    }

}
