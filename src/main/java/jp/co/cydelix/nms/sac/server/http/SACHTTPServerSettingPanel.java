/*
 * Shows a Swing panel for editing an HTTP server's port, connection timeout and root directory,
 * backed by settings that HTTPXMLAccess reads from and writes to XML. The constructor stores the
 * mode flags, then jbInit lays out the controls and init loads the XML, fills the fields from the
 * first connector and enables or disables controls according to the flags. The Reference button
 * reaches jButton1_actionPerformed through an adapter, which lets the user pick or create a
 * directory. saveServerData depends on the httpXMLAccess, httpServerData and rootFiles that init
 * sets up: it writes the field values back, copies a fixed set of files into the chosen directory,
 * and then writes the XML. The check methods only read the current field values and report whether
 * each one is acceptable.
 */
package jp.co.cydelix.nms.sac.server.http;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import jp.co.cydelix.nms.sac.common.HTTPServerConnectorData;
import jp.co.cydelix.nms.sac.common.HTTPServerData;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.xmlaccess.HTTPXMLAccess;

/**
 * HTTPサーバの各種設定を行うパネルクラス。
 */
public class SACHTTPServerSettingPanel extends JPanel {
    /** リソースバンドル */
    private static ResourceBundle res =
        Res.getBundle("jp.co.cydelix.nms.sac.server.http.Res");
    /** 最小ポートNo. */
    static final int MIN_PORT =0;
    /** 最大ポートNo. */
    static final int MAX_PORT = 65535;
    /** デフォルトのポートNo. */
    static final int DEF_PORT = 8080;
    /** ポートNoの設定変更の際の増加/減少の値. */
    static final int STEP_PORT = 1;
    /** 最小のタイムアウト値 */
    static final int MIN_TIMEOUT = 1;
    /** 最大のタイムアウト値 */
    static final int MAX_TIMEOUT = 100000000;
    /** デフォルトのタイムアウト値 */
    static final int DEF_TIMEOUT = 20000;
    /** タイムアウト値の設定変更の際の増加/減少の値. */
    static final int STEP_TIMEOUT = 1;
    /** コピー時のバッファサイズ */
    private static final int COPY_BUFFER_SIZE = 256;
    /** ROOTディレクトリコピーするファイルのパス（indexファイルのclass） */
    static final String ROOT_INDEX_JSP = new StringBuilder(32)
            .append("ROOT").append(SACCommonInfo.FILE_SEPARATOR)
            .append("WEB-INF").append(SACCommonInfo.FILE_SEPARATOR)
            .append("classes").append(SACCommonInfo.FILE_SEPARATOR)
            .append("org").append(SACCommonInfo.FILE_SEPARATOR)
            .append("apache").append(SACCommonInfo.FILE_SEPARATOR)
            .append("jsp").append(SACCommonInfo.FILE_SEPARATOR)
            .append("index_jsp.class").toString();
    /** ROOTディレクトリコピーするファイルのパス（catalinaのJarファイル） */
    static final String ROOT_CATALINA_ROOT = new StringBuilder(32)
            .append("ROOT").append(SACCommonInfo.FILE_SEPARATOR)
            .append("WEB-INF").append(SACCommonInfo.FILE_SEPARATOR)
            .append("lib").append(SACCommonInfo.FILE_SEPARATOR)
            .append("catalina-root.jar").toString();
    /** ROOTディレクトリコピーするファイルのパス（webファイル） */
    static final String ROOT_WEB = new StringBuilder(32)
            .append("ROOT").append(SACCommonInfo.FILE_SEPARATOR)
            .append("WEB-INF").append(SACCommonInfo.FILE_SEPARATOR)
            .append("web.xml").toString();
    /** balancerディレクトリコピーするファイルのパス（balancerファイル） */
    static final String ROOT_BALANCER_BALANCER = new StringBuilder(32)
            .append("balancer").append(SACCommonInfo.FILE_SEPARATOR)
            .append("balancer.xml").toString();
    /** balancerディレクトリコピーするファイルのパス（webファイル） */
    static final String ROOT_BALANCER_WEB = new StringBuilder(32)
            .append("balancer").append(SACCommonInfo.FILE_SEPARATOR)
            .append("WEB-INF").append(SACCommonInfo.FILE_SEPARATOR)
            .append("web.xml").toString();
    /** balancerディレクトリコピーするファイルのパス（rulesファイル） */
    static final String ROOT_BALANCER_RULES = new StringBuilder(32)
            .append("balancer").append(SACCommonInfo.FILE_SEPARATOR)
            .append("WEB-INF").append(SACCommonInfo.FILE_SEPARATOR)
            .append("config").append(SACCommonInfo.FILE_SEPARATOR)
            .append("rules.xml").toString();
    /** balancerディレクトリコピーするファイルのパス（catalinaのJarファイル） */
    static final String ROOT_BALANCER_CATALINA_BALANCER = new StringBuilder(32)
            .append("balancer").append(SACCommonInfo.FILE_SEPARATOR)
            .append("WEB-INF").append(SACCommonInfo.FILE_SEPARATOR)
            .append("lib").append(SACCommonInfo.FILE_SEPARATOR)
            .append("catalina-balancer.jar").toString();
    /** SACサーバの場合のコピーするルートディレクトリのファイルリスト */
    Vector<String> rootFiles = null;
    /** ラベル1 */
    JLabel jLabel1 = new JLabel();
    /** ラベル2 */
    JLabel jLabel2 = new JLabel();
    /** ラベル3 */
    JLabel jLabel3 = new JLabel();
    /** ラベル4 */
    JLabel jLabel4 = new JLabel();
    /** テキストフィールド 2 */
    JTextField jTextField2 = new JTextField();
    /** ボタン 1 */
    JButton jButton1 = new JButton();
    /** ポート設定のための数値モデル */
    SpinnerNumberModel smPort = new SpinnerNumberModel(
        DEF_PORT,
        MIN_PORT,
        MAX_PORT,
        STEP_PORT);
    /** タイムアウトの設定のための数値モデル */
    SpinnerNumberModel smTimeout = new SpinnerNumberModel(
        DEF_TIMEOUT,
        MIN_TIMEOUT,
        MAX_TIMEOUT,
        STEP_TIMEOUT);
    /** ポート設定のためのスピンナー */
    JSpinner jSpinner1 = new JSpinner(smPort);
    /** タイムアウトの設定のためのスピンナー */
    JSpinner jSpinner2 = new JSpinner(smTimeout);
    /** レイアウトマネージャ */
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /** HTTP用生成/読み込みクラスオブジェクト */
    HTTPXMLAccess httpXMLAccess = null;
    /** HTTPサーバ用Data保持クラスオブジェクト */
    HTTPServerData httpServerData = null;
    /** SAC用サーバを使用しているかどうかのフラグ（true：SACサーバを使用, false：SAC用サーバを使用しない） */
    boolean useSACServer = true;
    /** SAC用サーバが稼動中かのフラグ */
    boolean aliveSACServer = false;
    /** ルートディレクトリのパス */
    String rootDirPath = "";

