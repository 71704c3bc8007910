/*
 * Offers a fixed set of eighteen column checkboxes, split into an untitled group of six and a
 * titled group of twelve, plus buttons that check or clear them all. init creates the action
 * listener and then builds every checkbox and sub-panel in createGUI; the index-based accessors
 * assume it has run. User clicks go through the inner ActListener, which updates lastIndex for
 * single checkboxes and forwards one ComponentEvent to the registered listener. setCheckBox
 * changes a box and lastIndex without raising any event. setGridBagLayout is the shared helper
 * that fills a constraints object and adds a component to a container.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.display;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

/**
 * 項目名選択パネル
 */
class PanelItemSelect extends JPanel {

    /** 項目数 */
    private final int ITEM_NUM = 18;

    /** デフォルト区切り位置 */
    private final int DEFAULT = 6;

    /** チェックボックス */
    private JCheckBox[] jCheckBox = new JCheckBox[ITEM_NUM];

    /** チェックボックス文字列 */
    private String[] label = { bundle.getString("Menu.Date"),
                               bundle.getString("Menu.Taskname"),
                               bundle.getString("Menu.IPAddress"),
                               bundle.getString("Menu.Machinename"),
                               bundle.getString("Menu.Message"),
                               bundle.getString("Menu.Username"),
                               bundle.getString("Menu.Ping"),
                               bundle.getString("Menu.BeforeLog"),
                               bundle.getString("Menu.VersionCheck"),
                               bundle.getString("Menu.FileRemove"),
                               bundle.getString("Menu.Compaction"),
                               bundle.getString("Menu.Backup"),
                               bundle.getString("Menu.Transmit"),
                               bundle.getString("Menu.Size"),
                               bundle.getString("Menu.License"),
                               bundle.getString("Menu.Reboot"),
                               bundle.getString("Menu.AfterLog"),
                               bundle.getString("Menu.CompareLog")
    };

    /** すべて確認チェックを付けるボタン */
    private JButton jButtonAllCheck = null;

    /** すべてのチェックをはずすボタン */
    private JButton jButtonAllNoCheck = null;

    /** 初期化済みフラグ */
    private boolean bInit = false;

    /** チェックボックスが直前に変化された項目番号 */
    private int lastIndex = 0;

    /** コンポーネントイベントリスナ */
    private ComponentEventListener listener = null;

    /** アクションリスナ */
    private ActListener actListener = null;

    /**
     * Because the bundle is static, it is ready before the instance initializer of the label array
     * runs, and that initializer reads from it while the panel is being constructed.
     */
    static private ResourceBundle bundle =
        Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.display.Res");


    /**
     * 初期化済みフラグ参照
     * @return 初期化済みの場合はtrue
     */
    public boolean isInit() {
        return bInit;
    }

    /**
     * 初期化する
     */
    public void init() {
        actListener = new ActListener();
        createGUI();
        bInit = true;
    }

    /**
     * チェックボックスにチェック付ける
     * @param index インデックス
     * @param bool チェック有りの場合は、true
     */
    public void setCheckBox(int index, boolean bool) {
        // The index must lie between 0 and 17, and init must have run; an out-of-range index
        // throws ArrayIndexOutOfBoundsException. lastIndex is recorded here because setSelected
        // raises no ActionEvent that would otherwise update it.
        lastIndex = index;
        jCheckBox[index].setSelected(bool);
    }

    /**
     * チェック状態問い合わせ
     * @param index インデックス
     * @return チェック有りの場合は、true
     */
    public boolean isCheckBox(int index) {
        // Indexes follow the label order; for example, 0 is the Menu.Date box and 6 is the first
        // box of the titled group.
        return jCheckBox[index].isSelected();
    }

    /**
     * 変化されたチェックボックスのインデックスを取得する
     * @return インデックス
     */
    public int lastIndex() {
        // Holds the index of the checkbox the user last clicked, or the last index passed to
        // setCheckBox; it stays 0 until one of these happens, and the check-all and clear-all
        // buttons do not change it.
        return lastIndex;
    }

