/*
 * Swing form for the built-in TFTP server's port, connection timeout and root directory. The
 * constructor first lays out the widgets, then loads stored TFTPServerData through TFTPXMLAccess
 * and fills the fields. Its two flags decide which fields stay editable and whether the root path
 * comes from the stored data or from the caller. The Reference button, through its adapter, opens
 * a directory chooser that can create a missing folder. Callers validate with the check methods,
 * read the path via getDirPath, and persist with saveServerData, which relies on init having
 * loaded xmlAccess and serverData.
 */
package jp.co.cydelix.nms.sac.server.tftp;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import jp.co.cydelix.nms.sac.common.TFTPServerData;
import jp.co.cydelix.nms.sac.xmlaccess.TFTPXMLAccess;

/**
 * TFTPサーバーパネルクラス
 *
 */
public class SACTFTPServerPanel extends JPanel {

    /**
     * Bound to the default locale once, when the class loads.
     */
    private static ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.server.tftp.Res");

    // ポート関連
    static final int MIN_PORT = 0;
    /**
     * 0 to 65535 is the full UDP port range, and 69 is the standard TFTP port, used until init
     * loads the stored value.
     */
    static final int MAX_PORT = 65535;
    static final int DEF_PORT = 69;
    static final int STEP_PORT = 1;

    // タイムアウト時間
    static final int MIN_TIMEOUT = 1;
    static final int MAX_TIMEOUT = 100000000; // 10進数の1億（ミリ秒）※ほぼ27時間
    static final int DEF_TIMEOUT = 20000; // ミリ秒で指定
    static final int STEP_TIMEOUT = 1;

    // ROOTディレクトリ文字列
    static final String ROOT = "ROOT";

    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JTextField jTextField1 = new JTextField();
    JButton jButton1 = new JButton();
    /**
     * The spinner arrows stay within these bounds, but a value set in code is not clamped, which
     * is why the check methods test the range again.
     */
    SpinnerNumberModel smPort = new SpinnerNumberModel(DEF_PORT,MIN_PORT,MAX_PORT,STEP_PORT);
    SpinnerNumberModel smTimeout = new SpinnerNumberModel(DEF_TIMEOUT,MIN_TIMEOUT,MAX_TIMEOUT,STEP_TIMEOUT);

    JSpinner jSpinnerTimeout = new JSpinner(smTimeout);
    JSpinner jSpinnerPort = new JSpinner(smPort);
    /**
     * Both stay null until init runs, and saveServerData dereferences them.
     */
    TFTPXMLAccess xmlAccess = null;
    TFTPServerData serverData = null;

    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Placeholders only; the constructor overwrites all three before init reads them.
     */
    boolean useSACServer = true;
    boolean aliveSACServer = false;
    String rootDirPath = "";

