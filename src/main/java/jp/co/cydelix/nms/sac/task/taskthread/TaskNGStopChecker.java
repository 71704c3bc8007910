/*
 * Counts NG results process-wide and reports when a configured limit is reached. All fields are
 * static and every counter method locks on the class object, so a single count is shared by every
 * caller. Callers load the limit with setSACTaskSettingData, add one per NG with setNGCountup, and
 * poll isOverNGCount; clearNGCount resets the count to zero.
 */
package jp.co.cydelix.nms.sac.task.taskthread;

import jp.co.cydelix.nms.sac.common.SACTaskSettingData;

public class TaskNGStopChecker {
    static int currentNGCount = 0;
    static int MaxNGCount = -1;
    static boolean useCheckNGStop = false;

    static TaskNGStopChecker stopChecker = null;

    /**
     * コンストラクタ
     */
    private TaskNGStopChecker() {
    }

    /**
     * シングルトン.自分のインスタンスを取得する
     * @return TaskNGStopChecker
     */
    public static TaskNGStopChecker getInstance() {
        // Double-checked creation under the class lock. The instance itself holds no state, since
        // all counters are static.
        if (stopChecker == null) {
            synchronized (TaskNGStopChecker.class) {
                if (stopChecker == null) {
                    stopChecker = new TaskNGStopChecker();
                }
            }
        }

        return stopChecker;
    }

    /**
     * NGが規定数を超えているかをチェックする
     * @return true:規定のNG回数を超えている。false:規定のNG回数には達していない
     */
    public static boolean isOverNGCount() {
        synchronized (TaskNGStopChecker.class) {
            // NGが発生した場合はNGカウントのインクリメントを行っているため
            // NGカウント ≧ NGのしきい値となれば終了すべき
            // NG回数が最大値との比較の実施
            if (useCheckNGStop && (MaxNGCount <= currentNGCount)) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * NGカウントを1つ加える
     */
    public static void setNGCountup() {
        synchronized (TaskNGStopChecker.class) {
            currentNGCount++;
        }
    }

    /**
     * NGカウントをクリアする
     */
    public static void clearNGCount() {
        synchronized (TaskNGStopChecker.class) {
            currentNGCount = 0;
        }
    }

    /**
     * 現在のNG回数を取得する
     * @return NG回数
     */
    public static int getCurrentNGCount() {
        int NgCouunt;

        synchronized (TaskNGStopChecker.class) {
            NgCouunt = currentNGCount;
        }

        return NgCouunt;
    }

    /**
     * Setする対象のdataのNG回数上限を設定する
     * @param data タスクの設定値を持ったデータ
     */
    public static void setSACTaskSettingData(SACTaskSettingData data) {
        synchronized (TaskNGStopChecker.class) {
            // Only the flag and the limit change; the running count is kept, so starting over
            // needs clearNGCount. Passing null data throws NullPointerException.
            useCheckNGStop = data.isUseStopNGCount();
            MaxNGCount = data.getStopNGCount();

        }
    }

    /**
     * NG回数の上限を取得する
     * @return NG回数の上限
     */
    public static int getMaxNGCount(){
        synchronized(TaskNGStopChecker.class){
            return MaxNGCount;
        }

    }

}
