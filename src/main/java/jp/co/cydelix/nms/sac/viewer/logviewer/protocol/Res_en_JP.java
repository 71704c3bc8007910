/*
 * Gives the en_JP locale its own bundle class, which carries the English texts inherited from Res
 * unchanged.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.protocol;

public class Res_en_JP extends Res {
}
