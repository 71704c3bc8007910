/*
 * Holds an ordered list of command strings plus a URL and an HttpHeaderData, on top of
 * CommandInfoBase. The default constructor creates an empty list and a fresh header object. The
 * copy constructor duplicates the list and URL but shares the header. addBeforeLogCommands appends
 * and recreates the list when it is null.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

import java.util.Vector;

/**
 * <p>ログインコマンド情報管理クラス</p>
 * <p>BeforeLogCommandに関する情報を管理する</p>
 */
public class BeforeLogInfo extends CommandInfoBase {

    /**
     * Null only when built by the copy constructor from a null source or a source with a null
     * list, or after the setter is given null.
     */
    Vector<String> beforeLogCommands = null;
    
    String url = "";
    
    HttpHeaderData httpHeaderData = null;

    /**
     * <p>コンストラクタ</p>
     * <p>BeforeLogCommandに関する情報のメンバー変数を初期化する</p>
     */
    public BeforeLogInfo() {

        this.beforeLogCommands = new Vector<String>();    
        this.httpHeaderData = new HttpHeaderData();
    }

    /**
     * <p>コピーコンストラクタ</p>
     * <p>引数の情報のクローンを作成する</p>
     */
    public BeforeLogInfo(BeforeLogInfo obj) {

        if (obj != null) {

            if (obj.getBeforeLogCommands() != null) {
                // Cloning makes a separate Vector with the same String elements, so appending to
                // the copy leaves the source unchanged.
                this.setBeforeLogCommands((Vector<String>) obj.getBeforeLogCommands().clone());
            }
            if (obj.getURL() != null) {
                this.setURL(new String(obj.getURL()));
            }
            if(obj.getHttpHeaderData() != null){
                // The header object is shared, not duplicated: a change made through either
                // instance's HttpHeaderData is seen by both. With a null source header this field
                // stays null.
                this.httpHeaderData = obj.getHttpHeaderData();
            }
        }
    }

    /**
     * <p>getter</p>
     * <p>ログイン時コマンドリストを取得する</p>
     *
     * @return ログイン時コマンドリスト
     */
    public Vector<String> getBeforeLogCommands() {

        return this.beforeLogCommands;
    }

    /**
     * <p>setter</p>
     * <p>ログイン時コマンドリストを設定する</p>
     *
     * @param beforeLogCommands ログイン時コマンドリスト
     */
    public void setBeforeLogCommands(Vector<String> beforeLogCommands) {

       this.beforeLogCommands = beforeLogCommands;
    }

    /**
     * <p>ログイン時コマンド追加</p>
     * <p>ログイン時コマンドを追加する</p>
     *
     * @param beforeLogCommand ログイン時コマンド
     */
    public void addBeforeLogCommands(String beforeLogCommand) {

        if (this.beforeLogCommands == null)
            this.beforeLogCommands = new Vector<String>();

        this.beforeLogCommands.addElement(beforeLogCommand);
    }

    /**
     * <p>getter</p>
     * <p>Urlを取得する</p>
     *
     * @return URL
     */
    public String getURL() {
        return this.url;
    }
    
    /**
     * <p>setter</p>
     * <p>Urlを設定する</p>
     *
     * @param Url
     */
    public void setURL(String url) {
        this.url = url;
    }
    
    /**
     * <p>getter</p>
     * <p>HttpHeaderData情報を取得する</p>
     *
     * @return HttpHeaderData情報
     */
    public HttpHeaderData getHttpHeaderData() {

        return this.httpHeaderData;
    }


    /**
     * <p>setter</p>
     * <p>HttpHeaderData情報を設定する</p>
     *
     * @param httpHeaderData HttpHeaderData情報
     */
    public void setHttpHeaderData(HttpHeaderData httpHeaderData) {

        this.httpHeaderData = httpHeaderData;
    }
}
