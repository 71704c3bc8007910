/*
 * Forwards a tab's change notification to DialogSetup.apply_notifyChange, which enables Apply and
 * restores the Cancel label.
 */
package jp.co.cydelix.nms.sac.viewer;

/**
 * ダイアログセットアップ変更通知アダプタークラス
 *
 */
class DialogSetup_Apply_KeyTypeAdapter implements DialogSetupApplyListener {
    DialogSetup adaptee;

    DialogSetup_Apply_KeyTypeAdapter(DialogSetup adaptee) {
        this.adaptee = adaptee;
    }

    public void notifyChange() {
        adaptee.apply_notifyChange();
    }
}
