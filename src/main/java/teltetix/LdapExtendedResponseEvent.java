package teltetix;

/**
 * ExtendedResponse event of the Ldap listener; no bean in this tree fires it.
 */
public class LdapExtendedResponseEvent extends java.util.EventObject {
  public LdapExtendedResponseEvent(Object source) {
    super(source);
  }
}
