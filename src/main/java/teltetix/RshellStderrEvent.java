package teltetix;

/**
 * Stderr event of the Rshell bean; the bean fills the fields before it fires.
 */
public class RshellStderrEvent extends java.util.EventObject {
  public RshellStderrEvent(Object source) {
    super(source);
  }
  public byte[] text = null;
  public boolean EOL = false;
}
