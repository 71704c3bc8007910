/*
 * Drives a Swing dialog that lists stored configuration files one page at a time from a search
 * model, shows the selected file's details and contents, and lets the user page through, sort,
 * search by name, delete entries, export contents to a text file, or hand a chosen file back to
 * the parent screen. openDialog builds the table and dialog, wires the selection and button
 * listeners, loads the first page and then shows the dialog. Every later event comes back into
 * this controller. Each reload fills the one shared SelectCondition through setCondition, calls
 * getData, closes the statement, and then refreshes the table and paging buttons through
 * updateDialogData. The sort column, sort order and lead selected row live in fields so that each
 * query and each selection restore reuses them, and outcomes reach the parent through the single
 * registered parent listener.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.io.IOException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Implements ConfigFileConstants so the SEARCH_* flags used below can be written without
 * qualification.
 */
class EditController implements ConfigFileConstants {

    /** メッセージ用リソース */
    private ResourceBundle res = Res.getBundle(
        "jp.co.cydelix.nms.sac.viewer.configfile.Res");
    // 選択行
    private int leadSelectedRow = -1;
    // ソート列
    private int sortHeaderIndex = 1;
    // ソート順
    private SortOrder sortOrder = SortOrder.DESCENDING;
    // テーブルに表示できる最大数
    private int maxRowCount = 100;
    // 選出条件
    private SelectCondition condition = new SelectCondition();
    /** ダイアログクラス */
    private EditDialog dialog = null;
    /** モデルクラス */
    private EditModel model = null;
    /** テーブルクラス */
    private EditConfigTable table = null;
    /** テーブルモデル */
    private EditConfigTableModel tableModel = null;
    /** ファイルチューザモデル */
    private FileChooserModel fileChooser = null;
    /** 検索モデル */
    private EditSearchModel searchModel = null;
    /** 編集イベント */
    private EditEventListener listener = null;
    /** ソートイベント */
    private SortListener sortListener = null;
    /** リスト選択イベント */
    private ListSelect listSelect = null;
    /** ファイル選択イベント */
    private FileChooserEventListener fcListener = null;
    /** 親画面イベント */
    private ConfigFileParentEventListener parentListener = null;
    // 最初の行
    private final int FIRST_ROW_INDEX = 0;

    /**
     * コンストラクタ
     */
    EditController() {
        // Only the model that writes exported text is built here; the search model, table and
        // dialog are built in openDialog, so that method must run before any event handler can
        // work.
        model = new EditModel();
    }

    /**
     * ダイアログを表示する
     * @param parent
     * @param dialogType
     * @param maxRowCount
     */
    void openDialog(JFrame parent, int dialogType, int maxRowCount) {
        // Any SACException or SQLException while building or loading aborts the open: the
        // connection and dialog are released, the parent gets CRITICAL_ERROR, and the dialog is
        // never shown.
        try {
            // Stored before createDefaultTable because the table model's row limit and the paging
            // arithmetic in deleteData both read this field.
            this.maxRowCount = maxRowCount;
            // 検索用モデル生成
            searchModel = new EditSearchModel(maxRowCount);
            // テーブルを生成
            createDefaultTable();
            // The selection listener is attached before the dialog exists, so every selection
            // change, including the restores made in updateDialogData, refreshes the detail
            // fields.
            ListSelectionModel lm = table.getSelectionModel();
            listSelect = new ListSelect();
            lm.addListSelectionListener(listSelect);

            // ダイアログ生成
            dialog = new EditDialog(parent, dialogType, table);
            // ダイアログにイベントを設定
            listener = new EditListener();
            // All button presses in the dialog arrive in EditListener.actionPerformed.
            dialog.addEditEventListener(listener);

            // テーブルを更新
            setCondition(SEARCH_TOP, null, -1L,
                sortHeaderIndex, sortOrder);
            // The first page is an unanchored SEARCH_TOP query (null filename, timestamp -1) using
            // the initial sort of column 1, descending.
            List<List<Object>> dataList = searchModel.getData(
                condition);
            // ステートメント解放
            searchModel.closeStatement();
            // Table data and button states are set before the total and before setVisible, so the
            // dialog appears already filled.
            updateDialogData(dataList);
            // The total count is set here and otherwise only after a deletion; paging does not
            // change it.
            dialog.setDataTotalNumber(searchModel.getTotalNumber());

            dialog.setVisible(true);
        } catch (SACException sace) {
            // エラーを親画面に通知
            releaseOnOpenError();
            // The parent is told only that a critical error happened; the exception detail is not
            // passed on.
            fireConfigFileParentEvent(ConfigFileParentEvent.CRITICAL_ERROR);
        } catch (SQLException sqle) {
            releaseOnOpenError();
            fireConfigFileParentEvent(ConfigFileParentEvent.CRITICAL_ERROR);
        }
    }

