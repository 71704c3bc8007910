/*
 * Carries an engine error code and text to error; nothing is read back.
 */
package teltetix;

public class SnmpagentErrorEvent extends java.util.EventObject {
  public SnmpagentErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
