/*
 * Checks the enabled flags that TaskViewMenuState works out from its inputs: the start state, the
 * tab, whether tasks exist, the execute flag, the log viewer and the trap reload. Each test sets
 * these inputs through setters and change methods, often calls setDefaultState, and then reads the
 * isEnabled getters.
 */
package jp.co.cydelix.nms.sac.viewer.data;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The button and menu states the main window reads after each change. */
class TaskViewMenuStateTest {
    /**
     * Taken from getInstance instead of built here, so each test sets every input it relies on
     * rather than expecting a fresh state, and the job test puts the tab back to 0.
     */
    private final TaskViewMenuState state = TaskViewMenuState.getInstance();

    @Test
    void limitedStartKeepsOnlyUserSetupAndHelp() {
        // Start state 1 alone decides these flags; no tab or task input is set first.
        state.setBtnStateStart(1);
        assertTrue(state.isEnabledMenuSetupUser());
        assertTrue(state.isEnabledMenuSetupBasic());
        assertTrue(state.isEnabledMenuHelpAddLicense());
        assertTrue(state.isEnabledMenuHelpVersion());
        assertFalse(state.isEnabledMenuTask());
        assertFalse(state.isEnabledBtnExecTask());
        assertFalse(state.isEnabledMenuJob());
        assertFalse(state.isEnabledMenuTool());
        assertFalse(state.isEnabledBtnLogView());
        assertFalse(state.isEnabledMenuFileImportTaskDefine());
        assertFalse(state.isEnabledMenuSetupLog());
    }

    @Test
    void taskScreenFollowsTasksExecutionAndLogView() {
        state.setIsExecute(true);
        state.changeStateLogView(true);
        // Tab 0 with start state 0 and no task: a task can be made but not run, and the job menus
        // stay off on this tab.
        state.setTabID(0);
        state.setBtnStateStart(0);
        state.changeBtnStateExistTask(false);
        assertTrue(state.isEnabledMenuTaskNew());
        assertFalse(state.isEnabledMenuTaskExecute());
        assertFalse(state.isEnabledBtnPing());
        assertFalse(state.isEnabledMenuJob());

        state.changeBtnStateExistTask(true);
        assertTrue(state.isEnabledMenuTaskExecute());
        assertTrue(state.isEnabledBtnExecTask());
        assertTrue(state.isEnabledMenuToolTelnet());
        assertTrue(state.isEnabledMenuEditCopy());

        // a run in progress locks the log DB, log setup and config menus
        state.setIsExecute(false);
        // setIsExecute(false) is the run-in-progress case, so the locks apply at once and stay
        // after setDefaultState until setIsExecute(true) is called.
        assertFalse(state.isEnabledMenuLogDBClear());
        assertFalse(state.isEnabledMenuSetupLog());
        assertFalse(state.isEnabledMenuToolCfgCreate());
        state.setDefaultState();
        assertFalse(state.isEnabledMenuLogDBChange());
        state.setIsExecute(true);
        assertTrue(state.isEnabledMenuLogDBChange());

        // an open log viewer disables its button until it closes, across a screen change
        state.changeStateLogView(false);
        state.setDefaultState();
        // changeStateLogView(false) keeps the button off through setDefaultState, and
        // changeStateLogView(true) turns the menu back on.
        assertFalse(state.isEnabledBtnLogView());
        state.changeStateLogView(true);
        state.setDefaultState();
        assertTrue(state.isEnabledMenuLogView());

        // a trap that changed the IPs asks for a reload until the reload is done
        state.changeReloadTrapMenuState(true);
        state.setDefaultState();
        // The reload button stays on through setDefaultState, and only
        // changeReloadTrapMenuState(false) turns it off.
        assertTrue(state.isEnabledBtnReloadTrap());
        state.changeReloadTrapMenuState(false);
        assertFalse(state.isEnabledBtnReloadTrap());
    }

    @Test
    void jobScreenRunsJobsNotTasks() {
        // Tab 1 with existing tasks: job execute and the shared run button are on, while task,
        // copy and ping are off.
        state.setTabID(1);
        state.setBtnStateStart(0);
        state.changeBtnStateExistTask(true);
        assertTrue(state.isEnabledMenuJobExecute());
        assertTrue(state.isEnabledBtnExecTask());
        assertFalse(state.isEnabledMenuTask());
        assertFalse(state.isEnabledMenuEditCopy());
        assertFalse(state.isEnabledBtnPing());
        state.setTabID(0);
    }
}
