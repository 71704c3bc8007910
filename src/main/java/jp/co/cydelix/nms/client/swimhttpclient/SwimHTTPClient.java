/*
 * One instance keeps the last response body and a completion flag in fields. Each request clears
 * both, either in createHttp or at the start of formTrans. Event listeners fill the fields while
 * the kit's bean runs, so getLog and getIsSuccess describe only the latest request. get, post and
 * the GET branch of formTrans configure an Http bean through createHttp, and the POST branch of
 * formTrans builds a Webform with the same settings. target turns the data's URL and port into the
 * request URL.
 */
package jp.co.cydelix.nms.client.swimhttpclient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;

import teltetix.Http;
import teltetix.HttpConnectedEvent;
import teltetix.HttpConnectionStatusEvent;
import teltetix.HttpDisconnectedEvent;
import teltetix.HttpEndTransferEvent;
import teltetix.HttpErrorEvent;
import teltetix.HttpEventListener;
import teltetix.HttpHeaderEvent;
import teltetix.HttpRedirectEvent;
import teltetix.HttpSetCookieEvent;
import teltetix.HttpStartTransferEvent;
import teltetix.HttpStatusEvent;
import teltetix.HttpTransferEvent;
import teltetix.Webform;
import teltetix.WebformConnectedEvent;
import teltetix.WebformConnectionStatusEvent;
import teltetix.WebformDisconnectedEvent;
import teltetix.WebformEndTransferEvent;
import teltetix.WebformErrorEvent;
import teltetix.WebformEventListener;
import teltetix.WebformHeaderEvent;
import teltetix.WebformRedirectEvent;
import teltetix.WebformSetCookieEvent;
import teltetix.WebformStartTransferEvent;
import teltetix.WebformStatusEvent;
import teltetix.WebformTransferEvent;

/**
 * HTTP client of the device engine, on the kit's Http and Webform beans. get fetches a page, post
 * sends a local file as one raw body (MIME headers, the file's bytes, header end), formTrans
 * submits a form (method and action resolved against the URL, the form variable sent empty) and
 * saves the response to the data's file when one is set. The kit's exceptions reach the caller
 * with their texts ("HTTP protocol error. 401 Unauthorized.", "Timeout.", "Peer closed
 * connection." ...); getIsSuccess tells whether the request body had been sent in full.
 */
public class SwimHTTPClient {

	/** 最後の応答 */
	private ByteArrayOutputStream content = new ByteArrayOutputStream();

	/** 送信完了 */
	private boolean isSuccess = false;

	/**
	 * An empty spec targets the data's URL itself, with its port replaced if one is set.
	 */
	public void get(SwimHTTPClientData data) throws Exception {
		createHttp(data).get(target(data, ""));
	}

	public void post(SwimHTTPClientData data) throws Exception {
		Http http = createHttp(data);
		// The whole body is built in memory. For example, 120 bytes of MIME headers, a 1000-byte
		// file and a 40-byte header end give 1160 bytes of post data. The strings are encoded with
		// the platform charset.
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		body.write(data.getMIMEHeaders().getBytes());
		body.write(Files.readAllBytes(new File(data.getFileName()).toPath()));
		body.write(data.getHeaderEnd().getBytes());
		http.setPostData(body.toByteArray());
		http.post(target(data, ""));
	}

