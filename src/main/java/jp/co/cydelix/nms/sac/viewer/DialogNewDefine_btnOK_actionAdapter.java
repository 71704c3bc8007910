/*
 * Routes OK button clicks on the new-definition dialog to btnOK_actionPerformed, which validates
 * the name before closing.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 新規定義ダイアログOKボタンアクションアダプタークラス
 */
class DialogNewDefine_btnOK_actionAdapter implements ActionListener {
    DialogNewDefine adaptee;

    DialogNewDefine_btnOK_actionAdapter(DialogNewDefine adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.btnOK_actionPerformed(e);
    }
}
