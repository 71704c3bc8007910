/*
 * Presents a modal Swing form for choosing a device and entering the IP address, Telnet port,
 * timeout, login user, password and log commands, and turns its buttons, device combo box and
 * window close into LogCollectionEvent notifications for the one registered listener. OK, Test and
 * Cancel map to OK, EXECUTE_TEST and CANCEL, a combo selection maps to DEVICE_CHANGED, and closing
 * the window maps to CANCEL, so the listener decides when the dialog is disposed. Getters read the
 * current widget values and convert them: the timeout from seconds to milliseconds, and the
 * command text into a list of lines. Pressing Enter moves focus field by field from the device
 * list to the command area, and the layout is built once in the constructor through a
 * GridBagLayout helper.
 */
package jp.co.cydelix.nms.sac.viewer.logcollection;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;

/**
 * ログ採取画面
 *
 */
@SuppressWarnings("serial")
class LogCollectionDialog extends JDialog {
    //
    // インスタンス変数宣言
    //
    /** リソースバンドル */
    private ResourceBundle res =
        Res.getBundle("jp.co.cydelix.nms.sac.viewer.logcollection.Res");
    
    /** メッセージフォーマット */
    private MessageFormat fmt =
        new MessageFormat(res.getString("Dlg.Format"));
    
    /** デバイス名一覧 */
    private JComboBox<String> jComboBox = new JComboBox<>();
    
    /** IPアドレス */
    private JTextField jTextFieldIp = new JTextField();
    
    /** Telnetポート */
    private JSpinner jSpinnerPort = new JSpinner();
    
    /** Telnet通信タイムアウト[秒] */
    private JSpinner jSpinnerTimeout = new JSpinner();
    
    /** ログイン情報(ログインユーザ名) */
    private JTextField jTextFieldLogin = new JTextField();
    
    /** ログイン情報 (パスワード) */
    private JTextField jTextFieldPassword = new JPasswordField();
    
    /** ログ採取コマンド */
    private JTextArea jTextArea = new JTextArea();
    
    /** 「OK」ボタン */
    private JButton jButtonOK = new JButton(res.getString("Dlg.OK"));
    
    /** 「キャンセル」ボタン */
    private JButton jButtonCancel = new JButton(res.getString("Dlg.Cancel"));
    
    /** 「テスト実行」ボタン */
    private JButton jButtonTest = new JButton(res.getString("Dlg.Test"));
    
    /** イベントリスナー */
    private LogCollectionEventListener listener = null;
    
    /** イベント処理クラス */
    private ActListener actListener = null;
    
    /** キーイベント処理クラス */
    private ComponentKeyListener keyListener = null;
    
    /** Telnetポートの初期値 */
    private final int PORT_VALUE = 23;
    
    /** Telnetポートのステップ値 */
    private final int PORT_STEP = 1;
    
    /** Telnetタイムアウトの初期値[秒] */
    private final int TIMEOUT_VALUE = 5;
    
    /** Telnetタイムアウトのステップ値[秒] */
    private final int TIMEOUT_STEP = 1;
    
    /** Telnetタイムアウトの最小値[秒] */
    private final int TIMEOUT_MIN_VALUE = 1;
    
    /** Telnetタイムアウトの最大値[秒] */
    private final int TIMEOUT_MAX_VALUE = 10000;
    
    /** 改行文字 */
    private final String LS = System.getProperty("line.separator");
    
    /** LF文字コード */
    private final int LF = 10;
    