    /**
     * 表示前のエラー時に接続とダイアログを解放する
     */
    private void releaseOnOpenError() {
        // The null checks cover failures that happen before the search model or dialog were
        // created; a SACException from disconnect is swallowed so the dialog is still disposed and
        // the parent still notified.
        if (searchModel != null) {
            try {
                searchModel.disconnect();
            } catch (SACException sace) {
            }
        }
        if (dialog != null) {
            dialog.dispose();
        }
    }

    /**
     * 親画面イベントを追加する
     * @param parentListener
     */
    void addConfigFileParentEventListener(
        ConfigFileParentEventListener parentListener) {
        // Only one parent listener is held, so a second call replaces the first.
        this.parentListener = parentListener;
    }

    /**
     * 親画面イベントを削除する
     */
    void removeConfigFileParentEventListener() {
        this.parentListener = null;
    }

    /**
     * 編集イベント
     *
     */
    private class EditListener implements EditEventListener {

        /**
         * イベント処理
         */
        @Override
        public void actionPerformed(EditEvent e) {
            // The four navigation cases each fill the shared condition, query, close the statement
            // and refresh the table; a failure shows a message and leaves the current page as it
            // was.
            int eventType = e.getEventType();

            switch (eventType) {
                case EditEvent.TOP:
                    // 最新ボタンを押下時
                    setCondition(SEARCH_TOP, null, -1L,
                        sortHeaderIndex, sortOrder);
                    try {
                        List<List<Object>> dataList = searchModel.getData(
                            condition);
                        // ステートメント解放
                        searchModel.closeStatement();
                        updateDialogData(dataList);
                    } catch (SACException sace) {
                        showErrorMessage(sace.toString(), dialog.getTitle());
                    } catch (SQLException sqle) {
                        showErrorMessage(res.getString(
                            "Msg.Edit.DBAccessError"), dialog.getTitle());
                    }
                    break;
                case EditEvent.PREVIOUS:
                    // 上ボタンを押下時
                    int row = table.convertRowIndexToView(FIRST_ROW_INDEX);
                    setCondition(SEARCH_PREV, table.getFilename(row),
                        table.getTimestamp(row), sortHeaderIndex, sortOrder);

                    try {
                        List<List<Object>> list = searchModel.getData(
                            condition);
                        // ステートメント解放
                        searchModel.closeStatement();
                        updateDialogData(list);
                    } catch (SACException sace) {
                        showErrorMessage(sace.toString(), dialog.getTitle());
                    } catch (SQLException sqle) {
                        showErrorMessage(res.getString(
                            "Msg.Edit.DBAccessError"), dialog.getTitle());
                    }
                    break;
                case EditEvent.NEXT:
                    // 下ボタンを押下時
                    row = table.convertRowIndexToView(
                        tableModel.getRowCount() - 1);
                    setCondition(SEARCH_NEXT, table.getFilename(row),
                        table.getTimestamp(row), sortHeaderIndex, sortOrder);

                    try {
                        List<List<Object>> list = searchModel.getData(
                            condition);

                        searchModel.closeStatement();
                        updateDialogData(list);
                    } catch (SACException sace) {
                        showErrorMessage(sace.toString(), dialog.getTitle());
                    } catch (SQLException sqle) {
                        showErrorMessage(res.getString(
                            "Msg.Edit.DBAccessError"), dialog.getTitle());
                    }
                    break;
                case EditEvent.BOTTOM:
                    // 最古ボタンを押下時
                    setCondition(SEARCH_BOTTOM, null,
                        -1L, sortHeaderIndex,
                        sortOrder);

                    try {
                        List<List<Object>> list = searchModel.getData(
                            condition);
                        // ステートメント解放
                        searchModel.closeStatement();
                        updateDialogData(list);
                    } catch (SACException sace) {
                        showErrorMessage(sace.toString(), dialog.getTitle());
                    } catch (SQLException sqle) {
                        showErrorMessage(res.getString(
                            "Msg.Edit.DBAccessError"), dialog.getTitle());
                    }
                    break;
                case EditEvent.DISPLAY_DATA:
                    // 表示ボタンを押下時
                    displayData();
                    break;
                case EditEvent.DELETE_DATA:
                    // 削除ボタンを押下時
                    dialog.setCloseFlag(false);
                    deleteData();
                    dialog.setCloseFlag(true);
                    break;
                case EditEvent.OUTPUT_TO_TEXT:
                    // ファイル出力ボタンを押下時
                    if (dialog.getContentsLength() != 0) {
                        openFileChooser(res.getString("Dlg.Edit.OutputFile"));
                    } else {
                        showErrorMessage(res.getString("Msg.Edit.NoData"),
                            dialog.getTitle());
                    }
                    break;
                case EditEvent.CLOSE:
                    // キャンセルボタンを押下時
                    closeDialog();
                    break;
                case EditEvent.SELECT:
                    // ファイル選択ボタンを押下時
                    fileSelect();
                    break;
            }
        }
    }

