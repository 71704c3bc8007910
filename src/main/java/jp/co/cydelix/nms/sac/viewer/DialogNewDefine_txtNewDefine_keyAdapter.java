/*
 * Forwards every key press in the definition-name field to the dialog, which acts only on Enter.
 */
package jp.co.cydelix.nms.sac.viewer;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * 新規定義ダイアログ定義名フィールドキーアダプタークラス
 */
class DialogNewDefine_txtNewDefine_keyAdapter extends KeyAdapter {
    DialogNewDefine adaptee;

    DialogNewDefine_txtNewDefine_keyAdapter(DialogNewDefine adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.txtNewDefine_keyPressed(e);
    }
}
