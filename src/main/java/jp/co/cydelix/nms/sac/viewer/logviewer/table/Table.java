/*
 * Builds and drives the log viewer window, made of a frame that holds a log table, a label showing
 * the time span of the data, and several dialogs. setTableData updates the time label from the
 * first and last rows and then calls createTable. createTable saves the old table's column widths,
 * removes the old table from the frame, and builds a new model and table with fresh listeners
 * before putting the widths back. Menu, button and dialog events all arrive at one
 * ComponentListener. It handles ping, telnet, help, version, copy and save itself, and forwards
 * the rest as PackageEvents to the single listener set by addPackageEventListener. The selected
 * row is cached in selectedRowIndex, which the selection listener and the menu handlers both
 * update.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jp.co.cydelix.nms.sac.common.AtkkMisc;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SACExternalCommandData;
import jp.co.cydelix.nms.sac.logdata.DisplayConfig;
import jp.co.cydelix.nms.sac.logdata.ExportConfig;
import jp.co.cydelix.nms.sac.logdata.SACLogViewerDataObject;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.sacping.SACPing;
import jp.co.cydelix.nms.sac.sactelnet.SACTelnet;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;
import jp.co.cydelix.nms.sac.viewer.logviewer.PackageEvent;
import jp.co.cydelix.nms.sac.viewer.logviewer.PackageEventListener;
import jp.co.cydelix.nms.sac.viewer.logviewer.SACLogViewerConstants;
import jp.co.cydelix.nms.sac.xmlaccess.SACXMLAccess;

/**
 * @descri テーブルクラス
 */
public class Table implements SACLogViewerConstants {
    /** Yes(内部的な定数)を表す。 */
    private final int YES       = 0;
    /** No(内部的な定数)を表す。 */
    private final int NO        = 1;
    /** 無効な時間を表す。 */ 
    private final int INVALID_TIME = -1;
    /** 選択されていない行を表す。 */ 
    private final int INVALID_ROW = -1;
    /** SACLogViewerFrame */
    private SACLogViewerFrame frame = null;
    /** SACLogViewerTable */
    private SACLogViewerTable table = null;
    /** SACLogViewerTableModel */
    private SACLogViewerTableModel model = null;
    /** 表示設定 */
    private DisplayConfig displayConf = null;
    /** 開始日時、終了日時のラベルを表示するTimeLabel */
    private TimeLabel timeLabel = null;
    /** DetailLogDialog */
    private DetailLogDialog detailDialog = null;
    /** ファイル保存のためのダイアログ */
    private FileChooserModel chooser = null;
    /** SACPing */
    private SACPing ping = null;
    /** SACTelnet */
    private SACTelnet telnet = null;
    /** IndeterminateProgressBar */
    private IndeterminateProgressBar progressBar = null;
    /** Thread */
    private Thread progressBarThread = null;
    /** 各種メニューから発生したイベントのリスナーを表す */
    private PackageEventListener packListener = null;
    /** 各種のイベントを検知するためのコンポーネントリスナー */
    private ComponentListener listener = null;
    /** テーブルでのクリックを検知するリスナー */
    private TableClickListener clickListener = null;
    /** テーブルの選択行変化を検知するリスナー */
    private ListSelect listSelect = null;
    /** クラス用ResourceBundle */
    private static ResourceBundle bundle = jp.co.cydelix.nms.sac.msgres.Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.table.Res");
    /** メッセージ用ResourceBundle */
    private static ResourceBundle sacmsg = jp.co.cydelix.nms.sac.msgres.Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");
    /** テーブルでユーザーが選択した行。 */
    private int selectedRowIndex = INVALID_ROW;
    /** テーブルの列幅を保存しておく配列 */
    private int[] columnWidth = null;
    
    /**
     * @descri コンストラクタ
     * @param displayConf    表示設定
     * @param exportConf     エクスポート設定
     */
    public Table(DisplayConfig displayConf, ExportConfig exportConf) {
        // displayConf is stored first because export reads its item flags later. createTable runs
        // before the frame exists, so its frame branches are skipped and the first table is handed
        // to the frame constructor instead.
        this.displayConf = displayConf;
        // テーブル作成
        createTable(null, displayConf.getItemFlag(), YES);
        // 時間表示ラベル作成
        timeLabel = new TimeLabel();
        // フレーム作成
        frame = new SACLogViewerFrame(
            bundle.getString("Window.Title"), table, timeLabel);
        // コンポーネントリスナーの作成追加
        listener = new ComponentListener();
        // The same listener instance is later attached to each detail dialog and file chooser, so
        // events from all of them pass through one switch.
        frame.addComponentEventListener(listener);
        // SACPingの作成
        ping = new SACPing();
        // SACTelnetの作成
        telnet = new SACTelnet();
    }
    
