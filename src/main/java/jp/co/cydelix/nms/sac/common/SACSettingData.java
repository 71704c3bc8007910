package jp.co.cydelix.nms.sac.common;

/**
 * Flat settings holder covering the DB, limits, Telnet, disk-space alerts, DB switching, config
 * backup and ping. Fields are public, so direct writes bypass the setters. The backup and ping
 * fields repeat SACServerSettingData and SACPingSettingData with the same defaults. The limit
 * defaults differ from SACLimitInfo.
 */
public class SACSettingData {

	/**
	 * DBパス
	 */
	public String dbPath = "";

	/**
	 * 最大スレッド数
	 */
	public int maxThreadNumber = 1;

	/**
	 * 全体の管理台数
	 */
	public int maxManageIPCount = 100;
	
	/**
	 * タスクの管理台数
	 */
	public int maxManageIPCountOnTask = 1000;
	
	/**
	 * Telnet外部プログラム利用するかどうか
	 */
	public boolean useTelnetExternalCommand = false;
	
	/**
	 * Telnet外部プログラムパス
	 */
	public String telnetExternalCommandPath = "";
	
	/**
	 * Telnetポート番号
	 */
	public int telnetPort = 23;
	
	/**
	 * Telnet待ち時間
	 */
	public int telnetTimeout = 2000;
	
	/**
	 * Telnetリトライ数
	 */
	public int telnetRetry = 2;
	
	/**
	 * ディスク容量警告しきい値
	 */
	public int warningDiskSize = 2000;
	
	/**
	 * ディスク容量警告時の通知動作
	 */
	public int warningNotifyOperation = 1;
	
	/**
	 * ディスク容量警告時の外部コマンド
	 */
	public String warningExternalCommandPath = "";
	
	/**
	 * ディスク容量警告時のSMTPサーバ
	 */
	public String warningSmtpServer = "";
	
	/**
	 * ディスク容量警告時のFrom名
	 */
	public String warningSmtpFromName = "";
	
	/**
	 * ディスク容量警告時のFromアドレス
	 */
	public String warningSmtpFromAddress = "";
	
	/**
	 * ディスク容量警告時のToアドレス
	 */
	public String warningSmtpToAddress = "";
	
	/**
	 * ディスク容量警告時のメール件名
	 */
	public String warningSmtpSubject = "";
	
	/**
	 * ディスク容量警告時の添付ファイルパス
	 */
	public String warningSmtpAttachFilePath = "";
	
	/**
	 * ディスク容量停止しきい値
	 */
	public int stopDiskSize = 1000;
	
	/**
	 * ディスク容量停止時の通知動作
	 */
	public int stopNotifyOperation  = 1;
	
	/**
	 * ディスク容量停止時の外部コマンド
	 */
	public String stopExternalCommandPath = "";
	
	/**
	 * ディスク容量停止時のSMTPサーバ
	 */
	public String stopSmtpServer  = "";
	
	/**
	 * ディスク容量停止時のFrom名
	 */
	public String stopSmtpFromName = "";
	
	/**
	 * ディスク容量停止時のFromアドレス
	 */
	public String stopSmtpFromAddress = "";
	
	/**
	 * ディスク容量停止時のToアドレス
	 */
	public String stopSmtpToAddress = "";
	
	/**
	 * ディスク容量停止時のメール件名
	 */
	public String stopSmtpSubject = "";
	
	/**
	 * ディスク容量停止時の添付ファイルパス
	 */
	public String stopSmtpAttachFilePath = "";
	
	/**
	 * データベース自動切替有効(true)無効(false)
	 */
	public boolean dbAutoChange = false;
	
	/**
	 * データベースの自動切替条件(件数か容量か)
	 */
	public int dbChangeMode = 1;
	
	/**
	 * データベースのレコード数
	 */
	public int dbChangeRecordNumber = 2000;
	
	/**
	 * データベースのレコードサイズ
	 */
	public int dbChangeDataSize = 200;

	/**
	 * コンフィグファイルを取得する際のバックアップ情報
	 */
	public int backupConfigRule = 1;

	/**
	 * コンフィグファイルを取得する際のディレクトリ名に時間を加算するかどうか
	 */
	public boolean addTimeConfigDir = false;

	/**
	 * 取得する際のバックアップ情報で、既に同名のファイルが存在した場合の処理について
	 */
	public int existConfigFileRule = 1;
	
	/**
	 * Pingのリトライ数
	 */
	public int pingRetry = 2;
	
	/**
	 * Pingの待ち時間
	 */
	public int pingTimeout = 2000;

	/**
	 * Pingの送信間隔
	 */
	public int pingInterval = 1000;

