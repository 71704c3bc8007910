/*
 * Checks for files on a target device by sending one command over telnet and searching the reply
 * text. The caller sets the size-check info, builds the command with createCommandList, registers
 * the listener with addTelnetListener, then calls getFilesInfo, which sends the command and waits
 * in the base class until the listener sees the prompt or a disconnect. existFile only searches
 * the text gathered by that call.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.common.cgdefine.CheckTransferFileSizeInfo;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

/**
 * 転送ファイル存在チェッククラス
 */
public class CheckFileExist extends SACTelnetCommandBase {

	/** 転送ファイルサイズ確認用情報 */
	CheckTransferFileSizeInfo checkTransferFileSizeInfo = null;
	
	/** ターゲット装置と接続しているSACTelnetThreadオブジェクト */
	SACTelnetThread thread = null;
	
	/** ターゲット装置のIPアドレス */
	String ipAddress = "";
	
	/** Telnetコマンド結果 */
	String telnetMessage = "";
	
	/** ファイル確認用コマンド文字列 */
	String fileCheckCommand = "";
	
	/** Telnet切断判定 */
	boolean disconnectTelnet = false;
	
    /**
     * コンストラクタ
     * @param		machineName			ターゲット装置名
     * @param		loginDefine			ログイン定義
     */
	public CheckFileExist(String machineName, SACLoginDefine loginDefine) {
		super(machineName, loginDefine);
	}
	
    /**
     * 転送ファイルサイズ確認用情報のセッタメソッド
     * @param		checkTransferFileSizeInfo		転送ファイルサイズ確認用情報
     */
	public void setCheckTransferFileSizeInfo(
			CheckTransferFileSizeInfo checkTransferFileSizeInfo) {
		this.checkTransferFileSizeInfo = checkTransferFileSizeInfo;
	}
    
	/**
	 * リスナ追加メソッド
	 * @param		thread			SACTelnetThreadオブジェクト
	 */
	public void addTelnetListener(SACTelnetThread thread) {
		try {
			thread.removeThreadEventListener();
			thread.addThreadEventListener(new checkFileExist_SACTelnetMessageListener(this));
		} catch(Exception e) {
			// ここではリスナ追加のみなので、なにもしない。
			// ここで失敗してもあとは流れる。
		}
	}
	
	/**
	 * コマンドを作成する。
	 * @param		ipAddress		ターゲット装置IPアドレス
	 * @return		true			コマンド作成成功時
	 * @return		false			コマンド作成失敗時
	 */
	@Override
	public boolean createCommandList(String ipAddress) {
		// IPアドレスを設定
		this.ipAddress = ipAddress;
		
		// Without the info object there is no command to take, so building fails.
		if( checkTransferFileSizeInfo == null ) {
			return false;
		}

		// ファイル存在を確認するコマンドを取得する。
		fileCheckCommand = checkTransferFileSizeInfo.getCheckTransferFileSizeCommand();
		// A null or empty command is failure; getFilesInfo checks this again before sending.
		if( fileCheckCommand == null || fileCheckCommand.length() <= 0 ) {
			return false;
		}
		else {
			return true;
		}
	}
	
	/**
	 * ターゲット装置上のファイル情報を取得する。
	 * @param		thread			SACTelnetThreadオブジェクト
	 * @return		true			ファイル情報取得成功時
	 * @return		false			ファイル情報取得失敗時
	 */
	public boolean getFilesInfo(SACTelnetThread thread) {
		
		if( thread == null ) {
			return false;
		}
		
		// スレッドを保持する
		this.thread = thread;

		// コマンドが存在しない場合
		if( fileCheckCommand == null || fileCheckCommand.length() <= 0 ) {
			return false;
		}
		
		// 装置にコマンドを送信する。
		thread.sendCommand(fileCheckCommand);
		
		// Telnetの応答結果を待つ
		boolean ret = super.execute(thread);
		
		// Telnetの応答結果の判定を行う。
		if( !disconnectTelnet && ret ) {
			// A disconnect also ends the wait, so success needs both the wait result and no
			// disconnect.
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * ファイル存在確認メソッド
	 * @param		checkFileName			ファイル名
	 * @return		true					ファイル存在確認成功時
	 * @return		false					ファイル存在確認失敗時
	 */
	public boolean existFile(String checkFileName) {
		if( telnetMessage == null || telnetMessage.length() <= 0 ) {
			return false;
		}
		
		// ファイルが存在するかチェックする。
		// ひとつでも存在すればtrueを返す
		if( telnetMessage.indexOf(checkFileName) != -1 ) {
			// Plain substring test on the whole gathered reply, so a name inside a longer name
			// also counts as found.
			return true;
		}
		
		return false;
	}
	
	/**
     * Telnetエンジンからの応答書き込み
	 * @param		message			Telnetからのメッセージ
     */
	public void checkFileExist_notifyTelnetEngine(String message) {
		clearwaitTimerCount();
		
		SACRTTelnetLogObject rtTelnetObject = null;
		
		String receiveMessage = "";
		if( isEscapeSequence(message) ) {
			// When the message is judged an escape sequence, its first three characters are
			// dropped before logging and gathering.
			receiveMessage = message.substring(3);
		}
		else {
			receiveMessage = message;
		}
		
		rtTelnetObject = new SACRTTelnetLogObject(ipAddress, receiveMessage, 1);
		if(rtTelnetListener!= null){
			rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		}
		// While useSecureNow is set, text is logged but not gathered; the chunk holding the prompt
		// clears the flag and is dropped too.
		if( useSecureNow ) {
			if( receiveMessage.indexOf(thread.getPromptString()) != -1 ) {
				useSecureNow = false;
			}
			return;
		}
					
		// 受信データを追加
		telnetMessage += receiveMessage;
		
		// プロンプトが存在するかをチェックする。存在すれば結果を返す。
		if( telnetMessage.indexOf(thread.getPromptString()) == -1 ) {
			return;
		}
		// The prompt is searched in all gathered text, not just this chunk, so a prompt split
		// across chunks still ends the wait.
		waitFlag = true;
	}
	
	/**
	 * Telnet切断通知メソッド
	 */
	public void checkFileExist_notifyDisconnectTelnet() {
		sendTelnetLog(ipAddress, System.getProperty("line.separator") + res.getString("Message.Telnet.Disconnect"), 1);
		waitFlag = true;
		// Recorded so getFilesInfo can tell this end of the wait from a prompt.
		disconnectTelnet = true;
	}
}
