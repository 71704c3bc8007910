package jp.co.cydelix.nms.sac.changedbchecker;

import java.util.ListResourceBundle;

/**
 *　リソースクラス
 *
 */
public class Res_ja extends ListResourceBundle {
    
    /** The set of resources.<br>
     * リソースのセット
     */
    static final Object[][] contents = {

        {"DBCheck.Error.NotDir","DBが保存されているディレクトリが存在しませんでした。"},
        {"DBCheck.Error.NotFound","DBの情報を取得することができませんでした。"}
    };
    
    /** Returns the set of resources. <br>
     * リソースセットを返します。
     * @return Resources Set<br>リソースセット
     */
    @Override
    public Object[][] getContents() {
        // ResourceBundle picks this bundle for Japanese locales. A key missing here falls back to
        // Res.
        return contents;
    }
}
