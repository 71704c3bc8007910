/*
 * Swing tab that edits one login definition, loads it from DBAccessManager and saves it back. A
 * definition holds a Telnet user and password, TFTP firmware and config passwords, an HTTP user
 * and password, and optional Telnet password-change settings. jbInit builds the nested GridBag
 * panels once; the password-change subtree is created lazily through getPnlTelnetMore. Key and
 * checkbox listeners call changeSaveBtnState(true) on any edit. setDefine copies a stored
 * definition into private string fields and the widgets, and getCurrentDefine reads the widgets
 * back into those fields and a new SACLoginDefine. addDefine, updateDefine and the pnlCommon_
 * callbacks keep defineNameList, defineList and the common panel's name list in step with the
 * database, while checkError and isSameDefine act only on the sections that setCGInfo leaves
 * visible.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.common.cgdefine.CGLoginInfo;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;

/** ログイン情報のパネルを構成するtabクラス */
public class TabDefineLogin extends TabDefineBase {

    /**
     * One listener shared by the six top-level text fields; setKeyAdapter creates it and it
     * dispatches on the event source, while the three change-area fields get their own listeners.
     */
    TabDefineLogin_keyAdapter keyAdapter = null;
    /** Telnetのログインユーザ名 */
    private String loginUserName = "";
    /** Telnetのパスワード */
    private String loginUserPassword = "";
    /** TFTPクライアントのファームパスワード */
    private String tftpFirmPassword = "";
    /** TFTPクライアントのコンフィグパスワード */
    private String tftpConfigPassword = "";
    /** HTTPクライアントのユーザ名 */
    private String httpUserName = "";
    /** HTTPクライアントのパスワード */
    private String httpUserPassword = "";

    /** 運用者権限パスワード */
    private String operatorPassword = "";
    /** パスワード変更の可不可判定を保持する */
    private boolean changesPassword = false;
    /** ログインパスワードを変更するか否かを保持する */
    private boolean changesLoginPassword = false;
    /** New ログインパスワード */
    private String newLoginPassword = "";

    /** 運用者権限パスワードを変更するか否かを保持する */
    private boolean changesOperatorPassword = false;
    /** New 運用者権限パスワード */
    private String newOperatorPassword = "";

    //**********************
    // コンストラクタ
    //**********************
    public TabDefineLogin(JFrame parentFrame, DefineNameList defineList, MachineAccess ma) {
        // Java runs this class's field initializers only after super returns, so the panels,
        // labels and text fields declared below exist only from this point; that is why jbInit is
        // called afterwards and not from the base constructor.
        super(parentFrame, defineList, ma);
        // parentFrame and ma are not declared in this class; they are assigned again here with the
        // same arguments already passed to super.
        this.parentFrame = parentFrame;
        this.ma=ma;
        try {
            // Any exception from jbInit is only printed; the tab is still constructed, possibly
            // with a partial layout and with the change-area widgets still null if the failure
            // came before getPnlTelnetMore.
            jbInit();
        }
        catch(Exception ex) {
            System.out.println("--- " + "TabDefineLogin" + " constructor ---");
            ex.printStackTrace();
            System.out.println("------");
        }
    }

