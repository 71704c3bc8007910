/*
 * Drives a device reboot over a Telnet session. createCommandList checks that the requested reboot
 * mode is enabled in the command definition and builds settingCommand, a list of [command, success
 * reply, error reply] triples, plus restartCommand. execute logs in if needed and sends either the
 * first setting command or the restart command, then polls volatile flags until the work ends.
 * Text received from the device reaches sacExecReboot_notifyTelnetEngine, which matches replies,
 * sends the next command, answers confirmation prompts with "y" and finally sends the restart
 * command. A PingThread callback sets result and the end flags that execute waits on; panel-type
 * parameter runs go through alaxalaExecution instead, and runs that end with result "true" finish
 * with the optional old-config deletion.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TooManyListenersException;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGRebootInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CheckTransferFileSizeInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.RebootInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.TransferFilesInfo;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;
import jp.co.cydelix.nms.sac.tool.ping.PingThread;

/**
 * Telnetコマンドを使用して再起動を実行するためのクラスです。
 * 
 */
public class SACExecReboot extends SACTelnetCommandBase implements CommandResultInterface{
	/** コマンド番号 */
	final static int COMMAND_NUMBER = 11;
	/** 再起動モード：PREF */
	public final static int REBOOT_MODE_PREF = 1;
	/** 再起動モード：TEMP */
	public final static int REBOOT_MODE_TEMP = 2;
	/** 再起動モード：TRIGGER */
	public final static int REBOOT_MODE_TRIGGER = 3;
	/** 再起動モード：CCNFIG WRITE ONLY */
	public final static int REBOOT_MODE_CONFIG_ONLY = 4;
	/** 再起動モード：REBOOT ONLY */
	public final static int REBOOT_MODE_REBOOT_ONLY = 5;
	/** 再起動モード：TRIGGER(エラー時も正常終了) */
	public final static int REBOOT_MODE_TRIGGER_IGNORE_ERROR = 6;
	/**
	 * This mode builds its commands from the panel type in the definition through
	 * createSetCommandsOfPanelType instead of fixed lists, and it restarts with the reboot-only
	 * restart command.
	 */
	public final static int REBOOT_MODE_SET_PARAMETER = 7;
	/** 実行回数 */
	int pingRetry = 0;
	/** 実行タイムアウト時間 */
	int pingTimeout = 0;
	
	/**
	 * Incremented on every result of a script-check ping; sacExecReboot_notifyScriptPing fails the
	 * command once this reaches pingRetry while the device still answers.
	 */
	int scriptRebootPingWatchCount = 0;
	/** コマンド実行時のThread情報 */
	SACTelnetThread thread = null;
	/** NEのIPアドレス */
	String ipAddress = "";
	/** 制定文字列：FIRM */
	final String DEF_REELASE_FILE_NAME = "$RELEASE_FILE_NAME";
	/** 制定文字列：PATCH */
	final String DEF_PATCH_FILE_NAME = "$PATCH_FILE_NAME";
	/** 制定文字列：CONFIG */
	final String DEF_CONFIG_FILE_NAME = "$CONFIG_FILE_NAME";
	/** 制定文字列：SCRIPT */
	final String DEF_SCRIPT_FILE_NAME = "$SCRIPT_FILE_NAME";
	/** FIRMファイル名 */
	public String firmFileName = "";
	/** PATCHファイル名 */
	public String patchFileName = "";
	/** CONFIGファイル名 */
	public String configFileName = "";
	/** 発行コマンド */
	List<List<String>> settingCommand = null;
	/** 再起動コマンド */
	String restartCommand = "";
	/** コマンド数 */
	Integer commandNumber = null;
	/** 現在のコマンド番号 */
	Integer nowCommandNumber = null;
	/** 再起動トリガー番号 */
	int triggerNumber = 0;
	/** コマンド実行結果 */
	volatile String result = "";
	/** Pingで再起動確認フラグ */
	boolean checkRebootUsePing = true;
	/** Pingによる再起動確認終了フラグ */
	volatile boolean endPingExecute = false;
	/** 再起動情報 */
	RebootInfo			rebootInfo = null;
	/** 再起動定義 */
	CGRebootInfo		cgRebootInfo = null;
	/** 発行コマンドの処理終了フラグ */
	volatile boolean endRebootCommand = false;
	/** 再起動コマンドを発行しているかのフラグ */
	boolean startRestartCommand = false;
	/** 再起動(切断)を受信したかのフラグ */
	boolean receiveRebootFlag = false;
	/** TimeoutでTelnetコマンドを終了したかのフラグ */
	boolean timeoutFlag = false;
	/** 受信メッセージの一時格納用 */
	String tempMessage = "";
	/** 再起動の確認事項 */
	final static String RESTART_REQUEST = "?";
	/** コンフィグ書き込み許可のタイプ */
	final String CONFIG_OVERWRITE_YES_NO = "(y/n)";
	/** 指定可能なTARGET：ACTIVE */
	final String TARGET_ACTIVE = "active";
	/** 指定可能なTARGET：STANDBY */
	final String TARGET_STANDBY = "standby";
	/** 指定可能なSTATUS：PRIMARY */
	final String STATUS_PRIMARY = "primary";
	/** 指定可能なSTATUS：SECONDARY */
	final String STATUS_SECONDARY = "secondary";
	/** 指定可能なSTATUS：SLOT0 */
	final String STATUS_SLOT0 = "slot0";
	/** 指定可能なSTATUS：SLOT1 */
	final String STATUS_SLOT1 = "slot1";
	/** 指定可能なSTATUS：STANDBY:PRIMARY */
	final String STATUS_STANDBY_PRIMARY = "standby:primary";
	/** 指定可能なSTATUS：STANDBY:SECONDARY */
	final String STATUS_STANDBY_SECONDARY = "standby:secondary";
	/** 指定可能なSTATUS：STANDBY:SLOT0 */
	final String STATUS_STANDBY_SLOT0 = "standby:slot0";
	/** 指定可能なSTATUS：STANDBY:SLOT1 */
	final String STATUS_STANDBY_SLOT1 = "standby:slot1";
	/** 設定項目置換文字：TARGET */
	final String PARAM_TARGET = "$TARGET";
	/** 設定項目置換文字：STATUS */
	final String PARAM_STATUS = "$STATUS";
	/** スクリプト実行後のDownCheck用Ping */
	PingThread	pThread = null;
	/** スクリプト実行中の受信メッセージ */
	String scriptReceiveMessage = "";
	/** スクリプト実行後のReboot確認用Flag */
	boolean reboorScriptCheckNow = false;
	/** echo request type */
	private int echoRequestType = 0;
	/** telnetport */
	private int telnetPort = 23;
	/** 旧世代コンフィグファイル削除コマンド */
	DeleteOldConfig deleteOldConfig = null;
	/** 再起動のMode */
	public int rebootMode = 0;
	/** スクリプトファイル名 */
	public String triggerName = "";
	/** 返信成功の受信文字列がない場合に警告にする場合 */
	boolean resultWarningFlag = false;
	/** ファイル転送存在チェックのインスタント */
	CheckTransferFileSizeInfo checkTransferFileSizeInfo = null;
	/** 定義ファイル転送情報の定義 */
	TransferFilesInfo		transferFilesInfo = null;
	/**
	 * Listener built with a reference to this instance. It is created lazily and added to the
	 * Telnet thread again after each removeThreadEventListener call in this class, so this object
	 * keeps receiving the thread's events.
	 */
	private sacExecReboot_SACTelnetMessageListener 	telnetMessageReceiver = null;
	/**
	 * $STATUS and $TARGET are filled by replaceReserveString in createAlaxalASetCommands from the
	 * firmware parameter, where 0-3 select the active target and 4-7 the standby target.
	 */
	static final String ALAXALA_SET_FIRM_COMMAND = "ppupdate /primaryMC/usr/var/update/UPDATE.tgz $STATUS $TARGET";
	/**
	 * receiveAlaxalaMessage tests the success substring before the error substring, so output that
	 * contains both counts as success.
	 */
	static final String ALAXALA_SET_FIRM_REPLY_SUCCESS = "Update done.";
	static final String ALAXALA_SET_FIEM_REPLY_ERROR = "UPDATE IS STOPPED.";
	/**
	 * $CONFIG_FILE_NAME is filled by changeReserveString and $TARGET by replaceReserveString, in
	 * that order.
	 */
	static final String ALAXALA_SET_CONF_COMMAND = "copy backup-config /primaryMC/usr/var/update/$CONFIG_FILE_NAME $TARGET";
	static final String ALAXALA_SET_CONF_REPLY_SUCCESS = "";
	/**
	 * The third element of the command triple is used only when transferFilesInfo supplies no
	 * error list for the phase, that is, when the list is null or empty.
	 */
	static final String ALAXALA_SET_CONF_REPLY_ERROR = "not";
	/**
	 * One synchronize command is generated per enabled target, each with $TARGET replaced.
	 */
	static final String ALAXALA_SYNCHRO_COMMAND = "synchronize $TARGET";
	static final String ALAXALA_SYNCHRO_REPLY_SUCCESS = "";
	static final String ALAXALA_SYNCHRO_REPLY_ERROR = "not";
	/**
	 * Reset to null on each received chunk in receiveAlaxalaMessage and then filled again for the
	 * config and synchronize phases.
	 */
	ArrayList<String> errorStringList = null;
	/**
	 * Must be set before createCommandList runs in REBOOT_MODE_SET_PARAMETER, because
	 * createAlaxalASetCommands reads it directly.
	 */
	private SACRebootDefine rebootDefine = null;
	/**
	 * Set by createSetCommandsOfPanelType for panel type 1. It sends execute to alaxalaExecution
	 * and sends received text to receiveAlaxalaMessage.
	 */
	boolean isAlaxalaExecution = false;
	/**
	 * Index into settingCommand of the command that alaxalaExecution is running;
	 * receiveAlaxalaMessage reads that command's reply strings through this index.
	 */
	int alaxalaExecuteCommandNumber = 0;
	final int ALAXALA_SETTING_FIRM = 0;
	final int ALAXALA_SETTING_CONFIG = 1;
	final int ALAXALA_SETTING_SYNCHRONIZE = 2;
	final int ALAXALA_CHECK_RESTART_COMMAND = 3;
	/**
	 * Current phase. alaxalaExecution sets it from the text of the command being sent, and it
	 * picks how receiveAlaxalaMessage judges the reply.
	 */
	int alaxalaSettingMode = ALAXALA_SETTING_FIRM;
	/**
	 * Set after a "(y/n)" prompt is answered. Config and synchronize replies are judged only after
	 * this is set, so a prompt seen before the answer does not end the command.
	 */
	boolean useAlaxalaSendY = false;
	/**
	 * Set by the disconnect callback. In panel mode the polling loop in execute then stops with
	 * result "false".
	 */
	boolean disconnectTelnet = false;
	/**
	 * Capability lookup keyed by the machine name; the constructor fills the device-family flags
	 * below from it once.
	 */
	SACLoginInfoManager loginInfo = null;
	boolean isExtreme = false;
	boolean isAwPlus = false;
	/**
	 * Created lazily by the first method that needs it, and reused for both entering config mode
	 * and checking the current mode in changeAdminMode.
	 */
	ChangeMode changeMode = null;
	boolean isEatos = false;
	boolean isAtiAwPlus = false;
	SACFileDefine fileDefine = null;
	boolean isAwPlus2 = false;
	boolean isSendEndCommand = false;
	/**
	 * With isAwPlus2 set, once a "y" answer has been sent, later received text is only logged and
	 * is not matched.
	 */
	boolean isAwPlusSendY = false;
	/**
	 * Keeps the failure path from sending the admin-mode command more than once.
	 */
	boolean isAwPlusChangeAdminMode = false;

	/**
	 * コンストラクタ
	 * デバイス名と機器種別IDを指定します。
	 * 
	 * @param machineName 保守対象の装置名
	 */
	public SACExecReboot(String machineName, int echoRequestType, int telnetPort, SACLoginDefine loginDefine) {
		// machineName and loginDefine go to the base class; this class later uses both for logins
		// through SACDeviceInfo and ChangeMode.
		super(machineName, loginDefine);
		this.echoRequestType = echoRequestType;
		this.telnetPort = telnetPort;
		// コマンド番号をインスタントごとに持つ
		setCommandNumber(COMMAND_NUMBER);
		// The device-family flags are read only here, so a later setMachineName call does not
		// refresh them.
		loginInfo = new SACLoginInfoManager();
		loginInfo.setDefineMachineName(machineName);
		isExtreme = loginInfo.isSupportdExtremeDevice();
		isAwPlus = loginInfo.isSupportdAwPlusDevice();
		isEatos = loginInfo.isSupportedEatosDevice();
		isAtiAwPlus = loginInfo.isSupportedAtiAwPlusDevice();
		isAwPlus2 = loginInfo.isSupportedAwPlus2Device();
		
	}

