/*
 * Holds the whole description of one file transfer to a router: the commands to send and the reply
 * strings that mark success, error or warning, for firmware, patch, help, config and other files.
 * It also holds the timing values, the HTTP header settings, the post-transfer setting steps, the
 * synchronize step and the wait for the Telnet connection to close. Firmware uses parallel lists,
 * where position n of each reply list belongs to command n; the other kinds use single strings.
 * The class has only field storage, getters, setters and add methods, with no transfer logic of
 * its own. The copy constructor builds an independent copy of the strings and lists, but it shares
 * the two HttpHeaderData objects with the source.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

import java.util.ArrayList;
import java.util.List;

/**
 * ファイル転送情報を格納するクラス
 *
 * 転送コマンドのリストおよび各コマンドに対する期待レスポンスを格納する
 */

public class TransferFilesInfo extends CommandInfoBase {

    /**
     * Each default index is 0, the first position of a list. Because the firm reply lists pair
     * one-to-one with the command list, the same index 0 addresses the first firm command and its
     * success, error and warning strings together.
     */
    public static final int DEFAULT_TRANSFER_FIRM_COMMAND_IDNEX = 0;
    public static final int DEFAULT_TRANSFER_REPLY_SUCCESS_IDNEX = 0;
    public static final int DEFAULT_TRANSFER_REPLY_ERROR_IDNEX = 0;
    public static final int DEFAULT_TRANSFER_REPLY_WARNING_IDNEX = 0;

    /**
     * The three codes are distinct (0, 1, 2), so a comparison with DISABLE_USE_SET_AFTER_TRANSFER
     * alone tells disabled from enabled but cannot tell which of the two enabled variants is
     * meant.
     */
    public static final int DISABLE_USE_SET_AFTER_TRANSFER = 0;
    /**
     * Code 1 and code 2 are separate enabled modes; code that stores one of these ints must
     * compare it with the specific constant.
     */
    public static final int ENABLE_USE_SET_AFTER_TRANSFER_ATR = 1;
    public static final int ENABLE_USE_SET_AFTER_TRANSFER_ALAXALA = 2;

    /**
     * ルータへ設定する転送コマンド（firm）
     * 転送コマンドが複数の場合があるため、リストとして保持する
     */
    private List<String> transferFirmCommands = new ArrayList<String>();

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（firm）
     * 転送の成功は転送コマンドと１対１で対応
     */
    private List<String> transferFirmReplySuccessStrings = new ArrayList<String>();

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（firm）
     * 転送の成功は転送コマンドと１対１で対応
     */
    private List<String> transferFirmReplyErrorStrings = new ArrayList<String>();

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（firm）
     * 転送の成功は転送コマンドと１対１で対応
     */
    private List<String> transferFirmReplyWarningStrings = new ArrayList<String>();

    /**
     * ルータへ設定する転送コマンド（patch）
     */
    String transferPatchCommand = "";

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（patch）
     */
    String transferPatchReplySuccessString = "";

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（patch）
     */
    String transferPatchReplyErrorString = "";

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（patch）
     */
    String transferPatchReplyWarningString = "";

    /**
     * ルータへ設定する転送コマンド（help）
     */
    String transferHelpCommand = "";

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（help）
     */
    String transferHelpReplySuccessString = "";

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（help）
     */
    String transferHelpReplyErrorString = "";

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（help）
     */
    String transferHelpReplyWarningString = "";

    /**
     * ルータへ設定する転送コマンド（config）
     */
    String transferConfigCommand = "";

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（config）
     */
    String transferConfigReplySuccessString = "";

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（config）
     */
    String transferConfigReplyErrorString = "";

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（config）
     */
    String transferConfigReplyWarningString = "";

    /**
     * ルータへ設定する転送コマンド（others）
     */
    String transferOthersCommand = "";

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（others）
     */
    String transferOthersReplySuccessString = "";

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（others）
     */
    String transferOthersReplyErrorString = "";

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（others）
     */
    String transferOthersReplyWarningString = "";

    /**
     * ルータへ設定する転送プロトコル
     */
    String transferProtocolName = "";

    /**
     * ルータへの設定後 sleep 時間
     */
    int transferSleepTime = 30;

    /**
     * ファーム転送秒数
     */
    int firmWaittime = 0;

    /**
     * コンフィグ転送秒数
     */
    int configWaittime = 0;

    // Ping送信処理を行うかチェック
    boolean checkRebootPing = false;

    // HTTP転送シーケンス用項目群
    String firmOtherHeaders = "";
    /**
     * The firm header strings start as "" and have setters that accept null. The copy constructor
     * copies each one only when it is non-null, so a null in the source becomes "" in the copy.
     */
    String firmMimeHeaders = "";
    String firmHeaderEnd = "";
    /**
     * The config header strings follow the same rules as the firm ones: they default to "", a null
     * is accepted by the setter, and a null source value is copied as "".
     */
    String configOtherHeaders = "";
    String configMimeHeaders = "";
    String configHeaderEnd = "";

    /**
     * HTTP Firm用HTTPヘッダー設定群
     */
    HttpHeaderData firmHttpHeaderData = null;

    /**
     * HTTP Config用HTTPヘッダー設定群
     */
    HttpHeaderData configHttpHeaderData = null;

    // 転送後の設定処理群 (firm)
    private int numTransferAndSetFirm = 0;
    /**
     * In the firm post-transfer group, the count numTransferAndSetFirm is an int, while the patch
     * group uses a boolean for the same role. The strings here default to null, not "", so readers
     * of the getters below must handle null even on a freshly built object.
     */
    private boolean useFirmSetPref = false;
    private String firmPrefSettingCommand = null;
    private String firmPrefSettingReplySuccess = null;
    private String firmPrefSettingReplyError = null;

    /**
     * The temp set mirrors the pref set: a use flag plus a command with its success and error
     * replies. Each flag is independent, so both sets, one of them, or neither may be active.
     */
    private boolean useFirmSetTemp = false;
    private String firmTempSettingCommand = null;
    private String firmTempSettingReplySuccess = null;
    private String firmTempSettingReplyError = null;


