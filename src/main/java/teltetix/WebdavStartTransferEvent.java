/*
 * Event holding only its source, with nothing added to EventObject.
 */
package teltetix;

import java.util.EventObject;

public class WebdavStartTransferEvent extends EventObject
{
    public WebdavStartTransferEvent(Object source)
    {
        super(source);
    }
}
