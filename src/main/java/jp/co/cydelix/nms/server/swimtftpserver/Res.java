/*
 * Supplies the log and warning texts that the server classes look up by key through
 * ResourceBundle; getContents hands ListResourceBundle the shared static table, and it builds its
 * key lookup from that table.
 */
package jp.co.cydelix.nms.server.swimtftpserver;

import java.util.ListResourceBundle;

public class Res extends ListResourceBundle {
	/**
	 * Each row is a key and its text; some texts end in a colon and space because callers append a
	 * value, such as the received packet length.
	 */
	static final Object[][] contents = {
		{ "SwimTFTP.LogTitle","SwimTFTP:" },
		{ "SwimTFTP.Warning.Illeag", "SwimTFTP:Illegal request length: " },
		{ "SwimTFTP.Warning.NonRRQ", "SwimTFTP:Non RRQ packet received." },
		{ "SwimTFTP.Warning.Resend", "SwimTFTP:Resend." },
		{ "SwimTFTP.Error.CreateSlaveThread" , "SwimTFTP:Failed to create a slave thread."},
		{ "SwimTFTP.Error.UnableTransfer" , "Unable to transfer: " },
		{ "SwimTFTP.Error.Reason" , " for reason: " },
		{ "SwimTFTP.Error.CouldNotOpenFile" , "SwimTFTP:Filename could not be opened: " },
		{ "SwimTFTP.Error.BadLength", "SwimTFTP:Bad length packet received." },
		{ "SwimTFTP.Error.NonAck", "SwimTFTP:Non-ACK packet received." },
		{ "SwimTFTP.Error.SendFailed", "SwimTFTP:Error send failed." },
		{ "SwimTFTP.Warning.SocketTimeout", "SwimTFTP:SocketTimeout" },

	};
	public Object[][] getContents() {
		return contents;
	}
}
