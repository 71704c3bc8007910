/*
 * Default resource bundle holding the reply and timeout strings Ping uses to judge Windows ping
 * output.
 */
package jp.co.cydelix.nms.sac.tool.ping;

import java.util.ListResourceBundle;

/**
 * Pingクラス リソースファイル
 */
public class  Res extends ListResourceBundle {
	
	static final Object[][] contents = {
		{ "PING.REPLY_WINDOWS_VISTA", "Reply from" },	// 成功判定用文字列 (Vista)
		{ "PING.REPLY_TIMEOUT_WINDOWS_VISTA", "timed out" }	// タイムアウト判定用文字列 (Vista)
	};
	
	public Object[][] getContents() {
		return contents;
	}
	
}
