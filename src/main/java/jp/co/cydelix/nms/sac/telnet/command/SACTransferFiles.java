package jp.co.cydelix.nms.sac.telnet.command;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.TFTPServerData;
import jp.co.cydelix.nms.sac.common.cgdefine.BackupConfigCommandInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGServerInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.DeleteFileCommandInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.TransferFilesInfo;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.TransferFileCheck;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.xmlaccess.TFTPXMLAccess;

/**
 * ファイルのTFTP転送を行う、Telnetコマンドクラス。
 * @see jp.co.cydelix.nms.sac.telnet.command.SACTelnetCommandBase
 */
public class SACTransferFiles extends SACTelnetCommandBase {

	/** コマンド番号　8 */
	static final int COMMAND_NUMBER = 8;

	/** ファームファイル名　ファイル転送なし＝空 */
	public String firmFileName = "";
	/** ファームファイル 1：ファームを転送して、setする。　0：ファームを転送するだけ */
	protected int firmTransferAndSet = 0;
	/** パッチファイル名 ファイル転送なし＝空 */
	public String patchFileName = "";
	/** パッチファイル 1：ファームを転送して、setする。　0：ファームを転送するだけ */
	protected int patchTransferAndSet = 0;
	/** ヘルプファイル名　ファイル転送なし＝空 */
	public String helpFileName = "";
	/** コンフィグファイル名　ファイル転送なし＝空 */
	public String configFileName = "";
	/** コンフィグファイル 1：ファームを転送して、setする。　0：ファームを転送するだけ */
	protected int configTransferAndSet = 0;
	/** その他のファイル名のリスト */
	public List<String> otherFiles = null;
	/** 転送対象ファイル */
	public List<String> tranferFiles = null;

	/** 実行する装置のipaddress */
	public String targetIPAddress = "";
	/** TFTPのサーバのipaddress */
	public String serverIPAddress = "";
	/** 内部データ｜コマンドリストのリスト */
	List<List<String>> transferCommands = null;	
	
	/** ファイル転送の方式　1：TFTP　2:HTTP　3:FTP 4:TELNET */
	public int methodCode = 0;
	/** ポート番号 */
	int serverPort = 0;
	/** コマンド番号 */
	Integer commandNumber = null;
	/** 現在のコマンド番号 */
	Integer nowCommandNumber = null;
	/** TelnetSessionスレッド */
	SACTelnetThread thread = null;
	/**　コマンドリターン */
	volatile String result = null;
	/** 設定ファイル読み込み前のDevice上のコンフィグファイルをstringに変換 */
	String transferConfig = "";
	/** Telnetプロンプトではなく、コンフィグの内容を読むため */
	String tempConfig = "";
	
	boolean readTransferConfig = false;
	boolean finishReadTransferconfig = false;
	boolean errorReadTransferConfig = false;
	/** 転送時に警告が出たかどうか */
	boolean warningFlag = false;
	
	/** MethodCodeがTELNETのときの定数　*/
	public static final String PROTOCOL_TELNET = "TELNET";
	/** MethodCodeがTFTP_CLIENTのときの定数　*/
	public static final String PROTOCOL_TFTP_CLIENT = "TFTP_CLIENT";
	/** MethodCodeがFTP_CLIENTのときの定数　*/
	public static final String PROTOCOL_FTP_CLIENT = "FTP_CLIENT";
	/** MethodCodeがHTTP_CLIENTのときの定数　*/
	public static final String PROTOCOL_HTTP_CLIENT = "HTTP_CLIENT";

	TransferFilesInfo transferFilesInfo = null;
	DeleteFileCommandInfo deleteFileCommandInfo = null;
	BackupConfigCommandInfo backupConfigCommandInfo = null;
	boolean enableSetEnableFiles = false;
	boolean checkRebootPing = false;
	int pingRetry = 0;
	int pingTimeout = 0;
	CGServerInfo cgServerInfo = null;
	/** ICMPエコーリクエストを使用するか、TELNET　0：TELNET、1：ICMPエコーリクエスト */
	int echoRequestType = 0;
	/** TELNET時のポート　デフォルトは23 */
	int telnetPort = 23;
	/** 再起動時Ping確認が終了したかどうか */
	volatile boolean endCheckRebootPing = false;
	DeleteOldConfig deleteOldConfig = null;
	SACFileDefine fileDefine = null;

