package jp.co.cydelix.nms.sac.viewer;

import java.util.TooManyListenersException;

import javax.swing.JPanel;

import jp.co.cydelix.nms.sac.common.SACTaskObject;
import jp.co.cydelix.nms.sac.definedata.SACDefineDataBase;
import jp.co.cydelix.nms.sac.msgres.SACException;

/**
 * 定義を扱うタブが継承するインターフェース
 *
 */
public interface TabDefineBaseInterface {

	/**
	 * '新規'ボタン処理
	 *
	 */
	void pnlCommon_notifyNewDefine() throws SACException;

	/**
	 * '保存'ボタン処理
	 *
	 */
	void pnlCommon_notifySaveDefine() throws SACException;

	/**
	 * '別名保存'ボタン処理
	 *
	 */
	void pnlCommon_notifySaveAsDefine() throws SACException;

	/**
	 * '読込'ボタン処理
	 *
	 * @param beforeDefineName 更新前定義ファイル名
	 * @param updateDefineName Load一覧で選択された定義ファイル名
	 * @throws SACException
	 */
	void pnlCommon_notifyUpdateDefine(String beforeDefineName, String updateDefineName) throws SACException;
	
	/**
	 * '削除'ボタン処理
	 *
	 * @param delDefineName 削除する定義ファイル名
	 * @param updateDefineName 削除後に選択する定義ファイル名
	 * @throws SACException
	 */
	void pnlCommon_notifyDeleteDefine(String delDefineName, String updateDefineName) throws SACException;

	/**
	 * 定義名のセット
	 *
	 * @param defineName 定義名
	 */
	void setDefineName(String defineName);

	/**
	 * 定義名の取得
	 *
	 * @return 定義名
	 */
	String getDefineName();

	/**
	 * 引数の定義名の定義情報でパネルに描画する
	 *
	 * @param defineName 描画する定義名
	 */
	void setDefine(String defineName) throws SACException;

	/**
	 * 定義情報のクリア
	 *
	 */
	void clearDefines();

	/**
	 * タブの使用可否を設定する
	 *
	 * @param panel
	 * @param visible
	 */
	void setPanel(JPanel panel, boolean visible);

	/**
	 * タスク情報をセットし直し
	 *
	 * @param taskObject
	 */
	void setTaskObject(SACTaskObject taskObject) throws SACException;
	
	/**
	 * 現在設定されているタスク情報の取得
	 * 
	 * @return SACTaskObject
	 */
	SACTaskObject getTaskObject();
	
	/**
	 * 定義情報からCG情報を生成しなおしてセット
	 * 
	 */
	void setCGInfo();

  	/**
  	 * 定義の追加
  	 *
  	 * @param define 追加する定義情報(定義名含む)
  	 * @param flag 機種依存の場合true それ以外の場合false
  	 * @return true：成功 false：失敗
  	 */
	boolean addDefine(SACDefineDataBase define, boolean flag);

  	/**
  	 * 定義の更新
  	 *
  	 * @param define 更新する定義情報(定義名含む)
  	 * @return true：成功 false：失敗
  	 */
	boolean updateDefine(SACDefineDataBase define);

	/**
	 * 現在の定義情報の取得
	 *
	 * @return 定義情報
	 */
	SACDefineDataBase getCurrentDefine();

  	/**
  	 * 引数の定義情報名と保存されている定義が一致しているか比較する
  	 *
  	 * @param define 比較する定義情報
  	 * @param defineName 比較する定義名
	 * @return true：同一定義 false：別の定義
  	 */
    boolean isSameDefine(SACDefineDataBase define, String defineName) throws SACException;

    /**
     * 親イベント設定
     * 
     * @param listener 親設定イベント
     * @throws TooManyListenersException too many listeners
     */
    void setParentEventListener(IParentEvent listener) throws TooManyListenersException;
}
