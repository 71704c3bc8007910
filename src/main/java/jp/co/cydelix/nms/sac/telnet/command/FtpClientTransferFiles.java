/*
 * Uploads firmware, config and other files to a device over FTP, then drives the telnet commands
 * that put them into use. execute is the entry point: it checks the file names, logs in over
 * telnet on the thread it is given, opens a SwimFtpClient, and checks that each local file exists
 * under the transfer server root. It then uploads each enabled file type and runs SetEnableFiles
 * and the old-config deletion. execute reads the names stored by setFileDefine and setOtherFiles
 * and the host stored by createCommandList. Outcomes reach listeners as telnet logs, result logs
 * and progress notifications, and the reboot ping result comes back through the shared result and
 * endCheckRebootPing fields.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TooManyListenersException;

import jp.co.cydelix.nms.client.swimftpclient.ISwimFtp;
import jp.co.cydelix.nms.client.swimftpclient.ISwimFtpResult;
import jp.co.cydelix.nms.client.swimftpclient.SwimFtpClient;
import jp.co.cydelix.nms.client.swimftpclient.SwimFtpException;
import jp.co.cydelix.nms.client.swimftpclient.SwimFtpResult;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACFileDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;
import jp.co.cydelix.nms.sac.tool.ping.PingThread;
import jp.co.cydelix.nms.sac.xmlaccess.SACTransferServerXMLAccess;

/**
 * Ftpクライアントでファイル転送を行うクラス
 */
public class FtpClientTransferFiles extends SACTransferFiles implements CommandResultInterface, ISwimFtp ,ISwimFtpResult{

	/**
	 * Placeholder that convertReservationString replaces with the local file name inside a remote
	 * path template; the $ is escaped there because replaceAll treats the key as a regular
	 * expression.
	 */
	public static final String RESERVED_TRANSFER_FILE_NAME = "$TRANSFER_FILE_NAME";
	/** ホスト名 */
	private String hostName = "";

	/** FTPポート番号 */
	private int ftpPortNumber = 21;

	/** FTPタイムアウト */
	private int ftpTimeoutCount = 500;

	/** パッシブモード　未サポート */
	private boolean usePassiveMode = false;

	/**
	 * Mode given to the client when createTransferCommand builds it; execute then switches to BIN
	 * for firmware and ASCII for config, and other files use whichever mode was set last.
	 */
	private ISwimFtp.TRANSFER_MODE transferMode = ISwimFtp.TRANSFER_MODE.BIN;

	//Telnetタイムアウト
	private int telnetTimeoutCount = 500;

	//FTPの転送ファイル情報
	private String localFirmFileName = "";
	/**
	 * When the matching transfer flag is on, execute overwrites the remote names with templates
	 * from transferFilesInfo, so the values set by the setters only last until then.
	 */
	private String remoteFirmFileName = "";
	private String localConfigFileName = "";
	private String remoteConfigFileName = "";
    /**
     * Names of other files, relative to the server root path; setFtpTransferOtherFilesInformation
     * may store the caller's list itself, so later changes to that list show up here.
     */
    private List<String> localOtherFilesName = new ArrayList<String>();

    /** ftpクライアント */
    private SwimFtpClient ftpClient = null;

    /** 機器設定結果の警告フラグ */
    private boolean resultWarningFlag = false;

    /** FTPエラーメッセージ作成クラス */
    private CreateFtpMessage createFtpMessage = null;

    /**
     * Cached server root path with a trailing separator, filled by the first successful
     * getServerRootDirPath call and left empty while the XML read fails.
     */
    private String serverRootDirPath = "";

    /** ログイン情報 */
    SACLoginInfoManager loginInfo = null;

    /**
     * Read once in the constructor; executeDeleteOldConfig uses it to choose which file names the
     * old-config deletion receives.
     */
    boolean isAlaxala = false;
    /**
	 * コンストラクター
	 * @param machineName 機器名
	 * @param _echoRequestType エコーリクエストタイプ
	 * @param _telnetPort ポート番号
	 * @param loginDefine ログイン情報定義データ
	 */
	public FtpClientTransferFiles(String machineName, int _echoRequestType, int _telnetPort, SACLoginDefine loginDefine){
		super(machineName, loginDefine);
		echoRequestType = _echoRequestType;;
		telnetPort = _telnetPort;
		loginInfo = new SACLoginInfoManager();
		loginInfo.setDefineMachineName(getMachineName());
		// The flag is read after setDefineMachineName so that the login info manager answers for
		// this machine.
		isAlaxala = loginInfo.isSupportdAlaxalaDevice();
	}

	/**
	 * FTP転送プロトコル情報設定
	 * @param _hostName ホスト名
	 * @param conDefine 接続定義情報
	 */
	public void setFtpProtocolInformation(String _hostName,SACConnectionDefine conDefine){
		// createCommandList overwrites hostName with the IP address later, so this value only
		// holds until then.
		hostName = _hostName;
		ftpPortNumber = conDefine.getFtpControlPort();
		ftpTimeoutCount = conDefine.getFtpTimeout();
		// The telnet timeout is kept apart from the FTP settings and goes to SetEnableFiles and
		// the old-config deletion, not to the FTP client.
		telnetTimeoutCount = conDefine.getTelnetTimeout();
	}