    /**
     * コンポーネントイベントリスナ登録
     * @param listener リスナ
     */
    void addComponentEventListener(ComponentEventListener listener) {
        // Only one listener is held; registering another replaces it.
        this.listener = listener;
    }

    /**
     * コンポーネントイベントリスナ登録削除
     */
    void removeComponentEventListener() {
        listener = null;
    }

    /**
     * アクションリスナ
     */
    class ActListener implements ActionListener {
        /**
         * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            // Without a listener every click is ignored, so even the check-all and clear-all
            // buttons leave the checkboxes as they are.
            if ( listener == null ) { return; }

            Object source = e.getSource();
            // The bulk buttons set every box in code, which raises no per-box ActionEvents, so the
            // listener receives exactly one ALL_ITEM_CHECK or ALL_NOT_ITEM_CHECK event.
            if ( source == jButtonAllCheck && jCheckBox != null ) {
                for ( int i = 0 ; i < jCheckBox.length ; i++ ) {
                    jCheckBox[i].setSelected(true);
                }
                // As in the other branches, the event source is this ActListener, not the panel.
                listener.actionPerformed(new ComponentEvent(this, ComponentEvent.ALL_ITEM_CHECK));
                return;
            } else if ( source == jButtonAllNoCheck && jCheckBox != null ) {
                for ( int i = 0 ; i < jCheckBox.length ; i++ ) {
                    jCheckBox[i].setSelected(false);
                }
                listener.actionPerformed(new ComponentEvent(this, ComponentEvent.ALL_NOT_ITEM_CHECK));
                return;
            } else {
                // Any other source is treated as a checkbox, and its position becomes lastIndex;
                // for example, clicking the box labelled from Menu.Reboot sets it to 15.
                for ( int i = 0 ; i < jCheckBox.length ; i++ ) {
                    if ( source == jCheckBox[i] ) {
                        lastIndex = i;
                        break;
                    }
                }

                // The event is sent even when no checkbox matched, in which case lastIndex keeps
                // its earlier value.
                listener.actionPerformed(new ComponentEvent(this, ComponentEvent.ITEM_CHECKBOX));
            }
        }
    }

    /**
     * GUI作成
     */
    private void createGUI() {
        // Checkboxes are created before the sub-panels, because getPanel1 and getPanel2 only place
        // boxes that already exist; all of them share the one listener made in init.
        for ( int i = 0 ; i < ITEM_NUM ; i++ ) {
            jCheckBox[i] = new JCheckBox( label[i] );
            jCheckBox[i].addActionListener(actListener);
        }

        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);
        // The single constraints object is reused for all three sub-panels; this works because
        // GridBagLayout.setConstraints stores a copy, and setGridBagLayout overwrites every field
        // it uses. The first group goes at (0,0), the titled group at (1,0) spanning two rows, and
        // the button row at (0,2) spanning both columns with weight 1, so it takes up extra space.
        GridBagConstraints c = new GridBagConstraints();

        // 表示設定パネル１
        setGridBagLayout(0, 0, 1, 1, 0.0d, 0.0d,
                         GridBagConstraints.WEST, GridBagConstraints.NONE,
                         10, 12, 0, 0, this, getPanel1(), gbl, c);

        // 表示設定パネル２
        setGridBagLayout(1, 0, 1, 2, 0.0d, 0.0d,
                         GridBagConstraints.WEST, GridBagConstraints.NONE,
                         10, 12, 0, 12, this, getPanel2(), gbl, c);

        // 全て確認、全て確認を外す
        setGridBagLayout(0, 2, 2, 1, 1.0d, 1.0d,
                         GridBagConstraints.WEST, GridBagConstraints.NONE,
                         10, 12, 12, 12, this, getPanel3(), gbl, c);
    }

