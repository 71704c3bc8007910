package jp.co.cydelix.nms.sac.common;

/**
 * クラス概要:
 *  ワークレベルを表す列挙定数。
 *  
 *<BR><BR>
 *補　足:
 *<BR><BR>
 */
public interface WorkLevelInterface {
	
	/**
	 * These lower-case constant names are the text WorkLevelData parses and returns; renaming one
	 * changes that text.
	 */
	public enum SAC_WORK_LEVEL{
		
		/**
		 * スタンダード
		 */
		standard,
		
		/**
		 * デバック
		 */
		debug
	}
	
}
