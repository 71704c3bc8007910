/*
 * Event carrying only its source, delivered through RssEventListener.endTransfer.
 */
package teltetix;

import java.util.EventObject;

public class RssEndTransferEvent extends EventObject {


  public RssEndTransferEvent(Object source) {
    super(source);
  }


}
