/*
 * Stores the command settings for rebooting a device in five groups (pref, temp, script,
 * config-only, reboot-only), each with its own enable flag and restart command. The list-carrying
 * groups also hold ordered command lists and the reply strings marked as success or error; pref
 * and temp add separate firm and patch lists. The no-argument constructor gives every list its own
 * empty Vector. The copy constructor clones each non-null list of a source, so the two objects
 * stop sharing list storage. Getters and setters pass the live Vector references through, so
 * editing a returned list changes this object directly.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

import java.util.Vector;

/**
 * Each use flag is an independent boolean that starts false; nothing here ensures that only one
 * group is enabled, so callers decide which flags count and in what priority.
 */
public class CGRebootInfo {

	// --------------------------------------------------- define

	public static final int DEFAULT_APPOINT_PARAM_PANEL_TYPE = 0;
	/**
	 * Values 0, 1 and 2 are the only panel types declared here. useAppointParamPanelType starts at
	 * 0, but its setter and the copy constructor accept any int, so other values are kept as
	 * given.
	 */
	public static final int ALAXALA_APPOINT_PARAM_PANEL_TYPE = 1;
	public static final int EXTREME_APPOINT_PARAM_PANEL_TYPE = 2;

	// --------------------------------------------------- Members

	// AutoConfig
	boolean usePref = false;
	/**
	 * Every list field starts as null at declaration and only becomes an empty Vector when the
	 * no-argument constructor runs. An instance built by the copy constructor keeps null wherever
	 * the source was null or absent.
	 */
	Vector<String> prefCommands = null;
	Vector<String> prefCommandsReplySuccess = null;
	Vector<String> prefCommandsReplyError = null;
	/**
	 * The pref, temp, script and config-only restart commands start as an empty string rather than
	 * null.
	 */
	String prefRestartCommand = "";
	/**
	 * Firm and patch each keep their own command, success and error lists apart from the main
	 * prefCommands trio, and the temp group repeats the same three-list layout.
	 */
	Vector<String> prefCommandsFirm = null;
	Vector<String> prefCommandsFirmReplySuccess = null;
	Vector<String> prefCommandsFirmReplyError = null;
	Vector<String> prefCommandsPatch = null;
	Vector<String> prefCommandsPatchReplySuccess = null;
	Vector<String> prefCommandsPatchReplyError = null;

	// TempConfig
	boolean useTemp = false;
	Vector<String> tempCommands = null;
	Vector<String> tempCommandsReplySuccess = null;
	/**
	 * Unlike its neighbours, this name uses the singular Command, and so do its getter and setter
	 * (getTempCommandReplyError). Renaming it means changing the field, both accessors and the
	 * copy constructor together.
	 */
	Vector<String> tempCommandReplyError = null;
	String tempRestartCommand = "";
	Vector<String> tempCommandsFirm = null;
	Vector<String> tempCommandsFirmReplySuccess = null;
	Vector<String> tempCommandsFirmReplyError = null;
	Vector<String> tempCommandsPatch = null;
	Vector<String> tempCommandsPatchReplySuccess = null;
	Vector<String> tempCommandsPatchReplyError = null;

	// ScriptConfig
	boolean useScript = false;
	/**
	 * The script group has only the main command trio and a restart command, with no firm or patch
	 * lists.
	 */
	Vector<String> scriptCommands = null;
	Vector<String> scriptCommandsReplySuccess = null;
	Vector<String> scriptCommandsReplyError = null;
	String scriptRestartCommand = "";

	// Config Only
	boolean useConfigOnly = false;
	/**
	 * The config-only group has the same shape as script: one command list, its two reply lists
	 * and a restart command.
	 */
	Vector<String> configOnlyCommands = null;
	Vector<String> configOnlyCommandsReplySuccess = null;
	Vector<String> configOnlyCommandsReplyError = null;
	String configOnlyRestartCommand = "";

	// Reboot Only
	boolean useRebootOnly = false;
	/**
	 * Unlike the other restart commands, this one starts as null and neither constructor replaces
	 * it, so a fresh instance returns null from getRebootOnlyRestartCommand. Reading code must
	 * handle null here, not just an empty string.
	 */
	String rebootOnlyRestartCommand = null;

