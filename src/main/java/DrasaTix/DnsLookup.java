package DrasaTix;

import java.io.IOException;
import java.net.InetAddress;

/*
 * Resolves host names and addresses. Each lookup runs on its own LookupThread, which occupies a slot
 * in a fixed-size request queue. Results are stored in the hostName, address and otherAddresses fields
 * and reported to the RequestListener through fireRequestComplete and fireError.
 * <p>
 * The MaxRequests option sets the size of the queue and can only be changed while no requests are pending.
 */
public class DnsLookup extends NetworkInfo {
    /**
     * Where the search for a free slot starts; after startLookup it holds the slot just filled.
     */
    private int nextSlot = 0;
    public int pendingCount = 0;
    /**
     * A non-null slot is a pending request, and pendingCount always equals the number of non-null
     * slots. Until setMaxRequests is called, 1000 requests can be pending.
     */
    public LookupThread[] threads = new LookupThread[1000];

    /**
     * Written by LookupThread while holding lock. A failed lookup overwrites them with empty
     * strings.
     */
    public String hostName = "", address = "", otherAddresses = "";

    private RequestListener listener = null;


    /**
     * Creates a new lookup component.
     *
     * @param l receives the request events if it is a RequestListener.
     * @param connection is passed on to the base class.
     */
    public DnsLookup(Object l, Object connection) {
        super(l, connection);
        if (l instanceof RequestListener) {
            listener = (RequestListener) l;
        }
    }

    /**
     * Gets or sets the named configuration option. MaxRequests is handled here,
     * all other options are passed to the base class.
     *
     * @param s is the configuration option.
     * @return is the value of the option, or an empty string when it was set.
     * @throws ProtocolException if an error occurred.
     */
    public String getOption(Options s) throws ProtocolException {
        if (s.matches("MaxRequests")) {
            if (!s.isGet) {
                setMaxRequests(s.intValue());
                return "";
            }
            return getMaxRequests() + "";
        }

        return super.getOption(s);
    }

    public void open() throws ProtocolException {
    }

    public void close() throws ProtocolException {
    }

    public String query(String filter) throws ProtocolException {
        return "";
    }

    
    /**
     * Sets the maximum number of requests that may be pending and clears the queue.
     * Fails if any request is still pending.
     * @param max maximum number of requests that may be pending.
     */
    public void setMaxRequests(int max) throws ProtocolException {
        synchronized (lock) {
            if (pendingCount != 0) {
                throw new RequestQueueException(RequestQueueException.QUEUE_NOT_EMPTY);
            }
            // Replacing the array is allowed only because no thread still refers to a slot. With
            // max 0, every later startLookup fails with QUEUE_FULL. A negative max throws
            // NegativeArraySizeException.
            threads = new LookupThread[max];
            nextSlot = 0;
        }
    }

    /**
     * Returns the maximum number of requests that can be pending at one time.
     */
    public int getMaxRequests() {
        return threads.length;
    }

    /**
     * Starts a host name lookup and returns the host name currently stored,
     * which is the result of an earlier lookup.
     * @param hostname is the name or address to look up.
     */ 
    public String resolveHostName(String hostname) throws ProtocolException {
        startHostNameLookup(hostname);
        // The lookup has only started, so this is still the value from an earlier request.
        return hostName;
    }

    /**
     * Starts an address lookup and returns the address currently stored,
     * which is the result of an earlier lookup.
     * @param address host name or address to resolve.
     */ 
    public String resolveAddress(String address) throws ProtocolException {
        startAddressLookup(address);
        return this.address;
    }

    private void startLookup(String target, int lookupType)
    throws ProtocolException {
        synchronized (lock) {
            // Because of this check, the search below always finds a null slot and ends.
            if (pendingCount == threads.length) {
                throw new RequestQueueException(RequestQueueException.QUEUE_FULL);
            }

            // find a slot.
            int i = nextSlot;
            // Searches forward from nextSlot and wraps to 0 at the end of the array.
            while (threads[i] != null) {
                if (++i == threads.length) i = 0;
            }

            nextSlot = i;
            // The slot and count are recorded before the thread starts, because the thread's
            // completion decrements the count and clears the slot.
            pendingCount++;
            threads[nextSlot] = new LookupThread(this, target, lookupType, i);
            threads[i].start();
        }
    }


    
    /**
     * Starts an asynchronous lookup of the host name for the given name or address.
     * @param hostname is the name or address to look up.
     */ 
    public void startHostNameLookup(String hostname) throws ProtocolException {
        startLookup(hostname, 1); // 1 = hostname lookup
    }

    /**
     * Returns the first address found by the last address lookup.
     */ 
    public String getAddress() {
        synchronized (lock) {
            return address;
        }
    }

    // Not used for name resolution; always empty.
    public String getDnsServer() {
        return "";
    }

    /**
     * Returns the name of the local machine on which this component is running.
     */ 
    public String getLocalHostName() {
        try {
            // UnknownHostException is an IOException, so an unresolvable local name gives "".
            return InetAddress.getLocalHost().getHostName();
        } catch (IOException e) {
            return "";
        }
    }



