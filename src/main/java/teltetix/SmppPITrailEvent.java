/*
 * Carries one PDU and its direction from firePITrail to the listener.
 */
package teltetix;

import java.util.EventObject;

public class SmppPITrailEvent extends EventObject {

  public int direction = 0;
  public byte[] PDU = null;

  public SmppPITrailEvent(Object source) {
    super(source);
  }

}
