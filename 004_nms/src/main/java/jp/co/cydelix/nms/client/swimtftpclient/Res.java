package jp.co.cydelix.nms.client.swimtftpclient;

import java.util.ListResourceBundle;

/**
 * TFTPクライアントのメッセージ。Message.successは成功判定にも使われる ({0}: ファイル名, {1}: バイト数)。
 */
public class Res extends ListResourceBundle {
	static final Object[][] contents = {
		{ "Message.success", "TFTP transfer of {0} ({1} bytes) was successful." },
		{ "Message.IOErrorBefore", "TFTP transfer failed (" },
		{ "Message.IOErrorAfter", ")." },
	};
	public Object[][] getContents() {
		return contents;
	}
}