	/**
	 * Pingの試行回数
	 */
	public int pingSendTime = 4;

	/**
	 * PingのTTL
	 */
	public int pingTTL = 128;

	/**
	 * データベースのパスを取得します。
	 * @return DBパス
	 */
	public String getDBPath(){
		return this.dbPath;
	}
	
	/**
	 * データベースのパスをセットします。
	 * @param dbPath DBパス
	 */
	public void setDBPath(String dbPath){
		this.dbPath = dbPath;
	}
	
	/**
	 * 最大スレッド数を取得します。
	 * @return 最大スレッド数
	 */
	public int getMaxThreadNumber(){
		return maxThreadNumber;	
	}
	
	/**
	 * 最大スレッド数をセットします。
	 * @param maxThreadNumber 最大スレッド数
	 */
	public void setMaxThreadNumber(int maxThreadNumber){
		this.maxThreadNumber = maxThreadNumber;
	}

	/**
	 * 全体の管理台数を取得します。
	 * @return 全体の管理台数
	 */
	public int getMaxManageIPCount(){
		return maxManageIPCount;
	}
	
	/**
	 * 全体の管理台数をセットします。
	 * @param maxManageIPCount 全体の管理台数
	 */
	public void setMaxManageIPCount(int maxManageIPCount){
		this.maxManageIPCount = maxManageIPCount;
	}
	
	/**
	 * 1タスクの管理台数を取得します。
	 * @return 1タスクの管理台数
	 */
	public int getMaxManageIPCountOnTask(){
		return maxManageIPCountOnTask;
	}
	
	/**
	 * 1タスクの管理台数をセットします。
	 * @param maxManageIPCountOnTask 1タスクの管理台数
	 */
	public void setMaxManageIPCountOnTask(int maxManageIPCountOnTask){
		this.maxManageIPCountOnTask = maxManageIPCountOnTask;
	}

	/**
	 * Tenlet外部プログラムを使用するかどうかを取得します。
	 * @return true  : 利用する
	 *         false : 利用しない
	 */
	public boolean getUseTelnetExternalCommand(){
		return this.useTelnetExternalCommand;
	}
	
	/**
	 * Telnet外部プログラムを利用するかどうかをセットします。
	 * @param useTelnetExternalCommand 利用するかどうか
	 * 　　　 true  : 利用する
	 * 　　   false : 利用しない 
	 */
	public void setUseTelnetExternalCommand(boolean useTelnetExternalCommand){
		this.useTelnetExternalCommand = useTelnetExternalCommand;
	}
	
	/**
	 * Tenlet外部プログラムのパスを取得します。
	 * @return Telnet外部プログラムのパス
	 */
	public String getTelnetExternalCommandPath(){
		return this.telnetExternalCommandPath;
	}
	
	/**
	 * Tenlet外部プログラムのパスをセットします。
	 * @param telnetExternalCommandPath Telnet外部プログラムのパス
	 */
	public void setTelnetExternalCommandPath(String telnetExternalCommandPath){
		this.telnetExternalCommandPath = telnetExternalCommandPath;
	}

	/**
	 * Tenletポート番号を取得します。
	 * @return Telnetポート番号
	 */
	public int getTelnetPort(){
		return this.telnetPort;
	}
	
	/**
	 * Tenletポート番号をセットします。
	 * @param telnetPort Telnetポート番号
	 */
	public void setTelnetPort(int telnetPort){
		this.telnetPort = telnetPort;
	}

	/**
	 * Tenlet待ち時間を取得します。
	 * @return Tenlet待ち時間
	 */
	public int getTelnetTimeout(){
		return this.telnetTimeout;
	}
	
	/**
	 * Tenlet待ち時間をセットします。
	 * @param telnetTimeout Telnet待ち時間
	 */
	public void setTelnetTimeout(int telnetTimeout){
		this.telnetTimeout = telnetTimeout;
	}

	/**
	 * Tenletリトライ数を取得します。
	 * @return Telnetリトライ数
	 */
	public int getTelnetRetry(){
		return this.telnetRetry;
	}
	
	/**
	 * Tenletリトライ数をセットします。
	 * @param telnetRetry Telnetリトライ数
	 */
	public void setTelnetRetey(int telnetRetry){
		// This setter is spelled setTelnetRetey, not setTelnetRetry. Callers and any name-based
		// lookup must use that spelling.
		this.telnetRetry = telnetRetry;
	}
	
	/**
	 * ディスク容量の警告しきい値を取得します。
	 * @return ディスク容量の警告しきい値
	 */
	public int getWarningDiskSize(){
		return this.warningDiskSize;
	}
	