	/**
	 * ファルコンファイル定義データをセットする。
	 * @param _fileDefine ファイル定義データ
	 */
	@Override
	public void setFileDefine(SACFileDefine _fileDefine){
		super.setFileDefine(_fileDefine);
		// Local and remote names both get the firmware file name here; execute later replaces the
		// remote name with the template from transferFilesInfo.
		setFtpTransferFirmFilesInformation(_fileDefine.getFirmFileName(),_fileDefine.getFirmFileName());
		setFtpTransferConfigFilesInformation(_fileDefine.getConfigFileName(),_fileDefine.getConfigFileName());
	}

	/**
	 * ファーム転送ファイル情報をセットする。
	 * @param _localFirmFileName ローカルファイル名
	 * @param _remoteFirmFileName リモートファイル名
	 */
	public void setFtpTransferFirmFilesInformation(String _localFirmFileName,String _remoteFirmFileName){
		localFirmFileName = _localFirmFileName;
		remoteFirmFileName = _remoteFirmFileName;
	}

	/**
	 * コンフィグ転送ファイル情報をセットする。
	 * @param _localConfigFileName ローカルファイル名
	 * @param _remoteConfigFileName リモートファイル名
	 */
	public void setFtpTransferConfigFilesInformation(String _localConfigFileName,String _remoteConfigFileName){
		localConfigFileName = _localConfigFileName;
		remoteConfigFileName = _remoteConfigFileName;
	}

    /**
     * その他のファイルをセットする。
     * @param _otherFiles ファイル名を格納したリスト
     */
	@Override
	public void setOtherFiles(List<String> _otherFiles) {
		super.setOtherFiles(_otherFiles);
		// Reads the otherFiles field after super.setOtherFiles has run, rather than using the
		// argument directly.
		setFtpTransferOtherFilesInformation(otherFiles);
	}

	/**
	 * その他転送ファイル情報をセットする。
	 * @param _localOtherFilesName ローカルファイル名リスト
	 */
	public void setFtpTransferOtherFilesInformation(List<String> _localOtherFilesName){
	    // A null list empties the current list in place; a non-null list is kept by reference, not
	    // copied.
	    if (_localOtherFilesName == null) {
	        localOtherFilesName.clear();
        } else {
            localOtherFilesName = _localOtherFilesName;
        }
	}

	/**
	 * コマンドリストを作成する。（ホスト名の設定のみ行う）
	 * @param ipAddress IPアドレス
	 * @return true:終了
	 */
	@Override
	public boolean createCommandList(String ipAddress){
	    // execute uses hostName for its logs, the FTP connection and the reboot ping, so this call
	    // must come before execute.
	    hostName = ipAddress;
	    return true;
	}

