/*
 * Holds the data behind the log collection dialog: it reads the device group XML and the command
 * group XML, lists the devices a user can pick, and loads and saves the log commands for one
 * device. getLogCommands walks from a device name to its command definition and caches each object
 * on that path in fields. rewriteCommands then builds edited copies of those cached objects and
 * writes both XML files back. Because of that shared state, getLogCommands must be called for a
 * device before rewriteCommands is called for it. The class also supplies localized start, finish
 * and stop lines for the test log.
 */
package jp.co.cydelix.nms.sac.viewer.logcollection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.cgdefine.AfterLogInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.BeforeLogInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGOperationInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.xmlaccess.CGXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.DeviceGroupXMLAccess;

/**
 * LogCollectionDialogで使用するデータ/オブジェクト保持クラス
 *
 */
class LogCollectionModel
{
    /**
     * 機種情報を保持したXMLクラス
     */
    private DeviceGroupXMLAccess deviceXml = null;
    /**
     * コマンド定義情報を保持したXMLクラス
     */
    private CGXMLAccess cgXml = null;
    /**
     * コマンド定義情報の内、ログ取得コマンド情報をキャッシュする変数
     */
    private BeforeLogInfo before = null;
    /**
     * コマンド定義情報の内、後ログ取得コマンド情報をキャッシュする変数
     */
    private AfterLogInfo after = null;
    /**
     * コマンド定義情報の内、動作情報をキャッシュする変数
     */
    private CGOperationInfo operation = null;
    /**
     * 機種単位のコマンド定義情報をキャッシュする変数
     */
    private CommandGroupBase cgb = null;
    /**
     * コマンド名とコマンド定義情報のマップ
     */
    private HashMap<String, CommandGroupBase> commandMap = null;
    /**
     * コマンド定義情報を管理するobjectをキャッシュする変数
     */
    private CommandGroupManager manager = null;
    /**
     * MachineGroupBaseをキャッシュする変数
     */
    private MachineGroupBase machine = null;
    /**
     * 国際化対応情報をキャッシュする変数（コマンド情報）
     */
    private ResourceBundle resCommand = Res.getBundle("jp.co.cydelix.nms.sac.telnet.command.Res");
    /**
     * 国際化対応情報をキャッシュする変数（ダイアログ情報）
     */
    private ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.viewer.logcollection.Res");


    /**
     * コンストラクタ
     *
     * @throws IOException XMLオブジェクトの初期化に失敗した場合
     */
    LogCollectionModel() throws IOException
    {
        // Both XML objects are built here, and an IOException from either aborts construction; the
        // other methods assume deviceXml and cgXml are non-null.
        deviceXml = new DeviceGroupXMLAccess();
        cgXml     = new CGXMLAccess();
    }

    /**
     * デバイス名称の一覧を返す．<br/>
     * 利用試験対応デバイス以外は一次フィルタする．<br/>
     *
     * @return デバイス名称の一覧
     */
    Vector<String> getDeviceNameList()
    {
        Vector<String>  ret = null;

        // The group read here is cached in machine, which rewriteCommands later edits and writes
        // back.
        machine = deviceXml.getMachineGroupBase();
        if(machine != null) {
            SACLoginInfoManager loginInfo = new SACLoginInfoManager();
            ret = loginInfo.getAllSupportDevices(machine);
            // Filtering runs on the Vector that is about to be returned, so the caller never sees
            // the excluded names; when machine is null the method returns null.
            removeSpecificDeviceName(ret);
        }

        return ret;
    }

    /**
     * デバイス名称の一覧を返す．<br/>
     * 利用試験対応デバイス以外は一次フィルタする．<br/>
     *
     * @param list デバイス名称の一覧を格納するList
     */
    void getDeviceNameList(List<String> list)
    {
        Vector<String> vec = getDeviceNameList();

        // Names are appended after whatever the list already holds, because the list is not
        // cleared first; a null list or a null device list leaves it untouched.
        if((vec != null) && (list != null)) {
            Iterator<String> it = vec.iterator();
            while(it.hasNext()) {
                list.add(it.next());
            }
        }
    }

