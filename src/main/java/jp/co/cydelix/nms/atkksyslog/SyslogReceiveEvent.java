/*
 * Event object that carries one received SyslogPacket together with the event source.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.util.EventObject;

public class SyslogReceiveEvent extends EventObject{

	private SyslogPacket packet = null;

    public SyslogReceiveEvent(Object source,SyslogPacket packet) {
         super(source);
         this.packet = packet;
     }

     public SyslogPacket getSyslogPacket(){
     	return this.packet;
     }
}
