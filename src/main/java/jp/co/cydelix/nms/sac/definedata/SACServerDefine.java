/*
 * Holds the address, port and protocol of one server definition, filled from a comma-separated log
 * line by createDefineFromLog or set through accessors; defaults are an empty address, port 69 and
 * PROTOCOL_TFTP.
 */
package jp.co.cydelix.nms.sac.definedata;

import java.util.StringTokenizer;

public class SACServerDefine extends SACDefineDataBase {
	public static final int PROTOCOL_HTTP							= 0;
	public static final int PROTOCOL_TFTP							= 1;
	public static final int PROTOCOL_FTP							= 2;
	public static final int SERVER_PORT_DEFAULT						= 69;

	String serverAddress	= "";
	int serverPort			= SERVER_PORT_DEFAULT;
	int serverProtocol		= PROTOCOL_TFTP;

	public SACServerDefine(){}

	public SACServerDefine( String defineName ){
		super( defineName );
	}

	@Override
	public void createDefineFromLog( String logString ){
		StringTokenizer st = new StringTokenizer( logString, "," );
		// StringTokenizer skips empty tokens, so a line with exactly two tokens, such as "69,1" or
		// ",69,1", is read as port and protocol with the address cleared. Other counts are read by
		// position; extra tokens are ignored and absent ones leave their field unchanged.
		if( st.countTokens() != 2 ){
			int n = 0;
			while( st.hasMoreTokens() ){
				String oneElement = st.nextToken();
				switch( ++n ){
				case 1:
					this.serverAddress = oneElement;
					break;
				case 2:
					this.serverPort = Integer.parseInt( oneElement );
					break;
				case 3:
					this.serverProtocol =  Integer.parseInt( oneElement );
					break;
				default:
					break;
				}
			}
		} else {
			/*	Two tokens: no address, only port and protocol	*/
			this.serverAddress =  "";
			this.serverPort = Integer.parseInt( st.nextToken() );
			this.serverProtocol = Integer.parseInt( st.nextToken() );
		}
	}

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	public int getServerPort() {
		return serverPort;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public int getServerProtocol() {
		return serverProtocol;
	}

	public void setServerProtocol(int serverProtocol) {
		this.serverProtocol = serverProtocol;
	}
}