    /**
     * コンストラクタ
     * @param useSACServer SAC内部のTFTPサーバー使用可否
     * @param aliveSACServer SAC内部のTFTPサーバー起動
     * @param rootDirPath ROOTPATH
     */
    public SACTFTPServerPanel(boolean useSACServer, boolean aliveSACServer, String rootDirPath) {
        // コンストラクタにてboolean値を設定・画面設定
        this.useSACServer = useSACServer;
        this.aliveSACServer = aliveSACServer;
        this.rootDirPath = rootDirPath;

        // jbInit must precede init, because init sets values and enabled state on components that
        // jbInit configures. Any failure is wrapped unchecked, so the constructor declares no
        // checked exception.
        try {
            jbInit();
            init();
        }
        catch(Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 画面の初期化
     * @throws Exception
     */
    void jbInit() throws Exception {
        // Grid layout: column 0 holds the labels in rows 0 to 3, with rows 1 to 3 indented 15 px.
        // Column 1 holds the two spinners and the text field, stretched with weightx 1. Column 2
        // holds the button in row 3.
        jLabel1.setText(res.getString("SACTFTP.TFTP"));
        this.setLayout(gridBagLayout1);
        jLabel2.setText(res.getString("SACTFTP.Label.Port"));
        jLabel3.setText(res.getString("SACTFTP.Label.Timeout"));
        jLabel4.setText(res.getString("SACTFTP.Label.RootDir"));
        jTextField1.setPreferredSize(new Dimension(140, 21));
        jButton1.setText(res.getString("SACTFTP.ButtonLabel.Reference"));
        // A click reaches jButton1_actionPerformed through the adapter.
        jButton1.addActionListener(new SACTFTPServerPanel_jButton1_actionAdapter(this));
        jSpinnerTimeout.setMinimumSize(new Dimension(86, 21));
        jSpinnerTimeout.setPreferredSize(new Dimension(86, 21));
        this.setMinimumSize(new Dimension(400, 90));
        this.setPreferredSize(new Dimension(400, 90));
        jSpinnerPort.setAlignmentX( 0.5F );
        jSpinnerPort.setMinimumSize(new Dimension(86, 21));
        jSpinnerPort.setPreferredSize(new Dimension(86, 21));
        this.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
        this.add(jLabel3, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
        this.add(jLabel4, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
        this.add(jSpinnerPort, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jSpinnerTimeout, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jTextField1, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
                ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jButton1, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    }
    /** 項目画面初期化メソット */
    void init() {
        //TFTPServerDataをXMLファイルから生成
        xmlAccess = new TFTPXMLAccess();
        // readXML must run before getTFTPServerData so the data reflects the file.
        xmlAccess.readXML();
        serverData = xmlAccess.getTFTPServerData();
        //Spinnerにデフォルトのデータを設定
        jSpinnerTimeout.setValue(new Integer(serverData.getConnectionTimeout()));
        jSpinnerPort.setValue(new Integer(serverData.getPort()));
        // SAC内部のTFTPを使用しない場合、パス（参照は利用不可）をセット
        if (useSACServer) {
            // Uses the stored root when the built-in server is used, and the caller's rootDirPath
            // otherwise.
            jTextField1.setText(serverData.getRootDir());
        } else {
            jTextField1.setText(rootDirPath);
        }
        // If the server is alive, all four inputs are disabled. If it is not alive and not used,
        // only the spinners are disabled, and the path and button stay usable. If it is used and
        // not alive, everything stays enabled.
        if (aliveSACServer) {
            // SAC内部のTFTPサーバー起動状態の場合
            // 全て非活性
            this.jSpinnerTimeout.setEnabled(false);
            this.jSpinnerPort.setEnabled(false);
            this.jTextField1.setEnabled(false);
            this.jButton1.setEnabled(false);
         } else if (!useSACServer) {
             // SAC内部のTFTPサーバー未使用状態の場合
             // timeoutとportは非活性
             this.jSpinnerTimeout.setEnabled(false);
             this.jSpinnerPort.setEnabled(false);
        }
    }

    /** 表示パネルの返却メソッド */
    public JPanel getPanel(){
        return this;
    }

    /**
     * 設定内容をXMLファイルに保存するメソッド
     *
     */
    public void saveServerData(){
        // Spinner values go through toString and parseInt. A ROOT subfolder is then created under
        // the chosen path, so "/srv/tftp" gets "/srv/tftp/ROOT" with any missing parents. Only
        // after that is the data handed to xmlAccess and written.
        serverData.setPort(Integer.parseInt(jSpinnerPort.getValue().toString()));
        serverData.setConnectionTimeout(Integer.parseInt(jSpinnerTimeout.getValue().toString()));
        serverData.setRootDir(jTextField1.getText());
        File newDir = new File(jTextField1.getText()+System.getProperty("file.separator")+ROOT);
        if (!newDir.exists()){
            newDir.mkdirs();
        }
        xmlAccess.setTFTPServerData(serverData);
        xmlAccess.writeXML();
    }

    /**
     * ルートディレクトリパスの返却メソッド
     */
    public String getDirPath(){
        // Returns the field text as typed, without validation.
        return jTextField1.getText();
    }

    /**
     * ファイルチューザの設定を行うメソッド
     */
    void jButton1_actionPerformed(ActionEvent e) {
        int returnVal;
        File dir = null;
        JFileChooser chooser = new JFileChooser(); // ファイルチューザーのコンストラクタ
        chooser.setDialogTitle(res.getString("SACTFTP.MakeRootDir")); // ダイアログタイトルの生成
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY); // フォルダの設定
        // A save dialog lets the user type a folder that does not exist yet. Only APPROVE_OPTION
        // proceeds, and cancelling leaves the field as it was.
        returnVal = chooser.showSaveDialog(chooser);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            // 選択されたファイルを取得
            dir = chooser.getSelectedFile();
            // A missing folder is created, with any missing parents, only after the user confirms.
            // Declining still puts the path into the field. A failure shows an error and leaves the
            // field unchanged.
            if (!dir.exists()){
                int ans = JOptionPane.showConfirmDialog(
                        this,
                        res.getString("SACTFTP.CreateNewDir"),
                        res.getString("SACTFTP.CreateDirDialog"), // ダイアログタイトル
                        JOptionPane.YES_NO_OPTION
                        );
                if (ans == JOptionPane.YES_OPTION){
                    boolean created;
                    try {
                        // A SecurityException is folded into the same false result, so one error
                        // dialog covers both failures.
                        created = dir.mkdirs();
                    } catch (SecurityException se){
                        created = false;
                    }
                    if (!created){
                        JOptionPane.showMessageDialog(this,
                        		res.getString("SACTFTP.Error.CreateNewDir"),
                        		res.getString("SACTFTP.CreateDirErrorDialogTitle"),
                        		JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                }
            }
            // 選択されたファイル名をテキストフィールドにセットする
            jTextField1.setText(dir.toString());
        }
    }

    /**
     * ポート番号の入力データチェックメソッド
     * @return
     */
    public boolean checkInputPortData(){
        // A spinner value that is not an integer string makes parseInt throw, which returns false.
        // Otherwise the range is checked, so 69 passes and 70000 fails.
        int portNumber = 0;
        try{
            portNumber = Integer.parseInt(jSpinnerPort.getValue().toString());
        } catch (Exception e){
            return false;
        }
        if (portNumber>=MIN_PORT
                && portNumber <=MAX_PORT){
            return true;
        } else {
            return false;
        }
    }

    /**
     * タイムアウト時間の入力データチェックメソッド
     * @return
     */
    public boolean checkInputTimeoutData(){
        // Same parse-then-range test: 0 fails, 20000 passes and 100000001 fails.
        int timeoutValue = 0;
        try{
            timeoutValue = Integer.parseInt(jSpinnerTimeout.getValue().toString());
        } catch (Exception e){
            return false;
        }
        if (timeoutValue>=MIN_TIMEOUT
                && timeoutValue <=MAX_TIMEOUT){
            return true;
        } else {
            return false;
        }
    }

    /**
     * ルートフォルダのパス入力データチェックメソッド
     * @return
     */
    public boolean checkInputRootDirPathData(){
        // An empty field or a path that does not exist fails. Any existing path passes, including
        // a regular file.
        String rootDirPathValue = jTextField1.getText();
        if (rootDirPathValue.equals("")){
            return false;
        }
        File checkFile = new File(rootDirPathValue);
        if (!checkFile.exists()){
            return false;
        }
        return true;
    }
}
