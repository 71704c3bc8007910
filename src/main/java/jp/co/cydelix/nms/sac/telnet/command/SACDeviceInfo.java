/*
 * Identifies the model of a device reached over Telnet by logging in, sending the configured
 * system-query commands one by one, and matching the collected reply text against key strings and
 * supported model names read from the device group XML. A listener registered on the Telnet thread
 * feeds each incoming message to sacDevicveInfo_notifyTelnetEngine. That method appends the
 * message to telnetLog, sets waitFlag once a prompt appears and calls checkMachineName, which sets
 * the machine name and errorCode. After identification, execute(SACTelnetThread) runs post-login
 * steps chosen by device family: a command list plus password and admin-mode handling for the
 * isSupportdAlaxalaDevice family; stack and serial queries plus admin and configure mode for the
 * AwPlus or Eatos families; or otherwise the thread's own after-login commands. The AwPlus stack
 * and serial flags tell the listener callback which reply it must parse.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.DeviceInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.xmlaccess.DeviceGroupXMLAccess;

/**
 * 接続デバイスの機器情報を取得する。
 *
 */
public class SACDeviceInfo extends SACTelnetCommandBase {

	/** コマンド番号。 */
	public 		static final int		COMMAND_NUMBER 		= 1;
	/** エラーコード Basenumber。 */
	static final 		int		ERROR_CODE_BASE 		= 0x00000;
	/** エラーコード Unknown。 */
	public 		static final int		UNKNOWN_ERROR_CODE  		= -1;
	/** エラーコード 取得成功。 */
	public 		static final int	 	SUCCESS						= 0x00000;
	/** エラーコード コマンド未サポート。 */
	public 		static final int		UNSUPPORT					= 0x00001;
	/** エラーコード Login失敗。 */
	public 		static final int		LOGIN_FAILED				= 0x00002;
	/** エラーコード ネットワークエラー。 */
	public 		static final int		NETWORK_ERROR				= 0x00003;
	
	/** Telnetスレッド。 */
	SACTelnetThread 		thread 				= null;
	/** 接続先機器のIPアドレス。 */
	String 			ipAddress 			= "";
	/** ユーザー名。 */
	String 			userName 			= DEF_USERNAME;
	/** パスワード。 */
	String 			password 			= DEF_PASSWORD;
	/** エラーコード。 */
	int    			errorCode 			= UNSUPPORT;
	/** 機種情報に文字列の取得フラグ。 */
	boolean			getMachineNameSuccess  = false;	
	/** サポートされている機種名の一覧。 */
	Vector<String>	supportMachineNames = null;
	/** プロンプト一覧。 */
	Vector<String> 		promptStrings 		= null;
	/** プロンプト。 */
	String			adminPromptString	= "";
	/**
	 * Prompt read back from the thread. When it is non-empty, it alone decides that a reply is
	 * complete in the notify method; otherwise the whole promptStrings list is scanned. The AwPlus
	 * parsers also wait for it to appear in the log.
	 */
	String			devicePromptString	= "";
	/** コマンド一覧。 */
	Vector<String> 		getSystemCommands 	= null;
	/** 機種判別用のキー文字列。 */
	Vector<String> 		deviceKeyString     = null;	
	/** 機種名設定用テレネット通信ログ。 */
	String 			telnetLog 			= null;
    /**
     * These defaults are static and not final, so values assigned before an instance is built
     * become that instance's userName, password, telnetTimeout and telnetPortNum through the field
     * initializers. Instances already built keep their own values. 23 is the standard Telnet port.
     */
    public static String  DEF_USERNAME 			= "";
	public static String  DEF_PASSWORD  		= "";
	public static int 	  DEF_TELNET_TIMEOUT 	= 500;
	public static int 	  DEF_TELNET_PORT 		= 23;
	/** Telnet タイムアウト(sec)。 */
	int    				telnetTimeout 			= DEF_TELNET_TIMEOUT;
	/** Telnet ポート番号。 */
	int		   			telnetPortNum 		    = DEF_TELNET_PORT;
	/** ログイン後の文字列。 */
	final 	String 				AFTER_LOGIN_STRING   = ":";
	/** 実行可能フラグ。 */
	boolean isExecute = false;
	/** AwPlus用ホストネーム。 */
	String awplusHostName = "";
	/** AwPlusスタックID。 */
	ArrayList<String> awplusStackIds = null;
	
	/** AwPlusスタック情報の取得フラグ。 */
	boolean getAwPlusStackInfoFlag = false;
	/** AwPlusシリアル番号の取得フラグ。 */
	boolean getAwPlusSerialFlag = false;
	
