/*
 * Inherits the English labels of Res unchanged for the en_JP locale.
 */
package jp.co.cydelix.nms.sac.taskscheduler.calendar;

public class Res_en_JP extends Res {
}
