/*
 * Builds the telnet command sequences that switch firmware, patch and config files to a chosen
 * boot slot, sends them, and judges each device reply. The stored names, flags and
 * TransferFilesInfo must be in place before createCommandList runs, because it fills one list per
 * file kind; each list entry holds four strings: command, success text, warning text (or null) and
 * error text. execFirmCommand, execPatchCommand and execConfigCommand clear waitFlag, send the
 * first entry and call the base execute. The callback setEnableFiles_notifyTelnetEngine uses
 * nowExecutingCommandMode and nowExecuteCommandNumber to pick the entry, matches the accumulated
 * tempMessage, sends any later entries and sets result, resultWarningFlag and waitFlag. The exec
 * methods turn those fields into RESULT_SUCCESS, RESULT_WARNING or RESULT_ERROR, and the
 * disconnect callback sets disconnectTelnet and waitFlag.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.BackupConfigCommandInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.DeleteFileCommandInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.TransferFilesInfo;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

/** 
 * SetEnableFiles.java
 * 機 能 現用/待機ファイル設定クラス
 *
 */
public class SetEnableFiles extends SACTelnetCommandBase {

	/** ファイル転送情報 */
	TransferFilesInfo transferFilesInfo = null;
	/** コンフィグ削除情報 */
	DeleteFileCommandInfo deleteFileCommandInfo = null;
	/** コンフィグバックアップ情報 */
	BackupConfigCommandInfo backupConfigCommandInfo = null;

	/** ファーム現用/待機設定選択 */
	int setFirmFlag = 0;
	/** パッチファイル現用/待機設定選択 */
	int setPatchFlag = 0;
	/** コンフィグ現用/待機設定選択 */
	int setConfigFlag = 0;

	/** 設定ファームコマンドリスト */
	List<List<String>> execSetFirmCommandList = new Vector<List<String>>();
	/** 設定パッチコマンドリスト */
	List<List<String>> execSetPatchCommandList = new Vector<List<String>>();
	/** 設定コンフィグコマンドリスト */
	List<List<String>> execSetConfigCommandList = new Vector<List<String>>();
	/** 削除コンフィグコマンドリスト */
	List<List<String>> execDelConfigCommandList = new Vector<List<String>>();
	/** 現在の起動コンフィグファイル名 */
	String currentConfigFileName = "";

	/** 同期コマンド　ＬＳＯ専用 */
	List<List<String>> executeSynchroCommands = new Vector<List<String>>();

	// コンフィグ異常時の文字列バッファ
	List<String> configErrorStringList = new ArrayList<String>();
	/**
	 * Replaced by TransferFilesInfo's list when sync commands are built. When it is null or empty,
	 * the sync check falls back to the single error text at index 3 of the first sync entry.
	 */
	List<String> synchronizeErrorStringList = new ArrayList<String>();

	/** 成功 */
	public static final int RESULT_SUCCESS = 1;
	/** 警告 */
	public static final int RESULT_WARNING = 2;
	/** 失敗 */
	public static final int RESULT_ERROR = 3;

	/** 設定(ファイル不明) */
	final int EXECUTING_SET_UNKNOWN = 0;
	/** 設定(ファーム) */
	final int EXECUTING_SET_FIRM = 1;
	/** 設定(パッチ) */
	final int EXECUTING_SET_PATCH = 2;
	/** 設定(コンフィグ) */
	final int EXECUTING_SET_CONFIG = 3;
	/** チェック(コンフィグ削除) */
	final int EXECUTE_CHECK_DEL_CONFIG = 4;

	/** 同期 */
	final int EXECUTE_SYNCHRONIZED = 5;

	// 現在のエラーチェック実行コマンドモード
	int nowExecutingCommandMode = EXECUTING_SET_UNKNOWN;
	// 現在実行中のコマンドシーケンス番号
	int nowExecuteCommandNumber = 0;

	// 結果
	boolean result = false;
	// 結果(warning)
	boolean resultWarningFlag = false;

	// ｔｅｌｎｅｔから受信した一時バッファ
	String tempMessage = "";

	/** ファイル名：ファーム */
	final String RELEASE_FILE_NAME = "$RELEASE_FILE_NAME";
	/** ファイル名：パッチ */
	final String PATCH_FILE_NAME = "$PATCH_FILE_NAME";
	/** ファイル名：コンフィグ */
	final String CONFIG_FILE_NAME = "$CONFIG_FILE_NAME";

	/** パラメータ対象 */
	final String PARAM_TARGET = "$TARGET";
	/** パラメータステータス */
	final String PARAM_STATUS = "$STATUS";

	/** 対象：現用 */
	final String TARGET_ACTIVE = "active";
	/** 対象：待機 */
	final String TARGET_STANDBY = "standby";

	/** ステータス：primary */
	final String STATUS_PRIMARY = "primary";
	/** ステータス：secondary */
	final String STATUS_SECONDARY = "secondary";
	/** ステータス：slot0 */
	final String STATUS_SLOT0 = "slot0";
	/** ステータス：slot1 */
	final String STATUS_SLOT1 = "slot1";
	/** ステータス：standby:primary */
	final String STATUS_STANDBY_PRIMARY = TARGET_STANDBY + ":" + STATUS_PRIMARY;
	/** ステータス：standby:secondary */
	final String STATUS_STANDBY_SECONDARY = TARGET_STANDBY + ":"
			+ STATUS_SECONDARY;
	/** ステータス：standby:slot0 */
	final String STATUS_STANDBY_SLOT0 = TARGET_STANDBY + ":" + STATUS_SLOT0;
	/** ステータス：standby:slot1 */
	final String STATUS_STANDBY_SLOT1 = TARGET_STANDBY + ":" + STATUS_SLOT1;

	/** ファームファイル名 */
	String firmFileName = "";
	/** パッチファイル名 */
	String patchFileName = "";
	/** コンフィグファイル名 */
	String configFileName = "";

	/** スレッドオブジェクト */
	SACTelnetThread thread = null;

	/** IPアドレス */
	String ipAddress = "";

	/** 上書き確認文字列 */
	final String CONFIG_OVERWRITE_YES_NO = "(y/n)";

	// telnet切断フラグ
	boolean disconnectTelnet = false;

	/** 円 */
	private final String BACKSLASH = "\\";
	/** スラッシュ */
	private final String SLASH = "/";
	/** コロン */
	private final String COLON = ":";
	/** アスタリスク */
	private final String ASTARISK = "*";
	/** ハテナ */
	private final String QUESTION = "?";
	/** ダブルクォーテーション */
	private final String SECOND = "\"";
	/** <括弧 */
	private final String LEFT_ANGLE_BRACKETS = "<";
	/** >括弧 */
	private final String RIGHT_ANGLE_BRACKETS = ">";
	/** パイプ括弧 */
	private final String PIPE = "|";

	/** ファイル用定義 */
	SACFileDefine fileDefine = null;

	/** telnet切断待ちフラグ　true：切断待ち false：切断待ちしない　*/
	private boolean waitDisconnectTelnet = false;
	/** telnet切断待ちタイマー */
	private int waitDisconnectTelnetTimer = 60;

	/**
	 * Set by the callback in the isAlaxala branch when a decisive reply arrives with the prompt.
	 * execFirmCommand's disconnect-wait loop stops as soon as it sees this flag.
	 */
	private boolean finishPpUpdate = false;

	/**
	 * Set when the callback answers a "(y/n)" prompt and cleared before each sync command, so a
	 * sync step can only succeed after its confirmation has been answered.
	 */
	private boolean sendY = false;

	SACLoginInfoManager loginInfo = null;

	/**
	 * Both device-type flags are fixed in the constructor. isAlaxala changes how replies are
	 * answered and judged; isAwPlus wraps exec steps in changeConfigureMode and changeAdminMode.
	 */
	boolean isAlaxala = false;
	boolean isAwPlus = false;

	/**
	 * Created on first registration and reused afterwards, so repeated addTelnetListener calls
	 * register the same receiver object.
	 */
	setEnableFiles_SACTelnetMessageListener telnetMessageReceiver = null;

	/**
	 * コンストラクタ
	 * 
	 * @param machineName
	 *            機器名
	 * @param loginDefine
	 *            telnet定義情報
	 */
	public SetEnableFiles(String machineName, SACLoginDefine loginDefine) {
		super(machineName, loginDefine);
		// The device type is read once, for the machine name given here, and is not re-read later.
		loginInfo = new SACLoginInfoManager();
		loginInfo.setDefineMachineName(machineName);
		this.isAlaxala = loginInfo.isSupportdAlaxalaDevice();
		this.isAwPlus = loginInfo.isSupportdAwPlusDevice();
	}

	/**
	 * 生成処理
	 * 
	 * @param firmFileName
	 *            ファームファイル名
	 * @param patchFileName
	 *            パッチファイル名
	 * @param configFileName
	 *            コンフィグファイル名
	 * @param setFirmFlag
	 *            ファーム現用/待機設定選択
	 * @param setPatchFlag
	 *            パッチファイル現用/待機設定選択
	 * @param setConfigFlag
	 *            コンフィグ現用/待機設定選択
	 * @param transferFilesInfo
	 *            ファイル転送情報
	 * @param deleteFileCommandInfo
	 *            コンフィグ削除情報
	 * @param backupConfigCommandInfo
	 *            コンフィグバックアップ情報
	 */
	public void createSetEnableFilesInformation(String firmFileName,
			String patchFileName, String configFileName, int setFirmFlag,
			int setPatchFlag, int setConfigFlag,
			TransferFilesInfo transferFilesInfo,
			DeleteFileCommandInfo deleteFileCommandInfo,
			BackupConfigCommandInfo backupConfigCommandInfo) {
		// Only stores values; no command is built until createCommandList runs.
		setFirmFileName(firmFileName);
		setPatchFileName(patchFileName);
		setConfigFileName(configFileName);
		setFirmFlag(setFirmFlag);
		setPatchFlag(setPatchFlag);
		setConfigFlag(setConfigFlag);
		setTransferFilesInfo(transferFilesInfo);
		setDeleteFileCommandInfo(deleteFileCommandInfo);
		setBackupConfigCommandInfo(backupConfigCommandInfo);
		// setTransferFilesInfo has already copied these settings. Both calls dereference
		// transferFilesInfo, so it must not be null.
		setWaitDisconnectTelnetInformation(transferFilesInfo);
	}

