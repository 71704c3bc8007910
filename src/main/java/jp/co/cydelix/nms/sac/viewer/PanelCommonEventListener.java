package jp.co.cydelix.nms.sac.viewer;

import java.util.EventListener;

import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * 共通定義パネルイベントリスナー。<br>
 */
public interface PanelCommonEventListener extends EventListener {

	/**
	 * 新規定義ボタン押下時処理。<br>
	 */
	public void notifyNewDefine() throws SACException;

	/**
	 * 再定義ボタン押下時処理。<br>
	 */
	public void notifySaveDefine() throws SACException;

	/**
	 * 別名保存ボタン押下時処理。<br>
	 */
	public void notifySaveAsDefine() throws SACException;
	
	/**
	 * 定義選択変更時処理。<br>
	 * @param beforeDefine 選択変更前定義
	 * @param selectedDefine 選択変更後定義
	 */
	public void notifyUpdateDefine(String beforeDefine,String selectedDefine) throws SACException;

	/**
	 * 削除ボタン押下時処理。<br>
	 * @param currentDefine 削除対象定義名
	 * @param updateDefine 削除後に選択する定義名
	 */
	public void notifyDeleteDefine(String currentDefine,String updateDefine)throws SACException;
	
	/**
	 * These two declare no SACException, so the panel calls them without the notifyStopSAC
	 * handling used by the other notifications.
	 */
	public void notifyAllCheck();
	public void notifyAllNoCheck();
	
}
