package teltetix;

/**
 * SearchPage event of the Ldap listener; no bean in this tree fires it.
 */
public class LdapSearchPageEvent extends java.util.EventObject {
  public LdapSearchPageEvent(Object source) {
    super(source);
  }
}
