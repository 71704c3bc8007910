/*
 * Single callback through which the dialog reports every EditEvent.
 */
package jp.co.cydelix.nms.sac.viewer.configfile;

import java.util.EventListener;

/**
 * 編集（選択）ダイアログクラスからのイベントリスナクラス。
 * 
 */
interface EditEventListener extends EventListener{
	
	public void actionPerformed(EditEvent event);
}
