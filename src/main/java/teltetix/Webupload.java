/*
 * Wraps one HttpMultipartClient, created in the constructor with this bean passed as both callback
 * arguments, so the fields, files, cookies and settings given here stay in that client until
 * upload posts them. Getters read the client's fields or getters directly, while setters and
 * operations call into it, and any ProtocolException they catch is rethrown as TelteTixException.
 * The public fire methods each copy their arguments into a new event object and pass it to at most
 * one listener, swallowing anything it throws. fireRedirect is the only one that reads a value
 * back from the listener.
 */
package teltetix;

import DrasaTix.HttpMultipartClient;
import DrasaTix.ProtocolException;

import java.io.Serializable;
import java.util.TooManyListenersException;

/**
 * Upload client facade. Form variables and files are posted to URL as multipart/form-data by
 * upload; every property and operation delegates to one HttpMultipartClient, and checked
 * ProtocolException is rethrown as TelteTixException. UploadProgress reports the percentage sent,
 * and the response body arrives through Transfer events.
 */
public class Webupload implements DrasaTix.UploadHttpListener, Serializable
{
	/**
	 * Created once in the constructor and never replaced, so every configuration call and every
	 * post acts on the same client state.
	 */
	private HttpMultipartClient client = null;
	/**
	 * Transient, so a deserialized bean has no listener and fire methods drop events until a
	 * listener is added again.
	 */
	private transient WebuploadEventListener eventListener = null;

	public Webupload()
	{
		client = new HttpMultipartClient(this, this);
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
		// The mode is written straight into the client's field with no range check, and
		// getFollowRedirects returns the same field.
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

	public void addFormVar(String varName, String varValue) throws TelteTixException
	{
		try
		{
			client.addField(varName, varValue);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public void addFileVar(String fileVar, String file) throws TelteTixException
	{
		try
		{
			client.addFile(fileVar, file);
		}
		catch (ProtocolException e)
		{
			throw new TelteTixException(e);
		}
	}

	public void upload() throws TelteTixException
	{
		try
		{
			// If this throws, the ProtocolException is rethrown as TelteTixException, so callers
			// only ever catch TelteTixException from here.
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
	 * Clears the form variables, files, cookies, URL and headers.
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
		WebuploadConnectedEvent e = new WebuploadConnectedEvent(this);
		e.statusCode = statusCode;
		e.description = description;
		// The listener is read once into a local, so the null check and the call use the same
		// object even if remove runs in between; the Throwable catch keeps a failing listener from
		// reaching the caller of fireConnected.
		WebuploadEventListener l = eventListener;
		if (l != null)
			try { l.connected(e); } catch (Throwable t) { }
	}

	public void fireConnectionStatus(String connectionEvent, int statusCode, String description)
	{
		WebuploadConnectionStatusEvent e = new WebuploadConnectionStatusEvent(this);
		e.connectionEvent = connectionEvent;
		e.statusCode = statusCode;
		e.description = description;
		WebuploadEventListener l = eventListener;
		if (l != null)
			try { l.connectionStatus(e); } catch (Throwable t) { }
	}

	public void fireDisconnected(int statusCode, String description)
	{
		WebuploadDisconnectedEvent e = new WebuploadDisconnectedEvent(this);
		e.statusCode = statusCode;
		e.description = description;
		WebuploadEventListener l = eventListener;
		if (l != null)
			try { l.disconnected(e); } catch (Throwable t) { }
	}

	public void fireError(int errorCode, String description)
	{
		WebuploadErrorEvent e = new WebuploadErrorEvent(this);
		e.errorCode = errorCode;
		e.description = description;
		WebuploadEventListener l = eventListener;
		if (l != null)
			try { l.error(e); } catch (Throwable t) { }
	}

	public void fireHeader(String field, String value)
	{
		WebuploadHeaderEvent e = new WebuploadHeaderEvent(this);
		e.field = field;
		e.value = value;
		WebuploadEventListener l = eventListener;
		if (l != null)
			try { l.header(e); } catch (Throwable t) { }
	}

	/**
	 * The listener may clear accept to stop the redirect from being followed.
	 */
	public void fireRedirect(String location, boolean[] accept)
	{
		WebuploadRedirectEvent e = new WebuploadRedirectEvent(this);
		e.location = location;
		// accept is an in/out array: element 0 seeds the event, and the listener's choice is
		// copied back at the end; the array must be non-null with at least one element.
		e.accept = accept[0];
		WebuploadEventListener l = eventListener;
		if (l != null)
			try { l.redirect(e); } catch (Throwable t) { }
		// Runs even when no listener is set or the listener throws; with no listener accept[0]
		// keeps its value, and after a throw it holds whatever the listener set before failing.
		accept[0] = e.accept;
	}

	public void fireSetCookie(String name, String value, String domain, String path, String expires, boolean secure)
	{
		WebuploadSetCookieEvent e = new WebuploadSetCookieEvent(this);
		e.name = name;
		e.value = value;
		e.expires = expires;
		e.domain = domain;
		e.path = path;
		e.secure = secure;
		WebuploadEventListener l = eventListener;
		if (l != null)
			try { l.setCookie(e); } catch (Throwable t) { }
	}

	public void fireStatus(String httpVersion, int statusCode, String description)
	{
		WebuploadStatusEvent e = new WebuploadStatusEvent(this);
		e.HTTPVersion = httpVersion;
		e.statusCode = statusCode;
		e.description = description;
		WebuploadEventListener l = eventListener;
		if (l != null)
			try { l.status(e); } catch (Throwable t) { }
	}

	public void fireStartTransfer()
	{
		WebuploadStartTransferEvent e = new WebuploadStartTransferEvent(this);
		WebuploadEventListener l = eventListener;
		if (l != null)
			try { l.startTransfer(e); } catch (Throwable t) { }
	}

	public void fireTransfer(long bytesTransferred, byte[] text)
	{
		WebuploadTransferEvent e = new WebuploadTransferEvent(this);
		e.bytesTransferred = bytesTransferred;
		e.text = text;
		WebuploadEventListener l = eventListener;
		if (l != null)
			try { l.transfer(e); } catch (Throwable t) { }
	}

	public void fireEndTransfer()
	{
		WebuploadEndTransferEvent e = new WebuploadEndTransferEvent(this);
		WebuploadEventListener l = eventListener;
		if (l != null)
			try { l.endTransfer(e); } catch (Throwable t) { }
	}

	public void fireUploadProgress(int percentDone)
	{
		WebuploadUploadProgressEvent e = new WebuploadUploadProgressEvent(this);
		// The value is passed on as given, with no clamping to 0..100.
		e.percentDone = percentDone;
		WebuploadEventListener l = eventListener;
		if (l != null)
			try { l.uploadProgress(e); } catch (Throwable t) { }
	}

	/**
	 * Only one listener is held; a new call replaces the previous one.
	 */
	public synchronized void addWebuploadEventListener(WebuploadEventListener listener)
	throws TooManyListenersException
	{
		// The throws clause is declared, but this body never raises it.
		eventListener = listener;
	}

	public synchronized void removeWebuploadEventListener(WebuploadEventListener listener)
	{
		// Compared by identity, so passing any other listener, or null while one is set, leaves
		// the current listener in place.
		if (eventListener == listener) eventListener = null;
	}
}
