/*
 * Builds a dialog with a tabbed pane in the centre and OK and Cancel buttons along the bottom, and
 * turns Swing events into ComponentEvent notifications for one registered ComponentEventListener.
 * Callers fill the tabs through addComponentToTab, then register the listener, which also attaches
 * the tab change listener. OK, Cancel and the window close box are reported as DIALOG_OK or
 * DIALOG_CANCEL. A tab switch first updates selectedIndex and then fires TAB_CHANGED, so
 * getSelectedIndex gives the new tab when read from inside the listener. None of the listeners
 * closes the dialog; close() disposes it.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.protocol;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ProtocolDialog extends JDialog {
//=========================================================================
//  Constant
//=========================================================================
    static final int UNKNOWN = -1;
    static int PING_TAB = 0;
    static final int TELNET_TAB = 1;
    
//=========================================================================
//  Variable
//=========================================================================
    
    // タブ
    private JTabbedPane tab = null;
    // OKボタン
    private JButton jButtonOK = null;
    // 取消ボタン
    private JButton jButtonCancel = null;

    // イベントリスナ
    private ComponentEventListener listener = null;
    // ボタンイベントリスナ
    private ActListener actListener = null;
    // タブイベントリスナ
    private TabListener tabListener = null;
    // 選択されているタブ
    private int selectedIndex = UNKNOWN; 

    // リソースバンドル
    private static ResourceBundle bundle = Res.getBundle(
                "jp.co.cydelix.nms.sac.viewer.logviewer.protocol.Res");

//=========================================================================
//  Constructer
//=========================================================================

    /**
     * <p>コンストラクタ</p>
     * <p>ダイアログボックスを生成する。</p>
     */
    ProtocolDialog(Frame parent, String title, boolean modal) {
        super(parent, title, modal);
        // The tab pane and the buttons exist once this returns, so addComponentToTab and
        // addComponentEventListener can be called right after construction. addTabListener needs
        // tab to be non-null.
        createGUI();
        // A close through the title bar is reported as DIALOG_CANCEL by CloseListener, while
        // JDialog's default close operation still hides the window.
        addWindowListener(new CloseListener());
    }
    
//=========================================================================
//  Function
//=========================================================================
    /**
     * <p>タブにコンポーネントを追加する。</p>
     *
     * @param title      コンポーネント名
     * @param component  コンポーネント
     */
    void addComponentToTab(String title, Component component) {
        // createGUI always sets tab in the constructor, so this check only guards a null pane.
        // pack() runs either way, so the dialog grows to fit the preferred size of the new tab.
        if (tab != null) {
            tab.addTab(title, component);
        }
        pack();
    }

    /**
     * <p>選択されたタブインデックスを返す。</p>
     *
     * @return タブインデックス
     *         選択されていない場合 UNKNOWN
     */
    int getSelectedIndex() {
        // Only TabListener changes this value, and only while a listener is registered. It stays
        // UNKNOWN (-1) until a tab change happens after addComponentEventListener.
        return selectedIndex;            
    }

    /**
     * <p>イベントリスナーを追加する。</p>
     *
     * @param listener イベントリスナ
     */
    void addComponentEventListener(ComponentEventListener listener) {
        // Only one listener is held, and a second call replaces the first. Each call also attaches
        // a new TabListener, so after two calls every tab switch produces two TAB_CHANGED events
        // for the current listener.
        this.listener = listener;
        addTabListener();
    }

    /**
     * <p>イベントリスナーを削除する。</p>
     *
     * @param listener イベントリスナ
     */
    void removeComponentEventListener(ComponentEventListener listener) {
        // The argument is not compared, so whatever listener is stored is dropped. The TabListener
        // stays on the tab pane, but its null check then stops both the events and the
        // selectedIndex updates.
        this.listener = null;
    }

    /**
     * <p>プロトコル設定画面を閉じる。</p>
     */
    void close() {
        // Releases the dialog's window resources. The stored listener and the selected index are
        // left as they are.
        dispose();
    }

    /**
     * <p>中央に移動する。</p>
     *
     * @param window      移動対象画面
     * @param parent      親画面
     */
    void moveCenter(Window window, Window parent) {

        Dimension windowSize;
        Dimension parentSize;
        Point windowLocation;

        // Before the first pack or show, the size can be 0x0. In that case the preferred size is
        // used, so the centring is based on the laid-out size.
        windowSize = window.getSize();
        if(windowSize == null ||
           windowSize.width <= 0 || windowSize.height <= 0){
               
           windowSize = window.getPreferredSize();
        }
        
        windowLocation = new Point(0, 0);
        // With no parent, the window is centred on the whole screen with origin (0,0). Otherwise
        // it is centred on the parent's size, offset by the parent's location.
        if(parent == null){
            parentSize = Toolkit.getDefaultToolkit().getScreenSize();
        } else {
            parentSize = parent.getSize();
            windowLocation = parent.getLocation();
        }
            
        if(windowSize != null && parentSize != null){

            // Example: a parent of 800x600 at (100,50) and a window of 400x300 give x =
            // (800-400)/2 + 100 = 300 and y = (600-300)/2 + 50 = 200.
            int x = (parentSize.width - windowSize.width) / 2 + windowLocation.x;
            int y = (parentSize.height - windowSize.height) / 2 + windowLocation.y;

            // A window larger than its parent gets a negative position. For example, a 500-wide
            // window over a 300-wide parent at x 0 gives -100. Both coordinates are therefore
            // clamped to 0.
            if(x < 0){
                x = 0;
            }
            if(y < 0){
                y = 0;
            }
                
            window.setLocation(x, y);

        }
    }

    /**
     * <p>中央に移動する。</p>
     *
     * @param parent 親画面
     */
    void moveCenter(Window parent) {
        // Centres this dialog itself against parent, or against the screen when parent is null.
        moveCenter(this, parent);
    }

