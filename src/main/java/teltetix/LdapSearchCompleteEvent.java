package teltetix;

/**
 * SearchComplete event of the Ldap listener; no bean in this tree fires it.
 */
public class LdapSearchCompleteEvent extends java.util.EventObject {
  public LdapSearchCompleteEvent(Object source) {
    super(source);
  }
}
