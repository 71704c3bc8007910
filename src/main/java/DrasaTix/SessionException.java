/*
 * Defines session error codes as a kind of ProtocolException and fills a default text for 5001 and
 * 5002 when no message was given. Other codes take their text from the parent through the shared
 * message field.
 */
package DrasaTix;

public class SessionException extends ProtocolException {

    public static final int ADDRESSES_IN_USE = 5001;
    public static final int BUSY = 5002;

    public SessionException(int code, String message) {
        super(code, message);
    }

    public SessionException(int code) {
        super(code, null);
    }

    /**
     * Returns the error message.
     *
     * @return the error message.
     */
    public String getMessage() {
        if (message == null) {
            switch (code) {

                case ADDRESSES_IN_USE:
                    message = "Address (All addresses) is (are) in use in this moment.";
                    break;
                case BUSY:
                    message = "Busy performing other action.";
                    break;
                default:
                    // For example, code 201 gets "Timeout." from the parent, which is stored in
                    // the shared field and returned below.
                    super.getMessage();
                    break;
            }
        }
        return message;
    }
}
