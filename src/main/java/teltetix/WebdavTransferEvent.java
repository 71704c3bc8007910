/*
 * Event with public fields for a byte count and raw bytes, defaulting to 0 and null.
 */
package teltetix;

import java.util.EventObject;

public class WebdavTransferEvent extends EventObject
{
    public long bytesTransferred = 0;
    public byte[] text = null;

    public WebdavTransferEvent(Object source)
    {
        super(source);
    }
}
