/*
 * Exposes a pager-messaging client as a serializable bean whose state lives entirely in one
 * ComponentEngine created by the constructor. The constructor runs the license check, builds the
 * engine and loads defaults while the engine's initializing flag is raised. The fire methods wrap
 * event data in event objects and hand them to the single registered listener, swallowing anything
 * that listener throws.
 */
package teltetix;

import DrasaTix.BaseConnection;
import DrasaTix.Licensing;
import DrasaTix.ProtocolException;
import DrasaTix.ComponentInterface;
import DrasaTix.ComponentEngine;
import DrasaTix.ByteConstants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Facade over ComponentEngine. Every getter reads engine state and every setter or action
 * delegates to it, rethrowing any ProtocolException wrapped in TelteTixException.
 */
public class Snpp implements DrasaTix.ComponentInterface, Serializable {
    transient private String scratch = null;

    /**
     * Values for setFirewallType; the constructor installs 0, which is fwNone.
     */
    public static final int fwNone = 0;
    public static final int fwTunnel = 1;
    public static final int fwSOCKS4 = 2;
    public static final int fwSOCKS5 = 3;

    /**
     * Every accessor and action dereferences this engine, and the shown code assigns it only in
     * the constructor.
     */
    private ComponentEngine engine = null;

    /**
     * Returns fixed text built from the edition name reported by ProductConfig.
     */
    public String getAbout() {
        return ("IP*Works! V6 Java " + ProductConfig.getEditionName() + " Edition - www.vendor.example");
    }

    /**
     * Discards its argument, so the About value never changes.
     */
    public void setAbout(String about) {
    }

    public Snpp() {
        this(null);
    }

    /**
     * The license check runs first, with the given namespace, which is null when the no-argument
     * constructor is used.
     */
    public Snpp(String sNamespace) {
        Licensing.check(32, sNamespace);

        try {
            // The initializing flag is raised while defaults are applied and is lowered after the
            // catch, so it is cleared even if a default setter throws. Such a ProtocolException is
            // swallowed, and any defaults after the failing call stay unapplied.
            engine = new ComponentEngine(this, this);
            ((ByteConstants) engine).initializing = true;
            // The flag is true only when ProductConfig reports variant code 74.
            engine.setVariantFlag(ProductConfig.getVariantCode() == 74);
            engine.setCallerId("");
            engine.setFirewallHost("");
            engine.setFirewallPassword("");
            engine.setFirewallPort(0);
            engine.setFirewallType(0);
            engine.setFirewallUser("");
            engine.setMessage("");
            engine.setPagerId("");
            engine.setServerName("");
            // Defaults are empty strings, firewall type 0, firewall port 0 and a timeout of 60.
            // serverPort is not set here, so it keeps the engine's initial value.
            engine.setTimeout(60);
        } catch (ProtocolException e) {
        }
        ((ByteConstants) engine).initializing = false;
    }

    /**
     * Reads the engine field directly instead of calling an engine getter; getMessage and
     * getPagerId do the same.
     */
    public String getCallerId() {
        return engine.callerId;
    }

