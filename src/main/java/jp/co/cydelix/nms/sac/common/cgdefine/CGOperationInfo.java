/*
 * Groups the settings for thirteen device operation steps. They run from the pre-login commands
 * through version check, file deletion, compaction, configuration backup, file transfer and its
 * size check, license and feature license setting, reboot, post-login commands and log comparison,
 * to the system name info. No on/off flag is stored here: every getUse and setUse method reads or
 * writes the flag held by the step object currently in its field. Swapping a step object with its
 * setter therefore also swaps the flag. The default constructor fills every field with a fresh
 * step object, and the copy constructor builds each one from the source's.
 */
package jp.co.cydelix.nms.sac.common.cgdefine;

/**
 * <p>CG動作系情報クラス</p>
 *
 */
public class CGOperationInfo {

    /** ログイン前処理 */
    BeforeLogInfo beforeLogInfo = null;

    /** バージョンチェック */
    CheckFileVersionCommandInfo checkFileVersionCommandInfo = null;

    /** ファイル削除 */
    DeleteFileCommandInfo deleteFileCommandInfo = null;

    /** 圧縮機能 */
    CompactionInfo compactionInfo = null;

    /** コンフィグバックアップ */
    BackupConfigCommandInfo backupConfigCommandInfo = null;

    /** ファイル転送 */
    TransferFilesInfo transferFilesInfo = null;

    /** ファイル転送サイズチェック */
    CheckTransferFileSizeInfo checkTransferFileSizeInfo = null;

    /** ライセンスセット */
    SetLicenseInfo setLicenseInfo = null;

    /** 機能ライセンスセット */
    SetFeatureLicenseInfo setFeatureLicenseInfo = null;

    /** 再起動 */
    RebootInfo rebootInfo = null;

    /** ログイン後処理 */
    AfterLogInfo afterLogInfo = null;

    /** ログ比較 */
    CompareLogInfo compareLogInfo = null;

    /** SysName情報 */
    SysNameInfo sysNameInfo = null;

    /**
     * <p>デフォルトコンストラクタ</p>
     * <p>動作系情報のメンバー変数を初期化する</p>
     */
    public CGOperationInfo() {

        // Every field gets a new object here so the flag methods can delegate without a null
        // check; a field later set to null through its setter makes the matching flag methods
        // throw NullPointerException.
        this.beforeLogInfo = new BeforeLogInfo();
        this.checkFileVersionCommandInfo = new CheckFileVersionCommandInfo();
        this.deleteFileCommandInfo = new  DeleteFileCommandInfo();
        this.compactionInfo = new  CompactionInfo();
        this.backupConfigCommandInfo = new BackupConfigCommandInfo();
        this.transferFilesInfo = new TransferFilesInfo();
        this.checkTransferFileSizeInfo = new CheckTransferFileSizeInfo();
        // The license and feature license steps are separate objects, each with its own flag.
        this.setLicenseInfo = new SetLicenseInfo();
        this.setFeatureLicenseInfo = new SetFeatureLicenseInfo();
        this.rebootInfo = new RebootInfo();
        this.afterLogInfo = new AfterLogInfo();
        this.compareLogInfo = new CompareLogInfo();
        // SysNameInfo is created like the others but has no use-flag accessors in this class.
        this.sysNameInfo = new SysNameInfo();
    }

