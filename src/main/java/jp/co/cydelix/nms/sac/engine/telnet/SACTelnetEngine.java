/*
 * Drives one Telnet session for callers, who set the host, pick a line ending, register listeners,
 * call connect(), send commands, and finish with disconnect() and cleanup(). Component events
 * reach an anonymous listener built in the constructor, which dispatches them to package-private
 * sacTelnet_ handlers, several of which are empty. Incoming text flows to the receive listener as
 * a String, and outgoing commands pass through sendCommand or sendCommandNoCR into setDataToSend.
 * Each failure builds a SACMsgResEvent with code -1, the engine error key and a localized text.
 */
package jp.co.cydelix.nms.sac.engine.telnet;

import teltetix.TelteTixException;
import teltetix.Telnet;
import teltetix.TelnetCommandEvent;
import teltetix.TelnetConnectedEvent;
import teltetix.TelnetConnectionStatusEvent;
import teltetix.TelnetDataInEvent;
import teltetix.TelnetDisconnectedEvent;
import teltetix.TelnetDoDoEvent;
import teltetix.TelnetDontEvent;
import teltetix.TelnetErrorEvent;
import teltetix.TelnetEventListener;
import teltetix.TelnetReadyToSendEvent;
import teltetix.TelnetSubOptionEvent;
import teltetix.TelnetWillEvent;
import teltetix.TelnetWontEvent;

import java.util.ResourceBundle;
import java.util.TooManyListenersException;

import jp.co.cydelix.nms.sac.msgres.SACMsgResEvent;
import jp.co.cydelix.nms.sac.msgres.SACMsgResListener;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * Wraps one TelteTix Telnet component. It refuses every DO request, refuses WILL for option 38, and
 * forwards received data and disconnects to a single receive listener. Failures are reported to
 * mreListener instead of being thrown.
 */
public class SACTelnetEngine {

    /**
     * Loaded once per class for the default locale, so Res_ja texts are used under a Japanese
     * locale and Res texts otherwise. Every error event reads both its text and its key from this
     * bundle.
     */
    private static ResourceBundle res = Res.getBundle(
            "jp.co.cydelix.nms.sac.engine.telnet.Res");
    final static String CR = "\r";
    final static String LF = "\n";
    /**
     * The one component this engine owns. It is created in the constructor and nulled by cleanup,
     * after which any method that touches it throws NullPointerException.
     */
    Telnet telnet = null;
    //  受信タイムアウト（秒数）
    int timeoutCount = 500;
    //  ポート番号
    int portNum = 23;
    //  接続先ホスト名
    String hostName = "";
    //  受信メッセージ
    String receiveMessage = "";
    //  リスナ
    SACTelnetRecieveNotifyEventListener listener = null;
    //  リスナ - メッセージ解析用
    SACMsgResListener mreListener = null;
    // 改行コード - CR,CR+LF
    String lineFeed = "\r\n";

    /**
     * addThreadEventListener
     *
     */
    public synchronized void addThreadEventListener(SACTelnetRecieveNotifyEventListener listener) throws
            TooManyListenersException {

        // Only one receive listener is allowed, and a second registration fails until
        // removeThreadEventListener clears the slot.
        if (this.listener != null) {
            throw new TooManyListenersException();
        }
        this.listener = listener;
    }

    /**
     * removeThreadEventListener
     */
    public synchronized void removeThreadEventListener() {
        listener = null;
    }

    /**
     * addSACMsgResListener
     *
     */
    public synchronized void addSACMsgResListener(SACMsgResListener mreListener) throws TooManyListenersException {
        // The same single-slot rule applies here. While this slot is empty, error events are still
        // built but are dropped.
        if (this.mreListener != null) {
            throw new TooManyListenersException();
        }
        this.mreListener = mreListener;
    }

    /**
     * removeSACMsgResListener
     */
    public synchronized void removeSACMsgResListener() {
        if (mreListener != null) {
            mreListener = null;
        }
    }