    /** 画面表示時にプルダウンが最初に示す装置名のインデックス */
    static final int INITIAL_DEVICE_INDEX = 0;
    
    
    //
    // コンストラクタ
    //
    /** 
     * ログ採取画面
     * 
     * @param parent 親フレーム
     * @param modal 親フレームをモーダルにするか
     */
    LogCollectionDialog(final JFrame parent, final boolean modal) {
        // Parent frame and modality go straight to JDialog; LogCollection passes true, so
        // setVisible(true) blocks its caller until dispose.
        super(parent, modal);
        
        setTitle(res.getString("Dlg.Title"));
        
        // The window's close button does nothing by itself; WinListener turns it into a CANCEL
        // event so the listener closes the dialog and notifies its own parent.
        setDefaultCloseOperation(
                JDialog.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WinListener());
        
        // Both handlers must exist before createGUI, which registers them on the buttons, combo
        // box, text fields and spinner editors.
        actListener = new ActListener();
        keyListener = new ComponentKeyListener();
        createGUI();
        
        // pack sets the preferred size, which adjustSize then enlarges; centring on the parent
        // comes last so it uses the final size.
        pack();
        
        adjustSize();
        setLocationRelativeTo(parent);
    }
    
    
    /**
     * pack()後のサイズを拡大する。<br>
     */
    private void adjustSize() {
        Dimension d = getSize();
        
        // Widens by 20% and heightens by 50%, truncating to int; for example, a packed 400x300
        // dialog becomes 480x450.
        d = new Dimension((int) (d.width * 1.2), (int) (d.height * 1.5));
        setSize(d);
    }
    
    
    /**
     * デバイス名一覧を設定する。
     * 
     * @param v デバイス名リスト
     */
    void setDeviceNameList(final Vector<String> v) {
        // A null vector adds nothing; items are appended after any already in the combo box.
        if (v != null) {
            Enumeration<String> enumDevice = v.elements();
            while (enumDevice.hasMoreElements()) {
                jComboBox.addItem(enumDevice.nextElement());
            }
        }
    }
    
    
    /**
     * デバイス名一覧を設定する。
     * 
     * @param list
     */
    void setDeviceNameList(final List<String> list) {
        // Same as the Vector overload, for a List; with the default combo model, adding to an
        // empty box makes that first item selected.
        if (list != null) {
            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                jComboBox.addItem(it.next());
            }
        }
    }
    
    
    /**
     * 装置名のプルダウンで選択した項目のインデックスを設定する。
     * 
     * @param index インデックス
     */
    void setSelectedDeviceIndex(final int index) {
        // Indices at or past the item count are ignored, so with an empty device list index 0
        // selects nothing; a valid selection fires the combo's action event, which ActListener
        // forwards as DEVICE_CHANGED.
        if (jComboBox.getItemCount() > index) {
            jComboBox.setSelectedIndex(index);
        }
    }
    
    
    /**
     * 装置アイテムを設定する。<br>
     * 装置名の一覧にあるアイテムを指定しないと無視される。<br>
     * @param device
     */
    void setSelectedDevice(final String device) {
        jComboBox.setSelectedItem(device);
    }
    
    
    /**
     * 選択した装置名を返す。
     * 
     * @return
     */
    String getSelectedDevice() {
        // Returns null when nothing is selected, for example with an empty device list.
        return (String) jComboBox.getSelectedItem();
    }
    
    
    /**
     * IPアドレス欄の文字列を取得する。
     * 
     * @return
     */
    String getIpAddress() {
        // Text is returned as typed, with no trimming or format check.
        return jTextFieldIp.getText();
    }
    
    
    /**
     * Telnetポートを返す。
     * 
     * @return
     */
    int getTelnetPort() {
        // The spinner holds a SpinnerNumberModel built from ints in getTestInfoPanel, so its value
        // is an Integer from 0 to 65535.
        Integer obj = (Integer) jSpinnerPort.getValue();
        return obj.intValue();
    }
    
    
    /**
     * Telnetタイムアウトを返す。[ミリ秒]
     * 
     * @return
     */
    long getTimeout() {
        // The value is whole seconds between TIMEOUT_MIN_VALUE and TIMEOUT_MAX_VALUE, that is 1 to
        // 10000.
        Integer obj = (Integer) jSpinnerTimeout.getValue();
        int sec = obj.intValue();
        
        // Multiplies in int before widening; the largest value, 10000 seconds, gives 10,000,000
        // ms, well inside int range, and the default 5 gives 5000.
        return (long) (sec * 1000);
    }
    
    
    /**
     * ログインユーザ名を取得する。
     * 
     * @return
     */
    String getLoginUser() {
        return jTextFieldLogin.getText();
    }
    
    
    /**
     * ログインパスワードを取得する。
     * 
     * @return
     */
    String getLoginPassword() {
        // Read through the JTextField type, so the typed password comes back as a String.
        return jTextFieldPassword.getText();
    }
    
    
    /**
     * コマンド一覧を設定する。
     * 
     * @param commands コマンド一覧
     */
    void setCommands(final List<String> commands) {
        // A null list leaves the text area as it is; otherwise its contents are replaced, not
        // appended to.
        if (commands != null) {
            int offset = 0;
            
            String text = jTextArea.getText();
            if (text != null) {
                // Clears the whole area first so the previous device's commands do not remain.
                jTextArea.replaceRange("", 0, text.length());
            }
            
            Iterator<String> it = commands.iterator();
            // Each command is inserted at the running offset and followed by the line separator;
            // for ["a","bc"] with a one-character separator, inserts happen at offsets 0, 1, 2 and
            // 4, and the last command also ends with a separator.
            while (it.hasNext()) {
                String s = it.next().toString();
                
                // If insert throws IllegalArgumentException, the offset is not advanced past the
                // failed step and the next command continues at the same position.
                try {
                    jTextArea.insert(s, offset);
                    offset += s.length();
                    jTextArea.insert(LS, offset);
                    offset += LS.length();
                    
                } catch (IllegalArgumentException e) {
                }
            }
        }
    }
    
    
    /**
     * コマンド一覧を取得する。
     * 
     * @return
     */
    List<String> getCommands() {
        List<String> ret = null;
        
        // Swing text components keep \n as the line break in their text whatever the platform,
        // while LS is the system separator.
        String s = jTextArea.getText();
        // split takes a regular expression and drops trailing empty strings; with a \n separator,
        // the text a\n\nb\n yields a, an empty string and b.
        String[] commands = s.split(LS);
        if (commands != null) {
            ret = new ArrayList<>();
            for (int i = 0; i < commands.length; i++) {
                // Empty entries from blank lines are skipped here.
                if (commands[i] != null && commands[i].length() > 0) {
                    // When LS is not \n, for example \r\n, the area's \n breaks survive the first
                    // split, so the line is split again on LF.
                    if (commands[i].indexOf(LF) != -1) {
						char[] c = {LF};
						String sLF = new String(c);
                        // Pieces are added as they are; split drops trailing empty pieces, so
                        // a\nb\n gives a and b.
                        String[] newCommands = commands[i].split(sLF);
                        if (newCommands != null) {
                            for (int j = 0; j < newCommands.length; j++) {
                                ret.add(newCommands[j]);
                            }
                        }
                    } else {
                        ret.add(commands[i]);
                    }
                }
            }
        }
        
        return ret;
    }
    
    
    /**
     * コマンド一覧を取得する。
     * 
     * @return
     */
    Vector<String> getCommandsAsVector() {
        Vector<String> ret = null;
        // Copies the parsed command list into a Vector in the same order.
        if (getCommands() != null) {
            ret = new Vector<String>(getCommands());
        }
        
        return ret;
    }
    
    
    /**
     * イベントリスナーを登録する。
     * 
     * @param listener リスナー
     */
    void addLogCollectionEventListener(final LogCollectionEventListener listener) {
        // Holds one listener; a later call replaces the earlier one.
        this.listener = listener;
    }
    
    
    /**
     * イベントリスナーを解除する。
     * 
     * @param listener リスナー
     */
    void removeLogCollectionEventListener(final LogCollectionEventListener listener) {
        // Clears the listener regardless of the argument; events raised afterwards are dropped by
        // the null checks in ActListener and WinListener.
        this.listener = null;
    }
    
    
    //
    // 内部クラス宣言
    //
    /**
     * イベント処理クラス
     *
     */
    private class ActListener implements ActionListener {
        @Override
        public void actionPerformed(final ActionEvent e) {
            // With no listener registered, every button and combo event is ignored.
            if (listener != null) {
                Object source = e.getSource();
                // Events carry this inner handler as their source, not the dialog; LogCollection
                // reads only the event type.
                if (source == jButtonOK) {
                    listener.actionPerformed(
                            new LogCollectionEvent(this, LogCollectionEvent.OK));
                } else if(source == jButtonTest) {
                    listener.actionPerformed(
                            new LogCollectionEvent(this, LogCollectionEvent.EXECUTE_TEST));
                } else if(source == jButtonCancel) {
                    listener.actionPerformed(
                            new LogCollectionEvent(this, LogCollectionEvent.CANCEL));
                } else if(source == jComboBox) {
                    // 装置変更によるコマンドの差し替えのイベントを通知
                    listener.actionPerformed(
                            new LogCollectionEvent(this, LogCollectionEvent.DEVICE_CHANGED));
                }
            }
        }
    }
    
    
    /**
     * イベント処理クラス
     *
     */
    private class ComponentKeyListener extends KeyAdapter {
        @Override
        public void keyPressed(final KeyEvent e) {
            // Only Enter is handled; focus moves device list, IP, port, timeout, login, password,
            // then command area, and other keys keep their normal behaviour.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                Object source = e.getSource();
                if (source == jComboBox) {
                    jTextFieldIp.requestFocus();
                } else if (source == jTextFieldIp) {
                    // Spinner key events come from the editor's text field, so comparisons and
                    // focus use getSpinnerField rather than the spinner.
                    getSpinnerField(jSpinnerPort).requestFocus();
                } else if (source == getSpinnerField(jSpinnerPort)) {
                    getSpinnerField(jSpinnerTimeout).requestFocus();
                } else if (source == getSpinnerField(jSpinnerTimeout)) {
                    jTextFieldLogin.requestFocus();
                } else if (source == jTextFieldLogin) {
                    jTextFieldPassword.requestFocus();
                } else if (source == jTextFieldPassword) {
                    // The chain ends at the command area, which has no key listener, so Enter
                    // there inserts a line break as usual.
                    jTextArea.requestFocus();
                }
            }
        }
    }
    
    
    /**
     * イベント処理クラス
     *
     */
    private class WinListener extends WindowAdapter {
        @Override
        public void windowClosing(final WindowEvent e) {
            // Closing the window acts like Cancel; with no listener, the window stays open because
            // of DO_NOTHING_ON_CLOSE.
            if (listener != null) {
                listener.actionPerformed(
                        new LogCollectionEvent(this, LogCollectionEvent.CANCEL));
            }
        }
    }
    
    
    /**
     * ログ採取画面全体のパネルを作成する。
     */
    private void createGUI() {
        // GUI部品の定義
        JLabel jLabelCommand = new JLabel(res.getString("Dlg.Command"));
        
        // The command area scrolls inside this pane, which takes the grid cell in place of the
        // text area itself.
        JScrollPane scroll = new JScrollPane(this.jTextArea);
        
        // The combo box's action events drive DEVICE_CHANGED; its Enter-key handling is added in
        // getDevicePanel.
        jComboBox.addActionListener(actListener);
        
        // 実行
        GridBagLayout gbl1 = new GridBagLayout();
        this.getContentPane().setLayout(gbl1);
        GridBagConstraints c1 = new GridBagConstraints();
        
        // y counts rows; the post-increment places the five parts in rows 0 to 4, top to bottom.
        int y = 0;
        
        setGridBagLayout(0, y++, 1, 1,
                1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                10, 12, 0, 12,
                this.getContentPane(), getDevicePanel(), gbl1, c1);
        setGridBagLayout(0, y++, 1, 1,
                1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                8, 12, 0, 12,
                this.getContentPane(), getTestInfoPanel(), gbl1, c1);
        setGridBagLayout(0, y++, 1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                8, 12, 0, 12,
                this.getContentPane(), jLabelCommand, gbl1, c1);
        // Only this row has vertical weight and fills both ways, so extra dialog height, including
        // what adjustSize adds, goes to the command area.
        setGridBagLayout(0, y++, 1, 1,
                1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                4, 12, 0, 12,
                this.getContentPane(), scroll, gbl1, c1);
        // Only the last row has a 12-pixel bottom inset, which leaves the gap to the dialog edge.
        setGridBagLayout(0, y++, 1, 1,
                1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                8, 12, 12, 12,
                this.getContentPane(), getButtonPanel(), gbl1, c1);
    }
    
    
    /**
     * デバイスパネルを作成する。
     * 
     * @return
     */
    private JPanel getDevicePanel() {
        JPanel ret = new JPanel();
        
        // Each field label is built by applying the Dlg.Format pattern to its resource text.
        JLabel jLabelDevice =
            new JLabel(this.fmt.format(new Object[] {res.getString("Dlg.DeviceName")}));
        
        this.jComboBox.addKeyListener(keyListener);
        
        // 実行
        GridBagLayout gbl1 = new GridBagLayout();
        ret.setLayout(gbl1);
        GridBagConstraints c1 = new GridBagConstraints();
        setGridBagLayout(0, 0, 1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                0, 0, 0, 0,
                ret, jLabelDevice, gbl1, c1);
        setGridBagLayout(1, 0, 1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                0, 4, 0, 0,
                ret, this.jComboBox, gbl1, c1);
        // An empty label with horizontal weight takes the spare width, keeping the device label
        // and combo box at their preferred sizes on the left.
        setGridBagLayout(2, 0, 1, 1,
                1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                0, 4, 0, 0,
                ret, new JLabel(), gbl1, c1);
        
        return ret;
    }
    
    
    /**
     * テスト実行情報パネルを作成する。
     * 
     * @return
     */
    private JPanel getTestInfoPanel() {
        JPanel ret = new JPanel();
        ret.setBorder(new TitledBorder(res.getString("Dlg.TestCondition")));
        
        JLabel jLabelIp =
            new JLabel(this.fmt.format(new Object[] {res.getString("Dlg.IpAddress")}));
        JLabel jLabelPort =
            new JLabel(this.fmt.format(new Object[] {res.getString("Dlg.TelnetPort")}));
        JLabel jLabelTimeout =
            new JLabel(this.fmt.format(new Object[] {res.getString("Dlg.TelnetTimeout")}));
        JLabel jLabelSecond =
            new JLabel(res.getString("Dlg.Second"));
        JLabel jLabelLogin =
            new JLabel(this.fmt.format(new Object[] {res.getString("Dlg.LoginUser")}));
        JLabel jLabelPassword =
            new JLabel(this.fmt.format(new Object[] {res.getString("Dlg.LoginPassword")}));
        
        // Port spinner starts at 23 and steps by 1 within 0 to 65535.
        SpinnerModel portModel = new SpinnerNumberModel(
                PORT_VALUE,
                0, 65535, PORT_STEP);
        this.jSpinnerPort.setModel(portModel);
        
        // Timeout spinner starts at 5 seconds and steps by 1 within 1 to 10000.
        SpinnerModel timeoutModel = new SpinnerNumberModel(
                TIMEOUT_VALUE,
                TIMEOUT_MIN_VALUE, TIMEOUT_MAX_VALUE, TIMEOUT_STEP);
        this.jSpinnerTimeout.setModel(timeoutModel);
        
        this.jTextFieldIp.addKeyListener(keyListener);
        // Key listeners go on the editor fields only after setModel, because setting a model
        // replaces the spinner's default editor, and a listener added earlier would sit on a
        // discarded field.
        getSpinnerField(this.jSpinnerPort).addKeyListener(keyListener);
        getSpinnerField(this.jSpinnerTimeout).addKeyListener(keyListener);
        this.jTextFieldLogin.addKeyListener(keyListener);
        this.jTextFieldPassword.addKeyListener(keyListener);
        
        // 実行
        GridBagLayout gbl1 = new GridBagLayout();
        ret.setLayout(gbl1);
        GridBagConstraints c1 = new GridBagConstraints();
        // The panel is a three-column grid: labels in column 0 and fields spanning columns 1 and
        // 2, except in the timeout row, where column 2 holds the seconds label.
        setGridBagLayout(0, 0, 1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                8, 12, 0, 0,
                ret, jLabelIp, gbl1, c1);
        setGridBagLayout(1, 0, 2, 1,
                1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                8, 4, 0, 12,
                ret, this.jTextFieldIp, gbl1, c1);
        setGridBagLayout(0, 1, 1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                8, 12, 0, 0,
                ret, jLabelPort, gbl1, c1);
        setGridBagLayout(1, 1, 2, 1,
                0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                8, 4, 0, 12,
                ret, this.jSpinnerPort, gbl1, c1);
        setGridBagLayout(0, 2, 1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                8, 12, 0, 0,
                ret, jLabelTimeout, gbl1, c1);
        // The timeout spinner takes only column 1 so the unit label can sit beside it in column 2.
        setGridBagLayout(1, 2, 1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                8, 4, 0, 0,
                ret, this.jSpinnerTimeout, gbl1, c1);
        setGridBagLayout(2, 2, 1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                8, 4, 0, 12,
                ret, jLabelSecond, gbl1, c1);
        setGridBagLayout(0, 3, 1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                8, 12, 0, 0,
                ret, jLabelLogin, gbl1, c1);
        setGridBagLayout(1, 3, 2, 1,
                1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                8, 4, 0, 12,
                ret, this.jTextFieldLogin, gbl1, c1);
        setGridBagLayout(0, 4, 1, 1,
                0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                8, 12, 12, 0,
                ret, jLabelPassword, gbl1, c1);
        // The password row has a 12-pixel bottom inset, which leaves space above the titled
        // border's lower edge.
        setGridBagLayout(1, 4, 2, 1,
                1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                8, 4, 12, 12,
                ret, this.jTextFieldPassword, gbl1, c1);
        
        return ret;
    }
    
    
    /**
     * スピナーの入力欄を返す。
     * 
     * @param spinner スピナー
     * @return
     */
    private JTextField getSpinnerField(final JSpinner spinner) {
        // The cast holds for spinners whose editor is a JSpinner.DefaultEditor, as the
        // NumberEditor made for a SpinnerNumberModel is; any other editor type would throw
        // ClassCastException.
        return ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
    }
    
    
    /**
     * ボタンパネルを作成する。
     * 
     * @return
     */
    private JPanel getButtonPanel() {
        // All three buttons share ActListener, which tells them apart by event source.
        this.jButtonOK.addActionListener(actListener);
        this.jButtonTest.addActionListener(actListener);
        this.jButtonCancel.addActionListener(actListener);
        
        JPanel ret = new JPanel();
        // FlowLayout centres the buttons in one row, in the order OK, Test, Cancel.
        ret.setLayout(new FlowLayout());
        
        ret.add(this.jButtonOK);
        ret.add(this.jButtonTest);
        ret.add(this.jButtonCancel);
        
        return ret;
    }
    
    
    /**
     * GridBagLayoutを定義する。
     * 
     * @param x GridBagConstraints.gridx
     * @param y GridBagConstraints.gridy
     * @param w GridBagConstraints.gridwidth
     * @param h GridBagConstraints.gridheight
     * @param weightX GridBagConstraints.weightx
     * @param weightY GridBagConstraints.weighty
     * @param anchor GridBagConstraints.anchor
     * @param fill GridBagConstraints.fill
     * @param top GridBagConstraints.insets.top
     * @param left GridBagConstraints.insets.left
     * @param bottom GridBagConstraints.insets.bottom
     * @param right GridBagConstraints.insets.right
     * @param base コンポーネントを追加する親コンポーネント
     * @param parts 追加するコンポーネント
     * @param gbl GridBagLayout
     * @param c GridBagConstraints
     */
    private void setGridBagLayout(
            final int x, final int y, final int w, final int h,
            final double weightX, final double weightY,
            final int anchor, final int fill,
            final int top, final int left, final int bottom, final int right,
            final Container base, final Component parts,
            final GridBagLayout gbl, final GridBagConstraints c) {
        
        // The same GridBagConstraints object is passed to each call, so every field that matters
        // is set here rather than left over from the previous component.
        c.gridx = x;
        c.gridy = y;
        c.gridwidth = w;
        c.gridheight = h;
        c.weightx = weightX;
        c.weighty = weightY;
        c.anchor = anchor;
        c.fill = fill;
        // A new Insets is made each time because the object is assigned to c, not copied into it.
        c.insets = new Insets(top, left, bottom, right);
        
        // GridBagLayout keeps its own copy of the constraints, so later changes to c for the next
        // component leave this one unaffected.
        gbl.setConstraints(parts, c);
        base.add(parts);
    }
}