	// パラメータを指定可能とするか
	boolean useAppointParam = false;

	// ↑の場合のパネルの種類
	int useAppointParamPanelType = DEFAULT_APPOINT_PARAM_PANEL_TYPE;

	// --------------------------------------------------- Constractor

	public CGRebootInfo() {

		// AutoConfig
		prefCommands = new Vector<String>();
		// These allocations give each list field its own empty Vector, so instances built this way
		// never share a list and callers can add to one without a null check. The restart commands
		// keep their field defaults.
		prefCommandsReplySuccess = new Vector<String>();
		prefCommandsReplyError = new Vector<String>();
		prefCommandsFirm= new Vector<String>();
		prefCommandsFirmReplySuccess = new Vector<String>();
		prefCommandsFirmReplyError = new Vector<String>();
		prefCommandsPatch= new Vector<String>();
		prefCommandsPatchReplySuccess = new Vector<String>();
		prefCommandsPatchReplyError = new Vector<String>();

		// TempConfig
		tempCommands = new Vector<String>();
		tempCommandsReplySuccess = new Vector<String>();
		tempCommandReplyError = new Vector<String>();
		tempCommandsFirm = new Vector<String>();
		tempCommandsFirmReplySuccess = new Vector<String>();
		tempCommandsFirmReplyError = new Vector<String>();
		tempCommandsPatch = new Vector<String>();
		tempCommandsPatchReplySuccess = new Vector<String>();
		tempCommandsPatchReplyError = new Vector<String>();

		// ScriptConfig
		scriptCommands = new Vector<String>();
		scriptCommandsReplySuccess = new Vector<String>();
		scriptCommandsReplyError = new Vector<String>();

		// Config Only
		configOnlyCommands = new Vector<String>();
		configOnlyCommandsReplySuccess = new Vector<String>();
		// No list is allocated for reboot-only, since that group holds just a flag and a restart
		// command.
		configOnlyCommandsReplyError = new Vector<String>();

	}

