/*
 * Shows a dialog where the user picks a date plus an hour and minute, and confirms the choice with
 * an Apply button. showPopup loads a Calendar into the embedded DateTimeChooser and makes the
 * dialog visible. Pressing Apply reads the combined date and time back and stores it in value. It
 * then passes that value to the registered CalendarChooserListener inside a CalendarChooserEvent
 * and hides the dialog. A listener must be registered before Apply is pressed, and only one is
 * held at a time; the static moveCenter helper positions any window over its parent or the screen.
 */
package jp.co.cydelix.nms.sac.taskscheduler.calendar;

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
 * 日時選択ダイアログ。
 * 
 * 日時を選択する為のカレンダを組み込んだダイアログ。
 */
public class CalendarChooser extends JDialog implements MouseListener {

    /** 日付選択コンポーネント。 */
    private DateTimeChooser dateChooser = null;

    /** 選択された日時。 */
    private Calendar value = null;

    /** リソースバンドル。 */
    private static ResourceBundle bundle = Res
        .getBundle("jp.co.cydelix.nms.sac.taskscheduler.calendar.Res");

    /** 日時選択リスナー。 */
    private CalendarChooserListener listener;

    /**
     * 日時選択ダイアログを生成する。
     * 
     * @param owner 親ダイアログ
     * @param title タイトル文字列
     * @param modal モーダルフラグ
     */
    public CalendarChooser(Dialog owner, String title, boolean modal) {
        super(owner, title, modal);

        getContentPane().setLayout(new JCRowLayout());
        Calendar cal = Calendar.getInstance();
        // The chooser starts on the current date and time; showPopup later overwrites this with
        // the caller's Calendar.
        dateChooser = new DateTimeChooser(cal);
        dateChooser.setChooserType(3);

        // ボタンの追加
        JButton jButton = new JButton(bundle.getString("Menu.Apply"));
        jButton.addActionListener(new ButtonListener());
        JPanel subPanel = new JPanel();
        subPanel.setLayout(new FlowLayout());
        subPanel.add(jButton);

        // This BorderLayout replaces the JCRowLayout set at the start of the constructor, so the
        // chooser fills the centre and the Apply button panel sits at the bottom.
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(dateChooser, BorderLayout.CENTER);
        getContentPane().add(subPanel, BorderLayout.SOUTH);

        // The cast relies on the chooser's day component being a DayTable, and the mouse listener
        // is attached to the table's scrolled view rather than to the scroll pane itself.
        DayTable dayTable = (DayTable) dateChooser.getDayComponent();
        dayTable.getViewport().getView().addMouseListener(this);
    }

    /**
     * {@inheritDoc}
     * 
     * {@inheritDoc}
     */
    @Override
    public void mouseClicked(MouseEvent e) {
    }

    /**
     * {@inheritDoc}
     * 
     * {@inheritDoc}
     */
    @Override
    public void mousePressed(MouseEvent e) {
    }

    /**
     * {@inheritDoc}
     * 
     * {@inheritDoc}
     */
    @Override
    public void mouseReleased(MouseEvent e) {
    }

    /**
     * {@inheritDoc}
     * 
     * {@inheritDoc}
     */
    @Override
    public void mouseEntered(MouseEvent e) {
    }

    /**
     * {@inheritDoc}
     * 
     * {@inheritDoc}
     */
    @Override
    public void mouseExited(MouseEvent e) {
    }

    /**
     * 選択された日付を取得する。
     * 
     * @return 選択された日付
     */
    public Calendar getValue() {
        // Returns the Calendar passed to showPopup until Apply is pressed, after which it holds
        // the value read from the chooser; closing the dialog any other way leaves the earlier
        // value.
        return value;
    }

    /**
     * 可視状態に設定する。
     * 
     * この可視設定では日付の初期化をする。
     * 
     * @param cal 表示する日付
     */
    public void showPopup(Calendar cal) {
        // Stored first so getValue returns the caller's own Calendar if the dialog is closed
        // without pressing Apply.
        value = cal;
        // cal must not be null, since DateTimeChooser.setValue reads its hour and minute fields.
        dateChooser.setValue(cal);

        // When the dialog was built as modal, this call blocks the caller until the dialog is
        // hidden again.
        setVisible(true);
    }

    /**
     * {@inheritDoc}
     * 
     * {@inheritDoc}
     */
    @Override
    public void setVisible(boolean flag) {
        super.setVisible(flag);
    }

    /**
     * ボタンが押下された時のリスナー。
     * 
     * 選択された日付を取得し、CalendarChooserListener.applyDateTimeに引き渡す。
     */
    class ButtonListener implements ActionListener {
        /**
         * 選択された日付を取得し、CalendarChooserListener.applyDateTimeに引き渡す。
         * {@inheritDoc}
         */
        @Override
        public void actionPerformed(ActionEvent e) {
            // Order matters: value is updated before the listener runs, so a listener calling
            // getValue already sees the new date and time.
            value = dateChooser.getValue();

            // The event's source is the Apply button, not the dialog.
            listener.applyDateTime(new CalendarChooserEvent(e.getSource(), value));

            // Hiding only after notification means a modal showPopup call returns once the
            // listener has finished.
            setVisible(false);
        }
    }

    /**
     * リスナーを追加する。
     * 
     * @param l 日時選択リスナー
     */
    public void addCalendarChooserListener(CalendarChooserListener l) {
        // Replaces any earlier listener instead of adding to a list, so only the last one
        // registered is notified.
        this.listener = l;
    }

    /**
     * windowsを親ウィンドウの中央に配置する。
     * 
     * @param windows 移動対象Windows
     * @param parentWindows 親Windows
     */
    public static void moveCenter(Window windows, Window parentWindows) {
        // Before a window is packed or shown its size can be zero, so the preferred size is used
        // instead.
        Dimension tSize = windows.getSize();
        if (tSize == null || tSize.width <= 0 || tSize.height <= 0) {
            tSize = windows.getPreferredSize();
        }

        Point pLoc = new Point(0, 0);
        Dimension pSize;
        // Without a parent the window is centred on the whole screen, taking the origin as 0,0.
        if (parentWindows == null) {
            pSize = Toolkit.getDefaultToolkit().getScreenSize();
        } else {
            pSize = parentWindows.getSize();
            pLoc = parentWindows.getLocation();
        }

        if (tSize == null || pSize == null) {
            return;
        }

        // 親ダイアログの中心座標を算出
        int x = ((pSize.width - tSize.width) / 2) + pLoc.x;
        // Example: a parent of 800x600 at (100,50) and a window of 200x100 give x =
        // (800-200)/2+100 = 400 and y = (600-100)/2+50 = 300.
        int y = ((pSize.height - tSize.height) / 2) + pLoc.y;

        // 新たにオープンするウインドウがデスクトップ外にはみ出さないようにする
        if (x < 0) {
            // Only negative coordinates are clamped; a window 300 wide over a parent 100 wide at
            // x=0 gets x=-100, which becomes 0.
            x = 0;
        }
        if (y < 0) {
            y = 0;
        }
        windows.setLocation(x, y);
    }
}
