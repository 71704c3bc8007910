/*
 * Holds one telnet log string, empty until set, with a plain getter and setter.
 */
package jp.co.cydelix.nms.sac.logdata;

public class SACTelnetLogObject {
    String telnetLog = "";

    public String getTelnetLog() {
        return this.telnetLog;
    }
    public void setTelnetLog(String telnetLog) {
        this.telnetLog = telnetLog;
    }
}
