/*
 * Japanese text for the same keys as Res, chosen by ResourceBundle.getBundle when the default
 * locale's language is Japanese; any key missing here falls back to Res as the parent bundle.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.export;

import java.util.ListResourceBundle;

public class Res_ja extends ListResourceBundle {
	// +-----------+
	// | Java part |
	// +-----------+
	static final Object[][] contents = { { "Window.Title", "エクスポート" },
			{ "Menu.OK", "OK" }, { "Menu.Cancel", "キャンセル" },
			{ "Menu.Browse", "参照 ..." },
			{ "Menu.Format", "保存形式" },
			{ "Menu.CSV", "CSV" }, 
			{ "Menu.TSV", "TSV" },
			{ "Menu.XML", "XML" },
			{ "Menu.HTML", "HTML" },
			{ "Menu.Detail", "詳細ログを保存する" }, 
			{ "Menu.Filename", "保存ファイル名 : " }, 
			{ "Menu.FileSet", "保存ファイル名" },
			{ "Message.FileExist", "ファイルが既に存在します。上書き保存しますか ?",  },
			{ "Message.InvalidFile", "ファイル名を入力してください。"},  };

	/*
	 * <Method> getContents (non-Javadoc)
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents() {
		return contents;
	}
}
