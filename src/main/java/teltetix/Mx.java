package teltetix;

import DrasaTix.Licensing;
import DrasaTix.MxApi;
import DrasaTix.ProtocolException;
import DrasaTix.MxEngine;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * The Mx component gathers mail server information.
 * The Mx component is used
 * to find the mail servers for a particular domain.
 */
public class Mx implements MxApi, Serializable {
    /**
     * Marked transient, so default serialization leaves it out and a deserialized instance holds
     * null here.
     */
    private transient String cachedText = null;

    /**
     * All lookup state lives in the engine. The accessors forward to it and rethrow its
     * ProtocolException as TelteTixException.
     */
    private MxEngine engine = null;

    public String getAbout() {
        return "IP*Works! V6 Java " + ProductConfig.getEditionName() + " Edition" + " - www.vendor.example";
    }
    public void   setAbout(String value) { }

    /**
     * Creates an instance of Mx.
     */
    public Mx() {
        this(null);
    }

    /**
     * Creates an instance of Mx.
	 * 
	 * @param key
     */
    public Mx(String key) {
        // Validation runs before any engine exists, so a throw here stops construction.
        Licensing.check(29, key);
        try {
            engine = new MxEngine(this, this);
            // The flag is raised around the defaults and cleared after the catch, so it ends false
            // even if a setter failed.
            engine.initializing = true;
            // Enabled only when the variant code equals 74, the same rule as Mime.
            engine.setEnabled(ProductConfig.getVariantCode() == 74);
            // Default timeout of 60, set while the initializing flag is still true.
            engine.setTimeout(60);
        } catch (ProtocolException e) {
        }
        engine.initializing = false;
    }

    /**
     * The port on which the DNS server resides.
     */
    public int getDNSPort() {
        return engine.getDNSPort();
    }
    /**
     * The port on which the DNS server resides.
	 * 
	 * @param value
     */
    public void setDNSPort(int value) throws TelteTixException {
        try {
		
			
			engine.setDNSPort(value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * The domain name of a DNS server.
     */
    public String getDNSServer() {
        return engine.getDNSServer();
    }
    /**
     * The domain name of a DNS server.
	 * 
	 * @param value
     */
    public void setDNSServer(String value) throws TelteTixException {
        try {
		
			
			engine.setDNSServer(value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * The Email address to resolve.
     */
    public String getEmailAddress() {
        return engine.emailAddress;
    }
    /**
     * The Email address to resolve.
	 * 
	 * @param value
     */
    public void setEmailAddress(String value) throws TelteTixException {
        try {
		
			
			engine.setEmailAddress(value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Whether the component is ready for a new request.
     */
    public boolean isIdle() {
        return engine.isIdle();
    }

    /**
     * The name of the host computer.
     */
    public String getLocalHost() {
        return engine.getLocalHost();
    }
    /**
     * The name of the host computer.
	 * 
	 * @param value
     */
    public void setLocalHost(String value) throws TelteTixException {
        try {
		
			
			engine.setLocalHost(value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * The mail server for the recipient.
     */
    public String getMailServer() {
        // Read-only, since there is no setter. The value comes from the engine's field.
        return engine.mailServer;
    }

    /**
     * An ID for the DNS request.
     */
    public int getRequestId() {
        return engine.getRequestId();
    }
    /**
     * An ID for the DNS request.
	 * 
	 * @param value
     */
    public void setRequestId(int value) throws TelteTixException {
        try {
		
			
			engine.setRequestId(value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Current status of the component.
     */
    public String getStatus() {
        return engine.getStatus();
    }

    /**
     * A timeout for the component.
     */
    public int getTimeout() {
        return engine.getTimeout();
    }
    /**
     * A timeout for the component.
	 * 
	 * @param value
     */
    public void setTimeout(int value) throws TelteTixException {
        try {
		
			
			engine.setTimeout(value); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Sets or retrieves a configuration setting.
	 * 
	 * @param configurationString
     */
    public String config(String configurationString) throws TelteTixException {
        try {
		
			
			return engine.config(configurationString); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Processes events from the internal message queue.
     */
    public void doEvents() throws TelteTixException {
        try {
		
			
			engine.doEvents(); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Interrupt the current method.
     */
    public void interrupt() throws TelteTixException {
        try {
		
			
			engine.interrupt(); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }

    /**
     * Obtain the mail servers for a particular domain
     * @param emailAddress The Email address to resolve.
     */
    public void resolve(String emailAddress) throws TelteTixException {
        try {
		
			
			// The address is passed as given rather than taken from getEmailAddress.
			engine.resolve(emailAddress); 
       
			
		} catch (ProtocolException e){
			throw new TelteTixException(e);
		}
        
    }


    public void writeObject(ObjectOutputStream o) throws IOException {
	
    }
    public void readObject(ObjectInputStream o) throws IOException, ClassNotFoundException {

    }

    private transient MxEventListener eventListener = null;

    /**
     * Listener failures, including Errors, are swallowed, so they never propagate to the caller of
     * fireError.
     */
    public void fireError(int errorCode, String description) {
        if (eventListener != null) { 
			MxErrorEvent e = new MxErrorEvent(this);
			
			e.errorCode = errorCode;
			
			e.description = description;

			try {			
	
			eventListener.error(e); 

			} catch(Throwable t) {}
		}
    }
    /**
     * Copies every argument into a new event on each call. Listener exceptions are swallowed as in
     * fireError.
     */
    public void fireResponse(int requestId, String domain, String mailServer, int precedence, int timeToLive, int statusCode, String description, boolean authoritative) {
        if (eventListener != null) { 
			MxResponseEvent e = new MxResponseEvent(this);
			
			e.requestId = requestId;
			
			e.domain = domain;
			
			e.mailServer = mailServer;
			
			e.precedence = precedence;
			
			e.timeToLive = timeToLive;
			
			e.statusCode = statusCode;
			
			e.description = description;
			
			e.authoritative = authoritative;

			try {			
	
			eventListener.response(e); 

			} catch(Throwable t) {}
		}
    }


    /**
     * Replaces any earlier listener, so TooManyListenersException is never thrown.
     */
    public synchronized void addMxEventListener(MxEventListener listener) throws TooManyListenersException {
        eventListener = listener;
    }

    public synchronized void removeMxEventListener(MxEventListener listener) {
        if (eventListener == listener) eventListener = null;
    }
}
