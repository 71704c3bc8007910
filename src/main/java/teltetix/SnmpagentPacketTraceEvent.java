package teltetix;

/**
 * PacketTrace event of the Snmpagent bean; the bean fills the fields before it fires.
 */
public class SnmpagentPacketTraceEvent extends java.util.EventObject {
  public SnmpagentPacketTraceEvent(Object source) {
    super(source);
  }
  public byte[] packet = null;
  public int direction = 0;
  public String packetAddress = null;
  public int packetPort = 0;
}