    /**
     * ソートイベント
     *
     */
    private class SortListener implements RowSorterListener {

        /**
         * ソートイベント処理
         */
        @Override
        public void sorterChanged(RowSorterEvent e) {
            // Only SORT_ORDER_CHANGED triggers a reload; other sorter events such as SORTED are
            // ignored, which keeps the re-query from firing again when the new data is sorted.
            if (e.getType()== RowSorterEvent.Type.SORT_ORDER_CHANGED) {
                TableRowSorter<TableModel> sorter = automaticCast(
                    e.getSource());
                List<? extends RowSorter.SortKey> keys = sorter.getSortKeys();
                // With assertions off, extra sort keys are ignored and only the first is used; an
                // empty key list would throw at get(0).
                assert(keys.size() == 1);

                RowSorter.SortKey sortKey = keys.get(0);
                // Stored in fields so later paging, isTop/isBottom and deletion all use the same
                // ordering the user picked.
                sortHeaderIndex = sortKey.getColumn();
                sortOrder = sortKey.getSortOrder();

                // A new sort order restarts from the first page, because the sort column and order
                // travel in the condition and the query itself orders the rows.
                setCondition(SEARCH_TOP, null, -1L,
                    sortHeaderIndex, sortOrder);

                try {
                    List<List<Object>> list = searchModel.getData(
                        condition);
                    // ステートメント解放
                    searchModel.closeStatement();
                    updateDialogData(list);
                } catch (SACException sace) {
                    showErrorMessage(sace.toString(), dialog.getTitle());
                } catch (SQLException sqle) {
                    showErrorMessage(res.getString("Msg.Edit.DBAccessError"),
                        dialog.getTitle());
                }
            }
        }
    }

    /**
     * リスト選択イベント
     *
     */
    private class ListSelect implements ListSelectionListener {

