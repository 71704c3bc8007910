/*
 * Builds a two-tab view that hosts the task list and the job list, and relays each command from
 * the main screen to whichever tab is selected. The model of the tabbed pane is read on every
 * call, so most commands act only on the task list tab (index 0), while reload and execute also
 * reach the job list tab (index 1). Before a tab switch, and in checkAndSave and saveTaskDB,
 * unsaved edits are detected and the user is asked to confirm. The edits are then validated and
 * saved, or reverted through undoData. After each change, setMenuState recomputes the menu button
 * state and notifies the menu listener.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.TooManyListenersException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SingleSelectionModel;
import javax.swing.event.ChangeEvent;

import jp.co.cydelix.nms.sac.common.AtkkApplication;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.definedata.SACLogDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;
import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;
import jp.co.cydelix.nms.sac.definedata.SACServerDefine;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.viewer.data.TaskObject;
import jp.co.cydelix.nms.sac.viewer.data.TaskObjectList;
import jp.co.cydelix.nms.sac.viewer.data.TaskViewMenuState;

/**
 * <p>
 * Description:タブ
 * </p>
 */
public class PanelTaskView extends JPanel implements SACViewerInterface {
    
    /**
     * The single menu listener. addChangeMenuEventListener refuses a second one, and setMenuState
     * skips its notification while this is null.
     */
    ChangeMenuEventListener menuListener;
    /**
     * The single parent listener. The tab-switch handler uses it to ask the main screen to stop
     * when a SACException occurs.
     */
    IParentEvent parentListener;
    BorderLayout borderLayout = new BorderLayout();
    JTabbedPane tpnlTaskView = new JTabbedPane();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    TabTaskList tabTaskList = new TabTaskList();
    TabJobList tabJobList = new TabJobList();
    /**
     * Field initializers run in declaration order, so the tabbed pane already exists here. Every
     * tab-dependent method reads the selected index from this model, and an index of -1 (no tab)
     * falls to the default branches.
     */
    SingleSelectionModel ssModelTaskView = tpnlTaskView.getModel();
    GridBagLayout gridBagLayout = new GridBagLayout();
    
    /**
    * パラメータ無しコンストラクタ
    */
    public PanelTaskView() {
        super();
        menuListener = null;
        
        try {
            // Builds the layout and tabs. Any exception from it is swallowed, so the constructor
            // never throws.
            jbInit();
        }
        catch (Exception ex) {
        }
    }
    
