/*
 * Combines a JClass date chooser with three spinners so one Calendar carries both a day and a time
 * of day. The constructor fills the spinners from the given Calendar and places the date chooser
 * above a bevelled row of hour, minute and second spinners with labels. setValue pushes a Calendar
 * into the date chooser and all three spinners. getValue takes the date chooser's Calendar and
 * overwrites its hour, minute and second with the spinner values. getPanel1 and setGridBagLayout
 * only build the spinner row.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.display;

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
 * 日付＋時刻選択カレンダーです。
 */
class DateTimeChooser extends CalendarContainer {

  /** スピナの最小時間 */
  private final int MIN_TIME = 0;

  /**
   * The upper bound 23 matches Calendar.HOUR_OF_DAY, the 24-hour field used with this spinner.
   */
  private final int MAX_HOUR = 23;

  /**
   * Minutes run from 0 to 59, matching Calendar.MINUTE.
   */
  private final int MAX_MINUTE = 59;

  /**
   * Seconds run from 0 to 59, matching Calendar.SECOND.
   */
  private final int MAX_SECOND = 59;

  /**
   * Each arrow click moves a spinner by one unit.
   */
  private final int STEP = 1;

  /** カレンダコンポーネント */
  JCDateChooser dchooser = null;

  /** 時刻スピナ */
  JSpinner hourSpinner = null;

  /** 時刻スピナのモデル */
  SpinnerNumberModel hourModel = null;

  /** 分スピナ */
  JSpinner minuteSpinner = null;

  /** 分スピナのモデル */
  SpinnerNumberModel minuteModel = null;

  /** 秒スピナ */
  JSpinner secondSpinner = null;

  /** 秒スピナのモデル */
  SpinnerNumberModel secondModel = null;

  /**
   * Holds the label texts read by getPanel1 under the keys Menu.Hour, Menu.Minute and Menu.Second.
   */
  private static ResourceBundle bundle = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logviewer.display.Res");

  /**
   * コンストラクタ
   * @param cal 初期表示する時刻
   */
  public DateTimeChooser(Calendar cal) {
    super();

    setLayout(new JCColumnLayout(0));

    dchooser = new JCDateChooser();

    hourSpinner = new JSpinner();
    // Only the time fields of cal are used here, and each initial value lies inside its model's
    // range. For example, 14:05:30 gives spinner values 14, 5 and 30.
    hourModel = new SpinnerNumberModel(cal.get(Calendar.HOUR_OF_DAY), MIN_TIME, MAX_HOUR, STEP);
    hourSpinner.setModel(hourModel);
    minuteSpinner = new JSpinner();
    minuteModel = new SpinnerNumberModel(cal.get(Calendar.MINUTE), MIN_TIME, MAX_MINUTE, STEP);
    minuteSpinner.setModel(minuteModel);
    secondSpinner = new JSpinner();
    secondModel = new SpinnerNumberModel(cal.get(Calendar.SECOND), MIN_TIME, MAX_SECOND, STEP);
    secondSpinner.setModel(secondModel);

    setLayout(new BorderLayout());
    add(dchooser, BorderLayout.CENTER);
    add(getPanel1(), BorderLayout.SOUTH);
  }

  /**
   * カレンダーの表示形式を設定。
   * @param type 表示形式
   */
  public void setChooserType(int type) {
    // doLayout is called again because changing the chooser type can change which subcomponents
    // need space.
    dchooser.setChooserType(type);
    doLayout();
  }

  /**
   * カレンダーを返す。
   * @return カレンダー
   */
  public CalendarComponent getDayComponent() {
    // CalendarChooser casts this to DayTable to attach its mouse listener to the day grid.
    return dchooser.getDayComponent();
  }

  /**
   * カレンダーで指定された時刻を返す。
   * 日付にスピナの時・分・秒を設定する。
   * @return カレンダーで指定された時刻
   * @see com.klg.jclass.util.calendar.JCDateChooser#getValue()
   */
  public Calendar getValue() {
    // The year, month and day come from the date chooser's Calendar, which is then modified and
    // returned.
    Calendar ret = dchooser.getValue();
    // The cast holds because every spinner uses an integer SpinnerNumberModel. For example,
    // spinners at 9, 30 and 0 turn the chosen day into that day at 09:30:00.
    ret.set(Calendar.HOUR_OF_DAY, ((Integer) hourSpinner.getValue()).intValue());
    ret.set(Calendar.MINUTE, ((Integer) minuteSpinner.getValue()).intValue());
    ret.set(Calendar.SECOND, ((Integer) secondSpinner.getValue()).intValue());
    return ret;
  }

