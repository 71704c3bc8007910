package teltetix;

/**
 * Result event of the Ldap listener; no bean in this tree fires it.
 */
public class LdapResultEvent extends java.util.EventObject {
  public LdapResultEvent(Object source) {
    super(source);
  }
}
