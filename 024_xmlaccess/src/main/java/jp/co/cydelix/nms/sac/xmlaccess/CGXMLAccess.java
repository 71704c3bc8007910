package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;
import jp.co.cydelix.nms.sac.common.DirectionInterface;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.common.cgdefine.HttpHeaderData;
import jp.co.cydelix.nms.sac.common.cgdefine.HttpInfo;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>タイトル: CGXMLAccess</p>
 * <p>説明: command_define.xmlより、コマンドグループ情報を取得する。</p>
 *          XMLを取得して、各要素に格納する。
 */
public class CGXMLAccess extends SACXMLAccessBase implements DirectionInterface{
	//タグ名の定義
	static final String SAC_COMMAND_DEFINE = "sac_command_define";
	
	/**
	 * Each element with this tag under the root becomes one command group, keyed by its name
	 * value.
	 */
	static final String DEFINE = "define";
	
	//コマンドグループ
	static final String NAME = "name";
	static final String TYPE = "type";
	static final String VALUE = "value";
	static final String PROMPT_STRING = "prompt_string";
	static final String ADMIN_PROMPT_STRING = "admin_prompt_string";
	
	//http_information
	static final String HTTP_INFORMATION = "http_information";
	static final String ERROR_RESOURCE = "error_resource";
	/**
	 * The tag is matched as html_parse_type. It is looked up among the children of
	 * http_information, not inside error_resource.
	 */
	static final String HTML_PARSE_TYPE_2 = "html_parse_type";
	
