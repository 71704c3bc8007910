/*
 * Presents an HTML form client as a bean. The constructor passes the bean as both client
 * arguments, and the client reports the connection, status line, headers, cookies, redirects and
 * body chunks through the fire methods. Each fire method wraps its arguments in a new event for
 * the single listener. Some getters and setters use the client's public fields directly and others
 * call its methods; only calls to methods that throw ProtocolException are wrapped. Variables go
 * to the client through addFormVar, and submit() then calls post().
 */
package teltetix;

import DrasaTix.HttpFormClient;
import DrasaTix.ProtocolException;

import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * HTML form client facade. Form variables are posted to URL by submit (urlencoded by default);
 * every property and operation delegates to one HttpFormClient, and checked ProtocolException is
 * rethrown as TelteTixException. The response body arrives through Transfer events.
 */
public class Webform implements DrasaTix.HttpListener, Serializable
{
	/**
	 * Created once in the constructor. Getters read its public fields, so they return whatever the
	 * client currently holds.
	 */
	private HttpFormClient client = null;
	/**
	 * Transient, so a deserialized bean fires to no one until a listener is added again.
	 */
	private transient WebformEventListener eventListener = null;

	public Webform()
	{
		client = new HttpFormClient(this, this);
		try
		{
			// Both calls share one try, so if the encoding type call throws, the timeout is not
			// set either.
			client.setEncType(0);
			// The default timeout is 60.
			client.setTimeout(60);
		}
		catch (ProtocolException e)
		{
		}
	}

	public String getURL()
	{
		return client.url;
	}

	public void setURL(String value) throws TelteTixException
	{
		// Unlike setTimeout, the string setters call the client outside any try, so values pass
		// straight through.
		client.setUrl(value);
	}

	public String getUser()
	{
		return client.user;
	}

	public void setUser(String value) throws TelteTixException
	{
		client.setUserName(value);
	}

	public String getPassword()
	{
		return client.password;
	}

	public void setPassword(String value) throws TelteTixException
	{
		client.setPassword(value);
	}

	public int getTimeout()
	{
		return client.getTimeout();
	}