	public void formTrans(SwimHTTPClientData data) throws Exception {
		// Resets here because the Webform branch does not go through createHttp.
		content.reset();
		isSuccess = false;
		String url = target(data, data.getFormVarAction());
		// The comparison ignores case. Any other method, an empty one included, is submitted
		// through the Webform bean.
		if ("get".equalsIgnoreCase(data.getFormVarMethod())) {
			createHttp(data).get(data.getFormVarName().length() > 0 ? url + "?" + data.getFormVarName() + "=" : url);
		} else {
			Webform form = new Webform();
			form.addWebformEventListener(new WebformEventListener() {
				public void connected(WebformConnectedEvent e) { }
				public void connectionStatus(WebformConnectionStatusEvent e) { }
				public void disconnected(WebformDisconnectedEvent e) { }
				public void endTransfer(WebformEndTransferEvent e) { }
				public void error(WebformErrorEvent e) { }
				public void header(WebformHeaderEvent e) { }
				public void redirect(WebformRedirectEvent e) { }
				public void setCookie(WebformSetCookieEvent e) { }
				public void startTransfer(WebformStartTransferEvent e) { }
				public void status(WebformStatusEvent e) { }
				// Unlike the Http listener, this one appends every transfer chunk without checking
				// its direction.
				public void transfer(WebformTransferEvent e) {
					content.write(e.text, 0, e.text.length);
				}
			});
			form.setUser(data.getUserName());
			form.setPassword(data.getPassword());
			form.setTimeout(data.getTimeOut());
			form.setOtherHeaders(headers(data));
			if (data.getContentType().length() > 0) {
				form.setContentType(data.getContentType());
			}
			if (data.getFormVarName().length() > 0) {
				form.addFormVar(data.getFormVarName(), "");
			}
			form.setURL(url);
			form.submit();
		}
		// Set after the call returns without an exception, which overrides the listener's value on
		// the GET branch.
		isSuccess = true;
		// With no file name, the response is only available through getLog.
		if (data.getFileName() != null && data.getFileName().length() > 0) {
			FileOutputStream out = new FileOutputStream(data.getFileName());
			try {
				content.writeTo(out);
			} finally {
				out.close();
			}
		}
	}

	/**
	 * 最後の応答本文
	 */
	public String getLog() {
		// Decodes the collected bytes with the platform charset.
		return content.toString();
	}

	/**
	 * 要求（本文を含む）を送り終えたか
	 */
	public boolean getIsSuccess() {
		return isSuccess;
	}

	private Http createHttp(SwimHTTPClientData data) throws Exception {
		// Clears the previous request's body and flag before the new bean exists.
		content.reset();
		isSuccess = false;
		Http http = new Http();
		http.addHttpEventListener(new HttpEventListener() {
			public void connected(HttpConnectedEvent e) { }
			public void connectionStatus(HttpConnectionStatusEvent e) { }
			public void disconnected(HttpDisconnectedEvent e) { }
			public void endTransfer(HttpEndTransferEvent e) {
				// Only the end of direction 0 sets the flag. Per the class comment, that marks the
				// request fully sent.
				if (e.direction == 0) {
					isSuccess = true;
				}
			}
			public void error(HttpErrorEvent e) { }
			public void header(HttpHeaderEvent e) { }
			public void redirect(HttpRedirectEvent e) { }
			public void setCookie(HttpSetCookieEvent e) { }
			public void startTransfer(HttpStartTransferEvent e) { }
			public void status(HttpStatusEvent e) { }
			public void transfer(HttpTransferEvent e) {
				// Only direction 1 chunks are kept, and they form the text getLog returns.
				if (e.direction == 1) {
					content.write(e.text, 0, e.text.length);
				}
			}
		});
		http.setUser(data.getUserName());
		http.setPassword(data.getPassword());
		http.setTimeout(data.getTimeOut());
		http.setOtherHeaders(headers(data));
		// An empty content type leaves the bean's own default.
		if (data.getContentType().length() > 0) {
			http.setContentType(data.getContentType());
		}
		return http;
	}

	/** Referer と任意ヘッダ */
	private static String headers(SwimHTTPClientData data) {
		String referer = data.getReferer().length() > 0 ? "Referer: " + data.getReferer() + "\r\n" : "";
		return referer + data.getOtherHeaders();
	}

	/** URL に対する相対指定を解決し、ポートが指定されていれば差し替える */
	private static String target(SwimHTTPClientData data, String spec) throws Exception {
		// Relative specs resolve against the data's URL, and an empty spec yields the URL itself.
		URL url = new URL(new URL(data.getURL()), spec);
		if (data.getPort() > 0) {
			url = new URL(url.getProtocol(), url.getHost(), data.getPort(), url.getFile());
		}
		return url.toString();
	}
}
