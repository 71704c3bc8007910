package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;

import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * Changes the login and privileged passwords on an AwPlus device over telnet. Each command's reply
 * is judged by the listener callback. If the privileged change fails after the login password was
 * changed, the old login password is sent back to the device.
 */
public class ChangeTelnetPasswordAwPlus extends SACTelnetCommandBase implements IChangeTelnetPassword {
	
	/** ユーザパスワード変更コマンド */
	private static final String CHANGE_USER_PASSWORD_COMMAND = "username {0} password {1}";
	/** 管理者パスワード変更コマンド */
	private static final String CHANGE_ADMIN_PASSWORD_COMMAND = "enable password {0}";
	
	/** ターゲットのIPアドレス */
	private String ipAddress = "";
	/** Telnetのスレッドが格納されるメンバ */
	private SACTelnetThread thread = null;
	/** Telnetのリプライをすべてつなげたもの */
	private String tempReceiveMessage = "";
	/** 正常に実行できたことをあらわす文字列 */
	private String successString = "";
	/** AwPlus装置 エラー時の返答文字列の一覧 */
	private final String[] errorStringList = {"Incomplete command.","Error","%","Please specify string starting with alphanumeric"};
	/**
	 * コマンド実行結果
	 * 途中で失敗(false) -> 終了
	 * 最後まで実行が途中でエラーにならない -> 成功(true)
	 */
	private boolean result = false;
		
	/**
	 * コンストラクタ
	 * @param	machineName			ターゲット装置の名前
	 * @param	loginDefine			ログイン情報
	 */
	public ChangeTelnetPasswordAwPlus(String machineName, SACLoginDefine loginDefine) {
		super(machineName, loginDefine);
	}
	
	/**
	 * Telnetイベントを受け取るリスナの準備
	 * This method is implements from [jp.co.cydelix.nms.sac.telnet.command.IChangeTelnetPassword]
	 * @param		thread		SACTelnetThread
	 * @see 		jp.co.cydelix.nms.sac.telnet.command.IChangeTelnetPassword#addTelnetListener(jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread)
	 */
	public void addTelnetListener(SACTelnetThread thread) {
		try {
			// Any earlier listener is removed first, so replies reach only this command. A failure
			// here is ignored and execution continues.
			thread.removeThreadEventListener();
			thread.addThreadEventListener(new ChangeTelnetPasswordAwPlus_SACTelnetMessageListener(this));
		} catch(Exception e) {
			// ここではリスナ追加のみなので、なにもしない。
			// ここで失敗してもあとは流れる。
		}
	}