	/**
	 * 実行結果判定情報設定
	 * 
	 * @param transferFilesInfo
	 *            ファイル転送情報
	 */
	public void setTransferFilesInfo(TransferFilesInfo transferFilesInfo) {
		this.transferFilesInfo = transferFilesInfo;
		// Precondition: transferFilesInfo must be non-null, because the wait settings are read
		// from it right away.
		setWaitDisconnectTelnetInformation(transferFilesInfo);
	}

	/**
	 * telnet切断待ち情報設定
	 * 
	 * @param transferFilesInfo
	 *            ファイル転送情報
	 */
	private void setWaitDisconnectTelnetInformation(
			TransferFilesInfo transferFilesInfo) {
		waitDisconnectTelnet = transferFilesInfo.getWaitTelnetDisconnect();
		// The timer counts one-second polls in execFirmCommand. With 60, the error is returned on
		// the 61st poll, since the test is timer < count.
		waitDisconnectTelnetTimer = transferFilesInfo
				.getWaitTelnetDisconnectTimer();
	}

	/**
	 * コンフィグ削除情報設定
	 * 
	 * @param deleteFileCommandInfo
	 *            コンフィグ削除情報
	 */
	public void setDeleteFileCommandInfo(
			DeleteFileCommandInfo deleteFileCommandInfo) {
		this.deleteFileCommandInfo = deleteFileCommandInfo;
	}

	/**
	 * コンフィグバックアップ情報設定
	 * 
	 * @param backupConfigCommandInfo
	 *            コンフィグバックアップ情報
	 */
	public void setBackupConfigCommandInfo(
			BackupConfigCommandInfo backupConfigCommandInfo) {
		this.backupConfigCommandInfo = backupConfigCommandInfo;
	}

	/**
	 * ファームファイル名設定
	 * 
	 * @param firmFileName
	 *            firmFileName
	 */
	public void setFirmFileName(String firmFileName) {
		this.firmFileName = firmFileName;
	}

	/**
	 * パッチファイル名設定
	 * 
	 * @param patchFileName
	 *            patchFileName
	 */
	public void setPatchFileName(String patchFileName) {
		this.patchFileName = patchFileName;
	}

	/**
	 * コンフィグファイル名設定
	 * 
	 * @param configFileName
	 *            configFileName
	 */
	public void setConfigFileName(String configFileName) {
		this.configFileName = configFileName;
	}

	/**
	 * コンフィグファイル名取得
	 * 
	 * @return configFileName
	 */
	public String getTransferConfigFileName() {
		// Returns the name passed in by the caller, not the name read from the device; that one is
		// getCurrentConfigFileName.
		return this.configFileName;
	}

	/**
	 * ファーム現用/待機設定選択設定
	 * 
	 * @param setFirmFlag
	 *            ファーム現用/待機設定選択
	 */
	public void setFirmFlag(int setFirmFlag) {
		this.setFirmFlag = setFirmFlag;
	}

	/**
	 * パッチファイル現用/待機設定選択設定
	 * 
	 * @param setPatchFlag
	 *            パッチファイル現用/待機設定選択
	 */
	public void setPatchFlag(int setPatchFlag) {
		this.setPatchFlag = setPatchFlag;
	}

	/**
	 * コンフィグ現用/待機設定選択設定
	 * 
	 * @param setConfigFlag
	 *            コンフィグ現用/待機設定選択
	 */
	public void setConfigFlag(int setConfigFlag) {
		this.setConfigFlag = setConfigFlag;
	}

	/**
	 * ファイル定義情報設定
	 * 
	 * @param _fileDefine
	 *            ファイル用定義
	 */
	public void setFileDefine(SACFileDefine _fileDefine) {
		// Must be set before createCommandList whenever a transfer mode of 2 is used, because
		// those list builders dereference fileDefine.
		this.fileDefine = _fileDefine;
	}

	/**
	 * ファーム設定コマンド作成
	 * 
	 * @return true：成功　false：失敗
	 */
	private boolean createSetFirmCommand(String ipAddress) {
		// Kept on the instance because the reply callbacks and the mode-change helpers log against
		// this address later.
		this.ipAddress = ipAddress;

		// ファームファイル名が存在しない場合には処理しない
		if ((firmFileName == null)
				|| (firmFileName.length() == 0)
				|| ((transferFilesInfo.getNumTransferAndSetFirm() != 1)
						&& (transferFilesInfo.getNumTransferAndSetFirm() != 2))) {
			// Returning true means there is nothing to do, not a failure, so createCommandList
			// goes on to the patch and config steps.
			return true;
		}

		// ステータスが未設定の場合は処理しない
		if ((setFirmFlag == 0)
				|| (setFirmFlag == 1)) {
			// Flags 0 and 1 request no switch; only 2, 3 and 4 build commands.
			return true;
		}

		// Mode 1 fills only the file name into the template. Mode 2 also fills $TARGET and $STATUS
		// from fileDefine.getFirmParameter().
		if ((transferFilesInfo.getNumTransferAndSetFirm() == 1)) {
			// 次回起動時設定　または　起動時転送後スケジュール実行設定
			if ((setFirmFlag == 2)
					|| (setFirmFlag == 4)) {
				// 正常終了時、異常時メッセージ文字列が存在しない場合はエラーとする
				if ((transferFilesInfo.getFirmPrefSettingReplySuccess() == null)
						|| (transferFilesInfo.getFirmPrefSettingReplySuccess()
								.length() == 0)
						|| (transferFilesInfo.getFirmPrefSettingReplyError() == null)
						|| (transferFilesInfo.getFirmPrefSettingReplyError()
								.length() == 0)) {
					// コマンド作成エラー
					throwCreateCommandErrorMessage(ipAddress);
					// throwCreateCommandErrorMessage has already sent the failure end log and
					// result log, so the caller only has to stop.
					return false;
				}

				// "セットコマンド"の「$」文字をファイル名に置換
				String setFirmCommand = createFirmSetCommand(firmFileName,
						transferFilesInfo.getFirmPrefSettingCommand());
				//   0番目：コマンド
				//   1番目：正常判定文字列
				//   2番目：警告判定文字列（判定しない場合null）
				//   3番目：異常判定文字列
				List<String> setCommand = new Vector<String>(4);
				// The callback reads index 1 for success and index 3 for error. A null at index 2
				// means no warning text is checked.
				setCommand.add(setFirmCommand);
				setCommand.add(transferFilesInfo.getFirmPrefSettingReplySuccess());
				setCommand.add(null);
				setCommand.add(transferFilesInfo.getFirmPrefSettingReplyError());

				// 次回ブート設定コマンドリストに追加
				execSetFirmCommandList.add(setCommand);
			}
			// 一時
			if (setFirmFlag == 3) {
				// 正常終了時、異常時メッセージ文字列が存在しない場合はエラーとする
				if ((transferFilesInfo.getFirmTempSettingReplySuccess() == null)
						|| (transferFilesInfo.getFirmTempSettingReplySuccess()
								.length() == 0)
						|| (transferFilesInfo.getFirmTempSettingReplyError() == null)
						|| (transferFilesInfo.getFirmTempSettingReplyError()
								.length() == 0)) {
					// コマンド作成エラー
					throwCreateCommandErrorMessage(ipAddress);
					return false;
				}

				// "セットコマンド"の「$」文字をファイル名に置換
				String setFirmCommand = createFirmSetCommand(firmFileName,
						transferFilesInfo.getFirmTempSettingCommand());
				//   0番目：コマンド
				//   1番目：正常判定文字列
				//   2番目：警告判定文字列（判定しない場合null）
				//   3番目：異常判定文字列
				List<String> setCommand = new Vector<String>(4);
				setCommand.add(setFirmCommand);
				setCommand.add(transferFilesInfo
						.getFirmTempSettingReplySuccess());
				setCommand.add(null);
				setCommand.add(transferFilesInfo.getFirmTempSettingReplyError());

				// 即時ブート設定コマンドリストに追加
				execSetFirmCommandList.add(setCommand);
			}
			// 設定値4の場合はコマンドリストを削除する
			if (setFirmFlag == 4) {
				// With flag 4 the list built above is dropped, so execFirmCommand sees null and
				// returns RESULT_SUCCESS without sending anything.
				execSetFirmCommandList = null;
			}
		} else if (transferFilesInfo.getNumTransferAndSetFirm() == 2) {
			// In mode 2 only flags 2 and 4 add an entry. Flag 3 leaves the list empty, so
			// execFirmCommand returns success without sending.
			if ((setFirmFlag == 2)
					|| (setFirmFlag == 4)) {
				// 正常終了時、異常時メッセージ文字列が存在しない場合はエラーとする
				if ((transferFilesInfo.getFirmPrefSettingReplySuccess() == null)
						|| (transferFilesInfo.getFirmPrefSettingReplySuccess()
								.length() == 0)
						|| (transferFilesInfo.getFirmPrefSettingReplyError() == null)
						|| (transferFilesInfo.getFirmPrefSettingReplyError()
								.length() == 0)) {
					// コマンド作成エラー
					throwCreateCommandErrorMessage(ipAddress);
					return false;
				}

				// createAlaxalAFirmUpdateCommand returns true on every path, so this branch can
				// only fail at the reply-text check above.
				if (createAlaxalAFirmUpdateCommand(execSetFirmCommandList,
						fileDefine) == false) {
					return false;
				}
			}
			// 設定値4の場合はコマンドリストを削除する
			if (setFirmFlag == 4) {
				execSetFirmCommandList = null;
			}
		}

		return true;
	}

