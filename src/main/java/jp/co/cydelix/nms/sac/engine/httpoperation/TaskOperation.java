package jp.co.cydelix.nms.sac.engine.httpoperation;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import jp.co.cydelix.nms.sac.common.CreateCSVInformationData;
import jp.co.cydelix.nms.sac.common.SACCommonInfo;
import jp.co.cydelix.nms.sac.db.dbconfigaccess.ConfigFileAccessManager;
import jp.co.cydelix.nms.sac.definedata.SACRebootDefine;
import jp.co.cydelix.nms.sac.logdata.SACRTTelnetLogObject;
import jp.co.cydelix.nms.sac.telnet.command.checkstring.CompareString;
import jp.co.cydelix.nms.sac.tool.ping.PingResultObject;
import jp.co.cydelix.nms.sac.tool.ping.PingThread;
import jp.co.cydelix.nms.sac.viewer.rtlog.listener.SACRTTelnetEventListener;

/**
 * Shared base for device task operations. Subclasses supply the device-specific steps; this class
 * waits for reboot replies and stores backed-up configuration in a folder, the database, or both.
 * Log messages go to rtLogListener and are dropped while it is null.
 */
public abstract class TaskOperation {

    /**
     * Both bundles are resolved once, at class load, for the default locale in effect at that
     * time.
     */
    private static ResourceBundle telnetRes
            = jp.co.cydelix.nms.sac.telnet.command.Res.getBundle("jp.co.cydelix.nms.sac.telnet.command.Res");
    private static ResourceBundle httpRes
            = jp.co.cydelix.nms.sac.engine.http.Res.getBundle("jp.co.cydelix.nms.sac.engine.http.Res");
    SACRTTelnetEventListener rtLogListener;
    /**
     * Characters that removeInvalidFileCharacter strips from file names, together with everything
     * before them.
     */
    private static final String BACKSLASH = "\\";
    private static final String SLASH = "/";
    private static final String COLON = ":";
    private static final String ASTERISK = "*";
    private static final String QUESTION = "?";
    private static final String SECOND = "\"";
    private static final String LEFT_ANGLE_BRACKETS = "<";
    private static final String RIGHT_ANGLE_BRACKETS = ">";
    private static final String PIPE = "|";

    /**
     * Gets the preprocessing/postprocessing system log information.
     *
     * @return System log information of the preprocessing/postprocessing.
     */
    public abstract CommunicationResult getBeforeAfterLog();

    /**
     * Get firmware version information.
     *
     * @return Firmware version information.
     */
    public abstract CommunicationResult getFirmwareVersion();

    /**
     * Uploads the configuration file from the target device.
     *
     * @return Data of the configuration file.
     */
    public abstract CommunicationResult getConfig();

    /**
     * Uploads the firmware file to the target device.
     *
     * @param ipAddress IP address of the target device.
     * @return Whether upload is successful.
     */
    public abstract CommunicationResult uploadFirmwareFile(String ipAddress);

    /**
     * Uploads the configuration file to the target device.
     *
     * @param ipAddress IP address of the target device.
     * @return Whether upload is successful.
     */
    public abstract CommunicationResult uploadConfigFile(String ipAddress);

    /**
     * Execute rebooting.
     *
     * @return Information on rebooting.
     */
    public abstract CommunicationResult reboot();

    /**
     * Get the system name.
     *
     * @return System name.
     */
    public abstract CommunicationResult getSysName();
    /**
     * The object of Telnet listener.
     */
    public SACRTTelnetEventListener getRTLogListener() {
        return rtLogListener;
    }

    public void setRTLogListener(SACRTTelnetEventListener rtLogListener) {
        this.rtLogListener = rtLogListener;
    }

