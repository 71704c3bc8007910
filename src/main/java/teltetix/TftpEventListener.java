package teltetix;

/**
 * Receives the events of the Tftp bean; the bean holds one listener.
 */
public interface TftpEventListener extends java.util.EventListener {
  void endTransfer(TftpEndTransferEvent e);
  void error(TftpErrorEvent e);
  void startTransfer(TftpStartTransferEvent e);
  void transfer(TftpTransferEvent e);
}