    // 転送後の設定処理群 (patch)
    private boolean bTransferAndSetPatch = false;
    /**
     * The patch flag is exposed as isTransferAndSetPatch/setTransferAndSetPatch, without the b
     * prefix of the field. The pref and temp strings default to null, like the firm group.
     */
    private boolean usePatchSetPref = false;
    private String patchPrefSettingCommand = null;
    private String patchPrefSettingReplySuccess = null;
    private String patchPrefSettingReplyError = null;

    /**
     * These are the temp setting strings for patch. They are copied only when non-null, and
     * because their default is also null, a copy matches the source exactly here.
     */
    private boolean usePatchSetTemp = false;
    private String patchTempSettingCommand = null;
    private String patchTempSettingReplySuccess = null;
    private String patchTempSettingReplyError = null;


    // 転送後の設定処理群 (config)
    private int numTransferAndSetConfig = 0;
    /**
     * The config group has one command with a single success string, a single error string, and
     * also a list of error strings. Unlike the firm and patch groups, it has no pref/temp split.
     */
    private String configSettingCommand = null;
    private String configSettingReplySuccess = null;
    private String configSettingReplyError = null;
    /**
     * This list is never null in this class: it starts empty, setConfigSettingReplyErrorList
     * ignores null, and the copy constructor replaces it only with a new non-null list. That is
     * why addConfigSettingReplyErrorList can append without a null check.
     */
    private List<String> configSettingReplyErrorList = new ArrayList<String>();

    // 転送後の特殊処理群
    private String synchronizeCommandString = "";           // 転送後の同期コマンド
    /**
     * The synchronize command, success and error strings default to "". Their setters store null
     * as given, and the copy constructor turns a null back into "".
     */
    private String synchronizeSuccessString = "";           // この文字列を発見すれば成功
    private String synchronizeErrorString = "";             // 発見するとエラーとする文字列
    /**
     * The error string list is guarded the same way as configSettingReplyErrorList: it is
     * initialised empty and the setter refuses null, so it cannot become null through this class.
     */
    private List<String> synchronizeErrorStringList = new ArrayList<String>();  // エラー文字列リスト

    // 転送終了後にTelnet接続の切断を待つか
    private boolean waitTelnetDisconnect = false;

    // 転送終了後にTelnet接続の切断を待つ場合のタイムアウト時間
    private int waitTelnetDisconnectTimer = 60;

    /**
     * コンストラクタ
     */
    public TransferFilesInfo() {
        // HTTP Header 関連初期化
        firmHttpHeaderData = new HttpHeaderData();
        // Each transfer kind gets its own HttpHeaderData instance, so firm and config headers
        // start out separate. The copy constructor does not run these lines; it reuses the
        // source's instances instead.
        configHttpHeaderData = new HttpHeaderData();
    }

