/*
 * Drives one telnet session to a network device through a SACTelnetEngine. The constructors build
 * the engine and register a receive listener on it. login() connects, waits for the banner and
 * login prompts, sends the credentials and learns promptString and telnetSysName from the final
 * reply. Each received chunk goes to sacTelnetThread_notifyTelnetEngine, which strips escape
 * sequences and NUL characters and answers page prompts. It then replaces receiveMessage with the
 * cleaned chunk, appends it to tempReceiveMessage and forwards it to messageListener. The wait
 * loops elsewhere in the class read those two shared strings, so they depend on notifications
 * arriving during their waits, and they rely on login() having set promptString first.
 */
package jp.co.cydelix.nms.sac.engine.telnet;

import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TooManyListenersException;
import java.util.Vector;

import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.msgres.SACMsgResListener;

/**
 * Extends Thread, but run() is empty, so all work happens on whichever thread calls these methods;
 * the thread is used for sleep() and for this object's monitor in commandWait.
 */
public class SACTelnetThread extends Thread {

    /**
     * Supplies the error key and the message text that go into SACMsgResEvent objects when the
     * engine cannot start or connect.
     */
    private static ResourceBundle res = Res.getBundle(
                    "jp.co.cydelix.nms.sac.engine.telnet.Res");

    /** 機器からのページ送り記号 ----------------------------------------------------- */
    final static String more = "--More--";
    // ALAXALA SE用
    final static String PRESS_SPACE = "Press <SPACE> to continue or <Q> to quit:";
    /**
     * Treated as a prompt that needs a space; received text from this marker onward is cut off.
     */
    final static String ALAXALA_STDIN = "stdin";

    /**
     * BLANK and SEND_COMMAND_C are the keys sent back to the device to answer page prompts.
     */
    final static String BLANK = " ";
    final static String SEND_COMMAND_C = "c";
    /**
     * Set when a page prompt was answered with a page key; the next non-empty chunk then loses its
     * first character.
     */
    boolean sendCFlag = false;
    
    /** 待ち時間 --------------------------------------------------------------------- */
    final static int sleepTime = 500; // 500msスリープ
    
    /** telnetエンジン用 ------------------------------------------------------------- */
    SACTelnetEngine telnet = null;

    /** Telnetメッセージリスナー ----------------------------------------------------- */
    SACTelnetMessageListener messageListener = null;

    /** Telnetコマンド --------------------------------------------------------------- */
    Vector<String> telnetCommands = null;

    /** 受信したメッセージ ----------------------------------------------------------- */
    String receiveMessage = "";

    /** Telnet先のホスト名 ----------------------------------------------------------- */
    String hostName = "";

    /** Telnet先ログイン名 ----------------------------------------------------------- */
    String loginName = "";

    /** Telnet先ログインパスワード --------------------------------------------------- */
    String loginPassword = "";

    /** Telnet後に送るコマンド ------------------------------------------------------- */
    String afterTelnetConnectString = "";

    /** ログインID 入力後に送るコマンド ---------------------------------------------- */
    String afterInputLoginName = "";

    /** パスワード 入力後に送るコマンド ---------------------------------------------- */
    String afterInputPassword = "";

    /** プロンプト -------------------------------------------------------------------- */
    String promptString = "";

    /** 古いプロンプト ---------------------------------------------------------------- */
    String oldPromptString = "";

    /** Telnetを行うデバイスから取得したホスト名 ------------------------------------- */
    String telnetSysName = "";

    /** セキュアディレイ用 ----------------------------------------------------------- */
    boolean securedelay = true;
    /**
     * In milliseconds: 3000 is three seconds.
     */
    int securedelayInterval = 3000; // 3秒
    int nowIntervalMilliSecond = 0;
    String securedelayValue = SEND_COMMAND_C;

    /** MSG RESイベントクラス */
    SACMsgResListener mreListener = null;

    /** マシン名 */
    String machineName = "";

    /** 該当機器のシリアルNO */
    String serialNumber = "";

    /** テンポラリーの受信メッセージ */
    String tempReceiveMessage = "";

    /** コンパクションフラグ */
    boolean checkCompactionState = false;

    /** エスケープを使うかフラグ */
    boolean useDeleteEscapeExecute = true;

    /** エスケープをチェック中か? */
    boolean checkEscapeNow = false;

    /** 削除するエスケープ文字列 */
    final String STR_ESCAPE_D = "D";

    /** Telnetのタイムアウト時間 */
    int telnetTimeoutCount = 0;

    /** Tenetのポート番号 */
    int telnetPortNumber = 23;
    
    /** プレプロンプト */
    Vector<String> promptStrings = null;

    /** \r */
    final static int STRING_CODE_CR = 13;
    /** \n */
    final static int STRING_CODE_LF = 10;
    /** Nullスペース */
    final static int STRING_NULL = 00;
    /** escape */
    final static int ESCAPE_NUM = 27;

    /** スペースを取得したか?フラグ */
    boolean getBlankFlag = false;

    /** SACログイン情報マネージャー */
    SACLoginInfoManager loginInfoManager = null;

    /** 改行コード */
    final static String CRLF = System.getProperty("line.separator");

    // 機器から切断しているか
    boolean disconnectNow = true;

	// AW+判定フラグ
	boolean isAwPlus = false;
	
    /** AW+チェック用 */
	String STR_ALLIEDWARE_PLUS = "AlliedWare Plus";
	
    /**
     * Telnetイベントリスナーの追加を行う
     *
     * @param event
     * @throws TooManyListenersException
     */
    public synchronized void addThreadEventListener(
                    SACTelnetMessageListener event)
                    throws TooManyListenersException {
        // Only one message listener is kept; a second add throws until removeThreadEventListener
        // clears the first.
        if (messageListener != null) {
            throw new TooManyListenersException();
        }

        messageListener = event;

        return;

    }

    /**
     * Telnetイベントリスナーの削除を行う
     * @throws TooManyListenersException
     */
    public synchronized void removeThreadEventListener() throws TooManyListenersException {

    	// Does nothing when no listener is set, and never throws despite its signature.
    	if (messageListener != null) {
    		messageListener = null;
    	}

    }

