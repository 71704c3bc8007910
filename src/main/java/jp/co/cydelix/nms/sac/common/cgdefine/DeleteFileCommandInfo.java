/*
 * Holds the commands for deleting main-body, patch, help and configuration files on the device,
 * each with the replies that show success, a warning or an error. Main-body entries are lists, so
 * several commands and replies can be kept, and the four index constants, all 0, name the list
 * position used as the default; patch, help and configuration entries are single strings. The add
 * methods append and create a list first if a setter stored null. The copy constructor gives the
 * new object its own lists, while the list setters keep the caller's list itself.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

import java.util.ArrayList;
import java.util.List;

/**
 * ファイル削除コマンド情報
 */
public class DeleteFileCommandInfo extends CommandInfoBase {

	/** デフォルトの指定時のファイル削除コマンド配列のインデックス (firmDeleteCommands) */
	public static final int DEFAULT_DELETE_FIRMWARE_COMMAND_INDEX = 0;

	/** デフォルトの指定時のファイル削除成功時の応答の配列のインデックス(firmDeleteReplySuccessStrings) */
	public static final int DEFAULT_DELETE_FIRMWARE_REPLY_SUCCESS_INDEX = 0;

	/** デフォルトの指定時のファイル削除失敗(警告文)時の応答の配列のインデックス(firmDeleteReplyWarningStrings) */
	public static final int DEFAULT_DELETE_FIRMWARE_REPLY_WARNING_INDEX = 0;

	/** デフォルトの指定時のファイル削除失敗(エラー)時の応答の配列のインデックス(firmDeleteReplyErrorStrings) */
	public static final int DEFAULT_DELETE_FIRMWARE_REPLY_ERROR_INDEX = 0;

	/** 本体ファイル削除コマンド */
	private List<String> firmDeleteCommands = new ArrayList<String>();
	/** 本体ファイル削除成功時 その実行が成功した場合のリプライ */
	private List<String> firmDeleteReplySuccessStrings = new ArrayList<String>();
	/** 本体ファイル削除失敗時 その実行が失敗場合のリプライ(警告文) */
	private List<String> firmDeleteReplyWarningStrings = new ArrayList<String>();
	/** 本体ファイル削除失敗時 その実行が失敗場合のリプライ(エラー) */
	private List<String> firmDeleteReplyErrorStrings = new ArrayList<String>();

	/** パッチファイル削除コマンド */
	String patchDeleteCommand = "";
	/** パッチファイル削除成功時 その実行が成功した場合のリプライ */
	String patchDeleteReplySuccessString = "";
	/** パッチファイル削除失敗時 その実行が失敗場合のリプライ(警告文) */
	String patchDeleteReplyWarningString = "";
	/** パッチファイル削除失敗時 その実行が失敗場合のリプライ(エラー) */
	String patchDeleteReplyErrorString = "";
	/** ヘルプファイル削除コマンド */
	String helpDeleteCommand = "";
	/** ヘルプファイル削除成功時 その実行が成功した場合のリプライ */
	String helpDeleteReplySuccessString = "";
	/** ヘルプファイル削除失敗時 その実行が失敗場合のリプライ(警告文) */
	String helpDeleteReplyWarningString = "";
	/** ヘルプファイル削除失敗時 その実行が失敗場合のリプライ(エラー) */
	String helpDeleteReplyErrorString = "";
	/** 設定ファイル削除コマンド */
	String configDeleteCommand = "";
	/** 設定ファイル削除成功時 その実行が成功した場合のリプライ */
	String configDeleteReplySuccessString = "";
	/** 設定ファイル削除失敗時 その実行が失敗場合のリプライ(警告文) */
	String configDeleteReplyWarningString = "";
	/** 設定ファイル削除失敗時 その実行が失敗場合のリプライ(エラー) */
	String configDeleteReplyErrorString = "";

	/**
	 * コンストラクタ
	 */
	public DeleteFileCommandInfo() {

		// Recreates the four lists the field initializers already made, so each instance starts
		// with its own empty lists; because every default index is 0, the first element added
		// becomes the default, e.g. after addFirmDeleteCommand with A and then B,
		// DEFAULT_DELETE_FIRMWARE_COMMAND_INDEX selects A.
		this.firmDeleteCommands = new ArrayList<String>();
		this.firmDeleteReplySuccessStrings = new ArrayList<String>();
		this.firmDeleteReplyWarningStrings = new ArrayList<String>();
		this.firmDeleteReplyErrorStrings = new ArrayList<String>();

		// The patch, help and configuration values are single strings and start empty, so reading
		// them never gives null until a setter stores one.
		this.patchDeleteCommand = "";
		this.patchDeleteReplySuccessString = "";
		this.patchDeleteReplyWarningString = "";
		this.patchDeleteReplyErrorString = "";
		this.helpDeleteCommand = "";
		this.helpDeleteReplySuccessString = "";
		this.helpDeleteReplyWarningString = "";
		this.helpDeleteReplyErrorString = "";
		this.configDeleteCommand = "";
		this.configDeleteReplySuccessString = "";
		this.configDeleteReplyWarningString = "";
		this.configDeleteReplyErrorString = "";
	}
	
