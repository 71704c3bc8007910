/*
 * Wraps a JFileChooser for picking one file path. Callers set filters, the selection mode and a
 * single listener first. open then builds a fresh chooser from that state, shows it modally,
 * stores the absolute path of an approved choice and fires a FILE_CHOOSER_OK event, after which
 * getFilename returns the path. Cancelling leaves the previous path and sends no event.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.awt.Component;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * JFileChooser の Model クラス
 * ファイル選択のMODELクラスです。
 *
 */
class FileChooserModel {
    /** ファイル選択ダイアログ */
    private JFileChooser fileChooser = null;

    /** 親ウィンドウリンク */
    private Component parent = null;

    /** リスナーインスタンス */
    private FileChooserEventListener listener = null;

    /** ファイルパス */
    private String filename = null;

    /** 表示ファイルフィルターリスト */
    private List<FileFilter> filters = null;

    /** 呼び出し元ウィンドウ依存のタイトル */
    private String title = null;

    /** ファイル選択の属性値。defailt はファイル選択のみ可・複数選択不可 */
    private int selectionMode = JFileChooser.FILES_ONLY;

    /** 最初に設定したファイルフィルター */
    private final int FIRST_FILE_FILTER_INDEX = 0;

    /** リソースバンドル */
    private final ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.viewer.configfile.Res");

    /**
     * コンストラクタ
     * @param parent 親JFrame
     * @param title ダイアログのタイトル
     */
    FileChooserModel(Component parent, String title) {
        this.parent = parent;
        this.title = title;
    }

    /**
     * ファイル選択ダイアログを開く
     *
     * @param filepath 初期パス (ファイル名を含む場合はその親ディレクトリを初期ディレクトリとする)
     * @return none
     */
    void open(String filepath) {
        // A path ending in a file name is cut to its parent, so "/data/cfg/a.txt" becomes
        // "/data/cfg"; a plain directory path also loses its last element, and null opens the
        // chooser's default directory.
        if (filepath != null) {
            int index = filepath.lastIndexOf(System.getProperty("file.separator"));
            if (index != -1) {
                filepath = filepath.substring(0, index);
            }
        }
        // A new chooser is built on every call, so filters and a mode set since the last open take
        // effect.
        fileChooser = new JFileChooser(filepath);
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setDialogTitle(title);

        if (filters != null) {
            Iterator<FileFilter> it = filters.iterator();
            while(it.hasNext()) {
                // setFileFilter adds each filter to the choosable list; selecting the first one
                // again afterwards makes the earliest added filter the initial choice.
                fileChooser.setFileFilter(it.next());
            }
            fileChooser.setFileFilter(filters.get(FIRST_FILE_FILTER_INDEX));
        }

        fileChooser.setFileSelectionMode(selectionMode);
        // Blocks until the dialog closes; the approve button text comes from the Dlg.OK resource.
        int selected = fileChooser.showDialog(parent, res.getString("Dlg.OK"));
        if (selected == JFileChooser.APPROVE_OPTION) {
            filename = fileChooser.getSelectedFile().getAbsolutePath();

            if (listener != null) {
                listener.actionPerformed(new FileChooserEvent(this, FileChooserEvent.FILE_CHOOSER_OK));
            }
        }
    }

    /**
     * ファイルフィルタ設定
     *
     * @param filter 設定するJFileChooser標準のファイルフィルタ
     */
    void setFileFilter(FileFilter filter) {
        // The list is created lazily and keeps duplicates, in call order.
        if (filters == null) {
            filters = new ArrayList<FileFilter>();
        }

        filters.add(filter);
    }
    /**
     * ファイル選択してOKを押した結果のファイルパスを取得する
     *
     * @return filename ファイルパス
     */
    String getFilename() {
        return filename;
    }

    /**
     * ファイル選択してOKを押した結果のファイルパスを設定する
     *
     * @param filename 設定するファイルパス
     * @return none
     */
    void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * ファイル選択モード設定
     * @param selectionMode 選択モード (JFileChooser.FILES_ONLY...etc)
     */
    void setFileSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    /**
     * リスナーインスタンスを登録する
     *
     * @param listener 登録リスナーオブジェクト
     */
    void addFileChooserEventListener(FileChooserEventListener listener) {
        // Only one listener is held; a new registration replaces the previous one.
        this.listener = listener;
    }

    /**
     * リスナーインスタンスを削除する
     */
    void removeFileChooserEventListener() {
        listener = null;
    }

    /**
     * ファイルの存在を確認する
     *
     * @param filepath 確認対象のファイルパス
     * @return T .. 存在する, F .. 存在しない
     */
    boolean isFileExist(String filepath) {
        boolean ret = false;

        try {
            // A null path makes the File constructor throw NullPointerException, which is reported
            // as not existing.
            File f = new File(filepath);
            ret = f.exists();
        } catch (NullPointerException e) {
            // ret = false
        }
        return ret;
    }
}