    /**
     * メッセージリソースイベントリスナーの追加を行う
     *
     * @param event
     * @throws TooManyListenersException
     */
    public synchronized void addSACMsgResListener(SACMsgResListener event)
                    throws TooManyListenersException {
        // Same one-listener rule as addThreadEventListener.
        if (mreListener != null) {
            throw new TooManyListenersException();
        }

        mreListener = event;

        // The listener is also handed to the current engine, so telnet must still be non-null,
        // that is, cleanup() must not have run. login() registers mreListener again on any engine
        // it rebuilds.
        telnet.addSACMsgResListener(event);
    }

    /**
     * Telnetメッセージリスナーの削除を行う
     */
    public synchronized void removeSACMsgResListener() {
        // Clears this class's reference and detaches the listener from the current engine.
        if (mreListener != null) {
            mreListener = null;
            telnet.removeSACMsgResListener();
        }
    }

    /**
     * コンストラクタ
     *
     * @param hostName
     *            Telnet先ホスト名
     * @param loginName
     *            Telnet先ログイン名
     * @param loginPassword
     *            Telnet先ログインパスワード
     * @param afterTelnetConnectString
     *            Telnet接続後に送る文字
     * @param afterInputLoginName
     *            ログイン名を入力後に送る文字
     * @param afterInputPassword
     *            パスワードを入力後に送る文字
     * @param telnetTimeoutCount
     *            Telnetのタイムアウト時間(秒)
     * @param telnetPortNumber
     *            Telnet先ログインポート番号
     * @param machineName
     *            マシン名
     * @param loginInfoManager
     * 			  ログイン情報マネージャー
     */
    public SACTelnetThread(String hostName, String loginName,
                    String loginPassword, String afterTelnetConnectString,
                    String afterInputLoginName, String afterInputPassword,
                    int telnetTimeoutCount, int telnetPortNumber,String machineName, SACLoginInfoManager loginInfoManager) {
        // Every String argument is copied with new String, so a null argument throws
        // NullPointerException.
        super();
        this.hostName = new String(hostName);
        this.loginName = new String(loginName);
        this.loginPassword = new String(loginPassword);
        this.afterTelnetConnectString = new String(afterTelnetConnectString);
        this.afterInputLoginName = new String(afterInputLoginName);
        this.afterInputPassword = new String(afterInputPassword);
        this.telnetTimeoutCount = telnetTimeoutCount;
        this.telnetPortNumber = telnetPortNumber;
        this.machineName = machineName;
        this.loginInfoManager = loginInfoManager;
        // loginInfoManager must be non-null here, because it is queried at once.
        useDeleteEscapeExecute = loginInfoManager.useDeleteEscape();
        
        // 既に動作していたら終了させる
        if (disconnectNow && telnet != null) {
			cleanup_telnet();
        }

        // The engine gets the timeout in seconds and the port; host and connection come later in
        // login().
        telnet = new SACTelnetEngine(telnetTimeoutCount, telnetPortNumber);
        // A single receive listener object is created and reused for every engine that login()
        // builds later.
        if (telnetEventListener == null) {
			telnetEventListener = new SACTelnetThread_telnetengine_SACTelnetRecieveNotifyEventListener(
		                            this);
        }

        // If registration fails, the constructor returns early and disconnectNow stays at its
        // initial true, so the first login() builds a fresh engine.
        try {
			telnet
			                .addThreadEventListener((SACTelnetRecieveNotifyEventListener) telnetEventListener);
        } catch (Exception e) {
			// The error event carries code -1, the bundle's error key, and the localized
			// start-failure text as its only argument.
			Object[] arguments = { new String() };
			arguments[0]   = String.valueOf(res.getString("Engine.Error.StartFailed"));
			SACMsgResEvent mreEvent = new SACMsgResEvent(-1, res.getString("Thread.ErrorKey"),arguments);
			if (mreListener != null) {
				mreListener.notifyMsgRes(mreEvent);
			}
        	return;
        }

        // Marks the engine as freshly built, so the first login() reuses it instead of rebuilding.
        disconnectNow = false;

    }

    /**
     * コンストラクタ
     *  
     * @param hostName Telnet先ホスト名
     * @param loginName Telnet先ログイン名
     * @param loginPassword Telnet先ログインパスワード
     * @param afterTelnetConnectString Telnet接続後に送る文字
     * @param afterInputLoginName ログイン名を入力後に送る文字
     * @param promptStrings プレプロンプト
     * @param telnetTimeoutCount Telnetのタイムアウト時間(秒)
     * @param telnetPortNumber Telnet先ログインポート番号
     */
    public SACTelnetThread(String hostName, String loginName,
                   String loginPassword, String afterTelnetConnectString,
                   String afterInputLoginName, Vector<String> promptStrings,
                   int telnetTimeoutCount, int telnetPortNumber) {
    	// This variant takes no machineName, loginInfoManager or afterInputPassword; login()
    	// checks the password reply against the promptStrings candidates instead.
    	super();
    	this.hostName = new String(hostName);
    	this.loginName = new String(loginName);
    	this.loginPassword = new String(loginPassword);
    	this.afterTelnetConnectString = new String(afterTelnetConnectString);
    	this.afterInputLoginName = new String(afterInputLoginName);
    	this.telnetTimeoutCount = telnetTimeoutCount;
    	this.telnetPortNumber = telnetPortNumber;
    	
    	// The new vector is replaced at once, so the field ends up holding the caller's vector
    	// itself; changes the caller makes later are seen by login().
    	this.promptStrings = new Vector<String>();
    	this.promptStrings = promptStrings;

    	// loginInfoManager stays null here; the setAwPlus methods create one when first needed.
    	telnet = new SACTelnetEngine(telnetTimeoutCount, telnetPortNumber);
    	if (telnetEventListener == null) {
    		telnetEventListener = new SACTelnetThread_telnetengine_SACTelnetRecieveNotifyEventListener(
    				this);
    	}
    	
    	try {
    		telnet
    		.addThreadEventListener((SACTelnetRecieveNotifyEventListener) telnetEventListener);
    	} catch (Exception e) {
    		Object[] arguments = { new String() };
    		arguments[0]   = String.valueOf(res.getString("Engine.Error.StartFailed"));
    		SACMsgResEvent mreEvent = new SACMsgResEvent(-1, res.getString("Thread.ErrorKey"),arguments);
    		if (mreListener != null) {
    			mreListener.notifyMsgRes(mreEvent);
    		}
    		return;
    	}

    	disconnectNow = false;
    }
		

