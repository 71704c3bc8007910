package teltetix;

import java.util.EventObject;

public class SoapTransferEvent extends EventObject {

  /**
   * Stays zero unless it is assigned after construction.
   */
  public long bytesTransferred = 0;
          // the number of bytes transferred

  public SoapTransferEvent(Object source) {
    super(source);
  }
}
