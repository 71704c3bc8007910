/*
 * Backs up one device's configuration over Telnet and stores it as a local file, a database
 * record, or both. createCommandList checks settings and picks the first step, either reading the
 * current config name or going straight to fetching the config. execute logs in and checks the
 * device name when not yet connected, installs a listener and sends the first command, then hands
 * control to the superclass. Each chunk the device sends arrives in
 * telnetConfigBackup_notifyTelnetEngine and is appended to tempMessage until a device-specific end
 * marker appears. The text is then trimmed, saved through backupConfig, and recorded in
 * saveConfigDataList. nowCommandNumber, tempMessage, startConfigBackupFlag and saveConfigData
 * carry state between these calls.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.StringTokenizer;
import java.util.TooManyListenersException;

import jp.co.cydelix.nms.sac.common.CreateCSVInterface;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.SaveConfigData;
import jp.co.cydelix.nms.sac.common.SaveConfigInterface;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.telnet.command.checkstring.CompareString;

/*
 * コンフィグバックアップクラス（Telnetコマンド）
 */
public class TelnetConfigBackup extends SACExecConfigBackup implements CreateCSVInterface , SaveConfigInterface {
	
	// 現在実行しているコマンドがどのコマンドかを判断するフラグ
	Integer nowCommandNumber = null;
	
	// 現在のコンフィグファイル名を取得し、記録する
	final int GET_CURRENT_CONFIG_NAME = 0;
	// バックアップ対象のコンフィグ情報を取得し、保存する
	final int GET_CURRENT_CONFIG_FILE = 1;
	// バックアップするコンフィグファイル名
	String backupConfigName = "";
	
	// 現在のコンフィグファイル名を取得するコマンド列
	String getCurrentConfigNameCommand = "";
	// 実行するコンフィグバックアップのコマンド
	String getConfigCommand = "";
	
	// スイッチからのメッセージを一時的に保存しておくString
	String tempMessage = "";
	
	// $CURRENT_CONFIG_NAME文字列
	static final String CURRENT_CONFIG_FILE_NAME = "$CURRENT_CONFIG_NAME";
	
	// 「--More--」判別用の文字列
	final String MORE_STRING = "--More--";
	
	// コンフィグコピーが開始されたかのフラグ
	boolean startConfigBackupFlag = false;
	
	// コンフィグバックアップの保存データ
	SaveConfigData saveConfigData = null;
	
	// 存在しないコンフィグファイル名メッセージ
	private String noExistConfigMessage = "The specified file was not found on the system.";
	
	// 使用する装置名のログイン情報オブジェクト
	private SACLoginInfoManager loginInfo = null;
	
	/**
	 * Set once in the constructor from the login info for this machine name. It selects the
	 * end-of-config test in the message handler and the trimming after the last "!" in
	 * backupConfig.
	 */
	boolean isAlaxala = false;
	
	/**
	 * ALAXALAのコンフィグの一番最後の行を取得するための文字列。
	 */
	static final String ALAXALA_CONF_LAST_LEY_STRING = "!";
	
	/**
	 * Set in the constructor; when true, the config is complete only once the text "End of
	 * configuration file" has arrived.
	 */
	boolean isExtremeWare = false;
	
	/**
	 * Set in the constructor; when true, the config is complete only once a space followed by the
	 * prompt string has arrived.
	 */
	boolean isExtremeXos = false;

	/**
	 * コンストラクタ
	 */
	public TelnetConfigBackup(String machineName , SACLoginDefine loginDefine)
	{
		super(machineName , loginDefine);
		super.setCommandNumber(7);
		
		// A separate login-info object is bound to the same machine name so the three
		// device-family flags below can be read before any connection exists.
		loginInfo = new SACLoginInfoManager();
		loginInfo.setDefineMachineName(machineName);
		
		isAlaxala = loginInfo.isSupportdAlaxalaDevice();
		isExtremeWare = loginInfo.isSupportdExtremeWareDevice();
		isExtremeXos = loginInfo.isSupportdExtremeXosDevice();
	}
	
	@Override
	public boolean createCommandList( String ipAddress ) {
		
		// デバッグログ
		writeDebugCreateCommandStartLog(ipAddress);
		
		sendStartTelnetLog(ipAddress);
		
		// Without backup settings no command can be built, so the failure is reported to each
		// listener and logged as a failed end and result before returning false.
		if( backupConfigInfo == null )
		{
			SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress,
					res.getString("Message.Error.CreateCommand"), 1 );
			if( rtTelnetListener != null )
			{
				rtTelnetListener.notifyTelnetLog(rtTelnetObject);
			}
			
			if( rtProgressListener != null )
			{
				rtProgressListener.notifyProgress();
			}
			
			sendEndTelnetLog(ipAddress, false);
			sendResultLog(ipAddress, false);
			
			// デバッグログ
			writeDebugCreateCommandEndLog(ipAddress, 1);
			
			return false;
		}
		
