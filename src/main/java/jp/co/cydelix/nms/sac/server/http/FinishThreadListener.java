package jp.co.cydelix.nms.sac.server.http;

import java.util.EventListener;

/**
 * 処理の終了をListenerに通知するためのクラス
 *
 */
public interface FinishThreadListener extends EventListener {

	/**
	 * 処理の終了を通知します。
	 *
	 * @param threadID  処理の終了したスレッドID
	 * @param isServerStart サーバ起動時のみ処理状態を受け取るので、サーバの処理状態の結果
	 */
	public void notifyFinishThread(int threadID, boolean isServerStart);
}
