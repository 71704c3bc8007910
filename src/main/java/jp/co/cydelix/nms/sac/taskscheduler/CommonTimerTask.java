/*
 * Abstract TimerTask base that ties a scheduled run to a mandatory TaskInfo and a list of
 * TaskSchedulerInterface listeners; subclasses supply run and the next execution time.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.util.List;
import java.util.TimerTask;
import java.util.Vector;

abstract class CommonTimerTask extends TimerTask {

    protected List<TaskSchedulerInterface> listeners = null;
    protected TaskInfo taskInfo = null;

    /**
     * A null TaskInfo throws NullPointerException, so every constructed instance holds one.
     */
    protected CommonTimerTask(TaskInfo taskInfo) {
        super();
        if (taskInfo == null) {
            throw new NullPointerException("TaskInfo is null.");
        }
        this.taskInfo = taskInfo;
        this.listeners = new Vector<TaskSchedulerInterface>();
    }

    @Override
    public abstract void run();

    @Override
    public boolean cancel() {
        return super.cancel();
    }

    abstract long getScheduledExecutionTime();

    void addTaskSchedulerInterface(TaskSchedulerInterface l) {
        if (l != null) {
            // Null listeners are ignored; changes lock the Vector itself, the same monitor its own
            // methods use.
            synchronized (listeners) {
                listeners.add(l);
            }
        }
    }

    void removeTaskSchedulerInterface(TaskSchedulerInterface l) {
        if (l != null) {
            synchronized (listeners) {
                listeners.remove(l);
            }
        }
    }
}