	/** イベントクラス */
    SACTelnetThread_telnetengine_SACTelnetRecieveNotifyEventListener telnetEventListener = null;

    /** 
     * telnetエンジンのイベントリスナーを削除する
     * 
     */
    public void removeListener() {
        // Detaches this object's receive listener from the current engine.
        telnet.removeThreadEventListener();
    }

    /**
     * ホストネームを取得する
     * 
     * @return ホスト
     */
    public String getHostName() {
        return hostName;
    }

    /**
     * TELNET先のログインコマンドを設定する
     * 
     * @param telnetCommands ログイン後に行う作業の定義
     */
    public void setCommands(Vector<String> telnetCommands) {
        if (this.telnetCommands == null) {
			this.telnetCommands = new Vector<String>();
        } else {
			// clear() empties the copy stored by the previous call, and a copy of the new vector
			// then replaces it.
			this.telnetCommands.clear();
        }
        // A null argument leaves the field null.
        this.telnetCommands = (telnetCommands == null) ? null : new Vector<String>(telnetCommands);
    }

    /**
     * 現在のプロンプトを取得する
     * 
     * @return 現在のプロンプト
     */
    public String getPromptString() {
        return promptString;
    }

    /**
     * Telnet処理を終了させる
     * 
     */
    public void stopTelnetThread() {
    	// Logout is sent only on a live connection, but the engine is told to disconnect either
    	// way.
    	if (telnet.isConnected()) {
    		telnet.sendCommand("logout");
    	}
    	telnet.disconnect();
    	
    	// Makes the next login() discard this engine and build a new one.
    	disconnectNow = true;
    }

    /**
     * セキュアディレイ
     * 
     * @param securedelay
     */
    public void stopSecureDelayFlag(boolean securedelay) {
        // The flag is inverted: passing true clears securedelay.
        this.securedelay = !securedelay;
    }

    /**
     * 接続されているかの確認
     * 
     * @return 接続フラグ
     */
    public boolean isConnected() {
        return telnet.isConnected();
    }
    
    /**
     * 機器に接続してログインする
     * 
     * @return ログイン結果
     */
    public boolean login() {
    	// After a disconnect, a failed login or a failed constructor registration, the old engine
    	// is torn down and a new one is built with both listeners registered. Registration errors
    	// are ignored here.
    	if (disconnectNow) {
            // 既に動作していたら終了させる
			if (telnet != null) {
				cleanup_telnet();
			}
	        telnet = new SACTelnetEngine(telnetTimeoutCount, telnetPortNumber);
	        if (telnetEventListener == null) {
				telnetEventListener = new SACTelnetThread_telnetengine_SACTelnetRecieveNotifyEventListener(
			                            this);
	        }
	        try {
	        	// mreListener may be null at this point; it is passed on as it is.
	        	telnet.addSACMsgResListener(mreListener);
				telnet
				                .addThreadEventListener((SACTelnetRecieveNotifyEventListener) telnetEventListener);
			} catch (Exception e) {
				// ignore
			}

        }
        telnet.setHostName(hostName);
        // Clears old text so an earlier chunk cannot satisfy the banner check below.
        receiveMessage = "";
        // A failed connect reports the wait-failure text to mreListener; disconnectNow is left
        // unchanged, so a retry reuses this engine.
        if (!telnet.connect()) {
			Object[] arguments = { new String() };
			arguments[0]   = String.valueOf(res.getString("Engine.Error.WaitFailed"));
			SACMsgResEvent mreEvent = new SACMsgResEvent(-1, res.getString("Thread.ErrorKey"),arguments);

			if (mreListener != null) {
				mreListener.notifyMsgRes(mreEvent);
			}

        	return false;
        }

        // telnet接続後の文字列が現れたかどうか
        if (!checkReceiveMessage(afterTelnetConnectString)) {
			// Every failed login step disconnects and sets disconnectNow, so the next login()
			// starts with a new engine.
			telnet.disconnect();
			disconnectNow = true;
        	return false;
        }
        // ログイン名を送信する
        telnet.sendCommand(loginName);

        // ログイン文字列を確認
        if (!checkReceiveMessage(afterInputLoginName)) {
			telnet.disconnect();
			disconnectNow = true;
        	return false;
        }
        
        // パスワードを送信
        telnet.sendCommand(loginPassword);

        // The password reply decides promptString: either afterInputPassword, or the first
        // promptStrings candidate that ends the trimmed reply. This also sets telnetSysName.
        if(promptStrings == null) {
	        // パスワードログインが成功したかを判断する
			if (!checkReceiveMessageLogin(afterInputPassword)) {
				telnet.disconnect();
				disconnectNow = true;
				return false;
			}
        } else {
        	if (!checkReceiveMessageLogin(promptStrings)) {
        		telnet.disconnect();
        		disconnectNow = true;
        		return false;
        	}
        }
       
        // AW+判定フラグ
        if (tempReceiveMessage.indexOf(STR_ALLIEDWARE_PLUS) != -1) {
        	isAwPlus = true;
        }
        return true;
    }