	/**
	 * コンストラクタ
	 * @param obj
	 */
	public DeleteFileCommandInfo(DeleteFileCommandInfo obj) {
		// A null obj leaves every list and string empty, and the use flag is never copied, staying
		// true from the base constructor.
		if (obj != null) {
			// Each non-null list is copied into a new ArrayList, so later adds to or removals from
			// obj's list do not change this one, though both lists hold the same String objects; a
			// null list in obj leaves this object's own empty list in place.
			if (obj.getFirmDeleteCommands() != null) this.firmDeleteCommands = new ArrayList<String>(obj.getFirmDeleteCommands());
			if (obj.getFirmDeleteReplySuccessStrings() != null) this.firmDeleteReplySuccessStrings = new ArrayList<String>(obj.getFirmDeleteReplySuccessStrings());
			if (obj.getFirmDeleteReplyWarningStrings() != null) this.firmDeleteReplyWarningStrings = new ArrayList<String>(obj.getFirmDeleteReplyWarningStrings());
			if (obj.getFirmDeleteReplyErrorStrings() != null) this.firmDeleteReplyErrorStrings = new ArrayList<String>(obj.getFirmDeleteReplyErrorStrings());

			// Strings are copied only when non-null, so a null in obj becomes an empty string here
			// rather than null.
			if (obj.getPatchDeleteCommand() != null) this.patchDeleteCommand = new String(obj.getPatchDeleteCommand());
			if (obj.getPatchDeleteReplySuccessString() != null) this.patchDeleteReplySuccessString = new String(obj.getPatchDeleteReplySuccessString());
			if (obj.getPatchDeleteReplyWarningString() != null) this.patchDeleteReplyWarningString = new String(obj.getPatchDeleteReplyWarningString());
			if (obj.getPatchDeleteReplyErrorString() != null) this.patchDeleteReplyErrorString = new String(obj.getPatchDeleteReplyErrorString());
			if (obj.getHelpDeleteCommand() != null) this.helpDeleteCommand = new String(obj.getHelpDeleteCommand());
			if (obj.getHelpDeleteReplySuccessString() != null) this.helpDeleteReplySuccessString = new String(obj.getHelpDeleteReplySuccessString());
			if (obj.getHelpDeleteReplyWarningString() != null) this.helpDeleteReplyWarningString = new String(obj.getHelpDeleteReplyWarningString());
			if (obj.getHelpDeleteReplyErrorString() != null) this.helpDeleteReplyErrorString = new String(obj.getHelpDeleteReplyErrorString());
			if (obj.getConfigDeleteCommand() != null) this.configDeleteCommand = new String(obj.getConfigDeleteCommand());
			if (obj.getConfigDeleteReplySuccessString() != null) this.configDeleteReplySuccessString = new String(obj.getConfigDeleteReplySuccessString());
			if (obj.getConfigDeleteReplyWarningString() != null) this.configDeleteReplyWarningString = new String(obj.getConfigDeleteReplyWarningString());
			if (obj.getConfigDeleteReplyErrorString() != null) this.configDeleteReplyErrorString = new String(obj.getConfigDeleteReplyErrorString());
		}
	}
	
