package jp.co.cydelix.nms.sac.diskspace;

import java.util.EventObject;

/**
 * 空き容量が停止容量を下回った際のイベントです。
 */
public class DiskSpaceEvent extends EventObject {
    
    /**
     * ＜メソッド名 ＞  空き容量が無い際に最初に発生します。 
     * ＜機能概要 ＞  空き容量が無い際に最初に発生します。 
     * ＜処理概要 ＞  空き容量が無い際に最初に発生します。 
     * ＜補    足 ＞  特になし 
     * @param     source イベントソース
     * @exception なし 
     */
    public DiskSpaceEvent(Object source) {
        // notifyDiskSpace passes the DiskSpace instance as the source.
        super(source);
    }
}
