package jp.co.cydelix.nms.sac.telnet.command;

/**
 * <i>CheckFileVersion</i> Default implementation
 */
public abstract class CheckFileVersionAdapter implements CheckFileVersionInterface{

    /**
     * Event listener
     */
    protected CheckFileVersionEventListener listener = null;

    /**
     * <i>CheckFileVersion</i> Extracts the machine version from the telnet response.
     * @param telnetResponseMessage telnet response message
     * @return String always <I>null</I> here
     */
    public String getMachineVersion(String telnetResponseMessage){
        // These defaults let subclasses override only what they support. CheckFileVersion2 leaves
        // isMatchFirmVersion and isMatchPatchVersion returning false.
        return null;
    }

    /**
     * <i>CheckFileVersion</i> Checks whether the machine version matches the task defined versions.
     * @param telnetResponseMessage machine version
     * @param taskDefinedFirmVersion firmware version defined by the task
     * @param taskDefinedPatchVersion patch version defined by the task
     * @return boolean always <I>false</I> here
     */
    public boolean isMachVersion(String telnetResponseMessage, String taskDefinedFirmVersion, String taskDefinedPatchVersion){
        return false;
    }

    /**
     * <i>CheckFileVersion</i> Checks whether the firmware version matches.
     * @param telnetResponseMessage telnet response message
     * @param taskDefinedFirmVersion firmware version defined by the task
     * @return boolean always <I>false</I> here
     */
    public boolean isMatchFirmVersion(String telnetResponseMessage, String taskDefinedFirmVersion){
        return false;
    }

    /**
     * <i>CheckFileVersion</i> Checks whether the patch version matches.
     * @param telnetResponseMessage telnet response message
     * @param taskDefinedPatchVersion patch version defined by the task
     * @return boolean always <I>false</I> here
     */
    public boolean isMatchPatchVersion(String telnetResponseMessage, String taskDefinedPatchVersion){
        return false;
    }

    /**
     * <i>CheckFileVersion</i> Sets the event listener.
     * @param listener CheckFileVersionEventListener
     */
    public void addCheckFileVersionEventListener(CheckFileVersionEventListener listener){
        // Only one listener is held, so adding a listener replaces the previous one.
        this.listener = listener;
    }

    /**
     * <i>CheckFileVersion</i> Removes the event listener.
     * @param listener CheckFileVersionEventListener
     */
    public void removeCheckFileVersionEventListener(CheckFileVersionEventListener listener){
        // Clears whichever listener is set, whatever argument is passed.
        this.listener = null;
    }
}
