/*
 * Wraps a ShellClient in a bean-style component whose getters and setters pass settings to the
 * client and turn each ProtocolException into a TelteTixException. The constructor runs
 * Licensing.check, creates the client with this object as its host, and applies default settings
 * while the client's initializing flag is set. Some getters read client fields directly through
 * casts to StderrListener or BaseConnection, while the matching setters go through client methods.
 * In the other direction, the client calls the fire* methods, and each one builds an event object
 * and hands it to the single registered listener.
 */
package teltetix;

import DrasaTix.ShellClient;
import DrasaTix.ShellHost;
import DrasaTix.Licensing;
import DrasaTix.BaseConnection;
import DrasaTix.StderrListener;
import DrasaTix.ProtocolException;
import DrasaTix.ByteConstants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Implementing ShellHost is what lets the client call back into the fire* methods of this object.
 */
public class Rshell implements ShellHost, Serializable {
    private transient String extraText = null;
    
    public String getAbout() {
        // The About text is built from the edition name at each call, so it follows ProductConfig
        // rather than any stored state.
        return  "IP*Works! V6 Java "+ProductConfig.getEditionName()+" Edition - www.nsoftware.com";

    }
    /**
     * The setter ignores its argument; it exists so About appears as a read-write bean property
     * for the property editor.
     */
    public void setAbout(String about) { }

    
    public int getBytesSent() {
        return client.getBytesSent();
    }
    
