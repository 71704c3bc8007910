/*
 * Holds the search filter a log viewer applies to log records as two parallel sets: working values
 * and committed defaults. The filter covers task, IP address, machine and user names, per-step
 * result codes, a time term, a row limit and per-database settings. Every filter setter, and
 * setDBConfig, marks the object dirty through flag. ok() then copies the working values into the
 * defaults, and cancel() copies the defaults back over the working values; both clear flag, and
 * both do nothing while flag is false. Database settings live in maps of DBConfig keyed by
 * database name, and ok(), cancel(), setDBConfig() and getDBConfigList() store or return objects
 * built with the DBConfig copy constructor, so no DBConfig object is shared between the two maps
 * or with callers. The search control fields (ID, database name, next flag) sit outside this
 * commit and rollback cycle.
 */
package jp.co.cydelix.nms.sac.logdata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements the interface for its result-code constants, used here as the starting result types
 * (EXECUTE_SUCCESS).
 */
public class LogFilterConfig implements SACLogObjectInterface{
    //Default number of Row.
    public static final int DEFAULT_ROW_COUNT = 100;
        
    //各実行ログ結果の設定項目
    static public final int CHECK_PING_REPLY         = 0;
    /**
     * Item codes for resultItem, numbered 0 to 11, follow the order of the per-step result fields
     * in SACLogObjectBase, from the ping reply check (0) to the log comparison (11).
     */
    static public final int GET_BEFORE_LOG_RESULT    = 1;
    static public final int CHECK_VERSION_RESULT     = 2;
    static public final int DELETE_FILE_ON_FLUSH_RESULT     = 3;
    static public final int EXEC_COMPACTION_RESULT   = 4;
    static public final int BACK_UP_CONFIG_RESULT    = 5;
    static public final int EXEC_TRANSFER_RESULT     = 6;
    static public final int CHECK_FILE_SIZE_RESULT   = 7;
    static public final int SET_LICENSE_RESULT       = 8;
    static public final int EXEC_REBOOT_RESULT       = 9;
    static public final int GET_AFTER_LOG_RESULT     = 10;
    static public final int COMPARE_LOG_RESULT       = 11;

    
    ////////////////////////////////////////////////////////////////
    // FOR Search
    ////////////////////////////////////////////////////////////////
    private boolean flag = false;
    private boolean allDisplayingFlag = true;
    private boolean taskNameFlag = true;
    private String taskName = null;
    private boolean ipAddressFlag = true;
    private String ipAddress = null;

    private boolean machineNameFlag = true;
    private String machineName = null;
    private boolean userNameFlag = true;
    private String userName = null;
    
    
    private boolean resultFlag = true;
    private boolean resultForAll = true;
    private int allResultType = EXECUTE_SUCCESS;
    /**
     * resultItem starts at the ping reply item (0), and both result types start at EXECUTE_SUCCESS
     * (1).
     */
    private int resultItem = CHECK_PING_REPLY;
    private int resultType = EXECUTE_SUCCESS;
    private boolean termFlag = true;
    /**
     * The term bounds start at 0 and limitRowCount at DEFAULT_ROW_COUNT (100); their setters store
     * any value given, with no range or order check.
     */
    private long startTime = 0;
    private long endTime = 0;
    private int limitRowCount = DEFAULT_ROW_COUNT;

    /**
     * Working per-database settings, null until first needed; ok(), cancel(), setDBConfig() and
     * getDBConfigList() each create it when it is null.
     */
    private Map<String, DBConfig> dbConfigMap = null;
    
