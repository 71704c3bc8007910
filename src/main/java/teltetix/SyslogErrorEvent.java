package teltetix;

/**
 * Error event of the Syslog bean; the bean fills the fields before it fires.
 */
public class SyslogErrorEvent extends java.util.EventObject {
  public SyslogErrorEvent(Object source) {
    super(source);
  }
  public int errorCode = 0;
  public String description = null;
}
