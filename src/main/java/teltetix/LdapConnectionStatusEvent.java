package teltetix;

/**
 * ConnectionStatus event of the Ldap listener; no bean in this tree fires it.
 */
public class LdapConnectionStatusEvent extends java.util.EventObject {
  public LdapConnectionStatusEvent(Object source) {
    super(source);
  }
}