	/**
	 * コピーコンストラクタ<br>
	 * 
	 * @param obj
	 *            コピー元のオブジェクト
	 */
	public CGRebootInfo(CGRebootInfo obj) {

		// AutoConfig
		if (obj != null) {
			// Copying happens only when a source is given. With a null source nothing here runs,
			// and since this constructor does not chain to the no-argument one, every list stays
			// null rather than empty and every flag stays false.
			usePref = obj.getUsePref();
			// A null source list is skipped, which leaves this field null as well. Passing null to
			// the Vector copy constructor would throw NullPointerException.
			if (null != obj.getPrefCommands()) {
				// new Vector<String>(collection) copies the elements into a fresh Vector, so later
				// adds or removes on either object leave the other unchanged. The String elements
				// are shared, which needs no copy because String is immutable.
				prefCommands = new Vector<String>(obj.getPrefCommands());
			}
			if (null != obj.getPrefCommandsReplySuccess()) {
				prefCommandsReplySuccess = new Vector<String>(obj.getPrefCommandsReplySuccess());
			}
			if (null != obj.getPrefCommandsReplyError()) {
				prefCommandsReplyError = new Vector<String>(obj.getPrefCommandsReplyError());
			}
			// The restart command string is assigned directly; String cannot change, and a null
			// value in the source is carried over as null.
			prefRestartCommand = obj.getPrefRestartCommand();
			if (null != obj.getPrefCommandsFirm()) {
				prefCommandsFirm = new Vector<String>(obj.getPrefCommandsFirm());
			}
			if (null != obj.getPrefCommandsFirmReplySuccess()) {
				prefCommandsFirmReplySuccess = new Vector<String>(obj.getPrefCommandsFirmReplySuccess());
			}
			if (null != obj.getPrefCommandsFirmReplyError()){
				prefCommandsFirmReplyError = new Vector<String>(obj.getPrefCommandsFirmReplyError());
			}
			if (null != obj.getPrefCommandsPatch()) {
				prefCommandsPatch = new Vector<String>(obj.getPrefCommandsPatch());
			}
			if (null != obj.getPrefCommandsPatchReplySuccess()) {
				prefCommandsPatchReplySuccess = new Vector<String>(obj.getPrefCommandsPatchReplySuccess());
			}
			if (null != obj.getPrefCommandsPatchReplyError()){
				prefCommandsPatchReplyError = new Vector<String>(obj.getPrefCommandsPatchReplyError());
			}

			// TempConfig
			useTemp = obj.getUseTemp();
			// The temp group follows the same null-check-then-copy pattern across its nine lists,
			// so adding a temp list means adding a branch like these.
			if (null != obj.getTempCommands()) {
				tempCommands = new Vector<String>(obj.getTempCommands());
			}
			if (null != obj.getTempCommandsReplySuccess()) {
				tempCommandsReplySuccess = new Vector<String>(obj.getTempCommandsReplySuccess());
			}
			if (null != obj.getTempCommandReplyError()) {
				// This reads through getTempCommandReplyError, the singular spelling, to match the
				// field.
				tempCommandReplyError = new Vector<String>(obj.getTempCommandReplyError());
			}
			tempRestartCommand = obj.getTempRestartCommand();
			if (null != obj.getTempCommandsFirm()) {
				tempCommandsFirm = new Vector<String>(obj.getTempCommandsFirm());
			}
			if (null != obj.getTempCommandsFirmReplySuccess()) {
				tempCommandsFirmReplySuccess = new Vector<String>(obj.getTempCommandsFirmReplySuccess());
			}
			if (null != obj.getTempCommandsFirmReplyError()) {
				tempCommandsFirmReplyError = new Vector<String>(obj.getTempCommandsFirmReplyError());
			}
			if (null != obj.getTempCommandsPatch()) {
				tempCommandsPatch = new Vector<String>(obj
						.getTempCommandsPatch());
			}
			if (null != obj.getTempCommandsPatchReplySuccess()) {
				tempCommandsPatchReplySuccess = new Vector<String>(obj.getTempCommandsPatchReplySuccess());
			}
			if (null != obj.getTempCommandsPatchReplyError()) {
				tempCommandsPatchReplyError = new Vector<String>(obj.getTempCommandsPatchReplyError());
			}

			// ScriptConfig
			useScript = obj.getUseScript();
			// Script copies only its three lists plus the flag and restart command.
			if (null != obj.getScriptCommands()) {
				scriptCommands = new Vector<String>(obj.getScriptCommands());
			}
			if (null != obj.getScriptCommandsReplySuccess()) {
				scriptCommandsReplySuccess = new Vector<String>(obj.getScriptCommandsReplySuccess());
			}
			if (null != obj.getScriptCommandsReplyError()) {
				scriptCommandsReplyError = new Vector<String>(obj.getScriptCommandsReplyError());
			}
			scriptRestartCommand = obj.getScriptRestartCommand();

			// Config Only
			useConfigOnly = obj.getUseConfigOnly();
			// Config-only copies its three lists the same way; a null list in the source stays
			// null in the copy.
			if (null != obj.getConfigOnlyCommands()) {
				configOnlyCommands = new Vector<String>(obj.getConfigOnlyCommands());
			}
			if (null != obj.getConfigOnlyCommandsReplySuccess()) {
				configOnlyCommandsReplySuccess = new Vector<String>(obj.getConfigOnlyCommandsReplySuccess());
			}
			if (null != obj.getConfigOnlyCommandsReplyError()) {
				configOnlyCommandsReplyError = new Vector<String>(obj.getConfigOnlyCommandsReplyError());
			}
			configOnlyRestartCommand = obj.getConfigOnlyRestartCommand();

			// Reboot Only
			useRebootOnly = obj.getUseRebootOnly();
			// Reboot-only has no lists, so only the flag and the restart command are copied, null
			// included.
			rebootOnlyRestartCommand = obj.getRebootOnlyRestartCommand();

			// 投入パラメータ
			useAppointParam = obj.getUseAppointParam();
			// The panel type is copied as a plain int, with no check that it is 0, 1 or 2.
			useAppointParamPanelType = obj.getUseAppointParamPanelType();
		}
	}

