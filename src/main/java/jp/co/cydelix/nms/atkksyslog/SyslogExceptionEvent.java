/*
 * Event object that carries a SyslogException together with the object that raised it, for
 * delivery to a SyslogExceptionEventListener.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.util.EventObject;

public class SyslogExceptionEvent 
	extends
		EventObject {

	private
	SyslogException		exception		= null;
	private
	SyslogPacket		syslog			= null;
	
	public SyslogExceptionEvent(Object source, SyslogException exception) {
		
		super(source);
		this.exception	= exception;
	}
	
	/**
	 * 例外イベントから、Syslogの例外情報を取得する。
	 * @return Syslogの例外
	 */
	public SyslogException getSyslogException() {
		
		return (this.exception);
	}
}
