/*
 * Shows the schedule table beside a Remove button and passes selections and removals on to
 * registered listeners. build creates the table on the given model with fixed column widths and
 * two column renderers, and sizes the view for ten rows. valueChanged enables the button only
 * while a row holding data is selected and clears any selection of a blank padding row. It
 * forwards selection events to the panel's own listeners, except those caused by startTask or
 * finishTask, which set byTaskFlag around their programmatic selection. The Remove button is wired
 * by name to fireRemoveRowData, which sends the selected row's unique key to each
 * ConfigActionListener.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import jp.co.cydelix.nms.sac.common.ExplorerLikeTableHeader;

/**
 * <p>
 * Task備アプリ/メイン画面/Task一覧パネルクラス
 * </p>
 * 
 */
class TaskSchedulerTablePanel extends JPanel implements ListSelectionListener,
        TSInterface {

    /** リソースバンドル */
    private static final ResourceBundle res =
            Res.getBundle("jp.co.cydelix.nms.sac.taskscheduler.Res");

    /**
     * Preferred column widths in pixels, matched to columns by header text in initTable.
     */
    private static final int STATUS_COLUMN_SIZE = 27,
            TASK_NAME_COLUMN_SIZE = 100, INTERVAL_COLUMN_SIZE = 65,
            STARTED_TIME_COLUMN_SIZE = 100, ENDING_MSG_COLUMN_SIZE = 180;

    /** リスナーリスト */
    private EventListenerList configListenerList = new EventListenerList();
    /**
     * This list is kept separate from configListenerList; it holds the listeners that receive
     * table selection events forwarded by valueChanged.
     */
    private EventListenerList listListenerList = new EventListenerList();

    /** レイアウトコンポーネント */
    private GridBagLayout gb = new GridBagLayout();

    /** レイアウト制約 */
    private GridBagConstraints c = new GridBagConstraints();

    /** Task一覧表 */
    private JTable table = null;

    /** 取消ボタン */
    private JButton removeBtn = null;

    /** Task画面からの一覧部操作フラグ */
    private boolean byTaskFlag = false;

    /**
     * コンストラクタ
     */
    TaskSchedulerTablePanel(final TaskSchedulerTableModel model) {

        super();

        this.build(model);
    }

    /**
     * 内容構築メソッド
     */
    private void build(final TaskSchedulerTableModel model) {

        this.setLayout(this.gb);

        // ----------------------
        // Task一覧表(作成)
        // ----------------------
        this.initTable(model);
        // initTable must run first, because the scroll pane and the sizing below read this.table.
        JScrollPane scroll = new JScrollPane(this.table);

        // スクロールペインの表示サイズ設定
        Dimension dim = this.table.getPreferredSize();

        final int MIN_ROW_COUNT = 10;

        int rowAndCellHeight = table.getRowMargin() + table.getRowHeight();
        // Width comes from the table and height is fixed at ten rows: a row height of 16 plus a
        // margin of 1 gives 17 × 10 = 170 pixels, matching the ten rows the model pads to.
        dim.setSize(dim.getWidth(), (rowAndCellHeight * MIN_ROW_COUNT));
        scroll.setPreferredSize(dim);

        // コンポーネント設定
        this.c.gridx = 0;
        this.c.gridy = 0;
        this.c.gridwidth = 1;
        this.c.gridheight = 1;
        // Weights of 1 with fill BOTH let the table take all the extra space; the button beside it
        // gets zero weight.
        this.c.weightx = 1.0;
        this.c.weighty = 1.0;
        this.c.anchor = GridBagConstraints.CENTER;
        this.c.fill = GridBagConstraints.BOTH;
        this.c.insets = new Insets(0, 12, 0, 0);

        this.gb.setConstraints(scroll, this.c);

        add(scroll);

        // ----------------------
        // 取消ボタン(作成)
        // ----------------------
        this.removeBtn =
                new JButton(TaskSchedulerTablePanel.res.getString("Btn.Remove"));
        final ReflectiveAction action = ReflectiveAction.getInstance();
        this.removeBtn.addActionListener(action);
        // The pair names this panel and the method as a string, so renaming fireRemoveRowData must
        // be matched here.
        Object[] params = {this, "fireRemoveRowData"};
        action.put(this.removeBtn, params);

        // コンポーネント設定
        this.c.gridx = 1;
        this.c.gridy = 0;
        this.c.gridwidth = 1;
        this.c.gridheight = 1;
        this.c.weightx = 0.0;
        this.c.weighty = 0.0;
        // A NORTH anchor with no fill keeps the button at its own size, at the top of the column
        // to the right of the table.
        this.c.anchor = GridBagConstraints.NORTH;
        this.c.fill = GridBagConstraints.NONE;
        this.c.insets = new Insets(0, 12, 0, 12);

        this.gb.setConstraints(this.removeBtn, this.c);

        add(this.removeBtn);

        // The button stays disabled until valueChanged, startTask or finishTask sees a row that
        // holds data.
        this.removeBtn.setEnabled(false);
    }

    /**
     * テーブルの初期化処理
     * 
     * @param model テーブルモデル
     */
    private void initTable(final TaskSchedulerTableModel model) {

        // テーブルの構築
        this.table = new JTable(model) {

            /**
             * @return TableHeader
             */
            protected JTableHeader createDefaultTableHeader() {
                // This header replaces the default one that JTable builds during its own
                // construction.
                return new ExplorerLikeTableHeader(this.columnModel);
            }
        };

        // When the user resizes a column, only the last column (the ending message) gives or takes
        // the width.
        this.table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

        // 選択モデルを単一に設定
        this.table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // Keeping the column order fixed keeps view column indexes equal to the model's column
        // constants.
        this.table.getTableHeader().setReorderingAllowed(false);

        ListSelectionModel slctMdl = this.table.getSelectionModel();

        // ListSelectionListenerの設定
        slctMdl.addListSelectionListener(this);

        // 各カラムの幅を決めるループ
        TableColumn tableColumn = null;
        final int columnCount = this.table.getColumnCount();
        TableCellRenderer renderer = null;
        for (int i = 0; i < columnCount; i++) {
            String columnName = this.table.getColumnName(i);
            // Columns are found by their header text, which the model reads from the same bundle
            // keys. A column matching no branch keeps its current width and default renderer.
            if (columnName != null) {
                tableColumn = this.table.getColumn(columnName);

                int width = tableColumn.getPreferredWidth();

                // 明示的にセルレンダラーをセットするカラムを選択する
                renderer = null;
                if (columnName
                        .equals(TaskSchedulerTablePanel.res
                                .getString("Header.Status"))) {
                    // Only the status and started-time columns get their own renderers; the other
                    // three only get widths.
                    renderer = new StatusRenderer();
                    width = STATUS_COLUMN_SIZE;
                } else if (columnName
                        .equals(res.getString("Header.TaskName"))) {
                    width = TASK_NAME_COLUMN_SIZE;
                } else if (columnName
                        .equals(TaskSchedulerTablePanel.res
                                .getString("Header.StartedTime"))) {
                    renderer = new StartedTimeRenderer();
                    width = STARTED_TIME_COLUMN_SIZE;
                } else if (columnName
                        .equals(TaskSchedulerTablePanel.res
                                .getString("Header.Interval"))) {
                    width = INTERVAL_COLUMN_SIZE;
                } else if (columnName
                        .equals(TaskSchedulerTablePanel.res
                                .getString("Header.EndingMessage"))) {
                    width = ENDING_MSG_COLUMN_SIZE;
                }

                if (renderer != null) {
                    tableColumn.setCellRenderer(renderer);
                }

                tableColumn.setPreferredWidth(width);
            }
        }
    }

    /**
     * 予定表モデル取得処理
     * 
     * @return TableModelオブジェクト
     */
    TableModel getModel() {

        if (this.table != null) {
            return this.table.getModel();

        } else {
            return null;
        }
    }

    /**
     * Task一覧表の表示変更(処理なし)<br>
     */
    void addAction() {
    }

    /**
     * Task一覧表の表示変更<br>
     */
    void applyAction(final int selectedRow) {

        // 選択行取得
        if (selectedRow == -1) {
            // -1 means no selection, so the call is ignored.
            return;
        }

        TaskSchedulerTableModel model =
                (TaskSchedulerTableModel) (this.table.getModel());
        final int dataCount = model.getDataCount();
        // Only rows holding data are selected, and an index in the blank padding is ignored. No
        // flag is set here, so valueChanged enables the button and forwards the change.
        if (selectedRow < dataCount) {

            // 選択行設定
            this.table.setRowSelectionInterval(selectedRow, selectedRow);
        }
    }

    /**
     * Task一覧表の表示変更<br>
     */
    void startTask(final int selectedRow) {

        // 選択行取得
        if (selectedRow == -1) {
            return;
        }

        TaskSchedulerTableModel model =
                (TaskSchedulerTableModel) (this.table.getModel());
        final int dataCount = model.getDataCount();
        if (selectedRow < dataCount) {

            // Task画面からの一覧選択であることを通知→イベント制御しない
            this.byTaskFlag = true;

            // 選択行設定
            this.table.setRowSelectionInterval(selectedRow, selectedRow);
            // The flag is reset right after the call. valueChanged clears it only when it sees a
            // data row, and no event fires if the row was already selected, so a leftover flag
            // would swallow the next user selection. The button is enabled here directly because
            // valueChanged returns early for this change.
            this.byTaskFlag = false;

            // 取消ボタン活性化
            this.removeBtn.setEnabled(true);

        }
    }

    /**
     * Task一覧表の表示変更<br>
     */
    void finishTask(final int selectedRow) {

        // 選択行取得
        if (selectedRow == -1) {
            return;
        }

        TaskSchedulerTableModel model =
                (TaskSchedulerTableModel) (this.table.getModel());
        final int dataCount = model.getDataCount();
        if (selectedRow < dataCount) {

            // Task画面からの一覧選択であることを通知→イベント制御しない
            this.byTaskFlag = true;

            // 選択行設定
            this.table.setRowSelectionInterval(selectedRow, selectedRow);
            // This is the same flagged selection as in startTask, including the reset and the
            // direct enabling of the button.
            this.byTaskFlag = false;

            // 取消ボタン活性化
            this.removeBtn.setEnabled(true);

        }
    }

    /**
     * 選択されたTask情報を取り消す。
     */
    public void fireRemoveRowData() {

        // 選択行取得
        final int selectedRow = this.getSelectedRow();
        TaskSchedulerTableModel model =
                (TaskSchedulerTableModel) (this.table.getModel());

        // valueChanged keeps blank rows unselected, so a selected row normally has a unique key in
        // the model.
        if (selectedRow == -1) {
            return;
        }

        // Task取り消し対象のユニークキー取得
        String uniqueKey = model.getUniqueKey(selectedRow);

        // ConfigActionEventの発行
        final ConfigActionEvent event =
                new ConfigActionEvent(this.removeBtn, 2,
                        uniqueKey, null);

        // The panel does not delete the row itself; it only notifies listeners, last-registered
        // first, with the key carried in the event.
        Object[] listeners = this.configListenerList.getListenerList();

        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ConfigActionListener.class) {
                ((ConfigActionListener) listeners[i + 1]).removeAction(event);
            }
        }
    }

    /**
     * 取消ボタンの使用可否を設定する。
     * @param btnFlag true:使用可
     */
    void setEnabledToRemoveButton(final boolean btnFlag) {
        // This overrides whatever state valueChanged last set on the button.
        this.removeBtn.setEnabled(btnFlag);
    }

    /**
     * 画面部品を全クリアし、リソース開放を行う。
     */
    void close() {

        // 表示を変更
        this.setVisible(false);

        // リスナー解除
        ListSelectionModel slctMdl = this.table.getSelectionModel();
        // Detaching from the selection model first stops further valueChanged calls while the
        // listener lists are being emptied.
        slctMdl.removeListSelectionListener(this);

        // ConfigActionListnerリスト破棄
        Object[] listeners = this.configListenerList.getListenerList();
        // Steps over class/listener pairs from the end of an array fetched before removal, so each
        // remove leaves that array intact.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ConfigActionListener.class) {
                ConfigActionListener l = (ConfigActionListener) listeners[i + 1];
                this.configListenerList.remove(ConfigActionListener.class, l);
            }
        }

        // ListSelectionListnerリスト破棄
        Object[] listeners2 = this.listListenerList.getListenerList();
        for (int i = listeners2.length - 2; i >= 0; i -= 2) {
            if (listeners2[i] == ListSelectionListener.class) {
                ListSelectionListener l =
                        (ListSelectionListener) listeners2[i + 1];
                this.listListenerList.remove(ListSelectionListener.class, l);
            }
        }

        // Child components are removed but this.table is kept, so getModel and getSelectedRow
        // still work after close.
        this.removeAll();
    }

    /**
     * <p>
     * タスク一覧表部分の選択時の処理
     * </p>
     * 取消ボタン活性化：選択行が空行の場合、選択解除して非活性化
     * ListSelectionイベント転送：登録済みのListSelectionListenerへ通知
     */
    public void valueChanged(final ListSelectionEvent e) {

        int index = this.table.getSelectedRow();
        TaskSchedulerTableModel model =
                (TaskSchedulerTableModel) (this.table.getModel());

        if (index != -1) {

            String uniqueKey = model.getUniqueKey(index);
            // Blank padding rows have no entry in the model's keyList, so they yield a null key.
            if ((uniqueKey == null) || (uniqueKey.length() == 0)) {

                // 該当行が空行の場合は選択状態を解除、取消ボタン非活性化
                this.table.removeRowSelectionInterval(index, index);
                this.removeBtn.setEnabled(false);

            } else {

                // Task画面から選択した場合はイベントを通知しない
                if (this.byTaskFlag == true) {

                    // The flag is consumed here, so only one programmatic change is swallowed.
                    // Forwarding is skipped, and the button is left as startTask or finishTask
                    // sets it.
                    this.byTaskFlag = false;

                    // 選択状態を維持しつつイベント制御しない
                    return;

                } else {

                    // 選択行が空行でない場合、取消ボタン活性化
                    this.removeBtn.setEnabled(true);
                }
            }

        } else {

            // 選択行が-1の場合、取消ボタン非活性化
            this.removeBtn.setEnabled(false);
        }

        // ListSelectionListnerにListSelectionイベントを発行
        Object[] listeners = this.listListenerList.getListenerList();
        // Listeners are called last-registered first and receive the table's original event.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ListSelectionListener.class) {
                ((ListSelectionListener) listeners[i + 1]).valueChanged(e);
            }
        }

    }

    /**
     * 選択行を取得する。
     * @return 行。選択行が無い場合は -1
     */
    int getSelectedRow() {
        // No row sorter is set, so this view row indexes the model's keyList directly.
        return this.table.getSelectedRow();
    }

    /**
     * ListSelectionListenerを追加する。<br>
     */
    void addListSelectionListener(final ListSelectionListener listener) {

        if (listener != null) {
            this.listListenerList.add(ListSelectionListener.class, listener);
        }
    }

    /**
     * ListSelectionListnerを削除する。<br>
     */
    void removeListSelectionListener(final ListSelectionListener listener) {

        if (listener != null) {
            this.listListenerList.remove(ListSelectionListener.class, listener);
        }
    }

    /**
     * ConfigActionListenerを追加する。<br>
     */
    void addConfigActionListener(final ConfigActionListener listener) {

        if (listener != null) {
            this.configListenerList.add(ConfigActionListener.class, listener);
        }
    }

    /**
     * ConfigActionListenerを削除する。<br>
     */
    void removeConfigActionListener(final ConfigActionListener listener) {

        if (listener != null) {
            this.configListenerList.remove(ConfigActionListener.class, listener);
        }
    }

}
