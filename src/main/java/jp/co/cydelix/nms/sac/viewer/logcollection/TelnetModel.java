/*
 * Runs the log commands of one device over TELNET for a test. The caller first registers the three
 * listeners and then calls connect, which reads the prompt from the saved command definitions,
 * opens an SACTelnetThread session with an SACGetBeforeLog command, and hands over the listeners
 * held at that moment. setCommands supplies the list; run, the Runnable entry point, sends it
 * through the session, and disconnect closes it. Listeners added or removed after connect only
 * affect the next connect.
 */
package jp.co.cydelix.nms.sac.viewer.logcollection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetMessageListener;
import jp.co.cydelix.nms.sac.engine.telnet.SACTelnetThread;
import jp.co.cydelix.nms.sac.telnet.command.SACGetBeforeLog;
import jp.co.cydelix.nms.sac.telnet.command.SACGetStatesLogs;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTResultEventListener;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;
import jp.co.cydelix.nms.sac.xmlaccess.CGXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.DeviceGroupXMLAccess;

/**
 * SACTelnetThreadのラッパークラス.<br/>
 * TELNET接続/切断やTELNET経由によるログ取得コマンド実行を行う．<br/>
 *
 */
class TelnetModel
    implements Runnable
{
    /**
     * TELNET経由でログ収集コマンドを実行する主体
     */
    private SACTelnetThread   session      = null;
    /**
     * ログ取得コマンドを実行する主体
     */
    private SACGetStatesLogs  logCommand   = null;
    /**
     * ログ取得コマンド一覧
     */
    private List<String>      commands     = null;

    /**
     * テレネットメッセージ（成功/エラー）イベントに関するリスナー
     */
    private SACTelnetMessageListener telnetMsgListener;

    /**
     * 利用試験結果リアルタイム表示の機能をサポートするためのリスナー
     */
    private SACRTResultEventListener rtResultListener;
    /**
     * 利用試験リアルタイム表示機能をサポートするためのログ取得後リスナー
     */
    private SACRTTelnetEventListener rtTelnetListener;

    /**
     * TELNET経由でログ取得コマンドを実行する<br/>
     */
    public void run()
    {
        // Does nothing unless connect has created the session and command and commands have been
        // set.
        if((session != null) && (logCommand != null) && (commands != null))
        {
            // The list is copied into a Vector when run starts, so changes made up to that point
            // to a list given to setCommands(List) are included.
            Vector<String> vec = new Vector<String>(commands);
            logCommand.setGetLogCommandList(vec, true);

            logCommand.execute(session);
        }
    }

    /**
     * ログ採取コマンドを設定する．
     *
     * @param commands ログ採取コマンド
     */
    void setCommands(Vector<String> commands)
    {
        // A null Vector is ignored and the previous commands are kept; otherwise a copy is stored.
        if(commands != null)
        {
            this.commands = new ArrayList<String>(commands);
        }
    }

    /**
     * ログ採取コマンドを設定する．
     *
     * @param commands ログ採取コマンド
     */
    void setCommands(List<String> commands)
    {
        // Unlike the Vector overload, this keeps the caller's list by reference, and null clears
        // the commands.
        this.commands = commands;
    }

    /**
     * TELNET接続を行う．
     *
     * @return 接続が正常に行われたらtrue, そうでないならfalseを返す．
     */
    boolean connect(String device, String ipAddress, int port, long timeout, String loginUser, String loginPassword)
    {
        boolean ret = true;

        CommandGroupBase    cgb = null;
        DeviceGroupXMLAccess deviceXml = null;
        // デバイスＧＲＯＵＰのXMLをもう一度開く．
        try
        {
            // The device group and command group XML files are read fresh on each connect,
            // separately from LogCollectionModel, so the prompt comes from the definitions saved
            // on disk.
            deviceXml = new DeviceGroupXMLAccess();
        }
        catch(IOException ioe)
        {
            deviceXml = null;
        }

        if(deviceXml != null)
        {
            MachineGroupBase machine = deviceXml.getMachineGroupBase();
            if(device != null)
            {
                // The device's command group name selects the definition whose prompt string is
                // passed to the session.
                String commandName = machine.getCommandName(device);
                if(commandName != null)
                {
                    CommandGroupManager config = null;
                    try
                    {
                        CGXMLAccess xml = new CGXMLAccess();
                        config = xml.getCommandGroupManager();
                    }
                    catch(IOException ioe)
                    {
                        config = null;
                    }

                    if(config != null)
                    {
                        HashMap<String, CommandGroupBase> map = config.getCommandMap();
                        if(map != null)
                        {
                            // cgb stays null when any lookup fails; the prompt read inside the try
                            // then throws NullPointerException and connect returns false.
                            cgb = map.get(commandName);
                        }
                    }
                }
            }
        }

        SACLoginInfoManager loginInfoManager = new SACLoginInfoManager();

        loginInfoManager.setLoginUserName(loginUser);
        loginInfoManager.setLoginUserPassword(loginPassword);

        loginInfoManager.setDefineMachineName(device);

        try
        {
            // timeout is narrowed to int, so a long above Integer.MAX_VALUE wraps; for example,
            // 3000000000L becomes -1294967296. Any exception while building the session, the
            // command or the listener links makes connect return false.
            session = new SACTelnetThread(ipAddress, loginUser, loginPassword, ":", ":", cgb.getPromptString(), (int)timeout, port, device, loginInfoManager);
            logCommand = new SACGetBeforeLog(device);

            // TELNETメッセージリスナーを登録する．
            session.addThreadEventListener(telnetMsgListener);
            // 利用試験リアルタイム機能用リスナーをテレネット実行クラスにあてている．
            logCommand.addRTResultListener(rtResultListener);
            // 利用試験リアルタイム機能用リスナーをテレネット実行クラスにあてている．
            logCommand.addRTTelnetListener(rtTelnetListener);
        }
        catch(Exception e)
        {
            ret = false;
        }

        return ret;
    }

    /**
     * TELNET切断を行う．
     *
     * @return 切断が正常に行われたらtrue, そうでないならfalseを返す．
     */
    boolean disconnect()
    {
        boolean ret = true;

        if(session != null)
        {
            // Returns true when connect never created a session.
            ret = session.disconnect();
        }

        return ret;
    }

    /**
     * TELNETログ収集の停止．何も処理を行わない．
     */
    void stop()
    {
        ;
    }

    /**
     * テレネットメッセージ（成功/エラー）イベントに関するリスナーを追加する．
     *
     * @param telnetMsgListener テレネットメッセージ（成功/エラー）イベントに関するリスナー
     */
    void addSACTelnetMessageListener(SACTelnetMessageListener telnetMsgListener)
    {
        // Each listener slot holds one listener; adding one replaces the previous one, and the
        // value is only handed on at the next connect.
        this.telnetMsgListener = telnetMsgListener;
    }

    /**
     * テレネットメッセージ（成功/エラー）イベントに関するリスナーを削除する．<br/>
     *
     * @param telnetMsgListener テレネットメッセージ（成功/エラー）イベントに関するリスナー
     */
    void removeSACTelnetMessageListener(SACTelnetMessageListener telnetMsgListener)
    {
        // The argument is ignored, and whatever listener is held is cleared.
        this.telnetMsgListener = null;
    }

    /**
     * 利用試験リアルタイムの機能をサポートするリスナーを追加する．<br/>
     *
     * @param rtResultListener 利用試験リアルタイムの機能をサポートするリスナー
     */
    void addSACRTResultEventListener(SACRTResultEventListener rtResultListener)
    {
        this.rtResultListener = rtResultListener;
    }

    /**
     * 利用試験リアルタイムの機能をサポートするリスナーを削除する．<br/>
     *
     * @param rtResultListener 利用試験リアルタイムの機能をサポートするリスナー
     */
    void removeSACRTResultEventListener(SACRTResultEventListener rtResultListener)
    {
        // The argument is ignored, and the held listener is cleared.
        this.rtResultListener = null;
    }

    /**
     * 利用試験リアルタイムの機能をサポートするリスナーを追加する．<br/>
     *
     * @param rtTelnetListener 利用試験リアルタイムの機能をサポートするリスナー
     */
    void addSACRTTelnetEventListener(SACRTTelnetEventListener rtTelnetListener)
    {
        this.rtTelnetListener = rtTelnetListener;
    }

    /**
     * 利用試験リアルタイムの機能をサポートするリスナーを削除する．<br/>
     *
     * @param rtTelnetListener 利用試験リアルタイムの機能をサポートするリスナー
     */
    void removeSACRTTelnetEventListener(SACRTTelnetEventListener rtTelnetListener)
    {
        // The argument is ignored, and the held listener is cleared.
        this.rtTelnetListener = null;
    }

}
