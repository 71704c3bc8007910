/*
 * Supplies Japanese error messages for the same "error.NNNN" keys as ErrorResource.
 * ResourceBundle.getBundle picks this class for a Japanese locale because of the "_ja" suffix, and
 * any key missing here would be looked up in the base bundle. Some codes share one message, such
 * as 1002, 1005 and 1006, so the key, not the text, tells the cases apart.
 */
package jp.co.cydelix.nms.atkksnmp;

import java.util.ListResourceBundle;

public class ErrorResource_ja extends ListResourceBundle {
	static final Object[][] contents = {
		  {"error.1000", "不明なエラー"},
		  {"error.1001", "データタイプが判別できません。"}, 
		  {"error.1002", "データサイズが誤っています。"},
		  {"error.1003", "データのサイズが誤っています。"}, 
		  {"error.1004", "SNMPのバージョンが不正です。"},
		  {"error.1005", "データサイズが誤っています。"}, 
		  {"error.1006", "データサイズが誤っています。"},
		  {"error.1007", "セッションのオープンに失敗しました。"}, 
		  {"error.1008", "Protocol Error"}, 
		  {"error.1009", "データがありません。"},
		  {"error.1010", "SNMPバージョンデータがありません。"},
		  {"error.1011", "コミュニティ名のデータがありません。"},
		  {"error.1012", "PDUパケットがありません。"},
		  {"error.1013", "サイズを示すデータがありません。"}, 
		  {"error.1014", "Enterpriseデータがありません。"}, 
		  {"error.1015", "Agent Addressデータがありません。"},
		  {"error.1016", "Generic Trapデータがありません。"},
		  {"error.1017", "Specific Trapデータがありません。"},
		  {"error.1018", "TimeStampデータがありません。"}, 
		  {"error.1019", "Request IDデータがありません。"},
		  {"error.1020", "ErrorStatusデータがありません。"}, 
		  {"error.1021", "ErrorIndexデータがありません。"},
		  {"error.1022", "値がありません。"}, 
		  {"error.1023", "リモートホストが見つかりません。"},
		  {"error.1025", "MIB変数と値の数が一致ません。"},
		  {"error.1026", "リトライオーバー"},
		  {"error.1027", "SNMPバージョンまたはコミュニティ名が一致しません。"},
		  {"error.1994", "要求したデータ数と受信したデータの数が一致しません。"},
		  {"error.1995", "未サポート"},
		  {"error.1996", "受信したデータはバッファサイズを超えています。"},
		  {"error.1997", "送信するデータは送信用のバッファサイズを超えています。"},
		  {"error.1998", "一般的なエラーが発生しました。(入出力エラー)"}, 
		  {"error.1999", "一般的なエラーが発生しました。"}, 
		  {"error.2000", "無効なデータです。"} };


	@Override
	public Object[][] getContents() {
		// Returns the static table directly; ListResourceBundle turns it into its lookup map on
		// first access.
		return contents;
	}
}