	/**
	 * Telnetパスワード変更を実行する。
	 * This method is implements from [jp.co.cydelix.nms.sac.telnet.command.IChangeTelnetPassword]
	 * @param		_thread		SACTelnetThread
	 * @see 		jp.co.cydelix.nms.sac.telnet.command.IChangeTelnetPassword#execute(jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread)
	 */
	@Override
	public boolean execute(SACTelnetThread _thread) {
		thread = _thread;
		setTimeoutCount(thread.getTelnetTimeoutCount());
		// Each command's wait ends when the prompt returns, so an error text that arrives after
		// the echo is still judged.
		successString = thread.getPromptString();
		
		boolean isChangeUserPassword = loginDefine.isChangesLoginPassword();
		boolean isChangeExecUserPassword = loginDefine.isChangesOperatorPassword();
		String userName = loginDefine.getTelnetLoginName();
		String oldUserPassword = loginDefine.getTelnetLoginPassword();
		String newUserPassword = loginDefine.getNewLoginPassword();
		String newExecUserPassword = loginDefine.getNewOperatorPassword();
		
		boolean resultChangeNewUserPassword = true;
		boolean resultChangeExecUserPassword = true;
		boolean resultChangeOldUserPassword = true;

		// ユーザ用パスワードを変更する。
		if( isChangeUserPassword ) {
			// waitFlag, result and tempReceiveMessage are reset before each command, so that text or
			// a decision left from the previous command cannot decide this one.
			waitFlag = false;
			result = false;
			MessageFormat changeUserPasswordFormat = new MessageFormat(CHANGE_USER_PASSWORD_COMMAND);
			Object changeUserPasswordArgs[] = {userName, newUserPassword};
			tempReceiveMessage = "";
			
			// コマンド実行
			thread.sendCommand(changeUserPasswordFormat.format(changeUserPasswordArgs));
			// レスポンス待ち
			super.execute(thread);
			
			// 結果を取得
			resultChangeNewUserPassword = getExecuteResult();
		}
		
		// 実行権限ありのユーザのパスワードを変更する。
		// この処理はresultChangeNewUserPasswordがtrue(ユーザ用パスワード変更が完了している場合)のみ実行する。
		if( resultChangeNewUserPassword && isChangeExecUserPassword ) {
			// This step runs only when the login password change succeeded or was not requested.
			waitFlag = false;
			result = false;
			MessageFormat adminPasswordFormat = new MessageFormat(CHANGE_ADMIN_PASSWORD_COMMAND);
			Object adminPasswordArgs[] = {newExecUserPassword};
			
			tempReceiveMessage = "";
			
			// コマンド実行
			thread.sendCommand(adminPasswordFormat.format(adminPasswordArgs));
			// レスポンス待ち
			super.execute(thread);
			
			// 結果を取得
			resultChangeExecUserPassword = getExecuteResult();

			//  実行権限ありユーザのパスワード変更に失敗した場合に、ユーザパスワードをもとに戻す。
			//  ユーザ用パスワードの変更に失敗した場合はこの処理は実行しない。
			if( !resultChangeExecUserPassword && isChangeUserPassword ) {
				// The rollback is sent only when this run changed the login password. It resends
				// the same command with the old password.
				waitFlag = false;
				result = false;
				MessageFormat oldUserPasswordFormat = new MessageFormat(CHANGE_USER_PASSWORD_COMMAND);
				Object oldUserPasswordArgs[] = {userName, oldUserPassword};
				tempReceiveMessage = "";
				
				// コマンド実行
				thread.sendCommand(oldUserPasswordFormat.format(oldUserPasswordArgs));
				// レスポンス待ち
				super.execute(thread);
				
				// 結果を取得
				resultChangeOldUserPassword = getExecuteResult();
			}
		}

		boolean returnCode = true;
		if( resultChangeNewUserPassword && resultChangeExecUserPassword ) {
			// Both requested changes succeeded, so the new passwords are stored and the pending
			// new values are cleared before the database write.
			sendTelnetLog(thread.getHostName(), System.getProperty("line.separator") +  res.getString("Message.ChangeTelnetPassword.Success"), 1);
			
			// ログインID、パスワードをDBに登録する。
			if( isChangeUserPassword ) {
				loginDefine.setTelnetLoginPassword(newUserPassword);
				loginDefine.setNewLoginPassword("");
			}
			if( isChangeExecUserPassword ) {
				loginDefine.setTelnetOperatorPassword(newExecUserPassword);
				loginDefine.setNewOperatorPassword("");
			}	
			loginDefine.setChangesPassword(false);
			
			// At this point the device already uses the new passwords. A failed database write
			// still returns false and skips the notification and the thread update.
			if( !updateLoginDefineToDb(loginDefine) ) {
				return false;
			}
			
			// ログイン情報定義を変更したことを通知
			notifyUpdateLoginDefine(loginDefine);
			
			// タスクに反映させる。
			if( isChangeUserPassword ) {
				changeTelnetThreadLoginInformation(newUserPassword);
			}
		}
		else {
			// ユーザパスワード、または、実行権限あるユーザのパスワード変更に失敗した場合の処理
			if( !resultChangeNewUserPassword ) {
				// ユーザ用パスワード変更でエラーが発生した場合
				// →ログインIDやパスワードが変更に成功した可能性があるため何もせず処理を中止。
				returnCode = false;
			}
			else if( !resultChangeExecUserPassword ){
				returnCode = false;

				// 実行権限ありユーザのパスワード変更に失敗した場合
				// ユーザ用パスワードが復帰操作に失敗した場合は、パスワードを変更したことになった可能性があるので
				// 在庫情報定義にユーザパスワードを登録する。
				String recoveryMessage="";
				int logType = 1;
				if( isChangeUserPassword ) {
					if( resultChangeOldUserPassword ) {
						recoveryMessage = res.getString("Message.ChangeTelnetPassword.Error.Recovery.Success");
					}
					else {
						recoveryMessage = res.getString("Message.ChangeTelnetPassword.Error.Recovery.Fail");
						logType = 2;
						
						// ユーザパスワードを変更（ユーザパスワード変更前に戻す処理が成功した場合を除く。)
						loginDefine.setTelnetLoginPassword(newUserPassword);
						loginDefine.setNewLoginPassword("");
						
						if( updateLoginDefineToDb(loginDefine) ) {
							// ログイン情報定義を変更したことを通知
							notifyUpdateLoginDefine(loginDefine);
						}
					}
					sendTelnetLog(thread.getHostName(), System.getProperty("line.separator") +  recoveryMessage, logType);
				}
			}
		}
		return returnCode;
	}
	