	//operation_define
	static final String OPERATION_DEFINE = "operation_define";
	static final String BEFORELOG = "beforelog";
	static final String USE = "use";
	static final String COMMAND = "command";
	static final String CHECK_FILE_VERSION = "check_file_version";
	static final String CHECK_COMMAND = "check_command";
	static final String CHECK_FIRM_VERSION_KEY_STRING = "check_firm_version_key_string";
	static final String CHECK_FIRM_VERSION_TOKEN_NUMBER = "check_firm_version_token_number";
	static final String CHECK_FIRM_VERSION_END_KEY_STRING = "check_firm_version_end_key_string";
	static final String CHECK_PATCH_VERSION_LINE_KEY_STRING = "check_patch_version_line_key_string";
	static final String CHECK_PATCH_VERSION_KEY_STRING = "check_patch_version_key_string";
	static final String FIRM_DELETE_STRING_INFO = "firm_delete_string_info";
	static final String PATCH_DELETE_STRING_INFO = "patch_delete_string_info";
	static final String CHECK_STRING_INFO = "check_string_info";
	static final String DELETE_TARGET_STRING_LENGTH = "delete_target_string_length";
	static final String DIRECTION_TYPE_TAG = "direction_type";
	static final String DELETE_START_POSITION = "delete_start_position";
	static final String DELETE_STRING_COUNT = "delete_string_count";
	static final String DELETE_FILE = "delete_file";
	static final String FIRM = "firm";
	static final String DELETE_COMMAND = "delete_command";
	static final String REPLY_SUCCESS_STRING = "reply_success_string";
	static final String REPLY_WARNING_STRING = "reply_warning_string";
	static final String REPLY_ERROR_STRING = "reply_error_string";
	static final String PATCH = "patch";
	static final String HELP = "help";
	static final String CONFIG = "config";
	static final String COMPACTION = "compaction";
	static final String COMPACTION_COMMAND = "compaction_command";
	static final String BACKUP_CONFIG = "backup_config";
	static final String PROTOCOL = "protocol";
	static final String FILENAME = "filename";
	static final String PASSWORD = "password";
	static final String GET_CURRENT_CONFIG_COMMAND = "get_current_config_command";
	static final String GET_CURRENT_CONFIG_KEY_FIND_STRING = "get_current_config_key_find_string";
	static final String GET_CURRENT_CONFIG_KEY_FIND_STRING_END = "get_current_config_key_find_string_end";
	static final String GET_BACKUP_CONFIG_COMMAND = "get_backup_config_command";
	static final String DELETE_LINE_COUNT_FROM_TOP = "delete_line_count_from_top";
	static final String DELETE_LINE_COUNT_FROM_BOTTOM = "delete_line_count_from_bottom";
	static final String DELETE_FROM_LEFT_KEY_STRING = "delete_from_left_key_string";
	static final String KNOWLEDGE_CONFIG_STRING = "knowledge_config_string";
	static final String CHECK_REBOOT_PING = "check_reboot_ping";
	static final String START_TFTP_SLEEP_TIME = "start_tftp_sleep_time";
	static final String TRANSFER_FILES = "transfer_files";
	static final String TRANSFER_FIRM_COMMAND = "transfer_firm_command";
	static final String REPLY_FIRM_SUCCESS_STRING = "reply_firm_success_string";
	static final String REPLY_FIRM_WARNING_STRING = "reply_firm_warning_string";
	static final String REPLY_FIRM_ERROR_STRING = "reply_firm_error_string";
	static final String TRANSFER_PATCH_COMMAND = "transfer_patch_command";
	static final String REPLY_PATCH_SUCCESS_STRING = "reply_patch_success_string";
	static final String REPLY_PATCH_WARNING_STRING = "reply_patch_warning_string";
	static final String REPLY_PATCH_ERROR_STRING = "reply_patch_error_string";
	static final String TRANSFER_HELP_COMMAND = "transfer_help_command";
	static final String REPLY_HELP_SUCCESS_STRING = "reply_help_success_string";
	static final String REPLY_HELP_WARNING_STRING = "reply_help_warning_string";
	static final String REPLY_HELP_ERROR_STRING = "reply_help_error_string";
	static final String TRANSFER_CONFIG_COMMAND = "transfer_config_command";
	static final String REPLY_CONFIG_SUCCESS_STRING = "reply_config_success_string";
	static final String REPLY_CONFIG_WARNING_STRING = "reply_config_warning_string";
	static final String REPLY_CONFIG_ERROR_STRING = "reply_config_error_string";
	static final String TRANSFER_OTHERS_COMMAND = "transfer_others_command";
	/**
	 * The constant name says OTHERS, but the tag matched in the file is
	 * reply_other_success_string. The string value is what must agree with command_define.xml,
	 * here and in the two constants that follow.
	 */
	static final String REPLY_OTHERS_SUCCESS_STRING = "reply_other_success_string";
	static final String REPLY_OTHERS_WARNING_STRING = "reply_other_warning_string";
	static final String REPLY_OTHERS_ERROR_STRING = "reply_other_error_string";
	static final String CHECK_TRANSFER_FILESIZE = "check_transfer_filesize";
	static final String CHECK_FILESIZE_COMMAND = "check_filesize_command";
	static final String SET_LICENSE = "set_license";
	static final String LSET_COMMAND = "lset_command";
	/**
	 * The matched tag is spelled set_feature_licence, which differs from the constant name.
	 * Renaming either one has no effect on matching; only the string matters.
	 */
	static final String SET_FEATURE_LICENSE = "set_feature_licence";
	static final String REBOOT = "reboot";
	static final String AFTERLOG = "afterlog";
	static final String COMPARE_LOG = "compare_log";
	
	//file_define
	static final String FILE_DEFINE = "file_define";
	static final String USE_FIRM = "use_firm";
	static final String USE_PATCH = "use_patch";
	static final String USE_HELP = "use_help";
	static final String USE_CONFIG = "use_config";
	static final String USE_OTHERS = "use_others";
	
	//server_define
	static final String SERVER_DEFINE = "server_define";
	static final String USE_TFTP = "use_tftp";
	static final String USE_HTTP = "use_http";
	static final String USE_FTP = "use_ftp";
	
	//connection_define
	static final String CONNECTION_DEFINE = "connection_define";
	static final String USE_SECURE_DELAY = "use_secure_delay";
	
