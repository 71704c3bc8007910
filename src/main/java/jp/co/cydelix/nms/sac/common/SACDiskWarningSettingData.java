package jp.co.cydelix.nms.sac.common;

/**
 * ディスク警告設定クラス<br>
 */
public class SACDiskWarningSettingData {
	/** 警告時のディスク容量の閾値 */
	public int warningDiskSize = 2000;
	/** 警告時通知動作 */
	public int warningNotifyOperation = 1;
	/** 外部コマンド */
	public String warningExternalCommandPath = "";
	/** SMTPサーバ */
	public String warningSmtpServer = "";
	/** FROM名 */
	public String warningSmtpFromName = "";
	/** FROMアドレス */
	public String warningSmtpFromAddress = "";
	/** TOアドレス */
	public String warningSmtpToAddress = "";
	/** 件名 */
	public String warningSmtpSubject = "";
	/** 添付ファイル */
	public String warningSmtpAttachFilePath = "";

	/** 停止時のディスク容量の閾値 */
	public int stopDiskSize = 1000;
	/** 停止時通知動作 */
	public int stopNotifyOperation = 1;
	/** 外部コマンド */
	public String stopExternalCommandPath = "";
	/** SMTPサーバ */
	public String stopSmtpServer = "";
	/** FROM名 */
	public String stopSmtpFromName = "";
	/** FROMアドレス */
	public String stopSmtpFromAddress = "";
	/** TOアドレス */
	public String stopSmtpToAddress = "";
	/** 件名 */
	public String stopSmtpSubject = "";
	/** 添付ファイル */
	public String stopSmtpAttachFilePath = "";

	/**
	 * 警告時のディスク容量の閾値を取得します。
	 * 
	 * @return 警告時のディスク容量の閾値
	 */
	public int getWarningDiskSize() {
		// The fields are also public, so they can be read or set without these accessors.
		return this.warningDiskSize;
	}

	/**
	 * 警告時のディスク容量の閾値を設定します。
	 * 
	 * @param diskSize 警告時のディスク容量の閾値
	 */
	public void setWarningDiskSize(int diskSize) {
		// No check is made. The defaults put the warning threshold (2000) above the stop threshold
		// (1000), but nothing here keeps that order.
		this.warningDiskSize = diskSize;
	}

	/**
	 * 警告時に行う通知動作を取得します。
	 * 
	 * @return 警告時に行う通知動作
	 */
	public int getWarningNotifyOperation() {
		return this.warningNotifyOperation;
	}

	/**
	 * 警告時に行う通知動作を設定します。
	 * 
	 * @param notifyOperation 警告時に行う通知動作
	 */
	public void setWarningNotifyOperation(int notifyOperation) {
		// Any int is stored; the default is 1, the same as the stop setting.
		this.warningNotifyOperation = notifyOperation;
	}
	
	/**
	 * 警告時に行う外部コマンドとの連携パスを取得します。
	 * 
	 * @return 警告時に行う外部コマンドとの連携パス
	 */
	public String getWarningExternalCommandPath() {
		return this.warningExternalCommandPath;
	}

	/**
	 * 警告時に行う外部コマンドとの連携パスを設定します。
	 * 
	 * @param path 警告時に行う外部コマンドとの連携パス
	 */
	public void setWarningExternalCommandPath(String path) {
		// The path is stored as given, null included. The empty default means no path is set.
		this.warningExternalCommandPath = path;
	}

	/**
	 * SMTPサーバー名を取得します。
	 * 
	 * @return SMTPサーバー名
	 */
	public String getWarningSmtpServer() {
		return this.warningSmtpServer;
	}

	/**
	 * SMTPサーバー名を設定します。
	 * 
	 * @param smtpServer SMTPサーバー名
	 */
	public void setWarningSmtpServer(String smtpServer) {
		// The warning and stop settings each hold their own SMTP fields. Changing one set leaves
		// the other untouched.
		this.warningSmtpServer = smtpServer;
	}

	/**
	 * From：名を取得します。
	 * 
	 * @return From：名
	 */
	public String getWarningSmtpFromName() {
		return this.warningSmtpFromName;
	}

	/**
	 * From：名を設定します。
	 * 
	 * @param fromName From：名
	 */
	public void setWarningSmtpFromName(String fromName) {
		this.warningSmtpFromName = fromName;
	}

	/**
	 * From：アドレスを取得します。
	 * 
	 * @return From：アドレス
	 */
	public String getWarningSmtpFromAddress() {
		return this.warningSmtpFromAddress;
	}

	/**
	 * From：アドレスを設定します。
	 * 
	 * @param address From：アドレス
	 */
	public void setWarningSmtpFromAddress(String address) {
		// The address is stored as given, with no format check.
		this.warningSmtpFromAddress = address;
	}

	/**
	 * To：アドレスを取得します。
	 * 
	 * @return To：アドレス
	 */
	public String getWarningSmtpToAddress() {
		return this.warningSmtpToAddress;
	}

	/**
	 * To：アドレスを設定します。
	 * 
	 * @param address To：アドレス
	 */
	public void setWarningSmtpToAddress(String address) {
		this.warningSmtpToAddress = address;
	}

