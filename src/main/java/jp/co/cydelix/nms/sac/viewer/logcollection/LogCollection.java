/*
 * Runs the log-collection screen: opens a modal dialog listing the devices the model provides,
 * reacts to that dialog's events, and runs a Telnet test on a separate thread while a test dialog
 * shows its output. On OK the edited command list is compared with the snapshot taken at the last
 * device change and rewritten only if it differs. Cancel or OK disposes the dialog and notifies
 * the parent listener. The inner listener classes share the fields dialog, testDialog, telnetModel
 * and buffCommands, so openDialog must run before any event arrives.
 */
package jp.co.cydelix.nms.sac.viewer.logcollection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;

public class LogCollection {
    //
    // インスタンス変数宣言
    //
    private JFrame parent = null;
    /**
     * Main log-collection dialog, set by openDialog and read by every handler below.
     */
    private LogCollectionDialog dialog = null;
    /**
     * Test-run dialog, rebuilt on each EXECUTE_TEST and written to by the result and Telnet log
     * listeners while the test thread runs.
     */
    private TestLogExecuteDialog testDialog = null;
    
    private LogCollectionListener listener = null;
    private TestExceuteListener testListener = null;
    private TelnetMessageListener telnetMsgListener = null;
    private SACRTResultListener rtResultListener = null;
    private SACRTTelnetEventListener rtTelnetListener = null;
    
    private LogCollectionParentEventListener parentListener = null;
    
    private LogCollectionModel model = null;
    /**
     * A new TelnetModel is created for each test run; telnetDisconnected disconnects it and
     * removes the three listeners that telnet() registers.
     */
    private TelnetModel telnetModel = null;
    
    private Thread thread = null;
    
