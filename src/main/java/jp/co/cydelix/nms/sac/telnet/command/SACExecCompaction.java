/*
 * Sends one compaction command to a device over an existing or newly opened session and decides
 * success from the reply text alone. The intended order is setCompactionInfo, then
 * createCommandList, then execute. createCommandList builds compactionCommand, and execute reads
 * its first entry. execute logs in and checks the device name only when the thread is not yet
 * connected. It then swaps in its own thread listener, sends the command and polls every second
 * until endComapctionCommand is set. sacCheckFileVersion_notifyTelnetEngine sets that flag when
 * the reply is matched, and sacCheckFileVersion_notifyDisconnectTelnet sets it when the session
 * drops. result holds "true" or "false", or stays null if the session drops first.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.List;
import java.util.TooManyListenersException;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.cgdefine.CompactionInfo;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

/**
 * 圧縮コマンドを実行し、その応答から結果を判定する。自動判断はしない
 */
public class SACExecCompaction extends SACTelnetCommandBase {
	/**　コマンド数　*/
	static final int COMMAND_NUMBER = 6;
	/** ipAddress */
	String ipAddress = null;
	/**　実行結果　*/
	String result = null;
	/**　スレッド*/
	SACTelnetThread thread = null;
	/**　コマンド総数　*/
	Integer commandNumber = null;
	/**　現在進行中のコマンド番号　*/
	Integer nowCommandNumber = null;
	/**　圧縮コマンドリスト　*/
	List< List<String> > compactionCommand = null;
	/**　圧縮コマンド・応答　*/
	CompactionInfo compactionInfo = null;
	/**　Telnet送受信用バッファ　*/
	String	tempMessage = "";
	/**　圧縮コマンド・応答終了フラグ　*/
	boolean endComapctionCommand = false;
	
	/**
	 * コンストラクタ<BR>
	 * <B>説明</B><BR>
	 * デバイス名を保持<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param machineName マシン名
	 * @param loginDefine ログイン定義
	 */
	public SACExecCompaction(String machineName, SACLoginDefine loginDefine){
		super(machineName,loginDefine);
		setCommandNumber(COMMAND_NUMBER);
	}

