/*
 * Presents one HttpClient as a bean: the property getters and setters and the get, post, interrupt
 * and reset operations pass straight through to it. The class implements DrasaTix.HttpEvents and
 * hands itself to the client it creates. Its public fire methods each package their arguments into
 * a new event object for the single registered listener. The client is created once in the
 * constructor and shared by every member. The listener is set and cleared under the object's lock,
 * but the fire methods read it without that lock.
 */
package teltetix;

import DrasaTix.HttpClient;
import DrasaTix.ProtocolException;

import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * HTTP client facade. Every property and operation delegates to one HttpClient, and checked
 * ProtocolException is rethrown as TelteTixException (for example "HTTP protocol error. 401
 * Unauthorized." or "Timeout."). The response body arrives through Transfer events.
 */
public class Http implements DrasaTix.HttpEvents, Serializable
{
	/**
	 * Never reassigned after construction, so every property read and write reaches the same
	 * client, and the getters return its state as it is at call time.
	 */
	private HttpClient client = null;
	/**
	 * Transient, so a deserialized Http starts with no listener, and events are dropped until one
	 * is added again.
	 */
	private transient HttpEventListener eventListener = null;

	public Http()
	{
		client = new HttpClient(this, this);
		// A ProtocolException from setting the initial timeout is swallowed here, so construction
		// never fails on it.
		try
		{
			// The default timeout is 60.
			client.setTimeout(60);
		}
		catch (ProtocolException e)
		{
		}
	}

	public String getURL()
	{
		// Reads the client's public field directly, as getUser, getPassword, getAccept,
		// getContentType, getFollowRedirects, getURLPort and getStatusLine also do; only
		// getTimeout and getOtherHeaders go through client methods.
		return client.url;
	}

	public void setURL(String value) throws TelteTixException
	{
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
			// Unlike in the constructor, a rejected value here reaches the caller, wrapped as
			// TelteTixException.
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
		// Writes the client field without any range check in this class, so any int is stored as
		// given.
		client.redirectMode = value;
	}

	public void addCookie(String cookieName, String cookieValue) throws TelteTixException
	{
		try
		{
			client.addCookie(cookieName, cookieValue);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public int getURLPort()
	{
		return client.port;
	}

	public void setURLPort(int value) throws TelteTixException
	{
		client.setPort(value);
	}

	/**
	 * This is the only setter without a throws clause, and it hands the array reference to the
	 * client as it is.
	 */
	public void setPostData(byte[] postData)
	{
		client.setPostData(postData);
	}

	public String getStatusLine()
	{
		return client.statusLine;
	}

	public void get(String url) throws TelteTixException
	{
		try
		{
			client.get(url);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public void post(String url) throws TelteTixException
	{
		try
		{
			client.post(url);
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
			// doAction is passed 0 here, and any ProtocolException it raises is wrapped the same
			// way as those from get and post.
			client.doAction(0);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public void reset()
	{
		client.reset();
	}

	public void fireConnected(int statusCode, String description)
	{
		HttpConnectedEvent e = new HttpConnectedEvent(this);
		e.statusCode = statusCode;
		e.description = description;
		// Copying the field to a local first means a removeHttpEventListener call on another
		// thread, between the null check and the call, cannot cause a NullPointerException. Every
		// fire method uses this pattern. Catching Throwable also swallows Errors raised by the
		// listener.
		HttpEventListener l = eventListener;
		if (l != null)
			try { l.connected(e); } catch (Throwable t) { }
	}

	public void fireConnectionStatus(String connectionEvent, int statusCode, String description)
	{
		HttpConnectionStatusEvent e = new HttpConnectionStatusEvent(this);
		e.connectionEvent = connectionEvent;
		e.statusCode = statusCode;
		e.description = description;
		HttpEventListener l = eventListener;
		if (l != null)
			try { l.connectionStatus(e); } catch (Throwable t) { }
	}

	public void fireDisconnected(int statusCode, String description)
	{
		HttpDisconnectedEvent e = new HttpDisconnectedEvent(this);
		e.statusCode = statusCode;
		e.description = description;
		HttpEventListener l = eventListener;
		if (l != null)
			try { l.disconnected(e); } catch (Throwable t) { }
	}

	public void fireError(int errorCode, String description)
	{
		HttpErrorEvent e = new HttpErrorEvent(this);
		e.errorCode = errorCode;
		e.description = description;
		HttpEventListener l = eventListener;
		if (l != null)
			try { l.error(e); } catch (Throwable t) { }
	}

	public void fireHeader(String field, String value)
	{
		HttpHeaderEvent e = new HttpHeaderEvent(this);
		e.field = field;
		e.value = value;
		HttpEventListener l = eventListener;
		if (l != null)
			try { l.header(e); } catch (Throwable t) { }
	}

	/**
	 * The listener may clear accept to stop the redirect from being followed.
	 */
	public void fireRedirect(String location, boolean[] accept)
	{
		HttpRedirectEvent e = new HttpRedirectEvent(this);
		e.location = location;
		// The caller must pass an array of at least one element, and element 0 is the value the
		// listener sees in e.accept.
		e.accept = accept[0];
		HttpEventListener l = eventListener;
		if (l != null)
			try { l.redirect(e); } catch (Throwable t) { }
		// This write-back comes after the try, so an edit the listener made before throwing still
		// counts, and with no listener the value comes back unchanged. For example, if accept[0]
		// is true and the listener sets e.accept to false, the caller sees false.
		accept[0] = e.accept;
	}

	public void fireSetCookie(String name, String value, String expires, String domain, String path, boolean secure)
	{
		HttpSetCookieEvent e = new HttpSetCookieEvent(this);
		e.name = name;
		e.value = value;
		e.expires = expires;
		e.domain = domain;
		e.path = path;
		e.secure = secure;
		HttpEventListener l = eventListener;
		if (l != null)
			try { l.setCookie(e); } catch (Throwable t) { }
	}

	public void fireStatus(String httpVersion, int statusCode, String description)
	{
		HttpStatusEvent e = new HttpStatusEvent(this);
		e.HTTPVersion = httpVersion;
		e.statusCode = statusCode;
		e.description = description;
		HttpEventListener l = eventListener;
		if (l != null)
			try { l.status(e); } catch (Throwable t) { }
	}

	public void fireStartTransfer(int direction)
	{
		HttpStartTransferEvent e = new HttpStartTransferEvent(this);
		e.direction = direction;
		HttpEventListener l = eventListener;
		if (l != null)
			try { l.startTransfer(e); } catch (Throwable t) { }
	}

	public void fireTransfer(int direction, long bytesTransferred, byte[] text)
	{
		HttpTransferEvent e = new HttpTransferEvent(this);
		e.direction = direction;
		e.bytesTransferred = bytesTransferred;
		// The event holds the caller's array itself, not a copy, so a listener that needs the
		// bytes after returning should copy them if the caller reuses that buffer.
		e.text = text;
		HttpEventListener l = eventListener;
		if (l != null)
			try { l.transfer(e); } catch (Throwable t) { }
	}

	public void fireEndTransfer(int direction)
	{
		HttpEndTransferEvent e = new HttpEndTransferEvent(this);
		e.direction = direction;
		HttpEventListener l = eventListener;
		if (l != null)
			try { l.endTransfer(e); } catch (Throwable t) { }
	}

	/**
	 * Only one listener is held; a new call replaces the previous one.
	 */
	public synchronized void addHttpEventListener(HttpEventListener listener)
	throws TooManyListenersException
	{
		eventListener = listener;
	}

	public synchronized void removeHttpEventListener(HttpEventListener listener)
	{
		// The check compares by reference, so removing a listener that is not the current one
		// leaves the current one in place.
		if (eventListener == listener) eventListener = null;
	}
}
