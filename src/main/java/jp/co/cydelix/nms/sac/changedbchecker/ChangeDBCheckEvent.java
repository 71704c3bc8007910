package jp.co.cydelix.nms.sac.changedbchecker;

/**
 * DBチェックイベントクラス
 */
public class ChangeDBCheckEvent{
    
    /**
     * DBのサイズ
     */
    long dbSize = 0;
    /**
     * レコード数
     */
    long dbRecordCount = 0;
    
    /**
     * DBのサイズを取得する
     * @return DBのサイズ
     */
    public long getDBSize(){
        // Must be in the unit where one megabyte is 1,000,000, because ChangeDBChecker compares it
        // with ONE_MEGA times the configured size.
        return dbSize;
    }
    
    /**
     * DBのサイズを設定する
     * @param dbSize DBのサイズ
     */
    public void setDBSize(long dbSize){
        this.dbSize = dbSize;
    }
    
    /**
     * DBのレコード数を取得する
     * @return DBのレコード数
     */
    public long getDBRecordCount(){
        return dbRecordCount;
    }
    
    /**
     * DBのレコード数を設定する
     * @param dbRecordCount DBのレコード数
     */
    public void setDBRecordCount(long dbRecordCount){
        // Compared with the configured record number; reaching it exactly already counts as full.
        this.dbRecordCount = dbRecordCount;
    }
}