	/** 本体ファイル削除コマンド */
	public List<String> getFirmDeleteCommands() {
		// Returns the live list, so changes made by the caller change this object and any default
		// entry at index 0.
		return firmDeleteCommands;
	}
	/** 本体ファイル削除コマンド */
	public void setFirmDeleteCommands(List<String> firmDeleteCommands) {
		// Keeps the caller's list itself, not a copy; a null is allowed and the next
		// addFirmDeleteCommand call replaces it with a new list.
		this.firmDeleteCommands = firmDeleteCommands;
	}
	/** 本体ファイル削除コマンド */
	public void addFirmDeleteCommand(String firmDeleteCommand) {
		// The list is created on demand so adding still works after a setter stored null; entries
		// are appended, so list order is the order of calls.
		if (this.firmDeleteCommands == null) {
			this.firmDeleteCommands = new ArrayList<String>();
		}
		// Duplicates and null values are appended as given, with no check.
		this.firmDeleteCommands.add(firmDeleteCommand);
	}
	/** 本体ファイル削除コマンド実行成功時 その実行が成功した場合のリプライ */
	public List<String> getFirmDeleteReplySuccessStrings() {
		// Returns the live list; an empty list means no entry exists at
		// DEFAULT_DELETE_FIRMWARE_REPLY_SUCCESS_INDEX.
		return firmDeleteReplySuccessStrings;
	}
	/** 本体ファイル削除コマンド実行成功時 その実行が成功した場合のリプライ */
	public void setFirmDeleteReplySuccessStrings(
			List<String> firmDeleteReplySuccessStrings) {
		// Stores the caller's list itself, so the caller and this object share it afterwards.
		this.firmDeleteReplySuccessStrings = firmDeleteReplySuccessStrings;
	}
	/** 本体ファイル削除成功時 その実行が成功した場合のリプライ */
	public void addFirmDeleteReplySuccessString(
			String firmDeleteReplySuccessString) {
		// Same on-demand creation as for the commands; on a new object the first success reply
		// added lands at DEFAULT_DELETE_FIRMWARE_REPLY_SUCCESS_INDEX, which is 0.
		if (this.firmDeleteReplySuccessStrings == null) {
			this.firmDeleteReplySuccessStrings = new ArrayList<String>();
		}
		this.firmDeleteReplySuccessStrings.add(firmDeleteReplySuccessString);
	}
	/** 本体ファイル削除失敗時 その実行が失敗場合のリプライ(警告文) */
	public List<String> getFirmDeleteReplyWarningStrings() {
		// Returns the live list; an empty list means no entry exists at
		// DEFAULT_DELETE_FIRMWARE_REPLY_WARNING_INDEX.
		return firmDeleteReplyWarningStrings;
	}
	/** 本体ファイル削除失敗時 その実行が失敗場合のリプライ(警告文) */
	public void setFirmDeleteReplyWarningStrings(
			List<String> firmDeleteReplyWarningStrings) {
		// Stores the caller's list itself, and a null is accepted until the next add call replaces
		// it.
		this.firmDeleteReplyWarningStrings = firmDeleteReplyWarningStrings;
	}
	/** 本体ファイル削除失敗時 その実行が失敗場合のリプライ(警告文)追加 */
	public void addFirmDeleteReplyWarningString(
			String firmDeleteReplyWarningString) {
		// Creates the warning list if a setter left it null; on a new object the first warning
		// reply added lands at DEFAULT_DELETE_FIRMWARE_REPLY_WARNING_INDEX, which is 0.
		if (this.firmDeleteReplyWarningStrings == null) {
			this.firmDeleteReplyWarningStrings = new ArrayList<String>();
		}
		this.firmDeleteReplyWarningStrings.add(firmDeleteReplyWarningString);
	}
	/** 本体ファイル削除失敗時 その実行が失敗場合のリプライ(エラー) */
	public List<String> getFirmDeleteReplyErrorStrings() {
		// Returns the live list; an empty list means no entry exists at
		// DEFAULT_DELETE_FIRMWARE_REPLY_ERROR_INDEX.
		return firmDeleteReplyErrorStrings;
	}
	/** 本体ファイル削除失敗時 その実行が失敗場合のリプライ(エラー) */
	public void setFirmDeleteReplyErrorStrings(
			List<String> firmDeleteReplyErrorStrings) {
		// Stores the caller's list itself, and a null is accepted until the next add call replaces
		// it.
		this.firmDeleteReplyErrorStrings = firmDeleteReplyErrorStrings;
	}
	/** 本体ファイル削除失敗時 その実行が失敗場合のリプライ(エラー)追加 */
	public void addFirmDeleteReplyErrorString(
			String firmDeleteReplyErrorString) {
		// Creates the error list if a setter left it null; on a new object the first error reply
		// added lands at DEFAULT_DELETE_FIRMWARE_REPLY_ERROR_INDEX, which is 0.
		if (this.firmDeleteReplyErrorStrings == null) {
			this.firmDeleteReplyErrorStrings = new ArrayList<String>();
		}
		this.firmDeleteReplyErrorStrings.add(firmDeleteReplyErrorString);
	}

