package teltetix;

/**
 * SearchResult event of the Ldap listener; no bean in this tree fires it.
 */
public class LdapSearchResultEvent extends java.util.EventObject {
  public LdapSearchResultEvent(Object source) {
    super(source);
  }
}
