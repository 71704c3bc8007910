package jp.co.cydelix.nms.sac.telnet.command;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;

import jp.co.cydelix.nms.sac.common.CreateCSVInterface;
import jp.co.cydelix.nms.sac.common.SaveConfigData;
import jp.co.cydelix.nms.sac.common.cgdefine.BackupConfigCommandInfo;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;

/**
 * 現在のConfigのバックアップを行う。<BR>
 */
public class SACExecConfigBackup extends SACTelnetCommandBase implements CreateCSVInterface {
	/** プロトコル名 */
	public static final String PROTOCOL_TELNET = "TELNET"; 
	public static final String PROTOCOL_TFTP_CLIENT = "TFTP_CLIENT"; 
	public static final String PROTOCOL_HTTP_CLIENT = "HTTP_CLIENT";
	public static final String PROTOCOL_FTP_CLIENT = "FTP_CLIENT";
	
	/**　コマンド数　*/
	static final int COMMAND_NUMBER = 7;
	
	/** スレッド	*/
	SACTelnetThread thread = null;
	/** Configファイルのバックアップを行うか否かを表すフラグ	*/
	int backupConfigRule = 1;
	/** ConfigディレクトリにConfigファイルが存在する場合の処理のフラグ	*/
	int existConfigFileRule = 1;
	/**　Configファイル取得時にバックアップ用Configディレクトリ内に時刻フォルダ付加の有無フラグ	*/
	boolean addTimeConfigDir = false;
	/** 対象マシンIPアドレス	*/
	String targetIPAddress = "";
	/** TFTPサーバIPアドレス	*/
	String serverIPAddress = "";
	/** TFTPサーバ上に一時的に保管されるConfig一時ファイル名	*/
	String tempConfig = "";
	/** バックアップするConfig	*/
	String backupConfig = "";
	/** テンポラリメッセージ	*/
	String tempMessage = "";
	/** 現在のConfigファイル名	*/
	String currentConfigFileName = "";
	/** Configファイル保存ディレクトリ	*/
	String saveDirPath = "";
	/** 実行結果　*/
	String result = "";
	/** 保存先 */
	int saveConfigTarget = 3;
	/** Configファイル名付与ルール */
	int saveConfigFileNameRule = 1;
	/** Config保存情報リスト(タスク単位) */
	ArrayList<SaveConfigData> saveConfigDataList = null;
	/** コマンド定義データ */
	BackupConfigCommandInfo backupConfigInfo = null;
	/** warningFlag, true:warning */
	boolean warningFlag = false;
	