	/**
	 * コンストラクタ
	 */
	public SACDeviceInfo(String machineName)
	{
		// The base receives "Unknown" and a null login definition; initializeSacDeviceInfo then
		// replaces the machine name with the argument.
		super("Unknown",null);

		// If the configuration cannot be loaded, isExecute stays false and execute() returns false
		// without opening a connection.
		initializeSacDeviceInfo(machineName);
		
	}

	/**
	 * コンストラクタ
	 */
	public SACDeviceInfo(String machineName, SACLoginDefine loginDefine)
	{
		// マシン名をしていするがここは使わない
		super("Unknown", loginDefine);
		
		// Only a non-null loginDefine lets execute(SACTelnetThread) enter the per-family
		// post-login branches; the one-argument constructor passes null to the base instead.
		initializeSacDeviceInfo(machineName);
	}
	
	/**
	 * 初期化処理。
	 * @param machineName 機種名。
	 */
	private void initializeSacDeviceInfo(String machineName) {
		// The name is set before the configuration is read, so getMachineName returns the argument
		// even if loading fails.
		setMachineName(machineName);
		setCommandNumber(COMMAND_NUMBER);
		MachineGroupBase machineGroupBase = null;
		DeviceGroupXMLAccess dgXMLAccess = null;
		
		// 環境設定読み込み
		try{
			// getMachineGroupBase returning null leads to a NullPointerException on the next line,
			// and the catch below turns that into isExecute = false.
			dgXMLAccess = new DeviceGroupXMLAccess();
			machineGroupBase = dgXMLAccess.getMachineGroupBase();
			promptStrings = machineGroupBase.getPromptStrings();
			getSystemCommands = machineGroupBase.getGetSystemCommands();
		
			SACLoginInfoManager loginInfo = new SACLoginInfoManager();
			// The supported names are the candidates that checkMachineName searches for inside
			// reply lines.
			supportMachineNames = loginInfo.getAllSupportDevices(machineGroupBase);
			
			deviceKeyString = new Vector<String>();
			// 全機種のキー文字列を取得
			LinkedHashMap<String,DeviceInfo>machineGroupMap = machineGroupBase.getKeyStringMap(); 
			// Each key of the key-string map is copied, in the map's insertion order, into
			// deviceKeyString; checkMachineName only examines reply lines that contain one of
			// these keys.
			Set<String> machineGroupSet = machineGroupMap.keySet();
			Iterator<String> machineGroupIt = machineGroupSet.iterator();
			// キー文字列をDevicekeyStringにセット
			String keySetString = ""; 
			while(machineGroupIt.hasNext()){
				keySetString = machineGroupIt.next();
				for(int n = 0; n < deviceKeyString.size(); n++){
					String deviceKeySetString = deviceKeyString.elementAt(n);
					if(deviceKeySetString.equals(keySetString)){
						break;
					}
				}
				deviceKeyString.addElement( keySetString );
			}
			// Reached only when every configuration step above succeeded.
			isExecute = true;
		}catch(IOException ioe){
			// Only IOException and NullPointerException are caught; any other exception leaves the
			// constructor.
			isExecute = false;
		}catch(NullPointerException npe){
			isExecute = false;
		}
		// Starting from an empty string keeps the first += in the listener from producing a "null"
		// prefix.
		telnetLog = new String();
		dgXMLAccess = null;
	}
	
	
	
	/**
	 * IPアドレスを取得する。
	 * @return		IPアドレス
	 */
	public String getIPAddress() { return ipAddress;}
	/**
	 * IPアドレスを設定する。
	 * @param ipAddress IPアドレス
	 */
	public void setIPAddress(String ipAddress){ this.ipAddress = ipAddress; }
	
	/**
	 * ユーザー名を取得する。
	 * @return		ユーザー名
	 */
	public String getUserName() { return userName;	}
	/**
	 * ユーザー名を設定する。
	 * @param userName	ユーザー名
	 */
	public void setUserName(String userName) { this.userName = userName;}
	
	/**
	 * パスワードを取得する。
	 * @return		パスワード
	 */
	public String getPassword() { return password;	}
	/**
	 * パスワードを設定する。
	 * @param password	パスワード
	 */
	public void setPassword(String password) { this.password = password;}
	
	/**
	 * 機種名を取得する。
	 */
	@Override
	public String getMachineName() { return machineName; }

	/**
	 * シリアル番号を取得する。
	 * @return シリアル番号。
	 */
	public String getSerialNumber() { return serialNumber; }
	
	/**
	 * コマンド番号を取得する。
	 * @return		コマンド番号
	 */
	@Override
	public int getCommandNumber() { return COMMAND_NUMBER; }
	
	/**
	 * エラーコードを取得する。
	 * @return エラーコード
	 */
	public int getErrorCode() { return errorCode; }
	/**
	 * エラーコードを設定する： 用途不明。
	 * @param errorCode エラーコード
	 */
	public void setErrorCode(int errorCode) { this.errorCode = errorCode;}
	