	/**
	 * 実行制御<BR>
	 * <B>説明</B><BR>
	 * Telnetコマンド実行制御<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param thread スレッド
	 * @return　true:正常終了　false:異常終了
	 */
	@Override
	public boolean execute(SACTelnetThread thread){
		// The host name is kept in ipAddress because the reception and disconnect handlers later
		// log against it without access to the thread argument.
		ipAddress = new String(thread.getHostName());
		this.thread = thread;
		
		writeDeugExecuteStartLog(ipAddress);
		setTimeoutCount(thread.getTelnetTimeoutCount());
		
		// 接続されていない場合は、装置名判定コマンドを実行
		if(!thread.isConnected()){
			// No session yet: this runs the device-name command on the same thread, which performs
			// the login and reads back the machine name.
			SACDeviceInfo deviceInfo = new SACDeviceInfo(machineName,loginDefine);
			try{
				// Telnet logs from the device-name command go to this command's listener; if that
				// registration fails, the run goes on without them.
				deviceInfo.addRTTelnetListener(rtTelnetListener);
			}catch(TooManyListenersException tmle){
				writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));
				// ここは無視してかまわない
			}
			// A failed login or identification ends the run with false before any compaction
			// command is sent.
			if(!deviceInfo.execute(thread)) {
				sendLoginFailedLogOfTelnet(ipAddress);
				writeDebugExecuteEndLog(ipAddress,1);
				return false;
			}
			// 機種名のチェック
			// 選択された機種名とログインして取得した機種名を比較する。
			if(!machineName.equals(deviceInfo.getMachineName())) {
				MessageFormat fmt = new MessageFormat(res.getString("Message.UnmatchDeviceName"));
				Object obj[] = { new String(machineName) , new String(deviceInfo.getMachineName())};
				SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(thread.getHostName(), 1, 4, executeNumber);
				if(rtResultListener != null)
					rtResultListener.notifyResultLog(rtResultLogObject);
				sendTelnetLog(ipAddress ,
							new StringBuilder().append(System.getProperty("line.separator")).append(fmt.format(obj)).toString(),
							2);
				sendLoginFailedLog(ipAddress);
				thread.disconnect();
				writeDebugExecuteEndLog(ipAddress,2);
				return false;
			}
		}
		
		//----------------------------------------------------------
		//  リスナー再設定　圧縮コマンド用のリスナーに差し替える
		//----------------------------------------------------------
		try{
			// The previous thread listener is removed and this command's listener is added; any
			// exception from either step is swallowed, so execution continues regardless.
			thread.removeThreadEventListener();
			thread.addThreadEventListener(new sacExecCompaction_SACTelnetMessageListener(this));
		}catch(Exception e){}
		
		//----------------------------------------------------------
		//  圧縮コマンドの実行
		//----------------------------------------------------------
		// 圧縮コマンドを List から取得
		List<String> oneCommand = compactionCommand.get(0);
		// The wait-timer count is cleared just before sending; the reception handler clears it
		// again on every message received.
		clearwaitTimerCount();
		// コマンドの送信
		thread.sendCommand(oneCommand.get(0));
		// The polling loop runs only when the base class execute returns true; otherwise false is
		// returned at once.
		if(super.execute(thread)){
			// リスナー経由の通知にて、受信データを解析・ログ送信
			while(!endComapctionCommand) {
				// The loop has no exit of its own; it ends only when a reception or disconnect
				// handler sets endComapctionCommand.
				commandWait(1000L);		// 1秒スリープ
			}
			writeDebugExecuteEndLog(ipAddress,3);
			// Boolean.valueOf yields true only for "true", so a null result (session dropped
			// before any reply) returns false.
			return(Boolean.valueOf(result).booleanValue());
		}else{
			writeDebugExecuteEndLog(ipAddress,4);
			return false;
		}
	}

	/**
	 * 送信メッセージリスト作成<BR>
	 * <B>説明</B><BR>
	 * 送信メッセージリストを作成<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param ipAddress IPアドレス
	 * @return　true:正常終了　false:異常終了
	 */
	@Override
	public boolean createCommandList(String ipAddress){
		// デバッグログ
		writeDebugCreateCommandStartLog(ipAddress);

		// 送信開始ログ
		sendStartTelnetLog(ipAddress);

		// 圧縮コマンド情報が未設定の場合はエラー
		if(compactionInfo == null){
			// Without compaction data, failure is reported through the telnet, progress, end and
			// result logs, and compactionCommand stays null.
			SACRTTelnetLogObject rtTelnetObject =
									new SACRTTelnetLogObject(ipAddress,
														res.getString("Message.Error.CreateCommand"),
														1);
			if(rtTelnetListener != null)
				rtTelnetListener.notifyTelnetLog(rtTelnetObject);
			if(rtProgressListener != null)
				rtProgressListener.notifyProgress();
			// 送信終了ログ
			sendEndTelnetLog(ipAddress,false);
			// 結果ログ
			sendResultLog(ipAddress,false);
			writeDebugCreateCommandEndLog(ipAddress,1);
			return false;
		}
		
		//----------------------------------------------------------
		//  圧縮コマンド生成
		//----------------------------------------------------------
		// Telnetコマンド送信リスト
		compactionCommand =  new Vector<List<String>>();
		// Telnetコマンド
		List<String>oneCommand =  new Vector<String>(3);
		// コマンドを List に設定
		oneCommand.add(compactionInfo.getCompactionCommand());	// 分断圧縮コマンド
		// Each command entry holds three strings: index 0 is the command sent, index 1 the success
		// reply and index 2 the error reply, which the reception handler searches for.
		oneCommand.add(compactionInfo.getReplySuccessString());	// 正常終了応答
		oneCommand.add(compactionInfo.getReplyErrorString());	// 異常終了応答
		// 追加
		compactionCommand.add(oneCommand);
		// 分断圧縮コマンド数を保持(1つのみ)
		commandNumber = new Integer(compactionCommand.size());
		// 現在進行中のコマンド番号;最初なので、0をセット
		nowCommandNumber = new Integer(0);
		
		// At this point commandNumber is always 1 and nowCommandNumber 0, since only one entry is
		// ever added.
		writeDebugCreateCommandEndLog(ipAddress,2);
		return true;
	}

	/**
	 * setterメソッド群
	 */
	//**************************************************************************************************
	/**
	 * 機種名セッター<BR>
	 * <B>説明</B><BR>
	 * 対象機種名をセット<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param machineName 機種名
	 */
	@Override
	public void setMachineName(String machineName){
		this.machineName = machineName;
	}
	/**
	 * 機種名ゲッター<BR>
	 * <B>説明</B><BR>
	 * 対象機種名を取得<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @return 機種名
	 */
	@Override
	public String getMachineName(){
		return machineName;
	}

	/**
	 * Telnetエンジンからの通知
	 * @param message 受信メッセージ
	 */
	void sacCheckFileVersion_notifyTelnetEngine(String message)
	{
		SACRTTelnetLogObject rtTelnetObject = null;		// Telnetログ
		
		// タイムアウトのカウントをクリア
		clearwaitTimerCount();
		
		String receiveMessage = "";		// 受信メッセージ
		
		// SSHのエスケープシーケンス対策
		if(isEscapeSequence(message)) {
			// For an escape-sequence message the first three characters are dropped, so only the
			// text after them is logged and parsed.
			receiveMessage = message.substring(3);
		} else {
			receiveMessage = message;
		}
		
		// Telnetライブラリの受信メッセージをログに出力する
		rtTelnetObject = new SACRTTelnetLogObject(ipAddress, receiveMessage, 1);
		// Every received chunk is logged as it arrives, before any prompt check; this listener is
		// called without a null check.
		rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		
		// useSecureNowがTRUEになったら、『プロンプト』というロジックのみ行う
		// TELNETでもSSHでも、共通処理とする
		if(useSecureNow) {
			// プロンプトの場合は、プロンプトキャラクタで終了している文章になる
			if(receiveMessage.indexOf(thread.getPromptString()) != -1) {
				// While useSecureNow is set, messages are only scanned for the prompt. The message
				// holding the prompt clears the flag but is not added to tempMessage, so parsing
				// starts with the next message.
				useSecureNow = false;
			}
			
		// 処理を行う文章
		} else {
			// 受信データをチェックするために、テンポラリに一旦追加
			tempMessage += receiveMessage;
			
			// 一行の受信が終わるまで(プロンプトまで来るまで)は、ログ発行しない
			if(tempMessage.indexOf(thread.getPromptString()) == -1)
				return;
			
			//--------------------------------------------------------
			// 応答が正常か異常かをチェック
			//--------------------------------------------------------
			
			// コマンドを番号で取得
			List<String>oneCommand = compactionCommand.get(nowCommandNumber);
			// Chunks accumulate in tempMessage until the prompt appears. For example, with success
			// reply "OK" and prompt "#", the chunks "O", "K" and "\n#" are parsed only when the
			// third arrives. The success text is tested first, so if both replies appear, the run
			// counts as a success.
			if(tempMessage.indexOf(oneCommand.get(1)) != -1) {				// 圧縮コマンドが正常終了している場合
				// Both the success and the error branch fall through to the completion steps
				// below; only text matching neither reply clears the buffer and keeps waiting.
				result = new String("true");
				waitFlag = true;
				// 設定したテンポラリバッファを空にする
				tempMessage = "";
			}else if(tempMessage.indexOf(oneCommand.get(2)) != -1) {			// 圧縮コマンドが異常終了している場合
				result = new String("false");
				waitFlag = true;
				// 設定したテンポラリバッファを空にする
				tempMessage = "";
			}else{
				// チェックテンポラリバッファを空にする
				tempMessage = "";
				// 待機フラグを発行しない
				return;
			}
			
			//--------------------------------------------------------
			// 全コマンドの実行終了
			//--------------------------------------------------------
			setSuccessExecute(true);
			// 全体の進捗率を加算
			if(rtProgressListener != null)
				rtProgressListener.notifyProgress();
			// 送信終了ログ
			sendEndTelnetLog(ipAddress,Boolean.valueOf(result).booleanValue());
			// 結果ログ
			sendResultLog(ipAddress,Boolean.valueOf(result).booleanValue());
			//全コマンド送信終了
			endComapctionCommand = true;
		}
	}
	
	/**
	 * 切断されたときの処理
	 */
	void sacCheckFileVersion_notifyDisconnectTelnet()
	{
		// 正常終了していた場合は何もしない
		if(getSuccessExecute()) {
			// setSuccessExecute(true) is called after either reply is matched, so a disconnect
			// after an error reply is ignored here as well.
			return;
		}
		// ログ送出
		sendTelnetLog(	ipAddress,
						new StringBuilder().append(System.getProperty("line.separator")).append (res.getString("Message.Telnet.Disconnect")).toString(),
						1);
		// 全体の進捗率を加算
		if(rtProgressListener != null)
			rtProgressListener.notifyProgress();
			
		// 送信終了ログ
		sendEndTelnetLog(ipAddress,false);
		// 結果ログ
		sendResultLog(ipAddress,false);
		
		// endComapctionCommand releases the polling loop in execute; with result still null,
		// execute then returns false.
		waitFlag = true;
		//全コマンド送信終了
		endComapctionCommand = true;
	}
	
	/**
	 * setCompactionInfo<BR>
	 * <B>説明</B><BR>
	 * 圧縮コマンドデータをセットする　
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param compactionInfo 圧縮コマンドデータ
	 */
	public void setCompactionInfo(CompactionInfo compactionInfo){
		// Must be set before createCommandList, which otherwise reports an error and returns
		// false.
		this.compactionInfo = compactionInfo;
	}
}