	/**
	 * パッチ設定コマンド作成
	 * 
	 * @return true：成功　false：失敗
	 */
	private boolean createSetPatchCommand(String ipAddress) {
		// Patch switching is controlled by the boolean isTransferAndSetPatch rather than by a
		// numeric transfer mode.
		this.ipAddress = ipAddress;

		// パッチファイル名が存在しない場合には処理しない
		if ((patchFileName == null) || (patchFileName.length() == 0)
				|| (transferFilesInfo.isTransferAndSetPatch() == false)) {
			// The patch file name and the transfer switch are both needed; missing either one
			// counts as nothing to do, not as an error.
			return true;
		}

		// ステータスが未設定の場合は処理しない
		if ((setPatchFlag == 0)
				|| (setPatchFlag == 1)) {
			return true;
		}

		// 次回起動時設定　または　起動時転送後スケジュール実行設定
		if ((setPatchFlag == 2)
				|| (setPatchFlag == 4)) {
			// 正常終了時メッセージ文字列が存在しない場合はエラーとする
			if ((transferFilesInfo.getPatchPrefSettingReplySuccess() == null)
					|| (transferFilesInfo.getPatchPrefSettingReplySuccess()
							.length() == 0)
					|| (transferFilesInfo.getPatchPrefSettingReplyError() == null)
					|| (transferFilesInfo.getPatchPrefSettingReplyError()
							.length() == 0)) {
				// コマンド作成エラー
				throwCreateCommandErrorMessage(ipAddress);
				return false;
			}

			// "セットコマンド"の「$」文字をファイル名に置換
			String setPatchCommand = createPatchSetCommand(patchFileName,
					transferFilesInfo.getPatchPrefSettingCommand());
			//   0番目：コマンド
			//   1番目：正常判定文字列
			//   2番目：警告判定文字列（判定しない場合null）
			//   3番目：異常判定文字列
			List<String> setCommand = new Vector<String>(4);
			setCommand.add(setPatchCommand);
			setCommand.add(transferFilesInfo.getPatchPrefSettingReplySuccess());
			setCommand.add(null);
			setCommand.add(transferFilesInfo.getPatchPrefSettingReplyError());

			// 次回ブート設定コマンドリストに追加
			execSetPatchCommandList.add(setCommand);
		}
		// 一時
		if (setPatchFlag == 3) {
			// 正常終了時、異常時メッセージ文字列が存在しない場合はエラーとする
			if ((transferFilesInfo.getPatchTempSettingReplySuccess() == null)
					|| (transferFilesInfo.getPatchTempSettingReplySuccess()
							.length() == 0)
					|| (transferFilesInfo.getPatchTempSettingReplyError() == null)
					|| (transferFilesInfo.getPatchTempSettingReplyError()
							.length() == 0)) {
				// コマンド作成エラー
				throwCreateCommandErrorMessage(ipAddress);
				return false;
			}

			// "セットコマンド"の「$」文字をファイル名に置換
			String setPatchCommand = createPatchSetCommand(patchFileName,
					transferFilesInfo.getPatchTempSettingCommand());
			//   0番目：コマンド
			//   1番目：正常判定文字列
			//   2番目：警告判定文字列（判定しない場合null）
			//   3番目：異常判定文字列
			List<String> setCommand = new Vector<String>(4);
			setCommand.add(setPatchCommand);
			setCommand.add(transferFilesInfo.getPatchTempSettingReplySuccess());
			setCommand.add(null);
			setCommand.add(transferFilesInfo.getPatchTempSettingReplyError());

			// 即時ブート設定コマンドリストに追加
			execSetPatchCommandList.add(setCommand);
		}
		// 設定値4の場合はコマンドリストを削除する
		if (setPatchFlag == 4) {
			// As with firmware, flag 4 drops the list so execPatchCommand returns success without
			// sending.
			execSetPatchCommandList = null;
		}

		return true;
	}

	/**
	 * コンフィグ設定コマンド作成
	 * 
	 * @return true：成功　false：失敗
	 */
	private boolean createSetConfigCommand(String ipAddress) {
		this.ipAddress = ipAddress;

		// コンフィグファイル名が存在しない場合には処理しない
		if ((configFileName == null)
				|| (configFileName.length() == 0)
				|| ((transferFilesInfo.getNumTransferAndSetConfig() != 1)
						&& (transferFilesInfo.getNumTransferAndSetConfig() != 2))) {
			return true;
		}

		// ステータスが未設定の場合は処理しない
		if ((setConfigFlag == 0)
				|| (setConfigFlag == 1)) {
			return true;
		}

		// Mode 1 accepts flags 2 to 5. Flags 4 and 5 also queue a delete entry and require the
		// backup info strings that the current-config read depends on.
		if (transferFilesInfo.getNumTransferAndSetConfig() == 1) {
			if ((setConfigFlag == 2)
					|| (setConfigFlag == 3)
					|| (setConfigFlag == 4)
					|| (setConfigFlag == 5)) {
				// 正常終了時、異常時メッセージ文字列が存在しない場合はエラーとする
				if ((transferFilesInfo.getConfigSettingReplySuccess() == null)
						|| (transferFilesInfo.getConfigSettingReplySuccess().length() == 0)
						|| (transferFilesInfo.getConfigSettingReplyError() == null)
						|| (transferFilesInfo.getConfigSettingReplyError().length() == 0)) {
					// コマンド作成エラー
					throwCreateCommandErrorMessage(ipAddress);
					return false;
				}

				// "セットコマンド"の「$」文字をファイル名に置換
				String setConfigCommand = createConfigSetCommand(configFileName,
						transferFilesInfo.getConfigSettingCommand());

				//   0番目：コマンド
				//   1番目：正常判定文字列
				//   2番目：警告判定文字列（判定しない場合null）
				//   3番目：異常判定文字列
				List<String> setCommand = new Vector<String>(4);
				setCommand.add(setConfigCommand);
				setCommand.add(transferFilesInfo
						.getConfigSettingReplySuccess());
				setCommand.add(null);
				setCommand.add(transferFilesInfo.getConfigSettingReplyError());

				// 次回ブート設定コマンドリストに追加
				execSetConfigCommandList.add(setCommand);
			}

			// コンフィグ削除の場合には、コンフィグ削除コマンドを作成
			if ((setConfigFlag == 4)
					|| (setConfigFlag == 5)) {
				// 必須設定メッセージが存在しない場合はエラー
				if ((deleteFileCommandInfo == null)
						|| (deleteFileCommandInfo.getConfigDeleteCommand() == null)
						|| (deleteFileCommandInfo.getConfigDeleteCommand()
								.length() == 0)
						|| (deleteFileCommandInfo
								.getConfigDeleteReplySuccessString() == null)
						|| (deleteFileCommandInfo
								.getConfigDeleteReplySuccessString().length() == 0)
						|| (deleteFileCommandInfo
								.getConfigDeleteReplyWarningString() == null)
						|| (deleteFileCommandInfo
								.getConfigDeleteReplyWarningString().length() == 0)
						|| (deleteFileCommandInfo
								.getConfigDeleteReplyErrorString() == null)
						|| (deleteFileCommandInfo
								.getConfigDeleteReplyErrorString().length() == 0)
						|| (backupConfigCommandInfo == null)
						|| (backupConfigCommandInfo
								.getGetCurrentConfigCommandString() == null)
						|| (backupConfigCommandInfo
								.getGetCurrentConfigCommandString().length() == 0)
						|| (backupConfigCommandInfo
								.getGetCurrentConfigKeyFindString() == null)
						|| (backupConfigCommandInfo
								.getGetCurrentConfigKeyFindString().length() == 0)
						|| (backupConfigCommandInfo
								.getGetCurrentConfigKeyFindStringEnd() == null)
						|| (backupConfigCommandInfo
								.getGetCurrentConfigKeyFindStringEnd().length() == 0)) {
					// コマンド作成エラー
					throwCreateCommandErrorMessage(ipAddress);
					// execConfigCommand sends backupConfigCommandInfo's current-config command for
					// every flag above 1, so it must be set for flags 2 and 3 as well, even though
					// only 4 and 5 are checked here.
					return false;
				}

				// コンフィグ削除コマンド作成
				String deleteConfigCommand = deleteFileCommandInfo
						.getConfigDeleteCommand();

				//   0番目：コマンド
				//   1番目：正常判定文字列
				//   2番目：警告判定文字列
				//   3番目：異常判定文字列
				List<String> setCommand = new Vector<String>(4);
				setCommand.add(deleteConfigCommand);
				setCommand.add(deleteFileCommandInfo
						.getConfigDeleteReplySuccessString());
				setCommand.add(deleteFileCommandInfo
						.getConfigDeleteReplyWarningString());
				setCommand.add(deleteFileCommandInfo
						.getConfigDeleteReplyErrorString());

				// コンフィグ削除コマンドリストに追加
				execDelConfigCommandList.add(setCommand);
			}

		} else if (transferFilesInfo.getNumTransferAndSetConfig() == 2) {
			// Unlike mode 1, mode 2 needs only one of the success or error texts; it fails only
			// when both are missing or empty.
			if ((setConfigFlag == 2)
					|| (setConfigFlag == 3)
					|| (setConfigFlag == 4)
					|| (setConfigFlag == 5)) {
				// 正常終了時、異常時メッセージ文字列がどちらも存在しない場合はエラーとする
				if (((transferFilesInfo.getConfigSettingReplySuccess() == null) || (transferFilesInfo
						.getConfigSettingReplySuccess().length() == 0))
						&& ((transferFilesInfo.getConfigSettingReplyError() == null) || (transferFilesInfo
								.getConfigSettingReplyError().length() == 0))) {
					// コマンド作成エラー
					throwCreateCommandErrorMessage(ipAddress);
					return false;
				}

				// "セットコマンド"の「$」文字をファイル名に置換
				createConfigSetCommand(configFileName,
						transferFilesInfo.getConfigSettingCommand());

				// コンフィグ上書きコマンド作成
				createAlaxalAConfigUpdateAndSyncCommands(
						execSetConfigCommandList, fileDefine);
			}

			// コンフィグ削除の場合には、コンフィグ削除コマンドを作成
			if ((setConfigFlag == 4)
					|| (setConfigFlag == 5)) {
				// 必須設定メッセージが存在しない場合はエラー
				if ((deleteFileCommandInfo == null)
						|| (deleteFileCommandInfo.getConfigDeleteCommand() == null)
						|| (deleteFileCommandInfo.getConfigDeleteCommand()
								.length() == 0)) {
					// コマンド作成エラー
					throwCreateCommandErrorMessage(ipAddress);
					return false;
				}

				// コンフィグ削除コマンド作成
				String deleteConfigCommand = deleteFileCommandInfo
						.getConfigDeleteCommand();

				//   0番目：コマンド
				//   1番目：正常判定文字列
				//   2番目：警告判定文字列
				//   3番目：異常判定文字列
				List<String> setCommand = new Vector<String>(4);
				setCommand.add(deleteConfigCommand);
				// Empty strings at indexes 1 and 3 make String.indexOf return 0, so an empty text
				// counts as found in any reply.
				setCommand.add("");
				setCommand.add(deleteFileCommandInfo
						.getConfigDeleteReplyWarningString());
				setCommand.add("");

				// コンフィグ削除コマンドリストに追加
				execDelConfigCommandList.add(setCommand);
			}
		}

		return true;
	}