    /**
     * Starts an asynchronous lookup of all addresses of the given host.
     * @param address host name or address to resolve.
     */ 
    public void startAddressLookup(String address) throws ProtocolException {
        startLookup(address, 2);  // 2 = address lookup
    }

    /**
     * Returns the host name found by the last host name lookup.
     */ 
    public String getHostName2() {
        synchronized (lock) {
            return hostName;
        }
    }
    

    /**
     * Returns a string of space separated additional addresses (if any).
     */ 
    public String getOtherAddresses() {
        synchronized (lock) {
            return otherAddresses;
        }
    }

    /**
     * Cancels pending lookup requests.
     *
     * @param ignoreCount indicates how many pending requests to leave untouched.
     */
    public void cancelRequests(int ignoreCount) {
        // A negative count cancels every request.
        if (ignoreCount < 0) {
            ignoreCount = 0;
        }

        synchronized (lock) {
            // Cancel from the slot after nextSlot onwards until only
            // ignoreCount requests remain.
            int i = nextSlot;
            // Walks the slots in circular order, starting after nextSlot. For example, with 4
            // slots, nextSlot 2, slots 0, 2 and 3 pending and ignoreCount 1, slots 3 and 0 are
            // cancelled and slot 2 remains. If ignoreCount is at least pendingCount, nothing is
            // cancelled.
            while (pendingCount > ignoreCount) {
                if (++i == threads.length) i = 0;
                if (threads[i] != null) {
                    // A cancelled thread still finishes its lookup, but it drops the result and
                    // fires no event. Its slot is freed now and may be reused at once.
                    threads[i].cancel();
                    threads[i] = null;
                    pendingCount--;
                }
            }
        } 
    }

    /**
     * Returns the current count of queued requests.
     */
    public int getPendingCount() {
        synchronized (lock) {
            return pendingCount;
        }
    }

    /**
     * Cancels all pending requests for name resolution.
     */
    public void cancelAll() throws ProtocolException {
        cancelRequests(0);
    }


    public int getNextSlot() {
        synchronized (lock) {
            return nextSlot;
        }
    }


    // Members that do not apply to name resolution
    public int getFlags() {
        return 0;
    }
    
    public void setFlags(int flags) throws ProtocolException {
    }

    public String getBanner() {
        return "";
    }

    public String getPrompt() {
        return "";
    }

    public String getUser() {
        return "";
    }

    public String getPassword() {
        return "";
    }

    public String getAccount() {
        return "";
    }

    public String getDomain() {
        return "";
    }

    public String getServer() {
        return "";
    }

    public String getProxy() {
        return "";
    }

    public String getHost() {
        return "";
    }

    public String getCommand() {
        return "";
    }

    public String getResponse() {
        return "";
    }

    public boolean isSecure() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    public boolean isBusy() {
        return false;
    }

    public String getTitle() {
        return "";
    }

    public String getSubject() {
        return "";
    }

    public String getSender() {
        return "";
    }

    public boolean isReady() {
        return false;
    }

    public String getRecipient() {
        return "";
    }

    public String getBody() {
        return "";
    }

    public String getHeader() {
        return "";
    }

    public boolean isLogged() {
        return false;
    }

    public String getFolder() {
        return "";
    }

    public String getPath() {
        return "";
    }

    public boolean isConnected() {
        return false;
    }

    public String getEncoding() {
        return "";
    }

    public String getLastLine() {
        return "";
    }

    public int getLastError() {
        return 0;
    }

    public int getPortNumber() {
        return 0;
    }

    public void setAccount(String s) throws ProtocolException {
        // Every setter in this group rejects the call with code 702.
        throw new ProtocolException(702);
    }

    public int getCount() {
        return 0;
    }

    public void setTimeout(int s) throws ProtocolException {
        throw new ProtocolException(702);
    }

    public String getLabel() {
        return "";
    }

    public void setDomain(String s) throws ProtocolException {
        throw new ProtocolException(702);
    }




    /**
     * Waits on the lock for up to 50 milliseconds.
     */
    public void pause() throws ProtocolException {
        synchronized (lock) {
            try {
                // wait releases the lock, so lookup threads can publish their results during the
                // pause. An interrupt ends the wait early.
                lock.wait(50);
            } catch (InterruptedException e) {}
        }
    }

    /**
     * Called on the lookup thread while it holds lock, so the listener runs under that lock.
     */
    public void onLookupComplete(int slot, ProtocolException pe) {
        if (listener != null) {
            // Fire the event
            if (pe != null) {
                listener.fireRequestComplete(slot, pe.code, pe.getMessage());
            } else {
                // Success is reported as code 0 with "OK".
                listener.fireRequestComplete(slot, 0, "OK");
            }
        }
    }

    public void onLookupError(ProtocolException pe) {
        if (listener != null) {
            // Fire the event
            if (pe != null) {
                listener.fireError(pe.code, pe.getMessage());
            } else {
                listener.fireError(0, "OK");
            }
        }
    }
    
}