	/**
	 * ファイル転送処理を行うメソッド
	 * @param _thread テルネットスレッド
	 * @return 設定結果
	 */
	@Override
	public boolean execute(SACTelnetThread _thread){
        // The start logs are sent before any check, so even a run rejected by the name checks
        // below produces them.
        writeDeugExecuteStartLog(hostName);

        sendStartTelnetLog(hostName);

        //転送できないファイル名が指定されている場合、ログを出力して終了
        boolean canTransferFile = true;
        String cannotTransferFileName = "";
        // Names are checked in the order firmware, config, other files, and checking stops at the
        // first name canTransferFileName rejects, so only that name is reported; a transfer flag
        // of 0 skips its file.
        if(fileDefine.getTransferFirm() != 0) {
        	if(!canTransferFileName(localFirmFileName)) {
        		canTransferFile = false;
        		cannotTransferFileName = localFirmFileName;
        	}
        }
        if(fileDefine.getTransferConfig() != 0) {
        	if(canTransferFile) {
        		if(!canTransferFileName(localConfigFileName)) {
        			canTransferFile = false;
        			cannotTransferFileName = localConfigFileName;
        		}
        	}
        }
        if(fileDefine.getTransferOtherFile()) {
        	if(canTransferFile) {
            	for(int i = 0; i < localOtherFilesName.size();i++) {
                    String tranferOtherFileName = localOtherFilesName.get(i);
            	    if(!canTransferFileName(tranferOtherFileName)) {
            	        canTransferFile = false;
                        cannotTransferFileName = tranferOtherFileName;
                        break;
                    }
            	}
            }
        }

        //転送可能なファルが存在しないためログを出力し処理終了
        if(!canTransferFile) {
        	// Fails before any telnet or FTP work, with the rejected name filling {0} of the
        	// message from msgres; notifyErrorMessage also sends the end and result logs.
        	MessageFormat fmt = new MessageFormat(msgres.getString("Engine.CannotTranferFile"));
        	Object[] obj = {cannotTransferFileName};
        	notifyErrorMessage(SACCommonInfo.LINE_SEPARATOR + fmt.format(obj) + SACCommonInfo.LINE_SEPARATOR);
        	return false;
        }

        //テルネットスレッドをセット
        thread = _thread;

        //テルネットログイン処理
        if (!telnetLogin()) {
            // telnetLogin has already written its own logs on failure, so nothing more is sent
            // here.
            return false;
        }

        //転送コマンド作成
        if(!createTransferCommand()) {
            // createTransferCommand has already reported its error through notifyErrorMessage.
            writeDebugExecuteEndLog(hostName, DEBUG_POINT.FAIL_CREATE_TRANSFER_COMMAND.ordinal());
            return false;
        }

        //存在しないファイルの指定済みチェック
		if(!existTransferFile()){
		    // existTransferFile writes its own logs, but the client opened just before must be
		    // closed here.
		    disconnectFtpClient();
		    writeDebugExecuteEndLog(hostName, DEBUG_POINT.EXIST_TRANSFER_FILE.ordinal());
			return false;
		}

		boolean ftpResult = true;
		SwimFtpResult ftpClientResult = null;
		try {

            // A non-success connection result skips all uploads and the device settings, and the
            // client's error text goes to the telnet log.
            ftpClientResult = ftpClient.isConnected();
            if (ftpClientResult.getResultCode() == SWIM_FTP_RESULT_CODE.SUCCESS) {

                //ファーム転送
                if (fileDefine.getTransferFirm() != 0) {
                    ftpClient.setTransferMode(ISwimFtp.TRANSFER_MODE.BIN);
                    List<String> firmCommands = transferFilesInfo.getTransferFirmCommands();
                    // The first entry of the firmware command list is the remote path template;
                    // for example /flash/$TRANSFER_FILE_NAME with local fw.bin becomes
                    // /flash/fw.bin.
                    remoteFirmFileName = firmCommands.get(0);
                    //転送先ファイル名に予約文字列の変換があれば行う
                    remoteFirmFileName = convertReservationString(localFirmFileName, remoteFirmFileName);
                    ftpTransferFile(localFirmFileName,remoteFirmFileName);
                } //コンフィグ転送
                if (fileDefine.getTransferConfig() != 0) {
                    // Config files go up in ASCII mode, so FTP may convert their line endings in
                    // transit.
                    ftpClient.setTransferMode(ISwimFtp.TRANSFER_MODE.ASCII);
                    remoteConfigFileName = transferFilesInfo.getTransferConfigCommand();
                    //転送先ファイル名に予約文字列の変換があれば行う
                    remoteConfigFileName = convertReservationString(localConfigFileName, remoteConfigFileName);
                    // A failed upload throws SwimFtpException out of ftpTransferFile, so later
                    // files are not sent and the catch below marks the run failed.
                    ftpTransferFile(localConfigFileName,remoteConfigFileName);
                }
                if(fileDefine.getTransferOtherFile()) {
                    if(localOtherFilesName != null) {
                        for(int i = 0; i < localOtherFilesName.size();i++) {
                            String transferFileName = localOtherFilesName.get(i);
                            // All other files share one remote template, so only the placeholder
                            // gives each file its own remote name; a template without it sends
                            // every file to the same remote path.
                            String remoteOtherFileName = transferFilesInfo.getTransferOthersCommand();
                            //転送先ファイル名に予約文字列の変換があれば行う
                            remoteOtherFileName = convertReservationString(transferFileName,remoteOtherFileName);
                            ftpTransferFile(transferFileName,remoteOtherFileName);
                        }
                    }
                }
                // The client is closed and cleared before the device settings step, so the
                // disconnectFtpClient call after the try does nothing on this path.
                if (ftpClient != null) {
                    ftpClient.disconnect();
                    ftpClient = null;
                }
            } else {
                ftpResult = false;
                sendTelnetLog(hostName, System.getProperty("line.separator") + getMessageFromSwimFtpResult(ftpClientResult), 2);
            }

            //機器設定処理
            if (ftpResult) {
                // Device settings run only after every enabled upload succeeded.
                if (!setEnableFiles()) {
                    ftpResult = false;
                }
            }

        } catch (SwimFtpException sfe) {
            writeDebugExecuteEndLog(hostName, DEBUG_POINT.EXECUTE_EXCEPTION.ordinal());
            // The exception's SwimFtpResult is turned into readable text by CreateFtpMessage for
            // the telnet log.
            sendTelnetLog(hostName, System.getProperty("line.separator") + getMessageFromException(sfe), 2);
            ftpResult = false;
        }
        // Runs on every path after the try and closes the client if an exception left it open;
        // disconnect errors are ignored there.
        disconnectFtpClient();

        if (rtProgressListener != null) {
            //1回のテルネット処理ごとに進捗コンポーネントを更新させるよう通知
            rtProgressListener.notifyProgress();
        }

        // Failure sends the end log with false and result log -1; success below sends result log 2
        // when any step warned and 1 otherwise.
        if (ftpResult == false) {
            sendEndTelnetLog(hostName, false);
            sendResultLog(hostName, -1);
            return false;
        }

        //ファイル編集の結果によって経過ログを変化させる
        sendEndTelnetLog(hostName, true);
        if (resultWarningFlag) {
            sendResultLog(hostName, 2);
        } else {
            sendResultLog(hostName, 1);
        }

        // The old-config deletion object is told the transfer succeeded only when execute is about
        // to return true.
        if (deleteOldConfig != null) {
            deleteOldConfig.setTransferResult(true);
        }

        writeDebugExecuteEndLog(hostName, DEBUG_POINT.EXEXUTE_TRUE.ordinal());
        return true;
    }