    /**
     * ログイン後に送るコマンドをまとめて送る
     * @return 送信結果
     */
    public boolean sendAftrerLoginCommands() {
        // Sends four paging-off commands in turn. After each one it waits for promptString,
        // checking once per second and giving up after 11 waits. A timeout is not a failure; only
        // a lost connection makes this return false before getSerialInfo.
        tempReceiveMessage = "";
        receiveMessage = "";
        int counter = 0;

        if (isConnected()) {
            telnet.sendCommand("set tty page=0");
            // checkReceivePromptStrings looks only at the latest chunk and clears it on a match.
            while (!checkReceivePromptStrings(promptString)) {
                counter++;
                commandWait(1000L);
                if (counter > 10) {
                    break;
                }
            }
            // Both buffers are reset, so the next command's wait cannot match the prompt that
            // ended this one.
            tempReceiveMessage = "";
            receiveMessage = "";
        } else {
            return false;
        }
        
        if (isConnected()) {
            telnet.sendCommand("set asyn page=off");
            counter = 0;
            while (!checkReceivePromptStrings(promptString)) {
                counter++;
                commandWait(1000L);
                if (counter > 10) {
                    break;
                }
            }
            tempReceiveMessage = "";
            receiveMessage = "";
        } else {
            return false;
        }

        if (isConnected()) {
            telnet.sendCommand("set port page=off");
            counter = 0;
            while (!checkReceivePromptStrings(promptString)) {
                counter++;
                commandWait(1000L);
                if (counter > 10) {
                    break;
                }
            }
            tempReceiveMessage = "";
            receiveMessage = "";
        } else {
            return false;
        }

        // CLIページングを切る
        if (isConnected()) {
            telnet.sendCommand("disable clipaging");
            counter = 0;
            while (!checkReceivePromptStrings(promptString)) {
                counter++;
                commandWait(1000L);
                if (counter > 10) {
                    break;
                }
            }
            // Only tempReceiveMessage is reset here; getSerialInfo clears receiveMessage itself
            // when it starts.
            tempReceiveMessage = "";
        } else {
            return false;
        }
        
        // シリアルNO取得
        if(!getSerialInfo())
        {
        	return false;
        }
        
        return true;
    }
    
    
    /**
     * ログイン後にシリアルNOを取得する
     * 
     */
    boolean getSerialInfo() {
        // Tries two commands. The first wait ends when tempReceiveMessage contains promptString,
        // or after 21 waits of 3 seconds. An empty promptString matches at once, because
        // indexOf("") is 0.
        receiveMessage = "";
        tempReceiveMessage = "";

        if (isConnected()) {
            /*********************************************************
            ************** Show System Serialを送信する *************
            *********************************************************/
            telnet.sendCommand("show system serial");

            String shSysSerialString = "";
            boolean ret = false;
            int count = 0;
            while (!ret) {
                if (tempReceiveMessage.indexOf(promptString) != -1) {
                    ret = true;
                } else {
                    commandWait(3000L);
                    count++;
                }
                if (count > 20) {
                    ret = true;
                }
            }

            // Unless the reply contains "error" in any case, each line is tried as an int, and the
            // first one parsing to a value above 0 is kept as the serial. For example, the line
            // "0042" parses to 42, so serialNumber keeps the text "0042".
            shSysSerialString = tempReceiveMessage;
            // 0-9までの文字列で構成されるラインを検索する
            if (shSysSerialString.toLowerCase().indexOf("error") == -1) {
                //文字列をトークン化する（シリアルNO)
                StringTokenizer st = new StringTokenizer(tempReceiveMessage,"\r\n");
                while (st.hasMoreTokens()) {
                    int checkNumber = 0;
                    try {
                        serialNumber = st.nextToken();
                        checkNumber = Integer.parseInt(serialNumber);
                    } catch (Exception e) {
                        // Lines with letters or spaces, and numbers outside int range such as
                        // 3000000000, fail to parse and reset serialNumber to "". If the reply had
                        // "error" or no lines, any earlier value, such as one from
                        // setSerialNumber, is kept.
                        serialNumber = "";
                    }
                    if (!serialNumber.equals("") &&
                            checkNumber > 0) {
                        return true;
                    }
                }
            }

            // 3秒待つ
            commandWait(3000L);

            // ここまで来たときは show system serialが対応していない装置か
            tempReceiveMessage = "";
            if (!isConnected()) {
                return false;
            }

            // show sysを送る
            telnet.sendCommand("sh sys");

            boolean returnPrompt = false;
            int counter = 0;

            // プロンプトを待つ
            while (!returnPrompt) {
                if (tempReceiveMessage.indexOf(promptString) != -1) {
                    returnPrompt = true;
                } else {
                    counter++;
					commandWait(3000L);
                }
                // Stops after 21 waits of 3 seconds even if the prompt never appears; the lines
                // received so far are still searched.
                if (counter > 20) {
                    break;
                }
            }
            // 改行ごとにトークン化する
            StringTokenizer st = new StringTokenizer(tempReceiveMessage,"\r\n");
            String oneLineString = "";
            while (st.hasMoreTokens()) {
                oneLineString = st.nextToken();
                // Baseが含まれるラインを検索する
                if ((oneLineString.indexOf("Base")) != -1) {
                    StringTokenizer baseToken = new StringTokenizer(
                                    oneLineString," ");
                    // 配列を準備する
                    String[] baseLine = new String[baseToken.countTokens()];
                    // The index starts at -1, so the first token lands in slot 0; the array is
                    // sized by countTokens, and the last slot holds the last token.
                    int n = -1;
                    while (baseToken.hasMoreTokens()) {
                        n++;
                        baseLine[n] = baseToken.nextToken();
                    }

                    // シリアルNOを取得する
                    if (serialNumber.equals("")) {
                        // The last space-separated token of the first "Base" line becomes the
                        // serial. For example, "Base 1 XYZ S123" gives "S123". A non-empty
                        // serialNumber is not overwritten.
                        serialNumber = baseLine[baseLine.length - 1];
                    }
                    break;
                }
            }
            // Returns true even when no "Base" line was found, so serialNumber may still be "".
            return true;
        } else {
            return false;
        }
    }

