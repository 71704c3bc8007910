package teltetix;

/**
 * Receives the events of the Rshell bean; the bean holds one listener.
 */
public interface RshellEventListener extends java.util.EventListener {
  void connected(RshellConnectedEvent e);
  void connectionStatus(RshellConnectionStatusEvent e);
  void disconnected(RshellDisconnectedEvent e);
  void error(RshellErrorEvent e);
  void stderr(RshellStderrEvent e);
  void stdout(RshellStdoutEvent e);
}
