package jp.co.cydelix.nms.sac.trapreceivergui;

import java.util.EventListener;

/**
 * イベントを親のフレームに伝えるためのイベントリスナ
 */
public interface ParentFrameEventListener extends EventListener {
	/**
	 * リスナーの起動
	 * 
	 * @param event 親フレームへのイベント
	 */
	public void eventHappened(ParentFrameEvent event);
}
