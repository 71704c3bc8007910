/*
 * Carries the byte count and data bytes that Tftp.fireTransfer fills in after construction.
 */
package teltetix;

import java.util.EventObject;

public class TftpTransferEvent extends EventObject {
    public TftpTransferEvent(Object source){
      super(source);
      bytesTransferred = 0;
      text = null;
    }

    public long bytesTransferred;
    public byte[] text;
  
}
