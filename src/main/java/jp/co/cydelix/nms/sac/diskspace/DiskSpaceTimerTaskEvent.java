package jp.co.cydelix.nms.sac.diskspace;

import java.util.EventObject;

/**
 * 空きディスク容量の取得結果を表すイベントです。
 */
public class DiskSpaceTimerTaskEvent extends EventObject {
	
  /**
   * Bytes. It stays 0 when the check failed.
   */
  private long diskSpace = 0L;
  /**
   * True means diskSpace holds no valid value.
   */
  private boolean errorFlag = false;

  /**
   * ＜メソッド名 ＞  空き容量を設定します。
   * ＜機能概要 ＞  空き容量を設定します。
   * ＜処理概要 ＞  空き容量を設定します。
   * ＜補    足 ＞  特になし 
   * @param     diskSpace 空き容量
   * @return    特になし 
   * @exception なし 
   */
  public void setDiskSpace(long diskSpace) {
    this.diskSpace = diskSpace;
  }
  
  /**
   * ＜メソッド名 ＞  空き容量を取得します。
   * ＜機能概要 ＞  空き容量を取得します。
   * ＜処理概要 ＞  空き容量を取得します。
   * ＜補    足 ＞  特になし 
   * @param     特になし
   * @return    long 空き容量
   * @exception なし 
   */
  public long getDiskSpace() {
    return this.diskSpace;
  }

  /**
   * ＜メソッド名 ＞ エラーフラグをセットします。
   * ＜機能概要 ＞ エラーフラグをセットします。
   * ＜処理概要 ＞ エラーフラグをセットします。
   * ＜補    足 ＞ 特になし 
   * @param     errorFlag エラーフラグ
   * @return    特になし 
   * @exception なし 
   */
  public void setErrorFlag(boolean errorFlag) {
    this.errorFlag = errorFlag;
  }
  
  /**
   * ＜メソッド名 ＞ エラーフラグをチェックします。
   * ＜機能概要 ＞ エラーフラグをチェックします。
   * ＜処理概要 ＞ エラーフラグをチェックします。
   * ＜補    足 ＞ 特になし 
   * @param     特になし
   * @return    boolean errorFlag エラーフラグ
   * @exception なし 
   */
  public boolean isErrorFlag() {
    return this.errorFlag;
  }
   
  /**
   * ＜メソッド名 ＞   
   * コンストラクタです。
   * ＜機能概要 ＞  
   * コンストラクタです。
   * ＜処理概要 ＞  
   * コンストラクタです。
   * ＜補    足 ＞   
   * 特になし 
   * @param source イベントソース
   * @exception なし 
   */
  public DiskSpaceTimerTaskEvent(Object source) {
    super(source);
  }
	
}