    ////////////////////////////////////////////////////////////////
    // Default FOR Search
    ////////////////////////////////////////////////////////////////
    private boolean defaultAllDisplayingFlag = true;
    /**
     * Committed copies whose initial values match the working fields, so a cancel() before any
     * ok() restores the filter as constructed.
     */
    private boolean defaultTaskNameFlag = true;
    private String defaultTaskName = null;
    private boolean defaultIpAddressFlag = true;
    private String defaultIpAddress = null;
    private boolean defaultUserNameFlag = true;
    private String defaultUserName = null;
    private boolean defaultMachineNameFlag = true;
    private String defaultMachineName = null;
    private boolean defaultResultFlag = true;
    private boolean defaultResultForAll = true;
    private int defaultAllResultType = EXECUTE_SUCCESS;
    private int defaultResultItem = CHECK_PING_REPLY;
    private int defaultResultType = EXECUTE_SUCCESS;
    private boolean defaultTermFlag = true;
    private long defaultStartTime = 0;
    private long defaultEndTime = 0;
    private int defaultRowCount = DEFAULT_ROW_COUNT;
    
    /**
     * Stays null until the first ok() or cancel() that runs while flag is set.
     */
    private Map<String, DBConfig> defaultDbConfigMap = null;
    
    ////////////////////////////////////////////////////////////////
    // FOR Control
    ////////////////////////////////////////////////////////////////
    private int idForSearch = 0;
    /**
     * Search control state: these setters do not set flag, and ok() and cancel() neither save nor
     * restore these fields.
     */
    private String dbNameForSearch = null;
    private boolean nextFlagForSearch = true;

    public LogFilterConfig() {
        super();
    }

    /**
     * True from any filter setter call until the next ok() or cancel(); it starts false, so on a
     * fresh object both of those calls do nothing.
     */
    public boolean isFlag() {
        return flag;
    }
    
    /**
     * @param idForSearch The idForSearch to set.
     */
    public void setID(int idForSearch) {
        this.idForSearch = idForSearch;
    }
    /**
     * @return Returns the idForSearch.
     */
    public int getID() {
        return this.idForSearch;
    }
    /**
     * @param nextFlagForSearch The nextFlagForSearch to set.
     */
    public void setNextFlag(boolean nextFlagForSearch) {
        this.nextFlagForSearch = nextFlagForSearch;
    }
    
    public boolean isNextFlag() {
        return this.nextFlagForSearch;
    }

    public void setDBName(String dbNameForSearch) {
        this.dbNameForSearch = dbNameForSearch;
    }
    
    public String getDBName() {
        return this.dbNameForSearch;
    }
    
    /**
     * Commits the working filter as the new defaults. Example: setLimitRowCount(50) sets flag,
     * ok() copies 50 into defaultRowCount and clears flag, so a following cancel() changes nothing
     * and limitRowCount stays 50.
     */
    public void ok() {
        if (flag == true) {
            defaultAllDisplayingFlag = allDisplayingFlag;
            defaultTaskNameFlag = taskNameFlag;
            defaultTaskName = taskName;
            defaultIpAddressFlag = ipAddressFlag;
            defaultIpAddress = ipAddress;
            defaultMachineNameFlag = machineNameFlag;
            defaultMachineName  = machineName;
            defaultUserNameFlag  = userNameFlag;
            defaultUserName  = userName;
            defaultResultFlag = resultFlag;
            defaultResultForAll = resultForAll;
            defaultAllResultType = allResultType;
            defaultResultItem = resultItem;
            defaultResultType = resultType;
            defaultTermFlag = termFlag;
            defaultStartTime = startTime;
            defaultEndTime = endTime;
            defaultRowCount = limitRowCount;
            
            // The working map is created first so the copy below has a source even when no
            // database was ever set.
            if (dbConfigMap == null) {
                dbConfigMap = new HashMap<String, DBConfig>();
            }
            
            // Clearing an existing default map first makes the defaults an exact copy of the
            // working map rather than a merge with older entries.
            if (defaultDbConfigMap == null) {
                defaultDbConfigMap = new HashMap<String, DBConfig>(dbConfigMap.size());
            } else {
                defaultDbConfigMap.clear();
            }
            //Value Copy
            LogFilterConfig.copyHashMap(dbConfigMap, defaultDbConfigMap);
            
            flag = false;
        }
    }
    
