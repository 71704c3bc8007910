/*
 * Japanese message table with the same keys as Res. Because of the _ja suffix,
 * ResourceBundle.getBundle picks this class instead of Res when the default locale is Japanese.
 * Code that looks up messages by key works unchanged in either language.
 */
package jp.co.cydelix.nms.sac.execthread;

import java.util.ListResourceBundle;

public class Res_ja extends ListResourceBundle {

	static final Object[][] contents = new String[][] { 
		{"ExecManagerThread.Error.DuplicateTask","重複起動"},
		{"ExecManagerThread.Error.TaskMaxCount","同時タスク起動数超過"},
		{"ExecManagerThread.Error.StatusViewerStartFailed","ステータスビューワ起動失敗"},
		{"ExecManagerThread.Error.NotFoundNGKey","Engine.Error.NotFoundNG"},
		{"ExecManagerThread.Error.TaskMaxNumber","タスクの最大実行数を超えました。タスクの起動を終了します。"},
		{"ExecManagerThread.Error.DuplicateTask","既に同名のタスクが起動されています。タスクの起動を終了します。"},
		{"ExecManagerThread.Error.StartStatusView","ステータスビューの起動に失敗しました。タスクの起動を終了します。"},
		{"ExecManagerThread.Error.JobErrorTaskName","ジョブのタスク {0} でエラーが発生しました。"},
	};

	public Object[][] getContents() {
		return contents;
	}
}
