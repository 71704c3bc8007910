/*
 * Shows one log entry in its own frame. Date, time and task labels sit above a read-only text
 * area, all inside a single tab whose title the caller sets to an IP address, with Save, Copy and
 * OK buttons. While the frame is open the parent frame is disabled, which makes this window behave
 * as modal, and close() re-enables the parent before disposing. Callers construct it, fill it
 * through the setters, register a ComponentEventListener and centre it with moveCenter. Save and
 * Copy are only reported as SAVE and COPY events, with getLog giving the text. OK and the close
 * box close the window and send no event.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

import jp.co.cydelix.nms.sac.common.AtkkApplication;

class DetailLogDialog extends JFrame {
//=========================================================================
//  Variable
//=========================================================================
    
    // タブ
    private JTabbedPane tab = null;
    // 日付ラベル
    private JLabel jLabelDate = null;
    // 時刻ラベル
    private JLabel jLabelTime = null;
    // タスク名ラベル
    private JLabel jLabelTask = null;
    // ログレベル
    private JLabel jLabelLevel = null;
    // 保存ボタン
    private JButton jButtonSave = null;
    // コピーボタン
    private JButton jButtonCopy = null;
    // OKボタン
    private JButton jButtonOK = null;
    // ログテキストエリア
    private JTextArea jTextArea = null;
    // 親画面
    private Frame parent = null;
    // イベントリスナ
    private ComponentEventListener listener = null;
    // ボタンイベントリスナ
    private ActListener actListener = null;

    // リソースバンドル
    private static ResourceBundle bundle = Res.getBundle(
                "jp.co.cydelix.nms.sac.viewer.logviewer.table.Res");


//=========================================================================
//  Constructer
//=========================================================================

    /**
     * <p>コンストラクタ</p>
     * <p>ダイアログボックスを生成する。</p>
     */
    DetailLogDialog(Frame parent, String title) {
        // A JFrame has no owner window, so the parent is held separately to be disabled here and
        // re-enabled on close. parent must not be null, because the constructor calls
        // parent.setEnabled(false).
        super(title);

        // 親画面を保持
        this.parent = parent;

        // アイコンイメージを設定
        Image icon =
            AtkkApplication.getImage(bundle.getString("Image.LogView"));
        // The icon's resource name is read from the table bundle under Image.LogView and loaded
        // through AtkkApplication. After this step the ActListener is created before createGUI,
        // because the buttons register it while they are being built.
        setIconImage(icon);

        // リスナー生成
        actListener = new ActListener();

        // GUI生成
        createGUI();

        // サイズ再設定
        pack();

        // 親画面を非活性にする。
        parent.setEnabled(false);
    }