	/**
	 * ディスク容量の警告しきい値をセットします。
	 * @param warningDiskSize ディスク容量の警告しきい値
	 */
	public void setWarningDiskSize(int warningDiskSize){
		this.warningDiskSize = warningDiskSize;
	}
	
	/**
	 * ディスク容量の警告時の通知動作を取得します。
	 * @return ディスク容量の警告時の通知動作
	 */
	public int getWarningNotifyOperation(){
		return this.warningNotifyOperation;
	}
	
	/**
	 * ディスク容量の警告時の通知動作をセットします。
	 * @param warningNotifyOperation ディスク容量の警告時の通知動作
	 */
	public void setWarningNotifyOperation(int warningNotifyOperation){
		this.warningNotifyOperation = warningNotifyOperation;
	}
	
	/**
	 * ディスク容量の警告時の外部コマンドを取得します。
	 * @return ディスク容量の警告時の外部コマンド
	 */
	public String getWarningExternalCommandPath(){
		return this.warningExternalCommandPath;
	}
	
	/**
	 * ディスク容量の警告時の外部コマンドをセットします。
	 * @param warningExternalCommandPath ディスク容量の警告時の外部コマンド
	 */
	public void setwarningExternalCommandPath(String warningExternalCommandPath){
		// The setter name starts with a lowercase w (setwarningExternalCommandPath), so it does
		// not pair with the getter by name.
		this.warningExternalCommandPath = warningExternalCommandPath;
	}
	
	/**
	 * ディスク容量の警告時のSMTPサーバを取得します。
	 * @return ディスク容量の警告時のSMTPサーバ
	 */
	public String getWarningSmtpServer(){
		return this.warningSmtpServer;
	}
	
	/**
	 * ディスク容量の警告時のSMTPサーバをセットします。
	 * @param warningSmtpServer ディスク容量の警告時のSMTPサーバ
	 */
	public void setWarningSmtpServer(String warningSmtpServer){
		this.warningSmtpServer = warningSmtpServer;
	}

	/**
	 * ディスク容量の警告時のFrom名を取得します。
	 * @return ディスク容量の警告時のFrom名
	 */
	public String getWarningSmtpFromName(){
		return this.warningSmtpFromName;
	}
	
	/**
	 * ディスク容量の警告時のFrom名をセットします。
	 * @param warningSmtpFromName ディスク容量の警告時のFrom名
	 */
	public void setWarningSmtpFromName(String warningSmtpFromName){
		this.warningSmtpFromName = warningSmtpFromName;
	}
	
	/**
	 * ディスク容量の警告時のFromアドレスを取得します。
	 * @return ディスク容量の警告時のFromアドレス
	 */
	public String getWarningSmtpFromAddress(){
		return this.warningSmtpFromAddress;
	}
	
	/**
	 * ディスク容量の警告時のFromアドレスをセットします。
	 * @param warningSmtpFromAddress ディスク容量の警告時のFromアドレス
	 */
	public void setWarningSmtpFromAdress(String warningSmtpFromAddress){
		// The setter is spelled setWarningSmtpFromAdress, while the getter is
		// getWarningSmtpFromAddress.
		this.warningSmtpFromAddress = warningSmtpFromAddress;
	}
	
	
	/**
	 * ディスク容量の警告時のToアドレスを取得します。
	 * @return ディスク容量の警告時のToアドレス
	 */
	public String getWarningSmtpToAddress(){
		return this.warningSmtpToAddress;
	}
	
	/**
	 * ディスク容量の警告時のToアドレスをセットします。
	 * @param warningSmtpToAddress ディスク容量の警告時のToアドレス
	 */
	public void setWarningSmtpToAddress(String warningSmtpToAddress){
		this.warningSmtpToAddress = warningSmtpToAddress;
	}
	
	/**
	 * ディスク容量の警告時のメール件名を取得します。
	 * @return ディスク容量の警告時のメール件名
	 */
	public String getWarningSmtpSubject(){
		return this.warningSmtpSubject;
	}
	
	/**
	 * ディスク容量の警告時のメール件名をセットします。
	 * @param warningSmtpSubject ディスク容量の警告時のメール件名
	 */
	public void setWarningSmtpSubject(String warningSmtpSubject){
		this.warningSmtpSubject = warningSmtpSubject;
	}
	
	/**
	 * ディスク容量の警告時の添付ファイルパスを取得します。
	 * @return ディスク容量の警告時の添付ファイルパス
	 */
	public String getWarningSmtpAttachFilePath(){
		return this.warningSmtpAttachFilePath;
	}
	
