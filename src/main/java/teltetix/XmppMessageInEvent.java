/*
 * Event object whose public string fields, all null at construction, carry a message's sender
 * parts and its plain and HTML text.
 */
package teltetix;

import java.util.EventObject;

public class XmppMessageInEvent extends EventObject {

	public XmppMessageInEvent(Object source) {
		super(source);
	}

	// instance variables
	
	public String from = null;
	public String domain = null;
	public String resource = null;
	public String messageText = null;
	public String messageHTML = null;
			
}