    public String getCommand() {
        // Reads the client's host field through its StderrListener type; setCommand writes through
        // ShellClient, so both must refer to the same value.
        return ((StderrListener) client).host;
    }
    /**
     * The setters here follow one pattern: delegate to the client and rethrow any
     * ProtocolException as a TelteTixException built from it, so callers only handle the
     * component's own exception type.
     */
    public void setCommand(String s) throws TelteTixException {
        try {
            client.setCommand(s);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    public boolean isConnected() {
        return client.isConnected();

    }
    /**
     * Passing true or false goes straight to the client, and whatever connect or disconnect work
     * results is done there. A failure reaches the caller as TelteTixException.
     */
    public void setConnected(boolean b) throws TelteTixException {
        try {
            client.setConnected(b);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    public byte[] getEOL() {
        // Returns the client's array itself, not a copy, so changes made by the caller reach the
        // client.
        return client.eol;
        
    }
    public void setEOL(byte[] b) throws TelteTixException {
        try {
            // The dead throw lets the compiler accept the ProtocolException catch even if the
            // called setter does not declare it.
            if (false) { throw (ProtocolException) null; }

            client.setEOL(b);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    /**
     * Reads the client's data field through the StderrListener view. Like getEOL, it hands back
     * the stored array rather than a copy.
     */
    public byte[] getErrEOL() {
        return ((StderrListener) client).data;
        
    }
    public void setErrEOL(byte[] b) throws TelteTixException {
        try {
            if (false) { throw (ProtocolException) null; }
            client.setErrEOL(b);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    public String getErrorMessage() {
        // Read-only; the value comes from the client's decodedData field.
        return client.decodedData;
    
    }
    
    /**
     * The firewall getters read BaseConnection fields directly, while the setters call client
     * methods, so a getter reports only what the corresponding setter stored in that field.
     */
    public String getFirewallHost() {
        return ((BaseConnection) client).firewallHost;
    }
    public void setFirewallHost(String s) throws TelteTixException {
        try {
            client.setFirewallHost(s);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    public String getFirewallPassword() {
        return ((BaseConnection) client).firewallPassword;
    }
    /**
     * Writes through applyProxyPassword, not a set method, and getFirewallPassword reads the
     * firewallPassword field back.
     */
    public void setFirewallPassword(String s) throws TelteTixException {
        try {
            client.applyProxyPassword(s);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    public int getFirewallPort() {
        return ((BaseConnection) client).firewallPort;
    }
    public void setFirewallPort(int i) throws TelteTixException {
        try {
            client.setFirewallPort(i);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    public int getFirewallType() {
        // Values match the fw constants declared below; 0 is fwNone.
        return ((BaseConnection) client).firewallType;
    }
    /**
     * Pass one of the fw constants declared at the end of the class; for example, 3 selects
     * fwSOCKS5. The value is checked in the client, if at all.
     */
    public void setFirewallType(int i) throws TelteTixException {
        try {
            client.setFirewallType(i);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    public String getFirewallUser() {
        return ((BaseConnection) client).firewallUser;
    }
    /**
     * Like the password setter, this goes through an applyProxy method rather than a set method.
     */
    public void setFirewallUser(String s) throws TelteTixException {
        try {
            client.applyProxyUser(s);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    public String getLocalHost() {
        return client.getLocalHost();
    }
    public void setLocalHost(String s) throws TelteTixException {
        try {
            client.setLocalHost(s);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    public int getLocalPort() {
        return client.getLocalPort();
    }
    public void setLocalPort(int i) throws TelteTixException {
        try {
            client.setLocalPort(i);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    public String getLocalUser() {
        return client.getLocalUser();
    }
    public void setLocalUser(String s) throws TelteTixException {
        try {
            if (false) { throw (ProtocolException) null; }
            client.setLocalUser(s);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    /**
     * Returns the client's remoteHost field as stored, which is "" on a fresh object because the
     * constructor sets it.
     */
    public String getRemoteHost() {
        return client.remoteHost;
    }
    public void setRemoteHost(String s) throws TelteTixException {
        try {
            client.setRemoteHost(s);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    public int getRemotePort() {
        return ((BaseConnection) client).remotePort;
    }
    public void setRemotePort(int i) throws TelteTixException {
        try {
            client.setRemotePort(i);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    public String getRemoteUser() {
        return client.getRemoteUser();
    }
    public void setRemoteUser(String s) throws TelteTixException {
        try {
            if (false) { throw (ProtocolException) null; }
            client.setRemoteUser(s);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    /**
     * Standard input is write-only on this component, and no getter is shown for it.
     */
    public void setStdin(byte[] b) throws TelteTixException {
        try {
            client.setStdin(b);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    public int getTimeout() {
        return client.getTimeout();
        
    }
    public void setTimeout(int s) throws TelteTixException {
        try {
            if (false) { throw (ProtocolException) null; }
            client.setTimeout(s);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    
    public void setEOL(byte[] b, int destStart, int destLength) throws TelteTixException {
        try {
            if (false) { throw (ProtocolException) null; }
            // destStart and destLength select a slice of b and are passed on unchecked here.
            client.setEOLRange(b, destStart, destLength);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    public void setEOL(String str) throws TelteTixException {
        try {
            if (false) { throw (ProtocolException) null; }
            // getBytes uses the platform default charset, and a null str throws
            // NullPointerException that is not wrapped in TelteTixException.
            client.setEOL(str.getBytes());

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    /**
     * Same slice handling as the three-argument setEOL, applied to the error-stream end-of-line
     * bytes.
     */
    public void setErrEOL(byte[] b, int destStart, int destLength) throws TelteTixException {
        try {
            if (false) { throw (ProtocolException) null; }
            client.setErrEOLRange(b, destStart, destLength);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    public void setErrEOL(String str) throws TelteTixException {
        try {
            if (false) { throw (ProtocolException) null; }
            client.setErrEOL(str.getBytes());

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    /**
     * The slice goes to setStdinRange unchecked here, so any bounds checking happens in the
     * client.
     */
    public void setStdin(byte[] b, int destStart, int destLength) throws TelteTixException {
        try {
            client.setStdinRange(b, destStart, destLength);

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    public void setStdin(String str) throws TelteTixException {
        try {
            // The same charset and null rules apply as for setEOL(String).
            client.setStdin(str.getBytes());

        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    public Rshell() {
        // With no key the null is passed on to Licensing.check in the other constructor.
        this(null);
    }
    
    /**
     * The license check runs before the client exists, so whatever it does with a null or bad key
     * happens first.
     */
    public Rshell(String licenseKey) {
        Licensing.check(21, licenseKey);
        // A ProtocolException from any default setter is caught silently. The remaining defaults
        // are then skipped, but the flag is still cleared afterwards. For example, if
        // setFirewallPort(0) threw, the type, user, host and timeout defaults would not be
        // applied.
        try {
            // This object is passed both as owner and as the ShellHost that receives the fire*
            // callbacks.
            client = new ShellClient(this, this);
            // defaults are applied while the initializing flag is set
            ((ByteConstants) client).initializing = true;
            // Variant mode is on only when the variant code is 74.
            client.setVariantFlag(ProductConfig.getVariantCode() == 74);
            // Empty strings and zeros are used instead of leaving the fields null, so a new
            // object's getters return "" or 0. A firewall type of 0 means fwNone.
            client.setFirewallHost("");
            client.applyProxyPassword("");
            client.setFirewallPort(0);
            client.setFirewallType(0);
            client.applyProxyUser("");
            client.setLocalUser("");
            client.setRemoteHost("");
            client.setRemoteUser("");
            // The default timeout is 60.
            client.setTimeout(60);

            
        } catch (ProtocolException e) { }
        ((ByteConstants) client).initializing = false;
    }
    
    /**
     * Passes the configuration string through unchanged and returns the client's answer.
     */
    public String config(String arg) throws TelteTixException {
        try {
            return client.config(arg);
        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    }
    
    /**
     * Only a ProtocolException is converted; any other exception from the client reaches the
     * caller unchanged.
     */
    public void disconnect() throws TelteTixException {
        try {
            client.disconnect();
        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    
    }
    
    /**
     * Gives the client a chance to process pending work, which may result in calls to the fire*
     * methods on the calling thread.
     */
    public void doEvents() throws TelteTixException {
        try {
            client.doEvents();
            
        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    
    }

    
    /**
     * The command string goes to the client as is, and any results come back through the stdout,
     * stderr and other fire* callbacks.
     */
    public void execute(String cmd) throws TelteTixException {
        try {
            client.execute(cmd);
            
        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    
    }
    
    /**
     * The bytes go straight to the client; this class does not buffer or copy them.
     */
    public void send(byte[] b) throws TelteTixException {
        try {
            client.send(b);
        } catch (ProtocolException e) {
            throw new TelteTixException(e);
        }
    
    }
    
    public void writeObject(ObjectOutputStream s) throws IOException {}
    public void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {  }

    
    /**
     * The fire* methods are called by the client. Each one catches and drops any Throwable from
     * the listener, so a failing listener never interrupts the client. The listener field is read
     * here without the lock that add and remove take.
     */
    public void fireConnected(int statusCode, String description) {
        // An event object is built only when a listener is registered.
        if (listener != null) {
            RshellConnectedEvent e = new RshellConnectedEvent(this);
            e.statusCode = statusCode;
            e.description = description;

            try {
                listener.connected(e);
            } catch (Throwable e2) { }
        }
    }
    
    /**
     * Carries a connectionEvent string along with the usual status code and description.
     */
    public void fireConnectionStatus(String connectionEvent, int statusCode, String description) {
        if (listener != null) {
            RshellConnectionStatusEvent e = new RshellConnectionStatusEvent(this);
            e.connectionEvent = connectionEvent;
            e.statusCode = statusCode;
            e.description = description;

            try {
                listener.connectionStatus(e);
            } catch (Throwable e2) { }
        }
    }

    
    /**
     * Same pattern as fireConnected, delivered to the listener's disconnected method.
     */
    public void fireDisconnected(int statusCode, String description) {
        if (listener != null) {
            RshellDisconnectedEvent e = new RshellDisconnectedEvent(this);
            e.statusCode = statusCode;
            e.description = description;

            try {
                listener.disconnected(e);
            } catch (Throwable e2) { }
        }
    }
    
    /**
     * Errors are reported only through this event, and without a listener they are dropped.
     */
    public void fireError(int errorCode, String description) {
        if (listener != null) {
            RshellErrorEvent e = new RshellErrorEvent(this);
            e.errorCode = errorCode;
            e.description = description;

            try {
                listener.error(e);
            } catch (Throwable e2) { }
        }
    }
    
    /**
     * The byte array is placed in the event as is. The EOL flag comes from the client and shows
     * whether the chunk ended at the error-stream line terminator.
     */
    public void fireStderr(byte[] text, boolean EOL) {
        if (listener != null) {
            RshellStderrEvent e = new RshellStderrEvent(this);
            e.text = text;
            e.EOL = EOL;

            try {
                listener.stderr(e);
            } catch (Throwable e2) { }
        }
    }
    
    /**
     * Same as fireStderr, but for standard output and delivered to stdout.
     */
    public void fireStdout(byte[] text, boolean EOL) {
        if (listener != null) {
            RshellStdoutEvent e = new RshellStdoutEvent(this);
            e.text = text;
            e.EOL = EOL;

            try {
                listener.stdout(e);
            } catch (Throwable e2) { }
        }
    }
    
    // only a single listener is kept
    private transient RshellEventListener listener = null;
    
    public synchronized void addRshellEventListener (RshellEventListener l) throws TooManyListenersException {
        // A second add replaces the first listener without throwing, even though
        // TooManyListenersException is declared.
        listener = l;
    }

    
    /**
     * The listener is removed only if the same reference is passed; passing any other listener
     * leaves the current one registered.
     */
    public synchronized void removeRshellEventListener(RshellEventListener l) {
        if (listener == l) listener = null;
    }
    
    
    
        /**
         * Firewall type codes accepted by setFirewallType.
         */
        public static final int
          fwNone = 0,
          fwTunnel = 1,
          fwSOCKS4 = 2,
          fwSOCKS5 = 3;
        
        
        
        /**
         * Set once in the constructor, and every delegating method dereferences it.
         */
        private ShellClient client = null;
}
