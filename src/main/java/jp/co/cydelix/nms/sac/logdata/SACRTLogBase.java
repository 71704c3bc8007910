package jp.co.cydelix.nms.sac.logdata;

public class SACRTLogBase {
    /**
     * The "" default is always replaced by the constructor argument, which may be null.
     */
    String ipAddress = "";
    
    public SACRTLogBase(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * @return Returns the ipAddress.
     */
    public String getIPAddress() {
        return ipAddress;
    }

    /**
     * @param ipAddress The ipAddress to set.
     */
    public void setIPAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    
}
