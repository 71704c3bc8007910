/*
 * Listener whose notifyChange does nothing, ignoring every change notification.
 */
package jp.co.cydelix.nms.sac.viewer;

/**
 * タブ内の内容変更通知リスナークラス
 */
public class DialogSetupApplyAdapter implements DialogSetupApplyListener {
    public void notifyChange() {
    }
}
