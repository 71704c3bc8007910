/*
 * Builds one task execution log entry, tracks command results as the task runs, and then stores
 * the entry. The constructor copies the task identity into a SACTelnetEngineLogObject, resets the
 * result of each configured operation to "not executed", and flattens every definition object into
 * a comma-joined string on that entry. During the run, callers report command outcomes through
 * setCommandResult and append telnet output through addTelnetLog, and each is gated by a flag
 * taken from the log definition. writeLog then chooses a summary message, from the 9424 flag, an
 * existing message or makeResultMessage, and inserts the entry through LogAccessManager, falling
 * back to the text log on SACException.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.definedata.SACLogDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.definedata.SACOperationDefine;
import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;
import jp.co.cydelix.nms.sac.definedata.SACServerDefine;
import jp.co.cydelix.nms.sac.logdata.SACTelnetEngineLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * Each instance wraps the single log object created in its constructor; only the two getters check
 * it for null, and every other method dereferences it directly.
 */
public class SACLogObjectMaker {
	/**
	 * タスクスレッドリソース
	 */
	private static ResourceBundle resTask = Res.getBundle("jp.co.cydelix.nms.sac.task.taskthread.Res");

	/**
	 * MSGリソース
	 */
	private static ResourceBundle msgres = Res.getBundle("jp.co.cydelix.nms.sac.msgres.Res");

	/**
	 * Result codes stored per command in the log object: 0 not executed, 1 success, 2 error, 4
	 * warning; setSACOperationLogFromCommandDefine also stores a bare 3, which has no named
	 * constant here.
	 */
	static final int NO_EXECUTE = 0;
	static final int EXECUTE_SUCCESS = 1;
	static final int EXECUTE_ERROR = 2;
	static final int WARNING = 4;


	/** ログデータ(自動転送エンジンログ詳細等) */
	SACTelnetEngineLogObject logObject = null;

	/** テルネットログ */
	String strTelnetLog = "";

	/** 実行操作定義データ */
	String strOperationDefine = "";

	/** ファイル定義データ */
	String strFileDefine = "";

	/** ログ定義データ */
	String strLogDefine = "";

	/** 通信先サーバ定義データ */
	String strServerDefine = "";

	/** 接続情報定義データ */
	String strConnectionDefine = "";

	/** ログイン情報定義データ */
	String strLoginDefine = "";

	/** 再起動定義データ */
	String strRebootDefine = "";

	/** ログフラグ（テルネットログ） */
	boolean flagSaveTelnetLog = false;

	/** ログフラグ（実行結果） */
	boolean flagSaveResultLog = false;

	/** デバイス名チェック結果 */
	boolean flagResultCheckDeviceName = true;

	/** 9424実行エラーフラグ */
	boolean flag9424ExecError = false;

	/** ログイン成功フラグ */
	boolean flagTelnetLoginResult = true;

	/**
	 * SACLogObjectMaker 生成
	 */
	public SACLogObjectMaker(
			String taskname,
			String ip,
			String username,
			String vender,
			String product,
			String machineName,
			String trapCommunityName,
			SACOperationDefine opeDefine,
			SACFileDefine fileDefine,
			SACLogDefine logDefine,
			SACServerDefine serverDefine,
			SACConnectionDefine conDefine,
			SACLoginDefine loginDefine,
			SACRebootDefine rebootDefine
			) {


		// Created first because every define setter and setSACOperationLog called below writes
		// into it.
		logObject = new SACTelnetEngineLogObject();

		// ログフラグ
		this.flagSaveTelnetLog = logDefine.getSaveTelnetLog();
		// Both flags are read once here and gate setCommandResult and addTelnetLog for the life of
		// the instance; changing the logDefine afterwards has no effect on them.
		this.flagSaveResultLog = logDefine.getSaveResultLog();
		// テルネットログ
		this.strTelnetLog = "";



		// タスク名
		logObject.setTaskName(taskname);

		// IPアドレス
		logObject.setIPAddress(ip);

		// ユーザ名
		logObject.setUserName(username);

		// ベンダ名もしくはIANA名
		logObject.setVendorName(vender);

		// デバイス名
		logObject.setProductName(product);

		// マシン名
		if (machineName.equals("")) {
			// An empty machine name is logged as "Unknown"; a null machineName throws
			// NullPointerException at the equals check instead.
			machineName = "Unknown";
		}
		logObject.setMachineName(machineName);

		// Trapコミュニティ名
		logObject.setTrapCommunityName(trapCommunityName);

		// 実行操作ログ(初期設定)
		this.setSACOperationLog(opeDefine);

		// タスク定義データ文字列 実行操作定義
		setSACOperationDefine(opeDefine);

		// タスク定義データ文字列 ファイル定義
		setSACFileDefine(fileDefine);

		// タスク定義データ文字列 ログ定義
		setSACLogDefine(logDefine);

		// タスク定義データ文字列 通信先サーバ定義
		setSACServerDefine(serverDefine);

		// タスク定義データ文字列 接続情報定義
		setSACConnectionDefine(conDefine);

		// タスク定義データ文字列 ログイン情報定義
		setSACLoginDefine(loginDefine);

		// タスク定義データ文字列 再起動定義
		setSACRebootDefine(rebootDefine);

	}

