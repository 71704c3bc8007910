/*
 * Deletes the selected firmware, patch and help files from a device's flash memory over telnet.
 * createCommandList turns the three delete flags and the DeleteFileCommandInfo into a queue of
 * four-string entries: command, success reply, error reply and warning reply. execute logs in if
 * needed, routes incoming text to sacDeleteFileOnFlash_notifyTelnetEngine, sends the first command
 * and then blocks until endDeleteCommand is set. The callback answers confirmation prompts with
 * "y", classifies each reply once the prompt arrives, and sends the next entry; after the last one
 * it polls "show flash" until compaction ends, then reports the result. AlaxalA devices take a
 * single-step path through checkAlaxalATelnetMessage instead. Callers must set the flags and
 * command info, then call createCommandList before execute.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TooManyListenersException;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.cgdefine.DeleteFileCommandInfo;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACDeviceInfo9424TSP;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

/**
 * フラッシュメモリファイルの削除を行うクラス<br>
 * プロンプト返信またはタイムアウトするまで待ってから<br>
 * 次のコマンドを実行する<br>
 */
public class SACDeleteFileOnFlash extends SACTelnetCommandBase {

	/**
	 * コマンド数
	 */
	static final int COMMAND_NUMBER = 5;

	/**
	 * テルネットコマンドリスト
	 */
	List<List<String>> deleteCommand = null;

	/**
	 * IPアドレス(ログ出力用)
	 */
	String ipAddress = "";

	/**
	 * テルネットコマンド数
	 */
	Integer commandNumber = null;

	/**
	 * 現在のテルネットコマンド実行数
	 */
	Integer nowCommandNumber = null;

	/**
	 * 実行結果("true"/"false")
	 */
	String result = "";

	/**
	 * メインファームウェア削除実行フラグ
	 */
	boolean deleteFirm = false;

	/**
	 * パッチファイル削除実行フラグ
	 */
	boolean deletePatch = false;

	/**
	 * ヘルプファイル削除実行フラグ
	 */
	boolean deleteHelp = false;

	/**
	 * フラッシュメモリのコンパクション実行の有無
	 */
	boolean checkCompaction = false;

	/**
	 * フラッシュメモリのコンパクション実行の終了フラグ
	 */
	boolean finishCompactionFlag = false;

	/**
	 * ファイル削除処理の終了フラグ
	 */
	boolean endDeleteCommand = false;

	/**
	 * show flashコマンド送信時のレスポンスを一時的に格納する変数<br>
	 */
	String tempFlashLog = "";

	/**
	 * 警告が返ってきたときに true
	 */
	boolean warningFlag = false;

	/**
	 * テルネット通信スレッド
	 */
	SACTelnetThread thread = null;

	/**
	 * コマンド情報クラス
	 */
	DeleteFileCommandInfo deleteCommandInfo = null;

	/**
	 * テルネットからの内容を一時的に保存しておく変数
	 */
	String tempMessage = "";

	/**
	 * 確認問い合わせの検出文字列
	 */
	static final String RESTART_REQUEST = "?";

	/**
	 * ログインクラス
	 */
	SACLoginInfoManager loginInfo = null;

	/**
	 * AlaxalAかどうか
	 */
	boolean isAlaxalA = false;

	/**
	 * AWPLUSかどうか
	 */
	boolean isAwPlus = false;

	/**
	 * y送信回数
	 */
	int sendYCount = 0;

	/**
	 * SACDeleteFileOnFlashクラスのインスタンスを生成する
	 * @param machineName テルネット環境設定ファイルの機器名称(Key of IPアドレス・テルネット環境設定 ini file)
	 * @param loginDefine SACLoginDefine (平文ログイン情報を持ったクラス)
	 */
	public SACDeleteFileOnFlash(String machineName, SACLoginDefine loginDefine) {
		// isAlaxalA and isAwPlus are fixed here from the constructor's machineName, so a later
		// setMachineName call does not change which reply-handling path is taken.
		super(machineName, loginDefine);
		setCommandNumber(COMMAND_NUMBER);
		loginInfo = new SACLoginInfoManager();
		loginInfo.setDefineMachineName(machineName);
		isAlaxalA = loginInfo.isSupportdAlaxalaDevice();
		isAwPlus = loginInfo.isSupportdAwPlusDevice();
		sendYCount = 0;
	}

