/*
 * Runs a file-version check on a device over Telnet. createCommandList validates the settings and
 * builds one command from the check-file-version info. execute connects if needed, confirms the
 * device name, sends that command and polls until a handler finishes.
 * sacCheckFileVersion_notifyTelnetEngine buffers incoming text until the thread's prompt appears,
 * then lets a CheckFileVersion1 or CheckFileVersion2 strategy extract and compare the device
 * version. The result string and the base class's success state are shared between execute's
 * waiting loop and the notify methods that end it. Settings and flags must be set before
 * createCommandList, and createCommandList must run before execute.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;
import java.util.TooManyListenersException;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.cgdefine.CheckFileVersionCommandInfo;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

/**
 * シナリオ[ファイルバージョンチェック]処理クラス
 */
public class SACCheckFileVersion extends SACTelnetCommandBase {
	/** リソースバンドル */
	private static ResourceBundle res
		= Res.getBundle("jp.co.cydelix.nms.sac.telnet.command.Res");

	/**
	 * Commands to send, one inner list per command with the command text at index 0.
	 * createCommandList fills it with exactly one entry, and it stays null until then, so execute
	 * depends on that call having run first.
	 */
	List<List<String>> checkFileCommand = null;

	/** コマンド数定数 */
	static final int COMMAND_NUMBER = 4;

	/** 機器名 */
	public String mashineName = "";

	/** ファーム名 */
	public String firmVersionString = "";

	/** ファーム情報クラス */
	public SACFirmwareVersionInfo firmVersionInfo = null;

	/** パッチ名 */
	public String patchLevelString = "0";

	/** パッチ情報クラス */
	public SACPatchLevelInfo patchInfo = null;

	/** 対象ファーム名 */
	public String targetFirmName = "";

	/** 対象ファーム情報クラス */
	public SACFirmwareVersionInfo targetFirmVersionInfo = null;

	/** 対象パッチ名 */
	public String targetPatchName = "";

	/** 対象パッチ情報クラス */
	public SACPatchLevelInfo targetPatchInfo = null;

	/** ログ取得中の割り込み禁止フラグ */
	boolean waitGetMessage = true;

	/** Telnetからの応答データ */
	String tempMessage = "";

	/** 結果判定用フラグ */
	boolean endCheckVersion = false;

	/** ファームバージョンチェックフラグ */
	boolean checkFirmVersionFlag = false;

	/** パッチチェックフラグ */
	boolean checkPatchVersionFlag = false;

	/** IPアドレス */
	public String ipAddress = "";

	/** コマンド数 */
	Integer commandNumber = null;

	/** 現在のコマンド番号 */
	Integer nowCommandNumber = null;

	/** 対象Telnetスレッドクラス */
	SACTelnetThread thread = null;

	/** ファイルバージョンチェックコマンド情報 */
	CheckFileVersionCommandInfo checkFileVersionInfo = null;

	/** 結果 */
	String result = "true";

	/** バージョンチェックインタフェース */
	private CheckFileVersionInterface cf = null;
	
	/**
	 * Version text the chosen strategy extracted from the device reply. It is null when extraction
	 * failed and empty before any reply; getMachineVersion returns it.
	 */
	String machineFileVersion = "";

	/**
	 * コンストラクタ
	 *
	 * @param machineName 機器名
	 * @param loginDefine ログイン定義
	 */
	public SACCheckFileVersion(String machineName, SACLoginDefine loginDefine) {

		// 親クラスのコンストラクタ
		super(machineName, loginDefine);

		// コマンド数をセット
		setCommandNumber(COMMAND_NUMBER);
	}

