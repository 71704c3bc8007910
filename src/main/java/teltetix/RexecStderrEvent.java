package teltetix;

/**
 * Stderr event of the Rexec bean; the bean fills the fields before it fires.
 */
public class RexecStderrEvent extends java.util.EventObject {
  public RexecStderrEvent(Object source) {
    super(source);
  }
  public byte[] text = null;
  public boolean EOL = false;
}
