/*
 * Callback interface for LogCollectionParentEvent notifications; implementers receive each event
 * through its one actionPerformed method.
 */
package jp.co.cydelix.nms.sac.viewer.logcollection;

import java.util.EventListener;

public interface LogCollectionParentEventListener
    extends EventListener
{
    /**
     * LogCollectionParentEventを受け取る
     *
     * @param e LogCollectionParentEvent
     */
    public void actionPerformed(LogCollectionParentEvent e);
}