	/**
	 * コンストラクタ。クラス変数を設定しコマンド番号を設定する。<br>
	 * @param machineName 装置名
	 * @param loginDefine ログイン情報
	 */
	public SACTransferFiles(String machineName,SACLoginDefine loginDefine) {
		// Registers this command under number 8 (COMMAND_NUMBER) with the base class right after
		// the base constructor has run.
		super(machineName,loginDefine);
		setCommandNumber(COMMAND_NUMBER);
	}

	/**
	 * 実行する。
	 * @param thread Telnetセッションを扱うクラス。
	 * @return TRUE:成功 FALSE:エラー
	 */
	public boolean execute(SACTelnetThread thread) {
		return super.execute(thread);
	}

	/**
	 * ログイン用の文字列（マイコマンド）のリストを生成する。
	 * @param ipAddress ログイン対象のIPアドレス
	 * @return TRUE:成功 FALSE:エラー
	 */
	public boolean createCommandList(String ipAddress) {

		return false;
	}

	/**
	 * マシン名をセットする
	 * @param machineName 入力変数
	 */
	public void setMachineName(String machineName) {
		this.machineName = machineName;
	}
	/**
	 * マシン名をゲットする
	 * @return マシン名
	 */
	public String getMachineName() {
		return machineName;
	}

	/**
	 * ファームファイル名をゲットする
	 * @return ファームファイル名
	 */
	public String getFirmFileName() {
		return firmFileName;
	}
	/**
	 * ファームファイル名をセットする
	 * @param firmFileName ファームファイル名
	 */
	public void setFirmFileName(String firmFileName) {
		this.firmFileName = firmFileName;
	}
	/**
	 * ファームファイル 1：ファームを転送して、setする。　0：ファームを転送するだけ
	 * @param firmTransferAndSet
	 */
	public void setFirmTransferAndSet(int firmTransferAndSet) {
		this.firmTransferAndSet = firmTransferAndSet;
	}
	
	/**
	 * パッチファイル名をゲットする
	 * @return パッチファイル名
	 */
	public String getPatchFileName() {
		return patchFileName;
	}
	/**
	 * パッチファイル名をセットする
	 * @param patchFileName パッチファイル名
	 */
	public void setPatchFileName(String patchFileName) {
		this.patchFileName = patchFileName;
	}
	/**
	 * パッチファイル 1：ファームを転送して、setする。　0：ファームを転送するだけ
	 * @param patchTransferAndSet
	 */
	public void setPatchTransferAndSet(int patchTransferAndSet) {
		this.patchTransferAndSet = patchTransferAndSet;
	}

	/**
	 * ヘルプファイル名ゲットする
	 * @return ヘルプファイル名
	 */
	public String getHelpFileName() {
		return helpFileName;
	}
	/**
	 * ヘルプファイル名をセットする
	 * @param helpFileName ヘルプファイル名
	 */
	public void setHelpFileName(String helpFileName) {
		this.helpFileName = helpFileName;
	}
	/**
	 * コンフィグファイル名ゲットする
	 * @return コンフィグファイル名
	 */
	public String getConfigFileName() {
		return configFileName;
	}
	/**
	 * コンフィグファイル名をセットする
	 * @param configFileName コンフィグファイル名
	 */
	public void setConfigFileName(String configFileName) {
		this.configFileName = configFileName;
	}
	/**
	 * コンフィグファイル 1：ファームを転送して、setする。　0：ファームを転送するだけ
	 * @param configTransferAndSet 1：転送してset　0：転送のみ
	 */
	public void setConfigTransferAndSet(int configTransferAndSet) {
		this.configTransferAndSet = configTransferAndSet;
	}