        /**
         * リスト選択イベント処理
         */
        @Override
        public void valueChanged(ListSelectionEvent e) {
            // These defaults are what the dialog shows when nothing is selected or while the
            // selection is still adjusting, so the detail fields are blank during a drag and are
            // filled on the final event.
            String fileName = "";
            long dataNumber = -1L;
            String contents = "";
            long fileSize = 0;

            // Updated on every event, adjusting ones included, so fileSelect and the selection
            // restore always see the latest lead row.
            leadSelectedRow = table.getSelectionModel().getLeadSelectionIndex();

            if (!e.getValueIsAdjusting()) {
                try {
                    if (leadSelectedRow >= 0) {
                        fileName = table.getFilename(leadSelectedRow);
                        // The filename is read by view index, but the data number is looked up by
                        // model index because the search model keeps rows in model order.
                        dataNumber = searchModel.getDataNumber(
                            table.convertRowIndexToModel(leadSelectedRow));
                        contents = searchModel.getFileContents(fileName);
                        fileSize = searchModel.getFileSize(fileName);
                    }
                } catch (SACException sace) {
                    showErrorMessage(sace.toString(), dialog.getTitle());
                } catch (SQLException sqle) {
                    showErrorMessage(res.getString("Msg.Edit.DBAccessError"),
                        dialog.getTitle());
                }
            }
            
            // Applied whatever happened above; if a lookup fails partway, the values already
            // fetched are shown and the rest keep their defaults.
            dialog.setFilename(fileName);
            dialog.setDataNumber(dataNumber);
            dialog.setFileContents(contents);
            dialog.setFileSize(fileSize);
        }
    }

    /**
     * ファイル選択イベント
     *
     */
    private class FCListener implements FileChooserEventListener {

        @Override
        public void actionPerformed(FileChooserEvent e) {
            // Only FILE_CHOOSER_OK does any work; other chooser event types fall through the
            // switch unhandled.
            int eventType = e.getEventType();

            switch (eventType) {
                case FileChooserEvent.FILE_CHOOSER_OK:
                    try {
                        // ファイルフルパス名読込
                        String filename = fileChooser.getFilename();
                        // Starts true so that a path with no existing file is written without
                        // asking.
                        boolean bWrite = true;

                        // Only an explicit Yes writes. Closing the prompt returns a different
                        // value, so it skips the write like No.
                        if (fileChooser.isFileExist(filename)) {
                            MessageFormat fmt = new  MessageFormat(
                                res.getString("Msg.Edit.ExistsFile"));
                            int ret = showYesNoMessage(
                                fmt.format(new Object[] {filename}),
                                dialog.getTitle());

                            if (ret != JOptionPane.YES_OPTION) {
                                bWrite = false;
                            }
                        }

                        // The current contents shown in the dialog are written, not a fresh copy
                        // from the database.
                        if (bWrite) {
                            model.outputContentsToFile(filename,
                                dialog.getFileContents());
                        }
                    } catch (IOException ioe) {
                        // The chooser listener is removed after this catch, so it is detached both
                        // after a write and after a failed one.
                        showErrorMessage(res.getString(
                            "Msg.Edit.OutputTextFailed"), dialog.getTitle());
                    }
                    // イベントリスナー削除
                    fileChooser.removeFileChooserEventListener();
                    break;
            }
        }
    }

    /**
     * テーブルを生成・設定する
     */
    private void createDefaultTable() {
        // テーブルモデル生成
        tableModel = new EditConfigTableModel();
        // The row limit is set on the model before the table is built so that the first page
        // respects maxRowCount.
        tableModel.setMaxRowCount(maxRowCount);
        // テーブルクラス生成
        table = new EditConfigTable();
        // テーブルにイベントを設定
        sortListener = new SortListener();
        // Clicking a column header changes the sorter, which reaches SortListener and re-queries
        // the database.
        table.addSortEventListener(sortListener);
        // モデルを設定
        table.setModel(tableModel);
        // テーブル初期処理
        table.init();
        // 時刻表示用レンダーを生成
        SimpleDateFormat sdf = null;
        // The locale's default date-time format is passed to the renderer only when it is a
        // SimpleDateFormat; otherwise the renderer receives null.
        DateFormat df = DateFormat.getDateTimeInstance();
        if (df instanceof SimpleDateFormat) {
            sdf = (SimpleDateFormat) df;
        }
        // The renderer is registered by the class of column 1, so every column sharing that class
        // is drawn with it.
        table.setDefaultRenderer(tableModel.getColumnClass(1),
                new EditConfigTableRenderer(sdf));
    }

