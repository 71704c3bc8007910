package teltetix;

/**
 * ReadyToSend event of the Mcast bean; the bean fills the fields before it fires.
 */
public class McastReadyToSendEvent extends java.util.EventObject {
  public McastReadyToSendEvent(Object source) {
    super(source);
  }
}
