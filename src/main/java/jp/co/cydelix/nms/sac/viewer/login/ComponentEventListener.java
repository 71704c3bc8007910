/*
 * The callback the dialogs invoke with a ComponentEvent for each button action.
 */
package jp.co.cydelix.nms.sac.viewer.login;

import java.util.EventListener;

public interface ComponentEventListener extends EventListener {
    public void actionPerformed(ComponentEvent e);
}
