/*
 * Supplies Japanese button labels for the same keys as the default bundle, and ResourceBundle
 * picks it for a Japanese locale. The title text is identical in both bundles.
 */
package jp.co.cydelix.nms.sac.sacping;

import java.util.ListResourceBundle;

/**
 * Pingウィンドウマルチリソース 日本語版
 */
public class Res_ja extends ListResourceBundle {
    
	/** マルチリソースデータ */
    static final Object[][] contents = 
    {
		{ "SACPing.Button.ReExecute",  "再送" },
		{ "SACPing.Button.Stop",       "停止"  },
		{ "SACPing.Button.Clear",  "クリア" },
		{ "SACPing.Button.Close",  "閉じる" },
		{ "SACPing.Title",  "Ping" }
    };

    /**
     * マルチリソースデータ取得
     */
    public Object[][] getContents() {
        return contents;
    }
    
}
