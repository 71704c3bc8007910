/*
 * Receives each DiscSpaceTimerTask run's result as an event.
 */
package jp.co.cydelix.nms.sac.diskspace;

import java.util.EventListener;

public interface DiscSpaceTimerTaskEventListener extends EventListener {
	public void discSpaceTimerTask(DiscSpaceTimerTaskEvent evt);
}
