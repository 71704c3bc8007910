package jp.co.cydelix.nms.sac.diskspace;

import java.util.EventListener;

/**
 * ディスク容量緊急事態発生リスナー
 * 
 */
public interface DiscSpaceEventListener extends EventListener {
	/**
	 * 緊急処理実行
	 * 
	 * @param evt DiskSpaceEvent
	 */
	public void emergencyDiscSpace(DiscSpaceEvent evt);
}
