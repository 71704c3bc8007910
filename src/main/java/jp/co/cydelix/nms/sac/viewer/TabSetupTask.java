/*
 * Builds a settings tab with two spinner groups: an optional stop-after-NG count controlled by a
 * checkbox, and a multi-task execution count. The constructor seeds the controls from a
 * SACTaskSettingData and a SACLimitInfo. jbInit lays out the nested panels and attaches the inner
 * adapter classes only at the end. Each adapter checks the event's source and routes it to a
 * handler that calls notifyChange on the registered DialogSetupApplyListener. getData returns a
 * new SACTaskSettingData read from the NG controls, while getLimitInfo writes the multi-task
 * spinner value into the SACLimitInfo received at construction and returns that same object.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jp.co.cydelix.nms.sac.common.SACLimitInfo;
import jp.co.cydelix.nms.sac.common.SACTaskSettingData;

/**
 * タスクタブ
 *
 */
public class TabSetupTask extends JPanel {

  /** スピナー範囲：NG時の終了回数の最小値。 */
  private static final int MIN_NG_COUNT = 1;

  /** スピナー範囲：NG時の終了回数の最大値。 */
  private static final int MAX_NG_COUNT = 255;

  /** スピナー範囲：NG時の終了回数の刻み値。 */
  private static final int STEP_NG_COUNT = 1;

  /** スピナー範囲：多重実行数の最小値。 */
  private static final int MIN_MULTI_TASK_COUNT = 1;

  /** スピナー範囲：多重実行数の最大値。 */
  private static final int MAX_MULTI_TASK_COUNT = 100;

  /** スピナー範囲：多重実行数の刻み値。 */
  private static final int STEP_MULTI_TASK_COUNT = 1;

  /**
   * These stay null until the last three calls of jbInit create them through setActAdapter,
   * setKeyAdapter and setChangeAdapter.
   */
  TabSetupTask_ActionAdapter actAdapter = null;
  TabSetupTask_keyAdapter keyAdapter = null;
  TabSetupTask_changeAdapter changeAdapter = null;
  /**
   * This is the instance passed to the constructor, not a copy; getLimitInfo changes and returns
   * it, so the caller that supplied it sees the new thread count.
   */
  SACLimitInfo limitInfo = null;

  /**
   * The model starts at 1 and accepts 1 to 255 in steps of 1; jbInit overwrites the start value
   * with the stored NG count.
   */
  SpinnerNumberModel smStopNGCount = 
      new SpinnerNumberModel(MIN_NG_COUNT, MIN_NG_COUNT, MAX_NG_COUNT, STEP_NG_COUNT);
  /**
   * The model accepts 1 to 100 in steps of 1; jbInit overwrites the start value with
   * SACLimitInfo.getMaxThreadNumber.
   */
  SpinnerNumberModel smMultiTaskCount = 
      new SpinnerNumberModel(MIN_MULTI_TASK_COUNT, MIN_MULTI_TASK_COUNT, MAX_MULTI_TASK_COUNT, STEP_MULTI_TASK_COUNT);

  JPanel pnlBase = new JPanel();
  JPanel pnlStopNGCountBase = new JPanel();
  JPanel pnlStopNGCount = new JPanel();
  JPanel jPanel1 = new JPanel();
  JScrollPane spnBase = new JScrollPane();
  GridBagLayout gridBagLayout = new GridBagLayout();
  JCheckBox chbUseStopNGCount = new JCheckBox();
  JLabel lblStopNGCount = new JLabel();
  JLabel lblStopNGCountTimes = new JLabel();
  JSpinner spiStopNGCount = new JSpinner(smStopNGCount);
  TitledBorder ttlStopNGCountBase = null;
  TitledBorder ttlStopNGCount = null;
  
  JPanel pnlBase2 = new JPanel();
  JPanel pnlMultiTaskCountBase = new JPanel();
  JPanel pnlMultiTaskCount = new JPanel();
  JPanel multiTaskPanel = new JPanel();
  JScrollPane spnMultiTask = new JScrollPane();
  GridBagLayout multiTaskGridBagLayout = new GridBagLayout();

  JCheckBox chbUseMultiTaskCount = new JCheckBox();
  JLabel lblMultiTaskCount = new JLabel();
  JLabel lblMultiTaskCountTimes = new JLabel();
  JSpinner spiMultiTaskCount = new JSpinner(smMultiTaskCount);
  TitledBorder ttlMultiTaskCountBase = null;

  /**
   * Every handler below calls notifyChange on this directly, so a listener must be registered
   * through addDialogSetupApplyListener before the user touches any control.
   */
  protected DialogSetupApplyListener listener = null;

