package jp.co.cydelix.nms.sac.engine.httpoperation;

/**
 * Provides HTTP Method for parsing a script.
 */
interface IHtmlParser {

    /**
     * Parse HTML.
     *
     * @param data Return value.
     * @return One of the following values.<br>
     * SUCCESS:A pre-stage system log can be obtained. The system log
     * information is set for the log.<br>
     * ERROR:A pre-stage system log cannot be obtained.
     */
    public CommunicationResult beforeAfterLogParse(byte[] data);

    /**
     * Parse HTML.
     *
     * @param data Return value.
     * @return One of the following values.<br>
     * SUCCESS:The firmware version can be obtained. The version information is
     * set.<br>
     * ERROR:The firmware version cannot be obtained.
     */
    public CommunicationResult checkVersionParse(byte[] data);

    /**
     * Parse HTML.
     *
     * @param data Return value.
     * @param ipAddress IP address of the target device.
     * @return One of the following values.<br>
     * SUCCESS:Backup is successful. The information of the configuration data
     * is set.<br>
     * ERROR:Backup has failed.
     */
    public CommunicationResult backupConfigParse(byte[] data, String ipAddress);

    /**
     * Parse HTML.
     *
     * @param data Return value.
     * @return One of the following values.<br>
     * SUCCESS:Uploading the firmware file to the device is successful.<br>
     * ERROR:Uploading the firmware file to the device has failed.
     */
    public CommunicationResult uploadFirmwareFileParse(byte[] data);

    /**
     * Parse HTML.
     *
     * @param data Return value.
     * @return One of the following values.<br>
     * SUCCESS:Uploading the configuration file to the device is successful.<br>
     * ERROR:Uploading the configuration file has failed.
     */
    public CommunicationResult uploadConfigFileParse(byte[] data);

    /**
     * Parse HTML.
     *
     * @param data Return value.
     * @return One of the following values.<br>
     * SUCCESS:Reboot is successful.<br>
     * ERROR:Reboot has failed.
     */
    public CommunicationResult rebootParse(byte[] data);

    /**
     * Parse HTML.
     *
     * @param data Return value.
     * @return One of the following values.<br>
     * SUCCESS:System name acquisitionis successful. The name is set.<br>
     * ERROR:System name acquisition has failed.
     */
    public CommunicationResult getSysNameParse(byte[] data);

    /**
     * Gets the error message.
     *
     * @param key Key corresponding to the message.
     * @param ipAddress IP address of the target device.
     * @return Message.
     */
    public String getErrorMessage(String key, String ipAddress);
}