	public void setTimeout(int value) throws TelteTixException
	{
		try
		{
			client.setTimeout(value);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public String getAccept()
	{
		return client.accept;
	}

	public void setAccept(String value) throws TelteTixException
	{
		client.setAccept(value);
	}

	public String getContentType()
	{
		return client.contentType;
	}

	public void setContentType(String value) throws TelteTixException
	{
		client.setContentType(value);
	}

	public String getOtherHeaders()
	{
		return client.getCustomHeaders();
	}

	public void setOtherHeaders(String value) throws TelteTixException
	{
		client.setCustomHeaders(value);
	}

	public int getFollowRedirects()
	{
		return client.redirectMode;
	}

	public void setFollowRedirects(int value) throws TelteTixException
	{
		// Stored as given in the client's public field, with no client method in between.
		client.redirectMode = value;
	}

	public void addCookie(String cookieName, String cookieValue) throws TelteTixException
	{
		try
		{
			// Per reset(), cookies added here stay with the client until reset() clears them.
			client.addCookie(cookieName, cookieValue);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public int getEncType()
	{
		return client.encType;
	}

	public void setEncType(int value) throws TelteTixException
	{
		try
		{
			client.setEncType(value);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public void addFormVar(String varName, String varValue) throws TelteTixException
	{
		try
		{
			// Each call hands one name/value pair to the client. Per reset(), pairs from earlier
			// calls remain until reset() is called.
			client.addParameter(varName, varValue);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public void submit() throws TelteTixException
	{
		try
		{
			// Posts with the URL, variables, headers and cookies the client holds at this moment.
			client.post();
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
	 * Clears the form variables, cookies, URL and headers.
	 */
	public void reset() throws TelteTixException
	{
		try
		{
			client.doAction(2);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public void fireConnected(int statusCode, String description)
	{
		WebformConnectedEvent e = new WebformConnectedEvent(this);
		e.statusCode = statusCode;
		e.description = description;
		WebformEventListener l = eventListener;
		if (l != null)
			try { l.connected(e); } catch (Throwable t) { }
	}

	public void fireConnectionStatus(String connectionEvent, int statusCode, String description)
	{
		WebformConnectionStatusEvent e = new WebformConnectionStatusEvent(this);
		e.connectionEvent = connectionEvent;
		e.statusCode = statusCode;
		e.description = description;
		WebformEventListener l = eventListener;
		if (l != null)
			try { l.connectionStatus(e); } catch (Throwable t) { }
	}

	public void fireDisconnected(int statusCode, String description)
	{
		WebformDisconnectedEvent e = new WebformDisconnectedEvent(this);
		e.statusCode = statusCode;
		e.description = description;
		WebformEventListener l = eventListener;
		if (l != null)
			try { l.disconnected(e); } catch (Throwable t) { }
	}

	public void fireError(int errorCode, String description)
	{
		WebformErrorEvent e = new WebformErrorEvent(this);
		e.errorCode = errorCode;
		e.description = description;
		WebformEventListener l = eventListener;
		if (l != null)
			try { l.error(e); } catch (Throwable t) { }
	}

	public void fireHeader(String field, String value)
	{
		WebformHeaderEvent e = new WebformHeaderEvent(this);
		e.field = field;
		e.value = value;
		WebformEventListener l = eventListener;
		if (l != null)
			try { l.header(e); } catch (Throwable t) { }
	}

	/**
	 * The listener may clear accept to stop the redirect from being followed.
	 */
	public void fireRedirect(String location, boolean[] accept)
	{
		WebformRedirectEvent e = new WebformRedirectEvent(this);
		e.location = location;
		// The caller's current choice is copied in so the listener can see and change it. For
		// example, accept[0] true and a listener that sets e.accept to false leaves accept[0]
		// false after the call.
		e.accept = accept[0];
		WebformEventListener l = eventListener;
		if (l != null)
			try { l.redirect(e); } catch (Throwable t) { }
		// Runs even with no listener or when the listener throws, so accept[0] keeps its value
		// unless the listener changed e.accept first.
		accept[0] = e.accept;
	}

	public void fireSetCookie(String name, String value, String domain, String path, String expires, boolean secure)
	{
		WebformSetCookieEvent e = new WebformSetCookieEvent(this);
		// All six cookie values are passed on exactly as received; nothing is parsed or checked
		// here.
		e.name = name;
		e.value = value;
		e.expires = expires;
		e.domain = domain;
		e.path = path;
		e.secure = secure;
		WebformEventListener l = eventListener;
		if (l != null)
			try { l.setCookie(e); } catch (Throwable t) { }
	}

	public void fireStatus(String httpVersion, int statusCode, String description)
	{
		WebformStatusEvent e = new WebformStatusEvent(this);
		e.HTTPVersion = httpVersion;
		e.statusCode = statusCode;
		e.description = description;
		WebformEventListener l = eventListener;
		if (l != null)
			try { l.status(e); } catch (Throwable t) { }
	}

	public void fireStartTransfer()
	{
		WebformStartTransferEvent e = new WebformStartTransferEvent(this);
		WebformEventListener l = eventListener;
		if (l != null)
			try { l.startTransfer(e); } catch (Throwable t) { }
	}

	public void fireTransfer(long bytesTransferred, byte[] text)
	{
		WebformTransferEvent e = new WebformTransferEvent(this);
		// A long count, so totals past Integer.MAX_VALUE are carried without loss; text is the
		// client's own array.
		e.bytesTransferred = bytesTransferred;
		e.text = text;
		WebformEventListener l = eventListener;
		if (l != null)
			try { l.transfer(e); } catch (Throwable t) { }
	}

	public void fireEndTransfer()
	{
		// Like startTransfer, this event carries nothing but its source.
		WebformEndTransferEvent e = new WebformEndTransferEvent(this);
		WebformEventListener l = eventListener;
		if (l != null)
			try { l.endTransfer(e); } catch (Throwable t) { }
	}

	/**
	 * Only one listener is held; a new call replaces the previous one.
	 */
	public synchronized void addWebformEventListener(WebformEventListener listener)
	throws TooManyListenersException
	{
		// The field is overwritten, so a second add replaces the first listener.
		eventListener = listener;
	}

	public synchronized void removeWebformEventListener(WebformEventListener listener)
	{
		// A listener that has already been replaced is ignored here, so the current one stays.
		if (eventListener == listener) eventListener = null;
	}
}
