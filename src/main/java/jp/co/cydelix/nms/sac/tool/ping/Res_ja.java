/*
 * Japanese resource bundle, picked for a Japanese locale, giving the Windows ping reply and
 * timeout strings Ping matches.
 */
package jp.co.cydelix.nms.sac.tool.ping;

import java.util.ListResourceBundle;

/**
 * Pingクラス リソースファイル
 */
public class  Res_ja extends ListResourceBundle {
	
	static final Object[][] contents = {
		{ "PING.REPLY_WINDOWS_VISTA", "からの応答" },	// 成功判定用文字列 (Vista)
		{ "PING.REPLY_TIMEOUT_WINDOWS_VISTA", "要求がタイムアウトしました。" }	// タイムアウト判定用文字列 (Vista)
	};
	
	public Object[][] getContents() {
		return contents;
	}
	
}
