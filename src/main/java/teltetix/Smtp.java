/*
 * Holds the mail settings as plain fields and builds a new Jakarta Mail session from them on every
 * send() call, so a property change takes effect at the next send. Every string setter turns null
 * into an empty string, which lets send() call length() and split() without null checks. The port
 * starts at 25 and the timeout at 60 seconds. Between calls, the fields are the only state kept.
 */
package teltetix;

import DrasaTix.ProtocolException;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import java.io.Serializable;
import java.util.Properties;

/**
 * SMTP mail facade. send() hands the message (From, SendTo, Subject, OtherHeaders and
 * MessageText) to Jakarta Mail, which delivers it to MailServer:MailPort. With User and Password
 * both set it logs in first. Failures are rethrown as TelteTixException.
 */
public class Smtp implements Serializable
{
	private String mailServer = "";
	private int mailPort = 25;
	private String user = "";
	private String password = "";
	private String from = "";
	private String sendTo = "";
	private String subject = "";
	private String messageText = "";
	private String otherHeaders = "";
	/**
	 * Seconds; send() multiplies by 1000 for both the connect and the read timeouts, so the
	 * default 60 becomes "60000" milliseconds.
	 */
	private int timeout = 60;

	public String getMailServer() { return mailServer; }
	public void setMailServer(String mailServer) throws TelteTixException { this.mailServer = orEmpty(mailServer); }
	public int getMailPort() { return mailPort; }
	public void setMailPort(int mailPort) throws TelteTixException { this.mailPort = mailPort; }
	public String getUser() { return user; }
	public void setUser(String user) throws TelteTixException { this.user = orEmpty(user); }
	public String getPassword() { return password; }
	public void setPassword(String password) throws TelteTixException { this.password = orEmpty(password); }
	public String getFrom() { return from; }
	public void setFrom(String from) throws TelteTixException { this.from = orEmpty(from); }
	/** One or more addresses separated by commas. */
	public String getSendTo() { return sendTo; }
	public void setSendTo(String sendTo) throws TelteTixException { this.sendTo = orEmpty(sendTo); }
	public String getSubject() { return subject; }
	public void setSubject(String subject) throws TelteTixException { this.subject = orEmpty(subject); }
	public String getMessageText() { return messageText; }
	public void setMessageText(String messageText) throws TelteTixException { this.messageText = orEmpty(messageText); }
	/** Extra "Name: value" header lines, separated by line breaks. */
	public String getOtherHeaders() { return otherHeaders; }
	public void setOtherHeaders(String otherHeaders) throws TelteTixException { this.otherHeaders = orEmpty(otherHeaders); }
	public int getTimeout() { return timeout; }
	public void setTimeout(int timeout) throws TelteTixException { this.timeout = timeout; }

	/**
	 * Keeps every string field non-null, which send() relies on when it calls length() and
	 * split().
	 */
	private static String orEmpty(String s)
	{
		return s == null ? "" : s;
	}

	public void send() throws TelteTixException
	{
		Properties props = new Properties();
		props.put("mail.smtp.host", mailServer);
		props.put("mail.smtp.port", String.valueOf(mailPort));
		props.put("mail.smtp.connectiontimeout", String.valueOf(timeout * 1000));
		props.put("mail.smtp.timeout", String.valueOf(timeout * 1000));
		// Login needs both values non-empty, so a user with an empty password sends without
		// authentication; the same flag picks the Transport.send overload below.
		boolean login = user.length() > 0 && password.length() > 0;
		props.put("mail.smtp.auth", String.valueOf(login));
		try
		{
			// Session.getInstance builds a new, unshared session from props, so settings from an
			// earlier send never carry over.
			MimeMessage msg = new MimeMessage(Session.getInstance(props));
			msg.setFrom(new InternetAddress(from));
			// InternetAddress.parse splits the comma-separated list, so two addresses joined by a
			// comma give two TO recipients; a malformed list throws an AddressException, which is
			// a MessagingException and is caught below.
			msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(sendTo));
			msg.setSubject(subject, "UTF-8");
			// Lines may end in LF or CRLF. A line is used only when its first colon has at least
			// one character before it: "X-Tag: a:b" adds header X-Tag with value "a:b", while ":
			// x" or a line without a colon is skipped, so an empty OtherHeaders adds nothing.
			for (String line : otherHeaders.split("\r?\n"))
			{
				int colon = line.indexOf(':');
				if (colon > 0)
					msg.addHeader(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
			}
			// Sets a text/plain body in UTF-8, the same charset as the subject.
			msg.setText(messageText, "UTF-8");
			if (login)
				Transport.send(msg, user, password);
			else
				Transport.send(msg);
		}
		catch (MessagingException e)
		{
			// Only the message text of the MessagingException survives, under a system-error code.
			throw new TelteTixException(new ProtocolException(ProtocolException.SYSTEM_ERROR, e.getMessage()));
		}
	}
}
