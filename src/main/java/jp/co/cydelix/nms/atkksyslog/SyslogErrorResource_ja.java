/*
 * Bundle that ResourceBundle chooses for Japanese locales; it uses the same "Error.<code>" keys as
 * the base table and, as shown, the same English texts. Any key missing here is looked up in the
 * base table, so a code added to SyslogException needs an entry at least there.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.util.ListResourceBundle;

public class SyslogErrorResource_ja 
	extends
		ListResourceBundle {
    
	public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents =	{ 
    	
    	/*
    	 * syslog解析時のエラー
         */
     	{"Error.0","Unknown Error"},
     	{"Error.1","Invalid Priority Value"},
     	{"Error.2","Invalid Facility Value"},
     	{"Error.3","Invalid Severity Value"},
     	{"Error.4","Invalid Header"},
     	{"Error.5","Invalid Timestamp"},
     	{"Error.6","Invalid Hostname"},
     	{"Error.7","Invalid Message"},
     	{"Error.8","Invalid Tag"},
     	{"Error.9","Invalid Content"},
     	/*
     	 * syslog送受信時のエラー
     	 */
     	{"Error.100","Failed open port."},
     	{"Error.101","Invalid Local Port Number"},
     	{"Error.102","Invalid Buffer Size"},
     	{"Error.103","Invalid Port Number"},
     	{"Error.104","Invalid IP Address"},
     	{"Error.105","Failed send packet."},
     	{"Error.106","Failed receive packet."},
     	{"Error.1000","No Data."},
     	{"Error.1001","Invalid Data."}
         
    };

}
