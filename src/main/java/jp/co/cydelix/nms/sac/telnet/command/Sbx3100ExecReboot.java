/*
 * Reboots the device after loading firmware that matches its installed cards. execute logs in
 * first if the session is not connected, and fails if the device name differs. It then sends "show
 * card" and parses the reply into a Sbx3100LineCardInformation, sends "show files=*.tar", and
 * checks that every firmware file the found cards need is listed. Only when all of them are
 * present does it build the command triples in settingCommand, set commandNumber and
 * nowCommandNumber, and hand over to SACExecReboot.execute. Otherwise it logs the missing names
 * and ends as failed. Replies collect in tempMessage through a listener installed here, and
 * waitReply polls once a second until the prompt shows up.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;
import java.util.TooManyListenersException;

import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.logdata.SACRTResultLogObject;

/**
 * *100再起動の実行を行うTelnetコマンドクラス。
 * @see jp.co.cydelix.nms.sac.telnet.command.SACTelnetCommandBase
 */
public class Sbx3100ExecReboot extends SACExecReboot {
	
	/**
	 * コンストラクタ
	 * @param machineName
	 * @param echoRequestType 0:telnet 1:ICMPエコーリクエスト
	 * @param telnetPort Telnetポートを使用する場合のポート番号
	 * @param loginDefine ログイン設定情報
	 */
	public Sbx3100ExecReboot(String machineName, int echoRequestType, int telnetPort, SACLoginDefine loginDefine){
		super(machineName, echoRequestType, telnetPort, loginDefine);
	}
	
	/**
	 * ログイン用の文字列（マイコマンド）のリストを生成する。
	 * @param ipAddress ログイン対象のIPアドレス
	 * @return TRUE:成功 FALSE:エラー
	 */
	public boolean createCommandList(String ipAddress){

		//処理対象IPアドレスをセットする。
		this.ipAddress =  ipAddress;
		// This overload only records the address and sends the start log; the real sequence is
		// built by the card-based overload once execute has confirmed the firmware files.
		sendStartTelnetLog(ipAddress);

		return true;
	}

	/**
	 * カード構成に応じた再起動用コマンドのリストを生成する。
	 * @param lineCardInformation カードのスロット番号情報
	 * @param firmwareFileInformation ファームファイル情報
	 * @return TRUE:成功
	 */
	boolean createCommandList(Sbx3100LineCardInformation lineCardInformation, Sbx3100FirmwareFileInformation firmwareFileInformation){

		// Each command is stored as a triple of command, success text and error text (see
		// addSendCommand); every step here uses the same pair.
		String successString = "success";
		String errorString = "error";
		
		//Inactive-Cfcのリストがある場合の処理
		if(lineCardInformation.getInactiveCfcCardNumberList().size() > 0){
			// With a standby CFC, that card is loaded and restarted first, then made active by
			// SWAP ACTIVITY, and each line card is restarted on its own. For example, slots 0
			// Active CFC200, 1 Inactive CFC200 and 8 GE24POE give seven commands: INACTCFC
			// TEMPLOAD, RESTART INACTCFC, SWAP ACTIVITY, SET CARD=8 TEMPLOAD, RESTART CARD=8,
			// ACTCFC PREFLOAD and CARD=8 PREFLOAD.
			addSendCommand("SET CARD=INACTCFC TEMPLOAD=" + firmwareFileInformation.getCfc200FileName(), successString, errorString);
			addSendCommand("RESTART CARD=INACTCFC", successString, errorString);
			addSendCommand("SWAP ACTIVITY", successString, errorString);
			createLineCardTempSetCommand(lineCardInformation, firmwareFileInformation);
			createRestartLineCardCommand(lineCardInformation, firmwareFileInformation);
			createSetPrefCommand(lineCardInformation, firmwareFileInformation);
		}else{
			// Without a standby CFC, line card temp loads are set before a cold restart of the
			// active CFC, and no per-card RESTART commands are added.
			addSendCommand("SET CARD=ACTCFC TEMPLOAD=" + firmwareFileInformation.getCfc200FileName(), successString, errorString);
			createLineCardTempSetCommand(lineCardInformation, firmwareFileInformation);
			addSendCommand("RESTART CARD=ACTCFC COLD", successString, errorString);
			createSetPrefCommand(lineCardInformation, firmwareFileInformation);
		}
		// コマンド数と現在のコマンド位置 (応答処理が参照する)
		commandNumber = new Integer(settingCommand.size());
		nowCommandNumber = new Integer(0);
	
		return true;
	}

