/*
 * Event object carrying one IQ string, which stays null until it is assigned.
 */
package teltetix;

import java.util.EventObject;

public class XmppIQEvent extends EventObject {

	public XmppIQEvent(Object source) {
		super(source);
	}

	// instance variables
	
	public String iq = null;
	
}
