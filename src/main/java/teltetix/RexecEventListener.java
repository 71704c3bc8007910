package teltetix;

/**
 * Receives the events of the Rexec bean; the bean holds one listener.
 */
public interface RexecEventListener extends java.util.EventListener {
  void connected(RexecConnectedEvent e);
  void connectionStatus(RexecConnectionStatusEvent e);
  void disconnected(RexecDisconnectedEvent e);
  void error(RexecErrorEvent e);
  void stderr(RexecStderrEvent e);
  void stdout(RexecStdoutEvent e);
}