	//login_define
	static final String LOGIN_DEFINE = "login_define";
	static final String USE_TELNET = "use_telnet";
	static final String USE_CHANGE_TELNET_PASSWORD = "use_change_telnet_password";
	static final String USE_TFTP_CLIENT = "use_tftp_client";
	static final String USE_HTTP_CLIENT = "use_http_client";
	static final String USE_FTP_CLIENT = "use_ftp_client";
	
	//reboot_define
	static final String REBOOT_DEFINE = "reboot_define";
	/**
	 * The tag value carries a use_ prefix that the constant name lacks, as do TEMP, SCRIPT,
	 * CONFIG_ONLY and REBOOT_ONLY below.
	 */
	static final String PREF = "use_pref";
	static final String PREF_SET_COMMAND = "pref_set_command";
	static final String PREF_SET_COMMAND_REPLY_SUCCESS = "pref_set_command_reply_success";
	static final String PREF_SET_COMMAND_REPLY_ERROR = "pref_set_command_reply_error";
	static final String PREF_RESTART_COMMAND = "pref_restart_command";
	static final String PREF_SET_COMMAND_FIRM_ONLY = "pref_set_command_firm_only";
	static final String PREF_SET_COMMAND_FIRM_ONLY_REPLY_SUCCESS = "pref_set_command_firm_only_reply_success";
	static final String PREF_SET_COMMAND_FIRM_ONLY_REPLY_ERROR = "pref_set_command_firm_only_reply_error";
	static final String PREF_SET_COMMAND_PATCH_ONLY = "pref_set_command_patch_only";
	static final String PREF_SET_COMMAND_PATCH_ONLY_REPLY_SUCCESS = "pref_set_command_patch_only_reply_success";
	static final String PREF_SET_COMMAND_PATCH_ONLY_REPLY_ERROR = "pref_set_command_patch_only_reply_error";
	static final String TEMP = "use_temp";
	static final String TEMP_SET_COMMAND = "temp_set_command";
	static final String TEMP_SET_COMMAND_REPLY_SUCCESS = "temp_set_command_reply_success";
	static final String TEMP_SET_COMMAND_REPLY_ERROR = "temp_set_command_reply_error";
	static final String TEMP_RESTART_COMMAND = "temp_restart_command";
	/**
	 * The misspelled constant name is used as it stands. Its tag value is
	 * temp_set_command_firm_only.
	 */
	static final String TEMP_SET_SOMMAND_FIRM_ONLY = "temp_set_command_firm_only";
	static final String TEMP_SET_COMMAND_FIRM_ONLY_REPLY_SUCCESS = "temp_set_command_firm_only_reply_success";
	static final String TEMP_SET_COMMAND_FIRM_ONLY_REPLY_ERROR = "temp_set_command_firm_only_reply_error";
	static final String TEMP_SET_COMMANF_PATCH_ONLY = "temp_set_command_patch_only";
	static final String TEMP_SET_COMMANF_PATCH_ONLY_REPLY_SUCCESS = "temp_set_command_patch_only_reply_success";
	static final String TEMP_SET_COMMANF_PATCH_ONLY_REPLY_ERROR = "temp_set_command_patch_only_reply_error";
	static final String SCRIPT = "use_script";
	static final String SCRIPT_SET_COMMAND = "script_set_command";
	static final String SCRIPT_SET_COMMAND_REPLY_SUCCESS = "script_set_command_reply_success";
	static final String SCRIPT_SET_COMMAND_REPLY_ERROR = "script_set_command_reply_error";
	static final String SCRIPT_RESTART_COMMAND = "script_restart_command";
	static final String CONFIG_ONLY = "use_config_only";
	static final String CONFIG_ONLY_SET_COMMAND = "config_only_set_command";
	static final String CONFIG_ONLY_SET_COMMAND_REPLY_SUCCESS = "config_only_set_command_reply_success";
	static final String CONFIG_ONLY_SET_COMMAND_REPLY_ERROR = "config_only_set_command_reply_error";
	static final String CONFIG_RESTART_COMMAND = "config_restart_command";
	static final String REBOOT_ONLY = "use_reboot_only";
	static final String REBOOT_ONLY_RESTART_COMMAND = "reboot_only_restart_command";
	static final String USE_APPOINT_PARAM = "use_appoint_param";
	static final String USE_APPOINT_PARAM_PANEL_TYPE = "use_appoint_param_panel_type";
	
