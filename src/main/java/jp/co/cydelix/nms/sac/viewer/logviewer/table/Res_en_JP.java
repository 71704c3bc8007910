package jp.co.cydelix.nms.sac.viewer.logviewer.table;

/**
 * ログデータをビューワに表示するテーブルのリソースクラス(英語.)です.
 *
 */
public class Res_en_JP extends Res {
}
