/*
 * English-locale variant of ErrorRes that declares nothing, so it serves the same English
 * messages.
 */
package jp.co.cydelix.nms.sradius.installer;

public class ErrorRes_en extends ErrorRes{}