	/**
	 * Returns an empty string if logObject is null, although the constructor always assigns it.
	 */
	public String getTaskName() {
		if (logObject != null) {
			return logObject.getTaskName();
		}
		return "";
	}

	public String getIpAddress() {
		if (logObject != null) {
			return logObject.getIPAddress();
		}
		return "";
	}

	/**
	 * SAC実行操作定義設定
	 * @param opeDefine SACOperationDefine
	 */
	void setSACOperationDefine(SACOperationDefine opeDefine) {

		// pingによる接続確認
		strOperationDefine = String.valueOf(opeDefine.getPingReply());
		// Fifteen values are joined in this fixed order with commas between them and no trailing
		// comma, so reordering these steps changes the stored column layout.
		strOperationDefine += ",";

		// 実行前ログ取得
		strOperationDefine += String.valueOf(opeDefine.getBeforeLog());
		strOperationDefine += ",";

		// バージョン確認
		strOperationDefine += String.valueOf(opeDefine.getCheckVersion());
		strOperationDefine += ",";

		// フラッシュのファイル削除
		strOperationDefine += String.valueOf(opeDefine.getDelFlashFile());
		strOperationDefine += ",";

		// フラッシュ圧縮(compaction)実行
		strOperationDefine += String.valueOf(opeDefine.getExecCompaction());
		strOperationDefine += ",";

		// コンフィグのバックアップ
		strOperationDefine += String.valueOf(opeDefine.getExecBackupConfig());
		strOperationDefine += ",";

		// ファイル転送
		strOperationDefine += String.valueOf(opeDefine.getTransferFiles());
		strOperationDefine += ",";

		// ダウンロード後サイズチェック
		strOperationDefine += String.valueOf(opeDefine.getCheckFileSizeAfterDownload());
		strOperationDefine += ",";

		// rel ライセンス設定
		strOperationDefine += String.valueOf(opeDefine.getEnableRel());
		strOperationDefine += ",";

		// フィーチャーライセンス設定
		strOperationDefine += String.valueOf(opeDefine.getEnableFeatureLicense());
		strOperationDefine += ",";

		// フィーチャライセンス適用ファイル
		strOperationDefine += String.valueOf(opeDefine.getFeatureLicenseFile());
		strOperationDefine += ",";

		// 再起動
		strOperationDefine += String.valueOf(opeDefine.getRebootAfterDownload());
		strOperationDefine += ",";

		// 実行後ログ取得
		strOperationDefine += String.valueOf(opeDefine.getAfterLog());
		strOperationDefine += ",";

		// ログ比較
		strOperationDefine += String.valueOf(opeDefine.getCompareLog());
		strOperationDefine += ",";

		// エラー発生時停止
		strOperationDefine += String.valueOf(opeDefine.getExitOperationOccureError());

		// The joined string is also kept in strOperationDefine and is rebuilt from scratch on each
		// call, because the first step uses = rather than +=.
		logObject.setOperationDefine(strOperationDefine);
	}

