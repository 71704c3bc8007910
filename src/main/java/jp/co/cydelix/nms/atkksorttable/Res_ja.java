/*
 * ListResourceBundle that ResourceBundle.getBundle picks for a Japanese locale. It maps the same
 * two image keys to the same classpath paths as Res, so the arrow images do not change with
 * language.
 */
package jp.co.cydelix.nms.atkksorttable;

import java.util.ListResourceBundle;

/**
 * リソースバンドル(Java標準)に用いられるクラス。言語設定に合わせて、
 * contentsフィールドの内容(文字列)が入れ替わる。ソートテーブル
 * で用いられる画像のパスを保持する。日本語環境用のリソースです。
 */
public class Res_ja extends ListResourceBundle {

    //////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////
    /////                   変数
    //////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////

    /** リソースバンドルテーブル */
    static final Object[][] contents = {

        {"Image.Ascend", "/jp/co/cydelix/nms/atkksorttable/image/ascend.png"},
        {"Image.Descend", "/jp/co/cydelix/nms/atkksorttable/image/descend.png"},

    };

    //////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////
    /////                   public メソッド
    //////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////

    /**
     * リソースバンドルテーブルを返します。
     * @return リソースバンドルテーブル
     */
    @Override
    public Object[][] getContents() {

        // The static table is returned as is; ListResourceBundle reads it once when building its
        // lookup.
        return contents;

    }

}
