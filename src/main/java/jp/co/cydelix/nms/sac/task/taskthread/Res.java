/*
 * Supplies the default English message table for the task-execution thread as a
 * ListResourceBundle. Each row of the array is a key and its text. ResourceBundle.getBundle falls
 * back to this base bundle when no locale variant such as Res_ja matches. Texts containing {0},
 * {1} or {2} use java.text.MessageFormat placeholder syntax.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import java.util.ListResourceBundle;

/**
 * Keys here should match those in Res_ja so each lookup resolves in either locale. A key missing
 * from Res_ja is still found here, because getBundle makes this base bundle its parent.
 */
public class Res extends ListResourceBundle {

    /**
    * コンテント
    */
    static final Object[][] contents = new String[][]{{"ExecThread.TaskName","TaskName:"},
            {"ExecThread.IpAddress","IP Address:"},
            {"ExecThread.StartTask","Execute task.({0})"},
            {"ExecThread.EndTask","End Task."},
            {"ExecThread.StartFailed","Starting failure"},
            {"ExecThread.Error.AddListener.Error","Notice registration failure of a message (error))"},
            {"ExecThread.Error.AddListener.Command","Notice registration failure of a message (command)"},
            {"ExecThread.Error.AddListener.Ping","Notice registration failure of a message (Ping)"},
            {"ExecThread.Error.OverNGCount","Since the number of times of NG exceeded the number of times of a setup, this task is interrupted.(Max={0}, NG count={1})"},
            {"ExecThread.Error.Write.TextLog","While performing the task, NG occurred.(Task name={0},IP address={1}, Current NG count={2})"},
            {"ExecThread.Error.NotSetLicense","This setting machine name is necessaly other license."},
            {"ExcecThread.ErrorKey","Engine.Error.TaskThread"},
            {"ExecThread.Result.Success","Success"},
            {"ExecThread.Result.Error","Error"},
            {"ExecThread.Result.OverNgCount","Over NG setting count."},
            {"ExecThread.Result.NoExecute","The item to perform did not exist."},
            {"ExecThread.Result.DBWriteError","Since the writing of the log to DB went wrong, processing is interrupted."},
            {"ExecThread.Result.DBReadError","Since acquisition of task information went wrong from DB, processing is interrupted."},
            {"ExecThread.Information.WaitAfterLog","Because of the possibility of restarting the device, wait a minute after the run."},
    };

    /**
    * コンテント 取得
    *
    * @return コンテント
    */
    @Override
    public Object[][] getContents() {
        // Returns the shared array itself. ListResourceBundle builds its lookup map from it on
        // first access, and a null key or value would throw NullPointerException.
        return contents;
    }

}
