package teltetix;

/**
 * Error event of the Netclock bean; the bean fills the fields before it fires.
 */
public class NetclockErrorEvent extends java.util.EventObject {
  public NetclockErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
