/*
 * Defines file error codes as a kind of ProtocolException and supplies a default message for some
 * of them when none was given. getMessage fills the message field only when it is null, on its
 * first call. For the two REQUIRED codes (9306 and 9307) it also rewrites the code to the matching
 * INVALID code. Codes without a case here get their text from the parent class.
 */
package DrasaTix;

public class FileException extends ProtocolException {

    public static final int BUSY_ACTION = 305;
    public static final int INVALID_LOCAL_FILE = 306;
    public static final int INVALID_REMOTE_FILE = 307;
    public static final int LOCAL_FILE_WRITE_REQUIRED = 309;
    public static final int FILE_ERROR_311 = 311;
    public static final int LOCAL_WRITE_FAILED = 310;
    public static final int LOCAL_READ_FAILED = 344;
    public static final int FILE_TRANSFER_ERROR = 345;
    public static final int LOCAL_FILE_REQUIRED = 9306;
    public static final int REMOTE_FILE_REQUIRED = 9307;
    public static final int FILE_ERROR_9311 = 9311;

    public FileException(int code, String message) {
        super(code, message);
    }

    /**
     * Passing null as the message leaves getMessage to choose a text from the code.
     */
    public FileException(int code) {
        super(code, null);
    }

    /**
     * Returns the error message.
     *
     * @return the error message.
     */
    public String getMessage() {
        // The text is worked out only once; a message given to the constructor is returned as it
        // is, even an empty one.
        if (message == null) {
            switch (code) {

                case BUSY_ACTION:
                    message = "Busy performing current action.";
                    break;
                case LOCAL_FILE_WRITE_REQUIRED:
                    message = "A valid local file is required for this operation.";
                    break;
                case LOCAL_WRITE_FAILED:
                    message = "Cannot write to local file.";
                    break;
                case LOCAL_READ_FAILED:
                    message = "Cannot read from local file.";
                    break;
                // Both codes share one text and are folded into 306, so new
                // FileException(9306).getMessage() leaves code equal to INVALID_LOCAL_FILE
                // afterwards.
                case INVALID_LOCAL_FILE: case LOCAL_FILE_REQUIRED:
                    message = "A valid local file is required for this operation.";
                    code = INVALID_LOCAL_FILE;
                    break;
                case INVALID_REMOTE_FILE: case REMOTE_FILE_REQUIRED:
                    message = "A valid remote file is required for this operation.";
                    code = INVALID_REMOTE_FILE;
                    break;
                default:
                    // The parent writes into the same message field, so code 345 gets "Unknown
                    // error (code 345)." and that text is returned below.
                    super.getMessage();
                    break;
            }
        }
        return message;
    }
}
