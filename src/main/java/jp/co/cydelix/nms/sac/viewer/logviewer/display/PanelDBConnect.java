/*
 * Shows a scrollable column of checkboxes, one per database name, and lets the caller read and set
 * their state by name. init must run first: it creates the shared action listener and the summary
 * panel. setDBList then rebuilds the checkbox array from the list through updateSummaryPanel.
 * Every lookup by name scans the checkbox array and compares each box's text, so the array, not
 * dbList, is what the queries see. When the user toggles a box, the inner listener forwards a
 * DB_CHECK event to the registered ComponentEventListener, if there is one.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.display;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.SoftBevelBorder;

/**
 * データベースパネル
 */
class PanelDBConnect extends JPanel {
    /** データベースサマリパネル */
    private JPanel summaryPanel = null;

    /** チェックボックス */
    private JCheckBox[] jCheckBox = null;

    /** データベースパネル用スクロールペイン */
    private JScrollPane jScrollPane = null;

    /** データベース名リスト */
    private List<String> dbList = null;

    /** 初期化済みフラグ */
    private boolean bInit = false;

    /** コンポーネントイベントリスナ */
    private ComponentEventListener listener = null;

    /** アクションリスナ */
    private ActListener actListener = null;

    /**
     * Loaded once per class through ResourceBundle.getBundle with the default locale, so the label
     * text comes from whichever Res variant matches that locale.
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
        // The listener has to exist before createGUI, because updateSummaryPanel attaches it to
        // every checkbox it builds.
        actListener = new ActListener();
        createGUI();
        bInit = true;
    }

    /**
     * コンポーネントイベントリスナ登録
     * @param listener リスナ
     */
    public void addComponentEventListener(ComponentEventListener listener) {
        // Only one listener is held; a second call replaces the first rather than adding to it.
        this.listener = listener;
    }

    /**
     * コンポーネントイベントリスナ登録削除
     */
    public void removeComponentEventListener() {
        listener = null;
    }

    /**
     * データベース名リスト設定　
     *
     * @param list データベース名リスト
     */
    public void setDBList(List<String> list) {
        // Requires init to have run, since the rebuild writes into the summary panel created
        // there; each call builds fresh checkboxes, so all earlier check marks are gone
        // afterwards.
        this.dbList = list;
        updateSummaryPanel();
    }

    /**
     * データベース名リスト取得　
     *
     * @return データベース名リスト
     */
    public List<String> getDBList() { return dbList; }

    /**
     * データベースが設定済みか判定する
     * @param dbName データベース名
     * @return 設定済みの場合はtrue、未設定の場合はfalse
     */
    public boolean isDBInclude(String dbName) {
        boolean ret = false;

        // A null name, or a panel with no checkboxes yet, simply yields false.
        if ( (jCheckBox != null) && (dbName != null) ) {
            for ( int i = 0 ; i < jCheckBox.length ; i++ ) {
                // Matching is by exact, case-sensitive checkbox text; with duplicate names only
                // the first box counts.
                String tmp = jCheckBox[i].getText();
                if ( tmp != null ) {
                    if ( tmp.equals(dbName) ) {
                        ret = true;
                        break;
                    }
                }
            }
        }

        return ret;
    }

