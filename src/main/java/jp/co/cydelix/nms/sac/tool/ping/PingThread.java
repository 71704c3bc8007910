package jp.co.cydelix.nms.sac.tool.ping;

import java.util.TooManyListenersException;

/**
 * 疎通監視実行スレッド
 */
public class PingThread extends Thread {

	String ipAddress = "";						// 対象アドレス
	int retryNum = 0;							// リトライ回数
	int timeout = 0;								// タイムアウト時間
	long delay = 0;								// 遅延時間
	private int telnetPort = 23;					// 対象ポート(TELNET通信)
	private EchoRequest echo = null;
	Ping ping = null;
	boolean stopFlag = false;					// 停止フラグ
	int pingSendNum = 1;						// Ping送信回数
	int interval = 1000;							//PING送信間隔(ms)
	public static int PING_WAIT_NO_REPLY_TIMEOUT_NO = 0;
	public static int PING_WAIT_NO_REPLY_TIMEOUT_YES = 1;
	private int waitNoReplyTimeoutFlag = PING_WAIT_NO_REPLY_TIMEOUT_NO;
	private int echoRequestType = 0;
	PingFinishEventListener pfEventListener = null;

	static final String separator = System.getProperty("line.separator");

	/**
	 * イベントリスナーを登録する
	 * 
	 * @param el イベントリスナーI/F
	 * @throws TooManyListenersException イベントリスナー既登録時発生
	 */
	public synchronized void addThreadEventListener(PingFinishEventListener el) throws TooManyListenersException {
		// Only one listener is allowed. A second registration throws until
		// removeThreadEventListener clears the first.
		if (pfEventListener != null) {
			// 既に登録されている場合は例外をスローする
			throw new TooManyListenersException();
		} else {
			this.pfEventListener = el;
		}
	}
	
	/**
	 * イベントリスナーを解除する
	 */
	public synchronized void removeThreadEventListener() throws TooManyListenersException {
		if (pfEventListener != null) {
			pfEventListener = null;
		}
	}
		
	/**
	 * コンストラクタ(ipAddress,retryNum)
	 * 
	 * @param	ipAddress	対象アドレス
	 * @param	retryNum	リトライ回数
	 */
	public PingThread(String ipAddress,int retryNum, int telnetPort, int echoRequestType) {
		
		this.ipAddress = ipAddress;
		this.retryNum = retryNum;
		this.telnetPort = telnetPort;
		this.echoRequestType = echoRequestType;
		// Called last because it reads the fields set above. This constructor leaves timeout at 0.
		createEchoRequestObject();
	}
	
	/**
	 * コンストラクタ(ipAddress,retryNum,timeout)
	 * 
	 * @param	ipAddress	対象アドレス
	 * @param	retryNum	リトライ回数
	 * @param	timeout	タイムアウト時間
	 */
	public PingThread(String ipAddress,int retryNum,int timeout, int telnetPort, int echoRequestType) {
		
		this.ipAddress = ipAddress;
		this.retryNum = retryNum;
		this.timeout = timeout;
		this.telnetPort = telnetPort;
		this.echoRequestType = echoRequestType;
		createEchoRequestObject();
	}
	
	/**
	 * コンストラクタ(ipAddress,retryNum,timeout,delay)
	 * 
	 * @param	ipAddress	対象アドレス
	 * @param	retryNum	リトライ回数
	 * @param	timeout	タイムアウト時間
	 * @param	delay	遅延時間
	 */
	public PingThread(String ipAddress,int retryNum,int timeout,long delay, int telnetPort, int echoRequestType) {
		
		this.ipAddress = ipAddress;
		this.retryNum = retryNum;
		this.timeout = timeout;
		this.delay = delay;
		this.telnetPort = telnetPort;
		this.echoRequestType = echoRequestType;
		createEchoRequestObject();
	}
	
	/**
	 * コンストラクタ(ipAddress,retryNum,timeout,pingSendNum,interval)
	 * 
	 * @param	ipAddress	対象アドレス
	 * @param	retryNum	リトライ回数
	 * @param	timeout	タイムアウト時間
	 * @param	pingSendNum	Ping送信回数
	 * @param	interval	Ping送信間隔
	 */
	public PingThread(String ipAddress,int retryNum,int timeout,int pingSendNum,int interval, int telnetPort, int echoRequestType) {
		
		this.ipAddress = ipAddress;
		this.retryNum = retryNum;
		this.timeout = timeout;
		this.pingSendNum = pingSendNum;
		this.interval = interval;
		this.telnetPort = telnetPort;
		this.echoRequestType = echoRequestType;
		createEchoRequestObject();
	}
	
