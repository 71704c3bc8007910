package jp.co.cydelix.nms.sac.common;

/**
 * Ping settings held both in public fields and through accessors. The defaults match the ping
 * fields of SACSettingData (4, 1000, 2000, 2, 128).
 */
public class SACPingSettingData {

	/**
	 * Pingの試行回数
	 */
	public int pingSendTime = 4;
	
	/**
	 * Pingの送信間隔
	 */
	public int pingInterval = 1000;
	
	/**
	 * Pingの待ち時間
	 */
	public int pingTimeout = 2000;
	
	/**
	 * Pingのリトライ数
	 */
	public int pingRetry = 2;

	/**
	 * PingのTTL
	 */
	public int pingTTL = 128;

	
	/**
	 * Pingの試行回数を取得します。
	 * @return pingの送信回数
	 */
	public int getPingSendTime(){
		return this.pingSendTime;
	}

	/**
	 * Pingの試行回数をセットします。
	 * @param pingSendTime pingの送信回数
	 */
	public void setPingSendTime(int pingSendTime){
		this.pingSendTime = pingSendTime;
	}
	
	/**
	 * Pingの送信間隔を取得します。
	 * @return pingの送信間隔
	 */
	public int getPingInterval(){
		return this.pingInterval;
	}
	
	/**
	 * Pingの送信間隔をセットします。
	 * @param pingInterval pingの送信間隔 
	 */
	public void setPingInterval(int pingInterval){
		this.pingInterval = pingInterval;
	}
	
	/**
	 * Pingのタイムアウトを取得します。
	 * @return pingのタイムアウト
	 */
	public int getPingTimeout(){
		return this.pingTimeout;
	}
	
	/**
	 * Pingのタイムアウトをセットします。
	 * @param pingTimeout pingのタイムアウト
	 */
	public void setPingTimeout(int pingTimeout){
		this.pingTimeout = pingTimeout;
	}

	/**
	 * Pingのリトライ回数を取得します。
	 * @return pingの送信ができなかった場合のリトライ回数
	 */
	public int getPingRetry(){
		return this.pingRetry;
	}
	
	/**
	 * Pingのリトライ回数をセットします。
	 * @param pingRetry pingの送信ができなかった場合のリトライ回数 
	 */
	public void setPingRetry(int pingRetry){
		this.pingRetry = pingRetry;
	}

	/**
	 * PingのTTLを取得します。
	 * @return pingのTTL
	 */
	public int getPingTTL(){
		return pingTTL;
	}
	
	/**
	 * PingのTTLをセットします。
	 * @param pingTTL pingのTTL
	 */
	public void setPingTTL(int pingTTL){
		this.pingTTL = pingTTL;
	}	
}
