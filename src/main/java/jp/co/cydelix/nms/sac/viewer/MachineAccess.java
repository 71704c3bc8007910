package jp.co.cydelix.nms.sac.viewer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Vector;

import jp.co.cydelix.nms.sac.common.cgdefine.CGFileInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGLoginInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGOperationInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGRebootInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CGServerInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CgConnectionInfo;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.CommandGroupManager;
import jp.co.cydelix.nms.sac.common.cgdefine.MachineGroupBase;
import jp.co.cydelix.nms.sac.common.cgdefine.TransferFilesInfo;
import jp.co.cydelix.nms.sac.db.dbaccess.DBAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACConnectionDefine;
import jp.co.cydelix.nms.sac.definedata.SACLoginDefine;
import jp.co.cydelix.nms.sac.deviceinfo.SACLoginInfoManager;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.telnet.command.SACDeviceInfo;
import jp.co.cydelix.nms.sac.xmlaccess.CGXMLAccess;
import jp.co.cydelix.nms.sac.xmlaccess.DeviceGroupXMLAccess;

/**
 * <p>MachineGroupに関する情報,CommandGroupに関する情報にアクセスするクラス
 * 
 */
public class MachineAccess implements SACViewerInterface {

    // LoginInfoに直接アクセスする時、必要となる内部定数
    private static final int USERINFO_USER = 0;
    /**
     * These are indexes into the two-element arrays built by getUserInfo and getTelnetInfo. The
     * array layouts and these constants must change together.
     */
    private static final int USERINFO_PASSWORD = 1;
    private static final int TELNETINFO_PORTNUM = 0;
    private static final int TELNETINFO_TIMEOUT = 1;

    /**
     * MachineGroup Definition
     */
    private MachineGroupBase machineGroupBase = null;

    /**
     * MachineGroup XML Delegator
     */
    private DeviceGroupXMLAccess dgXMLAccess = null;

    /**
     * CommandGroup XML Delegator
     */
    private CGXMLAccess cgXMLAccess = null;

    /**
     * Command Map
     */
    private HashMap<String, CommandGroupBase> commandMap = null;

    /**
     * Command Group Manager
     */
    private CommandGroupManager cgManager = null;

    /**
     * Command Group Container of Specified Machine
     */
    private CommandGroupBase cgBase = null;

    /**
     * Vector of machine Type
     */
    private Vector<String> machineList = null;

    /**
     * Machine Name
     */
    private String machineName = null;

    /**
     * Command Name of Specified Machine
     */
    private String commandName = null;

    /**
     * Vector of All Crypt Support Device
     */
    private Vector<String> allCryptSupportDevice = null;

    /**
     * <p>Force initialize
     * @throws IOException IO Exception
     */
    public MachineAccess() throws IOException {
        // MachineGroup,CommandGroupの初期化
        reloadXML();
    }

    /**
     * <p>Execute when it is necessary to read from CGFile again
     * @throws IOException IO Exception
     */
    void reloadXML() throws IOException {
        // machineGroupの読み込み
        setMachineGroupFromXML();

        // CommandGroupManagerの読み込み
        setCGManagerFromXML();

        // AllSupportDeviceの読み込み
        setAllSupportDeviceFromXML();
    }

    /**
     * <p>Set Machine Group from XML File
     * @throws IOException IO Exception
     */
    private void setMachineGroupFromXML() throws IOException {
        // MachineGroup XML Delegatorの宣言
        dgXMLAccess = new DeviceGroupXMLAccess();

        // MachineGroupBaseの読み込み
        machineGroupBase = dgXMLAccess.getMachineGroupBase();
    }

    /**
     * <p>Accessor of MachineGroup
     * @return machineGroupBase
     */
    public MachineGroupBase getMachineGroupBase() {
        return machineGroupBase;
    }

