/*
 * Japanese counterpart of Res, chosen by ResourceBundle.getBundle for a Japanese locale; it maps
 * the same keys to Japanese text. Placeholder numbers follow the order of the caller's arguments:
 * for ExecThread.Error.OverNGCount, formatting with 5 and 6 gives 設定値=5, NG回数=6.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import java.util.ListResourceBundle;

/**
 * Any key missing here is looked up in the base bundle Res, since getBundle makes Res the parent
 * of this bundle.
 */
public class Res_ja extends ListResourceBundle {

    /**
    * コンテント
    */
    static final Object[][] contents = new String[][]{{"ExecThread.TaskName","タスク名:"},
            {"ExecThread.IpAddress","IPアドレス:"},
            {"ExecThread.StartTask","タスクを実行します({0})"},
            {"ExecThread.EndTask","タスクの実行を終了します。"},
            {"ExecThread.StartFailed","起動失敗"},
            {"ExecThread.Error.AddListener.Error","メッセージ通知登録失敗(エラー)"},
            {"ExecThread.Error.AddListener.Command","メッセージ通知登録失敗(コマンド)"},
            {"ExecThread.Error.AddListener.Ping","メッセージ通知登録失敗(Ping)"},
            {"ExecThread.Error.OverNGCount","NG回数が設定されている最大値を超えたためタスクを終了します。(設定値={0}, NG回数={1})"},
            {"ExecThread.Error.Write.TextLog","タスクを実行中にNGが発生しました。(タスク名={0},IPアドレス={1}, NG回数={2})"},
            {"ExecThread.Error.NotSetLicense","定義されている機種を使用するためには、ライセンスが必要です。"},
            {"ExcecThread.ErrorKey","Engine.Error.TaskThread"},
            {"ExecThread.Result.Success","成功しました。"},
            {"ExecThread.Result.Error","エラーが発生しました。"},
            {"ExecThread.Result.OverNgCount","NG回数の上限に達しました。"},
            {"ExecThread.Result.NoExecute","実行する項目が存在しませんでした。"},
            {"ExecThread.Result.DBWriteError","DBへのログの書き込みに失敗したため処理を中断します。"},
            {"ExecThread.Result.DBReadError","DBからタスク情報の取得に失敗したため処理を中断します。"},
            {"ExecThread.Information.WaitAfterLog","機器が再起動した可能性があるため、1分間の待機後実行します。"},
    };


    /**
    * コンテント 取得
    *
    * @return コンテント
    */
    @Override
    public Object[][] getContents() {
        // Returns the static array that ListResourceBundle turns into its key lookup on first use.
        return contents;
    }

}
