package jp.co.cydelix.nms.sac.createcsv;

import java.util.EventListener;

/**
 * Listenerの操作を定めるInterface<br>
 *
 */
public interface CreateCSVEventListener extends EventListener{
	/**
	 * 指定したEventを通知する。
	 * 
	 * @param event CreateCSV中に発生したEvent
	 */
	public void notifyEvent(CreateCSVEvent event);
}
