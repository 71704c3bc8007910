/*
 * Declares nine callbacks, one per event kind, each taking its own event object: connection
 * changes, errors, extended responses, results and search pages and completion.
 */
package teltetix;

import java.util.EventListener;

public interface LdapEventListener extends EventListener {    
  void connected (LdapConnectedEvent e);
  void connectionStatus (LdapConnectionStatusEvent e);
  void disconnected (LdapDisconnectedEvent e);
  void error (LdapErrorEvent e);
  void extendedResponse (LdapExtendedResponseEvent e);
  void result (LdapResultEvent e);
  void searchComplete (LdapSearchCompleteEvent e);
  void searchPage (LdapSearchPageEvent e);
  void searchResult (LdapSearchResultEvent e);
}