	/**
	 * 在庫情報定義のログイン情報を更新する。
	 * @param		loginDefine			ログイン定義
	 * @return		true				DB更新成功時
	 * @return		false				DB更新失敗時
	 */
	private boolean updateLoginDefineToDb(SACLoginDefine loginDefine) {
		try {
			DBAccessManager.getInstance().updateLoginDefine(loginDefine);
			return true;
		}
		catch ( SACException exSAC ) {
			sendTelnetLog(thread.getHostName(), System.getProperty("line.separator") +  res.getString("Message.ChangeTelnetPassword.Error.UpdateLoginDefine"), 2);
			return false;
		}
	}
	
	/**
	 * ログイン定義が更新されたことを通知する。
	 * @param		loginDefine			ログイン定義
	 */
	private void notifyUpdateLoginDefine(SACLoginDefine loginDefine) {
		// ログインIDやパスワードをタスク画面に反映させるために、以下の処理を行う。
		if( rtTelnetListener != null ) {
			rtTelnetListener.notifyChangeLoginDefine(loginDefine.getDefineName());
		}
	}
	
	/**
	 * タスクで使用されているログインID、パスワードを新しいものに変更する。
	 * @param		newPassword			変更後のパスワード
	 */
	private void changeTelnetThreadLoginInformation(String newPassword) {
		thread.setLoginPassword(newPassword);	
	}

	/**
	 * notifyEngineメソッドの実装
	 */
	public void changeTelnetPasswordAwPlus_notifyTelnetEngine(String message) {
		clearwaitTimerCount();
		
        SACRTTelnetLogObject rtTelnetObject = null;
		String receiveMessage = "";
		if( isEscapeSequence(message) ) {
			// The first three characters of a message flagged as an escape sequence are dropped
			// before it is logged and judged.
			receiveMessage = message.substring(3);
		}
		else {
			receiveMessage = message;
		}
		rtTelnetObject = new SACRTTelnetLogObject(ipAddress, receiveMessage, 1);
		if(rtTelnetListener!= null){
			rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		}
		// While useSecureNow is set, output is only logged until the prompt appears. It is not
		// added to the reply or judged.
		if( useSecureNow ) {
			if( receiveMessage.indexOf(thread.getPromptString()) != -1 ) {
				useSecureNow = false;
			}
			return;
		}
		
		tempReceiveMessage += receiveMessage;

		// 通信にエラーが発生したかどうか
		if( isExistErrorString(tempReceiveMessage, errorStringList) ) {
			// エラーの場合の判定は共通化しないと
			result = false;
			waitFlag = true;
			return;
		}
		// successString holds the prompt set in execute. The wait ends as success only when the
		// prompt has arrived and the reply holds no error string; an earlier chunk, such as the
		// echo, decides nothing.
		if(successString != null && successString.length() > 0) {
			if(tempReceiveMessage.indexOf(successString) != -1) {
				result = true;
				waitFlag = true;
			} else {
				result = false;
			}
		} else {
			// successStringがない場合は、
			// 途中でエラーさえ表示されなかったら問題なく動作したと判断する。
			if( !isExistErrorString(tempReceiveMessage, errorStringList) ) {
				result = true;
			}
			else {
				result = false;
			}

			waitFlag = true;
			
		}
	}

	/**
	 * テルネット結果実行を返すメソッド
	 * @return	true(実行成功) false(実行失敗)
	 */
	private boolean getExecuteResult() {
		if( result ) {
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * レスポンスデータにエラーを示す文字列が存在するかチェックするメソッド
	 * １つでも一致すれば、エラーが発生した可能性があるため、trueを返す。
	 * @param		receiveMessage			受信データ
	 * @param		errorStringList			エラー文字列一覧
	 * @return		true(エラー発生) false(エラーなし)
	 */
	private boolean isExistErrorString(String receiveMessage, String[] errorStringList) {
		for (int i = 0; i < errorStringList.length; i++) {
			String errorString = errorStringList[i];
			if( receiveMessage.indexOf(errorString) != -1 ) {
				// エラーが存在する
				return true;
			}
		}
		// エラーなし。
		return false;
	}
	
	/**
	 * notifyDisconnectTelnetメソッドの実装
	 */
	public void changeTelnetPasswordAwPlus_notifyDisconnectTelnet() {
		sendTelnetLog(ipAddress, System.getProperty("line.separator") +  res.getString("Message.Telnet.Disconnect"), 1);
		// A disconnect ends the wait without changing result, so a command whose reply was not
		// judged yet reads false.
		waitFlag = true;
	}
}
