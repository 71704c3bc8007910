package jp.co.cydelix.nms.sac.viewer.logviewer;

/**
 * リソースバンドルクラス.<br />
 *
 */
public class Res_en_JP extends Res {
    
}
