package jp.co.cydelix.nms.sac.logdata;

/**
 * 【クラスの説明】
 * ログデータ表示プログラム用設定クラス<br>
 * DBに関する設定情報を保持
 *
 */
public class DBConfig {

	/* DBの有効／無効状態 */
	private boolean validity = true;

	/* DB名 */
	private String dbName = null;

	/**
	 * コンストラクタ
	 *
	 * @param pValidity DBの有効／無効状態
	 * @param pDBName DB名
	 */
	public DBConfig(boolean pValidity, String pDBName) {
		validity = pValidity;
		dbName = pDBName;
	}

	/**
	 * コピーコンストラクタ
	 *
	 * @param pObj コピー元となるDBConfigオブジェクト
	 */
	public DBConfig(DBConfig pObj) {
		// pObj must not be null. The copy refers to the same name string, which is immutable, so
		// later changes to either object's settings stay separate.
		validity = pObj.isValidity();
		dbName = pObj.getDBName();
	}

	/**
	 * DBの有効／無効状態を設定
	 *
	 * @param validity DBの有効／無効状態
	 */
	public void setValidity(boolean validity) {
		this.validity = validity;
	}

	/**
	 * DBの有効／無効状態を取得
	 *
	 * @return DBの有効／無効状態
	 */
	public boolean isValidity() {
		return validity;
	}

	/**
	 * DB名を設定
	 *
	 * @param dbName DB名
	 */
	public void setDBName(String dbName) {
		this.dbName = dbName;
	}

	/**
	 * DB名を取得
	 *
	 * @return DB名
	 */
	public String getDBName() {
		return dbName;
	}

	/**
	 * デバッグ用<br>
	 * 設定情報を表示
	 *
	 * @param log DBConfigオブジェクト
	 */
	public static void debug(DBConfig log) {
		// log must not be null.
		System.out.println("isValidity() = " + log.isValidity());
		System.out.println("getDBName() = " + log.getDBName());
	}
}
