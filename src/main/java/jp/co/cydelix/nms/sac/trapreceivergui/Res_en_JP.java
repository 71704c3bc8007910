/*
 * Empty subclass, so the en_JP locale resolves to Res's English strings.
 */
package jp.co.cydelix.nms.sac.trapreceivergui;

public class Res_en_JP extends Res {}