  /**
   * カレンダーに時刻を設定する。
   * @param cal 設定する時刻
   * @see com.klg.jclass.util.calendar.JCDateChooser#setValue(java.util.Calendar)
   */
  public void setValue(Calendar cal) {
    dchooser.setValue(cal);
    // The spinners are updated to match cal, so calling getValue with the controls untouched gives
    // back the same time of day.
    hourSpinner.setValue(new Integer(cal.get(Calendar.HOUR_OF_DAY)));
    minuteSpinner.setValue(new Integer(cal.get(Calendar.MINUTE)));
    secondSpinner.setValue(new Integer(cal.get(Calendar.SECOND)));
  }

  /**
   *  パネルの中身構築
   *  @return Jpanel パネル
   */
  private JPanel getPanel1() {
    //パネル変数宣言
    JPanel ret = new JPanel();
    // The lowered bevel visually separates the time row from the calendar above it.
    ret.setBorder(new BevelBorder(BevelBorder.LOWERED));

    //ラベル
    JLabel jLabel0 = new JLabel(bundle.getString("Menu.Hour"));
    JLabel jLabel1 = new JLabel(bundle.getString("Menu.Minute"));
    JLabel jLabel2 = new JLabel(bundle.getString("Menu.Second"));

    //パネル内レイアウト設定
    GridBagLayout gbl1 = new GridBagLayout();
    GridBagConstraints c1 = new GridBagConstraints();

    ret.setLayout(gbl1);
    // Row 0 holds six cells that alternate spinner and label. Spinners have weight 0.33 and fill
    // horizontally, while labels have weight 0, so extra width is shared among the three spinners.
    // The outer edges get 12-pixel insets and the inner gaps 8.
    setGridBagLayout(0, 0, 1, 1, 0.33, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 10, 12, 12,
        0, ret, hourSpinner, gbl1, c1);
    setGridBagLayout(1, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 10, 8, 12, 0,
        ret, jLabel0, gbl1, c1);
    setGridBagLayout(2, 0, 1, 1, 0.33, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 10, 8, 12, 0,
        ret, minuteSpinner, gbl1, c1);
    setGridBagLayout(3, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 10, 8, 12, 0,
        ret, jLabel1, gbl1, c1);
    setGridBagLayout(4, 0, 1, 1, 0.33, 1.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 10, 8, 12, 0,
        ret, secondSpinner, gbl1, c1);
    setGridBagLayout(5, 0, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, 10, 8, 12, 12,
        ret, jLabel2, gbl1, c1);
    return ret;
  }

  /**
   * グリッドバックレイアウト設定
   * @param x x座標
   * @param y y座標
   * @param w 幅
   * @param h 高
   * @param weight_x 横の割合
   * @param weight_y 縦の割合
   * @param anchor 位置
   * @param fill 埋め表示
   * @param top 中身位置(上)
   * @param left 中身位置(左)
   * @param bottom 中身位置(下)
   * @param right 中身位置(右)
   * @param base_panel ベースのパネル
   * @param parts 配置部品
   * @param gbl グリッドバイレイアウト
   * @param c_temp 設定に使う制約
   */
  private void setGridBagLayout(int x, int y, int w, int h, double weight_x, double weight_y, int anchor,
      int fill, int top, int left, int bottom, int right, Container base_panel, Component parts,
      GridBagLayout gbl, GridBagConstraints c_temp) {
    // The same constraints object is reused for every cell, and each call resets every field it
    // uses. GridBagLayout.setConstraints stores a copy, so later changes do not affect components
    // already placed.
    c_temp.gridx = x;
    c_temp.gridy = y;
    c_temp.gridwidth = w;
    c_temp.gridheight = h;
    c_temp.weightx = weight_x;
    c_temp.weighty = weight_y;
    c_temp.anchor = anchor;
    c_temp.fill = fill;
    c_temp.insets = new Insets(top, left, bottom, right);

    gbl.setConstraints(parts, c_temp);
    // The component is added after its constraints are registered, and the layout applies them
    // when it next lays out the panel.
    base_panel.add(parts);
  }
}