	/* (非 Javadoc)
	 * @see jp.co.cydelix.nms.sac.telnet.command.SACTelnetCommandBase#execute(
	 * 									jp.co.cydelix.nms.sac.engine.telnet.
	 * 														SACTelnetThread)
	 */
	public synchronized boolean execute(SACTelnetThread thread) {

		writeDeugExecuteStartLog(ipAddress);

		// Firm checking with an empty firm string cannot be evaluated, so execution fails here,
		// before any connection attempt.
		if (this.checkFirmVersionFlag
			&& this.firmVersionString.equals("")) {

			// ファームチェック時にファーム情報がない場合、
			// シナリオ実行エラーとする
			sendTelnetLog(ipAddress, System.getProperty("line.separator") +
					res.getString("Message.CheckFileVersion.NoSetFirm"),
					2);

			writeDebugExecuteEndLog(ipAddress,1);

			return false;
		}

		// patchLevelString defaults to "0", so this fails only when the patch string was
		// explicitly set to an empty string.
		if (this.checkPatchVersionFlag
			&& this.patchLevelString.equals("")) {

			// パッチチェック時にパッチ情報がない場合、
			// シナリオ実行エラーとする
			sendTelnetLog(ipAddress, System.getProperty("line.separator") +
					res.getString("Message.CheckFileVersion.NoSetPatch"),
					2);

			writeDebugExecuteEndLog(ipAddress,2);

			return false;
		}

		// いずれかがtrueならばtrueにする
		if (this.checkFirmVersionFlag
			|| this.checkPatchVersionFlag) {

			// After this step patch checking is on whenever firm checking is; for example,
			// firm=true with patch=false becomes both true.
			this.checkPatchVersionFlag = true;
		}

		String patchLineKeyString
			= this.checkFileVersionInfo.getCheckPatchVersionLineKeyString();

		// パッチ行のキー文字列が無い場合はパッチをチェックしない
		if ((patchLineKeyString == null)
			|| (patchLineKeyString.equals(""))) {

			// With no patch-line key the patch flag is forced off, even if it was set just above.
			// So firm=false with an empty key leaves both flags false, and
			// createCheckFileVersionInterface falls to CheckFileVersion2.
			this.checkPatchVersionFlag = false;
		}

		// Kept so the notify method can read the prompt string from the same Telnet thread.
		this.thread = thread;

		// タイムアウトカウントをセット
		this.setTimeoutCount(thread.getTelnetTimeoutCount());

		// IPアドレスを保持
		this.ipAddress = new String(thread.getHostName());

		// Telnetの接続
		if (!thread.isConnected()) {

			// With no open session, a separate SACDeviceInfo command logs in first. It is given
			// this object's telnet log listener, so its output goes to the same log.
			SACDeviceInfo deviceInfo
								= new SACDeviceInfo(this.machineName, this.loginDefine);

			try {
				deviceInfo.addRTTelnetListener(this.rtTelnetListener);
			} catch (TooManyListenersException tmle) {
				//「リスナーの登録に失敗しました。」
				this.writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));
			}

			// Telnetの接続をしてみる
			if (!deviceInfo.execute(thread)) {

				// Telnetの接続に失敗した場合は、ログインエラーを送る
				sendLoginFailedLogOfTelnet(ipAddress);

				writeDebugExecuteEndLog(ipAddress,3);

				return false;
			}

