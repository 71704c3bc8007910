/*
 * Modal dialog that asks for a new definition name and accepts it only when it passes three checks
 * against the existing names. jbInit builds a label, a text field and OK/Cancel buttons, and wires
 * them through adapter classes back to the handlers here. OK or Enter runs isValidName; on success
 * returnCode becomes RETURN_OK and the dialog is disposed, while Cancel disposes it with
 * RETURN_CANCEL. Once the dialog closes, the caller reads getReturnCode and, after OK,
 * getNewDefine.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;

/**
 * 新規定義ダイアログクラス
 *
 */
public class DialogNewDefine extends JDialog {
    private static final int RETURN_OK = 1;
    private static final int RETURN_CANCEL = 0;
    /**
     * Existing names for the duplicate check; only the two-argument constructor sets this, and it
     * is read only when OK is attempted.
     */
    private Vector<String> defineNameList = null;
    /**
     * Starts as RETURN_CANCEL, so closing the window any way other than an accepted OK reports
     * cancel.
     */
    private int returnCode = RETURN_CANCEL;

    JPanel panel1 = new JPanel();
    JPanel pnlNewDefine = new JPanel();
    JPanel pnlButton = new JPanel();
    JButton btnOK = new JButton();
    JButton btnCancel = new JButton();
    GridBagLayout gridBagLayout = new GridBagLayout();
    JLabel lblNewDefine = new JLabel();
    JTextField txtNewDefine = new JTextField();
    BorderLayout borderLayout = new BorderLayout();

    /**
     * コンストラクタ
     * @param parent 親フレーム
     * @param title ダイアログタイトル
     * @param modal モード
     */
    public DialogNewDefine(JFrame parent, String title, boolean modal) {
        super(parent, title, modal);
        try {
            jbInit();
            pack();
        } catch(Exception ex) {
        }
    }

    /**
     * コンストラクタ
     * @param parent 親フレーム
     * @param defineNameList 既存の定義名一覧
     */
    public DialogNewDefine(JFrame parent, Vector<String> defineNameList) {
        // Delegates with an empty title and modal true, so showing the dialog blocks the caller
        // until it is disposed. The list is stored afterwards, still before the dialog can be
        // shown.
        this(parent, "", true);
        this.defineNameList = defineNameList;
    }

    /**
     * UIコンポーネント初期化
     * @throws Exception
     */
    private void jbInit() throws Exception {
        panel1.setLayout(borderLayout);
        pnlNewDefine.setLayout(gridBagLayout);
        lblNewDefine.setText(SACViewerCommonInfo.RES.getString("DialogNewDefineLbl.DefineName"));
        btnOK.setText(SACViewerCommonInfo.RES.getString("DialogNewDefineBtn.OK"));
        btnOK.addActionListener(new DialogNewDefine_btnOK_actionAdapter(this));
        btnCancel.setText(SACViewerCommonInfo.RES.getString("DialogNewDefineBtn.Cancel"));
        btnCancel.addActionListener(new DialogNewDefine_btnCancel_actionAdapter(this));
        panel1.setMinimumSize(new Dimension(200, 100));
        panel1.setPreferredSize(new Dimension(200, 100));
        txtNewDefine.addKeyListener(new DialogNewDefine_txtNewDefine_keyAdapter(this));
        getContentPane().add(panel1);
        pnlButton.add(btnOK, null);
        pnlButton.add(btnCancel, null);
        // The label in column 0 keeps its natural size (weight 0, no fill); the field in column 1
        // has weightx 1.0 and horizontal fill, so it takes all extra width.
        pnlNewDefine.add(lblNewDefine,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                        ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 20, 0, 10), 0, 0));
        pnlNewDefine.add(txtNewDefine,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                        ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 20), 0, 0));
        panel1.add(pnlNewDefine, BorderLayout.CENTER);
        panel1.add(pnlButton, BorderLayout.SOUTH);
    }

    /**
     * OKボタン押下コールバック
     * @param e
     */
    void btnOK_actionPerformed(ActionEvent e) {
        String newDefineName = txtNewDefine.getText();
        // On failure isValidName has already shown an error, so returning leaves the dialog open,
        // with returnCode unchanged, for another attempt.
        if (!isValidName(newDefineName)) {
            return;
        }

        returnCode = RETURN_OK;
        this.dispose();
    }

    /**
     * キャンセルボタン押下コールバック
     * @param e
     */
    void btnCancel_actionPerformed(ActionEvent e) {
        returnCode = RETURN_CANCEL;
        this.dispose();
    }

    /**
     * 新規定義作成後、定義名綿アクセサ
     * @return 定義名
     */
    public String getNewDefine() {
        // Reads the field directly, so it returns whatever text is there even after Cancel; check
        // getReturnCode first.
        return txtNewDefine.getText();
    }

    /**
     * ボタン選択結果コードアクセサ
     * @return ボタン選択結果コード
     */
    public int getReturnCode() {
        return returnCode;
    }

    /**
     * 定義名の妥当性チェック
     * @param defineName 定義名
     * @return true:妥当な定義名
     */
    private boolean isValidName(String defineName) {
        // The checks run in a fixed order, and the first failure shows one error dialog and
        // returns false: blank, then embedded space, then duplicate in defineNameList. For example
        // "my def" stops at the space check and is never compared to the list. Only the duplicate
        // message passes the name as a message argument; the other two pass null.
        CheckValidName checkName = new CheckValidName();

        if (checkName.isBlankName(defineName)) {
            // 定義名未入力
            Object[] msgValue = null;
            SACMsgResEvent mre = new SACMsgResEvent(-1
                                                    ,"Viewer.NewDefine.InputDefine"
                                                    ,msgValue);
            SACViewerDialog.showErrorDlg(mre);
            return false;
        }
        if (checkName.isNameIncludeSpace(defineName)) {
            // スペース入り定義名（禁止）
            Object[] msgValue = null;
            SACMsgResEvent mre = new SACMsgResEvent(-1
                                                    ,"TaskDB.Define.NameIncludeSpace"
                                                    , msgValue);
            SACViewerDialog.showErrorDlg(mre);
            return false;
        }
        if (checkName.existNameInList(defineName, defineNameList)) {
            // 同名定義あり
            Object[] msgValue = {defineName};
            SACMsgResEvent mre = new SACMsgResEvent(-1
                                                    , "Viewer.NewDefine.SameDefine"
                                                    , msgValue);
            SACViewerDialog.showErrorDlg(mre);
            return false;
        }
        return true;
    }

    /**
     * 定義名入力フィールドキーリスナ（リターンキー）
     * @param e
     */
    void txtNewDefine_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            // The OK handler never reads its event, so null is passed; Enter therefore validates
            // and closes exactly as clicking OK does.
            btnOK_actionPerformed(null);
        }
    }
}