	/** タスク名. */
	String taskName = "";
	/** Config差異チェック用フラグ. */
	boolean isCheckDifferentConfigContents = false;
	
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
	public SACExecConfigBackup(String machineName, SACLoginDefine loginDefine){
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
		// Runs only the base class control. This class adds no steps of its own.
		return super.execute(thread);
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
		return false;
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
	 * setterメソッド群
	 */
	//**************************************************************************************************
	/**
	 * Config保存フラグセッター<BR>
	 * <B>説明</B><BR>
	 * Config保存フラグをセット<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param rule フラグ
	 */
	public int getBackupConfigRule(){
		return backupConfigRule;
	}
	public void setBackupConfigRule(int rule){
		this.backupConfigRule = rule;
	}
	
	/**
	 * Configディレクトリに既にConfigファイルが存在する場合のフラグセッター<BR>
	 * <B>説明</B><BR>
	 * Configディレクトリに既にConfigファイルが存在する場合のフラグをセット<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param rule フラグ
	 */
	public int getExistConfigFileRule(){
		return existConfigFileRule;
	}
	public void setExistConfigFileRule(int rule){
		this.existConfigFileRule = rule;
	}
	
	/**
	 * Configファイル取得時にバックアップ用Configディレクトリ内に時刻フォルダ付加の有無フラグセッター<BR>
	 * <B>説明</B><BR>
	 * Configファイル取得時にバックアップ用Configディレクトリ内に時刻フォルダ付加の有無フラグをセット<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param isAddTimeConfigDir フラグ
	 */
	public boolean getAddTimeConfigDir(){
		return addTimeConfigDir;
	}
	public void setAddTimeconfigDir(boolean isAddTimeConfigDir){
		this.addTimeConfigDir = isAddTimeConfigDir;
	}
	
	/**
	 * TFTPサーバIPアドレスセッター<BR>
	 * <B>説明</B><BR>
	 * TFTPサーバIPアドレスをセット<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param serverIPAddress TFTPサーバIPアドレス
	 */
	public String getServerIPAddress(){
		return serverIPAddress;
	}
	public void setServerIPAddress(String serverIPAddress){
		this.serverIPAddress = serverIPAddress;
	}
	
	/**
	 * Configファイル保存ディレクトリパスセッター<BR>
	 * <B>説明</B><BR>
	 * Configファイル保存ディレクトリパスをセット<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param saveDirPath Configファイル保存ディレクトリパス
	 */
	public String getSaveDirPath(){
		return saveDirPath;
	}
	public void setSaveDirPath(String saveDirPath){
		this.saveDirPath = saveDirPath;
	}
	
	/**
	 * バックアップを実行したConfigデータ<BR>
	 * <B>説明</B><BR>
	 * バックアップを実行したConfigデータを取得<BR>
	 * <B>事前条件</B><BR>
	 * 　バックアップを実行していること<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @return バックアップを実行したConfigデータ
	 */
	@Override
	public String getBackupConfig() {
		String config = "";
		// Empty until backupConfig is filled. It is returned as is.
		config = this.backupConfig;
		return config;
	}
	
	
	/**
	 * 切断されたときの処理
	 */
	void sacExecConfigBackup_notifyDisconnectTelnet()
	{
		// 正常終了していた場合は何もしない
		if(getSuccessExecute()) {
			// After success a disconnect sends no logs, so the end and result logs are not
			// doubled.
			return;
		}
		// ログ送出
		sendTelnetLog(targetIPAddress,
				new StringBuilder().append(System.getProperty("line.separator")).append (res.getString("Message.Telnet.Disconnect")).toString(),
				1);
		// 全体の進捗率を加算
		if(rtProgressListener != null)
			rtProgressListener.notifyProgress();
		
		// 送信終了ログ
		sendEndTelnetLog(targetIPAddress,false);
		// 結果ログ
		sendResultLog(targetIPAddress,false);
		
		// Only waitFlag is set here. There is no separate loop flag in this class.
		waitFlag = true;
		
	}
	
	/**
	 * 定義情報セッター<BR>
	 * <B>説明</B><BR>
	 *バックアップコマンドの定義情報をセットする。<BR> 
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param backupConfigInfo 定義情報
	 */
	public void setBackupConfigInfo(BackupConfigCommandInfo backupConfigInfo) {
		this.backupConfigInfo = backupConfigInfo;
	}
	
	/**
	 * Config保存先フラグゲッター<BR>
	 * <B>説明</B><BR>
	 * Config保存先を取得する<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @return Config保存先フラグ
	 */
	public int getSaveConfigTarget() {
		return saveConfigTarget;
	}
	/**
	 * Config保存先フラグセッター<BR>
	 * <B>説明</B><BR>
	 * Config保存先をセットする<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param target Config保存先フラグ
	 */
	public void setSaveConfigTarget(int target) {
		this.saveConfigTarget = target;
	}
	
	/**
	 * ConfigファイルのFM上のファイル名増減ルールゲッター<BR>
	 * <B>説明</B><BR>
	 * ConfigファイルのFM上でのファイル名増減ルールを取得する<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @return ConfigファイルのFM上のファイル名増減ルール
	 */
	public int getSaveConfigFileNameRule() {
		return saveConfigFileNameRule;
	}
	/**
	 * ConfigファイルのFM上のファイル名増減ルールセッター<BR>
	 * <B>説明</B><BR>
	 * ConfigファイルのFM上でのファイル名増減ルールをセットする<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param rule ConfigファイルのFM上のファイル名増減ルール
	 */
	public void setSaveConfigFileNameRule(int rule) {
		this.saveConfigFileNameRule = rule;
	}
	
	/**
	 * Config保存情報リスト(タスク単位)ゲッター<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @return Config保存情報リスト(タスク単位)
	 */
	public ArrayList<SaveConfigData> getSaveConfigDataList() {
		return saveConfigDataList;
	}
	/**
	 * Config保存情報リスト(タスク単位)セッター<BR>
	 * <B>事前条件</B><BR>
	 * 　なし<BR>
	 * <B>事後条件</B><BR>
	 * 　なし<BR>
	 * @param list Config保存情報リスト(タスク単位)
	 */
	public void setSaveConfigDataList (ArrayList<SaveConfigData> list) {
		this.saveConfigDataList = list;
	}
	
	/**
	 * タスク名をセット.<BR>
	 */ 
	public void setTaskName(String _taskName){ this.taskName = _taskName; }
	
	/**
	 * 差異のあるConfigファイルのみバックアップするかどうかのフラグをセット.<BR>
	 */
	public void setCheckDifferentConfigContents(boolean isCheckDifferentConfigContents){
		this.isCheckDifferentConfigContents = isCheckDifferentConfigContents;
	}
	
	/**
	 * Configファイル保存先が設定されているかの判定
	 */
	boolean existSaveConfigDirPath() {
		boolean ret = false;
		
		// Both a null path and an empty path count as not set.
		if(this.saveDirPath == null || this.saveDirPath.length() <= 0){
			ret = false;
		}else {
			ret = true;
		}
		
		return ret;
	}
	
	/**
	 * Configファイルサイズ取得
	 * @param configFileContents Configファイル内容
	 * @return バイト数　読み込みに失敗した場合は-1
	 */
	int getConfigFileSize(String configFileContents) {
		// A null argument gives 0, not -1. Only an exception during reading gives -1.
		int ret = 0;
		
		if(configFileContents != null) {
			try {
				// Counts bytes in the platform default charset, so a multi-byte character counts
				// more than once. For example, "abc" gives 3.
				InputStream in = new ByteArrayInputStream(configFileContents.getBytes());
				while(in.read() != -1){
					ret ++;
				}
			}catch(Exception e) {
				return -1;
			}
		}
		
		return ret;
	}
	
	/**
	 * IPアドレスをディレクトリ名として使用する旨のログを送出
	 */
	void sendChangeDirNameFromIp(String _ipAddress) {
		// The IP address fills placeholder {0} of the message.
		MessageFormat fmt = new MessageFormat(res.getString("Message.UnknownSystemName.ChangeDirName"));
		Object obj[] = { new String(_ipAddress) };
		
		sendTelnetLog(_ipAddress,
					new StringBuilder().append(System.getProperty("line.separator")).append(fmt.format(obj)).toString(),
					2);
	}
	
	/**
	 * 日付文字列を取得
	 * @return　日付文字列
	 */
	String getDate() {
		// Built as year, month, day, a hyphen, then hour, minute and second. Every part except the
		// year is padded to two digits, so a four-digit year gives 15 characters.
		String date = "";
		
		// 現在時刻を取得
		Calendar cal = Calendar.getInstance();
		int YY = cal.get(java.util.Calendar.YEAR);						// 年
		// Calendar.MONTH starts at 0, so 1 is added. A month value of 2 becomes "03".
		int MM = cal.get(java.util.Calendar.MONTH) + 1;					// 月
		int DD = cal.get(java.util.Calendar.DAY_OF_MONTH);				// 日
		
		// HOUR_OF_DAY runs 0 to 23, so hour 9 becomes "09".
		int hh = cal.get(java.util.Calendar.HOUR_OF_DAY);				// 時
		int mm = cal.get(java.util.Calendar.MINUTE);					// 分
		int ss = cal.get(java.util.Calendar.SECOND);					// 秒
		String tempDate = "";

		// If anything throws, the part built so far is returned.
		try {
			date += String.valueOf(YY);
			tempDate = String.valueOf(MM);
			if(tempDate.length() == 1)
				tempDate = "0" + tempDate;
			date += tempDate;
			tempDate = String.valueOf(DD);
			if(tempDate.length() == 1)
				tempDate = "0" + tempDate;
			date += tempDate;
			date += "-";
			tempDate = String.valueOf(hh);
			if(tempDate.length() == 1)
				tempDate = "0" + tempDate;
			date += tempDate;
			tempDate = String.valueOf(mm);
			if(tempDate.length() == 1)
				tempDate = "0" + tempDate;
			date += tempDate;
			tempDate = String.valueOf(ss);
			if(tempDate.length() == 1)
				tempDate = "0" + tempDate;
			date += tempDate;
		}catch(Exception e){}
		return date;
	}
	
	/**
	 * DBに存在するConfigファイルの確認
	 * @param dbManager DB操作クラス
	 * @param fileName Configファイル名
	 * @return true:存在する　false:存在しない
	 */
	boolean isExistFileInConfigDB(ConfigFileAccessManager dbManager, String fileName) {
		try {
			// An exception from the DB is passed on to the caller, so an existing file is never
			// taken as new.
			return dbManager.hasConfigFile(fileName);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