    /**
     * GUIの初期化
     * 
     * @throws Exception ＧＵＩの生成で異常系が発生した場合
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout);
        jPanel2.setLayout(gridBagLayout);
        jPanel1.setLayout(gridBagLayout);
        // The listener is registered before any tab is added. Swing selects the first tab as it is
        // added, so the handler can already run during this setup, and it returns early unless the
        // license start state is 0.
        ssModelTaskView.addChangeListener(new PanelTaskView_ssModelTab_changeAdapter(this));
        this.add(tpnlTaskView, BorderLayout.CENTER);
        // The task list is added first and becomes tab index 0, which every switch statement in
        // this class relies on.
        tpnlTaskView.add(jPanel1, SACViewerCommonInfo.RES.getString("PanelTaskViewLbl.TaskList"));
        // The job list becomes tab index 1.
        tpnlTaskView.add(jPanel2, SACViewerCommonInfo.RES.getString("PanelTaskViewLbl.JobList"));
        // Weights of 1.0 with BOTH fill let the job list take the whole tab. The task list below
        // uses the same settings.
        jPanel2.add(tabJobList, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(tabTaskList, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#addChangeMenuEventListener(jp.co.cydelix.nms.sac.viewer.ChangeMenuEventListener)
    */
    public synchronized void addChangeMenuEventListener(ChangeMenuEventListener listener) throws TooManyListenersException {
        // 既にリスナーがあるので、
        if (menuListener != null) {
            // 例外をスローする
            throw new TooManyListenersException();
        }
        // Replaces a null slot only; setChangeMenuListener clears the slot first so that replacing
        // a listener never throws.
        menuListener = listener;
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#removeChangeMenuEventListener()
    */
    public synchronized void removeChangeMenuEventListener() {
        menuListener = null;
    }
    
    /**
     * 親クラス(メイン画面のSACViewer)からtabTaskListとtabJobListを通じて
     * 保持されている変数menuListenerへのセッターメソッドです。
     * 
     * ・メイン画面のSACViewer　→　このクラス(PanelTaskView)　→　tabTaskList/tabJobList
     * の順に代入されます。
     * 
     * @param listener メイン画面のSACViewerクラス
     * @throws TooManyListenersException 複数のリスナーが設定されている例外
     */
    public void setChangeMenuListener(ChangeMenuEventListener listener) throws TooManyListenersException {
        // Removing before adding lets the listener be replaced without a
        // TooManyListenersException. The same listener is then handed to both tabs so that they
        // notify the main screen directly.
        removeChangeMenuEventListener();
        addChangeMenuEventListener(listener);
        tabJobList.setChangeMenuListener(listener);
        tabTaskList.setChangeMenuListener(listener);
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#setDefineListListener(jp.co.cydelix.nms.sac.viewer.DefineListEventListener)
    */
    public void setDefineListListener(DefineListEventListener listener) throws TooManyListenersException {
        tabTaskList.setDefineListListener(listener);
    }
    
    /**
     * 変数parentListenerにリスナーを登録します。
     * 
     * @param listener メイン画面のSACViewerクラス
     * @throws TooManyListenersException  既にリスナーが設定されている場合
     */
    public synchronized void addParentEventListener(IParentEvent listener) throws TooManyListenersException {
        // 既にリスナーがあるので、
        if (parentListener != null) {
            // 例外をスローする
            throw new TooManyListenersException();
        }
        parentListener = listener;
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#removeParentEventListener()
    */
    public synchronized void removeParentEventListener() {
        parentListener = null;
    }
    
    /**
     * 親クラス(メイン画面のSACViewer)からtabTaskListとtabJobListを通じて
     * 保持されている変数parentListenerを設定します。
     * 
     * ・メイン画面のSACViewer　→　このクラス(PanelTaskView)　→　tabTaskList/tabJobList
     * の順に代入されます。
     * 
     * @param listener   メイン画面のSACViewer
     * @throws TooManyListenersException 複数のリスナーが設定されている例外
     */
    public void setParentEventListener(IParentEvent listener) throws TooManyListenersException {
        
        // Same remove-then-add order as setChangeMenuListener, and the listener is then passed
        // down to both tabs.
        removeParentEventListener();
        addParentEventListener(listener);
        tabTaskList.setParentEventListener(listener);
        tabJobList.setParentEventListener(listener);
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#getCurrentTaskName()
    */
    public String getCurrentTaskName() {
        // Only the task list tab has a current task name. On the job tab or with no selection, the
        // result is an empty string.
        int selectedTabIndex = ssModelTaskView.getSelectedIndex();
        
        String taskName = "";
        switch (selectedTabIndex) {
            case 0:
                taskName = tabTaskList.getCurrentTaskName();
                break;
            default:
                taskName = "";
                break;
        }
        return taskName;
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#checkAndSave()
    */
    public boolean checkAndSave() throws SACException {
        // Returns false when the user declines the save, when the menu update fails, or when task
        // validation fails. It returns true when nothing changed or everything was saved.
        String message = "";
        boolean showDialog = false;
        //表示されているタブの番号を取得する
        int selectedTabIndex = ssModelTaskView.getSelectedIndex();
        
        switch (selectedTabIndex) {
        
            case 0:
                // The change code selects the prompt: 1 means the task changed, 2 a definition, 3
                // both, and 5 the task info. Any other code, such as 4, means no prompt.
                switch (tabTaskList.checkSave()) {
                    case 0:
                        // ファイルに対して修正が無かった場合
                        showDialog = false;
                        break;
                    case 1:
                        // Taskに対して修正があった場合
                        message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.Task");
                        showDialog = true;
                        break;
                    case 2:
                        // 定義に対して修正があった場合
                        message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.Define");
                        showDialog = true;
                        break;
                    case 3:
                        // Task及び定義に対して修正があった場合
                        message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.TaskAndDefine");
                        showDialog = true;
                        break;
                    case 5:
                        // タスク情報に対して修正があった場合
                        message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.TaskInfo");
                        showDialog = true;
                        break;
                    default:
                        // 変更が無い場合
                        showDialog = false;
                        break;
                }
                break;
                
            case 1:
                // A true result from checkSaveJob means there are no pending job edits.
                if (! tabJobList.checkSaveJob()) {
                    message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.Job");
                    showDialog = true;
                }
                else {
                    showDialog = false;
                }
                break;
            default:
                break;
            
        }
        
        if (showDialog) {
            // データが変更された場合は確認メッセージを表示する
            int ans = 
                JOptionPane.showConfirmDialog(
                this, 
                message, 
                MessageFormat.format(
                SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"), 
                new Object[] { AtkkApplication.getApplicationName() }), 
                JOptionPane.YES_NO_OPTION);
            // Both No and closing the dialog differ from YES_OPTION. In either case the screens
            // are reloaded from stored data and nothing is saved.
            if (ans != JOptionPane.YES_OPTION) {
                undoData();
                return false;
            }
//定義チェック処理　ここから
            // ボタン状態を保存する
            try {
                // Runs before validation. Any exception from these two calls ends the method with
                // false before anything is saved.
                TaskViewMenuState.getInstance().changeReloadTrapMenuState(false);
                menuListener.notifyReloadMenu();
            }
            catch (Exception ee) {
                return false;
            }
            
            // 保存確認で、[Yes]選択の場合はTaskに登録されているIPアドレスの型番チェック
            if (!tabTaskList.isValidTaskInfo()) {
                // 間違った型番が登録されている場合
                SACMsgResEvent mre = new SACMsgResEvent();
                
                // メッセージコードの設定
                mre.setMsgKey("Viewer.CreateCSV.ConfigTargetInvalidDevice");
                
                // メッセージ変数の設定
                Object[] msgValue = {"AR260S"};
                // The message takes one fixed argument that is filled into the text under the
                // invalid-device key.
                mre.setMsgValue(msgValue);
                SACViewerDialog.showErrorDlg(mre);

                // 変更を元に戻す
                undoData();
                
                return false;
            }
//定義チェック処理　ここまで

            //データを保存する
            tabTaskList.pnlDefineDetail.saveDefines();
            // Saving runs after a Yes even when the job tab is shown, in the order definitions,
            // task info, task, then job. A SACException here propagates, and setMenuState is
            // skipped.
            tabTaskList.saveTaskInfo();
            tabTaskList.saveTask();
            tabJobList.saveJob();
        }
        
        // Reached both after a save and when no prompt was needed, so the menu always reflects the
        // current data on success.
        setMenuState();
        
        return true;
    }
    
    /**
     * データを再表示する 
     * @throws SACException 
     */
    private void undoData() throws SACException {
        // JOBを再度読み込む
        tabJobList.setSelectedJob(tabJobList.getSelectedJobName());
        // Reverts the visible edits: the job list reselects its current job, the definition panel
        // reloads its definitions, and the task info panel reloads for the current task name. That
        // name is empty when the job tab is selected.
        tabTaskList.pnlDefineDetail.setDefines();
        tabTaskList.pnlTaskInfo.setCreateCSVInformationData(getCurrentTaskName());
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#loadTaskDB()
    */
    public void loadTaskDB() throws SACException {
        // Loads both tabs regardless of which one is shown, then refreshes the menu state.
        tabTaskList.loadTaskDB();
        tabJobList.loadTaskDB();
        //ボタン状態を保存する
        setMenuState();
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#reloadTaskDB()
    */
    public void reloadTaskDB() throws SACException {
        // Only the tab being shown is reloaded. The other tab keeps its current contents.
        int selectedTabIndex = ssModelTaskView.getSelectedIndex();
        
        switch (selectedTabIndex) {
            case 0:
                tabTaskList.reloadTaskDB();
                break;
            case 1:
                tabJobList.reloadTaskDB();
                break;
            default:
                break;
        }
        //ボタン状態を保存する
        setMenuState();
        
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#clearTaskDB()
    */
    public void clearTaskDB() throws SACException {
        //各状態を初期化
        initialize();
        
        //全てのテーブルデータを削除
        DBAccessManager.getInstance().clearAllTable();
        //初期の各定義を埋め込む
        DBAccessManager.getInstance().addOperationDefine(new SACOperationDefine("Default"));
        // The screens are initialized before clearAllTable empties every table. One record named
        // "Default" is then inserted for each of the seven definition kinds, so that each kind has
        // an entry after a clear.
        DBAccessManager.getInstance().addFileDefine(new SACFileDefine("Default"));
        DBAccessManager.getInstance().addLogDefine(new SACLogDefine("Default"));
        DBAccessManager.getInstance().addServerDefine(new SACServerDefine("Default"));
        DBAccessManager.getInstance().addConnectionDefine(new SACConnectionDefine("Default"));
        DBAccessManager.getInstance().addLoginDefine(new SACLoginDefine("Default"));
        DBAccessManager.getInstance().addRebootDefine(new SACRebootDefine("Default"));
        
        //クリアされたデータを表示する
        tabTaskList.setRecordIPFromDB();
    
        // 定義画面のパラメータパネル表示を初期化する
        tabTaskList.pnlDefineDetail.clearTabDefines();
    }
    
    
    /**
     * TaskListとJobListの画面を初期化する
     * 
     * @throws SACException 
     */
    public void initialize() throws SACException {
    
        //TaskListの画面を初期化
        tabTaskList.initialize();
        //JobListの画面を初期化
        tabJobList.initialize();
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#copyTask()
    */
    public void copyTask() {
        //表示されているタブの番号を取得する
        int selectedTabIndex = ssModelTaskView.getSelectedIndex();
        
        // Copy, paste, delete, create and machine-name display act only on the task list tab. On
        // the job tab these calls do nothing.
        switch (selectedTabIndex) {
            case 0:
                tabTaskList.copyTask();
                break;
            default:
                break;
        }
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#pasteTask()
    */
    public void pasteTask() throws SACException {
        //表示されているタブの番号を取得する
        int selectedTabIndex = ssModelTaskView.getSelectedIndex();
        
        switch (selectedTabIndex) {
            case 0:
                tabTaskList.pasteTask();
                break;
            default:
                break;
        }
        
    }
    
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#deleteTask()
    */
    public void deleteTask() throws SACException {
        //表示されているタブの番号を取得する
        int selectedTabIndex = ssModelTaskView.getSelectedIndex();
        
        switch (selectedTabIndex) {
            case 0:
                tabTaskList.deleteIPorTask();
                break;
            default:
                break;
        }
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#createNewTask()
    */
    public void createNewTask() throws SACException {
        //表示されているタブの番号を取得する
        int selectedTabIndex = ssModelTaskView.getSelectedIndex();
        
        switch (selectedTabIndex) {
            case 0:
                tabTaskList.createNewTask();
                break;
            default:
                break;
        }
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#execute(jp.co.cydelix.nms.sac.viewer.ExecTaskManager)
    */
    public void execute(ExecTaskManager execTask) throws SACException {
        //表示されているタブの番号を取得する
        int selectedTabIndex = ssModelTaskView.getSelectedIndex();
        
        switch (selectedTabIndex) {
            case 0:
                // Closes the definition pull-down before the task runs, so that an open list does
                // not stay over the screen during execution.
                tabTaskList.pnlDefineList.clearPullDownMenu();
                tabTaskList.executeTask(execTask);
                break;
            case 1:
                // On the job tab the whole selected job is executed instead of a single task.
                tabJobList.executeJob(execTask);
                break;
            default:
                break;
        }
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#updateTaskObjectList()
    */
    public void updateTaskObjectList() {
        //表示されているタブの番号を取得する
        int selectedTabIndex = ssModelTaskView.getSelectedIndex();
        
        switch (selectedTabIndex) {
            case 0:
                tabTaskList.updateTaskObjectList();
                break;
            default:
                break;
        }
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#saveTaskDB()
    */
    public void saveTaskDB() throws SACException {
        //プルダウンリストを閉じる
        tabTaskList.pnlDefineList.clearPullDownMenu();
        //選択状態のTaskで、画面上にあるデータをListに保存する
        updateTaskObjectList();
        // Only definition edits get a prompt here. Yes saves them, and anything else reloads the
        // stored definitions.
        if (tabTaskList.pnlDefineDetail.checkSaveDefine()) {
            // データが変更された場合は、確認メッセージを表示する
            int ans =
                JOptionPane.showConfirmDialog(
                this,
                SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.Define"),
                MessageFormat.format(SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),
                new Object[] { AtkkApplication.getApplicationName() }),
                JOptionPane.YES_NO_OPTION);
            if (ans == JOptionPane.YES_OPTION) {
                tabTaskList.pnlDefineDetail.saveDefines();
            }
            else {
                tabTaskList.pnlDefineDetail.setDefines();
            }
        }
        // Taskに登録されているIPアドレスの型番チェック
        if (tabTaskList.isValidTaskInfo()) {
            // Task info, task and job are saved whatever the answer to the definition prompt was,
            // provided that the task validation passes.
            tabTaskList.saveTaskInfo();
            tabTaskList.saveTask();
            tabJobList.saveJob();
        }
        else {
            // 間違った型番が登録されている場合
            SACMsgResEvent mre = new SACMsgResEvent();
            
            // メッセージコードの設定
            mre.setMsgKey("Viewer.CreateCSV.ConfigTargetInvalidDevice");
            
            // メッセージ変数の設定
            Object[] msgValue = {"AR260S"};
            // Same single fixed argument as in checkAndSave. After the error, undoData reverts the
            // screens and nothing is saved.
            mre.setMsgValue(msgValue);
            SACViewerDialog.showErrorDlg(mre);
            // データを再表示
            undoData();
        }
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#setDialogParent(javax.swing.JFrame)
    */
    public void setDialogParent(JFrame frame){
        // Both tabs receive the frame, so their own dialogs are placed over it.
        tabJobList.setDialogParent(frame);
        tabTaskList.setDialogParent(frame);
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#getSelectedIPAddress()
    */
    public String getSelectedIPAddress(){
    
        //表示されているタブの番号を取得する
        int selectedTabIndex = ssModelTaskView.getSelectedIndex();
        
        String ipAddress = "";
        switch (selectedTabIndex) {
        
            case 0:
                // Only the task list has an IP selection. The job tab yields an empty string.
                ipAddress = tabTaskList.getSelectedIPAddress();
                break;
            default:
                ipAddress = "";
                break;
        }
        return ipAddress;
    }
    
    /**
     * 作成済みのマシン名を表示する
     * 
     * @param task タスクオブジェクト
     * @param taskIndex タスクのインデックス
     */
    public void setMachineName(TaskObject task, int taskIndex) {
        //表示されているタブの番号を取得する
        int selectedTabIndex = ssModelTaskView.getSelectedIndex();
        
        // Has no effect unless the task list tab is shown.
        switch (selectedTabIndex) {
            case 0:
                tabTaskList.setMachineName(task, taskIndex);
                break;
            default:
                break;
        }
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#createPanel(jp.co.cydelix.nms.sac.viewer.MachineAccess)
    */
    public void createPanel(MachineAccess machineAccess) {
        // Goes to the task list no matter which tab is selected.
        tabTaskList.createPanel(machineAccess);
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#getTaskObjectList()
    */
    public TaskObjectList getTaskObjectList() {
        //表示されているタブの番号を取得する
        int selectedTabIndex = ssModelTaskView.getSelectedIndex();
        
        switch (selectedTabIndex) {
            case 0:
                // Callers get null while the job tab is shown, or while no tab is selected.
                return tabTaskList.getTaskObjectList();
            default:
                return null;
        }
        
    }
    
    /**
     * Runs after the selection has already changed, so the selected index is the tab being
     * entered.
     */
    void ssModelTab_stateChanged(ChangeEvent e) {
        
        // Any license start state other than 0 skips all checks and menu updates.
        if (LicenseManager.getInstance().getStartState() != 0) {
            return;
        }
        
        //表示されているタブの番号を取得する
        int selectedTabIndex = ssModelTaskView.getSelectedIndex();
        // Entering tab 0 first settles pending job edits, then falls through into case 1 so that
        // task edits are also checked. Entering tab 1 checks task edits only.
        switch (selectedTabIndex) {

            case 0:
                //JOBの変更を確認して保存する
                try {
                    // Saves or discards pending job edits before the task list takes over.
                    tabJobList.checkAndSaveJob();
                }
                catch (SACException exSAC) {
                    // A SACException is shown and then the parent is asked to stop. Returning here
                    // also skips the menu update.
                    SACViewerDialog.showErrorDlg(exSAC.getEvent());
                    //強制的にSACを終了する
                    parentListener.notifyStopSAC(exSAC.getEvent());
                    return;
                }
                // 続けてTaskの変更を確認する
            case 1:
                // Shared by both tabs through the fall-through. The change codes mean the same as
                // in checkAndSave, for example code 3 on entering the job tab gives the
                // task-and-definition prompt.
                String message = "";
                boolean showDialog = false;
                try {
                    switch (tabTaskList.checkSave()) {
                        case 0:
                            // ファイルに対して修正が無かった場合
                            showDialog = false;
                            break;
                        case 1:
                            // Taskに対して修正があった場合
                            message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.Task");
                            showDialog = true;
                            break;
                        case 2:
                            // 定義に対して修正があった場合
                            message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.Define");
                            showDialog = true;
                            break;
                        case 3:
                            // Task及び定義に対して修正があった場合
                            message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.TaskAndDefine");
                            showDialog = true;
                            break;
                        case 5:
                            // タスク情報に対して修正があった場合
                            message = SACViewerCommonInfo.RES_MESSAGE.getString("Viewer.SaveConfirm.TaskInfo");
                            showDialog = true;
                            break;
                        default:
                            // 変更が無い場合
                            showDialog = false;
                            break;
                    }
                }
                catch (SACException exSAC) {
                    SACViewerDialog.showErrorDlg(exSAC.getEvent());
                    //強制的にSACを終了する
                    parentListener.notifyStopSAC(exSAC.getEvent());
                    return;
                }

                // No save happens here without a prompt. A change code outside 1, 2, 3 and 5
                // leaves the data as it is.
                if (showDialog) {
                    // データが変更された場合は、確認メッセージを表示する
                    int ans =
                        JOptionPane.showConfirmDialog(this,
                        message,
                        MessageFormat.format(
                        SACViewerCommonInfo.RES.getString("WindowTitle.SACYESNODialog"),
                        new Object[] { AtkkApplication.getApplicationName() }),
                        JOptionPane.YES_NO_OPTION);
                    // Yes saves definitions, task info and task when validation passes. The job is
                    // not saved on this path.
                    if (ans == JOptionPane.YES_OPTION) {
                        try {
                            // 保存確認で、[Yes]選択の場合はTaskに登録されているIPアドレスの型番チェック
                            if (tabTaskList.isValidTaskInfo()) {
                                // Saved in the same order as in checkAndSave, with the definitions
                                // first.
                                tabTaskList.pnlDefineDetail.saveDefines();
                                tabTaskList.saveTaskInfo();
                                tabTaskList.saveTask();
                            }
                            else {
                                // 間違った型番が登録されている場合
                                SACMsgResEvent mre = new SACMsgResEvent();
                                
                                // メッセージコードの設定
                                mre.setMsgKey("Viewer.CreateCSV.ConfigTargetInvalidDevice");
                                
                                // メッセージ変数の設定
                                Object[] msgValue = {"AR260S"};
                                // Invalid task data shows the error and reverts the screens, and
                                // the switch still completes.
                                mre.setMsgValue(msgValue);
                                SACViewerDialog.showErrorDlg(mre);
                                
                                // データを再表示する 
                                undoData();
                            }
                        }
                        catch (SACException exSAC) {
                            SACViewerDialog.showErrorDlg(exSAC.getEvent());
                            //強制的にSACを終了する
                            parentListener.notifyStopSAC(exSAC.getEvent());
                            return;
                        }
                    }
                    else {
                        try {
                            // Declining reloads the task list from the database and discards its
                            // unsaved edits.
                            tabTaskList.loadTaskDB();
                        }
                        catch (SACException exSAC) {
                            // On this path the parent is asked to stop without an error dialog
                            // being shown first.
                            parentListener.notifyStopSAC(exSAC.getEvent());
                            return;
                        }
                    }
                }
                // Also ends case 0, which reached this point by falling through.
                break;
            default:
                break;
        }
        // 表示されたタブによりメニューの状態を変更する
        try {
            // Records the entered tab in the shared menu state. Entering the job tab also
            // refreshes its task name list.
            switch (selectedTabIndex) {

                case 0:
                    // 状態変更
                    TaskViewMenuState.getInstance().setTabID(0);
                    break;
                case 1:
                    // 状態変更
                    TaskViewMenuState.getInstance().setTabID(1);
                    // Exceptions from the state change and from this load are ignored, so the menu
                    // is still refreshed below.
                    tabJobList.loadTaskNameList();
                    break;
                default:
                    break;
            }
        }
        catch (Exception ee) {
        }
        // Runs for both tabs, including after a declined save.
        setMenuState();
    }
    
    
    /**
     * メニュー押下可否を変更する
     */
    private void setMenuState() {
        // Without a menu listener there is nobody to notify, so the state is left unchanged.
        if (menuListener == null) {
            return;
        }
        // The state is reset to default first, and then the delete buttons are enabled only if the
        // task list holds a task. Failures are ignored, and the main screen is notified anyway.
        try {
            //デフォルト状態に戻す
            TaskViewMenuState.getInstance().setDefaultState();
            //Task一覧を取得して削除可否ボタンを設定
            TaskViewMenuState.getInstance().changeBtnStateExistTask(tabTaskList.isExistTask());
        }
        catch (Exception e) {
        }
        //イベントをMain画面へ通知する
        menuListener.notifyReloadMenu();
    }
    
    /* (非 Javadoc)
    * @see jp.co.cydelix.nms.sac.viewer.SACViewerInterface#setIsExecuteTask(boolean)
    */
    public void setIsExecuteTask(boolean isExecuteTask) {
        // Forwarded only to the task list, which tracks the running state.
        tabTaskList.setIsExecuteTask(isExecuteTask);
    }
    
    /**
     * ログイン定義の更新を通知する
     * 
     * @param defineName 更新されたログイン定義名
     * 
     * @throws SACException
     */
    public void notifyUpdateLoginDefine(String defineName) throws SACException {
        // Forwarded only to the task list, which holds the login definitions.
        tabTaskList.notifyUpdateLoginDefine(defineName);
    }
}