	/**
	 * Telnet タイムアウトを取得する。
	 * @return Telnet タイムアウト値(sec)
	 */
	public int  getTelnetTimeout()  { return telnetTimeout;   }
	/**
	 * Telnet タイムアウトを設定する。
	 * @param telnetTimeout Telnet タイムアウト値(sec)
	 */
	public void setTelnetTimeout(int telnetTimeout) { this.telnetTimeout = telnetTimeout; }
	
	/**
	 * Telnet ポート番号を取得する。
	 * @return Telnet ポート番号
	 */
	public int  getTelnetPortNum()  { return telnetPortNum;   }
	/**
	 * Telnet ポート番号を設定する。
	 * @param telnetPortNum Telnet ポート番号
	 */
	public void setTelnetPortNum(int telnetPortNum) { this.telnetPortNum = telnetPortNum; }
	
	/**
	 * 実機のサポートリストを取得する。
	 */
	public Vector<String> getSupportMachineNames(){ return supportMachineNames; }
	/**
	 * 実機のサポートリストを設定する。
	 * @param supportMachineNames	実機のサポートリスト
	 */
	public void setSupportMachineNames(Vector<String> supportMachineNames){ this.supportMachineNames = supportMachineNames; }
	
	/**
	 * プロンプト一覧を取得する。
	 */
	public Vector<String> getPromptStrings() { return promptStrings; }
	/**
	 * プロンプト一覧を設定する。
	 * @param promptStrings プロンプト一覧
	 */
	public void setPromptStrings(Vector<String> promptStrings) { this.promptStrings = promptStrings; }
	
	/**
	 * 実機のコマンドリストを取得する。
	 */
	public Vector<String> getGetSystemCommands() { return getSystemCommands; }
	/**
	 * 実機のコマンドリストを設定する。
	 * @param getSystemCommands 機種名取得コマンドリスト
	 */
	public void setGetSystemCommands(Vector<String> getSystemCommands) { this.getSystemCommands = getSystemCommands; }
	/**
	 * 機器のプロンプトを取得する。
	 */
	public String getDevicePromptString(){ return devicePromptString; }


	/**
	 * コマンドを実行する。
	 */
	public boolean execute() {
		// Also false when isExecute is false, and in that case no thread is created.
		boolean result = false;
		if(isExecute){
			// スレッドが未生成の場合のみ新規生成する
			if( thread == null )
			{
				// Both login-reply arguments are AFTER_LOGIN_STRING, and the prompt list comes
				// from the configuration.
				thread = new SACTelnetThread( ipAddress, userName, password, AFTER_LOGIN_STRING, AFTER_LOGIN_STRING, promptStrings, telnetTimeout, telnetPortNum );
			}

			// All login, identification and post-login work happens in the overload; this method
			// only wraps it with thread creation and cleanup.
			result = execute( thread );
			if( result )
			{
				// The prompt is copied again here because the AwPlus branch may have changed it to
				// "#".
				devicePromptString = thread.getPromptString();
			}
			
			// The connection is closed whether or not the run succeeded; the null and isConnected
			// checks cover exits in the overload that already disconnected.
			if( thread != null && thread.isConnected() )
			{
				thread.disconnect();
			}

		}
		else{
			result = false;
		}
		// Because the reference is cleared, every call to execute() opens a fresh connection.
		thread = null;
		return result;
	}

