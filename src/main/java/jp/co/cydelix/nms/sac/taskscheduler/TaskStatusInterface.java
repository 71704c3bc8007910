/*
 * Integer task status codes; the table model checks ERROR to supply a default ending message.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

public interface TaskStatusInterface {

    /** Task正常終了 */
    public static final int COMPLETED = 0;

    /** Task実行中 */
    public static final int EXECUTING = 1;

    /** Task異常終了 */
    public static final int ERROR = 2;

    /** Task待機中 */
    public static final int WAITING = 3;

}
