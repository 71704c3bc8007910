/*
 * Locale variant for en_JP that inherits every entry of Res unchanged.
 */
package jp.co.cydelix.nms.sac.trapreceiver;

public class Res_en_JP extends Res {
	// 各ロケールでのリソース・バンドルにあるデータを格納したObject配列
	// ロケールでのローカライズ対象は"Res"クラスに定義
}
