/*
 * Japanese-language resource bundle for the task scheduler screens. It maps string keys to button
 * labels, field labels, window titles, table headers, interval descriptions, error and warning
 * messages, a date-time pattern and the classpath locations of the status icons. The other classes
 * load the base name jp.co.cydelix.nms.sac.taskscheduler.Res, and under the standard
 * ResourceBundle naming rule the _ja suffix makes this the Japanese variant of that base. Messages
 * holding {0} or {1} are MessageFormat-style templates, so callers must substitute the task name,
 * count, range limits or time before showing them. Pattern.DateAndTime is a SimpleDateFormat
 * pattern with a four-digit year and a 24-hour clock. Image paths begin with a slash, so they are
 * resolved from the classpath root.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.util.ListResourceBundle;

/**
 *
 * リソースバンドル処理
 *
 */
public class Res_ja extends ListResourceBundle {

	/**
	 * リソースデータ。
	 *
	 */
	static final Object[][] contents = {

		/** ボタンラベル */
		{ "Btn.Hour", "時間間隔" },
		{ "Btn.Day", "毎日" },
		{ "Btn.Week", "毎週" },
		{ "Btn.Month", "毎月" },
		{ "Btn.BeginningOfMonth", "月初毎" },
		{ "Btn.EndOfMonth", "月末毎" },
		{ "Btn.Specification", "指定日時" },
		{ "Btn.Monday", "月" },
		{ "Btn.Tuesday", "火" },
		{ "Btn.Wednesday", "水" },
		{ "Btn.Thursday", "木" },
		{ "Btn.Friday", "金" },
		{ "Btn.Saturday", "土" },
		{ "Btn.Sunday", "日" },
		{ "Btn.Config", "設定" },
		{ "Btn.Add", "追加" },
		{ "Btn.Apply", "適用" },
		{ "Btn.Remove", "削除" },
		{ "Btn.Reference", "参照" },
		{ "Btn.Close", "終了" },

		/** ラベル */
		{ "Lbl.EveryHour", "時間毎" },
		{ "Lbl.Day", "日" },
		{ "Lbl.Hour", "時" },
		{ "Lbl.Minites", "分" },

		/** タイトル */
		{ "Title.TaskScheduler", "スケジューラ" },
		{ "Title.TaskConfig", "スケジュール設定" },
		{ "Title.ScheduleConfig", "開始日時設定" },
		{ "Title.Calendar", "日付設定" },
		{ "Title.Error", "エラー" },
		{ "Title.Warning", "警告" },
		{ "Title.Normal", "正常" },
		{ "Title.Information", "お知らせ" },
		{ "Title.TaskNameList", "タスク名一覧" },
		{ "Title.JobNameList", "ジョブ名一覧" },

		/** テーブルヘッダ */
		{ "Header.Status", "ステータス" },
		{ "Header.TaskName", "タスク名／ジョブ名" },
		{ "Header.StartedTime", "開始日時" },
		{ "Header.Interval", "周期" },
		{ "Header.EndingMessage", "終了情報" },

		/** スケジュール種別 */
		{ "ScheduleType.Task", "タスク名:" },
		{ "ScheduleType.Job",  "ジョブ名:" },

		/** テーブル追加時の種別ラベル */
		{ "LblAddTable.Task", "／タスク" },
		{ "LblAddTable.Job", "／ジョブ" },

		/** 日時設定 */
		{ "Pattern.DateAndTime", "yyyy/MM/dd HH:mm" },

		/** エラー・ワーニングメッセージ */
		{ "Msg.ParsingError.SpecificationTime", "指定日時の形式が間違っています。" },
		{ "Msg.Empty.TaskName", "タスク名が未入力です。" },
		{ "Msg.NotDefine.TaskName", "タスクが定義されていません。定義したのち、再度スケジュールしてください。" },
		{ "Msg.Empty.JobName", "ジョブ名が未入力です。" },
		{ "Msg.NotDefine.JobName", "ジョブが定義されていません。定義したのち、再度スケジュールしてください。" },
		{ "Msg.ExistPreviousTask", "前のタスクが実行中でした。" },
		{ "Msg.Interval.EveryHour", "{0} 時間毎" },
		{ "Msg.Interval.EveryDay", "1 日毎" },
		{ "Msg.Interval.EveryWeek", "1 週間毎" },
		{ "Msg.Interval.EveryMonth", "毎月 {0} 日" },
		{ "Msg.Interval.BeginningOfMonth", "月初毎" },
		{ "Msg.Interval.EndingOfMonth", "月末毎" },
		{ "Msg.Interval.SpecifiedTime",	"1 回のみ" },
		{ "Msg.FailToSchedule", "{0} のスケジュールに失敗しました。詳細はログをご参照ください。" },
		{ "Msg.FailToSchedule.OverExecTime", "既に指定日時({1})を過ぎているため、{0} のスケジュールを設定できませんでした。" },
		{ "Msg.FailToSchedule.NotInputTaskName", "名前が未入力のためスケジュールを設定できませんでした。必要があれば再度スケジュールしてください。" },
		{ "Msg.FailToSchedule.StartUp", "設定に誤りがあるため、{0} つのスケジュールを設定できませんでした。詳細はスケジューラをご参照ください。" },
		{ "Msg.OverMaxDefinitionCount", "定義できるスケジュールは最大で {0} 個までです。" },
		{ "Msg.EveryHour.Wrong", "時間間隔は {0} - {1} の間を指定してください。" },
		{ "Msg.EveryDay.Wrong", "毎日の時と分はそれぞれ 0 - 23, 0 - 59 の間を指定してください。" },
		{ "Msg.EveryWeek.Wrong", "毎週の曜日は月・火・水・木・金・土・日、時は 0 - 23 の間を指定してください。" },
		{ "Msg.EveryMonth.Wrong", "毎月の日は 1 - 31 の間を指定してください。" },
		{ "Msg.ScheduleMode.Wrong", "スケジュールのタイプは時間間隔・毎日・毎週・毎月・月初毎・月末毎・指定日時のいずれかを指定してください。" },
		{ "Msg.ParseErr.SpecificationTime", "指定日時({0})を解析できませんでした。" },
		{ "Msg.ExistSameSchedule.EveryHour", "既に同じ時間間隔のスケジュール({0})が設定されています。" },
		{ "Msg.ExistSameSchedule.EveryDay", "既に同じ毎日のスケジュール({0})が設定されています。" },
		{ "Msg.ExistSameSchedule.EveryWeek", "既に同じ毎週のスケジュール({0})が設定されています。" },
		{ "Msg.ExistSameSchedule.EveryMonth", "既に同じ毎月のスケジュール({0})が設定されています。" },
		{ "Msg.ExistSameSchedule.EveryBM", "既に同じ月初毎のスケジュール({0})が設定されています。" },
		{ "Msg.ExistSameSchedule.EveryEM", "既に同じ月末毎のスケジュール({0})が設定されています。" },
		{ "Msg.ExistSameSchedule.EveryS", "既に同じ指定日時のスケジュール({0})が設定されています。" },
		{ "Msg.ApplicationError", "アプリケーションエラーが発生しました。" },
		{ "Msg.Unknown", "unknown" },
		{ "Msg.MustNotApply.ExecutingTask", "{0} は実行中のためにスケジュールを適用できませんでした。実行終了後に適用してください。" },
		{ "Msg.MustNotRemove.ExecutingTask", "{0} は実行中のためにスケジュールを削除できませんでした。実行終了後に削除してください。" },
		{ "Msg.ApplicationError.StartTask", "開始通知の受信中にアプリケーションエラーが発生しました。" },
		{ "Msg.ApplicationError.FinishTask", "終了通知の受信中にアプリケーションエラーが発生しました。" },
		{ "Msg.Spinner.NumberOnly", "数字を入力してください。" },

		/** イメージ */
		{ "Image.Completed", "/jp/co/cydelix/nms/sac/taskscheduler/image/ts_status_completed.png" },
		{ "Image.Error", "/jp/co/cydelix/nms/sac/taskscheduler/image/ts_status_error.png" },
		{ "Image.Executing", "/jp/co/cydelix/nms/sac/taskscheduler/image/ts_status_executing.png" },
		{ "Image.Waiting", "/jp/co/cydelix/nms/sac/taskscheduler/image/ts_status_waiting.png" },
		{ "Msg.Error.NoFinishMessageDefault", "実行結果にエラーが含まれています。" },

	};

    /**
     * データを返却する。
     *
     * @return データ
     */
    @Override
    public Object[][] getContents() {
        // ListResourceBundle reads this array when the bundle is first used and builds its key
        // lookup from it, so every row must be a non-null String key with a non-null value, or
        // loading fails with a NullPointerException. Keys looked up through getString that are
        // absent here are passed to any parent bundle and otherwise raise
        // MissingResourceException. The same static array is returned on every call, so changing
        // its elements would change the messages for all users of this bundle.
        return contents;
    }
}