	/**
	 * 実行する。再起動実行処理よりも手前の処理をおこなう
	 * @param thread Telnetセッションを扱うクラス。
	 * @return TRUE:成功 FALSE:エラー
	 */
	public boolean execute(SACTelnetThread thread){
		//クラス変数を初期化する。
		this.thread = thread;
		ipAddress =  new String(thread.getHostName());

		writeDeugExecuteStartLog(ipAddress);

		// The limit comes from the session; waitReply adds one count per second of silence and
		// fails once isTimeout reports it.
		setTimeoutCount(thread.getTelnetTimeoutCount());


		//Telnetログインの場合は装置チェックを行う。 =>ログインチェックの処理が終わるのを待つ必要がある。
		if(!thread.isConnected()){

			// The login runs on the same thread, and its session output goes to rtTelnetListener;
			// a failure to attach that listener is only logged and the login still proceeds.
			SACDeviceInfo deviceInfo = new SACDeviceInfo(machineName,loginDefine);
			try {
				deviceInfo.addRTTelnetListener(rtTelnetListener);
			} catch (TooManyListenersException tmle) {
				writeDebugLog(res.getString("Message.Error.Debug.FailAddListener"));
			}

			//Telnetログインの処理
			if(!deviceInfo.execute(thread)){
				sendLoginFailedLogOfTelnet(ipAddress);
				writeDebugExecuteEndLog(ipAddress, 1);
				return false;
			}
	
			//装置名確認
			if(!machineName.equals(deviceInfo.getMachineName())){
				//装置名が一致しない場合にエラーログを送る。
				MessageFormat fmt = new MessageFormat(res.getString("Message.UnmatchDeviceName"));
				// The names are compared exactly; on a mismatch the result log, the telnet log and
				// the login-failed log are sent before the session is dropped.
				Object[] obj = {new String(machineName),new String(deviceInfo.getMachineName())};
				SACRTResultLogObject rtResultLogObject = new SACRTResultLogObject(thread.getHostName(),1,4,executeNumber);
				if(rtResultListener != null){
					rtResultListener.notifyResultLog(rtResultLogObject);
				}
				sendTelnetLog(ipAddress,System.getProperty("line.separator") + fmt.format(obj),2);
				//Telnetログインログを送信する。	
				sendLoginFailedLog(ipAddress);
				thread.disconnect();
				writeDebugExecuteEndLog(ipAddress,2);
				return	false;
			}
		
		}

		// tempMessage is filled from the session output. It is cleared first so the prompt match
		// and the parsing below see only the reply to this command. Each reply restarts the
		// timeout count, as in the other steps.
		try{
			// Any earlier listener is removed so that replies feed only tempMessage, and each
			// message resets the wait counter, so only silence counts toward the timeout.
			thread.removeThreadEventListener();
			thread.addThreadEventListener(new SACTelnetMessageListener(){
				public void notifyTelnetMessage(String message){ clearwaitTimerCount(); tempMessage += message; }
				public void notifyDisconnectTelnet(){ }
			});
		}catch(Exception e){}
		tempMessage = "";
		thread.sendCommand("show card");
		//プロンプトが返るまで待つ
		while(tempMessage.indexOf(thread.getPromptString()) == -1){
			// waitReply has already sent the failure end and result logs, so the method just
			// returns.
			if(!waitReply(thread)){
				return false;
			}
		}
		
		// CR and LF are both delimiters, so blank lines vanish. A row is kept only if it has at
		// least four words and its first word parses as a non-negative int. For example, "8
		// GE24POE Online up up 0 6.3.11" is kept, while a header row or a row whose first word is
		// not a number is dropped.
		StringTokenizer stLine = new StringTokenizer(tempMessage , "\r\n");
		ArrayList<ArrayList<String>> lineWordList = new ArrayList<ArrayList<String>>();
		while(stLine.hasMoreTokens()){
			String oneLineString = stLine.nextToken();
			//’ ‘区切りで分解して配列に格納
			StringTokenizer stOneLineToken = new StringTokenizer(oneLineString, " ");
			ArrayList<String> oneLineWords = new ArrayList<String>();
			while(stOneLineToken.hasMoreElements()){
				oneLineWords.add(stOneLineToken.nextToken());
			}
			if(oneLineWords.size() >= 4){
				//最初の文字列がスロット番号でないものは取り込まない
				String slotNumberString = oneLineWords.get(0);
				try {
					int slotNumber = Integer.parseInt(slotNumberString);
					if(slotNumber >= 0){
						lineWordList.add(oneLineWords);
					}
				} catch (Exception e) {
					continue;
				}
			}
		}
		Sbx3100LineCardInformation sbx3100Object = createSbx3100LineCardInformation(lineWordList);
		
		//show files=*.tar を実行し、装置上のファイル一覧を取得する
		tempMessage = "";
		// tempMessage is cleared again so the file check sees only this reply and not the card
		// list.
		thread.sendCommand("show files=*.tar");
		while(tempMessage.indexOf(thread.getPromptString()) == -1){
			if(!waitReply(thread)){
				return false;
			}
		}
		
		// The version from fileDefine fills every file name; for example, "9.5.0" gives
		// CFC200_9.5.0.tar and xe4_9.5.0.tar.
		Sbx3100FirmwareFileInformation firmwareInformation = new Sbx3100FirmwareFileInformation(fileDefine.getFirmVersion());
	
		CheckFirmwareResultObject resultObject =  confirmExistTargetFirmware(firmwareInformation, tempMessage, sbx3100Object);
		if(resultObject.getResult() == true){
			//ファイル存在チェックOK　実行コマンドを作成する
			createCommandList(sbx3100Object, firmwareInformation);
			// The command list is built before this call because the parent's execution runs the
			// prepared sequence.
			return super.execute(thread);
		}else{
			//ファイル存在チェックNG
			MessageFormat mf = new MessageFormat(res.getString("Message.Error.MissingNecessaryFiles"));
			ArrayList<String> noExistFiles = resultObject.getNoExistFiles();
			// The missing names become the message arguments {0}, {1} and so on, in the order of
			// the check: CFC, GE24POE, GE24SFP, XE4.
			Object[] obj = new Object[noExistFiles.size()];
			for(int i = 0; i < noExistFiles.size(); i++){
				obj[i] = noExistFiles.get(i);
			}
			sendTelnetLog(ipAddress,System.getProperty("line.separator")+ mf.format(obj),2);
			// The step ends as failed in the result log too, so the task does not count it as done.
			sendEndTelnetLog(ipAddress, false);
			sendResultLog(ipAddress, false);
			return false;
		}
		

	}
	
