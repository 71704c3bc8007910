/*
 * Clears all stored config data through a ClearModel, whose database connection opens at
 * construction and closes after the clear, then tells the parent listener with a CLEARED event.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * ClearController
 *
 */
class ClearController {

	private ClearModel model = null;
	private ConfigFileParentEventListener parentListener = null;

	/**
	 * constructor
	 * @throws SACException
	 */
	ClearController() throws SACException {
		model = new ClearModel();
	}

	/**
	 * disconnect runs even when clearing throws, so each instance supports one clear. The CLEARED
	 * event goes out only after a successful clear, and a NullPointerException is printed rather
	 * than rethrown.
	 */
	void crearAllData() throws SACException {
		try {
			try {
				model.crearAllData();
			} finally {
				model.disconnect();
			}

			if (parentListener != null) {
				ConfigFileParentEvent parentEvent = new ConfigFileParentEvent(this,
						ConfigFileParentEvent.CLEARED);
				parentListener.actionPerformed(parentEvent);
			}

		} catch (NullPointerException ne) {
			ne.printStackTrace();
		}
	}

	void addConfigFileParentEventListener(ConfigFileParentEventListener parentListener) {
		this.parentListener = parentListener;
	}

	void removeConfigFileParentEventListener() {
		parentListener = null;
	}
}
