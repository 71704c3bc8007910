/*
 * Declares an empty public class with no fields or methods.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

public class Test {
}