//=========================================================================
//  Function
//=========================================================================
    /**
     * <p>日付を設定する。</p>
     *
     * @param date  日付
     */
    void setDate(String date){
        // Replaces the two-space placeholder that getPanel2 set in the date value label.
        jLabelDate.setText(date);
    }

    /**
     * <p>時刻を設定する。</p>
     *
     * @param time  時刻
     */
    void setTime(String time){
        // Fills the time value label in the second grid row, beside the time caption.
        jLabelTime.setText(time);
    }

    /**
     * <p>タスク名を設定する。</p>
     *
     * @param taskname  タスク名
     */
    void setTaskname(String taskname){
        // Fills the task value label in the first row, to the right of the date pair.
        jLabelTask.setText(taskname);
    }

    /**
     * <p>ログ詳細を設定する。</p>
     *
     * @param log   ログ詳細
     */
    void setLog(String log){
        // Replaces the whole content of the text area. Users cannot edit the area, so getLog later
        // returns exactly this text.
        jTextArea.setText(log);
    }

    /**
     * <p>ログ詳細を返す。</p>
     *
     * @return ログ詳細
     */
    String getLog(){
        // This is the text the listener acts on after a SAVE or COPY event.
        return jTextArea.getText();
    }

    /**
     * <p>IPアドレスを設定する。</p>
     *
     * @param ip   IPアドレス
     */
    void setIpAddress(String ip){
        // Index 0 is the only tab, which createGUI adds with an empty title, so the IP address
        // becomes its visible title.
        tab.setTitleAt(0, ip);
    }

    /**
     * <p>ログ詳細画面を閉じる。</p>
     */
    void close() {
        // Undoes the setEnabled(false) from the constructor; without this, the parent would stay
        // disabled after this window is gone. The registered listener is not cleared here.
        parent.setEnabled(true);
        dispose();
    }
    
    /**
     * <p>ウィンドウを閉じる</p>
     *
     * @param e ウィンドウイベント
     */
    protected void processWindowEvent(WindowEvent e) {
        // super runs first so that any registered WindowListeners still see the event. JFrame's
        // default close operation hides the window, and close() then re-enables the parent and
        // disposes this frame.
        super.processWindowEvent(e); 
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            close();
            // Makes the re-enabled parent the front window once this one has closed.
            parent.toFront();
        }
    }

    /**
     * <p>イベントリスナーを追加する。</p>
     *
     * @param listener イベントリスナ
     */
    void addComponentEventListener(ComponentEventListener listener) {
        // Only one listener is kept, and a new one replaces the previous.
        this.listener = listener;
    }

    /**
     * <p>イベントリスナーを削除する。</p>
     */
    void removeComponentEventListener() {
        // The OK branch clears the listener before closing, while the close box path leaves it
        // set.
        listener = null;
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

        // Before the first pack or show, the size may be 0x0. In that case the preferred size is
        // used, so the centring matches the size the window will take.
        windowSize = window.getSize();
        if(windowSize == null ||
           windowSize.width <= 0 || windowSize.height <= 0){
               
           windowSize = window.getPreferredSize();
        }
        
        windowLocation = new Point(0, 0);
        // With no parent the screen is the reference, and (0,0) is the origin. Otherwise the
        // parent's size and location are used.
        if(parent == null){
            parentSize = Toolkit.getDefaultToolkit().getScreenSize();
        } else {
            parentSize = parent.getSize();
            windowLocation = parent.getLocation();
        }
            
        if(windowSize != null && parentSize != null){

            // Example with no parent: a 1920x1080 screen and a 600x400 window give x =
            // (1920-600)/2 = 660 and y = (1080-400)/2 = 340.
            int x = (parentSize.width - windowSize.width) / 2 + windowLocation.x;
            int y = (parentSize.height - windowSize.height) / 2 + windowLocation.y;

            // A window larger than the reference area would get a negative position, so both
            // coordinates are clamped to 0 to keep the top-left corner on screen.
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
        // The constructor already packed the frame, so getSize normally returns the real size
        // here.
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

            // Without a listener even OK does nothing, because this return comes before the OK
            // branch. The close box still works through processWindowEvent.
            if(listener == null) return;   
        
            Object source = e.getSource();
    
            if (source == jButtonSave) {
                // The event source is this ActListener instance, not the frame.
                listener.actionPerformed(
                    new ComponentEvent(this, ComponentEvent.SAVE)); 
            
            }else if(source == jButtonCopy) {
                listener.actionPerformed(
                    new ComponentEvent(this, ComponentEvent.COPY)); 
            
            }else if (source == jButtonOK) {
                // OK sends no event. It detaches the listener first, so nothing reaches the owner
                // after the window is gone, and then closes.
                removeComponentEventListener();
                close();
            } 
        }
    }

