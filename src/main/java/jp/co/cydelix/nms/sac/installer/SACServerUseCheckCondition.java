/*
 * Decides a wizard condition from the PathFlag system property. The condition is true only when
 * that property reads "true", ignoring case. It is false when the property is missing, holds any
 * other text, or when reading it throws.
 */
package jp.co.cydelix.nms.sac.installer;

import com.installshield.product.ProductBeanCondition;
import com.installshield.product.ProductBuilderSupport;

/**
 * SACServerUseCheckCondition.java
 *
 * サーバ利用をしているかどうかの条件判断
 */
public class SACServerUseCheckCondition extends ProductBeanCondition {

	/**
	 * 条件判定を行う
	 *
	 * @return 判定結果
	 */
	public boolean evaluateTrueCondition() {

		boolean result = false;

		try {
			// PathFlagプロパティからサーバ利用をしているかどうかを判断する
			String pathflagStr = System.getProperty("PathFlag");
			// new Boolean(null) yields false, so an unset PathFlag leaves the result false; for
			// example "TRUE" gives true and "yes" gives false.
			result = new Boolean(pathflagStr).booleanValue();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * ぺージ移動履歴に出力する文字列の設定
	 *
	 * @return 文字列
	 */
	public String defaultName() {
		return "Server Use Condition";
	}

	/**
	 * ぺージ移動履歴に出力する説明文の設定
	 *
	 * @return 説明文字列
	 */
	public String describe() {
		return "Server Use Check";
	}

	/**
	 * 環境情報の取得のためのクラスを組み込む
	 *
	 * @param support サービス
	 */
	public void build(ProductBuilderSupport support) {
		try {
			// Registers GetResolveString with the build support; a failure here is only printed,
			// and the build goes on.
			support.putClass("jp.co.cydelix.nms.sac.installer.GetResolveString");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
