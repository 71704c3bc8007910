/*
 * Listener contract with two callbacks, each receiving a DescriptionEvent, registered as a
 * standard EventListener.
 */
package jp.co.cydelix.common;

import java.util.EventListener;

/**
 *  画面説明開始、終了時のイベント通知を受け取るリスナーのインターフェース
 */
public interface DescriptionEventListener extends EventListener {
	public void descriptionBegin(DescriptionEvent e);
	public void descriptionEnd(DescriptionEvent e);
}
