/*
 * Holds the values parsed from the command line, starting from defaults that remain whenever an
 * option is not found or its value cannot be used. AnalyzeParameters fills it through the setters,
 * and CreateCommandLineTask reads it through the getters to build the task's define objects.
 * toString renders a multi-line summary for display.
 */
package jp.co.cydelix.nms.sac.external;

/**
 * コマンドライン引数起動時に必要なパラメータが1つのクラスにまとめられる。
 */
public class CommandParameters implements IExecuteMode {
    /**
     * Stays UNKNOWN when neither "-t" nor "-v" was given. CreateCommandLineTask then sets neither
     * operation mode and no transfer setting.
     */
    EXECUTE_MODE_TYPE   executeMode                 = EXECUTE_MODE_TYPE.UNKNOWN;    // 実行モード
    String              targetIpAddress             = "";                           // 対象機器のIPアドレス
    String              targetMachineName           = "";                           // 対象機器の最大のMachineName(機種名)
    String              transferFileName            = "";                           // 転送ファイル名
    String              serverIpAddress             = "";                           // サーバのIPアドレス
    /**
     * Kept when "-sm" is missing or has no value; CreateCommandLineTask maps this default to the
     * TFTP protocol constant.
     */
    String              transferProtocolName        = "tftp";                       // 転送プロトコル名(デフォルトはtftp）
    /**
     * Kept when "-sp" is missing, has no value or is not an integer.
     */
    int                 serverPortNumber            = 69;                           // 転送サーバが使用するポート番号(デフォルトは69)
    boolean             enableLicenseFlag           = false;                        // ライセンス登録の有無
    boolean             setBootCommandFlag          = false;                        // ブートイメージとして設定する
    boolean             executeRebootFlag           = false;                        // 再起動を実行する
    /**
     * Starts as false here, but once AnalyzeParameters reaches the optional options it stores true
     * unless "-n" is present. So false survives without "-n" only when a required option was
     * missing.
     */
    boolean             errorStopFlag               = false;                        // エラーが発生した際に処理を停止する
    boolean             debugFlag                   = false;                        // デバッグ表示を行う

    public EXECUTE_MODE_TYPE getExecuteMode() {
        return executeMode;
    }
    public void setExecuteMode(EXECUTE_MODE_TYPE executeMode) {
        this.executeMode = executeMode;
    }
    public String getTargetIpAddress() {
        return targetIpAddress;
    }
    public void setTargetIpAddress(String targetIpAddress) {
        this.targetIpAddress = targetIpAddress;
    }
    public String getTargetMachineName() {
        return targetMachineName;
    }
    public void setTargetMachineName(String targetMachineName) {
        this.targetMachineName = targetMachineName;
    }
    public String getTransferFileName() {
        return transferFileName;
    }
    public void setTransferFileName(String transferFileName) {
        this.transferFileName = transferFileName;
    }
    public String getServerIpAddress() {
        return serverIpAddress;
    }
    public void setServerIpAddress(String serverIpAddress) {
        this.serverIpAddress = serverIpAddress;
    }
    public String getTransferProtocolName() {
        return transferProtocolName;
    }
    public void setTransferProtocolName(String transferProtocolName) {
        this.transferProtocolName = transferProtocolName;
    }
    public int getServerPortNumber() {
        return serverPortNumber;
    }
    public void setServerPortNumber(int serverPortNumber) {
        this.serverPortNumber = serverPortNumber;
    }
    public boolean isEnableLicenseFlag() {
        return enableLicenseFlag;
    }
    public void setEnableLicenseFlag(boolean enableLicenseFlag) {
        this.enableLicenseFlag = enableLicenseFlag;
    }
    public boolean isSetBootCommandFlag() {
        return setBootCommandFlag;
    }
    public void setSetBootCommandFlag(boolean setBootCommandFlag) {
        this.setBootCommandFlag = setBootCommandFlag;
    }
    public boolean isExecuteRebootFlag() {
        return executeRebootFlag;
    }
    public void setExecuteRebootFlag(boolean executeRebootFlag) {
        this.executeRebootFlag = executeRebootFlag;
    }
    public boolean isErrorStopFlag() {
        return errorStopFlag;
    }
    public void setErrorStopFlag(boolean errorStopFlag) {
        this.errorStopFlag = errorStopFlag;
    }
    public boolean isDebugFlag() {
        return debugFlag;
    }
    public void setDebugFlag(boolean debugFlag) {
        this.debugFlag = debugFlag;
    }
    @Override
    public String toString() {
        StringBuilder returnString = new StringBuilder();
        // Printed to standard output on every call as a side effect; the header is not part of the
        // returned string.
        System.out.println("-- 設定情報 --");
        String strExecuteMode = "不明";
        // UNKNOWN, and any other value, falls to default and keeps the unknown label set just
        // above.
        switch( executeMode ) {
        case MODE_TRANSFER:
            strExecuteMode = "ファイル転送";
            break;
        case MODE_GET_VERSION:
            strExecuteMode = "バージョン取得";
            break;
        default:
            break;
        }
        
        // Each line ends with the platform separator from the line.separator property.
        returnString.append("・実行モード : " + strExecuteMode + System.getProperty("line.separator"));
        returnString.append("・IPアドレス :" + this.targetIpAddress + System.getProperty("line.separator"));
        returnString.append("・機種名 :" + this.targetMachineName + System.getProperty("line.separator"));
        returnString.append("・転送ファイル名 : " + this.transferFileName + System.getProperty("line.separator"));
        returnString.append("・サーバIPアドレス : " + this.serverIpAddress + System.getProperty("line.separator"));
        returnString.append("・ファイル転送に使用するプロトコル名 : " + this.transferProtocolName + System.getProperty("line.separator"));
        returnString.append("・サーバが使用するポート番号 : " + this.serverPortNumber + System.getProperty("line.separator"));
        returnString.append("・ライセンス付与を実行するか : " + this.enableLicenseFlag + System.getProperty("line.separator"));
        returnString.append("・起動設定を実行するか : " + this.setBootCommandFlag + System.getProperty("line.separator"));
        returnString.append("・再起動を実行するか : " + this.executeRebootFlag + System.getProperty("line.separator"));
        // Negated so the line answers whether processing continues: with "-n" given, errorStopFlag
        // is false and true is printed.
        returnString.append("・エラーが発生した場合に処理を継続するか : " + !this.errorStopFlag + System.getProperty("line.separator"));
        
        return returnString.toString();
    }
}