    /**
     * <p>コピーコンストラクタ</p>
     * <p>引数の情報のクローンを作成する</p>
     */
    public CGOperationInfo(CGOperationInfo obj) {

        // This constructor does not run the default one, so every field starts null; with a null
        // source they all stay null and any getUse or setUse call on the result throws
        // NullPointerException.
        if (obj != null) {
            // Each step object is set before its flag is copied: setUseBeforeLog writes into the
            // object now in the field, so reversing the two lines would dereference null.
            this.setBeforeLogInfo(new BeforeLogInfo(obj.getBeforeLogInfo()));
            // BeforeLogInfo's copy constructor carries over only its list, URL and header, so the
            // flag inherited from CommandInfoBase has to be copied here.
            this.setUseBeforeLog(obj.getUseBeforeLog());

            this.setCheckFileVersionCommandInfo(new CheckFileVersionCommandInfo(obj.getCheckFileVersionCommandInfo()));
            this.setUseCheckFileVersion(obj.getUseCheckFileVersion());

            this.setDeleteFileCommandInfo(new DeleteFileCommandInfo(obj.getDeleteFileCommandInfo()));
            this.setUseDeleteFile(obj.getUseDeleteFile());

            this.setCompactionInfo(new CompactionInfo(obj.getCompactionInfo()));
            this.setUseCompaction(obj.getUseCompaction());

            // The backup settings copy shares its HttpHeaderData with the source, as does the
            // BeforeLogInfo copy above, so this copy is not fully independent of the source.
            this.setBackupConfigCommandInfo(new BackupConfigCommandInfo(obj.getBackupConfigCommandInfo()));
            this.setUseBackupConfig(obj.getUseBackupConfig());

            this.setTransferFilesInfo(new TransferFilesInfo(obj.getTransferFilesInfo()));
            this.setUseTransferFiles(obj.getUseTransferFiles());

            this.setCheckTransferFileSizeInfo(new CheckTransferFileSizeInfo(obj.getCheckTransferFileSizeInfo()));
            // Setter and getter names differ for this flag: setUseCheckTransferSize pairs with
            // getUseCheckTransferFileSize.
            this.setUseCheckTransferSize(obj.getUseCheckTransferFileSize());

            this.setSetLicenseInfo(new SetLicenseInfo(obj.getSetLicenseInfo()));
            this.setUseSetLicense(obj.getUseSetLicense());

            this.setSetFeatureLicenseInfo(new SetFeatureLicenseInfo(obj.getSetFeatureLicenseInfo()));
            this.setUseSetFeatureLicense(obj.getUseSetFeatureLicense());

            this.setRebootInfo(new RebootInfo(obj.getRebootInfo()));
            this.setUseReboot(obj.getUseReboot());

            // The AfterLogInfo copy gets its own command Vector; its flag is copied on the next
            // line for the same reason as the pre-login flag.
            this.setAfterLogInfo(new AfterLogInfo(obj.getAfterLogInfo()));
            this.setUseAfterLog(obj.getUseAfterLog());

            this.setCompareLogInfo(new CompareLogInfo(obj.getCompareLogInfo()));
            this.setUseCompareLog(obj.getUseCompareLog());

            // No flag is copied for the system name info, since this class has no use accessor for
            // it.
            this.setSysNameInfo(new SysNameInfo(obj.getSysNameInfo()));
        }
    }

    /**
     * <p>getter</p>
     * <p>ログイン前処理を使用するかどうかを取得する</p>
     *
     * @return ログイン前処理を使用するかどうか
     */
    public boolean getUseBeforeLog() {

        // Throws NullPointerException if beforeLogInfo is null, as happens after copying a null
        // source.
        return this.beforeLogInfo.getUse();
    }

    /**
     * <p>setter</p>
     * <p>ログイン前処理を使用するかどうかを設定する</p>
     *
     * @param useBeforeLog ログイン前処理を使用するかどうか
     */
    public void setUseBeforeLog(boolean useBeforeLog) {

        this.beforeLogInfo.setUse(useBeforeLog);
    }

    /**
     * <p>getter</p>
     * <p>ログイン前処理情報を取得する</p>
     *
     * @return ログイン前処理情報
     */
    public BeforeLogInfo getBeforeLogInfo() {

        // Returns the held object, not a copy; a copy of this class gets a fresh BeforeLogInfo
        // instead.
        return this.beforeLogInfo;
    }

    /**
     * <p>setter</p>
     * <p>ログイン前処理情報を設定する</p>
     *
     * @param beforeLogInfo ログイン前処理情報
     */
    public void setBeforeLogInfo(BeforeLogInfo beforeLogInfo) {

        // The new object's own flag becomes the one getUseBeforeLog reports; the old object is
        // dropped, not merged.
        this.beforeLogInfo = beforeLogInfo;
    }

