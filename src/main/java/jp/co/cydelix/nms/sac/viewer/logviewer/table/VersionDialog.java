package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.common.AtkkMisc;

/**
 * @descri バージョンダイアログ表示クラス
 */
class VersionDialog extends JDialog {
    /** OKボタン */
    private JButton jButtonOK = null; 
    /** ActListener */
    private ActListener actListener = null;
    /** クラス用ResourceBundle */
    private static ResourceBundle bundle = Res
        .getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.table.Res");
    
    /** ダイアログの幅の比率。2.0の場合は2倍と言う事になる。 */
    private final double WIDTH_COMP = 1.5;
    
    /** ダイアログの高さの比率。2.0の場合は2倍と言う事になる。 */
    private final double HEIGHT_COMP = 1.3;
    
    /**
     * @descri コンストラクタ
     * @param parent   親フレーム
     * @param title    ダイアログタイトル
     */
    VersionDialog(Frame parent, String title) {
        // Passing true makes the dialog modal, so showing it blocks the caller until it closes.
        super(parent, title, true);
        
        // リスナーの作成
        actListener = new ActListener();
        
        // 画面作成
        createGUI();
        // 全コンポーネントをパネル等に追加した後に
        // pack()を実行している。
        pack();
        
        // ダイアログのサイズ設定(幅は1.5倍、高さは1.3倍)
        Dimension d = getSize();
        // pack sets the natural size, which is then scaled. For example, 200x100 becomes 300x130.
        d = new Dimension((int) (d.getWidth() * WIDTH_COMP), 
            (int) (d.getHeight() * HEIGHT_COMP));
        setSize(d);
    }

    /**
     * ダイアログを閉じる。 
     */
    void close() {
        dispose();
    }
    
    /**
     * ウインドウを親に対して中央に配置する。
     * windowが表示される前にこの操作は行われなければならない。
     * @param window 移動するwindow
     * @param parent windowの親window
     */
    void moveCenter(Window window, Window parent) {
        // 親が存在しないときはスクリーンの中央に配置される。
        // windowのサイズ取得
        Dimension windowSize = window.getSize();
        // Before packing or showing, a window can report a zero size, so its preferred size is
        // used instead.
        if (windowSize == null || windowSize.width <= 0 
            || windowSize.height <= 0) {
            // windowが持つpreferredを使う
            windowSize = window.getPreferredSize();
        }
        
        Point location = new Point(0, 0);
        Dimension parentSize;
        // With no parent the window is centered on the screen, using (0,0) as the origin.
        if (parent == null) {
            // スクリーンがparent
            parentSize = Toolkit.getDefaultToolkit().getScreenSize();
        } else {
            // 引数のparentがparent
            parentSize = parent.getSize();
            location = parent.getLocation();
        }
        
        // For example, a parent at (100,50) sized 800x600 and a 300x130 window give x = 250 + 100
        // = 350 and y = 235 + 50 = 285.
        if (windowSize != null && parentSize != null) {
            // 以下左端
            int width = (parentSize.width - windowSize.width) / 2 + location.x;
            // 以下上端
            int height = (parentSize.height - windowSize.height) / 2 + location.y;
            // A window wider or taller than its parent near the screen origin gives a negative
            // result, so only the left and top edges are clamped to 0. For example, a 200-wide
            // parent at x 0 with a 300-wide window gives -50, which becomes 0.
            if (width < 0) {
                width = 0;
            }
            if (height < 0) {
                height = 0;
            }
            // windowの位置決め
            window.setLocation(width, height);
        }
    }    
    
    /**
     * ウインドウを親に対して中央に配置する。
     * windowが表示される前にこの操作は行われなければならない。
     * @param parent windowの親window
     */
    void moveCenter(Window parent) {
        // Centers this dialog; the two-argument form also works for any other window.
        moveCenter(this, parent);
    }
    
