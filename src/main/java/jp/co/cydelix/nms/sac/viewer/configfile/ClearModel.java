/*
 * Wraps a ConfigFileAccessManager whose connection opens in the constructor and stays open until
 * disconnect; after connecting and after clearing, only the statement is closed.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * ClearModel
 *
 */
class ClearModel {

	private ConfigFileAccessManager dbManager = new ConfigFileAccessManager();

	/**
	 * constructor
	 * @throws SACException
	 */
	ClearModel() throws SACException {
		dbManager.connect();
		dbManager.closeStatement();
	}

	/**
	 * clear all config data
	 * @throws SACException
	 */
	void crearAllData() throws SACException, NullPointerException {
		dbManager.clear();
		dbManager.closeStatement();
	}

	void disconnect() throws SACException {
		dbManager.disconnect();
	}
}