    /**
     * <p>getter</p>
     * <p>CheckFileVersionを使用するかどうかを取得する</p>
     *
     * @return useCheckFileVersion CheckFileVersionを使用するかどうか
     */
    public boolean getUseCheckFileVersion() {

        // Reads the flag from checkFileVersionCommandInfo, so the value follows whichever object
        // the setter last installed.
        return this.checkFileVersionCommandInfo.getUse();
    }

    /**
     * <p>setter</p>
     * <p>CheckFileVersionを使用するかどうかを設定する</p>
     *
     * @param  useCheckFileVersion CheckFileVersionを使用するかどうか
     */
    public void setUseCheckFileVersion(boolean useCheckFileVersion) {

        // Writes to whatever object is held now, so calling setCheckFileVersionCommandInfo
        // afterwards discards this setting.
        this.checkFileVersionCommandInfo.setUse(useCheckFileVersion);
    }

    /**
     * <p>getter</p>
     * <p>CheckFileVersion情報を取得する</p>
     *
     * @return checkFileVersionCommandInfo CheckFileVersion情報
     */
    public CheckFileVersionCommandInfo getCheckFileVersionCommandInfo() {
        return checkFileVersionCommandInfo;
    }

    /**
     * <p>setter</p>
     * <p>CheckFileVersion情報を設定する</p>
     *
     * @param  checkFileVersionCommandInfo CheckFileVersion情報
     */
    public void setCheckFileVersionCommandInfo(CheckFileVersionCommandInfo checkFileVersionCommandInfo) {
        this.checkFileVersionCommandInfo = checkFileVersionCommandInfo;
    }

    /**
     * <p>getter</p>
     * <p>DeleteFileを使用するかどうかを取得する</p>
     *
     * @return DeleteFileを使用するかどうか
     */
    public boolean getUseDeleteFile() {
        return deleteFileCommandInfo.getUse();
    }

    /**
     * <p>setter</p>
     * <p>DeleteFileを使用するかどうかを設定する</p>
     *
     * @param  useDeleteFile DeleteFileを使用するかどうか
     */
    public void setUseDeleteFile(boolean useDeleteFile) {

        // Changes the flag inside deleteFileCommandInfo, which anyone holding that same object
        // from getDeleteFileCommandInfo also sees.
        this.deleteFileCommandInfo.setUse(useDeleteFile);
    }

    /**
     * <p>getter</p>
     * <p>DeleteFile情報を取得する</p>
     *
     * @return DeleteFile情報
     */
    public DeleteFileCommandInfo getDeleteFileCommandInfo() {
        // Returns the held object itself, so callers can edit the step settings in place.
        return deleteFileCommandInfo;
    }

    /**
     * <p>setter</p>
     * <p>DeleteFile情報を設定する</p>
     *
     * @param  deleteFileCommandInfo DeleteFile情報
     */
    public void setDeleteFileCommandInfo(DeleteFileCommandInfo deleteFileCommandInfo) {
        this.deleteFileCommandInfo = deleteFileCommandInfo;
    }

    /**
     * <p>getter</p>
     * <p>Compactionを使用するかどうかを取得する</p>
     *
     * @return Compactionを使用するかどうか
     */
    public boolean getUseCompaction() {
        return compactionInfo.getUse();
    }

    /**
     * <p>setter</p>
     * <p>Compactionを使用するかどうかを設定する</p>
     *
     * @param  useCompaction Compactionを使用するかどうか
     */
    public void setUseCompaction(boolean useCompaction) {

        // Writes into the compaction object currently held; copies made earlier keep their own
        // flag.
        this.compactionInfo.setUse(useCompaction);
    }

    /**
     * <p>getter</p>
     * <p>Compaction情報を取得する</p>
     *
     * @return Compaction情報
     */
    public CompactionInfo getCompactionInfo() {
        return compactionInfo;
    }

