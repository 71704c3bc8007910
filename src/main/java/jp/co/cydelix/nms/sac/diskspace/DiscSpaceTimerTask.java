/*
 * Runs as a periodic job for a java.util.Timer. Each run asks one DiscSpaceCheck for the free
 * space and reports the result to a single listener through a DiscSpaceTimerTaskEvent. A failed
 * check sets the event's error flag, and that event is passed on only while error events are
 * enabled, which is the default.
 */
package jp.co.cydelix.nms.sac.diskspace;

import java.util.TimerTask;

public class DiscSpaceTimerTask extends TimerTask {
	private DiscSpaceTimerTaskEventListener listener = null;
	private DiscSpaceCheck ds = null;
	private boolean bThrowErrorEvent = true;
	public DiscSpaceTimerTask(DiscSpaceTimerTaskEventListener listener) {
		this.listener = listener;
		ds = new DiscSpaceCheck();
	}
	public void removeDiscSpaceTimerTaskEventListener(
			DiscSpaceTimerTaskEventListener listener) {
		// Clears the listener whatever argument is passed.
		this.listener = null;
	}
	public void setThrowErrorEvent(boolean bThrowErrorEvent) {
		this.bThrowErrorEvent = bThrowErrorEvent;
	}
	public boolean isThrowErrorEvent() {
		return bThrowErrorEvent;
	}
	public void run() {
		DiscSpaceTimerTaskEvent evt = new DiscSpaceTimerTaskEvent(this);
		try {
			long ret = ds.getFreeDiscSpace();
			evt.setDiscSpace(ret);
			evt.setErrorFlag(false);
		} catch (Exception et) {
			evt.setErrorFlag(true);
		}
		if (listener != null) {
			if (!evt.isErrorFlag()) {
				listener.discSpaceTimerTask(evt);
			} else {
				if (bThrowErrorEvent) {
					listener.discSpaceTimerTask(evt);
				}
			}
		}
	}
}