    /**
     * デバイス情報を取得する
     * 
     * get machin name and serial number
     * 
     */
    void getDeviceInfo() {
        // Follows the same two-command flow as getSerialInfo, but both waits end on any ">" rather
        // than on promptString. It also fills machineName from the "Base" line.
        receiveMessage = "";
        tempReceiveMessage = "";
        telnet.sendCommand("sh sys serial");

        // 前回の値
        String receive = new String(receiveMessage);
        boolean returnPrompt = false;
        int counter = 0;
        // プロンプト待ち
        while (!returnPrompt) {
            if (tempReceiveMessage.indexOf(">") != -1) {
                returnPrompt = true;
            } else {
                counter++;
				commandWait(3000L);
            }
            if (counter > 20) {
                break;
            }
        }

        // return from device
        if (tempReceiveMessage.toLowerCase().indexOf("error") == -1) {
            //文字列をトークン化する(シリアルナンバーを取得したい)
            StringTokenizer st = new StringTokenizer(tempReceiveMessage,"\r\n");
            while (st.hasMoreTokens()) {
                int checkNumber = 0;
                try {
                    serialNumber = st.nextToken();
                    checkNumber = Integer.parseInt(serialNumber);
                } catch (Exception e) {
                    serialNumber = "";
                }
                if (!serialNumber.equals("") && checkNumber > 0) {
                    break;
                }
            }
        }
        commandWait(3000L);

        receive = "";
        // ここまで来たときは show system serialが対応していない装置か
        returnPrompt = false;
        tempReceiveMessage = "";
        // Both buffers are cleared, so the second wait cannot be ended by the first command's
        // prompt.
        receiveMessage = "";

        // show sysを送る
        telnet.sendCommand("sh sys");

        // 前回の値
        receive = new String(receiveMessage);
        counter = 0;
        // プロンプト待ち
        while (!returnPrompt) {
            if (tempReceiveMessage.indexOf(">") != -1) {
                returnPrompt = true;
            } else {
                counter++;
				commandWait(3000L);
            }
            if (counter > 20) {
                break;
            }
        }
        // 改行毎にトークン化する
        StringTokenizer st = new StringTokenizer(
                        tempReceiveMessage,"\r\n");
        String oneLineString = "";
        // Baseを含む行を検索する
        while (st.hasMoreTokens()) {
            oneLineString = st.nextToken();
            if (oneLineString.indexOf("Base") != -1) {

                StringTokenizer baseToken = new StringTokenizer(
                                oneLineString," ");
                String[] baseLine = new String[baseToken.countTokens()];
                int n = -1;

                while (baseToken.hasMoreTokens()) {
                    n++;
                    baseLine[n] = baseToken.nextToken();
                }

                // マシン名の取得
                if (machineName.equals("")) {
					// Joins the tokens from index 2 up to, but not including, the second-to-last
					// with single spaces. For example, [Base, 1, Model, X, 24, rev, S123] has
					// length 7, so i runs 2..4, giving "Model X 24", and the serial becomes
					// "S123".
					for (int i = 2; i < baseLine.length - 2; i++) {
                        if (i == 2) {
                            machineName = machineName + baseLine[i];
                        } else {
                            machineName = machineName + " " + baseLine[i];
                        }
                    }
                }

                // シリアルナンバーを取得する
                if (serialNumber.equals("")) {
                    serialNumber = baseLine[baseLine.length - 1];
                }
                break;
            }
        }
    }

    /**
     * コンパクションの状態を取得する
     * 
     * @return コンパクション終了を確認できたか
     *
     */
    public boolean checkCompactionStatus() {
        // While this flag is set, received text is not forwarded to messageListener.
        checkCompactionState = true;

        // 受信中メッセージ
        String compactionReceiveMessage = "";
        // リトライカウンタ
        int retryNumber = 0;
        // Repeats "sh flash" until the state line reads "none". Each round waits in 1-second steps
        // for ">", and the wait is abandoned once retryNumber exceeds 30.
        tempReceiveMessage = "";
        // コンパクション時のループ
        while (checkCompactionState) {
            if (!isConnected()) {
                checkCompactionState = false;
                return false;
            }
            // sendCommand clears tempReceiveMessage first, so only this round's reply is searched.
            sendCommand("sh flash");
            while (!(tempReceiveMessage.indexOf(">") != -1)) {
                try {
                    retryNumber++;
                    commandWait(1000L);
                } catch (Exception e) {
                    // ignore
                }
                // 30回を超えたら待ちを打ち切る
                if (retryNumber > 30) {
                    retryNumber = 0;
                    break;
                }
            }
            // コンパクション状態を表す文字を検索する
            compactionReceiveMessage = tempReceiveMessage;
            tempReceiveMessage = "";

            boolean foundState = false;
            StringTokenizer stLine = new StringTokenizer(
                            compactionReceiveMessage,"\r\n");
            while (stLine.hasMoreTokens()) {
                String oneLine = stLine.nextToken();
                // The state is the last space-separated token of the line containing "global
                // operation". Any value other than "none" causes a 5-second pause, and then the
                // loop asks again.
                if (oneLine.indexOf("global operation") != -1) {
                    foundState = true;
                    StringTokenizer stCompactStateLine = new StringTokenizer(
                                    oneLine," ");
                    String compactState = "";
                    while (stCompactStateLine.hasMoreTokens()) {
                        compactState = stCompactStateLine.nextToken();
                    }
                    // noneが帰ってきたらコンパクション作業終了
                    if (compactState.equals("none")) {
                        // A "none" state ends the loop with success; a dropped connection, or a
                        // reply that reached the prompt without the state line, ends it with failure.
                        checkCompactionState = false;
                        return true;
                    } else {
                        // 5秒待つ
                        commandWait(5000L);
                    }
                }
            }
            // A reply that reached ">" without a state line means the state cannot be read. A
            // reply with neither the state line nor ">" just starts another round.
            if (!foundState && compactionReceiveMessage.indexOf(">") != -1) {
                checkCompactionState = false;
                return false;
            }
        }
        // Reached only if checkCompactionState becomes false without going through one of the
        // returns above.
        return false;

    }