    /**
     * データベース名対しのチェックマークを設定する
     * @param dbName データベース名
     * @param bool チェックマーク有りの場合は、true
     */
    public void setDBNameCheck(String dbName, boolean bool) {

        // A null or unknown name leaves every box unchanged.
        if ( (jCheckBox != null) && (dbName != null) ) {
            for ( int i = 0 ; i < jCheckBox.length ; i++ ) {
                String tmp = jCheckBox[i].getText();
                if ( tmp != null ) {
                    if ( tmp.equals(dbName) ) {
                        // setSelected raises no ActionEvent, so setting a mark here sends no
                        // DB_CHECK event to the listener.
                        jCheckBox[i].setSelected(bool);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 指定の名前のデータベースリストにチェックが入っているかを判定する
     * @param dbName データベース名
     * @return チェックが入っている場合はtrue
     */
    public boolean isDBValidity(String dbName) {
        boolean ret = false;

        if ( (jCheckBox != null) && (dbName != null) ) {
            for ( int i = 0 ; i < jCheckBox.length ; i++ ) {
                String tmp = jCheckBox[i].getText();
                if ( tmp != null ) {
                    if ( tmp.equals(dbName) ) {
                        // Returns the current mark of the first box whose text matches; names that
                        // have no box report false.
                        ret = jCheckBox[i].isSelected();
                        break;
                    }
                }
            }
        }

        return ret;
    }

    /**
     * データベースリストのいずれかにチェックが入っているかを判定する
     * 一つでもチェックが入っている場合にtrue
     * @return 結果
     */
    public boolean isDBCheck() {
        boolean ret = false;

        // Before any list is shown, or for an empty list, this reports false; for example, three
        // boxes with only the second checked give true.
        if ( (jCheckBox != null) ) {
            for ( int i = 0 ; i < jCheckBox.length ; i++ ) {
                if ( jCheckBox[i].isSelected() ) {
                    ret = true;
                    break;
                }
            }
        }

        return ret;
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
            // With no registered listener the click is ignored, though Swing has already toggled
            // the checkbox itself.
            if ( listener == null ) { return; }

            Object source = e.getSource();
            // Checks whether the event came from one of the database checkboxes; each matching box
            // produces one DB_CHECK event.
            for ( int i = 0 ; i < dbList.size() ; i++ ) {
                if ( source == jCheckBox[i] ) {
                    // Inside this inner class 'this' is the ActListener, so the event's source is
                    // the listener object, not the panel.
                    listener.actionPerformed(new ComponentEvent(this, ComponentEvent.DB_CHECK));
                }
            }
        }
    }

    /**
     * GUI作成
     */
    private void createGUI() {
        JLabel jLabel1 = new JLabel( bundle.getString("Menu.DBSummary") );

        summaryPanel = new JPanel();

        // The summary panel is the viewport content, so a long database list scrolls instead of
        // growing the panel.
        jScrollPane = new JScrollPane(summaryPanel);
        jScrollPane.setViewportView(summaryPanel);
        jScrollPane.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));

        GridBagLayout gbl = new GridBagLayout();
        setLayout(gbl);
        GridBagConstraints c = new GridBagConstraints();

        // データベース一覧ラベル
        c.gridx = 0; c.gridy = 0;
        c.gridwidth = 1; c.gridheight = 1;
        c.weightx = 0.0d;  c.weighty = 0.0d;
        c.anchor = GridBagConstraints.CENTER; c.fill = GridBagConstraints.WEST;
        c.insets = new Insets(8, 12, 0, 12);
        gbl.setConstraints( jLabel1 , c );
        add( jLabel1 );

        // データベース一覧
        c.gridx = 0; c.gridy = 1;
        c.gridwidth = 2; c.gridheight = 1;
        // Weights of 1 give the scroll pane all extra space when the panel is resized, while the
        // label row above keeps its natural height.
        c.weightx = 1.0d;  c.weighty = 1.0d;
        c.anchor = GridBagConstraints.CENTER; c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(8, 12, 8, 12);
        gbl.setConstraints( jScrollPane , c );
        add( jScrollPane );

        // At this point dbList is normally still null, so the summary panel starts out empty.
        updateSummaryPanel();
    }

    /**
     * データベースサマリパネル再作成
     */
    private void updateSummaryPanel() {
        // Hiding the panel while removeAll and the rebuild run keeps a half-built panel from being
        // shown; it is made visible again on both exit paths.
        summaryPanel.setVisible(false);
        summaryPanel.removeAll();

        // A null list leaves the panel empty but visible.
        if ( dbList == null ) { summaryPanel.setVisible(true); return; }

        int length = dbList.size();

        JPanel subPanel = new JPanel();
        // A new array sized to the list replaces the old one, so the query methods see only boxes
        // for the current list, and each new box starts unchecked.
        jCheckBox = new JCheckBox[length];
        GridBagLayout gbl = new GridBagLayout();
        subPanel.setLayout(gbl);
        GridBagConstraints c = new GridBagConstraints();

        String name;
        for ( int i = 0 ; i < length ; i++ ) {
            name = dbList.get(i);
            jCheckBox[i] = new JCheckBox( name );
            jCheckBox[i].addActionListener( actListener );
            // チェックボックス
            c.gridx = 0; c.gridy = i;
            c.gridwidth = 1; c.gridheight = 1;
            c.weightx = 0.0d;  c.weighty = 0.0d;
            c.anchor = GridBagConstraints.WEST; c.fill = GridBagConstraints.NONE;
            c.insets = new Insets(4, 0, 0, 0);
            gbl.setConstraints( jCheckBox[i] , c );
            subPanel.add( jCheckBox[i] );
        }

        summaryPanel.setLayout(new BorderLayout());
        // Placing the sub-panel in the WEST region keeps the column at its preferred width on the
        // left instead of stretching it across the viewport.
        summaryPanel.add(subPanel, BorderLayout.WEST);
        summaryPanel.setVisible(true);
    }
}