	/**
	 * テルネットコマンド実行<br>
	 * @param telnetThread SACTelnetThread (テルネット実行クラス)
	 * @return 実行に成功したらtrue,失敗・タイムアウトしたらfalse
	 */
	@Override
	public synchronized boolean execute(SACTelnetThread telnetThread){

		//テルネットスレッド保持
		thread = telnetThread;

		//コネクションタイムアウトを設定
		setTimeoutCount(telnetThread.getTelnetTimeoutCount());

		//ログ出力用IPアドレスセット
		ipAddress = new String(telnetThread.getHostName());

		//デバッグログ出力
		writeDeugExecuteStartLog(ipAddress);

		//テルネット実行
		if(!telnetThread.isConnected()){
			// Logs in only when the thread is not yet connected; the registered listener forwards
			// that login's telnet output into this command's log.
			SACDeviceInfo deviceInfo = new SACDeviceInfo(machineName,loginDefine);
			try{
				deviceInfo.addRTTelnetListener(rtTelnetListener);
			}catch(TooManyListenersException tmle){
				//デバッグログ出力
				writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));
			}
			if(!deviceInfo.execute(telnetThread)){
				//親にログ出力依頼
				sendLoginFailedLogOfTelnet(ipAddress);
				//デバッグログ出力
				writeDebugExecuteEndLog(ipAddress,1);
				return false;
			}
			// The device must report the same name as the configured machineName; on a mismatch
			// the failure is logged, the session is disconnected, and no delete command is sent.
			if(!machineName.equals(deviceInfo.getMachineName())){
				MessageFormat fmt = new MessageFormat(res.getString("Message.UnmatchDeviceName"));
				Object[] obj = {new String(machineName),new String(deviceInfo.getMachineName())};
				//実行結果ログを送信
				SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(telnetThread.getHostName(),1,4,executeNumber);
				if(rtResultListener != null){
					rtResultListener.notifyResultLog(rtResultLogObject);
				}
				//実行ログを送信
				sendTelnetLog(ipAddress,new StringBuilder(String.valueOf(System.getProperty("line.separator"))).append(fmt.format(obj)).toString(),2);
				//ログイン失敗でテルネットログも送信
				sendLoginFailedLog(ipAddress);
				//disconnectTelnet
				telnetThread.disconnect();
				//デバッグログ出力
				writeDebugExecuteEndLog(ipAddress,2);
				return false;
			}
		}

		//テルネット実行クライアント登録
		try{
			// Replaces any previous listener so that replies reach this instance's callback; a
			// failure here is swallowed and the command is still sent.
			telnetThread.removeThreadEventListener();
			telnetThread.addThreadEventListener(new sacDeleteFileOnFlash_SACTelnetMessageListener(this));
		}catch(Exception e){
		}

		//telnet送信
		List<String> oneCommand = deleteCommand.get(0);
		// Relies on createCommandList having returned true, so entry 0 exists; index 0 of an entry
		// is the command text itself.
		telnetThread.sendCommand(oneCommand.get(0));

		//待ち処理(プロンプト返信またはタイムアウトするまで待つ)
		boolean superResult = super.execute(telnetThread);
		// super.execute waits for the prompt or a timeout; only when it succeeds does this loop
		// poll every second for endDeleteCommand, which the message or disconnect callbacks set.
		if(superResult){
			while(!endDeleteCommand){
				commandWait(1000);
			}
		}

	    //デバッグログ出力
	    writeDebugExecuteEndLog(ipAddress,3);

		// result holds "true" or "false" as text; if no reply was ever classified it stays "",
		// which Boolean parses as false.
		return (new Boolean(result)).booleanValue();
	}



	/**
	 * テルネットコマンドを作成する<br>
	 * @param ipAddress static String (ログ出力用IPアドレス)
	 * @return 作成に成功したらtrue、失敗したらfalse
	 */
	@Override
	public boolean createCommandList(String ipAddress) {

		//デバッグログ出力
		writeDebugCreateCommandStartLog(ipAddress);

		// Every entry added below has four strings in the order command, success, error, warning,
		// because the callbacks read them by indices 0 to 3.
		deleteCommand = new Vector<List<String>>();

		//開始ログ送信
		sendStartTelnetLog(ipAddress);

		//実行コマンドリスト作成
		if(deleteCommandInfo == null){
			//作成失敗ログ送信
			SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress,res.getString("Message.Error.CreateCommand"),1);
			if(rtTelnetListener != null){
				rtTelnetListener.notifyTelnetLog(rtTelnetObject);
			}

			//進捗通知ログ送信
			if(rtProgressListener != null){
				rtProgressListener.notifyProgress();
			}

			//終了ログ送信
			sendEndTelnetLog(ipAddress,false);
			//実行結果ログ送信
			sendResultLog(ipAddress,false);
			//デバッグログ出力
			writeDebugCreateCommandEndLog(ipAddress,1);
			return false;

		}else{
			//メインファーム削除コマンド
			List<String> commands;
			List<String> replySuccesses;
			List<String> replyErrors;
			List<String> replyWarnings;

			if(deleteFirm){
				List<String> firmCommand = new Vector<String>(4);

				commands = deleteCommandInfo.getFirmDeleteCommands();
				replySuccesses = deleteCommandInfo.getFirmDeleteReplySuccessStrings();
				replyErrors = deleteCommandInfo.getFirmDeleteReplyErrorStrings();
				replyWarnings = deleteCommandInfo.getFirmDeleteReplyWarningStrings();
				// The AlaxalA entry keeps only the command and the warning string, with empty
				// placeholders for success and error, since checkAlaxalATelnetMessage reads only
				// index 3.
				if(isAlaxalA){
					if((commands != null) && (replyWarnings != null)){
						String command = commands.get(0);
						String warning = replyWarnings.get(0);
						if((command != null) && (warning != null)){
							firmCommand.add(command.toString());
							firmCommand.add("");
							firmCommand.add("");
							firmCommand.add(warning.toString());
							deleteCommand.add(firmCommand);
						}
					}
				}else{

					if( (commands != null) && (replySuccesses != null) &&
					    (replyErrors != null) && (replyWarnings != null) ){

						// Other devices use element 0 of each list. 9424T/SP needs at least two
						// elements per list and uses element 0 when isFirmVersion100 accepts the
						// current firmware version, otherwise element 1. If any chosen string is
						// null, no firmware entry is added.
						if(!machineName.equals("9424T/SP")){
							if( ( commands.size() > 0 ) && (replySuccesses.size() > 0) &&
								(replyErrors.size() > 0)   && (replyWarnings.size() > 0) ){

								String command = commands.get(0);
								String success = replySuccesses.get(0);
								String error = replyErrors.get(0);
								String warning = replyWarnings.get(0);
								if( (command != null) && (success != null) &&
									(warning != null) && (error != null) ){
									firmCommand.add(command);
									firmCommand.add(success);
									firmCommand.add(error);
									firmCommand.add(warning);
									deleteCommand.add(firmCommand);
								}
							}
						}else{
							if( ( commands.size() > 1 ) && (replySuccesses.size() > 1) &&
								(replyErrors.size() > 1)  && (replyWarnings.size() > 1) ){
								if(SACDeviceInfo9424TSP.isFirmVersion100(this.getCurrentFirmwareVersion())){
									String command = commands.get(0);
									String success = replySuccesses.get(0);
									String error = replyErrors.get(0);
									String warning = replyWarnings.get(0);
									if( (command != null) && (success != null) &&
										(warning != null) && (error != null) ){
										firmCommand.add(command);
										firmCommand.add(success);
										firmCommand.add(error);
										firmCommand.add(warning);
										deleteCommand.add(firmCommand);
									}
								}else{
									String command = commands.get(1);
									String success = replySuccesses.get(1);
									String error = replyErrors.get(1);
									String warning = replyWarnings.get(1);
									if( (command != null) && (success != null) &&
										(warning != null) && (error != null) ){
										firmCommand.add(command);
										firmCommand.add(success);
										firmCommand.add(error);
										firmCommand.add(warning);
										deleteCommand.add(firmCommand);
									}
								}
							}
						}
					}
				}
			}

			//パッチファイル削除コマンド
			if(deletePatch){
				// Unlike the firmware entry, the patch and help entries are built without null
				// checks on the strings from the command info.
				List<String> patchCommand = new Vector<String>(4);
				patchCommand.add(deleteCommandInfo.getPatchDeleteCommand());
				patchCommand.add(deleteCommandInfo.getPatchDeleteReplySuccessString());
				patchCommand.add(deleteCommandInfo.getPatchDeleteReplyErrorString());
				patchCommand.add(deleteCommandInfo.getPatchDeleteReplyWarningString());
				deleteCommand.add(patchCommand);
			}

			//ヘルプファイル削除コマンド
			if(deleteHelp){
				List<String> helpCommand = new Vector<String>(4);
				helpCommand.add(deleteCommandInfo.getHelpDeleteCommand());
				helpCommand.add(deleteCommandInfo.getHelpDeleteReplySuccessString());
				helpCommand.add(deleteCommandInfo.getHelpDeleteReplyErrorString());
				helpCommand.add(deleteCommandInfo.getHelpDeleteReplyWarningString());
				deleteCommand.add(helpCommand);
			}

			//作成に失敗したかどうかをチェック
			if(deleteCommand == null || deleteCommand.size() ==0){
				//作成失敗ログ送信
				SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress,res.getString("Message.Error.CreateCommand"),1);
				if(rtTelnetListener != null){
					rtTelnetListener.notifyTelnetLog(rtTelnetObject);
				}
				//進捗通知ログ送信
				if(rtProgressListener != null){
					rtProgressListener.notifyProgress();
				}
				//終了ログ送信
				sendEndTelnetLog(ipAddress,false);
				//実行結果ログ送信
				sendResultLog(ipAddress,false);
				//デバッグログ出力
				writeDebugCreateCommandEndLog(ipAddress,2);
				return false;
			}
		}

		//実行コマンド数とコマンド番号のセット
		commandNumber = new Integer(deleteCommand.size());
		nowCommandNumber = new Integer(0);

	    //デバッグログ出力
	    writeDebugCreateCommandEndLog(ipAddress,3);

		return true;

	}

	/**
	 * 実行する機種名をセット
	 * @param machineName String セットする機種名
	 */
	@Override
	public void setMachineName(String machineName){
		this.machineName = machineName;
	}

	/**
	 * 実行する機種名を取得
	 * @return String 機種名
	 */
	@Override
	public String getMachineName(){
		return machineName;
	}

	/**
	 * フラッシュメモリファイル削除フラグセット
	 * @param delete boolean フラッシュメモリ削除フラグ
	 */
	public void setDeleteFirm(boolean delete){
		deleteFirm = delete;
	}

	/**
	 * パッチファイルメモリファイル削除フラグセット
	 * @param delete boolean パッチファイルメモリ削除フラグ
	 */
	public void setDeletePatch(boolean delete){
		deletePatch = delete;
	}

	/**
	 * ヘルプファイルファイル削除フラグセット
	 * @param delete boolean ヘルプファイルメモリ削除フラグ
	 */
	public void setDeleteHelp(boolean delete){
		deleteHelp = delete;
	}

	/**
	 * SACTelnetMessageListener用のコールバックメソッド.<br>
	 * @param message SACTelnetMessageObject(Callbackイベントのonmessageで返信されるオブジェクト)
	 */
	void sacDeleteFileOnFlash_notifyTelnetEngine(String message){

		//is Alaxala
		if(isAlaxalA){
			// AlaxalA replies skip both the accumulation and the compaction logic below.
			checkAlaxalATelnetMessage(message);
			return;
		}

		// The local tempMessage only shadows the field to hold its old value while the new chunk
		// is appended.
		String tempMessage;

		//受信内容の蓄積
		if(!finishCompactionFlag){
			tempMessage = this.tempMessage;
			this.tempMessage = new StringBuilder(String.valueOf(tempMessage)).append(message).toString();
		}

		//圧縮が終了しているかチェック
		if(checkCompaction){

			boolean success = false;

			if(this.tempMessage.indexOf(thread.getPromptString())==-1){
				return;
			}

			//show flash レスポンスのerrorチェック
			if(this.tempMessage.toLowerCase().indexOf("error")!=-1){
				success = true;
			}

			if(!success){
				StringTokenizer stLine = new StringTokenizer(this.tempMessage,"\r\n");
				l1: while(stLine.hasMoreTokens()){
					String onelinetemp = stLine.nextToken();
					//show flash レスポンスのでflash実行状態チェック
					if(onelinetemp.indexOf("global operation") != -1){
						// A "global operation" line without a "none" token is skipped, so the "#"
						// test below is never applied to it.
						StringTokenizer st = new StringTokenizer(onelinetemp," ");
						String temp = "";
						while(st.hasMoreTokens()){
							temp = st.nextToken();
							if(temp.equals("none")){
								success = true;
								finishCompactionFlag = true;
								continue l1;
							}
						}
						continue;
					}

					//show flash レスポンスのでflash実行状態チェック
					if(onelinetemp.indexOf("#") != -1){
						success = true;
						finishCompactionFlag = true;
					}
				}
			}

			// When compaction is still running, the buffer is cleared and the callback waits 5
			// seconds before polling again with "sh flash".
			if(!success){
				this.tempMessage = "";
				commandWait(5*1000);
				thread.sendCommand("sh flash");
				return;
			}

			//show flashの確認のために保持したデータの削除
			checkCompaction = false;
			this.tempMessage = "";

			thread.clearReceiveLog();
			//ログ送信
			//親にログ出力依頼
			if(rtProgressListener != null)
				rtProgressListener.notifyProgress();
			//終了ログ送信
			sendEndTelnetLog(ipAddress,(new Boolean(result)).booleanValue());
			// The result code is 2 for a warning, 1 for success, and -1 for failure. Setting
			// endDeleteCommand afterwards releases the wait loop in execute.
			if(warningFlag){
				//実行結果ログ送信
				sendResultLog(ipAddress,2);
			}else{

				if((new Boolean(result)).booleanValue()){
					//実行結果ログ送信
					sendResultLog(ipAddress,1);
				}else{
					//実行結果ログ送信
					sendResultLog(ipAddress,-1);
				}
			}

			//終了ログ設定
			endDeleteCommand = true;

			return;
		}

		if(message != null){

			// Any chunk containing "?" counts as a confirmation request. The buffer is cleared,
			// the text is logged without its first three characters when it starts with an escape
			// sequence, and "y" is sent. AW+ devices get "y" with a carriage return and it is
			// counted; other devices get it without one.
			if(message.indexOf(RESTART_REQUEST) != -1){

				this.tempMessage = "";
				SACRTTelnetLogObject rtTelnetObject = null;
				if(isEscapeSequence(message)){
					rtTelnetObject = new SACRTTelnetLogObject(ipAddress,message.substring(3),1);
				}else{
					rtTelnetObject = new SACRTTelnetLogObject(ipAddress,message,1);
				}
				rtTelnetListener.notifyTelnetLog(rtTelnetObject);

				if(isAwPlus){
					thread.sendCommand("y");
					sendYCount++;
				}else{
					thread.sendCommandNoCR("y");
				}
				return;
			}

			//y or n が必要な場合
			String[] replyQuestions = getReplyQuestionStrings();
			// The loop does not stop at the first match, so each matching question string sends
			// another "y". Afterwards processing continues into the reply checks.
			for(int i = 0 ; i < replyQuestions.length; i ++){
				if(message.indexOf(replyQuestions[i]) != -1){
					if(isAwPlus){
						sendYCount++;
						thread.sendCommand("y");
					}else{
						thread.sendCommandNoCR("y");
					}
				}
			}
		}

		//待ち時間のリセット
		clearwaitTimerCount();

		SACRTTelnetLogObject rtTelnetObject = null;
		if(!finishCompactionFlag){
			if(isEscapeSequence(message)){
				rtTelnetObject = new SACRTTelnetLogObject(ipAddress,message.substring(3),1);
			}else{
				rtTelnetObject = new SACRTTelnetLogObject(ipAddress,message,1);
			}
			rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		}
		// A reply is classified only after the prompt string has arrived in the accumulated text.
		if(this.tempMessage.indexOf(thread.getPromptString())==-1){
			return;
		}

		//送信したコマンド情報を取得
		List<String> oneCommand = deleteCommand.get(nowCommandNumber);
		String replySuccessString	= oneCommand.get(1);
		String replyErrorString		= oneCommand.get(2);
		String replyWarningString	= oneCommand.get(3);

		//AR300はpromptStringで代用
		if(thread.getMachineName().indexOf("AR300")!=-1){
			// For machine names containing AR300, the prompt itself serves as the success string,
			// so reaching the prompt counts as success.
			replySuccessString = thread.getPromptString();
		}

		// For AW+, the warning string sets a warning and the error string sets failure; anything
		// else counts as success. That success is also flagged as a warning when the buffer lacks
		// " force " and no "y" was sent, for example when sendYCount is 0. Once result is "false",
		// it never returns to "true".
		if(isAwPlus){
			if(this.tempMessage.indexOf(replyWarningString) != -1){
				warningFlag = true;
				if(!result.equals("false"))
					result = "true";
			}else if(this.tempMessage.indexOf(replyErrorString) != -1){
				result = "false";
			}else{
				if(!result.equals("false"))
					result = "true";

				if(!(this.tempMessage.indexOf(" force ") != -1) && sendYCount <= 0){
					warningFlag = true;
				}
			}
		}else{
			// Other devices check success, then warning, then error. If none matches, the buffer
			// is kept and the callback waits for more text.
			if(this.tempMessage.indexOf(replySuccessString) != -1){
				if(!result.equals("false"))
					result = "true";
			}else if(this.tempMessage.indexOf(replyWarningString) != -1){
				warningFlag = true;
				if(!result.equals("false"))
					result = "true";
			}else if(this.tempMessage.indexOf(replyErrorString) != -1){
				result = "false";
			}else{
				return;
			}
		}
		// 次のコマンド送信
		this.tempMessage = "";

		// Example: with commandNumber 2 and nowCommandNumber 0, 1 > 0 holds, so entry 1 is sent.
		// On its reply 1 > 1 fails, and the final branch runs.
		if((commandNumber.intValue()-1) > nowCommandNumber.intValue()){
			nowCommandNumber = new Integer(nowCommandNumber.intValue()+1);
			oneCommand = deleteCommand.get(nowCommandNumber);
			clearwaitTimerCount();
			//コマンド送信
			thread.sendCommand(oneCommand.get(0));
			//実行結果格納
			if(!result.equals("false"))
				result = new String("true");
		}else{
			//待ち解除
			waitFlag = true;

			//成功・失敗フラグ更新(成功)
			setSuccessExecute(true);

			this.tempMessage = "";
			//一度コンパクションが終わったかどうかを「show flash」コマンドで確認する。
			checkCompaction = true;

			//「show flash」コマンドのレスポンスが送られるまで待つ
			commandWait(5*1000);
			thread.sendCommand("show flash");
		}
	}

	/**
	 * Handles AlaxalA replies for a single entry, never advancing nowCommandNumber. Each chunk is
	 * logged and accumulated, and any "?" is answered with "y" plus a carriage return. Once the
	 * prompt arrives, the warning string means success with a warning. Otherwise, after the listed
	 * unnecessary strings are removed, exactly two lines must remain: the echoed "y" and a line
	 * containing the prompt. Any other shape is a failure.
	 */
	void checkAlaxalATelnetMessage(String receiveMessage){
		//待ち時間のリセット
		clearwaitTimerCount();

		SACRTTelnetLogObject rtTelnetObject = null;
		if(isEscapeSequence(receiveMessage)){
			rtTelnetObject = new SACRTTelnetLogObject(ipAddress,receiveMessage.substring(3),1);
		}else{
			rtTelnetObject = new SACRTTelnetLogObject(ipAddress,receiveMessage,1);
		}
		rtTelnetListener.notifyTelnetLog(rtTelnetObject);

		tempMessage = tempMessage + receiveMessage;

		//y or n が必要な場合
		if(tempMessage.indexOf(RESTART_REQUEST) != -1){
			tempMessage = "";
			thread.sendCommand("y");
			return;
		}

		if(tempMessage.indexOf(thread.getPromptString())==-1){
			return;
		}

		//送信したコマンド情報を取得
		List<String> oneCommand = deleteCommand.get(nowCommandNumber);
		String replyWarningString	= oneCommand.get(3);

		if(tempMessage.indexOf(replyWarningString) != -1){
			// Unlike the main callback, result is overwritten here rather than kept at "false"
			// once set.
			result = "true";
			warningFlag = true;

		}else{
			//不要な文字列を消す
			List<String> unnessaryStringList = SACLoginInfoManager.getAlaxalaUnnecessaryStringList();
			for(String unnecessaryString : unnessaryStringList){
				tempMessage = eraseUnnecessaryString(tempMessage,unnecessaryString);
			}

			StringTokenizer st = new StringTokenizer(tempMessage,"\r\n");
			if(st.countTokens() != 2){
				//２行以外は失敗
				result = "false";
			}else{
				String firstString = st.nextToken();
				String secondToken = st.nextToken();
				if(firstString.equals("y") && secondToken.indexOf(thread.getPromptString()) != -1){
					result = "true";
				}else{
					result = "false";
				}
			}
		}

		//進捗通知ログ送信
		if(this.rtProgressListener != null){
			rtProgressListener.notifyProgress();
		}

		//終了ログ送信
		sendEndTelnetLog(ipAddress,(new Boolean(result)).booleanValue());

		if(warningFlag){
			sendResultLog(ipAddress,2);
		}else{
			if((new Boolean(result)).booleanValue()){
				//実行結果ログ送信
				sendResultLog(ipAddress,1);
			}else{
				//実行結果ログ送信
				sendResultLog(ipAddress,-1);
			}
		}
		// Both flags are set: waitFlag releases the base wait and endDeleteCommand releases the
		// loop in execute.
		waitFlag = true;
		endDeleteCommand = true;
	}

	/**
	 * SACTelnetDisconnectListener用のコールバックメソッド.<br>
	 */
	public void sacDeleteFileOnFlash_notifyDisconnectTelnet(){

		// A disconnect after the last reply was classified simply ends the wait. Otherwise the
		// disconnect is logged and reported as a failed execution.
		if(getSuccessExecute()){
			endDeleteCommand = true;
			return;
		}

		//ログ出力
		sendTelnetLog(ipAddress, new StringBuilder(String.valueOf(System.getProperty("line.separator"))).append(res.getString("Message.Telnet.Disconnect")).toString(), 1);
		//進捗通知ログ送信
		if(rtProgressListener != null){
			rtProgressListener.notifyProgress();
		}
		//終了ログ送信
		sendEndTelnetLog(ipAddress,false);
		//実行結果ログ送信
		sendResultLog(ipAddress,false);

		//待ち解除
		endDeleteCommand = true;
		waitFlag = true;

	}

	/**
	 * ファイル削除用コマンド情報のセット<br>
	 */
	public void setDeleteFileCommandInfo(DeleteFileCommandInfo commandInfo){
		// The command info must be set before createCommandList; if it is null, list creation
		// fails and reports the error.
		deleteCommandInfo = commandInfo;
	}
}
