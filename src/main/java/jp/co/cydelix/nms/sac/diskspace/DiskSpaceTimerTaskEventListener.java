package jp.co.cydelix.nms.sac.diskspace;

import java.util.EventListener;

/**
 * 空きディスク容量の取得結果を受けるリスナです。
 */
public interface DiskSpaceTimerTaskEventListener extends EventListener {
	
  /**
   * ＜メソッド名 ＞ 空き容量の取得結果を受け取ります。 
   * ＜機能概要 ＞ 空き容量の取得結果を受け取ります。 
   * ＜処理概要 ＞ 空き容量の取得結果を受け取ります。 
   * ＜補    足 ＞ 特になし 
   * @param     e イベント
   * @return    特になし 
   * @exception なし 
   */
  public void diskSpaceTimerTask(DiskSpaceTimerTaskEvent e);

}