	/** パッチファイル削除コマンド */
	public String getPatchDeleteCommand() {
		return patchDeleteCommand;
	}
	/** パッチファイル削除コマンド */
	public void setPatchDeleteCommand(String patchDeleteCommand) {
		// Unlike the copy constructor, which never leaves a string null, this and the other string
		// setters store null as given, and a later copy turns that null back into an empty string.
		this.patchDeleteCommand = patchDeleteCommand;
	}
	/** パッチファイル削除成功時 その実行が成功した場合のリプライ */
	public String getPatchDeleteReplySuccessString() {
		return patchDeleteReplySuccessString;
	}
	/** パッチファイル削除成功時 その実行が成功した場合のリプライ */
	public void setPatchDeleteReplySuccessString(String patchDeleteReplySuccessString) {
		this.patchDeleteReplySuccessString = patchDeleteReplySuccessString;
	}
	/** パッチファイル削除失敗時 その実行が失敗場合のリプライ(警告文) */
	public String getPatchDeleteReplyWarningString() {
		return patchDeleteReplyWarningString;
	}
	/** パッチファイル削除失敗時 その実行が失敗場合のリプライ(警告文) */
	public void setPatchDeleteReplyWarningString(
			String patchDeleteReplyWarningString) {
		this.patchDeleteReplyWarningString = patchDeleteReplyWarningString;
	}
	/** パッチファイル削除失敗時 その実行が失敗場合のリプライ(エラー) */
	public String getPatchDeleteReplyErrorString() {
		return patchDeleteReplyErrorString;
	}
	/** パッチファイル削除失敗時 その実行が失敗場合のリプライ(エラー) */
	public void setPatchDeleteReplyErrorString(String patchDeleteReplyErrorString) {
		this.patchDeleteReplyErrorString = patchDeleteReplyErrorString;
	}
	/** ヘルプファイル削除コマンド */
	public String getHelpDeleteCommand() {
		return helpDeleteCommand;
	}
	/** ヘルプファイル削除コマンド */
	public void setHelpDeleteCommand(String helpDeleteCommand) {
		// Help values follow the same rule as the patch values: one command and one reply of each
		// kind, with no list or default index.
		this.helpDeleteCommand = helpDeleteCommand;
	}
	/** ヘルプファイル削除成功時 その実行が成功した場合のリプライ */
	public String getHelpDeleteReplySuccessString() {
		return helpDeleteReplySuccessString;
	}
	/** ヘルプファイル削除成功時 その実行が成功した場合のリプライ */
	public void setHelpDeleteReplySuccessString(String helpDeleteReplySuccessString) {
		this.helpDeleteReplySuccessString = helpDeleteReplySuccessString;
	}
	/** ヘルプファイル削除失敗時 その実行が失敗場合のリプライ(警告文) */
	public String getHelpDeleteReplyWarningString() {
		return helpDeleteReplyWarningString;
	}
	/** ヘルプファイル削除失敗時 その実行が失敗場合のリプライ(警告文) */
	public void setHelpDeleteReplyWarningString(
			String helpDeleteReplyWarningString) {
		this.helpDeleteReplyWarningString = helpDeleteReplyWarningString;
	}
	/** ヘルプファイル削除失敗時 その実行が失敗場合のリプライ(エラー) */
	public String getHelpDeleteReplyErrorString() {
		return helpDeleteReplyErrorString;
	}
	/** ヘルプファイル削除失敗時 その実行が失敗場合のリプライ(エラー) */
	public void setHelpDeleteReplyErrorString(String helpDeleteReplyErrorString) {
		this.helpDeleteReplyErrorString = helpDeleteReplyErrorString;
	}
	/** 設定ファイル削除コマンド */
	public String getConfigDeleteCommand() {
		return configDeleteCommand;
	}
	/** 設定ファイル削除コマンド */
	public void setConfigDeleteCommand(String configDeleteCommand) {
		// Configuration values also hold a single command and a single reply of each kind, stored
		// as given, including null.
		this.configDeleteCommand = configDeleteCommand;
	}
	/** 設定ファイル削除成功時 その実行が成功した場合のリプライ */
	public String getConfigDeleteReplySuccessString() {
		return configDeleteReplySuccessString;
	}
	/** 設定ファイル削除成功時 その実行が成功した場合のリプライ */
	public void setConfigDeleteReplySuccessString(String configDeleteReplySuccessString) {
		this.configDeleteReplySuccessString = configDeleteReplySuccessString;
	}
	/** 設定ファイル削除失敗時 その実行が失敗場合のリプライ(警告文) */
	public String getConfigDeleteReplyWarningString() {
		return configDeleteReplyWarningString;
	}
	/** 設定ファイル削除失敗時 その実行が失敗場合のリプライ(警告文) */
	public void setConfigDeleteReplyWarningString(
			String configDeleteReplyWarningString) {
		this.configDeleteReplyWarningString = configDeleteReplyWarningString;
	}
	/** 設定ファイル削除失敗時 その実行が失敗場合のリプライ(エラー) */
	public String getConfigDeleteReplyErrorString() {
		return configDeleteReplyErrorString;
	}
	/** 設定ファイル削除失敗時 その実行が失敗場合のリプライ(エラー) */
	public void setConfigDeleteReplyErrorString(String configDeleteReplyErrorString) {
		this.configDeleteReplyErrorString = configDeleteReplyErrorString;
	}
	
}