			// 機器名が同じかチェック
			if (!this.machineName.equals(deviceInfo.getMachineName())) {

				// 機器名を確認しに行ってみたら、違っている場合、
				// 機器名不一致のエラーにする
				MessageFormat fmt = new MessageFormat(
										res.getString("Message.UnmatchDeviceName"));

				// The expected name, then the name the device reported, in that order as the
				// arguments for the mismatch message.
				Object[] obj = {new String(this.machineName),
								new String(deviceInfo.getMachineName()), };

				// 結果ログを送る
				SACRTResultLogObject rtResultLogObject
								= new SACRTResultLogObject(thread.getHostName(),
													1,
													4,
													this.executeNumber);
				if (this.rtResultListener != null) {
					this.rtResultListener.notifyResultLog(rtResultLogObject);
				}

				// telnetの結果ログを送る
				sendTelnetLog(ipAddress, System.getProperty("line.separator")
										+ fmt.format(obj),
										2);

				// ログイン失敗を通知
				sendLoginFailedLog(ipAddress);

				// TELNET接続の切断
				thread.disconnect();

				writeDebugExecuteEndLog(ipAddress,4);

				return false;
			}
		}

		try {
			// Telnetのメッセージリスナーを登録し直す
			thread.removeThreadEventListener();
			// Any earlier thread listener is removed and replaced with one built around this
			// object, so later replies reach this command. An exception here is ignored and
			// execution continues.
			thread.addThreadEventListener(
					new sacCheckFileVersion_SACTelnetMessageListener(this));
		} catch (Exception exc) {
		}

		// コマンドリストからコマンドリストを取得し、
		// コマンドを実行する
		List<String> oneCommand = checkFileCommand.get(nowCommandNumber);

		// Only the first string of the current entry is sent; nowCommandNumber is 0 after
		// createCommandList.
		thread.sendCommand(oneCommand.get(0));

		// タイマーをクリアする。
		this.clearwaitTimerCount();

		// コマンドは実行中をセット、実行開始をセット
		if (super.execute(thread)) {

			// 実行完了まで待機
			while (getSuccessExecute() == false) {

				// 1秒ずつ待機
				commandWait(1000L);
			}

			writeDebugExecuteEndLog(ipAddress,5);

			// result is the string set by the notify methods; Boolean.valueOf gives true only for
			// "true", ignoring case.
			return Boolean.valueOf(this.result);
		}

		writeDebugExecuteEndLog(ipAddress,6);

		return false;
	}

	/* (非 Javadoc)
	 * @see jp.co.cydelix.nms.sac.telnet.command.SACTelnetCommandBase#
	 * 															createCommandList(
	 * 															java.lang.String)
	 */
	public boolean createCommandList(String ipAddress) {

		writeDebugCreateCommandStartLog(ipAddress);

		// スタートのログを送る
		sendStartTelnetLog(ipAddress);

		// 情報がないとき
		if (this.checkFileVersionInfo == null) {

			// 作成失敗のログを送る
			SACRTTelnetLogObject rtTelnetObject
				= new SACRTTelnetLogObject(ipAddress,
						res.getString("Message.Error.CreateCommand"),
						1);

			if (this.rtTelnetListener != null) {
				this.rtTelnetListener.notifyTelnetLog(rtTelnetObject);
			}

			if (this.rtProgressListener != null) {
				this.rtProgressListener.notifyProgress();
			}

			// エンドを送る
			this.sendEndTelnetLog(ipAddress, false);
			this.sendResultLog(ipAddress, false);

			writeDebugCreateCommandEndLog(ipAddress,1);

			// falseを返す
			return false;
		}

		// The flags are tested as callers set them, before execute normalises them. So firm=false
		// with patch=false fails here even when everything else is set.
		if ((this.checkFirmVersionFlag == false)
			&& (this.checkPatchVersionFlag == false)) {

			// ファームもパッチチェックチェックしないときはエラーとする
			SACRTTelnetLogObject rtTelnetObject
				= new SACRTTelnetLogObject(ipAddress,
						res.getString("Message.Error.NoNeedCreateCommand"),
						1);

			if (this.rtTelnetListener != null) {
				this.rtTelnetListener.notifyTelnetLog(rtTelnetObject);
			}

			if (this.rtProgressListener != null) {
				this.rtProgressListener.notifyProgress();
			}

			// エンドを送る
			this.sendEndTelnetLog(ipAddress, false);
			this.sendResultLog(ipAddress, false);

			writeDebugCreateCommandEndLog(ipAddress,2);

			// falseを返す
			return false;
		}

		// ファーム名、パッチ名の両方が無い時はエラーにする
		if (this.firmVersionString.equals("")
			&& this.patchLevelString.equals("")) {

			// 作成失敗のログを送る
			SACRTTelnetLogObject rtTelnetObject
				= new SACRTTelnetLogObject(ipAddress,
					res.getString("Message.Error.CreateCommand"),
					1);

			// This point is reached only when both strings are empty. Because patchLevelString
			// defaults to "0", that needs setPatchLevelString("") as well as an empty firm string.
			if (this.rtTelnetListener != null) {
				this.rtTelnetListener.notifyTelnetLog(rtTelnetObject);
			}

			if (this.rtProgressListener != null) {
				this.rtProgressListener.notifyProgress();
			}

			// エンドを送る
			this.sendEndTelnetLog(ipAddress, false);
			this.sendResultLog(ipAddress, false);

			writeDebugCreateCommandEndLog(ipAddress,3);

			// falseを返す
			return false;
		}

		// ファイルバージョンチェックコマンドリストを作成
		this.checkFileCommand
				= new Vector<List<String>>();

		// Capacity 1, since each command entry holds only the command text.
		List<String> oneCheckFileCommand = new Vector<String>(1);
		oneCheckFileCommand.add(this.checkFileVersionInfo.getCheckFileVersionCommand());

		this.checkFileCommand.add(oneCheckFileCommand);

		// With a single entry, commandNumber becomes 1, and nowCommandNumber 0 is the index
		// execute reads.
		this.commandNumber = new Integer(this.checkFileCommand.size());
		this.nowCommandNumber = new Integer(0);

		writeDebugCreateCommandEndLog(ipAddress,4);

		return true;
	}

	/**
	 * ファームバージョンを文字列で設定します。
	 *
	 * @param firmVersionString ファームバージョン
	 */
	public void setFirmVersionString(String firmVersionString) {

		// Copies the argument into a new String; a null argument throws NullPointerException, so
		// this setter never makes the field null.
		this.firmVersionString = new String(firmVersionString);
	}

	/**
	 * ファームバージョンを文字列で取得します。
	 *
	 * @return ファームバージョン
	 */
	public String getFirmVersionString() {

		return this.firmVersionString;
	}

	/**
	 * パッチレベルを文字列で設定します。
	 *
	 * @param patchLevelString パッチレベル
	 */
	public void setPatchLevelString(String patchLevelString) {

		this.patchLevelString = new String(patchLevelString);
	}

	/**
	 * パッチレベルを文字列で取得します。
	 *
	 * @return パッチレベル
	 */
	public String getPatchLevelString() {

		return this.patchLevelString;
	}

	/**
	 * Telnetからの受信メッセージを通知します。<BR>
	 * 既定のプロンプトが入っているかで判定します。
	 *
	 * @param message 受信メッセージ
	 */
	public synchronized void sacCheckFileVersion_notifyTelnetEngine(String message) {

		// タイマーをクリアする。
		this.clearwaitTimerCount();

		// 結果のログがセットされている場合は、処理をしない
		if (this.endCheckVersion) {

			// Replies that arrive after the verdict are dropped, so the end and result logs are
			// sent only once per run.
			return;
		}

		String dummyMessage = "";

		SACRTTelnetLogObject rtTelnetObject = null;

		// When isEscapeSequence matches, the first three characters are cut from the logged text
		// and the first four from the text used for prompt matching.
		if(isEscapeSequence(message)){
			rtTelnetObject = new SACRTTelnetLogObject(this.ipAddress,
					message.substring(3), 1);
			dummyMessage = message.substring(4);
		}else{
			rtTelnetObject = new SACRTTelnetLogObject(this.ipAddress,
					message, 1);
			dummyMessage = message;
		}

		// リスナーが生成されていれば、通知する
		if (this.rtTelnetListener != null) {
			this.rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		}

		// While useSecureNow is set, replies are logged but not collected. The chunk that contains
		// the prompt clears the mode, and that chunk is discarded too.
		if (this.useSecureNow) {

			// プロンプトを受信するまで処理しない
			if (dummyMessage.indexOf(this.thread.getPromptString()) != -1) {

				// セキュアモードを解除
				this.useSecureNow = false;
			}

			//処理をしない。
			return;
		}

		// 応答を連結
		this.tempMessage += dummyMessage;

		// プロンプトが一致したとき、処理を継続
		if (this.tempMessage.indexOf(this.thread.getPromptString()) == -1) {

			// プロンプトが来るまで応答を待つ
			return;
		}

		// フラグをtrueに
		this.waitFlag = true;

		// Chunks build up in tempMessage until the prompt appears anywhere in the total; for
		// example, "ver 1." then "2 #" with prompt "#" completes on the second chunk. The strategy
		// is chosen from the flags as execute left them.
		this.createCheckFileVersionInterface();

		this.machineFileVersion = this.canGetMachineVersion(this.tempMessage);
		
		// A failed extraction fails the check. Otherwise a true answer from isMatchVersion also
		// sets "false", and only a false answer sets "true".
		if (this.machineFileVersion == null) {
			this.result = "false";
		} else if (this.isMatchVersion(machineFileVersion)) {
				this.result = "false";
		}else{

			this.result = "true";
		}
		// Setting success ends execute's one-second polling loop, which then returns result.
		this.setSuccessExecute(true);

		if (this.rtProgressListener != null) {

			this.rtProgressListener.notifyProgress();
		}

		// Blocks every later call of this method from reaching the verdict again.
		this.endCheckVersion = true;

		// ログを送る
		sendEndTelnetLog(ipAddress, Boolean.valueOf(result));
		sendResultLog(ipAddress, Boolean.valueOf(result));

	}

	private void createCheckFileVersionInterface() {
		
		// Only firm=false with patch=true selects CheckFileVersion1. Firm-only, both-true and
		// both-false select CheckFileVersion2. Either strategy receives the command info and both
		// flags.
		if(!this.checkFirmVersionFlag && this.checkPatchVersionFlag){
			// ファームチェックがfalseの物はバージョン１で処理を行う
			this.cf = new CheckFileVersion1(checkFileVersionInfo, checkFirmVersionFlag, checkPatchVersionFlag);
		}else{
			// それ以外はバージョン２で処理を行う
			this.cf = new CheckFileVersion2(checkFileVersionInfo, checkFirmVersionFlag, checkPatchVersionFlag);
		}
	}

	private String canGetMachineVersion(String message) {
		
		String ret = null;
		if (this.cf != null) {
			// A fresh listener is attached just for this call and removed afterwards. Any events
			// the strategy raises during extraction become new telnet log lines at each event's
			// level. Without a strategy the result is null.
			CheckFileVersionEventListener cfvlistener = new CheckFileVersionListener();
			this.cf.addCheckFileVersionEventListener(cfvlistener);
			ret = this.cf.getMachineVersion(message);
			this.cf.removeCheckFileVersionEventListener(cfvlistener);
		}
		
		return ret ;
	}

	private boolean isMatchVersion(String machineFileVersion) {
		
		boolean ret = false;
		
		if (this.cf != null) {
			CheckFileVersionEventListener cfvlistener = new CheckFileVersionListener();
			this.cf.addCheckFileVersionEventListener(cfvlistener);
			// Compares the extracted version with the configured firm and patch strings,
			// forwarding events the same way; without a strategy the answer is false.
			ret = this.cf.isMachVersion(machineFileVersion ,this.firmVersionString ,this.patchLevelString);
			this.cf.removeCheckFileVersionEventListener(cfvlistener);
		}
		
		return ret ;
	}

	/**
	 * ファームバージョンチェックフラグを取得します
	 *
	 * @return ファームバージョンチェックフラグ falseならば、ファームバージョンはチェックしない
	 */
	public boolean getCheckFirmVersionFlag() {

		return this.checkFirmVersionFlag;
	}

	/**
	 * ファームバージョンチェックフラグを設定します
	 *
	 * @param checkFirmVersionFlag ファームバージョンチェックフラグ falseならば、ファームバージョンはチェックしない
	 */
	public void setCheckFirmVersionFlag(boolean checkFirmVersionFlag) {

		this.checkFirmVersionFlag = checkFirmVersionFlag;
	}

	/**
	 * パッチチェックフラグを取得します
	 *
	 * @return パッチチェックフラグ falseならば、パッチをチェックしない
	 */
	public boolean getCheckPatchVersionFlag() {

		return this.checkPatchVersionFlag;
	}

	/**
	 * パッチチェックフラグを設定します
	 *
	 * @param checkPatchVersionFlag パッチチェックフラグ falseならば、パッチをチェックしない
	 */
	public void setCheckPatchVersionFlag(boolean checkPatchVersionFlag) {

		this.checkPatchVersionFlag = checkPatchVersionFlag;
	}

	/**
	 * 途中でTelnetが切断されたことをメッセージで通知されるメソッドです。
	 *
	 */
	public void sacCheckFileVersion_notifyDisconnectTelnet() {

		// Once the check has completed, a later disconnect changes nothing.
		if (getSuccessExecute()) {

			return;
		}

		// 実行ログを送る
		sendTelnetLog(ipAddress,
				System.getProperty("line.separator")
									+ res.getString("Message.Telnet.Disconnect"),
				1);

		setSuccessExecute(true);

		// A disconnect before the verdict counts as failure; the success flag set just above still
		// releases execute's wait loop.
		this.result = "false";

		if (this.rtProgressListener != null) {

			this.rtProgressListener.notifyProgress();
		}

		// ログを送る
		sendEndTelnetLog(ipAddress, false);
		sendResultLog(ipAddress, false);

		// 処理を通らせる
		waitFlag = true;
	}

	/**
	 * ファイルバージョンチェックのコマンド情報を設定します。
	 * @param checkFileVersionInfo ファイルバージョンチェックのコマンド情報
	 */
	public void setCheckFileVersionInfo(CheckFileVersionCommandInfo checkFileVersionInfo) {
		this.checkFileVersionInfo = checkFileVersionInfo;
	}
	
	private class CheckFileVersionListener implements CheckFileVersionEventListener {

		@Override
		public void checkFileVersionEventHappened(CheckFileVersionEvent e) {

			// Each strategy event is written to the telnet log on a new line at the level the
			// event carries.
			sendTelnetLog(ipAddress,
					System.getProperty("line.separator") + e.getTelnetLogMessage(), e.getTelnetLogLevel());
			
		}
		
	}
	
	public String getMachineVersion(){
		return this.machineFileVersion;
	}
}