	/**
	 * コマンドを実行する。
	 */
	@Override
	public boolean execute(SACTelnetThread thread)
	{
		// waitFlag is cleared before each wait, and the listener or the disconnect callback sets
		// it to end the wait.
		this.waitFlag = false;
		this.thread = thread;
		this.setTimeoutCount( thread.getTelnetTimeoutCount() );
		// Overrides any value given to setIPAddress with the thread's host name; later log
		// messages use this value.
		this.ipAddress = new String( thread.getHostName() );
		writeDeugExecuteStartLog( this.ipAddress );
		// The thread is given the configured prompt list so it can detect prompts during login and
		// in replies.
		thread.setPromptStrings(promptStrings);
		
		/* ログインに失敗した場合は通信失敗 */
		if(! thread.isConnected() )
		{
			// Login is attempted only on a thread that is not yet connected, so a caller may pass
			// a thread it has already logged in.
			if(! thread.login() )
			{
				errorCode = LOGIN_FAILED;
				// The number passed to writeDebugExecuteEndLog marks which exit was taken: 1 login
				// failure, 2 a zero from commandWait, 3 timeout, 4 identification failed, 5
				// after-login commands failed, 6 success.
				writeDebugExecuteEndLog( this.ipAddress, 1 );
				return false;
			}
		}

		try{
			// 送信した文字列の検出用に読込んだ内容出力
			thread.removeThreadEventListener();
			// Existing listeners are removed first, so replies reach only this object's callbacks;
			// any exception from this is ignored.
			thread.addThreadEventListener(new sacDevicveInfo_SACTelnetMessageListener(this));

		}catch(Exception e){
		}
		
		// Reset so that the listener runs identification again for this session.
		getMachineNameSuccess = false;
		// 機種名取得コマンドを順に送信する
		for(int n = 0; n < getSystemCommands.size(); n++){
			// Each command starts with an empty log, so checkMachineName sees only that command's
			// reply.
			waitFlag  = false;
			telnetLog = "";
			String getSystemCommand = getSystemCommands.elementAt(n); 
			// コマンド送信
			thread.sendCommand(getSystemCommand);
			// 応答を待つ
			switch(this.commandWait())
			{
				case 0:
					writeDebugExecuteEndLog( this.ipAddress, 2 );
					return false;
		
				case 2:
					MessageFormat fmt = new MessageFormat( 
							msgres.getString("Engine.Error.Telnet.timeout") );
					// The thread's timeout count is placed into the localized timeout message.
					Object obj[] = { String.valueOf(thread.getTelnetTimeoutCount()) };
					SACRTTelnetLogObject rtTelnetObject = null;
					rtTelnetObject = new SACRTTelnetLogObject( thread.getHostName(), 
							fmt.format(obj), 
							1);
					if(rtTelnetListener!=null)
						rtTelnetListener.notifyTelnetLog(rtTelnetObject);

					if(rtProgressListener!=null)
						rtProgressListener.notifyProgress();
					
					// On timeout, the end and result logs are reported as failed and the
					// connection is closed before returning.
					sendEndTelnetLog( thread.getHostName(), false );
					sendResultLog( thread.getHostName(), false );
					
					if(thread.isConnected())
					{
						thread.disconnect();
					}
					
					writeDebugExecuteEndLog( this.ipAddress, 3 );
					return false;
					
				default:
					break;
			}
			// The flag is also set by the disconnect callback (together with NETWORK_ERROR), which
			// stops the loop without a model name.
			if(getMachineNameSuccess) break;
		}
		
		// The errorCode here is one of three values: UNSUPPORT set by checkMachineName,
		// NETWORK_ERROR set by the disconnect callback, or the initial UNSUPPORT if no prompt was
		// ever matched.
		if(errorCode != SUCCESS){
			// エラー発生
			writeDebugExecuteEndLog( this.ipAddress, 4 );
			return false;
		}
		
		// 機器のプロンプトを保存する
		this.devicePromptString = thread.getPromptString();
		
		// 機種ごとにログイン後のコマンドを発行する
		
        SACLoginInfoManager loginInfoManager = new SACLoginInfoManager();
        // The manager's family checks below work on the model name identified above, not on the
        // constructor argument.
        loginInfoManager.setDefineMachineName( this.getMachineName() );
        
        // This branch needs a login definition, because loginAlaxalaFunction reads its password
        // setting.
        if( loginInfoManager.isSupportdAlaxalaDevice() && (loginDefine != null) )
        {
			thread.setLineFeedCr();		// コマンド送信の改行コードをCRのみに変更
        	
            List<String> alaxalaCommands = SACLoginInfoManager.getLoginCommandAlaxala();

            // Each command is echoed before the next one is sent, so the device receives them one
            // at a time.
            for( int i = 0; i < alaxalaCommands.size(); ++i )
            {
            	String tempCommand = alaxalaCommands.get(i);
            	
                // This must be an empty string: checkMachineName left telnetLog null, and the
                // listener drops messages while it is null after identification.
                telnetLog = "";

            	// コマンド発行後、エコーを待つ
            	thread.sendCommand(tempCommand);


                // At most ten polls are made; if the echo never appears, the loop ends and the
                // next command is sent anyway.
                for (int j=0; j < 10; j++)
                {
                	commandWait(1000);

                	// 最低でもコマンドが入ってくる
                    if( telnetLog.indexOf(tempCommand)!=-1 )
                    {
                    	break;
                    }
                }
            }
            
            // パスワード変更 or ユーザ発行
            if( !loginAlaxalaFunction() )
            {
            	// On this exit errorCode still holds SUCCESS from identification.
            	return false;
            }
        }	// if( loginInfoManager.isSupportdAlaxalaDevice() && (loginDefine != null) )
        else if( (loginInfoManager.isSupportdAwPlusDevice() || loginInfoManager.isSupportedEatosDevice()) && (loginDefine != null) )	// AwPlus
        {
            List<String> awPlusCommands = SACLoginInfoManager.getLoginCommandAwPlus();

            for( int i = 0; i < awPlusCommands.size(); ++i )
            {
            	String tempCommand = awPlusCommands.get(i);
                
            	telnetLog = "";
            	
            	// The exact text "show stack" turns on stack parsing; the listener then runs
            	// getAwPlusStackInfo on every message until that method finds both the echo and
            	// the prompt.
            	if(tempCommand.equals("show stack")){
            		getAwPlusStackInfoFlag = true;
            	}

            	thread.sendCommand(tempCommand);
            	
            	for (int j=0; j < 10; j++)
                {
                	commandWait(1000);
                	
                    // Both the echo and the current prompt must be present; the extra wait lets
                    // output after the prompt arrive before the next command.
                    if( (telnetLog.indexOf(tempCommand)!=-1) && (telnetLog.indexOf(thread.getPromptString())!=-1))
                    {
                    	commandWait(1000);
                    	break;
                    }
                }
            }
            
            // getSerialNumber get処理
            telnetLog = "";
            // The flag is set before sending, so the listener parses every message of this reply
            // with getAwPlusSerial until a prompt appears.
            getAwPlusSerialFlag = true;
        	thread.sendCommand("show system serial");

            for (int j=0; j < 10; j++)
            {
            	commandWait(1000);
                if( (telnetLog.indexOf("show system serial")!=-1) && (telnetLog.indexOf(thread.getPromptString())!=-1))
                {
                	commandWait(1000);
                	break;
                }
            }
            
            // admin modeに変更する
        	ChangeMode changeMode = new ChangeMode( this.getMachineName(), loginDefine );
        	changeMode.addTelnetListener(thread);
       		// Admin mode counts as reached when the reply contains "#".
       		String[] successString = {"#"};
       		changeMode.setReplyMsgChangeSuccess(successString);
       		
        	if( !changeMode.changeAdminMode(thread) )
        	{
    			sendTelnetLog( ipAddress, 
    					System.getProperty("line.separator") + res.getString("Message.ChangeAdminMode.AwPlus.Error"), 
    					2 );
    			return( false );
        	}
        	
            // admin用の#を入れる
           	thread.setPromptString("#");
            
        	changeMode.removeThreadRTTelnetListener();
            
    		if(loginDefine.isChangesPassword())
    		{
    			sendTelnetLog( ipAddress, 
    	 				 System.getProperty("line.separator") + res.getString("Message.ChangeTelnetPassword.Start"), 
    				     1 );

    	    	// The AwPlus password change runs only from configure mode, so failing to enter it
    	    	// aborts before any password command is sent.
    	    	if( !changeMode.changeConfigureMode( thread ) )
                {
        			sendTelnetLog( ipAddress, 
        					System.getProperty("line.separator") + res.getString("Message.ChangeGlobalConfigMode.AwPlus.Error"), 
        					2 );
                	
            		return( false );
                }
    	    	
        		// change telnet password
            	ChangeTelnetPasswordAwPlus changeAwPlus = new ChangeTelnetPasswordAwPlus(this.getMachineName(), loginDefine);
            	
                changeAwPlus.addTelnetListener( thread );
                
                try{
                	changeAwPlus.addRTTelnetListener(rtTelnetListener);
                }catch(Exception e){}
        		
                // On failure, the thread is returned from configure mode to admin mode before
                // returning false, the same as on the success path below.
                if( !changeAwPlus.execute(thread) )
                {
                	sendTelnetLog( ipAddress, 
                			System.getProperty("line.separator") + res.getString("Message.ChangeTelnetPassword.Error"), 
                			2 );
                	
                	changeAwPlus.removeThreadRTTelnetListener();
                	
                	changeMode.addTelnetListener(thread);
                	
                	changeMode.changeAdminModeFromConfigure(thread);
                	
            	   	changeMode.removeThreadRTTelnetListener();
            	   	
            		return( false );
                }
                
                sendTelnetLog( ipAddress, 
                      		   System.getProperty("line.separator") + res.getString("Message.ChangeTelnetPassword.Finish"), 
                      		   1 );
                
                changeAwPlus.removeThreadRTTelnetListener();
               	
                changeMode.addTelnetListener(thread);
            	
            	changeMode.changeAdminModeFromConfigure(thread);
    	   	
            	changeMode.removeThreadRTTelnetListener();
    		}
				
        }// AwPlus
        else{

            // ログイン後コマンド送信時
            if ( !thread.sendAftrerLoginCommands() )
            {
                // エラーコードnetwork error
                errorCode = NETWORK_ERROR;
                // The thread's after-login commands failing is reported as a network error.
                writeDebugExecuteEndLog( this.ipAddress, 5 );
                return false;
            }
        }
		
		
		// コマンドが成功した場合、機種名が取得できたらtrueを返す
		waitFlag = true;
		// waitFlag is left true, so a later wait would not block on a flag left over from this
		// run.
		writeDebugExecuteEndLog( this.ipAddress, 6 );
		return true;
	}

