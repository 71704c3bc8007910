package teltetix;

/**
 * SetRequest event of the Snmpagent bean; the bean fills the fields before it fires.
 */
public class SnmpagentSetRequestEvent extends java.util.EventObject {
  public SnmpagentSetRequestEvent(Object source) {
    super(source);
  }
  public int requestId = 0;
  public int SNMPVersion = 0;
  public String community = null;
  public String user = null;
  public int securityLevel = 0;
  public String sourceAddress = null;
  public int sourcePort = 0;
  public int errorIndex = 0;
  public int errorStatus = 0;
  public String errorDescription = null;
}
