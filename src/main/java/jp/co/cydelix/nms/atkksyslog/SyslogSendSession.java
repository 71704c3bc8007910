/*
 * Sends the syslog packet held in the inherited session state as one UDP datagram. send()
 * serializes it with writeData, addresses it to getInetAddress() and the inherited port, and sends
 * it on the inherited socket, storing the built datagram in the packet field. debugString dumps
 * those inherited fields for diagnostics.
 */
package jp.co.cydelix.nms.atkksyslog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;

/*--------------------------------------------------------------*
 * システム: NMS
 * クラス　: SyslogSendSession
 *
 * Syslogを送信するクラス
 *--------------------------------------------------------------*/
public class SyslogSendSession extends AbstractSyslogSendSession implements SyslogConstants{

    public void send() throws SyslogException{

        try {

        	ByteArrayOutputStream baos = syslog.writeData();
			byte[] bytes = baos.toByteArray();
	        // The datagram stays in the packet field, so debugString shows the last one built even
	        // when sending it failed.
	        packet = new DatagramPacket(bytes,bytes.length,getInetAddress(), port);
            socket.send(packet);
            return;

        }
        catch (NullPointerException ne) {
			throw new SyslogException(SyslogException.FAILED_SEND_PACKET);
        }
        catch (IOException ioe) {
			throw new SyslogException(SyslogException.FAILED_SEND_PACKET);
        }
        catch (SyslogException se){
			throw new SyslogException(SyslogException.FAILED_SEND_PACKET);
        }
        catch (Exception e) {
			throw new SyslogException(SyslogException.FAILED_SEND_PACKET);
        }
    }

    /**
     *   プロパティの中身を文字列化します（デバッグ用）
     * @return 文字列ハンドリング
     */
    public String debugString(){

        final String LS =
            System.getProperty("line.separator");

        StringBuffer ret = new StringBuffer();

        ret.append("socket = ");

        if( this.socket == null ){
            ret.append("null");
        } else{
            ret.append(this.socket.toString());
        }

        ret.append(LS);
        ret.append("packet = ");

        if( this.packet == null ){
            ret.append("null");
        } else{
            ret.append(this.packet.toString());
        }

        ret.append(LS);
        ret.append("syslog = ");

        if( this.syslog == null ){
            ret.append("null");
        } else{
            ret.append(this.syslog.debugString());
        }

		ret.append(LS);
        ret.append("port = ");
        ret.append(String.valueOf(this.port));

		ret.append(LS);
        ret.append("ipAddress = ");
		if( ipAddress == null ){
            ret.append("null");
        } else{
	        ret.append(this.ipAddress);
        }
		ret.append(LS);
        ret.append("iNetAddress = ");
		if( iNetAddress == null ){
            ret.append("null");
        } else{
	        ret.append(this.iNetAddress.toString());
        }

        return ret.toString();
    }

}