	/**
	 * alaxalaデバイスで必要なCMDを発行する
	 * @return true:成功 / false:失敗
	 */
    private boolean loginAlaxalaFunction() {
		// The caller enters this method only when loginDefine is non-null, so isChangesPassword
		// below has an object to call.
		ChangeTelnetPassword changePassword = new ChangeTelnetPassword(this.getMachineName(), this.getLoginDefine());

		boolean changePasswordResult = false;
        
        if( this.loginDefine.isChangesPassword() )//パスワード必須
        {
        	// パスワード変更
            changePasswordResult = changePassword.createCommandList(ipAddress);

            changePassword.addTelnetListener( thread );
            try
            { 
            	changePassword.addRTTelnetListener(rtTelnetListener); 
            }
            catch(Exception e){}
            
            if( !changePasswordResult )
            {
        		SACRTTelnetLogObject rtTelnetObject = 
        			new SACRTTelnetLogObject( ipAddress, 
										res.getString("Message.Error.CreateSettingCommand"),
										1 );
        		if(rtTelnetListener != null)
        		{ 
        			rtTelnetListener.notifyTelnetLog(rtTelnetObject); 
        		}
        		
            	// コマンドが存在しない為エラー
            	return false;
            }

    		// admin用の#を入れる
    		changePassword.setAdminPromptString("#");
    		
            // If the password change fails, the method sends logout and closes the connection, so
            // the caller's disconnect check in execute() finds the thread already closed.
            if( !changePassword.execute(thread) )
            {
            	// パスワード変更に失敗した場合はログアウトする。
            	changePassword.removeThreadRTTelnetListener();

                sendTelnetLog( ipAddress, 
                			  SACCommonInfo.LINE_SEPARATOR + 
                			  res.getString("Message.ChangeTelnetPassword.Error"),
        					   2 );

                thread.sendCommand("logout");
                thread.disconnect();
                return false;
            }
            else
            {
            	sendTelnetLog( ipAddress, 
        					   SACCommonInfo.LINE_SEPARATOR + 
        					   res.getString("Message.ChangeTelnetPassword.Finish"),
        					   1 );
            }

        	changePassword.removeThreadRTTelnetListener();
        }
        
        // Runs whether or not a password change happened; the command list is built again before
        // switching to admin mode.
        if( changePassword.isAdminMode() == false )
        {
    		// admin用の#を入れる
    		changePassword.setAdminPromptString("#");
            // admin modeに変更する
    		changePassword.createCommandList(ipAddress);
        	changePassword.addTelnetListener( thread );
            try
            { 
            	changePassword.addRTTelnetListener(rtTelnetListener); 
            }
            catch(Exception e){}
            
        	if( !changePassword.changeAdminMode( thread ) )
        	{
        		sendTelnetLog( ipAddress, 
				   SACCommonInfo.LINE_SEPARATOR + res.getString("Message.ChangeAdminMode.Error"),
				   1 );
        		// The admin-mode failure message is logged at level 1, the same level the success
        		// message uses.
        		return false;
        	}
        	sendTelnetLog( ipAddress, 
        				   SACCommonInfo.LINE_SEPARATOR + res.getString("Message.ChangeAdminMode.Success"),
        				   1 );
        	changePassword.removeThreadRTTelnetListener();
        }
        
        return true;
	}
	
    
	/**
	 * メッセージを受信時の処理。
	 * 
	 */
	public synchronized void sacDevicveInfo_notifyTelnetEngine(String message) {
		
		// AwPlus情報の取得中でなく、機種名を取得済みなら何もしない。
		if(!this.getAwPlusSerialFlag && !this.getAwPlusStackInfoFlag){
			// Once a machine name is found, later messages are dropped until a new log is started,
			// unless AwPlus stack or serial parsing is still pending.
			if(getMachineNameSuccess && telnetLog == null) return;
		}
			
		// Concatenation builds one growing text for the current command, because a reply may
		// arrive in several messages.
		telnetLog += message;
		
		// The AwPlus parsers run before the identification check, because identification has
		// already succeeded when those commands are sent.
		if(this.getAwPlusStackInfoFlag){
			this.getAwPlusStackInfo(telnetLog);
		}
		
		if(this.getAwPlusSerialFlag){
			this.getAwPlusSerial(telnetLog);
		}
		
		// 既に取得した場合には何もしない。
		if(getMachineNameSuccess) return;
			
		// Read on every message, because the thread may learn or change its prompt during the
		// session.
		this.devicePromptString = this.thread.getPromptString();
		// プロンプトが設定されている場合はそのプロンプトで応答を判定する
		if((this.devicePromptString != null) && ( this.devicePromptString.length() > 0)){
			if(telnetLog.indexOf(devicePromptString) != -1 ){
				getMachineNameSuccess = checkMachineName();
				// waitFlag is set even when checkMachineName fails, so the command loop moves on
				// to the next query command.
				waitFlag  = true;
			}
		}else{
			// プロンプト一覧のいずれかで応答を判定する。
		    for(int n  = 0; n < promptStrings.size(); n++){
		    	String promptString = promptStrings.elementAt(n);
				if(telnetLog.indexOf(promptString) != -1 ){
					getMachineNameSuccess = checkMachineName();
					waitFlag  = true;
					// The first configured prompt found ends the scan.
					break;
				}
		    }
		}
	}
	