	// --------------------------------------------------- Method

	/**
	 * @return usePref
	 */
	public boolean getUsePref() {
		return usePref;
	}

	/**
	 * @param usePref
	 *            セットする usePref
	 */
	public void setUsePref(boolean usePref) {
		this.usePref = usePref;
	}

	/**
	 * Vector<String>に格納された内容を返す。
	 * 
	 * @return prefCommands
	 */
	public Vector<String> getPrefCommands() {
		// This returns the live Vector, not a copy, so adding to the result changes this object's
		// pref commands. The result can be null after setPrefCommands(null) or after copying from
		// a source whose list was null.
		return prefCommands;
	}

	/**
	 * @param prefCommands
	 *            セットする prefCommands
	 */
	public void setPrefCommands(Vector<String> prefCommands) {
		// The caller's Vector is stored by reference, so later edits the caller makes to it show
		// up here. Null is accepted, and a copy made afterwards keeps this field null.
		this.prefCommands = prefCommands;
	}

	/**
	 * @return prefCommandsReplySuccess
	 */
	public Vector<String> getPrefCommandsReplySuccess() {
		return prefCommandsReplySuccess;
	}

	/**
	 * @param prefCommandsReplySuccess
	 *            セットする prefCommandsReplySuccess
	 */
	public void setPrefCommandsReplySuccess(
			Vector<String> prefCommandsReplySuccess) {
		this.prefCommandsReplySuccess = prefCommandsReplySuccess;
	}

	/**
	 * @return prefCommandsReplyError
	 */
	public Vector<String> getPrefCommandsReplyError() {
		return prefCommandsReplyError;
	}

	/**
	 * @param prefCommandsReplyError
	 *            セットする prefCommandsReplyError
	 */
	public void setPrefCommandsReplyError(Vector<String> prefCommandsReplyError) {
		this.prefCommandsReplyError = prefCommandsReplyError;
	}

	/**
	 * @return prefRestartCommand
	 */
	public String getPrefRestartCommand() {
		// This can return null only if null was set or copied in; a new instance returns an empty
		// string.
		return prefRestartCommand;
	}

	/**
	 * @param prefRestartCommand
	 *            セットする prefRestartCommand
	 */
	public void setPrefRestartCommand(String prefRestartCommand) {
		this.prefRestartCommand = prefRestartCommand;
	}

	/**
	 * @return prefCommandsFirm
	 */
	public Vector<String> getPrefCommandsFirm() {
		return prefCommandsFirm;
	}

	/**
	 * @param prefCommandsFirm セットする prefCommandsFirm
	 */
	public void setPrefCommandsFirm(Vector<String> prefCommandsFirm) {
		this.prefCommandsFirm = prefCommandsFirm;
	}

	/**
	 * @return prefCommandsFirmReplySuccess
	 */
	public Vector<String> getPrefCommandsFirmReplySuccess() {
		return prefCommandsFirmReplySuccess;
	}

	/**
	 * @param prefCommandsFirmReplySuccess セットする prefCommandsFirmReplySuccess
	 */
	public void setPrefCommandsFirmReplySuccess(
			Vector<String> prefCommandsFirmReplySuccess) {
		this.prefCommandsFirmReplySuccess = prefCommandsFirmReplySuccess;
	}

	/**
	 * @return prefCommandsFirmReplyError
	 */
	public Vector<String> getPrefCommandsFirmReplyError() {
		return prefCommandsFirmReplyError;
	}

	/**
	 * @param prefCommandsFirmReplyError セットする prefCommandsFirmReplyError
	 */
	public void setPrefCommandsFirmReplyError(
			Vector<String> prefCommandsFirmReplyError) {
		this.prefCommandsFirmReplyError = prefCommandsFirmReplyError;
	}

	/**
	 * @return prefCommandsPatch
	 */
	public Vector<String> getPrefCommandsPatch() {
		return prefCommandsPatch;
	}

