/*
 * Wraps a single WhoisClient as a serializable JavaBean. The constructor runs a licence check,
 * creates the client with this object as its back-reference and loads default settings. After
 * that, getters read client fields or methods and setters forward to client setters. The fire
 * methods turn status codes and descriptions into Whois event objects for at most one registered
 * listener, which is transient and so not written when the object is serialized.
 */
package teltetix;

import DrasaTix.Licensing;
import DrasaTix.ConnectionListener;
import DrasaTix.ByteConstants;
import DrasaTix.ProtocolException;
import DrasaTix.BaseConnection;
import DrasaTix.WhoisClient;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Whois client facade. Every property and operation delegates to one WhoisClient, and checked
 * ProtocolException is rethrown as TelteTixException.
 */
public class Whois implements ConnectionListener, Serializable
{
	private transient String about = null;

	/**
	 * Built from ProductConfig's edition name on each call.
	 */
	public String getAbout()
	{
		return "IP*Works! V6 Java " + ProductConfig.getEditionName() + " Edition - www.nsoftware.com";
	}

	/**
	 * Discards the value. The setter exists so WhoisBeanInfo can build the About descriptor, whose
	 * constructor requires a setAbout method.
	 */
	public void setAbout(String value)
	{
	}

	/**
	 * Firewall type codes accepted by setFirewallType; the constructor sets 0, which is fwNone.
	 */
	public static final int
		fwNone = 0,
		fwTunnel = 1,
		fwSOCKS4 = 2,
		fwSOCKS5 = 3;

	/**
	 * The single delegate for every property and operation. It is created in the constructor and
	 * never replaced.
	 */
	private WhoisClient client = null;
	/**
	 * Holds at most one listener. addWhoisEventListener overwrites it, and the fire methods do
	 * nothing while it is null.
	 */
	private transient WhoisEventListener eventListener = null;


	/**
	 * Same as passing null to the licence check.
	 */
	public Whois()
	{
		this(null);
	}

	/**
	 * The argument goes only to Licensing.check and is not stored as the domain property. The
	 * check runs before the client exists.
	 */
	public Whois(String domain)
	{
		Licensing.check(53, domain);

		// Each client setter declares ProtocolException. One thrown here is swallowed, so the
		// defaults after it are skipped, but the initializing flag is still cleared once the block
		// ends.
		try
		{
			// This object is passed for both constructor arguments, giving the client a reference
			// back to the facade.
			client = new WhoisClient(this, this);
			((ByteConstants) client).initializing = true;
			client.setVariantFlag(ProductConfig.getVariantCode() == 74);

			// Defaults are empty firewall settings with port 0 and type 0 (fwNone), an empty
			// server, and a timeout of 60.
			client.setDefaultServer("whois.internic.net");
			client.setFirewallHost("");
			client.applyProxyPassword("");
			client.setFirewallPort(0);
			client.setFirewallType(0);
			client.applyProxyUser("");
			client.setServer("");
			client.setTimeout(60);
		}
		catch (ProtocolException e)
		{
		}

		((ByteConstants) client).initializing = false;
	}

	public String getDefaultServer()
	{
		// Reads the client's field directly rather than calling a getter.
		return client.defaultServer;
	}

