/*
 * Implements DefineListEventListener with an empty method, so requests are ignored unless a
 * subclass overrides it.
 */
package jp.co.cydelix.nms.sac.viewer;

/**
 * DefineListEventを処理する、アダプタクラス。
 */
public class DefineListEventAdapter implements DefineListEventListener {

  public void notifyRequestExecute(int btnID, int selectedIPIndex) {}
}