    /**
     * @descri テーブル作成
     * @param realData テーブルと直結するモデルに
     *                 設定される表示用データ
     * @param itemFlag 表示対象/未対象のフラグ配列
     * @param nextOrBack 更新方向(このメソッド内では使用しない)
     */
    private void createTable(List<SACLogViewerDataObject> realData, 
        boolean[] itemFlag, int nextOrBack) {
        
        // The widths must be read from the outgoing table before it is replaced. On the first call
        // table is still null, so columnWidth stays null.
        setColumnWidth();
        
        // テーブルの作成
        if (frame != null) {
            // frameが構築されている場合
            frame.setVisible(true);
            // テーブル部分を消す
            frame.removeTable();
        }
        // モデル作成
        model = new SACLogViewerTableModel(realData);
        // テーブル作成
        table = new SACLogViewerTable(model);
        // テーブルリスナー作成追加
        clickListener = new TableClickListener();
        // Listeners go onto each newly built table; the replaced table keeps its own listeners but
        // is no longer shown.
        table.addMouseListener(clickListener);
        // Selection changes keep selectedRowIndex in step with the table.
        ListSelectionModel lm = table.getSelectionModel();
        listSelect = new ListSelect();
        lm.addListSelectionListener(listSelect);
        // テーブル初期化
        table.init(itemFlag);
        // During construction frame is null, so saved widths are only applied on later rebuilds,
        // when a previous table existed.
        if (frame != null) {
            // frameが構築されている場合
            // テーブル部分をつける
            frame.addTable(table);
            // 列幅の設定
            table.setColumnWidth(getColumnWidth());
            // The frame is shown again after the table swap so the new table appears.
            frame.setVisible(true);
        }
    }

    /**
     * @descri テーブルを可視にする
     */
    public void tableVisible() {
        if (frame != null) {
            // frameが構築されている場合
            // frameのsetVisibleを行うことでテーブルも可視になる。
            frame.setVisible(true);
        }
    }
    
    /**
     * @descri フレーム取得
     * @return フレーム
     */
    public JFrame getFrame() {
        return frame;
    }
    
    /**
     * @descri ルック＆フィールの変更を
     *         Frame以下の階層のUIに反映させる。
     */
    public void updateEnvironmentLookAndFeel() {
        // The detail dialog is only refreshed while one is open, because the OK event sets
        // detailDialog back to null.
        AtkkMisc.updateEnvironmentLookAndFeel(getFrame());
        if (detailDialog != null) {
            AtkkMisc.updateEnvironmentLookAndFeel(detailDialog);
        }
    }

    /**
     * PackageEventListenerを追加する。
     * @param packListener PackageEventListener
     */
    public void addPackageEventListener(PackageEventListener packListener) {
        // Only one listener is held, so a second call replaces the first rather than adding to it.
        this.packListener = packListener;
    }
    
    /**
     * PackageEventListenerを削除する。
     */
    public void removePackageEventListener() {
        packListener = null;
    }
    
    /**
     * @descri フレームを閉じる
     */
    public void close() {
        frame.dispose();
    }

    /**
     * @descri 表示データを設定する。
     * @param realData テーブルと直結するモデルに
     *                 設定される表示用データ
     * @param itemFlag 表示対象/未対象のフラグ配列
     * @param nextOrBack 更新方向
     */
    public void setTableData(List<SACLogViewerDataObject> realData, 
         boolean[] itemFlag, int nextOrBack) {
        // 時間表示の更新
        if (realData != null && realData.size() > 0) {
            // The label uses rows 0 and size-1 as they stand. For 100 rows it shows the timestamps
            // of rows 0 and 99. An empty or null list passes -1 twice, which TimeLabel treats as
            // "clear".
            int maxRowNum = realData.size();
            // 1行目のデータ取得
            long start = realData.get(0).getTimeStamp();
            // 最後の行のデータ取得
            long end = realData.get(maxRowNum - 1).getTimeStamp();
            timeLabel.update(start, end);
        } else {
            // データがない場合はラベルはクリアされる。
            timeLabel.update(INVALID_TIME, INVALID_TIME);
        }
        // テーブル作成
        createTable(realData, itemFlag, nextOrBack);
    }
    