  /**
   * コンストラクタ
   * 
   * @param taskSettingData タスク設定情報
   * @param limiInfo システム制限情報
   */
  public TabSetupTask(SACTaskSettingData taskSettingData, SACLimitInfo limiInfo) {
    super();
    try {
      // This must be assigned before jbInit, which reads getMaxThreadNumber from it to seed the
      // multi-task spinner.
      limitInfo = limiInfo;
      // Any exception thrown while building the GUI is caught and dropped below, leaving the panel
      // with whatever had been built up to that point.
      jbInit(taskSettingData);
    } catch (Exception ex) {
    }
  }

  /**
   * GUIを構築します。
   * 
   * @param taskSettingData タスク設定情報
   * @throws Exception 無視
   */
  void jbInit(SACTaskSettingData taskSettingData) throws Exception {
    ttlStopNGCountBase = new TitledBorder(SACViewerCommonInfo.RES.getString("TabSetupTaskTtl.StopNGCountBase"));
    ttlStopNGCount = new TitledBorder(SACViewerCommonInfo.RES.getString("TabSetupTaskTtl.StopNGCount"));

    this.setLayout(gridBagLayout);

    jPanel1.setLayout(gridBagLayout);
    spnBase.setBorder(null);
    pnlBase.setLayout(gridBagLayout);

    pnlStopNGCountBase.setLayout(gridBagLayout);
    chbUseStopNGCount.setText(SACViewerCommonInfo.RES.getString("TabSetupTaskChb.UseStopNGCount"));
    // The checkbox takes the stored flag, and the label, spinner and unit label are enabled or
    // disabled to match at once, so a stored false opens with the count greyed out.
    chbUseStopNGCount.setSelected(taskSettingData.isUseStopNGCount());
    setPanelStopNGCountEnable(chbUseStopNGCount.isSelected());
    lblStopNGCount.setText(SACViewerCommonInfo.RES.getString("TabSetupTaskLbl.StopNGCount"));
    lblStopNGCountTimes.setText(SACViewerCommonInfo.RES.getString("TabSetupTaskLbl.StopNGCountTimes"));
    spiStopNGCount.setPreferredSize(new Dimension(163, 24));
    // No handler runs for this value because the change listeners are attached only at the end of
    // jbInit.
    smStopNGCount.setValue(new Integer(taskSettingData.getStopNGCount()));
    pnlStopNGCountBase.setBorder(ttlStopNGCountBase);
    pnlStopNGCount.setLayout(gridBagLayout);
    pnlStopNGCount.setBorder(ttlStopNGCount);


    // jPanel1 fills the width of the tab with a 10-pixel margin on every side; its row 1 holds the
    // NG scroll pane and its row 2 the multi-task scroll pane.
    this.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(10, 10, 10, 10), 0, 0));

    spnBase.getViewport().add(pnlBase, null);
    jPanel1.add(spnBase, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
        new Insets(0, 0, 0, 0), 0, 0));

    pnlBase.add(pnlStopNGCountBase, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0), 0, 0));

    // Row 0 of the NG group holds the checkbox; row 1 holds the inner titled panel with the label,
    // spinner and unit label.
    pnlStopNGCountBase.add(chbUseStopNGCount, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 10), 0, 0));
    pnlStopNGCountBase.add(pnlStopNGCount, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
        new Insets(0, 2, 0, 0), 0, 0));
    pnlStopNGCount.add(lblStopNGCount, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 10, 0, 10), 0, 0));
    pnlStopNGCount.add(spiStopNGCount, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(3, 10, 3, 10), 0, 0));
    // The unit label's cell gets weightx 1.0, so all extra width goes to it and the label and
    // spinner stay packed at the left.
    pnlStopNGCount.add(lblStopNGCountTimes, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 10, 0, 10), 0, 0));
    

    ttlMultiTaskCountBase = new TitledBorder(SACViewerCommonInfo.RES.getString("TabSetupTaskLbl.MultiTask.Setting"));
    multiTaskPanel.setLayout(gridBagLayout);
    spnMultiTask.setBorder(null);
    pnlBase2.setLayout(gridBagLayout);

    pnlMultiTaskCountBase.setLayout(gridBagLayout);
    lblMultiTaskCount.setText(SACViewerCommonInfo.RES.getString("TabSetupTaskLbl.MultiTask.Number"));
    lblMultiTaskCountTimes.setText(SACViewerCommonInfo.RES.getString("TabSetupTaskLbl.MultiTask.Task"));
    spiMultiTaskCount.setPreferredSize(new Dimension(163, 24));

    // The multi-task count comes from the system limit, not from the task setting data.
    smMultiTaskCount.setValue(new Integer(limitInfo.getMaxThreadNumber()));

    pnlMultiTaskCountBase.setBorder(ttlMultiTaskCountBase);
    pnlMultiTaskCount.setLayout(gridBagLayout);

    spnMultiTask.getViewport().add(pnlBase2, null);
    // The multi-task scroll pane goes in row 2 of jPanel1, directly below the NG scroll pane in
    // row 1.
    jPanel1.add(spnMultiTask, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
        new Insets(0, 0, 0, 0), 0, 0));
    pnlBase2.add(pnlMultiTaskCountBase, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
        new Insets(0, 0, 0, 0), 0, 0));

    pnlMultiTaskCountBase.add(pnlMultiTaskCount, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
        GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
        new Insets(0, 2, 0, 0), 0, 0));
    pnlMultiTaskCount.add(lblMultiTaskCount, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 10, 0, 10), 0, 0));
    // The spinner's preferred height of 24 plus 3-pixel top and bottom insets gives this cell a
    // height of 30 pixels, the same as the NG spinner row.
    pnlMultiTaskCount.add(spiMultiTaskCount, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(3, 10, 3, 10), 0, 0));
    pnlMultiTaskCount.add(lblMultiTaskCountTimes, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 10, 0, 10), 0, 0));

    // Listeners are attached last so the setValue calls above do not trigger handlers, which would
    // call notifyChange before any DialogSetupApplyListener could be registered.
    setActAdapter();
    setKeyAdapter();
    setChangeAdapter();
  }
  
  /**
   * タスク設定情報を取得します。
   * 
   * @return タスク設定情報
   */
  public SACTaskSettingData getData() {
    // A new object is built on each call, and only the NG flag and count are filled in; other
    // fields keep what the no-argument constructor sets.
    SACTaskSettingData taskSettingData = new SACTaskSettingData();

    taskSettingData.setUseStopNGCount(chbUseStopNGCount.isSelected());
    // The model holds an Integer, so toString followed by parseInt gives back the same int; a
    // spinner showing 5 yields 5. The count is read even when the checkbox is off and the spinner
    // is disabled.
    taskSettingData.setStopNGCount(Integer.parseInt(smStopNGCount.getValue().toString()));

    return taskSettingData;
  }
  
  /**
   * システム制限情報を取得します。
   * 
   * @return システム制限情報
   */
  public SACLimitInfo getLimitInfo() {

    // The spinner value is written into the object received by the constructor, which is then
    // returned; with the spinner at 8, that object's max thread number becomes 8.
    limitInfo.setMaxThreadNumber(Integer.parseInt(smMultiTaskCount.getValue().toString()));

    return limitInfo;
  }
  
  /**
   * パネルのEnabledを設定します。
   * 
   * @param flag true：Enabled、false：Disabled
   */
  private void setPanelStopNGCountEnable(boolean flag) {
    // Only the label, spinner and unit label change state; the checkbox stays enabled so the user
    // can switch the group back on.
    lblStopNGCount.setEnabled(flag);
    lblStopNGCountTimes.setEnabled(flag);
    spiStopNGCount.setEnabled(flag);
  }

  /**
   * 適用ボタン活性化リスナーを追加します。
   * 
   * @param aListener リスナー
   */
  public void addDialogSetupApplyListener(DialogSetupApplyListener aListener) {
    // Only one listener is held, so a second call replaces the first rather than adding to it.
    listener = aListener;
  }

  /**
   * 適用ボタン活性化リスナーを削除します。
   */
  public void removeDialogSetupApplyListener() {
    // This clears the single held listener, which is why no argument is taken.
    listener = null;
  }
  
  /**
   * NG終了回数（適用チェックボックス）のアクションを処理します。
   * 
   * @param e ActionEvent
   */
  void chbUseStopNGCount_actionPerformed(ActionEvent e) {

    // The NG controls are toggled to match the checkbox first, then the dialog is marked as
    // changed.
    setPanelStopNGCountEnable(chbUseStopNGCount.isSelected());
    listener.notifyChange();
  }
  
  /**
   * NG終了回数（値）のキーイベントを処理します。
   * 
   * @param e KeyEvent
   */
  void spiStopNGCount_keyTyped(KeyEvent e) {

    // Any typed key counts as a change, even one that leaves the value as it was.
    listener.notifyChange();
  }

  /**
   * NG終了回数（値）の状態変化を処理します。
   * 
   * @param e ChangeEvent
   */
  void spiStopNGCount_stateChanged(ChangeEvent e) {

    // This runs whenever the spinner's value changes, whether through the arrows or an edit
    // committed in the text field.
    listener.notifyChange();
  }

  /**
   * 多重実行数（値）のキーイベントを処理します。
   * 
   * @param e KeyEvent
   */
  void spiMultiTaskCount_keyTyped(KeyEvent e) {
    // Like the NG key handler, any typed key marks the dialog as changed.
    listener.notifyChange();
  }

  /**
   * 多重実行数（値）の状態変化を処理します。
   * 
   * @param e ChangeEvent
   */
  void spiMultiTaskCount_stateChanged(ChangeEvent e) {
    // This runs for every value change of the multi-task spinner.
    listener.notifyChange();
  }

  /**
   * アクションリスナを設定します。
   */
  private void setActAdapter() {
    // One adapter serves the checkbox, and it forwards only events whose source is
    // chbUseStopNGCount.
    actAdapter = new TabSetupTask_ActionAdapter(this);

    chbUseStopNGCount.addActionListener(actAdapter);
  }
  
  /**
   * キーイベントリスナを設定します。
   */
  private void setKeyAdapter() {
    keyAdapter = new TabSetupTask_keyAdapter(this);

    spiStopNGCount.addKeyListener(keyAdapter);
    // The multi-task spinner gets its own adapter instance, which is not kept in a field.
    spiMultiTaskCount.addKeyListener(new TabSetupTask_MultiTaskCount_keyAdapter(this));
  }
  
  /**
   * チェンジリスナを設定します。
   */
  private void setChangeAdapter() {
    changeAdapter = new TabSetupTask_changeAdapter(this);

    spiStopNGCount.addChangeListener(changeAdapter);
    // The multi-task spinner's change adapter is likewise created inline and not kept in a field.
    spiMultiTaskCount.addChangeListener(new TabSetupTask_MultiTaskCount_changeAdapter(this));
  }

  /**
   * アクションイベントアダプタークラス。
   * 
   */
  class TabSetupTask_ActionAdapter implements ActionListener {
    /**
     * The adaptee is the enclosing panel itself, since setActAdapter passes this, while the source
     * check compares against the enclosing instance's fields.
     */
    TabSetupTask adaptee;

    TabSetupTask_ActionAdapter(TabSetupTask adaptee) {
      this.adaptee = adaptee;
    }

    /**
     * アクション処理を実行します。
     * 
     * @param e アクションイベント
     */
    public void actionPerformed(ActionEvent e) {
      Object obj = e.getSource();
      // Events from any other source are ignored, so adding this adapter to another component has
      // no effect.
      if (obj == chbUseStopNGCount) {
        adaptee.chbUseStopNGCount_actionPerformed(e);
      }
    }
  }

  /**
   * キーイベントアダプタークラス。
   * 
   */
  class TabSetupTask_keyAdapter extends KeyAdapter {
    TabSetupTask adaptee;

    TabSetupTask_keyAdapter(TabSetupTask adaptee) {
      this.adaptee = adaptee;
    }

    /**
     * キーイベント処理を実行します。
     * 
     * @param e キーイベント
     */
    public void keyTyped(KeyEvent e) {
      Object obj = e.getSource();
      // Only keystrokes whose source is the NG spinner are forwarded; others are dropped.
      if (obj == spiStopNGCount) {
        adaptee.spiStopNGCount_keyTyped(e);
      }
    }
  }

  /**
   * チェンジイベントアダプタークラス。
   * 
   */
  class TabSetupTask_changeAdapter implements ChangeListener {
    TabSetupTask adaptee;

    TabSetupTask_changeAdapter(TabSetupTask adaptee) {
      this.adaptee = adaptee;
    }

    /**
     * イベント処理を実行します。
     * 
     * @param e チェンジイベント
     */
    public void stateChanged(ChangeEvent e) {
      Object obj = e.getSource();
      // Only change events whose source is the NG spinner are forwarded; others are dropped.
      if (obj == spiStopNGCount) {
        adaptee.spiStopNGCount_stateChanged(e);
      }
    }
  }

  /**
   * This key listener is separate from the NG one and forwards keyTyped only when the source is
   * spiMultiTaskCount.
   */
  class TabSetupTask_MultiTaskCount_keyAdapter extends KeyAdapter {
    TabSetupTask adaptee;

    TabSetupTask_MultiTaskCount_keyAdapter(TabSetupTask adaptee) {
      this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
      Object obj = e.getSource();
      if (obj == spiMultiTaskCount) {
        adaptee.spiMultiTaskCount_keyTyped(e);
      }
    }
  }

  /**
   * This change listener is separate from the NG one and forwards only events whose source is
   * spiMultiTaskCount.
   */
  class TabSetupTask_MultiTaskCount_changeAdapter implements ChangeListener {
    TabSetupTask adaptee;

    TabSetupTask_MultiTaskCount_changeAdapter(TabSetupTask adaptee) {
      this.adaptee = adaptee;
    }

    public void stateChanged(ChangeEvent e) {
      Object obj = e.getSource();
      if (obj == spiMultiTaskCount) {
        adaptee.spiMultiTaskCount_stateChanged(e);
      }
    }
  }
}
