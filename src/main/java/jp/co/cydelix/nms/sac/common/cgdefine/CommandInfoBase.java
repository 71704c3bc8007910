package jp.co.cydelix.nms.sac.common.cgdefine;

/**
 * コマンドグループ情報の基底クラス
 */
public class CommandInfoBase {

	/** 有効・無効（TRUE:有効　FALSE:無効） */
	boolean use;
	
	/** コンストラクタ */
	public CommandInfoBase() {
		// Every info object starts enabled unless setUse(false) is called.
		this.use = true;
	}
	
	/** 有効・無効（TRUE:有効　FALSE:無効） */
	public boolean getUse() {
		return use;
	}
	/** 有効・無効（TRUE:有効　FALSE:無効） */
	public void setUse(boolean use) {
		this.use = use;
	}
}