    public void setCallerId(String id) throws TelteTixException {
        try {
            if (false) {
                throw (ProtocolException) null;
            }
            engine.setCallerId(id);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    /**
     * The command property is write-only: it has no getter, and the engine receives each command
     * as it is set.
     */
    public void setCommand(String command) throws TelteTixException {
        try {
            engine.setCommand(command);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public boolean isConnected() {
        return engine.isConnected();
    }

    public void setConnected(boolean connected) throws TelteTixException {
        try {
            engine.setConnected(connected);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    /**
     * The firewall settings are read as fields of a BaseConnection view of the engine, so the
     * engine must be a BaseConnection or this cast throws ClassCastException.
     */
    public String getFirewallHost() {
        return ((BaseConnection) engine).firewallHost;
    }

    public void setFirewallHost(String firewallHost) throws TelteTixException {
        try {
            engine.setFirewallHost(firewallHost);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public String getFirewallPassword() {
        return ((BaseConnection) engine).firewallPassword;
    }

    public void setFirewallPassword(String firewallPassword) throws TelteTixException {
        try {
            engine.setFirewallPassword(firewallPassword);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public int getFirewallPort() {
        return ((BaseConnection) engine).firewallPort;
    }

    public void setFirewallPort(int firewallPort) throws TelteTixException {
        try {
            engine.setFirewallPort(firewallPort);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public int getFirewallType() {
        return ((BaseConnection) engine).firewallType;
    }

    public void setFirewallType(int firewallType) throws TelteTixException {
        try {
            engine.setFirewallType(firewallType);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public String getFirewallUser() {
        return ((BaseConnection) engine).firewallUser;
    }

    public void setFirewallUser(String firewallUser) throws TelteTixException {
        try {
            engine.setFirewallUser(firewallUser);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public boolean isIdle() {
        return engine.isIdle();
    }

    /**
     * The last reply is the lastLine field that the engine keeps on its BaseConnection side.
     */
    public String getLastReply() {
        return ((BaseConnection) engine).lastLine;
    }

    public String getLocalHost() {
        return engine.getLocalHost();
    }

    public void setLocalHost(String localHost) throws TelteTixException {
        try {
            engine.setLocalHost(localHost);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public String getMessage() {
        return engine.message;
    }

    public void setMessage(String message) throws TelteTixException {
        try {
            if (false) {
                throw (ProtocolException) null;
            }
            engine.setMessage(message);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public String getPagerId() {
        return engine.pagerId;
    }

    public void setPagerId(String id) throws TelteTixException {
        try {
            if (false) {
                throw (ProtocolException) null;
            }
            engine.setPagerId(id);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public String getServerName() {
        return engine.getServerName();
    }

    public void setServerName(String serverName) throws TelteTixException {
        try {
            engine.setServerName(serverName);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    /**
     * Unlike most getters here, the server name, port and timeout come from engine methods rather
     * than fields.
     */
    public int getServerPort() {
        return engine.getServerPort();
    }

    public void setServerPort(int port) throws TelteTixException {
        try {
            engine.setServerPort(port);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public int getTimeout() {
        return engine.getTimeout();
    }

    public void setTimeout(int timeout) throws TelteTixException {
        try {
            if (false) {
                throw (ProtocolException) null;
            }
            engine.setTimeout(timeout);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    /**
     * Passes the configuration string to the engine and returns whatever string the engine
     * produces for it.
     */
    public String config(String configurationString) throws TelteTixException {
        try {
            return engine.config(configurationString);
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public void connect() throws TelteTixException {
        try {
            engine.connect();
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public void disconnect() throws TelteTixException {
        try {
            engine.disconnect();
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public void doEvents() throws TelteTixException {
        try {
            engine.doEvents();
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public void interrupt() throws TelteTixException {
        try {
            engine.interrupt();
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public void reset() throws TelteTixException {
        try {
            engine.reset();
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public void send() throws TelteTixException {
        try {
            engine.send();
        } catch (ProtocolException pe) {
            throw new TelteTixException(pe);
        }
    }

    public void writeObject(ObjectOutputStream s) throws IOException {
    }

    public void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    }

    /**
     * Does nothing when no listener is registered. Otherwise it builds a new event for each call
     * and swallows any Throwable the listener throws, so a failing handler never reaches the
     * caller.
     */
    public void fireConnectionStatus(String connectionEvent, int statusCode, String description) {
        if (eventListener != null) {
            SnppConnectionStatusEvent e = new SnppConnectionStatusEvent(this);
            e.connectionEvent = connectionEvent;
            e.statusCode = statusCode;
            e.description = description;
            try {
                eventListener.connectionStatus(e);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Same guard and exception handling as fireConnectionStatus, carrying an error code and its
     * description.
     */
    public void fireError(int errorCode, String description) {
        if (eventListener != null) {
            SnppErrorEvent e = new SnppErrorEvent(this);
            e.errorCode = errorCode;
            e.description = description;
            try {
                eventListener.error(e);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Same pattern again, forwarding a direction value and message text to the listener's PITrail
     * handler.
     */
    public void firePITrail(int direction, String message) {
        if (eventListener != null) {
            SnppPITrailEvent e = new SnppPITrailEvent(this);
            e.direction = direction;
            e.message = message;
            try {
                eventListener.PITrail(e);
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Only one listener is held, and because the field is transient it is not serialized with the
     * bean.
     */
    private transient SnppEventListener eventListener = null;

    /**
     * Registering replaces any previous listener; the shown code never throws the declared
     * TooManyListenersException.
     */
    public synchronized void addSnppEventListener(SnppEventListener l) throws TooManyListenersException {
        eventListener = l;
    }

    /**
     * Compares by identity, so passing any listener other than the registered one leaves it in
     * place.
     */
    public synchronized void removeSnppEventListener(SnppEventListener l) {
        if (eventListener == l) eventListener = null;
    }
}