	/**
	 * コマンドの実行処理を行います。<br>
	 * 再起動コマンドの発行を行います。<br>
	 * 再起動後、指定秒数後にPing実行を行います。<br>
	 * Ping実行成功で正常終了となります。<br>
	 * Ping実行失敗で異常終了とします。<br>
	 * 発行コマンドはcreateCommandList()で作成した
	 * コマンドリストを発行します。<br> 
	 * 
	 * @param thread Telnetクライアント接続オブジェクト
	 * @return コマンドの実行結果(true：正常終了　false：異常終了)
	 */
	@Override
	public boolean execute(SACTelnetThread thread){
		// The thread is kept so that the callbacks, which run later, can send replies on it and
		// disconnect it.
		this.thread = thread;
		// Overwrites the address stored by createCommandList with the thread's host name; all
		// later logs and pings use this value.
		ipAddress = new String(thread.getHostName());
		// 実行開始ログ出力
		writeDeugExecuteStartLog(ipAddress);
		// Timeoutカウント設定
		setTimeoutCount(thread.getTelnetTimeoutCount());

		// Telnet接続チェック
		if(thread.isConnected() == false){
			// If no session is open, this logs in first. A login failure, or a device that reports
			// a machine name other than the configured one, ends execute with false before any
			// command is sent.
			SACDeviceInfo deviceInfo = new SACDeviceInfo(machineName, loginDefine);
			try{
				deviceInfo.addRTTelnetListener(rtTelnetListener);
			} catch (TooManyListenersException tmle) {
				// Listener取得逸脱エラーログ出力
				writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));
			}
			if(deviceInfo.execute(thread) == false){
				sendLoginFailedLogOfTelnet(ipAddress);
				// 実行終了ログ出力（結果NG）
				writeDebugExecuteEndLog(ipAddress, 1);
				return false;
			}
			// デバイス定義とコンフィグの定義を確認
			if(!machineName.equals(deviceInfo.getMachineName())){
				// デバイス定義とコンフィグの定義が不一致です。
				MessageFormat fmt = new MessageFormat(res.getString("Message.UnmatchDeviceName"));
				Object[] obj = {
						(new String(machineName)),
						(new String(deviceInfo.getMachineName()))
				};
				// The result log object is built with fixed codes and the current executeNumber,
				// then passed on only when a result listener is registered.
				SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(thread.getHostName(), 
						1, 4, executeNumber);
				if(rtResultListener != null){
					rtResultListener.notifyResultLog(rtResultLogObject);
				}
				sendTelnetLog(ipAddress, (System.getProperty("line.separator") + (fmt.format(obj))), 2);
				sendLoginFailedLog(ipAddress);
				// 切断
				thread.disconnect();
				// 実行終了ログ出力（結果NG）
				writeDebugExecuteEndLog(ipAddress, 2);
				return false;	
			}
		}
		/* AWPulus config modeにモード変更 */
		if(isAwPlus){
			// For the isAwPlus family the device is first put into configuration mode; a reply
			// containing "#" counts as success.
			if(changeMode == null){
				changeMode = new ChangeMode(machineName, loginDefine);
			}
			changeMode.addTelnetListener(thread);
			String[] successString = {"#"};
			changeMode.setReplyMsgChangeSuccess(successString);
			// If the mode change fails, the ChangeMode listener is detached, the failure is logged
			// and the session is closed, so no reboot command is ever sent.
			if(!changeMode.changeConfigureMode(thread)){
				changeMode.removeThreadRTTelnetListener();
				SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(thread.getHostName(), 
						COMMAND_NUMBER, -1, executeNumber);
				if(rtResultListener != null){
					rtResultListener.notifyResultLog(rtResultLogObject);
				}
				sendTelnetLog(ipAddress, (System.getProperty("line.separator") + 
						res.getString("Message.ChangeGlobalConfigMode.AwPlus.Error")), 2);
				sendLoginFailedLog(ipAddress);
				// 切断
				thread.disconnect();
				// 実行終了ログ出力（結果NG）
				writeDebugExecuteEndLog(ipAddress, 2);
				return false;	
			}
			// ChangeMode's listener is removed before this class's listener is installed, so that
			// from here on received text is handled only by sacExecReboot_notifyTelnetEngine.
			changeMode.removeThreadRTTelnetListener();
			if(telnetMessageReceiver == null){
				telnetMessageReceiver = new sacExecReboot_SACTelnetMessageListener(this);
			}
			// The listener is removed and then added, so only one event listener stays on the
			// thread; exceptions from this swap are ignored.
			try{
				thread.removeThreadEventListener();
				thread.addThreadEventListener(telnetMessageReceiver);				
			}catch(Exception e){}
		}
		// スクリプト実行の場合
		if(getRebootMode() == REBOOT_MODE_TRIGGER || getRebootMode() == REBOOT_MODE_TRIGGER_IGNORE_ERROR){
			// スクリプトファイル確認 
			notifyTelnetLog(ipAddress, (SACCommonInfo.LINE_SEPARATOR +res.getString("Message.Start.Check.ScriptFile") + SACCommonInfo.LINE_SEPARATOR), 1);
			// Script mode needs a script file name; an empty or null name fails before anything is
			// sent to the device.
			if (triggerName == null || triggerName.length() <= 0) {
				sendEndExecute(res.getString("Message.Error.Script.Reboot.NoSetFile"), false);
				// 終了ログ 
				writeDebugExecuteEndLog(ipAddress, 3);
				return false;
			}
			// 指定されたスクリプトファイルが存在するか確認
			CheckFileExist checkFileExist = new CheckFileExist(machineName, loginDefine);
			// The file check shares this command's number and timeout, so its log entries and its
			// time limit match those of this command.
			checkFileExist.setCommandNumber(getCommandNumber());
			checkFileExist.setTimeoutCount(timeout);
			checkFileExist.setCheckTransferFileSizeInfo(checkTransferFileSizeInfo);
			try{
				checkFileExist.addRTTelnetListener(rtTelnetListener);
				checkFileExist.addTelnetListener(thread);
			} catch(Exception e){
				MessageFormat fmt = new MessageFormat(res.getString("Message.Error.Script.Reboot"));
				Object[] obj = {res.getString("Message.Error.Script.Reboot.InternalError")};
				sendEndExecute((fmt.format(obj)), false);
				// 終了ログ
				writeDebugExecuteEndLog(ipAddress, 4);
				return false;
			}
			// スクリプトファイル確認処理を実行するためのコマンドリスト作成
			if (!checkFileExist.createCommandList(ipAddress)) {
				MessageFormat fmt = new MessageFormat(res.getString("Message.Error.Script.Reboot"));
				Object[] obj = {res.getString("Message.Error.Script.Reboot.CreateCommand")};
				sendEndExecute((fmt.format(obj)), false);
				// 終了ログ出力
				writeDebugExecuteEndLog(ipAddress, 5);
				return false;
			}
			// スクリプトファイル確認処理を実行します。
			if(!checkFileExist.getFilesInfo(thread)){
				MessageFormat fmt = new MessageFormat(res.getString("Message.Error.Script.Reboot"));
				Object[] obj = {res.getString("Message.Error.Script.Reboot.ExecCommand")};
				sendEndExecute((fmt.format((obj))), false);
				// 終了ログ 
				writeDebugExecuteEndLog(ipAddress, 6);
				return false;
			}
			// existFile searches the file list that getFilesInfo fetched, so getFilesInfo must
			// succeed before this check.
			if(!checkFileExist.existFile(triggerName)){
				MessageFormat fmt = new MessageFormat(res.getString("Message.Error.Script.Reboot.NoExistFile"));
				Object[] obj = {triggerName};
				sendEndExecute((fmt.format((obj))), false);
				// 終了ログ 
				writeDebugExecuteEndLog(ipAddress, 7);
				return false;
			}
			// Marks the pre-checks as passed; reply handling later can turn result to "false".
			result = new String("true");
			notifyTelnetLog(ipAddress, (SACCommonInfo.LINE_SEPARATOR +res.getString("Message.Finish.Check.ScriptFile") + SACCommonInfo.LINE_SEPARATOR), 1);
		}
		// The file check attached its own listener to the thread, so this class's listener is
		// installed again before any reboot command is sent.
		if(telnetMessageReceiver == null){
			telnetMessageReceiver = new sacExecReboot_SACTelnetMessageListener(this);
		}
		try{
			thread.removeThreadEventListener();
			thread.addThreadEventListener(telnetMessageReceiver);				
		}catch(Exception e){}
		// Panel mode does its own logins, waits and final logs. Here the failure end log is sent
		// only when alaxalaExecution failed and getTimerReult() does not return 2.
		if(isAlaxalaExecution){
			boolean resultAlxalaExecution = alaxalaExecution();
			if(!resultAlxalaExecution && getTimerReult() != 2){
				sendEndExecute("", resultAlxalaExecution);
			}
			return resultAlxalaExecution;
		}
		// Only the first setting command is sent here; each following command is sent from
		// sacExecReboot_notifyTelnetEngine when the previous reply matches. In script mode this
		// first command is treated as the restart itself.
		if(settingCommand != null && settingCommand.size() > 0){
			// 1回目のコマンドを発行
			List<String> oneCommand = settingCommand.get(0);
			thread.sendCommand(oneCommand.get(0));
			if(getRebootMode() == REBOOT_MODE_TRIGGER || getRebootMode() == REBOOT_MODE_TRIGGER_IGNORE_ERROR){
				startRestartCommand = true;		
			}
		}else{
			// With no setting commands the run consists only of the restart command, so a missing
			// restart command is a creation error.
			if(restartCommand == null || restartCommand.length() <= 0){
				sendEndExecute(res.getString("Message.Error.CreateCommand"), false);
				// 終了ログ 
				writeDebugExecuteEndLog(ipAddress, 8);
				return false;
			}
			// The isAwPlus family returns to admin mode before the restart. The listener is
			// installed again afterwards, as the other listener swaps in this method do.
			if(isAwPlus){
				changeAdminMode();
				if(telnetMessageReceiver == null){
					telnetMessageReceiver = new sacExecReboot_SACTelnetMessageListener(this);
				}
				try{
					thread.removeThreadEventListener();
					thread.addThreadEventListener(telnetMessageReceiver);				
				}catch(Exception e){}				
			}
			// The order is to mark the restart as sent, pause 3 s, send the restart, answer a "?"
			// prompt, pause 10 s and then start the ping. startRestartCommand switches reply
			// handling over to the reboot phase.
			startRestartCommand = true;
			clearwaitTimerCount();
			commandWait(3000L);
			thread.sendCommand(restartCommand);
			result = "true";
			sendRebootYString();
			commandWait(10000L);
			// telnetによる接続を待機
			waitFlag = true;
			// Without ping checking the command ends at once. With it, the PingThread callback
			// later sets endRebootCommand and endPingExecute.
			if(!checkRebootUsePing){
				endRebootCommand = true;
			}else{
				rebootExecutePing();
			}
			result = new String("true");
			setSuccessExecute(true);
		}
		// The base class runs the wait. A false return is treated as a timeout here by setting
		// timeoutFlag, and the polling loop is skipped.
		boolean executeResult = super.execute(thread);
		if(executeResult){
			// Polls every 1 s for endRebootCommand, which callbacks on other threads set; this is
			// why the flags are volatile. After the restart, when ping checking is on, it also
			// waits for endPingExecute, and in panel mode a disconnect stops it with "false".
			while(!endRebootCommand){
				waitTransferCommand(1000L);
				//PingによるReboot確認の場合、Ping実行が完了状態までWaitする
				if(startRestartCommand && checkRebootUsePing){
					// Ping確認
					while(!endPingExecute){
						waitTransferCommand(1000L);						
					}
				}
				if(isAlaxalaExecution){
					if(disconnectTelnet){
						result = "false";
						break;
					}
				}
			}
		}else{
			// Timeoutで失敗した場合、Pingによる再起動失敗確認動作をFalg＝trueとおこなう。
			timeoutFlag = true;
		}
		// A confirmation prompt can arrive during the polling loop, so the "y" answer is tried
		// once more before the results are reported.
		sendRebootYString();
		// 旧世代コンフィグのDelete確認をさせる場合
		executeDeleteOldConfig();
		// The final logs are skipped when getTimerReult() returns 2. When old-config deletion
		// reported a warning, the result log gets 2 in place of the boolean.
		if (getTimerReult() != 2) {
			if (rtProgressListener != null) {
				// プログレス表示更新(コマンド実行後に呼ばないと％の表示が対応しない)
				rtProgressListener.notifyProgress();
			}
			sendEndTelnetLog(ipAddress, Boolean.valueOf(result));
			if(resultWarningFlag){
				sendResultLog(ipAddress, 2);
			}else{
				sendResultLog(ipAddress, Boolean.valueOf(result).booleanValue());				
			}
		}
		// スレッドイベントを削除
		if(pThread != null){
			// The ping listener is detached so that a ping still running cannot report into a
			// finished command.
			try{pThread.removeThreadEventListener();}catch(Exception e){}
			pThread =null;
		}
		// 実行終了ログ出力（結果OK）
		writeDebugExecuteEndLog(ipAddress, 9);
		// Boolean.valueOf gives true only for "true", ignoring case; the empty string or any other
		// value gives false.
		return Boolean.valueOf(result);	
	}
	
	/**
	 * 再起動時の確認メッセージ(?)を受信した場合に「y」を送信する
	 */
	void sendRebootYString(){
		// Acts only when result is "true", the restart has been sent and the device is set up to
		// need a "y" answer. It then watches tempMessage for "?" in steps of 1 s.
		if(Boolean.valueOf(result) && startRestartCommand && loginInfo.useRebootYesCommand()){
			// The counter starts at -1 and the test uses post-increment, so the loop runs for the
			// values -1 through 29, which is 31 passes of about 1 s each.
			int sendYCounter = -1;
			while(sendYCounter ++ < 30){
				if(tempMessage.indexOf("?") != -1){
					// "y" is sent without a carriage return. After 1 s the session is closed,
					// because the device is expected to go down after accepting the restart.
					thread.sendCommandNoCR("y");
					commandWait(1000L);
					// 切断
					if(thread != null && thread.isConnected()){
						thread.disconnect();
					}
					break;
				}else{
					if(thread != null && thread.isConnected()){
						commandWait(1000L);										
					}else{
						// Stops early when the session has already dropped, since no prompt can
						// arrive any more.
						break;
					}
				}				
			}
		}
		
	}
	/**
	 * 再起動実行時のコマンドリスト作成メソッドです。<br>
	 * 再起動モードとPing実行設定を判断し、再起動コマンドの設定を行います。<br>
	 * Pingはexecute()が実行された後に実行されます。
	 * 不正設定の場合は、"NonSupportRebootMode"を通知し、
	 * 正常設定の場合は再起動のコマンドリストを作成します。<br>
	 * 
	 * @param ipAddress NEのIPアドレス
	 * @return コマンドリストの作成結果(true：正常　false：異常)
	 */
	@Override
	public boolean createCommandList(String ipAddress){
		//　実行開始ログ出力
		writeDebugCreateCommandStartLog(ipAddress);
		// Kept for the log calls made by the callbacks; execute overwrites it later with the
		// thread's host name.
		this.ipAddress = ipAddress;
		// コマンド実行情報（START）をTelnetログに出力
		sendStartTelnetLog(ipAddress);
		// setRebootInfo and setCGRebootInfo must be called before this method; without both no
		// list is built.
		if(rebootInfo == null || cgRebootInfo == null){
			notifyTelnetLog(ipAddress, res.getString("Message.Error.CreateCommand"), 1);
			// 実行終了ログ出力（結果NG）
			writeDebugCreateCommandEndLog(ipAddress, 1);
			return false;
		}else{
			// The first switch only checks that the mode is enabled in the command definition. Any
			// other mode number, or a disabled mode, logs the unsupported-mode message and fails.
			switch(getRebootMode()){
				case REBOOT_MODE_PREF:
					if(!cgRebootInfo.getUsePref()){
						// 定義ファイルに設定されていない再起動が指定されました。
						sendEndExecute(res.getString("Message.Error.NonSupportRebootMode"), false);
						// 実行終了ログ出力（結果NG）
						writeDebugCreateCommandEndLog(ipAddress, 2);
						return false;					
					}
					break;
				case REBOOT_MODE_TEMP:
					if(!cgRebootInfo.getUseTemp()){
						// 定義ファイルに設定されていない再起動が指定されました。
						sendEndExecute(res.getString("Message.Error.NonSupportRebootMode"), false);
						// 実行終了ログ出力（結果NG）
						writeDebugCreateCommandEndLog(ipAddress, 3);
						return false;					
					}
					break;
				case REBOOT_MODE_TRIGGER:
				case REBOOT_MODE_TRIGGER_IGNORE_ERROR:
					if(!cgRebootInfo.getUseScript()){
						// 定義ファイルに設定されていない再起動が指定されました。
						sendEndExecute(res.getString("Message.Error.NonSupportRebootMode"), false);
						// 実行終了ログ出力（結果NG）
						writeDebugCreateCommandEndLog(ipAddress, 4);
						return false;					
					}
					break;
				case REBOOT_MODE_CONFIG_ONLY:
					if(!cgRebootInfo.getUseConfigOnly()){
						// 定義ファイルに設定されていない再起動が指定されました。
						sendEndExecute(res.getString("Message.Error.NonSupportRebootMode"), false);
						// 実行終了ログ出力（結果NG）
						writeDebugCreateCommandEndLog(ipAddress, 5);

						return false;					
					}
					break;
				case REBOOT_MODE_REBOOT_ONLY:
					if(!cgRebootInfo.getUseRebootOnly()){
						// 定義ファイルに設定されていない再起動が指定されました。
						sendEndExecute(res.getString("Message.Error.NonSupportRebootMode"), false);
						// 実行終了ログ出力（結果NG）
						writeDebugCreateCommandEndLog(ipAddress, 6);
						return false;					
					}
					break;
				case REBOOT_MODE_SET_PARAMETER:
					if(!cgRebootInfo.getUseAppointParam()){
						// 定義ファイルに設定されていない再起動が指定されました。
						sendEndExecute(res.getString("Message.Error.NonSupportRebootMode"), false);
						// 実行終了ログ出力（結果NG）
						writeDebugCreateCommandEndLog(ipAddress, 7);
						return false;					
					}
					break;
				default:
					// 定義ファイルに設定されていない再起動が指定されました。
					sendEndExecute(res.getString("Message.Error.NonSupportRebootMode"), false);
					// 実行終了ログ出力（結果NG）
					writeDebugCreateCommandEndLog(ipAddress, 8);
					return false;					
			}
			// 発行コマンド、成功時の応答メッセージ、エラー時の応答メッセージを作成
			List<String> defineRebootSetCommands = new Vector<String>();
			List<String> defineRebootSetReplySuccess = new Vector<String>();
			List<String> defineRebootSetReplyError = new Vector<String>();
			switch(getRebootMode()){
				case REBOOT_MODE_PREF:
					// The set is chosen by which names are non-empty: both names give the full
					// set, firmware alone gives the firm set and patch alone the patch set. With
					// neither name only the restart command is used. The names must not be null,
					// since length() is called on them.
					if(firmFileName.length() > 0 || patchFileName.length() > 0){
						if(firmFileName.length() > 0 && patchFileName.length() > 0){
							// ファームファイルもパッチファイルも指定された場合
							defineRebootSetCommands = cgRebootInfo.getPrefCommands();
							defineRebootSetReplySuccess = cgRebootInfo.getPrefCommandsReplySuccess();
							for(int nn = 0; nn < defineRebootSetReplySuccess.size(); nn++){
							}
							defineRebootSetReplyError = cgRebootInfo.getPrefCommandsReplyError();
						}else if(firmFileName.length() > 0 && patchFileName.equals("")){
							// ファームファイルだけ指定された場合
							defineRebootSetCommands = cgRebootInfo.getPrefCommandsFirm();
							defineRebootSetReplySuccess = cgRebootInfo.getPrefCommandsFirmReplySuccess();
							defineRebootSetReplyError = cgRebootInfo.getPrefCommandsFirmReplyError();
						}else if(firmFileName.equals("") && patchFileName.length() > 0){
							// パッチファイルだけ指定された場合
							defineRebootSetCommands = cgRebootInfo.getPrefCommandsPatch();
							defineRebootSetReplySuccess = cgRebootInfo.getPrefCommandsPatchReplySuccess();
							defineRebootSetReplyError = cgRebootInfo.getPrefCommandsPatchReplyError();
						}
					}
					// PREF再起動コマンドを作成
					restartCommand = cgRebootInfo.getPrefRestartCommand();
					break;
				case REBOOT_MODE_TEMP:
					// The same firmware and patch choice as for PREF, drawn from the TEMP
					// definition lists.
					if(firmFileName.length() > 0 || patchFileName.length() > 0){
						if(firmFileName.length() > 0 && patchFileName.length() > 0){
							// ファームファイルもパッチファイルも指定された場合
							defineRebootSetCommands = cgRebootInfo.getTempCommands();
							defineRebootSetReplySuccess = cgRebootInfo.getTempCommandsReplySuccess();
							defineRebootSetReplyError = cgRebootInfo.getTempCommandReplyError();
						}else if(firmFileName.length() > 0 && patchFileName.equals("")){
							// ファームファイルだけ指定された場合
							defineRebootSetCommands = cgRebootInfo.getTempCommandsFirm();
							defineRebootSetReplySuccess = cgRebootInfo.getTempCommandsFirmReplySuccess();
							defineRebootSetReplyError = cgRebootInfo.getTempCommandsFirmReplyError();
						}else if(firmFileName.equals("") && patchFileName.length() > 0){
							// パッチファイルだけ指定された場合
							defineRebootSetCommands = cgRebootInfo.getTempCommandsPatch();
							defineRebootSetReplySuccess = cgRebootInfo.getTempCommandsPatchReplySuccess();
							defineRebootSetReplyError = cgRebootInfo.getTempCommandsPatchReplyError();
						}
					}
					// TEMP再起動コマンドを作成
					restartCommand = cgRebootInfo.getTempRestartCommand();
					break;
				case REBOOT_MODE_TRIGGER:
				case REBOOT_MODE_TRIGGER_IGNORE_ERROR:
					// In script mode the script commands themselves start the reboot; the restart
					// command is still stored for the case where no script command is left after
					// filtering.
					defineRebootSetCommands = cgRebootInfo.getScriptCommands();
					defineRebootSetReplySuccess = cgRebootInfo.getScriptCommandsReplySuccess();
					defineRebootSetReplyError = cgRebootInfo.getScriptCommandsReplyError();
					// スクリプト再起動コマンドを作成
					restartCommand = cgRebootInfo.getScriptRestartCommand();
					break;
				case REBOOT_MODE_CONFIG_ONLY:
					defineRebootSetCommands = cgRebootInfo.getConfigOnlyCommands();
					defineRebootSetReplySuccess = cgRebootInfo.getConfigOnlyCommandsReplySuccess();
					defineRebootSetReplyError = cgRebootInfo.getConfigOnlyCommandsReplyError();
					// CONFIGのみ再起動コマンドを作成
					restartCommand = cgRebootInfo.getConfigOnlyRestartCommand();
					break;
				case REBOOT_MODE_REBOOT_ONLY:
					// REBOOTのみ再起動コマンドを作成
					restartCommand = cgRebootInfo.getRebootOnlyRestartCommand();
					break;
				case REBOOT_MODE_SET_PARAMETER:
					// 定義ファイルのPANEL種別より装置特化のコマンドを作成する
					if(!createSetCommandsOfPanelType(cgRebootInfo.getUseAppointParamPanelType(), 
							defineRebootSetCommands, defineRebootSetReplySuccess, defineRebootSetReplyError)){
						return false;
					}
					// REBOOTのみ再起動コマンドを作成
					restartCommand = cgRebootInfo.getRebootOnlyRestartCommand();
					break;
				default:
					// 実行終了ログ出力（結果NG）
					writeDebugCreateCommandEndLog(ipAddress, 8);
					return false;					
				
			}
			// 発行コマンドリセット
			settingCommand = new Vector<List<String>>();
			// 返信文字列リセット
			String command ="";
			String reply_success = "";
			String reply_error = "";
			// The three definition lists are read at the same index, so they must have the same
			// length. A command whose placeholder has no value comes back from changeReserveString
			// as null and is dropped: "$PATCH_FILE_NAME" with an empty patchFileName yields no
			// entry.
			for(int n = 0; n < defineRebootSetCommands.size(); n++){
				List<String> oneCommand = new Vector<String>(4);
				command = changeReserveString(defineRebootSetCommands.get(n));
				reply_success = changeReserveString(defineRebootSetReplySuccess.get(n));
				reply_error = changeReserveString(defineRebootSetReplyError.get(n));
				if(command != null && !command.equals("")){
					oneCommand.add(command);
					oneCommand.add(reply_success);
					oneCommand.add(reply_error);
					settingCommand.add(oneCommand);					
				}
			}
			// コマンド数格納
			commandNumber = new Integer(settingCommand.size());
			// 現在のコマンド位置を0に戻す
			nowCommandNumber = new Integer(0);
		}
		//　実行終了ログ出力
		writeDebugCreateCommandEndLog(ipAddress, 9);
		return true;
	}
	/**
	 * 発行コマンド中の設定パラメータ文字列の置き換え処理を行います。<br>
	 * $RELEASE_FILE_NAME、$PATCH_FILE_NAME、$CONFIG_FILE_NAME、$SCRIPT_FILE_NAMEで置き換え文字列を判断します。
	 * 
	 * @param command 発行コマンドの文字列
	 * @return 置き換え処理された文字列
	 */
	String changeReserveString(String command){
		// Each placeholder is replaced at its first occurrence only, and a placeholder whose value
		// is empty makes the whole result null. For example, "copy $CONFIG_FILE_NAME" with
		// configFileName "a.cfg" becomes "copy a.cfg", and with "" it becomes null.
		StringBuffer buffer = new StringBuffer(command);
		int pos = 0;
		if(buffer != null && (pos = buffer.indexOf(DEF_REELASE_FILE_NAME)) != -1){
			// $RELEASE_FILE_NAMEから設定されたリリースファイル名に変換
			if(firmFileName != null && !firmFileName.equals("")){
				buffer = buffer.replace(pos, pos + DEF_REELASE_FILE_NAME.length(), firmFileName);
			}else{
				// Setting the buffer to null skips the remaining placeholder checks and makes the
				// method return null.
				buffer = null;
			}
		}
		pos = 0;
		if(buffer != null && (pos = buffer.indexOf(DEF_PATCH_FILE_NAME)) != -1){
			// $PATCH_FILE_NAMEから設定されたパッチファイル名に変換
			if(patchFileName != null && !patchFileName.equals("")){
				buffer = buffer.replace(pos, pos + DEF_PATCH_FILE_NAME.length(), patchFileName);
			}else{
				buffer = null;
			}
		}
		pos = 0;
		if(buffer != null && (pos = buffer.indexOf(DEF_CONFIG_FILE_NAME)) != -1){
			// $CONFIG_FILE_NAMEから設定されたコンフィグファイル名に変換
			if(configFileName != null && !configFileName.equals("")){
				buffer = buffer.replace(pos, pos + DEF_CONFIG_FILE_NAME.length(), configFileName);
			}else{
				buffer = null;
			}
		}
		pos = 0;
		if(buffer != null && (pos = buffer.indexOf(DEF_SCRIPT_FILE_NAME)) != -1){
			// $SCRIPT_FILE_NAMEから設定されたトリガーファイル名に変換
			if(triggerName != null && !triggerName.equals("")){
				buffer = buffer.replace(pos, pos + DEF_SCRIPT_FILE_NAME.length(), triggerName);
			}else{
				buffer = null;
			}
		}
		if(buffer != null){
			return new String(buffer);			
		}else{
			return null;
		}
	}
	/**
	 * 装置名を設定します。
	 * @param machineName 装置名
	 */	
	@Override
	public void setMachineName(String machineName){
		// Only the name is stored; the device-family flags set in the constructor stay as they
		// were.
		this.machineName = machineName;
	}
	
	/**
	 * 装置名を取得します。
	 * @return 装置名
	 */	
	@Override
	public String getMachineName(){
		return this.machineName;
	}
	/**
	 * 再起動のModeを設定します
	 * @param rebootMode 再起動Mode
	 */
	public void setRebootMode(int rebootMode){
		// Both createCommandList and execute read the mode, so it should be the same for both
		// calls.
		this.rebootMode = rebootMode;
	}
	/**
	 * 再起動のModeを取得します
	 * @return 再起動Mode
	 */
	public int getRebootMode(){
		return this.rebootMode;
	}
	/**
	 * 再起動時の再起動ログ確認にPingを使用するかを取得します。
	 * @return Trueの場合、Pingを使用してReboot確認を行う。
	 */
	public boolean getCheckRebootUsePing() {
		return checkRebootUsePing;
	}
	
	/**
	 * 再起動時の再起動ログ確認にPingを使用するかを設定します。(True：使用する, False：使用しない)
	 * 
	 * @param 
	 * checkRebootUsePing trueの場合はping でrebootを確認
	 * checkRebootUsePing falseの場合はtelnetの切断を確認
	 */
	public void setCheckRebootUsePing(boolean checkRebootUsePing) {
		// With false, the end of the reboot is detected from Telnet traffic in place of a ping;
		// rebootExecutePing then starts nothing.
		this.checkRebootUsePing = checkRebootUsePing;
	}
	
	/**
	 * Ping実行失敗確認中のPing実行回数を取得する。
	 * 
	 * @return pingRetry Ping実行回数
	 */
	public int getPingRetry() {
		return pingRetry;
	}

	/**
	 * Ping実行失敗確認中のPing実行回数を設定する。<br>
	 * 
	 * @param pingRetry Ping実行回数
	 */
	public void setPingRetry(int pingRetry) {
		// Used as the retry count of the reboot ping and also as the limit of replying
		// script-check pings in sacExecReboot_notifyScriptPing.
		this.pingRetry = pingRetry;
	}
	/**
	 * Ping実行失敗確認中のping実行Timeout時間を取得する。
	 * 
	 * @return pingTimeout ping実行Timeout時間
	 */
	public int getPingTimeout() {
		return pingTimeout;
	}
	
	/**
	 * ping実行失敗確認中のping実行Timeout時間を設定する。<br>
	 * 
	 * @param pingTimeout ping実行Timeout時間
	 */
	public void setPintTimeout(int pingTimeout) {
		// Passed to every PingThread this class creates, including the single-attempt script-check
		// ping.
		this.pingTimeout = pingTimeout;
	}
	/**
	 * スクリプト再起動時の適用するスクリプトファイル名を設定する。
	 * @param triggerName スクリプトファイル名
	 */
	public void setTriggerName(String triggerName){
		// Replaces $SCRIPT_FILE_NAME in script commands and is the name that execute checks for on
		// the device.
		this.triggerName = triggerName;
	}
	/**
	 * 設定されているスクリプトファイル名を取得します。
	 * @return スクリプトファイル名
	 */
	public String getTriggerName(){
		return this.triggerName;
	}
	/**
	 * Firmファイル名を取得します。
	 * 
	 * @return
	 * firmFileName ファームファイル名
	 */
	public String getFirmFileName() {
		return firmFileName;
	}
	/**
	 * Firmファイル名を設定します。<br>
	 *  
	 * @param
	 * firmFileName ファームファイル名
	 */
	public void setFirmFileName(String firmFileName) {
		// Must not be null: createCommandList calls length() on it, and an empty name drops
		// commands that contain $RELEASE_FILE_NAME.
		this.firmFileName = firmFileName;
	}
	/**
	 * Patchファイル名を取得します。
	 * 
	 * @return
	 * patchFileName パッチファイル名
	 */
	public String getPatchFileName() {
		return patchFileName;
	}
	/**
	 * Patchファイル名を設定します。<br>
	 *  
	 * @param
	 * patchFileName パッチファイル名
	 */
	public void setPatchFileName(String patchFileName) {
		// Must not be null, for the same reason as the firmware name; it replaces
		// $PATCH_FILE_NAME.
		this.patchFileName = patchFileName;
	}
	/**
	 * Configファイル名を取得します。
	 * 
	 * @return
	 * configFileName コンフィグファイル名
	 */	
	public String getConfigFileName() {
		return configFileName;
	}
	/**
	 * Configファイル名を設定します。<br>
	 *  
	 * @param
	 * configFileName コンフィグファイル名
	 */
	public void setConfigFileName(String configFileName) {
		// Must not be null. It replaces $CONFIG_FILE_NAME and, when empty, turns off the config
		// and synchronize commands of the panel mode.
		this.configFileName = configFileName;
	}
	/**
	 *  転送ファイル存在チェックを行うためのインスタンスを設定します。<br>
	 * @param checkTransferFileSizeInfo
	 */
	public void setCheckTransferFileSizeInfo(CheckTransferFileSizeInfo checkTransferFileSizeInfo) {
		// Passed to the CheckFileExist instance that execute creates in script mode.
		this.checkTransferFileSizeInfo = checkTransferFileSizeInfo;
	}
	/**
	 * SACTelnetEngineThreadから、Telnet経由で受信した情報を通知されるインターフェースです。
	 * Telnet経由で受信した情報は引数として、messageに通知されます。
	 * 
	 * @param message Telnet経由で通信した文字列
	 */
	void sacExecReboot_notifyTelnetEngine(String message){
		// Once the disconnect callback has set receiveRebootFlag, all further text is ignored;
		// alaxalaExecution clears the flag before each command.
		if(receiveRebootFlag){
			return;
		}
		// 待機タイマーカウントをクリアします。
		clearwaitTimerCount();
		// エスケープシーケンスを除去
		String receiveMessage = "";
		// When isEscapeSequence matches, the first three characters are dropped before logging and
		// matching.
		if(isEscapeSequence(message)){
			receiveMessage = message.substring(3);
		}else{
			receiveMessage = message;
		}
		// テレネットログ出力
		notifyTelnetLog(ipAddress, receiveMessage, 1);
		// AWPlus2で「y」を送信した後の受信は処理しない
		if(isAwPlus2 && isAwPlusSendY){
			return;
		}
		// While a secure-mode exchange is under way, text is only watched for the prompt, which
		// clears the mode; nothing else is matched.
		if(useSecureNow){
			if(receiveMessage.indexOf(thread.getPromptString()) != -1){
				useSecureNow = false;				
			}
			return;
		}
		// Text builds up across calls until a match clears it, so a reply split over several
		// chunks is still found.
		tempMessage = tempMessage + receiveMessage;
		// Panel mode judges replies through its own phase logic and skips everything below.
		if(isAlaxalaExecution){
			receiveAlaxalaMessage();
			return;
		}
		// In script mode all script output for the run is kept. TRIGGER fails on the current
		// command's error string or either finishing phrase, compared in lower case;
		// TRIGGER_IGNORE_ERROR fails only on the phrases.
		if(getRebootMode() == REBOOT_MODE_TRIGGER || getRebootMode() == REBOOT_MODE_TRIGGER_IGNORE_ERROR){
			scriptReceiveMessage = scriptReceiveMessage + receiveMessage;
			List<String> oneCommand = settingCommand.get(nowCommandNumber);
			String errorString = oneCommand.get(2);
			if(getRebootMode()== REBOOT_MODE_TRIGGER){
				if(scriptReceiveMessage.indexOf(errorString) != -1 ||
						scriptReceiveMessage.toLowerCase().indexOf("script complete.") != -1 ||
						scriptReceiveMessage.toLowerCase().indexOf("activate script successfully.") != -1 ){
					result = "false";
				}				
			}else{
				if(scriptReceiveMessage.toLowerCase().indexOf("script complete.") != -1 ||
						scriptReceiveMessage.toLowerCase().indexOf("activate script successfully.") != -1 ){
					result = "false";
				}				
			}
			// Either way startRestartCommand and endPingExecute become true, so the inner ping
			// wait in execute cannot block. On failure, waitFlag and endRebootCommand also end the
			// base wait and the polling loop.
			if(!Boolean.valueOf(result)){
				// コマンド送信失敗としてfalseを設定　
				waitFlag = true;
				endRebootCommand = true;
				startRestartCommand = true;
				endPingExecute = true;	
				return;		
			}else{
				// 正常と判断する回数
				startRestartCommand = true;
				endPingExecute = true;	
			}
			
		}
		// Confirmのメッセージを受信したか確認
		String[] questionsStrings = getReplyQuestionStrings();
		for(int i = 0; i < questionsStrings.length; i++){
			String checkString = questionsStrings[i];
			if(tempMessage.toLowerCase().indexOf(checkString) != -1){
				// YESを入れるコマンド送信
				tempMessage = "";
				// These families get "y" with a carriage return and the others get it without; the
				// isExtreme family also gets a separate line separator.
				if(isAlaxalaExecution || isAwPlus || isEatos){
					thread.sendCommand("y");
				}else{
					thread.sendCommandNoCR("y");
				}
				// サポート装置がExtremeの場合
				if(isExtreme){
					thread.sendCommandNoCR(SACCommonInfo.LINE_SEPARATOR);
				}
				if(isAwPlus2){
					isAwPlusSendY = true;
				}
				return;
			}
		}
		// rebootExecuteコマンドが送信された場合。Pingでの再起動確認をおこなわない場合のみ
		if(!checkRebootUsePing && startRestartCommand ){
			// telnetの切断を待つ
			waitFlag = true;
			// TelnetのTimeoutを監視スレッドを切断する。
			if(thread != null && thread.isConnected() && !loginInfo.useRebootYesCommand()){
				thread.disconnect();
			}
			endRebootCommand = true;
		}
		// Only the restart command was sent, so there is no setting-command reply to match.
		if(settingCommand == null || settingCommand.size() <= 0){
			return;
		}
		// プロンプト待ちが必要な装置は、プロンプトを受信するまで判定しない
		if(tempMessage.indexOf(thread.getPromptString()) != -1 ||
				!(isAlaxalaExecution || isAwPlus || isEatos || loginInfo.getDefineMachineName().equals("9424T/SP")
				|| loginInfo.getDefineMachineName().equals("9408LC/SP")|| loginInfo.getDefineMachineName().equals("9424T/SP-E")
				 || loginInfo.getDefineMachineName().equals("9424Ts/XP-E")  || loginInfo.getDefineMachineName().equals("9424T"))
				 ){
			List<String> oneCommand = settingCommand.get(nowCommandNumber);
			// AWPlus2の場合はrebootを実行してadminモードに戻っている状態を監視する。
			if(isAwPlus2 && !startRestartCommand){
				if(tempMessage.indexOf(oneCommand.get(1)) != -1){
					// admin modeに戻す
					changeAdminMode();
					result = "false";
					// コマンド送信失敗としてfalseを設定　
					waitFlag = true;
					endRebootCommand = true;
					return;	
				}else if(tempMessage.indexOf(oneCommand.get(0)) != -1){
					result = "true";
				}
			}
			// The success string is checked first and the error string second;
			// TRIGGER_IGNORE_ERROR treats the error string as success.
			if(tempMessage.indexOf(oneCommand.get(1)) != -1){
				// 発行コマンド成功
				result = "true";
			}else if(tempMessage.indexOf(oneCommand.get(2)) != -1){
				if(getRebootMode() == REBOOT_MODE_TRIGGER_IGNORE_ERROR){
					result = "true";
				}else{
					// コマンド送信失敗としてfalseを設定　
					result = "false";					
				}
			}else{
				if(isAwPlus){
					// With at most one stack member, whitespace, the "<host>(config)" prompt, the
					// plain prompt and the echoed command are removed from the buffer; "true"
					// follows only when nothing is left. Example: "reboot\r\nsw(config)#" with
					// host "sw", prompt "#" and command "reboot" reduces to "", so the result is
					// "true".
					if(thread.getSacLoginInfoMangaer().getAwPlusStackIds().size() <= 1){
						String[] strArray = {
								(new StringBuilder(String.valueOf(thread.getSacLoginInfoMangaer().getAwPlusHostName()))).append("(config)").toString(),
								thread.getPromptString(),
								oneCommand.get(0)};
						if(!isExistString(strArray, tempMessage)){
							result = "true";
						}else{
							// On isAwPlus2, leftover text that contains "reboot" while result is
							// already "true" keeps the buffer and waits for more text without
							// changing the result.
							if(isAwPlus2 && tempMessage.indexOf("reboot") != -1){
								if(Boolean.valueOf(result)){
									return;	
								}
							}
							result = "false";
						}
						tempMessage = "";
					}
				}else{
					// For the listed models a prompt without a success or error match is a
					// failure; other devices return and keep buffering.
					if(loginInfo.getDefineMachineName().equals("9424T/SP")
							|| loginInfo.getDefineMachineName().equals("9408LC/SP")
							|| loginInfo.getDefineMachineName().equals("9424T/SP-E") 
							|| loginInfo.getDefineMachineName().equals("9424Ts/XP-E")
							|| loginInfo.getDefineMachineName().equals("9424T")){
						result = "false";
					}else{	
						return;
					}
				}
			}
			// The buffer is cleared once a judgment is made, so the next command's reply is
			// matched on fresh text.
			tempMessage = "";
			// コマンド送信結果が成功の場合
			if(Boolean.valueOf(result)){
				// With 3 commands, at index 1 the test 3-1 > 1 holds and index 2 is sent. At index
				// 2 the test 2 > 2 fails, so the last command is done.
				if(commandNumber.intValue() -1 > nowCommandNumber.intValue()){
					// 次のコマンドを発行
					nowCommandNumber = new Integer(nowCommandNumber.intValue() + 1);
					oneCommand =  settingCommand.get(nowCommandNumber);
					clearwaitTimerCount();
					thread.sendCommand(oneCommand.get(0));
					result = new String("true");
				}else{
					setSuccessExecute(true);
					// After the last script command, reboorScriptCheckNow sends the next ping
					// result to sacExecReboot_notifyScriptPing, and a single check ping starts.
					// Without ping checking the command ends here with "true".
					if(getRebootMode() == REBOOT_MODE_TRIGGER || getRebootMode() == REBOOT_MODE_TRIGGER_IGNORE_ERROR){
						// スクリプト実行の場合、タイムアウトは後につける。
						reboorScriptCheckNow = true;
						waitFlag = true;
						if(!checkRebootUsePing){
							// ping無しで行う場合終了
							endRebootCommand = true;
							result = new String("true");
							setSuccessExecute(true);							
						}else{
							if(!checkScriptRebootPing()){
								result = new String("true");
								setSuccessExecute(true);
							}						
						}
					}else if(getRebootMode() == REBOOT_MODE_TRIGGER || getRebootMode() == REBOOT_MODE_TRIGGER_IGNORE_ERROR|| 
							startRestartCommand || restartCommand.equals("")){
						waitFlag = true;
						endRebootCommand = true;
					}else{
						// The order is a 3 s pause, admin mode for the isAwPlus family (plus 5 s
						// for isAwPlus2), then the restart command and a ping after 10 s. If no
						// ping starts the run is marked successful, and the next received text
						// ends it through the no-ping branch above.
						startRestartCommand = true;
						clearwaitTimerCount();
						commandWait(3000L);
						// telnetによる接続を待機
						waitFlag = true;
						if(isAwPlus){
							changeAdminMode();
							if(isAwPlus2){
								commandWait(5000L);
							}
						}
						thread.sendCommand(restartCommand);
						if(!rebootExecutePing(10000L)){
							result = new String("true");
							setSuccessExecute(true);							
						}
					}
				}
			}else{
				// On failure both wait flags are released, and the isAwPlus family is returned to
				// admin mode once, guarded by isAwPlusChangeAdminMode.
				startRestartCommand = true;
				endPingExecute = true;	
				// 失敗の場合は終了
				if(isAwPlus && !isAwPlusChangeAdminMode){
					changeAdminMode();
					isAwPlusChangeAdminMode = true;
				}
				waitFlag = true;
				endRebootCommand = true;
			}
		}
	}
	/**
	 * Ping実行を行います。Pingの実行方法はPingThreadクラスの定義を参照してください。
	 * 本メソッド実行後Ping結果はsacExecReboot_notifyFinishPingで通知されます。
	 * rebootExecutePing(long sleep)をSleepTimeなしで発行しています。
	 * Telnetログの送信は行いません。
	 * 
	 * @return true.Pingが実行された場合 false.Pingが実行されなかった場合
	 */
	boolean rebootExecutePing(){
		// A delay of 0 selects the PingThread constructor without a delay, except on the isEatos
		// family.
		return rebootExecutePing(0);
	}
	/**
	 * 指定されたミリ秒後にPing実行を行います。Pingの実行方法はPingThreadクラスの定義を参照してください。
	 * 本メソッド実行後Ping結果はsacExecReboot_notifyFinishPingで通知されます。
	 * Telnetログの送信は行いません。
	 * 
	 * @return true.Pingが実行された場合 false.Pingが実行されなかった場合
	 */
	boolean rebootExecutePing(long sleep){
		// On the isEatos family the delay becomes 20 s whatever was passed, including 0.
		if(isEatos){
			writeDeugExecuteStartLog("*** delay ==> " + sleep);		
			writeDeugExecuteStartLog("    Add 20 sec for delay time.");		
			sleep = 20 * 1000L;
		}
		// With ping checking off, nothing starts and false is returned; callers treat this as
		// "done without ping".
		if(checkRebootUsePing){
			// スレッドイベントを削除
			if(pThread != null){
				// The previous PingThread's listener is removed first, so its result cannot arrive
				// after the new ping has started.
				try{pThread.removeThreadEventListener();
				pThread =null;
				}catch(Exception e){}
			}
			if(sleep != 0){
				pThread = new PingThread(ipAddress, pingRetry, pingTimeout, sleep, telnetPort, 
						echoRequestType, PingThread.PING_WAIT_NO_REPLY_TIMEOUT_YES);				
			}else{
				pThread = new PingThread(ipAddress, pingRetry, pingTimeout, telnetPort, 
						echoRequestType, PingThread.PING_WAIT_NO_REPLY_TIMEOUT_YES);								
			}
			// If the listener cannot be added, the command fails at once, because otherwise no
			// callback would ever release the wait loops.
			try{			
				pThread.addThreadEventListener(new sacExecReboot_PingFinishEventListener(this));
			}catch (Exception e) {
				//Pingスレッド追加エラー
				result = new String("false");
				endRebootCommand = true;
				return false;
			}
			// The run is marked successful before the ping starts.
			// sacExecReboot_notifyDisconnectTelnet checks this mark and ignores the disconnect
			// that the reboot causes.
			setSuccessExecute(true);
			pThread.start();
			return true;
		}else{
			return false;
		}
	}
	/**
	 * SACTelnetからTelnetが切断されたことを通知されるインターフェースです。
	 */
	void sacExecReboot_notifyDisconnectTelnet(){
		// A disconnect after success was marked, which is the reboot phase, is ignored. Any other
		// disconnect stops text handling, stops the panel polling loop and releases the base wait.
		if(getSuccessExecute()){
			// 実行成功済みの場合
			return;
		}		
		sendTelnetLog(ipAddress, (System.getProperty("line.separator") + res.getString("Message.Telnet.Disconnect")), 1);
		receiveRebootFlag = true;
		disconnectTelnet = true;
		waitFlag = true;
	}
	/**
	 * SACPingThreadからPing結果を通知されるインターフェースです。
	 * Ping結果を受け取り、結果に応じてコマンドの実行結果を設定します。
	 * @param pingResultObject Ping結果
	 */
	public void sacExecReboot_notifyFinishPing(PingResultObject pingResultObject){
		// In script mode before the check phase, or in any other mode, this is the reboot ping's
		// result. With reboorScriptCheckNow set it belongs to the script check instead and is
		// passed on.
		if(getRebootMode()== REBOOT_MODE_TRIGGER || getRebootMode() == REBOOT_MODE_TRIGGER_IGNORE_ERROR){
			// スクリプト実行中の場合に送信し、再度Pingsを実行する。
			if(!reboorScriptCheckNow){
				String message = pingResultObject.getMessage();
				// A false ping result turns a "true" result into "false" and logs a no-reply
				// message instead of the ping's own message.
				if(!pingResultObject.getResult()){
					message = (System.getProperty("line.separator") + pingResultObject.getIPAddress() + res.getString("Message.Ping.NoReply") + System.getProperty("line.separator"));
					if(Boolean.valueOf(result)){
						result = new String("false");							
					}
				}else{
					if(result == ""){
						result = new String("true");
					}
				}
				// LOGOUTを送信
				while(thread.isConnected()){
					thread.sendCommand("logout");
					// 切断
					thread.disconnect();
				}
				new SACRTResultLogObject(ipAddress, COMMAND_NUMBER, pingResultObject.getResult());
				notifyTelnetLog(ipAddress,message, 1);
				// endRebootCommand and endPingExecute release both polling loops in execute and
				// the ping wait in alaxalaExecution.
				setSuccessExecute(true);
				endRebootCommand = true;
				endPingExecute = true;
			}else{
				sacExecReboot_notifyScriptPing(pingResultObject);
			}
		}else{
			// スクリプト以外の再起動を行った場合
			String message = pingResultObject.getMessage();
			if(!pingResultObject.getResult()){
				message = (System.getProperty("line.separator") + pingResultObject.getIPAddress() + res.getString("Message.Ping.NoReply") + System.getProperty("line.separator"));
				if(Boolean.valueOf(result)){
					result = new String("false");							
				}
			}else{
				if(result == ""){
					result = new String("true");
				}
			}
			// LOGOUTを送信
			while(thread.isConnected()){
				thread.sendCommand("logout");
				// 切断
				thread.disconnect();
			}
			new SACRTResultLogObject(ipAddress, COMMAND_NUMBER, pingResultObject.getResult());
			notifyTelnetLog(ipAddress, message, 1);
			setSuccessExecute(true);
			endRebootCommand = true;
			endPingExecute = true;
		}
		
	}
	/**
	 * スクリプト実行後の再起動確認用のPINGを1回実行します。
	 * 結果はsacExecReboot_notifyScriptPingで処理されます。
	 * @return true.成功 false.失敗
	 */
	boolean checkScriptRebootPing(){
		// スレッドイベントを削除
		if(pThread != null){
			try{pThread.removeThreadEventListener();}catch(Exception e){}
			pThread =null;
		}
		
		// The check ping makes a single attempt with no delay; its result reaches this class
		// through sacExecReboot_notifyFinishPing.
		pThread = new PingThread(ipAddress, 1, pingTimeout, telnetPort, 
				echoRequestType, PingThread.PING_WAIT_NO_REPLY_TIMEOUT_YES);
		try{			
			pThread.addThreadEventListener(new sacExecReboot_PingFinishEventListener(this));
		}catch (Exception e) {
			//Pingスレッド追加エラー
			result = new String("false");
			endRebootCommand = true;
			return false;
		}
		setSuccessExecute(true);
		pThread.start();
		return true;
	}
	/**
	 * スクリプト使用再起動時のPing実行実行結果を受け取るメッソドです。<br>
	 * Pingに失敗した場合は再起動確認のPingを実行します。
	 * Ping成功がRetry回数に達した場合は、スクリプトの実行に失敗したと判断してコマンドを
	 * 失敗とします。<br>
	 * @param pingResultObject
	 */
	public void sacExecReboot_notifyScriptPing(PingResultObject pingResultObject){
		// Every result is counted. A failed ping ends the check phase and starts the normal reboot
		// ping, whose callback then finishes the command.
		scriptRebootPingWatchCount ++;
		if(!pingResultObject.getResult()){
			// Pingに失敗した場合は、再起動確認のPingを実行する。
			reboorScriptCheckNow = false;
			rebootExecutePing();
		}else{
			// Each result that shows the device still up counts toward pingRetry; with pingRetry
			// 3, the third such result fails the command with the no-reboot message.
			if(scriptRebootPingWatchCount >= pingRetry){
				// Retry回数に達した場合
				timeoutFlag = true;
				MessageFormat fmt = new MessageFormat(res.getString("Message.Error.NoRebootDevice"));
				Object[] obj = {
						String.valueOf(scriptRebootPingWatchCount)
				};
				sendTelnetLog(ipAddress,(System.getProperty("line.separator") + fmt.format(obj)), 2);
				waitFlag = true;
				result = new String("false");
				endRebootCommand = true;
				startRestartCommand = true;
				endPingExecute = true;
				return;
			}
			// After a 3 s pause the next check ping is started inside the condition below, so it
			// starts only when timeoutFlag is false. If the script output then shows an error or a
			// finishing phrase, its listener is removed at once.
			commandWait(3000L);
			List<String> oneCommand = settingCommand.get(nowCommandNumber);
			String errorString = oneCommand.get(2);
			// 再度ｐｉｎｇを実行させる
			if(getRebootMode() == REBOOT_MODE_TRIGGER_IGNORE_ERROR){
				// エラーの場合も正常終了とする場合
				if(timeoutFlag || !checkScriptRebootPing() || 
						scriptReceiveMessage.toLowerCase().indexOf("script complete.") != -1 ||
						scriptReceiveMessage.toLowerCase().indexOf("activate script successfully.") != -1 ){
					// 実行失敗と判断し終了
					// スレッドイベントを削除					
					if(pThread != null){
						try{pThread.removeThreadEventListener();}catch(Exception e){}
						pThread =null;
					}
					waitFlag = true;
					result = new String("false");
					endRebootCommand = true;
				}				
			}else{
				if(timeoutFlag || !checkScriptRebootPing() || scriptReceiveMessage.indexOf(errorString) != -1 ||
						scriptReceiveMessage.toLowerCase().indexOf("script complete.") != -1 ||
						scriptReceiveMessage.toLowerCase().indexOf("activate script successfully.") != -1){
					// 実行失敗と判断し終了
					// スレッドイベントを削除					
					if(pThread != null){
						try{pThread.removeThreadEventListener();}catch(Exception e){}
						pThread = null;
					}
					waitFlag = true;
					result = new String("false");
					endRebootCommand	= true;
					return;
				}
			}
		}
	}
	/**
	 * 旧世代コンフィグファイルの削除を実行します。
	 */
	private void executeDeleteOldConfig() {

		// Deletion runs only after a successful run, and any result other than "true" is set to
		// "false" here.
		if (!Boolean.valueOf(result)) {
			result = "false";
			return;
		}
		// 旧世代コンフィグクラスがある場合
		if (deleteOldConfig != null) {
			// The deletion step shares this command's number and timeout. It fails early if the
			// file transfer did not succeed or if no old config file name is known.
			deleteOldConfig.setCommandNumber(getCommandNumber());
			deleteOldConfig.setTimeoutCount(timeout);
			// ファイル転送結果を確認します。
			if (deleteOldConfig.getTransferResult() == false) {
				notifyTelnetLog(ipAddress, res.getString("Message.Error.Failed.TransferFunction"), 2);
				result = "false";
				return;
			}

			// 転送されたファイルのうち、コンフィグファイルが無い場合
			if (deleteOldConfig.getDeleteOldConfigFileName() == null
					|| deleteOldConfig.getDeleteOldConfigFileName().length() <= 0) {
				notifyTelnetLog(ipAddress, res.getString("Message.Error.NotFound.OldConfigFile"), 2);
				result = "false";
				return;
			}
			// 再ログイン待ちが必要な装置の場合は待機する
			if(loginInfo.waitReLogin()){
				// For devices that need time before logging in again, there is a fixed 30 s wait.
				commandWait(30000L);
			}
			try {
				// This class's listener is detached while logging in again and added back
				// afterwards.
				thread.removeThreadEventListener();
			} catch (Exception e) {
			}
			// テルネット切断した場合の再ログイン
			if (!thread.isConnected()) {
				// 再ログインを行う
				SACDeviceInfo deviceInfo = new SACDeviceInfo(machineName, loginDefine);
				try {
					deviceInfo.addRTTelnetListener(rtTelnetListener);
				} catch (TooManyListenersException tmle) {
					// Listener取得逸脱エラーログ出力
					writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));
				}
				// The reboot may have closed the session, so the same login and machine-name check
				// as in execute runs again.
				if (deviceInfo.execute(thread) == false) {
					sendLoginFailedLogOfTelnet(ipAddress);
					result = "false";
					return;
				}
				// デバイス定義とコンフィグの定義を確認
				if (!machineName.equals(deviceInfo.getMachineName())) {
					// デバイス定義とコンフィグの定義が不一致です。
					MessageFormat fmt = new MessageFormat(res.getString("Message.UnmatchDeviceName"));
					Object[] obj = { (new String(machineName)), (new String(deviceInfo.getMachineName())) };
					SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(thread.getHostName(),
							1, 4, executeNumber);
					if (rtResultListener != null) {
						rtResultListener.notifyResultLog(rtResultLogObject);
					}
					sendTelnetLog(ipAddress, (System.getProperty("line.separator") + (fmt.format(obj))),
							2);
					sendLoginFailedLog(ipAddress);
					// 切断
					thread.disconnect();
					result = "false";
					return;
				}
			}
			if(telnetMessageReceiver == null){
				telnetMessageReceiver = new sacExecReboot_SACTelnetMessageListener(this);
			}
			try{
				thread.addThreadEventListener(telnetMessageReceiver);
			}catch(Exception e){}
			// 旧世代コンフィグファイル削除の実行
			deleteOldConfig.addTelnetListener(thread);
			try {
				deleteOldConfig.addRTTelnetListener(rtTelnetListener);
			} catch (Exception e) {
			}
			// RESULT_WARNING keeps result "true" but sets resultWarningFlag, so the final result
			// log reports 2 instead of the boolean.
			boolean resultCreateOldCommand = deleteOldConfig.createCommandList(ipAddress);
			if(resultCreateOldCommand) {
				CommandResultInterface.SAC_COMMAND_RESULT_TYPE resultType = deleteOldConfig.execDeleteOldConfig(thread);
				switch(resultType){
				case RESULT_SUCCESS:
					result = "true";
					break;
				case RESULT_WARNING:
					resultWarningFlag = true;
					result = "true";
					break;
				default:
					result = "false";
					break;
				}
				
			} else {
				// コマンドのリスト作成処理に失敗
				notifyTelnetLog(ipAddress, res.getString("Message.Error.CreateSettingCommand"), 1);
				result = "false";
			}
			// Both deletion listeners are removed, so they do not receive text from later commands
			// on this thread.
			deleteOldConfig.removeTelnetListener();
			deleteOldConfig.removeThreadRTTelnetListener();
		}
	}

	/**
	 * 再起動情報を設定する。
	 * 
	 * @param rebootInfo 再起動情報
	 */
	public void setRebootInfo(RebootInfo rebootInfo) {
		this.rebootInfo = rebootInfo;
	}
	
	/**
	 * [commandDefine]の再起動情報を設定する。
	 * 
	 * @param cgRebootInfo [commandDefine]の再起動情報
	 */
	public void setCGRebootInfo(CGRebootInfo cgRebootInfo) {
		this.cgRebootInfo = cgRebootInfo;

	}
	/**
	 * 旧世代コンフィグファイルを削除する処理のクラスを設定します。
	 * @param deleteOldConfig
	 */
	public void setDeleteOldConfig(DeleteOldConfig deleteOldConfig) {
		this.deleteOldConfig = deleteOldConfig;
	}
	/**
	 * 再起動定義情報を設定します。
	 * @param _rebootDefine
	 */
	public void setRebootDefine(SACRebootDefine _rebootDefine){
		this.rebootDefine = _rebootDefine;
	}	
	/**
	 * 定義ファイル転送情報を設定します。
	 * @param _transferFilesInfo 定義ファイル転送情報
	 */
	public void setTransferFilesInfo(TransferFilesInfo _transferFilesInfo){
		this.transferFilesInfo = _transferFilesInfo;
	}	
	/**
	 * 再起動時のせ運定を行います。
	 * 指定されたPanel種別ごとのコマンドを作成します。
	 * @param panelType 
	 * @param setCommands
	 * @param replySuccessStrings
	 * @param replyErrorStrings
	 * @return true.成功 false.失敗
	 */
	private boolean createSetCommandsOfPanelType(int panelType, List<String> setCommands, List<String> replySuccessStrings, List<String> replyErrorStrings){
		boolean result = false;
		// Only panel type 1 is handled; any other type returns false, so createCommandList fails.
		// isAlaxalaExecution is set even when building the commands fails.
		switch(panelType){
			case 1: // ALAXALA panel使用
				result = createAlaxalASetCommands(setCommands, replySuccessStrings, replyErrorStrings);
				isAlaxalaExecution =true;
				break;
			default:
				break;
		}
		return result;
	}
	/**
	 * ALAXALAの指定されたコンフィグファイルを起動指定する処理とRebootする処理
	 * <ul>
	 * <li>ppupdate /primaryMC/usr/var/update/UPDATE.tgz PARAM_STATUS PARAM_TARGET
	 * <li>copy backup-config /primaryMC/usr/var/update/configFileName PARAM_TARGET
	 * <li>synchronize $TARGET
	 * <li>reboot
	 * </ul>
	 * @return true.成功 false.失敗
	 */
	boolean alaxalaExecution(){
		// With an empty list the loop is skipped, and the restart path below runs because no
		// firmware command was sent.
		if(settingCommand == null || settingCommand.size() <= 0){
			result = "true";
		}
		boolean executePpUpdate = false;
		tempMessage = "";
		// For each command the phase is chosen from its text. The method then logs in if the
		// session has dropped, reinstalls the listener, sends the command and lets the base class
		// wait for receiveAlaxalaMessage to set waitFlag.
		for(alaxalaExecuteCommandNumber = 0; 
				alaxalaExecuteCommandNumber < settingCommand.size(); 
				alaxalaExecuteCommandNumber++){
			List<String> sendCommands = settingCommand.get(alaxalaExecuteCommandNumber);
			// Entries with fewer than three elements are skipped; entries built by
			// createCommandList always have three.
			if(sendCommands != null && sendCommands.size() >= 3){
				String sendComamndString = sendCommands.get(0);
				if(sendComamndString.indexOf("ppupdate") != -1){
					alaxalaSettingMode = ALAXALA_SETTING_FIRM;
					executePpUpdate = true;
				}else if(sendComamndString.indexOf("copy backup-config" )!= -1){
					alaxalaSettingMode = ALAXALA_SETTING_CONFIG;
					executePpUpdate = false;
				}else if(sendComamndString.indexOf("synchronize") != -1){
					alaxalaSettingMode = ALAXALA_SETTING_SYNCHRONIZE;
					executePpUpdate = false;
				}
				if(!telnetLogin()){
					result = "false";
					break;
				}else{					
					if(telnetMessageReceiver == null){
						telnetMessageReceiver = new sacExecReboot_SACTelnetMessageListener(this);
					}
					try{
						thread.removeThreadEventListener();
						thread.addThreadEventListener(telnetMessageReceiver);						
					}catch(Exception e){}
					// A 5 s pause comes before each command except the one at index 1.
					if(alaxalaExecuteCommandNumber != 1){
						commandWait(5000L);
					}
					// Per-command state is reset, so an earlier answer or disconnect does not
					// carry over to this command.
					useAlaxalaSendY = false;
					tempMessage = "";
					receiveRebootFlag = false;
					waitFlag = false;
					thread.sendCommand(sendComamndString);
					boolean superResult = super.execute(thread);
					if(!superResult){
						result = "false";
						return false;
					}else if(!Boolean.valueOf(result)){
						return false;
					}
					// ppUpdateを実行している場合は、rebootの受信を待つ
					if(alaxalaSettingMode == ALAXALA_SETTING_FIRM){
						// 再起動メッセージを受信することで待機を終了する
						int waitRebootCount = 0;
						while(waitRebootCount < 10){
							waitRebootCount ++;
							if(receiveRebootFlag){
								break;
							}
							commandWait(1000L);
						}
						// ppupdateを実行したが再起動確認メッセージを受信できない場合
						if(!receiveRebootFlag && settingCommand.size() == 1){
							// 再起動確認コマンドを実行する。
							alaxalaSettingMode = ALAXALA_CHECK_RESTART_COMMAND;
							commandWait(5000L);
							tempMessage = "";
							thread.sendCommand(restartCommand);
							int checkRebootErrorCount = 0;
							while(commandWait(1000L)){
								if(!Boolean.valueOf(result)){
									return false;
								}else{
									checkRebootErrorCount ++;
									if(checkRebootErrorCount ++ > 10){
										break;
									}																	
								}
							}
							receiveRebootFlag = true;
							alaxalaSettingMode = ALAXALA_SETTING_FIRM;
						}
					}
					// テルネットを切断して、ＰｉｎｇでＲｅｂｏｏｔ確認
					if(receiveRebootFlag && alaxalaSettingMode == ALAXALA_SETTING_FIRM){
						commandWait(5000L);
						thread.disconnect();
						// Ping由来でやり取りの終了を判断する。
						endPingExecute = false;
						boolean pingResult = rebootExecutePing(10000L);
						if(!pingResult && checkRebootUsePing){
							result = "false";
						}
						while(pingResult && !endPingExecute){
							waitTransferCommand(1000L);						
						}
						// 結果が失敗の場合
						if(!Boolean.valueOf(result)){
							return false;
						}
					}
				}
			}
			// The sequence stops at the first command whose result is not "true".
			if(!Boolean.valueOf(result)){
				return false;
			}
		}
		// Syncronizeの確認
		if(!executePpUpdate && Boolean.valueOf(result)){
			// ppupdate以外のコマンドを最後に発行した場合は再起動コマンドを発行する。
			commandWait(5000L);
			if(!thread.isConnected()){
				if(!telnetLogin()){
					result = "false";
					return false;
				}
				if(telnetMessageReceiver == null){
					telnetMessageReceiver = new sacExecReboot_SACTelnetMessageListener(this);
				}
				try{
					thread.removeThreadEventListener();
					thread.addThreadEventListener(telnetMessageReceiver);						
				}catch(Exception e){}
			}
			alaxalaSettingMode = ALAXALA_CHECK_RESTART_COMMAND;
			tempMessage = "";
			thread.sendCommand(restartCommand);
			for(int checkRebootErrorCount = 0; 
					checkRebootErrorCount < 10; 
					checkRebootErrorCount ++){
				commandWait(1000L);
				if(!Boolean.valueOf(result)){
					return false;
				}
			}
			if(checkRebootUsePing){
				endPingExecute = false;
				boolean pingResult = rebootExecutePing(10000L);
				if(!pingResult){
					result = "false";
				}
				while(!endPingExecute){
					waitTransferCommand(1000L);						
				}
				// 結果が失敗の場合
				if(!Boolean.valueOf(result)){
					// Failure results are reported here, before the ping listener is detached and
					// before the early return.
					if (resultWarningFlag) {
						sendResultLog(ipAddress, 2);
					} else {
						sendResultLog(ipAddress, Boolean.valueOf(result).booleanValue());
					}
					// スレッドイベントを削除
					if(pThread != null){
						try{pThread.removeThreadEventListener();}catch(Exception e){}
						pThread =null;
					}
					return false;
				}
			}
		}
		// Old-config deletion runs only after a successful sequence, as in execute.
		if(Boolean.valueOf(result)){
			// 旧世代コンフィグファイルを確認する処理を実行
			executeDeleteOldConfig();
		}
		// The final logs follow the same rule as in execute: they are skipped when getTimerReult()
		// returns 2, and a warning sends 2 to the result log.
		if (getTimerReult() != 2) {
			if (rtProgressListener != null) {
				// プログレス表示更新(コマンド実行後に呼ばないと％の表示が対応しない)
				rtProgressListener.notifyProgress();
			}
			sendEndTelnetLog(ipAddress, Boolean.valueOf(result));
			if(resultWarningFlag){
				sendResultLog(ipAddress, 2);
			}else{
				sendResultLog(ipAddress, Boolean.valueOf(result).booleanValue());				
			}
		}
		
		
		// スレッドイベントを削除
		if(pThread != null){
			try{pThread.removeThreadEventListener();}catch(Exception e){}
			pThread =null;
		}
		// 実行終了ログ出力（結果OK）
		writeDebugExecuteEndLog(ipAddress, 100);
		return Boolean.valueOf(result);	

	}
	/** 
	 * ALAXALAのMessageを受信した場合の処理
	 */
	void receiveAlaxalaMessage(){
		// Matching works on a copy with the device's unneeded strings erased; tempMessage itself
		// keeps the raw text.
		String message = tempMessage;
		errorStringList = null;		
		// コンフィグ書き込み確認文字列の場合
		if(message.indexOf(CONFIG_OVERWRITE_YES_NO) != -1){
			tempMessage = "";
			thread.sendCommand("y");
			useAlaxalaSendY = true;
			return;
		}
		// 機器種別ごとの不要文字列を置き換える
		List<String> unnecessaryStringList = SACLoginInfoManager.getAlaxalaUnnecessaryStringList();
		Iterator<String> it = unnecessaryStringList.iterator();
		while(it.hasNext()){
			String matchString = it.next();
			message = eraseUnnecessaryString(message, matchString);				
		}
		// The reply strings come from the command that alaxalaExecution is running now, at index
		// alaxalaExecuteCommandNumber.
		List<String> sendCommands = settingCommand.get(alaxalaExecuteCommandNumber);
		String successMessage = sendCommands.get(1);
		String errorMessage = sendCommands.get(2);
		switch(alaxalaSettingMode){
		// For a firmware update, the success or error substring sets the result, and the prompt
		// ends the base wait.
		case ALAXALA_SETTING_FIRM:
			if(message.indexOf(successMessage) != -1){
				result = "true";
			}else if(message.indexOf(errorMessage) != -1){
				result = "false";
			}
			if(message.indexOf(thread.getPromptString()) != -1){
				waitFlag = true;
			}
			break;
		// This case falls through to the synchronize case. The config error list is used when
		// present; if it is null, the synchronize list is taken instead.
		case ALAXALA_SETTING_CONFIG:
			// コンフィグ設定時のエラー文字列を確認
			errorStringList = (ArrayList<String>)transferFilesInfo.getConfigSettingReplyErrorList();
		case ALAXALA_SETTING_SYNCHRONIZE:
			if(errorStringList == null){
				errorStringList = (ArrayList<String>)transferFilesInfo.getSynchronizeErrorStringList();				
			}
			// The reply is judged only at the prompt and after "y" was sent. If the error list
			// contains "not" and the output reads "... not found" before the prompt, the result is
			// "false"; with no match it is "true".
			if(message.indexOf(thread.getPromptString()) != -1){
				if(!useAlaxalaSendY){
					// コマンド受信結果がまだこない場合
					return;
				}
				boolean alaxalaErrorFlag = false;
				if(errorStringList != null && errorStringList.size() > 0){
					String errorString = "";
					for(int i = 0; i < errorStringList.size(); i++){
						errorString = errorStringList.get(i);
						if(message.indexOf(errorString) != -1){
							alaxalaErrorFlag = true;
							break;
						}
					}
					if(alaxalaErrorFlag){
						// 結果をfalseにする
						result = "false";
						waitFlag = true;
					}else{
						result = "true";
						waitFlag = true;
					}
				
				}else{
					if(message.indexOf(errorMessage) != -1){
						result = "false";
						waitFlag = true;
					}else{
						result = "true";
						waitFlag = true;
					}
				}
			}
			break;
		// After the restart command, a returning prompt means the device did not go down, so the
		// result is "false".
		case ALAXALA_CHECK_RESTART_COMMAND:
			if(message.indexOf(thread.getPromptString()) != -1){
				result = "false";
				waitFlag = true;
			}
			break;
		}
	}
	/**
	 * アラクサラのPANELタイプ作成メソッド
	 * @param setCommands 生成された発行コマンドを設定するリスト
	 * @param replySuccessStrings 生成された発行コマンド成功文字列を設定するリスト
	 * @param replyErrorStrings 生成された発行コマンド失敗文字列を設定するリスト
	 * @return true.成功　false.失敗
	 */
	private boolean createAlaxalASetCommands(List<String> setCommands, List<String> replySuccessStrings, List<String> replyErrorStrings){
		// アラクサラのコマンド作成
		// 発行コマンド一覧 
		// ppupdate /primaryMC/usr/var/update/UPDATE.tgz $STATUS $TARGET
		// copy backup-config /primaryMC/usr/var/update/$CONFIG_FILE_NAME $TARGET
		// synchronize $TARGET
		// ALAXALA firmパラメータが設定されている場合
		if(rebootDefine.isSetParamFirm() && firmFileName.length() > 0){
			String target = "";
			String status = "";
			String setFirmCommandBase = ALAXALA_SET_FIRM_COMMAND;
			String setFirmCommand = "";
			// 0-3:active 4-7:standby
			switch(rebootDefine.getFirmParameter()){
				case 0:
					target = TARGET_ACTIVE;
					status = STATUS_PRIMARY;
					break;
				case 1:
					target = TARGET_ACTIVE;
					status = STATUS_SECONDARY;
					break;
				case 2:
					target = TARGET_ACTIVE;
					status = STATUS_SLOT0;
					break;
				case 3:
					target = TARGET_ACTIVE;
					status = STATUS_SLOT1;
					break;
				case 4:
					target = TARGET_STANDBY;
					status = STATUS_PRIMARY;
					break;
				case 5:
					target = TARGET_STANDBY;
					status = STATUS_SECONDARY;
					break;
				case 6:
					target = TARGET_STANDBY;
					status = STATUS_SLOT0;
					break;
				case 7:
					target = TARGET_STANDBY;
					status = STATUS_SLOT1;
					break;
				default:
					break;
			}
			// A parameter outside 0-7 leaves target empty and fails the whole panel command build.
			if(target == null || target.length() <= 0){
				return false;
			}
			setFirmCommand = replaceReserveString(setFirmCommandBase, PARAM_TARGET, target);
			setFirmCommand = replaceReserveString(setFirmCommand, PARAM_STATUS, status);
			setCommands.add(setFirmCommand);
			replySuccessStrings.add(ALAXALA_SET_FIRM_REPLY_SUCCESS);
			replyErrorStrings.add(ALAXALA_SET_FIEM_REPLY_ERROR);
		}
		// ALAXALA Configパラメータが設定されている場合
		if(rebootDefine.isSetParamConfig() && configFileName.length() > 0){
			String target = "";
			String setConfigCommandBase = ALAXALA_SET_CONF_COMMAND;
			String setConfigCommand = "";
			switch(rebootDefine.getConfigParameter()){
			case 0:
				target = STATUS_PRIMARY;
				break;
			case 1:
				target = STATUS_SECONDARY;
				break;
			case 2:
				target = STATUS_SLOT0;
				break;
			case 3:
				target = STATUS_SLOT1;
				break;
			case 4:
				target = STATUS_STANDBY_PRIMARY;
				break;
			case 5:
				target = STATUS_STANDBY_SECONDARY;
				break;
			case 6:
				target = STATUS_STANDBY_SLOT0;
				break;
			case 7:
				target = STATUS_STANDBY_SLOT1;
				break;
			default:
				break;
			}
			if(target == null || target.length() <= 0){
				return false;
			}
			setConfigCommand = changeReserveString(setConfigCommandBase);
			setConfigCommand = replaceReserveString(setConfigCommand, PARAM_TARGET, target);
			setCommands.add(setConfigCommand);
			replySuccessStrings.add(ALAXALA_SET_CONF_REPLY_SUCCESS);
			replyErrorStrings.add(ALAXALA_SET_CONF_REPLY_ERROR);
		}
		// Synchronize commands are added only for config parameter 0, and only when synchronizing
		// is enabled and a config file name is set. They are added in a fixed target order after
		// the firmware and config commands, and alaxalaExecution depends on the last command's
		// type.
		if((rebootDefine.getConfigParameter() == 0) &&
				rebootDefine.isConfigSynchro() && configFileName.length() > 0){
			// 同期を行う場合
			String synchroCommandBase = ALAXALA_SYNCHRO_COMMAND;
			if(rebootDefine.isConfigSynchroActiveSecondary()){
				setCommands.add(replaceReserveString(synchroCommandBase, PARAM_TARGET, STATUS_SECONDARY));
				replySuccessStrings.add(ALAXALA_SYNCHRO_REPLY_SUCCESS);
				replyErrorStrings.add(ALAXALA_SYNCHRO_REPLY_ERROR);
			}
			if(rebootDefine.isConfigSynchroActiveSlot0()){
				setCommands.add(replaceReserveString(synchroCommandBase, PARAM_TARGET, STATUS_SLOT0));
				replySuccessStrings.add(ALAXALA_SYNCHRO_REPLY_SUCCESS);
				replyErrorStrings.add(ALAXALA_SYNCHRO_REPLY_ERROR);
			}
			if(rebootDefine.isConfigSynchroActiveSlot1()){
				setCommands.add(replaceReserveString(synchroCommandBase, PARAM_TARGET, STATUS_SLOT1));
				replySuccessStrings.add(ALAXALA_SYNCHRO_REPLY_SUCCESS);
				replyErrorStrings.add(ALAXALA_SYNCHRO_REPLY_ERROR);
			}
			if(rebootDefine.isConfigSynchroStandbyPrimary()){
				setCommands.add(replaceReserveString(synchroCommandBase, PARAM_TARGET, STATUS_STANDBY_PRIMARY));
				replySuccessStrings.add(ALAXALA_SYNCHRO_REPLY_SUCCESS);
				replyErrorStrings.add(ALAXALA_SYNCHRO_REPLY_ERROR);
			}
			if(rebootDefine.isConfigSynchroStandbySecondary()){
				setCommands.add(replaceReserveString(synchroCommandBase, PARAM_TARGET, STATUS_STANDBY_SECONDARY));
				replySuccessStrings.add(ALAXALA_SYNCHRO_REPLY_SUCCESS);
				replyErrorStrings.add(ALAXALA_SYNCHRO_REPLY_ERROR);
			}
			if(rebootDefine.isConfigSynchroStandbySlot0()){
				setCommands.add(replaceReserveString(synchroCommandBase, PARAM_TARGET, STATUS_STANDBY_SLOT0));
				replySuccessStrings.add(ALAXALA_SYNCHRO_REPLY_SUCCESS);
				replyErrorStrings.add(ALAXALA_SYNCHRO_REPLY_ERROR);
			}
			if(rebootDefine.isConfigSynchroStandbySlot1()){
				setCommands.add(replaceReserveString(synchroCommandBase, PARAM_TARGET, STATUS_STANDBY_SLOT1));
				replySuccessStrings.add(ALAXALA_SYNCHRO_REPLY_SUCCESS);
				replyErrorStrings.add(ALAXALA_SYNCHRO_REPLY_ERROR);
			}
		}
		return true;
	}
	/**
	 * 予約文字列の置き換え処理を行います。
	 * @param baseString 置き換え文字を含む文字列
	 * @param reserveString 置き換え対象文字列
	 * @param replaceString 置き換え文字列
	 * @return 変換後文字列(変換できない場合はbaseStringをそのまま戻す)
	 */
	private String replaceReserveString(String baseString, String reserveString, String replaceString){
		// Any null or empty argument returns baseString unchanged. Only the first occurrence is
		// replaced, and when the marker is missing the input comes back as it was.
		if(baseString == null || baseString.length() <= 0 ||
				reserveString == null || reserveString.length() <= 0 ||
				replaceString == null || replaceString.length() <= 0){
			return baseString;
		}
		StringBuffer buffer = new StringBuffer(baseString);
		int pos = 0;
		if(buffer != null && (pos = buffer.indexOf(reserveString)) != -1){
			// reserveStringをreplaceStringに変換する
			buffer = buffer.replace(pos, pos + reserveString.length(), replaceString);
		}else{
			buffer = null;
		}
		if(buffer == null){
			return baseString;
		}else{
			return new String(buffer);			
		}
	}
	/**
	 * Telnetでログインをおこないます。
	 * すでにTelnetが接続されている場合は、trueを戻します。
	 * @return true.接続成功 false.接続失敗
	 */
	private boolean telnetLogin(){
		// The thread's listener is always removed here, even if the session is already open, so
		// callers must add their listener again.
		try{
			thread.removeThreadEventListener();
		} catch(Exception e){}
		// *** Login処理
		if(thread.isConnected() == false){
			SACDeviceInfo deviceInfo = new SACDeviceInfo(machineName, loginDefine);
			try{
				deviceInfo.addRTTelnetListener(rtTelnetListener);
			} catch (TooManyListenersException tmle) {
				// Listener取得逸脱エラーログ出力
				writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));
			}
			if(deviceInfo.execute(thread) == false){
				sendLoginFailedLogOfTelnet(ipAddress);
				// 実行終了ログ出力（結果NG）
				writeDebugExecuteEndLog(ipAddress, 1);
				return false;
			}
			// デバイス定義とコンフィグの定義を確認
			if(!machineName.equals(deviceInfo.getMachineName())){
				// デバイス定義とコンフィグの定義が不一致です。
				MessageFormat fmt = new MessageFormat(res.getString("Message.UnmatchDeviceName"));
				Object[] obj = {
						(new String(machineName)),
						(new String(deviceInfo.getMachineName()))
				};
				SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(thread.getHostName(), 
						1, 4, executeNumber);
				if(rtResultListener != null){
					rtResultListener.notifyResultLog(rtResultLogObject);
				}
				sendTelnetLog(ipAddress, (System.getProperty("line.separator") + (fmt.format(obj))), 2);
				sendLoginFailedLog(ipAddress);
				// 切断
				thread.disconnect();
				// 実行終了ログ出力（結果NG）
				writeDebugExecuteEndLog(ipAddress, 2);
				return false;	
			}
		}
		return true;
	}
	/**
	 * Logs the message, updates progress, and sends the end log and the result log with the same
	 * boolean.
	 */
	private void sendEndExecute(String message, boolean bResult){
		notifyTelnetLog(ipAddress, message, 1);
		if(rtProgressListener != null){
			// プログレス表示更新(コマンド実行後に呼ばないと％の表示が対応しない)
			rtProgressListener.notifyProgress();
		}
		sendEndTelnetLog(ipAddress, bResult);
		sendResultLog(ipAddress, bResult);

	}
	/**
	 * The log entry is dropped when no Telnet log listener is registered.
	 */
	private void notifyTelnetLog(String ipAddress, String message, int type){
		SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress, message, type);
		if(rtTelnetListener != null){
			rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		}
	}
	/**
	 * config modeに変換する処理を行います。
	 * @return true.成功 false.失敗
	 */
	boolean changeGlobalConfigMode(){
		// Enters configuration mode in the same way as execute, with "#" as the success reply, and
		// detaches the ChangeMode listener afterwards.
		boolean result = true;
		if(changeMode == null){
			changeMode = new ChangeMode(machineName, loginDefine);
		}
		changeMode.addTelnetListener(thread);
		String[] successString = {"#"};
		changeMode.setReplyMsgChangeSuccess(successString);
		if(!changeMode.changeConfigureMode(thread)){
			result = false;
		}
		changeMode.removeThreadRTTelnetListener();
		return result;
	}
	/**
	 * admin modeに戻す処理を行います。
	 * @return 常にtrue
	 */
	boolean changeAdminMode(){
		// A command is sent only when ChangeMode reports global config mode: "quit" for the
		// isAtiAwPlus family and "end" for the others.
		if(changeMode != null && changeMode.getNowTelnetLoginMode().equals(ChangeMode.AWPULUS_MODE.GLOBAL_CONFIG)){
			if(isAtiAwPlus){
				thread.sendCommand("quit");					
			}else{
				thread.sendCommand("end"); //admin modeに戻す
			}
		}
		return true;
	}
	/**
	 * 指定された文字列をすべて取り除いた後に、文字が残るかを確認
	 * @param strArray 取り除く文字列
	 * @param str 確認対象の文字列
	 * @return true.文字が残る false.文字が残らない
	 */
	private boolean isExistString(final String[] strArray, final String str){
		// Whitespace is removed from both sides, then every occurrence of each pattern is removed
		// in array order. The method returns true if any character is left.
		boolean result = true;
		StringBuilder builder = new StringBuilder(str.replaceAll("\\s", ""));
		for(int i = 0; i < strArray.length; i++){
			String targetStr = strArray[i].replaceAll("\\s", "");
			int pos = 0;
			while(pos != -1){
				if((pos = builder.indexOf(targetStr)) != -1){
					builder = builder.replace(pos, pos + targetStr.length(), "");
				}
			}
		}
		if(builder.toString().equals("")){
			result = false;
		}
		return result;
		
	}
	/**
	 * ファイル定義を設定します。
	 * @param fileDefine
	 */
	public void setFileDefine(SACFileDefine fileDefine){
		// The definition is only stored; no method in this class reads fileDefine.
		this.fileDefine = fileDefine;
	}
}
