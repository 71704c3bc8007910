package teltetix;

/**
 * PITrail event of the Snpp bean; the bean fills the fields before it fires.
 */
public class SnppPITrailEvent extends java.util.EventObject {
  public SnppPITrailEvent(Object source) {
    super(source);
  }
  public int direction = 0;
  public String message = null;
}