	/**
	 * AwPlus用のスタックID情報を取得する。
	 * @param telnetLog テルネットログ。
	 */
	private void getAwPlusStackInfo(String telnetLog){
		// The list is rebuilt on each call because the parse reads the whole accumulated log
		// again.
		awplusStackIds = new ArrayList<String>();

		// Until both the prompt and the "show stack" echo are in the log, the flag stays set and
		// the next message triggers another try.
		if((telnetLog.indexOf(this.devicePromptString) == -1) || (telnetLog.indexOf("show stack") == -1)){
			return;
		}

		// StringTokenizer skips empty tokens, so blank lines and CR/LF pairs produce no empty
		// entries.
		StringTokenizer st = new StringTokenizer(telnetLog, "\r\n");
		String tempOneLineLog = null; // 一行のログ。

		// 行ごとの取得
		while(st.hasMoreTokens()){
			tempOneLineLog = st.nextToken();
			// IDの取得
			if((tempOneLineLog.indexOf("Active Master") != -1) || (tempOneLineLog.indexOf("Backup Member") != -1)){
				int tokenCount = -1;
				// IDを取得
				StringTokenizer stLine = new StringTokenizer(tempOneLineLog, " ");
				String tempId = "";
				// 先頭のトークンをIDとして取得
				while(stLine.hasMoreTokens()){
					++tokenCount;
					tempId = stLine.nextToken();
					if(tokenCount == 0){
						awplusStackIds.add(tempId);
					}
				}
			}

			int promptPos = -1;
			if((promptPos = tempOneLineLog.indexOf(this.devicePromptString)) != -1){
				// Text before the prompt on any line becomes the host name, and the last such line
				// wins; with prompt ">", the line "core>show stack" gives "core".
				this.awplusHostName = tempOneLineLog.substring(0, promptPos);
			}
		}

		// Clearing the flag stops later messages from parsing again. The results are handed to the
		// thread, which getAwPlusSerial later reads back through its login info manager.
		this.getAwPlusStackInfoFlag = false;
		this.thread.setAwPlusStackIds(awplusStackIds);
		this.thread.setAwPlusHostName(awplusHostName);
	}
	
