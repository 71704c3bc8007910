package teltetix;

/**
 * Stdout event of the Rshell bean; the bean fills the fields before it fires.
 */
public class RshellStdoutEvent extends java.util.EventObject {
  public RshellStdoutEvent(Object source) {
    super(source);
  }
  public byte[] text = null;
  public boolean EOL = false;
}
