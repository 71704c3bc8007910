/*
 * Receives ConfigActionEvent notifications, with one callback each for adding, applying and
 * removing a schedule.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.util.EventListener;

public interface ConfigActionListener extends EventListener {

    void addAction(ConfigActionEvent event);

    void applyAction(ConfigActionEvent event);

    void removeAction(ConfigActionEvent event);
}
