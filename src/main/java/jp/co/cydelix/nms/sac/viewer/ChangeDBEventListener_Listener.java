/*
 * Forwards each ChangeDBEventListener notification to the SACMainFrame given at construction by
 * calling its matching handler method.
 */
package jp.co.cydelix.nms.sac.viewer;

import jp.co.cydelix.nms.sac.changedbchecker.ChangeDBEventListener;

class ChangeDBEventListener_Listener implements ChangeDBEventListener {
  SACMainFrame adaptee;

  ChangeDBEventListener_Listener(SACMainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void notifyChangeDB() {
    adaptee.ChangeDBEventListener_Listener_notifyChangeDB();
  }
}