	/**
	 * SAC実行ファイル定義設定
	 * @param fileDefine SACFileDefine
	 */
	void setSACFileDefine(SACFileDefine fileDefine) {

		// ファームウェアファイルの転送
		strFileDefine = String.valueOf(fileDefine.getTransferFirm());
		// Sixteen values, from the firmware transfer flag through the other-file list, joined with
		// commas in this fixed order.
		strFileDefine += ",";

		// ファームウェアファイル名
		strFileDefine += String.valueOf(fileDefine.getFirmFileName());
		strFileDefine += ",";

		// ファームウェアファイルサイズ
		strFileDefine += String.valueOf(fileDefine.getFirmSize());
		strFileDefine += ",";

		// ファームウェアバージョン
		strFileDefine += String.valueOf(fileDefine.getFirmVersion());
		strFileDefine += ",";

		// パッチファイルの転送
		strFileDefine += String.valueOf(fileDefine.getTransferPatch());
		strFileDefine += ",";

		// パッチファイル名
		strFileDefine += String.valueOf(fileDefine.getPatchFileName());
		strFileDefine += ",";

		// パッチファイルサイズ
		strFileDefine += String.valueOf(fileDefine.getPatchSize());
		strFileDefine += ",";

		// パッチバージョン
		strFileDefine += String.valueOf(fileDefine.getPatchVersion());
		strFileDefine += ",";

		// Helpファイルの転送
		strFileDefine += String.valueOf(fileDefine.getTransferHelp());
		strFileDefine += ",";

		// Helpファイル名
		strFileDefine += String.valueOf(fileDefine.getHelpFileName());
		strFileDefine += ",";

		// Helpファイルサイズ
		strFileDefine += String.valueOf(fileDefine.getHelpSize());
		strFileDefine += ",";

		// コンフィグファイルの転送
		strFileDefine += String.valueOf(fileDefine.getTransferConfig());
		strFileDefine += ",";

		// コンフィグファイル名
		strFileDefine += String.valueOf(fileDefine.getConfigFileName());
		strFileDefine += ",";

		// コンフィグファイルサイズ
		strFileDefine += String.valueOf(fileDefine.getConfigSize());
		strFileDefine += ",";

		// その他ファイルの転送
		strFileDefine += String.valueOf(fileDefine.getTransferOtherFile());
		strFileDefine += ",";

		// その他ファイルリスト
		strFileDefine += String.valueOf(fileDefine.getOtherFileList());

		logObject.setFileDefine(strFileDefine);
	}

	/**
	 * SACログ定義設定
	 * @param logDefine SACLogDefine
	 */
	void setSACLogDefine(SACLogDefine logDefine) {
		// テルネットログ記録
		strLogDefine = String.valueOf(logDefine.getSaveTelnetLog());
		// Produces two values, for example "true,false" when telnet logging is on and result
		// logging is off.
		strLogDefine += ",";

		// 実行結果ログ記録
		strLogDefine += String.valueOf(logDefine.getSaveResultLog());

		logObject.setLogDefine(strLogDefine);
	}

	/**
	 * SAC通信先サーバ定義設定
	 * @param serverDefine SACServerDefine
	 */
	void setSACServerDefine(SACServerDefine serverDefine) {

		// サーバアドレス
		strServerDefine = serverDefine.getServerAddress();
		// The address is used without String.valueOf; if it is null, Java string concatenation
		// makes the result start with "null,".
		strServerDefine += ",";

		// サーバポート
		strServerDefine += String.valueOf(serverDefine.getServerPort());
		strServerDefine += ",";

		// サーバプロトコル
		strServerDefine += String.valueOf(serverDefine.getServerProtocol());

		logObject.setServerDefine(strServerDefine);
	}

	/**
	 * SAC接続情報定義設定
	 * @param conDefine SACConnectionDefine
	 */
	void setSACConnectionDefine(SACConnectionDefine conDefine) {

		// タイムアウト
		strConnectionDefine = String.valueOf(conDefine.getTelnetTimeout());
		// Five values: timeout, port, then the three secure-delay settings, joined with commas.
		strConnectionDefine += ",";

		// 使用ポート
		strConnectionDefine += String.valueOf(conDefine.getTelnetPort());
		strConnectionDefine += ",";

		// セキュアログイン
		strConnectionDefine += String.valueOf(conDefine.getSecuredelay());
		strConnectionDefine += ",";

		// メッセージ表示間隔
		strConnectionDefine += String.valueOf(conDefine.getSecuredelayInterval());
		strConnectionDefine += ",";

		// メッセージ表示回数
		strConnectionDefine += String.valueOf(conDefine.getSecuredelayValue());

		logObject.setConnectionDefine(strConnectionDefine);
	}

	/**
	 * SACログイン情報定義設定
	 * @param loginDefine SACLoginDefine
	 */
	void setSACLoginDefine(SACLoginDefine loginDefine) {

		// telnetユーザ名
		strLoginDefine = String.valueOf(loginDefine.getLoginUserName());
		// The user name is taken as is, but the password field is always written as eight
		// asterisks, so this string never holds the real password or its length.
		strLoginDefine += ",";

		// telneｔパスワード
		strLoginDefine += "********";
		logObject.setLoginDefine(strLoginDefine);
	}

