/*
 * Callback interface whose single method, clickedCell, receives a CellClickEvent from its source.
 */
package jp.co.cydelix.nms.sac.trapreceivergui;

import java.util.EventListener;

public interface CellClickEventListener extends EventListener {
	/**
	 * セルクリックイベント処理を行う
	 * @param event セルクリックイベント
	 */
	void clickedCell(CellClickEvent event);
}
