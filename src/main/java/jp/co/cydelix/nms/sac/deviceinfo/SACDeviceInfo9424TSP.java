/*
 * Holds constants for one device model: paired index values, 0 for the VER100 form and 1 for the
 * VER110A form, for delete-firmware and transfer commands and their success, error and warning
 * replies, plus a prompt text and a "Yes" answer. One static check tells callers whether a version
 * string is exactly "1.0.0", which lets them choose the index of the matching pair.
 */
package jp.co.cydelix.nms.sac.deviceinfo;

/**
 * SACDeviceInfo9424TSPクラス
 * 
 * 9424Tのデバイス情報を保持しておくクラス
 */
public class SACDeviceInfo9424TSP {
    /**
     * Matched by exact string equality, so "1.0" or "1.0.0 " with a trailing space is not treated
     * as this version.
     */
    private static final String FIRMWARE_VERSION_100 = "1.0.0";
    
    /**
     * In every pair below the VER100 constant is 0 and the VER110A constant is 1.
     */
    public static final int VER100_DELETE_FIRMWARE_COMMAND_INDEX = 0;
    public static final int VER110A_DELETE_FIRMWARE_COMMAND_INDEX = 1;
    
    public static final int VER100_DELETE_FIRMWARE_REPLY_SUCCESS_INDEX = 0;
    public static final int VER110A_DELETE_FIRMWARE_REPLY_SUCCESS_INDEX = 1;
    
    public static final int VER100_DELETE_FIRMWARE_REPLY_ERROR_INDEX = 0;
    public static final int VER110A_DELETE_FIRMWARE_REPLY_ERROR_INDEX = 1;
    
    public static final int VER100_DELETE_FIRMWARE_REPLY_WARNING_INDEX = 0;
    public static final int VER110A_DELETE_FIRMWARE_REPLY_WARNING_INDEX = 1;
    
    public static final int VER100_TRANSFER_FIRM_COMMAND_INDEX = 0;
    public static final int VER110A_TRANSFER_FIRM_COMMAND_INDEX = 1;
    
    public static final int VER100_TRANSFER_REPLY_SUCCESS_INDEX = 0;
    public static final int VER110A_TRANSFER_REPLY_SUCCESS_INDEX = 1;
    
    public static final int VER100_TRANSFER_REPLY_ERROR_INDEX = 0;
    public static final int VER110A_TRANSFER_REPLY_ERROR_INDEX = 1;
    
    public static final int VER100_TRANSFER_REPLY_WARNING_INDEX = 0;
    public static final int VER110A_TRANSFER_REPLY_WARNING_INDEX = 1;
    
    public static final String MESSAGE_TRANSFER_FIRM_DOWN_VERSION = "Do you still want to continue with the download ?";
    public static final String COMMAND_YES = "Yes";

    /**
     * Checks whether the firmware version is 1.0.0.
     * @param versionStr versin string
     * @return true firm version 1.0.0
     */
    public static boolean isFirmVersion100(String versionStr) {
        boolean ret = false;
        // Calling equals on the constant makes a null versionStr return false instead of throwing.
        if (FIRMWARE_VERSION_100.equals(versionStr)) {
            ret = true;
        }
        return ret;
    }

}