//=========================================================================
// [ PRIVATE ]
//=========================================================================

    /**
     * <p>GUI生成</p>
     */
    private void createGUI(){

        // Exactly one tab is ever added, so setIpAddress can always address it as index 0.
        tab = new JTabbedPane();

        // ログ詳細設定パネルを追加
        tab.addTab("", getPanel1());

        // In BorderLayout the tab in CENTER gets all spare space on resize, while the OK panel in
        // SOUTH keeps its preferred height.
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(tab, BorderLayout.CENTER);

        // ボタンパネルを追加
        getContentPane().add(getButtonPanel(), BorderLayout.SOUTH);

    }
    
    /**
     * <p>ログ詳細設定パネル</p>
     *
     * @return ログ詳細設定パネル
     */
    private JPanel getPanel1(){
        // パネルを生成
        JPanel ret = new JPanel();
        
        GridBagLayout gbl1 = new GridBagLayout();
        ret.setLayout(gbl1);
        GridBagConstraints c1 = new GridBagConstraints();
        // First row: the header labels, with weighty 0, so this row keeps its preferred height.
        // Insets are 10 at the top and 12 on the left and right.
        setGridBagLayout(0,0,1,1,1.0,0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.HORIZONTAL,
                         10,12,0,12,ret,getPanel2(),gbl1,c1);
        // Second row: weighty 1.0 and fill BOTH give it all spare height, so resizing the window
        // grows the log text area.
        setGridBagLayout(0,1,1,1,1.0,1.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.BOTH,
                         8,12,12,12,ret,getPanel3(),gbl1,c1);
        return ret;
    }

    /**
     * <p>ログ詳細設定パネル(上部)</p>
     *
     * @return ログ詳細設定パネル(上部)
     */
    private JPanel getPanel2(){
        // パネルを生成
        JPanel ret = new JPanel();

        // Caption texts come from the table bundle for the default locale.
        JLabel jLabelDateLabel = new JLabel(bundle.getString("Menu.Date2"));
        JLabel jLabelTimeLabel = new JLabel(bundle.getString("Menu.Time"));
        JLabel jLabelTaskLabel = new JLabel(bundle.getString("Menu.Taskname2"));
        JLabel jLabelLevelLabel = new JLabel();

        // Two spaces rather than empty text give each value label a text height, so the grid rows
        // keep their size before the setters run.
        jLabelDate = new JLabel("  ");        
        jLabelTime = new JLabel("  ");
        jLabelTask = new JLabel("  ");
        jLabelLevel = new JLabel("  ");
        
        GridBagLayout gbl1 = new GridBagLayout();
        ret.setLayout(gbl1);
        GridBagConstraints c1 = new GridBagConstraints();

        // The grid has 4 columns and 2 rows. The first row holds the caption and value pairs for
        // date and task, and the second row holds the pairs for time and level.
        setGridBagLayout(0,0,1,1,0.0,0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.NONE,
                         0,0,0,0,ret,jLabelDateLabel,gbl1,c1);
        // Each value column has weightx 0.5, so the two value columns share spare width equally,
        // while the captions with weight 0 stay at their preferred width.
        setGridBagLayout(1,0,1,1,0.5,0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.HORIZONTAL,
                         0,4,0,0,ret,jLabelDate,gbl1,c1);
        // A left inset of 12 separates the second caption column from the date value before it.
        setGridBagLayout(2,0,1,1,0.0,0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.NONE,
                         0,12,0,0,ret,jLabelTaskLabel,gbl1,c1);
        setGridBagLayout(3,0,1,1,0.5,0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.HORIZONTAL,
                         0,4,0,0,ret,jLabelTask,gbl1,c1);
                         
        // A top inset of 8 on every cell of the second row separates it from the first row.
        setGridBagLayout(0,1,1,1,0.0,0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.NONE,
                         8,0,0,0,ret,jLabelTimeLabel,gbl1,c1);
        setGridBagLayout(1,1,1,1,0.5,0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.HORIZONTAL,
                         8,4,0,0,ret,jLabelTime,gbl1,c1);
                         
        setGridBagLayout(2,1,1,1,0.0,0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.NONE,
                         8,12,0,0,ret,jLabelLevelLabel,gbl1,c1);
        setGridBagLayout(3,1,1,1,0.5,0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.HORIZONTAL,
                         8,4,0,0,ret,jLabelLevel,gbl1,c1);
                         
        return ret;
    }

    /**
     * <p>ログ詳細設定パネル(下部)</p>
     *
     * @return ログ詳細設定パネル(下部)
     */
    private JPanel getPanel3(){
        // パネルを生成
        JPanel ret = new JPanel();
        
        JLabel jLabelLog = new JLabel(bundle.getString("Menu.Log"));

        // 保存ボタン
        ImageIcon iconSave = AtkkApplication.getImageIcon(bundle.getString("Image.Save"));
        // The icon name comes from the bundle under Image.Save, and the tooltip gives the text
        // label.
        jButtonSave = new JButton(iconSave);
        // An empty border and no content fill make the button draw only its icon.
        jButtonSave.setBorder(new EmptyBorder(0,0,0,0));
        // actListener already exists, because the constructor creates it before createGUI. If it
        // were created later, null would be registered here and the button would never report.
        jButtonSave.addActionListener(actListener);
        jButtonSave.setContentAreaFilled(false);
        jButtonSave.setToolTipText(bundle.getString("Menu.Save"));
        // コピーボタン
        ImageIcon iconCopy = AtkkApplication.getImageIcon(bundle.getString("Image.Copy"));
        jButtonCopy = new JButton(iconCopy);
        jButtonCopy.setBorder(new EmptyBorder(0,0,0,0));
        jButtonCopy.addActionListener(actListener);
        jButtonCopy.setContentAreaFilled(false);
        jButtonCopy.setToolTipText(bundle.getString("Menu.Copy"));
        // The preferred size is set to the icon's own size, so the copy button takes no padding
        // around the image.
        jButtonCopy.setPreferredSize(new Dimension(iconCopy.getIconWidth(),iconCopy.getIconHeight()));

        jTextArea = new JTextArea();
        // Read-only, so the text shown is always what setLog put there and what getLog returns.
        jTextArea.setEditable(false);
        // The scroll pane lets text larger than the visible area be scrolled.
        JScrollPane scroll = new JScrollPane(jTextArea);
        
        GridBagLayout gbl1 = new GridBagLayout();
        ret.setLayout(gbl1);
        GridBagConstraints c1 = new GridBagConstraints();

        setGridBagLayout(0,0,1,1,0.0,0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.NONE,
                         0,0,0,0,ret,jLabelLog,gbl1,c1);
        // An empty label with weightx 1.0 takes all spare width in the row, which pushes Save and
        // Copy to the right edge.
        setGridBagLayout(1,0,1,1,1.0,0.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.HORIZONTAL,
                         0,0,0,0,ret,new JLabel(),gbl1,c1);
        setGridBagLayout(2,0,1,1,0.0,0.0,
                         GridBagConstraints.EAST,
                         GridBagConstraints.NONE,
                         0,0,0,0,ret,jButtonSave,gbl1,c1);
        // A left inset of 2 separates Copy from Save, and a right inset of 12 keeps Copy off the
        // panel edge.
        setGridBagLayout(3,0,1,1,0.0,0.0,
                         GridBagConstraints.EAST,
                         GridBagConstraints.NONE,
                         0,2,0,12,ret,jButtonCopy,gbl1,c1);
        // This row spans all 4 columns and takes all spare width and height, so the text area
        // grows with the window.
        setGridBagLayout(0,1,4,1,1.0,1.0,
                         GridBagConstraints.WEST,
                         GridBagConstraints.BOTH,
                         2,0,0,0,ret,scroll,gbl1,c1);
                         
        return ret;
    }

    /**
     * <p>ボタンパネル</p>
     *
     * @return ボタンパネル
     */
    private JPanel getButtonPanel(){
        // パネルを生成
        JPanel ret = new JPanel();
        
        ret.setLayout(new FlowLayout());

        // OKボタン
        jButtonOK = new JButton(bundle.getString("Menu.OK"));
        // Uses the shared actListener, whose OK branch clears the listener and closes the window.
        jButtonOK.addActionListener(actListener);
        ret.add(jButtonOK);
        
        return ret;
    }

    /**
     * <p>グリッドバッグレイアウトを設定する。</p>
     *
     */
    private void setGridBagLayout(int x,int y,int w,int h,
                                  double weightX,double weightY,int anchor,int fill,
                                  int top,int left,int bottom,int right,
                                  Container base,Component parts,
                                  GridBagLayout gbl,GridBagConstraints c){
        // Every call sets all of these fields on the shared constraints object, so no value
        // carries over from the previous component. Fields not touched here, such as ipadx, keep
        // whatever value they had.
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.gridheight = h;
        c.weightx = weightX;
        c.weighty = weightY;
        c.anchor = anchor;
        c.fill = fill;
        c.insets = new Insets(top,left,bottom,right);
        // GridBagLayout stores a copy of c, so reusing c for the next component does not change
        // the constraints already given to this one.
        gbl.setConstraints(parts,c);
        base.add(parts);
    }

}
