package jp.co.cydelix.nms.sac.logdata;

/**
 * 【クラスの説明】
 * ログデータ表示プログラム用設定クラス<br>
 * ログファイルエクスポートに関する設定情報を保持
 *
 */
public class ExportConfig {

	/* 保存ファイル形式 */
	public static int CSV = 0;
	/**
	 * Format codes 0 to 3 are stored in fileType as a plain int. setFileType does not check that a
	 * value is one of them.
	 */
	public static int TSV = 1;
	public static int XML = 2;
	public static int HTML = 3;

	/* 保存ファイル形式 */
	private int fileType = CSV;

	/* 保存ファイル名 */
	private String filename = null;

	/* 詳細ログを含むかを表すフラグ */
	private boolean bDetailLog = false;

	/* 保存ファイル形式（デフォルト保存用） */
	private int defaultFileType = CSV;

	/* 保存ファイル名（デフォルト保存用） */
	private String defaultFilename = null;

	/* 詳細ログを含むかを表すフラグ（デフォルト保存用） */
	private boolean bDefaultDetailLog = false;

	/**
	 * 保存ファイル形式を設定
	 *
	 * @param fileType 保存ファイル形式
	 */
	public void setFileType(int fileType) {
		this.fileType = fileType;
	}

	/**
	 * 保存ファイル形式を取得
	 *
	 * @return 保存ファイル形式
	 */
	public int getFileType() {
		return fileType;
	}

	/**
	 * 保存ファイル名を設定
	 *
	 * @param filename 保存ファイル名
	 */
	public void setFilename(String filename) {
		this.filename = filename;
	}

	/**
	 * 保存ファイル名を取得
	 *
	 * @return 保存ファイル名
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * 詳細ログを含むか否かを設定
	 *
	 * @param bFalg 詳細ログを含むか否か
	 */
	public void setDetailLog(boolean bFalg) {
		this.bDetailLog = bFalg;
	}

	/**
	 * 詳細ログを含むか否かを取得
	 *
	 * @return 詳細ログを含むか否か
	 */
	public boolean isDetailLog() {
		return bDetailLog;
	}

	/**
	 * 保存ファイル形式をデフォルトで設定
	 *
	 * @param fileType 保存ファイル形式
	 */
	private void setDefaultFileType(int fileType) {
		this.defaultFileType = fileType;
	}

	/**
	 * 保存ファイル名をデフォルトで設定
	 *
	 * @param filename 保存ファイル名
	 */
	private void setDefaultFilename(String filename) {
		this.defaultFilename = filename;
	}

	/**
	 * 詳細ログを含むか否かをデフォルト設定
	 *
	 * @param bFalg 詳細ログを含むか否か
	 */
	private void setDefaultDetailLog(boolean bFalg) {
		this.bDefaultDetailLog = bFalg;
	}

	/**
	 * 【OKボタン押下時の処理】<br>
	 * 現在保持している設定情報をデフォルトへ保存
	 *
	 */
	public void ok() {
		// Takes a snapshot of the current values for cancel(). A null filename is saved as it is.
		setDefaultFileType(fileType);
		setDefaultFilename(filename);
		setDefaultDetailLog(bDetailLog);
	}

	/**
	 * 【キャンセルボタン押下時の処理】<br>
	 * データを直前の設定情報（デフォルト値）に戻す
	 *
	 */
	public void cancel() {
		// Restores the last snapshot taken by ok(). Before any ok(), this means CSV, a null
		// filename and no detail log.
		setFileType(defaultFileType);
		setFilename(defaultFilename);
		setDetailLog(bDefaultDetailLog);
	}
}