	/**
	 * 応答を1秒待つ。切断された場合、または応答のないままTelnetタイムアウトに達した場合は、
	 * 失敗の終了ログと結果ログを送ってfalseを返す。
	 * @param thread Telnetセッションを扱うクラス。
	 * @return TRUE:待ち継続 FALSE:切断またはタイムアウト
	 */
	boolean waitReply(SACTelnetThread thread){
		// Disconnection or timeout is checked before sleeping, so a dead session ends the wait
		// without a further second of delay.
		if(!thread.isConnected() || isTimeout()){
			sendEndTelnetLog(ipAddress, false);
			sendResultLog(ipAddress, false);
			return false;
		}
		// Each call waits one second and then counts it; the listener's reset on incoming text
		// keeps an active reply from timing out.
		waitTransferCommand(1000L);
		countTimeoutCounter();
		return true;
	}

	/**
	 * show cardコマンド結果から、Sbx3100LineCardInformationクラスオブジェクトを作成する
	 * @param lineWordList
	 * @return
	 */
	public Sbx3100LineCardInformation createSbx3100LineCardInformation(ArrayList<ArrayList<String>> lineWordList){
		
		Sbx3100LineCardInformation object = new Sbx3100LineCardInformation();
		
		for(int i = 0; i < lineWordList.size(); i++){
			ArrayList<String> oneLineData = lineWordList.get(i);
			// This method is public, so it filters short rows again rather than relying on the
			// four-word filter in execute.
			if(oneLineData.size() <= 2){
				continue;
			}
			int slotNumber = -1;
			try {
				slotNumber = Integer.parseInt(oneLineData.get(0));
			} catch (Exception e) {
				//スロット番号にint以外のものが入ってた時
				continue;
			}
			// The card type is the second word. Types other than the four constants, such as GE48,
			// are ignored and get no firmware check and no commands.
			String cardType = oneLineData.get(1);
			if(cardType.equals(Sbx3100LineCardInformation.CFC200)){
				// For a CFC200 row with at least five words, the fourth word decides: exactly
				// "Inactive" adds the slot to the standby list, and anything else becomes the
				// active slot. A shorter row counts as active, and a later active row overwrites
				// an earlier one.
				if(oneLineData.size() >= 5){
					//Inactivecfcをリストにいれる
					String activeType = oneLineData.get(3);//Inactiveか、Activeか
					if(activeType.equals(Sbx3100LineCardInformation.INACTIVE)){
						object.addInactiveCfcCardNumberList(slotNumber);
					}else{
						object.setActiveCfcCardNumber(slotNumber);
					}
				}else{
					object.setActiveCfcCardNumber(slotNumber);
				}
				
			}else if(cardType.equals(Sbx3100LineCardInformation.GE24POE)){
				object.addGE24POECardNumberList(slotNumber);
			}else if(cardType.equals(Sbx3100LineCardInformation.GE24SFP)){
				object.addGE24SFPCardNumberList(slotNumber);
			}else if(cardType.equals(Sbx3100LineCardInformation.XE4)){
				object.addXE4CardNumberList(slotNumber);
			}
		}
		
		return object;
	}
	
