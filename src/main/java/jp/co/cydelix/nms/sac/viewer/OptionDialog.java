/*
 * Modal dialog with two combo boxes: one lists installed Swing look-and-feels by name, the other
 * lists languages whose resource class can be loaded. setDataOptionsToDialog loads current
 * settings into the boxes, setDataDialogToOptions writes the selection back, and getReturnCode
 * tells whether OK or Cancel closed it. Languages are shown by display name. The parallel lists
 * curLocale and curDisplay hold each code with its name, so a chosen name can be turned back into
 * a code.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import jp.co.cydelix.nms.sac.common.AtkkMisc;
import jp.co.cydelix.nms.sac.common.SACEnvironmentData;

/**
 * <p>Optionの表示を行うDialog
 * 
 */
public class OptionDialog extends JDialog {

    /**
     * OKで閉じられた時の値
     */
    public static final int RETURN_OK = 1;
    /**
     * CANCELで閉じられた時の値
     */
    public static final int RETURN_CANCEL = 0;
    /**
     * Starts as RETURN_CANCEL, so closing the window any way other than OK, such as the title-bar
     * close box, reports cancel.
     */
    private int returnCode = RETURN_CANCEL;

    /**
     * 多言語化する為のResource取得クラス
     */
    private static ResourceBundle res =
        Res.getBundle("jp.co.cydelix.nms.sac.viewer.Res");

    /**
     * JPanel1
     */
    JPanel jPanel1 = new JPanel();
    /**
     * BorderLayout
     */
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * JPanel2
     */
    JPanel jPanel2 = new JPanel();
    /**
     * GridBagLayout1
     */
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * JLabel1
     */
    JLabel jLabel1 = new JLabel();
    /**
     * JComboBox1
     */
    JComboBox jComboBox1 = new JComboBox();
    /**
     * JLabel2
     */
    JLabel jLabel2 = new JLabel();
    /**
     * JComboBox2
     */
    JComboBox jComboBox2 = new JComboBox();
    /**
     * JPanel6
     */
    JPanel jPanel6 = new JPanel();
    /**
     * FlowLayout1
     */
    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * JButton1
     */
    JButton jButton1 = new JButton();
    /**
     * JButton2
     */
    JButton jButton2 = new JButton();

    /**
     * 言語：日本語
     */
    static final int LANGUAGE_JAPANESE = 0;
    /**
     * 言語：英語
     */
    static final int LANGUAGE_ENGLISH = 1;

    /**
     * 言語チェック用
     */
    private String[] chkLocale =
        {
            "ja",
            "en",
            "de",
            "fr",
            "it",
            "es",
            "zh_CN",
            "zh_TW",
            "ko",
            "ar",
            "el",
            "nl",
            "pt",
            "ru" };

    /**
     * 現在存在する言語のチェック用
     */
    private ArrayList<String> curLocale = new ArrayList<String>();

    /**
     * 現在表示されている言語のチェック用
     */
    private ArrayList<String> curDisplay = new ArrayList<String>();

    /**
     * <p>コンストラクタ。
     */
    public OptionDialog() {
        // A null owner makes setLocationRelativeTo center the dialog on the screen.
        this(null);
    }

    /**
     * Constructor
     * @param parent JFrame(not null)
     */
    public OptionDialog(JFrame parent) {
        // res is static and loaded once with the class, so the title and labels use that bundle
        // even if the language setting changes later.
        super(parent, res.getString("OptionDialog.Title"), true);
        try {
            // i18n runs after jbInit because it replaces the placeholder Japanese texts and fills
            // both boxes. The panel is added and packed only after both, so pack measures the
            // final texts.
            jbInit();
            i18n();
            this.add(jPanel1);
            pack();
        } catch (Exception e) {
            // A failure is only printed and the constructor still finishes. If it happens before
            // add and pack, the dialog has no content panel.
            e.printStackTrace();
        }

        // Placed after pack so that centering uses the final size.
        this.setLocationRelativeTo(parent);
    }

    /**
     * <p>Create Dialog Content
     * @throws Exception 例外
     */
    private void jbInit() throws Exception {
        jPanel1.setLayout(borderLayout1);
        jPanel2.setLayout(gridBagLayout1);
        jPanel6.setLayout(flowLayout1);

        jLabel1.setText("ルック＆フィール:");
        jLabel2.setText("言語:");
        jButton1.setText("OK");
        jButton1.addActionListener(
            new OptionDialog_jButton1_actionAdapter(this));
        jButton2.setText("キャンセル");
        jButton2.addActionListener(
            new OptionDialog_jButton2_actionAdapter(this));

        jPanel1.add(jPanel2, BorderLayout.CENTER);
        // Row 0 holds the look-and-feel pair and row 1 the language pair. Labels keep their
        // natural size, while the boxes have weightx 1.0 and horizontal fill and take any extra
        // width. The insets leave 36 pixels at the outer sides and 12 between rows and between
        // label and box.
        jPanel2.add(
            jLabel1,
            new GridBagConstraints(
                0,
                0,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                new Insets(12, 36, 0, 12),
                0,
                0));
        jPanel2.add(
            jComboBox1,
            new GridBagConstraints(
                1,
                0,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(12, 0, 0, 36),
                0,
                0));
        jPanel2.add(
            jLabel2,
            new GridBagConstraints(
                0,
                1,
                1,
                1,
                0.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                new Insets(12, 36, 0, 12),
                0,
                0));
        jPanel2.add(
            jComboBox2,
            new GridBagConstraints(
                1,
                1,
                1,
                1,
                1.0,
                0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                new Insets(12, 0, 0, 36),
                0,
                0));
        jPanel1.add(jPanel6, BorderLayout.SOUTH);
        jPanel6.add(jButton1, null);
        jPanel6.add(jButton2, null);
    }