    /**
     * コンストラクタ
     *
     * @param obj コピー元オブジェクト
     */
    public TransferFilesInfo(TransferFilesInfo obj) {
        // A null source yields an object with only the declared field defaults. Both
        // HttpHeaderData fields then stay null (unlike the no-argument constructor), the sleep
        // time is 30, and the Telnet wait timer is 60.
        if (obj != null) {
            // The list is copied into a new ArrayList, so adding to or clearing one object's
            // command list leaves the other's unchanged; the String elements themselves are
            // shared. If the source list is null, the copy keeps its own empty list.
            if (obj.getTransferFirmCommands() != null) {
                // 転送ファームコマンドリスト
                this.transferFirmCommands = new ArrayList<String>(obj.getTransferFirmCommands());
            }

            // The success, error and warning lists are copied separately and keep whatever sizes
            // they had. No check ties their length to the command list, so a mismatch in the
            // source carries over to the copy.
            if (obj.getTransferFirmReplySuccessStrings() != null) {
                // 転送ファーム期待文字列（コマンドと1対1）
                this.transferFirmReplySuccessStrings = new ArrayList<String>(obj.getTransferFirmReplySuccessStrings());
            }

            if (obj.getTransferFirmReplyErrorStrings() != null) {
                // 転送ファーム期待警告コマンド群（コマンドと1対1）
                this.transferFirmReplyErrorStrings = new ArrayList<String>(obj.getTransferFirmReplyErrorStrings());
            }

            if (obj.getTransferFirmReplyWarningStrings() != null) {
                // 警告迂回コマンド用警告文字列（コマンドと1対1）
                this.transferFirmReplyWarningStrings = new ArrayList<String>(obj.getTransferFirmReplyWarningStrings());
            }

            // new String gives a distinct object with the same characters. A null patch command in
            // the source leaves this field at its "" default, so the copy turns null into "".
            if (obj.getTransferPatchCommand() != null) {
                // パッチファイル転送コマンド
                this.transferPatchCommand = new String(obj.getTransferPatchCommand());
            }

            if (obj.getTransferPatchReplySuccessString() != null) {
                // 転送パッチ期待文字列
                this.transferPatchReplySuccessString = new String(obj.getTransferPatchReplySuccessString());
            }

            if (obj.getTransferPatchReplyErrorString() != null) {
                // 転送パッチ期待警告コマンド
                this.transferPatchReplyErrorString = new String(obj.getTransferPatchReplyErrorString());
            }

            if (obj.getTransferPatchReplyWarningString() != null) {
                // 警告迂回コマンド用警告文字列
                this.transferPatchReplyWarningString = new String(obj.getTransferPatchReplyWarningString());
            }

            // The help strings follow the same pattern as patch: each is copied only when it is
            // non-null, and a null source value leaves "".
            if (obj.getTransferHelpCommand() != null) {
                // ヘルプ転送コマンド
                this.transferHelpCommand = new String(obj.getTransferHelpCommand());
            }

            if (obj.getTransferHelpReplySuccessString() != null) {
                // 転送ヘルプ期待文字列
                this.transferHelpReplySuccessString = new String(obj.getTransferHelpReplySuccessString());
            }

            if (obj.getTransferHelpReplyErrorString() != null) {
                // 転送ヘルプ期待警告コマンド
                this.transferHelpReplyErrorString = new String(obj.getTransferHelpReplyErrorString());
            }

            if (obj.getTransferHelpReplyWarningString() != null) {
                // 警告迂回コマンド用警告文字列
                this.transferHelpReplyWarningString = new String(obj.getTransferHelpReplyWarningString());
            }

            // The config transfer strings are copied with the same null-to-"" behaviour as the
            // patch and help groups.
            if (obj.getTransferConfigCommand() != null) {
                // コンフィグ転送コマンド
                this.transferConfigCommand = new String(obj.getTransferConfigCommand());
            }

            if (obj.getTransferConfigReplySuccessString() != null) {
                // 転送コンフィグ期待文字列
                this.transferConfigReplySuccessString = new String(obj.getTransferConfigReplySuccessString());
            }

            if (obj.getTransferConfigReplyErrorString() != null) {
                // 転送コンフィグ期待警告コマンド
                this.transferConfigReplyErrorString = new String(obj.getTransferConfigReplyErrorString());
            }

            if (obj.getTransferConfigReplyWarningString() != null) {
                // 警告迂回コマンド用警告文字列
                this.transferConfigReplyWarningString = new String(obj.getTransferConfigReplyWarningString());
            }

            // The other-file transfer strings use the same null-skip copy as the groups above.
            if (obj.getTransferOthersCommand() != null) {
                // その他ファイル転送コマンド
                this.transferOthersCommand = new String(obj.getTransferOthersCommand());
            }

            if (obj.getTransferOthersReplySuccessString() != null) {
                // 転送その他ファイル期待文字列
                this.transferOthersReplySuccessString = new String(obj.getTransferOthersReplySuccessString());
            }

            if (obj.getTransferOthersReplyErrorString() != null) {
                // 転送その他ファイル期待警告コマンド
                this.transferOthersReplyErrorString = new String(obj.getTransferOthersReplyErrorString());
            }

            if (obj.getTransferOthersReplyWarningString() != null) {
                // 警告迂回コマンド用警告文字列
                this.transferOthersReplyWarningString = new String(obj.getTransferOthersReplyWarningString());
            }

            // 転送プロトコル
            if (obj.getTransferProtocolName() != null) {
                // A null protocol name in the source leaves "" in the copy, so code that reads the
                // copy sees an empty name instead of null.
                this.transferProtocolName = new String(obj.getTransferProtocolName());
            }

            // 転送待ち秒数
            this.transferSleepTime = obj.getTransferSleepTime();

            // The six HTTP header strings are copied one by one with the same null-to-"" rule as
            // the transfer strings.
            if (obj.getFirmOtherHeaders() != null) {
                // HTTPヘッダー設定群(Firm)：FirmOtherHeaders
                this.firmOtherHeaders = new String(obj.getFirmOtherHeaders());
            }

            if (obj.getFirmMimeHeaders() != null) {
                // HTTPヘッダー設定群(Firm)：FirmMimeHeaders
                this.firmMimeHeaders = new String(obj.getFirmMimeHeaders());
            }

            if (obj.getFirmHeaderEnd() != null) {
                // HTTPヘッダー設定群(Firm)：FirmHeaderEnd
                this.firmHeaderEnd = new String(obj.getFirmHeaderEnd());
            }

            if (obj.getConfigOtherHeaders() != null) {
                // HTTPヘッダー設定群(Config)：ConfigOtherHeaders
                this.configOtherHeaders = new String(obj.getConfigOtherHeaders());
            }

            if (obj.getConfigMimeHeaders() != null) {
                // HTTPヘッダー設定群(Config)：ConfigMimeHeaders
                this.configMimeHeaders = new String(obj.getConfigMimeHeaders());
            }

            if (obj.getConfigHeaderEnd() != null) {
                // HTTPヘッダー設定群(Config)：ConfigHeaderEnd
                this.configHeaderEnd = new String(obj.getConfigHeaderEnd());
            }

            // Only the reference is assigned, so the source and the copy share one HttpHeaderData
            // object, and changes made through either are seen by both. If the source holds null,
            // this field keeps its null initializer rather than receiving a fresh instance.
            if (obj.getFirmHttpHeaderData() != null) {
                // FirmHTTPヘッダー設定群
                this.firmHttpHeaderData = obj.getFirmHttpHeaderData();
            }

            // The config header data is shared with the source in the same way as the firm header
            // data.
            if (obj.getConfigHttpHeaderData() != null) {
                // ConfigHTTPヘッダー設定群
                this.configHttpHeaderData = obj.getConfigHttpHeaderData();
            }

            // ファーム転送秒数
            this.firmWaittime = obj.getFirmWaittime();

            // コンフィグ転送秒数
            this.configWaittime = obj.getConfigWaittime();

            // Ping送信処理を行うかチェック
            this.checkRebootPing = obj.getCheckRebootPing();

            // 転送後の設定処理群情報 (firm)
            this.numTransferAndSetFirm = obj.getNumTransferAndSetFirm();
            // The boolean flags are copied without checks, since primitives cannot be null. The
            // command and reply strings that follow default to null, so skipping a null source
            // value leaves null and the copy matches the source.
            this.useFirmSetPref = obj.isUseFirmSetPref();
            if( obj.getFirmPrefSettingCommand() != null ) {
                this.firmPrefSettingCommand = new String(obj.getFirmPrefSettingCommand());
            }
            if( obj.getFirmPrefSettingReplySuccess() != null ) {
                this.firmPrefSettingReplySuccess = new String(obj.getFirmPrefSettingReplySuccess());
            }
            if( obj.getFirmPrefSettingReplyError() != null ) {
                this.firmPrefSettingReplyError = new String(obj.getFirmPrefSettingReplyError());
            }
            // The temp flag and its strings are copied the same way as the pref set above.
            this.useFirmSetTemp = obj.isUseFirmSetTemp();
            if( obj.getFirmTempSettingCommand() != null ) {
                this.firmTempSettingCommand = new String(obj.getFirmTempSettingCommand());
            }
            if( obj.getFirmTempSettingReplySuccess() != null ) {
                this.firmTempSettingReplySuccess = new String(obj.getFirmTempSettingReplySuccess());
            }
            if( obj.getFirmTempSettingReplyError() != null ) {
                this.firmTempSettingReplyError = new String(obj.getFirmTempSettingReplyError());
            }

            // 転送後の設定処理群情報 (patch)
            this.bTransferAndSetPatch = obj.isTransferAndSetPatch();
            // The patch post-transfer flags are copied by value. Each string is duplicated only
            // when present, so null stays null.
            this.usePatchSetPref = obj.isUsePatchSetPref();
            if( obj.getPatchPrefSettingCommand() != null ) {
                this.patchPrefSettingCommand = new String(obj.getPatchPrefSettingCommand());
            }
            if( obj.getPatchPrefSettingReplySuccess() != null ) {
                this.patchPrefSettingReplySuccess = new String(obj.getPatchPrefSettingReplySuccess());
            }
            if( obj.getPatchPrefSettingReplyError() != null ) {
                this.patchPrefSettingReplyError = new String(obj.getPatchPrefSettingReplyError());
            }
            // The patch temp set is copied like the patch pref set.
            this.usePatchSetTemp= obj.isUsePatchSetTemp();
            if( obj.getPatchTempSettingCommand() != null ) {
                this.patchTempSettingCommand = new String(obj.getPatchTempSettingCommand());
            }
            if( obj.getPatchTempSettingReplySuccess() != null ) {
                this.patchTempSettingReplySuccess = new String(obj.getPatchTempSettingReplySuccess());
            }
            if( obj.getPatchTempSettingReplyError() != null ) {
                this.patchTempSettingReplyError = new String(obj.getPatchTempSettingReplyError());
            }

            // 転送後の設定処理群情報 (config)
            this.numTransferAndSetConfig = obj.getNumTransferAndSetConfig();
            // The config command and its single reply strings keep null when the source holds
            // null, matching their null defaults.
            if( obj.getConfigSettingCommand() != null ) {
                this.configSettingCommand = new String(obj.getConfigSettingCommand());
            }
            if( obj.getConfigSettingReplySuccess() != null ) {
                this.configSettingReplySuccess = new String(obj.getConfigSettingReplySuccess());
            }
            if( obj.getConfigSettingReplyError() != null ) {
                this.configSettingReplyError = new String(obj.getConfigSettingReplyError());
            }
            // Copying into a new list means later addConfigSettingReplyErrorList calls on either
            // object do not reach the other.
            if( obj.getConfigSettingReplyErrorList() != null ) {
                this.configSettingReplyErrorList = new ArrayList<String>(obj.getConfigSettingReplyErrorList());
            }

            // 転送後の特殊処理群
            if( obj.getSynchronizeCommandString() != null ) {
                // The synchronize strings turn a null source value into "", because their defaults
                // are "", unlike the post-transfer strings.
                this.synchronizeCommandString = new String(obj.getSynchronizeCommandString());
            }
            if( obj.getSynchronizeSuccessString() != null ) {
                this.synchronizeSuccessString = new String(obj.getSynchronizeSuccessString());
            }
            if( obj.getSynchronizeErrorString() != null ) {
                this.synchronizeErrorString = new String(obj.getSynchronizeErrorString());
            }
            if( obj.getSynchronizeErrorStringList() != null ) {
                // The synchronize error list becomes a new list, so the two objects can be
                // extended independently.
                this.synchronizeErrorStringList = new ArrayList<String>(obj.getSynchronizeErrorStringList());
            }

            // 転送終了後にTelnet接続の切断を待つか
            this.waitTelnetDisconnect = obj.getWaitTelnetDisconnect();

            // 転送終了後にTelnet接続の切断を待つ場合のタイムアウト時間
            this.waitTelnetDisconnectTimer = obj.getWaitTelnetDisconnectTimer();
        }
    }

