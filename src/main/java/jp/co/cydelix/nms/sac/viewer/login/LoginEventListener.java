/*
 * Receives each LoginEvent that Login fires when a login or user-management dialog reaches an
 * outcome.
 */
package jp.co.cydelix.nms.sac.viewer.login;

import java.util.EventListener;

public interface LoginEventListener extends EventListener {
    public void actionPerformed(LoginEvent e);
}
