package jp.co.cydelix.nms.sac.logdata;

/**
 * 【クラスの説明】
 * ログデータ表示プログラム用設定クラス<br>
 * ログ表示に関する設定情報を保持
 *
 */
public class DisplayConfig {

	/* ログ表示項目のインデックス */
	public static final int INDEX_DATE = 0;
	/**
	 * Each INDEX_ constant is a position in itemFlag, from 0 to 17. itemFlag has exactly 18
	 * entries, and its initial values match the field defaults: the first six items are on and the
	 * rest are off. A new item needs a new index, a new array slot and a matching pair of setters.
	 */
	public static final int INDEX_TASKNAME = 1;
	public static final int INDEX_IPADDRESS = 2;
	public static final int INDEX_MACHINENAME = 3;
	public static final int INDEX_MESSAGE = 4;
	public static final int INDEX_USERNAME = 5;
	public static final int INDEX_PING = 6;
	public static final int INDEX_BEFORE_LOG = 7;
	public static final int INDEX_VERSION = 8;
	public static final int INDEX_FILE_REMOVE = 9;
	public static final int INDEX_COMPACTION = 10;
	public static final int INDEX_BACKUP = 11;
	public static final int INDEX_TRANSMIT = 12;
	public static final int INDEX_SIZE = 13;
	public static final int INDEX_LICENSE = 14;
	public static final int INDEX_REBOOT = 15;
	public static final int INDEX_AFTER_LOG = 16;
	public static final int INDEX_COMPARE_LOG = 17;

	/** ログフィルタ設定項目 */
	private LogFilterConfig filter = null;

	/** 日付 */
	private boolean bDate = true;

	/** タスク状態 */
	private boolean bTaskname = true;

	/** IPアドレス */
	private boolean bIpAddress = true;

	/** マシン名 */
	private boolean bMachinename = true;

	/** メッセージ */
	private boolean bMessage = true;

	/** ユーザ名 */
	private boolean bUsername = true;

	/** 疎通確認待機時間 */
	private boolean bPing = false;

	/** 作業前ログ取得時間 */
	private boolean bBeforeLog = false;

	/** ファームウェアバージョン確認時間 */
	private boolean bVersionCheck = false;

	/** ファイル削除 */
	private boolean bFileRemove = false;

	/** コンパクション時間 */
	private boolean bCompaction = false;

	/** バックアップ */
	private boolean bBackup = false;

	/** ログ転送 */
	private boolean bTransmit = false;

	/** ログ容量確認 */
	private boolean bSizeCheck = false;

	/** 適切なアライアンスライセンス適用 */
	private boolean bLicense = false;

	/** 装置再起動 */
	private boolean bReboot = false;

	/** 作業後ログ取得時間 */
	private boolean bAfterLog = false;

	/** 作業前後のログ比較 */
	private boolean bCompareLog = false;

	/** 日付（デフォルト保存用） */
	private boolean bDefaultDate = true;

	/** タスク状態（デフォルト保存用） */
	private boolean bDefaultTaskname = true;

	/** IPアドレス（デフォルト保存用） */
	private boolean bDefaultIpAddress = true;

	/** マシン名（デフォルト保存用） */
	private boolean bDefaultMachinename = true;

	/** メッセージ（デフォルト保存用） */
	private boolean bDefaultMessage = true;

	/** ユーザ名（デフォルト保存用） */
	private boolean bDefaultUsername = true;

	/** 疎通確認待機時間（デフォルト保存用） */
	private boolean bDefaultPing = false;

	/** 作業前ログ取得時間（デフォルト保存用） */
	private boolean bDefaultBeforeLog = false;

	/** ファームウェアバージョン確認時間（デフォルト保存用） */
	private boolean bDefaultVersionCheck = false;

	/** ファイル削除（デフォルト保存用） */
	private boolean bDefaultFileRemove = false;

	/** コンパクション時間（デフォルト保存用） */
	private boolean bDefaultCompaction = false;

	/** バックアップ（デフォルト保存用） */
	private boolean bDefaultBackup = false;

	/** ログ転送（デフォルト保存用） */
	private boolean bDefaultTransmit = false;

	/** ログ容量確認（デフォルト保存用） */
	private boolean bDefaultSizeCheck = false;

	/** 適切なアライアンスライセンス適用（デフォルト保存用） */
	private boolean bDefaultLicense = false;

	/** 装置再起動（デフォルト保存用） */
	private boolean bDefaultReboot = false;

	/** 作業後ログ取得時間（デフォルト保存用） */
	private boolean bDefaultAfterLog = false;

