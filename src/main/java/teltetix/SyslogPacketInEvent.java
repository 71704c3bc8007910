package teltetix;

/**
 * PacketIn event of the Syslog bean; the bean fills the fields before it fires.
 */
public class SyslogPacketInEvent extends java.util.EventObject {
  public SyslogPacketInEvent(Object source) {
    super(source);
  }
  public int facilityCode = 0;
  public String facility = null;
  public int severityCode = 0;
  public String severity = null;
  public String timestamp = null;
  public String hostname = null;
  public String message = null;
  public boolean conforms = false;
  public byte[] packet = null;
  public String sourceAddress = null;
  public int sourcePort = 0;
}
