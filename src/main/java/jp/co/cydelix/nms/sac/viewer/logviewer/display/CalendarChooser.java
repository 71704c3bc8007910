/*
 * Shows a dialog wrapping a DateTimeChooser so the user can pick a date and a time of day, then
 * hands the result to the registered CalendarChooserListener. showPopup puts the starting Calendar
 * into both the stored value and the chooser, then shows the dialog. The apply button's
 * ButtonListener reads the combined date and time back from the chooser, stores it in value,
 * notifies the listener and hides the dialog. moveCenter positions any window over its parent, or
 * over the screen when there is none.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.display;

import com.klg.jclass.util.calendar.DayTable;
import com.klg.jclass.util.swing.JCRowLayout;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Calendar;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * ログメッセージ詳細画面で時刻選択を行うためのウィンドウです。
 */
public class CalendarChooser extends JDialog implements MouseListener {

    /** 日付選択チューザ */
    private DateTimeChooser dateChooser = null;

    /** 日付格納変数 */
    private Calendar value = null;

    /** 設定ファイルからロードする文字列 */
    private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.display.Res");

    /** メニュー選択時リスナ */
    private CalendarChooserListener listener;

    /**
     * コンストラクタ
     * @param owner 親フレーム
     * @param title ウィンドウ名
     * @param modal モーダルかどうか
     */
    public CalendarChooser(Dialog owner, String title, boolean modal)
    {
        // With modal true, setVisible(true) in showPopup blocks the caller until the dialog is
        // hidden again.
        super(owner, title, modal);

        getContentPane().setLayout(new JCRowLayout());

        //カレンダ設定
        Calendar cal = Calendar.getInstance();
        // The chooser starts at the current time, so its spinners open on the present hour, minute
        // and second until showPopup sets another value.
        dateChooser = new DateTimeChooser(cal);

        //カレンダのタイプを設定
        dateChooser.setChooserType(3);

        //操作ボタン
        JButton jButton = new JButton(bundle.getString("Menu.Apply"));
        // ButtonListener is an inner class, so it reads and writes this dialog's value and
        // dateChooser fields directly.
        jButton.addActionListener(new ButtonListener());
        JPanel subPanel = new JPanel();
        subPanel.setLayout(new FlowLayout());
        subPanel.add(jButton);

        // This replaces the row layout set at the start of the constructor, so the chooser ends up
        // in the center and the apply button panel below it.
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(dateChooser, BorderLayout.CENTER);
        getContentPane().add(subPanel, BorderLayout.SOUTH);

        //日付クリック判定リスナー
        ((DayTable)dateChooser.getDayComponent()).getViewport().getView().addMouseListener(this);
    }

    /**
     * マウスイベント
     */
    public void mouseClicked(MouseEvent e)
    {
    }
    public void mousePressed(MouseEvent e)
    {
    }
    public void mouseReleased(MouseEvent e)
    {
    }
    public void mouseEntered(MouseEvent e)
    {
    }
    public void mouseExited(MouseEvent e)
    {
    }

    /**
     * 設定された日付を返す
     * @return 設定日付
     */
    public Calendar getValue()
    {
        // Returns the Calendar passed to showPopup, or the one built by the last apply, whichever
        // came later; it is null before either happens.
        return value;
    }

    /**
     * カレンダーポップアップを表示。
     * @param cal デフォルトで表示させる日
     */
    public void showPopup(Calendar cal)
    {
        // Storing the seed first means getValue still returns the starting date if the dialog is
        // closed without pressing apply.
        value = cal;
        dateChooser.setValue(cal);
        setVisible(true);
    }

    /**
     * ウィンドウの表示・非表示を設定します。
     */
    public void setVisible(boolean visible)
    {
        super.setVisible(visible);
    }

    /**
     * リスナーを登録します。
     * @param listener リスナー
     */
    public void addCalendarChooserListener(CalendarChooserListener listener)
    {
        // Holds a single listener, so each call replaces the previous one and only the latest is
        // notified on apply.
        this.listener = listener;
    }


    /**
     * 適用ボタン押下時イベント
     */
    class ButtonListener implements ActionListener {
        public void actionPerformed (ActionEvent e) {
            // The day comes from the calendar, and the hour, minute and second come from the
            // spinners.
            value = dateChooser.getValue();
            // The event's source is the apply button, not this dialog.
            listener.applyDateTime(new CalendarChooserEvent(e.getSource(), value));
            // Hiding after the listener returns is what lets a modal showPopup call return to its
            // caller.
            setVisible(false);
        }
    }

    /**
     * dialog画面を父ウィンドウの中心に移動
     * @param self 自ウィンドウ
     * @param parent 親ウィンドウ
     */
    public void moveCenter(Window self, Window parent)
    {
        int x = 0, y = 0;

        // 引数(dialog)の大きさを取得
        Dimension selfSize = self.getSize();

        // A window that has not been packed or shown can report a zero size, so its preferred size
        // is used instead.
        if(selfSize == null || selfSize.width <= 0 || selfSize.height <= 0)
            selfSize = self.getPreferredSize();

        Dimension parentSize;
        Point parentLoc = new Point(0, 0);
        if(parent == null)
        {
            // 親がない場合はデスクトップが親
            parentSize = Toolkit.getDefaultToolkit().getScreenSize();
        }
        else
        {
            parentSize = parent.getSize();
            // With no parent, parentLoc stays at (0,0), so centering is done relative to the
            // screen's top-left corner.
            parentLoc = parent.getLocation();
        }

        if(selfSize != null && parentSize != null)
        {
            // 中央寄せの座標計算
            x = ((parentSize.width - selfSize.width) / 2) + parentLoc.x;
            y = ((parentSize.height - selfSize.height) / 2) + parentLoc.y;
            // A dialog larger than its parent near the origin gives a negative offset, for example
            // (200 - 400) / 2 + 0 = -100, which is clamped to 0.
            if(x < 0)
                x = 0;
            if(y < 0)
                y = 0;
            self.setLocation(x, y);    // dialog画面を移動
        }
    }
}
