package DrasaTix;

import java.io.IOException;
import java.net.InetAddress;

/**
 * The LookupThread class is used to carry out a DNS lookup request.
 */
public class LookupThread extends Thread {
    private int lookupType;
    private String target;
    /**
     * Cleared by cancel. It is only checked while holding owner.lock, before results are
     * published.
     */
    private boolean active;
    private int slot;

    private final DnsLookup owner;



    /**
     * Creates a new lookup thread with the supplied target and lookupType.
     *
     * @param owner receives the result of the lookup.
     * @param target is the address or name to be resolved.
     * @param lookupType contains the type of the lookup and can be either 1 (for
     *        host names) or 2 (for addresses).
     * @param n is the queue slot of this request.
     */
    public LookupThread(DnsLookup owner, String target, int lookupType, int n) {
        super();

        this.owner = owner;
        active = true;

        this.target = target;
        this.lookupType = lookupType;
        this.slot = n;
    }

    /**
     * Cancels the lookup thread
     */
    public void cancel() {
        active = false;
    }

    /**
     * This is the method used to execute the Thread.
     */
    @Override
    public void run() {
        // Results are kept in locals until the lock is held, so the owner never sees a half-done
        // lookup.
        String hostName = "", address = "", otherAddresses = "";
        ProtocolException pe = null;
        InetAddress host;

        switch (lookupType) {
            case 1: // host name lookup
            try {
                // If target is an address literal, getByName does not query; getHostName then does
                // the reverse lookup.
                host = InetAddress.getByName(target);
                hostName = host.getHostName();
            } catch (IOException e) {
                pe = new ProtocolException(e);
            }

            // Fire the event
            synchronized (owner.lock) {
                // If cancelled, the slot is not touched, because cancelRequests has already freed
                // it and another request may now own it.
                if (active) {
                    owner.hostName = hostName;
                    owner.pendingCount--;
                    owner.threads[slot] = null;

                    if (pe != null) {
                        // On failure, the error event fires first and is then followed by the
                        // completion event with the same exception.
                        owner.onLookupError(pe);
                    }

                    owner.onLookupComplete(slot, pe);
                }
            }
            break;

            case 2: // address lookup
            try {
                InetAddress[] hostList = InetAddress.getAllByName(target);
                int len = hostList.length;
                StringBuffer sb = new StringBuffer();
                // Starts at 1 because the first address goes to address. The rest are joined with
                // a trailing space, so three results a, b, c give "b c ".
                for (int i = 1; i < len; i++) {
                    sb.append(hostList[i].getHostAddress()).append(" ");
                }
                otherAddresses = sb.toString();

                address = len > 0 ?
                                  hostList[0].getHostAddress() : "";
            } catch (java.io.IOException e) {
                pe = new ProtocolException(e);
            }

            // Fire the event
            synchronized (owner.lock) {
                if (active) {
                    owner.address = address;
                    owner.otherAddresses = otherAddresses;
                    owner.pendingCount--;
                    owner.threads[slot] = null;

                    if (pe != null) {
                        owner.onLookupError(pe);
                    }

                    owner.onLookupComplete(slot, pe);
                }
            }
        }
    }
}
