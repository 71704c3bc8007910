/*
 * Event carrying only its source, delivered through RssEventListener.startTransfer.
 */
package teltetix;

import java.util.EventObject;

public class RssStartTransferEvent extends EventObject {


  public RssStartTransferEvent(Object source) {
    super(source);
  }


}
