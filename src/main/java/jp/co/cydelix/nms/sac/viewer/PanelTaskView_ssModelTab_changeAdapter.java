/*
 * Forwards each selection change of the task view's tab model to
 * PanelTaskView.ssModelTab_stateChanged, which runs the save checks and updates the menu state.
 */
package jp.co.cydelix.nms.sac.viewer;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <p>
 * Description: PanelTaskViewのタブ切替のリスナー
 * </p>
 */
class PanelTaskView_ssModelTab_changeAdapter implements ChangeListener {
    PanelTaskView adaptee;

    /**
     * コンストラクタ
     * 
     * @param adaptee 対象クラス
     */
    PanelTaskView_ssModelTab_changeAdapter(PanelTaskView adaptee) {
        this.adaptee = adaptee;
    }

    /* (非 Javadoc)
     * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
     */
    @Override
    public void stateChanged(ChangeEvent e) {
        adaptee.ssModelTab_stateChanged(e);
    }
}
