/*
 * Carries one check's outcome: the free space in bytes, or a set error flag, in which case
 * discSpace stays 0.
 */
package jp.co.cydelix.nms.sac.diskspace;

import java.util.EventObject;

public class DiscSpaceTimerTaskEvent extends EventObject {
	private long discSpace = 0;
	private boolean errorFlag = false;
	public DiscSpaceTimerTaskEvent(Object source) {
		super(source);
	}
	public void setDiscSpace(long discSpace) {
		this.discSpace = discSpace;
	}
	public long getDiscSpace() {
		return discSpace;
	}
	public void setErrorFlag(boolean errorFlag) {
		this.errorFlag = errorFlag;
	}
	public boolean isErrorFlag() {
		return errorFlag;
	}
}
