package jp.co.cydelix.nms.sac.telnet.command;

import jp.co.cydelix.nms.sac.common.cgdefine.AfterLogInfo;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;

/**
 * ログ後情報取得を行うクラス
 */
public class SACGetAfterLog extends SACGetStatesLogs {
	/**　コマンド数　*/
	static final int COMMAND_NUMBER = 12;

	/** ログ情報 */
	AfterLogInfo afterLogInfo = null;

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
	public SACGetAfterLog(String machineName, SACLoginDefine loginDefine){
		super(machineName, loginDefine);
		// Set after super so that this class's count of 12 is the one kept.
		setCommandNumber(COMMAND_NUMBER);
	}
	
	/**
	 * セットメソッド<BR>
	 * <B>説明</B><BR>
	 * ログ情報その後をセットする
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param afterLogInfo 取得対象の状態ログ定義ファイル情報
	 */
	public void setAfterLogInfo(AfterLogInfo afterLogInfo) {
		this.afterLogInfo = afterLogInfo;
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
		writeDebugCreateCommandStartLog(ipAddress);
		// 送信開始ログ
		sendStartTelnetLog(ipAddress);
		// A null info object, a null command list or an empty command list each take the failure
		// path below.
		if (afterLogInfo != null && afterLogInfo.getAfterLogCommands() != null && afterLogInfo.getAfterLogCommands().size() > 0) {
			setGetLogCommandList(afterLogInfo.getAfterLogCommands(),true);
		} else {
			SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress,
					res.getString("Message.Error.CreateCommand"),
					1);
			
			if(rtTelnetListener != null) {	
				rtTelnetListener.notifyTelnetLog(rtTelnetObject);
			}
			if(rtProgressListener != null) {
				// Progress is still advanced on failure, so the overall count moves on by this
				// command.
				rtProgressListener.notifyProgress();
			}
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
