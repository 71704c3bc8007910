/*
 * Detects the host operating system from the os.name property and exposes it as one of the id
 * constants, with a descriptive string from toString. Only code in the same package can create
 * one.
 */
package jp.co.cydelix.nms.snmpapi;

import java.util.StringTokenizer;

/**
 * 実行されているPlatformを自動判別するためのID-classです
 *
 * パッケージなscopeなコンストラクタなのでjp.co.atkk.nms.snmpapi外での呼び出しは不可です<br>
 * つまり本クラスもパッケージ外でのインスタンス化はできません<br>
 */
public class PlatformId
{
    private int platformId_ = 0;

    private String osName_;
    private String osVersion_;

    public static final int idNone = 0;
    public static final int idWIN32 = 1;
    public static final int idHP = 2;
    public static final int idSOLARIS = 3;

    /**
     * パッケージ外でのインスタンス化はお断りです
     */
    PlatformId()
    {
	osName_ = System.getProperty("os.name");
	osVersion_ = System.getProperty("os.version");

	// Each space- or tab-separated word of the OS name is checked case-insensitively, and a later
	// matching word overrides an earlier one. A name containing the word Windows yields idWIN32;
	// an unrecognised name leaves idNone.
	StringTokenizer st = new StringTokenizer(osName_,  " \t");
	platformId_ = idNone;
	while(st.hasMoreTokens()) {
		String s = st.nextToken();
		if( s.equalsIgnoreCase("windows")){
			platformId_ = idWIN32;
		}else if( s.equalsIgnoreCase("solaris" ) ){
			platformId_ = idSOLARIS;
		}else if( s.equalsIgnoreCase("HP-UX" ) ){
			platformId_ = idHP;
		}
	}
    }

    public final int getId()
    {
	return platformId_;
    }

    public String toString()
    {
	StringBuffer sRet = new StringBuffer();
	if( getId() == idWIN32 ){
		sRet.append( "AtkkSnmpApi on WIN32" );
	}else if( getId() == idHP ){
		sRet.append( "AtkkSnmpApi on HP OpenView" );
	}else if( getId() == idSOLARIS ){
		sRet.append( "AtkkSnmpApi on SunNetManager" );
	}else{
		sRet.append( "AtkkSnmpApi" );
	}
	return sRet.toString();
    }
}
