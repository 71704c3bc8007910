/*
 * Callback interface that receives DialogEvent objects; IpCommunityNameDialog's button handler
 * calls its actionPerformed.
 */
package jp.co.cydelix.nms.sac.trapreceivergui;

import java.util.EventListener;

public interface DialogEventListener extends EventListener {
	/**
	 * ダイアログイベント処理を行う
	 * @param event ダイアログイベント
	 */
	void actionPerformed(DialogEvent event);
}
