/*
 * Routes Cancel button clicks on the new-definition dialog to its btnCancel_actionPerformed
 * handler, passing the event unchanged.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 新規定義ダイアログキャンセルボタンアクションアダプタークラス
 */
class DialogNewDefine_btnCancel_actionAdapter implements ActionListener {
    DialogNewDefine adaptee;

    DialogNewDefine_btnCancel_actionAdapter(DialogNewDefine adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.btnCancel_actionPerformed(e);
    }
}
