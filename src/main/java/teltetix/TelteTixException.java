/*
 * Checked exception that copies the message and numeric code of a DrasaTix ProtocolException and
 * returns that code from getCode.
 */
package teltetix;

import DrasaTix.ProtocolException;

public class TelteTixException extends Exception {
  public TelteTixException(ProtocolException e) {
    super(e.getMessage());
    this.code = e.code;
  }

  public int getCode() {
    return code;
  }

  private int code;
}