	/**
	 * ディスク容量の警告時の添付ファイルパスをセットします。
	 * @param warningSmtpAttachFilePath ディスク容量の警告時の添付ファイルパス
	 */
	public void setWarningSmtpAttachFilePath(String warningSmtpAttachFilePath){
		this.warningSmtpAttachFilePath = warningSmtpAttachFilePath;
	}


	/**
	 * ディスク容量の停止しきい値を取得します。
	 * @return ディスク容量の停止しきい値
	 */
	public int getStopDiskSize(){
		return this.stopDiskSize;
	}
	
	/**
	 * ディスク容量の停止しきい値をセットします。
	 * @param stopDiskSize ディスク容量の停止しきい値
	 */
	public void setStopDiskSize(int stopDiskSize){
		this.stopDiskSize = stopDiskSize;
	}
	
	/**
	 * ディスク容量の停止時の通知動作を取得します。
	 * @return ディスク容量の停止時の通知動作
	 */
	public int getStopNotifyOperation(){
		return this.stopNotifyOperation;
	}
	
	/**
	 * ディスク容量の停止時の通知動作をセットします。
	 * @param stopNotifyOperation ディスク容量の停止時の通知動作
	 */
	public void setStopNotifyOperation(int stopNotifyOperation){
		this.stopNotifyOperation = stopNotifyOperation;
	}
	
	/**
	 * ディスク容量の停止時の外部コマンドを取得します。
	 * @return ディスク容量の停止時の外部コマンド
	 */
	public String getStopExternalCommandPath(){
		return this.stopExternalCommandPath;
	}
	
	/**
	 * ディスク容量の停止時の外部コマンドをセットします。
	 * @param stopExternalCommandPath ディスク容量の停止時の外部コマンド
	 */
	public void setstopExternalCommandPath(String stopExternalCommandPath){
		// The setter name starts with a lowercase s (setstopExternalCommandPath).
		this.stopExternalCommandPath = stopExternalCommandPath;
	}
	
	/**
	 * ディスク容量の停止時のSMTPサーバを取得します。
	 * @return ディスク容量の停止時のSMTPサーバ
	 */
	public String getStopSmtpServer(){
		return this.stopSmtpServer;
	}
	
	/**
	 * ディスク容量の停止時のSMTPサーバをセットします。
	 * @param stopSmtpServer ディスク容量の停止時のSMTPサーバ
	 */
	public void setStopSmtpServer(String stopSmtpServer){
		this.stopSmtpServer = stopSmtpServer;
	}

	/**
	 * ディスク容量の停止時のFrom名を取得します。
	 * @return ディスク容量の停止時のFrom名
	 */
	public String getStopSmtpFromName(){
		return this.stopSmtpFromName;
	}
	
	/**
	 * ディスク容量の停止時のFrom名をセットします。
	 * @param stopSmtpFromName ディスク容量の停止時のFrom名
	 */
	public void setStopSmtpFromName(String stopSmtpFromName){
		this.stopSmtpFromName = stopSmtpFromName;
	}
	
	/**
	 * ディスク容量の停止時のFromアドレスを取得します。
	 * @return ディスク容量の停止時のFromアドレス
	 */
	public String getStopFromAddress(){
		// The accessor pair is named getStopFromAddress and setStopFromAddress, without "Smtp",
		// even though the field is stopSmtpFromAddress.
		return this.stopSmtpFromAddress;
	}
	
	/**
	 * ディスク容量の停止時のFromアドレスをセットします。
	 * @param stopSmtpFromAddress ディスク容量の停止時のFromアドレス
	 */
	public void setStopFromAddress(String stopSmtpFromAddress){
		this.stopSmtpFromAddress = stopSmtpFromAddress;
	}
	
	/**
	 * ディスク容量の停止時のToアドレスを取得します。
	 * @return ディスク容量の停止時のToアドレス
	 */
	public String getStopSmtpToAddress(){
		return this.stopSmtpToAddress;
	}
	
	/**
	 * ディスク容量の停止時のToアドレスをセットします。
	 * @param stopSmtpToAddress ディスク容量の停止時のToアドレス
	 */
	public void setStopSmtptoAddress(String stopSmtpToAddress){
		// The setter is spelled setStopSmtptoAddress with a lowercase t, while the getter is
		// getStopSmtpToAddress.
		this.stopSmtpToAddress = stopSmtpToAddress;
	}
	
	/**
	 * ディスク容量の停止時のメール件名を取得します。
	 * @return ディスク容量の停止時のメール件名
	 */
	public String getStopSmtpSubject(){
		return this.stopSmtpSubject;
	}
	
