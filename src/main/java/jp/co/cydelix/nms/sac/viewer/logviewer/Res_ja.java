/*
 * Japanese message table chosen by ResourceBundle for Japanese locales, holding the same keys as
 * Res.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer;

import java.util.ListResourceBundle;

/**
 * リソースバンドルクラス.<br />
 *
 */
public class Res_ja extends ListResourceBundle {
	
    static final Object[][] contents = {
        {"Message.NameListFailed","DB 内のタスク名またはユーザ名を取得できませんでした。"},
        {"Message.DataFailed","ログデータを取得できませんでした。"},
        {"Message.ReadConfigFailed","ログビュー設定ファイルの読み込みに失敗しました。"},
        {"Message.DetailLogError","詳細ログを取得できませんでした。"},
        {"Message.ProtocolConfigFailed","プロトコル設定の読み込みに失敗しました。"},
    };
    
    /**
     * Returns the shared static array itself, as Res does.
     */
    public Object[][] getContents() {
    	return contents;
    }
    
}
