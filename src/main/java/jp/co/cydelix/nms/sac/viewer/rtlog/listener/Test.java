/*
 * Declares an empty public class that has no fields or methods of its own.
 */
package jp.co.cydelix.nms.sac.viewer.rtlog.listener;

public class Test {
}