	/**
	 * SAC再起動定義設定
	 * @param rebootDefine SACRebootDefine
	 */
	void setSACRebootDefine(SACRebootDefine rebootDefine) {

		// 再起動区分
		strRebootDefine = String.valueOf(rebootDefine.getRebootMode());
		// Six values: reboot mode, trigger file name, ping-check flag, ping interval, ping timeout
		// and retry count.
		strRebootDefine += ",";

		// 再起動トリガーファイル名
		strRebootDefine += String.valueOf(rebootDefine.getTriggerFileName());
		strRebootDefine += ",";

		// 再起動確認方法
		strRebootDefine += String.valueOf(rebootDefine.getCheckRebootUsePing());
		strRebootDefine += ",";

		// ping確認間隔
		strRebootDefine += String.valueOf(rebootDefine.getPingInterval());
		strRebootDefine += ",";

		// ping到達確認方法タイムアウト時間
		strRebootDefine += String.valueOf(rebootDefine.getPingTimeout());
		strRebootDefine += ",";

		// pingリトライ数
		strRebootDefine += String.valueOf(rebootDefine.getPingRetryCount());

		logObject.setRebootDefine(strRebootDefine);
	}

	/**
	 * コマンドの結果(正常＝1/エラー＝2/含まれていない＝0)を設定します。
	 *
	 * @param commandNumber コマンドの番号
	 * @param result コマンドの実行結果
	 */
	public void setCommandResult(int commandNumber, boolean result) {

		// When result logging is off, nothing is recorded, including the device-name, 9424 and
		// login flags, so makeResultMessage later sees their initial values of true, false and
		// true.
		if (!flagSaveResultLog) {
			//ログ記録しない
			return;
		}

		// A boolean can map only to 1 or 2, so this overload never records 0 or a warning.
		int commandResult = NO_EXECUTE;
		if (result) {
			commandResult = EXECUTE_SUCCESS;
		} else {
			commandResult = EXECUTE_ERROR;
		}

		// Commands 1, 14 and 15 update fields of this class; commands 2 to 13 store the code in
		// the log object; any other number is ignored.
		switch (commandNumber) {
		case 1:	// デバイス名チェック結果
			flagResultCheckDeviceName = result;
			break;
		case 2: // PingReply
			logObject.setCheckPingReply(commandResult);
			break;
		case 3: // GetBeforeLog
			logObject.setGetBeforeLogResult(commandResult);
			break;
		case 4: // CheckVersion
			logObject.setCheckVersionReult(commandResult);
			break;
		case 5: // DeleteFileOnFlash
			logObject.setDeleteFileOnFlash(commandResult);
			break;
		case 6: // Compaction
			logObject.setexecCompactionResult(commandResult);
			break;
		case 7: // BackupConfig
			logObject.setBackupconfigResult(commandResult);
			break;
		case 8: // ExecTransfer
			logObject.setExecTransferResult(commandResult);
			break;
		case 9: // CheckFileSize
			logObject.setCheckFileSizeResult(commandResult);
			break;
		case 10: // SetLicense
			logObject.setSetLicenseResult(commandResult);
			break;
		case 11: // ExecReboot
			logObject.setExecRebootResult(commandResult);
			break;
		case 12: // GetAfterLog
			logObject.setGetAfterLogResult(commandResult);
			break;
		case 13: // CompareLog
			logObject.setCompareLogResult(commandResult);
			break;
		case 14: // Error 9424 Execute
			// The result argument is ignored here: any report for command 14 sets the flag, and
			// nothing in this class clears it again.
			flag9424ExecError = true;
			break;
		case 15: // ログイン結果
			flagTelnetLoginResult = result;
			break;
		default:
			break;
		}
	}