    /**
     * 一覧表を更新する
     *
     * @param dataList 一覧表データ
     */
    private void updateDialogData(List<List<Object>> dataList) {
        // The new rows go in first so the first and last rows read below belong to the new page.
        tableModel.setData(dataList);

        // Both flags stay true when the page is empty, and also when a lookup fails before it can
        // assign them.
        boolean bTop = true;
        boolean bBottom = true;
        int row;

        try {
            if (tableModel.getRowCount() > 0) {
                // The end-of-data checks use the filenames at the view positions of the first and
                // last model rows, under the current sort.
                row = table.convertRowIndexToView(FIRST_ROW_INDEX);
                bTop = searchModel.isTop(table.getFilename(row),
                    sortHeaderIndex, sortOrder);
                row = table.convertRowIndexToView(tableModel.getRowCount() - 1);
                bBottom = searchModel.isBottom(table.getFilename(row),
                    sortHeaderIndex, sortOrder);

                // 以前の選択状態を復元
                if (leadSelectedRow != -1 &&
                    leadSelectedRow < table.getRowCount()) {
                    // The old lead row is restored by position only while it fits the new page:
                    // lead 5 with a 3-row page is not restored, and lead 2 is.
                    table.setRowSelectionInterval(leadSelectedRow,
                        leadSelectedRow);
                }
            }
        } catch (SACException sace) {
            showErrorMessage(sace.toString(), dialog.getTitle());
        } catch (SQLException sqle) {
            showErrorMessage(res.getString("Msg.Edit.DBAccessError"),
                dialog.getTitle());
        }

        // The top and previous buttons share one flag, as do next and bottom.
        dialog.setTopButtonEnabled(bTop);
        dialog.setPrevButtonEnabled(bTop);
        dialog.setNextButtonEnabled(bBottom);
        dialog.setBottomButtonEnabled(bBottom);
    }

    /**
     * ファイル名に対応するファイルの内容を表示する
     */
    private void displayData() {
        // 表示対象ファイル名の取得
        String inputedStr = dialog.getFilename();

        try {
            // The typed name is resolved to a stored filename, or to null when none matches; each
            // query is followed by closeStatement before the next one.
            String filename = searchModel.isMatchFilename(inputedStr);
            searchModel.closeStatement();

            if (filename != null) {
                // ファイル内容を画面に表示
                String contents = searchModel.getFileContents(filename);
                searchModel.closeStatement();

                dialog.setFileContents(contents);
                dialog.setFileSize(searchModel.getFileSize(filename));
                // テーブルのデータを更新
                setCondition(SEARCH_SEARCH, null,
                    -1L, sortHeaderIndex, sortOrder);
                // Reloads the page with SEARCH_SEARCH around the found filename, keeping the
                // current sort.
                List<List<Object>> dataList = searchModel.getData(
                    filename, condition);
                // ステートメント解放
                searchModel.closeStatement();
                updateDialogData(dataList);
                // ファイル名の先頭が入力値にマッチする行を選択
                int row = tableModel.getRowStartsWithFilename(filename);
                if (row != -1) {
                    table.setRowSelectionInterval(row, row);
                }
            } else {
                showErrorMessage(res.getString("Msg.Edit.NotFoundFile"),
                    dialog.getTitle());
            }
        } catch (SACException sace) {
            showErrorMessage(sace.toString(), dialog.getTitle());
        } catch (SQLException sqle) {
            showErrorMessage(res.getString("Msg.Edit.DBAccessError"),
                dialog.getTitle());
        }
    }

