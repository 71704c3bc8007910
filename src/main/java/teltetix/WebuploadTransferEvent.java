/*
 * Event carrying a transfer's byte count and, optionally, the transferred bytes.
 */
package teltetix;

import java.util.EventObject;

public class WebuploadTransferEvent extends EventObject
{

	public long bytesTransferred = 0;
	public byte[] text = null;

	public WebuploadTransferEvent(Object source)
	{
		super(source);
	}

}