    /**
     * コンストラクタ
     * @param useSACServer true：SACサーバを使用, false：SAC用サーバを使用しない
     * @param aliveSACServer true：SACサーバが稼動中
     * @param rootDirPath SAC用サーバを使用しない場合のルートディレクトリのパス
     */
    public SACHTTPServerSettingPanel(boolean useSACServer, boolean aliveSACServer, String rootDirPath) {
        // The flags are stored before jbInit and init run, because init reads them to choose where
        // the root path comes from and which controls to disable.
        this.useSACServer = useSACServer;
        this.aliveSACServer = aliveSACServer;
        this.rootDirPath = rootDirPath;
        try {

            // init runs only if jbInit completes; an exception from either step is rethrown
            // unchecked, so no half-initialised panel is returned.
            jbInit();
            init();
        }
        catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    /**
     * GUI初期化用メソッド。
     */
    void jbInit() throws Exception {
        // Every text comes from the resource bundle, and ResourceBundle.getString throws
        // MissingResourceException for an absent key, which the constructor rethrows as
        // IllegalStateException.
        jLabel1.setText(res.getString("SACHTTP.HTTP"));
        setLayout(gridBagLayout1);
        jLabel2.setText(res.getString("SACHTTP.Label.Port"));
        jLabel3.setText(res.getString("SACHTTP.Label.Timeout"));
        jLabel4.setText(res.getString("SACHTTP.Label.RootDir"));
        jButton1.setText(res.getString("SACHTTP.ButtonLabel.Reference"));
        // The adapter only calls back jButton1_actionPerformed, so the browse logic stays in this
        // class.
        jButton1.addActionListener(new SACHTTPServerSettingPanel_jButton1_actionAdapter(this));
        setAlignmentX( (float) 0.5);
        setMinimumSize(new Dimension(400, 90));
        setPreferredSize(new Dimension(400, 90));
        jSpinner2.setAlignmentX( (float) 0.5);
        jSpinner2.setMinimumSize(new Dimension(86, 21));
        jSpinner2.setPreferredSize(new Dimension(86, 21));
        jSpinner2.setToolTipText("");
        jSpinner1.setMinimumSize(new Dimension(86, 21));
        jSpinner1.setPreferredSize(new Dimension(86, 21));
        // The preferred width of 6 does not keep the field narrow, because its grid constraint
        // below fills horizontally with weight 1.0.
        jTextField2.setPreferredSize(new Dimension(6, 21));
        // The grid has three columns: column 0 holds the heading in row 0 and the three labels in
        // rows 1 to 3, indented 15 pixels; column 1 holds the port spinner, timeout spinner and
        // path field, which take all extra width; column 2 holds only the button beside the path
        // field.
        add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));
        add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 15, 0, 0), 0, 0));
        add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 15, 0, 0), 0, 0));
        add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 15, 0, 0), 0, 0));
        add(jSpinner1, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        add(jSpinner2, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
           GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
           new Insets(0, 0, 0, 0), 0, 0));
        add(jTextField2, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        add(jButton1, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));

    }
    /**
     * 各種初期化を行う。ルートディレクトリの指定。
     */
    void init() {
        // These seven paths are relative to a root directory, and saveServerData resolves each one
        // against both the default root and the chosen directory. Each file is copied on its own,
        // so a failure on one does not stop the rest.
        rootFiles = new Vector<String>();
        rootFiles.addElement(ROOT_INDEX_JSP);
        rootFiles.addElement(ROOT_CATALINA_ROOT);
        rootFiles.addElement(ROOT_WEB);
        rootFiles.addElement(ROOT_BALANCER_BALANCER);
        rootFiles.addElement(ROOT_BALANCER_WEB);
        rootFiles.addElement(ROOT_BALANCER_RULES);
        rootFiles.addElement(ROOT_BALANCER_CATALINA_BALANCER);
        // HTTPのXMLデータを読み込む
        httpXMLAccess = new HTTPXMLAccess();
        httpServerData = new HTTPServerData();
        // readXML must run before getHTTPServerData, and the object built on the previous line is
        // replaced by whatever that getter returns.
        httpXMLAccess.readXML();
        // データの読み込み
        httpServerData = httpXMLAccess.getHTTPServerData();
        // コネクタは１つだけしか使わない
        Vector<HTTPServerConnectorData> conData =  httpServerData.getConnectorData();
        // Only the first connector is shown. With a null or empty list the spinners keep their
        // defaults of 8080 and 20000.
        if (conData != null) {
            if (conData.size() >= 1) {
                HTTPServerConnectorData httpServerConData = conData.elementAt(0);
                jSpinner1.setValue(new Integer(httpServerConData.getPort()));
                jSpinner2.setValue(new Integer(httpServerConData.getConnectionTimeout()));
            }
        }
        // A managed server takes the path from the host appbase in the XML, otherwise the path
        // passed to the constructor is used.
        if (useSACServer == true) {
            // SACサーバの時はTomcatから取得
            jTextField2.setText(httpServerData.getHostAppbase());
        }
        else {
            // SAC用サーバを使わない場合は指定されたルートディレクトリ
            jTextField2.setText(rootDirPath);
        }
        // When the server is alive, all four inputs are disabled. When it is not alive and the SAC
        // server is used, all stay enabled. When it is not alive and not used, only the two
        // spinners are disabled, so the path field and button remain usable.
        if (aliveSACServer == true) {
            jSpinner1.setEnabled(false);
            jSpinner2.setEnabled(false);
            jTextField2.setEnabled(false);
            jButton1.setEnabled(false);
        }
        else {
            // SACサーバの場合はルートディレクトリも選択させる
            if (useSACServer == false) {
                jSpinner1.setEnabled(false);
                jSpinner2.setEnabled(false);
            }
        }
    }

    /**
     * このクラスのパネルを取得する。
     *
     * @return このクラスのパネル
     */
    public JPanel getPanel(){
        // Returns this object itself, not a wrapper or copy.
        return this;
    }

    /**
     * サーバ上のデータを保存する。
     * XMLデータ等を保存。
     */
    public void saveServerData() {
        // Uses the data loaded by init, so it assumes init completed, which the constructor
        // guarantees. Spinner values are stored as strings, for example port 8080 becomes "8080".
        Vector<HTTPServerConnectorData> conData =  httpServerData.getConnectorData();
        if (conData != null) {
            if (conData.size() >= 1) {
                // Catalinaのコネクタは１つだけ
                HTTPServerConnectorData httpServerConData = conData.elementAt(0);
                httpServerConData.setPort(jSpinner1.getValue().toString());
                httpServerConData.setConnectionTimeout(jSpinner2.getValue().toString());

                // The connector was already changed in place; putting it back at index 0 keeps the
                // list in the same order.
                conData.remove(0);
                conData.insertElementAt(httpServerConData, 0);
            }
        }
        // The appbase takes the current field text whether or not the field was enabled.
        httpServerData.setAppbase(jTextField2.getText());
        // ROOTディレクトリ以下のコピー
        String rootPath = SACCommonInfo.getHTTPDefaultRootDirPath() + SACCommonInfo.FILE_SEPARATOR;
        for (int n = 0; n < this.rootFiles.size(); n++) {
            String rootFile = rootPath + rootFiles.elementAt(n);
            String newRootPath = jTextField2.getText() + SACCommonInfo.FILE_SEPARATOR
                    + rootFiles.elementAt(n);
            copyFile(new File(rootFile), new File(newRootPath));
        }
        // The XML is written last, so all file copies have finished before the settings are saved.
        httpServerData.setConnectorData(conData);
        httpXMLAccess.setHTTPServerData(httpServerData);
        httpXMLAccess.writeXML();
    }

    /**
     * 入力されたディレクトリのパスを取得する。
     * @return ディレクトリのパス
     */
    public String getDirPath() {
        // Returns the raw text without checks, so it may be empty or name a path that does not
        // exist.
        return jTextField2.getText();
    }

    /**
     * 参照ボタン押下時に呼び出される。
     * @param e アクションイベント
     */
    void jButton1_actionPerformed(ActionEvent e) {
        JFileChooser chooser = new JFileChooser();
        File dir = null;
        chooser.setDialogTitle(res.getString("SACHTTP.MakeRootDir"));
        // ディレクトリのみ選択可とする。
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Only APPROVE_OPTION changes the field; Cancel or a dialog error leaves it as it was.
        int returnVal = chooser.showSaveDialog(chooser);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            dir = chooser.getSelectedFile();
            // For a missing directory, Yes tries mkdirs, and a false result or SecurityException
            // shows an error and returns without touching the field. No skips creation, yet the
            // field is still set to the missing path, which checkInputRootDirPathData then
            // rejects.
            if (!dir.exists()) {
                // ディレクトリが存在しなかったら新規に作成
                int ans = JOptionPane.showConfirmDialog(
                     this, res.getString("SACHTTP.CreateNewDir"),
                     res.getString("SACHTTP.CreateDirDialog"),
                     JOptionPane.YES_NO_OPTION);
                if (ans == JOptionPane.YES_OPTION) {
                    // yesの場合はディレクトリを作成
                    boolean created;
                    try {
                        // 新たにフォルダを作成する
                        created = dir.mkdirs();
                    }
                    catch (SecurityException se) {
                        // セキュリティーエラーが発生して作成できない場合
                        created = false;
                    }
                    if (!created) {
                        JOptionPane.showMessageDialog(
                            this, res.getString("SACHTTP.Error.CreateNewDir"),
                            res.getString("SACHTTP.CreateDirErrorDialogTitle"),
                            JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
            }
            // Reached for an existing directory, a newly created one, or one whose creation was
            // declined.
            jTextField2.setText(dir.toString());
        }
    }

    /**
     * ポート番号が入力範囲内に収まっているかをチェック。
     * @return 範囲内に収まっていればtrue
     */
    public boolean checkInputPortData() {
        int portNumber = 0;
        try {
            // Parses the spinner value's text, so any value that is not an integer returns false
            // instead of throwing.
            portNumber = Integer.parseInt(jSpinner1.getValue().toString());
        }
        catch (Exception e) {
            return false;
        }
        // The range is inclusive, so 0 and 65535 pass while 65536 fails.
        if ((portNumber < MIN_PORT) ||
            (portNumber > MAX_PORT)) {
            return false;
        }
        return true;
    }

    /**
     * サーバ通信Timeout値が範囲内に収まっているかをチェック。範囲は 1-100000000
     * @return 範囲内に収まっていればtrue
     */
    public boolean checkInputTimeoutData() {
        int timeoutValue = 0;
        try {
            // Uses the same parse-and-catch approach as the port check.
            timeoutValue = Integer.parseInt(jSpinner2.getValue().toString());
        }
        catch (Exception e) {
            return false;
        }
        // The range is inclusive from 1 to 100000000, so 0 fails and 1 passes.
        if ((timeoutValue < MIN_TIMEOUT) ||
            (timeoutValue > MAX_TIMEOUT)) {
            return false;
        }
        return true;
    }

    /**
     * ルートディレクトリのパスが入力されていて、実際に有効であるかをチェック
     * @return 正常であればtrue
     */
    public boolean checkInputRootDirPathData() {
        String rootDirPathValue = jTextField2.getText();
        // An empty field fails before any File is built.
        if (rootDirPathValue.equals("")) {
            // 未入力
            return false;
        }
        File checkFile = new File(rootDirPathValue);
        // exists() is also true for a plain file, so this check accepts any existing path, not
        // only directories.
        if (!checkFile.exists()) {
            // 無効なファイル
            return false;
        }
        return true;
    }

    /**
     * ファイルをコピー
     * @param orgFile オリジナルファイル
     * @param newFile 新規ファイルのパス
     * @return 成功時 true, 失敗時 false
     */
    private boolean copyFile(File orgFile, File newFile) {
        // A null or missing source returns false and leaves no file behind.
        if (orgFile == null) {
            return false;
        }
        if (!orgFile.exists()) {
            return false;
        }
        // An existing destination counts as success and is never overwritten, so a second save
        // leaves earlier copies untouched.
        if (newFile.exists()) {
            return true;
        }
        FileInputStream input = null;
        FileOutputStream output = null;
        boolean copied = false;
        try {
            input = new FileInputStream(orgFile);
            // Parent directories are created before the output is opened. If creation fails,
            // FileOutputStream throws and the method returns false.
            File newDir = new File(newFile.getParent());
            newDir.mkdirs();
            output = new FileOutputStream(newFile);
            // Copies in 256-byte chunks, so a 600-byte file is written as 256, 256 and 88 bytes
            // before read returns -1.
            byte buf[] = new byte[COPY_BUFFER_SIZE];
            int len;
            while ((len = input.read(buf)) != -1) {
                output.write(buf, 0, len);
            }
            output.flush();
            output.close();
            // Setting output to null after closing stops the finally block from closing it again.
            // copied becomes true only after the whole file has been written.
            output = null;
            copied = true;
            return true;
        }
        catch (Exception e) {
            return false;
        }
        finally {
            closeQuietly(output);
            closeQuietly(input);
            // After any failure the partly written destination is deleted, so no truncated file is
            // later mistaken for a finished copy.
            if (!copied) {
                newFile.delete();
            }
        }
    }

    /**
     * ストリームを閉じる。例外は無視する。
     * @param c 閉じる対象（nullの場合は何もしない）
     */
    private static void closeQuietly(java.io.Closeable c) {
        // Null is ignored and exceptions from close are swallowed, so a failing close of one
        // stream does not stop the other from being closed.
        if (c == null) {
            return;
        }
        try {
            c.close();
        }
        catch (Exception e) {
        }
    }
}
