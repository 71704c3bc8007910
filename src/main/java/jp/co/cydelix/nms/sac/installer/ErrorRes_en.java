/*
 * Empty English bundle that inherits every message from ErrorRes.
 */
package jp.co.cydelix.nms.sac.installer;

public class ErrorRes_en extends ErrorRes {
}