	/**
	 * AwPlus用のシリアルナンバー情報を取得する。
	 * @param telnetLog テルネットログ。
	 */
	private void getAwPlusSerial(String telnetLog){
		StringTokenizer st = new StringTokenizer(telnetLog, "\r\n");
		String tempOneLineLog = null; // 一行のログ。
		String tempSerialNumber = "";

		if((telnetLog.indexOf(this.devicePromptString) == -1)) 
			return;

			// The stack size decides the format expected: more than one ID means one serial per
			// member line.
			int stackIdCount = this.thread.getSacLoginInfoMangaer().getAwPlusStackIds().size();
		if(stackIdCount > 1){	// 複数のシリアルナンバーの場合
			while(st.hasMoreTokens()){
				tempOneLineLog = st.nextToken();

				StringTokenizer stOneLine = new StringTokenizer(tempOneLineLog, " ");
				// 配列容器
				ArrayList<String> oneLineArray = new ArrayList<String>();

				// 空白区切りで切り出し
				while(stOneLine.hasMoreTokens()){
					oneLineArray.add(stOneLine.nextToken());
				}
				// シリアルナンバーの切り出し
				if(oneLineArray.size() == 2){
					if(tempSerialNumber.equals("")){
						tempSerialNumber = oneLineArray.get(1);
					}else{
						tempSerialNumber = tempSerialNumber + "," + oneLineArray.get(1);
					}
				}
			}
		}else{ // 単一の場合
			// ２つ目のトークンを取得する。
			int count = 0;
			// With a single unit, the serial is the second non-empty line; a log of "show system
			// serial\r\nXYZ123\r\nhost>" gives "XYZ123".
			while(st.hasMoreTokens()){
				count++;
				if(count == 2){
					// シリアルナンバーを取得。
					tempSerialNumber = st.nextToken();
					break;
				}else{
					st.nextToken();
				}
			}
		}
		
		// The serial is stored on this object and on the thread; clearing the flag ends serial
		// parsing for later messages.
		this.serialNumber = tempSerialNumber;
		this.thread.setSerialNumber(this.serialNumber);
		this.getAwPlusSerialFlag = false;
	}
	
