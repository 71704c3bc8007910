/*
 * Passes each menu reload notification on to the SACMainFrame given at construction, calling its
 * matching handler.
 */
package jp.co.cydelix.nms.sac.viewer;

class ChangeMenuEventListener_Listener implements ChangeMenuEventListener {
	SACMainFrame adaptee;

	ChangeMenuEventListener_Listener(SACMainFrame adaptee) {
		this.adaptee = adaptee;
	}
	public void notifyReloadMenu() {
		adaptee.ChangeMenuEventListener_Listener_notifyReloadMenu();
	}
}