	/**
	 * コマンド作成
	 * 
	 * @param ipAddress
	 *            IPアドレス
	 * @return true:成功 false:失敗
	 */
	@Override
	public boolean createCommandList(String ipAddress) {
		
		writeDebugCreateCommandStartLog(msgres
		.getString("DebugLog.FunctionName.SetEnableFiles"), ipAddress);
		
		if (transferFilesInfo == null) {
			
			// The number passed to the end log tells which exit was taken: 1 means no transfer
			// info, 2 firmware, 3 patch, 4 config and 5 success.
			writeDebugCreateCommandEndLog(msgres
			.getString("DebugLog.FunctionName.SetEnableFiles"), ipAddress,
			1);
			
			return false;
		}

		// Firmware, patch and config are built in that order, and the first failure stops the
		// rest. The lists are not cleared, so a second call appends more entries.
		boolean createResult = false;

		// ファームコマンド作成
		createResult = createSetFirmCommand(ipAddress);
		if (createResult == false) {
			
			writeDebugCreateCommandEndLog(msgres
			.getString("DebugLog.FunctionName.SetEnableFiles"), ipAddress,
			2);
			
			return false;
		}

		// パッチコマンド作成
		createResult = createSetPatchCommand(ipAddress);
		if (createResult == false) {
			
			writeDebugCreateCommandEndLog(msgres
			.getString("DebugLog.FunctionName.SetEnableFiles"), ipAddress,
			3);
			
			return false;
		}

		// コンフィグコマンド作成
		createResult = createSetConfigCommand(ipAddress);
		if (createResult == false) {
			
			writeDebugCreateCommandEndLog(msgres
			.getString("DebugLog.FunctionName.SetEnableFiles"), ipAddress,
			4);
			
			return false;
		}

		writeDebugCreateCommandEndLog(msgres
		.getString("DebugLog.FunctionName.SetEnableFiles"), ipAddress,
		5);

		return true;
	}

	/**
	 * イベント受信リスナを追加
	 * 
	 * @param thread
	 *            スレッドオブジェクト
	 */
	public void addTelnetListener(SACTelnetThread thread) {
		// Removes the thread's current event listener before adding this instance's receiver, so a
		// helper's listener, such as ChangeMode's, stops getting replies. Any exception is
		// swallowed, and a failed registration is not reported.
		try {
			thread.removeThreadEventListener();
			if(this.telnetMessageReceiver == null) {
				this.telnetMessageReceiver = new setEnableFiles_SACTelnetMessageListener(this);
			}			
			thread.addThreadEventListener(this.telnetMessageReceiver);
		} catch (Exception e) {
		}
	}

	/**
	 * ファームコマンド実行
	 * 
	 * @param thread
	 *            スレッドオブジェクト
	 * @return 結果 　1.成功　 2.警告　3.失敗
	 */
	public int execFirmCommand(SACTelnetThread thread) {
		// The thread is stored because the callback uses it to send later entries, answer "(y/n)"
		// and read the prompt string.
		this.thread = thread;
		// 実行中のモードを設定※結果受信を確認するために必要
		nowExecutingCommandMode = EXECUTING_SET_FIRM;
		// The mode must be set before sending so the callback judges replies against the firmware
		// list. result and resultWarningFlag keep whatever the callback last set.
		nowExecuteCommandNumber = 0;

		// ファームコマンドリストが存在しなければ何もせずに終わる
		if ((execSetFirmCommandList == null)
				|| (execSetFirmCommandList.size() == 0)
				|| ((transferFilesInfo.getNumTransferAndSetFirm() != 1)
						&& (transferFilesInfo.getNumTransferAndSetFirm() != 2))) {
			return RESULT_SUCCESS;
		}

		// Only entry 0 is sent here; the callback sends each later entry after the previous one
		// succeeds.
		List<String> sendCommandList = execSetFirmCommandList
				.get(nowExecuteCommandNumber);

		// コマンドが存在しない場合はエラーとする
		if (sendCommandList.get(0) == null) {
			return RESULT_ERROR;
		}

		// AwPlusに対してコンフィグモードへの変更がある場合は先に実行
		if (this.isAwPlus && this.changeConfigureMode() == false) {
			// changeConfigureMode has already logged the failure and disconnected the thread, so
			// changeAdminMode is not called on this path.
			return RESULT_ERROR;
		}

		// 現在のステータスと返答を比較する
		waitFlag = false;

		// コマンドを送信
		thread.sendCommand(sendCommandList.get(0));

		// タイマカウントクリア
		clearwaitTimerCount();

		// コマンド送信待ち
		boolean superResult = super.execute(thread);

		// ファーム更新が設定時再起動の場合は、telnet切断→post_progress_classで再接続のため
		// ここでは待ちフラグがtrueかtelnet切断フラグがtrueでループを抜ける
		if (waitDisconnectTelnet) {

			// 結果がfalseの場合は失敗
			if ((superResult == false) || (result == false)) {
				// When a disconnect is expected after the switch, a failed reply ends the step at
				// once, before any disconnect wait begins.
				if (this.isAwPlus) {
					this.changeAdminMode();
				}
				return RESULT_ERROR;
			}

			// telnet切断待ち
			boolean waitTelnetDisconenct = true;
			// Polls once a second until finishPpUpdate or disconnectTelnet is set. With the
			// default timer of 60, about 61 seconds pass before the error return.
			int timercount = 0;
			while (waitTelnetDisconenct) {
				// 1秒ごとのチェック
				this.commandWait(1000);
				++timercount;
				// disconnectTelnet is set by setEnableFiles_notifyDisconnectTelnet, and
				// finishPpUpdate by the isAlaxala reply branch.
				if (finishPpUpdate || disconnectTelnet) {
					// Postprogress側が判断し切断したのでここも切断処理へ移行する
					break;
				}

				// 切断待ちタイマー経過で異常終了とする
				if (waitDisconnectTelnetTimer < timercount) {
					if (this.isAwPlus) {
						this.changeAdminMode();
					}
					return RESULT_ERROR;
				}
			}

			// If result is false after the loop, control falls through to the final error return.
			if (result == true) {
				if (resultWarningFlag == true) {
					if (this.isAwPlus) {
						this.changeAdminMode();
					}
					return RESULT_WARNING;
				} else {
					if (this.isAwPlus) {
						this.changeAdminMode();
					}
					return RESULT_SUCCESS;
				}
			}
		}
		// ファーム更新後再起動を行わない場合
		else {
			// Without an expected disconnect, losing telnet counts as failure even if the reply
			// was judged good.
			if ((disconnectTelnet) || (superResult == false)) {
				// telnetが切断されるか、エラーならば処理を終了
				if (this.isAwPlus) {
					this.changeAdminMode();
				}
				return RESULT_ERROR;
			}

			if (result == true) {
				if (resultWarningFlag == true) {
					if (this.isAwPlus) {
						this.changeAdminMode();
					}
					return RESULT_WARNING;
				} else {
					if (this.isAwPlus) {
						this.changeAdminMode();
					}
					return RESULT_SUCCESS;
				}
			}
		}
		// AwPlusの場合は管理者モードに戻す
		if (this.isAwPlus) {
			this.changeAdminMode();
		}
		// Reached when result is false after the wait.
		return RESULT_ERROR;
	}

	/**
	 * パッチコマンド実行
	 * 
	 * @param thread
	 *            スレッドオブジェクト
	 * @return 結果 　1.成功　 2.警告　3.失敗
	 */
	public int execPatchCommand(SACTelnetThread thread) {
		// Unlike the firmware step, this step neither changes the configure mode nor clears the
		// wait timer count before sending.
		this.thread = thread;
		// 実行中のモードを設定※結果受信を確認するために必要
		nowExecutingCommandMode = EXECUTING_SET_PATCH;
		nowExecuteCommandNumber = 0;

		// パッチコマンドリストが存在しなければ何もせずに終わる
		if ((execSetPatchCommandList == null)
				|| (execSetPatchCommandList.size() == 0)
				|| (transferFilesInfo.isTransferAndSetPatch() == false)) {
			return RESULT_SUCCESS;
		}

		List<String> sendCommandList = execSetPatchCommandList
				.get(nowExecuteCommandNumber);

		// コマンドが存在しない場合はエラーとする
		if (sendCommandList.get(0) == null) {
			return RESULT_ERROR;
		}

		// 現在のステータスと返答を比較する
		waitFlag = false;

		// コマンドを送信
		thread.sendCommand(sendCommandList.get(0));

		// コマンド送信待ち
		boolean superResult = super.execute(thread);

		if ((disconnectTelnet) || (superResult == false)) {
			// telnetが切断されるか、エラーならば処理を終了
			return RESULT_ERROR;
		}

		if (result == true) {
			if (resultWarningFlag == true) {
				return RESULT_WARNING;
			} else {
				return RESULT_SUCCESS;
			}
		}

		return RESULT_ERROR;
	}

