/*
 * Receives the ThreadEvent notifications raised while a worker thread runs.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.EventListener;

interface ThreadEventListener extends EventListener {
	void eventHappend(ThreadEvent ev);
}
