/*
 * Builds an exception whose text is chosen from a fixed table keyed by its numeric code, with an
 * optional detail string added in parentheses and a closing period. The constructors pass a null
 * message to the parent, so getMessage composes the text on first use by calling reset and then
 * keeps it in the inherited message field. Codes 600 to 607 cover XMPP conditions and 620 to 627
 * cover SMPP conditions. Any other code gets the general text.
 */
package DrasaTix;

/**
 * ProtocolException with a suffix that provides a context-dependent detail
 * string
 */
public class DetailedException extends ProtocolException {

	public final static int XMPP_PROTOCOL_ERROR = 600;
	/**
	 * Shares the value 600 with XMPP_PROTOCOL_ERROR, so this code also produces the "XMPP protocol
	 * error" text.
	 */
	public final static int XMPP_ERROR_DEFAULT = 600;
	public final static int CONNECT_FAILED = 601;
	public final static int AUTH_FAILED = 602;
	public final static int PASSWORD_ENCRYPT_FAILED = 603;
	public final static int USER_CHANGE_DENIED = 604;
	public final static int RESOURCE_CHANGE_DENIED = 605;
	public final static int INVALID_XML = 606;
	public final static int INDEX_OUT_OF_BOUNDS = 607;

	//sms
	public final static int SMPP_SERVER_ERROR = 620;
	public final static int USER_ID_CHANGE_DENIED = 621;
	public final static int PASSWORD_CHANGE_DENIED = 622;
	public final static int SMPP_VERSION_CHANGE_DENIED = 623;
	public final static int VALUE_OUT_OF_RANGE = 624;
	public final static int UNSUPPORTED_SMPP_VERSION = 625;
	public final static int RECIPIENT_INDEX_OUT_OF_BOUNDS = 626;
	public final static int MESSAGE_TOO_LONG = 627;

	private String detail;

	public DetailedException(int code) {
		// An empty detail adds no parenthesised suffix, so the text ends with just the period.
		this(code, "");
	}

	public DetailedException(int code, String detail) {
		// A null message is what makes getMessage build the text lazily.
		super(code, null);
		this.detail = detail;
	}

	/**
	 * Rebuilds message from scratch, so calling it again does not stack suffixes; e.g. code 601
	 * with detail "timeout" gives "Cannot complete connection (timeout)."
	 */
	public void reset() {
		switch (code) {
			case XMPP_PROTOCOL_ERROR:
				message = "XMPP protocol error";
				break;
			case CONNECT_FAILED:
				message = "Cannot complete connection";
				break;
			case AUTH_FAILED:
				message = "Cannot complete authorization";
				break;
			case PASSWORD_ENCRYPT_FAILED:
				message = "Cannot encrypt password";
				break;
			case USER_CHANGE_DENIED:
				message = "Cannot change user during a connection";
				break;
			case RESOURCE_CHANGE_DENIED:
				message = "Cannot change resource during a connection";
				break;
			case INVALID_XML:
				message = "XML data is invalid";
				break;
			case INDEX_OUT_OF_BOUNDS:
				message = "Array index out of bounds";
				break;	
			case SMPP_SERVER_ERROR:
				message = "SMPP server error";
				break;
			case USER_ID_CHANGE_DENIED:
				message = "You cannot change UserId while connected";
				break;
			case PASSWORD_CHANGE_DENIED:
				message = "You cannot change Password while connected";
				break;
			case SMPP_VERSION_CHANGE_DENIED:
				message = "You cannot change SMPPVersion while connected";
				break;
			case VALUE_OUT_OF_RANGE:
				message = "Field value out of range";
				break;
			case UNSUPPORTED_SMPP_VERSION:
				message = "Unsupported SMPP Version";
				break;
			case RECIPIENT_INDEX_OUT_OF_BOUNDS:
				message = "Recipient index out of bounds";
				break;
			case MESSAGE_TOO_LONG:
				message = "Message parameter too long";
				break;
			default:
				message = "General unspecified error";
				break;
		}
		// A null or empty detail is skipped.
		if (detail != null && detail.length() > 0) {
			message += " (" + detail + ")";
		}
		// The period is added in every case, after the parenthesis when there is one.
		message += '.';
	}

	@Override
	public String getMessage() {
		// Only the first call composes the text; later calls return the stored string.
		if (message == null) {
			reset();
		}
		return message;
	}

}
