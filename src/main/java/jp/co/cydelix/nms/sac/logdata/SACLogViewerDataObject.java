/*
 * Log record extended with the name of the database it came from, empty until set.
 */
package jp.co.cydelix.nms.sac.logdata;

public class SACLogViewerDataObject extends SACLogObjectBase{
        
    String dbName = "";

    public SACLogViewerDataObject() {
        super();
    }
    
    public String getDBName() {
        return dbName;
    }

    public void setDBName(String dbName) {
        this.dbName = dbName;
    }


}