	/**
	 * @param prefCommandsPatch セットする prefCommandsPatch
	 */
	public void setPrefCommandsPatch(Vector<String> prefCommandsPatch) {
		this.prefCommandsPatch = prefCommandsPatch;
	}

	/**
	 * @return prefCommandsPatchReplySuccess
	 */
	public Vector<String> getPrefCommandsPatchReplySuccess() {
		return prefCommandsPatchReplySuccess;
	}

	/**
	 * @param prefCommandsPatchReplySuccess セットする prefCommandsPatchReplySuccess
	 */
	public void setPrefCommandsPatchReplySuccess(
			Vector<String> prefCommandsPatchReplySuccess) {
		this.prefCommandsPatchReplySuccess = prefCommandsPatchReplySuccess;
	}

	/**
	 * @return prefCommandsPatchReplyError
	 */
	public Vector<String> getPrefCommandsPatchReplyError() {
		return prefCommandsPatchReplyError;
	}

	/**
	 * @param prefCommandsPatchReplyError セットする prefCommandsPatchReplyError
	 */
	public void setPrefCommandsPatchReplyError(
			Vector<String> prefCommandsPatchReplyError) {
		this.prefCommandsPatchReplyError = prefCommandsPatchReplyError;
	}

	/**
	 * @return useTemp
	 */
	public boolean getUseTemp() {
		return useTemp;
	}

	/**
	 * @param useTemp
	 *            セットする useTemp
	 */
	public void setUseTemp(boolean useTemp) {
		this.useTemp = useTemp;
	}

	/**
	 * @return tempCommands
	 */
	public Vector<String> getTempCommands() {
		// Like the pref getter, this hands out the stored Vector itself, so callers share it with
		// this object.
		return tempCommands;
	}

	/**
	 * @param tempCommands
	 *            セットする tempCommands
	 */
	public void setTempCommands(Vector<String> tempCommands) {
		// Storing by reference means two CGRebootInfo objects given the same Vector see each
		// other's changes until one is rebuilt through the copy constructor.
		this.tempCommands = tempCommands;
	}

	/**
	 * @return tempCommandsReplySuccess
	 */
	public Vector<String> getTempCommandsReplySuccess() {
		return tempCommandsReplySuccess;
	}

	/**
	 * @param tempCommandsReplySuccess
	 *            セットする tempCommandsReplySuccess
	 */
	public void setTempCommandsReplySuccess(
			Vector<String> tempCommandsReplySuccess) {
		this.tempCommandsReplySuccess = tempCommandsReplySuccess;
	}

	/**
	 * @return tempCommandReplyError
	 */
	public Vector<String> getTempCommandReplyError() {
		return tempCommandReplyError;
	}

	/**
	 * @param tempCommandReplyError セットする tempCommandReplyError
	 */
	public void setTempCommandReplyError(Vector<String> tempCommandReplyError) {
		this.tempCommandReplyError = tempCommandReplyError;
	}

	/**
	 * @return tempRestartCommand
	 */
	public String getTempRestartCommand() {
		return tempRestartCommand;
	}

	/**
	 * @param tempRestartCommand
	 *            セットする tempRestartCommand
	 */
	public void setTempRestartCommand(String tempRestartCommand) {
		this.tempRestartCommand = tempRestartCommand;
	}

	/**
	 * @return tempCommandsFirm
	 */
	public Vector<String> getTempCommandsFirm() {
		return tempCommandsFirm;
	}

	/**
	 * @param tempCommandsFirm セットする tempCommandsFirm
	 */
	public void setTempCommandsFirm(Vector<String> tempCommandsFirm) {
		this.tempCommandsFirm = tempCommandsFirm;
	}

	/**
	 * @return tempCommandsFirmReplySuccess
	 */
	public Vector<String> getTempCommandsFirmReplySuccess() {
		return tempCommandsFirmReplySuccess;
	}

	/**
	 * @param tempCommandsFirmReplySuccess セットする tempCommandsFirmReplySuccess
	 */
	public void setTempCommandsFirmReplySuccess(
			Vector<String> tempCommandsFirmReplySuccess) {
		this.tempCommandsFirmReplySuccess = tempCommandsFirmReplySuccess;
	}