	/**
	 * show filesによって取り出したファイルリストに、搭載カードに必要なファームファイルが含まれているかをチェックする
	 * @return
	 */
	CheckFirmwareResultObject confirmExistTargetFirmware(Sbx3100FirmwareFileInformation firmwareInformation,String deviceFileList, Sbx3100LineCardInformation sbx3100Object){

		CheckFirmwareResultObject resultObject = new CheckFirmwareResultObject();
		ArrayList<String> checkFileList = new ArrayList<String>();
		// A CFC file is required when any CFC slot was found, whether active or standby.
		if(sbx3100Object.getActiveCfcCardNumber() != null || 
			sbx3100Object.getInactiveCfcCardNumberList().size() > 0){
			//InactiveやActiveのスロット番号が存在する場合はチェックリストに入れる
			checkFileList.add(firmwareInformation.getCfc200FileName());
		}
		if(sbx3100Object.getGE24POECardNumberList().size() > 0){
			checkFileList.add(firmwareInformation.getGe24PoeFileName());
		}
		if(sbx3100Object.getGE24SFPCardNumberList().size() > 0){
			checkFileList.add(firmwareInformation.getGe24SfpFileName());
		}
		if(sbx3100Object.getXE4CardNumberList().size() > 0){
			checkFileList.add(firmwareInformation.getXe4FileName());
		}
		
		//存在チェック
		for(int i = 0; i < checkFileList.size(); i++){
			// A file counts as present only as a whole word of the "show files" reply, not inside
			// a longer file name.
			if(!Arrays.asList(deviceFileList.split("\\s+")).contains(checkFileList.get(i))){
				resultObject.addNoExistFiles(checkFileList.get(i));
			}
		}
		
		// With no recognised cards the check list is empty, so the result is true and the reboot
		// goes ahead.
		if(resultObject.getNoExistFiles().size() == 0 ){
			resultObject.setResult(true);
		}else{
			resultObject.setResult(false);
		}
		
		return resultObject;
	}
	
	/**
	 * シーケンスを追加する。
	 * @param sendCommandString
	 * @param successString
	 * @param errorString
	 */
	public void addSendCommand(String sendCommandString,String successString,String errorString){
		// Commands are appended in call order, which is the order they are sent; settingCommand is
		// created on first use.
		ArrayList<String> sendCommand = new ArrayList<String>();
		sendCommand.add(sendCommandString);
		sendCommand.add(successString);
		sendCommand.add(errorString);
		if(settingCommand == null){
			settingCommand = new ArrayList<List<String>>();
		}
		settingCommand.add(sendCommand);
	}
	