    /**
     * <p>Set String From Resource Bundle
     * @throws Exception 例外
     */
    private void i18n() throws Exception {

        // In design mode it returns early, leaving the jbInit placeholder texts and empty boxes.
        if (Beans.isDesignTime() == true) {
            return;
        }

        // jComboBox1 の初期化(一度空にしてから、ルック＆フィールの一覧を入れていく)
        if (jComboBox1.getItemCount() > 0) {
            // Cleared first so that a repeated call does not duplicate entries.
            jComboBox1.removeAllItems();
        }

        // ルック＆フィールの一覧出力
        UIManager.LookAndFeelInfo[] info =
            UIManager.getInstalledLookAndFeels();
        for (int i = 0; i < info.length; i++) {
            // Only display names are stored. setDataDialogToOptions matches the selection against
            // these same names.
            jComboBox1.addItem(info[i].getName());
        }

        // jComboBox1 の初期化(一覧から最先の項目を表示させる)
        jComboBox1.setSelectedIndex(0);

        // jComboBox2 の初期化(一度空にしてから、言語の一覧を入れていく)
        if (jComboBox2.getItemCount() > 0) {
            jComboBox2.removeAllItems();
        }

        // 言語の一覧出力
        for (int i = 0; i < chkLocale.length; i++) {
            try {
                // English (index LANGUAGE_ENGLISH) is checked against the base Res class, and
                // every other code against Res_ plus the code. For example, "de" gives Res_de and
                // "zh_CN" gives Res_zh_CN.
                if (i == LANGUAGE_ENGLISH) {
                    Class.forName("jp.co.cydelix.nms.sac.viewer.Res");
                } else {
                    Class.forName("jp.co.cydelix.nms.sac.viewer.Res_" + chkLocale[i]);
                }
                jComboBox2.addItem(this.getDisplayName(chkLocale[i]));
            } catch (ClassNotFoundException ex) {
                // リソースが存在しない言語は一覧に追加しない
            }
        }

        // jComboBox2 の初期化(一覧から最先の項目を表示させる)
        jComboBox2.setSelectedIndex(0);

        // ボタン部以外のラベル設定
        jLabel1.setText(res.getString("OptionDialog.Screen.LookAndFeel"));
        jLabel2.setText(res.getString("OptionDialog.Screen.Language"));

        // ボタンラベル設定
        jButton1.setText(res.getString("OptionDialog.Button.OK"));
        jButton2.setText(res.getString("OptionDialog.Button.Cancel"));
    }

    /**
     * <p>ローカル名から表示名を取得する
     * @param locale ローカル名
     * @return 表示名
     */
    String getDisplayName(String locale) {
        String ret = "";
        // curLocale and curDisplay always grow together at the same index, so a hit returns the
        // cached name without building a Locale again.
        int index = curLocale.indexOf(locale);
        if (index == -1) {
            // Locale.getDisplayName() uses the default locale, and the result is cached, so the
            // name reflects the default locale at the first lookup of that code.
            ret = AtkkMisc.getLocale(locale).getDisplayName();
            curLocale.add(locale);
            curDisplay.add(ret);
        } else {
            ret = curDisplay.get(index);
        }
        return ret;
    }

    /**
     *
     * @param e OKボタンのイベント
     */
    void jButton1_actionPerformed(ActionEvent e) {
        // Set before dispose so that getReturnCode reads OK once the modal display returns.
        returnCode = RETURN_OK;
        dispose();
    }

    /**
     *
     * @param e CANCELボタンのイベント
     */
    void jButton2_actionPerformed(ActionEvent e) {
        returnCode = RETURN_CANCEL;
        dispose();
    }

    /**
     * <p>ダイアログが返した値を取得する
     * @return ダイアログが返された値
     */
    public int getReturnCode() {
        return returnCode;
    }

    /**
     * <p>ダイアログに設定情報をセットする
     * @param options Options
     */
    public void setDataOptionsToDialog(SACEnvironmentData options) {
        // A non-editable JComboBox rejects an item it does not contain, so an unknown
        // look-and-feel name leaves the first entry selected.
        jComboBox1.setSelectedItem(options.getLookAndFeel());

        String temp = options.getLanguage();
        // A saved language whose resource class was not found is missing from the list, so it is
        // added here. getDisplayName caches it, and the next line finds the same name.
        if (!curLocale.contains(temp)) {
            jComboBox2.addItem(this.getDisplayName(temp));
        }
        jComboBox2.setSelectedItem(this.getDisplayName(temp));
    }

    /**
     * <p>ダイアログから設定情報を取得する
     * @param options Options
     */
    public void setDataDialogToOptions(SACEnvironmentData options) {
        String temp = "";
        int index = -1;
        // 言語
        temp = (String) jComboBox2.getSelectedItem();
        // Reverse lookup by display name; if two codes shared a name, the first cached one would
        // win. No match leaves the language in options unchanged.
        index = curDisplay.indexOf(temp);
        if (index != -1) {
            options.setLanguage(curLocale.get(index));
        }

        // ルック＆フィール
        temp = (String) jComboBox1.getSelectedItem();
        UIManager.LookAndFeelInfo[] info =
            UIManager.getInstalledLookAndFeels();
        for (int i = 0; i < info.length; i++) {
            // Only a name found among the installed look-and-feels is written back; otherwise
            // options keep their previous value.
            if (temp.equals(info[i].getName())) {
                options.setLookAndFeel(temp);
                break;
            }
        }
    }

}