    /**
     *  コンストラクタ
     * @param timeoutCount タイムアウト時間（秒）
     * @param portNum ポート番号
     */
    public SACTelnetEngine(int timeoutCount, int portNum) {

        // Timeout and port are only stored here. They reach the component when connect() opens a
        // session.
        this.timeoutCount = timeoutCount;

        this.portNum = portNum;

        //  Telnetコンポーネント
        telnet = new Telnet();

        // Most component callbacks are routed to the matching handler on this engine. The command
        // and connectionStatus callbacks are dropped here.
        try {

            //  イベントリスナの登録
            telnet.addTelnetEventListener(new TelnetEventListener() {
                public void command(TelnetCommandEvent e) {
                }

                public void connected(TelnetConnectedEvent e) {

                    SACTelnetEngine.this.sacTelnet_Connected(e);

                }

                public void connectionStatus(TelnetConnectionStatusEvent e) {
                }

                public void dataIn(TelnetDataInEvent e) {

                    SACTelnetEngine.this.sacTelnet_dataIn(e);

                }

                public void disconnected(TelnetDisconnectedEvent e) {

                    SACTelnetEngine.this.sacTelnet_disconnected(e);

                }

                public void doDo(TelnetDoDoEvent e) {
                    SACTelnetEngine.this.sacTelnet_doDo(e);
                }

                public void dont(TelnetDontEvent e) {
                    SACTelnetEngine.this.sacTelnet_dont(e);
                }

                public void error(TelnetErrorEvent e) {
                    SACTelnetEngine.this.sacTelnet_error(e);
                }

                public void readyToSend(TelnetReadyToSendEvent e) {
                    SACTelnetEngine.this.sacTelnet_readyToSend(e);
                }

                public void subOption(TelnetSubOptionEvent e) {
                    SACTelnetEngine.this.sacTelnet_subOption(e);
                }

                public void will(TelnetWillEvent e) {
                    SACTelnetEngine.this.sacTelnet_will(e);
                }

                public void wont(TelnetWontEvent e) {
                    SACTelnetEngine.this.sacTelnet_wont(e);
                }
            });

        } catch (TooManyListenersException tmle) { //  例外発生時 すでにリスナとして登録されている
            Object[] o = new Object[1];
            o[0] = new String();
            o[0] = String.valueOf(res.getString("Engine.Error.AddListener"));
            SACMsgResEvent mreEvent = new SACMsgResEvent(-1, res.getString("Engine.Errorkey"), o);
            if (mreListener != null) {
                //  SACMsgResListenerをコール
                mreListener.notifyMsgRes(mreEvent);
            }
        }
    }

    /**
     *  接続先ホスト名設定メソッド
     * @param hostName 接続先ホスト名
     */
    public void setHostName(String hostName) {
        // Read only by connect() when it opens a session, so a change takes effect at the next
        // session.
        this.hostName = hostName;
    }

    /**
     *  接続先ホスト名取得メソッド　
     * @return 接続先ホスト名
     */
    public String getHostName() {
        return hostName;
    }

    /**
     *  改行コード設定（CR）
     */
    public void setLineFeedCr() {
        // Affects only later sendCommand calls; sendCommandNoCR and setDataToSend never add a line
        // ending.
        lineFeed = "\r";
    }

    /**
     *  改行コード設定（CR+LF）
     */
    public void setLineFeedCrLf() {
        lineFeed = "\r\n";
    }

    void sacTelnet_command(TelnetCommandEvent e) {
    }

    /**
     *  Connectedイベント
     *
     * @param e TelnetConnectedEvent
     */
    void sacTelnet_Connected(TelnetConnectedEvent e) {

        int statusCode = e.statusCode;
    }

    /**
     *  dataInイベント
     *
     * @param e TelnetDataInEvent
     */
    void sacTelnet_dataIn(TelnetDataInEvent e) {
        // Wraps the received text in a String and hands it to the receive listener. That listener
        // must already be registered, because it is called here without a null check.
        String message = new String(e.text);

        listener.notifyReceiveTelnetMessage(message);
    }

    /**
     *  Disconnectedイベント
     *
     * @param e TelnetDisconnectedEvent
     */
    void sacTelnet_disconnected(TelnetDisconnectedEvent e) {

        int statusCode = e.statusCode;

        // The receive listener may already have been removed when the connection drops.
        if (listener != null) {
            listener.notifyDisconnectTelnet();
        }
    }

    void sacTelnet_doDo(TelnetDoDoEvent e) {

        try {
            //  要求されたオプションはすべてWONTで拒否する
            telnet.setWontOption(e.optionCode);
            
        } catch (TelteTixException ipwe) {
            // A failed refusal is reported once with the DO-option text and is not retried.
            Object[] o = new Object[1];
            o[0] = new String();
            o[0] = String.valueOf(res.getString("Engine.Error.DoOption"));
            SACMsgResEvent mreEvent = new SACMsgResEvent(-1, res.getString("Engine.Errorkey"), o);
            if (mreListener != null) {
                //  SACMsgResListenerをコール
                mreListener.notifyMsgRes(mreEvent);
            }
        }
    }

    void sacTelnet_dont(TelnetDontEvent e) {
    }

    void sacTelnet_error(TelnetErrorEvent e) {
    }

    void sacTelnet_readyToSend(TelnetReadyToSendEvent e) {
    }

    void sacTelnet_subOption(TelnetSubOptionEvent e) {
    }