    /**
     * Rolls the working filter back to the last committed values, or to the initial ones if ok()
     * never committed. Example: setLimitRowCount(50) followed by cancel() with no earlier ok()
     * puts limitRowCount back to DEFAULT_ROW_COUNT (100).
     */
    public void cancel() {
        if (flag == true) {
            allDisplayingFlag = defaultAllDisplayingFlag;
            taskNameFlag = defaultTaskNameFlag;
            taskName = defaultTaskName;
            ipAddressFlag = defaultIpAddressFlag;
            ipAddress = defaultIpAddress;
            machineNameFlag = defaultMachineNameFlag;
            machineName = defaultMachineName;
            userNameFlag = defaultUserNameFlag;
            userName = defaultUserName;
            resultFlag = defaultResultFlag;
            resultForAll = defaultResultForAll;
            allResultType = defaultAllResultType;
            resultItem = defaultResultItem;
            resultType = defaultResultType;
            termFlag = defaultTermFlag;
            startTime = defaultStartTime;
            endTime = defaultEndTime;
            limitRowCount = defaultRowCount;
            
            // With no committed map, an empty one is created, so a cancel() before any ok()
            // empties the working map and drops every database added through setDBConfig.
            if (defaultDbConfigMap == null) {
                defaultDbConfigMap = new HashMap<String, DBConfig>();
            }

            if (dbConfigMap == null) {
                dbConfigMap = new HashMap<String, DBConfig>(defaultDbConfigMap.size());
            } else {
                dbConfigMap.clear();
            }
            //Value Copy
            LogFilterConfig.copyHashMap(defaultDbConfigMap, dbConfigMap);

            flag = false;
        }
    }
    
    /**
     * Puts a DBConfig copy of each non-null value of fromMap into toMap, keyed by that value's own
     * getDBName() rather than by its key in fromMap. Null values are skipped, and values with the
     * same name overwrite one another. toMap is not cleared here, which is why ok() and cancel()
     * clear it before calling.
     */
    private static void copyHashMap(Map<String, DBConfig> fromMap, Map<String, DBConfig> toMap) {
        DBConfig value;
        Iterator<DBConfig> it = fromMap.values().iterator();
        
        while (it.hasNext()) {
            value = it.next();
            if (value != null) {
                String dbName = value.getDBName();
                toMap.put(dbName, new DBConfig(value));
            }
        }
    }

    /**
     * @return Returns the allDisplayingFlag.
     */
    public boolean isAllDisplayingFlag() {
        return allDisplayingFlag;
    }
    /**
     * @param allDisplayingFlag The allDisplayingFlag to set.
     */
    public void setAllDisplayingFlag(boolean allDisplayingFlag) {
        // Every filter setter sets flag before storing, so the new value can later be committed by
        // ok() or undone by cancel().
        flag = true;
        this.allDisplayingFlag = allDisplayingFlag;
    }
    /**
     * @return Returns the taskNameFlag.
     */
    public boolean isTaskNameFlag() {
        return taskNameFlag;
    }
    /**
     * @param taskNameFlag The taskNameFlag to set.
     */
    public void setTaskNameFlag(boolean taskNameFlag) {
        flag = true;
        this.taskNameFlag = taskNameFlag;
    }
    /**
     * @return Returns the taskName.
     */
    public String getTaskName() {
        return taskName;
    }
    /**
     * @param taskName The taskName to set.
     */
    public void setTaskName(String taskName) {
        flag = true;
        this.taskName = taskName;
    }
    /**
     * @return Returns the ipAddressFlag.
     */
    public boolean isIpAddressFlag() {
        return ipAddressFlag;
    }
    /**
     * @param ipAddressFlag The ipAddressFlag to set.
     */
    public void setIpAddressFlag(boolean ipAddressFlag) {
        flag = true;
        this.ipAddressFlag = ipAddressFlag;
    }
    /**
     * @return Returns the ipAddress.
     */
    public String getIpAddress() {
        return ipAddress;
    }
    /**
     * @param ipAddress The ipAddress to set.
     */
    public void setIpAddress(String ipAddress) {
        flag = true;
        this.ipAddress = ipAddress;
    }
    
