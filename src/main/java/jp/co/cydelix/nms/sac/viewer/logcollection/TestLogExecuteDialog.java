/*
 * Shows the progress of a log collection test in a dialog owned by the JDialog passed in. It has
 * labels for the device and IP address, a scrolling log pane, and Close and Stop buttons. The
 * caller fills the labels, feeds log objects through insertTelnetLog and enables or disables Stop.
 * Button presses and the window close box become TestExceuteEvent CLOSE or STOP events passed to
 * the one registered listener, which decides what happens; with no listener these actions do
 * nothing.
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jp.co.cydelix.nms.sac.common.SACRTLData;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.xmlaccess.RTLXMLAccess;

/**
 * LogCollectionDialogのテスト実行ダイアログ．
 *
 */
class TestLogExecuteDialog
    extends JDialog
{
    /**
     * 国際化対応情報をキャッシュする変数（ダイアログ情報）
     */
    private ResourceBundle      res         = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logcollection.Res");
    /**
     * Message Format用変数
     */
    private MessageFormat       fmt         = new MessageFormat(res.getString("Dlg.Format"));
    /**
     * Dialogに表示させる機種名を表示させるJLabel
     */
    private JLabel              jLabelDevice = new JLabel();
    /**
     * Dialogに表示させるIPアドレスを表示させるJLabel
     */
    private JLabel              jLabelIp = new JLabel();
    /**
     * Dialogに表示させるテストログを表示させるText Pane
     */
    private TestExecuteTextPane textPane = null;
    /**
     * Dialogに表示する「閉じる」ボタン
     */
    private JButton             jButtonClose = new JButton(res.getString("Dlg.Close"));
    /**
     * Dialogに表示する「停止」ボタン
     */
    private JButton             jButtonStop = new JButton(res.getString("Dlg.Stop"));
    /**
     * Dialogイベントを通知するリスナー
     */
    private TestExceuteEventListener listener = null;
    /**
     * アクションリスナー
     */
    private ActListener          actListener   = null;

    /**
     * コンストラクタ
     *
     * @param parent 親Dialog(LogCollectionDialog)
     * @param modal true：モーダルダイアログ, false：ノンモーダルダイアログ
     */
    TestLogExecuteDialog(JDialog parent, boolean modal)
    {
        super(parent, modal);

        setTitle(res.getString("Dlg.TestTitle"));
        // The window does not close itself; closing only sends a CLOSE event, and the listener
        // decides whether to hide or dispose the dialog.
        setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        // WinListener turns the close box into a CLOSE event for the listener.
        addWindowListener(new WinListener());

        // actListener must exist before createGUI, because getButtonPanel attaches it to both
        // buttons while the layout is built.
        actListener = new ActListener();
        createGUI();

        // pack sets the size from the preferred layout first, and adjustSize then enlarges that,
        // so the final size depends on the laid-out content.
        pack();
        adjustSize();

        // 本ダイアログはコンストラクタにて呼び出し元JDialogを引数でもらっているので，
        // 呼び出し元JDialogを基準に画面センターへ表示する．
        setLocationRelativeTo(parent);
    }

    /**
     * サイズを調整する．
     *
     */
    private void adjustSize()
    {
        Dimension d = getSize();
        // Width grows 3.5 times and height doubles from the packed size, so 200 x 150 becomes 700
        // x 300; the cast truncates, so a width of 201 gives 703.
        d = new Dimension((int)(d.width*3.5), d.height*2);
        setSize(d);
    }

    /**
     * 実行するデバイスの機種名ラベルを設定する．
     *
     * @param device 実行するデバイスの機種名
     */
    void setDeviceName(String device)
    {
        jLabelDevice.setText(device);
    }

    /**
     * 実行するデバイスのIPアドレスラベルを設定する．
     *
     * @param ipAddress 実行するデバイスのIPアドレス
     */
    void setIpAddress(String ipAddress)
    {
        jLabelIp.setText(ipAddress);
    }

    /**
     * 利用試験リアルタイムログを表示する．
     *
     * @param telnetLog 利用試験リアルタイムログ
     */
    void insertTelnetLog(SACRTTelnetLogObject telnetLog)
    {
        // textPane is created in createGUI during construction, so it is already set when a caller
        // reaches this method.
        textPane.telnetLog_notifyTelnetLog(telnetLog);
    }

    /**
     * 「停止」ボタンのEnable/Disable
     *
     * @param bool true Enableにする, false Disableにする
     */
    void setStopButtonEnabled(boolean bool)
    {
        jButtonStop.setEnabled(bool);
    }

    /**
     * DialogからFireされる主なイベントを受け取るイベントリスナーを設定する．
     *
     * @param listener DialogからFireされる主なイベントを受け取るイベントリスナー
     */
    void addTestExceuteEventListener(TestExceuteEventListener listener)
    {
        // Only one listener is held; adding another replaces it.
        this.listener = listener;
    }

    /**
     * DialogからFireされる主なイベントを受け取るイベントリスナーを削除する．
     *
     * @param listener DialogからFireされる主なイベントを受け取るイベントリスナー
     */
    void removeTestExceuteEventListener(TestExceuteEventListener listener)
    {
        // The argument is ignored, and the held listener is cleared whichever one is passed.
        this.listener = null;
    }

    /**
     * 本Dialog内のボタンからFireされるイベントのリスナー．
     *
     */
    private class ActListener
        implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            // Without a listener the button press is dropped.
            if(listener != null) {
                Object source = e.getSource();
                if(source == jButtonClose) {
                    // The event source is this ActListener, not the dialog, so a receiver cannot
                    // use getSource to reach the dialog.
                    listener.actionPerformed(new TestExceuteEvent(this, TestExceuteEvent.CLOSE));
                }
                else if(source == jButtonStop) {
                    listener.actionPerformed(new TestExceuteEvent(this, TestExceuteEvent.STOP));
                }
            }
        }
    }

    /**
     * 本ダイアログのウィンドウイベントを受け取るリスナー．
     *
     */
    private class WinListener
        extends WindowAdapter
    {
        @Override
        public void windowClosing(WindowEvent e)
        {
            // As with the buttons, the event source is this WinListener rather than the dialog,
            // and with no listener the close request is ignored.
            if(listener != null) {
                listener.actionPerformed(new TestExceuteEvent(this, TestExceuteEvent.CLOSE));
            }
        }
    }

    /**
     * 本Dialogの画面レイアウトを作成する．
     *
     */
    private void createGUI()
    {
        int top, left, bottom, right;

        // Dlg.Format turns each label name into a caption; with the English bundle, "Device"
        // becomes "Device : ".
        JLabel jLabel1 = new JLabel(fmt.format(new Object[]{res.getString("Dlg.DeviceName")}));
        JLabel jLabel2 = new JLabel(fmt.format(new Object[]{res.getString("Dlg.IpAddress")}));

        // The SACRTLData for the log pane is read once here, when the dialog is built.
        RTLXMLAccess xmlAccess = new RTLXMLAccess();
        SACRTLData lData = xmlAccess.readRTLData();
        textPane = new TestExecuteTextPane(lData);
        // The pane sits in a scroll pane, so long logs scroll instead of enlarging the dialog.
        JScrollPane scroll = new JScrollPane(textPane);

        GridBagLayout gbl1 = new GridBagLayout();

        getContentPane().setLayout(gbl1);
        // One GridBagConstraints object is reused for every cell. GridBagLayout.setConstraints
        // stores a copy, and setGridBagLayout overwrites each field it sets, so the cells laid out
        // earlier are not affected.
        GridBagConstraints c1 = new GridBagConstraints();

        int row, col;

        row = 0;
        col = 0;
        top = 10;    left = 12;    bottom = 0;    right = 0;
        // Rows 0 and 1 put a caption with no weight in column 0 and its value in column 1 with
        // weightx 1.0, so extra width goes to the value labels.
        setGridBagLayout(col, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                         top, left, bottom, right,
                         getContentPane(), jLabel1, gbl1, c1);
        col = 1;
        top = 10;    left = 4;    bottom = 0;    right = 12;
        setGridBagLayout(col, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                         top, left, bottom, right,
                         getContentPane(), jLabelDevice, gbl1, c1);

        row = 1;
        col = 0;
        // Rows after the first use a top inset of 8 instead of 10, with the same 12-pixel left
        // margin.
        top = 8;    left = 12;    bottom = 0;    right = 0;
        setGridBagLayout(col, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                         top, left, bottom, right,
                         getContentPane(), jLabel2, gbl1, c1);
        col = 1;
        top = 8;    left = 4;    bottom = 0;    right = 12;
        setGridBagLayout(col, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                         top, left, bottom, right,
                         getContentPane(), jLabelIp, gbl1, c1);

        row =  2;
        col =  0;
        top = 8;    left = 12;    bottom = 0;    right = 12;
        // The scroll pane spans both columns and is the only cell with weighty 1.0, so it takes
        // all extra height, including the height added by adjustSize.
        setGridBagLayout(col, row, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                top, left, bottom, right,
                getContentPane(), scroll, gbl1, c1);

        top = 8;    left = 12;    bottom = 12;    right = 12;
        row = 3;
        // The button panel spans both columns in the last row, and its bottom inset of 12 gives
        // the dialog its lower margin.
        setGridBagLayout(0, row, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
                         GridBagConstraints.HORIZONTAL,
                         top, left, bottom, right,
                         getContentPane(), getButtonPanel(), gbl1, c1);
    }

    /**
     * 本ダイアログに存在する「閉じる」「停止」ボタンを持つJPanelを作成して返す．
     *
     * @return 本ダイアログに存在する「閉じる」「停止」ボタンを持つJPanel
     */
    private JPanel getButtonPanel()
    {
        // ボタンにアクションリスナーを付与する．
        jButtonClose.addActionListener(actListener);
        // Each call adds the listener again; getButtonPanel is called once, from createGUI, and a
        // second call would make each press fire twice.
        jButtonStop.addActionListener(actListener);

        JPanel ret = new JPanel();
        // FlowLayout centers Close and Stop on their row by default, in the order they are added.
        ret.setLayout(new FlowLayout());
        ret.add(jButtonClose);
        ret.add(jButtonStop);

        return ret;
    }


    /**
     * Sets the position, span, weights, anchor, fill and insets for one component and adds it to
     * base; other constraint fields such as ipadx keep whatever value c already held.
     */
    private void setGridBagLayout(int x, int y,
                                  int w, int h,
                                  double weightX, double weightY,
                                  int anchor,
                                  int fill,
                                  int top, int left, int bottom, int right,
                                  Container base,
                                  Component parts,
                                  GridBagLayout gbl,
                                  GridBagConstraints c)
    {
        c.gridx      = x;
        c.gridy      = y;

        c.gridwidth  = w;
        c.gridheight = h;

        c.weightx    = weightX;
        c.weighty    = weightY;

        c.anchor     = anchor;
        c.fill       = fill;

        c.insets     = new Insets(top, left, bottom, right);

        gbl.setConstraints(parts, c);
        // The constraints are registered before add, and they only take effect because base uses
        // gbl as its layout.
        base.add(parts);

    }
}
