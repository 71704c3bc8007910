package jp.co.cydelix.nms.sac.common.cgdefine;

/**
 * ログ比較情報
 */
public class CompareLogInfo extends CommandInfoBase {

	/**
	 * コンストラクタ
	 */
	public CompareLogInfo() {
	}
	
	/**
	 * コンストラクタ
	 * @param obj
	 */
	public CompareLogInfo(CompareLogInfo obj) {
		
	}
}
