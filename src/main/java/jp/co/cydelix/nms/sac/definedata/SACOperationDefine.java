package jp.co.cydelix.nms.sac.definedata;

import java.util.StringTokenizer;

/**
 * SAC実行時の処理設定
 */
public class SACOperationDefine extends SACDefineDataBase {

    /** Ping：反応無し */
    static public final int PING_NO_REPLY_PING = 0;
    /** Ping：反応あり */
    static public final int PING_YES_REPLY_PING = 1;
    /** Telnet：接続失敗 */
    static public final int PING_NO_REPLY_TELNET = 2;
    /** Telnet：接続成功 */
    static public final int PING_YES_REPLY_TELNET = 3;

    // 疎通確認可否
    int pingReply = 1;
    // 試験前ログ情報取得
    boolean beforeLog = false;
    // 前Ver情報取得
    boolean checkVersion = false;
    /** FlashROM内のファイルを削除 */
    boolean delFlashFile = false;
    /** FLASH領域内にcompactionを行う */
    boolean execCompaction = false;
    /** 接続機器のCONFIGファイルをバックアップする */
    boolean execBackupConfig = false;
    /** ファイル転送を行う */
    boolean transferFiles = false;
    /** ダウンロード後にファイルサイズをチェックする */
    boolean checkFileSizeAfterDownload = false;
    /** REL追加フラグ */
    boolean enableRel = false;
    /** フィーチャーライセンス対応機種に対してライセンスファイルを設定する。 */
    boolean enableFeatureLicense = false;
    /** フィーチャーライセンスファイル名 */
    String featureLicenseFile = "";
    /** ダウンロード後にREBOOTを実行する */
    boolean rebootAfterDownload = false;
    /** 試験後ログ情報取得 */
    boolean afterLog = false;
    /** 試験前と試験後のログを比較する */
    boolean compareLog = false;
    /** 運用途中でエラーが発生した場合に、運用を終了する際設定 */
    boolean exitOperationOccureError = false;

    /**
     * コンストラクタ.
     */
    public SACOperationDefine() {
        super();
    }
    /**
     * コンストラクタ.
     * <p>
     * @param defineName 項目名
     */
    public SACOperationDefine(String defineName) {
        super(defineName);
    }

    /**
     * 指定されたログ文字列の値を基づいて値を設定する.
     * <p>
     * @param data ポリシー値
     */
    public void createDefineFromLog(String data) {
        // Fields are positional. Field 1 is pingReply and fields 2 to 14 are the flags in
        // declaration order; fields past 14 are ignored. A shorter list
        // leaves later members unchanged. Empty fields are skipped by the tokenizer and shift
        // every later position. data must not be null.
        StringTokenizer st
        = new StringTokenizer(data, ",");
        int count = 0;
        while (st.hasMoreTokens()) {
            String oneElement = st.nextToken();
            count++;
            switch (count) {
            case 1:
                // With the default value 1, this is PING_YES_REPLY_PING.
                pingReply = getIntValueOfObject(oneElement);
                break;
            case 2:
                beforeLog = Boolean.valueOf(oneElement).booleanValue();
                break;
            case 3:
                // Boolean.valueOf gives true only for "true" in any letter case; anything else,
                // including "1" or "yes", gives false.
                checkVersion = Boolean.valueOf(oneElement).booleanValue();
                break;
            case 4:
                delFlashFile = Boolean.valueOf(oneElement).booleanValue();
                break;
            case 5:
                execCompaction = Boolean.valueOf(oneElement).booleanValue();
                break;
            case 6:
                execBackupConfig = Boolean.valueOf(oneElement).booleanValue();
                break;
            case 7:
                transferFiles = Boolean.valueOf(oneElement).booleanValue();
                break;
            case 8:
                checkFileSizeAfterDownload =
                    Boolean.valueOf(oneElement).booleanValue();
                break;
            case 9:
                enableRel = Boolean.valueOf(oneElement).booleanValue();
                break;
            case 10:
                enableFeatureLicense =
                    Boolean.valueOf(oneElement).booleanValue();
                if (enableFeatureLicense == true) {
                    // The file name is the next field and is taken without counting it, so
                    // rebootAfterDownload stays field 11 whether the flag is true or false. For
                    // example, "...,true,lic.bin,true" sets featureLicenseFile to lic.bin and
                    // rebootAfterDownload to true. A true flag with no following field throws
                    // NoSuchElementException.
                    featureLicenseFile = st.nextToken();
                } else {
                    // A false flag clears any earlier file name.
                    featureLicenseFile = "";
                }
                break;
            case 11:
                rebootAfterDownload =
                    Boolean.valueOf(oneElement).booleanValue();
                break;
            case 12:
                afterLog = Boolean.valueOf(oneElement).booleanValue();
                break;
            case 13:
                compareLog = Boolean.valueOf(oneElement).booleanValue();
                break;
            case 14:
                exitOperationOccureError =
                    Boolean.valueOf(oneElement).booleanValue();
                break;
            default:
                break;
            }
        }
    }

