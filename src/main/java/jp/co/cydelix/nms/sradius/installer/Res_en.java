/*
 * English variant of the Res bundle; it declares nothing and inherits every entry from Res.
 */
package jp.co.cydelix.nms.sradius.installer;

public class Res_en extends Res{}
