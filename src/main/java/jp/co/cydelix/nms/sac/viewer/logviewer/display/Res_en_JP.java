package jp.co.cydelix.nms.sac.viewer.logviewer.display;

/**
 * リソースデータ
 */
public class Res_en_JP extends Res {}