	//各コマンドグループ
	static final String GET = "get";
	static final String POST = "post";
	static final String FORM = "form";
	static final String FILE = "file";
	static final String FORM_VAR_NAME = "form_var_name";
	static final String FORM_VAR_METHOD = "form_var_method";
	static final String FORM_VAR_ACTION = "form_var_action";
	static final String CONTENT_TYPE = "content_type";
	static final String FIRM_CONTENT_TYPE = "firm_content_type";
	static final String CONFIG_CONTENT_TYPE = "config_content_type";
	static final String REFERER = "referer";
	static final String URL = "url";
	static final String FIRM_URL = "firm_url";
	static final String CONFIG_URL = "config_url";
	/**
	 * The tag is matched as request_method, and only inside error_resource in the code shown here.
	 */
	static final String REQUEST_METHOD_2 = "request_method";
	static final String FIRM_REQUEST_METHOD = "firm_request_method";
	static final String CONFIG_REQUEST_METHOD = "config_request_method";
	static final String ACCEPT = "accept";
	static final String FIRM_ACCEPT = "firm_accept";
	static final String CONFIG_ACCEPT = "config_accept";
	static final String ACCEPT_LANGUAGE = "accept_language";
	static final String FIRM_ACCEPT_LANGUAGE = "firm_accept_language";
	static final String CONFIG_ACCEPT_LANGUAGE = "config_accept_language";
	static final String ACCEPT_ENCODING = "accept_encoding";
	static final String FIRM_ACCEPT_ENCODING = "firm_accept_encoding";
	static final String CONFIG_ACCEPT_ENCODING = "config_accept_encoding";
	static final String CONNECTION = "connection";
	static final String FIRM_CONNECTION = "firm_connection";
	static final String CONFIG_CONNECTION = "config_connection";
	static final String CACHE_CONTROL = "cache_control";
	static final String FIRM_CACHE_CONTROL = "firm_cache_control";
	static final String CONFIG_CACHE_CONTROL = "config_cache_control";
	static final String MIME_DATA = "mime_data";
	static final String FIRM_MIME_DATA = "firm_mime_data";
	static final String CONFIG_MIME_DATA = "config_mime_data";
	static final String POST_DATA = "post_data";
	static final String PARSE_TYPE_DEFAULT = "default";
	static final String PARSE_TYPE_AR260SV2 = "ar260sv2";
	static final String PARSE_TYPE_ATTQ24XX = "attq24xx";
	static final String EXTENSION = "extension";
	static final String COOKIE = "cookie";
	static final String CONFIG_COOKIE = "config_cookie";
	static final String FIRM_COOKIE = "firm_cookie";
	static final String SYSNAME_KEY_STRING = "sysname_key_string";
	static final String BACKUP_FTP_COMMANDS = "backup_ftp_commands";
	static final String FIRM_OTHER_HEADERS = "firm_other_headers";
	static final String FIRM_MIME_HEADERS = "firm_mime_headers";
	static final String FIRM_HEADER_END = "firm_header_end";
	static final String FIRM_WAITTIME = "firm_waittime";
	static final String CONFIG_OTHER_HEADERS = "config_other_headers";
	static final String CONFIG_MIME_HEADERS = "config_mime_headers";
	static final String CONFIG_HEADER_END = "config_header_end";
	static final String CONFIG_WAITTIME = "config_waittime";
	static final String WAITTIME = "waittime";
	static final String TRANSFER_AND_SET_FIRM = "transfer_and_set_firm";
	static final String USE_SET_FIRM_PREF = "use_set_firm_pref";
	static final String SET_FIRM_PREF = "set_firm_pref";
	static final String SET_FIRM_PREF_REPLY_SUCCESS = "set_firm_pref_reply_success";
	static final String SET_FIRM_PREF_REPLY_ERROR = "set_firm_pref_reply_error";
	static final String WAIT_TELNET_DISCONNECT = "wait_telnet_disconnect";
	static final String WAIT_TELNET_DISCONNECT_TIMER = "wait_telnet_disconnect_timer";
	static final String USE_SET_FIRM_TEMP = "use_set_firm_temp";
	static final String SET_FIRM_TEMP = "set_firm_temp";
	static final String SET_FIRM_TEMP_REPLY_SUCCESS = "set_firm_temp_reply_success";
	static final String SET_FIRM_TEMP_REPLY_ERROR = "set_firm_temp_reply_error";
	static final String TRANSFER_AND_SET_PATCH = "transfer_and_set_patch";
	static final String USE_SET_PATCH_PREF = "use_set_patch_pref";
	static final String SET_PATCH_PREF = "set_patch_pref";
	static final String SET_PATCH_PREF_REPLY_SUCCESS = "set_patch_pref_reply_success";
	static final String SET_PATCH_PREF_REPLY_ERROR = "set_patch_pref_reply_error";
	static final String USE_SET_PATCH_TEMP = "use_set_patch_temp";
	static final String SET_PATCH_TEMP = "set_patch_temp";
	static final String SET_PATCH_TEMP_REPLY_SUCCESS = "set_patch_temp_reply_success";
	static final String SET_PATCH_TEMP_REPLY_ERROR = "set_patch_temp_reply_error";
	static final String TRANSFER_AND_SET_CONFIG = "transfer_and_set_config";
	static final String SET_CONFIG = "set_config";
	static final String SET_CONFIG_REPLY_SUCCESS = "set_config_reply_success";
	static final String SET_CONFIG_REPLY_ERROR = "set_config_reply_error";
	static final String SET_CONFIG_REPLY_ERROR_STRINGS = "set_config_reply_error_strings";
	static final String SYNCHRONIZED = "synchronized";
	static final String SYNCHRONIZED_SUCCESS = "synchronized_success";
	static final String SYNCHRONIZED_ERROR = "synchronized_error";
	static final String SYNCHRONIZED_ERROR_STRINGS = "synchronized_error_strings";
	static final String ID = "id";
	
