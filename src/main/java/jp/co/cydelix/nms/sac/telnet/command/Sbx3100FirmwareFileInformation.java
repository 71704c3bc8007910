/*
 * Builds firmware file names by putting one version string into a fixed pattern per card type. For
 * example, version "9.5.0" gives "GE24_9.5.0.tar" for GE24POE cards.
 */
package jp.co.cydelix.nms.sac.telnet.command;

import java.text.MessageFormat;

/**
 * ★100のファームファイル 〜_9.5.0.tarに相当する部分の情報
 */
class Sbx3100FirmwareFileInformation {
	
	/**
	 * {0} is a MessageFormat placeholder that the version fills.
	 */
	public static final String FW_CFC200 = "CFC200_{0}.tar";
	public static final String FW_GE24POE = "GE24_{0}.tar";
	public static final String FW_GE24SFP = "GE24SFP_{0}.tar";
	public static final String FW_XE4 = "xe4_{0}.tar";

	/** フォーマット　9.5.0　など */
	Object[] objVersion = null;
	String versionString = "";
	
	/**
	 * The version is kept as a one-element argument array, ready for MessageFormat.format.
	 */
	public Sbx3100FirmwareFileInformation(String versionString){
		objVersion = new Object[1];
		objVersion[0] = versionString;
	}
	
	/**
	 * CFC200に適用するファイル名
	 * @return　ファイル名
	 */
	public String getCfc200FileName(){
		// A new MessageFormat is built on each call, so the getters share no formatter state.
		MessageFormat mf = new MessageFormat(FW_CFC200);
		return mf.format(objVersion);
	}
	
	/**
	 * GE24POEに適用するファイル名
	 * @return　ファイル名
	 */
	public String getGe24PoeFileName(){
		MessageFormat mf = new MessageFormat(FW_GE24POE);
		return mf.format(objVersion);
	}
	
	/**
	 * GE24SFPに適用するファイル名
	 * @return　ファイル名
	 */
	public String getGe24SfpFileName(){
		MessageFormat mf = new MessageFormat(FW_GE24SFP);
		return mf.format(objVersion);
	}
	
	/**
	 * XE4に適用するファイル名
	 * @return　ファイル名
	 */
	public String getXe4FileName(){
		MessageFormat mf = new MessageFormat(FW_XE4);
		return mf.format(objVersion);
	}
}
