/*
 * Default message and title bundle for the trap receiver, read by key through ResourceBundle.
 * TransmitSyslog loads it under the base name jp.co.cydelix.nms.sac.trapreceiver.Res, using the
 * SNMPv1Trap and SNMPv2Trap entries as syslog tags and Message.TimeNowFailed as a warning text;
 * Res_ja and Res_en_JP are its locale variants.
 */
package jp.co.cydelix.nms.sac.trapreceiver;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {
	// ロケールでのローカライズ・データを格納したObject配列
	static final Object[][] contents = {
		// SNMPTrap タイトル
		{"SNMPv1Trap", "SNMPv1Trap"},
		{"SNMPv2Trap", "SNMPv2Trap"},
		// 不明ホスト

		{"unknownHost", "Unknown Host"},

		// 以下、各種Trapのタイトル
		{"coldStart", "Cold Start"},
		{"warmStart", "Warm Start"},
		{"linkDown", "Link Down"},
		{"linkUp", "Link Up"},
		{"authentiationFailure", "Authentication Failure"},
		{"egpNeighborLoss", "EGP Neighbor Loss"},
		{"enterpriseSpecific", "Enterprise Specific"},
		{"otherTrap", "Other Trap"},

		// 詳細エラー番号のエラーメッセージ
		{"Message.TimeNowFailed", "It could not get the present time."},
		{"Message.ConfigReadFailed", "Configuration file reading failed."},
		{"Message.OpenFailed", "It could not wake up the trap transmit."},
		{"Message.SocketOpenFailed", "Socket open error."},
		{"Message.TrapReceiveError", "Trap receiving error."},
		{"Message.InvalidTrapReceived", "Invalid Trap received."},
		{"Message.TransmitTrapSystemError", "Tranmit Trap socket can not be opend."},
		{"Message.TransmitSyslogSystemError", "Tranmit syslog socket can not be opened."},
		{"Message.TransmitTrapError", "Transmit Trap error."},
		{"Message.TransmitSyslogError", "Transmit syslog erorr."},
		{"Message.WriteLogError", "Writing log error."},
		{"Message.DBRefereceError", "Database referece error."},
	};

	/**
	 * resourceBundleに反映する
	 */
	@Override
	public Object[][] getContents() {
		// ResourceBundle reads each row as a key and value pair; callers must use these keys
		// exactly as spelled.
		return contents;
	}
}