	/** 作業前後のログ比較（デフォルト保存用） */
	private boolean bDefaultCompareLog = false;

	/** ログ表示項目（一括設定用） */
	private boolean[] itemFlag = new boolean[]{true, true, true, true, true, true,
			false, false, false, false, false, false, false, false, false, false, false, false};

	/**
	 * コンストラクタ
	 */
	public DisplayConfig() {
		// filter starts out non-null here. setFilterLogConfig may later replace it with null,
		// which is why ok() and cancel() check it before use.
		filter = new LogFilterConfig();
	}

	/**
	 * ログフィルタ設定を設定
	 *
	 * @param filter ログフィルタ設定
	 */
	public void setFilterLogConfig(LogFilterConfig filter) {
		this.filter = filter;
	}

	/**
	 * ログフィルタ設定を取得
	 *
	 * @return ログフィルタ設定
	 */
	public LogFilterConfig getFilterLogConfig() {
		return filter;
	}

	/**
	 * ログ表示項目の状態を取得
	 *
	 * @return ログ表示項目の状態
	 */
	public boolean[] getItemFlag() {
		// Returns the array itself, not a copy. Writes by the caller change this object's item
		// flags directly, without touching the matching boolean fields. Each entry mirrors the
		// boolean at the same INDEX_ position only while changes go through the setters below.
		return itemFlag;
	}

	/**
	 * 日付の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setDate(boolean bFlag) {
		this.bDate = bFlag;
		// The boolean field and itemFlag are written together so both views stay equal. Every
		// setter below follows this pattern.
		this.itemFlag[INDEX_DATE] = bFlag;
	}

	/**
	 * 日付の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isDate() {
		return bDate;
	}

	/**
	 * タスク状態の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setTaskname(boolean bFlag) {
		this.bTaskname = bFlag;
		this.itemFlag[INDEX_TASKNAME] = bFlag;
	}

	/**
	 * タスク状態の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isTaskname() {
		return bTaskname;
	}

	/**
	 * IPアドレスの設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setIpAddress(boolean bFlag) {
		this.bIpAddress = bFlag;
		this.itemFlag[INDEX_IPADDRESS] = bFlag;
	}

	/**
	 * IPアドレスの設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isIpAddress() {
		return bIpAddress;
	}

	/**
	 * マシン名の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setMachinename(boolean bFlag) {
		this.bMachinename = bFlag;
		this.itemFlag[INDEX_MACHINENAME] = bFlag;
	}

	/**
	 * マシン名の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isMachinename() {
		return bMachinename;
	}

	/**
	 * メッセージの設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setMessage(boolean bFlag) {
		this.bMessage = bFlag;
		this.itemFlag[INDEX_MESSAGE] = bFlag;
	}

	/**
	 * メッセージの設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isMessage() {
		return bMessage;
	}

	/**
	 * ユーザ名の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setUsername(boolean bFlag) {
		this.bUsername = bFlag;
		this.itemFlag[INDEX_USERNAME] = bFlag;
	}

	/**
	 * ユーザ名の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isUsername() {
		return bUsername;
	}

	/**
	 * 疎通確認待機時間の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setPing(boolean bFlag) {
		this.bPing = bFlag;
		this.itemFlag[INDEX_PING] = bFlag;
	}

	/**
	 * 疎通確認待機時間の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isPing() {
		return bPing;
	}

	/**
	 * 作業前ログ取得時間の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setBeforeLog(boolean bFlag) {
		this.bBeforeLog = bFlag;
		this.itemFlag[INDEX_BEFORE_LOG] = bFlag;
	}

	/**
	 * 作業前ログ取得時間の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isBeforeLog() {
		return bBeforeLog;
	}

	/**
	 * ファームウェアバージョン確認時間の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setVersionCheck(boolean bFlag) {
		this.bVersionCheck = bFlag;
		this.itemFlag[INDEX_VERSION] = bFlag;
	}

	/**
	 * ファームウェアバージョン確認時間の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isVersionCheck() {
		return bVersionCheck;
	}

	/**
	 * ファイル削除の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setFileRemove(boolean bFlag) {
		this.bFileRemove = bFlag;
		this.itemFlag[INDEX_FILE_REMOVE] = bFlag;
	}

	/**
	 * ファイル削除の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isFileRemove() {
		return bFileRemove;
	}

	/**
	 * コンパクション時間の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setCompaction(boolean bFlag) {
		this.bCompaction = bFlag;
		this.itemFlag[INDEX_COMPACTION] = bFlag;
	}

	/**
	 * コンパクション時間の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isCompaction() {
		return bCompaction;
	}

	/**
	 * バックアップの設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setBackup(boolean bFlag) {
		this.bBackup = bFlag;
		this.itemFlag[INDEX_BACKUP] = bFlag;
	}

	/**
	 * バックアップの設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isBackup() {
		return bBackup;
	}

	/**
	 * ログ転送の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setTransmit(boolean bFlag) {
		this.bTransmit = bFlag;
		this.itemFlag[INDEX_TRANSMIT] = bFlag;
	}

	/**
	 * ログ転送の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isTransmit() {
		return bTransmit;
	}

	/**
	 * ログ容量確認の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setSizeCheck(boolean bFlag) {
		this.bSizeCheck = bFlag;
		this.itemFlag[INDEX_SIZE] = bFlag;
	}

	/**
	 * ログ容量確認の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isSizeCheck() {
		return bSizeCheck;
	}

	/**
	 * 適切なアライアンスライセンス適用の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setLicense(boolean bFlag) {
		this.bLicense = bFlag;
		this.itemFlag[INDEX_LICENSE] = bFlag;
	}

	/**
	 * 適切なアライアンスライセンス適用の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isLicense() {
		return bLicense;
	}

	/**
	 * 装置再起動の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setReboot(boolean bFlag) {
		this.bReboot = bFlag;
		this.itemFlag[INDEX_REBOOT] = bFlag;
	}

	/**
	 * 装置再起動の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isReboot() {
		return bReboot;
	}

	/**
	 * 作業後ログ取得時間の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setAfterLog(boolean bFlag) {
		this.bAfterLog = bFlag;
		this.itemFlag[INDEX_AFTER_LOG] = bFlag;
	}

	/**
	 * 作業後ログ取得時間の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isAfterLog() {
		return bAfterLog;
	}

	/**
	 * 作業前後のログ比較の設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	public void setCompareLog(boolean bFlag) {
		this.bCompareLog = bFlag;
		this.itemFlag[INDEX_COMPARE_LOG] = bFlag;
	}

	/**
	 * 作業前後のログ比較の設定フラグを取得
	 *
	 * @return 設定されている内容
	 */
	public boolean isCompareLog() {
		return bCompareLog;
	}

