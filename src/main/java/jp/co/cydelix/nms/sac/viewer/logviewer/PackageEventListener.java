/*
 * Callback interface for PackageEvent notices passed between the log viewer's own components.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer;

import java.util.EventListener;

/**
 * LogView内でのイベントリスナinterface名
 */
public interface PackageEventListener extends EventListener {
	
	public void actionPerformed(PackageEvent e);

}