    /**
     * 指定した時間待つ
     * 
     * @param timeoutCount
     *            時間待たせる時間
     */
    synchronized void commandWait(long timeoutCount) {
        // Object.wait releases this object's monitor, so synchronized methods such as the listener
        // setters can run during the pause. It returns after the timeout, or earlier if the object
        // is notified or the thread is interrupted; exceptions are swallowed.
        try {
            wait(timeoutCount);
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * マシン名を取得する
     * 
     * @return machinName
     */
    public String getMachineName() {
        return machineName;
    }

    /**
     * シリアルNOを取得する
     * @return serialNumber
     */
    public String getSerialNumber() {
        return serialNumber;
    }
	
	/**
	 * Method setSerialNumber.
	 * @param serialNumber
	 */
	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
     * ホスト名を取得する
     *
     * @return ホスト名
     */
    String getSysName() {
        // Returns the last line of receiveMessage with escape sequences removed. It is called
        // right after a prompt match, so for "Welcome\r\nsw1#" it yields "sw1#".
        StringTokenizer st = new StringTokenizer(receiveMessage, "\r\n");
        String sysName = "";

        while (st.hasMoreTokens()) {
            sysName = st.nextToken();
        }
        sysName = removeEscapeSequence(sysName);
        return sysName;
    }
    
    /**
     * Telnetセッション先のホスト名を取得する
     *
     * @return ホスト名
     */
    public String getTelnetSysName() {

        return telnetSysName;
    }

    /**
     * 切断を行う
     * @return 切断結果
     */
    public boolean disconnect() {
        
    	// Unlike stopTelnetThread, logout is sent without checking the connection first.
    	telnet.sendCommand("logout");
        telnet.disconnect();
        
        disconnectNow = true;

        return true;
    }

    /**
     * バイトデータを記憶する
     * @param toSend
     */
    public void setDataToSend(byte[] toSend) {
        telnet.setDataToSend(toSend);
    }

    /**
     * コマンドを送信する
     * @param telnetCommands
     * @return 結果
     */
    public boolean sendCommand(Vector<String> telnetCommands) {
        // Each command must be followed by telnetSysName within about 10 seconds, or the remaining
        // commands are not sent. An empty telnetSysName matches immediately.
        for (int n = 0; n < telnetCommands.size(); n++) {
            telnet.sendCommand(telnetCommands.elementAt(n));
            // テルネットのプロンプトが返ってきたか確認する
            if (!checkReceiveMessage(telnetSysName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * コマンドを送信する
     * @param execCommand 
     * @return 結果
     */
    public boolean sendCommand(String execCommand) {
        // Resetting tempReceiveMessage before sending makes it collect only this command's output.
        // The result is always true.
        tempReceiveMessage = "";
        telnet.sendCommand(execCommand);

        return true;
    }

    /**
     * コマンドを送信する
     * @param execCommand 
     * @return 結果
     */
    public boolean sendCommandNoCR(String execCommand) {
    	// Same reset as sendCommand, but the text goes through the engine's no-CR send.
    	tempReceiveMessage = "";
    	telnet.sendCommandNoCR(execCommand);

    	return true;
    }

    /**
     * 
     * Description：<br>
     * run
     * 
     */
    public void run()
    {
    	
    }

    /**
     * 受信したかのチェック
     * 
     * @param receiveExceptedValue
     * @return check result
     */
    boolean checkReceiveMessage(String receiveExceptedValue) {
        // Polls up to 20 times, sleeping 500 ms between tries, for about 10 seconds in all. The
        // match is a case-insensitive substring test against receiveMessage. That field holds only
        // the latest chunk, so an expected string split across two chunks is not found.
        for (int n = 0; n < 20; n++) {
            // 受信メッセージに一致する文字列が含まれるかチェック
            if (receiveMessage.toLowerCase().indexOf(receiveExceptedValue.toLowerCase()) != -1) {
                // 初期化
                receiveMessage = "";
                // The match clears receiveMessage, so the next check in login() cannot be
                // satisfied by the same text.
                return true;
            } else {
                try {
                    this.sleep(sleepTime);
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return false;
    }

    /**
     * ログイン認証のための受信チェック
     * 
     * @param receiveExceptedValue
     * @return check result
     */
    boolean checkReceiveMessageLogin(String receiveExceptedValue) {
        // Trims receiveMessage in place and requires it to end with the expected text. For
        // example, "Last login ...\r\nsw1# " trims to end with "#". Polls 20 times with 500 ms
        // waits.
        for (int n = 0; n < 20; n++) {
            if (receiveMessage != null) {
                receiveMessage = receiveMessage.trim();
                if (receiveMessage.endsWith(receiveExceptedValue)) {
                    // promptString and telnetSysName are set before receiveMessage is cleared,
                    // because getSysName reads receiveMessage.
                    promptString = receiveExceptedValue;
                    // ホスト名取得
                    telnetSysName = new String(this.getSysName());

                    // 初期化
                    receiveMessage = "";
                    return true;
                }
            }
            commandWait(sleepTime);
        }
        return false;
    }
    
    /**
     * ログイン認証のための受信チェック
     * 
     * @param promptStrings 判定に使われるプロンプト
     * @return 結果
     */
    boolean checkReceiveMessageLogin(Vector<String> promptStrings) {
    	// Candidates are tried in vector order on each poll, and the first suffix match wins. With
    	// ["#", ">"] and the reply "sw1>", promptString becomes ">". An empty vector never matches
    	// and returns false after about 10 seconds.
    	for (int n = 0; n < 20; n++) {
    		for(int n2 = 0; n2 < promptStrings.size(); n2++) {
    			String tempPromptString = promptStrings.elementAt(n2);	
    		
    			if (receiveMessage != null) {
    				receiveMessage = receiveMessage.trim();
    				if (receiveMessage.endsWith(tempPromptString)) {
    					promptString = tempPromptString;
    					// ホスト名取得
    					telnetSysName = new String(this.getSysName());

    					// 初期化
    					receiveMessage = "";
    					return true;
    				}
    			}
        	}
    		commandWait(sleepTime);
    	}
    	return false;
    }

    /**
     * プロンプトを含むかどうかのチェックを行う
     * 
     * @param promptString
     * @return check result
     */
    boolean checkReceivePromptStrings(String promptString) {
        // Null or empty input on either side counts as no prompt, not as a match.
        if (receiveMessage == null || receiveMessage.equals("")
		|| promptString == null || promptString.equals("")) {
            return false;
        }

        // A match clears receiveMessage, so the next wait needs a fresh prompt.
        if (receiveMessage.indexOf(promptString) != -1) {
            receiveMessage = "";
            return true;
        }
        return false;
    }

    /**
     * TELNETからの受信を取得する
     * @param telnetMessage
     */
    void sacTelnetThread_notifyTelnetEngine(String telnetMessage) {
        // 9424特有のエスケープを削除する
        telnetMessage = removeEscapeSequence9424(telnetMessage);
        // エスケープシーケンスあり
        telnetMessage = removeEscapeSequence(telnetMessage);
        // \0も取る
        receiveMessage = checkCRLF(telnetMessage);
        // Appended before any page-prompt text is cut below, so tempReceiveMessage keeps those
        // markers while receiveMessage loses them.
        tempReceiveMessage += receiveMessage;

        // c を押して変な間を削除したため
        if (sendCFlag && receiveMessage.length() > 0) {
            sendCFlag = false;
			// After a page prompt was answered, the first character of the next non-empty chunk
			// is dropped.
			receiveMessage = receiveMessage.substring(1);
        }

        // -more-プロンプトをコマンド送信する
        if ((receiveMessage.indexOf(more) != -1)) {
            // Keeps only the text before the marker plus a line separator, then answers the
            // prompt. For example, "a\r\n--More--" becomes "a\r\n" followed by the separator.
            receiveMessage = receiveMessage.substring(0, receiveMessage
							.indexOf(more));
			receiveMessage = receiveMessage + System.getProperty("line.separator");
            sendCFlag = true;
            if(isAwPlus) {
				telnet.sendCommand(BLANK);
            } else {
            	telnet.sendCommand(SEND_COMMAND_C);
            }
        }
        // -more-プロンプトをコマンド送信する
        if ((receiveMessage.indexOf(PRESS_SPACE) != -1)) {
            // Answered with c and no line terminator; sendCFlag is set so the next chunk's first
            // character is dropped.
            receiveMessage = receiveMessage.substring(0, receiveMessage
							.indexOf(PRESS_SPACE));
			receiveMessage = receiveMessage + System.getProperty("line.separator");
            sendCFlag = true;
            telnet.sendCommandNoCR(SEND_COMMAND_C);
        }

		// ALAXALA_STDINの対策スペースを送信する
        if ((receiveMessage.indexOf(ALAXALA_STDIN)!= -1)) {
            receiveMessage = receiveMessage.substring(0, receiveMessage
							.indexOf(ALAXALA_STDIN));
			receiveMessage = receiveMessage + System.getProperty("line.separator");
            // The space reply does not set sendCFlag, so the next chunk is kept whole.
            sendCFlag = false;
            telnet.sendCommandNoCR(BLANK);
		}


		// コンパクション中はEventListenerはイベントを発生させない
        if (!checkCompactionState) {
            if (messageListener != null) {
                messageListener.notifyTelnetMessage(receiveMessage);
			}
        }

    }

    /**
     * \0があったかのチェック
     * @param message
     * @return \0を除いた文字列
     */
    String checkCRLF(String message) {
        // Despite its name, removes only NUL characters. Stepping n back re-examines the character
        // shifted into the freed slot, so "a\0\0b" becomes "ab".
        StringBuffer buffer = new StringBuffer(message);

        for (int n = 0; n < buffer.length(); n++) {
            /* Deleting NULL character */
            if (buffer.charAt(n) == STRING_NULL) {
                buffer = buffer.deleteCharAt(n);
                n--;
            }
        }
        return buffer.toString();
    }
    
    /**  エスケープシーケンス削除機能*/
    private ControlSequenceDECVT100 controlSeq = new ControlSequenceDECVT100();

    /**
     * エスケープシーケンスを削除する
     * @param message
     * @return
     * Description: remove excape sequence
     */
    private String removeEscapeSequence(String message) {
        message = controlSeq.removeEscapeSequence(message);
        return message;
    }

    /**
     * 9424 特有のエスケープを削除する。
     * 
     * @param message
     * @return
     */
    private String removeEscapeSequence9424(String message) {
        // Applies only to the listed machineName values, compared exactly and case-sensitively.
        // Only the first occurrence of the escape string is removed, and its last character is
        // kept: with a 4-character escape at index 10, the result is chars 0..9 plus the message
        // from index 13.
        String returnString = "";
        if (machineName.equals("9424T/SP") || machineName.equals("9408LC/SP") ||
        		machineName.equals("9424T/SP-E") || machineName.equals("9424Ts/XP-E") || machineName.equals("9424T")) {
            // エスケープを含む文字の削除
            String escapeString = SACLoginInfoManager
                            .getEscape9424String();
            int escapePos = 0;
            // エスケープがメッセージにあるかチェック
            if ((escapePos = message.indexOf(escapeString)) != -1) {
                // 削除
                returnString = message.substring(0, escapePos);
                returnString = returnString
                                + message.substring(escapePos
                                                + escapeString.length() - 1);
            } else {
                returnString = message;
            }
        } else {
            returnString = message;
        }
        return returnString;
    }

    /**
     * エスケープシーケンスの文字を削除する。
     * 
     * @param message
     * @return
     */
    String checkEscape(String message) {
        StringBuffer buffer = new StringBuffer(message);

        for (int n = 0; n < buffer.length(); n++) {
            // スペース取得前にスペースを取得したら
            if (!getBlankFlag && buffer.charAt(n) == ' ') {
                // プロンプトと同じであれば抜ける
                if (n > 1
	                && promptString.equals(String.valueOf(buffer
	                .charAt(n - 1)))) {
                    // A space right after a character equal to promptString is kept as it is.
                    continue;
                }
                // スペース取得フラグをtrueにする
                getBlankFlag = true;
                // 対象文字を削除
                buffer = buffer.deleteCharAt(n);
                n--;
            }

            // 文字がESCの場合はエスケープシーケンスの始まり
            else if (buffer.charAt(n) == ESCAPE_NUM) {
                // エスケープチェック中のフラグをtrueにする
                checkEscapeNow = true;
                // 文字を2回削除する
                buffer = buffer.deleteCharAt(n);
                // The second deletion removes the character right after ESC, such as '['.
                buffer = buffer.deleteCharAt(n);
                n--;
            }

            // スペース取得中はエスケープチェック後 スペースを入れる
            else {
                if (getBlankFlag && !checkEscapeNow) {
                    // After the insert, n moves past the restored space, so the current character
                    // is handled at its new index.
                    buffer = buffer.insert(n, " ");
                    getBlankFlag = false;
                    n++;
                }

                // エスケープチェック中ならば
                if (checkEscapeNow) {
                    // 1文字取得して
                    String oneString = String.valueOf(buffer.charAt(n));
                    try {
                        // 数字に変換してみる
                        Integer.parseInt(oneString);
                        //シーケンス文字と判定し削除
                        buffer = buffer.deleteCharAt(n);
                        n--;
                    } catch (Exception e) {
                        // The first non-digit ends the sequence and is deleted with it. Because
                        // getBlankFlag and checkEscapeNow are fields, a sequence split across two
                        // calls is finished in the next call.
                        buffer = buffer.deleteCharAt(n);
                        n--;
                        // アルファベットが出てきたらエスケープ文字の終了
                        checkEscapeNow = false;
                        // スペース取得フラグをFalseに
                        getBlankFlag = false;
                    }
                }
            }
        }
        return buffer.toString();
    }

    /**
     * ログを消す
     *
     */
    public void clearReceiveLog() {
        // Only receiveMessage is cleared; tempReceiveMessage keeps its accumulated text.
        receiveMessage = "";
    }

    /**
     * Telnetのタイムアウト時間を取得する
     *
     * @return タイムアウト時間
     */
    public int getTelnetTimeoutCount() {
        return telnetTimeoutCount;
    }

    /**
     * SACTelnetThreadから切断を通知する
     */
    void sacTelnetThread_notifyDisconnectTelnet() {
        // Relays the engine's disconnect notice to the message listener, if one is set.
        if (messageListener != null) {
            messageListener.notifyDisconnectTelnet();
        }
    }

    /**
     * Telnetセッション先からのファームのバージョン情報を受け取る
     * @param firmVersion
     * @param patchVersion
     */
	@SuppressWarnings("unused")
	void sacTelnetThread_notifyFirmVersionInfo(String firmVersion,
                    String patchVersion) {

    }

    /**
     * ログイン名を取得する
     * @return ログイン名
     */
    public String getLoginName() {
        return loginName;
    }

    /**
     * ログイン名を設定する
     * @param loginName 
     */
    public void setLoginName(String loginName) {
        // The new name is used by the next login().
        this.loginName = loginName;
    }

    /**
     * ログインパスワードを取得する
     *
     * @return
     */
    public String getLoginPassword() {
        return loginPassword;
    }

    /**
     * ログインパスワードを設定する
     *
     * @param loginPassword
     */
    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    /**
     * プレプロンプトを設定する
     * @param promptStrings
     */
    public void setPromptStrings(Vector<String> promptStrings){
    	// While non-null, login() checks the password reply against these candidates instead of
    	// afterInputPassword.
    	this.promptStrings = promptStrings;
    }
    
    /**
     * プロンプトを設定する
     * 
     * @param _promptString
     */
    public void setPromptString(String _promptString) {
        // The previous prompt is saved only when the value really changes. Setting ">" then "#"
        // leaves ">" in oldPromptString, and setting "#" again does not change it.
        if (!promptString.equals(_promptString)) {
            // 今までの保存
            oldPromptString = new String(promptString);
            promptString = _promptString;
        }
    }

    /**
     * 機器ログイン後の改行コードをCRに設定する
     *
     */
    public void setLineFeedCr() {
        telnet.setLineFeedCr();
    }

    /**
     * 機器ログイン後の改行コードをCR+LFに設定する
     *
     */
    public void setLineFeedCrLf() {
        telnet.setLineFeedCrLf();
    }

    /**
     * 古いプロンプトを取得する
     *
     * @return
     */
    public String getOldPromptString() {
        return oldPromptString;
    }

    /**
     * AW+のスタックID一覧を記憶する
     * @param idList
     */
    public void setAwPlusStackIds(ArrayList<String> idList) {
    	// Objects built with the second constructor have no manager, so one is created on first
    	// use.
    	if (loginInfoManager == null) {
			loginInfoManager = new SACLoginInfoManager();
    	}
    	loginInfoManager.setAwPlusStackIds(idList);
    }
    
    /**
     * AW+の場合にホストネームを記憶させる
     * @param awPlusHostName
     */
    public void setAwPlusHostName(String awPlusHostName) {
    	if (loginInfoManager == null) {
			loginInfoManager = new SACLoginInfoManager();
    	}
    	loginInfoManager.setAwPlusHostName(awPlusHostName);
    }
    
    /**
     * SACのLoginInfoを取得する
     * @return loginInfoManager
     */
    public SACLoginInfoManager getSacLoginInfoMangaer() {
    	return loginInfoManager;
    }
    
    /**
     * telnetスレッドを放棄する
     */
    public void cleanup() {
		// Listeners are detached before the engine is cleaned up. Afterwards telnet is null, so
		// methods that use the engine must not be called on this object again.
		telnet.removeSACMsgResListener();
		telnet.removeThreadEventListener();
		messageListener = null;
    	mreListener = null;
    	
    	loginInfoManager = null;
    	telnet.cleanup();
    	telnet = null;
    }

    /**
     * telnetエンジンを放棄する
     */
	private void cleanup_telnet() {
		// Unlike cleanup(), this keeps this object's listener references, so login() can register
		// them on the engine it builds next.
		telnet.removeSACMsgResListener();
		telnet.removeThreadEventListener();
    	telnet.cleanup();
    	telnet = null;
    }
}