    //**********************************
    // GUI初期化メソッド
    //**********************************
    /** コンポーネントの初期化メソッド */
    void jbInit() throws Exception
    {
        // Title Bar初期化
        ttlTelnet = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineLoginTtl.Login"));
        ttlTFTP = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineLoginTtl.TFTPLogin"));
        ttlHTTP = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineLoginTtl.HTTPLogin"));
        // The single gridBagLayout object is installed on this tab and on five inner panels.
        // GridBagLayout keeps its constraints per component, so each component must be added to
        // only one container.
        this.setLayout(gridBagLayout);
        jPanel1.setLayout(gridBagLayout);
        // The scroll pane gets no border, so only the titled borders of the three sections frame
        // the content.
        spnBase.setBorder(null);
        pnlBase.setLayout(gridBagLayout);
        pnlLogin.setLayout(gridBagLayout);
        pnlTelnet.setBorder(ttlTelnet);
        pnlTelnet.setLayout(gridBagLayout);
        pnlTFTP.setBorder(ttlTFTP);
        pnlTFTP.setLayout(gridBagLayout);
        pnlHTTP.setBorder(ttlHTTP);
        pnlHTTP.setLayout(gridBagLayout);

        lblTelnetUser.setText(SACViewerCommonInfo.RES.getString("TabDefineLoginLbl.User"));
        lblTelnetPassword.setText(SACViewerCommonInfo.RES.getString("TabDefineLoginLbl.Password"));
        lblFirmPassword.setText(SACViewerCommonInfo.RES.getString("TabDefineLoginLbl.FirmPassword"));
        lblConfigPassword.setText(SACViewerCommonInfo.RES.getString("TabDefineLoginLbl.ConfigPassword"));
        lblHTTPUser.setText(SACViewerCommonInfo.RES.getString("TabDefineLoginLbl.HTTPUser"));
        lblHTTPPassword.setText(SACViewerCommonInfo.RES.getString("TabDefineLoginLbl.HTTPPassword"));

        //パネル配置
        this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
        // pnlBase is the scroll pane's viewport view, so the login sections scroll when the tab is
        // shorter than they are.
        spnBase.getViewport().add(pnlBase, null);
        // Row 0 holds the shared common panel with no vertical weight; row 1 holds the scroll
        // pane, which takes all the extra height.
        jPanel1.add(pnlCommonDefine, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(spnBase, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // pnlLogin is placed at row 1 of pnlBase and stretches only horizontally, so the sections
        // stay at the top of the scrolled area.
        pnlBase.add(pnlLogin, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        // The Telnet, TFTP and HTTP sections stack in rows 0 to 2 of pnlLogin; setCGInfo later
        // shows or hides each one through setPanel.
        pnlLogin.add(pnlTelnet, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
        pnlLogin.add(pnlTFTP, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
        pnlLogin.add(pnlHTTP, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
        // Each section uses two columns: labels in column 0 with no weight, fields in column 1
        // with weightx 1.0, so the fields absorb the extra width.
        pnlTelnet.add(lblTelnetUser, new GridBagConstraints(0, 0, 1, 1, 0, 0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlTelnet.add(txtTelnetUser, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
        pnlTelnet.add(lblTelnetPassword, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlTelnet.add(txtTelnetPassword, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
        // The password-change area spans both columns in row 2 of the Telnet section. Calling
        // getPnlTelnetMore here builds the whole subtree, creating the operator and new-password
        // fields and the three checkboxes that setDefine, getCurrentDefine and setAllEnabled use
        // later.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0D;
        gridBagConstraints.weighty = 1.0D;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.gridy = 2;
        pnlTelnet.add(getPnlTelnetMore(), gridBagConstraints);
        // The TFTP and HTTP sections repeat the Telnet two-column pattern with their own labels
        // and masked fields.
        pnlTFTP.add(lblFirmPassword, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlTFTP.add(txtFirmPassword, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
        pnlTFTP.add(lblConfigPassword, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlTFTP.add(txtConfigPassword, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
        pnlHTTP.add(lblHTTPUser, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlHTTP.add(txtHTTPUser, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));
        pnlHTTP.add(lblHTTPPassword, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 10), 0, 0));
        pnlHTTP.add(txtHTTPPassword, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10), 0, 0));

        //キーアダプター設定
        setKeyAdapter();

        // 共通コンポーネントのイベントリスナを設定する
        pnlCommonDefine.removeDefineEventListener();
        // The common panel's event listener is removed before an adapter built around this tab is
        // added.
        pnlCommonDefine.addDefineEventListener(new TabDefineBase_pnlCommon_PanelCommonEventAdapter(this));
    }
    /***********************************************
     * パネルの共通コンポーネントから呼び出されるメソッド
     * */
    /**
     * 新しい定義の保存が指示された時に、パネルの共通コンポーネントから呼び出される。
     * 新しい定義を作成して保存する。<br>
     * 処理の流れは以下の通り。<br>
     * <ol>
     *  <li>今の定義が保存された状態でなければ、その定義を保存するか、ユーザに問い合わせる</li>
     *  <li>共通コンポーネントのテキストフィールドから定義名を取得する</li>
     *  <li>新しい定義データベースオジェクトを作成する。</li>
     *  <li>新しい定義データベースオブジェクトをDBに保存する</li>
     *  <li>保存できれば成功、DBの定義名リストとタブの定義名リストを更新し、それを共通コンポーネントに渡す。</li>
     * </ol>
     * */
    public void pnlCommon_notifyNewDefine() throws SACException {
        //まず今の定義が保存した状態か判定する。
        if (!isSameCurrentDefine()) {
            //確認を取って、保存の指示が出たなら、現在の定義を保存する
            if (confirmSave()) {
                // If the user agrees, the displayed definition is written back before a new one is
                // created. If the user declines, the unsaved edits stay on screen until setDefine
                // below replaces them, which happens only when a name is given and the add
                // succeeds.
                save(getCurrentDefine());
            }
        }
        //新規定義保存タスクを実行する。
        //定義名を取得する
        String newDefineName = getNewDefineName();
        // An empty name ends the method with nothing added and the display unchanged. Example:
        // name "Office" creates SACLoginDefine("Office"), which is added with flagCheckError false
        // so the widgets are not validated; setDefine("Office") then reads it back from the
        // database and shows it.
        if (!newDefineName.equals("")) {//定義名が正しく指定されたら
            //新しい定義データベースオジェクトを作成する。
            SACLoginDefine newLoginDefine = new SACLoginDefine(newDefineName);
            //新しい定義を追加する。
            if (addDefine(newLoginDefine, false)) {
                //成功したら
                //追加した定義を表示する。
                setDefine(newDefineName);
            }
        }
    }
    /**
     * 定義の削除が指示された時に、パネルの共通コンポーネントから呼び出される。<br>
     * 処理の流れは以下の通り。
     * <ol>
     *  <li>現在の定義名リストを取得する。</li>
     *  <li>指定の定義名を削除する</li>
     *  <li>パネルに現在の定義名リストと、定義名updateDefineNameの定義を表示する</li>
     *  <li>DBからも削除する</li>
     *  <li>保存ボタンの状態を変える。</li>
     * </ol>
     * */
    public void pnlCommon_notifyDeleteDefine(String delDefineName, String updateDefineName) throws SACException {
        //現在の定義名リストを取得する
        Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();
        // The tab's list is refilled from the common panel's list instead of being edited in
        // place, so both start identical before the removal.
        defineNameList.removeAllElements();
        // Element-by-element copy keeps defineNameList as the same Vector object, so anything
        // already holding that reference sees the new contents.
        for (int i = 0; i < tempDefineNameList.size(); i++) {
            defineNameList.addElement(tempDefineNameList.get(i));
        }
        //指定の定義名を削除する
        defineNameList.remove(delDefineName);
        // Vector.remove drops only the first equal entry, and an absent name changes nothing; the
        // result is then handed to defineList and to the common panel.
        defineList.setLoginDefineNameList(defineNameList);
        pnlCommonDefine.setDefineNames(defineNameList);
        //パネルに指定の定義を設定する
        setDefine(updateDefineName);
        //DBからも削除する
        DBAccessManager.getInstance().deleteLoginDefine(delDefineName, delDefineName);
        // The displayed definition was just loaded from the database by setDefine, so nothing is
        // pending.
        changeSaveBtnState(false);
    }
    /**
     * 引数defineNameに対応する定義をDBから取得し、
     * 各パネルに設定する。
     * */
    public void setDefine(String defineName) throws SACException {
        // An empty name means no login definition is selected. The task's machine name becomes
        // "Unknown", setInvisible is applied to jPanel1, and the fields and widgets keep whatever
        // they held before.
        if (defineName.equals("")) {
            taskObject.setMachineName("Unknown");
            setInvisible(jPanel1);
            return;
        }
        SACLoginDefine define;
        // A SACException from the database read propagates before any field or widget has changed.
        define = DBAccessManager.getInstance().getLoginDefine(defineName);
        setDefineName(defineName);
        // The private fields are refreshed first and then pushed into the widgets, so after a
        // successful call the fields, the widgets and the stored copy agree.
        this.loginUserName = define.getTelnetLoginName();
        this.loginUserPassword = define.getTelnetLoginPassword();
        operatorPassword = define.getTelnetOperatorPassword();
        changesPassword = define.isChangesPassword();
        changesLoginPassword = define.isChangesLoginPassword();
        newLoginPassword = define.getNewLoginPassword();
        changesOperatorPassword = define.isChangesOperatorPassword();
        newOperatorPassword = define.getNewOperatorPassword();
        this.tftpFirmPassword = define.getTftpClientFirmPassword();
        this.tftpConfigPassword = define.getTftpClientConfigPassword();
        httpUserName = define.getHttpLoginUserName();
        httpUserPassword = define.getHttpLoginPassword();
        //パネルに設定する
        pnlCommonDefine.setDefineName(defineName);
        txtTelnetUser.setText(this.loginUserName);
        txtTelnetPassword.setText(this.loginUserPassword);
        txtFirmPassword.setText(this.tftpFirmPassword);
        txtConfigPassword.setText(this.tftpConfigPassword);
        txtHTTPUser.setText(httpUserName);
        txtHTTPPassword.setText(httpUserPassword);

        // The change-area widgets exist only because jbInit already ran getPnlTelnetMore.
        txtTelnetOperatorPassword.setText(operatorPassword);
        // setSelected does not fire ActionEvents, so the checkbox listeners that toggle the
        // sub-panels do not run here; the three setPanel calls below apply the matching visibility
        // explicitly.
        chbChangeTelnetPassword.setSelected(changesPassword);
        chbChangeTelnetLoginPassword.setSelected(changesLoginPassword);
        txtNewTelnetLoginPassword.setText(newLoginPassword);
        chbChangeTelnetOperatorPassword.setSelected(changesOperatorPassword);
        txtNewTelnetOperatorPassword.setText(newOperatorPassword);
        setPanel(pnlNewTelnetPassword, chbChangeTelnetPassword.isSelected());
        setPanel(pnlChangeTelnetLoginPassword, chbChangeTelnetLoginPassword.isSelected());
        setPanel(pnlChangeTelnetOperatorPassword, chbChangeTelnetOperatorPassword.isSelected());

        // The display now matches the database copy, so the save button state is reset;
        // setInvisible on jPanel1 follows, as in the empty-name branch.
        changeSaveBtnState(false);
        this.setInvisible(jPanel1);
    }
    // TabDefineBaseから継承したメソッド
    //******************************************
    /**
     * 現在パネル上に表示された定義を保持する定義オブジェクトを作成し、
     * その値を現在の各パネルに設定された値にする。
     * 表示定義パネルが表示されていない時は、新しく生成した定義オブジェクト
     * には何もセットされない。
     * */
    public SACDefineDataBase getCurrentDefine() {
        // A fresh definition named "Default" is returned untouched when panelInvisible is false,
        // so the caller gets an object that carries none of the displayed values.
        SACLoginDefine define = new SACLoginDefine("Default");
        if (this.panelInvisible) {
            // When panelInvisible is true, every widget is read back into the private fields, and
            // those same values are then copied into the new definition, replacing the name
            // "Default" with the common panel's name.
            String defineName = pnlCommonDefine.getDefineName();
            //テキストフィールドの内容を変数に保持する
            loginUserName = txtTelnetUser.getText();
            // The masked fields are read with getText, which returns the typed characters as a
            // String.
            loginUserPassword = txtTelnetPassword.getText();
            tftpFirmPassword = txtFirmPassword.getText();
            tftpConfigPassword = txtConfigPassword.getText();
            httpUserName = txtHTTPUser.getText();
            httpUserPassword = txtHTTPPassword.getText();
            operatorPassword = txtTelnetOperatorPassword.getText();
            changesPassword = chbChangeTelnetPassword.isSelected();
            changesLoginPassword = chbChangeTelnetLoginPassword.isSelected();
            // An unchecked change box clears both the stored new password and its text field, so a
            // password typed and then deselected is not kept. Example: login change unchecked with
            // "abc" typed leaves newLoginPassword "" and an empty field.
            if (changesLoginPassword) {
                newLoginPassword = txtNewTelnetLoginPassword.getText();
            }
            else {
                newLoginPassword = "";
                txtNewTelnetLoginPassword.setText("");
            }
            // The operator change box follows the same rule as the login change box above.
            changesOperatorPassword = chbChangeTelnetOperatorPassword.isSelected();
            if (changesOperatorPassword) {
                newOperatorPassword = txtNewTelnetOperatorPassword.getText();
            }
            else {
                newOperatorPassword = "";
                txtNewTelnetOperatorPassword.setText("");
            }
            //定義オブジェクトに設定する。
            define.setDefineName(defineName);
            // Every section is copied whether or not it is visible; visibility matters only to
            // checkError and isSameDefine.
            define.setTelnetLoginName(loginUserName);
            define.setTelnetLoginPassword(loginUserPassword);
            define.setTftpClientFirmPassword(tftpFirmPassword);
            define.setTftpClientConfigPassword(tftpConfigPassword);
            define.setHttpLoginUserName(httpUserName);
            define.setHttpLoginPassword(httpUserPassword);

            define.setTelnetOperatorPassword(operatorPassword);
            // Of the three change flags, only changesPassword is passed to a setter on the
            // definition here; the two new passwords are passed already emptied when their boxes
            // are unchecked.
            define.setChangesPassword(changesPassword);
            define.setNewLoginPassword(newLoginPassword);
            define.setNewOperatorPassword(newOperatorPassword);
        }
        return define;
    }

    /**定義データの正当性をチェックする。
     * 問題があった場合、エラーダイアログを表示してfalseを返す。
     * @param define SACLoginDefine チェック対象
     * @return boolean True 定義データは正しい、False 定義データが正しくない
     */
    private boolean checkError(SACLoginDefine define) {
        //新しい定義に含まれる各データをチェックする。
        //未入力チェック
        if (pnlTelnet.isVisible()) {
            // Only the widgets are validated, and the first failure shows one error dialog and
            // returns false. With the Telnet section visible, the user name and the password must
            // both be non-empty.
            if (txtTelnetUser.getText().equals("")) {
                //値を入力されていなければエラーとする
                SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.DefineLogin.NotInputUser", null);
                SACViewerDialog.showErrorDlg(mre);
                return false;
            }
            if (txtTelnetPassword.getText().equals("")) {
                //値を入力されていなければエラーとする
                SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.DefineLogin.NotInputPassword", null);
                SACViewerDialog.showErrorDlg(mre);
                return false;
            }
        }
        // With the change area visible and its main box checked, at least one of the login or
        // operator change boxes must be checked, and each checked box needs non-empty text.
        // Example: login box checked with "x" and operator box checked with empty text passes the
        // login test, fails the operator test, shows the dialog and returns false.
        if (pnlTelnetMore.isVisible() && chbChangeTelnetPassword.isSelected()) {
            if (!chbChangeTelnetLoginPassword.isSelected() && !chbChangeTelnetOperatorPassword.isSelected()) {
                // Every password failure uses the same message key, so the dialog does not say
                // which password field is empty.
                SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.DefineLogin.NotInputPassword", null);
                SACViewerDialog.showErrorDlg(mre);
                return false;
            }
            else {
                // The operator-text test is an else-if, so it runs only when the login-text test
                // passed.
                if (chbChangeTelnetLoginPassword.isSelected() && txtNewTelnetLoginPassword.getText().equals("")) {
                SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.DefineLogin.NotInputPassword", null);
                SACViewerDialog.showErrorDlg(mre);
                return false;
                }
                else if (chbChangeTelnetOperatorPassword.isSelected() && txtNewTelnetOperatorPassword.getText().equals("")) {
                    SACMsgResEvent mre = new SACMsgResEvent(-1, "Viewer.DefineLogin.NotInputPassword", null);
                    SACViewerDialog.showErrorDlg(mre);
                    return false;
                }
            }
        }

        // Hidden sections are never tested, so an empty field in a hidden section never blocks
        // saving.
        return true;
    }
    /** DBに蓄積してある定義を返す。
     *  DBからの読み込みに失敗した場合、例外を発生する。*/
    public SACDefineDataBase getDefineFromDB(String defineName) throws SACException {
        // Each call reads the database again; nothing is cached in this tab.
        return DBAccessManager.getInstance().getLoginDefine(defineName);
    }
    /** パラメータtaskObjectのデータを各パネルに反映する*/
    public void setTaskObject(SACTaskObject taskObject) throws SACException {
        // taskObject is stored before setDefine, whose empty-name branch writes "Unknown" into it
        // as the machine name.
        this.taskObject = taskObject;
        // A task with an empty login definition name takes setDefine's empty-name branch and
        // leaves the previous widget contents in place.
        this.setDefine(taskObject.getLoginDefineName());
    }
    /**
     * Stores a new definition and, on success, appends its name to the lists and selects it in the
     * common panel. Returns false without side effects for anything other than a SACLoginDefine
     * (null included, since instanceof is false for null) and for a failed checkError when
     * flagCheckError is true. Also returns false, after an error dialog, when the database add
     * throws.
     */
    public boolean addDefine(SACDefineDataBase define, boolean flagCheckError) {
        SACLoginDefine addDefine = null;
        if (define instanceof SACLoginDefine) {
            addDefine = (SACLoginDefine)define;
        }
        if (addDefine == null) {
            return false;
        }
        if (flagCheckError) {
            if (!checkError(addDefine)) {
                //チェックでエラーが起きたら処理を終える。
                return false;
            }
        }

        //新しい定義データをDBに保存する。
        try {
            // A failure here returns before the lists are touched, so they never gain the name of
            // a definition that was not stored.
            DBAccessManager.getInstance().addLoginDefine(addDefine);
        } catch (SACException exSAC) {
            SACViewerDialog.showErrorDlg(exSAC.getEvent());
            return false;
        }
        //DBに正常に保存された時、

        //定義名リストを更新し、共通パネルで見えるようにする。
        Vector<String> tempDefineNameList =pnlCommonDefine.getDefineNames();
        // The tab's list is refilled from the common panel's list and the new name is appended at
        // the end; no duplicate test is made, so a name already present would appear twice.
        defineNameList.removeAllElements();
        for (int i = 0; i < tempDefineNameList.size(); i++) {
            defineNameList.addElement(tempDefineNameList.get(i));
        }
        String addDefineName = addDefine.getDefineName();
        defineNameList.addElement(addDefineName);

        // Both the shared defineList and the common panel receive the updated list before the new
        // name is selected.
        defineList.setLoginDefineNameList(defineNameList);
        pnlCommonDefine.setDefineNames(defineNameList);
        //共通パネルの定義名リストとタブの定義名リストを同じにする。
        //共通パネルの定義名を更新する。
        pnlCommonDefine.setDefineName(addDefineName);
        // The definition was just stored, so nothing is pending.
        changeSaveBtnState(false);
        return true;
    }
    /**
     * Like addDefine, except that checkError always runs and the name lists are left alone because
     * an update keeps the existing name. Returns false for input other than a SACLoginDefine, for
     * failed validation, or, after an error dialog, when the database update throws.
     */
    public boolean updateDefine(SACDefineDataBase define) {
        SACLoginDefine updateDefine = null;
        if (define instanceof SACLoginDefine) {
            updateDefine = (SACLoginDefine)define;
        }
        if (updateDefine == null) {
            return false;
        }
        if (!checkError(updateDefine)) {
            //チェックでエラーが起きたら処理を終える。
            return false;
        }
        //定義データをDBに更新保存する。
        try {
            DBAccessManager.getInstance().updateLoginDefine(updateDefine);
        } catch (SACException exSAC) {
            SACViewerDialog.showErrorDlg(exSAC.getEvent());
            return false;
        }
        // The stored copy now matches what was saved, so the save button state is reset.
        changeSaveBtnState(false);
        return true;
    }
    /**
     * 現在の表示定義と、DBに蓄積した同じ定義名を持つ定義オブジェクト同士が等しい物か否かを判定する。
     * 定義名リストや共通パネル等、パネル上の他のコンポーネントは判定の対象外とする。<br>
     * このため、コンストラクターでnewされたばかりのTabDefineBaseオブジェクトは必ずtrueを返す。
     * <br>
     * 比較できない場合はtrueを返す。
     * */
    public boolean isSameDefine(SACDefineDataBase define, String dbDefineName) throws SACException {
        // Returns true whenever no comparison is possible, and false only when some field in a
        // visible section differs from the stored definition of the same name.
        if (define.getDefineName().equals("")) {
            //newされたばかりのTabDefineBase派生オブジェクトに含まれるdifineオブジェクトは
            //defineNameが""(orNULL?)になる。
            return true;
        }
        // A hidden jPanel1, with no definition chosen, counts as unchanged.
        if (!jPanel1.isVisible()) {
            //定義選択ComboBoxが選択されていなかった場合、
            //jPanel1はinvisibleになったままなので(invisibleなオブジェクトのコンポーネントは何するか分からない。。。)
            return true;
        }
        SACLoginDefine currentDefine = null;
        if (define instanceof SACLoginDefine) {
            currentDefine = (SACLoginDefine)define;
        }
        else {
            //比較できないのでtrueを返す。
            return true;
        }
        //同じ定義名を持つ定義がDBに蓄積されているか否かを判定する。
        if (dbDefineName.equals("")) {
            //現在保持している定義名に対応する定義がない状況。
            //証は保存していないだけ、ということ。
            return true;
        }
        //比較用のDB上の定義を取得する
        SACDefineDataBase data = null;
        SACLoginDefine dbDefine = null;
        // A SACException from the read propagates to the caller; any result that is not a
        // SACLoginDefine, null included, leads to true below.
        data = this.getDefineFromDB(dbDefineName);
        if (data instanceof SACLoginDefine) {
            dbDefine = (SACLoginDefine)data;
        }
        //引数のdbDefineNameで指定した名前を持つ定義が存在しない場合
        if (currentDefine != null && dbDefine != null) {
        }
        else {
            //比較対象がないのでtrueを返す。
            return true;
        }
        //現在、DB上にある定義の定義名と、現在表示している定義の定義名は等しいか。
        //等しくなければこれらは別の定義。
        if (!currentDefine.getDefineName().equals(dbDefineName)) {
            // A different name means the argument is another definition, so there is nothing to
            // compare and true is returned.
            return true;
        }

        //***************************************************
        // Telnet
        //***************************************************
        if (pnlTelnet.isVisible()) {
            //ログインユーザー名
            if (!currentDefine.getTelnetLoginName().equals(dbDefine.getTelnetLoginName())) {
                //名前が違ったら
                return false;
            }
            //ログインパスワード
            if (!currentDefine.getTelnetLoginPassword().equals(dbDefine.getTelnetLoginPassword())) {
                //値が違ったら
                return false;
            }
        }
        // The operator password and the main change flag are compared only while the change area
        // is visible. The two new passwords are compared only when the displayed definition has
        // its change flag set. Example: both flags false with different stored new passwords still
        // counts as equal.
        if (pnlTelnetMore.isVisible()) {
            //運用者権限パスワード
            if (!currentDefine.getTelnetOperatorPassword().equals(dbDefine.getTelnetOperatorPassword())) {
                //値が違ったら
                return false;
            }
            //パスワード変更チェック
            boolean isChangePassword = currentDefine.isChangesPassword();
            if (isChangePassword != dbDefine.isChangesPassword()) {
                //値が違ったら
                return false;
            }
            //変更チェックしてたら
            if (isChangePassword) {
                //New ログインパスワード
                if (!currentDefine.getNewLoginPassword().equals(dbDefine.getNewLoginPassword())) {
                    //値が違ったら
                    return false;
                }
                //New 運用者権限パスワード
                if (!currentDefine.getNewOperatorPassword().equals(dbDefine.getNewOperatorPassword())) {
                    //値が違ったら
                    return false;
                }
            }
        }

        //***************************************************
        // TFTP
        //***************************************************
        if (pnlTFTP.isVisible()) {
            //ファームパスワード
            if (!currentDefine.getTftpClientFirmPassword().equals(dbDefine.getTftpClientFirmPassword())) {
                //値が違ったら
                return false;
            }
            //コンフィグパスワード
            if (!currentDefine.getTftpClientConfigPassword().equals(dbDefine.getTftpClientConfigPassword())) {
                //値が違ったら
                return false;
            }
        }
        //***************************************************
        // HTTP
        //***************************************************
        if (pnlHTTP.isVisible()) {
            //ログインユーザー名
            if (!currentDefine.getHttpLoginUserName().equals(dbDefine.getHttpLoginUserName())) {
                //名前が違ったら
                return false;
            }
            //ログインパスワード
            if (!currentDefine.getHttpLoginPassword().equals(dbDefine.getHttpLoginPassword())) {
                //値が違ったら
                return false;
            }
        }
        // Reached only when every visible section matched. Differences in hidden sections are
        // ignored: with the HTTP section hidden, a changed HTTP password still yields true.
        return true;
    }
    /**
     * 装置固有の情報を設定する。
     * 対象となる装置をma.machineNameにセットし、
     * maの中に含まれるユーザー設定で指定された情報にしたがって、
     * CGの定義パネル上に、表示するか否かをmaにセットする。
     * */
    public void setCGInfo() {
        // ma is given this tab's machine name first and then asked for its login settings.
        ma.setMachineName(this.getMachineName());
        CGLoginInfo cgLoginInfo = ma.getLoginData();
        // Without login settings, all four sections keep their current visibility.
        if (cgLoginInfo == null) {
            return;
        }
        // Each flag shows or hides one section. Because checkError and isSameDefine test
        // isVisible, these calls also decide which fields are validated and compared.
        this.setPanel(pnlTelnet, cgLoginInfo.getUseTelnet());
        this.setPanel(pnlTFTP, cgLoginInfo.getUseTftpClient());
        this.setPanel(pnlHTTP, cgLoginInfo.getUseHttpClient());
        this.setPanel(pnlTelnetMore, cgLoginInfo.getUseChangeTelnetPassword());
    }

    //**************************
    //フィールド
    //**************************
    GridBagLayout gridBagLayout = new GridBagLayout();
    JPanel pnlBase = new JPanel();
    JPanel pnlLogin = new JPanel();
    JPanel pnlTelnet = new JPanel();
    JPanel pnlTFTP = new JPanel();
    JPanel pnlHTTP = new JPanel();
    /**
     * Outer container holding the common panel and the scroll pane; setDefine passes it to
     * setInvisible, and isSameDefine reads its visibility.
     */
    JPanel jPanel1 = new JPanel();
    JScrollPane spnBase = new JScrollPane();
    JLabel lblTelnetUser = new JLabel();
    JLabel lblTelnetPassword = new JLabel();
    JLabel lblFirmPassword = new JLabel();
    JLabel lblConfigPassword = new JLabel();
    JLabel lblHTTPUser = new JLabel();
    JLabel lblHTTPPassword = new JLabel();
    JTextField txtTelnetUser = new JTextField();
    /**
     * Declared as JTextField but built as JPasswordField, so the input is shown masked while
     * getText still returns the typed text.
     */
    JTextField txtTelnetPassword = new JPasswordField();
    JTextField txtFirmPassword = new JPasswordField();
    JTextField txtConfigPassword = new JPasswordField();
    JTextField txtHTTPUser = new JTextField();
    JTextField txtHTTPPassword = new JPasswordField();
    /**
     * Filled in by jbInit from resource strings before the section panels receive them as borders.
     */
    TitledBorder ttlTelnet = null;
    TitledBorder ttlTFTP = null;
    TitledBorder ttlHTTP = null;
    void txtTelnetUser_keyTyped(KeyEvent e) {
        // Every key typed in a top-level field reports the definition as changed through
        // changeSaveBtnState(true); the key adapter below routes events here.
        changeSaveBtnState(true);
    }
    void txtTelnetPassword_keyTyped(KeyEvent e) {
        changeSaveBtnState(true);
    }
    void txtFirmPassword_keyTyped(KeyEvent e) {
        changeSaveBtnState(true);
    }
    void txtConfigPassword_keyTyped(KeyEvent e) {
        changeSaveBtnState(true);
    }
    void txtHTTPUser_keyTyped(KeyEvent e) {
        changeSaveBtnState(true);
    }
    void txtHTTPPassword_keyTyped(KeyEvent e) {
        changeSaveBtnState(true);
    }

    /**
     * Enables or disables the labels, fields and checkboxes of the three sections and the change
     * area, leaving lblNotesChangePassword1 and the panels as they are. The change-area widgets
     * come from getPnlTelnetMore, so this needs jbInit to have reached that call.
     */
    public void setAllEnabled(boolean flag) {
        lblTelnetUser.setEnabled(flag);
        lblTelnetPassword.setEnabled(flag);
        lblFirmPassword.setEnabled(flag);
        lblConfigPassword.setEnabled(flag);
        lblHTTPUser.setEnabled(flag);
        lblHTTPPassword.setEnabled(flag);
        lblTelnetOperatorPassword.setEnabled(flag);
        lblNewTelnetLoginPassword.setEnabled(flag);
        lblNewTelnetOperatorPassword.setEnabled(flag);

        txtTelnetUser.setEnabled(flag);
        txtTelnetPassword.setEnabled(flag);
        txtFirmPassword.setEnabled(flag);
        txtConfigPassword.setEnabled(flag);
        txtHTTPUser.setEnabled(flag);
        txtHTTPPassword.setEnabled(flag);
        txtTelnetOperatorPassword.setEnabled(flag);
        txtNewTelnetLoginPassword.setEnabled(flag);
        txtNewTelnetOperatorPassword.setEnabled(flag);

        chbChangeTelnetPassword.setEnabled(flag);
        chbChangeTelnetLoginPassword.setEnabled(flag);
        chbChangeTelnetOperatorPassword.setEnabled(flag);
    }

    private void setKeyAdapter() {
        // One adapter serves the six top-level fields; the three change-area fields get anonymous
        // listeners in their own getters instead.
        keyAdapter = new TabDefineLogin_keyAdapter(this);

        txtTelnetUser.addKeyListener(keyAdapter);
        txtTelnetPassword.addKeyListener(keyAdapter);
        txtFirmPassword.addKeyListener(keyAdapter);
        txtConfigPassword.addKeyListener(keyAdapter);
        txtHTTPUser.addKeyListener(keyAdapter);
        txtHTTPPassword.addKeyListener(keyAdapter);
    }

    /**
     * An inner class, so it can compare the event source with the enclosing tab's fields directly;
     * each match forwards to that field's keyTyped handler on adaptee.
     */
    class TabDefineLogin_keyAdapter extends KeyAdapter {
        TabDefineLogin adaptee;

        TabDefineLogin_keyAdapter(TabDefineLogin adaptee) {
            this.adaptee = adaptee;
        }
        public void keyTyped(KeyEvent e) {
            // Sources are matched by identity, and a source other than the six fields is ignored.
            Object source = e.getSource();
            if (source == txtTelnetUser) {
                adaptee.txtTelnetUser_keyTyped(e);
            }
            else if(source == txtTelnetPassword) {
                adaptee.txtTelnetPassword_keyTyped(e);
            }
            else if(source == txtFirmPassword) {
                adaptee.txtFirmPassword_keyTyped(e);
            }
            else if(source == txtConfigPassword) {
                adaptee.txtConfigPassword_keyTyped(e);
            }
            else if(source == txtHTTPUser) {
                adaptee.txtHTTPUser_keyTyped(e);
            }
            else if(source == txtHTTPPassword) {
                adaptee.txtHTTPPassword_keyTyped(e);
            }
        }
    }
    /******************************************************
     * Telnetパスワード変更用のコンポーネント
     * 1:Telnetログインパスワード
     * ------2:パスワード変更(チェックボックス)------
     * ----3:Telnet運用者権限パスワード(出るか出ないかはCG内容による)----
     * ----4:New Telnetログインパスワード----
     * ----5:New Telnet運用者権限パスワード(出るか出ないかはCG内容による)----
     ******************************************************/

    /** パスワード変更パネル（大パネル） */
    private JPanel pnlTelnetMore = null;
    /** ログインパスワードセット（運用者権限パスワード） */
    private JPanel pnlTelnetOperator = null;
    /** パスワード変更パネル（パスワード変更ベースパネル） */
    private JPanel pnlChangeTelnetPasswordBase = null;
    /** 新しいパスワードセット(大パネル) */
    private JPanel pnlNewTelnetPassword = null;
    /** 運用者権限パスワード変更パネル */
    private JPanel pnlChangeTelnetOperatorPassword = null;
    /** Telnetログインパスワード変更パネル */
    private JPanel pnlChangeTelnetLoginPassword = null;
    /** パスワード変更チェックボックス */
    private JCheckBox chbChangeTelnetPassword = null;
    /** Telnetログインパスワード変更要求チェックボックス */
    private JCheckBox chbChangeTelnetLoginPassword = null;
    /** Telnet運用者権限パスワード変更要求チェックボックス */
    private JCheckBox chbChangeTelnetOperatorPassword = null;
    /** 運用者権限パスワードラベル */
    private JLabel lblTelnetOperatorPassword = null;
    /** パスワード変更ノート */
    private JLabel lblNotesChangePassword1 = null;
    /** New ログインパスワード ラベル */
    private JLabel lblNewTelnetLoginPassword = null;
    /** New 運用者権限パスワード ラベル */
    private JLabel lblNewTelnetOperatorPassword = null;

    /** Telnet運用者権限パスワード入力フィールド */
    private JTextField txtTelnetOperatorPassword = null;
    /** New Telnetログインパスワード入力フィールド */
    private JTextField txtNewTelnetLoginPassword = null;
    /** New Telnet運用者権限パスワード入力フィールド */
    private JTextField txtNewTelnetOperatorPassword = null;
    /** 「Telnetパスワード変更」タイトルバー */
    private TitledBorder ttlChangeTelnetPassword = null;
    /** 「Telnetログインパスワード変更」タイトルバー */
    private TitledBorder ttlChangeTelnetLoginPassword = null;
    /** 「Telnet運用者権限パスワード変更」タイトルバー */
    private TitledBorder ttlChangeTelnetOperatorPassword = null;
    /**
     * This method initializes pnlTelnetMore
     *
     * @return javax.swing.JPanel
     */
    private JPanel getPnlTelnetMore() {
        // Built on the first call only, and later calls return the same panel. Row 0 holds the
        // operator password, row 1 the main change box and its sub-panels, and both rows fill
        // their cells.
        if (pnlTelnetMore == null) {
            GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            gridBagConstraints11.gridx = 0;
            gridBagConstraints11.fill = GridBagConstraints.BOTH;
            gridBagConstraints11.weightx = 1.0D;
            gridBagConstraints11.weighty = 1.0D;
            gridBagConstraints11.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints11.gridy = 1;
            GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.gridx = 0;
            gridBagConstraints8.fill = GridBagConstraints.BOTH;
            gridBagConstraints8.weightx = 1.0D;
            gridBagConstraints8.weighty = 1.0D;
            gridBagConstraints8.gridy = 0;
            pnlTelnetMore = new JPanel();
            pnlTelnetMore.setLayout(new GridBagLayout());
            pnlTelnetMore.add(getPnlTelnetOperator(), gridBagConstraints8);
            pnlTelnetMore.add(getPnlChangeTelnetPasswordBase(), gridBagConstraints11);
        }
        return pnlTelnetMore;
    }
    /**
     * This method initializes pnlTelnetOperator
     *
     * @return javax.swing.JPanel
     */
    private JPanel getPnlTelnetOperator() {
        // The operator label sits in column 0 and the masked operator field in column 1, which
        // takes the extra width.
        if (pnlTelnetOperator == null) {
            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.insets = new Insets(0, 10, 0, 10);
            gridBagConstraints6.anchor = GridBagConstraints.WEST;
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints2.gridy = 0;
            gridBagConstraints2.weightx = 1.0;
            gridBagConstraints2.insets = new Insets(5, 10, 5, 10);
            gridBagConstraints2.gridx = 1;
            lblTelnetOperatorPassword = new JLabel();
            lblTelnetOperatorPassword.setText(SACViewerCommonInfo.RES.getString("TabDefineLoginLbl.TelnetOperatorPassword"));
            pnlTelnetOperator = new JPanel();
            pnlTelnetOperator.setLayout(new GridBagLayout());
            pnlTelnetOperator.add(lblTelnetOperatorPassword, gridBagConstraints6);
            pnlTelnetOperator.add(getTxtTelnetOperatorPassword(), gridBagConstraints2);
        }
        return pnlTelnetOperator;
    }
    /**
     * This method initializes pnlChangeTelnetPasswordBase
     *
     * @return javax.swing.JPanel
     */
    private JPanel getPnlChangeTelnetPasswordBase() {
        // Row 0 holds the main change box and row 1 the new-password panel, indented by a 12-pixel
        // left inset; setDefine and the box's listener show or hide that row through setPanel.
        if (pnlChangeTelnetPasswordBase == null) {
            GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
            gridBagConstraints10.gridx = 0;
            gridBagConstraints10.gridy = 1;
            gridBagConstraints10.fill = GridBagConstraints.BOTH;
            gridBagConstraints10.weightx = 1.0D;
            gridBagConstraints10.weighty = 1.0D;
            gridBagConstraints10.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints10.insets = new Insets(0, 12, 5, 0);
            GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            gridBagConstraints9.insets = new Insets(5, 10, 0, 10);
            gridBagConstraints9.gridx = 0;
            gridBagConstraints9.gridy = 0;
            gridBagConstraints9.anchor = GridBagConstraints.WEST;
            gridBagConstraints9.fill = GridBagConstraints.NONE;
            gridBagConstraints9.weightx = 1.0D;
            pnlChangeTelnetPasswordBase = new JPanel();
            pnlChangeTelnetPasswordBase.setLayout(new GridBagLayout());
            pnlChangeTelnetPasswordBase.add(getChbChangeTelnetPassword(), gridBagConstraints9);
            pnlChangeTelnetPasswordBase.add(getPnlNewTelnetPassword(), gridBagConstraints10);
        }
        return pnlChangeTelnetPasswordBase;
    }
    /**
     * This method initializes pnlNewTelnetPassword
     *
     * @return javax.swing.JPanel
     */
    private JPanel getPnlNewTelnetPassword() {
        // Rows are 0 for the note label, 2 for the login change box, 3 for its sub-panel, 4 for
        // the operator change box and 5 for its sub-panel; both sub-panels are indented 12 pixels
        // and share the vertical weight.
        if (pnlNewTelnetPassword == null) {
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.anchor = GridBagConstraints.WEST;
            gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints1.gridx = 0;
            gridBagConstraints1.gridy = 0;
            gridBagConstraints1.insets = new Insets(0, 5, 5, 5);
            gridBagConstraints1.weightx = 1.0D;
            GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
            gridBagConstraints16.anchor = GridBagConstraints.WEST;
            gridBagConstraints16.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints16.gridx = 0;
            gridBagConstraints16.gridy = 1;
            gridBagConstraints16.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints16.weightx = 1.0D;
            GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
            gridBagConstraints12.anchor = GridBagConstraints.WEST;
            gridBagConstraints12.gridx = 0;
            gridBagConstraints12.gridy = 2;
            gridBagConstraints12.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints12.weightx = 1.0D;
            GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
            gridBagConstraints14.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints14.fill = GridBagConstraints.BOTH;
            gridBagConstraints14.gridx = 0;
            gridBagConstraints14.gridy = 3;
            gridBagConstraints14.insets = new Insets(0, 12, 5, 0);
            gridBagConstraints14.weightx = 1.0D;
            gridBagConstraints14.weighty = 1.0D;
            GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
            gridBagConstraints13.anchor = GridBagConstraints.WEST;
            gridBagConstraints13.gridx = 0;
            gridBagConstraints13.gridy = 4;
            gridBagConstraints13.insets = new Insets(0, 5, 0, 5);
            gridBagConstraints13.weightx = 1.0;
            GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
            gridBagConstraints15.anchor = GridBagConstraints.NORTHWEST;
            gridBagConstraints15.fill = GridBagConstraints.BOTH;
            gridBagConstraints15.gridx = 0;
            gridBagConstraints15.gridy = 5;
            gridBagConstraints15.insets = new Insets(0, 12, 5, 0);
            gridBagConstraints15.weightx = 1.0D;
            gridBagConstraints15.weighty = 1.0D;
            // The two new-password labels must exist before getPnlChangeTelnetLoginPassword and
            // getPnlChangeTelnetOperatorPassword run below, because those getters add the labels
            // to their panels; created afterwards, the labels would still be null when added.
            lblNotesChangePassword1 = new JLabel();
            lblNotesChangePassword1.setText(SACViewerCommonInfo.RES.getString("TabDefineLoginLbl.NotesChangePassword1"));
            lblNewTelnetOperatorPassword = new JLabel();
            lblNewTelnetOperatorPassword.setText(SACViewerCommonInfo.RES.getString("TabDefineLoginLbl.NewTelnetOperatorPassword"));
            lblNewTelnetLoginPassword = new JLabel();
            lblNewTelnetLoginPassword.setText(SACViewerCommonInfo.RES.getString("TabDefineLoginLbl.NewTelnetPassword"));
            ttlChangeTelnetPassword = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineLoginTtl.ChangeTelnetPassword"));
            pnlNewTelnetPassword = new JPanel();
            pnlNewTelnetPassword.setLayout(new GridBagLayout());
            // The titled border frames the whole new-password area that the main change box shows
            // and hides.
            pnlNewTelnetPassword.setBorder(ttlChangeTelnetPassword);
            pnlNewTelnetPassword.add(lblNotesChangePassword1, gridBagConstraints1);
            pnlNewTelnetPassword.add(getChbChangeTelnetLoginPassword(), gridBagConstraints12);
            pnlNewTelnetPassword.add(getPnlChangeTelnetLoginPassword(), gridBagConstraints14);
            pnlNewTelnetPassword.add(getChbChangeTelnetOperatorPassword(), gridBagConstraints13);
            pnlNewTelnetPassword.add(getPnlChangeTelnetOperatorPassword(), gridBagConstraints15);
        }
        return pnlNewTelnetPassword;
    }
    /**
     * This method initializes chbChangeTelnetPassword
     *
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getChbChangeTelnetPassword() {
        // Toggling the main box shows or hides the whole new-password panel and reports a change;
        // the two sub-boxes keep their state while hidden.
        if (chbChangeTelnetPassword == null) {
            chbChangeTelnetPassword = new JCheckBox();
            chbChangeTelnetPassword.setText(SACViewerCommonInfo.RES.getString("TabDefineLoginChb.ChangeTelnetPassword"));
            chbChangeTelnetPassword.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The getter returns the box already stored in the field, so no second
                    // checkbox is created.
                    setPanel(pnlNewTelnetPassword, getChbChangeTelnetPassword().isSelected());
                    changeSaveBtnState(true);
                }
            });
        }
        return chbChangeTelnetPassword;
    }

    private JTextField getTxtTelnetOperatorPassword() {
        // Built on the first call from getPnlTelnetOperator; its own key listener reports each
        // typed key as a change.
        if (txtTelnetOperatorPassword == null) {
            txtTelnetOperatorPassword = new JPasswordField();
            txtTelnetOperatorPassword.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyTyped(KeyEvent e) {
                    changeSaveBtnState(true);
                }
            });
        }
        return txtTelnetOperatorPassword;
    }
    /**
     * This method initializes txtNewTelnetLoginPassword
     *
     * @return javax.swing.JTextField
     */
    private JTextField getTxtNewTelnetLoginPassword() {
        // Created when getPnlChangeTelnetLoginPassword first adds it; getCurrentDefine reads it
        // only while the login change box is checked.
        if (txtNewTelnetLoginPassword == null) {
            txtNewTelnetLoginPassword = new JPasswordField();
            txtNewTelnetLoginPassword.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyTyped(KeyEvent e) {
                    changeSaveBtnState(true);
                }
            });
        }
        return txtNewTelnetLoginPassword;
    }
    /**
     * This method initializes txtNewTelnetOperatorPassword
     *
     * @return javax.swing.JTextField
     */
    private JTextField getTxtNewTelnetOperatorPassword() {
        // Created when getPnlChangeTelnetOperatorPassword first adds it; getCurrentDefine reads it
        // only while the operator change box is checked.
        if (txtNewTelnetOperatorPassword == null) {
            txtNewTelnetOperatorPassword = new JPasswordField();
            txtNewTelnetOperatorPassword.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyTyped(KeyEvent e) {
                    changeSaveBtnState(true);
                }
            });
        }
        return txtNewTelnetOperatorPassword;
    }
    /**
     * This method initializes pnlChangeTelnetOperatorPassword
     *
     * @return javax.swing.JPanel
     */
    private JPanel getPnlChangeTelnetOperatorPassword() {
        // The label sits in column 0 and the masked field in column 1 with the extra width, inside
        // a titled border; the panel is shown only while the operator change box is checked.
        if (pnlChangeTelnetOperatorPassword == null) {
            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.anchor = GridBagConstraints.WEST;
            gridBagConstraints4.gridx = 0;
            gridBagConstraints4.gridy = 0;
            gridBagConstraints4.insets = new Insets(0, 10, 0, 10);
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints5.gridx = 1;
            gridBagConstraints5.gridy = 0;
            gridBagConstraints5.weightx = 1.0;
            gridBagConstraints5.insets = new Insets(5, 10, 5, 10);
            ttlChangeTelnetOperatorPassword = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineLoginTtl.ChangeTelnetOperatorPassword"));
            pnlChangeTelnetOperatorPassword = new JPanel();
            pnlChangeTelnetOperatorPassword.setLayout(new GridBagLayout());
            pnlChangeTelnetOperatorPassword.setBorder(ttlChangeTelnetOperatorPassword);
            // lblNewTelnetOperatorPassword is created in getPnlNewTelnetPassword just before this
            // getter runs; called first on its own, this getter would add a null label.
            pnlChangeTelnetOperatorPassword.add(lblNewTelnetOperatorPassword, gridBagConstraints4);
            pnlChangeTelnetOperatorPassword.add(getTxtNewTelnetOperatorPassword(), gridBagConstraints5);
        }
        return pnlChangeTelnetOperatorPassword;
    }
    /**
     * This method initializes pnlChangeTelnetLoginPassword
     *
     * @return javax.swing.JPanel
     */
    private JPanel getPnlChangeTelnetLoginPassword() {
        if (pnlChangeTelnetLoginPassword == null) {
            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.anchor = GridBagConstraints.WEST;
            gridBagConstraints7.gridx = 0;
            gridBagConstraints7.gridy = 0;
            gridBagConstraints7.insets = new Insets(0, 10, 0, 10);
            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints3.gridx = 1;
            gridBagConstraints3.gridy = 0;
            gridBagConstraints3.weightx = 1.0;
            gridBagConstraints3.insets = new Insets(5, 10, 5, 10);
            ttlChangeTelnetLoginPassword = new TitledBorder(SACViewerCommonInfo.RES.getString("TabDefineLoginTtl.ChangeTelnetLoginPassword"));
            pnlChangeTelnetLoginPassword = new JPanel();
            pnlChangeTelnetLoginPassword.setLayout(new GridBagLayout());
            pnlChangeTelnetLoginPassword.setBorder(ttlChangeTelnetLoginPassword);
            // lblNewTelnetLoginPassword comes from getPnlNewTelnetPassword, which creates it
            // before calling this getter.
            pnlChangeTelnetLoginPassword.add(lblNewTelnetLoginPassword, gridBagConstraints7);
            pnlChangeTelnetLoginPassword.add(getTxtNewTelnetLoginPassword(), gridBagConstraints3);
        }
        return pnlChangeTelnetLoginPassword;
    }
    /**
     * This method initializes chbChangeTelnetLoginPassword
     *
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getChbChangeTelnetLoginPassword() {
        if (chbChangeTelnetLoginPassword == null) {
            chbChangeTelnetLoginPassword = new JCheckBox();
            chbChangeTelnetLoginPassword.setText(SACViewerCommonInfo.RES.getString("TabDefineLoginChb.ChangeTelnetLoginPassword"));
            chbChangeTelnetLoginPassword.addActionListener(new ActionListener() {
                // Toggling shows or hides the login sub-panel and reports a change; the typed text
                // stays until getCurrentDefine clears it for an unchecked box.
                public void actionPerformed(ActionEvent e) {
                    setPanel(pnlChangeTelnetLoginPassword, getChbChangeTelnetLoginPassword().isSelected());
                    changeSaveBtnState(true);
                }
            });
        }
        return chbChangeTelnetLoginPassword;
    }
    /**
     * This method initializes chbChangeTelnetOperatorPassword
     *
     * @return javax.swing.JCheckBox
     */
    private JCheckBox getChbChangeTelnetOperatorPassword() {
        if (chbChangeTelnetOperatorPassword == null) {
            chbChangeTelnetOperatorPassword = new JCheckBox();
            chbChangeTelnetOperatorPassword.setText(SACViewerCommonInfo.RES.getString("TabDefineLoginChb.ChangeTelnetOperatorPassword"));
            chbChangeTelnetOperatorPassword.addActionListener(new ActionListener() {
                // Toggling shows or hides the operator sub-panel and reports a change; as with the
                // login box, the text is cleared only when getCurrentDefine runs with the box
                // unchecked.
                public void actionPerformed(ActionEvent e) {
                    setPanel(pnlChangeTelnetOperatorPassword, getChbChangeTelnetOperatorPassword().isSelected());
                    changeSaveBtnState(true);
                }
            });
        }
        return chbChangeTelnetOperatorPassword;
    }
}
