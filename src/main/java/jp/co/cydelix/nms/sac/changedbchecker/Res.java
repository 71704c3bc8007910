package jp.co.cydelix.nms.sac.changedbchecker;

import java.util.ListResourceBundle;

/**
 *　リソースクラス
 *
 */
public class Res extends ListResourceBundle {
    
    /** The set of resources.<br>
     * リソースのセット
     */
    static final Object[][] contents = {
        
        {"DBCheck.Error.NotDir","The directory where DB is saved did not exist."},
        {"DBCheck.Error.NotFound","The information on DB was unacquirable."}
    };
    
    /** Returns the set of resources. <br>
     * リソースセットを返します。
     * @return Resources Set<br>リソースセット
     */
    @Override
    public Object[][] getContents() {
        // This is the fallback bundle when no locale-specific one matches. Keep its keys identical
        // to Res_ja.
        return contents;
    }
}