	/**
	 * @return tempCommandsFirmReplyError
	 */
	public Vector<String> getTempCommandsFirmReplyError() {
		return tempCommandsFirmReplyError;
	}

	/**
	 * @param tempCommandsFirmReplyError セットする tempCommandsFirmReplyError
	 */
	public void setTempCommandsFirmReplyError(
			Vector<String> tempCommandsFirmReplyError) {
		this.tempCommandsFirmReplyError = tempCommandsFirmReplyError;
	}

	/**
	 * @return tempCommandsPatch
	 */
	public Vector<String> getTempCommandsPatch() {
		return tempCommandsPatch;
	}

	/**
	 * @param tempCommandsPatch セットする tempCommandsPatch
	 */
	public void setTempCommandsPatch(Vector<String> tempCommandsPatch) {
		this.tempCommandsPatch = tempCommandsPatch;
	}

	/**
	 * @return tempCommandsPatchReplySuccess
	 */
	public Vector<String> getTempCommandsPatchReplySuccess() {
		return tempCommandsPatchReplySuccess;
	}

	/**
	 * @param tempCommandsPatchReplySuccess セットする tempCommandsPatchReplySuccess
	 */
	public void setTempCommandsPatchReplySuccess(
			Vector<String> tempCommandsPatchReplySuccess) {
		this.tempCommandsPatchReplySuccess = tempCommandsPatchReplySuccess;
	}

	/**
	 * @return tempCommandsPatchReplyError
	 */
	public Vector<String> getTempCommandsPatchReplyError() {
		return tempCommandsPatchReplyError;
	}

	/**
	 * @param tempCommandsPatchReplyError セットする tempCommandsPatchReplyError
	 */
	public void setTempCommandsPatchReplyError(
			Vector<String> tempCommandsPatchReplyError) {
		this.tempCommandsPatchReplyError = tempCommandsPatchReplyError;
	}

	/**
	 * @return useScript
	 */
	public boolean getUseScript() {
		return useScript;
	}

	/**
	 * @param useScript
	 *            セットする useScript
	 */
	public void setUseScript(boolean useScript) {
		this.useScript = useScript;
	}

	/**
	 * @return scriptCommands
	 */
	public Vector<String> getScriptCommands() {
		// A new instance returns an empty Vector here. A copy of an object whose list was null
		// returns null.
		return scriptCommands;
	}

	/**
	 * @param scriptCommands
	 *            セットする scriptCommands
	 */
	public void setScriptCommands(Vector<String> scriptCommands) {
		this.scriptCommands = scriptCommands;
	}

	/**
	 * @return scriptRestartCommand
	 */
	public String getScriptRestartCommand() {
		return scriptRestartCommand;
	}

	/**
	 * @param scriptRestartCommand
	 *            セットする scriptRestartCommand
	 */
	public void setScriptRestartCommand(String scriptRestartCommand) {
		this.scriptRestartCommand = scriptRestartCommand;
	}

	/**
	 * @return scriptCommandsReplySuccess
	 */
	public Vector<String> getScriptCommandsReplySuccess() {
		return scriptCommandsReplySuccess;
	}

	/**
	 * @param scriptCommandsReplySuccess
	 *            セットする scriptCommandsReplySuccess
	 */
	public void setScriptCommandsReplySuccess(
			Vector<String> scriptCommandsReplySuccess) {
		this.scriptCommandsReplySuccess = scriptCommandsReplySuccess;
	}

	/**
	 * @return scriptCommandsReplyError
	 */
	public Vector<String> getScriptCommandsReplyError() {
		return scriptCommandsReplyError;
	}

	/**
	 * @param scriptCommandsReplyError
	 *            セットする scriptCommandsReplyError
	 */
	public void setScriptCommandsReplyError(
			Vector<String> scriptCommandsReplyError) {
		this.scriptCommandsReplyError = scriptCommandsReplyError;
	}