	/**
	 * コンフィグコマンド実行
	 * 
	 * @param thread
	 *            スレッドオブジェクト
	 * @return 結果 　1.成功　 2.警告　3.失敗
	 */
	public int execConfigCommand(SACTelnetThread thread) {
		// Runs in up to three phases, each waiting on the callback: read the current boot config
		// name, send the set entries, then send any sync entries.
		this.thread = thread;

		// Clears any disconnect flagged during an earlier step so it does not end this step at
		// once.
		disconnectTelnet = false;

		// ステータスが未設定の場合は処理しない
		if ((setConfigFlag == 0)
				|| (setConfigFlag == 1)) {
			return RESULT_SUCCESS;
		}

		boolean superResult = false;

		// 現在起動用ファイル名を取得
		if (((transferFilesInfo.getNumTransferAndSetConfig() != 1) && (transferFilesInfo
				.getNumTransferAndSetConfig() != 2))) {
			// 何もせずに処理終了
			return RESULT_SUCCESS;
		}

		// 実行中のモードを設定※結果受信を確認するために必要
		nowExecutingCommandMode = EXECUTE_CHECK_DEL_CONFIG;
		// In this mode the callback never sets result to false. It sets result and waitFlag to
		// true only once it has found a config file name.
		nowExecuteCommandNumber = 0;

		// タイマカウントクリア
		clearwaitTimerCount();

		// 現在のステータスと返答を比較する
		waitFlag = false;

		// コマンドを送信
		thread.sendCommand(backupConfigCommandInfo
				.getGetCurrentConfigCommandString());

		// コマンド送信待ち
		superResult = super.execute(thread);
		// result must have come back true from the file-name parse; otherwise the set commands are
		// never sent.
		if ((disconnectTelnet) || (superResult == false) || (result == false)) {
			// telnetが切断されるか、エラーならば処理を終了
			return RESULT_ERROR;
		}

		// AwPlusの場合はコンフィグモードへ移行
		if (this.isAwPlus && this.changeConfigureMode() == false) {
			return RESULT_ERROR;
		}

		// From here on the callback judges replies against execSetConfigCommandList.
		nowExecutingCommandMode = EXECUTING_SET_CONFIG;
		nowExecuteCommandNumber = 0;
		// コンフィグコマンドリストが存在しなければ何もせずに終わる
		if ((execSetConfigCommandList == null)
				|| (execSetConfigCommandList.size() == 0)) {
			// 何もせずに処理終了
			if (isAwPlus) {
				this.changeAdminMode();
			}
			return RESULT_SUCCESS;
		}

		List<String> sendCommandList = execSetConfigCommandList
				.get(nowExecuteCommandNumber);
		// コマンドが存在しない場合はエラーとする
		if (sendCommandList.get(0) == null) {
			if (isAwPlus) {
				this.changeAdminMode();
			}
			return RESULT_ERROR;
		}
		// 現在のステータスと返答を比較する
		waitFlag = false;

		// コマンドを送信
		thread.sendCommand(sendCommandList.get(0));

		// コマンド送信待ち
		superResult = super.execute(thread);

		if ((disconnectTelnet) || (superResult == false) || (result == false)) {
			// telnetが切断されるか、エラーならば処理を終了
			if (isAwPlus) {
				this.changeAdminMode();
			}
			return RESULT_ERROR;
		}

		// ＬＳＯ　経路制御情報同期を行う
		if (executeSynchroCommands.size() > 0) {
			// 同期コマンド実行
			nowExecutingCommandMode = EXECUTE_SYNCHRONIZED;
			nowExecuteCommandNumber = 0;

			// The index starts at -1 and is incremented first, so entries 0 to size-1 are sent in
			// order, each waiting for the callback.
			boolean goSynchro = true;
			int synchroCommandNumber = -1;
			while (goSynchro) {
				++synchroCommandNumber;
				if (executeSynchroCommands.size() <= synchroCommandNumber) {
					break;
				}
				List<String> execCommand = executeSynchroCommands
						.get(synchroCommandNumber);
				// Clearing sendY makes the callback's sync check wait until this command's "(y/n)"
				// prompt has been answered.
				this.sendY = false;

				// 現在のステータスと返答を比較する
				waitFlag = false;

				thread.sendCommand(execCommand.get(0));

				// タイマカウントクリア
				clearwaitTimerCount();

				// 同期コマンド送信待ち
				superResult = super.execute(thread);

				if ((disconnectTelnet) || (superResult == false)
						|| (result == false)) {
					// telnetが切断されるか、エラーならば処理を終了
					if (isAwPlus) {
						this.changeAdminMode();
					}
					return RESULT_ERROR;
				}
			}
		} else {
			// Sync commands are built only for parameter 0 with sync on. If no sync destination
			// flag was set the list is empty, so the step is logged and forced to fail.
			if ((fileDefine != null) && (fileDefine.isConfigSynchro())
					&& (fileDefine.getConfigParameter() == 0)) {
				// 同期指定が存在しないためエラー
				sendTelnetLog(
						ipAddress,
						System.getProperty("line.separator")
								+ res.getString("Message.Synchronize.Error.NoCommand"),
						1);
				result = false;
			}
		}
		// Every path that got past changeConfigureMode returns to admin mode before the result is
		// turned into a return code.
		if (isAwPlus) {
			this.changeAdminMode();
		}
		if (result == true) {
			if (resultWarningFlag == true) {
				return RESULT_WARNING;
			} else {
				return RESULT_SUCCESS;
			}
		} else {
			return RESULT_ERROR;
		}
	}