    /**
     * テーブルで選択された行のデータを削除する
     */
    private void deleteData() {
        // 選択されている行を取得
        int[] rows = table.getSelectedRows();

        if (rows != null && rows.length > 0) {
            try {
                // The first row's data number and the page's top/bottom state are captured before
                // deleting, because the rows they are read from are removed below.
                long topRowDataNubmer = searchModel.getDataNumber(
                    FIRST_ROW_INDEX);
                int row = table.convertRowIndexToView(FIRST_ROW_INDEX);
                boolean bTop = searchModel.isTop(table.getFilename(row),
                    sortHeaderIndex, sortOrder);
                row = table.convertRowIndexToView(tableModel.getRowCount() - 1);
                boolean bBottom = searchModel.isBottom(table.getFilename(row),
                    sortHeaderIndex, sortOrder);

                // Deletion is prepared once before the loop, then each selected file is deleted in
                // turn.
                searchModel.readyToDelete();

                for (int i = 0; i < rows.length; i++) {
                    // getSelectedRows returns view indices; a row without a filename is skipped.
                    String filename = table.getFilename(rows[i]);

                    if (filename != null) {
                        searchModel.deleteData(filename);
                    }
                }
                // ステートメント解放
                searchModel.closeStatement();
                // The internal data is refreshed before the table drops the deleted rows, and the
                // total shown below is read afterwards.
                searchModel.updateInternalData();
                table.deleteSelectedData(rows);
                // 削除された場合は選択行が-1となる
                if (leadSelectedRow != -1 &&
                    leadSelectedRow < table.getRowCount()) {
                    // 以前の選択位置に選択状態
                    table.setRowSelectionInterval(leadSelectedRow,
                        leadSelectedRow);
                } else {
                    // With no valid lead row left, the data number field is cleared to -1.
                    dialog.setDataNumber(-1L);
                }

                dialog.setDataTotalNumber(searchModel.getTotalNumber());

                // 1ページ分の表データ取得
                setCondition(SEARCH_NEXT, null, -1L,
                    sortHeaderIndex, sortOrder);

                List<List<Object>> dataList = null;
                // A middle page or a top page is refetched from the saved first-row number minus
                // one; for example, 250 becomes 249.
                if (!bTop && !bBottom) {
                    dataList = searchModel.getDataAfterDelete(condition,
                        --topRowDataNubmer);
                    // ステートメント解放
                    searchModel.closeStatement();
                    updateDialogData(dataList);
                } else if (bTop && !bBottom) {
                    // 最新と途中
                    dataList = searchModel.getDataAfterDelete(condition,
                        --topRowDataNubmer);
                    // ステートメント解放
                    searchModel.closeStatement();
                    updateDialogData(dataList);
                } else if (!bTop && bBottom) {
                    // 途中と最古
                    // データが無くなったらデータを履歴を歩く
                    if (tableModel.getRowCount() == 0) {
                        // At the bottom the page is refetched only if it is now empty, stepping
                        // back a full page: first-row number 250 with maxRowCount 100 gives 149.
                        // When the page is both top and bottom, nothing is refetched and the table
                        // just loses the deleted rows.
                        dataList = searchModel.getDataAfterDelete(condition,
                            --topRowDataNubmer - maxRowCount);
                        // ステートメント解放
                        searchModel.closeStatement();
                        updateDialogData(dataList);
                    }
                } else {
                    // 最新と最古
                    // 何もしない
                }
            } catch (SACException sace) {
                showErrorMessage(sace.toString(), dialog.getTitle());
            } catch (SQLException sqle) {
                showErrorMessage(res.getString("Msg.Edit.DBAccessError"),
                    dialog.getTitle());
            }
        } else {
            // ファイルがひとつも選択されていない場合
            showInformationMessage(res.getString("Msg.Edit.NotSelectedFile"),
                dialog.getTitle());
        }
    }

    /**
     * ファイル選択処理
     */
    private void fileSelect() {
        // File selection needs a lead row; without one an error is shown and the dialog stays
        // open.
        if (leadSelectedRow != -1) {
            closeDialog(ConfigFileParentEvent.FILE_SELECT);
        } else {
            showErrorMessage(res.getString("Msg.Create.SelectCfgFile"),
                dialog.getTitle());
        }
    }

    /**
     * ダイアログを閉じる
     */
    private void closeDialog() {
        closeDialog(ConfigFileParentEvent.CLOSE);
    }

