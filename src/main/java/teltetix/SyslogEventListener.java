package teltetix;

/**
 * Receives the events of the Syslog bean; the bean holds one listener.
 */
public interface SyslogEventListener extends java.util.EventListener {
  void error(SyslogErrorEvent e);
  void packetIn(SyslogPacketInEvent e);
}