	/**
	 * デフォルト受信処理 受信結果の解析を行う
	 * 
	 * @param message
	 *            telnetから受信したメッセージ
	 */
	public void setEnableFiles_notifyTelnetEngine(String message) {

		// タイマカウントクリア
		clearwaitTimerCount();

		SACRTTelnetLogObject rtTelnetObject = null;

		String receiveMessage = "";
		// IAC WILL ECHO　を削除する。(ＬＳＯのみ）
		if (isEscapeSequence(message)) {
			// Echoが送信されるので、Echo＋コマンドが受信される場合あり
			// ＩＡＣ　ＥＣＨＯを含んでいるため、プロンプトが一致しなかった。
			receiveMessage = message.substring(3);
		} else {
			// Dropping the three leading characters keeps the echo negotiation bytes from
			// preventing the prompt match further down.
			receiveMessage = message;
		}

		// telnetログ送信(受信メッセージ)
		rtTelnetObject = new SACRTTelnetLogObject(ipAddress, receiveMessage,
				1);
		// Every reply is shown in the telnet log before parsing, including replies that are
		// dropped while secure mode is active.
		if (rtTelnetListener != null) {

			// telnetログ画面通知
			rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		}

		// While useSecureNow is set, replies are not buffered; the reply that holds the prompt
		// clears the flag and is itself discarded.
		if (useSecureNow) {
			// 暗号化中の場合は処理しない
			// 暗号化実行完了したのでフラグをFALSEにする
			if (receiveMessage.indexOf(thread.getPromptString()) != -1) {
				useSecureNow = false;
			}
			return;
		}

		// 受信したメッセージは一時バッファに保持
		tempMessage = tempMessage + receiveMessage;

		// The "(y/n)" check runs on the buffer in every mode before dispatch. The buffer is
		// cleared so the same prompt is not answered twice; isAlaxala sends "y" with a line end,
		// other devices send it without CR.
		if (tempMessage.indexOf(CONFIG_OVERWRITE_YES_NO) != -1) {
			// （y/n)が返ってきた場合は、上書き確認のため｛同期も実行する｝
			tempMessage = "";
			if (this.isAlaxala) {
				thread.sendCommand("y");
			} else {
				thread.sendCommandNoCR("y");
			}
			this.sendY = true;
			// The reply holding the prompt is not judged; judgement waits for the output that
			// follows the answer.
			return;
		}

		// ＬＳＯ場合は不要な文字列はここで取り除く
		if (this.isAlaxala) {
			// The listed strings are removed from the whole buffer on every notification, before
			// any match is tried.
			Iterator<String> it = SACLoginInfoManager
					.getAlaxalaUnnecessaryStringList().iterator();
			while (it.hasNext()) {
				tempMessage = eraseUnnecessaryString(tempMessage, it.next());
			}
		}

		List<List<String>> nowExecuteComamndList = null;

		// ＝＝＝＝　ファイル削除の場合には、否定コマンド分岐を行う　＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
		boolean bDelCfgAndNoRepMes = false; // false：ファイル削除テレネット処理

		// Modes 4 and 5 are fully handled inside the switch and return. Modes 1 to 3 pick a list
		// and fall through to the shared judgement; any other mode leaves the list null.
		switch (nowExecutingCommandMode) {
		case EXECUTING_SET_FIRM:
			nowExecuteComamndList = execSetFirmCommandList;
			break;

		case EXECUTING_SET_PATCH:
			nowExecuteComamndList = execSetPatchCommandList;
			break;

		case EXECUTING_SET_CONFIG:
			nowExecuteComamndList = execSetConfigCommandList;
			break;

		case EXECUTE_CHECK_DEL_CONFIG:

			// 現在のファイルを読み出す場合も、エラーチェックが必要
			// 正常なシーケンスの場合は　行の最後にGet Current Configの文字列があるので、前が異常

			// ★中途半端なメッセージが送られてくるケースがあるので、プロンプトがきたときだけチェックする★
			if (tempMessage.indexOf(thread.getPromptString()) == -1) {
				// プロンプトがまだ来ていないので次へ
				return;
			}
			// 【コンフィグ起動種別を取得する】
			// 受信した文字列を文字列列に分割する
			StringTokenizer st = new StringTokenizer(tempMessage,
					"\r\n");
			// Example: with key "K:" and end text ".cfg", the line "x K: a:/b/c.cfg y" gives
			// targetLine " a:/b/c.cfg y", and the token "a:/b/c.cfg" is chosen.
			String oneLine = "";	
			
			// １行ごとにKEY値を検索
			String targetLine = "";
			int pos = 0;
			while (st.hasMoreTokens()) {
				oneLine = st.nextToken();
				pos = oneLine
						.indexOf(backupConfigCommandInfo
								.getGetCurrentConfigKeyFindString());

				// Only the first line that contains the key is used; the text after the key
				// becomes targetLine.
				if (pos != -1) {
					// 中途半端に一部文字が抜け落ちる事があるので親コマンドﾌﾟﾛﾝﾌﾟﾄ＋Get Current Configは読み飛ばす
					targetLine = oneLine
							.substring(pos
									+ backupConfigCommandInfo
											.getGetCurrentConfigKeyFindString()
											.length());
					break;
				}
			}
			// Returning without clearing tempMessage lets the next chunk be appended, and the
			// whole buffer is parsed again.
			if (targetLine.length() <= 0) {
				// 値が存在しなかったので探索継続
				return;
			}

			// Splits on single spaces and takes the first token containing the end text as the
			// file name.
			StringTokenizer stCurrent = new StringTokenizer(targetLine, " ");
			while (stCurrent.hasMoreTokens()) {
				String oneString = stCurrent.nextToken();
				if (oneString.indexOf(backupConfigCommandInfo
						.getGetCurrentConfigKeyFindStringEnd()) != -1) {
					// コンフィグファイル名はそのまま利用すると禁則文字が使われる場合があるので除いておく
					currentConfigFileName = oneString;
					// Continuing the example, removeInvalidFileCharactor cuts "a:/b/c.cfg" after
					// its last "/", which leaves "c.cfg".
					currentConfigFileName = removeInvalidFileCharactor(currentConfigFileName);
					break;
				}
			}
			if (this.currentConfigFileName.length() <= 0) {
				// 値が存在しなかったので探索継続
				return;
			}

			// The buffer is cleared so the set-command replies that follow are matched from a
			// fresh start.
			result = true;
			tempMessage = "";
			waitFlag = true;
			return;

			// ＬＳＯ経路制御情報　同期処理
		case EXECUTE_SYNCHRONIZED:
			// プロンプトがきた場合だけチェックする
			// ★中途半端なメッセージが送られてくるケースがあるので、プロンプトがきたときだけチェックする★
			if (tempMessage.indexOf(thread.getPromptString()) == -1) {
				// プロンプトがまだ来ていないので次へ
				return;
			}

			// 同期確認済用コマンドの取得
			List<String> sendSynchroCommand = executeSynchroCommands.get(0);

			// エラーチェック文字列
			String synchroErrorString = sendSynchroCommand.get(3);

			// エラー用設定文字列のチェック
			if ((synchronizeErrorStringList == null)
					|| (synchronizeErrorStringList.size() <= 0)) {
				// The error text is always taken from entry 0. Every sync entry is built with the
				// same TransferFilesInfo error string, so this covers whichever entry is running.
				if (tempMessage.indexOf(synchroErrorString) != -1) {
					// エラー時文字列確認
					result = false;
					waitFlag = true;
					return;
				}
			} else {
				String errorString = "";
				for (int i = 0; i < synchronizeErrorStringList.size(); i++) {
					errorString = synchronizeErrorStringList.get(i);
					if (tempMessage.indexOf(errorString) != -1) {
						// エラー時文字列確認
						result = false;
						waitFlag = true;
						return;
					}
				}
			}

			// Errors are checked before this gate as well, so an error shown before any "(y/n)"
			// prompt still fails the step.
			if (this.sendY == false) {
				// Yをまだ入力していない場合は次の通知を待つ
				return;
			}

			// エラー用設定文字列のチェック
			if ((synchronizeErrorStringList == null)
					|| (synchronizeErrorStringList.size() <= 0)) {
				if (tempMessage.indexOf(synchroErrorString) != -1) {
					// エラー時文字列確認
					result = false;
					waitFlag = true;
					return;
				}
			} else {
				String errorString = "";
				for (int i = 0; i < synchronizeErrorStringList.size(); i++) {
					errorString = synchronizeErrorStringList.get(i);
					if (tempMessage.indexOf(errorString) != -1) {
						// エラー時文字列確認
						result = false;
						waitFlag = true;
						return;
					}
				}
			}
			// Success here means the prompt was seen, "y" was sent and no error text appeared; the
			// success text at index 1 is not checked.
			result = true;
			waitFlag = true;
			return;

		default:
			// 未設定状態　何もしない
			break;
		}

		// Reached only for the three set modes; the entry index is advanced further down after
		// each success.
		List<String> nowCommand = nowExecuteComamndList
				.get(nowExecuteCommandNumber);

		// The isAlaxala path always returns inside this block, so it never sends a list's later
		// entries; only each list's first entry is used.
		if (this.isAlaxala) {
			// ＬＳＯの場合、セットファーム時に次回起動時設定でコンフィグなどをファーム１０用にアップグレード時に、処理終了を返さずにターミナルアダプタの処理が終了
			// するので特別処理として完了終了を待つ必要がある。
			// ＬＳＯのファーム転送＋次回起動時設定でファームと同じ現用コンフィグをファーム１０用コンフィグにアップグレードされどちらも次回起動用として設定される。
			// ＬＳＯはどの状況でも現用コンフィグの読み込みを行うので、次回起動用はダミーとなる。
			// つまりファーム転送＋次回起動時の場合にコンフィグも上書きした場合、このようなメッセージが返る。

			// （１）ファームをアップグレード(y/n)[n]:
			// y
			// （２）コンフィグをアップグレード(y/n)[n]:
			// y
			// （３）ファームアップグレードを実行中です。

			// したがって、ファームのアップグレードを行う場合はコンフィグ上書きの設定にかかわらず、上記の完了をまつ必要がある
			// この処理はＬＳＯ専用である事に注意
			if (tempMessage.indexOf(thread.getPromptString()) != -1) {

				String alaxalaSuccessMessage = nowCommand.get(1);
				String alaxalaErrorMessage = nowCommand.get(3);

				// A matching success text sets finishPpUpdate and result but leaves waitFlag
				// unchanged. A prompt without the success text is a failure.
				if (!(alaxalaSuccessMessage == null)
						&& (alaxalaSuccessMessage.length() > 0)) {

					// 成功メッセージの確認
					if (tempMessage.indexOf(alaxalaSuccessMessage) != -1) {
						// 正常に完了したことを意味する
						finishPpUpdate = true;
						result = true;
						return;
					}
					result = false;
					waitFlag = true;
					return;
				} else if ((configErrorStringList != null)
						&& (configErrorStringList.size() > 0)) {
					// コンフィグアップグレードのエラーメッセージが設定されている場合
					String errorString = "";
					for (int i = 0; i < configErrorStringList.size(); i++) {
						errorString = configErrorStringList.get(i);
						if (tempMessage.indexOf(errorString) != -1) {
							// エラー時文字列確認
							finishPpUpdate = true;
							result = false;
							waitFlag = true;
							return;
						}
					}
					result = true;
					waitFlag = true;
					return;

				} else if (!(alaxalaErrorMessage == null)
						&& (alaxalaErrorMessage.length() > 0)) {
					// エラー判定文字列の確認

					// 失敗メッセージの確認
					if (tempMessage.indexOf(alaxalaErrorMessage) != -1) {
						// アップグレードに失敗の場合も次回起動時設定も失敗してしまう。
						finishPpUpdate = true;
						result = false;
						waitFlag = true;
						return;
					}
					result = true;
					waitFlag = true;
					return;
				}

			}

			// 正常メッセージが来たかチェック
			if (tempMessage.indexOf(nowCommand.get(1)) != -1) {
				// Reached before the prompt arrives, or when none of the three texts is
				// configured; only the success text at index 1 can end the step here.
				result = true;
				waitFlag = true;
			}

			return;
		}
		
		if (bDelCfgAndNoRepMes) {
			// ＝＝＝＝　ファイル削除の場合の処理　＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝

			// 警告時文字列
			if ((nowCommand.get(2) != null)
					&& (tempMessage.indexOf(nowCommand.get(2)) != -1)) {
				// 警告時文字列確認
				resultWarningFlag = true;
				result = true;
			} else {
				if ((nowCommand.get(3) != null)
						&& (tempMessage.toLowerCase().indexOf(
								nowCommand.get(3).toLowerCase()) != -1)) {
					// エラー時文字列確認
					result = false;
				} else {
					// 上記以外は全て正常終了
					result = true;
				}
			}
		} else {
			
			// These devices print their result only after the prompt, so judging waits until the
			// prompt is in the buffer.
			if(this.isAwPlus) {
				// AwPlusの場合はfileコマンド打ち込み後のプロンプト打ちこみがないと判断できないためここで処理を見る
				if(tempMessage.indexOf(thread.getPromptString()) == -1) {
					// プロンプトを検出しないなら次の通知を待つ
					return ;	
				}
			}

			// 返答が一致したら実行完了とする
			// ＝＝＝＝　ファイル削除以外の場合の処理　＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
			ArrayList<String> errorMsgList = null;
			// The error list comes from the config settings of TransferFilesInfo, yet it is
			// applied in the firmware and patch modes too. Checks run in order: success text,
			// warning text, error list, then the single error text.
			boolean isExistSpeciedMessage = false;

			if (transferFilesInfo != null) {
				errorMsgList = (ArrayList<String>) transferFilesInfo
						.getConfigSettingReplyErrorList();
			}

			// マッチする正常文字列が来た
			if ((nowCommand.get(1) != null)
					&& (tempMessage.indexOf(nowCommand.get(1)) != -1)) {
				// 正常文字列確認
				result = true;
			} else {
				// 警告時文字列
				if ((nowCommand.get(2) != null)
						&& (tempMessage.indexOf(nowCommand.get(2)) != -1)) {
					// 警告時文字列確認
					resultWarningFlag = true;
					result = true;
				} else {
					if ((errorMsgList != null) && (errorMsgList.size() > 0)) {
						/* エラー文字列が設定されているとき */

						for (int i = 0; i < errorMsgList.size(); i++) {
							// The loop does not break, and any match marks the step failed.
							if (tempMessage.indexOf(errorMsgList.get(i)) != -1) {
								// エラー文字判定
								result = false;
								resultWarningFlag = false;
								isExistSpeciedMessage = true;
							}
						}

						// AwPlusでエラー文字列が来なかった場合は、スタックIDの数をみて正常とするか判断する
						if (this.isAwPlus && (isExistSpeciedMessage == false)) {
							// With at most one stack id, no error text counts as success. With
							// more, result keeps the value an earlier reply left, and that value
							// decides below.
							if (thread.getSacLoginInfoMangaer()
									.getAwPlusStackIds().size() <= 1) {
								// スタック１台の場合は、エッジポート状態になる場合を考慮してここでは見逃す
								result = true;
								resultWarningFlag = false;
							}
						} else if (result == true) {
							// No listed error, and result is already true from an earlier reply:
							// wait for the next notification without advancing.
							return;
						}
					} else {
						// The single error text is matched case-insensitively; if it is absent or
						// not found, the callback waits for more output.
						if ((nowCommand.get(3) == null)
								|| (tempMessage.toLowerCase().indexOf(
										nowCommand.get(3).toLowerCase()) == -1)) {
							// 判定文字列が来ていないので次の通知を待つ
							return;
						}
						// エラー時文字列確認
						result = false;
					}
				}
			}
		}

		// Failure clears the buffer and releases the wait. nowExecuteCommandNumber is not
		// advanced, so no later entry is sent.
		if (result == false) {
			// ＝＝＝＝　エラーもしくは期待したメッセージをを受信できなかったら異常終了　＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝

			// 完了待ち条件を成立させる
			waitFlag = true;

			// 一時バッファ消去
			tempMessage = "";

			// 処理を抜ける
			return;
		}

		// ＝＝＝＝　ここから先は正常　＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝

		// 受信毎のバッファを初期化する
		tempMessage = "";

		// 次のコマンドを実行する
		nowExecuteCommandNumber++;

		// Later entries are sent from inside the callback, so a multi-entry list runs within one
		// execute call; waitFlag is set only after the last entry succeeds.
		if (nowExecuteCommandNumber < nowExecuteComamndList.size()) {
			// （コマンドが残っているのであれば）次のコマンドシーケンス番号の詳細を取得
			List<String> nextCommand = nowExecuteComamndList
					.get(nowExecuteCommandNumber);

			// コマンドが存在しない場合はエラーとする
			if (nextCommand.get(0) == null) {
				// 完了待ち条件を成立させる
				result = false;
				waitFlag = true;
				return;
			}

			// コマンドを送信
			thread.sendCommand(nextCommand.get(0));
			return;
		}

		// ここから先は全てのデータを受信
		// 完了待ち条件を成立させる
		waitFlag = true;
	}