	/**
	 * ディスク容量の停止時のメール件名をセットします。
	 * @param stopSmtpSubject ディスク容量の停止時のメール件名
	 */
	public void setStopSmtpSubject(String stopSmtpSubject){
		this.stopSmtpSubject = stopSmtpSubject;
	}
	
	/**
	 * ディスク容量の停止時の添付ファイルパスを取得します。
	 * @return ディスク容量の停止時の添付ファイルパス
	 */
	public String getStopSmtpAttachFilePath(){
		return this.stopSmtpAttachFilePath;
	}
	
	/**
	 * ディスク容量の停止時の添付ファイルパスをセットします。
	 * @param stopSmtpAttachFilePath ディスク容量の停止時の添付ファイルパス
	 */
	public void setStopSmtpAttachFilePath(String stopSmtpAttachFilePath){
		this.stopSmtpAttachFilePath = stopSmtpAttachFilePath;
	}

	/**
	 * データベース自動切替が有効かどうかを取得します
	 * @return 有効(true)無効(false)
	 */
	public boolean getDBAutoChange(){
		return this.dbAutoChange;
	}
	
	/**
	 * データベース自動切替の有効/無効をセットします
	 * @param dbAutoChange 有効/無効
	 */
	public void setDBAutoChange(boolean dbAutoChange){
		this.dbAutoChange = dbAutoChange;
	}
	
	/**
	 * データベースの自動切替条件を取得します
	 * @return データベースの自動切替条件
	 */
	public int getDBChangeMode(){
		return this.dbChangeMode;
	}
	
	/**
	 * データベースの自動切替条件をセットします
	 * @param dbChangeMode 自動切替条件
	 */
	public void setDBChangeMode(int dbChangeMode){
		this.dbChangeMode = dbChangeMode;
	}
	
	/**
	 * データベースの切替レコード数を取得します
	 * @return 切替レコード数
	 */
	public int getDBChangeRecordNumber(){
		return this.dbChangeRecordNumber;
	}
	
	/**
	 * データベースの切替レコード数をセットします
	 * @param dbChangeRecordNumber 切替レコード数
	 */
	public void setDBChangeRecordNumber(int dbChangeRecordNumber){
		this.dbChangeRecordNumber = dbChangeRecordNumber;
	}
	
	/**
	 * データベースの切替サイズを取得します
	 * @return 切替サイズ
	 */
	public int getDBChangeDataSize(){
		return this.dbChangeDataSize;
	}
	
	/**
	 * データベースの切替サイズをセットします
	 * @param dbChangeDataSize 切替サイズ
	 */
	public void setDBChangeDataSize(int dbChangeDataSize){
		this.dbChangeDataSize = dbChangeDataSize;
	}

	/**
	 * コンフィグファイルを取得する際のバックアップ情報を取得します。
	 * @return ファイル取得時のバックアップ情報
	 */
	public int getBackupConfigRule(){
		return this.backupConfigRule;	
	}
	
	/**
	 * コンフィグファイルを取得する際のバックアップ情報をセットします。
	 * @param backupConfigRule ファイル取得時のバックアップ情報
	 */
	public void setBackupConfigRule(int backupConfigRule){
		this.backupConfigRule = backupConfigRule;
	}

	/**
	 * コンフィグのディレクトリ名に時間を加算するかどうかを取得します。
	 * @return true : 加算する false : 加算しない
	 */
	public boolean getAddTimeConfigDir(){
		return this.addTimeConfigDir;
	}
	
	/**
	 * コンフィグのディレクトリ名に時間を加算するかどうかをセットします。
	 * @param addTimeConfigDir true : 加算する false : 加算しない
	 */
	public void setAddTimeconfigDir(boolean addTimeConfigDir){
		// The setter is spelled setAddTimeconfigDir, matching SACServerSettingData.
		this.addTimeConfigDir = addTimeConfigDir;
	}

	/**
	 * コンフィグを取得する際のバックアップ情報で、
	 * 既に同名のファイル名が存在した場合の処理について取得します。
	 * @return 既に同名のファイルが存在した場合の処理
	 */
	public int getExistConfigFileRule(){
		return this.existConfigFileRule;
	}
	
	/**
	 * コンフィグを取得する際のバックアップ情報で
	 * 既に同名のファイル名が存在した場合の処理をセットします。
	 * @param existConfigFileRule 既に同名のファイルが存在した場合の処理
	 */
	public void setExistConfigfileRule(int existConfigFileRule) {
		// The setter is spelled setExistConfigfileRule, matching SACServerSettingData.
		this.existConfigFileRule = existConfigFileRule;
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
