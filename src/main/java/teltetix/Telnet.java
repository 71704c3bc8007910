/*
 * Wraps a telnet protocol client as a bean and is also that client's event listener, since the
 * fire methods implement its listener interface. Each fire method copies its arguments into a new
 * event object and passes it to the single registered listener. Setters and the data and option
 * methods forward straight to the client and turn ProtocolException into TelteTixException.
 * Getters read the client directly, so host, port, timeout and connection state live only in the
 * client.
 */
package teltetix;

import DrasaTix.ProtocolException;
import DrasaTix.TelnetProtocol;

import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Telnet client facade. Every property and operation delegates to one TelnetProtocol, and checked
 * ProtocolException is rethrown as TelteTixException. Connecting waits up to Timeout seconds;
 * received data and option requests arrive as events on the connection's reader thread.
 */
public class Telnet implements DrasaTix.TelnetEventListener, Serializable
{
	/**
	 * Created once in the constructor and never replaced; every property reads or writes through
	 * it.
	 */
	private TelnetProtocol client = null;
	/**
	 * Transient, so a deserialized bean has no listener until one is added again.
	 */
	private transient TelnetEventListener eventListener = null;

	public Telnet()
	{
		// The bean is passed as both arguments, so the client reports back through the fire
		// methods below.
		client = new TelnetProtocol(this, this);
		// If setting the default throws, the exception is ignored and the client keeps its own
		// timeout.
		try
		{
			// The default timeout is 60.
			client.setTimeout(60);
		}
		catch (ProtocolException e)
		{
		}
	}

	public String getRemoteHost()
	{
		return client.getRemoteHost();
	}

	public void setRemoteHost(String remoteHost) throws TelteTixException
	{
		try
		{
			client.setRemoteHost(remoteHost);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public int getRemotePort()
	{
		return client.getRemotePort();
	}

	public void setRemotePort(int remotePort) throws TelteTixException
	{
		try
		{
			client.setRemotePort(remotePort);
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
			client.setTimeout(timeout);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public boolean isConnected()
	{
		return client.isConnected();
	}

	/**
	 * True connects to RemoteHost:RemotePort and throws when that fails; false disconnects.
	 */
	public void setConnected(boolean connected) throws TelteTixException
	{
		try
		{
			client.setConnected(connected, true);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public void disconnect() throws TelteTixException
	{
		// Same path as setConnected(false), so a failed disconnect is reported the same way.
		setConnected(false);
	}

	public void setDataToSend(byte[] dataToSend) throws TelteTixException
	{
		try
		{
			// Write-only property with no getter: each call sends the array at once, and nothing
			// is stored here.
			client.sendBytes(dataToSend);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public void setDoOption(int option) throws TelteTixException
	{
		try
		{
			// Each of the four option setters sends one request at once and keeps no value, so
			// none has a getter.
			client.sendDo(option);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public void setDontOption(int option) throws TelteTixException
	{
		try
		{
			client.sendDont(option);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public void setWillOption(int option) throws TelteTixException
	{
		try
		{
			client.sendWill(option);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public void setWontOption(int option) throws TelteTixException
	{
		try
		{
			client.sendWont(option);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	/**
	 * Events go to the one registered listener, if any. Anything the listener throws is
	 * swallowed so user code cannot break the reader.
	 */
	public void fireCommand(int command)
	{
		// Every fire method follows this pattern: build the event, fill its fields, then call the
		// listener.
		TelnetCommandEvent e = new TelnetCommandEvent(this);
		e.commandCode = command;
		// The field is read once into a local variable, so a remove on another thread between the
		// null check and the call cannot cause a NullPointerException.
		TelnetEventListener l = eventListener;
		if (l != null)
			try { l.command(e); } catch (Throwable t) { }
	}

	public void fireConnected(int statusCode, String description)
	{
		TelnetConnectedEvent e = new TelnetConnectedEvent(this);
		e.statusCode = statusCode;
		e.description = description;
		TelnetEventListener l = eventListener;
		if (l != null)
			try { l.connected(e); } catch (Throwable t) { }
	}

	public void fireConnectionStatus(String connectionEvent, int statusCode, String description)
	{
		TelnetConnectionStatusEvent e = new TelnetConnectionStatusEvent(this);
		e.connectionEvent = connectionEvent;
		e.statusCode = statusCode;
		e.description = description;
		TelnetEventListener l = eventListener;
		if (l != null)
			try { l.connectionStatus(e); } catch (Throwable t) { }
	}

	public void fireDataIn(byte[] text)
	{
		TelnetDataInEvent e = new TelnetDataInEvent(this);
		// The event holds the same array the client passed, not a copy, so a listener that changes
		// it changes the caller's bytes.
		e.text = text;
		TelnetEventListener l = eventListener;
		if (l != null)
			try { l.dataIn(e); } catch (Throwable t) { }
	}

	public void fireDisconnected(int statusCode, String description)
	{
		TelnetDisconnectedEvent e = new TelnetDisconnectedEvent(this);
		e.statusCode = statusCode;
		e.description = description;
		TelnetEventListener l = eventListener;
		if (l != null)
			try { l.disconnected(e); } catch (Throwable t) { }
	}

	public void fireDoDo(int option)
	{
		TelnetDoDoEvent e = new TelnetDoDoEvent(this);
		e.optionCode = option;
		TelnetEventListener l = eventListener;
		if (l != null)
			try { l.doDo(e); } catch (Throwable t) { }
	}

	public void fireDont(int option)
	{
		TelnetDontEvent e = new TelnetDontEvent(this);
		e.optionCode = option;
		TelnetEventListener l = eventListener;
		if (l != null)
			try { l.dont(e); } catch (Throwable t) { }
	}

	public void fireError(int errorCode, String description)
	{
		TelnetErrorEvent e = new TelnetErrorEvent(this);
		e.errorCode = errorCode;
		e.description = description;
		TelnetEventListener l = eventListener;
		if (l != null)
			try { l.error(e); } catch (Throwable t) { }
	}

	public void fireReadyToSend()
	{
		// This event carries nothing but its source.
		TelnetReadyToSendEvent e = new TelnetReadyToSendEvent(this);
		TelnetEventListener l = eventListener;
		if (l != null)
			try { l.readyToSend(e); } catch (Throwable t) { }
	}

	public void fireSubOption(byte[] option)
	{
		TelnetSubOptionEvent e = new TelnetSubOptionEvent(this);
		// Like dataIn, this hands the caller's array over by reference.
		e.subOption = option;
		TelnetEventListener l = eventListener;
		if (l != null)
			try { l.subOption(e); } catch (Throwable t) { }
	}

	public void fireWill(int option)
	{
		TelnetWillEvent e = new TelnetWillEvent(this);
		e.optionCode = option;
		TelnetEventListener l = eventListener;
		if (l != null)
			try { l.will(e); } catch (Throwable t) { }
	}

	public void fireWont(int option)
	{
		TelnetWontEvent e = new TelnetWontEvent(this);
		e.optionCode = option;
		TelnetEventListener l = eventListener;
		if (l != null)
			try { l.wont(e); } catch (Throwable t) { }
	}

	/**
	 * Only one listener is held; a new call replaces the previous one.
	 */
	public synchronized void addTelnetEventListener(TelnetEventListener listener)
	throws TooManyListenersException
	{
		// The field is simply overwritten, so adding a second listener drops the first one without
		// notice.
		eventListener = listener;
	}

	public synchronized void removeTelnetEventListener(TelnetEventListener listener)
	{
		// Clears only when the same instance is passed, so removing a listener that was already
		// replaced keeps the current one.
		if (eventListener == listener) eventListener = null;
	}
}
