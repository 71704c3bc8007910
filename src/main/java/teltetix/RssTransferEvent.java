/*
 * Event with a source plus public fields for a bytesTransferred count and a text payload.
 */
package teltetix;

import java.util.EventObject;

public class RssTransferEvent extends EventObject {

  public long bytesTransferred = 0;

  public byte[] text = null;

  public RssTransferEvent(Object source) {
    super(source);
  }


}
