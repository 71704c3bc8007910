/*
 * Callback contract for XMPP client events: connection changes, errors, PITrail entries with a
 * direction, incoming messages, presence, subscription requests answered through an accept array,
 * IQ data, sync, and buddy updates by index.
 */
package DrasaTix;

public interface XmppListener
{
  void fireConnectionStatus(String connectionEvent, int statusCode, String description);
  
  void fireConnected(int statusCode, String description);
  
  void fireDisconnected(int statusCode, String description);
  
  void fireError(int errorCode, String description);
  
  void firePITrail(int direction, String pi);
  
  void fireMessageIn(String messageId, String from, String domain, String resource, String messageText);
  
  void firePresence(String user, String domain, String resource, int availability, String status);
  
  void fireSubscriptionRequest(String from, String domain, boolean[] accept);
  
  void fireIQ(String iq);
  
  void fireSync();
  
  void fireBuddyUpdate(int buddyIndex);
}