	/**
	 * テルネット切断時に呼び出されるメソッド
	 * 
	 */
	public void setEnableFiles_notifyDisconnectTelnet() {
		// telnetログ送信(切断メッセージ)
		sendTelnetLog(
				ipAddress,
				System.getProperty("line.separator")
						+ res.getString("Message.Telnet.Disconnect"),
				1);

		// 完了待ち条件を成立させる
		waitFlag = true;

		// telnet切断フラグをtrueにする
		disconnectTelnet = true;
	}

	/**
	 * ファーム設定コマンド作成
	 * 
	 * @param firmName
	 *            ファイル名
	 * @param setFirmCommand
	 *            設定コマンド
	 * @return 結果
	 */
	private String createFirmSetCommand(String firmName, String setFirmCommand) {
		String ret = null;

		// nullチェック
		if ((firmName == null) || (setFirmCommand == null)) {
			return ret;
		}

		// $RELEASE_FILE_NAMEとファイル名を置き換えて次回起動時コマンドを編集
		String key = "\\" + RELEASE_FILE_NAME;
		// The key is the escaped regex "\$RELEASE_FILE_NAME", so the "$" is matched literally. The
		// file name is used as a replaceAll replacement, so any "$" or "\" in it follows Matcher
		// replacement rules.
		ret = setFirmCommand.replaceAll(key, firmName);

		return ret;
	}

	/**
	 * パッチファーム設定コマンド作成
	 * 
	 * @param patchName
	 *            ファイル名
	 * @param setPatchCommand
	 *            設定コマンド
	 * @return 結果
	 */
	private String createPatchSetCommand(String patchName, String setPatchCommand) {
		String ret = null;

		// nullチェック
		if ((patchName == null) || (setPatchCommand == null)) {
			return ret;
		}

		// $PATCH_FILE_NAMEとファイル名を置き換えて次回起動時コマンドを編集
		String key = "\\" + PATCH_FILE_NAME;
		// Same substitution as for firmware, with the $PATCH_FILE_NAME placeholder.
		ret = setPatchCommand.replaceAll(key, patchName);

		return ret;
	}

	/**
	 * コンフィグ設定コマンド作成
	 * 
	 * @param configName
	 *            ファイル名
	 * @param setConfigCommand
	 *            設定コマンド
	 * @return 結果
	 */
	private String createConfigSetCommand(String configName,
			String setConfigCommand) {
		String ret = null;

		// nullチェック
		if ((configName == null) || (setConfigCommand == null)) {
			return ret;
		}

		// $CONFIG_FILE_NAMEとファイル名を置き換えて次回起動時コマンドを編集
		String key = "\\" + CONFIG_FILE_NAME;
		// Same substitution, with the $CONFIG_FILE_NAME placeholder. A null name or template gives
		// null.
		ret = setConfigCommand.replaceAll(key, configName);

		return ret;
	}

	/**
	 * 対象、ステータス文字列の置き換え
	 * 
	 * @param baseCommandString
	 *            対象文字列
	 * @param targetString
	 *            置き換え文字列(対象)
	 * @param statusString
	 *            置き換え文字列(ステータス)
	 * @return 置き換え結果
	 */
	private String replaceReserveString(String baseCommandString,
			String targetString, String statusString) {
		// retString gets the base text only when targetString is non-null. Example: "x $TARGET
		// $STATUS" with "secondary" and "active" gives "x secondary active", and passing "" for
		// status removes "$STATUS".
		String retString = "";
		String key = "";

		// 対象文字列の置き換え
		if ((targetString != null) && (0 <= targetString.length())) {
			key = "\\" + PARAM_TARGET;
			retString = baseCommandString.replaceAll(key, targetString);
		}

		// ステータス文字列の置き換え
		if ((statusString != null) && (0 <= statusString.length())) {
			key = "\\" + PARAM_STATUS;
			retString = retString.replaceAll(key, statusString);
		}

		return retString;
	}

	/**
	 * ファーム設定コマンドリスト作成（アラクラファーム転送用）
	 * 
	 * @param updateCommands
	 *            コマンドリスト
	 * @param _fileDefine
	 *            ファイル定義
	 */
	private boolean createAlaxalAFirmUpdateCommand(
			List<List<String>> updateCommands, SACFileDefine _fileDefine) {
		// Fills in the file name first and the slot words second. Example: firm parameter 5 gives
		// target "secondary" and status "standby".
		String sendCommand = transferFilesInfo.getFirmPrefSettingCommand();
		sendCommand = createFirmSetCommand(firmFileName, sendCommand);
		String targetString = getTargetString(_fileDefine.getFirmParameter());
		String statusString = getStatusString(_fileDefine.getFirmParameter());
		sendCommand = replaceReserveString(sendCommand, targetString,
				statusString);

		// コマンドリストの設定
		List<String> sendCommands = new Vector<String>(4);
		sendCommands.add(sendCommand);
		sendCommands.add(transferFilesInfo.getFirmPrefSettingReplySuccess());
		sendCommands.add(null);
		sendCommands.add(transferFilesInfo.getFirmPrefSettingReplyError());

		// Appends to the list passed in (execSetFirmCommandList) and returns true on every path.
		updateCommands.add(sendCommands);
		return true;
	}

	/**
	 * コンフィグ設定コマンドリスト作成（アラクラコンフィグ転送用）
	 * 
	 * @param updateCommands
	 *            コマンドリスト
	 * @param _fileDefine
	 *            ファイル定義
	 */
	private boolean createAlaxalAConfigUpdateAndSyncCommands(
			List<List<String>> updateCommands, SACFileDefine _fileDefine) {
		String setConfigCommand = createConfigSetCommand(configFileName,
				transferFilesInfo.getConfigSettingCommand());

		// Uses the fileDefine field, not the parameter. Example: config parameter 4 gives
		// "standby:primary"; status is passed as "", so "$STATUS" is removed.
		String targetString = getConfigTargetString(fileDefine
				.getConfigParameter());
		setConfigCommand = replaceReserveString(setConfigCommand,
				targetString, "");

		// コマンドリストの設定
		List<String> sendCommands = new Vector<String>(4);
		sendCommands.add(setConfigCommand);
		sendCommands.add(transferFilesInfo.getConfigSettingReplySuccess());
		sendCommands.add(null);
		sendCommands.add(transferFilesInfo.getConfigSettingReplyError());

		updateCommands.add(sendCommands);

		// 設定エラー文字列が来た場合もエラー
		configErrorStringList = transferFilesInfo.getConfigSettingReplyErrorList();

		// ＬＳＯの同期処理を行う
		if ((fileDefine.getConfigParameter() == 0)
				&& (fileDefine.isConfigSynchro())) {
			// Each enabled destination gives one command with $TARGET filled in. Example: with
			// secondary and standby slot0 enabled, two commands are built, one with "secondary"
			// and one with "standby:slot0".
			String synchroCommandBase = transferFilesInfo
					.getSynchronizeCommandString();

			List<String> synchroCommandBaseList = new Vector<String>();

			// 同期設定に応じてコマンド設定を行う
			if (fileDefine.isConfigSynchroActiveSecondary()) {
				String temp = replaceReserveString(synchroCommandBase,
						STATUS_SECONDARY, "");
				synchroCommandBaseList.add(temp);
			}

			if (fileDefine.isConfigSynchroActiveSlot0()) {
				String temp = replaceReserveString(synchroCommandBase,
						STATUS_SLOT0, "");
				synchroCommandBaseList.add(temp);
			}

			if (fileDefine.isConfigSynchroActiveSlot1()) {
				String temp = replaceReserveString(synchroCommandBase,
						STATUS_SLOT1, "");
				synchroCommandBaseList.add(temp);
			}

			if (fileDefine.isConfigSynchroStandbyPrimary()) {
				String temp = replaceReserveString(synchroCommandBase,
						STATUS_STANDBY_PRIMARY, "");
				synchroCommandBaseList.add(temp);
			}

			if (fileDefine.isConfigSynchroStandbySecondary()) {
				String temp = replaceReserveString(synchroCommandBase,
						STATUS_STANDBY_SECONDARY, "");
				synchroCommandBaseList.add(temp);
			}

			if (fileDefine.isConfigSynchroStandbySlot0()) {
				String temp = replaceReserveString(synchroCommandBase,
						STATUS_STANDBY_SLOT0, "");
				synchroCommandBaseList.add(temp);
			}

			if (fileDefine.isConfigSynchroStandbySlot1()) {
				String temp = replaceReserveString(synchroCommandBase,
						STATUS_STANDBY_SLOT1, "");
				synchroCommandBaseList.add(temp);
			}

			// 同期状態確認＋同期コマンド生成
			for (int i = 0; i < synchroCommandBaseList.size(); i++) {
				// Every sync entry gets the same success and error strings, which the sync check
				// in the callback relies on.
				List<String> synchroCommands = new Vector<String>(4);
				synchroCommands.add(synchroCommandBaseList.get(i));
				synchroCommands.add(transferFilesInfo
						.getSynchronizeSuccessString());
				synchroCommands.add(null);
				synchroCommands.add(transferFilesInfo.getSynchronizeErrorString());
				executeSynchroCommands.add(synchroCommands);
			}
			// 同期エラー文字列をセット
			synchronizeErrorStringList = transferFilesInfo.getSynchronizeErrorStringList();
		}

		return true;
	}