	/**
	 * Subject：名を取得します。
	 * 
	 * @return Subject：名
	 */
	public String getWarningSmtpSubject() {
		return this.warningSmtpSubject;
	}

	/**
	 * Subject：名を設定します。
	 * 
	 * @param subject Subject：名
	 */
	public void setWarningSmtpSubject(String subject) {
		this.warningSmtpSubject = subject;
	}

	/**
	 * 添付ファイル名を取得します。
	 * 
	 * @return 添付ファイル名
	 */
	public String getWarningSmtpAttachFilePath() {
		return this.warningSmtpAttachFilePath;
	}

	/**
	 * 添付ファイル名を設定します。
	 * 
	 * @param smtpAttachFilePath 添付ファイル名
	 */
	public void setWarningSmtpAttachFilePath(String smtpAttachFilePath) {
		// The path is stored as given; no check is made that the file exists.
		this.warningSmtpAttachFilePath = smtpAttachFilePath;
	}

	/**
	 * 停止時のディスク容量の閾値を取得します。
	 * 
	 * @return 停止時のディスク容量の閾値
	 */
	public int getStopDiskSize() {
		return this.stopDiskSize;
	}

	/**
	 * 停止時のディスク容量の閾値を設定します。
	 * 
	 * @param diskSize 停止時のディスク容量の閾値
	 */
	public void setStopDiskSize(int diskSize) {
		// No check is made. A stop threshold set higher than the warning threshold is stored as
		// given.
		this.stopDiskSize = diskSize;
	}

	/**
	 * 停止時に行う通知動作を取得します。
	 * 
	 * @return 停止時に行う通知動作
	 */
	public int getStopNotifyOperation() {
		return this.stopNotifyOperation;
	}

	/**
	 * 停止時に行う通知動作を設定します。
	 * 
	 * @param notifyOperation 停止時に行う通知動作
	 */
	public void setStopNotifyOperation(int notifyOperation) {
		// Any int is stored; the default is 1.
		this.stopNotifyOperation = notifyOperation;
	}
	
	/**
	 * 停止時に行う外部コマンドとの連携パスを取得します。
	 * 
	 * @return 停止時に行う外部コマンドとの連携パス
	 */
	public String getStopExternalCommandPath() {
		return this.stopExternalCommandPath;
	}

	/**
	 * 停止時に行う外部コマンドとの連携パスを設定します。
	 * 
	 * @param path 停止時に行う外部コマンドとの連携パス
	 */
	public void setStopExternalCommandPath(String path) {
		// Stored as given, null included; the default is empty.
		this.stopExternalCommandPath = path;
	}

	/**
	 * SMTPサーバー名を取得します。
	 * 
	 * @return SMTPサーバー名
	 */
	public String getStopSmtpServer() {
		return this.stopSmtpServer;
	}

	/**
	 * SMTPサーバー名を設定します。
	 * 
	 * @param smtpServer SMTPサーバー名
	 */
	public void setStopSmtpServer(String smtpServer) {
		// This is independent of the warning-time SMTP server.
		this.stopSmtpServer = smtpServer;
	}

	/**
	 * From：名を取得します。
	 * 
	 * @return From：名
	 */
	public String getStopSmtpFromName() {
		return this.stopSmtpFromName;
	}

	/**
	 * From：名を設定します。
	 * 
	 * @param fromName From：名
	 */
	public void setStopSmtpFromName(String fromName) {
		this.stopSmtpFromName = fromName;
	}

	/**
	 * From：アドレスを取得します。
	 * 
	 * @return From：アドレス
	 */
	public String getStopSmtpFromAddress() {
		return this.stopSmtpFromAddress;
	}

	/**
	 * From：アドレスを設定します。
	 * 
	 * @param address From：アドレス
	 */
	public void setStopSmtpFromAddress(String address) {
		// The address is stored as given, with no format check.
		this.stopSmtpFromAddress = address;
	}

	/**
	 * To：アドレスを取得します。
	 * 
	 * @return To：アドレス
	 */
	public String getStopSmtpToAddress() {
		return this.stopSmtpToAddress;
	}

	/**
	 * To：アドレスを設定します。
	 * 
	 * @param address To：アドレス
	 */
	public void setStopSmtpToAddress(String address) {
		this.stopSmtpToAddress = address;
	}

	/**
	 * Subject：名を取得します。
	 * 
	 * @return Subject：名
	 */
	public String getStopSmtpSubject() {
		return this.stopSmtpSubject;
	}

	/**
	 * Subject：名を設定します。
	 * 
	 * @param subject Subject：名
	 */
	public void setStopSmtpSubject(String subject) {
		this.stopSmtpSubject = subject;
	}

	/**
	 * 添付ファイル名を取得します。
	 * 
	 * @return 添付ファイル名
	 */
	public String getStopSmtpAttachFilePath() {
		return this.stopSmtpAttachFilePath;
	}

	/**
	 * 添付ファイル名を設定します。
	 * 
	 * @param smtpAttachFilePath 添付ファイル名
	 */
	public void setStopSmtpAttachFilePath(String smtpAttachFilePath) {
		// The path is stored as given; no check is made that the file exists.
		this.stopSmtpAttachFilePath = smtpAttachFilePath;
	}	
	
}
