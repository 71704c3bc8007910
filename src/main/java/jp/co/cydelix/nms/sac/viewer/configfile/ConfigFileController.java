/*
 * Front end for the config file dialogs and the clear action. Each open or clear call builds a
 * fresh CreateController, EditController or ClearController and hands it the listener stored at
 * that moment. The listener must therefore be set before the call to reach that controller.
 * Setting data goes only to the create controller.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import javax.swing.JFrame;

import jp.co.cydelix.nms.sac.common.SACConfigFileSettingData;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 *
 * ConfigFileController
 *
 */
public class ConfigFileController {

	private CreateController create = null;
	private EditController edit = null;
	private ClearController clear = null;
	private ConfigFileParentEventListener parentListener = null;
	private SACConfigFileSettingData settingData = null;

	/**
	 * constructor
	 */
	public ConfigFileController() {
	}

	public void openCreateDialog(JFrame parent, MachineGroupBase mgb) {
		create = new CreateController();
		create.addConfigFileParentEventListener(parentListener);
		create.setConfigFileSettingData(settingData);
		create.openDialog(parent, mgb);
	}

	public void openEditDialog(JFrame parent, int maxRowCount) {
		edit = new EditController();
		edit.addConfigFileParentEventListener(parentListener);
		edit.openDialog(parent, ConfigFileConstants.DIALOG_EDIT, maxRowCount);
	}

	/**
	 * Uses the same EditController as openEditDialog, but in display mode, and replaces any edit
	 * controller held before.
	 */
	public void openDisplayDialog(JFrame parent, int maxRowCount) {
		edit = new EditController();
		edit.addConfigFileParentEventListener(parentListener);
		edit.openDialog(parent, ConfigFileConstants.DIALOG_DISPLAY, maxRowCount);
	}

	/**
	 * ClearController's constructor opens the database connection, so a connection failure throws
	 * here before anything is cleared.
	 */
	public void clearData() throws SACException {
		clear = new ClearController();
		clear.addConfigFileParentEventListener(parentListener);
		clear.crearAllData();
	}

	public void addConfigFileParentEventListener(ConfigFileParentEventListener parentListener) {
		this.parentListener = parentListener;
	}

	/**
	 * Detaches only the latest controller of each kind, then drops the stored listener so later
	 * dialogs get none.
	 */
	public void removeConfigFileParentEventListener() {
		if (create != null) {
			create.removeConfigFileParentEventListener();
		}
		if (edit != null) {
			edit.removeConfigFileParentEventListener();
		}
		if (clear != null) {
			clear.removeConfigFileParentEventListener();
		}
		parentListener = null;
	}

	public void setConfigFileSettingData(SACConfigFileSettingData settingData) {
		this.settingData = settingData;
	}
}
