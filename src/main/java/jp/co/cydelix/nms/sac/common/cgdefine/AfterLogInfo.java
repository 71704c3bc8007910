/*
 * Holds an ordered list of command strings on top of the fields inherited from CommandInfoBase.
 * The list can be replaced whole, appended to one string at a time, or copied from another
 * instance.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

import java.util.Vector;

/**
 * <p>ログインコマンド情報管理クラス</p>
 * <p>AfterLogCommandに関する情報を管理する</p>
 */
public class AfterLogInfo extends CommandInfoBase {

    /**
     * Stays null when the copy constructor gets a null source or a source whose list is null, or
     * after the setter is given null.
     */
    Vector<String> afterLogCommands = null;

    /**
     * <p>デフォルトコンストラクタ</p>
     * <p>AfterLogCommandに関する情報のメンバー変数を初期化する</p>
     */
    public AfterLogInfo() {

        this.afterLogCommands = new Vector<String>();
    }

    /**
     * <p>コピーコンストラクタ</p>
     * <p>引数の情報のクローンを作成する</p>
     */
    public AfterLogInfo(AfterLogInfo obj) {

        if (obj != null) {
            if (obj.getAfterLogCommands() != null) {
                // Vector.clone gives a new Vector holding the same String references, so later
                // adds on either object do not show in the other.
                this.setAfterLogCommands((Vector<String>) obj.getAfterLogCommands().clone());
            }
        }
    }

    /**
     * <p>getter</p>
     * <p>ログイン時コマンドリストを取得する</p>
     *
     * @return ログイン時コマンドリスト
     */
    public Vector<String> getAfterLogCommands() {

        return this.afterLogCommands;
    }

    /**
     * <p>setter</p>
     * <p>ログイン時コマンドリストを設定する</p>
     *
     * @param afterLogCommands ログイン時コマンドリスト
     */
    public void setAfterLogCommands(Vector<String> afterLogCommands) {

       this.afterLogCommands = afterLogCommands;
    }

    /**
     * <p>ログイン時コマンド追加</p>
     * <p>ログイン時コマンドを追加する</p>
     *
     * @param afterLogCommand ログイン時コマンド
     */
    public void addAfterLogCommand(String afterLogCommand) {

        // Recreates the list when a copy or the setter left it null, so adding never fails on a
        // null list.
        if (this.afterLogCommands == null)
            this.afterLogCommands = new Vector<String>();

        this.afterLogCommands.addElement(afterLogCommand);
    }
}
