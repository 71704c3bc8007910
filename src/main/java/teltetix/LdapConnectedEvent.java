package teltetix;

/**
 * Connected event of the Ldap listener; no bean in this tree fires it.
 */
public class LdapConnectedEvent extends java.util.EventObject {
  public LdapConnectedEvent(Object source) {
    super(source);
  }
}
