package jp.co.cydelix.nms.sac.common.cgdefine;

/**
 * <p>CGログイン系情報クラス</p>
 *
 */
public class CGLoginInfo {

    /** Telnet接続 */
    boolean useTelnet = true;

    /** Telnet接続パスワード変更 */
    boolean useChangeTelnetPassword = true;
    
    /** TFTPクライアント接続 */
    boolean useTftpClient = true;

    /** HTTPクライアント接続 */
    boolean useHttpClient = true;

    /** FTPクライアント接続 */
    boolean useFtpClient = true;

    /**
     * <p>コンストラクタ</p>
     */
    public CGLoginInfo() {
    }

    /**
     * <p>コピーコンストラクタ</p>
     *
     * @param obj コピー元オブジェクト
     */
    public CGLoginInfo(CGLoginInfo obj) {

        // With a null source every flag keeps its default of true, so the copy matches a freshly
        // constructed instance with every connection type enabled.
        if (obj != null) {
            // Copying the flags one by one fully separates the copy from the source. A flag added
            // to the class but left out of this list would come back as true in every copy instead
            // of keeping the source's value.
            this.useTelnet = obj.getUseTelnet();
            this.useChangeTelnetPassword = obj.getUseChangeTelnetPassword();
            this.useTftpClient = obj.getUseTftpClient();
            this.useHttpClient = obj.getUseHttpClient();
            this.useFtpClient = obj.getUseFtpClient();
        }
    }

    /**
     * <p>getter</p>
     * <p>Telnet接続有無を取得する</p>
     *
     * @return Telnet使用有無
     */
    public boolean getUseTelnet() {
        return useTelnet;
    }

    /**
     * <p>setter</p>
     * <p>Telnet接続有無を設定する</p>
     *
     * @param useTelnet Telnet使用有無
     */
    public void setUseTelnet(boolean useTelnet) {
        this.useTelnet = useTelnet;
    }


    /**
     * <p>getter</p>
     * <p>Telnet接続パスワード変更有無を取得する</p>
     *
     * @return Telnet接続パスワード変更有無
     */
    public boolean getUseChangeTelnetPassword() {
        return useChangeTelnetPassword;
    }

    /**
     * <p>setter</p>
     * <p>Telnet接続パスワード変更有無を設定する</p>
     *
     * @param _useChangeTelnetPassword Telnet接続パスワード変更有無
     */
    public void setUseChangeTelnetPassword(boolean _useChangeTelnetPassword) {
        this.useChangeTelnetPassword = _useChangeTelnetPassword;
    }

    /**
     * <p>getter</p>
     * <p>TFTPクライアント接続有無を取得する</p>
     *
     * @return TFTPクライアント接続有無
     */
    public boolean getUseTftpClient() {
        return useTftpClient;
    }

    /**
     * <p>setter</p>
     * <p>TFTPクライアント接続有無を設定する</p>
     *
     * @param useTftpClient TFTPクライアント接続有無
     */
    public void setUseTftpClient(boolean useTftpClient) {
        this.useTftpClient = useTftpClient;
    }

    /**
     * <p>getter</p>
     * <p>HTTPクライアント接続有無を取得する</p>
     *
     * @return HTTPクライアント接続有無
     */
    public boolean getUseHttpClient() {
        return useHttpClient;
    }

    /**
     * <p>setter</p>
     * <p>HTTPクライアント接続有無を設定する</p>
     *
     * @param useHttpClient HTTPクライアント接続有無
     */
    public void setUseHttpClient(boolean useHttpClient) {
        this.useHttpClient = useHttpClient;
    }

    /**
     * <p>getter</p>
     * <p>FTPクライアント接続有無を取得する</p>
     *
     * @return FTPクライアント接続有無
     */
    public boolean getUseFtpClient() {
        return useFtpClient;
    }

    /**
     * <p>setter</p>
     * <p>FTPクライアント接続有無を設定する</p>
     *
     * @param useFtpClient FTPクライアント接続有無
     */
    public void setUseFtpClient(boolean useFtpClient) {
        this.useFtpClient = useFtpClient;
    }

}