    /**
     * <p>setter</p>
     * <p>Compaction情報を設定する</p>
     *
     * @param compactionInfo Compaction情報
     */
    public void setCompactionInfo(CompactionInfo compactionInfo) {
        // Stores the reference; passing null makes both compaction flag methods throw
        // NullPointerException.
        this.compactionInfo = compactionInfo;
    }

    /**
     * <p>getter</p>
     * <p>BackupConfigを使用するかどうかを取得する</p>
     *
     * @return  useBackupConfig BackupConfigを使用するかどうか
     */
    public boolean getUseBackupConfig() {
        // The backup flag is read from the same object whose settings getBackupConfigCommandInfo
        // returns.
        return backupConfigCommandInfo.getUse();
    }

    /**
     * <p>setter</p>
     * <p>BackupConfigを使用するかどうかを設定する</p>
     *
     * @param  useBackupConfig BackupConfigを使用するかどうか
     */
    public void setUseBackupConfig(boolean useBackupConfig) {

        this.backupConfigCommandInfo.setUse(useBackupConfig);
    }

    /**
     * <p>getter</p>
     * <p>BackupConfig情報を取得する</p>
     *
     * @return backupConfigCommandInfo  BackupConfig情報
     */
    public BackupConfigCommandInfo getBackupConfigCommandInfo() {
        // Returns the live backup settings, including the header object that copies may share.
        return backupConfigCommandInfo;
    }

    /**
     * <p>setter</p>
     * <p>BackupConfig情報を設定する</p>
     *
     * @param  backupConfigCommandInfo  BackupConfig情報
     */
    public void setBackupConfigCommandInfo(BackupConfigCommandInfo backupConfigCommandInfo) {
        this.backupConfigCommandInfo = backupConfigCommandInfo;
    }


    /**
     * <p>getter</p>
     * <p>ファイル転送を使用するかどうかを取得する</p>
     *
     * @return  useTransferFiles ファイル転送を使用するかどうか
     */
    public boolean getUseTransferFiles() {
        // Reads transferFilesInfo's own flag; a transfer object set into two configurations
        // reports the same value in both.
        return transferFilesInfo.getUse();
    }


    /**
     * <p>setter</p>
     * <p>ファイル転送を使用するかどうかを設定する</p>
     *
     * @param  useTransferFiles ファイル転送を使用するかどうか
     */
    public void setUseTransferFiles(boolean useTransferFiles) {

        this.transferFilesInfo.setUse(useTransferFiles);
    }

    /**
     * <p>getter</p>
     * <p>TransferFilesInfo情報を取得する</p>
     *
     * @return transferFilesInfo  TransferFilesInfo情報
     */
    public TransferFilesInfo getTransferFilesInfo() {
        return transferFilesInfo;
    }

    /**
     * <p>setter</p>
     * <p>TransferFilesInfo情報を設定する</p>
     *
     * @param  transferFilesInfo  TransferFilesInfo情報
     */
    public void setTransferFilesInfo(TransferFilesInfo transferFilesInfo) {
        // Replaces the transfer settings and, with them, the flag getUseTransferFiles reports.
        this.transferFilesInfo = transferFilesInfo;
    }


    /**
     * <p>getter</p>
     * <p>ファイル転送のサイズチェックを使用するかどうかを取得する</p>
     *
     * @return  ファイル転送のサイズチェックを使用するかどうか
     */
    public boolean getUseCheckTransferFileSize() {
        // Reads from checkTransferFileSizeInfo; this flag is independent of the transfer flag
        // above.
        return checkTransferFileSizeInfo.getUse();
    }


    /**
     * <p>setter</p>
     * <p>ファイル転送のサイズチェックを使用するかどうかを設定する</p>
     *
     * @param  useCheckTransferFileSize ファイル転送のサイズチェックを使用するかどうか
     */
    public void setUseCheckTransferSize(boolean useCheckTransferFileSize) {

        this.checkTransferFileSizeInfo.setUse(useCheckTransferFileSize);
    }

