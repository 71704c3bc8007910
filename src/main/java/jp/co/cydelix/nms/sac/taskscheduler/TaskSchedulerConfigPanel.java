/*
 * Builds and runs a Swing panel for editing one task schedule: a profile or job name picked from a
 * database list, plus one of seven repeat modes with the values for each mode. Sub-panels are laid
 * out through one shared GridBagLayout and one reused GridBagConstraints. Every component is
 * mapped in ReflectiveAction to an {object, method name} pair, either back to this panel or to the
 * parent dialog's valueChangedAction. getScheduleData and setScheduleData convert between the
 * widgets and a ScheduleData record. The add and apply buttons wrap that record in a
 * ConfigActionEvent and deliver it to every registered ConfigActionListener. uniqueKey, loaded by
 * setScheduleData, goes with apply events only.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.EventListenerList;

import jp.co.cydelix.nms.sac.common.ScheduleData;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.taskscheduler.calendar.CalendarChooser;
import jp.co.cydelix.nms.sac.taskscheduler.calendar.CalendarChooserEvent;
import jp.co.cydelix.nms.sac.taskscheduler.calendar.CalendarChooserListener;

/**
 * スケジュールのconfig設定を行うGUIクラスです。
 *
 */

class TaskSchedulerConfigPanel extends JPanel
implements TaskNameActionListener, CalendarChooserListener,TSInterface,ScheduleValueInterface
{
  /**
   * resource
   */
  private static final ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.taskscheduler.Res");// NOI18N

  /**
   * 曜日ボタンの横方向の重み
   */
  private static final double WEEK_DAY_WEIGHTX = 0.1;

  /**
   * 時間単位毎の生成の初期値
   */
  private static final int INIT_HOUR_HOUR = 1;

  /**
   * 毎日毎の時間初期値
   */
  private static final int INIT_DAY_HOUR = 0;

  /**
   * 毎日毎の分刻み初期値
   */
  private static final int INIT_DAY_MINITE = 0;

  /**
   * 週単位での曜日
   */
  private static final int INIT_WEEK_WEEK = Calendar.MONDAY;

  /**
   * 週単位での時間初期値
   */
  private static final int INIT_WEEK_HOUR = 0;

  /**
   * 月単位での日
   */
  private static final int INIT_MONTH_DAY = 1;

  /**
   * 毎日単位の分刻み
   */
  private static final int EVERY_DAY_MINUTE_STEP_SIZE = 5;

  /**
   * カレンダー画面の幅の拡大率
   */
  private static final double CAL_CONTROL = 1.3;

  /**
   * プロファイル名表示ラベル
   */
  private JLabel taskNameLbl = new JLabel("");// NOI18N

  /**
   * プロファイル名かジョブ名のコンボボックス
   */
  private JComboBox nameTypeCmb = new JComboBox();

  /**
   * 1時間毎のラジオボタン
   */
  private JRadioButton hourBtn
  = new JRadioButton(res.getString("Btn.Hour"));// NOI18N

  /**
   * 1日毎のラジオボタン
   */
  private JRadioButton dayBtn
  = new JRadioButton(res.getString("Btn.Day"));// NOI18N

  /**
   * 一週間毎のラジオボタン
   */
  private JRadioButton weekBtn
  = new JRadioButton(res.getString("Btn.Week"));// NOI18N

  /**
   * 一ヶ月毎のラジオボタン
   */
  private JRadioButton monthBtn
  = new JRadioButton(res.getString("Btn.Month"));// NOI18N

  /**
   * Schedule mode 5 in getScheduleMode and setScheduleMode; it shares the mode ButtonGroup, so
   * selecting it clears the other six mode buttons.
   */
  private JRadioButton bMonthBtn
  = new JRadioButton(res.getString("Btn.BeginningOfMonth"));// NOI18N

  /**
   * Schedule mode 6; placed beside bMonthBtn on the same grid row by buildConfigPanel.
   */
  private JRadioButton eMonthBtn
  = new JRadioButton(res.getString("Btn.EndOfMonth"));// NOI18N

  /**
   * 詳細設定ラジオボタン
   */
  private JRadioButton specificationBtn
  = new JRadioButton(res.getString("Btn.Specification"));// NOI18N

  /**
   * スケジュール周期毎の設定時間ボタン
   */
  private JSpinner hourHourSpinner = new JSpinner(new SpinnerNumberModel(INIT_HOUR_HOUR, 1,24,1));// NOI18N

  /**
   * スケジュール周期毎の設定時間ボタン
   */
  private JSpinner dayHourSpinner = new JSpinner(new SpinnerNumberModel(INIT_DAY_HOUR, 0, 23, 1));// NOI18N

  /**
   * 毎日単位の分刻み設定
   */
  private JSpinner dayMinutesSpinner = new JSpinner(new SpinnerNumberModel(INIT_DAY_MINITE, 0, 59, EVERY_DAY_MINUTE_STEP_SIZE));// NOI18N

  /**
   * スケジュール周期毎の設定時間ボタン
   */
  private JSpinner weekHourSpinner= new JSpinner(new SpinnerNumberModel(INIT_WEEK_HOUR, 0,23,1));// NOI18N

  /**
   * スケジュール周期毎の設定日付ボタン
   */
  private JSpinner monthDaySpinner = new JSpinner(new SpinnerNumberModel(INIT_MONTH_DAY, 1, 31, 1));// NOI18N

  /**
   * The seven weekday buttons form their own ButtonGroup in buildWeekPanel, separate from the mode
   * group, so one weekday stays selected whatever mode is active; getDayOfWeek maps them to
   * Calendar constants.
   */
  private JRadioButton mondayBtn
  = new JRadioButton(res.getString("Btn.Monday"));// NOI18N

  private JRadioButton thesdayBtn
  = new JRadioButton(res.getString("Btn.Tuesday"));// NOI18N

  private JRadioButton wednesdayBtn
  = new JRadioButton(res.getString("Btn.Wednesday"));// NOI18N

  private JRadioButton thursdayBtn
  = new JRadioButton(res.getString("Btn.Thursday"));// NOI18N

  private JRadioButton fridayBtn
  = new JRadioButton(res.getString("Btn.Friday"));// NOI18N

  private JRadioButton saturdayBtn
  = new JRadioButton(res.getString("Btn.Saturday"));// NOI18N

  private JRadioButton sundayBtn
  = new JRadioButton(res.getString("Btn.Sunday"));// NOI18N

  /**
   * 詳細設定時の時刻表示ラベル
   */
  private JLabel specificationLbl = new JLabel("");// NOI18N

  /**
   * 追加ボタン
   */
  private JButton addBtn = new JButton(res.getString("Btn.Add"));// NOI18N

  /**
   * 適用ボタン
   */
  private JButton applyBtn = new JButton(res.getString("Btn.Apply"));// NOI18N

  /**
   * 一覧表示ボタン
   */
  private JButton referenceBtn = new JButton(res.getString("Btn.Reference"));// NOI18N

  /**
   * レイアウトマネージャ
   */
  private GridBagLayout gb = new GridBagLayout();

  /**
   * 制約条件
   */
  private GridBagConstraints c = new GridBagConstraints();

  /**
   * 親のGUI部品
   */
  private JDialog parent = null;
  /**
   * イベントリスナーのリスト
   */
  private EventListenerList configListenerList = new EventListenerList();

  /**
   * 変更・適用時に必要なkey
   */
  private String uniqueKey = null;

  /**
   * 変更時にvalueChangedActionを起動する際のパラメータ
   */
  private Object[] vcaParams = null;

  /**
   *
   * @param parent 親のGUI部品
   */
  TaskSchedulerConfigPanel(JDialog parent){
    this.parent = parent;
    // This one pair is shared by every value component in initValuesOnParts; its target is the
    // parent dialog, not this panel, so edits are reported upward.
    vcaParams = new Object[]{parent,"valueChangedAction"};
    // build must run first: buildTaskPanel replaces nameTypeCmb with a two-entry combo, and
    // initValuesOnParts calls setSelectedIndex(0), which JComboBox rejects with
    // IllegalArgumentException on the empty combo created by the field initializer.
    build();


    initValuesOnParts();
  }

  /**
   * GUIの設定
   *
   */

  private void build(){
    ReflectiveAction action = ReflectiveAction.getInstance();

    // The add and apply buttons are mapped by method name to fireAddScheduleData and
    // fireApplyScheduleData on this panel.
    addBtn.addActionListener(action);
    applyBtn.addActionListener(action);

    Object[] params1 = new Object[]{this,"fireAddScheduleData"};// NOI18N
    Object[] params2 = new Object[]{this,"fireApplyScheduleData"};// NOI18N

    action.put(addBtn, params1);
    action.put(applyBtn, params2);

    // Outer grid: the task panel sits in column 0 spanning rows 0 to 2 and takes all extra width;
    // add is in column 1 row 0 and apply in column 1 row 1.
    this.setLayout(gb);

    JPanel taskPanel = buildTaskPanel();

    //-- gbcに制約条件の設定

    c.gridx = 0;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 3;
    c.weightx = 1.0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.CENTER;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(8, 0, 0, 0);

    //-- 制約条件をセット
    gb.setConstraints(taskPanel, c);

    // setConstraints stores a copy of c, so the same c can be overwritten for the next component
    // without changing this one.
    this.add(taskPanel);

    //--------------------------------
    // 追加ボタン
    //--------------------------------

    //-- gbcに制約条件の設定
    c.gridx = 1;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.CENTER;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(16, 6, 0, 0);

    //-- 制約条件をセット
    gb.setConstraints(addBtn, c);

    this.add(addBtn);

    //----------------------
    // 適用ボタン
    //----------------------

    //-- gbcに制約条件の設定

    c.gridx = 1;
    c.gridy = 1;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.NORTH;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(8, 6, 0, 0);

    //-- 制約条件をセット
    gb.setConstraints(applyBtn, c);

    this.add(applyBtn);

    addBtn.setEnabled(true);
    // A fresh panel only allows adding; apply stays disabled until setEnabledToApplyButton(true)
    // is called, typically after an existing schedule is loaded.
    applyBtn.setEnabled(false);

  }

  /**
   * タスクパネル
   *
   * @return パネル
   */
  private JPanel buildTaskPanel(){

    // The same gb serves this panel and every sub-panel; GridBagLayout keeps constraints per
    // component, so one instance can lay out several containers.
    JPanel panel = new JPanel(gb);

    panel.setBorder(new TitledBorder(res.getString("Title.TaskConfig")));// NOI18N

    // Index 0 is the profile/task type and index 1 the job type; the selected index is stored as
    // the ScheduleData type and picks the database list and message texts.
    String[] typeStrings = new String[2];
    typeStrings[0] = res.getString("ScheduleType.Task");// NOI18N
    typeStrings[1] = res.getString("ScheduleType.Job");// NOI18N

    //-----プロファイル名とジョブ名のコンボボックス

    nameTypeCmb = new JComboBox(typeStrings);
    //-- スケジュール設定のプロファイル名
    taskNameLbl.setBorder(new BevelBorder(BevelBorder.LOWERED));
    ReflectiveAction action = ReflectiveAction.getInstance();
    referenceBtn.addActionListener(action);

    // The reference button opens the name list; the combo is mapped to changeNameType, which
    // blanks the name so a profile name is not kept under the job type.
    Object[] params = new Object[]{this,"referenceAction"};// NOI18N
    action.put(referenceBtn, params);

    //-- プロファイル名が変更された時の処理

    nameTypeCmb.addActionListener(action);

    params = new Object[]{this,"changeNameType"};// NOI18N
    action.put(nameTypeCmb, params);

    //-- 実行スケジュール設定

    JPanel confPanel = buildConfigPanel();

    // count places the combo, the name label and the reference button in columns 0, 1 and 2 of row
    // 0; only the label has weightx 1, so it absorbs extra width.
    int count = 0;

    //---------------------------------
    // プロファイルかジョブかのコンボボックス
    //---------------------------------

    //-- gbcに制約条件の設定

    c.gridx = count++;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(8, 12, 0, 2);

    //-- 制約条件をセット
    gb.setConstraints(nameTypeCmb, c);

    panel.add(nameTypeCmb);

    //----------------------------
    // プロファイル名部分
    //----------------------------

    //-- gbcに制約条件の設定

    c.gridx = count++;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1;
    c.weighty = 0;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(10, 2, 4, 0);

    //-- 制約条件をセット
    gb.setConstraints(taskNameLbl, c);

    panel.add(taskNameLbl);

    //-------------------------------
    // 一覧表示ボタン
    //-------------------------------

    //-- gbcに制約条件の設定

    c.gridx = count;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.CENTER;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(8, 12, 0, 12);

    //-- 制約条件をセット
    gb.setConstraints(referenceBtn, c);

    panel.add(referenceBtn);

    //------------------------------
    // スケジュール設定パネル配置
    //------------------------------

    //-- gbcに制約条件の設定

    c.gridx = 0;
    c.gridy = 1;
    // Spans all three columns of row 0 so the schedule panel lines up under the name row.
    c.gridwidth = 3;
    c.gridheight = 1;
    c.weightx = 1;
    c.weighty = 0;
    c.anchor = GridBagConstraints.CENTER;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(8, 12, 8, 12);

    //-- 制約条件をセット
    gb.setConstraints(confPanel, c);

    panel.add(confPanel);

    return panel;
  }

  /**
   * 実行スケジュール設定パネル
   * 
   * @return パネル
   */

  private JPanel buildConfigPanel(){
    JPanel panel = new JPanel(gb);

    panel.setBorder(new TitledBorder(res.getString("Title.ScheduleConfig")));// NOI18N

    //---------------------
    // 一時間毎などのラジオボタン設定
    //---------------------

    ButtonGroup group = new ButtonGroup();

    // One group for all seven mode buttons guarantees a single selection, which getScheduleMode
    // reads as a number from 1 to 7.
    group.add(hourBtn);
    group.add(dayBtn);
    group.add(weekBtn);
    group.add(monthBtn);
    group.add(bMonthBtn);
    group.add(eMonthBtn);
    group.add(specificationBtn);

    JPanel timePanel = buildTimePanel();

    JPanel dayPanel = buildDayPanel();

    JPanel weekPanel = buildWeekPanel();

    JPanel monthPanel = buildMonthPanel();

    JPanel specificationPanel = buildSpecificationPanel();

    // x_count alternates between 0 and 1 while y_count grows: hourBtn (0,0), timePanel (1,0),
    // dayBtn (0,1) and so on up to bMonthBtn (0,4), eMonthBtn (1,4), specificationBtn (0,5),
    // specificationPanel (1,5).
    int x_count = 0;
    int y_count = 0;

    buildStartingComp(x_count++, y_count, GridBagConstraints.NONE, panel, hourBtn);
    buildStartingComp(x_count--, y_count++, GridBagConstraints.NONE, panel, timePanel);

    buildStartingComp(x_count++, y_count, GridBagConstraints.NONE, panel, dayBtn);
    buildStartingComp(x_count--, y_count++, GridBagConstraints.NONE, panel, dayPanel);

    buildStartingComp(x_count++, y_count, GridBagConstraints.NONE, panel, weekBtn);
    buildStartingComp(x_count--, y_count++, GridBagConstraints.HORIZONTAL, panel, weekPanel);

    buildStartingComp(x_count++, y_count, GridBagConstraints.NONE, panel, monthBtn);
    buildStartingComp(x_count--, y_count++, GridBagConstraints.NONE, panel, monthPanel);

    buildStartingComp(x_count++, y_count, GridBagConstraints.NONE, panel, bMonthBtn);
    buildStartingComp(x_count--, y_count++, GridBagConstraints.NONE, panel, eMonthBtn);

    buildStartingComp(x_count++, y_count, GridBagConstraints.NONE, panel, specificationBtn);

    buildStartingComp(x_count, y_count, GridBagConstraints.HORIZONTAL, panel, specificationPanel);

    return panel;
  }

  /**
   *
   * @param x x
   * @param y y
   * @param fill Fill
   * @param panel パネル
   * @param comp コンポーネント
   */
  private void buildStartingComp(final int x,
                                 final int y,
                                 final int fill,
                                 final JPanel panel,
                                 final JComponent comp){

    // Only HORIZONTAL fills get weightx 1.0, so the week and specification panels take the extra
    // width while buttons and other panels keep their preferred size.
    double weigthx = fill == GridBagConstraints.HORIZONTAL ? 1.0 : 0.0;
    c.gridx = x;
    c.gridy = y;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = weigthx;
    c.weighty = 0;
    c.anchor = GridBagConstraints.WEST;
    c.fill = fill;
    // Every cell gets an 8 px bottom gap and a 12 px right gap, separating the rows and the button
    // column from the value column.
    c.insets = new Insets(0, 0, 8, 12);

    //-- 制約条件をセット
    gb.setConstraints(comp, c);

    panel.add(comp);
  }

  /**
   * 時間でのスケジュール設定パネル
   *
   * @return パネル
   * 
   */
  private JPanel buildTimePanel(){
    JPanel panel = new JPanel(gb);

    JLabel label = new JLabel(res.getString("Lbl.EveryHour"));// NOI18N

    // Interval spinner in column 0, its label in column 1 with a 2 px gap.
    int count = 0;
    //-- 周期時間を設定するスピナー

    c.gridx = count++;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(0, 0, 0, 0);

    //-- 制約条件をセット
    gb.setConstraints(hourHourSpinner, c);

    panel.add(hourHourSpinner);

    c.gridx = count;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(0, 2, 0, 0);

    //-- 制約条件をセット

    gb.setConstraints(label, c);

    panel.add(label);

    return panel;
  }

  /**
   *  一日での実行スケジュール設定パネル
   * 
   * @return パネル
   * 
   */
  private JPanel buildDayPanel(){
    JPanel panel = new JPanel(gb);

    //-- 周期時間を設定するスピナー
    JLabel timeLbl = new JLabel(res.getString("Lbl.Hour"));// NOI18N
    JLabel minutesLbl = new JLabel(res.getString("Lbl.Minites"));// NOI18N

    // Four columns: hour spinner, hour label, minute spinner after a 12 px gap, and minute label.
    int count = 0;
    //-- 制約条件をセット

    c.gridx = count++;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(0, 0, 0, 0);

    gb.setConstraints(dayHourSpinner, c);

    panel.add(dayHourSpinner);

    //-- 周期時間が何時かを表示するラベル

    c.gridx = count++;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(0, 2, 0, 0);

    //-- 制約条件をセット

    gb.setConstraints(timeLbl, c);

    panel.add(timeLbl);

    //--スケジュールの周期毎の分設定

    c.gridx = count++;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(0, 12, 0, 0);

    //-- 制約条件をセット

    gb.setConstraints(dayMinutesSpinner, c);

    panel.add(dayMinutesSpinner);

    c.gridx = count;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(0, 2, 0, 0);

    //-- 制約条件をセット

    gb.setConstraints(minutesLbl, c);

    panel.add(minutesLbl);

    return panel;
  }

  /**
   * 一週間の実行スケジュール設定パネル
   *
   * @return パネル
   * 
   */
  private JPanel buildWeekPanel(){
    JPanel panel = new JPanel(gb);

    // A separate group keeps exactly one weekday selected without touching the mode selection.
    ButtonGroup group = new ButtonGroup();

    //-- 月？～日？の選択フィールド

    group.add(mondayBtn);
    group.add(thesdayBtn);
    group.add(wednesdayBtn);
    group.add(thursdayBtn);
    group.add(fridayBtn);
    group.add(saturdayBtn);
    group.add(sundayBtn);

    int count = 0;
    // Weekday buttons fill columns 0 to 6, each with weightx 0.1 so they share extra width evenly.
    buildWeekBtn(count++, panel, mondayBtn);
    buildWeekBtn(count++, panel, thesdayBtn);
    buildWeekBtn(count++, panel, wednesdayBtn);
    buildWeekBtn(count++, panel, thursdayBtn);
    buildWeekBtn(count++, panel, fridayBtn);
    buildWeekBtn(count++, panel, saturdayBtn);
    buildWeekBtn(count++, panel, sundayBtn);

    // After the seven buttons count is 7, so the hour spinner goes to column 7 and its label to
    // column 8.
    c.gridx = count++;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.CENTER;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(0, 12, 0, 0);

    //-- 制約条件をセット

    gb.setConstraints(weekHourSpinner, c);

    panel.add(weekHourSpinner);

    JLabel timeLbl = new JLabel(res.getString("Lbl.Hour"));// NOI18N

    c.gridx = count;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.CENTER;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(0, 2, 0, 12);

    //-- 制約条件をセット

    gb.setConstraints(timeLbl, c);

    panel.add(timeLbl);

    return panel;
  }

  /**
   * 
   * @param count カウント
   * @param panel パネル
   * @param btn ボタン
   */
  private void buildWeekBtn(int count,JPanel panel,JRadioButton btn){
    c.gridx = count;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = WEEK_DAY_WEIGHTX;
    c.weighty = 0;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(0, 0, 0, 0);

    gb.setConstraints(btn, c);

    panel.add(btn);

    return;
  }

  /**
   *
   * @return パネル
   * 
   */
  private JPanel buildMonthPanel(){
    JPanel panel = new JPanel(gb);

    //-- 周期時間を設定するスピナー

    JLabel dayLbl = new JLabel(res.getString("Lbl.Day"));// NOI18N

    // Day-of-month spinner in column 0, its label in column 1, both with zero insets.
    int count = 0;

    c.gridx = count++;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(0, 0, 0, 0);

    //-- 制約条件をセット

    gb.setConstraints(monthDaySpinner, c);

    panel.add(monthDaySpinner);

    //-- 周期時間が何時かを表示するラベル

    c.gridx = count;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.WEST;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(0, 0, 0, 0);

    //-- 制約条件をセット

    gb.setConstraints(dayLbl, c);

    panel.add(dayLbl);

    return panel;
  }

  /**
   * 
   * 
   * @return パネル
   */
  private JPanel buildSpecificationPanel(){
    // The time label gets weightx 1 and fills the row; the button beside it is mapped to
    // calendarAction to choose a new time.
    JPanel panel = new JPanel(gb);
    //---------------------------------------
    // 指定時刻の場合の実行スケジュール設定パネル
    //---------------------------------------

    //-- 時刻を表示するラベル

    specificationLbl.setBorder(new BevelBorder(BevelBorder.LOWERED));

    //-- 時刻を設定するためのボタン

    JButton btn = new JButton(res.getString("Btn.Config"));// NOI18N

    ReflectiveAction action = ReflectiveAction.getInstance();
    btn.addActionListener(action);

    //-- ボタンが押された時の処理

    Object[] params = new Object[]{this,"calendarAction"};// NOI18N
    action.put(btn, params);

    int count = 0;

    c.gridx = count++;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 1;
    c.weighty = 0;
    c.anchor = GridBagConstraints.CENTER;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(0, 0, 0, 0);

    //-- 制約条件をセット

    gb.setConstraints(specificationLbl, c);

    panel.add(specificationLbl);

    c.gridx = count;
    c.gridy = 0;
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0;
    c.weighty = 0;
    c.anchor = GridBagConstraints.CENTER;
    c.fill = GridBagConstraints.NONE;
    c.insets = new Insets(0, 12, 0, 0);

    //-- 制約条件をセット

    gb.setConstraints(btn, c);

    panel.add(btn);

    return panel;
  }

  /**
   * 画面に引数を設定する値を初期化
   *
   */

  private void initValuesOnParts(){
    // A fresh panel has no key, so apply events would carry null until setScheduleData loads one.
    uniqueKey = null;
    //-- プロファイルかジョブの種別

    nameTypeCmb.setSelectedIndex(0);

    //-- プロファイル名表示文字列

    taskNameLbl.setText("");// NOI18N

    //-- 時間周期でスケジュールの設定

    hourBtn.setSelected(true);

    // Spinners go back to their defaults: interval 1 hour, daily 0:00, weekly hour 0, monthly day
    // 1.
    hourHourSpinner.setValue(new Integer(INIT_HOUR_HOUR));

    dayHourSpinner.setValue(new Integer(INIT_DAY_HOUR));
    dayMinutesSpinner.setValue(new Integer(INIT_DAY_MINITE));

    // Selects the Monday button as the default weekday.
    setDayOfWeek(INIT_WEEK_WEEK);

    weekHourSpinner.setValue(new Integer(INIT_WEEK_HOUR));

    monthDaySpinner.setValue(new Integer(INIT_MONTH_DAY));

    mondayBtn.setSelected(true);

    //-- 指定時間でスケジュールの設定

    setSpecificationTime(System.currentTimeMillis());

    // Listeners are attached only after every default above is set, so those initial setValue and
    // setSelected calls happen before the shared listener exists.
    ReflectiveAction action = ReflectiveAction.getInstance();

    hourBtn.addActionListener(action);
    dayBtn.addActionListener(action);
    weekBtn.addActionListener(action);
    monthBtn.addActionListener(action);
    bMonthBtn.addActionListener(action);
    eMonthBtn.addActionListener(action);
    specificationBtn.addActionListener(action);

    hourHourSpinner.addChangeListener(action);
    dayHourSpinner.addChangeListener(action);
    dayMinutesSpinner.addChangeListener(action);
    weekHourSpinner.addChangeListener(action);
    monthDaySpinner.addChangeListener(action);

    mondayBtn.addActionListener(action);
    thesdayBtn.addActionListener(action);
    wednesdayBtn.addActionListener(action);
    thursdayBtn.addActionListener(action);
    fridayBtn.addActionListener(action);
    saturdayBtn.addActionListener(action);
    sundayBtn.addActionListener(action);

    //-- 値の変更時に valueChangedAction を呼び出す

    action.put(hourBtn, vcaParams);
    action.put(dayBtn, vcaParams);
    action.put(weekBtn, vcaParams);
    action.put(monthBtn, vcaParams);
    action.put(bMonthBtn, vcaParams);
    action.put(eMonthBtn, vcaParams);
    action.put(specificationBtn, vcaParams);

    action.put(hourHourSpinner, vcaParams);
    action.put(dayHourSpinner, vcaParams);
    action.put(dayMinutesSpinner, vcaParams);
    action.put(weekHourSpinner, vcaParams);
    action.put(monthDaySpinner, vcaParams);

    action.put(mondayBtn, vcaParams);
    action.put(thesdayBtn, vcaParams);
    action.put(wednesdayBtn, vcaParams);
    action.put(thursdayBtn, vcaParams);
    action.put(fridayBtn, vcaParams);
    action.put(saturdayBtn, vcaParams);
    action.put(sundayBtn, vcaParams);
  }

  /**
   * 
   * @return uniqueKey
   */
  String getUniqueKey(){
    // Null until setScheduleData stores a key, and null again after initValuesOnParts or
    // removeAction.
    return uniqueKey;
  }

  /**
   * 
   * @return スケジュールのモード値
   */

  private int getScheduleMode(){
    // Modes follow the button order: hour 1, day 2, week 3, month 4, beginning of month 5, end of
    // month 6; for example, with eMonthBtn selected the result is 6.
    int mode = 1;

    if(hourBtn.isSelected()){
      mode = 1;
    }else if(dayBtn.isSelected()){
      mode = 2;
    }else if(weekBtn.isSelected()){
      mode = 3;
    }else if(monthBtn.isSelected()){
      mode = 4;
    }else if(bMonthBtn.isSelected()){
      mode = 5;
    }else if(eMonthBtn.isSelected()){
      mode = 6;
    }else {
      // Falls back to 7, the specified-time mode, when none of the first six buttons is selected.
      mode = 7;
    }
    return mode;
  }

  /**
   * スケジュールのモード値を設定
   *
   * @param mode
   */
  private void setScheduleMode(int mode){
    // Accepts the numbers produced by getScheduleMode; any other value leaves the current mode
    // selection as it is.
    switch(mode){
      case 1:
        hourBtn.setSelected(true);
        break;
      case 2:
        dayBtn.setSelected(true);
        break;
      case 3:
        weekBtn.setSelected(true);
        break;
      case 4:
        monthBtn.setSelected(true);
        break;
      case 5:
        bMonthBtn.setSelected(true);
        break;
      case 6:
        eMonthBtn.setSelected(true);
        break;
      case 7:
        specificationBtn.setSelected(true);
        break;
      default:
        break;
    }
  }

  /**
   * 
   * @return ラジオボタンで選択されている曜日
   */
  private int getDayOfWeek(){
    // Returns Calendar constants (SUNDAY 1 to SATURDAY 7); if no weekday button is selected, the
    // result is SUNDAY.
    int day = Calendar.SUNDAY;
    if(mondayBtn.isSelected()){
      day = Calendar.MONDAY;
    }else if(thesdayBtn.isSelected()){
      day = Calendar.TUESDAY;
    }else if(wednesdayBtn.isSelected()){
      day = Calendar.WEDNESDAY;
    }else if(thursdayBtn.isSelected()){
      day = Calendar.THURSDAY;
    }else if(fridayBtn.isSelected()){
      day = Calendar.FRIDAY;
    }else if(saturdayBtn.isSelected()){
      day = Calendar.SATURDAY;
    }else {
      day = Calendar.SUNDAY;
    }
    return day;
  }

   /**
   *
   * @param day day of week
   */
  private void setDayOfWeek(final int day){
    // A value outside the Calendar weekday constants falls to default and leaves the weekday
    // selection unchanged.
    switch(day){
      case Calendar.SUNDAY:
        sundayBtn.setSelected(true);
        break;
      case Calendar.MONDAY:
        mondayBtn.setSelected(true);
        break;
      case Calendar.TUESDAY:
        thesdayBtn.setSelected(true);
        break;
      case Calendar.WEDNESDAY:
        wednesdayBtn.setSelected(true);
        break;
      case Calendar.THURSDAY:
        thursdayBtn.setSelected(true);
        break;
      case Calendar.FRIDAY:
        fridayBtn.setSelected(true);
        break;
      case Calendar.SATURDAY:
        saturdayBtn.setSelected(true);
        break;
      default :
        break;
    }
  }

  /**
   * 
   * @return 画面のスケジュール値
   */
  private ScheduleData getScheduleData(){
    // A blank name fails validation; the error text depends on type, with 1 meaning job and any
    // other index meaning task.
    String taskName = taskNameLbl.getText();
    int type = nameTypeCmb.getSelectedIndex();

    if(taskName == null || taskName.length() == 0){
      switch(type){
        case 1:
          JOptionPane.showMessageDialog(
            this,
            res.getString("Msg.Empty.JobName"),// NOI18N
            res.getString("Title.Error"),// NOI18N
            JOptionPane.ERROR_MESSAGE);
          break;
        default :
          JOptionPane.showMessageDialog(
            this,
            res.getString("Msg.Empty.TaskName"),// NOI18N
            res.getString("Title.Error"),// NOI18N
            JOptionPane.ERROR_MESSAGE);
          break;
      }
      // Null tells fireAddScheduleData and fireApplyScheduleData to send no event.
      return null;
    }

    // The record takes the values of every mode, not only the selected one, so the settings of the
    // inactive modes are kept as well.
    ScheduleData data = new ScheduleData(taskName);
    data.setType(type);

    data.setTaskName(taskNameLbl.getText());

    //-- スケジュールモードの設定

    data.setSetScheduleMode(this.getScheduleMode());

    // These casts hold because every spinner model was built from int values and so keeps Integer
    // values.
    Integer hourHour = (Integer)hourHourSpinner.getValue();
    Integer dayHour = (Integer)dayHourSpinner.getValue();
    Integer dayMinutes = (Integer)dayMinutesSpinner.getValue();
    Integer weekHour = (Integer)weekHourSpinner.getValue();
    Integer monthDay = (Integer)monthDaySpinner.getValue();

    data.setIntervalHour(hourHour);
    data.setEveryDayHour(dayHour);
    data.setEveryDayMinutes(dayMinutes);
    data.seteveryWeekDay(getDayOfWeek());
    data.setEveryWeekDayHour(weekHour);
    data.setEveryMonthDay(monthDay);

    // The specified time is stored twice: as the label text and as milliseconds parsed back from
    // that text by Utilities.parse.
    data.setSpecificationTime(specificationLbl.getText());
    data.setSpecificationTimeL(getSpecificationTime());

    return data;
  }

  /**
   * 画面のスケジュールセット
   * @param uniqueKey 一意になるキー情報
   * 
   * @param data スケジュール情報
   * 
   */
  void setScheduleData(final String uniqueKey,
                       final ScheduleData data){

    // Stored for later apply events; the add event ignores it.
    this.uniqueKey = uniqueKey;

    // The type is set before the name, because the combo is mapped to changeNameType, which blanks
    // the name label; reversing the order could erase the loaded name.
    nameTypeCmb.setSelectedIndex(data.getType());

    String taskName = data.getTaskName();

    taskNameLbl.setText(taskName);

    //-- スケジュールモードの設定

    this.setScheduleMode(data.getSetScheduleMode());

    //-- 値の設定

    Integer hourHour = new Integer(data.getIntervalHour());
    Integer dayHour = new Integer(data.getEveryDayHour());
    Integer dayMinutes = new Integer(data.getEveryDayMinutes());
    Integer weekHour = new Integer(data.getEveryWeekDayHour());
    Integer monthDay = new Integer(data.getEveryMonthDay());

    hourHourSpinner.setValue(hourHour);
    dayHourSpinner.setValue(dayHour);
    dayMinutesSpinner.setValue(dayMinutes);
    setDayOfWeek(data.getEveryWeekDay());
    weekHourSpinner.setValue(weekHour);
    monthDaySpinner.setValue(monthDay);

    // The stored text goes straight into the label; getSpecificationTime parses it back when a
    // record is built or the calendar is opened.
    specificationLbl.setText(data.getSpecificationTime());
  }

  /**
   * 画面のスケジュールセット
   * @param isSelectedFlag 選択されたデータかどうかフラグ
   * @param uniqueKey 一意になるキー情報
   * @param data スケジュール情報
   */
  void setScheduleData(final boolean isSelectedFlag,
                       final String uniqueKey,
                       final ScheduleData data){
    // When the flag is false, the panel and its key stay unchanged.
    if(isSelectedFlag){
      setScheduleData(uniqueKey, data);
    }
  }

  /**
   * 
   * @param time スケジュール時刻
   */
  private void setSpecificationTime(long time){
    // The label is the only place the specified time is kept; format here and Utilities.parse in
    // getSpecificationTime convert between the text and milliseconds.
    specificationLbl.setText(Utilities.format(time));
  }

  /**
   * 
   * @return スケジュール時刻
   */
  private long getSpecificationTime(){
    String timeStr = specificationLbl.getText();

    return Utilities.parse(timeStr);
  }

  /**
   * リセット
   *
   */

  void removeAction(){
    // Forgets the loaded key and disables apply; the add button is left in its current state.
    applyBtn.setEnabled(false);
    uniqueKey = null;
  }

  /**
   * 値が変わった時。追加ボタンの活性化。適用ボタンの非活性化
   *
   */
  void valueChanged(){
    // After an edit the values no longer match the loaded record, so add is enabled and apply is
    // disabled.
    addBtn.setEnabled(true);
    applyBtn.setEnabled(false);
  }

  /**
   * applyDateTime()
   *
   * @param e 予約日時のイベント
   * @see CalendarChooserEvent
   */

  @Override
  public void applyDateTime(final CalendarChooserEvent e){
    Calendar cal = e.getDate();
    long configTime = cal.getTimeInMillis();
    // Negative milliseconds, meaning times before the epoch, are ignored and leave the label
    // unchanged.
    if(configTime >= 0){
      setSpecificationTime(configTime);
      // Notifies the parent the same way the spinner and button edits do through vcaParams.
      if(parent instanceof SACTaskScheduler){
        ((SACTaskScheduler) parent).valueChangedAction();
      }
    }
  }

  /**
   * 指定日付設定ボタン処理
   */

  public void calendarAction(){
    // The chooser opens at the time currently shown in the label, parsed back into a Calendar.
    Calendar cal = Calendar.getInstance();
    cal.setTimeInMillis(getSpecificationTime());

    CalendarChooser chooser = new CalendarChooser(parent,
                                                  res.getString("Title.Calendar"),// NOI18N
                                                  true);

    // This panel listens for the result, which arrives in applyDateTime; the chooser is
    // constructed modal.
    chooser.addCalendarChooserListener(this);
    chooser.pack();

    Dimension dim = chooser.getSize();
    double width = dim.getWidth();

    // Widens the packed chooser by CAL_CONTROL while keeping its height, for example a width of
    // 300 becomes 390.
    width *= CAL_CONTROL;
    dim.setSize(width, dim.getHeight());
    chooser.setSize(dim);

    chooser.setLocationRelativeTo(this);
    chooser.showPopup(cal);
  }

  /**
   * >>ボタンを起動した時の処理。プロファイル名のリストを表示
   *
   */
  public void referenceAction(){
    // The current type index chooses which database list is fetched and which dialog texts are
    // used.
    int type = nameTypeCmb.getSelectedIndex();
    showTaskNameList(getTaskNameList(type), type);
  }

  /**
   *
   * @param nameType 名前タイプ（JOB or TASK）
   * @return スケジュール名リスト
   */
  private List<String> getTaskNameList(final int nameType){

    Vector<String> taskNameList = null;

    try{

      // Type 1 fetches job names; any other index fetches task names.
      switch(nameType){
        case 1:
          taskNameList = DBAccessManager.getInstance().getJobNameList();
          break;
        default :
          taskNameList = DBAccessManager.getInstance().getTaskNameList();
          break;
      }
    }catch(SACException e){
      // The exception's message type chooses the dialog title and icon; an unmatched type keeps
      // the ERROR icon and leaves the title null.
      SACMsgResEvent event = e.getEvent();

      int type = event.getMsgType();
      int titleType = JOptionPane.ERROR_MESSAGE;
      String title = null;
      switch(type){
        case SACMsgResEvent.SACMRE_SUCCESS:
          title = res.getString("Title.Normal");
          titleType = JOptionPane.INFORMATION_MESSAGE;
          break;
        case SACMsgResEvent.SACMRE_ERROR:
          title = res.getString("Title.Error");
          break;
        case SACMsgResEvent.SACMRE_WARNING:
          title = res.getString("Title.Warning");
          titleType = JOptionPane.WARNING_MESSAGE;
          break;
        default:
          break;
      }

      String key = event.getMsgKey();
      Object[] values = event.getMsgValue();

      // Message texts come from the message bundle; when values are given, MessageFormat fills
      // placeholders such as {0} with values[0].
      ResourceBundle res2 = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");

      String msg = null;
      if(values == null){
        msg = res2.getString(key);
      }else{
        MessageFormat fmt = new MessageFormat(res2.getString(key));
        msg = fmt.format(values);
      }

      JOptionPane.showMessageDialog(this, msg, title, titleType);
    }

    // After a failure this returns null, so showTaskNameList also shows its not-defined message
    // after the error dialog.
    return taskNameList;
  }

  /**
   * リスト表示
   *
   * @param taskNameList
   * @param type
   */
  private void showTaskNameList(final List<String> taskNameList,
                                int type){

    // A null or empty list gives only an information dialog, with the job or task text chosen by
    // type, and no selection dialog.
    if(taskNameList == null || taskNameList.isEmpty()){
      switch(type){
        case 1:
          JOptionPane.showMessageDialog(
            this,
            res.getString("Msg.NotDefine.JobName"),// NOI18N
            res.getString("Title.Information"),// NOI18N
            JOptionPane.INFORMATION_MESSAGE);
          break;
        default :
          JOptionPane.showMessageDialog(
            this,
            res.getString("Msg.NotDefine.TaskName"),// NOI18N
            res.getString("Title.Information"),// NOI18N
            JOptionPane.INFORMATION_MESSAGE);
          break;
      }
      return;
    }

    // A modal name dialog with this panel as listener; the chosen name comes back through
    // applySelectedTaskName.
    TaskNameDialog tn = new TaskNameDialog(parent, true, taskNameList, type);
    tn.addTaskNameActionListener(this);
    tn.setLocationRelativeTo(referenceBtn);

    tn.showDialog();
  }

  /**
   * 一覧から名前が選択されたときの処理
   *
   * @param event 一覧表示インベント
   * @see TaskNameActionEvent
   */
  @Override
  public void applySelectedTaskName(final TaskNameActionEvent event){

    String taskName = event.getTaskName();
    // A null or empty selection leaves the current name and sends no change notice.
    if(taskName != null && taskName.length() != 0){
      taskNameLbl.setText(taskName);
      if(parent instanceof SACTaskScheduler){
        ((SACTaskScheduler) parent).valueChangedAction();
      }
    }
  }

  /**
   * 追加ボタンのイベントを起こす
   *
   */
  public void fireAddScheduleData(){
    // Validation runs first; a blank name produces an error dialog and no event.
    ScheduleData scheduleData = getScheduleData();

    if(scheduleData != null){
      // Id 0 with a null key marks the event as an add.
      ConfigActionEvent event = new ConfigActionEvent(addBtn,
                                                      0,
                                                      null,
                                                      scheduleData);

      Object[] listeners = configListenerList.getListenerList();
      // getListenerList returns alternating class and listener entries, so the loop steps by 2
      // from the last pair and calls each ConfigActionListener in reverse order of registration.
      for(int i = listeners.length -2; i >= 0; i -= 2){
        if(listeners[i] == ConfigActionListener.class){
          ((ConfigActionListener)listeners[i+1]).addAction(event);
        }
      }
    }
  }

  /**
   * 適用ボタンを活性化するとき
   * @param flag 適用ボタンを押す権限
   * 
   */
  void setEnabledToApplyButton(final boolean flag){
    applyBtn.setEnabled(flag);
  }

  /**
   * 
   * @return 適用ボタンを押す権限があるかどうかのフラグ
   */
  boolean isEnabledToApplyButton(){
    return applyBtn.isEnabled();
  }

  /**
   * 適用ボタンのイベントを起こす
   */
  public void fireApplyScheduleData(){
    ScheduleData scheduleData = getScheduleData();

    if(scheduleData != null){
      // Id 1 together with the stored uniqueKey marks the event as an apply to an existing
      // schedule.
      ConfigActionEvent event = new ConfigActionEvent(applyBtn,
                                                      1,
                                                      uniqueKey,
                                                      scheduleData);

      Object[] listeners = configListenerList.getListenerList();
      for(int i = listeners.length -2; i >= 0; i -= 2){
        if(listeners[i] == ConfigActionListener.class){
          ((ConfigActionListener)listeners[i+1]).applyAction(event);
        }
      }
    }
  }

  /**
   * プロファイルとジョブの表示を切り替えた時。文字列の初期化
   *
   */
  public void changeNameType(){
    // Blanks the name whenever the type changes, including the change triggered by
    // setScheduleData, which sets the name afterwards.
    taskNameLbl.setText("");// NOI18N
  }

  /**
   * 終了時の処理。全てのリスナーの削除
   */
  void close(){
    // Hides the panel and removes its child components before it drops its listeners.
    this.setVisible(false);
    this.removeAll();

    // EventListenerList builds a new array on each remove, so this loop walks a fixed snapshot
    // while every ConfigActionListener is removed.
    Object[] listeners = configListenerList.getListenerList();
    for(int i = listeners.length -2; i >= 0; i -= 2){
      if(listeners[i] == ConfigActionListener.class){
        ConfigActionListener l = (ConfigActionListener)listeners[i+1];
        configListenerList.remove(ConfigActionListener.class, l);
      }
    }
  }

  /**
   * リスナーの追加
   * 
   * @param l リスナー
   * @see ConfigActionListener
   */
  void addConfigActionListener(final ConfigActionListener l)
  {
    // Null is ignored; EventListenerList does not reject duplicates, so a listener added twice is
    // called twice per event.
    if(l != null){
      configListenerList.add(ConfigActionListener.class, l);
    }
  }
  /**
   * リスナーの削除
   * 
   * @param l リスナー
   * @see ConfigActionListener
   */
  void removeConfigActionListener(final ConfigActionListener l)
  {
    if(l != null){
      // Null is ignored; each call removes a single registration of the listener.
      configListenerList.remove(ConfigActionListener.class, l);
    }
  }
}
