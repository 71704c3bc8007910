/*
 * Single-method callback through which panels, dialog and file chooser report ComponentEvents.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.protocol;

import java.util.EventListener;

interface ComponentEventListener extends EventListener {
	
	/**
	 * <p>各種イベント時に呼び出されます。</p>
	 * @param e イベントを表すオブジェクト
	 */
	public void actionPerformed(ComponentEvent e);
}