    /**
     * Replaces every occurrence of the placeholder with the local file name; a template without it
     * comes back unchanged. Returns null when either argument is null, and ftpTransferFile then
     * skips that file because null is not a valid name.
     */
    private String convertReservationString(String transferFileName,String transferFilePathAndReservedString) {

        String ret = null;
        if(transferFileName != null && transferFilePathAndReservedString != null) {
            String key = "\\" + RESERVED_TRANSFER_FILE_NAME;
            ret = transferFilePathAndReservedString.replaceAll(key, transferFileName);
        }

        return ret;
    }

    /**
     * Uploads the server root path plus the local name to the remote name, and does nothing when
     * either name is null or empty. Any non-success result becomes a SwimFtpException, which stops
     * the remaining uploads in execute.
     */
    private void ftpTransferFile(String localFileName,String remoteFileName) throws SwimFtpException{

        if (isValidFileName(localFileName) && isValidFileName(remoteFileName)) {
            notifyStartTransferMessage(localFileName);
            // ディレクトリ定義ありの場合、フルパス指定して変更
            SwimFtpResult result = ftpClient.putFile(getServerRootDirPath() + localFileName, remoteFileName);
            if (result.getResultCode() != SWIM_FTP_RESULT_CODE.SUCCESS) {
                throw new SwimFtpException(result);
            }
        }
    }

    private boolean createTransferCommand() {
        try {
            // The client uses the telnet login name and password from loginDefine, so the device
            // must accept the same credentials for FTP; passive mode is always false.
            ftpClient = new SwimFtpClient(hostName,
                                          loginDefine.getTelnetLoginName(),
                                          loginDefine.getTelnetLoginPassword(),
                                          ftpPortNumber,
                                          ftpTimeoutCount);
            ftpClient.setPassiveMode(usePassiveMode);
            ftpClient.setTransferMode(transferMode);
        } catch (SwimFtpException sfe) {
            writeDebugExecuteEndLog(hostName, DEBUG_POINT.CREATE_TRANSFER_COMMAND_EXCEPTION.ordinal());
            notifyErrorMessage(getMessageFromException(sfe));
            return false;
        }
        return true;
    }

	/**
	 * テルネットログイン
	 * @return boolean
	 */
    private boolean telnetLogin() {
	    // 以前にTelnetが接続されていたかどうかをチェック
        if (!thread.isConnected()) {

            // Reached only when the thread is not yet connected; a connected thread is reused
            // without a new login.
            SACDeviceInfo deviceInfo = new SACDeviceInfo(machineName, loginDefine);

            try {
                deviceInfo.addRTTelnetListener(rtTelnetListener);
            } catch (TooManyListenersException tmle) {
                // A listener that cannot be added is only written to the debug log, and the login
                // still goes ahead without the live telnet log.
                writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));
            }

            if (!deviceInfo.execute(thread)) {
                sendLoginFailedLogOfTelnet(hostName);
                writeDebugExecuteEndLog(hostName, DEBUG_POINT.FAIL_TELNET_LOGIN.ordinal());
                return false;
            }

