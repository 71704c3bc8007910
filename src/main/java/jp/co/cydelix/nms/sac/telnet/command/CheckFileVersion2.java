package jp.co.cydelix.nms.sac.telnet.command;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

import jp.co.cydelix.nms.sac.common.CheckStringData;
import jp.co.cydelix.nms.sac.common.cgdefine.CheckFileVersionCommandInfo;
import jp.co.cydelix.nms.sac.telnet.command.checkstring.CheckString;

/**
 * <i>CheckFileVersion</i> Compares the firmware version reported by the machine with the version defined by the task.
 */
public class CheckFileVersion2 extends CheckFileVersionAdapter {

    /**
     * Settings passed to Version, and read here for the firm compare rules and the end key that
     * separates firm and patch.
     */
    private CheckFileVersionCommandInfo checkFileVersionInfo = null; 
    /**
     * When false, isMachVersion never compares and always reports a mismatch. The patch flag given
     * to the constructor is not stored.
     */
    private boolean checkFirmVersionFlag = false;

    /**
     * <i>CheckFileVersion</i> Constructor
     * @param checkFileVersionInfo version check settings
     * @param checkFirmVersionFlag true to check the firmware version
     * @param checkPatchVersionFlag patch version check flag (not used)
     */
    public CheckFileVersion2(CheckFileVersionCommandInfo checkFileVersionInfo, boolean checkFirmVersionFlag, boolean checkPatchVersionFlag){
        this.checkFileVersionInfo = checkFileVersionInfo;
        this.checkFirmVersionFlag = checkFirmVersionFlag;
    }

    /**
     * <i>CheckFileVersion</i> Extracts the machine version from the telnet response.
     * @param telnetResponseMessage telnet response message
     * @return String the version, or <I>null</I> if it could not be obtained
     */
    public String getMachineVersion(String telnetResponseMessage){
        String ret = null;
        VersionInterface vi = new Version(this.checkFileVersionInfo);
        // The version string is read before validity is checked. An invalid parse still returns
        // null, never a partial version.
        vi.analysisTelnetMessage(telnetResponseMessage);
        ret = vi.getVersionString();
        if(vi.isValid() != true){
            ret = null;
            // The failure is only reported through the listener; callers see just the null.
            fireCheckFileVersionEvent(CheckFileVersionEvent1.FAILED_GET_FIRMWARE_VERSION, 2);
        }
        return ret;
    }

    /**
     * <i>CheckFileVersion</i> Checks whether the machine version matches the task defined firmware (and patch) version.
     * @param machineVersion version obtained from the machine
     * @param taskDefinedFirmVersion firmware version defined by the task
     * @param taskDefinedPatchVersion patch version defined by the task
     * @return boolean <I>true</I> if the versions match
     */
    public boolean isMachVersion(String machineVersion, String taskDefinedFirmVersion, String taskDefinedPatchVersion){
        // If the machine version is null, the flag is off or the task firm version is empty, no
        // comparison runs and the mismatch event carries the raw arguments.
        boolean ret = false;
        CheckString checkString = null;
        if(machineVersion != null){
            if(checkFirmVersionFlag){
                if(isValidTaskDefinedFirmVersion(taskDefinedFirmVersion)){
                    // A patch of "0", a non-numeric patch or an empty patch leaves the firm
                    // version unchanged, so only the firm part is compared.
                    if(isValidTaskDefinedPatchVersion(taskDefinedPatchVersion)){
                        // Example: firm "1.20_03", end key "_" and patch "5" give "1.20_05".
                        taskDefinedFirmVersion = uniteFirmAndPatch(taskDefinedFirmVersion,
                                taskDefinedPatchVersion);
                    }
                    checkString = new CheckString();
                    List<CheckStringData>checkStringDataList = this.checkFileVersionInfo.getFirmCheckStringDataList();
                    // The task value is the define side and the machine value is the compared
                    // side. Their processed forms are read back for the event text.
                    if(checkString.equalCompareString(taskDefinedFirmVersion, machineVersion, checkStringDataList)){
                        fireCheckFileVersionEvent(CheckFileVersionEvent1.MATCH_FIRMWARE_VERSION,
                                2, new Object[]{new String(checkString.getCompareObjectString())});
                        ret = true;
                    }
                }
            }
        }
        if(ret != true){
            // A null checkString means no comparison ran. String.valueOf turns a null argument
            // into the text "null".
            if(checkString == null){
                fireCheckFileVersionEvent(CheckFileVersionEvent1.UNMATCH_FIRMWARE_VERSION,
                        1, new Object[]{
                        String.valueOf(machineVersion),
                        String.valueOf(taskDefinedFirmVersion)});
            }else{
                // After a comparison, the log shows the strings CheckString compared rather than
                // the inputs.
                fireCheckFileVersionEvent(CheckFileVersionEvent1.UNMATCH_FIRMWARE_VERSION,
                        1, new Object[]{
                        new String(checkString.getCompareObjectString()),
                        new String(checkString.getCompareDefineString())});
            }
        }
        return ret;
    }