	/**
	 * コマンドの結果(正常＝1/エラー＝2/ワーニング＝4/含まれていない＝0)を設定します。
	 *
	 * @param commandNumber コマンドの番号
	 * @param resultCode コマンドの実行結果(-1:失敗/1:成功/2:ワーニング)
	 */
	public void setCommandResult(int commandNumber, int resultCode) {

		if (!flagSaveResultLog) {
			//ログ記録しない
			return;
		}

		// Unlike the boolean overload, this one can record a warning.
		int commandResult = NO_EXECUTE;

		// Maps -1 to 2, 1 to 1 and 2 to 4; any other code, such as 0 or 3, stores 0 and overwrites
		// an earlier result. Example: resultCode 2 for command 9 stores 4, which makeResultMessage
		// does not treat as an error, so that task ends with the success message.
		switch (resultCode) {
		case -1:
			commandResult = EXECUTE_ERROR;
			break;
		case 1:
			commandResult = EXECUTE_SUCCESS;
			break;
		case 2:
			commandResult = WARNING;
			break;
		default:
			commandResult = NO_EXECUTE;
		}


		switch (commandNumber) {
		case 1:	// デバイス名チェック結果
			// Only a plain success counts here. A warning (resultCode 2) marks the device name check as
			// failed.
			if (commandResult == EXECUTE_SUCCESS) {
				flagResultCheckDeviceName = true;
			} else {
				flagResultCheckDeviceName = false;
			}
			break;
		case 2: // PingReply
			logObject.setCheckPingReply(commandResult);
			break;
		case 3: // GetBeforeLog
			logObject.setGetBeforeLogResult(commandResult);
			break;
		case 4: // CheckVersion
			logObject.setCheckVersionReult(commandResult);
			break;
		case 5: // DeleteFileOnFlash
			logObject.setDeleteFileOnFlash(commandResult);
			break;
		case 6: // Compaction
			logObject.setexecCompactionResult(commandResult);
			break;
		case 7: // BackupConfig
			logObject.setBackupconfigResult(commandResult);
			break;
		case 8: // ExecTransfer
			logObject.setExecTransferResult(commandResult);
			break;
		case 9: // CheckFileSize
			logObject.setCheckFileSizeResult(commandResult);
			break;
		case 10: // SetLicense
			logObject.setSetLicenseResult(commandResult);
			break;
		case 11: // ExecReboot
			logObject.setExecRebootResult(commandResult);
			break;
		case 12: // GetAfterLog
			logObject.setGetAfterLogResult(commandResult);
			break;
		case 13: // CompareLog
			logObject.setCompareLogResult(commandResult);
			break;
		case 14: // Error 9424 Execute
			// Set for command 14 regardless of resultCode.
			flag9424ExecError = true;
			break;
		case 15: // ログイン結果
			// Login counts as successful only for resultCode 1; a warning or an unknown code marks
			// the login as failed.
			if (commandResult == EXECUTE_SUCCESS) {
				flagTelnetLoginResult = true;
			} else {
				flagTelnetLoginResult = false;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * テルネットログ追加
	 * @param line String
	 */
	public synchronized void addTelnetLog(String line) {
		// Synchronized on this instance, so concurrent callers append lines one at a time; when
		// telnet logging is off, lines are dropped.
		if (!flagSaveTelnetLog) {
			//ログ記録しない
			return;
		}
		logObject.addTelnetLog(line);
	}

	/**
	 * ログメッセージの設定<br>
	 * ログを記録せずに、メッセージを変更します。
	 *
	 * @param message 新しいメッセージ
	 */
	public void setMessage(String message) {
		// A non-empty message set here stops writeLog from calling makeResultMessage, but the 9424
		// flag still overrides it.
		logObject.setMessage(message);
	}

	/**
	 * ログの書き込みを行います。<br>
	 * エラーが発生した場合は、テキストログへログを書き込みます。
	 * @return 書き込み成功の場合、true
	 */
	public boolean writeLog() {

		// 9424実行エラー
		if (flag9424ExecError) {
			// The 9424 flag takes priority over any message already set and over every per-command
			// result.
			logObject.setMessage(msgres.getString("SACTELNET.Error.Execute"));

		} else {
			// 各コマンド結果によるログメッセージ設定
			if (logObject.getMessage().equals("")) {
				// Only an empty message triggers the derived summary; a message set earlier
				// through setMessage is kept as is.
				makeResultMessage();
			}
		}

		// Only SACException is caught; on it, the event and then the whole entry's text form go to
		// the text log, and the method returns false. Other exceptions propagate to the caller.
		try {
			// ログ記録
			LogAccessManager.insert(logObject);

		} catch (SACException sace) {
			// エラーの場合、テキストログへ
			SACTextLogWriter.getInstance().writeLog(sace.getEvent());
			SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_INFORMATION, "Engine", logObject.toString());
			return false;
		}

		return true;
	}

	/**
	 * 各コマンド実行結果よりタスクログのメッセージを設定します。
	 */
	public void makeResultMessage() {
		// telnetログイン失敗
		if (!flagTelnetLoginResult) {
			// Checks run in a fixed priority: login failure, unsupported device, then the first
			// command whose code is 2, in order from ping to log compare. If none of those apply,
			// the result is "no execute" when all codes are 0 and success otherwise. The first
			// match sets the message and returns.
			logObject.setMessage(msgres.getString("SACCommon.TELNET.Connect.Failed"));
			return;
		}

		// デバイス非サポートの場合
		if (!flagResultCheckDeviceName) {
			logObject.setMessage(msgres.getString("SACCommon.Unsupport.DeviceName"));
			return;
		}

		// PingReplay
		if (logObject.getCheckPingReply() == EXECUTE_ERROR) {
			// Every command failure produces the same error text. Example: if CheckVersion and
			// ExecReboot both hold 2, the message is set once at the CheckVersion step and does
			// not name either command.
			logObject.setMessage(resTask.getString("ExecThread.Result.Error"));
			return;
		}

		// GetBeforeLog
		if (logObject.getGetBeforeLogResult() == EXECUTE_ERROR) {
			logObject.setMessage(resTask.getString("ExecThread.Result.Error"));
			return;
		}

		// CheckVersion
		if (logObject.getCheckVersionResult() == EXECUTE_ERROR) {
			logObject.setMessage(resTask.getString("ExecThread.Result.Error"));
			return;
		}

		// DeleteFileOnFlash
		if (logObject.getDeleteFileOnFlash() == EXECUTE_ERROR) {
			logObject.setMessage(resTask.getString("ExecThread.Result.Error"));
			return;
		}

		// execCompaction
		if (logObject.getExecCompactionResult() == EXECUTE_ERROR) {
			logObject.setMessage(resTask.getString("ExecThread.Result.Error"));
			return;
		}

		// BackupConfig
		if (logObject.getBackupConfigResult() == EXECUTE_ERROR) {
			logObject.setMessage(resTask.getString("ExecThread.Result.Error"));
			return;
		}

		// ExecTransfer
		if (logObject.getExecTransferResult() == EXECUTE_ERROR) {
			logObject.setMessage(resTask.getString("ExecThread.Result.Error"));
			return;
		}

		// CheckFileSize
		if (logObject.getCheckFileSizeResult() == EXECUTE_ERROR) {
			logObject.setMessage(resTask.getString("ExecThread.Result.Error"));
			return;
		}

		// SetLicense
		if (logObject.getSetLicenseResult() == EXECUTE_ERROR) {
			logObject.setMessage(resTask.getString("ExecThread.Result.Error"));
			return;
		}

		// ExecReboot
		if (logObject.getExecRebootResult() == EXECUTE_ERROR) {
			logObject.setMessage(resTask.getString("ExecThread.Result.Error"));
			return;
		}

		// GetAfterLog
		if (logObject.getGetAfterLogResult() == EXECUTE_ERROR) {
			logObject.setMessage(resTask.getString("ExecThread.Result.Error"));
			return;
		}

		// CompareLog
		if (logObject.getCompareLogResult() == EXECUTE_ERROR) {
			logObject.setMessage(resTask.getString("ExecThread.Result.Error"));
			return;
		}

		// 全コマンド実行していない場合
		if (getAllCommandNoExecute()) {
			// A single code of 1, 3 or 4 in any of the twelve fields skips this and falls through
			// to the success message.
			logObject.setMessage(resTask.getString("ExecThread.Result.NoExecute"));
			return;
		}

		logObject.setMessage(resTask.getString("ExecThread.Result.Success"));
	}

	/**
	 * すべてのコマンドの実行結果が成功の場合trueを返す。
	 * @return すべてのコマンドの実行結果が成功の場合true
	 */
	public boolean getAllCommandSuccess() {

		// PingReply
		if (logObject.getCheckPingReply() == EXECUTE_ERROR) {
			// Only code 2 counts as a failure, so 0, 3 and 4 all pass; the login, device-name and
			// 9424 flags are not consulted.
			return false;
		}

		// GetBeforeLog
		if (logObject.getGetBeforeLogResult() == EXECUTE_ERROR) {
			return false;
		}

		// CheckVersion
		if (logObject.getCheckVersionResult() == EXECUTE_ERROR) {
			return false;
		}

		// DeleteFileOnFlash
		if (logObject.getDeleteFileOnFlash() == EXECUTE_ERROR) {
			return false;
		}

		// execCompaction
		if (logObject.getExecCompactionResult() == EXECUTE_ERROR) {
			return false;
		}

		// BackupConfig
		if (logObject.getBackupConfigResult() == EXECUTE_ERROR) {
			return false;
		}

		// ExecTransfer
		if (logObject.getExecTransferResult() == EXECUTE_ERROR) {
			return false;
		}

		// CheckFileSize
		if (logObject.getCheckFileSizeResult() == EXECUTE_ERROR) {
			return false;
		}

		// SetLicense
		if (logObject.getSetLicenseResult() == EXECUTE_ERROR) {
			return false;
		}

		// ExecReboot
		if (logObject.getExecRebootResult() == EXECUTE_ERROR) {
			return false;
		}

		// GetAfterLog
		if (logObject.getGetAfterLogResult() == EXECUTE_ERROR) {
			return false;
		}

		// CompareLog
		if (logObject.getCompareLogResult() == EXECUTE_ERROR) {
			return false;
		}

		return true;
	}


	/**
	 * 全コマンド実行していないフラグを取得します。<br>
	 * 各コマンドの実行結果が0(実行していないコマンド)の場合、trueを返します。
	 * @return 全コマンド実行していないフラグ<br>
	 * 各コマンドの実行結果が0(実行していないコマンド)の場合、true
	 */
	public boolean getAllCommandNoExecute() {

		// PingReply
		if (logObject.getCheckPingReply() != NO_EXECUTE) {
			// Compares with NO_EXECUTE (0). Any 3 set by
			// setSACOperationLogFromCommandDefine makes this return false.
			return false;
		}

		// GetBeforeLog
		if (logObject.getGetBeforeLogResult() != NO_EXECUTE) {
			// True only when all twelve result codes equal 0, including those never reset by
			// setSACOperationLog.
			return false;
		}

		// CheckVersion
		if (logObject.getCheckVersionResult() != NO_EXECUTE) {
			return false;
		}

		// DeleteFileOnFlash
		if (logObject.getDeleteFileOnFlash() != NO_EXECUTE) {
			return false;
		}

		// execCompaction
		if (logObject.getExecCompactionResult() != NO_EXECUTE) {
			return false;
		}

		// BackupConfig
		if (logObject.getBackupConfigResult() != NO_EXECUTE) {
			return false;
		}

		// ExecTransfer
		if (logObject.getExecTransferResult() != NO_EXECUTE) {
			return false;
		}

		// CheckFileSize
		if (logObject.getCheckFileSizeResult() != NO_EXECUTE) {
			return false;
		}

		// SetLicense
		if (logObject.getSetLicenseResult() != NO_EXECUTE) {
			return false;
		}

		// ExecReboot
		if (logObject.getExecRebootResult() != NO_EXECUTE) {
			return false;
		}

		// GetAfterLog
		if (logObject.getGetAfterLogResult() != NO_EXECUTE) {
			return false;
		}

		// CompareLog
		if (logObject.getCompareLogResult() != NO_EXECUTE) {
			return false;
		}

		return true;
	}

	/**
	 * BackupConfigを設定します。
	 * @param data String
	 */
	public void setBackupConfig(String data) {
		// Passed straight to the log object with no check of the result-log flag.
		logObject.setBackupConfig(data);
	}

	/**
	 * TransferConfigを設定します。
	 * @param data String
	 */
	public void setTransferConfig(String data) {
		// Stored on the log object through setSetupConfig.
		logObject.setSetupConfig(data);
	}

	/**
	 * Machine(機種名)を設定します。
	 * @param machine String
	 */
	public void setMachineName(String machine) {
		// Unlike the constructor, this stores an empty name as given, without the "Unknown"
		// substitution.
		logObject.setMachineName(machine);
	}

	/**
	 * SerialNumberを設定します。
	 * @param number String
	 */
	public void setSerialNumber(String number) {
		// 現在未使用
	}

	/**
	 * 実行操作設定にしたがってログに実行操作設定をセットします。<br>
	 * 実行操作定義を取得し、定義のあるものを未実行として登録します。
	 *
	 * @param opeDefine SAC実行操作定義
	 */
	void setSACOperationLog(SACOperationDefine opeDefine) {

		// pingによる接続確認
		if (opeDefine.getPingReply() == 1
			|| opeDefine.getPingReply() == 3) {
			// The ping result is reset to 0 only when getPingReply returns 1 or 3; for any other
			// value the log object's existing ping result is left untouched.
			logObject.setCheckPingReply(NO_EXECUTE);
		}

		// 実行前ログ取得
		if (opeDefine.getBeforeLog()) {
			// Each enabled operation is reset to 0 so that it counts as pending; disabled ones
			// keep whatever the log object already holds. The feature-license and stop-on-error
			// settings have no result field here. Calling this after results were reported would
			// erase them.
			logObject.setGetBeforeLogResult(NO_EXECUTE);
		}

		// バージョン確認
		if (opeDefine.getCheckVersion()) {
			logObject.setCheckVersionReult(NO_EXECUTE);
		}

		// フラッシュのファイル削除
		if (opeDefine.getDelFlashFile()) {
			logObject.setDeleteFileOnFlash(NO_EXECUTE);
		}

		// フラッシュ圧縮(compaction)実行
		if (opeDefine.getExecCompaction()) {
			logObject.setexecCompactionResult(NO_EXECUTE);
		}

		// コンフィグのバックアップ
		if (opeDefine.getExecBackupConfig()) {
			logObject.setBackupconfigResult(NO_EXECUTE);
		}

		// ファイル転送
		if (opeDefine.getTransferFiles()) {
			logObject.setExecTransferResult(NO_EXECUTE);
		}

		// ダウンロード後サイズチェック
		if (opeDefine.getCheckFileSizeAfterDownload()) {
			logObject.setCheckFileSizeResult(NO_EXECUTE);
		}

		// rel ライセンス設定
		if (opeDefine.getEnableRel()) {
			logObject.setSetLicenseResult(NO_EXECUTE);
		}

		// 再起動
		if (opeDefine.getRebootAfterDownload()) {
			logObject.setExecRebootResult(NO_EXECUTE);
		}

		// 実行後ログ取得
		if (opeDefine.getAfterLog()) {
			logObject.setGetAfterLogResult(NO_EXECUTE);
		}

		// ログ比較
		if (opeDefine.getCompareLog()) {
			logObject.setCompareLogResult(NO_EXECUTE);
		}
	}

	/**
	 * CommandDefineにしたがってログに実行操作設定をセットします。<br>
	 * 実行操作定義を取得し、定義のあるものは、未設定のままです。(各コマンドの結果を待機します)<br>
	 * なしものは結果値3として登録します。<br>
	 *
	 * @param cgBase CommandGroupBase
	 */
	public void setSACOperationLogFromCommandDefine(CommandGroupBase cgBase) {

		//実行前ログ取得
		if (!cgBase.getCGOperationInfo().getBeforeLogInfo().getUse()) {
			// Commands not used by the command group are marked 3; ping has no check here. Because
			// 3 is neither 0 nor 2, a task whose every command is unused ends with the success
			// message rather than the "no execute" one.
			logObject.setGetBeforeLogResult(3);
		}


		// バージョン確認
		if (!cgBase.getCGOperationInfo().getCheckFileVersionCommandInfo().getUse()) {
			logObject.setCheckVersionReult(3);
		}

		// フラッシュのファイル削除
		if (!cgBase.getCGOperationInfo().getDeleteFileCommandInfo().getUse()) {
			logObject.setDeleteFileOnFlash(3);
		}

		// フラッシュ圧縮(compaction)実行
		if (!cgBase.getCGOperationInfo().getCompactionInfo().getUse()) {
			logObject.setexecCompactionResult(3);
		}

		// コンフィグのバックアップ
		if (!cgBase.getCGOperationInfo().getBackupConfigCommandInfo().getUse()) {
			logObject.setBackupconfigResult(3);
		}

		// ファイル転送
		if (!cgBase.getCGOperationInfo().getTransferFilesInfo().getUse()) {
			// Run this before results arrive, because it overwrites any result already reported
			// for an unused command.
			logObject.setExecTransferResult(3);
		}

		// ダウンロード後サイズチェック
		if (!cgBase.getCGOperationInfo().getCheckTransferFileSizeInfo().getUse()) {
			logObject.setCheckFileSizeResult(3);
		}

		// rel ライセンス設定
		if (!cgBase.getCGOperationInfo().getSetLicenseInfo().getUse()) {
			logObject.setSetLicenseResult(3);
		}

		// 再起動
		if (!cgBase.getCGOperationInfo().getRebootInfo().getUse()) {
			logObject.setExecRebootResult(3);
		}

		// 実行後ログ取得
		if (!cgBase.getCGOperationInfo().getAfterLogInfo().getUse()) {
			logObject.setGetAfterLogResult(3);
		}

		// ログ比較
		if (!cgBase.getCGOperationInfo().getCompareLogInfo().getUse()) {
			logObject.setCompareLogResult(3);
		}
	}
}
