package jp.co.cydelix.nms.sac.xmlaccess;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import jp.co.cydelix.nms.sac.common.DirectionInterface;
import jp.co.cydelix.nms.sac.common.cgdefine.CGOperationInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.CookieData;
import jp.co.cydelix.nms.sac.common.cgdefine.HttpHeaderData;
import jp.co.cydelix.nms.sac.common.cgdefine.MimeData;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads the command group operation definitions from parsed XML nodes into CGOperationInfo. It
 * uses the name lookup and shared result list provided by SACXMLAccessBase.
 */
public class CGXMLAccess extends SACXMLAccessBase implements DirectionInterface {
    /**
     * Reads the children of an operation definition into a new CGOperationInfo and stores it on
     * cgBase. Each recognised child element fills one part of the info. A value absent from the
     * document leaves the matching field as the info object created it, because every setter below
     * runs only when its lookup found something.
     */
    public void readOperationDefineInfo(NodeList a_operationInfoList, CommandGroupBase cgBase) {

        // One info object collects every recognised section of this call. If a section appears
        // twice, its setters run again with the second copy's values. Its add methods append to
        // what the first copy already added rather than starting over.
        CGOperationInfo cgOperationInfo = new CGOperationInfo();

        // The results of each getNodeName call below are read back from this shared list, which is
        // fetched once and reused for every lookup in the method. The clear that follows a read
        // empties it before the next lookup, so that the get(0) of that next lookup sees only its
        // own tag's values and not those of the tag before.
        ArrayList<String> array = super.getArray();

        for (int i = 0; i < a_operationInfoList.getLength(); ++i) {

            // itemの単位でNodeを取得
            Node operationNode = a_operationInfoList.item(i);

            int nType = operationNode.getNodeType();

            // Only element nodes are read. Whitespace text between tags, comments and other node
            // types are skipped. An element whose name matches none of the branches below is
            // ignored without any error. Names are compared with equals, so a tag must match
            // exactly, including letter case.
            if (nType == Node.ELEMENT_NODE) {
                // SAC共通の<operation>*</operation>の情報を取得する
                /* ここで付加情報の種別毎に様々な処理をしています！ */
                if (operationNode.getNodeName().equals("beforelog")) {
                    NodeList beforelogList = operationNode.getChildNodes();

                    // use
                    getNodeName(beforelogList, "use");
                    if (array != null && !array.isEmpty()) {
                        String use = array.get(0);
                        // Boolean.valueOf gives true only for "true" in any letter case. Values
                        // such as "yes", "1", "on" or an empty string all give false rather than
                        // an error. When several use elements are found, only the first counts.
                        cgOperationInfo.setUseBeforeLog(Boolean.valueOf(use));
                    }
                    array.clear();

                    // beforelogcommand
                    getNodeName(beforelogList, "command");
                    if (array != null && !array.isEmpty()) {
                        for (int n1 = 0; n1 < array.size(); ++n1) {
                            // Every command value found is added in the order the lookup returned
                            // them. By contrast, the single-valued fields of this section take
                            // only the first value.
                            cgOperationInfo.getBeforeLogInfo().addBeforeLogCommands(array.get(n1));
                        }
                    }
                    array.clear();

                    // A fresh header object is built for each beforelog element. A repeated
                    // beforelog section therefore hands over a new header with only its own
                    // cookies, instead of adding to the earlier one.
                    HttpHeaderData httpHeaderData = new HttpHeaderData();
                    // url
                    getNodeName(beforelogList, "url");
                    if (array != null && !array.isEmpty()) {
                        String url = array.get(0);
                        cgOperationInfo.getBeforeLogInfo().setURL(url);
                        // The same URL string goes both to the before-log info and to its HTTP
                        // header.
                        httpHeaderData.setUrl(url);
                    }
                    array.clear();

                    // request_method
                    getNodeName(beforelogList, "request_method");
                    if (array != null && !array.isEmpty()) {
                        String method = array.get(0);
                        // Only the exact lowercase strings "get" and "post" are recognised. "GET",
                        // "Post" or any other method name leaves the header's method as it was
                        // when the header was constructed, without an error.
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
                        Node beforeLogNode = beforelogList.item(j);
                        int nBeforeLogNodeType = beforeLogNode.getNodeType();
                        if (nBeforeLogNodeType == Node.ELEMENT_NODE
                                && beforeLogNode.getNodeName().equals("cookie")) {
                            CookieData cookieData = new CookieData();

                            // cookieのnameとvelue...
                            NodeList cookieDataList = beforeLogNode.getChildNodes();
                            // The lookup is given the cookie's own child list, so each CookieData
                            // takes the name and value of its own element.
                            getNodeName(cookieDataList, "name");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setName(array.get(0));
                            }
                            // The name must be cleared before the value lookup. Otherwise get(0)
                            // below would return the cookie name as its value.
                            array.clear();
                            getNodeName(cookieDataList, "value");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setValue(array.get(0));
                            }
                            array.clear();
                            httpHeaderData.getCookieDataList().add(cookieData);
                        }
                    }
                    // The header is attached once its URL, method, accept fields and all cookies
                    // have been filled.
                    cgOperationInfo.getBeforeLogInfo().setHttpHeaderData(httpHeaderData);

                /********************************************************************/
                /* コマンド情報ファイルにおけるFWチェックファイル出力に必要な情報の読み出しとか */
                /********************************************************************/
                } else if (operationNode.getNodeName().equals("check_file_version")) {
                    NodeList optionalCommandList = operationNode.getChildNodes();
                    String use;

                    // FWチェック用ファイルにおけるFWのバージョンフラグ
                    getNodeName(optionalCommandList, "use");
                    // Same rule as the beforelog use flag: only "true" in any case turns the
                    // version check on. Any other text turns it off.
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        cgOperationInfo.getCheckFileVersionCommandInfo()
                                .setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // CGチェックコマンド
                    getNodeName(optionalCommandList, "check_command");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getCheckFileVersionCommandInfo()
                                .setCheckFileVersionCommand(array.get(0));
                    }
                    array.clear();

                    // チェック対象のFWバージョンキー文字列
                    getNodeName(optionalCommandList, "check_firm_version_key_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getCheckFileVersionCommandInfo()
                                .setCheckFirmVersionKeyString(array.get(0));
                    }
                    array.clear();

                    // チェック対象のFWバージョン文字列数
                    getNodeName(optionalCommandList, "check_firm_version_token_number");
                    if (array != null && !array.isEmpty()) {
                        // Integer.parseInt throws NumberFormatException for an empty, non-numeric
                        // or out-of-int-range value, and also for surrounding spaces, since it
                        // does not trim. The exception propagates out of this method, and cgBase
                        // is left without any of this document's info.
                        cgOperationInfo
                            .getCheckFileVersionCommandInfo()
                            .setCheckFirmVersionTokenNumber(
                                    Integer.parseInt(array.get(0)));
                    }
                    array.clear();

                    // チェック対象のFWバージョン文字列の終端
                    getNodeName(optionalCommandList, "check_firm_version_end_key_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getCheckFileVersionCommandInfo()
                                .setCheckFirmVersionEndKeyString(array.get(0));
                    }
                    array.clear();

                    // チェック対象のPTバージョンキー文字列
                    getNodeName(optionalCommandList,
                            "check_patch_version_line_key_string");
                    if (array != null && !array.isEmpty()) {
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

                    // This section builds its own header object, independent of those of beforelog
                    // and the other sections. Its URL is also stored on the check-file-version
                    // info.
                    HttpHeaderData httpHeaderData = new HttpHeaderData();
                    // url
                    getNodeName(optionalCommandList, "url");
                    if (array != null && !array.isEmpty()) {
                        String url = array.get(0);
                        cgOperationInfo.getCheckFileVersionCommandInfo()
                                .setURL(url);
                        httpHeaderData.setUrl(url);
                    }
                    array.clear();

                    // request_method
                    getNodeName(optionalCommandList, "request_method");
                    if (array != null && !array.isEmpty()) {
                        String method = array.get(0);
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
                        Node checkFileVersionNode = optionalCommandList.item(j);
                        int nCheckFileVersionNodeType = checkFileVersionNode.getNodeType();
                        if (nCheckFileVersionNodeType == Node.ELEMENT_NODE
                                && checkFileVersionNode.getNodeName().equals("cookie")) {
                            CookieData cookieData = new CookieData();

                            // cookieのnameとvelue...
                            NodeList cookieDataList = checkFileVersionNode.getChildNodes();
                            getNodeName(cookieDataList, "name");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setName(array.get(0));
                            }
                            // Cleared so the value lookup below cannot return the cookie name.
                            array.clear();
                            getNodeName(cookieDataList, "value");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setValue(array.get(0));
                            }
                            array.clear();
                            httpHeaderData.getCookieDataList().add(cookieData);
                        }
                    }
                    // The header is attached after the cookie pass so it carries every cookie
                    // found above.
                    cgOperationInfo.getCheckFileVersionCommandInfo()
                                   .setHttpHeaderData(httpHeaderData);


