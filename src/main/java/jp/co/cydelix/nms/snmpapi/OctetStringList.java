/*
 * Resource bundle whose static table maps two OID strings to MIB object names, returned as-is by
 * getContents.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.ListResourceBundle;

public class OctetStringList extends ListResourceBundle{
    static final Object[][] contents = {
        {".1.3.6.1.2.1.16.9.1.1.4", "eventCommunity"},
        {".1.3.6.1.2.1.16.19.13.1.2", "trapDestCommunity"},
    };

    public Object[][] getContents(){
        return contents;
    }
}
