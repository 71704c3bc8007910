package DrasaTix;

/**
 * RequestQueueException is thrown when the request queue is full or must be empty for an operation.
 */
public class RequestQueueException extends ProtocolException {
    public final static int QUEUE_FULL = 131;
    public final static int QUEUE_NOT_EMPTY = 132;

    /**
     * Creates a new RequestQueueException.
     * @param code is the exception code.
     */
    public RequestQueueException (int code) {
        // The message starts as null, so getMessage builds the text from the code.
        super(code, null);
    }

    @Override
    public String getMessage() {
        // The text is stored in message on the first call and reused after that.
        if (this.message == null) {
            switch (code) {
                case QUEUE_FULL:
                message = "Request queue is full.";
                break;
                case QUEUE_NOT_EMPTY:
                message = "Request queue must be empty for this operation.";
                break;
                default:
                super.getMessage();
                break;
            }
        }

        return message;
    }
}
