package jp.co.cydelix.nms.sac.telnet.command;

/**
 * Implementations report outcomes both as return values and as events to a single listener.
 */
public interface CheckFileVersionInterface {

    /**
     * Default value of the patch version
     */
    public static final int PACTCH_DEFAULT_VALUE = 0;

    /**
     * Returns null when no version can be obtained.
     */
    public String getMachineVersion(String telnetResponseMessage);

    /**
     * CheckFileVersion2 expects the value from getMachineVersion as its first argument, not the
     * raw response. A patch equal to PACTCH_DEFAULT_VALUE adds nothing to the compare.
     */
    public boolean isMachVersion(String telnetResponseMessage, String taskDefinedFirmVersion, String taskDefinedPatchVersion);

    /**
     * <i>CheckFileVersion</i> Checks whether the firmware version matches.
     * @param telnetResponseMessage telnet response message
     * @param taskDefinedFirmVersion firmware version defined by the task
     * @return boolean <I>true</I> if it matches, otherwise <I>false</I>
     */
    public boolean isMatchFirmVersion(String telnetResponseMessage, String taskDefinedFirmVersion);

    /**
     * <i>CheckFileVersion</i> Checks whether the patch version matches.
     * @param telnetResponseMessage telnet response message
     * @param taskDefinedPatchVersion patch version defined by the task
     * @return boolean <I>true</I> if it matches, otherwise <I>false</I>
     */
    public boolean isMatchPatchVersion(String telnetResponseMessage, String taskDefinedPatchVersion);

    /**
     * <i>CheckFileVersion</i> Sets the event listener.
     * @param listener CheckFileVersionEventListener
     */
    public void addCheckFileVersionEventListener(CheckFileVersionEventListener listener);

    /**
     * <i>CheckFileVersion</i> Removes the event listener.
     * @param listener CheckFileVersionEventListener
     */
    public void removeCheckFileVersionEventListener(CheckFileVersionEventListener listener);
}
