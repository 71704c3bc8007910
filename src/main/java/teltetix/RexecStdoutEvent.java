package teltetix;

/**
 * Stdout event of the Rexec bean; the bean fills the fields before it fires.
 */
public class RexecStdoutEvent extends java.util.EventObject {
  public RexecStdoutEvent(Object source) {
    super(source);
  }
  public byte[] text = null;
  public boolean EOL = false;
}