	/**
	 * コンストラクタ(ipAddress,retryNum,timeout,telnetPort,echoRequestType,waitNoReplyTimeoutFlag)
	 * 
	 * @param	ipAddress	対象アドレス
	 * @param	retryNum	リトライ回数
	 * @param	timeout	タイムアウト時間
	 * @param	telnetPort  Telnetポート番号
	 * @param	echoRequestType  死活監視種別
	 * @param	waitNoReplyTimeoutFlag  無応答時スリープフラグ
	 */
	public PingThread(String ipAddress,int retryNum,int timeout, int telnetPort, int echoRequestType, int waitNoReplyTimeoutFlag) {
		// The echo object is already built here, and it does not use this flag.
		this(ipAddress, retryNum, timeout, telnetPort, echoRequestType);
		this.waitNoReplyTimeoutFlag = waitNoReplyTimeoutFlag;
	}
	/**
	 * コンストラクタ(ipAddress,retryNum,timeout,delay,telnetPort,echoRequestType,waitNoReplyTimeoutFlag)
	 * 
	 * @param	ipAddress	対象アドレス
	 * @param	retryNum	リトライ回数
	 * @param	timeout	タイムアウト時間
	 * @param	delay	遅延時間
	 * @param	telnetPort  Telnetポート番号
	 * @param	echoRequestType  死活監視種別
	 * @param	waitNoReplyTimeoutFlag  無応答時スリープフラグ
	 */
	public PingThread(String ipAddress,int retryNum,int timeout,long delay, int telnetPort, int echoRequestType, int waitNoReplyTimeoutFlag) {
		this(ipAddress, retryNum, timeout, delay, telnetPort, echoRequestType);
		this.waitNoReplyTimeoutFlag = waitNoReplyTimeoutFlag;

	}

	/**
	 * Pingを実行し結果を返送する
	 */
	public void run() {
		// 遅延時間が指定されている場合は処理を待機させる
		if (delay != 0) {
			try {
				Thread.sleep(delay);
			} catch (InterruptedException e) {
				;
			}
		}

		boolean result = false;			// 疎通結果
		// Each round tries up to retryNum times and notifies once. For example pingSendNum 3 and
		// retryNum 2 give up to 6 attempts and 3 notifications. With retryNum 0 nothing is sent
		// and false is reported.
		for (int i = 0; i < pingSendNum; i++) {
			
			//動作停止フラグを判定する
			if (stopFlag) {
				break;
			}

			for (int n = 0; n < retryNum; n++) {

				//動作停止フラグを判定する
				if (stopFlag) {
					break;
				}

				// 対象装置と疎通確認をリトライ回数分行う
				result = echo.execute();
				if (result) {
					break;
				} else {
					// Sleeps timeout ms only after failures whose output has none of the timeout
					// texts. An empty Telnet message therefore always sleeps.
					if (waitNoReplyTimeoutFlag == PingThread.PING_WAIT_NO_REPLY_TIMEOUT_YES) {
						// タイムアウトでない場合は指定時間分待機する
						if (result == false
								&& echo.getMessage().toLowerCase().indexOf(Ping.REPLY_TIMEOUT_WINDOWS) == -1
								&& echo.getMessage().toLowerCase().indexOf(Ping.REPLY_TIMEOUT_WINDOWS_VISTA) == -1
								&& echo.getMessage().toLowerCase().indexOf(Ping.REPLY_TIMEOUT_SOLARIS) == -1) {
							try {
								Thread.sleep(this.timeout);
							} catch (InterruptedException e) {
								;
							}
						}
					}
				}
			}
			
			// 結果をリスナーに通知する
			PingResultObject prObject = new PingResultObject(this.ipAddress, result, separator + echo.getMessage());
			if (pfEventListener != null) {
				pfEventListener.notifyFinishPing(prObject);
			}

			//interval時間停止
			synchronized(this) {
				try {
					wait(interval);
				} catch (Exception e) {
					;			//何も処理を行わない
				}
			}
		}
	}
	
	
	/**
	 * 現在実行中のPing処理を終了する
	 * 
	 * @param	stopFlag 停止フラグ
	 */
	public void setStopFlag(boolean stopFlag) {
		
		this.stopFlag = stopFlag;
	}
	
	/**
	 * 死活監視を行うオブジェクトを作成する
	 */
	private void createEchoRequestObject() {
		
		// Types 2 and 3 check via Telnet on telnetPort; every other value runs the ping command.
		switch(echoRequestType) {
			case 2:
			case 3:
				// Telnetによる死活監視
				echo = new EchoRequestTelnet(ipAddress, telnetPort, timeout);
				break;
			default:
				echo = new Ping(ipAddress, retryNum, timeout);
				break;
		}
	}
}
