/*
 * Empty subclass, so an en_JP locale gets the English table from Res.
 */
package jp.co.cydelix.nms.sac.viewer.logviewer.export;

public class Res_en_JP extends Res {
}
