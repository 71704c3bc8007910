package jp.co.cydelix.nms.sac.taskscheduler;

import java.util.EventObject;

/**
 * タスク名アクションイベント
 *
 * Carries the task or job name chosen in TaskNameDialog.
 */
public class TaskNameActionEvent extends EventObject {

	private String taskName = null;

	public TaskNameActionEvent(Object source, String taskName) {
		super(source);
		this.taskName = taskName;
	}

	public String getTaskName() {
		return taskName;
	}
}
