/*
 * Forwards Cancel button clicks to the dialog it was built with, which then records RETURN_CANCEL
 * and disposes itself. OptionDialog.jbInit attaches one instance to jButton2.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * {@link OptionDialog}のjButton2用ActionAdapterクラス
 * 
 */
class OptionDialog_jButton2_actionAdapter implements ActionListener {
    OptionDialog adaptee;

    /**
     * コンストラクタ。
     * @param adaptee 適応するOptionDialog
     */
    OptionDialog_jButton2_actionAdapter(OptionDialog adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * ボタン押下時イベントのアクションを実行。
     * @param e イベント情報
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton2_actionPerformed(e);
    }
}