    /**
     * ルータへ設定する転送コマンド（firm）の取得
     *
     * @return transferFirmCommands　転送ファームコマンドリスト
     */
    public List<String> getTransferFirmCommands() {
        // This returns the live list, not a copy, so callers that modify it change this object. It
        // returns null if setTransferFirmCommands(null) was called and no add has run since.
        return transferFirmCommands;
    }

    /**
     * ルータへ設定する転送コマンド（firm）の設定
     *
     * @param transferFirmCommands 転送ファームコマンドリスト
     */
    public void setTransferFirmCommands(List<String> transferFirmCommands) {
        // The caller's list is stored by reference: later calls to addTransferFirmCommand append
        // to that same list object. Null is accepted here.
        this.transferFirmCommands = transferFirmCommands;
    }

    /**
     * ルータへ設定する転送コマンド（firm）の追加
     *
     * @param transferFirmCommand 転送ファームコマンド
     */
    public void addTransferFirmCommand(String transferFirmCommand) {
        // This rebuilds the list if a setter left it null. For example, after
        // setTransferFirmCommands(null), adding "x" gives a new list ["x"]. Null and empty strings
        // are appended as they are, unlike addConfigSettingReplyErrorList.
        if (this.transferFirmCommands == null) {
            this.transferFirmCommands = new ArrayList<String>();
        }
        this.transferFirmCommands.add(transferFirmCommand);
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（firm）の取得
     *
     * @return transferFirmReplySuccessStrings　期待文字列（コマンドと1対1）
     */
    public List<String> getTransferFirmReplySuccessStrings() {
        // This returns the live success list, whose position n belongs to the firm command at
        // position n.
        return transferFirmReplySuccessStrings;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（firm）の設定
     *
     * @param transferFirmReplySuccessStrings 期待文字列（コマンドと1対1）
     */
    public void setTransferFirmReplySuccessStrings(List<String> transferFirmReplySuccessStrings) {
        // The list is stored by reference and may be null. Nothing checks that its size matches
        // the command list.
        this.transferFirmReplySuccessStrings = transferFirmReplySuccessStrings;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（firm）の追加
     *
     * @param transferFirmReplySuccessString 期待文字列（コマンドと1対1）
     */
    public void addTransferFirmReplySuccessString(String transferFirmReplySuccessString) {
        // Appending keeps the pairing only if commands and replies are added in the same order.
        // For example, the second call here pairs with the second addTransferFirmCommand.
        if (this.transferFirmReplySuccessStrings == null) {
            this.transferFirmReplySuccessStrings = new ArrayList<String>();
        }
        this.transferFirmReplySuccessStrings.add(transferFirmReplySuccessString);
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（firm）の取得
     *
     * @return transferFirmReplyErrorStrings 期待警告コマンド群（コマンドと1対1）
     */
    public List<String> getTransferFirmReplyErrorStrings() {
        // This returns the live error list, or null if one was set.
        return transferFirmReplyErrorStrings;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（firm）の設定
     *
     * @param transferFirmReplyErrorStrings 期待警告コマンド群（コマンドと1対1）
     */
    public void setTransferFirmReplyErrorStrings(List<String> transferFirmReplyErrorStrings) {
        // The list is stored by reference, null allowed. Its positions pair with the firm command
        // list.
        this.transferFirmReplyErrorStrings = transferFirmReplyErrorStrings;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（firm）の追加
     *
     * @param transferFirmReplyErrorString 期待警告コマンド群（コマンドと1対1）
     */
    public void addTransferFirmReplyErrorString(String transferFirmReplyErrorString) {
        // A null list is rebuilt before appending. A null or empty element is added as it is.
        if (this.transferFirmReplyErrorStrings == null) {
            this.transferFirmReplyErrorStrings = new ArrayList<String>();
        }
        this.transferFirmReplyErrorStrings.add(transferFirmReplyErrorString);
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（firm）の取得
     *
     * @return transferFirmReplyWarningStrings
     */
    public List<String> getTransferFirmReplyWarningStrings() {
        // This returns the live warning list, or null if one was set.
        return transferFirmReplyWarningStrings;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（firm）の設定
     *
     * @param transferFirmReplyWarningStrings
     */
    public void setTransferFirmReplyWarningStrings(List<String> transferFirmReplyWarningStrings) {
        // The list is stored by reference, null allowed. Its positions pair with the firm command
        // list.
        this.transferFirmReplyWarningStrings = transferFirmReplyWarningStrings;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（firm）の追加
     *
     * @param transferFirmReplyWarningString
     */
    public void addTransferFirmReplyWarningString(String transferFirmReplyWarningString) {
        // A null list is rebuilt before appending, so warning entries stay aligned by position
        // only if one is added for each command.
        if (this.transferFirmReplyWarningStrings == null) {
            this.transferFirmReplyWarningStrings = new ArrayList<String>();
        }
        this.transferFirmReplyWarningStrings.add(transferFirmReplyWarningString);
    }

    /**
     * ルータへ設定する転送コマンド（patch）の取得
     *
     * @return transferPatchCommand　転送パッチコマンド
     */
    public String getTransferPatchCommand() {
        // This is "" until set. It can be null after setTransferPatchCommand(null).
        return transferPatchCommand;
    }

    /**
     * ルータへ設定する転送コマンド（patch）の設定
     *
     * @param transferPatchCommand 転送パッチコマンド
     */
    public void setTransferPatchCommand(String transferPatchCommand) {
        // Null is stored as given. Only the copy constructor maps it back to "".
        this.transferPatchCommand = transferPatchCommand;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（patch）の取得
     *
     * @return transferPatchReplySuccessString　期待文字列
     */
    public String getTransferPatchReplySuccessString() {
        // This is "" by default. It can be null if it was set to null.
        return transferPatchReplySuccessString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（patch）の設定
     *
     * @param transferPatchReplySuccessString 期待文字列
     */
    public void setTransferPatchReplySuccessString(String transferPatchReplySuccessString) {
        this.transferPatchReplySuccessString = transferPatchReplySuccessString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（patch）の取得
     *
     * @return transferPatchReplyErrorString 期待警告コマンド
     */
    public String getTransferPatchReplyErrorString() {
        return transferPatchReplyErrorString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（patch）の設定
     *
     * @param transferPatchReplyErrorString 期待警告コマンド
     */
    public void setTransferPatchReplyErrorString(String transferPatchReplyErrorString) {
        this.transferPatchReplyErrorString = transferPatchReplyErrorString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（patch）の取得
     *
     * @return transferPatchReplyWarningString
     */
    public String getTransferPatchReplyWarningString() {
        // This is "" by default. It can be null if it was set to null.
        return transferPatchReplyWarningString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（patch）の設定
     *
     * @param transferPatchReplyWarningString
     */
    public void setTransferPatchReplyWarningString(String transferPatchReplyWarningString) {
        this.transferPatchReplyWarningString = transferPatchReplyWarningString;
    }

    /**
     * ルータへ設定する転送コマンド（help）の取得
     *
     * @return transferHelpCommand　転送ヘルプコマンド
     */
    public String getTransferHelpCommand() {
        // This is "" by default. It can be null if it was set to null.
        return transferHelpCommand;
    }

    /**
     * ルータへ設定する転送コマンド（help）の設定
     *
     * @param transferHelpCommand 転送ヘルプコマンド
     */
    public void setTransferHelpCommand(String transferHelpCommand) {
        this.transferHelpCommand = transferHelpCommand;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（help）の取得
     *
     * @return transferHelpReplySuccessString　期待文字列
     */
    public String getTransferHelpReplySuccessString() {
        return transferHelpReplySuccessString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（help）の設定
     *
     * @param transferHelpReplySuccessString 期待文字列
     */
    public void setTransferHelpReplySuccessString(String transferHelpReplySuccessString) {
        this.transferHelpReplySuccessString = transferHelpReplySuccessString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（help）の取得
     *
     * @return transferHelpReplyErrorString 期待警告コマンド
     */
    public String getTransferHelpReplyErrorString() {
        return transferHelpReplyErrorString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（help）の設定
     *
     * @param transferHelpReplyErrorString 期待警告コマンド
     */
    public void setTransferHelpReplyErrorString(String transferHelpReplyErrorString) {
        this.transferHelpReplyErrorString = transferHelpReplyErrorString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（help）の取得
     *
     * @return transferHelpReplyWarningString
     */
    public String getTransferHelpReplyWarningString() {
        return transferHelpReplyWarningString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（help）の設定
     *
     * @param transferHelpReplyWarningString
     */
    public void setTransferHelpReplyWarningString(String transferHelpReplyWarningString) {
        this.transferHelpReplyWarningString = transferHelpReplyWarningString;
    }

    /**
     * ルータへ設定する転送コマンド（config）の取得
     *
     * @return transferConfigCommand　転送コンフィグコマンド
     */
    public String getTransferConfigCommand() {
        // This is "" by default. It can be null if it was set to null.
        return transferConfigCommand;
    }

    /**
     * ルータへ設定する転送コマンド（config）の設定
     *
     * @param transferConfigCommand 転送コンフィグコマンド
     */
    public void setTransferConfigCommand(String transferConfigCommand) {
        this.transferConfigCommand = transferConfigCommand;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（config）の取得
     *
     * @return transferConfigReplySuccessString　期待文字列
     */
    public String getTransferConfigReplySuccessString() {
        return transferConfigReplySuccessString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（config）の設定
     *
     * @param transferConfigReplySuccessString 期待文字列
     */
    public void setTransferConfigReplySuccessString(String transferConfigReplySuccessString) {
        this.transferConfigReplySuccessString = transferConfigReplySuccessString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（config）の取得
     *
     * @return transferConfigReplyErrorString 期待警告コマンド
     */
    public String getTransferConfigReplyErrorString() {
        return transferConfigReplyErrorString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（config）の設定
     *
     * @param transferConfigReplyErrorString 期待警告コマンド
     */
    public void setTransferConfigReplyErrorString(String transferConfigReplyErrorString) {
        this.transferConfigReplyErrorString = transferConfigReplyErrorString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（config）の取得
     *
     * @return transferConfigReplyWarningString
     */
    public String getTransferConfigReplyWarningString() {
        return transferConfigReplyWarningString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（config）の設定
     *
     * @param transferConfigReplyWarningString
     */
    public void setTransferConfigReplyWarningString(String transferConfigReplyWarningString) {
        this.transferConfigReplyWarningString = transferConfigReplyWarningString;
    }

    /**
     * ルータへ設定する転送コマンド（others）の取得
     *
     * @return transferOthersCommand　その他ファイル転送コマンド
     */
    public String getTransferOthersCommand() {
        // This is "" by default. It can be null if it was set to null.
        return transferOthersCommand;
    }

    /**
     * ルータへ設定する転送コマンド（others）の設定
     *
     * @param transferOthersCommand その他ファイル転送コマンド
     */
    public void setTransferOthersCommand(String transferOthersCommand) {
        this.transferOthersCommand = transferOthersCommand;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（others）の取得
     *
     * @return transferOthersReplySuccessString　期待文字列
     */
    public String getTransferOthersReplySuccessString() {
        return transferOthersReplySuccessString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが成功の場合（others）の設定
     *
     * @param transferOthersReplySuccessString 期待文字列
     */
    public void setTransferOthersReplySuccessString(String transferOthersReplySuccessString) {
        this.transferOthersReplySuccessString = transferOthersReplySuccessString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（others）の取得
     *
     * @return transferOthersReplyErrorString 期待警告コマンド
     */
    public String getTransferOthersReplyErrorString() {
        return transferOthersReplyErrorString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスがエラーの場合（others）の設定
     *
     * @param transferOthersReplyErrorString 期待警告コマンド
     */
    public void setTransferOthersReplyErrorString(String transferOthersReplyErrorString) {
        this.transferOthersReplyErrorString = transferOthersReplyErrorString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（others）の取得
     *
     * @return transferOthersReplyWarningString
     */
    public String getTransferOthersReplyWarningString() {
        return transferOthersReplyWarningString;
    }

    /**
     * ルータから設定が返ってきた場合の期待レスポンスが警告の場合（others）の設定
     *
     * @param transferOthersReplyWarningString
     */
    public void setTransferOthersReplyWarningString(String transferOthersReplyWarningString) {
        this.transferOthersReplyWarningString = transferOthersReplyWarningString;
    }

    /**
     * 転送プロトコルの取得
     *
     * @return transferProtocolName
     */
    public String getTransferProtocolName() {
        // This is "" until set. The copy constructor maps a null value to "".
        return transferProtocolName;
    }

    /**
     * 転送プロトコルの設定
     *
     * @param transferProtocolName
     */
    public void setTransferProtocolName(String transferProtocolName) {
        this.transferProtocolName = transferProtocolName;
    }

    /**
     * Ping送信処理を行うかチェックの取得
     *
     * @return boolean
     */
    public boolean getCheckRebootPing() {
        // The default is false. The copy constructor copies it as it is.
        return this.checkRebootPing;
    }

    /**
     * Ping送信処理を行うかチェックの設定
     *
     * @param checkRebootPing
     */
    public void setCheckRebootPing(boolean checkRebootPing) {
        this.checkRebootPing = checkRebootPing;
    }

    /**
     * 転送後のsleep時間の取得
     *
     * @return transferSleepTime
     */
    public int getTransferSleepTime() {
        // The default is 30. There is no range check, so zero or negative values are stored as
        // given.
        return transferSleepTime;
    }

    /**
     * 転送後のsleep時間の設定
     *
     * @param　transferSleepTime
     */
    public void setTransferSleepTime(int transferSleepTime) {
        // Any int is accepted, including 0 and negatives.
        this.transferSleepTime = transferSleepTime;
    }

    /**
     * This is "" by default. A null set here is copied as "" by the copy constructor.
     */
    public String getFirmOtherHeaders() {
        return firmOtherHeaders;
    }

    public void setFirmOtherHeaders(String firmOtherHeaders) {
        this.firmOtherHeaders = firmOtherHeaders;
    }

    public String getFirmMimeHeaders() {
        return firmMimeHeaders;
    }

    public void setFirmMimeHeaders(String firmMimeHeaders) {
        this.firmMimeHeaders = firmMimeHeaders;
    }

    public String getFirmHeaderEnd() {
        return firmHeaderEnd;
    }

    public void setFirmHeaderEnd(String firmHeaderEnd) {
        this.firmHeaderEnd = firmHeaderEnd;
    }

    public String getConfigOtherHeaders() {
        return configOtherHeaders;
    }

    public void setConfigOtherHeaders(String configOtherHeaders) {
        this.configOtherHeaders = configOtherHeaders;
    }

    public String getConfigMimeHeaders() {
        return configMimeHeaders;
    }

    public void setConfigMimeHeaders(String configMimeHeaders) {
        this.configMimeHeaders = configMimeHeaders;
    }

    public String getConfigHeaderEnd() {
        return configHeaderEnd;
    }

    public void setConfigHeaderEnd(String configHeaderEnd) {
        this.configHeaderEnd = configHeaderEnd;
    }

    /**
     * ファーム転送秒数の取得
     *
     * @return firmWaittime
     */
    public int getFirmWaittime() {
        // The default is 0, and no range is enforced.
        return firmWaittime;
    }

    /**
     * ファーム転送秒数の設定
     *
     * @param　firmWaittime
     */
    public void setFirmWaittime(int firmWaittime) {
        this.firmWaittime = firmWaittime;
    }

    /**
     * コンフィグ転送秒数の取得
     *
     * @return configWaittime
     */
    public int getConfigWaittime() {
        // The default is 0, and no range is enforced.
        return configWaittime;
    }

    /**
     * コンフィグ転送秒数の設定
     *
     * @param　configWaittime
     */
    public void setConfigWaittime(int configWaittime) {
        this.configWaittime = configWaittime;
    }

    /**
     * This returns the shared instance, which a copy made with the copy constructor also refers
     * to. It is null for an object built from a null source.
     */
    public HttpHeaderData getFirmHttpHeaderData() {
        return firmHttpHeaderData;
    }

    /**
     * The reference is stored without copying, and null is accepted.
     */
    public void setFirmHttpHeaderData(HttpHeaderData httpHeaderData) {
        this.firmHttpHeaderData = httpHeaderData;
    }

    public HttpHeaderData getConfigHttpHeaderData() {
        return configHttpHeaderData;
    }

    public void setConfigHttpHeaderData(HttpHeaderData httpHeaderData) {
        this.configHttpHeaderData = httpHeaderData;
    }

    /**
     * The default is 0. No range check is made, so negative counts are stored as given.
     */
    public int getNumTransferAndSetFirm() {
        return numTransferAndSetFirm;
    }

    public void setNumTransferAndSetFirm(int numTransferAndSetFirm) {
        this.numTransferAndSetFirm = numTransferAndSetFirm;
    }

    /**
     * The default is false, independent of the count and of the temp flag.
     */
    public boolean isUseFirmSetPref() {
        return useFirmSetPref;
    }

    public void setUseFirmSetPref(boolean useFirmSetPref) {
        this.useFirmSetPref = useFirmSetPref;
    }

    /**
     * This is null by default, so callers must handle null.
     */
    public String getFirmPrefSettingCommand() {
        return firmPrefSettingCommand;
    }

    public void setFirmPrefSettingCommand(String firmPrefSettingCommand) {
        this.firmPrefSettingCommand = firmPrefSettingCommand;
    }

    public String getFirmPrefSettingReplySuccess() {
        return firmPrefSettingReplySuccess;
    }

    public void setFirmPrefSettingReplySuccess(String firmPrefSettingReplySuccess) {
        this.firmPrefSettingReplySuccess = firmPrefSettingReplySuccess;
    }

    public String getFirmPrefSettingReplyError() {
        return firmPrefSettingReplyError;
    }

    public void setFirmPrefSettingReplyError(String firmPrefSettingReplyError) {
        this.firmPrefSettingReplyError = firmPrefSettingReplyError;
    }

    /**
     * The default is false. The temp command and its replies below default to null.
     */
    public boolean isUseFirmSetTemp() {
        return useFirmSetTemp;
    }

    public void setUseFirmSetTemp(boolean useFirmSetTemp) {
        this.useFirmSetTemp = useFirmSetTemp;
    }

    public String getFirmTempSettingCommand() {
        return firmTempSettingCommand;
    }

    public void setFirmTempSettingCommand(String firmTempSettingCommand) {
        this.firmTempSettingCommand = firmTempSettingCommand;
    }

    public String getFirmTempSettingReplySuccess() {
        return firmTempSettingReplySuccess;
    }

    public void setFirmTempSettingReplySuccess(String firmTempSettingReplySuccess) {
        this.firmTempSettingReplySuccess = firmTempSettingReplySuccess;
    }

    public String getFirmTempSettingReplyError() {
        return firmTempSettingReplyError;
    }

    public void setFirmTempSettingReplyError(String firmTempSettingReplyError) {
        this.firmTempSettingReplyError = firmTempSettingReplyError;
    }

    /**
     * This reads the bTransferAndSetPatch field. The default is false.
     */
    public boolean isTransferAndSetPatch() {
        return this.bTransferAndSetPatch;
    }

    public void setTransferAndSetPatch(boolean bTransferAndSetPatch) {
        this.bTransferAndSetPatch = bTransferAndSetPatch;
    }

    /**
     * The default is false. The patch pref strings below default to null.
     */
    public boolean isUsePatchSetPref() {
        return usePatchSetPref;
    }

    public void setUsePatchSetPref(boolean usePatchSetPref) {
        this.usePatchSetPref = usePatchSetPref;
    }

    public String getPatchPrefSettingCommand() {
        return patchPrefSettingCommand;
    }

    public void setPatchPrefSettingCommand(String patchPrefSettingCommand) {
        this.patchPrefSettingCommand = patchPrefSettingCommand;
    }

    public String getPatchPrefSettingReplySuccess() {
        return patchPrefSettingReplySuccess;
    }

    public void setPatchPrefSettingReplySuccess(String patchPrefSettingReplySuccess) {
        this.patchPrefSettingReplySuccess = patchPrefSettingReplySuccess;
    }

    public String getPatchPrefSettingReplyError() {
        return patchPrefSettingReplyError;
    }

    public void setPatchPrefSettingReplyError(String patchPrefSettingReplyError) {
        this.patchPrefSettingReplyError = patchPrefSettingReplyError;
    }

    /**
     * The default is false. The patch temp strings below default to null.
     */
    public boolean isUsePatchSetTemp() {
        return usePatchSetTemp;
    }

    public void setUsePatchSetTemp(boolean usePatchSetTemp) {
        this.usePatchSetTemp = usePatchSetTemp;
    }

    public String getPatchTempSettingCommand() {
        return patchTempSettingCommand;
    }

    public void setPatchTempSettingCommand(String patchTempSettingCommand) {
        this.patchTempSettingCommand = patchTempSettingCommand;
    }

    public String getPatchTempSettingReplySuccess() {
        return patchTempSettingReplySuccess;
    }

    public void setPatchTempSettingReplySuccess(String patchTempSettingReplySuccess) {
        this.patchTempSettingReplySuccess = patchTempSettingReplySuccess;
    }

    public String getPatchTempSettingReplyError() {
        return patchTempSettingReplyError;
    }

    public void setPatchTempSettingReplyError(String patchTempSettingReplyError) {
        this.patchTempSettingReplyError = patchTempSettingReplyError;
    }

    /**
     * The default is 0, and no range check is made.
     */
    public int getNumTransferAndSetConfig() {
        return numTransferAndSetConfig;
    }

    public void setNumTransferAndSetConfig(int numTransferAndSetConfig) {
        this.numTransferAndSetConfig = numTransferAndSetConfig;
    }

    /**
     * This is null by default.
     */
    public String getConfigSettingCommand() {
        return configSettingCommand;
    }

    public void setConfigSettingCommand(String configSettingCommand) {
        this.configSettingCommand = configSettingCommand;
    }

    public String getConfigSettingReplySuccess() {
        return configSettingReplySuccess;
    }

    public void setConfigSettingReplySuccess(String configSettingReplySuccess) {
        this.configSettingReplySuccess = configSettingReplySuccess;
    }

    public String getConfigSettingReplyError() {
        return configSettingReplyError;
    }

    public void setConfigSettingReplyError(String configSettingReplyError) {
        this.configSettingReplyError = configSettingReplyError;
    }

    /**
     * This returns the live list, which is never null. Callers that modify it change this object.
     */
    public  List<String> getConfigSettingReplyErrorList() {
        return this.configSettingReplyErrorList;
    }

    /**
     * A null argument is ignored and the current list is kept. A non-null list is stored by
     * reference, so the caller's later changes show through here.
     */
    public void setConfigSettingReplyErrorList(List<String> _configSettingReplyErrorList) {
        if( _configSettingReplyErrorList != null ) {
            this.configSettingReplyErrorList = _configSettingReplyErrorList;
        }
    }

    /**
     * Only non-empty strings are appended. For example, "" and null leave the list unchanged,
     * while "ERR" adds one element.
     */
    public void addConfigSettingReplyErrorList(String errorString) {
        if( errorString != null && errorString.length() > 0 ) {
            this.configSettingReplyErrorList.add(errorString);
        }
    }

    /**
     * This is "" by default. It can be null after a null set.
     */
    public String getSynchronizeCommandString() {
        return this.synchronizeCommandString;
    }

    public void setSynchronizeCommandString(String _synchronizeCommandString) {
        this.synchronizeCommandString = _synchronizeCommandString;
    }

    public String getSynchronizeSuccessString() {
        return this.synchronizeSuccessString;
    }

    public void setSynchronizeSuccessString(String _synchronizeSuccessString) {
        this.synchronizeSuccessString = _synchronizeSuccessString;
    }

    public String getSynchronizeErrorString() {
        return this.synchronizeErrorString;
    }

    public void setSynchronizeErrorString(String _synchronizeErrorString) {
        this.synchronizeErrorString = _synchronizeErrorString;
    }

    /**
     * This returns the live list, which is never null.
     */
    public  List<String> getSynchronizeErrorStringList() {
        return this.synchronizeErrorStringList;
    }

    /**
     * A null argument is ignored and the current list is kept. A non-null list is stored by
     * reference.
     */
    public void setSynchronizeErrorStringList(List<String> _synchronizeErrorStringList) {
        if( _synchronizeErrorStringList != null ) {
            this.synchronizeErrorStringList = _synchronizeErrorStringList;
        }
    }

    /**
     * Null and empty strings are skipped, so every element of the list is non-empty unless a list
     * containing such values was passed to the setter.
     */
    public void addSynchronizeErrorStringList(String errorString) {
        if( errorString != null && errorString.length() > 0 ) {
            this.synchronizeErrorStringList.add(errorString);
        }
    }

    /**
     * The default is false. It is copied by value in the copy constructor.
     */
    public boolean getWaitTelnetDisconnect() {
        return this.waitTelnetDisconnect;
    }

    public void setWaitTelnetDisconnect(boolean _waitTelnetDisconnect) {
        this.waitTelnetDisconnect = _waitTelnetDisconnect;
    }

    /**
     * The default is 60. The setter stores any int without validation.
     */
    public int getWaitTelnetDisconnectTimer() {
        return this.waitTelnetDisconnectTimer;
    }

    public void setWaitTelnetDisconnectTimer(int _waitTelnetDisconnectTimer) {
        this.waitTelnetDisconnectTimer = _waitTelnetDisconnectTimer;
    }
}