    /**
     * Snapshot of the selected device's commands taken on DEVICE_CHANGED; the OK handler compares
     * it with the edited text to decide whether to rewrite.
     */
    private List<String> buffCommands = null;
    
    
    //
    // コンストラクタ
    //
    public LogCollection(final JFrame parent) throws IOException {
        this.parent = parent;
        model = new LogCollectionModel();
    }
    
    
    /**
     * ダイアログを開く。
     */
    public void openDialog() {
        // The model fills this list with device names, which become the combo box items.
        List<String> list = new ArrayList<>();
        model.getDeviceNameList(list);
        
        listener = new LogCollectionListener();
        
        dialog = new LogCollectionDialog(parent, true);
        dialog.setDeviceNameList(list);
        // Registering the listener before selecting the initial index lets the combo box's action
        // event reach LogCollectionListener as DEVICE_CHANGED, so the command area and
        // buffCommands are filled for the first device.
        dialog.addLogCollectionEventListener(listener);
        dialog.setSelectedDeviceIndex(LogCollectionDialog.INITIAL_DEVICE_INDEX);
        // The dialog is modal, so this call blocks until closeDialog disposes it from the OK or
        // CANCEL handler.
        dialog.setVisible(true);
    }
    
    
    /**
     * ダイアログを閉じる。
     */
    public void closeDialog() {
        // Detaching first means any event the dialog raises after this finds no listener and is
        // dropped.
        dialog.removeLogCollectionEventListener(listener);
        
        dialog.dispose();
    }
    
    
    /**
     * 親画面へのイベントリスナを登録する。
     * 
     * @param parentListener
     */
    public void addLogCollectionParentEventListener(final LogCollectionParentEventListener parentListener) {
        this.parentListener = parentListener;
    }
    
    
    /**
     * 親画面へのイベントリスナを解除する。
     * 
     * @param parentListener
     */
    public void  removeLogCollectionParentEventListener(final LogCollectionParentEventListener parentListener) {
        // Clears the single stored listener whatever argument is passed.
        this.parentListener = null;
    }
    
    
    /**
     * テスト実行画面を構築する。
     */
    private void buildTestExecDialog() {
        this.testListener = new TestExceuteListener();
        // Owned by the log-collection dialog and modal over it; device name and IP address are
        // copied from the form's current values for display.
        this.testDialog = new TestLogExecuteDialog(dialog, true);
        this.testDialog.addTestExceuteEventListener(this.testListener);
        
        this.testDialog.setDeviceName(dialog.getSelectedDevice());
        this.testDialog.setIpAddress(dialog.getIpAddress());
    }
    
    
    /**
     * テスト実行画面をクローズする。
     */
    private void closeTestExecDialog() {
        this.testDialog.removeTestExceuteEventListener(testListener);
        
        this.testDialog.dispose();
    }
    
    
    /**
     * テストを実行する。
     */
    private void telnet() {
        this.telnetModel = new TelnetModel();
        
        this.telnetMsgListener = new TelnetMessageListener();
        this.rtResultListener = new SACRTResultListener();
        this.rtTelnetListener = new SACRTTelnetListener();
        
        this.telnetModel.addSACTelnetMessageListener(telnetMsgListener);
        this.telnetModel.addSACRTResultEventListener(rtResultListener);
        this.telnetModel.addSACRTTelnetEventListener(rtTelnetListener);
        
        // Connection settings are read from the form as it stands now; the timeout arrives already
        // converted to milliseconds by the dialog.
        telnetModel.connect(
                dialog.getSelectedDevice(),
                dialog.getIpAddress(),
                dialog.getTelnetPort(),
                dialog.getTimeout(),
                dialog.getLoginUser(),
                dialog.getLoginPassword());
        
        // Commands are parsed from the text area at run time, so a test uses the edited text, not
        // the saved list.
        telnetModel.setCommands(dialog.getCommands());
        
        // The model runs on its own thread so the modal test dialog, shown after this method
        // returns, can display output as it arrives.
        thread = new Thread(this.telnetModel);
        thread.start();
    }
    
    
    /**
     * Telnetを切断する。
     */
    private void telnetDisconnected() {
        // Called on STOP, on CLOSE and when a result arrives; it removes the listeners that
        // telnet() registered.
        this.telnetModel.disconnect();
        
        this.telnetModel.removeSACTelnetMessageListener(telnetMsgListener);
        this.telnetModel.removeSACRTResultEventListener(rtResultListener);
        this.telnetModel.removeSACRTTelnetEventListener(rtTelnetListener);
        
        thread = null;
    }
    
    
    /**
     * 親画面に対してログ採取画面終了のイベントを通知する。
     */
    private void fireLogCollectionCloseEvent() {
        // Nothing is sent when no parent listener is registered.
        if (parentListener != null) {
            parentListener.actionPerformed(
                    new LogCollectionParentEvent(this, 1));
        }
    }
    
    
    //
    // 内部クラス宣言
    //
    /**
     * ログ採取画面からのイベントを受け取るためのリスナ。
     */
    private class LogCollectionListener implements LogCollectionEventListener {
        @Override
        public void actionPerformed(final LogCollectionEvent e) {
            int event = e.getEventType();
            switch (event) {
            // Raised when the combo box selection changes, including the initial selection made in
            // openDialog.
            case LogCollectionEvent.DEVICE_CHANGED:
                // コマンド一覧のバッファを作っておく(OK時の変更判定用)。
                buffCommands = model.getLogCommands(dialog.getSelectedDevice());
                
                dialog.setCommands(model.getLogCommands(dialog.getSelectedDevice()));
                break;
                
            case LogCollectionEvent.CANCEL:
                closeDialog();
                fireLogCollectionCloseEvent();
                break;
                
            case LogCollectionEvent.EXECUTE_TEST:
                // The test dialog must exist before telnet() registers listeners that write into
                // it, and setVisible comes last because the modal dialog blocks until closed.
                buildTestExecDialog();
                
                testDialog.insertTelnetLog(model.getStartMessage());    // テスト開始メッセージ
                
                telnet();
                
                testDialog.setVisible(true);
                break;
                
            case LogCollectionEvent.OK:
                /* コマンドを編集している場合、コマンドを書き換える */
                boolean bChanged = model.isChangedCommands(buffCommands, dialog.getCommands());
                if (bChanged) {
                    // Writes under the device currently selected, which is the device the snapshot
                    // was taken for, since each device change refreshes it.
                    model.rewriteCommands(dialog.getSelectedDevice(), dialog.getCommands());
                }
                
                closeDialog();
                fireLogCollectionCloseEvent();
                
                break;
            }
        }
    }
    
    
    /**
     * テスト実行画面からのイベントを受け取るためのリスナ。
     */
    private class TestExceuteListener implements TestExceuteEventListener {
        @Override
        public void actionPerformed(final TestExceuteEvent e) {
            int event = e.getEventType();
            
            switch (event) {
            case TestExceuteEvent.CLOSE:
                // Disconnects and detaches the listeners before disposing the window they write
                // into.
                telnetDisconnected();
                closeTestExecDialog();
                break;
                
            case TestExceuteEvent.STOP:
                // The stop button is disabled as soon as the run is stopped, as it is when a
                // result arrives.
                testDialog.setStopButtonEnabled(false);
                
                telnetDisconnected();
                
                testDialog.insertTelnetLog(model.getStopMessage()); // テスト強制中止メッセージ
                
                break;
            }
        }
    }
    
    
    /**
     * TelnetModelからメッセージを受け取るためのリスナ。
     */
    private class TelnetMessageListener implements SACTelnetMessageListener {
        @Override
        public void notifyTelnetMessage(final String messageText) {
            // 処理なし。
        }
        
        @Override
        public void notifyDisconnectTelnet() {
        }
    }
    
    
    /**
     * TelnetModelからテスト結果を受け取るためのリスナ。
     */
    private class SACRTResultListener implements SACRTResultEventListener {

        @Override
        public void notifyResultLog(final SACRTResultLogObject resultLog) {
            // For any result the stop button is disabled and the session closed; the finish
            // message is added only when the result is true.
            boolean b = resultLog.getResult();
            
            testDialog.setStopButtonEnabled(false);
            telnetDisconnected();
            
            if (b) {
                testDialog.insertTelnetLog(model.getFinishMessage());   // テスト正常終了メッセージ
            }
        }
    }
    
    
    /**
     * TelnetModelから実行結果ログを受け取るためのリスナ。
     */
    private class SACRTTelnetListener implements SACRTTelnetEventListener {
        @Override
        public void notifyTelnetLog(final SACRTTelnetLogObject telnetLog) {
            // The model rewrites the log text, which is stored back into the same log object
            // before that object is passed to the test dialog.
            String newTelnetLogStr = model.exchangeBeforeLogStrToLogCollectionStr(telnetLog.getTelnetLog());
            telnetLog.setTelnetLog(newTelnetLogStr);
            
            testDialog.insertTelnetLog(telnetLog);
        }

        @Override
        public void notifyChangeLoginDefine(String loginDefineName) {
        }
    }
}