    /**
     * 試通確認フラグを取得する.
     * @return 試通確認フラグ
     */
    public int getPingReply() {
        return pingReply;
    }

    /**
     * 試通確認フラグを設定する.
     * @param pingReply 試通確認フラグ
     */
    public void setPingReply(int pingReply) {
        // The value is not range-checked; the PING_* constants cover 0 to 3.
        this.pingReply = pingReply;
    }

    /**
     * 試験前ログ情報取得フラグを取得する.
     * @return 試験前ログ情報取得フラグ
     */
    public boolean getBeforeLog() {
        return beforeLog;
    }

    /**
     * 試験前ログ情報取得フラグを設定する.
     * @param beforeLog 試験前ログ情報取得フラグ
     */
    public void setBeforeLog(boolean beforeLog) {
        this.beforeLog = beforeLog;
    }

    /**
     * 前Ver情報取得フラグを取得する.
     * @return 前Ver情報取得フラグ
     */
    public boolean getCheckVersion() {
        return checkVersion;
    }

    /**
     * 前Ver情報取得フラグを設定する.
     * @param checkVersion checkVersion
     */
    public void setCheckVersion(boolean checkVersion) {
        this.checkVersion = checkVersion;
    }

    /**
     * フラッシュファイル削除フラグを取得する.
     * @return フラッシュファイル削除フラグ
     */
    public boolean getDelFlashFile() {
        return delFlashFile;
    }

    /**
     * フラッシュファイル削除フラグを設定する.
     * @param delFlashFile フラッシュファイル削除フラグ
     */
    public void setDelFlashFile(boolean delFlashFile) {
        this.delFlashFile = delFlashFile;
    }

    /**
     * コンパクションフラグを取得する.
     * @return コンパクションフラグ
     */
    public boolean getExecCompaction() {
        return execCompaction;
    }
    /**
     * コンパクションフラグを設定する.
     * @param execCompaction コンパクションフラグ
     */
    public void setExecCompaction(boolean execCompaction) {
        this.execCompaction = execCompaction;
    }

    /**
     * バックアップフラグを取得する.
     * @return バックアップフラグ
     */
    public boolean getExecBackupConfig() {
        return execBackupConfig;
    }

    /**
     * バックアップフラグを設定する.
     * @param execBackupConfig バックアップフラグ
     */
    public void setExecBackupConfig(boolean execBackupConfig) {
        this.execBackupConfig = execBackupConfig;
    }

    /**
     * ダウンロードフラグを取得する.
     * @return ダウンロードフラグ
     */
    public boolean getTransferFiles() {
        return transferFiles;
    }

    /**
     * ダウンロードフラグを設定する.
     * @param transferFiles ダウンロードフラグ
     */
    public void setTransferFiles(boolean transferFiles) {
        this.transferFiles = transferFiles;
    }

