package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.common.cgdefine.BeforeLogInfo;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

/**
 * ログ前情報取得を行うクラス
 */
public class  SACGetBeforeLog extends SACGetStatesLogs {
	/**　コマンド数　*/
	static final int COMMAND_NUMBER = 3;

	/** ログ前情報 */
	BeforeLogInfo beforeLogInfo = null;

	/**
	 * コンストラクタ<BR>
	 * <B>説明</B><BR>
	 * デバイス名を保持<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param machineName マシン名
	 */
	public SACGetBeforeLog(String machineName){
		// This form passes a null login definition to the base class.
		super(machineName, null);
		// Set after super so that this class's count of 3 is the one kept.
		setCommandNumber(COMMAND_NUMBER);
	}

	/**
	 * コンストラクタ<BR>
	 * @param machineName マシン名
	 * @param loginDefine ログイン定義
	 */
	public SACGetBeforeLog(String machineName, SACLoginDefine loginDefine) {
		super(machineName, loginDefine);
		setCommandNumber(COMMAND_NUMBER);
	}

	/**
	 * セットメソッド<BR>
	 * <B>説明</B><BR>
	 * ログ情報前をセットする
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param beforeLogInfo 取得対象の状態ログ定義ファイル情報
	 */
	public void setBeforeLogInfo(BeforeLogInfo beforeLogInfo) {
		this.beforeLogInfo = beforeLogInfo;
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
	public boolean createCommandList(String ipAddress) {
		writeDebugCreateCommandStartLog(ipAddress);
		// 送信開始ログ
		sendStartTelnetLog(ipAddress);
		// A null info object, a null command list or an empty command list each take the failure
		// path below.
		if (beforeLogInfo != null && beforeLogInfo.getBeforeLogCommands() != null && beforeLogInfo.getBeforeLogCommands().size() > 0 ) {
			setGetLogCommandList(beforeLogInfo.getBeforeLogCommands(),true);
		} else {
			SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress,
																	res.getString("Message.Error.CreateCommand"),
																	1);
			if(rtTelnetListener != null)
				rtTelnetListener.notifyTelnetLog(rtTelnetObject);
			// Progress is advanced even on failure, so the overall progress still counts this
			// command.
			if(rtProgressListener != null)
				rtProgressListener.notifyProgress();
			// 送信終了ログ
			sendEndTelnetLog(ipAddress,false);
			// 結果ログ
			sendResultLog(ipAddress,false);
			// Failure here sends the error line, the end log and a failed result log, then returns
			// false.
			writeDebugCreateCommandEndLog(ipAddress,1);
			return false;
		}
		writeDebugCreateCommandEndLog(ipAddress,2);
		return true;
	}
}
