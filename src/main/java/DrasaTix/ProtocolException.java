package DrasaTix;

public class ProtocolException extends Exception {

    /**
     * A system error.
     */
    public static final int SYSTEM_ERROR = 700;

    /**
     * The connection timed out.
     */
    public static final int TIMEOUT = 201;

    /**
     * An argument passed to a method or property is invalid.
     */
    public static final int INVALID_ARGUMENT = 202;

    /**
     * The operation requires a temporary file, but it could not be created.
     */
    public static final int TEMP_FILE_ERROR = 285;

    /**
     * The requested operation was interrupted.
     */
    public static final int INTERRUPTED = 301;

    /**
     * The requested function is not available.
     */
    public static final int NOT_AVAILABLE = 702;

    /**
     * The error code (see above).
     */
    public int code;

    /**
     * The error message.
     */
    public String message = "";

    /**
     * Does nothing.
     */
    public void reset() {
    }

    /**
     * Creates a new instance with no code.
     */
    public ProtocolException() {
    }

    /**
     * Creates a new instance with code 0.
     *
     * @param msg the error message.
     */
    public ProtocolException(String msg) {
        code = 0;
        message = msg;
    }

    /**
     * Creates a new instance with the given code and message.
     *
     * @param code the error code.
     */
    public ProtocolException(int code, String msg) {
        this.code = code;
        message = msg;
    }

    /**
     * Creates a new instance with the given code.
     *
     * @param code the error code.
     */
    public ProtocolException(int code) {
        this(code, null);
    }

    /**
     * Creates a new instance describing a system error caused by the given cause.
     *
     * @param cause the cause of this exception.
     */
    public ProtocolException(Throwable cause) {
        this(SYSTEM_ERROR, "System error: ".concat(String.valueOf(String.valueOf(cause.toString()))));
    }

    /**
     * Returns the error message, filling in a default text for known codes.
     *
     * @return the error message.
     */
    public String getMessage() {
        if (message == null) {
            switch (code) {

                case TIMEOUT:
                    message = "Timeout.";
                    break;
                case INVALID_ARGUMENT:
                    message = "Invalid argument.";
                    break;
                case TEMP_FILE_ERROR:
                    message = "Could not create a temporary file to decode the data.";
                    break;
                case INTERRUPTED:
                    message = "Interrupted.";
                    break;
                case NOT_AVAILABLE:
                    message = "This functionality is not available.";
                    break;
                default:
                    message = "".concat(String.valueOf(String.valueOf(new StringBuffer("Unknown error (code ").append(code).append(").")))); // unknown error
                    break;
            }
        }
        return message;
    }

    /**
     * Returns the message of the given exception.
     *
     * @param x an exception object to describe.
     * @return the exception's message.
     */
    public static String messageOf(Exception x) {
        return x.getMessage();
    }
}
