/*
 * Carries just the source object; no extra data beyond EventObject.
 */
package teltetix;

import java.util.EventObject;

public class WebdavEndTransferEvent extends EventObject
{
    public WebdavEndTransferEvent(Object source)
    {
        super(source);
    }
}