	/**
	 * その他のファイル名のリストゲットする
	 * @return その他のファイル名
	 */
	public List<String> getOtherFiles() {
		return otherFiles;
	}
	/**
	 * その他のファイル名のリストをセットする
	 * @param otherFilesファイル名
	 */
	public void setOtherFiles(List<String> otherFiles) {
		this.otherFiles = otherFiles;
	}

	/**
	 * 転送対象ファイルのリストを生成する。
	 */
	void createTransferFiles() {
		// A fresh list replaces any earlier one, in the fixed order firm, patch, help, config,
		// then others. An empty name means "no file" and is skipped. A null name would throw
		// NullPointerException, so setters should be given "" instead of null.
		tranferFiles = new Vector<String>();
		if(firmFileName.length() > 0){
			tranferFiles.add(firmFileName);
		}
		if(patchFileName.length() > 0){
			tranferFiles.add(patchFileName);
		}
		if(helpFileName.length() > 0){
			tranferFiles.add(helpFileName);
		}
		if(configFileName.length() > 0){
			tranferFiles.add(configFileName);
		}
		// A null or empty otherFiles adds nothing. Its entries are appended as they are, so
		// duplicates of the names above are kept.
		if(otherFiles != null && otherFiles.size() > 0){
			tranferFiles.addAll(otherFiles);
		}

	}

	/**
	 * ファイル転送方式のコードをゲットする
	 * @return ファイル転送方式のコード
	 */
	public int getMethodCode() {
		return methodCode;
	}
	/**
	 * ファイル転送方式のコードをセットする
	 * @param methodCode ファイル転送方式のコード
	 */
	public void setMethodCode(int methodCode) {
		this.methodCode = methodCode;
	}
	
	/**
	 * サーバのIPアドレスをゲットする
	 * @return サーバのIPアドレス
	 */
	public String getServerIPAddress() {
		return serverIPAddress;
	}
	/**
	 * サーバのIPアドレスをセットする
	 * @param serverIPAddress サーバのIPアドレス
	 */
	public void setServerIPAddress(String serverIPAddress) {
		this.serverIPAddress = serverIPAddress;
	}

	/**
	 * ポート番号をゲットする
	 * @return ポート番号
	 */
	public int getServerPort() {
		return serverPort;
	}
	/**
	 * ポート番号をセットする
	 * @param serverPort ポート番号
	 */
	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	/**
	 * コンフィグファイルを内部データ変数に転載する。
	 * @param configFileName コンフィグファイル名
	 */
	void makeConfigData(String configFileName) {
		// A null name throws NullPointerException here. This return and the one below leave
		// transferConfig as it was, because it is reset only further down.
		if(configFileName.equals("")){
			//ファイル名がない場合は転載しない
			return;
		}
		// This is a substring test, not a suffix test. "a.cfg.bak" passes, while "a.conf" returns
		// without reading.
		if(configFileName.indexOf(".cfg") == -1 && configFileName.indexOf(".txt") == -1){
			return;
		}
		
		// The TFTP server XML is read again on every call to get the current root directory.
		TFTPXMLAccess tftpXMLAccess = new TFTPXMLAccess();
		tftpXMLAccess.readXML();
		TFTPServerData tftpData = tftpXMLAccess.getTFTPServerData();

		// Example: root "/tftp", separator "/", name "boot.cfg" gives "/tftp/ROOT/boot.cfg".
		String backupConfigfileName = tftpData.getRootDir() + SACCommonInfo.FILE_SEPARATOR + "ROOT" + SACCommonInfo.FILE_SEPARATOR + configFileName;
		// Cleared before reading. A missing file leaves it "", and an error part-way leaves only
		// the lines read so far.
		transferConfig = "";
		FileReader input;
		try {
			input = new FileReader(backupConfigfileName);
			BufferedReader br = new BufferedReader(input);
			String line="";
			while((line=br.readLine()) != null){
				// Every line, the last one included, ends with the platform line separator,
				// whatever the file used.
				transferConfig += line + System.getProperty("line.separator");
			}
			input.close();
		}catch(Exception e){
			//ファイルがない場合は転載しない
		}

	}
	
	/**　
	 * 転送したConfigFileをStringでゲットする 
	 */
	public String getTransferConfig() {
		return transferConfig;
	}

