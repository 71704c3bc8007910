/*
 * Event object carrying a direction code, a byte count and a byte chunk as public fields.
 */
package teltetix;

import java.util.EventObject;

public class HttpTransferEvent extends EventObject {
  public HttpTransferEvent(Object source) {
    super(source);
  }

  public int direction = 0;
  public long bytesTransferred = 0;
  public byte[] text = null;
}
