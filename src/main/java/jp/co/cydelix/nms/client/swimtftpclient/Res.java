/*
 * Message bundle for the TFTP client: Message.success ends each execute result, and the sample
 * puts IOException messages between IOErrorBefore and IOErrorAfter.
 */
package jp.co.cydelix.nms.client.swimtftpclient;

import java.util.ListResourceBundle;

/**
 * TFTPクライアントのメッセージ。Message.successは結果の文字列に含まれ、成功判定にも使われる。
 */
public class Res extends ListResourceBundle {
	static final Object[][] contents = {
		{ "Message.success", "TFTP transfer was successful." },
		{ "Message.IOErrorBefore", "TFTP transfer failed (" },
		{ "Message.IOErrorAfter", ")." },
	};
	public Object[][] getContents() {
		return contents;
	}
}