    /**
     * ダウンロード後ファイルサイズチェックフラグを取得する.
     * @return ダウンロード後ファイルサイズチェックフラグ
     */
    public boolean getCheckFileSizeAfterDownload() {
        return checkFileSizeAfterDownload;
    }

    /**
     * ダウンロード後ファイルサイズチェックフラグを設定する.
     * @param checkFileSizeAfterDownload ダウンロード後ファイルサイズチェックフラグ
     */
    public void setCheckFileSizeAfterDownload(
                                            boolean checkFileSizeAfterDownload) {
        this.checkFileSizeAfterDownload = checkFileSizeAfterDownload;
    }

    /**
     * REL追加フラグを取得する.
     * @return REL追加フラグ
     */
    public boolean getEnableRel() {
        return enableRel;
    }

    /**
     * REL追加フラグを設定する.
     * @param enableRel REL追加フラグ
     */
    public void setEnableRel(boolean enableRel) {
        this.enableRel = enableRel;
    }

    /**
     * Feature licence設定フラグを取得する.
     * @return Feature licence設定フラグ
     */
    public boolean getEnableFeatureLicense() {
        return enableFeatureLicense;
    }

    /**
     * Feature licence設定フラグを設定する.
     * @param enableFeatureLicense Feature licence設定フラグ
     */
    public void setEnableFeatureLicense(boolean enableFeatureLicense) {
        // Unlike createDefineFromLog, this leaves featureLicenseFile unchanged, so a name can
        // remain while the flag is false.
        this.enableFeatureLicense = enableFeatureLicense;
    }

    /**
     * Feature licenceファイル名を取得する.
     * @return Feature licenceファイル名
     */
    public String getFeatureLicenseFile() {
        return featureLicenseFile;
    }

    /**
     * Feature licenceファイル名を設定する.
     * @param featureLicenseFile Feature licenceファイル名
     */
    public void setFeatureLicenseFile(String featureLicenseFile) {
        this.featureLicenseFile = featureLicenseFile;
    }

    /**
     * ダウンロード終了後リブートフラグを取得する.
     * @return ダウンロード終了後リブートフラグ
     */
    public boolean getRebootAfterDownload() {
        return rebootAfterDownload;
    }

    /**
     * ダウンロード終了後リブートフラグを設定する.
     * @param rebootAfterDownload ダウンロード終了後リブートフラグ
     */
    public void setRebootAfterDownload(boolean rebootAfterDownload) {
        this.rebootAfterDownload = rebootAfterDownload;
    }

    /**
     * 試験後ログ取得フラグを取得する.
     * @return 試験後ログ取得フラグ
     */
    public boolean getAfterLog() {
        return afterLog;
    }

    /**
     * 試験後ログ取得フラグを設定する.
     * @param afterLog 試験後ログ取得フラグ
     */
    public void setAfterLog(boolean afterLog) {
        this.afterLog = afterLog;
    }

    /**
     * 試験前試験後比較フラグを取得する.
     * @return 試験前試験後比較フラグ
     */
    public boolean getCompareLog() {
        return compareLog;
    }

    /**
     * 試験前試験後比較フラグを設定する.
     * @param compareLog 試験前試験後比較フラグ
     */
    public void setCompareLog(boolean compareLog) {
        this.compareLog = compareLog;
    }

    /**
     * エラー発生時終了フラグを取得する.
     * @return エラー発生時終了フラグ
     */
    public boolean getExitOperationOccureError() {
        return exitOperationOccureError;
    }

    /**
     * エラー発生時終了フラグを設定する.
     * @param exitOperationOccureError エラー発生時終了フラグ
     */
    public void setExitOperationOccureError(boolean exitOperationOccureError) {
        this.exitOperationOccureError = exitOperationOccureError;
    }
}
