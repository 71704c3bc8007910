/*
 * Event object with three public fields: a cumulative byte count, a text chunk and an EOL flag.
 * The constructor sets them to zero, null and false.
 */
package teltetix;

import java.util.EventObject;

public class PopTransferEvent extends java.util.EventObject {

  //*************************************************************************
  //Constructor

  public PopTransferEvent(Object source) {
    super(source);
    bytesTransferred = 0L;
    text = null;
    EOL = false;
  }
  
  //*************************************************************************
  //Fields

  /** The cumulative number of bytes transferred. */
  public long bytesTransferred;

  public byte[] text;

  public boolean EOL;
  
}