    /**
     * <p>Set Command Definition from XML File
     * @throws IOException IO Exception
     */
    private void setCGManagerFromXML() throws IOException {
        // CommandGroupManagerの読み込み
        cgXMLAccess = new CGXMLAccess();
        cgManager = cgXMLAccess.getCommandGroupManager();
    }

    /**
     * <p>Accessor of CommandGroupManager
     * @return cgManager
     */
    public CommandGroupManager getCGManager() {
        return cgManager;
    }

    /**
     * <p>Set All Support Device
     */
    public void setAllSupportDeviceFromXML() {
        SACLoginInfoManager loginInfo = new SACLoginInfoManager();
        // This uses the currently loaded machineGroupBase, so it must run after
        // setMachineGroupFromXML, as reloadXML orders it. Because the method is public, a direct
        // call uses whatever group was loaded last.
        machineList = loginInfo.getAllSupportDevices(machineGroupBase);
        // 全暗号対応デバイスの読み込み
        allCryptSupportDevice = loginInfo.getAllCryptSupportDevices(machineGroupBase);
    }

    /**
     * <p>Get Machine Name
     * <p>
     * @param ipAddress
     * @param loginDefineName
     * @param connectionDefineName
     * @return SACDeviceObject
     */
    public SACDeviceInfo getMachineName(String ipAddress, String loginDefineName, String connectionDefineName) {
        // 機種判別クラスのインスタンス生成
        SACDeviceInfo deviceInfo = new SACDeviceInfo("Unknown");
        // 定義ファイル(Dataクラス)からユーザ情報を取得　[0]:user [1]:password
        String[] userInfo = (String[]) null;
        // 定義ファイル(Dataクラス)からTelnet関連情報を取得 [0]:PortNumber [1]Timeout
        int[] telnetInfo = (int[]) null;
        // If either definition lookup throws, deviceInfo is returned as first constructed. Its IP
        // address is not set and execute() does not run.
        try {
            // LoginDataClassからLoginInfoを直接取得する。
            userInfo = getUserInfo(loginDefineName);
            telnetInfo = getTelnetInfo(connectionDefineName);
        } catch (SACException exSAC) {
            return deviceInfo;
        }

        // 各種情報の設定
        deviceInfo.setIPAddress(ipAddress);
        if (userInfo == null) {
            deviceInfo.setUserName("");
            deviceInfo.setPassword("");
        } else {
            // Index 0 holds the user name and index 1 the password, in the layout built by
            // getUserInfo.
            deviceInfo.setUserName(userInfo[USERINFO_USER]);
            deviceInfo.setPassword(userInfo[USERINFO_PASSWORD]);
        }
        // Telnet設定
        if (telnetInfo != null) {
            deviceInfo.setTelnetPortNum(telnetInfo[TELNETINFO_PORTNUM]);
            deviceInfo.setTelnetTimeout(telnetInfo[TELNETINFO_TIMEOUT]);
        }

        // 型式判別
        deviceInfo.execute();

        deviceInfo.setErrorCode(deviceInfo.getErrorCode());

        deviceInfo.setMachineName(deviceInfo.getMachineName());

        return deviceInfo;
    }

    /**
     * <p>Telnetの認証情報を取得
     * @param loginDefineName 
     * @return Telnetの認証情報
     * @throws SACException SAC定義例外
     */
    private String[] getUserInfo(String loginDefineName) throws SACException {
        // Both slots are always overwritten below from the login definition, so these defaults
        // never reach the caller.
        String[] userInfo = { SACDeviceInfo.DEF_USERNAME, SACDeviceInfo.DEF_PASSWORD};

        // DBAccessManagerからLoginInfoの取得
        SACLoginDefine loginDefine = DBAccessManager.getInstance().getLoginDefine(loginDefineName);
        // Telnet認証情報を取得
        userInfo[USERINFO_USER] = loginDefine.getTelnetLoginName();
        userInfo[USERINFO_PASSWORD] = loginDefine.getTelnetLoginPassword();

        return userInfo;
    }