	/**　
	 * ファイル転送実行に必要なファイル転送情報をセットする 
	 */
	public void setTransferFilesInfo(TransferFilesInfo transferFilesInfo){
		this.transferFilesInfo = transferFilesInfo;
	}

	/**　
	 * リブート前フラッシュ削除に必要なファイル転送情報をセットする 
	 */
	public void setDeleteFileCommandInfo(DeleteFileCommandInfo deleteFileCommandInfo){
		this.deleteFileCommandInfo = deleteFileCommandInfo;
	}

	/**　
	 * ファイル転送前にバックアップを取る時に必要なファイル転送情報をセットする 
	 */
	public void setBackupConfigCommandInfo(BackupConfigCommandInfo backupConfigCommandInfo){
		this.backupConfigCommandInfo = backupConfigCommandInfo;
	}

	/**　
	 * ファイルを有効化するかどうかをセットする。 
	 */
	public void setEnableSetEnableFiles(boolean enableSetEnableFiles){
		this.enableSetEnableFiles = enableSetEnableFiles;
	}

	/**
	 * CGサーバ情報をセットする
	 * @param cgServerInfo CGサーバ情報
	 */
	public void setCgServerInfo(CGServerInfo cgServerInfo){
		this.cgServerInfo = cgServerInfo;
	}
	public boolean getCheckRebootPing() {
		return checkRebootPing;
	}

	/**
	 * 再起動後応答確認を実行するかしないかセットする
	 * @param checkRebootPing TRUE=する　FALSE=しない
	 */
	public void setCheckRebootPing(boolean checkRebootPing){
		this.checkRebootPing = checkRebootPing;
	}

	/**
	 * 再起動後ICMPエコー応答確認試行回数
	 * @return　リトライカウント
	 */
	public int getPingRetry() {
		return pingRetry;
	}

	/**
	 * 再起動後ICMPエコー応答確認試行回数セットする
	 * @param pingRetry リトライカウント
	 */
	public void setPingRetry(int pingRetry){
		this.pingRetry = pingRetry;
	}

	/**
	 * 再起動後ICMPエコー応答確認時のping間隔を取得する
	 * @return 間隔　秒単位
	 */
	public int getPingTimeout() {
		return pingTimeout;
	}

	/**
	 * 再起動後ICMPエコー応答確認時のping間隔をセットする
	 * @param pingTimeout 間隔　秒単位
	 */
	public void setPingTimeout(int pingTimeout){
		this.pingTimeout = pingTimeout;
	}

	/**
	 * ICMPエコーリクエストを使用するか、TELNETか　その他のTELNET時のポートセットする
	 * @param echoRequestType ICMPエコーリクエストを使用するか、TELNET　0：TELNET、1：ICMPエコーリクエスト
	 * @param telnetPort TELNET時のポート
	 */
	public void setReplySettings(int echoRequestType,int telnetPort){
		this.echoRequestType = echoRequestType;
		this.telnetPort = telnetPort;
	}

	/**
	 * リブート時になったらconfigが消えるとき　リブート前にconfig置き換えがある場合、instantへアップロードのときにリネームする
	 * デフォルトから変更した場合のみセットする
	 * @param deleteOldConfig マップファイル
	 */
	public void setDeleteOldConfig(DeleteOldConfig deleteOldConfig){
		this.deleteOldConfig = deleteOldConfig;
	}

	/**　ファイルバージョンを取りに行くために必要
	 * @param _fileDefine 設定ファイルによるファイル名の定義
	 */
	public void setFileDefine(SACFileDefine _fileDefine) {
		fileDefine = _fileDefine;
	}

	/**
	 * 入力したファイル名と転送するファイル名が一致してないかどうかを判定する。不一致の場合はFALSEになる
	 * @param transferFileName 入力したファイル名と転送するファイル名
	 */
	boolean canTransferFileName(String transferFileName){
		// A new checker is made on each call, and its answer is returned unchanged.
		TransferFileCheck fileCheck = new TransferFileCheck();
		return fileCheck.canTransferFileName(transferFileName);
	}

}
