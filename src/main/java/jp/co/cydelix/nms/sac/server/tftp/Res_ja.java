/*
 * Japanese counterpart of Res, which ResourceBundle.getBundle picks when the default locale is
 * Japanese. It defines the same sixteen keys, so every lookup made by the manager or panel
 * resolves here without falling back to Res.
 */
package jp.co.cydelix.nms.sac.server.tftp;

import java.util.ListResourceBundle;

public class Res_ja extends ListResourceBundle {

    private static final String LS = System.getProperty("line.separator"); 

    /**
     * Same key order as Res, and UnknownOS still carries the {0} slot for the application name.
     * The line separator again splits the two-sentence prompts.
     */
    static final Object[][] contents= new String[][] {
        {"SACTFTP.Title", "TFTP サーバー"},
        {"SACTFTP.TFTP", "TFTP"},
        {"SACTFTP.Label.Port", "ポート番号:"},
        {"SACTFTP.Label.Timeout", "タイムアウト値:"},
        {"SACTFTP.Label.RootDir", "ルートディレクトリ:"},
        {"SACTFTP.ButtonLabel.Reference", "参照..."},
        {"SACTFTP.MakeRootDir", "ルートディレクトリの設定"},
        {"SACTFTP.CreateNewDir", 
        "入力されたディレクトリは存在しません。"
        	+ Res_ja.LS
        	+ "作成しますか？"},
        {"SACTFTP.CreateDirDialog", "新しいディレクトリの作成"},
        {"SACTFTP.CreateDirErrorDialogTitle", "TFTP サーバー"},
        {"SACTFTP.Error.CreateNewDir", "ディレクトリの作成に失敗しました。"},
        {"SACTFTP.Error.UnknownOS",
        		"{0} でサポートされていない OS が検出されました。"
	        		+ Res_ja.LS
	        		+ "TFTP サーバーに対する操作を行うことができませんでした。"},
	    {"SACTFTP.Success.Start", "TFTP サーバー: 正常に起動しました。"},
	    {"SACTFTP.Success.Shutdown", "TFTP サーバー: 正常に終了しました。"},
	    {"SACTFTP.Error.Start", "TFTP サーバー: 起動時にエラーが発生しました。"},
	    {"SACTFTP.Error.Shutdown", "TFTP サーバー: 終了時にエラーが発生しました。"}
    };

    /**
     * Hands the Japanese table to ListResourceBundle for key lookup.
     */
    public Object[][] getContents() {
        return contents;
    }

}
