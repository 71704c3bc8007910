package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.EventListener;

/**
 *  Listener Interface for ConfigFileParentEvent
 *
 */
public interface ConfigFileParentEventListener extends EventListener {

	/**
	 * actionPerformed
	 * @param ConfigFileParentEvent evt
	 */
	void actionPerformed(ConfigFileParentEvent evt);

}