	//sysname_define
	static final String SYSNAME_DEFINE = "sysname_define";
	
	//Managerクラス
	CommandGroupManager commandGroupManager = null;
	
	/**
	 * The file path must be set before reading, because readCGFromXML loads from that path. Any
	 * IOException from the read is thrown out of construction, and no half-built instance is
	 * returned.
	 */
	public CGXMLAccess() throws IOException {
		super.setXMLFilePath(SACCommonInfo.getConfigDirPath() + SACCommonInfo.FILE_SEPARATOR
						+ "command_define.xml");
		this.readCGFromXML();
	}
	
	public CommandGroupManager getCommandGroupManager() {
		return commandGroupManager;
	}

	/**
	 * A manager set here is replaced by the singleton the next time readCGFromXML runs.
	 */
	public void setCommandGroupManager(CommandGroupManager commandGroupManager) {
		this.commandGroupManager = commandGroupManager;
	}
	/**
	 * コマンドグループクラスの中身を作成する。
	 * @throws IOException 
	 *
	 */
	public void readCGFromXML() throws IOException{
		// Every read starts from the shared singleton manager, so a manager passed to
		// setCommandGroupManager is replaced here, and groups from repeated reads all land in the
		// same manager.
		this.commandGroupManager = CommandGroupManager.getInstance();
		// getNodeName gives back nothing itself, and results are read from this list. So the code
		// depends on it being the same list that getNodeName fills, and on it being cleared after
		// each lookup.
		ArrayList<String> array = super.getArray();
		// If readData fails, this method returns without error and without adding any group, so
		// the manager may hold no entries.
		if(readData()){
			NodeList nList =  super.getNList();
			for(int i = 0; i < nList.getLength(); i++){
				//最上位rootタグ(define)を取得。
				Node node = nList.item(i);
				int nType = node.getNodeType();
				if(nType == Node.ELEMENT_NODE){
					// Only element nodes named define are treated as command groups. Whitespace
					// text, comments and other tags at this level are skipped.
					if(node.getNodeName().equals(DEFINE)){
						NodeList commandGroupNodeList = node.getChildNodes();
						String commandName = "";
						String promptString = "";
						String adminPromptString = "";
						CommandGroupBase cgBase = new CommandGroupBase();
						//コマンドグループタグを取得。
						this.getNodeName(commandGroupNodeList, NAME);
						// A group without a name tag is dropped whole: none of its sections are
						// read and nothing is added to the manager. Only the first matching value
						// is used if the tag appears more than once.
						if(array != null && array.isEmpty() == false) {
							commandName = array.get(0);
							array.clear();
						}
						else {
							array.clear();
							continue;
						}
						// A missing prompt leaves the empty string, so the group is still
						// registered with "" as its prompt.
						this.getNodeName(commandGroupNodeList, PROMPT_STRING);
						if(array != null && array.isEmpty() == false) {
							promptString = array.get(0);
						}
						array.clear();
						this.getNodeName(commandGroupNodeList, ADMIN_PROMPT_STRING);
						if(array != null && array.isEmpty() == false) {
							adminPromptString = array.get(0);
						}
						array.clear();
						//CommandGroupBaseのクラスに値を設定。
						cgBase.setCommandName(commandName);
						cgBase.setPromptString(promptString);
						cgBase.setAdminPromptString(adminPromptString);
						// The name and prompts above are set before the sections are read, so
						// section readers can rely on the group already carrying its name.
						for(int commandIndex = 0; commandIndex < commandGroupNodeList.getLength(); commandIndex++){
							Node commandNode = commandGroupNodeList.item(commandIndex);
							int nCommandType = commandNode.getNodeType();
							if(nCommandType == Node.ELEMENT_NODE){
								// Section tags are matched exactly and case-sensitively. Unknown
								// tags are ignored without error. Sections are read in file order,
								// and a section that appears twice is read twice.
								if(commandNode.getNodeName().equals(HTTP_INFORMATION))
									readHttpInfo(commandNode.getChildNodes(), cgBase);
								else if(commandNode.getNodeName().equals(OPERATION_DEFINE))
									readOperationDefineInfo(commandNode.getChildNodes(), cgBase);
								else if(commandNode.getNodeName().equals(FILE_DEFINE))
									readFileDefineInfo(commandNode.getChildNodes(), cgBase);
								else if(commandNode.getNodeName().equals(SERVER_DEFINE))
									readServerDefineInfo(commandNode.getChildNodes(), cgBase);
								else if(commandNode.getNodeName().equals(LOGIN_DEFINE))
									readLoginDefineInfo(commandNode.getChildNodes(), cgBase);
								else if(commandNode.getNodeName().equals(REBOOT_DEFINE))
									readRebootDefineInfo(commandNode.getChildNodes(), cgBase);
								else if(commandNode.getNodeName().equals(CONNECTION_DEFINE))
									readConnectionDefineInfo(commandNode.getChildNodes(), cgBase);
							}
						}
						
						//CommandGroupManagerクラスにコマンドグループクラスを追加。
						commandGroupManager.addCommandMap(cgBase.getCommandName(), cgBase);
						continue;
					}
				}
			}
		}
	}
	
