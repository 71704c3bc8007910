/*
 * Callback for requests from the list definition screen, carrying a button ID and the selected IP
 * index.
 */
package jp.co.cydelix.nms.sac.viewer;

/**
 * <p>リスト定義画面の操作リスナーインターフェイスです。
 */

public interface DefineListEventListener {
  public void notifyRequestExecute(int btnID, int selectedIPIndex);
}
