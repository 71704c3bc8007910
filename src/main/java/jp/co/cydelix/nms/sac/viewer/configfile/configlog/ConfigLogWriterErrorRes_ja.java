/*
 * Japanese counterpart of ConfigLogWriterErrorRes, which ResourceBundle picks on Japanese locales.
 * Its keys must match the English table so that every lookup succeeds in either language.
 */
package jp.co.cydelix.nms.sac.viewer.configfile.configlog;

import java.util.ListResourceBundle;

public class ConfigLogWriterErrorRes_ja extends ListResourceBundle{



	static final Object[][] contents = {
		{"Error.-1"  		, "Unknown error."			},
		{"Error.100" 		, "ログファイルの書き込みに失敗しました。(ファイル名 : {0})"	},
		{"Error.101" 		, "ログファイルの削除に失敗しました。(ファイル名 : {0})"	},
		{"Error.102" 		, "ログファイルの書き込みに失敗しました。(ファイル名 : ブランク)"	},
		{"Error.ExitSAC"    , "{0} を終了します。"			},
	};

	public Object[][] getContents(){
		return contents;
	}
}
