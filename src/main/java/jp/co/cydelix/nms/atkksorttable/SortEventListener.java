/*
 * Callback that SortTable calls directly with a SortEvent after each header toggle.
 */
package jp.co.cydelix.nms.atkksorttable;

import java.util.EventListener;

/**
   SortTableのソート完了を通知するリスナ。java.util.EventListener
   を継承して宣言されています。
*/
public interface SortEventListener extends EventListener {
    public void sortFinished(SortEvent ue);
}