    /**
     * ログ取得コマンド一覧を返す．
     *
     * @param device デバイス名称
     * @return ログ取得コマンド一覧．取得できない場合はnullを返す．
     */
    List<String> getLogCommands(String device)
    {
        List<String>        ret         = null;
        String              commandName = null;

        // デバイスＧＲＯＵＰのXMLをもう一度開く．
        DeviceGroupXMLAccess reread = null;
        try
        {
            // A fresh read replaces deviceXml so that device group edits saved since construction
            // are seen; cgXml is not reread here and keeps the data it already holds.
            reread = new DeviceGroupXMLAccess();
            deviceXml = reread;
        }
        catch(IOException ioe)
        {
            // On a read failure the old deviceXml stays in place, and the method returns null
            // without touching the cached fields.
            reread = null;
        }

        if(reread != null)
        {
            machine = deviceXml.getMachineGroupBase();
            if((machine != null) && (device != null))
            {
                // The device name maps to a command group name, which is the key into the command
                // map below.
                commandName = machine.getCommandName(device);
                if(commandName != null)
                {
                    manager = cgXml.getCommandGroupManager();

                    if(manager != null)
                    {
                        commandMap = manager.getCommandMap();
                        if(commandMap != null)
                        {
                            // Each object reached on the way (machine, manager, commandMap, cgb,
                            // operation, before, after) is stored in a field for rewriteCommands;
                            // a field is reassigned only when the walk gets that far.
                            cgb               = commandMap.get(commandName);
                            if(cgb != null)
                            {
                                operation = cgb.getCGOperationInfo();
                                if(operation != null)
                                {
                                    before = operation.getBeforeLogInfo();
                                    // The after-log info is cached but not returned;
                                    // rewriteCommands needs it to be non-null before it saves
                                    // anything.
                                    after  = operation.getAfterLogInfo();

                                    if(before != null)
                                    {
                                        Vector<String> vec = before.getBeforeLogCommands();
                                        if(vec != null)
                                        {
                                            // The result is a new list copied from the before-log
                                            // Vector, so the caller's edits do not reach the
                                            // cached BeforeLogInfo; a null at any earlier step
                                            // leaves ret null.
                                            ret = new ArrayList<String>();
                                            Enumeration<String> enumDevice = vec.elements();
                                            while(enumDevice.hasMoreElements()) {
                                                String o = enumDevice.nextElement();
                                                ret.add(o);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return ret;
    }

    /**
     * ログ取得コマンド一覧が変更されたかを取得する．
     *
     * @param buffCommands 初期表示時のログ取得コマンド一覧
     * @param commands     変更後のログ取得コマンド一覧
     * @return 初期表示時のログ取得コマンド一覧と変更後のログ取得コマンド一覧が異なる場合にtrueを返す．
     */
    boolean isChangedCommands(List<String> buffCommands, List<String> commands)
    {
        // Null counts as its own value: two nulls are unchanged, and one null against a list is
        // changed. Otherwise List.equals compares the elements in order, so [a, b] against [b, a]
        // returns true.
        boolean ret = false;

        if(buffCommands != null)
        {
            if(commands == null)
            {
                ret = true;
            }
            else if(!buffCommands.equals(commands))
            {
                ret = true;
            }
        }
        else
        {
            if(commands != null)
            {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * 機種名称とログ取得コマンド一覧をXMLに保持する．
     *
     * @param device 機種名称
     * @param commands ログ取得コマンド一覧
     * @return true 設定に成功した場合，false 設定に失敗した場合．
     */
    boolean rewriteCommands(String device, List<String> commands)
    {
        // ret starts true so that, with no cached machine, the device XML step is skipped and the
        // command XML step can still run.
        boolean ret = true;

        if(machine != null)
        {
            // The device is mapped to a command group named after itself, which matches the key
            // used in commandMap.put below, so the next getLogCommands for this device finds the
            // group stored here.
            machine.setCommandName(device, device);
            deviceXml.setMachineGroupBase(machine);
            // The method's return value comes from this write only; the command XML write at the
            // end does not change it.
            ret = deviceXml.writeDeviceGroup();
        }

        // The command definitions are written only after the device XML write reports success; a
        // failed first write skips the second.
        if(ret == true)
        {
            if((before != null) && (after != null) && (commands != null))
            {
                // Before-log and after-log get separate Vectors holding the same commands in the
                // same order, so both are saved with the same command list.
                Vector<String> beforeVec = new Vector<String>();
                Vector<String> afterVec  = new Vector<String>();

                Iterator<String> it = commands.iterator();

                while(it.hasNext())
                {
                    String obj = it.next();
                    beforeVec.add(obj);
                    afterVec.add(obj);
                }

                // The new objects are constructed from the cached ones loaded by getLogCommands
                // and then given the edited command lists.
                BeforeLogInfo newBefore = new BeforeLogInfo(before);
                newBefore.setBeforeLogCommands(beforeVec);

                AfterLogInfo newAfter = new AfterLogInfo(after);
                newAfter.setAfterLogCommands(afterVec);

                if(operation != null)
                {
                    CGOperationInfo newOperation = new CGOperationInfo(operation);
                    newOperation.setBeforeLogInfo(newBefore);
                    newOperation.setAfterLogInfo(newAfter);

                    if(cgb != null)
                    {
                        CommandGroupBase newCgb = new CommandGroupBase(cgb);
                        // The copy is renamed to the device so that it is stored as the device's
                        // own group and does not overwrite the group the device pointed to before.
                        newCgb.setCommandName(device);
                        newCgb.setCGOperationInfo(newOperation);

                        if(commandMap != null)
                        {
                            // put adds a new entry, or replaces the existing one for this device
                            // name; an entry under the previous command name stays in the map.
                            commandMap.put(device, newCgb);

                            if(manager != null)
                            {
                                manager.setCommandMap(commandMap);
                                cgXml.setCommandGroupManager(manager);

                                cgXml.writeCGToXML();
                            }
                        }
                    }
                }
            }
        }


        return ret;
    }

    /**
     * 引数で受け取ったテレネットログ文字列を「ログ取得」文字列に変換して返す．
     *
     * @param telnetLog テレネットログ文字列
     */
    String exchangeBeforeLogStrToLogCollectionStr(String telnetLog)
    {
        String ret    = telnetLog;
        // key is passed to String.replaceAll, which treats it as a regular expression and treats
        // newKey as a replacement in which $ and backslash are special; both are read from the
        // bundles before the null check.
        String key    = resCommand.getString("Message.Command.GetBeforeLog");
        String newKey = res.getString("Message.LogCollection");

        if(telnetLog != null) {
            // Every match in the log text is replaced; a null log is returned as null.
            ret = telnetLog.replaceAll(key, newKey);
        }

        return ret;
    }

    /**
     * テスト開始時のメッセージを返す．
     *
     * @return テスト開始時のメッセージ
     */
    SACRTTelnetLogObject getStartMessage()
    {
        // Each message ends with the platform line separator. The start and finish messages pass 1
        // as the last constructor argument, while the stop message passes 2.
        return new SACRTTelnetLogObject(null, res.getString("Message.StartTest") + System.getProperty("line.separator"), 1);
    }

    /**
     * テスト完了時のメッセージを返す．
     *
     * @return テスト完了時のメッセージ
     */
    SACRTTelnetLogObject getFinishMessage()
    {
        return new SACRTTelnetLogObject(null, res.getString("Message.FinishTest") + System.getProperty("line.separator"), 1);
    }

    /**
     * テスト停止時のメッセージを返す．
     *
     * @return テスト停止時のメッセージ
     */
    SACRTTelnetLogObject getStopMessage()
    {
        return new SACRTTelnetLogObject(null, res.getString("Message.StopTest") + System.getProperty("line.separator"), 2);
    }


    /**
     * 受け取ったリストから、利用試験対応デバイス以外のデバイスを取り除く．<br/>
     *
     * @param vec 利用試験対応デバイス以外が含まれるリスト
     */
    private void removeSpecificDeviceName(Vector<String> vec)
    {
        if(vec != null) {
            // Vector.remove(Object) drops only the first equal entry, so a name listed twice keeps
            // its second copy; names that are not present are ignored.
            vec.remove("Unknown");
            vec.remove("AR260S");
            vec.remove("AR260S V2");
        }
    }
}
