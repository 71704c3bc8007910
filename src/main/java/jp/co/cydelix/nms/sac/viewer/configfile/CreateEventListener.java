/*
 * Receives create-dialog actions; CreateController implements it to act on them.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.EventListener;

interface CreateEventListener extends EventListener {
	void actionPerformed(CreateEvent e);
}
