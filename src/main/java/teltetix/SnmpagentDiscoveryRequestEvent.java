/*
 * Carries a discovery request's engine id, boots, time, user and sender to discoveryRequest;
 * Snmpagent copies respond back to the engine afterwards.
 */
package teltetix;

public class SnmpagentDiscoveryRequestEvent extends java.util.EventObject {
  public SnmpagentDiscoveryRequestEvent(Object source) {
    super(source);
  }
  public byte[] engineId = null;
  public int engineBoots = 0;
  public int engineTime = 0;
  public String user = null;
  public int securityLevel = 0;
  public String sourceAddress = null;
  public int sourcePort = 0;
  public boolean respond = false;
}
