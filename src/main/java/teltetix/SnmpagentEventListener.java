/*
 * Receives Snmpagent events through one method per event kind; Snmpagent keeps at most one such
 * listener, and any exception a method throws is caught and discarded by the firing method.
 */
package teltetix;

public interface SnmpagentEventListener extends java.util.EventListener {
  public void badPacket(SnmpagentBadPacketEvent e);
  public void discoveryRequest(SnmpagentDiscoveryRequestEvent e);
  public void error(SnmpagentErrorEvent e);
  public void getBulkRequest(SnmpagentGetBulkRequestEvent e);
  public void getNextRequest(SnmpagentGetNextRequestEvent e);
  public void getRequest(SnmpagentGetRequestEvent e);
  public void getUserPassword(SnmpagentGetUserPasswordEvent e);
  public void packetTrace(SnmpagentPacketTraceEvent e);
  public void report(SnmpagentReportEvent e);
  public void setRequest(SnmpagentSetRequestEvent e);
}
