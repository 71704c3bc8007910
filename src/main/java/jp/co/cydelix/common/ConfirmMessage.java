/*
 * Message subclass for confirmation prompts. Every constructor chains to the two-argument one,
 * which selects button set 4, using the application title as the default title and an empty
 * message as the last fallback.
 */
package jp.co.cydelix.common;

//------------------------------------------------------------------------
// Class of confirmation messages
//------------------------------------------------------------------------
public class ConfirmMessage extends AtkkMessage {

	//---------------------------------------------------------------------
	// Constructor
	//---------------------------------------------------------------------
	public ConfirmMessage(String title, String msg) {
		super(title, msg);
		setButtonSet(4);
	}
	public ConfirmMessage(String msg) {
		this(AtkkApplication.getTitle(), msg);
	}
	public ConfirmMessage() {
		this("");
	}
}
