package teltetix;

/**
 * Error event of the Ldap listener; no bean in this tree fires it.
 */
public class LdapErrorEvent extends java.util.EventObject {
  public LdapErrorEvent(Object source) {
    super(source);
  }
}