    /**
     * @descri ActListener
     */
    class ActListener implements ActionListener {
        @Override
        public void actionPerformed(ActionEvent e) {
            Object source = e.getSource();
            // The OK button is the only component registered with this listener, and pressing it
            // disposes the dialog.
            if (source == jButtonOK) {
                // ＯＫ
                close();
            }
        }
    }
    
    /**
     * @descri GUI作成
     */
    private void createGUI() {
        
        // タイトルや説明文の編集
        AtkkApplication.getInstance();
        // MessageFormat places the application name into the {0} slot of the description text.
        String title = MessageFormat.format(
            bundle.getString("Window.Description"), 
            new Object[] {AtkkApplication.getApplicationName()});
        String version = AtkkMisc.getVersionString(
            AtkkApplication.getVersionNumber());
        String copyright = AtkkMisc.getCopyrightString(
            AtkkApplication.getCopyrightYear(), 
            AtkkApplication.getCompanyName(0), true);
        String reserved = AtkkMisc.getReservedString();
        JLabel jLabelMain = new JLabel(title);
        JLabel jLabelVersion = new JLabel(version);
        JLabel jLabelCopyright = new JLabel(copyright);
        JLabel jLabelReserved = new JLabel(reserved);
        
        // ロゴパネル作成
        JPanel panel = new JPanel();
        GridBagLayout gbl1 = new GridBagLayout();
        panel.setLayout(gbl1);
        GridBagConstraints c1 = new GridBagConstraints();
        // The four text labels stack in column 0, rows 0 to 3, each centered with weightx 1 and no
        // fill.
        setGridBagLayout(0, 0, 1, 1, 1.0, 0.0, 
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            0, 0, 0, 0, panel, jLabelMain, gbl1, c1);
        setGridBagLayout(0, 1, 1, 1, 1.0, 0.0, 
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            0, 0, 0, 0, panel, jLabelVersion, gbl1, c1);
        setGridBagLayout(0, 2, 1, 1, 1.0, 0.0, 
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            0, 0, 0, 0, panel, jLabelCopyright, gbl1, c1);
        setGridBagLayout(0, 3, 1, 1, 1.0, 0.0, 
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            0, 0, 0, 0, panel, jLabelReserved, gbl1, c1);
            
        // ＯＫボタン作成
        jButtonOK = new JButton(bundle.getString("Menu.OK"));
        // The button is created after actListener, which the constructor builds before createGUI,
        // so the listener is never null here.
        jButtonOK.addActionListener(actListener);
        JPanel subPanel = new JPanel();
        subPanel.setLayout(new FlowLayout());
        subPanel.add(jButtonOK);
        
        // コンテナに追加
        getContentPane().setLayout(new BorderLayout());
        // The text panel takes the center and the button row sits at the bottom, so the extra size
        // added after pack goes to the text area.
        getContentPane().add(panel, BorderLayout.CENTER);
        getContentPane().add(subPanel, BorderLayout.SOUTH);
    }
        
    /**
     * @descri GridBagLayout設定
     * @param x
     * @param y
     * @param w
     * @param h
     * @param weightX
     * @param weightY
     * @param anchor
     * @param fill
     * @param top
     * @param left
     * @param bottom
     * @param right
     * @param base
     * @param parts
     * @param gbl
     * @param c
     */
    private void setGridBagLayout(int x, int y, int w, int h, 
         double weightX, double weightY, 
         int anchor, int fill, 
         int top, int left, int bottom, int right,
         Container base, Component parts, GridBagLayout gbl, 
         GridBagConstraints c) {

        // This helper works the same way as the one in TimeLabel: it overwrites every field, and
        // GridBagLayout stores a copy of the constraints, so one object can serve all components.
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.gridheight = h;
        c.weightx = weightX;
        c.weighty = weightY;
        c.anchor = anchor;
        c.fill = fill;
        c.insets = new Insets (top, left, bottom, right);
        gbl.setConstraints(parts, c);
        base.add(parts);
    }
}
