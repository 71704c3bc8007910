/*
 * English message table for the execution-thread package, served through Java's
 * ListResourceBundle. The base class builds its key lookup from the rows returned by getContents.
 * SACJobThread loads this bundle by class name and formats the JobErrorTaskName text with
 * MessageFormat, where {0} receives the failing task names.
 */
package jp.co.cydelix.nms.sac.execthread;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {

	/**
	 * Each row is a key followed by its English text, and the keys match those in Res_ja.
	 */
	static final Object[][] contents = new String[][] { 
		{"ExecManagerThread.Error.DuplicateTask","Duplicate Task"},
		{"ExecManagerThread.Error.TaskMaxCount","Over Executing Task Number"},
		{"ExecManagerThread.Error.StatusViewerStartFailed","Status View Failed Start."},
		{"ExecManagerThread.Error.NotFoundNGKey","Engine.Error.NotFoundNG"},
		{"ExecManagerThread.Error.TaskMaxNumber","The number of the maximum execution of a task was exceeded. Starting of a task is ended."},
		{"ExecManagerThread.Error.DuplicateTask","The task of a same name is already started. Starting of a task is ended."},
		{"ExecManagerThread.Error.StartStatusView","Starting of a status view went wrong. Starting of a task is ended."},
		{"ExecManagerThread.Error.JobErrorTaskName","Task of Job error: {0}"},
	};

	public Object[][] getContents() {
		return contents;
	}
}