//=========================================================================
//  Listener
//=========================================================================

    /**
     * <p>ボタンアクションを処理する。</p>
     */
    class ActListener implements ActionListener {
        public void actionPerformed(ActionEvent e){

            // Button clicks before a listener is registered, or after it is removed, are ignored.
            if(listener == null) return;   
        
            Object source = e.getSource();
    
            if (source == jButtonOK) {
                // The event source is this ActListener instance, not the dialog, so getSource()
                // cannot be used to reach the dialog.
                listener.actionPerformed(
                    new ComponentEvent(this, ComponentEvent.DIALOG_OK)); 
            
            }else if(source == jButtonCancel) {
                listener.actionPerformed(
                    new ComponentEvent(this, ComponentEvent.DIALOG_CANCEL)); 
            } 
        }
    }


    /**
     * <p>タブアクション(タブ移動)を処理する。</p>
     */
    class TabListener implements ChangeListener {
        public void stateChanged(ChangeEvent e) {
            // selectedIndex is stored before the event fires, so the listener can read the new tab
            // through getSelectedIndex.
            if(tab != null && listener != null) {  
                selectedIndex = tab.getSelectedIndex();
                listener.actionPerformed(
                    new ComponentEvent(this, ComponentEvent.TAB_CHANGED)); 
            }
        }
    }

    /**
     * <p>ウィンドウを閉じる</p>
     */
    class CloseListener extends WindowAdapter {
        public void windowClosing(WindowEvent e) {
            // Closing the window is reported the same way as the Cancel button.
            if(listener != null) {
                listener.actionPerformed(
                    new ComponentEvent(this, ComponentEvent.DIALOG_CANCEL)); 
            }        
        }
    }

//=========================================================================
// [ PRIVATE ]
//=========================================================================

    /**
     * <p>タブリスナーを追加する。</p>
     */
    private void addTabListener() {
        tabListener = new TabListener();
        // Relies on tab having been created by createGUI in the constructor, otherwise this throws
        // a NullPointerException.
        tab.addChangeListener(tabListener);
    }

    /**
     * <p>GUI生成</p>
     */
    private void createGUI(){

        tab = new JTabbedPane();

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(tab, BorderLayout.CENTER);

        // getPanel1 creates both buttons and their shared ActListener. The button fields are
        // therefore set before any action event can arrive.
        getContentPane().add(getPanel1(), BorderLayout.SOUTH);

    }
    
    /**
     * <p>ボタンパネル</p>
     *
     * @return ボタンパネル
     */
    private JPanel getPanel1(){

        JPanel ret = new JPanel();
        ret.setBorder(new BevelBorder(BevelBorder.LOWERED));

        // One ActListener serves both buttons and tells them apart by comparing the event source
        // with the button fields.
        actListener = new ActListener();
        // Button texts come from the protocol Res bundle that ResourceBundle.getBundle picks for
        // the default locale, for example 'キャンセル' for Cancel under Res_ja.
        jButtonOK = new JButton(bundle.getString("Menu.OK"));
        jButtonOK.addActionListener(actListener);
        jButtonCancel = new JButton(bundle.getString("Menu.Cancel"));
        jButtonCancel.addActionListener(actListener);

        ret.setLayout(new FlowLayout());
        ret.add(jButtonOK);
        ret.add(jButtonCancel);
        
        return ret;

    }

}
