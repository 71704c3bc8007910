/*
 * Combines a calendar date chooser with hour and minute spinners so that one component edits a
 * full date and time. The constructor seeds both spinners from the given Calendar and places the
 * date chooser above a panel holding the spinners and their labels. setValue pushes a Calendar
 * into all three parts. getValue reads the date back, overwrites its hour and minute with the
 * spinner values and sets its seconds to zero. CalendarChooser drives it through setChooserType,
 * setValue, getValue and getDayComponent.
 */
package jp.co.cydelix.nms.sac.taskscheduler.calendar;

import com.klg.jclass.util.calendar.CalendarComponent;
import com.klg.jclass.util.calendar.CalendarContainer;
import com.klg.jclass.util.calendar.JCDateChooser;
import com.klg.jclass.util.swing.JCColumnLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Calendar;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.BevelBorder;

/**
 * 日時選択コンポーネント。
 * 
 * 日付と時間を選択する為のコンポーネント。
 */
class DateTimeChooser extends CalendarContainer {
    /** 最小時間。 */
    private final int MIN_TIME = 0;

    /** 最大時間。 */
    private final int MAX_HOUR = 23;

    /** 最大分。 */
    private final int MAX_MINUTE = 59;

    /** ステップ数。 */
    private final int STEP = 1;

    /** 日付選択コンポーネント。 */
    JCDateChooser dchooser = null;

    /** 時スピナ。 */
    JSpinner hourSpinner = null;

    /** 時更新モデル。 */
    SpinnerNumberModel hourModel = null;

    /** 分スピナ。 */
    JSpinner minuteSpinner = null;

    /** 分更新モデル。 */
    SpinnerNumberModel minuteModel = null;

    /** リソースバンドル。 */
    private static ResourceBundle bundle = Res
        .getBundle("jp.co.cydelix.nms.sac.taskscheduler.calendar.Res");

    /**
     * 日時選択コンポーネントを生成する。
     * 
     * @param cal 初期値として表示する日時。
     */
    public DateTimeChooser(Calendar cal) {
        setLayout(new JCColumnLayout(0));

        dchooser = new JCDateChooser();

        hourSpinner = new JSpinner();
        // The models hold Integers in 0 to 23 and 0 to 59; HOUR_OF_DAY and MINUTE always fall
        // inside those ranges, so the model constructors accept the initial values, and the
        // Integer casts in getValue rely on these models.
        hourModel = new SpinnerNumberModel(cal.get(Calendar.HOUR_OF_DAY),
            MIN_TIME, MAX_HOUR, STEP);
        hourSpinner.setModel(hourModel);

        minuteSpinner = new JSpinner();
        minuteModel = new SpinnerNumberModel(cal.get(Calendar.MINUTE),
            MIN_TIME, MAX_MINUTE, STEP);
        minuteSpinner.setModel(minuteModel);

        // Replaces the column layout set at the start, so the date chooser takes the centre and
        // the time panel the bottom.
        setLayout(new BorderLayout());
        add(dchooser, BorderLayout.CENTER);
        add(getPanel1(), BorderLayout.SOUTH);
    }

    /**
     * 日付コンポーネントの選択タイプを設定する。
     * 
     * @param type 日付コンポーネントの選択タイプ
     */
    public void setChooserType(int type) {
        dchooser.setChooserType(type);

        // Lays the container out again after the date chooser's type changes.
        doLayout();
    }

    /**
     * カレンダーコンポーネントを取得する。
     * 
     * @return カレンダーコンポーネント
     */
    public CalendarComponent getDayComponent() {
        return dchooser.getDayComponent();
    }

    /**
     * 指定された日時を取得する。
     * 
     * @return 指定された日時
     */
    public Calendar getValue() {
        Calendar ret = dchooser.getValue();
        // Only the date part of the chooser's Calendar is kept; for example, a chosen day with the
        // spinners at 14 and 5 yields that day at 14:05:00.
        ret.set(Calendar.HOUR_OF_DAY, ((Integer) (hourSpinner.getValue()))
            .intValue());
        ret.set(Calendar.MINUTE, ((Integer) (minuteSpinner.getValue()))
            .intValue());
        ret.set(Calendar.SECOND, 0);
        return ret;
    }

    /**
     * 指定された日時を設定する。
     * 
     * @param cal 設定する日時
     */
    public void setValue(Calendar cal) {
        dchooser.setValue(cal);
        // cal must be non-null; the hour and minute it supplies always lie inside the spinner
        // model ranges.
        hourSpinner.setValue(new Integer(cal.get(Calendar.HOUR_OF_DAY)));
        minuteSpinner.setValue(new Integer(cal.get(Calendar.MINUTE)));

    }

    /**
     * 時分選択コンポーネントを取得する。
     * 
     * @return スピナーコンポーネントパネル
     */
    private JPanel getPanel1() {
        JPanel ret = new JPanel();
        ret.setBorder(new BevelBorder(BevelBorder.LOWERED));

        JLabel jLabel0 = new JLabel(bundle.getString("Menu.Hour"));
        JLabel jLabel1 = new JLabel(bundle.getString("Menu.Minute"));
        GridBagLayout gbl1 = new GridBagLayout();
        ret.setLayout(gbl1);
        GridBagConstraints c1 = new GridBagConstraints();

        // Four cells in one row: hour spinner, hour label, minute spinner, minute label. The
        // spinners get weightx 0.33 and fill horizontally, so they absorb extra width, while the
        // labels, with weight 0, keep their natural size. Only the first cell has a 12-pixel left
        // inset; the others use 8.
        setGridBagLayout(0, 0, 1, 1, 0.33, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, 10, 12, 12, 0,
            ret, hourSpinner, gbl1, c1);

        setGridBagLayout(1, 0, 1, 1, 0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, 10, 8, 12, 0,
            ret, jLabel0, gbl1, c1);

        setGridBagLayout(2, 0, 1, 1, 0.33, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, 10, 8, 12, 0,
            ret, minuteSpinner, gbl1, c1);

        setGridBagLayout(3, 0, 1, 1, 0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, 10, 8, 12, 0,
            ret, jLabel1, gbl1, c1);
        return ret;
    }

    /**
     * GridBagLayoutの設定を行う
     * 
     * @param gridx x
     * @param gridy y
     * @param gridwidth 幅
     * @param gridheight 高さ
     * @param weightx 横幅
     * @param weighty 縦幅
     * @param anchor アンカー
     * @param fill 伸ばし方向
     * @param top 上余白
     * @param left 左余白
     * @param bottom 下余白
     * @param right 右余白
     * @param base 配置先
     * @param parts 配置対象
     * @param gbl GridBagLayout
     * @param c GridBagConstraints
     */
    private void setGridBagLayout(int gridx, int gridy, int gridwidth,
        int gridheight, double weightx, double weighty, int anchor, int fill,
        int top, int left, int bottom, int right, Container base,
        Component parts, GridBagLayout gbl, GridBagConstraints c) {
        // One GridBagConstraints object is reused for every cell; this works because
        // GridBagLayout.setConstraints stores a copy, and each call overwrites every field set
        // here before the next component is added.
        c.gridx = gridx;
        c.gridy = gridy;
        c.gridwidth = gridwidth;
        c.gridheight = gridheight;
        c.weightx = weightx;
        c.weighty = weighty;
        c.anchor = anchor;
        c.fill = fill;
        c.insets = new Insets(top, left, bottom, right);
        gbl.setConstraints(parts, c);
        base.add(parts);
    }
}
