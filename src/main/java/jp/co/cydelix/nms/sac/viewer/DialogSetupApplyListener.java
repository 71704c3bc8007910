/*
 * Single callback that setup tabs are registered with to report a change to their content.
 */
package jp.co.cydelix.nms.sac.viewer;

/**
 * タブ内の内容変更通知リスナー
 */
public interface DialogSetupApplyListener {
    void notifyChange();
}