    /**
     * @return Returns the machineNameFlag.
     */
    public boolean isMachineNameFlag() {
        return machineNameFlag;
    }
    /**
     * @param machineNameFlag The machineNameFlag to set.
     */
    public void setMachineNameFlag(boolean machineNameFlag) {
        flag = true;
        this.machineNameFlag = machineNameFlag;
    }
    /**
     * @return Returns the machineName.
     */
    public String getMachineName() {
        return machineName;
    }
    /**
     * @param machineName The machineName to set.
     */
    public void setMachineName(String machineName) {
        flag = true;
        this.machineName = machineName;
    }
    
    /**
     * @return Returns the userNameFlag.
     */
    public boolean isUserNameFlag() {
        return userNameFlag;
    }
    /**
     * @param userNameFlag The userNameFlag to set.
     */
    public void setUserNameFlag(boolean userNameFlag) {
        flag = true;
        this.userNameFlag = userNameFlag;
    }
    /**
     * @return Returns the userName.
     */
    public String getUserName() {
        return userName;
    }
    /**
     * @param userName The userName to set.
     */
    public void setUserName(String userName) {
        flag = true;
        this.userName = userName;
    }
    
    
    
    /**
     * @return Returns the resultFlag.
     */
    public boolean isResultFlag() {
        return resultFlag;
    }
    /**
     * @param resultFlag The resultFlag to set.
     */
    public void setResultFlag(boolean resultFlag) {
        flag = true;
        this.resultFlag = resultFlag;
    }
    /**
     * @return Returns the resultForAll.
     */
    public boolean isResultForAll() {
        return resultForAll;
    }
    /**
     * @param resultForAll The resultForAll to set.
     */
    public void setResultForAll(boolean resultForAll) {
        flag = true;
        this.resultForAll = resultForAll;
    }
   /**
     * @return Returns the allResultType.
     */
    public int getAllResultType() {
        return allResultType;
    }
    /**
     * @param allResultType The allResultType to set.
     */
    public void setAllResultType(int allResultType) {
        flag = true;
        this.allResultType = allResultType;
    }
    /**
     * @return Returns the resultItem.
     */
    public int getResultItem() {
        return resultItem;
    }
    /**
     * @param resultItem The resultItem to set.
     */
    public void setResultItem(int resultItem) {
        flag = true;
        this.resultItem = resultItem;
    }
    /**
     * @return Returns the resultType.
     */
    public int getResultType() {
        return resultType;
    }
    /**
     * @param resultType The resultType to set.
     */
    public void setResultType(int resultType) {
        flag = true;
        this.resultType = resultType;
    }
    /**
     * @return Returns the termFlag.
     */
    public boolean isTermFlag() {
        return termFlag;
    }
    /**
     * @param termFlag The termFlag to set.
     */
    public void setTermFlag(boolean termFlag) {
        flag = true;
        this.termFlag = termFlag;
    }
    /**
     * @return Returns the startTime.
     */
    public long getStartTime() {
        return startTime;
    }
    /**
     * @param startTime The startTime to set.
     */
    public void setStartTime(long startTime) {
        flag = true;
        this.startTime = startTime;
    }
    /**
     * @return Returns the endTime.
     */
    public long getEndTime() {
        return endTime;
    }
    /**
     * @param endTime The endTime to set.
     */
    public void setEndTime(long endTime) {
        flag = true;
        this.endTime = endTime;
    }    
    /**
     * @return Returns the limitRowCount.
     */
    public int getLimitRowCount() {
        return limitRowCount;
    }
    /**
     * @param limitRowCount The limitRowCount to set.
     */
    public void setLimitRowCount(int limitRowCount) {
        flag = true;
        this.limitRowCount = limitRowCount;
    }
    
