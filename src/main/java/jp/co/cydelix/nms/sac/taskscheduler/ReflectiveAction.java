/*
 * Single shared listener for Swing action and change events that uses the event source as the key
 * into an ActionManager, so registering a component with put makes its events trigger the stored
 * reflective call.
 */
package jp.co.cydelix.nms.sac.taskscheduler;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ReflectiveAction implements ActionListener, ChangeListener {

    private ActionManager manager = new ActionManager();
    /**
     * Eager singleton; all callers share one ActionManager, so clear removes every component's
     * registration at once.
     */
    private static ReflectiveAction rAction = new ReflectiveAction();

    private ReflectiveAction() {
    }

    static ReflectiveAction getInstance() {
        return rAction;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        manager.run(obj);
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        Object obj = e.getSource();
        manager.run(obj);
    }

    void clear() {
        manager.clear();
    }

    Object[] put(Object key, Object[] value) {
        return manager.put(key, value);
    }

    Object remove(Object key) {
        return manager.remove(key);
    }
}
