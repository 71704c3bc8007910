/*
 * Carries one rejected packet with its sender and error to badPacket; report is the only field
 * Snmpagent reads back afterwards.
 */
package teltetix;

public class SnmpagentBadPacketEvent extends java.util.EventObject {
  public SnmpagentBadPacketEvent(Object source) {
    super(source);
  }
  public byte[] packet = null;
  public String sourceAddress = null;
  public int sourcePort = 0;
  public int errorCode = 0;
  public String errorDescription = null;
  public boolean report = false;
}