    /**
     * Merges one database setting into the working map. A null argument changes nothing. A
     * non-null one sets flag even when its name is null or empty, although such a setting is then
     * not stored.
     */
    public void setDBConfig(DBConfig dbConfig) {
        DBConfig oldDBConfig;
        String newDBName;
        boolean newValidity;
        
        if (dbConfigMap == null) {
            dbConfigMap = new HashMap<String, DBConfig>();
        }
                
        if (dbConfig != null) {
            flag = true;

            newDBName = dbConfig.getDBName();
            if ((newDBName != null) && (newDBName.length() != 0)) {
                oldDBConfig = dbConfigMap.get(newDBName);
                // For a name already present, only validity is taken from the argument, and the
                // stored object is updated in place; any other data of the stored DBConfig is
                // kept.
                if (oldDBConfig != null) {
                    newValidity = dbConfig.isValidity();
                    oldDBConfig.setValidity(newValidity);
                    oldDBConfig.setDBName(newDBName);
                } else {
                    // A new name gets a copy, so later changes to the caller's object do not reach
                    // the map.
                    dbConfigMap.put(newDBName, new DBConfig(dbConfig));
                }
            }
        }

    }
    
    /**
     * Returns copies of the working settings in HashMap iteration order, which is unspecified.
     * Edits to the returned objects do not change the filter, so they must go back through
     * setDBConfig. When nothing was set, the result is an empty list, not null.
     */
    public List<DBConfig> getDBConfigList() {
        List<DBConfig> newDBConfigList = null;
        
        if (dbConfigMap == null) {
            dbConfigMap = new HashMap<String, DBConfig>();
        }

        newDBConfigList = new ArrayList<DBConfig>(dbConfigMap.size());
        Iterator<DBConfig> it = dbConfigMap.values().iterator();
        while (it.hasNext()) {
            newDBConfigList.add(new DBConfig(it.next()));
        }
        
        return newDBConfigList;
    }
    
    /**
     * A null map or an unknown name is a no-op. The entry also leaves the defaults, so a later
     * cancel() does not bring it back.
     */
    public void removeDBConfig(String dbName) {
        if (dbConfigMap == null) {
            return;
        }
        dbConfigMap.remove(dbName);
        if (defaultDbConfigMap != null) {
            defaultDbConfigMap.remove(dbName);
        }
    }
        

    /**
     * Prints every filter and control value to standard output, then each database setting through
     * DBConfig.debug. The getDBConfigList() call below also creates the working map if it was
     * null.
     */
    public static void debug (LogFilterConfig conf) {
        System.out.println("isFlag() = " + conf.isFlag());
        System.out.println("getID() = " + conf.getID());
        System.out.println("isNextFlag() = " + conf.isNextFlag());
        System.out.println("getDBName() = " + conf.getDBName());        
        System.out.println("isAllDisplayingFlag() = " + conf.isAllDisplayingFlag());
        System.out.println("isTaskNameFlag() = " + conf.isTaskNameFlag());
        System.out.println("getTaskName() = " + conf.getTaskName());
        System.out.println("isIpAddressFlag() = " + conf.isIpAddressFlag());
        System.out.println("getIpAddress() = " + conf.getIpAddress());
        System.out.println("isMachineNameFlag() = " + conf.isMachineNameFlag());
        System.out.println("getMachineName() = " + conf.getMachineName());
        System.out.println("isUserNameFlag() = " + conf.isUserNameFlag());
        System.out.println("getUserName() = " + conf.getUserName());
        System.out.println("isResultFlag() = " + conf.isResultFlag());
        System.out.println("isResultForAll() = " + conf.isResultForAll());
        System.out.println("getAllResultType() = " + conf.getAllResultType());
        System.out.println("getResultItem() = " + conf.getResultItem());
        System.out.println("getResultType() = " + conf.getResultType());
        System.out.println("isTermFlag() = " + conf.isTermFlag());
        System.out.println("getStartTime() = " + conf.getStartTime());
        System.out.println("getEndTime() = " + conf.getEndTime());
        System.out.println("getLimitRowCount() = " + conf.getLimitRowCount());

        for (DBConfig dbConfig : conf.getDBConfigList()) {
            DBConfig.debug(dbConfig);
        }
        

    }
    
}