    /**
     * 表示設定パネル１
     * @return パネル
     */
    private JPanel getPanel1() {
        JPanel ret = new JPanel();

        GridBagLayout gbl = new GridBagLayout();
        ret.setLayout(gbl);
        GridBagConstraints c = new GridBagConstraints();

        // Indexes 0 to DEFAULT-1, that is 0 to 5, go into this untitled group, one per row.
        for ( int i = 0 ; i < DEFAULT ; i++ ) {
            setGridBagLayout(0, i, 1, 1, 1.0d, 1.0d,
                             GridBagConstraints.WEST, GridBagConstraints.BOTH,
                             10, 0, 0, 0, ret, jCheckBox[i], gbl, c);
        }

        return ret;
    }

    /**
     * 表示設定パネル２
     * @return パネル
     */
    private JPanel getPanel2() {
        JPanel ret = new JPanel();
        ret.setBorder( new TitledBorder(bundle.getString("Menu.Each")) );

        GridBagLayout gbl = new GridBagLayout();
        ret.setLayout(gbl);
        GridBagConstraints c = new GridBagConstraints();

        // Boxes 6 to 17 keep their array index as gridy, so rows 0 to 5 hold nothing;
        // GridBagLayout gives empty rows no height, so the twelve boxes still start at the top of
        // the titled border.
        for ( int i = (DEFAULT) ; i < ITEM_NUM ; i++ ) {
            setGridBagLayout(0, i, 1, 1, 1.0d, 1.0d,
                             GridBagConstraints.WEST, GridBagConstraints.BOTH,
                             6, 0, 0, 0, ret, jCheckBox[i], gbl, c);
        }

        return ret;
    }

    /**
     * 表示設定パネル３
     * @return パネル
     */
    private JPanel getPanel3() {
        JPanel ret = new JPanel();

        // The buttons are created here, during createGUI, so both fields stay null until init;
        // ActListener tells them apart from the checkboxes by comparing event sources against
        // these fields.
        jButtonAllCheck = new JButton( bundle.getString("Menu.AllCheck") );
        jButtonAllCheck.addActionListener( actListener );
        jButtonAllNoCheck = new JButton( bundle.getString("Menu.AllNotCheck") );
        jButtonAllNoCheck.addActionListener( actListener );

        GridBagLayout gbl = new GridBagLayout();
        ret.setLayout(gbl);
        GridBagConstraints c = new GridBagConstraints();

        // 全て確認
        setGridBagLayout(0, 0, 1, 1, 0.0d, 0.0d,
                         GridBagConstraints.WEST, GridBagConstraints.NONE,
                         0, 0, 0, 0, ret, jButtonAllCheck, gbl, c);

        // 全て確認を外す
        setGridBagLayout(1, 0, 1, 1, 0.0d, 0.0d,
                         GridBagConstraints.WEST, GridBagConstraints.NONE,
                         0, 12, 0, 0, ret, jButtonAllNoCheck, gbl, c);

        return ret;
    }

    /**
     * GridBagLayoutを設定し、コンテナに貼り付ける
     * @param x X位置
     * @param y Y位置
     * @param w 幅
     * @param h 高さ
     * @param weightX 分配機能1
     * @param weightY 分配機能2
     * @param anchor 配置機能
     * @param fill 拡張機能
     * @param top 外枠
     * @param left 外枠
     * @param bottom 外枠
     * @param right 外枠
     * @param base コンテナ
     * @param parts 貼付けオブジェクト
     * @param gbl レイアウト
     * @param c 制約
     */
    private void setGridBagLayout(int x, int y, int w, int h, double weightX, double weightY,
                                  int anchor, int fill,
                                  int top, int left, int bottom, int right,
                                  Container base, 
                                  Component parts, GridBagLayout gbl, GridBagConstraints c) {
        // Every constraint field the callers depend on is set on each call, so values left in the
        // shared object by the previous component never carry over.
        c.gridx = x; c.gridy = y;
        c.gridwidth = w; c.gridheight = h;
        c.weightx = weightX; c.weighty = weightY;
        c.anchor = anchor; c.fill = fill;
        c.insets = new Insets(top, left, bottom, right);

        // The layout keeps its own copy of c keyed by the component, so the caller can reuse c at
        // once; the constraints only take effect because base is laid out by this same gbl.
        gbl.setConstraints( parts , c );
        base.add( parts );
    }
}