	/**
	 * Telnetの接続が切れたことをSACDeviceInfoに通知する。
	 */
	public void sacDevicveInfo_notifyDisconnectTelnet(){
		// 既に取得した場合には何もしない。
		if(getMachineNameSuccess == true) return;
		// 機種名が未取得の場合はネットワークエラーとする
		if(!this.getMachineNameSuccess){
			// Setting getMachineNameSuccess ends the command loop, and NETWORK_ERROR makes the
			// errorCode check in execute(SACTelnetThread) return false.
			errorCode = NETWORK_ERROR;
			waitFlag = true;
			getMachineNameSuccess = true;
		}
		// This message is sent only when the connection drops before a model is identified.
		sendTelnetLog( ipAddress, 
				System.getProperty("line.separator") + res.getString("Message.Telnet.Disconnect"),
				1 );
		
		waitFlag = true;
	}
	
	/**
	 * Telnetコマンドの実行結果から取得した、機種名を判断する。
	 * @return true：取得できた / false取得できない。
	 */
	boolean checkMachineName()
	{
		// string to tokenを使うにテルネット通信ログを区分、結果を入れるためのVectorを初期化
		StringTokenizer st                  = new StringTokenizer(telnetLog, "\r\n");
		// Collects every supported name found on a key line, so one name may be added more than
		// once.
		Vector<String>  getMachineNames 	= new Vector<String>();
		// SACLoginInfo*からサポートしている機種名を入れるStringを定義。
		String 		    supportMachineName = "";
		
		while(st.hasMoreTokens()){
			String tempLog = st.nextToken();
			// ログに商品型番のキー文字列を含まれるのかをチェック	  
			for( int n1 = 0; n1 < deviceKeyString.size(); n1++ ){
				String checkKeyString = deviceKeyString.elementAt(n1);
				// ログ内に商品形番のキー文字列が含まれている場合はコマンド実行結果でもあるため、
				if(tempLog.indexOf( checkKeyString ) != -1 ){
					for(int n = 0; n < supportMachineNames.size(); n++){
						supportMachineName = supportMachineNames.elementAt(n);
						// A supported name counts only if it occurs in the same line as a key
						// string; the "Unknown" entry is never taken as a result.
						if( tempLog.indexOf(supportMachineName) != -1 && 
							supportMachineName!=null && !supportMachineName.equals("Unknown")){
							// コマンド実行結果
							getMachineNames.addElement(supportMachineName);
						}
					}
				   }
			}
		}
			
		// 取得した機種名から一番長い機種名を抜き出す
		String tempmachineName = "";
		if(getMachineNames != null && getMachineNames.size() > 0){
			// The longest name wins, and the strict comparison keeps the first one on ties; if
			// both "AB-100" and "AB-100X" match, "AB-100X" is chosen.
			for(int n = 0; n < getMachineNames.size(); n++){
			   if( tempmachineName.length() < getMachineNames.elementAt(n).length() )
			   {
	  	           tempmachineName = getMachineNames.elementAt(n);
			   }
			}
			
		   if( tempmachineName != null && tempmachineName.length() > 0 ){
			   // エラーなし
			   errorCode = SUCCESS;
			   // machineNameに取得した機種名をセット
			   setMachineName(tempmachineName);
			   // コマンドが成功した場合、telnetLogは使わない
			   telnetLog = null;
			   return true;
		   }else{
			   return false;
		   }
		}else{
		   // UNSUPPORT is set only when no key line contained a supported name; the command loop
		   // then tries the next query command.
		   errorCode = UNSUPPORT;
		   return false;
		}
	}
	
	/**
	 * Public setter for the flag that the command loops clear before each wait and the callbacks
	 * set to end it.
	 */
	public void setWaitFlag(boolean waitFlag) {
		this.waitFlag = waitFlag;
	}
	
	/**
	 * AwPlusホストネームを取得する。
	 * @return ホストネーム。
	 */
	public String getAwPlusHostName() {
		return awplusHostName;
	}
	

	/**
	 * AwPlusスタックIDを取得する。
	 * @return スタックID。
	 */
	public ArrayList<String> getAwPlusStackIds() {
		// Null until getAwPlusStackInfo first runs; after that, it is the latest rebuilt list that
		// was also handed to the thread.
		return awplusStackIds;
	}

}