	/**
	 * 日付のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultDate(boolean bFlag) {
		this.bDefaultDate = bFlag;
		// Also writes itemFlag. ok() passes the current value, so the array keeps showing the
		// current flags rather than the old defaults.
		this.itemFlag[INDEX_DATE] = bFlag;
	}

	/**
	 * タスク状態のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultTaskname(boolean bFlag) {
		this.bDefaultTaskname = bFlag;
		this.itemFlag[INDEX_TASKNAME] = bFlag;
	}

	/**
	 * IPアドレスのデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultIpAddress(boolean bFlag) {
		this.bDefaultIpAddress = bFlag;
		this.itemFlag[INDEX_IPADDRESS] = bFlag;
	}

	/**
	 * メッセージのデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultMessage(boolean bFlag) {
		this.bDefaultMessage = bFlag;
		this.itemFlag[INDEX_MESSAGE] = bFlag;
	}

	/**
	 * ユーザ名のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultUsername(boolean bFlag) {
		this.bDefaultUsername = bFlag;
		this.itemFlag[INDEX_USERNAME] = bFlag;
	}

	/**
	 * マシン名のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultMachinename(boolean bFlag) {
		this.bDefaultMachinename = bFlag;
		this.itemFlag[INDEX_MACHINENAME] = bFlag;
	}

	/**
	 * 疎通確認待機時間のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultPing(boolean bFlag) {
		this.bDefaultPing = bFlag;
		this.itemFlag[INDEX_PING] = bFlag;
	}

	/**
	 * 作業前ログ取得時間のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultBeforeLog(boolean bFlag) {
		this.bDefaultBeforeLog = bFlag;
		this.itemFlag[INDEX_BEFORE_LOG] = bFlag;
	}

	/**
	 * ファームウェアバージョン確認時間のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultVersionCheck(boolean bFlag) {
		this.bDefaultVersionCheck = bFlag;
		this.itemFlag[INDEX_VERSION] = bFlag;
	}

	/**
	 * ファイル削除のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultFileRemove(boolean bFlag) {
		this.bDefaultFileRemove = bFlag;
		this.itemFlag[INDEX_FILE_REMOVE] = bFlag;
	}

	/**
	 * コンパクション時間のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultCompaction(boolean bFlag) {
		this.bDefaultCompaction = bFlag;
		this.itemFlag[INDEX_COMPACTION] = bFlag;
	}

	/**
	 * バックアップのデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultBackup(boolean bFlag) {
		this.bDefaultBackup = bFlag;
		this.itemFlag[INDEX_BACKUP] = bFlag;
	}

	/**
	 * ログ転送のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultTransmit(boolean bFlag) {
		this.bDefaultTransmit = bFlag;
		this.itemFlag[INDEX_TRANSMIT] = bFlag;
	}

	/**
	 * ログ容量確認のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultSizeCheck(boolean bFlag) {
		this.bDefaultSizeCheck = bFlag;
		this.itemFlag[INDEX_SIZE] = bFlag;
	}

	/**
	 * 適切なアライアンスライセンス適用のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultLicense(boolean bFlag) {
		this.bDefaultLicense = bFlag;
		this.itemFlag[INDEX_LICENSE] = bFlag;
	}

	/**
	 * 装置再起動のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultReboot(boolean bFlag) {
		this.bDefaultReboot = bFlag;
		this.itemFlag[INDEX_REBOOT] = bFlag;
	}

	/**
	 * 作業後ログ取得時間のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultAfterLog(boolean bFlag) {
		this.bDefaultAfterLog = bFlag;
		this.itemFlag[INDEX_AFTER_LOG] = bFlag;
	}

	/**
	 * 作業前後のログ比較のデフォルト設定フラグを設定
	 *
	 * @param bFlag 設定される内容
	 */
	private void setDefaultCompareLog(boolean bFlag) {
		this.bDefaultCompareLog = bFlag;
		this.itemFlag[INDEX_COMPARE_LOG] = bFlag;
	}

