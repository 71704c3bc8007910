/*
 * Callback interface through which the log viewer's parent receives LogViewerParentEvent notices.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer;

import java.util.EventListener;

/**
 * Systemメニュークラスからのイベントリスナinterface名
 */
public interface LogViewerParentEventListener extends EventListener {
	
	public void logViewerAction(LogViewerParentEvent e);

}
