/*
 * Carries a user and password type to getUserPassword; Snmpagent hands the final password back.
 */
package teltetix;

public class SnmpagentGetUserPasswordEvent extends java.util.EventObject {
  public SnmpagentGetUserPasswordEvent(Object source) {
    super(source);
  }
  public int passwordType = 0;
  public String user = null;
  public String password = null;
}