    void sacTelnet_will(TelnetWillEvent e) {

        try {
            // Every other WILL offer passes through this handler without a reply from it.
            if (e.optionCode == 38) { //  オプション38のWILLは受け入れない
                telnet.setDontOption(38); //  DONTオプションを投げる
            }
            
        } catch (TelteTixException ipwe) {
            Object[] o = new Object[1];
            o[0] = new String();
            o[0] = String.valueOf(res.getString("Engine.Error.WillOption"));
            SACMsgResEvent mreEvent = new SACMsgResEvent(-1, res.getString("Engine.Errorkey"), o);
            if (mreListener != null) {
                //  SACMsgResListenerをコール
                mreListener.notifyMsgRes(mreEvent);
            }
        }
    }

    void sacTelnet_wont(TelnetWontEvent e) {
    }

    /**
     * ホストと接続しているかの判定メソッド
     *
     * @return boolean ture 接続済 false 未接続
     */
    public boolean isConnected() {
        return telnet.isConnected();
    }

    /**
     * ホストとの接続・切断メソッド
     *
     * @return boolean ture 正常 false 異常
     */
    public boolean connect() {
        // Acts as a toggle. When not connected, it pushes timeout, host and port to the component
        // and opens the session; when already connected, it closes the session instead. Both paths
        // return true, and false means the component threw after the connect error was reported.
        try {
            //  未接続
            if ( !telnet.isConnected()) {
                // These settings are pushed before setConnected(true), so the session opens with
                // the current host, port and timeout.
                telnet.setTimeout(timeoutCount);
                telnet.setRemoteHost(hostName);
                telnet.setRemotePort(portNum);
                telnet.setConnected(true);
            } else {
                telnet.setConnected(false);
            }
            return true;
        } catch (TelteTixException ipwe) {
            Object[] o = new Object[1];
            o[0] = new String();
            o[0] = String.valueOf(res.getString("Engine.Error.Connect"));
            SACMsgResEvent mreEvent = new SACMsgResEvent(-1, res.getString("Engine.Errorkey"), o);
            if (mreListener != null) {
                //  SACMsgResListenerをコール
                mreListener.notifyMsgRes(mreEvent);
            }
            return false;
        }
    }

    /**
     * ホストとの切断メソッド
     *
     * @return boolean ture 正常 false 異常
     */
    public boolean disconnect() {
        // Closes only an open session. When already disconnected it does nothing and still returns
        // true.
        try {
            //  接続
            if (telnet.isConnected()) {
                telnet.disconnect();
            }
            return true;
            
        } catch (TelteTixException ipwe) {
            Object[] o = new Object[1];
            o[0] = new String();
            o[0] = String.valueOf(res.getString("Engine.Error.Disconnect"));
            SACMsgResEvent mreEvent = new SACMsgResEvent(-1, res.getString("Engine.Errorkey"), o);
            if (mreListener != null) {
                //  SACMsgResListenerをコール
                mreListener.notifyMsgRes(mreEvent);
            }
            return false;
        }
    }

    /**
     * データを送信する
     *
     * @param toSend 送信データ
     */
    public void setDataToSend(byte[] toSend) {

        // Sends the bytes as given. A failure is reported with the send-string text and swallowed,
        // so callers see it only through a registered mreListener.
        try {
            //  バイト文字列を送信する
            telnet.setDataToSend(toSend);
            
        } catch (TelteTixException ipwe) {
            Object[] o = new Object[1];
            o[0] = new String();
            o[0] = String.valueOf(res.getString("Engine.Error.SendString"));
            SACMsgResEvent mreEvent = new SACMsgResEvent(-1, res.getString("Engine.Errorkey"), o);
            
            if (mreListener != null) {
                //  SACMsgResListenerをコール
                mreListener.notifyMsgRes(mreEvent);
            }
        }
    }

    /**
     *  コマンドを送信する
     * @param command コマンド
     */
    public void sendCommand(String command) {
        //  コマンド＋改行コード
        command = command + lineFeed;
        // The current lineFeed is appended first: "show" is sent as show followed by CR and LF by
        // default, or by CR alone after setLineFeedCr. getBytes uses the platform default charset.
        this.setDataToSend(command.getBytes());
    }

    /**
     *  コマンドを送信する(改行コード付加無し)
     * @param command コマンド
     */
    public void sendCommandNoCR(String command) {
        // For input that must go out with no line ending, such as a single keystroke.
        this.setDataToSend(command.getBytes());
    }

    /**
     * cleanup
     */
    public void cleanup() {
        //  Telnetコンポーネント
        telnet.removeTelnetEventListener(null);
        // The engine cannot be reused after this, since isConnected, connect, disconnect and the
        // send methods all dereference the component.
        telnet = null;
    }

    void writeDebugLog(String message) {
        // Writes through the shared SACTextLogWriter instance under the Engine category.
        SACTextLogWriter.getInstance().writeDebugLog(
                1
                , "Engine"
                , message
                );
    }
}
