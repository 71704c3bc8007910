package jp.co.cydelix.nms.sac.xmlaccess;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.CheckStringData;
import jp.co.cydelix.nms.sac.common.DirectionInterface;
import jp.co.cydelix.nms.sac.common.cgdefine.CGFileInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGLoginInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGRebootInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGServerInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CgConnectionInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/*
 * Reads command group definitions from XML nodes and stores them in
 * command group objects.
 */
public class CGXMLAccess extends SACXMLAccessBase implements DirectionInterface {

	CommandGroupManager commandGroupManager = null;

	/**
	 * Builds one CheckStringData for each "check_string_info" element child. An element missing
	 * any of the four keys is skipped silently. Returns null, not an empty list, when no element
	 * yields an entry.
	 */
	private List<CheckStringData> readDeleteStringInfo( NodeList nodeList ) {

		// Values found by getNodeName are read back from this shared list. The list is cleared
		// after every key so that one key's values never appear as the next key's first value.
		ArrayList<String> array = super.getArray();

		List<CheckStringData> checkStringDataList = null;

		for(int i = 0; i < nodeList.getLength(); i++){
			Node commandNode = nodeList.item(i);
			// Text and comment nodes between elements are skipped.
			if(commandNode.getNodeType() != Node.ELEMENT_NODE){
				continue;
			}

			if(commandNode.getNodeName().equals("check_string_info")){
				NodeList commandGroupNodeList = commandNode.getChildNodes();

				String deleteTargetStringLengthString = "";
				getNodeName(commandGroupNodeList, "delete_target_string_length");
				// Only the first value of each key is used. A missing key abandons this element
				// and moves on to the next one.
				if(array != null && !array.isEmpty()){
					deleteTargetStringLengthString = array.get(0);
					array.clear();
				} else {
					// The list is also cleared before continue, so the next element's first lookup
					// starts empty.
					array.clear();
					continue;
				}

				String directionTypeString = "";
				getNodeName(commandGroupNodeList, "direction_type");
				if(array != null && !array.isEmpty()){
					directionTypeString = array.get(0);
					array.clear();
				} else {
					array.clear();
					continue;
				}

				String deleteStratPositionString = "";
				getNodeName(commandGroupNodeList, "delete_start_position");
				if(array != null && !array.isEmpty()){
					deleteStratPositionString = array.get(0);
					array.clear();
				} else {
					array.clear();
					continue;
				}

				String deleteStringCountString = "";
				getNodeName(commandGroupNodeList, "delete_string_count");
				if(array != null && !array.isEmpty()){
					deleteStringCountString = array.get(0);
					array.clear();
				} else {
					array.clear();
					continue;
				}

				// The match against the enum names is exact and case-sensitive. Any other text,
				// such as "front" in lowercase, leaves the direction as UNKNOWN.
				DirectionInterface.DIRECTION_TYPE directionType = DirectionInterface.DIRECTION_TYPE.UNKNOWN;
				if(directionTypeString.equals(DirectionInterface.DIRECTION_TYPE.FRONT.name())){
					directionType = DirectionInterface.DIRECTION_TYPE.FRONT;
				} else if(directionTypeString.equals(DirectionInterface.DIRECTION_TYPE.REAR.name())){
					directionType = DirectionInterface.DIRECTION_TYPE.REAR;
				}

				// A non-numeric value in any of these three fields throws NumberFormatException
				// out of the method, and entries already collected for earlier elements are lost
				// with it.
				int deleteTragetStringLength = Integer.parseInt(deleteTargetStringLengthString);
				int deleteStartPosition = Integer.parseInt(deleteStratPositionString);
				int deleteStringCount = Integer.parseInt(deleteStringCountString);

				CheckStringData checkStringData = new CheckStringData(directionType, deleteTragetStringLength, deleteStartPosition, deleteStringCount);

				// The list is created lazily, which is why the caller gets null when nothing
				// matched.
				if(checkStringDataList == null){
					checkStringDataList = new ArrayList<CheckStringData>();
				}
				checkStringDataList.add(checkStringData);

			}
		}

		return checkStringDataList;
	}

	/**
	 * Reads the five file-type flags into a new CGFileInfo and always replaces cgBase's file info
	 * with it. A missing key leaves that flag at CGFileInfo's default. Boolean.valueOf yields true
	 * only for "true" in any letter case, and false for any other text.
	 */
	public void readFileDefineInfo( NodeList nodeList, CommandGroupBase cgBase ) {

		ArrayList<String> array = super.getArray();

		CGFileInfo cgFileInfo = new CGFileInfo();

		getNodeName(nodeList, "use_firm");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgFileInfo.setUseFirm(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_patch");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgFileInfo.setUsePatch(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_help");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgFileInfo.setUseHelp(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_config");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgFileInfo.setUseConfig(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_others");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgFileInfo.setUseOthers(Boolean.valueOf(use));
		}
		array.clear();