    /**
     * <p>getter</p>
     * <p>CheckTransferFileSizeInfo情報を取得する</p>
     *
     * @return checkTransferFileSizeInfo  CheckTransferFileSizeInfo情報
     */
    public CheckTransferFileSizeInfo getCheckTransferFileSizeInfo() {
        return checkTransferFileSizeInfo;
    }

    /**
     * <p>setter</p>
     * <p>CheckTransferFileSizeInfo情報を設定する</p>
     *
     * @param  checkTransferFileSizeInfo  CheckTransferFileSizeInfo情報
     */
    public void setCheckTransferFileSizeInfo(CheckTransferFileSizeInfo checkTransferFileSizeInfo) {
        this.checkTransferFileSizeInfo = checkTransferFileSizeInfo;
    }


    /**
     * <p>getter</p>
     * <p>ライセンスセットを行うかどうかを取得する</p>
     *
     * @return useSetLicense ライセンスセットを行うかどうか
     */
    public boolean getUseSetLicense() {
        return setLicenseInfo.getUse();
    }

    /**
     * <p>setter</p>
     * <p>ライセンスセットを行うかどうかを設定する</p>
     *
     * @param  useSetLicense ライセンスセットを行うかどうか
     */
    public void setUseSetLicense(boolean useSetLicense) {

        this.setLicenseInfo.setUse(useSetLicense);
    }

    /**
     * <p>getter</p>
     * <p>ライセンスセット情報を取得する</p>
     *
     * @return setLicenseInfo ライセンスセット情報
     */
    public SetLicenseInfo getSetLicenseInfo() {
        return setLicenseInfo;
    }

    /**
     * <p>setter</p>
     * <p>ライセンスセット情報を設定する</p>
     *
     * @param setLicenseInfo ライセンスセット情報
     */
    public void setSetLicenseInfo(SetLicenseInfo setLicenseInfo) {
        // The new object's own flag takes effect at once; any earlier setUseSetLicense value stays
        // with the replaced object.
        this.setLicenseInfo = setLicenseInfo;
    }

    /**
     * <p>getter</p>
     * <p>機能ライセンスセットを行うかどうかを取得する</p>
     *
     * @return useSetFeatureLicense 機能ライセンスセットを行うかどうか
     */
    public boolean getUseSetFeatureLicense() {
        // Reads the flag from setFeatureLicenseInfo, separate from the license flag read by
        // getUseSetLicense.
        return setFeatureLicenseInfo.getUse();
    }

    /**
     * <p>setter</p>
     * <p>機能ライセンスセットを行うかどうかを設定する</p>
     *
     * @param  useSetFeatureLicense 機能ライセンスセットを行うかどうか
     */
    public void setUseSetFeatureLicense(boolean useSetFeatureLicense) {

        this.setFeatureLicenseInfo.setUse(useSetFeatureLicense);
    }

    /**
     * <p>getter</p>
     * <p>SetFeatureLicenseInfo情報を取得する</p>
     *
     * @return setFeatureLicenseInfo  SetFeatureLicenseInfo情報
     */
    public SetFeatureLicenseInfo getSetFeatureLicenseInfo() {
        return setFeatureLicenseInfo;
    }

    /**
     * <p>setter</p>
     * <p>SetFeatureLicenseInfo情報を設定する</p>
     *
     * @param  setFeatureLicenseInfo  SetFeatureLicenseInfo情報
     */
    public void setSetFeatureLicenseInfo(SetFeatureLicenseInfo setFeatureLicenseInfo) {
        this.setFeatureLicenseInfo = setFeatureLicenseInfo;
    }

    /**
     * <p>getter</p>
     * <p>再起動を使用するかどうかを取得する</p>
     *
     * @return 再起動を使用するかどうか
     */
    public boolean getUseReboot() {
        return this.rebootInfo.getUse();
    }