	/**
	 * @return useConfigOnly
	 */
	public boolean getUseConfigOnly() {
		return useConfigOnly;
	}

	/**
	 * @param useConfigOnly
	 *            セットする useConfigOnly
	 */
	public void setUseConfigOnly(boolean useConfigOnly) {
		this.useConfigOnly = useConfigOnly;
	}

	/**
	 * @return configOnlyCommands
	 */
	public Vector<String> getConfigOnlyCommands() {
		// Callers adding config-only commands should add to this returned Vector or replace it
		// through the setter; both change this object.
		return configOnlyCommands;
	}

	/**
	 * @param configOnlyCommands
	 *            セットする configOnlyCommands
	 */
	public void setConfigOnlyCommands(Vector<String> configOnlyCommands) {
		this.configOnlyCommands = configOnlyCommands;
	}

	/**
	 * @return configOnlyCommandsReplySuccess
	 */
	public Vector<String> getConfigOnlyCommandsReplySuccess() {
		return configOnlyCommandsReplySuccess;
	}

	/**
	 * @param configOnlyCommandsReplySuccess
	 *            セットする configOnlyCommandsReplySuccess
	 */
	public void setConfigOnlyCommandsReplySuccess(
			Vector<String> configOnlyCommandsReplySuccess) {
		this.configOnlyCommandsReplySuccess = configOnlyCommandsReplySuccess;
	}

	/**
	 * @return configOnlyCommandsReplyError
	 */
	public Vector<String> getConfigOnlyCommandsReplyError() {
		return configOnlyCommandsReplyError;
	}

	/**
	 * @param configOnlyCommandsReplyError
	 *            セットする configOnlyCommandsReplyError
	 */
	public void setConfigOnlyCommandsReplyError(
			Vector<String> configOnlyCommandsReplyError) {
		this.configOnlyCommandsReplyError = configOnlyCommandsReplyError;
	}

	/**
	 * @return configOnlyRestartCommand
	 */
	public String getConfigOnlyRestartCommand() {
		return configOnlyRestartCommand;
	}

	/**
	 * @param configOnlyRestartCommand
	 *            セットする configOnlyRestartCommand
	 */
	public void setConfigOnlyRestartCommand(String configOnlyRestartCommand) {
		this.configOnlyRestartCommand = configOnlyRestartCommand;
	}

	/**
	 * @return useRebootOnly
	 */
	public boolean getUseRebootOnly() {
		return useRebootOnly;
	}

	/**
	 * @param useRebootOnly
	 *            セットする useRebootOnly
	 */
	public void setUseRebootOnly(boolean useRebootOnly) {
		this.useRebootOnly = useRebootOnly;
	}

	/**
	 * @return rebootOnlyRestartCommand
	 */
	public String getRebootOnlyRestartCommand() {
		// A new instance returns null here, because the field defaults to null and no constructor
		// sets it.
		return rebootOnlyRestartCommand;
	}

	/**
	 * @param rebootOnlyRestartCommand
	 *            セットする rebootOnlyRestartCommand
	 */
	public void setRebootOnlyRestartCommand(String rebootOnlyRestartCommand) {
		this.rebootOnlyRestartCommand = rebootOnlyRestartCommand;
	}

	/**
	 * @return useAppointParam
	 */
	public boolean getUseAppointParam() {
		return useAppointParam;
	}

	/**
	 * @param _useAppointParam セットする useAppointParam
	 */
	public void setUseAppointParam(boolean _useAppointParam) {
		// The field is assigned by plain name because the parameter carries a leading underscore,
		// so no this. qualifier is needed.
		useAppointParam = _useAppointParam;
	}

	/**
	 * @return useAppointParamPanelType
	 */
	public int getUseAppointParamPanelType() {
		return useAppointParamPanelType;
	}

	/**
	 * @param _useAppointParamPanelType セットする useAppointParamPanelType
	 */
	public void setUseAppointParamPanelType(int _useAppointParamPanelType) {
		// Any int is stored without a range check; only 0, 1 and 2 have named constants in this
		// class.
		useAppointParamPanelType = _useAppointParamPanelType;
	}

}