		// This is assigned last, so nothing is stored on cgBase if an earlier step throws.
		cgBase.setCGFileInfo(cgFileInfo);
	}

	/**
	 * Follows the same pattern for server settings. The key "use" sets the server-define flag
	 * itself. Keys such as "use_http" and "use_ftp" also appear in the connection section, so the
	 * node list must come from the server section.
	 */
	public void readServerDefineInfo( NodeList nodeList, CommandGroupBase cgBase ) {

		ArrayList<String> array = super.getArray();

		CGServerInfo cgServerInfo = new CGServerInfo();

		getNodeName(nodeList, "use");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgServerInfo.setUseServerDefine(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_tftp");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgServerInfo.setUseTFTPTransfer(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_http");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgServerInfo.setUseHTTPTransfer(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_ftp");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgServerInfo.setUseFTPTransfer(Boolean.valueOf(use));
		}
		array.clear();

		cgBase.setCGServerInfo(cgServerInfo);
	}

	/**
	 * Follows the same pattern for connection flags. "use_telnet" is also read by
	 * readLoginDefineInfo, so each method must be given the node list of its own section.
	 */
	public void readConnectionDefineInfo( NodeList nodeList, CommandGroupBase cgBase ) {

		ArrayList<String> array = super.getArray();

		CgConnectionInfo cgConnectionInfo = new CgConnectionInfo();

		getNodeName(nodeList, "use_telnet");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgConnectionInfo.setUseTelnetSettings(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_ftp");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgConnectionInfo.setUseFtpSettings(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_http");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgConnectionInfo.setUseHttpSettings(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_secure_delay");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgConnectionInfo.setUseSecureDelay(Boolean.valueOf(use));
		}
		array.clear();

		cgBase.setCgConnectionInfo(cgConnectionInfo);
	}

	/**
	 * Follows the same pattern for login flags. Any flag whose key is absent keeps CGLoginInfo's
	 * default.
	 */
	public void readLoginDefineInfo( NodeList nodeList, CommandGroupBase cgBase ) {

		ArrayList<String> array = super.getArray();

		CGLoginInfo cgLoginInfo = new CGLoginInfo();

		getNodeName(nodeList, "use_telnet");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgLoginInfo.setUseTelnet(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_change_telnet_password");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgLoginInfo.setUseChangeTelnetPassword(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_tftp_client");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgLoginInfo.setUseTftpClient(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_http_client");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgLoginInfo.setUseHttpClient(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_ftp_client");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgLoginInfo.setUseFtpClient(Boolean.valueOf(use));
		}
		array.clear();

		cgBase.setCGLoginInfo(cgLoginInfo);
	}

	/**
	 * Reads reboot settings for the pref, temp, script, config-only and reboot-only modes. Command
	 * and reply keys collect every matching value in document order. Flags and restart commands
	 * take only the first value. The result is stored on cgBase only at the end, so a parse
	 * failure stores nothing.
	 */
	public void readRebootDefineInfo( NodeList nodeList, CommandGroupBase cgBase ) {

		ArrayList<String> array = super.getArray();

		CGRebootInfo cgRebootInfo = new CGRebootInfo();

		getNodeName(nodeList, "use_pref");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgRebootInfo.setUsePref(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "pref_set_command");
		// The Vector goes to the setter only when at least one value exists. An absent key
		// therefore leaves CGRebootInfo's own default rather than an empty list.
		Vector<String> prefCommands = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				prefCommands.addElement(array.get(n));
			}
			cgRebootInfo.setPrefCommands(prefCommands);
		}
		array.clear();

		getNodeName(nodeList, "pref_set_command_reply_success");
		Vector<String> prefCommandsReplySuccess = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				prefCommandsReplySuccess.addElement(array.get(n));
			}
			cgRebootInfo.setPrefCommandsReplySuccess(prefCommandsReplySuccess);
		}
		array.clear();

		getNodeName(nodeList, "pref_set_command_reply_error");
		Vector<String> prefCommandsReplyError = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				prefCommandsReplyError.addElement(array.get(n));
			}
			cgRebootInfo.setPrefCommandsReplyError(prefCommandsReplyError);
		}
		array.clear();

		getNodeName(nodeList, "pref_restart_command");


		// A restart command is a single string, and any values after the first are ignored.
		if(array != null && !array.isEmpty()){
			cgRebootInfo.setPrefRestartCommand(array.get(0));
		}
		array.clear();

		getNodeName(nodeList, "pref_set_command_firm_only");
		Vector<String> prefCommandsFirmOnly = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				prefCommandsFirmOnly.addElement(array.get(n));
			}
			cgRebootInfo.setPrefCommandsFirm(prefCommandsFirmOnly);
		}
		array.clear();

		getNodeName(nodeList, "pref_set_command_firm_only_reply_success");
		Vector<String> prefCommandsFirmOnlyReplySuccess = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				prefCommandsFirmOnlyReplySuccess.addElement(array.get(n));
			}
			cgRebootInfo.setPrefCommandsFirmReplySuccess(prefCommandsFirmOnlyReplySuccess);
		}
		array.clear();

		getNodeName(nodeList, "pref_set_command_firm_only_reply_error");
		Vector<String> prefCommandsFirmOnlyReplyError = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				prefCommandsFirmOnlyReplyError.addElement(array.get(n));
			}
			cgRebootInfo.setPrefCommandsFirmReplyError(prefCommandsFirmOnlyReplyError);
		}
		array.clear();

		getNodeName(nodeList, "pref_set_command_patch_only");
		Vector<String> prefCommandsPatchOnly = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				prefCommandsPatchOnly.addElement(array.get(n));
			}
			cgRebootInfo.setPrefCommandsPatch(prefCommandsPatchOnly);
		}
		array.clear();

		getNodeName(nodeList, "pref_set_command_patch_only_reply_success");
		Vector<String> prefCommandsPatchOnlyReplySuccess = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				prefCommandsPatchOnlyReplySuccess.addElement(array.get(n));
			}
			cgRebootInfo.setPrefCommandsPatchReplySuccess(prefCommandsPatchOnlyReplySuccess);
		}
		array.clear();

		getNodeName(nodeList, "pref_set_command_patch_only_reply_error");
		Vector<String> prefCommandsPatchOnlyReplyError = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				prefCommandsPatchOnlyReplyError.addElement(array.get(n));
			}
			cgRebootInfo.setPrefCommandsPatchReplyError(prefCommandsPatchOnlyReplyError);
		}
		array.clear();

		getNodeName(nodeList, "use_temp");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgRebootInfo.setUseTemp(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "temp_set_command");
		Vector<String> tempCommands = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				tempCommands.addElement(array.get(n));
			}
			cgRebootInfo.setTempCommands(tempCommands);
		}
		array.clear();

		getNodeName(nodeList, "temp_set_command_reply_success");
		Vector<String> tempCommandsReplySuccess = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				tempCommandsReplySuccess.addElement(array.get(n));
			}
			cgRebootInfo.setTempCommandsReplySuccess(tempCommandsReplySuccess);
		}
		array.clear();

		getNodeName(nodeList, "temp_set_command_reply_error");
		Vector<String> tempCommandsReplyError = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				tempCommandsReplyError.addElement(array.get(n));
			}
			cgRebootInfo.setTempCommandReplyError(tempCommandsReplyError);
		}
		array.clear();

		getNodeName(nodeList, "temp_restart_command");
		if(array != null && !array.isEmpty()){
			cgRebootInfo.setTempRestartCommand(array.get(0));
		}
		array.clear();

		getNodeName(nodeList, "temp_set_command_firm_only");
		Vector<String> tempCommandsFirmOnly = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				tempCommandsFirmOnly.addElement(array.get(n));
			}
			cgRebootInfo.setTempCommandsFirm(tempCommandsFirmOnly);
		}
		array.clear();

		getNodeName(nodeList, "temp_set_command_firm_only_reply_success");
		Vector<String> tempCommandsFirmOnlyReplySuccess = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				tempCommandsFirmOnlyReplySuccess.addElement(array.get(n));
			}
			cgRebootInfo.setTempCommandsFirmReplySuccess(tempCommandsFirmOnlyReplySuccess);
		}
		array.clear();

		getNodeName(nodeList, "temp_set_command_firm_only_reply_error");
		Vector<String> tempCommandsFirmOnlyReplyError = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				tempCommandsFirmOnlyReplyError.addElement(array.get(n));
			}
			cgRebootInfo.setTempCommandsFirmReplyError(tempCommandsFirmOnlyReplyError);
		}
		array.clear();

		getNodeName(nodeList, "temp_set_command_patch_only");
		Vector<String> tempCommandsPatchOnly = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				tempCommandsPatchOnly.addElement(array.get(n));
			}
			cgRebootInfo.setTempCommandsPatch(tempCommandsPatchOnly);
		}
		array.clear();

		getNodeName(nodeList, "temp_set_command_patch_only_reply_success");
		Vector<String> tempCommandsPatchOnlyReplySuccess = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				tempCommandsPatchOnlyReplySuccess.addElement(array.get(n));
			}
			cgRebootInfo.setTempCommandsPatchReplySuccess(tempCommandsPatchOnlyReplySuccess);
		}
		array.clear();

		getNodeName(nodeList, "temp_set_command_patch_only_reply_error");
		Vector<String> tempCommandsPatchOnlyReplyError = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				tempCommandsPatchOnlyReplyError.addElement(array.get(n));
			}
			cgRebootInfo.setTempCommandsPatchReplyError(tempCommandsPatchOnlyReplyError);
		}
		array.clear();

		getNodeName(nodeList, "use_script");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgRebootInfo.setUseScript(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "script_set_command");
		Vector<String> scriptCommands = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				scriptCommands.addElement(array.get(n));
			}
			cgRebootInfo.setScriptCommands(scriptCommands);
		}
		array.clear();

		getNodeName(nodeList, "script_set_command_reply_success");
		Vector<String> scriptCommandsReplySuccess = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				scriptCommandsReplySuccess.addElement(array.get(n));
			}
			cgRebootInfo.setScriptCommandsReplySuccess(scriptCommandsReplySuccess);
		}
		array.clear();

		getNodeName(nodeList, "script_set_command_reply_error");
		Vector<String> scriptCommandsReplyError = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				scriptCommandsReplyError.addElement(array.get(n));
			}
			cgRebootInfo.setScriptCommandsReplyError(scriptCommandsReplyError);
		}
		array.clear();

		getNodeName(nodeList, "script_restart_command");
		if(array != null && !array.isEmpty()){
			cgRebootInfo.setScriptRestartCommand(array.get(0));
		}
		array.clear();

		// Both "config" and the later "use_config_only" set the same flag. When both are present,
		// "use_config_only" wins because it is read second.
		getNodeName(nodeList, "config");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgRebootInfo.setUseConfigOnly(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_config_only");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgRebootInfo.setUseConfigOnly(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "config_only_set_command");
		Vector<String> configCommands = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				configCommands.addElement(array.get(n));
			}
			cgRebootInfo.setConfigOnlyCommands(configCommands);
		}
		array.clear();

		getNodeName(nodeList, "config_only_set_command_reply_success");
		Vector<String> configCommandsReplySuccess = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				configCommandsReplySuccess.addElement(array.get(n));
			}
			cgRebootInfo.setConfigOnlyCommandsReplySuccess(configCommandsReplySuccess);
		}
		array.clear();

		getNodeName(nodeList, "config_only_set_command_reply_error");
		Vector<String> configCommandsReplyError = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				configCommandsReplyError.addElement(array.get(n));
			}
			cgRebootInfo.setConfigOnlyCommandsReplyError(configCommandsReplyError);
		}
		array.clear();

		getNodeName(nodeList, "config_restart_command");
		if(array != null && !array.isEmpty()){
			cgRebootInfo.setConfigOnlyRestartCommand(array.get(0));
		}
		array.clear();

		getNodeName(nodeList, "use_reboot_only");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgRebootInfo.setUseRebootOnly(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "reboot_only_restart_command");
		if(array != null && !array.isEmpty()){
			cgRebootInfo.setRebootOnlyRestartCommand(array.get(0));
		}
		array.clear();

		getNodeName(nodeList, "use_appoint_param");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgRebootInfo.setUseAppointParam(Boolean.valueOf(use));
		}
		array.clear();

		// The panel type is the only numeric field in this section, and all others are flags or
		// strings.
		getNodeName(nodeList, "use_appoint_param_panel_type");
		if(array != null && !array.isEmpty()){
			// Integer.parseInt is not caught here. A non-numeric value throws
			// NumberFormatException, setCGRebootInfo below is never reached, and cgBase keeps
			// whatever reboot info it had before.
			cgRebootInfo.setUseAppointParamPanelType(Integer.parseInt(array.get(0)));
		}
		array.clear();

		cgBase.setCGRebootInfo(cgRebootInfo);
	}

	/**
	 * Clears the manager's contents, then drops the reference. Because of the null check, a second
	 * call does nothing.
	 */
	public void clear(){
		if( commandGroupManager != null) {
			commandGroupManager.clear();
		}
		commandGroupManager = null;
	}
}
