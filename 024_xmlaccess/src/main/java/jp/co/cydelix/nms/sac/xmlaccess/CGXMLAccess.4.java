package jp.co.cydelix.nms.sac.xmlaccess;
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

/**
 *
 * コマンドグループXMLファイルのXMLアクセサクラス
 * 
 */
public class CGXMLAccess extends SACXMLAccessBase implements
		DirectionInterface {

	//CommandGroupManager
	CommandGroupManager commandGroupManager = null;
	
	/**
	 * コマンドグループをXMLに書き込む
	 */
	public void writeCGToXML() {
		// Builds the whole command group document in memory and passes it to writeData only at the
		// very end. Any exception thrown during the build, including one from a getter or a cast
		// below, lands in the catch at the bottom. writeData is then never reached, so this call
		// writes nothing at all rather than a partial document.
		try{
			// A new factory and builder are created on every call, and nothing is kept between
			// writes, so each call starts from an empty document.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			//ドキュメントの生成
			Document doc = builder.newDocument();
			// These five variables are reused at every nesting level: item holds a define, item2
			// its direct child section, item3 the next level down, and so on to item5. Each one is
			// reassigned with createElement before it is filled. A new field added below must do
			// the same, or its text would land in the element built for the previous field.
			Element item = null;
			Element item2 = null;
			Element item3 = null;
			Element item4 = null;
			Element item5 = null;
			
			//ルートエレメントの生成
			Element rootElement = doc.createElement("sac_command_define");
			
			// With no manager, or with a null map below, the document still gets its
			// sac_command_define root and is written with no define children.
			if(commandGroupManager != null){
				HashMap<String, CommandGroupBase> map = commandGroupManager.getCommandMap();
				if(map != null){
					// HashMap key order is unspecified. The order of define elements in the output
					// can therefore change between runs that hold the same content.
					Set<String> set = map.keySet();
					Iterator<String> it = set.iterator();
					
					while(it.hasNext()){
						// Entries are looked up by key. A key mapped to null is skipped and
						// produces no define element.
						CommandGroupBase cgb = map.get(it.next());
						if(cgb != null){
							//Defineエレメントを生成
							item = doc.createElement("define");
							
							//Nameを生成
							item2 = doc.createElement("name");
							// Optional string fields follow one rule throughout this method: the
							// element is created first but attached only when the value is
							// non-null. A null name therefore leaves no name element at all.
							String name = cgb.getCommandName();
							if(name != null){
								item2.appendChild(doc.createTextNode(name));
								item.appendChild(item2);
							}
							
							//PromptStringを生成
							item2 = doc.createElement("prompt_string");
							String promptString = cgb.getPromptString();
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
							HttpInfo httpInfo = cgb.getHttpInfo();
							
							// HttpInfoが設定されていなければ何もしない
							if (httpInfo != null) {
								//ErrorResourceを生成
								item3 = doc.createElement("error_resource");
								//Useを生成
								item4 = doc.createElement("use");
								// String.valueOf writes the getter's value in its plain text form,
								// so this element is never missing when HttpInfo exists.
								item4.appendChild(doc.createTextNode(String.valueOf(httpInfo.getUseErrorRes())));
								item3.appendChild(item4);
								
								//ErrorResourceを取得
								HttpHeaderData headerData = httpInfo.getErrorHttpHeader();
								// Without an error header, error_resource carries only the use
								// element.
								if(headerData != null){
									//URLを生成
									item4 = doc.createElement("url");
									// These five error header values are passed to createTextNode
									// without a null check. This block expects all of them to be
									// set whenever the header itself is set.
									item4.appendChild(doc.createTextNode(headerData.getUrl()));
									item3.appendChild(item4);
									
									//Request_methodを生成
									item4 = doc.createElement("request_method");
									//METHODを取得
									HttpHeaderData.REQUEST_METHOD method = headerData.getMethod();
									// Only GET and POST have a text form. Any other method, or
									// null, is written as an empty request_method element. The
									// request_method blocks that follow use the same mapping with
									// an empty default.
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
								// error_resource is attached even when the header is absent, so
								// its use child is always present.
								item2.appendChild(item3);
								
								//HTML_PARSE_TYPEを生成
								item3 = doc.createElement("html_parse_type");
								//HTML_PARSE_TYPEを取得
								HttpInfo.HTML_PARSE_TYPE parseType = httpInfo.getHtmlParseType();
								// Only the two listed parse types have a text form. Any other
								// value, or null, writes an empty html_parse_type element.
								String strParseType = "";
								if(parseType == HttpInfo.HTML_PARSE_TYPE.AR260SV2){
									strParseType = "ar260sv2";
								}else if(parseType == HttpInfo.HTML_PARSE_TYPE.ATTQ24XX){
									strParseType = "attq24xx";
								}
								item3.appendChild(doc.createTextNode(strParseType));
								
								item2.appendChild(item3);
								item.appendChild(item2);
							}
							
							//Operation_DefineのCommandInfoを生成する
							item2 = doc.createElement("operation_define");
							CGOperationInfo cgoi = cgb.getCGOperationInfo();
							// Each section below (beforelog, check_file_version, delete_file and
							// the rest) is created and attached even when its info object is null,
							// which gives an empty element with that name. Every section tag
							// therefore appears once per define, in this fixed order.
							if(cgoi != null){
								//BeforeLogInfoを生成する
								item3 = doc.createElement("beforelog");
								BeforeLogInfo bli = cgoi.getBeforeLogInfo();
								if(bli != null){
									//useを生成
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(bli.getUse())));
									item3.appendChild(item4);
									//commandを生成
									Vector<String> vec = bli.getBeforeLogCommands();
									// Command ids count from 1 in Vector order, so three commands
									// get ids 1, 2 and 3.
									if((vec != null) && (vec.size() > 0)){
										Enumeration<String> enm = vec.elements();
										int i = 0;
										while(enm.hasMoreElements()){
											item4 = doc.createElement("command");
											item4.setAttribute("id", String.valueOf(++i));
											String command = enm.nextElement();
											// A null command still gets its element and id, only
											// without text. Ids therefore stay equal to the Vector
											// index plus one.
											if(command != null){
												item4.appendChild(doc.createTextNode(command));
											}
											item3.appendChild(item4);
										}
									//値がない場合は空のエレメントを追加する
									}else{
										// An empty or null list writes one command element with no
										// id attribute and no text, so the tag is always present
										// inside beforelog.
										item4 = doc.createElement("command");
										item3.appendChild(item4);
									}
									//urlを生成
									item4 = doc.createElement("url");
									// url is always attached inside beforelog, and is left empty
									// when the value is null.
									String url = bli.getURL();
									if(url != null){
										item4.appendChild(doc.createTextNode(url));
									}
									item3.appendChild(item4);
									
									
									//HttpHeaderDataを生成する
									HttpHeaderData httpHeaderData = bli.getHttpHeaderData();
									// The header block below adds no url element of its own. The
									// url for beforelog comes from getURL above, not from the
									// header data.
									if(httpHeaderData != null){
										//Request_methodを生成
										item4 = doc.createElement("request_method");
										HttpHeaderData.REQUEST_METHOD method = httpHeaderData.getMethod();
										// The default here is empty, so a method other than GET or
										// POST writes an empty request_method element.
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
										// Cookie ids also start at 1 but are counted with an
										// increment after each append, so two cookies get ids 1
										// and 2. A null cookie keeps its id and is written without
										// name and value. With no cookies, no cookie element is
										// written at all; this differs from the command list
										// above, which always writes at least a placeholder.
										if((cookieDataList != null) && (cookieDataList.size() > 0)){
											int i = 1;
											Iterator<CookieData> it2 = cookieDataList.iterator();
											while(it2.hasNext()){
												//CookieエレメントにID設定
												item4 = doc.createElement("cookie");
												item4.setAttribute("id", String.valueOf(i));
												CookieData cookieData = it2.next();
												if(cookieData != null){
													//NAMEを生成し追加する
													item5 = doc.createElement("name");
													// The cookie name and value are written without a
													// null check, so both are expected to be set on
													// every non-null cookie.
													item5.appendChild(doc.createTextNode(cookieData.getName()));
													item4.appendChild(item5);
													//VALUEを生成し追加する
													item5 = doc.createElement("value");
													item5.appendChild(doc.createTextNode(cookieData.getValue()));
													item4.appendChild(item5);
												}
												item3.appendChild(item4);
												i++;
											}
										}
									}
								}
								// beforelog is attached whether or not BeforeLogInfo was present.
								item2.appendChild(item3);
								
								//Check_File_Versionを生成する
								item3 = doc.createElement("check_file_version");
								
								// check_file_version writes its fields in this order: use,
								// commands and key strings, url, the header fields, then the two
								// check string groups.
								CheckFileVersionCommandInfo cfvc = cgoi.getCheckFileVersionCommandInfo();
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
									// The token number goes through String.valueOf, so it is
									// always filled when the section exists.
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
									String url = cfvc.getURL();
									if(url != null){
										item4.appendChild(doc.createTextNode(url));
									}
									item3.appendChild(item4);
									
									
									//Httpheaderを生成する
									HttpHeaderData httpHeaderData = cfvc.getHttpHeaderData();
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
										// Same rules as the beforelog cookies: ids start at 1, a
										// null cookie keeps its id, and an empty list writes
										// nothing.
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
									if(firmCheckStringDataList != null){
										// A null return means the list was empty, and nothing is
										// appended for it.
										Element deleteStringItem = createDeleteStringInfoElement( doc, firmCheckStringDataList);
										if(deleteStringItem != null){
											item3.appendChild(deleteStringItem);
										}
									}
									List<CheckStringData> patchCheckStringDataList = cfvc.getPatchCheckStringDataList();
									if(patchCheckStringDataList != null){
										Element deleteStringItem = createDeleteStringInfoElement( doc, patchCheckStringDataList);
										if(deleteStringItem != null){
											item3.appendChild(deleteStringItem);
										}
									}
								}
								item2.appendChild(item3);
								
								//DeleteFileを生成する
								item3 = doc.createElement("delete_file");
								
								DeleteFileCommandInfo dfc = cgoi.getDeleteFileCommandInfo();
								// The firm part of delete_file holds four lists written the same
								// way. The patch, help and config parts below hold single strings
								// instead.
								if(dfc != null){
									//Useを生成
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(dfc.getUse())));
									item3.appendChild(item4);
									//Firmを生成
									item4 = doc.createElement("firm");
									//firm_delete_commandsを生成
									List<String> firmDeleteCommands = dfc.getFirmDeleteCommands();
									if((firmDeleteCommands != null) && (firmDeleteCommands.size() > 0)){
										Iterator<String> it2 = firmDeleteCommands.iterator();
										// Ids here count from 0 with an increment after each use,
										// so entries a, b and c get ids 0, 1 and 2. This differs
										// from the 1-based ids used in beforelog and
										// transfer_files.
										int i = 0;
										while(it2.hasNext()){
											item5 = doc.createElement("delete_command");
											item5.setAttribute("id", String.valueOf(i++));
											// toString is called on each entry directly, so
											// entries must be non-null. A null entry throws here,
											// the outer catch absorbs the exception, and nothing
											// is written.
											item5.appendChild(doc.createTextNode(it2.next().toString()));
											item4.appendChild(item5);
										}
									}
									else{
										//エレメントがない場合エレメントだけ作成
										item5 = doc.createElement("delete_command");
										// With no entries, a single delete_command with id 0 and
										// no text is written. That is the same id the first real
										// entry would receive.
										item5.setAttribute("id", String.valueOf(0));
										item4.appendChild(item5);
									}
									//firm Reply Success Stringを生成
									List<String> firmDeleteReplySuccesses = dfc.getFirmDeleteReplySuccessStrings();
									if((firmDeleteReplySuccesses != null) && (firmDeleteReplySuccesses.size() > 0)){
										Iterator<String> it2 = firmDeleteReplySuccesses.iterator();
										int i = 0;
										while(it2.hasNext()){
											item5 = doc.createElement("reply_success_string");
											// Same 0-based ids as delete_command, and the same
											// non-null requirement on entries.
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
									
									// firm is attached only after all four of its lists have been
									// filled.
									item3.appendChild(item4);
									
									//patch delete commandを生成する
									item4 = doc.createElement("patch");
									//delete command
									item5 = doc.createElement("delete_command");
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
									item3.appendChild(item4);
									
									//help delete commandを生成する
									item4 = doc.createElement("help");
									//delete command
									item5 = doc.createElement("delete_command");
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
								item2.appendChild(item3);
								
								//Compactionを生成する
								item3 = doc.createElement("compaction");
								
								CompactionInfo ci = cgoi.getCompactionInfo();
								// compaction has no warning string, only use, the command, and the
								// success and error replies.
								if(ci != null){
									//Use
									item4 = doc.createElement("use");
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
								item2.appendChild(item3);
								
								
								//BackupConfig
								item3 = doc.createElement("backup_config");
								
								// backup_config writes all of its scalar fields even when they are
								// null, as empty elements, so the set of tags is fixed whenever
								// the info object exists.
								BackupConfigCommandInfo bcc = cgoi.getBackupConfigCommandInfo();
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
									// The two line counts go through String.valueOf, so they are
									// always filled.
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
									String url = bcc.getURL();
									if(url != null){
										item4.appendChild(doc.createTextNode(url));
									}
									item3.appendChild(item4);
									//HttpHeaderData
									HttpHeaderData httpHeaderData = bcc.getHttpHeaderData();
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
									// The cast requires getBackupFtpCommands to return an
									// ArrayList or null. Any other List type throws
									// ClassCastException, which ends the whole write through the
									// outer catch.
									ArrayList<String> backupFtpCommands = (ArrayList<String>)bcc.getBackupFtpCommands();
									if((backupFtpCommands != null) && (backupFtpCommands.size() > 0)){
										// Ids count from 0, so two commands get ids 0 and 1. The
										// entries must be non-null because toString is called on
										// each one.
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
										// The placeholder gets id 0 and, unlike the other
										// placeholders in this method, an explicit empty text
										// node.
										item4.setAttribute("id", String.valueOf(i++));
										item4.appendChild(doc.createTextNode(""));
										item3.appendChild(item4);
									}
								}
								item2.appendChild(item3);
								
							
								//TransferFilesInfo
								item3 = doc.createElement("transfer_files");
								
								// transfer_files is the largest section. Its children are written
								// in a fixed order: lists, single strings, then the firm block and
								// the config block, then the set and sync settings.
								TransferFilesInfo tfi = cgoi.getTransferFilesInfo();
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
									if((transferFirmCommands != null) && (transferFirmCommands.size() > 0)){
										Iterator<String> it2 = transferFirmCommands.iterator();
										// Ids start at 1 here, so three commands get ids 1, 2 and
										// 3. The empty-list placeholder uses id 0, so id 0 appears
										// only when the list is empty. The three reply lists below
										// follow the same rule.
										int i = 0;
										while(it2.hasNext()){
											item4 = doc.createElement("transfer_firm_command");
											item4.setAttribute("id", String.valueOf(++i));
											// toString requires every entry to be non-null.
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
									// Each of the patch, help, config and others commands is
									// followed by its success, warning and error replies. A null
									// value leaves its element empty.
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
									// The ping flag is written through String.valueOf and is
									// always present.
									item4.appendChild(doc.createTextNode(String.valueOf(tfi.getCheckRebootPing())));
									item3.appendChild(item4);
									//transfer sleep time
									item4 = doc.createElement("start_tftp_sleep_time");
									item4.appendChild(doc.createTextNode(String.valueOf(tfi.getTransferSleepTime())));
									item3.appendChild(item4);
									//firm other Headers
									item4 = doc.createElement("firm_other_headers");
									String firmOtherHeaders = tfi.getFirmOtherHeaders();
									if(firmOtherHeaders != null){
										// Header block strings are stored with CRLF line ends:
										// each LF becomes CR LF, so "A: 1\nB: 2" is written as "A:
										// 1\r\nB: 2".
										firmOtherHeaders = getConvertLfToCrLf(firmOtherHeaders);
										item4.appendChild(doc.createTextNode(firmOtherHeaders));
									}
									item3.appendChild(item4);
									//firm mime headers
									item4 = doc.createElement("firm_mime_headers");
									String firmMimeHeaders = tfi.getFirmMimeHeaders();
									if(firmMimeHeaders != null){
										firmMimeHeaders = getConvertLfToCrLf(firmMimeHeaders);
										item4.appendChild(doc.createTextNode(firmMimeHeaders));
									}
									item3.appendChild(item4);
									//firm header end
									item4 = doc.createElement("firm_header_end");
									String firmHeaderEnd = tfi.getFirmHeaderEnd();
									if(firmHeaderEnd != null){
										item4.appendChild(doc.createTextNode(firmHeaderEnd));
									}
									item3.appendChild(item4);
									//firm http header data
									HttpHeaderData firmHttpHeaderData = tfi.getFirmHttpHeaderData();
									if(firmHttpHeaderData != null){
										String headerPart = "";
										//firm_url
										item4 = doc.createElement("firm_url");
										// Here the URL comes from the header data and is written
										// as firm_url. beforelog, by contrast, takes its url from
										// the info object.
										headerPart = firmHttpHeaderData.getUrl();
										if(headerPart != null){
											item4.appendChild(doc.createTextNode(headerPart));
										}
										item3.appendChild(item4);
										//firm request method
										item4 = doc.createElement("firm_request_method");
										HttpHeaderData.REQUEST_METHOD method = firmHttpHeaderData.getMethod();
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
										// The firm and config header blocks include content type
										// and cache control. The plain header blocks earlier in
										// this method do not.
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
										// Mime data ids start at 1. A null entry keeps its id and
										// has no children. An empty list writes no firm_mime_data
										// element.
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
													// Only FORM is written as form. Every other type,
													// including null, is written as file.
													if(type == MimeData.MIME_DATA_TYPE.FORM){
														item5.appendChild(doc.createTextNode("form"));
													}else{
														item5.appendChild(doc.createTextNode("file"));
													}
													item4.appendChild(item5);
													
													item5 = doc.createElement("name");
													// Mime name and value are written without a null
													// check.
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
										//firm cookie data
										List<CookieData> firmCookieDataList = firmHttpHeaderData.getCookieDataList();
										// Cookie ids start at 1, and an empty list writes nothing,
										// as in the other cookie blocks.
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
									// The wait time is a primitive int, so this element is always
									// filled.
									int firmWaitTime = tfi.getFirmWaittime();
									item4.appendChild(doc.createTextNode(String.valueOf(firmWaitTime)));
									item3.appendChild(item4);
									//config other headers
									item4 = doc.createElement("config_other_headers");
									String configOtherHeaders = tfi.getConfigOtherHeaders();
									if(configOtherHeaders != null){
										// Both config header strings get the same CRLF conversion
										// as the firm ones.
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
										// config_header_end is also converted from LF to CRLF
										// before writing.
										configHeaderEnd = getConvertLfToCrLf(configHeaderEnd);
										item4.appendChild(doc.createTextNode(configHeaderEnd));
									}
									item3.appendChild(item4);
									//config http header data
									HttpHeaderData configHttpHeaderData = tfi.getConfigHttpHeaderData();
									// The config header block has the same layout as the firm one,
									// with config_ in place of firm_ in every tag name.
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
										// Same id and null rules as the firm mime data.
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
									int configWaitTime = tfi.getConfigWaittime();
									item4.appendChild(doc.createTextNode(String.valueOf(configWaitTime)));
									item3.appendChild(item4);
									//transfer and set firm
									item4 = doc.createElement("transfer_and_set_firm");
									// transfer_and_set_firm and transfer_and_set_config come from
									// int getters and are written as numbers.
									// transfer_and_set_patch comes from a boolean getter and is
									// written as true or false.
									int bTransferAndSetFirm = tfi.getNumTransferAndSetFirm();
									item4.appendChild(doc.createTextNode(String.valueOf(bTransferAndSetFirm)));
									item3.appendChild(item4);
									//use firm set pref
									item4 = doc.createElement("use_set_firm_pref");
									boolean useSetFirmPref = tfi.isUseFirmSetPref();
									item4.appendChild(doc.createTextNode(String.valueOf(useSetFirmPref)));
									item3.appendChild(item4);
									//firm pref セットファームプリフ実行コマンド
									item4 = doc.createElement("set_firm_pref");
									String setFirmPref = tfi.getFirmPrefSettingCommand();
									if(setFirmPref != null){
										// String.valueOf on a non-null String returns the same
										// text, so this writes the value unchanged.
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
									// Both booleans in this part are written as true or false, and
									// the timer is written as a number.
									boolean waitTelnetDisconnect = tfi.getWaitTelnetDisconnect();
									item4.appendChild(doc.createTextNode(String.valueOf(waitTelnetDisconnect)));
									item3.appendChild(item4);
									//wait telnet disconnect timer
									item4 = doc.createElement("wait_telnet_disconnect_timer");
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
									// The patch group mirrors the firm group: the flag, the two
									// use flags, then the set command and its two replies for pref
									// and for temp.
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
									if ((configSettingReplyErrorList != null) && (configSettingReplyErrorList.size() > 0)) {
								    	// Ids here are the list index, starting at 0, so two
								    	// strings get ids 0 and 1. When the list is empty, one
								    	// set_config_reply_error_strings element is written with
								    	// no id attribute.
								    	for (int j = 0; j < configSettingReplyErrorList.size(); j++){
								    		item4 = doc.createElement("set_config_reply_error_strings");
											item4.setAttribute("id", String.valueOf(j));
								    		// A null entry keeps its id and is written without
								    		// text.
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
									if ((synchronizeErrorStringList != null) && (synchronizeErrorStringList.size() > 0)) {
								    	// Ids start at 0 from the index k. The empty case writes
								    	// one synchronized_error_strings element without an id.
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
								item2.appendChild(item3);
								
								//CheckTransferFileSize
								item3 = doc.createElement("check_transfer_filesize");
								
								CheckTransferFileSizeInfo ctfs = cgoi.getCheckTransferFileSizeInfo();
								// check_transfer_filesize carries only use and the size command.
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
								if(sli != null){
									//Use
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(sli.getUse())));
									item3.appendChild(item4);
									//lset command
									item4 = doc.createElement("lset_command");
									// The set_license children are use, lset_command and the three
									// replies. A null value leaves its child empty.
									String lSetCommand = sli.getLsetCommand();
									if(lSetCommand != null){
										item4.appendChild(doc.createTextNode(lSetCommand));
									}
									item3.appendChild(item4);
									//reply success string
									item4 = doc.createElement("reply_success_string");
									String lsetReplySuccess = sli.getReplySuccessString();
									if(lsetReplySuccess != null){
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
								if(sfl != null){
									//Use
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(sfl.getUse())));
									item3.appendChild(item4);
									//Reply Success String
									Vector<String> vec = sfl.getReplySuccessStrings();
									if((vec != null) && (vec.size() > 0)){
										Enumeration<String> enm = vec.elements();
										int i = 0;
										while(enm.hasMoreElements()){
											item4 = doc.createElement("reply_success_string");
											item4.setAttribute("id", String.valueOf(++i));
											// Entries are read as Object and written through
											// toString only when non-null. A null entry keeps its
											// id and stays empty.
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
									String url = ri.getURL();
									if(url != null){
										item4.appendChild(doc.createTextNode(url));
									}
									item3.appendChild(item4);
									//HttpHeaderData
									HttpHeaderData httpHeaderData = ri.getHttpHeaderData();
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
									// The wait time is written through String.valueOf and is
									// always present when the reboot info exists.
									item4.appendChild(doc.createTextNode(String.valueOf(ri.getWaittime())));
									item3.appendChild(item4);
								}
								item2.appendChild(item3);
								
								//AfterLog定義
								item3 = doc.createElement("afterlog");
								
								AfterLogInfo al = cgoi.getAfterLogInfo();
								if(al != null){
									//Use
									item4 = doc.createElement("use");
									item4.appendChild(doc.createTextNode(String.valueOf(al.getUse())));
									item3.appendChild(item4);
									//after log commands
									Vector<String> vec = al.getAfterLogCommands();
									// The after log commands use 1-based ids, and an empty list
									// writes one command element with no id.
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
								// sysname_define holds only fields taken from the header data. It
								// stays empty when either the info object or its header data is
								// null.
								if(sni != null){
									//HttpHeaderData
									HttpHeaderData httpHeaderData = sni.getHttpHeaderData();
									if(httpHeaderData != null){
										//url
										item4 = doc.createElement("url");
										// String.valueOf turns a null URL into the text "null"
										// rather than leaving the element empty.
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
										// Cookie ids start at 1, and an empty list writes nothing,
										// as in the other cookie blocks.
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
								}
								item2.appendChild(item3);
							}
							// operation_define is attached even when there was no operation info.
							item.appendChild(item2);
							
							
							//FileDefineを生成する
							item2 = doc.createElement("file_define");
							CGFileInfo cfi = cgb.getCGFileInfo();
							// file_define holds five flags. Each is written through
							// String.valueOf, so all are present whenever CGFileInfo exists.
							if(cfi != null){
								//Use_Firm
								item3 = doc.createElement("use_firm");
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
							item.appendChild(item2);
							
							
							//ServerDefineの紐付け
							item2 = doc.createElement("server_define");
							//ServerDefineを取得
							CGServerInfo csi = cgb.getCGServerInfo();
							if(csi != null){
								//ServerDefineを生成する
								//use_server_define
								item3 = doc.createElement("use");
								// Inside server_define the tag use holds getUseServerDefine.
								item3.appendChild(doc.createTextNode(String.valueOf(csi.getUseServerDefine())));
								item2.appendChild(item3);
								//use_tftp_transfer
								item3 = doc.createElement("use_tftp");
								// use_http and use_ftp also appear under connection_define, filled
								// from different getters. Each one is told apart only by its
								// parent element.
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
							if(cci != null){
								//use_telnet
								item3 = doc.createElement("use_telnet");
								// The connection flags come from use-prefixed methods rather than
								// getters, but they are written the same way.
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
							if(cli != null){
								//use telnet
								item3 = doc.createElement("use_telnet");
								// login_define writes five flags, always all present when
								// CGLoginInfo exists.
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
							if(cri != null){
								//Use Pref
								item3 = doc.createElement("use_pref");
								// reboot_define writes four command groups: pref, temp, script and
								// config only. Each group has its own use flag, command lists and
								// restart command, followed by the reboot only and appoint
								// parameter settings.
								item3.appendChild(doc.createTextNode(String.valueOf(cri.getUsePref())));
								item2.appendChild(item3);
								//Pref Set Command
								Vector<String> vec = cri.getPrefCommands();
								// Every list in reboot_define uses 1-based ids. When a list is
								// empty or null, one element with no id and no text is written in
								// its place.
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
								// vec is reassigned for each list, so each list's ids restart at
								// 1.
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
								// A null restart command leaves pref_restart_command empty but
								// still present.
								String prefRestartCommand = cri.getPrefRestartCommand();
								if(prefRestartCommand != null){
									item3.appendChild(doc.createTextNode(prefRestartCommand));
								}
								item2.appendChild(item3);
								
								//use temp
								item3 = doc.createElement("use_temp");
								// use_temp is written through String.valueOf and is always
								// present.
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
								// As with the pref restart command, the element stays present when
								// the value is null.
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
								// use_config_only and use_reboot_only are always filled.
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
								// The tag name is config_restart_command, while the getter is
								// named getConfigOnlyRestartCommand.
								String configRestartCommand = cri.getConfigOnlyRestartCommand();
								if(configRestartCommand != null){
									item3.appendChild(doc.createTextNode(configRestartCommand));
								}
								item2.appendChild(item3);
								
								//reboot only
								item3 = doc.createElement("use_reboot_only");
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
								String useAppointParamPanelType = String.valueOf(cri.getUseAppointParamPanelType());
								if(useAppointParamPanelType != null)item3.appendChild(doc.createTextNode(useAppointParamPanelType));
								item2.appendChild(item3);
								
							}
							item.appendChild(item2);
							
							// The define is attached to the root only after all of its sections
							// have been built.
							rootElement.appendChild(item);
						}
					}
				}
			}
			
			// The root is the document's only child and is attached last, even when it has no
			// define children.
			doc.appendChild(rootElement);
			//ドキュメントを書き込む
			writeData(doc);
		}catch(Exception e){
			//do nothing
		}
	}
	
	
	/**
	 * DeleteStringInfoのエレメントを作成する
	 * @param doc
	 * @param checkStringDataList
	 * @return 作成したエレメント(リストが空の場合はnull)
	 */
	private Element createDeleteStringInfoElement( Document doc, List<CheckStringData> checkStringDataList){
		// Builds one firm_delete_string_info element with one check_string_info per entry,
		// whatever kind of list is passed in. Returns null for a null or empty list, so callers
		// can skip the append.
		Element item = null;
		Element childItem = null;
		Element grandchildItem = null;
		int idCounter = 0;

		if((checkStringDataList != null) && (checkStringDataList.size() > 0)){
			//Firm_Delete_String_Infoを生成
			item = doc.createElement("firm_delete_string_info");

			for (int i = 0; i < checkStringDataList.size(); i++) {
				//Check_String_Infoを生成
				childItem = doc.createElement("check_string_info");
				// The id is the index plus one, so the third entry (index 2) gets id 3.
				idCounter = i + 1;
				childItem.setAttribute("id", String.valueOf(idCounter));
				
				// Entries must be non-null, and so must their direction type, because methods are
				// called on both without a check. A failure here aborts the whole write through
				// the catch in writeCGToXML.
				CheckStringData checkStringData = checkStringDataList.get(i);
				//CheckStringDataを取得しエレメントに追加
				grandchildItem = doc.createElement("delete_target_string_length");
				// The numeric fields go through String.valueOf and are always filled.
				grandchildItem.appendChild(doc.createTextNode(String.valueOf(checkStringData.getDeleteTargetStringLength())));
				childItem.appendChild(grandchildItem);
				
				grandchildItem = doc.createElement("direction_type");
				// name() writes the enum constant's identifier, so renaming a constant in that
				// enum changes the text stored in the file.
				grandchildItem.appendChild(doc.createTextNode(checkStringData.getEnumDirectionType().name()));
				childItem.appendChild(grandchildItem);
				
				grandchildItem = doc.createElement("delete_start_position");
				grandchildItem.appendChild(doc.createTextNode(String.valueOf(checkStringData.getDeleteStartPosition())));
				childItem.appendChild(grandchildItem);
				
				grandchildItem = doc.createElement("delete_string_count");
				grandchildItem.appendChild(doc.createTextNode(String.valueOf(checkStringData.getDeleteStringCount())));
				childItem.appendChild(grandchildItem);
				
				item.appendChild(childItem);
			}
		} 
		return item;
	}
	
	
	/**
	 * true、false文字列を数値の0、1に変換する
	 * 
	 * @param elementValue true、false文字列または数値文字列
	 * @return 数値(true:1、false:0、それ以外は数値変換した値、変換できない場合は0)
	 */
	private int getConvertBooleanValue( String elementValue){
		// Maps "true" to 1, "false" to 0, any other integer text to its value, and anything else
		// to 0. For example, "true" gives 1, "5" gives 5, "-2" gives -2, and "TRUE" gives 0,
		// because the comparison is case-sensitive and the text does not parse. A null argument
		// throws NullPointerException at equals.
		int number = 0;
		// true,falseをintに置きかえる
		if (elementValue.equals("true")) {
			number = 1;
		}
		else if (elementValue.equals("false")) {
			number = 0;
		}else{
			try{
				// parseInt accepts a leading sign but no spaces or decimals. So " 5", "1.5" and
				// values beyond the int range, such as "3000000000", all fall through to 0.
				number = Integer.parseInt(elementValue);
			}catch( NumberFormatException e){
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
		// replaceAll reads its first argument as a regular expression; a bare newline matches
		// itself literally. Every LF gets a CR put in front of it, including one that already
		// follows a CR, so "a\r\nb" becomes "a\r\r\nb". Callers here pass only non-null strings,
		// and a null argument would throw.
		dataStr =  dataStr.replaceAll("\n", "\r\n");
		return dataStr;
	}
}
