/*
 * Declares an empty subclass of Res that adds no members and inherits everything unchanged.
 */
package jp.co.cydelix.nms.vista.tools;

public class Res_en_JP extends Res {

}
