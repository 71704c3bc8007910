package jp.co.cydelix.nms.sac.viewer;

import java.util.EventListener;

/**
 * メニューのリスト再読み込み機能
 *
 */
public interface ChangeMenuEventListener extends EventListener {

	/**
	 * メニューリストのリロードを行う
	 */
	public void notifyReloadMenu();

}