            // A device reporting a name other than machineName is treated as the wrong target: a
            // result log with values 1 and 4 is sent, the session is dropped and false is
            // returned.
            if (!machineName.equals(deviceInfo.getMachineName())) {
                MessageFormat fmt = new MessageFormat(res.getString("Message.UnmatchDeviceName"));
                Object[] obj = {new String(machineName), new String(deviceInfo.getMachineName())};
                String message = fmt.format(obj);

                SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(thread.getHostName(),
                        1, 4, executeNumber);

                if (rtResultListener != null) {
                    rtResultListener.notifyResultLog(rtResultLogObject);
                }

                sendTelnetLog(hostName, System.getProperty("line.separator") + message, 2);
                sendLoginFailedLog(hostName);
                thread.disconnect();

                writeDebugExecuteEndLog(hostName, DEBUG_POINT.NOT_EQUAL_MACHINE_NAME.ordinal());
                return false;
            }
        }
        return true;
    }

    /**
     * 転送ファイル(firm/config/others)定義済みと転送ファイルの存在チェック処理を行う。
     * 定義がなし&&存在しないファルは無条件で処理終了(スキップ)
     * @return true:転送可能,false:処理終了
     */
    private boolean existTransferFile(){

        //転送ファイル定義されていない場合そのまま終了
        if((fileDefine.getTransferFirm() == 0)
                && (fileDefine.getTransferConfig() == 0)
                && (!fileDefine.getTransferOtherFile())) {

            // No transfer type is enabled: the run is marked as executed through
            // setSuccessExecute(true), yet false is returned so execute stops, and the end and
            // result logs report failure.
            setSuccessExecute(true);

            if (rtProgressListener != null) {
                //1回のテルネット処理ごとに進捗コンポーネントを更新させるよう通知
                rtProgressListener.notifyProgress();
            }

            String message = res.getString("Message.Failed.NoSendFile");
            SACRTTelnetLogObject rtTelnetLog = new SACRTTelnetLogObject(hostName, message, 2);
            if(rtTelnetListener != null) {
                rtTelnetListener.notifyTelnetLog(rtTelnetLog);
            }

            sendEndTelnetLog(hostName,false);

        	sendResultLog(hostName, -1);


            writeDebugExecuteEndLog(hostName, DEBUG_POINT.FAIL_EXIST_TRANSFER_FILE.ordinal());
            return false;
        }

        //文字列が未設定の時は処理しない(ファイル転送をしない)。
        if((!isValidFileName(localFirmFileName))
                && (!isValidFileName(localConfigFileName))
                && (localOtherFilesName.size() == 0)) {
        	//実際にファイル転送しないため
            setSuccessExecute(true);

            // This second case checks names, not flags: it fires when the firmware and config
            // names are null or empty and the other-file list is empty, whatever the transfer
            // flags say.
            if (rtProgressListener != null) {
                //1回のテルネット処理ごとに進捗コンポーネントを更新させるよう通知
                rtProgressListener.notifyProgress();
            }

        	String message = res.getString("Message.Failed.NoSendFile");
			SACRTTelnetLogObject rtTelnetLog = new SACRTTelnetLogObject(hostName,message,2);
			if(rtTelnetListener != null) rtTelnetListener.notifyTelnetLog(rtTelnetLog);
			sendEndTelnetLog(hostName,false);

        	sendResultLog(hostName, -1);


            writeDebugExecuteEndLog(hostName, DEBUG_POINT.FAIL_EXIST_TRANSFER_FILE.ordinal());
        	return false;
        }

        //ファームファイルのチェック
        if((fileDefine.getTransferFirm() != 0) && isValidFileName(localFirmFileName)){
            //ディレクトリ指定ではなくてフルパス指定でファイルの存在チェックを行う
            boolean flag = isExistFile(getServerRootDirPath() + localFirmFileName);
            // Existence is checked on the full path, so a name relative to the server root is
            // found; a missing firmware file ends the check before config and other files.
            if(!flag) {
                //ファイルが存在しない

                sendFileNotFoundMessage(localFirmFileName);

                //ログ出力して処理しない
                return false;
            }
        }

        //コンフィグファイルのチェック
        if((fileDefine.getTransferConfig() != 0) && isValidFileName(localConfigFileName)){
            //ディレクトリ指定ではなくてフルパス指定でファイルの存在チェックを行う
            boolean flag = isExistFile(getServerRootDirPath() + localConfigFileName);
            if(!flag) {
                //ファイルが存在しない

                sendFileNotFoundMessage(localConfigFileName);

                //ログ出力して処理しない
                return false;
            }
        }
        //その他設定ファイルのチェック
        //複数ファイル設定している場合すべてのファイルをチェックする。
        // 1つのファイルが存在しなかったら、即戻り値falseにして処理を送らせない。
        if(fileDefine.getTransferOtherFile()) {
            // Null or empty names in the list are skipped without error, as ftpTransferFile skips
            // them too; the first missing file ends the check.
            if(localOtherFilesName.size() != 0) {
                String transferOtherFile = "";
            	for(int i = 0; i < localOtherFilesName.size();i++) {
            		transferOtherFile = localOtherFilesName.get(i);
            		if(isValidFileName(transferOtherFile)) {
	                    //ディレクトリ指定ではなくてフルパス指定でファイルの存在チェックを行う
	                    boolean flag = isExistFile(getServerRootDirPath() + transferOtherFile);
	                    if(!flag) {
	                        //ファイルが存在しない

	                        sendFileNotFoundMessage(transferOtherFile);

	                        //ログ出力して処理しない
	                        return false;
	                    }
            		}
            	}
            }
        }
        return true;
    }

    /**
     * 転送ファイルが存在しない旨のログを出力し、処理終了を通知する。
     * @param notFoundFileName 存在しないファイル名
     */
    void sendFileNotFoundMessage(String notFoundFileName) {

        // Sends the whole failure sequence (progress, a telnet log naming the file, the end log
        // and result log -1), so the caller only has to return false.
        if (rtProgressListener != null) {
            //1回のテルネット処理ごとに進捗コンポーネントを更新させるよう通知
            rtProgressListener.notifyProgress();
        }

        String message = res.getString("Message.Failed.NoSendFile") + SACCommonInfo.LINE_SEPARATOR +
                    res.getString("Message.TransferFiles.TransferFileName") + notFoundFileName;

        SACRTTelnetLogObject rtTelnetLog = new SACRTTelnetLogObject(hostName, message, 2);

        if (rtTelnetListener != null) {
            rtTelnetListener.notifyTelnetLog(rtTelnetLog);
        }

        sendEndTelnetLog(hostName,false);

        sendResultLog(hostName, -1);

        writeDebugExecuteEndLog(hostName, DEBUG_POINT.FAIL_EXIST_TRANSFER_FILE.ordinal());
    }

    /**
     * 機器設定処理を実行するメソッド
     * @return 設定結果
     */
	private boolean setEnableFiles(){

        // When enableSetEnableFiles is off, nothing is sent to the device and the method returns
        // true.
        boolean result = true;
        if (enableSetEnableFiles) {

            //機器設定
            SetEnableFiles setEnableFiles = new SetEnableFiles(machineName, loginDefine);

            setEnableFiles.setCommandNumber(getCommandNumber());
            setEnableFiles.setTimeoutCount(telnetTimeoutCount);

            // The file names and TransferAndSet values passed here are superclass fields, not this
            // class's FTP names.
            setEnableFiles.createSetEnableFilesInformation(firmFileName,
                                                patchFileName,
                                                configFileName,
                                                firmTransferAndSet,
                                                patchTransferAndSet,
                                                configTransferAndSet,
                                                transferFilesInfo,
                                                deleteFileCommandInfo,
                                                backupConfigCommandInfo);
            setEnableFiles.setFileDefine(fileDefine);

            //コマンドリストの作成
            boolean setEnableFilesResult = setEnableFiles.createCommandList(hostName);

            // The listeners are attached before the command-list result is checked; a failed
            // command list sets result false, but the firmware and config commands below still
            // run.
            setEnableFiles.addTelnetListener(thread);
            try {
                setEnableFiles.addRTTelnetListener(rtTelnetListener);
            } catch (Exception e) {
            }
			if(!setEnableFilesResult){

				//コマンドリストの作成エラー
                String message = res.getString("Message.Error.CreateSettingCommand");
                SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(hostName, message, 1);

                if (rtTelnetListener != null) {
                    rtTelnetListener.notifyTelnetLog(rtTelnetObject);
                }
                result = false;
			}

			// execFirmCommand result 2 raises the warning flag, 3 is an error that returns at
			// once, and any other value continues.
			int setFirmResult = setEnableFiles.execFirmCommand(thread);
			if (setFirmResult == 2) {
			    resultWarningFlag = true;
			} else if (setFirmResult == 3) {
			    result = false;
                notifyErrorMessage(res.getString("Message.Error.SetEnable"));
                return result;
			}
			//ファーム設定後の再起動完了をPingで確認する
			if ((fileDefine.getTransferFirm() != 0) && (fileDefine.getTransferFirm() != 1)) {
			    if (fileDefine.getFirmParameter() == 0) {
			        sendTelnetLog(hostName, System.getProperty("line.separator") + res.getString("Message.TransferFiles.CheckReply"), 1);
			        commandWait(5000);
			        if (!rebootExecutePing()) {
			            result = false;
			            return result;
			        }
			        // The loop ends only when ftpClientTransferFiles_notifyFinishPing sets
			        // endCheckRebootPing, after which its result string is read as the outcome.
			        while (!endCheckRebootPing) {
			            commandWait(1000);
			        }
                    // super.result holds "true" or "false" as text; Boolean.valueOf gives false
                    // for null or any other text.
                    if (!Boolean.valueOf(super.result).booleanValue()) {
                        result = false;
                        return result;
                    }
			    }
			}
			// The ping callback logs out and disconnects the thread, so a config transfer value
			// other than 0 and 1 logs in again and reattaches the listeners before the config
			// commands.
			if ((fileDefine.getTransferConfig() != 0) && (fileDefine.getTransferConfig() != 1)) {
                if(!telnetLogin()) {
                    result = false;
                    return result;
                }
                setEnableFiles.addTelnetListener(thread);
			    try {
			        setEnableFiles.addRTTelnetListener(rtTelnetListener);
			    } catch (Exception e) {
			    }
            }

			// Same codes as the firmware step: 2 raises the warning flag and 3 fails at once.
			int setConifgResult = setEnableFiles.execConfigCommand(thread);
			if (setConifgResult == 2) {
			    resultWarningFlag = true;

			} else if (setConifgResult == 3) {
			    result = false;
                notifyErrorMessage(res.getString("Message.Error.SetEnable"));
                return result;
			}

            if (result) {
                // Old-config deletion runs only when nothing has failed so far.
                result = executeDeleteOldConfig(setEnableFiles);
            }
        }

        // The early returns above skip this line; those on result 3 send the message themselves,
        // while the ping and re-login failures return without it.
        if (!result) {
            notifyErrorMessage(res.getString("Message.Error.SetEnable"));
        }
        return result;
	}

    /**
     * 旧コンフィグ削除処理を実行するメソッド
     * @param setEnableFiles 機器設定処理
     * @return 削除成功かエラーか
     */
    private boolean executeDeleteOldConfig(SetEnableFiles setEnableFiles) {
        boolean result = true;
        // Without a deletion object this step counts as success.
        if (deleteOldConfig != null) {
            deleteOldConfig.setCommandNumber(getCommandNumber());
            deleteOldConfig.setTimeoutCount(telnetTimeoutCount);
            // With the constructor's device flag set, the transferred config name is the file to
            // delete and no transfer name is passed; otherwise the current config is deleted and
            // the transferred name is passed along.
            if (isAlaxala) {
                deleteOldConfig.setDeleteOldConfigFileName(setEnableFiles.getTransferConfigFileName());
                deleteOldConfig.setTransferConfigFileName("");
            } else {
                deleteOldConfig.setDeleteOldConfigFileName(setEnableFiles.getCurrentConfigFileName());
                deleteOldConfig.setTransferConfigFileName(setEnableFiles.getTransferConfigFileName());
            }
            // Commands run only when configTransferAndSet is 4; for any other value the names are
            // stored and result stays true.
            if (configTransferAndSet == 4) {

                deleteOldConfig.addTelnetListener(thread);
                try {
                    deleteOldConfig.addRTTelnetListener(rtTelnetListener);
                } catch (Exception e) {
                    // A listener failure is only logged, and the deletion still proceeds.
                    writeDebugExecuteEndLog(hostName, DEBUG_POINT.DELETE_OLD_CONFIG_EXCEPTION.ordinal());
                }

                deleteOldConfig.setDeleteFileCommandInfo(deleteFileCommandInfo);

                //コマンドリストの作成およびコマンド実行
                boolean resultCreateOldCommand = deleteOldConfig.createCommandList(hostName);
                if (resultCreateOldCommand) {
                    SAC_COMMAND_RESULT_TYPE resultType = deleteOldConfig.execDeleteOldConfig(thread);
                    // RESULT_SUCCESS and RESULT_WARNING both count as success, the latter also
                    // raising the warning flag; any other type fails.
                    switch (resultType) {
                    case RESULT_SUCCESS:
                        result = true;
                        break;

                    case RESULT_WARNING:
                        result = true;
                        resultWarningFlag = true;
                        break;

                    /* ERRORの場合 */
                    default:
                        result = false;
                    }
                } else {
                    //コマンドリストの作成エラー
                    String message = res.getString("Message.Error.CreateSettingCommand");
                    SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(hostName, message, 1);

                    if (rtTelnetListener != null) {
                        rtTelnetListener.notifyTelnetLog(rtTelnetObject);
                    }
                    result = false;
                }
                // The listeners are removed whether or not the deletion commands succeeded.
                deleteOldConfig.removeTelnetListener();
                deleteOldConfig.removeThreadRTTelnetListener();
            }
        }
        return result;
    }

    /**
     * 引数の文字列が転送ファイル名として正しいかどうかチェックを行う
     * 空文字またはnullの場合falseを返す。
     * @param targetString 対象文字列
     * @return true:有効な文字列,false:無効な文字列
     */
    private boolean isValidFileName(String targetString) {
        if(targetString == null) {
            return false;
        } else if(targetString.length() <= 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * ファイル転送開始メッセージを通知する。
     * @param transferFileName 転送ファイル名
     */
    private void notifyStartTransferMessage(String transferFileName){

    	// The file name fills {0} in the start message, framed by line separators.
    	MessageFormat fmt = new MessageFormat(res.getString("Message.TransferFiles.Start"));
    	Object[] obj = {new String(transferFileName)};
    	sendTelnetLog(hostName, System.getProperty("line.separator") + fmt.format(obj) + System.getProperty("line.separator"), 1);
    }

    /**
     * エラーメッセージを通知する
     * @param message エラーメッセージ
     */
    private void notifyErrorMessage(String message) {

        // Sends the error as a level-2 telnet log, then progress, the end log with false and
        // result log -1, the same closing sequence as the other failure paths.
        sendTelnetLog(hostName, System.getProperty("line.separator") + message, 2);

        if (rtProgressListener != null) {
            //1回のテルネット処理ごとに進捗コンポーネントを更新させるよう通知
            rtProgressListener.notifyProgress();
        }

        sendEndTelnetLog(hostName, false);

        sendResultLog(hostName, -1);
    }

    /**
     * Closes and clears the client and ignores any error from disconnect; a second call with no
     * client does nothing.
     */
    private void disconnectFtpClient() {
        if (ftpClient != null) {
            try {
                ftpClient.disconnect();
            } catch (Exception e) {
            }
            ftpClient = null;
        }
    }

    private String getMessageFromException(SwimFtpException sfe) {
        return getMessageFromSwimFtpResult(sfe.getSwimFtpResult());
    }

    private String getMessageFromSwimFtpResult(SwimFtpResult sfr) {
        // The message builder is created on first use and reused afterwards.
        if (createFtpMessage == null) {
            createFtpMessage = new CreateFtpMessage();
        }
        return createFtpMessage.getErrorMessage(sfr);
    }

    /**
     * 転送サーバ定義から転送元ルートディレクトリのパスを取得する。
     * @return ルートディレクトリのパス（取得失敗時は空文字）
     */
    private String getServerRootDirPath() {
        // Returns the cached path after the first successful read; a failed read is not cached, so
        // each later call reads the XML again and reports the error again.
        if (serverRootDirPath != "") {
            return serverRootDirPath;
        }
        SACTransferServerXMLAccess xml = new SACTransferServerXMLAccess();
        xml.readXML();
        if(xml.readServerData() == null) {
        	notifyErrorMessage(res.getString("Message.TransferFiles.Error.ReadXML"));
            writeDebugExecuteEndLog(hostName, DEBUG_POINT.FAIL_GET_SERVER_PATH.ordinal());
        	// On failure the caller gets an empty prefix, so the file checks resolve names against
        	// the process working directory.
        	return "";
        }
        // The base is the path from getHTTPRootDirPathFromViwer plus FILE_SEPARATOR; for example
        // /srv/root with separator / and fw.bin gives /srv/root/fw.bin.
        serverRootDirPath = xml.readServerData().getHTTPRootDirPathFromViwer() + SACCommonInfo.FILE_SEPARATOR;
        return serverRootDirPath;
    }

    /**
     * 機器再起動時のリブート完了確認Ping送信処理
     * @return ping送信結果
     */
    boolean rebootExecutePing() {

        // Pings hostName with the superclass retry, timeout, port and echo type, and returns true
        // once the thread is started, without waiting for the reply.
        PingThread pThread = new PingThread(hostName,
                                            pingRetry,
                                            pingTimeout,
                                            telnetPort,
                                            echoRequestType);
        try {
            // If the listener cannot be added, no ping runs and result is set to "false", so
            // setEnableFiles returns false right away.
            pThread.addThreadEventListener(new ftpClientTransferFiles_PingFinishEventListener(this));
        } catch (Exception e) {
            result = new String("false");
            return false;
        }
        pThread.start();
        return true;
    }

    /**
     * Ping送信結果 イベント受信処理のメソッド<br>
     * イベントメッセージ文字列を取得する<br>
     * イベントリスナへping送信結果メッセージを通知する<br>
     * @param pingResultObject
     */
    public void ftpClientTransferFiles_notifyFinishPing(PingResultObject pingResultObject) {
       String message = pingResultObject.getMessage();

        // On a failed ping the message becomes the address plus the no-reply text, and a "true"
        // result becomes "false" while other values are kept; on success result becomes "true" in
        // every case.
        if (!pingResultObject.getResult()) {

            message = System.getProperty("line.separator") + pingResultObject.getIPAddress() + res.getString("Message.Ping.NoReply") + System.getProperty("line.separator");

            if(Boolean.valueOf(result).booleanValue()){
                result = new String("false");
            }
        } else {
            if(result == null) {
                result = new String("true");
            } else if((result != null)|| (result.equals(""))) {
                result = new String("true");
            }
        }

        /* テルネット切断 */
        while (thread.isConnected()) {
            thread.sendCommand("logout");
            thread.disconnect();
        }

        new SACRTResultLogObject(targetIPAddress, 8, pingResultObject.getResult());
        SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(
				targetIPAddress, message,
				1);

        if (rtTelnetListener != null) {

            rtTelnetListener.notifyTelnetLog(rtTelnetObject);
        }
        // Set last, after result is written, because the polling loop in setEnableFiles reads
        // result as soon as this flag turns true.
        endCheckRebootPing = true;
    }

    boolean isExistFile(String filePath) {
        File file = new File(filePath);
        boolean retVal = false;
        try {
            // File.isFile is false for directories and missing paths, and any exception, such as a
            // SecurityException, also yields false.
            retVal = file.isFile();
        } catch (Exception e) {
            retVal = false;
        }
        return retVal;
    }

    /**
     * writeDebugExecuteEndLog receives ordinals, not names, so inserting or reordering constants
     * changes the numbers in the debug log.
     */
    private enum DEBUG_POINT{
        FAIL_CREATE_TRANSFER_COMMAND,
        EXIST_TRANSFER_FILE,
        EXECUTE_EXCEPTION,
        EXEXUTE_TRUE,
        CREATE_TRANSFER_COMMAND_EXCEPTION,
        FAIL_TELNET_LOGIN,
        NOT_EQUAL_MACHINE_NAME,
        FAIL_EXIST_TRANSFER_FILE,
        DELETE_OLD_CONFIG_EXCEPTION,
        FAIL_GET_SERVER_PATH
    }
}
