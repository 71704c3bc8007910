/*
 * Supplies the default button labels and window title for the ping window as key/value pairs.
 * ResourceBundle falls back to this table when no locale-specific bundle matches.
 */
package jp.co.cydelix.nms.sac.sacping;

import java.util.ListResourceBundle;

/**
 * Pingウィンドウマルチリソース デフォルト
 */
public class Res extends ListResourceBundle {
    
	/** マルチリソースデータ */
    static final Object[][] contents = 
    {
		{ "SACPing.Button.ReExecute",  "ReExecute" },
		{ "SACPing.Button.Stop",       "Stop"  },
		{ "SACPing.Button.Clear",  "Clear" },
		{ "SACPing.Button.Close",  "Close" },
		{ "SACPing.Title",  "Ping" }
    };

    /**
     * マルチリソースデータ取得
     */
    public Object[][] getContents() {
        return contents;
    }
    
}
