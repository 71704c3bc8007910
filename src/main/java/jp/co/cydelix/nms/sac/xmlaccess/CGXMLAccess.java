/*
 * Loads command group definitions from command_define.xml in the configuration directory into
 * CommandGroupBase objects held by a CommandGroupManager, and writes them back out as XML. The
 * constructor sets the file path and then reads. readCGFromXML walks each define element and
 * passes each section element to a read method, which fills a fresh info object and sets it on the
 * group. Every read method shares the one string list from getArray: it reads the list right after
 * each tag lookup and clears it before the next. writeCGToXML rebuilds the whole tree from the
 * manager's map, turning enums and numbers back into text the readers accept.
 */
package jp.co.cydelix.nms.sac.xmlaccess;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import jp.co.cydelix.nms.sac.common.CheckStringData;
import jp.co.cydelix.nms.sac.common.DirectionInterface;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.AfterLogInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.BackupConfigCommandInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.BeforeLogInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGFileInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGLoginInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGOperationInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGRebootInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGServerInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CgConnectionInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CheckFileVersionCommandInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CheckTransferFileSizeInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.common.cgdefine.CompactionInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CompareLogInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CookieData;
import jp.co.cydelix.nms.sac.common.cgdefine.DeleteFileCommandInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.HttpHeaderData;
import jp.co.cydelix.nms.sac.common.cgdefine.HttpInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.MimeData;
import jp.co.cydelix.nms.sac.common.cgdefine.RebootInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.SetFeatureLicenseInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.SetLicenseInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.SysNameInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.TransferFilesInfo;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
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
	 * Within this class only readCGFromXML and readHttpInfo look tags up through these constants.
	 * readOperationDefineInfo, the smaller section readers and writeCGToXML spell the same tag
	 * names as string literals. A tag renamed in the XML therefore needs the literal and the
	 * constant changed together, or reading and writing drift apart.
	 */
	static final String DEFINE = "define";
	
	//コマンドグループ
	static final String NAME = "name";
	/**
	 * Names the kind of a MIME part inside firm_mime_data and config_mime_data. The readers
	 * compare its text with form and file in lower case only, and leave the part's kind unset for
	 * any other text.
	 */
	static final String TYPE = "type";
	/**
	 * Paired with name inside every cookie and MIME part element. Each pair is looked up in that
	 * one element's own child list, so a value from one cookie never lands in another.
	 */
	static final String VALUE = "value";
	/**
	 * Optional in each define. readCGFromXML stores an empty string on the group when the tag is
	 * missing. writeCGToXML leaves the element out when the stored prompt is null.
	 */
	static final String PROMPT_STRING = "prompt_string";
	/**
	 * Read and written exactly like prompt_string, but kept as a separate value on the same
	 * CommandGroupBase.
	 */
	static final String ADMIN_PROMPT_STRING = "admin_prompt_string";
	
	//http_information
	static final String HTTP_INFORMATION = "http_information";
	/**
	 * Child of http_information. Its own children describe one HTTP request, and readHttpInfo
	 * copies them into the error header object of the HttpInfo.
	 */
	static final String ERROR_RESOURCE = "error_resource";
	/**
	 * The text is compared, case included, with the three PARSE_TYPE values further down. Any
	 * other text leaves the parse type at whatever HttpInfo set when it was created.
	 */
	static final String HTML_PARSE_TYPE_2 = "html_parse_type";
	
	//operation_define
	static final String OPERATION_DEFINE = "operation_define";
	/**
	 * The names from here to compare_log are the sections under operation_define that
	 * readOperationDefineInfo recognises by exact element name. Any other child of
	 * operation_define is ignored without error.
	 */
	static final String BEFORELOG = "beforelog";
	/**
	 * Each operation section carries its own use flag, read with Boolean.valueOf. Only the text
	 * true, in any letter case, switches a section on; yes or 1 switch it off.
	 */
	static final String USE = "use";
	/**
	 * May repeat under beforelog and afterlog. Every occurrence is kept, in order, as one more log
	 * command rather than only the first.
	 */
	static final String COMMAND = "command";
	/**
	 * Section for the firmware and patch version check. Besides single strings and an HTTP header,
	 * it holds two nested lists of delete string rules that readDeleteStringInfo parses.
	 */
	static final String CHECK_FILE_VERSION = "check_file_version";
	static final String CHECK_COMMAND = "check_command";
	static final String CHECK_FIRM_VERSION_KEY_STRING = "check_firm_version_key_string";
	/**
	 * The only check_file_version value parsed as an int. Text that Integer.parseInt rejects, such
	 * as 2a, throws NumberFormatException, and nothing in this class catches it.
	 */
	static final String CHECK_FIRM_VERSION_TOKEN_NUMBER = "check_firm_version_token_number";
	static final String CHECK_FIRM_VERSION_END_KEY_STRING = "check_firm_version_end_key_string";
	static final String CHECK_PATCH_VERSION_LINE_KEY_STRING = "check_patch_version_line_key_string";
	static final String CHECK_PATCH_VERSION_KEY_STRING = "check_patch_version_key_string";
	/**
	 * The firm and patch variants may each hold any number of check_string_info children. They
	 * become two separate lists on CheckFileVersionCommandInfo.
	 */
	static final String FIRM_DELETE_STRING_INFO = "firm_delete_string_info";
	static final String PATCH_DELETE_STRING_INFO = "patch_delete_string_info";
	static final String CHECK_STRING_INFO = "check_string_info";
	/**
	 * The four tags from here to delete_string_count must all be present in one check_string_info.
	 * If any is missing, readDeleteStringInfo drops that entry and moves to the next.
	 */
	static final String DELETE_TARGET_STRING_LENGTH = "delete_target_string_length";
	/**
	 * The text must equal an enum constant name, FRONT or REAR, case included. Anything else, such
	 * as front in lower case, becomes DirectionInterface.DIRECTION_TYPE.UNKNOWN.
	 */
	static final String DIRECTION_TYPE_TAG = "direction_type";
	static final String DELETE_START_POSITION = "delete_start_position";
	static final String DELETE_STRING_COUNT = "delete_string_count";
	/**
	 * Holds firm, patch, help and config children. Only firm keeps lists of commands and reply
	 * strings; the other three keep the first occurrence of each tag as one string.
	 */
	static final String DELETE_FILE = "delete_file";
	static final String FIRM = "firm";
	static final String DELETE_COMMAND = "delete_command";
	/**
	 * These reply tags also occur under compaction and set_license. Each reader looks them up in
	 * its own section's child list, so each section ends up with its own value.
	 */
	static final String REPLY_SUCCESS_STRING = "reply_success_string";
	static final String REPLY_WARNING_STRING = "reply_warning_string";
	static final String REPLY_ERROR_STRING = "reply_error_string";
	static final String PATCH = "patch";
	static final String HELP = "help";
	static final String CONFIG = "config";
	static final String COMPACTION = "compaction";
	static final String COMPACTION_COMMAND = "compaction_command";
	/**
	 * Section for fetching the device configuration. Its two line counts are parsed as ints; every
	 * other value is kept as text on BackupConfigCommandInfo.
	 */
	static final String BACKUP_CONFIG = "backup_config";
	static final String PROTOCOL = "protocol";
	static final String FILENAME = "filename";
	/**
	 * Stored exactly as read, as plain text, and written back the same way by writeCGToXML.
	 */
	static final String PASSWORD = "password";
	static final String GET_CURRENT_CONFIG_COMMAND = "get_current_config_command";
	static final String GET_CURRENT_CONFIG_KEY_FIND_STRING = "get_current_config_key_find_string";
	static final String GET_CURRENT_CONFIG_KEY_FIND_STRING_END = "get_current_config_key_find_string_end";
	static final String GET_BACKUP_CONFIG_COMMAND = "get_backup_config_command";
	/**
	 * Both line counts are parsed with Integer.parseInt, so the tags must hold plain decimal
	 * integers such as 2. A value like 2.0 throws and ends the read.
	 */
	static final String DELETE_LINE_COUNT_FROM_TOP = "delete_line_count_from_top";
	static final String DELETE_LINE_COUNT_FROM_BOTTOM = "delete_line_count_from_bottom";
	static final String DELETE_FROM_LEFT_KEY_STRING = "delete_from_left_key_string";
	static final String KNOWLEDGE_CONFIG_STRING = "knowledge_config_string";
	/**
	 * Read with Boolean.valueOf and written with String.valueOf, so true and false survive a read
	 * followed by a write unchanged.
	 */
	static final String CHECK_REBOOT_PING = "check_reboot_ping";
	/**
	 * Parsed as an int and written with String.valueOf. A value such as 3000 therefore survives a
	 * read followed by a write unchanged.
	 */
	static final String START_TFTP_SLEEP_TIME = "start_tftp_sleep_time";
	/**
	 * Largest section: transfer commands and reply strings per file kind, two HTTP header sets,
	 * wait times, the set commands for firmware, patch and config, and the synchronize strings.
	 */
	static final String TRANSFER_FILES = "transfer_files";
	/**
	 * Firmware transfer takes lists for its command and for each of its three reply kinds. Patch,
	 * help, config and other files take one string of each.
	 */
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
	 * The constant names say OTHERS, but the tag text is reply_other_, in singular. That singular
	 * spelling is what the reader and the writer both use.
	 */
	static final String REPLY_OTHERS_SUCCESS_STRING = "reply_other_success_string";
	static final String REPLY_OTHERS_WARNING_STRING = "reply_other_warning_string";
	static final String REPLY_OTHERS_ERROR_STRING = "reply_other_error_string";
	/**
	 * Section with a use flag and a single size check command.
	 */
	static final String CHECK_TRANSFER_FILESIZE = "check_transfer_filesize";
	static final String CHECK_FILESIZE_COMMAND = "check_filesize_command";
	/**
	 * Section with a use flag, one lset command, and one reply string each for success, warning
	 * and error.
	 */
	static final String SET_LICENSE = "set_license";
	static final String LSET_COMMAND = "lset_command";
	/**
	 * The tag is spelled licence, with a c. readOperationDefineInfo and writeCGToXML both use that
	 * spelling, so the XML file must use it too.
	 */
	static final String SET_FEATURE_LICENSE = "set_feature_licence";
	static final String REBOOT = "reboot";
	/**
	 * Holds a use flag and any number of command tags. Every command is kept, in order, like those
	 * under beforelog.
	 */
	static final String AFTERLOG = "afterlog";
	/**
	 * The compare_log section holds nothing but its use flag.
	 */
	static final String COMPARE_LOG = "compare_log";
	
	//file_define
	static final String FILE_DEFINE = "file_define";
	/**
	 * file_define is a flat list of five use_ flags, each read with Boolean.valueOf. A missing tag
	 * leaves the flag at CGFileInfo's initial value.
	 */
	static final String USE_FIRM = "use_firm";
	static final String USE_PATCH = "use_patch";
	static final String USE_HELP = "use_help";
	static final String USE_CONFIG = "use_config";
	static final String USE_OTHERS = "use_others";
	
	//server_define
	static final String SERVER_DEFINE = "server_define";
	/**
	 * server_define has an overall use flag plus one flag per transfer protocol. use_http and
	 * use_ftp also appear in connection_define. Each reader receives only its own section's child
	 * list and stores the values on a different object.
	 */
	static final String USE_TFTP = "use_tftp";
	static final String USE_HTTP = "use_http";
	static final String USE_FTP = "use_ftp";
	
	//connection_define
	static final String CONNECTION_DEFINE = "connection_define";
	/**
	 * connection_define holds telnet, FTP and HTTP flags plus this secure delay flag, all read
	 * with Boolean.valueOf into CgConnectionInfo.
	 */
	static final String USE_SECURE_DELAY = "use_secure_delay";
	
	//login_define
	static final String LOGIN_DEFINE = "login_define";
	/**
	 * login_define holds five client flags. use_telnet is shared with connection_define, but the
	 * two values are read into different objects and do not affect each other.
	 */
	static final String USE_TELNET = "use_telnet";
	static final String USE_CHANGE_TELNET_PASSWORD = "use_change_telnet_password";
	static final String USE_TFTP_CLIENT = "use_tftp_client";
	static final String USE_HTTP_CLIENT = "use_http_client";
	static final String USE_FTP_CLIENT = "use_ftp_client";
	
	//reboot_define
	static final String REBOOT_DEFINE = "reboot_define";
	/**
	 * reboot_define holds five reboot styles, read by readRebootDefineInfo. Their flag tags begin
	 * with use_, although the constant names here drop that prefix.
	 */
	static final String PREF = "use_pref";
	/**
	 * Repeatable. Every pref_set_command is kept, in order, in one Vector that is handed to
	 * CGRebootInfo.
	 */
	static final String PREF_SET_COMMAND = "pref_set_command";
	static final String PREF_SET_COMMAND_REPLY_SUCCESS = "pref_set_command_reply_success";
	static final String PREF_SET_COMMAND_REPLY_ERROR = "pref_set_command_reply_error";
	static final String PREF_RESTART_COMMAND = "pref_restart_command";
	/**
	 * The firm_only and patch_only variants hold separate command lists, each with its own success
	 * and error reply lists.
	 */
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
	static final String TEMP_SET_SOMMAND_FIRM_ONLY = "temp_set_command_firm_only";
	static final String TEMP_SET_COMMAND_FIRM_ONLY_REPLY_SUCCESS = "temp_set_command_firm_only_reply_success";
	static final String TEMP_SET_COMMAND_FIRM_ONLY_REPLY_ERROR = "temp_set_command_firm_only_reply_error";
	static final String TEMP_SET_COMMANF_PATCH_ONLY = "temp_set_command_patch_only";
	static final String TEMP_SET_COMMANF_PATCH_ONLY_REPLY_SUCCESS = "temp_set_command_patch_only_reply_success";
	static final String TEMP_SET_COMMANF_PATCH_ONLY_REPLY_ERROR = "temp_set_command_patch_only_reply_error";
	/**
	 * The script style has only plain commands, replies and a restart command, with no firm_only
	 * or patch_only variants.
	 */
	static final String SCRIPT = "use_script";
	static final String SCRIPT_SET_COMMAND = "script_set_command";
	static final String SCRIPT_SET_COMMAND_REPLY_SUCCESS = "script_set_command_reply_success";
	static final String SCRIPT_SET_COMMAND_REPLY_ERROR = "script_set_command_reply_error";
	static final String SCRIPT_RESTART_COMMAND = "script_restart_command";
	/**
	 * readRebootDefineInfo reads both the config tag and use_config_only into the same flag,
	 * use_config_only second. When both are present, the value of use_config_only is kept.
	 * writeCGToXML writes only use_config_only.
	 */
	static final String CONFIG_ONLY = "use_config_only";
	static final String CONFIG_ONLY_SET_COMMAND = "config_only_set_command";
	static final String CONFIG_ONLY_SET_COMMAND_REPLY_SUCCESS = "config_only_set_command_reply_success";
	static final String CONFIG_ONLY_SET_COMMAND_REPLY_ERROR = "config_only_set_command_reply_error";
	static final String CONFIG_RESTART_COMMAND = "config_restart_command";
	/**
	 * The reboot_only style has a flag and a single restart command, with no set commands or reply
	 * strings.
	 */
	static final String REBOOT_ONLY = "use_reboot_only";
	static final String REBOOT_ONLY_RESTART_COMMAND = "reboot_only_restart_command";
	/**
	 * Read with Boolean.valueOf, like the other flags.
	 */
	static final String USE_APPOINT_PARAM = "use_appoint_param";
	/**
	 * Despite the use_ prefix this tag holds a number. It is parsed with Integer.parseInt and
	 * written back as decimal text.
	 */
	static final String USE_APPOINT_PARAM_PANEL_TYPE = "use_appoint_param_panel_type";
	
	//各コマンドグループ
	static final String GET = "get";
	/**
	 * Request methods are matched in lower case only. GET or Post leaves the header's method unset
	 * when reading, and the writer produces exactly these two lower-case words.
	 */
	static final String POST = "post";
	/**
	 * MIME part kinds. When writing, FORM is written as form, and any other kind, null included,
	 * is written as file.
	 */
	static final String FORM = "form";
	static final String FILE = "file";
	/**
	 * The three form_var_ tags are read in backup_config and in reboot. They are stored as plain
	 * strings on those info objects, not on the header objects.
	 */
	static final String FORM_VAR_NAME = "form_var_name";
	static final String FORM_VAR_METHOD = "form_var_method";
	static final String FORM_VAR_ACTION = "form_var_action";
	/**
	 * The plain header tag names are used in beforelog, check_file_version, backup_config, reboot
	 * and sysname_define. The FIRM_ and CONFIG_ variants fill the two separate header objects of
	 * transfer_files.
	 */
	static final String CONTENT_TYPE = "content_type";
	static final String FIRM_CONTENT_TYPE = "firm_content_type";
	static final String CONFIG_CONTENT_TYPE = "config_content_type";
	static final String REFERER = "referer";
	static final String URL = "url";
	/**
	 * Within transfer_files the URL is kept only in the header object. beforelog,
	 * check_file_version, backup_config and reboot also store their URL on the info object.
	 */
	static final String FIRM_URL = "firm_url";
	static final String CONFIG_URL = "config_url";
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
	/**
	 * Read only inside reboot. The first occurrence is stored on that section's header object.
	 */
	static final String POST_DATA = "post_data";
	/**
	 * Accepted when reading. writeCGToXML names only the other two types, so a DEFAULT parse type
	 * is written as an empty html_parse_type element.
	 */
	static final String PARSE_TYPE_DEFAULT = "default";
	static final String PARSE_TYPE_AR260SV2 = "ar260sv2";
	static final String PARSE_TYPE_ATTQ24XX = "attq24xx";
	static final String EXTENSION = "extension";
	/**
	 * A cookie element holds a name and a value. One CookieData is made per cookie element, in
	 * document order, even when one of the two is missing.
	 */
	static final String COOKIE = "cookie";
	static final String CONFIG_COOKIE = "config_cookie";
	static final String FIRM_COOKIE = "firm_cookie";
	/**
	 * Read inside backup_config and stored as one string, first occurrence only.
	 */
	static final String SYSNAME_KEY_STRING = "sysname_key_string";
	/**
	 * May repeat. Every occurrence is copied, in order, into a new list that replaces the info's
	 * list as a whole.
	 */
	static final String BACKUP_FTP_COMMANDS = "backup_ftp_commands";
	/**
	 * The other headers and MIME headers blocks are stored as read. They are written with each LF
	 * turned into CRLF.
	 */
	static final String FIRM_OTHER_HEADERS = "firm_other_headers";
	static final String FIRM_MIME_HEADERS = "firm_mime_headers";
	static final String FIRM_HEADER_END = "firm_header_end";
	/**
	 * Both wait times are ints parsed with Integer.parseInt and written back as decimal text.
	 */
	static final String FIRM_WAITTIME = "firm_waittime";
	static final String CONFIG_OTHER_HEADERS = "config_other_headers";
	static final String CONFIG_MIME_HEADERS = "config_mime_headers";
	static final String CONFIG_HEADER_END = "config_header_end";
	static final String CONFIG_WAITTIME = "config_waittime";
	static final String WAITTIME = "waittime";
	/**
	 * Read through getConvertBooleanValue, so true, false or a decimal count are all accepted. It
	 * is stored and written back as that number.
	 */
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
	/**
	 * Unlike the firm and config variants, this one is a plain boolean read with Boolean.valueOf
	 * and written as true or false.
	 */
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
	/**
	 * Repeatable, like synchronized_error_strings, and each entry is appended in order. The
	 * singular set_config_reply_error stays a separate single value.
	 */
	static final String SET_CONFIG_REPLY_ERROR_STRINGS = "set_config_reply_error_strings";
	/**
	 * The synchronize command and its success and error strings are single values. Only
	 * synchronized_error_strings repeats.
	 */
	static final String SYNCHRONIZED = "synchronized";
	static final String SYNCHRONIZED_SUCCESS = "synchronized_success";
	static final String SYNCHRONIZED_ERROR = "synchronized_error";
	static final String SYNCHRONIZED_ERROR_STRINGS = "synchronized_error_strings";
	/**
	 * Attribute that numbers repeated elements on write. No reader in this class looks at it; it
	 * only labels the output.
	 */
	static final String ID = "id";
	
	//sysname_define
	static final String SYSNAME_DEFINE = "sysname_define";
	
	//Managerクラス
	CommandGroupManager commandGroupManager = null;
	
	/**
	 * Reads the definitions as soon as the object exists. The constructor therefore throws
	 * whatever readCGFromXML throws, including an unchecked NumberFormatException from a malformed
	 * number in the file.
	 */
	public CGXMLAccess() throws IOException {
		// The path is the configuration directory, the platform file separator and the fixed name
		// command_define.xml. It is set before the read so that readData has a file to load.
		super.setXMLFilePath(SACCommonInfo.getConfigDirPath() + SACCommonInfo.FILE_SEPARATOR
						+ "command_define.xml");
		this.readCGFromXML();
	}
	
	/**
	 * Returns the manager filled by the last readCGFromXML or given to the setter. After clear it
	 * returns null.
	 */
	public CommandGroupManager getCommandGroupManager() {
		return commandGroupManager;
	}

	/**
	 * Replaces the manager that writeCGToXML serialises. The next readCGFromXML overwrites this
	 * field with CommandGroupManager.getInstance().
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
		// Taken from getInstance on every call. Nothing here clears it before groups are added, so
		// each group read is added to whatever that manager already holds.
		this.commandGroupManager = CommandGroupManager.getInstance();
		// The single list shared with every read method. Each tag lookup is read from it right
		// after getNodeName and cleared before the next lookup, so lookups must never interleave.
		ArrayList<String> array = super.getArray();
		// When readData returns false, the method returns normally without adding any group and
		// without throwing.
		if(readData()){
			// Only element nodes named define in this list become groups. Everything else is
			// passed over.
			NodeList nList =  super.getNList();
			for(int i = 0; i < nList.getLength(); i++){
				//最上位rootタグ(define)を取得。
				Node node = nList.item(i);
				// Non-element nodes, such as whitespace text, are skipped by this type check.
				int nType = node.getNodeType();
				if(nType == Node.ELEMENT_NODE){
					if(node.getNodeName().equals(DEFINE)){
						NodeList commandGroupNodeList = node.getChildNodes();
						// Defaults for a define whose prompt tags are missing. The empty strings
						// are stored on the group as they are.
						String commandName = "";
						String promptString = "";
						String adminPromptString = "";
						// Made before the name is known. If the name turns out to be missing, the
						// object is discarded together with the rest of its define.
						CommandGroupBase cgBase = new CommandGroupBase();
						//コマンドグループタグを取得。
						this.getNodeName(commandGroupNodeList, NAME);
						// A define without a name is skipped entirely, sections included, because
						// groups are stored in the manager under their name.
						if(array != null && array.isEmpty() == false) {
							// Only the first name counts when the tag repeats inside one define.
							commandName = array.get(0);
							array.clear();
						}
						else {
							// Cleared on the skip path too, so the next define starts its lookups
							// with an empty list.
							array.clear();
							continue;
						}
						// Looked up only among this define's children.
						this.getNodeName(commandGroupNodeList, PROMPT_STRING);
						if(array != null && array.isEmpty() == false) {
							promptString = array.get(0);
						}
						// Cleared outside the if, so the list is empty for the admin prompt lookup
						// whether or not prompt_string was found.
						array.clear();
						this.getNodeName(commandGroupNodeList, ADMIN_PROMPT_STRING);
						if(array != null && array.isEmpty() == false) {
							adminPromptString = array.get(0);
						}
						// Leaves the list empty before the section readers run. Each of them reads
						// the list immediately after its first lookup.
						array.clear();
						//CommandGroupBaseのクラスに値を設定。
						cgBase.setCommandName(commandName);
						cgBase.setPromptString(promptString);
						cgBase.setAdminPromptString(adminPromptString);
						// Sections are dispatched by element name and unknown names are ignored. A
						// section that appears twice is read twice, and the second read replaces
						// the object the first one set on the group.
						for(int commandIndex = 0; commandIndex < commandGroupNodeList.getLength(); commandIndex++){
							Node commandNode = commandGroupNodeList.item(commandIndex);
							int nCommandType = commandNode.getNodeType();
							// Non-element children of define, such as text between tags, are
							// skipped.
							if(nCommandType == Node.ELEMENT_NODE){
								// sysname_define is not one of these sections. It is handled only
								// as a child of operation_define.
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
		
		// A fresh object on each call. Fields left unset keep HttpInfo's own initial values, and
		// the object replaces any earlier HttpInfo on the group.
		HttpInfo httpInfo = new HttpInfo();
		
		// Same shared list as readCGFromXML. Every lookup below is followed by a clear, so the
		// list is empty again when this method returns.
		ArrayList<String> array = super.getArray();
		
		// The body runs once per child element of http_information. Because the html_parse_type
		// lookup sits inside it, that lookup is made once for each child element, always against
		// the whole list, and stores the same result each time.
		for(int i = 0; i < nodeList.getLength(); i++){
			//Element flag; Text flag;　と判明→カンマ、空白文字カウントなので関係はない。
			Node node = nodeList.item(i);
			// Text nodes between the child elements are skipped here.
			int nType = node.getNodeType();
			if(nType == Node.ELEMENT_NODE){
				//HTTP情報へ格納
				if(node.getNodeName().equals(ERROR_RESOURCE)){
					// The error request fields are looked up in error_resource's own children, not
					// in http_information's.
					NodeList errorResourceList = node.getChildNodes();
					this.getNodeName(errorResourceList, USE);
					if(array != null && array.isEmpty() == false) {
						// Only the first use tag counts. Boolean.valueOf gives true only for true
						// in any letter case, so yes or 1 give false.
						String use = array.get(0);
						httpInfo.setUseErrorRes(Boolean.valueOf(use));
					}
					array.clear();
					this.getNodeName(errorResourceList, URL);
					if(array != null && array.isEmpty() == false) {
						String url = array.get(0);
						// Fields go straight into the header object returned by
						// getErrorHttpHeader. The operation sections instead build a new
						// HttpHeaderData and attach it at the end.
						httpInfo.getErrorHttpHeader().setUrl(url);
					}
					array.clear();
					this.getNodeName(errorResourceList, REQUEST_METHOD_2);
					if(array != null && array.isEmpty() == false) {
						String method = array.get(0);
						// Only the exact lower-case get or post sets a method. Other text leaves
						// the error header's method as it was.
						if(method.equals(GET))
							httpInfo.getErrorHttpHeader().setMethod(HttpHeaderData.REQUEST_METHOD.GET);
						else if(method.equals(POST))
							httpInfo.getErrorHttpHeader().setMethod(HttpHeaderData.REQUEST_METHOD.POST);
					}
					array.clear();
					this.getNodeName(errorResourceList, ACCEPT);
					if(array != null && array.isEmpty() == false) {
						String accept = array.get(0);
						// Accept, language, encoding and connection are stored as plain strings,
						// without any check of their content.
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
					// Cleared after the last error resource lookup, so the html_parse_type lookup
					// below starts from an empty list.
					array.clear();
				}
				// Looked up in the whole http_information list, so the tag is found wherever it
				// sits among the children.
				this.getNodeName(nodeList, HTML_PARSE_TYPE_2);
				if(array != null && array.isEmpty() == false) {
					String htmlParseType = array.get(0);
					// Case-sensitive. ar260sv2 matches, but AR260SV2 in capitals matches nothing
					// and leaves the type unchanged.
					if(htmlParseType.equals(PARSE_TYPE_AR260SV2))
						httpInfo.setHtmlParseType(HttpInfo.HTML_PARSE_TYPE.AR260SV2);
					else if(htmlParseType.equals(PARSE_TYPE_ATTQ24XX))
						httpInfo.setHtmlParseType(HttpInfo.HTML_PARSE_TYPE.ATTQ24XX);
					else if(htmlParseType.equals(PARSE_TYPE_DEFAULT))
						httpInfo.setHtmlParseType(HttpInfo.HTML_PARSE_TYPE.DEFAULT);
				}
				// Cleared on each pass, so the next child's pass repeats the lookup from an empty
				// list.
				array.clear();
			}
		}
		// Set even when nothing was found. The group then carries an HttpInfo that holds only its
		// defaults.
		cgBase.setHttpInfo(httpInfo);
	}

	
    /**
     * Fills one CGOperationInfo from the children of operation_define, with one else-if branch per
     * known section name, and sets it on the group after the loop. Each branch writes through the
     * CGOperationInfo getters into the object for its own section, and shares the list from
     * getArray.
     */
    public void readOperationDefineInfo(NodeList a_operationInfoList, CommandGroupBase cgBase) {

        // Created fresh on each call. A second operation_define in the same define therefore
        // replaces everything the first one set.
        CGOperationInfo cgOperationInfo = new CGOperationInfo();

        // Shared list again. Every lookup in every branch is followed by a clear, so the branches
        // can run in any order.
        ArrayList<String> array = super.getArray();

        // A section repeated within one operation_define is read again into the same
        // CGOperationInfo. Values passed to set methods are overwritten, and values passed to add
        // methods are passed a second time.
        for (int i = 0; i < a_operationInfoList.getLength(); ++i) {

            // itemの単位でNodeを取得
            Node operationNode = a_operationInfoList.item(i);

            int nType = operationNode.getNodeType();

            // Whitespace and comment nodes are skipped. Only element children are compared with
            // the section names.
            if (nType == Node.ELEMENT_NODE) {
                // SAC共通の<operation>*</operation>の情報を取得する
                /* ここで付加情報の種別毎に様々な処理をしています！ */
                if (operationNode.getNodeName().equals("beforelog")) {
                    // Every lookup in this branch runs on beforelog's own children.
                    NodeList beforelogList = operationNode.getChildNodes();

                    // use
                    getNodeName(beforelogList, "use");
                    // Only the first use tag counts when it is repeated.
                    if (array != null && !array.isEmpty()) {
                        String use = array.get(0);
                        cgOperationInfo.setUseBeforeLog(Boolean.valueOf(use));
                    }
                    array.clear();

                    // beforelogcommand
                    getNodeName(beforelogList, "command");
                    // Every command tag is kept, in the order the list holds them, so the before
                    // log can run several commands.
                    if (array != null && !array.isEmpty()) {
                        for (int n1 = 0; n1 < array.size(); ++n1) {
                            cgOperationInfo.getBeforeLogInfo().addBeforeLogCommands(array.get(n1));
                        }
                    }
                    // Cleared so that the url lookup starts from an empty list.
                    array.clear();

                    // A new header for this section. It is attached to BeforeLogInfo only after
                    // the cookies below are collected.
                    HttpHeaderData httpHeaderData = new HttpHeaderData();
                    // url
                    getNodeName(beforelogList, "url");
                    if (array != null && !array.isEmpty()) {
                        String url = array.get(0);
                        // The URL goes both to BeforeLogInfo and to the header object.
                        // writeCGToXML writes it from BeforeLogInfo.
                        cgOperationInfo.getBeforeLogInfo().setURL(url);
                        httpHeaderData.setUrl(url);
                    }
                    array.clear();

                    // request_method
                    getNodeName(beforelogList, "request_method");
                    if (array != null && !array.isEmpty()) {
                        String method = array.get(0);
                        // Lower-case get or post only. Other text leaves the header's method
                        // unset.
                        if (method.equals("get")) {
                            httpHeaderData.setMethod(HttpHeaderData.REQUEST_METHOD.GET);
                        } else if (method.equals("post")) {
                            httpHeaderData.setMethod(HttpHeaderData.REQUEST_METHOD.POST);
                        }
                    }
                    array.clear();

                    // accept
                    getNodeName(beforelogList, "accept");
                    if (array != null && !array.isEmpty()) {
                        // Stored without any check of the header value's content.
                        httpHeaderData.setAccept(array.get(0));
                    }
                    array.clear();

                    // accept_language
                    getNodeName(beforelogList, "accept_language");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setAcceptLanguage(array.get(0));
                    }
                    array.clear();

                    // accept_encoding
                    getNodeName(beforelogList, "accept_encoding");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setAcceptEncoding(array.get(0));
                    }
                    array.clear();

                    // connection
                    getNodeName(beforelogList, "connection");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setConnection(array.get(0));
                    }
                    array.clear();

                    // httpheader_cookie
                    for (int j = 0; j < beforelogList.getLength(); ++j) {
                        // Cookies are found by scanning beforelog's children directly rather than
                        // by a flat tag lookup, because each cookie needs its own name and value
                        // pair.
                        Node beforeLogNode = beforelogList.item(j);
                        int nBeforeLogNodeType = beforeLogNode.getNodeType();
                        // Only element children named cookie count here. Other children were
                        // already handled by the lookups above.
                        if (nBeforeLogNodeType == Node.ELEMENT_NODE
                                && beforeLogNode.getNodeName().equals("cookie")) {
                            // One CookieData per cookie element, added in document order.
                            CookieData cookieData = new CookieData();

                            // cookieのnameとvelue...
                            NodeList cookieDataList = beforeLogNode.getChildNodes();
                            // name and value are looked up in this cookie's own children. A
                            // missing one leaves that field unset, but the cookie is still added.
                            getNodeName(cookieDataList, "name");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setName(array.get(0));
                            }
                            array.clear();
                            getNodeName(cookieDataList, "value");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setValue(array.get(0));
                            }
                            array.clear();
                            // Added to the list the header object returns, so cookies build up on
                            // this one header.
                            httpHeaderData.getCookieDataList().add(cookieData);
                        }
                    }
                    // Attached last, so it carries the URL, method, accept fields, connection and
                    // every cookie gathered above.
                    cgOperationInfo.getBeforeLogInfo().setHttpHeaderData(httpHeaderData);

                /********************************************************************/
                /* コマンド情報ファイルにおけるFWチェックファイル出力に必要な情報の読み出しとか */
                /********************************************************************/
                } else if (operationNode.getNodeName().equals("check_file_version")) {
                    // Holds the check command, the keys used to find the firmware and patch
                    // versions in its output, an HTTP header and the two delete string lists.
                    NodeList optionalCommandList = operationNode.getChildNodes();
                    String use;

                    // FWチェック用ファイルにおけるFWのバージョンフラグ
                    getNodeName(optionalCommandList, "use");
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        // Boolean.valueOf: only true, in any letter case, enables the version
                        // check.
                        cgOperationInfo.getCheckFileVersionCommandInfo()
                                .setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // CGチェックコマンド
                    getNodeName(optionalCommandList, "check_command");
                    if (array != null && !array.isEmpty()) {
                        // Only the first check_command is used.
                        cgOperationInfo.getCheckFileVersionCommandInfo()
                                .setCheckFileVersionCommand(array.get(0));
                    }
                    array.clear();

                    // チェック対象のFWバージョンキー文字列
                    getNodeName(optionalCommandList, "check_firm_version_key_string");
                    if (array != null && !array.isEmpty()) {
                        // Stored as plain text, first occurrence only.
                        cgOperationInfo.getCheckFileVersionCommandInfo()
                                .setCheckFirmVersionKeyString(array.get(0));
                    }
                    array.clear();

                    // チェック対象のFWバージョン文字列数
                    getNodeName(optionalCommandList, "check_firm_version_token_number");
                    if (array != null && !array.isEmpty()) {
                        // Integer.parseInt throws NumberFormatException for text such as 2a.
                        // Nothing in this class catches it, so it ends readCGFromXML and the
                        // constructor.
                        cgOperationInfo
                            .getCheckFileVersionCommandInfo()
                            .setCheckFirmVersionTokenNumber(
                                    Integer.parseInt(array.get(0)));
                    }
                    array.clear();

                    // チェック対象のFWバージョン文字列の終端
                    getNodeName(optionalCommandList, "check_firm_version_end_key_string");
                    if (array != null && !array.isEmpty()) {
                        // End key for the firmware version text, first occurrence only.
                        cgOperationInfo.getCheckFileVersionCommandInfo()
                                .setCheckFirmVersionEndKeyString(array.get(0));
                    }
                    array.clear();

                    // チェック対象のPTバージョンキー文字列
                    getNodeName(optionalCommandList,
                            "check_patch_version_line_key_string");
                    if (array != null && !array.isEmpty()) {
                        // The patch line key and the patch key are two separate strings, each
                        // taken from its first occurrence.
                        cgOperationInfo.getCheckFileVersionCommandInfo()
                                .setCheckPatchVersionLineKeyString(array.get(0));
                    }
                    array.clear();

                    // チェック対象のPTバージョン文字列
                    getNodeName(optionalCommandList, "check_patch_version_key_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getCheckFileVersionCommandInfo()
                                .setCheckPatchVersionKeyString(array.get(0));
                    }
                    array.clear();

                    // A separate header object for the version check request.
                    HttpHeaderData httpHeaderData = new HttpHeaderData();
                    // url
                    getNodeName(optionalCommandList, "url");
                    if (array != null && !array.isEmpty()) {
                        String url = array.get(0);
                        // As in beforelog, the URL is stored both on the command info and on the
                        // header object.
                        cgOperationInfo.getCheckFileVersionCommandInfo()
                                .setURL(url);
                        httpHeaderData.setUrl(url);
                    }
                    array.clear();

                    // request_method
                    getNodeName(optionalCommandList, "request_method");
                    if (array != null && !array.isEmpty()) {
                        String method = array.get(0);
                        // Same lower-case rule: get or post, otherwise the method stays unset.
                        if (method.equals("get")) {
                            httpHeaderData.setMethod(HttpHeaderData.REQUEST_METHOD.GET);
                        } else if (method.equals("post")) {
                            httpHeaderData.setMethod(HttpHeaderData.REQUEST_METHOD.POST);
                        }
                    }
                    array.clear();

                    // accept
                    getNodeName(optionalCommandList, "accept");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setAccept(array.get(0));
                    }
                    array.clear();

                    // accept_language
                    getNodeName(optionalCommandList, "accept_language");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setAcceptLanguage(array.get(0));
                    }
                    array.clear();

                    // accept_encoding
                    getNodeName(optionalCommandList, "accept_encoding");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setAcceptEncoding(array.get(0));
                    }
                    array.clear();

                    // connection
                    getNodeName(optionalCommandList, "connection");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setConnection(array.get(0));
                    }
                    array.clear();

                    // httpheader_cookie
                    for (int j = 0; j < optionalCommandList.getLength(); ++j) {
                        // Cookies under check_file_version are scanned like those under beforelog,
                        // one CookieData per cookie element.
                        Node checkFileVersionNode = optionalCommandList.item(j);
                        int nCheckFileVersionNodeType = checkFileVersionNode.getNodeType();
                        if (nCheckFileVersionNodeType == Node.ELEMENT_NODE
                                && checkFileVersionNode.getNodeName().equals("cookie")) {
                            CookieData cookieData = new CookieData();

                            // cookieのnameとvelue...
                            NodeList cookieDataList = checkFileVersionNode.getChildNodes();
                            // Looked up in this cookie's own children.
                            getNodeName(cookieDataList, "name");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setName(array.get(0));
                            }
                            array.clear();
                            getNodeName(cookieDataList, "value");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setValue(array.get(0));
                            }
                            array.clear();
                            httpHeaderData.getCookieDataList().add(cookieData);
                        }
                    }
                    // Attached after the cookie loop, so it holds every cookie.
                    cgOperationInfo.getCheckFileVersionCommandInfo()
                                   .setHttpHeaderData(httpHeaderData);


                    // A second pass over the same children picks out the two delete string
                    // sections. Each needs its own nested parsing rather than a flat lookup.
                    for (int j = 0; j < optionalCommandList.getLength(); ++j) {
                        Node checkStringInfoNode = optionalCommandList.item(j);
                        if (checkStringInfoNode.getNodeType() == Node.ELEMENT_NODE) {
                            if (checkStringInfoNode.getNodeName().equals("firm_delete_string_info")) {
                                // readDeleteStringInfo returns null when no complete
                                // check_string_info exists, and that null is set as the list. A
                                // repeated firm_delete_string_info replaces the earlier list
                                // instead of adding to it.
                                cgOperationInfo.getCheckFileVersionCommandInfo()
                                        .setFirmCheckStringDataList(
                                                readDeleteStringInfo(checkStringInfoNode
                                                        .getChildNodes()));

                            } else if (checkStringInfoNode.getNodeName()
                                                          .equals("patch_delete_string_info")) {
                                // Patch rules are parsed the same way into their own list, with
                                // the same null and replacement rules.
                                cgOperationInfo.getCheckFileVersionCommandInfo()
                                               .setPatchCheckStringDataList(
                                                       readDeleteStringInfo(checkStringInfoNode
                                                               .getChildNodes()));
                            }
                        }
                    }

                } else if (operationNode.getNodeName().equals("delete_file")) {
                    // Holds a use flag and firm, patch, help and config children, each with a
                    // delete command and reply strings.
                    NodeList deleteFileList = operationNode.getChildNodes();
                    String use;

                    // システムファイル削除の可用性フラグ
                    getNodeName(deleteFileList, "use");
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        // Only the first use tag counts.
                        cgOperationInfo.getDeleteFileCommandInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // Scans the children for the four kinds by name. firm keeps lists, while
                    // patch, help and config keep the first value of each tag.
                    for (int n = 0; n < deleteFileList.getLength(); ++n) {
                        Node deleteFileNode = deleteFileList.item(n);
                        int nDeleteFileNodeType = deleteFileNode.getNodeType();
                        if (nDeleteFileNodeType == Node.ELEMENT_NODE) {
                            // The firm lookups run on firm's own children, so its tags never mix
                            // with those of patch or help.
                            if (deleteFileNode.getNodeName().equals("firm")) {
                                // FIRMシステムファイル削除
                                NodeList deleteFirmList = deleteFileNode.getChildNodes();
                                // 複数コマンドを保持用
                                getNodeName(deleteFirmList,
                                        "delete_command");
                                // Every delete_command under firm is added in order, so firmware
                                // deletion can take several commands.
                                if (array != null && !array.isEmpty()) {
                                    Iterator<String> it = array.iterator();
                                    while (it.hasNext()) {
                                        cgOperationInfo.getDeleteFileCommandInfo()
                                                .addFirmDeleteCommand(
                                                        it.next().toString());
                                    }
                                }
                                // Cleared so the success lookup starts empty.
                                array.clear();
                                // 成功判断用の文字列
                                getNodeName(deleteFirmList,
                                        "reply_success_string");
                                // Success strings are a list too, each added in the order
                                // returned.
                                if (array != null && !array.isEmpty()) {
                                    Iterator<String> it = array.iterator();
                                    while (it.hasNext()) {
                                        cgOperationInfo.getDeleteFileCommandInfo()
                                                .addFirmDeleteReplySuccessString(
                                                        it.next().toString());
                                    }
                                }
                                array.clear();
                                // 警告判断用の文字列
                                getNodeName(deleteFirmList,
                                        "reply_warning_string");
                                // Warning strings are kept as a list, like the success strings.
                                if (array != null && !array.isEmpty()) {
                                    Iterator<String> it = array.iterator();
                                    while (it.hasNext()) {
                                        cgOperationInfo.getDeleteFileCommandInfo()
                                                .addFirmDeleteReplyWarningString(
                                                        it.next().toString());
                                    }
                                }
                                array.clear();
                                // エラー判断用の文字列
                                getNodeName(deleteFirmList,
                                        "reply_error_string");
                                // Error strings are kept as a list, like the others.
                                if (array != null && !array.isEmpty()) {
                                    Iterator<String> it = array.iterator();
                                    while (it.hasNext()) {
                                        cgOperationInfo.getDeleteFileCommandInfo()
                                                .addFirmDeleteReplyErrorString(
                                                        it.next().toString());
                                    }
                                }
                                // Leaves the list empty before the next kind is scanned.
                                array.clear();
                            } else if (deleteFileNode.getNodeName().equals("patch")) {
                                // PATCHシステムファイル削除の場合

                                NodeList deletePatchList = deleteFileNode.getChildNodes();

                                // システムファイル削除コマンド
                                getNodeName(deletePatchList,
                                        "delete_command");
                                // Only the first delete_command counts for patch, unlike firm.
                                if (array != null && !array.isEmpty()) {
                                    cgOperationInfo.getDeleteFileCommandInfo()
                                            .setPatchDeleteCommand(array.get(0));
                                }
                                array.clear();

                                // 成功判断用の文字列
                                getNodeName(deletePatchList,
                                        "reply_success_string");
                                // First success string only.
                                if (array != null && !array.isEmpty()) {
                                    cgOperationInfo.getDeleteFileCommandInfo()
                                            .setPatchDeleteReplySuccessString(array.get(0));
                                }
                                array.clear();

                                // 警告判断用の文字列
                                getNodeName(deletePatchList,
                                        "reply_warning_string");
                                if (array != null && !array.isEmpty()) {
                                    cgOperationInfo.getDeleteFileCommandInfo()
                                            .setPatchDeleteReplyWarningString(array.get(0));
                                }
                                array.clear();

                                // エラー判断用の文字列
                                getNodeName(deletePatchList,
                                        "reply_error_string");
                                // First error string only.
                                if (array != null && !array.isEmpty()) {
                                    cgOperationInfo.getDeleteFileCommandInfo()
                                            .setPatchDeleteReplyErrorString(array.get(0));
                                }
                                array.clear();
                            } else if (deleteFileNode.getNodeName().equals("help")) {
                                // HELPシステムファイル削除の場合

                                NodeList deleteHelpList = deleteFileNode.getChildNodes();

                                // システムファイル削除コマンド
                                getNodeName(deleteHelpList, "delete_command");
                                // Help deletion takes a single command, like patch.
                                if (array != null && !array.isEmpty()) {
                                    cgOperationInfo.getDeleteFileCommandInfo()
                                            .setHelpDeleteCommand(array.get(0));
                                }
                                array.clear();

                                // 成功判断用の文字列
                                getNodeName(deleteHelpList, "reply_success_string");
                                if (array != null && !array.isEmpty()) {
                                    cgOperationInfo.getDeleteFileCommandInfo()
                                            .setHelpDeleteReplySuccessString(array.get(0));
                                }
                                array.clear();

                                // 警告判断用の文字列
                                getNodeName(deleteHelpList, "reply_warning_string");
                                if (array != null && !array.isEmpty()) {
                                    cgOperationInfo.getDeleteFileCommandInfo()
                                            .setHelpDeleteReplyWarningString(array.get(0));
                                }
                                array.clear();

                                // エラー判断用の文字列
                                getNodeName(deleteHelpList, "reply_error_string");
                                if (array != null && !array.isEmpty()) {
                                    cgOperationInfo.getDeleteFileCommandInfo()
                                            .setHelpDeleteReplyErrorString(array.get(0));
                                }
                                array.clear();
                            } else if (deleteFileNode.getNodeName().equals("config")) {
                                // CONFIGシステムファイル削除の場合

                                NodeList deleteConfigList = deleteFileNode.getChildNodes();

                                // システムファイル削除コマンド
                                getNodeName(deleteConfigList, "delete_command");
                                // Config deletion takes a single command too.
                                if (array != null && !array.isEmpty()) {
                                    cgOperationInfo.getDeleteFileCommandInfo()
                                            .setConfigDeleteCommand(array.get(0));
                                }
                                array.clear();

                                // 成功判断用の文字列
                                getNodeName(deleteConfigList, "reply_success_string");
                                if (array != null && !array.isEmpty()) {
                                    cgOperationInfo.getDeleteFileCommandInfo()
                                            .setConfigDeleteReplySuccessString(array.get(0));
                                }
                                array.clear();

                                // 警告判断用の文字列
                                getNodeName(deleteConfigList, "reply_warning_string");
                                if (array != null && !array.isEmpty()) {
                                    cgOperationInfo.getDeleteFileCommandInfo()
                                            .setConfigDeleteReplyWarningString(array.get(0));
                                }
                                array.clear();

                                // エラー判断用の文字列
                                getNodeName(deleteConfigList, "reply_error_string");
                                if (array != null && !array.isEmpty()) {
                                    cgOperationInfo.getDeleteFileCommandInfo()
                                            .setConfigDeleteReplyErrorString(array.get(0));
                                }
                                // The list is empty again before the next child is checked.
                                array.clear();
                            }
                        }
                    }

                } else if (operationNode.getNodeName().equals("compaction")) {
                    /** compaction処理用タグ内容の読み込み */

                    NodeList compactionList = operationNode.getChildNodes();

                    // Holds the raw flag text before Boolean.valueOf converts it.
                    String use;

                    // 圧縮実行の可否のフラグ
                    getNodeName(compactionList, "use");
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        // A use tag with text other than true sets false. A missing tag leaves the
                        // flag as CompactionInfo had it.
                        cgOperationInfo.getCompactionInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // 圧縮コマンド
                    getNodeName(compactionList, "compaction_command");
                    if (array != null && !array.isEmpty()) {
                        // One compaction command, from the first occurrence.
                        cgOperationInfo.getCompactionInfo().setCompactionCommand(array.get(0));
                    }
                    array.clear();

                    // 処理が正常に終了した返信文字列
                    getNodeName(compactionList, "reply_success_string");
                    // Looked up in compaction's own children, so it stays separate from the
                    // same-named tags under delete_file and set_license.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getCompactionInfo().setReplySuccessString(array.get(0));
                    }
                    array.clear();

                    // 処理で失敗した場合の返信文字列
                    getNodeName(compactionList, "reply_error_string");
                    if (array != null && !array.isEmpty()) {
                        // Compaction keeps no warning string, only success and error.
                        cgOperationInfo.getCompactionInfo().setReplyErrorString(array.get(0));
                    }
                    array.clear();

                } else if (operationNode.getNodeName().equals("backup_config")) {
                   /** config情報の取得処理用タグ内容の読み込み */

                    NodeList backupConfigList = operationNode.getChildNodes();

                    // Flag text before conversion.
                    String use;

                    // config情報取得の可否のフラグ
                    getNodeName(backupConfigList, "use");
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        // Enables fetching the configuration when the text is true in any letter
                        // case.
                        cgOperationInfo.getBackupConfigCommandInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // get_config_protocol
                    getNodeName(backupConfigList, "protocol");
                    if (array != null && !array.isEmpty()) {
                        // The protocol name is stored as text, first occurrence only.
                        cgOperationInfo.getBackupConfigCommandInfo().setGetConfigProtocol(array.get(0));
                    }
                    array.clear();

                    // 取得したconfigファイルを格納するファイル名
                    getNodeName(backupConfigList, "filename");
                    if (array != null && !array.isEmpty()) {
                        // The file name is stored as text.
                        cgOperationInfo.getBackupConfigCommandInfo().setConfigFileName(array.get(0));
                    }
                    array.clear();

                    // パスワード
                    getNodeName(backupConfigList, "password");
                    if (array != null && !array.isEmpty()) {
                        // The password is stored as read, in plain text, and writeCGToXML writes
                        // it back the same way.
                        cgOperationInfo.getBackupConfigCommandInfo().setPassword(array.get(0));
                    }
                    array.clear();

                    // 現在のconfigをファイルとして保存実行する際のコマンド文字列
                    getNodeName(backupConfigList,
                            "get_current_config_command");
                    if (array != null && !array.isEmpty()) {
                        // The command that saves the current configuration, stored as text.
                        cgOperationInfo.getBackupConfigCommandInfo()
                                .setGetCurrentConfigCommandString(array.get(0));
                    }
                    array.clear();

                    // 実行コマンド結果からconfig情報を取得する際のキー文字列(開始行)
                    getNodeName(backupConfigList, "get_current_config_key_find_string");
                    if (array != null && !array.isEmpty()) {
                        // The start and end key strings are read separately, each from the first
                        // occurrence of its tag.
                        cgOperationInfo.getBackupConfigCommandInfo()
                                .setGetCurrentConfigKeyFindString(array.get(0));
                    }
                    array.clear();

                    // 実行コマンド結果からconfig情報を取得する際のキー文字列(終了行)
                    getNodeName(backupConfigList,
                            "get_current_config_key_find_string_end");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getBackupConfigCommandInfo()
                                .setGetCurrentConfigKeyFindStringEnd(array.get(0));
                    }
                    array.clear();

                    // ファイル転送プロトコルから保存したconfigファイルを取得する際のコマンド文字列
                    getNodeName(backupConfigList, "get_backup_config_command");
                    if (array != null && !array.isEmpty()) {
                        // The command for fetching the saved file, first occurrence.
                        cgOperationInfo.getBackupConfigCommandInfo()
                                .setGetBackupConfigCommandString(array.get(0));
                    }
                    array.clear();

                    // 実行コマンドで出力された余計な行のトップからの削除数
                    getNodeName(backupConfigList,
                            "delete_line_count_from_top");
                    if (array != null && !array.isEmpty()) {
                        // Integer.parseInt: a value such as 2 is stored as 2, while text such as
                        // two throws NumberFormatException out of the read.
                        cgOperationInfo.getBackupConfigCommandInfo()
                                .setDeleteLineCountFromTop(Integer.parseInt(array.get(0)));
                    }
                    array.clear();

                    // 実行コマンドで出力された余計な行のボトムからの削除数
                    getNodeName(backupConfigList,
                            "delete_line_count_from_bottom");
                    if (array != null && !array.isEmpty()) {
                        // Same parse rule as the top count.
                        cgOperationInfo.getBackupConfigCommandInfo()
                                .setDeleteLineCountFromBottom(Integer.parseInt(array.get(0)));
                    }
                    array.clear();

                    // 実行コマンドで出力された余計な行の、文字列行削除文字数分の行の削除キー文字列
                    getNodeName(backupConfigList,
                            "delete_from_left_key_string");
                    if (array != null && !array.isEmpty()) {
                        // Stored as text.
                        cgOperationInfo.getBackupConfigCommandInfo()
                                .setDeleteFromLeftKeyString(array.get(0));
                    }
                    array.clear();

                    // 抜き出す対象文字列が行開始の状態で含まれ、削除が必要の場合の削除対象文字列
                    getNodeName(backupConfigList,
                            "knowledge_config_string");
                    if (array != null && !array.isEmpty()) {
                        // Stored as text.
                        cgOperationInfo.getBackupConfigCommandInfo()
                                .setKnowledgeConfigString(array.get(0));
                    }
                    array.clear();

                    // Header for the backup request. Unlike beforelog and check_file_version, it
                    // gets no cookies.
                    HttpHeaderData httpHeaderData = new HttpHeaderData();
                    // form_var_name
                    getNodeName(backupConfigList, "form_var_name");
                    if (array != null && !array.isEmpty()) {
                        // The form_var_ values, the content type and the referer go onto the info
                        // object, not the header object.
                        cgOperationInfo.getBackupConfigCommandInfo().setFormVarName(array.get(0));
                    }
                    array.clear();

                    // form_var_method
                    getNodeName(backupConfigList, "form_var_method");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getBackupConfigCommandInfo().setFormVarMethod(array.get(0));
                    }
                    array.clear();

                    // form_var_action
                    getNodeName(backupConfigList, "form_var_action");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getBackupConfigCommandInfo().setFormVarAction(array.get(0));
                    }
                    array.clear();

                    // content_type
                    getNodeName(backupConfigList, "content_type");
                    if (array != null && !array.isEmpty()) {
                        // Here content_type is stored on BackupConfigCommandInfo. Under reboot the
                        // same tag goes into the header object.
                        cgOperationInfo.getBackupConfigCommandInfo().setContentType(array.get(0));
                    }
                    array.clear();

                    // referer
                    getNodeName(backupConfigList, "referer");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getBackupConfigCommandInfo().setReferer(array.get(0));
                    }
                    array.clear();

                    // url
                    getNodeName(backupConfigList, "url");
                    if (array != null && !array.isEmpty()) {
                        String url = array.get(0);
                        // The URL is stored on both the info object and the header object.
                        cgOperationInfo.getBackupConfigCommandInfo().setURL(url);
                        httpHeaderData.setUrl(url);
                    }
                    array.clear();

                    // request_method
                    getNodeName(backupConfigList, "request_method");
                    if (array != null && !array.isEmpty()) {
                        String method = array.get(0);
                        // Lower-case get or post only.
                        if (method.equals("get")) {
                            httpHeaderData.setMethod(HttpHeaderData.REQUEST_METHOD.GET);
                        } else if (method.equals("post")) {
                            httpHeaderData.setMethod(HttpHeaderData.REQUEST_METHOD.POST);
                        }
                    }
                    array.clear();

                    // accept
                    getNodeName(backupConfigList, "accept");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setAccept(array.get(0));
                    }
                    array.clear();

                    // accept_language
                    getNodeName(backupConfigList, "accept_language");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setAcceptLanguage(array.get(0));
                    }
                    array.clear();

                    // accept_encoding
                    getNodeName(backupConfigList, "accept_encoding");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setAcceptEncoding(array.get(0));
                    }
                    array.clear();

                    // connection
                    getNodeName(backupConfigList, "connection");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setConnection(array.get(0));
                    }
                    array.clear();
                    // Attached before sysname_key_string and the later tags, which belong to the
                    // info object and not to the header.
                    cgOperationInfo.getBackupConfigCommandInfo().setHttpHeaderData(httpHeaderData);

                    // 実行コマンド出力結果から取得するSysname文字列
                    getNodeName(backupConfigList, "sysname_key_string");
                    if (array != null && !array.isEmpty()) {
                        // Stored as text, first occurrence.
                        cgOperationInfo.getBackupConfigCommandInfo().setSysnameKeyString(array.get(0));
                    }
                    array.clear();

                    // 保存ファイルの拡張子
                    getNodeName(backupConfigList, "extension");
                    if (array != null && !array.isEmpty()) {
                        // Stored as text, first occurrence.
                        cgOperationInfo.getBackupConfigCommandInfo().setExtension(array.get(0));
                    }
                    array.clear();

                    // backup_ftp_commands
                    getNodeName(backupConfigList, "backup_ftp_commands");
                    // Every backup_ftp_commands entry is copied, in order, and the new list is
                    // handed over whole. With no such tag the info's list is left as it was.
                    if (array != null && !array.isEmpty()) {

                        Iterator<String> it = array.iterator();

                        // A new list is needed because the shared list is cleared right after.
                        // Handing the shared list over directly would leave
                        // BackupConfigCommandInfo with an emptied list.
                        ArrayList<String> backupFtpCommands = new ArrayList<String>();
                        while (it.hasNext()) {
                            backupFtpCommands.add(it.next().toString());
                        }
                        cgOperationInfo.getBackupConfigCommandInfo()
                                       .setbackupFtpCommands(backupFtpCommands);
                    }
                    array.clear();

                } else if (operationNode.getNodeName().equals("transfer_files")) {
                   /** ファイル転送処理用タグ内容の読み込み */

                    NodeList transferFilesList = operationNode.getChildNodes();

                    // Flag text before conversion.
                    String use;

                    // ファイル転送の可否のフラグ
                    getNodeName(transferFilesList, "use");
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        // Enables the transfer when the text is true in any letter case.
                        cgOperationInfo.getTransferFilesInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // uses transfer protocol
                    getNodeName(transferFilesList, "protocol");
                    if (array != null && !array.isEmpty()) {
                        // The transfer protocol name is stored as text.
                        cgOperationInfo.getTransferFilesInfo()
                                .setTransferProtocolName(array.get(0));
                    }
                    array.clear();

                    // 転送時利用FWファイル用コマンドはリストを用意するよ
                    getNodeName(transferFilesList, "transfer_firm_command");
                    // Every transfer_firm_command is added in order. Firmware transfers can take
                    // several commands, unlike patch, help, config and others further down.
                    if (array != null && !array.isEmpty()) {
                        Iterator<String> it = array.iterator();
                        while (it.hasNext()) {
                            cgOperationInfo.getTransferFilesInfo().addTransferFirmCommand(
                                    it.next().toString());
                        }
                    }
                    array.clear();

                    // 転送時利用FW成功判定用文字列もリストを用意だよ
                    getNodeName(transferFilesList, "reply_firm_success_string");
                    // Firmware success strings are a list, each added in order.
                    if (array != null && !array.isEmpty()) {
                        Iterator<String> it = array.iterator();
                        while (it.hasNext()) {
                            cgOperationInfo
                                    .getTransferFilesInfo()
                                    .addTransferFirmReplySuccessString(it.next().toString());
                        }
                    }
                    array.clear();

                    // 転送時利用FW警告判定用文字列もリストを用意だよ
                    getNodeName(transferFilesList,
                            "reply_firm_warning_string");
                    // Firmware warning strings are a list too.
                    if (array != null && !array.isEmpty()) {
                        Iterator<String> it = array.iterator();
                        while (it.hasNext()) {
                            cgOperationInfo
                                    .getTransferFilesInfo()
                                    .addTransferFirmReplyWarningString(it.next().toString());
                        }
                    }
                    array.clear();

                    // 転送時利用FWエラー判定用文字列もリストを用意だよ
                    getNodeName(transferFilesList,
                            "reply_firm_error_string");
                    // Firmware error strings are also a list.
                    if (array != null && !array.isEmpty()) {
                        Iterator<String> it = array.iterator();
                        while (it.hasNext()) {
                            cgOperationInfo
                                    .getTransferFilesInfo()
                                    .addTransferFirmReplyErrorString(it.next().toString());
                        }
                    }
                    array.clear();

                    // 転送時利用PTファイル用コマンド
                    getNodeName(transferFilesList, "transfer_patch_command");
                    // Only the first transfer_patch_command is used.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferPatchCommand(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用PT成功判定用文字列
                    getNodeName(transferFilesList, "reply_patch_success_string");
                    // First patch success string only.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferPatchReplySuccessString(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用PT警告判定用文字列
                    getNodeName(transferFilesList, "reply_patch_warning_string");
                    // First patch warning string only.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferPatchReplyWarningString(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用PTエラー判定用文字列
                    getNodeName(transferFilesList, "reply_patch_error_string");
                    // First patch error string only.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferPatchReplyErrorString(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用ヘルプファイル用コマンド
                    getNodeName(transferFilesList, "transfer_help_command");
                    // Help transfer takes one command.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferHelpCommand(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用HELP成功判定用文字列
                    getNodeName(transferFilesList, "reply_help_success_string");
                    // Single help reply strings, first occurrence each.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo()
                                .setTransferHelpReplySuccessString(array.get(0));
                    }
                    array.clear();

                    // 転送時利用HELP警告判定用文字列
                    getNodeName(transferFilesList, "reply_help_warning_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo()
                                .setTransferHelpReplyWarningString(array.get(0));
                    }
                    array.clear();

                    // 転送時利用HELPエラー判定用文字列
                    getNodeName(transferFilesList, "reply_help_error_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo()
                                .setTransferHelpReplyErrorString(array.get(0));
                    }
                    array.clear();

                    // 転送時利用configファイル用コマンド
                    getNodeName(transferFilesList, "transfer_config_command");
                    // Config transfer takes one command.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferConfigCommand(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用config成功判定用文字列
                    getNodeName(transferFilesList, "reply_config_success_string");
                    // Single config reply strings.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferConfigReplySuccessString(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用config警告判定用文字列
                    getNodeName(transferFilesList, "reply_config_warning_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferConfigReplyWarningString(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用configエラー判定用文字列
                    getNodeName(transferFilesList, "reply_config_error_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferConfigReplyErrorString(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用その他ファイル用コマンド
                    getNodeName(transferFilesList, "transfer_others_command");
                    // Other files take one command.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferOthersCommand(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用その他成功判定用文字列
                    getNodeName(transferFilesList, "reply_other_success_string");
                    // The tag is reply_other_success_string, in singular, matching what
                    // writeCGToXML writes.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferOthersReplySuccessString(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用その他警告判定用文字列
                    getNodeName(transferFilesList, "reply_other_warning_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferOthersReplyWarningString(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用その他エラー判定用文字列
                    getNodeName(transferFilesList, "reply_other_error_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferOthersReplyErrorString(
                                array.get(0));
                    }
                    array.clear();

                    // Reboot後のPing確認の可否
                    getNodeName(transferFilesList, "check_reboot_ping");
                    if (array != null && !array.isEmpty()) {
                        // Boolean.valueOf: true in any letter case turns the ping check after
                        // reboot on.
                        cgOperationInfo.getTransferFilesInfo().setCheckRebootPing(
                                Boolean.valueOf(array.get(0)));
                    }
                    array.clear();

                    //転送時スリープ時間
                    getNodeName(transferFilesList, "start_tftp_sleep_time");
                    if (array != null && !array.isEmpty()) {
                        // Integer.parseInt: 1500 is stored as 1500, while 1.5 throws
                        // NumberFormatException, which is not caught here.
                        cgOperationInfo.getTransferFilesInfo().setTransferSleepTime(
                                Integer.parseInt(array.get(0)));
                    }
                    array.clear();

                    // FirmData 他ヘッダ
                    getNodeName(transferFilesList, "firm_other_headers");
                    if (array != null && !array.isEmpty()) {
                        // Header blocks are stored as read. writeCGToXML turns each LF in them
                        // into CRLF when writing.
                        cgOperationInfo.getTransferFilesInfo().setFirmOtherHeaders(array.get(0));
                    }
                    array.clear();

                    // FirmData MIME ヘッダ
                    getNodeName(transferFilesList, "firm_mime_headers");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setFirmMimeHeaders(array.get(0));
                    }
                    array.clear();

                    // FirmData ヘッダ終了
                    getNodeName(transferFilesList, "firm_header_end");
                    if (array != null && !array.isEmpty()) {
                        // firm_header_end is stored as read, like the header blocks.
                        cgOperationInfo.getTransferFilesInfo().setFirmHeaderEnd(array.get(0));
                    }
                    array.clear();

                    // ConfigData 他ヘッダ
                    getNodeName(transferFilesList, "config_other_headers");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setConfigOtherHeaders(array.get(0));
                    }
                    array.clear();

                    // ConfigData MIME ヘッダ
                    getNodeName(transferFilesList, "config_mime_headers");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setConfigMimeHeaders(array.get(0));
                    }
                    array.clear();

                    // ConfigData ヘッダ終了
                    getNodeName(transferFilesList, "config_header_end");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setConfigHeaderEnd(array.get(0));
                    }
                    array.clear();

                    // スイッチ内のファイル保存待ち時間(FirmData)
                    getNodeName(transferFilesList, "firm_waittime");
                    if (array != null && !array.isEmpty()) {
                        // The wait time is parsed with Integer.parseInt, and non-integer text
                        // throws.
                        cgOperationInfo.getTransferFilesInfo().setFirmWaittime(
                                Integer.parseInt(array.get(0)));
                    }
                    array.clear();

                    // スイッチ内のファイル保存待ち時間(ConfigData)
                    getNodeName(transferFilesList, "config_waittime");
                    if (array != null && !array.isEmpty()) {
                        // Same rule for the config wait time.
                        cgOperationInfo.getTransferFilesInfo().setConfigWaittime(
                                Integer.parseInt(array.get(0)));
                    }
                    array.clear();

                    // ファームウェアデータ用のHTTPヘッダ
                    HttpHeaderData firmHttpHeaderData = new HttpHeaderData();
                    // コンフィグデータ用のHTTPヘッダ
                    HttpHeaderData configHttpHeaderData = new HttpHeaderData();

                    // Firm_url
                    getNodeName(transferFilesList, "firm_url");
                    // Two header objects are filled from prefixed tags: firm_ tags go to the
                    // firmware request and config_ tags to the config request. The firmware URL
                    // goes only into its header object.
                    if (array != null && !array.isEmpty()) {
                        String url = array.get(0);
                        firmHttpHeaderData.setUrl(url);
                    }
                    array.clear();

                    // Firm_request_method
                    getNodeName(transferFilesList, "firm_request_method");
                    if (array != null && !array.isEmpty()) {
                        String method = array.get(0);
                        // Lower-case get or post only.
                        if (method.equals("get")) {
                            firmHttpHeaderData.setMethod(HttpHeaderData.REQUEST_METHOD.GET);
                        } else if (method.equals("post")) {
                            firmHttpHeaderData.setMethod(HttpHeaderData.REQUEST_METHOD.POST);
                        }
                    }
                    array.clear();

                    // Firm_accept
                    getNodeName(transferFilesList, "firm_accept");
                    if (array != null && !array.isEmpty()) {
                        firmHttpHeaderData.setAccept(array.get(0));
                    }
                    array.clear();

                    // Firm_accept_language
                    getNodeName(transferFilesList, "firm_accept_language");
                    if (array != null && !array.isEmpty()) {
                        firmHttpHeaderData.setAcceptLanguage(array.get(0));
                    }
                    array.clear();

                    // Firm_content_type
                    getNodeName(transferFilesList, "firm_content_type");
                    if (array != null && !array.isEmpty()) {
                        // Content type and cache control are read for the transfer headers, but
                        // not for beforelog's header.
                        firmHttpHeaderData.setContentType(array.get(0));
                    }
                    array.clear();

                    // Firm_accept_encoding
                    getNodeName(transferFilesList, "firm_accept_encoding");
                    if (array != null && !array.isEmpty()) {
                        firmHttpHeaderData.setAcceptEncoding(array.get(0));
                    }
                    array.clear();

                    // Firm_connection
                    getNodeName(transferFilesList, "firm_connection");
                    if (array != null && !array.isEmpty()) {
                        firmHttpHeaderData.setConnection(array.get(0));
                    }
                    array.clear();

                    // Firm_cache_control
                    getNodeName(transferFilesList, "firm_cache_control");
                    if (array != null && !array.isEmpty()) {
                        firmHttpHeaderData.setCacheControl(array.get(0));
                    }
                    array.clear();

                    // Firm_httpheader_mimedata
                    for (int j = 0; j < transferFilesList.getLength(); j++) {
                        // Each firm_mime_data element becomes one MimeData, added in document
                        // order.
                        Node transferFileNode = transferFilesList.item(j);
                        int nTransferFileNodeType = transferFileNode.getNodeType();
                        if (nTransferFileNodeType == Node.ELEMENT_NODE
                                && transferFileNode.getNodeName().equals("firm_mime_data")) {
                            MimeData mimeData = new MimeData();

                            // The type, name and value lookups run on this element's own children.
                            NodeList transferMimeDataList = transferFileNode.getChildNodes();
                            // type
                            getNodeName(transferMimeDataList, "type");
                            if (array != null && !array.isEmpty()) {
                                String mimeType = array.get(0);
                                // Lower-case form or file only. Any other text leaves the part's
                                // type unset.
                                if (mimeType.equals("form")) {
                                    mimeData.setType(MimeData.MIME_DATA_TYPE.FORM);
                                } else if (mimeType.equals("file")) {
                                    mimeData.setType(MimeData.MIME_DATA_TYPE.FILE);
                                }
                            }
                            array.clear();
                            // name
                            getNodeName(transferMimeDataList, "name");
                            if (array != null && !array.isEmpty()) {
                                mimeData.setName(array.get(0));
                            }
                            array.clear();
                            // value
                            getNodeName(transferMimeDataList, "value");
                            if (array != null && !array.isEmpty()) {
                                mimeData.setValue(array.get(0));
                            }
                            array.clear();

                            // Added to the list the firmware header object returns.
                            firmHttpHeaderData.getMimeDataList().add(mimeData);
                        }
                    }

                    // headerdata_cookie
                    for (int j = 0; j < transferFilesList.getLength(); j++) {
                        // A separate scan collects the firm_cookie elements, so MIME parts and
                        // cookies end up in separate lists.
                        Node transferFileNode = transferFilesList.item(j);
                        int nTransferFileNodeType = transferFileNode.getNodeType();
                        if (nTransferFileNodeType == Node.ELEMENT_NODE
                                && transferFileNode.getNodeName().equals("firm_cookie")) {
                            // One CookieData per firm_cookie element, in document order. A missing
                            // name or value leaves that field unset.
                            CookieData cookieData = new CookieData();

                            // cookieのnameとvelue...
                            NodeList cookieDataList = transferFileNode.getChildNodes();
                            // name
                            getNodeName(cookieDataList, "name");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setName(array.get(0));
                            }
                            array.clear();
                            // value
                            getNodeName(cookieDataList, "value");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setValue(array.get(0));
                            }
                            array.clear();

                            firmHttpHeaderData.getCookieDataList().add(cookieData);
                        }
                    }

                    // Attached after its MIME parts and cookies are gathered.
                    cgOperationInfo.getTransferFilesInfo().setFirmHttpHeaderData(firmHttpHeaderData);

                    // config_url
                    getNodeName(transferFilesList, "config_url");
                    if (array != null && !array.isEmpty()) {
                        String url = array.get(0);
                        // The config request URL goes only into its header object.
                        configHttpHeaderData.setUrl(url);
                    }
                    array.clear();

                    // config_request_method
                    getNodeName(transferFilesList, "config_request_method");
                    if (array != null && !array.isEmpty()) {
                        String method = array.get(0);
                        // Lower-case get or post only.
                        if (method.equals("get")) {
                            configHttpHeaderData.setMethod(HttpHeaderData.REQUEST_METHOD.GET);
                        } else if (method.equals("post")) {
                            configHttpHeaderData.setMethod(HttpHeaderData.REQUEST_METHOD.POST);
                        }
                    }
                    array.clear();

                    // config_accept
                    getNodeName(transferFilesList, "config_accept");
                    if (array != null && !array.isEmpty()) {
                        configHttpHeaderData.setAccept(array.get(0));
                    }
                    array.clear();

                    // config_accept_language
                    getNodeName(transferFilesList, "config_accept_language");
                    if (array != null && !array.isEmpty()) {
                        configHttpHeaderData.setAcceptLanguage(array.get(0));
                    }
                    array.clear();

                    // config_content_type
                    getNodeName(transferFilesList, "config_content_type");
                    if (array != null && !array.isEmpty()) {
                        // Content type of the config request.
                        configHttpHeaderData.setContentType(array.get(0));
                    }
                    array.clear();

                    // config_accept_encoding
                    getNodeName(transferFilesList, "config_accept_encoding");
                    if (array != null && !array.isEmpty()) {
                        configHttpHeaderData.setAcceptEncoding(array.get(0));
                    }
                    array.clear();

                    // config_connection
                    getNodeName(transferFilesList, "config_connection");
                    if (array != null && !array.isEmpty()) {
                        configHttpHeaderData.setConnection(array.get(0));
                    }
                    array.clear();

                    // config_cache_control
                    getNodeName(transferFilesList, "config_cache_control");
                    if (array != null && !array.isEmpty()) {
                        configHttpHeaderData.setCacheControl(array.get(0));
                    }
                    array.clear();

                    // config_httpheader_mimedata
                    for (int j = 0; j < transferFilesList.getLength(); j++) {
                        // config_mime_data elements are handled like firm_mime_data, but go into
                        // the config header.
                        Node transferFileNode = transferFilesList.item(j);
                        int nTransferFileNodeType = transferFileNode.getNodeType();
                        if (nTransferFileNodeType == Node.ELEMENT_NODE
                                && transferFileNode.getNodeName().equals("config_mime_data")) {
                            MimeData mimeData = new MimeData();

                            NodeList transferMimeDataList = transferFileNode.getChildNodes();
                            // type
                            getNodeName(transferMimeDataList, "type");
                            if (array != null && !array.isEmpty()) {
                                String mimeType = array.get(0);
                                // Same form or file rule as for firmware parts.
                                if (mimeType.equals("form")) {
                                    mimeData.setType(MimeData.MIME_DATA_TYPE.FORM);
                                } else if (mimeType.equals("file")) {
                                    mimeData.setType(MimeData.MIME_DATA_TYPE.FILE);
                                }
                            }
                            array.clear();
                            // name
                            getNodeName(transferMimeDataList, "name");
                            if (array != null && !array.isEmpty()) {
                                mimeData.setName(array.get(0));
                            }
                            array.clear();
                            // value
                            getNodeName(transferMimeDataList, "value");
                            if (array != null && !array.isEmpty()) {
                                mimeData.setValue(array.get(0));
                            }
                            array.clear();

                            configHttpHeaderData.getMimeDataList().add(mimeData);
                        }
                    }

                    // config_headerdata_cookie
                    for (int j = 0; j < transferFilesList.getLength(); j++) {
                        // config_cookie elements are scanned like firm_cookie and go into the
                        // config header.
                        Node transferFileNode = transferFilesList.item(j);
                        int nTransferFileNodeType = transferFileNode.getNodeType();
                        if (nTransferFileNodeType == Node.ELEMENT_NODE
                                && transferFileNode.getNodeName().equals("config_cookie")) {
                            CookieData cookieData = new CookieData();

                            // cookieのnameとvelue...
                            NodeList cookieDataList = transferFileNode.getChildNodes();
                            // name
                            getNodeName(cookieDataList, "name");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setName(array.get(0));
                            }
                            array.clear();
                            // value
                            getNodeName(cookieDataList, "value");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setValue(array.get(0));
                            }
                            array.clear();

                            configHttpHeaderData.getCookieDataList().add(cookieData);
                        }
                    }

                    // Attached after the config MIME parts and cookies.
                    cgOperationInfo.getTransferFilesInfo().setConfigHttpHeaderData(
                            configHttpHeaderData);

                    // transfer_and_set_firm
                    getNodeName(transferFilesList, "transfer_and_set_firm");
                    if (array != null && !array.isEmpty()) {
                        // getConvertBooleanValue maps true to 1, false to 0 and digits to their
                        // value, so 2 stays 2. Text such as yes becomes 0 instead of throwing.
                        cgOperationInfo.getTransferFilesInfo().setNumTransferAndSetFirm(
                                getConvertBooleanValue(array.get(0)));
                    }
                    array.clear();

                    // FW用pref設定の使用可否
                    getNodeName(transferFilesList, "use_set_firm_pref");
                    if (array != null && !array.isEmpty()) {
                        // A plain boolean flag, read with Boolean.valueOf.
                        cgOperationInfo.getTransferFilesInfo().setUseFirmSetPref(
                                Boolean.valueOf(array.get(0)));
                    }
                    array.clear();

                    // set_firm_pref
                    getNodeName(transferFilesList, "set_firm_pref");
                    if (array != null && !array.isEmpty()) {
                        // The firmware pref set command, stored as text.
                        cgOperationInfo.getTransferFilesInfo().setFirmPrefSettingCommand(
                                array.get(0));
                    }
                    array.clear();

                    // set_firm_pref_reply_success
                    getNodeName(transferFilesList, "set_firm_pref_reply_success");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setFirmPrefSettingReplySuccess(
                                array.get(0));
                    }
                    array.clear();

                    // set_firm_pref_reply_error
                    getNodeName(transferFilesList, "set_firm_pref_reply_error");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setFirmPrefSettingReplyError(
                                array.get(0));
                    }
                    array.clear();

                    // wait_telnet_disconnect
                    getNodeName(transferFilesList, "wait_telnet_disconnect");
                    if (array != null && !array.isEmpty()) {
                        // A boolean flag: true in any letter case.
                        cgOperationInfo.getTransferFilesInfo().setWaitTelnetDisconnect(
                                Boolean.valueOf(array.get(0)));
                    }
                    array.clear();

                    // wait_telnet_disconnect_timer
                    getNodeName(transferFilesList, "wait_telnet_disconnect_timer");
                    if (array != null && !array.isEmpty()) {
                        // Integer.parseInt; non-integer text throws NumberFormatException.
                        cgOperationInfo.getTransferFilesInfo().setWaitTelnetDisconnectTimer(
                                Integer.parseInt(array.get(0)));
                    }
                    array.clear();

                    // FW用一時変更
                    getNodeName(transferFilesList, "use_set_firm_temp");
                    if (array != null && !array.isEmpty()) {
                        // A boolean flag for the temporary firmware setting.
                        cgOperationInfo.getTransferFilesInfo().setUseFirmSetTemp(
                                Boolean.valueOf(array.get(0)));
                    }
                    array.clear();

                    // set_firm_temp
                    getNodeName(transferFilesList, "set_firm_temp");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setFirmTempSettingCommand(
                                array.get(0));
                    }
                    array.clear();

                    // set_firm_temp_reply_success
                    getNodeName(transferFilesList, "set_firm_temp_reply_success");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setFirmTempSettingReplySuccess(
                                array.get(0));
                    }
                    array.clear();

                    // set_firm_temp_reply_error
                    getNodeName(transferFilesList, "set_firm_temp_reply_error");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setFirmTempSettingReplyError(
                                array.get(0));
                    }
                    array.clear();

                    // transfer_and_set_patch
                    getNodeName(transferFilesList, "transfer_and_set_patch");
                    if (array != null && !array.isEmpty()) {
                        // Read with Boolean.valueOf, unlike the firm and config variants, which go
                        // through getConvertBooleanValue.
                        cgOperationInfo.getTransferFilesInfo().setTransferAndSetPatch(
                                Boolean.valueOf(array.get(0)));
                    }
                    array.clear();

                    // PATCH用pref設定の使用可否
                    getNodeName(transferFilesList, "use_set_patch_pref");
                    if (array != null && !array.isEmpty()) {
                        // A boolean flag.
                        cgOperationInfo.getTransferFilesInfo().setUsePatchSetPref(
                                Boolean.valueOf(array.get(0)));
                    }
                    array.clear();

                    // set_patch_pref
                    getNodeName(transferFilesList, "set_patch_pref");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setPatchPrefSettingCommand(
                                array.get(0));
                    }
                    array.clear();

                    // set_patch_pref_reply_success
                    getNodeName(transferFilesList, "set_patch_pref_reply_success");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setPatchPrefSettingReplySuccess(
                                array.get(0));
                    }
                    array.clear();

                    // set_patch_pref_reply_error
                    getNodeName(transferFilesList, "set_patch_pref_reply_error");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setPatchPrefSettingReplyError(
                                array.get(0));
                    }
                    array.clear();

                    // use_set_patch_temp
                    getNodeName(transferFilesList, "use_set_patch_temp");
                    if (array != null && !array.isEmpty()) {
                        // A boolean flag.
                        cgOperationInfo.getTransferFilesInfo().setUsePatchSetTemp(
                                Boolean.valueOf(array.get(0)));
                    }
                    array.clear();

                    // set_patch_temp
                    getNodeName(transferFilesList, "set_patch_temp");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setPatchTempSettingCommand(
                                array.get(0));
                    }
                    array.clear();

                    // set_patch_temp_reply_success
                    getNodeName(transferFilesList, "set_patch_temp_reply_success");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setPatchTempSettingReplySuccess(
                                array.get(0));
                    }
                    array.clear();

                    // set_patch_temp_reply_error
                    getNodeName(transferFilesList, "set_patch_temp_reply_error");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setPatchTempSettingReplyError(
                                array.get(0));
                    }
                    array.clear();

                    // transfer_and_set_config
                    getNodeName(transferFilesList, "transfer_and_set_config");
                    if (array != null && !array.isEmpty()) {
                        // Same conversion as transfer_and_set_firm: true gives 1, false gives 0,
                        // digits give their value, and other text gives 0.
                        cgOperationInfo.getTransferFilesInfo().setNumTransferAndSetConfig(
                                getConvertBooleanValue(array.get(0)));
                    }
                    array.clear();

                    // set_config
                    getNodeName(transferFilesList, "set_config");
                    if (array != null && !array.isEmpty()) {
                        // The config set command, stored as text.
                        cgOperationInfo.getTransferFilesInfo().setConfigSettingCommand(array.get(0));
                    }
                    array.clear();

                    // set_config_reply_success
                    getNodeName(transferFilesList, "set_config_reply_success");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setConfigSettingReplySuccess(
                                array.get(0));
                    }
                    array.clear();

                    // set_config_reply_error
                    getNodeName(transferFilesList, "set_config_reply_error");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setConfigSettingReplyError(
                                array.get(0));
                    }
                    array.clear();

                    // set_config_reply_error_strings
                    getNodeName(transferFilesList, "set_config_reply_error_strings");
                    if (array != null && !array.isEmpty()) {
                        // Every set_config_reply_error_strings entry is passed, in order, to
                        // addConfigSettingReplyErrorList. The singular reply error above is a
                        // separate field.
                        for (int k = 0; k < array.size(); k++) {
                            cgOperationInfo.getTransferFilesInfo().addConfigSettingReplyErrorList(
                                    array.get(k));
                        }
                    }
                    array.clear();

                    // synchronized
                    getNodeName(transferFilesList, "synchronized");
                    if (array != null && !array.isEmpty()) {
                        // The synchronize command, stored as text.
                        cgOperationInfo.getTransferFilesInfo().setSynchronizeCommandString(
                                array.get(0));
                    }
                    array.clear();

                    // synchronized_success
                    getNodeName(transferFilesList, "synchronized_success");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setSynchronizeSuccessString(
                                array.get(0));
                    }
                    array.clear();

                    // synchronized_error
                    getNodeName(transferFilesList, "synchronized_error");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setSynchronizeErrorString(
                                array.get(0));
                    }
                    array.clear();

                    // synchronized_error_strings
                    getNodeName(transferFilesList, "synchronized_error_strings");
                    if (array != null && !array.isEmpty()) {
                        // Every synchronized_error_strings entry is passed, in order, to
                        // addSynchronizeErrorStringList.
                        for (int k = 0; k < array.size(); k++) {
                            cgOperationInfo.getTransferFilesInfo().addSynchronizeErrorStringList(
                                    array.get(k));
                        }
                    }
                    array.clear();

                } else if (operationNode.getNodeName().equals("check_transfer_filesize")) {
                    /** 転送するファイルのサイズ取得の処理用タグ内容の読み込み */

                    NodeList checkTransferFileSizeList = operationNode.getChildNodes();

                    String use;

                    // 転送するファイルのサイズ取得の可否のフラグ
                    getNodeName(checkTransferFileSizeList, "use");
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        // Enables the size check when the text is true in any letter case.
                        cgOperationInfo.getCheckTransferFileSizeInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // ファイルのサイズ取得実行コマンド
                    getNodeName(checkTransferFileSizeList, "check_filesize_command");
                    if (array != null && !array.isEmpty()) {
                        // One size check command, first occurrence.
                        cgOperationInfo.getCheckTransferFileSizeInfo()
                                .setCheckTransferFileSizeCommand(array.get(0));
                    }
                    array.clear();

                } else if (operationNode.getNodeName().equals("set_license")) {
                    // ライセンス設定の処理用読み込み

                    /** ラインセンス設定の処理用タグ内容の読み込み */

                    NodeList setLicenseList = operationNode.getChildNodes();

                    String use;

                    //ラインセンス設定の有効フラグ
                    getNodeName(setLicenseList, "use");
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        // true in any letter case enables licence setting.
                        cgOperationInfo.getSetLicenseInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // lsetコマンド
                    getNodeName(setLicenseList, "lset_command");
                    if (array != null && !array.isEmpty()) {
                        // One lset command.
                        cgOperationInfo.getSetLicenseInfo().setLsetCommand(array.get(0));
                    }
                    array.clear();

                    // ライセンス成功判定用の文字列
                    getNodeName(setLicenseList, "reply_success_string");
                    if (array != null && !array.isEmpty()) {
                        // The reply strings here are single values, looked up in set_license's own
                        // children.
                        cgOperationInfo.getSetLicenseInfo().setReplySuccessString(array.get(0));
                    }
                    array.clear();

                    // 警告判断用の文字列
                    getNodeName(setLicenseList, "reply_warning_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getSetLicenseInfo().setReplyWarningString(array.get(0));
                    }
                    array.clear();

                    // エラー判断用の文字列
                    getNodeName(setLicenseList, "reply_error_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getSetLicenseInfo().setReplyErrorString(array.get(0));
                    }
                    array.clear();
                } else if (operationNode.getNodeName().equals("set_feature_licence")) {
                   /* featureライセンスセットの処理読み込み */

                    NodeList setFeatureLicenseList = operationNode.getChildNodes();

                    String use;

                    /* featureセット有効判定 */
                    getNodeName(setFeatureLicenseList, "use");
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        // true in any letter case enables the feature licence step.
                        cgOperationInfo.getSetFeatureLicenseInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    /* 成功判定文字列 */
                    getNodeName(setFeatureLicenseList, "reply_success_string");
                    // A Vector is built for each reply kind, but it is handed over only when at
                    // least one string was found. A missing kind therefore leaves
                    // SetFeatureLicenseInfo's value as it was.
                    Vector<String> successStrings = new Vector<String>();
                    if (array != null && !array.isEmpty()) {
                        // Every success string is copied in order. Copying means the clear that
                        // follows does not empty the stored Vector.
                        for (int n = 0; n < array.size(); n++) {
                            successStrings.addElement(array.get(n));
                        }
                        cgOperationInfo.getSetFeatureLicenseInfo()
                        .setReplySuccessStrings(successStrings);
                    }
                    array.clear();

                    /* 警告判定文字列 */
                    getNodeName(setFeatureLicenseList, "reply_warning_string");
                    // Warning strings are handled the same way.
                    Vector<String> warningStrings = new Vector<String>();
                    if (array != null && !array.isEmpty()) {
                        for (int n = 0; n < array.size(); n++) {
                            warningStrings.addElement(array.get(n));
                        }
                        cgOperationInfo.getSetFeatureLicenseInfo()
                        .setReplyWarningStrings(warningStrings);
                    }
                    array.clear();

                    /* エラー判定文字列 */
                    getNodeName(setFeatureLicenseList, "reply_error_string");
                    // Error strings are handled the same way.
                    Vector<String> errorStrings = new Vector<String>();
                    if (array != null && !array.isEmpty()) {
                        for (int n = 0; n < array.size(); n++) {
                            errorStrings.addElement(array.get(n));
                        }
                        cgOperationInfo.getSetFeatureLicenseInfo()
                        .setReplyErrorStrings(errorStrings);
                    }
                    array.clear();
                } else if (operationNode.getNodeName().equals("reboot")) {
                   /** reboot処理用タグ内容の読み込み */

                    NodeList rebootList = operationNode.getChildNodes();

                    String use;

                    // reboot実行の可否のフラグ
                    getNodeName(rebootList, "use");
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        // true in any letter case enables the reboot request.
                        cgOperationInfo.getRebootInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // form_var_name
                    getNodeName(rebootList, "form_var_name");
                    if (array != null && !array.isEmpty()) {
                        // The form values and the referer go onto RebootInfo, not onto the header
                        // object.
                        cgOperationInfo.getRebootInfo().setFormVarName(array.get(0));
                    }
                    array.clear();

                    // form_var_method
                    getNodeName(rebootList, "form_var_method");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getRebootInfo().setFormVarMethod(array.get(0));
                    }
                    array.clear();

                    // form_var_action
                    getNodeName(rebootList, "form_var_action");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getRebootInfo().setFormVarAction(array.get(0));
                    }
                    array.clear();

                    // referer
                    getNodeName(rebootList, "referer");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getRebootInfo().setReferer(array.get(0));
                    }
                    array.clear();

                    // Header for the reboot request. Unlike the other operation sections it also
                    // reads content_type, cache_control and post_data, and it takes no cookies.
                    HttpHeaderData httpHeaderData = new HttpHeaderData();
                    // url
                    getNodeName(rebootList, "url");
                    if (array != null && !array.isEmpty()) {
                        String url = array.get(0);
                        // The URL is stored on both RebootInfo and the header object.
                        cgOperationInfo.getRebootInfo().setURL(url);
                        httpHeaderData.setUrl(url);
                    }
                    array.clear();

                    // request_method
                    getNodeName(rebootList, "request_method");
                    if (array != null && !array.isEmpty()) {
                        String method = array.get(0);
                        // Lower-case get or post only.
                        if (method.equals("get")) {
                            httpHeaderData.setMethod(HttpHeaderData.REQUEST_METHOD.GET);
                        } else if (method.equals("post")) {
                            httpHeaderData.setMethod(HttpHeaderData.REQUEST_METHOD.POST);
                        }
                    }
                    array.clear();

                    // accept
                    getNodeName(rebootList, "accept");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setAccept(array.get(0));
                    }
                    array.clear();

                    // accept_language
                    getNodeName(rebootList, "accept_language");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setAcceptLanguage(array.get(0));
                    }
                    array.clear();

                    // content_type
                    getNodeName(rebootList, "content_type");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setContentType(array.get(0));
                    }
                    array.clear();

                    // accept_encoding
                    getNodeName(rebootList, "accept_encoding");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setAcceptEncoding(array.get(0));
                    }
                    array.clear();

                    // connection
                    getNodeName(rebootList, "connection");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setConnection(array.get(0));
                    }
                    array.clear();

                    // cache_control
                    getNodeName(rebootList, "cache_control");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setCacheControl(array.get(0));
                    }
                    array.clear();

                    // post_data
                    getNodeName(rebootList, "post_data");
                    if (array != null && !array.isEmpty()) {
                        // post_data is read only here, first occurrence.
                        httpHeaderData.setPostData(array.get(0));
                    }
                    array.clear();
                    // Attached before waittime, which belongs to RebootInfo itself.
                    cgOperationInfo.getRebootInfo().setHttpHeaderData(httpHeaderData);

                    // waittime
                    getNodeName(rebootList, "waittime");
                    if (array != null && !array.isEmpty()) {
                        // Integer.parseInt; non-integer text throws NumberFormatException.
                        cgOperationInfo.getRebootInfo().setWaittime(
                                Integer.parseInt(array.get(0)));
                    }
                    array.clear();

                } else if (operationNode.getNodeName().equals("afterlog")) {
                    // afterlogのログを取得する処理タグ内容の読み込み

                    // afterlog処理用タグ内容の読み込み
                    NodeList afterlogList = operationNode.getChildNodes();

                    String use;

                    // afterlog情報取得の可否のフラグ
                    getNodeName(afterlogList, "use");
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        // true in any letter case enables the after log.
                        cgOperationInfo.getAfterLogInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();
                    // afterlogcommand
                    getNodeName(afterlogList, "command");
                    if (array != null && !array.isEmpty()) {
                        // Every command tag is added in order, like beforelog.
                        for (int n1 = 0; n1 < array.size(); ++n1) {
                            cgOperationInfo.getAfterLogInfo().addAfterLogCommand(array.get(n1));
                        }
                    }
                    array.clear();

                } else if (operationNode.getNodeName().equals("compare_log")) {
                   /** 操作ログの差分チェック用タグ内容の読み込み */

                    NodeList compareLogList = operationNode.getChildNodes();

                    String use;

                    // 差分チェックを行うかのフラグ
                    getNodeName(compareLogList, "use");
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        // compare_log holds nothing but this flag.
                        cgOperationInfo.getCompareLogInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                } else if (operationNode.getNodeName().equals("sysname_define")) {
                   /** デバイスの特定用情報の取得処理用タグ内容の読み込み */

                    NodeList sysNameDefineList = operationNode.getChildNodes();

                    // Only an HTTP header is read for sysname_define: URL, method, accept fields,
                    // connection and cookies.
                    HttpHeaderData httpHeaderData = new HttpHeaderData();
                    // url
                    getNodeName(sysNameDefineList, "url");
                    if (array != null && !array.isEmpty()) {
                        String url = array.get(0);
                        // The URL goes only into the header object.
                        httpHeaderData.setUrl(url);
                    }
                    array.clear();

                    // request_method
                    getNodeName(sysNameDefineList, "request_method");
                    if (array != null && !array.isEmpty()) {
                        String method = array.get(0);
                        // Lower-case get or post only.
                        if (method.equals("get")) {
                            httpHeaderData.setMethod(HttpHeaderData.REQUEST_METHOD.GET);
                        } else if (method.equals("post")) {
                            httpHeaderData.setMethod(HttpHeaderData.REQUEST_METHOD.POST);
                        }
                    }
                    array.clear();

                    // accept
                    getNodeName(sysNameDefineList, "accept");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setAccept(array.get(0));
                    }
                    array.clear();

                    // accept_language
                    getNodeName(sysNameDefineList, "accept_language");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setAcceptLanguage(array.get(0));
                    }
                    array.clear();

                    // accept_encoding
                    getNodeName(sysNameDefineList, "accept_encoding");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setAcceptEncoding(array.get(0));
                    }
                    array.clear();

                    // connection
                    getNodeName(sysNameDefineList, "connection");
                    if (array != null && !array.isEmpty()) {
                        httpHeaderData.setConnection(array.get(0));
                    }
                    array.clear();

                    // httpheader_cookie
                    for (int j = 0; j < sysNameDefineList.getLength(); ++j) {
                        // Cookies are scanned like those under beforelog.
                        Node sysNameNode = sysNameDefineList.item(j);
                        int nsysNameNodeType = sysNameNode.getNodeType();
                        if (nsysNameNodeType == Node.ELEMENT_NODE
                                && sysNameNode.getNodeName().equals("cookie")) {
                            // One CookieData per cookie element.
                            CookieData cookieData = new CookieData();

                            // cookieのnameとvelue...
                            NodeList cookieDataList = sysNameNode.getChildNodes();
                            getNodeName(cookieDataList, "name");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setName(array.get(0));
                            }
                            array.clear();
                            getNodeName(cookieDataList, "value");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setValue(array.get(0));
                            }
                            array.clear();
                            httpHeaderData.getCookieDataList().add(cookieData);
                        }
                    }
                    // Attached after the cookies are gathered.
                    cgOperationInfo.getSysNameInfo().setHttpHeaderData(httpHeaderData);
                }
            }
        }
        // Set after the loop, so an operation_define with no known children still gives the group
        // a fresh CGOperationInfo.
        cgBase.setCGOperationInfo(cgOperationInfo);
    }



	/**
	 * Turns each complete check_string_info child into a CheckStringData, in document order, and
	 * returns null when there are none.
	 */
	private List<CheckStringData> readDeleteStringInfo( NodeList nodeList ) {

		// Shared list. Every path through the loop clears it before the next lookup.
		ArrayList<String> array = super.getArray();

		// Stays null until the first complete entry, so callers get null rather than an empty list
		// when nothing qualifies.
		List<CheckStringData> checkStringDataList = null;

		for(int i = 0; i < nodeList.getLength(); i++){
			Node commandNode = nodeList.item(i);
			// Non-element children are skipped.
			if(commandNode.getNodeType() != Node.ELEMENT_NODE){
				continue;
			}

			// Other element names are ignored.
			if(commandNode.getNodeName().equals("check_string_info")){
				NodeList commandGroupNodeList = commandNode.getChildNodes();

				String deleteTargetStringLengthString = "";
				// All four tags are required. A missing one skips just this check_string_info,
				// after clearing the list so the next entry starts clean.
				getNodeName(commandGroupNodeList, "delete_target_string_length");
				if(array != null && !array.isEmpty()){
					deleteTargetStringLengthString = array.get(0);
					array.clear();
				} else {
					array.clear();
					continue;
				}

				String directionTypeString = "";
				// The direction text is read as a string and turned into the enum below.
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

				DirectionInterface.DIRECTION_TYPE directionType = DirectionInterface.DIRECTION_TYPE.UNKNOWN;
				// Compared with the enum constant names, case included, so FRONT and REAR are
				// recognised and anything else, such as front, gives UNKNOWN.
				if(directionTypeString.equals(DirectionInterface.DIRECTION_TYPE.FRONT.name())){
					directionType = DirectionInterface.DIRECTION_TYPE.FRONT;
				} else if(directionTypeString.equals(DirectionInterface.DIRECTION_TYPE.REAR.name())){
					directionType = DirectionInterface.DIRECTION_TYPE.REAR;
				}

				// Parsed only after all four tags were found. A non-numeric value throws
				// NumberFormatException, which is not caught and ends the whole read.
				int deleteTragetStringLength = Integer.parseInt(deleteTargetStringLengthString);
				int deleteStartPosition = Integer.parseInt(deleteStratPositionString);
				int deleteStringCount = Integer.parseInt(deleteStringCountString);

				// The arguments go in the order direction, target length, start position, count.
				// For example, the tags 5, FRONT, 0 and 3 give direction FRONT, length 5, start 0
				// and count 3.
				CheckStringData checkStringData = new CheckStringData(directionType, deleteTragetStringLength, deleteStartPosition, deleteStringCount);

				// The list is created on the first complete entry.
				if(checkStringDataList == null){
					checkStringDataList = new ArrayList<CheckStringData>();
				}
				checkStringDataList.add(checkStringData);

			}
		}

		// null when no complete entry was found. readOperationDefineInfo sets that null on
		// CheckFileVersionCommandInfo unchanged.
		return checkStringDataList;
	}

	/**
	 * Reads the five use_ flags of file_define into a new CGFileInfo. A missing tag leaves that
	 * flag at CGFileInfo's initial value, and text other than true sets it false.
	 */
	public void readFileDefineInfo( NodeList nodeList, CommandGroupBase cgBase ) {

		ArrayList<String> array = super.getArray();

		// A new object on each call, so a second file_define replaces the first.
		CGFileInfo cgFileInfo = new CGFileInfo();

		getNodeName(nodeList, "use_firm");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			// Boolean.valueOf: True or TRUE also give true.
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

		// Set even when no flag was found.
		cgBase.setCGFileInfo(cgFileInfo);
	}

	/**
	 * Reads an overall use flag and one flag each for TFTP, HTTP and FTP transfer into a new
	 * CGServerInfo.
	 */
	public void readServerDefineInfo( NodeList nodeList, CommandGroupBase cgBase ) {

		ArrayList<String> array = super.getArray();

		CGServerInfo cgServerInfo = new CGServerInfo();

		getNodeName(nodeList, "use");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			// The overall switch for server_define, read from the tag named use.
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

		// Replaces any earlier CGServerInfo on the group.
		cgBase.setCGServerInfo(cgServerInfo);
	}

	/**
	 * Reads four connection flags into a new CgConnectionInfo. The tags are looked up in
	 * connection_define's child list, so same-named tags in server_define or login_define do not
	 * reach it.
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
			// true in any letter case turns the secure delay on.
			cgConnectionInfo.setUseSecureDelay(Boolean.valueOf(use));
		}
		array.clear();

		// Replaces any earlier CgConnectionInfo on the group.
		cgBase.setCgConnectionInfo(cgConnectionInfo);
	}

	/**
	 * Reads five client flags into a new CGLoginInfo and sets it on the group.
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
			// Boolean.valueOf, like the other flags.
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

		// Replaces any earlier CGLoginInfo.
		cgBase.setCGLoginInfo(cgLoginInfo);
	}

	/**
	 * Reads the pref, temp, script, config-only and reboot-only styles plus the appoint parameter
	 * settings into a new CGRebootInfo. List tags become Vectors holding every occurrence, while
	 * flags and restart commands take the first occurrence.
	 */
	public void readRebootDefineInfo( NodeList nodeList, CommandGroupBase cgBase ) {

		ArrayList<String> array = super.getArray();

		// A new object on each call, so lists start from CGRebootInfo's initial state.
		CGRebootInfo cgRebootInfo = new CGRebootInfo();

		getNodeName(nodeList, "use_pref");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			// true in any letter case enables the pref style.
			cgRebootInfo.setUsePref(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "pref_set_command");
		// Built every time but handed over only when the tag was found, so an absent tag leaves
		// CGRebootInfo's initial value.
		Vector<String> prefCommands = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				// Copied element by element, so the clear that follows does not empty the stored
				// Vector.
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
			// Success replies for the pref commands, kept as a list.
			cgRebootInfo.setPrefCommandsReplySuccess(prefCommandsReplySuccess);
		}
		array.clear();

		getNodeName(nodeList, "pref_set_command_reply_error");
		Vector<String> prefCommandsReplyError = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				prefCommandsReplyError.addElement(array.get(n));
			}
			// Error replies for the pref commands, kept as a list.
			cgRebootInfo.setPrefCommandsReplyError(prefCommandsReplyError);
		}
		array.clear();

		getNodeName(nodeList, "pref_restart_command");


		if(array != null && !array.isEmpty()){
			// Only the first restart command counts.
			cgRebootInfo.setPrefRestartCommand(array.get(0));
		}
		array.clear();

		getNodeName(nodeList, "pref_set_command_firm_only");
		Vector<String> prefCommandsFirmOnly = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				prefCommandsFirmOnly.addElement(array.get(n));
			}
			// Firmware-only pref commands go to setPrefCommandsFirm.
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
			// Patch-only pref commands go to setPrefCommandsPatch.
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
			// true in any letter case enables the temp style.
			cgRebootInfo.setUseTemp(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "temp_set_command");
		Vector<String> tempCommands = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				tempCommands.addElement(array.get(n));
			}
			// Temp commands are kept as a list, like the pref ones.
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
			// First temp restart command only.
			cgRebootInfo.setTempRestartCommand(array.get(0));
		}
		array.clear();

		getNodeName(nodeList, "temp_set_command_firm_only");
		Vector<String> tempCommandsFirmOnly = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				tempCommandsFirmOnly.addElement(array.get(n));
			}
			// Firmware-only temp commands.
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
			// Patch-only temp commands.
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
			// true in any letter case enables the script style.
			cgRebootInfo.setUseScript(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "script_set_command");
		Vector<String> scriptCommands = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				scriptCommands.addElement(array.get(n));
			}
			// Script commands are kept as a list.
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
			// First script restart command only.
			cgRebootInfo.setScriptRestartCommand(array.get(0));
		}
		array.clear();

		// The config tag is read into the same flag as use_config_only. Because use_config_only is
		// read next, its value wins when both tags exist.
		getNodeName(nodeList, "config");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			cgRebootInfo.setUseConfigOnly(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_config_only");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			// Read after config, so this tag's value is the one kept.
			cgRebootInfo.setUseConfigOnly(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "config_only_set_command");
		Vector<String> configCommands = new Vector<String>();
		if(array != null && !array.isEmpty()){
			for(int n = 0; n < array.size(); n++){
				configCommands.addElement(array.get(n));
			}
			// Config-only commands are kept as a list.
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
			// First config restart command only.
			cgRebootInfo.setConfigOnlyRestartCommand(array.get(0));
		}
		array.clear();

		getNodeName(nodeList, "use_reboot_only");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			// true in any letter case enables the reboot-only style.
			cgRebootInfo.setUseRebootOnly(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "reboot_only_restart_command");
		if(array != null && !array.isEmpty()){
			// First reboot-only restart command only.
			cgRebootInfo.setRebootOnlyRestartCommand(array.get(0));
		}
		array.clear();

		getNodeName(nodeList, "use_appoint_param");
		if(array != null && !array.isEmpty()){
			String use = array.get(0);
			// A boolean flag for the appoint parameter.
			cgRebootInfo.setUseAppointParam(Boolean.valueOf(use));
		}
		array.clear();

		getNodeName(nodeList, "use_appoint_param_panel_type");
		if(array != null && !array.isEmpty()){
			// Integer.parseInt: 2 is stored as 2, while non-integer text throws
			// NumberFormatException out of the read.
			cgRebootInfo.setUseAppointParamPanelType(Integer.parseInt(array.get(0)));
		}
		array.clear();

		// Replaces any earlier CGRebootInfo on the group.
		cgBase.setCGRebootInfo(cgRebootInfo);
	}

	/**
	 * Empties the manager and drops the reference. Afterwards getCommandGroupManager returns null,
	 * and writeCGToXML writes only the root element until a manager is set or read again.
	 */
	public void clear(){
		if( commandGroupManager != null) {
			// Clears the manager object itself, so every other reference to that same instance
			// sees the result.
			commandGroupManager.clear();
		}
		// Set to null after clearing, so a second clear skips the body of the check above.
		commandGroupManager = null;
	}

	
	/**
	 * コマンドグループをXMLに書き込む
	 * @return 書き込みの成否
	 */
	public boolean writeCGToXML() {
		// Builds the whole command group document in memory and passes it to writeData only at the
		// very end. Any exception thrown during the build, including one from a getter or a cast
		// below, lands in the catch at the bottom. writeData is then never reached, so this call
		// writes nothing at all rather than a partial document, and returns false.
		boolean ret = true;
		try{
			// Builds a new document with the default factory. A configuration failure here lands
			// in the catch at the end.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			//ドキュメントの生成
			Document doc = builder.newDocument();
			// Five element variables are reused for five nesting levels: define, section,
			// subsection, field and field child. Each element is appended before its variable is
			// reassigned.
			Element item = null;
			Element item2 = null;
			Element item3 = null;
			Element item4 = null;
			Element item5 = null;
			
			//ルートエレメントの生成
			Element rootElement = doc.createElement("sac_command_define");
			
			// With no manager or no map, the root is still written, empty, and the output then
			// holds no define element.
			if(commandGroupManager != null){
				HashMap<String, CommandGroupBase> map = commandGroupManager.getCommandMap();
				if(map != null){
					Set<String> set = map.keySet();
					// HashMap key order is unspecified, so define elements may come out in a
					// different order from the file that was read.
					Iterator<String> it = set.iterator();
					
					while(it.hasNext()){
						CommandGroupBase cgb = map.get(it.next());
						// A null entry is skipped without writing a define.
						if(cgb != null){
							//Defineエレメントを生成
							item = doc.createElement("define");
							
							//Nameを生成
							item2 = doc.createElement("name");
							String name = cgb.getCommandName();
							// A null name writes no name element, and readCGFromXML skips any
							// define without one on the next read.
							if(name != null){
								item2.appendChild(doc.createTextNode(name));
								item.appendChild(item2);
							}
							
							//PromptStringを生成
							item2 = doc.createElement("prompt_string");
							String promptString = cgb.getPromptString();
							// A null prompt is left out, and the reader then stores an empty
							// string for it.
							if(promptString != null){
								item2.appendChild(doc.createTextNode(promptString));
								item.appendChild(item2);
							}
							
							//AdminPromptStringを生成
							item2 = doc.createElement("admin_prompt_string");
							String adminPromptString = cgb.getAdminPromptString();
							if(adminPromptString != null){
								item2.appendChild(doc.createTextNode(adminPromptString));
								item.appendChild(item2);
							}
							
							//HTTPInformationを生成
							item2 = doc.createElement("http_information");
							// The http_information element is created here but appended only
							// inside the null check below.
							HttpInfo httpInfo = cgb.getHttpInfo();
							
							// HttpInfoが設定されていなければ何もしない
							if (httpInfo != null) {
								//ErrorResourceを生成
								item3 = doc.createElement("error_resource");
								//Useを生成
								item4 = doc.createElement("use");
								// String.valueOf gives true or false, the text Boolean.valueOf
								// reads back.
								item4.appendChild(doc.createTextNode(String.valueOf(httpInfo.getUseErrorRes())));
								item3.appendChild(item4);
								
								//ErrorResourceを取得
								HttpHeaderData headerData = httpInfo.getErrorHttpHeader();
								// With a null header, error_resource holds only its use element.
								if(headerData != null){
									//URLを生成
									item4 = doc.createElement("url");
									item4.appendChild(doc.createTextNode(headerData.getUrl()));
									item3.appendChild(item4);
									
									//Request_methodを生成
									item4 = doc.createElement("request_method");
									//METHODを取得
									HttpHeaderData.REQUEST_METHOD method = headerData.getMethod();
									// Starts empty, so a method other than GET or POST, or none,
									// writes an empty request_method that the reader matches to
									// neither.
									String headerPart = "";
									if(method == HttpHeaderData.REQUEST_METHOD.GET){
										headerPart = "get";
									}else if(method == HttpHeaderData.REQUEST_METHOD.POST){
										headerPart = "post";
									}
									item4.appendChild(doc.createTextNode(headerPart));
									item3.appendChild(item4);
									//Acceptを生成
									item4 = doc.createElement("accept");
									item4.appendChild(doc.createTextNode(headerData.getAccept()));
									item3.appendChild(item4);
									//Accept_languageを生成
									item4 = doc.createElement("accept_language");
									item4.appendChild(doc.createTextNode(headerData.getAcceptLanguage()));
									item3.appendChild(item4);
									//Accept_encodingを生成
									item4 = doc.createElement("accept_encoding");
									item4.appendChild(doc.createTextNode(headerData.getAcceptEncoding()));
									item3.appendChild(item4);
									//Connectionを生成
									item4 = doc.createElement("connection");
									item4.appendChild(doc.createTextNode(headerData.getConnection()));
									item3.appendChild(item4);
								}
								// error_resource is appended whether or not the header existed.
								item2.appendChild(item3);
								
								//HTML_PARSE_TYPEを生成
								item3 = doc.createElement("html_parse_type");
								//HTML_PARSE_TYPEを取得
								HttpInfo.HTML_PARSE_TYPE parseType = httpInfo.getHtmlParseType();
								// Only AR260SV2 and ATTQ24XX get a name. DEFAULT and a null type
								// both write an empty html_parse_type, which readHttpInfo matches
								// to no branch.
								String strParseType = "";
								if(parseType == HttpInfo.HTML_PARSE_TYPE.AR260SV2){
									strParseType = "ar260sv2";
								}else if(parseType == HttpInfo.HTML_PARSE_TYPE.ATTQ24XX){
									strParseType = "attq24xx";
								}
								item3.appendChild(doc.createTextNode(strParseType));
								
								item2.appendChild(item3);
								// http_information is appended only when HttpInfo exists, unlike
								// the later sections, which are always written.
								item.appendChild(item2);
							}
							
							//Operation_DefineのCommandInfoを生成する
							item2 = doc.createElement("operation_define");
							CGOperationInfo cgoi = cgb.getCGOperationInfo();
							// With no CGOperationInfo, an empty operation_define is still appended
							// below.
							if(cgoi != null){
								//BeforeLogInfoを生成する
								item3 = doc.createElement("beforelog");
								BeforeLogInfo bli = cgoi.getBeforeLogInfo();
								// With no BeforeLogInfo, beforelog is written empty.
								if(bli != null){
									//useを生成
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(bli.getUse())));
									item3.appendChild(item4);
									//commandを生成
									Vector<String> vec = bli.getBeforeLogCommands();
									// Each command gets an id counting from 1. An empty or null
									// list writes one command element with no id and no text.
									if((vec != null) && (vec.size() > 0)){
										Enumeration<String> enm = vec.elements();
										int i = 0;
										while(enm.hasMoreElements()){
											item4 = doc.createElement("command");
											// ++i makes the first id 1. The delete_file lists
											// further down count from 0, and no reader in this
											// class reads id either way.
											item4.setAttribute("id", String.valueOf(++i));
											String command = enm.nextElement();
											// A null command still writes an element with its id,
											// just without text.
											if(command != null){
												item4.appendChild(doc.createTextNode(command));
											}
											item3.appendChild(item4);
										}
									//値がない場合は空のエレメントを追加する
									}else{
										item4 = doc.createElement("command");
										item3.appendChild(item4);
									}
									//urlを生成
									item4 = doc.createElement("url");
									// The URL comes from BeforeLogInfo, although the reader stores
									// it in both places.
									String url = bli.getURL();
									if(url != null){
										item4.appendChild(doc.createTextNode(url));
									}
									item3.appendChild(item4);
									
									
									//HttpHeaderDataを生成する
									HttpHeaderData httpHeaderData = bli.getHttpHeaderData();
									// Header fields are written only when the header exists. The
									// url element above is written either way.
									if(httpHeaderData != null){
										//Request_methodを生成
										item4 = doc.createElement("request_method");
										HttpHeaderData.REQUEST_METHOD method = httpHeaderData.getMethod();
										// Empty text for any method other than GET or POST.
										String headerPart = "";
										if(method == HttpHeaderData.REQUEST_METHOD.GET){
											headerPart = "get";
										}else if(method == HttpHeaderData.REQUEST_METHOD.POST){
											headerPart = "post";
										}
										item4.appendChild(doc.createTextNode(headerPart));
										item3.appendChild(item4);
										//Acceptを生成
										item4 = doc.createElement("accept");
										headerPart = httpHeaderData.getAccept();
										// A null header value writes an empty element rather than
										// leaving the element out.
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//Accept_Languageを生成
										item4 = doc.createElement("accept_language");
										headerPart = httpHeaderData.getAcceptLanguage();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//Accept_Encodingを生成
										item4 = doc.createElement("accept_encoding");
										headerPart = httpHeaderData.getAcceptEncoding();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//Connectionを生成
										item4 = doc.createElement("connection");
										headerPart = httpHeaderData.getConnection();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										
										//CookieDataを生成
										List<CookieData> cookieDataList = httpHeaderData.getCookieDataList();
										// Cookies get ids from 1, and nothing is written for an
										// empty or null list.
										if((cookieDataList != null) && (cookieDataList.size() > 0)){
											int i = 1;
											Iterator<CookieData> it2 = cookieDataList.iterator();
											while(it2.hasNext()){
												//CookieエレメントにID設定
												item4 = doc.createElement("cookie");
												item4.setAttribute("id", String.valueOf(i));
												CookieData cookieData = it2.next();
												// A null entry still writes a cookie element with
												// its id, but with no name or value.
												if(cookieData != null){
													//NAMEを生成し追加する
													item5 = doc.createElement("name");
													item5.appendChild(doc.createTextNode(cookieData.getName()));
													item4.appendChild(item5);
													//VALUEを生成し追加する
													item5 = doc.createElement("value");
													item5.appendChild(doc.createTextNode(cookieData.getValue()));
													item4.appendChild(item5);
												}
												item3.appendChild(item4);
												// i counts every entry, null ones included, so ids
												// stay in step with list positions.
												i++;
											}
										}
									}
								}
								// beforelog is appended whether or not BeforeLogInfo existed.
								item2.appendChild(item3);
								
								//Check_File_Versionを生成する
								item3 = doc.createElement("check_file_version");
								
								CheckFileVersionCommandInfo cfvc = cgoi.getCheckFileVersionCommandInfo();
								// With no CheckFileVersionCommandInfo, check_file_version is
								// written empty.
								if(cfvc != null){
									//Useを生成
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(cfvc.getUse())));
									item3.appendChild(item4);
									//Check_Commandを生成
									item4 = doc.createElement("check_command");
									String checkCommand = cfvc.getCheckFileVersionCommand();
									if(checkCommand != null){
										item4.appendChild(doc.createTextNode(checkCommand));
									}
									item3.appendChild(item4);
									//Check_firm_version_key_stringを生成
									item4 = doc.createElement("check_firm_version_key_string");
									String keyString = cfvc.getCheckFirmVersionKeyString();
									if(keyString != null){
										item4.appendChild(doc.createTextNode(keyString));
									}
									item3.appendChild(item4);
									//Check_firm_version_token_numberを生成
									item4 = doc.createElement("check_firm_version_token_number");
									// The int is written as decimal text, which Integer.parseInt
									// reads back; 3 is written as 3.
									item4.appendChild(doc.createTextNode(String.valueOf(cfvc.getCheckFirmVersionTokenNumber())));
									item3.appendChild(item4);
									//Check_firm_version_end_key_stringを生成
									item4 = doc.createElement("check_firm_version_end_key_string");
									String endKeyString = cfvc.getCheckFirmVersionEndKeyString();
									if(endKeyString != null){
										item4.appendChild(doc.createTextNode(endKeyString));
									}
									item3.appendChild(item4);
									//Check_Patch_Version_Line_Key_Stringを生成
									item4 = doc.createElement("check_patch_version_line_key_string");
									String lineKeyString = cfvc.getCheckPatchVersionLineKeyString();
									if(lineKeyString != null){
										item4.appendChild(doc.createTextNode(lineKeyString));
									}
									item3.appendChild(item4);
									//Check_Patch_Version_Key_Stringを生成
									item4 = doc.createElement("check_patch_version_key_string");
									String patchKeyString = cfvc.getCheckPatchVersionKeyString();
									if(patchKeyString != null){
										item4.appendChild(doc.createTextNode(patchKeyString));
									}
									item3.appendChild(item4);
									//Urlを生成
									item4 = doc.createElement("url");
									// The URL comes from the info object, where the reader stored
									// it.
									String url = cfvc.getURL();
									if(url != null){
										item4.appendChild(doc.createTextNode(url));
									}
									item3.appendChild(item4);
									
									
									//Httpheaderを生成する
									HttpHeaderData httpHeaderData = cfvc.getHttpHeaderData();
									// Header fields are written only when the header exists, with
									// the same empty-method rule as above.
									if(httpHeaderData != null){
										//Request_Methodを生成
										item4 = doc.createElement("request_method");
										HttpHeaderData.REQUEST_METHOD method = httpHeaderData.getMethod();
										String headerPart = "";
										if(method == HttpHeaderData.REQUEST_METHOD.GET){
											headerPart = "get";
										}else if(method == HttpHeaderData.REQUEST_METHOD.POST){
											headerPart = "post";
										}
										item4.appendChild(doc.createTextNode(headerPart));
										item3.appendChild(item4);
										//Acceptを生成
										item4 = doc.createElement("accept");
										headerPart = httpHeaderData.getAccept();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//Accept_Languageを生成
										item4 = doc.createElement("accept_language");
										headerPart = httpHeaderData.getAcceptLanguage();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//accept_encodingを生成
										item4 = doc.createElement("accept_encoding");
										headerPart = httpHeaderData.getAcceptEncoding();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//connectionを生成
										item4 = doc.createElement("connection");
										headerPart = httpHeaderData.getConnection();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										
										//CookieDataを生成する
										List<CookieData> cookieDataList = httpHeaderData.getCookieDataList();
										// Cookies are numbered from 1, like beforelog's.
										if((cookieDataList != null) && (cookieDataList.size() > 0)){
											int i = 1;
											Iterator<CookieData> it2 = cookieDataList.iterator();
											while(it2.hasNext()){
												//Cookieエレメントにid設定
												item4 = doc.createElement("cookie");
												item4.setAttribute("id", String.valueOf(i));
												CookieData cookieData = it2.next();
												if(cookieData != null){
													//nameを生成し追加する
													item5 = doc.createElement("name");
													item5.appendChild(doc.createTextNode(cookieData.getName()));
													item4.appendChild(item5);
													//valueを生成し追加する
													item5 = doc.createElement("value");
													item5.appendChild(doc.createTextNode(cookieData.getValue()));
													item4.appendChild(item5);
												}
												item3.appendChild(item4);
												i++;
											}
										}
									}
									//CheckStringDataを生成する
									List<CheckStringData> firmCheckStringDataList = cfvc.getFirmCheckStringDataList();
									// A null list writes nothing, and
									// createDeleteStringInfoElement also returns null for an empty
									// one, so an absent list and an empty list give the same
									// output.
									if(firmCheckStringDataList != null){
										Element deleteStringItem = createDeleteStringInfoElement( doc, firmCheckStringDataList, "firm_delete_string_info");
										if(deleteStringItem != null){
											item3.appendChild(deleteStringItem);
										}
									}
									List<CheckStringData> patchCheckStringDataList = cfvc.getPatchCheckStringDataList();
									// Patch rules are written the same way, under their own tag.
									if(patchCheckStringDataList != null){
										Element deleteStringItem = createDeleteStringInfoElement( doc, patchCheckStringDataList, "patch_delete_string_info");
										if(deleteStringItem != null){
											item3.appendChild(deleteStringItem);
										}
									}
								}
								// Appended whether or not the info existed.
								item2.appendChild(item3);
								
								//DeleteFileを生成する
								item3 = doc.createElement("delete_file");
								
								DeleteFileCommandInfo dfc = cgoi.getDeleteFileCommandInfo();
								// With no DeleteFileCommandInfo, delete_file is written empty.
								if(dfc != null){
									//Useを生成
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(dfc.getUse())));
									item3.appendChild(item4);
									//Firmを生成
									item4 = doc.createElement("firm");
									//firm_delete_commandsを生成
									List<String> firmDeleteCommands = dfc.getFirmDeleteCommands();
									// The firm delete lists number ids from 0. An empty or null
									// list writes one element with id 0 and no text.
									if((firmDeleteCommands != null) && (firmDeleteCommands.size() > 0)){
										Iterator<String> it2 = firmDeleteCommands.iterator();
										int i = 0;
										while(it2.hasNext()){
											item5 = doc.createElement("delete_command");
											item5.setAttribute("id", String.valueOf(i++));
											// toString on a String entry gives the same text. A
											// null entry would throw and send the whole write to
											// the catch.
											item5.appendChild(doc.createTextNode(it2.next().toString()));
											item4.appendChild(item5);
										}
									}
									else{
										//エレメントがない場合エレメントだけ作成
										item5 = doc.createElement("delete_command");
										item5.setAttribute("id", String.valueOf(0));
										item4.appendChild(item5);
									}
									//firm Reply Success Stringを生成
									List<String> firmDeleteReplySuccesses = dfc.getFirmDeleteReplySuccessStrings();
									// Success strings follow the same numbering from 0 and the
									// same placeholder rule.
									if((firmDeleteReplySuccesses != null) && (firmDeleteReplySuccesses.size() > 0)){
										Iterator<String> it2 = firmDeleteReplySuccesses.iterator();
										int i = 0;
										while(it2.hasNext()){
											item5 = doc.createElement("reply_success_string");
											item5.setAttribute("id", String.valueOf(i++));
											item5.appendChild(doc.createTextNode(it2.next().toString()));
											item4.appendChild(item5);
										}
									}
									else{
										//エレメントがない場合エレメントだけ作成
										item5 = doc.createElement("reply_success_string");
										item5.setAttribute("id", String.valueOf(0));
										item4.appendChild(item5);
									}
									//firm Reply Warning Stringを生成
									List<String> firmDeleteReplyWarnigs = dfc.getFirmDeleteReplyWarningStrings();
									if((firmDeleteReplyWarnigs != null) && (firmDeleteReplyWarnigs.size() > 0)){
										Iterator<String> it2 = firmDeleteReplyWarnigs.iterator();
										int i = 0;
										while(it2.hasNext()){
											item5 = doc.createElement("reply_warning_string");
											item5.setAttribute("id", String.valueOf(i++));
											item5.appendChild(doc.createTextNode(it2.next().toString()));
											item4.appendChild(item5);
										}
									}
									else{
										//エレメントがない場合エレメントだけ作成
										item5 = doc.createElement("reply_warning_string");
										item5.setAttribute("id", String.valueOf(0));
										item4.appendChild(item5);
									}
									//firm Reply Error Stringを生成
									List<String> firmDeleteReplyErrors = dfc.getFirmDeleteReplyErrorStrings();
									if((firmDeleteReplyErrors != null) && (firmDeleteReplyErrors.size() > 0)){
										Iterator<String> it2 = firmDeleteReplyErrors.iterator();
										int i = 0;
										while(it2.hasNext()){
											item5 = doc.createElement("reply_error_string");
											item5.setAttribute("id", String.valueOf(i++));
											item5.appendChild(doc.createTextNode(it2.next().toString()));
											item4.appendChild(item5);
										}
									}
									else{
										//エレメントがない場合エレメントだけ作成
										item5 = doc.createElement("reply_error_string");
										item5.setAttribute("id", String.valueOf(0));
										item4.appendChild(item5);
									}
									
									// The firm element is appended after all four of its lists.
									item3.appendChild(item4);
									
									//patch delete commandを生成する
									item4 = doc.createElement("patch");
									//delete command
									item5 = doc.createElement("delete_command");
									// Patch, help and config each write exactly four elements,
									// with empty text for any null value.
									String patchDeleteCommand = dfc.getPatchDeleteCommand();
									if(patchDeleteCommand != null){
										item5.appendChild(doc.createTextNode(patchDeleteCommand));
									}
									item4.appendChild(item5);
									//reply success string
									item5 = doc.createElement("reply_success_string");
									String patchReplySuccess = dfc.getPatchDeleteReplySuccessString();
									if(patchReplySuccess != null){
										item5.appendChild(doc.createTextNode(patchReplySuccess));
									}
									item4.appendChild(item5);
									//reply warning string
									item5 = doc.createElement("reply_warning_string");
									String patchReplyWarning = dfc.getPatchDeleteReplyWarningString();
									if(patchReplyWarning != null){
										item5.appendChild(doc.createTextNode(patchReplyWarning));
									}
									item4.appendChild(item5);
									//reply error string
									item5 = doc.createElement("reply_error_string");
									String patchReplyError = dfc.getPatchDeleteReplyErrorString();
									if(patchReplyError != null){
										item5.appendChild(doc.createTextNode(patchReplyError));
									}
									item4.appendChild(item5);
									// patch is appended after its four fields.
									item3.appendChild(item4);
									
									//help delete commandを生成する
									item4 = doc.createElement("help");
									//delete command
									item5 = doc.createElement("delete_command");
									// Help deletion is written like patch.
									String helpDeleteCommand = dfc.getHelpDeleteCommand();
									if(helpDeleteCommand != null){
										item5.appendChild(doc.createTextNode(helpDeleteCommand));
									}
									item4.appendChild(item5);
									//reply success string
									item5 = doc.createElement("reply_success_string");
									String helpReplySuccess = dfc.getHelpDeleteReplySuccessString();
									if(helpReplySuccess != null){
										item5.appendChild(doc.createTextNode(helpReplySuccess));
									}
									item4.appendChild(item5);
									//reply warning string
									item5 = doc.createElement("reply_warning_string");
									String helpReplyWarning = dfc.getHelpDeleteReplyWarningString();
									if(helpReplyWarning != null){
										item5.appendChild(doc.createTextNode(helpReplyWarning));
									}
									item4.appendChild(item5);
									//reply error string
									item5 = doc.createElement("reply_error_string");
									String helpReplyError = dfc.getHelpDeleteReplyErrorString();
									if(helpReplyError != null){
										item5.appendChild(doc.createTextNode(helpReplyError));
									}
									item4.appendChild(item5);
									item3.appendChild(item4);
									
									//config
									item4 = doc.createElement("config");
									//delete command
									item5 = doc.createElement("delete_command");
									// Config deletion is written like patch.
									String configDeleteCommand = dfc.getConfigDeleteCommand();
									if(configDeleteCommand != null){
										item5.appendChild(doc.createTextNode(configDeleteCommand));
									}
									item4.appendChild(item5);
									//reply success string
									item5 = doc.createElement("reply_success_string");
									String configReplySuccess = dfc.getConfigDeleteReplySuccessString();
									if(configReplySuccess != null){
										item5.appendChild(doc.createTextNode(configReplySuccess));
									}
									item4.appendChild(item5);
									//reply warning string
									item5 = doc.createElement("reply_warning_string");
									String configReplyWarning = dfc.getConfigDeleteReplyWarningString();
									if(configReplyWarning != null){
										item5.appendChild(doc.createTextNode(configReplyWarning));
									}
									item4.appendChild(item5);
									//reply error string
									item5 = doc.createElement("reply_error_string");
									String configReplyError = dfc.getConfigDeleteReplyErrorString();
									if(configReplyError != null){
										item5.appendChild(doc.createTextNode(configReplyError));
									}
									item4.appendChild(item5);
									item3.appendChild(item4);
								}
								// delete_file is appended whether or not the info existed.
								item2.appendChild(item3);
								
								//Compactionを生成する
								item3 = doc.createElement("compaction");
								
								CompactionInfo ci = cgoi.getCompactionInfo();
								// With no CompactionInfo, compaction is written empty.
								if(ci != null){
									//Use
									item4 = doc.createElement("use");
									// The boolean is written as true or false text.
									item4.appendChild(doc.createTextNode(String.valueOf(ci.getUse())));
									item3.appendChild(item4);
									//compaction command
									item4 = doc.createElement("compaction_command");
									String compactionCommand = ci.getCompactionCommand();
									if(compactionCommand != null){
										item4.appendChild(doc.createTextNode(compactionCommand));
									}
									item3.appendChild(item4);
									//reply success string
									item4 = doc.createElement("reply_success_string");
									// Only success and error replies exist for compaction.
									String compactionReplySuccess = ci.getReplySuccessString();
									if(compactionReplySuccess != null){
										item4.appendChild(doc.createTextNode(compactionReplySuccess));
									}
									item3.appendChild(item4);
									//reply error string
									item4 = doc.createElement("reply_error_string");
									String compactionReplyError = ci.getReplyErrorString();
									if(compactionReplyError != null){
										item4.appendChild(doc.createTextNode(compactionReplyError));
									}
									item3.appendChild(item4);
								}
								// Appended whether or not the info existed.
								item2.appendChild(item3);
								
								
								//BackupConfig
								item3 = doc.createElement("backup_config");
								
								BackupConfigCommandInfo bcc = cgoi.getBackupConfigCommandInfo();
								// With no BackupConfigCommandInfo, backup_config is written empty.
								if(bcc != null){
									//use
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(bcc.getUse())));
									item3.appendChild(item4);
									//protocol
									item4 = doc.createElement("protocol");
									String protocol = bcc.getGetConfigProtocol();
									if(protocol != null){
										item4.appendChild(doc.createTextNode(protocol));
									}
									item3.appendChild(item4);
									//filename
									item4 = doc.createElement("filename");
									String filename = bcc.getConfigFileName();
									if(filename != null){
										item4.appendChild(doc.createTextNode(filename));
									}
									item3.appendChild(item4);
									//password
									item4 = doc.createElement("password");
									// Written as plain text, in the same form the reader stored
									// it.
									String password = bcc.getPassword();
									if(password != null){
										item4.appendChild(doc.createTextNode(password));
									}
									item3.appendChild(item4);
									//get current config command
									item4 = doc.createElement("get_current_config_command");
									String getCurrentConfigCommand = bcc.getGetCurrentConfigCommandString();
									if(getCurrentConfigCommand != null){
										item4.appendChild(doc.createTextNode(getCurrentConfigCommand));
									}
									item3.appendChild(item4);
									//get current config key find string
									item4 = doc.createElement("get_current_config_key_find_string");
									String getCurrentKeyFindString = bcc.getGetCurrentConfigKeyFindString();
									if(getCurrentKeyFindString != null){
										item4.appendChild(doc.createTextNode(getCurrentKeyFindString));
									}
									item3.appendChild(item4);
									//get current config key find string end
									item4 = doc.createElement("get_current_config_key_find_string_end");
									String getCurrentKeyFindStringEnd = bcc.getGetCurrentConfigKeyFindStringEnd();
									if(getCurrentKeyFindStringEnd != null){
										item4.appendChild(doc.createTextNode(getCurrentKeyFindStringEnd));
									}
									item3.appendChild(item4);
									//backup config command
									item4 = doc.createElement("get_backup_config_command");
									String getBackupConfigCommand = bcc.getGetBackupConfigCommandString();
									if(getBackupConfigCommand != null){
										item4.appendChild(doc.createTextNode(getBackupConfigCommand));
									}
									item3.appendChild(item4);
									//delete from top
									item4 = doc.createElement("delete_line_count_from_top");
									// Ints are written as decimal text, matching Integer.parseInt
									// in the reader.
									item4.appendChild(doc.createTextNode(String.valueOf(bcc.getDeleteLineCountFromTop())));
									item3.appendChild(item4);
									//delete from bottom
									item4 = doc.createElement("delete_line_count_from_bottom");
									item4.appendChild(doc.createTextNode(String.valueOf(bcc.getDeleteLineCountFromBottom())));
									item3.appendChild(item4);
									//delete from left
									item4 = doc.createElement("delete_from_left_key_string");
									String deleteFromLeftKeyString = bcc.getDeleteFromLeftKeyString();
									if(deleteFromLeftKeyString != null){
										item4.appendChild(doc.createTextNode(deleteFromLeftKeyString));
									}
									item3.appendChild(item4);
									//knowledge
									item4 = doc.createElement("knowledge_config_string");
									String knowledgeConfigString = bcc.getKnowledgeConfigString();
									if(knowledgeConfigString != null){
										item4.appendChild(doc.createTextNode(knowledgeConfigString));
									}
									item3.appendChild(item4);
									//form_var_name
									item4 = doc.createElement("form_var_name");
									// The form values come from the info object, where the reader
									// put them.
									String formVarName = bcc.getFormVarName();
									if(formVarName != null){
										item4.appendChild(doc.createTextNode(formVarName));
									}
									item3.appendChild(item4);
									//form_var_method
									item4 = doc.createElement("form_var_method");
									String formVarMethod = bcc.getFormVarMethod();
									if(formVarMethod != null){
										item4.appendChild(doc.createTextNode(formVarMethod));
									}
									item3.appendChild(item4);
									//form_var_action
									item4 = doc.createElement("form_var_action");
									String formVarAction = bcc.getFormVarAction();
									if(formVarAction != null){
										item4.appendChild(doc.createTextNode(formVarAction));
									}
									item3.appendChild(item4);
									//content_type
									item4 = doc.createElement("content_type");
									String contentType = bcc.getContentType();
									if(contentType != null){
										item4.appendChild(doc.createTextNode(contentType));
									}
									item3.appendChild(item4);
									//Referer
									item4 = doc.createElement("referer");
									String referer = bcc.getReferer();
									if(referer != null){
										item4.appendChild(doc.createTextNode(referer));
									}
									item3.appendChild(item4);
									//URL
									item4 = doc.createElement("url");
									// The URL comes from the info object.
									String url = bcc.getURL();
									if(url != null){
										item4.appendChild(doc.createTextNode(url));
									}
									item3.appendChild(item4);
									//HttpHeaderData
									HttpHeaderData httpHeaderData = bcc.getHttpHeaderData();
									// Only the method, the accept fields and connection come from
									// the header here; backup_config's header has no cookies.
									if(httpHeaderData != null){
										//Request Method
										item4 = doc.createElement("request_method");
										HttpHeaderData.REQUEST_METHOD method = httpHeaderData.getMethod();
										String headerPart = "";
										if(method == HttpHeaderData.REQUEST_METHOD.GET){
											headerPart = "get";
										}else if(method == HttpHeaderData.REQUEST_METHOD.POST){
											headerPart = "post";
										}
										item4.appendChild(doc.createTextNode(headerPart));
										item3.appendChild(item4);
										//accept
										item4 = doc.createElement("accept");
										headerPart = httpHeaderData.getAccept();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//accept language
										item4 = doc.createElement("accept_language");
										headerPart = httpHeaderData.getAcceptLanguage();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//accept encoding
										item4 = doc.createElement("accept_encoding");
										headerPart = httpHeaderData.getAcceptEncoding();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//connection
										item4 = doc.createElement("connection");
										headerPart = httpHeaderData.getConnection();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
									}
									//sysname_string
									item4 = doc.createElement("sysname_key_string");
									String sysNameKeyString = bcc.getSysnameKeyString();
									if(sysNameKeyString != null){
										item4.appendChild(doc.createTextNode(sysNameKeyString));
									}
									item3.appendChild(item4);
									//extension
									item4 = doc.createElement("extension");
									String extension = bcc.getExtension();
									if(extension != null){
										item4.appendChild(doc.createTextNode(extension));
									}
									item3.appendChild(item4);
									//backup_ftp_command
									int i = 0;
									ArrayList<String> backupFtpCommands = (ArrayList<String>)bcc.getBackupFtpCommands();
									// Ids count from 0. An empty or null list writes one element
									// with id 0 and empty text, so the tag is still present.
									if((backupFtpCommands != null) && (backupFtpCommands.size() > 0)){
										Iterator<String> it1 = backupFtpCommands.iterator();
										while(it1.hasNext()){
											item4 = doc.createElement("backup_ftp_commands");
											item4.setAttribute("id", String.valueOf(i++));
											item4.appendChild(doc.createTextNode(it1.next().toString()));
											item3.appendChild(item4);
										}
									}
									else{ 
										//エレメントがない場合エレメントだけ作成
										item4 = doc.createElement("backup_ftp_commands");
										item4.setAttribute("id", String.valueOf(i++));
										item4.appendChild(doc.createTextNode(""));
										item3.appendChild(item4);
									}
								}
								// backup_config is appended whether or not the info existed.
								item2.appendChild(item3);
								
							
								//TransferFilesInfo
								item3 = doc.createElement("transfer_files");
								
								TransferFilesInfo tfi = cgoi.getTransferFilesInfo();
								// With no TransferFilesInfo, transfer_files is written empty.
								if(tfi != null){
									//Use
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(tfi.getUse())));
									item3.appendChild(item4);
									//Transfer_protocol_name
									item4 = doc.createElement("protocol");
									String protocol = tfi.getTransferProtocolName();
									if(protocol != null){
										item4.appendChild(doc.createTextNode(protocol));
									}
									item3.appendChild(item4);
									//Transfer_firm_commands
									List<String> transferFirmCommands = tfi.getTransferFirmCommands();
									// The firmware command and reply lists number ids from 1,
									// while their empty placeholders get id 0.
									if((transferFirmCommands != null) && (transferFirmCommands.size() > 0)){
										Iterator<String> it2 = transferFirmCommands.iterator();
										int i = 0;
										while(it2.hasNext()){
											item4 = doc.createElement("transfer_firm_command");
											item4.setAttribute("id", String.valueOf(++i));
											item4.appendChild(doc.createTextNode(it2.next().toString()));
											item3.appendChild(item4);
										}
									}
									else{
										//エレメントがない場合エレメントだけ作成
										item4 = doc.createElement("transfer_firm_command");
										item4.setAttribute("id", String.valueOf(0));
										item3.appendChild(item4);
									}
									//reply firm success string
									List<String> replyFirmSuccesses = tfi.getTransferFirmReplySuccessStrings();
									// Success strings are numbered the same way.
									if((replyFirmSuccesses != null) && (replyFirmSuccesses.size() > 0)){
										Iterator<String> it2 = replyFirmSuccesses.iterator();
										int i = 0;
										while(it2.hasNext()){
											item4 = doc.createElement("reply_firm_success_string");
											item4.setAttribute("id", String.valueOf(++i));
											item4.appendChild(doc.createTextNode(it2.next().toString()));
											item3.appendChild(item4);
										}
									}
									else{
										//エレメントがない場合エレメントだけ作成
										item4 = doc.createElement("reply_firm_success_string");
										item4.setAttribute("id", String.valueOf(0));
										item3.appendChild(item4);
									}
									//reply firm warning string
									List<String> replyFirmWarnings = tfi.getTransferFirmReplyWarningStrings();
									// Warning strings are numbered the same way.
									if((replyFirmWarnings != null) && (replyFirmWarnings.size() > 0)){
										Iterator<String> it2 = replyFirmWarnings.iterator();
										int i = 0;
										while(it2.hasNext()){
											item4 = doc.createElement("reply_firm_warning_string");
											item4.setAttribute("id", String.valueOf(++i));
											item4.appendChild(doc.createTextNode(it2.next().toString()));
											item3.appendChild(item4);
										}
									}
									else{
										//エレメントがない場合エレメントだけ作成
										item4 = doc.createElement("reply_firm_warning_string");
										item4.setAttribute("id", String.valueOf(0));
										item3.appendChild(item4);
									}
									//reply firm error string
									List<String> replyFirmErrors = tfi.getTransferFirmReplyErrorStrings();
									// Error strings are numbered the same way.
									if((replyFirmErrors != null) && (replyFirmErrors.size() > 0)){
										Iterator<String> it2 = replyFirmErrors.iterator();
										int i = 0;
										while(it2.hasNext()){
											item4 = doc.createElement("reply_firm_error_string");
											item4.setAttribute("id", String.valueOf(++i));
											item4.appendChild(doc.createTextNode(it2.next().toString()));
											item3.appendChild(item4);
										}
									}
									else{
										//エレメントがない場合エレメントだけ作成
										item4 = doc.createElement("reply_firm_error_string");
										item4.setAttribute("id", String.valueOf(0));
										item3.appendChild(item4);
									}
									//Transfer_patch_command
									item4 = doc.createElement("transfer_patch_command");
									// Patch, help, config and other files each write one command
									// and three replies, with empty text when null.
									String transferPatchCommand = tfi.getTransferPatchCommand();
									if(transferPatchCommand != null){
										item4.appendChild(doc.createTextNode(transferPatchCommand));
									}
									item3.appendChild(item4);
									//reply patch success string
									item4 = doc.createElement("reply_patch_success_string");
									String patchReplySuccess = tfi.getTransferPatchReplySuccessString();
									if(patchReplySuccess != null){
										item4.appendChild(doc.createTextNode(patchReplySuccess));
									}
									item3.appendChild(item4);
									//reply patch warning string
									item4 = doc.createElement("reply_patch_warning_string");
									String patchReplyWarning = tfi.getTransferPatchReplyWarningString();
									if(patchReplyWarning != null){
										item4.appendChild(doc.createTextNode(patchReplyWarning));
									}
									item3.appendChild(item4);
									//reply patch error string
									item4 = doc.createElement("reply_patch_error_string");
									String patchReplyError = tfi.getTransferPatchReplyErrorString();
									if(patchReplyError != null){
										item4.appendChild(doc.createTextNode(patchReplyError));
									}
									item3.appendChild(item4);
									//Transfer_help_command
									item4 = doc.createElement("transfer_help_command");
									String transferHelpCommand = tfi.getTransferHelpCommand();
									if(transferHelpCommand != null){
										item4.appendChild(doc.createTextNode(transferHelpCommand));
									}
									item3.appendChild(item4);
									//reply help success string
									item4 = doc.createElement("reply_help_success_string");
									String replyHelpSuccess = tfi.getTransferHelpReplySuccessString();
									if(replyHelpSuccess != null){
										item4.appendChild(doc.createTextNode(replyHelpSuccess));
									}
									item3.appendChild(item4);
									//reply help warning string
									item4 = doc.createElement("reply_help_warning_string");
									String replyHelpWarning = tfi.getTransferHelpReplyWarningString();
									if(replyHelpWarning != null){
										item4.appendChild(doc.createTextNode(replyHelpWarning));
									}
									item3.appendChild(item4);
									//reply help error string
									item4 = doc.createElement("reply_help_error_string");
									String replyHelpError = tfi.getTransferHelpReplyErrorString();
									if(replyHelpError != null){
										item4.appendChild(doc.createTextNode(replyHelpError));
									}
									item3.appendChild(item4);
									//Transfer_config_command
									item4 = doc.createElement("transfer_config_command");
									String transferConfigCommand = tfi.getTransferConfigCommand();
									if(transferConfigCommand != null){
										item4.appendChild(doc.createTextNode(transferConfigCommand));
									}
									item3.appendChild(item4);
									//reply config success string
									item4 = doc.createElement("reply_config_success_string");
									String replyConfigSuccess = tfi.getTransferConfigReplySuccessString();
									if(replyConfigSuccess != null){
										item4.appendChild(doc.createTextNode(replyConfigSuccess));
									}
									item3.appendChild(item4);
									//reply config warning string
									item4 = doc.createElement("reply_config_warning_string");
									String replyConfigWarning = tfi.getTransferConfigReplyWarningString();
									if(replyConfigWarning != null){
										item4.appendChild(doc.createTextNode(replyConfigWarning));
									}
									item3.appendChild(item4);
									//reply config error string
									item4 = doc.createElement("reply_config_error_string");
									String replyConfigError = tfi.getTransferConfigReplyErrorString();
									if(replyConfigError != null){
										item4.appendChild(doc.createTextNode(replyConfigError));
									}
									item3.appendChild(item4);
									//Transfer_other_command
									item4 = doc.createElement("transfer_others_command");
									String transferOthersCommand = tfi.getTransferOthersCommand();
									if(transferOthersCommand != null){
										item4.appendChild(doc.createTextNode(transferOthersCommand));
									}
									item3.appendChild(item4);
									//reply other success string
									item4 = doc.createElement("reply_other_success_string");
									String replyOthersSuccess = tfi.getTransferOthersReplySuccessString();
									if(replyOthersSuccess != null){
										item4.appendChild(doc.createTextNode(replyOthersSuccess));
									}
									item3.appendChild(item4);
									//reply other warning string
									item4 = doc.createElement("reply_other_warning_string");
									String replyOthersWarning = tfi.getTransferOthersReplyWarningString();
									if(replyOthersWarning != null){
										item4.appendChild(doc.createTextNode(replyOthersWarning));
									}
									item3.appendChild(item4);
									//reply other error string
									item4 = doc.createElement("reply_other_error_string");
									String replyOthersError = tfi.getTransferOthersReplyErrorString();
									if(replyOthersError != null){
										item4.appendChild(doc.createTextNode(replyOthersError));
									}
									item3.appendChild(item4);
									//check reboot ping
									item4 = doc.createElement("check_reboot_ping");
									// The boolean is written as true or false.
									item4.appendChild(doc.createTextNode(String.valueOf(tfi.getCheckRebootPing())));
									item3.appendChild(item4);
									//transfer sleep time
									item4 = doc.createElement("start_tftp_sleep_time");
									// The int is written as decimal text and read back by
									// Integer.parseInt.
									item4.appendChild(doc.createTextNode(String.valueOf(tfi.getTransferSleepTime())));
									item3.appendChild(item4);
									//firm other Headers
									item4 = doc.createElement("firm_other_headers");
									String firmOtherHeaders = tfi.getFirmOtherHeaders();
									if(firmOtherHeaders != null){
										// Each LF in the header block becomes CRLF before writing;
										// see getConvertLfToCrLf.
										firmOtherHeaders = getConvertLfToCrLf(firmOtherHeaders);
										item4.appendChild(doc.createTextNode(firmOtherHeaders));
									}
									item3.appendChild(item4);
									//firm mime headers
									item4 = doc.createElement("firm_mime_headers");
									String firmMimeHeaders = tfi.getFirmMimeHeaders();
									if(firmMimeHeaders != null){
										// Same LF to CRLF conversion for the MIME headers.
										firmMimeHeaders = getConvertLfToCrLf(firmMimeHeaders);
										item4.appendChild(doc.createTextNode(firmMimeHeaders));
									}
									item3.appendChild(item4);
									//firm header end
									item4 = doc.createElement("firm_header_end");
									// firm_header_end is written as stored, without that
									// conversion.
									String firmHeaderEnd = tfi.getFirmHeaderEnd();
									if(firmHeaderEnd != null){
										item4.appendChild(doc.createTextNode(firmHeaderEnd));
									}
									item3.appendChild(item4);
									//firm http header data
									HttpHeaderData firmHttpHeaderData = tfi.getFirmHttpHeaderData();
									// The firm_ header fields are written only when the header
									// exists; the URL has its own firm_url tag here.
									if(firmHttpHeaderData != null){
										String headerPart = "";
										//firm_url
										item4 = doc.createElement("firm_url");
										headerPart = firmHttpHeaderData.getUrl();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//firm request method
										item4 = doc.createElement("firm_request_method");
										HttpHeaderData.REQUEST_METHOD method = firmHttpHeaderData.getMethod();
										// Empty text for any method other than GET or POST.
										headerPart = "";
										if(method == HttpHeaderData.REQUEST_METHOD.GET){
											headerPart = "get";
										}else if(method == HttpHeaderData.REQUEST_METHOD.POST){
											headerPart = "post";
										}
										item4.appendChild(doc.createTextNode(headerPart));
										item3.appendChild(item4);
										//firm accept
										item4 = doc.createElement("firm_accept");
										headerPart = firmHttpHeaderData.getAccept();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//firm accept language
										item4 = doc.createElement("firm_accept_language");
										headerPart = firmHttpHeaderData.getAcceptLanguage();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//firm content type
										item4 = doc.createElement("firm_content_type");
										headerPart = firmHttpHeaderData.getContentType();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//firm accept encoding
										item4 = doc.createElement("firm_accept_encoding");
										headerPart = firmHttpHeaderData.getAcceptEncoding();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//firm connection
										item4 = doc.createElement("firm_connection");
										headerPart = firmHttpHeaderData.getConnection();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//firm cache control
										item4 = doc.createElement("firm_cache_control");
										headerPart = firmHttpHeaderData.getCacheControl();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//firm mime data
										List<MimeData> firmMimeDataList = firmHttpHeaderData.getMimeDataList();
										// MIME parts get ids from 1, and nothing is written for an
										// empty or null list.
										if((firmMimeDataList != null) && (firmMimeDataList.size() > 0)){
											int i = 1;
											Iterator<MimeData> it2 = firmMimeDataList.iterator();
											while(it2.hasNext()){
												item4 = doc.createElement("firm_mime_data");
												item4.setAttribute("id", String.valueOf(i));
												MimeData mimeData = it2.next();
												if(mimeData != null){
													//type
													item5 = doc.createElement("type");
													MimeData.MIME_DATA_TYPE type = mimeData.getType();
													// FORM is written as form, and every other type,
													// null included, as file.
													if(type == MimeData.MIME_DATA_TYPE.FORM){
														item5.appendChild(doc.createTextNode("form"));
													}else{
														item5.appendChild(doc.createTextNode("file"));
													}
													item4.appendChild(item5);
													
													item5 = doc.createElement("name");
													item5.appendChild(doc.createTextNode(mimeData.getName()));
													item4.appendChild(item5);
													item5 = doc.createElement("value");
													item5.appendChild(doc.createTextNode(mimeData.getValue()));
													item4.appendChild(item5);
												}
												item3.appendChild(item4);
												// Counts null entries too, keeping ids in step with
												// list positions.
												i++;
											}
										}
										//firm cookie data
										List<CookieData> firmCookieDataList = firmHttpHeaderData.getCookieDataList();
										// Firmware cookies are numbered from 1.
										if((firmCookieDataList != null) && (firmCookieDataList.size() > 0)){
											int i = 1;
											Iterator<CookieData> it2 = firmCookieDataList.iterator();
											while(it2.hasNext()){
												item4 = doc.createElement("firm_cookie");
												item4.setAttribute("id", String.valueOf(i));
												CookieData cookieData = it2.next();
												if(cookieData != null){
													item5 = doc.createElement("name");
													item5.appendChild(doc.createTextNode(cookieData.getName()));
													item4.appendChild(item5);
													item5 = doc.createElement("value");
													item5.appendChild(doc.createTextNode(cookieData.getValue()));
													item4.appendChild(item5);
												}
												item3.appendChild(item4);
												i++;
											}
										}
									}
									//firm waittime
									item4 = doc.createElement("firm_waittime");
									// The int is written as decimal text.
									int firmWaitTime = tfi.getFirmWaittime();
									item4.appendChild(doc.createTextNode(String.valueOf(firmWaitTime)));
									item3.appendChild(item4);
									//config other headers
									item4 = doc.createElement("config_other_headers");
									String configOtherHeaders = tfi.getConfigOtherHeaders();
									if(configOtherHeaders != null){
										// LF to CRLF conversion for the config header blocks.
										configOtherHeaders = getConvertLfToCrLf(configOtherHeaders);
										item4.appendChild(doc.createTextNode(configOtherHeaders));
									}
									item3.appendChild(item4);
									//config mime headers
									item4 = doc.createElement("config_mime_headers");
									String configMimeHeaders = tfi.getConfigMimeHeaders();
									if(configMimeHeaders != null){
										configMimeHeaders = getConvertLfToCrLf(configMimeHeaders);
										item4.appendChild(doc.createTextNode(configMimeHeaders));
									}
									item3.appendChild(item4);
									//config header end
									item4 = doc.createElement("config_header_end");
									String configHeaderEnd = tfi.getConfigHeaderEnd();
									if(configHeaderEnd != null){
										// Unlike firm_header_end, config_header_end also gets the
										// LF to CRLF conversion.
										configHeaderEnd = getConvertLfToCrLf(configHeaderEnd);
										item4.appendChild(doc.createTextNode(configHeaderEnd));
									}
									item3.appendChild(item4);
									//config http header data
									HttpHeaderData configHttpHeaderData = tfi.getConfigHttpHeaderData();
									// Config header fields are written only when the header
									// exists.
									if(configHttpHeaderData != null){
										String headerPart = "";
										//config url
										item4 = doc.createElement("config_url");
										headerPart = configHttpHeaderData.getUrl();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//config request method
										item4 = doc.createElement("config_request_method");
										HttpHeaderData.REQUEST_METHOD method = configHttpHeaderData.getMethod();
										headerPart = "";
										if(method == HttpHeaderData.REQUEST_METHOD.GET){
											headerPart = "get";
										}else if(method == HttpHeaderData.REQUEST_METHOD.POST){
											headerPart = "post";
										}
										item4.appendChild(doc.createTextNode(headerPart));
										item3.appendChild(item4);
										//config accept
										item4 = doc.createElement("config_accept");
										headerPart = configHttpHeaderData.getAccept();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//config accept language
										item4 = doc.createElement("config_accept_language");
										headerPart = configHttpHeaderData.getAcceptLanguage();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//config content type
										item4 = doc.createElement("config_content_type");
										headerPart = configHttpHeaderData.getContentType();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//config accept encoding
										item4 = doc.createElement("config_accept_encoding");
										headerPart = configHttpHeaderData.getAcceptEncoding();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//config connection
										item4 = doc.createElement("config_connection");
										headerPart = configHttpHeaderData.getConnection();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//config cache control
										item4 = doc.createElement("config_cache_control");
										headerPart = configHttpHeaderData.getCacheControl();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//config mime data
										List<MimeData> configMimeDataList = configHttpHeaderData.getMimeDataList();
										// Config MIME parts are written like the firmware ones.
										if((configMimeDataList != null) && (configMimeDataList.size() > 0)){
											int i = 1;
											Iterator<MimeData> it2 = configMimeDataList.iterator();
											while(it2.hasNext()){
												item4 = doc.createElement("config_mime_data");
												item4.setAttribute("id", String.valueOf(i));
												MimeData mimeData = it2.next();
												if(mimeData != null){
													//type
													item5 = doc.createElement("type");
													MimeData.MIME_DATA_TYPE type = mimeData.getType();
													if(type == MimeData.MIME_DATA_TYPE.FORM){
														item5.appendChild(doc.createTextNode("form"));
													}else{
														item5.appendChild(doc.createTextNode("file"));
													}
													item4.appendChild(item5);
													
													item5 = doc.createElement("name");
													item5.appendChild(doc.createTextNode(mimeData.getName()));
													item4.appendChild(item5);
													item5 = doc.createElement("value");
													item5.appendChild(doc.createTextNode(mimeData.getValue()));
													item4.appendChild(item5);
												}
												item3.appendChild(item4);
												i++;
											}
										}
										//config cookie data
										List<CookieData> configCookieDataList = configHttpHeaderData.getCookieDataList();
										// Config cookies are numbered from 1.
										if((configCookieDataList != null) && (configCookieDataList.size() > 0)){
											int i = 1;
											Iterator<CookieData> it2 = configCookieDataList.iterator();
											while(it2.hasNext()){
												item4 = doc.createElement("config_cookie");
												item4.setAttribute("id", String.valueOf(i));
												CookieData cookieData = it2.next();
												if(cookieData != null){
													item5 = doc.createElement("name");
													item5.appendChild(doc.createTextNode(cookieData.getName()));
													item4.appendChild(item5);
													item5 = doc.createElement("value");
													item5.appendChild(doc.createTextNode(cookieData.getValue()));
													item4.appendChild(item5);
												}
												item3.appendChild(item4);
												i++;
											}
										}
									}
									//config waittime
									item4 = doc.createElement("config_waittime");
									// The int is written as decimal text.
									int configWaitTime = tfi.getConfigWaittime();
									item4.appendChild(doc.createTextNode(String.valueOf(configWaitTime)));
									item3.appendChild(item4);
									//transfer and set firm
									item4 = doc.createElement("transfer_and_set_firm");
									// Written as the stored int. A 2 read earlier is written as 2,
									// and a true read earlier, stored as 1, comes back as 1.
									int bTransferAndSetFirm = tfi.getNumTransferAndSetFirm();
									item4.appendChild(doc.createTextNode(String.valueOf(bTransferAndSetFirm)));
									item3.appendChild(item4);
									//use firm set pref
									item4 = doc.createElement("use_set_firm_pref");
									// The boolean is written as true or false.
									boolean useSetFirmPref = tfi.isUseFirmSetPref();
									item4.appendChild(doc.createTextNode(String.valueOf(useSetFirmPref)));
									item3.appendChild(item4);
									//firm pref セットファームプリフ実行コマンド
									item4 = doc.createElement("set_firm_pref");
									String setFirmPref = tfi.getFirmPrefSettingCommand();
									if(setFirmPref != null){
										// String.valueOf on a non-null String gives the same text.
										item4.appendChild(doc.createTextNode(String.valueOf(setFirmPref)));
									}
									item3.appendChild(item4);
									//set firm pref reply success
									item4 = doc.createElement("set_firm_pref_reply_success");
									String setFirmPrefReplySucess = tfi.getFirmPrefSettingReplySuccess();
									if(setFirmPrefReplySucess != null){
										item4.appendChild(doc.createTextNode(String.valueOf(setFirmPrefReplySucess)));
									}
									item3.appendChild(item4);
									//set firm pref reply error
									item4 = doc.createElement("set_firm_pref_reply_error");
									String setFirmPrefReplyError = tfi.getFirmPrefSettingReplyError();
									if(setFirmPrefReplyError != null){
										item4.appendChild(doc.createTextNode(String.valueOf(setFirmPrefReplyError)));
									}
									item3.appendChild(item4);
									//wait telnet disconnect
									item4 = doc.createElement("wait_telnet_disconnect");
									// The boolean is written as true or false.
									boolean waitTelnetDisconnect = tfi.getWaitTelnetDisconnect();
									item4.appendChild(doc.createTextNode(String.valueOf(waitTelnetDisconnect)));
									item3.appendChild(item4);
									//wait telnet disconnect timer
									item4 = doc.createElement("wait_telnet_disconnect_timer");
									// The int is written as decimal text.
									int waitTelnetDisconnectTimer = tfi.getWaitTelnetDisconnectTimer();
									item4.appendChild(doc.createTextNode(String.valueOf(waitTelnetDisconnectTimer)));
									item3.appendChild(item4);
									//use firm set temp
									item4 = doc.createElement("use_set_firm_temp");
									boolean useSetFirmTemp = tfi.isUseFirmSetTemp();
									item4.appendChild(doc.createTextNode(String.valueOf(useSetFirmTemp)));
									item3.appendChild(item4);
									//firm temp セットファームテンプ実行コマンド
									item4 = doc.createElement("set_firm_temp");
									String setFirmTemp = tfi.getFirmTempSettingCommand();
									if(setFirmTemp != null){
										item4.appendChild(doc.createTextNode(String.valueOf(setFirmTemp)));
									}
									item3.appendChild(item4);
									//set firm temp reply success
									item4 = doc.createElement("set_firm_temp_reply_success");
									String setFirmTempReplySuccess = tfi.getFirmTempSettingReplySuccess();
									if(setFirmTempReplySuccess != null){
										item4.appendChild(doc.createTextNode(String.valueOf(setFirmTempReplySuccess)));
									}
									item3.appendChild(item4);
									//set firm temp reply error
									item4 = doc.createElement("set_firm_temp_reply_error");
									String setFirmTempReplyError = tfi.getFirmTempSettingReplyError();
									if(setFirmTempReplyError != null){
										item4.appendChild(doc.createTextNode(String.valueOf(setFirmTempReplyError)));
									}
									item3.appendChild(item4);

									//transfer and set patch
									item4 = doc.createElement("transfer_and_set_patch");
									// Written as true or false, matching the Boolean.valueOf used
									// to read it.
									boolean bTransferAndSetPatch = tfi.isTransferAndSetPatch();
									item4.appendChild(doc.createTextNode(String.valueOf(bTransferAndSetPatch)));
									item3.appendChild(item4);
									//use patch set pref
									item4 = doc.createElement("use_set_patch_pref");
									boolean useSetPatchPref = tfi.isUsePatchSetPref();
									item4.appendChild(doc.createTextNode(String.valueOf(useSetPatchPref)));
									item3.appendChild(item4);
									//patch pref セットパッチプリフ実行コマンド
									item4 = doc.createElement("set_patch_pref");
									String setPatchPref = tfi.getPatchPrefSettingCommand();
									if(setPatchPref != null){
										item4.appendChild(doc.createTextNode(String.valueOf(setPatchPref)));
									}
									item3.appendChild(item4);
									//set patch pref reply success
									item4 = doc.createElement("set_patch_pref_reply_success");
									String setPatchPrefReplySuccess = tfi.getPatchPrefSettingReplySuccess();
									if(setPatchPrefReplySuccess != null){
										item4.appendChild(doc.createTextNode(String.valueOf(setPatchPrefReplySuccess)));
									}
									item3.appendChild(item4);
									//set patch pref reply error
									item4 = doc.createElement("set_patch_pref_reply_error");
									String setPatchPrefReplyError = tfi.getPatchPrefSettingReplyError();
									if(setPatchPrefReplyError != null){
										item4.appendChild(doc.createTextNode(String.valueOf(setPatchPrefReplyError)));
									}
									item3.appendChild(item4);
									//use patch set temp
									item4 = doc.createElement("use_set_patch_temp");
									boolean useSetPatchTemp = tfi.isUsePatchSetTemp();
									item4.appendChild(doc.createTextNode(String.valueOf(useSetPatchTemp)));
									item3.appendChild(item4);
									//patch temp セットパッチテンプ実行コマンド
									item4 = doc.createElement("set_patch_temp");
									String setPatchTemp = tfi.getPatchTempSettingCommand();
									if(setPatchTemp != null){
										item4.appendChild(doc.createTextNode(String.valueOf(setPatchTemp)));
									}
									item3.appendChild(item4);
									//set patch temp reply success
									item4 = doc.createElement("set_patch_temp_reply_success");
									String setPatchTempReplySuccess = tfi.getPatchTempSettingReplySuccess();
									if(setPatchTempReplySuccess != null){
										item4.appendChild(doc.createTextNode(String.valueOf(setPatchTempReplySuccess)));
									}
									item3.appendChild(item4);
									//set patch temp reply error
									item4 = doc.createElement("set_patch_temp_reply_error");
									String setPatchTempReplyError = tfi.getPatchTempSettingReplyError();
									if(setPatchTempReplyError != null){
										item4.appendChild(doc.createTextNode(String.valueOf(setPatchTempReplyError)));
									}
									item3.appendChild(item4);
									
									
									//transfer and set config
									item4 = doc.createElement("transfer_and_set_config");
									// Same int form as transfer_and_set_firm.
									int bTransferAndSetConfig = tfi.getNumTransferAndSetConfig();
									item4.appendChild(doc.createTextNode(String.valueOf(bTransferAndSetConfig)));
									item3.appendChild(item4);
									//set config
									item4 = doc.createElement("set_config");
									String setConfig = tfi.getConfigSettingCommand();
									if(setConfig != null){
										item4.appendChild(doc.createTextNode(String.valueOf(setConfig)));
									}
									item3.appendChild(item4);
									//config setting reply success
									item4 = doc.createElement("set_config_reply_success");
									String setConfigReplySuccess = tfi.getConfigSettingReplySuccess();
									if(setConfigReplySuccess != null){
										item4.appendChild(doc.createTextNode(String.valueOf(setConfigReplySuccess)));
									}
									item3.appendChild(item4);
									//config setting reply error
									item4 = doc.createElement("set_config_reply_error");
									String setConfigReplyError = tfi.getConfigSettingReplyError();
									if(setConfigReplyError != null){
										item4.appendChild(doc.createTextNode(String.valueOf(setConfigReplyError)));
									}
									item3.appendChild(item4);
									//reply error 可変長
									//Set Config ReplyError複数
									ArrayList<String> configSettingReplyErrorList = (ArrayList<String>) tfi.getConfigSettingReplyErrorList();
									// Error strings get ids from 0. A null entry writes an element
									// with an id but no text, and an empty or null list writes one
									// bare element without an id.
									if ((configSettingReplyErrorList != null) && (configSettingReplyErrorList.size() > 0)) {
								    	for (int j = 0; j < configSettingReplyErrorList.size(); j++){
								    		item4 = doc.createElement("set_config_reply_error_strings");
											item4.setAttribute("id", String.valueOf(j));
								    		String errorString = configSettingReplyErrorList.get(j);
								    		if(errorString != null){
								    			item4.appendChild(doc.createTextNode(errorString));
								    		}
											item3.appendChild(item4);
								        }
								    }else{
								    	item4 = doc.createElement("set_config_reply_error_strings");
										item3.appendChild(item4);
								    }
								    
									//sync
									item4 = doc.createElement("synchronized");
									// The synchronize strings are single values, empty when null.
									String synchronizedCommandString = tfi.getSynchronizeCommandString();
									if(synchronizedCommandString != null){
										item4.appendChild(doc.createTextNode(String.valueOf(synchronizedCommandString)));
									}
									item3.appendChild(item4);
									//sync success
									item4 = doc.createElement("synchronized_success");
									String synchronizedSuccessString = tfi.getSynchronizeSuccessString();
									if(synchronizedSuccessString != null){
										item4.appendChild(doc.createTextNode(String.valueOf(synchronizedSuccessString)));
									}
									item3.appendChild(item4);
									//sync error
									item4 = doc.createElement("synchronized_error");
									String synchronizedErrorString = tfi.getSynchronizeErrorString();
									if(synchronizedErrorString != null){
										item4.appendChild(doc.createTextNode(String.valueOf(synchronizedErrorString)));
									}
									item3.appendChild(item4);
									//sync error複数
									ArrayList<String> synchronizeErrorStringList = (ArrayList<String>) tfi.getSynchronizeErrorStringList();
									// The synchronize error strings follow the same id and
									// placeholder rules.
									if ((synchronizeErrorStringList != null) && (synchronizeErrorStringList.size() > 0)) {
								    	for (int k = 0; k < synchronizeErrorStringList.size(); k++){
								    		item4 = doc.createElement("synchronized_error_strings");
								    		item4.setAttribute("id", String.valueOf(k));
								    		String errorString = synchronizeErrorStringList.get(k);
								    		if(errorString != null){
								    			item4.appendChild(doc.createTextNode(errorString));
								    		}
											item3.appendChild(item4);
								        }
								    }else{
								    	item4 = doc.createElement("synchronized_error_strings");
										item3.appendChild(item4);
								    }
								    
								}
								// transfer_files is appended whether or not the info existed.
								item2.appendChild(item3);
								
								//CheckTransferFileSize
								item3 = doc.createElement("check_transfer_filesize");
								
								CheckTransferFileSizeInfo ctfs = cgoi.getCheckTransferFileSizeInfo();
								// With no CheckTransferFileSizeInfo, the element is written empty.
								if(ctfs != null){
									//Use
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(ctfs.getUse())));
									item3.appendChild(item4);
									//Check_filesize_command
									item4 = doc.createElement("check_filesize_command");
									String checkFileSizeCommand = ctfs.getCheckTransferFileSizeCommand();
									if(checkFileSizeCommand != null){
										item4.appendChild(doc.createTextNode(checkFileSizeCommand));
									}
									item3.appendChild(item4);
								}
								item2.appendChild(item3);
								
								//SetLicense
								item3 = doc.createElement("set_license");
								
								SetLicenseInfo sli = cgoi.getSetLicenseInfo();
								// With no SetLicenseInfo, set_license is written empty.
								if(sli != null){
									//Use
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(sli.getUse())));
									item3.appendChild(item4);
									//lset command
									item4 = doc.createElement("lset_command");
									String lSetCommand = sli.getLsetCommand();
									if(lSetCommand != null){
										item4.appendChild(doc.createTextNode(lSetCommand));
									}
									item3.appendChild(item4);
									//reply success string
									item4 = doc.createElement("reply_success_string");
									String lsetReplySuccess = sli.getReplySuccessString();
									if(lsetReplySuccess != null){
										// String.valueOf on a non-null String returns the same
										// text.
										item4.appendChild(doc.createTextNode(String.valueOf(lsetReplySuccess)));
									}
									item3.appendChild(item4);
									//reply warning string
									item4 = doc.createElement("reply_warning_string");
									String lsetReplyWarning = sli.getReplyWarningString();
									if(lsetReplyWarning != null){
										item4.appendChild(doc.createTextNode(String.valueOf(lsetReplyWarning)));
									}
									item3.appendChild(item4);
									//reply error string
									item4 = doc.createElement("reply_error_string");
									String lsetReplyError = sli.getReplyErrorString();
									if(lsetReplyError != null){
										item4.appendChild(doc.createTextNode(String.valueOf(lsetReplyError)));
									}
									item3.appendChild(item4);
								}
								item2.appendChild(item3);
								
								//SetFeatureLicense
								item3 = doc.createElement("set_feature_licence");
								
								SetFeatureLicenseInfo sfl = cgoi.getSetFeatureLicenseInfo();
								// With no SetFeatureLicenseInfo, the element is written empty.
								if(sfl != null){
									//Use
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(sfl.getUse())));
									item3.appendChild(item4);
									//Reply Success String
									Vector<String> vec = sfl.getReplySuccessStrings();
									// Reply strings get ids from 1. An empty or null Vector writes
									// one bare element without an id.
									if((vec != null) && (vec.size() > 0)){
										Enumeration<String> enm = vec.elements();
										int i = 0;
										while(enm.hasMoreElements()){
											item4 = doc.createElement("reply_success_string");
											item4.setAttribute("id", String.valueOf(++i));
											// Read as an Object and written with toString, which
											// gives the stored text for String entries.
											Object obj = enm.nextElement();
											if(obj != null){
												item4.appendChild(doc.createTextNode(obj.toString()));
											}
											item3.appendChild(item4);
										}
									}
									else{
										//エレメントがない場合エレメントだけ作成
										item4 = doc.createElement("reply_success_string");
										item3.appendChild(item4);
									}
									//warning
									vec = sfl.getReplyWarningStrings();
									if((vec != null) && (vec.size() > 0)){
										Enumeration<String> enm = vec.elements();
										int i = 0;
										while(enm.hasMoreElements()){
											item4 = doc.createElement("reply_warning_string");
											item4.setAttribute("id", String.valueOf(++i));
											Object obj = enm.nextElement();
											if(obj != null){
												item4.appendChild(doc.createTextNode(obj.toString()));
											}
											item3.appendChild(item4);
										}
									}
									else{
										//エレメントがない場合エレメントだけ作成
										item4 = doc.createElement("reply_warning_string");
										item3.appendChild(item4);
									}
									//error
									vec = sfl.getReplyErrorStrings();
									if((vec != null) && (vec.size() > 0)){
										Enumeration<String> enm = vec.elements();
										int i = 0;
										while(enm.hasMoreElements()){
											item4 = doc.createElement("reply_error_string");
											item4.setAttribute("id", String.valueOf(++i));
											Object obj = enm.nextElement();
											if(obj != null){
												item4.appendChild(doc.createTextNode(obj.toString()));
											}
											item3.appendChild(item4);
										}
									}
									else{
										//エレメントがない場合エレメントだけ作成
										item4 = doc.createElement("reply_error_string");
										item3.appendChild(item4);
									}
								}
								item2.appendChild(item3);
								
								//Reboot定義
								item3 = doc.createElement("reboot");
								
								RebootInfo ri = cgoi.getRebootInfo();
								// With no RebootInfo, reboot is written empty.
								if(ri != null){
									//Use
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(ri.getUse())));
									item3.appendChild(item4);
									//form var name
									item4 = doc.createElement("form_var_name");
									String formVarName = ri.getFormVarName();
									if(formVarName != null){
										item4.appendChild(doc.createTextNode(formVarName));
									}
									item3.appendChild(item4);
									//form var method
									item4 = doc.createElement("form_var_method");
									String formVarMethod = ri.getFormVarMethod();
									if(formVarMethod != null){
										item4.appendChild(doc.createTextNode(formVarMethod));
									}
									item3.appendChild(item4);
									//form var action
									item4 = doc.createElement("form_var_action");
									String formVarAction = ri.getFormVarAction();
									if(formVarAction != null){
										item4.appendChild(doc.createTextNode(formVarAction));
									}
									item3.appendChild(item4);
									//referer
									item4 = doc.createElement("referer");
									String referer = ri.getReferer();
									if(referer != null){
										item4.appendChild(doc.createTextNode(referer));
									}
									item3.appendChild(item4);
									//url
									item4 = doc.createElement("url");
									// The URL comes from RebootInfo.
									String url = ri.getURL();
									if(url != null){
										item4.appendChild(doc.createTextNode(url));
									}
									item3.appendChild(item4);
									//HttpHeaderData
									HttpHeaderData httpHeaderData = ri.getHttpHeaderData();
									// The reboot header also writes content_type, cache_control
									// and post_data, the three extra tags its reader accepts.
									if(httpHeaderData != null){
										//Request Method
										item4 = doc.createElement("request_method");
										HttpHeaderData.REQUEST_METHOD method = httpHeaderData.getMethod();
										String headerPart = "";
										if(method == HttpHeaderData.REQUEST_METHOD.GET){
											headerPart = "get";
										}else if(method == HttpHeaderData.REQUEST_METHOD.POST){
											headerPart = "post";
										}
										item4.appendChild(doc.createTextNode(headerPart));
										item3.appendChild(item4);
										//accept
										item4 = doc.createElement("accept");
										headerPart = httpHeaderData.getAccept();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//accept language
										item4 = doc.createElement("accept_language");
										headerPart = httpHeaderData.getAcceptLanguage();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//Content Type
										item4 = doc.createElement("content_type");
										headerPart = httpHeaderData.getContentType();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//accept encoding
										item4 = doc.createElement("accept_encoding");
										headerPart = httpHeaderData.getAcceptEncoding();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//connection
										item4 = doc.createElement("connection");
										headerPart = httpHeaderData.getConnection();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//cache control
										item4 = doc.createElement("cache_control");
										headerPart = httpHeaderData.getCacheControl();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//postdata
										item4 = doc.createElement("post_data");
										headerPart = httpHeaderData.getPostData();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
									}
									//waittime
									item4 = doc.createElement("waittime");
									// The int is written as decimal text and read back by
									// Integer.parseInt.
									item4.appendChild(doc.createTextNode(String.valueOf(ri.getWaittime())));
									item3.appendChild(item4);
								}
								item2.appendChild(item3);
								
								//AfterLog定義
								item3 = doc.createElement("afterlog");
								
								AfterLogInfo al = cgoi.getAfterLogInfo();
								// With no AfterLogInfo, afterlog is written empty.
								if(al != null){
									//Use
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(al.getUse())));
									item3.appendChild(item4);
									//after log commands
									Vector<String> vec = al.getAfterLogCommands();
									// Commands are numbered from 1. An empty or null Vector writes
									// one bare command element.
									if((vec != null) && (vec.size() > 0)){
										Enumeration<String> enm = vec.elements();
										int i = 0;
										while(enm.hasMoreElements()){
											item4 = doc.createElement("command");
											item4.setAttribute("id", String.valueOf(++i));
											Object obj = enm.nextElement();
											if(obj != null){
												item4.appendChild(doc.createTextNode(obj.toString()));
											}
											item3.appendChild(item4);
										}
									}
									else{
										//エレメントがない場合エレメントだけ作成
										item4 = doc.createElement("command");
										item3.appendChild(item4);
									}
								}
								item2.appendChild(item3);
								
								//CompareLog定義
								item3 = doc.createElement("compare_log");
								
								CompareLogInfo cl = cgoi.getCompareLogInfo();
								// compare_log holds only use.
								if(cl != null){
									//Use
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(cl.getUse())));
									item3.appendChild(item4);
								}
								item2.appendChild(item3);
								
								//SysNameDefine
								item3 = doc.createElement("sysname_define");
								
								SysNameInfo sni = cgoi.getSysNameInfo();
								// With no SysNameInfo or no header, sysname_define is written
								// empty.
								if(sni != null){
									//HttpHeaderData
									HttpHeaderData httpHeaderData = sni.getHttpHeaderData();
									if(httpHeaderData != null){
										//url
										item4 = doc.createElement("url");
										item4.appendChild(doc.createTextNode(String.valueOf(httpHeaderData.getUrl())));
										item3.appendChild(item4);
										//request method
										item4 = doc.createElement("request_method");
										HttpHeaderData.REQUEST_METHOD method = httpHeaderData.getMethod();
										String headerPart = "";
										if(method == HttpHeaderData.REQUEST_METHOD.GET){
											headerPart = "get";
										}else if(method == HttpHeaderData.REQUEST_METHOD.POST){
											headerPart = "post";
										}
										item4.appendChild(doc.createTextNode(headerPart));
										item3.appendChild(item4);
										//accept
										item4 = doc.createElement("accept");
										headerPart = httpHeaderData.getAccept();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//accept language
										item4 = doc.createElement("accept_language");
										headerPart = httpHeaderData.getAcceptLanguage();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//accept encoding
										item4 = doc.createElement("accept_encoding");
										headerPart = httpHeaderData.getAcceptEncoding();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//connection
										item4 = doc.createElement("connection");
										headerPart = httpHeaderData.getConnection();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//cookie
										List<CookieData> cookieDataList = httpHeaderData.getCookieDataList();
										if((cookieDataList != null) && (cookieDataList.size() > 0)){
											int i = 1;
											Iterator<CookieData> it2 = cookieDataList.iterator();
											while(it2.hasNext()){
												//Cookieエレメントにid設定
												item4 = doc.createElement("cookie");
												item4.setAttribute("id", String.valueOf(i));
												CookieData cookieData = it2.next();
												if(cookieData != null){
													//nameを生成し追加する
													item5 = doc.createElement("name");
													item5.appendChild(doc.createTextNode(cookieData.getName()));
													item4.appendChild(item5);
													//valueを生成し追加する
													item5 = doc.createElement("value");
													item5.appendChild(doc.createTextNode(cookieData.getValue()));
													item4.appendChild(item5);
												}
												item3.appendChild(item4);
												// Counts null entries too.
												i++;
											}
										}
									}
								}
								// sysname_define is written inside operation_define, where the
								// reader looks for it.
								item2.appendChild(item3);
							}
							// operation_define is appended whether or not CGOperationInfo existed,
							// so every written define has one.
							item.appendChild(item2);
							
							
							//FileDefineを生成する
							item2 = doc.createElement("file_define");
							CGFileInfo cfi = cgb.getCGFileInfo();
							// With no CGFileInfo, file_define is written empty.
							if(cfi != null){
								//Use_Firm
								item3 = doc.createElement("use_firm");
								// The booleans are written as true or false.
								item3.appendChild(doc.createTextNode(String.valueOf(cfi.getUseFirm())));
								item2.appendChild(item3);
								//Use_Patch
								item3 = doc.createElement("use_patch");
								item3.appendChild(doc.createTextNode(String.valueOf(cfi.getUsePatch())));
								item2.appendChild(item3);
								//Use_Help
								item3 = doc.createElement("use_help");
								item3.appendChild(doc.createTextNode(String.valueOf(cfi.getUseHelp())));
								item2.appendChild(item3);
								//Use_Config
								item3 = doc.createElement("use_config");
								item3.appendChild(doc.createTextNode(String.valueOf(cfi.getUseConfig())));
								item2.appendChild(item3);
								//Use_Others
								item3 = doc.createElement("use_others");
								item3.appendChild(doc.createTextNode(String.valueOf(cfi.getUseOthers())));
								item2.appendChild(item3);
							}
							// file_define is appended either way.
							item.appendChild(item2);
							
							
							//ServerDefineの紐付け
							item2 = doc.createElement("server_define");
							//ServerDefineを取得
							CGServerInfo csi = cgb.getCGServerInfo();
							// With no CGServerInfo, server_define is written empty.
							if(csi != null){
								//ServerDefineを生成する
								//use_server_define
								item3 = doc.createElement("use");
								// The overall switch is written under the tag use, as the reader
								// expects.
								item3.appendChild(doc.createTextNode(String.valueOf(csi.getUseServerDefine())));
								item2.appendChild(item3);
								//use_tftp_transfer
								item3 = doc.createElement("use_tftp");
								item3.appendChild(doc.createTextNode(String.valueOf(csi.getUseTFTPTransfer())));
								item2.appendChild(item3);
								//use_http_transfer
								item3 = doc.createElement("use_http");
								item3.appendChild(doc.createTextNode(String.valueOf(csi.getUseHTTPTransfer())));
								item2.appendChild(item3);
								//use_ftp_transfer
								item3 = doc.createElement("use_ftp");
								item3.appendChild(doc.createTextNode(String.valueOf(csi.getUseFTPTransfer())));
								item2.appendChild(item3);
							}
							item.appendChild(item2);
							
							
							//ConnectionDefineを生成する
							item2 = doc.createElement("connection_define");
							CgConnectionInfo cci = cgb.getCgConnectionInfo();
							// With no CgConnectionInfo, connection_define is written empty.
							if(cci != null){
								//use_telnet
								item3 = doc.createElement("use_telnet");
								item3.appendChild(doc.createTextNode(String.valueOf(cci.useTelnetSettings())));
								item2.appendChild(item3);
								//use ftp
								item3 = doc.createElement("use_ftp");
								item3.appendChild(doc.createTextNode(String.valueOf(cci.useFtpSettings())));
								item2.appendChild(item3);
								//use http
								item3 = doc.createElement("use_http");
								item3.appendChild(doc.createTextNode(String.valueOf(cci.useHttpSettings())));
								item2.appendChild(item3);
								//use secure delay
								item3 = doc.createElement("use_secure_delay");
								item3.appendChild(doc.createTextNode(String.valueOf(cci.useSecureDelay())));
								item2.appendChild(item3);
							}
							item.appendChild(item2);
							
							//Login定義を生成
							item2 = doc.createElement("login_define");
							CGLoginInfo cli = cgb.getCGLoginInfo();
							// With no CGLoginInfo, login_define is written empty.
							if(cli != null){
								//use telnet
								item3 = doc.createElement("use_telnet");
								item3.appendChild(doc.createTextNode(String.valueOf(cli.getUseTelnet())));
								item2.appendChild(item3);
								//use change telnet password
								item3 = doc.createElement("use_change_telnet_password");
								item3.appendChild(doc.createTextNode(String.valueOf(cli.getUseChangeTelnetPassword())));
								item2.appendChild(item3);
								//Use_tftp_client
								item3 = doc.createElement("use_tftp_client");
								item3.appendChild(doc.createTextNode(String.valueOf(cli.getUseTftpClient())));
								item2.appendChild(item3);
								//Use_http_client
								item3 = doc.createElement("use_http_client");
								item3.appendChild(doc.createTextNode(String.valueOf(cli.getUseHttpClient())));
								item2.appendChild(item3);
								//Use_ftp_client
								item3 = doc.createElement("use_ftp_client");
								item3.appendChild(doc.createTextNode(String.valueOf(cli.getUseFtpClient())));
								item2.appendChild(item3);
							}
							item.appendChild(item2);
							
							//Reboot定義の生成
							item2 = doc.createElement("reboot_define");
							CGRebootInfo cri = cgb.getCGRebootInfo();
							// With no CGRebootInfo, reboot_define is written empty.
							if(cri != null){
								//Use Pref
								item3 = doc.createElement("use_pref");
								item3.appendChild(doc.createTextNode(String.valueOf(cri.getUsePref())));
								item2.appendChild(item3);
								//Pref Set Command
								Vector<String> vec = cri.getPrefCommands();
								// Reboot lists number ids from 1. An empty or null Vector writes
								// one bare element without an id.
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("pref_set_command");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("pref_set_command");
									item2.appendChild(item3);
								}
								
								//reply success string
								vec = cri.getPrefCommandsReplySuccess();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("pref_set_command_reply_success");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("pref_set_command_reply_success");
									item2.appendChild(item3);
								}
								
								//reply error string
								vec = cri.getPrefCommandsReplyError();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("pref_set_command_reply_error");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("pref_set_command_reply_error");
									item2.appendChild(item3);
								}
								
								//pref set command firm only
								vec = cri.getPrefCommandsFirm();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("pref_set_command_firm_only");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("pref_set_command_firm_only");
									item2.appendChild(item3);
								}
								//reply success string
								vec = cri.getPrefCommandsFirmReplySuccess();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("pref_set_command_firm_only_reply_success");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("pref_set_command_firm_only_reply_success");
									item2.appendChild(item3);
								}
								//reply error string
								vec = cri.getPrefCommandsFirmReplyError();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("pref_set_command_firm_only_reply_error");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("pref_set_command_firm_only_reply_error");
									item2.appendChild(item3);
								}
								
								//pref set command patch only
								vec = cri.getPrefCommandsPatch();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("pref_set_command_patch_only");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("pref_set_command_patch_only");
									item2.appendChild(item3);
								}
								//reply success string
								vec = cri.getPrefCommandsPatchReplySuccess();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("pref_set_command_patch_only_reply_success");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("pref_set_command_patch_only_reply_success");
									item2.appendChild(item3);
								}
								//reply error string
								vec = cri.getPrefCommandsPatchReplyError();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("pref_set_command_patch_only_reply_error");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("pref_set_command_patch_only_reply_error");
									item2.appendChild(item3);
								}
								
								//pref restart command
								item3 = doc.createElement("pref_restart_command");
								// Restart commands write an empty element when null.
								String prefRestartCommand = cri.getPrefRestartCommand();
								if(prefRestartCommand != null){
									item3.appendChild(doc.createTextNode(prefRestartCommand));
								}
								item2.appendChild(item3);
								
								//use temp
								item3 = doc.createElement("use_temp");
								// The boolean is written as true or false.
								item3.appendChild(doc.createTextNode(String.valueOf(cri.getUseTemp())));
								item2.appendChild(item3);
								
								//temp command
								vec = cri.getTempCommands();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("temp_set_command");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("temp_set_command");
									item2.appendChild(item3);
								}
								
								//reply success string
								vec = cri.getTempCommandsReplySuccess();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("temp_set_command_reply_success");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("temp_set_command_reply_success");
									item2.appendChild(item3);
								}
								//reply error string
								vec = cri.getTempCommandReplyError();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("temp_set_command_reply_error");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("temp_set_command_reply_error");
									item2.appendChild(item3);
								}
								
								//temp command firm only
								vec = cri.getTempCommandsFirm();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("temp_set_command_firm_only");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("temp_set_command_firm_only");
									item2.appendChild(item3);
								}
								//reply success string
								vec = cri.getTempCommandsFirmReplySuccess();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("temp_set_command_firm_only_reply_success");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("temp_set_command_firm_only_reply_success");
									item2.appendChild(item3);
								}
								//reply error string
								vec = cri.getTempCommandsFirmReplyError();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("temp_set_command_firm_only_reply_error");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("temp_set_command_firm_only_reply_error");
									item2.appendChild(item3);
								}
								
								//temp command patch only
								vec = cri.getTempCommandsPatch();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("temp_set_command_patch_only");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("temp_set_command_patch_only");
									item2.appendChild(item3);
								}
								//reply success string
								vec = cri.getTempCommandsPatchReplySuccess();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("temp_set_command_patch_only_reply_success");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("temp_set_command_patch_only_reply_success");
									item2.appendChild(item3);
								}
								//reply error string
								vec = cri.getTempCommandsPatchReplyError();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("temp_set_command_patch_only_reply_error");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("temp_set_command_patch_only_reply_error");
									item2.appendChild(item3);
								}
								
								//temp restart command
								item3 = doc.createElement("temp_restart_command");
								String tempRestartCommand = cri.getTempRestartCommand();
								if(tempRestartCommand != null){
									item3.appendChild(doc.createTextNode(tempRestartCommand));
								}
								item2.appendChild(item3);
								
								//use script
								item3 = doc.createElement("use_script");
								item3.appendChild(doc.createTextNode(String.valueOf(cri.getUseScript())));
								item2.appendChild(item3);
								
								//script command
								vec = cri.getScriptCommands();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("script_set_command");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("script_set_command");
									item2.appendChild(item3);
								}
								//reply success string
								vec = cri.getScriptCommandsReplySuccess();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("script_set_command_reply_success");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("script_set_command_reply_success");
									item2.appendChild(item3);
								}
								//reply error string
								vec = cri.getScriptCommandsReplyError();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("script_set_command_reply_error");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("script_set_command_reply_error");
									item2.appendChild(item3);
								}
								
								//script restart command
								item3 = doc.createElement("script_restart_command");
								String scriptRestartCommand = cri.getScriptRestartCommand();
								if(scriptRestartCommand != null){
									item3.appendChild(doc.createTextNode(scriptRestartCommand));
								}
								item2.appendChild(item3);
								
								//config only
								item3 = doc.createElement("use_config_only");
								// Only use_config_only is written; the config tag the reader also
								// accepts is never produced.
								item3.appendChild(doc.createTextNode(String.valueOf(cri.getUseConfigOnly())));
								item2.appendChild(item3);
								
								//config only command
								vec = cri.getConfigOnlyCommands();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("config_only_set_command");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("config_only_set_command");
									item2.appendChild(item3);
								}
								//reply success string
								vec = cri.getConfigOnlyCommandsReplySuccess();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("config_only_set_command_reply_success");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("config_only_set_command_reply_success");
									item2.appendChild(item3);
								}
								//reply error string
								vec = cri.getConfigOnlyCommandsReplyError();
								if((vec != null) && (vec.size() > 0)){
									Enumeration<String> enm = vec.elements();
									int i = 0;
									while(enm.hasMoreElements()){
										item3 = doc.createElement("config_only_set_command_reply_error");
										item3.setAttribute("id", String.valueOf(++i));
										Object obj = enm.nextElement();
										if(obj != null){
											item3.appendChild(doc.createTextNode(obj.toString()));
										}
										item2.appendChild(item3);
									}
								}
								else{
									//エレメントがない場合エレメントだけ作成
									item3 = doc.createElement("config_only_set_command_reply_error");
									item2.appendChild(item3);
								}
								
								//config restart command
								item3 = doc.createElement("config_restart_command");
								String configRestartCommand = cri.getConfigOnlyRestartCommand();
								if(configRestartCommand != null){
									item3.appendChild(doc.createTextNode(configRestartCommand));
								}
								item2.appendChild(item3);
								
								//reboot only
								item3 = doc.createElement("use_reboot_only");
								// The boolean is written as true or false.
								item3.appendChild(doc.createTextNode(String.valueOf(cri.getUseRebootOnly())));
								item2.appendChild(item3);
								
								//reboot only restart command
								item3 = doc.createElement("reboot_only_restart_command");
								String rebootOnlyRestartCommand = cri.getRebootOnlyRestartCommand();
								if(rebootOnlyRestartCommand != null){
									item3.appendChild(doc.createTextNode(rebootOnlyRestartCommand));
								}
								item2.appendChild(item3);
								
								//use appoint param
								item3 = doc.createElement("use_appoint_param");
								String useAppointParam = String.valueOf(cri.getUseAppointParam());
								if(useAppointParam != null){
									item3.appendChild(doc.createTextNode(useAppointParam));
								}
								item2.appendChild(item3);
								
								//use appoint param panel type
								item3 = doc.createElement("use_appoint_param_panel_type");
								// The int is written as decimal text and read back by
								// Integer.parseInt in readRebootDefineInfo.
								String useAppointParamPanelType = String.valueOf(cri.getUseAppointParamPanelType());
								if(useAppointParamPanelType != null)item3.appendChild(doc.createTextNode(useAppointParamPanelType));
								item2.appendChild(item3);
								
							}
							// reboot_define is appended either way.
							item.appendChild(item2);
							
							// A define is attached to the root only after all its sections are
							// built.
							rootElement.appendChild(item);
						}
					}
				}
			}
			
			// The root is attached last. The document has exactly one root, whether or not any
			// define was written.
			doc.appendChild(rootElement);
			//ドキュメントを書き込む
			ret = writeData(doc);
		}catch(Exception e){
			// Any failure while building or writing is reported only as false; the exception
			// itself is dropped.
			ret = false;
		}
		// true only when writeData returned true.
		return ret;
	}
	
	
	/**
	 * DeleteStringInfoのエレメントを作成する
	 * @param doc
	 * @param checkStringDataList
	 * @param tagName エレメント名
	 * @return 作成したエレメント(リストが空の場合はnull)
	 */
	private Element createDeleteStringInfoElement( Document doc, List<CheckStringData> checkStringDataList, String tagName){
		// Builds one element named tagName with one check_string_info per entry. Returns null for
		// a null or empty list, so callers can skip the append.
		Element item = null;
		Element childItem = null;
		Element grandchildItem = null;
		// Set to the list position plus 1, so the first check_string_info gets id 1.
		int idCounter = 0;

		if((checkStringDataList != null) && (checkStringDataList.size() > 0)){
			//Firm_Delete_String_Info / Patch_Delete_String_Infoを生成
			item = doc.createElement(tagName);

			for (int i = 0; i < checkStringDataList.size(); i++) {
				//Check_String_Infoを生成
				childItem = doc.createElement("check_string_info");
				idCounter = i + 1;
				childItem.setAttribute("id", String.valueOf(idCounter));
				
				// A null entry fails at its first getter, and through writeCGToXML's catch the
				// whole write returns false.
				CheckStringData checkStringData = checkStringDataList.get(i);
				//CheckStringDataを取得しエレメントに追加
				grandchildItem = doc.createElement("delete_target_string_length");
				// Written as decimal text and parsed back by readDeleteStringInfo.
				grandchildItem.appendChild(doc.createTextNode(String.valueOf(checkStringData.getDeleteTargetStringLength())));
				childItem.appendChild(grandchildItem);
				
				grandchildItem = doc.createElement("direction_type");
				// The enum name is the exact text readDeleteStringInfo compares. UNKNOWN is
				// written as UNKNOWN and read back as UNKNOWN through that method's fallback.
				grandchildItem.appendChild(doc.createTextNode(checkStringData.getEnumDirectionType().name()));
				childItem.appendChild(grandchildItem);
				
				grandchildItem = doc.createElement("delete_start_position");
				grandchildItem.appendChild(doc.createTextNode(String.valueOf(checkStringData.getDeleteStartPosition())));
				childItem.appendChild(grandchildItem);
				
				grandchildItem = doc.createElement("delete_string_count");
				grandchildItem.appendChild(doc.createTextNode(String.valueOf(checkStringData.getDeleteStringCount())));
				childItem.appendChild(grandchildItem);
				
				// Each check_string_info is complete when appended, holding all four tags the
				// reader requires.
				item.appendChild(childItem);
			}
		} 
		// null only when the list was null or empty.
		return item;
	}
	
	
	/**
	 * true、false文字列を数値の0、1に変換する
	 * 
	 * @param elementValue true、false文字列または数値文字列
	 * @return 数値(true:1、false:0、それ以外は数値変換した値、変換できない場合は0)
	 */
	private int getConvertBooleanValue( String elementValue){
		// 0 is also the result for text that is neither true, false nor an int. Matching is
		// case-sensitive, unlike Boolean.valueOf: TRUE does not match, fails Integer.parseInt and
		// gives 0.
		int number = 0;
		// true,falseをintに置きかえる
		if (elementValue.equals("true")) {
			number = 1;
		}
		else if (elementValue.equals("false")) {
			number = 0;
		}else{
			try{
				// Digit text keeps its value: 2 gives 2 and -1 gives -1.
				number = Integer.parseInt(elementValue);
			}catch( NumberFormatException e){
				// Text such as yes or 1.5 maps to 0 instead of throwing.
				number = 0;
			}
		}
		return number;
	}
	
	/**
	 * 改行を"\n"から"\r\n"に変換する
	 * 
	 * @param dataStr 変換したい文字列
	 * @return 変換後の文字列
	 */
	private String getConvertLfToCrLf( String dataStr) {
		// replaceAll takes a regular expression, in which a line feed matches itself. Every LF
		// gains a CR in front whatever precedes it, so a\nb becomes a\r\nb. Callers pass only
		// non-null text.
		dataStr =  dataStr.replaceAll("\n", "\r\n");
		return dataStr;
	}
}
