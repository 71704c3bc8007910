/*
 * Japanese text table for the trap-forwarding settings GUI, looked up by key through the standard
 * ListResourceBundle mechanism. Keys starting with "Menu." label windows, controls and dialogs,
 * and keys starting with "Msg." are error or prompt messages. "Menu.BootOn" holds a {0}
 * placeholder that TrapReceiverDialog fills with the application name through MessageFormat. The
 * key set is the whole contract with callers: a key asked for but missing here makes getString
 * throw MissingResourceException unless a parent bundle supplies it.
 */
package jp.co.cydelix.nms.sac.trapreceivergui;

import java.util.ListResourceBundle;

/**
 * リソースファイル
 *
 */
public class Res_ja extends ListResourceBundle {

	/** resource data */
	static final Object[][] contents = {
			{ "Window.Title", "Trap 転送設定" },
			{ "Menu.Header1", "転送先 IP アドレス" },
			{ "Menu.Header2", "Trap 転送" },
			{ "Menu.Header3", "ポート番号" },
			{ "Menu.Header4", "syslog 転送" },
			{ "Menu.Header5", "ポート番号" },
			{ "Menu.IpComDialog", "設定コミュニティ名一覧" },
			{ "Menu.IpComDialog2", "コミュニティ名変更" },
			{ "Menu.UpdateCommunityName", "コミュニティ名を変更する IP アドレスを入力してください。" },
			{ "Menu.Read", "読み込み" },
			{ "Menu.IpAddress", "IP アドレス" },
			{ "Menu.CommunityName", "コミュニティ名" },
			{ "Menu.BootOn", "{0} 起動時に Trap 転送を起動する" },
			{ "Menu.TrapRecPort", "Trap 受信ポート" },
			{ "Menu.Transmit", "転送設定" },
			{ "Menu.LocalIpAddress", "ローカル IP アドレス" },
			{ "Menu.Trap", "Trap 転送" },
			{ "Menu.Syslog", "syslog 転送" },
			{ "Menu.CheckAll", "全て選択" },
			{ "Menu.NotCheckAll", "全て外す" },
			{ "Menu.UpdateIpList", "受信 Trap で IP アドレスリストを更新する" },
			{ "Menu.Summary", "編集" },
			{ "Menu.RecordDB", "受信 Trap を DB に記録する" },
			{ "Menu.OK", "OK" },
			{ "Menu.Cancel", "キャンセル" },
			{ "Menu.Apply", "適用" },

			{ "Msg.Unknown", "不明" },
			{ "Msg.InvalidPort", "Trap 受信ポートは 0 \uff5e 65535 の数字を指定してください。" },
			{ "Msg.InvalidCommunityName", "コミュニティ名に public, 空白のみ または既に存在する値は指定できません。" },
			{ "Msg.InvalidIpAddress", "入力した IP アドレスが適当ではありません。" },
			{ "Msg.SameIpAddress", "重複した IP アドレスがあります。" },
			{ "Msg.SelectRow", "変更するコミュニティ名を選択してください。" },
			{ "Msg.LocalHostFailed", "ローカルホストアドレスを取得できませんでした。" },
			{ "Msg.TRSystemError", "Trap 転送設定システムエラー" },
			{ "Msg.ReadConfigFailed", "設定ファイルの読み込みに失敗しました。" },
			{ "Msg.WriteConfigFailed", "設定ファイルの書き込みに失敗しました。" },
			{ "Msg.InvalidInteger", "値は 0 から 65535 の値をセットしてください。" },
			{ "Msg.NotFoundIpAddress", "IP アドレスが見つかりません。" },
			{ "Msg.InputCommunityName", "コミュニティ名を入力してください。" },
			{ "Msg.InputIpAddress", "IP アドレスを入力してください。" },
			{ "Msg.AlreadyUseCommunityName", "コミュニティ名は既に使用されています。" }
		};

		/** resource contents
		 * @return リソースデータ
		 */
	@Override
	public Object[][] getContents() {
        // Hands back the shared static array itself, not a copy, so every caller sees the same
        // rows; ListResourceBundle reads these key/value pairs to build its own lookup table.
        return contents;
    }
}
