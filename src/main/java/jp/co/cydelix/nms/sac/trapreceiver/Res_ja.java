/*
 * Japanese variant of the Res bundle, chosen by ResourceBundle for ja locales; it carries the same
 * keys as Res, with texts such as unknownHost, otherTrap and the Message entries in Japanese.
 */
package jp.co.cydelix.nms.sac.trapreceiver;

import java.util.ListResourceBundle;

public class Res_ja extends ListResourceBundle {
	// ロケールでのローカライズ・データを格納したObject配列
	static final Object[][] contents = {
		// SNMPTrap タイトル
		{"SNMPv1Trap", "SNMPv1Trap"},
		{"SNMPv2Trap", "SNMPv2Trap"},

		// 不明ホスト
		{"unknownHost", "不明 IP アドレス"},

		// 以下、各種Trapのタイトル
		{"coldStart", "Cold Start"},
		{"warmStart", "Warm Start"},
		{"linkDown", "Link Down"},
		{"linkUp", "Link Up"},
		{"authentiationFailure", "Authentication Failure"},
		{"egpNeighborLoss", "EGP Neighbor Loss"},
		{"enterpriseSpecific", "Enterprise Specific"},
		{"otherTrap", "その他 Trap"},

		// 詳細エラーメッセージ
		{"Message.TimeNowFailed", "現在時刻の取得に失敗しました。"},
		{"Message.ConfigReadFailed", "Trap 転送設定の読み込みに失敗しました。"},
		{"Message.OpenFailed", "Trap 転送の起動に失敗しました。"},
		{"Message.SocketOpenFailed", "ソケットオープンエラー"},
		{"Message.TrapReceiveError", "Trap 受信エラー"},
		{"Message.InvalidTrapReceived", "不正 Trap 受信"},
		{"Message.TransmitTrapSystemError", "Trap 転送用ソケットを開けませんでした。"},
		{"Message.TransmitSyslogSystemError", "syslog 転送用ソケットを開けませんでした。"},
		{"Message.TransmitTrapError", "Trap 転送失敗"},
		{"Message.TransmitSyslogError", "syslog 転送失敗"},
		{"Message.WriteLogError", "ログ出力エラー"},
		{"Message.DBRefereceError", "データベース参照エラー"},
	};

	/**
	 * resourceBundleに反映する
	 */
	@Override
	public Object[][] getContents() {
		// Although this class extends ListResourceBundle rather than Res, ResourceBundle's lookup
		// chain makes the base Res its parent, so a key missing here falls back to the English
		// text.
		return contents;
	}


}
