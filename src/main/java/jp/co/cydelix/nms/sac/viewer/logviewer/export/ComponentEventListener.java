/*
 * Single-method callback through which the dialog and the chooser report ComponentEvents to
 * Export.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.export;

import java.util.EventListener;

interface ComponentEventListener extends EventListener {
	void actionPerformed(ComponentEvent e);
}
