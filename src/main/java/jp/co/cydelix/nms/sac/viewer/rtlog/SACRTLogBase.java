/*
 * Holds an IP address string that starts empty, not null, until setIPAddress replaces it.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog;

public class SACRTLogBase
{
    String ipAddress="";
    public SACRTLogBase()
    {
    }
    public String getIPAddress()
    {
        return ipAddress;
    }
    public void setIPAddress(String str)
    {
        ipAddress=str;
    }
}