                    // This is a second pass over the same children, after the header has been
                    // attached, to pick up the delete-string definitions. Each matching element
                    // calls its setter once, so with several firm_delete_string_info elements the
                    // setter runs once per element, in document order.
                    for (int j = 0; j < optionalCommandList.getLength(); ++j) {
                        Node checkStringInfoNode = optionalCommandList.item(j);
                        if (checkStringInfoNode.getNodeType() == Node.ELEMENT_NODE) {
                            if (checkStringInfoNode.getNodeName().equals("firm_delete_string_info")) {
                                // readDeleteStringInfo is given the child list of this one
                                // element, not of the whole section.
                                cgOperationInfo.getCheckFileVersionCommandInfo()
                                        .setFirmCheckStringDataList(
                                                readDeleteStringInfo(checkStringInfoNode
                                                        .getChildNodes()));

                            } else if (checkStringInfoNode.getNodeName()
                                                          .equals("patch_delete_string_info")) {
                                // Patch delete strings are read the same way as the firm ones,
                                // from the patch_delete_string_info element's own children.
                                cgOperationInfo.getCheckFileVersionCommandInfo()
                                               .setPatchCheckStringDataList(
                                                       readDeleteStringInfo(checkStringInfoNode
                                                               .getChildNodes()));
                            }
                        }
                    }

                } else if (operationNode.getNodeName().equals("delete_file")) {
                    NodeList deleteFileList = operationNode.getChildNodes();
                    String use;

                    // システムファイル削除の可用性フラグ
                    getNodeName(deleteFileList, "use");
                    // The delete-file use flag follows the same Boolean.valueOf rule: anything
                    // other than "true" in any case means false.
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        cgOperationInfo.getDeleteFileCommandInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // Each firm, patch, help or config child describes the deletion of one kind of
                    // system file. Other element names under delete_file are skipped. If one kind
                    // appears twice, its single-valued setters run again, and the firm lists grow.
                    for (int n = 0; n < deleteFileList.getLength(); ++n) {
                        Node deleteFileNode = deleteFileList.item(n);
                        int nDeleteFileNodeType = deleteFileNode.getNodeType();
                        if (nDeleteFileNodeType == Node.ELEMENT_NODE) {
                            if (deleteFileNode.getNodeName().equals("firm")) {
                                // FIRMシステムファイル削除
                                NodeList deleteFirmList = deleteFileNode.getChildNodes();
                                // 複数コマンドを保持用
                                getNodeName(deleteFirmList,
                                        "delete_command");
                                if (array != null && !array.isEmpty()) {
                                    // Under firm, every delete_command value is added in order, so
                                    // one firm deletion can run several commands. Patch, help and
                                    // config keep only the first.
                                    Iterator<String> it = array.iterator();
                                    while (it.hasNext()) {
                                        cgOperationInfo.getDeleteFileCommandInfo()
                                                .addFirmDeleteCommand(
                                                        it.next().toString());
                                    }
                                }
                                array.clear();
                                // 成功判断用の文字列
                                getNodeName(deleteFirmList,
                                        "reply_success_string");
                                if (array != null && !array.isEmpty()) {
                                    // All firm success strings are kept, not just the first.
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
                                if (array != null && !array.isEmpty()) {
                                    // All firm warning strings are kept in order.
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
                                if (array != null && !array.isEmpty()) {
                                    // All firm error strings are kept in order.
                                    Iterator<String> it = array.iterator();
                                    while (it.hasNext()) {
                                        cgOperationInfo.getDeleteFileCommandInfo()
                                                .addFirmDeleteReplyErrorString(
                                                        it.next().toString());
                                    }
                                }
                                array.clear();
                            } else if (deleteFileNode.getNodeName().equals("patch")) {
                                // PATCHシステムファイル削除の場合

                                NodeList deletePatchList = deleteFileNode.getChildNodes();

                                // システムファイル削除コマンド
                                getNodeName(deletePatchList,
                                        "delete_command");
                                // Only the first delete_command of patch is kept. Any further ones
                                // in the same element are read and then discarded by the clear.
                                if (array != null && !array.isEmpty()) {
                                    cgOperationInfo.getDeleteFileCommandInfo()
                                            .setPatchDeleteCommand(array.get(0));
                                }
                                array.clear();

                                // 成功判断用の文字列
                                getNodeName(deletePatchList,
                                        "reply_success_string");
                                // Patch takes a single success string, unlike firm, which keeps a
                                // list.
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
                                // Help deletion takes one command and one string per reply kind.
                                // Extra values beyond the first are dropped.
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
                                // Config deletion follows the same single-value rule as patch and
                                // help.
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
                                array.clear();
                            }
                        }
                    }

                } else if (operationNode.getNodeName().equals("compaction")) {
                    /** compaction処理用タグ内容の読み込み */

                    NodeList compactionList = operationNode.getChildNodes();

                    String use;

                    // 圧縮実行の可否のフラグ
                    getNodeName(compactionList, "use");
                    // Compaction is enabled only by "true" in any case. Every other value,
                    // including a misspelling, disables it.
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        cgOperationInfo.getCompactionInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // 圧縮コマンド
                    getNodeName(compactionList, "compaction_command");
                    // Only the first compaction_command is used.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getCompactionInfo().setCompactionCommand(array.get(0));
                    }
                    array.clear();

                    // 処理が正常に終了した返信文字列
                    getNodeName(compactionList, "reply_success_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getCompactionInfo().setReplySuccessString(array.get(0));
                    }
                    array.clear();

                    // 処理で失敗した場合の返信文字列
                    getNodeName(compactionList, "reply_error_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getCompactionInfo().setReplyErrorString(array.get(0));
                    }
                    array.clear();

                } else if (operationNode.getNodeName().equals("backup_config")) {
                   /** config情報の取得処理用タグ内容の読み込み */

                    NodeList backupConfigList = operationNode.getChildNodes();

                    String use;

                    // config情報取得の可否のフラグ
                    getNodeName(backupConfigList, "use");
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        cgOperationInfo.getBackupConfigCommandInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // get_config_protocol
                    getNodeName(backupConfigList, "protocol");
                    // The protocol name is stored as given, with no check against known protocols.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getBackupConfigCommandInfo().setGetConfigProtocol(array.get(0));
                    }
                    array.clear();

                    // 取得したconfigファイルを格納するファイル名
                    getNodeName(backupConfigList, "filename");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getBackupConfigCommandInfo().setConfigFileName(array.get(0));
                    }
                    array.clear();

                    // パスワード
                    getNodeName(backupConfigList, "password");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getBackupConfigCommandInfo().setPassword(array.get(0));
                    }
                    array.clear();

                    // 現在のconfigをファイルとして保存実行する際のコマンド文字列
                    getNodeName(backupConfigList,
                            "get_current_config_command");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getBackupConfigCommandInfo()
                                .setGetCurrentConfigCommandString(array.get(0));
                    }
                    array.clear();

                    // 実行コマンド結果からconfig情報を取得する際のキー文字列(開始行)
                    getNodeName(backupConfigList, "get_current_config_key_find_string");
                    if (array != null && !array.isEmpty()) {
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
                        cgOperationInfo.getBackupConfigCommandInfo()
                                .setGetBackupConfigCommandString(array.get(0));
                    }
                    array.clear();

                    // 実行コマンドで出力された余計な行のトップからの削除数
                    getNodeName(backupConfigList,
                            "delete_line_count_from_top");
                    // Non-numeric, empty or out-of-int-range counts throw NumberFormatException
                    // out of the method, and the whole read is abandoned before cgBase is set.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getBackupConfigCommandInfo()
                                .setDeleteLineCountFromTop(Integer.parseInt(array.get(0)));
                    }
                    array.clear();

                    // 実行コマンドで出力された余計な行のボトムからの削除数
                    getNodeName(backupConfigList,
                            "delete_line_count_from_bottom");
                    // Same parse rule as the top count: a bad value ends the read with
                    // NumberFormatException.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getBackupConfigCommandInfo()
                                .setDeleteLineCountFromBottom(Integer.parseInt(array.get(0)));
                    }
                    array.clear();

                    // 実行コマンドで出力された余計な行の、文字列行削除文字数分の行の削除キー文字列
                    getNodeName(backupConfigList,
                            "delete_from_left_key_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getBackupConfigCommandInfo()
                                .setDeleteFromLeftKeyString(array.get(0));
                    }
                    array.clear();

                    // 抜き出す対象文字列が行開始の状態で含まれ、削除が必要の場合の削除対象文字列
                    getNodeName(backupConfigList,
                            "knowledge_config_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getBackupConfigCommandInfo()
                                .setKnowledgeConfigString(array.get(0));
                    }
                    array.clear();

                    // The header object is created here, but the form_var values, content_type and
                    // referer below go to the backup-config info, not to this header. The header
                    // receives only the url, request_method, accept, accept_language,
                    // accept_encoding and connection values.
                    HttpHeaderData httpHeaderData = new HttpHeaderData();
                    // form_var_name
                    getNodeName(backupConfigList, "form_var_name");
                    if (array != null && !array.isEmpty()) {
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
                        // content_type is stored on the backup-config info. Unlike the reboot and
                        // transfer sections, it is not set on the HTTP header.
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
                    // The URL is stored both on the backup-config info and on its header.
                    if (array != null && !array.isEmpty()) {
                        String url = array.get(0);
                        cgOperationInfo.getBackupConfigCommandInfo().setURL(url);
                        httpHeaderData.setUrl(url);
                    }
                    array.clear();

                    // request_method
                    getNodeName(backupConfigList, "request_method");
                    if (array != null && !array.isEmpty()) {
                        String method = array.get(0);
                        // The method must be exactly "get" or "post" in lowercase. Any other value
                        // leaves the header's method untouched.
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
                    // The header is handed over before the remaining backup-config fields are
                    // read. This section reads no cookie elements, unlike beforelog,
                    // check_file_version and sysname_define.
                    cgOperationInfo.getBackupConfigCommandInfo().setHttpHeaderData(httpHeaderData);

                    // 実行コマンド出力結果から取得するSysname文字列
                    getNodeName(backupConfigList, "sysname_key_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getBackupConfigCommandInfo().setSysnameKeyString(array.get(0));
                    }
                    array.clear();

                    // 保存ファイルの拡張子
                    getNodeName(backupConfigList, "extension");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getBackupConfigCommandInfo().setExtension(array.get(0));
                    }
                    array.clear();

                    // backup_ftp_commands
                    getNodeName(backupConfigList, "backup_ftp_commands");
                    if (array != null && !array.isEmpty()) {

                        Iterator<String> it = array.iterator();

                        // The values are copied into a new list before the shared list is cleared
                        // on the next line. What setbackupFtpCommands receives is therefore not
                        // the shared list that every later lookup empties and refills. Every
                        // backup_ftp_commands value found is kept, in the order the lookup
                        // returned them.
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

                    String use;

                    // ファイル転送の可否のフラグ
                    getNodeName(transferFilesList, "use");
                    // The transfer use flag also goes through Boolean.valueOf, so only "true" in
                    // any case enables file transfer.
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        cgOperationInfo.getTransferFilesInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // uses transfer protocol
                    getNodeName(transferFilesList, "protocol");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo()
                                .setTransferProtocolName(array.get(0));
                    }
                    array.clear();

                    // 転送時利用FWファイル用コマンドはリストを用意するよ
                    getNodeName(transferFilesList, "transfer_firm_command");
                    // Firm transfer keeps a list of commands and reply strings. Patch, help,
                    // config and other files below keep one command and one string per reply kind.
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
                    if (array != null && !array.isEmpty()) {
                        // All firm success strings are added in order.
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
                    if (array != null && !array.isEmpty()) {
                        // All firm warning strings are added in order.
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
                    if (array != null && !array.isEmpty()) {
                        // All firm error strings are added in order.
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
                    // Only the first patch transfer command is kept.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferPatchCommand(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用PT成功判定用文字列
                    getNodeName(transferFilesList, "reply_patch_success_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferPatchReplySuccessString(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用PT警告判定用文字列
                    getNodeName(transferFilesList, "reply_patch_warning_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferPatchReplyWarningString(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用PTエラー判定用文字列
                    getNodeName(transferFilesList, "reply_patch_error_string");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferPatchReplyErrorString(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用ヘルプファイル用コマンド
                    getNodeName(transferFilesList, "transfer_help_command");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferHelpCommand(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用HELP成功判定用文字列
                    getNodeName(transferFilesList, "reply_help_success_string");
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
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferConfigCommand(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用config成功判定用文字列
                    getNodeName(transferFilesList, "reply_config_success_string");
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
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferOthersCommand(
                                array.get(0));
                    }
                    array.clear();

                    // 転送時利用その他成功判定用文字列
                    getNodeName(transferFilesList, "reply_other_success_string");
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
                    // Only "true" in any case turns on the ping check. Other text turns it off
                    // silently.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setCheckRebootPing(
                                Boolean.valueOf(array.get(0)));
                    }
                    array.clear();

                    //転送時スリープ時間
                    getNodeName(transferFilesList, "start_tftp_sleep_time");
                    // The sleep time must parse as an int. A bad value throws
                    // NumberFormatException and abandons the whole read.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferSleepTime(
                                Integer.parseInt(array.get(0)));
                    }
                    array.clear();

                    // FirmData 他ヘッダ
                    getNodeName(transferFilesList, "firm_other_headers");
                    if (array != null && !array.isEmpty()) {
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
                    // Firm and config wait times are parsed separately. Either one failing to
                    // parse ends the read before cgBase is set.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setFirmWaittime(
                                Integer.parseInt(array.get(0)));
                    }
                    array.clear();

                    // スイッチ内のファイル保存待ち時間(ConfigData)
                    getNodeName(transferFilesList, "config_waittime");
                    // Same parse rule as firm_waittime.
                    if (array != null && !array.isEmpty()) {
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
                    if (array != null && !array.isEmpty()) {
                        String url = array.get(0);
                        firmHttpHeaderData.setUrl(url);
                    }
                    array.clear();

                    // Firm_request_method
                    getNodeName(transferFilesList, "firm_request_method");
                    if (array != null && !array.isEmpty()) {
                        String method = array.get(0);
                        // Only lowercase "get" and "post" are recognised for the firm request.
                        // Other values leave the method as constructed.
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
                        Node transferFileNode = transferFilesList.item(j);
                        int nTransferFileNodeType = transferFileNode.getNodeType();
                        if (nTransferFileNodeType == Node.ELEMENT_NODE
                                && transferFileNode.getNodeName().equals("firm_mime_data")) {
                            MimeData mimeData = new MimeData();

                            NodeList transferMimeDataList = transferFileNode.getChildNodes();
                            // type
                            getNodeName(transferMimeDataList, "type");
                            if (array != null && !array.isEmpty()) {
                                String mimeType = array.get(0);
                                // Only the exact lowercase strings "form" and "file" set a type.
                                // Any other value leaves the MimeData type as it was constructed.
                                if (mimeType.equals("form")) {
                                    mimeData.setType(MimeData.MIME_DATA_TYPE.FORM);
                                } else if (mimeType.equals("file")) {
                                    mimeData.setType(MimeData.MIME_DATA_TYPE.FILE);
                                }
                            }
                            // Cleared so that the name lookup below starts empty and does not
                            // return the type string.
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

                            firmHttpHeaderData.getMimeDataList().add(mimeData);
                        }
                    }

                    // headerdata_cookie
                    for (int j = 0; j < transferFilesList.getLength(); j++) {
                        Node transferFileNode = transferFilesList.item(j);
                        int nTransferFileNodeType = transferFileNode.getNodeType();
                        if (nTransferFileNodeType == Node.ELEMENT_NODE
                                && transferFileNode.getNodeName().equals("firm_cookie")) {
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

                    // The firm header is attached after its MIME entries and cookies have been
                    // collected.
                    cgOperationInfo.getTransferFilesInfo().setFirmHttpHeaderData(firmHttpHeaderData);

                    // config_url
                    getNodeName(transferFilesList, "config_url");
                    if (array != null && !array.isEmpty()) {
                        String url = array.get(0);
                        configHttpHeaderData.setUrl(url);
                    }
                    array.clear();

                    // config_request_method
                    getNodeName(transferFilesList, "config_request_method");
                    if (array != null && !array.isEmpty()) {
                        String method = array.get(0);
                        // The config request method follows the same lowercase "get"/"post" rule
                        // as the firm one.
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
                                // As for firm data, only "form" and "file" are recognised.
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

                    // The config header is attached only after its MIME entries and cookies have
                    // been gathered.
                    cgOperationInfo.getTransferFilesInfo().setConfigHttpHeaderData(
                            configHttpHeaderData);

                    // transfer_and_set_firm
                    getNodeName(transferFilesList, "transfer_and_set_firm");
                    if (array != null && !array.isEmpty()) {
                        // Unlike the other flags of this section, this one is converted by
                        // getConvertBooleanValue instead of Boolean.valueOf, so the accepted
                        // spellings are those of that helper.
                        cgOperationInfo.getTransferFilesInfo().setNumTransferAndSetFirm(
                                getConvertBooleanValue(array.get(0)));
                    }
                    array.clear();

                    // FW用pref設定の使用可否
                    getNodeName(transferFilesList, "use_set_firm_pref");
                    // Back to Boolean.valueOf: only "true" in any case enables the firm pref
                    // setting.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setUseFirmSetPref(
                                Boolean.valueOf(array.get(0)));
                    }
                    array.clear();

                    // set_firm_pref
                    getNodeName(transferFilesList, "set_firm_pref");
                    if (array != null && !array.isEmpty()) {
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
                        cgOperationInfo.getTransferFilesInfo().setWaitTelnetDisconnect(
                                Boolean.valueOf(array.get(0)));
                    }
                    array.clear();

                    // wait_telnet_disconnect_timer
                    getNodeName(transferFilesList, "wait_telnet_disconnect_timer");
                    // The timer must parse as an int. A bad value throws NumberFormatException out
                    // of the method.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setWaitTelnetDisconnectTimer(
                                Integer.parseInt(array.get(0)));
                    }
                    array.clear();

                    // FW用一時変更
                    getNodeName(transferFilesList, "use_set_firm_temp");
                    if (array != null && !array.isEmpty()) {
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
                    // transfer_and_set_patch is read with Boolean.valueOf, whereas the firm and
                    // config variants use getConvertBooleanValue.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setTransferAndSetPatch(
                                Boolean.valueOf(array.get(0)));
                    }
                    array.clear();

                    // PATCH用pref設定の使用可否
                    getNodeName(transferFilesList, "use_set_patch_pref");
                    if (array != null && !array.isEmpty()) {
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
                        // Like transfer_and_set_firm, this value goes through
                        // getConvertBooleanValue rather than Boolean.valueOf.
                        cgOperationInfo.getTransferFilesInfo().setNumTransferAndSetConfig(
                                getConvertBooleanValue(array.get(0)));
                    }
                    array.clear();

                    // set_config
                    getNodeName(transferFilesList, "set_config");
                    if (array != null && !array.isEmpty()) {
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
                    // set_config_reply_error keeps one string. The plural tag below collects a
                    // list.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setConfigSettingReplyError(
                                array.get(0));
                    }
                    array.clear();

                    // set_config_reply_error_strings
                    getNodeName(transferFilesList, "set_config_reply_error_strings");
                    if (array != null && !array.isEmpty()) {
                        // Every set_config_reply_error_strings value is added, in the order the
                        // lookup returned them.
                        for (int k = 0; k < array.size(); k++) {
                            cgOperationInfo.getTransferFilesInfo().addConfigSettingReplyErrorList(
                                    array.get(k));
                        }
                    }
                    array.clear();

                    // synchronized
                    getNodeName(transferFilesList, "synchronized");
                    if (array != null && !array.isEmpty()) {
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

                    // synchronized_error
                    getNodeName(transferFilesList, "synchronized_error");
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getTransferFilesInfo().setSynchronizeErrorString(
                                array.get(0));
                    }
                    array.clear();

                    // synchronized_error_strings
                    getNodeName(transferFilesList, "synchronized_error_strings");
                    // Every synchronized_error_strings value is added in order, alongside the
                    // single synchronized_error string above.
                    if (array != null && !array.isEmpty()) {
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
                    // The file size check is enabled only by "true" in any case.
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        cgOperationInfo.getCheckTransferFileSizeInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // ファイルのサイズ取得実行コマンド
                    getNodeName(checkTransferFileSizeList, "check_filesize_command");
                    // Only the first check_filesize_command is used.
                    if (array != null && !array.isEmpty()) {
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
                    // License setting is enabled only by "true" in any case.
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        cgOperationInfo.getSetLicenseInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // lsetコマンド
                    getNodeName(setLicenseList, "lset_command");
                    // One lset command and one string per reply kind. Extra values are dropped by
                    // the clear.
                    if (array != null && !array.isEmpty()) {
                        cgOperationInfo.getSetLicenseInfo().setLsetCommand(array.get(0));
                    }
                    array.clear();

                    // ライセンス成功判定用の文字列
                    getNodeName(setLicenseList, "reply_success_string");
                    if (array != null && !array.isEmpty()) {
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
                    // The feature license flag follows the same Boolean.valueOf rule.
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        cgOperationInfo.getSetFeatureLicenseInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    /* 成功判定文字列 */
                    getNodeName(setFeatureLicenseList, "reply_success_string");
                    // The Vector is filled from the shared list rather than being the shared list,
                    // because array is cleared right after and reused for the warning and error
                    // lookups. The setter runs only when at least one reply_success_string was
                    // found. With none, the feature license info keeps whatever it held before,
                    // and this empty Vector is dropped.
                    Vector<String> successStrings = new Vector<String>();
                    if (array != null && !array.isEmpty()) {
                        for (int n = 0; n < array.size(); n++) {
                            successStrings.addElement(array.get(n));
                        }
                        cgOperationInfo.getSetFeatureLicenseInfo()
                        .setReplySuccessStrings(successStrings);
                    }
                    array.clear();

                    /* 警告判定文字列 */
                    getNodeName(setFeatureLicenseList, "reply_warning_string");
                    // Same copy rule as the success strings. A fresh Vector per section keeps
                    // warning values apart from the success and error values, which pass through
                    // the same shared list. With no reply_warning_string the setter is not called.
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
                    // Same copy rule again. The error strings get their own Vector, and the setter
                    // is skipped when no reply_error_string is present.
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
                    // Reboot runs only if use is "true" in any case.
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        cgOperationInfo.getRebootInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                    // form_var_name
                    getNodeName(rebootList, "form_var_name");
                    if (array != null && !array.isEmpty()) {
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

                    // The reboot header takes more fields than the beforelog one: content_type,
                    // cache_control and post_data are also read into it. The form_var values and
                    // referer above go to the reboot info instead.
                    HttpHeaderData httpHeaderData = new HttpHeaderData();
                    // url
                    getNodeName(rebootList, "url");
                    if (array != null && !array.isEmpty()) {
                        String url = array.get(0);
                        // The URL is stored both on the reboot info and on the header.
                        cgOperationInfo.getRebootInfo().setURL(url);
                        httpHeaderData.setUrl(url);
                    }
                    array.clear();

                    // request_method
                    getNodeName(rebootList, "request_method");
                    if (array != null && !array.isEmpty()) {
                        String method = array.get(0);
                        // Only lowercase "get" and "post" change the reboot request method.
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
                        httpHeaderData.setPostData(array.get(0));
                    }
                    array.clear();
                    // The header is attached before waittime is parsed, but a bad waittime still
                    // throws out of the method, and cgBase never receives this info.
                    cgOperationInfo.getRebootInfo().setHttpHeaderData(httpHeaderData);

                    // waittime
                    getNodeName(rebootList, "waittime");
                    // waittime must parse as an int, or NumberFormatException ends the read.
                    if (array != null && !array.isEmpty()) {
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
                    // afterlog collection is on only when use is "true" in any case.
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        cgOperationInfo.getAfterLogInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();
                    // afterlogcommand
                    getNodeName(afterlogList, "command");
                    // Every command value is added in order, matching how beforelog collects its
                    // commands.
                    if (array != null && !array.isEmpty()) {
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
                    // compare_log reads only its use flag. Any other child elements are ignored.
                    if (array != null && !array.isEmpty()) {
                        use = array.get(0);
                        cgOperationInfo.getCompareLogInfo().setUse(Boolean.valueOf(use));
                    }
                    array.clear();

                } else if (operationNode.getNodeName().equals("sysname_define")) {
                   /** デバイスの特定用情報の取得処理用タグ内容の読み込み */

                    NodeList sysNameDefineList = operationNode.getChildNodes();

                    // The sysname header keeps its URL only on the header. Unlike beforelog,
                    // backup_config and reboot, there is no setURL on the sysname info.
                    HttpHeaderData httpHeaderData = new HttpHeaderData();
                    // url
                    getNodeName(sysNameDefineList, "url");
                    if (array != null && !array.isEmpty()) {
                        String url = array.get(0);
                        httpHeaderData.setUrl(url);
                    }
                    array.clear();

                    // request_method
                    getNodeName(sysNameDefineList, "request_method");
                    if (array != null && !array.isEmpty()) {
                        String method = array.get(0);
                        // Only lowercase "get" and "post" are recognised here too.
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
                        Node sysNameNode = sysNameDefineList.item(j);
                        int nsysNameNodeType = sysNameNode.getNodeType();
                        if (nsysNameNodeType == Node.ELEMENT_NODE
                                && sysNameNode.getNodeName().equals("cookie")) {
                            CookieData cookieData = new CookieData();

                            // cookieのnameとvelue...
                            NodeList cookieDataList = sysNameNode.getChildNodes();
                            getNodeName(cookieDataList, "name");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setName(array.get(0));
                            }
                            // Cleared so the value lookup cannot return the cookie name.
                            array.clear();
                            getNodeName(cookieDataList, "value");
                            if (array != null && !array.isEmpty()) {
                                cookieData.setValue(array.get(0));
                            }
                            array.clear();
                            httpHeaderData.getCookieDataList().add(cookieData);
                        }
                    }
                    // The header is attached after all cookies have been added.
                    cgOperationInfo.getSysNameInfo().setHttpHeaderData(httpHeaderData);
                }
            }
        }
        // cgBase receives the info only after the whole loop has finished. A NumberFormatException
        // from any Integer.parseInt above leaves the method before this line, so cgBase keeps what
        // it held before and no part of this document is applied. An empty node list still stores
        // an info object holding only what its constructor set.
        cgBase.setCGOperationInfo(cgOperationInfo);
    }

}
