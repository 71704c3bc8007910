/*
 * Result codes that log records and filter settings share by implementing this interface: 0 means
 * not executed, up to 5 for a device-name mismatch.
 */
package jp.co.cydelix.nms.sac.logdata;

public interface SACLogObjectInterface {
    //Execute Log Result
    static public final int UNEXECUTE = 0;
    static public final int EXECUTE_SUCCESS = 1;
    static public final int EXECUTE_FAILED = 2;
    static public final int NOT_DEFINE = 3;
    static public final int WARNING   = 4;
    static public final int UNMATCH_DEVICE_NAME = 5;

}
