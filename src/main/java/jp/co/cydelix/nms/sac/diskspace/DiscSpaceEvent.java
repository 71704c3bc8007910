package jp.co.cydelix.nms.sac.diskspace;

import java.util.EventObject;

/**
 * ディスク容量緊急事態発生イベントクラス
 * 
 */
public class DiscSpaceEvent extends EventObject {
	/**
	 * コンストラクタ
	 * 
	 * @param source 発生元
	 */
	public DiscSpaceEvent(Object source) {
		// The source is passed through unchanged; EventObject rejects a null source.
		super(source);
	}
}