	/**
	 * 対象指定文字取得
	 * 
	 * @param setFileType
	 *            ファイル種類
	 * @return 対象指定文字列
	 */
	private String getTargetString(int setFileType) {
		// Parameters 0 to 3 and 4 to 7 map to the same four slot words; getStatusString supplies
		// "active" or "standby". Example: 6 gives "slot0" here.
		String targetString = "";
		switch (setFileType) {
		// ファーム
		// 現用設定
		case 0:
			targetString = STATUS_PRIMARY;
			break;
		case 1:
			targetString = STATUS_SECONDARY;
			break;
		case 2:
			targetString = STATUS_SLOT0;
			break;
		case 3:
			targetString = STATUS_SLOT1;
			break;
		// 待機設定
		case 4:
			targetString = STATUS_PRIMARY;
			break;
		case 5:
			targetString = STATUS_SECONDARY;
			break;
		case 6:
			targetString = STATUS_SLOT0;
			break;
		case 7:
			targetString = STATUS_SLOT1;
			break;
		// An unknown parameter gives "", so $TARGET is replaced with nothing.
		default:
			targetString = "";
			break;
		}
		return targetString;
	}

	/**
	 * ステータス指定文字取得
	 * 
	 * @param setFileType
	 *            ファイル種類
	 * @return ステータス指定文字列
	 */
	private String getStatusString(int setFileType) {
		String statusString = "";
		switch (setFileType) {
		// ファーム
		// 現用設定
		case 0:
			statusString = TARGET_ACTIVE;
			break;
		case 1:
			statusString = TARGET_ACTIVE;
			break;
		case 2:
			statusString = TARGET_ACTIVE;
			break;
		case 3:
			statusString = TARGET_ACTIVE;
			break;
		// 待機設定
		case 4:
			statusString = TARGET_STANDBY;
			break;
		case 5:
			statusString = TARGET_STANDBY;
			break;
		case 6:
			statusString = TARGET_STANDBY;
			break;
		case 7:
			statusString = TARGET_STANDBY;
			break;
		default:
			statusString = "";
			break;
		}
		return statusString;
	}

	/**
	 * 対象指定文字列取得（コンフィグ用）
	 * 
	 * @param setFileType
	 *            ファイル種類
	 * @return 対象指定文字列
	 */
	private String getConfigTargetString(int setFileType) {
		// Unlike getTargetString, this puts the standby prefix into the target itself for 4 to 7,
		// because config commands get an empty status.
		String targetString = "";
		switch (setFileType) {
		// コンフィグ
		// 現用設定
		case 0:
			targetString = STATUS_PRIMARY;
			break;
		case 1:
			targetString = STATUS_SECONDARY;
			break;
		case 2:
			targetString = STATUS_SLOT0;
			break;
		case 3:
			targetString = STATUS_SLOT1;
			break;
		// 待機設定
		case 4:
			targetString = STATUS_STANDBY_PRIMARY;
			break;
		case 5:
			targetString = STATUS_STANDBY_SECONDARY;
			break;
		case 6:
			targetString = STATUS_STANDBY_SLOT0;
			break;
		case 7:
			targetString = STATUS_STANDBY_SLOT1;
			break;
		default:
			break;
		}
		return targetString;
	}

	/**
	 * コマンド作成エラーメッセージ送信
	 * 
	 * @param ipAddress
	 *            IPアドレス
	 */
	private void throwCreateCommandErrorMessage(String ipAddress) {
		// コマンド作成エラー
		SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(
				ipAddress,
				res.getString("Message.Error.CreateCommand")
						+ SACCommonInfo.LINE_SEPARATOR,
				1);
		if (rtTelnetListener != null) {
			rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		}

		if (rtProgressListener != null) {
			// 進捗管理枠通知
			rtProgressListener.notifyProgress();
		}
		// The end and result logs are sent as failures here, so the failure is recorded before
		// createCommandList returns false.
		sendEndTelnetLog(ipAddress, false);

		// 結果ログ送信
		sendResultLog(ipAddress, false);

	}

	/**
	 * ファイル名に使用できない禁則文字を削除する
	 * 
	 * @param cfgFilename
	 *            コンフィグファイル名（フルパス）
	 * @return String コンフィグファイル名
	 */
	private String removeInvalidFileCharactor(String cfgFilename) {
		// For each character in turn, keeps only what follows its last occurrence. Example:
		// "C:\cfg\boot.cfg" becomes "boot.cfg", but "abc|" stays as it is because nothing follows
		// its "|".
		String ret = cfgFilename;
		if (ret != null) {
			// 禁則文字の最後の出現位置より後ろを残す
			// 　　　￥ / :　　ファイルでは使えない。
			// 　　　*　　　　　ファイルでは使えない。
			// 　　　?　　　　　ファイルでは使えない。
			// 　　　"　　　　　ファイルでは使えない。
			// 　　　<　　　　　ファイルでは使えない。
			// 　　　>　　　　　ファイルでは使えない。
			// 　　　|　　　　　ファイルでは使えない。
			int index = -1;
			// ￥を削除
			index = ret.lastIndexOf(BACKSLASH);
			// The length test skips the cut when the character is the last one, so the result
			// never becomes empty through this step.
			if ((index != -1) && (ret.length() > index + 1)) {
				ret = ret.substring(index + 1, ret.length());
			}
			// /を削除
			index = ret.lastIndexOf(SLASH);
			if ((index != -1) && (ret.length() > index + 1)) {
				ret = ret.substring(index + 1, ret.length());
			}
			// :を削除
			index = ret.lastIndexOf(COLON);
			if ((index != -1) && (ret.length() > index + 1)) {
				ret = ret.substring(index + 1, ret.length());
			}
			// *を削除
			index = ret.lastIndexOf(ASTARISK);
			if ((index != -1) && (ret.length() > index + 1)) {
				ret = ret.substring(index + 1, ret.length());
			}
			// ?を削除
			index = ret.lastIndexOf(QUESTION);
			if ((index != -1) && (ret.length() > index + 1)) {
				ret = ret.substring(index + 1, ret.length());
			}
			// "を削除
			index = ret.lastIndexOf(SECOND);
			if ((index != -1) && (ret.length() > index + 1)) {
				ret = ret.substring(index + 1, ret.length());
			}
			// <を削除
			index = ret.lastIndexOf(LEFT_ANGLE_BRACKETS);
			if ((index != -1) && (ret.length() > index + 1)) {
				ret = ret.substring(index + 1, ret.length());
			}
			// >を削除
			index = ret.lastIndexOf(RIGHT_ANGLE_BRACKETS);
			if ((index != -1) && (ret.length() > index + 1)) {
				ret = ret.substring(index + 1, ret.length());
			}
			// |を削除
			index = ret.lastIndexOf(PIPE);
			if ((index != -1) && (ret.length() > index + 1)) {
				ret = ret.substring(index + 1, ret.length());
			}
		}
		return ret;
	}

	/**
	 * コンフィグ起動種別を取得
	 * 
	 * @return コンフィグ起動種別
	 */
	public String getCurrentConfigFileName() {
		// Set by the callback in the current-config read mode; until then it holds the empty
		// initial value.
		return currentConfigFileName;
	}

	/**
	 * The local result shadows the field, so a mode change never alters the reply result used by
	 * the exec methods.
	 */
	boolean changeConfigureMode() {
		boolean result = true;
		// ChangeMode is given this thread and takes over its event listener while it waits for the
		// "#" success prompt.
		ChangeMode changeMode = new ChangeMode(this.machineName, this.loginDefine);
		changeMode.addTelnetListener(this.thread);
		String[] successString = { "#" };
		changeMode.setReplyMsgChangeSuccess(successString);
		if (changeMode.changeConfigureMode(this.thread) == false) {
			changeMode.removeThreadRTTelnetListener();
			this.sendTelnetLog(this.ipAddress,System.getProperty("line.separator")
							+ this.res.getString("Message.ChangeGlobalConfigMode.AwPlus.Error"),2);
			// On failure the thread is disconnected here, so callers return RESULT_ERROR without
			// calling changeAdminMode.
			this.thread.disconnect();
			this.writeDebugExecuteEndLog(ipAddress, 2);
			result = false;
		}
		changeMode.removeThreadRTTelnetListener();
		// Re-registers this instance's receiver on both outcomes so that later replies reach
		// setEnableFiles_notifyTelnetEngine again.
		this.addTelnetListener(this.thread);
		return result;
	}

	/**
	 * Sends "quit" without waiting for any reply and returns true in every case.
	 */
	boolean changeAdminMode() {
		// コンフィグモードを抜ける
		this.thread.sendCommand("quit");
		return true;
	}
}
