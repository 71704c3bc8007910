package teltetix;

/**
 * Progress event of the Netcode bean; the bean fills the fields before it fires.
 */
public class NetcodeProgressEvent extends java.util.EventObject {
  public NetcodeProgressEvent(Object source) {
    super(source);
  }
  public int percentDone = 0;
}