	/**
	 * HTTP情報からデータを取得。
	 * @param nodeList ノードリスト
	 * @param cgBase	CommandGroupBaseクラス
	 */
	public void readHttpInfo(NodeList nodeList, CommandGroupBase cgBase){
		
		// A fresh HttpInfo is made on each call and set on the group at the end. If a group has
		// more than one http_information section, the last one read replaces the earlier ones.
		// Fields whose tags are absent keep whatever HttpInfo starts with.
		HttpInfo httpInfo = new HttpInfo();
		
		// This is the same shared list that readCGFromXML reads from. Every lookup below is
		// followed by clear(), so the next get(0) never returns a stale value from an earlier tag,
		// and the list is left empty when this method returns.
		ArrayList<String> array = super.getArray();
		
		for(int i = 0; i < nodeList.getLength(); i++){
			//Element flag; Text flag;　と判明→カンマ、空白文字カウントなので関係はない。
			Node node = nodeList.item(i);
			int nType = node.getNodeType();
			if(nType == Node.ELEMENT_NODE){
				//HTTP情報へ格納
				if(node.getNodeName().equals(ERROR_RESOURCE)){
					NodeList errorResourceList = node.getChildNodes();
					this.getNodeName(errorResourceList, USE);
					if(array != null && array.isEmpty() == false) {
						String use = array.get(0);
						// Boolean.valueOf yields true only for "true" in any letter case. Any
						// other text, including "yes" or "1", gives false.
						httpInfo.setUseErrorRes(Boolean.valueOf(use));
					}
					array.clear();
					this.getNodeName(errorResourceList, URL);
					if(array != null && array.isEmpty() == false) {
						String url = array.get(0);
						httpInfo.getErrorHttpHeader().setUrl(url);
					}
					array.clear();
					this.getNodeName(errorResourceList, REQUEST_METHOD_2);
					if(array != null && array.isEmpty() == false) {
						String method = array.get(0);
						// Only the exact lowercase strings "get" and "post" are recognised. Any
						// other value, such as "GET", leaves the method as it was.
						if(method.equals(GET))
							httpInfo.getErrorHttpHeader().setMethod(HttpHeaderData.REQUEST_METHOD.GET);
						else if(method.equals(POST))
							httpInfo.getErrorHttpHeader().setMethod(HttpHeaderData.REQUEST_METHOD.POST);
					}
					array.clear();
					this.getNodeName(errorResourceList, ACCEPT);
					if(array != null && array.isEmpty() == false) {
						String accept = array.get(0);
						httpInfo.getErrorHttpHeader().setAccept(accept);
					}
					array.clear();
					this.getNodeName(errorResourceList, ACCEPT_LANGUAGE);
					if(array != null && array.isEmpty() == false) {
						String acceptLanguage = array.get(0);
						httpInfo.getErrorHttpHeader().setAcceptLanguage(acceptLanguage);
					}
					array.clear();
					this.getNodeName(errorResourceList, ACCEPT_ENCODING);
					if(array != null && array.isEmpty() == false) {
						String acceptEncoding = array.get(0);
						httpInfo.getErrorHttpHeader().setAcceptEncoding(acceptEncoding);
					}
					array.clear();
					this.getNodeName(errorResourceList, CONNECTION);
					if(array != null && array.isEmpty() == false) {
						String connection = array.get(0);
						httpInfo.getErrorHttpHeader().setConnection(connection);
					}
					array.clear();
				}
				// This search runs over the whole http_information list, not just the current
				// child, and it repeats for every element child. Each pass finds the same first
				// value, so the outcome does not depend on where the tag sits among its siblings.
				this.getNodeName(nodeList, HTML_PARSE_TYPE_2);
				if(array != null && array.isEmpty() == false) {
					String htmlParseType = array.get(0);
					// An unrecognised parse type leaves the setting unchanged rather than falling
					// back to DEFAULT.
					if(htmlParseType.equals(PARSE_TYPE_AR260SV2))
						httpInfo.setHtmlParseType(HttpInfo.HTML_PARSE_TYPE.AR260SV2);
					else if(htmlParseType.equals(PARSE_TYPE_ATTQ24XX))
						httpInfo.setHtmlParseType(HttpInfo.HTML_PARSE_TYPE.ATTQ24XX);
					else if(htmlParseType.equals(PARSE_TYPE_DEFAULT))
						httpInfo.setHtmlParseType(HttpInfo.HTML_PARSE_TYPE.DEFAULT);
				}
				array.clear();
			}
		}
		// This replaces any HttpInfo the group already holds.
		cgBase.setHttpInfo(httpInfo);
	}

	
}
