/*
 * A single-method callback through which the dialogs report ComponentEvent codes to their owner.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.table;

import java.util.EventListener;

interface  ComponentEventListener extends EventListener {

    void actionPerformed(ComponentEvent event);
}
