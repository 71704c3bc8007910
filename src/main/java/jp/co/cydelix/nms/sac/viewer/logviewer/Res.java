/*
 * Default English message table for the log viewer, looked up by key through ResourceBundle;
 * Res_en_JP extends it and so reuses these texts unchanged.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer;

import java.util.ListResourceBundle;

/**
 * リソースバンドルクラス.<br />
 *
 */
public class Res extends ListResourceBundle {
	
    /**
     * Res_ja uses the same five keys; a key missing there falls back to this table through the
     * bundle parent chain.
     */
    static final Object[][] contents = {
        {"Message.NameListFailed","Getting the task or user name list failed."},
        {"Message.DataFailed","Getting log data failed."},
        {"Message.ReadConfigFailed","Reading Log View configuration file failed."},
        {"Message.DetailLogError","Getting the detail log failed."},
        {"Message.ProtocolConfigFailed","Reading protocol configuration failed."},
    };
    
    public Object[][] getContents() {
    	return contents;
    }
    
}
