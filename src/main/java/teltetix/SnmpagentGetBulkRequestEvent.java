/*
 * Carries a GetBulk request, including nonRepeaters and maxRepetitions, to getBulkRequest;
 * Snmpagent copies only errorIndex and errorStatus back to the engine, so changes to other fields
 * have no effect.
 */
package teltetix;

public class SnmpagentGetBulkRequestEvent extends java.util.EventObject {
  public SnmpagentGetBulkRequestEvent(Object source) {
    super(source);
  }
  public int requestId = 0;
  public int SNMPVersion = 0;
  public String community = null;
  public String user = null;
  public int securityLevel = 0;
  public String sourceAddress = null;
  public int sourcePort = 0;
  public int nonRepeaters = 0;
  public int maxRepetitions = 0;
  public int errorIndex = 0;
  public int errorStatus = 0;
  public String errorDescription = null;
}
