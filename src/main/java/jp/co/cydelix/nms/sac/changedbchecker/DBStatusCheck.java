/*
 * Reads the log database size and row count from LogAccessManager and returns them together in a
 * ChangeDBCheckEvent. If either read throws SACException, the error is written to the text log and
 * null is returned, which DiskSpaceTimerTask treats as a failed check.
 */
package jp.co.cydelix.nms.sac.changedbchecker;

import java.util.ResourceBundle;

import jp.co.cydelix.nms.sac.db.dblogaccess.LogAccessManager;
import jp.co.cydelix.nms.sac.msgres.SACException;
import jp.co.cydelix.nms.sac.tool.textlogwriter.SACTextLogWriter;

/**
 * DBの情報を取得するクラス
 */
public class DBStatusCheck {
    
    ResourceBundle res = Res.getBundle("jp.co.cydelix.nms.sac.changedbchecker.Res");
    
    public DBStatusCheck(){
    }
    
    /**
     * DBの情報を取得する
     * @return ChangeDBCheckEvent
     */
    public ChangeDBCheckEvent getDBStatus(){
        
        long dbSize = 0;
        long dbRecordCount = 0;
        
        // Both values are read before any event is built, so a failure in either read yields null
        // rather than a partly filled event.
        try{
            dbSize = LogAccessManager.getLogDatabaseSize();
            dbRecordCount = LogAccessManager.getRowCount(); 
        }catch(SACException sace){
            SACTextLogWriter.getInstance().writeLog(SACTextLogWriter.LEVEL_ERROR, "DB Checker",sace.toString());
            return null;
        }
         
        ChangeDBCheckEvent checkEvent = new ChangeDBCheckEvent();
        
        checkEvent.setDBSize(dbSize);
        checkEvent.setDBRecordCount(dbRecordCount);
        
        return checkEvent;
    }
}
