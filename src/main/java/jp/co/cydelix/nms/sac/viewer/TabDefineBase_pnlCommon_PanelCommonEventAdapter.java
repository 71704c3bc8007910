/*
 * Forwards each common-panel event to the matching pnlCommon_ method of a TabDefineBase, so the
 * panel can notify a tab without knowing its concrete type. Both check events map onto one method,
 * passing true or false, and any SACException propagates back to the caller.
 */
package jp.co.cydelix.nms.sac.viewer;

import jp.co.cydelix.nms.sac.msgres.SACException;

class TabDefineBase_pnlCommon_PanelCommonEventAdapter implements PanelCommonEventListener {
	TabDefineBase adaptee;

	TabDefineBase_pnlCommon_PanelCommonEventAdapter (TabDefineBase adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * '新規'ボタン処理
	 *
	 */
	public void notifyNewDefine() throws SACException {
		// TabDefineBase leaves this method to its subclasses through the interface, so the
		// behavior depends on the concrete tab.
		adaptee.pnlCommon_notifyNewDefine();
	}

	/**
	 * '保存'ボタン処理
	 *
	 */
	public void notifySaveDefine() throws SACException {
		adaptee.pnlCommon_notifySaveDefine();
	}

	/**
	 * '別名保存'ボタン処理
	 *
	 */
	public void notifySaveAsDefine() throws SACException {
		adaptee.pnlCommon_notifySaveAsDefine();
	}

	/**
	 * '読込'ボタン処理
	 *
	 * @param beforeDefineName 更新前定義ファイル名
	 * @param updateDefineName Load一覧で選択された定義ファイル名
	 * @throws SACException
	 */
	public void notifyUpdateDefine(String beforeDefineName, String updateDefineName) throws SACException {
		adaptee.pnlCommon_notifyUpdateDefine(beforeDefineName, updateDefineName);
	}
	
	/**
	 * '削除'ボタン処理
	 *
	 * @param delDefineName 削除する定義ファイル名
	 * @param updateDefineName 削除後に選択する定義ファイル名
	 * @throws SACException
	 */
	public void notifyDeleteDefine(String delDefineName, String updateDefineName) throws SACException {
		adaptee.pnlCommon_notifyDeleteDefine(delDefineName, updateDefineName);
	}
	
	/**
	 * '全チェック'イベント
	 * true設定
	 */
	public void notifyAllCheck() {
		// The base pnlCommon_notifyAllCheck is empty, so this event has an effect only in tabs
		// that override it.
		adaptee.pnlCommon_notifyAllCheck(true);
	}
	
	/**
	 * '全選択解除'イベント
	 * false設定
	 */
	public void notifyAllNoCheck() {
		adaptee.pnlCommon_notifyAllCheck(false);
	}
}