		// 保存対象がローカルファイル、またはDB&ローカルファイルの場合はディレクトリ存在チェック
		if( saveConfigTarget == 1 || 
				saveConfigTarget == 3 ) 
			{
			// Target 1 writes local files and target 3 writes both, so the save directory is
			// checked before connecting. A DB-only target (2) skips this check.
			if (existSaveConfigDirPath() == false) {
				
				SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress,
						res.getString("Message.ConfigBackup.NoExistDirPath"), 2);
				
				if (rtTelnetListener != null) {
					rtTelnetListener.notifyTelnetLog(rtTelnetObject);
				}
				
				if (rtProgressListener != null) {
					rtProgressListener.notifyProgress();
				}
								
				sendEndTelnetLog(ipAddress, false);
				sendResultLog(ipAddress, false);
				
				// デバッグログ
				writeDebugCreateCommandEndLog(ipAddress, 2);
				
				return false;
				
			}
		}
		getCurrentConfigNameCommand = backupConfigInfo.getGetCurrentConfigCommandString();
		getConfigCommand = backupConfigInfo.getGetBackupConfigCommandString();
		
		// An empty name command means the config can be fetched directly, so the state starts at
		// GET_CURRENT_CONFIG_FILE. Otherwise the name is read first, and its reply drives the
		// switch to the fetch step.
		if( getCurrentConfigNameCommand.equals("") )
		{
			nowCommandNumber = new Integer( GET_CURRENT_CONFIG_FILE );
		}
		else
		{
			nowCommandNumber = new Integer( GET_CURRENT_CONFIG_NAME );
		}
		
		// デバッグログ
		writeDebugCreateCommandEndLog(ipAddress, 3);
		
		return true;
	}
	
	@Override
	public boolean execute( SACTelnetThread thread ) {
		
		// The host name is copied into targetIPAddress, which every later log call and the
		// directory and file-name rules use.
		this.targetIPAddress = new String( thread.getHostName() );
		this.thread = thread;
		
		// デバッグログ
		writeDeugExecuteStartLog(targetIPAddress);
		
		// Telnetタイムアウト回数を設定
		setTimeoutCount(thread.getTelnetTimeoutCount());

		// 未接続の場合はログインし、機器名をチェックする
		if( !thread.isConnected() )
		{
			// 機器名をチェック
	        SACDeviceInfo deviceInfo = new SACDeviceInfo( machineName , loginDefine );
	        // A failure to add the listener only writes a debug log; device-name checking still
	        // goes ahead.
	        try{
	        	deviceInfo.addRTTelnetListener( rtTelnetListener );
	        }
	        catch( TooManyListenersException tmle )
	        {
	        	// デバッグログ
	        	writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));
	        }
	        
	        if( deviceInfo.execute(thread) == false )
	        {
	        	sendLoginFailedLogOfTelnet( targetIPAddress );
	        	
	        	// デバッグログ
	    		writeDebugExecuteEndLog(targetIPAddress, 1);
	        	
	        	return false;
	        }
	        
	        // The name the device reports must equal the configured machine name exactly. On a
	        // mismatch, a result log, a telnet log with both names, and a login-failed log are
	        // sent, and the connection is closed.
	        if( machineName.equals(deviceInfo.getMachineName()) == false )
	        {
	        	MessageFormat fmt = new MessageFormat( res.getString("Message.UnmatchDeviceName"));
				Object[] obj = { new String(machineName), new String(deviceInfo.getMachineName()) };
				SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject( thread.getHostName() , 
						1, 4, executeNumber );
				if( rtResultListener != null )
				{
					rtResultListener.notifyResultLog(rtResultLogObject);
				}
				sendTelnetLog( targetIPAddress , System.getProperty("line.separator") + fmt.format(obj) , 2 );
				sendLoginFailedLog( targetIPAddress );
				thread.disconnect();
				
				// デバッグログ
				writeDebugExecuteEndLog(targetIPAddress, 2);
				
	        	return false;
	        }
		}
		
		// 機器からのメッセージを受信するリスナーを設定
		try {
			// コンフィグバックアップ用に切り替える
			thread.removeThreadEventListener();
			// メッセージ受信リスナーを登録
			thread.addThreadEventListener( new telnetConfigBackup_SACTelnetMessageListener(this) );
		} catch (Exception e) {
			// 発生しない
		}
		
		// バックアップ対象のコンフィグファイル名
		currentConfigFileName = backupConfigInfo.getConfigFileName();
		
		// スイッチからのメッセージを一時的に保存しておくString
		tempMessage = "";
		
		// 最初にコマンドを送信
		if( nowCommandNumber.intValue() == GET_CURRENT_CONFIG_NAME )
		{
			// Only this first command is sent here. The follow-up fetch command is sent from the
			// message handler once the name reply is complete.
			thread.sendCommand(getCurrentConfigNameCommand);
		}
		else
		{
			thread.sendCommand(getConfigCommand);
		}
		
		// 親クラスのメソッドを実行
		boolean resultCode = super.execute(thread);
		
		// 一回の処理終了で進捗通知を実行する
		if( getTimerReult() != 2 && rtProgressListener != null )
		{
			// No progress is reported when getTimerReult returns 2; the same value also suppresses
			// the end and result logs in the failure branch below.
			rtProgressListener.notifyProgress();
		}
		
		// 実行結果に応じて終了ログを出力
		if( resultCode == true )
		{
			sendEndTelnetLog(targetIPAddress, Boolean.valueOf(result).booleanValue());
			
			// 警告フラグが立っている場合は、警告扱いとする
			if( warningFlag )
			{
				// warningFlag is set by createDirName when it falls back to the IP address for the
				// folder name. The backup still counts as done but is reported as a warning.
				sendResultLog(targetIPAddress, RESULT_WARNING);
			}
			else
			{
				sendResultLog(targetIPAddress, Boolean.valueOf(result).booleanValue());
			}
			
			// デバッグログ
			writeDebugExecuteEndLog(targetIPAddress, 3);
			
			return Boolean.valueOf(result).booleanValue();
		}
		else
		{
			if( getTimerReult() != 2 )
			{
				sendEndTelnetLog(targetIPAddress, false);
				sendResultLog(targetIPAddress, false);
			}
			
			// デバッグログ
			writeDebugExecuteEndLog(targetIPAddress, 4);
			
			return false;
		}
	}
	
	
	/**
	 * この機器に設定されているコンフィグファイルを収集する。
	 * @param config コンフィグファイルの中身（スイッチからの返答）
	 */
	boolean backupConfig( String config )
	{
		// Setting this flag first makes the message handler ignore any later complete-looking
		// reply, so one execute saves at most once.
		startConfigBackupFlag = true;
		
		// ファイル名に「"」が設定されている場合はトリム
		StringBuffer buffer = new StringBuffer( currentConfigFileName );
		// Only a name that starts with a quote is trimmed, and the last character is dropped as
		// the closing quote: "\"startup.cfg\"" becomes startup.cfg.
		if( buffer.indexOf( "\"" ) == 0 )
		{
			buffer.delete(0, 1);
			buffer.delete( buffer.length() - 1 , buffer.length() );
			currentConfigFileName = buffer.toString();
		}
		// ファイル名の禁則文字をとる
		currentConfigFileName = removeInvalidFileCharactor(currentConfigFileName);
		
		// ファイル名と拡張子の取り出し
		StringTokenizer stConfigFileName = new StringTokenizer( currentConfigFileName , "." );
		String configFileName = "";
		String configExtension = "";
		// The part after the last dot becomes the extension and everything before it the name:
		// "startup.cfg.bak" splits into "startup.cfg" and ".bak".
		int stConfigFileNameCount = stConfigFileName.countTokens();
		for( int n = 0 ; n < stConfigFileNameCount ; n++ )
		{
			if( n == stConfigFileNameCount - 1 )
			{
				configExtension = "." + stConfigFileName.nextToken();
				break;
			}
			
			if( n >0 )
			{
				configFileName += ".";
			}
			configFileName += stConfigFileName.nextToken();
		}
		
		switch( saveConfigFileNameRule )
		{
			case 2:
				configFileName = targetIPAddress;
				configFileName = configFileName.replace(".", "_");
				break;
			
			default:
				break;
		}
		
		// ALAXALA はコンフィグの終端文字より後ろの部分を捨てる
		if(isAlaxala){
			// The config is cut just after the last "!", dropping anything the device printed
			// after it, such as the closing prompt.
			int lastConfigIndex = config.lastIndexOf(ALAXALA_CONF_LAST_LEY_STRING)+1; 
			if(lastConfigIndex < config.length()){
				// 終端の文字までを切り抜いたデータとする
				config = config.substring(0, lastConfigIndex);
			}
		}
		
		// 保存結果
		boolean saveConfigResult = false;
		
		switch( saveConfigTarget )
		{
			case 1:		// ローカルファイル
				saveConfigResult = saveConfigToLocalFile( configFileName, configExtension, config );
				break;
				
			case 2:	// DB
				saveConfigResult = saveConfigToConfigDB( configFileName, configExtension, config );
				break;
				
			case 3:		// DBおよびローカルファイル
				// ローカルファイル保存はローカルで書き換えるかもしれないので、コンフィグ文字列を退避させておく
				String tmpConfig = config;			
				
				// When both targets are used, the DB save runs only if the local save succeeded.
				// The SaveConfigData built by the local save is kept, because the DB save only
				// creates one when the field is still null.
				saveConfigResult = saveConfigToLocalFile( configFileName, configExtension, config );
				// ローカルファイルへの保存が終了したら、
				if (saveConfigResult == true) {
					// コンフィグ文字列をもとに戻す
					config = tmpConfig;			
					saveConfigResult = saveConfigToConfigDB( configFileName, configExtension, config );
				}
				
				break;
				
			default:
				return false;
		}

		// 保存に失敗した場合はfalseを戻す
		if( saveConfigResult == false )
		{
			return false;
		}
		
		return true;
		
	}
	
	/**
	 * コンフィグをローカルファイルに保存する
	 * @param configFileName 保存するコンフィグファイルのファイル名
	 * @param configExtension 保存するコンフィグのファイルの拡張子
	 * @param config コンフィグの中身
	 * @return 保存完了ならtrue、保存しない／失敗場合はfalse
	 */
	boolean saveConfigToLocalFile( String configFileName, String configExtension, String config ) {
		// ディレクトリ名の作成
		String dirName = createDirName();
		
		// An empty directory name comes from an unknown backupConfigRule in createDirName and ends
		// the save with false.
		if( dirName.length() <= 0 ) {
			return false;
		}
		
		if( existSaveConfigDirPath() == false )
		{
			SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(targetIPAddress,
					res.getString("Message.ConfigBackup.NoExistDirPath"), 2);
			if( rtTelnetListener != null ) {
				rtTelnetListener.notifyTelnetLog( rtTelnetObject );
			}
			result = "false";
			
			return false;
		}
		
		// The folder is saveDirPath plus the name from createDirName, for example a sysName or
		// address with an optional date suffix.
		String saveConfigFileName = saveDirPath + SACCommonInfo.FILE_SEPARATOR + dirName;
		// ディレクトリの作成
		File file = new File( saveConfigFileName );
		// A folder name taken from the device can contain path parts. The canonical-path check
		// refuses any folder that would land outside saveDirPath and marks the backup failed.
		if( !isInsideSaveDirPath( file ) ) {
			SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(targetIPAddress,
					res.getString("Message.ConfigBackup.NoExistDirPath"), 2 );
			if( rtTelnetListener != null ) {
				rtTelnetListener.notifyTelnetLog( rtTelnetObject );
			}
			result = "false";
			
			return false;
		}
		try{
			// Any exception from mkdir is swallowed here; the exists check right after decides
			// success, so a folder that already exists also passes.
			file.mkdir();
		}catch(Exception e) {
			// ローカルディレクトリの作成に失敗
		}

		if(!file.exists()) {
			SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(targetIPAddress,
					res.getString("Message.ConfigBackup.NoExistDirPath"), 2 );
			if( rtTelnetListener != null ) {
				rtTelnetListener.notifyTelnetLog( rtTelnetObject );
			}
			result = "false";
			
			return false;
		}
		
		// コンフィグファイル名作成
		saveConfigFileName += SACCommonInfo.FILE_SEPARATOR + configFileName + configExtension;
		file = new File( saveConfigFileName );
		
		// 同名コンフィグチェックフラグ
		// ファイルの中身も同じ場合はtrue
		boolean isMatchConfigData = false;
		
		// 保存先コンフィグファイルが存在する場合のルール
		String previousSaveConfigFileName = "";
		// A missing file needs no rule. previousSaveConfigFileName then stays empty and the new
		// path is used as is.
		if (file.exists()) {
			switch( existConfigFileRule )
			{
				case 1:
					// 上書きは現在の保存先ファイル名をそのまま使う
					previousSaveConfigFileName = saveConfigFileName;
					
					break;
					
				case 2:
				{
					// 番号つきの場合は、既にある場合に関して一つ前の番号を取っておく
					// ファイルが無くなるまで探す
					// 1から探し始める
					int n;
					// Probes name_1, name_2 and so on until a free path is found, keeping the last
					// path that existed. With a.cfg and a_1.cfg present, the new file is a_2.cfg
					// and the previous one is a_1.cfg.
					for( n = 1 ; ; n++ )
					{
						previousSaveConfigFileName = saveConfigFileName;
						// ファイル名作成
						saveConfigFileName = saveDirPath + SACCommonInfo.FILE_SEPARATOR + dirName + SACCommonInfo.FILE_SEPARATOR + configFileName + "_" + n + configExtension;
						file = new File( saveConfigFileName );
						if( !file.exists() )
						{
							break;
						}
					}
					
					// The chosen suffix is also added to configFileName so that the SaveConfigData
					// entry names the numbered file.
					configFileName = configFileName + "_" + n;
					
					break;
				}
					
				case 3:
					// Rule 3 keeps the existing file. It returns true after a log line, so the
					// backup counts as successful even though nothing is written.
					notifyTelnetLog( targetIPAddress , res.getString("Message.ConfigBackup.NoSaveConfig") , 1);
					return true;
				default:
					return false;
			}
		}
		
		// コンフィグの中身に不要なデータがある場合は削除する
		config = createSaveConfigString( config );

		// 同じコンフィグファイルがある場合にログ出力する設定の場合
		if( isCheckDifferentConfigContents == true )
		{
			isMatchConfigData = existDifferenceConfigForFile( config , previousSaveConfigFileName );
			
			// 同じファイルがあるというメッセージを出力
			if( isMatchConfigData == true )
			{
				MessageFormat fmt = new MessageFormat( res.getString("Message.ConfigBackup.NoDifferentConfigContents"));
				Object[] obj = { new String(previousSaveConfigFileName) };
				
				notifyTelnetLog( targetIPAddress , fmt.format(obj) , 1 );
			}
		}
		
		// The record is built only once per object. On a match it points at the existing file, so
		// the list refers to content already on disk.
		if( saveConfigData == null )
		{
			if( isMatchConfigData )
			{
				// 同じファイルであればその保存先に対して処理をする
				saveConfigData = new SaveConfigData( 
					new File( previousSaveConfigFileName ).getName(), 		// 名前の生成 (パス抜き)
					1 ,														// ターゲットデータ保存形式(ローカルファイル) 
					targetIPAddress );										// IPアドレス
				saveConfigData.setSaveConfigFilePath( previousSaveConfigFileName );
			}
			else
			{
				// 新規に動く場合
				saveConfigData = new SaveConfigData( 
					configFileName + configExtension, 						// 名前の生成
					1 , 													// ターゲットデータ保存形式(ローカルファイル)
					targetIPAddress );										// IPアドレス
				saveConfigData.setSaveConfigFilePath( saveConfigFileName );	// 保存先
			}
		}
		
		// 中身が同じファイルの場合はローカルファイル保存はしない
		if( isMatchConfigData ) {
			return true;
		}
		
		FileOutputStream out = null;
		try {
			out = new FileOutputStream( file );
			// getBytes uses the platform default charset. Any exception, including one from write,
			// gives false after a best-effort close.
			out.write(config.getBytes());
			out.close();
		} catch (Exception e) {
			if( out != null ) {
				try {
					out.close();
				} catch( IOException ioe ) {
					// クローズ失敗は無視する
				}
			}
			return false;
		}
		
		return true;
	}
	
	/**
	 * 指定されたディレクトリが保存先ディレクトリの配下にあるかを判定する
	 * @param dir 判定するディレクトリ
	 * @return 配下にある場合はtrue
	 */
	private boolean isInsideSaveDirPath( File dir ) {
		try {
			// A trailing separator is added to the base so that a sibling folder whose name merely
			// starts with the save folder's name does not pass the prefix test. Any IOException
			// while resolving paths counts as outside.
			String base = new File( saveDirPath + SACCommonInfo.FILE_SEPARATOR ).getCanonicalPath();
			if( !base.endsWith( File.separator ) ) {
				base += File.separator;
			}
			return dir.getCanonicalPath().startsWith( base );
		} catch( IOException e ) {
			return false;
		}
	}
	
	/**
	 * コンフィグをDBに保存する
	 * @param configFileName 保存するコンフィグファイルのファイル名
	 * @param configExtension 保存するコンフィグのファイルの拡張子
	 * @param config コンフィグの中身
	 * @return 保存完了ならtrue、保存しない／失敗場合はfalse
	 */
	boolean saveConfigToConfigDB( String configFileName, String configExtension, String config ) {
		// The database uses the same exists rules as local files, but names include the extension.
		// Every return, including early true returns, disconnects in the finally block.
		ConfigFileAccessManager dbManager = null;
		
		try {
			dbManager = new ConfigFileAccessManager();
			dbManager.connect();
			int existCounter = 0;
			
			String checkExistFileName = configFileName + configExtension;
			String previousConfigFileName = "";
			
			if( isExistFileInConfigDB( dbManager, checkExistFileName ) )
			{
				// 保存先コンフィグファイルが存在する場合のルール
				switch( existConfigFileRule )
				{
					case 1:
						configFileName = checkExistFileName;
						previousConfigFileName = configFileName;
						
						break;
						
					case 2:
						// The counter starts at 1 and goes up until a name is free. With a.cfg and
						// a_1.cfg stored, the new name is a_2.cfg and the comparison uses a_1.cfg.
						while( isExistFileInConfigDB( dbManager, checkExistFileName ) )
						{
							previousConfigFileName = checkExistFileName;
							existCounter++;
							checkExistFileName = configFileName + "_" + String.valueOf(existCounter) + configExtension;
						}
						configFileName = checkExistFileName;
						break;
						
					case 3:
						notifyTelnetLog( targetIPAddress , res.getString("Message.ConfigBackup.NoSaveConfig") , 1);
						return true;
						
					default:
						return false;
				}
			}
			else
			{
				// A new name is stored as name plus extension, matching the form used in the
				// lookup above.
				configFileName = checkExistFileName;
			}
			
			// コンフィグの中身に不要なデータがある場合は削除する
			config = createSaveConfigString( config );
			
			boolean isMatchConfigData = false; 

			// 同じコンフィグファイルがある場合にログ出力する設定の場合
			if( isCheckDifferentConfigContents == true )
			{
				isMatchConfigData = existDifferenceConfigForDB( config , previousConfigFileName );
				if( isMatchConfigData == true )
				{
					// 同じファイルがあるというメッセージを出力
					MessageFormat fmt = new MessageFormat( res.getString("Message.ConfigBackup.NoDifferentConfigContents"));
					// A "DB:" prefix separates this matching-content message from the one for
					// local files.
					Object[] obj = { new String( "DB:" + previousConfigFileName) };
					
					notifyTelnetLog( targetIPAddress , fmt.format(obj) , 1 );
				}
			}

			if( saveConfigData == null )
			{
				if( isMatchConfigData )
				{
					// ファイル名を既に存在するものに切り替える
					saveConfigData = new SaveConfigData(
							previousConfigFileName, 
							2 ,
							targetIPAddress );
					saveConfigData.setSaveConfigDBFileName( previousConfigFileName );
				}
				else
				{
					saveConfigData = new SaveConfigData(
						configFileName, 
						2 ,
						targetIPAddress );
					saveConfigData.setSaveConfigDBFileName( configFileName );
				}
			}
			
			if( isMatchConfigData )
			{
				return true;
			}
			 
			// The statement left open by the exists queries is closed before the insert is
			// prepared on the same connection.
			dbManager.closeStatement();
			
			dbManager.readyToInsert();
			dbManager.insert( configFileName, getConfigFileSize( config ), config );
			
		} catch( SACException sace ) {
			// A SACException and every other exception alike make the DB save return false with no
			// log here. The caller then sets result to "false".
			return false;
		} catch( Exception e ) {
			return false;
		} finally {
			if( dbManager != null ) {
				disconnectDbManager( dbManager );
			}
		}
		
		return true;
	}
	
	/**
	 * DBとの接続を切断する
	 * @param manager 切断するDBマネージャ
	 */
	private void disconnectDbManager( ConfigFileAccessManager manager ) {
		try {
			// Any exception on disconnect is swallowed so that the finally block in
			// saveConfigToConfigDB never replaces the method's return value.
			manager.disconnect();
		} catch( Exception e ) {
			// 切断失敗は無視する
		}
	}
	
	// 禁則文字定義
	private final String BACKSLASH =	"\\";
	private final String SLASH =		"/";
	private final String COLON =		":";
	private final String ASTARISK =		"*";
	private final String QUESTION =		"?";
	private final String SECOND =		"\"";
	private final String LEFT_ANGLE_BRACKETS =	"<";
	private final String RIGHT_ANGLE_BRACKETS =	">";
	private final String PIPE =			"|";
	
	/**
	 * コンフィグファイル名から禁則文字をとる
	 * @param cfgFilename コンフィグファイル名
	 * @return 禁則文字を除いたファイル名
	 */
	private String removeInvalidFileCharactor(String cfgFilename) {
		
		// Each forbidden character is handled in turn, and the text after its last occurrence is
		// kept. "flash:/cfg/a.cfg" becomes "a.cfg" at the slash step. A character that is the last
		// one in the name does not trigger the cut.
		String ret = cfgFilename;
		int index = -1;
		
		if (ret != null) {
			
			// 後ろから文字列を調べて、文字列があった時点でそこからが名前とする。
			
			// 「\」の後ろをとる
			index = ret.lastIndexOf(BACKSLASH);
			if ((index != -1) && (ret.length() > (index+1))) {
				ret = ret.substring(index+1, ret.length());
			}
			
			// 「 / 」の後ろをとる
			index = ret.lastIndexOf(SLASH);
			if ((index != -1) && (ret.length() > (index+1))) {
				ret = ret.substring(index+1, ret.length());
			}
			
			// 「:」の後ろをとる
			index = ret.lastIndexOf(COLON);
			if ((index != -1) && (ret.length() > (index+1))) {
				ret = ret.substring(index+1, ret.length());
			}
			
			// 「*」の後ろをとる
			index = ret.lastIndexOf(ASTARISK);
			if ((index != -1) && (ret.length() > (index+1))) {
				ret = ret.substring(index+1, ret.length());
			}
			
			// 「?」の後ろをとる
			index = ret.lastIndexOf(QUESTION);
			if ((index != -1) && (ret.length() > (index+1))) {
				ret = ret.substring(index+1, ret.length());
			}
			
			// 「"」の後ろをとる
			index = ret.lastIndexOf(SECOND);
			if ((index != -1) && (ret.length() > (index+1))) {
				ret = ret.substring(index+1, ret.length());
			}
			
			// 「<」の後ろをとる
			index = ret.lastIndexOf(LEFT_ANGLE_BRACKETS);
			if ((index != -1) && (ret.length() > (index+1))) {
				ret = ret.substring(index+1, ret.length());
			}
			
			// 「>」の後ろをとる
			index = ret.lastIndexOf(RIGHT_ANGLE_BRACKETS);
			if ((index != -1) && (ret.length() > (index+1))) {
				ret = ret.substring(index+1, ret.length());
			}
			
			// 「|」の後ろをとる
			index = ret.lastIndexOf(PIPE);
			if ((index != -1) && (ret.length() > (index+1))) {
				ret = ret.substring(index+1, ret.length());
			}
			
		}
		return ret;
	}
	
	/**
	 * コンフィグ保存先のディレクトリ名を作成する
	 * @return String ディレクトリ名
	 */	
	String createDirName() {
		
		
		// Rule 1 names the folder after the device's sysName, and rule 2 after its address. Any
		// other rule returns an empty string, which makes the local save fail.
		String dirName = "";
		String sysName = "";
		final int NO_HIT = -1;
		switch( backupConfigRule )
		{
			// スイッチからSysName（プロンプト除く）を取得
			case 1:
				
				// If there is no sysName, or nothing remains once the prompt is removed, the
				// address is used instead, a notice is sent, and warningFlag is set so the result
				// becomes a warning.
				sysName = thread.getTelnetSysName();
				if (sysName == null || sysName.length() <= 0 || sysName.equals("")) {
					// スイッチから取得したSysNameが無い場合
					// フォルダ名にIPアドレスを設定
					dirName = targetIPAddress;					
					sendChangeDirNameFromIp(targetIPAddress);
					warningFlag = true;
					break;
				}
				
				// プロンプト部分を除く
				int num = sysName.indexOf(thread.getPromptString());
				// Only text before the first occurrence of the prompt is kept.
				if (num != NO_HIT) {
					sysName = sysName.substring(0, num);
					if (sysName == null || sysName.length() <= 0 || sysName.equals("")) {
						dirName = targetIPAddress;	
						sendChangeDirNameFromIp(targetIPAddress);
						warningFlag = true;
						break;
					}else {
						// One trailing space is removed: "core1 " becomes "core1", and "a b "
						// becomes "a b".
						if(sysName.endsWith(" ")){
							sysName = sysName.substring(0, sysName.length()-1);
						}
					}
				
				}
				// 古いプロンプト文字列があれば、その部分も除く
				String oldPromptString = thread.getOldPromptString();
				// A stale prompt string is stripped the same way, with the same fallback to the
				// address and one trailing space removed.
				if (oldPromptString != null && oldPromptString.length() > 0) {
					num = sysName.indexOf(oldPromptString);
					if (num != NO_HIT) {
						sysName = sysName.substring(0, num);
						if (sysName == null || sysName.length() <= 0 || sysName.equals("")) {
							dirName = targetIPAddress;		
							sendChangeDirNameFromIp(targetIPAddress);
							warningFlag = true;
							break;
						}else {
							if(sysName.endsWith(" ")){
								sysName = sysName.substring(0, sysName.length()-1);
							}
						}
					
					}
				}
				dirName = sysName;
				break;
			case 2:
				dirName = targetIPAddress;
				break;
			default:
				return "";
		}
		
		// With the date option on, each run can get its own folder, for example core1_ followed by
		// the getDate value.
		if( addTimeConfigDir )
		{
			dirName += "_" + getDate();
		}
				
		return dirName;
	}

	/**
	 * 現在のコンフィグファイル名を取得し、currentConfigFileNameフィールドに保存する
	 * @param message スイッチからのメッセージ
	 */
	void getCurrentConfigFileName( String message )
	{
		// Each line is searched for the key string, and the first space-separated word after it
		// that contains the end string becomes the name. With key "Current:" and end ".cfg",
		// "Current: primary.cfg (active)" gives primary.cfg. Later matching lines override earlier
		// ones, and with no match the name from execute stays.
		StringTokenizer st = new StringTokenizer( message, "\r\n" );
		String oneLine = "";
		while( st.hasMoreTokens() )
		{
			oneLine = st.nextToken();
			int pos = 0;
			if( (pos = oneLine.indexOf(backupConfigInfo.getGetCurrentConfigKeyFindString())) != -1 )
			{
				oneLine = oneLine.substring( pos + backupConfigInfo.getGetCurrentConfigKeyFindString().length() );
				StringTokenizer stCurrent = new StringTokenizer( oneLine, " " );
				String oneString = "";
				while(stCurrent.hasMoreTokens())
				{
					oneString = stCurrent.nextToken();
					if( oneString.indexOf( backupConfigInfo.getGetCurrentConfigKeyFindStringEnd() ) != -1 )
					{
						currentConfigFileName = oneString;
						// ファイル名に禁則文字があった場合はトリミング
						currentConfigFileName = removeInvalidFileCharactor(currentConfigFileName);
						break;
					}
				}
			}			
		}
	}
	
	/**
	 * コンフィグバックアップ用のメッセージリスナーからの通知を処理する
	 */
	synchronized void telnetConfigBackup_notifyTelnetEngine( String message )
	{
		// The wait timer is cleared on every chunk, so a slow but still-talking device keeps the
		// exchange alive.
		clearwaitTimerCount();
		
		String receiveMessage = "";
		
		// エスケープシーケンスを削除(3バイト目以降の文字を取得するように)
		if( isEscapeSequence(message) )
		{
			// A message that starts with an escape sequence loses its first three characters
			// before it is logged or buffered.
			receiveMessage = message.substring(3);
		}
		else
		{
			receiveMessage = message;
		}
		
		sendTelnetLog( targetIPAddress , receiveMessage , 1 );
		
		// useSecureNowの間はプロンプトを受信するまで待つ
		if( useSecureNow )
		{
			if( receiveMessage.indexOf(thread.getPromptString()) != -1 )
			{
				useSecureNow = false;
			}
			
			return;
		}
		
		// スイッチからのメッセージをtempMessageフィールドに追加
		tempMessage = tempMessage + receiveMessage;
		// 存在しないコンフィグのバックアップが実行された場合はエラーとする
		if( tempMessage.indexOf(noExistConfigMessage) != -1 )
		{
			sendTelnetLog( targetIPAddress , res.getString("Message.ConfigBackup.NoExistConfigInDevice") , 2);
			result = "false";
			
			waitFlag = true;
			
			return;
		}

		if( nowCommandNumber.intValue() == GET_CURRENT_CONFIG_FILE )
		{
			// 機器ごとにコンフィグ受信の終わりを判定する
			if( machineName.equals("9424T/SP") || machineName.equals("9408LC/SP") ||
					(machineName.equals("9424T/SP-E")) || (machineName.equals("9424Ts/XP-E")) ||
					(machineName.equals("9424T"))){
			
				int endPos = 0;
				// For this device list, the config's end message must appear first, and the prompt
				// must come somewhere after it.
				if( (endPos = tempMessage.indexOf(SACLoginInfoManager.getShowConfigEndMesseage())) != -1 )
				{
					if( tempMessage.substring(endPos).indexOf(thread.getPromptString()) == -1 )
					{
						return;
					}
				}
				else
				{
					return;
				}
			
				if( tempMessage.indexOf(thread.getPromptString()) == -1 )
				{
					return;
				}
			} else if (isAlaxala) {
				// コマンドのエコーより後ろにプロンプトが表示されるまで待つ
				if( tempMessage.length() < getConfigCommand.length() + "\r\n".length() + 2 ) {
					return;
				}
				
				String checkDataString = tempMessage.substring(getConfigCommand.length() + "\r\n".length() + 1);
				if( checkDataString.indexOf(thread.getPromptString()) == -1 )
				{
					return;
				}				
			} else if (isExtremeWare) {
				if( tempMessage.indexOf("End of configuration file") == -1 )
				{
					return;
				}
			} else if (isExtremeXos){				
				// 空白の後ろにプロンプトが表示されるまで待つ
				if( tempMessage.indexOf(" " + thread.getPromptString()) == -1 )
				{
					return;
				}					
			}else {
				if( tempMessage.indexOf(thread.getPromptString()) == -1 )
				{
					return;
				}
			}
			
		} else {
			// プロンプトがない場合は待ち
			if( tempMessage.indexOf(thread.getPromptString()) == -1 ){
				// 次の受信待ちへ
				return;
			}
		}
		
		switch( nowCommandNumber.intValue() )
		{
			case GET_CURRENT_CONFIG_NAME:
				//実行するのはコンフィグ名取得コマンドがある場合のみ
				if( !getCurrentConfigNameCommand.equals("") )
				{
					// The name is parsed from the buffered reply. The first $CURRENT_CONFIG_NAME
					// in the fetch command is then replaced with it, so "show config
					// $CURRENT_CONFIG_NAME" becomes "show config primary.cfg". The buffer is then
					// reset and the fetch command sent.
					getCurrentConfigFileName( tempMessage );
					// コマンドインデックスをずらす
					nowCommandNumber = new Integer( nowCommandNumber.intValue() + 1 );
					int replaceNum = 0;
					if( (replaceNum = getConfigCommand.indexOf(CURRENT_CONFIG_FILE_NAME)) != -1 )
					{
						StringBuffer buffer = new StringBuffer( getConfigCommand );
						buffer.replace( replaceNum, replaceNum + CURRENT_CONFIG_FILE_NAME.length() , currentConfigFileName );
						getConfigCommand = buffer.toString();
					}
					
					// tempMessageをリセット
					tempMessage = "";
					// コマンド送信
					thread.sendCommand(getConfigCommand);
					
					break;
				}
				else if( startConfigBackupFlag )
				{
					// With no name command, and a save already done, further replies are ignored.
					// Otherwise control falls through to the save case.
					return;
				}
			// そのまま実行へ
			
			
			case GET_CURRENT_CONFIG_FILE:
				if( startConfigBackupFlag )
				{
					return;
				}
				
				// 受信したコンフィグを保存する
				if( backupConfig(tempMessage) )
				{
					// 保存に成功の場合
					result = "true";
					
					// コンフィグバックアップデータ作成
					createSaveConfigData();
				}					
				else
				{
					// 保存に失敗
					result = "false";
					// The record is cleared on failure so that a later successful run builds a new
					// one instead of reusing a stale one.
					saveConfigData = null;
				}
				
				// tempMessageの初期化
				tempMessage = "";
				// 処理を終了する
				if( nowCommandNumber.intValue() == GET_CURRENT_CONFIG_FILE )
				{
					// waitFlag ends the wait only after the fetch step. A fall-through from the
					// name step leaves it unset.
					waitFlag = true;
				}
				
				break;
				
			default:
				return;
				
		}
		
		// スイッチからの応答を受け付けたことにする
		setSuccessExecute(true);
		
	}

	/**
	 * コンフィグバックアップデータをListへセットする
	 */
	private void createSaveConfigData()
	{
		// Nothing is added when the list was never supplied or the save built no record, for
		// example when rule 3 kept an existing file.
		if( saveConfigDataList == null || saveConfigData == null )
		{
			return;
		}
		
		saveConfigDataList.add( saveConfigData );
	}
	
	/**
	 * ログ転送を行う
	 * @param ipAddress 
	 * @param message
	 * @param logType
	 */
	private void notifyTelnetLog( String ipAddress , String message , int logType )
	{
		// The log is built even when no listener is set, and is then dropped.
		SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject( ipAddress , message , logType );
		if( rtTelnetListener != null )
		{
			rtTelnetListener.notifyTelnetLog(rtTelnetObject);
		}		
	}
	
	/**
	 * 機器とのTelnet接続が維持できなかったことを通知する
	 */
	void telnetConfigBackup_notifyDisconnectTelnet()
	{
		// Once a reply has been handled, a later disconnect is expected and ignored. Before that,
		// it is logged and waitFlag ends the wait.
		if( getSuccessExecute() )
		{
			return;
		}
		
		sendTelnetLog( targetIPAddress , System.getProperty("line.separator") + res.getString("Message.Telnet.Disconnect") , 1 );
		
		waitFlag = true;
	}
	
	/**
	 * 現在保存されているファイルと新規保存するデータに差分があるかを比較する<br>
	 * (コンフィグファイルの差分があるかの判定を行う。ファイル保存の場合のみ有効)
	 * @param saveConfigString 保存するコンフィグ文字列
	 * @param previousSaveConfigFileName 既に存在しているコンフィグファイル名
	 * @return 差分ない場合はtrue、差分ある場合はfalse
	 */
	private boolean existDifferenceConfigForFile( String saveConfigString, String previousSaveConfigFileName )
	{
		// A true result means the file holds the same content, so the write is skipped. A missing
		// file, a null name or a read error all give false, so the new content gets written.
		boolean result = false;
		
		try
		{
			File prevConfigFile = new File( previousSaveConfigFileName );
			CompareString compare = new CompareString();
			result = compare.compare( prevConfigFile, new StringBuilder(saveConfigString) );
		}
		catch( NullPointerException npe )
		{
			result = false;
		}
		catch( FileNotFoundException fnfe )
		{
			result = false;
		}
		catch( IOException ioe )
		{
			result = false;
		}
		
		return result;
	}

	/**
	 * 現在保存されているファイルと新規保存するデータに差分があるかを比較する<br>
	 * (コンフィグファイルの差分があるかの判定を行う。DB保存の場合のみ有効)
	 * @param saveConfigString 保存するコンフィグ文字列
	 * @param previousSaveConfigFileName 既に存在しているコンフィグDB名
	 * @return 差分ない場合はtrue、差分ある場合はfalse
	 */
	private boolean existDifferenceConfigForDB( String saveConfigString, String previousSaveConfigFileName )
	{
		// Unlike the file version, this catches no exceptions. Any exception raised here is caught
		// by saveConfigToConfigDB, which then returns false.
		CompareString compare = new CompareString();
		return compare.compareFromDb( saveConfigString, previousSaveConfigFileName );
	}

	/**
	 * スイッチからのレスポンスから保存対象の不要部分を廃棄し保存対象の文字列を作成する
	 * @param receiveConfigString スイッチから受信したコンフィグ文字列
	 * @return 加工後のデータ
	 */
	private String createSaveConfigString( String receiveConfigString )
	{
		// Empty lines vanish because StringTokenizer skips adjacent delimiters, and every kept
		// line ends with CRLF whatever the device sent. Lines with "--More--" or refused by
		// canWriteConfigData are dropped.
		String returnString = "";
		
		StringTokenizer st = new StringTokenizer( receiveConfigString,"\r\n" );
		String oneLineString = "";
		
		int colonPosition = 0;
		int lineCount = 0;
		int deleteLineFromTop = backupConfigInfo.getDeleteLineCountFromTop();
		int deleteLineFromBottom = backupConfigInfo.getDeleteLineCountFromBottom();
		int configLineCount = st.countTokens();
		while( st.hasMoreTokens() )
		{
			if( (++lineCount) < deleteLineFromTop )
			{
				oneLineString = st.nextToken();
				continue;
			}
			else if( configLineCount - lineCount < deleteLineFromBottom )
			{
				oneLineString = st.nextToken();
				continue;
			}
			
			oneLineString = st.nextToken();
			
			if(canWriteConfigData(oneLineString) == false ) {
				continue;
			}
			
			if( oneLineString.indexOf( MORE_STRING ) != -1 )
			{
				continue;
			}
			
			colonPosition = oneLineString.indexOf( backupConfigInfo.getDeleteFromLeftKeyString() );
			// The key is stripped only when it appears after the first character. With key ": ", "
			// 10: vlan 1" becomes "vlan 1", but a line starting with the key is kept whole.
			if( colonPosition > 0 )
			{
				oneLineString = oneLineString.substring( colonPosition + backupConfigInfo.getDeleteFromLeftKeyString().length(), oneLineString.length() );
				returnString += oneLineString + "\r\n";
			}
			else
			{
				returnString += oneLineString + "\r\n";
			}
		}
		
		return returnString;
	}
	
	/**
	 * コンフィグとして書き込む行かを判定する
	 * @param data
	 * @return true:対象
	 */
	private boolean canWriteConfigData(String data) {
		
		// Only for this device list, a line the same length as the device's More string that is
		// blank after trimming is not written. Other lines and other devices always pass.
		boolean ret = true;
		// 9424系は--More--と同じ長さで空白のみの行を書き込まない
		if ((machineName.equals("9424T/SP") || machineName.equals("9408LC/SP") 
				|| machineName.equals("9424T/SP-E")|| machineName.equals("9424Ts/XP-E")) ||
				(machineName.equals("9424T"))) {
			
			if ((data.length() == SACLoginInfoManager.get9424MoreString().length())) {
				data = data.trim();
				if (data.length() == 0) {
					ret = false;
				}
			}
		}
		
		// それ以外は常にＯＫ
		
		return ret;
	}

}
