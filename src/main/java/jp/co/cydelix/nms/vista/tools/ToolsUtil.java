/*
 * Helpers for the Swing database tools: persisting and recalling one remembered directory in a
 * properties file, validating password, comment and output-directory input, toggling the enabled
 * state of component trees, formatting exception chains and showing modal dialogs. The directory
 * helpers share the static configuration object, which loadConfiguration fills from disk at most
 * once while it is empty and storeConfiguration writes out whole. The validators report problems
 * through showErrorDialog with texts looked up in res, and return false so callers can stop before
 * acting.
 */
package jp.co.cydelix.nms.vista.tools;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * ツール用のユーティリティ
 */
class ToolsUtil {
    /**
     * Localized message bundle, read by the validators by key, such as SrvIpCh.DifferentPassword.
     */
    private static final ResourceBundle res = Res.getBundle(Res.class.getName());

    /**
     * In-memory settings cache shared by the load and store methods; its emptiness decides whether
     * loadConfiguration reads the file.
     */
    private static Properties configuration = new Properties();

    /**
     * プロパティファイルパスを取得する。
     * @return String プロパティファイルパス
     */
    private static String getConfigurationFilePath() {
        // The primary location lives under the JVM temporary directory; the store and load methods
        // fall back to the same relative path under user.dir.
        return Paths.get(System.getProperty("java.io.tmpdir"), "AVSE", "dbtools", "conf.properties").toString();
    }

    /**
     * 以前使用したディレクトリを設定する。
     * @param dir 以前使用したディレクトリ
     * @return boolean 結果報告
     */
    public static boolean setPreviousSrvIpChDirectory(String dir) {
        // The value goes into the shared cache first, so storeConfiguration writes it together
        // with any properties already loaded.
        configuration.setProperty("backup.dir", dir);
        return storeConfiguration();
    }

