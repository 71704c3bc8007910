package teltetix;

/**
 * Receives the events of the Mime bean; the bean holds one listener.
 */
public interface MimeEventListener extends java.util.EventListener {
  void progress(MimeProgressEvent e);
}