    /**
     * Confirms that the system has been restarted.
     *
     * @param ipAddress IP address of the target system.
     * @param port Port number.
     * @param waitTime Timeout time.
     * @param type Communication type.
     * @param rtTelnetListener Object of Telnet listener.
     * @param rebootDefine Information for checking rebooting.
     * @return Result of rebooting.
     */
    public synchronized boolean confirmReboot(String ipAddress, int port, int waitTime, int type, SACRTTelnetEventListener rtTelnetListener, SACRebootDefine rebootDefine) {

        // The result depends only on transRebootSuccess after the ping run; a failed wait does not
        // end the method early.
        boolean ret = true;

        PingThread pThread = new PingThread(ipAddress, rebootDefine.getPingRetryCount(), rebootDefine.getPingTimeout(), port, type, PingThread.PING_WAIT_NO_REPLY_TIMEOUT_YES);

        //Wait before checking the device.
        try {
            // wait releases this object's monitor, so other synchronized methods may run during
            // the delay; a waitTime of 0 blocks until notify is called on this object.
            wait(waitTime);
            // The listener must be registered before run so the ping result reaches
            // transRebootSuccess.
            pThread.addThreadEventListener(new sacExecReboot_PingFinishEventListener(this));
        } catch (Exception e) {
            ret = false;
        }

        // run is called directly, not start, so the ping executes on this thread and its listener
        // has fired before the flag is read.
        pThread.run();
        if (transRebootSuccess) {
            ret = true;

            if (rtTelnetListener != null) {
                // Types 2 and 3 are reported with the telnet reply messages, every other type with
                // the ping reply messages; log code 1 marks success and 2 an error.
                switch (type) {
                    case 2:
                    case 3:
                        rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress, httpRes.getString("Message.TelnetReply.Success") + SACCommonInfo.LINE_SEPARATOR, 1));
                        break;
                    default:
                        rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress, httpRes.getString("Message.PingReply.Success"), 1));
                        break;
                }
            }
        } else {
            ret = false;

            if (rtTelnetListener != null) {
                switch (type) {
                    case 2:
                    case 3:
                        rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress, httpRes.getString("Message.TelnetReply.Error"), 2));
                        ret = false;
                        break;
                    default:
                        rtTelnetListener.notifyTelnetLog(new SACRTTelnetLogObject(ipAddress, httpRes.getString("Message.PingReply.Error"), 2));
                        break;
                }
            }
        }
        return ret;
    }
    /**
     * This flag determine whether restarting is finished or not.
     */
    boolean transRebootSuccess = false;

    /**
     * Ping replies.
     *
     * @param pingResultObject Forwarding information for a successful ping
     * reply.
     */
    public void sacExecReboot_notifyFinishPing(PingResultObject pingResultObject) {
        // Set on every ping completion, so the flag reflects the most recent reply only.
        if (!pingResultObject.getResult()) {
            transRebootSuccess = false;
        } else {
            transRebootSuccess = true;
        }
    }

    /**
     * Check and save the configuration information.
     *
     * @param config Configuration information.
     * @param fileName Configuration file name.
     * @param dirName Directory name.
     * @param ipAddress IP address.
     * @param createCSVInformationData CreateCSV information.
     * @param isCompare Whether to compare the configuration file in the damper
     * with the newly acquired configuration file in one-to-one mode.
     * @return Result of checking and saving the configuration information.
     */
    public synchronized BackupResult saveConfig(String config, String fileName, String dirName, String ipAddress, CreateCSVInformationData createCSVInformationData, boolean isCompare) {

        //Separate the extension from the configuration file.
        StringTokenizer stConfigFileName = new StringTokenizer(fileName, ".");

        // Splits at the last dot, e.g. "sw.core.cfg" gives name "sw.core" and extension ".cfg".
        // StringTokenizer drops empty tokens, so "a..cfg" gives "a" and ".cfg". A name with no
        // dot, such as "backup", gives an empty name and extension ".backup"; an empty name leaves
        // both empty.
        String configFileName = "";
        String configExtension = "";
        int n;
        int stConfigFileNameCount = stConfigFileName.countTokens();
        for (n = 0; n < stConfigFileNameCount; n++) {
            //Separate the tail extension.
            if (n == (stConfigFileNameCount - 1)) {
                configExtension = "." + stConfigFileName.nextToken();
                break;
            }

            //Add ".".
            if (n > 0) {
                configFileName += ".";
            }

            //Other blocks
            configFileName += stConfigFileName.nextToken();
        }
        return saveConfig(config, configFileName, dirName, configExtension, ipAddress, createCSVInformationData, isCompare);
    }

    /**
     * Save the configuration information.
     *
     * @param config Configuration information.
     * @param fileName Configuration file name.
     * @param dirName Directory name.
     * @param extension Extension of the configuration file name.
     * @param ipAddress IP address.
     * @param createCSVInformationData CreateCSV information.
     * @param isCompare Whether to compare the configuration file in the damper
     * with the newly acquired configuration file in one-to-one mode.
     * @return Save result.
     */
    public synchronized BackupResult saveConfig(String config, String fileName, String dirName, String extension, String ipAddress, CreateCSVInformationData createCSVInformationData, boolean isCompare) {

        BackupResult ret;

        // Cleaning applies to the base name only; the extension is passed through unchanged.
        fileName = removeInvalidFileCharacter(fileName);
        // Name rule 2 discards the supplied name and uses the IP address with dots replaced, so
        // a.b.c.d becomes a_b_c_d. Other rule values keep the cleaned name.
        switch (createCSVInformationData.getSaveConfFileNameRule()) {
            case 2:
                //Use the IP address as the file name, with dots replaced by underline marks.
                fileName = ipAddress;
                fileName = fileName.replace(".", "_");
                break;
        }

        // Save target 1 is folder only, 2 database only, 3 folder then database; any other value
        // fails without saving anything.
        switch (createCSVInformationData.getSaveConfigTarget()) {
            case 1:
                ret = saveConfigToFolder(config, fileName, extension, dirName, ipAddress, createCSVInformationData, isCompare);
                break;
            case 2:
                ret = saveConfigToDB(config, fileName, extension, ipAddress, createCSVInformationData, isCompare);
                break;
            case 3:
                //For the folder, when assigning the argument of file name, assign a file name which doesn't contain ".cfg".
                ret = saveConfigToFolder(config, fileName, extension, dirName, ipAddress, createCSVInformationData, isCompare);
                // The database step runs only after the folder save succeeded. Each store picks
                // its own serial-numbered name independently, so the two names may differ.
                if (ret.getResult() == BackupResult.JUDGMENT.SUCCESS) {
                    ret = saveConfigToDB(config, fileName, extension, ipAddress, createCSVInformationData, isCompare);
                }
                break;
            default:
                ret = new BackupResult(BackupResult.JUDGMENT.FAILURE);
        }

        return ret;
    }

    /**
     * Saves the configuration information to the damper.
     *
     * @param config Configuration information.
     * @param configFileName Configuration file name.
     * @param configExtension Configuration file extension
     * @param dirName Directory name.
     * @param ipAddress IP address.
     * @param createCSVInformationData CreateCSV information.
     * @param isCompare Whether to compare the configuration file in the damper
     * with the newly acquired configuration file in one-to-one mode.
     * @return Save result.
     */
    BackupResult saveConfigToFolder(String config, String configFileName, String configExtension, String dirName, String ipAddress, CreateCSVInformationData createCSVInformationData, boolean isCompare) {

        // An empty result means an unknown directory-name rule.
        dirName = getCorrectDirName(dirName, ipAddress, createCSVInformationData);
        if (dirName.length() <= 0) {
            return new BackupResult(BackupResult.JUDGMENT.FAILURE);
        }

        //Check the folder.
        String saveDirPath = createCSVInformationData.getSaveConfigDirPath();
        // A null or empty base path fails before any file system access.
        if (!existSaveConfigDirPath(saveDirPath)) {
            SACRTTelnetLogObject rtTelnetObject
                    = new SACRTTelnetLogObject(ipAddress, telnetRes.getString("Message.ConfigBackup.NoExistDirPath"), 2);
            if (rtLogListener != null) {
                rtLogListener.notifyTelnetLog(rtTelnetObject);
            }
            return new BackupResult(BackupResult.JUDGMENT.FAILURE);
        }

        //Create a folder for each device.
        String saveConfigFileName = saveDirPath + SACCommonInfo.FILE_SEPARATOR + dirName;
        File file = new File(saveConfigFileName);
        // dirName must resolve to an immediate child of the base path, so names containing
        // separators or ".." segments are rejected before mkdir.
        if (!isDirectChildDir(saveDirPath, file)) {
            SACRTTelnetLogObject rtTelnetObject
                    = new SACRTTelnetLogObject(ipAddress, telnetRes.getString("Message.ConfigBackup.NoExistDirPath"), 2);
            if (rtLogListener != null) {
                rtLogListener.notifyTelnetLog(rtTelnetObject);
            }
            return new BackupResult(BackupResult.JUDGMENT.FAILURE);
        }
        try {
            // The mkdir result is ignored because it is also false for an existing folder; the
            // exists check below decides.
            file.mkdir();
        } catch (Exception e) {
        }

        if (!file.exists()) {
            SACRTTelnetLogObject rtTelnetObject
                    = new SACRTTelnetLogObject(ipAddress, telnetRes.getString("Message.ConfigBackup.NoExistDirPath"), 2);
            if (rtLogListener != null) {
                rtLogListener.notifyTelnetLog(rtTelnetObject);
            }
            return new BackupResult(BackupResult.JUDGMENT.FAILURE);
        }

        //Build the path of the configuration file inside the device folder.
        saveConfigFileName = saveConfigFileName + SACCommonInfo.FILE_SEPARATOR + configFileName + configExtension;
        file = new File(saveConfigFileName);

        // A true comparison result is treated as unchanged contents: nothing is written and
        // SUCCESS is returned with the existing path. Without isCompare, an existing file goes
        // straight to the overwrite rule.
        if (file.exists() && isCompare && existDifferenceConfigForFile(config, saveConfigFileName)) {

            MessageFormat fmt = new MessageFormat(telnetRes.getString("Message.ConfigBackup.NoDifferentConfigContents"));

            //When inserting an argument into a variable part of the comment, use the Object[].
            Object[] obj = {new String(saveConfigFileName)};

            notifyTelnetLog(ipAddress, fmt.format(obj), 1);

            return new BackupResult(BackupResult.JUDGMENT.SUCCESS, config, configFileName + configExtension, saveConfigFileName);
        } else {
            //Note: When file.exists is false, write the contents of the configuration file in a new file.
            if (file.exists()) {

                //When the same file name exists, perform processing according to the setting contents.
                switch (createCSVInformationData.getSaveConfOverWriteRule()) {
                    //Overwrite if the same file name is found.
                    case 1:
                        // Rule 1 falls through to the write below; FileOutputStream truncates the
                        // existing file.
                        break;
                    //If a file with the same file name exists, save the file by adding serial number xxx (ascending order automatically) to the file name immediately before the extension.
                    case 2:
                        // Tries name_1, name_2 and so on before the extension until a free path is
                        // found, e.g. an existing "sw.cfg" gives "sw_1.cfg", or "sw_2.cfg" if that
                        // exists too.
                        int n = 0;
                        do {
                            n++;

                            saveConfigFileName = saveDirPath + SACCommonInfo.FILE_SEPARATOR + dirName + SACCommonInfo.FILE_SEPARATOR + configFileName + "_" + String.valueOf(n) + configExtension;
                            file = new File(saveConfigFileName);
                        } while (file.exists());
                        // The suffix is added to configFileName so the returned result names the
                        // file actually written.
                        configFileName += ("_" + String.valueOf(n));
                        break;
                    //If a file with the same file name exists, do not save the file.
                    case 3:
                        // Rule 3 leaves the existing file untouched but still reports SUCCESS with
                        // its path.
                        notifyTelnetLog(ipAddress, telnetRes.getString("Message.ConfigBackup.NoSaveConfig") + SACCommonInfo.LINE_SEPARATOR, 1);
                        return new BackupResult(BackupResult.JUDGMENT.SUCCESS, config, configFileName + configExtension, saveConfigFileName);
                    default:
                        // Unknown overwrite rule: nothing is written.
                        return new BackupResult(BackupResult.JUDGMENT.FAILURE);
                }
            }

            //Note: Save the contents of the configuration file in a new file.
            try {
                FileOutputStream out;
                out = new FileOutputStream(file);
                try {
                    // getBytes uses the platform default charset, the same encoding getConfigFileSize
                    // counts with.
                    out.write(config.getBytes());
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                return new BackupResult(BackupResult.JUDGMENT.FAILURE);
            }
        }

        return new BackupResult(BackupResult.JUDGMENT.SUCCESS, config, configFileName + configExtension, saveConfigFileName);
    }

    /**
     * Saves the configuration information to the database.
     *
     * @param config Configuration information.
     * @param configFileName Configuration file name.
     * @param configExtension Configuration file extension
     * @param ipAddress IP address.
     * @param createCSVInformationData CreateCSV information.
     * @param isCompare Whether to compare the configuration file in the damper
     * with the newly acquired configuration file in one-to-one mode.
     * @return Save result.
     */
    BackupResult saveConfigToDB(String config, String configFileName, String configExtension, String ipAddress, CreateCSVInformationData createCSVInformationData, boolean isCompare) {
        ConfigFileAccessManager dbManager = null;
        try {
            // Each call opens its own connection and makes sure the table exists before looking up
            // names.
            dbManager = new ConfigFileAccessManager();
            dbManager.connect();
            dbManager.createTable();
            dbManager.closeStatement();
            String checkExistFileName = configFileName + configExtension;

            // A lookup error ends the save as FAILURE through the catch below.
            if (isExistFileInConfigDB(dbManager, checkExistFileName) && isCompare && existDifferenceConfigForDB(config, checkExistFileName)) {

                MessageFormat fmt = new MessageFormat(telnetRes.getString("Message.ConfigBackup.NoDifferentConfigContents"));

                //When inserting an argument into a variable part of the comment, use the Object[].
                Object[] obj = {new String(checkExistFileName)};

                notifyTelnetLog(ipAddress, fmt.format(obj), 1);

                return new BackupResult(BackupResult.JUDGMENT.SUCCESS, config, checkExistFileName);
            } else {
                //Note:If no file exists, save the file with the file name specified.
                //When the same file name exists, perform processing according to the setting contents.

                int existCounter = 0;

                // From here, configFileName holds the full name including the extension in the
                // overwrite, serial and new-name cases.
                if (isExistFileInConfigDB(dbManager, checkExistFileName)) {

                    switch (createCSVInformationData.getSaveConfOverWriteRule()) {
                        //Overwrite if the same file name is found.
                        case 1:
                            // Rule 1 inserts again under the existing name.
                            configFileName = checkExistFileName;
                            break;
                        //If a file with the same file name exists. Save the file by adding serial number xxx (ascending order automatically.
                        // to the file name immediately before the extension.
                        case 2:
                            // Serial numbers count from 1 until an unused name is found, e.g.
                            // "sw.cfg" is followed by "sw_1.cfg", then "sw_2.cfg".
                            while (isExistFileInConfigDB(dbManager, checkExistFileName)) {
                                existCounter++;
                                checkExistFileName = configFileName + "_" + String.valueOf(existCounter) + configExtension;
                            }
                            configFileName = checkExistFileName;
                            break;
                        //If a file with the same file name exists, do not save the file.
                        case 3:
                            notifyTelnetLog(ipAddress, telnetRes.getString("Message.ConfigBackup.NoSaveConfig") + SACCommonInfo.LINE_SEPARATOR, 1);
                            return new BackupResult(BackupResult.JUDGMENT.SUCCESS, config, checkExistFileName);
                        default:
                            return new BackupResult(BackupResult.JUDGMENT.FAILURE);
                    }
                } else {
                    configFileName = checkExistFileName;
                }


                dbManager.closeStatement();
                // ConfigFileDataのInsert準備を行う
                dbManager.readyToInsert();

                // configFileNameに元づいて、ConfigFileDataをinsert
                dbManager.insert(configFileName, getConfigFileSize(config), config);
            }
        } catch (Exception e) {
            // Any connection, lookup or insert exception ends as FAILURE.
            return new BackupResult(BackupResult.JUDGMENT.FAILURE);
        } finally {
            if (dbManager != null) {
                try {
                    dbManager.disconnect();
                } catch (Exception e) {
                }
            }
        }
        return new BackupResult(BackupResult.JUDGMENT.SUCCESS, config, configFileName);
    }

    /**
     * Returns the correct directory name.
     *
     * @param dirName Directory name.
     * @param ipAddress IP address.
     * @param createCSVInformationData CreateCSV information.
     * @return Correct directory name.
     */
    private String getCorrectDirName(String dirName, String ipAddress, CreateCSVInformationData createCSVInformationData) {
        // Directory rule 1 uses the supplied name, falling back to the IP address when it is null
        // or empty. Rule 2 always uses the IP address. Other rules return "" so the caller fails.
        String ret = "";
        switch (createCSVInformationData.getSaveConfDirNameRule()) {
            case 1:
                ret = dirName;

                if (dirName == null || dirName.length() <= 0 || dirName.equals("")) {
                    ret = ipAddress;
                    MessageFormat fmt = new MessageFormat(telnetRes.getString("Message.UnknownSystemName.ChangeDirName"));
                    Object[] obj = {new String(ipAddress)};

                    // The fallback is logged with error code 2 and a leading line break.
                    sendRTLog(ipAddress, SACCommonInfo.LINE_SEPARATOR + fmt.format(obj), 2);
                } else {
                    //最後がスペースの場合、取り除く
                    if (ret.lastIndexOf(" ") == ret.length() - 1) {
                        // Only one trailing space is trimmed, e.g. "core " becomes "core".
                        ret = ret.substring(0, ret.length() - 1);
                    }
                }
                break;
            case 2:
                ret = ipAddress;
                break;
            default:
                return "";
        }

        // Setting 1 appends "_" plus getDate(), giving name_YYYYMMDD-HHMMSS, so backups taken in
        // different seconds get separate folders.
        if (createCSVInformationData.getSaveConfDirNameAddTime() == 1) {
            ret += "_" + getDate();
        }

        return ret;
    }

    /**
     * Checks whether the same file name exists in the database.
     *
     * @param dbManager Database access object.
     * @param fileName File name.
     * @return Whether the same file name exists.
     */
    boolean isExistFileInConfigDB(ConfigFileAccessManager dbManager, String fileName) {
        // An exception from the lookup is passed on, so an existing file is never taken as new.
        try {
            return dbManager.hasConfigFile(fileName);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Get the configfile size for save to database.
     *
     * @param configFileContents Content of config file.
     * @return File size convert by String.getByte().
     *
     */
    int getConfigFileSize(String configFileContents) {
        // Counts the bytes of the default-charset encoding, matching what is written to files;
        // e.g. "ab\n" gives 3. null gives 0, and -1 signals a read error.
        int ret = 0;

        if (configFileContents != null) {
            try {
                InputStream in = new ByteArrayInputStream(configFileContents.getBytes());
                while (in.read() != -1) {
                    ret++;
                }
            } catch (Exception e) {
                ret = -1;
            }
        }
        return ret;
    }

    /**
     * Remove inappropriate letters in the file name.
     *
     * @param cfgFilename File name.
     * @return File name after removing inappropriate letters.
     */
    private String removeInvalidFileCharacter(String cfgFilename) {
        // Each character in turn cuts the name to the text after its last occurrence, working on
        // the previous result, e.g. C:\cfg\sw.cfg becomes sw.cfg. A character in the last position
        // is kept, so "sw:" stays "sw:". null is returned as is.
        String ret = cfgFilename;

        if (ret != null) {
            int index;

            index = ret.lastIndexOf(BACKSLASH);
            if (index != -1 && ret.length() > index + 1) {
                ret = ret.substring((index + 1), ret.length());
            }

            index = ret.lastIndexOf(SLASH);
            if (index != -1 && ret.length() > index + 1) {
                ret = ret.substring((index + 1), ret.length());
            }

            index = ret.lastIndexOf(COLON);
            if (index != -1 && ret.length() > index + 1) {
                ret = ret.substring((index + 1), ret.length());
            }

            index = ret.lastIndexOf(ASTERISK);
            if (index != -1 && ret.length() > index + 1) {
                ret = ret.substring((index + 1), ret.length());
            }

            index = ret.lastIndexOf(QUESTION);
            if (index != -1 && ret.length() > index + 1) {
                ret = ret.substring((index + 1), ret.length());
            }

            index = ret.lastIndexOf(SECOND);
            if (index != -1 && ret.length() > index + 1) {
                ret = ret.substring((index + 1), ret.length());
            }

            index = ret.lastIndexOf(LEFT_ANGLE_BRACKETS);
            if (index != -1 && ret.length() > index + 1) {
                ret = ret.substring((index + 1), ret.length());
            }

            index = ret.lastIndexOf(RIGHT_ANGLE_BRACKETS);
            if (index != -1 && ret.length() > index + 1) {
                ret = ret.substring((index + 1), ret.length());
            }

            index = ret.lastIndexOf(PIPE);
            if (index != -1 && ret.length() > index + 1) {
                ret = ret.substring((index + 1), ret.length());
            }
        }
        return ret;
    }

    /**
     * Get YYYYMMDD-HHMMSS of current time as String.
     *
     * @return Current time getted as String.
     */
    String getDate() {
        // Uses the default time zone. Calendar.MONTH counts from 0, hence the +1; each field below
        // 10 is zero-padded to give YYYYMMDD-HHMMSS.
        Calendar cal = Calendar.getInstance();
        int YY = cal.get(Calendar.YEAR);
        int MM = cal.get(Calendar.MONTH) + 1;
        int DD = cal.get(Calendar.DATE);
        int hh = cal.get(Calendar.HOUR_OF_DAY);
        int mm = cal.get(Calendar.MINUTE);
        int ss = cal.get(Calendar.SECOND);

        String date = "";
        String tempDate = "";

        try {
            date += String.valueOf(YY);

            tempDate = String.valueOf(MM);
            if (tempDate.length() == 1) {
                tempDate = "0" + tempDate;
            }
            date += tempDate;

            tempDate = String.valueOf(DD);
            if (tempDate.length() == 1) {
                tempDate = "0" + tempDate;
            }
            date += tempDate;

            date += "-";

            tempDate = String.valueOf(hh);
            if (tempDate.length() == 1) {
                tempDate = "0" + tempDate;
            }
            date += tempDate;

            tempDate = String.valueOf(mm);
            if (tempDate.length() == 1) {
                tempDate = "0" + tempDate;
            }
            date += tempDate;

            tempDate = String.valueOf(ss);
            if (tempDate.length() == 1) {
                tempDate = "0" + tempDate;
            }
            date += tempDate;
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * Notify the log information to the telnet window.
     *
     * @param ipAddress IP address.
     * @param message Message.
     * @param type Message type.
     */
    private void notifyTelnetLog(String ipAddress, String message, int type) {
        // Unlike sendRTLog, this appends no line separator; callers add one where needed.
        SACRTTelnetLogObject rtTelnetObject = new SACRTTelnetLogObject(ipAddress, message, type);
        if (rtLogListener != null) {
            rtLogListener.notifyTelnetLog(rtTelnetObject);
        }
    }

    /**
     * Checks whether the directory path is set.
     *
     * @param saveDirPath Directory path.
     * @return Whether the directory path is set.
     */
    private boolean existSaveConfigDirPath(String saveDirPath) {
        // null or empty means no backup folder is configured.
        if (saveDirPath != null && saveDirPath.length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks whether the directory lies directly inside the base directory.
     *
     * @param baseDirPath Base directory path.
     * @param dir Directory.
     * @return Whether the directory lies directly inside the base directory.
     */
    private boolean isDirectChildDir(String baseDirPath, File dir) {
        try {
            // getCanonicalFile resolves ".", ".." and symbolic links on both paths before
            // comparing; an IOException during resolution counts as not a child.
            File parent = dir.getCanonicalFile().getParentFile();
            return parent != null && parent.equals(new File(baseDirPath).getCanonicalFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sends the RTLog to the Window
     *
     * @param ipAddress IP address.
     * @param telnetLog WindowString of sent RT logs.
     * @param code Color determination code specified, when the receiving log is
     * displayed.
     */
    public void sendRTLog(String ipAddress, String telnetLog, int code) {
        SACRTTelnetLogObject rtTelnetLog = null;
        // A line separator is always appended to the message.
        rtTelnetLog = new SACRTTelnetLogObject(ipAddress,
                telnetLog + SACCommonInfo.LINE_SEPARATOR, code);

        if (rtLogListener != null) {
            rtLogListener.notifyTelnetLog(rtTelnetLog);
        }
    }

    /**
     * Checks whether the contents of the configuration file downloaded in step
     * are the same as those of the previous configuration file one-to-one.
     *
     * @param saveConfigString Configuration data.
     * @param previousSaveConfigFileName File name of the latest configuration
     * on the damper.
     * @return Result of the one-to-one comparison of the configuration.
     */
    boolean existDifferenceConfigForFile(String saveConfigString, String previousSaveConfigFileName) {
        boolean result = false;

        // Any null, missing-file or read error reports false, which sends the caller down the save
        // path.
        try {
            File prevConfigFile = new File(previousSaveConfigFileName);
            CompareString compare = new CompareString();
            result = compare.compare(prevConfigFile, new StringBuilder(saveConfigString));
        } catch (NullPointerException npe) {
            result = false;
        } catch (FileNotFoundException fnfe) {
            result = false;
        } catch (IOException ioe) {
            result = false;
        }

        return result;
    }

    /**
     * Checks whether the contents of the configuration file downloaded in step
     * are the same as those of the previous configuration file one-to-one.
     *
     * @param saveConfigString Configuration data.
     * @param previousSaveConfigFileName File name of the latest configuration
     * in the database.
     * @return Result of the one-to-one comparison of the configuration.
     */
    boolean existDifferenceConfigForDB(String saveConfigString, String previousSaveConfigFileName) {
        // This call has no exception handling of its own; anything it throws reaches the catch in
        // saveConfigToDB and ends as FAILURE.
        CompareString compare = new CompareString();

        return compare.compareFromDb(saveConfigString, previousSaveConfigFileName);
    }
}