    /**
     * @descri メニューの状態を設定する
     * @param flag true:状態enable false:状態disable
     */
    public void setMenuEnabled(boolean flag) {
        frame.setMenuEnabled(flag);
    }

    /**
     * @descri Nextボタン、Backボタンの状態を設定する
     * @param flag true:状態enable false:状態disable
     * @param nextOrBack 対象のボタン(Nextボタン/Backボタン)
     */
    public void setNextBackButtonEnabled(boolean flag, int nextOrBack) {
        frame.setNextBackButtonEnabled(flag, nextOrBack);
    }
    
    /**
     * @descri データエクスポート処理
     * @param filename  エクスポートファイル名
     * @param fileType  ファイルタイプ(1:CSV,2:XML,3:HTML,その他:CSV)
     * @param detailLogList LogViewerで作成された詳細ログ
     * @param bDetail 詳細ログを出力するか否か
     */
    public void export(String filename, int fileType, List<String> detailLogList, boolean bDetail) {
        // The exporter is chosen first, then given the file name, header, row data, detail flag,
        // detail log list and row IDs. createContents must run after all of these are set and
        // before write. TSV uses ExportCSV in TSV mode, XML also needs the table IDs and the
        // display item flags, and any unknown type falls back to ExportCSV in CSV mode.
        ExportIF expIf = null;
        
        // ファイルタイプ選択
        switch(fileType) {
            case TSV:
                // CSVのエクスポートを行う
                expIf = new ExportCSV(TSV);
                break;
            case XML:
                // XMLのエクスポートを行う
                expIf = new ExportXML(table.getIDList(), displayConf.getItemFlag());
                break;
            case HTML:
                // HTMLのエクスポートを行う
                expIf = new ExportHTML();
                break;
            default:
                // ここにはいかないはず
                expIf = new ExportCSV(CSV);
                break;
        }
        
        // ファイル名設定
        expIf.setFilename(filename);
        // テーブルヘッダを設定
        expIf.setHeader(table.getHeader());
        // テーブルデータを設定
        expIf.setData(table.getData());
        // 詳細ログ出力指定
        expIf.setDetailLog(bDetail);
        // 詳細ログ設定
        expIf.setDetailLogList(detailLogList);
        // ID設定
        expIf.setIDList(table.getIDList());
        // 出力用コンテンツを作成する
        expIf.createContents();
        
        // ファイル書き込み
        try {
            // Any exception from writing is logged and shown to the user, not rethrown, so the
            // caller gets no failure signal.
            expIf.write();
        } catch (Exception ioe) {
            // ファイルの保存に失敗しました。
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "LogView", bundle
                .getString("Message.ExportFailed"));
            // The message dialog is modal, so export returns only after the user dismisses it.
            showMessageDialog(bundle.getString("Message.ExportFailed"));
        }
    }
    
    /** 詳細パネルの幅の比率。2.0の場合は2倍と言う事になる。 */
    private final double WIDTH_COMP = 2.0;
    
    /** 詳細パネルの高さの比率。2.0の場合は2倍と言う事になる。 */
    private final double HEIGHT_COMP = 2.0;
    
    /** 
     * @descri 詳細ログ表示
     * @param log
     * @param telnetLog
     */
    public void openDetailLog(SACLogViewerDataObject log, String telnetLog) {
        // DetailDialogの作成
        detailDialog = new DetailLogDialog(frame, 
            bundle.getString("Menu.ViewDetail"));
        // 日時情報は"YYYY-MM-DD"と"HH:MM:SS"に分割してセットする。
        long time = log.getTimeStamp();
        // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.fffffffff", so the text before the first
        // space is the date and the rest is the time.
        Timestamp t = new Timestamp(time);
        String s = t.toString();
        int n = s.indexOf(" ");
        // If no space is found, the date and time fields of the dialog are left unset.
        if (n != -1) {
            // "YYYY-MM-DD"セット
            String sDate = s.substring(0, n).trim();
            detailDialog.setDate(sDate);
            // "HH:MM:SS"セット
            String sTime = s.substring(n, s.length()).trim();
            // 秒未満の表示は抑制することとする。
            if (sTime != null && sTime.indexOf(".") != -1) {
                // Cutting at the first dot drops the fraction, so "hh:mm:ss.5" becomes "hh:mm:ss".
                sTime = sTime.substring(0, sTime.indexOf("."));
            }
            detailDialog.setTime(sTime);
        }
        detailDialog.setIpAddress(log.getIPAddress());
        detailDialog.setTaskname(log.getTaskName());
        detailDialog.setLog(telnetLog);
        
        // リスナー追加
        detailDialog.addComponentEventListener(listener);
        
        // 詳細パネルのサイズ設定
        Dimension d = detailDialog.getSize();
        // This doubles the dialog's current size, so 300x200 becomes 600x400. The casts truncate
        // any fractional pixels.
        d = new Dimension((int) (d.getWidth() * WIDTH_COMP), 
            (int) (d.getHeight() * HEIGHT_COMP));
        // The size is set before moveCenter so that centering uses the enlarged size.
        detailDialog.setSize(d);
        
        // フレームの中央に表示される
        detailDialog.moveCenter(frame);
        // 表示
        detailDialog.setVisible(true);
    }
    
    /**
     * 選択された行を取得する。
     * @return 選択された行。
     */
    public int getSelectedRowIndex() {
        // Returns -1 when no row is selected, and after MENU_UPDATE clears the selection.
        return selectedRowIndex;
    }
    
    /**
     * 指定された行のログを取得する。
     * @param rowIndex 取得する行のインデックス。
     * @return 指定した行のログ。
     */
    public SACLogViewerDataObject getLogData(int rowIndex) {
        // SACLogViewerTableに処理を任せる。
        return table.getLogData(rowIndex);
    }
    
    /**
     * 現在選択されている行のログを取得する。
     * @return 現在選択されている行のログ。
     */
    public SACLogViewerDataObject getCurrentLogData() {
        // SACLogViewerTableに処理を任せる。
        return table.getCurrentLogData();
    }
    
    /**
     * テーブルの行数を取得する。
     * @return 行数。
     */
    public int getRowCount() {
        // SACLogViewerTableに処理を任せる。
        return table.getRowCount();
    }
    
    /**
     * 表示中の先頭行ID。 
     * @return 表示中の先頭行ID。
     */
    public int getFirstRowID() {
        // Reads model row 0. The model decides what is returned when it has no rows.
        return model.getRowID(0);
    }
    
    /**
     * 表示中の先頭行のDB名
     * @return 表示中の先頭行のDB名
     */
    public String getFirstDBName() {
        return model.getRowDBName(0);
    }
    
    /**
     * 表示中の最終行ID。
     * @return 表示中の最終行ID。
     */
    public int getLastRowID() {
        // The index is the row count minus one. With an empty model it becomes -1, and the model
        // decides what that returns.
        return model.getRowID(model.getRowCount() - 1);
    }
    
    /**
     * 表示中の最終行のDB名
     * @return 表示中の最終行DB名
     */
    public String getLastDBName() {
        return model.getRowDBName(model.getRowCount() - 1);
    }
    
    /**
     * テーブルの列幅を返す。
     * @return columnWidth 配列へのハンドル
     */
    public int[] getColumnWidth() {
        // Returns the stored array itself. It holds the widths captured at the last rebuild, not
        // the widths currently on screen.
        return columnWidth;
    }
    
    /**
     * テーブルが持つデータがnullか否かを返す。
     * @return true null false null以外
     */
    public boolean isDataNull() {
        // The answer comes from the model created at the last createTable, so it reflects the data
        // passed to the most recent setTableData.
        return model.isDataNull();
    }
    
    /**
     * 処理進行状態を示すダイアログを表示する。<br>
     * これはインジケータモードのプログレスバーのない単なる
     * 待機ダイアログである。
     * ダイアログの処理が遅れる場合に備えてthread化を行う。
     */
    public synchronized void wakeupProgressBar() {
        //表示
        progressBar = new IndeterminateProgressBar(
            frame, bundle.getString("Message.Wait"));
        // Threadの作成及び実行
        try {
            // The wait dialog runs on its own thread so that its display is not held up by the
            // caller. Exceptions from creating or starting the thread are ignored. Both methods
            // are synchronized so that creation and teardown do not interleave.
            progressBarThread = new Thread(progressBar, "ProgressBarThread");
            progressBarThread.start();
        } catch (Exception e) {
            //無視
        }
    }
    
    /**
     * 処理進行状態を示すダイアログを停止し破棄する。
     */
    public synchronized void restoreProgressBar() {
        // When no wait dialog is open this only clears the references. Clearing them lets the next
        // wakeupProgressBar start fresh.
        if (progressBar != null) {
            progressBar.close();
        }
        progressBarThread = null;
        progressBar = null;
    }
    
    /**
     * メッセージダイアログを表示する。
     * @param msg 表示するメッセージ
     */
    public void showMessageDialog(String msg) {
        // The parent is the frame's window ancestor, whereas showConfirmDialog uses the frame
        // directly.
        JOptionPane.showMessageDialog(
            SwingUtilities.getWindowAncestor(frame), msg);
    }
    
    /**
     * @descri 確認ダイアログ表示
     * @param msg 表示するメッセージ
     * @param title ダイアログのタイトル
     * @return ダイアログでの選択結果
     */
    public int showConfirmDialog(String msg, String title) {
        // JOptionPane returns 0 for Yes and 1 for No, which match the YES and NO fields used by
        // callers.
        return JOptionPane.showConfirmDialog(frame, msg, title, 
            JOptionPane.YES_NO_OPTION);
    }
    
    /**
     * 表示ボタンの押下を可能/不可能にする。
     * @param bPushViewButton true:押下可能 false:押下不可能
     */
    public void setPushViewButton(boolean bPushViewButton) {
        frame.setPushViewButton(bPushViewButton);
    }
    
    /**
     * アップデートボタンの押下を可能/不可能にする。
     * @param bPushUpdateButton true:押下可能 false:押下不可能
     */
    public void setPushUpdateButton(boolean bPushUpdateButton) {
        frame.setPushUpdateButton(bPushUpdateButton);
    }
    
    /**
     * 次の百件ボタン、前の百件ボタンの押下を可能/不可能にする。
     * @param bPushNextBackButton true:押下可能 false:押下不可能
     */
    public void setPushNextBackButton(boolean bPushNextBackButton) {
        frame.setPushNextBackButton(bPushNextBackButton);
    }
    
    /**
     * @descri 各種メニューのイベントを受け取り、
     * イベント種別に応じた処理を起動する。
     */
    class ComponentListener implements ComponentEventListener {
        @Override
        public void actionPerformed(ComponentEvent e) {
            // Events from the frame's menus and buttons, the detail dialog and the file chooser
            // all arrive here.
            int eventType = e.getEventType();
            switch (eventType) {
                // The database clear is only forwarded after the user answers Yes to the
                // confirmation.
                case ComponentEvent.MENU_FILE_CLEAR:
                    // ファイルメニュー→クリア
                    
                    // まず問い合わせを行う
                    int ret = showConfirmDialog(bundle
                    .getString("Message.DBClear"), 
                        bundle.getString("Menu.FileClear"));
                    // OKならばクリア行う
                    if (ret == YES) {
                        // The event source is this ComponentListener instance, not the enclosing
                        // Table.
                        packListener.actionPerformed(
                            new PackageEvent(this, PackageEvent.DB_CLEAR));
                    }
                    break;
                case ComponentEvent.MENU_EXPORT:
                    packListener.actionPerformed(
                        new PackageEvent(this, PackageEvent.EXPORT_DIALOG));
                    break;
                case ComponentEvent.MENU_CLOSE:
                    packListener.actionPerformed(
                        new PackageEvent(this, PackageEvent.FRAME_CLOSE));
                    break;
                case ComponentEvent.MENU_DISPLAY_CONF:
                    packListener.actionPerformed(
                        new PackageEvent(this, PackageEvent.DISPLAY_DIALOG));
                    break;
                case ComponentEvent.MENU_DETAIL_LOG:
                    // 詳細ログ表示
                    
                    //１行でも選択されていないならエラー出力
                    selectedRowIndex = table.getSelectedRow();
                    if (selectedRowIndex == -1) {
                        //１行以上を選択してください。
                        showMessageDialog(bundle
                            .getString("Message.SelectRow"));
                    } else {
                        packListener.actionPerformed(
                            new PackageEvent(this, PackageEvent.DETAIL_DIALOG));
                    }
                    break;
                case ComponentEvent.MENU_PROTOCOL_SETTING:
                    packListener.actionPerformed(
                        new PackageEvent(this, PackageEvent.PROTOCOL_DIALOG));
                    break;
                case ComponentEvent.MENU_PING:
                    // ping発行
                    
                    // １行でも選択されていないならエラー出力
                    selectedRowIndex = table.getSelectedRow();
                    if (selectedRowIndex == -1) {
                        //行が選択されていません
                        showMessageDialog(sacmsg
                            .getString("SACPing.NotSelect"));
                    } else {
                        // executePing acts on the table's current log data, not on
                        // selectedRowIndex.
                        executePing();
                    }
                    break;
                case ComponentEvent.MENU_TELNET:
                    // telnet発行
                    
                    // １行でも選択されていないならエラー出力
                    selectedRowIndex = table.getSelectedRow();
                    if (selectedRowIndex == -1) {
                        //行が選択されていません
                        showMessageDialog(sacmsg
                            .getString("SACTELNET.NotSelect"));
                    } else {
                        executeTelnet();
                    }
                    break;
                case ComponentEvent.MENU_HELP:
                    // ヘルプ表示
                    displayHelp();
                    break;
                case ComponentEvent.MENU_VERSION:
                    // ヘルプ→バージョン情報
                    openVersionDialog();
                    break;
                // Paging is handled entirely by the package listener; this class only forwards the
                // direction.
                case ComponentEvent.TABLE_BACK:
                    packListener.actionPerformed(
                        new PackageEvent(this, PackageEvent.BACK));
                    break;
                case ComponentEvent.TABLE_NEXT:
                    packListener.actionPerformed(
                        new PackageEvent(this, PackageEvent.NEXT));
                    break;
                case ComponentEvent.SAVE:
                    // 詳細ログファイル保存
                    // FileChooserの作成
                    chooser = new FileChooserModel(detailDialog);
                    // リスナーの追加
                    chooser.addComponentEventListener(listener);
                    // ファイル保存ダイアログを開く
                    chooser.open(null);
                    // The chooser is parented to the detail dialog and shares this listener, so
                    // its confirmation comes back as FILE_CHOOSER_OK below.
                    break;
                case ComponentEvent.COPY:
                    // 詳細ログコピー
                    
                    // まず表示されている詳細ログを取得する
                    String clipLog = detailDialog.getLog();
                    
                    // クリップボードを取得する
                    Clipboard cb = Toolkit.getDefaultToolkit()
                        .getSystemClipboard();
                        
                    // クリップボードへセットする。
                    StringSelection ss = new StringSelection(clipLog);
                    // The StringSelection serves as both the clipboard content and its owner.
                    cb.setContents(ss, ss);
                    break;
                case ComponentEvent.OK:
                    // 閉じる(イベントリスナ削除後)
                    detailDialog.removeComponentEventListener();
                    // The listener is removed before the dialog closes, so the closing dialog
                    // sends no further events here. detailDialog is then nulled so that
                    // updateEnvironmentLookAndFeel skips it.
                    detailDialog.close();
                    detailDialog = null;
                    break;
                case ComponentEvent.FILE_CHOOSER_OK:
                    // ファイル保存ダイアログ OK
                    
                    // ファイルが既に存在するならば上書き確認を行う
                    if (chooser.isExist()) {
                        int n = showConfirmDialog(
                            bundle.getString("Message.FileExist"), 
                            bundle.getString("Menu.SaveLog"));
                        // Only an explicit Yes saves. A dialog closed without an answer returns -1
                        // and stops like No.
                        if (n != YES) {
                            // 上書きしない
                            return;
                        }
                    }
                    
                    // 詳細ログをファイル保存する
                    String log = detailDialog.getLog();
                    // FileWriter uses the platform default charset. The inner finally closes the
                    // writer even when write fails. One catch handles IOException from opening,
                    // writing or closing.
                    try {
                        Writer writer = new FileWriter(chooser.getFilename());
                        try {
                            writer.write(log);
                        } finally {
                            writer.close();
                        }
                    } catch (IOException ioe) {
                        // ファイルの保存に失敗しました。
                        SACTextLogWriter.getInstance().writeLog(
                            -1, "LogView", 
                            bundle.getString("Message.FileSaveFailed"));
                        showMessageDialog(
                            bundle.getString("Message.FileSaveFailed"));
                    }
                    break;
                case ComponentEvent.MENU_UPDATE:
                    // 行選択情報をクリアして通知する
                    selectedRowIndex = INVALID_ROW;
                    // The selection is cleared before the update is forwarded, so
                    // getSelectedRowIndex returns -1 until the user selects a row again.
                    packListener.actionPerformed(
                        new PackageEvent(this, PackageEvent.UPDATE));
                    break;
                // Event types without a case are ignored.
                default:
                    break;
            }
        }
    }
    
    /**
     * @descri テーブルクリックの処理
     */
    class TableClickListener extends MouseAdapter {
        @Override
        public void mouseClicked(MouseEvent e) {
            // Only a double click opens the detail log. Unlike MENU_DETAIL_LOG there is no
            // selected-row check here, and no event is sent while no package listener is
            // registered.
            if (e.getClickCount() == 2) {
                // ダブルクリックされたら詳細ログ出力
                if (packListener != null) {
                    packListener.actionPerformed(
                        new PackageEvent(this, PackageEvent.DETAIL_DIALOG));
                }
            }
        }
    }
    
    /**
     * @descri テーブル選択変更の処理
     */
    class ListSelect implements ListSelectionListener {
        /**
         * This runs on every selection change, and stores -1 when the selection becomes empty.
         */
        @Override
        public void valueChanged(ListSelectionEvent e) {
            // 選択された行を保存
            selectedRowIndex = table.getSelectedRow();
        }
    }
    
    /**
     * 列幅を設定する。
     */
    private void setColumnWidth() {
        // テーブルが構築されている場合に限り列幅の保存を行う
        if (table != null) {
            // The widths are taken from the table that is about to be replaced.
            columnWidth = table.getColumnWidth();
        }
    }
    
    /**
     * Ping実行を行う。
     */
    private void executePing() {
        
        // SACPingが作成されていなければ処理を行わない。
        if (ping != null) {
            // Without a current row nothing is pinged. The target is the IP address of the current
            // row.
            SACLogViewerDataObject obj = table.getCurrentLogData();
            if (obj != null) {
                // 選択された行のIPアドレスに対してpingを実行する
                ping.execute(obj.getIPAddress());
            }
        }
    }
    
    /**
     * TELNET実行を行う。
     */
    private void executeTelnet() {
        
        // SACTelnetが作成されていなければ処理を行わない。
        if (telnet != null) {
            SACLogViewerDataObject obj = table.getCurrentLogData();
            if (obj != null) {
                try {
                    // 選択された行のIPアドレスに対してtelnetを実行する
                    telnet.execute(obj.getIPAddress());
                } catch (SACException sace) {
                    // A telnet failure is reported as a dialog showing the exception's text.
                    showMessageDialog(sace.toString());
                }
            }
        }
    }
    
    /**
     * ヘルプファイルをウェブブラウザを
     * 使って表示する。
     */
    private void displayHelp() {
        // SACXMLAccessインスタンス化
        SACXMLAccess xmlAccess = new SACXMLAccess();
        // XML読み込み
        xmlAccess.readXML();
        
        // ウェブブラウザを取得する
        SACExternalCommandData externalData = 
            xmlAccess.getExternalCommandData();
        // The browser path comes from the external command settings read from XML. The help target
        // is the docs directory followed by the separator and "index.html".
        String command = 
            externalData.getBworserPath();
        
        // 引数に渡す文字列の作成(ヘルプファイルのパス)
        String target = 
            SACCommonInfo.getDocsDirPath() 
            + SACCommonInfo.FILE_SEPARATOR
            + "index.html";
        
        // The array form of exec passes the help path as one argument, so spaces in it are not
        // split.
        String[] cmdarray = { command, target };
        
        // ウェブブラウザの実行
        try {
            // The launched browser is not waited on. Any exception while starting it shows the
            // HelpFailed message instead.
            Runtime.getRuntime().exec(cmdarray);
        } catch (Exception ee) {
            //ヘルプを表示することができませんでした。
            showMessageDialog(bundle.getString("Message.HelpFailed"));
        }
    }
     
    /**
     * バージョンダイアログを開く。 
     */
    private void openVersionDialog() {
        
        // VersionDialogの作成
        VersionDialog versionDialog = new VersionDialog(frame, 
            bundle.getString("VersionDialog.Title")); 
        
        // フレームの中央に位置する
        versionDialog.moveCenter(frame);
        
        // 表示
        versionDialog.setVisible(true);
    }
    
}
