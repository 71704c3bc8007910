package jp.co.cydelix.nms.sac.definedata;

/**
 *
 * 定型データ保持クラスの基底クラスの定義
 *
 */
public interface SACDefineDataBaseInterface {

	/**
	 * 定型文プロファイルの名称を取得する。
	 *
	 * @return プロファイル名
	 */
	public String getDefineName();
}