	/**
	 * LineCard仮置き設定コマンド生成
	 * @param lineCardInformation
	 * @param firmwareFileInformation ファームファイル情報
	 */
	public void createLineCardTempSetCommand(Sbx3100LineCardInformation lineCardInformation , Sbx3100FirmwareFileInformation firmwareFileInformation){
		// Line cards are always handled in the order GE24POE, GE24SFP, XE4, and within each type
		// in the order their show card rows appeared.
		createLineCardTempSetCommand(lineCardInformation.getGE24POECardNumberList(), firmwareFileInformation.getGe24PoeFileName());
		createLineCardTempSetCommand(lineCardInformation.getGE24SFPCardNumberList(), firmwareFileInformation.getGe24SfpFileName());
		createLineCardTempSetCommand(lineCardInformation.getXE4CardNumberList(), firmwareFileInformation.getXe4FileName());

	}
	/**
	 * LineCard仮置き設定コマンド生成
	 * @param array　カードのスロット番号のリスト
	 * @param firmwareName ファームファイル名
	 */
	void createLineCardTempSetCommand(ArrayList<Integer> array,String firmwareName){
		String successString = "success";
		String errorString = "error";
		for(int i = 0; i < array.size(); i++){
			//SET CARD=3 TEMPLOAD=ファイル名 となる
			addSendCommand("SET CARD=" + array.get(i).toString()  + " TEMPLOAD=" + firmwareName, successString, errorString);
		}
	}
	/**
	 * LineCard再起動コマンド生成
	 * @param lineCardInformation
	 * @param firmwareFileInformation ファームファイル情報
	 */
	void createRestartLineCardCommand(Sbx3100LineCardInformation lineCardInformation , Sbx3100FirmwareFileInformation firmwareFileInformation){
		createRestartLineCardCommand(lineCardInformation.getGE24POECardNumberList());
		createRestartLineCardCommand(lineCardInformation.getGE24SFPCardNumberList());
		createRestartLineCardCommand(lineCardInformation.getXE4CardNumberList());

	}
	/**
	 * LineCard再起動コマンド生成
	 * @param array　カードのスロット番号のリスト
	 */
	void createRestartLineCardCommand(ArrayList<Integer> array){
		String successString = "success";
		String errorString = "error";
		// This produces one RESTART per slot, e.g. slots 3 and 8 give "RESTART CARD=3" then
		// "RESTART CARD=8".
		for(int i = 0; i < array.size(); i++){
			//RESTART CARD=3 となる
			addSendCommand("RESTART CARD=" + array.get(i).toString(), successString, errorString);
		}
	}
	
	/**
	 * 本置きコマンド生成
	 * @param lineCardInformation
	 * @param firmwareFileInformation ファームファイル情報
	 */
	void createSetPrefCommand(Sbx3100LineCardInformation lineCardInformation , Sbx3100FirmwareFileInformation firmwareFileInformation){
		String successString = "success";
		String errorString = "error";
		//SET CARD=ACTCFC PREFLOAD=CFC200_9.5.0.tar
		addSendCommand("SET CARD=ACTCFC PREFLOAD=" + firmwareFileInformation.getCfc200FileName(), successString, errorString);

		// The ACTCFC PREFLOAD line above is added even if no CFC row was parsed; line card
		// PREFLOAD lines follow per slot.
		createLineCardSetPrefCommand(lineCardInformation.getGE24POECardNumberList(), firmwareFileInformation.getGe24PoeFileName(),successString, errorString);
		createLineCardSetPrefCommand(lineCardInformation.getGE24SFPCardNumberList(), firmwareFileInformation.getGe24SfpFileName(),successString, errorString);
		createLineCardSetPrefCommand(lineCardInformation.getXE4CardNumberList(), firmwareFileInformation.getXe4FileName(),successString, errorString);
	}

	/**
	 * 本置き設定コマンド生成
	 * @param array　カードのスロット番号のリスト
	 * @param firmwareName ファームファイル名
	 */
	void createLineCardSetPrefCommand(ArrayList<Integer> array,String firmwareName,String successString,String errorString){
		for(int i = 0; i < array.size(); i++){
			//SET CARD=3 PREFLOAD=ファイル名 となる
			addSendCommand("SET CARD=" + array.get(i).toString()  + " PREFLOAD=" + firmwareName, successString, errorString);
		}
	}
	
}