	public void setDefaultServer(String defaultServer) throws TelteTixException
	{
		try
		{
			client.setDefaultServer(defaultServer);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public String getDomain()
	{
		return client.domain;
	}

	public void setDomain(String domain) throws TelteTixException
	{
		try
		{
			client.setDomain(domain);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	/**
	 * Nothing is stored here; each call asks the client for its current result, and query runs the
	 * lookup on that same client.
	 */
	public String getDomainInfo()
	{
		return client.getResult();
	}

	public String getFirewallHost()
	{
		// The cast reaches the firewall fields declared on BaseConnection.
		return ((BaseConnection) client).firewallHost;
	}

	public void setFirewallHost(String firewallHost) throws TelteTixException
	{
		try
		{
			client.setFirewallHost(firewallHost);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public String getFirewallPassword()
	{
		return ((BaseConnection) client).firewallPassword;
	}

	public void setFirewallPassword(String firewallPassword) throws TelteTixException
	{
		try
		{
			// The firewall password is applied through applyProxyPassword, while
			// getFirewallPassword reads the firewallPassword field.
			client.applyProxyPassword(firewallPassword);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public int getFirewallPort()
	{
		return ((BaseConnection) client).firewallPort;
	}

	public void setFirewallPort(int firewallPort) throws TelteTixException
	{
		try
		{
			client.setFirewallPort(firewallPort);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public int getFirewallType()
	{
		return ((BaseConnection) client).firewallType;
	}

	public void setFirewallType(int firewallType) throws TelteTixException
	{
		try
		{
			client.setFirewallType(firewallType);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public String getFirewallUser()
	{
		return ((BaseConnection) client).firewallUser;
	}

	public void setFirewallUser(String firewallUser) throws TelteTixException
	{
		try
		{
			// Same pairing as the password: applyProxyUser sets the value and getFirewallUser
			// reads the firewallUser field.
			client.applyProxyUser(firewallUser);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public String getLocalHost()
	{
		return client.getLocalHost();
	}

	public void setLocalHost(String localHost) throws TelteTixException
	{
		try
		{
			client.setLocalHost(localHost);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public String getServer()
	{
		return client.server;
	}

	public void setServer(String server) throws TelteTixException
	{
		try
		{
			client.setServer(server);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public int getTimeout()
	{
		return client.getTimeout();
	}

	public void setTimeout(int timeout) throws TelteTixException
	{
		try
		{
			if (false)
			{
				throw (ProtocolException) null;
			}
			client.setTimeout(timeout);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public String config(String configurationString) throws TelteTixException
	{
		try
		{
			// Returns whatever string the client gives back for the configuration entry.
			return client.config(configurationString);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public void doEvents() throws TelteTixException
	{
		try
		{
			client.doEvents();
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public void interrupt() throws TelteTixException
	{
		try
		{
			client.interrupt();
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	/**
	 * Errors surface as TelteTixException. The error event may also fire through the listener.
	 */
	public void query(String searchString) throws TelteTixException
	{
		// The search string is passed straight to lookup on the same client whose getResult backs
		// getDomainInfo.
		try
		{
			client.lookup(searchString);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	// Serialization methods
	public void writeObject(ObjectOutputStream oos) throws IOException
	{
	}

	// Serialization methods
	public void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
	}

	public void fireConnected(int statusCode, String description)
	{
		// An event is built only when a listener is registered. Anything the listener throws is
		// discarded, so it never reaches the caller of this method. The other fire methods follow
		// the same pattern.
		if (eventListener != null)
		{
			WhoisConnectedEvent event = new WhoisConnectedEvent(this);
			event.statusCode = statusCode;
			event.description = description;

			try
			{
				eventListener.connected(event);
			}
			catch (Throwable t)
			{
			}
		}
	}

	public void fireConnectionStatus(String connectionEvent, int statusCode, String description)
	{
		if (eventListener != null)
		{
			WhoisConnectionStatusEvent event = new WhoisConnectionStatusEvent(this);
			event.connectionEvent = connectionEvent;
			event.statusCode = statusCode;
			event.description = description;

			try
			{
				eventListener.connectionStatus(event);
			}
			catch (Throwable t)
			{
			}
		}
	}

	public void fireDisconnected(int statusCode, String description)
	{
		if (eventListener != null)
		{
			WhoisDisconnectedEvent event = new WhoisDisconnectedEvent(this);
			event.statusCode = statusCode;
			event.description = description;

			try
			{
				eventListener.disconnected(event);
			}
			catch (Throwable t)
			{
			}
		}
	}

	// The Whois bean has no progress event.
	public void fireProgress(int progressEvent)
	{
	}

	public void fireError(int errorCode, String description)
	{
		if (eventListener != null)
		{
			WhoisErrorEvent event = new WhoisErrorEvent(this);
			event.errorCode = errorCode;
			event.description = description;

			try
			{
				eventListener.error(event);
			}
			catch (Throwable t)
			{
			}
		}
	}

	/**
	 * Replaces any current listener rather than throwing TooManyListenersException, so the last
	 * listener added wins.
	 */
	public synchronized void addWhoisEventListener(WhoisEventListener listener)
	throws TooManyListenersException
	{
		eventListener = listener;
	}

	public synchronized void removeWhoisEventListener(WhoisEventListener listener)
	{
		// Compared by reference, so removing a listener that is not the current one leaves the
		// current one in place.
		if (eventListener == listener) eventListener = null;
	}

}
