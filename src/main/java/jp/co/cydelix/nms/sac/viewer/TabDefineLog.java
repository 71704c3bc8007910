/*
 * Edits a log definition, whose content is two flags saying whether telnet output and result
 * output are saved. setDefine loads a named definition from DBAccessManager into the check boxes
 * and the common panel. getCurrentDefine reads the screen back into a new SACLogDefine, and
 * isSameDefine compares it with the stored copy to detect unsaved edits. Adding, updating and
 * deleting keep defineNameList, defineList and the common panel's name list in step with the
 * database. Check box clicks only enable the save button; loading, adding, updating and deleting
 * disable it again.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.definedata.SACLogDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.viewer.data.DefineNameList;

public class TabDefineLog extends TabDefineBase {

  /**
   * Created in setActAdapter during jbInit and registered on both check boxes.
   */
  TabDefineLog_ActionAdapter actAdapter = null;
  /**
   * Cache of the telnet and result flags, written by setDefine from the database and by
   * getCurrentDefine from the screen.
   */
  private boolean saveTelnetLog = false;
  private boolean saveResultLog = false;

  /**
   * This one layout instance is installed on this tab, jPanel1 and pnlBase.
   */
  GridBagLayout gridBagLayout = new GridBagLayout();
  JPanel pnlBase = new JPanel();
  JPanel jPanel1 = new JPanel();
  JScrollPane spnBase = new JScrollPane();
  JCheckBox chbSaveTelnet = new JCheckBox();
  JCheckBox chbSaveResult = new JCheckBox();

  public TabDefineLog(JFrame parentFrame, DefineNameList defineList,
      MachineAccess ma) {
    super(parentFrame, defineList, ma);
    this.parentFrame = parentFrame;
    this.ma = ma;
    // Any exception from jbInit is caught and dropped, so the constructor returns even if the
    // components were not fully set up.
    try {
      jbInit();
    }
    catch(Exception ex) {
    }
  }

  /**
   * 定義編集Viewの画面コンポーネント設定
   * @throws Exception
   */
  void jbInit()
  throws Exception {

    // コンポーネント作成
    this.setLayout(gridBagLayout);
    jPanel1.setLayout(gridBagLayout);
    spnBase.setBorder(null);
    pnlBase.setLayout(gridBagLayout);
    chbSaveTelnet.setText(
        SACViewerCommonInfo.RES.getString("TabDefineLogChb.SaveTelnet"));
    chbSaveResult.setText(
        SACViewerCommonInfo.RES.getString("TabDefineLogChb.SaveResult"));
    this.add(jPanel1, new GridBagConstraints(0,0,1,1,1.0,1.0,
        GridBagConstraints.CENTER, GridBagConstraints.BOTH,
        new Insets(5,5,5,5),0,0));
    spnBase.getViewport().add(pnlBase, null);
    // Row 0 holds the shared common definition panel, which stretches only horizontally; row 1
    // holds the scroll pane, which takes all remaining height.
    jPanel1.add(pnlCommonDefine,
        new GridBagConstraints(0,0,1,1,1.0,0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0,0,0,0),0,0));
    jPanel1.add(spnBase,
        new GridBagConstraints(0,1,1,1,1.0,1.0,
            GridBagConstraints.NORTH, GridBagConstraints.BOTH,
            new Insets(0,0,0,0),0,0));
    pnlBase.add(chbSaveTelnet, new GridBagConstraints(1,2,1,1,1.0,0.0
        ,GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0,10,0,10),0,0));
    // This box carries weighty 1.0 and a NORTH anchor, so it absorbs the spare vertical space and
    // both boxes stay at the top.
    pnlBase.add(chbSaveResult, new GridBagConstraints(1,3,1,1,1.0,1.0
        ,GridBagConstraints.NORTH, GridBagConstraints.NONE,
        new Insets(0,10,0,10),0,0));

    // コンポーネントイベント設定
    setActAdapter();

    // 共通定義パネルにイベントリスナーを設定
    pnlCommonDefine.removeDefineEventListener();
    // Any earlier listener is removed first so that common panel events reach only this tab's
    // adapter.
    pnlCommonDefine.addDefineEventListener(
        new TabDefineBase_pnlCommon_PanelCommonEventAdapter(this));
  }

  /**
   * 新規追加ボタン押下による通知処理
   * <p>
   * 現在編集中の定義が保存されていない場合は、保存後、新規定義の名称取得、定義追加処理を実行する。
   * 保存しないが選択された場合は新規定義の名称取得、定義追加処理を実行する。
   */
  public void pnlCommon_notifyNewDefine()
  throws SACException {

    // 保存されていない場合は保存後に新規追加
    if (!isSameCurrentDefine()) {
      // If the user declines to save, the unsaved edits are dropped and the new definition is
      // still created.
      if (confirmSave()) {
        save(this.getCurrentDefine());
      }
    }
    // 新規定義名称の取得
    String newDefineName = getNewDefineName();
    // An empty name skips the add, so nothing changes in the database or the lists.
    if (!newDefineName.equals("")) {
      // 定義追加
      if (addDefine(new SACLogDefine(newDefineName), false)){
        // 定義選択
        setDefine(newDefineName);
      }
    }
  }

  /**
   * 削除ボタン押下による通知処理
   * @param delDefineName 削除する定義の名称
   * @param updateDefineName 現在選択した定義の名称
   * @throws SACException
   */
  public void pnlCommon_notifyDeleteDefine(
      String delDefineName, String updateDefineName)
  throws SACException {
    // 取得した定義名称リストの変更
    Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();
    // The list is rebuilt from the common panel's current names before the deleted name is
    // removed, then pushed to both defineList and the panel.
    defineNameList.removeAllElements();
    for (int i = 0; i < tempDefineNameList.size(); i++){
      defineNameList.addElement(tempDefineNameList.get(i));
    }
    defineNameList.remove(delDefineName);
    defineList.setLogDefineNameList(defineNameList);
    pnlCommonDefine.setDefineNames(defineNameList);
    // The next definition is shown before the database row is deleted; delDefineName is passed for
    // both arguments of deleteLogDefine.
    setDefine(updateDefineName);
    DBAccessManager.getInstance().deleteLogDefine(
        delDefineName, delDefineName);
    changeSaveBtnState(false);
  }

  /**
   * 指定した定義をセットするメソッド
   */
  public void setDefine(String defineName)
  throws SACException {

    // With an empty name nothing is loaded: the task's machine name becomes "Unknown" and the
    // check boxes keep their previous state.
    if (defineName.equals("")){
      this.taskObject.setMachineName("Unknown");
      this.setInvisible(jPanel1);
      return;
    }
    SACLogDefine define = DBAccessManager.getInstance().
        getLogDefine(defineName);

    this.setDefineName(defineName);

    saveTelnetLog = define.getSaveTelnetLog();
    saveResultLog = define.getSaveResultLog();

    pnlCommonDefine.setDefineName(defineName);
    chbSaveTelnet.setSelected(saveTelnetLog);
    chbSaveResult.setSelected(saveResultLog);

    // 保存ボタン無効化
    changeSaveBtnState(false);

    this.setInvisible(jPanel1);
  }

  /**
   * 画面情報抽出処理
   */
  public SACDefineDataBase getCurrentDefine() {

    // Unless panelInvisible is set, the caller receives this definition named "Default" with the
    // constructor's flag values instead of the screen contents.
    SACLogDefine define = new SACLogDefine("Default");

    if (panelInvisible) {
      String defineName = pnlCommonDefine.getDefineName();

      saveTelnetLog = chbSaveTelnet.isSelected();
      saveResultLog = chbSaveResult.isSelected();

      // DBデータセット
      define.setDefineName(defineName);
      define.setSaveTelnetLog(saveTelnetLog);
      define.setSaveResultLog(saveResultLog);
    }
    return define;
  }

  /**
   * 定義エラーをチェックする処理
   */
  private boolean checkError(SACLogDefine define) {
    // Always returns true, so the flagCheckError path in addDefine and the check in updateDefine
    // never reject a definition.
    return true;
  }

  /**
   * データベースからデータを取得するメソッド
   */
  public SACDefineDataBase getDefineFromDB(String defineName) throws SACException {
    return DBAccessManager.getInstance().getLogDefine(defineName);
  }

  /**
   * 定義情報をセットするメソッド
   */
  public void setTaskObject(SACTaskObject taskObject)
  throws SACException {
    this.taskObject = taskObject;
    // The task's log definition name goes through setDefine, so an empty name takes its "Unknown"
    // branch.
    setDefine(taskObject.getLogDefineName());
  }

  /**
   * 定義を追加する処理
   */
  public boolean addDefine(SACDefineDataBase define, boolean flagCheckError) {

    SACLogDefine addDefine = null;
    if (define instanceof SACLogDefine) {
      addDefine = (SACLogDefine) define;
    }
    // A definition of any other type is refused without touching the database.
    if (addDefine == null) {
      return false;
    }

    if (flagCheckError && !checkError(addDefine)) {
      return false;
    }

    try {
      DBAccessManager.getInstance().addLogDefine(addDefine);
    }
    catch (SACException exSAC) {
      // On a database error the dialog is shown and false is returned before any name list is
      // changed.
      SACViewerDialog.showErrorDlg(exSAC.getEvent());
      return false;
    }

    // 取得した定義名称リストの変更
    Vector<String> tempDefineNameList = pnlCommonDefine.getDefineNames();
    defineNameList.removeAllElements();
    for (int i = 0; i < tempDefineNameList.size(); i++){
      defineNameList.addElement(tempDefineNameList.get(i));
    }
    String addDefineName = addDefine.getDefineName();
    // The new name is appended at the end; duplicates are not checked here.
    defineNameList.addElement(addDefineName);
    defineList.setLogDefineNameList(defineNameList);
    pnlCommonDefine.setDefineNames(defineNameList);
    // Selects the new name in the common panel; pnlCommon_notifyNewDefine then loads it fully
    // through setDefine.
    pnlCommonDefine.setDefineName(addDefineName);
    changeSaveBtnState(false);

    return true;
  }

  /**
   * 定義を更新する処理
   */
  public boolean updateDefine(SACDefineDataBase define) {
    SACLogDefine updateDefine = null;
    if (define instanceof SACLogDefine) {
      updateDefine = (SACLogDefine) define;
    }
    if (updateDefine == null) {
      return false;
    }

    if (!checkError(updateDefine)) {
      return false;
    }

    try {
      DBAccessManager.getInstance().updateLogDefine(updateDefine);
    }
    catch (SACException exSAC) {
      // A failed update leaves the save button as it was, so the user can retry.
      SACViewerDialog.showErrorDlg(exSAC.getEvent());
      return false;
    }

    changeSaveBtnState(false);
    return true;
  }

  /**
   * 保存されている定義と、画面の定義が同じであるか調べる
   * <p>
   * 空のタスクと画面上のタスクを同一とする
   */
  public boolean isSameDefine(
      SACDefineDataBase define, String dbDefineName)
  throws SACException {

    // 比較相手の定義が新規時は、画面上も同一とする
    if (define.getDefineName().equals("")) {
      // This method reports "different" only in one case: both definitions are log definitions
      // with the same name and a flag differs. Every other path returns true.
      return true;
    }
    // 定義パネルが非表示の場合は同一とする
    if (!this.jPanel1.isVisible()) {
      return true;
    }

    SACLogDefine currentDefine = null;
    if (define instanceof SACLogDefine) {
      currentDefine = (SACLogDefine) define;
    }
    else {
      return true;
    }

    // 現在選択している定義の名称が空の時は同一とする
    if (dbDefineName.equals("")) {
      return true;
    }

    SACLogDefine dbDefine = null;
    SACDefineDataBase data = null;
    // Reads the stored copy afresh on every call rather than using the saveTelnetLog and
    // saveResultLog cache.
    data = getDefineFromDB(dbDefineName);
    if (data instanceof SACLogDefine) {
      dbDefine = (SACLogDefine) data;
    }
    else {
      return true;
    }

    if ((currentDefine != null) && (dbDefine != null)) {
      // A name mismatch counts as unchanged; for example, a screen definition named "A" compared
      // with stored "B" returns true whatever the flags are.
      if (!currentDefine.getDefineName().equals(dbDefineName)) {
        return true;
      }
      // resultログ保存に差分有り
      if (currentDefine.getSaveResultLog() !=
          dbDefine.getSaveResultLog()) {
        // Example: screen result=true and stored result=false under the same name gives false,
        // marking an unsaved change.
        return false;
      }
      // telnetログ保存に差分有り
      if (currentDefine.getSaveTelnetLog() !=
          dbDefine.getSaveTelnetLog()) {
        return false;
      }
    }
    else {
      return true;
    }
    return true;
  }

  /**
   * Has no effect for log definitions.
   */
  public void setCGInfo() {
  }

  // telnet保存
  void chbSaveTelnet_actionPerformed(ActionEvent e) {
    // Enables saving on any click, even one that restores the stored value; isSameDefine performs
    // the real comparison.
    changeSaveBtnState(true);
  }

  // result保存
  void chbSaveResult_actionPerformed(ActionEvent e) {
    changeSaveBtnState(true);
  }

  private void setActAdapter() {
    actAdapter = new TabDefineLog_ActionAdapter(this);
    chbSaveTelnet.addActionListener(actAdapter);
    chbSaveResult.addActionListener(actAdapter);
  }

/**
 *
 * ActionEventを処理するためのAdapter
 */
class TabDefineLog_ActionAdapter implements java.awt.event.ActionListener {
  /**
   * Receives the check box events; because the adapter is an inner class, the fields compared
   * below belong to the tab that created it.
   */
  TabDefineLog adaptee;
  TabDefineLog_ActionAdapter(TabDefineLog adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    // The event source is matched by identity against the two check boxes; events from any other
    // source are ignored.
    if (source == chbSaveTelnet) {
      adaptee.chbSaveTelnet_actionPerformed(e);
    }
    else if (source == chbSaveResult) {
      adaptee.chbSaveResult_actionPerformed(e);
    }
  }
}

}