    /**
     * ダイアログを閉じる
     *
     * @param eventType イベント種別
     */
    private void closeDialog(int eventType) {
        // For FILE_SELECT the parent is notified only if the file still exists; either way, and
        // also after an error, the dialog is then closed below.
        switch (eventType) {
            case ConfigFileParentEvent.FILE_SELECT:
                // ファイル選択
                String filename = dialog.getFilename();
                try {
                    if (searchModel.isExistFile(filename)) {
                        fireConfigFileParentEvent(
                            ConfigFileParentEvent.FILE_SELECT,
                            filename, dialog.getFileSize(),
                            dialog.getFileContents());
                    }
                } catch (SACException sace) {
                    showErrorMessage(sace.toString(), dialog.getTitle());
                } catch (SQLException sqle) {
                    showErrorMessage(res.getString("Msg.Edit.DBAccessError"),
                        dialog.getTitle());
                }
                break;
            case ConfigFileParentEvent.CLOSE:
                // キャンセル
                fireConfigFileParentEvent(ConfigFileParentEvent.CLOSE);
                break;
        }

        // The finally block removes the listener, detaches the table and disposes the dialog even
        // if disconnect throws, and that SACException is swallowed.
        if (dialog != null && searchModel != null) {
            try {
                searchModel.disconnect();
            } catch (SACException sace) {
            } finally {
                dialog.removeEditEventListener();
                dialog.removeEditConfigTable(table);
                dialog.dispose();
            }
        }
    }

    /**
     * Overwrites all five fields of the one shared condition, so each query sees only the latest
     * values; unanchored searches pass a null filename and timestamp -1.
     */
    private void setCondition(int search, String filename, long timestamp,
        int index, SortOrder order) {

        if (condition != null) {
            condition.setSearchFlag(search);
            condition.setFilename(filename);
            condition.setTimestamp(timestamp);
            condition.setSortHeaderIndex(index);
            condition.setSortOrder(order);
        }
    }

    /**
     * A new chooser and listener are created for each export, with the dialog as the parent
     * window.
     */
    private void openFileChooser(String title) {
        fileChooser = new FileChooserModel(dialog, title);
        fcListener = new FCListener();
        fileChooser.addFileChooserEventListener(fcListener);
        fileChooser.open(null);
    }

    private int showYesNoMessage(String message, String title) {
        // Returns the JOptionPane constant for the pressed button, or CLOSED_OPTION if the prompt
        // is closed.
        int ret = JOptionPane.showConfirmDialog(dialog, message, title,
            JOptionPane.YES_NO_OPTION);
        return ret;
    }

    void showErrorMessage(String message, String title) {
        JOptionPane.showMessageDialog(dialog, message, title,
            JOptionPane.ERROR_MESSAGE);
    }

    void showInformationMessage(String message, String title) {
        JOptionPane.showMessageDialog(dialog, message, title,
            JOptionPane.INFORMATION_MESSAGE);
    }

    private void fireConfigFileParentEvent(int eventType) {
        // Events other than file selection carry no file name, size or contents.
        fireConfigFileParentEvent(eventType, null, 0, null);
    }

    private void fireConfigFileParentEvent(int eventType, String filename,
        long fileSize, String fileContents) {

        // Without a registered parent listener the event is dropped silently.
        if (parentListener != null) {
            ConfigFileParentEvent parentEvent = null;

            switch (eventType) {
                case ConfigFileParentEvent.FILE_SELECT:
                    // ファイル選択時はファイル情報を付けて通知
                    parentEvent = new ConfigFileParentEvent(this, eventType,
                        filename, fileSize, fileContents);
                    break;
                default:
                    parentEvent = new ConfigFileParentEvent(this, eventType);
                    break;
            }

            // The parent is called synchronously on the current thread, before this method
            // returns.
            parentListener.actionPerformed(parentEvent);
        }
    }

    @SuppressWarnings("unchecked")
    public static<T> T automaticCast(Object obj) {
        // An unchecked cast: a wrong target type only fails, with ClassCastException, where the
        // result is used, as when SortListener reads the event source as a TableRowSorter.
        return (T) obj;
    }

}