	/**
	 * 【OKボタン押下時の処理】<br>
	 * 現在保持している設定情報をデフォルトへ保存
	 *
	 */
	public void ok() {
		// The filter settings are committed first and independently. A null filter is skipped, and
		// the display flags are still saved.
		if (filter != null) {
			filter.ok();
		}
		// Copies each current flag into its default. Because the value passed is the current one,
		// itemFlag ends up unchanged. Example: after setPing(true) and then ok(), bDefaultPing and
		// itemFlag[INDEX_PING] are both true, and a later cancel() keeps Ping on.
		setDefaultDate(bDate);
		setDefaultTaskname(bTaskname);
		setDefaultIpAddress(bIpAddress);
		setDefaultMachinename(bMachinename);
		setDefaultMessage(bMessage);
		setDefaultUsername(bUsername);
		setDefaultPing(bPing);
		setDefaultBeforeLog(bBeforeLog);
		setDefaultVersionCheck(bVersionCheck);
		setDefaultFileRemove(bFileRemove);
		setDefaultCompaction(bCompaction);
		setDefaultBackup(bBackup);
		setDefaultTransmit(bTransmit);
		setDefaultSizeCheck(bSizeCheck);
		setDefaultLicense(bLicense);
		setDefaultReboot(bReboot);
		setDefaultAfterLog(bAfterLog);
		setDefaultCompareLog(bCompareLog);
	}

	/**
	 * 【キャンセルボタン押下時の処理】<br>
	 * データを直前の設定情報（デフォルト値）に戻す
	 *
	 */
	public void cancel() {
		// The filter settings are rolled back first. A null filter is skipped, and the display
		// flags are still restored.
		if (filter != null) {
			filter.cancel();
		}
		// Restores through the public setters so itemFlag follows the restored values. The
		// defaults start out equal to the initial flags, so cancel() before any ok() brings back
		// the first six items on and the rest off.
		setDate(bDefaultDate);
		setTaskname(bDefaultTaskname);
		setIpAddress(bDefaultIpAddress);
		setMachinename(bDefaultMachinename);
		setMessage(bDefaultMessage);
		setUsername(bDefaultUsername);
		setPing(bDefaultPing);
		setBeforeLog(bDefaultBeforeLog);
		setVersionCheck(bDefaultVersionCheck);
		setFileRemove(bDefaultFileRemove);
		setCompaction(bDefaultCompaction);
		setBackup(bDefaultBackup);
		setTransmit(bDefaultTransmit);
		setSizeCheck(bDefaultSizeCheck);
		setLicense(bDefaultLicense);
		setReboot(bDefaultReboot);
		setAfterLog(bDefaultAfterLog);
		setCompareLog(bDefaultCompareLog);
	}
}
