package jp.co.cydelix.nms.sac.diskspace;

import java.util.EventListener;

/**
 * 空き容量が停止容量を下回った際のイベントを受けるリスナです。
 */
public interface DiskSpaceEventListener extends EventListener {
    
    /**
     * ＜メソッド名 ＞ 空き容量が無い際に発生します。 
     * ＜機能概要 ＞ 空き容量が無い際に発生します。 
     * ＜処理概要 ＞ 空き容量が無い際に発生します。 
     * ＜補    足 ＞ 特になし 
     * @param     e イベント
     * @return    特になし 
     * @exception なし 
     */
    public void emergencyDiskSpace(DiskSpaceEvent e);
    
}