    /**
     * <p>setter</p>
     * <p>再起動を使用するかどうかを設定する</p>
     *
     * @param useReboot 再起動を使用するかどうか
     */
    public void setUseReboot(boolean useReboot) {
        // The reboot flag lives in rebootInfo, so replacing rebootInfo later also changes what
        // getUseReboot returns.
        this.rebootInfo.setUse(useReboot);
    }

    /**
     * <p>getter</p>
     * <p>再起動情報を取得する</p>
     *
     * @return 再起動情報
     */
    public RebootInfo getRebootInfo() {
        return rebootInfo;
    }

    /**
     * <p>setter</p>
     * <p>再起動情報を設定する</p>
     *
     * @param  rebootInfo 再起動情報
     */
    public void setRebootInfo(RebootInfo rebootInfo) {
        // Replaces the reboot step; nothing here copies the old object's flag into the new one.
        this.rebootInfo = rebootInfo;
    }

    /**
     * <p>getter</p>
     * <p>ログイン後処理を使用するかどうかを取得する</p>
     *
     * @return ログイン後処理を使用するかどうか
     */
    public boolean getUseAfterLog() {
        return this.afterLogInfo.getUse();
    }


    /**
     * <p>setter</p>
     * <p>ログイン後処理を使用するかどうかを設定する</p>
     *
     * @param useAfterLog ログイン後処理を使用するかどうか
     */
    public void setUseAfterLog(boolean useAfterLog) {
        this.afterLogInfo.setUse(useAfterLog);
    }

    /**
     * <p>getter</p>
     * <p>ログイン後処理情報を取得する</p>
     *
     * @return afterLogInfo ログイン後処理情報
     */
    public AfterLogInfo getAfterLogInfo() {
        // Returns the held object; commands added to it through addAfterLogCommand change this
        // configuration directly.
        return afterLogInfo;
    }

    /**
     * <p>setter</p>
     * <p>ログイン後処理情報を設定する</p>
     *
     * @param afterLogInfo ログイン後処理情報
     */
    public void setAfterLogInfo(AfterLogInfo afterLogInfo) {

        this.afterLogInfo = afterLogInfo;
    }

    /**
     * <p>getter</p>
     * <p>CompareLogを使用するかどうかを取得する</p>
     *
     * @return  useCompareLog CompareLogを使用するかどうか
     */
    public boolean getUseCompareLog() {
        return this.compareLogInfo.getUse();
    }

    /**
     * <p>setter</p>
     * <p>CompareLogを使用するかどうかを設定する</p>
     *
     * @param  useCompareLog CompareLogを使用するかどうか
     */
    public void setUseCompareLog(boolean useCompareLog) {
        // Writes into the held compareLogInfo; throws NullPointerException if that field is null.
        this.compareLogInfo.setUse(useCompareLog);
    }

    /**
     * <p>getter</p>
     * <p>compareLogInfoを取得する</p>
     *
     * @return  compareLogInfo CompareLogInfo
     */
    public CompareLogInfo getCompareLogInfo() {
        return compareLogInfo;
    }

    /**
     * <p>setter</p>
     * <p>compareLogInfoを設定する</p>
     *
     * @param  compareLogInfo CompareLogInfo
     */
    public void setCompareLogInfo(CompareLogInfo compareLogInfo) {

        // Stores the reference unchanged; the compare flag then comes from this object.
        this.compareLogInfo = compareLogInfo;
    }

    /**
     * <p>getter</p>
     * <p>SysNameInfoを取得する</p>
     *
     * @return  SysNameInfo
     */
    public SysNameInfo getSysNameInfo() {
        return sysNameInfo;
    }

    /**
     * <p>setter</p>
     * <p>SysNameInfoを設定する</p>
     *
     * @param  sysNameInfo SysNameInfo
     */
    public void setSysNameInfo(SysNameInfo sysNameInfo) {

        // Stored by reference with no copy; no flag accessor depends on it, so null here affects
        // only callers of getSysNameInfo.
        this.sysNameInfo = sysNameInfo;
    }
}