    /**
     * <i>CheckFileVersion</i> Notifies the listener of a CheckFileVersionEvent.
     * @param eventType event type
     * @param telnetLogLevel telnet log level
     */
    private void fireCheckFileVersionEvent(int eventType, int telnetLogLevel){
        fireCheckFileVersionEvent(eventType, telnetLogLevel, null);
    }


    /**
     * <i>CheckFileVersion</i> Notifies the listener of a CheckFileVersionEvent.
     * @param eventType event type
     * @param telnetLogLevel telnet log level
     * @param detail message arguments
     */
    private void fireCheckFileVersionEvent(int eventType, int telnetLogLevel, Object[] detail){
        // With no listener, no event is built and the outcome is dropped.
        if(this.listener != null){
            CheckFileVersionEvent1 event = new CheckFileVersionEvent1(this, eventType, telnetLogLevel);
            if(detail != null){
                event.setDetail(detail);
            }
            this.listener.checkFileVersionEventHappened(event);
        }
    }

    /**
     * <i>CheckFileVersion</i> Checks that the task defined firmware version is not empty.
     * @param taskDefinedFirmVersion firmware version defined by the task
     * @return boolean <I>true</I> if valid
     */
    private boolean isValidTaskDefinedFirmVersion(String taskDefinedFirmVersion){
        boolean ret = true;
        if(taskDefinedFirmVersion == null){
            ret = false;
        }else if(taskDefinedFirmVersion.length() == 0){
            ret = false;
        }
        return ret;
    }

    /**
     * <i>CheckFileVersion</i> Checks that the task defined patch version is a non-default number.
     * @param taskDefinedPatchVersion patch version defined by the task
     * @return boolean <I>true</I> if valid
     */
    private boolean isValidTaskDefinedPatchVersion(String taskDefinedPatchVersion){
        boolean ret = true;
        if(taskDefinedPatchVersion == null){
            ret = false;
        }else if(taskDefinedPatchVersion.length() == 0){
            ret = false;
        }else{
            try{
                int n = Integer.parseInt(taskDefinedPatchVersion);
                // A patch equal to PACTCH_DEFAULT_VALUE means no patch. "00" and "-0" also parse
                // to 0 and count as none.
                if(n == PACTCH_DEFAULT_VALUE){
                    ret = false;
                }
            }catch(NumberFormatException ne){
                ret = false;
            }
        }
        return ret;
    }

    /**
     * <i>CheckFileVersion</i> Builds "firmware + end key + two digit patch" from the task defined versions.
     * @param taskDefinedFirmVersion firmware version defined by the task
     * @param taskDefinedPatchVersion patch version defined by the task
     * @return String the combined version, or the firmware version unchanged
     */
    private String uniteFirmAndPatch(String taskDefinedFirmVersion, String taskDefinedPatchVersion){
        // The firm version is returned unchanged when there are no settings, no end key, or a
        // patch that is not numeric.
        String ret = taskDefinedFirmVersion;
        if(this.checkFileVersionInfo != null){
            String key = this.checkFileVersionInfo.getCheckFirmVersionEndKeyString();
            if(key != null){
                // The key is quoted, so characters like "." or "|" split literally. A firm made
                // only of keys splits to an empty array.
                String[] s = taskDefinedFirmVersion.split(Pattern.quote(key));
                if((s != null) && (s.length > 0)){
                    try{
                        // Only the text before the first key is kept. Whatever followed it is
                        // replaced by the patch.
                        byte[] firm = s[0].getBytes();
                        int patch = Integer.parseInt(taskDefinedPatchVersion);
                        // Pads to at least two digits: 5 becomes "05", 123 stays "123", -3 becomes
                        // "-03".
                        DecimalFormat fmt = new DecimalFormat("00");
                        StringBuffer sb = new StringBuffer();
                        sb.append(new String(firm));
                        sb.append(key);
                        sb.append(fmt.format(patch));
                        ret = sb.toString();
                    }catch(NumberFormatException e){
                    }
                }
            }
        }
        return ret;
    }
}