    /**
     * <p>Telnetの接続情報を取得
     * @param connectionDefineName 
     * @return Telnetの接続情報
     * @throws SACException SAC定義例外
     */
    private int[] getTelnetInfo(String connectionDefineName) throws SACException {
        // Both slots are always overwritten below from the connection definition. Index 0 is the
        // port and index 1 the timeout.
        int[] telnetInfo = {SACDeviceInfo.DEF_TELNET_PORT, SACDeviceInfo.DEF_TELNET_TIMEOUT};

        // DBAccessManagerからConnectionの取得
        SACConnectionDefine connectionDefine = DBAccessManager.getInstance().getConnectionDefine(connectionDefineName);

        // Telnet接続情報を格納
        telnetInfo[TELNETINFO_PORTNUM] = connectionDefine.getTelnetPort();
        telnetInfo[TELNETINFO_TIMEOUT] = connectionDefine.getTelnetTimeout();

        return telnetInfo;
    }

    /**
     * <p>Get MachineType
     * @return Vector of Machine
     */
    public Vector<String> getMachineList() {
        return machineList;
    }

    /**
     * <p>Get All Crypt Support Device
     * @return Vector of All Crypt Support Device
     */
    public Vector<String> getAllCryptSupportDevice() {
        return allCryptSupportDevice;
    }

    /**
     * <p>Store The Machine Name and Command Name
     * <p>
     * @param machine Specified Machine
     */
    public void setMachineName(String machine) {
        this.machineName = machine;
        // If cgManager or its map is null, the method returns early and cgBase keeps the previous
        // machine's group. If commandName is not a key in the map, cgBase becomes null.
        commandName = machineGroupBase.getCommandName(machineName);
        if (cgManager == null) {
            return;
        }
        commandMap = cgManager.getCommandMap();
        if (commandMap == null) {
            return;
        }
        cgBase = commandMap.get(commandName);
    }

    /**
     * <p>Get Command Group OperationData
     * <p>
     * @return Operation Data of Specified Machine
     */
    public CGOperationInfo getOperationData() {
        // This getter and the ones below return null until a machine with a known command group
        // has been selected, so callers must check for null.
        if (cgBase == null) {
            return null;
        }

        return cgBase.getCGOperationInfo();
    }

    /**
     * <p>Get Command Group FileData
     * <p>
     * @return FileData of Specified Machine
     */
    public CGFileInfo getFileData() {
        if (cgBase == null) {
            return null;
        }
        return cgBase.getCGFileInfo();
    }

    /**
     * <p>Get Command Group Server Data
     * <p>
     * @return Server Data of Specified Machine
     */
    public CGServerInfo getServerData() {
        if (cgBase == null) {
            return null;
        }
        return cgBase.getCGServerInfo();
    }

    /**
     * <p>Get Command Group Connection Data
     * <p>
     * @return Connection Data of Specified Machine
     */
    public CgConnectionInfo getConnectionData() {
        if (cgBase == null) {
            return null;
        }
        return cgBase.getCgConnectionInfo();
    }
    
    /**
     * <p>Get CG Login Info
     * 
     * @return CG Login Info
     */
    public CGLoginInfo getLoginData() {
        if (cgBase == null) {
            return null;
        }
        return cgBase.getCGLoginInfo();
    }
    
    /**
     * <p>Get CG Reboot Info
     * 
     * @return CG Reboot Info
     */
    public CGRebootInfo getRebootData() {
        if (cgBase == null) {
            return null;
        }
        return cgBase.getCGRebootInfo();
    }

    /**
     * <p>Get Transfer Files Data
     * <p>
     * @return Transfer Files Data of Specified Machine
     */
    public TransferFilesInfo getTransferFilesData() {
        if (cgBase == null) {
            return null;
        }
        return cgBase.getCGOperationInfo().getTransferFilesInfo();
    }
}
