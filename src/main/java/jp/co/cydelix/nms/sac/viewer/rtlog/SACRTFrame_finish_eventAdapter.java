/*
 * Forwards the task-finished callback to the status-view frame it was built with, by calling that
 * frame's finish_notifyFinish.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTFinishEventListener;

/**
 * <p>Title: SACRTFrame_finish_eventAdapter</p>
 *
 * <p>Description: タスク終了通知クラス</p>
 *
 * <p>
 * タスク終了通知を受け取り、SACRTLogFrameへ渡す。
 * </p>
 */

class SACRTFrame_finish_eventAdapter implements SACRTFinishEventListener
{
    SACRTLogFrame adaptee;
    
    SACRTFrame_finish_eventAdapter(SACRTLogFrame rtFrame)
    {
        // Must be non-null, or notifyFinish throws NullPointerException.
        adaptee=rtFrame;
    }
    /**
     * タスク終了時に呼ばれ、ステータスビューのフレームへ通知する。
     */
    public void notifyFinish()
    {
        adaptee.finish_notifyFinish();
    }
}