    /**
     * 設定を保存する。
     * @return boolean 結果報告
     */
    private static boolean storeConfiguration() {
        String filePath = getConfigurationFilePath();
        File file = new File(filePath);
        File dir = file.getParentFile();
        // Only when the primary parent directory is missing and cannot be created does the path
        // switch to the user.dir fallback; the fallback's mkdirs result is ignored, so a failure
        // there surfaces as an IOException below.
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                filePath = Paths.get(System.getProperty("user.dir"), "AVSE", "dbtools",
                         "conf.properties").toString();
                new File(filePath).getParentFile().mkdirs();
            }
        }

        try (FileOutputStream out = new FileOutputStream(filePath)) {
            // Properties.store writes every cached entry, with the current time as the header
            // comment line.
            configuration.store(out, new Date().toString());
            return true;
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * 以前使用したディレクトリを返す。
     * @return String 以前使用したディレクトリ
     */
    public static String getPreviousSrvIpChDirectory() {
        String previousSrvIpChDir = null;
        // A failed load leaves previousSrvIpChDir null, so the user.dir default below covers a
        // missing file, an unreadable file and a missing backup.dir key alike.
        if (loadConfiguration()) {
            previousSrvIpChDir = configuration.getProperty("backup.dir");
        }
        if (previousSrvIpChDir == null){
            previousSrvIpChDir = System.getProperty("user.dir");
        }
        return previousSrvIpChDir;
    }

    /**
     * 設定を読み込む。
     * @return boolean 結果、成功した場合true
     */
    private static boolean loadConfiguration() {
        // A non-empty cache counts as loaded and the file is not re-read, so a value set through
        // setPreviousSrvIpChDirectory stays in memory.
        if (configuration.isEmpty()) {
            String filePath = getConfigurationFilePath();
            // If the temp-directory file does not exist, the user.dir copy is tried; if that is
            // missing too, FileInputStream throws and the method returns false.
            if (!new File(filePath).exists()) {
                filePath = Paths.get(System.getProperty("user.dir"), "AVSE", "dbtools",
                         "conf.properties").toString();
            }
            try (InputStream in = new FileInputStream(filePath)) {
                configuration.load(in);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * 0以上の整数かを返す。
     * @return boolean 入力された文字列が0以上の整数の場合true
     */
    public static boolean isPositiveNumeric(String src) {
        boolean isNumeric;
        try {
            // Integer.parseInt rejects null, blanks, signs without digits and values beyond
            // Integer.MAX_VALUE with NumberFormatException, so "0" gives true while "-1", "1.5",
            // "3000000000" and null give false.
            isNumeric = (Integer.parseInt(src) >= 0);
        } catch (NumberFormatException ex) {
            isNumeric = false;
        }
        return isNumeric;
    }

    /**
     * フォルダ、ファイル削除
     * @param f ファイル
     */
    public static void delete(File f) {
        // Missing files and null are ignored; files are deleted directly, and directories have
        // their contents removed depth-first before the directory itself, since a non-empty
        // directory cannot be deleted.
        if ((f != null) && (true == f.exists())) {
            if (f.isFile()) {
                if ((true == f.exists()) && (false == f.delete())) {
                    // ファイル削除に失敗、プログラム終了時に再実行
                    f.deleteOnExit();
                }
            } else {
                // listFiles returns null on an I/O error, in which case the directory delete below
                // is still attempted.
                File[] fileArray = f.listFiles();
                // サブフォルダーを削除
                if (fileArray != null) {
                    for (int i = 0; i < fileArray.length; i++) {
                        delete(fileArray[i]);
                    }
                }
                if ((true == f.exists()) && (false == f.delete())) {
                    // フォルダ削除に失敗、プログラム終了時に再実行
                    f.deleteOnExit();
                }
            }
        }
    }

    /**
     * 「はい」「いいえ」のダイアログを表示する。
     * @param comp 親コンポーネント
     * @param title タイトル
     * @param message メッセージ
     * @return int 戻り値
     */
    public static int showYesNoDialog(Component comp, String title, String message) {
        // Wrapping the message in a vertical BoxLayout panel makes the option pane show it as a
        // component rather than as plain text; the result is JOptionPane's YES_OPTION, NO_OPTION
        // or CLOSED_OPTION.
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.add(new JLabel(message));
        return JOptionPane.showConfirmDialog(comp, panel, title,
                JOptionPane.YES_NO_OPTION, JOptionPane.PLAIN_MESSAGE);
    }

    /**
     * パスワードの入力チェックを行う。
     * @param comp 親コンポーネント
     * @param title タイトル
     * @param pwd IPパスワード
     * @param confirmPwd IPパスワード（確認）
     * @return boolean 結果報告
     */
    public static boolean checkPassword(Component comp, String title, JPasswordField pwd, JPasswordField confirmPwd){
        boolean result = true;
        try {
            // getPassword returns a new char array on each call; lengths are compared first so a
            // mismatch is caught without comparing contents.
            int pwdLen = pwd.getPassword().length;
            if (pwdLen != confirmPwd.getPassword().length) {
                // パスワードが異なる場合
                showErrorDialog(comp, title, res.getString("SrvIpCh.DifferentPassword"));
                result = false;
            } else if (pwdLen > 0) {
                // パスワードが入力されている場合
                char[] pwdChars = pwd.getPassword();
                // Example: "abc1" against "abc2" has equal length but fails here; "abc1" against
                // "abc1" passes on to the character check.
                if (!Arrays.equals(pwdChars, confirmPwd.getPassword())) {
                    // パスワードが異なる場合
                    showErrorDialog(comp, title, res.getString("SrvIpCh.DifferentPassword"));
                    result = false;
                } else if (!new String(pwdChars).matches("^[0-9a-zA-Z]*$")) {
                    // パスワードが半角英数字以外の場合
                    showErrorDialog(comp, title, res.getString("SrvIpCh.HalfWidthAlphanumeric"));
                    result = false;
                }
            } else if (pwdLen <= 0) {
                // パスワードが入力されていない場合
                int ans = JOptionPane.showConfirmDialog(comp, res.getString("SrvIpCh.ConfirmNoPassword"), title, JOptionPane.YES_NO_OPTION);
                if (ans != JOptionPane.YES_OPTION) {
                    result = false;
                }
            }
        } catch (NullPointerException ex) {
            // A null field or null password document lands here and counts as a failed check.
            System.out.println("DEBUG: Password document is null.");
            result = false;
        }
        return result;
    }

    /**
     * コメントの入力チェックを行う。
     * @param comp 親コンポーネント
     * @param title タイトル
     * @param comment コメント
     * @return boolean 結果報告
     */
    public static boolean checkComment(Component comp, String title, String comment) {
        boolean result = true;
        // 0xFFFF is 65535, so a comment of exactly 65535 characters passes and one of 65536 is
        // rejected.
        if (comment.length() > 0xFFFF) {
            // コメントが65535文字を超える場合
            showErrorDialog(comp, title, res.getString("SrvIpCh.Over0xffff"));
            result = false;
        }
        return result;
    }

    /**
     * 保存先ディレクトリの確認を行う。
     * @param comp 親コンポーネント
     * @param title タイトル
     * @param dir 保存先ディレクトリ
     * @return boolean 結果報告
     */
    public static boolean checkZipOutputDir(Component comp, String title, String dir) {
        boolean result = true;
        // Only null or empty is rejected; whether the directory exists or is writable is not
        // checked here.
        if ( (dir == null) || dir.isEmpty() ) {
            showErrorDialog(comp, title, res.getString("SrvIpCh.NoSavePath"));
            result = false;
        }
        return result;
    }

    /**
     * 指定されたコンポーネントのルートコンポーネントより階層下位のコンポーネントを含めて、値を再設定する。
     * @param b 設定する値
     * @param comp コンポーネント
     */
    public static void setEnabledAllOnRoot(boolean b, Component comp) {
        // Starting from the window root affects every component in that window, not just the
        // subtree of comp.
        setEnabledAll(b, SwingUtilities.getRoot(comp));
    }

    /**
     * 指定されたコンポーネントより階層下位のコンポーネントを含めて、値を再設定する。
     * @param b 設定する値
     * @param comp コンポーネント
     */
    public static void setEnabledAll(boolean b, Component comp) {
        // Only descendants are changed, never comp itself; a non-container or null stops the
        // recursion.
        if ( (comp != null) && (comp instanceof Container) ) {
            Component[] comps = ((Container)comp).getComponents();
            for (Component c : comps) {
                c.setEnabled(b);
                setEnabledAll(b, c);
            }
        }
    }

    /**
     * 例外に含まれるメッセージを取得する。
     * @param throwable 例外
     * @return String メッセージ
     */
    public static String getExceptionMessages(Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        getExceptionMessages(throwable, sb);
        return sb.toString();
    }

    /**
     * 例外に含まれるメッセージを取得する。
     * @param throwable 例外
     * @param sb Stringbuilder
     */
    private static void getExceptionMessages(Throwable throwable, StringBuilder sb) {
        String lineSep = System.getProperty("line.separator");
        // Each throwable contributes its toString line, SQL details when it is an SQLException,
        // and indented frames in the form "    pkg.Cls.method(File.java:42)"; getFileName can be
        // null and is then printed as "null".
        sb.append(throwable.toString()).append(lineSep);
        if (throwable instanceof SQLException) {
            SQLException se = (SQLException)throwable;
            sb.append("SQLState: ").append(se.getSQLState());
            sb.append(", ErrorCode: ").append(se.getErrorCode());
            sb.append(lineSep);
        }
        StackTraceElement[] elements = throwable.getStackTrace();
        for (int i = 0, len = elements.length; i < len; i++){
            sb.append("    ");
            sb.append(elements[i].getClassName()).append('.');
            sb.append(elements[i].getMethodName()).append('(');
            sb.append(elements[i].getFileName()).append(':');
            sb.append(elements[i].getLineNumber()).append(')');
            sb.append(lineSep);
        }
        // Recursing on getCause appends each nested cause after its wrapper, outermost first.
        Throwable cause = throwable.getCause();
        if (cause != null) {
            getExceptionMessages(cause, sb);
        }
    }

    /**
     * エラーダイアログを表示する。
     * @param comp 親コンポーネント
     * @param title タイトル
     * @param error 表示するエラー
     */
    public static void showErrorDialog(Component comp, String title, Throwable error) {
        showErrorDialog(comp, title, null, error);
    }

    /**
     * エラーダイアログを表示する。
     * @param comp 親コンポーネント
     * @param title タイトル
     * @param message メッセージ
     * @param error 表示するエラー
     */
    public static void showErrorDialog(Component comp, String title, String message, Throwable error) {
        String errMsg;
        if (message != null) {
            // A caller message goes above the formatted exception chain, separated by the platform
            // line separator.
            errMsg = message + System.getProperty("line.separator") + getExceptionMessages(error);
        } else {
            errMsg = getExceptionMessages(error);
        }
        showErrorDialog(comp, title, errMsg);
    }

    /**
     * 拡張子を変更する。
     * @param filePath 変換対象ファイル
     * @param suffix 新しい拡張子
     * @return String 拡張子を変更したファイルパス
     */
    public static String changeSuffix(String filePath, String suffix) {
        File file = new File(filePath);
        String name = file.getName();
        // Only the last period counts: "/tmp/a.b.txt" with suffix "zip" becomes "/tmp/a.b.zip",
        // and "/tmp/readme" becomes "/tmp/readme.zip".
        int lastPeriod = name.lastIndexOf('.');
        if (lastPeriod != -1) {
            name = name.substring(0, lastPeriod);
        }
        return file.getParent() + File.separator + name + '.' + suffix;
    }

    /**
     * コンポーネントとその子コンポーネントの有効状態を更新する。
     * @param c コンポーネント
     * @param b 状態
     */
    public static void setEnabled(JComponent c, boolean b) {
        // Unlike setEnabledAll, this also sets c itself and descends only into JComponent children
        // that have children of their own.
        c.setEnabled(b);
        for (Component child: c.getComponents()) {
            child.setEnabled(b);
            if (child instanceof JComponent) {
                JComponent jc = (JComponent)child;
                if (jc.getComponentCount() > 0) {
                    setEnabled(jc, b);
                }
            }
            // A JTable's header is not among its child components, so the header and its default
            // renderer are toggled explicitly to make the column titles look enabled or disabled
            // too.
            if (child instanceof JTable) {
                JTable table = (JTable)child;
                JTableHeader header = table.getTableHeader();
                header.setEnabled(b);
                TableCellRenderer renderer = header.getDefaultRenderer();
                if (renderer instanceof DefaultTableCellRenderer) {
                    ((DefaultTableCellRenderer)renderer).setEnabled(b);
                }
            }
        }
    }

    /**
     * エラーダイアログを表示する。
     * @param comp 親コンポーネント
     * @param title タイトル
     * @param message 詳細メッセージ
     */
    public static void showErrorDialog(Component comp, String title, String message) {
        // Modal error dialog; every validator in this class reports through this overload.
        JOptionPane.showMessageDialog(comp, message, title, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * 警告ダイアログを表示する。
     * @param comp 親コンポーネント
     * @param title タイトル
     * @param message 詳細メッセージ
     */
    public static void showWarningDialog(Component comp, String title, String message) {
        JOptionPane.showMessageDialog(comp, message, title, JOptionPane.WARNING_MESSAGE);
    }

    /**
     * 情報ダイアログを表示する。
     * @param comp 親コンポーネント
     * @param title タイトル
     * @param message 詳細メッセージ
     */
    public static void showInfoDialog(Component comp, String title, String message) {
        JOptionPane.showMessageDialog(comp, message, title, JOptionPane.INFORMATION_MESSAGE);
    }
}
