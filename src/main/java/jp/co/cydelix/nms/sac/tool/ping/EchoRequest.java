package jp.co.cydelix.nms.sac.tool.ping;

/**
 * 死活監視I/F
 */
public interface EchoRequest {

	/**
	 * 死活監視実行メソッド
	 */
	public boolean execute();
	
	/**
	 * 死活監視結果取得
	 */
	public String getMessage();
}
