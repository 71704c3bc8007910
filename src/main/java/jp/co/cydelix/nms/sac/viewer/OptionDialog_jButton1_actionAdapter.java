/*
 * Forwards OK button clicks to the dialog it was built with, which then records RETURN_OK and
 * disposes itself. OptionDialog.jbInit attaches one instance to jButton1.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * {@link OptionDialog}のjButton1用ActionAdapterクラス
 * 
 */
class OptionDialog_jButton1_actionAdapter implements ActionListener {
    OptionDialog adaptee;

    /**
     * コンストラクタ。
     * @param adaptee 適応するOptionDialog
     */
    OptionDialog_jButton1_actionAdapter(OptionDialog adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * ボタン押下時イベントのアクションを実行。
     * @param e イベント情報
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
