package teltetix;

/**
 * Disconnected event of the Ldap listener; no bean in this tree fires it.
 */
public class LdapDisconnectedEvent extends java.util.EventObject {
  public LdapDisconnectedEvent(Object source) {
    super(source);
  }
}
